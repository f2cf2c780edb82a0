package cafebabe;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The local (LAN) side of the router and of the app's events: the CoAP address found for the
 * router, the local router session, and events sent to the app's listeners. The local router
 * login is a device service that this build does not reach: it answers "not logged in".
 * The no-argument calls mark the places where the code once refreshed this state; they do nothing.
 */
public class CoapIpHelper {
    private static final String TAG = "CoapIpHelper";
    private static final String BROADCAST_TYPE = "broadcastType";
    private static final String EXTRA_DATA = "data";
    private static final int ERROR_NOT_LOGGED_IN = -1;

    private static volatile String sCoapIp = "";

    private CoapIpHelper() {
    }

    public static void setCoapIp(String coapIp) {
        sCoapIp = coapIp == null ? "" : coapIp;
    }

    public static String getCoapIp() {
        return sCoapIp;
    }

    /**
     * Sends an event: as a local broadcast with the data in the "data" extra when the type is
     * "broadcastType", otherwise on the app's event bus with the data as the event data.
     *
     * @param name event name or broadcast action
     * @param type "broadcastType" or "eventBusType"
     * @param data event data, usually JSON text
     */
    public static void sendEvent(String name, String type, String data) {
        if (name == null) {
            return;
        }
        if (BROADCAST_TYPE.equals(type)) {
            Context context = AppContextHelper.getAppContext();
            if (context == null) {
                AppLogger.warn(true, TAG, "sendEvent: no context");
                return;
            }
            Intent intent = new Intent(name);
            intent.putExtra(EXTRA_DATA, data);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            EventBus.dispatch(new EventBus.Event2(name, data));
        }
    }

    public static void postEvent(String name, String type, String data) {
        sendEvent(name, type, data);
    }

    public static void sendActionBroadcast(String name, String type, String data) {
        sendEvent(name, type, data);
    }

    /**
     * Logs in to the local router; mode 1 is an MBB router, 0 a home router.
     */
    public static void login(String userId, int mode, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "local login not available, mode = ", mode);
        if (callback != null) {
            callback.onResult(ERROR_NOT_LOGGED_IN, "local login not available", null);
        }
    }

    /**
     * Ends the local router session: the router's CoAP address is forgotten.
     */
    public static void logout(int mode) {
        AppLogger.info(true, TAG, "logout mode = ", mode);
        sCoapIp = "";
    }

    public static void resetMbbStatus(int mode) {
        logout(mode);
    }

    public static void clearLocalData() {
        sCoapIp = "";
    }

    /**
     * Looks for the router this user used before on the LAN; without the local service none is found.
     */
    public static void detectRouter(BaseResultCallback callback) {
        if (callback != null) {
            callback.onResult(ERROR_NOT_LOGGED_IN, "router not found", null);
        }
    }

    public static void detectMbbRouter(BaseResultCallback callback) {
        detectRouter(callback);
    }

    public static void reset() {
    }

    public static void prepare() {
    }

    public static void initialize() {
    }

    public static void updateIp() {
    }

    public static void switchIp() {
    }

    public static void refreshCoapIp() {
    }

    public static void clearCache() {
    }

    public static void handleShareDetail() {
    }
}
