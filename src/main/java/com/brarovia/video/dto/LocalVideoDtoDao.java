/*
 * Maps LocalVideoDto to the LOCAL_VIDEO_DTO table for greenDAO and runs the query behind
 * LocalLessonDto.getLocalVideoInfos. Columns keep the order id, path, lessonId, imported in table
 * creation, Properties ordinals, 1-based bind indexes and cursor offsets. The lesson query is
 * built once, on first use. After that it is copied per thread and given a fresh parameter on
 * every call.
 */
package com.brarovia.video.dto;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brarovia.newyunketang.local.table.DaoSession;

/**
 * DAO for table "LOCAL_VIDEO_DTO".
*/
public class LocalVideoDtoDao extends AbstractDao<LocalVideoDto, Long> {

    public static final String TABLENAME = "LOCAL_VIDEO_DTO";

    /**
     * Properties of entity LocalVideoDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property LessonId = new Property(2, Long.class, "lessonId", false, "LESSON_ID");
        /**
         * Declared as primitive boolean, matching the NOT NULL IMPORTED column.
         */
        public final static Property Imported = new Property(3, boolean.class, "imported", false, "IMPORTED");
    }

    /**
     * Built lazily under this DAO's lock and reused for every lesson; each call works on a
     * per-thread copy.
     */
    private Query<LocalVideoDto> localLessonDto_LocalVideoInfosQuery;


    public LocalVideoDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalVideoDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a rowid when no id is bound. IMPORTED can
        // be NOT NULL because it is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_VIDEO_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"LESSON_ID\" INTEGER," + // 2: lessonId
                "\"IMPORTED\" INTEGER NOT NULL );"); // 3: imported
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_VIDEO_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalVideoDto entity) {
        // Clearing keeps unbound null fields as NULL rather than values left from the previous
        // video on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        Long lessonId = entity.getLessonId();
        // A null lessonId is left unbound, so the column stays NULL and the video matches no
        // lesson's query.
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
        // The boolean has no null case and is always bound: true as 1, false as 0.
        stmt.bindLong(4, entity.getImported() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalVideoDto entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement;
        // keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
        stmt.bindLong(4, entity.getImported() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalVideoDto readEntity(Cursor cursor, int offset) {
        // NULL id, path and lessonId read as null. imported is true for any nonzero stored value,
        // so 1 gives true and 0 gives false.
        LocalVideoDto entity = new LocalVideoDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lessonId
            cursor.getShort(offset + 3) != 0 // imported
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalVideoDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setImported(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalVideoDto entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalVideoDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalVideoDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite an existing video row by key.
        return true;
    }
    
    /** Internal query to resolve the "localVideoInfos" to-many relationship of LocalLessonDto. */
    public List<LocalVideoDto> _queryLocalLessonDto_LocalVideoInfos(Long lessonId) {
        // The lock only guards building the shared Query: the first caller builds it and later
        // callers reuse it.
        synchronized (this) {
            if (localLessonDto_LocalVideoInfosQuery == null) {
                QueryBuilder<LocalVideoDto> queryBuilder = queryBuilder();
                // The value given here is replaced on every call by setParameter(0, lessonId), so
                // the one built query serves all lessons.
                queryBuilder.where(Properties.LessonId.eq(null));
                localLessonDto_LocalVideoInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change a list another thread is loading.
        Query<LocalVideoDto> query = localLessonDto_LocalVideoInfosQuery.forCurrentThread();
        query.setParameter(0, lessonId);
        // For lessonId 7 this lists every video whose LESSON_ID is 7, or an empty list if there is
        // none.
        return query.list();
    }

}
