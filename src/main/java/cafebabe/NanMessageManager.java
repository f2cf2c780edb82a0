/*
 * Runs the phone side of a Wi-Fi Aware (NAN) exchange with nearby devices as a process-wide
 * singleton. A scan hands NAN events to the aware manager; a device key message creates a session
 * indexed by peer id and key hash, a repeated identify message follows, and the device's
 * acknowledgement gives the session a uuid that is reported to the discovery callback and serves
 * as the session id for later commands. Outgoing messages are encrypted per session with a fresh
 * random IV, split into chunks, wrapped as JSON and sent over the aware connection, while ack
 * callbacks wait in a shared pending map until answered or failed. One handler thread drives the
 * timers: the one-second ack timeout sweep, the ten-second heartbeat that drops silent sessions,
 * and the scan and network-configuration timeouts. Releasing clears the static session maps and
 * senders, and a Wi-Fi disconnect broadcast triggers the same release.
 */
package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.huawei.android.net.wifi.WifiManagerEx;
import com.huawei.android.os.BuildEx;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConfigEntity;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.WifiApInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceAckMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceCommandEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceContentMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceHeartbeatEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceIdentifyEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceKeyEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMessageInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceSession;
import com.huawei.iotplatform.appcommon.deviceadd.manager.AddDeviceOhsHiViewManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.softnet.HwConnection;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@RequiresApi(api = 26)
public class NanMessageManager implements WifiAwareListener {

    private static final String TAG = "za1";
    /**
     * Upper bound, in characters, on one JSON-wrapped message: sendContentMessage logs and drops
     * anything longer instead of sending it.
     */
    private static final int MAX_SIZE_DEFAULT = 250;
    /**
     * Chunk size, in characters, that sendMessage uses to split encrypted content; each chunk plus
     * its JSON wrapping must still fit within MAX_SIZE_DEFAULT to be sent.
     */
    private static final int SIZE_HEAD = 145;

    /**
     * Prefix of the device id built in createAddDeviceInfo, followed by the lower-cased device
     * MAC.
     */
    private static final String UUID_BEGIN = "local-card-nan-";

    /**
     * Guards pendingRequests, which is a plain HashMap; every read and write of it in this class
     * goes through this lock.
     */
    public static final Object REQUEST_LOCK = new Object();
    /**
     * Guards creation of the singleton and the network sender's hand-off to the current instance.
     */
    public static final Object INSTANCE_LOCK = new Object();
    public static final Object STATE_LOCK = new Object();
    /**
     * Message codes handled by NanMessageHandler; code 1 is the self-rescheduling ack timeout
     * sweep started in the constructor.
     */
    private static final int MSG_CHECK_CALLBACK_REQUEST = 1;
    private static final int MSG_HANDLE_NET_CONFIG_TIMEOUT = 5;
    private static final int MSG_SCAN_DEVICE_TIMEOUT = 4;

    /**
     * Heartbeat tick, armed by onIdentifyAcked and rescheduled by the handler while identified
     * sessions remain.
     */
    private static final int MSG_HEARTBEAT = 3;

    /**
     * Tick interval; a session whose last heartbeat time is HEARTBEAT_TIMEOUT or more in the past,
     * that is five periods, is dropped at the next tick.
     */
    private static final long HEARTBEAT_PERIOD = 10000;
    private static final long HEARTBEAT_TIMEOUT = 50000;
    /**
     * Age after which checkRequestAckTimeout fails a registered ack callback; with the one-second
     * sweep a callback fails between 3.5 and about 4.5 seconds after registration.
     */
    private static final long REQUEST_ACK_TIMEOUT = 3500;

    /**
     * Copied into each session created in onKeyReceived and sent to the device in the identify
     * message.
     */
    public int timeout;

    /**
     * Handled by re-initialising NAN with this manager's event callback.
     */
    private static final int MSG_NAN_DISCONNECT_DELAY_TIMEOUT = 6;

    /**
     * Message type string of control messages such as DISCONNECT; the other types this code sends
     * are "2" for identify, "8" for heartbeat and "9" for ack.
     */
    private static final String MESSAGE_TYPE_CONTROL = "10";

    /**
     * Stored by registerNanControlCallback together with nanControlCallback.
     */
    public int controlType = 0;

    /**
     * Package of the caller of the current scan; empty when there is none, and reset by
     * releaseLocalResource.
     */
    public String callPackageName = "";

    /**
     * Calling package to the uuid of the session identified for it, which lets releaseAll and
     * sendDisconnectCommand find a session by package.
     */
    public static Map<String, String> packageToSessionId = new ConcurrentHashMap<>();

    /**
     * Device peer id to key hash; with keyShaToSession it resolves incoming peer ids to sessions.
     */
    public static Map<String, String> peerIdToKeySha = new ConcurrentHashMap<>();

    /**
     * Key hash, computed from the device secret, to its session; the index that holds every live
     * session.
     */
    public static Map<String, UltraShortDistanceSession> keyShaToSession = new ConcurrentHashMap<>();

    /**
     * Caller-facing session uuid to key hash; its size is the number of identified devices, which
     * drives the heartbeat loop and the scan timeout.
     */
    public static Map<String, String> uuidToKeySha = new ConcurrentHashMap<>();

    /**
     * Set in getInstance only on a supported platform; while null, scans fail at once and nothing
     * can be sent.
     */
    public static NanInterface nanInterface;

    public static volatile NanMessageManager instance;

    /**
     * Pending ack callbacks keyed by peer id and message id; a key mapped to null marks a request
     * already answered. Guarded by REQUEST_LOCK.
     */
    public static Map<String, RequestEntry> pendingRequests = new HashMap<>();

    /**
     * setState maps REGISTER_SUCCEED to IDLE, so only IDLE and BUSY are stored through it.
     */
    public NanState state = NanState.IDLE;

    /**
     * Dedicated thread whose looper runs NanMessageHandler, so every timer callback runs off the
     * main thread.
     */
    public HandlerThread handlerThread;

    public Handler handler;

    /**
     * Receives identified devices and the end of discovery; the scan timeout clears it after
     * telling it discovery finished.
     */
    public AddDeviceDiscoveryCallback discoveryCallback;

    /**
     * Answered once with code 0 by invokeDisconnectCallback, then cleared.
     */
    public BaseCallback<String> disconnectCallback;

    /**
     * Failed with -1 by the network-configuration timeout if still set when it fires.
     */
    public BaseCallback<String> netConfigCallback;

    public BaseCallback<String> nanControlCallback;

