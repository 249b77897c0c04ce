/*
 * Maps VideoKeyDto to the VIDEO_KEY_DTO table for greenDAO. The order id, videoId, videoKey holds
 * across table creation, Properties ordinals, 1-based bind indexes and cursor offsets. id and
 * videoKey may be null and are bound only when set; videoId is a primitive and is always written.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brarovia.newyunketang.local.table.DaoSession;

/**
 * DAO for table "VIDEO_KEY_DTO".
*/
public class VideoKeyDtoDao extends AbstractDao<VideoKeyDto, Long> {

    public static final String TABLENAME = "VIDEO_KEY_DTO";

    /**
     * Properties of entity VideoKeyDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, long.class, "videoId", false, "VIDEO_ID");
        /**
         * VIDEO_KEY is nullable TEXT, so this property has String type and a NULL reads back as
         * null.
         */
        public final static Property VideoKey = new Property(2, String.class, "videoKey", false, "VIDEO_KEY");
    }


    public VideoKeyDtoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoKeyDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so an unbound id lets SQLite choose a rowid. VIDEO_ID is NOT
        // NULL and has no UNIQUE constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_KEY_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_KEY\" TEXT);"); // 2: videoKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_KEY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoKeyDto entity) {
        // Without clearing, a reused statement would keep the previous entity's id or videoKey
        // when this one's is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, at index 2, because a primitive has no null case.
        stmt.bindLong(2, entity.getVideoId());
 
        String videoKey = entity.getVideoKey();
        // A null videoKey stays unbound and is stored as NULL.
        if (videoKey != null) {
            stmt.bindString(3, videoKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoKeyDto entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement;
        // keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(3, videoKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key; offset is where this entity's columns start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoKeyDto readEntity(Cursor cursor, int offset) {
        // Checks for NULL in id and videoKey but not in the NOT NULL VIDEO_ID column.
        VideoKeyDto entity = new VideoKeyDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // videoKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoKeyDto entity, int offset) {
        // Refills an existing entity in place, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getLong(offset + 1));
        entity.setVideoKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoKeyDto entity, long rowId) {
        // Writes the SQLite row id into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoKeyDto entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoKeyDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() to rewrite a stored row by key.
        return true;
    }
    
}
