/*
 * A Gson type token for List<ScenarioBrief>. InquiryScenarioListCallback creates it and passes
 * itself as the constructor argument.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;

import java.util.List;

public class ScenarioBriefListTypeToken extends TypeToken<List<ScenarioBrief>> {
    public ScenarioBriefListTypeToken(InquiryScenarioListCallback callback) {}
}
