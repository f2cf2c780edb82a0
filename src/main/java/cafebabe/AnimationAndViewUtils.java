package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.classify.ClassifyItemAnimator;
import com.huawei.smarthome.homepage.classify.WrapperGridLayoutManager;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.smarthome.view.QuickMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class AnimationAndViewUtils {
    public static final Interpolator ACCELERATE_QUINT = new Interpolator() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            return f * f * f * f * f;
        }
    };
    // Device models that get special handling
    public static final List<String> SPECIAL_DEVICE_MODELS = Arrays.asList("MI 9", "SM-G9730", "Mi9 Pro 5G", "PACM00", "SM-N9700", "V1916A", "Mi 10", "HD1900", "PBEM00");
    public static final Interpolator DECELERATE_QUINT = new Interpolator() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            return ((float) Math.pow(f - 1.0f, 5.0d)) + 1.0f;
        }
    };
    public static int sCachedMaxScrollSpeed = -1;

    /**
     * Treats (i, i2) as the top-left of view and measures its overlap with view2 at that position.
     */
    public static double overlapRatioAt(int i, int i2, View view, View view2) {
        if (view2 == null || view == null) {
            return 0.0d;
        }
        return overlapRatioOfRect(i, i2, i + view.getWidth(), i2 + view.getHeight(), view2);
    }

    public static boolean isSpecialDeviceModel() {
        String model = DeviceInfoUtil2.getDeviceModel();
        Logger3.warn(true, "qr3", "system model =", model);
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return SPECIAL_DEVICE_MODELS.contains(model);
    }

    // Intersection area divided by the smaller of the two areas
    public static double overlapRatioOfRect(int i, int i2, int i3, int i4, View view) {
        if (view == null) {
            return 0.0d;
        }
        Rect rect = new Rect(i, i2, i3, i4);
        Rect rect2 = new Rect(view.getLeft(), view.getTop(), view.getLeft() + view.getWidth(), view.getTop() + view.getHeight());
        Rect rect3 = new Rect(0, 0, 0, 0);
        rect3.setIntersect(rect, rect2);
        double height = rect3.height() * rect3.width();
        // Divides by the smaller area, so a small rect lying wholly inside a large one scores 1.0,
        // not a fraction.
        double min = Math.min(Math.abs(rect2.right - rect2.left) * Math.abs(rect2.bottom - rect2.top), Math.abs(i3 - i) * Math.abs(i4 - i2));
        return min != 0.0d ? (1.0d * height) / min : 0.0d;
    }

    public static void clearBackground(View view) {
        if (view != null) {
            view.setBackground(null);
        }
    }

    /**
     * Picks the candidate with the highest positive overlap; returns null when no candidate
     * overlaps at all or the list is empty.
     */
    public static View findMaxOverlapView(View view, List<View> list, int i, int i2) {
        if (list == null) {
            Logger3.error(true, "qr3", "chooseTarget swapTargets is null");
            return null;
        }
        View view2 = null;
        double d = 0.0d;
        for (View view3 : list) {
            double overlapRatioAt = overlapRatioAt(i, i2, view, view3);
            // Strict greater-than keeps the first candidate on ties.
            if (overlapRatioAt > d) {
                view2 = view3;
                d = overlapRatioAt;
            }
        }
        return view2;
    }

    /**
     * Returns views under the dragged rect that the callback allows to swap with the dragged
     * item's index. Never returns null.
     */
    public static List<View> findSwapTargets(int i, int i2, View view, SafeLayoutRecyclerView safeLayoutRecyclerView, DragCallback2 dragCallback2) {
        if (dragCallback2 == null || view == null || safeLayoutRecyclerView == null) {
            Logger3.error(true, "qr3", "findSwapTargets view or callBack recyclerView is null");
            return Collections.emptyList();
        }
        ArrayList<View> arrayList = new ArrayList<>(0);
        int width = i + view.getWidth();
        int height = i2 + view.getHeight();
        RecyclerView.LayoutManager layoutManager = safeLayoutRecyclerView.getLayoutManager();
        int i3 = -1;
        int childCount = layoutManager.getChildCount();
        for (int i4 = 0; i4 < childCount; i4++) {
            View childAt = layoutManager.getChildAt(i4);
            // A child with the same tag as the dragged view counts as the dragged item too; if
            // none matches, i3 stays -1 when passed to canSwap.
            if (childAt == view || view.getTag() == childAt.getTag()) {
                i3 = safeLayoutRecyclerView.getChildAdapterPosition(childAt);
            }
        }
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt2 = layoutManager.getChildAt(i5);
            if (!(childAt2 == view || view.getTag() == childAt2.getTag()) && overlapRatioOfRect(i, i2, width, height, childAt2) > 0.0d) {
                int childAdapterPosition = safeLayoutRecyclerView.getChildAdapterPosition(childAt2);
                // Skips children without an adapter position, such as views being removed.
                if (childAdapterPosition != -1 && dragCallback2.canSwap(i3, childAdapterPosition)) {
                    arrayList.add(childAt2);
                }
            }
        }
        return arrayList;
    }

    public static Animator createReturnAnimator(View view, int i) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("y", i), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    }

    public static Animator createPositionAnimator(View view, int i, int i2) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("x", i), PropertyValuesHolder.ofFloat("y", i2), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    }

    public static void clearImageBitmap(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }

    @NonNull
    public static WindowManager.LayoutParams createFloatingLayoutParams(View view) {
        if (view == null) {
            Logger3.error(true, "qr3", "LayoutParams view is null");
            return null;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The second assignment overwrites this, adding translucent status to the same base flags.
        layoutParams.flags = 56;
        layoutParams.flags = 56 | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.format = -2;
        layoutParams.type = 1003;
        layoutParams.token = view.getWindowToken();
        return layoutParams;
    }

    /**
     * The floating window of the home page's sign-in entry: like the other floating views, an
     * overlay on the page's window that takes no touch (its taps go to a separate hot-area window).
     */
    public static WindowManager.LayoutParams createSignInLayoutParams(View view) {
        return createFloatingLayoutParams(view);
    }

    /**
     * Stops the loading animation that a view group runs on its children.
     */
    public static void stopAnimation(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child != null) {
                child.clearAnimation();
            }
        }
    }

    @NonNull
    public static SafeLayoutRecyclerView createRecyclerView(Context context, int i) {
        SafeLayoutRecyclerView safeLayoutRecyclerView = new SafeLayoutRecyclerView(context);
        safeLayoutRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        safeLayoutRecyclerView.setLayoutManager(new WrapperGridLayoutManager(context, i));
        safeLayoutRecyclerView.setPadding(DeviceLayoutUtils.dpToPxWithContext(context, 12.0f), 0, DeviceLayoutUtils.dpToPxWithContext(context, 12.0f), 0);
        ClassifyItemAnimator classifyItemAnimator = new ClassifyItemAnimator();
        classifyItemAnimator.setChangeDuration(10L);
        classifyItemAnimator.setRemoveDuration(0L);
        classifyItemAnimator.setAddDuration(0L);
        safeLayoutRecyclerView.setItemAnimator(classifyItemAnimator);
        return safeLayoutRecyclerView;
    }

    public static void playSingleTapUpAnimation(final View view, AnimatorListenerAdapter animatorListener) {
        if (view == null) {
            Logger3.error(true, "qr3", "singleTapUpDeviceCardAnimation animationView is null");
            return;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 0.5f);
        ofFloat.setDuration(350L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator != null && valueAnimator.getAnimatedValue() != null) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    // Scale runs 1.0 at 0, dips to 0.95 at 0.25, and returns to 1.0 at 0.5, giving
                    // a press-and-release bounce.
                    float f = (0.8000002f * floatValue * floatValue) + (floatValue * (-0.4000001f)) + 1.0f;
                    view.setScaleX(f);
                    view.setScaleY(f);
                }
            }
        });
        ofFloat.addListener(animatorListener);
        ofFloat.start();
    }

    public static void playClickQuickMenuAnimation(final View view, final QuickMenuView quickMenuView, AnimatorListenerAdapter animatorListener) {
        if (view == null || quickMenuView == null) {
            Logger3.error(true, "qr3", "clickQuickMenuAnimation view is null");
            return;
        }
        final int imageResource = quickMenuView.getImageResource();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(750L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator != null && valueAnimator.getAnimatedValue() != null) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    View findViewById = view.findViewById(R.id.smarthome_devices_masking);
                    // Switch-on icons get the black mask; every other icon gets the blue one.
                    if (imageResource == R.drawable.smarthome_device_switch_on || imageResource == R.drawable.ic_bluetooth_switch_on) {
                        view.findViewById(R.id.smarthome_devices_masking).setBackgroundResource(R.drawable.quick_menu_black_background_corner);
                    } else {
                        view.findViewById(R.id.smarthome_devices_masking).setBackgroundResource(R.drawable.quick_menu_blue_background_corner);
                    }
                    // Triangle wave: 0 at the ends, 1 at the midpoint, so mask alpha peaks at 0.15
                    // and scale at 1.4 halfway through the 750 ms run.
                    float f = (0.5f - Math.abs(0.5f - floatValue)) / 0.5f;
                    findViewById.setAlpha(0.15f * f);
                    findViewById.setVisibility(0);
                    float f2 = f * 0.4f;
                    float f3 = f2 + 1.0f;
                    Logger3.info(false, "qr3", "scaleValue = ", Float.valueOf(f2 + 1.0f));
                    quickMenuView.setScaleX(f3);
                    quickMenuView.setScaleY(f3);
                }
            }
        });
        ofFloat.addListener(animatorListener);
        ofFloat.start();
    }

    public static void notifyDragCancel(DragCallback2 dragCallback2, SafeLayoutRecyclerView safeLayoutRecyclerView) {
        if (dragCallback2 == null || safeLayoutRecyclerView == null) {
            Logger3.error(true, "qr3", "notifyDragCancel callBack or recyclerView is null");
            return;
        }
        // If the dragged item's holder is still on screen its view is reset first; otherwise only
        // the drag position is cleared, with true as the second flag.
        int b = dragCallback2.getDragPosition();
        if (b != -1) {
            if (safeLayoutRecyclerView.findViewHolderForAdapterPosition(b) != null) {
                dragCallback2.resetItemView(safeLayoutRecyclerView, b, false);
                dragCallback2.setDragPosition(-1, false);
                return;
            }
            dragCallback2.setDragPosition(-1, true);
            return;
        }
        dragCallback2.setDragPosition(-1, true);
    }

    // Scroll step grows with how far the drag is past the edge and how long it has been held
    public static int interpolateOutOfBoundsScroll(int i, int i2, long j) {
        // Returns 0 only when the view size is 0; otherwise the step is never 0, so an edge drag
        // always scrolls at least 1px.
        int i3 = 1;
        if (i == 0) {
            Logger3.error(true, "qr3", "interpolateOutOfBoundsScroll the viewSize is 0");
            return 0;
        }
        // The max speed is read from resources once and cached for later calls.
        if (sCachedMaxScrollSpeed == -1) {
            sCachedMaxScrollSpeed = AppContextHelper.getAppContext().getResources().getDimensionPixelSize(androidx.viewpager2.R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int i4 = sCachedMaxScrollSpeed;
        int abs = Math.abs(i2);
        int i5 = (int) Math.signum(i2);
        // Overshoot is capped at one view size. Example: overshoot 50 on size 100 gives 0.5, and
        // decelerate-quint maps that to about 0.97 of max speed.
        float min = Math.min(1.0f, (abs * 1.0f) / i);
        float interpolation = DECELERATE_QUINT.getInterpolation(min);
        int i6 = i5 * i4;
        int i7 = (int) (i6 * interpolation);
        // Hold time ramps up over 2000 ms; accelerate-quint keeps early steps tiny (at 1000 ms the
        // factor is 1/32), and the result is divided by 4.
        float a2 = j <= 2000L ? ObjectConvertUtil.longToInt(j) / 2000.0f : 1.0f;
        interpolation = ACCELERATE_QUINT.getInterpolation(a2);
        int step = ObjectConvertUtil.floatToInt((interpolation * i7) / 4.0f);
        if (step == 0) {
            // A zero overshoot falls back to -1 here.
            if (i2 <= 0) {
                i3 = -1;
            }
            return i3;
        }
        return step;
    }

    public static void doVibrate() {
        String internalStorage = DataBaseApi.getInternalStorage("NEW_CLICK_VIBRATE");
        Logger3.info(true, "qr3", "doVibrate vibrateValue=", internalStorage);
        // Only the exact stored value "false" turns vibration off; a missing value still vibrates.
        if ("false".equals(internalStorage)) {
            return;
        }
        // Haptic playback takes precedence; the 35 ms vibration is the fallback.
        if (FeedbackPlayer.getInstance().mVrtualFlag) {
            HapticUtil.playHaptic("haptic.virtual_navigation_single.long_press");
            return;
        }
        Vibrator vibrator = AppContextHelper.getVibrator();
        if (vibrator == null) {
            Logger3.error(true, "qr3", "doVibrate vibrator is null");
        } else if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(35L, -1));
        } else {
            vibrator.vibrate(35L);
        }
    }

    public static void updateExpandArrow(ImageView imageView, boolean z) {
        if (imageView == null) {
            return;
        }
        if (z) {
            imageView.setImageResource(R.drawable.ic_arrow_dark_up);
            imageView.setContentDescription(AppContextHelper.getStringById(R.string.room_collapse));
        } else {
            imageView.setImageResource(R.drawable.ic_arrow_dark_down);
            imageView.setContentDescription(AppContextHelper.getStringById(R.string.homecommon_sdk_add_device_expand));
        }
        // Outside dark mode the arrow is tinted with the theme color; in dark mode it keeps the
        // drawable's own color.
        if (!DarkModeUtils2.isDarkMode2()) {
            int e = ThemeManager.getInstance().getThemeColor();
            if (z) {
                imageView.setContentDescription(AppContextHelper.getStringById(R.string.room_collapse));
            } else {
                imageView.setContentDescription(AppContextHelper.getStringById(R.string.homecommon_sdk_add_device_expand));
            }
            imageView.setColorFilter(e);
        }
    }

    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            Logger3.warn(true, "qr3", "contentResolver is null");
            return false;
        }
        // True only when accessibility is on and one of the two named screen readers is listed
        // among the enabled services.
        boolean z = Settings.Secure.getInt(contentResolver, "accessibility_enabled", 0) == 1;
        if (!z) {
            Logger3.warn(true, "qr3", "isAccessibilityEnabled is false");
            return false;
        }
        String string = Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
        if (string == null) {
            Logger3.warn(true, "qr3", "enabledServices is null");
            return false;
        }
        ComponentName componentName = new ComponentName("com.google.android.marvin.talkback", "com.google.android.marvin.talkback.TalkBackService");
        ComponentName componentName2 = new ComponentName("com.bjbyhd.screenreader_huawei", "com.bjbyhd.screenreader_huawei.ScreenReaderService");
        boolean contains = string.contains(componentName.flattenToString());
        return contains || string.contains(componentName2.flattenToString());
    }
}
