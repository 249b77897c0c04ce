/*
 * Maps HighCustomInfo objects to rows of the HIGH_CUSTOM_INFO SQLite table for greenDAO. Three
 * things must agree: the Properties ordinals, the CREATE TABLE column order and the bind
 * positions. Bind positions are the ordinals plus one, because SQL parameters count from 1 and
 * cursor columns from 0. All JSON work goes to three converter instances: objects become text on
 * write and text becomes objects on read.
 */
package com.brarovia.newyunketang.local.table;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brarovia.newyunketang.local.convert.BottomNavConverter;
import com.brarovia.newyunketang.local.convert.CategoryNavigationConverter;
import com.brarovia.newyunketang.local.convert.DisplaySettingConverter;
import com.brarovia.newyunketang.local.table.HighCustomInfo.BottomNav;
import com.brarovia.newyunketang.local.table.HighCustomInfo.CategoryNavigation;
import com.brarovia.newyunketang.local.table.HighCustomInfo.DisplaySettings;

/**
 * DAO for table "HIGH_CUSTOM_INFO".
*/
public class HighCustomInfoDao extends AbstractDao<HighCustomInfo, Long> {

    /**
     * The same name is spelled out inside the quoted SQL below, so renaming means changing both.
     */
    public static final String TABLENAME = "HIGH_CUSTOM_INFO";

