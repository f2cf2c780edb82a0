/*
 * Captures the generic type List<DeviceInfo> so that Gson can deserialize JSON arrays.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.List;

public final class DeviceInfoUtilsListType extends TypeToken<List<DeviceInfo>> {}
