/*
 * Builds a request that sets an app's enable status: the package name goes into the URI and the
 * status goes into a JSON body. The response text is kept without parsing.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.aiscene;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;

/**
 * 应用启用开关设置请求
 */
public class AiSceneSwitchBuilder extends BaseBuilder {
    /**
     * 序列号id
     */
    public static final long serialVersionUID = 8336703128952559488L;
    public static final String ENABLE = "enable";

    /**
     * 应用包名
     */
    public String mPackageName;

    /**
     * 应用状态
     */
    public int mStatus;

    /**
     * 构造函数
     *
     * @param packageName 包名
     * @param status      状态
     */
    public AiSceneSwitchBuilder(String packageName, int status) {
        this.mPackageName = packageName;
        this.mStatus = status;
        // The package name is inserted as is, e.g. com.example becomes
        // /api/acelite/3rd/com.example/setEnable. A null name gives the segment null.
        this.mUri = "/api/acelite/3rd/" + this.mPackageName + "/setEnable";
    }

    @Override
    public String makeRequestStream() {
        HashMap hashMap = new HashMap();
        // The body is a single key, e.g. status 1 yields {"enable":1}.
        hashMap.put(ENABLE, Integer.valueOf(this.mStatus));
        return JsonParser.toJson(hashMap).toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        BaseEntityModel baseEntityModel = new BaseEntityModel();
        baseEntityModel.setResponseData(str);
        return baseEntityModel;
    }
}
