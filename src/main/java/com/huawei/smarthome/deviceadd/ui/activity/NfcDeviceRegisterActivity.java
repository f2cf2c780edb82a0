/*
 * Drives an NFC-started add-device screen: it makes sure three videos are on disk, downloading
 * them when any is missing, then plays a guide video while it fetches the user's owned homes. The
 * user picks or creates a home, and the activity scans for the device and registers it while a
 * scan-and-register video plays, then shows an all-done video and opens a device setting guide.
 * Download, home-list and home-creation callbacks post numbered messages to mHandler, which runs
 * on the main looper and calls the matching UI method. DeviceScanCallback picks the matching
 * device and hands it to RegisterCallback, which names the device and places it in a room.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AiLifeDeviceManager;
import cafebabe.AppContext2;
import cafebabe.AsyncRunner;
import cafebabe.BackgroundWorker;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceListRefresher;
import cafebabe.EventDispatcher3;
import cafebabe.HouseInfoUtils;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.MqttEventReceiver;
import cafebabe.NfcCheckUtils;
import cafebabe.NfcDoneVideoInfoListener;
import cafebabe.NfcDoneVideoListener;
import cafebabe.NfcGuideVideoRunnable;
import cafebabe.NfcHouseItemClickListener;
import cafebabe.NfcVideoManager;
import cafebabe.NfcVideoProgressRunnable;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.RoomInfoMapper;
import cafebabe.SessionCallback2;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.entity.house.bean.HouseBasicInfoBean;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.view.scene.CustomVideoView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.BaseTask2;

/**
 * nfc配网视频播放和设备扫描注册
 */
public class NfcDeviceRegisterActivity extends BaseActivity {

    public static final String TAG = NfcDeviceRegisterActivity.class.getSimpleName();

    /**
     * Product id read from the "proId" extra; it filters discovered devices, picks the device
     * profile to download and is matched in jumpToDeviceGuide.
     */
    public String mAddProdId;
    /**
     * Filled first by onDataReceived from the verify-code entity and then by onSuccess from the
     * register result; the rename and relocation calls use it.
     */
    public String mDeviceId;
    /**
     * Trailing serial digits from the intent; null lets any device of the product match, and only
     * the last four characters are forwarded to the setting guide.
     */
    public String mDeviceLastSn;
    public String mStartType;
    public String mSessionId;
    /**
     * Home chosen for the new device, set when a single empty home is found or a new home is
     * created; setOkButtonFirstShow switches to it.
     */
    public String mSwitchToHomeId;
    /**
     * Starts as the current home at creation and is overwritten with mSwitchToHomeId once a switch
     * is requested, so a second call with the same target does not switch again.
     */
    public String mCurrentHomeId;

    /**
     * Device chosen from the scan; onSuccess renames the device only when this is set.
     */
    public AddDeviceInfo mAddDeviceInfo;
    /**
     * One fade-in instance, reused for the done title, the done content and the OK button; its
     * duration is set before each group of startAnimation calls.
     */
    public AlphaAnimation mFadeInAnimation;
    /**
     * Holds only homes whose role is owner, rebuilt on every query; handleGetHouseListSuccess may
     * insert an extra "new house" entry at index 0.
     */
    public List<HouseBasicInfoBean> mHouseInfoBeans;
    public CustomDialog mHouseDialog;
    public CustomVideoView mVideoView;

    public AiLifeHomeEntity mNewHome;

    public HwButton mOkButton;
    public RelativeLayout mOkButtonLayout;
    public RelativeLayout mStartRegisterLayout;

    public HwTextView mFirstTitle;
    public HwTextView mSubFirstTitle;
    public HwTextView mErrorDetailText;
    public RelativeLayout mDoneLayout;
    public HwTextView mSubDoneTitle;
    public HwTextView mDoneContent;
    public RelativeLayout mDownloadLayout;
    public HwTextView mProgressText;
    public ProgressBar mDownloadProgress;
    public ImageView mGuideBackground;
    public RelativeLayout mBottomGradientLayout;
    /**
     * Snapshot of isPlaying taken in onPause and used by onResume to decide between resume and
     * stopPlayback.
     */
    public boolean mIsVideoPlaying = false;
    /**
     * Playback position saved in onPause; onResume does nothing while it is 0 or less.
     */
    public int mPlayingProgress = 0;
    public boolean mIsRegisterSuccess = false;
    public boolean mIsVideoReady = false;
    public DownloadCallback mDownloadCallback = new DownloadCallback();
    /**
     * Download flags by file: index 0 guide, 1 scan-and-register, 2 all-done; a download error
     * replaces the array with all false.
     */
    public boolean[] mIsVideoDownloaded = new boolean[3];
    /**
     * Bound to the main looper so that every message handler below runs on the UI thread,
     * whichever thread the callback that sent it ran on.
     */
    public Handler mHandler = new RegisterHandler(this, Looper.getMainLooper());
    /**
     * Set true in onPause, when the scan video completes and when registration is started; set
     * false in onResume and when the scan video is prepared.
     */
    public boolean mIsPlaybackStop = false;
    /**
     * Number of listed homes that already have a host; handleGetHouseListSuccess compares it to
     * the list size.
     */
    public int mHouseNum = 0;
    public int playCount = 0;
    /**
     * Saved dialog selection; -1 means none, and the dialog then checks item 0.
     */
    public int mSelectItemTemp = -1;
    public boolean mFromGuide;
    /**
     * True once the synthetic "new house" entry has been put at the head of mHouseInfoBeans.
     */
    public boolean mIsNewHouseAdded;