    /**
     * Static gate for onKeyReceived: key messages create sessions only while it is true, and the
     * scan timeout sets it false.
     */
    public static boolean isSendIdentifyReady = false;

    /**
     * The identify, network and disconnect senders are each stopped before being replaced, so one
     * of each kind runs at a time.
     */
    public RepeatingSendTask controlSender = null;

    public RepeatingSendTask identifySender = null;
    public RepeatingSendTask networkSender = null;

    public RepeatingSendTask cancelSender = null;

    public RepeatingSendTask disconnectSender = null;

    /**
     * When true, the next Wi-Fi state broadcast is ignored; release resets it to false.
     */
    public boolean awaitingWifiStateMessage;
    public WifiStateReceiver2 wifiStateReceiver;

    public enum NanState {
        IDLE,
        BUSY,
        REGISTER_SUCCEED
    }

    /**
     * One callback per manager, handed to the aware manager on each scan start and on the
     * disconnect-delay message.
     */
    public NanEventCallback nanEventCallback = new NanCallback(this);

    /**
     * The NAN events callback handed to WifiAwareManager.init: the received messages it dispatches
     * reach this manager through it.
     */
    public static class NanCallback implements NanEventCallback {
        /**
         * Owning manager, fixed at construction.
         */
        public final NanMessageManager manager;

        public NanCallback(NanMessageManager manager) {
            this.manager = manager;
        }
    }

    /**
     * One pending ack callback with its registration time, aged by checkRequestAckTimeout.
     */
    public static class RequestEntry {
        /**
         * current request msg callback
         */
        public AckCallback callback;

        /**
         * time at which the request callback was registered
         */
        public long timestampMillis;

        public RequestEntry(AckCallback aackCallback) {
            this.callback = aackCallback;
            this.timestampMillis = System.currentTimeMillis();
        }
    }

