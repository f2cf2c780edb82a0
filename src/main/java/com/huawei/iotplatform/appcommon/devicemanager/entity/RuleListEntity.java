/*
 * Wraps a JSON list under the key rules, where each element carries only a rule id.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 联动规则列表实体类
 */
public class RuleListEntity implements Serializable {
    public static final long serialVersionUID = -3390803511495823015L;

    /**
     * Elements are RuleIdModel objects; fastjson builds them from the list's declared generic
     * type.
     */
    @JSONField(name = "rules")
    public List<RuleIdModel> mRules;

    @JSONField(name = "rules")
    public List<RuleIdModel> getRules() {
        return mRules;
    }

    @JSONField(name = "rules")
    public void setRules(List<RuleIdModel> rules) {
        this.mRules = rules;
    }

    /**
     * 规则Id实体类
     */
    public static class RuleIdModel implements Serializable {
        /**
         * The class is nested as static, so it can be created without an enclosing RuleListEntity,
         * which building each list element requires.
         */
        public static final long serialVersionUID = -285997111380385307L;

        @JSONField(name = "ruleId")
        public String mRuleId;

        @JSONField(name = "ruleId")
        public String getRuleId() {
            return mRuleId;
        }

        @JSONField(name = "ruleId")
        public void setRuleId(String ruleId) {
            this.mRuleId = ruleId;
        }
    }
}
