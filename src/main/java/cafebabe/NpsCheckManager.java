/*
 * Decides whether the current device's user should be offered an NPS survey, shows the offer as a
 * bubble popup, opens the survey page and submits the answers. doCheck matches the current device
 * against an NPS config list and fetches the device's registry time from the cloud. It then either
 * works out the survey batch from a cached interval policy or requests that policy. A batch
 * travels as message 1001, and then 1002, to NpsHandler on a background thread, which checks a
 * stored page record or sends a getSurvey request. Outcomes reach the caller through mCallback,
 * doOpen applies its cancel-interval and once-a-day gates, and the static fields carry the matched
 * config and device between these steps.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.nps.activity.NpsPrivacyActivity;
import com.huawei.smarthome.homeservice.nps.beans.IntervalReqBean;
import com.huawei.smarthome.homeservice.nps.beans.NewDeviceEntityBean;
import com.huawei.smarthome.homeservice.nps.beans.SearchReqBean;
import com.huawei.smarthome.homeservice.nps.beans.SubmitRepBean;
import com.huawei.smarthome.homeservice.nps.beans.SubmitReqBean;
import com.huawei.smarthome.homeservice.nps.beans.SurveyContentBean;
import com.huawei.smarthome.homeservice.nps.util.NpsInfo;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * nps调研结果查询
 *
 */
public class NpsCheckManager extends PopupWindow {

    public static View sAnchorView;

    /**
     * Maps a device model code to the model name used as sOfferingName when the matched config
     * entry's offering name is "A02"; a model not listed here is used unchanged.
     */
    public static final HashMap<String, String> MODEL_NAMES = new HashMap<String, String>() {
        {
            put("2BNN", "SHEP-LD0-OE2S");
            put("21TW", "SHEP-LD0-DN");
            put("21AX", "SHEP-DV0-HS");
            put("2B8I", "SHEP-EA0-720i");
            put("20YV", "WWHH-PT0-LO2");
        }
    };
    public static final String TAG = NpsCheckManager.class.getSimpleName();

    /**
     * Guards creation of sInstance and the reads and writes of sCurrentDevice in setCurrentDevice,
     * getCurrentDeviceInfo and doCheck.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the unlocked null test in getInstance sees a fully published instance from
     * another thread.
     */
    public static volatile NpsCheckManager sInstance = null;

    /**
     * Device whose type, product id, SN, model and name drive config matching, request bodies and
     * the survey page; while it is null the device getters return null and doCheck stops.
     */
    public static volatile HiLinkDeviceEntity sCurrentDevice = null;

    /**
     * Handler on the "NpsCheckManagerHandler" thread that runs messages 1001 and 1002; it stays
     * null until getInstance first builds an instance, and sendCheckMessage does nothing while it
     * is null.
     */
    public static Handler sHandler = null;

    /**
     * Main-looper handler, created once in getInstance together with sHandler.
     */
    public static Handler sMainHandler = null;

    /**
     * NPS id of the config entry matched by the last doCheck; an empty string means no match, and
     * it is part of every storage key this class builds.
     */
    public static String sNpsId = "";

    /**
     * String flag copied from the matched config entry and passed to the privacy activity as
     * "check_nps_privacy"; openNpsDetailActivity replaces an empty value with "false".
     */
    public static String sCheckPrivacy = "false";

    /**
     * Minimum whole days, kept as a string, that doOpen requires since the last cancel time,
     * copied from the matched config entry; for example "3" blocks the popup until three full days
     * after a cancel.
     */
    public static String sIntervals = "1";

    /**
     * Model name sent in search and submit requests: the config entry's offering name, or for
     * "A02" the device model (mapped through MODEL_NAMES when listed, or null when the device has
     * no model).
     */
    public static String sOfferingName = "";

    /**
     * Holds the last non-null view passed to setAppBarView.
     */
    public static View sAppBar = null;

    /**
     * Survey batch last handled by checkMsgInDb; openNpsDetailActivity puts it in the intent and
     * in the page key, so it must be set before the detail page opens.
     */
    public int mBatch;

    /**
     * Receives outcomes: code -1 with an empty message and null object for failures and skips, and
     * code 0 with "true" or "false" plus the survey bean from doOpen. doCheck and doOpen stop
     * early while it is null.
     */
    public BaseResultCallback mCallback;

    /**
     * Bubble layout inside the popup content, inflated in showPopup and used to place the arrow.
     */
    public HwBubbleLayout mBubbleLayout;

    /**
     * Popup content view inflated in showPopup; dismissWithCallback makes it invisible before
     * dismissing.
     */
    public View bubbleView = null;

    /**
     * 设置当前设备信息
     *
     * @param deviceInfo 当前设备信息不为空
     */
    public static void setCurrentDevice(AiLifeDeviceEntity deviceInfo) {
        // Assigned under LOCK, so the three fields that doCheck reads under the same lock always
        // come from one device.
        synchronized (LOCK) {
            sCurrentDevice = deviceInfo;
        }
    }

    /**
     * 获取设备实体对象
     *
     * @return 设备对象
     */
    public static DeviceInfoEntity getCurrentDeviceInfo() {
        // Returns null when no device is set or the device has no info entity; every caller treats
        // null as a failure.
        synchronized (LOCK) {
            if (sCurrentDevice == null) {
                AppLogger.warn(true, TAG, new Object[] {"sCurrentDevice is null"});
                return null;
            }
            DeviceInfoEntity infoEntity = sCurrentDevice.getDeviceInfo();
            if (infoEntity == null) {
                AppLogger.warn(true, TAG, new Object[] {"infoEntity is null"});
                return null;
            }
            return infoEntity;
        }
    }

