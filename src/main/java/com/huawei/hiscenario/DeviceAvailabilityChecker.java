/*
 * Decides whether a HiLink device entity may be offered by running isDeviceAvailable's ordered
 * checks: shared-home rules, a "kitAuth" policy alert, type and product rules, stereo pairing
 * state and a few identifier exclusions. Service data is parsed as JSON with GsonUtils, and parse
 * failures are logged and treated as absent values. The stereo check can rename the passed entity,
 * so calling isDeviceAvailable may change the caller's object. For types 06D and 06E, availability
 * can also depend on the health app and on a wear-device query through HiScenario.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceAvailabilityChecker {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceAvailabilityChecker.class);
    /**
     * Product IDs that are rejected for device types 06D and 06E when the serial number contains
     * "#ANDROID21".
     */
    public static final List<String> legacyProdIds = Arrays.asList("002I", "002J",
            "002K", "002L", "002M", "0044", "0049",
            "003N", "005R", "005S");
    /**
     * Only these product IDs go through the stereo service check.
     */
    public static final List<String> stereoProdIds = Arrays.asList("0070", "X007");
    /**
     * A shared device is accepted only if every one of its operations appears in this list.
     */
    public static final List<String> shareOperations = Arrays.asList("READ", "EXECUTE");

    private static boolean isPolicyAlert(HiLinkDeviceEntity hiLinkDeviceEntity) {
        List<ServiceEntity> services = hiLinkDeviceEntity.getServices();
        boolean hasAlert = false;
        // With no services there is no alert.
        if (services == null || services.isEmpty()) {
            LOG.warn("isPolicyAlert services is null");
        } else {
            for (ServiceEntity serviceEntity : services) {
                if (serviceEntity != null && TextUtils.equals(serviceEntity.getServiceId(), "kitAuth")) {
                    String dataJson = serviceEntity.getData();
                    if (!TextUtils.isEmpty(dataJson)) {
                        JsonObject dataObj = null;
                        try {
                            dataObj = GsonUtils.fromJson(dataJson, JsonObject.class);
                        } catch (ScenarioException e) {
                            LOG.error("parse jsonData failed");
                        }
                        if (dataObj != null) {
                            // A missing or unparsable "policy" leaves 0, which is no alert. Only
                            // the value 2 counts, and the first match ends the search.
                            int policyValue = 0;
                            try {
                                policyValue = GsonUtils.getInt(dataObj, "policy");
                            } catch (ScenarioException e) {
                                LOG.error("parse policyValue failed");
                            }
                            if (policyValue == 2) {
                                LOG.info("isPolicyAlert control value is alert");
                                hasAlert = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return hasAlert;
    }

    public static boolean isDeviceAvailable(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getProdId())) {
            return false;
        }
        // Devices with role "family" are decided by the shared-home rule alone and skip every
        // later check.
        if (TextUtils.equals(hiLinkDeviceEntity.getRole(), "family")) {
            return isPresentInMultiHomeDevices(hiLinkDeviceEntity);
        }
        if (isPolicyAlert(hiLinkDeviceEntity)) {
            return false;
        }
        // The checks run in this order and the first failing one returns false; a device that
        // passes all of them is available unless its product ID is "nfc".
        if (!isBasicAvailability(hiLinkDeviceEntity)) {
            return false;
        } else if (isUnsupportedStereoDevice(hiLinkDeviceEntity)) {
            return false;
        } else if (hiLinkDeviceEntity.getDeviceInfo() == null) {
            return false;
        } else if (hiLinkDeviceEntity.getDeviceId() != null && hiLinkDeviceEntity.getDeviceId().startsWith("local-card-nan-")) {
            return false;
        } else if ("051".equals(hiLinkDeviceEntity.getDeviceType())) {
            return false;
        } else {
            return !"nfc".equals(hiLinkDeviceEntity.getProdId());
        }
    }

    private static boolean isPresentInMultiHomeDevices(HiLinkDeviceEntity hiLinkDeviceEntity) {
        // True only for home type "MultiHome" or "SNSGroup_P2PShare" when every operation is READ
        // or EXECUTE; an empty operations list passes.
        return ("MultiHome".equals(hiLinkDeviceEntity.getHomeType())
                || "SNSGroup_P2PShare".equals(
                hiLinkDeviceEntity.getHomeType())) && shareOperations.containsAll(hiLinkDeviceEntity.getOperations());
    }

    private static boolean isBasicAvailability(HiLinkDeviceEntity hiLinkDeviceEntity) {
        // Requires deviceInfo, then rejects two cases for types 06D and 06E. The first is a legacy
        // product ID whose serial contains "#ANDROID21". The second is a non-empty device name
        // while the health app is not installed or no matching wear device is found. Devices of
        // other types pass on deviceInfo alone.
        return hiLinkDeviceEntity.getDeviceInfo() != null && (
                !((TextUtils.equals(hiLinkDeviceEntity.getDeviceType(), "06D")
                        || TextUtils.equals(hiLinkDeviceEntity.getDeviceType(), "06E"))
                        && legacyProdIds.contains(hiLinkDeviceEntity.getProdId()))
                        || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceInfo().getSn())
                        || !hiLinkDeviceEntity.getDeviceInfo().getSn().contains("#ANDROID21")) && !((
                TextUtils.equals(hiLinkDeviceEntity.getDeviceType(), "06D") || TextUtils.equals(
                        hiLinkDeviceEntity.getDeviceType(),
                        "06E")) && !TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceName())
                && (!HealthDownloadHelper.isHealthAppInstalled() || !isWareDeviceConnected(
                hiLinkDeviceEntity.getDeviceName())));
    }

    private static boolean isUnsupportedStereoDevice(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (!stereoProdIds.contains(hiLinkDeviceEntity.getProdId())) {
            return false;
        }

        List<ServiceEntity> servicesList = hiLinkDeviceEntity.getServices();
        if (ScenarioUtils.isEmpty(servicesList)) {
            return false;
        }

        // Walks each "stereo" service. The result is false unless some entry has deviceType 1 with
        // a non-zero stereoMode.
        for (ServiceEntity serviceEntity : servicesList) {
            if (serviceEntity != null && "stereo".equals(serviceEntity.getServiceId())) {
                JsonObject dataJson = null;
                try {
                    dataJson = GsonUtils.fromJson(serviceEntity.getData(), JsonObject.class);
                } catch (ScenarioException e) {
                    LOG.error("parse dataJson failed");
                }
                // Unparsable data skips this service and moves to the next.
                if (dataJson == null) {
                    continue;
                }

                try {
                    int stereoMode = GsonUtils.getInt(dataJson, "stereoMode");
                    int deviceType = GsonUtils.getInt(dataJson, "deviceType");
                    // deviceType 0: sub-device of a stereo pair, takes the stereo's name
                    if (deviceType == 0 && stereoMode != 0) {
                        String stereoName = GsonUtils.getString(dataJson, "stereoName");
                        if (!TextUtils.isEmpty(stereoName)) {
                            // Renames the caller's entity; isBasicAvailability has already run
                            // with the previous name.
                            hiLinkDeviceEntity.setDeviceName(stereoName);
                        }
                        continue;
                    }
                    // deviceType 1: the stereo device itself, not offered
                    if (deviceType == 1 && stereoMode != 0) {
                        return true;
                    }
                } catch (ScenarioException e) {
                    LOG.error("No stereoMode or deviceType for Stereo sound gson data.");
                    continue;
                }
                // Reached when stereoMode is 0 or deviceType is neither 0 nor 1; the entry is
                // skipped after logging.
                LOG.error("the stereo device is in wrong type");
            }
        }
        return false;
    }

    private static boolean isWareDeviceConnected(String deviceName) {
        // With no device query set, the wear check passes.
        if (HiScenario.INSTANCE.getQueryDevice() != null) {
            List<ScenarioWearDevice> deviceList =
                    HiScenario.INSTANCE.getQueryDevice().queryWearDevices();
            if (deviceList == null || deviceList.isEmpty()) {
                return false;
            } else if (deviceList.size() == 1 && deviceList.get(
                    0).getBatteryValue() == -100 && deviceList.get(0).getDeviceConnectState() == -100) {
                return true;
            } else {
                // Any other list is matched by exact device name. Entries with equal names
                // collapse into one key, which does not change the lookup.
                HashMap<String, ScenarioWearDevice> stringScenarioWareDeviceHashMap = new HashMap<>();
                for (ScenarioWearDevice wearDevice : deviceList) {
                    stringScenarioWareDeviceHashMap.put(wearDevice.getDeviceName(), wearDevice);
                }
                return stringScenarioWareDeviceHashMap.containsKey(deviceName);
            }
        } else {
            return true;
        }
    }
}
