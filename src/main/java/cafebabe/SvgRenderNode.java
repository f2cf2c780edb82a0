package cafebabe;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

/**
 * Base of the ART-style shape nodes drawn on a canvas: keeps the opacity, transform, fill,
 * stroke and shadow props set from script and sets up the canvas and paints for a subclass's
 * {@link #draw}. Colours are [r, g, b, a] arrays with components from 0 to 1.
 */
public abstract class SvgRenderNode {
    private static final int CAP_BUTT = 0;
    private static final int CAP_SQUARE = 2;
    private static final int JOIN_MITER = 0;
    private static final int JOIN_BEVEL = 2;

    public float mOpacity = 1.0f;
    public final float mScale = Resources.getSystem().getDisplayMetrics().density;
    @Nullable
    public Matrix mMatrix = new Matrix();
    /** path the text follows; null draws it on a straight line */
    @Nullable
    public Path mPath;
    @Nullable
    public float[] mFillColor;
    @Nullable
    public float[] mStrokeColor;
    @Nullable
    public float[] mStrokeDash;
    public float mStrokeWidth = 1.0f;
    public int mStrokeCap = 1;
    public int mStrokeJoin = 1;
    public float mShadowOpacity = 0.0f;
    public float mShadowRadius = 0.0f;
    public float mShadowOffsetX = 0.0f;
    public float mShadowOffsetY = 0.0f;
    public int mShadowColor = 0;
    /** true while props changed since the last draw */
    public boolean hasUnseenUpdates = true;

    /**
     * Draws this node with the given paint and the parent's opacity.
     */
    public abstract void draw(Canvas canvas, Paint paint, float opacity);

    /**
     * Saves the canvas and applies this node's transform; the caller restores the canvas after
     * drawing.
     */
    public final void saveAndSetupCanvas(Canvas canvas) {
        canvas.save();
        if (mMatrix != null) {
            canvas.concat(mMatrix);
        }
    }

    public final void markUpdateSeen() {
        hasUnseenUpdates = false;
    }

    /**
     * Sets the paint up for the fill; false when there is no fill colour.
     */
    public boolean setupFillPaint(Paint paint) {
        float[] color = mFillColor;
        if (color == null || color.length < 4) {
            return false;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setColor(paint, color, mOpacity);
        return true;
    }

    /**
     * Sets the paint up for the outline; false when the stroke has no width or colour.
     */
    public boolean setupStrokePaint(Paint paint, float opacity) {
        float[] color = mStrokeColor;
        if (mStrokeWidth == 0.0f || color == null || color.length < 4) {
            return false;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(mStrokeCap == CAP_BUTT ? Paint.Cap.BUTT
            : mStrokeCap == CAP_SQUARE ? Paint.Cap.SQUARE : Paint.Cap.ROUND);
        paint.setStrokeJoin(mStrokeJoin == JOIN_MITER ? Paint.Join.MITER
            : mStrokeJoin == JOIN_BEVEL ? Paint.Join.BEVEL : Paint.Join.ROUND);
        paint.setStrokeWidth(mStrokeWidth * mScale);
        setColor(paint, color, opacity);
        if (mStrokeDash != null && mStrokeDash.length > 0) {
            paint.setPathEffect(new DashPathEffect(mStrokeDash, 0.0f));
        }
        if (mShadowOpacity > 0.0f) {
            paint.setShadowLayer(mShadowRadius, mShadowOffsetX, mShadowOffsetY, mShadowColor);
        }
        return true;
    }

    private static void setColor(Paint paint, float[] color, float opacity) {
        paint.setARGB((int) (color[3] * opacity * 255), (int) (color[0] * 255), (int) (color[1] * 255),
            (int) (color[2] * 255));
    }

    @Nullable
    private static float[] toFloatArray(@Nullable ReadableArray array) {
        if (array == null) {
            return null;
        }
        float[] values = new float[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) array.getDouble(i);
        }
        return values;
    }

    @ReactProp(defaultFloat = 1.0f, name = "opacity")
    public void setOpacity(float opacity) {
        mOpacity = opacity;
        hasUnseenUpdates = true;
    }

    /**
     * Takes the 2D affine transform [scaleX, skewY, skewX, scaleY, translateX, translateY], the
     * translation in dp.
     */
    @ReactProp(name = "transform")
    public void setTransform(@Nullable ReadableArray transform) {
        float[] values = toFloatArray(transform);
        if (values == null || values.length < 6) {
            mMatrix = null;
        } else {
            mMatrix = new Matrix();
            mMatrix.setValues(new float[] {values[0], values[2], values[4] * mScale,
                values[1], values[3], values[5] * mScale, 0.0f, 0.0f, 1.0f});
        }
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "fill")
    public void setFill(@Nullable ReadableArray fillColor) {
        mFillColor = toFloatArray(fillColor);
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "stroke")
    public void setStroke(@Nullable ReadableArray strokeColor) {
        mStrokeColor = toFloatArray(strokeColor);
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "strokeDash")
    public void setStrokeDash(@Nullable ReadableArray strokeDash) {
        mStrokeDash = toFloatArray(strokeDash);
        hasUnseenUpdates = true;
    }

    @ReactProp(defaultFloat = 1.0f, name = "strokeWidth")
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        hasUnseenUpdates = true;
    }

    @ReactProp(defaultInt = 1, name = "strokeCap")
    public void setStrokeCap(int strokeCap) {
        mStrokeCap = strokeCap;
        hasUnseenUpdates = true;
    }

    @ReactProp(defaultInt = 1, name = "strokeJoin")
    public void setStrokeJoin(int strokeJoin) {
        mStrokeJoin = strokeJoin;
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "shadowOpacity")
    public void setShadowOpacity(float shadowOpacity) {
        mShadowOpacity = shadowOpacity;
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "shadowRadius")
    public void setShadowRadius(float shadowRadius) {
        mShadowRadius = shadowRadius;
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "shadowOffsetX")
    public void setShadowOffsetX(float shadowOffsetX) {
        mShadowOffsetX = shadowOffsetX;
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "shadowOffsetY")
    public void setShadowOffsetY(float shadowOffsetY) {
        mShadowOffsetY = shadowOffsetY;
        hasUnseenUpdates = true;
    }

    @ReactProp(name = "shadowColor")
    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        hasUnseenUpdates = true;
    }
}
