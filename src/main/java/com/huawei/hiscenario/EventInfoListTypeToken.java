package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.recyclerview.create.EventInfo;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import java.util.List;

/**
 * Gson type token for List<EventInfo>; the activity argument is unused.
 */
public class EventInfoListTypeToken extends TypeToken<List<EventInfo>> {
    public EventInfoListTypeToken(SceneCreateActivity activity) {
    }
}
