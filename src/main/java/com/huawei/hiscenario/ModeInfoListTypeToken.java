/*
 * Captures the generic type List<ModeInfo> for Gson; the constructor ignores its fragment argument
 * and just calls the TypeToken constructor.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.musiclight.ModeListFragment;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;

public class ModeInfoListTypeToken extends TypeToken<List<ModeInfo>>
{
    public ModeInfoListTypeToken(ModeListFragment modeListFragment)
    {
        super();
    }
}
