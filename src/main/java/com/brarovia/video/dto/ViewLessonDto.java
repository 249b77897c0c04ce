/*
 * Entity recording a lessonId with a viewTime; ViewLessonDao sorts these rows by viewTime, largest
 * first.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ViewLessonDto {
    @Id
    private Long id;
    /**
     * Primitive longs, so each is 0 until set and never null.
     */
    private long lessonId;
    /**
     * The sort key for ViewLessonDao.loadViewLesson: a row with viewTime 200 comes before one with
     * 100.
     */
    private long viewTime;

    public ViewLessonDto(Long id, long lessonId, long viewTime) {
        this.id = id;
        this.lessonId = lessonId;
        this.viewTime = viewTime;
    }

    public ViewLessonDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getViewTime() {
        return this.viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

}
