/*
 * Wraps a list of DevicePluginInfo2 entries as a BaseEntityModel, and its toString prints them
 * under a pluginList label.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.List;

public class DevicePluginListEntityModel2 extends BaseEntityModel {
    /**
     * class serial version
     */
    public static final long serialVersionUID = -7207971254050587462L;
    /**
     * Null until setPluginList runs. toString passes whatever it holds to
     * SharedHelpers.appendListChar.
     */
    public List<DevicePluginInfo2> pluginList;

    public List<DevicePluginInfo2> getPluginList() {
        return pluginList;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * here.
     */
    public void setPluginList(List<DevicePluginInfo2> pluginList) {
        this.pluginList = pluginList;
    }

    @Override
    public String toString() {
        return SharedHelpers.appendListChar(
                SharedHelpers.newBuilderFromPair("DevicePluginListEntityModel{", "pluginList="), pluginList, '}');
    }
}
