/*
 * Maps FromResult entities to the FROM_RESULT table for greenDAO. It creates and drops the table,
 * binds an entity's five fields to statement parameters for inserts and updates, and rebuilds
 * entities from cursor rows. The same column order is used by bindValues (parameters 1 to 5),
 * readEntity (offset + 0 to 4) and Properties (ordinals 0 to 4), so all three must change
 * together. The id is the primary key and is copied into the entity after an insert through
 * updateKeyAfterInsert.
 */
package com.zenvafen.tripletranslator.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FromResultDao extends AbstractDao<FromResult, Long> {

    public static final String TABLENAME = "FROM_RESULT";

    public FromResultDao(DaoConfig config) {
        super(config);
    }

    public FromResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists; without it,
        // creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so new ids only ever
        // grow.
        db.execSQL("CREATE TABLE " + constraint + "\"FROM_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" TEXT," + // 1: languageCode
                "\"TEXT\" TEXT," + // 2: text
                "\"LIST_POSITION\" INTEGER," + // 3: listPosition
                "\"STAR_COLOR\" INTEGER);"); // 4: starColor
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROM_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Binding for Android's SQLiteStatement; it matches the DatabaseStatement version below field
     * for field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FromResult entity) {
        // The statement is reused, so clearing matters: a null field is skipped and stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(4, listPosition);
        }
 
        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(5, starColor);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FromResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(4, listPosition);
        }
 
        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            stmt.bindLong(5, starColor);
        }
    }

    /**
     * Copies SQLite's row id into the entity, so callers such as insertTranslation can read it
     * right after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(FromResult entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FromResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this throws on a null entity.
     */
    @Override
    public boolean hasKey(FromResult entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The offset lets a row that holds other columns first be read from a later column range; each
     * NULL column becomes a null field.
     */
    @Override
    public FromResult readEntity(Cursor cursor, int offset) {
        FromResult entity = new FromResult(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // listPosition
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // starColor
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity object from the row, with the same offsets as
     * the constructor version above.
     */
    @Override
    public void readEntity(Cursor cursor, FromResult entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setListPosition(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStarColor(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /**
     * Reads only the primary key column at the given offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each ordinal equals the cursor offset and the bind position minus one. The last argument is
     * the column name used by queries such as the orderDesc and where calls in DatabaseManager.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property ListPosition = new Property(3, Long.class, "listPosition", false, "LIST_POSITION");
        public final static Property StarColor = new Property(4, Integer.class, "starColor", false, "STAR_COLOR");
    }

}
