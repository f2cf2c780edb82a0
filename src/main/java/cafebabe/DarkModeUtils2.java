/*
 * Reads whether the app configuration is in night mode, returns the UiModeManager night mode
 * setting, and switches a WebSettings object's force-dark mode through reflection; each method
 * falls back to a fixed result or returns quietly when the platform level or context does not
 * allow it.
 */
package cafebabe;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 暗黑模式工具方法2
 *
 */

public class DarkModeUtils2 {
    /**
     * 是否处于暗黑模式2
     *
     * @return 返回true：处于暗黑模式 返回false：不处于暗黑模式
     */
    public static boolean isDarkMode2() {
        // API level 28 and below always report false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Logger2.warn(true, "pd2", "isDarkMode() : isDarkMode() : version no support so return false");
            return false;
        }
        Context baseContext = AppContext2.getAppContext();
        if (baseContext == null) {
            Logger2.warn(true, "pd2", "isDarkMode() baseContext == null so return false");
            return false;
        }
        if (baseContext.getApplicationContext() != null && baseContext.getApplicationContext().getResources() != null
                && baseContext.getApplicationContext().getResources().getConfiguration() != null) {
            // Example: uiMode 0x21 (normal type plus night yes) masked with UI_MODE_NIGHT_MASK
            // 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is true.
            int currentMode = baseContext.getApplicationContext()
                    .getResources()
                    .getConfiguration().uiMode;
            Logger2.info(true, "pd2", "isDarkMode() uiMode == ", currentMode);
            // Only the night bits of uiMode are considered; other flags do not affect the result.
            return (currentMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        return false;
    }

    /**
     * Gives the same result as isDarkMode2.
     */
    public static boolean isDarkMode() {
        return isDarkMode2();
    }

    /**
     * Returns UiModeManager.getNightMode(), or 1, the value of UiModeManager.MODE_NIGHT_NO, when
     * there is no app context or the service is not a UiModeManager.
     */
    public static int getNightMode2() {
        Context context = AppContext2.getAppContext();
        if (context == null) {
            return 1;
        }
        Object object = context.getSystemService(Context.UI_MODE_SERVICE);
        if (!(object instanceof UiModeManager)) {
            return 1;
        }
        UiModeManager uiModeManager = (UiModeManager) object;
        int nightMode = uiModeManager.getNightMode();
        return nightMode;
    }

    /**
     * 设置网页的强制暗黑模式
     *
     * @param webSetting 网页显示的设置类
     * @param mode 模式类型
     */
    public static void setForceDark(WebSettings webSetting, int mode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || webSetting == null) {
            return;
        }
        // The method is looked up by name on the runtime class, so a public setForceDark(int) it
        // declares or inherits is used; lookup and call failures are only logged.
        Class webSettingStyle = webSetting.getClass();
        Method method;
        try {
            method = webSettingStyle.getMethod("setForceDark", new Class[]{int.class});
            if (method != null) {
                method.invoke(webSetting, new Object[]{mode});
            }
        } catch (NoSuchMethodException e) {
            Logger2.error(true, "pd2", "setForceDark error, NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Logger2.error(true, "pd2", "setForceDark error, IllegalAccessException");
        } catch (InvocationTargetException e) {
            Logger2.error(true, "pd2", "setForceDark error, InvocationTargetException");
        }
    }
}
