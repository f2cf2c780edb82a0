package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.SceneDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoTable;

/**
 * 网络请求回调，与 NetworkRequestCallback 相同；另带场景规则在本地数据库中读写时的转换。
 */
public interface RequestCallback3 extends NetworkRequestCallback {

    /**
     * The stored row of a rule: the rule is kept as its JSON text under the user and home.
     */
    static RuleInfoTable buildUpdatedRule(String userId, String homeId, RuleInfoEntity ruleInfo) {
        RuleInfoTable ruleInfoTable = new RuleInfoTable();
        ruleInfoTable.setUserId(userId);
        ruleInfoTable.setHomeId(homeId);
        ruleInfoTable.setRuleId(ruleInfo.getRuleId());
        ruleInfoTable.setName(ruleInfo.getName());
        ruleInfoTable.setRuleInfo(JSON.toJSONString(ruleInfo));
        return ruleInfoTable;
    }

    /**
     * A rule has changed when no row is stored for it yet or the stored text differs.
     */
    static boolean checkRuleChanged(RuleInfoEntity ruleInfo, String userId, String homeId) {
        RuleInfoTable stored = SceneDataBaseApi.getSingleRuleInfo(userId, homeId, ruleInfo.getRuleId());
        return stored == null || !TextUtils.equals(stored.getRuleInfo(), JSON.toJSONString(ruleInfo));
    }
}
