/*
 * Sends a crash-log upload trigger to the diagnose_crash endpoint. makeRequestStream builds a
 * small map from the fixed action constants. When an input model is present, it adds the model's
 * diagnose tag and device MAC, then wraps the map as an update action in JSON. makeResponseEntity
 * fills only a plain BaseEntityModel from the response map.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.hilink;

import cafebabe.EntityFiller;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.TriggerRouterUploadLogInputEntityModel;

import java.util.HashMap;
import java.util.Map;

public class TriggerRouterUploadLogBuilder extends BaseBuilder {
    /**
     * 日志标签
     */
    public static final String TAG = TriggerRouterUploadLogBuilder.class.getSimpleName();

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 4853949396980389288L;

    public static final String CRASH_ACTION = "CrashAction";

    public static final String BETA_CLUB_FEEDBACK = "BetaClubFeedBack";

    public static final String DIAGNOSE_TAG = "DiagnoseTag";

    public static final String DIAGNOSE_MAC = "DiagnoseMac";

    public static final int JSON_MAP_SIZE = 3;

    /**
     * Typed reference to the input model so makeRequestStream can call its getters; it may be
     * null.
     */
    public TriggerRouterUploadLogInputEntityModel mEntityModel;

    public TriggerRouterUploadLogBuilder(TriggerRouterUploadLogInputEntityModel entityModel) {
        super(entityModel);
        this.mUri = "/api/system/diagnose_crash";
        this.mEntityModel = entityModel;
    }

    /**
     * Obtaining http stream with internal entity.
     *
     * @return http stream converted
     */
    @Override
    public String makeRequestStream() {
        // The map is sized for three entries and built from the CrashAction and BetaClubFeedBack
        // constants; with a null model, only that starting content is sent.
        HashMap map = StringUtils2.newSizedMap(JSON_MAP_SIZE,
            CRASH_ACTION, BETA_CLUB_FEEDBACK);
        if (mEntityModel != null) {
            map.put(DIAGNOSE_TAG, mEntityModel.getDiagnoseTag());
            map.put(DIAGNOSE_MAC, mEntityModel.getDeviceMac());
        }

        return JsonParser.toJsonWithAction(map, "update").toString();
    }

    /**
     * Converting with specified http stream.
     *
     * @param httpStream to be converted
     * @return entity converted
     */
    @Override
    public BaseEntityModel makeResponseEntity(String httpStream) {
        BaseEntityModel baseEntityModel = new BaseEntityModel();

        // A null or empty body returns an unfilled model instead of being parsed.
        if (httpStream != null && !httpStream.isEmpty()) {
            Map<String, Object> jsonMap = JsonParser.toMapWithErrorCode(httpStream);
            EntityFiller.fillEntity(jsonMap, baseEntityModel);
        }

        baseEntityModel.toString();

        return baseEntityModel;
    }

    /**
     * Replaces the endpoint path set in the constructor.
     */
    public void setUri(String uri) {
        this.mUri = uri;
    }
}
