/*
 * Keeps an image view at a fixed width-to-height ratio while it is measured, and can round its
 * corners. The ratio comes from the XML aspectRatio attribute or setAspectRatio, and either source
 * turns off auto mode for good. Until then, the ratio is taken from each drawable's intrinsic size
 * as it is set. onMeasure rewrites the incoming specs: it derives the width from the height when
 * the layout width is wrap_content or 0, and the height from the width when the layout height is
 * wrap_content or 0. A ratio change larger than a small tolerance stores the new value and
 * requests a new layout.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.RoundCornerOutlineProvider;

/**
 * 继承imageview的自定义比例框，支持圆角化
 *
 */
public class AspectImageView extends AppCompatImageView {
    /**
     * Tolerance for ratio comparisons. A change smaller than this is ignored, and an XML ratio
     * whose magnitude is within it counts as unset.
     */
    public static final double ASPECTRATIO_MIN = 0.000001;
    public static final int DEFAULT_VALUE = 0;

    public static final float DEFAULT_FLOAT_VALUE = 0;
    public static final float BASE_FLOAT = 1;

    /**
     * Width divided by height. Zero or negative means no ratio, so measuring falls back to the
     * parent's specs.
     */
    public float mAspectRatio = DEFAULT_FLOAT_VALUE;
    /**
     * While true, every setImageDrawable recomputes the ratio from the drawable; setting an
     * explicit ratio clears it permanently.
     */
    public boolean mIsNeedAutoAspectRatio = true;

    public AspectImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public AspectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AspectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Storing the ratio and requesting a layout only on a real change means re-setting a drawable
     * of the same shape does not trigger another layout pass.
     */
    private void checkNewRatio(float newRatio) {
        if (Math.abs(newRatio - mAspectRatio) > ASPECTRATIO_MIN) {
            mAspectRatio = newRatio;
            requestLayout();
        }
    }

    /**
     * Example: ratio 2.0, width spec 400 px, horizontal padding 20, vertical padding 10 gives a
     * content width of 380 and a height of 190 + 10 = 200. resolveSize then caps this to an
     * AT_MOST or EXACTLY height limit, for example 150, and the result is always in EXACTLY mode.
     */
    private int getHeightMeasureSpecTmp(int widthMesSpec, int heightMesSpec) {
        int heightMesSpecTmp;
        // 当横向宽度固定时，自动计算纵向高度
        if (mAspectRatio <= DEFAULT_FLOAT_VALUE || getLayoutParams() == null) {
            // This branch takes its size from the height spec, so the result keeps the parent's
            // height limit and only the mode may change.
            int widthOfView = MeasureSpec.getSize(heightMesSpec);
            if (getLayoutParams() != null && !shouldAdjust(getLayoutParams().height)) {
                // 当Layout中使用 10dp 这样的固定高度时，进这里
                heightMesSpecTmp = MeasureSpec.makeMeasureSpec(widthOfView, MeasureSpec.EXACTLY);
            } else {
                // 当Layout中使用 wrap_content 或是 0dp 这个约束时，进这里
                heightMesSpecTmp = heightMesSpec;
            }
        } else {
            // 横向宽度固定时，自动计算纵向高度
            final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
            final int paddingVertical = getPaddingTop() + getPaddingBottom();
            if (shouldAdjust(getLayoutParams().height)) {
                final int widthOfView = MeasureSpec.getSize(widthMesSpec) - paddingHorizontal;
                // The int cast truncates, so 380 / 3.0 = 126.67 becomes 126 before padding is
                // added.
                final int heightOfView = (int) (widthOfView / mAspectRatio + paddingVertical);
                heightMesSpecTmp = MeasureSpec.makeMeasureSpec(
                        resolveSize(heightOfView, heightMesSpec), MeasureSpec.EXACTLY);
            } else {
                // 当Layout中使用 10dp 这样的固定高度时，进这里
                heightMesSpecTmp = heightMesSpec;
            }
        }
        return heightMesSpecTmp;
    }

