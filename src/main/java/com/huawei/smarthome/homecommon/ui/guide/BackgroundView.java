/*
 * Draws a translucent full-screen mask with a see-through hole over targetRect, and positions the
 * guide's child views around that hole. Each frame is built in an offscreen bitmap: it is filled
 * with the mask colour, the hole is punched out with a CLEAR paint, the optional frame image and
 * white border are drawn on top, and the bitmap is copied onto the view canvas. Callers set the
 * target through setTargetRect and set style, offsets and action views through the setters.
 * onLayout reads those values to place the close button, a bottom LinearLayout and any other child
 * relative to the hole. Touch handling uses the same targetRect and action views to decide which
 * taps reach the children and which pass through the hole.
 */
package com.huawei.smarthome.homecommon.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AppContext2;
import cafebabe.NavigationHelper;
import cafebabe.WindowUtils;

import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.R;
import cafebabe.ScreenUtils;

/**
 * 引导图的背景，包含背景层和控制关闭的view
 */
public class BackgroundView extends ViewGroup implements NavigationHelper.HomeStateListener {
    /**
     * Value 2 places the hint child above the hole in onLayout; any other value places it below.
     */
    public int arrowLocation;

    public Bitmap bufferBitmap;

    public Canvas bufferCanvas;

    public int bufferHeight;

    public int bufferWidth;

    /**
     * Used as the close button's top offset only when greater than zero; otherwise getCloseTop
     * falls back to a dimension resource.
     */
    public int closeMarginTop;

    /**
     * 关闭按钮的位置，1 表示靠左，RTL 布局下 1 和 2 互换
     */
    public int closeLocation = 2;

    /**
     * Together with nextActionView, touches on this view are left to the child instead of being
     * intercepted by the target-rect check.
     */
    public View closeActionView;

    /**
     * 是否可以点击当前视图
     */
    public boolean canTargetClicked = false;

    public int fixTargetLeft = 0;

    public int fixTargetTop = 0;

    public int fixTargetRight = 0;

    public int fixTargetBottom = 0;

    /**
     * 蒙层画笔
     */
    public final Paint maskPaint = new Paint();

    public Paint clearPaint;

    /**
     * When set, it is outlined in white with a fixed 24dp corner radius on top of the mask,
     * independently of targetRect.
     */
    public RectF targetFrameBorder;

    /**
     * 镂空区域的边界
     */
    public RectF targetRect = new RectF();

    /**
     * guide是否隐藏背景框
     */
    public boolean hideTargetRect = false;

    /**
     * 镂空区域的形状,有圆形(2)和长方形(1)
     */
    public int targetStyle = 1;

    public Context context;

    /**
     * 引导视图类型，1 表示子控件铺满全屏
     */
    public int guideViewType;

    /**
     * 镂空区域的圆角大小
     */
    public int targetFrameCorner;

    /**
     * Subtracted from the top of a child placed below the hole, pulling it up by this many pixels.
     */
    public int handOffsetTop = 0;

    /**
     * Gap in pixels between the hole and a hint child, and the amount targetFrameRect extends past
     * targetRect on each side.
     */
    public int guidePadding;

    /**
     * Drawn unscaled with its top-left corner at targetFrameRect's top-left corner.
     */
    public Bitmap targetFrameBitmap;

    /**
     * Where the frame image is drawn: the target grown by guidePadding, which GuideViewController
     * then shrinks around the image.
     */
    public RectF targetFrameRect = new RectF();

    /**
     * Inner padding of the frame image on each side, taken off before it is centred.
     */
    public int framePaddingLeft;
    public int framePaddingTop;
    public int framePaddingRight;
    public int framePaddingBottom;

    /**
     * Extra inset of the centred frame image.
     */
    public float targetFrameInset;

    /**
     * Added to the anchored horizontal edge in both LTR and RTL, so a positive value shifts the
     * hint child right either way.
     */
    public int nextViewOffsetX;

    /**
     * next点击区域的偏移量
     */
    public int nextViewOffsetY;

    /**
     * 下一个控件
     */
    public View nextActionView;

    public BackgroundView(@NonNull Context context) {
        this(context, null, 0);
    }

