/*
 * Response read through fastjson from the keys "cmdType", "data", "errcode" and "plugin". The
 * reported payload is kept as a fastjson JSONObject, so callers read its fields themselves.
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * MSDP控制的响应信息
 *
 */
public class MsdpControResponse extends BaseEntityModel {

    /**
     * Fixed serialization id that keeps serialized instances compatible.
     */
    public static final long serialVersionUID = -6316337158808086895L;
    /**
     * 命令类型
     */
    @JSONField(name = "cmdType")
    public int mCmdType;

    /**
     * 设备上报的信息
     */
    @JSONField(name = "data")
    public JSONObject mData;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrorcode;

    /**
     * 插件
     */
    @JSONField(name = "plugin")
    public String mPlugin;

    /**
     * 命令类型
     *
     * @return 命令类型
     */
    @JSONField(name = "cmdType")
    public int getCmdType() {
        return mCmdType;
    }

    /**
     * 设备上报的信息
     *
     * @return 设备上报的信息
     */
    @JSONField(name = "data")
    public JSONObject getData() {
        return mData;
    }

    /**
     * 错误码
     *
     * @return 错误码
     */
    @JSONField(name = "errcode")
    public int getErrorcode() {
        return mErrorcode;
    }

    /**
     * 插件
     *
     * @return 插件
     */
    @JSONField(name = "plugin")
    public String getPlugin() {
        return mPlugin;
    }

    /**
     * 设置命令类型
     *
     * @param cmdType 命令类型
     */
    @JSONField(name = "cmdType")
    public void setCmdType(int cmdType) {
        mCmdType = cmdType;
    }

    /**
     * 设备上报的信息
     *
     * @param data 设备上报的信息
     */
    @JSONField(name = "data")
    public void setData(JSONObject data) {
        this.mData = data;
    }

    /**
     * 错误码
     *
     * @param errcode 错误码
     */
    @JSONField(name = "errcode")
    public void setErrorcode(int errcode) {
        mErrorcode = errcode;
    }

    /**
     * 插件
     *
     * @param plugin 插件
     */
    @JSONField(name = "plugin")
    public void setPlugin(String plugin) {
        this.mPlugin = plugin;
    }

    /**
     * Includes the code, plugin and command type but not the data payload, so logs stay short.
     */
    @Override
    public String toString() {
        return "errcode:" + mErrorcode + ", plugin:" + mPlugin +
                ", cmdType:" + mCmdType;
    }

}
