/*
 * Draws a row of indicator dots. Styled attributes set the sizes, margin, colors and the
 * unselected paint style, and the constructor uses them to build two IndicatorDot factories, one
 * for the selected dot and one for all others. setIndicatorDotNumber stores the count and hides
 * the row for one dot or fewer. setSelectedIndex then removes every child and adds one View per
 * dot, so nothing appears until it is called after the count is set. Each factory draws its circle
 * into a bitmap once and reuses it while the weak reference still holds it.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.Logger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.ui.R;

import java.lang.ref.WeakReference;

/**
 * 指示器布局
 *
 */
public class IndicatorLayout extends LinearLayout {
    public static final String TAG = IndicatorLayout.class.getSimpleName();

    /**
     * Color resource ids rather than color values; they are resolved with ContextCompat only when
     * the attribute is absent.
     */
    public static final int DEFAULT_SELECTED_COLOR = R.color.emui_white;

    public static final int DEFAULT_NORMAL_COLOR = R.color.emui_control_normal;

    public IndicatorDot normalDot;

    public IndicatorDot selectedDot;

    /**
     * Count last passed to setIndicatorDotNumber; setSelectedIndex adds exactly this many dot
     * views.
     */
    public int dotNumber = 0;

    public int normalSize;

    public int dotMargin;

    public int selectedSize;

    public int normalStrokeWidth;

    public int normalColor;

    public int selectedColor;

    public int selectedIndex = 0;

