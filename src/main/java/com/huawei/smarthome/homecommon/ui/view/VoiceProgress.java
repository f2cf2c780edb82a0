/*
 * A draggable slider built from an `IftttHorizontalProgress` bar and an `IftttCircleProgress`
 * thumb inside a RelativeLayout. The constructor reads the styled attributes, creates and adds
 * both children, and attaches `ProgressTouchListener` to the thumb. Two global-layout listeners do
 * the layout work. The first insets the bar by half the thumb width the first time the view is
 * visible. The second moves the thumb to `progress` percent of the bar width on each bar layout.
 * `updateProgress` clamps values into the min–max range before it passes them to the bar. Colours
 * switch between the normal and changed sets through `setSelected`.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cafebabe.ProgressTouchListener;

import com.huawei.smarthome.homecommon.R;

/**
 * 可拖动的进度条控件
 */
public class VoiceProgress extends RelativeLayout {
    /**
     * Progress runs on a 0–100 scale; min and max may only narrow it, through their setters.
     */
    public int maxProgress;
    public int minProgress;
    public int currentProgress;
    public int targetProgress;
    /**
     * The last value passed to `updateProgress`, after clamping; it is used to place the thumb.
     */
    public int progress;
    public int barHeight;
    public float circleRadius;
    public float progressRatio;
    public int progressColor;
    public int secondProgressColor;
    public IftttHorizontalProgress horizontalProgress;
    public IftttCircleProgress circleProgress;
    public Context context;
    public ProgressCommand progressCommand;
    public boolean layoutPending;
    /**
     * A zero colour means "not set": the gradient is used only when both the start and end are
     * non-zero.
     */
    public int gradientStartColor = 0;
    public int gradientEndColor = 0;
    public int changedColor = 0;
    public int gradientStartChangedColor = 0;
    public int gradientEndChangedColor = 0;

    public VoiceProgress(@NonNull Context context) {
        this(context, null);
    }

