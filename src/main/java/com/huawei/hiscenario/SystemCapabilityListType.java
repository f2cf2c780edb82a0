/*
 * Gson type token for a List of SystemCapabilityInfo, so Gson can deserialize that generic list
 * type; the fragment argument is not used.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.AddActionFragment;

import java.util.List;

public class SystemCapabilityListType extends TypeToken<List<SystemCapabilityInfo>> {
    @SuppressWarnings("CPD-START")
    public SystemCapabilityListType(AddActionFragment fragment) {
        // this constructor used for create SystemCapabilityListType
    }
}
