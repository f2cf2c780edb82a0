/*
 * Static helpers for dragging, animating and building home-page device cards, plus vibration and
 * screen-reader checks. In a drag, findSwapTargets first collects the visible children that
 * overlap the dragged card and that the CardDragCallback lets it swap with. findMaxOverlapView
 * then picks the best of them by overlapRatioAt. While the drag is held past an edge,
 * interpolateOutOfBoundsScroll gives the auto-scroll step, and notifyDragCancel clears the drag
 * position afterward. The only mutable shared state is the lazily filled scroll-speed cache, which
 * has no synchronization.
 */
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
    /**
     * Quintic ease-in: it stays near 0 for most of the range and then rises sharply. For example,
     * 0.5 gives 0.03125.
     */
    public static final Interpolator ACCELERATE_QUINT = new Interpolator() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float input) {
            return input * input * input * input * input;
        }
    };
    // Device models that get special handling
    public static final List<String> SPECIAL_DEVICE_MODELS = Arrays.asList("MI 9", "SM-G9730", "Mi9 Pro 5G", "PACM00", "SM-N9700", "V1916A", "Mi 10", "HD1900", "PBEM00");
    /**
     * Quintic ease-out, (x - 1)^5 + 1: it rises fast and then flattens. For example, 0.5 gives
     * 0.96875, and 0 and 1 map to themselves.
     */
    public static final Interpolator DECELERATE_QUINT = new Interpolator() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float input) {
            return ((float) Math.pow(input - 1.0f, 5.0d)) + 1.0f;
        }
    };
    /**
     * -1 means not yet loaded. The first call to interpolateOutOfBoundsScroll reads the value from
     * app resources and keeps it for the life of the process.
     */
    public static int sCachedMaxScrollSpeed = -1;

    /**
     * Treats (left, top) as the top-left of view and measures its overlap with target at that
     * position.
     */
    public static double overlapRatioAt(int left, int top, View view, View target) {
        if (target == null || view == null) {
            return 0.0d;
        }
        return overlapRatioOfRect(left, top, left + view.getWidth(), top + view.getHeight(), target);
    }

    public static boolean isSpecialDeviceModel() {
        // The match is exact and case-sensitive, so a model string that differs only in case or
        // spacing is not treated as special.
        String model = DeviceInfoUtil2.getDeviceModel();
        AppLogger.warn(true, "qr3", "system model =", model);
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return SPECIAL_DEVICE_MODELS.contains(model);
    }

    // Intersection area divided by the smaller of the two areas
    public static double overlapRatioOfRect(int left, int top, int right, int bottom, View view) {
        if (view == null) {
            return 0.0d;
        }
        // Worked example: a 100x100 drag rect at (0,0) and a 100x100 view at (50,50) overlap 50x50
        // = 2500. Divided by the smaller area of 10000, that gives 0.25. A small card lying wholly
        // inside a large one gives 1.0.
        Rect dragRect = new Rect(left, top, right, bottom);
        Rect viewRect = new Rect(view.getLeft(), view.getTop(), view.getLeft() + view.getWidth(), view.getTop() + view.getHeight());
        Rect intersection = new Rect(0, 0, 0, 0);
        intersection.setIntersect(dragRect, viewRect);
        double intersectionArea = intersection.height() * intersection.width();
        double smallerArea = Math.min(Math.abs(viewRect.right - viewRect.left) * Math.abs(viewRect.bottom - viewRect.top), Math.abs(right - left) * Math.abs(bottom - top));
        // A zero-sized rect on either side gives 0 rather than dividing by zero.
        return smallerArea != 0.0d ? (1.0d * intersectionArea) / smallerArea : 0.0d;
    }

    public static void clearBackground(View view) {
        if (view != null) {
            view.setBackground(null);
        }
    }

    /**
     * Returns null when no candidate overlaps at all, because a ratio must be strictly greater
     * than 0 to win. On equal ratios the earlier candidate in the list is kept.
     */
    public static View findMaxOverlapView(View view, List<View> candidates, int left, int top) {
        if (candidates == null) {
            AppLogger.error(true, "qr3", "chooseTarget swapTargets is null");
            return null;
        }
        View bestView = null;
        double bestRatio = 0.0d;
        for (View candidate : candidates) {
            double ratio = overlapRatioAt(left, top, view, candidate);
            if (ratio > bestRatio) {
                bestView = candidate;
                bestRatio = ratio;
            }
        }
        return bestView;
    }

    /**
     * Only children the layout manager currently holds are examined, so items scrolled off screen
     * are never returned.
     */
    public static List<View> findSwapTargets(int left, int top, View view, SafeLayoutRecyclerView safeLayoutRecyclerView, CardDragCallback dragCallback) {
        if (dragCallback == null || view == null || safeLayoutRecyclerView == null) {
            AppLogger.error(true, "qr3", "findSwapTargets view or callBack recyclerView is null");
            return Collections.emptyList();
        }
        ArrayList<View> targets = new ArrayList<>(0);
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        RecyclerView.LayoutManager layoutManager = safeLayoutRecyclerView.getLayoutManager();
        int dragPosition = -1;
        int childCount = layoutManager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.getChildAt(index);
            // A child with the same tag as the dragged view counts as the dragged item too; if
            // none matches, dragPosition stays -1 when passed to canSwap.
            if (child == view || view.getTag() == child.getTag()) {
                dragPosition = safeLayoutRecyclerView.getChildAdapterPosition(child);
            }
        }
        // The second pass skips the dragged item itself, the same way the first pass found it, and
        // keeps only children that touch the drag rect at all.
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.getChildAt(index);
            if (!(child == view || view.getTag() == child.getTag()) && overlapRatioOfRect(left, top, right, bottom, child) > 0.0d) {
                int childAdapterPosition = safeLayoutRecyclerView.getChildAdapterPosition(child);
                // Children without an adapter position, such as ones being removed, are never
                // offered as targets.
                if (childAdapterPosition != -1 && dragCallback.canSwap(dragPosition, childAdapterPosition)) {
                    targets.add(child);
                }
            }
        }
        return targets;
    }

    /**
     * Only y and scale are animated; x is left where it is. Neither animator is started here, so
     * the caller must start it.
     */
    public static Animator createReturnAnimator(View view, int y) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("y", y), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    }

    public static Animator createPositionAnimator(View view, int x, int y) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("x", x), PropertyValuesHolder.ofFloat("y", y), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
    }

    public static void clearImageBitmap(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Both flag assignments write the same field, so only the second value takes effect.
     */
    @NonNull
    public static WindowManager.LayoutParams createFloatingLayoutParams(View view) {
        if (view == null) {
            AppLogger.error(true, "qr3", "LayoutParams view is null");
            return null;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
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

    /**
     * A grid recycler with 12dp side padding. Its item animator has zero add and remove durations,
     * so inserts and removals show at once, while changes take 10 ms.
     */
    @NonNull
    public static SafeLayoutRecyclerView createRecyclerView(Context context, int spanCount) {
        SafeLayoutRecyclerView safeLayoutRecyclerView = new SafeLayoutRecyclerView(context);
        safeLayoutRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        safeLayoutRecyclerView.setLayoutManager(new WrapperGridLayoutManager(context, spanCount));
        safeLayoutRecyclerView.setPadding(DeviceLayoutUtils.dpToPxWithContext(context, 12.0f), 0, DeviceLayoutUtils.dpToPxWithContext(context, 12.0f), 0);
        ClassifyItemAnimator classifyItemAnimator = new ClassifyItemAnimator();
        classifyItemAnimator.setChangeDuration(10L);
        classifyItemAnimator.setRemoveDuration(0L);
        classifyItemAnimator.setAddDuration(0L);
        safeLayoutRecyclerView.setItemAnimator(classifyItemAnimator);
        return safeLayoutRecyclerView;
    }

    /**
     * The view dips and returns to full size over 350 ms.
     */
    public static void playSingleTapUpAnimation(final View view, AnimatorListenerAdapter animatorListener) {
        if (view == null) {
            AppLogger.error(true, "qr3", "singleTapUpDeviceCardAnimation animationView is null");
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.5f);
        animator.setDuration(350L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator != null && valueAnimator.getAnimatedValue() != null) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    // A parabola over 0..0.5: 1.0 at 0, a minimum of 0.95 at 0.25, and back to 1.0
                    // at 0.5, so the view ends at its normal scale.
                    float scale = (0.8000002f * floatValue * floatValue) + (floatValue * (-0.4000001f)) + 1.0f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        animator.addListener(animatorListener);
        animator.start();
    }

    /**
     * Over 750 ms it pulses a mask overlay and grows the quick-menu icon, then returns both to
     * rest. The listener is attached before start, so it sees the start and end callbacks.
     */
    public static void playClickQuickMenuAnimation(final View view, final QuickMenuView quickMenuView, AnimatorListenerAdapter animatorListener) {
        if (view == null || quickMenuView == null) {
            AppLogger.error(true, "qr3", "clickQuickMenuAnimation view is null");
            return;
        }
        // The resource is read once before starting, so a change to the icon during the animation
        // does not switch the mask colour.
        final int imageResource = quickMenuView.getImageResource();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(750L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator != null && valueAnimator.getAnimatedValue() != null) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    View maskView = view.findViewById(R.id.smarthome_devices_masking);
                    // The two switched-on drawables get the dark mask, and every other icon gets
                    // the blue one. The background is set again on every frame.
                    if (imageResource == R.drawable.smarthome_device_switch_on || imageResource == R.drawable.ic_bluetooth_switch_on) {
                        view.findViewById(R.id.smarthome_devices_masking).setBackgroundResource(R.drawable.quick_menu_black_background_corner);
                    } else {
                        view.findViewById(R.id.smarthome_devices_masking).setBackgroundResource(R.drawable.quick_menu_blue_background_corner);
                    }
                    // A triangle over 0..1: 0 at the ends and 1 at 0.5. At the midpoint the mask
                    // alpha peaks at 0.15 and the icon scale at 1.4, and both return to 0 and 1.0
                    // at the end.
                    float progress = (0.5f - Math.abs(0.5f - floatValue)) / 0.5f;
                    maskView.setAlpha(0.15f * progress);
                    maskView.setVisibility(0);
                    float scaleDelta = progress * 0.4f;
                    float scale = scaleDelta + 1.0f;
                    AppLogger.info(false, "qr3", "scaleValue = ", Float.valueOf(scaleDelta + 1.0f));
                    quickMenuView.setScaleX(scale);
                    quickMenuView.setScaleY(scale);
                }
            }
        });
        animator.addListener(animatorListener);
        animator.start();
    }

    /**
     * Clears the callback's drag position in every case. Only the form of the call depends on
     * whether the dragged item is still laid out.
     */
    public static void notifyDragCancel(CardDragCallback dragCallback, SafeLayoutRecyclerView safeLayoutRecyclerView) {
        if (dragCallback == null || safeLayoutRecyclerView == null) {
            AppLogger.error(true, "qr3", "notifyDragCancel callBack or recyclerView is null");
            return;
        }
        int dragPosition = dragCallback.getDragPosition();
        if (dragPosition != -1) {
            // When the item still has a view holder, its view is reset first, and the position is
            // then cleared with false. When it is off screen or no drag was active, the position
            // is cleared with true and nothing is reset.
            if (safeLayoutRecyclerView.findViewHolderForAdapterPosition(dragPosition) != null) {
                dragCallback.resetItemView(safeLayoutRecyclerView, dragPosition, false);
                dragCallback.setDragPosition(-1, false);
                return;
            }
            dragCallback.setDragPosition(-1, true);
            return;
        }
        dragCallback.setDragPosition(-1, true);
    }

    // Scroll step grows with how far the drag is past the edge and how long it has been held
    public static int interpolateOutOfBoundsScroll(int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        int fallbackStep = 1;
        if (viewSize == 0) {
            AppLogger.error(true, "qr3", "interpolateOutOfBoundsScroll the viewSize is 0");
            return 0;
        }
        if (sCachedMaxScrollSpeed == -1) {
            // This resource lookup needs the app context from AppContextHelper to be set before
            // the first call.
            sCachedMaxScrollSpeed = AppContextHelper.getAppContext().getResources().getDimensionPixelSize(androidx.viewpager2.R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = sCachedMaxScrollSpeed;
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int sign = (int) Math.signum(viewSizeOutOfBounds);
        // How far past the edge is capped at one full viewSize. For example, 50 px past a 100 px
        // view gives 0.5, which eases out to 0.96875 of the maximum speed.
        float outOfBoundsRatio = Math.min(1.0f, (absOutOfBounds * 1.0f) / viewSize);
        float interpolation = DECELERATE_QUINT.getInterpolation(outOfBoundsRatio);
        int signedMaxScroll = sign * maxScroll;
        int baseStep = (int) (signedMaxScroll * interpolation);
        // Time is capped at 2 seconds and then eased in. At 1000 ms the factor is 0.03125, and
        // from 2000 ms on it is 1, where the step settles at a quarter of baseStep.
        float timeRatio = msSinceStartScroll <= 2000L ? ObjectConvertUtil.longToInt(msSinceStartScroll) / 2000.0f : 1.0f;
        interpolation = ACCELERATE_QUINT.getInterpolation(timeRatio);
        int step = ObjectConvertUtil.floatToInt((interpolation * baseStep) / 4.0f);
        // When the product rounds to 0, a one-pixel step is returned instead, so scrolling never
        // stalls. It is +1 for a positive overshoot and -1 for zero or a negative one.
        if (step == 0) {
            if (viewSizeOutOfBounds <= 0) {
                fallbackStep = -1;
            }
            return fallbackStep;
        }
        return step;
    }

    /**
     * A 35 ms click vibration. A stored "false" switches it off, and the virtual-navigation flag
     * sends it through the haptic player instead of the vibrator.
     */
    public static void doVibrate() {
        String vibrateValue = DataBaseApi.getInternalStorage("NEW_CLICK_VIBRATE");
        AppLogger.info(true, "qr3", "doVibrate vibrateValue=", vibrateValue);
        if ("false".equals(vibrateValue)) {
            return;
        }
        if (FeedbackPlayer.getInstance().mVrtualFlag) {
            HapticUtil.playHaptic("haptic.virtual_navigation_single.long_press");
            return;
        }
        Vibrator vibrator = AppContextHelper.getVibrator();
        if (vibrator == null) {
            AppLogger.error(true, "qr3", "doVibrate vibrator is null");
        } else if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(35L, -1));
        } else {
            vibrator.vibrate(35L);
        }
    }

    /**
     * The icon and content description show which action a tap will take: collapse when expanded,
     * expand when collapsed.
     */
    public static void updateExpandArrow(ImageView imageView, boolean isExpanded) {
        if (imageView == null) {
            return;
        }
        if (isExpanded) {
            imageView.setImageResource(R.drawable.ic_arrow_dark_up);
            imageView.setContentDescription(AppContextHelper.getStringById(R.string.room_collapse));
        } else {
            imageView.setImageResource(R.drawable.ic_arrow_dark_down);
            imageView.setContentDescription(AppContextHelper.getStringById(R.string.homecommon_sdk_add_device_expand));
        }
        // The theme colour tint is applied only outside dark mode, so in dark mode the drawable
        // keeps its own colours.
        if (!DarkModeUtils2.isDarkMode2()) {
            int themeColor = ThemeManager.getInstance().getThemeColor();
            if (isExpanded) {
                imageView.setContentDescription(AppContextHelper.getStringById(R.string.room_collapse));
            } else {
                imageView.setContentDescription(AppContextHelper.getStringById(R.string.homecommon_sdk_add_device_expand));
            }
            imageView.setColorFilter(themeColor);
        }
    }

    /**
     * True only when the system accessibility switch is on and the enabled-services list names one
     * of two specific screen-reader services. Any other enabled service leaves the result false.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            AppLogger.warn(true, "qr3", "contentResolver is null");
            return false;
        }
        boolean isEnabled = Settings.Secure.getInt(contentResolver, "accessibility_enabled", 0) == 1;
        if (!isEnabled) {
            AppLogger.warn(true, "qr3", "isAccessibilityEnabled is false");
            return false;
        }
        String enabledServices = Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
        if (enabledServices == null) {
            AppLogger.warn(true, "qr3", "enabledServices is null");
            return false;
        }
        ComponentName talkBack = new ComponentName("com.google.android.marvin.talkback", "com.google.android.marvin.talkback.TalkBackService");
        ComponentName screenReader = new ComponentName("com.bjbyhd.screenreader_huawei", "com.bjbyhd.screenreader_huawei.ScreenReaderService");
        // The check is a substring match on the flattened component names within the
        // colon-separated setting.
        boolean hasTalkBack = enabledServices.contains(talkBack.flattenToString());
        return hasTalkBack || enabledServices.contains(screenReader.flattenToString());
    }
}
