/*
 * Sets up an activity's window so the page draws behind a transparent status bar, with optional
 * navigation bar styling, and also handles pad orientation and centres dialogs. Nearly all public
 * methods are aliases that forward to one of the two setup overloads, adaptPad or adaptDialog. The
 * only state is the activity field: setup and attach store it, and release and detach clear it.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.smarthome.view.MainLayer;

/**
 * 沉浸式状态栏辅助类：页面在 super.onCreate 之前设置窗口，onDestroy 时释放。
 */
public class StatusBarHelper {
    /**
     * The last activity passed to setup or attach; release sets it back to null.
     */
    public Activity activity;

    /**
     * Lays the page out behind a transparent status bar, with dark status bar icons when isLight
     * is true.
     */
    public void setup(Activity activity, boolean isLight) {
        this.activity = activity;
        Window window = activity.getWindow();
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar itself; without both, setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Starts from the decor view's current flags so that bits set earlier survive.
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays the content out under the status bar.
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // When isLight is false, the light bit is cleared on purpose, because the current flags
        // may still hold it from an earlier call.
        flags = isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Also styles the navigation bar: dark navigation icons when isLightNavigation is true, and a
     * translucent navigation bar when isTranslucentNavigation is true.
     */
    public void setup(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        // The status bar setup runs first; the flags are then read back so the light navigation
        // bit is added on top of them. Passing false for either navigation option clears nothing
        // that an earlier call set.
        setup(activity, isLight);
        Window window = activity.getWindow();
        if (isLightNavigation) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (isTranslucentNavigation) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * On a pad the page may follow the screen's rotation; a context that is no activity is left as
     * it is.
     */
    public void adaptPad(Context context) {
        // No device-type check is made here; any Activity context gets
        // SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose the orientation.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Centres the dialog's window on the screen.
     */
    public void adaptDialog(Context context, Dialog dialog) {
        // The context is not used. Only the dialog window's gravity changes, and a dialog that has
        // no window is left as it is.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    public void release() {
        // Drops the activity reference so the helper no longer holds on to a destroyed page.
        this.activity = null;
    }

    public static void updateLayer(MainLayer mainLayer) {
        // requestApplyInsets makes the layer receive the window insets again, so it can lay itself
        // out around the system bars.
        mainLayer.requestApplyInsets();
    }

    /**
     * Only stores the activity; unlike attach(activity, isLight), it leaves the window untouched.
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        release();
    }

    /**
     * This method and the two-argument aliases down to setImmersive all do exactly what
     * setup(activity, isLight) does.
     */
    public void attach(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void apply(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void applyStyle(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void applyStatusBar(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void setupStatusBar(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void init(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void initWindow(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void enableImmersive(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void setImmersive(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    /**
     * The one-argument forms always pass isLight true, which gives dark status bar icons.
     */
    public void applyStatusBar(Activity activity) {
        setup(activity, true);
    }

    public void initStatusBar(Activity activity) {
        setup(activity, true);
    }

    /**
     * The four-argument aliases down to applyCardStyle all do exactly what the four-argument setup
     * does.
     */
    public void init(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void initStatusBar(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void initWindowStyle(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void setupWindow(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void setStatusBar(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void setImmersive(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void applyStatusBar(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    public void applyCardStyle(Activity activity, boolean isLight, boolean isLightNavigation, boolean isTranslucentNavigation) {
        setup(activity, isLight, isLightNavigation, isTranslucentNavigation);
    }

    /**
     * The context aliases down to adaptLandscape all do exactly what adaptPad does; despite their
     * names, none of them locks the page to landscape.
     */
    public void adapt(Context context) {
        adaptPad(context);
    }

    public void apply(Context context) {
        adaptPad(context);
    }

    public void applyTo(Context context) {
        adaptPad(context);
    }

    public void init(Context context) {
        adaptPad(context);
    }

    public void adaptLargeScreen(Context context) {
        adaptPad(context);
    }

    public void adaptPadLandscape(Context context) {
        adaptPad(context);
    }

    public void setLargeScreenMode(Context context) {
        adaptPad(context);
    }

    public void updateStatusBar(Context context) {
        adaptPad(context);
    }

    public void adjustForPad(Context context) {
        adaptPad(context);
    }

    public void applyPadTheme(Context context) {
        adaptPad(context);
    }

    public void adaptLandscape(Context context) {
        adaptPad(context);
    }

    /**
     * Keeps the page in portrait when isPortraitOnly is true.
     */
    public void adaptPortrait(Activity activity, boolean isPortraitOnly) {
        // False leaves the requested orientation as it is; nothing here switches a page back from
        // portrait.
        if (isPortraitOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * These three dialog aliases all do exactly what adaptDialog does.
     */
    public void applyDialogStyle(Context context, Dialog dialog) {
        adaptDialog(context, dialog);
    }

    public void adjustDialogWindow(Context context, Dialog dialog) {
        adaptDialog(context, dialog);
    }

    public void applyToDialog(Context context, Dialog dialog) {
        adaptDialog(context, dialog);
    }
}
