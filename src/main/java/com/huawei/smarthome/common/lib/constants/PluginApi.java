package com.huawei.smarthome.common.lib.constants;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * the constants of plugin apk.
 *
 */
public class PluginApi {

    /**
     * Lazily created single instance. It is volatile so that the double-checked locking in
     * getInstance never hands another thread a reference to a partly built object.
     */
    public static volatile PluginApi sInstance;

    /**
     * Lock used only to serialize creation of sInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * hilink support beta devices list
     */
    public static final List<String> HUAWEI_BETA_DEVICES = Arrays
            .asList("20GQ", "2ABX"); // 2ABX DDPAI

    /**
     * List of devices similar to the Haique camera
     */
    public static final List<String> HAIQUE_SIMILAR_DEVICES = Arrays
            .asList("113J", "171I", "21AZ", "155N", "2BB8", "2BMO", "2BBH", "2C60");

    /**
     * The device is supported to send ovm push message.
     */
    public static final List<String> SUPPORT_OVM_PUSH_DEVICES = Arrays
            .asList("2BBH", "2C60", "21AZ", "113J");

    /**
     * device product id of Honor camera
     */
    public static final String HONOR_CAMERA_PRODUCT_ID = "171I";

    /**
     * device product id of Dolphin camera
     */
    public static final String DOLPHIN_CAMERA_PRODUCT_ID = "131F";

    /**
     * device product id of Dophigo Smart Camera
     */
    public static final String DOPHIGO_SMART_CAMERA_PRODUCT_ID = "2120";

    /**
     * device product id of Haique Smart Video Doorbell
     */
    public static final String HAIQUE_SMART_VIDEO_DOORBELL = "155N";

    /**
     * device product id of Puffin camera
     */
    public static final String PUFFIN_CAMERA_PRODUCT_ID = "113J";

    /**
     * device product id of HQ Q1 camera
     */
    public static final String HQ_Q1_CAMERA_PRODUCT_ID = "103V";

    /**
     * device product id of HQ Q1 lite camera
     */
    public static final String HQ_Q1_LITE_CAMERA_PRODUCT_ID = "107Q";

    /**
     * device product id of HQ H1 camera
     */
    public static final String HQ_H1_CAMERA_PRODUCT_ID = "107P";

    /**
     * HQ ultra clear camera
     */
    public static final String HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID = "21AZ";

    /**
     * DDPAI_PRODUCT_ID
     */
    public static final String DDPAI_CAR_SCREEN = "2ABX";

    /**
     * ROBOT_VACUUM_CLEANER_PRODUCT_ID
     */
    public static final String ROBOT_VACUUM_CLEANER_PRODUCT_ID = "20GQ";

    /**
     * DEVICE_PRODUCT_ID_DOLPHIN_CAMERA_PRO
     */
    public static final String DEVICE_PRODUCT_ID_DOLPHIN_CAMERA_PRO = "201T";

    /**
     * Dedicated camera device list
     */
    public static final List<String> CAMERA_DEDICATED_DEVICE_LIST = Arrays
            .asList("113J", "131F", "171I", "2120", "21AZ", "155N", "2BB8", "2BMO", "2BBH", "2C60");

    /**
     * Camera devices that use the old profile.
     */
    public static final List<String> CAMERA_OLD_PROFILE_DEVICE_LIST = Arrays
            .asList("103V", "107Q", "107P", "113J", "131F", "171I", "2120", "21AZ",
                    "2BB8", "2BBH", "2C60", "2CXP");

    /**
     * Devices that do not use custom cards on the home page
     * Dophi Go: 2CXP
     * Dophi knight: 2EM7 24lt
     */
    public static final List<String> CAMERA_WITHOUT_CUSTOM_PROFILE_DEVICE_LIST = Arrays.asList(
            "113J", "171I", "21AZ", "2BBH", "2C60", "2CXP", "2BMO", "155N",
            DEVICE_PRODUCT_ID_DOLPHIN_CAMERA_PRO, "2EM7", "24LT");

