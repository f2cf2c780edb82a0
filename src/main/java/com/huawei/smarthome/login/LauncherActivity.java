/*
 * Runs the splash and launch flow that picks a region, passes security and agreement checks, may
 * show splash ads, and then opens the main screen. onCreate reads the incoming Intent into the
 * mIsFrom* flags, mDeepLinkEntity and ConnectionState, settles the country code and region, and
 * then either opens country selection or continues through handleHostEnvironment. From there
 * control runs initView, showSecurityCheckDialog, skipToAgreementActivity, showAgreementActivity,
 * showAdvertisementView and jumpToMainActivity, and finally reaches launchMainActivity. That last
 * step turns the flags into the target class, extras and Intent flags. The static LOCK guards the
 * flags that decide where the launch goes.
 */
package com.huawei.smarthome.login;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cafebabe.WechatShareHelper;
import cafebabe.LauncherDataParser;
import cafebabe.LiveActivityStack;
import cafebabe.EventBus;
import cafebabe.LauncherActivityRunnable;
import cafebabe.DelayedJumpTask;
import cafebabe.AgreementTask;
import cafebabe.AdvertisementCleaner;
import cafebabe.ResumeTask;
import cafebabe.CountDownHelper;
import cafebabe.ThreadHelper;
import cafebabe.SystemPropertyReader;
import cafebabe.FirstGuideTask;
import cafebabe.GrsDomainManager;
import cafebabe.SharedHelpers;
import cafebabe.FileStreamUtils;
import cafebabe.BiReporter;
import cafebabe.InitTask;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.DeviceRefreshTask2;
import cafebabe.DialogHelper2;
import cafebabe.AddDeviceTask;
import cafebabe.AccountLoginHelper;
import cafebabe.AppLogger;
import cafebabe.PromptDialogParams;
import cafebabe.SecurityHelper;
import cafebabe.CloudServiceControl;
import cafebabe.PreferenceUtil;
import cafebabe.StringUtils2;
import cafebabe.ConnectionState;
import cafebabe.SplashPreloader;
import cafebabe.SpeakerStereoManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.LoginDialogManager;
import cafebabe.AiLifeCoreServiceAdapter;
import cafebabe.AppContextHelper;
import cafebabe.LauncherPresenterBinder;
import cafebabe.AdvertisementManager;
import cafebabe.GdprManager;
import cafebabe.SecurityCheckCallback;
import cafebabe.AgreementPrefs;

import com.huawei.app.login.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.imageview.MyImageView;
import com.huawei.smarthome.common.ui.view.IncrementAgreementDialogView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.login.helper.AdImageViewAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * 引导页面
 *
 */
