/*
 * Holds the body of a device-property update as three fastjson-mapped parts: an action string, a
 * data map and a CSRF model. Fields and accessors carry the same JSON names, so serialising or
 * parsing through either path uses the keys "action", "data" and "csrf".
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.CsrfModel;

import java.util.Map;

/**
 * 修改设备参数model
 */
public class ModifyDeviceParamModel extends BaseEntityModel {
    public static final long serialVersionUID = 6042080423200790366L;

    @JSONField(name = "action")
    public String mAction;

    /**
     * The wildcard map accepts values of any type. setData stores the caller's map by reference,
     * so its entries at serialisation time are the ones written.
     */
    @JSONField(name = "data")
    public Map<String, ?> mData;

    @JSONField(name = "csrf")
    public CsrfModel mCsrf;

    @JSONField(name = "action")
    public String getAction() {
        return mAction;
    }

    @JSONField(name = "csrf")
    public CsrfModel getCsrf() {
        return mCsrf;
    }

    @JSONField(name = "data")
    public Map<String, ?> getData() {
        return mData;
    }

    @JSONField(name = "action")
    public void setAction(String action) {
        mAction = action;
    }

    @JSONField(name = "csrf")
    public void setCsrf(CsrfModel csrf) {
        mCsrf = csrf;
    }

    @JSONField(name = "data")
    public void setData(Map<String, ?> data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "ModifyDeviceParamModel{" + "data=" + mData + ", action='" + mAction + '\'' + ", csrf=" + mCsrf + '}';
    }
}
