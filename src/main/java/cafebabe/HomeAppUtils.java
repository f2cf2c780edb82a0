/*
 * Gathers static helpers for a smart-home app: usage reporting, account checks, token refresh and
 * ID sign-in, a feedback-log upload table, unit conversion and small view effects. The sign-in and
 * refresh paths share the busy flags isSigning and isRefreshing on the LiteAccountManager
 * singleton, and each sets its flag before starting work so that a repeat call is turned away.
 * Feedback logs flow from insertFeedbackLog into the feedback_log_upload table, are read back by
 * queryFeedbackLogs, and are sent by uploadFeedbackLog. On success that method deletes the local
 * file and the table row, then calls onUploadFinished, which removes the record from
 * UploadRecordCache and, once the cache is empty, deletes the split folder and posts to the main
 * thread.
 */
package cafebabe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.hilink.framework.kit.entity.model.WlanModeCapEntityModel;
import com.huawei.hwidauth.api.HuaWeiIdSignInClient;
import com.huawei.hwidauth.api.ParmaInvalidException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.model.cloud.RefreshTokenEntity;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.feedback.logupload.database.UploadDatabaseHelper;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Only static members: each helper is called on the class, and the public static fields are state
 * shared by every caller in the process.
 */
public class HomeAppUtils {

    /**
     * 上一次点击的时间
     */
    public static long lastClickTime;

    public static byte[] sharedBytes;

    public static PhoneConfigImpl phoneConfig;

    public static AccountConfigImpl accountConfig;

