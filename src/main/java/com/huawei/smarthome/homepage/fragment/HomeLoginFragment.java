/*
 * Fragment that renders the home page while the account is not yet usable. It wires clicks for
 * login, home title, add device, encyclopedia and "login later". Its look follows the HMS login
 * state read from DataBaseApi: state 1 shows the toolbar and hides the login button, state 2 shows
 * a logging-in label, and any other value shows the plain login button. onViewCreated creates a
 * HomeLoginPresenter and registers its event callback for account, network, style and HMS events.
 * The presenter then calls back through the HomeLoginPageView methods (refresh, refreshHomeTitle,
 * setHmsErrorVisible, updateNetworkAndLocation, onStyleChanged). Layout code relies on onCreate
 * having stored the context before the view is built, and clicks are throttled through one shared
 * timestamp.
 */
package com.huawei.smarthome.homepage.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cafebabe.AccountChecker;
import cafebabe.AccountLoginHelper;
import cafebabe.LiveActivityStack;
import cafebabe.ActivityStackManager;
import cafebabe.AddDeviceClickHandler;
import cafebabe.AddDevicePopupWindow;
import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListHelper;
import cafebabe.EventBus;
import cafebabe.HomeLoginGuide;
import cafebabe.HomeLoginPresenter;
import cafebabe.HomeLoginPageView;
import cafebabe.AppLogger;
import cafebabe.LoginLaterTask;
import cafebabe.LoginPresenter;
import cafebabe.LoginReporter;
import cafebabe.NetworkUtils;
import cafebabe.PopupFocusChangeListener;
import cafebabe.ScreenUtils;
import cafebabe.ThemeManager;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.ThirdPartyManager;
import cafebabe.ThreadHelper;
import cafebabe.ViewHelper;

