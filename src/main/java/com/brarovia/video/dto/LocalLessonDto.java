/*
 * Entity for a named lesson whose videos are the LocalVideoDto rows carrying its id in lessonId.
 * The video list loads lazily through the DaoSession that LocalLessonDtoDao attaches when the
 * lesson is loaded or inserted. The list stays cached until resetLocalVideoInfos clears it.
 */
package com.brarovia.video.dto;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

@Entity
public class LocalLessonDto {
    @Id
    private Long id;
    private String name;

    /**
     * Joined on LocalVideoDto.lessonId equal to this lesson's id; null means the list has not been
     * loaded yet.
     */
    @ToMany(referencedJoinProperty = "lessonId")
    private List<LocalVideoDto> localVideoInfos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public LocalLessonDto(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public LocalLessonDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalVideoDto> getLocalVideoInfos() {
        if (localVideoInfos == null) {
            final DaoSession daoSession = this.daoSession;
            // A lesson built with new and never loaded or inserted has no session, so the first
            // get throws instead of returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocalVideoDtoDao targetDao = daoSession.getLocalVideoDtoDao();
            // The query runs outside the lock, so two threads may both query. The inner check
            // keeps only the first result, and later callers all see that one list.
            List<LocalVideoDto> localVideoInfosNew = targetDao._queryLocalLessonDto_LocalVideoInfos(id);
            synchronized (this) {
                if (localVideoInfos == null) {
                    localVideoInfos = localVideoInfosNew;
                }
            }
        }
        return localVideoInfos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocalVideoInfos() {
        localVideoInfos = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
