/*
 * Runs the main page's user guide: a welcome popup tied to login state, then the home tab guide.
 * showWelcomeGuide checks for a deep-link launch, the welcomeShowing flag and the stored
 * completion flags. It then builds the welcome view with its title and buttons and shows it
 * through the shared guide popup. At step 0, onStop marks the home tab step done and hands off to
 * the home fragment's guide, while onStart records which guide was seen and closes it. Guide state
 * lives in the GuideStateHolder singleton and in internal storage keys.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;

public class MainGuide extends BaseUserGuide {
    private static final String TAG = "oh3";

    /**
     * Longest nickname shown whole in the welcome title. Longer names are cut to this many
     * characters plus an ellipsis.
     */
    private static final int WELCOME_LOGIN_NICKNAME_MAX_SIZE = 6;

    public MyFragmentPagerAdapter pagerAdapter;

    /**
     * Window Y position of the anchor view, read by the constructor's posted task after layout. It
     * stays 0 until then, or if no anchor was given.
     */
    public int anchorY;

    public WelcomeGuideView welcomeGuide;

    // 点击步骤
    public int guideStep = 0;

    public MainActivity mainActivity;

    /**
     * Blocks a second welcome popup. It is set after the popup shows and cleared in onStop at step
     * 0.
     */
    public boolean welcomeShowing = false;

    /**
     * Cleared by the main page when it closes the guide for another page.
     */
    public boolean canShowGuide = true;

    /**
     * Set once the main tabs have been laid out and the guide shown on them.
     */
    public boolean isGuideShown;

    /**
     * At step 0, marks the home guide as shown and reports how long it was open since startTime,
     * under a name chosen by login state. At other steps, it records the welcome guide as shown
     * for the current login state. Both paths end by closing the guide.
     */
    @Override
    public void onStart() {
        GuideStateHolder guideStateHolder = GuideStateHolder.SingletonHolder.INSTANCE;
        if (guideStep == 0) {
            // 表示首页已经显示
            guideStateHolder.setHomeGuideShown(true);
            if (AccountLoginHelper.isHmsLoggedIn()) {
                AppLogger.info(true, TAG, new Object[]{"BI_USER_GUIDE home_login_without_dev MAIN_GUIDE_HOME onClose"});
                BiReporter.reportDuration("home_login_without_dev", System.currentTimeMillis() - startTime, "close");
            } else {
                AppLogger.info(true, TAG, new Object[]{"BI_USER_GUIDE home_unlogin MAIN_GUIDE_HOME onClose"});
                BiReporter.reportDuration("home_unlogin", System.currentTimeMillis() - startTime, "close");
            }
        } else {
            guideStateHolder.setWelcomeGuideShown(AccountLoginHelper.isHmsLoggedIn());
        }

        dismissGuide();
    }

    /**
     * 关闭引导
     */
    @Override
    public void dismissGuide() {
        // Superclass teardown runs before the welcome view is dropped.
        super.dismissGuide();
        AppLogger.info(true, TAG, new Object[]{"MainGuide dismiss"});

        if (welcomeGuide != null) {
            welcomeGuide = null;
        }
    }

    /**
     * 初始化刷新
     */
    @Override
    public void refreshGuide() {
        super.refreshGuide();
        // Refreshes only while a welcome view exists; dismissGuide sets it to null.
        WelcomeGuideView guideView = welcomeGuide;
        if (guideView != null) {
            guideView.refreshView();
        }
    }

    /**
     * showWelcomeGuide : 展示欢迎界面
     *
     * @param isLogin     Boolean
     * @param accountName String
     */
    public final void showWelcomeGuide(boolean isLogin, String accountName) {
        // An app opened by deep link never shows the welcome guide.
        if (ConnectionState.getInstance().isDeepLinkLaunch()) {
            AppLogger.warn(true, TAG,
                    new Object[]{"GuideLifeCycle : showWelcomeGuide : deepLink pull up app does not show user guide"});
            return;
        }
        if (mainActivity == null) {
            AppLogger.info(true, TAG, new Object[]{"mMainActivity is null"});
            return;
        }
        if (welcomeShowing) {
            AppLogger.info(true, TAG, new Object[]{"welcomeShowing is true return"});
            return;
        }
        AppLogger.info(true, TAG, new Object[]{"showWelcomeGuide isLogin : ", Boolean.valueOf(isLogin)});
        GuideStateHolder guideStateHolder = GuideStateHolder.SingletonHolder.INSTANCE;
        // Logged-in users check only the holder flag. Logged-out users also count as done if the
        // stored key reads done, so either source is enough to skip.
        boolean isWelcomeGuideCompleted =
                isLogin
                        ? guideStateHolder.isWelcomeLoginGuideCompleted()
                        : (TextUtils.equals("done",
                        DataBaseApi.getInternalStorage("guide_welcome_no_login_state_key")) ||
                        guideStateHolder.isWelcomeNoLoginGuideCompleted());
        // A completed add-and-category guide also suppresses the welcome guide.
        if (isWelcomeGuideCompleted || guideStateHolder.isAddAndCategoryCompleted()) {
            AppLogger.info(true, TAG,
                    new Object[]{"isWelcomeLoginGuideCompleted or isAddAndCategoryCompleted true so return"});
            return;
        }

        // A popup still showing from another step is closed first, so the welcome view can take
        // its place.
        if (guidePopup != null && guidePopup.isGuideShowing) {
            AppLogger.info(true, TAG, new Object[]{"showWelcomeGuide Next Step isShowing!"});
            this.dismissGuide();
        }
        welcomeGuide = new WelcomeGuideView(activity, isLogin);

        // 配置欢迎界面的标题
        String welcomeLogin = mainActivity.getString(R.string.homecommon_sdk_guide_welcome_login);
        String appName = mainActivity.getString(com.huawei.hms.pay.R.string.app_name);
        String welcomeTitle = welcomeLogin;
        String accountNameValue = appName;
        // When logged in, the account name wrapped in double quotes fills the title; otherwise the
        // app name does. Example: account abc gives "abc".
        if (isLogin) {
            accountNameValue = SharedHelpers.concatThree("\"", accountName, "\"");
        }
        // The title string is used as a format pattern, filled with the name value using the
        // system locale.
        String welcomeText = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getSystemLocale(), welcomeTitle, accountNameValue);
        View titleRoot = welcomeGuide.rootView;
        if (titleRoot != null) {
            TextView welcomeTitleView =
                    (TextView) titleRoot.findViewById(com.huawei.smarthome.homecommon.R.id.welcome_title);
            if (welcomeTitleView != null && welcomeText != null) {
                welcomeTitleView.setText(welcomeText);
            }
        }

        WelcomeGuideView guideView = welcomeGuide;
        if (guideView != null) {
            guideView.callback = new WelcomeLoginCallback(this, isLogin);

            StartButtonListener listener2 = new StartButtonListener(guideView);
            View guideRoot = guideView.rootView;
            if (guideRoot != null) {
                ((ImageView) guideRoot.findViewById(com.huawei.smarthome.homecommon.R.id.welcome_start_btn))
                        .setOnClickListener(listener2);
            }

            SkipButtonListener listener3 = new SkipButtonListener(guideView);
            TextView skipView = guideView.skipView;
            if (skipView != null) {
                skipView.setOnClickListener(listener3);
            }
        }
        // guidePopup is read right after ensureGuideView, with no null check.
        ensureGuideView();
        GuideViewController popup = guidePopup;
        popup.activity = activity;
        // Returns after the listeners are attached but before show, leaving welcomeShowing
        // false so a later call can retry.
        if (activity == null) {
            AppLogger.error(true, TAG, new Object[]{"showWelcomeGuide mActivity is null"});
            return;
        }

        // Both popup buttons are hidden, so the welcome view's own start and skip listeners drive
        // it.
        popup.guideType = 1;
        popup.guideView = welcomeGuide;
        popup.showCloseButton = false;
        popup.showNextButton = false;
        popup.show2();

        // Set only after show2, so welcomeShowing blocks re-entry only once a popup is actually
        // up.
        welcomeShowing = true;
        GuideStateHolder.SingletonHolder.INSTANCE.setWelcomeGuideShown(isLogin);
    }

    @Override
    public void onViewsAttached(View... views) {
    }

    @Override
    public void onViewsDetached(View... views) {
    }

    /**
     * Stores the activity in both mainActivity and the base activity field. The anchor's window
     * position is read inside post(), after the view is laid out; a null anchor leaves anchorY at
     * 0.
     */
    public MainGuide(MainActivity activity, MyFragmentPagerAdapter pagerAdapter, View anchorView) {
        this.mainActivity = activity;
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        if (anchorView == null) {
            return;
        }

        anchorView.post(() -> {
            int[] location = new int[]{0, 0};
            anchorView.getLocationInWindow(location);
            this.anchorY = location[1];
        });

    }

    /**
     * Reads the display name from the stored login info. With no login info or no activity, no
     * guide is shown.
     */
    public void showSuccessLoginWelcomeGuide() {
        AppLogger.info(true, TAG, new Object[]{"showSuccessLoginWelcomeGuide"});
        HmsLoginInfoTable tempHmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
        if (tempHmsLoginInfoTable == null) {
            AppLogger.warn(true, TAG, new Object[]{"showSuccessLoginWelcomeGuide --> hmsLoginInfoTable is null"});
            return;
        }

        String tempAccountName = tempHmsLoginInfoTable.getDisplayName();
        if (mainActivity == null) {
            return;
        }
        mainActivity.runOnUiThread(() -> {
            String nickName = tempAccountName;
            // Example: a 9-character name such as abcdefghi becomes abcdef..., keeping 6
            // characters. A name of 6 or fewer characters is kept as is, and an empty or null name
            // becomes "...".
            if (!TextUtils.isEmpty(nickName) && nickName.length() > WELCOME_LOGIN_NICKNAME_MAX_SIZE) {
                nickName = SharedHelpers.concatPair(nickName.substring(0, WELCOME_LOGIN_NICKNAME_MAX_SIZE), "...");
            }
            if (TextUtils.isEmpty(nickName)) {
                nickName = "...";
            }
            showWelcomeGuide(true, nickName);
        });
    }

    @Override
    public void onStop() {
        // Deep-link launches skip this step as well.
        if (ConnectionState.getInstance().isDeepLinkLaunch()) {
            AppLogger.warn(true, TAG, new Object[]{"onNextClick : deepLink pull up app does not show user guide"});
            return;
        }

        // Only step 0 acts here; other steps do nothing.
        if (guideStep == 0) {
            AppLogger.info(true, TAG, new Object[]{"USER_GUIDE MAIN_GUIDE_HOME"});

            welcomeShowing = false;
            // 标记已展示第0个弹窗
            DataBaseApi.setInternalStorage("guide_home_tab_state_key", "done");
            MyFragmentPagerAdapter adapter = pagerAdapter;
            // Without the pager adapter, the step is marked done but this call neither closes the
            // guide nor starts the home fragment's guide.
            if (adapter == null) {
                return;
            }
            // The fragment is fetched before dismissGuide. Its own guide starts only if tab 0 is a
            // HomeMainFragment.
            Fragment targetFragment = adapter.getFragment(0);
            dismissGuide();
            if (targetFragment instanceof HomeMainFragment) {
                HomeMainFragment mainFragment = (HomeMainFragment) targetFragment;
                mainFragment.startUserGuide(AccountLoginHelper.isHmsLoggedIn());
            }
        }
    }
}
