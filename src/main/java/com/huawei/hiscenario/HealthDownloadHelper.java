/*
 * Offers the health app to the user. showHealthDownloadDialog shows a confirm/cancel dialog; its
 * confirm button dismisses the dialog and opens the app's details page through a market URI.
 * isHealthAppInstalled tells callers whether that app can already be launched.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HealthDownloadHelper {
    public static final Logger LOG = LoggerFactory.getLogger(HealthDownloadHelper.class);
    private static final String MARKET_URI = "market://details?id=com.huawei.health";
    private static final String APPMARKET_PACKAGENAME = "com.huawei.appmarket";
    private static final String HUAWEIHEALTH_PACKAGENAME = "com.huawei.health";

    public static void showHealthDownloadDialog(final Context context) {
        View contentView = View.inflate(context, R.layout.hiscenario_dialog_download_health_app, null);
        // Full width, wrap height; centered in parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ScenarioDialog.AlertDialogBuilder alertDialogBuilder = new ScenarioDialog.AlertDialogBuilder(context);
        alertDialogBuilder.contentView = contentView;
        alertDialogBuilder.layoutParams = layoutParams;
        alertDialogBuilder.positiveText = context.getString(R.string.hiscenario_go_to_download);
        // Dismisses first, then builds a VIEW intent for the market details URI, aims it at the
        // app market package, and starts it through ActivityLauncher.safeStartActivity.
        alertDialogBuilder.positiveListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            LOG.debug("start to download health from market");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MARKET_URI));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
            // is not an Activity.
            intent.addFlags(268435456);
            try {
                intent.setPackage(APPMARKET_PACKAGENAME);
            } catch (IllegalArgumentException e) {
                // If setPackage fails, the intent is still started, only without the app market
                // restriction.
                LOG.error("intent setPackage IllegalArgumentException");
            }
            ActivityLauncher.safeStartActivity(context, intent);
        };
        alertDialogBuilder.negativeText = context.getString(R.string.hiscenario_cancel);
        alertDialogBuilder.negativeListener = (dialogInterface, i) -> dialogInterface.dismiss();
        alertDialogBuilder.build().show();
    }

    public static boolean isHealthAppInstalled() {
        // What counts here is that the app can be launched, not merely that it is installed.
        return AppSignatureUtils.isAppLaunchable(HUAWEIHEALTH_PACKAGENAME);
    }
}
