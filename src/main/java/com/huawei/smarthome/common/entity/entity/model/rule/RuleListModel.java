/*
 * Holds a list of rule identifiers, each wrapped in a nested RuleIdModel, with getters, setters
 * and a toString for logging. toString prints the list through List.toString, which calls each
 * RuleIdModel.toString. For a list with one id "a" this gives
 * RuleListModel{rules=[RuleIdModel{ruleId='a'}]}.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * 规则列表数据模型
 */
public class RuleListModel extends BaseEntityModel {
    public static final long serialVersionUID = -3390803511495823015L;
    /**
     * The list is stored and returned by reference, and a null list prints as rules=null.
     */
    public List<RuleIdModel> mRules;

    public RuleListModel() {
    }

    /**
     * Get Rules
     *
     * @return Rules
     */
    public List<RuleIdModel> getRules() {
        return mRules;
    }

    /**
     * Set Rules
     *
     * @param rules Rules
     */
    public void setRules(List<RuleIdModel> rules) {
        mRules = rules;
    }

    @Override
    public String toString() {
        return "RuleListModel{" + "rules=" + mRules + '}';
    }

    /**
     * RuleId
     */
    public static class RuleIdModel extends BaseEntityModel {
        public static final long serialVersionUID = -285997111380385307L;
        /**
         * A null id prints as ruleId='null' in toString, because string concatenation turns null
         * into that text.
         */
        public String mRuleId;

        public RuleIdModel() {
        }

        /**
         * Get mRuleId
         *
         * @return mRuleId
         */
        public String getRuleId() {
            return mRuleId;
        }

        /**
         * Set mRuleId
         *
         * @param ruleId mRuleId
         */
        public void setRuleId(String ruleId) {
            mRuleId = ruleId;
        }

        @Override
        public String toString() {
            return "RuleIdModel{" + "ruleId='" + mRuleId + '\'' + '}';
        }
    }
}
