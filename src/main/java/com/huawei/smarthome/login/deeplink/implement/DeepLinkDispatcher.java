/*
 * Routes incoming deep links to the app's screens. Each public method handles one route pattern
 * and receives the launching Activity plus a Bundle whose "_original" entry holds the source Uri.
 * Most handlers check their parameters, build an explicit Intent that names a target activity by
 * class-name string, copy selected values into it, start it and usually finish the launching
 * activity. The rest delegate to the shared mAction helper. dispatchForRouteBefore sets
 * process-wide ConnectionState flags that later handlers read, most visibly fromDeeplinkSource,
 * which decides whether a "jumpFromMinus" extra is attached.
 */
package com.huawei.smarthome.login.deeplink.implement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AccountLoginHelper;
import cafebabe.ActivityContext;
import cafebabe.LiveActivityStack;
import cafebabe.ActivityStackManager;
import cafebabe.AppContextHelper;
import cafebabe.Assertion;
import cafebabe.BindIntentFactory;
import cafebabe.CoapIpHelper;
import cafebabe.ConnectionState;
import cafebabe.CustRegionAssertion;
import cafebabe.DeepLinkEntry;
import cafebabe.DeepLinkRoute;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceEntityConverter;
import cafebabe.FaDeepLinkCache;
import cafebabe.FaLaunchTask;
import cafebabe.FuzzyDeviceMatcher;
import cafebabe.JsonUtil3;
import cafebabe.LaunchMarker;
import cafebabe.LaunchParamsBuilder;
import cafebabe.LauncherDataParser;
import cafebabe.AppLogger;
import cafebabe.LoginRequiredAssertion;
import cafebabe.BiReporter;
import cafebabe.MethodMarker;
import cafebabe.MethodTag;
import cafebabe.NfcProductHelper;
import cafebabe.PluginLauncher;
import cafebabe.PluginRegistry;
import cafebabe.ScenarioManager;
import cafebabe.SecurityHelper;
import cafebabe.ServiceContainer;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.app.login.R;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.FaDeepLinkEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.login.deeplink.definition.AssertionArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no per-link state of its own; every handler reads what it needs from the Bundle, the
 * device database or the ConnectionState singleton, so handlers can run in any order apart from
 * the flags dispatchForRouteBefore writes.
 */
public class DeepLinkDispatcher {
    public static final String TAG = "DeepLinkDispatcher";
    /**
     * One helper shared by every delegating route of this dispatcher. Any state it keeps is shared
     * across all of them. It is also handed to FaLaunchTask in the FA device-info route.
     */
    public final cafebabe.DeepLinkDispatcher mAction = new cafebabe.DeepLinkDispatcher();

