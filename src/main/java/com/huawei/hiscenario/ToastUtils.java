/*
 * Builds custom-view toasts from the hiscenario_toast layout with a card style and shows them one
 * at a time. Each show method cancels the last currentToast, builds a new one from the application
 * context and stores it before showing. createToast lifts toasts off the bottom edge on HarmonyOS
 * or Honor devices, and adjustPadLandGravity moves them sideways in pad_land grid mode. The show
 * methods lock the class, so replacing currentToast is serialised among them.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToastUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(ToastUtils.class);

    /**
     * The last toast shown. It is cancelled but kept, then overwritten by the next show.
     */
    public static Toast currentToast;

    /**
     * Takes no lock itself; the show methods call it while holding the class lock.
     */
    public static void cancelPrevious() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    /**
     * The view must contain an HwAdvancedCardView with id cardView. The shadow is applied
     * everywhere, but the 6 dp elevation is added only off HarmonyOS.
     */
    public static void applyCardStyle(View view) {
        HwAdvancedCardView card = view.findViewById(R.id.cardView);
        card.setShadowEnabled(true);
        card.setShadowSize(3);
        if (!DeviceInfo2.isHarmonyOs()) {
            card.setCardElevation(ScenarioUtils.dpToPx(6F));

        }
    }

    /**
     * Builds a toast with a custom view; on HarmonyOS or Honor devices it is placed near the bottom of the screen.
     */
    public static Toast createToast(Context context, int duration, View view) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        boolean isHarmony = DeviceInfo2.isHarmonyOs();
        boolean isHonor = DeviceInfo2.isHonorManufacturer();
        // The y offset is one fifth of the display height, e.g. 2400 px gives 480 px above the
        // bottom. Without a WindowManager or display, the default gravity stays.
        if (isHarmony || isHonor) {
            Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
            android.view.WindowManager wm = null;
            if (windowService instanceof android.view.WindowManager) {
                wm = (android.view.WindowManager) windowService;
            }
            Point outSize = new Point();
            if (wm != null && wm.getDefaultDisplay() != null) {
                Display display = wm.getDefaultDisplay();
                display.getSize(outSize);
                toast.setGravity(Gravity.BOTTOM, 0, outSize.y / 5);
            }
        }
        return toast;
    }

    public static Toast createTextToast(String text, int duration) {
        // Uses the application context, so no activity is needed.
        Context context = AppContext.getContext();
        LayoutInflater inflater = (LayoutInflater) FindBugs
            .cast(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated without a parent, since the toast owns the view.
        View view = inflater.inflate(R.layout.hiscenario_toast, null);
        applyCardStyle(view);

        HwTextView textView = view.findViewById(R.id.tv_text);
        textView.setText(text);
        return createToast(context, duration, view);
    }

    public static Toast createResToast(@StringRes int textId, int duration) {
        Context context = AppContext.getContext();
        LayoutInflater inflater = (LayoutInflater) FindBugs
            .cast(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.hiscenario_toast, null);
        applyCardStyle(view);

        HwTextView textView = view.findViewById(R.id.tv_text);
        // Passes the resource id to the view, which resolves the string itself.
        textView.setText(textId);
        return createToast(context, duration, view);
    }

    public static synchronized void showResToast(@StringRes int textId) {
        cancelPrevious();
        currentToast = createResToast(textId, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static synchronized void showResToastAdjusted(@StringRes int textId) {
        cancelPrevious();
        currentToast = createResToast(textId, Toast.LENGTH_SHORT);
        adjustPadLandGravity(AppContext.getContext(), currentToast);
        currentToast.show();
    }

    /**
     * Keeps the current gravity and y offset and sets only the x offset to 48 dp.
     */
    public static void adjustPadLandGravity(Context context, Toast toast) {
        // Only the pad_land grid mode shifts the toast horizontally
        if (!"pad_land".equals(DensityUtils.getGridModle(context))) {
            return;
        }
        toast.setGravity(toast.getGravity(), ScenarioUtils.dpToPx(48), toast.getYOffset());
    }

    /**
     * context is used only for the grid-mode check; the toast itself is built from the application
     * context.
     */
    public static synchronized void showContextToast(Context context, String text) {
        cancelPrevious();
        currentToast = createTextToast(text, Toast.LENGTH_SHORT);
        adjustPadLandGravity(context, currentToast);
        currentToast.show();
    }

    /**
     * Not synchronized itself, but showTextToastNow takes the class lock. The duration is always
     * short.
     */
    public static void showToast(String text) {
        showTextToastNow(text, Toast.LENGTH_SHORT);
    }

    /**
     * Behaves as showTextToastNow, re-entering the same class lock it already holds.
     */
    public static synchronized void showTextToast(final String text, final int duration) {
        showTextToastNow(text, duration);
    }

    public static synchronized void showTextToastNow(String text, int duration) {
        cancelPrevious();
        currentToast = createTextToast(text, duration);
        currentToast.show();
    }
}
