/*
 * Keeps a zoom-and-pan Matrix inside limits: clampMatrix bounds the horizontal scale to
 * minScaleX..maxScaleX, the vertical scale to minScale..maxScale and each translation to the
 * content size plus a margin, caching the results in scaleX, scaleY, transX and transY. Every
 * range setter re-clamps the stored matrix at once, and applyMatrix and applyTranslation route
 * changes through the same clamp.
 */
package cafebabe;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ImageMatrixHelper{
    public final Matrix matrix = new Matrix();
    public RectF contentRect = new RectF();
    public float contentWidth = 0.0F;
    public float contentHeight = 0.0F;
    public float minScale = 1.0F;
    /**
     * Float.MAX_VALUE, so there is no upper limit until one is set.
     */
    public float maxScale = 3.4028235E38F;
    public float minScaleX = 1.0F;
    public float maxScaleX = 3.4028235E38F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float transX = 0.0F;
    public float transY = 0.0F;
    public float marginX = 0.0F;
    public float marginY = 0.0F;
    public Matrix tempMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public void setContentBounds(float left,float top,float right,float bottom) {
        // Right and bottom are insets from contentWidth and contentHeight, e.g. width 1000 with
        // right 20 puts the edge at 980, so those sizes must be set first.
        this.contentRect.set(left, top, this.contentWidth - right, this.contentHeight - bottom);
    }

    public void setScaleRange(float minBoundary, float maxBoundary) {
        // A max of 0 means no upper limit, and a min below 1 is raised to 1, so zooming out past
        // the original size is never allowed.
        if (maxBoundary == 0.0F) {
            maxBoundary = 3.4028235E38F;
        }
        if (minBoundary < 1.0F) {
            minBoundary = 1.0F;
        }
        this.minScale = minBoundary;
        this.maxScale = maxBoundary;
        this.clampMatrix(this.matrix, this.contentRect);
    }

    public void setMinScaleX(float scale) {
        float value = scale;
        if (scale < 1.0F) {
            value = 1.0F;
        }

        this.minScaleX = value;
        this.clampMatrix(this.matrix, this.contentRect);
    }

    public void setMinScale(float scale) {
        float value = scale;
        if (scale < 1.0F) {
            value = 1.0F;
        }

        this.minScale = value;
        this.clampMatrix(this.matrix, this.contentRect);
    }

    public float getRightGap(){
        return this.contentWidth - this.contentRect.right;
    }

    public float getBottomGap() {
        return this.contentHeight - this.contentRect.bottom;
    }

    public float getContentWidth() {
        return this.contentRect.width();
    }

    public boolean isRightReached(float width) {
        // The width is truncated to two decimals and given 1 pixel of slack: for 720.456 any right
        // edge from 719.45 on counts.
        return this.contentRect.right >= (float)((int)(width * 100.0F)) / 100.0F - 1.0F;
    }

    public boolean isLeftReached(float leftBoundary){
        return this.contentRect.left <= leftBoundary + 1.0F;
    }

    public boolean isTopReached(float topBoundary) {
        return this.contentRect.top <= topBoundary;
    }

    public boolean isBottomReached(float bottomBoundary) {
        return this.contentRect.bottom >= (float)((int)(bottomBoundary * 100.0F)) / 100.0F;
    }

    public boolean isHorizontallyInBounds(float viewWidth) {
        return this.isLeftReached(viewWidth) && this.isRightReached(viewWidth);
    }

    public boolean isVerticallyInBounds(float viewHeight) {
        return this.isTopReached(viewHeight) && this.isBottomReached(viewHeight);
    }

    public void setScaleXRange(float minBoundary, float maxBoundary) {
        float max = maxBoundary;
        if (maxBoundary == 0.0F) {
            max = 3.4028235E38F;
        }

        float min = minBoundary;
        if (minBoundary < 1.0F) {
            min = 1.0F;
        }

        this.minScaleX = min;
        this.maxScaleX = max;
        this.clampMatrix(this.matrix, this.contentRect);
    }

    public boolean isScaleXValid() {
        // clampMatrix never leaves scaleX below minScaleX and the setters keep minScaleX at 1 or
        // more, so after a clamp this holds when both are exactly 1.
        return this.scaleX <= this.minScaleX && this.minScaleX <= 1.0F;
    }

    public boolean isScaleYValid() {
        return this.scaleY <= this.minScale && this.minScale <= 1.0F;
    }

    /**
     * Copies target in, clamps it and writes the result back into target, which is also returned;
     * view is used only when invalidate is true.
     */
    public Matrix applyMatrix(Matrix target, View view, boolean invalidate) {
        this.matrix.set(target);
        this.clampMatrix(this.matrix, this.contentRect);
        if (invalidate) {
            view.invalidate();
        }

        target.set(this.matrix);
        return target;
    }

    public void applyTranslation(float[] point, View view) {
        this.tempMatrix.reset();
        this.tempMatrix.set(this.matrix);
        // Shifts so the point lands on the content's top-left corner: point (300, 200) with rect
        // left 0 and top 50 moves by (-300, -150) before clamping.
        this.tempMatrix.postTranslate(-(point[0] - this.contentRect.left), -(point[1] - this.contentRect.top));
        this.applyMatrix(this.tempMatrix, view, true);
    }

    /**
     * Limits the scale and translation of the matrix to the configured ranges.
     */
    public void clampMatrix(Matrix target, RectF rect) {
        target.getValues(this.matrixValues);
        float translateX = this.matrixValues[2];
        float newScaleX = this.matrixValues[0];
        float translateY = this.matrixValues[5];
        float newScaleY = this.matrixValues[4];
        newScaleX = Math.min(Math.max(this.minScaleX, newScaleX), this.maxScaleX);
        this.scaleX = newScaleX;
        newScaleY = Math.min(Math.max(this.minScale, newScaleY), this.maxScale);
        this.scaleY = newScaleY;
        float width = 0.0F;
        float height = 0.0F;
        if (rect != null) {
            width = rect.width();
            height = rect.height();
        }

        // X translation stays within [-width * (scaleX - 1) - marginX, marginX]; width 1000 at
        // scale 2 with no margin allows -1000 to 0.
        this.transX = Math.min(Math.max(translateX, -width * (newScaleX - 1.0F) - this.marginX), this.marginX);
        // Y translation stays within [-marginY, height * (scaleY - 1) + marginY]; height 500 at
        // scale 2 with no margin allows 0 to 500.
        translateY = Math.max(Math.min(translateY, height * (this.scaleY - 1.0F) + this.marginY), -this.marginY);
        this.transY = translateY;
        this.matrixValues[2] = this.transX;
        this.matrixValues[0] = this.scaleX;
        this.matrixValues[5] = translateY;
        this.matrixValues[4] = this.scaleY;
        target.setValues(this.matrixValues);
    }
}
