/*
 * Gson type token for List<DeviceInfo>, keeping the element type past erasure.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.List;

public final class DeviceInfoListToken extends TypeToken<List<DeviceInfo>> {
}
