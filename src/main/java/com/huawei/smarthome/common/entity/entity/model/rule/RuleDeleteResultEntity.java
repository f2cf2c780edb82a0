/*
 * Parses the result of a rule delete request: the "failures" array becomes a list of SingleRule,
 * each holding one rule id. A null list means the key was absent, and an empty list means the
 * array was present but empty.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 删除规则返回实体类
 */
public class RuleDeleteResultEntity {
    @JSONField(name = "failures")
    public List<SingleRule> mFailures;

    @JSONField(name = "failures")
    public List<SingleRule> getFailures() {
        return mFailures;
    }

    @JSONField(name = "failures")
    public void setFailures(List<SingleRule> failures) {
        mFailures = failures;
    }

    @NonNull
    @Override
    public String toString() {
        return "RuleDeleteResultEntity{" + "mFailures=" + mFailures + '}';
    }

    /**
     * 规则id类
     */
    public static class SingleRule {
        /**
         * Only the "ruleId" key is bound; by fastjson's default, any other key in a failure entry
         * is ignored.
         */
        @JSONField(name = "ruleId")
        public String mRuleId;

        @JSONField(name = "ruleId")
        public String getRuleId() {
            return mRuleId;
        }

        @JSONField(name = "ruleId")
        public void setRuleId(String ruleId) {
            mRuleId = ruleId;
        }

        @NonNull
        @Override
        public String toString() {
            return "SingleRule{" + "mRuleId='" + mRuleId + '\'' + '}';
        }
    }
}
