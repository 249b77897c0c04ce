/*
 * Holds one saved search keyword together with the time it was searched, and is stored as a
 * greenDAO entity through SearchHistoryInfoDao. The id is the row key and stays null until the DAO
 * assigns it on insert.
 */
package com.brarovia.newyunketang.local.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SearchHistoryInfo {
    @Id
    private Long id;
    private String keyword;
    private long searchTime;

    public SearchHistoryInfo(Long id, String keyword, long searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.searchTime = searchTime;
    }

    public SearchHistoryInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchTime() {
        return this.searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

}