    /**
     * Builds an insertion-ordered map of sub_oper_id and enabled ("true" or "false") and reports
     * it as event key_mine_settings with count 1, using the report manager for whichever activity
     * is on top of LiveActivityStack.
     */
    public static void reportMineSetting(String settingName, boolean isOpen) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("sub_oper_id", settingName);
        hashMap.put("enabled", String.valueOf(isOpen));
        BiReportManager.forContext(LiveActivityStack.getInstance().getCurrentActivity())
            .report("key_mine_settings", 1, hashMap);
    }

    /**
     * The useCustomRandom flag is set before NpsManager is asked for a generator; if that yields
     * null a default SecureRandom is built, so the caller never gets null.
     */
    public static SecureRandom getSecureRandom() {
        SecureRandomUtil2.useCustomRandom = true;
        SecureRandom random = NpsManager.newSecureRandom();
        return random != null ? random : new SecureRandom();
    }

    /**
     * A null or empty account is rejected at once. Otherwise it passes if it is an 11-digit mobile
     * number or an e-mail address. Example: "13812345678" is 1, then 3 with 8 from [0-35-9] and
     * one digit, then seven digits, so it matches; "14012345678" fails because after 14 the next
     * digit must be 1 or 4 to 9. String.matches needs the whole string to fit the e-mail pattern,
     * not just a part of it.
     */
    public static boolean isValidAccount(String account) {
        return !TextUtils.isEmpty(account) && (SharedHelpers.isMatch(
            "^1(3([0-35-9]\\d|4[1-8])|4[14-9]\\d|5([0-35689]\\d|7[1-79])|66\\d|7[2-35-8]\\d|8\\d{2}|9[13589]\\d)\\d{7}$",
            account)
            || account
                .matches("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?"));
    }

    /**
     * A feedback contact is valid when it is a mobile number or an e-mail address.
     */
    public static boolean isValidContact(String contact) {
        return isValidAccount(contact);
    }

    /**
     * Reads the cached device-info JSON stored under cur_hilink_info2 and parses it. It returns
     * true only when the device capability entry "25" equals 1 and the WLAN model reports 1 for
     * third-party device lists. A missing cache, a different model type or a missing model all
     * give false.
     */
    public static boolean isThirdPartyDeviceSupported() {
        // 获取当前的设备信息
        String deviceInfo = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(deviceInfo)) {
            return false;
        }
        BaseEntityModel deviceInfoModel = new DeviceInfoBuilder().makeResponseEntity(deviceInfo);
        if (!(deviceInfoModel instanceof DeviceInfoResponseEntityModel)) {
            return false;
        }

        // 获取设备的全局开关以及wifi开关信息
        GlobalModuleSwitchEntityModel deviceCapEntityModel =
            ((DeviceInfoResponseEntityModel) deviceInfoModel).getCapFromDevice();
        WlanModeCapEntityModel wifiModeCapEntityModel =
            ((DeviceInfoResponseEntityModel) deviceInfoModel).getWlanModelFromDevice();
        boolean isThirdPartyCapableOfDevice = false;
        boolean isThirdPartyCapableOfWifi = false;
        // If either capability model is absent both flags stay false, so the result is false.
        if (deviceCapEntityModel != null && wifiModeCapEntityModel != null) {
            Map<String, Integer> softwareCapabilityList = deviceCapEntityModel.softwareCapability;
            // The null check must come before the == 1 test, because comparing the boxed Integer
            // with 1 unboxes it and would throw on null.
            isThirdPartyCapableOfDevice =
                (softwareCapabilityList != null && softwareCapabilityList.get("25") != null
                    && softwareCapabilityList.get("25") == 1);
            isThirdPartyCapableOfWifi = (wifiModeCapEntityModel.getSupport3rdDevList() == 1);
        }
        return isThirdPartyCapableOfDevice && isThirdPartyCapableOfWifi;
    }

    /**
     * Starts an asynchronous token refresh with the stored refresh token and app id. It does
     * nothing when the network is down or a refresh is already running.
     */
    public static void refreshAccessToken() {
        LiteAccountManager accountManager = LiteAccountManager.getInstance();
        AppLogger.logInfo(true, "oa4", "hms lite start refresh access token");
        if (!NetworkUtil.isNetworkAvailable(AppContext2.getAppContext())) {
            AppLogger.logWarning(true, "oa4", "no network return!");
        } else if (accountManager.isRefreshing) {
            AppLogger.logWarning(true, "oa4", "refreshing token, not do again!");
        } else {
            // The flag is raised before the request is sent so a second call during the request is
            // refused. This method never clears it; the callback is given the manager.
            accountManager.isRefreshing = true;
            RefreshTokenEntity entity = new RefreshTokenEntity();
            entity.setAppId(String.valueOf(CustCommUtil.appId));
            entity.setRefreshToken(DataBaseApi.getRefreshToken());
            HmsTokenRequest.refreshToken(entity, new RefreshTokenCallback(accountManager), 3);
        }
    }

    /**
     * 查询数据库中的反馈日志数据
     *
     * @return 查询的结果列表
     */
    public static synchronized List<LogUploadInfo> queryFeedbackLogs() {
        UploadDatabaseHelper helper = new UploadDatabaseHelper(AppContext2.getAppContext());
        // The 100 is only an initial capacity; the list grows to hold every row.
        List<LogUploadInfo> taskCreationTimes = new ArrayList<>(100);
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            if (db != null) {
                Cursor cursor =
                    db.query("feedback_log_upload", new String[] {"_id",
                        "filePath", "taskCreateTime",
                        "feedBackPackageName",
                        "transactionId"}, null, null, null, null, null);
                if (cursor != null) {
                    int uploadIdColumn = cursor.getColumnIndex("_id");
                    int filePathColumn = cursor.getColumnIndex("filePath");
                    int taskCreateTimeColumn = cursor.getColumnIndex("taskCreateTime");
                    int packageNameColumn =
                        cursor.getColumnIndex("feedBackPackageName");
                    int transactionIdColumn =
                        cursor.getColumnIndex("transactionId");
                    // If the _id column is missing its index is -1 and the loop never runs, so an
                    // empty list is returned.
                    while (cursor.moveToNext() && uploadIdColumn >= 0) {
                        LogUploadInfo info = new LogUploadInfo();
                        info.uploadId = cursor.getLong(uploadIdColumn);
                        info.filePath = cursor.getString(filePathColumn);
                        info.createTime = cursor.getLong(taskCreateTimeColumn);
                        info.feedBackPackageName = cursor.getString(packageNameColumn);
                        info.transactionId = cursor.getLong(transactionIdColumn);
                        taskCreationTimes.add(info);
                    }
                    cursor.close();
                }
            }
        } catch (SQLiteException ignore) {
            AppLogger.logError(true, "LoguploadTable", "query table feedback_log_upload all column Error");
        } finally {
            if (db != null) {
                db.close();
            }
            helper.close();
        }
        return taskCreationTimes;
    }

    /**
     * Falls back to the sp value truncated to int when no context, resources or metrics are
     * available. Adding 0.5 before the cast rounds positive results: scaledDensity 2.75 and 14sp
     * give 38.5 + 0.5 = 39.
     */
    public static int spToPx(@NonNull Context context, float spValue) {
        if (context == null) {
            return (int) spValue;
        }
        Resources res = context.getResources();
        if (res == null) {
            return (int) spValue;
        }

        DisplayMetrics dm = res.getDisplayMetrics();
        if (dm == null) {
            return (int) spValue;
        }

        return (int) (dm.scaledDensity * spValue + 0.5f);
    }

    /**
     * 判断是否为快速点击，通过记录的上一次点击时间和当前系统时间对比
     *
     * @return 是否为快速点击，true：快速点击；false：可以点击
     */
    public static boolean isFastClick() {
        // The window is 500 ms. The timestamp is updated on every call, fast or not, so taps
        // repeated every 400 ms are all reported as fast, because each one restarts the window.
        boolean isFastClick = (System.currentTimeMillis() - lastClickTime) < 500L;
        lastClickTime = System.currentTimeMillis();
        return isFastClick;
    }

    /**
     * Both accepted stored values lead to the same ProcessKiller.isRunning check. Any other value,
     * including null, gives false.
     */
    public static boolean isChinaTelecomEnabled(Context context) {
        String encryptedValue = DataBaseApi.getInternalStorage("china_telecom_key");
        boolean isEnabled = false;
        if (SafeStringUtil.isEqual(encryptedValue, "china_telecom")) {
            isEnabled = ProcessKiller.isRunning(context);
        } else if (SafeStringUtil.isEqual(encryptedValue, "china_telecom_onclick")) {
            isEnabled = ProcessKiller.isRunning(context);
        }
        return isEnabled;
    }

    /**
     * Sends two events: key_mine_mobile_data with the entrance and "open" or "remind", then the
     * generic mine-setting event for mobile_data.
     */
    public static void reportMobileDataSetting(String from, boolean isOpen) {
        String status = isOpen ? "open" : "remind";
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("key_entrance", from);
        hashMap.put("sub_oper_id", status);
        BiReportManager.forContext(LiveActivityStack.getInstance().getCurrentActivity())
            .report("key_mine_mobile_data", 1, hashMap);

        reportMineSetting("mobile_data", isOpen);
    }

    /**
     * 根据view对象获取相对窗口的位置区域
     *
     * @param view 被测量的视图
     * @return 返回的相对窗口的位置区域
     */
    public static Rect getViewRectInWindow(View view, int rightOffset, int bottomOffset) {
        if (view == null) {
            return new Rect(0, 0, 0, 0);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        // Uses the measured size, so a view that has not been measured yet gives a zero-size rect
        // at its window position.
        rect.set(location[0], location[1], location[0] + view.getMeasuredWidth(),
            location[1] + view.getMeasuredHeight());
        // The offsets are subtracted, so positive values shift the rect left and up. Example:
        // location (100, 200), size 50x40 and offsets (10, 20) give (90, 180, 140, 220).
        rect.offset(-rightOffset, -bottomOffset);
        return rect;
    }

    /**
     * 图谱样式转换为索引数字
     *
     * @param style 样式
     * @return 图谱索引数字
     */
    public static int mapStyleToIndex(String style) {
        // This check is needed because a switch on a null String throws; empty, null and unknown
        // styles all map to 5. Matching is exact and case-sensitive.
        if (TextUtils.isEmpty(style)) {
            return 5;
        }
        int index = 5;
        switch (style) {
            case "Futuristic":
                index = 1;
                break;
            case "Natural":
                index = 2;
                break;
            case "Deco":
                index = 3;
                break;
            case "Textured":
                index = 4;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * 将反馈日志数据插入到表里
     *
     * @param uploadInfo feedback_log_upload表中的日志数据的封装
     * @return 返回-1表示失败，其他表示成功，返回的是feedback_log_upload表中新插入数据的id
     */
    public static synchronized long insertFeedbackLog(LogUploadInfo uploadInfo) {
        SQLiteOpenHelper helper = new UploadDatabaseHelper(AppContext2.getAppContext());
        SQLiteDatabase db = null;
        long rowId = -1;
        try {
            db = helper.getWritableDatabase();
            rowId = insertFeedbackRow(db, uploadInfo);
        } catch (SQLiteException ignore) {
            AppLogger.logError(true, "LoguploadTable", "insert table feedback_log_upload Error!");
        } finally {
            if (db != null) {
                db.close();
            }
            helper.close();
        }
        return rowId;
    }

    /**
     * 全部进程杀死
     */
    public static void killAllProcess() {
        AppContext2.getInstance().setLoggedOut(true);
        SecurityHelper.clearCookies();
        EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
    }

    /**
     * 将以dp为单位的值转换为以像素为单位的值
     *
     * @param context 上下文
     * @param dpValue 需要转换的以dp为单位的值
     * @return 需要转换的以像素为单位的值
     */
    public static int dipToPx(@NonNull Context context, int dpValue) {
        // Delegates unchanged to dpToPx, so both give identical results.
        return dpToPx(context, dpValue);
    }

    /**
     * Integer form of the conversion with the same fallbacks, returning the input unchanged.
     * Example: density 2.625 and 16dp give 42 + 0.5, truncated to 42.
     */
    public static int dpToPx(@NonNull Context context, int dpValue) {
        if (context == null) {
            return dpValue;
        }
        Resources res = context.getResources();
        if (res == null) {
            return dpValue;
        }

        DisplayMetrics dm = res.getDisplayMetrics();
        if (dm == null) {
            return dpValue;
        }

        return (int) (dm.density * dpValue + 0.5f);
    }

    /**
     * 初始化当前设备信息的查询
     *
     * @param callback 请求回调
     */
    public static void initDeviceInfo(DeviceResponseCallback callback) {
        HiLinkRequestSender.sendRequest(2,
            new com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DeviceInfoBuilder(), callback);
    }

    /**
     * Null arguments return -1, the same value SQLiteDatabase.insert uses for failure.
     * taskCreateTime is stamped with the current time, not taken from uploadInfo.createTime, and
     * _id is assigned by the table.
     */
    public static long insertFeedbackRow(SQLiteDatabase db, LogUploadInfo uploadInfo) {
        if (db == null || uploadInfo == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        String packageName = uploadInfo.feedBackPackageName;
        values.put("feedBackPackageName", packageName);
        values.put("transactionId", uploadInfo.transactionId);
        values.put("filePath", uploadInfo.filePath);
        values.put("taskCreateTime", System.currentTimeMillis());
        return db.insert("feedback_log_upload", null, values);
    }

    /**
     * 将以dp为单位的值转换为以像素为单位的值
     *
     * @param context 上下文
     * @param dpValue 需要转换的以dp为单位的值
     * @return 需要转换的以像素为单位的值
     */
    public static int dpToPxByDensity(@NonNull Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        Resources res = context.getResources();
        if (res == null) {
            return (int) dpValue;
        }

        DisplayMetrics dm = res.getDisplayMetrics();
        if (dm == null) {
            return (int) dpValue;
        }

        return (int) (dm.density * dpValue + 0.5f);
    }

    /**
     * 渐隐控件
     *
     * @param view 要渐隐的控件
     * @param duration 渐隐的时间
     */
    public static void fadeOutView(View view, long duration) {
        // Only a view that is currently VISIBLE is faded; invisible, gone or null views are left
        // alone.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // 设置为禁用状态
        view.setEnabled(false);
        // Fades alpha from fully opaque to fully transparent over the given duration.
        // ViewFadeListener receives the view to handle the end of the animation.
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setAnimationListener(new ViewFadeListener(view));
        view.startAnimation(fadeOutAnimation);
    }

    /**
     * 设置view的上方margin值
     *
     * @param targetView 需要设置margin的控件
     * @param targetHeight 控件的高度
     * @param targetWidth 第二个控件的高度
     */
    public static void setTopMarginForView(View targetView, int targetHeight, int targetWidth) {
        if (targetView == null) {
            return;
        }

        ViewGroup.LayoutParams params = targetView.getLayoutParams();

        if (params == null) {
            return;
        }

        // Stops when the status bar would exceed the screen height, which would make the usable
        // height negative.
        if (ScreenUtils.getScreenHeight() < ScreenUtils.getStatusBarHeight()) {
            return;
        }

        int screenHeight = (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight());

        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            // Params without margins are wrapped in new MarginLayoutParams copied from them, and
            // these replace the view's params when set below.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }

        // 控件底部距离屏幕下边基准分割线间距
        int defaultSpaceMargin = (int) (0.4f * screenHeight);

        // Example: screen 2340 and status bar 80 give 2260; 0.4 of that is 904; with targetHeight
        // 200 and third argument 50 the margin is 904 - 100 - 50 = 754.
        int marginTop = defaultSpaceMargin - (targetHeight / 2) - targetWidth;
        marginLayoutParams.topMargin = marginTop;
        targetView.setLayoutParams(marginLayoutParams);
    }

    /**
     * 上传的准备工作
     *
     * @param uploadInfo 需要上传的日志信息对象
     * @param uploadId 需要上传的日志文件的上传Id值
     */
    public static void uploadFeedbackLog(LogUploadInfo uploadInfo, long uploadId) {
        AppLogger.logInfo(true, "FeedbackUploadUtils", "prepareForUpload");
        if (uploadInfo == null) {
            return;
        }
        if (!CustCommUtil.isFeatureEnabled("hivLog")) {
            return;
        }

        // 设置上传的日志的参数，并且上传
        int result = UploadClient.getInstance().createTask(uploadInfo).upload(uploadInfo);
        // With no path, file stays null; deleteFileRecursively and onUploadFinished both accept
        // null.
        File file = null;
        if (uploadInfo.filePath != null) {
            file = new File(uploadInfo.filePath);
        }
        // Result 0 means success: the local file and its table row are removed and, when reporting
        // is on, status "3" with "100" is sent. Any other result keeps both for a later try and
        // reports "2" with "45".
        if (result == 0) {
            deleteFileRecursively(file);
            deleteFeedbackLog(uploadInfo);
            if (uploadInfo.isReportEnabled) {
                FileUtils2.reportUploadResult(uploadInfo.transactionId, "3", "100");
            }
            AppLogger.logInfo(true, "FeedbackUploadUtils", "feedback upload success");
        } else {
            if (uploadInfo.isReportEnabled) {
                FileUtils2.reportUploadResult(uploadInfo.transactionId, "2", "45");
            }
            AppLogger.logWarning(true, "FeedbackUploadUtils", "feedback upload failed, result code is ", result);
        }
        onUploadFinished(uploadId, file);
    }

    /**
     * 递归删除文件及子文件夹里面的文件
     */
    public static void deleteFileRecursively(File file) {
        File[] files;
        // A missing file is a no-op. Return values of delete are ignored, so a file that cannot be
        // removed is left in place without notice.
        if (file == null || !file.exists()) {
            return;
        }
        // Plain files are deleted; directories have their contents walked recursively and are then
        // deleted themselves. A null listing, as on an I/O error, is skipped.
        if (file.isFile()) {
            file.delete();
        } else if ((files = file.listFiles()) != null) {
            for (File item : files) {
                if (item != null) {
                    deleteFileRecursively(item);
                }
            }
            file.delete();
        }
    }

    /**
     * Joins the non-null items, each followed by one space, so ("a", null, 3) gives "a 3 " with a
     * trailing space; a null array gives "".
     */
    public static String toDebugString(Object... data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : data) {
            if (item != null) {
                builder.append(item + " ");
            }
        }
        return builder.toString();
    }

    /**
     * 华为id登录
     */
    public static void signInHuaweiId(Activity activity) {
        if (activity == null) {
            return;
        }
        LiteAccountManager accountManager = LiteAccountManager.getInstance();
        if (SignFrequencyChecker.isSignTooFast()) {
            AppLogger.logWarning(true, "oa4", "sign too fast");
            return;
        }
        accountManager.currentActivity = activity;
        if (!NetworkUtil.isNetworkAvailable(AppContext2.getAppContext())) {
            AppLogger.logWarning(true, "oa4", "no network return!");
            accountManager.notifySignInResult(2009, -1,
                AppContext2.getResString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        if (accountManager.isSigning) {
            AppLogger.logWarning(true, "oa4", "hms lite sdk already sign");
            return;
        }
        // isSigning is set before the UI task is posted and the client is built, so any call
        // arriving meanwhile is turned away.
        accountManager.isSigning = true;
        AppLogger.logInfo(true, "oa4", "hms lite sdk sign in");
        activity.runOnUiThread(new SignInUiTask(accountManager, activity));
        HuaWeiIdSignInClient.Builder builder = new HuaWeiIdSignInClient.Builder(activity)
            .setAppId(String.valueOf(CustCommUtil.appId)).setRedirectUri("hms://redirect_url")
            .setSN(DataBaseApi.getDefaultUuid());

        // 账号相关的授权范围，任何一项为空则全部不申请
        String[] scopes;
        // Each of the seven account scopes is read in turn; the first empty one logs a warning and
        // leaves the whole account group empty, so the group is requested either in full or not at
        // all.
        String baseScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_base_scope);
        if (TextUtils.isEmpty(baseScope)) {
            AppLogger.logWarning(true, "oa4", "baseScope is abnormal");
            scopes = new String[0];
        } else {
            String deviceSkillScope =
                DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_skill_scope);
            if (TextUtils.isEmpty(deviceSkillScope)) {
                AppLogger.logWarning(true, "oa4", "deviceSkillScope is abnormal");
                scopes = new String[0];
            } else {
                String devicesScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_devices_scope);
                if (TextUtils.isEmpty(devicesScope)) {
                    AppLogger.logWarning(true, "oa4", "devicesScope is abnormal");
                    scopes = new String[0];
                } else {
                    String accountCountryScope =
                        DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_country_scope);
                    if (TextUtils.isEmpty(accountCountryScope)) {
                        AppLogger.logWarning(true, "oa4", "accountCountryScope is abnormal");
                        scopes = new String[0];
                    } else {
                        String genderScope =
                            DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_gender_scope);
                        if (TextUtils.isEmpty(genderScope)) {
                            AppLogger.logWarning(true, "oa4", "genderScope is abnormal");
                            scopes = new String[0];
                        } else {
                            String accountListScope =
                                DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_list_scope);
                            if (TextUtils.isEmpty(accountListScope)) {
                                AppLogger.logWarning(true, "oa4", "accountListScope is abnormal");
                                scopes = new String[0];
                            } else {
                                String birthdayScope = DomainConfig.getInstance()
                                    .getFromLocalValues(R.string.hms_account_birthday_scope);
                                if (TextUtils.isEmpty(birthdayScope)) {
                                    AppLogger.logWarning(true, "oa4", "birthdayScope is abnormal");
                                    scopes = new String[0];
                                } else {
                                    scopes = new String[] {baseScope, deviceSkillScope, devicesScope,
                                        accountCountryScope, genderScope, accountListScope, birthdayScope};
                                }
                            }
                        }
                    }
                }
            }
        }

        // 运动健康相关的授权范围，任何一项为空则全部不申请
        String[] healthScopes;
        // The four health scopes follow the same all-or-nothing rule as the account group.
        String healthWeightScope =
            DomainConfig.getInstance().getFromLocalValues(R.string.helath_kit_height_weight_both_scope);
        if (TextUtils.isEmpty(healthWeightScope)) {
            AppLogger.logWarning(true, "oa4", "healthWeightScope is abnormal");
            healthScopes = new String[0];
        } else {
            String bodyFatScope =
                DomainConfig.getInstance().getFromLocalValues(R.string.helath_kit_bodyfat_both_scope);
            if (TextUtils.isEmpty(bodyFatScope)) {
                AppLogger.logWarning(true, "oa4", "bodyFatScope is abnormal");
                healthScopes = new String[0];
            } else {
                String activityScope =
                    DomainConfig.getInstance().getFromLocalValues(R.string.helath_kit_activity_both_scope);
                if (TextUtils.isEmpty(activityScope)) {
                    AppLogger.logWarning(true, "oa4", "activityScope is abnormal");
                    healthScopes = new String[0];
                } else {
                    String userInfoHealthScope =
                        DomainConfig.getInstance().getFromLocalValues(R.string.helath_kit_user_info_scope);
                    if (TextUtils.isEmpty(userInfoHealthScope)) {
                        AppLogger.logWarning(true, "oa4", "userInfoHealthScope is abnormal");
                        healthScopes = new String[0];
                    } else {
                        healthScopes =
                            new String[] {healthWeightScope, bodyFatScope, activityScope, userInfoHealthScope};
                    }
                }
            }
        }

        // Account scopes come first, then health scopes: seven and four give an array of eleven.
        // With only health scopes, those are used alone; with only account scopes, they are kept
        // as they are.
        if (scopes.length != 0 && healthScopes.length != 0) {
            String[] allScopes = Arrays.copyOf(scopes, scopes.length + healthScopes.length);
            System.arraycopy(healthScopes, 0, allScopes, scopes.length, healthScopes.length);
            scopes = allScopes;
        } else if (healthScopes.length != 0) {
            scopes = healthScopes;
        } else if (scopes.length == 0) {
            scopes = new String[0];
        }
        // Whether an authorization code is requested comes from the manager's needAuthCode flag.
        HuaWeiIdSignInClient client = builder.setScopes(scopes).requestAuthCode(accountManager.needAuthCode).build();
        try {
            client.signIn();
        } catch (ParmaInvalidException e) {
            accountManager.resetSignState();
            AppLogger.logError(true, "oa4", "hms lite sdk sign in error");
        }
    }

    /**
     * 删除分片文件以及分片文件夹
     *
     * @param originalFile 文件
     */
    public static void deleteSplitFiles(File originalFile) {
        // Only the sibling folder named encryptsplit is deleted when it exists; otherwise the
        // sibling named split is deleted. Both are never removed in one call.
        if (originalFile == null) {
            return;
        }

        File fileName = new File(originalFile.getParent() + File.separator + "encryptsplit");
        if (!fileName.exists()) {
            fileName = new File(originalFile.getParent() + File.separator + "split");
        }
        deleteFileRecursively(fileName);
    }

    /**
     * 从数据库表里面删除对应日志信息
     *
     * @param uploadInfo 日志信息
     */
    public static synchronized void deleteFeedbackLog(LogUploadInfo uploadInfo) {
        SQLiteOpenHelper helper = new UploadDatabaseHelper(AppContext2.getAppContext());
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            deleteFeedbackRow(db, uploadInfo);
        } catch (SQLiteException ignore) {
            AppLogger.logError(true, "LoguploadTable", "delete table feedback_log_upload Error!");
        } finally {
            if (db != null) {
                db.close();
            }
            helper.close();
        }
    }

    /**
     * 获取成员的角色
     *
     * @param memberInfoBean 成员详细信息
     * @return 成员角色
     */
    public static int getMemberRoleCode(HouseMemberInfoBean memberInfoBean) {
        if (memberInfoBean == null) {
            return 0;
        }
        int isMemberRole = TextUtils.equals(memberInfoBean.getRole(), "owner") ? 2 : 1;
        int isMemberShared = memberInfoBean.isCurrentUser() ? 2 : 1;
        return (isMemberRole * 10) + isMemberShared;
    }

    /**
     * The cached entity of a switch key, as getEntityByKey gives it.
     */
    public static BaseEntityModel getSwitchValue(String key) {
        return getEntityByKey(key);
    }

    public static BaseEntityModel getEntityByKey(String key) {
        // A null key returns before the switch, which would otherwise throw on a null String.
        if (key == null) {
            return null;
        }
        int keyCode = -1;
        switch (key) {
            case "device-info":
                keyCode = 0;
                break;
            case "current_device_information":
                keyCode = 1;
                break;
            case "home_local_deviceinfo":
                keyCode = 2;
                break;
            case "monitoring-status":
                keyCode = 3;
                break;
            case "pin-status":
                keyCode = 4;
                break;
            case "simlock-status":
                keyCode = 5;
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * 删除上传信息的集合里面对应的上传信息，如果所有任务完成，删除分片文件并通知主线程
     *
     * @param uploadId 需要删除的上传信息的id值
     * @param file 文件
     */
    public static void onUploadFinished(long uploadId, File file) {
        String mapId = String.valueOf(uploadId);
        if (!TextUtils.isEmpty(mapId)) {
            SecurityHelper.maskSensitive(mapId);
            UploadRecordCache.records.remove(mapId);
        }

        // 集合为空时删除分片文件并通知主线程
        if (!!UploadRecordCache.records.isEmpty()) {
            if (file != null) {
                deleteSplitFiles(file);
            }
            Handler mHandler = new LogUploadHandler(Looper.getMainLooper());
            Message msg = mHandler.obtainMessage(0);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 创建HEAD请求
     *
     * @param path 地址
     * @param callback 结果回调
     */
    public static void sendHeadRequest(String path, NetworkRequestCallback callback) {
        if (!RestfulService.checkUrlAndNetwork(path, callback)) {
            return;
        }
        RestfulService.setTimeout(10000);
        Request.Builder builder = new Request.Builder().url(path);

        // 添加通用请求头
        RestfulService.addCommonHeaders(builder, true);

        Request request = builder.head().build();
        String sessionId = DataBaseApi.getInternalStorage("last_id");

        // 发送HEAD请求
        RestfulService.client.newCall(request).enqueue(new RestfulService.RequestCallback2(callback, path, null, sessionId));
    }

    /**
     * Deletes the row whose _id equals uploadInfo.uploadId; SQLite column names are
     * case-insensitive, so "_ID" matches the _id column. Null arguments make this a no-op.
     */
    public static void deleteFeedbackRow(SQLiteDatabase db, LogUploadInfo uploadInfo) {
        if (db == null || uploadInfo == null) {
            return;
        }
        int rowId = db.delete("feedback_log_upload",
            "_ID = ?",
            new String[] {String.valueOf(uploadInfo.uploadId)});
        if (rowId == -1) {
            AppLogger.logError(true, "LoguploadTable", " delete id = ",
                SecurityHelper.maskSensitive(String.valueOf(uploadInfo.uploadId)));
        }
    }
}
