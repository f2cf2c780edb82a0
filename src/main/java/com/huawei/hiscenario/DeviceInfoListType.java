/*
 * Gson type token that keeps the List<DeviceInfo> element type for generic deserialisation.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.List;

public final class DeviceInfoListType extends TypeToken<List<DeviceInfo>> {
}
