/*
 * Runs the screen that creates a stereo speaker pair and shows its progress. onCreate builds the
 * view, then asks CreateStereoManager to create the pair and listens on EventBus for "activeState"
 * reports about the primary device. Request callbacks and reports become handler messages run on
 * the main looper; these update the percentage or show success or failure. A 60-second delayed
 * message is re-armed on each usable report and fails the flow if no report arrives.
 * mIsStartedCreateStereo decides whether Back asks for confirmation or just closes the screen.
 */
package com.huawei.smarthome.content.speaker.stereo.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.EventBus;
import cafebabe.StringUtils2;
import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.hilink.framework.kit.utils.StaticHandler;
import com.huawei.smarthome.content.speaker.skill.clock.CustomDialog;
import com.huawei.smarthome.content.speaker.stereo.util.CreateStereoManager;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * create stereo process
 *
 */

public class StereoProgressActivity extends StereoActivity {
    public static final String TAG = StereoProgressActivity.class.getSimpleName();

    /**
     * Event name the MQTT listener accepts; events with any other name are dropped.
     */
    public static final String DEVICE_ACTIVE_STATE = "activeState";

    /**
     * Initial capacity of the property map in sendStereoName, which holds a single key.
     */
    public static final int NAME_MAP_LENGTH = 1;

    public static final int NUM_ONE = 1;

    public static final int NUM_THREE = 3;

    public static final int NUM_TWO = 2;

    public static final String REQUEST_UPDATE_DEVICES = "request_update_devices";

    /**
     * Guards the check-and-set of mIsCreateStereoSuccess in getCreateState, so a createState of 0
     * is passed on only once even if reports are delivered concurrently.
     */
    public static final Object STEREO_MESSAGE_LOCK = new Object();

    public TextView mProgress;

    public TextView mStereoTextView;

    public ImageView mStereoResult;

    public TextView mStereoTipView;

    public LinearLayout mErrorLayout;

    /**
     * Created in initView and bound to the main looper; every UI change from callbacks goes
     * through it.
     */
    public StereoCreateHandler mStereoHandler;

    public CustomDialog mCancelDialog;

    /**
     * True from the start of the request until a success or failure message is handled.
     */
    public boolean mIsStartedCreateStereo = false;

    /**
     * Set only when the first createState of 0 is seen and never reset, so confirmStereo runs at
     * most once per activity instance.
     */
    public boolean mIsCreateStereoSuccess = false;

    public String mPrimaryDeviceId;