    /**
     * Properties of entity HighCustomInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each field's cursor column relative to the offset, and schoolId
         * maps to _id as the primary key. Converted fields are declared String because that is
         * their column type, not their Java type.
         */
        public final static Property SchoolId = new Property(0, Long.class, "schoolId", true, "_id");
        public final static Property Displaysettings = new Property(1, String.class, "displaysettings", false, "DISPLAYSETTINGS");
        public final static Property CategoryNavigation = new Property(2, String.class, "categoryNavigation", false, "CATEGORY_NAVIGATION");
        public final static Property Bottom_nav = new Property(3, String.class, "bottom_nav", false, "BOTTOM_NAV");
        public final static Property Bottom_icon = new Property(4, String.class, "bottom_icon", false, "BOTTOM_ICON");
        public final static Property Bottom_text = new Property(5, String.class, "bottom_text", false, "BOTTOM_TEXT");
        public final static Property Bottom_links = new Property(6, String.class, "bottom_links", false, "BOTTOM_LINKS");
    }

    /**
     * One converter per structured field, created with the DAO and reused for every row.
     */
    private final DisplaySettingConverter displaysettingsConverter = new DisplaySettingConverter();
    private final CategoryNavigationConverter categoryNavigationConverter = new CategoryNavigationConverter();
    private final BottomNavConverter bottom_navConverter = new BottomNavConverter();


    public HighCustomInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HighCustomInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing. With false it fails when the table exists. _id
        // is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it when left NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HIGH_CUSTOM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: schoolId
                "\"DISPLAYSETTINGS\" TEXT," + // 1: displaysettings
                "\"CATEGORY_NAVIGATION\" TEXT," + // 2: categoryNavigation
                "\"BOTTOM_NAV\" TEXT," + // 3: bottom_nav
                "\"BOTTOM_ICON\" TEXT," + // 4: bottom_icon
                "\"BOTTOM_TEXT\" TEXT," + // 5: bottom_text
                "\"BOTTOM_LINKS\" TEXT);"); // 6: bottom_links
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with every saved school's settings; ifExists avoids an error when the
        // table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HIGH_CUSTOM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HighCustomInfo entity) {
        // The statement is reused, so clearing first makes an unbound null field become NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long schoolId = entity.getSchoolId();
        // A null key stays unbound, so SQLite assigns the next rowid on insert and
        // updateKeyAfterInsert copies it back.
        if (schoolId != null) {
            stmt.bindLong(1, schoolId);
        }
 
        DisplaySettings displaysettings = entity.getDisplaysettings();
        if (displaysettings != null) {
            // The bind index is the ordinal plus one: DISPLAYSETTINGS is ordinal 1 and is bound at
            // 2, as the converter's JSON text.
            stmt.bindString(2, displaysettingsConverter.convertToDatabaseValue(displaysettings));
        }
 
        List<CategoryNavigation> categoryNavigation = entity.getCategoryNavigation();
        if (categoryNavigation != null) {
            stmt.bindString(3, categoryNavigationConverter.convertToDatabaseValue(categoryNavigation));
        }
 
        List<BottomNav> bottom_nav = entity.getBottom_nav();
        if (bottom_nav != null) {
            stmt.bindString(4, bottom_navConverter.convertToDatabaseValue(bottom_nav));
        }
 
        String bottom_icon = entity.getBottom_icon();
        if (bottom_icon != null) {
            stmt.bindString(5, bottom_icon);
        }
 
        String bottom_text = entity.getBottom_text();
        if (bottom_text != null) {
            stmt.bindString(6, bottom_text);
        }
 
        String bottom_links = entity.getBottom_links();
        if (bottom_links != null) {
            stmt.bindString(7, bottom_links);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both must
     * change together to keep positions in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HighCustomInfo entity) {
        stmt.clearBindings();
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(1, schoolId);
        }
 
        DisplaySettings displaysettings = entity.getDisplaysettings();
        if (displaysettings != null) {
            stmt.bindString(2, displaysettingsConverter.convertToDatabaseValue(displaysettings));
        }
 
        List<CategoryNavigation> categoryNavigation = entity.getCategoryNavigation();
        if (categoryNavigation != null) {
            stmt.bindString(3, categoryNavigationConverter.convertToDatabaseValue(categoryNavigation));
        }
 
        List<BottomNav> bottom_nav = entity.getBottom_nav();
        if (bottom_nav != null) {
            stmt.bindString(4, bottom_navConverter.convertToDatabaseValue(bottom_nav));
        }
 
        String bottom_icon = entity.getBottom_icon();
        if (bottom_icon != null) {
            stmt.bindString(5, bottom_icon);
        }
 
        String bottom_text = entity.getBottom_text();
        if (bottom_text != null) {
            stmt.bindString(6, bottom_text);
        }
 
        String bottom_links = entity.getBottom_links();
        if (bottom_links != null) {
            stmt.bindString(7, bottom_links);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, so if this entity's columns start at cursor column 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HighCustomInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 6 in Properties order. A NULL column gives a null
        // field and skips its converter, so converters only see non-null text here.
        HighCustomInfo entity = new HighCustomInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // schoolId
            cursor.isNull(offset + 1) ? null : displaysettingsConverter.convertToEntityProperty(cursor.getString(offset + 1)), // displaysettings
            cursor.isNull(offset + 2) ? null : categoryNavigationConverter.convertToEntityProperty(cursor.getString(offset + 2)), // categoryNavigation
            cursor.isNull(offset + 3) ? null : bottom_navConverter.convertToEntityProperty(cursor.getString(offset + 3)), // bottom_nav
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bottom_icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bottom_text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bottom_links
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HighCustomInfo entity, int offset) {
        // Refills an existing instance instead of creating one; every field is overwritten, with
        // null wherever the column is NULL.
        entity.setSchoolId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisplaysettings(cursor.isNull(offset + 1) ? null : displaysettingsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setCategoryNavigation(cursor.isNull(offset + 2) ? null : categoryNavigationConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setBottom_nav(cursor.isNull(offset + 3) ? null : bottom_navConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setBottom_icon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBottom_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBottom_links(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HighCustomInfo entity, long rowId) {
        // The row id becomes schoolId. A record inserted with id 42 keeps 42, since _id is the
        // rowid; one inserted with null gets the id SQLite chose.
        entity.setSchoolId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HighCustomInfo entity) {
        // Gives null both for a null entity and for one without a school id.
        if(entity != null) {
            return entity.getSchoolId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HighCustomInfo entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getSchoolId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO update calls on this table, which match rows by schoolId.
        return true;
    }
    
}