    /**
     * 获取设备版本号
     *
     * @return 设备版本号不为空
     */
    public static String getDeviceFirmwareVersion() {
        DeviceInfoEntity infoEntity = getCurrentDeviceInfo();
        if (infoEntity == null) {
            AppLogger.warn(true, TAG, new Object[] {"getDeviceFirmwareVersion infoEntity is null"});
            return null;
        }

        // The version number is this app's package version code from PackageUtil; -1 counts as
        // unavailable and gives null, as does a missing device info entity.
        long firmwareLong = PackageUtil.getAppVersionCode(AppContext2.getContext());
        if (firmwareLong == -1) {
            AppLogger.warn(true, TAG, new Object[] {"getDeviceFirmwareVersion firmware is null"});
            return null;
        }

        // Non-digit characters are removed from the number's text; for example a code of 120001
        // gives "120001", and "10000" is returned if nothing remains.
        String deviceVersions = String.valueOf(firmwareLong).replaceAll("\\D", "");
        return TextUtils.isEmpty(deviceVersions) ? "10000" : deviceVersions;
    }

    /**
     * 获取设备特殊信息
     *
     * @return 设备特殊信息
     */
    public static String getDeviceSpecialInfo() {
        DeviceInfoEntity infoEntity = getCurrentDeviceInfo();
        if (infoEntity == null) {
            AppLogger.warn(true, TAG, new Object[] {"getDeviceSpecialInfo infoEntity is null"});
            return null;
        }
        String deviceSn = infoEntity.getSn();

        // The device SN passed through SnEncoder.encode is what the interval, search and submit
        // requests send as their sn field; each of them treats an empty result as a failure.
        String specialInfo = SnEncoder.encode(deviceSn);
        return specialInfo;
    }

    /**
     * 获取host
     *
     * @return host
     */
    public static String getHost() {
        // Reads the survey host from the local domain configuration; an empty value comes back as
        // "", which getIntervals, getSurvey and submitNpsSurvey then use as their URL prefix.
        String host = DomainConfig.getInstance().getFromLocalValues(
            R.string.domain_ailife_huawei_consumer_nps);
        if (TextUtils.isEmpty(host)) {
            AppLogger.warn(true, TAG, new Object[] {"host is null"});
            return "";
        }
        return host;
    }

    /**
     * The survey server the JS bridge posts the answers to: the survey host (see getHost).
     */
    public static String getServerUrl() {
        return getHost();
    }

    /**
     * 获取实例
     *
     * @return 该类的实例
     */
    public static NpsCheckManager getInstance() {
        // Double-checked locking: the unlocked test avoids taking LOCK on each call, and the
        // second test inside the lock stops two threads from both constructing. The handler thread
        // and both handlers are created inside this block, so they exist whenever an instance
        // does.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance != null) {
                    return sInstance;
                }

                sInstance = new NpsCheckManager();