    /**
     * HAIQUEI_VIDEO_DOORBELLS
     */
    public static final List<String> HAIQUE_VIDEO_DOORBELLS = Arrays.asList("155N", "2BMO");

    /**
     * Product ID list of the Haique Camera.
     */
    public static final List<String> CAMERA_DEVICE_LIST =
            Arrays.asList(HQ_Q1_CAMERA_PRODUCT_ID, HQ_Q1_LITE_CAMERA_PRODUCT_ID, HQ_H1_CAMERA_PRODUCT_ID,
                    PUFFIN_CAMERA_PRODUCT_ID, DOLPHIN_CAMERA_PRODUCT_ID, HONOR_CAMERA_PRODUCT_ID,
                    DOPHIGO_SMART_CAMERA_PRODUCT_ID, HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID,
                    HAIQUE_SMART_VIDEO_DOORBELL, "2BB8", "2BMO", "2BBH", "2C60");

    /**
     * Cameras that can be disconnected from the offline plug-in service.
     */
    public static final List<String> PLUGIN_OFFLINE_CAMERAS =
            Arrays.asList(HQ_Q1_CAMERA_PRODUCT_ID, HQ_Q1_LITE_CAMERA_PRODUCT_ID, HQ_H1_CAMERA_PRODUCT_ID);

    /**
     * Common plug-ins at the application level.
     */
    public static final List<String> APP_COMMON_PLUGINS = Arrays.asList("meetimePlugin");

    /**
     * The plug-in list that needs to be bound in advance.
     */
    public static final List<String> PRE_BIND_PLUGINS =
            Arrays.asList("meetimePlugin", "smartSpeakerPlugin", "homeVisionPlugin", "113J", "131F");

    /**
     * Earlier versions of the Haique camera downloaded the plug-in.
     */
    public static final List<String> HAIQUE_OLD_DOWNLOAD_PLUGIN_DEVICE_LIST =
            Arrays.asList("103V", "107P", "107Q");

    /**
     * The plug-in list that needs to clear data.
     */
    public static final List<String> NEED_CLEAR_DATA_CAMERAS = Arrays.asList(DOLPHIN_CAMERA_PRODUCT_ID,
            HQ_Q1_CAMERA_PRODUCT_ID, HQ_Q1_LITE_CAMERA_PRODUCT_ID, HQ_H1_CAMERA_PRODUCT_ID,
            PUFFIN_CAMERA_PRODUCT_ID, HONOR_CAMERA_PRODUCT_ID,
            DOPHIGO_SMART_CAMERA_PRODUCT_ID, HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID,
            HAIQUE_SMART_VIDEO_DOORBELL, "2BB8", "2BMO", "2BBH", "2C60");

    /**
     * Devices whose plug-ins support physical deletion.
     */
    public static final List<String> SUPPORT_PRESS_DELETE =
            Arrays.asList(DOLPHIN_CAMERA_PRODUCT_ID, DOPHIGO_SMART_CAMERA_PRODUCT_ID,
                    HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID, HAIQUE_SMART_VIDEO_DOORBELL, "2BB8", "2BMO", "2BBH", "2C60",
                    ROBOT_VACUUM_CLEANER_PRODUCT_ID);

    /**
     * Cameras that support sharing.
     */
    public static final List<String> SHARED_CAMERA_PRODUCT_LIST =
            Arrays.asList(PUFFIN_CAMERA_PRODUCT_ID, DOLPHIN_CAMERA_PRODUCT_ID, HONOR_CAMERA_PRODUCT_ID,
                    DOPHIGO_SMART_CAMERA_PRODUCT_ID, HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID, "2BB8", "2BMO", "2BBH", "2C60");

