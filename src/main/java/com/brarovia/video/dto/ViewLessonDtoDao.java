/*
 * Maps ViewLessonDto objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema. The
 * bindValues pair writes an entity into an insert or update statement, and readKey and the
 * readEntity overloads turn a cursor row back into objects. All of them share one column order, id
 * at offset 0, lessonId at 1 and viewTime at 2, which matches the Property ordinals, so adding or
 * reordering a column means changing every method together.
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
 * DAO for table "VIEW_LESSON_DTO".
*/
public class ViewLessonDtoDao extends AbstractDao<ViewLessonDto, Long> {

    public static final String TABLENAME = "VIEW_LESSON_DTO";

    /**
     * Properties of entity ViewLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, long.class, "lessonId", false, "LESSON_ID");
        public final static Property ViewTime = new Property(2, long.class, "viewTime", false, "VIEW_TIME");
    }


    public ViewLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ViewLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so an insert
        // that binds no id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_LESSON_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"VIEW_TIME\" INTEGER NOT NULL );"); // 2: viewTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewLessonDto entity) {
        // Statements are reused, so the bindings are cleared first: a null id must leave slot 1
        // unbound (NULL) rather than keep the id of the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // lessonId and viewTime are primitives, so they are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getLessonId());
        stmt.bindLong(3, entity.getViewTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewLessonDto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
        stmt.bindLong(3, entity.getViewTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ViewLessonDto readEntity(Cursor cursor, int offset) {
        ViewLessonDto entity = new ViewLessonDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // lessonId
            cursor.getLong(offset + 2) // viewTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ViewLessonDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getLong(offset + 1));
        entity.setViewTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ViewLessonDto entity, long rowId) {
        // After an insert the rowid that SQLite assigned becomes the entity's id, so a later
        // update or delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ViewLessonDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ViewLessonDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
