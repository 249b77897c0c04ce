/*
 * Maps OnlineVideoPlayStateDto to the ONLINE_VIDEO_PLAY_STATE_DTO table for greenDAO. Table
 * creation and removal, statement binding and cursor reading all use the order id, videoId,
 * position. Only the id can be null; the two long fields are always written and always read back
 * as plain numbers.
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
 * DAO for table "ONLINE_VIDEO_PLAY_STATE_DTO".
*/
public class OnlineVideoPlayStateDtoDao extends AbstractDao<OnlineVideoPlayStateDto, Long> {

    public static final String TABLENAME = "ONLINE_VIDEO_PLAY_STATE_DTO";

    /**
     * Properties of entity OnlineVideoPlayStateDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class marks a primitive field with no null case, matching the NOT NULL column.
         */
        public final static Property VideoId = new Property(1, long.class, "videoId", false, "VIDEO_ID");
        public final static Property Position = new Property(2, long.class, "position", false, "POSITION");
    }


    public OnlineVideoPlayStateDtoDao(DaoConfig config) {
        super(config);
    }
    
    public OnlineVideoPlayStateDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it on insert when it is unbound. VIDEO_ID
        // has no UNIQUE constraint, so the table itself allows several rows per video id.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_VIDEO_PLAY_STATE_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"POSITION\" INTEGER NOT NULL );"); // 2: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is then not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_VIDEO_PLAY_STATE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineVideoPlayStateDto entity) {
        // Clearing first makes an unbound null id go in as NULL rather than the previous entity's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null checks here: the primitive fields are always bound, at indexes 2 and 3, one
        // above their ordinals.
        stmt.bindLong(2, entity.getVideoId());
        stmt.bindLong(3, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineVideoPlayStateDto entity) {
        // Mirror of the DatabaseStatement overload for the raw Android SQLiteStatement; both must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
        stmt.bindLong(3, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OnlineVideoPlayStateDto readEntity(Cursor cursor, int offset) {
        // Only the id is checked for NULL; VIDEO_ID and POSITION are NOT NULL, so getLong reads
        // them directly.
        OnlineVideoPlayStateDto entity = new OnlineVideoPlayStateDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // videoId
            cursor.getLong(offset + 2) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OnlineVideoPlayStateDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getLong(offset + 1));
        entity.setPosition(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OnlineVideoPlayStateDto entity, long rowId) {
        // Puts the SQLite row id into the entity after insert, so a later update finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OnlineVideoPlayStateDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OnlineVideoPlayStateDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() overwrite a stored position by the entity's key.
        return true;
    }
    
}
