/*
 * Opens mall product-detail screens and keeps login-related values in step with a separately
 * loaded mall utility class. That class is found by name when this class loads. Its methods and
 * one instance are cached in static fields, and every call into it goes through reflection behind
 * null checks, so if the class is absent those calls do nothing. URL helpers decide whether a link
 * opens in a web-based detail screen or in a native product page, and for the native page they
 * split product and SKU ids out of the URL. A lazily built singleton keeps the last synced cookie
 * values, so syncCookieToVmallNative writes to the mall preferences only when those values change.
 */
package com.huawei.smarthome.common.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cafebabe.ActivityStackManager;
import cafebabe.AppContextHelper;
import cafebabe.CloudUrlConfig;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.MessageConverter;
import cafebabe.NetworkUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.R;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.Normalizer;
import java.util.List;
import cafebabe.StringUtils2;

/**
 * 从PUSH跳转vmall商品详情工具类
 *
 */
public class JumpVmallDetailUtil {
    /**
     * Declared before the reflective fields because their initializers log with it. Static
     * initializers run in textual order, and this value is not a compile-time constant, so moving
     * it lower would make those log calls use a null tag.
     */
    public static final String TAG = JumpVmallDetailUtil.class.getSimpleName();
    private static final String VMALL_UTILS_CLASS_NAME = "com.huawei.zhixuan.sapplibrary.utils.VmallUtils";
    /**
     * Volatile so the double-checked read in getInstance never sees a reference to a partly
     * constructed object.
     */
    public static volatile JumpVmallDetailUtil instance = null;
    public static final Object instanceLock = new Object();
    /**
     * Null when the class cannot be loaded. Every reflective field below is computed from it, so
     * it must stay above them.
     */
    public static final Class<?> vmallUtilsClass = loadClassByReflect(VMALL_UTILS_CLASS_NAME);
    /**
     * Each cached Method is null if the class or the method is missing, and each caller checks for
     * null before invoking.
     */
    public static final Method saveSharedPreferenceStringMethod =
            getVmallMethod("saveSharedPreferenceString", String.class, String.class);
    public static final Method getSharedPreferenceStringMethod =
            getVmallMethod("getSharedPreferenceString", String.class);
    public static final Method getCookieMethod = getVmallMethod("getCookie");
    public static final Method toastWhiteListMethod = getVmallMethod("toastWhiteList", Context.class);
    /**
     * Initialized after the class field it depends on. It is null when the class is missing or no
     * constructor could be used, and it is the one receiver for every reflective call here.
     */
    public static final Object vmallUtilsInstance = getNewInstanceForVmallUtils();
    /**
     * Used two ways: as substrings matched against cookie pairs in syncCookieToVmallNative, and as
     * the preference keys the parsed values are saved under.
     */
    public static final String E_UID = "euid";
    public static final String CART_ID = "cartId";
    public static final String USER_ID = "uid";

    /**
     * Start empty, so a first sync that finds no euid or cartId writes nothing, while any
     * non-empty value found triggers a write.
     */
    public String lastEuid = "";
    public String lastCartId = "";
    public String lastUid = "";