    public VoiceProgress(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceProgress(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minProgress = 0;
        maxProgress = 100;
        this.context = context;
        // Stays true until the first layout pass in which this view is visible.
        this.layoutPending = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.myMagicProgress);
            if (typedArray != null) {
                // Only attributes present in the XML are visited, so absent ones keep their field
                // defaults.
                int attrCount = typedArray.getIndexCount();
                for (int i = 0; i < attrCount; i++) {
                    int attr = typedArray.getIndex(i);
                    if (attr == R.styleable.myMagicProgress_circleProgressRadus) {
                        circleRadius = typedArray.getDimension(attr, 0.0f);
                    } else if (attr == R.styleable.myMagicProgress_horizonalProgressHeight) {
                        barHeight = (int) typedArray.getDimension(attr, 0.0f);
                    } else if (attr == R.styleable.myMagicProgress_colorProgress) {
                        progressColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_colorSecondProgress) {
                        secondProgressColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_gradientColorStart) {
                        gradientStartColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_gradientColorEnd) {
                        gradientEndColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_colorProgressForChanged) {
                        changedColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_gradientColorStartForChanged) {
                        gradientStartChangedColor = typedArray.getColor(attr, Color.GRAY);
                    } else if (attr == R.styleable.myMagicProgress_gradientColorEndForChanged) {
                        gradientEndChangedColor = typedArray.getColor(attr, Color.GRAY);
                    }
                }
                // The TypedArray is recycled once its values are copied into fields.
                typedArray.recycle();
            }
        }
        horizontalProgress = new IftttHorizontalProgress(getContext());
        horizontalProgress.setProgressHeight(barHeight);
        // If either gradient end is missing, the solid colours apply. For example, start set and
        // end 0 gives solid colours.
        if (gradientStartColor == 0 || gradientEndColor == 0) {
            horizontalProgress.setColorSecondProgress(secondProgressColor);
            horizontalProgress.setColorProgress(progressColor);
        } else {
            horizontalProgress.setGradientColor(gradientStartColor, gradientEndColor);
        }
        // The radius is truncated and used as both the width and the height of the thumb.
        int radius = (int) (circleRadius);
        circleProgress = new IftttCircleProgress(getContext());
        LayoutParams layoutParams = new LayoutParams(radius, radius);
        layoutParams.addRule(CENTER_VERTICAL);
        circleProgress.setLayoutParams(layoutParams);
        // The bar is added first so the thumb draws above it.
        addView(horizontalProgress);
        addView(circleProgress);
        circleProgress.setOnTouchListener(new ProgressTouchListener(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs only once, and is postponed while the view is not visible, so the
                // thumb width used for the margins is known by then.
                if (layoutPending && getVisibility() == VISIBLE) {
                    layoutPending = false;
                    updateLayout();
                }
            }
        });
        horizontalProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Thumb x = progress × bar width / 100, kept within the bar. For example, progress
                // 40 on a 500 px bar gives x = 200.
                circleProgress.setX((int) clampX((float) progress * horizontalProgress.getWidth() / 100));
            }
        });
    }

    private void updateLayout() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        // Half-thumb margins on each side put the thumb's centre over point x of the bar when the
        // thumb's left edge is at x.
        params.leftMargin = circleProgress.getWidth() / 2;
        params.rightMargin = circleProgress.getWidth() / 2;
        params.addRule(CENTER_VERTICAL);
        horizontalProgress.setLayoutParams(params);
    }

    /**
     * 更新进度
     *
     * @param progress 新的进度
     */
    public void updateProgress(int progress) {
        // Clamps into [minProgress, maxProgress]. For example, with min 10 and max 90, an input of
        // 95 becomes 90 and 3 becomes 10.
        int newProgress = progress;
        if (progress < minProgress) {
            newProgress = minProgress;
        } else if (progress > maxProgress) {
            newProgress = maxProgress;
        }
        horizontalProgress.setProgress(newProgress);
        this.progress = newProgress;
    }

    public int toPercent(float x) {
        // Before layout, the bar width is 0; returning 0 avoids dividing by it.
        if (horizontalProgress.getWidth() == 0) {
            return 0;
        }
        // Truncates: x = 125 on a 500 px bar gives 25.
        return (int) (x / horizontalProgress.getWidth() * 100);
    }

    public float clampX(float x) {
        // Limits a thumb position to [0, bar width].
        if (x < 0) {
            return 0;
        }
        if (x > horizontalProgress.getWidth()) {
            return horizontalProgress.getWidth();
        }
        return x;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While a command is registered, parents are told not to intercept, so a scrolling
        // container does not take over the drag.
        if (progressCommand != null && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public int getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(int minProgress) {
        // Only positive values are accepted. Once raised, the minimum cannot be set back to 0
        // through this setter.
        if (minProgress <= 0) {
            return;
        }
        this.minProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Only values below 100 are accepted, so the maximum can be lowered but not raised back to
        // 100 here.
        if (maxProgress >= 100) {
            return;
        }
        this.maxProgress = maxProgress;
    }

    public void setColorProgress(int color) {
        horizontalProgress.setColorProgress(color);
        // Reapplies currentProgress, which this class never assigns, so it stays at its initial value
        // unless set from elsewhere.
        updateProgress(currentProgress);
    }

    public void setProgressCommand(ProgressCommand progressCommand) {
        this.progressCommand = progressCommand;
    }

    public int getNewProgress() {
        return currentProgress;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // As in the constructor, solid colours apply here unless both gradient ends are set;
        // unselected uses the changed colours.
        if (gradientStartColor == 0 || gradientEndColor == 0) {
            if (selected) {
                horizontalProgress.setColorProgress(progressColor);
            } else {
                horizontalProgress.setColorProgress(changedColor);
            }
        } else {
            if (selected) {
                horizontalProgress.setGradientColor(gradientStartColor, gradientEndColor);
            } else {
                horizontalProgress.setGradientColor(gradientStartChangedColor, gradientEndChangedColor);
            }
        }
    }

    /**
     * 进度条变化回调
     */
    @FunctionalInterface
    public interface ProgressCommand {
        /**
         * 进度条变化事件
         *
         * @param progress 改变后的进度
         */
        void onProgressChanged(int progress);
    }
}
