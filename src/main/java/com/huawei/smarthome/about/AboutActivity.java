package com.huawei.smarthome.about;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.AboutAppBarListener;
import cafebabe.AboutLongClickListener;
import cafebabe.AgreementPrefs;
import cafebabe.AnalyticsReporter;
import cafebabe.CloudApi;
import cafebabe.CloudDataCleaner;
import cafebabe.CloudSettingsClickListener;
import cafebabe.DeviceInfoUtils;
import cafebabe.DeviceWhiteListSwitchListener;
import cafebabe.EventBus;
import cafebabe.GdprManager;
import cafebabe.GrsUrlManager;
import cafebabe.H5DebugSwitchListener;
import cafebabe.H5UrlClickListener;
import cafebabe.H5UrlDialogShowListener;
import cafebabe.Logger2;
import cafebabe.AccountLoginManager;
import cafebabe.LogoutConfirmListener;
import cafebabe.NetworkUtils2;
import cafebabe.ObjectHandler;
import cafebabe.PluginInstaller;
import cafebabe.PluginManagerHelper;
import cafebabe.PluginOverrideClickListener;
import cafebabe.PluginUninstalledTask;
import cafebabe.RejectServiceCloudCallback;
import cafebabe.ReplugInfoReflector;
import cafebabe.RtlLayoutHelper;
import cafebabe.StoragePathUtils;
import cafebabe.StringUtils2;
import cafebabe.SystemPropertyUtils;
import cafebabe.WindowUtils;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homecommon.ui.view.ListCustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import cafebabe.BindIntentFactory;
import com.qihoo360.replugin.RePlugin;

