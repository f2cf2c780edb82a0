/*
 * Drives a settings screen for the regions returned by getSupportRegion, "OVERSEA|FOREIGNCLOUD".
 * onCreate inflates the layout and shows or hides the account header, logout button, country, FAQ
 * and download rows according to CustCommUtil checks, then registers one EventBus listener for
 * nine event names. Every event goes through handleEvent, which updates the account header, the
 * red dots and the upgrade spinner, or shows and dismisses the region and child-account dialogs. A
 * main-looper handler ends the spinner if no check result arrives within 30 seconds. onResume
 * re-reads stored settings into the views, and onDestroy dismisses both dialogs before
 * unregistering the listener.
 */
package com.huawei.smarthome.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AccountChecker;
import cafebabe.AccountLoginHelper;
import cafebabe.ActivityLauncher;
import cafebabe.AppBuildHelper;
import cafebabe.AppContextHelper;
import cafebabe.AppVersionHelper;
import cafebabe.CountryResourceUtil;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUtils;
import cafebabe.AccountDialogFactory;
import cafebabe.DialogHelper;
import cafebabe.DialogParams;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.LoginDialogManager;
import cafebabe.NetworkUtils;
import cafebabe.InstalledPluginManager;
import cafebabe.RtlLayoutHelper;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;
import cafebabe.AccountRegionDialogListener;
import cafebabe.OverseaLogoutConfirmListener;
import cafebabe.OverseaSettingAppBarListener;
import cafebabe.WifiAutoDownloadSwitchListener;
import cafebabe.MobileDataSelectClickListener;
import cafebabe.ChildAccountDialogTask;
import cafebabe.AccountRegionDialogTask;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import cafebabe.DialogHelper2;

/**
 * 海外设置页面，在OVERSEA|FOREIGNCLOUD区域使用
 */
