/*
 * Lets the ClassifyView's main list be pulled up past its end. dispatchTouchEvent acts while the
 * list cannot scroll further down, no item is selected and the app bar is hidden: it shifts this
 * layout upward by half of each upward move, within MAX_DISTANCE. A downward move while displaced
 * brings the layout back, and release or cancel returns it to the recorded originalBounds with a
 * 300 ms animation; every non-null event is then passed on to normal dispatch. setClassifyView
 * must be called first, and it registers a BounceScrollListener only when a reflective lookup of
 * RecyclerView's mViewFlinger succeeds. BounceRunnable separately animates translationY from a
 * BounceModel, frame by frame.
 */
package com.huawei.smarthome.homepage.classify;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BounceModel;
import cafebabe.BounceScrollListener;
import cafebabe.Logger;

import com.huawei.uikit.hwcommon.utils.HwReflectUtil;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.lang.reflect.Field;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 下拉时的底部弹跳框，可以弹跳至多1200px高度
 */
public class BottomBounceFrameLayout extends FrameLayout {
    public static final String TAG = BottomBounceFrameLayout.class.getSimpleName();

    /**
     * 弹跳的最大距离
     */
    private static final int MAX_DISTANCE = 1200;

    public HwRecyclerView mainRecyclerView;
    public int downRawY = 0;
    public boolean scrollingDown = false;

    public int deltaY;
    public int touchStartY;
    public boolean firstMove = true;
    public int bottomStartY;
    public Field flingerField;
    public int offsetY;
    /**
     * Empty means the layout is in its normal place; otherwise it holds the bounds to return to.
     */
    public Rect originalBounds = new Rect();
    public int previousRawY;
    public int currentRawY;
    public BounceRunnable bounceRunnable = new BounceRunnable();
    /**
     * Cleared by BounceRunnable once a bounce ends with zero translation.
     */
    public boolean animating = false;

    public ClassifyView classifyView;

    public BottomBounceFrameLayout(Context context) {
        this(context, null);
    }

    public BottomBounceFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBounceFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These static accessors let other classes that hold this layout reach the private
     * OverScroller lookup and the scroll-range check.
     */
    public static OverScroller obtainOverScroller(BottomBounceFrameLayout layout) {
        return layout.getOverScroller();
    }