                if (sHandler == null) {
                    AppLogger.info(true, TAG, new Object[] {"create Handler"});
                    HandlerThread npsDataThread = new HandlerThread("NpsCheckManagerHandler");
                    npsDataThread.start();
                    // NpsHandler receives the new instance and the thread's looper, so messages
                    // 1001 and 1002 are handled off the main thread.
                    sHandler = new NpsHandler(sInstance, npsDataThread.getLooper());
                }

                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sInstance;
    }

    /**
     * 检查是否弹出调研弹窗
     *
     */
    public final void doCheck() {
        // Without an access token or a callback the check stops here and nothing is reported.
        if (!AccountLoginHelper.hasHmsAccessToken() || mCallback == null) {
            AppLogger.warn(true, TAG, new Object[] {"do Check not login"});
            return;
        }

        String targetDeviceType = "";
        String targetProductId = "";
        String deviceId = "";

        // Copies the three device fields under LOCK so that a concurrent setCurrentDevice cannot
        // mix values from two devices.
        synchronized (LOCK) {
            if (sCurrentDevice == null) {
                AppLogger.warn(true, TAG, new Object[] {"doCheck sCurrentDevice is null"});
                return;
            }

            deviceId = sCurrentDevice.getDeviceId();
            targetDeviceType = sCurrentDevice.getDeviceType();
            targetProductId = sCurrentDevice.getProdId();
        }

        DeviceGroupChecker.getDevice(deviceId);

        // 从配置文件获取节点id
        String finNpsId = "";
        // Config JSON comes from the internal storage key "NPS_CONFIG_FILE" when that holds text,
        // and otherwise from ConfigFileReader reading "nps.json".
        String deviceType = DataBaseApi.getInternalStorage("NPS_CONFIG_FILE");
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = ConfigFileReader.readFile("nps.json");
        } else {
            deviceType = DataBaseApi.getInternalStorage("NPS_CONFIG_FILE");
        }
        // The loop takes the first non-null entry whose device type and product id are both
        // non-empty and equal to the current device's, and copies its interval, privacy flag,
        // offering name and NPS id into the statics. For example, a device of type X and product P
        // skips an entry of type X with product Q.
        List<NpsInfo> npsList = (List) JsonUtil3.parseArray(deviceType, NpsInfo.class);
        if (TextUtils.isEmpty(targetDeviceType) && TextUtils.isEmpty(targetProductId)) {
            AppLogger.warn(true, TAG, new Object[] {"nps file is null"});
        } else if (npsList == null || npsList.size() == 0) {
            AppLogger.warn(true, TAG, new Object[] {"nps file is null"});
        } else {
            boolean isDeviceFind = false;
            for (NpsInfo npsInNps : npsList) {
                if (npsInNps == null) {
                    continue;
                }
                if (TextUtils.isEmpty(npsInNps.getDeviceType())) {
                    continue;
                }
                if (!(TextUtils.equals(targetDeviceType, npsInNps.getDeviceType()))) {
                    continue;
                }
                if (TextUtils.isEmpty(npsInNps.getProductId())) {
                    continue;
                }
                if (!(TextUtils.equals(targetProductId, npsInNps.getProductId()))) {
                    continue;
                }
                AppLogger.info(true, TAG, new Object[] {"get nps success"});
                sIntervals = npsInNps.getInterval();
                sCheckPrivacy = npsInNps.getCheckPrivacy();
                sOfferingName = npsInNps.getOfferingName();
                finNpsId = npsInNps.getNpsId();
                isDeviceFind = true;
                break;
            }
            if (!isDeviceFind) {
                AppLogger.warn(true, TAG, new Object[] {"this deviceType is not support NPS"});
            }
        }
        // sNpsId is overwritten even when nothing matched, so a failed match clears an id left by
        // an earlier check, while the interval, privacy flag and offering name keep their earlier
        // values.
        sNpsId = finNpsId;
        // Without an NPS id or device id the check reports -1 before any network request.
        if (TextUtils.isEmpty(sNpsId) || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, new Object[] {"not found npsId"});
            mCallback.onResult(-1, "", null);
            return;
        }

        // For offering name "A02" the name sent later becomes the device model, translated through
        // MODEL_NAMES when listed; a missing model sets it to null, which the later search and
        // submit steps reject as empty.
        if (TextUtils.equals(sOfferingName, "A02")) {
            DeviceInfoEntity modelEntity = getCurrentDeviceInfo();
            String model;
            if (modelEntity == null || TextUtils.isEmpty(modelEntity.getModel())) {
                AppLogger.warn(true, TAG, new Object[] {"getDeviceModel infoEntity is null"});
                model = null;
            } else {
                model = modelEntity.getModel();
                if (MODEL_NAMES.containsKey(model)) {
                    model = MODEL_NAMES.get(model);
                }
            }
            sOfferingName = model;
        }

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstance();

        // Handles the reply of the device lookup; on success the device's registry time becomes
        // the start from which survey batches are counted in days.
        NetworkRequestCallback requestCallback = new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int errorCode, Object response) {
                AppLogger.warn(true, TAG, new Object[] {"request faild"});
                mCallback.onResult(-1, "", null);
            }

            @Override
            public void onRequestSuccess(int responseCode, Object response) {
                if (response == null) {
                    AppLogger.warn(true, TAG, new Object[] {"response is null"});
                    mCallback.onResult(-1, "", null);
                } else {
                    // The response text is parsed into NewDeviceEntityBean; a null bean, or an
                    // empty registry time, reports -1 to the callback.
                    NewDeviceEntityBean bean =
                        JsonUtil3.parseObject(response.toString(), NewDeviceEntityBean.class);
                    if (bean != null) {
                        String registryTime = bean.getRegistryTime();

                        if (!TextUtils.isEmpty(sNpsId) && !TextUtils.isEmpty(registryTime)) {
                            // 添加激活时间
                            String keyActiveTime = StringUtils2.newBuilder("nps_active_time", sNpsId)
                                .append(SecurityHelper.sha256OfHexString(
                                    DataBaseApi.getInternalStorage("last_id")))
                                .toString();
                            AppLogger.info(true, TAG, new Object[] {"set DB_KEY_NPS_ACTIVE_TIME"});
                            // Stores the registry time under the activation-time key for this NPS
                            // id and hashed last_id.
                            DataBaseApi.setInternalStorage(keyActiveTime, registryTime);

                            // True only when an interval-policy update time is stored and is under
                            // 7 days old; then the batch is computed from stored data instead of
                            // requesting the policy again.
                            boolean hasPreInterval = false;

                            if (!TextUtils.isEmpty(sNpsId)) {
                                // The update-time key is "nps_interval_update_time" plus the NPS
                                // id and the SHA-256 hex of the stored last_id.
                                String updateTime = DataBaseApi.getInternalStorage(StringUtils2.newBuilder(
                                    "nps_interval_update_time")
                                    .append(sNpsId)
                                    .append(SecurityHelper.sha256OfHexString(
                                        DataBaseApi.getInternalStorage("last_id")))
                                    .toString());
                                if (TextUtils.isEmpty(updateTime)) {
                                    AppLogger.info(true, TAG,
                                        new Object[] {"checkHasPreInterval updateTime is empty"});
                                } else {
                                    // The cached interval policy counts as fresh for 7 days from
                                    // its update time. For example, a stored time 3 days old keeps
                                    // it, while 8 days old deletes all survey records and fetches
                                    // the policy again. A time that does not parse as a long falls
                                    // back to 0 and always counts as stale.
                                    long startLong = ListUtils.parseLong(updateTime, 0L);
                                    long nowLong = System.currentTimeMillis();
                                    long replaceDay = (nowLong - startLong) / 86400000L;
                                    if (replaceDay < 7L) {
                                        hasPreInterval = true;
                                    } else {
                                        AppLogger.info(true, TAG,
                                            new Object[] {"checkHasPreInterval delete all data"});
                                        SurveyInfoDao.deleteAll();
                                    }
                                }
                            }

                            if (hasPreInterval) {
                                // With a fresh policy the batch comes from getBatch and goes to
                                // the background handler as message 1001.
                                int batch = getBatch();
                                if (batch == -1) {
                                    AppLogger.warn(true, TAG, new Object[] {"doRun not have batch"});
                                } else {
                                    AppLogger.info(true, TAG,
                                        new Object[] {"doRun check in dataBase"});

                                    // 从实体中判断
                                    sendCheckMessage(batch);
                                }
                            } else {
                                // The interval reply goes to IntervalResponseHandler, which wraps
                                // IntervalCallback; both hold this manager.
                                IntervalCallback intervalCallback = new IntervalCallback(NpsCheckManager.this);

                                IntervalReqBean intervalReqBean = new IntervalReqBean();
                                String specialInfo = getDeviceSpecialInfo();
                                // A missing encoded SN or NPS id ends the policy request here.
                                if (TextUtils.isEmpty(specialInfo) || TextUtils.isEmpty(sNpsId)) {
                                    AppLogger.warn(true, TAG,
                                        new Object[] {"getInterval specialInfo is null"});
                                    return;
                                }

                                // The request carries the encoded SN and NPS id, with channel
                                // fixed to "APP" and language and site to "zh-cn".
                                intervalReqBean.setSn(specialInfo);
                                intervalReqBean.setChannelCode("APP");
                                intervalReqBean.setLangCode("zh-cn");
                                intervalReqBean.setSiteCode("zh-cn");
                                intervalReqBean.setNpsId(sNpsId);

                                // 将实体类转换成json字符串
                                String json = (Object) intervalReqBean instanceof JSONObject
                                    ? intervalReqBean.toString()
                                    : JsonUtil3.toJsonString(intervalReqBean);

                                // 获取间隔时间
                                getIntervals(json, new IntervalResponseHandler(
                                    NpsCheckManager.this, intervalCallback));
                            }
                        } else {
                            AppLogger.warn(true, TAG,
                                new Object[] {"registryTime or npsId is null"});
                            if (mCallback != null) {
                                mCallback.onResult(-1, "", null);
                            }
                        }
                    } else {
                        AppLogger.warn(true, TAG, new Object[] {"not get registryTime"});
                        mCallback.onResult(-1, "", null);
                    }
                }
            }
        };
        if (!TextUtils.isEmpty(deviceId)) {
            // The lookup URL is the cloud base URL, then "/smart-life/v2/devices/", then the
            // device id.
            String deviceUrl = httpRequestManager.getCloudBaseUrl() + "/smart-life/v2/devices/";
            RestfulService.get(deviceUrl + deviceId, requestCallback);
        } else {
            AppLogger.warn(true, "oz3", new Object[] {"putWeChatSettingInfo parameter error"});
        }
    }

    /**
     * 发送检查数据库的消息
     *
     * @param batch 批次
     */
    public final void sendCheckMessage(int batch) {
        // Drops the batch when the background handler does not exist yet; getInstance creates it.
        if (sHandler == null) {
            return;
        }
        // Message 1001 carries the batch under "times"; NpsHandler runs it on the background
        // thread, where checkMsgInDb reads it back.
        Message msg = sHandler.obtainMessage(1001);
        Bundle bundle = new Bundle();
        bundle.putInt("times", batch);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * 获取当前批次
     *
     * @return 批次，未找到时为-1
     */
    public final int getBatch() {
        // A batch needs an NPS id, a stored interval policy and a stored activation time; any
        // missing piece, or an activation time that is not a plain long, gives -1.
        if (TextUtils.isEmpty(sNpsId)) {
            AppLogger.warn(true, TAG, new Object[] {"sNpsId is null"});
            return -1;
        }

        // 当前时间与第一次进入的时间相比
        String key = StringUtils2.newBuilder("nps_active_time")
            .append(sNpsId)
            .append(SecurityHelper.sha256OfHexString(
                DataBaseApi.getInternalStorage("last_id")))
            .toString();
        // 获取时间间隔策略
        String intervals = DataBaseApi.getInternalStorage(StringUtils2.newBuilder("nps_interval")
            .append(sNpsId)
            .append(SecurityHelper.sha256OfHexString(
                DataBaseApi.getInternalStorage("last_id")))
            .toString());
        if (TextUtils.isEmpty(intervals)) {
            AppLogger.warn(true, TAG, new Object[] {"getBatch batch isEmpty"});
            return -1;
        }
        String time = DataBaseApi.getInternalStorage(key);
        if (TextUtils.isEmpty(time)) {
            AppLogger.warn(true, TAG, new Object[] {"getBatch activeTime isEmpty"});
            return -1;
        }
        long start = 0;
        try {
            start = Long.parseLong(time);
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[] {"get NumberFormatException"});
            return -1;
        }
        // The current time goes through DateFormatter as a formatted string and back to a Date
        // before use; a null parse gives -1.
        String now = DateFormatter.getCurrentTime();

        // 获取时间
        Date nowTimeNew = DateFormatter.parseDate(now);
        if (nowTimeNew == null) {
            AppLogger.warn(true, TAG, new Object[] {"nowTimeNew isEmpty"});
            return -1;
        }
        long end = nowTimeNew.getTime();

        // 获取天数差
        long diffDay = (end - start) / 86400000L;

        // Whole days since activation pick the batch; for example, activation 45.5 days ago gives
        // diffDay 45, which loopFindBatch then matches against the policy ranges.
        return loopFindBatch(diffDay, intervals);
    }

    /**
     * Reads a policy of entries "batch:from-to" separated by semicolons and returns the batch of
     * the first entry whose inclusive day range holds diffDay. For example, "1:1-30;2:31-60;" with
     * diffDay 45 skips entry 1 and returns 2, while diffDay 61 matches nothing and gives -1.
     */
    private int loopFindBatch(long diffDay, String list) {
        // A policy without any semicolon is rejected at once, so even a single entry must end in
        // ";".
        if (!list.contains(";")) {
            AppLogger.warn(true, TAG, new Object[] {"getBatch has not ;"});
            return -1;
        }
        String[] intervallist = list.split(";");
        // Blank entries and entries without a colon are skipped, but an entry with a colon that is
        // malformed in any other way ends the whole search with -1.
        for (String interval : intervallist) {
            if (TextUtils.isEmpty(interval)) {
                continue;
            }
            if (!interval.contains(":")) {
                continue;
            }
            String[] intervals = interval.split(":");
            final int VALIDE_SPLIT_BATCH_SIZE = 2;
            // The entry must split into exactly two parts: "1:1-30" passes, while "1:1-30:9" gives
            // three parts and fails.
            if (intervals.length != VALIDE_SPLIT_BATCH_SIZE) {
                AppLogger.warn(true, TAG,
                    new Object[] {"loopFindBatch sizeColon != VALIDE_SPLIT_BATCH_SIZE"});
                return -1;
            }
            String inter = intervals[1];
            if (TextUtils.isEmpty(inter) || !inter.contains("-")) {
                AppLogger.warn(true, TAG,
                    new Object[] {"loopFindBatch interval iiEmpty or == indexOf -"});
                return -1;
            }
            // The range must split into exactly two parts, so a negative bound such as "-5-30"
            // splits into three and fails.
            String[] initlist = inter.split("-");
            if (initlist.length != VALIDE_SPLIT_BATCH_SIZE) {
                AppLogger.warn(true, TAG,
                    new Object[] {"loopFindBatch sizeMinus != VALIDE_SPLIT_BATCH_SIZE"});
                return -1;
            }
            long small = (long) ListUtils.parseInt(initlist[0], 0);
            long big = (long) ListUtils.parseInt(initlist[1], 0);
            // A bound that parses to 0 is rejected, so no range can start at day 0 and a diffDay
            // of 0 never maps to a batch.
            if (small == 0 || big == 0) {
                AppLogger.warn(true, TAG,
                    new Object[] {"loopFindBatch small == DEFAULT_BATCH or big = DEFAULT_BATCH"});
                return -1;
            }

            int returnValue = ListUtils.parseInt(intervals[0], 0);
            // Both bounds are inclusive: with "2:31-60", diffDay 31 and diffDay 60 both return 2.
            if (diffDay < small || diffDay > big) {
                continue;
            } else {
                AppLogger.info(true, TAG,
                    new Object[] {"loopFindBatch diffDay >= small oand diffDay <= big"});
                return returnValue;
            }
        }
        return -1;
    }

    /**
     * 获取时间间隔策略
     *
     * @param body 请求体
     * @param callback 回调
     */
    public void getIntervals(String body, BaseResultCallback callback) {
        // Posts the body to the getIntervals path on the survey host; both outcomes go to the
        // callback with the HTTP code, an empty message and the raw response, so the callback has
        // to tell failure from success by the code.
        RestfulService.post(
            StringUtils2.concat(getHost(),
                "ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/getIntervals/1"), body,
            new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int errorCode, Object response) {
                    AppLogger.warn(true, TAG,
                        new Object[] {"getInterval onRequestFailure ", errorCode});
                    callback.onResult(errorCode, "", response);
                }

                @Override
                public void onRequestSuccess(int responseCode, Object response) {
                    AppLogger.info(true, TAG,
                        new Object[] {"getInterval onRequestSuccess "});
                    callback.onResult(responseCode, "", response);
                }
            });
    }

    /**
     * 获取调研问卷
     *
     * @param body 请求体
     * @param callback 回调
     */
    public void getSurvey(String body, BaseResultCallback callback) {
        // Same shape as getIntervals but for the getSurvey path; the failure log also records the
        // response and status code.
        RestfulService.post(
            StringUtils2.concat(getHost(),
                "ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/getSurvey/1"), body,
            new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int errorCode, Object response) {
                    AppLogger.warn(true, TAG, new Object[] {"getSurvey onRequestFailure response: ",
                        response, "statusCode: ", errorCode});
                    callback.onResult(errorCode, "", response);
                }

                @Override
                public void onRequestSuccess(int responseCode, Object response) {
                    AppLogger.info(true, TAG,
                        new Object[] {"getSurvey onRequestSuccess "});
                    callback.onResult(responseCode, "", response);
                }
            });
    }

    /**
     * 打开弹窗
     *
     * @param repBean
     *            弹出内容
     */
    public final void doOpen(SurveyContentBean repBean) {
        AppLogger.info(true, TAG, new Object[] {"doOpen execute"});

        // With no callback there is nothing to report to, so it returns silently; a missing NPS id
        // reports -1.
        if (mCallback == null) {
            AppLogger.warn(true, TAG, new Object[] {"mCallback is null"});
            return;
        }

        if (TextUtils.isEmpty(sNpsId)) {
            AppLogger.warn(true, TAG, new Object[] {"sNpsId is null"});
            mCallback.onResult(-1, "", null);
            return;
        }

        // 是否忽略关闭
        boolean canShow = false;
        // Cancel-interval gate: the last cancel time, stored under "nps_dialog_cancel_time" plus
        // id and hash, must be at least sIntervals whole days old. For example, with sIntervals
        // "3", a cancel 2.9 days ago gives timeDays 2 and blocks. No stored time passes, and an
        // unparseable one blocks.
        String dbKey = StringUtils2.newBuilder("nps_dialog_cancel_time")
            .append(sNpsId)
            .append(SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id")))
            .toString();
        String formerTimeStr = DataBaseApi.getInternalStorage(dbKey);

        if (!TextUtils.isEmpty(formerTimeStr)) {
            try {
                long formerTime = Long.parseLong(formerTimeStr);

                long differTime = System.currentTimeMillis() - formerTime;
                long timeDays = differTime / 86400000L;
                long intervals = 0;
                try {
                    // An sIntervals that is not a number leaves the interval at 0, which lets any
                    // stored cancel time pass this gate.
                    intervals = Long.parseLong(sIntervals);
                } catch (NumberFormatException exception) {
                    AppLogger.error(true, TAG,
                        new Object[] {"catch NumberFormatException:", exception});
                }

                if (timeDays >= intervals) {
                    canShow = true;
                } else {
                    AppLogger.info(true, TAG, new Object[] {"doOpen nps dialog has shown today"});
                    canShow = false;
                }
            } catch (NumberFormatException formatException) {
                AppLogger.warn(true, TAG, new Object[] {"format failed"});
                canShow = false;
            }
        } else {
            canShow = true;
        }

        // 是否弹远
        boolean canShowForLastDay = false;
        // Daily gate: the time this check last passed, stored under "search_nps_time" plus id and
        // hash, must be at least one whole day old; no stored time passes, and an unparseable one
        // blocks.
        String dbKeyfle = StringUtils2.newBuilder("search_nps_time")
            .append(sNpsId)
            .append(SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id")))
            .toString();
        String formerTimeStrNew = DataBaseApi.getInternalStorage(dbKeyfle);

        if (!TextUtils.isEmpty(formerTimeStrNew)) {
            try {
                long formerTimeNew = Long.parseLong(formerTimeStrNew);

                long differTimeNew = System.currentTimeMillis() - formerTimeNew;
                long fiftMinute = differTimeNew / 86400000L;
                if (fiftMinute >= 1) {
                    canShowForLastDay = true;
                } else {
                    AppLogger.info(true, TAG, new Object[] {"doOpen nps dialog has shown today"});
                    canShowForLastDay = false;
                }
            } catch (NumberFormatException formatException) {
                AppLogger.warn(true, TAG, new Object[] {"format failed"});
                canShowForLastDay = false;
            }
        } else {
            canShowForLastDay = true;
        }

        // 都可以则弹窗
        if (TextUtils.equals(String.valueOf(canShow), "true")
            && TextUtils.equals(String.valueOf(canShowForLastDay), "true")) {
            // The daily timestamp is written only when both gates pass, so a blocked check does
            // not restart the one-day wait. Either way the callback gets code 0 and the survey
            // bean, with "true" or "false" as the message.
            DataBaseApi.setInternalStorage(dbKeyfle,
                String.valueOf(System.currentTimeMillis()));
            mCallback.onResult(0, "true", repBean);
        } else {
            AppLogger.warn(true, TAG, new Object[] {"interval is less than "});
            mCallback.onResult(0, "false", repBean);
        }
    }

    /**
     * 设置AppBar视图
     *
     * @param view
     *            所在页面
     */
    public static void setAppBarView(View view) {
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[] {"appBarView is null"});
            return;
        }
        sAppBar = view;
    }

    /**
     * 显示Bubble
     *
     * @param contentBean 内容实体
     * @param anchorView 气泡锚点view
     */
    public void showPopup(final SurveyContentBean contentBean, View anchorView) {
        if (contentBean == null || anchorView == null) {
            AppLogger.warn(true, TAG, new Object[] {"surveyContentBean or tipView is null"});
            return;
        }
        // The popup needs the current activity and a window token on its decor view; without
        // either it returns without showing.
        Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow().getDecorView().getWindowToken() == null) {
            AppLogger.warn(true, TAG, new Object[] {"not found activity"});
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"PopupRestartPluginWindow"});
        bubbleView = LayoutInflater.from(activity).inflate(R.layout.nps_bubble_layout, null);
        mBubbleLayout = (HwBubbleLayout) bubbleView.findViewById(R.id.nps_bubble_tips);
        // -2 is wrap-content for both sizes, and ColorDrawable(0) gives a fully transparent
        // background behind the bubble.
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(bubbleView);

        // 稍后参与点击事件
        HwButton cancel = (HwButton) bubbleView.findViewById(R.id.bubble_nps_tip_participate_later);
        // The later and now buttons get listeners holding this popup; the now listener also gets
        // the survey bean and the activity that shows the popup.
        cancel.setOnClickListener(new LaterClickListener(this));

        // 立即参与点击事件
        HwButton participate = (HwButton) bubbleView
                .findViewById(R.id.bubble_nps_tip_participate_now);
        participate.setOnClickListener(new NowClickListener(this, contentBean, activity));

        int[] location = new int[2];
        // Window coordinates of the anchor give the popup's x and the y just below it; an anchor
        // measured at zero width stops before anything is shown.
        anchorView.getLocationInWindow(location);
        int viewWidth = anchorView.getMeasuredWidth();
        if (viewWidth <= 0) {
            AppLogger.warn(true, TAG, new Object[] {"viewWidth is invalid"});
            return;
        }
        int arrowPosition = DeviceLayoutUtils.dipToPx(36.0F);
        if (mBubbleLayout != null) {
            // The arrow starts 36 dp in and moves by 35 dp plus (2 − √2)·2 times the bubble
            // radius, minus the anchor width. For example, radius 20 px gives diameter (int)23.43
            // = 23; where dipToPx(35) is 35 and dipToPx(36) is 36, width 100 gives space −42 and
            // the arrow at 78.
            int diameter = (int) ((2.0 - Math.sqrt(2.0)) * 2.0 * mBubbleLayout.getBubbleRadius());
            int space = DeviceLayoutUtils.dipToPx(35.0F) + diameter - viewWidth;
            mBubbleLayout.setArrowPosition(arrowPosition - space);
        }

        // The popup's y is capped at 282: an anchor at y 250 with height 50 ends at 300 and shows
        // at 282, while height 20 ends at 270 and shows there.
        if (anchorView.getMeasuredHeight() + location[1] > 282) {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], 282);
        } else {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0],
                anchorView.getMeasuredHeight() + location[1]);
        }
    }

    /**
     * 打开调研详情页
     *
     * @param manager 管理类实例
     * @param surveyContentBean 调研详情页内容
     * @param context context
     */
    public static void openNpsDetailActivity(
        final NpsCheckManager manager, SurveyContentBean surveyContentBean, Context context) {
        if (context == null) {
            AppLogger.warn(true, TAG, new Object[] {"openNpsDetailActivity context is null"});
            return;
        }

        Intent intent = new Intent();
        String deviceName = sCurrentDevice.getDeviceName();
        // An empty device name stops before any extra is set or the activity is started.
        if (TextUtils.isEmpty(deviceName)) {
            AppLogger.warn(true, TAG, new Object[] {"deviceName is null"});
            return;
        }
        // The page key uses the same parts in the same order as checkMsgInDb: NPS id,
        // manager.mBatch, offering name and the hashed last_id.
        String questionPageUrlKey = StringUtils2.newBuilder("question_location")
            .append(sNpsId)
            .append(manager.mBatch)
            .append(sOfferingName)
            .append(SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id")))
            .toString();

        // 装备名称，调查内容，批次
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("nps_surveyContentBean", surveyContentBean);
        intent.putExtra("question_batch", manager.mBatch);
        intent.putExtra("question_location", questionPageUrlKey);
        intent.putExtra("nps_id", sNpsId);

        if (TextUtils.isEmpty(sCheckPrivacy)) {
            sCheckPrivacy = "false";
        }
        intent.putExtra("check_nps_privacy", sCheckPrivacy);
        intent.setClass(context, NpsPrivacyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示回调,直接取消
     */
    public void dismissWithCallback() {
        // Reports -1 first, then hides the bubble content and closes the popup.
        if (mCallback != null) {
            mCallback.onResult(-1, "", null);
        }
        if (bubbleView != null) {
            bubbleView.setVisibility(View.INVISIBLE);
        }

        dismiss();
    }

    /**
     * 提交调研问卷
     *
     * @param answers 答案列表
     * @param context context
     * @param surveyId 问卷id
     */
    public void submitNpsSurvey(ArrayList<SubmitReqBean.AnswersBean> answers, Context context, String surveyId) {
        // A null answer list publishes the failure event at once, before context is checked;
        // publishSubmitEvent itself drops the event when context is null.
        if (answers == null) {
            publishSubmitEvent(null, context);
            AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey submitBean is null"});
            return;
        }
        if (context == null) {
            AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey context is null"});
            return;
        }
        // Building and posting the request run on TaskExecutor, not on the calling thread.
        TaskExecutor.execute(() -> {
            SubmitReqBean reqBean = new SubmitReqBean();
            String specialInfo = getDeviceSpecialInfo();
            if (TextUtils.isEmpty(specialInfo)) {
                AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey specialInfo is null"});
                reqBean = null;
            } else {
                AppLogger.info(true, TAG, new Object[] {"submit survey use ", specialInfo});
                reqBean.setSn(specialInfo);
                // times is the survey count stored for this survey id; -1 from SurveyInfoDao falls
                // back to 1.
                int times = SurveyInfoDao.getSurveyTimes(surveyId);
                if (times == -1) {
                    AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey currentTime is null invalid"});
                    times = 1;
                }
                reqBean.setTimes(times);
                DeviceInfoEntity infoEntity = getCurrentDeviceInfo();
                // Model and firmware version are both required; missing either sets the request to
                // null, which becomes a failure event instead of a post.
                if (!TextUtils.isEmpty(sOfferingName) && infoEntity != null) {
                    reqBean.setModel(sOfferingName);
                    String firmwareVersion = getDeviceFirmwareVersion();
                    if (!TextUtils.isEmpty(firmwareVersion)) {
                        reqBean.setVersion(firmwareVersion);
                        // Site code "zh-CN", channel "APP", language "zh-cn" and country "CN" are
                        // fixed values in every submit request.
                        reqBean.setSiteCode("zh-CN");
                        reqBean.setNpsId(sNpsId);
                        reqBean.setChannelCode("APP");
                        reqBean.setLanguage("zh-cn");
                        reqBean.setId(surveyId);
                        reqBean.setCountryCode("CN");
                        try {
                            // Answers travel as one JSON string built by the JSON library's
                            // toJSONString.
                            reqBean.setAnswers(JSON.toJSONString(answers));
                        } catch (JSONException exception) {
                            AppLogger.warn(false, TAG, new Object[] {"JSONException for transfer JSONObject"});
                        }
                    } else {
                        AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey firmwareVersion is null"});
                        reqBean = null;
                    }
                } else {
                    AppLogger.warn(true, TAG, new Object[] {"submitNpsSurvey model is null"});
                    reqBean = null;
                }
            }
            if (context == null) {
                AppLogger.warn(true, TAG, new Object[] {"postSubmitRequest context is null"});
            } else if (reqBean == null) {
                publishSubmitEvent(null, context);
                AppLogger.warn(true, TAG, new Object[] {"postSubmitRequest reqBean is null"});
            } else {
                // The post's outcome is handled by SubmitResponseCallback, which holds this
                // manager and the context.
                RestfulService.post(StringUtils2.concat(getHost(),
                    "ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/submitSurvey/1"), reqBean,
                    new SubmitResponseCallback(this, context));
            }
        });
    }

    /**
     * 发布提交结果事件
     *
     * @param repBean 提交结果，为空时视为失败
     * @param context context
     */
    public final void publishSubmitEvent(SubmitRepBean repBean, Context context) {
        if (context == null) {
            AppLogger.warn(true, TAG, new Object[] {"publishSubmitEvent context is null"});
            return;
        }
        if (repBean == null) {
            // A null result becomes a bean whose reason is the localized nps_submit_failed text,
            // so subscribers always receive a bean.
            repBean = new SubmitRepBean();
            repBean.setReason(context.getString(R.string.nps_submit_failed));
        }
        // The "nps_submit_finish" event carries the bean under "nps_submit_resp"; if the event has
        // no bundle, nothing is dispatched.
        EventBus.Event2 event = new EventBus.Event2("nps_submit_finish");
        Bundle bundle = event.bundle;
        if (bundle == null) {
            AppLogger.warn(true, TAG, new Object[] {"publishSubmitEvent bundle is null"});
            return;
        }
        bundle.putSerializable("nps_submit_resp", repBean);
        EventBus.dispatch(event);
    }

    /**
     * 处理数据库检查与网络查询调研问卷的消息
     */
    public static class NpsHandler extends WeakHandler<NpsCheckManager> {
        /**
         * Binds the handler to the given looper and passes the manager to WeakHandler, which hands
         * it to handleMessage.
         */
        public NpsHandler(NpsCheckManager manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(NpsCheckManager manager, Message msg) {
            if (manager == null || msg == null) {
                AppLogger.warn(true, TAG, new Object[] {" handleMessage object or message is null!"});
                return;
            }

            // 1001 checks the stored page record for a batch; 1002 builds and sends the survey
            // search for that batch; other codes are ignored.
            switch (msg.what) {
                // 检查数据库，再判断是否需要数据
                case 1001:
                    checkMsgInDb(msg, manager);
                    break;
                case 1002: {
                    Bundle dataBundle = msg.getData();
                    if (dataBundle == null) {
                        AppLogger.warn(true, TAG,
                            new Object[] {"MSG_SEARCH_SURVEY_FROM_NETWORK dataBundle is null"});
                        return;
                    }

                    // 获取时间间隔索引
                    int batch = -1;
                    try {
                        // The batch falls back to -1 if reading the bundle throws
                        // BadParcelableException, and that value is still sent as times.
                        batch = dataBundle.getInt("times");
                    } catch (BadParcelableException exception) {
                        AppLogger.error(true, TAG, new Object[] {"get times failed"});
                        batch = -1;
                    }

                    // The result holder and SurveyResponseListener receive the manager and batch
                    // so they can handle the getSurvey reply.
                    final SurveyResultHolder resultHolder = new SurveyResultHolder(manager);
                    if (manager.mCallback == null) {
                        AppLogger.warn(true, TAG, new Object[] {"mCallback is null"});
                        return;
                    }

                    // 组装报文
                    SearchReqBean searchReqBean = new SearchReqBean();
                    // The search needs an encoded SN, device info with a non-empty raw SN, an
                    // offering name and a firmware version; each missing one reports -1.
                    String specialInfo = getDeviceSpecialInfo();
                    if (TextUtils.isEmpty(specialInfo)) {
                        AppLogger.warn(true, TAG,
                            new Object[] {"getSurvey specialInfo is null"});
                        manager.mCallback.onResult(-1, "", null);
                        return;
                    }
                    searchReqBean.setSn(specialInfo);

                    DeviceInfoEntity infoEntity = getCurrentDeviceInfo();
                    if (infoEntity == null) {
                        AppLogger.warn(true, TAG, new Object[] {"getSurvey infoEntity is null"});
                        manager.mCallback.onResult(-1, "", null);
                        return;
                    }
                    String deviceSn = infoEntity.getSn();

                    if (TextUtils.isEmpty(sOfferingName) || TextUtils.isEmpty(deviceSn)) {
                        AppLogger.warn(true, TAG,
                            new Object[] {"getSurvey model or deviceSn is null"});
                        manager.mCallback.onResult(-1, "", null);
                        return;
                    } else {
                        searchReqBean.setModel(sOfferingName);
                    }

                    String firmwareVersion = getDeviceFirmwareVersion();
                    if (TextUtils.isEmpty(firmwareVersion)) {
                        AppLogger.warn(true, TAG,
                            new Object[] {"getSurvey firmwareVersion is null"});
                        manager.mCallback.onResult(-1, "", null);
                        return;
                    }
                    searchReqBean.setVersion(firmwareVersion);
                    searchReqBean.setSiteCode("zh-CN");
                    searchReqBean.setNpsId(sNpsId);
                    searchReqBean.setChannelCode("APP");
                    searchReqBean.setCountryCode("CN");
                    searchReqBean.setLanguage("zh-cn");
                    searchReqBean.setTimes(batch);

                    // Serialized the same way as the interval request: toString for a JSONObject,
                    // JsonUtil3 otherwise.
                    String body = (Object) searchReqBean instanceof JSONObject
                        ? searchReqBean.toString()
                        : JsonUtil3.toJsonString(searchReqBean);

                    manager.getSurvey(body, new SurveyResponseListener(manager, batch, resultHolder));
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Records the batch in manager.mBatch, then looks up the page record stored under
         * "question_location" plus NPS id, batch, offering name and hashed last_id.
         */
        private void checkMsgInDb(Message msg, NpsCheckManager manager) {
            Bundle dataBundle = msg.getData();
            if (dataBundle == null) {
                AppLogger.warn(true, TAG, new Object[] {"checkMsgInDb dataBundle is null"});
                return;
            }

            // Bundle.getInt gives 0 when "times" is missing.
            int batch = dataBundle.getInt("times");
            manager.mBatch = batch;
            String questionPageUrlKey = StringUtils2.newBuilder("question_location")
                .append(sNpsId)
                .append(batch)
                .append(sOfferingName)
                .append(SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id")))
                .toString();
            String localeInfo = DataBaseApi.getInternalStorage(questionPageUrlKey);
            // No record, or the text "false", means the survey must be searched on the network;
            // the same batch is posted as message 1002 to this same handler, so it runs after the
            // current message ends.
            if (localeInfo == null || TextUtils.equals(localeInfo, "false")) {
                AppLogger.info(true, TAG,
                    new Object[] {"goToSearchSurveyFromNetwork"});
                // 去网络上查
                if (sHandler == null) {
                    return;
                }
                Message msgNetWork = sHandler.obtainMessage(1002);
                Bundle bundle = new Bundle();
                bundle.putInt("times", batch);
                msgNetWork.setData(bundle);
                msgNetWork.sendToTarget();
            } else {
                SearchSurveyRecord searchRepBean = null;
                // Stored text that fails JSON or number parsing is logged instead of thrown.
                try {
                    searchRepBean = JSON.parseObject(localeInfo, SearchSurveyRecord.class);
                } catch (JSONException | NumberFormatException exception) {
                    AppLogger.error(true, TAG, new Object[] {"handleGetSurveySuccess JSONException "});
                }
                AppLogger.warn(true, TAG,
                    new Object[] {"handleGetSurvey repBean or searchRepBean is null"});
                if (manager.mCallback != null) {
                    manager.mCallback.onResult(-1, "", null);
                }
            }
        }
    }

    /**
     * 回调接口
     *
     */
    public interface Callback {
        /**
         * 回调函数
         *
         * @param object 一个对象
         */
        void onCallback(Object object);
    }
}