    /**
     * Returns null instead of throwing, so this class still loads and works without the mall
     * library.
     */
    private static Class<?> loadClassByReflect(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            Logger.error(true, TAG, "no definition for the class with the specified name could be found.");
            return null;
        }
    }

    private static Object getNewInstanceForVmallUtils() {
        if (vmallUtilsClass == null) {
            return null;
        }
        Object vmallUtilsObject = null;
        try {
            Constructor[] constructors = vmallUtilsClass.getDeclaredConstructors();
            AccessibleObject.setAccessible(constructors, true);
            // After setAccessible(true) every entry reports accessible, so the first non-null
            // constructor is used. newInstance() is called with no arguments, so if that
            // constructor takes parameters an IllegalArgumentException is caught and null is
            // returned.
            for (Constructor constructor : constructors) {
                if (constructor != null && constructor.isAccessible()) {
                    vmallUtilsObject = constructor.newInstance();
                    break;
                }
            }
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException | InstantiationException exception) {
            Logger.error(true, TAG, "getNewInstanceForVmallUtils : failed");
        }
        return vmallUtilsObject;
    }

    public static Method getVmallMethod(String name, Class<?>... parameterTypes) {
        if (vmallUtilsClass == null || TextUtils.isEmpty(name)) {
            return null;
        }
        Method method = null;
        try {
            // getMethod finds only public methods, including inherited ones. A non-public method
            // of that name is reported as missing.
            method = vmallUtilsClass.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException exception) {
            Logger.error(false, TAG, "method cannot be found");
        }
        return method;
    }

    /**
     * 获取JumpVmallDetailUtil实例
     *
     * @return JumpVmallDetailUtil实例
     */
    public static JumpVmallDetailUtil getInstance() {
        // The first check skips locking once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (instanceLock) {
                if (null == instance) {
                    instance = new JumpVmallDetailUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 判断字符串是不是数字格式
     *
     * @param str 参数string
     * @return 返回是否是数字格式
     */
    public final boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            Logger.warn(true, TAG, "string is empty");
            return false;
        }

        // The unescaped "." matches any single character and each "[0-9]+" needs a digit, so at
        // least two digits are required: "7" fails, while "12" and "-3.5" match.
        return StringUtils2.regexMatches("-?[0-9]+.?[0-9]+", str);
    }

    /**
     * 从指定url判断是否是订单格式
     *
     * @param url 要匹配的url
     * @return 返回是否为订单格式页
     */
    public final boolean isOrderUrl(String url) {
        // Any URL containing "ord-" anywhere, in the path or the query, counts as an order page.
        return !TextUtils.isEmpty(url) && url.contains("ord-");
    }

    /**
     * 判断vmall详情界面是否需要签到说明界面
     *
     * @param vmallDetailUrl 商品的url
     * @return 返回值, 为true时需要跳转, 为false时不需要跳转
     */
    public final boolean shouldShowSignNotice(String vmallDetailUrl) {
        if (TextUtils.isEmpty(vmallDetailUrl)) {
            Logger.warn(true, TAG, "isStartVmallNoticeActivity url is empty");
            return false;
        }
        boolean isHuaweiMall;
        if (TextUtils.isEmpty(vmallDetailUrl)) {
            Logger.warn(true, TAG, "isHuaweiMall url is empty");
            isHuaweiMall = false;
        } else {
            // True for every URL except an exact match of the configured forum domain followed by
            // "/forum-3396-1.html". That one page never gets the notice.
            isHuaweiMall = !TextUtils.equals(vmallDetailUrl,
                DomainConfig.getInstance().getProperty("domain_ailife_forum_logout") + "/forum-3396-1.html");
        }
        boolean isMallSignResult = false;
        if (isHuaweiMall) {
            if (!TextUtils.isEmpty("vmall_detail_sign")) {
                // Only the stored string "true" counts as already signed. A missing or different
                // value leaves the result false, so the notice is shown.
                isMallSignResult = "true".equals(DataBaseApi.getInternalStorage("vmall_detail_sign"));
            } else {
                Logger.warn(true, TAG, "isMallSignResult key is empty");
            }
        }
        return isHuaweiMall && !isMallSignResult;
    }

    /**
     * 获取推送跳转vmall详情界面跳转的activity类名
     *
     * @param context 上下文对象
     * @param intent  意图对象
     * @return 返回跳转的activity类名
     */
    public String getClassNameFromPush(Context context, Intent intent) {
        // Returns null in the global region, but "" for bad input, so callers can tell a disabled
        // region from unusable data.
        if (CustCommUtil.isGlobalRegion()) {
            return null;
        }
        if (context == null || intent == null) {
            Logger.warn(true, TAG, "getClassNameFromPush : parameter exception");
            return "";
        }
        // The wrapper returns null instead of throwing when the extras cannot be unparcelled.
        SafeIntent safeIntent = new SafeIntent(intent);
        if (safeIntent.getExtras() == null) {
            return "";
        }
        String url = safeIntent.getExtras().getString("extra_vmall_url");
        // 处理跳转为空
        if (TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "getClassNameFromPush : url is null");
            return "";
        }
        // 对url进行标准化处理
        url = Normalizer.normalize(url, Normalizer.Form.NFKC);
        // Written back into the caller's intent, not the SafeIntent copy, so the launched screen
        // reads the normalized URL.
        intent.putExtra("extra_vmall_url", url);
        intent.putExtra("isClubFromPush", isClubUrl(url));
        return "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess";
    }

    /**
     * 获取跳转vmall详情界面跳转的activity类名
     *
     * @param context 上下文对象
     * @return 返回跳转的activity类名
     */
    public String getVmallDetailActivityName(Context context) {
        // 是否开启单进程模式判断
        if (ActivityStackManager.getInstance().isMultipleProcessOpened(context)) {
            return "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess";
        } else {
            return "com.huawei.smarthome.vmall.activity.VmallDetailActivityMultipleProcess";
        }
    }

    /**
     * url是否是club站点
     *
     * @param url 商城详情页地址
     * @return 返回是否是club站点地址
     */
    public boolean isClubUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "isClubUrl url is empty");
            return false;
        }
        String vmallUrlHost = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                // A relative or malformed URL throws, and the host stays "". That empty host is
                // then compared like any other.
                URL vmallUrl = URI.create(Normalizer.normalize(url, Normalizer.Form.NFKC)).normalize().toURL();
                if (!TextUtils.isEmpty(vmallUrl.getHost())) {
                    vmallUrlHost = vmallUrl.getHost();
                }
            } catch (MalformedURLException exception) {
                Logger.error(true, TAG, "getVmallUrlHost error");
            } catch (IllegalStateException | IllegalArgumentException exception) {
                Logger.error(true, TAG, "getVmallUrlHost error");
            }
        }
        String clubUrl = CloudUrlConfig.getClubUrl(MessageConverter.getClubParam());
        // Exact string comparison of the bare host with the configured club value. A subdomain or
        // a different letter case gives false.
        return TextUtils.equals(vmallUrlHost, clubUrl);
    }

    /**
     * 判断商城详情界面是否跳转WebView
     *
     * @param webLoadFlag 是否通过web页打开商城的标识变量
     * @param vmallUrl 商城详情页地址
     * @return 返回是否跳转WebView
     */
    public boolean isLoadVmallDetailByWeb(boolean webLoadFlag, String vmallUrl) {
        if (TextUtils.isEmpty(vmallUrl)) {
            // With no URL there is nothing to match against the mall domains, so the default is
            // the web screen.
            return true;
        }

        boolean isLoadByWeb = true;
        boolean isVmallGoodSUrl = false;
        // A set web flag forces the web screen without looking up the configured domains.
        if (!webLoadFlag && !TextUtils.isEmpty(vmallUrl)) {
            String localVmall =
                CloudUrlConfig.getVmallUrl(DomainConfig.getInstance()
                    .getProperty("domain_ailife_vmall"));
            String localHonorVmall =
                CloudUrlConfig.getVmallUrl(DomainConfig.getInstance()
                    .getProperty("domain_ailife_honor_vmall"));
            // Plain prefix test on the whole URL string against either configured mall base. This
            // is the only case where the result becomes false.
            if (vmallUrl.startsWith(localVmall) || vmallUrl.startsWith(localHonorVmall)) {
                isVmallGoodSUrl = true;
            }
        }
        if (isVmallGoodSUrl) {
            isLoadByWeb = false;
        }
        return isLoadByWeb;
    }

    /**
     * 设置商城详情页参数并获取详情界面类名
     *
     * @param context 上下文对象
     * @param intent intent
     * @param url 商城详情页地址
     * @return 商城详情界面类名
     */
    public final String resolveVmallActivity(Context context, Intent intent, String url) {
        if (context == null || intent == null || TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "context is null or intent is null or url is empty");
            // An empty result is the failure signal; startNativeActivity checks for it.
            return "";
        }
        // Fills the same two extras as the push path, as a side effect on the caller's intent.
        intent.putExtra("extra_vmall_url", url);
        intent.putExtra("isClubFromPush", isClubUrl(url));
        return getVmallDetailActivityName(context);
    }

    /**
     * 通过反射保存商城SharedPreference数据
     *
     * @param key key
     * @param value 需要存储的值
     */
    public final void saveVmallPreference(String key, String value) {
        // Without the mall class or its instance, saving is a silent no-op.
        if (saveSharedPreferenceStringMethod == null || vmallUtilsInstance == null) {
            return;
        }
        try {
            Object returnValue = saveSharedPreferenceStringMethod.invoke(vmallUtilsInstance, key, value);
            if (returnValue instanceof String) {
                return;
            }
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException exception) {
            // Exceptions thrown inside the mall method arrive wrapped in InvocationTargetException
            // and are only logged.
            Logger.error(false, TAG, "method invoke fail");
        }
    }

    /**
     * 跳转到商城tab
     *
     */
    public void jumpToVmallTab() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        ActivityStackManager activityStackManager = ActivityStackManager.getInstance();
        // The stack is cut back to the main activity before the event is posted. The event carries
        // only its name.
        activityStackManager.finishActivitiesAbove("com.huawei.smarthome.activity.MainActivity");
        EventBus.dispatch(new EventBus.Event("jump_to_vmall_fragment"));
    }

    /**
     * 刷新商城数据
     *
     * @param key key
     * @param value 需要存储的值
     */
    public void refreshVmallData(String key, String value) {
        // An empty value is allowed through, so it can overwrite a stored value; only null is
        // rejected.
        if (TextUtils.isEmpty(key) || value == null) {
            Logger.warn(true, TAG, "refreshVmallData key is empty or value is null");
            return;
        }
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }

        saveVmallPreference(key, value);
    }

    /**
     * 商城拉起原生页面
     *
     * @param context Context对象
     * @param url url
     */
    public void startNativeActivity(Context context, String url) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (context == null || TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "startNativeActivity : parameter exception");
            // Each failure path of this method that runs outside the global region and on a
            // network check that passes calls the mall library's toastWhiteList hook.
            invokeToastWhiteList(context);
            return;
        } else {
            Context appContext = AppContextHelper.getAppContext();
            // Connectivity is checked with the application context, but the toast is shown on the
            // caller's context.
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                ToastUtil.showToast(context, R.string.feedback_no_network_connection_prompt);
                return;
            }
            // Stored as text; only the exact string "true" turns web loading on.
            boolean webLoadFlag = TextUtils.equals(DataBaseApi.getInternalStorage("splash_web_load_flag"),
                "true");
            Intent intent = new Intent();
            // Passed through the intent because getClassName reads the flag back from the intent,
            // not from a parameter.
            intent.putExtra("webLoadFlag", webLoadFlag);
            String className = getClassName(context, intent, url);
            if (TextUtils.isEmpty(className)) {
                Logger.warn(true, TAG, "startNativeActivity : className is empty");
                invokeToastWhiteList(context);
                return;
            } else {
                // The resolved class name is looked up inside this app's own package.
                intent.setClassName(context.getPackageName(), className);
            }
            // Only an Activity context starts the intent; any other context returns without
            // launching.
            if (context instanceof Activity) {
                ((Activity) context).startActivity(intent);
            }
        }
    }

    /**
     * 从指定url获取相关标识符
     *
     * @param context Context对象
     * @param intent intent
     * @param url url
     * @return 跳转商品详情页面className
     */
    private String getClassName(Context context, Intent intent, String url) {
        if (context == null || intent == null || TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "getClassName : parameter exception");
            return "";
        }
        // Read through SafeIntent, so unreadable extras fall back to false.
        boolean isWebLoad = new SafeIntent(intent).getBooleanExtra("webLoadFlag", false);
        if (isLoadVmallDetailByWeb(isWebLoad, url)) {
            Logger.debug(true, TAG, "isWebLoad = ", isWebLoad);
            return resolveVmallActivity(context, intent, url);
        }
        // Order URLs take their id after the last "-"; product URLs take it after the last "/".
        boolean isOpenPage = isOrderUrl(url);
        Logger.debug(true, TAG, "splitUrl : isOpenPage = ", isOpenPage);
        String[] vmallArrays = splitUrl(url, isOpenPage);
        String className;
        // For a product URL ending in "/10086123.html#2601", the array is {"10086123", "2601"}, so
        // prdId and skuCode are both set. A non-numeric or missing first id falls back to the web
        // screen below.
        if (!TextUtils.isEmpty(vmallArrays[0]) && isNumeric(vmallArrays[0])) {
            if (!isOrderUrl(url)) {
                intent.putExtra("prdId", vmallArrays[0]);
                if (!TextUtils.isEmpty(vmallArrays[1]) && isNumeric(vmallArrays[1])) {
                    intent.putExtra("skuCode", vmallArrays[1]);
                }
            } else {
                // Order pages carry a single id, and it is sent as the SKU code.
                intent.putExtra("skuCode", vmallArrays[0]);
            }
            // 是否需要签到说明界面
            intent.putExtra("key_start_vmall_notice", shouldShowSignNotice(url));
            intent.putExtra("native_start_flag", true);
            Logger.debug(true, TAG, "getClassName : isStartVmallNoticeActivity = ", shouldShowSignNotice(url));
            // On this native path no extra_vmall_url is set; the product page gets only the id
            // extras.
            className = "com.huawei.vmall.client.product.fragment.ProductDetailActivity";
        } else {
            className = resolveVmallActivity(context, intent, url);
        }
        return className;
    }

    /**
     * 从指定url获取商品ID和SKUID
     *
     * @param url 要匹配的url
     * @param isOpenPage 是否为订单格式页
     * @return 商品ID和SKUID数组
     */
    private String[] splitUrl(String url, boolean isOpenPage) {
        // Always length 2. On an early exit the entries stay null, and the TextUtils.isEmpty
        // checks in getClassName treat null as empty.
        String[] vmallArrays = new String[2];
        if (TextUtils.isEmpty(url) || !url.contains("/")) {
            Logger.warn(true, TAG, "splitUrl : url exception");
            return vmallArrays;
        }
        if (isOpenPage && !url.contains("-")) {
            Logger.warn(true, TAG, "splitUrl : openTest url exception");
            return vmallArrays;
        }
        // Only -1 can reach the guard below, because lastIndexOf never returns the string length.
        int num = isOpenPage ? url.lastIndexOf("-") : url.lastIndexOf("/");
        if (num == -1 || num + 1 > url.length()) {
            Logger.warn(true, TAG, "splitUrl : parameter exception");
            return vmallArrays;
        }
        // For "/10086123.html#2601" the text after the last "/" is "10086123.html#2601".
        String subString = url.substring(num + 1);
        if (TextUtils.isEmpty(subString)) {
            Logger.warn(true, TAG, "splitUrl : subString is empty");
            return vmallArrays;
        }
        // 点拆分
        String[] dotStrings = subString.split("\\.");
        // A tail with no dot, such as "10086123", gives one element, and both ids stay null.
        if (dotStrings == null || dotStrings.length < 2) {
            return vmallArrays;
        }
        vmallArrays[0] = dotStrings[0];
        Logger.debug(true, TAG, "splitUrl : DEFAULT_INT_ZERO = ", dotStrings[0]);
        // Order pages need only the first id.
        if (isOpenPage) {
            return vmallArrays;
        }
        if (dotStrings.length != 0) {
            if (!dotStrings[1].contains("#")) {
                // Without "#" the SKU is "", not null. For example, "10086123.html" gives
                // {"10086123", ""}.
                vmallArrays[1] = "";
                return vmallArrays;
            }
            // #拆分
            int strId = dotStrings[1].lastIndexOf("#");
            if (strId == -1 || strId + 1 > dotStrings[1].length()) {
                return vmallArrays;
            }
            // From "html#2601" this takes the text after the last "#", which is "2601".
            vmallArrays[1] = dotStrings[1].substring(strId + 1);
            Logger.debug(true, TAG, "splitUrl : DEFAULT_INT_ONE = ", dotStrings[1].substring(strId + 1));
        } else {
            Logger.warn(true, TAG, "updateVmallArray dotStrings is empty or vmallArrays is empty");
            return vmallArrays;
        }
        return vmallArrays;
    }

    /**
     * 同步Cookie到Vmall原生进程
     *
     * @param url –cookie的使用域名
     * @param mode 跳转加载模式
     */
    public void syncCookieToVmallNative(String url, int mode) {
        if (CustCommUtil.isGlobalRegion() || TextUtils.isEmpty(url)) {
            Logger.warn(true, TAG, "syncCookieToVmallNative isGlobalRegion or url is empty");
            return;
        }
        // The sync runs only in a process whose name contains "vmall". Elsewhere, or when the name
        // cannot be found, it returns.
        String processName = getRunningProcessName();
        if (!checkProcessName(processName)) {
            return;
        }
        // CookieManager returns null when no cookies are stored for the URL.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie == null) {
            Logger.warn(true, TAG, "syncCookieToVmallNative cookie is null");
            return;
        }
        // For "euid=ab12; cartId=77", the pairs split on "=" into {"euid","ab12"} and {"
        // cartId","77"}. A pair with more than one "=" is skipped.
        String[] cookies = cookie.split(";");
        String euid = "";
        String cartId = "";
        for (String everyCookie : cookies) {
            if (everyCookie == null) {
                continue;
            }
            // Names are matched with contains, so any pair whose text includes "euid" counts, and
            // a later match overwrites an earlier one. The euid test comes first, so a pair
            // containing both strings sets only euid.
            if (everyCookie.contains(E_UID)) {
                String[] temp = everyCookie.split("=");
                if (temp.length == 2) {
                    euid = temp[1];
                }
            } else if (everyCookie.contains(CART_ID)) {
                String[] temp = everyCookie.split("=");
                if (temp.length == 2) {
                    cartId = temp[1];
                }
            }
        }
        // 获取euid和cartid与上一次不同才需同步
        if (!TextUtils.equals(euid, lastEuid) || !TextUtils.equals(cartId, lastCartId)) {
            lastEuid = euid;
            lastCartId = cartId;
            saveVmallPreference(E_UID, euid);
            saveVmallPreference(CART_ID, cartId);

            // 调用商城getCookie方法，返回值不使用
            if (mode != 1 && getCookieMethod != null && vmallUtilsInstance != null) {
                try {
                    getCookieMethod.invoke(vmallUtilsInstance);
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException exception) {
                    Logger.error(false, TAG, "method invoke fail");
                }
            }

            String uid = "";
            if (getSharedPreferenceStringMethod != null && vmallUtilsInstance != null) {
                try {
                    // The uid is read back from the mall preferences after any getCookie call.
                    // lastUid keeps a repeated value from being written again.
                    Object object = getSharedPreferenceStringMethod.invoke(vmallUtilsInstance, USER_ID);
                    if (object instanceof String) {
                        uid = (String) object;
                    }
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException exception) {
                    Logger.error(false, TAG, "method invoke fail");
                }
            }
            if (!TextUtils.equals(uid, lastUid)) {
                lastUid = uid;
                saveVmallPreference(USER_ID, uid);
            }
        }
    }

    /**
     * 获取运行进程名称
     *
     * @return 返回进程名称
     */
    private String getRunningProcessName() {
        // Returns null when there is no app context, no activity service, or no running process
        // entry with this pid.
        Context context = AppContextHelper.getAppContext();
        String processName = null;
        if (context != null) {
            Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (object instanceof ActivityManager && ((ActivityManager) object).getRunningAppProcesses() != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) object).getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * 检查获取到进程名称是否合法
     *
     * @param processName 进程名称合法性判断
     * @return 返回是否获取到合法的进程名称
     */
    private boolean checkProcessName(String processName) {
        // A substring test: any process name containing "vmall" passes.
        boolean isRightProcessName = !TextUtils.isEmpty(processName) && processName.contains("vmall");
        if (!isRightProcessName) {
            Logger.warn(true, TAG, "checkProcessName processName is illegal");
        }
        return isRightProcessName;
    }

    /**
     * 调用vmall方法
     *
     * @param context 上下文对象
     */
    public final void invokeToastWhiteList(Context context) {
        // Same null guard as saveVmallPreference, so this does nothing without the mall library.
        if (toastWhiteListMethod == null || vmallUtilsInstance == null) {
            return;
        }
        try {
            Object returnValue = toastWhiteListMethod.invoke(vmallUtilsInstance, context);
            if (returnValue instanceof String) {
                return;
            }
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException exception) {
            Logger.error(false, TAG, "method invoke fail");
        }
    }

    /**
     * 支持启动商城详情界面前是否在暂代框内显示
     *
     * @param activity      上下文对象
     * @param vmallDetailUrl 需要打开的url
     * @param padDialogFlag 是否在暂代框内显示
     * @return 返回是否跳转，是为true, 否为false
     */
    public boolean jumpToVmallDetailActivity(Context activity, String vmallDetailUrl, boolean padDialogFlag) {
        // 参数为null或者为空不跳转
        if (activity == null || TextUtils.isEmpty(vmallDetailUrl)) {
            return false;
        }

        // 定制化不支持vmall和全球化直接跳转
        if (!CustCommUtil.isFeatureEnabled("vmall") || CustCommUtil.isGlobalRegion()) {
            // The "vmall" feature switch and the region are checked before any intent is built.
            return false;
        }

        Intent intent = new Intent();
        // 设置对应className
        intent.setClassName(activity, getVmallDetailActivityName(activity));
        intent.putExtra("extra_vmall_url", vmallDetailUrl);
        intent.putExtra("jump_vmall_detail_pad_dialog_flag", padDialogFlag);
        try {
            // 拉起商城详情界面
            activity.startActivity(intent);
            // The opening animation is applied only when the context is an Activity.
            if (activity instanceof Activity) {
                ((Activity) activity).overridePendingTransition(R.anim.animation_open_enter, 0);
            }
        } catch (ActivityNotFoundException exception) {
            // A missing target returns false instead of crashing; other exceptions propagate.
            Logger.error(true, TAG, "jumpToVmallDetailActivity error");
            return false;
        }
        return true;
    }

    /**
     * 跳转vmall详情界面方法
     *
     * @param activity       上下文对象
     * @param vmallDetailUrl 需要打开的url
     * @return 返回是否跳转，是为true, 否为false
     */
    public boolean jumpToVmallDetailActivity(Context activity, String vmallDetailUrl) {
        // 参数为null或者为空不跳转
        if (activity == null || TextUtils.isEmpty(vmallDetailUrl)) {
            return false;
        }

        // 定制化不支持vmall和全球化直接跳转
        if (!CustCommUtil.isFeatureEnabled("vmall") || CustCommUtil.isGlobalRegion()) {
            return false;
        }

        // Same flow as the three-argument overload, without the pad-dialog extra.
        Intent intent = new Intent();
        // 设置对应className
        intent.setClassName(activity, getVmallDetailActivityName(activity));
        intent.putExtra("extra_vmall_url", vmallDetailUrl);
        try {
            // 拉起商城详情界面
            activity.startActivity(intent);
            if (activity instanceof Activity) {
                ((Activity) activity).overridePendingTransition(R.anim.animation_open_enter, 0);
            }
        } catch (ActivityNotFoundException exception) {
            Logger.error(true, TAG, "jumpToVmallDetailActivity error");
            return false;
        }
        return true;
    }

    /**
     * 支持在外部类中jump
     * @param activity      上下文对象
     * @param vmallDetailUrl 需要打开的url
     * @param requestCode onActivityResult
     * @return  true or false
     */
    public boolean jumpToVmallDetailActivity(Activity activity, String vmallDetailUrl, int requestCode) {
        // 参数为null或者为空不跳转
        if (activity == null || TextUtils.isEmpty(vmallDetailUrl)) {
            return false;
        }

        // 定制化不支持vmall和全球化直接跳转
        if (!CustCommUtil.isFeatureEnabled("vmall") || CustCommUtil.isGlobalRegion()) {
            return false;
        }

        Intent intent = new Intent();
        // 设置对应className
        intent.setClassName(activity, getVmallDetailActivityName(activity));
        intent.putExtra("extra_vmall_url", vmallDetailUrl);
        try {
            // 拉起商城详情界面
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.animation_open_enter, 0);
        } catch (ActivityNotFoundException exception) {
            Logger.error(true, TAG, "jumpToVmallDetailActivity error");
            return false;
        }
        return true;
    }
}