    private int getWidthMeasureSpec(int widthMesSpec, int heightMesSpec) {
        int widthMesSpecTmp;
        if (mAspectRatio <= DEFAULT_FLOAT_VALUE || getLayoutParams() == null) {
            int widthOfView = MeasureSpec.getSize(widthMesSpec);
            if (getLayoutParams() != null && !shouldAdjust(getLayoutParams().width)) {
                // 当Layout中使用 10dp 这样的固定宽度时，进这里
                widthMesSpecTmp = MeasureSpec.makeMeasureSpec(widthOfView, MeasureSpec.EXACTLY);
            } else {
                // 当Layout中使用 wrap_content 或是 0dp 这个约束时，进这里
                widthMesSpecTmp = widthMesSpec;
            }
        } else {
            final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
            final int paddingVertical = getPaddingTop() + getPaddingBottom();
            if (shouldAdjust(getLayoutParams().width)) {
                // 纵向高度固定时，自动计算横向宽度
                final int heightOfView = MeasureSpec.getSize(heightMesSpec) - paddingVertical;
                // Example: height spec 300, vertical padding 0, ratio 1.5 and horizontal padding 0
                // give a width of 450, which resolveSize may still shrink to the parent's width
                // limit.
                final int widthOfView = (int) (heightOfView * mAspectRatio + paddingHorizontal);
                widthMesSpecTmp = MeasureSpec.makeMeasureSpec(
                        resolveSize(widthOfView, widthMesSpec), MeasureSpec.EXACTLY);
            } else {
                // 当Layout中使用 10dp 这样的固定宽度时，进这里
                widthMesSpecTmp = widthMesSpec;
            }
        }
        return widthMesSpecTmp;
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.AspectImageView);
            float ratio = typedArray.getFloat(R.styleable.AspectImageView_aspectRatio, DEFAULT_FLOAT_VALUE);
            // The attribute defaults to 0, so leaving it out keeps auto mode on.
            if (Math.abs(ratio) > ASPECTRATIO_MIN) {
                mIsNeedAutoAspectRatio = false;
                mAspectRatio = ratio;
            }
            // A non-positive radius leaves the corners square.
            final int radius = typedArray.getDimensionPixelOffset(R.styleable.AspectImageView_imageRadius,
                    DEFAULT_VALUE);
            if (radius > DEFAULT_VALUE) {
                setRoundedCorners(radius);
            }
            typedArray.recycle();
        }
        // Field initializers run only after the super constructor returns, so any ratio computed
        // while the superclass applied its drawable has been reset; passing the current drawable
        // through setImageDrawable again derives the ratio from it.
        if (mIsNeedAutoAspectRatio) {
            setImageDrawable(getDrawable());
        }
    }

    private void setRoundedCorners(int radius) {
        // On older platforms the radius is ignored and no clipping happens.
        if (BaseUtil.isOverLollipop()) {
            setClipToOutline(true);
            setOutlineProvider(new RoundCornerOutlineProvider(radius));
        }
    }

    /**
     * Treats 0 (a 0dp constraint size) like wrap_content, so a dimension given either way is
     * computed from the ratio.
     */
    private boolean shouldAdjust(int param) {
        return param == ViewGroup.LayoutParams.WRAP_CONTENT || param == 0;
    }

    @Override
    public void onMeasure(int widthMesSpec, int heightMesSpec) {
        // Both adjusted specs are built from the original incoming specs, not from each other, so
        // when both dimensions are adjustable each is derived from the parent's limit on the
        // other.
        super.onMeasure(getWidthMeasureSpec(widthMesSpec, heightMesSpec),
                getHeightMeasureSpecTmp(widthMesSpec, heightMesSpec));
    }

    /**
     * 外部强制设置宽高比
     *
     * @param aspectRatio 宽/高比
     */
    public void setAspectRatio(float aspectRatio) {
        mIsNeedAutoAspectRatio = false;
        checkNewRatio(aspectRatio);
    }

    /**
     * 设置图片的时候，如果是自动比例，则按照图片的比例来设置比例框
     * 相当于给ImageView赋值的代码前面拦截一下
     *
     * @param drawable 图片资源
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (mIsNeedAutoAspectRatio) {
            float newRatio = mAspectRatio;
            // Drawables without an intrinsic size report -1 for both dimensions, which passes this
            // check and gives a ratio of 1.
            if (drawable != null && drawable.getIntrinsicHeight() != 0) {
                // Multiplying by BASE_FLOAT forces float division, so a 1080 x 540 drawable gives
                // 2.0 rather than an integer quotient.
                newRatio = drawable.getIntrinsicWidth() * BASE_FLOAT / drawable.getIntrinsicHeight();
            }
            checkNewRatio(newRatio);
        }
        super.setImageDrawable(drawable);
    }
}
