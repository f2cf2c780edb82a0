/*
 * Keeps one child fragment, either the home page or the login page, in the main content area and
 * chooses it from the account state. On view creation and on each account state change, a tag is
 * decided and passed to onMessage. onMessage finds or creates the matching child, swaps it in,
 * records the tag and, half a second later, tries to show the user guide. onCreate builds the
 * HomeRouter presenter and registers its account receiver and event-bus callback, which onDetach
 * unregisters along with cancelling the account check. currentFragmentTag is the shared state that
 * the account, network and guide methods read to know which child is showing.
 */
package com.huawei.smarthome.homepage.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cafebabe.AccountEventCallback;
import cafebabe.AccountLoginHelper;
import cafebabe.AddDeviceClickHandler;
import cafebabe.AppContextHelper;
import cafebabe.BroadcastUtil;
import cafebabe.ConnectionState;
import cafebabe.EventBus;
import cafebabe.HomeLoginGuide;
import cafebabe.HomeLoginPresenter;
import cafebabe.HomeLoginViewRunnable;
import cafebabe.HomePageGuideRunnable;
import cafebabe.HomePresenter;
import cafebabe.HomeRouter;
import cafebabe.HuaweiLoginCheckTask;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.ProgressCallback;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Child tags arrive through the ProgressCallback onMessage method, both from this class and from
 * whatever calls that callback.
 */
public class HomeMainFragment extends Fragment implements ProgressCallback {
    public static final String TAG = HomeMainFragment.class.getSimpleName();
    /**
     * Set to a HomeRouter in onCreate; every other method casts it to HomeRouter without a check,
     * so any other HomePresenter type here would throw ClassCastException.
     */
    public HomePresenter presenter = null;
    /**
     * Null until the first successful swap, then "fragment_tag_home" or "fragment_tag_login"; it
     * changes only in onMessage, after a commit is scheduled.
     */
    public String currentFragmentTag = null;

