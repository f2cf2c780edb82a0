package com.huawei.smarthome.content.speaker.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionRationaleDialog;
import com.huawei.smarthome.content.speaker.utils.permission.ui.positive.PermissionPositiveRationaleDialog;

/**
 * The standard permission dialogs: why a permission is needed before asking for it, and the way
 * to the system settings once it was refused for good.
 */
public class DefaultPermissionAlertUtils {
    private DefaultPermissionAlertUtils() {
    }

    /**
     * Explains a permission with the default buttons.
     *
     * @param activity the page
     * @param explain what the permission is for
     * @param callback the answer
     */
    public static void explainPermission(Activity activity, String explain, PermissionRationaleCallback callback) {
        if (activity == null) {
            return;
        }
        new PermissionPositiveRationaleDialog.Builder(activity).setPermissionName(explain).isExplained(true)
            .setOnClickListener(listener(activity, false, callback)).build().show();
    }

    /**
     * Explains a permission with own texts.
     */
    public static void explainPermission(Activity activity, String content, String cancelText, String confirmText,
        PermissionRationaleCallback callback) {
        if (activity == null) {
            return;
        }
        new PermissionPositiveRationaleDialog.Builder(activity).setPermissionName(content).isCustomed(true)
            .setCancelButtonText(cancelText).setConfirmButtonText(confirmText)
            .setOnClickListener(listener(activity, false, callback)).build().show();
    }

    /**
     * Tells why the refused permission is needed and opens the app's system settings on confirm.
     */
    public static void settingGuide(Activity activity, String title, String content) {
        settingGuide(activity, title, content, null, null);
    }

    public static void settingGuide(Activity activity, String title, String content, String confirmText,
        PermissionRationaleCallback callback) {
        if (activity == null) {
            return;
        }
        PermissionPositiveRationaleDialog.Builder builder = new PermissionPositiveRationaleDialog.Builder(activity);
        builder.setPermissionName(content).isCustomed(true);
        builder.setTitle(title);
        if (confirmText != null) {
            builder.setConfirmButtonText(confirmText);
        }
        builder.setOnClickListener(listener(activity, true, callback)).build().show();
    }

    private static PermissionRationaleDialog.OnClickListener listener(Activity activity, boolean isToSettings,
        PermissionRationaleCallback callback) {
        return new PermissionRationaleDialog.OnClickListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog) {
                dialog.dismiss();
                if (isToSettings) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
                if (callback != null) {
                    callback.onAccept();
                }
            }

            @Override
            public void onCancelClick(DialogInterface dialog) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onReject();
                }
            }
        };
    }
}