    /**
     * Products that do not support sharing.
     */
    public static final List<String> UNSHARED_PRODUCT_LIST =
            Arrays.asList(HQ_Q1_CAMERA_PRODUCT_ID, HQ_Q1_LITE_CAMERA_PRODUCT_ID, HQ_H1_CAMERA_PRODUCT_ID,
                    "20F4", "160S");

    /**
     * Dophigo camera products.
     */
    public static final List<String> DOPHIGO_CAMERA_PRODUCT_LIST =
            Arrays.asList(DOLPHIN_CAMERA_PRODUCT_ID, DOPHIGO_SMART_CAMERA_PRODUCT_ID);

    /**
     * Plug-in types under control.
     */
    public static final List<String> UNDER_CONTROL_PLUGIN_TYPE_LIST =
            Arrays.asList("008", "099", "031", "0DD", "067");

    /**
     * List of devices that cannot call voip
     */
    public static final List<String> BELOW_ANDROIDX_CAMERA_PRODUCT_LIST =
            Arrays.asList(PUFFIN_CAMERA_PRODUCT_ID, DOLPHIN_CAMERA_PRODUCT_ID, HONOR_CAMERA_PRODUCT_ID,
                    ROBOT_VACUUM_CLEANER_PRODUCT_ID, HQ_ULTRA_CLEAR_CAMERA_PRODUCT_ID,
                    DOPHIGO_SMART_CAMERA_PRODUCT_ID);