    public String mStereoName;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it creates mStereoHandler and computes mStereoName, and the
        // create request uses both.
        initView();
        createStereoProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops report delivery once the activity is gone.
        EventBus.unregister(mMqttCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; every other key falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                cancelStereoOrBack();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void cancelStereoOrBack() {
        if (mIsStartedCreateStereo) {
            showCancelDialog();
        } else {
            finish();
        }
    }

    /**
     * A throwable in the callback sends a failure message. A non-null result starts the 60-second
     * timeout and shows the creating text. That message carries a String, so the handler shows 0%.
     */
    private void createStereoProgress() {
        mProgress.setVisibility(View.VISIBLE);
        EventBus.register(mMqttCallback, 2, DEVICE_ACTIVE_STATE);
        // The flag is set before the request so that Back asks for confirmation right away.
        mIsStartedCreateStereo = true;
        CreateStereoManager.getInstance().createStereo(
            mStereoName, 0,
            (throwable, object) -> {
                if (throwable != null) {
                    Log.warn(TAG, "create stereo failed, throwable is not null");
                    mStereoHandler.sendMessage(mStereoHandler.obtainMessage(
                        1041, getString(R.string.stereo_create_fail)));
                    return;
                }
                if (object != null) {
                    Log.info(TAG, "has started create stereo");
                    mStereoHandler.sendEmptyMessageDelayed(1044, 60000L);
                    mStereoHandler.sendMessage(mStereoHandler.obtainMessage(
                        1040, getString(R.string.status_creating)));
                    EventBus.register(mMqttCallback, 2, DEVICE_ACTIVE_STATE);
                }
            });
    }

    private void initView() {
        setContentView(R.layout.stereo_progress_layout);
        mProgress = findViewById(R.id.create_stereo_progress);
        mStereoHandler = new StereoCreateHandler(this);
        mStereoTextView = findViewById(R.id.create_stereo_title_text);
        mStereoTipView = findViewById(R.id.create_stereo_tip_text);
        // Fills the tip text with the numbers 1 and 3 through the format resource.
        mStereoTipView.setText(String.format(Locale.ENGLISH, getString(R.string.stereo_progress_tips),
                                             NUM_ONE, NUM_THREE));
        mErrorLayout = findViewById(R.id.create_stereo_error_tip_layout);
        mStereoResult = findViewById(R.id.stereoResult);
        // The primary device id filters incoming reports and is the target of sendStereoName.
        mPrimaryDeviceId = SpeakerListActivity.getCurrentDevId();
        ImageView backBtn = findViewById(R.id.common_title_back);
        backBtn.setOnClickListener(view -> {
            cancelStereoOrBack();
        });
        TextView titleText = findViewById(R.id.common_title_text);
        titleText.setText(getString(R.string.stereo_combination_title));
        mStereoName = getStereoName();
    }

    /**
     * Accepts only events named "activeState" that carry a JSONObject whose devId equals the
     * primary id, then analyzes each services entry in turn. A missing "services" array throws
     * JSONException, which is only logged.
     */
    public final EventBus.EventListener2 mMqttCallback = event -> {
        if (event == null || !TextUtils.equals(event.name, DEVICE_ACTIVE_STATE)) {
            return;
        }
        try {
            if (!(event.data instanceof JSONObject)) {
                return;
            }
            JSONObject callbackJson = (JSONObject) event.data;
            if (!callbackJson.has("devId")) {
                return;
            }
            String devId = callbackJson.getString("devId");
            if (!TextUtils.equals(mPrimaryDeviceId, devId)) {
                Log.warn(TAG, "[stereo]:" + "analyzeStereoMqttJson : devId is not primary id");
                return;
            }
            JSONArray services = callbackJson.getJSONArray("services");
            for (int i = 0; i < services.length(); i++) {
                analyzeStereoMqttJson(services, i);
            }
        } catch (JSONException error) {
            Log.error(TAG, "mqtt callback error");
        }
    };

    /**
     * Turns one services entry into a handler message. -1 means ignore. 0 triggers the confirm
     * request. Any other value becomes a progress or failure update.
     */
    private void analyzeStereoMqttJson(JSONArray services, int index) throws JSONException {
        int createState = getCreateState(services, index);
        if (createState == -1) {
            return;
        }
        // Each usable report pushes the timeout back by a full 60 seconds.
        mStereoHandler.removeMessages(1044);
        mStereoHandler.sendEmptyMessageDelayed(1044, 60000L);
        if (createState == 0) {
            // Failure is reported if the callback has a throwable or a non-String response. Only
            // the exact string "success" sends the success message; any other string does nothing,
            // so the timeout eventually fails the flow.
            CreateStereoManager.getInstance().confirmStereo(SpeakerListActivity.getCurrentXinDevId(),
                (throwable, response) -> {
                    if (throwable != null || !(response instanceof String)) {
                        Log.warn(TAG, "[stereo]:confirm stereo failed.");
                        mStereoHandler.sendMessage(mStereoHandler.obtainMessage(
                            1041, getString(R.string.stereo_create_failed)));
                        return;
                    }
                    if (TextUtils.equals((String) response, "success")) {
                        Log.warn(TAG, "[stereo]:confirm stereo success.");
                        mStereoHandler.sendMessage(mStereoHandler.obtainMessage(
                            1042, getString(R.string.stereo_create_success)));
                    }
                });
            return;
        }
        // Example: createState 70 gives realState 0 and percent 100, so message 1043 shows 100%.
        // createState 35 gives realState 5 and percent 50, so message 1041 takes the failure path.
        int realState = createState % 10;
        int percent = createState * 10 / 7;
        Message msg = mStereoHandler.obtainMessage();
        if (realState == 0) {
            msg.what = 1043;
        } else {
            msg.what = 1041;
        }
        msg.obj = percent;
        mStereoHandler.sendMessage(msg);
    }

    /**
     * Returns -1 to mean ignore. That covers a missing sid, a sid other than "stereo", no
     * createState, a deviceType absent or not 0, createState -1, and any report after success was
     * already recorded. Otherwise it returns createState.
     */
    private int getCreateState(JSONArray dataArray, int index) throws JSONException {
        JSONObject info = dataArray.getJSONObject(index);
        // An entry without a sid is skipped, so the remaining services entries are still examined.
        if (!info.has("sid")) {
            Log.warn(TAG, "info has no sid");
            return -1;
        }
        if (!TextUtils.equals(info.getString("sid"), "stereo")) {
            return -1;
        }
        JSONObject stereo = info.getJSONObject("data");
        if (!stereo.has("createState")) {
            return -1;
        }
        // Only entries whose deviceType is present and equals 0 are used.
        if (stereo.has("deviceType") && stereo.getInt("deviceType") == 0) {
            int createState = stereo.getInt("createState");
            if (createState == -1) {
                return createState;
            }
            synchronized (STEREO_MESSAGE_LOCK) {
                if (mIsCreateStereoSuccess) {
                    return -1;
                }
                if (createState == 0) {
                    mIsCreateStereoSuccess = true;
                }
                return createState;
            }
        } else {
            return -1;
        }
    }

    private void updateProgress(int progress) {
        // Example: 50 is shown as "50%".
        mProgress.setText(progress + "%");
    }

    private void showStereoResult(boolean stereoResult) {
        // Unregistering first means later reports can no longer change the result screen.
        EventBus.unregister(mMqttCallback);
        Log.info(TAG, "create stereo result is :" + stereoResult);
        // Success hides the percentage and shows the success icon. Failure shows the error layout
        // with two retry steps, numbered 1 and 2 through the format resources.
        if (stereoResult) {
            mProgress.setVisibility(View.INVISIBLE);
            Drawable successDrawable = getDrawable(R.drawable.ic_stereo_success);
            mStereoResult.setBackground(successDrawable);
            mStereoResult.setVisibility(View.VISIBLE);
        } else {
            mStereoResult.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);
            TextView step1Text = findViewById(R.id.config_status_other_tip_textview);
            step1Text.setText(String.format(Locale.ENGLISH, getString(R.string.create_fail_retry_step1),
                                            NUM_ONE));
            TextView step2Text = findViewById(R.id.config_status_other_tip_textview_two);
            step2Text.setText(String.format(Locale.ENGLISH, getString(R.string.create_fail_retry_step2),
                                            NUM_TWO));
        }
        mStereoTipView.setVisibility(View.GONE);
    }

