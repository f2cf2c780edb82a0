package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.DeviceDefaultNameBean;

import java.util.List;

/**
 * Type token for a list of device default names.
 */
public class DeviceDefaultNameListType extends TypeToken<List<DeviceDefaultNameBean>> {
    /**
     * The argument is not used; it only matches the call in DeviceDefaultNameCallback.
     */
    public DeviceDefaultNameListType(DeviceDefaultNameCallback owner) {
    }
}
