package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How the app was entered (deep link, minus screen, system UI, shortcut, card, push, fast app...)
 * and the state of its connections. The launch pages set the flags; the pages opened next read
 * them.
 */
public class ConnectionState {
    /**
     * Music info handed over by a fast app, and per device whether it came from one.
     */
    public static String faMusicInfo;

    public static Map<String, String> faMusicInfoMap = new ConcurrentHashMap<>();

    private static final ConnectionState INSTANCE = new ConnectionState();

    /**
     * Per device id, whether its page was launched from a fast app ("true"/"false"): the deep
     * link writes it as faMusicInfoMap, the plugin launcher reads it here.
     */
    public Map<String, String> faLaunchMap = faMusicInfoMap;

    public volatile boolean fromDeeplinkSource;
    public volatile boolean fromSystemUi;
    public volatile boolean isFromSystemUi;
    public volatile boolean fromMinusScreen;
    public volatile boolean fromLauncher;
    public volatile boolean fromShortcut;
    public volatile boolean isFromCard;
    public volatile boolean isFromPush;
    public volatile boolean isFromFastApp;
    public volatile boolean isFromChinaTelecom;
    public volatile boolean isFromVmall;
    public volatile boolean isFromIfttt;
    public volatile boolean isFromWechat;
    public volatile boolean isFromRecommend;
    public volatile boolean isFromMine;
    public volatile boolean hasHilinkHead;
    public volatile boolean needExitDirectly;
    public volatile boolean needRefresh;
    public volatile boolean dataLoaded;
    public volatile boolean flag;

    public volatile boolean localControlReady;
    public volatile boolean localConnected;
    public volatile boolean isHilinkConnected;
    public volatile boolean isCloudConnected;
    public volatile boolean isNetworkConnected;
    public volatile boolean isWifiConnected;

    public static ConnectionState getInstance() {
        return INSTANCE;
    }

    public void init() {
        reset();
    }

    /**
     * Clears every launch-source flag, as at a plain start from the launcher icon.
     */
    public void reset() {
        fromDeeplinkSource = false;
        fromSystemUi = false;
        isFromSystemUi = false;
        fromMinusScreen = false;
        fromLauncher = false;
        fromShortcut = false;
        isFromCard = false;
        isFromPush = false;
        isFromFastApp = false;
        isFromChinaTelecom = false;
        isFromVmall = false;
        isFromIfttt = false;
        isFromWechat = false;
        isFromRecommend = false;
        isFromMine = false;
        hasHilinkHead = false;
        flag = false;
    }

    public void setDeepLinkConsumed(boolean isDeepLink) {
        fromDeeplinkSource = isDeepLink;
    }

    public boolean isDeepLinkStart() {
        return fromDeeplinkSource;
    }

    public boolean isDeepLinkLaunch() {
        return fromDeeplinkSource;
    }

    public boolean isLaunchedByDeepLink() {
        return fromDeeplinkSource;
    }

    public boolean isFromDeepLink() {
        return fromDeeplinkSource;
    }

    public void setCardClicked(boolean isCard) {
        isFromCard = isCard;
    }

    public void setNeedRefresh(boolean isNeeded) {
        needRefresh = isNeeded;
    }

    public void setFlag(boolean value) {
        flag = value;
    }

    /**
     * Whether the app was entered from outside its own launcher icon.
     */
    public boolean isExternalLaunch() {
        return fromDeeplinkSource || fromSystemUi || isFromSystemUi || fromMinusScreen
                || fromShortcut || isFromCard || isFromPush || isFromFastApp;
    }

    public boolean isActive() {
        return isExternalLaunch();
    }

    /**
     * Page transitions are animated only for starts from inside the app.
     */
    public boolean isAnimationEnabled() {
        return !isExternalLaunch();
    }

    /**
     * The device web page's name for isAnimationEnabled (its first load slides in as the BLE
     * page's does).
     */
    public boolean isConnected() {
        return isAnimationEnabled();
    }
}
