/*
 * Builds a RuleUiEntity for one product from its row in the stored IFTTT rule table. The plain
 * fields are copied directly, and the condition and action UI lists are parsed from JSON text held
 * in the row.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.dbtable.othertable.IftttRuleManager;
import com.huawei.smarthome.common.db.dbtable.othertable.IftttRuleTable;
import com.huawei.smarthome.common.entity.entity.model.rule.ActionUiInfo;
import com.huawei.smarthome.common.entity.entity.model.rule.ConditionUiInfo;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleUiEntity;

/**
 * Reads the texts a product's rules are shown with from the stored rule table.
 */
public final class RuleUiHelper {
    private static final String TAG = "RuleUiHelper";

    private RuleUiHelper() {
    }

    /**
     * 获取产品的规则显示文本
     *
     * @param productId 产品Id
     * @return 规则显示文本，没有时为null
     */
    public static RuleUiEntity getRuleUiEntity(String productId) {
        IftttRuleTable table = IftttRuleManager.getInstance().getByProdId(productId);
        // No stored row for the product gives null, not an empty entity.
        if (table == null) {
            return null;
        }
        RuleUiEntity entity = new RuleUiEntity();
        entity.mProductId = table.getProductId();
        entity.mVersion = table.getVersion();
        entity.mDeviceType = table.getDeviceType();
        entity.mDeviceName = table.getDeviceName();
        entity.mDeviceCategory = table.getDeviceCategory();
        // If the condition JSON throws, the action list is never parsed. The entity is still
        // returned with its plain fields and whatever lists were set.
        try {
            entity.mConditionUiInfo = JSON.parseArray(table.getConditionUiInfo(), ConditionUiInfo.class);
            entity.mActionUiInfo = JSON.parseArray(table.getActionUiInfo(), ActionUiInfo.class);
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, "rule ui info is not valid json");
        }
        return entity;
    }
}
