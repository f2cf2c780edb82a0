package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WhitelistVersionQuery {
    private static int compareVersions(String first, String second) {
        String[] firstParts = first.split("[.()]+");
        String[] secondParts = second.split("[.()]+");
        int length = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < length; i++) {
            long firstPart = i < firstParts.length && !firstParts[i].isEmpty() ? Long.parseLong(firstParts[i]) : 0;
            long secondPart = i < secondParts.length && !secondParts[i].isEmpty() ? Long.parseLong(secondParts[i]) : 0;
            if (firstPart != secondPart) {
                return Long.compare(firstPart, secondPart);
            }
        }
        return 0;
    }
    private static void processWhitelistLatestVersion(String productId, RemoteCallback remoteCallback) throws RemoteException {
        Object[] processArgs = {"processWhitelistLatestVersion()"};
        AppLogger.info(true, "mj5", processArgs);
        if (TextUtils.isEmpty(productId)) {
            Object[] emptyProductArgs = {"productId is empty or null"};
            AppLogger.warn(true, "mj5", emptyProductArgs);
            // An empty product id is a failure (-2003), unlike a missing whitelist, which is
            // reported as success.
            remoteCallback.onFailure(-2003, "operation failure", null);
            return;
        }
        List<JSONObject> whitelist = JsonUtil3.parseArray(DataBaseApi.getInternalStorage("white_list"), JSONObject.class);
        if (whitelist == null) {
            Object[] nullWhitelistArgs = {"Whitelist is null"};
            AppLogger.warn(true, "mj5", nullWhitelistArgs);
            // A missing whitelist is success code 0 with null data, so callers can tell it apart
            // from a code 1 answer.
            remoteCallback.onSuccess(0, "operation success", null);
            return;
        }
        ArrayList versions = new ArrayList(1);
        for (JSONObject item : whitelist) {
            if (item == null) {
                Object[] nullItemArgs = {"jsonObject is null"};
                AppLogger.warn(true, "mj5", nullItemArgs);
            } else if (TextUtils.equals(productId, item.getString("DeviceId"))) {
                String string = item.getString("FirmwareVersion");
                if (TextUtils.isEmpty(string)) {
                    Object[] emptyVersionArgs = {"version is empty or null"};
                    AppLogger.warn(true, "mj5", emptyVersionArgs);
                } else {
                    versions.add(string);
                }
            }
        }
        if (versions.isEmpty()) {
            // No matching usable version falls back to the default version string with success
            // code 1.
            Object[] defaultVersionArgs = {"this device has not been configured\uff0cReturns the default plug-in version"};
            AppLogger.info(true, "mj5", defaultVersionArgs);
            JSONObject defaultResult = new JSONObject();
            defaultResult.put("firmwareVersion", "1.0.0.0(1.0.0)");
            remoteCallback.onSuccess(1, "operation success", defaultResult.toString());
            return;
        }
        String latestVersion = "";
        Object[] filterArgs = {"filterLatestVersion"};
        AppLogger.info(true, "mj5", filterArgs);
        Iterator it = versions.iterator();
        long latestNumber = 0;
        while (it.hasNext()) {
            String version = (String) it.next();
            String digits = version.replace(".", "").replaceAll("[()]", "");
            try {
                long number = Long.parseLong(digits);
                Object[] currentArgs = {"currentNewVersion:", digits};
                AppLogger.info(true, "mj5", currentArgs);
                // Strictly greater wins, so among equal versions the first one seen is kept; if
                // none parse, an empty version string is returned.
                if (latestVersion.isEmpty() || compareVersions(version, latestVersion) > 0) {
                    latestVersion = version;
                    latestNumber = number;
                }
            } catch (NumberFormatException e) {
                Object[] formatErrorArgs = {"numberFormatException"};
                AppLogger.error(true, "mj5", formatErrorArgs);
            }
        }
        Object[] latestArgs = {"white list latest version:", latestVersion};
        AppLogger.info(true, "mj5", latestArgs);
        JSONObject result = new JSONObject();
        result.put("firmwareVersion", latestVersion);
        remoteCallback.onSuccess(1, "operation success", result.toString());
    }

    public static void queryLatestVersion(String paramJson, RemoteCallback remoteCallback) throws RemoteException {
        Object[] queryArgs = {"getWhitelistLatestVersion()"};
        AppLogger.info(true, "mj5", queryArgs);
        // Without params or a callback there is nothing to answer, so it returns without calling
        // the callback.
        if (TextUtils.isEmpty(paramJson) || remoteCallback == null) {
            Object[] invalidArgs = {"paramJsonString or callback is null"};
            AppLogger.warn(true, "mj5", invalidArgs);
            return;
        }
        // When parsing yields null, deviceId stays "" and the -1004 branch below replies.
        JSONObject params = CloudConfigManager.instance.parseJson(paramJson);
        String deviceId = "";
        if (params != null) {
            deviceId = params.getString("deviceId");
        }
        if (TextUtils.isEmpty(deviceId)) {
            Object[] emptyDeviceArgs = {"deviceId is empty"};
            AppLogger.warn(true, "mj5", emptyDeviceArgs);
            remoteCallback.onFailure(-1004, "method args error", null);
            return;
        }
        HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (deviceEntity == null) {
            Object[] nullEntityArgs = {"deviceEntity is null"};
            AppLogger.warn(true, "mj5", nullEntityArgs);
            remoteCallback.onFailure(-2003, "operation failure", null);
            return;
        }
        processWhitelistLatestVersion(deviceEntity.getProdId(), remoteCallback);
    }
}