    @Override
    public void onMessage(String arg1) {
        // The lookup runs before the isAdded check, but getFragmentByTag returns null when
        // detached, so nothing is created then either.
        Fragment targetFragment = getFragmentByTag(arg1);
        if (!isAdded()) {
            AppLogger.info(true, TAG, "showChildFragment fragment did not added");
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // An unknown tag gives a null fragment, so only a warning is logged and the current child
        // and tag stay unchanged.
        if (targetFragment != null && ft != null) {
            // Replacing under the same tag keeps later findFragmentByTag calls able to return this
            // instance instead of building a new one.
            ft.replace(R.id.main_fragment_content, targetFragment, arg1);
            // Allowing state loss lets account events that arrive after the activity saved its
            // state still switch the child instead of throwing.
            ft.commitAllowingStateLoss();
            currentFragmentTag = arg1;
            HomeMbbDeviceControlManager.setCurrentFragment(arg1);
            // The commit runs asynchronously, so the guide is delayed 500 ms on the main looper
            // until the new child and its views exist.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showUserGuide(HomeMainFragment.this);
                }
            }, 500);
        } else {
            AppLogger.warn(true, TAG, "fragment is null or ft is null");
        }
    }

    /**
     * Returns an existing child if one carries the tag, otherwise a new, not yet attached instance
     * for the two known tags, and null for any other tag, including null.
     */
    public final Fragment getFragmentByTag(String fragmentTag) {
        if (!isAdded()) {
            AppLogger.info(true, TAG, "getFragment fragment did not added");
            return null;
        }
        Fragment targetFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (targetFragment == null) {
            if (TextUtils.equals(fragmentTag, "fragment_tag_home")) {
                targetFragment = new HomePageFragment();
            } else if (TextUtils.equals(fragmentTag, "fragment_tag_login")) {
                targetFragment = new HomeLoginFragment();
            } else {
                AppLogger.warn(true, TAG, "fragment is noting");
            }
        }
        return targetFragment;
    }

    /**
     * Restarts or stops the periodic account check, then decides whether to switch children,
     * refresh the login page in place, or leave things as they are.
     */
    public void handleAccountStateChanged() {
        int hmsState = DataBaseApi.getHmsLoginState();
        boolean isHmsLogIn = AccountLoginHelper.isHmsLoggedIn();
        boolean isPhoneHasInfared = DataBaseApiBase.isPhoneHasInfared();
        boolean isHomeMbbDataExisted = HomeMbbDeviceControlManager.isHomeMbbDataExisted();
        AppLogger.info(true, TAG, "handleAccountStateChanged isHmsLogin: ", isHmsLogIn, ", isPhoneHasInfared: ",
                isPhoneHasInfared, ", isHomeMbbDataExisted: ", isHomeMbbDataExisted);
        RelativeLayout loadingLayout = null;
        // States 1 and -3 stop polling; any other state, for example 0, cancels an existing timer
        // first so only one runs, then schedules a check 10 s later and every 10 s after that.
        if (hmsState == 1 || hmsState == -3) {
            ((HomeRouter) this.presenter).cancelAccountCheck();
        } else {
            HomeRouter accountPresenter = (HomeRouter) this.presenter;
            AppLogger.warn(true, "jx3", "startAccountCheckTimer");
            Timer accountCheckTimer = accountPresenter.accountCheckTimer;
            if (accountCheckTimer != null) {
                accountCheckTimer.cancel();
                accountPresenter.accountCheckTimer = null;
            }
            // Re-check the account state every 10 seconds
            accountPresenter.accountCheckTimer = new Timer();
            accountPresenter.accountCheckTimer.schedule(new HuaweiLoginCheckTask(accountPresenter), 10000L, 10000L);
        }
        // A signed-in state resets the login-later flag, so the infrared shortcut to the home page
        // no longer applies.
        if (hmsState == 1) {
            DataBaseApi.setInternalStorage("login_later", "false");
        }

        // Login-free mode returns here, before the loading layout at the end of the method is
        // hidden.
        if (CustCommUtil.isLoginFreeMode()) {
            onMessage("fragment_tag_home");
            return;
        }

        // When not signed in and already on the login page, the page is refreshed instead of
        // replaced; a non-negative state outside these branches changes nothing.
        if (isHmsLogIn) {
            onMessage("fragment_tag_home");
        } else if (TextUtils.equals(currentFragmentTag, "fragment_tag_login")) {
            HomeLoginFragment homeLoginFragment = JsonUtils.castTo(getFragmentByTag("fragment_tag_login"),
                    HomeLoginFragment.class);
            if (homeLoginFragment != null) {
                // Without a view, the presenter's view cannot be refreshed, so the pending login
                // flag is left as it is.
                if (homeLoginFragment.getView() == null) {
                    AppLogger.warn(true, HomeLoginFragment.TAG, "handleAccountStateChanged enter, but view is null");
                } else {
                    HomeLoginPresenter homeLoginPresenter = (HomeLoginPresenter) homeLoginFragment.presenter;
                    homeLoginPresenter.updateNetworkVisibility();
                    homeLoginPresenter.view.refresh();
                    homeLoginPresenter.refreshLoginView();
                    // A login started from the add-device button resumes that flow only when the
                    // state becomes 1; the flag is cleared either way.
                    if (homeLoginFragment.pendingLogin && hmsState == 1) {
                        AddDeviceClickHandler.onAddDeviceClicked(homeLoginFragment.getActivity());
                    }
                    homeLoginFragment.pendingLogin = false;
                }
            }
        } else if (hmsState < 0) {
            if (hasSingleLocalMbbDevice()) {
                onMessage("fragment_tag_home");
            } else if (DataBaseApiBase.isPhoneHasInfared() && TextUtils.equals(DataBaseApi.getInternalStorage("login_later"), "true")) {
                onMessage("fragment_tag_home");
            } else {
                onMessage("fragment_tag_login");
            }
        }

        // Hides the MainActivity loading overlay once a decision is made; for other activities
        // there is nothing to hide.
        Activity currentActivity = AppContextHelper.currentActivity;
        if (currentActivity instanceof MainActivity) {
            loadingLayout = ((MainActivity) currentActivity).loadingLayout;
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only while the login page is showing and only when local MBB management is enabled;
     * otherwise the call does nothing.
     */
    public void handleNetworkTypeChange() {
        if (!TextUtils.equals(currentFragmentTag, "fragment_tag_login")) {
            return;
        }
        Fragment fragment = getFragmentByTag("fragment_tag_login");
        if (fragment instanceof HomeLoginFragment) {
            HomeLoginFragment homeLoginFragment = (HomeLoginFragment) fragment;
            if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
                AppLogger.info(true, TAG, "handleNetworkTypeChange ", "fragment_tag_login");
                homeLoginFragment.updateEnvViewVisible();
            }
        } else {
            AppLogger.warn(true, TAG, "handleNetworkTypeChange fragment is null");
        }
    }

    /**
     * Each registration here is undone in onDetach; the receiver and callback live on the
     * presenter, so they must be created before registering.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new HomeRouter(this);
        HomeRouter homeRouter = (HomeRouter) this.presenter;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.hwid.ACTION_REMOVE_ACCOUNT");
        filter.addAction("com.huawei.hwid.ACTION_HEAD_PIC_CHANGE");
        filter.addAction("com.huawei.hwid.ACTION_ACCOUNTNAME_CHANGE");
        BroadcastUtil.registerSystemReceiver(AppContextHelper.getAppContext(), homeRouter.accountReceiver, filter);
        AppLogger.warn(true, "jx3", "registerAccountBroadcast");
        HomeRouter eventRouter = (HomeRouter) this.presenter;
        eventRouter.eventCallback = new AccountEventCallback(eventRouter);
        // Subscribes the callback to account, login, connection and MBB refresh events, which
        // reach this fragment through the presenter.
        EventBus.register(eventRouter.eventCallback, 0, "change_to_home_fragment", "hw_account_state_changed",
                "change_to_login_fragment", "change_to_home_from_start_used", "hms_get_sign_in_result_suc",
                "iot_cloud_login_success", "connecttion_changed", "refresh_home_mbb_ui");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Returning null means no view, so onViewCreated and the initial child choice do not run.
        if (inflater == null) {
            AppLogger.warn(true, TAG, "onCreateView inflater is null");
            return null;
        }
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeRouter homeRouter = (HomeRouter) this.presenter;
        BroadcastUtil.unregisterSystemReceiver(AppContextHelper.getAppContext(), homeRouter.accountReceiver);
        AppLogger.warn(true, "jx3", "unRegisterAccountBroadcast");
        EventBus.unregister(((HomeRouter) this.presenter).eventCallback);
        ((HomeRouter) this.presenter).cancelAccountCheck();
    }

    /**
     * Picks the first child: login-free mode or a signed-in user goes home; otherwise a lone local
     * MBB device or infrared with "login later" set to "true" goes home, and anything else goes to
     * login.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CustCommUtil.isLoginFreeMode()) {
            onMessage("fragment_tag_home");
        } else {
            boolean isHmsLogIn = AccountLoginHelper.isHmsLoggedIn();
            boolean isPhoneHasInfared = DataBaseApiBase.isPhoneHasInfared();
            String loginLater = DataBaseApi.getInternalStorage("login_later");
            AppLogger.info(true, TAG, "hms: ", isHmsLogIn, ", Infared: ", isPhoneHasInfared);
            if (!isHmsLogIn) {
                if (hasSingleLocalMbbDevice()) {
                    onMessage("fragment_tag_home");
                } else {
                    if (isPhoneHasInfared && TextUtils.equals(loginLater, "true")) {
                        onMessage("fragment_tag_home");
                    } else {
                        onMessage("fragment_tag_login");
                    }
                }
                return;
            }
            onMessage("fragment_tag_home");
        }
    }

    /**
     * True only on an MBB device whose HiLink list holds exactly one entry that is local; for
     * example, two devices, or one cloud device, give false.
     */
    public final boolean hasSingleLocalMbbDevice() {
        if (DeviceTypeUtils.isMbbDevice()) {
            ArrayList<AiLifeDeviceEntity> list = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
            if (list.size() == 1 && list.get(0).getIsLocalDevice()) {
                return true;
            }
        }
        return false;
    }

    /**
     * showMesgBox becomes the login guide's showFlag; a null currentFragmentTag finds no child, so
     * no guide is shown.
     */
    public void startUserGuide(boolean showMesgBox) {
        if (ConnectionState.getInstance().isDeepLinkLaunch()) {
            AppLogger.info(true, TAG, "deepLink pull up app does not display user guide");
            return;
        }
        Fragment fragment = getFragmentByTag(this.currentFragmentTag);
        if (fragment instanceof HomeLoginFragment) {
            HomeLoginFragment homeLoginFragment = (HomeLoginFragment) fragment;
            HomeLoginGuide loginUserGuide = homeLoginFragment.guide;
            if (loginUserGuide != null) {
                loginUserGuide.showFlag = showMesgBox;
                // Posting to the toolbar runs the guide after the current layout pass, once the
                // views have sizes.
                homeLoginFragment.toolBar.post(new HomeLoginViewRunnable(homeLoginFragment));
            }
            AppLogger.info(true, TAG, "BI_USER_GUIDE startUserGuide HomeLoginFragment");
        }
        if (fragment instanceof HomePageFragment) {
            HomePageFragment homePageFragment = (HomePageFragment) fragment;
            if (homePageFragment.guideManager != null) {
                homePageFragment.toolBar.post(new HomePageGuideRunnable(homePageFragment));
            }
            AppLogger.info(true, TAG, "BI_USER_GUIDE startUserGuide HomeFragmentPage");
        }
    }

    /**
     * Static so the delayed runnable in onMessage can call it; it needs "hasShownWelcomeGuide" to
     * be "true" and a MainActivity on its home tab.
     */
    public static void showUserGuide(HomeMainFragment homeFragment) {
        if (ConnectionState.getInstance().isDeepLinkLaunch()) {
            AppLogger.info(true, TAG, "deepLink pull up app does not display user guide");
            return;
        }
        Activity activity = homeFragment.getActivity();
        //  新安装时不展示用户引导
        if ("true".equals(DataBaseApi.getInternalStorage("hasShownWelcomeGuide"))) {
            if (activity instanceof MainActivity && ((MainActivity) activity).isOnHomeTab()) {
                // Runs on the UI thread and passes the current sign-in state as the message-box
                // flag.
                activity.runOnUiThread(() -> {
                    AppLogger.info(true, TAG, "BI_USER_GUIDE startDeviceListGuide");
                    homeFragment.startUserGuide(AccountLoginHelper.isHmsLoggedIn());
                });
            }
        }
    }
}