    /**
     * Lazy double-checked singleton: instance is volatile so the unlocked first read sees a fully
     * built manager. The NAN interface is bound only when the platform check passes and its SDK
     * level is 25 or higher; otherwise it stays null.
     */
    public static NanMessageManager getInstance() {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new NanMessageManager();
                    if (AppContext2.isEmuiPhone() && BuildEx.VERSION.EMUI_SDK_INT >= 25) {
                        nanInterface = WifiAwareManager.getInstance();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Starts the handler thread and schedules the first ack timeout sweep one second later; the
     * sweep reschedules itself, so it runs for the manager's whole life.
     */
    public NanMessageManager() {
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new NanMessageHandler(handlerThread.getLooper(), this);
        handler.sendEmptyMessageDelayed(MSG_CHECK_CALLBACK_REQUEST, 1000);
    }

    /**
     * Returns 0 when the platform's aware info reports support with a first byte of 1, and -1 for
     * any other first byte, a null result or an empty array.
     */
    @Override
    public int checkNanSupport() {
        // phone support nan
        byte[] res = WifiManagerEx.getWifiAwareInfo(AppContext2.context, 2, null);
        int ret = -1;
        if (res != null && res.length != 0) {
            boolean isPhoneSupportNan = res[0] == 1;
            Log.info(true, TAG, "isPhoneSupportNan: ", isPhoneSupportNan);
            if (isPhoneSupportNan) {
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * Fails and removes every pending callback registered REQUEST_ACK_TIMEOUT or more ago, then
     * reschedules itself a second later. Keys mapped to null, already answered, are skipped and
     * stay until the map is cleared. Example: registered at 10000 ms, a sweep at 13400 keeps it
     * (3400 < 3500) and the sweep at 14400 fails it with error -1.
     */
    public final void checkRequestAckTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (REQUEST_LOCK) {
            Iterator<Map.Entry<String, RequestEntry>> iterator = pendingRequests.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, RequestEntry> entry = iterator.next();
                if (entry == null || entry.getKey() == null) {
                    Log.warn(true, TAG, "checkRequestAckTimeout entry is invalid.");
                    continue;
                }
                RequestEntry requestEntry = entry.getValue();
                if (requestEntry == null || currentTimeMillis - requestEntry.timestampMillis < REQUEST_ACK_TIMEOUT) {
                    continue;
                }
                Log.info(true, TAG, "checkRequestAckTimeout ", entry.getKey());
                if (requestEntry.callback != null) {
                    notifyFailure(requestEntry.callback);
                    Log.info(true, TAG, "checkRequestAckTimeout callback ");
                }
                // Removed through the iterator because the loop is walking the same map.
                iterator.remove();
            }
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CHECK_CALLBACK_REQUEST, 1000);
        }
    }

    /**
     * Picks the cached AP matching the configuration: when the configuration has no AP id, the
     * first entry with an equal SSID, else the first whose SSID and AP id both match. Example:
     * SSID "home" with an empty AP id returns the first "home" entry even if several exist.
     * Returns null for a null configuration, an empty cache or no match.
     */
    public static WifiApInfo findWifiApInfo(DeviceConfigEntity.NetConfigInfo netConfigInfo) {
        if (netConfigInfo == null) {
            Log.warn(true, TAG, "netConfigInfo is null");
            return null;
        }
        List<WifiApInfo> wifiApInfos = WifiNetworkUtil.wifiApInfos;
        if (wifiApInfos == null || wifiApInfos.isEmpty()) {
            Log.warn(true, TAG, "wifiApInfos is null");
            return null;
        }
        for (WifiApInfo wifiApInfo : wifiApInfos) {
            if (wifiApInfo == null) {
                Log.warn(true, TAG, "wifiApInfo is null");
                continue;
            }
            if (!TextUtils.equals(wifiApInfo.getSsid(), netConfigInfo.getSsid())) {
                continue;
            }
            if (TextUtils.isEmpty(netConfigInfo.getWifiApId())) {
                Log.warn(true, TAG, "wifiApId is empty");
                return wifiApInfo;
            }
            if (TextUtils.equals(wifiApInfo.getWifiApId(), netConfigInfo.getWifiApId())) {
                return wifiApInfo;
            }
        }
        return null;
    }

    /**
     * Registers the callback under a key built from peerId, "_" and messageId. A null callback
     * registers nothing, which lets sendAck send without creating a pending entry.
     */
    public final void addRequestCallback(AckCallback callback, String peerId, int messageId, String messageType) {
        if (callback == null) {
            Log.warn(true, TAG, "send request callback no need callback messageType ", messageType);
            return;
        }
        String key = StringUtils2.concatStringInt(peerId, "_", messageId);
        Log.info(true, TAG, "send request callback is ", key, " messageType ", messageType);
        synchronized (REQUEST_LOCK) {
            // a key mapped to null was already answered and is not registered again
            if (!pendingRequests.containsKey(key) || pendingRequests.get(key) != null) {
                pendingRequests.put(key, new RequestEntry(callback));
            }
        }
    }

    /**
     * Hands the pending callback to the code that received the ack and leaves the key mapped to
     * null, so a later resend through addRequestCallback does not register it again and the sweep
     * skips it. Returns null when the key was unknown or already answered.
     */
    public final RequestEntry removeRequestCallback(String key) {
        synchronized (REQUEST_LOCK) {
            RequestEntry requestEntry = null;
            if (pendingRequests != null) {
                requestEntry = pendingRequests.get(key);
                // keep the key with a null value to mark the request as answered
                pendingRequests.put(key, null);
            }
            return requestEntry;
        }
    }

    /**
     * Drops all pending callbacks, answered markers included, without notifying any of them.
     */
    public final void clearRequestCallbackEntity() {
        Log.info(true, TAG, "clearRequestCallbackEntity in");
        synchronized (REQUEST_LOCK) {
            if (pendingRequests != null) {
                pendingRequests.clear();
            }
        }
    }

    /**
     * Reports failure as an entity model carrying error code -1.
     */
    public final void notifyFailure(EntityModelCallback callback) {
        BaseEntityModel baseEntityModel = new BaseEntityModel();
        baseEntityModel.setErrorCode(-1);
        callback.onResult(baseEntityModel);
    }

    public final void setState(NanState newState) {
        synchronized (STATE_LOCK) {
            Log.info(true, TAG, "old mCurrentState is ", state, " new mCurrentState is ", newState);
            state = newState == NanState.REGISTER_SUCCEED ? NanState.IDLE : newState;
        }
    }

    /**
     * Sends a DISCONNECT control command to the session with the given uuid, repeated up to three
     * times by a fresh disconnect sender that replaces any running one; the outcome reaches the
     * callback through DisconnectResultCallback. After the null check, each early exit answers the
     * callback: -1 for an empty id, an unknown session or an empty peer id, and 0 when the special
     * id leads to a full release.
     */
    @Override
    public void sendDisconnectCommand(String sessionId, String packageName, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendDisconnectCommand callback is null");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            Log.warn(true, TAG, "sendDisconnectCommand uuid is empty");
            callback.onResult(-1, "", "");
            return;
        }
        Log.info(true, TAG, "sendDisconnectCommand uuid ", CommonLibUtil.fuzzyData(sessionId), "callPackageName ", callPackageName);
        String keySessionId = sessionId;
        // The id "NAN_DEVICE_NOT_FOUND" from the current caller's package is replaced by that
        // package's identified session uuid; when the package has none, everything is released and
        // the call counts as done.
        if (TextUtils.equals("NAN_DEVICE_NOT_FOUND", sessionId)
                && !TextUtils.isEmpty(callPackageName) && TextUtils.equals(packageName, callPackageName)) {
            keySessionId = packageToSessionId.get(packageName);
            if (TextUtils.isEmpty(keySessionId)) {
                Log.info(true, TAG, "sendDisconnectCommand releaseAll in sessionId is null");
                releaseAllAndNotify();
                callback.onResult(0, "", "");
                return;
            }
            Log.info(true, TAG, "sendDisconnectCommand sessionId ", CommonLibUtil.fuzzyData(keySessionId));
        }
        UltraShortDistanceSession ultraShortDistanceSession = getUltraShortDistanceSessionByUuid(keySessionId);
        if (ultraShortDistanceSession == null) {
            Log.warn(true, TAG, "sendDisconnectCommand session is null");
            callback.onResult(-1, "", "");
            return;
        }
        String peerId = ultraShortDistanceSession.getPeerId();
        if (TextUtils.isEmpty(peerId)) {
            Log.warn(true, TAG, "sendDisconnectCommand peerId is empty");
            callback.onResult(-1, "", "");
            return;
        }
        // Each message takes a new id from the session, so acks can be matched by peer and id.
        int messageId = ultraShortDistanceSession.allocateMessageId();
        UltraShortDistanceCommandEntity ultraShortDistanceCommandEntity = new UltraShortDistanceCommandEntity();
        ultraShortDistanceCommandEntity.setCommand("DISCONNECT");
        ultraShortDistanceCommandEntity.setMessageId(messageId);
        // The uuid goes along as session id, and buildMessageInfo encrypts the command JSON for
        // this session.
        UltraShortDistanceMessageInfo messageInfo = buildMessageInfo(MESSAGE_TYPE_CONTROL, messageId,
                keySessionId, ultraShortDistanceSession, JSON.toJSONString(ultraShortDistanceCommandEntity));
        Log.info(true, TAG, "sendDisconnectCommand peerId ", messageInfo.getPeerId());
        if (disconnectSender != null) {
            Log.info(true, TAG, "stopSendDisconnectThread");
            disconnectSender.stop();
        }
        // Built without an ack callback; the listener set below is the only object that receives
        // the caller's callback.
        disconnectSender = new RepeatingSendTask(messageInfo, null);
        disconnectSender.setMaxSendTimes(3);
        disconnectSender.setSendListener(new DisconnectResultCallback(this, callback));
        disconnectSender.start();
    }

    /**
     * Sends a network-configuration message up to five times, after stopping the identify sender
     * and any earlier network sender. It also re-arms the network-configuration timeout: timeOut
     * 60 fires MSG_HANDLE_NET_CONFIG_TIMEOUT after 60000 ms, failing netConfigCallback if it is
     * still set.
     */
    public final void sendNetworkConfig(UltraShortDistanceMessageInfo networkMessageInfo, int timeOut) {
        Log.info(true, TAG, "sendNetworkConfig peerId ", networkMessageInfo.getPeerId());
        stopSendIdentifyThread();
        stopSendNetworkInfoThread();
        if (handler != null) {
            handler.removeMessages(MSG_HANDLE_NET_CONFIG_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_HANDLE_NET_CONFIG_TIMEOUT, timeOut * 1000);
        }
        // The ack callback only logs the device's code; no result is reported from here.
        networkSender = new RepeatingSendTask(networkMessageInfo, new AckCallback() {
            @Override
            public void onResult(BaseEntityModel baseEntityModel) {
            }

            @Override
            public void onAck(int i, UltraShortDistanceAckMsgEntity ultraShortDistanceAckMsgEntity) {
                Log.info(true, TAG, "receive network config code is ", i);
            }
        });
        networkSender.setSendListener(new RepeatingSendTask.SendListener() {
            @Override
            public void onSendFinished(UltraShortDistanceMessageInfo networkMessageInfo) {
            }

            @Override
            public void onSend(UltraShortDistanceMessageInfo networkMessageInfo, AckCallback responseCallback) {
                // Each send goes through the current singleton under INSTANCE_LOCK rather than
                // through this object, and is skipped when no instance exists.
                synchronized (INSTANCE_LOCK) {

                    if (instance != null) {
                        instance.sendMessage(networkMessageInfo, responseCallback);
                    }
                }
            }
        });
        networkSender.setMaxSendTimes(5);
        networkSender.start();
    }

    /**
     * Registers the ack callback first, then splits the already encrypted content into chunks of
     * SIZE_HEAD characters, each sent with the IV, the total length and its start offset so the
     * device can reassemble it. Example: 300 characters go out at offsets 0, 145 and 290 with
     * lengths 145, 145 and 10. An empty peer id sends nothing and registers nothing.
     */
    public final void sendMessage(UltraShortDistanceMessageInfo messageInfo, AckCallback callback) {
        String peerId = messageInfo.getPeerId();
        if (TextUtils.isEmpty(peerId)) {
            Log.warn(true, TAG, "sendMessage peerId is empty");
            return;
        }
        int messageId = messageInfo.getMessageId();
        String messageType = messageInfo.getMessageType();
        String content = messageInfo.getContent();
        String ivString = messageInfo.getIvString();
        Log.debug(true, TAG, "sendMessage peerId ", peerId, " messageId ", Integer.valueOf(messageId), " messageType ",
                messageType);
        int length = content.length();
        addRequestCallback(callback, peerId, messageId, messageType);
        // Content of SIZE_HEAD characters or fewer goes as one message at offset 0.
        if (length > SIZE_HEAD) {
            // long content is sent in chunks of SIZE_HEAD characters
            int start = 0;
            int end = SIZE_HEAD;
            int offset = 0;
            while (start < length) {
                String chunk = content.substring(start, end);
                UltraShortDistanceContentMsgEntity contentMsgEntity = new UltraShortDistanceContentMsgEntity();
                contentMsgEntity.setIv(ivString);
                contentMsgEntity.setContent(chunk);
                contentMsgEntity.setTotal(length);
                contentMsgEntity.setOffset(offset);
                sendContentMessage(peerId, messageType, contentMsgEntity);
                // After this update offset equals end, the start of the next chunk.
                offset += end - start;
                // The last chunk's end is clamped to the content length; the loop ends once start
                // reaches it.
                int next = end + SIZE_HEAD;
                if (next > length) {
                    next = length;
                }
                start = end;
                end = next;
            }
        } else {
            UltraShortDistanceContentMsgEntity contentMsgEntity = new UltraShortDistanceContentMsgEntity();
            contentMsgEntity.setIv(ivString);
            contentMsgEntity.setContent(content);
            contentMsgEntity.setTotal(length);
            contentMsgEntity.setOffset(0);
            sendContentMessage(peerId, messageType, contentMsgEntity);
        }
    }

    /**
     * Wraps one chunk in a typed JSON message, converts it to UTF-8 and sends it to the peer over
     * the aware connection. An empty or over-long wrapped message, a missing NAN interface, an
     * empty peer id, a null byte array or a missing connection is only logged, and nothing is
     * retried here.
     */
    public final void sendContentMessage(String peerId, String messageType,
            UltraShortDistanceContentMsgEntity contentMsgEntity) {
        UltraShortDistanceMsgEntity ultraShortDistanceMsgEntity = new UltraShortDistanceMsgEntity();
        ultraShortDistanceMsgEntity.setMessageType(messageType);
        ultraShortDistanceMsgEntity.setPayload(JsonUtil.parseObject(JSON.toJSONString(contentMsgEntity)));
        String message = JSON.toJSONString(ultraShortDistanceMsgEntity);
        if (TextUtils.isEmpty(message)) {
            Log.warn(true, TAG, "message is empty");
        } else if (message.length() > MAX_SIZE_DEFAULT) {
            Log.warn(true, TAG, "message is too long", Integer.valueOf(message.length()));
        } else {
            byte[] bytes = CommonLibUtil.getBytes(message, "UTF-8");
            if (nanInterface != null) {
                // The cast assumes the only NanInterface ever assigned is WifiAwareManager, which
                // is all getInstance sets.
                WifiAwareManager nanManager = (WifiAwareManager) nanInterface;
                if (TextUtils.isEmpty(peerId)) {
                    Log.warn(true, "p", "peerId is empty");
                } else if (bytes == null) {
                    Log.warn(true, "p", "byteMsg is null when sendMessage");
                } else {
                    // the payload is prefixed with a single zero byte
                    int newLength = bytes.length + 1;
                    byte[] newBytes = new byte[newLength];
                    newBytes[0] = 0;
                    System.arraycopy(bytes, 0, newBytes, 1, bytes.length);
                    if (nanManager.connection != null) {
                        Log.info(true, "p", "sendMessage peerId", peerId, " sLocalModuleName",
                                WifiAwareManager.serviceName, " sRemoteModuleName",
                                WifiAwareManager.connectionId);
                        Log.info(true, "p", "sendMessage newBytes.length ", Integer.valueOf(newLength));
                        HwConnection hwConnection = nanManager.connection;
                        String localModuleName = WifiAwareManager.serviceName;
                        // The service name is passed both as the local module name and as the last
                        // argument, with the connection id in the remote module position, matching
                        // the log line above.
                        hwConnection.sendByte(localModuleName, peerId, WifiAwareManager.connectionId, newBytes,
                                newLength, localModuleName);
                    } else {
                        Log.warn(true, "p", "mHwConnection is null when sendMessage");
                    }
                }
            } else {
                Log.warn(true, TAG, "sWifiAwareInterface is null");
            }
        }
    }

    /**
     * Stores the control type and callback for later control exchanges; a null callback leaves
     * both unchanged.
     */
    @Override
    public void registerNanControlCallback(String controlSetting, int type, BaseCallback<String> baseCallback) {
        Log.info(true, TAG, "registerNanControlCallback in");
        if (baseCallback == null) {
            Log.warn(true, TAG, "registerNanControlCallback callback is null");
            return;
        }
        controlType = type;
        this.nanControlCallback = baseCallback;
    }

    /**
     * onReceived key msg
     */
    public final void onKeyReceived(String peerId, UltraShortDistanceKeyEntity ultraShortDistanceKeyEntity) {
        // Starts pairing with the device that sent this key: an unsupported capability ends
        // discovery, a key already known is ignored, and otherwise, while identify is allowed, a
        // session is created and an identify message is sent up to ten times.
        int hasVersion = ultraShortDistanceKeyEntity.getVersion();
        byte nanCapability = PinSender.getNanCapability(hasVersion);
        Log.info(true, TAG, "keyEntity Version ", hasVersion);
        // A version of Integer.MAX_VALUE, or any nonzero capability derived from the version, ends
        // discovery and tears down every session and the NAN link.
        if (hasVersion == Integer.MAX_VALUE || nanCapability != 0) {
            Log.info(true, TAG, "nanCapability is not support ", nanCapability);
            if (discoveryCallback != null) {
                discoveryCallback.onDeviceDiscoveryFinished();
            }
            releaseAllAndNotify();
            return;
        }

        // Sessions are keyed by the hash of the secret, so a second key message with the same
        // secret is ignored below.
        String keySha = CommonLibUtil.sha(ultraShortDistanceKeyEntity.getSecret());
        UltraShortDistanceSession onKeyreceivedUltraShortDistanceSession = keyShaToSession.get(keySha);
        if (onKeyreceivedUltraShortDistanceSession != null) {
            Log.warn(true, TAG, "ultraShortDistanceSession already exist ", CommonLibUtil.fuzzyData(keySha));
            return;
        } else {
            Log.info(true, TAG, "NetConfigTime# wifi aware receive prodId and key");
            Log.info(true, TAG, "sIsSendIdentifyReady:", isSendIdentifyReady);
            // check whether it should send identify when discovery begins
            if (isSendIdentifyReady) {
                // The new session takes the current time as its heartbeat time and the manager's
                // timeout.
                UltraShortDistanceSession ultraShortDistanceSession2 = new UltraShortDistanceSession();
                ultraShortDistanceSession2.setPeerId(peerId);
                ultraShortDistanceSession2.setSecret(ultraShortDistanceKeyEntity.getSecret());
                ultraShortDistanceSession2.setProductId(ultraShortDistanceKeyEntity.getProductId());
                ultraShortDistanceSession2.setHeartbeatTime(System.currentTimeMillis());
                ultraShortDistanceSession2.setTimeout(timeout);
                keyShaToSession.put(keySha, ultraShortDistanceSession2);
                peerIdToKeySha.put(peerId, keySha);
                Log.info(true, TAG, "NetConfigTime# wifi aware sendIdentifyToDevice");
                // Looked up again through the peer-id index just written; a null result, for
                // example for an empty peerId, leaves the session registered with no identify
                // sent.
                UltraShortDistanceSession ultraShortDistanceSession3 = getUltraShortDistanceSessionByPeerId(peerId);
                if (ultraShortDistanceSession3 == null) {
                    Log.warn(true, TAG, "sendIdentifyToDevice session is null when peerId ", peerId);
                    return;
                }
                int messageId = ultraShortDistanceSession3.allocateMessageId();
                UltraShortDistanceIdentifyEntity ultraShortDistanceIdentifyEntity = new UltraShortDistanceIdentifyEntity();
                ultraShortDistanceIdentifyEntity.setMessageId(messageId);
                ultraShortDistanceIdentifyEntity.setIdentify("IDENTIFY");
                ultraShortDistanceIdentifyEntity.setTimeout(ultraShortDistanceSession3.getTimeout());
                stopSendIdentifyThread();
                // Identify messages carry no session id, since the uuid is only assigned once the
                // device acknowledges.
                UltraShortDistanceMessageInfo identityMessageInfo = buildMessageInfo("2", messageId, null,
                        ultraShortDistanceSession3, JSON.toJSONString(ultraShortDistanceIdentifyEntity));
                // Retries are tied to this key hash, and the result listener gets this manager.
                identifySender = new RepeatingSendTask(identityMessageInfo, new IdentifyRetryCallback(this, keySha));
                identifySender.setSendListener(new IdentifyResultCallback(this));
                identifySender.setMaxSendTimes(10);
                identifySender.start();
            } else {
                Log.warn(true, TAG, "sIsSendIdentifyReady is false can not send identify.");
            }

        }
    }

    /**
     * Starts a NAN discovery for the calling package: the discovered devices go to the callback,
     * which hears that the discovery finished once scanTime seconds are up. Without the phone's NAN
     * service the callback hears the failure at once.
     */
    public void startScanDevice(AddDeviceDiscoveryCallback callback, int scanTime, String packageName) {
        if (callback == null) {
            Log.warn(true, TAG, "startScanDevice callback is null");
            return;
        }
        if (nanInterface == null) {
            Log.warn(true, TAG, "startScanDevice nan service is not available");
            callback.onFailure(-1);
            return;
        }
        Log.info(true, TAG, "startScanDevice scanTime ", scanTime, " packageName ", packageName);
        discoveryCallback = callback;
        callPackageName = packageName == null ? "" : packageName;
        ((WifiAwareManager) nanInterface).init(nanEventCallback);
        if (handler != null) {
            handler.removeMessages(MSG_SCAN_DEVICE_TIMEOUT);
            // scanTime seconds, computed in long; a new scan replaces any pending scan timeout.
            handler.sendEmptyMessageDelayed(MSG_SCAN_DEVICE_TIMEOUT, scanTime * 1000L);
        }
    }

    /**
     * The device of the key hash answered the identify message: its serial number and station MAC
     * complete the session, which gets a uuid (under the calling package too), is reported to the
     * discovery and is kept alive by the heartbeat from now on.
     */
    public final void onIdentifyAcked(String keySha, UltraShortDistanceAckMsgEntity ackMsgEntity) {
        // The identify sender stops first, even when the session or the ack turns out to be
        // missing.
        stopSendIdentifyThread();
        UltraShortDistanceSession session = TextUtils.isEmpty(keySha) ? null : keyShaToSession.get(keySha);
        if (session == null || ackMsgEntity == null) {
            Log.warn(true, TAG, "onIdentifyAcked session is null");
            return;
        }
        session.setDeviceSn(ackMsgEntity.getDeviceSn());
        session.setDeviceMac(ackMsgEntity.getStationMac());
        session.setHeartbeatTime(System.currentTimeMillis());
        // A new random uuid per acknowledgement; it becomes the peer id reported to the caller and
        // the session id for later commands.
        String uuid = UUID.randomUUID().toString();
        uuidToKeySha.put(uuid, keySha);
        // Without a calling package the uuid reaches callers only through the discovery callback.
        if (!TextUtils.isEmpty(callPackageName)) {
            packageToSessionId.put(callPackageName, uuid);
        }
        Log.info(true, TAG, "NetConfigTime# wifi aware device identified ", CommonLibUtil.fuzzyData(uuid));
        AddDeviceDiscoveryCallback callback = discoveryCallback;
        if (callback != null) {
            List<AddDeviceInfo> devices = new ArrayList<>(1);
            devices.add(createAddDeviceInfo(session, uuid));
            callback.onDeviceDiscovered(devices);
        }
        // Started only when no tick is pending, so several identified devices share one heartbeat
        // loop.
        if (handler != null && !handler.hasMessages(MSG_HEARTBEAT)) {
            handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_PERIOD);
        }
    }

