/*
 * Sends {"isEnable": flag} under the "update" action to "/api/shp/enablehc", using a custom
 * timeout value of 5000. Reply parsing is left to the inherited getBaseEntityModel.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.TreeMap;

/**
 * 家庭中心是否可用
 *
 */
public class HomeCenterEnableBuilder extends BaseBuilder {
    public static final long serialVersionUID = 6661669836543165291L;

    public static final String TAG = HomeCenterEnableBuilder.class.getSimpleName();

    /**
     * 请求参数：是否使能家庭中心
     */
    public static final String IS_ENABLE = "isEnable";

    // 是否家庭中心标志
    public int mHomeCenterFlag;

    public HomeCenterEnableBuilder(int homeCenterFlag) {
        mUri = "/api/shp/enablehc";

        // 表示使用自定义的超时时间
        mDefaultHttpTimeout = 5000;
        mHomeCenterFlag = homeCenterFlag;
    }

    @Override
    public String makeRequestStream() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The int flag is sent as given, with no range check, so any value the caller passes
        // reaches the request.
        treeMap.put(IS_ENABLE, mHomeCenterFlag);
        return JsonParser.toJsonWithAction(treeMap, "update").toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        return getBaseEntityModel(response);
    }
}
