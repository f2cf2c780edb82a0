package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Waits for a mesh sub device that was given its PIN (typed or scanned) to be added through the
 * bridge: a device of the product bound or added and then reported online ends the flow with
 * "success" (as the bridge count-down page counts it); 60 s without one stops the discovery and
 * tells the page, which opens its failure page.
 */
public class SubDevicePinController {
    private static final String TAG = "SubDevicePinController";

    private static final int TOTAL_SECONDS = 60;

    private static final int MSG_DEVICE_ADDED = 1;

    private static final int MSG_DEVICE_STATUS = 2;

    private static final int MSG_TIMEOUT = 3;

    public final Context context;

    public final DeviceAddCallback callback;

    /**
     * The bridge the sub device is added to.
     */
    public AiLifeDeviceEntity deviceEntity;

    public String productId;

    public String serviceId;

    /**
     * Devices of the product bound or added since the search was (re)started.
     */
    public final List<String> addedDeviceIds = new ArrayList<>(2);

    public final TimeoutHandler timeoutHandler = new TimeoutHandler(this);

    /**
     * Answer of the bridge to the discovery requests; the result is only logged.
     */
    public final BaseResultCallback bridgeId = (errorCode, msg, data) ->
        Logger2.info(true, TAG, "discovery result ", errorCode);

    public final CountDownTimer countDownTimer = new CountDownTimer((TOTAL_SECONDS + 1) * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            timeoutHandler.sendEmptyMessage(MSG_TIMEOUT);
        }
    };

    public final EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name) || event.intent == null) {
                return;
            }
            int what = TextUtils.equals(event.name, "device_Status") ? MSG_DEVICE_STATUS : MSG_DEVICE_ADDED;
            timeoutHandler.obtainMessage(what, event.intent).sendToTarget();
        }
    };

    public SubDevicePinController(Context context, DeviceAddCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Forgets the devices seen in the previous attempt before the PIN is sent again.
     */
    public void restartSearch() {
        addedDeviceIds.clear();
    }

    private static AiLifeDeviceEntity getEntity(Object messageObj) {
        if (!(messageObj instanceof Intent)) {
            return null;
        }
        Serializable extra = StringUtils2.getSafeSerializableExtra((Intent) messageObj, "entity_key");
        return extra instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) extra : null;
    }

    private void onDeviceAdded(AiLifeDeviceEntity entity) {
        if (entity.getDeviceInfo() != null && StringUtils2.matchesProductId(entity, productId)
            && !addedDeviceIds.contains(entity.getDeviceId())) {
            addedDeviceIds.add(entity.getDeviceId());
        }
    }

    private void onDeviceStatus(AiLifeDeviceEntity entity) {
        if (TextUtils.equals(entity.getStatus(), "offline") || !addedDeviceIds.contains(entity.getDeviceId())) {
            return;
        }
        String bridgeDeviceId = deviceEntity == null ? null : deviceEntity.getDeviceId();
        if (!BridgeDeviceManager.checkGateWallId(bridgeDeviceId, entity.getGatewayId())) {
            return;
        }
        Logger2.info(true, TAG, "sub device added");
        countDownTimer.cancel();
        BridgeDeviceManager.discoverSubclass(bridgeId, 0, productId);
        Intent resultIntent = StringUtils2.extraIntent("result_flag", "success");
        EventBus.dispatch(new EventBus.Event2("action_add_sub_device_pin_result", resultIntent));
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    private void onTimeout() {
        Logger2.warn(true, TAG, "add sub device timeout");
        BridgeDeviceManager.discoverSubclass(bridgeId, 0, productId);
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * Handles the device events and the timeout on the main thread; after a timeout, events are
     * ignored until the page resets it for a new attempt.
     */
    public static class TimeoutHandler extends Handler {
        private final SubDevicePinController controller;

        private boolean isTimedOut;

        public TimeoutHandler(SubDevicePinController controller) {
            super(Looper.getMainLooper());
            this.controller = controller;
        }

        /**
         * Clears the timed-out state and any pending timeout.
         */
        public void reset() {
            removeMessages(MSG_TIMEOUT);
            isTimedOut = false;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null || isTimedOut) {
                return;
            }
            if (msg.what == MSG_TIMEOUT) {
                isTimedOut = true;
                controller.onTimeout();
                return;
            }
            AiLifeDeviceEntity entity = getEntity(msg.obj);
            if (entity == null) {
                return;
            }
            if (msg.what == MSG_DEVICE_STATUS) {
                controller.onDeviceStatus(entity);
            } else {
                controller.onDeviceAdded(entity);
            }
        }
    }
}
