package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

import java.util.List;

/**
 * Type token for a list of virtual app ids.
 */
public class VirtualAppIdListTypeToken extends TypeToken<List<String>> {
    /**
     * The argument is not used; it only matches the call in SingleDeviceSceneFragment.
     */
    public VirtualAppIdListTypeToken(SingleDeviceSceneFragment owner) {
    }
}