    public static boolean canBounce(BottomBounceFrameLayout layout) {
        return layout.isAtBottom();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            // A null event is consumed without being dispatched.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = (int)event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // True when the finger is below the point where the gesture started.
                scrollingDown = event.getRawY() - downRawY > 0;
                // 底部滑动距离
                offsetY = ObjectConvertUtil.doubleToInt(event.getRawY()) - bottomStartY;
                if (classifyView == null) {
                    return super.dispatchTouchEvent(event);
                }
                // On the first move of a gesture, touchStartY becomes the current position, so
                // deltaY starts at 0.
                if (firstMove) {
                    originalBounds = new Rect();
                    touchStartY = (int)event.getRawY();
                    firstMove = false;
                }
                currentRawY = (int)event.getRawY();
                // touchStartY, previousRawY and bottomStartY are all reset to the current position
                // at the end of each move. After the first move, deltaY, yDiff and offsetY
                // therefore each hold the change since the previous event.
                deltaY = (int)event.getRawY() - touchStartY;
                int yDiff = currentRawY - previousRawY;

                // Downward drag while displaced: moves the layout back toward its original place,
                // and snaps to the original bounds once the drag reaches the remaining displacement.
                if (deltaY > 0 && yDiff > 0 && !originalBounds.isEmpty()
                        && (classifyView.getSelectedView() == null)) {
                    // How far above its saved place the layout sits. Example: with saved top 0 and
                    // current top -60, a 20 px downward move puts the top at -40, while an 80 px
                    // move snaps it back to 0 and clears the saved bounds.
                    int itemMoved = originalBounds.top - getTop();
                    if (itemMoved > 0) {
                        if (deltaY < itemMoved) {
                            layout(getLeft(), getTop() + deltaY,
                                    getRight(), getBottom() + deltaY);
                        } else {
                            layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
                            originalBounds.setEmpty();
                        }
                    }
                }
                // Continues only for an upward move while the list cannot scroll further down, and
                // only if half the move keeps the top within MAX_DISTANCE. With top -1190 and a 30
                // px move, |-1190 - 15| is 1205, so the move is ignored.
                if (!classifyView.getMainRecyclerView().canScrollVertically(1) && deltaY < 0
                        && Math.abs(getTop() + deltaY / 2) < MAX_DISTANCE) {
                    if (!classifyView.getAppBarLayoutVisible() && (classifyView.getSelectedView() == null)) {
                        if (firstMove) {
                            bottomStartY = (int)event.getRawY();
                            firstMove = false;
                        }
                        offsetY = (int)event.getRawY() - bottomStartY;
                        if (offsetY < 0 && Math.abs(getTop() + offsetY / 2) < MAX_DISTANCE) {
                            // Saved only at the first displacement, so later moves keep the
                            // original place rather than an intermediate one.
                            if (originalBounds.isEmpty()) {
                                originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
                            }
                            // Example: a move from raw Y 900 to 880 gives offsetY -20 and lifts
                            // the layout by 10 px.
                            layout(getLeft(), getTop() + offsetY / 2,
                                    getRight(), getBottom() + offsetY / 2);
                        }
                    }
                }
                previousRawY = (int)event.getRawY();
                bottomStartY = (int)event.getRawY();
                touchStartY = (int)event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Re-arms first-move handling for the next gesture.
                firstMove = true;
                if (!originalBounds.isEmpty()) {
                    // Runs a 300 ms decelerating translate animation that is kept after it ends.
                    // The view is then laid out at the saved bounds at once and the bounds are
                    // cleared, so the next gesture starts undisplaced.
                    Animation animation = new TranslateAnimation(0, 0, getTop(), originalBounds.top);
                    animation.setDuration(300L);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new DecelerateInterpolator());
                    startAnimation(animation);
                    layout(originalBounds.left, originalBounds.top,
                            originalBounds.right, originalBounds.bottom);
                    originalBounds.setEmpty();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置classifyView
     *
     * @param view classifyView
     */
    public void setClassifyView(ClassifyView view) {
        // A null view is ignored, and any earlier classifyView stays in place.
        if (view == null) {
            Logger.info(true, TAG, "setClassifyView view is null");
            return;
        }
        classifyView = view;
        mainRecyclerView = classifyView.getMainRecyclerView();
        flingerField = getFlingerField();
        if (flingerField == null) {
            Logger.info(true, TAG, "mFlingerField: getFlingerField failed!");
        } else {
            // The scroll listener is added only if reflection found the field, because
            // getOverScroller depends on it.
            mainRecyclerView.addOnScrollListener(new BounceScrollListener(this));
        }
    }

    /**
     * Looks up RecyclerView's private mViewFlinger field and makes it accessible. A missing class
     * or field is logged and yields null.
     */
    private Field getFlingerField() {
        Class<?> recyclerViewClass;
        Field flingerField = null;
        String clazz = "androidx.recyclerview.widget.RecyclerView";
        try {
            recyclerViewClass = Class.forName(clazz);
            flingerField = recyclerViewClass.getDeclaredField("mViewFlinger");
            flingerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Logger.error(true, TAG, "getFlingerField: no such field.");
        } catch (ClassNotFoundException e) {
            Logger.error(true, TAG, "getFlingerField: class not found.");
        }
        return flingerField;
    }

    @Nullable
    private OverScroller getOverScroller() {
        if (flingerField == null) {
            Logger.info(true, TAG, "getOverScroller mFlingerField is null");
            return null;
        }

        // Reads the flinger object from the main list and asks HwReflectUtil for its "mScroller"
        // field, then "mOverScroller" if the first gives null. Only an OverScroller result is
        // returned; anything else gives null.
        try {
            Object viewFlinger = flingerField.get(mainRecyclerView);
            Object overScroller = HwReflectUtil.getObject(viewFlinger, "mScroller", flingerField.getType());
            if (overScroller == null) {
                overScroller = HwReflectUtil.getObject(viewFlinger, "mOverScroller", flingerField.getType());
            }
            if (overScroller instanceof OverScroller) {
                return (OverScroller) overScroller;
            }
        } catch (IllegalAccessException e) {
            Logger.error(true, TAG, "getOverScroller: illegal access.");
        }
        return null;
    }

    /**
     * Returns true when there is no layout manager. Returns false when the list scrolls vertically
     * with a non-zero vertical range, or scrolls horizontally with a non-zero horizontal range. A
     * vertical list with a 2000 px range gives false; one with range 0 gives true.
     */
    public final boolean isAtBottom() {
        RecyclerView.LayoutManager layout = mainRecyclerView.getLayoutManager();
        if (layout == null) {
            return true;
        }

        if (layout.canScrollVertically() && mainRecyclerView.computeVerticalScrollRange() != 0) {
            return false;
        }

        return !layout.canScrollHorizontally() || mainRecyclerView.computeHorizontalScrollRange() == 0;
    }

    /**
     * 回弹动画：按回弹模型逐帧计算位置并设置Y方向平移
     */
    public class BounceRunnable implements Runnable {
        public BounceModel scroller;
        /**
         * Starts finished, so run does nothing until finished is cleared and a model is set.
         */
        public boolean finished = true;

        @Override
        public void run() {
            // Also stops while canBounce is true, that is, while the list has no scroll range.
            if (finished || scroller == null || canBounce(BottomBounceFrameLayout.this)) {
                return;
            }
            BounceModel model = scroller;
            // Example: 250 ms after startTime, the model is evaluated at 0.25 s.
            float elapsedSeconds = (AnimationUtils.currentAnimationTimeMillis() - model.startTime) / 1000.0F;
            model.currentVelocity = model.getVelocity(elapsedSeconds);
            float position = model.getPosition(elapsedSeconds);
            float startValue = model.startValue;
            model.currentValue = position + startValue;
            // At equilibrium the value snaps to startValue plus the model's end position, velocity
            // drops to 0 and the loop ends.
            if (model.isAtEquilibrium(model.currentValue - startValue, model.currentVelocity)) {
                model.currentValue = model.getEndPosition() + model.startValue;
                model.currentVelocity = 0.0F;
                finished = true;
            } else {
                finished = false;
            }

            // The int cast drops any fractional part of the position.
            setTranslationY((int) scroller.currentValue);
            if (!finished) {
                // Reposts itself for the next animation frame until finished. At the end,
                // animating is cleared only if both translations are back at 0.
                BottomBounceFrameLayout.this.postOnAnimation(this);
            } else if (BottomBounceFrameLayout.this.getTranslationY() == 0.0f
                    && BottomBounceFrameLayout.this.getTranslationX() == 0.0f && animating) {
                animating = false;
            }
        }
    }
}
