package com.huawei.hiscenario;

import android.os.Bundle;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.ui.bean.params.GenericParams;

import java.util.List;

/**
 * Host activity of the scene-creation fragments: the fragments hand it their results and ask it
 * to switch pages. Fragment tags name the page a call comes from.
 */
public interface SceneCreateHost {
    /**
     * Shows the target page from the given one, handing it the arguments.
     */
    void navigateFragment(String resource, String targetFragmentTag, Bundle bundle);

    /**
     * Shows the target page from the given one.
     */
    void openFragment(String resource, String fragmentTag);

    /**
     * The scene JSON after an action or event was deleted; the tag tells which kind of event.
     */
    void saveScenarioDetail(String ecaModule, String fragmentTag);

    /**
     * The edited scene JSON.
     */
    void saveScenario(String ecaModule);

    /**
     * Params picked on a page, applied to the scene being created.
     */
    void updateEffectiveCondition(String resource, GenericParams extra);

    /**
     * An event, action or condition (JSON) added on the given page.
     */
    void addEcaData(String fragmentTag, String ecaModule);

    /**
     * Which flow of the scene is being edited.
     */
    void setFlowIndex(int flowIndex);

    /**
     * Opens device selection for a module, for an "event", "action" or "condition".
     */
    void openDeviceSelect(String resource, String deviceModule, String fragmentTag);

    /**
     * Actions picked on a page.
     */
    void onSelectedActions(String resource, List<ScenarioAction> actions, String fragmentTag);

    void setTitleText(String title);

    /**
     * An effective condition (JSON) added on the given page.
     */
    void onConditionAdded(String fragmentTag, String conditionModule);

    void setScenarioDetail(ScenarioDetail scenarioData);
}