    public BackgroundView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // ViewGroup skips onDraw by default; without this call the mask would never be painted.
        setWillNotDraw(false);
        guidePadding = AppContext2.getDimensionPixelSizeById(R.dimen.guide_common_padding);
        // The initial buffer excludes the navigation bar, while onDraw compares against width plus
        // navigation bar height, so a non-zero bar makes the first draw reallocate the buffer.
        bufferWidth = getResources().getDisplayMetrics().widthPixels;
        bufferHeight = getResources().getDisplayMetrics().heightPixels;
        if (this.context instanceof Activity) {
            bufferHeight = bufferHeight + ScreenUtils.getTopBarHeight((Activity) this.context);
        }
        bufferBitmap = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        // CLEAR zeroes the pixels it covers. Because it draws into bufferBitmap rather than the
        // window canvas, the hole becomes fully transparent, and the content under this view shows
        // through when the bitmap is copied.
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);

        // 设置清屏 模式
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The mask paint starts as opaque black, so alpha 178 makes its colour 0xB2000000, about
        // 70% black.
        maskPaint.setAlpha(178);
    }

    /**
     * Returns closeMarginTop when a positive value was set; zero (the default) or a negative value
     * selects the guide_layout_close_top dimension.
     */
    private int getCloseTop() {
        if (closeMarginTop > 0) {
            return closeMarginTop;
        } else {
            return AppContext2.getDimensionPixelSizeById(R.dimen.guide_layout_close_top);
        }
    }

    /**
     * Tests a point in this view's coordinates against the hit rects of the next and close views.
     * getHitRect reports bounds in the parent's coordinates, which match MotionEvent getX/getY
     * here. Null views are skipped, so with neither view set it returns false.
     */
    public final boolean isPointInActionViews(int x, int y) {
        View[] actionViews = new View[] { nextActionView, closeActionView };
        Rect rect = new Rect();
        for (View view : actionViews) {
            if (view == null) {
                continue;
            }
            view.getHitRect(rect);
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getResources() != null && getResources().getDisplayMetrics() != null) {
            // The buffer is rebuilt only when the display width plus navigation bar height
            // changes, e.g. after rotation; height is then recomputed from the display height plus
            // the navigation bar and, when hosted by an Activity, the top bar.
            int newWidth = getResources().getDisplayMetrics().widthPixels + ScreenUtils.getNavigationBarHeight();
            if (newWidth != bufferWidth) {
                bufferWidth = newWidth;
                int newHeight = getResources().getDisplayMetrics().heightPixels + ScreenUtils.getNavigationBarHeight();
                if (this.context instanceof Activity) {
                    newHeight = newHeight + ScreenUtils.getTopBarHeight((Activity) this.context);
                }
                bufferHeight = newHeight;
                bufferBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(bufferBitmap);
            }
        }
        super.onDraw(canvas);
        // Wipes the previous frame, including the old hole, before the mask is redrawn.
        bufferBitmap.eraseColor(0x00);

        // The default SRC_OVER mode onto a transparent buffer leaves exactly the translucent mask
        // colour everywhere.
        bufferCanvas.drawColor(maskPaint.getColor());
        if (!hideTargetRect) {
            // 绘制镂空图形
            if (targetStyle == 2) {
                // The radius is half the width, so the height is ignored: a 100 by 60 target gives
                // a circle of radius 50 on the rect's centre, reaching 20 px past its top and
                // bottom.
                bufferCanvas.drawCircle(targetRect.centerX(), targetRect.centerY(), targetRect.width() / 2.0f, clearPaint);
            } else {
                // Any style other than 2 takes this branch; targetFrameCorner is in dp and
                // converted here for both corner radii.
                bufferCanvas.drawRoundRect(targetRect, WindowUtils.dpToPx((float) targetFrameCorner),
                    WindowUtils.dpToPx((float) targetFrameCorner), clearPaint);
            }
        }

        if (targetFrameBitmap != null) {
            // The frame image sits in targetFrameRect, the target grown by guidePadding, so that it
            // surrounds the target rather than starting at its corner.
            bufferCanvas.drawBitmap(targetFrameBitmap, targetFrameRect.left, targetFrameRect.top, null);
        }
        if (targetFrameBorder != null) {
            // The stroke width of 3 is in pixels and not scaled by density; a new Paint is built
            // on every draw.
            Paint borderPaint = new Paint();
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(3);
            borderPaint.setFilterBitmap(true);
            bufferCanvas.drawRoundRect(targetFrameBorder, WindowUtils.dpToPx(24f), WindowUtils.dpToPx(24f), borderPaint);
        }
        if (canvas != null) {
            // Composites the finished mask, hole and frame onto the real canvas in one bitmap
            // draw.
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @Override
    public void onHide() {
        // Re-runs onLayout, which reads navigation bar visibility when computing the LinearLayout
        // child's bottom margin.
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Touches inside the hole are taken from the children unless they land on the next or
        // close view, so onTouchEvent decides instead. Outside the hole, default intercept
        // behaviour applies.
        if (targetRect.contains(x, y) && !isPointInActionViews(x, y)) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int child;
        for (int index = 0, count = getChildCount(); index < count; index++) {
            View childView = getChildAt(index);
            if (childView == null) {
                continue;
            }
            int[] targetPoint = new int[4];
            // Type 1 lays out every child over this view's full measured size from origin 0,0.
            if (guideViewType == 1) {
                targetPoint[2] = getMeasuredWidth();
                targetPoint[3] = getMeasuredHeight();
            } else {
                // The close button is pinned at the left margin when closeLocation is 1, otherwise
                // right-aligned with the same margin. For example, width 1080, child 72 and margin
                // 48 give left 960 and right 1032.
                if (childView instanceof CloseGuideImgView) {
                    targetPoint[0] = closeLocation == 1
                        ? AppContext2.getDimensionPixelSizeById(R.dimen.guide_layout_close_left)
                        : getMeasuredWidth() - childView.getMeasuredWidth()
                        - AppContext2.getDimensionPixelSizeById(R.dimen.guide_layout_close_left);
                    targetPoint[1] = getCloseTop();
                    targetPoint[2] = targetPoint[0] + childView.getMeasuredWidth();
                    targetPoint[3] = targetPoint[1] + childView.getMeasuredHeight();
                } else if (childView instanceof LinearLayout) {
                    // On a "normal" screen type the span is the middle half, so a 1080 px width
                    // gives 270 to 810. Other non-pad-landscape screens get the middle third.
                    if (TextUtils.equals(WindowUtils.getScreenType(context), "normal")) {
                        child = WindowUtils.dpToPx((float) WindowUtils.getScreenWidthDp(context)) / 4;
                    } else if (WindowUtils.isPadLandscape(context)) {
                        // Pad landscape uses left = (W - 96dp)/3 + 88dp and right = W - left +
                        // 96dp, so the span's centre sits 48dp right of the screen centre.
                        child = (WindowUtils.dpToPx((float) WindowUtils.getScreenWidthDp(context)) - WindowUtils.dpToPx(96f)) / 3
                            + WindowUtils.dpToPx(88f);
                    } else {
                        child = WindowUtils.dpToPx((float) WindowUtils.getScreenWidthDp(context)) / 3;
                    }
                    targetPoint[0] = child;

                    if (WindowUtils.isPadLandscape(context)) {
                        targetPoint[2] = (WindowUtils.dpToPx((float) WindowUtils.getScreenWidthDp(context)) - targetPoint[0]) + WindowUtils.dpToPx(96f);
                    } else {
                        targetPoint[2] = WindowUtils.dpToPx((float) WindowUtils.getScreenWidthDp(context)) - targetPoint[0];
                    }
                    // Margin precedence: pad portrait 64dp overrides all, then pad landscape or
                    // large-screen style 24dp, else guide_bottom. The navigation bar height is
                    // added when the bar is shown.
                    int margin = AppContext2.getDimensionPixelSizeById(R.dimen.guide_bottom);
                    if (WindowUtils.isPadLandscape(context) || CustCommUtil.isLargeScreenStyle()) {
                        margin = AppContext2.getDimensionPixelSizeById(R.dimen.cs_24_dp);
                    }

                    if (WindowUtils.isPadDevice() && !WindowUtils.isPadLandscape(context)) {
                        margin = AppContext2.getDimensionPixelSizeById(R.dimen.cs_64_dp);
                    }

                    if (!NavigationHelper.getInstance().isNavigationBarHidden()) {
                        margin += ScreenUtils.getNavigationBarHeight();
                    }

                    // Anchored to the bottom of the real screen height, with the child extending
                    // upward by its measured height.
                    targetPoint[3] = WindowUtils.getRealScreenHeight(context) - margin;
                    targetPoint[1] = targetPoint[3] - childView.getMeasuredHeight();
                } else {
                    // Any other child is a hint beside the hole. RTL anchors its right edge to
                    // targetRect.right and LTR its left edge to targetRect.left, both moved by
                    // nextViewOffsetX minus guidePadding. Float results are truncated to int.
                    if (WindowUtils.isRtlLayout()) {
                        targetPoint[2] = (int) (targetRect.right + nextViewOffsetX - guidePadding);
                        targetPoint[0] = targetPoint[2] - childView.getMeasuredWidth();
                    } else {
                        targetPoint[0] = (int) (targetRect.left + nextViewOffsetX - guidePadding);
                        targetPoint[2] = targetPoint[0] + childView.getMeasuredWidth();
                    }
                    if (arrowLocation == 2) {
                        // Above the hole: the bottom edge sits nextViewOffsetY plus guidePadding
                        // above targetRect.top.
                        targetPoint[3] = (int) (targetRect.top - nextViewOffsetY - guidePadding);
                        targetPoint[1] = targetPoint[3] - childView.getMeasuredHeight();
                    } else {
                        // Below the hole: bottom 500, offsetY 10, padding 16 and handOffsetTop 6
                        // give top 520.
                        targetPoint[1] = (int) (targetRect.bottom + nextViewOffsetY + guidePadding - handOffsetTop);
                        targetPoint[3] = targetPoint[1] + childView.getMeasuredHeight();
                    }
                }
            }
            childView.layout(targetPoint[0], targetPoint[1], targetPoint[2], targetPoint[3]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the spec sizes regardless of their modes; children's sizes do not affect this
        // view's size.
        setMeasuredDimension(widthSpec, heightSpec);

        int index;
        // Each non-null child is measured once; index advances in both branches so the loop always
        // moves forward.
        for (int startIndex = index = 0, count = getChildCount(); startIndex < count; startIndex = index) {
            View childView = getChildAt(startIndex);
            if (childView == null) {
                index = startIndex + 1;
            } else {
                index = startIndex + 1;
                int widthMeasureSpec2;
                int heightMeasureSpec2;
                // Type 1 forces children to exactly this view's size, type 2 lets them take at
                // most that size, and other types pass this view's own specs through unchanged.
                switch (guideViewType) {
                    case 1:
                        widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY);
                        heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
                        break;
                    case 2:
                        widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.AT_MOST);
                        heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.AT_MOST);
                        break;
                    default:
                        widthMeasureSpec2 = widthMeasureSpec;
                        heightMeasureSpec2 = heightMeasureSpec;
                        break;
                }
                childView.measure(widthMeasureSpec2, heightMeasureSpec2);
            }
        }
    }

    @Override
    public void onShowUp() {
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Only a tap inside the hole, with canTargetClicked set and not on an action view, returns
        // false unconsumed, so the parent can offer it to views beneath this overlay. Every other
        // touch gets default View handling.
        if (!targetRect.contains(x, y) || !canTargetClicked || isPointInActionViews(x, y)) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setArrowLocation(int arrowLocation) {
        this.arrowLocation = arrowLocation;
    }

    public void setCanTargetClicked(boolean canTargetClicked) {
        this.canTargetClicked = canTargetClicked;
    }

    public void setCloseActionView(@Nullable View closeActionView) {
        this.closeActionView = closeActionView;
    }

    public void setCloseLocation(int closeLocation) {
        if (WindowUtils.isRtlLayout()) {
            // XOR with 3 swaps 1 and 2 (1^3 = 2, 2^3 = 1). Other values change too, e.g. 0 becomes
            // 3, which onLayout treats as right-aligned.
            this.closeLocation = closeLocation ^ 3;
        } else {
            this.closeLocation = closeLocation;
        }
    }

    public void setCloseMarginTop(int closeMarginTop) {
        this.closeMarginTop = closeMarginTop;
    }

    public void setFixTarget(int left, int top, int right, int bottom) {
        this.fixTargetLeft = left;
        this.fixTargetTop = top;
        this.fixTargetRight = right;
        this.fixTargetBottom = bottom;
    }

    public void setGuideViewType(int guideViewType) {
        this.guideViewType = guideViewType;
    }

    public void setHandOffsetTop(int handOffsetTop) {
        this.handOffsetTop = handOffsetTop;
    }

    public void setHideTargetRect(boolean hideTargetRect) {
        this.hideTargetRect = hideTargetRect;
    }

    public void setNextActionView(@Nullable View nextActionView) {
        this.nextActionView = nextActionView;
    }

    public void setNextViewOffSet(int offsetX, int offsetY) {
        this.nextViewOffsetX = offsetX;
        this.nextViewOffsetY = offsetY;
    }

    public void setTargetFrameBitmap(Bitmap targetFrameBitmap) {
        this.targetFrameBitmap = targetFrameBitmap;
    }

    public void setTargetFrameBorder(RectF targetFrameBorder) {
        this.targetFrameBorder = targetFrameBorder;
    }

    public void setTargetFrameCorner(int targetFrameCorner) {
        this.targetFrameCorner = targetFrameCorner;
    }

    public void setTargetRect(Rect targetRect) {
        // Copies into the float rect and grows targetFrameRect by guidePadding on every side:
        // target (100,200,300,260) with padding 16 gives (84,184,316,276).
        this.targetRect.set(targetRect);
        targetFrameRect.set(this.targetRect);
        targetFrameRect.inset(-guidePadding, -guidePadding);
        // Only redraws; children placed from targetRect move at the next layout pass, such as one
        // requested by onShowUp or onHide.
        invalidate();
    }

    public void setTargetStyle(int style) {
        this.targetStyle = style;
    }
}
