/*
 * Builds and runs the personal "mine" tab: onCreate registers an event bus listener, two broadcast
 * receivers, a home listener and several global providers, and initUi inflates the content layout
 * into rootLayout. initUi also picks the phone or pad-landscape views, binds click handlers and
 * observes MineViewModel for the user name, photo and login state. Event bus events and account or
 * package broadcasts feed back into the score badge, the message red dot and sign-in handling.
 * onResume re-requests service data, WeChatAuthManager state and laboratory visibility, and
 * onDestroy undoes the registrations. Call order matters: onCreate sets context, and onCreateView
 * sets rootLayout, before initUi reads either, and later methods null-check the views that initUi
 * may leave unset.
 */
package com.huawei.smarthome.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import cafebabe.AccountConfigImpl;
import cafebabe.AccountLoginHelper;
import cafebabe.LiveActivityStack;
import cafebabe.AiLifeDeviceProviderImpl;
import cafebabe.AiLifeServiceManager;
import cafebabe.AiLifeServiceProviderImpl;
import cafebabe.AppBuildHelper;
import cafebabe.AppContextHelper;
import cafebabe.AwardManager;
import cafebabe.BaseUserGuide;
import cafebabe.BiReporter;
import cafebabe.BlurOutlineHelper;
import cafebabe.BroadcastUtil;
import cafebabe.DeviceAbilityJumper;
import cafebabe.DeviceController;
import cafebabe.DeviceHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStreamManager;
import cafebabe.EventBus;
import cafebabe.GuideViewController;
import cafebabe.HomeAppUtils;
import cafebabe.HomeListener;
import cafebabe.ListOps;
import cafebabe.AppLogger;
import cafebabe.TaskDoneCache;
import cafebabe.LotteryTipsCallback;
import cafebabe.LuckyDrawClickListener;
import cafebabe.MineGuide;
import cafebabe.MineGuideTask;
import cafebabe.MineItemClickListener;
import cafebabe.MineListLayoutTask;
import cafebabe.MineResumeDataCallback;
import cafebabe.MineScoreClickListener;
import cafebabe.MineServiceDataCallback;
import cafebabe.NavigationHelper;
import cafebabe.NetworkStateHelper;
import cafebabe.PhoneConfigImpl;
import cafebabe.ScoreDataLoader;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThirdAuthHelper;
import cafebabe.ThirdPartyManager;
import cafebabe.TwoArgFunction;
import cafebabe.UiBiReportImpl;
import cafebabe.UiBiReporter;
import cafebabe.WeChatAuthManager;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskQueryEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BadgeTextView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.family.activity.FamilyActivity;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.mine.adapter.MineListAdapter;
import com.huawei.smarthome.mine.head.MineAvatarBehavior;
import com.huawei.smarthome.mine.head.MineViewModel;
import com.huawei.smarthome.service.VmallService;
import com.huawei.smarthome.ui.base.fragment.NewLazyFragment;
import com.huawei.smarthome.vmall.activity.MyVmallActivity;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import cafebabe.AppStateUtils;

/**
 * 我的页面
 */
