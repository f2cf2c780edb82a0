/*
 * Manages the app's login and launch dialogs through a single shared instance: sixDeviceDialog,
 * the service-area confirmation, and the listeners of the security tips dialog, whose state lives
 * in pendingDialog, isDialogShowing and securityTipsChecked. Confirming a new area runs
 * switchCountry. From the launcher, switchCountry re-initialises the launcher for the new area;
 * from any other activity, it stores the new service area, wipes local data and kills the process.
 * Dialogs are built with CustomDialog.Builder and kept in fields so later calls can re-lay them
 * out or dismiss them. The check listener records the tips checkbox, and the tips click listener
 * saves that value before moving to the agreement screen.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.huawei.app.login.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageManger;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.login.LauncherActivity;

import java.io.File;
import java.util.Locale;

public class LoginDialogManager {
    /**
     * Compared case-sensitively in switchCountry to pick the "ZH" service area.
     */
    public static final String defaultCountryCode;
    public static final Object instanceLock;
    public static volatile LoginDialogManager instance;
    public CustomDialog areaDialog;
    public CustomDialog loginDialog;
    public CustomDialog pendingDialog;
    public boolean securityTipsChecked = true;
    public CustomDialog sixDeviceDialog;

    /**
     * Whether the launch page's security check dialog (held in pendingDialog) is showing.
     */
    public boolean isDialogShowing;

    static {
        // CustCommUtil.init() runs when this class is first loaded, before any instance exists.
        CustCommUtil.init();
        defaultCountryCode = "CN";
        instanceLock = new Object();
    }

    /**
     * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees a
     * fully built object, and instanceLock is taken only while it is still null.
     */
    public static LoginDialogManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LoginDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or finishing activity gets no dialog. The dialog is built with cancelable set to
     * false, so its yes and no buttons are the way to close it.
     */
    public void showSixDeviceDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(R.string.login_in_six_device_new);
            builder.style = CustomDialog.Style.NORMAL;
            builder.cancelable = false;
            builder.setPositiveButton(R.string.IDS_device_common_yes, new PositiveClickListener());
            builder.setNegativeButton(R.string.IDS_device_common_no, new NegativeClickListener());
            this.sixDeviceDialog = builder.create();
            this.sixDeviceDialog.show();
        }
    }

    /**
     * Yes posts the "start_loging" event before dismissing, so the event goes out even if
     * dismissing throws.
     */
    public static class PositiveClickListener implements DialogInterface.OnClickListener {
        /**
         * The private constructor can still be called from LoginDialogManager, as Java allows
         * within the enclosing class.
         */
        private PositiveClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            SharedHelpers.postEvent("start_loging");
            if (dialogInterface != null) {
                try {
                    // Dismissing a dialog whose window or activity is gone can throw these
                    // exceptions; they are logged and ignored.
                    dialogInterface.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    AppLogger.error(true, "ru4", new Object[]{"PositiveClick illegal argument or bad token exception."});
                }
            }
        }
    }

    /**
     * No only closes the dialog, and no event is posted.
     */
    public static class NegativeClickListener implements DialogInterface.OnClickListener {
        private NegativeClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            if (dialogInterface != null) {
                try {
                    dialogInterface.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    AppLogger.error(true, "ru4", new Object[]{"NegativeClick illegal argument or bad token exception."});
                }
            }
        }
    }

    /**
     * Re-applies window layout 2 to whichever of the pending and area dialogs are showing; neither
     * dialog is dismissed.
     */
    public void dismissPendingDialogs() {
        updateDialog(this.pendingDialog);
        updateDialog(this.areaDialog);
    }

    /**
     * A null activity gets no dialog. Cancel closes the dialog and finishes the activity; ensure
     * closes it and switches to countryCode.
     */
    public void showAreaDialog(final Activity activity, final String countryCode) {
        if (activity != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.style = CustomDialog.Style.NORMAL_NEW;
            builder.titleColor = ContextCompat.getColor(activity, R.color.emui_color_text_primary);
            builder.setTitle(R.string.dialog_area_title);
            builder.messageColor = ContextCompat.getColor(activity, R.color.emui_color_text_primary);
            builder.setMessage(R.string.dialog_area_content);
            builder.cancelable = true;
            builder.negativeColor = R.color.emui_functional_blue;
            builder.setNegativeButton(R.string.dialog_area_cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    activity.finish();
                    // cdnRequested is raised and the event is posted only when
                    // GrsUrlManager.grsInitialized is set.
                    if (GrsUrlManager.grsInitialized) {
                        GrsUrlManager.cdnRequested = true;
                        SharedHelpers.postEvent("grs_select_account_is_not_the_desired");
                    }
                }
            });
            builder.positiveColor = R.color.emui_functional_red;
            builder.setPositiveButton(R.string.dialog_area_ensure, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    // The dialog is already dismissed when switchCountry runs, and switchCountry
                    // gets the country captured when the dialog was built.
                    LoginDialogManager.this.switchCountry(activity, countryCode);
                }
            });
            this.areaDialog = builder.create();
            this.areaDialog.show();
        }
    }

    /**
     * Clears the field even if the dialog was not showing, and posts "login_end_dismiss_dialog"
     * whether or not a dialog existed.
     */
    public void dismissLoginDialog() {
        Dialog dialog = this.loginDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.loginDialog.dismiss();
            }
            this.loginDialog = null;
        }
        SharedHelpers.postEvent("login_end_dismiss_dialog");
    }

    /**
     * Skips null and hidden dialogs; an IllegalArgumentException from the window update is logged
     * and swallowed.
     */
    public final void updateDialog(CustomDialog customDialog) {
        if (customDialog != null && customDialog.isShowing()) {
            try {
                WindowUtils.setWindowLayout(customDialog.getWindow(), customDialog.getContext(), 2);
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, "ru4", new Object[]{"updateDialog illegal argument exception."});
            }
        }
    }

    // Applies the selected country and clears the data stored for the previous service area.
    public void switchCountry(Activity activity, String countryCode) {
        // An empty country code or a null activity leaves everything unchanged.
        if (!TextUtils.isEmpty(countryCode) && activity != null) {
            CustCommUtil.selectedCountryCode = countryCode;
            CustCommUtil.saveSelectedCountry(activity, countryCode);
            Context appContext = AppContextHelper.getAppContext();
            // From LauncherActivity the app keeps running: the area is re-initialised and the
            // launcher continues with either the host environment step or its normal view.
            if (activity instanceof LauncherActivity) {
                LauncherActivity launcherActivity = (LauncherActivity) activity;
                if ("CN".equalsIgnoreCase(countryCode)) {
                    launcherActivity.initCustCommUtil("ZH");
                } else {
                    // Example: "de" becomes "DE" under Locale.ROOT, so the check does not depend
                    // on the device locale. It maps to "FOREIGNCLOUD" only if listed in
                    // foreignCloudCountries, otherwise to "OVERSEA".
                    launcherActivity.initCustCommUtil(!CustCommUtil.foreignCloudCountries.contains(countryCode.toUpperCase(Locale.ROOT)) ? "OVERSEA" : "FOREIGNCLOUD");
                }
                if (!CustCommUtil.setUserSelectedCountryEffectCode(appContext)) {
                    AppLogger.warn(true, "ru4", new Object[]{" setUserSelectedCountryEffectCode failed"});
                }
                // Both calls only log a failure, so the switch carries on either way.
                if (!CustCommUtil.setInitMccCountryCodeTaiwan(appContext, "")) {
                    AppLogger.warn(true, "ru4", new Object[]{" setInitMccCountryCodeTaiwan failed"});
                }
                CustCommUtil.setAreaChanged(appContext, false);
                // The base context is checked, and needChooseHost is true only on beta builds.
                if (needChooseHost(activity.getBaseContext())) {
                    launcherActivity.handleHostEnvironment();
                } else {
                    launcherActivity.initView();
                }
            } else {
                // From any other activity all local state is discarded: the service area is
                // stored, then GRS state, databases, internal storage, device lists, the h5 files
                // directory, the version table, cloud data and the device profile are cleared
                // before the process is killed.
                RuleStatusStore.putBoolean("isLanguageChangedByAppAutomatically", false);
                if (TextUtils.equals(defaultCountryCode, countryCode)) {
                    CustCommUtil.setServiceArea(appContext, "ZH");
                    CustCommUtil.serviceArea = "ZH";
                } else {
                    String serviceArea = !CustCommUtil.foreignCloudCountries.contains(countryCode.toUpperCase(Locale.ROOT)) ? "OVERSEA" : "FOREIGNCLOUD";
                    CustCommUtil.setServiceArea(appContext, serviceArea);
                    CustCommUtil.serviceArea = serviceArea;
                }
                // The guide state is told about the change only while it is active.
                boolean active = GuideStateHolder.Holder.INSTANCE.isActive();
                if (active) {
                    GuideStateHolder.Holder.INSTANCE.handleCountryChanged(active);
                }
                GrsUrlManager.reset();
                DataBaseApi.deleteAllDb();
                InternalStorageManger.delete();
                DeviceListManager.deleteOtherList();
                FileStreamUtils.deleteRecursive(new File(activity.getFilesDir(), "h5"));
                new DeviceVersionInfoDataTableManager().clear();
                CloudDataCleaner.clear();
                DeviceProfileManager.deleteDeviceProfile();
                CloudDataCleaner.clearLocalData();
                // All deletions complete before killProcess is called, and CipherUtils.reset comes
                // after it.
                ProcessKiller.killProcess(false, true);
                CipherUtils.reset();
            }
        }
    }

    public boolean isHostChoiceNeeded(Context context) {
        return needChooseHost(context);
    }

    /**
     * A null context gives false; otherwise the result is whatever AppBuildHelper.isBetaBuild
     * returns.
     */
    public boolean needChooseHost(Context context) {
        if (context == null) {
            return false;
        }
        TextUtils.equals("true", DataBaseApi.getInternalStorage("is_beta_need_choose_host"));
        return AppBuildHelper.isBetaBuild(context);
    }

    /**
     * Finishes the given activity when its dialog is cancelled; a null activity is ignored.
     */
    public static class CancelFinishListener implements DialogInterface.OnCancelListener {
        public Activity activity;

        public CancelFinishListener(Activity activity) {
            this.activity = activity;
        }

        @Override // android.content.DialogInterface.OnCancelListener
        public void onCancel(DialogInterface dialogInterface) {
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    /**
     * Saves securityTipsChecked as "true" or "false" under "is_security_tips_checked", dismisses
     * the dialog and, from LauncherActivity, opens the agreement screen. The saved value is
     * whatever SecurityTipsCheckListener last set, or true if the box was never touched.
     */
    public static class SecurityTipsClickListener implements DialogInterface.OnClickListener {
        public Activity activity;
        public LoginDialogManager dialogManager;

        public SecurityTipsClickListener(Activity activity, LoginDialogManager loginDialogManager) {
            this.activity = activity;
            this.dialogManager = loginDialogManager;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            LoginDialogManager loginDialogManager = this.dialogManager;
            if (loginDialogManager != null) {
                DataBaseApi.setInternalStorage("is_security_tips_checked", String.valueOf(loginDialogManager.securityTipsChecked));
            }
            if (dialogInterface != null) {
                AppLogger.info(true, "ru4", new Object[]{"dialog dismiss ..."});
                dialogInterface.dismiss();
            }
            Activity currentActivity = this.activity;
            if (currentActivity instanceof LauncherActivity) {
                ((LauncherActivity) currentActivity).showAgreementActivity();
            }
        }
    }

    /**
     * Finishes the activity without dismissing the dialog first.
     */
    public static class FinishActivityClickListener implements DialogInterface.OnClickListener {
        public Activity activity;

        public FinishActivityClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    /**
     * Mirrors the checkbox into securityTipsChecked so the click listener can save it later.
     */
    public static class SecurityTipsCheckListener implements CompoundButton.OnCheckedChangeListener {
        public LoginDialogManager dialogManager;

        public SecurityTipsCheckListener(LoginDialogManager loginDialogManager) {
            this.dialogManager = loginDialogManager;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            LoginDialogManager loginDialogManager = this.dialogManager;
            if (loginDialogManager != null) {
                loginDialogManager.securityTipsChecked = isChecked;
            }
        }
    }

    /**
     * The security check dialog's confirm button (the security tips confirm under the launch
     * page's name).
     */
    public static class SecurityOkClickListener extends SecurityTipsClickListener {
        public SecurityOkClickListener(Activity activity, LoginDialogManager loginDialogManager) {
            super(activity, loginDialogManager);
        }
    }

    /**
     * The security check dialog's cancel button: leaves the app.
     */
    public static class SecurityCancelClickListener extends FinishActivityClickListener {
        public SecurityCancelClickListener(Activity activity) {
            super(activity);
        }
    }

    /**
     * Records that the security check dialog is gone.
     */
    public static class SecurityDialogDismissListener implements DialogInterface.OnDismissListener {
        public LoginDialogManager dialogManager;

        public SecurityDialogDismissListener(LoginDialogManager loginDialogManager) {
            this.dialogManager = loginDialogManager;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Clears both the showing flag and pendingDialog, so dismissPendingDialogs no longer
            // touches this dialog.
            if (dialogManager != null) {
                dialogManager.isDialogShowing = false;
                dialogManager.pendingDialog = null;
            }
        }
    }

    /**
     * The back key on the security check dialog leaves the app, as its cancel button does.
     */
    public static class SecurityKeyListener implements DialogInterface.OnKeyListener {
        public Activity activity;

        public SecurityKeyListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, android.view.KeyEvent event) {
            // Only the release of the back key is handled; key-down and other keys return false
            // and keep the dialog's default handling.
            if (keyCode != android.view.KeyEvent.KEYCODE_BACK || event.getAction() != android.view.KeyEvent.ACTION_UP) {
                return false;
            }
            dialogInterface.dismiss();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
    }
}