    public Paint.Style normalStyle;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray dotArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout, defStyleAttr, 0);
        // Defaults are 4dp for the normal dot size and the margin and 6dp for the selected dot,
        // converted to pixels; the stroke width defaults to 0.
        normalSize = dotArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_normalSize,
            WindowUtils.dpToPxWithContext(context, 4.0f));
        dotMargin = dotArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_margin,
            WindowUtils.dpToPxWithContext(context, 4.0f));
        selectedSize = dotArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_selectedSize,
            WindowUtils.dpToPxWithContext(context, 6.0f));
        normalStrokeWidth = dotArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_normalStrokeWidth, 0);
        normalColor =
            dotArray.getColor(R.styleable.IndicatorLayout_doc_normalColor, ContextCompat.getColor(context, DEFAULT_NORMAL_COLOR));
        selectedColor =
            dotArray.getColor(R.styleable.IndicatorLayout_doc_selectedColor, ContextCompat.getColor(context, DEFAULT_SELECTED_COLOR));
        int normalStyleIntValue = dotArray.getInt(R.styleable.IndicatorLayout_doc_normalStyle, 0);
        dotArray.recycle();
        // Attribute values 0, 1 and 2 map to FILL, STROKE and FILL_AND_STROKE; any other value
        // leaves normalStyle null.
        switch (normalStyleIntValue) {
            case 0:
                normalStyle = Paint.Style.FILL;
                break;

            case 1:
                normalStyle = Paint.Style.STROKE;
                break;

            case 2:
                normalStyle = Paint.Style.FILL_AND_STROKE;
                break;

            default:
                break;
        }
        // The selected dot is always filled and ignores the stroke-width attribute; only the
        // normal dot uses normalStyle and normalStrokeWidth.
        selectedDot = new IndicatorDot(context).setColor(selectedColor).setMargin(dotMargin)
            .setStyle(Paint.Style.FILL).setSize(selectedSize);
        normalDot = new IndicatorDot(context).setColor(normalColor).setMargin(dotMargin)
            .setStyle(normalStyle).setSize(normalSize).setStrokeWidth(normalStrokeWidth);
    }

    /**
     * 设置指示器数量
     *
     * @param dotSize 指示器数量
     */
    public void setIndicatorDotNumber(int dotSize) {
        // Only the visibility and the stored count change here; the existing dot views stay until
        // setSelectedIndex rebuilds them.
        if (dotSize <= 1) {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
        this.dotNumber = dotSize;
    }

    /**
     * 设置指示点选中
     *
     * @param index 指示点索引
     */
    public void setSelectedIndex(final int index) {
        // Out-of-range indexes wrap around: with 3 dots, index 7 gives 7 % 3 = 1. A negative index
        // is kept as is, so no dot matches it and every dot is drawn as normal.
        if (index >= dotNumber && dotNumber != 0) {
            selectedIndex = index % dotNumber;
        } else {
            selectedIndex = index;
        }
        // Each call rebuilds all dots from scratch, taking each view from the selected or the
        // normal factory.
        removeAllViews();
        for (int i = 0; i < dotNumber; i++) {
            if (selectedIndex == i) {
                addView(IndicatorDot.createDotView(selectedDot));
            } else {
                addView(IndicatorDot.createDotView(normalDot));
            }
        }
    }

    /**
     * 指示器点的工厂类
     *
     */
    public static final class IndicatorDot {
        @NonNull
        public Context context;

        public int size;

        public int margin;

        @ColorInt
        public int color;

        public Paint paint;

        /**
         * One instance is set on every view this factory creates, and createDotView overwrites its
         * width and height with size each time.
         */
        public LinearLayout.LayoutParams layoutParams;

        /**
         * Held weakly so the bitmap can be reclaimed; createDotView draws a new one when the
         * reference is empty.
         */
        public WeakReference<Bitmap> bitmapCache;

        /**
         * Defaults are the normal color and 4dp for margin and size; the paint is created later by
         * whichever setter needs it first.
         */
        public IndicatorDot(Context context) {
            this.context = context;
            this.color = ContextCompat.getColor(context, DEFAULT_NORMAL_COLOR);
            this.margin = WindowUtils.dpToPxWithContext(context, 4.0f);
            this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            this.size = WindowUtils.dpToPxWithContext(context, 4.0f);
        }

        /**
         * Builder-style setters return this so the constructor of IndicatorLayout can chain them;
         * setColor creates the paint or updates the existing one.
         */
        IndicatorDot setColor(@ColorInt int color) {
            this.color = color;
            if (this.paint == null) {
                initPaint(color);
            } else {
                this.paint.setColor(color);
            }
            return this;
        }

        IndicatorDot setMargin(final int margin) {
            this.layoutParams.setMargins(margin, margin, margin, margin);
            this.margin = margin;
            return this;
        }

        IndicatorDot setStyle(final Paint.Style style) {
            if (this.paint == null) {
                initPaint(this.color);
            }
            this.paint.setStyle(style);
            return this;
        }

        IndicatorDot setSize(final int size) {
            this.size = size;
            return this;
        }

        IndicatorDot setStrokeWidth(final int strokeWidth) {
            if (this.paint == null) {
                initPaint(this.color);
            }
            this.paint.setStrokeWidth(strokeWidth);
            return this;
        }

        /**
         * 生成点的view
         *
         * @param factory {@link IndicatorDot}实例
         * @return 返回生成的点view
         */
        public static View createDotView(IndicatorDot factory) {
            if (factory == null) {
                throw new NullPointerException();
            }
            Bitmap bitmap = null;
            View view = new View(factory.context);

            // The square view matches the bitmap size, so the circle fills the view exactly.
            factory.layoutParams.height = factory.size;
            factory.layoutParams.width = factory.size;
            view.setLayoutParams(factory.layoutParams);
            if (factory.bitmapCache != null && factory.bitmapCache.get() != null) {
                bitmap = factory.bitmapCache.get();
            } else {
                if (factory.paint == null) {
                    Logger.warn(true, TAG, "createCircleBitmap paint is null");
                } else {
                    factory.paint.setAntiAlias(true);
                    bitmap = Bitmap.createBitmap(factory.size, factory.size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    float strokeWidth = 0.0f;
                    // For non-filled styles the radius shrinks by the stroke width and the center
                    // shifts by it. For example, size 12 with stroke 2 gives radius 4 and center
                    // (6, 6), while FILL gives radius 6 and the same center.
                    float radius = factory.size / 2.0f;
                    if (!Paint.Style.FILL.equals(factory.paint.getStyle())) {
                        strokeWidth = factory.paint.getStrokeWidth();
                        radius -= strokeWidth;
                    }
                    float centerX = 0.0f + strokeWidth + radius;
                    float centerY = 0.0f + strokeWidth + radius;
                    canvas.drawCircle(centerX, centerY, radius, factory.paint);
                    factory.bitmapCache = new WeakReference<>(bitmap);
                }
            }
            // If the paint is missing, no bitmap is made and the view is returned without a
            // background.
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(factory.context.getResources(), bitmap);
                view.setBackground(bitmapDrawable);
            }
            return view;
        }

        public final void initPaint(@ColorInt int color) {
            this.paint = new Paint();
            this.paint.setColor(color);
        }
    }
}
