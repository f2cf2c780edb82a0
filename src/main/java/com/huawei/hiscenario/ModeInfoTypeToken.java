/*
 * Gson TypeToken that captures List<ModeInfo>, so JSON can be read into a typed list of modes.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;

public class ModeInfoTypeToken extends TypeToken<List<ModeInfo>> {
    public ModeInfoTypeToken(MusicLightActivity activity) {
    }
}
