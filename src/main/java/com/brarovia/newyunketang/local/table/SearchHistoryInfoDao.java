/*
 * Maps SearchHistoryInfo objects to rows of the SEARCH_HISTORY_INFO table for greenDAO's
 * AbstractDao. The column order (0 id, 1 keyword, 2 searchTime) is shared by Properties,
 * createTable, the bindValues statement slots (position plus one) and the cursor reads in
 * readEntity, so all four must change together. On insert the base class binds the entity and then
 * passes the new row id to updateKeyAfterInsert, which writes it back into the entity.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_INFO".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used by cursor offsets. The true flag marks
         * this property as the primary key, which maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property SearchTime = new Property(2, long.class, "searchTime", false, "SEARCH_TIME");
    }


    public SearchHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creation can run again on an existing database without failing,
        // because the table is skipped if it is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEARCH_TIME is NOT NULL because the entity holds it in a primitive long that always has
        // a value. KEYWORD is left nullable, so a null keyword stores as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"SEARCH_TIME\" INTEGER NOT NULL );"); // 2: searchTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        // The compiled statement is reused across entities, so clearing comes first. Without it, a
        // null keyword would keep the previous entity's value in slot 2 instead of writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so "_id" receives NULL and SQLite assigns a new rowid to
            // this INTEGER PRIMARY KEY column on insert.
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Always bound because the field is primitive. An unset time is therefore stored as 0, not
        // as NULL.
        stmt.bindLong(3, entity.getSearchTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement.
        // The two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getSearchTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row. For example, offset 3
        // reads the id from column 3 and the keyword from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        SearchHistoryInfo entity = new SearchHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.getLong(offset + 2) // searchTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        // The insert's rowId becomes the entity's id, so a later update or delete of the same
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistoryInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchHistoryInfo entity) {
        // A null id means the entity has not been inserted. Unlike getKey, a null entity is not
        // checked here and would throw.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields back to the existing row.
        return true;
    }
    
}
