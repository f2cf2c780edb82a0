/*
 * Exposes @JavascriptInterface methods to a device-control web page. Each request is answered by
 * evaluating a "javascript:callback('data')" string built by buildJsUrl and run through loadJs. A
 * method typically does one of three things: it checks its arguments and hands off to a helper
 * class, it posts a numbered message to the UI handler, or it starts an asynchronous device, cloud
 * or HTTP call whose result code or JSON is sent back to the page function the page named. One
 * static worker thread, started when the class loads, runs delayed work such as the per-service
 * property loops in the static serviceLoopTasks map and the deferred recording result. Batched
 * property writes are collected in pendingServices and pendingProperties and stepped through by
 * DeviceInfoHandler, while multiControlling blocks a second batch.
 */
package cafebabe;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.entity.AiCloudConfigEntity;
import com.huawei.app.devicecontrol.entity.TomatoWorkDataModel;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceScalarDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.entity.model.rule.RequestRuleEventEntity;
import com.huawei.smarthome.common.entity.utils.SpeakerHostManager;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.hw.passsdk.WalletPassApi;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JavaScript桥接核心类，负责Web页面与Java层的交互
 * <p>
 * 主要功能：
 * - 提供设备控制相关的JavaScript接口
 * - 处理Web页面与原生应用的通信
 * - 管理设备状态和操作回调
 * - 支持跨设备联动和场景控制
 * <p>
 * 设计特点：
 * - 通过@JavascriptInterface注解暴露方法给JavaScript调用
 * - 使用回调机制处理异步操作
 * - 支持多设备并控和定时任务
 */

public class DeviceWebBridge extends BaseJsBridge {
    // 拍照
    private static final int PHOTOGRAPH_CMD = 30;
    // 选择本地图片
    private static final int LOCAL_PICTRUE_CMD = 31;

    /** 服务循环任务映射 */
    public static Map<String, ServiceLoopTask> serviceLoopTasks = new HashMap<>();

    /** 工作线程 */
    public static HandlerThread workThread = new HandlerThread("webManagerThread");
    /** 工作线程处理器 */
    public static Handler workHandler;

    /** 待处理的服务列表 */
    public List<String> pendingServices = new ArrayList<>();
    /** 待处理的属性列表 */
    public List<Map<String, Object>> pendingProperties = new ArrayList<>();
    /** 设备信息处理器 */
    public DeviceInfoHandler infoHandler;
    /** 多并控状态 */
    public boolean multiControlling = false;
    /** 设备列表 */
    public List<AiLifeDeviceEntity> deviceList;
    /** 设备活动实例 */
    public BaseDeviceActivity activity;
    /** UI线程处理器 */
    public WeakHandler<Activity> uiHandler;

