/*
 * Runs the speaker content home screen. A four-page ViewPager is kept in step with a TabLayout,
 * with page order reversed for right-to-left layouts. A header shows the current speaker, a popup
 * list for switching speakers and an offline tip, and a bottom bar gives play control. Most
 * updates arrive as EventBus events handled by mEventCall, which is registered in initPlayControl
 * during onViewCreated and unregistered in onDestroyView. A play state report sets the play button
 * and starts two Handler tasks: mRunnable adds one second each second, and mProgressCorrector
 * polls the speaker every three seconds and resyncs when the local value drifts. Volume keys reach
 * isHandleKeyDown from the root view's key listener or from eventVolumeKeyDown events.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.EventBus;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.AnalyticsReporter;

import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicInfo;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMainContract;
import com.huawei.smarthome.content.speaker.mvvm.model.main.MainModelImpl;
import com.huawei.smarthome.content.speaker.mvvm.presenter.main.MainPresenterImpl;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.network.SystemInfoReceiver;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.rnbridge.iap.PayHms;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreReactActivityDelegate;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.stereo.util.CommonUtils;
import com.huawei.smarthome.content.speaker.ui.activity.MusicSetActivity;
import com.huawei.smarthome.content.speaker.ui.base.MvpBaseFragment;
import com.huawei.smarthome.content.speaker.ui.dialog.EquityTipsDialog;
import com.huawei.smarthome.content.speaker.ui.dialog.SpeakerTipsDialog;
import com.huawei.smarthome.content.speaker.ui.dialog.VolumeDialog;
import com.huawei.smarthome.content.speaker.ui.playcontrol.PlayControlBottomManager;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Constants;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.DeviceUtil;
import com.huawei.smarthome.content.speaker.utils.FastClick;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.RoundProgress;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonUtils;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Speaker Application main sliding fragment
 *
 */