    /**
     * Builds the record reported to the discovery callback, whose peer id is the session uuid
     * rather than the device's radio peer id. Example: MAC "AA:BB:CC:DD:EE:FF" gives device id
     * "local-card-nan-aa:bb:cc:dd:ee:ff"; an empty MAC gives an empty device id.
     */
    public final AddDeviceInfo createAddDeviceInfo(UltraShortDistanceSession session, String uuid) {
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        addDeviceInfo.setProductId(session.getProductId());
        addDeviceInfo.setSourceType("wifi_aware");
        addDeviceInfo.setPeerId(uuid);
        String deviceMac = session.getDeviceMac();
        String deviceId;
        if (TextUtils.isEmpty(deviceMac)) {
            Log.warn(true, "l", "getLocalCardNanDeviceId mac is empty");
            deviceId = "";
        } else {
            // Locale.ROOT keeps the lower-casing independent of the device language.
            deviceId = StringUtils2.newStringBuilder(UUID_BEGIN).append(deviceMac.toLowerCase(Locale.ROOT)).toString();
        }
        addDeviceInfo.setDeviceId(deviceId);
        addDeviceInfo.setDeviceSn(session.getDeviceSn());
        addDeviceInfo.setMac(session.getDeviceMac());
        return addDeviceInfo;
    }

