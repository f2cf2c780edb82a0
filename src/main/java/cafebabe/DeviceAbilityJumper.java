/*
 * Decides whether a device's ability interaction can be offered, and opens it. isSupportHag gates
 * getDeviceAbilities on the region and on an installed, new enough fast-app center.
 * gotoDeviceAbility parses the interaction JSON and tries a deep link, then a quick-app link, then
 * a web URL, stopping at the first that starts. The shared sHasAttemptedToJump flag records failed
 * starts across these steps and picks which error toast appears when none works.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.ProductAbilityManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.UriConstants;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hag.bean.Interaction;
import com.huawei.smarthome.hag.bean.NativeAppLinkInteraction;
import com.huawei.smarthome.hag.bean.QuickAppLinkInteraction;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

public class DeviceAbilityJumper {
    /**
     * Set true at the start of every gotoDeviceAbility call, and cleared when a start throws
     * ActivityNotFoundException or the web URL is not http or https; the final toast reads it.
     */
    public static boolean sHasAttemptedToJump = false;

    /**
     * Returns false in the global region; otherwise it needs the fast-app center package, picked
     * by the alternate-brand flag, to be installed with a version code of at least 10201301.
     */
    public static boolean isSupportHag() {
        String fastAppCenterAppPackage;
        if (CustCommUtil.isGlobalRegion()) {
            AppLogger.info(true, "qh3", "isSupportHag : globalRegion or liteVersion");
            return false;
        }
        if (PrivacyConfigManager.getInstance().isAlternateBrand()) {
            fastAppCenterAppPackage = "com.hihonor.fastapp";
        } else {
            fastAppCenterAppPackage = "com.huawei.fastapp";
        }
        boolean isHagInstalled = AppInstallChecker.getInstance().isAppInstalled(fastAppCenterAppPackage);
        AppLogger.info(true, "qh3", "isSupportHag : fastAppCenter isFastAppCenterInstalled = ", Boolean.valueOf(isHagInstalled));
        if (!isHagInstalled) {
            return false;
        }
        long versionCode = AppInstallChecker.getInstance().getAppVersionCode(fastAppCenterAppPackage);
        AppLogger.info(true, "qh3", "isSupportHag : fastAppCenter versionCode = ", Long.valueOf(versionCode));
        return versionCode >= 10201301;
    }

    /**
     * Gives an empty string when HAG is unsupported or getHagAbility returns anything but 100;
     * otherwise it returns the ability string ProductAbilityManager holds for the device.
     */
    public static String getDeviceAbilities(String deviceId) {
        if (!isSupportHag()) {
            AppLogger.info(true, "qh3", "getDeviceAbilities ：do not support HAG");
            return "";
        }

        DeviceDataManager.getInstance();
        int deviceType = DeviceHelper.getHagAbility(deviceId);
        if (deviceType == 100) {
            return ProductAbilityManager.getInstance().getAbility(deviceId);
        }
        return "";
    }

    public static void gotoDeviceAbility(String deviceId, String abilityInteraction) {
        // The flag is set before the early returns, so empty input or no current activity still
        // leaves it true.
        sHasAttemptedToJump = true;
        if (TextUtils.isEmpty(abilityInteraction)) {
            return;
        }
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        boolean handled = false;
        Interaction interaction = JsonUtil3.parseObject(abilityInteraction, Interaction.class);
        // Unparseable JSON shows the default error toast and skips every route.
        if (interaction == null) {
            AppLogger.error(true, "qh3", "gotoDeviceAbility : interaction = null");
            ToastUtil.showToast(R.string.ability_jump_error_toast_default);
            return;
        }

        NativeAppLinkInteraction deepLink = interaction.getDeepLink();
        if (deepLink != null) {
            String appPackage = deepLink.getAppPackage();
            // A deep link needs both a package and a URL; an absent app, or one below minVersion,
            // only logs, and control falls through to the quick app.
            if (!TextUtils.isEmpty(appPackage) && !TextUtils.isEmpty(deepLink.getUrl())) {
                if (!AppInstallChecker.getInstance().isAppInstalled(appPackage)) {
                    AppLogger.warn(true, "qh3", "app is not installed");
                } else if (AppInstallChecker.getInstance().getAppVersionCode(appPackage) < deepLink.getMinVersion()) {
                    AppLogger.warn(true, "qh3", "app version installed is lower than needed");
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink.getUrl()));
                        // Only the deep-link intent adds FLAG_ACTIVITY_NEW_TASK; the quick-app
                        // intent starts without it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        currentActivity.startActivity(intent);
                        BiReporter.reportDeepLinkJump(deviceId, appPackage);
                        handled = true;
                    } catch (ActivityNotFoundException e) {
                        AppLogger.error(true, "qh3", "The app is valid, but can not open it");
                        sHasAttemptedToJump = false;
                    }
                }
            }
        }

        if (handled) {
            AppLogger.info(true, "qh3", "gotoDeviceAbility : deepLink available");
        } else {
            QuickAppLinkInteraction quickApp = interaction.getQuickApp();
            if (quickApp != null && !TextUtils.isEmpty(quickApp.getUrl())) {
                // Without a network, the toast counts as handled, so the web URL is not tried and
                // no error toast follows.
                if (!NetworkUtil.isNetworkAvailable(currentActivity)) {
                    ToastUtil.showToast(AppContextHelper.getAppContext(), AppContextHelper.getString(R.string.feedback_no_network_connection_prompt));
                    handled = true;
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(quickApp.getUrl()));
                        currentActivity.startActivity(intent);
                        BiReporter.reportQuickAppJump(deviceId);
                        handled = true;
                    } catch (ActivityNotFoundException e) {
                        AppLogger.error(true, "qh3", "can not open rpk");
                        sHasAttemptedToJump = false;
                    }
                }
            }
            if (handled) {
                AppLogger.info(true, "qh3", "gotoDeviceAbility : quickApp available");
            } else {
                String webUrl = interaction.getWebUrl();
                if (TextUtils.isEmpty(webUrl)) {
                    AppLogger.info(true, "qh3", "gotoDeviceAbility : isWebUrlAvailable url is empty");
                } else if (webUrl.startsWith(UriConstants.getUrlHttp()) || webUrl.startsWith(UriConstants.getHttpsProtocol())) {
                    // URLs under either configured domain go to the detail-page helper; the rest
                    // open in the app's own web-view activity, named by class within this package.
                    if (webUrl.startsWith(DomainConfig.getInstance().getProperty("domain_ailife_vmall")) || webUrl.startsWith(DomainConfig.getInstance().getProperty("domain_ailife_murl_vmall"))) {
                        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(currentActivity, webUrl);
                        BiReporter.reportWebJump(deviceId, "vmall");
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(AppContextHelper.getPackageName(), "com.huawei.app.devicecontrol.activity.devices.H5CommonWebViewActivity");
                        intent.setData(Uri.parse(webUrl));
                        currentActivity.startActivity(intent);
                        BiReporter.reportWebJump(deviceId, "common");
                    }
                    handled = true;
                } else {
                    sHasAttemptedToJump = false;
                }

                if (handled) {
                    AppLogger.info(true, "qh3", "gotoDeviceAbility : web available");
                } else {
                    AppLogger.info(true, "qh3", "gotoDeviceAbility : no detail to jump");
                    // A cleared flag means a start failed or the URL was rejected, which gives the
                    // retry toast; otherwise the default toast shows. For example, a deep link
                    // whose start throws, no quick app and an empty web URL end with the retry
                    // toast.
                    if (!sHasAttemptedToJump) {
                        ToastUtil.showToast(R.string.ability_jump_error_toast_retry);
                    } else {
                        ToastUtil.showToast(R.string.ability_jump_error_toast_default);
                    }
                }
            }
        }
    }
}
