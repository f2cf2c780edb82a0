package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide state read by the device, home and network code: the application context, the
 * signed-in account, the current home and the window edges. It is the one AppContextHelper
 * instance (AppContextHelper's holder creates it), so the state it keeps is shared with the
 * callers of AppContextHelper.getInstance().
 */
public class AppContext2 extends AppContextHelper {
    /**
     * The application context, read when the class is first used (after the Application has
     * handed it to AppContextHelper).
     */
    public static Context context = getAppContext();

    public static Context appContext = context;

    public static Context sContext = context;

    public static Context application = context;

    /**
     * The host package the security SDK is set up for after a login (DeviceAddOpenApi passes the
     * host package name in the same place).
     */
    public static String securityConfig = context == null ? "" : context.getPackageName();

    /**
     * Hosts the host app configures. The tree names no terms-service (TMS) host, so it is empty
     * until a host app sets its own config.
     */
    public static CommonConfig commonConfig = new CommonConfig() {
        @Override
        public String getTmsDomain() {
            return "";
        }
    };

    public interface CommonConfig {
        String getTmsDomain();
    }

    /**
     * The database operator of the app under one more name.
     */
    public static final DatabaseOperator appDatabaseOperator = DATABASE_OPERATOR;


    /**
     * The signed-in account; empty while nobody is signed in.
     */
    public static String accessToken;

    public static String userId;

    public static String uid;

    public static String userName;

    public static String password;

    public static String displayName;

    public static String region;

    public static String regionCode;

    public static String homeId;

    /**
     * Home ids of the signed-in account, as last fetched.
     */
    public static final List<String> HOME_IDS = new ArrayList<>();

    /**
     * Handlers of the open pages; the same list as {@link #handlers}.
     */
    public final List<Handler> mBaseHandlers = handlers;

    /**
     * Widths in px of the curved screen edges at the left and the right, published by the pages.
     */
    public int mEdgeLeftWidth;

    public int mEdgeRightWidth;

    /**
     * Publishes the widths of the curved screen edges (px) under all the names pages and views
     * read them by.
     */
    public void setEdgeWidths(int leftWidth, int rightWidth) {
        mEdgeLeftWidth = leftWidth;
        mEdgeRightWidth = rightWidth;
        startSpace = leftWidth;
        leftPadding = leftWidth;
        startOffset = leftWidth;
        offsetX = leftWidth;
        endSpace = rightWidth;
        rightPadding = rightWidth;
        endOffset = rightWidth;
        leftInset = leftWidth;
        rightInset = rightWidth;
        ScreenInfo.INSTANCE.layoutMarginStart = leftWidth;
    }

    public int leftInset;

    public int rightInset;

    public int margin;

    public boolean isStateRecovered;

    public boolean isAutoScanning;

    public boolean autoScanNeeded;

    public boolean isKillProcessEnabled;

    public boolean isAppExiting;

    public static AppContext2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppContext2 getAppState() {
        return InstanceHolder.INSTANCE;
    }

    public void setAppExiting(boolean exiting) {
        isAppExiting = exiting;
    }

    /**
     * The inset to keep at each side: the wider of the two edges.
     */
    public int getSideInset() {
        return Math.max(leftInset, rightInset);
    }


    public static WifiManager getWifiService() {
        return getWifiManager();
    }


    /**
     * The app language the user chose, "" when the system language is followed.
     */
    public static String getUserLanguage() {
        return com.huawei.smarthome.common.lib.base.LanguageUtil.getLanguageSetting();
    }

    public static Context getApplicationContext() {
        return getAppContext();
    }



    public static String[] getStringArray(int id) {
        return getStringArrayById(id);
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static boolean isEmuiPhone() {
        return isEmuiDevice();
    }

    public static boolean isConfirmExit(Context activityContext) {
        return confirmExit(activityContext);
    }

    public static boolean isBackground(Context appContext, String processName) {
        return isProcessInBackground(appContext, processName);
    }

    public static void startService(Intent intent, String className) {
        startServiceByName(intent, className);
    }

    /**
     * The cloud's REST root: callers append "/home-manager/...", "/virtual-device/..." paths.
     */
    public static String getBaseUrl() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    public static String getCloudUrl() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    public static String getServerUrl() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    public static String getAlternateCloudUrl() {
        return IotHostManager.getInstance().getWhSmartHomeCloud();
    }

    public static String getCloudDomain() {
        return IotHostManager.getInstance().getCloudHostName();
    }

    /**
     * The cloud directory of the device guide files (domains, device icons): "/device/guide/"
     * unless a debug or release environment was chosen.
     */
    public static String getGuidePath() {
        return IotHostManager.getInstance().getEnvironmentList();
    }

    /**
     * The cloud directory the device icons are read from (after the cloud URL): the guide
     * directory.
     */
    public static String getIconPath() {
        return getGuidePath();
    }

    /**
     * The home wallpaper flag handed to device pages: 0, the pages get no home wallpaper.
     */
    public static int getHomeWallpaperFlag() {
        return 0;
    }

    public static void updateHomeList(List<String> homeIds) {
        synchronized (HOME_IDS) {
            HOME_IDS.clear();
            if (homeIds != null) {
                HOME_IDS.addAll(homeIds);
            }
        }
    }

    /**
     * 单例持有类：AppContextHelper 的实例即是本类的实例。
     */
    public static final class InstanceHolder {
        public static final AppContext2 INSTANCE = (AppContext2) AppContextHelper.InstanceHolder.INSTANCE;
    }

    public static final class Holder {
        public static final AppContext2 INSTANCE = InstanceHolder.INSTANCE;
    }
}
