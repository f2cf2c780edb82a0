package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import java.util.List;

/**
 * A scene detail page opened from a device, told by its detail list when the scene loads, shows
 * and saves, and driven by its execute and save buttons.
 */
public interface DeviceSceneView {
    /**
     * The page starts loading its scene.
     */
    void initContent();

    /**
     * The rows of the scene are ready.
     */
    void showData(List<ShowData> showData);

    /**
     * The rows of the scene were drawn.
     */
    void honorNotice(List<ShowData> showData);

    void onSaveSuccess();

    void executeScene(int operateState);

    void updateExecuteButton(int state);

    void setSaveEnabled(boolean isEnabled);
}
