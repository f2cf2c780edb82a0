package cafebabe;

import android.app.Dialog;
import android.content.Context;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The dialogs of the upgrade pages, kept for the page that shows them so that a new dialog
 * replaces the old one and the page can close them all when it ends. The page clears
 * {@link #instance} when it is destroyed.
 */
public final class UpgradeDialogHolder {
    public static UpgradeDialogHolder instance;

    public final Context context;

    public CustomDialog dialog;

    public CustomDialog progressDialog;

    public CustomDialog checkAllDialog;

    public CustomDialog timeoutDialog;

    public CustomDialog upgradeDialog;

    public CustomDialog tipDialog;

    public CustomDialog confirmDialog;

    public CustomDialog upgradeInfo;

    public CustomDialog downloadInfo;

    /**
     * Set when the user cancels the app package download (its constructor ends the page's
     * downloading state); nothing here calls it, the page's own receiver shows later progress.
     */
    public ApkInstallCallback installCallback;

    private UpgradeDialogHolder(Context context) {
        this.context = context;
    }

    /**
     * The dialogs of this page; another page gets a new, empty holder.
     */
    public static synchronized UpgradeDialogHolder getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new UpgradeDialogHolder(context);
        }
        return instance;
    }

    public void dismissDialog() {
        dismiss(dialog);
        dialog = null;
    }

    public void dismissAll() {
        dismissDialog();
        dismiss(progressDialog);
        dismiss(checkAllDialog);
        dismiss(timeoutDialog);
        dismiss(upgradeDialog);
        dismiss(tipDialog);
        dismiss(confirmDialog);
        dismiss(upgradeInfo);
        dismiss(downloadInfo);
        progressDialog = null;
        checkAllDialog = null;
        timeoutDialog = null;
        upgradeDialog = null;
        tipDialog = null;
        confirmDialog = null;
        upgradeInfo = null;
        downloadInfo = null;
    }

    /**
     * Closes the download prompt once the user has chosen.
     */
    public void cancelDownload() {
        dismiss(downloadInfo);
        downloadInfo = null;
    }

    public void registerInstallCallback(ApkInstallCallback callback) {
        installCallback = callback;
    }

    /**
     * The page is gone: its dialogs are closed and the holder is dropped.
     */
    public void release() {
        dismissAll();
        synchronized (UpgradeDialogHolder.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static void dismiss(Dialog target) {
        if (target != null && target.isShowing()) {
            target.dismiss();
        }
    }
}
