package cafebabe;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Base of the axis renderers: holds the content area, the value-to-pixel mapping, the axis and the
 * paints for its labels, axis line, grid lines and limit lines.
 */
public abstract class AxisRenderer {
    public ImageMatrixHelper viewPortHandler;
    public Transformer transformer;
    public AxisBase axisBase;
    public Paint gridPaint;
    public Paint labelPaint;
    public Paint axisLinePaint;
    public Paint limitLinePaint;

    public AxisRenderer(ImageMatrixHelper viewPortHandler, Transformer transformer, AxisBase axisBase) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axisBase = axisBase;
        // The paints exist only with a content area, as the subclasses check before using them.
        if (viewPortHandler != null) {
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1.0f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);
            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1.0f);
            axisLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            limitLinePaint.setStyle(Paint.Style.STROKE);
        }
    }
}
