package com.huawei.smarthome.content.speaker.db.table;

import cafebabe.AbstractDao;
import cafebabe.AbstractDaoSession;
import cafebabe.DaoConfig;
import cafebabe.Database;
import cafebabe.IdentityScope;
import cafebabe.IdentityScopeLong;
import cafebabe.IdentityScopeObject;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    public final DaoConfig configDaoConfig;
    public final ConfigDao configDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        this.configDaoConfig = new DaoConfig(daoConfigMap.get(ConfigDao.class));
        // Only None and Session scopes are accepted; any other type throws
        // IllegalArgumentException.
        if (IdentityScopeType.None == type) {
            this.configDaoConfig.j = null;
        } else {
            if (IdentityScopeType.Session != type) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }

            if (this.configDaoConfig.h) {
                this.configDaoConfig.j = new IdentityScopeLong<>();
            } else {
                this.configDaoConfig.j = new IdentityScopeObject<>();
            }
        }

        this.configDao = new ConfigDao(this.configDaoConfig, this);
        this.registerDao(Config.class, this.configDao);
    }

    public ConfigDao getConfigDao() {
        return this.configDao;
    }

    /**
     * Clears only cached entities in the identity scope; database rows are untouched.
     */
    public void clear() {
        IdentityScope identityScope = this.configDaoConfig.j;
        if (identityScope != null) {
            identityScope.clear();
        }
    }
}
