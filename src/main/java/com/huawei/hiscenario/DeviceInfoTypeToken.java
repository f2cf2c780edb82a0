package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.util.List;

/**
 * Type token for a list of devices.
 */
public class DeviceInfoTypeToken extends TypeToken<List<DeviceInfo>> {
    /**
     * The argument is not used; it only matches the call in DetailShowFragment.
     */
    public DeviceInfoTypeToken(DetailShowFragment owner) {
    }
}
