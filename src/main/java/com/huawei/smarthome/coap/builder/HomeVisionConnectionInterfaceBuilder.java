/*
 * Builds the JSON body for a "/connect" request and turns the reply text into a response model.
 * The constructor sets the URI and a default timeout on the base builder, and keeps the request
 * model. makeRequestStream writes that model's model and reqId values into one JSON object.
 * makeResponseEntity parses the reply and copies an integer "errcode" into a new
 * HomeVisionConnectionResponseEntityModel.
 */
package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.HomeVisionConnectionInterfaceEntityModel;
import com.huawei.smarthome.coap.model.HomeVisionConnectionResponseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 视觉建联接口的请求与返回stream处理类。
 */
public class HomeVisionConnectionInterfaceBuilder extends BaseBuilder {
    public static final String TAG = HomeVisionConnectionInterfaceBuilder.class.getSimpleName();

    public static final String KEY_MODEL = "model";

    public static final String KEY_REQ_ID = "reqId";

    public static final long serialVersionUID = -3512139991530124788L;

    public HomeVisionConnectionInterfaceEntityModel mEntityModel = null;

    public HomeVisionConnectionInterfaceBuilder(HomeVisionConnectionInterfaceEntityModel entityModel) {
        mUri = "/connect";
        // 30 * 1000 gives 30000, stored in the timeout field that BaseBuilder declares.
        mDefaultTimeout = 30 * 1000;
        this.mEntityModel = entityModel;
    }

    @Override
    public String makeRequestStream() {
        if (mEntityModel == null) {
            // A builder made with a null model sends an empty body rather than the text of a JSON
            // object.
            return "";
        }
        // A HashMap gives no key order, so "model" and "reqId" may appear in either order in the
        // JSON text.
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put(KEY_MODEL, mEntityModel.getModel());
        propertyMap.put(KEY_REQ_ID, mEntityModel.getReqId());
        return JsonParser.toJson(propertyMap).toString();
    }

    @Nullable
    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            AppLogger.warn(true, TAG, "stream is null");
            return null;
        }
        // Once the body is non-empty, a model is always returned, even when the text fails to
        // parse or has no "errcode". In that case the error code keeps the model's default.
        HomeVisionConnectionResponseEntityModel entityModel = new HomeVisionConnectionResponseEntityModel();
        Map<String, Object> map = JsonParser.fromJsonObject(responseBody);
        try {
            if (map != null && map.containsKey("errcode")) {
                Object errcode = map.get("errcode");
                // Only an Integer value is copied. Any other type, such as the string "0", leaves
                // the error code unset.
                if (errcode instanceof Integer) {
                    entityModel.setErrorCode((Integer) errcode);
                }
            }
        } catch (ClassCastException exception) {
            AppLogger.error(true, TAG, "makeResponseEntity error");
        }

        return entityModel;
    }
}
