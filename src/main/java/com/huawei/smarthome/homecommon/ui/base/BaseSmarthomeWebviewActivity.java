/*
 * Base activity for screens hosting H5 content. It gives subclasses a no-network view,
 * device-dependent side margins, a language query callable from JavaScript, and font-scale-aware
 * resources. onCreate inflates the no-network layout and wires both its retry area and its
 * settings button to onClick. onClick either opens system settings or, when a network is
 * available, calls the subclass's onNetworkRetry. onCreate also registers a receiver that finishes
 * the activity on a duplicate-login broadcast, and onDestroy unregisters it. When reporting is
 * enabled, onResume and onPause pass the stored last_id to the BI reporter.
 */
package com.huawei.smarthome.homecommon.ui.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import cafebabe.BiReporter;
import cafebabe.AppLogger;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkUtils;
import cafebabe.BroadcastUtil;
import cafebabe.AppContextHelper;
import cafebabe.ViewHelper;
import cafebabe.AgreementPrefs;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.HashMap;
import java.util.Locale;

/**
 * 智慧生活的自定义Activity，如果需要使用WebView加载h5Activity，则继承此类
 *
 */
public abstract class BaseSmarthomeWebviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Phone-mode margins in dp: MARGINS_LARGE feeds the first entry of the margin array and this
     * value the third, each reduced by additionalMargins.
     */
    private static final int FOUR_COLUMN_GUTTER = 24;

    private static final int MARGINS_LARGE = 24;

    // 无网络时显示的窗口
    public View noNetworkView;

    /**
     * Application context set in onCreate and used for inflation, receiver registration, network
     * checks and toasts, so it is null before onCreate runs.
     */
    public Context appContext;

    public HwButton checkNetworkButton;

    /**
     * Once true it stays true, because onCreate only asks AgreementPrefs while it is false; a
     * subclass may set it before super.onCreate to force reporting.
     */
    public boolean trackingEnabled = false;

    /**
     * Null when the permission lookup in onCreate came back empty; cleared again in onDestroy.
     */
    public DuplicateLoginReceiver duplicateLoginReceiver;

    /**
     * 按设备布局模式设置视图的左右边距
     **/
    public void adaptViewLayout(View view, int additionalMargins) {
        // pad模式下边距宽两列
        float[] fourColumnOffsets = DeviceLayoutUtils.getColumnOffsets(this, 2, 9, 0);
        // Each offset query must return exactly a start and end pair, otherwise the method returns
        // and no margins are applied at all.
        if (fourColumnOffsets.length != 2) {
            return;
        }
        int[] padMarginsLand = DeviceLayoutUtils.createIntArray(
            DeviceLayoutUtils.dpToPx(fourColumnOffsets[0] - additionalMargins),
                0,
                DeviceLayoutUtils.dpToPx(fourColumnOffsets[1] - additionalMargins),
                0);
        // 平板模式下的边距
        float[] sixColumnOffsets = DeviceLayoutUtils.getColumnOffsets(this, 1, 6, 0);
        if (sixColumnOffsets.length != 2) {
            return;
        }
        int[] padMarginsPort = DeviceLayoutUtils.createIntArray(
            DeviceLayoutUtils.dpToPx(sixColumnOffsets[0] - additionalMargins),
                0,
                DeviceLayoutUtils.dpToPx(sixColumnOffsets[1] - additionalMargins),
                0);
        // 手机模式下的间隙
        int[] nineColumnGutter = DeviceLayoutUtils.createIntArray(
            DeviceLayoutUtils.dpToPx(MARGINS_LARGE - additionalMargins),
                0,
                DeviceLayoutUtils.dpToPx(FOUR_COLUMN_GUTTER - additionalMargins),
                0);
        // Keyed by layout-mode name; the big-phone and normal modes share the same phone margin
        // array.
        HashMap<String, int[]> stringHashMap = new HashMap<>(4);
        // phone大模式
        stringHashMap.put("big_phone", nineColumnGutter);
        // pad横屏模式
        stringHashMap.put("pad_land", padMarginsLand);
        // pad竖向模式
        stringHashMap.put("pad_port", padMarginsPort);
        // 普通模式
        stringHashMap.put("normal", nineColumnGutter);
        DeviceLayoutUtils.setMarginsFromMap(view, this, stringHashMap);
    }

    /**
     * 供H5同步获取应用语言
     *
     * @return language
     */
    @JavascriptInterface
    public String getAppLanguageSync() {
        Locale locale;
        // From API 24 the first entry of the locale list is used, earlier the single locale field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        // Any language code containing "en" maps to en; every other language, not only Chinese, is
        // reported as zh-CN.
        if (language.contains("en")) {
            return "en";
        }
        return "zh-CN";
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // With no configuration, or a font scale of exactly 1, the standard resources are returned
        // untouched.
        if (resources.getConfiguration() == null || resources.getConfiguration().fontScale == 1) {
            return resources;
        }
        if (LanguageUtil.shouldUseAdjustedResources()) {
            resources = LanguageUtil.getAdjustedResources(super.getResources());
        } else {
            // Builds a fresh default configuration that carries only the app's font scale and
            // locale, falling back to English when no locale is set.
            Configuration config = new Configuration();
            config.setToDefaults();
            config.fontScale = LanguageUtil.getFontScale();
            Locale locale = LanguageUtil.getLocale();
            if (locale == null) {
                locale = Locale.ENGLISH;
            }
            config.setLocale(locale);
            // Below API 25 the configuration is applied in place; from 25 the resources of a
            // configuration context are returned.
            if (Build.VERSION.SDK_INT < 25) {
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            } else {
                resources = createConfigurationContext(config).getResources();
            }
        }
        return resources;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.check_network) {
            // 跳转系统设置页面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                AppLogger.error(true, BaseSmarthomeWebviewActivity.class.getSimpleName(), new Object[] {"not found activity"});
            }
        } else if (viewId == R.id.no_network_click) {
            // The retry area calls onNetworkRetry only when a network is reported available;
            // otherwise a no-connection toast is shown and the subclass is not called.
            boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(appContext);
            if (isNetworkConnected) {
                onNetworkRetry();
            } else {
                ToastUtil.showToast(appContext, getString(R.string.feedback_no_network_connection_prompt));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppContextHelper.getAppContext();
        ViewHelper.enableWideColorMode(this);
        // 注册重复登录广播，收到后关闭当前页面
        String login = CustCommUtil.getFullPermission(".permission.DUPLICATE_LOGIN");
        // Registration is skipped when the permission name is empty, which leaves
        // duplicateLoginReceiver null.
        if (!TextUtils.isEmpty(login)) {
            IntentFilter duplicateFilter = new IntentFilter("com.huawei.smarthome.action.duplicate.login");
            duplicateLoginReceiver = new DuplicateLoginReceiver();
            // Registered on the application context, so onDestroy must unregister it on that same
            // context.
            BroadcastUtil.registerReceiverWithPermission(appContext, duplicateLoginReceiver, duplicateFilter, login);
        }
        noNetworkView = LayoutInflater.from(appContext).inflate(R.layout.no_network_vmall, null);
        if (noNetworkView != null) {
            noNetworkView.setOnClickListener(this);
            RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(-1, -1);
            noNetworkView.setLayoutParams(layoutParams);
            // The no-network layout must contain a check_network HwButton, because the lookup
            // result is cast and used directly.
            checkNetworkButton = (HwButton) noNetworkView.findViewById(R.id.check_network);
            checkNetworkButton.setOnClickListener(this);
        }
        if (!trackingEnabled) {
            trackingEnabled = AgreementPrefs.isReportEnabled();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackingEnabled) {
            // last_id is read from internal storage at the time of each call, both here and in
            // onPause.
            BiReporter.onResume(this, DataBaseApi.getInternalStorage("last_id"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (trackingEnabled) {
            BiReporter.onPause(this, DataBaseApi.getInternalStorage("last_id"));
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the field is nulled so a
        // repeated call does nothing.
        if (duplicateLoginReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(appContext, duplicateLoginReceiver);
            duplicateLoginReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called from onClick when the retry area is tapped and a network is available.
     */
    public abstract void onNetworkRetry();

    /**
     * Inner class so it can finish the owning activity on any matching broadcast; the intent's
     * contents are ignored.
     */
    public class DuplicateLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
