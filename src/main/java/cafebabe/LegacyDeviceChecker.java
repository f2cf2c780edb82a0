package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * State and helpers the device access code shares under this name: the link parameters last
 * reported by a wear device (protocol level, link value), the user of the security service, the
 * cloud request headers of a home, a value read from a device's service data, and the ability help
 * files of a configuration branch (public files, fetched without the account headers), whether
 * a device is of the old (legacy) model, and the check of a device before its security service is
 * turned on.
 */
public class LegacyDeviceChecker {
    public static volatile int protocolLevel;

    public static volatile int linkValue;

    public static volatile String userId;

    /**
     * The value of a key in the data of one of the device's services, or "" when there is none.
     */
    public static String getServiceData(HiLinkDeviceEntity entity, String serviceId, String key) {
        if (entity == null || entity.getServices() == null) {
            return "";
        }
        for (ServiceEntity service : entity.getServices()) {
            if (service != null && TextUtils.equals(service.getServiceId(), serviceId)) {
                String value = JsonUtil.getString(service.getData(), key);
                return value == null ? "" : value;
            }
        }
        return "";
    }

    /**
     * The version file of the ability help of a branch; its "versionCode" tells whether to download.
     */
    public static ApiResult<String> getAbilityHelpVersion(String branch) {
        return HttpClient.request(Method.GET, AppContext2.getCloudUrl() + "//" + branch + "/version.json", null, false);
    }

    /**
     * The ability help list (JSON array text) of a branch.
     */
    public static ApiResult<String> getAbilityHelp(String branch) {
        return HttpClient.request(Method.GET, AppContext2.getCloudUrl() + "//" + branch + "/abilityHelp.txt", null,
            false);
    }

    public static ApiResult<String> fetchVersionInfo(String branch) {
        return getAbilityHelpVersion(branch);
    }

    public static ApiResult<String> fetchAbilityHelp(String branch) {
        return getAbilityHelp(branch);
    }

    /**
     * Whether the device is of the old model, whose services are typed by the device type (the
     * rule GetDeviceInfoUtils.isOldDevice applies to the page entity): true when a service has the
     * device type's service type or there are no services but the type is an old one; false when
     * services are there and none matches.
     */
    public static boolean isLegacyDevice(HiLinkDeviceEntity entity) {
        if (entity == null) {
            return true;
        }
        String devType = entity.getDeviceType() == null ? "" : entity.getDeviceType();
        List<ServiceEntity> services = entity.getServices();
        if (services != null) {
            String serviceType = GetDeviceInfoUtils.convertDevTypeToSt(devType);
            boolean isLegacy = true;
            for (ServiceEntity service : services) {
                if (service != null && TextUtils.equals(service.getServiceType(), serviceType)) {
                    return true;
                }
                isLegacy = false;
            }
            return isLegacy;
        }
        for (String oldType : new String[] {"012", "013", "006", "005", "01E", "01B", "01D", "01C"}) {
            if (TextUtils.equals(oldType, devType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a command to this service of the device goes through the security control of the
     * security guard: the service is a sensitive one and the device has its security guard on.
     */
    public static boolean isLegacyControl(String deviceId, String serviceId) {
        return SecurityControlApi.isSensitiveService(serviceId) && SecurityControlApi.isOpenSecurityGuard(deviceId);
    }

    /**
     * Checks the device (by its id and the local network address it is reached at) before its
     * security service is turned on; the callback hears the outcome. Mode 0 is the only one asked
     * for.
     */
    public static void startLegacyCheck(int mode, String deviceId, String localAddress, OperationCallback2 callback) {
        // The exchange with the device that makes this check is not in the tree: the caller gets the
        // failure.
        if (callback != null) {
            callback.onFailed(-1, "security check not available", deviceId);
        }
    }

    /**
     * The same check for a device given by its control info (a gateway's own session service).
     */
    public static void startLegacyCheck(int mode, DeviceInfo2 deviceInfo, OperationCallback2 callback) {
        // The exchange with the device that makes this check is not in the tree: the caller gets the
        // failure.
        if (callback != null) {
            callback.onFailed(-1, "security check not available", deviceInfo);
        }
    }

    /**
     * Sends a secondary-authorization message (address, transmission, message) to the other user's
     * phone; the answer comes back as an MQTT "negotiation" message.
     */
    public static void post(JSONObject body, OperationCallback2 callback) {
        // The cloud endpoint that relays the message is not in the tree: the caller gets the failure.
        if (callback != null) {
            callback.onFailed(-1, "post not available", body);
        }
    }
}