public class LauncherActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = LauncherActivity.class.getSimpleName();
    /**
     * Request code for a started screen whose result codes are RESULT_LAUNCHER_START or
     * RESULT_LAUNCHER_EXIT. onActivityResult handles start as a jump to the main screen and exit
     * as a kill-all-process event.
     */
    private static final int REQUEST_CODE = 100;
    private static final int REQUEST_CODE_COUNTRY_SELECT = 101;
    private static final String TW_COUNTRY = "TW";
    /**
     * Result codes are matched only inside their request-code block in onActivityResult.
     * RESULT_ENVIRONMENT is the exception and is checked for any request code.
     */
    private static final int RESULT_LAUNCHER_START = 200;
    private static final int RESULT_LAUNCHER_EXIT = 201;
    private static final int RESULT_BACK_TO_LAUNCHER = 0;
    private static final int RESULT_WELCOME_START = 1;
    private static final int RESULT_ENVIRONMENT = 1000;
    /**
     * Static, so every instance of this activity shares it. It guards writes to mIsFromHivison,
     * mIsBackgroundStart and mIsFromPush, and it wraps all of launchMainActivity, so the flags
     * can't change while the launch Intent is being built.
     */
    public static final Object LOCK = new Object();
    /**
     * Each row is a pair of name and English label. handleHostEnvironment compares column 0 with
     * the current cloud host name and logs column 1 of the matching row.
     */
    public static final String[][] CLOUD_NAME = {{"商用云", "Commercial cloud"}, {"灰度云", "Grayscale cloud"},
        {"厂家认证云", "Manufacturer certification cloud"}, {"开发测试云", "Development test cloud"}, {"终端云", "Terminal cloud"}};
    /**
     * Static hooks that initView casts to SecurityCheckCallback and LauncherPresenterBinder before
     * calling onViewInit. Only instances of those classes may be stored here, or the cast throws
     * ClassCastException.
     */
    public static SecurityCallback mSecurityCallback;
    public static CloudCallback mCloudCallback;
    /**
     * Set when an environment result carries a country code. It then forces initCustCommUtil to
     * call CustCommUtil.init even when this is not a first launch.
     */
    public boolean mCountryCodeSet = false;
    public Context mContext;
    // 中国电信
    public boolean mIsChinaTelecom;
    // IFTTT
    public boolean mIsFromIfttt = false;
    // Recommend
    public boolean mIsFromRecommend;
    /**
     * These deep-link source flags are set in onCreate from the parsed link type.
     * getMainActivityClassName counts any of them as a direct launch that must not jump back to an
     * existing previous activity.
     */
    public boolean mIsFromMine;
    public boolean mIsFromFastApp;
    public LauncherDataEntity mDeepLinkEntity;
    // 商城唤起APP
    public boolean mIsFromVmall;
    // 微信分享
    public boolean mIsWechatShare;
    // 微信分享唤起
    public boolean mIsFromWechat;
    // type为push
    public boolean mIsFromPush;
    /**
     * True when the launch Intent has the FLAG_ACTIVITY_RESET_TASK_IF_NEEDED bit.
     * showAdvertisementView only considers showing an ad when this is true.
     */
    public boolean mIsFromRecentTask;
    /**
     * Set when a hilink link parses to an empty type. showAdvertisementView then skips the ad.
     */
    public boolean mIsNoTypeLink;
    /**
     * Written by updateBackgroundStart under LOCK. When true, launchMainActivity may reuse the
     * previous activity's class, and skipToAgreementActivity finishes this activity early.
     */
    public boolean mIsBackgroundStart = false;
    /**
     * The "permission" Intent extra. When true, updateBackgroundStart always clears
     * mIsBackgroundStart.
     */
    public boolean mHasPermission;
    /**
     * Link taken from the tapped ad's view tag. launchMainActivity passes it as "extra_splash_url"
     * only when mHasSplashUrl is set.
     */
    public String mSplashUrl;
    public boolean mHasSplashUrl;
    /**
     * Index of the ad page currently shown. onPageSelected updates it, and the ad click listener
     * uses it to look up the table it reports.
     */
    public int mCurrentPageIndex;
    public ViewPager mViewPager;
    public MyImageView mAdImageView;
    public TextView mSkipTextView;
    public LinearLayout mSkipLayout;
    /**
     * Created in setupAdvertisement, so it stays null until an ad table has been set up. Callers
     * that stop it assume an ad view exists.
     */
    public CountDownHelper mCountdownTimer;
    public AdImageViewAdapter mAdapter;
    /**
     * Set when an ad becomes visible. Click, skip and timeout reports send the elapsed
     * milliseconds since this moment.
     */
    public long mAdShowStartTime;
    public boolean mIsFromHivison;
    public String mQrCode;
    public String mType;
    /**
     * Raw "first_guide" value from storage. Null means the app is on its first launch, and
     * onCreate writes "false" once the region is known.
     */
    public String mFirstGuideValue;
    /**
     * 广告列表信息
     */
    public List<FirstScreenTable> mFirstScreenList;
    /**
     * Opens the link stored in the tapped view's tag. Without a network, only lottery and sign
     * links may go ahead. In every case that does not return early, it stops the countdown,
     * reports a "redirect" event and jumps to the main screen.
     */
    public View.OnClickListener mAdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            // The ad image views carry their link as a String tag. Any other tag type, or an empty
            // string, means there is no link and the tap is ignored.
            if (!(view.getTag() instanceof String)) {
                return;
            }
            mSplashUrl = (String) view.getTag();
            if (TextUtils.isEmpty(mSplashUrl)) {
                return;
            }
            // 判断链接是否是抽奖或签到链接
            boolean isLinkLottery = mSplashUrl.contains("smarthome/lottery");
            // Links that contain these paths are allowed through even when the device is offline.
            boolean isLinkSign = mSplashUrl.contains("smarthome/sign");
            // 无网络时，抽奖和签到以外的链接提示无网络
            if (NetworkUtil.getConnectedType() == -1 && !isLinkLottery && !isLinkSign) {
                ToastUtil.showToast(mContext, getString(R.string.feedback_no_network_connection_prompt));
            } else {
                String jumping = getResources().getString(R.string.jumping);
                // The countdown is stopped first so that its zero tick cannot start a second jump
                // on top of this one.
                mCountdownTimer.stopCountDown();
                mSkipTextView.setText(jumping);
                mHasSplashUrl = true;
                // Elapsed time since the ad appeared, in milliseconds. For example, a tap 1200 ms
                // after mAdShowStartTime sends "1200".
                String time = String.valueOf(System.currentTimeMillis() - mAdShowStartTime);
                FirstScreenTable firstScreenTable = getFirstScreenTable(mCurrentPageIndex);
                if (firstScreenTable != null) {
                    BiReporter
                        .reportAdvertisement("redirect", time, firstScreenTable.getTitle(), firstScreenTable.getPictureUrl());
                }
                jumpToMainActivity();
            }
        }
    };
    /**
     * Registered in onCreate for only two event names and unregistered in onDestroy. Events with a
     * null or empty name are logged and dropped.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.warn(true, TAG, " onEvent action is empty");
                return;
            }
            AppLogger.info(true, TAG, " onEvent event = ", action);
            switch (action) {
                case "show_advertisement_view":
                    showAdvertisementView();
                    break;
                case "user_agree":
                    // A user agreement event starts the core service adapter with this activity as
                    // its context.
                    AiLifeCoreServiceAdapter.INSTANCE.init(LauncherActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads "type" and "qrcode" from the Intent. mIsFromHivison becomes true only for a non-empty
     * QR code, and that sends launchMainActivity into its QR branch with a new task.
     */
    public final void dealWithHivisonIntent(Intent intent) {
        AppLogger.info(true, TAG, "dealWithHivisonIntent enter");
        SafeIntent safeIntent = new SafeIntent(intent);
        mType = safeIntent.getStringExtra("type");
        mQrCode = safeIntent.getStringExtra("qrcode");
        synchronized (LOCK) {
            mIsFromHivison = !TextUtils.isEmpty(mQrCode);
        }
        // An empty but non-null QR code is still logged in masked form, even though it left
        // mIsFromHivison false.
        if (mQrCode != null) {
            AppLogger.info(true, TAG, "mType: ", mType, ",mQrCode:", SecurityHelper.maskSensitive(mQrCode));
        }
    }

    /**
     * 判断是否为后台启动
     *
     * @param launcherIntent initData方法的意图
     */
    public final void updateBackgroundStart(Intent launcherIntent) {
        // The activity counts as a background start when more than one live activity is on the
        // stack or the launch Intent carries FLAG_ACTIVITY_CLEAR_TOP. The "permission" extra then
        // overrides both and forces the flag back to false.
        boolean isActivityTransient = (launcherIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP)
            != 0;
        LiveActivityStack.getInstance();
        Stack<Activity> activityStack = LiveActivityStack.activityStack;
        boolean isExistActivity = activityStack != null && activityStack.size() > 1;
        if (isExistActivity || isActivityTransient) {
            synchronized (LOCK) {
                mIsBackgroundStart = true;
            }
        }
        // This runs after the stack check, so mHasPermission always wins. For example, a stack of
        // three activities with permission=true still ends with mIsBackgroundStart false.
        if (mHasPermission) {
            synchronized (LOCK) {
                mIsBackgroundStart = false;
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, asking the user to accept changed agreements.
     * Cancel resets the agree state and dispatches "action_kill_all_process". OK stores the agree
     * state, shows the ad view and starts the deferred tasks.
     */
    public final void showIncrementAgreementDialog(boolean isSwitchArea) {
        String title = getResources().getString(R.string.increment_all_title);
        PromptDialogParams params = new PromptDialogParams(title, "");
        LayoutInflater factory = LayoutInflater.from(this);
        IncrementAgreementDialogView view = (IncrementAgreementDialogView) factory
                .inflate(R.layout.increment_agreement, null);
        view.setDialogType(3);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        params.contentView = view;
        params.cancelable = false;
        params.okText = getString(R.string.IDS_common_ok);
        params.setNegativeText(getString(R.string.IDS_common_cancel));
        PromptDialogParams.ButtonClickListener okClick = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // With isSwitchArea true, OK calls onTurnRegionCancel, which clears the oversea
                // agreement marker. Otherwise it calls onTurnRegionOk, which writes the oversea
                // agreement keys.
                if (isSwitchArea) {
                    onTurnRegionCancel(LauncherActivity.this);
                } else {
                    onTurnRegionOk(LauncherActivity.this);
                }
                // The agreement is saved before the ad view opens, so later launches skip this
                // dialog.
                AgreementPrefs.saveAgreeState(true);
                // 展示拉起页面
                showAdvertisementView();
                // 延时初始化
                runDeferredTasks();
            }
        };
        // 点击取消直接杀进程
        PromptDialogParams.CancelListener cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                AgreementPrefs.resetAgreeState();
                EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
            }
        };
        params.confirmListener = okClick;
        params.cancelListener = cancelListener;
        DialogHelper2.showDialog(this, params);
    }

    /**
     * Gives the rest of the activity resources for the app's chosen language. If the app follows
     * the system, it returns system resources. Otherwise it builds a default Configuration with
     * the stored font scale and locale, and uses English when no locale is stored.
     */
    @Override
    public Resources getResources() {
        if (LanguageUtil.isFollowSystemLanguage()) {
            return LanguageUtil.getSystemResources(super.getResources());
        } else {
            Configuration config = new Configuration();
            config.setToDefaults();
            config.fontScale = LanguageUtil.getFontScale();
            Locale locale = LanguageUtil.getLocale();
            if (locale == null) {
                locale = Locale.ENGLISH;
            }
            config.setLocale(locale);
            Resources result = super.getResources();
            // Below API 25 the activity's own Resources are changed in place. From API 25 a new
            // configuration context is created, and the base Resources stay as they are.
            if (Build.VERSION.SDK_INT < 25) {
                result.updateConfiguration(config, result.getDisplayMetrics());
                return result;
            } else {
                return this.createConfigurationContext(config).getResources();
            }
        }
    }

    /**
     * 配置或初始化区域信息
     *
     * @param countryCode countryCode
     */
    public void initCustCommUtil(String countryCode) {
        // 首次安装需要设置countryCode
        if (mCountryCodeSet || mFirstGuideValue == null || CustCommUtil.isOverseaRegion()) {
            // CustCommUtil.init runs when a country was just chosen in the environment result,
            // when this is the first launch (mFirstGuideValue is null), or when the region is
            // already oversea.
            AppLogger.info(true, TAG, " CustCommUtil.init fisrt");
            CustCommUtil.init(mContext, countryCode);
        }
        boolean featureEnable = CustCommUtil.isFeatureEnabled();
        AppLogger.info(true, TAG, " featureEnable = ", featureEnable);
    }

    public void initView() {
        // Each masked value here is computed and its return value is not used, so these calls have
        // no effect on what follows.
        SecurityHelper.maskSensitive(IotHostManager.getInstance().getCloudHostName());
        SecurityHelper.maskSensitive(IotHostManager.getInstance().getBranchVersionName());
        SecurityHelper.maskSensitive(IotHostManager.getInstance().getEnvironmentList());
        AppLogger.info(true, TAG, "initView showSecurityCheckDialog ...");
        // Each registered callback gets its view-init notice before the security check starts. A
        // callback that is null is skipped.
        if (mSecurityCallback != null) {
            ((SecurityCheckCallback) mSecurityCallback).owner.onViewInit();
        }
        if (mCloudCallback != null) {
            ((LauncherPresenterBinder) mCloudCallback).presenter.onViewInit();
        }
        // 初始化完毕之后，再显示安全监测的对话框
        showSecurityCheckDialog();
    }

    /**
     * 根据位置获取广告数据
     *
     * @param position 广告顺序位置
     * @return FirstScreenTable
     */
    public final FirstScreenTable getFirstScreenTable(int position) {
        // Returns null for a null list or any position outside 0 to size-1. For example, position
        // 2 on a two-item list gives null, so callers must check for null.
        if (mFirstScreenList == null) {
            return null;
        }
        if (position < 0 || position >= mFirstScreenList.size()) {
            return null;
        }
        return mFirstScreenList.get(position);
    }

    /**
     * In the global region the activity finishes at once. Everywhere else it finishes 3000 ms
     * later through mBaseHandler, which leaves time for the next screen to open first.
     */
    public final void finishDelayed() {
        if (CustCommUtil.isGlobalRegion()) {
            finish();
        } else {
            mBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 3000L);
        }
    }

    /**
     * The target depends on region. The previous live activity replaces it only for a background
     * start that is not a share, push, QR or direct deep-link launch. For example, when resuming
     * from the background with a previous activity on the stack, that activity's class is
     * returned.
     */
    public final String getMainActivityClassName() {
        String className;
        if (CustCommUtil.isGlobalRegion()) {
            className = "com.huawei.smarthome.commoversea.ui.OverseaMainActivity";
        } else {
            className = "com.huawei.smarthome.activity.MainActivity";
        }
        boolean isFastAppAction = mIsFromFastApp || mIsChinaTelecom || mIsFromVmall || mIsFromIfttt
                || mIsFromMine || mIsFromRecommend || mIsFromWechat;
        boolean isActiveTransferCondition = !mIsWechatShare
                && !mIsFromPush && !mIsFromHivison
                && mIsBackgroundStart && !isFastAppAction;
        if (isActiveTransferCondition) {
            Activity mainActivity = LiveActivityStack.getInstance().getPreviousActivity();
            // The check against this activity stops the launcher from relaunching itself when it
            // is the previous activity on the stack.
            if (mainActivity != null && mainActivity != this) {
                className = mainActivity.getClass().getName();
            }
        }
        return className;
    }

    public void launchMainActivity() {
        synchronized (LOCK) {
            //跳转到主页面的activity
            AppLogger.info(true, TAG, "launch MainActivity");
            // Everything in this method runs under LOCK, so the class choice and the extras read
            // one consistent set of flags.
            String className = getMainActivityClassName();
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), className);
            // The ad link is only added after an ad tap has set mHasSplashUrl. Timeouts and skips
            // send no link.
            if (mHasSplashUrl) {
                intent.putExtra("extra_splash_url", mSplashUrl);
            }
            // A QR launch forwards the code and type and asks for a new task.
            if (mIsFromHivison) {
                AppLogger.info(true, TAG, "mIsFromHivison");
                intent.putExtra("qrcode", mQrCode);
                intent.putExtra("type", mType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Links of type "iftttrule" open in a new task and clear anything above the target.
            // Otherwise the single-top, new-task and clear-top flags are added unless
            // single-instance mode is on and the launch came from a push.
            if (mIsFromIfttt) {
                // 在新任务中启动，并清除目标Activity之上的页面
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                if (!LiveActivityStack.getInstance().singleInstanceEnabled || !mIsFromPush) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
            if (mDeepLinkEntity != null) {
                intent.putExtra("intent_type", mDeepLinkEntity);
            }
            // Whenever control reaches the application-context start, FLAG_ACTIVITY_NEW_TASK has
            // already been added. The else branch means "not both single-instance and push", which
            // is exactly the condition at 425. In the "iftttrule" case, the flag comes from the
            // branch at 420.
            try {
                // When single-instance mode is on and the launch came from a push, a camera-alarm
                // link starts the remote-control service instead of an activity. Any other push
                // starts the activity from this activity with "isFromPush" added.
                if (LiveActivityStack.getInstance().singleInstanceEnabled && mIsFromPush) {
                    if (isCameraAlarmNotification()) {
                        CloudServiceControl.getInstance().startHostRemoteControlService(mDeepLinkEntity);
                    } else {
                        intent.putExtra("isFromPush", mIsFromPush);
                        startActivity(intent);
                    }
                } else {
                    getApplication().startActivity(intent);
                }
            } catch (AndroidRuntimeException runtimeException) {
                AppLogger.error(true, TAG, "launch fail");
            } catch (ActivityNotFoundException notFoundException) {
                AppLogger.error(true, TAG, "ActivityNotFoundException");
            }
            // The transition and finishDelayed run even if the start threw, so the launcher always
            // closes after a launch attempt.
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
            finishDelayed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are independent. A result can match a request-code block and also carry
        // RESULT_ENVIRONMENT, because that code is tested for any request.
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_LAUNCHER_START:
                    jumpToMainActivity();
                    break;
                case RESULT_LAUNCHER_EXIT:
                    SharedHelpers.postEvent("action_kill_all_process");
                    break;
                default:
                    jumpToMainActivity();
                    break;
            }
        }
        // Results from country selection: going back finishes the launcher, and starting restarts
        // the flow at the security check.
        if (requestCode == REQUEST_CODE_COUNTRY_SELECT) {
            switch (resultCode) {
                case RESULT_BACK_TO_LAUNCHER:
                    finish();
                    break;
                case RESULT_WELCOME_START:
                    // 选择完国家回退到引导页
                    AppLogger.info(true, TAG,
                        "onActivityResult RESULT_WELCOME_START showSecurityCheckDialog");
                    showSecurityCheckDialog();
                    break;
                default:
                    break;
            }
        }
        // An environment result with a non-empty "country_code" extra sets mCountryCodeSet and
        // switches country. A missing Intent, missing extras or an empty code does nothing.
        if (resultCode == RESULT_ENVIRONMENT) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String countryCode = bundle.getString("country_code");
            if (!TextUtils.isEmpty(countryCode)) {
                mCountryCodeSet = true;
                LoginDialogManager.getInstance().switchCountry(this, countryCode);
            }
        }
    }

    /**
     * A non-null mViewPager means the multi-ad layout is showing, so Back acts like Skip.
     * Otherwise any running countdown is stopped and the normal Back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (mViewPager != null) {
            String jumping = getResources().getString(R.string.jumping);
            mCountdownTimer.stopCountDown();
            mSkipTextView.setText(jumping);
            jumpToMainActivity();
        } else {
            if (mCountdownTimer != null) {
                mCountdownTimer.stopCountDown();
            }
            super.onBackPressed();
        }
    }

    /**
     * Any pending dialog from the login dialog manager is dismissed when the configuration
     * changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LoginDialogManager.getInstance().dismissPendingDialogs();
    }

    /**
     * Sets up a full-screen launch window, reads the launch Intent into the source flags and
     * deep-link state, and settles the country code and region. It then either opens country
     * selection or continues into the host environment and security checks. The return for the
     * bridge case has to come before the layout is set, so that no splash content is built for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.trace(TAG, " LauncherActivity the start time");
        super.onCreate(savedInstanceState);
        // 隐藏标题区
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From API 28 the layout extends into the short-edge display cutout, so the splash covers
        // the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        //browser拉起分享前一个页面是com.huawei.hms.activity.BridgeActivity
        Activity activity = LiveActivityStack.getInstance().getPreviousActivity();
        String beforActivityName = activity != null ? activity.getClass().getName() : "";
        boolean isBrowerActivity = "com.huawei.hms.activity.BridgeActivity".equals(beforActivityName);
        if (isBrowerActivity) {
            Intent intent = new Intent();
            String className;
            if (CustCommUtil.isGlobalRegion()) {
                className = "com.huawei.smarthome.commoversea.ui.OverseaMainActivity";
            } else {
                className = "com.huawei.smarthome.activity.MainActivity";
            }
            intent.setClassName(getPackageName(), className);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code is negative, so no result comes back to onActivityResult for this
            // start.
            startActivityForResult(intent, -1);
            finishDelayed();
        }
        if (isBrowerActivity) {
            AppLogger.warn(true, TAG, "process hms activity");
            return;
        }
        // The layout is chosen by device type: pad and magic pad, fold screen (expanded or not),
        // mini pad, or phone.
        if (DeviceLayoutUtils.isPad()) {
            // 平板主题设置背景
            if (DeviceLayoutUtils.isMagicPad()) {
                setContentView(R.layout.splash_welcome_launcher_magic_bg_pad);
            } else {
                setContentView(R.layout.splash_welcome_launcher_bg_pad);
            }
        } else if (DeviceLayoutUtils.isFoldScreenDevice()) {
            boolean isFitTahiti = DeviceLayoutUtils.isTahitiExpanded(this);
            if (isFitTahiti) {
                setContentView(R.layout.splash_welcome_launcher_bg_tahiti);
            } else {
                setContentView(R.layout.splash_welcome_launcher_bg_phone);
            }
        } else {
            boolean isFitMiniPad = DeviceLayoutUtils.isMiniPad(this);
            if (isFitMiniPad) {
                setContentView(R.layout.splash_welcome_launcher_bg_mini_pad);
            } else {
                setContentView(R.layout.splash_welcome_launcher_bg_phone);
            }
        }
        // The title fonts are built from family names stored as string resources. A layout that
        // lacks a title view is simply skipped.
        TextView launcherTitle = (TextView) findViewById(R.id.launcher_title);
        if (launcherTitle != null) {
            launcherTitle.setTypeface(Typeface.create(AppContextHelper.getStringById(R.string
                            .emui_text_font_family_medium),
                Typeface.NORMAL));
        }
        TextView launcherSubTitle = (TextView) findViewById(R.id.launcher_sub_title);
        if (launcherSubTitle != null) {
            launcherSubTitle.setTypeface(Typeface.create(AppContextHelper.getStringById(R.string
                            .emui_text_font_family_regular),
                Typeface.NORMAL));
        }
        // 隐藏导航栏
        if (getWindow() != null && getWindow().getDecorView() != null) {
            // The flags are added to the current flags, so any system UI flags already set are
            // kept while navigation is hidden in immersive mode.
            View decorView = getWindow().getDecorView();
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            option |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(option);
        }
        mContext = this;
        // A null "first_guide" value marks a first start. The same value later decides the
        // deep-link first-guide flag, the scan flag and whether "first_guide" gets written.
        mFirstGuideValue = DataBaseApi.getInternalStorage("first_guide");
        if (mFirstGuideValue == null) {
            // 设置第一次启动app
            SpeakerStereoManager.getInstance().setAppFirstStart(true);
        } else {
            SpeakerStereoManager.getInstance().setAppFirstStart(false);
        }
        // Listens only for the two names handled in mEventListener, at level 2. onDestroy must
        // unregister it.
        EventBus.register(mEventListener, 2, "show_advertisement_view", "user_agree");
        AccountLoginHelper.syncHmsLogoutState();
        // The global region clears the stored access token on every launch.
        if (CustCommUtil.isGlobalRegion()) {
            // 清空accessToken
            DataBaseApi.setAccessToken("");
        }
        // 置空是否为快应用拉起
        PreferenceUtil.putBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", false);
        // Deep-link flags in ConnectionState are cleared first, so only the current Intent can set
        // them.
        ConnectionState.getInstance().reset();
        // 获取首页面传递过来的Intent意图对象
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(true, TAG, "initData intent is null");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            // The permission extra must be read before updateBackgroundStart, which uses it to
            // override the background flag.
            mHasPermission = safeIntent.getBooleanExtra("permission", false);
            int intFlagIndex = safeIntent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
            mIsFromRecentTask = intFlagIndex != 0;
            String source = safeIntent.getStringExtra("source");
            String type = safeIntent.getStringExtra("type");
            // 扫码增强引导逻辑
            if ("EMUI SCAN HILINK".equals(source)) {
                // A scan launch marks scan-first only when the app has not launched yet and this
                // is not the first guide. "isScanRouter" follows whether the type is "Router".
                if (!AppContextHelper.getInstance().isAppLaunched && !TextUtils.isEmpty(mFirstGuideValue)) {
                    AppContextHelper.Holder.INSTANCE.isFromScanFirst = true;
                }

                if ("Router".equals(type)) {
                    AppContextHelper.Holder.INSTANCE.isScanRouter = true;
                } else {
                    AppContextHelper.Holder.INSTANCE.isScanRouter = false;
                }
            }
            // Preloading is skipped when "from" equals "deepLink".
            boolean bridgeActivityFlag = TextUtils.equals(safeIntent.getStringExtra("from"),
                "deepLink");
            if (!bridgeActivityFlag) {
                SplashPreloader.getInstance().preload();
            }
            // The background-start flag is set here, before any deep-link parsing, so later
            // branches and getMainActivityClassName read its final value.
            updateBackgroundStart(safeIntent);
            Uri uri = safeIntent.getData();
            // 没有data时，从profile参数获取hilink链接
            String profile = safeIntent.getStringExtra("profile");
            // With no data URI, the "profile" extra is parsed as the link, so both forms go
            // through the same scheme and host checks.
            if (uri == null) {
                if (profile != null) {
                    uri = Uri.parse(profile);
                }
            }
            if (uri != null) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                SecurityHelper.maskSensitive(path);
                // hilink links are parsed only outside the global region. Their type then sets the
                // source flags that choose the target and skip the ad.
                if (TextUtils.equals(scheme, "hilink") && TextUtils.equals(host, "app-link.example")) {
                    if (CustCommUtil.isGlobalRegion()) {
                        // oversea not handle hilink data
                    } else {
                        mDeepLinkEntity = LauncherDataParser.parseLauncherData(uri);
                        // The entity is marked as first guide when "first_guide" has never been
                        // stored.
                        if (mFirstGuideValue == null) {
                            mDeepLinkEntity.setFirstGuide(true);
                        } else {
                            mDeepLinkEntity.setFirstGuide(false);
                        }
                        String deepLinkEntityType = mDeepLinkEntity.getType();
                        // Types "add" and "manager" set the action to "chinatelcom" and mark
                        // mIsChinaTelecom.
                        if (TextUtils.equals(deepLinkEntityType, "add")
                            || TextUtils.equals(deepLinkEntityType, "manager")) {
                            // 设置deepLink中的action为中国电信标识
                            mDeepLinkEntity.setAction("chinatelcom");
                            mIsChinaTelecom = true;
                            DataBaseApi.setInternalStorage("launcher_temp_key", "launcher_tag");
                            ConnectionState.getInstance().isFromChinaTelecom = true;
                            Activity addDeviceScanActivity = LiveActivityStack.getInstance()
                                .getActivityInstance("com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity");
                            // If the scan activity is already open, everything above it is closed
                            // and AddDeviceTask runs after 1500 ms. If not, a storage marker is
                            // written instead.
                            if (addDeviceScanActivity != null) {
                                LiveActivityStack.getInstance()
                                    .finishActivitiesAbove("com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity");
                                mBaseHandler.postDelayed(new AddDeviceTask(this), 1500L);
                            } else {
                                DataBaseApi.setInternalStorage("china_telecom_key", "china_telecom");
                            }
                        }
                        // Type "vmall" sets the vmall flags. Type "iftttrule" sets the IFTTT
                        // flags, which launchMainActivity uses to start in a new task with
                        // clear-top.
                        if (TextUtils.equals(mDeepLinkEntity.getType(), "iftttrule")
                            || TextUtils.equals(mDeepLinkEntity.getType(), "vmall")) {
                            if (mDeepLinkEntity.getType().equals("vmall")) {
                                mIsFromVmall = true;
                                ConnectionState.getInstance().isFromVmall = true;
                            } else {
                                mIsFromIfttt = true;
                                ConnectionState.getInstance().isFromIfttt = true;
                            }
                        }
                        if (mDeepLinkEntity != null && TextUtils.equals(mDeepLinkEntity.getType(),
                            "wechat")) {
                            mIsFromWechat = true;
                            ConnectionState.getInstance().isFromWechat = true;
                        }

                        // Only the two fragment types set a flag. Every other type, including
                        // "push", is logged here as an error.
                        String deepLinkType = mDeepLinkEntity.getType();
                        if (TextUtils.equals(deepLinkType, "IntelligentRecommendFragment")) {
                            mIsFromRecommend = true;
                            ConnectionState.getInstance().isFromRecommend = true;
                        } else if (TextUtils.equals(deepLinkType, "IntelligentMineFragment")) {
                            mIsFromMine = true;
                            ConnectionState.getInstance().isFromMine = true;
                        } else {
                            AppLogger.error(true, TAG, "dealWithSceneMindAndRecommend");
                        }

                        // A hilink link of type "push" goes through the same push handling as the
                        // push-link URI below.
                        if (TextUtils.equals(deepLinkEntityType, "push")) {
                            dealWithPushState(safeIntent, uri);
                        }
                        // A link with no type sets mIsNoTypeLink, which makes the ad step skip its
                        // ad.
                        if (TextUtils.isEmpty(deepLinkEntityType)) {
                            mIsNoTypeLink = true;
                        }
                    }
                } else if (TextUtils.equals(scheme, "smarthome")
                    && TextUtils.equals(host, "push-link.example")
                    && TextUtils.equals(path, "/push_data")) {
                    // A push link must match scheme, host and the "/push_data" path exactly before
                    // it is handled.
                    dealWithPushState(safeIntent, uri);
                } else if (TextUtils.equals(scheme, "fastApp")
                    && TextUtils.equals(host, "app-link.example")
                    && TextUtils.equals(path, "/push")) {
                    // A fastApp link whose Intent has no flags at all is logged and ignored. In
                    // the global region only mIsFromFastApp is set, and no entity is parsed.
                    if (safeIntent.getFlags() == 0) {
                        AppLogger.error(true, TAG,
                            "detection of attack and normal pull up process");
                    } else {
                        // fastApp marks this launch as not normal and clears any push flag. The
                        // parsed entity's type is then forced to "fastApp".
                        mIsFromFastApp = true;
                        if (!CustCommUtil.isGlobalRegion()) {
                            ConnectionState.getInstance().isFromFastApp = true;
                            ConnectionState.getInstance().setDeepLinkConsumed(false);
                            ConnectionState.getInstance().isFromPush = false;
                            AppContextHelper.isNormalLaunch = false;
                            mDeepLinkEntity = LauncherDataParser.parseLauncherData(uri);
                            mDeepLinkEntity.setType("fastApp");
                        }
                    }
                }
            }
            // QR extras are read from every Intent, whatever deep-link branch ran above.
            dealWithHivisonIntent(safeIntent);
            String shareCode = safeIntent.getStringExtra("shareCode");
            // Any non-null "shareCode", even an empty one, marks a share launch.
            // jumpToMainActivity and skipToAgreementActivity both read that flag.
            if (shareCode != null) {
                AppLogger.info(true, TAG, "dealWithDeviceWechatShare");
                mIsWechatShare = true;
            }
            String groupMark = safeIntent.getStringExtra("groupMark");
            String action = safeIntent.getStringExtra("action");
            // Share values are stored even when null, so values left from an earlier launch are
            // overwritten.
            DataBaseApi.setInternalStorage("shareCode", shareCode);
            DataBaseApi.setInternalStorage("groupMark", groupMark);
            DataBaseApi.setInternalStorage("action", action);
            AppLogger.info(true, TAG, "refreshDevice enter");
            // Each upgrade refresh is chosen by region and runs at most once per install, guarded
            // by its own storage flag.
            if (CustCommUtil.isGlobalRegion()) {
                AppLogger.info(true, TAG, "refreshDevice for Oversea");
                refreshLocalDeviceForOversea();
            } else if (CustCommUtil.isChinaRegion()) { // 中国区
                AppLogger.info(true, TAG, "refreshDevice for Cn");
                refreshDeviceForCn();
            } else {
                AppLogger.info(true, TAG, "refreshDevice for others");
            }
            // DeviceRefreshTask2 runs on a background thread for every Intent that was not null,
            // whatever the region.
            ThreadHelper.getInstance().executeInBackground(new DeviceRefreshTask2(this));
        }
        // init数据
        BackgroundTaskExecutor.execute(new InitTask(this), Priority.HIGH);
        // Country-code setup has two paths. If a code is already stored, the region is refreshed.
        // If not, a country is found from the account, the SIM MCC, or ROM properties.
        if (mContext != null) {
            if (!TextUtils.isEmpty(CustCommUtil.getCountryCode(mContext))) {
                // 已有国家码时刷新区域信息
                String currentRegion = CustCommUtil.getRegion(AppContextHelper.getAppContext());
                // A stored country code with an empty region leaves everything unchanged.
                if (!TextUtils.isEmpty(currentRegion)) {
                    // TW is used only when the build display contains the checked marker, there is
                    // no MCC code, and the vendor country is TW. Otherwise the latest known
                    // country code is used and the Taiwan MCC marker is cleared.
                    String currentCountryCode = TW_COUNTRY;
                    if (Build.DISPLAY.contains("C636")
                            && TextUtils.isEmpty(CustCommUtil.getMccCountryCode(AppContextHelper.getAppContext()))
                            && TW_COUNTRY.equalsIgnoreCase(CustCommUtil.getVendorCountry())) {
                        AppLogger.info(true, "CustCommUtil", "refreshRegion ASIA_PACIFIC_REGION");
                        CustCommUtil.setInitMccCountryCodeTaiwan(AppContextHelper.getAppContext(), "true");
                    } else {
                        currentCountryCode = CustCommUtil.getLatestCountryCode(AppContextHelper.getAppContext());
                        CustCommUtil.setInitMccCountryCodeTaiwan(AppContextHelper.getAppContext(), "");
                    }
                    AppLogger.info(true, "CustCommUtil", " refreshRegion countryCode : ", currentCountryCode);
                    // Region "ZH" always maps to country "CN".
                    if ("ZH".equalsIgnoreCase(currentRegion)) {
                        currentCountryCode = "CN";
                    } else if (!"FOREIGNCLOUD".equalsIgnoreCase(currentRegion)) {
                        // A region other than ZH or FOREIGNCLOUD is rebuilt from the country code.
                        // For example, "DE" becomes FOREIGNCLOUD if it is in foreignCloudCountries
                        // and OVERSEA if not. An empty code or "CN" gives region OVERSEA with
                        // country "OVERSEA".
                        AppLogger.info(true, "CustCommUtil", " region is oversea and refresh region by countryCode ");
                        if (TextUtils.isEmpty(currentCountryCode)) {
                            currentCountryCode = CustCommUtil.getMccCountryCode(AppContextHelper.getAppContext());
                        }
                        String newRegion = "FOREIGNCLOUD";
                        String newCountryCode = "OVERSEA";
                        if (!TextUtils.isEmpty(currentCountryCode) && !"CN".equalsIgnoreCase(currentCountryCode)) {
                            if (!CustCommUtil.foreignCloudCountries.contains(currentCountryCode.toUpperCase(Locale.ROOT))) {
                                newRegion = "OVERSEA";
                            }
                            newCountryCode = currentCountryCode;
                        } else {
                            newRegion = "OVERSEA";
                        }
                        AppLogger.info(true, "CustCommUtil", " refreshRegion refresh countryCode : ", newCountryCode,
                            " region : ", newRegion);
                        currentRegion = newRegion;
                        currentCountryCode = newCountryCode;
                    } else if (!TextUtils.isEmpty(currentCountryCode)) {
                        // In FOREIGNCLOUD, a country outside foreignCloudCountries moves the
                        // region to OVERSEA and sets isRegionSwitched. showAgreementActivity then
                        // shows the increment agreement and deletes all tables.
                        if (!CustCommUtil.foreignCloudCountries.contains(currentCountryCode.toUpperCase(Locale.ROOT))) {
                            CustCommUtil.isRegionSwitched = true;
                            currentRegion = "OVERSEA";
                        } else {
                            AppLogger.info(true, "CustCommUtil", " refreshRegion no change");
                        }
                    } else {
                        // FOREIGNCLOUD with no country code falls back to the first entry of
                        // foreignCloudCountries.
                        currentCountryCode = CustCommUtil.foreignCloudCountries.get(0);
                    }
                    // The region and country are each stored and also mirrored in CustCommUtil's
                    // static fields. Both must stay in step.
                    CustCommUtil.setRegion(AppContextHelper.getAppContext(), currentRegion);
                    CustCommUtil.currentRegion = currentRegion;
                    CustCommUtil.setCountryCode(AppContextHelper.getAppContext(), currentCountryCode);
                    CustCommUtil.currentCountryCode = currentCountryCode;
                }
            } else {
                // The account's service country is the first choice. It comes from the login table
                // row of the stored "last_id".
                String lastId = DataBaseApi.getInternalStorage("last_id");
                String countryCode = "";
                if (!TextUtils.isEmpty(lastId)) {
                    HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(lastId);
                    if (hmsLoginInfoTable != null) {
                        countryCode = hmsLoginInfoTable.getServiceCountryCode();
                        AppLogger.info(true, TAG, "getCountryCodeByAccount countryCode = ", countryCode);
                    }
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    // 将数据库中保存的serviceCountryCode进行区域的自动设置
                    CustCommUtil.initRegionByCountryCode(mContext, countryCode);
                } else {
                    String mccCountryCode = CustCommUtil.getMccCountryCode(mContext);
                    AppLogger.info(true, TAG, " mccCountryCode = ", mccCountryCode);
                    boolean isCountryCodeValid = true;
                    // When the build marker matches and there is no MCC, the code becomes TW if
                    // the vendor country is TW. A pad uses the default country. Any other device
                    // leaves the code invalid.
                    if (Build.DISPLAY.contains("C636")
                            && TextUtils.isEmpty(mccCountryCode)) {
                        AppLogger.info(true, TAG, " ASIA_PACIFIC_REGION and countryCode is null!");
                        if (TW_COUNTRY.equalsIgnoreCase(CustCommUtil.getVendorCountry())) {
                            mccCountryCode = TW_COUNTRY;
                        } else if (DeviceLayoutUtils.isPad()) {
                            mccCountryCode = CustCommUtil.getDefaultCountryCode(mContext);
                            AppLogger.info(true, TAG, " pad mccCountryCode = ", mccCountryCode);
                        } else {
                            isCountryCodeValid = false;
                        }
                    } else if (!TextUtils.isEmpty(mccCountryCode)) {
                        // isRoamingState is true when the SIM and network agree. For TW that means
                        // the network ISO is TW. For any other code it means the first three MCC
                        // digits of SIM and network match. For example, SIM "31026" with network
                        // "31041" both give "310", so the code stays valid.
                        boolean isRoamingState = false;
                        if (mccCountryCode == null) {
                            AppLogger.warn(false, "CustCommUtil", "isRoamingState context is null");
                        } else {
                            TelephonyManager telephonyManager =
                                (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                            if (telephonyManager != null && TW_COUNTRY.equalsIgnoreCase(mccCountryCode)) {
                                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                                AppLogger.warn(false, "CustCommUtil", "isRoamingState networkCountryIso is ",
                                    networkCountryIso);
                                isRoamingState = TW_COUNTRY.equalsIgnoreCase(networkCountryIso);
                            } else {
                                String simOperator = "";
                                String networkOperator = "";
                                if (telephonyManager != null) {
                                    simOperator = telephonyManager.getSimOperator();
                                    networkOperator = telephonyManager.getNetworkOperator();
                                    AppLogger.warn(false, "CustCommUtil", "isRoamingState strSimOperator is ",
                                        simOperator);
                                    AppLogger.warn(false, "CustCommUtil", "isRoamingState strNetworkOperator is ",
                                        networkOperator);
                                }
                                // SIM卡与当前网络的MCC一致
                                if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 3
                                        && !TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 3
                                        && simOperator.substring(0, 3).equals(networkOperator.substring(0, 3))) {
                                    AppLogger.info(false, "CustCommUtil", "equals:return true.");
                                    isRoamingState = true;
                                }
                            }
                        }
                        // When the SIM and network do not agree, the code is left invalid and no
                        // region is written.
                        if (!isRoamingState) {
                            AppLogger.warn(true, TAG, " isRoamingState is false");
                            isCountryCodeValid = false;
                        }
                    } else {
                        AppLogger.info(true, TAG, " mccCountryCode is empty");
                        // With no MCC, the "hbc.country" ROM property can give TW. A pad falls
                        // back to the default country, and any other device stays invalid.
                        String romCountry = SystemPropertyReader.getProperty("hbc.country", "");
                        AppLogger.info(true, TAG, "getProperty romCountry is: ", romCountry);
                        if (TW_COUNTRY.equalsIgnoreCase(romCountry)) {
                            mccCountryCode = TW_COUNTRY;
                        } else if (DeviceLayoutUtils.isPad()) {
                            mccCountryCode = CustCommUtil.getDefaultCountryCode(mContext);
                            AppLogger.info(true, TAG, " pad mccCountryCode = ", mccCountryCode);
                        } else {
                            isCountryCodeValid = false;
                        }
                    }
                    if (isCountryCodeValid) {
                        String region1 = "OVERSEA";
                        boolean isKnownCountry = true;
                        // For "CN", the China region is set up first. After that the code becomes
                        // "OVERSEA" and region1 stays OVERSEA, so those two values are what get
                        // written below.
                        if ("CN".equalsIgnoreCase(mccCountryCode)) {
                            CustCommUtil.initChinaRegion();
                            mccCountryCode = "OVERSEA";
                        } else if (CustCommUtil.supportedCountries.contains(mccCountryCode)) {
                            //非中国地区，不在外国云列表中的默认设置为OVERSEA
                            String foreignCloud = "FOREIGNCLOUD";
                            // A supported non-CN code becomes FOREIGNCLOUD if it is in
                            // foreignCloudCountries and OVERSEA otherwise. A code that is not
                            // supported writes nothing.
                            region1 = !CustCommUtil.foreignCloudCountries.contains(mccCountryCode.toUpperCase(Locale.ROOT))
                                    ? "OVERSEA" : foreignCloud;
                        } else {
                            AppLogger.info(true, TAG, " mccCountryCode is other region");
                            isKnownCountry = false;
                        }
                        if (isKnownCountry) {
                            AppLogger.info(true, TAG, " initCountCountryCode and region = ", region1,
                                "mccCountryCode = ", mccCountryCode);
                            CustCommUtil.currentRegion = region1;
                            CustCommUtil.setRegion(mContext, region1);
                            // The country code is stored in upper case. mccCountryCode itself is
                            // unchanged, so the TW test below compares the original text exactly.
                            String upperCountryCode = mccCountryCode.toUpperCase(Locale.ROOT);
                            CustCommUtil.currentCountryCode = upperCountryCode;
                            CustCommUtil.setCountryCode(mContext, upperCountryCode);
                            // A failed write of the user-selected country effect code is only
                            // logged. The flow carries on.
                            boolean flag = CustCommUtil.setUserSelectedCountryEffectCode(mContext);
                            if (!flag) {
                                AppLogger.warn(true, TAG, " setUserSelectedCountryEffectCode failed");
                            }
                            // The Taiwan marker is "true" only for an exact "TW" match and is
                            // stored as an empty string otherwise.
                            String mccCountryCodeTaiwan = "";
                            if (TextUtils.equals(mccCountryCode, TW_COUNTRY)) {
                                mccCountryCodeTaiwan = "true";
                            }
                            AppLogger.info(true, TAG,
                                " initCountCountryCode begin setInitMccCountryCodeTaiwan initValue =  ",
                                mccCountryCodeTaiwan);
                            boolean flagTaiwan = CustCommUtil.setInitMccCountryCodeTaiwan(mContext, mccCountryCodeTaiwan);
                            if (!flagTaiwan) {
                                AppLogger.warn(true, TAG, " setInitMccCountryCodeTaiwan failed");
                            }
                        }
                    }
                }
            }
        }
        // With no country code yet, country selection opens for REQUEST_CODE_COUNTRY_SELECT. Its
        // result either finishes the launcher or restarts it at the security check.
        String region = CustCommUtil.getCountryCode(mContext);
        if (TextUtils.isEmpty(region)) {
            Intent countrySelectIntent = new Intent();
            countrySelectIntent.setClassName(AppContextHelper.getAppContext(),
                "com.huawei.smarthome.mine.CountrySelectActivity");
            countrySelectIntent.putExtra("launcher_flag", "LAUNCHER");
            String countryCode = CustCommUtil.getDefaultCountryCode(mContext);
            countrySelectIntent.putExtra("country_code", countryCode);
            startActivityForResult(countrySelectIntent, REQUEST_CODE_COUNTRY_SELECT);
            overridePendingTransition(R.anim.country_select_fade_out, R.anim.country_select_fade_in);
        } else {
            // GDPR首先要确定是哪个区域
            initCustCommUtil(region);
            // Both region branches do the same thing: mark the region state as false and go on to
            // the host environment check. They differ only in their log line.
            if (CustCommUtil.isGlobalRegion()) {
                AppLogger.info(true, TAG, " global country ");
                CustCommUtil.updateRegionState(AppContextHelper.getAppContext(), false);
                handleHostEnvironment();
            } else {
                AppLogger.info(true, TAG, " china country ");
                CustCommUtil.updateRegionState(AppContextHelper.getAppContext(), false);
                handleHostEnvironment();
            }
            ThreadHelper.getInstance().executeInBackground(new FirstGuideTask(this));
            // "first_guide" is written only after a region is known. A launch that goes to country
            // selection is therefore still a first launch next time.
            if (mFirstGuideValue == null) {
                DataBaseApi.setInternalStorage("first_guide", "false");
            }
        }
        AppLogger.info(true, TAG, " onCreate end");
    }

    /**
     * The regions this screen accepts, separated by "|".
     */
    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onDestroy() {
        AppLogger.info(true, TAG, "onDestroy");
        // Pairs with the register call in onCreate, so the static bus drops its reference to this
        // activity.
        EventBus.unregister(mEventListener);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the click report in step with the ad page the user is looking at.
        mCurrentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.trace(TAG, " LauncherActivity the end time");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(true, TAG, " onResume start ");
        // ResumeTask runs on a background thread on every resume, not just the first.
        ThreadHelper.getInstance().executeInBackground(new ResumeTask(this));
        AppLogger.info(true, TAG, " onResume end ");
    }

    /**
     * handle host environment,, including view Initialization
     */
    public void handleHostEnvironment() {
        // If a host choice is needed and the user has already confirmed the host tips, the
        // environment list is refreshed and the view starts. If the tips were not confirmed,
        // environment settings open instead and initView is not called from here.
        String isHostTipsChecked = DataBaseApi.getInternalStorage("is_host_tips_checked");
        CustCommUtil.initHostConfig();
        if (LoginDialogManager.getInstance().isHostChoiceNeeded(this)) {
            if (!StringUtils2.isBlank(isHostTipsChecked)
                && "true".equalsIgnoreCase(isHostTipsChecked)) {
                String cloudHostName = "";
                // The loop does not break, so if names repeated the last matching row would win.
                // An unknown host name logs an empty label.
                for (int i = 0; i < CLOUD_NAME.length; i++) {
                    if (CLOUD_NAME[i][0].equals(IotHostManager.getInstance().getCloudHostName())) {
                        cloudHostName = CLOUD_NAME[i][1];
                    }
                }
                AppLogger.info(true, TAG, "Cloud name:" + cloudHostName);
                IotHostManager.getInstance().refreshEnvironmentList();
                initView();
            } else {
                Intent intent = SharedHelpers.extraIntent("environment_key", "environment_from_launcher");
                intent.setClassName(getPackageName(), "com.huawei.smarthome.about.EnvironmentSettingsActivity");
                startActivity(intent);
                AppLogger.info(true, TAG, "CloudSettingsActivity");
            }
        } else {
            // When no host choice is needed, the host manager is fetched and the view starts
            // straight away.
            IotHostManager.getInstance();
            initView();
        }
    }

    public final boolean isCameraAlarmNotification() {
        AppLogger.info(true, TAG, "isClickCameraAlarmNotification()");
        // True only when a deep-link entity exists and its action names the remote-control
        // service. launchMainActivity then starts that service instead of an activity.
        return mDeepLinkEntity != null && TextUtils.equals(mDeepLinkEntity.getAction(),
            "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");
    }

    /**
     * 控制广告展示方式
     */
    public void showAdvertisementView() {
        // Ads are shown only outside the global region, with the splashAdvertisement feature on,
        // and on a screen that is neither small nor expanded. Every exit that shows no ad ends in
        // jumpToMainActivity.
        GrsDomainManager.initGrs();
        boolean isSupport = !CustCommUtil.isGlobalRegion() && CustCommUtil.isFeatureSupported("splashAdvertisement")
                && !DeviceLayoutUtils.isSmallScreen(AppContextHelper.getAppContext())
                && !DeviceLayoutUtils.isTahitiExpanded(AppContextHelper.getAppContext());
        if (!isSupport) {
            AppLogger.info(true, TAG, "not support advertisement");
            jumpToMainActivity();
            return;
        }

        boolean isLinkFromScan = AppContextHelper.getInstance().isFromScanFirst
                || AppContextHelper.Holder.INSTANCE.isScanRouter;
        // The ad is skipped for deep-link, scan, share and no-type launches, and for any launch
        // without the recent-task flag. Despite its name, needShowAdv being true means the ad is
        // skipped.
        boolean isLinkFromAction = mIsWechatShare || mIsNoTypeLink || !mIsFromRecentTask;
        boolean isLinkNeedNotShowAdvertisement = ConnectionState.getInstance().isDeepLinkStart() || isLinkFromScan
                || isLinkFromAction;
        boolean needShowAdv = isLinkNeedNotShowAdvertisement;
        if (needShowAdv) {
            AppLogger.info(true, TAG,
                "showAdvertisementView deepLink pull up app then skip flash advertising");
            jumpToMainActivity();
        } else {
            // The stored "adv_for_ai_life" value must be exactly "true", or no ad is shown.
            String allowAdvertising = DataBaseApi.getInternalStorage("adv_for_ai_life");
            if (!TextUtils.equals(allowAdvertising, "true")) {
                AppLogger.info(true, TAG, " do not showAdvertisementView");
                jumpToMainActivity();
                return;
            }

            // The counter resets once a day. It is keyed on yyyyMMdd with English digits, so a
            // different stored date sets today's count back to 0 before the limit check.
            String lastSplashAdvertisementTimeStr = DataBaseApi.getInternalStorage("adv_show_time");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd",
                Locale.ENGLISH);
            String currentSplashAdvertisementTimeStr = SharedHelpers.formatNow(simpleDateFormat);
            if (!TextUtils.equals(lastSplashAdvertisementTimeStr,
                currentSplashAdvertisementTimeStr)) {
                // 时间不同认为是新的一天，todayShowTimes清零
                DataBaseApi.setInternalStorage("adv_show_time",
                    currentSplashAdvertisementTimeStr);
                HomeDataBaseApi.setShowAdvertisementTimes(0);
            }
            int todayShowTimes = HomeDataBaseApi.getShowAdvertisementTimes();
            // At most two ads are shown per day. For example, a stored count of 2 goes straight to
            // the main screen.
            if (todayShowTimes >= 2) {
                AppLogger.info(true, TAG, "Already shown two ads today.");
                jumpToMainActivity();
                return;
            }
            // 获取广告信息，本地图片缺失的广告会被移除
            AdvertisementManager.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            List<FirstScreenTable> firstScreenTableList = FirstScreenManager.getInstance()
                .getEnableAll(currentTimeMillis);
            if (firstScreenTableList != null) {
                // The index only moves forward when an item is kept. A removed item lets the next
                // one slide into the same index. A null local path clears the whole list, which
                // means no ad is shown.
                int index = 0;
                while (index < firstScreenTableList.size()) {
                    FirstScreenTable table = firstScreenTableList.get(index);
                    String localPath = AdvertisementManager.getLocalPicturePath(table.getPictureUrl());
                    if (localPath == null) {
                        firstScreenTableList.clear();
                        break;
                    }
                    // An ad whose cached image file is gone is deleted from storage and removed
                    // from the list, so it is not offered again.
                    if (!SharedHelpers.fileExists(localPath)) {
                        AdvertisementCleaner.deleteAdvertisement(table);
                        firstScreenTableList.remove(table);
                        continue;
                    }
                    index++;
                }
            } else {
                // A null result becomes an empty list, which reaches the "no ads" branch.
                firstScreenTableList = Collections.emptyList();
            }
            mFirstScreenList = firstScreenTableList;
            if (firstScreenTableList != null) {
                int listSize = firstScreenTableList.size();
                // Exactly one ad uses the single-image layout. More than one uses the ViewPager.
                // Zero jumps straight to the main screen.
                if (listSize == 1) {
                    setContentView(R.layout.activity_splash_one);
                    mAdImageView = (MyImageView) findViewById(R.id.iv_container);
                    mSkipTextView = (TextView) findViewById(R.id.tv_inSkip_one);
                    mSkipLayout = (LinearLayout) findViewById(R.id.tv_inSkip_one_linear_layout);
                    // The skip views must be looked up before setupAdvertisement, because it sets
                    // a listener on mSkipLayout.
                    FirstScreenTable firstScreenTable = getFirstScreenTable(0);
                    if (firstScreenTable == null) {
                        AppLogger.warn(true, TAG, "showLocalAdvertisementImage firstScreenTable is null value.");
                        jumpToMainActivity();
                        return;
                    } else {
                        // 设置跳转动作及点击跳过动作
                        setupAdvertisement(firstScreenTable);
                        // 获取广告图片
                        String firstScreenTablePictureUrl = firstScreenTable.getPictureUrl();
                        if (firstScreenTablePictureUrl == null) {
                            AppLogger.warn(true, TAG, "showLocalAdvertisementImage localPictureUrl is null value.");
                            jumpToMainActivity();
                            return;
                        } else {
                            String localPictureUrl = AdvertisementManager
                                .getLocalPicturePath(firstScreenTablePictureUrl);
                            // The ad's link is stored as the image tag, which is where
                            // mAdClickListener reads it from.
                            mAdImageView.setTag(firstScreenTable.getPictureLink());
                            if (localPictureUrl != null) {
                                localPictureUrl = Normalizer.normalize(localPictureUrl, Normalizer.Form.NFKC);
                            } else {
                                jumpToMainActivity();
                                return;
                            }
                            // GIF files are not decoded. The launcher goes straight to the main
                            // screen.
                            if (localPictureUrl.endsWith(".gif")) {
                                AppLogger.warn(true, TAG, "unsupported gif picture.");
                                jumpToMainActivity();
                                return;
                            }
                            FileInputStream fileInputStream = null;
                            // 加载图片流到内存
                            try {
                                fileInputStream = FileStreamUtils.openInputStream(new File(localPictureUrl));
                                // A successful decode shows the image with rounded corners, starts
                                // the countdown and increases the daily count, then returns. A
                                // null bitmap or an I/O error falls through to the jump below.
                                Bitmap imageBitmap = BitmapFactory.decodeStream(fileInputStream);
                                if (imageBitmap != null) {
                                    mSkipTextView.setVisibility(View.VISIBLE);
                                    // 将图片加圆角
                                    imageBitmap = AdvertisementManager.getInstance().toRoundCornerBitmap(mContext, imageBitmap);
                                    // 显示图片并设置跳转动作
                                    mAdImageView.setImageBitmap(imageBitmap);
                                    mAdImageView.setOnClickListener(mAdClickListener);
                                    // 取消window的背景
                                    if (getWindow() != null) {
                                        getWindow().setBackgroundDrawable(null);
                                    }
                                    // The start time is taken just before the countdown begins, so
                                    // timeout reports measure about the countdown's length.
                                    mAdShowStartTime = System.currentTimeMillis();
                                    // 开始倒计时
                                    mCountdownTimer.startCountDown();
                                    // 已经广告展示统计加一
                                    todayShowTimes = HomeDataBaseApi.getShowAdvertisementTimes() + 1;
                                    // 更新数据库中已展示广告次数
                                    HomeDataBaseApi.setShowAdvertisementTimes(todayShowTimes);
                                    AppLogger.info(true, TAG,
                                        "show advertisement, today show times : ", todayShowTimes);
                                    return;
                                }
                            } catch (FileNotFoundException exception) {
                                AppLogger.error(true, TAG, "advertisement image not found");
                            } catch (IOException exception) {
                                AppLogger.error(true, TAG, "open advertisement exception");
                            } finally {
                                if (fileInputStream != null) {
                                    try {
                                        fileInputStream.close();
                                    } catch (IOException exception) {
                                        AppLogger.error(true, TAG, "inputStream fail");
                                    }
                                }
                            }
                            // 图片显示失败，跳转相关处理
                            AppLogger.info(true, TAG, "no available advertisement");
                            jumpToMainActivity();
                        }
                    }
                } else if (listSize != 0) {
                    // 广告数量多于1的情况
                    setContentView(R.layout.activity_splash);
                    // setupAdvertisement must run before the adapter is built, because it creates
                    // the mCountdownTimer that is passed to the adapter.
                    mViewPager = (ViewPager) findViewById(R.id.vp_container);
                    mSkipTextView = (TextView) findViewById(R.id.tv_inSkip);
                    mSkipLayout = (LinearLayout) findViewById(R.id.tv_inSkip_linear_layout);
                    setupAdvertisement(getFirstScreenTable(mCurrentPageIndex));
                    // Two pages are kept on each side of the visible one.
                    mViewPager.setOffscreenPageLimit(2);
                    mAdapter = new AdImageViewAdapter(mFirstScreenList, mAdClickListener, mSkipTextView,
                        mCountdownTimer);
                    mViewPager.setAdapter(mAdapter);
                    mAdShowStartTime = System.currentTimeMillis();
                    // This activity listens for page changes only to track mCurrentPageIndex.
                    mViewPager.addOnPageChangeListener(this);
                } else {
                    // 没有可展示的广告，直接跳转
                    jumpToMainActivity();
                }
            }
        }
    }

    /**
     * showAgreementActivity
     */
    public void showAgreementActivity() {
        // Sets the order of agreement checks. In the global region agreement state may be reset
        // first. Then a region switch shows the increment dialog, unsigned agreements open
        // AgreementActivity, and a China-region phone-permission notice may open. If none of these
        // apply, the ad view and deferred tasks run.
        AppLogger.info(true, TAG, "ShortCut showAgreementActivity");
        if (CustCommUtil.isGlobalRegion()) {
            String hasHandleAgreementChanged = DataBaseApi
                .getInternalStorage("has_handle_agreement_changed");
            String agreeVersion = DataBaseApi.getInternalStorage("smarthome_notice_version");
            // A missing or non-numeric stored version leaves version at 0.
            int version = 0;
            try {
                version = agreeVersion != null ? Integer.parseInt(agreeVersion) : version;
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, "reset agreement exception.");
            }
            // The agreement state is reset when the change has not been handled yet, or when it
            // was handled but the stored version is above 0 and below 1006.
            boolean isNotNormalUpgrade = version > 0 && version < 1006;
            if ((!"true".equalsIgnoreCase(hasHandleAgreementChanged))
                || ("true".equalsIgnoreCase(hasHandleAgreementChanged)
                && isNotNormalUpgrade)) {
                if ((!"true".equalsIgnoreCase(hasHandleAgreementChanged))
                    || ("true".equalsIgnoreCase(hasHandleAgreementChanged)
                    && isNotNormalUpgrade)) {
                    AgreementPrefs.resetAgreeState();
                    ThreadHelper.getInstance().executeInBackground(new AgreementTask(this));
                }
            }
        }

        // After the negation on the next line, the flag means the phone permission has not been
        // checked, either in storage or in AgreementPrefs.
        boolean permissionPhoneChecked = "true"
                .equals(DataBaseApi.getInternalStorage("permission_phone_has_checked"))
                || AgreementPrefs.isPhonePermissionChecked();
        permissionPhoneChecked = !permissionPhoneChecked;
        // A region switch needs an oversea region, the oversea agreement marker, and "is_region"
        // to be false.
        boolean isAgreementSwitchArea = CustCommUtil.isOverseaRegion()
                && Boolean.parseBoolean(DataBaseApi.getInternalStorage("is_agreement_outsea_area"))
                && !Boolean.parseBoolean(DataBaseApi.getInternalStorage("is_region"));
        boolean agreementSwitchArea = isAgreementSwitchArea;

        if (!agreementSwitchArea) {
            // A switch flagged during region refresh shows the dialog in non-switch mode and then
            // deletes all database tables.
            if (CustCommUtil.isRegionSwitched) {
                showIncrementAgreementDialog(false);
                // 一次性删除所有表数据
                DataBaseApi.deleteAllDb();
                return;
            }
            GdprManager.getInstance();

            // 判断是否全部用户协议获取状态
            if (!AgreementPrefs.isAllAgreementsSigned()) {
                // Unsigned agreements open AgreementActivity in a new, cleared task. The ad step
                // does not run from here.
                Intent intent = new Intent();
                intent.setClassName(this, "com.huawei.smarthome.about.AgreementActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplication().startActivity(intent);
                return;
            }
            boolean hasPermissionReasonPolicy = AppContextHelper.hasPermissionReasonPolicy();
            // The permission notice opens only in the China region, when no permission-reason
            // policy exists and the phone permission has not been checked yet.
            if (!hasPermissionReasonPolicy && CustCommUtil.isChinaRegion() && permissionPhoneChecked) {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), "com.huawei.smarthome.about.PermissionNoticeActivity");
                startActivity(intent);
                return;
            }
        } else {
            // 切换区域后弹出协议框
            showIncrementAgreementDialog(true);
            // A region switch shows the increment dialog. Its OK button then runs the ad view and
            // deferred tasks itself.
            return;
        }
        // 展示拉起页面
        showAdvertisementView();
        // 延时初始化
        runDeferredTasks();
    }

    @Override
    public void setMyRequestedOrientation() {
        boolean isImitPadMagic = DeviceLayoutUtils.isMagicPad();
        try {
            // Phones and magic pads are locked to portrait. Other pads keep any orientation. The
            // exception thrown for activities that may not request an orientation is caught and
            // logged.
            if (!DeviceLayoutUtils.isPad() || isImitPadMagic) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            AppLogger.error(true, TAG, "Only fullscreen activities can request orientation");
        }
    }

    public final void jumpToMainActivity() {
        // Three exits: a share-link entity is handed to WechatShareHelper, a background share
        // start waits 500 ms, and every other case posts DelayedJumpTask after 20 ms. The posted
        // tasks keep a reference to this activity until they run.
        if (AppContextHelper.isFirstStart) {
            AppLogger.trace(TAG, "App First start the start");
        }
        if (mIsFromWechat) {
            WechatShareHelper.handleWechatLink(this, mDeepLinkEntity);
        } else if (mIsBackgroundStart && mIsWechatShare) {
            AppLogger.info(true, TAG, "wechat device share");
            mBaseHandler.postDelayed(new LauncherActivityRunnable(this), 500L);
        } else {
            mBaseHandler.postDelayed(new DelayedJumpTask(this), 20L);
        }
    }

    /**
     * 展示安全监测对话框
     */
    public void showSecurityCheckDialog() {
        // A deep-link launch skips the security dialog. If the tips were already confirmed it also
        // moves on. Otherwise the dialog shows only for a rooted device or a device without a
        // secure lock.
        if (ConnectionState.getInstance().isDeepLinkStart()) {
            // 如果属于deepLink拉起，则跳过安全监测弹框界面
            AppLogger.info(true, TAG,
                "showSecurityCheckDialog : deepLink pull up then skip the safety monitoring box");
            skipToAgreementActivity();
            return;
        }
        String isSecurityTipsChecked = DataBaseApi
            .getInternalStorage("is_security_tips_checked");
        boolean rootFlag = GrsDomainManager.isRooted();
        KeyguardManager mKeyguardManager = (KeyguardManager) AppContextHelper.getAppContext()
            .getSystemService(Context.KEYGUARD_SERVICE);
        boolean isShowPinPassword;
        // From API 23 isDeviceSecure is used. Older versions fall back to isKeyguardSecure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isShowPinPassword = mKeyguardManager.isDeviceSecure();
        } else {
            isShowPinPassword = mKeyguardManager.isKeyguardSecure();
        }
        AppLogger.info(true, TAG, "showSecurityCheckDialog isSecurityTipsChecked = ",
            isSecurityTipsChecked, "isRoot = ", rootFlag);
        if (!StringUtils2.isBlank(isSecurityTipsChecked)
            && "true".equalsIgnoreCase(isSecurityTipsChecked)) {
            skipToAgreementActivity();
        } else if (rootFlag || !isShowPinPassword) {
            LoginDialogManager loginDialogManager = LoginDialogManager.getInstance();
            // No dialog is built while the activity is finishing. isDialogShowing is set only when
            // a dialog will actually show.
            if (!isFinishing()) {
                loginDialogManager.isDialogShowing = true;
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.style = CustomDialog.Style.NORMAL_NEW;
                builder.setTitle(R.string.launcher_security_check_title);
                // The dialog cannot be cancelled. Its OK, cancel, key and dismiss handlers all
                // come from the dialog manager.
                builder.dismissListener = new LoginDialogManager.SecurityDialogDismissListener(loginDialogManager);
                builder.cancelable = false;
                builder.setNegativeButton(R.string.launcher_security_check_cancel,
                    new LoginDialogManager.SecurityCancelClickListener(this));
                builder.setPositiveButton(R.string.launcher_security_check_ok,
                    new LoginDialogManager.SecurityOkClickListener(this, loginDialogManager));
                builder.positiveTextColor = R.color.smarthome_accent;
                builder.keyListener = new LoginDialogManager.SecurityKeyListener(this);
                // The root message and the screen-lock message are added separately, so both can
                // appear on the same dialog.
                if (rootFlag) {
                    builder.message = builder.context.getString(R.string.launcher_dialog_root_content);
                }
                if (!isShowPinPassword) {
                    builder.subMessage = builder.context.getString(R.string.launcher_dialog_key_guard_content);
                }
                (loginDialogManager.pendingDialog = builder.create()).show();
                // The built dialog is stored in the manager's pendingDialog before it is shown.
                AppLogger.info(true, "ru4", "mSecurityCheckDialog show ...");
            }
        } else {
            skipToAgreementActivity();
        }
    }

    public final void skipToAgreementActivity() {
        synchronized (LOCK) {
            // A background start that is not a share finishes the launcher first.
            // showAgreementActivity still runs after that.
            if (mIsBackgroundStart && !mIsWechatShare) {
                AppLogger.info(true, TAG, "skipCurrentDialogToAgreementActivity mIsBackgroundStart finish");
                finish();
            }
        }
        showAgreementActivity();
    }

    /**
     * SecurityCheckCallback
     *
     */
    public interface SecurityCallback {
    }

    /**
     * CloudCallback
     *
     */
    public interface CloudCallback {
    }

    /**
     * Splash countdown listener: told the seconds left on each tick of the advertisement countdown.
     */
    public interface SplashCountDownListener extends CountDownHelper.Listener {
        /**
         * Called on each countdown tick. setupAdvertisement's listener treats a value of 0 as the
         * end of the ad.
         */
        void onCountDown(int secondsLeft);
    }

    /**
     * 接收海外是否同意更新“用户协议”和“隐私政策”的消息
     */
    public static void onTurnRegionOk(LauncherActivity launcherActivity) {
        AppLogger.info(true, TAG, "turnRegionDialogOkClick ");
        // Marks the security tips and the oversea agreement as done. It stores privacy code 1 and
        // agreement code 0.
        DataBaseApi.setInternalStorage("is_security_tips_checked", "true");
        DataBaseApi.setInternalStorage("is_agreement_outsea_area", "true");
        DataBaseApi.setInternalStorage("privacy_oversea_code", String.valueOf(1));
        DataBaseApi.setInternalStorage("agreement_oversea_code", String.valueOf(0));
    }

    /**
     * 接收海外是否取消更新“用户协议”和“隐私政策”的消息
     */
    public static void onTurnRegionCancel(LauncherActivity launcherActivity) {
        // Withdraws privacy consent and clears the oversea agreement marker, so the switch-area
        // check in showAgreementActivity no longer passes.
        AgreementPrefs.setPrivacyAgreed(false);
        DataBaseApi.setInternalStorage("is_agreement_outsea_area", "");
    }

    // 设置跳转动作及点击跳过动作
    public final void setupAdvertisement(final FirstScreenTable firstScreenTable) {
        // Builds a new 3-second countdown and wires the skip button. A null table leaves
        // mCountdownTimer and the listener exactly as they were.
        if (firstScreenTable == null) {
            AppLogger.warn(true, TAG, "firstScreenTable is null,so return");
            return;
        }
        // The skip label gets a trailing space so the seconds can be appended. For example, a tick
        // of 2 shows the label followed by " 2".
        final String jump = getResources().getString(R.string.jump) + " ";
        final String jumping = getResources().getString(R.string.jumping);
        // 开始倒计时跳转
        mCountdownTimer = new CountDownHelper();
        mCountdownTimer.totalSeconds = 3;
        mCountdownTimer.listener = new SplashCountDownListener() {
            @Override
            public void onCountDown(int millisRemaining) {
                mSkipTextView.setText(jump + millisRemaining);
                // 广告结束前自动跳转主页面
                if (millisRemaining == 0) {
                    // At 0 the label switches to "jumping", a "play" report is sent with the
                    // elapsed time, and the jump starts.
                    mSkipTextView.setText(jumping);
                    String time = String.valueOf(System.currentTimeMillis() - mAdShowStartTime);
                    BiReporter.reportAdvertisement("play", time,
                        firstScreenTable.getTitle(), firstScreenTable.getPictureUrl());
                    jumpToMainActivity();
                    return;
                }
            }
        };
        mSkipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = String.valueOf(System.currentTimeMillis() - mAdShowStartTime);
                BiReporter.reportAdvertisement("skip", time, firstScreenTable.getTitle(),
                    firstScreenTable.getPictureUrl());
                // A skip tap stops the timer before jumping, so the zero tick cannot cause a
                // second jump.
                mCountdownTimer.stopCountDown();
                mSkipTextView.setText(jumping);
                jumpToMainActivity();
            }
        });
    }

    /**
     * 在后台执行延迟初始化任务
     */
    public final void runDeferredTasks() {
        // The two background tasks are submitted separately, so neither waits for the other.
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                GrsDomainManager.clearHilinkInfo(mContext);
            }
        });
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                GrsDomainManager.refreshServerConfig();
            }
        });
    }

    /**
     * 点击push状态消息，反馈数据给应用服上报
     */
    public final void dealWithPushState(Intent safeIntent, Uri uri) {
        // A push Intent with no flags is ignored. With flags set, mIsFromPush is set under LOCK in
        // every region.
        if (safeIntent.getFlags() == 0) {
            AppLogger.error(true, TAG,
                "dealWithNoticePushState : detection of attack and normal pull up process");
        } else {
            synchronized (LOCK) {
                mIsFromPush = true;
            }
            // Outside the global region, push replaces any fastApp state, marks the launch as not
            // normal, and re-parses the URI into mDeepLinkEntity. The new entity replaces any set
            // earlier in onCreate.
            if (!CustCommUtil.isGlobalRegion()) {
                ConnectionState.getInstance().isFromPush = true;
                ConnectionState.getInstance().isFromFastApp = false;
                ConnectionState.getInstance().setDeepLinkConsumed(false);
                AppContextHelper.isNormalLaunch = false;
                mDeepLinkEntity = LauncherDataParser.parseLauncherData(uri);
                String deepLinkType = mDeepLinkEntity.getType();
                // A push link with no type defaults to type "push".
                if (TextUtils.isEmpty(deepLinkType)) {
                    mDeepLinkEntity.setType("push");
                }
            }
        }
    }

    private void refreshLocalDeviceForOversea() {
        AppLogger.info(true, TAG, "refreshLocalDeviceForOversea enter");
        if (CustCommUtil.isGlobalRegion()) {
            // The device-table refresh runs once. Its "true" marker is written only after
            // refreshDevice returns.
            String isRefreshDevice = DataBaseApi.getInternalStorage("hasRefreshLocalDevice");
            if (!"true".equals(isRefreshDevice)) {
                // 如果已经刷新，就不需要刷新数据库表。
                // 更新本地设备
                AppLogger.warn(true, TAG,
                    "refreshDeviceInfoForUpgrade begin");
                DeviceInfoManager.refreshDevice("hasRefreshLocalDevice",
                    DeviceInfoManager.RefreshType.UPGRADE);
                DataBaseApi.setInternalStorage("hasRefreshLocalDevice", "true");
            }
            // The router password refresh has its own separate flag, so it runs once even after
            // the device refresh is done.
            String isRefreshLocalDeviceCipher = DataBaseApi.getInternalStorage("hasRefreshLocalDeviceCipher");
            if (!"true".equals(isRefreshLocalDeviceCipher)) {
                RouterPasswordManager manager = new RouterPasswordManager();
                manager.refreshForUpgrade();
                DataBaseApi.setInternalStorage("hasRefreshLocalDeviceCipher", "true");
            }
        } else {
            AppLogger.info(true, TAG, "refreshLocalDeviceForOversea" + " not oversea" + " and return");
        }
    }

    private void refreshDeviceForCn() {
        AppLogger.info(true, TAG, "refreshDeviceForCn enter");
        if (CustCommUtil.isChinaRegion()) {
            // The China-region refresh has its own flag, so it runs once even if the oversea
            // refresh already ran.
            String isRefreshDevice = DataBaseApi.getInternalStorage("hasRefreshLocalCnDeviceTags");
            if (!"true".equals(isRefreshDevice)) {
                // 如果已经刷新，就不需要刷新数据库表。
                AppLogger.warn(true, TAG, "refreshDeviceForCn begin");
                DeviceInfoManager.refreshDevice("hasRefreshLocalCnDeviceTags",
                    DeviceInfoManager.RefreshType.UPGRADE);
                DataBaseApi.setInternalStorage("hasRefreshLocalCnDeviceTags", "true");
            }
        } else {
            AppLogger.info(true, TAG, "refreshDeviceForCn" + " not cn" + " and return");
        }
    }
}
