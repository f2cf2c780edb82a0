package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

/**
 * Builds the intents that open a plugin's pages or bind its service, starts them, and installs a
 * downloaded plugin APK into the plugin host.
 */
public class BindIntentFactory {
    private static final String TAG = "BindIntentFactory";

    /**
     * The plugin framework's preloader that AppPluginManager preloads plugins through; the plugin
     * init task sets it.
     */
    public static RePluginLibrary rePluginLibrary;

    /**
     * An intent for the plugin's page class.
     */
    public static Intent createIntent(String pluginName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, className));
        return intent;
    }

    /**
     * Like createIntent, but null when the plugin or class name is empty.
     */
    public static Intent createLaunchIntent(String pluginName, String className) {
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(className)) {
            return null;
        }
        return createIntent(pluginName, className);
    }

    /**
     * An intent that binds the plugin's service by its bind action.
     */
    public static Intent createBindIntent(String pluginName, String binderAction) {
        Intent intent = new Intent(binderAction);
        intent.setPackage(pluginName);
        return intent;
    }

    /**
     * @return whether the page was started
     */
    public static boolean startPlugin(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            AppLogger.error(true, TAG, "start plugin page failed");
            return false;
        }
    }

    public static boolean startIntent(Context context, Intent intent) {
        return startPlugin(context, intent);
    }

    /**
     * Starts the plugin page with the device type as extra, in a new task when the context is no
     * activity.
     */
    public static boolean launchWithDeviceType(Context context, Intent intent, String deviceType) {
        if (intent == null) {
            return false;
        }
        intent.putExtra("deviceType", deviceType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startPlugin(context, intent);
    }

    /**
     * Installs the plugin APK at this path into the host.
     *
     * @return the installed plugin, or null when the file is no readable APK
     */
    public static PluginInfo installPlugin(String apkPath) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            AppLogger.error(true, TAG, "installPlugin not an apk");
            return null;
        }
        PluginInfo pluginInfo = new PluginInfo(packageInfo.packageName, packageInfo.versionCode);
        RePlugin.install(pluginInfo);
        return pluginInfo;
    }

    /**
     * Removes the installed plugin of this package from the host.
     *
     * @return whether the host removed it
     */
    public static boolean uninstall(String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            return false;
        }
        return RePlugin.uninstall(pluginName);
    }
}