/**
 * about activity
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag shared by the activity and its nested static classes, which cannot reach an instance
     * field.
     */
    public static final String TAG = AboutActivity.class.getSimpleName();

    public View openSourceLicensesView;
    public View securityCheckView;
    public View rejectServiceView;
    /**
     * Assigned to this in onCreate; the link spans and viewClickListener read it to build explicit
     * intents within this package.
     */
    public Context context;
    /**
     * Non-cancelable progress dialog built in onCreate; message 0 shows it, and onAuthorizeFail or
     * logoutAndExit dismisses it.
     */
    public CustomDialog progressDialog;
    public TextView noticeTextView;
    public HwTextView versionTextView;
    public TextView copyrightTextView;
    public LinearLayout settingListLayout;
    public View pluginOverrideLayout;
    public LinearLayout debugH5InfoLayout;
    public View h5UrlLayout;
    public View deviceWhiteListLayout;
    public RelativeLayout cloudSettingsLayout;
    /**
     * Built on the first tap of the reject-service row and reused on later taps, so its listeners
     * are the two fields declared below.
     */
    public ListCustomDialog rejectServiceDialog = null;
    public BaseDialogFragment dialogFragment = null;
    public HwAppBar appBar;
    public HwButton logoutButton;
    public LinearLayout marginView;
    /**
     * Set to false in onCreate and to true at the start of onDestroy, so eventListener drops
     * events that arrive while the activity is torn down.
     */
    public boolean destroyed;
    public CustomNewDialog h5UrlDialog;
    /**
     * Kept after the dialog is created because H5UrlConfirmListener reads the typed URL from this
     * builder's edit text.
     */
    public CustomNewDialog.Builder h5UrlDialogBuilder;
    public SignInHandler handler;
    /**
     * Starts with three rows in onCreate (open source, security check, reject service), and each
     * optional row made visible is appended. The list size later decides whether the open-source
     * divider is hidden.
     */
    public List<View> visibleViews = new ArrayList<>(10);
    /**
     * Filled with every divider view at the end of onCreate, after the rows' visibility has been
     * set.
     */
    public List<View> dividerViews = new ArrayList<>(10);

    /**
     * Runs at the end of onCreate and after every configuration change, so margins, the logout
     * button width and the app bar padding follow the current window size.
     */
    public final void updateLayout() {
        updateRootViewMargin(marginView, 0, 0);
        WindowUtils.setAdaptiveMargins(settingListLayout, 12, 2);
        WindowUtils.setWidthByScreen(logoutButton, this);
        WindowUtils.applyPadding8(appBar);
    }

    /**
     * Runs the reject-service steps on the main thread. handleMessage gets the activity as its
     * object and does nothing if that object or the message is null.
     */
    public static class SignInHandler extends ObjectHandler {
        public SignInHandler(AboutActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            AboutActivity activity = (AboutActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            // Message codes: 0 starts the sign-in query, 1 makes the cloud request once
            // authorization succeeded, 2 logs out and exits, 3 is the timeout scheduled when the
            // user confirms the rejection.
            int msgWhat = msg.what;
            switch (msgWhat) {
                case 0:
                    // show progress and query the account sign-in result
                    if (activity.progressDialog != null) {
                        activity.progressDialog.show();
                    }
                    GdprManager.getInstance().initData2(false);
                    // A different sign-in event name is posted depending on whether an account is
                    // logged in. This class registers only for the authorize results and the
                    // sign-in failure, so its reaction comes back through eventListener.
                    if (AccountLoginManager.isHmsLoggedIn()) {
                        StringUtils2.postNewEvent("hms_get_sign_in_result_suc");
                    } else {
                        StringUtils2.postNewEvent("hms_get_sign_in_result");
                    }
                    break;
                case 1:
                    // Sent only from the authorize-success branch of eventListener, after the
                    // rejection has been recorded and the timeout removed.
                    CloudApi.requestCloud(new RejectServiceCloudCallback(activity));
                    break;
                case 2:
                    activity.logoutAndExit();
                    break;
                case 3:
                    // rejecting the service timed out
                    AboutActivity.onAuthorizeFail(activity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True from the moment the user confirms the rejection until one outcome consumes it.
     * Authorize success, authorize failure, sign-in failure and the timeout all clear it before
     * acting, so a late second outcome finds it false and is ignored.
     */
    public boolean rejectPending = false;

    /**
     * Registered in onCreate for three event names and unregistered and nulled in onDestroy.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (destroyed || event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.equals(eventName, "authorize_service_success")) {
                // A success event with no rejection in progress is ignored.
                if (rejectPending) {
                    // The rejection is stored and every agreement flag and record is cleared. Then
                    // the pending timeout (3) is removed so it cannot call onAuthorizeFail
                    // afterwards, and any queued message 1 is dropped so exactly one cloud request
                    // is sent.
                    DataBaseApi.setInternalStorage("user.reject.service", "true");
                    rejectPending = false;
                    AgreementPrefs.setAgreed(false);
                    AgreementPrefs.setAuthorized(false);
                    DataBaseApi.setCurrentAccountAuthorizeRecord("");
                    AgreementPrefs.clearRecords();
                    if (handler != null) {
                        handler.removeMessages(3);
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                }
            } else if (TextUtils.equals(eventName, "authorize_service_fail")) {
                // onAuthorizeFail does nothing unless a rejection is pending, so stray failure
                // events have no effect.
                AboutActivity.onAuthorizeFail(AboutActivity.this);
            } else if (TextUtils.equals(eventName, "hms_get_sign_in_result_fail")) {
                // When sign-in fails during a rejection, agreement state is cleared locally and
                // the app exits without the cloud request.
                if (rejectPending) {
                    rejectPending = false;
                    AgreementPrefs.setAgreed(false);
                    AgreementPrefs.setAuthorized(false);
                    AgreementPrefs.clearRecords();
                    logoutAndExit();
                }
            }
        }
    };

    /**
     * Dismisses the progress dialog first, then resets the URL manager, clears stored data and
     * uninstalls all plugins. Finally it dispatches action_kill_all_process to whichever listener
     * ends the processes.
     */
    public final void logoutAndExit() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        GrsUrlManager.reset();
        DataBaseApi.clearData();
        PluginInstaller.uninstallAll();
        EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
    }

    /**
     * Cancel button of the reject-service dialog: reports that the user declined, then dismisses.
     * A dismiss that throws because the window is no longer valid is logged instead of crashing.
     */
    public BaseCustomDialog.OnDialogClickListener negativeClickListener =
        new BaseCustomDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View view, String tag) {
                try {
                    AnalyticsReporter.reportAbout("service_denial", "false");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException exception) {
                    Logger2.error(true, TAG, "mNegativeButtonClick, IllegalArgument fail");
                } catch (WindowManager.BadTokenException exception) {
                    Logger2.error(true, TAG, "mNegativeButtonClick, BadToken fail");
                }
            }
        };

    /**
     * Confirm button of the reject-service dialog. It clears cloud data and marks the rejection
     * pending before choosing the path from the stored account login state.
     */
    public BaseCustomDialog.OnDialogClickListener positiveClickListener =
        new BaseCustomDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View view, String tag) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                CloudDataCleaner.clearCloudData();
                rejectPending = true;
                int hwAccountState = DataBaseApi.getHmsLoginState();
                Logger2.info(true, TAG, " click reject service, hwAccountState = ", hwAccountState);
                // Only state 1 takes the asynchronous path through SignInHandler; every other
                // state clears agreement data and exits at once.
                if (hwAccountState == 1) {
                    if (handler != null) {
                        handler.removeMessages(3);
                        // 120 * 1000 = 120000 ms, so message 3 fires after two minutes unless a
                        // success event removes it first. Each message is removed before it is
                        // sent, so a repeated confirm restarts the timer instead of queuing a
                        // second timeout or query.
                        handler.sendEmptyMessageDelayed(3, 120 * 1000);
                        handler.removeMessages(0);
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // No sign-in query is needed in this branch: agreement flags and records are
                    // reset locally and logoutAndExit runs directly.
                    if (rejectPending) {
                        rejectPending = false;
                        AgreementPrefs.setAgreed(false);
                        AgreementPrefs.setAuthorized(false);
                        AgreementPrefs.clearRecords();
                        logoutAndExit();
                    }
                }
            }
        };

    /**
     * Saves the state of the device white list switch.
     *
     * @param isEnabled true to turn the device white list on, false to turn it off
     */
    public static void setDeviceWhiteListFlag(AboutActivity aboutActivity, boolean isEnabled) {
        // onCreate reads this key back to set the switch; only the exact string "true" shows it
        // on.
        if (isEnabled) {
            DataBaseApi.setInternalStorage("device_white_list_flag", "true");
        } else {
            DataBaseApi.setInternalStorage("device_white_list_flag", "false");
        }
    }

    /**
     * Posts the toast to the UI thread so this method can be called from any thread.
     */
    public final void showToast(final int messageRes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(AboutActivity.this, messageRes);
            }
        });
    }

    /**
     * Opens EnvironmentSettingsActivity through an explicit intent naming this app's own package.
     */
    public static void openEnvironmentSettings(AboutActivity aboutActivity) {
        Intent intent = new Intent();
        intent.setClassName(aboutActivity.getPackageName(), EnvironmentSettingsActivity.class.getName());
        aboutActivity.startActivity(intent);
    }

    /**
     * Installs the plugin apk found in external storage over the installed plugin.
     */
    public static void installLocalPlugin(AboutActivity aboutActivity) {
        Object matchedPluginInfo = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted external storage
        // nothing is attempted and no toast is shown.
        boolean isMounted = TextUtils.equals("mounted", Environment.getExternalStorageState());
        boolean isInstalled = false;
        if (!isMounted) {
            Logger2.warn(true, TAG, "sd card is not exist");
            return;
        }
        // Only this fixed file name in the external storage path is considered; if it is missing,
        // the user gets a toast about the expected apk name.
        File file = new File(StoragePathUtils.getExternalStoragePath(), "smarthome-plugin.apk");
        if (!file.exists()) {
            Logger2.warn(true, TAG, "apk is not exist");
            aboutActivity.showToast(R.string.plugin_about_name_of_apk_tips);
            return;
        }
        PackageInfo packageArchiveInfo;
        try {
            packageArchiveInfo = aboutActivity.getPackageManager().getPackageArchiveInfo(file.getCanonicalPath(), 1);
        } catch (IOException exception) {
            Logger2.error(true, TAG, "get apk information error");
            packageArchiveInfo = null;
        }
        // Null here means either that getCanonicalPath threw or that the package manager could not
        // parse the archive.
        if (packageArchiveInfo == null) {
            Logger2.warn(true, TAG, "file is not valid");
            return;
        }
        // Searches the installed plugins for one whose package name equals the archive's package
        // name; the first match wins and null entries are skipped.
        List<Object> pluginInfoList = PluginManagerHelper.getPluginInfoList();
        if (pluginInfoList != null && !pluginInfoList.isEmpty()) {
            for (Object pluginInfo : pluginInfoList) {
                if (pluginInfo == null) {
                    continue;
                }
                String packageName = ReplugInfoReflector.getPackageName(pluginInfo);
                if (TextUtils.equals(packageArchiveInfo.packageName, packageName)) {
                    matchedPluginInfo = pluginInfo;
                    break;
                }
            }
        } else {
            Logger2.warn(true, TAG, "pluginInfoList is null");
        }
        // An installed match decides by version. For example, an archive with version 5 against
        // installed version 7 is older, so the plugin is uninstalled and PluginUninstalledTask
        // runs 2000 ms later. An archive with version 7 or 8 is installed over the existing one.
        if (matchedPluginInfo != null) {
            int installedVersionCode = ReplugInfoReflector.getVersionCode(matchedPluginInfo);
            Logger2.info(true, TAG, "installed plugin versionCode = ", installedVersionCode);
            if (PackageInfoCompat.getLongVersionCode(packageArchiveInfo) < installedVersionCode) {
                aboutActivity.showToast(R.string.plugin_about_uninstall_low_level_plugin_tips);
                RePlugin.uninstall(packageArchiveInfo.packageName);
                Logger2.info(true, TAG, "plugin uninstall ", packageArchiveInfo.packageName);
                if (aboutActivity.handler != null) {
                    aboutActivity.handler.postDelayed(new PluginUninstalledTask(aboutActivity), 2000L);
                }
            } else {
                aboutActivity.installPlugin(file);
            }
            return;
        }
        // With no installed match, the local plugin table is the fallback. An entry with the same
        // package and install status 1 allows the install; otherwise the user is told the plugin
        // has not been downloaded. A null or empty table only logs a warning.
        List<PluginInfoTable> pluginInfoTables = new PluginInfoTableManager().getAll();
        if (pluginInfoTables != null && !pluginInfoTables.isEmpty()) {
            for (PluginInfoTable table : pluginInfoTables) {
                if (table != null
                    && TextUtils.equals(table.getPackageName(), packageArchiveInfo.packageName)
                    && table.getInstallStatus() == 1) {
                    aboutActivity.installPlugin(file);
                    isInstalled = true;
                    break;
                }
            }
            if (!isInstalled) {
                aboutActivity.showToast(R.string.plugin_about_not_download_plugin_tips);
            }
            return;
        }
        Logger2.warn(true, TAG, "pluginInfoTables is null or empty");
    }

    /**
     * Installs only when the path is an existing regular file. A null result from the installer
     * shows nothing, and a non-null one logs the preload state and version and then shows a global
     * toast on the UI thread. An IOException from resolving the path is logged and ends the
     * install.
     */
    public final void installPlugin(File file) {
        if (file.isFile() && file.exists()) {
            try {
                Object pluginInfo = BindIntentFactory.installPlugin(file.getCanonicalPath());
                if (pluginInfo != null) {
                    boolean isPreloaded =
                        PluginManagerHelper.isPreloaded(ReplugInfoReflector.getPackageName(pluginInfo));
                    Logger2.info(true, TAG, "Plugin installed isPreloaded = ", isPreloaded);
                    final int versionCode = ReplugInfoReflector.getVersionCode(pluginInfo);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.info(true, TAG, " version = ", versionCode);
                            ToastUtil.showGlobalToast(R.string.plugin_about_coverage_installed_tips);
                        }
                    });
                }
            } catch (IOException exception) {
                Logger2.error(true, TAG, "get file path fail");
            }
        }
    }

    /**
     * OK button of the H5 URL dialog. The dialog is dismissed even if the activity is already
     * gone.
     */
    public static class H5UrlConfirmListener implements DialogInterface.OnClickListener {
        public SoftReference<AboutActivity> activityRef;

        public H5UrlConfirmListener(AboutActivity aboutActivity) {
            // The activity is held through a SoftReference, so this listener, which the dialog
            // keeps, does not hold it strongly.
            activityRef = new SoftReference<>(aboutActivity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AboutActivity aboutActivity = activityRef.get();
            if (aboutActivity != null && aboutActivity.h5UrlDialogBuilder != null
                && aboutActivity.h5UrlDialogBuilder.getEditText() != null) {
                // The text typed into the dialog is stored unchanged under key_h5_url.
                String str = aboutActivity.h5UrlDialogBuilder.getEditText().getText().toString();
                CommonLibUtil.processString(str);
                DataBaseApi.setInternalStorage("key_h5_url", str);
            }

            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException exception) {
                    Logger2.error(true, TAG, "onClick: IllegalArgument fail");
                } catch (WindowManager.BadTokenException exception) {
                    Logger2.error(true, TAG, "onClick: BadToken fail");
                }
            }
        }
    }

    /**
     * Cancel button of the H5 URL dialog. It only dismisses and logs a dismiss that fails because
     * the window is no longer valid.
     */
    public static class DismissClickListener implements DialogInterface.OnClickListener {
        public DismissClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException exception) {
                    Logger2.error(true, TAG, "onClick: IllegalArgument fail");
                } catch (WindowManager.BadTokenException exception) {
                    Logger2.error(true, TAG, "onClick: BadToken fail");
                }
            }
        }
    }

    /**
     * Clickable part of the notice text. Its type string selects the page
     * InformationActivitySingleProcess shows.
     */
    public static class ClickableLinkSpan extends ClickableSpan {
        public Handler handler;
        public Context context;
        public String type;

        public ClickableLinkSpan(SoftReference<Context> contextRef, String type) {
            this.type = type;
            // The context is read from the reference once, here, and then kept in a plain field
            // for the span's lifetime.
            this.context = contextRef.get();
        }

        @Override
        public void onClick(@NonNull View widget) {
            Context mContext = context;
            if (mContext == null) {
                return;
            }
            // Clicks are ignored while the activity reports that it lacks focus.
            if (mContext instanceof BaseActivity && !((BaseActivity) mContext).isCurrentActivityHasFocus()) {
                Logger2.warn(true, TAG, "isCurrentActivityHasFocus is false");
                return;
            }
            // Created lazily on the first click, which runs on the UI thread, so the handler is
            // bound to the main looper.
            if (handler == null) {
                handler = new Handler();
            }
            // ignores a second click within 500 ms
            if (handler.hasMessages(0)) {
                Logger2.warn(true, TAG, "has MSG_DOUBLE_CLICK");
                return;
            }
            // Message 0 only marks the 500 ms window and has no handling of its own. While it is
            // queued, hasMessages(0) rejects further clicks, and once it is delivered, clicks work
            // again.
            handler.sendEmptyMessageDelayed(0, 500L);
            doAction();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (ds == null) {
                return;
            }
            // The span is drawn in the link color with no underline, replacing the default link
            // style.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.scene_temp_color));
            ds.setUnderlineText(false);
        }

        private void doAction() {
            // Passes the page type, the first locale of the current configuration and the app
            // language, so the opened page can match the About screen's language.
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), InformationActivitySingleProcess.class.getName());
            intent.putExtra("from", true);
            intent.putExtra("type", type);
            Locale local = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            intent.putExtra("set_language", LanguageUtil.getCurrentLanguage());
            intent.putExtra("local", local);
            context.startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each dialog is refreshed for the new configuration before the layout is recomputed.
        super.onConfigurationChanged(newConfig);
        updateDialog(progressDialog);
        updateDialog(rejectServiceDialog);
        updateDialog(h5UrlDialog);
        updateLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must be set before any row or span is clicked, because those handlers read context.
        context = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        destroyed = false;
        marginView = findViewById(R.id.margin_view);
        appBar = findViewById(R.id.about_app_bar);
        appBar.setTitle(R.string.settings_about);
        appBar.setAppBarListener(new AboutAppBarListener(this));
        openSourceLicensesView = findViewById(R.id.settings_about_open_source_licenses);
        openSourceLicensesView.setOnClickListener(viewClickListener);
        visibleViews.add(openSourceLicensesView);
        noticeTextView = findViewById(R.id.settings_about_smarthome_notice);
        noticeTextView.setOnLongClickListener(new AboutLongClickListener(this));
        versionTextView = findViewById(R.id.setting_about_version);
        // Displayed as the localized version label, ": ", and the package version name.
        versionTextView.setText(getResources().getString(R.string.IDS_plugin_appmng_version) + ": "
            + DeviceInfoUtils.getPackageVersionName(context));
        securityCheckView = findViewById(R.id.about_security_check);
        visibleViews.add(securityCheckView);
        securityCheckView.setOnClickListener(viewClickListener);
        rejectServiceView = findViewById(R.id.setting_reject_service);
        visibleViews.add(rejectServiceView);
        rejectServiceView.setOnClickListener(viewClickListener);
        copyrightTextView = findViewById(R.id.about_copyright);
        settingListLayout = findViewById(R.id.about_setting_list);
        String formatStr = getString(R.string.setting_about_copyright_new);
        String copyrightStr;
        // Arabic uses the default locale, so the years may be written in native digits; every
        // other language uses Locale.ROOT, which keeps Western digits whatever the device locale
        // is.
        if (RtlLayoutHelper.getInstance().isArabicLanguage()) {
            copyrightStr = String.format(formatStr, 2011, 2021);
        } else {
            copyrightStr = String.format(Locale.ROOT, formatStr, 2011, 2021);
        }
        copyrightTextView.setText(copyrightStr);
        logoutButton = findViewById(R.id.logout_service_btn);
        logoutButton.setOnClickListener(this);

        String protocolNoticeChina = "";
        // The notice title depends on the build: one string for the China version, another for the
        // global region, and a third otherwise.
        if (CustCommUtil.isChinaVersion()) {
            protocolNoticeChina = getString(R.string.new_about_user_privacy_title_china).trim();
        } else if (CustCommUtil.isGlobalRegion()) {
            protocolNoticeChina = getString(R.string.plugin_about_smarthome_notice).trim();
        } else {
            protocolNoticeChina = getString(R.string.new_user_privacy_title_my).trim();
        }
        String protocolNotice = getString(R.string.new_about_user_license_agreement).trim();
        String protocolPolicy = getString(R.string.new_about_user_privacy_statement).trim();
        SpannableString noticeString;
        // Outside the global region the notice combines the license agreement and the privacy
        // statement; in the global region it combines the notice title and the user agreement.
        if (!CustCommUtil.isGlobalRegion()) {
            noticeString =
                new SpannableString(getString(R.string.app_about_notice_agreement_policy_new,
                    protocolNotice, protocolPolicy));
        } else {
            protocolNotice = getString(R.string.plugin_about_user_agreement).trim();
            noticeString = new SpannableString(
                getString(R.string.app_about_notice_agreement_policy_global, protocolNoticeChina, protocolNotice));
            // The span offsets come from finding each title inside the formatted string, so each
            // title must appear in it verbatim, after trim().
            int privacyPostion = noticeString.toString().indexOf(protocolNoticeChina);
            if (!CustCommUtil.isGlobalRegion()) {
                String pagerId = "smarthome_notice";
                if ("MY".equals(CustCommUtil.getRegionCode())) {
                    pagerId = "smarthome_notice_my";
                } else if (SystemPropertyUtils.isEmuiApiLevelSupported()) {
                    pagerId = "smarthome_notice_nopush";
                }
                StringUtils2.setAboutSpan(
                    protocolNoticeChina,
                    privacyPostion,
                    noticeString,
                    new ClickableLinkSpan(new SoftReference<>(this), pagerId),
                    privacyPostion,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                StringUtils2.setAboutSpan(
                    protocolNoticeChina,
                    privacyPostion,
                    noticeString,
                    new ClickableLinkSpan(new SoftReference<>(this), "smarthome_notice_global"),
                    privacyPostion,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The license link target is chosen in this order: an oversea build first, then the
        // non-global region (with its own MY variant), otherwise the global page.
        int licensePosition = noticeString.toString().indexOf(protocolNotice);
        if (CustCommUtil.isOverseaVersion()) {
            StringUtils2.setAboutSpan(
                protocolNotice,
                licensePosition,
                noticeString,
                new ClickableLinkSpan(new SoftReference<>(this), "smarthome_user_agreement_oversea"),
                licensePosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!CustCommUtil.isGlobalRegion()) {
            String agreementTypeStr = "user_agreement";
            String myRegionStr = CustCommUtil.getRegionCode();
            if ("MY".equals(myRegionStr)) {
                agreementTypeStr = "user_agreement_my";
            }
            StringUtils2.setAboutSpan(
                protocolNotice,
                licensePosition,
                noticeString,
                new ClickableLinkSpan(new SoftReference<>(this), agreementTypeStr),
                licensePosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            StringUtils2.setAboutSpan(
                protocolNotice,
                licensePosition,
                noticeString,
                new ClickableLinkSpan(new SoftReference<>(this), "user_agreement_global"),
                licensePosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A privacy link is added only for oversea builds or outside the global region; the global
        // text carries no privacy statement.
        if (CustCommUtil.isOverseaVersion()) {
            int policyPosition = noticeString.toString().indexOf(protocolPolicy);
            StringUtils2.setAboutSpan(
                protocolPolicy,
                policyPosition,
                noticeString,
                new ClickableLinkSpan(new SoftReference<>(this), "smarthome_privacy_statement_oversea"),
                policyPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!CustCommUtil.isGlobalRegion()) {
            String pagerId = "smarthome_privacy_statement";
            if ("MY".equals(CustCommUtil.getRegionCode())) {
                pagerId = "smarthome_privacy_statement_my";
            } else if (SystemPropertyUtils.isEmuiApiLevelSupported()) {
                pagerId = "smarthome_privacy_statement_nopush";
            }
            int policyPosition = noticeString.toString().indexOf(protocolPolicy);
            StringUtils2.setAboutSpan(
                protocolPolicy,
                policyPosition,
                noticeString,
                new ClickableLinkSpan(new SoftReference<>(this), pagerId),
                policyPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The first blue span runs from index 0 to the end of the first title, so it also colors
        // the text before it. For example, a title starting at 10 with length 8 colors 0 to 18.
        if (!CustCommUtil.isGlobalRegion()) {
            int licensePosition1 = noticeString.toString().indexOf(protocolNotice);
            ForegroundColorSpan blueColorSpan1 = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.emui_functional_blue));
            noticeString.setSpan(blueColorSpan1, 0, licensePosition1 + protocolNotice.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int policyPosition1 = noticeString.toString().indexOf(protocolPolicy);
            ForegroundColorSpan blueColorSpan2 = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.emui_functional_blue));
            StringUtils2.setSpanWithOffset(protocolPolicy,
                policyPosition1, noticeString, blueColorSpan2, policyPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int privacyPosition1 = noticeString.toString().indexOf(protocolNoticeChina);
            ForegroundColorSpan blueColorSpan1 = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.emui_functional_blue));
            noticeString.setSpan(blueColorSpan1, 0, privacyPosition1 + protocolNoticeChina.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int licensePosition1 = noticeString.toString().indexOf(protocolNotice);
            ForegroundColorSpan blueColorSpan2 = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.emui_functional_blue));
            StringUtils2.setSpanWithOffset(protocolNotice,
                licensePosition1, noticeString, blueColorSpan2, licensePosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A background color spans the whole text; the text view is passed through a
        // SoftReference.
        MyBackgroundSpan bgSpan = new MyBackgroundSpan(
            ContextCompat.getColor(this, R.color.common_emui_background_color), new SoftReference<>(noticeTextView));
        noticeString.setSpan(bgSpan, 0, noticeString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeTextView.setText(noticeString);
        // LinkMovementMethod is required for the ClickableLinkSpan instances to receive taps.
        noticeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The debug rows appear only outside the global region and when the network check passes.
        // Each switch starts from its stored flag, where only "true" means on, before its listener
        // is attached, so the initial state does not trigger the listener.
        if (!CustCommUtil.isGlobalRegion()) {
            if (NetworkUtils2.isNetworkSupported(this)) {
                debugH5InfoLayout = findViewById(R.id.debug_h5_info_RL);
                TextView h5DebugInfo = debugH5InfoLayout.findViewById(R.id.text);
                StringUtils2.setTextResourceAndTrack(h5DebugInfo, R.string.debug_h5_info_switch, h5DebugInfo);
                debugH5InfoLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.about_h5_info_divider).setVisibility(View.VISIBLE);
                String debugStatus = DataBaseApi.getInternalStorage("is_h5_debug_info");
                HwSwitch h5Switch = debugH5InfoLayout.findViewById(R.id.switch_widget);
                if (TextUtils.equals(debugStatus, "true")) {
                    h5Switch.setChecked(true);
                } else {
                    h5Switch.setChecked(false);
                }
                h5Switch.setOnCheckedChangeListener(new H5DebugSwitchListener(this));

                deviceWhiteListLayout = findViewById(R.id.debug_device_white_list);
                TextView tvDeviceWhiteList = deviceWhiteListLayout.findViewById(R.id.text);
                StringUtils2.setTextResourceAndTrack(
                    tvDeviceWhiteList, R.string.debug_device_white_list, tvDeviceWhiteList);
                deviceWhiteListLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.about_device_white_list_divider).setVisibility(View.VISIBLE);
                String strWhiteListFlag = DataBaseApi.getInternalStorage("device_white_list_flag");
                HwSwitch deviceWhiteListSwitch = deviceWhiteListLayout.findViewById(R.id.switch_widget);
                if (TextUtils.equals(strWhiteListFlag, "true")) {
                    deviceWhiteListSwitch.setChecked(true);
                } else {
                    deviceWhiteListSwitch.setChecked(false);
                }
                deviceWhiteListSwitch.setOnCheckedChangeListener(new DeviceWhiteListSwitchListener(this));
                visibleViews.add(debugH5InfoLayout);
                visibleViews.add(deviceWhiteListLayout);
            }
            if (NetworkUtils2.isNetworkSupported(this)) {
                h5UrlLayout = findViewById(R.id.h5_url);
                visibleViews.add(h5UrlLayout);
                TextView h5UrlTv = h5UrlLayout.findViewById(R.id.title);
                StringUtils2.setTextResourceAndTrack(h5UrlTv, R.string.IDS_common_switch_h5_url, h5UrlTv);
                h5UrlLayout.setVisibility(View.VISIBLE);
                // The H5 URL dialog is built once here and reused; H5UrlClickListener receives the
                // activity when the row is tapped, and the show listener is attached to the
                // dialog.
                h5UrlDialogBuilder = new CustomNewDialog.Builder(this);
                h5UrlDialogBuilder.setTitle(R.string.IDS_common_h5_url);
                h5UrlDialogBuilder.cancelListener = new DismissClickListener();
                h5UrlDialogBuilder.okListener = new H5UrlConfirmListener(this);
                h5UrlDialog = h5UrlDialogBuilder.create();
                if (h5UrlDialogBuilder.getEditText() != null) {
                    h5UrlDialogBuilder.getEditText().setHint(null);
                }
                h5UrlDialog.setOnShowListener(new H5UrlDialogShowListener(this));
                findViewById(R.id.about_h5_url_divider).setVisibility(View.VISIBLE);
                h5UrlLayout.setOnClickListener(new H5UrlClickListener(this));
            }
            if (NetworkUtils2.isNetworkSupported(this)) {
                pluginOverrideLayout = findViewById(R.id.plugin_override_pkgInfo_get);
                visibleViews.add(pluginOverrideLayout);
                pluginOverrideLayout.setVisibility(View.VISIBLE);
                TextView tvpluginOverride = pluginOverrideLayout.findViewById(R.id.title);
                StringUtils2.setTextResourceAndTrack(
                    tvpluginOverride, R.string.IDS_common_plugin_override_pkgInfo, tvpluginOverride);
                pluginOverrideLayout.setOnClickListener(new PluginOverrideClickListener(this));
            }
        } else {
            // In the global region the reject-service row and its divider are hidden.
            rejectServiceView.setVisibility(View.GONE);
            findViewById(R.id.about_reject_service_divider).setVisibility(View.GONE);
        }
        if (!CustCommUtil.isGlobalRegion()) {
            // The network state is refreshed before the cloud-settings row is checked.
            NetworkUtils2.refreshNetwork();
            if (NetworkUtils2.isNetworkSupported(this)) {
                cloudSettingsLayout = findViewById(R.id.about_cloud_settings);
                visibleViews.add(cloudSettingsLayout);
                cloudSettingsLayout.setVisibility(View.VISIBLE);
                ((TextView) cloudSettingsLayout.findViewById(R.id.title)).setText(R.string.IDS_common_cloud_settings);
                findViewById(R.id.about_cloud_settings_lines).setVisibility(View.VISIBLE);
                cloudSettingsLayout.setOnClickListener(new CloudSettingsClickListener(this));
            }

            // visibleViews starts with three rows, so a size of 3 or less means no optional row
            // was added. Only if the reject row is gone as well is the open-source divider hidden.
            if (visibleViews.size() <= 3 && rejectServiceView.getVisibility() == View.GONE) {
                findViewById(R.id.about_open_source_divider).setVisibility(View.GONE);
            }
        }

        // Cancelable is off so the back key cannot close the progress dialog while a rejection is
        // in progress.
        CustomDialog.Builder progressBuilder = new CustomDialog.Builder(this);
        progressBuilder.setMessage(R.string.IDS_plugin_about_reject_servicing);
        progressBuilder.cancelable = false;
        progressBuilder.style = CustomDialog.Style.PROGRESS;
        progressDialog = progressBuilder.create();
        TextView securityTv = securityCheckView.findViewById(R.id.title);
        StringUtils2.setTextResourceAndTrack(securityTv, R.string.about_security_check, securityTv);
        TextView licenseTv = openSourceLicensesView.findViewById(R.id.title);
        StringUtils2.setTextResourceAndTrack(licenseTv, R.string.settings_about_open_source_licenses, licenseTv);
        TextView rejectTv = rejectServiceView.findViewById(R.id.title);
        StringUtils2.setTextResourceAndTrack(rejectTv, R.string.reject_service_title, rejectTv);

        // Created once per activity instance; the positive dialog listener, eventListener and
        // installLocalPlugin all use it only after this point.
        if (handler == null) {
            handler = new SignInHandler(this);
        }
        EventBus.register(eventListener, 0,
            "authorize_service_success",
            "authorize_service_fail",
            "hms_get_sign_in_result_fail");
        View securityDivider = findViewById(R.id.about_security_divider);
        dividerViews.add(securityDivider);
        View openSourceDivider = findViewById(R.id.about_open_source_divider);
        dividerViews.add(openSourceDivider);
        View rejectServiceDivider = findViewById(R.id.about_reject_service_divider);
        dividerViews.add(rejectServiceDivider);
        View userHelpDivider = findViewById(R.id.about_user_help_divider);
        dividerViews.add(userHelpDivider);

        View cloudSettingsLines = findViewById(R.id.about_cloud_settings_lines);
        dividerViews.add(cloudSettingsLines);
        View h5InfoDivider = findViewById(R.id.about_h5_info_divider);
        dividerViews.add(h5InfoDivider);
        View deviceWhiteListDivider = findViewById(R.id.about_device_white_list_divider);
        dividerViews.add(deviceWhiteListDivider);
        View h5UrlDivider = findViewById(R.id.about_h5_url_divider);
        dividerViews.add(h5UrlDivider);

        // Runs last so margins are applied to the final set of visible rows.
        updateLayout();
    }

    @Override
    public void onDestroy() {
        // Set first so events delivered during teardown are dropped by eventListener.
        destroyed = true;
        if (handler != null) {
            // A null token removes every message and callback, which includes the reject timeout,
            // a queued sign-in query and a pending PluginUninstalledTask.
            handler.removeCallbacksAndMessages(null);
        }
        if (eventListener != null) {
            EventBus.unregister(eventListener);
            eventListener = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (rejectServiceDialog != null) {
            rejectServiceDialog.dismiss();
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        if (h5UrlDialog != null) {
            h5UrlDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Shared by the timeout message and the authorize-failure event; it acts only while a
     * rejection is pending. It cancels the timeout, dismisses the progress dialog and shows the
     * no-network toast.
     */
    public static void onAuthorizeFail(AboutActivity activity) {
        if (activity.rejectPending) {
            activity.rejectPending = false;
            if (activity.handler != null) {
                activity.handler.removeMessages(3);
            }
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            ToastUtil.showShortToast(activity, activity.getString(R.string.feedback_no_network_connection_prompt));
        }
    }

    /**
     * Only the logout button uses this listener. The confirmation text differs for logged-in and
     * logged-out users, and the cancel button has no listener, so it just closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.logout_service_btn) {
            boolean isLogin = AccountLoginManager.isHmsLoggedIn();
            HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
            builder.setTitle(R.string.dialog_area_title);
            builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
            if (isLogin) {
                builder.setMessage(getString(R.string.logout_service_msg));
            } else {
                builder.setMessage(getString(R.string.no_login_logout_service_msg));
            }
            builder.setPositiveButton(R.string.btn_stop, new LogoutConfirmListener(this));
            builder.positiveTextColor = R.color.material_rad_color;
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        } else {
            Logger2.warn(true, TAG, "invalid view");
        }
    }

    /**
     * Shared by the open-source, security-check and reject-service rows; taps are ignored while
     * the activity reports that it lacks focus.
     */
    public View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            int viewId = view.getId();
            Context currentContext = AboutActivity.this.context;
            if (currentContext instanceof BaseActivity
                && !((BaseActivity) currentContext).isCurrentActivityHasFocus()) {
                Logger2.warn(true, TAG, "isCurrentActivityHasFocus is false");
                return;
            }
            if (viewId == R.id.settings_about_open_source_licenses) {
                Context mContext = AboutActivity.this.context;
                Intent intent = new Intent();
                // Opens the open-source page with the same extras as ClickableLinkSpan, using type
                // "openSource".
                intent.setClassName(mContext.getPackageName(), InformationActivitySingleProcess.class.getName());
                intent.putExtra("from", true);
                if (TextUtils.equals("openSource", "openSource")) {
                    AnalyticsReporter.reportAbout("open_res_permission", "true");
                }
                intent.putExtra("type", "openSource");
                Locale local = ConfigurationCompat.getLocales(mContext.getResources().getConfiguration()).get(0);
                intent.putExtra("local", local);
                intent.putExtra("set_language", LanguageUtil.getCurrentLanguage());
                mContext.startActivity(intent);
            } else if (viewId == R.id.about_security_check) {
                Intent intent = new Intent();
                // The target activity is named by a class-name string within this app's package.
                intent.setClassName(AboutActivity.this.context.getPackageName(), "com.huawei.smarthome.activity.AppSettingActivity");
                AboutActivity.this.startActivity(intent);
            } else if (viewId == R.id.setting_reject_service) {
                AnalyticsReporter.reportAbout("service_denial", "");
                // Built on the first tap only; later taps reuse the same dialog and its two
                // listeners.
                if (rejectServiceDialog == null) {
                    ArrayList<String> arrayList = new ArrayList<>(10);
                    arrayList.add(AboutActivity.this.getResources().getString(R.string.reject_service_item_msg_one));
                    arrayList.add(AboutActivity.this.getResources().getString(R.string.reject_service_item_msg_two));
                    ListCustomDialog.Builder builder = new ListCustomDialog.Builder(AboutActivity.this);
                    builder.cancelable = true;
                    builder.title = AboutActivity.this.getString(R.string.reject_service_title);
                    builder.message = AboutActivity.this.getString(R.string.reject_service_msg);
                    builder.items = arrayList;
                    builder.okTextColor = ContextCompat.getColor(AboutActivity.this, R.color.white_fa2a2d);
                    builder.setPositiveButton(R.string.smarthome_about_ok, positiveClickListener);
                    builder.setNegativeButton(R.string.IDS_common_cancel, negativeClickListener);
                    builder.cancelTextColor = ContextCompat.getColor(AboutActivity.this, R.color.color_007dff);
                    rejectServiceDialog = builder.create();
                }
                // The window layout is reapplied before every show so the dialog fits the current
                // window size.
                WindowUtils.setWindowLayout(rejectServiceDialog.getWindow(), AboutActivity.this, 2);
                rejectServiceDialog.show();
            }
        }
    };
}
