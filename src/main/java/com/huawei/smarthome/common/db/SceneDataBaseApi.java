/*
 * Rule-table access for scenes. Each method rejects null or empty input with -1 or null and
 * otherwise delegates to RuleInfoManager. The single-rule delete and the upsert broadcast the
 * DataBaseApi_HandRule_Change event after writing, while the batch delete sends no event. The
 * userId and homeId parameters are accepted but not used in any lookup.
 */
package com.huawei.smarthome.common.db;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoTable;

import java.util.List;

public class SceneDataBaseApi {
    /**
     * 根据id删除规则表
     *
     * @param ruleIds 规则id集合
     * @return 删除结果
     */
    public static long delRuleInfos(List<String> ruleIds) {
        if (ruleIds == null || ruleIds.isEmpty()) {
            return -1;
        }
        return RuleInfoManager.delete(ruleIds);
    }

    /**
     * 根据ruleId删除对应rule
     *
     * @param ruleId ruleId
     * @return 删除结果
     */
    public static long deleteSingleRuleInfo(String userId, String homeId, String ruleId) {
        if (TextUtils.isEmpty(ruleId)) {
            return -1;
        } else {
            long result = RuleInfoManager.delete(ruleId);
            // 通知规则数据已变更
            SharedHelpers.notifyEvent("DataBaseApi_HandRule_Change");
            return result;
        }
    }

    /**
     * 根据主键获取规则表
     *
     * @param ruleIds 规则id
     * @return 规则表
     */
    public static RuleInfoTable getSingleRuleInfo(String userId, String homeId, String ruleIds) {
        if (TextUtils.isEmpty(ruleIds)) {
            return null;
        }
        return RuleInfoManager.get(ruleIds);
    }

    /**
     * 更新规则数据信息表
     *
     * @param ruleInfoTable 数据表实体
     * @return 更新结果信息
     */
    public static long updateRuleInfo(RuleInfoTable ruleInfoTable) {
        if (ruleInfoTable == null) {
            return -1;
        }

        // Chooses update or insert by existence, so one call serves as an upsert. The change event
        // is sent whatever the write returns.
        boolean isRuleExist = RuleInfoManager.isExist(ruleInfoTable);
        long result;
        if (isRuleExist) {
            result = RuleInfoManager.update(ruleInfoTable);
        } else {
            result = RuleInfoManager.insert(ruleInfoTable);
        }

        // 通知规则数据已变更
        SharedHelpers.notifyEvent("DataBaseApi_HandRule_Change");
        return result;
    }
}
