/*
 * Wraps a result callback for device statistics: it logs the error code and forwards every reply
 * to the wrapped callback, passing successful replies on with code 0.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;

/**
 * device statistic data
 *
 */
public final class StatisticsResultCallback implements BaseResultCallback {
    public final GetDeviceStatisticsDataEntity entity;
    public final BaseResultCallback callback;

    public StatisticsResultCallback(GetDeviceStatisticsDataEntity entity, BaseResultCallback resultCallback) {
        this.entity = entity;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int errorCode, String errorCodeStr, @Nullable Object statisticsData) {
        Logger2.warn(false, "getDeviceStatisticsData result:errorCode = ", new Object[]{errorCode});
        // A failure, null data or null message is passed on to the wrapped callback as it arrived.
        if (errorCode != 0 || statisticsData == null || errorCodeStr == null) {
            this.callback.onResult(errorCode, errorCodeStr, statisticsData);
            return;
        }
        statisticsData.toString();
        this.entity.toString();
        // Reached only with code 0, non-null data and a non-null message, all of which go to the
        // wrapped callback unchanged.
        this.callback.onResult(0, errorCodeStr, statisticsData);
    }
}
