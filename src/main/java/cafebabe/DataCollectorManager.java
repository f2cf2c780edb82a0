package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.healthkit.HealthKitConfigEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SampleDataEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The app's Health Kit data collectors in the cloud: where their requests go and how a collector
 * id is put into a request path.
 */
public class DataCollectorManager {
    private static final String TAG = "DataCollectorManager";

    private static final DataCollectorManager INSTANCE = new DataCollectorManager();

    private DataCollectorManager() {
    }

    public static DataCollectorManager getInstance() {
        return INSTANCE;
    }

    /**
     * The data collectors path of the Health Kit host (the one the delete requests use too).
     */
    public String getBaseUrl() {
        return SharedHelpers.concatPair(DomainConfig.getInstance().getProperty("domain_ailife_health_kit_api_cloud"),
            "/hihealth/v1/dataCollectors");
    }

    /**
     * The collector id encoded for a URL path; "" when it can't be encoded.
     */
    public static String encodeDataCollectorId(String dataCollectorId) {
        if (dataCollectorId == null) {
            return "";
        }
        try {
            return URLEncoder.encode(dataCollectorId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger3.error(true, TAG, "encodeDataCollectorId failed");
            return "";
        }
    }

    /**
     * The health kit config entry of a data type, from the stored config file (a list of entries,
     * as downloaded by DeviceListRefresher.downloadHealthKitConfig); null when there is none.
     */
    public HealthKitConfigEntity getHealthKitConfig(String dataTypeName) {
        List<HealthKitConfigEntity> configs = JsonUtil3.parseArray(
            DataBaseApi.getInternalStorage("HEALTH_KIT_CONFIG_FILE"), HealthKitConfigEntity.class);
        if (configs == null || TextUtils.isEmpty(dataTypeName)) {
            return null;
        }
        for (HealthKitConfigEntity config : configs) {
            if (config != null && TextUtils.equals(dataTypeName, config.getDataTypeName())) {
                return config;
            }
        }
        return null;
    }

    /**
     * Whether the health kit config file is stored. When it is not, its download is started (as
     * BaseDeviceActivity does) and, if asked, the callback gets -15 "health kit config init error".
     */
    public boolean ensureConfigReady(RequestCallback4 callback, boolean isReportFailure) {
        if (!TextUtils.isEmpty(DataBaseApi.getInternalStorage("HEALTH_KIT_CONFIG_FILE"))) {
            return true;
        }
        DeviceConfigManager.loadHealthKitConfig();
        if (isReportFailure && callback != null) {
            callback.onRequestFailure(-15, "health kit config init error");
        }
        return false;
    }

    /**
     * Writes the sample to its collector's sample set over the sample's time span (the path
     * BleJsUtils reads samples from: start-end in nanoseconds); -1 when the collector id can't be
     * encoded.
     */
    public static void insertSampleData(DataCollectorManager manager, SampleDataEntity entity,
        RequestCallback4 callback) {
        String collectorId = encodeDataCollectorId(entity.getDataCollectorId());
        if (TextUtils.isEmpty(collectorId)) {
            callback.onRequestFailure(-1, "dataCollectorId encode exception.");
            return;
        }
        String url = manager.getBaseUrl() + "/" + collectorId + "/sampleSets/"
            + entity.getStartTime() * 1000000L + "-" + entity.getEndTime() * 1000000L;
        RestfulService.put(url, entity, callback);
    }
}
