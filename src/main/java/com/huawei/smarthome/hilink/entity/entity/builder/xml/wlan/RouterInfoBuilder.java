/*
 * Fetches "/api/app/routeinfo" and reads the reply as JSON into a RouterInfoModel, unlike the XML
 * builders beside it. No timeout is set here, so mDefaultHttpTimeout keeps whatever BaseBuilder
 * assigns.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.wlan;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.hilink.entity.entity.model.RouterInfoModel;

/**
 * 获取路由器信息Builder
 *
 */
public class RouterInfoBuilder extends BaseBuilder {
    /**
     * Version
     */
    public static final long serialVersionUID = 6004393109650896834L;

    public RouterInfoBuilder() {
        mUri = "/api/app/routeinfo";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        RouterInfoModel routerInfoModel = new RouterInfoModel();
        if (TextUtils.isEmpty(response)) {
            return routerInfoModel;
        }
        // Replaces the default model. When parseObject yields null the method returns null, while
        // an empty response returns the unparsed default model instead.
        routerInfoModel = JsonUtil.parseObject(response, RouterInfoModel.class);
        // The error code is set to 0 only for a non-null parse result.
        if (routerInfoModel != null) {
            routerInfoModel.setErrorCode(0);
        }
        return routerInfoModel;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
