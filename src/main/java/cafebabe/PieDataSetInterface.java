/*
 * Read-only settings that a pie chart data set exposes for drawing: slice spacing and its
 * automatic disabling, the selection shift, where x and y values are placed, and the color, width
 * and segment lengths of the value lines.
 */
package cafebabe;

import com.github.mikephil.charting.data.PieDataSet$ValuePosition;
import com.github.mikephil.charting.data.PieEntry;

public interface PieDataSetInterface extends ChartDataSet<PieEntry>
{
    float getSliceSpace();

    boolean isAutomaticallyDisableSliceSpacingEnabled();

    float getSelectionShift();

    PieDataSet$ValuePosition getXValuePosition();

    PieDataSet$ValuePosition getYValuePosition();

    int getValueLineColor();

    float getValueLinePart1OffsetPercentage();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    boolean isValueLineVariableLength();

    boolean isValueLineColorEnabled();

    float getValueLineSize();
}
