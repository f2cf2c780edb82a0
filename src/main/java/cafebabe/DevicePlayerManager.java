/*
 * Drives one device's live security video player. connect() binds to the device plugin's service
 * through streamManager when it is not connected yet, then asks controller to prepare. The calling
 * thread blocks on this object's monitor until a callback sets bindDone or prepareDone, or 10
 * seconds pass. startPlay() starts playback and posts a 20-second timeout to PlayTimeoutHandler; a
 * 301 status cancels it. Every callback moves playState through canMoveTo checks and forwards to
 * the SecurityPlayListener's presenter.
 */
package cafebabe;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.ailife.service.kit.model.HiLinkDevice;

import java.util.concurrent.TimeUnit;

public class DevicePlayerManager {
    /**
     * Never assigned in this class; it must be set before connect or waitBind, which dereference
     * it.
     */
    public DeviceStreamManager streamManager;
    public HiLinkDevice device;
    public SurfaceInfo mediaSession;
    /**
     * Never assigned in this class; it must be set before waitPrepare or startPlay.
     */
    public PlayerController controller;
    /**
     * Every callback casts this to SecurityPlayListener, so it must be one.
     */
    public PrepareCallback listener;
    public PlayTimeoutHandler timeoutHandler;
    public PlayStateMachine playState;
    /**
     * Done flags end the waits and are cleared after each wait; result flags are cleared before
     * each request. All are written and read together with this object's monitor.
     */
    public boolean prepareDone = false;
    public boolean prepareResult = false;
    public boolean bindDone = false;
    public boolean bindResult = false;
    public DelegateHolder delegateHolder;

    /**
     * Code 0 counts as success; any result, success or not, ends waitBind's wait.
     */
    public BaseResultCallback bindListener = new BaseResultCallback() {
        @Override
        public void onResult(int i, String message, @Nullable Object obj) {
            AppLogger.info(true, "ji4", "bind result = ", Integer.valueOf(i));
            if (i == 0) {
                setBindResult(true);
            }
            // bindDone is written under the lock and waiters are notified.
            synchronized (DevicePlayerManager.this) {
                bindDone = true;
                DevicePlayerManager.this.notifyAll();
            }
        }
    };

    /**
     * A 100 status from onSuccess marks prepare done and successful. A 200 status from onFailure
     * ends the prepare wait with the result still false. Any other status leaves waitPrepare
     * waiting until its timeout.
     */
    public PlayStatusCallback playCallback = new PlayStatusCallback.Stub() {
        @Override
        public void onSuccess(int status, String message, String json) {
            AppLogger.info(true, "ji4", "onSuccess errcode = ", Integer.valueOf(status));
            handleStatusCode(DevicePlayerManager.this, status);
            // When the reference returns null the status is only logged and the presenter is not
            // updated.
            SecurityStatusPresenter presenter =
                    ((SecurityPlayListener) listener).presenterRef.get();
            if (presenter == null) {
                AppLogger.debug(true, "wf4", new Object[]{"onSuccess: return obj == null"});
            } else {
                presenter.onPlaySuccess(status, json);
            }
            if (status == 100) {
                // Set before setPrepareResult, whose notifyAll wakes the waiter, so that the
                // waiter finds prepareDone true and leaves its loop.
                prepareDone = true;
                setPrepareResult(true);
            }
        }

        @Override
        public void onFailure(int status, String message, String json) {
            AppLogger.info(true, "ji4", "onFailure errcode = ", Integer.valueOf(status));
            handleStatusCode(DevicePlayerManager.this, status);
            ((SecurityPlayListener) listener).onFailure(status, message, json);
            if (status == 200) {
                synchronized (DevicePlayerManager.this) {
                    prepareDone = true;
                    DevicePlayerManager.this.notifyAll();
                }
            }
        }

        // Reads deviceId from the JSON, updates that device's status in the presenter, then
        // refreshes the device's "videoStatus" item at the position the presenter reports.
        @Override
        public void onStatus(int status, String json) throws RemoteException {
            AppLogger.info(true, "ji4", "onStatus status = ", Integer.valueOf(status));
            handleStatusCode(DevicePlayerManager.this, status);
            SecurityStatusPresenter presenter =
                    ((SecurityPlayListener) listener).presenterRef.get();
            if (presenter == null) {
                AppLogger.debug(true, "wf4", new Object[]{"onStatus: return obj == null"});
            } else {
                String deviceId = JsonUtil3.getStringValue(json, "deviceId");
                AppLogger.info(true, "mj4", "onSecurityStatusUpdate with status = ", Integer.valueOf(status));
                presenter.updateDeviceStatus(status, deviceId);
                int position = presenter.getDevicePosition(deviceId);
                presenter.activity.refreshDeviceInnerItem(position, "videoStatus", null);
            }
        }
    };

