/*
 * Translates between ToResult objects and TO_RESULT rows for greenDAO. Static methods create and
 * drop the table, bindValues fills insert and update statements, readEntity and readKey rebuild
 * objects from a cursor, and Properties names the columns for queries. Binding and reading follow
 * the same column order as the CREATE statement, so a column moved in one place must move in all
 * of them.
 */
package com.zenvafen.tripletranslator.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ToResult to table TO_RESULT with a Long key kept in column _id. FROM_ID holds the _id of
 * the FROM_RESULT row the translation belongs to.
 */
public class ToResultDao extends AbstractDao<ToResult, Long> {

    public static final String TABLENAME = "TO_RESULT";

    public ToResultDao(DaoConfig config) {
        super(config);
    }

    public ToResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true an existing table is tolerated; DaoMaster.OpenHelper passes false on a
     * fresh database.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the key when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TO_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ID\" INTEGER," + // 1: fromId
                "\"LANGUAGE_CODE\" TEXT," + // 2: languageCode
                "\"TEXT\" TEXT," + // 3: text
                "\"TRANSLATION_ORDER\" INTEGER NOT NULL );"); // 4: translationOrder
    }

    /**
     * With ifExists false, dropping a table that is not there throws.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_RESULT\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToResult entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToResult entity) {
        // Clears the previous entity's values: a null field below binds nothing and would
        // otherwise keep them. A parameter left unbound is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the insert gets a fresh key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(2, fromId);
        }

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(3, languageCode);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        // Bound with no null check because it is a primitive; parameter 5 is TRANSLATION_ORDER.
        stmt.bindLong(5, entity.getTranslationOrder());
    }

    @Override
    protected final Long updateKeyAfterInsert(ToResult entity, long rowId) {
        // Writes the row id back, so the object can be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ToResult entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ToResult entity) {
        // No id means the object has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ToResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same reader works when a
        // query puts other columns first. Column 4 is read with no null check because of its NOT
        // NULL constraint.
        return new ToResult(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // languageCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.getInt(offset + 4) // translationOrder
        );
    }

    @Override
    public void readEntity(Cursor cursor, ToResult entity, int offset) {
        // Fills an existing object using the same column order as the constructor-based reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslationOrder(cursor.getInt(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each ordinal matches the column's position in the create statement.
     */
    public static class Properties {
        /**
         * Query handles; FromId lets callers select the translations of one FROM_RESULT row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, Long.class, "fromId", false, "FROM_ID");
        public final static Property LanguageCode = new Property(2, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property TranslationOrder = new Property(4, int.class, "translationOrder", false, "TRANSLATION_ORDER");
    }

}