    private void sendStereoName() {
        // With no proxy the name is not sent; only a warning is logged.
        AiLifeProxy proxy = AppContext2.aiLifeProxy;
        if (proxy == null) {
            Log.warn(TAG, "sendStereoName proxy is null");
            return;
        }
        Map<String, Object> property = new HashMap<>(NAME_MAP_LENGTH);
        property.put("stereoName", mStereoName);
        // Writes the stereoName property on the primary device's "stereo" service; the callback
        // only logs the result code.
        proxy.modifyDeviceProperty(mPrimaryDeviceId, "stereo", property,
            (optResult, message, controlResponse) -> Log.info(TAG, "sendStereoName callback code is ", optResult));
        Log.info(TAG, "sendStereoName finish.");
    }

    private void reportStereoResult(boolean result) {
        try {
            JSONObject bodyJson = new JSONObject();

            bodyJson.put("key_bind_action", "1");
            bodyJson.put("key_bind_source", "1");
            // The result is encoded as "1" for success and "0" for failure.
            bodyJson.put("key_bind_result", result
                ? "1"
                : "0");
            BiReportUtil.reportStereoResult(bodyJson);
        } catch (JSONException error) {
            Log.error(TAG, "report stereo result error");
        }
    }

    private String getStereoName() {
        String stereoName = getString(R.string.stereo_combination_title);
        int stereoNum = DeviceListSingleton.getInstance().getStereoNum();
        // Example: stereoNum 0 gives the plain title; stereoNum 2 gives the title followed by "3".
        return stereoNum == 0 ? stereoName : stereoName + (stereoNum + 1);
    }

