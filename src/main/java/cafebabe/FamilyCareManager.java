/*
 * Sends family-care requests and retries them by calling itself again with a decremented
 * retryCount, until one succeeds or the count runs out. The on/off switch goes through
 * HttpRequestManager: getFamilyCareEnable queries the asset, while setFamilyCare deletes it and
 * hands off to FamilyCareEnableCallback and FamilyCareSaveCallback, which write the new value and
 * loop back into setFamilyCare on any failure. Sleep/wake details, motion details and the alert
 * history are JSON commands sent to a device through DeviceCommandManager, and their replies are
 * parsed into entity lists. A null callback makes each request method return without doing
 * anything.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;
import com.huawei.smarthome.laboratory.entity.MotionDetailsEntity;
import com.huawei.smarthome.laboratory.entity.WakeUpDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 1.获取是否开启家庭关怀
 * 2.设置是否开启家庭关怀
 * 3.查询入睡和起床详情
 * 4.查询时间内病人的运动详情
 * 5.查询历史报警列表
 */
public class FamilyCareManager {
    private static final String ALERT_HISTORY_LIST = "FamilyCare/AlertHistory";
    private static final String WAKE_UP_DETAILS = "FamilyCare/NightWakeRoomReportDetail";
    private static final String MOTION_DETAILS = "FamilyCare/MotionRoomReportDetail";
    /**
     * Shared log tag: FamilyCareEnableCallback logs under it directly, and FamilyCareSaveCallback
     * reads it through getTag.
     */
    static final String TAG = "dp4";

    /**
     * 家庭关怀操作实例
     */
    public static final FamilyCareManager INSTANCE = new FamilyCareManager();

    /**
     * 获取家庭关怀开关
     *
     * @param retryCount 重试次数
     * @param callback 回调
     */
    public void getFamilyCareEnable(int retryCount, final NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }

        // The count is checked before each attempt with <= 0, so retryCount 3 allows three queries
        // (at 3, 2 and 1), and the fourth call reports status -2 with an empty string. Retries
        // follow at once, with no delay.
        if (retryCount <= 0) {
            callback.onRequestFailure(-2, "");
            return;
        }

        HttpRequestManager.getInstance().queryAsset("UserConfig", "FamilyCareEnable", new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int status, Object o) {
                AppLogger.info(true, TAG, "getFamilyCareEnableRetry failure status ", status);
                getFamilyCareEnable(retryCount - 1, callback);
            }

