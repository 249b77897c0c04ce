/*
 * Entity storing a position value for a video id, persisted by OnlineVideoPlayStateDtoDao in
 * ONLINE_VIDEO_PLAY_STATE_DTO.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OnlineVideoPlayStateDto {
    @Id
    private Long id;
    /**
     * Primitive longs, so a fresh entity holds 0 for both until they are set. Their columns are
     * NOT NULL and always bound.
     */
    private long videoId;
    private long position;

    /**
     * Full constructor used by the DAO's readEntity, with arguments in column order.
     */
    public OnlineVideoPlayStateDto(Long id, long videoId, long position) {
        this.id = id;
        this.videoId = videoId;
        this.position = position;
    }

    public OnlineVideoPlayStateDto() {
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

    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

}
