// Stand-in for MPAndroidChart's Transformer (the first commit folds the library into cafebabe;
// not served as a jar): only what this app calls.
package cafebabe;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.YAxis;

/**
 * Maps values against one y axis of a chart to pixels of its view, zoom and scroll included.
 */
public class Transformer {
    public final Chart<?> chart;

    public final YAxis axis;

    public Transformer(Chart<?> chart, YAxis axis) {
        this.chart = chart;
        this.axis = axis;
    }

    /**
     * Replaces each (x, y) pair of the array by its pixel position.
     */
    public void pointValuesToPixel(float[] points) {
        for (int index = 0; index + 1 < points.length; index += 2) {
            float[] pixel = chart.toPixels(points[index], points[index + 1], axis);
            points[index] = pixel[0];
            points[index + 1] = pixel[1];
        }
    }

    /**
     * The pixel position of one (x, y) value.
     */
    public PointD getPixelForValues(float x, float y) {
        float[] pixel = chart.toPixels(x, y, axis);
        return new PointD(pixel[0], pixel[1]);
    }
}