    /**
     * get instance, use singleton
     *
     * @return instance
     */
    public static PluginApi getInstance() {
        // The first check skips locking once the instance exists. The second check, made inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PluginApi();
                }
            }
        }
        // Never null after this point. Concurrent first callers all receive the same object.
        return sInstance;
    }

    /**
     * The lists returned here and below come from Arrays.asList. Callers may replace elements,
     * which changes the shared constant for every user, but adding or removing elements throws
     * UnsupportedOperationException.
     */
    public List<String> getHuaweiBetaDevices() {
        return HUAWEI_BETA_DEVICES;
    }

    /**
     * Matching is by exact product ID string. "113J" and "113j" are different entries.
     */
    public List<String> getHaiqueSimilarDevices() {
        return HAIQUE_SIMILAR_DEVICES;
    }

    public List<String> getSupportOvmPushDevices() {
        return SUPPORT_OVM_PUSH_DEVICES;
    }

    /**
     * The static and instance getters here return the same kind of shared constants; the
     * difference is only in how callers must reach them.
     */
    public static List<String> getCameraDedicatedList() {
        return CAMERA_DEDICATED_DEVICE_LIST;
    }

    public static List<String> getCameraDeviceListWithOldProfile() {
        return CAMERA_OLD_PROFILE_DEVICE_LIST;
    }

    /**
     * Besides literal IDs, this list includes DEVICE_PRODUCT_ID_DOLPHIN_CAMERA_PRO. Changing that
     * constant therefore also changes this list.
     */
    public List<String> getCameraDeviceListWithoutCustomProfile() {
        return CAMERA_WITHOUT_CUSTOM_PROFILE_DEVICE_LIST;
    }

    public static List<String> getHaiqueVideoDoorbells() {
        return HAIQUE_VIDEO_DOORBELLS;
    }

    /**
     * This list is built partly from the named product ID constants, so editing one of those
     * constants changes the list too. The last four entries are literals and must be edited here
     * directly.
     */
    public static List<String> getCameraDeviceList() {
        return CAMERA_DEVICE_LIST;
    }

    /**
     * Holds only the three HQ camera IDs. The same three appear in UNSHARED_PRODUCT_LIST and
     * HAIQUE_OLD_DOWNLOAD_PLUGIN_DEVICE_LIST, so an ID change must be kept consistent across all
     * of them.
     */
    public static List<String> getPluginOfflineCameras() {
        return PLUGIN_OFFLINE_CAMERAS;
    }

    public static List<String> getAppCommonPlugins() {
        return APP_COMMON_PLUGINS;
    }

    /**
     * Determine whether the plug-in needs to be bound in advance based on the plug-in ID.
     *
     * @param pluginId plug-in ID
     * @return true if the plug-in needs to be bound in advance, otherwise false.
     */
    public static boolean isNeedPreBindService(String pluginId) {
        // A null or empty ID returns false before the contains call is reached.
        if (TextUtils.isEmpty(pluginId)) {
            return false;
        }
        // The list mixes plug-in names such as "meetimePlugin" with product IDs such as "113J".
        // Either form matches only if it is exactly equal to an entry.
        return PRE_BIND_PLUGINS.contains(pluginId);
    }

    public static List<String> getHaiqueOldDownloadPluginDeviceList() {
        return HAIQUE_OLD_DOWNLOAD_PLUGIN_DEVICE_LIST;
    }

    /**
     * Obtain the list of plug-ins that need to clear data.
     *
     * @return list
     */
    public List<String> getNeedClearDataCameras() {
        return NEED_CLEAR_DATA_CAMERAS;
    }

    /**
     * Obtain the list of shared cameras.
     *
     * @return list
     */
    public List<String> getSharedCameraProductList() {
        return SHARED_CAMERA_PRODUCT_LIST;
    }

    /**
     * Obtain the list of unshared cameras.
     *
     * @return list
     */
    public List<String> getUnSharedCameraProductList() {
        return UNSHARED_PRODUCT_LIST;
    }

    /**
     * Obtain the list of plug-ins that support physical deletion.
     *
     * @return list
     */
    public List<String> getSupportPressDelete() {
        // Contains ROBOT_VACUUM_CLEANER_PRODUCT_ID as well as cameras, so this list is not limited
        // to camera IDs.
        return SUPPORT_PRESS_DELETE;
    }

    /**
     * Obtain the Dophigo camera product list.
     *
     * @return list
     */
    public List<String> getDophigoCameraProductList() {
        return DOPHIGO_CAMERA_PRODUCT_LIST;
    }

    /**
     * Obtain the managed plug-in type list.
     *
     * @return list
     */
    public static List<String> getUnderControlPluginTypeList() {
        // These entries are three-character type codes, not four-character product IDs. They are
        // compared against a different identifier.
        return UNDER_CONTROL_PLUGIN_TYPE_LIST;
    }

    /**
     * Cameras cannot call voip products because androidx
     *
     * @return list
     */
    public List<String> getBelowAndroidxCameraProductList() {
        return BELOW_ANDROIDX_CAMERA_PRODUCT_LIST;
    }

    /**
     * field constant for plugin
     */
    public static final String PLUGIN_APP_ID = "appId";

    /**
     * Key names used for plug-in fields. Each value is the literal key text and must match what
     * the other side reads or writes.
     */
    public static final String MULTI_SCREEN_PRODUCT_ID_LIST = "multiScreenProductIdList";
    public static final String PLUGIN_MEETIME_ID = "meetimePlugin";
    public static final String PRELOAD = "preload";

    /**
     * support voip-call
     */
    public static final String IS_SUPPORT_VOIP_CALL = "isSupportVoipCall";

    /**
     * is support beta
     */
    public static final String IS_SUPPORT_BETA = "isSupportBeta";

    /**
     * is support share
     */
    public static final String IS_SUPPORT_SHARE = "isSupportShare";

    /**
     * is support physically delete plugin
     */
    public static final String IS_SUPPORT_PRESS_DELETE = "isSupportPressDelete";

    /**
     * Is it a dedicated camera?
     */
    public static final String IS_DEDICATED_CAMERA = "isDedicatedCamera";

    /**
     * alarm info
     */
    public static final String ALARM_INFO = "alarmInfo";

    /**
     * ovm info when authentication
     */
    public static final String AUTHENTICATION_INFO = "authInfo";

    /**
     * Identity type field.
     */
    public static final String IDENTITY_TYPE = "identifyType";
}