    /**
     * Turns download results into handler messages so that no view is touched off the UI thread; a
     * result with a null message is dropped.
     */
    public class DownloadCallback implements BaseResultCallback {
        DownloadCallback() {
        }

        @Override
        public void onResult(int errorCode, String message, @Nullable Object obj) {
            if (message == null) {
                return;
            }
            switch (errorCode) {
                case 1006:
                    NfcDeviceRegisterActivity.this.mHandler.obtainMessage(1006).sendToTarget();
                    break;
                case 200:
                    NfcDeviceRegisterActivity.this.mHandler
                        .obtainMessage(3, message)
                        .sendToTarget();
                    break;
                case 201:
                    // Progress arrives as a Float fraction and only the guide file's progress is
                    // shown; 0.5 is scaled to 50 before posting message 4.
                    if (!(obj instanceof Float)) {
                        return;
                    }
                    if (TextUtils.equals(message, "nfc_guide.mp4")) {
                        NfcDeviceRegisterActivity.this.mHandler
                            .obtainMessage(4,
                                Integer.valueOf(ObjectConvertUtil.floatToInt(((Float) obj).floatValue() * 100.0F))
                            )
                            .sendToTarget();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes each message code to one UI step; ObjectHandler passes the activity in as the first
     * argument.
     */
    public static class RegisterHandler extends ObjectHandler {
        public RegisterHandler(NfcDeviceRegisterActivity nfcDeviceRegisterActivity, Looper looper) {
            super(nfcDeviceRegisterActivity, looper);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            NfcDeviceRegisterActivity nfcDeviceRegisterActivity = (NfcDeviceRegisterActivity) object;
            if (nfcDeviceRegisterActivity == null || message == null) {
                Logger2.warn(true, TAG, "message == null");
                return;
            }
            switch (message.what) {
                case 1:
                    NfcDeviceRegisterActivity.jumpToDeviceGuide(nfcDeviceRegisterActivity);
                    break;
                case 1006:
                    Logger2.debug(true, TAG, "download error");
                    NfcVideoManager.cancelDownload();
                    // After cancelling all downloads every file counts as not downloaded again, so
                    // a retry starts from scratch.
                    nfcDeviceRegisterActivity.mIsVideoDownloaded = new boolean[3];
                    nfcDeviceRegisterActivity.setLoadingVideoErrorDetailShow();
                    break;
                case 3:
                    if (message.obj instanceof String) {
                        nfcDeviceRegisterActivity.handleDownloadFinish((String) message.obj);
                    }
                    break;
                case 4:
                    if (message.obj instanceof Integer) {
                        int intValue = (Integer) message.obj;
                        // Progress is an integer percentage, shown both as text such as "50%" and
                        // on the bar.
                        nfcDeviceRegisterActivity.mProgressText.setText(intValue + "%");
                        nfcDeviceRegisterActivity.mDownloadProgress.setProgress(intValue);
                    }
                    break;
                case 12:
                    nfcDeviceRegisterActivity.resetVideoViews();
                    break;
                case 13:
                    nfcDeviceRegisterActivity.handleGetHouseListSuccess();
                    break;
                case 14:
                    nfcDeviceRegisterActivity.setOkButtonFirstShow();
                    break;
                case 15:
                    nfcDeviceRegisterActivity.setGetHouseListErrorDetailShow();
                    break;
                case 16:
                    nfcDeviceRegisterActivity.setCreateHouseErrorDetailShow();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives registration progress and the final result for the device chosen in
     * DeviceScanCallback.
     */
    public final class RegisterCallback implements SessionCallback2 {

        /**
         * On success the cloud device cache of the current home is refreshed, with its result only
         * logged, and the device id is taken from the result. The device profile is downloaded if
         * it is missing, then rename and room-move requests run independently; a failure of either
         * one only shows a toast.
         */
        @Override
        public void onSuccess(Object obj) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onSuccess 100");
            NfcDeviceRegisterActivity.this.mIsRegisterSuccess = true;
            DeviceCacheApiImpl.INSTANCE.getCloudDevices(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errorMsg, @Nullable Object cloudDeviceList) {
                    Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "getCloudDevices errCode = ",
                            Integer.valueOf(errorCode), "message = ", errorMsg);
                }
            }, false);
            if (obj instanceof DeviceRegisterResult) {
                NfcDeviceRegisterActivity.this.mDeviceId = ((DeviceRegisterResult) obj).getDeviceId();
            } else {
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "callback value is other type");
            }
            if (!DeviceProfileManager.hasDeviceProfile(NfcDeviceRegisterActivity.this.mAddProdId)) {
                DeviceListRefresher.downloadDeviceConfigByProduct(NfcDeviceRegisterActivity.this.mAddProdId);
            }
            if (NfcDeviceRegisterActivity.this.mAddDeviceInfo != null) {
                BackgroundWorker.getInstance().modifyDeviceName(NfcDeviceRegisterActivity.this.mDeviceId,
                    GetDeviceInfoUtils.getCurrentDeviceName(
                        NfcDeviceRegisterActivity.this.mAddDeviceInfo.getDeviceNameSpreading(),
                        NfcDeviceRegisterActivity.this.mDeviceId), new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMsg, @Nullable Object modifyDeviceName) {
                        if (errorCode == 0) {
                            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "modifyDeviceName success");
                        } else {
                            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "modifyDeviceName fail");
                            ToastUtil.showToast(AppContext2.getAppContext(),
                                AppContext2.getAppContext().getString(R.string.register_error_weilink_op_fail));
                        }
                    }
                });
            }
            // If the result was not a DeviceRegisterResult, this is the id stored earlier by
            // onDataReceived.
            String deviceId = NfcDeviceRegisterActivity.this.mDeviceId;
            // The target room is looked up by the localized default room name.
            long roomIdByName = RoomInfoMapper.getRoomIdByName(NfcDeviceRegisterActivity.this.getString(R.string.default_name));
            BackgroundWorker.getInstance()
                .modifyDeviceLocation(Arrays.asList(new String[] {deviceId}), String.valueOf(roomIdByName),
                    new BaseResultCallback() {
                        @Override
                        public void onResult(int errorCode, String errorMsg, @Nullable Object modifyDeviceLocation) {
                            if (errorCode == 0) {
                                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "modifyDeviceLocation success");
                            } else {
                                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "modifyDeviceLocation fail");
                                ToastUtil.showToast(AppContext2.getAppContext(),
                                    AppContext2.getAppContext().getString(R.string.register_error_weilink_op_fail));
                            }
                        }
                    });
        }

        @Override
        public void onStatus(int status) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onStatus status = ", Integer.valueOf(status));
        }

        @Override
        public void onFailure(Object obj) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onFailure");
            // Any registration failure goes straight to the device guide, which opens only if a
            // local device entry matches the product id.
            NfcDeviceRegisterActivity.jumpToDeviceGuide(NfcDeviceRegisterActivity.this);
        }

        @Override
        public void onDataReceived(Object obj) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onGetVerifyCodeSuccess 80");
            if (obj instanceof GetVerifyCodeEntity) {
                NfcDeviceRegisterActivity.this.mDeviceId = ((GetVerifyCodeEntity) obj).getDeviceId();
            }
        }

        @Override
        public void onWriteVerifyCodeSuccess() {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onWriteVerifyCodeSuccess 90");
        }

        @Override
        public void onCreateSessionSuccess() {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "onCreateSessionSuccess 85");
        }

    }

    /**
     * Watches scan results and starts registration for the first device that matches the product
     * id and serial.
     */
    public final class DeviceScanCallback
        implements com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback {
        @Override
        public void onSessionCreated(String sessionId) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "mDeviceScanCallback: onSessionCreated");
            // Kept so that stopScan can end this scan session once a device is chosen.
            NfcDeviceRegisterActivity.this.mSessionId = sessionId;
        }

        @Override
        public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "mDeviceScanCallback: onDeviceDiscovered");
            if (devices == null) {
                return;
            }
            // The first device whose product id matches and whose serial matches the expected last
            // digits starts a registration, then scanning stops. If no last serial was passed in,
            // any device of that product is accepted.
            for (AddDeviceInfo addDeviceInfo : devices) {
                if (addDeviceInfo == null
                    || !TextUtils.equals(addDeviceInfo.getProductId(), NfcDeviceRegisterActivity.this.mAddProdId)) {
                    continue;
                }
                String lastSn = NfcDeviceRegisterActivity.this.mDeviceLastSn;
                // The loop stops at the first match, so one batch starts at most one
                // registration.
                if (lastSn == null || NfcCheckUtils.isSnMatch(lastSn, addDeviceInfo.getDeviceSn())) {
                    Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "addDeviceInfo = ", addDeviceInfo.toString());
                    NfcDeviceRegisterActivity.this.mAddDeviceInfo = addDeviceInfo;
                    // Registration is started before the scan is stopped, and each registration
                    // gets its own RegisterCallback.
                    AiLifeDeviceManager.getInstance().registerDevice(addDeviceInfo, new RegisterCallback());
                    AiLifeDeviceManager.getInstance().stopScan(NfcDeviceRegisterActivity.this.mSessionId);
                    break;
                }
            }
        }

        @Override
        public void onDeviceDiscoveryFinished() {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "mDeviceScanCallback: onDeviceDiscoveryFinished");
        }

        @Override
        public void onFailure(int errorCode) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "mDeviceScanCallback: onFailure");
        }
    }

    /**
     * Binds the views and reads the intent, then takes one of three paths. When all three videos
     * exist and the screen was opened from the guide, scanning and the scan video start at once
     * and home selection is skipped. When they exist otherwise, the guide video plays and the home
     * list is queried. When any video is missing, the download screen is shown.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.register_layout);
        // Registers the MQTT event receiver as soon as the layout is set.
        MqttEventReceiver.register();
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.white));
        setWindowTranslate();
        this.mVideoView = (CustomVideoView) findViewById(R.id.register_video);
        this.mOkButton = (HwButton) findViewById(R.id.ok_btn);
        this.mOkButtonLayout = (RelativeLayout) findViewById(R.id.ok_btn_layout);
        this.mStartRegisterLayout = (RelativeLayout) findViewById(R.id.start_register);
        this.mFirstTitle = (HwTextView) findViewById(R.id.first_title);
        this.mSubFirstTitle = (HwTextView) findViewById(R.id.sub_first_title);
        this.mDoneLayout = (RelativeLayout) findViewById(R.id.done);
        this.mDownloadLayout = (RelativeLayout) findViewById(R.id.download);
        this.mGuideBackground = (ImageView) findViewById(R.id.guide_background);
        this.mDownloadProgress = (ProgressBar) findViewById(R.id.download_progress);
        this.mProgressText = (HwTextView) findViewById(R.id.progress_text);
        this.mErrorDetailText = (HwTextView) findViewById(R.id.error_detail);
        this.mSubDoneTitle = (HwTextView) findViewById(R.id.sub_done_title);
        this.mDoneContent = (HwTextView) findViewById(R.id.done_content);
        this.mBottomGradientLayout = (RelativeLayout) findViewById(R.id.bottomGradient);
        this.mFadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        // With no intent, no extras are read and neither playback nor download starts.
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            this.mAddProdId = safeIntent.getStringExtra("proId");
            this.mStartType = safeIntent.getStringExtra("startType");
            this.mDeviceLastSn = safeIntent.getStringExtra("deviceLastSn");
            this.mFromGuide = safeIntent.getBooleanExtra("is_from_guide_activity", false);
            Logger2.debug(true, TAG, "mAddProdId = ", this.mAddProdId, " mStartType = ", this.mStartType);
            this.mCurrentHomeId = DataBaseApi.getCurrentHomeId();
            // True only when the guide, scan-and-register and all-done files all exist; one
            // missing file sends the flow to the download screen.
            boolean isVideoExist = !NfcCheckUtils.isFileExists(NfcVideoManager.getGuideVideoPath())
                || !NfcCheckUtils.isFileExists(NfcVideoManager.getScanAndRegisterVideoPath())
                || !NfcCheckUtils.isFileExists(NfcVideoManager.getAllDoneVideoPath()) ? false : true;
            if (isVideoExist) {
                Logger2.debug(true, TAG, "video already exists");
                this.mIsVideoReady = true;
                if (this.mFromGuide) {
                    startScanDevice();
                    playScanAndRegisterVideo();
                    return;
                }
                playGuideVideo();
                queryHouseList();
                return;
            }
            showDownloadProgress();
        }
    }

    /**
     * Saves whether the video was playing and where it was, then pauses; onResume uses both.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug(true, TAG, "onPause");
        this.mIsPlaybackStop = true;
        this.mIsVideoPlaying = this.mVideoView.isPlaying();
        this.mPlayingProgress = this.mVideoView.getCurrentPosition();
        Logger2.debug(true, TAG, "mPlayingProgress is ", Integer.valueOf(this.mPlayingProgress));
        this.mVideoView.pause();
    }

    /**
     * Restores playback at the saved position: start when the view still reports playing, resume
     * when it was playing at pause time, otherwise stopPlayback before seeking.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(true, TAG, "onResume");
        Logger2.debug(true, TAG, "mPlayingProgress is ", Integer.valueOf(this.mPlayingProgress));
        if (this.mPlayingProgress <= 0) {
            Logger2.debug(true, TAG, "mPlayingProgress <= 0");
            return;
        }
        if (this.mVideoView.isPlaying()) {
            this.mVideoView.start();
            this.mVideoView.seekTo(this.mPlayingProgress);
        } else if (this.mIsVideoPlaying) {
            this.mVideoView.resume();
            this.mVideoView.seekTo(this.mPlayingProgress);
        } else {
            this.mVideoView.stopPlayback();
            this.mVideoView.seekTo(this.mPlayingProgress);
        }
        this.mIsPlaybackStop = false;
    }

    /**
     * Chains the download steps: a finished guide starts its playback and the all-done download, a
     * finished scan-and-register video starts the home query, and a finished all-done video only
     * sets its flag. Other file names are ignored.
     */
    public final void handleDownloadFinish(String fileName) {
        switch (fileName) {
            case "nfc_guide.mp4":
                Logger2.debug(true, TAG, "guide video download success");
                this.mIsVideoDownloaded[0] = true;
                playGuideVideo();
                NfcVideoManager.downloadVideo(
                    IotHostManager.getInstance().getCloudUrlRootPath() + "full_house/video/v1/nfc_all_done.mp4",
                    "nfc_all_done.mp4", this.mDownloadCallback);
                break;
            case "nfc_scan_register.mp4":
                Logger2.debug(true, TAG, "scan and register video download success");
                this.mIsVideoDownloaded[1] = true;
                queryHouseList();
                break;
            case "nfc_all_done.mp4":
                Logger2.debug(true, TAG, "all done video download success");
                this.mIsVideoDownloaded[2] = true;
                break;
            default:
                break;
        }
    }

    /**
     * Shows the retry prompt for a failed download; retry cancels any running downloads and starts
     * the download screen again.
     */
    public final void setLoadingVideoErrorDetailShow() {
        Logger2.debug(true, TAG, "setLoadingVideoErrorDetailShow");
        showRetryError();
        this.mErrorDetailText.setText(R.string.load_fail_check_network);
        this.mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NfcVideoManager.cancelDownload();
                NfcDeviceRegisterActivity.this.showDownloadProgress();
            }
        });
    }

    /**
     * Retry calls createNewHome again, with a name built from the current home list.
     */
    public final void setCreateHouseErrorDetailShow() {
        Logger2.debug(true, TAG, "setCreateHouseErrorDetailShow");
        showRetryError();
        this.mErrorDetailText.setText(getString(R.string.create_house_fail_check_network));
        this.mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NfcDeviceRegisterActivity nfcDeviceRegisterActivity = NfcDeviceRegisterActivity.this;
                nfcDeviceRegisterActivity.createNewHome(HouseInfoUtils.getNewHomeName(nfcDeviceRegisterActivity.mHouseInfoBeans));
            }
        });
    }

    /**
     * Retry runs the home-list query again, which also clears the list it had built.
     */
    public final void setGetHouseListErrorDetailShow() {
        Logger2.debug(true, TAG, "setCreateHouseErrorDetailShow");
        showRetryError();
        this.mErrorDetailText.setText(getString(R.string.get_house_fail_check_network));
        this.mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NfcDeviceRegisterActivity.this.queryHouseList();
            }
        });
    }

    /**
     * Starts the downloads with the shared callback and resets the progress display to 0%;
     * resetVideoViews runs after the button is hidden, so the error text is hidden as well.
     */
    public final void showDownloadProgress() {
        NfcVideoManager.downloadVideos(this.mDownloadCallback);
        this.mOkButton.setVisibility(View.GONE);
        resetVideoViews();
        this.mGuideBackground.setImageResource(R.drawable.nfc_download_video_bg);
        this.mGuideBackground.setVisibility(View.VISIBLE);
        this.mBottomGradientLayout.setVisibility(View.VISIBLE);
        this.mDownloadLayout.setVisibility(View.VISIBLE);
        Logger2.debug(true, TAG, "start download guide And scan video");
        this.mProgressText.setText("0%");
        this.mDownloadProgress.setProgress(0);
    }

    /**
     * Hides every overlay before a new screen state is shown. The error detail stays visible only
     * when the OK button is showing its start-register or retry text, so a home prompt or retry
     * hint is kept.
     */
    public final void resetVideoViews() {
        this.mGuideBackground.setVisibility(View.GONE);
        if (this.mOkButton.getVisibility() == View.VISIBLE
            && (TextUtils.equals(this.mOkButton.getText(), getString(R.string.nfc_start_register))
            || TextUtils.equals(this.mOkButton.getText(), getString(R.string.click_retry)))) {
            Logger2.debug(true, TAG, "show whose house or retry");
            this.mErrorDetailText.setVisibility(View.VISIBLE);
        } else {
            this.mErrorDetailText.setVisibility(View.GONE);
        }
        this.mStartRegisterLayout.setVisibility(View.GONE);
        this.mDoneLayout.setVisibility(View.GONE);
        this.mDownloadLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error layout with a white detail text and an OK button labelled retry; each caller
     * sets the detail text and the click action afterwards.
     */
    public final void showRetryError() {
        this.mBottomGradientLayout.setVisibility(View.VISIBLE);
        this.mDownloadLayout.setVisibility(View.GONE);
        this.mGuideBackground.setVisibility(View.VISIBLE);
        this.mErrorDetailText.setVisibility(View.VISIBLE);
        this.mErrorDetailText.setTextColor(ContextCompat.getColor(this, R.color.white));
        this.mOkButton.setText(R.string.click_retry);
        this.mOkButton.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a home and posts message 14 when it succeeds. A non-zero code, a result that is not
     * an AiLifeHomeEntity or an empty "last_id" value in internal storage each post message 16.
     */
    public final void createNewHome(String homeName) {
        Logger2.debug(true, TAG, "createNewHome", homeName);
        AsyncRunner.createHome(homeName, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                if (errorCode == 0) {
                    Logger2.info(true, NfcDeviceRegisterActivity.TAG, "create new home success");
                    if (obj instanceof AiLifeHomeEntity) {
                        // The stored "last_id" value is the key under which the new home is
                        // written to the local home table.
                        String internalStorage = DataBaseApi.getInternalStorage("last_id");
                        if (TextUtils.isEmpty(internalStorage)) {
                            NfcDeviceRegisterActivity.this.mHandler.sendEmptyMessage(16);
                            return;
                        }
                        NfcDeviceRegisterActivity.this.mNewHome = (AiLifeHomeEntity) obj;
                        NfcDeviceRegisterActivity nfcDeviceRegisterActivity = NfcDeviceRegisterActivity.this;
                        // The new home becomes the switch target that setOkButtonFirstShow
                        // applies.
                        nfcDeviceRegisterActivity.mSwitchToHomeId = nfcDeviceRegisterActivity.mNewHome.getHomeId();
                        HomeDataBaseApi.updateHomeInfo(
                            HomeDataBaseApi.entityToTable(internalStorage, NfcDeviceRegisterActivity.this.mNewHome));
                        NfcDeviceRegisterActivity.this.mHandler.sendEmptyMessage(14);
                        return;
                    }
                    Logger2.info(true, NfcDeviceRegisterActivity.TAG, "not invalid response");
                    NfcDeviceRegisterActivity.this.mHandler.sendEmptyMessage(16);
                    return;
                }
                Logger2.info(true, NfcDeviceRegisterActivity.TAG, "create new home fail, error code is ",
                    Integer.valueOf(errorCode));
                NfcDeviceRegisterActivity.this.mHandler.sendEmptyMessage(16);
            }
        });
    }

    /**
     * Plays the guide video. Any info event clears the overlays and shows the start-register
     * layout, and once prepared the guide runnable is started on the background executor.
     */
    public final void playGuideVideo() {
        Logger2.debug(true, TAG, "playGuideVideo");
        this.mVideoView.setVideoPath(NfcVideoManager.getGuideVideoPath());
        this.mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                NfcDeviceRegisterActivity.this.resetVideoViews();
                NfcDeviceRegisterActivity.this.mStartRegisterLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "playGuideVideo onPrepared");
                NfcDeviceRegisterActivity.this.mVideoView.start();
                BackgroundTaskExecutor.execute(new NfcGuideVideoRunnable(NfcDeviceRegisterActivity.this));
            }
        });
        this.mVideoView.start();
    }

    /**
     * Plays the scan-and-register video with a "registering" title at 30 dip. When prepared it
     * clears mIsPlaybackStop and playCount and starts the progress runnable; on completion it
     * switches to the done screen and plays the all-done video.
     */
    public final void playScanAndRegisterVideo() {
        Logger2.debug(true, TAG, "playScanAndRegisterVideo");
        this.mVideoView.setVideoPath(NfcVideoManager.getScanAndRegisterVideoPath());
        this.mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                NfcDeviceRegisterActivity.this.resetVideoViews();
                NfcDeviceRegisterActivity.this.mBottomGradientLayout.setVisibility(View.GONE);
                NfcDeviceRegisterActivity.this.mStartRegisterLayout.setVisibility(View.VISIBLE);
                NfcDeviceRegisterActivity.this.mFirstTitle.setText(R.string.nfc_register_ing);
                NfcDeviceRegisterActivity.this.mFirstTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
                NfcDeviceRegisterActivity.this.mSubFirstTitle.setText(R.string.keep_network_connected);
                return true;
            }
        });
        this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                NfcDeviceRegisterActivity.this.mVideoView.start();
                NfcDeviceRegisterActivity.this.mIsPlaybackStop = false;
                NfcDeviceRegisterActivity.this.playCount = 0;
                BackgroundTaskExecutor.execute(new NfcVideoProgressRunnable(NfcDeviceRegisterActivity.this));
            }
        });
        this.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "playScanAndRegisterVideo onCompletion");
                NfcDeviceRegisterActivity.this.mIsPlaybackStop = true;
                NfcDeviceRegisterActivity nfcDeviceRegisterActivity = NfcDeviceRegisterActivity.this;
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "playAllDoneVideo");
                nfcDeviceRegisterActivity.resetVideoViews();
                nfcDeviceRegisterActivity.mDoneLayout.setVisibility(View.VISIBLE);
                nfcDeviceRegisterActivity.mFadeInAnimation.setDuration(1500);
                nfcDeviceRegisterActivity.mSubDoneTitle.startAnimation(nfcDeviceRegisterActivity.mFadeInAnimation);
                nfcDeviceRegisterActivity.mSubDoneTitle.setVisibility(View.VISIBLE);
                nfcDeviceRegisterActivity.mDoneContent.startAnimation(nfcDeviceRegisterActivity.mFadeInAnimation);
                nfcDeviceRegisterActivity.mDoneContent.setVisibility(View.VISIBLE);
                nfcDeviceRegisterActivity.mOkButton.setText(R.string.nfc_complete_register);
                nfcDeviceRegisterActivity.mFadeInAnimation.setDuration(2000);
                nfcDeviceRegisterActivity.mOkButton.startAnimation(nfcDeviceRegisterActivity.mFadeInAnimation);
                nfcDeviceRegisterActivity.mOkButton.setVisibility(View.VISIBLE);
                nfcDeviceRegisterActivity.mBottomGradientLayout.setVisibility(View.VISIBLE);
                // From the done screen, the OK button leads to the device setting guide.
                nfcDeviceRegisterActivity.mOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NfcDeviceRegisterActivity.jumpToDeviceGuide(NfcDeviceRegisterActivity.this);
                    }
                });
                // The all-done video reuses the same view, so its own info and completion
                // listeners replace the scan video's listeners before it starts.
                nfcDeviceRegisterActivity.mVideoView.setVideoPath(NfcVideoManager.getAllDoneVideoPath());
                nfcDeviceRegisterActivity.mVideoView.setOnInfoListener(new NfcDoneVideoInfoListener(nfcDeviceRegisterActivity));
                nfcDeviceRegisterActivity.mVideoView.setOnCompletionListener(new NfcDoneVideoListener(nfcDeviceRegisterActivity));
                nfcDeviceRegisterActivity.mVideoView.start();
            }
        });
        this.mVideoView.start();
    }

    /**
     * Queries the home list on the background executor with a task identified by TAG plus
     * "_queryHouseList". The list is replaced with an empty one before the request, so older
     * entries, including a synthetic new-house entry, are gone. Success posts message 13 and
     * failure posts message 15.
     */
    public final void queryHouseList() {
        String appendTwoStrings = StringUtils2.appendTwoStrings(new StringBuilder(), TAG, "_queryHouseList");
        this.mHouseInfoBeans = new ArrayList<>(10);
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object obj) {
                NfcDeviceRegisterActivity nfcDeviceRegisterActivity = NfcDeviceRegisterActivity.this;
                // A non-zero code or a null result counts as failure; a successful query that
                // holds no owner homes still posts 13, and handleGetHouseListSuccess then treats
                // the empty list as failure.
                if (errorCode != 0 || obj == null) {
                    Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "get houseList info fail, errorCode is ",
                        Integer.valueOf(errorCode));
                    nfcDeviceRegisterActivity.mHandler.sendEmptyMessage(15);
                    return;
                }
                // The home list comes as the home entities (same homeId/name/role JSON names) or as JSON text.
                String homesJson = obj instanceof String ? (String) obj : JSON.toJSONString(obj);
                for (HouseBasicInfoBean houseBasicInfoBean : JsonUtils.parseArray(homesJson, HouseBasicInfoBean.class)) {
                    if (houseBasicInfoBean != null
                        && TextUtils.equals(houseBasicInfoBean.getRole(), "owner")) {
                        nfcDeviceRegisterActivity.mHouseInfoBeans.add(houseBasicInfoBean);
                    }
                }
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "get houseList info success",
                    "mAllHouseInfoBeans size is ", Integer.valueOf(nfcDeviceRegisterActivity.mHouseInfoBeans.size()));
                nfcDeviceRegisterActivity.mHandler.sendEmptyMessage(13);
            }
        };
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                EventDispatcher3.getHouseList(callback, 3);
            }

            @Override
            public String getIdentify() {
                return appendTwoStrings;
            }
        });
    }

    /**
     * Searches the local device list, routers excluded, for an entry whose device id equals
     * mAddProdId. On the first match it opens the setting guide with that entry's extras and
     * finishes this activity; with no match nothing happens and this screen stays open.
     */
    public static void jumpToDeviceGuide(NfcDeviceRegisterActivity nfcDeviceRegisterActivity) {
        List<MainHelpEntity> deviceListExceptRouter = HomeDataBaseApi.getDeviceListExceptRouter();
        for (MainHelpEntity mainHelpEntity : deviceListExceptRouter) {
            if (mainHelpEntity == null
                || !TextUtils.equals(nfcDeviceRegisterActivity.mAddProdId, mainHelpEntity.getDeviceId())) {
                continue;
            }
            StartDeviceSettingGuideActivityIntent
                startDeviceSettingGuideActivityIntent = new StartDeviceSettingGuideActivityIntent(
                nfcDeviceRegisterActivity);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            startDeviceSettingGuideActivityIntent.setFlags(603979776);
            if (!TextUtils.isEmpty(nfcDeviceRegisterActivity.mStartType)) {
                startDeviceSettingGuideActivityIntent.putExtra("startType", nfcDeviceRegisterActivity.mStartType);
            }
            startDeviceSettingGuideActivityIntent.putDeviceExtras(mainHelpEntity);
            String lastSn = nfcDeviceRegisterActivity.mDeviceLastSn;
            // The serial passes through unchanged when it is null or 4 characters or fewer;
            // "12345678" is cut to "5678".
            if (lastSn == null || lastSn.length() <= 4) {
                startDeviceSettingGuideActivityIntent.putExtra("deviceLastSn", nfcDeviceRegisterActivity.mDeviceLastSn);
            } else {
                String deviceLastSn = nfcDeviceRegisterActivity.mDeviceLastSn;
                startDeviceSettingGuideActivityIntent.putExtra("deviceLastSn",
                    deviceLastSn.substring(deviceLastSn.length() - 4));
            }
            nfcDeviceRegisterActivity.startActivity(startDeviceSettingGuideActivityIntent);
            nfcDeviceRegisterActivity.finish();
            return;
        }
    }

    /**
     * Picks the next step from the owner homes. One home with no devices: the flow switches to it
     * and shows the start button. Otherwise homes with a host are counted; when some lack a host,
     * a selection dialog opens, with a new-house entry in front if there are fewer than 5. When
     * all have a host, 5 homes show the limit notice and fewer create a new home.
     */
    public final void handleGetHouseListSuccess() {
        Logger2.debug(true, TAG, "showMultiHouseDialog or setOkButton");
        if (this.mHouseInfoBeans != null && !this.mHouseInfoBeans.isEmpty()) {
            Logger2.debug(true, TAG, "isNeedSelectHome");
            boolean isNeedSelectHome;
            HouseBasicInfoBean firstBean = this.mHouseInfoBeans.size() == 1 ? this.mHouseInfoBeans.get(0) : null;
            if (this.mHouseInfoBeans.size() == 1
                && (firstBean == null || DeviceInfoManager.get(firstBean.getHomeId()).isEmpty())) {
                // a single house without devices needs no selection
                isNeedSelectHome = false;
            } else {
                for (HouseBasicInfoBean houseBasicInfoBean : this.mHouseInfoBeans) {
                    if (houseBasicInfoBean == null) {
                        continue;
                    }
                    // A home with a host is counted and given setHouseWithHost(false), which
                    // becomes that home's checkedItems flag in the dialog; its name is left as it
                    // is.
                    if (HouseInfoUtils.hasHouseHost(houseBasicInfoBean.getHomeId())) {
                        houseBasicInfoBean.setHouseWithHost(false);
                        this.mHouseNum++;
                        continue;
                    }
                    if (TextUtils.isEmpty(houseBasicInfoBean.getHomeName())) {
                        houseBasicInfoBean.setHomeName(getString(R.string.nfc_my_ailife));
                    }
                }
                // Example: 3 homes, one with a host, give mHouseNum 1, so a new-house entry is
                // added and the dialog shows 4 items. A single home that has devices and a host
                // gives 1 == 1, no dialog, and a new home is created.
                if (this.mHouseNum != this.mHouseInfoBeans.size()) {
                    if (this.mHouseInfoBeans.size() < 5) {
                        // offer creating a new house as the first choice
                        this.mIsNewHouseAdded = true;
                        HouseBasicInfoBean newHouseBean = new HouseBasicInfoBean();
                        newHouseBean.setHomeName(getString(R.string.nfc_new_house));
                        this.mHouseInfoBeans.add(0, newHouseBean);
                    }
                    isNeedSelectHome = true;
                } else {
                    isNeedSelectHome = false;
                }
            }
            if (isNeedSelectHome) {
                showSelectHouseDialog();
                // Tapping the error detail text opens the dialog again.
                this.mErrorDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NfcDeviceRegisterActivity.this.showSelectHouseDialog();
                    }
                });
            } else if (this.mHouseNum == 0 && this.mHouseInfoBeans.size() == 1) {
                Logger2.debug(true, TAG, "only one house and house is empty");
                this.mSwitchToHomeId = this.mHouseInfoBeans.get(0).getHomeId();
                setOkButtonFirstShow();
            } else if (this.mHouseInfoBeans.size() == 5) {
                Logger2.debug(true, TAG, "the number of house has reached the upper limit");
                this.mErrorDetailText.setText(getString(R.string.house_number_has_reached_the_upper_limit));
                this.mErrorDetailText.setVisibility(View.VISIBLE);
                this.mOkButtonLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.nfc_register_button_layout_bg));
                this.mOkButton.setText(R.string.nfc_start_register);
                this.mOkButton.setTextColor(ContextCompat.getColor(this, R.color.emui_inputbox_bg_translucent));
                this.mOkButton.setVisibility(View.VISIBLE);
                this.mBottomGradientLayout.setVisibility(View.VISIBLE);
            } else {
                createNewHome(HouseInfoUtils.getNewHomeName(this.mHouseInfoBeans));
                Logger2.debug(true, TAG, "all house has host");
            }
        } else {
            Logger2.info(true, TAG, "owner home info is empty");
            this.mHandler.sendEmptyMessage(15);
        }
    }

    /**
     * Switches to the chosen home if it differs from the current one, then shows the
     * start-register button. The switch result is only logged, apart from code -3, which shows a
     * toast when the network is down. mCurrentHomeId is updated without waiting for that result.
     */
    public final void setOkButtonFirstShow() {
        Logger2.debug(true, TAG, "setOkButtonFirstShow");
        if (!TextUtils.equals(this.mCurrentHomeId, this.mSwitchToHomeId)) {
            ConnectionModeManager.getInstance()
                .switchHome(this.mSwitchToHomeId, new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMsg, @Nullable Object switchConnectionMode) {
                        Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "errorCode=", Integer.valueOf(errorCode));
                        if (errorCode == -3) {
                            Context appContext = AppContext2.getAppContext();
                            if (appContext != null) {
                                if (!NetworkUtil.isNetworkAvailable(appContext)) {
                                    Logger2.info(true, NfcDeviceRegisterActivity.TAG, "network is not available");
                                    ToastUtil.showToast(appContext,
                                        appContext.getString(R.string.feedback_no_network_connection_prompt));
                                    return;
                                }
                                return;
                            }
                            Logger2.info(true, NfcDeviceRegisterActivity.TAG, "context is null");
                        }
                    }
                });
            Logger2.debug(true, TAG, "mCurrentHomeId not equal mSwitchToHomeId");
            this.mCurrentHomeId = this.mSwitchToHomeId;
        }
        this.mOkButton.setText(R.string.nfc_start_register);
        this.mOkButton.setVisibility(View.VISIBLE);
        this.mBottomGradientLayout.setVisibility(View.VISIBLE);
        // Starting registration hides the prompt and sets mIsPlaybackStop, then starts scanning
        // before the scan video plays.
        this.mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NfcDeviceRegisterActivity.this.mOkButton.setVisibility(View.GONE);
                NfcDeviceRegisterActivity.this.mErrorDetailText.setVisibility(View.GONE);
                NfcDeviceRegisterActivity.this.mBottomGradientLayout.setVisibility(View.GONE);
                NfcDeviceRegisterActivity.this.mIsPlaybackStop = true;
                NfcDeviceRegisterActivity.this.startScanDevice();
                NfcDeviceRegisterActivity.this.playScanAndRegisterVideo();
                Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "startScanDevice and playScanVideo");
            }
        });
    }

    /**
     * Each call starts a scan with a new DeviceScanCallback; the numeric arguments go to
     * AiLifeDeviceManager as they stand.
     */
    public final void startScanDevice() {
        AiLifeDeviceManager.getInstance().startScan(5, 2000, 8000, 255, new DeviceScanCallback());
    }

    /**
     * Builds a dialog that cannot be cancelled and lists the home names, using each home's
     * houseWithHost flag as its checkedItems entry. Taps go to NfcHouseItemClickListener along
     * with the same names array.
     */
    public final void showSelectHouseDialog() {
        Logger2.debug(true, TAG, "showSelectHouseDialog");
        if (this.mHouseInfoBeans == null || this.mHouseInfoBeans.isEmpty()) {
            Logger2.debug(true, TAG, "mHouseInfoBeans is null or empty");
            return;
        }
        // The names and flags arrays follow list order, so index i in the dialog is
        // mHouseInfoBeans.get(i), and index 0 is the new-house entry when one was added.
        int size = this.mHouseInfoBeans.size();
        String[] homeNames = new String[size];
        boolean[] houseWithHosts = new boolean[size];
        for (int index = 0; index < size; index++) {
            homeNames[index] = this.mHouseInfoBeans.get(index).getHomeName();
            houseWithHosts[index] = this.mHouseInfoBeans.get(index).getHouseWithHost();
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.title = getString(R.string.smart_house_belongs_to);
        builder.style = CustomDialog.Style.ITEMS_NEW;
        builder.items = Arrays.asList(homeNames);
        if (size <= 0) {
            builder.checkedItems = new boolean[10];
        } else {
            builder.checkedItems = houseWithHosts.clone();
        }
        int selectItem = this.mSelectItemTemp;
        // The saved selection is applied only when it lies within the item list.
        if (selectItem >= 0 && selectItem < builder.items.size()) {
            builder.checkedItem = selectItem;
        } else {
            builder.checkedItem = 0;
        }
        builder.cancelable = false;
        builder.itemClickListener = new NfcHouseItemClickListener(this, homeNames);
        this.mHouseDialog = builder.create();
        CustomDialog customDialog = this.mHouseDialog;
        // The dialog is created again on every call but only shown if it is not already on screen.
        if (customDialog != null && !customDialog.isShowing()) {
            this.mHouseDialog.show();
        }
    }
}
