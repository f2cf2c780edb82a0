/*
 * A Gson type token that captures List<ScenarioBrief> so Gson can deserialize that generic type.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;

import java.util.List;

public final class ScenarioBriefListType extends TypeToken<List<ScenarioBrief>> {
}
