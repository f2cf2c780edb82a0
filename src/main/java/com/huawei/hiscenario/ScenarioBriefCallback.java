package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;

/**
 * Implemented by the activities that host a scene detail, which report scene changes to them.
 */
public interface ScenarioBriefCallback {
    /**
     * A scene was added from the detail; the host opens it.
     *
     * @param scenarioBrief the added scene
     */
    void onScenarioAdded(ScenarioBrief scenarioBrief);

    /**
     * The scene was saved; the host hands the brief back to its caller.
     *
     * @param scenarioBrief the saved scene
     */
    void onBriefUpdated(ScenarioBrief scenarioBrief);

    /**
     * The like state of a card may have changed.
     *
     * @param cardId card or theme id
     * @param value the scene card id, or the like total
     * @param status like status
     */
    void onBriefUpdatedWithCard(String cardId, String value, int status);

    /**
     * Whether the scene was changed by its author.
     *
     * @param changed true when changed
     */
    void onSceneChanged(boolean changed);
}
