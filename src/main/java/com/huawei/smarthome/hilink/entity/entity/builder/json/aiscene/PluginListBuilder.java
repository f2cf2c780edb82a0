/*
 * Requests the installed app list: it sends an empty body and keeps the raw response, copying its
 * errorCode when one is present.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.aiscene;

import cafebabe.ListUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

/**
 * 获取已安装应用列表
 */
public class PluginListBuilder extends BaseBuilder {
    /**
     * 序列号id
     */
    public static final long serialVersionUID = -7445463855707836876L;

    /**
     * 构造函数
     */
    public PluginListBuilder() {
        this.mUri = "/api/hap/installed_infos";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        BaseEntityModel baseEntityModel = new BaseEntityModel();
        // If errorCode is missing, the model keeps its default. If it is present,
        // ListUtils.parseInt is given the value's text with -1 as the fallback.
        Object obj = JsonParser.fromJsonObject(str, "NFD").get("errorCode");
        if (obj != null) {
            baseEntityModel.errorCode = ListUtils.parseInt(obj.toString(), -1);
        }
        baseEntityModel.setResponseData(str);
        return baseEntityModel;
    }

    @Override
    public String makeRequestStream() {
        // The request carries no body.
        return "";
    }
}
