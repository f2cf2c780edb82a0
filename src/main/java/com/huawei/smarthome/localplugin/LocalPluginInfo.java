/*
 * Maps one element of the localPlugin.json asset array. The name key identifies the entry and the
 * info key carries a PluginInfoTable. LocalPluginUtil returns the table of the first element whose
 * name matches the requested type name. Field and accessors carry the same JSON keys, so fastjson
 * binds the value through either.
 */
package com.huawei.smarthome.localplugin;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

import java.io.Serializable;

/**
 * 本地化插件信息类
 *
 */
public class LocalPluginInfo implements Serializable {

    public static final long serialVersionUID = -4261669798508893773L;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "info")
    public PluginInfoTable mPluginInfoTable;

    @JSONField(name = "info")
    public PluginInfoTable getPluginInfoTable() {
        return mPluginInfoTable;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "info")
    public void setPluginInfoTable(PluginInfoTable pluginInfoTable) {
        mPluginInfoTable = pluginInfoTable;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }
}
