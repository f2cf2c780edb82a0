package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;

import java.util.List;

/**
 * Type token for reading the stored list of scenario briefs.
 */
public class BriefListTypeToken extends TypeToken<List<ScenarioBrief>> {
    /**
     * The storage argument is ignored; it only matches the call in BriefStorage.load.
     */
    public BriefListTypeToken(ScenarioBriefCache.BriefStorage storage) {}
}
