/*
 * Decides which discovered devices the add-device screen may show, and forwards third-party
 * (plugin) device lists to the caller. startDiscover first tears down the previous session with
 * stopDiscover and then stores the new callback. If HiLink login is set, it logs in to the router
 * and queries plugin devices. Otherwise it listens for connection and login events and judges by
 * the current connect type. Delayed work runs as messages on a private handler thread: re-login,
 * re-query, and a heartbeat-gated re-enable of hotspot devices. The callback, the wifiApEnabled
 * flag and the inboxRouters list are shared across threads under the static lock, and
 * filterWifiApDevices reads them to hide hotspot routers.
 */
package cafebabe;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DevicePluginListBuilder;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备搜索管理类
 */
public class DeviceDiscoverManager {

    private static final String TAG = "sw2";
    private static final int MSG_LOGIN = 100;
    private static final int MSG_PERSION_DEVICE = 101;
    private static final int MSG_SET_WIFIAP_ENABLE_DELAY = 102;
    private static final int MSG_SET_WIFIAP_ENABLE = 103;
    /**
     * Delay in milliseconds before a scheduled re-login or plugin-list re-query runs (3 s).
     */
    private static final int WAITING_TIME = 3000;
    /**
     * Heartbeat window in milliseconds: a heartbeat this recent makes the hotspot re-enable wait
     * this long again.
     */
    private static final int WAITING_TIME_FOR_LOGIN = 10000;
    /**
     * Delay in milliseconds after a matching connect type before the heartbeat is checked.
     */
    private static final int WAITING_HEARTBEAT_TIME = 2000;

    /**
     * Static, so every manager instance shares one monitor for callback, wifiApEnabled and
     * inboxRouters.
     */
    public static final Object lock = new Object();

    /**
     * Set by startDiscover and cleared by stopDiscover; read under the lock before each forwarded
     * result, so results arriving after a stop are dropped.
     */
    public DataCallback2 callback;
    public EventDispatcher.EventListener loginStateListener;

    /**
     * Gate for hotspot ("wifiap") routers in filterWifiApDevices; false hides them all.
     */
    public boolean wifiApEnabled;
    /**
     * Routers whose SSID hides a matching hotspot entry; null or empty means nothing is hidden on
     * that basis.
     */
    public List<AddDeviceInfo> inboxRouters;

    public DiscoverHandler handler;

    public DeviceDiscoverer2 thirdDeviceManager;

    /**
     * Each instance starts its own handler thread, whose looper runs DiscoverHandler messages.
     */
    public DeviceDiscoverManager() {
        if (handler == null) {
            HandlerThread thread = SharedHelpers.startHandlerThread("sw2");
            handler = new DiscoverHandler(this, thread.getLooper());
        }

        if (thirdDeviceManager == null) {
            thirdDeviceManager = new DeviceDiscoverer2();
        }
    }

    /**
     * 开始设备搜索
     *
     * @param callback 回调
     */
    public void startDiscover(DataCallback2 callback) {
        // A null callback returns at once, without stopping a discovery already in progress.
        if (callback == null) {
            AppLogger.warn(true, TAG, new Object[] {"startDiscover, callback is null"});
            return;
        }

        // Must come before storing the callback, because stopDiscover nulls it and drops the old
        // listener and pending messages.
        stopDiscover();

        synchronized (lock) {
            this.callback = callback;
        }

        if (DataBaseApi.getHilinkLoginState()) {
            AppLogger.info(true, TAG, new Object[] {"startDiscover, login"});
            thirdDeviceManager.loginRouter(new LoginRouterCallback(this));
            queryThirdDevices();
        } else {
            AppLogger.info(true, TAG, new Object[] {"startDiscover, not login"});
            // The listener exists only in this branch; stopDiscover unregisters it.
            loginStateListener = new LoginStateCallback(this);
            EventDispatcher.register(loginStateListener, 2, "connecttion_changed", "hilink_login_state_changed");
            // Judges the current connection now instead of waiting for the first event.
            discoverByConnectType();
        }
    }

