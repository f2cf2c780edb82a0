/*
 * Pairs an ability with its position in an ordering, under the JSON keys "ability" and
 * "abilityOrder".
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityOrderBean {
    @JSONField(name = "ability")
    public AbilityBean mAbilityBean;
    @JSONField(name = "abilityOrder")
    public int mAbilityOrder;

    @JSONField(name = "ability")
    public void setAbility(AbilityBean abilityBean) {
        this.mAbilityBean = abilityBean;
    }

    @JSONField(name = "ability")
    public AbilityBean getAbility() {
        return mAbilityBean;
    }

    @JSONField(name = "abilityOrder")
    public void setAbilityOrder(Integer abilityOrder) {
        this.mAbilityOrder = abilityOrder;
    }

    @JSONField(name = "abilityOrder")
    public int getAbilityOrder() {
        return mAbilityOrder;
    }
}
