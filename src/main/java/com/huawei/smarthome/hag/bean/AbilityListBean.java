/*
 * One section of the ability page, pairing a type name with its abilities. AbilityMoreAdapter
 * shows the name as the section header and uses the list when the activity's serviceMap has no
 * entry for that name.
 */
package com.huawei.smarthome.hag.bean;

import cafebabe.AbilityAdapter;

import java.util.List;

public class AbilityListBean {
    public String mTypeName;
    public List<AbilityBean> mAbilityList;
    /**
     * 每一个类型数据的适配器
     */
    public AbilityAdapter mAdapter;

    public AbilityListBean(String typeName, List<AbilityBean> abilityList) {
        this.mTypeName = typeName;
        // Stores the caller's list reference, not a copy.
        this.mAbilityList = abilityList;
    }

    public List<AbilityBean> getAbilityList() {
        return mAbilityList;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public AbilityAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(AbilityAdapter adapter) {
        this.mAdapter = adapter;
    }
}