import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homepage.activity.HomeManageActivity;
import com.huawei.smarthome.homepage.widget.HomeHmsView;
import com.huawei.smarthome.homepage.widget.HomeNetworkView;
import com.huawei.smarthome.homepage.widget.HomeToolBar;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class HomeLoginFragment extends Fragment implements View.OnClickListener, HomeLoginPageView {

    public static final String TAG = HomeLoginFragment.class.getSimpleName();
    /**
     * Request code for HomeManageActivity; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int INFARED_REQUEST_ID = 100;
    /**
     * Minimum gap in milliseconds between two clicks that isClickAllowed accepts.
     */
    private static final long CLICK_INTERVAL = 300;

    /**
     * Host activity stored in onCreate; the padding, toast, popup and intent code that runs later
     * reads it.
     */
    public Context context;
    /**
     * Declared as LoginPresenter but cast to HomeLoginPresenter wherever it is used; a new
     * instance replaces it on every onViewCreated.
     */
    public LoginPresenter presenter;
    public TextView homeTitleText;
    public ImageView homeInfoIcon;
    public FrameLayout addDeviceFrameLayout;
    public RelativeLayout addDeviceLayout;
    public FrameLayout encyclopediaFrameLayout;
    public RelativeLayout encyclopediaLayout;
    public BlurRelativeLayout loginLaterButtonArea;
    public HomeHmsView hmsErrorView;
    public HwButton loginButton;
    /**
     * Anchor view whose screen position places the add popup.
     */
    public ImageView addDeviceButton = null;
    public HomeToolBar toolBar;
    public LinearLayout loginLayout;
    public HomeNetworkView networkView;
    public LinearLayout ownerTitleView;
    public LinearLayout addDeviceAndExperienceView;
    /**
     * Created on the first accepted add-device click and reused after that; onPause dismisses it
     * if it is showing.
     */
    public AddDevicePopupWindow addPopupWindow;
    /**
     * Built in onViewCreated; while its isShowing flag is set, the login and encyclopedia clicks
     * only report and do not navigate.
     */
    public HomeLoginGuide guide;
    /**
     * Shared by the top-level clicks and the popup clicks, so a popup item tapped within 300 ms of
     * the click that opened it is ignored.
     */
    public long lastClickTime;
    /**
     * Device list captured when the popup opens; the popup's add-member item reads this snapshot,
     * not a fresh list.
     */
    public ArrayList<AiLifeDeviceEntity> deviceList;
    public boolean pendingLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no inflater, null is returned and the fragment has no view, so onViewCreated is not
        // reached.
        if (inflater != null) {
            View root = inflater.inflate(R.layout.fragment_home_login, container, false);
            // Applies the device-specific padding to the root before the view is returned to the
            // framework.
            DeviceLayoutUtils.applyPaddingOnLayout(root);
            return root;
        }
        return null;
    }

    @Override
    public void onViewCreated(View parent, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        if (parent == null) {
            AppLogger.warn(true, TAG, "initSubView parent is null");
        } else {
            addDeviceFrameLayout = (FrameLayout) parent.findViewById(R.id.add_device_framelayout);
            addDeviceLayout = (RelativeLayout) parent.findViewById(R.id.layout_add_device);
            addDeviceLayout.setOnClickListener(this);
            encyclopediaFrameLayout = (FrameLayout) parent.findViewById(R.id.encyclopedia_framelayout);
            encyclopediaLayout = (RelativeLayout) parent.findViewById(R.id.layout_encyclopedia);
            encyclopediaLayout.setOnClickListener(this);
            loginButton = (HwButton) parent.findViewById(R.id.tv_login);
            loginButton.setOnClickListener(this);
            loginLaterButtonArea = parent.findViewById(R.id.login_later_button_area);
            loginLaterButtonArea.setOnClickListener(this);
        }
        // The login-later area only stays visible when the phone has infrared or home MBB data
        // exists; updateEnvViewVisible re-evaluates this on every refresh.
        boolean showInfraredBtnFlag = DataBaseApiBase.isPhoneHasInfared() || HomeMbbDeviceControlManager.isHomeMbbDataExisted();
        if (!showInfraredBtnFlag) {
            loginLaterButtonArea.setVisibility(View.GONE);
        }
        toolBar = parent.findViewById(R.id.home_exp_toolbar);
        addDeviceButton = parent.findViewById(R.id.iv_deviceadd);
        loginLayout = parent.findViewById(R.id.layout_login);
        addDeviceButton.setOnClickListener(this);
        homeTitleText = parent.findViewById(R.id.tv_myhome);
        homeTitleText.setOnClickListener(this);
        homeInfoIcon = parent.findViewById(R.id.home_info_icon);
        networkView = parent.findViewById(R.id.home_login_nonetwork);
        addDeviceAndExperienceView = parent.findViewById(R.id.add_device_and_ty);
        ownerTitleView = parent.findViewById(R.id.owner_title_view);
        // Top padding equal to the status bar height keeps the title below it; this uses the
        // context set in onCreate.
        ownerTitleView.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        // Both adjustments read loginLayout, the login button and the card frames, so they must
        // run after those views are looked up above.
        adjustLoginParams();
        adjustViewPadding();
        // The HMS error view has to be found before applyTextColor and updateNetworkAndLocation,
        // which style and hide it.
        hmsErrorView = (HomeHmsView) parent.findViewById(R.id.loginpage_hmsoginerror_view);
        applyTextColor();
        updateNetworkAndLocation();
        updateEnvViewVisible();
        // The guide is created before the presenter, so it exists when the presenter's first
        // refresh runs.
        guide = new HomeLoginGuide(this, getActivity());
        // On a pad the title and both cards get an extra 12 dp start padding.
        if (DeviceLayoutUtils.isPad()) {
            homeTitleText.setPadding(DeviceLayoutUtils.dpToPx(12), 0, 0, 0);
            encyclopediaLayout.setPadding(DeviceLayoutUtils.dpToPx(12), 0, 0, 0);
            addDeviceLayout.setPadding(DeviceLayoutUtils.dpToPx(12), 0, 0, 0);
        }
        // When the view is re-created, the callback of the previous presenter is removed so that
        // only the new presenter receives bus events.
        if (presenter != null) {
            EventBus.unregister(((HomeLoginPresenter) presenter).eventCallback);
        }
        HomeLoginPresenter loginPresenter = new HomeLoginPresenter(this);
        presenter = loginPresenter;
        // Registers for account state and info, text color, network, location, environment, ping,
        // cloud login failure, credit task and HMS sign-in and error events.
        EventBus.register(loginPresenter.eventCallback, 2, "hw_account_state_changed", "hw_account_info_changed",
                "set_home_text_color", "network_changed", "location_changed", "home_env_changed",
                "action_ping_success", "action_ping_failed", "iot_cloud_login_fail", "credit_task_changed",
                "hms_get_sign_in_result_suc", "hms_error_backgroud_control");
        // Initial sync, so the page matches the current network and login state before any event
        // arrives.
        loginPresenter.updateNetworkVisibility();
        loginPresenter.refreshLoginView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onViewCreated and the click handlers read this field, and onCreate
        // runs before them.
        this.context = getActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation change alters the landscape and pad checks, so the card margins, button
        // widths and login bottom margin are recomputed.
        adjustViewPadding();
        adjustLoginParams();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // 获取返回的数据，进行处理
        if (data == null) {
            // A result without data is ignored whatever the request and result codes.
            AppLogger.warn(true, TAG, "onActivityResult data is null");
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                String defalutTitle;
                switch (requestCode) {
                    case INFARED_REQUEST_ID:
                        // The title is only touched when the activity reports a change and
                        // supplies a non-empty name. setHomeTitle still prefers the stored home
                        // nickname over this name.
                        if (data.getBooleanExtra("isTitleChange", false)
                                && !TextUtils.isEmpty(data.getStringExtra("home_string_title"))) {
                            defalutTitle = data.getStringExtra("home_string_title");
                            setHomeTitle(defalutTitle);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.info(true, TAG, " onPause");
        // The popup is anchored to this page, so it is closed when the fragment leaves the
        // foreground.
        if (addPopupWindow != null && addPopupWindow.isShowing()) {
            // 关闭弹窗
            addPopupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(true, TAG, "onResume");
        // The login state may change while the page is hidden, so visibility is re-evaluated on
        // each resume.
        updateEnvViewVisible();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (presenter != null) {
            // The presenter's event callback was registered in onViewCreated; unregistering here
            // stops events from reaching a detached fragment. Callbacks of earlier presenters are
            // unregistered when the view is re-created.
            EventBus.unregister(((HomeLoginPresenter) presenter).eventCallback);
        }
        if (guide != null) {
            // The guide is marked inactive before it is dismissed.
            guide.isActive = false;
            guide.dismissGuide();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.warn(true, TAG, "onClick view is null");
            return;
        }
        // Stays "HomeLoginFragment" unless the encyclopedia branch switches it to the guide flag;
        // only that branch reads it.
        String reportFlag = "HomeLoginFragment";
        int id = view.getId();
        if (id == R.id.tv_login) {
            AppLogger.info(true, TAG, " Account click tv_login");
            // Records the login source before any login decision, even on paths that end with a
            // toast or a log line.
            AccountChecker.setLoginSource(-9);
            // State 2 shows a waiting toast and does not start a second login.
            if (DataBaseApi.getHmsLoginState() == 2) {
                // show tips to indicate it is logging in
                ToastUtil.showById(R.string.IDS_plugin_wifi_close_time_login_watting);
            } else if (!AccountLoginHelper.isLoggedIn()) {
                // Login only starts while the guide is hidden; with the guide showing, the click
                // is only reported below.
                if (guide != null && !guide.isShowing) {
                    ((HomeLoginPresenter) presenter).startLogin();
                    LoginReporter.getInstance().startLogin(true, false);
                } else {
                    AppLogger.info(true, TAG, " tv_login unknown branch");
                }
            } else {
                AppLogger.info(true, TAG, " tv_login unknown branch");
            }
            // Runs after the branch above, so a guide-forward report is sent whenever the guide is
            // showing and the account is not logged in.
            if (guide != null && guide.isShowing) {
                AppLogger.info(true, TAG, "home login guide is showing");
                if (!AccountLoginHelper.isLoggedIn()) {
                    BiReporter.reportUserGuideForward("home_unlogin", "login");
                }
            }
        } else if (id == R.id.tv_myhome) {
            if (homeTitleText == null) {
                AppLogger.warn(true, TAG, "startHomeManageActivity mLinearLayoutHome is null");
                return;
            }
            // The home manager only opens when logged in. It is started for a result so that a
            // renamed home returns through onActivityResult.
            if (AccountLoginHelper.isLoggedIn()) {
                Intent intent = new Intent(getActivity(), HomeManageActivity.class);
                intent.putExtra("ADD_HOME", 2);
                intent.putExtra("KEY_FAMILY_HOME", homeTitleText.getText());
                intent.putExtra("KEY_LOCAL_POSITION", "");
                startActivityForResult(intent, INFARED_REQUEST_ID);
            }
        } else if (id == R.id.iv_deviceadd) {
            // 点击事件防抖处理
            if (isClickAllowed()) {
                // Any state other than 1 ends here. Offline it shows a no-network toast. Online it
                // shows a not-logged-in toast and starts an account login.
                if (DataBaseApi.getHmsLoginState() != 1) {
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        ToastUtil.showToast(context, context.getString(R.string.feedback_no_network_connection_prompt));
                        return;
                    }
                    // 提示未登录
                    ToastUtil.showToastById(context, R.string.smarthome_not_logged_in);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        AccountLoginHelper.login(activity, true);
                    }
                    return;
                }
                // The popup and its listener are built once; later clicks reuse the same window.
                if (addPopupWindow == null) {
                    PopupClickListener listener = new PopupClickListener();
                    addPopupWindow = new AddDevicePopupWindow(context, listener);
                    addPopupWindow.setAnimationStyle(R.style.AddPopupAnimation);
                    addPopupWindow.getContentView().setOnFocusChangeListener(new PopupFocusChangeListener(this));
                }
                // The list is refreshed right before it is read, so the add-member item reflects
                // the current devices. With no devices it is greyed and disabled.
                DeviceListHelper.refreshDeviceList();
                deviceList = DeviceListHelper.getDeviceList();
                if (deviceList != null && !deviceList.isEmpty()) {
                    addPopupWindow.setAddMemberTextColor(context, R.color.black);
                    addPopupWindow.addMemberItem.setEnabled(true);
                } else {
                    addPopupWindow.setAddMemberTextColor(context, R.color.device_card_name_offline_color_grey);
                    addPopupWindow.addMemberItem.setEnabled(false);
                }
                View anchorView = addDeviceButton;
                View contentView = addPopupWindow.getContentView();

                // The popup's right edge is aligned to the screen edge and its top to the anchor's
                // top. For example, a screen width of 1080 and a content width of 400 gives x =
                // 680.
                int[] location = null;
                if (anchorView != null && contentView != null) {
                    location = new int[2];
                    int[] anchorViewPos = new int[2];
                    anchorView.getLocationOnScreen(anchorViewPos);
                    int screenWidth = CommonLibUtil.getScreenWidth(anchorView.getContext());
                    // Measuring with 0 specs (UNSPECIFIED) yields the content's natural width
                    // before the popup has ever been laid out.
                    contentView.measure(0, 0);
                    int contentWidth = contentView.getMeasuredWidth();
                    location[0] = screenWidth - contentWidth;
                    location[1] = anchorViewPos[1];

                } else {
                    AppLogger.warn(true, TAG, "calculatePopWindowPos anchorView or contentView is null");
                }
                // Without an anchor or content view no position exists, and the popup is not
                // shown.
                if (location == null) {
                    AppLogger.warn(true, TAG, "setAddViewLocation the location is null");
                    return;
                } else {
                    addPopupWindow.setFocusable(true);

                    // A transparent ColorDrawable is set as the popup background.
                    addPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    // Both offsets are 44 dp, so the popup moves left and down by the same amount.
                    // At density 3 that is 132 px, so x 680 becomes 548 and y becomes the anchor's
                    // top plus 132.
                    int popH = DeviceLayoutUtils.dpToPxWithContext(context, 44);
                    int popW = DeviceLayoutUtils.dpToPxWithContext(context, 44);
                    int viewX = location[0] - popH;
                    int viewY = location[1] + popW;
                    AppLogger.info(true, TAG, "setAddViewLocation：viewX = ", viewX, ",viewY = ", viewY);
                    // showAtLocation throws BadTokenException when the window token is no longer
                    // valid; that is caught and only logged, so the click has no effect.
                    try {
                        addPopupWindow.showAtLocation(addDeviceButton, (Gravity.START | Gravity.TOP), viewX, viewY);
                        addPopupWindow.update(viewX, viewY, -1, -1, true);
                    } catch (WindowManager.BadTokenException e) {
                        AppLogger.error(true, TAG, "Unable to add window");
                    }
                }
            }
        } else if (id == R.id.layout_add_device) {
            AppLogger.info(true, TAG, " Account click layout_add_device");
            // Like the login button, state 2 shows a waiting toast and returns without starting a
            // login.
            if (DataBaseApi.getHmsLoginState() == 2) {
                // show tips to indicate it is logging in
                ToastUtil.show(AppContextHelper.getString(R.string.IDS_plugin_wifi_close_time_login_watting));
                return;
            }
            // When not logged in, the card records a pending login and starts login instead of
            // adding a device. Only logged-in clicks reach the throttled add-device handler.
            if (!AccountLoginHelper.isLoggedIn()) {
                pendingLogin = true;
                ((HomeLoginPresenter) presenter).startLogin();
            } else {
                // 点击事件防抖处理
                if (isClickAllowed()) {
                    FragmentActivity activity = getActivity();
                    // Passes null when the fragment has no host activity.
                    AddDeviceClickHandler.onAddDeviceClicked(activity instanceof Activity ? activity : null);
                }
            }
        } else if (id == R.id.layout_encyclopedia) {
            // While the guide is showing, the click is reported as a guide step and reportFlag
            // changes, which suppresses the home-duration report below.
            if (guide != null && guide.isShowing) {
                reportFlag = "BI_NEW_USER_GUIDE";
                if (AccountLoginHelper.isLoggedIn()) {
                    BiReporter.reportUserGuideForward("home_login_without_dev", "encyclopedia");
                } else {
                    BiReporter.reportUserGuideForward("home_unlogin", "encyclopedia");
                }
            }
            if (TextUtils.equals(reportFlag, "HomeLoginFragment")) {
                BiReporter.reportHomeDuration(0, "", new JSONArray(), reportFlag);
            }
            // No navigation happens while the host activity lacks window focus.
            if (context instanceof BaseActivity && !((BaseActivity) context).isCurrentActivityHasFocus()) {
                AppLogger.info(true, TAG, "isCurrentActivityHasFocus is false");
                return;
            }
            // The encyclopedia activity is started by class name; if it cannot be resolved, the
            // ActivityNotFoundException is logged and the click does nothing.
            if (guide != null && !guide.isShowing) {
                try {
                    LiveActivityStack.getInstance().jumpActivity(context, "com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity", null);
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, "Activity not found");
                }
            }

        } else if (id == R.id.login_later_button_area) {
            // This uses ViewHelper's own repeat check rather than the fragment's lastClickTime.
            if (ViewHelper.isRepeatedClick()) {
                return;
            }
            // Local data is cleared first. Then the background task runs, and the two events ask
            // for the MBB card and a switch to the home fragment.
            AccountLoginHelper.clearAllLocalData();
            ThreadHelper.getInstance().executeInBackground(new LoginLaterTask(this));
            EventBus.dispatch(new EventBus.Event2("create_home_mbb_card"));
            EventBus.dispatch(new EventBus.Event2("change_to_home_fragment"));
            if (DataBaseApiBase.isPhoneHasInfared()) {
                // The login-later flag is persisted only when the phone has infrared; the MBB-only
                // case does not store it.
                DataBaseApi.setInternalStorage("login_later", "true");
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns the host activity, or null when the fragment is not attached.
        return getActivity() instanceof Activity ? getActivity() : null;
    }

    @Override
    public void refresh() {
        // Presenter-driven refresh; only view visibility is re-evaluated here, not the title or
        // network views.
        updateEnvViewVisible();
    }

    /**
     * 刷新添加设备和百科区域
     */
    @Override
    public void invalidate() {
        // Null checks allow this to be called before onViewCreated has found the frames.
        if (addDeviceFrameLayout != null) {
            addDeviceFrameLayout.invalidate();
        }
        if (encyclopediaFrameLayout != null) {
            encyclopediaFrameLayout.invalidate();
        }
    }

    /**
     * 刷新登录布局位置
     */
    public void adjustLoginParams() {
        // This also covers the case where the layout has no params yet, so the method leaves the
        // margins unchanged.
        if (!(loginLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            AppLogger.warn(true, TAG, " adjustLoginParams err");
            return;
        }
        RelativeLayout.LayoutParams loginParams = (RelativeLayout.LayoutParams) loginLayout.getLayoutParams();
        if (loginParams != null) {
            int bottomPosition = AppContextHelper.getDimensionPixelSize(R.dimen.main_tab_height);
            if (DeviceLayoutUtils.isLandscape(context) || CustCommUtil.isTabHidden()) {
                bottomPosition = 0;
            }

            if (DeviceLayoutUtils.isPad() && !DeviceLayoutUtils.isLandscape(context)) {
                bottomPosition = AppContextHelper.getDimensionPixelSize(R.dimen.main_tab_height_pad_port);
            }
            int barNavHeightLimited = ScreenUtils.getNavigationBarHeight();
            int barHeight = barNavHeightLimited;

            // When the navigation bar is limited and its reported height is not valid, the bar's
            // share of the margin is dropped.
            if (ActivityStackManager.getInstance().isNavBarLimited()
                    && !ActivityStackManager.Holder.INSTANCE.isNavBarHeightValid(barNavHeightLimited)) {
                barHeight = 0;
            }
            bottomPosition = bottomPosition + barHeight;
            loginParams.setMargins(0, 0, 0, bottomPosition + DeviceLayoutUtils.dpToPx(8));
            loginLayout.setLayoutParams(loginParams);
        }
    }

    @Override
    public void refreshHomeTitle() {
        if (ownerTitleView == null) {
            return;
        }
        // The name is read on the calling thread; only the view update is posted to the UI thread.
        String homeName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
        ownerTitleView.post(new Runnable() {
            @Override
            public void run() {
                // Priority: stored home name, then the HMS display name formatted by setHomeTitle,
                // then the default title. setHomeTitle itself re-checks the stored name first.
                if (!TextUtils.isEmpty(homeName)) {
                    setHomeTitle(homeName);
                } else {
                    if (!(homeTitleText != null && context != null)) {
                        AppLogger.warn(true, TAG, "setHomeTitle mLinearLayoutHome or mContext is null");
                        return;
                    }
                    String nickName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
                    // set nickname if its not empty
                    if (!TextUtils.isEmpty(nickName)) {
                        homeTitleText.setText(nickName);
                    } else {
                        // With no stored home name, the HMS login record supplies the display
                        // name; without that record the default title is used.
                        HmsLoginInfoTable table = DataBaseApi.getHmsLoginInfo();
                        if (table != null) {
                            setHomeTitle(table.getDisplayName());
                        } else {
                            // 默认标题
                            String defalutTitle = context.getString(R.string.smarthome_home_fragment_my_ailife);
                            homeTitleText.setText(defalutTitle);
                        }
                    }
                }
            }
        });
    }

    /**
     * 页面文字的颜色变化
     */
    @Override
    public void onStyleChanged() {
        // Presenter hook for the set_home_text_color event; it re-applies the theme color to every
        // styled view.
        applyTextColor();
    }

    @Override
    public void updateNetworkAndLocation() {
        // The network banner is shown only when NetworkUtil reports no network. The HMS error view
        // is forced hidden when logged in or offline and otherwise left unchanged.
        if (networkView != null) {
            boolean isNoNetwork = NetworkUtil.isShowNoNetwork(AppContextHelper.getAppContext());
            if (!isNoNetwork) {
                networkView.setVisibility(View.GONE);
            } else {
                networkView.setVisibility(View.VISIBLE);
            }
            if (AccountLoginHelper.isLoggedIn() || isNoNetwork) {
                if (hmsErrorView != null) {
                    // 当已经登录的时候或者无网络的时候，直接隐藏
                    hmsErrorView.setVisibility(View.GONE);
                }
            }
        }
        // Runs even without the network view, so the card block's constraints are set on each
        // call.
        setAddAndExperienceViewLocation();
    }

    @Override
    public void release() {
    }

    /**
     * HMS登录出错框隐藏与显示
     *
     * @param visibility 可见性
     */
    @Override
    public void setHmsErrorVisible(final int visibility) {
        // Skipped before the view exists; the check and change run later on the UI thread through
        // post.
        if (hmsErrorView == null) {
            return;
        }
        hmsErrorView.post(new Runnable() {
            @Override
            public void run() {
                // 无网络的时候，直接隐藏
                if (NetworkUtil.isShowNoNetwork(AppContextHelper.getAppContext())) {
                    hmsErrorView.setVisibility(View.GONE);
                    return;
                }
                // When HMS is not available the requested visibility is not applied, and the view
                // keeps its current state.
                if (AccountLoginHelper.isHmsAvailable(context)) {
                    hmsErrorView.setVisibility(visibility);
                }
            }
        });
    }

    /**
     * 根据登录状态刷新界面显示
     */
    public void updateEnvViewVisible() {
        // Until onViewCreated has found the views this does nothing, so early presenter calls are
        // harmless.
        if (toolBar == null || loginLaterButtonArea == null) {
            AppLogger.warn(true, TAG, "updateEnvViewVisible: mToolBar is null");
            return;
        }

        // A visible login-later area is redrawn on each refresh.
        if (loginLaterButtonArea.getVisibility() == View.VISIBLE) {
            loginLaterButtonArea.postInvalidate();
        }
        int loginState = DataBaseApi.getHmsLoginState();
        // State 1: the login button is made INVISIBLE (it keeps its space), the toolbar and info
        // icon are shown, and the cards and login-later area are removed.
        if (loginState == 1) {
            loginButton.setVisibility(View.INVISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            addDeviceAndExperienceView.setVisibility(View.GONE);
            loginLaterButtonArea.setVisibility(View.GONE);

            ImageView homeInfoIcon = this.homeInfoIcon;
            if (homeInfoIcon != null) {
                homeInfoIcon.setVisibility(View.VISIBLE);
            }
        } else if (loginState == 2) {
            loginButton.setText(R.string.smarthome_home_fragment_logging_in_1);
            loginButton.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.GONE);
            addDeviceAndExperienceView.setVisibility(View.VISIBLE);
            boolean showInfraredBtnFlag = DataBaseApiBase.isPhoneHasInfared();
            if (showInfraredBtnFlag) {
                loginLaterButtonArea.setVisibility(View.VISIBLE);
            }

            ImageView homeInfoIcon = this.homeInfoIcon;
            if (homeInfoIcon != null) {
                homeInfoIcon.setVisibility(View.GONE);
            }
        } else {
            // All other states: the plain login button and cards are shown. The login-later area
            // is shown when infrared or MBB data exists and hidden otherwise.
            loginButton.setText(R.string.smarthome_home_fragment_login);
            loginButton.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.GONE);
            addDeviceAndExperienceView.setVisibility(View.VISIBLE);
            boolean showInfraredBtnFlag = DataBaseApiBase.isPhoneHasInfared() || HomeMbbDeviceControlManager.isHomeMbbDataExisted();

            if (showInfraredBtnFlag) {
                loginLaterButtonArea.setVisibility(View.VISIBLE);
            } else {
                loginLaterButtonArea.setVisibility(View.GONE);
            }
            ImageView homeInfoIcon = this.homeInfoIcon;
            if (homeInfoIcon != null) {
                homeInfoIcon.setVisibility(View.GONE);
            }
        }
    }

    public final void adjustViewPadding() {
        // Cards get adaptive margins of 12 and the title 0; login and login-later share the same
        // card width rule, so they line up.
        DeviceLayoutUtils.setAdaptiveMargins(encyclopediaFrameLayout, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(addDeviceFrameLayout, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(ownerTitleView, 0, 2);
        DeviceLayoutUtils.setCardWidth(loginButton, context, 2);
        DeviceLayoutUtils.setCardWidth(loginLaterButtonArea, context, 2);
    }

    public final void applyTextColor() {
        // One theme color is read and applied to all styled views, so they stay consistent after a
        // style change.
        int themeStyle = ThemeManager.getInstance().getTextColor();

        if (homeTitleText != null) {
            homeTitleText.setTextColor(themeStyle);
        }
        if (networkView != null) {
            networkView.setStyle(themeStyle);
        }
        if (toolBar != null) {
            toolBar.setStyle(themeStyle);
        }
        if (hmsErrorView != null) {
            hmsErrorView.setStyle(themeStyle);
        }
        if (homeInfoIcon != null) {
            // The icon resource is set again before tinting, so the color filter always applies to
            // the same drawable.
            homeInfoIcon.setImageResource(R.drawable.ic_narrow_white);
            homeInfoIcon.setColorFilter(themeStyle);
        }
    }

    /**
     * 设置我的家庭
     *
     * @param displayName 家庭文字
     */
    public final void setHomeTitle(String displayName) {
        if (!(homeTitleText != null && context != null)) {
            return;
        }
        String nickName = HomeDataBaseApi.getHomeNameByHomeId(DataBaseApi.getCurrentHomeId());
        // set nickname if its not empty
        if (!TextUtils.isEmpty(nickName)) {
            homeTitleText.setText(nickName);
        } else {
            // check non empty displayname
            if (!TextUtils.isEmpty(displayName)) {
                String tempname = context.getString(R.string.member_home_name);
                // Locale.ROOT keeps the formatting independent of the user's locale.
                homeTitleText.setText(String.format(Locale.ROOT, tempname, displayName));
            } else {
                // 默认标题
                String defalutTitle = context.getString(R.string.smarthome_home_fragment_my_ailife);
                homeTitleText.setText(defalutTitle);
            }
        }
    }

    /**
     * Inner class, so each popup item can use the fragment's activity, context, deviceList and
     * shared click throttle.
     */
    public class PopupClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == null) {
                AppLogger.warn(true, TAG, "onClick view is null");
                return;
            }
            switch (view.getId()) {
                case R.id.tv_add_device:
                    // Shares lastClickTime with the button that opened the popup, so an item
                    // tapped within 300 ms of opening is ignored.
                    if (isClickAllowed()) {
                        FragmentActivity activity = getActivity();
                        AddDeviceClickHandler.onAddDeviceClicked(activity instanceof Activity ? activity : null);
                    }
                    break;
                case R.id.tv_add_ifttt:
                    if (getActivity() == null) {
                        AppLogger.warn(true, TAG, "getActivity return null");
                        return;
                    }
                    HiScenario.INSTANCE.startSceneCreateActivity(getActivity());
                    break;
                case R.id.tv_add_member:
                    // Uses the list captured when the popup opened. With no devices the item is
                    // also disabled, and only a warning is logged here.
                    if (deviceList != null && !deviceList.isEmpty()) {
                        Intent intent = new Intent();
                        intent.setClass(context, SharedDeviceSelectActivity.class);
                        intent.putExtra("from", "MainActivity");
                        intent.putExtra("key_share_entrance", "upperRightAddShare");
                        intent.putExtra("key_group_entrance", "mine_family");
                        startActivity(intent);
                    } else {
                        AppLogger.warn(true, TAG, "No devices to share.");
                    }
                    break;
                case R.id.connected_to_third:
                    // The static type is set before the third-party manager is started.
                    ThirdPartyDeviceManager.thirdPartyType = "upperRightAddShare";
                    ThirdPartyManager.startThirdPartyManager(context);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 防止快速点击
     *
     * @return boolean true不是快速点击
     */
    public final boolean isClickAllowed() {
        long tmpTime = System.currentTimeMillis();
        if (tmpTime - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = tmpTime;
        return true;
    }

    /**
     * 下方添加设备、家庭增强等提示信息的位置设置
     */
    private void setAddAndExperienceViewLocation() {
        // Also called from updateNetworkAndLocation during onViewCreated, after the card block has
        // been found.
        if (addDeviceAndExperienceView != null) {
            ConstraintLayout.LayoutParams layoutParams =
                    ObjectConvertUtil.convertToGenerics(addDeviceAndExperienceView.getLayoutParams(), ConstraintLayout.LayoutParams.class);
            // When the params cannot be converted to ConstraintLayout params, the layout is left
            // unchanged.
            if (layoutParams == null) {
                AppLogger.warn(true, TAG, "setAddAndExperienceViewLocation params is null!");
                return;
            }

            // 布局约束
            layoutParams.topToTop = R.id.root_view;
            layoutParams.leftToLeft = R.id.root_view;
            layoutParams.rightToRight = R.id.root_view;
            layoutParams.bottomToBottom = R.id.root_view;
            // 64 dp is converted with half-up rounding, so at density 2.75 it gives 176.5 and then
            // 176 px; without a context the top margin is -1.
            layoutParams.setMargins(0, context != null ? (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f) : -1, 0, 0);
            addDeviceAndExperienceView.setLayoutParams(layoutParams);
        }
    }

}