    /**
     * Each delivered result re-arms MSG_PERSION_DEVICE for 3000 ms, so the plugin list is
     * re-queried every few seconds until stopDiscover clears the handler's queue.
     */
    public void queryThirdDevices() {
        DeviceDiscoverer2 discoverer = thirdDeviceManager;
        DataCallback2 resultCallback = new DataCallback2() {
            @Override
            public void onEvent(int code, Object obj) {
                DataCallback2 currentCallback;
                // The callback is copied under the lock and called outside it, so the caller's
                // code never runs while holding the shared monitor.
                synchronized (lock) {
                    currentCallback = callback;
                }
                if (currentCallback != null) {
                    currentCallback.onEvent(code, obj);
                }

                if (handler != null) {
                    // Removing first keeps at most one pending re-query, however many results
                    // arrive.
                    handler.removeMessages(MSG_PERSION_DEVICE);
                    handler.sendEmptyMessageDelayed(MSG_PERSION_DEVICE, WAITING_TIME);
                }
            }
        };

        // 获取插件设备列表
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            // With the feature off, an empty list is reported with code 0, which still starts the
            // 3 s re-query loop.
            resultCallback.onEvent(0, new ArrayList<>(10));
            AppLogger.info(true, "xu2", new Object[] {"getThirdDeviceList: isSupportThirdDevice false"});
        } else {
            ThirdDeviceListCallback listCallback = new ThirdDeviceListCallback(discoverer, resultCallback);
            HiLinkRequestSender.send(2, new DevicePluginListBuilder(), listCallback);
        }
    }

    /**
     * When logged in, schedules a re-login and a re-query 3 s later, dropping pending ones so that
     * rapid calls merge into one. When not logged in, forgets the inbox routers and lets hotspot
     * devices show.
     */
    public void refreshRouters() {
        // 登录成功，更新路由器
        if (DataBaseApi.getHilinkLoginState()) {
            if (handler != null) {
                handler.removeMessages(MSG_LOGIN);
                handler.removeMessages(MSG_PERSION_DEVICE);
                handler.sendEmptyMessageDelayed(MSG_LOGIN, WAITING_TIME);
                handler.sendEmptyMessageDelayed(MSG_PERSION_DEVICE, WAITING_TIME);
            }
        } else {
            AppLogger.info(true, TAG, new Object[] {"clear mInboxRouters"});
            // 没有登录成功，清空之前保存的路由器
            synchronized (lock) {
                inboxRouters = null;
            }

            // 可以显示热点设备
            setWifiApEnabled(true);
        }
    }

    /**
     * Worked cases: Wi-Fi on but not connected clears the inbox routers and shows hotspots.
     * Connect type -1 or 0 hides hotspots. Type 3 or 4 hides them now and checks the heartbeat
     * 2000 ms later. Any other type clears the inbox routers and shows hotspots.
     */
    public void discoverByConnectType() {
        Context context = AppContextHelper.getAppContext();
        if (NetworkUtils.isWifiEnabled(context) && !NetworkUtils.isWifiConnected(context)) {
            AppLogger.info(true, TAG, new Object[] {"wifi is unconnected"});
            clearInboxRouters();
            return;
        }

        // 获取当前连接状态
        int connectType = DataBaseApi.getConnectType();
        AppLogger.info(true, TAG, new Object[] {"startDiscover, connectType:", connectType});
        if (connectType != -1 && connectType != 0) {
            if (connectType != 3 && connectType != 4) {
                clearInboxRouters();
            } else {
                setWifiApEnabled(false);
                if (handler != null) {
                    handler.removeMessages(MSG_SET_WIFIAP_ENABLE_DELAY);
                    handler.sendEmptyMessageDelayed(MSG_SET_WIFIAP_ENABLE_DELAY, WAITING_HEARTBEAT_TIME);
                }
            }
        } else {
            setWifiApEnabled(false);
        }
    }

    /**
     * 停止设备搜索
     */
    public void stopDiscover() {
        AppLogger.info(true, TAG, new Object[] {"stopDiscover"});

        // The whole teardown holds the lock; setWifiApEnabled locks it again, which the reentrant
        // monitor allows.
        synchronized (lock) {
            if (loginStateListener != null) {
                EventDispatcher.unregister(loginStateListener);
                loginStateListener = null;
            }

            if (handler != null) {
                // A null token removes every pending message and runnable, which ends the periodic
                // re-query.
                handler.removeCallbacksAndMessages(null);
            }

            inboxRouters = null;
            setWifiApEnabled(false);
            callback = null;
        }
    }

    /**
     * 过滤热点设备
     *
     * @param deviceList 设备列表
     * @return 过滤后的的设备列表
     */
    public List<AddDeviceInfo> filterWifiApDevices(List<AddDeviceInfo> deviceList) {
        // Always returns a new list: null input gives an empty list, null entries are dropped, and
        // the input is not changed.
        ArrayList<AddDeviceInfo> filteredDevices = new ArrayList<>();

        if (deviceList == null) {
            return filteredDevices;
        }

        for (AddDeviceInfo deviceInfo : deviceList) {
            if (deviceInfo == null) {
                continue;
            }

            boolean isWifiApDevice = TextUtils.equals(deviceInfo.getSourceType(), "wifiap");

            // A hotspot router is a "wifiap" source whose type id is "001" or that DeviceUtils
            // treats as a Huawei repeater; every other device passes through unchanged.
            if ((TextUtils.equals(deviceInfo.getDeviceTypeId(), "001")
                    || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId()))
                    && isWifiApDevice) {
                // 热点设备
                boolean isVisible = false;
                synchronized (lock) {
                    AppLogger.info(true, TAG, new Object[] {"mIsEnableWiFiAp: ", wifiApEnabled});

                    // Evaluated under the lock because isRouterInbox reads inboxRouters without
                    // locking; a hotspot router shows only while enabled and not matched by SSID.
                    isVisible = this.wifiApEnabled && !isRouterInbox(deviceInfo);
                }

                if (isVisible) {
                    filteredDevices.add(deviceInfo);
                } else {
                    deviceInfo.getProductId();
                }
            } else {
                filteredDevices.add(deviceInfo);
            }
        }

        return filteredDevices;
    }

    /**
     * Compares SSIDs, using getRouterSsid for router entries and getSsid otherwise. An empty inbox
     * SSID never matches, and the first match returns true. Example: inbox "Home" and hotspot
     * "Home" match, so filterWifiApDevices hides that hotspot.
     */
    public boolean isRouterInbox(AddDeviceInfo deviceInfo) {
        if (inboxRouters == null || inboxRouters.isEmpty()) {
            return false;
        }

        for (AddDeviceInfo inboxRouter : inboxRouters) {
            boolean isMatched = false;

            if (inboxRouter != null && deviceInfo != null) {
                // 获取盒子路由器的ssid
                String inboxRouterSsid;
                if (inboxRouter instanceof AddRouterDeviceInfo) {
                    inboxRouterSsid = ((AddRouterDeviceInfo) inboxRouter).getRouterSsid();
                } else {
                    inboxRouterSsid = inboxRouter.getSsid();
                }

                // 获取热点路由器的ssid
                String wifiApRouterSsid;
                if (deviceInfo instanceof AddRouterDeviceInfo) {
                    wifiApRouterSsid = ((AddRouterDeviceInfo) deviceInfo).getRouterSsid();
                } else {
                    wifiApRouterSsid = deviceInfo.getSsid();
                }

                if (!TextUtils.isEmpty(inboxRouterSsid) && TextUtils.equals(inboxRouterSsid, wifiApRouterSsid)) {
                    inboxRouter.getProductId();
                    isMatched = true;
                }
            }

            if (isMatched) {
                return true;
            }
        }

        return false;
    }

    public void clearInboxRouters() {
        AppLogger.info(true, TAG, new Object[] {"clearInboxRouters"});

        synchronized (lock) {
            inboxRouters = null;
        }

        // Clearing the inbox routers also lets hotspot devices show again.
        setWifiApEnabled(true);
    }

    public void setWifiApEnabled(boolean isEnable) {
        AppLogger.info(true, TAG, new Object[] {"setWiFiApEnableState:", isEnable});

        synchronized (lock) {
            this.wifiApEnabled = isEnable;
        }
    }

    /**
     * Handler
     */
    public static class DiscoverHandler extends WeakHandler {
        public DiscoverHandler(DeviceDiscoverManager target, Looper looper) {
            super(target, looper);
        }

        @Override
        public void handleMessage(Object target, Message msg) {
            // The target is cast back to the manager; a null target or message is ignored.
            DeviceDiscoverManager discoverManager = (DeviceDiscoverManager) target;
            if (discoverManager != null && msg != null) {
                int what = msg.what;
                AppLogger.info(true, TAG, new Object[] {"handleMessage:", what});

                if (what == MSG_LOGIN) {
                    // 登录路由器
                    discoverManager.thirdDeviceManager.loginRouter(new LoginRouterCallback(discoverManager));
                } else if (what == MSG_PERSION_DEVICE) {
                    // 获取插件设备列表
                    discoverManager.queryThirdDevices();
                } else if (what == MSG_SET_WIFIAP_ENABLE_DELAY) {
                    // Example: last heartbeat 4 s ago gives 4000 ≤ 10000, so the enable waits
                    // another 10 s; 12 s ago enables at once. There is only one check:
                    // MSG_SET_WIFIAP_ENABLE later enables hotspots without looking again.
                    if (System.currentTimeMillis() - HeartbeatManager.getInstance().lastHeartbeatTime
                            <= WAITING_TIME_FOR_LOGIN) {
                        AppLogger.info(true, TAG, new Object[] {"router is logining, wait"});
                        if (discoverManager.handler != null) {
                            discoverManager.handler.sendEmptyMessageDelayed(MSG_SET_WIFIAP_ENABLE,
                                    WAITING_TIME_FOR_LOGIN);
                        }
                    } else {
                        AppLogger.info(true, TAG, new Object[] {"router is not logining"});
                        if (discoverManager.handler != null) {
                            discoverManager.handler.sendEmptyMessage(MSG_SET_WIFIAP_ENABLE);
                        }
                    }
                } else if (what == MSG_SET_WIFIAP_ENABLE) {
                    discoverManager.setWifiApEnabled(true);
                } else {
                    AppLogger.warn(false, TAG, new Object[] {"error"});
                }
            }
        }
    }
}
