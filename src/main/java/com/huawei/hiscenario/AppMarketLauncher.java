package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppMarketLauncher {
    public static final Logger LOG = LoggerFactory.getLogger(AppMarketLauncher.class);

    public static void openInMarket(Context context, String id) {
        // id must be non-null; a null context or empty id ends the call after logging.
        if (context == null || id.isEmpty()) {
            LOG.info("app is null");
            return;
        }
        if(!AppUtils.isAppInstalled(context, "com.huawei.appmarket")) {
            LOG.info("app market is not installed");
            return;
        }
        String url = StringUtils2.concat("market://details?id=",id);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start from a non-Activity context such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setPackage("com.huawei.appmarket");
        } catch (IllegalArgumentException e) {
            LOG.error("intent setPackage IllegalArgumentException");
        }
        ActivityLauncher.safeStartActivity(context, intent);
    }

    public static void searchInMarket(Context context, String id) {
        if (context == null || id.isEmpty()) {
            LOG.info("app is null");
            return;
        }
        if(!AppUtils.isAppInstalled(context, "com.huawei.appmarket")) {
            LOG.info("app market is not installed");
            return;
        }
        // Same flow as openInMarket, but id is sent as a search query.
        String url = StringUtils2.concat("market://search?q=", id);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setPackage("com.huawei.appmarket");
        } catch (IllegalArgumentException e) {
            LOG.error("intent setPackage IllegalArgumentException");
        }
        ActivityLauncher.safeStartActivity(context, intent);
    }
}