    /**
     * Releases what the package holds: with an identified session a DISCONNECT is sent and its
     * result ignored, and without one everything is released at once. A null package does nothing.
     */
    public void releaseAll(String packageName) {
        Log.info(true, TAG, "releaseAll packageName ", packageName);
        if (packageName == null) {
            Log.warn(true, TAG, "releaseAll in packageName is null");
            return;
        }
        String sessionId = packageToSessionId.get(packageName);
        if (TextUtils.isEmpty(sessionId)) {
            Log.info(true, TAG, "releaseAll in sessionId is null");
            releaseAllAndNotify();
            return;
        }
        sendDisconnectCommand(sessionId, packageName, new BaseCallback<String>() {
            @Override
            public void onResult(int errorCode, String msg, String response) {
            }
        });
    }

    /**
     * Acknowledges the device message of the given id with an error code as a type "9" message. No
     * callback is passed, so no pending entry is created; an unknown peer id sends nothing.
     */
    public final void sendAck(String peerId, int messageId, int errorCode) {
        UltraShortDistanceAckMsgEntity ultraShortDistanceAckMsgEntity = new UltraShortDistanceAckMsgEntity();
        ultraShortDistanceAckMsgEntity.setMsgId(messageId);
        ultraShortDistanceAckMsgEntity.setErrcode(errorCode);
        UltraShortDistanceSession ultraShortDistanceSession = getUltraShortDistanceSessionByPeerId(peerId);
        if (ultraShortDistanceSession == null) {
            Log.warn(true, TAG, "sendAck session is null when peerId ", peerId);
            return;
        }
        sendMessage(buildMessageInfo("9", messageId, null, ultraShortDistanceSession,
                JSON.toJSONString(ultraShortDistanceAckMsgEntity)), null);
    }

