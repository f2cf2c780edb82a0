package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;

import java.util.List;

/**
 * Type token for a list of scenario briefs.
 */
public class BriefListTypeTokenAlt extends TypeToken<List<ScenarioBrief>> { }
