/*
 * Entity pairing a url with a path, stored by DownloadDtoDao in the DOWNLOAD_DTO table.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DownloadDto {
    /**
     * Null until the row is inserted; DownloadDtoDao.updateKeyAfterInsert then sets the row id
     * SQLite assigned.
     */
    @Id
    private Long id;
    private String url;
    private String path;

    /**
     * Used by DownloadDtoDao.readEntity to build an entity from one cursor row, taking the values
     * in column order.
     */
    public DownloadDto(Long id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    public DownloadDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
