package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.List;

/**
 * token of device info list
 *
 */
public final class MusicLightDeviceListToken extends TypeToken<List<DeviceInfo>> {
}
