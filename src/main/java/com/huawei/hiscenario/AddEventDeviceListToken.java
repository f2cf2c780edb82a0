/*
 * Gson TypeToken subclass that captures the generic type List<DeviceInfo> for Gson
 * deserialization, which type erasure would otherwise hide.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.fragment.create.AddEventFragment;

import java.util.List;

public class AddEventDeviceListToken extends TypeToken<List<DeviceInfo>> {
    public AddEventDeviceListToken(AddEventFragment fragment) {
    }
}
