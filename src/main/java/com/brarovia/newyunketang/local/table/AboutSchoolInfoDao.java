/*
 * Maps AboutSchoolInfo entities to the ABOUT_SCHOOL_INFO table for greenDAO. The column order must
 * agree across Properties, createTable, both bindValues and both readEntity: 0 agencyId, 1 name, 2
 * logo, 3 intro. agencyId is the key and is stored in _id. Writes bind fields to 1-based statement
 * parameters, and reads take columns from the cursor at offset plus ordinal. When an entity is
 * inserted without an id, the new row id is written back into it.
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
 * DAO for table "ABOUT_SCHOOL_INFO".
*/
public class AboutSchoolInfoDao extends AbstractDao<AboutSchoolInfo, Long> {

    /**
     * Quoted in the CREATE and DROP statements below; the string must match those literals.
     */
    public static final String TABLENAME = "ABOUT_SCHOOL_INFO";

    /**
     * Properties of entity AboutSchoolInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make agencyId the key stored in column "_id".
         * The ordinals of the other properties match their cursor and statement positions.
         */
        public final static Property AgencyId = new Property(0, Long.class, "agencyId", true, "_id");
        public final static Property Agency_name = new Property(1, String.class, "agency_name", false, "AGENCY_NAME");
        public final static Property Agency_logo = new Property(2, String.class, "agency_logo", false, "AGENCY_LOGO");
        public final static Property Agency_intro = new Property(3, String.class, "agency_intro", false, "AGENCY_INTRO");
    }


    public AboutSchoolInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AboutSchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left untouched instead of making the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An "_id INTEGER PRIMARY KEY" column aliases the SQLite rowid, so inserting a null id
        // makes SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"ABOUT_SCHOOL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: agencyId
                "\"AGENCY_NAME\" TEXT," + // 1: agency_name
                "\"AGENCY_LOGO\" TEXT," + // 2: agency_logo
                "\"AGENCY_INTRO\" TEXT);"); // 3: agency_intro
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With true, a missing table is ignored instead of making the DROP fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABOUT_SCHOOL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AboutSchoolInfo entity) {
        // Parameters left unbound for null fields then bind as SQL NULL, instead of keeping values
        // from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            // The statement index is the property ordinal plus one, because statement parameters
            // are 1-based.
            stmt.bindLong(1, agencyId);
        }
 
        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }
 
        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }
 
        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw android SQLiteStatement. The
     * two overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AboutSchoolInfo entity) {
        stmt.clearBindings();
 
        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindLong(1, agencyId);
        }
 
        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }
 
        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }
 
        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read from
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AboutSchoolInfo readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first, so SQL NULL becomes a Java null rather than whatever
        // getLong or getString return for NULL.
        AboutSchoolInfo entity = new AboutSchoolInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // agencyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agency_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agency_logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // agency_intro
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AboutSchoolInfo entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form.
        entity.setAgencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgency_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgency_logo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgency_intro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AboutSchoolInfo entity, long rowId) {
        // Because _id aliases the rowid, the row id SQLite returns is the entity's key.
        entity.setAgencyId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AboutSchoolInfo entity) {
        // Returns null for a null entity, and also for an entity whose id has not been assigned.
        if(entity != null) {
            return entity.getAgencyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AboutSchoolInfo entity) {
        // True once agencyId is set, for example after an insert has written back the row id.
        return entity.getAgencyId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, so greenDAO allows update operations on this entity.
        return true;
    }
    
}