public class OverseaCloudSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag shared by every Logger call in this class.
     */
    public static final String TAG = OverseaCloudSettingActivity.class.getSimpleName();
    /**
     * Country codes used as defaults for the country row and for the region-dialog decision. They
     * are assigned in the static block, after CustCommUtil.initialize() has run.
     */
    public static final String CHINA_CODE;
    public static final String OVERSEA_CODE;
    public TextView titleText;
    public LinearLayout contentLayout;
    /**
     * Set to this activity in onCreate, so it is null before onCreate runs; click handling and the
     * plugin upgrade check use it.
     */
    public Context context;
    public View softwareUpgradeView;
    public RelativeLayout deviceUpgradeLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout scanCodeLayout;
    public RelativeLayout rootLayout;
    public HwButton logoutButton;
    public RelativeLayout personInfoLayout;
    public HwTextView userNameText;
    public HwTextView userNameNotLoginText;
    /**
     * The spinner and the icon on the software-update row are swapped by setUpgradeLoading; both
     * stay null until onCreate looks them up.
     */
    public HwProgressBar progressBar;
    public ImageView softwareUpgradeIcon;
    public ImageView deviceUpgradeRedDot;
    public ImageView softwareUpgradeRedDot;
    public View countrySwitchView;
    public View countrySwitchDivider;
    public TextView countrySwitchValueText;
    public ImageView personImage;
    public HwAppBar appBar;
    /**
     * Built and shown by ChildAccountDialogTask, and dismissed by dismissChildAccountDialog when
     * the account logs out and in onDestroy.
     */
    public CustomDialog childAccountDialog;
    /**
     * Created lazily on the first region-mismatch event and then reused, so later events only
     * replace its message, cancel flag and button listener.
     */
    public HwCustomButtonAlertDialog grsDialog;
    public View cloudUpdateSwitchView;
    public View wlanAutoDownloadView;
    public HwSwitch wifiAutoDownloadSwitch;
    public TextView cloudUpdateStatusText;
    public ScrollView scrollView;
    /**
     * Bound to the main looper, so its posted tasks and the delayed message 102 run on the UI
     * thread.
     */
    public Handler handler = new SettingHandler(Looper.getMainLooper());
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public EventBus.EventListener eventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            handleEvent(event);
        }
    };

    static {
        // Runs once when the class loads, before the two country-code constants are assigned.
        CustCommUtil.initialize();
        CHINA_CODE = "CN";
        OVERSEA_CODE = "OVERSEA";
    }

    /**
     * Only message 102 has an effect here. onClick sends it with a 30 second delay as a timeout
     * for the app-version check, and reaching it hides the spinner again.
     */
    public class SettingHandler extends Handler {
        public SettingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null message is ignored, so the spinner state stays as it is.
            if (msg == null) {
                return;
            }
            Logger.info(true, TAG, "SettingHandler handleMessage msg is ", Integer.valueOf(msg.what));
            // Any other what value is only logged.
            if (msg.what == 102) {
                setUpgradeLoading(false);
            }
        }
    }

    /**
     * Shows either the spinner or the icon, never both. Before onCreate has found the two views
     * this does nothing, which is why onCreate calls it only after progressBar and
     * softwareUpgradeIcon are set.
     */
    public final void setUpgradeLoading(boolean isLoading) {
        if (progressBar == null || softwareUpgradeIcon == null) {
            return;
        }
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            softwareUpgradeIcon.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            softwareUpgradeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes each registered event name to its UI reaction. Names that match no branch are
     * ignored, and the account-related branches do nothing unless
     * CustCommUtil.isHmsAccountEnabled() returns true.
     */
    private void handleEvent(EventBus.Event event) {
        if (event == null) {
            return;
        }
        String eventName = event.name;
        // Both region-mismatch events share one dialog. An event that arrives while the dialog is
        // already showing changes nothing.
        if ("grs_select_account_is_not_the_desired".equals(eventName)
                || "hms_account_switch".equals(eventName)) {
            // The showing check keeps the open dialog's message and listener from being replaced
            // under the user.
            if (CustCommUtil.isHmsAccountEnabled() && (grsDialog == null || !grsDialog.isShowing())) {
                Resources resources = getResources();
                String accountChanged = resources.getString(R.string.grs_change_huawei_account);
                String accountChangedRegion = resources.getString(R.string.grs_change_huawei_account_switch_region);
                String accountChangedExit = resources.getString(R.string.grs_change_huawei_account_exit);
                String[] multiButtonArr = {accountChanged, accountChangedRegion, accountChangedExit};
                ArrayList<String> multiButtonList = new ArrayList<>(Arrays.asList(multiButtonArr));
                // The stored account service country code decides which message is shown. A
                // resource id of -1 means no per-country name is available.
                String currentCode = DataBaseApi.getInternalStorage("current_hw_account_service_country_code");
                int accountCountryId = CountryResourceUtil.getCountryResourceId(currentCode);
                CustCommUtil.getCurrentRegion();
                // CN is forced onto the -1 branch whatever id it maps to. For example, a stored
                // "CN" gives the not-exist message built from the current country name and the
                // "other" string.
                if (TextUtils.equals(currentCode, CHINA_CODE)) {
                    accountCountryId = -1;
                }

                String accountChangedMsg;
                // When a country resource exists, the not-correct message takes four arguments in
                // the order account country, current country, current country, account country.
                if (accountCountryId != -1) {
                    String accountCountry = resources.getString(accountCountryId);
                    String myCountryName = CustCommUtil.getCountryName();
                    accountChangedMsg = resources.getString(R.string.grs_hms_login_account_is_not_correct_new,
                        accountCountry, myCountryName, myCountryName, accountCountry);
                } else {
                    String countryName = CustCommUtil.getCountryName();
                    String other = resources.getString(R.string.change_country_other);
                    accountChangedMsg = resources.getString(R.string.grs_hms_login_account_is_not_exist_new,
                        countryName, other);
                }
                // The title and button list are fixed when the dialog is first built, so only the
                // message text changes between events.
                if (grsDialog == null) {
                    grsDialog = new HwCustomButtonAlertDialog(this,
                        resources.getString(R.string.grs_change_huawei_account_title),
                        accountChangedMsg, multiButtonList);
                }
                // The message is set again here because a reused dialog still holds the text from
                // the previous event.
                grsDialog.message = accountChangedMsg;
                grsDialog.setCancelable(false);
                grsDialog.buttonListener = new AccountRegionDialogListener(this);
                // The dialog itself is shown by the posted task on the main looper after this
                // setup finishes.
                handler.post(new AccountRegionDialogTask(this));
            }
        } else if ("dismiss_dialog_when_hw_account_logout".equals(eventName)) {
            // On logout the region dialog is closed only when judgeGrsLogic treats the stored
            // country as China, while the child-account dialog is closed whenever it is showing.
            if (CustCommUtil.isHmsAccountEnabled()) {
                judgeGrsLogic();
                dismissChildAccountDialog();
            }
        } else if ("app_version".equals(eventName)) {
            // 收到app升级相关的event，则刷新“软件更新”的红点标志
            handler.removeMessages(102);
            // Dropping the pending timeout first keeps message 102 from firing later and touching
            // the spinner after this result has already cleared it.
            updateRedDot();
            setUpgradeLoading(false); // 设置加载状态
            // Stores the found version, as the overseas main page does on this event.
            AppVersionHelper.refreshVersionInfo(this);
        } else if ("manual_check_app_version".equals(eventName)) {
            // 当前版本为最新版本
            AppContextHelper.onContextReady(null);
            ToastUtil.showToast(this, this.getString(R.string.update_not_find_new_version));
        } else if ("app_check_finish".equals(eventName)) {
            // Same cleanup as for app_version, but the red dot is not touched.
            handler.removeMessages(102);
            setUpgradeLoading(false); // 设置加载状态
        } else if ("hw_account_state_changed".equals(eventName)) {
            // false passes through to updateHeadInfo, which then skips loading the head picture
            // when the account app is not installed.
            if (CustCommUtil.isHmsAccountEnabled()) {
                updateAccountInfo(false);
            }
        } else if ("hw_account_info_changed".equals(eventName)) {
            if (CustCommUtil.isHmsAccountEnabled()) {
                Logger.info(true, TAG, "account info changed, update user info");
                updateHeadInfo(false);
            }
        } else if ("child_account_login".equals(eventName)) {
            if (CustCommUtil.isHmsAccountEnabled()) {
                // A second login event while the dialog is open is only logged, so the dialog is
                // never stacked.
                if (childAccountDialog != null && childAccountDialog.isShowing()) {
                    Logger.info(true, TAG, "child account login dialog is showing");
                } else {
                    Resources resources = getResources();
                    if (resources == null) {
                        Logger.warn(true, TAG, "resources is null");
                        return;
                    }
                    // The same child account dialog the main page shows for this event.
                    CustomDialog.Builder builder =
                            AccountDialogFactory.createChildAccountDialog(OverseaCloudSettingActivity.this, resources);
                    if (builder == null) {
                        Logger.warn(true, TAG, "ChildAccount dialog builder is null");
                        return;
                    }
                    // The builder is handed to a task posted on the main looper, which is what
                    // later fills childAccountDialog.
                    handler.post(new ChildAccountDialogTask(this, builder));
                }
            }
        }
    }

    /**
     * 关闭子账号登录弹窗
     */
    public void dismissChildAccountDialog() {
        // Does nothing unless the dialog exists and is showing. It also clears the shared
        // AccountChecker flag so other screens see that no child-account dialog is up.
        if (childAccountDialog != null && childAccountDialog.isShowing()) {
            Logger.info(true, TAG, "dismissChildAccountCustomDialog");
            childAccountDialog.dismiss();
            // Reset only together with a real dismiss, so the flag follows the dialog that is
            // actually showing.
            AccountChecker.isChildAccountDialogShowing = false;
        }
    }

    /**
     * 关闭grs弹窗
     */
    public void judgeGrsLogic() {
        // Treats an empty or missing stored code as China. For a China code it closes a showing
        // region dialog, clears the shared flag and resets the stored code to empty.
        String accountCountryCode = DataBaseApi.getInternalStorage("current_hw_account_service_country_code");
        Logger.info(true, TAG, "judgeGrsLogic : account countryCode is ", accountCountryCode);
        boolean isFromChina = false;
        // Only a non-empty code goes through CustCommUtil.isChinaCountry. Any other code keeps the
        // dialog open.
        if (!TextUtils.isEmpty(accountCountryCode)) {
            isFromChina = CustCommUtil.isChinaCountry(accountCountryCode);
        } else {
            isFromChina = true;
        }
        if (isFromChina) {
            if (grsDialog != null && grsDialog.isShowing()) {
                grsDialog.dismiss();
                AccountChecker.isGrsDialogShowing = false;
                // The stored code is cleared only when a showing dialog was closed. If the dialog
                // was not showing, the stored value is left as it is.
                DataBaseApi.setInternalStorage("current_hw_account_service_country_code", "");
            }
        }
    }

    /**
     * Needs the three header views that onCreate finds only when the account feature is enabled;
     * otherwise it logs and returns. The logout button is updated first, so it is refreshed even
     * when no login info is stored.
     */
    public final void updateHeadInfo(boolean isRefresh) {
        if (userNameText == null || personImage == null || userNameNotLoginText == null) {
            Logger.warn(true, TAG, "updateHeadInfo mUserName or mUserImage is null");
            return;
        }
        // Runs before the user lookup, so the button state does not depend on the stored login
        // record.
        updateLogoutButton();
        HmsLoginInfoTable user = DataBaseApi.getHmsLoginInfo();
        if (user != null) {
            userNameNotLoginText.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(user.getDisplayName());
            String headPicUrl = user.getPhotoUrl();
            if (!TextUtils.isEmpty(headPicUrl)) {
                // Without the account app installed, only a refresh call (isRefresh true) loads
                // the picture. Event-driven calls then return early and keep whatever image is
                // already shown.
                if (!AccountLoginHelper.isHuaweiIdInstalled(AppContextHelper.getAppContext()) &&
                        !isRefresh) {
                    return;
                }
                // The default person drawable is passed both as placeholder and as error image, so
                // a failed download still shows the default picture.
                DeviceImageLoader.loadImageByUrl(personImage, headPicUrl,
                        R.drawable.ic_mine_default_person_image, R.drawable.ic_mine_default_person_image);
            } else {
                personImage.setImageResource(R.drawable.ic_mine_default_person_image);
            }
        } else {
            // A missing login record shows the not-logged-in prompt and the default picture, the
            // same as the logged-out path in updateAccountInfo.
            Logger.warn(true, TAG, "user info is error");
            userNameNotLoginText.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
            userNameNotLoginText.setText(getString(R.string.smarthome_mine_login_huawei_account));
            personImage.setImageResource(R.drawable.ic_mine_default_person_image);
        }
    }

    /**
     * 更新用户登录信息，包括登录后用户名和登出按钮展示
     */
    public final void updateAccountInfo(boolean isRefresh) {
        // Logged-out state is drawn here directly; logged-in state is delegated to updateHeadInfo,
        // which also decides the logout button.
        boolean isHmsLogin = AccountLoginHelper.isHmsLoggedIn();
        Logger.info(true, TAG, "updateAccountInfo isHmsLogin:", isHmsLogin);
        if (!isHmsLogin) {
            if (userNameText != null && userNameNotLoginText != null) {
                userNameNotLoginText.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.GONE);
                userNameNotLoginText.setText(getString(R.string.smarthome_mine_login_huawei_account));
            }
            if (personImage != null) {
                personImage.setImageResource(R.drawable.ic_mine_default_person_image);
            }
            // Unlike the header views, logoutButton is not null-checked, so this relies on
            // onCreate having assigned it.
            logoutButton.setVisibility(View.GONE);
        } else {
            // isRefresh is true from onCreate and false from the account-state event.
            updateHeadInfo(isRefresh);
        }
    }

    /**
     * The button is visible only when the account app is not installed and the user is logged in.
     * In every other case it is hidden.
     */
    public final void updateLogoutButton() {
        logoutButton.setText(R.string.logout_account);
        // With the account app installed, logging out is left to that app, and onClick also
        // refuses to show the logout dialog in that case.
        if (AccountLoginHelper.isHuaweiIdInstalled(this)) {
            // 已安装华为帐号时，登出按钮不显示
            logoutButton.setVisibility(View.GONE);
        } else {
            if (AccountLoginHelper.isHmsLoggedIn()) {
                logoutButton.setVisibility(View.VISIBLE);
            } else {
                logoutButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards every result to AccountLoginHelper first, then handles three request codes; results
     * with any other code are ignored here. Request code 7 comes from the device-upgrade row in
     * onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountLoginHelper.handleActivityResult(requestCode, resultCode, data);
        Logger.info(true, TAG, "onActivityResult() requestCode = ", requestCode,
                ", resultCode = ", resultCode);
        // Result 0 hides the device red dot and refreshes the software dot. A positive result
        // shows the device dot and posts action_show_reddot, and a negative result is only logged.
        if (requestCode == 7) {
            if (resultCode == 0) { // 没有升级
                if (deviceUpgradeRedDot != null) {
                    if (deviceUpgradeRedDot.getVisibility() == View.VISIBLE) {
                        deviceUpgradeRedDot.setVisibility(View.GONE); // 隐藏红点
                    }
                }
                updateRedDot(); // 更新“软件更新”的红点标志
                EventBus.Event event = new EventBus.Event("action_hide_reddot");
                EventBus.dispatch(event);
            } else if (resultCode > 0) { // 有升级
                if (deviceUpgradeRedDot != null) {
                    if (deviceUpgradeRedDot.getVisibility() != View.VISIBLE) {
                        deviceUpgradeRedDot.setVisibility(View.VISIBLE); // 显示红点
                    }
                }
                SharedHelpers.postNewEvent("action_show_reddot"); // 发送显示红点通知
            } else {
                Logger.debug(true, TAG, "onActivityResult the else branch");
            }
        } else if (requestCode == 1111 && resultCode == 0) {
            if (cloudUpdateStatusText == null) {
                return;
            }
            String mobileDownloadSetting = DataBaseApi.getInternalStorage(
                    "mobile_download_plugin_type");
            // getDownloadTypeText maps the stored string to a string resource id, which setText
            // then resolves.
            int downloadTypeRsp = getDownloadTypeText(mobileDownloadSetting);
            cloudUpdateStatusText.setText(downloadTypeRsp);
        } else if (requestCode == 10) {
            // The callback ignores the error code and data and always refreshes the software red
            // dot from stored version state.
            InstalledPluginManager.checkPluginUpgrade(context, new BaseCallback<Serializable>() {
                @Override
                public void onResult(final int errorCode, final String errorStr, final Serializable data) {
                    // 收到是否需要升级的数据
                    refreshRedDot(OverseaCloudSettingActivity.this);
                }
            });
        }
    }

    /**
     * Dispatches by view id, and every row shares this listener. A view id matched by no branch
     * closes the activity.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        // A tap while message 102 is still pending is ignored, so only one version check and one
        // timeout run at a time.
        if (viewId == R.id.setting_software_upgrade) {
            Logger.info(true, TAG, "start check App New Version");
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtil.showToast(context, getString(R.string.feedback_no_network_connection_prompt));
                return;
            } else if (!handler.hasMessages(102)) {
                setUpgradeLoading(true); // 设置加载状态
                DeviceStatistic.checkAppVersion(AppContextHelper.getAppContext(), true);
                // 30秒内未收到检查结果时结束加载状态
                handler.sendEmptyMessageDelayed(102, 30000L);
            }
        } else if (viewId == R.id.setting_device_upgrade) {
            // A tap while the window lacks focus is dropped, which keeps the upgrade screen from
            // being started twice in a row.
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                if (!baseActivity.isCurrentActivityHasFocus()) {
                    Logger.info(true, TAG, "isCurrentActivityHasFocus is false");
                    return;
                }
            }
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), DeviceUpgradeActivity.class.getName());
            // Request code 7 is matched in onActivityResult to update the device red dot.
            startActivityForResult(intent, 7);
        } else if (viewId == R.id.setting_about) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), AboutActivity.class.getName());
            startActivity(intent);
        } else if (viewId == R.id.country_switch) {
            Intent intent = new Intent();
            intent.setClassName(AppContextHelper.getAppContext(), "com.huawei.smarthome.mine.CountrySelectActivity");
            String currentCountryName = CustCommUtil.getCountryCode(context);
            intent.putExtra("country_code", currentCountryName);
            startActivity(intent);
        } else if (viewId == R.id.rl_setting_scan_code) {
            Intent intent = ActivityLauncher.createRouterIntent("qrcode");
            ActivityLauncher.startActivity(this, intent, null);
        } else if (viewId == R.id.faq) {
            DeviceUtils.prepareFaq();
            Intent intentFAQ = new Intent();
            intentFAQ.setClassName(getPackageName(), "com.huawei.smarthome.local.faq.ui.FaqMainActivity");
            startActivity(intentFAQ);
        } else if (viewId == R.id.mine_person_info_contain) {
            if (!CustCommUtil.isHmsAccountEnabled()) {
                return;
            }
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showShortToast(this, getString(R.string.feedback_no_network_connection_prompt));
                return;
            }
            if (!AccountLoginHelper.isHmsLoggedIn()) {
                AccountLoginHelper.login(this, true);
            } else {
                AccountLoginHelper.openAccountCenter(this, true);
            }
        } else if (viewId == R.id.logout_service_btn) {
            // Same rule as updateLogoutButton: with the account app installed, the tap is only
            // logged.
            if (AccountLoginHelper.isHuaweiIdInstalled(OverseaCloudSettingActivity.this)) {
                Logger.info(true, TAG, "hms installed");
            } else {
                // A confirmation dialog with a red confirm button. Logout happens only through
                // OverseaLogoutConfirmListener, and cancel has no listener.
                DialogParams dialogParams = new DialogParams(
                    getString(R.string.dialog_area_title),
                    getString(R.string.logout_account_msg));
                dialogParams.okText = getString(R.string.logout_account);
                dialogParams.okTextColor =
                        ContextCompat.getColor(OverseaCloudSettingActivity.this, R.color.material_rad_color);
                dialogParams.setNegativeButtonText(getString(R.string.cancel));
                dialogParams.confirmListener = new OverseaLogoutConfirmListener(this);
                dialogParams.cancelListener = null;
                DialogHelper2.showDialog(this, dialogParams);
            }
        } else {
            // Any other view id that reaches this listener closes the screen.
            finish();
        }
    }

    /**
     * 配置变化时重新适配布局
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pending login dialogs are dismissed before the layout is recomputed for the new
        // configuration.
        LoginDialogManager.getInstance().dismissPendingDialogs();
        applyLayoutStyle();
    }

    /**
     * Order matters here: each view is found before the helpers that use it, and the red-dot,
     * spinner and header views must be set before the registered events can update them. The
     * region-hiding and account-enabled checks decide which rows exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any helper below reads context.
        context = this;
        ViewHelper.enableWideColorMode(this);
        this.changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        this.setContentView(R.layout.activity_oversea_cloud_setting);
        rootLayout = findViewById(R.id.oversea_cloud_setting);
        appBar = findViewById(R.id.global_setting_app_bar);
        appBar.setTitle(this.getString(R.string.settings));
        appBar.setLeftIconImage(R.drawable.common_appbar_back);
        appBar.setRightIconClickable(false);
        appBar.setAppBarListener(new OverseaSettingAppBarListener(this));
        View userInfoLine = findViewById(R.id.user_info_bottom_line);
        logoutButton = findViewById(R.id.logout_service_btn);
        personInfoLayout = findViewById(R.id.mine_person_info_contain);
        // The header views are looked up only in this branch, so with the feature off they stay
        // null and updateHeadInfo and updateAccountInfo skip them.
        if (CustCommUtil.isHmsAccountEnabled()) {
            updateLogoutButton();
            userInfoLine.setVisibility(View.VISIBLE);
            personInfoLayout.setVisibility(View.VISIBLE);
            personImage = personInfoLayout.findViewById(R.id.person_image);
            userNameText = personInfoLayout.findViewById(R.id.setting_family_user_name);
            userNameNotLoginText = personInfoLayout.findViewById(R.id.setting_family_user_name_not_login);
            personInfoLayout.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            updateAccountInfo(true);
        } else {
            userInfoLine.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
            personInfoLayout.setVisibility(View.GONE);
        }
        // The software and device rows each contain a view with the same id, mine_red_pot, so each
        // dot is looked up inside its own row.
        softwareUpgradeView = findViewById(R.id.setting_software_upgrade);
        softwareUpgradeRedDot = softwareUpgradeView.findViewById(R.id.mine_red_pot);
        deviceUpgradeLayout = findViewById(R.id.setting_device_upgrade);
        deviceUpgradeRedDot = deviceUpgradeLayout.findViewById(R.id.mine_red_pot);
        contentLayout = findViewById(R.id.global_setting_content);
        scanCodeLayout = findViewById(R.id.rl_setting_scan_code);
        scanCodeLayout.setVisibility(View.GONE);
        countrySwitchView = findViewById(R.id.country_switch);
        // countrySwitchValueText is assigned only when the row exists and is not hidden, and the
        // country value block below needs it.
        if (countrySwitchView != null) {
            if (CustCommUtil.shouldHideRegionSettings(context)) {
                countrySwitchView.setVisibility(View.GONE);
            } else {
                countrySwitchView.setVisibility(View.VISIBLE);
                countrySwitchView.setOnClickListener(this);
                TextView countrySwitchTitle = countrySwitchView.findViewById(R.id.title);
                if (countrySwitchTitle != null && context.getResources() != null
                        && context.getResources().getString(R.string.smarthome_mine_country_switch) != null) {
                    SharedHelpers.setTextAndTrack(context ,R.string.smarthome_mine_country_switch,
                            countrySwitchTitle, countrySwitchTitle);
                }
                countrySwitchValueText = countrySwitchView.findViewById(R.id.tv_right_txt); // 国家value文本
            }
        }
        wlanAutoDownloadView = findViewById(R.id.wlan_auto_download_plugin);
        TextView wlanAutoDownloadTv = wlanAutoDownloadView.findViewById(R.id.text);
        if (CustCommUtil.isDomesticVersion()) {
            wlanAutoDownloadTv.setText(R.string.wlan_auto_download_plugin);
        } else {
            wlanAutoDownloadTv.setText(R.string.wifi_auto_download_plugin);
        }
        wifiAutoDownloadSwitch = wlanAutoDownloadView.findViewById(R.id.switch_widget);
        // The switch is checked only when the stored value is exactly "true", so a null or other
        // value leaves it off. onResume re-reads it the same way.
        String wifiAutoDownload = DataBaseApi.getInternalStorage("wifi_auto_download_plugin");
        Logger.info(true, TAG, "wifiAutoDownload=", wifiAutoDownload);
        wifiAutoDownloadSwitch.setChecked("true".equals(wifiAutoDownload));
        wifiAutoDownloadSwitch.setOnCheckedChangeListener(new WifiAutoDownloadSwitchListener(this));
        // The WLAN row and its divider end up hidden, although the switch state and its listener
        // are still set up.
        wlanAutoDownloadView.setVisibility(View.GONE);
        findViewById(R.id.wlan_auto_download_plugin_divider).setVisibility(View.GONE);
        cloudUpdateSwitchView = findViewById(R.id.cloud_update_switch);
        cloudUpdateStatusText = cloudUpdateSwitchView.findViewById(R.id.right_text);
        if (CustCommUtil.shouldHideRegionSettings(context)) {
            cloudUpdateSwitchView.setVisibility(View.GONE);
        } else {
            cloudUpdateSwitchView.setVisibility(View.VISIBLE);
            cloudUpdateSwitchView.setOnClickListener(this);
            TextView cloudUpdateTv = cloudUpdateSwitchView.findViewById(R.id.left_text);
            cloudUpdateTv.setText(R.string.mobile_data_download_plugin);
            RtlLayoutHelper.getInstance().applyLayoutDirection(cloudUpdateTv);

            String mobileDownloadSetting = DataBaseApi.getInternalStorage(
                "mobile_download_plugin_type");

            cloudUpdateStatusText.setText(getDownloadTypeText(mobileDownloadSetting));
        }

        // This listener replaces the activity listener set a few lines above. The row and its
        // divider are then hidden whatever the region check decided.
        cloudUpdateSwitchView.setOnClickListener(new MobileDataSelectClickListener(this));
        cloudUpdateSwitchView.setVisibility(View.GONE);
        findViewById(R.id.cloud_update_switch_divider).setVisibility(View.GONE);
        countrySwitchDivider = findViewById(R.id.settings_country_switch_divider);
        if (countrySwitchDivider != null) {
            if (scanCodeLayout.getVisibility() == View.VISIBLE) {
                countrySwitchDivider.setVisibility(View.VISIBLE);
            }
        }
        // 根据当前支持的国家列表，更新国家value值
        if (countrySwitchValueText != null && context.getResources() != null) {
            // An empty country list leaves the value text visible but unset. Otherwise the current
            // code is mapped to a display name through COUNTRY_NAME_MAP.
            countrySwitchValueText.setVisibility(View.VISIBLE);
            List<String> countryList = CustCommUtil.getCountryList(context);
            if (!countryList.isEmpty()) {
                String currentCountryCode = CustCommUtil.getCountryCode(context);
                String currentCountry = CustCommUtil.COUNTRY_NAME_MAP.get(currentCountryCode);
                // A mapped name is shown only if it appears in the supported list. For example,
                // when the code maps to a name that is not in the list, the text stays unset.
                if (!TextUtils.isEmpty(currentCountry)) {
                    if (!TextUtils.isEmpty(currentCountry)) {
                        for (String countryIter : countryList) {
                            if (!TextUtils.isEmpty(countryIter)) {
                                if (TextUtils.equals(countryIter, currentCountry)) {
                                    countrySwitchValueText.setText(currentCountry);
                                }
                            }
                        }
                    }
                } else {
                    // An unmapped code is replaced by the default for the build, CN or OVERSEA,
                    // and the default is stored, so later opens find a mapped code.
                    if (CustCommUtil.isDomesticVersion()) {
                        countrySwitchValueText.setText(CustCommUtil.COUNTRY_NAME_MAP.get(CHINA_CODE)); // 国内版本设置大陆为默认值
                        CustCommUtil.setCountryCode(context, CHINA_CODE); // 默认为大陆定位信息
                    } else {
                        countrySwitchValueText.setText(CustCommUtil.COUNTRY_NAME_MAP.get(OVERSEA_CODE)); // 设置国际为默认值
                        CustCommUtil.setCountryCode(context, OVERSEA_CODE); // 默认为国际定位信息
                    }
                }
            }
        }
        aboutLayout = findViewById(R.id.setting_about);
        aboutLayout.setOnClickListener(this);
        ((TextView) aboutLayout.findViewById(R.id.title))
                .setText(R.string.settings_about);
        if (CustCommUtil.isHmsAccountEnabled()) {
            View faqView = findViewById(R.id.faq);
            faqView.setVisibility(View.VISIBLE);
            faqView.setOnClickListener(this);
            findViewById(R.id.settings_faq_divider).setVisibility(View.VISIBLE);
            TextView faqTitle = faqView.findViewById(R.id.title);
            AppBuildHelper.checkBuildType();
            faqTitle.setText(R.string.global_setting_help);
        }
        // Registers the nine events that handleEvent branches on, with 2 as the second argument.
        // onDestroy unregisters the same listener instance.
        EventBus.register(eventListener, 2,
            "app_version",
            "manual_check_app_version",
            "app_check_finish",
            "hw_account_state_changed",
            "grs_select_account_is_not_the_desired",
            "dismiss_dialog_when_hw_account_logout",
            "hms_account_switch",
            "hw_account_info_changed",
            "child_account_login");
        TextView deviceUpgradeTitle = deviceUpgradeLayout.findViewById(R.id.title);
        deviceUpgradeTitle.setText(R.string.device_update);
        deviceUpgradeLayout.setOnClickListener(this);
        TextView softwareUpgradeTv = softwareUpgradeView.findViewById(R.id.title);
        softwareUpgradeTv.setText(R.string.settings_Check_app_Update);
        softwareUpgradeView.setOnClickListener(this);
        progressBar = softwareUpgradeView.findViewById(R.id.progress_bar);
        softwareUpgradeIcon = softwareUpgradeView.findViewById(R.id.icon1);
        // Called only after both views are found, so the initial state shows the icon rather than
        // the spinner.
        setUpgradeLoading(false);
        scrollView = findViewById(R.id.setting_scroll_layout);
        HwScrollbarView scrollBar = findViewById(R.id.scroll_bar);
        HwScrollbarHelper.bindScrollView(scrollView, scrollBar);
        applyLayoutStyle();
        // Runs last, once all views and the listener are in place, so any events these checks
        // dispatch can already reach handleEvent.
        AccountChecker.checkAccountState();
        AccountChecker.checkAccountCountry();
    }

    /**
     * 关闭弹窗并注销事件监听
     */
    @Override
    public void onDestroy() {
        // Both dialogs are closed before the listener is unregistered and the activity is torn
        // down, so neither stays showing after this activity is gone. The region dialog closes
        // only for a China or empty stored code.
        judgeGrsLogic();
        dismissChildAccountDialog();
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    /**
     * Re-reads state that other screens may have changed while this one was paused, namely the
     * logout button, the software red dot and both stored download settings. It relies on onCreate
     * having set wifiAutoDownloadSwitch and cloudUpdateStatusText.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here because login state may change while another screen is on top.
        updateLogoutButton();
        AccountLoginHelper.getSignInResult();

        updateRedDot();

        // Matches the onCreate rule, so only the exact stored "true" turns the switch on.
        String wifiAutoDownload = DataBaseApi.getInternalStorage("wifi_auto_download_plugin");
        wifiAutoDownloadSwitch.setChecked("true".equals(wifiAutoDownload));

        String mobileDownloadSetting = DataBaseApi.getInternalStorage("mobile_download_plugin_type");

        cloudUpdateStatusText.setText(getDownloadTypeText(mobileDownloadSetting));
    }

    /**
     * Recomputes widths, padding and margins from the current screen, and is called both from
     * onCreate and after each configuration change.
     */
    public final void applyLayoutStyle() {
        DeviceLayoutUtils.setWidthByScreen(logoutButton, this);
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.setAdaptiveMargins(contentLayout, 12, 2);
        updateRootViewMargin(rootLayout, 0, 0);
    }

    /**
     * Only ever shows the software-update dot and never hides it. A dot hidden elsewhere stays
     * hidden until DeviceUpgradeHelper reports a new version.
     */
    public final void updateRedDot() {
        if (DeviceUpgradeHelper.hasAppNewVersion(this)) {
            if (softwareUpgradeRedDot != null) {
                if (softwareUpgradeRedDot.getVisibility() != View.VISIBLE) {
                    softwareUpgradeRedDot.setVisibility(View.VISIBLE); // 显示红点
                }
            }
        }
    }

    /**
     * Maps the stored mobile-download setting to a string resource. "0" gives the open text, while
     * "1", null and any other value give the reminder text.
     */
    public final int getDownloadTypeText(String mobileDownloadSetting) {
        int downloadTypeRsp;
        if ("0".equals(mobileDownloadSetting)) {
            downloadTypeRsp = R.string.mobile_data_download_plugin_open;
        } else if ("1".equals(mobileDownloadSetting)) {
            downloadTypeRsp = R.string.mobile_data_download_reminder;
        } else {
            downloadTypeRsp = R.string.mobile_data_download_reminder;
        }
        return downloadTypeRsp;
    }

    /**
     * Static entry used by the plugin-check callback in onActivityResult. It only forwards to
     * updateRedDot on the given activity.
     */
    public static void refreshRedDot(OverseaCloudSettingActivity settingActivity) {
        settingActivity.updateRedDot();
    }

    /**
     * The region string named in the overview is returned from here.
     */
    @Override
    public String getSupportRegion() {
        return "OVERSEA|FOREIGNCLOUD";
    }
}
