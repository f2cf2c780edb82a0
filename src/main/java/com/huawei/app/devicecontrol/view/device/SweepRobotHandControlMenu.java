/*
 * A square directional pad: a backdrop image with arrow icons and labels, over which touches map
 * to one of six hit regions. onSizeChanged scales the backdrop and builds origin-centered paths
 * for a center disc, four 88-degree ring sectors and an outer disc, each copied into a Region.
 * onDraw translates to the view center, stores the inverse of that transform on the first draw
 * after a resize, and outlines the pressed region. onTouchEvent maps touches through that inverse,
 * reports the region under the finger, and fires a click when a press ends where it began.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 虚拟遥杆
 */
public class SweepRobotHandControlMenu extends View {
    public static final String TAG = SweepRobotHandControlMenu.class.getSimpleName();

    /**
     * Both sentinels are −1 and mean no region. getRegionAt returns it outside the outer disc, and
     * touch handling resets to it when a gesture ends.
     */
    private static final int DOWN_REGION = -1;

    private static final int CURRENT_REGION = -1;

    /**
     * Only onSizeChanged reads this; while it is true, bitmap scaling and path rebuilding are
     * skipped.
     */
    public boolean destroyed = false;

    public interface ClickListener {
        /**
         * regionId is one of the codes from getRegionAt, including 5 for the outer ring.
         */
        void onRegionClicked(int regionId);
    }

    public interface TouchListener {
        /**
         * Called with the region under the finger on every down and move, and with −1 when the
         * gesture ends or is cancelled.
         */
        void onRegionTouched(int regionId);
    }

    /**
     * Only onDraw reads this, to swap image and text alpha; touch handling ignores it.
     */
    public boolean enabled = true;

    public int viewWidth;

    public int viewHeight;

    public float gapSize;

    /**
     * Used as the stroke width and as a small inset on the circle radii. gapSize is three times
     * this value, and both are taken off the outer radius.
     */
    public float unitSize;

    public int downRegion = DOWN_REGION;

    /**
     * onDraw outlines the matching path for codes 0 to 4.
     */
    public int currentRegion = CURRENT_REGION;

    public Path topSectorPath;

    public Path bottomSectorPath;

    public Path leftSectorPath;

    public Path rightSectorPath;

    public Path centerCirclePath;

    public Path outerCirclePath;

    public Region topRegion;

    public Region bottomRegion;

    public Region leftRegion;

    public Region rightRegion;

    public Region centerRegion;

    public Region outerRegion;

    public TouchListener touchListener;

    public Paint clearPaint;

    public Paint strokePaint;

    public Paint sideTextPaint;

    public Paint centerTextPaint;

    /**
     * Maps view coordinates into the path and region space. It is identity until the first onDraw,
     * filled there from the translated canvas matrix, and reset by onSizeChanged so the next draw
     * captures it again.
     */
    public Matrix inverseMatrix;

    public ClickListener clickListener;

    public Bitmap manualBitmap;

    public Bitmap suspendBitmap;

    public Bitmap forwardBitmap;

    public Bitmap backwardBitmap;

    public Bitmap leftBitmap;

    public Bitmap rightBitmap;

    public SweepRobotHandControlMenu(Context context) {
        this(context, null);
    }

