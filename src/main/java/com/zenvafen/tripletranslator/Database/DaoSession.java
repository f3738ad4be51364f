/*
 * Holds one DAO for each of the three entity types over a single database, each built from its own
 * copy of the shared config. The constructor clones every config taken from the map before setting
 * its identity scope, so the map's originals stay unchanged and this session keeps its own entity
 * caches. registerDao then links each entity class to its DAO in the base session, and clear
 * empties those three caches without touching stored rows.
 */
package com.zenvafen.tripletranslator.Database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fromResultDaoConfig;
    private final DaoConfig mostSearchesModelDaoConfig;
    private final DaoConfig toResultDaoConfig;

    private final FromResultDao fromResultDao;
    private final MostSearchesModelDao mostSearchesModelDao;
    private final ToResultDao toResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A class missing from the map makes get return null, and calling clone on it throws a
        // NullPointerException.
        fromResultDaoConfig = daoConfigMap.get(FromResultDao.class).clone();
        fromResultDaoConfig.initIdentityScope(type);

        mostSearchesModelDaoConfig = daoConfigMap.get(MostSearchesModelDao.class).clone();
        mostSearchesModelDaoConfig.initIdentityScope(type);

        toResultDaoConfig = daoConfigMap.get(ToResultDao.class).clone();
        toResultDaoConfig.initIdentityScope(type);

        fromResultDao = new FromResultDao(fromResultDaoConfig, this);
        mostSearchesModelDao = new MostSearchesModelDao(mostSearchesModelDaoConfig, this);
        toResultDao = new ToResultDao(toResultDaoConfig, this);

        registerDao(FromResult.class, fromResultDao);
        registerDao(MostSearchesModel.class, mostSearchesModelDao);
        registerDao(ToResult.class, toResultDao);
    }
    
    /**
     * Drops only the cached entity objects; rows in the database are untouched, and later loads
     * build new objects.
     */
    public void clear() {
        fromResultDaoConfig.clearIdentityScope();
        mostSearchesModelDaoConfig.clearIdentityScope();
        toResultDaoConfig.clearIdentityScope();
    }

    public FromResultDao getFromResultDao() {
        return fromResultDao;
    }

    public MostSearchesModelDao getMostSearchesModelDao() {
        return mostSearchesModelDao;
    }

    public ToResultDao getToResultDao() {
        return toResultDao;
    }

}
