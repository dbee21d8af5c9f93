/*
 * Binds the DownLoadInfo DAO to one session that has its own identity scope.
 */
package com.huawei.weplayer.DB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downLoadInfoDaoConfig;
    private final DownLoadInfoDao downLoadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloned so this session's identity scope shares no cache with other sessions built from
        // the same DaoMaster.
        downLoadInfoDaoConfig = daoConfigMap.get(DownLoadInfoDao.class).clone();
        downLoadInfoDaoConfig.initIdentityScope(type);
        downLoadInfoDao = new DownLoadInfoDao(downLoadInfoDaoConfig, this);
        // Registering lets the session's generic entity methods, such as insert, load and delete,
        // find this DAO by entity class.
        registerDao(DownLoadInfo.class, downLoadInfoDao);
    }

    public DownLoadInfoDao getDownLoadInfoDao() {
        return downLoadInfoDao;
    }
}
