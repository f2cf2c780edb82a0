package cafebabe;

import com.huawei.smarthome.common.domain.DomainConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
}
