package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import java.util.List;

/**
 * State of a scene detail page opened from a device: the scene being shown, its rows, the
 * device-type the page was opened for, how the last run was asked for (operateState) and the
 * result of the run in progress (-1 while none is).
 */
public class DeviceSceneState {
    public ScenarioDetail scenarioDetail;

    public List<ShowData> showDataList;

    public String detailType;

    public int operateState;

    public int executeResult = -1;

    /**
     * The page told what the device type's event handling found: the device's status JSON, or
     * that there is none for this scene.
     */
    public interface EventCallback {
        void onTypeForResult(String detail);

        void onTypeNoResult();
    }
}
