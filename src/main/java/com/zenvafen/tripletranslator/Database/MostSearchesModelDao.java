/*
 * Stores word pairs and their two languages as rows of five columns through greenDAO. createTable
 * and dropTable manage the table, bindValues turns an entity into statement parameters for insert
 * and update, and readEntity and readKey turn a cursor row back into an entity. The create
 * statement, the bind indexes, the cursor offsets and the Properties ordinals all share one column
 * order, so a change to any column has to be made in all four places. SQLite assigns the key, and
 * updateKeyAfterInsert writes it back into the entity.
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
 * Maps MostSearchesModel (the phrase feed's word pairs) to table MOST_SEARCHES_MODEL with a Long
 * key kept in column _id. The table came with schema version 2.
 */
public class MostSearchesModelDao extends AbstractDao<MostSearchesModel, Long> {

    public static final String TABLENAME = "MOST_SEARCHES_MODEL";

    public MostSearchesModelDao(DaoConfig config) {
        super(config);
    }

    public MostSearchesModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so a call on a table
        // that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOST_SEARCHES_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_SOURCE\" TEXT," + // 1: LanguageSource
                "\"LANGUAGE_TARGET\" TEXT," + // 2: LanguageTarget
                "\"WORD_SOURCE\" TEXT," + // 3: WordSource
                "\"WORD_TARGET\" TEXT);"); // 4: WordTarget
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOST_SEARCHES_MODEL\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MostSearchesModel entity) {
        // Wraps the Android statement in greenDAO's DatabaseStatement so that both overloads share
        // one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MostSearchesModel entity) {
        // Compiled statements can be reused, and a null field skips its bind, so without clearing
        // first the previous entity's value would stay bound to that parameter instead of becoming
        // NULL.
        stmt.clearBindings();
        // This order must follow columns 2 to 5 of the create statement, because the loop below
        // derives each parameter index from the array position.
        String[] texts = {entity.getLanguageSource(), entity.getLanguageTarget(),
                entity.getWordSource(), entity.getWordTarget()};

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is _id. When the id is null it stays unbound, so on insert SQLite's
            // AUTOINCREMENT assigns the key.
            stmt.bindLong(1, id);
        }
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // SQL parameters start at 1 and slot 1 holds _id, so texts[i] goes to parameter i
                // + 2. For example, WordTarget at i = 3 binds to parameter 5, which is
                // WORD_TARGET.
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(MostSearchesModel entity, long rowId) {
        // Putting the generated row id into the entity lets later update or delete calls find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MostSearchesModel entity) {
        // A null entity gives null here. hasKey below reads entity directly, so a null entity
        // makes it throw NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MostSearchesModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public MostSearchesModel readEntity(Cursor cursor, int offset) {
        MostSearchesModel entity = new MostSearchesModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MostSearchesModel entity, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 5 WordSource comes from
        // cursor column 8. The isNull checks keep SQL NULL as null, because getLong and getString
        // alone would not give null for it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWordSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWordTarget(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each ordinal matches the column's position in the create statement.
     */
    public static class Properties {
        /**
         * The fourth argument marks Id as the primary key, and the last one is the column name
         * used in generated SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageSource = new Property(1, String.class, "LanguageSource", false, "LANGUAGE_SOURCE");
        public final static Property LanguageTarget = new Property(2, String.class, "LanguageTarget", false, "LANGUAGE_TARGET");
        public final static Property WordSource = new Property(3, String.class, "WordSource", false, "WORD_SOURCE");
        public final static Property WordTarget = new Property(4, String.class, "WordTarget", false, "WORD_TARGET");
    }

}
