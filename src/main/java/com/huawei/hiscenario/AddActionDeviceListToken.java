/*
 * A Gson type token for List<DeviceInfo>, so that a JSON array can be parsed into device entries;
 * the fragment argument is not kept.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.fragment.create.AddActionFragment;

import java.util.List;

public class AddActionDeviceListToken extends TypeToken<List<DeviceInfo>> {
    public AddActionDeviceListToken(AddActionFragment addActionFragment) {}
}
