/*
 * Entity pairing a video id with a videoKey string, stored by VideoKeyDtoDao in VIDEO_KEY_DTO.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoKeyDto {
    @Id
    private Long id;
    /**
     * Primitive long, 0 until set, stored in a NOT NULL column; videoKey below may be null.
     */
    private long videoId;
    private String videoKey;

    /**
     * Full constructor used by VideoKeyDtoDao.readEntity, with arguments in column order.
     */
    public VideoKeyDto(Long id, long videoId, String videoKey) {
        this.id = id;
        this.videoId = videoId;
        this.videoKey = videoKey;
    }

    public VideoKeyDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoKey() {
        return this.videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

}
