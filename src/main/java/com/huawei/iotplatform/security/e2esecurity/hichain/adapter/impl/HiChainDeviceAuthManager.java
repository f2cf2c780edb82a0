/*
 * Keeps one process-wide HwDeviceAuthManager and manages its connection to the device auth
 * service. init creates the instance once and waits for the connect callback. getDeviceAuthManager
 * reconnects on demand and stamps the last-use time. A Timer checks once a minute and disconnects
 * after five idle minutes. The state, instance and last-use time are shared statics guarded by
 * CONNECT_LOCK, and init must have created the instance before connect or disconnect run, since
 * both call it directly.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.security.deviceauth.HwDevAuthConnectionCallback;
import com.huawei.security.deviceauth.HwDeviceAuthManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HiChainDeviceAuthManager {
    /**
     * Serialises init so the instance and the timer are set up once; sIsInited is read and written
     * only under it.
     */
    public static final Object INIT_LOCK = new Object();

    /**
     * Guards sConnectState and sLastUseTime; it is reentrant, so a method already holding it can
     * call connect or disconnect, which lock it again.
     */
    public static final Lock CONNECT_LOCK = new ReentrantLock();

    /**
     * Signalled by onServiceConnected; connect and init both wait on it.
     */
    public static final Condition CONNECT_CONDITION = CONNECT_LOCK.newCondition();

    /**
     * In seconds, since each await passes it with TimeUnit.SECONDS.
     */
    public static final long CONNECT_TIMEOUT = 10L;

    public static final String TAG = "HiChainDeviceAuthManager";

    public static final int CONNECTED = 2;

    public static final int DISCONNECTED = 0;

    public static final int CONNECTING = 1;

    /**
     * Set by initDeviceAuthManager and reused afterwards; it stays null until init has run.
     */
    public static volatile HwDeviceAuthManager sDeviceAuthManager;

    /**
     * Moves DISCONNECTED -> CONNECTING here (and back to DISCONNECTED on a connect timeout), and
     * CONNECTING -> CONNECTED or back to DISCONNECTED in the service callbacks. Every shown access
     * holds CONNECT_LOCK.
     */
    public static int sConnectState = DISCONNECTED;

    // 5 * 60 * 1000 ms = 5 min
    public static final long EXPIRED_TIME = 5 * 60 * 1000;

    /**
     * Epoch milliseconds of the last successful init or getDeviceAuthManager call; the timer
     * compares it against EXPIRED_TIME.
     */
    public static long sLastUseTime = 0;

    public static boolean sIsInited = false;

    /**
     * 60 000 ms, used both as the first delay and as the period of the idle check.
     */
    public static final long CHECK_PERIOD_TIME = 60 * 1000;

    /**
     * One background thread runs the idle check scheduled by startTimer.
     */
    public static Timer sTimer = new Timer();

    public static void connectDeviceAuthService() {
        try {
            LogUtil.info(TAG, "connectDeviceAuthService.");
            CONNECT_LOCK.lock();
            if (sConnectState == CONNECTED) {
                return;
            }
            // If another thread is already CONNECTING, no second connect is started; this thread
            // only waits on the same condition.
            if (sConnectState == DISCONNECTED) {
                sConnectState = CONNECTING;
                sDeviceAuthManager.connectDeviceAuthService();
            }
            // await releases CONNECT_LOCK so onServiceConnected can take it and signal. On timeout
            // the state returns to DISCONNECTED so a later call starts a new connect.
            boolean await = CONNECT_CONDITION.await(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            if (!await) {
                LogUtil.error(TAG, "connectDeviceAuthService timeout.");
                if (sConnectState == CONNECTING) {
                    sConnectState = DISCONNECTED;
                }
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "connectDeviceAuthService InterruptedException.");
        } finally {
            CONNECT_LOCK.unlock();
        }
    }

    /**
     * Asks the service to disconnect but leaves sConnectState unchanged; it becomes DISCONNECTED
     * only when onServiceDisconnected runs.
     */
    public static void disconnectDeviceAuthService() {
        try {
            LogUtil.info(TAG, "disconnectDeviceAuthService.");
            CONNECT_LOCK.lock();
            if (sConnectState == DISCONNECTED) {
                return;
            }
            sDeviceAuthManager.disconnectDeviceAuthService();
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the service call is treated as an already-closed
            // connection and only logged.
            LogUtil.info(TAG, "connection already disconnected.");
        } finally {
            CONNECT_LOCK.unlock();
        }
    }

    public static HwDeviceAuthManager getDeviceAuthManager() {
        try {
            CONNECT_LOCK.lock();
            // Connects only when not CONNECTED; await inside connect releases every hold of the
            // reentrant lock, so the callback can still take it and signal.
            if (sConnectState != CONNECTED) {
                connectDeviceAuthService();
            }
            // Each call restarts the five-minute idle clock that the timer checks.
            sLastUseTime = System.currentTimeMillis();
            return sDeviceAuthManager;
        } finally {
            CONNECT_LOCK.unlock();
        }
    }

    public static boolean init(@NonNull Context context) {
        synchronized (INIT_LOCK) {
            // Only a successful init sets the flag, so after a failure the next call tries again.
            if (sIsInited) {
                LogUtil.info(TAG, "HiChainDeviceAuthManager already inited.");
                return true;
            }

            boolean isSuccess = initDeviceAuthManager(context);
            if (!isSuccess) {
                return false;
            }
            // init schedules the idle check only on its first success.
            startTimer();
            sIsInited = true;
            LogUtil.info(TAG, "init HiChainDeviceAuthManager success.");
            return true;
        }
    }

    public static boolean initDeviceAuthManager(Context context) {
        // A second call reuses the existing instance and skips the connect wait.
        if (sDeviceAuthManager != null) {
            LogUtil.info(TAG, "HwDeviceAuthManager is already instantiated");
            return true;
        }
        sDeviceAuthManager = HwDeviceAuthManager.getInstance(context, new HwDevAuthConnectionCallback() {
            @Override
            public void onServiceConnected() {
                LogUtil.info(TAG, "HwDeviceAuthManager onServiceConnected.");
                CONNECT_LOCK.lock();
                sConnectState = CONNECTED;
                // Wakes every thread waiting in connect or init.
                CONNECT_CONDITION.signalAll();
                CONNECT_LOCK.unlock();
            }

            @Override
            public void onServiceDisconnected() {
                LogUtil.info(TAG, "HwDeviceAuthManager onServiceDisconnected.");
                CONNECT_LOCK.lock();
                sConnectState = DISCONNECTED;
                CONNECT_LOCK.unlock();
            }
        });
        try {
            CONNECT_LOCK.lock();
            // Unless already connected, waits up to CONNECT_TIMEOUT (10 s) for onServiceConnected
            // to signal. A timeout or interrupt reports failure.
            boolean await = sConnectState == CONNECTED
                    || CONNECT_CONDITION.await(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            if (!await) {
                LogUtil.error(TAG, "init DeviceAuthManager timeout.");
                return false;
            }
            // Starts the idle clock; if it were still 0, the first check at 60 s would see an
            // expired time and disconnect, unless getDeviceAuthManager had been called first.
            sLastUseTime = System.currentTimeMillis();
            LogUtil.info(TAG, "init DeviceAuthManager success.");
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "init DeviceAuthManager InterruptedException.");
            return false;
        } finally {
            CONNECT_LOCK.unlock();
        }
        return true;
    }

    public static void startTimer() {
        sTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    CONNECT_LOCK.lock();
                    // Only a CONNECTED link is checked; other states are left to connect and the
                    // callbacks.
                    if (sConnectState != CONNECTED) {
                        return;
                    }

                    long now = System.currentTimeMillis();
                    // Example: last use at 10 s; the check at 300 s sees 290 000 ms and keeps the
                    // link, and the check at 360 s sees 350 000 ms and disconnects.
                    if (now - sLastUseTime >= EXPIRED_TIME) {
                        // Runs with CONNECT_LOCK held; reentrancy lets disconnect lock it again.
                        disconnectDeviceAuthService();
                    }
                } finally {
                    CONNECT_LOCK.unlock();
                }
            }
        }, CHECK_PERIOD_TIME, CHECK_PERIOD_TIME);
    }
}
