/*
 * Maps LocalLessonDto to the LOCAL_LESSON_DTO table for greenDAO. The columns id and name keep
 * that order in table creation, Properties ordinals, 1-based bind indexes and cursor offsets. This
 * DAO also keeps the DaoSession and hands it to every lesson it attaches. That session is what
 * lets a lesson lazily load its LocalVideoDto list.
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
 * DAO for table "LOCAL_LESSON_DTO".
*/
public class LocalLessonDtoDao extends AbstractDao<LocalLessonDto, Long> {

    public static final String TABLENAME = "LOCAL_LESSON_DTO";

    /**
     * Properties of entity LocalLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so attached lessons throw on getLocalVideoInfos.
     */
    private DaoSession daoSession;


    public LocalLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so a lesson inserted with a null id gets a rowid from
        // SQLite, which updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_LESSON_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalLessonDto entity) {
        // Clearing first stores a null name as NULL instead of the previous lesson's value on a
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalLessonDto entity) {
        // Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement; change both
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void attachEntity(LocalLessonDto entity) {
        // The base attach runs first and the session is handed over after it, so loaded and
        // inserted lessons can call getLocalVideoInfos.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key; offset is where this entity's columns start in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalLessonDto readEntity(Cursor cursor, int offset) {
        // This path leaves daoSession unset; the base class attaches the entity after reading,
        // which sets it.
        LocalLessonDto entity = new LocalLessonDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalLessonDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalLessonDto entity, long rowId) {
        // Writes the SQLite row id back into the lesson after insert, so its video query later
        // uses the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalLessonDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalLessonDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() to rewrite an existing lesson row by key.
        return true;
    }
    
}