public class MineFragment extends NewLazyFragment
        implements View.OnClickListener, HomeListener, NavigationHelper.HomeStateListener {
    public static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Static, so it is shared by every instance and outlives a recreated fragment.
     * doWhenGetHmsSignIn sets it so the third-party refresh runs once per sign-in. A logged-out
     * account state event or the account-removal broadcast clears it again.
     */
    public static boolean signInResultHandled = false;
    public FrameLayout messageCenterLayout;
    public ImageView messageRedDot;
    /**
     * Set only by onCreateView, and only when the inflated root is a FrameLayout; initUi adds the
     * content view into it.
     */
    public FrameLayout rootLayout;
    public ListView itemList;
    /**
     * In initUi this first points at the phone score row and is replaced by the pad row when isPad
     * is true; it stays unused in the global region apart from the login observer.
     */
    public LinearLayout scoreLotteryLayout;
    public RelativeLayout userAvatarArea;
    public RelativeLayout contentLayout;
    public HwTextView userNamePadTopText;
    public HwTextView userNameText;
    public LinearLayout padAppBarLayout;
    public ImageView personImagePad;
    public ImageView personImage;
    public LinearLayout myBeansLayout;
    public LinearLayout luckyDrawLayout;
    public HwTextView medalText;
    public AppBarLayout appBarLayout;
    /**
     * Stays null in the global region, which makes updateMyWisdomBeans return at once.
     */
    public BadgeTextView scoreText;
    /**
     * Both context and activity come from getActivity() in onCreate, so they are null until then
     * and are not refreshed afterwards.
     */
    public Context context;
    public MineListAdapter listAdapter;
    public Activity activity;
    public MineViewModel viewModel;
    /**
     * Created near the end of initUi; onPause dismisses its popup, and a non-null value is what
     * lets MineGuideTask be scheduled.
     */
    public MineGuide helper;
    public View shareView;
    public View encyclopediaView;
    public boolean hasPendingRefresh;
    /**
     * Resolved in initUi from the app bar's CoordinatorLayout behavior, and null when that
     * behavior is not a MineAvatarBehavior, so every use goes through ListOps.ofNullable.
     */
    public MineAvatarBehavior avatarBehavior;
    /**
     * Computed once at the start of initUi; when true, personImagePad, userNamePadTopText and
     * padAppBarLayout are looked up, and code guarded by it relies on them being non-null.
     */
    public boolean isPad;
    /**
     * Filled in onCreate with nine list-item-to-key pairs; the initial capacity is 10.
     */
    public Map<MineListAdapter.MineEnum, String> enumKeyMap = new HashMap<>(10);
    /**
     * Maps a clicked view id to the key that onClick passes to BiReporter.reportMineClick; an id
     * without an entry, such as the user name or pad avatar ids, is reported with a null key.
     */
    public Map<Integer, String> viewIdKeyMap = new HashMap<>(10);

    /**
     * Reacts to the event names registered in onCreate by dispatching on event.name; a null event
     * or a null name is logged and dropped.
     */
    public EventBus.EventListener2 eventBusListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                AppLogger.error(true, TAG, new Object[]{"eventBusCall event is null"});
                return;
            }
            String action = event.name;
            if (action == null) {
                AppLogger.error(true, TAG, new Object[]{"eventBusCall action is null"});
                return;
            }
            AppLogger.info(true, TAG, "eventBusCall, action = ", action);

            // Handlers below touch views and resources, so events that arrive after the fragment
            // is detached are ignored.
            if (!isAdded()) {
                return;
            }
            if ("hw_account_state_changed".equals(action)) {
                // Login state 1 re-requests service data outside the global region; any other
                // state clears signInResultHandled, so the next sign-in success runs the
                // third-party refresh again.
                if (DataBaseApi.getHmsLoginState() == 1) {
                    if (isNotGlobalRegion()) {
                        NetworkStateHelper.requestServiceData("", new MineServiceDataCallback(MineFragment.this));
                    }
                } else {
                    signInResultHandled = false;
                }
            } else if ("hw_account_info_changed".equals(action)) {
                // nothing to refresh for account info changes
            } else if ("third_auth_expiry".equals(action)) {
                // 第三方授权过期，重新授权
                Object unionId = event.data;
                // Only a String payload is taken as the union id; any other payload type is
                // ignored without reauthorization.
                if (unionId instanceof String) {
                    doWhenThirdAuthExpired((String) unionId);
                }
            } else if ("hms_get_sign_in_result_suc".equals(action)) {
                // 登录
                doWhenGetHmsSignIn();
            } else if (TextUtils.equals("refresh_message", action)) {
                // Also called from initUi; this path keeps the dot in step with message count
                // changes while the screen is alive.
                updateMessageRedDot();
            } else if (TextUtils.equals(action, "credit_sum_changed")
                    || TextUtils.equals(action, "draw_count_changed")) {
                // 更新智慧豆数量以及签到状态
                updateMyWisdomBeans();
            }
        }
    };

    /**
     * Listens for any package being installed or removed and acts only when the package is the one
     * named by AccountLoginHelper.getHmsPackageName.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                AppLogger.error(true, TAG, new Object[]{"packageReceiver intent is null"});
                return;
            }
            String action = intent.getAction();
            boolean isHmsCoreUpdate = false;
            // Only the two package actions set the flag; other actions reaching this receiver end
            // without side effects.
            switch (action) {
                case "android.intent.action.PACKAGE_ADDED":
                case "android.intent.action.PACKAGE_REMOVED":
                    isHmsCoreUpdate = true;
                    break;
                default:
                    break;
            }

            if (isHmsCoreUpdate) {
                // The broadcast data string has the form "package:<name>", so the helper strips
                // the scheme to compare plain package names.
                String newPackageName = extractPackageName(MineFragment.this, intent.getDataString());
                // Changes to any other package return here, so ordinary installs do not trigger a
                // login.
                if (!TextUtils.equals(newPackageName, AccountLoginHelper.getHmsPackageName(context))) {
                    return;
                }
                AppLogger.info(true, TAG, "packageReceiver hms core ", action);
                // While the app state requires a restart, login is deferred by marking it pending
                // instead of calling login now.
                if (AppContextHelper.appHolder.appState.isRestartRequired) {
                    AccountLoginHelper.isLoginPending = true;
                } else {
                    AccountLoginHelper.login(null, true);
                }

                // Only an install posts the event; a removal goes through the login path alone.
                if (TextUtils.equals(action, "android.intent.action.PACKAGE_ADDED")) {
                    SharedHelpers.postEvent("hms_install_hms_core");
                }
            }
        }
    };

    /**
     * Drops the 8-character "package:" prefix, e.g. "package:com.example.app" gives
     * "com.example.app"; a null string or one of 8 or fewer characters gives "".
     */
    public static String extractPackageName(MineFragment fragment, String dataString) {
        return dataString != null && dataString.length() > 8 ? dataString.substring(8) : "";
    }

    /**
     * Handles account removal and avatar or nickname changes; other actions only log a warning.
     */
    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                AppLogger.error(true, TAG, new Object[]{"accountReceiver context or intent is null"});
                return;
            }
            String action = intent.getAction();
            SafeIntent safeIntent = new SafeIntent(intent);
            // On account removal, logout handling runs, then both the score loader's sign-in flag
            // and signInResultHandled are cleared and the session is re-initialized, so a later
            // sign-in is treated as new.
            if ("com.huawei.hwid.ACTION_REMOVE_ACCOUNT".equals(action)) {
                // 已经登出华为账号
                AccountLoginHelper.handleAccountLogout();
                ScoreDataLoader.getInstance().isSignInResultSuccess = false;
                signInResultHandled = false;
                AppBuildHelper.initSession();
            } else if ("com.huawei.hwid.ACTION_HEAD_PIC_CHANGE".equals(action)) {
                // 更改头像或者昵称时重新获取登录结果
                boolean isHeadChange = safeIntent.getBooleanExtra("headPicChange", false);
                boolean isNickChang = safeIntent.getBooleanExtra("nickNameChange", false);
                AppLogger.warn(true, TAG, "Avatar/nickname has been modified", "isHeadChange=",
                        isHeadChange, isNickChang);
                // Both extras default to false, so a broadcast without them does not refetch the
                // sign-in result.
                if (isHeadChange || isNickChang) {
                    AccountLoginHelper.getSignInResult();
                }
            } else {
                AppLogger.warn(true, TAG, "other conditions");
            }
        }
    };

    /**
     * The flag check limits the third-party refresh to the first sign-in success since the last
     * reset, while the session is re-initialized on every success.
     */
    private void doWhenGetHmsSignIn() {
        if (!signInResultHandled) {
            signInResultHandled = true;
            ThirdPartyManager.refreshThirdPartyInfo(null);
        }
        AppBuildHelper.initSession();
    }

    /**
     * Reauthorizes only when a non-empty access token is stored for this union id and an activity
     * is current; it uses the topmost live activity, not this fragment's.
     */
    private void doWhenThirdAuthExpired(String unionId) {
        String token = MineDataBaseApi.getThirdAccessToken(unionId);
        if (!TextUtils.isEmpty(token)) {
            Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
            if (activity != null) {
                ThirdAuthHelper.reauthorize(activity, unionId);
            }
        }
    }

    @Override
    public void initUi() {
        // Read before the isAdded check, so context must already be set by onCreate.
        isPad = DeviceLayoutUtils.isPadLandscape(context);
        if (!isAdded()) {
            AppLogger.error(true, TAG, "fragment did not added");
            return;
        }
        // Inflated without a parent and then added to rootLayout, which must be non-null here;
        // addView gives the view FrameLayout params that the bottom-margin step further down
        // relies on.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_mine_content, null);
        if (view != null) {
            rootLayout.addView(view);
            appBarLayout = view.findViewById(R.id.appbar);
            scoreLotteryLayout = view.findViewById(R.id.mine_score_lottery_layout);
            userAvatarArea = view.findViewById(R.id.user_avatar_area);
            personImage = view.findViewById(R.id.person_image);
            userNameText = view.findViewById(R.id.setting_family_user_name);
            itemList = view.findViewById(R.id.item_list);
            shareView = view.findViewById(R.id.mine_share);
            encyclopediaView = view.findViewById(R.id.mine_encyclopedia);
            contentLayout = view.findViewById(R.id.mine_collect);
            // The pad layout replaces the phone lookups of scoreLotteryLayout, personImage and
            // userNameText with pad views, hides the phone avatar area and shows the pad app bar,
            // so later code works on whichever set was chosen.
            if (isPad) {
                scoreLotteryLayout = view.findViewById(R.id.mine_score_lottery_pad_layout);
                padAppBarLayout = view.findViewById(R.id.appbar_pad);
                if (userAvatarArea.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                    AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) userAvatarArea.getLayoutParams();
                    // With only the scroll flag, the avatar area scrolls off with the content
                    // rather than staying pinned.
                    appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                }
                userAvatarArea.setVisibility(View.GONE);
                personImage = view.findViewById(R.id.person_image_top_pad);
                personImagePad = view.findViewById(R.id.person_image_pad);
                userNameText = view.findViewById(R.id.setting_family_user_name_top_pad);
                userNamePadTopText = view.findViewById(R.id.setting_family_user_name_pad_top);
                personImagePad.setOnClickListener(this);
                userNamePadTopText.setOnClickListener(this);
                personImage.setOnClickListener(this);
                padAppBarLayout.setVisibility(View.VISIBLE);
            }
            // Binds whichever name view was selected above, phone or pad top.
            userNameText.setOnClickListener(this);
        }

        if (view != null) {
            // The score and lottery row exists only outside the global region; in the global
            // region scoreText and medalText stay null.
            if (!CustCommUtil.isGlobalRegion()) {
                scoreText = scoreLotteryLayout.findViewById(R.id.mine_score_tv);
                medalText = scoreLotteryLayout.findViewById(R.id.mine_medal_tv);
                myBeansLayout = scoreLotteryLayout.findViewById(R.id.user_ll_my_beans);
                myBeansLayout.setOnClickListener(new MineScoreClickListener(this));
                luckyDrawLayout = scoreLotteryLayout.findViewById(R.id.user_ll_lucky_draw);
                luckyDrawLayout.setOnClickListener(new LuckyDrawClickListener(this));

                // Fills counts and the badge from the cache before the row becomes visible.
                updateMyWisdomBeans();
                scoreLotteryLayout.setVisibility(View.VISIBLE);

            }
            // Walks app bar → layout params → CoordinatorLayout.LayoutParams → behavior →
            // MineAvatarBehavior; a null or a type mismatch at any step leaves value null.
            Object behavior = ListOps.ofNullable(appBarLayout).map(View::getLayoutParams)
                    .flatMap((TwoArgFunction<ViewGroup.LayoutParams, Class, ListOps>) ListOps::ofType,
                            CoordinatorLayout.LayoutParams.class)
                    .map(CoordinatorLayout.LayoutParams::getBehavior)
                    .flatMap((TwoArgFunction<CoordinatorLayout.Behavior, Class, ListOps>) ListOps::ofType,
                            MineAvatarBehavior.class).value;
            avatarBehavior = (MineAvatarBehavior) behavior;

            // messageRedDot and messageCenterLayout are assigned only here, which is why
            // updateMessageRedDot checks messageCenterLayout before touching the dot.
            if (isNotGlobalRegion()) {
                messageRedDot = view.findViewById(R.id.message_center_red_dot);
                messageCenterLayout = view.findViewById(R.id.message_center_layout);
                messageCenterLayout.setVisibility(View.VISIBLE);
                // Opening the message center needs both network and login; checkNetworkAndLogin
                // has already shown the toast when it returns false.
                messageCenterLayout.setOnClickListener(v -> {
                    if (!checkNetworkAndLogin()) {
                        AppLogger.warn(true, TAG, "can't start message center Activity");
                        return;
                    }
                    startInnerActivity("com.huawei.smarthome.message.activity.MessageCenterListActivity");
                    BiReporter.reportMsgCenter();
                });
                updateMessageRedDot();
            }

            NestedScrollView nestedScrollView = view.findViewById(R.id.mine_root_list);
            nestedScrollView.setClipToOutline(true);
            // On pad the scroll view wraps its content with 24dp start and end margins; the bottom
            // padding of 24 is in pixels, since setPadding takes pixels.
            if (isPad) {
                if (nestedScrollView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                    CoordinatorLayout.LayoutParams scrollParams =
                            (CoordinatorLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    scrollParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    scrollParams.setMarginStart(DeviceLayoutUtils.dpToPx(24f));
                    scrollParams.setMarginEnd(DeviceLayoutUtils.dpToPx(24f));
                    nestedScrollView.setPadding(0, 0, 0, 24);
                    nestedScrollView.setLayoutParams(scrollParams);
                }
            }
            // Requested again on every onResume and on login state events, with
            // MineServiceDataCallback or MineResumeDataCallback handling the results.
            if (isNotGlobalRegion()) {
                NetworkStateHelper.requestServiceData("", new MineServiceDataCallback(this));
            }
            personImage.setOnClickListener(this);
            view.findViewById(R.id.mine_vmall).setOnClickListener(this);
            view.findViewById(R.id.mine_fast_service).setOnClickListener(this);
            view.findViewById(R.id.mine_share).setOnClickListener(this);
            view.findViewById(R.id.mine_encyclopedia).setOnClickListener(this);
            view.findViewById(R.id.mine_whole_house_intelligent).setOnClickListener(this);
            // Exactly one of the vmall and fast service entries is visible, chosen by whether
            // DeviceAbilityJumper reports support.
            if (DeviceAbilityJumper.isSupportHag()) {
                view.findViewById(R.id.mine_vmall).setVisibility(View.GONE);
                view.findViewById(R.id.mine_fast_service).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.mine_vmall).setVisibility(View.VISIBLE);
                view.findViewById(R.id.mine_fast_service).setVisibility(View.GONE);
            }
            // The share entry stays hidden whatever the state, while its click handler is still
            // bound above.
            view.findViewById(R.id.mine_share).setVisibility(View.GONE);
            view.findViewById(R.id.mine_whole_house_intelligent).setVisibility(View.VISIBLE);
            View topView = view.findViewById(R.id.mine_top);

            // set top view height
            Context context = this.context;
            // A positive resource height is used as is (the added 0dp changes nothing); when the
            // height is 0 or less, 20dp is used instead.
            int statusBarHeight = ScreenUtils.getStatusBarResHeight(context);
            int realStatusBarHeight = (statusBarHeight > 0) ? statusBarHeight
                    + DeviceLayoutUtils.dpToPxWithContext(context, 0)
                    : DeviceLayoutUtils.dpToPxWithContext(context, 20);
            // Stays 0 when the top view is missing; otherwise it is the view's current on-screen
            // y.
            int topViewTop = 0;
            if (topView != null) {
                int[] topViewCoordinate = new int[2];
                topView.getLocationOnScreen(topViewCoordinate);
                topViewTop = topViewCoordinate[1];
            }
            // The top spacer gets the part of the status bar the view does not already clear,
            // floored at 0: status bar 96 px with the view at y 0 gives 96, with the view at y 120
            // gives 0.
            int margin =
                    realStatusBarHeight - topViewTop < 0 ? 0 : realStatusBarHeight - topViewTop;
            topView.setLayoutParams(new RelativeLayout.LayoutParams(-1, margin));

            // Both margin helpers run here and again on configuration change; the first also
            // refreshes the adapter if one exists, which at this point it does not yet.
            refreshMessageCenterMargin();
            setPersonInfoMargin();
        }

        // The list sits inside a NestedScrollView, so updateListViewHeight sets an explicit height
        // that lets every row lay out instead of scrolling inside the list.
        if (itemList != null) {
            listAdapter = new MineListAdapter(context);
            itemList.setAdapter(listAdapter);
            MineFragment.updateListViewHeight(itemList, getActivity());
            itemList.setSelector(context.getDrawable(R.drawable.hwlistdrawable_round_rectangle_card_bg));
            itemList.setOnItemClickListener(new MineItemClickListener(this));
            itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Created here, so onPause and the delayed guide task do nothing before initUi has run.
        helper = new MineGuide();
        ScoreDataLoader.getInstance().loadScore();
        // The bottom margin on the inflated content comes from DeviceLayoutUtils.getBottomOffset;
        // the ofType check skips it if the params are not margin params.
        ListOps.ofType(view.getLayoutParams(), ViewGroup.MarginLayoutParams.class)
                .ifPresent(params -> {
                    params.bottomMargin = DeviceLayoutUtils.getBottomOffset();
                });

        // MVVM 观察者初始化
        if (viewModel != null) {
            viewModel.displayName.observe(this, this::onUsernameChanged);
            // An empty or null URL shows the default person image; otherwise the URL is loaded
            // with the same drawable as placeholder and error image, on the pad image too when
            // isPad is true.
            viewModel.photoUrl.observe(this, (photoUrl) -> {
                if (!TextUtils.isEmpty(photoUrl)) {
                    DeviceImageLoader.loadImageByUrl(personImage, photoUrl, R.drawable.ic_mine_default_person_image,
                            R.drawable.ic_mine_default_person_image);
                    if (isPad) {
                        DeviceImageLoader.loadImageByUrl(personImagePad, photoUrl, R.drawable.ic_mine_default_person_image,
                                R.drawable.ic_mine_default_person_image);
                    }
                } else {
                    personImage.setImageResource(R.drawable.ic_mine_default_person_image);
                    if (isPad) {
                        personImagePad.setImageResource(R.drawable.ic_mine_default_person_image);
                    }
                }
            });
            // Login toggles the score row, schedules the guide task after a 300 delay when the
            // helper exists, and recomputes whether the avatar header may collapse.
            viewModel.loggedIn.observe(this, loggedIn -> {
                if (scoreLotteryLayout != null) {
                    if (Boolean.TRUE.equals(loggedIn)) {
                        scoreLotteryLayout.setVisibility(View.VISIBLE);
                    } else {
                        scoreLotteryLayout.setVisibility(View.GONE);
                    }
                    if (helper != null) {
                        BackgroundTaskExecutor.postDelayed(new MineGuideTask(this), 300);
                    }
                }
                executeAvatarAnimationSupportChange();
            });
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null inflater returns the current rootLayout unchanged, which may still be null.
        if (inflater == null) {
            return rootLayout;
        }
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // If the inflated root is not a FrameLayout, rootLayout keeps its previous value and
        // initUi would have nothing new to add into.
        if (view instanceof FrameLayout) {
            rootLayout = (FrameLayout) view;
        }
        return rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because every later step, and initUi, reads activity and context.
        this.activity = getActivity();
        this.context = this.activity;
        // The vmall service is started only in the single-process case, when vmall is supported
        // and the service is not already running.
        if (!LiveActivityStack.getInstance().isMultipleProcessOpened(context) && CustCommUtil
                .isVmallSupported()) {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (!AppStateUtils.isServiceRunning(context, VmallService.class.getName())) {
                // From Android O, starting a service while the app is in the background throws
                // IllegalStateException, so this case is skipped; the catch covers the race where
                // the app goes to the background in between.
                if (currentApiVersion >= android.os.Build.VERSION_CODES.O
                        && AppContextHelper.isAppInBackground(context, context.getPackageName())) {
                    // the service is not started while the app is in the background
                } else {
                    Intent intent = SharedHelpers.logNewIntent(true, TAG, "start vmall service");
                    intent.setClassName(context.getPackageName(), VmallService.class.getName());
                    try {
                        context.startService(intent);
                    } catch (IllegalStateException e) {
                        AppLogger.error(true,
                                TAG,
                                "startVmallServiceFirst failed, isBackground: ",
                                AppContextHelper.isAppInBackground(context, context.getPackageName()));
                    }
                }
            }
        }
        // NewInstanceFactory builds MineViewModel with its no-argument constructor, scoped to this
        // fragment so it survives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MineViewModel.class);
        // The names listed here are the only ones the listener's branches handle; credit and draw
        // events both lead to updateMyWisdomBeans.
        EventBus.register(eventBusListener, 2, "hw_account_state_changed",
                "hw_account_info_changed",
                "draw_count_changed", "third_auth_expiry",
                "hms_get_sign_in_result_suc", "refresh_message",
                "credit_sum_changed", "draw_count_changed");
        // Each receiver registered here is unregistered and nulled in onDestroy.
        IntentFilter accountFilter = SharedHelpers.actionFilterPair("com.huawei.hwid.ACTION_REMOVE_ACCOUNT",
                "com.huawei.hwid.ACTION_HEAD_PIC_CHANGE");
        BroadcastUtil.registerSystemReceiver(context, accountReceiver, accountFilter);

        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction("android.intent.action.PACKAGE_ADDED");
        pkgFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: data URI, so the filter needs this scheme or it
        // never matches them.
        pkgFilter.addDataScheme("package");
        BroadcastUtil.registerSystemReceiver(context, packageReceiver, pkgFilter);

        // Registers for the home id current at creation time; onDestroy removes this listener.
        DeviceController.getInstance().registerListener("HOME",
                DeviceController.getInstance().getCurrentHomeId(), this);

        enumKeyMap.put(MineListAdapter.MineEnum.FORUM, "key_mine_forum");
        enumKeyMap.put(MineListAdapter.MineEnum.SCENE_RECORD, "key_mine_scene");
        enumKeyMap.put(MineListAdapter.MineEnum.SETTINGS, "key_mine_settings");
        enumKeyMap.put(MineListAdapter.MineEnum.FAQ, "key_mine_faq");
        enumKeyMap.put(MineListAdapter.MineEnum.ABOUT, "key_mine_about");
        enumKeyMap.put(MineListAdapter.MineEnum.SCAN, "key_mine_qr");
        enumKeyMap.put(MineListAdapter.MineEnum.SHARE, "key_mine_share");
        enumKeyMap.put(MineListAdapter.MineEnum.WE_CHAT_PUSH_MSG, "key_go_wechat_msg_subscribe");
        enumKeyMap.put(MineListAdapter.MineEnum.MY_MALL, "key_mine_vmall");
        // Only the phone avatar id is mapped; pad avatar and user name clicks report a null key.
        viewIdKeyMap.put(R.id.person_image, "key_mine_account");
        viewIdKeyMap.put(R.id.mine_share, "key_mine_share");
        viewIdKeyMap.put(R.id.mine_encyclopedia, "key_mine_encyclopedia");
        viewIdKeyMap.put(R.id.mine_vmall, "key_mine_vmall");
        viewIdKeyMap.put(R.id.mine_fast_service, "key_mine_ability_gallery");
        viewIdKeyMap.put(R.id.mine_whole_house_intelligent, "key_whole_house_intelligent");
        // Added to a shared listener list and removed in onDestroy, so a leaked add would keep
        // this fragment reachable.
        NavigationHelper.getInstance().listeners.add(this);

        // These providers are static fields set on each onCreate, replacing any earlier instances.
        AiLifeServiceManager.serviceProvider = new AiLifeServiceProviderImpl();
        UiBiReporter.reportCallback = new UiBiReportImpl();

        AiLifeServiceManager.deviceProvider = new AiLifeDeviceProviderImpl();
        // A local copy is captured by the lambda so the background task reads the value at this
        // moment.
        Context context = this.context;
        if (context != null) {
            BackgroundTaskExecutor.execute(() -> AiLifeServiceManager.connectAiLife(context));
        }

        HomeAppUtils.phoneConfig = new PhoneConfigImpl();
        HomeAppUtils.accountConfig = new AccountConfigImpl();
        DeviceStreamManager deviceStreamManager = new DeviceStreamManager();
        deviceStreamManager.connectPlugin("com.xiaotun.plugin", "com.xiaotun.plugin.remote.SecurityControlService", 5, null);
    }

    /**
     * For onClick function
     *
     * @param clickViews view
     */
    @Override
    public void onClick(View clickViews) {
        // Repeated clicks, as judged by NetworkStateHelper.isRepeatedClick, are ignored before any
        // reporting.
        if (clickViews == null) {
            return;
        }
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        int id = clickViews.getId();
        String mineEnum = viewIdKeyMap.get(id);
        // Reported before the switch, so clicks on ids with no case are still reported.
        BiReporter.reportMineClick(mineEnum);
        switch (id) {
            // Sharing needs both network and login, with a separate toast for each failure.
            case R.id.mine_share:
                if (NetworkUtil.isNetworkAvailable(context)) {
                    if (!AccountLoginHelper.isHmsLoggedIn()) {
                        ToastUtil.showShortToast(context,
                                getString(R.string.smarthome_msg_not_login_to_share));
                        return;
                    }
                    FamilyActivity.start(context, "group_from_mine");
                } else {
                    ToastUtil.showShortToast(context, getString(R.string.feedback_no_network_connection_prompt));
                }
                break;
            case R.id.mine_encyclopedia:
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShortToast(context, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }
                // Skips the jump when the hosting BaseActivity does not have focus.
                if (context instanceof BaseActivity && !((BaseActivity) context).isCurrentActivityHasFocus()) {
                    AppLogger.info(true, TAG, new Object[]{"startEncyclopediaActivity isCurrentActivityHasFocus is false"});
                    return;
                }
                // Jumps by class name; if the activity cannot be resolved the
                // ActivityNotFoundException is logged and nothing else happens.
                try {
                    LiveActivityStack.getInstance().jumpActivity(
                            context, "com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity", null);
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, new Object[]{"Activity not found"});
                }
                break;
            // Every avatar and user name id, phone and pad, opens the account center, and only
            // with network.
            case R.id.person_image:
            case R.id.person_image_top_pad:
            case R.id.person_image_pad:
            case R.id.setting_family_user_name:
            case R.id.setting_family_user_name_top_pad:
            case R.id.setting_family_user_name_pad_top:
                if (NetworkUtil.isNetworkAvailable(context)) {
                    AccountLoginHelper.openAccountCenter(activity, true);
                } else {
                    ToastUtil.showShortToast(context, getString(R.string.feedback_no_network_connection_prompt));
                }
                break;
            // Opens with no network or login check, unlike the other entries.
            case R.id.mine_vmall:
                MyVmallActivity.start(context);
                break;
            case R.id.mine_fast_service:
                // Shows its own toast for missing network or login.
                if (checkNetworkAndLogin()) {
                    startInnerActivity("com.huawei.smarthome.hag.activity.AbilityGalleryActivity");
                }
                break;
            case R.id.mine_whole_house_intelligent:
                // Uses the same network and focus checks as the encyclopedia entry.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShortToast(context, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }
                if (context instanceof BaseActivity && !((BaseActivity) context).isCurrentActivityHasFocus()) {
                    AppLogger.info(true, TAG,
                            new Object[]{"startWholeHouseIntelligentActivity isCurrentActivityHasFocus is false"});
                    return;
                }
                try {
                    LiveActivityStack.getInstance().jumpActivity(context,
                            "com.huawei.smarthome.wholehouse.WholeHouseH5Activity", null);
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, new Object[]{"Activity not found"});
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the message center end margin, which depends on the default margin size for
        // the new configuration.
        refreshMessageCenterMargin();

        if (helper != null) {
            // The guide is re-run after a 300 delay so it can reposition for the new
            // configuration.
            BackgroundTaskExecutor.postDelayed(new MineGuideTask(this), 300);
        }

        WeChatAuthManager weChatAuthManager = WeChatAuthManager.getInstance();
        Dialog dialog = weChatAuthManager.dialog;
        if (dialog != null) {
            // An open WeChatAuthManager dialog is refitted to the new window size.
            DeviceLayoutUtils.fitDialogWindow(dialog.getWindow(), weChatAuthManager.dialog.getContext(), 2);
        }
        ListOps.ofNullable(avatarBehavior).ifPresent(MineAvatarBehavior::fitConfigurationChange);
        setPersonInfoMargin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three views exist only after initUi; posting defers MineListLayoutTask until after
        // the list's next layout pass.
        if (shareView != null && itemList != null && encyclopediaView != null) {
            itemList.post(new MineListLayoutTask(this));
        }
        // A pending authorization is resumed; otherwise the config is requested only when no
        // request is in flight and the network is available. Either way pending is cleared below.
        if (WeChatAuthManager.getInstance().pending) {
            doWhenPendingTrue();
        } else {
            doWhenPendingFalse();
        }
        WeChatAuthManager.getInstance().pending = false;

        AwardManager.getInstance().checkLotteryTips(new LotteryTipsCallback(this));
        if (isNotGlobalRegion()) {
            NetworkStateHelper.requestServiceData("", new MineResumeDataCallback(this));
        }
        refreshLaboratoryVisible();
    }

    /**
     * Runs on a worker thread to recompute whether the laboratory entry should show, then posts
     * the list update to the main thread. It holds a strong reference to the fragment until it
     * finishes.
     */
    private static class LaboratoryRefresh implements Runnable {
        private MineFragment fragment;

        LaboratoryRefresh(MineFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            MineListAdapter listAdapter = fragment.listAdapter;

            AppBuildHelper.refreshConfig();

            boolean hasHubAndSmartHost = DeviceHelper.hasHubDevice();

            boolean needRefresh = false;
            // Only a change in hub presence sets the adapter flag and asks for a redraw; an
            // unchanged value posts a no-op.
            if (hasHubAndSmartHost != listAdapter.isLaboratoryVisible) {
                listAdapter.isLaboratoryVisible = hasHubAndSmartHost;
                AppLogger.info(true, MineListAdapter.TAG, new Object[]{"refreshLaboratoryVisible"});
                needRefresh = true;
            }

            // Copied into an effectively final local so the main-thread lambda can capture it.
            boolean isLaboratoryFinalNeedRefresh = needRefresh;
            ThreadPoolUtil.executeInMainThread(
                    () -> {
                        if (isLaboratoryFinalNeedRefresh) {
                            MineListAdapter adapter = fragment.listAdapter;
                            MineListAdapter.MenuItem laboratoryItem = adapter.laboratoryItem;
                            // Without a laboratory entry there is no item type to match, so
                            // nothing is updated.
                            if (laboratoryItem == null) {
                                return;
                            }

                            // The first adapter item matching the laboratory item's type gets its
                            // redraw flag set from the new visibility; a null type skips straight
                            // to notifyDataSetChanged.
                            MineListAdapter.MineEnum serverStatus = laboratoryItem.type;
                            boolean isLaboratoryVisible = adapter.isLaboratoryVisible;
                            if (serverStatus != null) {
                                ListOps.findFirst(
                                        adapter.items, item -> MineListAdapter.matchesType(serverStatus, item))
                                        .ifPresent(item -> MineListAdapter.setRedrawFlag(isLaboratoryVisible, item));
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    private void refreshLaboratoryVisible() {
        // Before initUi has created the adapter there is nothing to refresh.
        if (listAdapter == null) {
            return;
        }

        ThreadPoolUtil.execute(new LaboratoryRefresh(this));
    }

    private void doWhenPendingTrue() {
        WeChatAuthManager.getInstance().resumePendingAuth();
    }

    private void doWhenPendingFalse() {
        WeChatAuthManager weChatAuthManager = WeChatAuthManager.getInstance();
        // isRequesting keeps a second config request from starting while one is in flight.
        if (!weChatAuthManager.isRequesting && NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            weChatAuthManager.requestWeChatConfig(1);
        }
    }

    @Override
    public void onHide() {
        AppLogger.info(true, TAG, "onHide");

        if (getActivity() == null) {
            AppLogger.warn(true, TAG, "onHide getActivity() is null");
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePersonInfoMargin(MineFragment.this);
            }
        });
    }

    @Override
    public void onShowUp() {
        AppLogger.info(true, TAG, "onShowUp");

        if (getActivity() == null) {
            AppLogger.warn(true, TAG, "onShowUp getActivity() is null");
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePersonInfoMargin(MineFragment.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseUserGuide guide = this.helper;
        // Pausing marks the guide as not showing, dismisses and drops its popup, and undoes one
        // show count, floored at 0: 1 becomes 0, 0 stays 0.
        if (guide != null) {
            guide.isShowing = false;
            GuideViewController guideView = guide.guidePopup;
            if (guideView != null) {
                guideView.dismiss();
                guide.guidePopup = null;
            }
            int showCount = guide.showCount;
            if (showCount > 0) {
                showCount--;
                guide.showCount = showCount;
            }
        }
    }

    /**
     * Returns true only when the network is available and the account is logged in; each failure
     * shows its own toast and returns false.
     */
    public final boolean checkNetworkAndLogin() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!AccountLoginHelper.isHmsLoggedIn()) {
                ToastUtil.showShortToast(context, context.getResources().getString(R.string.smarthome_not_logged_in));
                return false;
            }
            return true;
        } else {
            ToastUtil.showShortToast(context,
                    context.getResources().getString(R.string.feedback_no_network_connection_prompt));
            return false;
        }
    }

    public static void updatePersonInfoMargin(MineFragment mineFragment) {
        mineFragment.setPersonInfoMargin();
    }

    /**
     * An empty or null class path is ignored; otherwise an explicit intent is built for that class
     * in this app's package.
     */
    public final void startInnerActivity(String classPath) {
        if (TextUtils.isEmpty(classPath)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context, classPath);
        startActivityWithTryCatch(intent);
    }

    /**
     * startActivityWithTryCatch
     *
     * @param intent intent
     */
    public final void startActivityWithTryCatch(Intent intent) {
        // Adds the current locale (the first of the locale list from Android N on, the older
        // single locale field before), the language setting and the language index as extras.
        Locale configLocale =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? context.getResources().getConfiguration().getLocales().get(0)
                        : context.getResources().getConfiguration().locale;
        intent.putExtra("local", configLocale);
        intent.putExtra("set_language", LanguageUtil.getLanguageSetting());
        intent.putExtra("language_index", LanguageUtil.languageIndex);
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached;
        // that case is logged instead of crashing.
        try {
            startActivity(intent);
        } catch (IllegalStateException e) {
            AppLogger.error(true, TAG, new Object[]{"startActivityWithTryCatch failed"});
        }
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(eventBusListener);
        // Each receiver is nulled after unregistering, so a second pass does not unregister it
        // again.
        if (accountReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(context, accountReceiver);
            accountReceiver = null;
        }
        if (packageReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(context, packageReceiver);
            packageReceiver = null;
        }
        DeviceController.getInstance().unregisterListener(this);
        NavigationHelper.getInstance().listeners.remove(this);

        WeChatAuthManager weChatAuthManager = WeChatAuthManager.getInstance();
        Dialog dialog = weChatAuthManager.dialog;
        // A showing WeChatAuthManager dialog is dismissed here before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            weChatAuthManager.dialog.dismiss();
        }
        super.onDestroy();
    }

    public final void setPersonInfoMargin() {
        // Does nothing when the outline effect is not supported; otherwise all margins of the
        // content card are zeroed except the bottom one, which gets the bottom offset.
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return;
        }
        if (contentLayout == null) {
            AppLogger.warn(true, TAG, "setPersonInfoMargin mContent is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (params == null) {
            AppLogger.error(true, TAG, "params is null");
            return;
        }
        params.setMargins(0, 0, 0, DeviceLayoutUtils.getBottomOffset());
        contentLayout.setLayoutParams(params);
    }

    /**
     * Runs only when both score views exist, meaning outside the global region after initUi.
     */
    public final void updateMyWisdomBeans() {
        if (scoreText == null || medalText == null) {
            return;
        }

        // Both counts fall back to "0"; a credit sum of 0 or less also shows "0", while the
        // remaining draw count is shown as returned whenever personal info exists, e.g. credit 35
        // and 2 draws left show "35" and "2".
        String creditSumStr = "0";
        String remainDayDrawnCountStr = "0";
        PersonalInfoEntity personalInfoEntity = TaskDoneCache.getPersonalInfo();
        if (personalInfoEntity != null) {
            int creditSum = personalInfoEntity.getCreditSum();
            if (creditSum > 0) {
                creditSumStr = Integer.toString(creditSum);
            }
            int remainCount = TaskDoneCache.getRemainingDrawCount();
            remainDayDrawnCountStr = Integer.toString(remainCount);
        }

        scoreText.setText(creditSumStr);

        medalText.setText(remainDayDrawnCountStr);

        AppLogger.info(true, TAG, "updateMyWisdomBeans creditSumStr = ", creditSumStr, " remainDayDrawnCount = ",
                remainDayDrawnCountStr);

        // A missing sign task hides the badge; current number 0 shows it, any other value hides
        // it.
        TaskQueryEntity signDataTaskQueryEntity = TaskDoneCache.getSignTask();
        if (signDataTaskQueryEntity == null) {
            AppLogger.info(true, TAG, "signData is null");
            scoreText.hideBadge();
            return;
        }

        int signState = signDataTaskQueryEntity.getCurrentNum();
        AppLogger.info(true, TAG, "currentNum:", signState);
        if (signState == 0) {
            AppLogger.info(true, TAG, "mMineScore.show()");
            BadgeTextView badgeView = this.scoreText;
            // The flag is set directly, and invalidate plus requestLayout only run when it
            // changes, so an already shown badge is not redrawn.
            if (!badgeView.isShowBadge) {
                badgeView.isShowBadge = true;
                badgeView.invalidate();
                badgeView.requestLayout();
            }
        } else {
            AppLogger.info(true, TAG, "mMineScore.hide()");
            scoreText.hideBadge();
        }
    }

    private void onUsernameChanged(String username) {
        // An empty or null name falls back to the login prompt string.
        if (TextUtils.isEmpty(username)) {
            Object text = getResources().getText(R.string.smarthome_mine_login_huawei_account);
            username = text.toString();
        }
        userNameText.setText(username);
        if (isPad) {
            userNamePadTopText.setText(username);
        }
        // Posted so the avatar behavior fits itself after the new text has been laid out.
        userNameText.post(() -> ListOps.ofNullable(avatarBehavior).ifPresent(MineAvatarBehavior::fitUsernameChange));
    }

    public final boolean isNotGlobalRegion() {
        return !CustCommUtil.isGlobalRegion();
    }

    public final void updateMessageRedDot() {
        // messageCenterLayout is set only in initUi outside the global region, and messageRedDot
        // is set alongside it, so this check keeps the partial update from touching a null dot.
        if (isNotGlobalRegion() && messageCenterLayout != null) {
            partialUpdateMessageRedDot();
        }
    }

    private void partialUpdateMessageRedDot() {
        // A total of 0 or less hides the dot; any positive count shows it.
        if (MineDataBaseApi.getMessageTotalNum() <= 0) {
            messageRedDot.setVisibility(View.GONE);
        } else {
            messageRedDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新个人消息中心布局边距
     */
    public final void refreshMessageCenterMargin() {
        // Notifies the adapter first, then sets the message center end margin to the default
        // margin minus 8dp, each converted to pixels separately, e.g. a default of 16 at density 3
        // gives 48 − 24 = 24 px.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        ListOps.ofNullable(messageCenterLayout).map(View::getLayoutParams)
                .flatMap((TwoArgFunction<ViewGroup.LayoutParams, Class, ListOps>) ListOps::ofType,
                        ViewGroup.MarginLayoutParams.class)
                .ifPresentWith(ViewGroup.MarginLayoutParams::setMarginEnd,
                        DeviceLayoutUtils.dpToPx((float) DeviceLayoutUtils.getDefaultMarginSize()) - DeviceLayoutUtils.dpToPx(
                                8.0f));
    }

    /**
     * Returns the on-screen y of the view's bottom edge, or 0 for a null view.
     */
    private static int getViewBottom(View view) {
        if (view == null) {
            return 0;
        }
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return viewLocation[1] + view.getHeight();
    }

    /**
     * Deactivates and resets the avatar behavior, then, after the list's next layout, decides from
     * where the last list row ends whether the header may collapse.
     */
    public void executeAvatarAnimationSupportChange() {
        MineAvatarBehavior.setActivated(false);
        ListOps.ofNullable(avatarBehavior).ifPresent(MineAvatarBehavior::reset);
        ListOps.ofNullable(itemList).ifPresent(listView -> {
            listView.post(() -> {
                // With no rows laid out, the collapse setting is left as it was.
                if (listView.getChildCount() <= 0) {
                    return;
                }
                View listViewBottomChild = listView.getChildAt(listView.getChildCount() - 1);
                AppLogger.info(true, TAG,
                        "executeAvatarAnimationSupportChange: listBottom: ", getViewBottom(listViewBottomChild));
                AppLogger.info(true, TAG,
                        "executeAvatarAnimationSupportChange: getNavigationTop: ",
                        DeviceLayoutUtils.navigationBarTop);
                // If the last row ends above navigationBarTop, all content fits on screen, so
                // collapse is disabled and the avatar area's minimum height becomes its height
                // minus BOUNCE_MAX_OFFSET, floored at 0.
                if (getViewBottom(listViewBottomChild) < DeviceLayoutUtils.navigationBarTop) {
                    MineAvatarBehavior.setSupportCollapse(false);
                    ListOps.ofNullable(appBarLayout).mapWith(View::findViewById, R.id.user_avatar_area)
                            .flatMap((TwoArgFunction<Object, Class, ListOps>) ListOps::ofType, RelativeLayout.class)
                            .ifPresent(avatarLayout -> {
                                avatarLayout.setMinimumHeight(Math.max(
                                        avatarLayout.getHeight() - MineAvatarBehavior.BOUNCE_MAX_OFFSET, 0));
                            });

                } else {
                    // Content reaching the navigation bar enables collapse, with minimum heights
                    // taken from the collapse dimensions.
                    MineAvatarBehavior.setSupportCollapse(true);
                    ListOps.ofNullable(appBarLayout).mapWith(View::findViewById, R.id.user_avatar_area)
                            .flatMap((TwoArgFunction<Object, Class, ListOps>) ListOps::ofType, RelativeLayout.class)
                            .ifPresent(avatarLayout -> {
                                avatarLayout.setMinimumHeight(AppContextHelper.getDimensionPixelSizeById(
                                        R.dimen.mine_collapse_height));
                            });
                    // padAppBarLayout itself has id appbar_pad, and View.findViewById returns the
                    // view itself when its own id matches, so this targets the pad app bar and is
                    // skipped when it is null.
                    ListOps.ofNullable(padAppBarLayout).mapWith(View::findViewById, R.id.appbar_pad)
                            .flatMap((TwoArgFunction<Object, Class, ListOps>) ListOps::ofType, LinearLayout.class)
                            .ifPresent(avatarLayout -> {
                                avatarLayout.setMinimumHeight(AppContextHelper.getDimensionPixelSizeById(
                                        R.dimen.mine_pad_collapse_height));
                            });
                }
            });
        });
    }

    /**
     * Sets the list's height to the sum of all rows as accumulated by
     * SharedHelpers.measureHeightPlus, plus the dividers between them, plus 8dp.
     */
    private static void updateListViewHeight(ListView listView, Context context) {
        if (!(listView.getAdapter() instanceof MineListAdapter)) {
            return;
        }
        MineListAdapter listAdapter = (MineListAdapter) listView.getAdapter();
        if (listAdapter == null) {
            AppLogger.error(true, TAG, "setListViewHeight listAdapter is null");
            return;
        }
        final int adapterCount = listAdapter.getCount();
        int totalHeight = 0;
        // Each row view is built fresh, with no convert view, only for measuring; null rows add
        // nothing.
        for (int index = 0; index < adapterCount; index++) {
            View listItem = listAdapter.getView(index, null, listView);
            if (listItem == null) {
                continue;
            }
            totalHeight = SharedHelpers.measureHeightPlus(listItem, 0, 0, totalHeight);
        }
        // list params
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted only between rows: 5 rows of 56 px with 2 px dividers give 280 + 8
        // = 288 px before the extra 8dp. With no rows the height is 8dp alone.
        if (adapterCount > 0) {
            int dividerHeight = listView.getDividerHeight();
            totalHeight
                    = totalHeight + dividerHeight * (listAdapter.getCount() - 1);
            params.height
                    = totalHeight + DeviceLayoutUtils.dpToPxWithContext(context, 8);
        } else {
            params.height
                    = totalHeight + DeviceLayoutUtils.dpToPxWithContext(context, 8);
        }

        listView.setLayoutParams(params);
    }

    /**
     * Left empty; the fragment is registered with NavigationHelper but takes no action on home
     * state changes.
     */
    public void onHomeStateChanged() {
    }

}
