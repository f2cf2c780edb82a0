package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.musiclight.ModeListFragment;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;

/**
 * Type token for the list of light modes a mode list page is given.
 */
public class ModeInfosTypeToken extends TypeToken<List<ModeInfo>> {
    /**
     * The fragment argument is not used; it only matches the call in ModeListFragment.
     */
    public ModeInfosTypeToken(ModeListFragment fragment) {
    }
}
