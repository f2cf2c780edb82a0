/*
 * Sends an "update" action to "/api/shp/control" built from a DevicePluginAddEntityModel's product
 * id, identifier, package name and parameter. The reply goes to the inherited getBaseEntityModel.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.ListUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginAddEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;

/**
 * 增加设备插件模型的builder
 *
 */
public class DevicePluginAddBuilder extends BaseBuilder {
    /**
     * 唯一串号，必须存在
     */
    public static final long serialVersionUID = -8479117903647516101L;

    public static final String TAG = DevicePluginAddBuilder.class.getSimpleName();

    /**
     * 控制参数：prodId，identifier, pkgName, para
     */
    public static final String PRODUCT_ID = "prodId";

    public static final String IDENTIFIER = "identifier";

    public static final String PKG_NAME = "pkgName";

    public static final String PARA = "para";

    // 实体model
    public DevicePluginAddEntityModel mEntityModel;

    /**
     * 初始化 builder
     */
    public DevicePluginAddBuilder(DevicePluginAddEntityModel entityModel) {
        mUri = "/api/shp/control";
        mEntityModel = entityModel;
    }

    @Override
    public String makeRequestStream() {
        // Only non-null fields are put into the map, so an absent value is left out of the JSON
        // rather than sent as null. For example, with only the product id and package name set,
        // the map holds just "prodId" and "pkgName".
        HashMap<String, Object> hashMap = ListUtils.newHashMap();
        if (mEntityModel != null) {
            if (mEntityModel.getProductId() != null) {
                hashMap.put(PRODUCT_ID, mEntityModel.getProductId());
            }
            if (mEntityModel.getIdentifier() != null) {
                hashMap.put(IDENTIFIER, mEntityModel.getIdentifier());
            }
            if (mEntityModel.getPkgName() != null) {
                hashMap.put(PKG_NAME, mEntityModel.getPkgName());
            }
            if (mEntityModel.getParam() != null) {
                hashMap.put(PARA, mEntityModel.getParam());
            }
        }
        // A null model still produces a request, with an empty map wrapped under the "update"
        // action.
        return JsonParser.toJsonWithAction(hashMap, "update").toString();
    }

    /**
     * No plugin-specific response type is built here.
     */
    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        return getBaseEntityModel(response);
    }
}