    /**
     * Removes the session and its peer-id link but leaves the uuid entry; the heartbeat handler,
     * which calls this, removes that entry through its own iterator. A missing link anywhere in
     * the uuid, key hash, session and peer id chain stops it with a warning.
     */
    public final void deleteUltraShortDistanceSession(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            Log.warn(true, TAG, "deleteUltraShortDistanceSession uuid is empty");
            return;
        }
        String keySha = uuidToKeySha.get(uuid);
        if (TextUtils.isEmpty(keySha)) {
            Log.warn(true, TAG, "deleteUltraShortDistanceSession keySha is empty uuid ", CommonLibUtil.fuzzyData(uuid));
            return;
        }
        Log.info(true, TAG, "deleteUltraShortDistanceSession uuid ", CommonLibUtil.fuzzyData(uuid));
        UltraShortDistanceSession ultraShortDistanceSession = keyShaToSession.get(keySha);
        if (ultraShortDistanceSession == null) {
            Log.warn(true, TAG, "deleteUltraShortDistanceSession session is null keySha ",
                    CommonLibUtil.fuzzyData(keySha));
            return;
        }
        String peerId = ultraShortDistanceSession.getPeerId();
        if (TextUtils.isEmpty(peerId)) {
            Log.warn(true, TAG, "deleteUltraShortDistanceSession peerId is empty");
            return;
        }
        peerIdToKeySha.remove(peerId);
        keyShaToSession.remove(keySha);
    }

    /**
     * Resolves a device peer id through peerIdToKeySha and then keyShaToSession; null when either
     * link is missing.
     */
    public final UltraShortDistanceSession getUltraShortDistanceSessionByPeerId(String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            Log.warn(true, TAG, "getUltraShortDistanceSessionByPeerId peerId is empty");
            return null;
        }
        String keySha = peerIdToKeySha.get(peerId);
        if (TextUtils.isEmpty(keySha)) {
            Log.warn(true, TAG, "getUltraShortDistanceSessionByPeerId keySha is empty when peerId ", peerId);
            return null;
        }
        UltraShortDistanceSession ultraShortDistanceSession = keyShaToSession.get(keySha);
        if (ultraShortDistanceSession == null) {
            Log.warn(true, TAG, "getUltraShortDistanceSessionByPeerId session is null keySha ",
                    CommonLibUtil.fuzzyData(keySha));
            return null;
        }
        return ultraShortDistanceSession;
    }

    /**
     * Resolves a caller-facing uuid through uuidToKeySha and then keyShaToSession; null when
     * either link is missing.
     */
    public final UltraShortDistanceSession getUltraShortDistanceSessionByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            Log.warn(true, TAG, "uuid is empty");
            return null;
        }
        String keySha = uuidToKeySha.get(uuid);
        if (TextUtils.isEmpty(keySha)) {
            Log.warn(true, TAG, "keySha is empty uuid ", CommonLibUtil.fuzzyData(uuid));
            return null;
        }
        UltraShortDistanceSession ultraShortDistanceSession = keyShaToSession.get(keySha);
        if (ultraShortDistanceSession == null) {
            Log.warn(true, TAG, "getUltraShortDistanceSessionByUuid session is null keySha ",
                    CommonLibUtil.fuzzyData(keySha));
            return null;
        }
        return ultraShortDistanceSession;
    }

    public final void stopSendControlThread() {
        if (controlSender != null) {
            Log.info(true, TAG, "stopSendControlThread in");
            controlSender.stop();
        }
    }

    public final void stopSendIdentifyThread() {
        if (identifySender != null) {
            Log.info(true, TAG, "stopSendIdentifyThread");
            identifySender.stop();
        }
    }

    public final void stopSendNetworkInfoThread() {
        if (networkSender != null) {
            Log.info(true, TAG, "stopSendNetworkInfoThread in");
            networkSender.stop();
        }
    }

    /**
     * Answers the disconnect callback at most once with code 0 and clears it, so the Wi-Fi
     * receiver and a heartbeat loss cannot both report it.
     */
    public final void invokeDisconnectCallback() {
        if (disconnectCallback != null) {
            disconnectCallback.onResult(0, "", "");
            Log.info(true, TAG, "mOnDisconnectCallback");
            disconnectCallback = null;
        }
    }

    /**
     * Encrypts the content for the session with a fresh 12-byte random IV, which travels
     * Base64-encoded (16 characters) in the message so the device can decrypt it; the peer id
     * comes from the session.
     */
    public final UltraShortDistanceMessageInfo buildMessageInfo(String messageType, int messageId, String sessionId,
            UltraShortDistanceSession ultraShortDistanceSession, String content) {
        UltraShortDistanceMessageInfo ultraShortDistanceMessageInfo = new UltraShortDistanceMessageInfo();
        SecureRandom secureRandom = PinSender.getSecureRandom();
        byte[] ivBytes = new byte[12];
        secureRandom.nextBytes(ivBytes);
        String iv = encodeBase64(ivBytes);
        ultraShortDistanceMessageInfo.setContent(ultraShortDistanceSession.encryptContent(content, iv));
        ultraShortDistanceMessageInfo.setPeerId(ultraShortDistanceSession.getPeerId());
        ultraShortDistanceMessageInfo.setMessageId(messageId);
        ultraShortDistanceMessageInfo.setSessionId(sessionId);
        ultraShortDistanceMessageInfo.setIvString(iv);
        ultraShortDistanceMessageInfo.setMessageType(messageType);
        return ultraShortDistanceMessageInfo;
    }

    /**
     * The secret a device's key message carries (TLV type 2), in the form the sessions keep it:
     * Base64 without line breaks.
     */
    public final String decodeSecret(byte[] secretBytes) {
        return secretBytes == null ? "" : encodeBase64(secretBytes);
    }

    /**
     * Flag 2 is Base64.NO_WRAP: no line breaks, so IVs and secrets stay single-line strings inside
     * JSON.
     */
    public final String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, 2);
    }

    /**
     * set if should send identify
     */
    public final void setIsSendIdentify(boolean bool) {
        Log.info(true, TAG, "setIsSendIdentify old isSendIdentifyReady ", Boolean.valueOf(isSendIdentifyReady), "  set isSendIdentifyReady ", Boolean.valueOf(bool));
        isSendIdentifyReady = bool;
    }

    /**
     * Stops the cancel, identify, network and control senders, clears every session map, the
     * pending callbacks and package bindings, cancels the scan timeout and heartbeat, and
     * unregisters the Wi-Fi receiver. The disconnect sender, the one-second ack sweep and the
     * network-configuration timeout keep running, and the NAN link stays up.
     */
    public final void releaseLocalResource() {
        Log.info(true, TAG, "releaseLocalResource in");
        if (cancelSender != null) {
            Log.info(true, TAG, "stopSendCancelThread");
            cancelSender.stop();
        }
        stopSendIdentifyThread();
        stopSendNetworkInfoThread();
        stopSendControlThread();
        if (peerIdToKeySha != null) {
            peerIdToKeySha.clear();
        }
        if (keyShaToSession != null) {
            keyShaToSession.clear();
        }
        if (uuidToKeySha != null) {
            uuidToKeySha.clear();
        }
        clearRequestCallbackEntity();
        if (handler != null) {
            handler.removeMessages(MSG_SCAN_DEVICE_TIMEOUT);
            handler.removeMessages(MSG_HEARTBEAT);
        }
        packageToSessionId.clear();
        callPackageName = "";
        if (wifiStateReceiver != null) {
            Context context = AppContext2.context;
            if (context != null) {
                Log.info(true, TAG, "unRegisterWifiStateChangeReceiver.");
                context.unregisterReceiver(wifiStateReceiver);
            }
            wifiStateReceiver = null;
        }
        this.awaitingWifiStateMessage = false;
    }

    /**
     * Full teardown: local state first, then the aware manager's disconnect when NAN is available.
     */
    public final void releaseAllAndNotify() {
        Log.info(true, TAG, "releaseAll in");
        releaseLocalResource();
        if (nanInterface != null) {
            ((WifiAwareManager) nanInterface).disconnect();
        }
    }

    /**
     * An inner class rather than a static one, so it reads awaitingWifiStateMessage and calls the
     * manager's release methods; it acts only on Wi-Fi state changes whose network info is
     * DISCONNECTED.
     */
    public class WifiStateReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent == null) {
                Log.warn(true, TAG, "getIntentAction intent is null");
                action = "";
            } else {
                action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    Log.info(true, TAG, "getIntentAction action = ", action);
                } else {
                    Log.warn(true, TAG, "getIntentAction action is empty");
                    action = "";
                }
            }
            if ("android.net.wifi.STATE_CHANGE".equals(action)) {
                if (awaitingWifiStateMessage) {
                    // the first state broadcast after registering is skipped
                    awaitingWifiStateMessage = false;
                    Log.info(true, TAG, "handleNetworkStateChangedAction wifi last message");
                } else if (intent != null) {
                    Parcelable parcelableExtra = intent.getParcelableExtra("networkInfo");
                    // Any other detailed state, or a missing network info extra, is ignored.
                    if (parcelableExtra instanceof NetworkInfo && ((NetworkInfo) parcelableExtra).getDetailedState()
                            == NetworkInfo.DetailedState.DISCONNECTED) {
                        Log.info(true, TAG, "handleNetworkStateChangedAction wifi disconnected");
                        invokeDisconnectCallback();
                        releaseAllAndNotify();
                    }
                }
            }
        }
    }

    /**
     * Runs all timers on the manager's handler thread. The manager is held weakly so pending
     * messages do not keep it alive; once it has been collected, each message is dropped.
     */
    public static class NanMessageHandler extends Handler {
        public WeakReference<NanMessageManager> managerReference;

        public NanMessageHandler(Looper looper, NanMessageManager manager) {
            super(looper);
            managerReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null || managerReference.get() == null) {
                return;
            }
            switch (message.what) {
                case MSG_CHECK_CALLBACK_REQUEST:
                    managerReference.get().checkRequestAckTimeout();
                    break;
                // Heartbeat tick: each identified session heard from within HEARTBEAT_TIMEOUT gets
                // a type "8" heartbeat with an ack callback, and the others are dropped. An empty
                // map ends the loop without rescheduling until onIdentifyAcked starts it again.
                case MSG_HEARTBEAT: {
                    NanMessageManager manager = managerReference.get();
                    if (uuidToKeySha.isEmpty()) {
                        break;
                    }
                    Log.info(true, TAG, "handleHeartbeat before sUuidKeySha size ",
                            Integer.valueOf(uuidToKeySha.size()));
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator<Map.Entry<String, String>> iterator = uuidToKeySha.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String uuid = iterator.next().getKey();
                        if (TextUtils.isEmpty(uuid)) {
                            Log.warn(true, TAG, "handleHeartbeat uuid is empty");
                            continue;
                        }
                        String keySha = uuidToKeySha.get(uuid);
                        // A missing key hash or session leaves the time at 0, so the difference is
                        // huge and the uuid is dropped below.
                        long heartbeatTime = 0L;
                        if (TextUtils.isEmpty(keySha)) {
                            Log.warn(true, TAG, "getHeartbeatTime keySha is empty uuid ",
                                    CommonLibUtil.fuzzyData(uuid));
                        } else {
                            UltraShortDistanceSession keyShaSession = keyShaToSession.get(keySha);
                            if (keyShaSession == null) {
                                Log.warn(true, TAG, "getHeartbeatTime session is null",
                                        CommonLibUtil.fuzzyData(keySha));
                            } else {
                                heartbeatTime = keyShaSession.getHeartbeatTime();
                            }
                        }
                        // Example: last heartbeat at 100000 ms; a tick at 140000 gives 40000 and
                        // sends a heartbeat, and a tick at 150000 gives 50000, not below the
                        // timeout, and drops the session.
                        long diffTime = currentTimeMillis - heartbeatTime;
                        if (diffTime < HEARTBEAT_TIMEOUT) {
                            UltraShortDistanceHeartbeatEntity heartbeatEntity = new UltraShortDistanceHeartbeatEntity();
                            heartbeatEntity.setHeartbeat("HEARTBEAT");
                            UltraShortDistanceSession session = manager.getUltraShortDistanceSessionByUuid(uuid);
                            if (session == null) {
                                Log.warn(true, TAG, "sendHeartbeatMessage session is null");
                                continue;
                            }
                            int messageId = session.allocateMessageId();
                            heartbeatEntity.setMessageId(messageId);
                            HeartbeatAckCallback heartbeatAckCallback =
                                    new HeartbeatAckCallback(manager, messageId, uuid);
                            manager.sendMessage(manager.buildMessageInfo("8", messageId, uuid, session,
                                    JSON.toJSONString(heartbeatEntity)), heartbeatAckCallback);
                            continue;
                        }
                        // no heartbeat within the timeout: drop the session
                        manager.invokeDisconnectCallback();
                        manager.deleteUltraShortDistanceSession(uuid);
                        // Removing through the iterator is allowed while iterating the concurrent
                        // map.
                        iterator.remove();
                        Log.info(true, TAG, "handleHeartbeat sUuidSessions size",
                                Integer.valueOf(uuidToKeySha.size()));
                        // Losing the last session tears everything down; the reschedule below
                        // still runs, and the next tick finds the map empty and stops.
                        if (uuidToKeySha.isEmpty()) {
                            manager.releaseAllAndNotify();
                        }
                        Log.info(true, TAG, "heartbeat diffTime ", Long.valueOf(diffTime));
                    }
                    Log.info(true, TAG, "handleHeartbeat after sUuidSessions size ",
                            Integer.valueOf(uuidToKeySha.size()));
                    if (manager.handler != null) {
                        manager.handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_PERIOD);
                    }
                    break;
                }
                // Scan timeout: tells the discovery callback it finished once, closes the identify
                // gate, and releases everything when no device was identified during the scan.
                case MSG_SCAN_DEVICE_TIMEOUT: {
                    NanMessageManager manager = managerReference.get();
                    if (manager.discoveryCallback != null) {
                        Log.info(true, TAG, "handleScanDeviceTimeout onDeviceDiscoveryFinished.");
                        manager.discoveryCallback.onDeviceDiscoveryFinished();
                        manager.discoveryCallback = null;
                    }
                    manager.setIsSendIdentify(false);
                    int size = uuidToKeySha.size();
                    Log.info(true, TAG, "handleScanDeviceTimeout, sUuidKeySha size ", Integer.valueOf(size));
                    if (size == 0) {
                        Log.info(true, TAG, "no device was found in scan time");
                        manager.releaseAllAndNotify();
                    }
                    break;
                }
                // Network-configuration timeout: records an event, then fails the callback with -1
                // once and clears it; with no callback set it does nothing.
                case MSG_HANDLE_NET_CONFIG_TIMEOUT: {
                    NanMessageManager manager = managerReference.get();
                    if (manager.netConfigCallback != null) {
                        Log.info(true, TAG, "handleNetConfigTimeout in.");
                        AddDeviceOhsHiViewManager.getInstance().recordAddDeviceEventToHiView();
                        manager.netConfigCallback.onResult(-1, "", "");
                        manager.netConfigCallback = null;
                    }
                    break;
                }
                // Re-initialises NAN with this manager's event callback when NAN is available.
                case MSG_NAN_DISCONNECT_DELAY_TIMEOUT: {
                    NanMessageManager manager = managerReference.get();
                    if (nanInterface != null) {
                        Log.info(true, TAG, "handleNanDisconnectDelayTimeout init nan");
                        ((WifiAwareManager) nanInterface).init(manager.nanEventCallback);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
