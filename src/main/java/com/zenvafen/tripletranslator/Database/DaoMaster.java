/*
 * Builds the greenDAO schema for FROM_RESULT, MOST_SEARCHES_MODEL and TO_RESULT. The static
 * methods create or drop all three tables. The constructor registers one DAO class per table into
 * daoConfigMap, and every session shares that map and the open database. OpenHelper ties table
 * creation to the Android open helper under SCHEMA_VERSION.
 */
package com.zenvafen.tripletranslator.Database;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the translation database: schema version 2 (version 1 had FROM_RESULT and TO_RESULT,
 * version 2 added MOST_SEARCHES_MODEL). Registers the three DAOs and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; raising it is what makes the helper take its
     * upgrade path.
     */
    public static final int SCHEMA_VERSION = 2;

    public static void createAllTables(Database db, boolean ifNotExists) {
        FromResultDao.createTable(db, ifNotExists);
        MostSearchesModelDao.createTable(db, ifNotExists);
        ToResultDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        FromResultDao.dropTable(db, ifExists);
        MostSearchesModelDao.dropTable(db, ifExists);
        ToResultDao.dropTable(db, ifExists);
    }

    /**
     * A DAO class not registered here has no config in the map, so sessions cannot provide it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FromResultDao.class);
        registerDaoClass(MostSearchesModelDao.class);
        registerDaoClass(ToResultDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table on a fresh install; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passed false because a fresh database holds none of the tables; if one already
            // existed, CREATE would throw rather than pass silently.
            createAllTables(db, false);
        }
    }
}