public class MainFragment extends MvpBaseFragment<IMainContract.AbsMainPresenter, MainModelImpl> implements
        IMainContract.IMainView, TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * fragment tag
     */
    public static final String TAG = MainFragment.class.getSimpleName();

    /**
     * Position initialization value
     */
    public static final int POSITION_MIN = 0;

    /**
     * Position of home sliding layout
     */
    public static final int INDEX_SLIDING_LAYOUT = 0;

    /**
     * Msg types received
     */
    public static final String[] EVENT_MSG_TYPES = {
        "05",
        "changeCurrentDevice",
        "MusicMainTabJump",
        "changeSpeakerList",
        "deviceStatus",
        "eventVolumeKeyDown", // handle key event
        "content_page_switch",// control show dialog
        "action_volume_change",// volume change report
        "1003", // content max volume
        "refreshPlayingInfo", // to refresh bottom view
        "defaultPlayingInfo", // clear bottom view
        "resetPlayButton", // reset play button
        "change_play_state", // change playing state
        "app_state_on_background_changed", // whether app on background
        "onIotConfigCompleted", // config network completed
        "redDotCountModified", // info red dot count modified
        "speaker_plugin_main_jump",
        "UpdateOfflineDeviceEvent"
    };

    /**
     * Default pagination size
     */
    public static final int PAGE_SIZE = 4;

    /**
     * Speaker standby data
     */
    public static final int PAUSE = 0;

    /**
     * Speaker play data
     */
    public static final int PLAY_STATE_PLAY = 1;

    public static final int DIRECTIVE_UPDATE_INFO = 7;

    /**
     * Period of get progress in ms
     */
    public static final int PERIOD_GET_PROGRESS = 3000;

    /**
     * Zero used as a padding and margin value, as the ignored size in UNSPECIFIED measure specs,
     * and as the zero-progress and zero-width checks.
     */
    public static final int NO_PADDING = 0;

    /**
     * Dimen name
     */
    public static final String DIMEN = "dimen";

    /**
     * Status bar height
     */
    public static final String STATUS_BAR_HEIGHT = "status_bar_height";

    /**
     * Play-control code sent by triggerPlay to resume; triggerPlay sends PAUSE (0) to pause and
     * triggerMusic sends NEXT_SONG (3).
     */
    public static final int RESUME = 1;

    public static final int NEXT_SONG = 3;

    /**
     * getFontSize reflects on the class named by ACTIVITY_MGR_NATIVE, calls its static
     * GET_DEFAULT_METHOD, then calls GET_CONFIG_METHOD on the returned object.
     */
    public static final String GET_CONFIG_METHOD = "getConfiguration";

    public static final String ACTIVITY_MGR_NATIVE = "android.app.ActivityManagerNative";

    public static final String GET_DEFAULT_METHOD = "getDefault";

    /**
     * getFontSize reuses sFontScale only when it exceeds DEFAULT_SCALE by more than DELTA_SCALE,
     * so the initial 0.0 forces a lookup and any cached value above 0.1 is returned as is.
     */
    public static final float DEFAULT_SCALE = 0.0f;

    public static final float DELTA_SCALE = 0.1f;

    /**
     * Font scale stored when the device flag in DeviceUtil is off or when the reflective lookup
     * throws.
     */
    public static final float DEFAULT_FONT_SCALE = 1.0f;

    /**
     * Created by getInstance. volatile makes the write visible to threads that read the field
     * without holding LOCK.
     */
    public static volatile MainFragment sInstance = null;

    public static final Object LOCK = new Object();

    /**
     * Cache filled by getFontSize; 0.0 means no value has been computed yet.
     */
    public static float sFontScale = 0.0f;

    public static final String ANDROID = "android";

    /**
     * Analytics table ids indexed by tab position in biReportMainTabChange, in the same order as
     * the titles in initTabTitle; any position outside 0..3 is reported as "un know".
     */
    public static final String[] TABLE_ID = {
        "content_music",
        "content_audio",
        "content_kids",
        "skill"
    };

    public static final int DEFAULT_MAX_VALUE = 100;

    public static final int DEFAULT_MIN_TIPS_VALUE = 2;

    public static final int DEFAULT_PROGRESS_INTERVAL = 1000;

    public static final int DEFAULT_VALUE_INT = 0;

    /**
     * Keys of the per-speaker row maps built by refreshSpeakerList. speakerListItemClick reads
     * DEVICE_ID back from them, and DEVICE_INFO_COUNT is only each map's initial capacity.
     */
    public static final String DEVICE_ICON = "icon";

    public static final String DEVICE_ID = "devId";

    public static final int DEVICE_INFO_COUNT = 4;

    public static final String DEVICE_NAME = "devName";

    /**
     * Status string compared with DeviceInfoEntity.getStatus() to choose the offline label in the
     * list and to show the offline tip in the header.
     */
    public static final String DEVICE_OFFLINE = "offline";

    /**
     * Class name of the activity opened from the offline tip, resolved against mContext's package
     * by Intent.setClassName.
     */
    public static final String DEVICE_OFFLINE_ACTIVITY = "com.huawei.smarthome.activity.DeviceOfflineActivity";

    public static final String DEVICE_ONLINE = "online";

    public static final String DEVICE_STATUS = "status";

    /**
     * Result code of a first-play request after which handleFailureUi sends one random-music
     * request.
     */
    public static final int FIRST_PLAY_ERROR = 9203;

    public static final String FLAG_VALUE = "value";

    public static final String HOME_NAME = "homeName";

    /**
     * Allowed drift in seconds between local and reported progress before mProgressCorrector
     * overwrites the local value.
     */
    public static final int MAX_PROGRESS = 10;

    public static final int MUSIC_PLAY_FAIL = 3;

    /**
     * Play state stored by setDefaultPlayingStatus when the bar is reset.
     */
    public static final int MUSIC_STOP_STATE = 2;

    /**
     * Intent extra key that carries the current device entity to the offline activity.
     */
    public static final String OTHER_DEVICE_INFO_FLAG = "otherDevice";

    /**
     * Drop-down offsets in dp for the speaker popup, converted to pixels in clickOpenList.
     */
    public static final int POPUP_WINDOW_OFFSET_X = -12;

    public static final int POPUP_WINDOW_OFFSET_Y = 10;

    /**
     * Dp subtracted from the screen width to get the maximum popup list width.
     */
    public static final int POPUP_WINDOW_PADDING = 24;

    /**
     * Speaker progress values are in milliseconds; dividing by this gives the whole seconds that
     * mPlayButton shows.
     */
    public static final int RATIO_MILLIS = 1000;

    public static final String ROOM_NAME = "roomName";

    public static final String SPEAKER_DEVECE_ID = "speakerDeviceId";

    /**
     * Added as raw pixels to each measured row width in getMaxListWidth to make room for the row
     * icon.
     */
    public static final int SPEAKER_ITEM_ICON_WIDTH = 60;

    /**
     * Value written to DbConfig after a guide dialog is shown; later checks only test whether the
     * key is present.
     */
    public static final int SPEAKER_TIPS_IS_SHOW = 1;

    /**
     * Height in dp, converted to pixels, passed to the showView of both guide dialogs.
     */
    public static final int SPEAKER_TIPS_TITLE_HEIGHT = 56;

    /**
     * Dp reserved besides the help text when capping the offline tip width in showTipView.
     */
    public static final int TIP_WIDTH_SUM_OTHER = 110;

    /**
     * Dp reserved around the speaker name when capping its width in initCurrentNameMaxWith.
     */
    public static final int WIDTH_SUM_OTHER = 196;

    /**
     * Rows of the popup speaker list, created in onViewCreated and cleared and refilled in place
     * by refreshSpeakerList; the same list object is handed to the adapter.
     */
    public List<Map<String, Object>> mSpeakerList;

    /**
     * Supplies the four content pages; their order is mirrored under RTL.
     */
    public InnerFragmentPagerAdapter mInnerFragmentPagerAdapter;

    public TabLayout mMainTabLayout;

    public ViewPager mViewPager;

    /**
     * Captured in onCreate. Used in onCreateView for locale setup and by handleImageView to post
     * to the UI thread.
     */
    public Activity mActivity;

    /**
     * Set in onViewCreated from getContext. initCurrentNameMaxWith, getMaxListPopuWindowWidth and
     * showTipView cast it to Activity to read display metrics.
     */
    public Context mContext;

    /**
     * Inflated in onCreateView and returned unchanged when that method receives a null inflater.
     */
    public View mRootView;

    public TextView mCurrentSpeakerView;

    public ImageView mCurrentSpeakerImage;

    public LinearLayout mSpeakerListLayout;

    public RelativeLayout mTipLayout;

    public TextView mTipText;

    public TextView mTipHelpText;

    public SpeakerListAdapter mSpeakerListAdapter;

    public ListView mListView;

    /**
     * Top padding applied to the root view so content starts below the status bar.
     */
    public int mStatusBarHeight;

    // play control
    public RelativeLayout mPlayControlLayout;

    public TextView mPlayingTitle;

    public TextView mPlayingArtist;

    public ImageView mPlayingIcon;

    /**
     * Ring around the play button. Its maximum is the track length and its progress is in seconds.
     */
    public RoundProgress mPlayButton;

    /**
     * Busy indicator shown when a play or next request starts; handleImageView hides it after a
     * failure or a state report.
     */
    public HwProgressBar mPlayButtonBar;

    public ImageView mPlayButtonImage;

    public ImageView mNextSong;

    /**
     * Opens the speaker selection page; refreshPlayDeviceIcon decides whether it is visible.
     */
    public ImageView mPlayDevice;

    /**
     * Mark the current playing status
     */
    public boolean mIsPlaying = false;

    /**
     * Max progress
     */
    public int mMaxProgress;

    /**
     * Current progress
     */
    public int mCurrentProgress;

    /**
     * Local timer that advances the progress every second
     */
    public Runnable mRunnable;

    /**
     * Periodic task that corrects the local progress from the speaker's progress
     */
    public Runnable mProgressCorrector;

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment; both progress
     * tasks run on it.
     */
    public Handler mHandler = new Handler();

    public SimpleAdapter mAdapter;

    /**
     * Holds the PAUSE or RESUME code chosen by triggerPlay, the playState from a change_play_state
     * report, or MUSIC_STOP_STATE after a reset.
     */
    public int mPlayState;

    /**
     * Speaker shown in the header. For a secondary stereo member, setCurrentSpeakerName replaces
     * it with the primary device, so getCurrentDeviceId returns the primary's id.
     */
    public DeviceInfoEntity mCurrentSpeaker;

    public List<String> mDataList;

    /**
     * Created the first time showEquityTipsDialog shows it and dismissed in onDestroy if still
     * open.
     */
    public EquityTipsDialog mEquityTipsDialog;

    /**
     * Created the first time showSpeakerTipsDialog shows it and dismissed in onDestroy if still
     * open.
     */
    public SpeakerTipsDialog mSpeakerTipsDialog;

    /**
     * red dots view
     */
    public View mRedDotView;

    /**
     * Created on the first accepted volume key, then reused; showVolumeDialog refreshes it while
     * it is showing.
     */
    public VolumeDialog mVolumeDialog;

    /**
     * Connectivity receiver registered in onAttach and unregistered in onDestroy.
     */
    public SystemInfoReceiver mReceiver;

    /**
     * Set by content_page_switch events. When false, volume keys are not consumed and neither
     * guide dialog is shown.
     */
    public boolean mIsVisible = true;

    /**
     * Handles the subscribed event bus messages.
     */
    public EventBus.EventListener2 mEventCall = event -> {
        // Events without a name are dropped. The switch dispatches on names from EVENT_MSG_TYPES,
        // the list passed to EventBus.register in initPlayControl.
        if (event == null || TextUtils.isEmpty(event.name)) {
            Log.warn(true, TAG, "eventBus catch null action");
            return;
        }
        switch (event.name) {
            // The raw payload goes to PlayControlBottomManager unchanged.
            case "05":
                Log.info(TAG, "05 is up");
                PlayControlBottomManager.handleEventData(event.data);
                break;
            // A speaker switch requests fresh playing info, redraws the header and the play-device
            // icon, and asks the new speaker for its device info.
            case "changeCurrentDevice":
                initPlayingInfo();
                setCurrentSpeakerName();
                refreshPlayDeviceIcon();
                ContentSpeakerCloudHttp.getDeviceInfoFromSpeaker();
                break;
            // Only a String payload is used. A non-numeric value is logged, and jumpToTabIndex
            // rejects out-of-range indexes.
            case "MusicMainTabJump":
                Object tabIndexObj = event.data;
                if (tabIndexObj instanceof String) {
                    try {
                        int tabIndex = Integer.parseInt(tabIndexObj.toString());
                        jumpToTabIndex(tabIndex);
                    } catch (NumberFormatException e) {
                        Log.error(TAG, "mEventCall tabIndex error");
                    }
                }
                break;
            case "changeSpeakerList":
                refreshSpeakerList();
                break;
            // Any non-Map payload is ignored. The map is cast to Map<String, String> without
            // checking its entry types.
            case "deviceStatus":
                Object statusObj = event.data;
                if (statusObj == null || !(statusObj instanceof Map)) {
                    Log.warn(TAG, "device status change object null");
                    return;
                }
                Map<String, String> deviceStatusMap = (Map) statusObj;
                DeviceListSingleton.getInstance().deviceStatusChange(deviceStatusMap);
                break;
            case "eventVolumeKeyDown":
                handleDialogVolumeKeyDown(event);
                break;
            // Visibility is stored before showTipsDialog runs, so a hidden page shows no guide.
            case "content_page_switch":
                handleContentVisible(event);
                showTipsDialog();
                break;
            case "action_volume_change":
                handleVolumeChange(event);
                break;
            case "1003":
                handleMaxVolumeChange(event);
                break;
            case "refreshPlayingInfo":
                refreshPlayingControl(event.data);
                break;
            case "defaultPlayingInfo":
                Log.info(TAG, "clear playing bottom view");
                clearPlayControlBottomView(event.data);
                break;
            case "resetPlayButton":
                Log.info(TAG, "reset play button");
                handleImageView();
                break;
            case "change_play_state":
                Log.info(TAG, "playing state change");
                changePlayingState(event.data);
                break;
            // Playing info is fetched again only when the payload is Boolean false.
            case "app_state_on_background_changed":
                Object bgState = event.data;
                Log.info(TAG, "app state is change", bgState);
                if (bgState instanceof Boolean && !((Boolean) bgState).booleanValue()) {
                    initPlayingInfo();
                }
                break;
            // Both events only update the red dot on the search icon.
            case "onIotConfigCompleted":
            case "redDotCountModified":
                Utils.handleRedDotDisplayStatus(mRedDotView);
                break;
            // Switches to the speaker id carried in the bundle unless it is already current; a
            // null bundle does nothing.
            case "speaker_plugin_main_jump":
                Bundle bundle = event.bundle;
                if (bundle != null) {
                    String deviceId = bundle.getString("speakerDeviceId");
                    Log.info(TAG,
                        "SPEAKER_PLUGIN_MAIN_JUMP get deveceId =" + CommonLibUtil.fuzzyData(deviceId));
                    if (TextUtils.equals(deviceId, DeviceListSingleton.getInstance().getCurrentDevId())) {
                        Log.info(TAG, "SPEAKER_PLUGIN_MAIN_JUMP speaker item click is Current");
                        return;
                    }
                    DeviceListSingleton.getInstance().changeCurrentDeivceByDevId(deviceId);
                }
                break;
            // Asks the device list singleton to process its device data again.
            case "UpdateOfflineDeviceEvent":
                DeviceListSingleton.getInstance().handleDevicesData();
                break;
            default:
                break;
        }
    };

    /**
     * Each construction asks the preload manager to check its bundle configuration; getInstance
     * constructs at most one instance.
     */
    public MainFragment() {
        PreLoadManager.getInstance().checkOfficialBundleConfig();
    }

    /**
     * Pager adapter holding the main tab fragments.
     */
    public static class InnerFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the page fragments returned by each page class's getInstance; the initial capacity
         * is PAGE_SIZE.
         */
        public List<MvpBaseFragment> mFragmentList = new ArrayList<MvpBaseFragment>(PAGE_SIZE);

        /**
         * Pages are added in reverse order under RTL. onTabSelected, onPageSelected and
         * jumpToTabIndex convert between tab and page positions with count - 1 - index.
         */
        public InnerFragmentPagerAdapter(Context context, FragmentManager fm, int behavior) {
            super(fm, behavior);
            if (DensityUtils.isRtl()) {
                mFragmentList.add(SkillFragment.getInstance());
                mFragmentList.add(ChildFragment.getInstance());
                mFragmentList.add(AudioFragment.getInstance());
                mFragmentList.add(MusicFragment.getInstance());
            } else {
                mFragmentList.add(MusicFragment.getInstance());
                mFragmentList.add(AudioFragment.getInstance());
                mFragmentList.add(ChildFragment.getInstance());
                mFragmentList.add(SkillFragment.getInstance());
            }
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment for the position, so each page instance comes from the
            // list built in the constructor.
            return mFragmentList.get(position);
        }
    }

    /**
     * Ignores non-Boolean payloads; otherwise stores the flag and mirrors it into
     * SpeakerVolumeUtil.
     */
    private void handleContentVisible(EventBus.Event2 event) {
        Object isVisible = event.data;
        if (!(isVisible instanceof Boolean)) {
            return;
        }
        mIsVisible = (boolean) isVisible;
        SpeakerVolumeUtil.setIsPageVisible(mIsVisible);
    }

    /**
     * The payload is the key code. The boolean result of isHandleKeyDown is not used on this path.
     */
    private void handleDialogVolumeKeyDown(EventBus.Event2 event) {
        Object keyEvent = event.data;
        if (!(keyEvent instanceof Integer)) {
            return;
        }
        isHandleKeyDown((int) keyEvent);
    }

    /**
     * Ignores non-Integer payloads; otherwise the value becomes SpeakerVolumeUtil's current
     * volume.
     */
    private void handleVolumeChange(EventBus.Event2 event) {
        Object volumeChangeObj = event.data;
        if (!(volumeChangeObj instanceof Integer)) {
            return;
        }
        Log.info(TAG, "volume change report");
        int currentVolume = (int) volumeChangeObj;
        SpeakerVolumeUtil.setCurrentVolume(currentVolume);
    }

    /**
     * The payload's text is parsed as JSON. Only a "value" key changes anything: {"value":30} sets
     * the maximum volume to 30. A missing key does nothing, and unparsable text is only logged.
     */
    private void handleMaxVolumeChange(EventBus.Event2 event) {
        Object maxVolumeObj = event.data;
        if (maxVolumeObj == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(maxVolumeObj.toString());
            if (jsonObject.has("value")) {
                int maxVolume = jsonObject.getInt("value");
                Log.info(TAG, "max volume change report ", maxVolume);
                SpeakerVolumeUtil.setMaxVolume(maxVolume);
            }
        } catch (JSONException e) {
            Log.error(TAG, "parse max volume info error");
        }
    }

    /**
     * Null data resets the bar to defaults. Data that is not PlayingMusicInfo, or that belongs to
     * a device other than the current speaker, is ignored. A length of 0 leaves the ring's maximum
     * and mMaxProgress at their earlier values.
     */
    private <T> void refreshPlayingControl(T data) {
        if (data == null) {
            setDefaultPlayingStatus();
            return;
        }
        Log.info(TAG, "refresh playing data is success");
        if (!(data instanceof PlayingMusicInfo)) {
            return;
        }
        PlayingMusicInfo playingMusicInfo = (PlayingMusicInfo) data;
        if (!isPlayingDevId(playingMusicInfo.getPlayingDevId())) {
            Log.warn(TAG, "is not current devId");
            return;
        }
        handlePlayingImage(playingMusicInfo.getImageUrl());
        mPlayingTitle.setText(playingMusicInfo.getTitle());
        mPlayingArtist.setText(playingMusicInfo.getArtistName());
        if (playingMusicInfo.getLength() != 0) {
            mPlayButton.setMaxProgress(playingMusicInfo.getLength());
            mMaxProgress = playingMusicInfo.getLength();
        }
    }

    /**
     * Expects a JSONObject with token, playState and progress in milliseconds. Both timers are
     * stopped and the busy indicator hidden before parsing, so a report without a token, or one
     * that fails to parse, leaves no timer running.
     */
    private <T> void changePlayingState(T data) {
        if (!(data instanceof JSONObject)) {
            Log.warn(TAG, "change data is warn");
            return;
        }
        Log.info(TAG, "handle event has data");
        JSONObject jsonObject = (JSONObject) data;
        if (!Utils.isCurrentDeviceReport(jsonObject)) {
            Log.warn(TAG, "change is not current device report");
            return;
        }
        removeStartTimeout();
        removeResponseTimer();
        handleImageView();
        try {
            // getString throws when "token" is absent, which ends in the catch. An empty token
            // returns before any play state changes.
            String token = jsonObject.getString("token");
            if (TextUtils.isEmpty(token)) {
                Log.warn(TAG, "playing token is undefine");
                return;
            }
            mPlayState = jsonObject.getInt("playState");
            if (mPlayState == PLAY_STATE_PLAY) {
                mIsPlaying = true;
                mPlayButtonImage.setImageResource(R.drawable.icon_pause);
            } else {
                mIsPlaying = false;
                mPlayButtonImage.setImageResource(R.drawable.icon_play);
            }
            SpeakerVolumeUtil.setIsPlaying(mIsPlaying);
            // Example: a progress of 65400 ms shows 65 seconds on the ring.
            int currentProgress = jsonObject.getInt("progress");
            mCurrentProgress = currentProgress / RATIO_MILLIS;
            mPlayButton.setProgress(mCurrentProgress);

            // Timers restart only while playing with nonzero progress. A paused report leaves the
            // ring still at the reported position.
            if (mPlayState != PLAY_STATE_PLAY || currentProgress == NO_PADDING) {
                Log.warn(TAG, "play is pause or progress is warn");
                return;
            }
            // startTimeout derives the seconds again from the same millisecond value and may clamp
            // them to mMaxProgress.
            startTimeout(currentProgress);
            startPeriodTimer();
        } catch (JSONException e) {
            Log.error(TAG, "get play state is error");
        }
    }

    /**
     * Only a String device id equal to the current speaker's id clears the bar; any other payload
     * is ignored.
     */
    private <T> void clearPlayControlBottomView(T data) {
        Log.info(TAG, "clearPlayControlBottomView");
        if (data instanceof String) {
            if (!isPlayingDevId((String) data)) {
                Log.warn(TAG, "clear is not current devId");
                return;
            }
            removeStartTimeout();
            removeResponseTimer();
            setDefaultPlayingStatus();
        }
    }

    /**
     * An empty URL shows the default cover directly. Otherwise the image loads from the network
     * with the cover as placeholder, and no placeholder while mContext is unset.
     */
    private void handlePlayingImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            mPlayingIcon.setImageResource(R.drawable.defaultcover);
        } else {
            Drawable placeHolder = mContext != null ? mContext.getDrawable(R.drawable.defaultcover) : null;
            int radius = ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_0);
            ImageLoadAdapter.loadImageFromNet(mPlayingIcon, imageUrl, placeHolder, radius);
        }
    }

    /**
     * Returns false when no current speaker is known, whatever devId is.
     */
    private boolean isPlayingDevId(String devId) {
        DeviceInfoEntity speakerDevice = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (speakerDevice == null) {
            return false;
        }
        if (TextUtils.equals(speakerDevice.getDeviceId(), devId)) {
            Log.info(TAG, "isCurrentDeviceReport");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true to consume a volume key and false otherwise. While the page is hidden every key
     * returns false. setIntercept is called before each change, and the dialog appears only when
     * changeVolume returns true.
     */
    private boolean isHandleKeyDown(int keyCode) {
        if (!mIsVisible) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.info(TAG, "decrease volume");
            SpeakerVolumeUtil.setIntercept();
            boolean isContinue = SpeakerVolumeUtil.changeVolume(false);
            if (isContinue) {
                showVolumeDialog();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            Log.info(TAG, "increase volume");
            SpeakerVolumeUtil.setIntercept();
            boolean isContinue = SpeakerVolumeUtil.changeVolume(true);
            if (isContinue) {
                showVolumeDialog();
            }
            return true;
        }
        return false;
    }

    /**
     * tabIndex is a logical tab: 0 music, 1 audio, 2 kids, 3 skill. Under RTL it maps to page
     * PAGE_SIZE - 1 - tabIndex, so 0 becomes page 3. The pager moves only when it is on another
     * page, and its page listener then selects the matching tab.
     */
    private void jumpToTabIndex(int tabIndex) {
        if (tabIndex >= PAGE_SIZE || tabIndex < 0) {
            Log.warn(TAG, "jumpToTabIndex tabIndex out of rang");
            return;
        }
        if (mViewPager == null) {
            return;
        }
        int pageIndex = DensityUtils.isRtl() ? PAGE_SIZE - 1 - tabIndex : tabIndex;
        if (mViewPager.getCurrentItem() != pageIndex) {
            mViewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Reads devId from the clicked row. An out-of-range position, a row without a String id, or a
     * click on the current speaker changes nothing.
     */
    private void speakerListItemClick(int position) {
        if (position < 0 || position >= mSpeakerList.size()) {
            return;
        } else {
            Object devIdObj = mSpeakerList.get(position).get("devId");
            if (devIdObj instanceof String) {
                String deviceId = (String) devIdObj;
                if (TextUtils.equals(deviceId, DeviceListSingleton.getInstance().getCurrentDevId())) {
                    Log.info(TAG, "speaker item click is Current");
                    return;
                }
                DeviceListSingleton.getInstance().changeCurrentDeivceByDevId(deviceId);
            } else {
                Log.warn(TAG, "item click devid error");
            }
        }
    }

    /**
     * Rebuilds the rows first. If the singleton has no speakers, it asks the singleton to process
     * device data again and shows no popup. Otherwise the popup drops below the speaker icon,
     * offset by the dp constants converted to pixels.
     */
    private void clickOpenList(PopupWindow popupWindow) {
        Log.info(TAG, "click open list");
        refreshSpeakerList();
        List<DeviceInfoEntity> deviceInfoList = DeviceListSingleton.getInstance().getSpeakerList();
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            DeviceListSingleton.getInstance().handleDevicesData();
            return;
        }
        int popUpWindowOffsetX = UiUtils.dpToPx(mContext, POPUP_WINDOW_OFFSET_X);
        int popUpWindowOffsetY = UiUtils.dpToPx(mContext, POPUP_WINDOW_OFFSET_Y);
        popupWindow.showAsDropDown(mCurrentSpeakerImage, popUpWindowOffsetX, popUpWindowOffsetY);
        int listHeight = mListView.getHeight();
        Log.info(TAG, "click open listHeight = ", listHeight);
    }

    /**
     * Returns before clearing when the source list is empty, so the old rows stay. It skips null
     * entries, secondary stereo members and devices without a name or status, and turns each
     * remaining device into a row map. Afterwards the list view is resized to fit its widest row.
     */
    private void refreshSpeakerList() {
        List<DeviceInfoEntity> deviceInfoList = DeviceListSingleton.getInstance().getSpeakerList();
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            Log.warn(TAG, "refresh speaker list error");
            return;
        }

        mSpeakerList.clear();
        for (DeviceInfoEntity deviceInfo : deviceInfoList) {
            if (deviceInfo == null) {
                Log.warn(TAG, "refresh speaker list device info error");
                continue;
            }
            if (com.huawei.smarthome.content.speaker.devices.DeviceUtil.isStereo(deviceInfo)
                    && !com.huawei.smarthome.content.speaker.devices.DeviceUtil.isStereoPrimaryDevice(deviceInfo)) {
                Log.warn(TAG, "refresh speaker list is stereo not primary device");
                continue;
            }
            if (TextUtils.isEmpty(deviceInfo.getDevName()) || TextUtils.isEmpty(deviceInfo.getStatus())) {
                continue;
            }
            Map<String, Object> speakerDeviceMap = new HashMap<String, Object>(DEVICE_INFO_COUNT);
            String state;
            // The status is shown as a localized label; any status other than offline is labeled
            // online.
            if (TextUtils.equals(deviceInfo.getStatus(), DEVICE_OFFLINE)) {
                state = mContext.getString(R.string.device_offline);
            } else {
                state = mContext.getString(R.string.device_online);
            }
            speakerDeviceMap.put(DEVICE_ICON,
                    com.huawei.smarthome.content.speaker.devices.DeviceUtil.getDeviceIconUrl(deviceInfo));
            speakerDeviceMap.put(DEVICE_NAME,
                    com.huawei.smarthome.content.speaker.devices.DeviceUtil.getDeviceNameForCurrentDevice(deviceInfo,
                    mContext.getString(R.string.default_room_name)));
            speakerDeviceMap.put(DEVICE_STATUS, state);
            speakerDeviceMap.put(DEVICE_ID, deviceInfo.getDeviceId());
            speakerDeviceMap.put(HOME_NAME, deviceInfo.getHomeName());
            speakerDeviceMap.put(ROOM_NAME, deviceInfo.getRoomName());
            mSpeakerList.add(speakerDeviceMap);
        }
        // getCurrentDeviceId reads mCurrentSpeaker, which setCurrentSpeakerName sets, so the
        // adapter gets the same id that the header shows.
        mSpeakerListAdapter.refresh(mSpeakerList, getCurrentDeviceId());
        int maxListWidth = getMaxListWidth(mListView);
        mListView.getLayoutParams().width = maxListWidth;
        mListView.requestLayout();
    }

    /**
     * The minimum popup width is the width of two AutoScreenColumn columns, rounded to the nearest
     * integer.
     */
    private int getMinListPopuWindowWidth() {
        int minWidth = (int) Math.rint(AutoScreenColumn.getInstance().getWidthWithColumnCount(2));
        return minWidth;
    }

    /**
     * Returns the screen width minus POPUP_WINDOW_PADDING dp, or the minimum width when mContext
     * is not an Activity.
     */
    private int getMaxListPopuWindowWidth() {
        int minWidth = getMinListPopuWindowWidth();
        if (!(mContext instanceof Activity)) {
            Log.warn(TAG, "get activity error");
            return minWidth;
        }
        DisplayMetrics displayMetrics = CommonUtils.getMetrics((Activity) mContext);
        int screenWidth = displayMetrics.widthPixels;
        int maxWidth = screenWidth - Utils.dpToPx(mContext, POPUP_WINDOW_PADDING);
        return maxWidth;
    }

    /**
     * Measures each adapter row without constraints, adds SPEAKER_ITEM_ICON_WIDTH, and keeps the
     * largest width above the minimum. The first row wider than the maximum returns the maximum at
     * once. Example: minimum 300 and maximum 900, with rows measuring 250 and 400, give 310 and
     * then 460, so the result is 460.
     */
    private int getMaxListWidth(ListView listView) {
        int minWidth = getMinListPopuWindowWidth();
        if (listView == null || listView.getAdapter() == null) {
            Log.warn(TAG, "get max list width listView null");
            return minWidth;
        }
        int count = listView.getAdapter().getCount();
        int maxWidth = getMaxListPopuWindowWidth();
        for (int i = 0; i < count; i++) {
            View view = listView.getAdapter().getView(i, null, listView);
            if (view == null) {
                Log.warn(TAG, "get max list width view null");
                continue;
            }
            // UNSPECIFIED lets each row report its natural width; the size argument is ignored in
            // this mode.
            view.measure(View.MeasureSpec.makeMeasureSpec(NO_PADDING, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(NO_PADDING, View.MeasureSpec.UNSPECIFIED));
            int width = view.getMeasuredWidth() + SPEAKER_ITEM_ICON_WIDTH;
            if (width <= minWidth) {
                continue;
            } else if (width > maxWidth) {
                return maxWidth;
            } else {
                minWidth = width;
            }
        }
        return minWidth;
    }

    /**
     * Marks the fragment attached and initializes AarApp with the matched activity before
     * super.onAttach. It then allows RTL, registers the connectivity receiver and dispatches an
     * onAttach event. Reading the preload delegate only logs whether one exists.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        Log.info(TAG, "onAttach");
        AarApp.setIsAttach(true);
        Activity currentActivity = CommonLibUtil.getMatchedActivity();
        AarApp.initWithActivity(currentActivity);
        super.onAttach(context);
        I18nUtil.getInstance().allowRTL(context, true);
        // register network status listener
        registerNetworkStateReceiver();
        EventBus.dispatch(new EventBus.Event2("onAttach", "onAttach"));
        PreReactActivityDelegate preReactActivityDelegate = PreLoadManager.getInstance()
            .getPreReactActivityDelegate();
        Log.info(TAG, "on attach create pre delegate: ", preReactActivityDelegate != null);
    }

    /**
     * FastClick drops rapid repeat clicks before dispatching by view id. Play and next require
     * PlayManager.canPlayMusic and show the busy bar first. The bar tap opens the music player,
     * and the device icon opens the speaker selection page.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            Log.warn(TAG, "onclick is warn");
            return;
        }
        if (FastClick.isFastClick()) {
            Log.warn(TAG, "click fast, please wait");
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.play_control_layout) {
            Log.info(TAG, "click button and jump music play");
            ReactNativeActivityUtil.startMusicPlayer(getContext(), null);
        } else if (viewId == R.id.play_button_image) {
            Log.info(TAG, "click button = ", mIsPlaying);
            if (!PlayManager.canPlayMusic()) {
                return;
            }
            if (mPlayButtonBar != null) {
                mPlayButtonBar.setVisibility(View.VISIBLE);
            }
            triggerPlay();
        } else if (viewId == R.id.next_song) {
            Log.info(TAG, "click button and next_song");
            if (!PlayManager.canPlayMusic()) {
                return;
            }
            if (mPlayButtonBar != null) {
                mPlayButtonBar.setVisibility(View.VISIBLE);
            }
            triggerMusic();
        } else if (viewId ==  R.id.play_device) {
            Log.info(TAG, "click button and play_device");
            PlayControlBottomManager.startSpeakerSemiModalPage(getActivity());
        } else {
            Log.warn(TAG, "click not button");
            return;
        }
    }

    /**
     * Stores the new font scale and asks the audio shortcut dialog to lay itself out again for the
     * configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig != null) {
            AarApp.setFontScale(newConfig.fontScale);
        }
        PlayControlBottomManager.requestLayoutAudioShortcutDialog(newConfig);
    }

    /**
     * Captures the hosting activity early so onCreateView can apply the system locale to it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mActivity = getActivity();
        }
    }

    /**
     * Applies the theme and the system locale, then inflates without attaching. The root view
     * takes focus so its key listener receives volume keys; only ACTION_DOWN events reach
     * isHandleKeyDown, and its result decides whether the key is consumed. Volume helpers are
     * initialized and their receiver registered here, and the current font scale is stored.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return mRootView;
        }
        inflater.getContext().setTheme(R.style.AppTheme);
        setActivity(mActivity);
        mRootView = inflater.inflate(R.layout.speaker_fragment_main, container, false);
        if (mRootView != null) {
            // The view is detached from any parent before it is returned to the new container.
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(mRootView);
            }
            mRootView.setFocusableInTouchMode(true);
            mRootView.requestFocus();
            mRootView.setOnKeyListener(
                    (view, keyCode, event) -> event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && isHandleKeyDown(keyCode));
        }
        SpeakerVolumeUtil.init();
        SpeakerVolumeUtil.registerReceiver();
        Resources resources = getContext().getResources();
        if (resources != null) {
            Configuration resConfig = resources.getConfiguration();
            if (resConfig != null) {
                AarApp.setFontScale(resConfig.fontScale);
            }
        }
        return mRootView;
    }

    /**
     * Undoes the registrations made in onAttach and onCreateView and cleans the preload manager.
     * Open dialogs are dismissed before super.onDestroy so their windows close with the fragment.
     */
    @Override
    public void onDestroy() {
        Log.info(TAG, "onDestroy");
        unRegisterNetworkStateReceiver();
        SpeakerVolumeUtil.unregisterReceiver();
        PreLoadManager.getInstance().clean();
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
        if (mEquityTipsDialog != null && mEquityTipsDialog.isShowing()) {
            mEquityTipsDialog.dismiss();
        }
        if (mSpeakerTipsDialog != null && mSpeakerTipsDialog.isShowing()) {
            mSpeakerTipsDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Both progress timers stop with the view because their tasks write to mPlayButton. The event
     * listener is removed so events no longer reach the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeStartTimeout();
        removeResponseTimer();
        // Unregister Application event
        EventBus.unregister(mEventCall);
    }

    /**
     * Clears the attached flag set in onAttach.
     */
    @Override
    public void onDetach() {
        Log.info(TAG, "onDetach");
        AarApp.setIsAttach(false);
        super.onDetach();
    }

    /**
     * On each resume the current speaker is handed to SpeakerVolumeUtil again and its volume read
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        SpeakerVolumeUtil.setCurrentDeviceInfo(mCurrentSpeaker);
        SpeakerVolumeUtil.getSpeakerVolume();
    }

    /**
     * Reselecting applies the selected style again, sets the same page and reports the tab again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Log.info(TAG, "onTabReselected: ", tab.getPosition());
        onTabSelected(tab);
    }

    /**
     * Styles the tab's custom TextView as selected and maps the tab to a page, mirrored under RTL:
     * tab 1 of 4 becomes page 2. The tab position, not the page, is sent to analytics.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            Log.warn(TAG, "onTabSelected tab is null");
            return;
        }
        Log.info(TAG, "onTabSelected: ", tab.getPosition());
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            textView.setTypeface(Constants.TYPEFACE_MEDIUM);
            textView.setTextColor(
                ContextCompat.getColor(getContext(), R.color.main_tab_text_selected));
        }
        int index;
        if (DensityUtils.isRtl()) {
            index = mMainTabLayout.getTabCount() - 1 - tab.getPosition();
        } else {
            index = tab.getPosition();
        }
        mViewPager.setCurrentItem(index);
        biReportMainTabChange(tab.getPosition(), tab.getText());
    }

    /**
     * Restores the default typeface and unselected color on the tab's custom TextView.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.info(TAG, "onTabUnselected: ", tab.getPosition());
        View customView = tab.getCustomView();
        if (!(customView instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) customView;
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text));
    }

    /**
     * Order matters here. mSpeakerList and mContext must exist before setCurrentSpeakerName and
     * refreshSpeakerList run. The popup list gets its adapter before refreshSpeakerList resizes
     * it, and the pager exists before initPlayControl registers the event listener. The presenter
     * then requests data, and the payment helper is created only when its install check passes.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSpeakerList = new ArrayList<>();
        mContext = getContext();
        mStatusBarHeight = CommonLibUtil.getStatusBarHeight(mActivity);
        adjustTabViewParams(mRootView);

        initViewParams(view);
        initTipView();
        initCurrentNameMaxWith();
        setCurrentSpeakerName();
        // Inflated without a parent so the popup window can hold it as its content view.
        View speakerListView = LayoutInflater.from(mContext).inflate(R.layout.main_speaker_list, null);
        mSpeakerListLayout = speakerListView.findViewById(R.id.speaker_list_layout);
        mListView = speakerListView.findViewById(R.id.speaker_list);
        // dynamic get speaker list and set adapter
        PopupWindow popupWindow = getPopupWindow();
        LinearLayout currectSpeakerLayout = view.findViewById(R.id.current_speaker);
        currectSpeakerLayout.setOnClickListener(v -> {
            clickOpenList(popupWindow);
        });
        ImageView musicSetImage = view.findViewById(R.id.music_set_image_view);
        musicSetImage.setOnClickListener(v -> startActivity(new Intent(getActivity(), MusicSetActivity.class)));
        ImageView searchImage = view.findViewById(R.id.fragment_main_image_view_search);
        searchImage.setOnClickListener(
            v -> ReactNativeActivityUtil.startReactScene(getContext(), "SearchFunction", null));
        mRedDotView = view.findViewById(R.id.fragment_main_view_red_dot);
        Utils.handleRedDotDisplayStatus(mRedDotView);
        mSpeakerListAdapter = new SpeakerListAdapter(mContext, mSpeakerList, getCurrentDeviceId());
        ListView listView = mListView;
        SpeakerListAdapter speakerListAdapter = mSpeakerListAdapter;
        listView.setAdapter(speakerListAdapter);
        // The row list is still empty here, so the width starts at the minimum until
        // refreshSpeakerList fills the rows.
        mListView.getLayoutParams().width = getMaxListWidth(mListView);
        mListView.setOnItemClickListener((adapterView, view1, position, id) -> {
            speakerListItemClick(position);
            popupWindow.dismiss();
        });
        refreshSpeakerList();
        initPagerTab(view);

        mPlayControlLayout = view.findViewById(R.id.play_control_layout);
        initPlayControl();

        mPresenter.requestData();

        if (PayHms.isInstallHuaweiId(getContext())) {
            PayHms.getInstance(getActivity());
        }
    }

    /**
     * Pads only the top, by the status bar height.
     */
    private void adjustTabViewParams(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(NO_PADDING, mStatusBarHeight, NO_PADDING, NO_PADDING);
    }

    /**
     * Focusable and outside-touchable, so a touch outside the popup closes it.
     */
    private PopupWindow getPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(mSpeakerListLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Replaces each tab with a custom title view. The width is measured in the medium typeface
     * used when selected, then the default typeface is restored, so the wider selected text fits.
     * Big font uses 8dp margins, pads center the text in the column width, and phones set the
     * width to the text width, or to the column width when the text measures 0. Clicking tab 0
     * selects the first tab on start.
     */
    private void initTabCustomView() {
        int tabCount = mMainTabLayout.getTabCount();
        for (int positionIndex = 0; positionIndex < tabCount; positionIndex++) {
            TabLayout.Tab tab = mMainTabLayout.getTabAt(positionIndex);
            if (tab == null) {
                Log.warn(TAG, StringUtils2.concatWithInt("tab is null: ", positionIndex));
                continue;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_tab_item, null);
            tab.setCustomView(view);
            TextView textView = view.findViewById(R.id.layout_main_tab_item_title);
            if (AarApp.isBigFont()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResUtil.getInstance().getDimension(R.dimen.sp_16));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
            }
            String customViewText = "";
            if (tab.getText() != null) {
                customViewText = tab.getText().toString();
            }
            textView.setText(customViewText);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                // Measure the text with the medium typeface
                textView.setTypeface(Constants.TYPEFACE_MEDIUM);
                TextPaint paint = textView.getPaint();
                int textWidth = 0;
                if (paint != null) {
                    textWidth = (int) paint.measureText(customViewText);
                }
                LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                int tabItemWidth = (int) AutoScreenColumn.getInstance().getTabItemWidth();
                if (AarApp.isBigFont()) {
                    textLayoutParams.leftMargin = ResUtil.getInstance().getDimensionPixelSize(R.dimen.dp_8);
                    textLayoutParams.rightMargin = ResUtil.getInstance().getDimensionPixelSize(R.dimen.dp_8);
                } else if (AutoScreenColumn.getInstance().isPad()) {
                    // Example: a 200 px column and 120 px of text give 40 px on each side; a
                    // negative result becomes 0.
                    int margin = Math.max(NO_PADDING, (tabItemWidth - textWidth) / 2);
                    textLayoutParams.leftMargin = margin;
                    textLayoutParams.rightMargin = margin;
                } else {
                    textLayoutParams.width = textWidth == NO_PADDING ? tabItemWidth : textWidth;
                }
                textView.setTypeface(Typeface.DEFAULT);
            }
            if (positionIndex == INDEX_SLIDING_LAYOUT) {
                tab.view.performClick();
            }
        }
    }

    /**
     * Caps the header name at the screen width minus WIDTH_SUM_OTHER dp; skipped when mContext is
     * not an Activity.
     */
    private void initCurrentNameMaxWith() {
        if (!(mContext instanceof Activity)) {
            Log.warn(TAG, "get activity error");
            return;
        }
        DisplayMetrics displayMetrics = CommonUtils.getMetrics((Activity) mContext);
        int screenWidth = displayMetrics.widthPixels; // The screen's pixels
        int maxWidth = screenWidth - Utils.dpToPx(mContext, WIDTH_SUM_OTHER);
        mCurrentSpeakerView.setMaxWidth(maxWidth);
    }

    /**
     * Reads the current speaker, takes the primary device in place of a secondary stereo member,
     * and hands it to SpeakerVolumeUtil. With no speaker, the name stays empty, the icon URL is
     * taken for a null device, and the state stays online, which hides the tip. An offline status
     * shows the tip.
     */
    private void setCurrentSpeakerName() {
        String name = "";
        mCurrentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        String state = DEVICE_ONLINE;
        if (mCurrentSpeaker != null) {
            if (com.huawei.smarthome.content.speaker.devices.DeviceUtil.isStereo(mCurrentSpeaker)
                    && !com.huawei.smarthome.content.speaker.devices.DeviceUtil.isStereoPrimaryDevice(mCurrentSpeaker)) {
                Log.info(TAG, "current devie is not primary stereo");
                mCurrentSpeaker = com.huawei.smarthome.content.speaker.devices.DeviceUtil.getPrimaryDevice(mCurrentSpeaker);
            }
            name = com.huawei.smarthome.content.speaker.devices.DeviceUtil.getDeviceNameForCurrentDevice(mCurrentSpeaker,
                mContext.getString(R.string.default_room_name));
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            state = mCurrentSpeaker.getStatus();
            Log.info(TAG, "set current speaker device");
            SpeakerVolumeUtil.setCurrentDeviceInfo(mCurrentSpeaker);
            SpeakerVolumeUtil.getSpeakerVolume();
        }
        String iconUrl = com.huawei.smarthome.content.speaker.devices.DeviceUtil.getDeviceIconUrl(mCurrentSpeaker);
        ImageLoadAdapter.loadImageFromNet(mCurrentSpeakerImage, iconUrl, mContext.getDrawable(R.drawable.placeholder),
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_0));
        mCurrentSpeakerView.setText(name);
        if (TextUtils.equals(state, DEVICE_OFFLINE)) {
            mTipLayout.setVisibility(View.VISIBLE);
            showTipView();
        } else {
            mTipLayout.setVisibility(View.GONE);
        }
    }

    private void initViewParams(View view) {
        mCurrentSpeakerView = view.findViewById(R.id.textView);
        mCurrentSpeakerImage = view.findViewById(R.id.current_speaker_image);
        mTipLayout = view.findViewById(R.id.tip_layout);
        mTipText = view.findViewById(R.id.tip_text);
        mTipHelpText = view.findViewById(R.id.tip_help_text);
    }

    /**
     * Adds the titles, the indicator and this listener, then restyles each TabView in the strip,
     * child 0 of the TabLayout. Bottom padding leaves room for the indicator. Outside big-font
     * mode, pads use the column width and phones wrap content, and margins go only between tabs:
     * none on the left of the first or on the right of the last. Custom views are added last.
     */
    private void initTabLayout() {
        initTabTitle();
        mMainTabLayout.setSelectedTabIndicator(R.drawable.shape_main_tab_item_radius);
        mMainTabLayout.addOnTabSelectedListener(this);

        View childAt = mMainTabLayout.getChildAt(0);
        if (!(childAt instanceof LinearLayout)) {
            Log.warn(TAG, "tab sliding layout is null or is not LinearLayout");
            return;
        }
        LinearLayout tabStrip = (LinearLayout) childAt;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (!(tabView instanceof TabLayout.TabView)) {
                Log.warn(TAG, StringUtils2.concatWithInt("the tab is not tabView: ", i));
                continue;
            }
            TabLayout.TabView tabV = (TabLayout.TabView) tabView;
            // The bottom padding leaves room for the indicator
            int mainTabPadding = getResources().getDimensionPixelSize(R.dimen.main_tab_padding_bottom);
            int mainTabIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.main_tab_indicator_height);
            tabV.setPadding(NO_PADDING, NO_PADDING, NO_PADDING, mainTabPadding + mainTabIndicatorHeight);
            tabV.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams layoutParams = tabV.getLayoutParams();
            if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                Log.warn(TAG, StringUtils2.concatWithInt(
                        "the tab's layout params is not LinearLayout.LayoutParams: ", i));
                continue;
            }
            if (!AarApp.isBigFont()) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                if (AutoScreenColumn.getInstance().isPad()) {
                    lp.width = (int) AutoScreenColumn.getInstance().getTabItemWidth();
                } else {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                int mainTabMarginLeft = getResources().getDimensionPixelSize(R.dimen.main_tab_margin_left);
                if (i != 0) {
                    lp.leftMargin = mainTabMarginLeft;
                    lp.setMarginStart(mainTabMarginLeft);
                }
                int mainTabMarginRight = getResources().getDimensionPixelSize(R.dimen.main_tab_margin_right);
                if (i != tabStrip.getChildCount() - 1) {
                    lp.rightMargin = mainTabMarginRight;
                    lp.setMarginEnd(mainTabMarginRight);
                }
            }
        }
        initTabCustomView();
    }

    @Override
    public void updateView(List<IDataBean> dataList) {
        // Only logs how many items the presenter delivered.
        Log.info(TAG, StringUtils2.newBuilderFrom("updateView").append(dataList.size()).toString());
    }

    @Override
    public IMainContract.AbsMainPresenter createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public MainModelImpl createModel() {
        return new MainModelImpl();
    }

    /**
     * Initializes the tab layout and the view pager.
     */
    private void initPagerTab(View rootView) {
        if (rootView == null) {
            Log.warn(TAG, "view is null");
            return;
        }
        // Big font makes the tabs scrollable. Otherwise the tab layout gets a fixed width from
        // AutoScreenColumn.
        mMainTabLayout = rootView.findViewById(R.id.fragment_main_tab_layout);
        if (AarApp.isBigFont()) {
            mMainTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ViewGroup.LayoutParams layoutParams = mMainTabLayout.getLayoutParams();
            if (layoutParams != null) {
                int tabLayoutWidth = (int) AutoScreenColumn.getInstance().getTabLayoutWidth();
                layoutParams.width = tabLayoutWidth;
            }
        }
        // Only the visible page is resumed, while an offscreen limit of PAGE_SIZE keeps all four
        // pages created when switching tabs.
        mInnerFragmentPagerAdapter = new InnerFragmentPagerAdapter(mContext, getChildFragmentManager(),
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager = rootView.findViewById(R.id.fragment_main_view_pager);
        mViewPager.setOffscreenPageLimit(PAGE_SIZE);
        mViewPager.setAdapter(mInnerFragmentPagerAdapter);
        // Tabs are built after the adapter is set, because initTabCustomView clicks the first tab
        // and onTabSelected moves the pager.
        initTabLayout();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }

            // Maps the page back to its tab, mirrored under RTL, and selects it so the tabs follow
            // swipes.
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab selectTab = null;
                if (DensityUtils.isRtl()) {
                    selectTab = mMainTabLayout.getTabAt(mMainTabLayout.getTabCount() - 1 - position);
                } else {
                    selectTab = mMainTabLayout.getTabAt(position);
                }
                if (selectTab != null) {
                    selectTab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                return;
            }
        });
    }

    /**
     * Sends the table id for the tab position and the tab's title. Nothing is sent when the tab
     * has no text.
     */
    private void biReportMainTabChange(int tabPosition, CharSequence tabText) {
        JSONObject json = new JSONObject();
        try {
            String contentTableId = "un know";
            if (tabPosition >= 0 && tabPosition < TABLE_ID.length) {
                contentTableId = TABLE_ID[tabPosition];
            }
            json.put("key_content_table_id", contentTableId);
            if (tabText != null) {
                json.put("key_content_table_name", tabText.toString());
                BiReportUtil.reportMainTabChange(json);
            }
        } catch (JSONException e) {
            Log.error(TAG, "biReportMainTabChange json fail");
        }
    }

    /**
     * Rebuilds only when the tab count differs from PAGE_SIZE, so repeated calls do not add tabs
     * twice. Titles are always added in logical order: music, audio, kids, skill.
     */
    private void initTabTitle() {
        String music = getString(R.string.main_music);
        String audio = getString(R.string.main_audio);
        String children = getString(R.string.main_child);
        String skill = getString(R.string.main_skill);
        String[] tabKeys = new String[]{music, audio, children, skill};
        if (mMainTabLayout.getTabCount() == PAGE_SIZE) {
            return;
        }
        mMainTabLayout.removeAllTabs();
        for (String key : tabKeys) {
            TabLayout.Tab tab = mMainTabLayout.newTab();
            tab.setText(key);
            mMainTabLayout.addTab(tab);
        }
    }

    /**
     * init play control
     */
    private void initPlayControl() {
        // Wires the bar's click targets to onClick, rounds the cover corners, requests the current
        // playing info and shows or hides the device icon. It then registers mEventCall for
        // EVENT_MSG_TYPES.
        mPlayControlLayout.setOnClickListener(this);
        mPlayingTitle = mPlayControlLayout.findViewById(R.id.playing_title);
        mPlayingArtist = mPlayControlLayout.findViewById(R.id.playing_artist);
        mPlayButton = mPlayControlLayout.findViewById(R.id.play_button);
        mPlayingIcon = mPlayControlLayout.findViewById(R.id.playing_icon);
        ResUtil resUtil = ResUtil.getInstance();
        int radius = resUtil.getDimensionPixelOffset(R.dimen.radius_8);
        UiUtils.viewRoundContent(mPlayingIcon, radius);
        mPlayButtonImage = mPlayControlLayout.findViewById(R.id.play_button_image);
        mPlayButtonImage.setOnClickListener(this);
        mPlayButtonBar = mPlayControlLayout.findViewById(R.id.play_button_bar);
        mNextSong = mPlayControlLayout.findViewById(R.id.next_song);
        mNextSong.setOnClickListener(this);
        mPlayDevice = mPlayControlLayout.findViewById(R.id.play_device);
        mPlayDevice.setOnClickListener(this);
        initPlayingInfo();
        refreshPlayDeviceIcon();
        EventBus.register(mEventCall, 2, EVENT_MSG_TYPES);
    }

    /**
     * Toggles play and pause on the current speaker.
     */
    private void triggerPlay() {
        // Decides on mIsPlaying. While playing it sends PAUSE. Otherwise it resumes a known track,
        // or calls firstPlay when no token exists. A failed send hides the busy indicator.
        AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
        Log.info(TAG, "triggerPlay");
        if (mIsPlaying) {
            mPlayState = PAUSE;
        } else {
            PlayingMusicInfo data = PlayControlBottomManager.getPlayingMusicInfo();
            if (data == null || TextUtils.isEmpty(data.getToken())) {
                // first play, sync music list
                firstPlay();
                return;
            }
            mPlayState = RESUME;
        }

        PlayControlBottomManager.setPlayControl(mPlayState, result -> {
            if (!result) {
                handleImageView();
            }
        });
    }

    /**
     * Starts playback when nothing has been played yet.
     */
    private void firstPlay() {
        // If the product supports random music, a random-music request is sent and code 0 means
        // sent. Otherwise the local music list is synced, and 200 means success. Any other code
        // goes to handleFailureUi.
        Log.info(TAG, "firstPlay");
        if (mCurrentSpeaker != null && SpeakerCommonUtils.isSupportRandomMusic(mCurrentSpeaker.getProdId())) {
            PlayControlBottomManager.setPlayRandomMusic(SpeakerCommonUtils.playRandomMusic(),
                    (code, msg, obj) -> {
                        if (code == 0) {
                            Log.info(TAG, "mqtt send success");
                        } else {
                            handleFailureUi(code);
                        }
                    });
        } else {
            Log.info(TAG, "Not supported.");
            PlayManager.syncMusicPlayList(SpeakerCommonUtils.getMusicList(mContext),
                    (code, msg, obj) -> {
                        if (code == 200) {
                            Log.info(TAG, "http send success");
                        } else {
                            handleFailureUi(code);
                        }
                    });
        }
    }

    /**
     * Next song needs an existing token; without one it falls back to firstPlay, as play does.
     */
    private void triggerMusic() {
        AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
        PlayingMusicInfo data = PlayControlBottomManager.getPlayingMusicInfo();
        if (data == null || TextUtils.isEmpty(data.getToken())) {
            Log.info(TAG, "nextOrLast First Play");
            firstPlay();
        } else {
            PlayControlBottomManager.setPlayControl(NEXT_SONG, result -> {
                if (!result) {
                    handleImageView();
                }
            });
        }
    }

    /**
     * FIRST_PLAY_ERROR triggers one random-music request whose result is ignored; the busy
     * indicator is hidden on every path.
     */
    private void handleFailureUi(int code) {
        Log.info(true, TAG, "Failed to modify.");
        if (code == FIRST_PLAY_ERROR) {
            PlayControlBottomManager.setPlayRandomMusic(SpeakerCommonUtils.playRandomMusic(), (c, m, o) -> {
            });
        }
        handleImageView();
    }

    /**
     * Hiding is posted with runOnUiThread so callers on other threads can call this. It does
     * nothing before mActivity is set.
     */
    private void handleImageView() {
        if (mActivity == null) {
            Log.warn(TAG, "handleImageView activity warn");
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlayButtonBar != null && mPlayButtonBar.getVisibility() == View.VISIBLE) {
                    mPlayButtonBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Starts the timer that periodically corrects the local progress.
     */
    private void startPeriodTimer() {
        // Any earlier corrector is removed first. Each run asks for the speaker's progress and
        // reschedules itself only inside the callback, so a null or zero reply, or a corrector
        // replaced in between, ends the chain. Example: local 70 s and a reported 85000 ms give 85
        // s; the drift of 15 is over 10, so local becomes 85.
        removeResponseTimer();
        mProgressCorrector = new Runnable() {
            @Override
            public void run() {
                PlayControlBottomManager.getPlayingProgress(progress -> {
                    // this is the anonymous Runnable, not the lambda, so the check compares the
                    // running corrector with the current field.
                    if (progress == null || progress == 0 || mProgressCorrector != this) {
                        return;
                    }
                    int isActualProgress = progress / RATIO_MILLIS;
                    // correct the local progress when it drifts too far from the reported one
                    if (Math.abs(mCurrentProgress - isActualProgress) > MAX_PROGRESS) {
                        mCurrentProgress = isActualProgress;
                    }
                    mPlayButton.setProgress(mCurrentProgress);
                    mHandler.postDelayed(this, PERIOD_GET_PROGRESS);
                });
            }
        };
        mHandler.postDelayed(mProgressCorrector, PERIOD_GET_PROGRESS);
    }

    /**
     * Clearing the field also makes a pending progress callback fail its identity check, so that
     * callback does not reschedule.
     */
    private void removeResponseTimer() {
        if (mProgressCorrector != null) {
            mHandler.removeCallbacks(mProgressCorrector);
            mProgressCorrector = null;
        }
    }

    /**
     * Set the start timer and add 1s local timer
     *
     *
     * @param progress init progress data
     */
    private void startTimeout(int progress) {
        // Progress is in milliseconds. At or past a nonzero mMaxProgress the value is clamped and
        // no ticking starts: 240500 ms with mMaxProgress 240 becomes 240. Otherwise a task adds
        // one second every 1000 ms and reschedules itself.
        mCurrentProgress = progress / RATIO_MILLIS;
        // avoid call start timeout twice
        removeStartTimeout();
        if (mCurrentProgress >= mMaxProgress && mMaxProgress != 0) {
            mCurrentProgress = mMaxProgress;
            return;
        }

        mRunnable = new Runnable() {
            @Override
            public void run() {
                mCurrentProgress += 1;
                mPlayButton.setProgress(mCurrentProgress);
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * remove the runnable in handler
     */
    private void removeStartTimeout() {
        // Each tick reschedules itself, so removing the pending callback and clearing the field
        // ends the chain.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    /**
     * initialize Playing info
     */
    private void initPlayingInfo() {
        // Only issues the request to PlayControlBottomManager; this method changes no views.
        Log.info(TAG, "init playing info");
        PlayControlBottomManager.getPlayingInfo();
    }

    /**
     * Null checks let this run before initPlayControl binds the views. It resets cover, title and
     * artist, sets the ring to 0 of 100, marks the state stopped and clears the cached music info
     * for the current device.
     */
    private void setDefaultPlayingStatus() {
        Log.info(TAG, "set default playing status");
        if (mPlayingIcon != null) {
            mPlayingIcon.setImageResource(R.drawable.defaultcover);
        }
        if (mContext != null) {
            if (mPlayingTitle != null) {
                mPlayingTitle.setText(mContext.getString(R.string.play_control_bottom_default_title));
            }
            if (mPlayingArtist != null) {
                mPlayingArtist.setText(mContext.getString(R.string.play_control_bottom_default_artist_name));
            }
        } else {
            if (mPlayingTitle != null) {
                mPlayingTitle.setText("");
            }
            if (mPlayingArtist != null) {
                mPlayingArtist.setText("");
            }
        }
        if (mPlayButton != null) {
            mPlayButton.setProgress(0);
            mPlayButton.setMaxProgress(100);
        }
        mIsPlaying = false;
        mPlayState = MUSIC_STOP_STATE;
        if (mPlayButtonImage != null) {
            mPlayButtonImage.setImageResource(R.drawable.icon_play);
        }
        PlayControlBottomManager.clearCurrentDeviceMusicInfo();
    }

    /**
     * Visible when the speaker plugin is installed or PlayManager reports acoustics support,
     * hidden otherwise.
     */
    private void refreshPlayDeviceIcon() {
        if (PlayControlBottomManager.isInstalledSpeakerPlugin()
            || PlayManager.isSupportAcoustics()) {
            mPlayDevice.setVisibility(View.VISIBLE);
        } else {
            mPlayDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Show speaker guide dialog.
     */
    private void showSpeakerTipsDialog() {
        // Shown once, and only when the page is visible, there are at least two speakers, and
        // speaker_tips_show is absent from DbConfig. The key is written right after showing.
        if (!mIsVisible) {
            return;
        }
        List<DeviceInfoEntity> deviceInfoList = DeviceListSingleton.getInstance().getSpeakerList();
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            return;
        }
        if (deviceInfoList.size() < 2) {
            return;
        }
        if (DbConfig.get("speaker_tips_show") != null) {
            return;
        }
        if (mSpeakerTipsDialog == null) {
            mSpeakerTipsDialog = new SpeakerTipsDialog(getContext());
            mSpeakerTipsDialog.setCancelable(true);
            mSpeakerTipsDialog.setTips(getString(R.string.dialog_speaker_content_title));
        }
        mSpeakerTipsDialog.showView(DensityUtils.dipToPx(SPEAKER_TIPS_TITLE_HEIGHT));
        DbConfig.set("speaker_tips_show", SPEAKER_TIPS_IS_SHOW);
    }

    /**
     * Show equity guide dialog.
     */
    private void showEquityTipsDialog() {
        // Shown once, gated by equity_tips_show. Its click listener dismisses it and calls
        // showSpeakerTipsDialog, so the two guides appear in order. The listener is set again on
        // each call, even for a reused dialog.
        if (!mIsVisible) {
            return;
        }
        if (DbConfig.get("equity_tips_show") != null) {
            return;
        }
        if (mEquityTipsDialog == null) {
            mEquityTipsDialog = new EquityTipsDialog(getContext());
            mEquityTipsDialog.setCancelable(true);
            mEquityTipsDialog.setTips(getString(R.string.dialog_equity_content_title));
        }
        mEquityTipsDialog.setCanceledOnTouchOutside(false);
        mEquityTipsDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEquityTipsDialog.dismiss();
                showSpeakerTipsDialog();
            }
        });
        mEquityTipsDialog.showView(DensityUtils.dipToPx(SPEAKER_TIPS_TITLE_HEIGHT));
        DbConfig.set("equity_tips_show", SPEAKER_TIPS_IS_SHOW);
    }

    /**
     * Registered on the activity for connectivity broadcasts, from onAttach after super.onAttach.
     */
    private void registerNetworkStateReceiver() {
        mReceiver = new SystemInfoReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Skips when no receiver was registered or the activity is already gone.
     */
    private void unRegisterNetworkStateReceiver() {
        if (mReceiver == null) {
            Log.warn(TAG, "unRegisterNetworkStateReceiver mReceiver is null");
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            Log.warn(TAG, "unRegisterNetworkStateReceiver activity is null");
            return;
        }
        activity.unregisterReceiver(mReceiver);
    }

    /**
     * Without a network only a toast appears. An open dialog is refreshed in place; otherwise
     * SpeakerVolumeUtil shows it.
     */
    private void showVolumeDialog() {
        boolean isNetworkStatus = NetworkUtil.isNetworkAvailable();
        if (!isNetworkStatus) {
            ToastUtil.showShortToast(mContext, R.string.network_not_available);
            return;
        }
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(getActivity());
        }
        if (mVolumeDialog.isShowing()) {
            SpeakerVolumeUtil.refreshDialogInfo(mVolumeDialog);
        } else {
            SpeakerVolumeUtil.showDialog(mVolumeDialog);
        }
    }

    /**
     * Builds a default configuration with the system locale. Below Android 7.1 it updates the
     * activity's resources through setResources. On later versions it calls
     * createConfigurationContext with that configuration.
     */
    private void setActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        Configuration config = new Configuration();
        config.setToDefaults();
        Locale locale = getSystemLocale();
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            setResources(resources, locale);
        } else {
            activity.createConfigurationContext(config);
        }
    }

    /**
     * Shows the offline tip texts.
     */
    private void showTipView() {
        // The tip text width is the screen width minus TIP_WIDTH_SUM_OTHER dp minus the measured
        // help text. Example: a 1080 px screen, 330 px for 110 dp and a 200 px help text leave 550
        // px.
        mTipHelpText.setText(mContext.getResources().getString(R.string.main_tip_ofline_help));
        Paint paint = new Paint();
        paint.setTextSize(mTipHelpText.getTextSize());
        float textWidth = paint.measureText(mTipHelpText.getText().toString());
        DisplayMetrics displayMetrics = CommonUtils.getMetrics((Activity) mContext);
        int screenWidth = displayMetrics.widthPixels; // The screen's pixels
        float maxWidth = screenWidth - Utils.dpToPx(mContext, TIP_WIDTH_SUM_OTHER) - textWidth;
        mTipText.setMaxWidth((int) maxWidth);
        mTipText.setText(mContext.getResources().getString(R.string.main_tip_ofline));
    }

    /**
     * Returns an empty string when there is no speaker or its id is empty, so callers never get
     * null.
     */
    private String getCurrentDeviceId() {
        if (mCurrentSpeaker == null) {
            return "";
        }
        return TextUtils.isEmpty(mCurrentSpeaker.getDeviceId()) ? "" : mCurrentSpeaker.getDeviceId();
    }

    /**
     * A tap on the tip starts the offline activity in a new task with the current device entity
     * attached; a missing activity is only logged. The tip starts hidden, and
     * setCurrentSpeakerName shows it for an offline speaker.
     */
    private void initTipView() {
        mTipLayout.setOnClickListener(view -> {
            Log.info(TAG, "tip press");
            try {
                Intent intent = new Intent();
                intent.setClassName(mContext, DEVICE_OFFLINE_ACTIVITY);
                HiLinkDeviceEntity device =
                        com.huawei.smarthome.content.speaker.devices.DeviceUtil.getCurrentAiLifeDevice();
                if (device != null && device.getDeviceInfo() != null) {
                    Log.warn(TAG, "tip press productId = ", device.getDeviceInfo().getProductId());
                } else {
                    Log.warn(TAG, "tip press vlaue null");
                }
                intent.putExtra(OTHER_DEVICE_INFO_FLAG, device);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.error(TAG, "tip press start error ");
            }
        });

        mTipLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the cached scale once it exceeds 0.1. When the device flag in DeviceUtil is off it
     * stores and returns 1.0. Otherwise it reads the system configuration through reflection,
     * copies it with updateFrom into a fresh Configuration, and caches that fontScale. Any
     * reflection exception caches 1.0.
     */
    public static float getFontSize() {
        if (sFontScale - DEFAULT_SCALE > DELTA_SCALE) {
            return sFontScale;
        } else if (!DeviceUtil.IS_HUAWEI_DEVICE) {
            sFontScale = DEFAULT_FONT_SCALE;
            return sFontScale;
        } else {
            try {
                Configuration config = new Configuration();
                Class<?> activityManagerNative = Class.forName(ACTIVITY_MGR_NATIVE);
                Method getDefault = activityManagerNative.getMethod(GET_DEFAULT_METHOD);
                Object activityManager = getDefault.invoke(activityManagerNative);
                Method getConfig = activityManager.getClass().getMethod(GET_CONFIG_METHOD);
                Object configuration = getConfig.invoke(activityManager);
                if (configuration instanceof Configuration) {
                    config.updateFrom((Configuration) configuration);
                }
                sFontScale = config.fontScale;
                return sFontScale;
            } catch (ClassNotFoundException exception) {
                Logger2.w(true, TAG, "Get font size failed");
            } catch (NoSuchMethodException exception) {
                Logger2.w(true, TAG, "Get font size failed");
            } catch (IllegalAccessException exception) {
                Logger2.w(true, TAG, "Get font size failed");
            } catch (InvocationTargetException exception) {
                Logger2.w(true, TAG, "Get font size failed");
            }
            sFontScale = DEFAULT_FONT_SCALE;
            return sFontScale;
        }
    }

    /**
     * Get locale.
     *
     * @return the locale.
     */
    public static Locale getSystemLocale() {
        // API 24 added the locale list, so older releases read the single locale field. System
        // resources are used so the app's own overrides do not change the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().locale;
        } else {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
    }

    /**
     * A null locale returns the input unchanged. Otherwise the configuration gets the locale and
     * getFontSize's scale. Below Android 7.1 the given resources are updated in place and
     * returned. Later versions return new resources from the application context and leave the
     * input untouched.
     */
    public static Resources setResources(Resources resources, Locale locale) {
        if (locale == null) {
            return resources;
        }
        Configuration config = new Configuration();
        config.setToDefaults();
        config.setLocale(locale);
        if (resources != null) {
            config.fontScale = getFontSize();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            } else {
                Context staticContext = HiContent.INSTANCE.getApplicationContext();
                resources = staticContext.createConfigurationContext(config).getResources();
            }
        }
        return resources;
    }

    /**
     * get main fragment
     *
     * @return main fragment
     */
    public static MainFragment getInstance() {
        // The unlocked read skips locking once the instance exists, and the re-check under LOCK
        // stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MainFragment();
                }
            }
        }
        return sInstance;
    }

    /**
     * The equity guide comes first. Once its key is stored, the speaker guide is tried instead.
     */
    private void showTipsDialog() {
        if (!mIsVisible) {
            return;
        }
        if (DbConfig.get("equity_tips_show") != null) {
            showSpeakerTipsDialog();
        } else {
            showEquityTipsDialog();
        }
    }
}