    private void showCancelDialog() {
        Log.info(TAG, "show cancel stereo confirm dialog");
        // The dialog is built once and reused on later Back presses.
        if (mCancelDialog == null) {
            mCancelDialog = new CustomDialog.Builder(this)
                                            .setCancelable(false)
                                            .setStyle(CustomDialog.Style.NORMAL)
                                            .setMessage(R.string.stereo_combination_back)
                                            .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                                // The confirm button sends the cancel request and
                                                // finishes at once, without waiting for its
                                                // callback.
                                                CreateStereoManager.getInstance().cancelCreateStereo(
                                                    (throwable, result) -> {
                                                        Log.info(TAG, "cancel stereo confirm dialog ok");
                                                    });
                                                finish();
                                            })
                                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                                Log.info(TAG, "cancel stereo confirm dialog cancel");
                                                // Dismissing leaves the creation running and the
                                                // listener registered.
                                                mCancelDialog.dismiss();
                                            })
                                            .create();
        }
        DensityUtils.setDialogAttributes(mCancelDialog.getWindow(), this);
        mCancelDialog.show();
    }

    /**
     * An inner class: handleMessage reads and writes the outer activity's fields directly rather
     * than through containerInstance.
     */
    public class StereoCreateHandler extends StaticHandler<StereoProgressActivity> {
        public StereoCreateHandler(@NonNull StereoProgressActivity containerInstance) {
            super(containerInstance, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(StereoProgressActivity containerInstance, Message msg) {
            if (msg == null) {
                return;
            }
            int what = msg.what;
            int progress = 0;
            // Only Integer payloads carry progress; a String payload, as sent with 1040 or 1041
            // from the callbacks, leaves progress at 0.
            if (msg.obj instanceof Integer) {
                progress += (Integer) msg.obj;
            }
            Log.info(TAG, "stereo current status is :" + progress);
            switch (what) {
                case 1040:
                case 1043:
                    mStereoTextView.setText(R.string.status_creating);
                    updateProgress(progress);
                    break;
                case 1042:
                    // Success clears the pending timeout, so the result cannot be overwritten by a
                    // late failure.
                    mStereoHandler.removeMessages(1044);
                    mStereoTextView.setText(R.string.create_success);
                    mIsStartedCreateStereo = false;
                    showStereoResult(true);
                    // Sends the name, asks listeners to refresh the device list, and reports
                    // success before the delayed close.
                    sendStereoName();
                    EventBus.dispatch(new EventBus.Event2(REQUEST_UPDATE_DEVICES));
                    reportStereoResult(true);
                    // After 3000 ms it posts the createStereoSuccess event and closes the screen,
                    // leaving the success icon visible meanwhile.
                    postDelayed(() -> {
                        StringUtils2.postNewEvent("createStereoSuccess");
                        finish();
                    }, 3000L);
                    break;
                case 1041:
                case 1044:
                    // Failure and timeout share this path. Removing the pending timeout keeps it
                    // from reporting a second failure.
                    mStereoHandler.removeMessages(1044);
                    mStereoTextView.setText(R.string.stereo_create_fail);
                    mIsStartedCreateStereo = false;
                    reportStereoResult(false);
                    showStereoResult(false);
                    break;
                default:
                    Log.info(TAG, "setStereoUiChange, do nothing");
            }
        }
    }
}
