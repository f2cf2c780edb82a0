package com.huawei.wisescenario.aidl.inf;

import com.huawei.hiscenario.core.IHiscenarioServiceCallback;

/**
 * provide interface
 */
public interface IHiscenarioApp {
    /**
     * isServiceConnected
     *
     * @return isServiceConnected
     */
    boolean isServiceConnected();

    /**
     * queryScenario
     *
     * @param keyword keyword
     * @param listener listener
     */
    void queryScenario(String keyword, IHiscenarioServiceCallback listener);

    /**
     * queryChannelInfo
     *
     * @param listener listener
     */
    void queryChannelInfo(IHiscenarioServiceCallback listener);

    /**
     * enableTextToSpeech
     *
     * @param enabled enabled
     * @param listener listener
     */
    void enableTextToSpeech(String enabled, IHiscenarioServiceCallback listener);

    /**
     * updateScenario
     *
     * @param json json
     * @param listener listener
     */
    void updateScenario(String json, IHiscenarioServiceCallback listener);

    /**
     * queryCity
     *
     * @param json json
     * @param listener listener
     */
    void queryCity(String json, IHiscenarioServiceCallback listener);
}
