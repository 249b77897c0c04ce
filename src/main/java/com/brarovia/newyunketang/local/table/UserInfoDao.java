/*
 * Maps UserInfo objects to rows of the USER_INFO table and attaches each entity to the DaoSession
 * so its relation getters can load AboutSchoolInfo and VIPDetailInfo. The column order 0 to 8 in
 * Properties matches createTable, the bindValues slots (position plus one) and the cursor offsets
 * in both readEntity methods. Primitive fields map to NOT NULL columns, while object fields map to
 * nullable ones. After an insert, updateKeyAfterInsert writes the row id back into uid.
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
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column position used in cursor reads. The true flag makes uid the
         * primary key, stored in "_id".
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Login = new Property(1, String.class, "login", false, "LOGIN");
        public final static Property Uname = new Property(2, String.class, "uname", false, "UNAME");
        public final static Property Userface = new Property(3, String.class, "userface", false, "USERFACE");
        public final static Property Oauth_token = new Property(4, String.class, "oauth_token", false, "OAUTH_TOKEN");
        public final static Property Oauth_token_secret = new Property(5, String.class, "oauth_token_secret", false, "OAUTH_TOKEN_SECRET");
        public final static Property AboutSchoolId = new Property(6, int.class, "aboutSchoolId", false, "ABOUT_SCHOOL_ID");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property WechatLogin = new Property(8, boolean.class, "wechatLogin", false, "WECHAT_LOGIN");
    }

    /**
     * Kept so that attachEntity can hand each entity the session its relation getters need. It
     * stays null when the one-argument constructor is used, and entities then return only what was
     * set on them.
     */
    private DaoSession daoSession;


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the table is created only if it is absent, so repeated setup does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ABOUT_SCHOOL_ID and WECHAT_LOGIN are NOT NULL because they come from primitive fields.
        // The boolean is kept in an INTEGER column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"LOGIN\" TEXT," + // 1: login
                "\"UNAME\" TEXT," + // 2: uname
                "\"USERFACE\" TEXT," + // 3: userface
                "\"OAUTH_TOKEN\" TEXT," + // 4: oauth_token
                "\"OAUTH_TOKEN_SECRET\" TEXT," + // 5: oauth_token_secret
                "\"ABOUT_SCHOOL_ID\" INTEGER NOT NULL ," + // 6: aboutSchoolId
                "\"PASSWORD\" TEXT," + // 7: password
                "\"WECHAT_LOGIN\" INTEGER NOT NULL );"); // 8: wechatLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused between entities. Clearing it means every null string field
        // below ends up as NULL rather than a value left from the previous row.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // A null uid is left unbound, so SQLite assigns a new rowid, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, uid);
        }
 
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(2, login);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(3, uname);
        }
 
        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(4, userface);
        }
 
        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(5, oauth_token);
        }
 
        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(6, oauth_token_secret);
        }
        // Always bound, even when it is 0, since the column is NOT NULL.
        stmt.bindLong(7, entity.getAboutSchoolId());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.isWechatLogin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement. A column change must be made
        // in both.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(2, login);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(3, uname);
        }
 
        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(4, userface);
        }
 
        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(5, oauth_token);
        }
 
        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(6, oauth_token_secret);
        }
        stmt.bindLong(7, entity.getAboutSchoolId());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
        stmt.bindLong(9, entity.isWechatLogin() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(UserInfo entity) {
        // The base attach runs first, then the session is set, so entities coming from this DAO
        // can resolve their to-one relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this DAO read a row whose columns begin partway into the cursor. For
        // example, offset 2 reads uid from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. Every nullable text column is checked
        // with isNull, so NULL comes back as null.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // login
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userface
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // oauth_token
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oauth_token_secret
            cursor.getInt(offset + 6), // aboutSchoolId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // password
            cursor.getShort(offset + 8) != 0 // wechatLogin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refreshes an existing object in place and leaves its relation caches alone. Because the
        // getters compare the resolved key with the current key, a changed aboutSchoolId or uid
        // still loads the new target on next access.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserface(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOauth_token(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOauth_token_secret(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAboutSchoolId(cursor.getInt(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWechatLogin(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The new rowid becomes uid, which is also the key getVipDetailInfo uses.
        entity.setUid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfo entity) {
        // A null uid means not yet inserted. A null entity is not checked and would throw.
        return entity.getUid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite an existing USER_INFO row.
        return true;
    }
    
}