    static {
        // start() must run before getLooper(), which returns null for a thread that was never
        // started. The handler built next is static, so every bridge instance in the process
        // shares this one thread and its message queue.
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    /**
     * 构造函数
     *
     * @param activity 设备活动
     * @param webView Web视图
     * @param socketName 名称
     * @param uiHandler UI处理器
     */
    public DeviceWebBridge(BaseDeviceActivity activity, WebView webView, String socketName,
            WeakHandler<Activity> uiHandler) {
        // The activity reference is kept here for the many methods that read its deviceEntity or
        // current device id. Every UI-side message the bridge posts goes to uiHandler.
        super(activity, webView, socketName);
        this.activity = activity;
        this.uiHandler = uiHandler;
        // The loader is configured with getProdId(), which reads this.activity. That read only
        // finds the device because the assignment two lines above runs first.
        new WebPageLoader(activity, webView, bridgeName, uiHandler).configure(getProdId());
    }

    // ==================== 工具方法 ====================

    /** 获取日志标签 */
    public static String getLogTag() { return "h80"; }

    /** 检查Activity是否已销毁 */
    public boolean isActivityGone() { return this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed(); }

    /** 获取当前产品ID */
    public final String getProdId() {
        // Walks activity, then deviceEntity, and returns "" when either is null, so callers such
        // as configure and the product comparisons always get a non-null string.
        BaseDeviceActivity deviceActivity = this.activity;
        if (deviceActivity != null) {
            HiLinkDeviceEntity deviceEntity = deviceActivity.deviceEntity;
            if (deviceEntity != null) {
                return deviceEntity.getProdId();
            }
        }
        return "";
    }

    /**
     * Answers synchronously through the return value instead of through a page callback, so the
     * page gets the language tag directly from the call.
     */
    @JavascriptInterface
    /** 获取应用语言设置 */
    public String getAppLanguageSync() { return LocaleTagUtil.getDisplayLanguageTag(); }

    /** 发送登录结果 */
    public static synchronized void postSignInResult() { EventBus.dispatch(new EventBus.Event2("hms_get_sign_in_result")); }

    // ==================== 核心数据结构 ====================

    /** 服务循环任务接口 */
    public class ServiceLoopTask implements Runnable {
        /** 是否运行中 */
        public boolean running = true;
        /** 服务ID */
        public String serviceId;
        /** 回调ID */
        public String callbackId;
        /** 数据列表 */
        public List<Map<String, Object>> dataList;
        /** 是否重复循环 */
        public boolean repeatLoop;
        /** 循环间隔 */
        public long intervalMs;
        /** 循环索引 */
        public int loopIndex;

        /**
         * Only the ids are set here. dataList stays null, and repeatLoop, intervalMs and loopIndex
         * keep their defaults until setDeviceServiceLoop fills them in before posting the task.
         */
        public ServiceLoopTask(String serviceId, String callbackId) {
            this.serviceId = serviceId;
            this.callbackId = callbackId;
        }

        @Override
        public void run() {
            DeviceWebBridge.getLogTag();
            if (!isActivityGone()) {
                boolean isClose = activity.isClose;
            }
            // A send happens only while running is true, the activity is alive and its isClose
            // flag is set. If any of these fails, run returns without rescheduling itself, which
            // is how clearing running ends the loop.
            if (this.running && !isActivityGone() && activity.isClose) {
                List<Map<String, Object>> list = this.dataList;
                if (list != null && !list.isEmpty()) {
                    // Wraps the index only in repeat mode. With three entries and repeat on, sends
                    // go 0, 1, 2, 0, 1 and so on. Without repeat, the fourth run finds index 3,
                    // sends nothing and does not reschedule, so the loop ends.
                    if (this.loopIndex >= this.dataList.size() && this.repeatLoop) {
                        this.loopIndex = 0;
                    }
                    if (this.loopIndex < this.dataList.size()) {
                        AppLogger.info(true, "h80", new Object[]{"run() modifyDeviceProperty index = ", Integer.valueOf(this.loopIndex)});
                        // Sends the property map at loopIndex for this task's service to the
                        // enclosing bridge's device. The answer arrives later in the callback
                        // below, independent of the rescheduling that follows.
                        BackgroundWorker.getInstance().modifyDeviceProperty2(activity.deviceEntity,
                            this.serviceId, this.dataList.get(this.loopIndex), new BaseResultCallback() {
                                @Override
                                public void onResult(int errorCode, String msg, @Nullable Object data) {
                                    // Every answer first posts message 6 to the UI handler and
                                    // only then reports to the page.
                                    DeviceWebBridge.this.uiHandler.sendEmptyMessage(6);
                                    AppLogger.info(true, "h80", new Object[]{"ServiceRunnable onResult() errorCode = ", Integer.valueOf(errorCode)});
                                    ServiceLoopTask serviceLoopTask = ServiceLoopTask.this;
                                    // Code 0 reports success. Code -3 is reported through
                                    // sendErrorCallback, which also posts message 10, and clears
                                    // running so the next scheduled run exits. Any other code is
                                    // reported, but the loop keeps going.
                                    if (errorCode == 0) {
                                        DeviceWebBridge.this.callbackResult(0, serviceLoopTask.callbackId);
                                    } else if (errorCode == -3) {
                                        DeviceWebBridge.this.sendErrorCallback(errorCode, serviceLoopTask.callbackId);
                                        ServiceLoopTask.this.running = false;
                                    } else {
                                        DeviceWebBridge.this.callbackResult(errorCode, serviceLoopTask.callbackId);
                                    }
                                }
                            });
                        // The next run is scheduled right after the send, not after its answer, so
                        // sends are spaced by intervalMs however long each reply takes. With an
                        // interval of 0 the task is reposted at once.
                        DeviceWebBridge.workHandler.postDelayed(this, this.intervalMs);
                        // The index moves on after scheduling, and the posted run reads the new
                        // value later on the worker thread. Example: after sending entry 0, the
                        // next run sends entry 1.
                        this.loopIndex++;
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void toast(final String time, final String body) {
        // Both strings must be non-empty. Otherwise only a warning is logged and no toast appears.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(body)) {
            // The toast is shown on the activity's UI thread, because JavaScript interface methods
            // are called on a WebView background thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The page gives the duration in whole seconds, so "3" becomes 3000 ms.
                        // Text that is not a number is logged and no toast is shown.
                        int duration = Integer.parseInt(time) * 1000;
                        ToastUtil.showToast(duration, body);
                    } catch (NumberFormatException e) {
                        AppLogger.error(true, DeviceWebBridge.getLogTag(), new Object[]{"toast NumberFormatException"});
                    }
                }
            });
        } else {
            AppLogger.warn(true, "h80", new Object[]{"toast time or body is empty"});
        }
    }

    @JavascriptInterface
    public void jumpToH5Device(int type, String productId) {
        // The helper receives the bridge itself, so it can reach the activity and reply to the
        // page through it.
        DeviceJumpHelper.jumpToH5Device(this, type, productId);
    }

    @JavascriptInterface
    public void refuseSharedDevice(final String resultCallback) {
        // Loads the members of the current home for the user id stored under "last_id". The
        // activity check that follows answers 12 before any member is examined.
        String currentId = DataBaseApi.getInternalStorage("last_id");
        List<AiLifeMemberEntity> familyMembers = MemberConverter.toAiLifeMembers(
                MineDataBaseApi.getMemberInfo(currentId, DataBaseApi.getCurrentHomeId(), 1));
        if (this.activity == null) {
            callbackResult(12, resultCallback);
            return;
        }
        final AiLifeDeviceEntity deviceEntity = this.activity.deviceEntity;
        // Needs a non-empty member list and a device entity. Failing either check falls through to
        // the code 12 answer at the end of the method.
        if (familyMembers != null && !familyMembers.isEmpty() && deviceEntity != null) {
            AiLifeMemberEntity memberEntity = null;
            Iterator<AiLifeMemberEntity> it = familyMembers.iterator();
            while (it.hasNext()) {
                AiLifeMemberEntity familyMember = it.next();
                // Takes the first member whose home id equals the device's getFrom value. If no
                // member matches, the page gets 12 and nothing is unshared.
                if (familyMember != null && TextUtils.equals(deviceEntity.getFrom(), familyMember.getHomeId())) {
                    memberEntity = familyMember;
                    break;
                }
            }
            if (memberEntity == null) {
                callbackResult(12, resultCallback);
                return;
            }
            // The unshare call takes a list, so the single current device is wrapped in a
            // one-element list.
            ArrayList<AiLifeDeviceEntity> leaveDevices = new ArrayList<>(1);
            leaveDevices.add(deviceEntity);
            DeviceHelper.memberUnshareDevices(memberEntity.getUserId(), memberEntity.getMemberId(), memberEntity.getHomeId(), leaveDevices, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object data) {
                    DeviceWebBridge.getLogTag();
                    // On success the device id is removed from the account manager and the device
                    // cache before the page gets 0. Any failure is reported as -1, whatever the
                    // actual code was.
                    if (errorCode == 0) {
                        CloudAccountManager.Companion.getInstance().removeDevice(deviceEntity.getDeviceId());
                        DeviceCacheApiImpl.INSTANCE.removeDevice(deviceEntity.getDeviceId());
                        DeviceWebBridge.this.callbackResult(0, resultCallback);
                    } else {
                        DeviceWebBridge.this.callbackResult(-1, resultCallback);
                    }
                }
            });
            return;
        }
        callbackResult(12, resultCallback);
    }

    @JavascriptInterface
    public void getVersion(String resultCallback) {
        DeviceJsHelper.getVersion(this, resultCallback);
    }

    @JavascriptInterface
    public void record(String resultCallback, String extraData) {
        DeviceJsBridge2.controlAudioRecord(this, resultCallback, extraData);
    }

    @JavascriptInterface
    public void recordFunction(String action, final String resultCallback) {
        // With no callback name there is nowhere to answer, so the request is dropped.
        if (TextUtils.isEmpty(resultCallback)) {
            return;
        }
        if (TextUtils.isEmpty(action)) {
            callbackResult(12, resultCallback);
            return;
        }
        // The action is lower-cased with an English locale, so "Start" and "START" both match
        // "start".
        String lowerAction = action.toLowerCase(Locale.ENGLISH);
        if ("start".equals(lowerAction)) {
            // A result other than 0 (PERMISSION_GRANTED) means recording is not allowed.
            // Permission is then requested and the page gets 1 at once, without recording
            // starting, so it must call "start" again after the grant.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") != 0) {
                DeviceJsHelper.requestRecordPermission(this.activity);
                callbackResult(1, resultCallback);
            } else if (VoiceRecorder.instance.startRecord()) {
                callbackResult(0, resultCallback);
            } else {
                callbackResult(2, resultCallback);
            }
        } else if ("end".equals(lowerAction)) {
            // After the recorder is stopped, the file is read one second later on the worker
            // thread rather than at once. The callback is answered from that delayed task.
            VoiceRecorder.instance.stopRecord(true);
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceWebBridge.sendRecordResult(DeviceWebBridge.this, resultCallback);
                }
            }, 1000L);
        } else {
            // Any action other than "start" or "end" gets 12.
            callbackResult(12, resultCallback);
        }
    }

    /** 读取录音文件并回调给H5，随后删除录音文件 */
    public static void sendRecordResult(DeviceWebBridge bridge, String resultCallback) {
        // A missing path, or a path whose file does not exist, answers 3.
        String filePath = VoiceRecorder.instance.getRecordFilePath();
        if (TextUtils.isEmpty(filePath)) {
            bridge.callbackResult(3, resultCallback);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            bridge.callbackResult(3, resultCallback);
            return;
        }
        // The content is read before the .hrc file and its .pcm sibling are deleted, so each
        // recording is delivered once. Example: "rec.hrc" also removes "rec.pcm".
        String content = RecordFileUtil.readFileContent(filePath);
        RecordFileUtil.deleteFile(filePath);
        RecordFileUtil.deleteFile(filePath.replace(".hrc", ".pcm"));
        HashMap<String, Object> resultMap = new HashMap<>(2);
        resultMap.put("errcode", 0);
        resultMap.put("body", content);
        // The page receives a JSON object such as {"errcode":0,"body":"..."} holding the recorded
        // file's content.
        bridge.loadJs(bridge.buildJsUrl(resultCallback, JSON.toJSONString(resultMap)));
    }

    @JavascriptInterface
    public void takePhoto(String fileName, String resultCallback) {
        // Uses command id 30, while pickPicture uses 31. Both go through pickMedia, which differs
        // only in the message's what value.
        pickMedia(fileName, resultCallback, PHOTOGRAPH_CMD);
    }

    @JavascriptInterface
    public void pickPicture(String fileName, String resultCallback) {
        pickMedia(fileName, resultCallback, LOCAL_PICTRUE_CMD);
    }

    public final void pickMedia(String fileName, String resultCallback, int cmdId) {
        // Only a null callback is dropped. An empty fileName gets 12 and no message is sent.
        if (resultCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            callbackResult(12, resultCallback);
            return;
        }
        // The file name and callback name travel as a JSON object in message.obj. The message's
        // what is the command id, so the UI handler can tell camera from gallery.
        JSONObject params = SharedHelpers.newJsonFourKeys("fileName", fileName, "resultCallback", resultCallback);
        Message message = this.uiHandler.obtainMessage(cmdId);
        message.obj = params;
        message.sendToTarget();
    }

    @JavascriptInterface
    public void modifyDeviceLocationWithRoomName(String deviceId, String deviceName, String deviceLocation) {
        PageUiHelper.modifyDeviceLocationWithRoomName(this, deviceId, deviceName, deviceLocation);
    }

    @JavascriptInterface
    public void modifyDeviceName(String deviceId, String deviceName) {
        PageUiHelper.modifyDeviceName(this, deviceId, deviceName);
    }

    @JavascriptInterface
    public void modifyDeviceNameByDevId(String deviceId, String deviceName, String resultCallback) {
        PageUiHelper.modifyDeviceNameByDevId(this, deviceId, deviceName, resultCallback);
    }

    @JavascriptInterface
    public void modifyDeviceRoomName(String deviceId, String resultCallback) {
        PageUiHelper.modifyDeviceRoomName(this, deviceId, resultCallback);
    }

    @JavascriptInterface
    public void getDevNameByDevId(String deviceId, String resultCallback) {
        DeviceJsBridge2.getDevNameByDevId2(this, deviceId, resultCallback);
    }

    public String getHomeId() {
        // The home id is derived from the activity's current device id, so it assumes an activity
        // is present.
        return DeviceHelper.getHomeIdFor(this.activity.getCurrentDeviceId());
    }

    @JavascriptInterface
    public void getRoomList(String resultCallback) {
        PageUiHelper.getRoomList(this, resultCallback);
    }

    @JavascriptInterface
    public void getStatusBarHeight(String resultCallback) {
        PageUiHelper.getStatusBarHeight(this, resultCallback);
    }

    @JavascriptInterface
    public void getDevNameByProdId(String productId, String resultCallback) {
        // The name lookup is synchronous, so the answer is delivered straight away in the same
        // call.
        if (TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, "h80", new Object[]{"callback is empty"});
            return;
        }
        loadJs(buildJsUrl(resultCallback, GetDeviceInfoUtils.getDeviceNameByProductId(productId)));
    }

    @JavascriptInterface
    public void setDeviceInfoWithProdId(String deviceId, String dataJson, String callbackId) {
        ModifyDeviceConstants.setDeviceInfoWithProdId(this, deviceId, dataJson, callbackId);
    }

    @JavascriptInterface
    public void showAlarmClockServiceTerms() {
    }

    @JavascriptInterface
    public void getDevHistory(String deviceId, String pageNo, String pageSize, String startDate, String endDate, String serviceId, String characteristic, final String resultCallback) {
        // Unparseable paging arguments fall back rather than fail. Example: pageNo "abc" and
        // pageSize "20" give page 0 with size 20, and a bad pageSize gives 10.
        long pageNoLong;
        long pageSizeLong;
        CommonLibUtil.fuzzyData(deviceId);
        try {
            pageNoLong = Long.parseLong(pageNo);
        } catch (NumberFormatException e) {
            AppLogger.error(true, "h80", new Object[]{"getDevHistory longPageNumber NumberFormatException"});
            pageNoLong = 0;
        }
        try {
            pageSizeLong = Long.parseLong(pageSize);
        } catch (NumberFormatException e) {
            AppLogger.error(true, "h80", new Object[]{"getDevHistory longPageSize NumberFormatException"});
            pageSizeLong = 10;
        }
        // Every request field comes from the page's arguments unchanged, except the two parsed
        // paging numbers.
        GetDeviceHistoryDataEntity configEntity = new GetDeviceHistoryDataEntity();
        configEntity.setPageNo(pageNoLong);
        configEntity.setPageSize(pageSizeLong);
        configEntity.setStartTime(startDate);
        configEntity.setEndTime(endDate);
        configEntity.setServiceId(serviceId);
        configEntity.setCharacter(characteristic);
        BackgroundWorker backgroundWorker = BackgroundWorker.getInstance();
        // The history query uses the activity's current device id.
        String currentDeviceId = this.activity.getCurrentDeviceId();
        BaseResultCallback callbackAdapter = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{"getDevHistory() errorCode = ", Integer.valueOf(errorCode)});
                // A non-zero code goes to sendErrorCallback. Success with anything other than a
                // DeviceHistoryEntity answers 12, and a proper entity is sent as its JSON text.
                if (errorCode != 0) {
                    DeviceWebBridge.this.sendErrorCallback(errorCode, resultCallback);
                    return;
                }
                if (data instanceof DeviceHistoryEntity) {
                    DeviceWebBridge.this.loadJs(DeviceWebBridge.this.buildJsUrl(resultCallback, JSON.toJSONString(data)));
                } else {
                    DeviceWebBridge.this.sendErrorCallback(12, resultCallback);
                }
            }
        };
        backgroundWorker.getDeviceHistory(currentDeviceId, configEntity, callbackAdapter);
    }

    @JavascriptInterface
    public void getDevScalarData(String deviceId, String serviceId, String characteristic, final String resultCallback) {
        // Only the service id and characteristic are set on the query, and the device comes from
        // the deviceId argument.
        GetDeviceScalarDataEntity configEntity = new GetDeviceScalarDataEntity();
        configEntity.setServiceId(serviceId);
        configEntity.setCharacter(characteristic);
        BaseResultCallback callbackAdapter = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{"getDevScalarData onResult errorCode = ", Integer.valueOf(errorCode)});
                // dispatchDeviceResult sends data.toString() on success with data, 12 on success
                // without data, and the error code otherwise.
                DeviceWebBridge.dispatchDeviceResult(DeviceWebBridge.this, errorCode, data, resultCallback);
            }
        };
        AiLifeDeviceApi.getDeviceScalarData(deviceId, configEntity, callbackAdapter);
    }

    /**
     * Steps through two parallel lists, one service id and one property map per position, sending
     * one write for each message whose what is -1. propertyIndex picks the pair, and each write's
     * answer goes to a MultiDeviceInfoCallback built with this handler and the callback id.
     */
    public class DeviceInfoHandler extends Handler {
        public int propertyIndex;
        public String callbackId;
        public List<String> services;
        public List<Map<String, Object>> properties;
        public boolean loop;

        /**
         * The lists are held by reference, not copied. setMultipleDeviceInfo passes the bridge's
         * own pendingServices and pendingProperties, so changes to those lists are seen here.
         */
        public DeviceInfoHandler(List<String> serviceList, List<Map<String, Object>> propList, int propIndex, String callbackId, boolean repeatLoop) {
            this.services = serviceList;
            this.properties = propList;
            this.propertyIndex = propIndex;
            this.callbackId = callbackId;
            this.loop = repeatLoop;
        }

        /**
         * The bridge this handler steps for (the step answers reach its state through it).
         */
        public DeviceWebBridge bridge() {
            // Gives MultiDeviceInfoCallback access to the enclosing bridge and its state.
            return DeviceWebBridge.this;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what -1 starts a write. Any other message reaches this method and does nothing.
            if (msg.what == -1) {
                super.handleMessage(msg);
                String callback = this.callbackId;
                // The index must fit both lists and the activity must be alive. Example: with two
                // services and two maps, index 2 sends nothing, which ends the sequence.
                if (!isActivityGone() && this.propertyIndex < this.properties.size() && this.propertyIndex < this.services.size()) {
                    BackgroundWorker.getInstance().modifyDeviceProperty2(DeviceWebBridge.this.activity.deviceEntity, this.services.get(this.propertyIndex), this.properties.get(this.propertyIndex), new MultiDeviceInfoCallback(this, callback));
                }
            }
        }
    }

    // ==================== JSON处理 ====================

    // JSON解析（用于设备通信）
    public final HashMap<String, Object> toPropertyMap(JSONObject jsonData) {
        // A shallow copy of the top-level entries, sized to their count. Nested JSONObject or
        // JSONArray values go into the map as they are.
        Set<Map.Entry<String, Object>> entrySet = jsonData.entrySet();
        HashMap<String, Object> resultMap = new HashMap<>(entrySet.size());
        for (Map.Entry<String, Object> entry : entrySet) {
            resultMap.put(entry.getKey(), entry.getValue());
        }
        return resultMap;
    }

    public void publishDeviceEvent(String responseData) {
        // A null payload is dropped with a warning, so the page's event function is never called
        // with nothing.
        if (responseData == null) {
            AppLogger.warn(true, "h80", new Object[]{"publishDeviceEvent() jsonData == null"});
            return;
        }
        // When stored setting "is_h5_debug_info" is exactly "true", the raw payload is also posted
        // to the UI handler as message 12 before the page gets it.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("is_h5_debug_info"), "true")) {
            Message message = Message.obtain();
            message.what = 12;
            message.obj = responseData;
            this.uiHandler.sendMessage(message);
        }
        AppLogger.info(true, "h80", new Object[]{"publishDeviceEvent()"});
        // Events always go to the page function named deviceEventCallback, not to a caller-chosen
        // name.
        loadJs(buildJsUrl("deviceEventCallback", responseData));
    }

    public void sendErrorCallback(int resultCode, String resultCallback) {
        // Posts message 10 carrying the code to the UI handler before answering the page. Several
        // callers pass 0 here for success, so the message goes out on success too.
        Message message = Message.obtain();
        message.obj = Integer.valueOf(resultCode);
        message.what = 10;
        this.uiHandler.sendMessage(message);
        callbackResult(resultCode, resultCallback);
    }

    public void callbackJs(String resultCallback, int resultCode) {
        AppLogger.info(true, "h80", new Object[]{"callbackJs()"});
        // The code is sent as decimal text. Example: callback "cb" with 0 gives the script
        // javascript:cb('0').
        this.loadJs(this.buildJsUrl(resultCallback, String.valueOf(resultCode)));
    }

    /**
     * Answers the page's callback with the result code.
     */
    public void callbackWithCode(int resultCode, String resultCallback) {
        // Argument order here is code first, callback second, the reverse of callbackJs.
        callbackJs(resultCallback, resultCode);
    }

    public void loadJavascript(String script) {
        // Runs the given script string unchanged, with no wrapping in a callback call.
        loadJs(script);
    }

    public void evaluateScript(String script) {
        // Same as loadJavascript: the script goes straight to loadJs.
        loadJs(script);
    }

    public void sendCallback(int resultCode, String resultCallback) {
        // Reaches callbackJs through callbackWithCode, so the page gets the code as text.
        callbackWithCode(resultCode, resultCallback);
    }

    /**
     * Tells the page's callback that the request failed with the code.
     */
    public void notifyFailure(int resultCode, String resultCallback) {
        // The failure code is sent exactly like a success code, as plain decimal text.
        callbackWithCode(resultCode, resultCallback);
    }

    /**
     * Tells the page which title icon was tapped (0 or 1) through its buttonClick function.
     */
    public void onTitleIconClick(String buttonClick, int index) {
        // The tapped index is sent in the result-code slot, so the page function receives "0" or
        // "1".
        callbackJs(buttonClick, index);
    }

    // 服务名提取（用于设备控制），取最后一个非空键
    public final String extractServiceId(JSONObject json) {
        // Returns the last non-empty key in the key set's iteration order, or "" when there is
        // none. For a one-key payload such as {"switch":{"on":1}}, the result is "switch".
        Set<String> keys = json.keySet();
        String serviceId = "";
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                serviceId = key;
            }
        }
        return serviceId;
    }

    /**
     * Wraps data as a quoted argument of the named page function. Data passes through
     * escapeForScript before it is placed inside the single quotes, while the callback name is
     * inserted as given.
     */
    public final String buildJsUrl(String callbackName, String data) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(callbackName);
        builder.append("('");
        builder.append(escapeForScript(data));
        builder.append("')");
        return builder.toString();
    }

    /**
     * A static form of buildJsUrl for anonymous callbacks that hold the bridge as a parameter.
     */
    public static String buildJsUrlOf(DeviceWebBridge bridge, String callback, String data) {
        return bridge.buildJsUrl(callback, data);
    }

    public static void dispatchDeviceResult(DeviceWebBridge bridge, int errorCode, Object result, String callback) {
        // Success with a result sends result.toString(), success with null answers 12, and any
        // other code is forwarded as it is.
        if (errorCode == 0) {
            if (result != null) {
                String responseData = result.toString();
                bridge.loadJs(bridge.buildJsUrl(callback, responseData));
            } else {
                bridge.callbackResult(12, callback);
            }
            return;
        }
        bridge.callbackResult(errorCode, callback);
    }

    /**
     * Hands the body of a third-party config query to the page's JS callback.
     */
    public void handleConfigResponse(String jsCallbackName, String body) {
        // The query body is passed to the page as the single string argument.
        loadJs(buildJsUrl(jsCallbackName, body));
    }

    /**
     * Hands the body of a third-party POST query to the page's JS callback.
     */
    public void onPostResult(String jsCallbackName, String body) {
        // POST results go through the same path as config results, to the named page function.
        handleConfigResponse(jsCallbackName, body);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the data store is released and any open jump
        // dialog is dismissed.
        super.destroy();
        DeviceH5DataStore.release();
        DeviceJumpHelper.dismissDialog();
    }

    @JavascriptInterface
    public void getThirdAccessToken(String productId, String resultCallback) {
        // Passes both the activity's own product id and the id the page asked about.
        DeviceJsBridge2.getThirdAccessToken(getProdId(), productId, this, resultCallback);
    }

    @JavascriptInterface
    public void downloadObjectReq(String url, String deviceId) {
        FileTransferHelper.downloadFile(this, url, deviceId);
    }

    @JavascriptInterface
    public void deleteObjectReq(String url, String deviceId) {
        FileTransferHelper.deleteFile(this, url, deviceId);
    }

    @JavascriptInterface
    public void uploadObjectReq(String filename, String isOverwrite, String deviceId) {
        FileTransferHelper.uploadFile(this, filename, isOverwrite, deviceId);
    }

    @JavascriptInterface
    public void downloadImage(String resultCallback, String extraData) {
        FileTransferHelper.downloadImage(this, resultCallback, extraData);
    }

    @JavascriptInterface
    public void jumpToSharePage(String productId, boolean param, String callback) {
        DeviceJumpHelper.jumpToShareActivity(this, productId, param, callback);
    }

    @JavascriptInterface
    public void getAppVersionCode(String callback) {
        // Dots are removed and the text is cut at the first space. Example: "12.1.3 beta" becomes
        // "1213 beta" and then "1213". An empty version name sends no answer at all.
        String versionName = AppVersionUtil.getVersionName(this.activity);
        if (!TextUtils.isEmpty(versionName)) {
            String resultData = versionName.replace(".", "");
            if (resultData.contains(" ")) {
                resultData = resultData.substring(0, resultData.indexOf(" "));
            }
            loadJs(buildJsUrl(callback, resultData));
        }
    }

    @JavascriptInterface
    public void getHmsCode(String productId, String applicationName, String callbackId) {
        DeviceJsBridge2.getHmsCode(this, productId, applicationName, callbackId);
    }

    @JavascriptInterface
    public void getThirdHmsCode(String callbackId) {
        // Only the activity's product id and the callback are passed. The page supplies no product
        // id here.
        DeviceJsBridge2.getThirdHmsCode(getProdId(), this, callbackId);
    }

    @JavascriptInterface
    public void startApp(String packageName, String callback) {
        DeviceJumpHelper.launchApp(this, packageName, callback);
    }

    @JavascriptInterface
    public void finishDeviceActivity() {
        // Closing the device screen is left to the UI handler through message 16. The page gets no
        // answer.
        Message message = Message.obtain();
        message.what = 16;
        this.uiHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void jumpToOemDeviceManageActivity(String androidClassName, String harmonyClassName, String harmonyBundleName) {
        DeviceJumpHelper.jumpToOemDeviceManageActivity(this, androidClassName, harmonyClassName, harmonyBundleName);
    }

    @JavascriptInterface
    public void jumpToOemScenarioManageActivity(String deviceId, String callback) {
        DeviceJumpHelper.jumpToOemScenarioManageActivity(this, deviceId, callback);
    }

    @JavascriptInterface
    public void jumpToSelfOfflineHelpActivity(String androidClassName, String harmonyClassName, String harmonyBundleName) {
        DeviceJumpHelper.jumpToSelfOfflineHelpActivity(this, androidClassName, harmonyClassName, harmonyBundleName);
    }

    @JavascriptInterface
    public void jumpToOfflineHelpActivity(String androidClassName, String harmonyClassName, String harmonyBundleName) {
        DeviceJumpHelper.jumpToOfflineHelpActivity(this, androidClassName, harmonyClassName, harmonyBundleName);
    }

    @JavascriptInterface
    public void jumpToWalletApp(String packageName, String cardName, String cardType) {
        DeviceJumpHelper.jumpToWalletApp(this, packageName, cardName, cardType);
    }

    @JavascriptInterface
    public void gotoVmall(String deviceName) {
        DeviceJumpHelper.jumpToVmallDetail(this, deviceName);
    }

    /**
     * The int argument is boxed and posted as the object of message 47, despite the parameter's
     * name.
     */
    @JavascriptInterface
    public void changeTitleStyle(int resultCallback) {
        Message message = Message.obtain();
        message.what = 47;
        message.obj = resultCallback;
        this.uiHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void setH5Info(String key, String value, String callback) {
        // Any key and value from the page are written to internal storage. Success is reported as
        // 0 through sendErrorCallback, so message 10 is posted as well.
        DataBaseApi.setInternalStorage(key, value);
        sendErrorCallback(0, callback);
    }

    @JavascriptInterface
    public void getH5Info(String key, String callback) {
        DeviceJsBridge2.getStorageValue(this, key, callback);
    }

    @JavascriptInterface
    public void showDelayInfoDialog() {
        // Posts message 2 with no data and no answer to the page.
        this.uiHandler.sendEmptyMessage(2);
    }

    @JavascriptInterface
    public void jumpTo(String packageName, String className) {
        DeviceJumpHelper.jumpToDeviceSubPage(this, packageName, className);
    }

    @JavascriptInterface
    public void jumpToTimerActivity() {
        // Posts message 1 with no data and no answer to the page.
        this.uiHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void timerDiag(String packageName, String callback) {
        DeviceJumpHelper.jumpToDeviceDialogActivity(this, packageName, callback);
    }

    @JavascriptInterface
    public String getAbility(String deviceId, String callback) {
        // The abilities are returned synchronously. The callback argument is not used.
        return DeviceAbilityJumper.getDeviceAbilities(deviceId);
    }

    @JavascriptInterface
    public void goToAbility(String uri) {
        // The URI is passed along with the activity's product id.
        DeviceAbilityJumper.gotoDeviceAbility(getProdId(), uri);
    }

    @JavascriptInterface
    public void registerInfraredHubDevice(String jsonString, final String resultCallback) {
        // Both the JSON and the callback must be non-empty. Otherwise a warning is logged and the
        // page gets 12.
        if (!TextUtils.isEmpty(jsonString) && !TextUtils.isEmpty(resultCallback)) {
            // The home id is read on the calling thread before the asynchronous registration
            // starts.
            String homeId = getHomeId();
            BaseResultCallback callbackAdapter = new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object data) {
                    // Success with a String body is parsed, errcode 0 is added, and the whole
                    // object is sent. A "get_devices_from_cloud" event follows, so device lists
                    // refresh after registration.
                    if (errorCode == 0 && data instanceof String) {
                        String response = (String) data;
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            jsonObject.put("errcode", Integer.valueOf(errorCode));
                            DeviceWebBridge.this.loadJs(DeviceWebBridge.buildJsUrlOf(DeviceWebBridge.this, resultCallback, JSON.toJSONString(jsonObject)));
                            EventBus.dispatch(new EventBus.Event2("get_devices_from_cloud"));
                        } catch (JSONException | NumberFormatException jSONException) {
                            AppLogger.error(true, DeviceWebBridge.getLogTag(), new Object[]{"registerInfraredHubDevice JSONException"});
                            DeviceWebBridge.this.sendErrorCallback(errorCode, resultCallback);
                        }
                    } else {
                        DeviceWebBridge.this.sendErrorCallback(errorCode, resultCallback);
                    }
                }
            };
            AiLifeDeviceApi.registerInfraredHubDevice(homeId, jsonString, callbackAdapter);
            return;
        }
        AppLogger.warn(true, "h80", new Object[]{"registerInfraredHubDevice() jsonString or resultCallback is empty"});
        sendErrorCallback(12, resultCallback);
    }

    @JavascriptInterface
    public void getThirdUserLoginInfo(String productId, String deviceId) {
        DeviceJsBridge2.getThirdUserLoginInfo(productId, this, deviceId);
    }

    @JavascriptInterface
    public boolean isNeedUpgrade(String productId, String deviceId) {
        // Answers synchronously with the helper's boolean.
        return DeviceUtils4.needUpgrade(productId, deviceId);
    }

    @JavascriptInterface
    public void updateGroupMemberDevice(String groupId, String updateJson, String callbackId) {
        DeviceUtils4.updateGroupMemberDevice(this, groupId, updateJson, callbackId);
    }

    @JavascriptInterface
    public void unCompressLzma(String data, int type, String callbackName) {
        MapResponseUtil.sendMapResult(this, data, type, callbackName);
    }

    @JavascriptInterface
    public boolean isScreenSpreaded() {
        // True for an expanded foldable, or for a tablet that is not in portrait. Example: a
        // tablet held upright gives false.
        if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isFoldScreenExpanded(this.activity)) {
            return true;
        }
        return DeviceLayoutUtils.isPad() && !DeviceLayoutUtils.isPadPortrait(this.activity);
    }

    @JavascriptInterface
    public void openVoiceMultiControl(String homeId, String subDeviceInfoJson, final String callback) {
        // Any empty argument only logs a warning. The page gets no answer in that case.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(callback) || TextUtils.isEmpty(subDeviceInfoJson)) {
            AppLogger.warn(true, "h80", new Object[]{" openVoiceMultiControl deviceId, productId or resultCallback is empty"});
            return;
        }
        VirtualSubDeviceInfo virtualSubDeviceInfo = JsonUtil3.parseObject(subDeviceInfoJson, VirtualSubDeviceInfo.class);
        BackgroundWorker.getInstance().addVirtualSubDevice(homeId, virtualSubDeviceInfo, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                // The add call's result code is forwarded unchanged.
                DeviceWebBridge.this.callbackResult(errorCode, callback);
            }
        });
    }

    @JavascriptInterface
    public void isSceneEnable(String sceneName, String resultCallback) {
        RuleJsHelper.isSceneEnable(this, sceneName, resultCallback);
    }

    @JavascriptInterface
    public void jumpToIntelligentSceneEditActivity(String userId, String wiseDeviceId) {
    }

    @JavascriptInterface
    public String getDeviceQuickMenuText(String productId) {
        return DeviceJsBridge2.getAbnormalReportText(productId);
    }

    @JavascriptInterface
    public void gotoNative(String page, String callback) {
        DeviceJumpHelper.jumpToNativePage(this, page, callback);
    }

    @JavascriptInterface
    public void modifyTitleStatus(String flag, String callback) {
        PageUiHelper.modifyTitleStatus(this, flag, callback);
    }

    @JavascriptInterface
    public void getHilinkConnection(String productId, String resultCallback) {
        // Missing input or a missing device entity returns with no answer to the page.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(resultCallback) || this.activity.deviceEntity == null) {
            return;
        }
        // Sends "false" when there is no current device id or it equals the device's gateway id,
        // otherwise "true". Both values are strings.
        if (this.activity.getCurrentDeviceId() == null || TextUtils.equals(this.activity.getCurrentDeviceId(), this.activity.deviceEntity.getGatewayId())) {
            loadJs(buildJsUrl(resultCallback, "false"));
        } else {
            loadJs(buildJsUrl(resultCallback, "true"));
        }
    }

    @JavascriptInterface
    public void getDevCacheAll(String deviceId, String applicationId, String callbackId) {
        CommonLibUtil.fuzzyData(deviceId);
        // The final false is the only difference from getDevInfoAll, which passes true.
        DeviceJsBridge2.getDeviceInfoAll2(this, deviceId, callbackId, false);
    }

    @JavascriptInterface
    public void getDevInfo(String deviceId, String applicationId, String accessToken, String callbackId) {
        // Shares queryDevInfo with getDevInfoWithProdId, differing only in the withProdId flag.
        queryDevInfo(deviceId, applicationId, accessToken, callbackId, false);
    }

    @JavascriptInterface
    public String getDeviceConfig(String productId) {
        return DeviceJsBridge2.getDeviceConfig(productId);
    }

    @JavascriptInterface
    public void getDeviceInfo(String resultCallback) {
        DeviceJsBridge2.getCurrentDeviceInfo(this, resultCallback);
    }

    @JavascriptInterface
    public void getUserId(String callback) {
        // The user id comes from the stored "last_id" value, not from a network call.
        if (TextUtils.isEmpty(callback)) {
            AppLogger.warn(true, "h80", new Object[]{"callback is empty"});
            return;
        }
        loadJs(buildJsUrl(callback, DataBaseApi.getInternalStorage("last_id")));
    }

    @JavascriptInterface
    public void getPhoneSystem(String callback) {
        // Only null is rejected, so an empty callback name still builds and runs a script.
        if (callback == null) {
            return;
        }
        // Build.MANUFACTURER names the phone's maker as the platform reports it.
        loadJs(buildJsUrl(callback, Build.MANUFACTURER));
    }

    @JavascriptInterface
    public void getPhoneSsid(String callback) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // Reads the Wi-Fi SSID through the application context, not through the activity.
        loadJs(buildJsUrl(callback, CommonLibUtil.getWifiSsid(AppContextHelper.getAppContext())));
    }

    @JavascriptInterface
    public void getPhoneLocation(String callback) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // Sends the cached location as {"longitude":...,"latitude":...}, or "" when none is
        // cached. It does not wait for a fresh fix.
        Location location = PhoneLocationManager.getInstance().location;
        if (location != null) {
            JSONObject object = new JSONObject();
            object.put("longitude", (Object) Double.valueOf(location.getLongitude()));
            object.put("latitude", (Object) Double.valueOf(location.getLatitude()));
            loadJs(buildJsUrl(callback, object.toJSONString()));
        } else {
            loadJs(buildJsUrl(callback, ""));
        }
        PhoneLocationManager deviceLocationManager = PhoneLocationManager.getInstance();
        // Updates are removed only when location permission is held and both the manager and the
        // listener exist.
        if (AppPermissionManager.getInstance().hasLocationPermission()) {
            LocationManager locationManager = deviceLocationManager.locationManager;
            if (locationManager != null) {
                LocationListener locationListener = deviceLocationManager.locationListener;
                if (locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                }
            }
        }
        // The singleton reference is cleared every time, whether or not updates were removed.
        PhoneLocationManager.instance = null;
    }

    @JavascriptInterface
    public void getDevInfoAll(String deviceId, String applicationId, String callbackId) {
        CommonLibUtil.fuzzyData(deviceId);
        // The final true is what distinguishes this from getDevCacheAll.
        DeviceJsBridge2.getDeviceInfoAll2(this, deviceId, callbackId, true);
    }

    @JavascriptInterface
    public void getDevInfoWithProdId(String deviceId, String applicationId, String accessToken, String callbackId) {
        queryDevInfo(deviceId, applicationId, accessToken, callbackId, true);
    }

    public final void queryDevInfo(String deviceId, String applicationId, String accessToken, String callbackId, boolean withProdId) {
        CommonLibUtil.fuzzyData(deviceId);
        // An empty device id or application id answers 12. Otherwise only the application id,
        // token and flag are passed on.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(applicationId)) {
            sendErrorCallback(12, callbackId);
        } else {
            DeviceJsBridge2.getHiLinkDeviceInfo(this, applicationId, accessToken, callbackId, withProdId);
        }
    }

    @JavascriptInterface
    public void getDevLocalHistory(String deviceId, String pageNo, String pageSize, String startDate, String endDate, String tomatoLog, String tomatoTag, String callback) {
        String devId;
        CommonLibUtil.fuzzyData(deviceId);
        // An empty id answers 12, and "0" stands for the activity's current device.
        if (TextUtils.isEmpty(deviceId)) {
            sendErrorCallback(12, callback);
            return;
        }
        if (TextUtils.equals(deviceId, "0")) {
            devId = this.activity.getCurrentDeviceId();
        } else {
            devId = deviceId;
        }
        String productId = getProdId();
        // For any product other than "101C", the id passes through maskSensitive before lookup.
        // saveTomatoWork uses the same rule, so stored rows are keyed the same way they are read
        // back.
        if (!TextUtils.equals(productId, "101C")) {
            devId = SecurityHelper.maskSensitive(devId);
        }
        TomatoWorkManager manager = new TomatoWorkManager();
        int pageSizeInt = ListUtils.parseInt(pageSize);
        int pageNoInt = ListUtils.parseInt(pageNo);
        // A page size that parses to 0 becomes 10.
        if (pageSizeInt == 0) {
            pageSizeInt = 10;
        }
        ArrayList<TomatoWorkTable> resultList = manager.getTomatoWorkData(devId, pageNoInt, pageSizeInt, startDate, endDate);
        // The sid falls back in order: the page's value, then the controlling service id, then the
        // literal "tomatoLog".
        if (TextUtils.isEmpty(tomatoLog)) {
            tomatoLog = BackgroundWorker.getInstance().getControlingServiceId();
            if (TextUtils.isEmpty(tomatoLog)) {
                tomatoLog = "tomatoLog";
            }
        }
        String resultJson = "";
        // A null list or a negative page size leaves resultJson empty, so the page gets ''.
        if (resultList != null && !TextUtils.isEmpty(tomatoLog) && pageSizeInt >= 0) {
            int tomatoWorkSize = resultList.size();
            boolean hasMore = false;
            // 多查询的一条仅用于判断是否还有更多数据
            if (pageSizeInt < tomatoWorkSize) {
                // Example: page size 10 with 11 rows returned drops the 11th row and sets hasMore.
                // With 10 or fewer rows, all are kept and hasMore stays false.
                resultList.remove(resultList.size() - 1);
                hasMore = true;
            }
            TomatoWorkDataModel modelEntity = new TomatoWorkDataModel();
            // The data entity carries hasMore, the page size, a fixed 0 and the trimmed rows.
            TomatoWorkDataModel.TomatoWorkDataEntity dataEntity = new TomatoWorkDataModel.TomatoWorkDataEntity(hasMore, pageSizeInt, 0, resultList);
            modelEntity.setSid(tomatoLog);
            modelEntity.setData(dataEntity);
            resultJson = JSON.toJSONString(modelEntity);
        }
        loadJs(buildJsUrl(callback, resultJson));
    }

    @JavascriptInterface
    public void saveTomatoWork(String deviceId, String timeStamp, String tomatoData) {
        CommonLibUtil.fuzzyData(deviceId);
        // An empty id stores nothing. There is no callback to report that.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String devId;
        if (TextUtils.equals(deviceId, "0")) {
            devId = this.activity.getCurrentDeviceId();
        } else {
            devId = deviceId;
        }
        // Same masking rule as getDevLocalHistory, so rows saved here are found by that lookup.
        if (!TextUtils.equals(getProdId(), "101C")) {
            devId = SecurityHelper.maskSensitive(devId);
        }
        SecurityHelper.maskSensitive(devId);
        // The record is stored under the id chosen above, with the page's timestamp and data.
        DeviceH5DataStore.saveTomatoWork(devId, timeStamp, tomatoData);
    }

    @JavascriptInterface
    public void deleteDeviceHistory(String deviceId, String serviceId, String characteristic, final String resultCallback) {
        // A null callback skips the request entirely.
        if (resultCallback == null) {
            return;
        }
        BaseResultCallback callbackAdapter = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{" deleteDeviceHistory() errorCode = ", Integer.valueOf(errorCode)});
                // A non-zero code is forwarded, a String body is sent as it is, and a success with
                // any other data type answers 12.
                if (errorCode != 0) {
                    DeviceWebBridge.this.callbackResult(errorCode, resultCallback);
                } else if (data instanceof String) {
                    DeviceWebBridge.this.loadJs(DeviceWebBridge.this.buildJsUrl(resultCallback, (String) data));
                } else {
                    DeviceWebBridge.this.callbackResult(12, resultCallback);
                }
            }
        };
        AiLifeDeviceApi.deleteDeviceHistory(deviceId, serviceId, characteristic, callbackAdapter);
    }

    @JavascriptInterface
    public void deleteSingleRule(String extraData, String resultCallback) {
        RuleJsHelper.deleteSingleRule(this, extraData, resultCallback);
    }

    @JavascriptInterface
    public void updateRule(String objectId, String extraData) {
        RuleJsHelper.updateRule(this, objectId, extraData);
    }

    @JavascriptInterface
    public void updateUserList(String resultCallback, String objectId) {
        DeviceDataJsHelper.updateUserList(this, resultCallback, objectId);
    }

    @JavascriptInterface
    public void getUserList(String extra, String deviceId) {
        DeviceDataJsHelper.getUserList(this, extra, deviceId);
    }

    @JavascriptInterface
    public void setUserList(String extra, String resultCallback) {
        DeviceDataJsHelper.setUserList(this, extra, resultCallback);
    }

    @JavascriptInterface
    public void deleteDeviceExtendDataById(String deviceId, String type, String callback) {
        DeviceDataJsHelper.deleteDeviceExtendDataById(this, deviceId, type, callback);
    }

    @JavascriptInterface
    public void getDeviceExtendData(String type, String callback) {
        // Uses the activity's current device instead of a page-supplied id.
        getDeviceExtendDataById(this.activity.getCurrentDeviceId(), type, callback);
    }

    @JavascriptInterface
    public void deleteDeviceExtendData(String type, String callback) {
        // Deletes extend data for the activity's current device only.
        deleteDeviceExtendDataById(this.activity.getCurrentDeviceId(), type, callback);
    }

    @JavascriptInterface
    public void postDeviceExtendData(String dataJson, String callback) {
        // Posts extend data for the activity's current device only.
        postDeviceExtendDataById(this.activity.getCurrentDeviceId(), dataJson, callback);
    }

    @JavascriptInterface
    public void getSubDeviceUrl(String productId, String resultCallback) {
        String productServer = productId;
        // The URL is the H5 cloud base followed by the product id and "/h5_001/index.html".
        // Example: product "P1" yields base + "P1/h5_001/index.html". A null product id appends
        // the text "null".
        String halfCloudServer = IotHostManager.getInstance().getCloudUrlH5();
        StringBuilder sb = new StringBuilder(halfCloudServer);
        sb.append(productServer);
        sb.append("/h5_001/index.html");
        String url = sb.toString();
        loadJs(buildJsUrl(resultCallback, url));
    }

    @JavascriptInterface
    public void getDeviceCountOfDeviceGroup(String deviceId, final String callback) {
        DeviceGroupHelper.queryDeviceGroupStatus(deviceId, new GrsResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{"getDeviceCountOfDeviceGroup errorCode=", Integer.valueOf(errorCode), " , msg=", msg});
                // Success with data sends it as JSON. Anything else reports -1, whatever the
                // actual code was.
                if (errorCode == 0 && data != null) {
                    DeviceWebBridge.this.loadJs(DeviceWebBridge.this.buildJsUrl(callback, JSON.toJSONString(data)));
                } else {
                    DeviceWebBridge.this.sendErrorCallback(-1, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void modifyTitleBar(boolean isWhite, String color, String callback) {
        PageUiHelper.modifyTitleBar(this, isWhite, color, callback);
    }

    @JavascriptInterface
    public void setLongPressDeviceInfo(String deviceId, String dataJson, String callback, boolean isSilent) {
        ModifyDeviceConstants.setDeviceInfo(this, deviceId, dataJson, callback, isSilent);
    }

    @JavascriptInterface
    public void reportH5SingleDevBiInfo(String biInfo, String eventData) {
        // An empty key only logs a warning. Serial number, model and product id default to "" when
        // the device info is missing.
        if (TextUtils.isEmpty(biInfo)) {
            AppLogger.warn(true, "h80", new Object[]{"biKey is empty"});
        } else {
            String sn = "";
            String modelName = "";
            String productId = "";
            HiLinkDeviceEntity hiLinkDeviceEntity = this.activity.deviceEntity;
            if (hiLinkDeviceEntity != null) {
                DeviceInfoEntity deviceInfoEntity = hiLinkDeviceEntity.getDeviceInfo();
                if (deviceInfoEntity != null) {
                    sn = deviceInfoEntity.getSn();
                    modelName = deviceInfoEntity.getModel();
                    productId = deviceInfoEntity.getProductId();
                }
            }
            BiReporter.reportH5EventWithSn(biInfo, eventData, sn, modelName, productId);
        }
    }

    @JavascriptInterface
    public void setDeviceServiceLoop(String deviceId, String serviceId, String json, String isLoop, String interval, String resultCallback) {
        CommonLibUtil.fuzzyData(deviceId);
        // A missing device id or service id answers 12 before any JSON is parsed.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serviceId)) {
            sendErrorCallback(12, resultCallback);
            return;
        }
        // The JSON must hold a non-empty array under the service id key. Example:
        // {"light":[{"on":1},{"on":0}]} with service "light" gives two steps.
        JSONObject dataJson = JsonUtil3.parseJsonObject(json);
        if (dataJson == null) {
            sendErrorCallback(12, resultCallback);
            return;
        }
        JSONArray dataJsonArray = dataJson.getJSONArray(serviceId);
        if (dataJsonArray == null || dataJsonArray.isEmpty()) {
            sendErrorCallback(12, resultCallback);
            return;
        }
        // There is one task per service id in the static map, shared by every bridge. A reused
        // task keeps the callback id and enclosing bridge it was created with; only its data, loop
        // flag, interval and index are replaced below.
        ServiceLoopTask serviceRunnable = serviceLoopTasks.get(serviceId);
        if (serviceRunnable == null) {
            serviceRunnable = new ServiceLoopTask(serviceId, resultCallback);
            serviceLoopTasks.put(serviceRunnable.serviceId, serviceRunnable);
        }
        // Re-arms a task that an earlier -3 answer had stopped.
        serviceRunnable.running = true;
        int size = dataJsonArray.size();
        List<Map<String, Object>> jsonDataList = new ArrayList<>(size);
        // Null array elements are skipped, so the step list can be shorter than the array.
        for (int j = 0; j < size; j++) {
            JSONObject jsonObject = dataJsonArray.getJSONObject(j);
            if (jsonObject != null) {
                jsonDataList.add(this.toPropertyMap(jsonObject));
            }
        }
        serviceRunnable.dataList = jsonDataList;
        // Only the exact string "1" turns on repeating.
        serviceRunnable.repeatLoop = TextUtils.equals(isLoop, "1");
        long intervalLong;
        try {
            // An unparseable interval becomes 0, and negatives are clamped to 0. Example: "-500"
            // gives 0, so steps are reposted at once.
            intervalLong = Long.parseLong(interval);
        } catch (NumberFormatException e) {
            AppLogger.error(true, "h80", new Object[]{"setDeviceServiceLoop NumberFormatException"});
            intervalLong = 0;
        }
        serviceRunnable.intervalMs = Math.max(intervalLong, 0);
        serviceRunnable.loopIndex = 0;
        // Any pending run of this task is removed first, so a second call does not leave two
        // scheduling chains. The new run starts at once from index 0.
        workHandler.removeCallbacks(serviceRunnable);
        workHandler.post(serviceRunnable);
        // Repeat mode also sets AppContextHelper.isAppForeground to false.
        if (TextUtils.equals(isLoop, "1")) {
            AppContextHelper.isAppForeground = false;
        }
    }

    @JavascriptInterface
    public void setMessageVisible(boolean isVisible, String resultCallback) {
        PageUiHelper.setMessageVisible(this, isVisible, resultCallback);
    }

    @JavascriptInterface
    public void setTitleEnable(boolean isEnable, String resultCallback) {
        PageUiHelper.setTitleEnable(this, isEnable, resultCallback);
    }

    @JavascriptInterface
    public void setTitleVisible(boolean isVisible, String resultCallback) {
        PageUiHelper.setTitleVisible(this, isVisible, resultCallback);
    }

    @JavascriptInterface
    public void setTomatoLightInfo(String deviceId, String dataJson, String callback) {
        // The same path as setDeviceInfo, with no extra handling.
        setDeviceInfo(deviceId, dataJson, callback);
    }

    @JavascriptInterface
    public void showTitleBarIcons(String leftIcons, String rightIcons, boolean isShow, String resultCallback) {
        PageUiHelper.showTitleBarIcons(this, leftIcons, rightIcons, isShow, resultCallback);
    }

    @JavascriptInterface
    public void showUIplusAppBar(String leftIcons, String rightIcons, String resultCallback) {
        // Always passes false for isShow.
        showTitleBarIcons(leftIcons, rightIcons, false, resultCallback);
    }

    @JavascriptInterface
    public void getDevStatisticsDataWithQuery(String deviceId, String queryJson, String callback) {
        // The whole query comes from the page's JSON. A null parse answers 12, and setSupportQuery
        // is turned on before the call.
        GetDeviceStatisticsDataEntity configEntity = JsonUtil3.parseObject(queryJson, GetDeviceStatisticsDataEntity.class);
        if (configEntity == null) {
            callbackResult(12, callback);
            return;
        }
        configEntity.setSupportQuery(true);
        StatisticsDataCallback callbackAdapter = new StatisticsDataCallback(this, callback);
        AiLifeDeviceApi.getDeviceStatisticsData(deviceId, configEntity, callbackAdapter);
    }

    @JavascriptInterface
    public void getDevStatisticsData(String deviceId, String serviceId, String characteristic, long startTime, long endTime, String accuracy, String callback) {
        // Builds the query field by field, without the support-query flag the JSON variant sets.
        GetDeviceStatisticsDataEntity configEntity = new GetDeviceStatisticsDataEntity();
        configEntity.setServiceId(serviceId);
        configEntity.setCharacter(characteristic);
        configEntity.setStartTime(startTime);
        configEntity.setEndTime(endTime);
        configEntity.setAccuracy(accuracy);
        StatisticsDataCallback callbackAdapter = new StatisticsDataCallback(this, callback);
        AiLifeDeviceApi.getDeviceStatisticsData(deviceId, configEntity, callbackAdapter);
    }

    @JavascriptInterface
    public void setDeviceInfo(String deviceId, String dataJson, String callback) {
        // isSilent is always false on this path.
        ModifyDeviceConstants.setDeviceInfo(this, deviceId, dataJson, callback, false);
    }

    @JavascriptInterface
    public void postDeviceExtendDataById(String deviceId, String dataJson, String callback) {
        DeviceDataJsHelper.postDeviceExtendDataById(this, deviceId, dataJson, callback);
    }

    @JavascriptInterface
    public void setStorageSync(String key, String value, String resultCallback) {
        DeviceDataJsHelper.setStorageSync(this, key, value, resultCallback);
    }

    @JavascriptInterface
    public void removeStorageSync(String key, String resultCallback) {
        DeviceDataJsHelper.removeStorageSync(this, key, resultCallback);
    }

    @JavascriptInterface
    public void needDealWithSubDeviceReport(boolean isModified, String resultCallback) {
        // The multi-device flag defaults to false.
        needDealWithSubDeviceReport(isModified, false, resultCallback);
    }

    @JavascriptInterface
    public void needDealWithSubDeviceReport(boolean isBackEnabled, boolean isMultiDeviceMode, String resultCallback) {
        if (resultCallback == null) {
            return;
        }
        // Only a DeviceH5CommonActivity holds these flags. Its answer 0 is sent before the flags
        // are set, and any other activity gets 12.
        if (this.activity instanceof DeviceH5CommonActivity) {
            callbackResult(0, resultCallback);
            DeviceH5CommonActivity deviceH5CommonActivity = (DeviceH5CommonActivity) this.activity;
            deviceH5CommonActivity.isBackEnabled = isBackEnabled;
            deviceH5CommonActivity.isMultiDeviceMode = isMultiDeviceMode;
        } else {
            callbackResult(12, resultCallback);
        }
    }

    @JavascriptInterface
    public void overrideBackPressed(boolean isOverride, String resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (this.activity instanceof DeviceH5CommonActivity) {
            // Reports through sendErrorCallback, so message 10 is posted as well, before the
            // override flag is stored.
            sendErrorCallback(0, resultCallback);
            ((DeviceH5CommonActivity) this.activity).isBackPressedOverridden = isOverride;
        } else {
            sendErrorCallback(12, resultCallback);
        }
    }

    @JavascriptInterface
    public void overrideSettingClick(boolean isOverride, String resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (this.activity instanceof DeviceH5CommonActivity) {
            // Same pattern as overrideBackPressed, but for the settings click flag.
            sendErrorCallback(0, resultCallback);
            ((DeviceH5CommonActivity) this.activity).isSettingClickOverridden = isOverride;
        } else {
            sendErrorCallback(12, resultCallback);
        }
    }

    @JavascriptInterface
    public void onClickAfterSalesService() {
        Message message = Message.obtain();
        // Posts message 49 with no data and no answer to the page.
        message.what = 49;
        this.uiHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void getTargetDeviceHistory(String resultCallback, String extraData, String productId) {
        DeviceJsBridge2.getTargetDeviceHistory(this, resultCallback, extraData, productId);
    }

    @JavascriptInterface
    public String encrypt(String content, String key, String iv, String transform) {
        // Key, IV and content arrive as hex text and are decoded to bytes. transform names a
        // Cipher transformation such as "AES/CBC/PKCS5Padding". Invalid parameters return null.
        if (AesParamChecker.isValidAesParams(content, key, iv, transform)) {
            byte[] keyBuffer = null;
            byte[] inputBuffer = null;
            byte[] resultBuffer = null;
            try {
                byte[] ivBuffer = ViewHelper.hexToBytes(iv);
                keyBuffer = ViewHelper.hexToBytes(key);
                inputBuffer = ViewHelper.hexToBytes(content);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBuffer, "AES");
                Cipher cipher = Cipher.getInstance(transform);
                // Mode 1 is Cipher.ENCRYPT_MODE. The result bytes are returned as hex text.
                cipher.init(1, secretKeySpec, new IvParameterSpec(ivBuffer));
                resultBuffer = cipher.doFinal(inputBuffer);
                return ViewHelper.bytesToHex(resultBuffer);
            } catch (NoSuchPaddingException e1) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt NoSuchPaddingException"});
                return null;
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt NoSuchAlgorithmException"});
                return null;
            } catch (InvalidKeyException invalidKeyException) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt InvalidKeyException"});
                return null;
            } catch (BadPaddingException badPaddingException) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt BadPaddingException"});
                return null;
            } catch (IllegalBlockSizeException illegalBlockSizeException) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt IllegalBlockSizeException"});
                return null;
            } catch (InvalidAlgorithmParameterException e2) {
                AppLogger.error(true, "hd2", new Object[]{"encrypt InvalidAlgorithmParameterException"});
                return null;
            } finally {
                // Runs after the hex result has been built, so clearing the key, input and output
                // buffers does not affect the returned string.
                SharedHelpers.wipeThreeBuffers(keyBuffer, inputBuffer, resultBuffer);
            }
        } else {
            AppLogger.error(true, "hd2", new Object[]{" encrypt params error"});
            return null;
        }
    }

    @JavascriptInterface
    public String decrypt(String content, String key, String iv, String transform) {
        if (AesParamChecker.isValidAesParams(content, key, iv, transform)) {
            byte[] keyBuffer = null;
            byte[] inputBuffer = null;
            byte[] resultBuffer = null;
            try {
                byte[] ivBuffer = ViewHelper.hexToBytes(iv);
                keyBuffer = ViewHelper.hexToBytes(key);
                inputBuffer = ViewHelper.hexToBytes(content);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBuffer, "AES");
                Cipher cipher = Cipher.getInstance(transform);
                // Mode 2 is Cipher.DECRYPT_MODE. The decrypted bytes come back as hex, not as
                // text.
                cipher.init(2, secretKeySpec, new IvParameterSpec(ivBuffer));
                resultBuffer = cipher.doFinal(inputBuffer);
                return ViewHelper.bytesToHex(resultBuffer);
            } catch (NoSuchPaddingException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt NoSuchPaddingException"});
            } catch (NoSuchAlgorithmException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt NoSuchAlgorithmException"});
            } catch (InvalidKeyException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt InvalidKeyException"});
            } catch (BadPaddingException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt BadPaddingException"});
            } catch (IllegalBlockSizeException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt IllegalBlockSizeException"});
            } catch (InvalidAlgorithmParameterException exception) {
                AppLogger.error(true, "hd2", new Object[]{"decrypt InvalidAlgorithmParameterException"});
            } finally {
                SharedHelpers.wipeThreeBuffers(keyBuffer, inputBuffer, resultBuffer);
            }
        } else {
            AppLogger.error(true, "hd2", new Object[]{"decrypt params error"});
            return null;
        }
        return null;
    }

    @JavascriptInterface
    public void deleteRules(String resultCallback, String extraData) {
        RuleJsHelper.deleteRules(this, resultCallback, extraData);
    }

    @JavascriptInterface
    public void getRules(String devId, String resultCallback) {
        RuleJsHelper.getRules(this, devId, resultCallback);
    }

    @JavascriptInterface
    public void getSingleRule(String resultCallback, String extraData) {
        RuleJsHelper.getSingleRule(this, resultCallback, extraData);
    }

    @JavascriptInterface
    public void controlRuleActive(String resultCallback, String extraData, String callback) {
        RuleJsHelper.controlRuleActive(this, resultCallback, extraData, callback);
    }

    @JavascriptInterface
    public void createRule(String extraData, String resultCallback) {
        RuleJsHelper.createRule(this, extraData, resultCallback);
    }

    @JavascriptInterface
    public void getDeviceRuleEvents(String cursor, String pageSize, String startTime, String endTime, String resultCallback) {
        // An empty callback name returns with a warning and no request.
        if (TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, "h80", new Object[]{"resultCallback is empty"});
            return;
        }
        RequestRuleEventEntity ruleEventEntity = new RequestRuleEventEntity();
        ruleEventEntity.setHomeId(getHomeId());
        ruleEventEntity.setCursor(cursor);
        ruleEventEntity.setPageSize(pageSize);
        ruleEventEntity.setStartTime(startTime);
        ruleEventEntity.setEndTime(endTime);
        RuleJsHelper.getDeviceRuleEvents(this, resultCallback);
    }

    @JavascriptInterface
    public void getBridgeDeviceRuleEvents(String cursor, String pageSize, String startTime, String endTime, String callback) {
        if (TextUtils.isEmpty(callback)) {
            AppLogger.warn(true, "h80", new Object[]{"getBridgeDeviceRuleEvents resultCallback is empty"});
            return;
        }
        // The event query carries the current home id with the page's cursor, page size and time
        // range.
        RequestRuleEventEntity requestRuleEventEntity = new RequestRuleEventEntity();
        requestRuleEventEntity.setCursor(cursor);
        requestRuleEventEntity.setPageSize(pageSize);
        requestRuleEventEntity.setHomeId(getHomeId());
        requestRuleEventEntity.setStartTime(startTime);
        requestRuleEventEntity.setEndTime(endTime);
        RuleJsHelper.getBridgeDeviceRuleEvents(this, requestRuleEventEntity, callback);
    }

    @JavascriptInterface
    public void startTomatoClock(String totalTime, String tagName) {
    }

    @JavascriptInterface
    public void endTomatoClock(String action, boolean isViewOnly, String conversationId, String callbackId) {
        // Only the view-only path acts: it dispatches END_TOMATO_CLOCK_CALLBACK with the callback
        // in a bundle, then tells the data store. With false, nothing happens.
        CommonLibUtil.fuzzyData(action);
        if (isViewOnly) {
            EventBus.Event2 event = new EventBus.Event2("END_TOMATO_CLOCK_CALLBACK", SharedHelpers.stringBundle("resultCallback", callbackId));
            EventBus.dispatch(event);
            DeviceH5DataStore.endTomatoClock(isViewOnly);
        }
    }

    @JavascriptInterface
    public void setDeviceInfoWithoutCallback(String deviceId, final String dataJson) {
        CommonLibUtil.fuzzyData(deviceId);
        // Both strings must be non-empty. Otherwise nothing is sent and there is no callback.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(dataJson)) {
            // The write is built off the calling thread. The synchronized run locks only this new
            // Runnable, so separate calls do not wait on each other.
            BackgroundTaskExecutor.execute(new Runnable() {
                @Override
                public synchronized void run() {
                    if (!DeviceWebBridge.this.isActivityGone()) {
                        JSONObject propertyDataJson = JsonUtil3.parseJsonObject(dataJson);
                        String curService = "";
                        JSONObject serviceDataJson = null;
                        if (propertyDataJson != null) {
                            // The service is the last non-empty key, and its object becomes the
                            // property map. Example: {"switch":{"on":1}} sends service "switch"
                            // with {on=1}, and a missing object sends an empty map.
                            curService = DeviceWebBridge.this.extractServiceId(propertyDataJson);
                            serviceDataJson = propertyDataJson.getJSONObject(curService);
                        }
                        HashMap<String, Object> hashMap = serviceDataJson != null ? DeviceWebBridge.this.toPropertyMap(serviceDataJson) : new HashMap<>(0);
                        BackgroundWorker.getInstance().modifyDevicePropertyWithoutCallback(DeviceWebBridge.this.activity.deviceEntity, curService, hashMap, new BaseResultCallback() {
                            @Override
                            public void onResult(int errorCode, String msg, @Nullable Object data) {
                                // The answer is only logged. The page is never told the outcome.
                                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{"setDeviceInfoWithoutCallback() errorCode = ", Integer.valueOf(errorCode)});
                            }
                        });
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void setRecommendInfo(String param, String deviceId) {
        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(deviceId)) {
            // Sends a "timerID" command for the activity's current device with the page's
            // parameter and device id.
            BackgroundWorker.sendDeviceCommand(this.activity.getCurrentDeviceId(), "timerID", param, deviceId, 0);
        } else {
            AppLogger.warn(true, "h80", new Object[]{"setRecommendInfo() params empty"});
        }
    }

    @JavascriptInterface
    public void setCommonTimer(String timerId, String fileName) {
        DeviceH5DataStore.setCommonTimer(this, timerId, fileName);
    }

    @JavascriptInterface
    public void queryWalletPass(String passId, final String callback) {
        // An empty callback name is dropped, and an empty pass id answers 1000.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        if (TextUtils.isEmpty(passId)) {
            callbackResult(1000, callback);
            return;
        }
        final String passData = passId;
        // The wallet query runs on a background executor, and its answer is sent from there.
        BackgroundTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceWebBridge.fetchWalletPass(DeviceWebBridge.this, passData, callback);
            }
        });
    }

    public static void fetchWalletPass(DeviceWebBridge deviceWebBridge, String data, String callback) {
        WalletPassApi walletPassApi = new WalletPassApi(deviceWebBridge.activity);
        // The query result is serialized with JSON.toJSONString and sent to the page as it is.
        String resultJson = JSON.toJSONString(walletPassApi.queryPass(data));
        deviceWebBridge.loadJs(deviceWebBridge.buildJsUrl(callback, resultJson));
    }

    @JavascriptInterface
    public void getStorageSync(String deviceId, String callbackId) {
        DeviceDataJsHelper.getStorageSync(this, deviceId, callbackId);
    }

    @JavascriptInterface
    public void getDeviceExtendDataById(String deviceId, String type, String callback) {
        DeviceDataJsHelper.getDeviceExtendDataById(this, deviceId, type, callback);
    }

    @JavascriptInterface
    public void setMultipleDeviceInfo(String deviceId, String jsonArrayStr, boolean errorCode, boolean responseCode, String resultCallback) {
        CommonLibUtil.fuzzyData(deviceId);
        if (TextUtils.isEmpty(jsonArrayStr)) {
            sendErrorCallback(12, resultCallback);
            return;
        }
        // While a batch is in flight, new batches get -41 and are not queued.
        if (this.multiControlling) {
            AppLogger.warn(true, "h80", new Object[]{"setMultipleDeviceInfo more mode is controlling"});
            sendErrorCallback(-41, resultCallback);
            return;
        }
        // An unparseable or empty array answers 12. It still reaches the start check below, which
        // only sends if earlier pairs are pending.
        JSONArray jsonArray = JsonUtil3.parseJsonArray(jsonArrayStr);
        if (jsonArray == null || jsonArray.isEmpty()) {
            AppLogger.warn(true, "h80", new Object[]{"parseJsonArray() jsonArray error"});
            sendErrorCallback(12, resultCallback);
        } else {
            int size = jsonArray.size();
            // An entry with no key answers 12 and the loop continues. An entry whose value is not
            // an object answers 12 and stops the loop. Example: [{"a":{"x":1}},{"b":5}] queues
            // "a", answers 12, then runs "a".
            for (int i = 0; i < size; i++) {
                JSONObject serviceJson = jsonArray.getJSONObject(i);
                if (serviceJson != null) {
                    String serviceId = extractServiceId(serviceJson);
                    if (TextUtils.isEmpty(serviceId)) {
                        AppLogger.warn(true, "h80", new Object[]{"parseJsonArray() serviceId is empty"});
                        sendErrorCallback(12, resultCallback);
                    } else {
                        JSONObject propertyJson = serviceJson.getJSONObject(serviceId);
                        if (propertyJson == null) {
                            sendErrorCallback(12, resultCallback);
                            break;
                        }
                        this.pendingServices.add(serviceId);
                        this.pendingProperties.add(this.toPropertyMap(propertyJson));
                    }
                }
            }
        }
        if (this.pendingProperties != null && !this.pendingProperties.isEmpty()) {
            // Starts at index 0 without repeating, on the bridge's own pending lists, then marks
            // the batch as running and posts message 5.
            this.infoHandler = new DeviceInfoHandler(this.pendingServices, this.pendingProperties, 0, resultCallback, false);
            Message message = this.infoHandler.obtainMessage();
            message.what = -1;
            this.infoHandler.sendMessage(message);
            this.multiControlling = true;
            this.uiHandler.sendEmptyMessage(5);
        }
    }

    @JavascriptInterface
    public void checkVoiceMultiControl(String deviceId, final String resultCallback) {
        // The bind result code is forwarded unchanged.
        BackgroundWorker.getInstance().startDeviceBind(deviceId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                DeviceWebBridge.this.callbackResult(errorCode, resultCallback);
            }
        });
    }

    @JavascriptInterface
    public void getAutoRuleSize(String callbackName) {
        DeviceJsBridge2.getDuolaAutoRuleSize(this, callbackName);
    }

    @JavascriptInterface
    public void reportDeviceProfileImpermanency(String devId, String data, final String resultCallback) {
        // The path is /home-manager/v1/homes/{home}/devices/{current device}/device-data on the
        // cloud base. It uses the activity's current device, and data becomes the request body.
        String requestUrl = new StringBuilder(IotHostManager.getInstance().getCloudUrl()).append("/home-manager/v1/homes/").append(getHomeId()).append("/devices/").append(this.activity.getCurrentDeviceId()).append("/device-data").toString();
        NetworkRequestCallback callbackAdapter = new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int resultCode, Object object) {
                // Failures are only logged, so the page gets no answer on this path.
                AppLogger.info(true, DeviceWebBridge.getLogTag(), new Object[]{"onRequestFailure statusCode = ", Integer.valueOf(resultCode)});
            }

            @Override
            public void onRequestSuccess(int resultCode, Object object) {
                // Success sends the status code as text through callbackJsResult.
                DeviceWebBridge.this.callbackJsResult(resultCallback, String.valueOf(resultCode));
            }
        };
        HttpRequestManager.getInstance().sendRequest(requestUrl, data, callbackAdapter, "reportDeviceProfileImpermanency");
    }

    @JavascriptInterface
    public void updateDeviceExtendDataWithRoom(String deviceId, String deviceCallbackId, final String deviceCallback) {
        BackgroundWorker.getInstance().updateDeviceExtendDataWithRoom(deviceId, deviceCallbackId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                DeviceWebBridge.this.callbackResult(errorCode, deviceCallback);
            }
        });
    }

    @JavascriptInterface
    public void getDeviceProfile(String productId) {
        // A null product id is ignored. Otherwise it is posted as the object of message 23.
        if (productId == null) {
            return;
        }
        Message message = this.uiHandler.obtainMessage(23);
        message.obj = productId;
        message.sendToTarget();
    }

    @JavascriptInterface
    public void createBridgeScene(String resultCallback, String extraData, boolean stopRecording, String sceneName) {
        BridgeSceneHelper.createBridgeScene(this, resultCallback, extraData, stopRecording, sceneName);
    }

    @JavascriptInterface
    public void queryBridgeScene(String sceneName, String resultCallback, String response) {
        BridgeSceneHelper.queryBridgeScene(this, sceneName, resultCallback, response);
    }

    @JavascriptInterface
    public void updateBridgeScene(String sceneName, String extraData, boolean stopRecording, String callback) {
        BridgeSceneHelper.updateBridgeScene(this, sceneName, extraData, stopRecording, callback);
    }

    @JavascriptInterface
    public void deleteBridgeScene(String sceneName, int sceneId, boolean status, String resultCallback) {
        BridgeSceneHelper.deleteBridgeScene(this, sceneName, sceneId, status, resultCallback);
    }

    @JavascriptInterface
    public void getUserRole(String resultCallback) {
        HiLinkDeviceEntity hiLinkDeviceEntity = this.activity.deviceEntity;
        // A missing device or role gives no answer. "owner" sends "0" and any other role sends
        // "1".
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getRole() == null) {
            return;
        }
        loadJs(buildJsUrl(resultCallback, String.valueOf(!TextUtils.equals(this.activity.deviceEntity.getRole(), "owner") ? 1 : 0)));
    }

    @JavascriptInterface
    public void verifyPassword(String callback) {
        Message message = Message.obtain();
        // The callback name rides as the object of message 29, so the UI handler can answer after
        // verification.
        message.what = 29;
        message.obj = callback;
        this.uiHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void deleteInfraredHubDevice(String data, String callback) {
        String tag = DeviceUtils4.LOG_TAG;
        // Both arguments are needed. Otherwise the page gets 12, through sendErrorCallback.
        if (data != null && callback != null) {
            BackgroundWorker.getInstance().deleteDevice(data, new DeleteInfraredHubCallback(this, callback));
        } else {
            sendErrorCallback(12, callback);
        }
    }

    @JavascriptInterface
    public void refreshWebView() {
        // The reload happens only when a web view is attached.
        WebView currentWebView = this.webView;
        if (currentWebView != null) {
            currentWebView.reload();
        }
    }

    @JavascriptInterface
    public void deleteDevice(boolean data, String resultCallback) {
        if (resultCallback == null) {
            return;
        }
        WebBridgeDeleteCallback deleteDeviceInterface = new WebBridgeDeleteCallback(this, resultCallback);
        // Deletes the activity's current device, and WebBridgeDeleteCallback reports the result.
        BackgroundWorker.getInstance().deleteDevice(this.activity.getCurrentDeviceId(), deleteDeviceInterface);
    }

    @JavascriptInterface
    public void getBridgeSubclassRegisteredDevices(final String resultCallback) {
        // Fetches the registered sub-devices of the current device. The list is stored in
        // deviceList, and a profile download starts for each sub-device whose product profile is
        // not stored locally.
        BackgroundWorker.getSubclassRegisteredDevices(false, this.activity.getCurrentDeviceId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                DeviceWebBridge.this.deviceList = JsonUtils.castList(data, AiLifeDeviceEntity.class);
                List<AiLifeDeviceEntity> devices = DeviceWebBridge.this.deviceList;
                if (devices != null) {
                    Iterator<AiLifeDeviceEntity> iterator = devices.iterator();
                    while (iterator.hasNext()) {
                        HiLinkDeviceEntity entity = iterator.next();
                        // 本地没有设备Profile的子设备需要下载Profile
                        if (entity == null || DeviceProfileManager.hasDeviceProfile(entity.getProdId())) {
                            continue;
                        }
                        DeviceListRefresher.downloadDeviceProfile(entity.getProdId());
                    }
                }
                DeviceWebBridge bridge = DeviceWebBridge.this;
                // The page gets the stored list as JSON. A null list becomes "null".
                bridge.loadJs(bridge.buildJsUrl(resultCallback, JSON.toJSONString(bridge.deviceList)));
            }
        }, 1);
    }

    @JavascriptInterface
    public void collectLightColor(String action, String colorData, String resultCallback) {
        // A null callback only logs a warning, and a null action answers 12.
        if (resultCallback == null) {
            AppLogger.warn(true, "h80", new Object[]{"collectLightColor resultCallback == null"});
            return;
        }
        if (action == null) {
            sendErrorCallback(12, resultCallback);
            AppLogger.warn(true, "h80", new Object[]{"collectLightColor action is null"});
            return;
        }
        // Without stored login info the user id is "". The key then uses the prefix derived from
        // "".
        HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
        String uid;
        if (hmsLoginInfo != null) {
            uid = hmsLoginInfo.getUid();
        } else {
            uid = "";
        }
        SecurityHelper.maskSensitive(uid);
        String currentDeviceId = this.activity.getCurrentDeviceId();
        if (TextUtils.equals(action, "get")) {
            // The key is the user prefix + current device id + "collectColor". The "default"
            // fallback means nothing is saved, which answers 11.
            String savedColor = PreferenceUtil.getString(this.activity, CommonLibUtil.getKeyPrefix(uid) + currentDeviceId + "collectColor", "default", new boolean[0]);
            if (TextUtils.equals(savedColor, "default")) {
                callbackResult(11, resultCallback);
                return;
            }
            loadJs(buildJsUrl(resultCallback, savedColor));
        } else if (TextUtils.equals(action, "update")) {
            // "update" answers 0 before writing, and empty color data answers 12. Any other action
            // only logs a warning, with no answer.
            if (!TextUtils.isEmpty(colorData)) {
                sendErrorCallback(0, resultCallback);
                PreferenceUtil.putString(this.activity, CommonLibUtil.getKeyPrefix(uid) + currentDeviceId + "collectColor", colorData);
            } else {
                sendErrorCallback(12, resultCallback);
            }
        } else {
            AppLogger.warn(true, "h80", new Object[]{"collectLightColor other action"});
        }
    }

    @JavascriptInterface
    public void httpRequestForSpeakerCloud(String configJson, final String callback) {
        if (TextUtils.isEmpty(callback)) {
            AppLogger.warn(true, "h80", new Object[]{"callback is empty"});
            return;
        }
        // An unparseable config answers 12, and no request is built.
        AiCloudConfigEntity entity = JsonUtil3.parseObject(configJson, AiCloudConfigEntity.class);
        if (entity == null) {
            callbackResult(12, callback);
            AppLogger.warn(true, "h80", new Object[]{"parse entity == null"});
            return;
        }
        // The access token goes only to the app's own speaker cloud host
        HttpUrl url = HttpUrl.parse(entity.getDomain() + entity.getPath());
        HttpUrl speakerUrl = HttpUrl.parse(SpeakerHostManager.getInstance().getSpeakerSdkUrl());
        // A URL whose host differs from the speaker host, or either URL failing to parse, answers
        // 12 and nothing is sent.
        if (url == null || speakerUrl == null || !url.host().equals(speakerUrl.host())) {
            callbackResult(12, callback);
            return;
        }
        OkHttpClient client = HttpClientProvider.getClient();
        Request request = null;
        Request.Builder builder = new Request.Builder();
        // Every request carries a bearer token from stored login data and a phoneId header, plus
        // any non-empty header keys from the config.
        builder.url(entity.getDomain() + entity.getPath())
                .addHeader("Authorization", SharedHelpers.stringBuilderOf("Bearer ").append(DataBaseApi.getAccessToken()).toString())
                .addHeader("phoneId", DeviceInfoUtil.getPhoneId());
        JSONObject headerJson = JsonUtil3.parseJsonObject(entity.getHeader());
        if (headerJson != null) {
            Set<String> keys = headerJson.keySet();
            if (!keys.isEmpty()) {
                for (String headerKey : keys) {
                    if (TextUtils.isEmpty(headerKey)) {
                        continue;
                    }
                    // OkHttp's addHeader appends rather than replaces, so a key already set above
                    // is sent twice.
                    builder.addHeader(headerKey, headerJson.getString(headerKey));
                }
            }
        }
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // The method is lower-cased. post, put and delete get the param as a JSON body, and any
        // other non-null method stays OkHttp's default GET. A null method leaves request null,
        // which answers 12.
        if (entity.getMethod() != null) {
            String method = entity.getMethod().toLowerCase(Locale.ENGLISH);
            if ("post".equals(method)) {
                builder.post(RequestBody.create(type, entity.getParam()));
            } else if ("put".equals(method)) {
                builder.put(RequestBody.create(type, entity.getParam()));
            } else if ("delete".equals(method)) {
                builder.delete(RequestBody.create(type, entity.getParam()));
            }
            request = builder.build();
        }
        if (request == null) {
            callbackResult(12, callback);
            return;
        }
        // The call runs asynchronously, and a network failure answers 15.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DeviceWebBridge.this.callbackResult(15, callback);
                AppLogger.warn(true, DeviceWebBridge.getLogTag(), new Object[]{"httpRequestForSpeakerCloud() onFailure"});
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DeviceWebBridge.getLogTag();
                // Any response with a body is sent as {"errcode": HTTP status, "body": text}, even
                // for error statuses.
                if (response != null && response.body() != null) {
                    HashMap<String, Object> resultMap = new HashMap<>(2);
                    int code = response.code();
                    // The body can be read only once, so its text is kept for both the page and
                    // the errcode check.
                    String body = response.body().string();
                    resultMap.put("errcode", code);
                    resultMap.put("body", body);
                    DeviceWebBridge bridge = DeviceWebBridge.this;
                    bridge.loadJs(bridge.buildJsUrl(callback, JSON.toJSONString(resultMap)));
                    // A body without an int errcode, or one that is not JSON, gives -1.
                    int errcode = JsonUtil3.getIntValue(JsonUtil3.parseJsonObject(body), "errcode", -1);
                    // 访问令牌过期时重新登录
                    if (code == 401 && errcode == 200201) {
                        AppLogger.warn(true, "h80", new Object[]{"AT is expired, login hms"});
                        DeviceWebBridge.postSignInResult();
                    }
                    return;
                }
                // A response without a body is treated like a failure and answers 15.
                DeviceWebBridge.this.callbackResult(15, callback);
                AppLogger.warn(true, "h80", new Object[]{"httpRequestForSpeakerCloud() onFailure"});
            }
        });
    }

    @JavascriptInterface
    public void requestThirdPartConfig(String config, String resultCallback) {
        DeviceJsBridge2.requestThirdPartConfig(this, config, resultCallback);
    }

    @JavascriptInterface
    public void addMessage(String message, String resultCallback) {
        MessageJsHelper.addMessage(this, message, resultCallback);
    }

    @JavascriptInterface
    public void removeMessage(String message, String resultCallback) {
        MessageJsHelper.removeMessage(this, message, resultCallback);
    }

    @JavascriptInterface
    public void printLog(String level, String tag, String content, int type, String extra) {
        H5LogPrinter.printLog(level, tag, content, type, extra);
    }

    @JavascriptInterface
    public void printLog(boolean isCritical, String tag, String content) {
    }

    @JavascriptInterface
    public void printLogDebug(boolean isCritical, String tag, String content) {
    }

    @JavascriptInterface
    public void getWeatherAirQuality(String data) {
        DeviceJsBridge2.getWeatherQuality(this, data);
    }

    @JavascriptInterface
    public void getWeatherTemperature(String data) {
        DeviceJsBridge2.getWeatherTemp(this, data);
    }

    @JavascriptInterface
    public void getWeatherByCityName(String cityName, String resultCallback) {
        DeviceJsHelper.getWeatherByCityName(this, cityName, resultCallback);
    }

    @JavascriptInterface
    public void addOrSwitchRule(boolean paging, String devId, String data, String resultCallback) {
        RuleJsHelper.addOrSwitchRule(this, paging, devId, data, resultCallback);
    }

    @JavascriptInterface
    public int getDarkMode() {
        // Returns the night mode value synchronously, as the helper computes it.
        return DarkModeUtils2.getNightMode2();
    }

    @JavascriptInterface
    public int getPadLandscape() {
        // -1 means not a tablet, 1 means a tablet in landscape and 0 means a tablet in portrait.
        if (!DeviceLayoutUtils.isPad()) {
            return -1;
        }
        return !DeviceLayoutUtils.isPadPortrait(this.activity) ? 1 : 0;
    }

    @JavascriptInterface
    public void getSpeakerCloudUrl(String callbackId) {
        if (TextUtils.isEmpty(callbackId)) {
            AppLogger.warn(true, "h80", new Object[]{"callback is empty"});
        } else {
            int speakerUrlType = SpeakerHostManager.getInstance().getSpeakerUrlType();
            // Type 1 maps to "test", 2 to "mirror" and any other value to "commercial".
            loadJs(buildJsUrl(callbackId, speakerUrlType == 1 ? "test" : speakerUrlType == 2 ? "mirror" : "commercial"));
        }
    }

    @JavascriptInterface
    public void setGuideDialogEnable(boolean type, String callbackId) {
        // Stores the flag on the activity and always answers 0.
        this.activity.isCommonGuideEnabled = type;
        callbackResult(0, callbackId);
    }

    @JavascriptInterface
    public void startDevicePageEx(String bridgeId, String callbackId, String resultCallback) {
        AppLogger.info(true, "h80", new Object[]{"startDevicePageEx"});
        // Only logs and delegates. The bridge's own state is not used.
        DeviceJumpHelper.jumpToFa(bridgeId, callbackId, resultCallback);
    }

    @JavascriptInterface
    public void createShortCut(String deviceId, String productId, String deviceName) {
        // All three values are required, and a shortcut is made only when the settings screen's
        // static helper exists.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(deviceName)) {
            DeviceShortcutHelper shortCutManager = DeviceSettingActivity.shortcutHelper;
            if (shortCutManager != null) {
                shortCutManager.createShortcut(this.activity, productId, deviceId, "device_type", deviceName);
            }
        } else {
            AppLogger.error(true, "h80", new Object[]{"illegal params"});
        }
    }
}