            @Override
            public void onRequestSuccess(int status, Object o) {
                AppLogger.info(true, TAG, "getFamilyCareEnableRetry status ", status);
                // Only status 200 is passed on; any other status costs one retry, just like a
                // request failure.
                if (status != 200) {
                    // 失败重试
                    getFamilyCareEnable(retryCount - 1, callback);
                } else {
                    callback.onRequestSuccess(status, o);
                }
            }
        });
    }

    /**
     * 设置家庭关怀开关
     *
     * @param retryCount 重试次数
     * @param isOpen 是否开启关怀
     * @param callback 回调
     */
    public void setFamilyCare(final int retryCount, final boolean isOpen, final NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }

        // This check uses < 0 rather than <= 0, so an attempt is still made at retryCount 0:
        // setFamilyCare(1, ...) tries at 1 and 0 and gives up at -1. On giving up it reports the
        // switch_family_care event with is_open "0" whatever isOpen was, then fails the caller
        // with -2.
        if (retryCount < 0) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("is_open", String.valueOf(0));
            BiReporter.reportEvent("switch_family_care", 1, params);
            callback.onRequestFailure(-2, "");
            return;
        }

        // Each attempt deletes the stored switch before FamilyCareEnableCallback writes the new
        // value; a failure in either step re-enters here, so every retry starts over from the
        // delete.
        HttpRequestManager.getInstance().deleteAsset("UserConfig", "FamilyCareEnable",
            new FamilyCareEnableCallback(this, retryCount, isOpen, callback));
    }

    /**
     * 查询入睡和起床详情
     * 查询指定时间的入睡和起床详情
     *
     * @param devId 设备诶id
     * @param retryCount 重试次数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callback 回调
     */
    public void getWakeUpDetails(String devId, int retryCount, String startTime, String endTime,
        final DataCallback<List<WakeUpDetailsEntity>> callback) {
        if (callback == null) {
            return;
        }

        // The retry limit is checked before the arguments. A missing device id or time fails at
        // once with -1 and a null message instead of being retried.
        if (retryCount <= 0) {
            callback.onFailure(-1, "getWakeUpDetails, retry max count");
            return;
        }

        if (TextUtils.isEmpty(devId)) {
            AppLogger.info(true, TAG, "getWakeUpDetails devId is null");
            callback.onFailure(-1, null);
            return;
        }

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            AppLogger.info(true, TAG, "getWakeUpDetails start or end time is null");
            callback.onFailure(-1, null);
            return;
        }

        final String reqCmd = WAKE_UP_DETAILS;
        // The command JSON carries cmd plus the two time strings exactly as given; nothing here
        // checks their format or that startTime comes before endTime.
        Map<String, String> map = new HashMap<>();
        map.put("cmd", reqCmd);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        String mapFamilyCare = JsonUtil.toJsonString(map);

        DeviceCommandManager.INSTANCE.sendCommand(devId, mapFamilyCare, new BaseCallback() {
            @Override
            public void onResult(int errorCode, String message, Object obj) {
                String data = (String) obj;
                AppLogger.info(true, TAG, "getWakeUpDetails errorCode ", errorCode, " msg ", message);
                // A nonzero errorCode repeats the whole command with the same arguments and one
                // fewer retry.
                if (errorCode != 0) {
                    // 失败重试
                    getWakeUpDetails(devId, retryCount - 1, startTime, endTime, callback);
                } else {
                    // Success always delivers a non-null list: if the data does not parse to a
                    // list, the caller gets an empty one.
                    List<WakeUpDetailsEntity> rs = new ArrayList<>();
                    List<WakeUpDetailsEntity> entity = JsonUtil.parseArray(data, WakeUpDetailsEntity.class);
                    if (entity != null) {
                        rs.addAll(entity);
                    }

                    callback.onSuccess(rs);
                }
            }
        });
    }

    /**
     * 查询运动详情
     * 查询指定时间的运动详情
     *
     * @param devId 设备诶id
     * @param retryCount 重试次数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callback 回调
     */
    public void getMotionDetails(String devId, int retryCount, String startTime, String endTime,
        final DataCallback<List<MotionDetailsEntity>> callback) {
        if (callback == null) {
            return;
        }

        // Same retry rule as getWakeUpDetails: retryCount 2 allows two commands before the -1
        // failure.
        if (retryCount <= 0) {
            callback.onFailure(-1, "getMotionDetails, retry max count");
            return;
        }

        if (TextUtils.isEmpty(devId)) {
            AppLogger.info(true, TAG, "getMotionDetails devId is null");
            callback.onFailure(-1, null);
            return;
        }

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            AppLogger.info(true, TAG, "getMotionDetails start or end time is null");
            callback.onFailure(-1, null);
            return;
        }

        // Only the cmd value differs from getWakeUpDetails; request building and reply handling
        // are otherwise the same.
        final String reqCmd = MOTION_DETAILS;
        Map<String, String> map = new HashMap<>();
        map.put("cmd", reqCmd);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        String mapFamilyCare = JsonUtil.toJsonString(map);

        DeviceCommandManager.INSTANCE.sendCommand(devId, mapFamilyCare, new BaseCallback() {
            @Override
            public void onResult(int errorCode, String message, Object obj) {
                String data = (String) obj;
                AppLogger.info(true, TAG, "getMotionDetails errorCode ", errorCode, " msg ", message);
                if (errorCode != 0) {
                    // 失败重试
                    getMotionDetails(devId, retryCount - 1, startTime, endTime, callback);
                } else {
                    List<MotionDetailsEntity> rs = new ArrayList<>();
                    List<MotionDetailsEntity> entity = JsonUtil.parseArray(data, MotionDetailsEntity.class);
                    if (entity != null) {
                        rs.addAll(entity);
                    }

                    callback.onSuccess(rs);
                }
            }
        });
    }

    /**
     * 查询运动详情（MotionViewHolder 的调用名，同 getMotionDetails）
     *
     * @param devId 设备id
     * @param retryCount 重试次数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callback 回调
     */
    public void queryDetails(String devId, int retryCount, String startTime, String endTime, DataCallback callback) {
        // Delegates unchanged; the raw DataCallback goes into the typed parameter through an
        // unchecked conversion and, on success, receives a List of MotionDetailsEntity.
        getMotionDetails(devId, retryCount, startTime, endTime, callback);
    }

    /**
     * 开始体验时打开家庭关怀（FamilyCareHomePageActivity 的调用名，同 setFamilyCare）
     *
     * @param retryCount 重试次数
     * @param isOpen 是否开启关怀
     * @param callback 回调
     */
    public void queryPrivacyStatus(int retryCount, boolean isOpen, NetworkRequestCallback callback) {
        // Delegates unchanged to setFamilyCare, so the same delete-then-save sequence and retry
        // rule apply.
        setFamilyCare(retryCount, isOpen, callback);
    }

    /**
     * 查询历史报警列表
     *
     * @param devId 设备ID
     * @param callback 回调
     */
    public void getHistoryHomeAlertList(String devId, final DataCallback<List<HomeAlertHistoryEntity>> callback) {
        if (callback == null) {
            return;
        }

        // Only the device id is validated; this request takes no time range and is sent once.
        if (TextUtils.isEmpty(devId)) {
            AppLogger.info(true, TAG, "getHistoryHomeAlertList devId is null");
            callback.onFailure(-1, null);
            return;
        }

        final String reqCmd = ALERT_HISTORY_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("cmd", reqCmd);
        String mapFamilyCare = JsonUtil.toJsonString(map);

        // There is no retry here; a nonzero errorCode ends in onFailure, otherwise onSuccess gets
        // whatever list the data parses to, sorted.
        DeviceCommandManager.INSTANCE.sendCommand(devId, mapFamilyCare, new BaseCallback() {
            @Override
            public void onResult(int errorCode, String message, Object obj) {
                // The reply data is cast to String before the errorCode is examined.
                String data = (String) obj;
                AppLogger.info(true, TAG, "getHistoryHomeAlertList errorCode ", errorCode, " msg ", message);
                if (errorCode != 0) {
                    callback.onFailure(errorCode, message);
                    return;
                }

                List<HomeAlertHistoryEntity> rs = new ArrayList<>();
                List<HomeAlertHistoryEntity> entity = JsonUtil.parseArray(data, HomeAlertHistoryEntity.class);
                if (entity != null) {
                    rs.addAll(entity);
                }

                // The copied list is sorted in place, in the order FamilyCareAlertComparator
                // defines, before it reaches the caller.
                Collections.sort(rs, new FamilyCareAlertComparator(FamilyCareManager.this));
                callback.onSuccess(rs);
            }
        });
    }

    /**
     * 获取日志标签
     *
     * @return 日志标签
     */
    public static String getTag() {
        // Returns the same tag the manager logs under.
        return TAG;
    }
}