    public SweepRobotHandControlMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweepRobotHandControlMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unitSize = DeviceLayoutUtils.dipToPx(context, 1);
        gapSize = unitSize * 3;
        topSectorPath = new Path();
        bottomSectorPath = new Path();
        leftSectorPath = new Path();
        rightSectorPath = new Path();
        centerCirclePath = new Path();
        outerCirclePath = new Path();
        topRegion = new Region();
        bottomRegion = new Region();
        leftRegion = new Region();
        rightRegion = new Region();
        centerRegion = new Region();
        outerRegion = new Region();
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAlpha(0);
        // DST_IN keeps the destination and scales it by the paint's alpha, so strokes with this
        // paint fade the pixels under them instead of painting color.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        int paintColor = ContextCompat.getColor(getContext(), R.color.sweep_robot_hand_control_menu_paint_color);
        strokePaint.setColor(paintColor);
        strokePaint.setStrokeWidth(unitSize);
        sideTextPaint = new Paint();
        sideTextPaint.setColor(paintColor);
        sideTextPaint.setTextSize(DeviceLayoutUtils.spToPx(getContext(), 13));
        sideTextPaint.setAntiAlias(true);
        centerTextPaint = new Paint();
        centerTextPaint.setColor(paintColor);
        centerTextPaint.setTextSize(DeviceLayoutUtils.spToPx(getContext(), 13));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setAntiAlias(true);
        inverseMatrix = new Matrix();
        // A software layer gives the view its own bitmap, so the DST_IN outline acts only on this
        // view's pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        manualBitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.image_manual_operation);
        suspendBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_suspend);
        forwardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_turn_on);
        backwardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_turn_off);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_turn_left);
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_turn_right);
    }

    /**
     * Checks the center first, then top, right, bottom, left and the outer disc, and the first
     * match wins. Sectors span 88 degrees with 2-degree gaps, and the center disc is one unitSize
     * smaller than the sectors' inner radius. Points in those gaps or in that thin ring, but still
     * inside the outer disc, therefore return 5. Codes: 0 center, 1 right, 2 bottom, 3 left, 4
     * top.
     */
    public final int getRegionAt(int x, int y) {
        // center
        if (centerRegion.contains(x, y)) {
            return 0;
        }

        if (topRegion.contains(x, y)) {
            return 4;
        }

        if (rightRegion.contains(x, y)) {
            return 1;
        }

        if (bottomRegion.contains(x, y)) {
            return 2;
        }

        if (leftRegion.contains(x, y)) {
            return 3;
        }

        if (outerRegion.contains(x, y)) {
            return 5;
        }
        return DOWN_REGION;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // Puts the origin at the view center, where the paths from onSizeChanged are centered.
        canvas.translate(viewWidth / 2.0F, viewHeight / 2.0F);
        // Only the first draw after a reset stores the inverse. If the canvas matrix holds just
        // this translation, a 420-px view yields an inverse that shifts touches by −210 on both
        // axes.
        if (inverseMatrix.isIdentity()) {
            canvas.getMatrix().invert(inverseMatrix);
        }
        // The backdrop and pause icons use alpha 51, about 20 percent, when enabled and full alpha
        // when disabled. The arrows and labels below use the opposite.
        strokePaint.setAlpha(enabled ? 51 : 255);

        canvas.drawBitmap(
                manualBitmap,
                0 - manualBitmap.getWidth() / 2f,
                0 - manualBitmap.getHeight() / 2f,
                strokePaint);

        canvas.drawBitmap(
                suspendBitmap,
                0 - suspendBitmap.getWidth() / 2f,
                0 - suspendBitmap.getHeight() / 2f,
                strokePaint);

        strokePaint.setAlpha(enabled ? 255 : 51);
        sideTextPaint.setAlpha(enabled ? 255 : 51);
        centerTextPaint.setAlpha(enabled ? 255 : 51);
        // Spacing of 4 dp used to nudge arrows and labels. Each arrow sits about a third of the
        // scaled backdrop width or height from the center.
        int gap = DeviceLayoutUtils.dipToPx(AppContextHelper.getAppContext(), 4.0F);

        canvas.drawBitmap(
                leftBitmap,
                0 - manualBitmap.getWidth() / 3f - leftBitmap.getWidth() / 2f + gap,
                0 - suspendBitmap.getHeight() / 2f - gap - gap / 2f,
                strokePaint);

        // sideTextPaint is left-aligned, so x is where this label starts. The forward and backward
        // labels use the center-aligned paint at x = 0.
        canvas.drawText(
                getResources().getString(R.string.sweep_robot_hand_left_text),
                0 - manualBitmap.getWidth() / 3f - leftBitmap.getWidth() / 2f + gap,
                suspendBitmap.getHeight() - gap - gap / 2f,
                sideTextPaint);

        canvas.drawBitmap(
                forwardBitmap,
                0 - forwardBitmap.getWidth() / 2f,
                0 - manualBitmap.getHeight() / 3f - forwardBitmap.getHeight() / 2f - gap,
                strokePaint);

        canvas.drawText(
                getResources().getString(R.string.sweep_robot_hand_forward_text),
                0,
                0 - manualBitmap.getHeight() / 3f + forwardBitmap.getHeight() - gap,
                centerTextPaint);

        canvas.drawBitmap(
                rightBitmap,
                manualBitmap.getWidth() / 3f - rightBitmap.getWidth() / 2f - gap,
                0 - suspendBitmap.getHeight() / 2f -gap - gap / 2f,
                strokePaint);

        canvas.drawText(
                getResources().getString(R.string.sweep_robot_hand_right_text),
                manualBitmap.getWidth() / 3f - rightBitmap.getWidth() / 3f - gap,
                suspendBitmap.getHeight() - gap - gap / 2f,
                sideTextPaint);

        canvas.drawBitmap(
                backwardBitmap,
                0 - backwardBitmap.getWidth() / 2f,
                manualBitmap.getHeight() / 4.0F - backwardBitmap.getHeight() / 2f + gap,
                strokePaint);

        canvas.drawText(
                getResources().getString(R.string.sweep_robot_hand_backward_text),
                0,
                0 + manualBitmap.getHeight() / 3f + backwardBitmap.getHeight() / 3f + gap,
                centerTextPaint);

        // Outlines the pressed region with DST_IN in the background color, whose alpha scales the
        // pixels under the stroke. The stroke width is never set, so the outline is a hairline.
        clearPaint.setColor(ContextCompat.getColor(getContext(),
                R.color.sweep_robot_hand_control_menu_background_color));
        switch (currentRegion) {
            case 0:
                canvas.drawPath(centerCirclePath, clearPaint);
                break;
            case 1:
                canvas.drawPath(rightSectorPath, clearPaint);
                break;
            case 2:
                canvas.drawPath(bottomSectorPath, clearPaint);
                break;
            case 3:
                canvas.drawPath(leftSectorPath, clearPaint);
                break;
            case 4:
                canvas.drawPath(topSectorPath, clearPaint);
                break;
            // Codes 5 and −1 land here, so a warning is logged on every draw where nothing, or
            // only the outer ring, is pressed.
            default:
                AppLogger.warn(true, TAG, new Object[]{"onDraw other path"});
                break;
        }

        // setColor replaces all four channels, so this also sets the alpha to 255.
        clearPaint.setColor(Color.WHITE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes 70 percent of each offered size, whatever the spec mode, and uses the smaller for
        // both sides: 1080 by 600 gives 756 and 420, so the view is 420 by 420.
        int borderSize = ObjectConvertUtil.floatToInt(MeasureSpec.getSize(widthMeasureSpec) * 0.7F);
        int borderSize2 = (int) (MeasureSpec.getSize(heightMeasureSpec) * 0.7F);
        int size = Math.min(borderSize, borderSize2);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        if (destroyed) {
            return;
        }
        // Clearing the inverse makes the next onDraw capture it again for the new center.
        inverseMatrix.reset();
        viewWidth = width;
        viewHeight = height;
        int minSize = (width > height) ? height : width;
        Matrix matrix = new Matrix();
        if (manualBitmap == null) {
            return;
        }
        int manualBitmapWidth = manualBitmap.getWidth();
        int manualBitmapHeight = manualBitmap.getHeight();
        if (manualBitmapWidth != 0 && manualBitmapHeight != 0) {
            float scaleWidth = ObjectConvertUtil.intToFloat(minSize) / manualBitmapWidth;
            float scaleHeight = (float) minSize / (float) manualBitmapHeight;
            matrix.postScale(scaleWidth, scaleHeight);
        }
        // Replaces the backdrop with a copy scaled to minSize on each axis, so later size changes
        // rescale this copy rather than the decoded resource. A zero dimension leaves the matrix
        // as identity.
        manualBitmap =
                Bitmap.createBitmap(
                        manualBitmap, 0, 0, manualBitmapWidth, manualBitmapHeight, matrix, true);

        // Paths are reset before being rebuilt, so a second size change replaces the old shapes in
        // each path.
        float outerRadius = ObjectConvertUtil.intToFloat(minSize) / 2.0F - unitSize - gapSize;
        // Worked case: minSize 420 with unitSize 3 and gapSize 9 gives outerRadius 198 and
        // centerRadius 70. The outer disc path then has radius 199.5 and the center disc 67.
        float centerRadius = minSize / 6.0F;
        outerCirclePath.reset();
        centerCirclePath.reset();
        rightSectorPath.reset();
        bottomSectorPath.reset();
        leftSectorPath.reset();
        topSectorPath.reset();

        // center
        outerCirclePath.addCircle(0, 0, outerRadius + unitSize / 2.0F, Path.Direction.CW);
        // setPath needs a clip. This rectangle spans the view size on each side of the origin,
        // which is enough because no shape reaches past minSize / 2.
        Region clipR = new Region(-width, -height, width, height);
        outerRegion.setPath(outerCirclePath, clipR);

        centerCirclePath.addCircle(0, 0, centerRadius - unitSize, Path.Direction.CW);
        centerRegion.setPath(centerCirclePath, clipR);

        RectF outerR = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        RectF innerR = new RectF(-centerRadius, -centerRadius, centerRadius, centerRadius);

        // right Region
        float rightSweepAngle = 88;
        float rightStartAngle = -44;
        // Each sector is an 88-degree outer arc, a joining line, the inner arc traced back, and a
        // close, forming a ring segment between centerRadius and outerRadius. Right covers −44 to
        // 44 degrees, and each following sector starts 90 degrees later, which leaves the 2-degree
        // gaps.
        rightSectorPath.addArc(outerR, rightStartAngle, rightSweepAngle);
        rightSectorPath.arcTo(innerR, rightStartAngle + rightSweepAngle, -rightSweepAngle);
        rightSectorPath.close();
        rightRegion.setPath(rightSectorPath, clipR);

        // bottom
        float bottomSweepAngle = 88;
        float bottomStartAngle = 46;
        bottomSectorPath.addArc(outerR, bottomStartAngle, bottomSweepAngle);
        bottomSectorPath.arcTo(innerR, bottomStartAngle + bottomSweepAngle, -bottomSweepAngle);
        bottomSectorPath.close();
        bottomRegion.setPath(bottomSectorPath, clipR);

        // left
        float leftSweepAngle = 88;
        float leftStartAngle = 136;
        leftSectorPath.addArc(outerR, leftStartAngle, leftSweepAngle);
        leftSectorPath.arcTo(innerR, leftStartAngle + leftSweepAngle, -leftSweepAngle);
        leftSectorPath.close();
        leftRegion.setPath(leftSectorPath, clipR);

        // top
        float top_sector_sweep_angle = 88;
        float top_sector_start_angle = 226;
        topSectorPath.addArc(outerR, top_sector_start_angle, top_sector_sweep_angle);
        topSectorPath.arcTo(innerR, top_sector_start_angle + top_sector_sweep_angle, -top_sector_sweep_angle);
        topSectorPath.close();
        topRegion.setPath(topSectorPath, clipR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        // Touch points are view-local and are shifted here into path space so the region tests
        // line up. Before the first draw the matrix is identity and points pass through unchanged.
        float[] dst = new float[2];
        float[] src = new float[]{event.getX(), event.getY()};
        inverseMatrix.mapPoints(dst, src);
        int x = ObjectConvertUtil.floatToInt(dst[0]);
        int y = (int) dst[1];
        switch (event.getActionMasked()) {
            // touchListener is called directly on down, move, up and cancel, so setTouchListener
            // must run before the first touch.
            case MotionEvent.ACTION_DOWN:
                currentRegion = getRegionAt(x, y);
                // Remembering the down region means a release counts as a click only in that same
                // region.
                downRegion = currentRegion;
                touchListener.onRegionTouched(currentRegion);
                break;
            case MotionEvent.ACTION_MOVE:
                currentRegion = getRegionAt(x, y);
                touchListener.onRegionTouched(currentRegion);
                break;
            case MotionEvent.ACTION_UP:
                currentRegion = getRegionAt(x, y);
                long eventTime = event.getEventTime();
                long downTime = event.getDownTime();
                // Region 5 qualifies too, so a press and release inside the outer ring's gaps
                // clicks with id 5. −1 never clicks.
                if (currentRegion == downRegion && currentRegion != DOWN_REGION && clickListener != null) {
                    clickListener.onRegionClicked(currentRegion);
                }
                // Both trackers return to −1, so the redraw below clears the highlight.
                currentRegion = CURRENT_REGION;
                downRegion = DOWN_REGION;
                touchListener.onRegionTouched(DOWN_REGION);
                break;
            case MotionEvent.ACTION_CANCEL:
                currentRegion = CURRENT_REGION;
                downRegion = DOWN_REGION;
                touchListener.onRegionTouched(DOWN_REGION);
                break;
            default:
                break;
        }
        // Every event redraws so the outline follows currentRegion. Returning true keeps the rest
        // of the gesture coming here, whether or not the view is enabled.
        invalidate();
        return true;
    }

    /**
     * 设置是否可用
     *
     * @param enable 是否可用
     */
    public void setEnable(boolean enable) {
        // Redraws at once so the alpha swap in onDraw shows.
        this.enabled = enable;
        invalidate();
    }

    /**
     * 设置视图是否已销毁
     *
     * @param destroyed 是否已销毁
     */
    public void setIsDestroyed(boolean destroyed) {
        // Does not redraw. It only makes later onSizeChanged calls return before any bitmap or
        // path work.
        this.destroyed = destroyed;
    }

    /**
     * 设置触摸监听器
     *
     * @param listener 触摸监听器
     */
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setClickListener(ClickListener listener) {
        // May be null: onTouchEvent checks it before reporting a click.
        this.clickListener = listener;
    }
}
