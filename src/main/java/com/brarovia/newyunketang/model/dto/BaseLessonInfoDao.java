/*
 * Maps BaseLessonInfo objects to rows of the BASE_LESSON_INFO table and back, for greenDAO.
 * Properties gives each field an ordinal that fixes its column. createTable, bindValues and
 * readEntity all follow that same order, so a new field must take the same position in every one
 * of them. Writes bind one entity into a prepared statement. Reads build a new entity, or refresh
 * an existing one, from a cursor starting at a given column offset. The primary key is the
 * entity's own long id.
 */
package com.brarovia.newyunketang.model.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brarovia.newyunketang.local.table.DaoSession;

/**
 * DAO for table "BASE_LESSON_INFO".
*/
public class BaseLessonInfoDao extends AbstractDao<BaseLessonInfo, Long> {

    public static final String TABLENAME = "BASE_LESSON_INFO";

    /**
     * Properties of entity BaseLessonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 9 fix each column's place. The bind index is ordinal + 1 and the
         * cursor column is offset + ordinal, so TeacherName is bound at 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property VideoTitle = new Property(1, String.class, "videoTitle", false, "VIDEO_TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property VPrice = new Property(3, float.class, "vPrice", false, "V_PRICE");
        public final static Property ConcessionalPrice = new Property(4, float.class, "concessionalPrice", false, "CONCESSIONAL_PRICE");
        public final static Property IsVipFree = new Property(5, int.class, "isVipFree", false, "IS_VIP_FREE");
        public final static Property TeacherName = new Property(6, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property IsBest = new Property(7, String.class, "isBest", false, "IS_BEST");
        public final static Property Auth = new Property(8, int.class, "auth", false, "AUTH");
        public final static Property TeacherPic = new Property(9, String.class, "teacherPic", false, "TEACHER_PIC");
    }


    public BaseLessonInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BaseLessonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the call does not fail. With false,
        // a second create throws an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Kotlin primitives (long, float, int) are NOT NULL, and nullable String
        // fields map to plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_LESSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VIDEO_TITLE\" TEXT," + // 1: videoTitle
                "\"COVER\" TEXT," + // 2: cover
                "\"V_PRICE\" REAL NOT NULL ," + // 3: vPrice
                "\"CONCESSIONAL_PRICE\" REAL NOT NULL ," + // 4: concessionalPrice
                "\"IS_VIP_FREE\" INTEGER NOT NULL ," + // 5: isVipFree
                "\"TEACHER_NAME\" TEXT," + // 6: teacherName
                "\"IS_BEST\" TEXT," + // 7: isBest
                "\"AUTH\" INTEGER NOT NULL ," + // 8: auth
                "\"TEACHER_PIC\" TEXT);"); // 9: teacherPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_LESSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseLessonInfo entity) {
        // The statement is reused from row to row, so its bindings are cleared first. A null
        // string is then left unbound and written as NULL, not as the previous row's value.
        stmt.clearBindings();
        // The id is always bound, so the row key is the entity's own id, which is 0 when it was
        // never set.
        stmt.bindLong(1, entity.getId());
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(2, videoTitle);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        // The float prices widen to double for the REAL columns, so 9.9f is stored as about
        // 9.899999618530273.
        stmt.bindDouble(4, entity.getVPrice());
        stmt.bindDouble(5, entity.getConcessionalPrice());
        // Kotlin names the getter of a property that starts with "is" after the property itself,
        // and drops the "is" from its setter. That gives isVipFree() here and setVipFree in
        // readEntity.
        stmt.bindLong(6, entity.isVipFree());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String isBest = entity.isBest();
        if (isBest != null) {
            stmt.bindString(8, isBest);
        }
        stmt.bindLong(9, entity.getAuth());
 
        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(10, teacherPic);
        }
    }

    /**
     * Does the same binding for a raw SQLiteStatement. The two overloads must stay in step, column
     * for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseLessonInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(2, videoTitle);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        stmt.bindDouble(4, entity.getVPrice());
        stmt.bindDouble(5, entity.getConcessionalPrice());
        stmt.bindLong(6, entity.isVipFree());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String isBest = entity.isBest();
        if (isBest != null) {
            stmt.bindString(8, isBest);
        }
        stmt.bindLong(9, entity.getAuth());
 
        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(10, teacherPic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of columns.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseLessonInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's ten columns start in the cursor row. String columns go
        // through isNull so that NULL becomes null, while the NOT NULL number columns are read
        // directly.
        BaseLessonInfo entity = new BaseLessonInfo( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.getFloat(offset + 3), // vPrice
            cursor.getFloat(offset + 4), // concessionalPrice
            cursor.getInt(offset + 5), // isVipFree
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teacherName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isBest
            cursor.getInt(offset + 8), // auth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // teacherPic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseLessonInfo entity, int offset) {
        // Refreshes an existing object in place from the same column layout, so references held
        // elsewhere see the new values.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVideoTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVPrice(cursor.getFloat(offset + 3));
        entity.setConcessionalPrice(cursor.getFloat(offset + 4));
        entity.setVipFree(cursor.getInt(offset + 5));
        entity.setTeacherName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBest(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuth(cursor.getInt(offset + 8));
        entity.setTeacherPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BaseLessonInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite uses it as the rowid. An entity with id 42
        // is inserted with rowId 42, so setId leaves its value unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BaseLessonInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BaseLessonInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // The entity is mutable, so the DAO may write values back into an existing instance, as
        // the refreshing readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
