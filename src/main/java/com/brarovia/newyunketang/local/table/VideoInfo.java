/*
 * Holds a video's title and path as a greenDAO entity stored through VideoInfoDao. The id stays
 * null until insert assigns the row id.
 */
package com.brarovia.newyunketang.local.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoInfo {
    @Id
    private Long id;
    private String title;
    private String path;

    public VideoInfo(Long id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public VideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
