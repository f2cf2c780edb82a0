/*
 * Collects data about one device-add or device-control attempt in a shared singleton and reports
 * it as a single event. Callers fill the fields through the setters as the flow moves on,
 * including paired start and end timestamps, then call recordAddDeviceEventToHiView or
 * recordAddDeviceControlEventToHiView. Each record method builds an ordered parameter map from the
 * fields, turns each timestamp pair into seconds with two decimals, and passes the map with its
 * event ID to CollectManager. Neither record method resets anything, so clear() must run between
 * attempts or old values carry into the next event.
 */
package com.huawei.iotplatform.appcommon.deviceadd.manager;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.CollectManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddDeviceOhsHiViewManager {
    public static final long DEFAULT_TIME = 0;

    /**
     * Used by recordAddDeviceEventToHiView; DEVICE_CONTROL_EVENT_ID below is used only by
     * recordAddDeviceControlEventToHiView.
     */
    public static final String DEVICE_ADD_EVENT_ID = "980000040";

    public static final String DEVICE_CONTROL_EVENT_ID = "980000041";

    /**
     * The add event puts at most 12 keys; with capacity 20 and the default load factor of 0.75 the
     * map resizes only past 15 entries, so it never grows here.
     */
    public static final int EVENT_PARAMS_MAP_INITIAL_SIZE = 20;

    /**
     * Divisor that turns a timestamp difference into seconds, so the timestamps are treated as
     * milliseconds.
     */
    public static final float MILLISECONDS = 1000;

    public static final int ONE_HUNDRED_TIMES = 100;

    /**
     * Multiplier paired with the later division by 100.0f so durations keep two decimals.
     */
    public static final float ONE_HUNDRED_TIMES_FLOAT = 100;

    public static final String PARAM_CONFIG_TYPE = "cfgType";

    public static final String PARAM_DEVICE_STATUS_ERRCODE = "deviceStatusErrcode";

    public static final String PARAM_DEVICE_STATUS_QUERY_RESULT = "deviceStatus";

    public static final String PARAM_DEVICE_STATUS_TIME = "deviceStatusTime";

    public static final String PARAM_FA_PACKAGE_NAME = "packageName";

    public static final String PARAM_NAN_CONNECTION_ERRCODE = "nanConnectionErrcode";

    public static final String PARAM_NAN_CONNECTION_TIME = "nanConnectionTime";

    public static final String PARAM_NFC_FA_TIME = "nfcToFaTime";

    public static final String PARAM_PRODUCT_ID = "prodId";

    public static final String PARAM_SEND_DEVICE_CONTROL_WITH_NAN_TIME = "sendControlTime";

    public static final String PARAM_SOURCE_TYPE = "cfgSrcType";

    public static final String PARAM_SUB_PRODUCT_ID = "subProdId";

    public static final String TAG = "AddDeviceOhsHiViewManager";

    public String mDeviceNanConnectionErrcode;

    public String mDeviceProdId;

    public String mDeviceStatus;

    public String mDeviceStatusErrcode;

    public String mDeviceStatusQueryTime;

    public String mDeviceSubProdId;

    public String mErrorCode;

    public String mFaPackageName;

    public long mNanConnectionEndTime;

    public long mNanConnectionStartTime;

    /**
     * Holds the formatted nan connection duration; only getAddNaNDeviceCostTime and clear() write
     * it, and it keeps its old value when the timestamps cannot be used.
     */
    public String mNanConnectionTime;

    public long mNanDeviceControlEndTime;

    public long mNanDeviceControlStartTime;

    public String mNanDeviceControlTime;

    public String mNetworkConfigSourceType;

    public String mNetworkConfigType;

    public long mNfcFaEndTime;

    public long mNfcFaStartTime;

    public String mParamNfcFaTime;

    public long mQueryDeviceStatusEndTime;

    public long mQueryDeviceStatusStartTime;

    /**
     * Only logs, so every field is null or 0 until a setter or clear() runs; an event recorded
     * before clear() can carry null values.
     */
    public AddDeviceOhsHiViewManager() {
        Log.debug(true, TAG, "AddDeviceOhsHiViewManager constructor");
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check inside LOCK stops two threads that both saw null from
     * each creating one.
     */
    public static AddDeviceOhsHiViewManager getInstance() {
        if (sAddDeviceOhsHiViewManager == null) {
            synchronized (LOCK) {
                if (sAddDeviceOhsHiViewManager == null) {
                    sAddDeviceOhsHiViewManager = new AddDeviceOhsHiViewManager();
                }
            }
        }
        return sAddDeviceOhsHiViewManager;
    }

    public void setDeviceNanConnectionErrcode(String deviceNanConnectionErrcode) {
        this.mDeviceNanConnectionErrcode = deviceNanConnectionErrcode;
    }

    public void setDeviceProdId(String deviceProdId) {
        this.mDeviceProdId = deviceProdId;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.mDeviceStatus = deviceStatus;
    }

    public void setDeviceStatusErrcode(String deviceStatusErrcode) {
        this.mDeviceStatusErrcode = deviceStatusErrcode;
    }

    public void setDeviceSubProdId(String deviceSubProdId) {
        this.mDeviceSubProdId = deviceSubProdId;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setFaPackageName(String faPackageName) {
        this.mFaPackageName = faPackageName;
    }

    public void setNanConnectionEndTime(long nanConnectionEndTime) {
        this.mNanConnectionEndTime = nanConnectionEndTime;
    }

    public void setNanConnectionStartTime(long nanConnectionStartTime) {
        this.mNanConnectionStartTime = nanConnectionStartTime;
    }

    public void setNanDeviceControlEndTime(long nanDeviceControlEndTime) {
        this.mNanDeviceControlEndTime = nanDeviceControlEndTime;
    }

    public void setNanDeviceControlStartTime(long nanDeviceControlStartTime) {
        this.mNanDeviceControlStartTime = nanDeviceControlStartTime;
    }

    public void setNetworkConfigSourceType(String networkConfigSourceType) {
        this.mNetworkConfigSourceType = networkConfigSourceType;
    }

    public void setNetworkConfigType(String networkConfigType) {
        this.mNetworkConfigType = networkConfigType;
    }

    public void setNfcFaEndTime(long nfcFaEndTime) {
        this.mNfcFaEndTime = nfcFaEndTime;
    }

    public void setNfcFaStartTime(long nfcFaStartTime) {
        this.mNfcFaStartTime = nfcFaStartTime;
    }

    public void setQueryDeviceStatusEndTime(long deviceStatusEndTime) {
        this.mQueryDeviceStatusEndTime = deviceStatusEndTime;
    }

    public void setQueryDeviceStatusStartTime(long deviceStatusStartTime) {
        this.mQueryDeviceStatusStartTime = deviceStatusStartTime;
    }

    /**
     * Strings go back to "" rather than null and timestamps to 0; a zero start time is what makes
     * the duration helpers skip recomputing.
     */
    public void clear() {
        this.mNetworkConfigType = "";
        this.mDeviceNanConnectionErrcode = "";
        this.mNetworkConfigSourceType = "";
        this.mFaPackageName = "";
        this.mDeviceProdId = "";
        this.mErrorCode = "";
        this.mDeviceSubProdId = "";
        this.mDeviceStatusErrcode = "";
        this.mParamNfcFaTime = "";
        this.mNanConnectionTime = "";
        this.mDeviceStatus = "";
        this.mDeviceStatusQueryTime = "";
        this.mNanDeviceControlTime = "";
        this.mQueryDeviceStatusStartTime = 0;
        this.mQueryDeviceStatusEndTime = 0;
        this.mNfcFaStartTime = 0;
        this.mNfcFaEndTime = 0;
        this.mNanConnectionStartTime = 0;
        this.mNanConnectionEndTime = 0;
        this.mNanDeviceControlStartTime = 0;
        this.mNanDeviceControlEndTime = 0;
    }

    public String getErrorCode() {
        return this.mErrorCode;
    }

    /**
     * The error code key "errcd" is a literal, not one of the PARAM constants, and is shared with
     * the add event.
     */
    public void recordAddDeviceControlEventToHiView() {
        LinkedHashMap<String, Object> eventParams = new LinkedHashMap<>(EVENT_PARAMS_MAP_INITIAL_SIZE);
        eventParams.put(PARAM_FA_PACKAGE_NAME, this.mFaPackageName);
        eventParams.put(PARAM_PRODUCT_ID, this.mDeviceProdId);
        eventParams.put(PARAM_SUB_PRODUCT_ID, this.mDeviceSubProdId);
        eventParams.put("errcd", this.mErrorCode);
        getNanDeviceControlTime(eventParams);
        CollectManager.getInstance().event(DEVICE_CONTROL_EVENT_ID, eventParams);
    }

    /**
     * Keys go in a fixed order, which the LinkedHashMap keeps when the map is handed to
     * CollectManager.
     */
    public void recordAddDeviceEventToHiView() {
        LinkedHashMap<String, Object> eventParams = new LinkedHashMap<>(EVENT_PARAMS_MAP_INITIAL_SIZE);
        eventParams.put(PARAM_CONFIG_TYPE, this.mNetworkConfigType);
        // TextUtils.equals accepts null, so an unset config type just leaves out the nan
        // connection time and error code.
        if (TextUtils.equals(this.mNetworkConfigType, "nan")) {
            getAddNaNDeviceCostTime(eventParams);
            eventParams.put(PARAM_NAN_CONNECTION_ERRCODE, this.mDeviceNanConnectionErrcode);
        }
        eventParams.put(PARAM_SOURCE_TYPE, this.mNetworkConfigSourceType);
        eventParams.put(PARAM_FA_PACKAGE_NAME, this.mFaPackageName);
        eventParams.put(PARAM_PRODUCT_ID, this.mDeviceProdId);
        eventParams.put(PARAM_SUB_PRODUCT_ID, this.mDeviceSubProdId);
        eventParams.put("errcd", this.mErrorCode);
        eventParams.put(PARAM_DEVICE_STATUS_ERRCODE, this.mDeviceStatusErrcode);
        // The status and its query time are added only when the status error code is exactly
        // "success"; otherwise the stored status is set to null, so a later successful event
        // reports a status only if setDeviceStatus is called again.
        if (TextUtils.equals(this.mDeviceStatusErrcode, "success")) {
            eventParams.put(PARAM_DEVICE_STATUS_QUERY_RESULT, this.mDeviceStatus);
            getDeviceStatusCostTime(eventParams);
        } else {
            this.mDeviceStatus = null;
        }
        getNfcToFaTime(eventParams);
        CollectManager.getInstance().event(DEVICE_ADD_EVENT_ID, eventParams);
    }

    /**
     * All four duration helpers follow one rule: recompute only when end is after start and start
     * is nonzero, otherwise put the stored string, which is "" after clear() or null before it.
     * Example: start 10000, end 12456 gives 2456 ms, 2.456 s, times 100 is 245.6, Math.round gives
     * 246, divided by 100.0f is 2.46, stored as "2.46".
     */
    private void getAddNaNDeviceCostTime(Map<String, Object> eventParams) {
        if (this.mNanConnectionEndTime > this.mNanConnectionStartTime && this.mNanConnectionStartTime != 0) {
            this.mNanConnectionTime = String
                    .valueOf(Math.round(
                            ((((float) (this.mNanConnectionEndTime - this.mNanConnectionStartTime)) / MILLISECONDS) * ONE_HUNDRED_TIMES_FLOAT)) / 100.0f);
        }
        eventParams.put(PARAM_NAN_CONNECTION_TIME, this.mNanConnectionTime);
    }

    /**
     * Called only on the success branch, so a failed status query never adds a time.
     */
    private void getDeviceStatusCostTime(Map<String, Object> eventParams) {
        if (this.mQueryDeviceStatusEndTime > this.mQueryDeviceStatusStartTime && this.mQueryDeviceStatusStartTime != 0) {
            this.mDeviceStatusQueryTime = String
                    .valueOf(Math.round(
                            ((((float) (this.mQueryDeviceStatusEndTime - this.mQueryDeviceStatusStartTime)) / MILLISECONDS) * ONE_HUNDRED_TIMES_FLOAT)) / 100.0f);
        }
        eventParams.put(PARAM_DEVICE_STATUS_TIME, this.mDeviceStatusQueryTime);
    }

    /**
     * Used only by the control event.
     */
    private void getNanDeviceControlTime(Map<String, Object> eventParams) {
        if (this.mNanDeviceControlEndTime > this.mNanDeviceControlStartTime && this.mNanDeviceControlStartTime != 0) {
            this.mNanDeviceControlTime = String
                    .valueOf(Math.round(
                            ((((float) (this.mNanDeviceControlEndTime - this.mNanDeviceControlStartTime)) / MILLISECONDS) * ONE_HUNDRED_TIMES_FLOAT)) / 100.0f);
        }
        eventParams.put(PARAM_SEND_DEVICE_CONTROL_WITH_NAN_TIME, this.mNanDeviceControlTime);
    }

    /**
     * Runs for every add event, whatever the config type.
     */
    private void getNfcToFaTime(Map<String, Object> eventParams) {
        if (this.mNfcFaEndTime > this.mNfcFaStartTime && this.mNfcFaStartTime != 0) {
            this.mParamNfcFaTime = String
                    .valueOf(Math.round(
                            ((((float) (this.mNfcFaEndTime - this.mNfcFaStartTime)) / MILLISECONDS) * ONE_HUNDRED_TIMES_FLOAT)) / 100.0f);
        }
        eventParams.put(PARAM_NFC_FA_TIME, this.mParamNfcFaTime);
    }

    /**
     * Monitor used only by getInstance while creating the singleton.
     */
    public static final Object LOCK = new Object();

    public static volatile AddDeviceOhsHiViewManager sAddDeviceOhsHiViewManager = null;
}
