/*
 * Lets the user confirm which of two chosen speakers plays the left and the right channel, swap
 * them, and start creating the pair. The two speakers arrive as intent extras. createStereoInfo
 * marks the first as primary on the left channel and the second as secondary on the right, storing
 * that as each device's stereo info map. Swapping exchanges only the channel modes and reorders
 * mStereoDevices to match. Tapping a speaker asks the device, through AiLifeProxy, to play a sound
 * naming its role and side. Create passes the list in its current order to CreateStereoManager and
 * opens StereoProgressActivity; the parent class finishes this screen when creation succeeds.
 */
package com.huawei.smarthome.content.speaker.stereo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AppContextHelper;
import cafebabe.ImageLoader;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceUtil;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.stereo.util.CommonUtils;
import com.huawei.smarthome.content.speaker.stereo.util.CreateStereoManager;
import com.huawei.smarthome.content.speaker.stereo.util.StereoInfo;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 左右声道确认
 *
 */
public class SpeakerPositionActivity extends StereoActivity implements View.OnClickListener {
    public static final String TAG = SpeakerPositionActivity.class.getSimpleName();

    // 左声道配对的序号，从0开始
    public static final int CHANNEL_LEFT_INDEX = 0;

    // 右声道配对的序号，从0开始
    public static final int CHANNEL_RIGHT_INDEX = 1;

    // 主音箱
    public static final int STEREO_TYPE_PRIMARY = 0;

    // 次音箱
    public static final int STEREO_TYPE_SECONDARY = 1;

    // 要配对的音箱数目，目前仅支持2个声道的新建配对
    public static final int STEREO_COMBINATION_COUNT = 2;

    // 主音箱位于左声道时播放声音
    public static final int PLAY_SOUND_PRIMARY_LEFT = 0;

    // 主音箱位于右声道时播放声音
    public static final int PLAY_SOUND_PRIMARY_RIGHT = 1;

    // 次音箱位于左声道时播放声音
    public static final int PLAY_SOUND_RESPONSE_LEFT = 2;

    // 次音箱位于右声道时播放声音
    public static final int PLAY_SOUND_RESPONSE_RIGHT = 3;

    /**
     * Static, so it outlives this screen. Each createStereoInfo run sets it from the left device
     * and copies it into both devices' master id.
     */
    public static String sPrimaryXinId;

    /**
     * Index 0 holds the left-channel device and index 1 the right; onPressExchange keeps that
     * order after a swap.
     */
    public ArrayList<DeviceInfoEntity> mStereoDevices = new ArrayList<>(STEREO_COMBINATION_COUNT);

    public RelativeLayout mLeftLayout;

    public LinearLayout mLeftAnswer;

    public ImageView mLeftSpeaker;

    public TextView mLeftName;

    public RelativeLayout mRightLayout;

    public LinearLayout mRightAnswer;

    public ImageView mRightSpeaker;

    public TextView mRightName;

    /**
     * Holds the same objects as the list entries, so changing their stereo info also changes
     * mStereoDevices.
     */
    public DeviceInfoEntity mLeftDevice;