    /**
     * Matches fastApp push links whose action parameter is the literal text NULL. It brings
     * MainActivity forward instead of opening a specific page.
     */
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "NULL"),
    })
    @DeepLinkEntry
    public void dispatchForMinusToHome(@NonNull Activity activity, @NonNull Bundle bundle) {
        // @NonNull is not enforced at runtime, so this guard is what keeps a null activity from
        // crashing. In that case nothing is started and nothing is finished.
        if (activity != null) {
            // The same launch-flag value is used by the resident-card, scenario-market and
            // blink-ring routes, so these all bring their target forward the same way.
            Intent intent = SharedHelpers.newIntentWithFlags(872415232);
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            // fromDeeplinkSource is set to true by dispatchForRouteBefore for fastApp and hilink
            // links on the app host. The extra therefore appears only after that step has matched
            // the link.
            if (ConnectionState.getInstance().fromDeeplinkSource) {
                intent.putExtra("jumpFromMinus", true);
            }
            activity.startActivity(intent);
            // Finishing the trampoline activity keeps it out of the back stack, so pressing back
            // from MainActivity does not return to an empty entry screen.
            activity.finish();
        }
    }

    /**
     * The hilink form of the device-detail route. It passes an empty device id, as the two fastApp
     * push variants below do, while dispatchForWebToDevice passes a resolved id.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "device"),
    })
    @DeepLinkEntry
    public void dispatchToDeviceDetail(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithDeviceDetail(activity, bundle, "");
    }

    /**
     * Pre-routing step, marked differently from the entry points, that only updates shared state.
     * It never starts an activity and ignores links with any other scheme or host.
     */
    @MethodMarker
    public void dispatchForRouteBefore(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (bundle != null) {
            // The original Uri is stored under "_original". When it is absent, no flags change.
            Uri data = (Uri) bundle.getParcelable("_original");
            if (data != null) {
                String scheme = data.getScheme();
                String authority = data.getHost();
                String urlScheme = "fastApp";
                String webUrl = "hilink";
                String urlHost = "smarthome.huawei.com";
                if ((TextUtils.equals(scheme, urlScheme) || TextUtils.equals(scheme, webUrl)) && TextUtils.equals(authority, urlHost)) {
                    // Marks the session as deep-link sourced, which later adds jumpFromMinus in
                    // MainActivity, resident-card, smart-wear, FA and scenario-market launches.
                    ConnectionState.getInstance().fromDeeplinkSource = true;
                    ConnectionState.getInstance().setFlag(false);
                    // Cleared here and set back to true by dispatchForPushToDevice just before it
                    // delegates, so only that push path runs with the flag raised.
                    ConnectionState.getInstance().hasHilinkHead = false;
                    AppContextHelper.routeFlag = false;
                }
            }
        }
    }

    /**
     * The fastApp push variant of the device-detail route. It also requires a para value of
     * transfer_device_info_flag and shares the handler used by the hilink device route.
     */
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "device"),
        @MethodTag(name = "para", value = "transfer_device_info_flag"),
    })
    @DeepLinkEntry
    public void dispatchForMinusToDeviceDetail(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithDeviceDetail(activity, bundle, "");
    }

    /**
     * Same handler as the device route above, chosen here by action value com instead of device.
     */
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "com"),
        @MethodTag(name = "para", value = "transfer_device_info_flag"),
    })
    @DeepLinkEntry
    public void dispatchForMinusToDeviceEvent(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithDeviceDetail(activity, bundle, "");
    }

    /**
     * Opens the resident card editor with the same flags and jumpFromMinus rule as the home route.
     * Bundle contents are not forwarded.
     */
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "ResidentCardEdit"),
    })
    @DeepLinkEntry
    public void dispatchForMinusToResidentCardEdit(@NonNull Activity activity, @NonNull Bundle bundle) {
        // A null activity makes the call a no-op.
        if (activity != null) {
            Intent intent = SharedHelpers.newIntentWithFlags(872415232);
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.fastapp.activity.ResidentCardEditActivity");
            if (ConnectionState.getInstance().fromDeeplinkSource) {
                intent.putExtra("jumpFromMinus", true);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Vmall push route. Alongside the action value it lists extra_vmall_url with no required
     * value, and the handler reads that key directly from the Bundle.
     */
    @DeepLinkRoute(route = "smarthome://push.smarthome.huawei.com/push_data", params = {
        @MethodTag(name = "extra_vmall_url"),
        @MethodTag(name = "action", value = "com.huawei.smarthome.activity.VmallDetailActivity"),
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForPushToVmall(Activity activity, Bundle bundle) {
        // Returns silently without finishing, so the entry activity stays on screen when either
        // argument is missing.
        if (activity == null || bundle == null) {
            return;
        }
        // Unsupported regions are logged and rejected. The entry activity is not finished on this
        // path either.
        if (!CustCommUtil.isSupportedRegion()) {
            AppLogger.error(true, "cu4", "dealWithPushToVmall: not support");
            return;
        }
        Intent intent = new Intent();
        // Wraps the incoming Bundle so that webLoadFlag and isClubFromPush can be added before the
        // extras are produced with toBundle.
        ActivityContext vmallBundle = new ActivityContext(bundle);
        vmallBundle.put("webLoadFlag", Boolean.valueOf(true));
        String vmallUrl = bundle.getString("extra_vmall_url");
        // The club flag is computed from the pushed URL. The detail page can then tell forum pages
        // apart from shop pages.
        vmallBundle.put("isClubFromPush", Boolean.valueOf(JumpVmallDetailUtil.getInstance().isClubUrl(vmallUrl)));
        intent.setClassName(activity, "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess");
        // Adds a flag value that is also used in no other route of this class, on top of the
        // explicit single-process detail activity.
        intent.addFlags(268435456);
        intent.putExtras(vmallBundle.toBundle());
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Declares login and region assertions for the router. The body still repeats its own region
     * check before starting anything.
     */
    @AssertionArray({
        @Assertion(LoginRequiredAssertion.class),
        @Assertion(CustRegionAssertion.class),
    })
    @LaunchMarker
    @DeepLinkRoute(route = "smarthome://push.smarthome.huawei.com/push_data", params = {
        @MethodTag(name = "action", value = "com.huawei.smarthome.lottery.activity.LotterySignActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToLottery(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        if (!CustCommUtil.isSupportedRegion()) {
            AppLogger.error(true, "cu4", "dealWithPushToLottery: not support");
            return;
        }
        // Forwards every parameter of the wrapped Bundle to the sign-in activity, then finishes
        // the entry activity.
        Intent intent = new Intent();
        intent.setClassName(activity, "com.huawei.smarthome.lottery.activity.LotterySignActivity");
        intent.putExtras(new ActivityContext(bundle).toBundle());
        activity.startActivity(intent);
        activity.finish();
    }

    @AssertionArray({
        @Assertion(LoginRequiredAssertion.class),
        @Assertion(CustRegionAssertion.class),
    })
    @LaunchMarker
    @DeepLinkRoute(route = "smarthome://push.smarthome.huawei.com/push_data", params = {
        @MethodTag(name = "action", value = "com.huawei.smarthome.score.activity.ScoreMainActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToScore(Activity activity, Bundle bundle) {
        // A null activity ends the call before the region check.
        if (activity == null) {
            return;
        }
        if (!CustCommUtil.isSupportedRegion()) {
            AppLogger.error(true, "cu4", "dealWithPushToScore: not support");
            return;
        }
        // An empty wrapper is rejected. Without parameters there is no type to pass on to the
        // score page.
        ActivityContext scoreBundle = new ActivityContext(bundle);
        if (scoreBundle.isEmpty()) {
            AppLogger.error(true, "cu4", "dealWithPushToScore bundle is null");
            return;
        }
        // Reads type through the wrapper and writes it straight back into the original Bundle,
        // together with isFromPush=true. The raw Bundle, not the wrapper, is what gets launched.
        String type = scoreBundle.getParam("type", null);
        if (bundle != null) {
            bundle.putString("type", type);
            bundle.putBoolean("isFromPush", true);
            // Starts through ActivityStackManager with the application context rather than the
            // activity. Unlike its siblings, this route does not finish the entry activity.
            ActivityStackManager.getInstance().startActivity(AppContextHelper.getAppContext(),
                    "com.huawei.smarthome.score.activity.ScoreMainActivity", bundle);
        }
    }

    @LaunchMarker
    @DeepLinkRoute(route = "smarthome://push.smarthome.huawei.com/push_data", params = {
        @MethodTag(name = "extra_coolplay_url"),
        @MethodTag(name = "action", value = "com.huawei.smarthome.activity.CoolPlayDetailActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToCoolPlay(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        if (!CustCommUtil.isSupportedRegion()) {
            AppLogger.error(true, "cu4", "dealWithPushToCoolPlay: not support");
            return;
        }
        ActivityContext coolPlayBundle = new ActivityContext(bundle);
        // A subtype parameter is re-exposed under the key type and overwrites any existing type.
        // Example: subtype=party gives type=party; with no subtype, type keeps its original value.
        String subtype = coolPlayBundle.getParam("subtype", null);
        String key = "type";
        if (!TextUtils.isEmpty(key) && subtype != null) {
            coolPlayBundle.params.put(key, subtype);
        }
        // The scenario service is looked up from the shared container before launching.
        ScenarioManager scenarioService = ServiceContainer.InstanceHolder.INSTANCE.manager;
        Context context = AppContext.getContext();
        Bundle extras = coolPlayBundle.toBundle();
        if (scenarioService == null) {
            throw null;
        }
        // Hands the rebuilt extras to the scenario SDK's own deep-link activity using the
        // application-wide context, then closes the entry activity.
        HiScenario.INSTANCE.startDeepLinkActivity(context, extras);
        activity.finish();
    }

    @DeepLinkRoute(route = "smarthome://push.smarthome.huawei.com/push_data", params = {
        @MethodTag(name = "from"),
        @MethodTag(name = "prodId"),
        @MethodTag(name = "action", value = "device"),
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForPushToDevice(Activity activity, Bundle bundle) {
        if (activity == null || bundle == null) {
            return;
        }
        // The product id comes from parsing the original Uri, not from Bundle keys. A link without
        // one is logged and dropped.
        LauncherDataEntity launcherDataEntity = LauncherDataParser.parseLauncherData((Uri) bundle.getParcelable("_original"));
        String productId = launcherDataEntity.getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.error(true, "cu4", "productId is null");
            return;
        }
        String deviceId = null;
        List<DeviceInfoTable> offlineDevices = new ArrayList<>();
        // Scans stored devices in database order. Example: A (product X, offline), B (product X,
        // online), C (product Y) puts A in the offline list, then picks B and stops. With only A
        // stored, the fallback below picks A. With no device of product X, deviceId stays null and
        // is still passed on.
        for (DeviceInfoTable deviceInfoTable : DataBaseApiBase.getDeviceInfo()) {
            if (deviceInfoTable == null || !TextUtils.equals(deviceInfoTable.getProductId(), productId)) {
                continue;
            }
            if (deviceInfoTable.isOnline()) {
                deviceId = deviceInfoTable.getDeviceId();
                break;
            }
            offlineDevices.add(deviceInfoTable);
        }
        // no online device of this product: fall back to the first offline one
        if (TextUtils.isEmpty(deviceId) && offlineDevices.size() > 0) {
            AppLogger.info(true, "cu4", "device is offline");
            deviceId = offlineDevices.get(0).getDeviceId();
        }
        // Sets the flag that dispatchForRouteBefore cleared, just before delegating.
        ConnectionState.getInstance().hasHilinkHead = true;
        launcherDataEntity.setDeviceId(deviceId);
        // Tags the entity so the downstream handler can recognise a push-to-device-detail launch.
        launcherDataEntity.setExtendData("pushToDeviceDetail");
        this.mAction.dealWithPushToDevice(activity, bundle, launcherDataEntity);
    }

    /**
     * One of four IFTTT-log routes, all handled identically. Each matches a different action class
     * name, and this one is on the fastApp scheme.
     */
    @LaunchMarker
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "com.huawei.app.scenemgr.ui.activity.IntelligentRecordActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToIftttLog3(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithPushToIftttLog(activity, bundle);
    }

    /**
     * Same handler as the neighbouring IFTTT-log routes. Only the action class name differs.
     */
    @LaunchMarker
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "com.huawei.smarthome.scenemgr.ui.activity.IntelligentRecordActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToIftttLog2(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithPushToIftttLog(activity, bundle);
    }

    /**
     * Third fastApp variant of the IFTTT-log route. The hilink variant,
     * dispatchForPushToIftttLog4, sits further down.
     */
    @LaunchMarker
    @DeepLinkRoute(route = "fastApp://smarthome.huawei.com/push", params = {
        @MethodTag(name = "action", value = "com.huawei.app.ifttt.activity.IftttLogListActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToIftttLog1(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithPushToIftttLog(activity, bundle);
    }

    /**
     * Smart-wear rule link. The parsed launcher data travels as a Parcelable-style extra so that
     * MainActivity can act on it after coming to the front.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "iftttrule"),
        @MethodTag(name = "action", value = "hwsmartwear"),
    })
    @DeepLinkEntry
    public void dispatchForSmartWearToIftttRule(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (activity != null && bundle != null) {
            Intent intent = new Intent();
            LauncherDataEntity launcherDataEntity = LauncherDataParser.parseLauncherData((Uri) bundle.getParcelable("_original"));
            // Uses the same flag value as the cast third-account bind route.
            intent.addFlags(335544320);
            intent.putExtra("intent_type", launcherDataEntity);
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            if (ConnectionState.getInstance().fromDeeplinkSource) {
                intent.putExtra("jumpFromMinus", true);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Smart-wear vmall link. It shares the vmall handler with dispatchToVmall and differs only in
     * the type parameter it matches.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "vmall"),
        @MethodTag(name = "action", value = "hwsmartwear"),
    })
    @DeepLinkEntry
    public void dispatchForSmartWearToVmall(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithVmall(activity, bundle);
    }

    /**
     * Plain vmall route with only the action parameter.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "vmall"),
    })
    @DeepLinkEntry
    public void dispatchToVmall(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithVmall(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/onestep", params = {
        @MethodTag(name = "action", value = "onestep"),
    })
    @DeepLinkEntry
    public void dispatchToOneStep(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, "cu4", "dealWithOneStep");
        // Requires a non-empty Bundle. Every entry, including _original, is copied into the
        // intent, plus a jumpFromOneStep marker.
        if (activity != null && !bundle.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.putExtra("jumpFromOneStep", true);
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.onestep.OneStepActivity");
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // Reached when the activity is null or the Bundle is empty. Nothing is started and the
        // entry activity stays open.
        AppLogger.error(true, "cu4", "activity or bundle empty");
    }

    /**
     * Only a login assertion is declared. There is no region check in the body.
     */
    @Assertion(LoginRequiredAssertion.class)
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "messageCenter"),
    })
    @DeepLinkEntry
    public void dispatchToMessageCenter(@NonNull Activity activity, @NonNull Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.huawei.smarthome.message.activity.MessageCenterListActivity");
        // Chooses the locale API by platform level. Below API 24 the older Configuration.locale
        // field is read; from 24 on, the first entry of getLocales() is used. Example: an API 23
        // device sends configuration.locale.
        intent.putExtra("local", Build.VERSION.SDK_INT < 24
                ? activity.getResources().getConfiguration().locale
                : activity.getResources().getConfiguration().getLocales().get(0));
        intent.putExtra("set_language", LanguageUtil.getCurrentLanguage());
        intent.putExtra("language_index", LanguageUtil.languageIndex);
        // An IllegalStateException from startActivity is logged and swallowed. onDeepLinkJumped
        // runs only after a successful start, while the report below runs either way. The entry
        // activity is not finished here.
        try {
            activity.startActivity(intent);
            ActivityStackManager.getInstance().onDeepLinkJumped();
        } catch (IllegalStateException e) {
            AppLogger.warn(true, "cu4", "startActivityWithTryCatch failed");
        }
        BiReporter.reportMsgCenter();
    }

    @Assertion(LoginRequiredAssertion.class)
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "experience"),
    })
    @DeepLinkEntry
    public void dispatchToExperience(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Jumps through LiveActivityStack with no extras, then notifies the stack manager, the
        // same order used after the message-center launch.
        LiveActivityStack.getInstance().jumpActivity(activity, "com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity", null);
        ActivityStackManager.getInstance().onDeepLinkJumped();
    }

    /**
     * The login=true and login=false variants share one handler. The login value only affects
     * which route matches, and only this variant carries the launch marker.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "hiscenario"),
        @MethodTag(name = "login", value = "true"),
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForDoraDeepLinkLogin(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithDoraDeepLink(activity, bundle);
    }

    /**
     * Counterpart of the login=true route with the same handler.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "hiscenario"),
        @MethodTag(name = "login", value = "false"),
    })
    @DeepLinkEntry
    public void dispatchForDoraDeepLinkNoLogin(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithDoraDeepLink(activity, bundle);
    }

    /**
     * Home-invite route on the hilink scheme with a trailing slash in the path.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/", params = {
        @MethodTag(name = "type", value = "push"),
        @MethodTag(name = "action", value = "multiHome"),
    })
    @DeepLinkEntry
    public void dispatchForHomeInvite(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithHomeInvite(activity, bundle);
    }

    /**
     * The same invite handled for links arriving on the intent scheme.
     */
    @DeepLinkRoute(route = "intent://smarthome.huawei.com/", params = {
        @MethodTag(name = "type", value = "push"),
        @MethodTag(name = "action", value = "multiHome"),
    })
    @DeepLinkEntry
    public void dispatchForHomeInviteOppo(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithHomeInvite(activity, bundle);
    }

    /**
     * Binds a third-party account from a cast link. All three identifiers must be present before
     * the bind screen opens.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/device", params = {
        @MethodTag(name = "type", value = "cast"),
        @MethodTag(name = "action", value = "thirdBind"),
    })
    @DeepLinkEntry
    public void dispatchForCastToBindThirdAccount(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, "cu4", "dispatchForCastToBindThirdAccount");
        if (activity == null || bundle == null) {
            AppLogger.error(true, "cu4", "CastPlus activity or bundle is null");
            return;
        }
        Uri uri = (Uri) bundle.getParcelable("_original");
        // Only hierarchical URIs carry a query to read, so an opaque URI is rejected before any
        // parameter lookup.
        if (uri == null || uri.isOpaque()) {
            AppLogger.error(true, "cu4", "CastPlus uri is null");
            return;
        }
        String thirdPartyId = ViewHelper.getQueryParameterSafe(uri, "thirdPartyId");
        String productId = ViewHelper.getQueryParameterSafe(uri, "productId");
        String uniqueId = ViewHelper.getQueryParameterSafe(uri, "uniqueId");
        // Any missing identifier stops the flow with a log line and no finish. Example:
        // thirdPartyId=t&productId=p without uniqueId is dropped.
        if (TextUtils.isEmpty(thirdPartyId) || TextUtils.isEmpty(productId) || TextUtils.isEmpty(uniqueId)) {
            AppLogger.error(true, "cu4", "CastPlus bind param is empty");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(),
                "com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity");
        intent.putExtra("uniqueId", uniqueId);
        intent.putExtra("thirdPartyId", thirdPartyId);
        intent.putExtra("productId", productId);
        // startType tells the bind screen which entry point opened it.
        intent.putExtra("startType", "CastPlus");
        // Same flag value as the smart-wear rule route.
        intent.addFlags(335544320);
        activity.startActivity(intent);
        activity.finish();
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "web"),
        @MethodTag(name = "action", value = "device"),
    })
    @DeepLinkEntry
    public void dispatchForWebToDevice(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        ActivityContext webBundle = new ActivityContext(bundle);
        String devId = webBundle.getParam("devId", null);
        // First preference: devId names a device that exists in the local database.
        if (DataBaseApiBase.getSingleDevice(devId) != null) {
            this.mAction.dealWithDeviceDetail(activity, webBundle.toBundle(), devId);
            return;
        }
        String deviceId = webBundle.getParam("deviceId", null);
        // Second preference: deviceId matches a stored device exactly.
        if (DataBaseApiBase.getSingleDevice(deviceId) != null) {
            this.mAction.dealWithDeviceDetail(activity, webBundle.toBundle(), deviceId);
            return;
        }
        String productId = webBundle.getParam("productId", null);
        String targetDeviceId;
        // Reaching this point means neither id matched exactly. A fuzzy lookup is used only when
        // both deviceId and productId are non-empty; otherwise matching falls back to name and
        // room scoring.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(productId)) {
            AppLogger.info(true, "cu4", "dealWithWebToDevice by fuzzyDeviceId");
            targetDeviceId = FuzzyDeviceMatcher.findDeviceId(deviceId, productId);
        } else {
            AppLogger.info(true, "cu4", "dealWithWebToDevice by deviceName roomName productId");
            String deviceName = webBundle.getParam("deviceName", null);
            String roomName = webBundle.getParam("roomName", null);
            // Stays empty when no product id is given or no stored device has that product.
            targetDeviceId = "";
            if (!TextUtils.isEmpty(productId)) {
                ArrayList<AiLifeDeviceEntity> devices = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
                if (!devices.isEmpty()) {
                    int bestScore = 0;
                    int bestIndex = -1;
                    // same product scores 1, matching device name 2, a matching room name adds 1
                    for (int i = 0; i < devices.size(); i++) {
                        HiLinkDeviceEntity entity = devices.get(i);
                        if (entity != null && TextUtils.equals(productId, entity.getProdId())) {
                            int score;
                            if (this.mAction.isNameMatch(deviceName, entity.getDeviceName())) {
                                score = 2;
                            } else {
                                score = 1;
                            }
                            if (this.mAction.isNameMatch(roomName, entity.getRoomName())) {
                                score++;
                            }
                            // Strict greater-than keeps the first device to reach the top score.
                            // Example: a lamp with another name in a matching room scores 2, the
                            // "Desk" lamp in the bedroom scores 3 when both names match, and a
                            // later device also scoring 3 does not replace it.
                            if (score > bestScore) {
                                bestIndex = i;
                                bestScore = score;
                            }
                        }
                    }
                    // bestIndex stays -1 when no stored device has the product, leaving
                    // targetDeviceId unchanged.
                    if (bestIndex != -1) {
                        HiLinkDeviceEntity entity = devices.get(bestIndex);
                        if (entity != null) {
                            targetDeviceId = entity.getDeviceId();
                        }
                    }
                }
            }
        }
        // The final database check also guards the fuzzy result. When it fails, MainActivity opens
        // without extras or flags.
        if (DataBaseApiBase.getSingleDevice(targetDeviceId) != null) {
            this.mAction.dealWithDeviceDetail(activity, webBundle.toBundle(), targetDeviceId);
        } else {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.huawei.smarthome.activity.MainActivity");
            activity.startActivity(intent);
        }
    }

    @LaunchMarker
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "smartSpeaker"),
    })
    @DeepLinkEntry
    public void dispatchForSmartSpeaker(Activity activity, Bundle bundle) {
        // Delegates the whole Bundle to the smart-speaker handler. The FA lyric route and the
        // full-lyric branch below use the same handler.
        this.mAction.dealWithSmartSpeaker(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "fa"),
        @MethodTag(name = "action", value = "device_info"),
    })
    @DeepLinkEntry
    public void dispatchForFaToDeviceDetail(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (activity != null && bundle != null) {
            String region = CustCommUtil.getRegion();
            AppLogger.info(true, "cu4", "isFaRegion region = ", region);
            // Only region ZH continues. Any other region shows a toast and finishes, so the user
            // gets feedback instead of a silent close.
            if (!TextUtils.equals(CustCommUtil.getRegion(), "ZH")) {
                AppLogger.error(true, "cu4", " dealWithFaToDeviceDetail !isFaRegion()");
                ToastUtil.showToast(activity, R.string.shortcut_no_support_region);
                activity.finish();
                return;
            }
            Intent intent = new Intent();
            ActivityContext activityContext = new ActivityContext(bundle);
            String deviceId = activityContext.getParam("devId", null);
            AppLogger.info(true, "cu4", "dealWithFaToDeviceDetail: devId: ", SecurityHelper.maskSensitive(deviceId));
            // A missing devId returns without finishing the entry activity.
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            String faMusicInfoString = activityContext.getParam("musicInfo", null);
            String isFullLyric = activityContext.getParam("isFullLyric", null);
            // Builds a URI string from type=fa&action=device_info&devId=. The device id and the
            // btMac key are appended through SharedHelpers.appendAll, then the raw btMac value
            // from the Bundle, &isFullLyric=true and an optional &showPageIndex. Values are not
            // URL-encoded, and a missing btMac is appended as the text null by StringBuilder.
            if (TextUtils.equals(isFullLyric, "true")) {
                StringBuilder sb = new StringBuilder("hilink://smarthome.huawei.com");
                sb.append("?type=fa&action=device_info");
                sb.append("&");
                sb.append("devId");
                sb.append("=");
                SharedHelpers.appendAll(sb, deviceId, "&", "btMac", "=");
                sb.append(bundle.getString("btMac"));

                sb.append("&");
                sb.append("isFullLyric");
                sb.append("=");
                sb.append("true");

                if (!TextUtils.isEmpty(faMusicInfoString)) {
                    JSONObject musicInfoJsonObj = JsonUtil3.parseJsonObject(faMusicInfoString);
                    if (musicInfoJsonObj != null && musicInfoJsonObj.containsKey("currentPage")) {
                        // Page indexes 0 and 1 both become 1, and other values pass through.
                        // Example: currentPage 0 gives showPageIndex=1, while 3 gives
                        // showPageIndex=3.
                        int index = musicInfoJsonObj.getIntValue("currentPage");
                        if (index == 0 || index == 1) {
                            index = 1;
                        }
                        sb.append("&");
                        sb.append("showPageIndex");
                        sb.append("=");
                        sb.append(index);
                    }
                }
                bundle.putString("isFullLyric", "true");
                // Replaces the Uri under _original with the rebuilt string, so the smart-speaker
                // handler sees the string form rather than the incoming Uri.
                bundle.putString("_original", sb.toString());
                this.mAction.dealWithSmartSpeaker(activity, bundle);
                return;
            }
            // Collects every FA parameter into one entity. musicInfo is also kept in the static
            // ConnectionState.faMusicInfo for code that reads it outside this call.
            FaDeepLinkEntity faDeepLinkEntity = new FaDeepLinkEntity();
            faDeepLinkEntity.setBluetoothMac(activityContext.getParam("btMac", null));
            faDeepLinkEntity.setBleMac(activityContext.getParam("bleMac", null));
            faDeepLinkEntity.setBleStatus(activityContext.getParam("bleStatus", null));
            faDeepLinkEntity.setIsBleKeepConnect(activityContext.getParam("isBleKeepConnect", null));
            faDeepLinkEntity.setIsFullLyric(activityContext.getParam("isFullLyric", null));
            faDeepLinkEntity.setMusicInfo(activityContext.getParam("musicInfo", null));
            ConnectionState.faMusicInfo = activityContext.getParam("musicInfo", null);
            faDeepLinkEntity.setIsFromMore(activityContext.getParam("isFromMore", null));
            faDeepLinkEntity.setIsFromPlay(activityContext.getParam("isFromPlay", null));

            AppLogger.info(true, "cu4", "setFaDeepLinkEntity = ", faDeepLinkEntity);
            // Caches the entity under the device id before the device lookup, so the entry exists
            // even when the waiting path is taken.
            FaDeepLinkCache.cacheEntry(deviceId, faDeepLinkEntity);
            DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(deviceId);
            boolean isUnsupported = FaDeepLinkCache.isUnsupportedDevice(singleDevice);
            // The FaLaunchTask is given this same Intent object, which is then pointed at
            // FaWaitingActivity. The task runs through BootAction's queue under the value 2 after
            // BootAction.enable().
            if (isUnsupported) {
                BootAction.enable();
                BootAction.postTask(2, new FaLaunchTask(this.mAction, deviceId, intent));
                intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.FaWaitingActivity");
                intent.putExtra("exec_id", deviceId);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // For smart speakers the static music-info map marks this device with "true" when the
            // map exists.
            if (ProductUtils.isSmartSpeaker(singleDevice.getProductId())) {
                if (ConnectionState.faMusicInfoMap != null && !TextUtils.isEmpty(deviceId)) {
                    ConnectionState.faMusicInfoMap.put(deviceId, "true");
                }
            }
            // The normal path hands the device id to the shortcut executor with exec_from=deepLink
            // and exec_type=device_type.
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
            if (ConnectionState.getInstance().fromDeeplinkSource) {
                intent.putExtra("jumpFromMinus", true);
            }
            intent.putExtra("exec_id", deviceId);
            intent.putExtra("exec_from", "deepLink");
            intent.putExtra("exec_type", "device_type");
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Matches the same FA link when isFullLyric=true is a route parameter. It goes straight to the
     * smart-speaker handler and skips the region check and URI rebuild in
     * dispatchForFaToDeviceDetail.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "fa"),
        @MethodTag(name = "action", value = "device_info"),
        @MethodTag(name = "isFullLyric", value = "true"),
    })
    @DeepLinkEntry
    public void dispatchForFaToLyric(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithSmartSpeaker(activity, bundle);
    }

    /**
     * Matches a push link whose action value is empty and whose des value is HiScenario.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "push"),
        @MethodTag(name = "action", value = ""),
        @MethodTag(name = "des", value = "HiScenario"),
    })
    @DeepLinkEntry
    public void dispatchForPushToHiScenario(@NonNull Activity activity, @NonNull Bundle bundle) {
        this.mAction.dealWithPushToHiScenario(activity, bundle);
    }

    /**
     * Opens third-party platform management. Unsupported regions are logged and the call returns
     * without finishing.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "web"),
        @MethodTag(name = "action", value = "thirdPlatform"),
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForWebToThirdPlatform(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        if (!CustCommUtil.isSupportedRegion()) {
            AppLogger.error(true, "cu4", "dealWithWebToThirdDevicePlatform: not support");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity");
        // All wrapped parameters are forwarded unchanged.
        intent.putExtras(new ActivityContext(bundle).toBundle());
        activity.startActivity(intent);
        activity.finish();
    }

    @LaunchMarker
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "smartplay"),
    })
    @DeepLinkEntry
    public void dispatchForNfcToSmartDetailPage(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Runs in order: throttle check, Bundle check, device id check, then launch. Only the
        // throttle rejection finishes the entry activity; the other rejections return and leave it
        // open.
        AppLogger.info(true, "cu4", "dealWithNfcToDeviceDetailPage");
        if (activity != null && bundle != null) {
            // isTooFast comes from the shared helper. A rejected tap finishes the entry activity
            // so it does not linger.
            if (this.mAction.isTooFast()) {
                AppLogger.error(true, "cu4", "is too fast");
                activity.finish();
                return;
            }
            ActivityContext nfcBundle = new ActivityContext(bundle);
            if (nfcBundle.isEmpty()) {
                AppLogger.error(true, "cu4", "bundle is empty");
                return;
            }
            Intent nfcIntent = new Intent();
            nfcIntent.setClassName(activity, "com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity");
            String nfcDeviceId = nfcBundle.getParam("deviceId", null);
            if (nfcDeviceId == null || nfcDeviceId.isEmpty()) {
                return;
            }
            // The device entity is looked up by the NFC device id and passed as cloudEntity.
            nfcIntent.putExtra("cloudEntity", DeviceGroupChecker.getEntityById(nfcDeviceId));
            activity.startActivity(nfcIntent);
            activity.finish();
        } else {
            AppLogger.error(true, "cu4", "dispatchForPushMessage: activity or bundle empty");
        }
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "plugin"),
        @MethodTag(name = "action", value = "startActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPluginToActivity(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (this.mAction == null) {
            return;
        }
        AppLogger.info(true, "cu4", "dealWithPluginToActivity()");
        if (activity == null || bundle == null) {
            AppLogger.error(true, "cu4", "dealWithPluginToActivity() activity == null || bundle == null");
            return;
        }
        Uri uri = (Uri) bundle.getParcelable("_original");
        // Opaque URIs have no query part, so they are rejected before the parameters are read.
        if (uri == null || uri.isOpaque()) {
            AppLogger.error(true, "cu4", "uri is null");
            return;
        }
        Bundle paramsBundle = new Bundle();
        Set<String> names = new LinkedHashSet<>(0);
        try {
            names = uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            // keep the empty parameter set
        }
        // Every query parameter becomes a String extra. Example:
        // ?pluginName=p&className=c&deviceUdId=s yields three entries, and any extra parameters
        // ride along to the plugin.
        for (String key : names) {
            paramsBundle.putString(key, ViewHelper.getQueryParameterSafe(uri, key));
        }
        String pluginName = this.mAction.getBundleString(paramsBundle, "pluginName");
        String className = this.mAction.getBundleString(paramsBundle, "className");
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(className)) {
            AppLogger.error(true, "cu4", "pluginName or className is empty");
            return;
        }
        // The plugin must already be installed. This route never starts a download, unlike
        // dispatchForHomeVision.
        PluginInfoTable pluginInfoTable = PluginInfoTableManager.getInstance().getInstalledPluginInfo(pluginName);
        if (pluginInfoTable == null) {
            AppLogger.error(true, "cu4", "plugin is unInstall");
            return;
        }
        String deviceUdId = this.mAction.getBundleString(paramsBundle, "deviceUdId");
        if (TextUtils.isEmpty(deviceUdId)) {
            AppLogger.error(true, "cu4", "deviceUdId is null");
            return;
        }
        List<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
        AiLifeDeviceEntity hilinkDeviceEntity = null;
        if (deviceInfoTables == null || deviceInfoTables.isEmpty()) {
            AppLogger.error(true, "cu4", "deviceInfoTables is null or empty");
        } else {
            // The first stored device whose converted device info has a serial number equal to
            // deviceUdId wins. Rows that fail conversion are skipped.
            for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                if (deviceInfoTable != null) {
                    AiLifeDeviceEntity tmpEntity = GetDeviceInfoUtils.convertDeviceInfoTable2HilinkDeviceEntity(deviceInfoTable);
                    if (tmpEntity != null && tmpEntity.getDeviceInfo() != null && TextUtils.equals(tmpEntity.getDeviceInfo().getSn(), deviceUdId)) {
                        hilinkDeviceEntity = tmpEntity;
                        break;
                    }
                }
            }
        }
        if (hilinkDeviceEntity == null) {
            AppLogger.error(true, "cu4", "hilinkDeviceEntity is null");
            return;
        }
        // Bundle.putAll overwrites matching keys, so plugin launcher parameters take precedence
        // over query parameters with the same name.
        paramsBundle.putAll(LaunchParamsBuilder.build(pluginInfoTable.getLauncherParams(), hilinkDeviceEntity, false));
        Intent intent = BindIntentFactory.createIntent(pluginName, className);
        intent.putExtras(paramsBundle);
        // The start result is only logged. The entry activity is not finished on any path of this
        // route.
        boolean isStart = BindIntentFactory.startIntent(activity, intent);
        AppLogger.info(true, "cu4", "isStart = ", Boolean.valueOf(isStart));
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/deivce", params = {
        @MethodTag(name = "type", value = "iconnect"),
        @MethodTag(name = "action", value = "smartAudio"),
    })
    @DeepLinkEntry
    public void dispatchForSmartAudio(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Initialisation runs before validation, so it happens even when the link is rejected.
        CoapIpHelper.initialize();
        AppLogger.info(true, "cu4", "dealWithSmartAudio");
        ActivityContext smartAudioBundle = new ActivityContext(bundle);
        if (activity != null && !smartAudioBundle.isEmpty()) {
            // The target plugin and activity are fixed. Only the wrapped link parameters vary.
            Intent smartAudioIntent = BindIntentFactory.createIntent("com.huawei.smartaudioplugin", "com.huawei.smartaudioplugin.GestureGuidanceEntryActivity");
            smartAudioIntent.putExtras(smartAudioBundle.toBundle());
            boolean isStart = BindIntentFactory.startIntent(activity, smartAudioIntent);
            AppLogger.info(true, "cu4", "isStart = ", Boolean.valueOf(isStart));
            return;
        }
        AppLogger.error(true, "cu4", "SmartAudio activity or bundle invalid");
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "pushmsg"),
    })
    @DeepLinkEntry
    public void dispatchForPushMessage(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Push-message route on the hilink scheme. The intent-scheme twin below shares the
        // handler.
        this.mAction.dealWithPushMessage(activity, bundle);
    }

    @DeepLinkRoute(route = "intent://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "pushmsg"),
    })
    @DeepLinkEntry
    public void dispatchForPushMessageOppo(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Same handler as dispatchForPushMessage for links arriving on the intent scheme.
        this.mAction.dealWithPushMessage(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/deivce", params = {
        @MethodTag(name = "type", value = "iconnect"),
        @MethodTag(name = "action", value = "infoPage"),
    })
    @DeepLinkEntry
    public void dispatchForNearbyToDetailPage(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, TAG, "dispatchForNearbyToDetailPage from iConnect");
        if (activity != null && bundle != null) {
            AppLogger.info(true, "cu4", "dealWithNearbyToDetailPage start");
            ActivityContext nearbyBundle = new ActivityContext(bundle);
            String mac = nearbyBundle.getParam("mac", null);
            String productId = nearbyBundle.getParam("prodId", null);
            // Both mac and prodId are required. Either missing returns without finishing.
            if (StringUtils2.isEmptyString(mac) || StringUtils2.isEmptyString(productId)) {
                AppLogger.error(true, "cu4", "deepLink parameter mac or productId is empty");
                return;
            }
            CommonLibUtil.setCachedString("true");
            AppLogger.info(true, "cu4", "productId=", productId);
            boolean isExistDeviceList = DataBaseApi.getSingleDeviceTable(productId) != null;
            boolean isExistProfile = DeviceProfileManager.getDeviceProfile(productId) != null;
            Intent intent = new Intent();
            // Target choice: logged out goes to MainActivity. Logged in with both a device-list
            // entry and a profile for the product goes to the BLE control page. Logged in with
            // either missing goes to NearbyNoConfigActivity. Example: logged in, profile present,
            // no list entry leads to NearbyNoConfigActivity.
            if (!AccountLoginHelper.isLoggedIn()) {
                intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            } else if (isExistDeviceList && isExistProfile) {
                intent.setClassName(activity.getPackageName(), "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlMainActivity");
            } else {
                intent.setClassName(activity.getPackageName(), "com.huawei.app.devicecontrol.activity.devices.NearbyNoConfigActivity");
            }
            HiLinkDeviceEntity deviceEntity = null;
            if (!TextUtils.isEmpty(mac)) {
                // Each stored row's device-info JSON is parsed and its serial number compared with
                // the mac. The first match supplies the full entity.
                for (DeviceInfoTable dbDeviceInfoTable : DataBaseApiBase.getDeviceInfo()) {
                    if (dbDeviceInfoTable == null) {
                        continue;
                    }
                    String dbdeviceInfoString = dbDeviceInfoTable.getDeviceInfo();
                    if (TextUtils.isEmpty(dbdeviceInfoString)) {
                        continue;
                    }
                    AiLifeDeviceEntity getDbDeviceEntity = JsonUtil3.parseBean(dbdeviceInfoString, AiLifeDeviceEntity.class);
                    if (getDbDeviceEntity != null && getDbDeviceEntity.getDeviceInfo() != null && TextUtils.equals(getDbDeviceEntity.getDeviceInfo().getSn(), mac)) {
                        deviceEntity = getDbDeviceEntity;
                        AppLogger.info(true, "cu4", "find device in database, so jump device page with exist device info");
                        break;
                    }
                }
            }
            // With no stored match, a minimal entity is built from productId and mac. The display
            // name comes from the device-list table when that table has the product.
            if (deviceEntity == null) {
                deviceEntity = new AiLifeDeviceEntity();
                DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                deviceInfoEntity.setProductId(productId);
                deviceInfoEntity.setMac(mac);
                MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
                if (mainHelpEntity != null) {
                    deviceEntity.setDeviceName(mainHelpEntity.getDeviceNameSpreading());
                }
                deviceEntity.setDeviceInfo(deviceInfoEntity);
            }
            // The entity is sent as a JSON string under transfer_device_info_flag, alongside the
            // raw prodId and mac.
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
            intent.putExtra("prodId", productId);
            intent.putExtra("mac", mac);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        AppLogger.error(true, "cu4", "dealWithNearbyToDetailPage, param is null");
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "printer"),
    })
    @DeepLinkEntry
    public void dispatchToPrinter(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Picks fileUri in order: the shared STREAM extra, then _original, then an empty string.
        // Example: a share carrying a stream uses that stream's string form even when _original is
        // also set.
        Intent intent = new Intent();
        intent.putExtra("fileUri", bundle.get("android.intent.extra.STREAM") != null ? bundle.get("android.intent.extra.STREAM").toString() : bundle.get("_original") != null ? bundle.get("_original").toString() : "");
        intent.putExtra("exec_type", "printerLauncher");
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
        activity.startActivity(intent);
        activity.finish();
    }

    @LaunchMarker
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "homeVision"),
    })
    @DeepLinkEntry
    public void dispatchForHomeVision(Activity activity, Bundle bundle) {
        if (activity == null || bundle == null) {
            AppLogger.error(true, "cu4", "activity or bundle invalid");
            return;
        }
        // devId is read directly from the Bundle. An unknown id is logged and ends the call.
        String deviceId = bundle.getString("devId");
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.warn(false, "cu4", "device Info table invalid");
            return;
        }
        String deviceInfo = deviceInfoTable.getDeviceInfo();
        AiLifeDeviceEntity entity = JsonUtil3.parseBean(deviceInfo, AiLifeDeviceEntity.class);
        // When the plugin is not installed, initialisation is started with the parsed entity and
        // the call ends; no screen is opened on this pass.
        if (!PluginRegistry.getInstance().isInstalled("homeVisionPlugin")) {
            AppLogger.warn(false, "cu4", "plugin not installed, start download");
            PluginUtil.initPlugin(entity, new PushPluginEntity());
            return;
        }
        AppLogger.info(false, "cu4", "plugin installed, start hdpartner");
        // The installed-plugin record supplies both the plugin name and launcher class used to
        // build the intent.
        PluginInfoTable pluginInfoTable = PluginInfoTableManager.getInstance().getInstalledInfo("homeVisionPlugin");
        if (pluginInfoTable == null) {
            AppLogger.warn(true, "cu4", "pluginInfoTable invalid, cannot start hdpartner");
            return;
        }
        Intent intent = BindIntentFactory.createIntent(pluginInfoTable.getPluginName(), pluginInfoTable.getLauncherClassName());
        // The plugin launcher fills in device parameters and starts the intent with the original
        // Bundle.
        PluginLauncher.getInstance().fillParamsAndStart(pluginInfoTable, entity, null, intent, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "push"),
        @MethodTag(name = "action", value = "com.huawei.app.ifttt.activity.IftttLogListActivity"),
    })
    @DeepLinkEntry
    public void dispatchForPushToIftttLog4(@NonNull Activity activity, @NonNull Bundle bundle) {
        // hilink-scheme variant of the IFTTT-log route, with a type=push parameter.
        this.mAction.dealWithPushToIftttLog(activity, bundle);
    }

    @LaunchMarker
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "settingsActivity"),
    })
    @DeepLinkEntry
    public void dispatchForSettingActivity(Activity activity, Bundle bundle) {
        // Jumps through LiveActivityStack with no extras and does not finish the entry activity.
        LiveActivityStack.getInstance().jumpActivity(activity, "com.huawei.smarthome.mine.SettingsActivity", null);
    }

    @LaunchMarker
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "action", value = "wechatMessagePush"),
    })
    @DeepLinkEntry
    public void dispatchForIntelligentToWechatMessagePush(Activity activity, Bundle bundle) {
        // A null activity makes the call a no-op. An unsupported region returns without finishing.
        if (activity != null) {
            if (!CustCommUtil.isSupportedRegion()) {
                AppLogger.error(true, "cu4", "dealWithPushToLottery: not support");
                return;
            }
            boolean needSubscriptionWechat = false;
            // needSubscription becomes true only when some subscribe-list entry has both
            // subscribeId 1 and subscribe 1. Example: {"subscribeId":1,"subscribe":1} opens the
            // message-setting activity, while {"subscribeId":1,"subscribe":0} falls through to
            // MainActivity.
            SocialBindTable table = SocialBindManager.getTable("wechat");
            if (table != null) {
                List<String> subscribeList = JsonUtil3.parseList(table.getSubscribeList(), String.class);
                if (subscribeList != null && !subscribeList.isEmpty()) {
                    for (String info : subscribeList) {
                        // Blank entries and entries that fail to parse are skipped rather than
                        // ending the scan.
                        if (!TextUtils.isEmpty(info)) {
                            JSONObject jsonObject = JsonUtil3.parseJsonObject(info);
                            if (jsonObject != null && jsonObject.getIntValue("subscribeId") == 1 && jsonObject.getIntValue("subscribe") == 1) {
                                needSubscriptionWechat = true;
                                break;
                            }
                        }
                    }
                }
            }
            // With no active subscription, MainActivity receives all link parameters plus
            // deep_link_jump_flag=wechatMessagePush.
            if (!needSubscriptionWechat) {
                Intent intent = new Intent();
                intent.setClassName(activity, "com.huawei.smarthome.activity.MainActivity");
                ActivityContext lotteryBundle = new ActivityContext(bundle);
                String param = "deep_link_jump_flag";
                if (!TextUtils.isEmpty(param)) {
                    lotteryBundle.params.put(param, "wechatMessagePush");
                }
                intent.putExtras(lotteryBundle.toBundle());
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            Intent intent3 = new Intent();
            intent3.setClassName(activity, "com.huawei.smarthome.social.activity.WeChatMsgSettingActivity");
            // Otherwise the setting activity receives the wrapped link parameters unchanged.
            intent3.putExtras(new ActivityContext(bundle).toBundle());
            activity.startActivity(intent3);
            activity.finish();
        }
    }

    /**
     * Matches any link under the nfc path, with no parameter constraints.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/nfc")
    @DeepLinkEntry
    public void dispatchForNfcToDeviceDetailPage(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, "cu4", "dealWithNfcToDeviceDetailPage");
        // Two early exits finish the entry activity: a throttled tap, and an NFC registration
        // screen already in the stack, so a second tap does not open a duplicate flow.
        if (this.mAction.isTooFast()) {
            AppLogger.error(true, "cu4", "is too fast");
            activity.finish();
            return;
        }
        if (ActivityStackManager.getInstance().isActivityExist("com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity")) {
            activity.finish();
            return;
        }
        ActivityContext nfcBundle = new ActivityContext(bundle);
        if (nfcBundle.isEmpty()) {
            AppLogger.error(true, "cu4", "bundle is empty");
            return;
        }
        // devInfo and businessId are read through the wrapper.
        String devInfo = nfcBundle.getParam("devInfo", null);
        int businessId = 0;
        try {
            businessId = Integer.parseInt(nfcBundle.getParam("businessId", null));
        } catch (NumberFormatException e) {
            // missing or malformed businessId is treated as 0
        }
        // Continues only for businessId 1 and a devInfo of at least four characters. Example:
        // devInfo "abcd1234" with businessId 1 passes and gives product id "abcd"; devInfo "abc"
        // or businessId 2 finishes immediately.
        if (devInfo == null || devInfo.length() < 4 || businessId != 1) {
            activity.finish();
            return;
        }
        // the first four characters of devInfo carry the product id
        String productId = devInfo.substring(0, 4);
        // Products that are not one-step products are dropped with a finish and no message.
        if (!NfcProductHelper.isOneStepProduct(productId)) {
            activity.finish();
            return;
        }
        AppLogger.info(true, "cu4", "moveToOneStepActivity");
        String stationMac = nfcBundle.getParam("stMac", null);
        String accessPointMac = nfcBundle.getParam("apMac", null);
        String sn = nfcBundle.getParam("sn", null);
        String pin = nfcBundle.getParam("pin", null);
        SecurityHelper.maskSensitive(stationMac);
        SecurityHelper.maskSensitive(accessPointMac);
        SecurityHelper.maskSensitive(sn);
        SecurityHelper.maskSensitive(pin);
        // The product id and station mac go in as the first extras. The remaining NFC fields,
        // jumpFromNfc and exec_type follow before the one-step activity starts.
        Intent intent = SharedHelpers.newIntentWithExtras("nfc_product_id", productId, "nfc_station_mac", stationMac);
        intent.putExtra("nfc_access_point_mac", accessPointMac);
        intent.putExtra("nfc_product_sn", sn);
        intent.putExtra("nfc_product_pin", pin);
        intent.putExtra("jumpFromNfc", true);
        intent.putExtra("exec_type", "device_type");
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.onestep.OneStepActivity");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Speed-test action of the onehop route. The nfccard and mbbnfccard actions below share the
     * same handler.
     */
    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/device", params = {
        @MethodTag(name = "type", value = "onehop"),
        @MethodTag(name = "action", value = "speedtest"),
    })
    @DeepLinkEntry
    public void dispatchForNfcHomeMbbSpeedTest(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, TAG, "dispatchForNfcHomeMbb from speedtest");
        this.mAction.dealWithNfcHome(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/device", params = {
        @MethodTag(name = "type", value = "onehop"),
        @MethodTag(name = "action", value = "nfccard"),
    })
    @DeepLinkEntry
    public void dispatchForNfcHome(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Same handler as the speed-test route. Only the log text differs.
        AppLogger.info(true, TAG, "dispatchForNfcHome from nfccard");
        this.mAction.dealWithNfcHome(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com/device", params = {
        @MethodTag(name = "type", value = "onehop"),
        @MethodTag(name = "action", value = "mbbnfccard"),
    })
    @DeepLinkEntry
    public void dispatchForNfcMbb(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Third onehop variant with the same handler.
        AppLogger.info(true, TAG, "dispatchForNfcMbb from mbbnfccard");
        this.mAction.dealWithNfcHome(activity, bundle);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "nfc"),
        @MethodTag(name = "action", value = "deviceGuide"),
    })
    @DeepLinkEntry
    public void dispatchForNfcToDeviceGuide(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Opens the setting guide for a product found in the local device-list table. The mac is
        // only logged in masked form and is not forwarded.
        if (activity == null || bundle == null) {
            AppLogger.error(true, "cu4", "dealWithNfcToDeviceGuide: activity null or bundle null");
            return;
        }
        ActivityContext nfcBundle = new ActivityContext(bundle);
        if (nfcBundle.isEmpty()) {
            AppLogger.error(true, "cu4", "dealWithNfcToDeviceGuide bundle is null");
            return;
        }

        String productId = nfcBundle.getParam("productId", null);
        String mac = nfcBundle.getParam("mac", null);
        AppLogger.info(true, "cu4", "dealWithNfcToDeviceGuide apMac: ", SecurityHelper.maskSensitive(mac));
        if (TextUtils.isEmpty(productId)) {
            AppLogger.error(true, "cu4", "dealWithNfcToDeviceGuide productId is empty");
            return;
        }
        // A product that is not in the device-list table is rejected with a log line and no
        // finish.
        MainHelpEntity deviceInfo = DeviceUtils.getDeviceListTable(productId);
        if (deviceInfo == null) {
            AppLogger.error(true, "cu4", "dealWithNfcToDeviceGuide device is not in whitelist");
            return;
        }

        StartDeviceSettingGuideActivityIntent intent = new StartDeviceSettingGuideActivityIntent(activity);
        // setFlags replaces any flags already on the guide intent instead of adding to them.
        intent.setFlags(536870912);
        intent.putDeviceExtras(deviceInfo);
        activity.startActivity(intent);
        activity.finish();
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "scenarioMarket")
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForDuolaJump(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, "cu4", "dealWithDuolaJumpToDiscoveryPage");
        Intent intent = SharedHelpers.logNewIntent(true, "cu4", "dealWithDuolaJumpToScenePage");
        // The original Uri is parsed into launcher data and carried as intent_type, as in the
        // smart-wear rule route.
        LauncherDataEntity launcherDataEntity = LauncherDataParser.parseLauncherData((Uri) bundle.getParcelable("_original"));

        intent.addFlags(872415232);
        intent.putExtra("intent_type", launcherDataEntity);
        if (ConnectionState.getInstance().fromDeeplinkSource) {
            intent.putExtra("jumpFromMinus", true);
        }
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        // duola_jump tells MainActivity which page to open.
        intent.putExtra("duola_jump", "isToDuolaDiscoveryPage");
        activity.startActivity(intent);
    }

    @DeepLinkRoute(route = "hilink://smarthome.huawei.com", params = {
        @MethodTag(name = "type", value = "blinkRing"),
        @MethodTag(name = "action", value = "blinkRing")
    })
    @LaunchMarker
    @DeepLinkEntry
    public void dispatchForBlinkRing(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.info(true, "cu4", "dealWithBlinkRing");
        Intent intent = new Intent();

        intent.addFlags(872415232);
        intent.putExtra("blink_ring_params", bundle);
        intent.putExtra("duola_jump", "deepLinkToBlinkRing");
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        activity.startActivity(intent);
    }
}
