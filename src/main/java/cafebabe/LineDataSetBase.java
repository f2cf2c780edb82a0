/*
 * Holds the drawing settings of a line series for an MPAndroidChart DataSet (line width, spacing,
 * colour, fill, dash effect and highlight flags) and returns them through the LineSettings and
 * ChartDataSet getters. The fields are public, so they can be set directly, bypassing the clamp in
 * setLineWidth.
 */
package cafebabe;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public abstract class LineDataSetBase extends DataSet implements LineSettings, ChartDataSet {
    private static final float DEFAULT_LINE_SPACING = 0.5f;
    private static final float DEFAULT_LINE_WIDTH = 2.5f;
    private static final float MAX_LINE_WIDTH = 10.0f;
    public DashPathEffect mDashPathEffect;
    public Drawable mFillDrawable;
    public int mFillTransparency;
    public float mLineSpacing;
    public float mLineWidth;
    public boolean mDrawFilled = false;
    /**
     * The default line colour is a light blue, RGB 140, 234, 255.
     */
    public int mLineColor = Color.rgb(140, 234, 255);
    public boolean mDrawVerticalHighlight = true;
    public boolean mDrawHorizontalHighlight = true;

    public LineDataSetBase(List entries, String label) {
        super(entries, label);
        this.mLineSpacing = DEFAULT_LINE_SPACING;
        // Spacing is kept in pixels: 0.5 dp goes through ViewUtils.dpToPx, replacing the raw value
        // set on the line above.
        this.mLineSpacing = ViewUtils.dpToPx(DEFAULT_LINE_SPACING);
        this.mDashPathEffect = null;
        // Fill transparency starts at 85, and nothing in this class changes it.
        this.mFillTransparency = 85;
        this.mLineWidth = DEFAULT_LINE_WIDTH;
    }

    /**
     * Width is clamped to 0 to 10 dp before conversion to pixels; for example, 12 becomes 10 dp
     * and -1 becomes 0.
     */
    public void setLineWidth(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > MAX_LINE_WIDTH) {
            f = MAX_LINE_WIDTH;
        }
        this.mLineWidth = ViewUtils.dpToPx(f);
    }

    @Override
    public boolean isVerticalHighlightEnabled() {
        return this.mDrawVerticalHighlight;
    }

    @Override
    public Drawable getFillDrawable() {
        return this.mFillDrawable;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return this.mDrawFilled;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return this.mDashPathEffect;
    }

    @Override
    public boolean isHorizontalHighlightEnabled() {
        return this.mDrawHorizontalHighlight;
    }

    @Override
    public int getLineColor() {
        return this.mLineColor;
    }

    @Override
    public int getFillTransparency() {
        return this.mFillTransparency;
    }

    @Override
    public float getLineWidth() {
        return this.mLineWidth;
    }

    @Override
    public float getLineSpacing() {
        return this.mLineSpacing;
    }
}
