/*
 * Carries an MSDP control reply: an error code, a plugin name, a command type and a data payload,
 * each bound by fastjson to its JSON key. Here the "data" value is held as a JSONObject rather
 * than a string, so callers can read nested fields without parsing again. toString reports the
 * code, plugin and command type only.
 */
package com.huawei.hilink.framework.kit.entity.localcontrol;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * msdp控制功能response
 *
 */
public class MsdpControResponse {
    public static final long serialVersionUID = -6316337158808086895L;
    @JSONField(name = "errcode")
    public int mErrorcode;

    @JSONField(name = "plugin")
    public String mPlugin;

    @JSONField(name = "cmdType")
    public int mCmdType;

    /**
     * fastjson fills this from the "data" key as a JSONObject, so the nested object arrives
     * already parsed.
     */
    @JSONField(name = "data")
    public JSONObject mData;

    @JSONField(name = "errcode")
    public int getErrorcode() {
        return mErrorcode;
    }

    @JSONField(name = "plugin")
    public String getPlugin() {
        return mPlugin;
    }

    @JSONField(name = "cmdType")
    public int getCmdType() {
        return mCmdType;
    }

    @JSONField(name = "data")
    public JSONObject getData() {
        return mData;
    }

    @JSONField(name = "errcode")
    public void setErrorcode(int errorcode) {
        this.mErrorcode = errorcode;
    }

    @JSONField(name = "plugin")
    public void setPlugin(String plugin) {
        this.mPlugin = plugin;
    }

    @JSONField(name = "cmdType")
    public void setCmdType(int cmdType) {
        this.mCmdType = cmdType;
    }

    @JSONField(name = "data")
    public void setData(JSONObject data) {
        this.mData = data;
    }

    @Override
    public String toString() {
        // mData is not printed; the string holds only the three scalar fields.
        return new StringBuilder().append("errcode:")
            .append(mErrorcode)
            .append(", plugin:")
            .append(mPlugin)
            .append(", cmdType:")
            .append(mCmdType)
            .toString();
    }
}
