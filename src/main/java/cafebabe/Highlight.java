package cafebabe;

import com.github.mikephil.charting.components.YAxis;

/**
 * A highlighted chart value: its value (x, y), its position in pixels, the data set it belongs to
 * and that set's axis, and where the highlight is drawn.
 */
public class Highlight {
    public float x;

    public float y;

    public float xPx;

    public float yPx;

    public int dataSetIndex;

    // Index of the data object inside combined data that the highlighted set belongs to.
    public int dataIndex;

    public YAxis.AxisDependency axis;

    public float drawX;

    public float drawY;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }
}
