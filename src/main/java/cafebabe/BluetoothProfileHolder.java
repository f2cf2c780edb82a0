/*
 * Keeps process-wide Bluetooth A2DP and headset state in static fields and uses it to connect a
 * device on either profile. connectProfiles asks the adapter for both profile proxies.
 * profileListener caches each proxy and, once both profiles have answered, calls the one pending
 * ProfileConnectCallback. connectA2dp and connectHeadset obtain their proxy first, register a
 * per-address state callback and start the connection through reflection. BluetoothStateReceiver,
 * registered on the application context, turns bond and connection broadcasts into calls on those
 * callback maps and drops entries on a final state; -1 marks failure or an unbound proxy.
 */
package cafebabe;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BluetoothProfileHolder {

    // A2DP 的 Proxy
    public static BluetoothA2dp a2dpProxy;

    // HEADSET 的 Proxy
    public static BluetoothHeadset headsetProxy;

    // 蓝牙适配器
    public static BluetoothAdapter bluetoothAdapter;

    /**
     * Holds at most one waiting callback; a later connectProfiles call with a non-null callback
     * replaces it, and it is cleared after it fires.
     */
    public static ProfileConnectCallback pendingCallback;

    /**
     * Single shared receiver whose registered flag prevents double registration or unregistration.
     */
    public static BluetoothStateReceiver stateReceiver = new BluetoothStateReceiver();

    public interface BondStateCallback {
        void onBondStateChanged(int i);
    }

    /**
     * Keyed by device; an entry is removed when that device's bond state reaches 10 or 12.
     */
    public static Map<BluetoothDevice, BondStateCallback> bondCallbacks = new HashMap<>();

    // Profile服务监听
    public static BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            boolean shouldClear = false;
            if (profile == BluetoothProfile.A2DP) {
                a2dpProxy = (BluetoothA2dp) proxy;
                if (pendingCallback != null) {
                    pendingCallback.a2dpReady = true;
                    pendingCallback.a2dpConnected = true;
                    if (pendingCallback.headsetReady) {
                        // Example: the headset answered first (headsetReady and headsetConnected
                        // true); A2DP now arrives, so the callback gets (true, true) and
                        // pendingCallback is cleared.
                        pendingCallback.onProfilesReady(true, pendingCallback.headsetConnected);
                        shouldClear = true;
                    }
                    if (shouldClear) {
                        pendingCallback = null;
                    }
                }
            } else if (profile == BluetoothProfile.HEADSET) {
                headsetProxy = (BluetoothHeadset) proxy;
                if (pendingCallback != null) {
                    pendingCallback.headsetReady = true;
                    pendingCallback.headsetConnected = true;
                    if (pendingCallback.a2dpReady) {
                        pendingCallback.onProfilesReady(pendingCallback.a2dpConnected, true);
                        shouldClear = true;
                    }
                    if (shouldClear) {
                        pendingCallback = null;
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(int i) {
            // A disconnect also counts as an answer: the profile is marked ready but not
            // connected, so a waiting callback still completes, with false for that profile.
            boolean shouldClear = false;
            if (i == BluetoothProfile.A2DP) {
                a2dpProxy = null;
                if (pendingCallback != null) {
                    pendingCallback.a2dpReady = true;
                    pendingCallback.a2dpConnected = false;
                    if (pendingCallback.headsetReady) {
                        pendingCallback.onProfilesReady(false, pendingCallback.headsetConnected);
                        shouldClear = true;
                    }
                    if (shouldClear) {
                        pendingCallback = null;
                    }
                }
            } else if (i == BluetoothProfile.HEADSET) {
                headsetProxy = null;
                if (pendingCallback != null) {
                    pendingCallback.headsetReady = true;
                    pendingCallback.headsetConnected = false;
                    if (pendingCallback.a2dpReady) {
                        pendingCallback.onProfilesReady(pendingCallback.a2dpConnected, false);
                        shouldClear = true;
                    }
                    if (shouldClear) {
                        pendingCallback = null;
                    }
                }
            }
        }
    };

    // 保存连接过程的回调
    public static Map<String, ArrayList<A2dpStateCallback>> a2dpCallbacks = new HashMap<>();

    public interface A2dpStateCallback {
        void onStateChanged(int state);
    }

    /**
     * Same layout and lifetime as a2dpCallbacks, for headset connections.
     */
    public static Map<String, ArrayList<HeadsetStateCallback>> headsetCallbacks = new HashMap<>();

    public interface HeadsetStateCallback {
        void onStateChanged(int i);
    }

    /**
     * connectProfiles resets all four flags before storing the callback, so a reused instance
     * starts clean.
     */
    public static abstract class ProfileConnectCallback {
        public boolean a2dpConnected = false;
        public boolean a2dpReady = false;
        public boolean headsetConnected = false;
        public boolean headsetReady = false;

        // 回调
        public abstract void onProfilesReady(boolean a2dpConnected, boolean headsetConnected);
    }

    public static class BluetoothStateReceiver extends BroadcastReceiver {
        public boolean registered;
        /**
         * Only code inside BluetoothProfileHolder can create it; the shown code creates just
         * stateReceiver.
         */
        private BluetoothStateReceiver() {
        }

        public void setRegistered(Context context, boolean shouldRegister) {
            // 是否注册状态改变
            if (this.registered == shouldRegister) {
                return;
            }

            // Context为空
            if (context == null) {
                return;
            }

            // 需要注册广播
            if (shouldRegister) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                // Registered on the application context; unregistering uses the application
                // context too, so both calls address the same receiver.
                context.getApplicationContext().registerReceiver(this, intentFilter);
            } else {
                // 取消注册广播
                context.getApplicationContext().unregisterReceiver(this);
            }

            // 更新状态
            this.registered = shouldRegister;
        }

        // 接收广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // 取得Action
            String action = intent.getAction();

            // 如果Action无效
            if (action == null) {
                return;
            }

            // The action is matched by hash code and then confirmed with equals; branch stays
            // 65535 when nothing matches, and the method returns.
            char branch = 65535;
            int hashCode = action.hashCode();
            if (hashCode != 545516589) {
                if (hashCode != 1244161670) {
                    if (hashCode == 2116862345 && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                        branch = 0;
                    }
                } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                    branch = 1;
                }
            } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                branch = 2;
            }
            if (branch == 0) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The intent's device is the map key; devices without a callback are ignored.
                BondStateCallback bondStateCallback = bondCallbacks.get(device);
                if (bondStateCallback != null) {
                    int bondState = device.getBondState();
                    // Bond state 10 or 12 removes the callback before it is called, so it hears
                    // that state once; any other state keeps it for later broadcasts.
                    if (bondState != 10) {
                        if (bondState == 12) {
                            bondCallbacks.remove(device);
                        }
                    } else {
                        bondCallbacks.remove(device);
                    }
                    bondStateCallback.onBondStateChanged(device.getBondState());
                }
            } else if (branch == 1) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null || device.getAddress() == null) {
                    return;
                }
                String address = device.getAddress();
                // The state is read back from the proxy, not from the intent extras; it is -1
                // while the proxy is unbound, and reading it starts binding.
                int connectionState = getA2dpConnectionState(ConfigHolder.Holder.INSTANCE.context, address);
                ArrayList<A2dpStateCallback> callbacks = a2dpCallbacks.get(address);
                if (callbacks != null) {
                    for (A2dpStateCallback stateCallback : callbacks) {
                        stateCallback.onStateChanged(connectionState);
                    }
                }
                // Disconnected or connected ends the wait and drops every callback for the
                // address; other states keep them.
                if (connectionState == BluetoothProfile.STATE_DISCONNECTED || connectionState == BluetoothProfile.STATE_CONNECTED) {
                    removeA2dpCallbacks(address);
                }
            } else if (branch == 2) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null || device.getAddress() == null) {
                    return;
                }
                String address = device.getAddress();
                int headsetConnectionState = getHeadsetConnectionState(ConfigHolder.Holder.INSTANCE.context, address);
                ArrayList<HeadsetStateCallback> callbacks = headsetCallbacks.get(address);
                if (callbacks != null) {
                    for (HeadsetStateCallback stateCallback : callbacks) {
                        stateCallback.onStateChanged(headsetConnectionState);
                    }
                }
                // Same rule as for A2DP: disconnected or connected drops the address's callbacks,
                // and other states return with them kept.
                if (headsetConnectionState != BluetoothProfile.STATE_DISCONNECTED) {
                    if (headsetConnectionState != BluetoothProfile.STATE_CONNECTED) {
                        return;
                    }
                } else {
                    removeHeadsetCallbacks(address);
                }
                removeHeadsetCallbacks(address);
            } else {
                return;
            }
        }
    }

    // 获取蓝牙适配器
    public static BluetoothAdapter getAdapter() {
        // Fetched once and cached; it can remain null when no adapter exists, and callers check
        // for that.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    // 移除连接HEADSET的监听
    public static synchronized boolean removeHeadsetCallbacks(String address) {
        // Drops the whole list for the address, not a single callback; a null address returns
        // false.
        if (address == null) {
            return false;
        }
        headsetCallbacks.remove(address);
        return true;
    }

    // 连接 A2DP 和 Headset
    public static void connectProfiles(Context context, ProfileConnectCallback profileConnectCallback) {
        // With both proxies cached the callback is told (true, true) at once, without registering
        // the receiver or binding.
        if (a2dpProxy != null && headsetProxy != null) {
            profileConnectCallback.onProfilesReady(true, true);
            return;
        }

        // A null callback, as passed by the state getters, binds the proxies without replacing an
        // already pending callback.
        if (profileConnectCallback != null) {
            profileConnectCallback.a2dpReady = false;
            profileConnectCallback.headsetReady = false;
            profileConnectCallback.a2dpConnected = false;
            profileConnectCallback.headsetConnected = false;
            pendingCallback = profileConnectCallback;
        }
        stateReceiver.setRegistered(context, true);
        BluetoothAdapter adapter = getAdapter();
        // Without an adapter the pending callback is cleared and told (false, false).
        if (adapter == null) {
            if (profileConnectCallback != null) {
                pendingCallback = null;
                profileConnectCallback.onProfilesReady(false, false);
            }
            return;
        }
        // Both proxies are requested on every call; answers arrive later through profileListener.
        adapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
        adapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
    }

    // 获取 Headset的连接状态
    public static int getHeadsetConnectionState(Context context, String address) {
        // Returns -1 and starts binding while the proxy is missing; -1 also comes back when there
        // is no adapter.
        if (headsetProxy == null) {
            connectProfiles(context, null);
            return -1;
        }

        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return -1;
        }
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(address);
        return headsetProxy.getConnectionState(bluetoothDevice);
    }

    // 添加 A2DP 的回调
    public static synchronized boolean addA2dpCallback(String address, A2dpStateCallback callback) {
        // Rejects a null address or callback; otherwise appends, so a callback added twice is
        // called twice per change.
        if (address == null || callback == null) {
            return false;
        }
        ArrayList<A2dpStateCallback> list = a2dpCallbacks.get(address);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(callback);
        a2dpCallbacks.put(address, list);
        return true;
    }

    // 移除 A2DP 的回调
    public static synchronized boolean removeA2dpCallbacks(String address) {
        if (address == null) {
            return false;
        }
        a2dpCallbacks.remove(address);
        return true;
    }

    // 获取 A2DP 的连接状态
    public static int getA2dpConnectionState(Context context, String address) {
        if (a2dpProxy == null) {
            connectProfiles(context, null);
            return -1;
        }

        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return -1;
        }
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(address);
        return a2dpProxy.getConnectionState(bluetoothDevice);
    }

    // 连接配对设备
    public static void connectA2dp(final Context context, final BluetoothDevice device, final A2dpStateCallback callback) {
        // Without a proxy, binds both profiles and calls itself again once A2DP reports connected;
        // otherwise the callback gets -1.
        if (a2dpProxy == null) {
            connectProfiles(context, new ProfileConnectCallback() {
                @Override
                public void onProfilesReady(boolean isA2dpReady, boolean isHeadsetReady) {
                    if (isA2dpReady) {
                        connectA2dp(context, device, callback);
                    } else {
                        callback.onStateChanged(-1);
                    }
                }
            });
        } else {
            stateReceiver.setRegistered(context, true);
            String address = device.getAddress();
            if (address == null) {
                callback.onStateChanged(-1);
                return;
            }

            // An already connected device is reported directly and its callback is never
            // registered.
            int connectionState = getA2dpConnectionState(context, address);
            if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                callback.onStateChanged(BluetoothProfile.STATE_CONNECTED);
                return;
            }
            addA2dpCallback(address, callback);

            // A connection already in progress leaves the callback registered to wait for the
            // broadcast, with no second connect.
            if (connectionState == BluetoothProfile.STATE_CONNECTING) {
                return;
            }

            if (a2dpProxy == null) {
                connectProfiles(context, null);
            } else {
                Method method;
                try {
                    // setPriority is called by reflection with 100; any failure is only printed
                    // and the connect attempt still runs.
                    method = BluetoothA2dp.class.getMethod("setPriority", new Class[]{BluetoothDevice.class, Integer.TYPE});
                    if (method != null) {
                        LogUtils.info("WalrusBluetoothUtils", "setPriority " + method.invoke(a2dpProxy, device, Integer.valueOf(100)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // connect is also reflective; a false result or an exception tells this callback
                // -1 and drops every callback for the address, including other callers'.
                Method connectMethod = BluetoothA2dp.class.getMethod("connect", new Class[]{BluetoothDevice.class});
                if (connectMethod != null) {
                    Object invoke = connectMethod.invoke(a2dpProxy, device);
                    LogUtils.info("WalrusBluetoothUtils", "connect " + invoke);
                    if (!((Boolean) invoke).booleanValue()) {
                        callback.onStateChanged(-1);
                        removeA2dpCallbacks(address);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onStateChanged(-1);
                removeA2dpCallbacks(address);
            }
        }
    }

    // 添加 Headset 的回调
    public static synchronized boolean addHeadsetCallback(String address, HeadsetStateCallback callback) {
        if (address == null || callback == null) {
            return false;
        }
        ArrayList<HeadsetStateCallback> list = headsetCallbacks.get(address);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(callback);
        headsetCallbacks.put(address, list);
        return true;
    }

    public static void connectHeadset(final Context context, final BluetoothDevice device, final HeadsetStateCallback callback) {
        // Mirrors connectA2dp: binds first, then retries itself once the headset reports
        // connected, or reports -1.
        if (headsetProxy == null) {
            connectProfiles(context, new ProfileConnectCallback() {
                @Override
                public void onProfilesReady(boolean isA2dpReady, boolean isHeadsetReady) {
                    if (isHeadsetReady) {
                        connectHeadset(context, device, callback);
                    } else {
                        callback.onStateChanged(-1);
                    }
                }
            });
            return;
        }

        stateReceiver.setRegistered(context, true);
        // A null device returns without telling the callback.
        if (device == null) {
            return;
        }
        String address = device.getAddress();
        if (address == null) {
            callback.onStateChanged(-1);
            return;
        }

        // Connected, connecting and other states follow the same path as in connectA2dp.
        int connectionState = getHeadsetConnectionState(context, address);
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            callback.onStateChanged(BluetoothProfile.STATE_CONNECTED);
            return;
        }
        addHeadsetCallback(address, callback);

        if (connectionState == BluetoothProfile.STATE_CONNECTING) {
            return;
        }

        Method method;
        if (headsetProxy == null) {
            connectProfiles(context, null);
        } else {
            try {
                method = BluetoothHeadset.class.getMethod("setPriority", new Class[]{BluetoothDevice.class, Integer.TYPE});
                if (method != null) {
                    LogUtils.info("WalrusBluetoothUtils", "setPriority " + method.invoke(headsetProxy, device, Integer.valueOf(100)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // A false result or an exception from the reflective connect reports -1 and drops all
            // headset callbacks for the address.
            method = BluetoothHeadset.class.getMethod("connect", new Class[]{BluetoothDevice.class});
            if (method != null) {
                Object invoke = method.invoke(headsetProxy, device);
                LogUtils.info("WalrusBluetoothUtils", "connect " + invoke);
                if (!((Boolean) invoke).booleanValue()) {
                    callback.onStateChanged(-1);
                    removeHeadsetCallbacks(address);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onStateChanged(-1);
            removeHeadsetCallbacks(address);
        }
    }
}
