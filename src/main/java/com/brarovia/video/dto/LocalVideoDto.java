/*
 * Entity for one video file path, optionally tied to a LocalLessonDto through lessonId and flagged
 * as imported or not.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LocalVideoDto {
    @Id
    private Long id;
    private String path;
    /**
     * Nullable link to LocalLessonDto.id. A video with a null lessonId matches no lesson's list,
     * because SQL equality never matches NULL.
     */
    private Long lessonId;
    /**
     * Primitive, so it is never null; it is stored as 1 or 0 in a NOT NULL column, and
     * LocalVideoDao.findAllImport queries it.
     */
    private boolean imported;

    public LocalVideoDto(Long id, String path, Long lessonId, boolean imported) {
        this.id = id;
        this.path = path;
        this.lessonId = lessonId;
        this.imported = imported;
    }

    public LocalVideoDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public boolean getImported() {
        return this.imported;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }

}