    /**
     * timeoutHandler is always null at this point, so each manager starts its own
     * "LiveMediaPlayer" handler thread for the timeout messages.
     */
    public DevicePlayerManager(HiLinkDevice device, PrepareCallback listener) {
        this.device = device;
        this.listener = listener;
        if (this.timeoutHandler == null) {
            HandlerThread easyProjectThread = SharedHelpers.startHandlerThread("LiveMediaPlayer");
            PlayTimeoutHandler playTimeoutHandler = new PlayTimeoutHandler(this, easyProjectThread.getLooper());
            this.timeoutHandler = playTimeoutHandler;
        }
        this.timeoutHandler = this.timeoutHandler;
        this.playState = new PlayStateMachine();
        AppLogger.info(true, "ji4", "constructor with parameter");
    }

    /**
     * Notifies waiters, but a wait ends only when bindDone is set.
     */
    public final void setBindResult(boolean result) {
        synchronized (this) {
            this.bindResult = result;
            notifyAll();
        }
    }

    public final void setPrepareResult(boolean result) {
        synchronized (this) {
            this.prepareResult = result;
            notifyAll();
        }
    }

    /**
     * Status 100 moves the state to 2 when allowed. Status 301 cancels a pending start-play
     * timeout and moves the state to 4 when allowed. Any other status, 200 included, is only
     * logged.
     */
    public static void handleStatusCode(DevicePlayerManager manager, int i) {
        if (i == 100) {
            if (manager.playState.canMoveTo(2)) {
                manager.playState.state = 2;
            }
        } else if (i != 301) {
            AppLogger.warn(true, "ji4", "other code");
        } else {
            PlayTimeoutHandler playTimeoutHandler = manager.timeoutHandler;
            if (playTimeoutHandler != null && playTimeoutHandler.hasMessages(1)) {
                manager.timeoutHandler.removeMessages(1);
            }
            if (manager.playState.canMoveTo(4)) {
                manager.playState.state = 4;
            }
        }
    }

    /**
     * Resets the state to 0, then requires a move to 1. Without a binder action for the product it
     * returns false, and it skips binding when the stream is already connected. Each wait can last
     * 10000 ms, so a full bind-and-prepare can take about 20 s. The prepare result is returned.
     */
    public boolean connect() {
        PlayStateMachine playState = this.playState;
        if (playState != null) {
            playState.state = 0;
        }
        if (!this.playState.canMoveTo(1)) {
            return false;
        }
        this.playState.state = 1;
        PluginInfoProvider provider = AiLifeServiceManager.pluginInfoProvider;
        String binderAction = provider.getSecurityBinderAction(device.getProductId());
        if (TextUtils.isEmpty(binderAction)) {
            AppLogger.warn(true, "ji4", "binder action is null with product = ", device.getProductId());
            return false;
        }
        if (this.streamManager.isConnected(binderAction)) {
            return waitPrepare(10000);
        }
        return waitBind(10000) ? waitPrepare(10000) : false;
    }

