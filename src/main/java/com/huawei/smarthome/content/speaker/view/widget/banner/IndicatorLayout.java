/*
 * Draws a row of dot indicators. Styled attributes supply the dot sizes, margin, colors, stroke
 * width and the unselected dot's paint style. The constructor builds two DocView templates from
 * them, one for the selected dot and one for the rest. setIndicatorDotNumber only stores the count
 * and toggles visibility, while setSelectedIndex wraps the index and rebuilds every child view, so
 * a new count shows only after the next index call. Each DocView renders to a bitmap, a pill twice
 * as wide as tall when selected and a circle otherwise, and keeps it through a weak reference.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;

public class IndicatorLayout extends LinearLayout {
    public static final int SELECTED_COLOR = R.color.banner_white;

    public static final int NORMAL_COLOR = R.color.banner_select_white;

    public static final int NORMAL_DOT_SIZE = 6;

    public static final int SELECTED_DOT_SIZE = 6;

    public static final int DOT_MARGIN = 4;

    public static final int DOUBLE_INT = 2;

    public static final int STYLE_FILL = 0;

    public static final int STYLE_STROKE = 1;

    public static final int STYLE_FILL_AND_STROKE = 2;

    public static final float DOUBLE = 2.0f;

    public static final int DEFAULT_VALUE = 0;

    public static final String TAG = IndicatorLayout.class.getSimpleName();

    /**
     * Read only when setSelectedIndex rebuilds the children, so changing the count alone leaves
     * the visible dots as they were.
     */
    public int mDotNumber = 0;

    public int mSelectedIndex = 0;

    public DocView mNormalDocView;

    public DocView mSelectedDocView;

    public int mNormalColor;

    public int mSelectedColor;

    public int mNormalSize;

    public int mSelectedSize;

    public int mDotMargin;

    public int mNormalStrokeWidth;

    public Paint.Style mNormalStyle;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because both dot templates copy sizes, colors and style
        // from these fields.
        initTypeArray(context, attrs, defStyleAttr);
        initDotLayoutParams(context);
    }

    private void initTypeArray(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.IndicatorLayout, defStyleAttr, DEFAULT_VALUE);
        // Each size falls back to a dp default run through DensityUtils.dipToPx when the attribute
        // is absent. The stroke width defaults to 0.
        int normalSizeDefault = DensityUtils.dipToPx(context, NORMAL_DOT_SIZE);
        mNormalSize = typedArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_normalSize, normalSizeDefault);

        int dotMarginDefault = DensityUtils.dipToPx(context, DOT_MARGIN);
        mDotMargin = typedArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_margin, dotMarginDefault);

        int selectedSizeDefault = DensityUtils.dipToPx(context, SELECTED_DOT_SIZE);
        mSelectedSize = typedArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_selectedSize, selectedSizeDefault);

        mNormalStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.IndicatorLayout_doc_normalStrokeWidth, DEFAULT_VALUE);

        int colorDefault = ContextCompat.getColor(context, NORMAL_COLOR);
        mNormalColor = typedArray.getColor(R.styleable.IndicatorLayout_doc_normalColor, colorDefault);

        int colorSelectedDefault = ContextCompat.getColor(context, SELECTED_COLOR);
        mSelectedColor
                = typedArray.getColor(R.styleable.IndicatorLayout_doc_selectedColor, colorSelectedDefault);

        // The style integer must be read before recycle(), since the TypedArray may not be used
        // after it. The values 0, 1 and 2 map to fill, stroke and fill-and-stroke.
        int styleInt = typedArray.getInt(R.styleable.IndicatorLayout_doc_normalStyle, STYLE_FILL);
        typedArray.recycle();
        switch (styleInt) {
            case STYLE_FILL:
                mNormalStyle = Paint.Style.FILL;
                break;
            case STYLE_STROKE:
                mNormalStyle = Paint.Style.STROKE;
                break;
            case STYLE_FILL_AND_STROKE:
                mNormalStyle = Paint.Style.FILL_AND_STROKE;
                break;
            default:
                // 该类型暂未处理。
                break;
        }
    }

    private void initDotLayoutParams(Context context) {
        createSelectedDot(context);
        createNormalDot(context);
    }

    private void createSelectedDot(Context context) {
        // 选中的点。不需要描边样式。
        mSelectedDocView = new DocView(context).setColor(mSelectedColor).setMargin(mDotMargin)
                .setStyle(Paint.Style.FILL).setIsSelect(true).setSize(mSelectedSize);
    }

    private void createNormalDot(Context context) {
        // setColor runs first and creates the Paint, which setStyle and setStrokeWidth then
        // change. Only the unselected template takes the configured style and stroke width.
        mNormalDocView = new DocView(context).setColor(mNormalColor).setMargin(mDotMargin)
                .setStyle(mNormalStyle).setSize(mNormalSize).setIsSelect(false).setStrokeWidth(mNormalStrokeWidth);
    }

    /**
     * Every call removes all children and builds fresh views, one per dot, so each selection
     * change recreates the whole row. The dot at mSelectedIndex gets the wider selected view.
     */
    private void notifyDataSetChange() {
        removeAllViews();
        for (int i = 0; i < mDotNumber; i++) {
            if (mSelectedIndex == i) {
                addView(mSelectedDocView.build());
            } else {
                addView(mNormalDocView.build());
            }
        }
    }

    /**
     * 指示器个数
     *
     * @param indicatorDotNumber 指示器个数
     */
    public void setIndicatorDotNumber(int indicatorDotNumber) {
        // With one or zero dots the layout is set to GONE. Visibility is written only when it
        // actually changes.
        if (indicatorDotNumber <= 1) {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
        mDotNumber = indicatorDotNumber;
    }

    /**
     * 设置选中下标。
     *
     * @param selectedIndex 选中下标。
     */
    public void setSelectedIndex(int selectedIndex) {
        // The index wraps when it is greater than or equal to the count. An index equal to the
        // count selects the first dot. For example, 7 with 3 dots becomes 1.
        if (selectedIndex >= mDotNumber && mDotNumber != DEFAULT_VALUE) {
            mSelectedIndex = selectedIndex % mDotNumber;
        } else {
            mSelectedIndex = selectedIndex;
        }

        // An index below the count is kept as is. A negative index matches no dot, so every dot is
        // drawn unselected; a count of 0 adds no views at all.
        notifyDataSetChange();
    }

    /**
     * 点类
     *
     */
    public static final class DocView {
        /**
         * Cached rendering of the dot. The weak reference lets the bitmap be reclaimed, and
         * build() draws a new one when that happens.
         */
        public WeakReference<Bitmap> mBitmap;

        public Paint mPaint;

        public boolean mIsSelect = false;

        public int mDocSizePx;

        public int mDocMargin;

        @NonNull
        public Context mContext;

        /**
         * One LayoutParams object per template, shared by every view that build() returns. Its
         * width and height are overwritten on each build.
         */
        public LinearLayout.LayoutParams mLayoutParams;

        @ColorInt
        public int mColor;

        /**
         * Color, margin and size defaults set here are replaced by the chained setters. The Paint
         * is created only by setColor, setStyle or setStrokeWidth, not here.
         */
        private DocView(@NonNull Context context) {
            this.mContext = context;
            mColor = ContextCompat.getColor(context, NORMAL_COLOR);
            int marginPx = DensityUtils.dipToPx(context, DOT_MARGIN);
            mDocMargin = marginPx;
            mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.setMargins(mDocMargin, mDocMargin, mDocMargin, mDocMargin);
            mDocSizePx = DensityUtils.dipToPx(context, SELECTED_DOT_SIZE);

        }

        private View build() {
            View resultView = new View(mContext);
            // The selected dot is twice as wide as tall: a 6 dp size at density 3 is 18 px, giving
            // 36 by 18 px. Unselected dots are square.
            int itemSize = mIsSelect ? (mDocSizePx * DOUBLE_INT) : mDocSizePx;
            mLayoutParams.width = itemSize;
            mLayoutParams.height = mDocSizePx;
            resultView.setLayoutParams(mLayoutParams);
            // The cached bitmap is reused while it is still reachable; otherwise a new one is
            // drawn and cached. A null bitmap leaves the view with no background.
            Bitmap bitmap = (mBitmap != null && mBitmap.get() != null) ? mBitmap.get() : createCircleBitmap();
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                resultView.setBackground(drawable);
            }
            return resultView;
        }

        /**
         * 设置颜色
         *
         * @param color 颜色
         * @return DocView
         */
        private DocView setColor(@ColorInt int color) {
            mColor = color;
            // The first color call creates the Paint; later calls only change its color.
            if (mPaint == null) {
                setPaint(color);
            } else {
                mPaint.setColor(color);
            }
            return this;
        }

        /**
         * 设置是否选择样式
         *
         * @param selected 选择状态
         * @return DocView
         */
        private DocView setIsSelect(boolean selected) {
            this.mIsSelect = selected;
            return this;
        }

        /**
         * 设置边距
         *
         * @param margin 边距
         * @return DocView
         */
        private DocView setMargin(int margin) {
            mLayoutParams.setMargins(margin, margin, margin, margin);
            this.mDocMargin = margin;
            return this;
        }

        /**
         * 设置style样式
         *
         * @param style 样式
         * @return DocView
         */
        private DocView setStyle(Paint.Style style) {
            // Creating the Paint here from the stored color lets setStyle run before setColor
            // without a null Paint.
            if (mPaint == null) {
                setPaint(mColor);
            }
            mPaint.setStyle(style);
            return this;
        }

        /**
         * 设置paint
         *
         * @param color 颜色
         */
        private void setPaint(@ColorInt int color) {
            mPaint = new Paint();
            mPaint.setColor(color);
        }

        /**
         * 设置itemSize
         *
         * @param size 大小
         * @return DocView
         */
        private DocView setSize(int size) {
            this.mDocSizePx = size;
            return this;
        }

        /**
         * 创建圆点bitmap
         *
         * @return Bitmap
         */
        private Bitmap createCircleBitmap() {
            // Returns null when no setter has created a Paint, and build() then skips the
            // background.
            if (mPaint == null) {
                Log.error(true, TAG, new Object[] {"createCircleBitmap paint is null"});
                return null;
            }
            mPaint.setAntiAlias(true);
            Bitmap resultBitmap;
            if (mIsSelect) {
                // The pill fills a bitmap that is two sizes wide and one size high, for example 36
                // by 18 px for an 18 px size.
                resultBitmap = Bitmap.createBitmap(mDocSizePx * DOUBLE_INT, mDocSizePx, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(resultBitmap);
                RectF rectF = new RectF(0.0f, 0.0f, DOUBLE * mDocSizePx, mDocSizePx);
                canvas.drawRoundRect(rectF, mDocSizePx, mDocSizePx, mPaint);
            } else {
                resultBitmap = Bitmap.createBitmap(mDocSizePx, mDocSizePx, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(resultBitmap);
                float strokeWidth = mPaint.getStrokeWidth();
                // blur always works out to half the size, so the circle is centred. For stroke
                // styles the radius shrinks by the stroke width. With size 18 and stroke 2 the
                // centre is at 9, and the radius is 7 when stroked or 9 when filled.
                float blur = strokeWidth + (mDocSizePx / DOUBLE - strokeWidth);
                float radius = Paint.Style.FILL.equals(mPaint.getStyle()) ? (mDocSizePx / DOUBLE) : (mDocSizePx / DOUBLE - strokeWidth);
                canvas.drawCircle(blur, blur, radius, mPaint);
            }
            // Each newly drawn bitmap replaces the cached reference.
            mBitmap = new WeakReference<>(resultBitmap);
            return resultBitmap;
        }

        private DocView setStrokeWidth(int strokeWidth) {
            if (mPaint == null) {
                setPaint(mColor);
            }
            mPaint.setStrokeWidth(strokeWidth);
            return this;
        }
    }
}
