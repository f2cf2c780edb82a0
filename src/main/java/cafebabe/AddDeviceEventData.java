package cafebabe;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one record of the running add-device attempt that the add flow fills in step by step and
 * reports at its end: the mode and path, the device and router, each step's result and times.
 */
public class AddDeviceEventData {
    private static final AddDeviceEventData INSTANCE = new AddDeviceEventData();

    public String configMode = "";

    public String connectType = "";

    public String productId = "";

    public String deviceId = "";

    public String deviceMac = "";

    public String errorCode = "";

    public String routerBssid = "";

    public String routerSsid = "";

    public String routerProductId = "";

    public String softApSsid = "";

    public String wifiSignal = "0";

    public String directAdd = "false";

    public String failStep = "";

    public String failDetail = "";

    public String registerResult = "";

    public String netConfigResult = "";

    public String cloudResult = "";

    public String bindResult = "";

    public String retryCount = "0";

    public String wanLanBridgeMode = "";

    public String d079Version = "";

    public String wboxCpeVersion = "";

    public String startTime = "";

    public int retryTimes;

    public int failTimes;

    public int lastStep;

    public int lastError;

    public long bindStartTime;

    public long netConfigTime;

    public long registerTime;

    public long bindTime;

    public long scanQrCodeTime;

    public long didGenerateTime;

    public long didReceiveTime;

    public long networkConfigFailTime;

    public long finishTime;

    public static AddDeviceEventData getInstance() {
        return INSTANCE;
    }

    /**
     * The record as name/value pairs, in field order, for the add-device event report.
     */
    public Map<String, Object> toReportData() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Field field : AddDeviceEventData.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                data.put(field.getName(), field.get(this));
            } catch (IllegalAccessException exception) {
                AppLogger.warn(true, "AddDeviceEventData", "field not read: ", field.getName());
            }
        }
        return data;
    }

    /**
     * The record as it is now, for the add-device event cache.
     */
    public Map<String, Object> getData() {
        return toReportData();
    }
}
