package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one scene detail screen that the event handlers read and update: the scene, its rows,
 * how the screen was opened and whether the device status was already asked for.
 */
public class ScenarioDetailModel {
    private static final Logger LOG = LoggerFactory.getLogger(ScenarioDetailModel.class);

    public ScenarioDetail scenarioDetail;

    public final List<ShowData> dataList = new ArrayList<>();

    public boolean deviceStatusRequested;

    /**
     * -1 when the scene is disabled.
     */
    public int statusCode;

    public int launchMode;

    public List<ShowData> getDataList() {
        return dataList;
    }

    /**
     * What the handlers report back to the screen.
     */
    public interface Callback {
        /**
         * @param state 1 when the scene can be saved, 2 when it cannot
         */
        void updateSaveState(int state);

        void onResult(int result);

        /**
         * The device's current status, as the JSON text the cloud returned.
         */
        void onDeviceStatus(String status);
    }

    /**
     * Passes the queried device status on to the screen; a failed query is only logged.
     */
    public static class DeviceStatusCallback implements ResultCallback<String> {
        public final Callback callback;

        public DeviceStatusCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Response<String> response) {
            if (response.isOK() && response.getBody() != null) {
                callback.onDeviceStatus(response.getBody());
            } else {
                LOG.error("query device status not ok, responseCode = {}", response.getCode());
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            LOG.error("query device status failed");
        }
    }
}
