/*
 * Requests runtime permissions for a calling activity and reports the outcome as a result code.
 * startPermissionActivity launches it for a result with the permissions in EXTRA_PERMISSION.
 * onCreate finishes at once with 200 when nothing is missing, otherwise asks the system, and
 * onRequestPermissionsResult maps the answers to 200 or 202 before finishing. attachBaseContext
 * and getResources apply the app-chosen language or the system locale and font scale.
 * startAppSettings opens this app's system details page, and PermissionHandler shows a privacy
 * dialog offering logout or settings.
 */
package com.huawei.smarthome.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import cafebabe.ActivityLauncher;
import cafebabe.Logger;
import cafebabe.LogoutClickListener;
import cafebabe.ObjectHandler;
import cafebabe.AppPermissionManager;
import cafebabe.SettingsClickListener;

import com.huawei.app.login.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.Locale;

/**
 * 权限
 *
 */
public class PermissionActivity extends Activity {
    /**
     * 功能用途：成功的返回码
     */
    public static final int RESPONSE_SUCCESS_CODE = 200;

    /**
     * 功能用途：权限被拒绝的返回码
     */
    public static final int RESPONSE_PERMISSION_ERROR_CODE = 202;

    /**
     * 功能用途：权限关键字
     */
    public static final String EXTRA_PERMISSION = "EXTRA_PERMISSION";

    /**
     * The same code is used to request and to match the answer, so results for other request codes
     * are ignored.
     */
    private static final int REQUEST_CODE = 0;

    private static final int MSG_SHOW_AGREE = 123;

    public static final String TAG = PermissionActivity.class.getSimpleName();

    /**
     * 功能用途：打开权限提示
     *
     * @param activity         activity
     * @param showLocationClue 是否显示定位错误
     * @param requestCode      requestCode
     * @param permissions      需要的权限
     */
    public static void startPermissionActivity(Activity activity, boolean showLocationClue,
            int requestCode, String[] permissions) {
        // With no caller nothing is launched; the caller's requestCode is passed through so the
        // caller can match the result.
        if (activity == null) {
            Logger.warn(true, TAG, new Object[] {
                    "startActivityForResult failed for activity is null value."
            });
            return;
        }
        Intent intent = new Intent();
        // The explicit component in the caller's package targets this activity without resolving
        // an intent filter.
        intent.setClassName(activity.getPackageName(), PermissionActivity.class.getName());
        intent.putExtra(EXTRA_PERMISSION, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // When LanguageUtil.hasAppLanguage() holds, the chosen language is applied and falls back to
        // LanguageUtil.getSystemLanguageTag() when empty; otherwise LanguageUtil.systemFontScale() sets up the context.
        if (LanguageUtil.hasAppLanguage()) {
            String languagePoint = LanguageUtil.chosenLanguageTag;
            if (TextUtils.isEmpty(languagePoint)) {
                languagePoint = LanguageUtil.getSystemLanguageTag();
            }
            super.attachBaseContext(LanguageUtil.attachLanguageTag(newBase, languagePoint));
        } else {
            super.attachBaseContext(LanguageUtil.attachSystemLocale(newBase));
        }
    }

    @Override
    public Resources getResources() {
        // In the app-language branch the adapted resources are returned directly, and the
        // configuration below is skipped.
        Resources context = super.getResources();
        if (LanguageUtil.hasAppLanguage()) {
            return LanguageUtil.adaptToLanguageInUse(super.getResources());
        }
        // Starting from defaults, only font scale and locale are set, with English when no locale
        // in use is known.
        Configuration config = new Configuration();
        config.setToDefaults();
        config.fontScale = LanguageUtil.systemFontScale();
        Locale locale = LanguageUtil.getLocaleInUse();
        if (locale == null) {
            locale = Locale.ENGLISH;
        }
        config.setLocale(locale);
        // Below API 25 the existing Resources are updated in place and returned; from 25 on, a
        // configuration context supplies new Resources instead.
        if (25 > Build.VERSION.SDK_INT) {
            context.updateConfiguration(config, context.getDisplayMetrics());
            return context;
        }
        Context metricsContext = createConfigurationContext(config);
        return metricsContext.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A substring test: any value of CustCommUtil.getRegionName() found in this text, the empty string
        // included, lets the activity go on; otherwise it closes with no result set.
        if (!"ZH|OVERSEA|FOREIGNCLOUD".contains(CustCommUtil.getRegionName())) {
            finish();
            return;
        }
        PermissionHandler permissionHandler = new PermissionHandler(this);
        Intent intent = getIntent();
        String[] permissions;
        if (intent == null) {
            Logger.warn(true, TAG, new Object[] {
                    "intent is null"
            });
            // A missing intent gives an empty permission list rather than null.
            permissions = new String[0];
        } else {
            permissions = intent.getStringArrayExtra(PermissionActivity.EXTRA_PERMISSION);
        }
        // A null permission extra, or a set of permissions that are all held already, ends at once
        // with the success code and no system prompt.
        if (null != permissions && !AppPermissionManager.getInstance().hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        } else {
            setResult(RESPONSE_SUCCESS_CODE);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The loop stops at the shorter array and fails only on a denial for which no rationale
        // should be shown, as after the user chose not to be asked again; other denials, and empty
        // arrays, still end in 200.
        for (int index = 0; (index < permissions.length) && index < grantResults.length; index++) {
            boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permissions[index]);
            if (grantResults[index] == PackageManager.PERMISSION_DENIED
                    && !showRequestPermissionRationale) {
                // The first such denial ends the activity with 202 and skips the remaining
                // entries.
                setResult(RESPONSE_PERMISSION_ERROR_CODE);
                finish();
                return;
            }
        }
        setResult(RESPONSE_SUCCESS_CODE);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Acts only on MSG_SHOW_AGREE messages with a non-null activity; any other message or null
     * input is ignored.
     */
    public static class PermissionHandler extends ObjectHandler<PermissionActivity> {
        public PermissionHandler(PermissionActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(PermissionActivity activity, Message msg) {
            if (activity == null || msg == null || msg.what != MSG_SHOW_AGREE) {
                return;
            }

            CustomDialog.Builder agreeBuilder = new CustomDialog.Builder(activity);
            agreeBuilder.setTitle(R.string.IDS_plugin_about_privacy);
            // Touching outside cannot dismiss the dialog; the negative button gets
            // LogoutClickListener and the positive one SettingsClickListener, each built with the
            // activity.
            agreeBuilder.canceledOnTouchOutside = false;
            agreeBuilder.setMessage(R.string.string_help_text);
            agreeBuilder.setNegativeButton(R.string.IDS_plugin_cloud_logout, new LogoutClickListener(activity));
            agreeBuilder.setPositiveButton(R.string.settings, new SettingsClickListener(activity));
            CustomDialog agreeDialog = agreeBuilder.create();
            agreeDialog.show();
        }
    }

    /**
     * 启动系统App详情界面
     *
     * @param context 上下文对象
     */
    public static void startAppSettings(Context context) {
        if (context == null) {
            Logger.warn(true, TAG, new Object[] {
                    "context is empty"
            });
            return;
        }
        Logger.info(true, TAG, new Object[] {
                "startAppSettings"
        });
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        StringBuilder buffer = new StringBuilder("package:");
        // Yields a URI such as package:com.example.app, which ACTION_APPLICATION_DETAILS_SETTINGS
        // uses to choose the app whose details page opens.
        intent.setData(Uri.parse(buffer.append(context.getPackageName()).toString()));
        ActivityLauncher.INSTANCE.startActivityDirect(context, intent);
    }
}
