package com.huawei.hiscenario;

/**
 * Event handling of a device scene detail page of any device type: when a scene saved so that it
 * could run (operate state 2) is stored (event 1003), it runs.
 */
public class DefaultEventHandler implements EventStateDispatcher.EventHandler {
    public static final int EVENT_ROWS_READY = 1001;

    public static final int EVENT_SAVED = 1003;

    @Override
    public void handleEvent(int event, DeviceSceneState model, DeviceSceneState.EventCallback callback) {
        if (event == EVENT_SAVED && model.operateState == 2 && callback instanceof DeviceSceneView) {
            ((DeviceSceneView) callback).executeScene(0);
        }
    }
}
