// Stand-in for the material CollapsingToolbarLayout (not served as a jar): a FrameLayout inside an
// AppBarLayout that keeps pinned children in place, moves parallax children at half speed, shows
// its scrims when collapsed and draws its title between the expanded and collapsed places.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private final TextPaint mCollapsedPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint mExpandedPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence mTitle;
    private int mCollapsedTitleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private int mExpandedTitleGravity = Gravity.START | Gravity.BOTTOM;
    private int mExpandedMarginStart;
    private int mExpandedMarginTop;
    private int mExpandedMarginEnd;
    private int mExpandedMarginBottom;
    private Drawable mContentScrim;
    private boolean mScrimsAreShown;
    private long mScrimAnimationDuration = 600;
    private int mCurrentOffset;
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mCollapsedPaint.setColor(Color.BLACK);
        mExpandedPaint.setColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mCollapsedPaint.setTextSize(20 * density);
        mExpandedPaint.setTextSize(34 * density);
        mContentScrim = scrimFromAttributes(context, attrs);
        int margin = Math.round(32 * context.getResources().getDisplayMetrics().density);
        mExpandedMarginStart = margin;
        mExpandedMarginEnd = margin;
        mExpandedMarginBottom = margin;
    }

    /** The app:contentScrim drawable or colour of the layout, if it names one. */
    private static Drawable scrimFromAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"contentScrim".equals(attrs.getAttributeName(i))) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId != 0) {
                return context.getDrawable(resId);
            }
            String value = attrs.getAttributeValue(i);
            return value != null && value.startsWith("#") ? new ColorDrawable(Color.parseColor(value)) : null;
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            if (mOnOffsetChangedListener == null) {
                mOnOffsetChangedListener = (layout, verticalOffset) -> onOffsetChanged(verticalOffset);
            }
            ((AppBarLayout) parent).addOnOffsetChangedListener(mOnOffsetChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mOnOffsetChangedListener != null && getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(mOnOffsetChangedListener);
        }
        super.onDetachedFromWindow();
    }

    private void onOffsetChanged(int verticalOffset) {
        mCurrentOffset = verticalOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.mCollapseMode == LayoutParams.COLLAPSE_MODE_PIN) {
                int maxOffset = getHeight() - child.getBottom() - lp.bottomMargin;
                child.setTranslationY(Math.max(0, Math.min(-verticalOffset, maxOffset)));
            } else if (lp.mCollapseMode == LayoutParams.COLLAPSE_MODE_PARALLAX) {
                child.setTranslationY(Math.round(-verticalOffset * lp.mParallaxMult));
            }
        }
        setScrimsShown(getHeight() + verticalOffset < getScrimVisibleHeightTrigger());
        invalidate();
    }

    public int getScrimVisibleHeightTrigger() {
        // When the minimum height is zero, this gives zero, so the scrim is never shown. The
        // material class falls back to a third of the layout's height in that case.
        return getMinimumHeight() * 2;
    }

    public void setScrimsShown(boolean shown) {
        setScrimsShown(shown, isLaidOut() && !isInEditMode());
    }

    /**
     * animate and the stored scrim duration are never read here, so the alpha flips between 0 and
     * 255 at once. The material class fades the scrim over that duration when animate is true.
     */
    public void setScrimsShown(boolean shown, boolean animate) {
        if (mScrimsAreShown != shown) {
            mScrimsAreShown = shown;
            if (mContentScrim != null) {
                mContentScrim.setAlpha(shown ? 255 : 0);
            }
            invalidate();
        }
    }

    public void setScrimAnimationDuration(long duration) {
        mScrimAnimationDuration = duration;
    }

    // ---- title ----

    public void setTitle(CharSequence title) {
        mTitle = title;
        invalidate();
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    private static void applyAppearance(Context context, int resId, TextPaint paint) {
        TypedArray a = context.obtainStyledAttributes(resId,
            new int[] {android.R.attr.textSize, android.R.attr.textColor});
        paint.setTextSize(a.getDimension(0, paint.getTextSize()));
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            paint.setColor(color.getDefaultColor());
        }
        a.recycle();
    }

    public void setCollapsedTitleTextAppearance(int resId) {
        applyAppearance(getContext(), resId, mCollapsedPaint);
        invalidate();
    }

    public void setCollapsedTitleGravity(int gravity) {
        mCollapsedTitleGravity = gravity;
        invalidate();
    }

    public void setExpandedTitleGravity(int gravity) {
        mExpandedTitleGravity = gravity;
        invalidate();
    }

    public void setExpandedTitleMargin(int start, int top, int end, int bottom) {
        mExpandedMarginStart = start;
        mExpandedMarginTop = top;
        mExpandedMarginEnd = end;
        mExpandedMarginBottom = bottom;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mContentScrim != null && mScrimsAreShown) {
            mContentScrim.setBounds(0, 0, getWidth(), getHeight());
            mContentScrim.draw(canvas);
        }
        CharSequence title = getTitle();
        if (title == null || title.length() == 0) {
            return;
        }
        int range = Math.max(1, getHeight() - getMinimumHeight());
        float fraction = Math.max(0f, Math.min(1f, -mCurrentOffset / (float) range));
        String text = title.toString();
        float expandedX = titleX(mExpandedPaint, text, mExpandedTitleGravity, mExpandedMarginStart, mExpandedMarginEnd);
        // The collapsed title's x is worked out from the expanded margins here. The material class
        // places the collapsed title within the bounds of its toolbar.
        float collapsedX = titleX(mCollapsedPaint, text, mCollapsedTitleGravity, mExpandedMarginStart,
            mExpandedMarginEnd);
        float expandedY = (mExpandedTitleGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
            ? mExpandedMarginTop - mExpandedPaint.ascent() : getHeight() - mExpandedMarginBottom - mExpandedPaint.descent();
        float barHeight = Math.max(getMinimumHeight(), mCollapsedPaint.getTextSize() * 2);
        float collapsedY = -mCurrentOffset + (barHeight - mCollapsedPaint.ascent() - mCollapsedPaint.descent()) / 2f;
        TextPaint paint = new TextPaint(fraction < 0.5f ? mExpandedPaint : mCollapsedPaint);
        paint.setTextSize(mExpandedPaint.getTextSize()
            + (mCollapsedPaint.getTextSize() - mExpandedPaint.getTextSize()) * fraction);
        canvas.drawText(text, expandedX + (collapsedX - expandedX) * fraction,
            expandedY + (collapsedY - expandedY) * fraction, paint);
    }

    private float titleX(TextPaint paint, String text, int gravity, int start, int end) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float width = paint.measureText(text);
        if (absolute == Gravity.RIGHT) {
            return getWidth() - end - width;
        }
        if (absolute == Gravity.CENTER_HORIZONTAL) {
            return (getWidth() - width) / 2f;
        }
        return start;
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int COLLAPSE_MODE_OFF = 0;
        public static final int COLLAPSE_MODE_PIN = 1;
        public static final int COLLAPSE_MODE_PARALLAX = 2;

        int mCollapseMode = COLLAPSE_MODE_OFF;
        float mParallaxMult = 0.5f;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("layout_collapseMode".equals(name) && value != null) {
                    mCollapseMode = "pin".equals(value) ? COLLAPSE_MODE_PIN : "parallax".equals(value)
                        ? COLLAPSE_MODE_PARALLAX : attrs.getAttributeIntValue(i, COLLAPSE_MODE_OFF);
                } else if ("layout_collapseParallaxMultiplier".equals(name)) {
                    mParallaxMult = attrs.getAttributeFloatValue(i, mParallaxMult);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }
}
