/*
 * Stores one UserEntity, holding the current user id and a list of home ids, through SpCache under
 * the name user_iot_info. Each setter reads the stored entity, creates a new one if none exists,
 * changes one field and writes the whole entity back, so the other field is kept. When no entity
 * is stored, the getters return an empty string or an empty list instead of null.
 */
package com.huawei.iotplatform.appcommon.openapi;

import cafebabe.SpCache;

import com.huawei.iotplatform.appcommon.data.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class UserManager extends SpCache<UserEntity> {
    public static UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public void setUserId(String uid) {
        UserEntity entity = get();
        if (entity == null) {
            entity = new UserEntity();
        }
        entity.setUserId(uid);
        set(entity);
    }

    public void setHomeList(List<String> list) {
        UserEntity entity = get();
        if (entity == null) {
            entity = new UserEntity();
        }
        entity.setHomeList(list);
        set(entity);
    }

    public String getUid() {
        UserEntity entity = get();
        if (entity == null) {
            return "";
        }
        return entity.getUserId();
    }

    public List<String> getHomeList() {
        UserEntity entity = get();
        if (entity == null) {
            return new ArrayList<>();
        }
        return entity.getHomeList();
    }

    /**
     * Returns an empty string when there is no entity or its list is null or empty; otherwise it
     * returns the first entry, so ["h1","h2"] gives "h1".
     */
    public String getFirstHomeId() {
        UserEntity entity = get();
        if (entity == null) {
            return "";
        }
        List<String> list = entity.getHomeList();
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(0);
    }

    @Override
    public Class<UserEntity> getDataClass() {
        return UserEntity.class;
    }

    @Override
    public String getSaveName() {
        return "user_iot_info";
    }
}
