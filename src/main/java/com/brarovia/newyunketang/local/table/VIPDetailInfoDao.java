/*
 * Maps VIPDetailInfo objects to rows of the VIPDETAIL_INFO table, where "_id" holds userId so that
 * UserInfo can load a user's record by uid. The column order (0 userId, 1 isVip, 2 expireTime) is
 * shared by Properties, createTable, the bindValues slots and the cursor offsets. Both value
 * columns come from primitives, so they are always written and never read as null.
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
 * DAO for table "VIPDETAIL_INFO".
*/
public class VIPDetailInfoDao extends AbstractDao<VIPDetailInfo, Long> {

    public static final String TABLENAME = "VIPDETAIL_INFO";

    /**
     * Properties of entity VIPDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Marked as the primary key. The same value serves as the join key from UserInfo.uid.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        public final static Property IsVip = new Property(1, int.class, "isVip", false, "IS_VIP");
        public final static Property ExpireTime = new Property(2, long.class, "expireTime", false, "EXPIRE_TIME");
    }


    public VIPDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VIPDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an existing table is skipped rather than raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_VIP and EXPIRE_TIME are NOT NULL because the entity fields are primitives. Unset
        // values are stored as 0.
        db.execSQL("CREATE TABLE " + constraint + "\"VIPDETAIL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"IS_VIP\" INTEGER NOT NULL ," + // 1: isVip
                "\"EXPIRE_TIME\" INTEGER NOT NULL );"); // 2: expireTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIPDETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VIPDetailInfo entity) {
        // Cleared first because the statement is reused, so an unbound userId really is NULL and
        // not the previous row's id.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // When userId is null, SQLite picks a new rowid. That row then has no UserInfo with a
            // matching uid.
            stmt.bindLong(1, userId);
        }
        // The int flag widens to long for binding. For example, 1 is stored as 1 and read back
        // with getInt.
        stmt.bindLong(2, entity.getIsVip());
        stmt.bindLong(3, entity.getExpireTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VIPDetailInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        stmt.bindLong(2, entity.getIsVip());
        stmt.bindLong(3, entity.getExpireTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset marks where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VIPDetailInfo readEntity(Cursor cursor, int offset) {
        // Only the key column is checked for NULL. The other two columns are NOT NULL, so they are
        // read directly.
        VIPDetailInfo entity = new VIPDetailInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.getInt(offset + 1), // isVip
            cursor.getLong(offset + 2) // expireTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VIPDetailInfo entity, int offset) {
        // Overwrites an existing object's fields in place from the cursor row at the given offset.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsVip(cursor.getInt(offset + 1));
        entity.setExpireTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VIPDetailInfo entity, long rowId) {
        // Writes the insert's rowid into userId, so the object now matches its stored row.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VIPDetailInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VIPDetailInfo entity) {
        // A null userId means the record has not been inserted. A null entity is not checked.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite an existing row.
        return true;
    }
    
}
