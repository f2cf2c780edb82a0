/*
 * Reuses the event dialog flow for conditions: fillActions copies mResult's "conditions" array
 * under "actions", so the inherited "actions[capabilityId|...]" path building works unchanged.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.huawei.hiscenario.common.util.GsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConditionParamsDialog extends EventParamsDialog {
    public static final Logger LOG = LoggerFactory.getLogger(ConditionParamsDialog.class);

    @Override
    public void fillActions() {
        JsonArray actions;
        try {
            actions = GsonUtils.getJsonArray(mResult, "conditions");
        } catch (ScenarioException e) {
            LOG.error("get conditions failed");
            actions = null;
        }
        mResult.add("actions", actions);
    }
}
