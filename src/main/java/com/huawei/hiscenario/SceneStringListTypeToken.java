/*
 * Gson TypeToken that captures List<String>, so JSON can be read into a typed list of strings.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

import java.util.List;

public class SceneStringListTypeToken extends TypeToken<List<String>> {
    public SceneStringListTypeToken(SingleDeviceSceneFragment fragment) {
    }
}
