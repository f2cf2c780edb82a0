/*
 * Handles the reply to a create-data-collector request and, on success, chains into inserting the
 * sample data. A 200 reply whose string body parses to an entity with a collector id stores that
 * id on the sample and calls insertSampleData with the same outer callback. Every other outcome
 * ends in onRequestFailure on that callback.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.healthkit.DataCollectorEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SampleDataEntity;

public class DataCollectorCallback implements NetworkRequestCallback {
    public final NetworkRequestCallback callback;
    public final SampleDataEntity entity;
    public final DataCollectorManager owner;

    public DataCollectorCallback(DataCollectorManager dataCollectorManager, NetworkRequestCallback requestCallback4, SampleDataEntity sampleDataEntity) {
        this.owner = dataCollectorManager;
        this.callback = requestCallback4;
        this.entity = sampleDataEntity;
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, "uz3", "CreateDataCollector statusCode = ", Integer.valueOf(statusCode));
        // Two failure codes are used: -14 when the body parses to null or lacks a collector id,
        // and 400 for any non-200 status or non-string body. For example, status 201 with a valid
        // body still reports 400.
        if (statusCode == 200 && (response instanceof String)) {
            DataCollectorEntity dataCollectorEntity = JsonUtil3.parseObject((String) response, DataCollectorEntity.class);
            if (dataCollectorEntity == null || dataCollectorEntity.getCollectorId() == null) {
                this.callback.onRequestFailure(-14, "");
                return;
            } else {
                this.entity.setDataCollectorId(dataCollectorEntity.getCollectorId());
                DataCollectorManager.insertSampleData(this.owner, this.entity, this.callback);
                return;
            }
        }
        this.callback.onRequestFailure(400, "");
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.info(true, "uz3", " CreateDataCollector errCode= ", Integer.valueOf(statusCode));
        // Forwards the original status code but replaces the response with an empty string.
        this.callback.onRequestFailure(statusCode, "");
    }
}
