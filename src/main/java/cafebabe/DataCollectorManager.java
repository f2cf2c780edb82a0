package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.healthkit.DataCollectorEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.DataPointEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.HealthKitConfigEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SampleDataEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SamplePointEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SamplePointValueEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SearchDataEntity;
import com.huawei.smarthome.common.entity.entity.healthkit.SearchMultipleDataEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
            AppLogger.error(true, TAG, "encodeDataCollectorId failed");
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
    public boolean ensureConfigReady(NetworkRequestCallback callback, boolean isReportFailure) {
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
        NetworkRequestCallback callback) {
        String collectorId = encodeDataCollectorId(entity.getDataCollectorId());
        if (TextUtils.isEmpty(collectorId)) {
            callback.onRequestFailure(-1, "dataCollectorId encode exception.");
            return;
        }
        String url = manager.getBaseUrl() + "/" + collectorId + "/sampleSets/"
            + entity.getStartTime() * 1000000L + "-" + entity.getEndTime() * 1000000L;
        RestfulService.put(url, entity, callback);
    }

    /**
     * Saves the health data a device page hands over: one value over a time span (multi false, the
     * layout of SearchDataEntity) or a list of timed values (multi true, SearchMultipleDataEntity),
     * times in milliseconds and values under their public field names, as getHealthData hands them
     * back. The data collector is created first (DataCollectorCallback then writes the sample set
     * under the collector id the cloud answers). -15 when the config file is not there yet, 400
     * when the data has no type or no time.
     */
    public void uploadHealthData(boolean multi, JSONObject paramsObj, DataCollectorEntity collectorEntity,
        NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }
        if (paramsObj == null || collectorEntity == null) {
            callback.onRequestFailure(-1, "");
            return;
        }
        if (!ensureConfigReady(callback, true)) {
            return;
        }
        SampleDataEntity sample = multi ? buildMultipleSample(paramsObj) : buildSingleSample(paramsObj);
        if (sample == null || sample.getStartTime() == 0 || sample.getEndTime() == 0) {
            callback.onRequestFailure(400, "start time or end time is null.");
            return;
        }
        RestfulService.post(getBaseUrl(), collectorEntity, new DataCollectorCallback(this, callback, sample));
    }

    private SampleDataEntity buildSingleSample(JSONObject paramsObj) {
        SearchDataEntity data = JsonUtil3.parseObject(paramsObj.toJSONString(), SearchDataEntity.class);
        if (data == null || TextUtils.isEmpty(data.getDataTypeName())) {
            return null;
        }
        SampleDataEntity sample = new SampleDataEntity();
        sample.setStartTime(data.getStartTime());
        sample.setEndTime(data.getEndTime());
        List<SamplePointEntity> points = new ArrayList<>(1);
        points.add(buildSamplePoint(data.getDataTypeName(), data.getStartTime(), data.getEndTime(), data.getValue()));
        sample.setSamplePoints(points);
        return sample;
    }

    private SampleDataEntity buildMultipleSample(JSONObject paramsObj) {
        SearchMultipleDataEntity data = JsonUtil3.parseObject(paramsObj.toJSONString(), SearchMultipleDataEntity.class);
        if (data == null || TextUtils.isEmpty(data.getDataTypeName()) || data.getData() == null) {
            return null;
        }
        long startTime = data.getStartTime();
        long endTime = data.getEndTime();
        List<SamplePointEntity> points = new ArrayList<>(data.getData().size());
        for (DataPointEntity point : data.getData()) {
            if (point == null) {
                continue;
            }
            points.add(buildSamplePoint(data.getDataTypeName(), point.getStartTime(), point.getEndTime(),
                point.getValue()));
            // Without times of its own, the set spans its points.
            if (data.getStartTime() == 0 && (startTime == 0 || point.getStartTime() < startTime)) {
                startTime = point.getStartTime();
            }
            if (data.getEndTime() == 0 && point.getEndTime() > endTime) {
                endTime = point.getEndTime();
            }
        }
        SampleDataEntity sample = new SampleDataEntity();
        sample.setStartTime(startTime);
        sample.setEndTime(endTime);
        sample.setSamplePoints(points);
        return sample;
    }

    /**
     * One sample point: times from milliseconds to nanoseconds, the data type id of the config and
     * each value under its cloud field name (the config's fields_name_transfer maps the public name
     * to it; a name it does not list is sent as it is). A value is sent as integer, long, float or
     * string after its JSON type.
     */
    private SamplePointEntity buildSamplePoint(String dataTypeName, long startTime, long endTime, JSONObject value) {
        SamplePointEntity point = new SamplePointEntity();
        point.setDataTypeName(dataTypeName);
        point.setStartTime(startTime * 1000000L);
        point.setEndTime(endTime * 1000000L);
        HealthKitConfigEntity config = getHealthKitConfig(dataTypeName);
        if (config != null) {
            point.setType(config.getDataType());
        }
        List<SamplePointValueEntity> values = new ArrayList<>(value == null ? 0 : value.size());
        if (value != null) {
            for (Map.Entry<String, Object> entry : value.entrySet()) {
                Object fieldValue = entry.getValue();
                if (fieldValue == null) {
                    continue;
                }
                String fieldName = entry.getKey();
                if (config != null && config.getFieldsNameTransfer() != null
                    && !TextUtils.isEmpty(config.getFieldsNameTransfer().get(fieldName))) {
                    fieldName = config.getFieldsNameTransfer().get(fieldName);
                }
                SamplePointValueEntity pointValue = new SamplePointValueEntity();
                pointValue.setFieldName(fieldName);
                if (fieldValue instanceof Integer) {
                    pointValue.setIntegerValue((Integer) fieldValue);
                } else if (fieldValue instanceof Long) {
                    pointValue.setLongValue((Long) fieldValue);
                } else if (fieldValue instanceof Number) {
                    pointValue.setFloatValue(((Number) fieldValue).doubleValue());
                } else {
                    pointValue.setStringValue(String.valueOf(fieldValue));
                }
                values.add(pointValue);
            }
        }
        point.setValue(values);
        return point;
    }
}