    public DeviceInfoEntity mRightDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable leftDevice = safeIntent.getSerializableExtra("leftSpeaker");
        if (leftDevice instanceof DeviceInfoEntity) {
            // Adding at index 0 works on the still-empty list. If the left extra is missing, the
            // right device lands at index 0 and the list has only one entry, so initStereoData
            // stops.
            mStereoDevices.add(CHANNEL_LEFT_INDEX, (DeviceInfoEntity) leftDevice);
        }
        Serializable rightDevice = safeIntent.getSerializableExtra("rightSpeaker");
        if (rightDevice instanceof DeviceInfoEntity) {
            mStereoDevices.add((DeviceInfoEntity) rightDevice);
        }
        initStereoData();
    }

    private void initStereoData() {
        // Returns before initView, so the layout is set only when exactly two devices arrived.
        if (!isStereoDevices()) {
            Log.warn(TAG, "initStereoData data is empty");
            return;
        }
        initView();
        mLeftDevice = mStereoDevices.get(CHANNEL_LEFT_INDEX);
        mRightDevice = mStereoDevices.get(CHANNEL_RIGHT_INDEX);
        if (mLeftDevice == null || mRightDevice == null) {
            Log.warn(TAG, "initStereoData device is null");
            return;
        }
        String leftDeviceIcon = DeviceUtil.getDeviceIconUrl(mLeftDevice);
        ImageLoader.loadImage(mLeftSpeaker, leftDeviceIcon);
        mLeftName.setText(mLeftDevice.getDevName());

        String rightDeviceIcon = DeviceUtil.getDeviceIconUrl(mRightDevice);
        ImageLoader.loadImage(mRightSpeaker, rightDeviceIcon);
        mRightName.setText(mRightDevice.getDevName());

        // Must run before the type check below, which reads back the stereo info it writes. It
        // gives the left device type 0, so the first branch is the expected one.
        createStereoInfo();

        // The marker next to the primary speaker (type 0) is shown and the other is hidden; any
        // other type, or no info, only logs.
        StereoInfo stereoEntity = CommonUtils.getStereoEntity(mLeftDevice.getStereoInfo());
        if (stereoEntity != null && stereoEntity.getDeviceType() == 0) {
            mLeftAnswer.setVisibility(View.VISIBLE);
            mRightAnswer.setVisibility(View.INVISIBLE);
        } else if (stereoEntity != null && stereoEntity.getDeviceType() == 1) {
            mLeftAnswer.setVisibility(View.INVISIBLE);
            mRightAnswer.setVisibility(View.VISIBLE);
        } else {
            Log.warn(TAG, "initStereoData primary data is error");
        }
    }

    private void initView() {
        setContentView(R.layout.speaker_postion_layout);

        mLeftLayout = findViewById(R.id.leftSpeaker);
        mLeftLayout.setOnClickListener(this);
        mLeftAnswer = findViewById(R.id.leftAnswer);
        mLeftSpeaker = findViewById(R.id.leftSpeakerImage);
        mLeftName = findViewById(R.id.leftSpeakerName);

        mRightLayout = findViewById(R.id.rightSpeaker);
        mRightLayout.setOnClickListener(this);
        mRightAnswer = findViewById(R.id.rightAnswer);
        mRightSpeaker = findViewById(R.id.rightSpeakerImage);
        mRightName = findViewById(R.id.rightSpeakerName);

        Button createBt = findViewById(R.id.create_stereo);
        createBt.setOnClickListener(this);

        ImageView titleImage = findViewById(R.id.exchangePosition);
        titleImage.setOnClickListener(this);

        ImageView backView = findViewById(R.id.common_title_back);
        backView.setOnClickListener(this);

        TextView titleText = findViewById(R.id.common_title_text);
        titleText.setText(getString(R.string.stereo_combination_title));
    }

    private boolean isStereoDevices() {
        return mStereoDevices != null && mStereoDevices.size() == STEREO_COMBINATION_COUNT;
    }

    private void onPressExchange() {
        if (!isStereoDevices()) {
            return;
        }

        if (mStereoDevices.size() <= CHANNEL_RIGHT_INDEX) {
            return;
        }

        // Devices are found by their stored channel mode, not by list position, so this works
        // whatever order the list is in.
        DeviceInfoEntity leftDevice = getChannelDevice("leftChannel");
        DeviceInfoEntity rightDevice = getChannelDevice("rightChannel");

        // Only channel modes are swapped; device type and master id stay, so the primary keeps its
        // role and only changes side. Example: A (primary, left) and B (secondary, right) become A
        // on the right and B on the left.
        if (leftDevice != null) {
            StereoInfo stereoEntity = CommonUtils.getStereoEntity(leftDevice.getStereoInfo());
            if (stereoEntity != null) {
                stereoEntity.setChannelMode("rightChannel");
                leftDevice.setStereoInfo(CommonUtils.objToMap(stereoEntity));
            }
        }

        if (rightDevice != null) {
            StereoInfo stereoEntity = CommonUtils.getStereoEntity(rightDevice.getStereoInfo());
            if (stereoEntity != null) {
                stereoEntity.setChannelMode("leftChannel");
                rightDevice.setStereoInfo(CommonUtils.objToMap(stereoEntity));
            }
        }

        // Looked up again after the swap, so in the example mLeftDevice is B, mRightDevice is A,
        // and the list becomes [B, A].
        mLeftDevice = getChannelDevice("leftChannel");
        mRightDevice = getChannelDevice("rightChannel");

        mStereoDevices.set(CHANNEL_LEFT_INDEX, mLeftDevice);
        mStereoDevices.set(CHANNEL_RIGHT_INDEX, mRightDevice);

        if (mLeftDevice != null) {
            StereoInfo stereoEntity = CommonUtils.getStereoEntity(mLeftDevice.getStereoInfo());
            // The marker follows the primary: with B (type 1) now on the left, the right marker is
            // shown.
            if (stereoEntity != null && stereoEntity.getDeviceType() == 0) {
                mRightAnswer.setVisibility(View.INVISIBLE);
                mLeftAnswer.setVisibility(View.VISIBLE);
            } else {
                mLeftAnswer.setVisibility(View.INVISIBLE);
                mRightAnswer.setVisibility(View.VISIBLE);
            }
            mLeftName.setText(mLeftDevice.getDevName());
        }

        if (mRightDevice != null) {
            mRightName.setText(mRightDevice.getDevName());
        }
    }

    /**
     * Scans in list order and returns the first device whose channel mode equals the argument. A
     * null device, or one for which getStereoEntity gives null, ends the scan with null even if a
     * later entry would match. No match also returns null.
     */
    private DeviceInfoEntity getChannelDevice(String channelMode) {
        for (DeviceInfoEntity device : mStereoDevices) {
            if (device == null) {
                return null;
            }
            StereoInfo stereoEntity = CommonUtils.getStereoEntity(device.getStereoInfo());
            if (stereoEntity == null) {
                return null;
            }
            if (TextUtils.equals(stereoEntity.getChannelMode(), channelMode)) {
                return device;
            }
        }
        return null;
    }

    private void createStereoInfo() {
        // Index 0 must be processed first: it sets sPrimaryXinId, which the second device then
        // uses as its master id. Any stereo info already on the devices is replaced.
        for (int i = 0; i < mStereoDevices.size(); i++) {
            DeviceInfoEntity infoEntity = mStereoDevices.get(i);
            StereoInfo stereoEntity = new StereoInfo();
            // The stereo ids use XinDevId, while the property call in sendConfirmSpeaker uses
            // getDeviceId.
            stereoEntity.setDeviceId(infoEntity.getXinDevId());
            if (i == CHANNEL_LEFT_INDEX) {
                stereoEntity.setDeviceType(STEREO_TYPE_PRIMARY);
                stereoEntity.setChannelMode("leftChannel");
                sPrimaryXinId = infoEntity.getXinDevId();
                stereoEntity.setMasterDeviceId(sPrimaryXinId);
                infoEntity.setStereoInfo(CommonUtils.objToMap(stereoEntity));
            } else {
                stereoEntity.setMasterDeviceId(sPrimaryXinId);
                stereoEntity.setDeviceType(STEREO_TYPE_SECONDARY);
                stereoEntity.setChannelMode("rightChannel");
                infoEntity.setStereoInfo(CommonUtils.objToMap(stereoEntity));
            }
        }
    }

    private void createStereo() {
        CreateStereoManager createStereoManager = CreateStereoManager.getInstance();
        // The list is handed over in its current order, so after a swap the left-channel device
        // comes first.
        createStereoManager.initDevices(mStereoDevices);
        Intent intent = new Intent(this, StereoProgressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.common_title_back) {
            finish();
            return;
        }

        // Back and swap need no network and are handled before this check; creating and confirming
        // a speaker are not.
        if (view.getId() == R.id.exchangePosition) {
            onPressExchange();
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }

        if (view.getId() == R.id.create_stereo) {
            createStereo();
        } else if (view.getId() == R.id.leftSpeaker) {
            Log.info(TAG, "onClick leftSpeaker ");
            confirmSpeaker(mLeftDevice);
        } else if (view.getId() == R.id.rightSpeaker) {
            Log.info(TAG, "onClick leftSpeaker ");
            confirmSpeaker(mRightDevice);
        } else {
            Log.warn(TAG, "onClick other ");
        }
    }

    private void confirmSpeaker(DeviceInfoEntity device) {
        if (device == null) {
            Log.warn(TAG, "confirm speaker, device is null");
            return;
        }
        StereoInfo stereoEntity = CommonUtils.getStereoEntity(device.getStereoInfo());
        if (stereoEntity == null) {
            Log.warn(TAG, "confirm speaker, stereoInfo is null");
            return;
        }
        String channelMode = stereoEntity.getChannelMode();
        int playSound;
        // A device counts as primary when its master id equals its own XinDevId. Any channel other
        // than "leftChannel", null included, counts as right. For example, primary A moved right
        // by a swap gives PLAY_SOUND_PRIMARY_RIGHT (1), and secondary B on the left gives
        // PLAY_SOUND_RESPONSE_LEFT (2).
        if (TextUtils.equals(stereoEntity.getMasterDeviceId(), device.getXinDevId())) {
            playSound = TextUtils.equals(channelMode, "leftChannel")
                ? PLAY_SOUND_PRIMARY_LEFT : PLAY_SOUND_PRIMARY_RIGHT;
        } else {
            playSound = TextUtils.equals(channelMode, "leftChannel")
                ? PLAY_SOUND_RESPONSE_LEFT : PLAY_SOUND_RESPONSE_RIGHT;
        }
        // The payload holds the single key "playSound" with the 0 to 3 code chosen above.
        Map<String, Object> payload = new HashMap<>(16);
        payload.put("playSound", playSound);
        Log.info(TAG, "confirm speaker, channelMode is :", channelMode,
            "play sound is", playSound);
        sendConfirmSpeaker(device.getDeviceId(), payload);

    }

    /**
     * Sends the code as the device's "stereo" property. The result is only logged, so the user
     * sees no outcome either way; a null proxy skips the call.
     */
    private void sendConfirmSpeaker(String deviceId, Map<String, Object> payload) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            Log.warn(TAG, "sendConfirmSpeaker proxy is null");
            return;
        }
        proxy.modifyDeviceProperty(deviceId, "stereo", payload, (resultCode, resultMsg, response) -> {
            if (response == null) {
                Log.warn(TAG, "sendConfirmSpeaker response from cloud is null");
                return;
            }
            Log.info(TAG, "finish sendConfirmSpeaker.");
        });
    }
}
