/*
 * Captures List<SystemCapabilityInfo> as a Gson TypeToken; the constructor ignores its
 * AddEventFragment argument and only calls the superclass constructor.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.AddEventFragment;

import java.util.List;

public class SystemCapabilityListTypeToken extends TypeToken<List<SystemCapabilityInfo>>
{
    public SystemCapabilityListTypeToken(AddEventFragment addEventFragment)
    {
        super();
    }
}
