/*
 * Holds one rule as an unparsed string, with a plain getter, setter and toString.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 规则实体类
 */
public class HiLinkRuleEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 6555447709558648257L;

    /**
     * Carries no JSON key annotation, unlike the sibling models, so any JSON name comes from
     * naming defaults.
     */
    public String mRule;

    public String getRule() {
        return mRule;
    }

    public void setRule(String rule) {
        mRule = rule;
    }

    @Override
    public String toString() {
        // Prints the value without quotes, so "a" gives HiLinkRuleEntityModel{rule=a}.
        return "HiLinkRuleEntityModel{" +
                "rule=" +
                mRule +
                '}';
    }
}
