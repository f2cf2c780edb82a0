/*
 * One greenDAO session over the database, with its own copy of the ConfigDao configuration and
 * identity scope. The constructor picks the scope from IdentityScopeType, builds the single
 * ConfigDao and registers it for Config. clear empties that scope, so later loads build fresh
 * entities.
 */
package com.huawei.smarthome.content.speaker.db.table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    public final DaoConfig configDaoConfig;
    public final ConfigDao configDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The shared DaoConfig is copied so the identity scope set below belongs to this session
        // alone.
        this.configDaoConfig = new DaoConfig(daoConfigMap.get(ConfigDao.class));
        if (IdentityScopeType.None == type) {
            this.configDaoConfig.setIdentityScope(null);
        } else {
            if (IdentityScopeType.Session != type) {
                // Only None and Session are handled; any other type throws.
                throw new IllegalArgumentException("Unsupported type: " + type);
            }

            // Config's key is a String, so this takes the object-keyed scope.
            if (this.configDaoConfig.keyIsNumeric) {
                this.configDaoConfig.setIdentityScope(new IdentityScopeLong<>());
            } else {
                this.configDaoConfig.setIdentityScope(new IdentityScopeObject<>());
            }
        }

        this.configDao = new ConfigDao(this.configDaoConfig, this);
        this.registerDao(Config.class, this.configDao);
    }

    public ConfigDao getConfigDao() {
        return this.configDao;
    }

    public void clear() {
        IdentityScope identityScope = this.configDaoConfig.getIdentityScope();
        // With IdentityScopeType.None the scope is null, making clear a no-op.
        if (identityScope != null) {
            identityScope.clear();
        }
    }
}