    /**
     * Waits until prepareDone or the deadline. After each wakeup the remaining time is recomputed
     * from a nanoTime deadline, so spurious wakeups do not stretch the total. The +1 ms keeps wait
     * from receiving 0, which would wait forever. For example, with j = 10000 and a wakeup after
     * 3000 ms, the next wait is about 7001 ms. An interruption is logged and the wait goes on.
     */
    public final boolean waitPrepare(long j) {
        setPrepareResult(false);
        this.controller.prepare(device, playCallback);
        long lNano = System.nanoTime();
        long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(j);
        long endNanos = timeoutNanos + lNano;
        synchronized (this) {
            long remainingTimeMillis = j;
            while (!prepareDone) {
                try {
                    wait(remainingTimeMillis);
                    if (j <= 0) {
                        continue;
                    } else {
                        long nanoTime = endNanos - System.nanoTime();
                        if (nanoTime > 0) {
                            remainingTimeMillis = TimeUnit.NANOSECONDS.toMillis(nanoTime) + 1;
                        } else {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    AppLogger.error(true, "ji4", "InterruptedException");
                }
            }
        }
        // Cleared so the next waitPrepare waits for a new callback.
        prepareDone = false;
        AppLogger.info(true, "ji4", "prepare result = ", Boolean.valueOf(this.prepareResult));
        return this.prepareResult;
    }

    /**
     * Runs only when the state can move to 3. Any earlier timeout message is removed and a new one
     * fires 20000 ms later unless status 301 cancels it. The handler falls back to the main looper
     * if none exists.
     */
    public void startPlay() {
        if (!this.playState.canMoveTo(3)) {
            return;
        }
        this.playState.state = 3;
        this.controller.startPlay(this.device, this.playCallback);
        PlayTimeoutHandler playTimeoutHandler = this.timeoutHandler;
        if (playTimeoutHandler != null && playTimeoutHandler.hasMessages(1)) {
            this.timeoutHandler.removeMessages(1);
        }
        if (this.timeoutHandler == null) {
            this.timeoutHandler = new PlayTimeoutHandler(this, Looper.getMainLooper());
        }
        Message message = Message.obtain();
        message.what = 1;
        boolean zSendMessageDelayed = this.timeoutHandler.sendMessageDelayed(message, 20000L);
        AppLogger.info(true, "ji4", new Object[]{"sendMessageDelayed messageType is ", 1, " isSendSuccess is ", Boolean.valueOf(zSendMessageDelayed), " delayMillis is ", 20000L});
    }

    /**
     * Same deadline loop as waitPrepare, ending on bindDone. The bind request uses the plugin name
     * and binder action looked up for the device's product id.
     */
    public final boolean waitBind(long j) {
        setBindResult(false);
        PluginInfoProvider provider = AiLifeServiceManager.pluginInfoProvider;
        String pluginName = provider.getPluginName(this.device.getProductId());
        provider = AiLifeServiceManager.pluginInfoProvider;
        String binderAction = provider.getSecurityBinderAction(this.device.getProductId());
        this.streamManager.bindService(pluginName, binderAction, 5, this.bindListener);
        long lNano = System.nanoTime();
        long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(j);
        long endNanos = timeoutNanos + lNano;
        synchronized (this) {
            long remainingTimeMillis = j;
            while (!bindDone) {
                try {
                    wait(remainingTimeMillis);
                    if (j <= 0) {
                        continue;
                    } else {
                        long nanoTime = endNanos - System.nanoTime();
                        if (nanoTime > 0) {
                            remainingTimeMillis = TimeUnit.NANOSECONDS.toMillis(nanoTime) + 1;
                        } else {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    AppLogger.error(true, "ji4", "InterruptedException");
                }
            }
        }
        bindDone = false;
        AppLogger.info(true, "ji4", "bind result = ", Boolean.valueOf(this.bindResult));
        return this.bindResult;
    }

    /**
     * Handles the start-play timeout message (what 1): sets the state to -1 and reports failure
     * 9002, "play timeout", with the device id as JSON to the listener. obj is cast to the manager
     * and checked for null before use.
     */
    public static class PlayTimeoutHandler extends WeakReferenceHandler {
        public PlayTimeoutHandler(DevicePlayerManager devicePlayerManager, Looper looper) {
            super(devicePlayerManager, looper);
        }

        @Override
        public void onMessage(Object obj, Message message) {
            DevicePlayerManager manager = (DevicePlayerManager) obj;
            if (manager == null || message == null) {
                AppLogger.warn(true, "ji4", "manager or msg is null");
            } else if (message.what != 1) {
                AppLogger.warn(true, "ji4", "other msg");
            } else {
                AppLogger.info(true, "ji4", "handle start play timeout");
                manager.playState.state = -1;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("deviceId", manager.device.getDeviceId());
                ((SecurityPlayListener) manager.listener).onFailure(9002, "play timeout", SafeJsonUtil.toJsonString(jSONObject));
            }
        }
    }
}
