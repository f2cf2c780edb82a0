/*
 * Gson type token that keeps the List<ScenarioAction> element type for generic deserialisation.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioAction;

import java.util.List;

public final class ScenarioActionListType extends TypeToken<List<ScenarioAction>> {
}
