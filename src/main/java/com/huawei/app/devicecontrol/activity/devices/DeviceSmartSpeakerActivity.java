/*
 * Drives a smart speaker control screen with a volume bar, play/pause/previous/next buttons, a
 * Bluetooth switch card, a Bluetooth audio connection bar, a DLNA card and a bridge card. init
 * reads the device entity, picks either the Bluetooth bar or the Bluetooth card depending on
 * whether a Bluetooth MAC is cached, sets the title and starts the first state queries. State
 * arrives in two ways: "smartspeaker" results reach parseSmartSpeaker through the message handler,
 * while "audioplayer" results are parsed in their own callback by parseAudioPlayer, which then
 * asks SpeakerDataFetcher for track details. User commands go out through sendDirective to the
 * presenter. Before each request that shares mResultCallback, mCurrentDirective is set to a code,
 * and the results come back on the UI thread through DeviceResultCallback.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.ViewPager;

import cafebabe.ActivityCallbackBase;
import cafebabe.ActivityCleaner;
import cafebabe.AnalyticsReporter;
import cafebabe.SmartSpeakerAnimationEndListener;
import cafebabe.AnimationStartListener;
import cafebabe.AppContext;
import cafebabe.BluetoothAudioConnectManager;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceResultRunnable;
import cafebabe.DialogCancelListener;
import cafebabe.DisconnectClickListener;
import cafebabe.EventBus;
import cafebabe.FaDeepLinkCache;
import cafebabe.JsonUtils;
import cafebabe.LanguageUtil;
import cafebabe.Logger;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.SmartSpeakerPresenter;
import cafebabe.SpeakerDataFetcher;
import cafebabe.SpeakerTextUpdater;
import cafebabe.VolumeSeekListener;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;
import com.huawei.app.devicecontrol.activity.devices.bridge.DeviceBridgeSubDeviceListActivity;
import com.huawei.app.devicecontrol.adapter.MusicAdapter;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.SpeakerCardView;
import com.huawei.app.devicecontrol.view.device.FrequencyView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.FaDeepLinkEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.util.ArrayList;
import java.util.List;
import cafebabe.SpeakerControlUtil;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonUtils;
import cafebabe.StringUtils2;

public class DeviceSmartSpeakerActivity extends BaseDeviceActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = DeviceSmartSpeakerActivity.class.getSimpleName();

    // 播放来源类型
    private static final int CODE_TF_CARD = 2;
    /**
     * Together with CODE_TF_CARD, these source types make onResume skip the cloud refresh and make
     * parseAudioPlayer set directive code 5 instead of 4.
     */
    private static final int CODE_AUX = 3;
    private static final int CODE_LOCAL_MUSIC = 4;

    /**
     * createContentView or initView inflates it, whichever runs first, and later calls reuse it,
     * so both see the same view tree.
     */
    public View mViewContent;

    public ImageView mIvSpeaker;
    public TextView mTvSpeakerStatus;
    public SeekBar mVolumeControlSeekBar;
    public TextView mTvVolumePercent;
    public TextView mTvMusicName;
    public TextView mTvSinger;
    /**
     * Visualizer on the play card. The Bluetooth visualizer mPlayView is kept from showing at the
     * same time: setBluetoothVisualizerVisible hides this one, and setMusicVisualizerVisible hides
     * mPlayView when a MAC is known.
     */
    public FrequencyView mIvMusicLogo;
    public FrequencyView mPlayView;
    public SpeakerCardView mBtCard;
    public SpeakerCardView mDlnaCard;
    public ImageView mIvPlay;
    /**
     * Replaces mIvPlay while a first play or a track switch is pending. Only
     * refreshPlayStateUi(true) and init hide it again.
     */
    public HwProgressBar mHwProgressBar;

    // 桥设备
    public SpeakerCardView mCardBridge;
    /**
     * Container for the bridge card. init shows it only when mCardBridge is visible, and
     * updateBridgeVisibility can only hide it.
     */
    public LinearLayout mCardForth;
    /**
     * updateBridgeVisibility shows the bridge card only when this is true and the product id is a
     * bridge product.
     */
    public boolean mBridgeEnabled;

    /**
     * 蓝牙连接图标
     */
    public ImageView mIvBluetoothIcon;
    public TextView mTvBtStatus;
    /**
     * Bluetooth audio bar. It is shown only when init finds a cached Bluetooth MAC, and in that
     * case mBtCard is hidden.
     */
    public RelativeLayout mLayoutBottom;

    /**
     * 蓝牙MAC地址
     */
    public String mBluetoothAddress;

    /**
     * 音乐播放的封面图标
     */
    public ImageView mIvMusicIcon;

    /**
     * 是否播放值 true: 播放; false: 暂停
     */
    public boolean mIsPlaying;

    /**
     * 用来表示设备当前播放状态; 0: 暂停; 1: 播放
     */
    public int mPlayState;

    /**
     * 是否已有播放列表
     */
    public boolean mHasPlaylist = false;

    /**
     * 表示设备当前的音量
     */
    public int mVolumeValue;

    /**
     * 表示声音是否静音
     */
    public int mIsMute;

    /**
     * 电池电压
     */
    public int voltage;

    /**
     * 用来记录拔插电
     */
    public int mChargeStatus = -1;

    /**
     * 最近一次拖动音量条的时间
     */
    public long mSeekBarTime = 0L;

    /**
     * 用于判断3秒内蓝牙是否稳定
     */
    public long mBlueSwitchTime = 0L;

    /**
     * init sets this from the device info. requestSmartSpeakerState does nothing while it is null,
     * and every directive carries it.
     */
    public String productId;

    /**
     * Created first thing in init. sendDirective and onDestroy check it for null.
     */
    public SmartSpeakerPresenter mPresenter;
    /**
     * 当前蓝牙的开关状态，0:关闭,1:开启
     */
    public int mIsBtOpen = 2;
    /**
     * Stays null when the device entity or its info is missing, and is passed to getDeviceInfoAll
     * even then.
     */
    public List<ServiceEntity> mListService;
    /**
     * Last status string from refreshDeviceStatus. refreshPlayStateUi treats anything but
     * "online", including null, as offline.
     */
    public String mDeviceStatus;

    /**
     * Playback source from the "type" key of audioplayer state. It keeps its previous value when a
     * report has no "type".
     */
    public int mType;
    /**
     * Token from the latest audioplayer report, passed on to getMusicInfo.
     */
    public String token;
    /**
     * Tag for the request in flight on the shared callback. In this file it is set to 1 for the
     * Bluetooth switch, 2 for play/pause, 4 for a music info or default play request, 5 for a
     * music info request on a local source, 6 for a first play, 7 for the cloud refresh on resume
     * and 8 for the battery query.
     */
    public int mCurrentDirective;
    /**
     * Value from smartspeaker state, forwarded to the DLNA screen as the "dlnaSwitch" extra.
     */
    public int mDlnaSwitch;
    /**
     * Lets the first onResume stop after the smartspeaker query, because init has already
     * requested the audio player state.
     */
    public boolean mIsFirstOnResume = true;

    /**
     * Shared by the presenter, SpeakerDataFetcher and the battery query, so their results all go
     * through DeviceResultCallback.
     */
    public BaseResultCallback mResultCallback = new DeviceResultCallback(this);
    /**
     * Counts failed smartspeaker queries. Only onResume resets it to 0.
     */
    public int retryNum;
    /**
     * With the 500 ms delay in requestSmartSpeakerState, this allows ten retries, about five
     * seconds, before the failure code goes to the presenter.
     */
    private static final int RERTY_NUM = 10;

    /**
     * Receives every result on mResultCallback and hands it to a DeviceResultRunnable on the UI
     * thread. The activity comes back as the object argument from the base class.
     */
    public static final class DeviceResultCallback extends ActivityCallbackBase {
        public DeviceResultCallback(DeviceSmartSpeakerActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object object, int errorCode, String errorMessage, Object data) {
            DeviceSmartSpeakerActivity deviceSmartSpeakerActivity = (DeviceSmartSpeakerActivity) object;
            // Returns without doing anything when the base class no longer yields an activity.
            if (deviceSmartSpeakerActivity == null) {
                return;
            }
            deviceSmartSpeakerActivity.runOnUiThread(
                new DeviceResultRunnable(this, errorCode, data, errorMessage, deviceSmartSpeakerActivity));
        }
    }

    /**
     * Upper volume limit. parseBattery replaces it with restrictMaxVolume, or resets it to 100
     * when no limit is reported and the charge status is not 0.
     */
    public int maxVolume = 100;

    @Override
    public View createContentView() {

        if (mViewContent == null) {
            // Inflated here only if initView has not already done it.
            mViewContent = LayoutInflater.from(this).inflate(R.layout.activity_device_smart_speaker, null);
        }
        return mViewContent;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void init() {
        // The presenter must exist before the EventBus registration below, because its listener is
        // what gets registered for the four device events.
        mPresenter = new SmartSpeakerPresenter(this);
        EventBus.register(mPresenter.mEventListener, 1, "device_Data_Changed",
            "deviceNameUpdated", "device_Status",
            "device_Deleted");
        Logger.info(true, TAG, "getIntentData");
        // Everything that depends on the entity runs only when both the entity and its device info
        // exist.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            // Gets the Bluetooth MAC from the deep-link cache entry for this device id, or an
            // empty string when there is no entry.
            FaDeepLinkEntity faDeepLink = FaDeepLinkCache.getEntry(deviceEntity.getDeviceId());
            String bluetoothMacAddress = faDeepLink == null ? "" : faDeepLink.getBluetoothMac();
            mBluetoothAddress = bluetoothMacAddress;
            // With a MAC, the presenter is asked for the speaker name by that MAC and the
            // connection bar replaces the Bluetooth card. Without one the reverse happens, so
            // exactly one of the two is visible.
            if (!TextUtils.isEmpty(bluetoothMacAddress)) {
                Logger.info(true, TAG, "has bluetoothMacAddress");
                mPresenter.getSpeakerEnName(mBluetoothAddress);
                mLayoutBottom.setVisibility(View.VISIBLE);
                mBtCard.setVisibility(View.GONE);
            } else {
                mLayoutBottom.setVisibility(View.GONE);
                mBtCard.setVisibility(View.VISIBLE);
            }

            productId = deviceEntity.getDeviceInfo().getProductId();

            // 设置音箱图标
            SpeakerControlUtil.loadDeviceImage(deviceEntity, mIvSpeaker);
            // 对于组队状态下的音柱获取组队名称
            if (LanguageUtil.isStereoCombination(deviceEntity)) {
                String stereoName = getString(R.string.stereo_combination_title);
                stereoName = LanguageUtil.getStereoName(deviceEntity, stereoName);
                titleView.setTitleName(stereoName);
            } else {
                String deviceName = deviceEntity.getDeviceName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = getString(R.string.speaker_device_title);
                }
                titleView.setTitleName(deviceName);
            }
            if (LanguageUtil.isBridgeDevice(deviceEntity)) {
                updateBridgeVisibility();
            }
            mListService = deviceEntity.getServices();
        }
        // Called even when mListService is still null because the entity had no device info.
        mPresenter.getDeviceInfoAll(mListService);
        // Volume drags are handled by VolumeSeekListener, which works with showVolume.
        mVolumeControlSeekBar.setOnSeekBarChangeListener(
            new VolumeSeekListener(this));
        mHwProgressBar.setVisibility(View.GONE);
        // This sets the initial play button from whatever mPlayState holds now. A fresh instance
        // holds 0, so it takes the pause branch. States 2 and 3 get the play icon; elsewhere they
        // mean there is no track yet.
        if (this.mPlayState == 2 || this.mPlayState == 3) {
            mIsPlaying = false;
            mIvPlay.setImageResource(R.drawable.ic_play);
            this.setMusicVisualizerVisible(View.INVISIBLE);
            Logger.info(true, TAG, "play state is 2, get random music");
        } else if (this.mPlayState == 1) {
            mIvPlay.setVisibility(View.VISIBLE);
            mIsPlaying = true;
            mIvPlay.setImageResource(R.drawable.ic_pause);
            this.setMusicVisualizerVisible(View.VISIBLE);
            Logger.info(true, TAG, "It's playing,the status code is");
        } else {
            mIsPlaying = false;
            mIvPlay.setImageResource(R.drawable.ic_play);
            this.setMusicVisualizerVisible(View.INVISIBLE);
            Logger.info(true, TAG, "Play state is pause!");
        }
        // Queries audioplayer state now. updateBridgeVisibility below reads
        // deviceEntity.getProdId(), so the entity must be non-null by this point.
        requestAudioPlayerState();
        updateBridgeVisibility();
        // The bridge container follows the bridge card, which updateBridgeVisibility has just set.
        if (mCardBridge.getVisibility() == View.VISIBLE) {
            mCardForth.setVisibility(View.VISIBLE);
        } else {
            mCardForth.setVisibility(View.GONE);
        }
    }

    @Override
    public com.huawei.app.devicecontrol.view.NewCustomTitle initTitleView() {
        // Builds the title bar in the EMUI_TEEN style, with a 24-unit title size and the speaker
        // background color.
        NewCustomTitle.Builder titleBuilder = new NewCustomTitle.Builder(this);
        titleBuilder.style = NewCustomTitle.Style.EMUI_TEEN;
        NewCustomTitle newCustomTitle = titleBuilder.build();
        newCustomTitle.setTitleColor(ContextCompat.getColor(this, R.color.custom_title_color));
        newCustomTitle.setTitleSize(24.0F);
        newCustomTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.speaker_background));
        return newCustomTitle;
    }

    @Override
    public void initTitleListeners() {
        super.initTitleListeners();
        // The title back arrow behaves like the system back key.
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onServiceUpdated() {

    }

    @Override
    public void initView() {
        // Inflates here only if createContentView has not already done it.
        if (mViewContent == null) {
            mViewContent = LayoutInflater.from(this).inflate(R.layout.activity_device_smart_speaker, null);
        }
        // Without an animation helper the status bar is colored directly. With one, the start and
        // end listeners take over.
        if (mAnimationHelper == null) {
            setStatusBarStyle(ContextCompat.getColor(this, R.color.speaker_background),
                !DarkModeUtils.isDarkMode(), false);
        } else {
            mAnimationHelper.setAnimationStartListener(new AnimationStartListener(this));
            mAnimationHelper.setAnimationEndListener(new SmartSpeakerAnimationEndListener(this));
        }

        // Hides the device tip frame; this screen does not use it.
        deviceTipFrame.setVisibility(View.GONE);
        mIvSpeaker = findViewById(R.id.iv_speaker);
        mTvSpeakerStatus = findViewById(R.id.tv_speaker_status);
        mVolumeControlSeekBar = findViewById(R.id.seek_bar_volume);
        mTvVolumePercent = findViewById(R.id.tv_volume_percent);

        mBtCard = findViewById(R.id.card_bt);
        mBtCard.setName(getString(R.string.speaker_bt_title));
        mBtCard.setClickListener(mClickListener);

        /* 蓝牙连接 */
        mLayoutBottom = findViewById(R.id.layout_bluetooth_bottom);
        mTvBtStatus = mLayoutBottom.findViewById(R.id.tv_bluetooth_status);
        mIvBluetoothIcon = mLayoutBottom.findViewById(R.id.ic_bluetooth_icon);
        mPlayView = mLayoutBottom.findViewById(R.id.bluetooth_play_view);
        // Configured the same way as mIvMusicLogo below, so the two visualizers look alike.
        mPlayView.setPillar(4,
            3,
            androidx.core.content.ContextCompat.getColor(this, R.color.speaker_seekbar_blue));
        mPlayView.setRhythm(0.1);
        mLayoutBottom.setOnClickListener(mClickListener);

        // parseSmartSpeaker makes this card visible when the state contains dlnaSwitch.
        mDlnaCard = findViewById(R.id.card_dlna);
        mDlnaCard.setName(getString(R.string.speaker_upnp));
        mDlnaCard.setIcon(R.drawable.speaker_ic_sendmusic);
        mDlnaCard.setClickListener(mClickListener);

        /* 显示歌词与歌曲名称 */
        ViewPager vpMusicLyrics = findViewById(R.id.vp_music_lyrics);
        ArrayList<View> viewList = new ArrayList<>(2);
        View musicViewItem = LayoutInflater.from(this).
            inflate(R.layout.layout_device_speaker_play_card, null);
        viewList.add(musicViewItem);
        // The song and singer text views and the logo visualizer are wired only when both the
        // pager and the inflated card exist.
        if (vpMusicLyrics != null && musicViewItem != null) {
            MusicAdapter musicAdapter = new MusicAdapter(viewList);
            vpMusicLyrics.setAdapter(musicAdapter);
            vpMusicLyrics.setCurrentItem(0);
            vpMusicLyrics.addOnPageChangeListener(this);

            mTvMusicName = musicViewItem.findViewById(R.id.tv_music_name);
            // setSelected(true) lets a marquee-ellipsized TextView scroll without having focus.
            mTvMusicName.setSelected(true);
            mTvSinger = musicViewItem.findViewById(R.id.tv_singer);
            mTvSinger.setSelected(true);

            /*以下为控件初始化*/
            mIvMusicLogo = musicViewItem.findViewById(R.id.iv_music_logo);
            mIvMusicLogo.setPillar(4,
                3,
                androidx.core.content.ContextCompat.getColor(this, R.color.speaker_seekbar_blue));
            mIvMusicLogo.setRhythm(0.1);
        } else {
            Logger.info(false, TAG, "initMusicAdapter is null");
        }

        /*播放暂停音乐*/
        mIvPlay = musicViewItem.findViewById(R.id.iv_play_pause);
        mIvPlay.setOnClickListener(mClickListener);

        mHwProgressBar = musicViewItem.findViewById(R.id.coolplay_loading_progress);
        /*上一首音乐*/
        ImageView ivPrevious = musicViewItem.findViewById(R.id.iv_previous);
        ivPrevious.setOnClickListener(mClickListener);
        /*下一首音乐*/
        ImageView ivNext = musicViewItem.findViewById(R.id.iv_next);
        ivNext.setOnClickListener(mClickListener);

        //  初始化控件
        mIvMusicIcon = musicViewItem.findViewById(R.id.iv_music_icon);
        // The default cover is decoded from resources and drawn with 8 dp rounded corners until
        // track details arrive.
        Bitmap srcResId = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_music_default);
        RoundedBitmapDrawable roundMusicIcon = RoundedBitmapDrawableFactory.create(getResources(), srcResId);
        roundMusicIcon.setCornerRadius(WindowUtils.dpToPx(8.0f));

        if (mIvMusicIcon != null) {
            mIvMusicIcon.setImageDrawable(roundMusicIcon);
        }
        mCardForth = findViewById(R.id.card_forth);
        // Bridge card with its name and icon. Its clicks reach the final else branch of
        // onViewClick.
        mCardBridge = findViewById(R.id.card_bridge);
        mCardBridge.setName(getString(R.string.speaker_bt_idle_bridge));
        mCardBridge.setIcon(R.drawable.speaker_ic_gateway);
        mCardBridge.setOnClickListener(mClickListener);
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceEntity) {

    }

    @Nullable
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // On every resume the retry counter is reset and smartspeaker state is queried. Later
        // resumes on a non-local source also refresh from the cloud with code 7 and query the
        // player again. For example, on a second resume with mType 2, the method returns right
        // after the smartspeaker query.
        super.onResume();
        Logger.info(false, TAG, "onResume mType = ", mType, " mIsFirstOnResume = ", mIsFirstOnResume);
        retryNum = 0;
        requestSmartSpeakerState();

        if (mIsFirstOnResume) {
            mIsFirstOnResume = false;
            return;
        }
        if (mType == CODE_TF_CARD || mType == CODE_AUX || mType == CODE_LOCAL_MUSIC) {
            return;
        }
        mCurrentDirective = 7;
        SpeakerDataFetcher.getInstance().getDataFromIotCloud(deviceEntity, mResultCallback);
        // 查询播放状态
        requestAudioPlayerState();
    }

    /**
     * Sends a null value for the "smartspeaker" service and treats the returned data as the
     * current state. It returns early before productId is set.
     */
    public final void requestSmartSpeakerState() {
        if (deviceEntity == null) {
            return;
        }
        String deviceId = deviceEntity.getDeviceId();
        String serviceId = "smartspeaker";
        if (productId == null) {
            return;
        }
        DeviceControlManager.getInstance().modifyDeviceProperty(deviceId, serviceId, productId, null,
            new BaseResultCallback() {
                @Override
                public void onResult(int resultCode, String resultDesc,
                    @androidx.annotation.Nullable Object data) {
                    Logger.info(true, TAG, "onResult errorCode = ", resultCode);
                    // A success is posted to the handler as what 1, so parseSmartSpeaker runs on
                    // the handler's thread rather than on the callback's.
                    if (resultCode == 0 && data != null) {
                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        // Failures and empty results retry after 500 ms. While retryNum is 0
                        // through 9 a retry is scheduled, and the eleventh failure goes to
                        // getBluetoothResult instead.
                        if (retryNum < RERTY_NUM) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.info(true, TAG,
                                        "Callback fail. Callback again.");
                                    requestSmartSpeakerState();
                                }
                            }, 500L);
                            // Incremented after scheduling the retry, so the count covers retries
                            // already queued.
                            retryNum++;
                        } else {
                            mPresenter.getBluetoothResult(resultCode);
                        }
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down and the click listener field dropped before the base class
        // finishes destruction.
        Logger.info(false, TAG, "onDestroy()");
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBridgeVisibility();
    }

    /**
     * Play, previous and next are dropped when isMute says so. Every other click goes straight to
     * onViewClick.
     */
    public View.OnClickListener mClickListener = view -> {
        if (view == null) {
            return;
        }
        if ((view.getId() == R.id.iv_play_pause || view.getId() == R.id.iv_previous
            || view.getId() == R.id.iv_next) && isMute()) {
            return;
        }
        onViewClick(view);

    };

    // 不可下发指令或已静音时拦截播放操作
    public boolean isMute() {
        // Returns true without a toast when commands are not allowed. Only the muted case (mIsMute
        // == 1) shows the toast.
        if (!LanguageUtil.isCommandAllowed()) {
            return true;
        }
        if (mIsMute == 1) {
            ToastUtil.showQuickToast(R.string.speaker_mute);
            return true;
        }
        return false;
    }

    public void onViewClick(View view) {
        // mCurrentDirective is set even when commands are blocked. The toggle maps 1 to 0 and
        // every other value, including the initial 2, to 0 first, then 0 to 1. mBlueSwitchTime
        // makes parseSmartSpeaker ignore the device's btSwitch for 3 s, so this optimistic value
        // is not overwritten by stale state.
        if (view.getId() == R.id.card_bt) {
            Logger.info(true, TAG, "the Bt status");
            mCurrentDirective = 1;
            if (LanguageUtil.isCommandAllowed()) {
                mBlueSwitchTime = System.currentTimeMillis();
                Logger.info(true, TAG, "mBlueSwitchOpen = ", mIsBtOpen);
                mIsBtOpen = mIsBtOpen == 0 ? 1 : 0;
                sendDirective(productId, SpeakerControlUtil.buildServiceJson("smartspeaker", "btSwitch", mIsBtOpen));
            }
        } else if (view.getId() == R.id.iv_play_pause) {
            Logger.info(true, TAG, "the play status");
            mCurrentDirective = 2;
            Logger.info(true, TAG, "triggerPlay, mIsPlaying = ", mIsPlaying);
            // When playing, this sends playControl 0. When not playing and in state 2 or 3 with no
            // playlist, it starts a first play instead. Otherwise it sends playControl 1.
            if (mIsPlaying) {
                mPlayState = 0;
            } else {
                Logger.info(true, TAG, "mPlayState = ", mPlayState, ", mIsExistList = ", mHasPlaylist);
                if ((mPlayState == 2 || mPlayState == 3)
                    && !mHasPlaylist) {
                    Logger.info(true, TAG, "First Play");
                    if (SpeakerCommonUtils.isSupportRandomMusic(productId)) {
                        // For products that support random music, the first play is a speakerIfttt
                        // content command whose asr text is the localized request phrase, with
                        // source smarthome and noVui 1. Other products go through
                        // requestFirstPlay.
                        String middleJson = "{\"asr\":\""
                            + AppContext.getStringById(R.string.speaker_play_popular_music)
                            + "\",\"source\":\"smarthome\",\"noVui\":1}";
                        sendDirective(productId, SpeakerControlUtil.buildServiceJson("speakerIfttt",
                            "content", middleJson));
                    } else {
                        SpeakerDataFetcher.getInstance().requestFirstPlay(deviceEntity, mResultCallback);
                    }
                    // The spinner replaces the play button and code 6 is set. No playControl is
                    // sent on this path.
                    mCurrentDirective = 6;
                    mIvPlay.setVisibility(View.INVISIBLE);
                    mHwProgressBar.setVisibility(View.VISIBLE);
                    return;
                }
                mPlayState = 1;
            }
            sendDirective(productId, SpeakerControlUtil.buildServiceJson("smartspeaker", "playControl", mPlayState));
        } else if (view.getId() == R.id.iv_previous) {
            Logger.info(true, TAG, "the prev music");
            // 2 and 3 become playControl values in triggerMusic.
            triggerMusic(2);
        } else if (view.getId() == R.id.iv_next) {
            Logger.info(true, TAG, "the next music");
            triggerMusic(3);
        } else if (view.getId() == R.id.layout_bluetooth_bottom) {
            Logger.info(true, TAG, "layout_bluetooth_bottom");
            // The visible status label is used as the connection state. Connected opens a
            // disconnect confirmation, unconnected shows connecting and connects by MAC, and any
            // other text, such as connecting, is ignored.
            CharSequence status = mTvBtStatus.getText();
            Logger.info(false, TAG, "clickBluetooth text = ", status);
            if (status != null) {
                String text = status.toString();
                if (TextUtils.equals(text, getResources().getString(R.string.speaker_bt_connected))) {
                    CommCustomDialog.Builder builder = new CommCustomDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setContent(R.string.speaker_bt_disconnect_bluetooth_hint);
                    builder.setOkButton(R.string.IDS_common_ok, new DisconnectClickListener(this));
                    builder.setCancelButton(R.string.IDS_common_cancel, new DialogCancelListener(this));
                    builder.setContentTextSize(16.0F);
                    builder.createCommDialog().show();
                } else if (TextUtils.equals(text, getResources().getString(R.string.speaker_bt_unconnected))) {
                    mTvBtStatus.setText(R.string.speaker_bt_connecting_new);
                    BluetoothAudioConnectManager.getInstance().connectToAudio(mBluetoothAddress);
                } else {
                    Logger.warn(false, TAG, "clickBluetooth connecting");
                }
            }
        } else if (view.getId() == R.id.card_dlna) {
            // The DLNA screen gets the entity both as an object extra and as a fastjson string,
            // plus the device id and mDlnaSwitch. A missing activity is only logged.
            Intent intent = new Intent();
            intent.putExtra("otherDevice", deviceEntity);
            intent.putExtra("dlnaSwitch", mDlnaSwitch);
            intent.putExtra("deviceId", deviceEntity.getDeviceId());
            intent.putExtra("transfer_device_info_flag",
                JSON.toJSONString(deviceEntity));
            intent.setClassName(this, SmartSpeakerDlnaActivity.class.getName());
            try {
                startActivity(intent);
                overridePendingTransition(com.huawei.smarthome.homecommon.R.anim.animation_open_enter,
                    com.huawei.smarthome.homecommon.R.anim.no_animation);
            } catch (ActivityNotFoundException notFoundException) {
                Logger.error(true, TAG, "activity not found error");
            }
        } else {
            // Any other id, which in this layout is the bridge card, opens the bridge sub-device
            // list with NEW_TASK and CLEAR_TOP.
            Intent bridgeIntent = new Intent(this, DeviceBridgeSubDeviceListActivity.class);
            bridgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bridgeIntent.putExtra("device_id", deviceEntity.getDeviceId());
            bridgeIntent.putExtra("transfer_HomeWallpaper_info_flag", AppContext.getZero());
            bridgeIntent.putExtra("transfer_device_info_flag",
                JSON.toJSONString(deviceEntity));
            bridgeIntent.putExtra("otherDevice", deviceEntity);
            startActivity(bridgeIntent);
        }
    }

    /**
     * Message 1 carries a smartspeaker result, whose string form is parsed and passed to
     * parseSmartSpeaker. Message 11 shows the delete-success toast and closes the screen. Other
     * codes are ignored.
     */
    public static class DeviceMessageHandler extends ObjectHandler {
        public DeviceMessageHandler(DeviceSmartSpeakerActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceSmartSpeakerActivity cardSmartSpeakerActivity = (DeviceSmartSpeakerActivity) object;
            if (cardSmartSpeakerActivity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Object payload = msg.obj;
                    if (payload == null) {
                        Logger.info(true, TAG, "object is null or empty");
                    } else {
                        cardSmartSpeakerActivity.parseSmartSpeaker(JsonUtils.parseObject(payload.toString()));
                    }
                    break;
                case 11:
                    ToastUtil.showQuickToast(R.string.hw_otherdevices_setting_delete_device_success);
                    cardSmartSpeakerActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used by requestSmartSpeakerState for both the success message and the delayed retries.
     */
    public DeviceMessageHandler handler = new DeviceMessageHandler(this);

    /**
     * Applies smartspeaker state. Keys that are present update the fields; fastjson getIntValue
     * returns 0 for a missing key, which matters for the btSwitch check below.
     */
    public void parseSmartSpeaker(JSONObject jsonObject) {
        Logger.info(true, TAG, "parseSmartSpeaker");
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.containsKey("dlnaSwitch")) {
            mDlnaSwitch = jsonObject.getIntValue("dlnaSwitch");
            mDlnaCard.setVisibility(View.VISIBLE);
        }
        // 获取当前毫秒数
        long time = System.currentTimeMillis();
        String volume = jsonObject.getString("volume");
        /*获取当前音量,更新音量状态*/
        if (volume != null) {
            mVolumeValue = jsonObject.getIntValue("volume");
            Logger.info(true, TAG, "mVolumeValue = ", mVolumeValue);
        }
        // 距上次拖动音量条超过3秒才刷新seekBar
        if (volume != null && time - mSeekBarTime > 3000L) {
            mVolumeControlSeekBar.setProgress(mVolumeValue);
            mTvVolumePercent.setText(mVolumeValue + "%");
        }

        if (jsonObject.containsKey("muteStatus")) {
            mIsMute = jsonObject.getIntValue("muteStatus");
        }
        // A report without btSwitch reads as 0. Example: with mIsBtOpen at its initial 2, a report
        // of 1 arrives more than 3 s after any toggle, so it is adopted and the animation runs
        // with 2 as the previous value.
        if (time - mBlueSwitchTime >= 3000L && mIsBtOpen != jsonObject
            .getIntValue("btSwitch")) {
            int lastBtSwitch = mIsBtOpen;
            mIsBtOpen = jsonObject.getIntValue("btSwitch");
            startBtSwitchAnimate(lastBtSwitch);
        } else {
            Logger.info(true, TAG, "the bluetooth status is new, mIsBtOpen = ", mIsBtOpen);
        }
    }

    /**
     * Sets the card icon and description from mIsBtOpen, where 1 is on and any other value is off,
     * then starts the icon if it is Animatable. The toast is skipped when the previous value was
     * the initial 2, so the first sync after opening is silent.
     */
    public final void startBtSwitchAnimate(int lastBtSwitch) {
        String content;
        if (mIsBtOpen == 1) {
            content = getString(R.string.speaker_trun_on_bluetooth);
            mBtCard.setIcon(R.drawable.ic_bluetooth_on);
            mBtCard.setDescription(getString(R.string.speaker_bt_status_open));
        } else {
            content = getString(R.string.speaker_trun_off_bluetooth);
            mBtCard.setIcon(R.drawable.ic_bluetooth_off);
            mBtCard.setDescription(getString(R.string.speaker_bt_status_close));
        }

        if (lastBtSwitch != 2) {
            ToastUtil.showShortText(content);
        }

        Logger.info(true, TAG, "startBtSwitchAnimate() mIsBtOpen = ", mIsBtOpen);
        final Drawable drawable = mBtCard.getImageDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Shows or hides the play card visualizer. When it is made visible and a MAC is known, the
     * Bluetooth bar shows its icon instead of its own visualizer.
     */
    public final void setMusicVisualizerVisible(int visibility) {
        mIvMusicLogo.setVisibility(visibility);
        if (!TextUtils.isEmpty(mBluetoothAddress) && visibility == View.VISIBLE) {
            mIvBluetoothIcon.setVisibility(View.VISIBLE);
            mPlayView.setVisibility(View.INVISIBLE);
        }
    }

    public void parseAudioPlayer(JSONObject jsonObject) {
        Logger.info(true, TAG, "parseAudioPlayer");
        if (jsonObject == null) {
            return;
        }
        String albumId = "";

        // playState keeps its previous value when the key is absent. States 0 and 1 mark a
        // playlist as existing, and nothing here clears that flag again. Only 1 counts as playing.
        if (jsonObject.containsKey("playState")) {
            this.mPlayState = jsonObject.getIntValue("playState");
            Logger.info(true, TAG, "mPlayState = ", this.mPlayState);
        }
        if (this.mPlayState == 1 || this.mPlayState == 0) {
            mHasPlaylist = true;
        }
        mIsPlaying = this.mPlayState == 1;
        refreshPlayStateUi(mIsPlaying);
        if (mIsPlaying) {
            // 埋点上报
            AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
        }
        // The status label depends on mPlayState, so it is refreshed after the play state changes.
        refreshDeviceStatus(deviceEntity);
        if (jsonObject.containsKey("type")) {
            mType = jsonObject.getIntValue("type");
        }
        token = jsonObject.getString("token");
        JSONObject metadata = JsonUtils.parseObject(jsonObject.getString("metadata"));
        Logger.info(true, TAG, "To get music information, mType = ", mType);
        // Title and artist are written only when present, so a report without them leaves the
        // previous track text.
        if (metadata != null) {
            String songName;
            String singerName;

            /*获取专辑id*/
            albumId = metadata.getString("albumId");
            /*获取歌曲名称*/
            if (metadata.getString("title") != null) {
                songName = metadata.getString("title");
                mTvMusicName.setText(songName);
                Logger.info(true, TAG, "songName");
            }
            /* 获取歌手名称*/
            if (metadata.getString("artistName") != null) {
                singerName = metadata.getString("artistName");
                mTvSinger.setText(singerName);
                Logger.info(true, TAG, "singerName");
            }
        }
        // Both branches request track details with the same arguments. Only the tag differs: 5 for
        // TF card, AUX or local music, and 4 for other sources.
        if (mType == CODE_TF_CARD || mType == CODE_AUX || mType == CODE_LOCAL_MUSIC) {
            mCurrentDirective = 5;
        } else {
            /* 接受音乐信息 */
            Logger.info(true, TAG, "To get music information, mCurrentDirective = ", mCurrentDirective);
            /* 发送 音乐信息的获取 */
            mCurrentDirective = 4;
            SpeakerDataFetcher.getInstance().getMusicInfo(deviceEntity, mType, token, albumId, mResultCallback);
            return;
        }
        SpeakerDataFetcher.getInstance().getMusicInfo(deviceEntity, mType, token, albumId, mResultCallback);
    }

    /**
     * Parses a reply that carries a "code". A nonzero code falls back to the default play command,
     * tagged 4. A missing code is logged, and parse or number errors are caught and logged.
     */
    public final void handleSpecificMusic(String data) {
        Logger.info(true, TAG, "handleSpecificMusic");
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject == null || !jsonObject.containsKey("code")) {
                Logger.warn(true, TAG, "does not exist code.");
                return;
            }
            if (jsonObject.getInteger("code").intValue() != 0) {
                mCurrentDirective = 4;
                sendDirective(productId, LanguageUtil.buildDefaultPlayCommand());
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.error(true, TAG, "handleSpecificMusic exception.");
        }
    }

    /**
     * Does nothing until init has created the presenter. Every command goes out with the shared
     * mResultCallback.
     */
    public final void sendDirective(String productId, String content) {
        if (mPresenter != null) {
            mPresenter.sendBtDirective(productId, content, deviceEntity, mResultCallback);
        }
    }

    /**
     * 更新桥图标显示
     */
    public final void updateBridgeVisibility() {
        // The bridge card needs both a bridge product id and mBridgeEnabled. This method can hide
        // mCardForth but never shows it; init does that.
        if (LanguageUtil.isBridgeProduct(deviceEntity.getProdId()) && mBridgeEnabled) {
            mCardBridge.setVisibility(View.VISIBLE);
        } else {
            mCardBridge.setVisibility(View.GONE);
        }
        if (!LanguageUtil.isBridgeDevice(deviceEntity)) {
            mCardForth.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the entity passed in, not the field of the same name, and stores its status. Statuses
     * other than online and offline are only logged, and the label keeps its old text.
     */
    public void refreshDeviceStatus(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            Logger.info(true, TAG, "refreshDeviceStatus: entity is null");
            return;
        }
        mDeviceStatus = deviceEntity.getStatus();
        switch (mDeviceStatus) {
            case "online":
                if (mPlayState == 1) {
                    mTvSpeakerStatus.setText(R.string.speaker_music_playing);
                    Logger.info(true, TAG, "music playing");
                } else {
                    mTvSpeakerStatus.setText(R.string.speaker_wifi_connected);
                    Logger.info(true, TAG, "online");
                }
                break;
            case "offline":
                mTvSpeakerStatus.setText(R.string.speaker_offline);
                Logger.info(true, TAG, "offline");
                break;
            default:
                Logger.info(true, TAG, "speaker status is ", mDeviceStatus);
        }
    }

    /**
     * Ignored when no MAC is known. Unlike mPlayState, where 1 means playing, here playState 0
     * means playing, and connectState 3 means connected. UI work is posted with runOnUiThread, so
     * callers may be on any thread.
     */
    public void refreshBluetoothAudioResult(int connectState, int playState) {
        if (TextUtils.isEmpty(mBluetoothAddress)) {
            Logger.warn(true, TAG, "refreshBluetoothAudioResult !TextUtils.isEmpty(mBluetoothMacAddress)");
            return;
        }
        final boolean isBluetoothConnect = connectState == 3;
        final boolean isBluetoothPlaying = playState == 0;
        Logger.info(true, TAG, "refreshBluetoothAudioResult, isBluetoothConnect : ", isBluetoothConnect,
            "; isBluetoothPlaying : ", isBluetoothPlaying);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the reported state and the connection manager must say audio is playing
                // before the visualizer replaces the Bluetooth icon. The label text set here is
                // what onViewClick later reads.
                if (isBluetoothConnect) {
                    mTvBtStatus.setText(R.string.speaker_bt_connected);
                    boolean isAudioPlaying = BluetoothAudioConnectManager.getInstance().isAudioPlaying();
                    Logger.info(true, TAG, "refreshBluetoothAudioResult isAudioPlaying = ", isAudioPlaying);
                    if (isBluetoothPlaying && isAudioPlaying) {
                        mIvBluetoothIcon.setVisibility(View.INVISIBLE);
                        setBluetoothVisualizerVisible(View.VISIBLE);
                    } else {
                        mIvBluetoothIcon.setVisibility(View.VISIBLE);
                        setBluetoothVisualizerVisible(View.INVISIBLE);
                    }
                } else {
                    mTvBtStatus.setText(R.string.speaker_bt_unconnected);
                    mIvBluetoothIcon.setVisibility(View.VISIBLE);
                    setBluetoothVisualizerVisible(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The playing branch also hides the spinner and shows the button again. The paused branch
     * leaves the spinner and button visibility as they are, and only swaps the icon and the status
     * text.
     */
    public final void refreshPlayStateUi(boolean isPlaying) {
        Logger.info(true, TAG, "refreshPlayStateUi isPlaying = ", isPlaying);
        /* 根据歌曲是否为播放状态来更新播放暂停的界面显示 */
        if (isPlaying) {
            mHwProgressBar.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
            mTvSpeakerStatus.setText(R.string.speaker_music_playing);
            mIvPlay.setImageResource(R.drawable.ic_pause);
            setMusicVisualizerVisible(View.VISIBLE);
        } else {
            if (TextUtils.equals(mDeviceStatus, "online")) {
                mTvSpeakerStatus.setText(R.string.speaker_wifi_connected);
            } else {
                mTvSpeakerStatus.setText(R.string.speaker_offline);
            }
            mIvPlay.setImageResource(R.drawable.ic_play);
            setMusicVisualizerVisible(View.INVISIBLE);
        }
    }

    /**
     * Showing the Bluetooth visualizer hides the play card visualizer, so the two never animate
     * together from this path.
     */
    public void setBluetoothVisualizerVisible(int visibility) {
        mPlayView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mIvMusicLogo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示并设置设备当前音量
     */
    public static void showVolume(DeviceSmartSpeakerActivity activity, int volume, boolean isValid) {
        final String volumeText = StringUtils2.concatIntString(volume, "%");
        activity.runOnUiThread(new SpeakerTextUpdater(activity, volumeText));
        if (isValid) {
            activity.sendDirective(activity.productId, SpeakerControlUtil.buildServiceJson("smartspeaker", "volume", volume));
        }
    }

    /**
     * 切换上一首/下一首
     */
    public final void triggerMusic(int playStage) {
        Logger.info(true, TAG, "triggerMusic, nextOrLast = ", playStage);

        mIvPlay.setVisibility(View.INVISIBLE);
        mHwProgressBar.setVisibility(View.VISIBLE);
        if ((mPlayState == 2 || mPlayState == 3)
            && !mHasPlaylist) {
            Logger.info(true, TAG, "First Play");
            SpeakerDataFetcher.getInstance().requestFirstPlay(deviceEntity, mResultCallback);
            mCurrentDirective = 6;
            return;
        }
        sendDirective(productId, SpeakerControlUtil.buildServiceJson("smartspeaker", "playControl", playStage));
    }

    @Override
    public void finish() {
        // ActivityCleaner runs after the base finish.
        super.finish();
        ActivityCleaner.clean(this);
    }

    /**
     * Queries "audioplayer" the same way the smartspeaker query does, but with no retry. It calls
     * parseAudioPlayer directly from the callback rather than through the handler. Failures, empty
     * data and parse errors are dropped after logging.
     */
    public final void requestAudioPlayerState() {
        if (deviceEntity == null) {
            return;
        }
        DeviceControlManager.getInstance().modifyDeviceProperty(deviceEntity.getDeviceId(),
            "audioplayer", productId, null, new BaseResultCallback() {
                @Override
                public void onResult(int resultCode, String resultDesc,
                    @androidx.annotation.Nullable Object data) {
                    if (resultCode == 0 && data != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(data.toString());
                            if (jsonObject == null || TextUtils.isEmpty(jsonObject.toJSONString())) {
                                Logger.warn(true, TAG, "dataJson is null or empty");
                                return;
                            }
                            parseAudioPlayer(jsonObject);
                        } catch (JSONException | NumberFormatException e) {
                            Logger.error(true, TAG, "modifyDeviceProperty error.");
                        }
                    }

                }
            });
    }

    /**
     * Stores voltage and charge only when present, so a stale charge value can decide the branch
     * below. restrictMaxVolume wins when present. For example, {"charge":0} triggers a battery
     * query tagged 8, while {"charge":1} resets maxVolume to 100.
     */
    public void parseBattery(JSONObject jsonObject) {
        Logger.info(true, TAG, "parseBattery");
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.containsKey("voltage")) {
            this.voltage = jsonObject.getIntValue("voltage");
        }
        if (jsonObject.containsKey("charge")) {
            this.mChargeStatus = jsonObject.getIntValue("charge");
        }
        if (jsonObject.containsKey("restrictMaxVolume")) {
            this.maxVolume = jsonObject.getIntValue("restrictMaxVolume");
        } else if (mChargeStatus == 0) {
            mCurrentDirective = 8;
            LanguageUtil.getInstance()
                .getDeviceInfoWithMqtt("battery", deviceEntity, mResultCallback);
        } else {
            this.maxVolume = 100;
        }
        Logger.info(true, TAG, "mVoltage = ", this.voltage, ", mChargeStatus = ", this.mChargeStatus, ", mMaxVolume = ", this.maxVolume);
    }
}
