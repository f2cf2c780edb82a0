package cafebabe;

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

    public String errcd = "";

    public String actionCode = "";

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
}
