/*
 * Turns one linkage rule on or off by sending an "update" with an "active" value to the rule's
 * "/active" path. The model is stored by reference and read only when the body is built. The reply
 * is handed whole to the inherited getBaseEntityModel.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.ListUtils;

import org.json.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.RuleControlModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;

/**
 * 规则联动开关 builder
 */
public class RuleControlBuilder extends BaseBuilder {
    public static final String ACTIVE = "active";

    public static final long serialVersionUID = 5453326868340042361L;

    public static final String TAG = RuleControlBuilder.class.getSimpleName();

    public RuleControlModel mEntityModel;

    public RuleControlBuilder(String ruleId, RuleControlModel entityModel) {
        // The rule id is joined without encoding; for example, ruleId "r7" gives
        // "/api/shp/rules/r7/active".
        this.mUri = "/api/shp/rules/" + ruleId + "/active";
        this.mEntityModel = entityModel;
    }

    @Override
    public String makeRequestStream() {
        HashMap<String, Object> params = ListUtils.newHashMap();
        // -1 means unset. A null model or active -1 sends an empty parameter map, while any other
        // value, such as 0 or 1, goes out as "active".
        if (this.mEntityModel != null && mEntityModel.getActive() != -1) {
            params.put(ACTIVE, mEntityModel.getActive());
        }
        JSONObject jsonObject = JsonParser.toJsonWithAction(params, "update");
        return jsonObject.toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        return getBaseEntityModel(responseBody);
    }
}
