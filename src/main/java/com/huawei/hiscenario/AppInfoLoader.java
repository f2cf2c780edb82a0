package com.huawei.hiscenario;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the name and icon of installed apps by package name.
 */
public final class AppInfoLoader {
    public static final Logger LOG = LoggerFactory.getLogger(AppInfoLoader.class);

    private AppInfoLoader() {
    }

    /**
     * One entry per installed package of the list, in list order; packages not installed are left
     * out.
     */
    public static List<AppInfo> loadAppInfos(List<String> packageNames, Context context) {
        List<AppInfo> appInfos = new ArrayList<>();
        if (packageNames == null || context == null) {
            return appInfos;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                appInfos.add(AppInfo.builder().packageName(packageName)
                    .appName(String.valueOf(packageManager.getApplicationLabel(info)))
                    .image(packageManager.getApplicationIcon(info)).build());
            } catch (PackageManager.NameNotFoundException e) {
                LOG.info("app not installed");
            }
        }
        return appInfos;
    }
}
