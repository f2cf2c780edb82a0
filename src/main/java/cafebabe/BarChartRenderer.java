/*
 * Turns each bar entry from a data set provider into left, right, top and bottom coordinates for
 * the inherited addBar, scaling the drawn count by phaseX and the bar height by phaseY.
 */
package cafebabe;

import com.github.mikephil.charting.data.BarEntry;

/**
 * 将柱状图条目转换为坐标缓冲
 *
 */
public class BarChartRenderer extends BaseBarBuffer {
    /**
     * 构造函数
     *
     * @param animPhaseX int
     * @param animPhaseY int
     * @param validLetters boolean
     */
    public BarChartRenderer(int animPhaseX, int animPhaseY, boolean validLetters) {
        super(animPhaseX, animPhaseY, validLetters);
    }

    @Override
    public void drawData(BarDataSetProvider barDataSetProvider) {
        // The limit stays a float, so a fractional phase still adds a step: 10 entries with phaseX
        // 0.55 give 5.5, so indices 0 to 5 are drawn.
        float entryCount = barDataSetProvider.getEntryCount() * this.phaseX;
        float width = this.barWidth / 2.0f;
        for (int index = 0; index < entryCount; index++) {
            BarEntry entry = barDataSetProvider.getEntryForIndex(index);
            if (entry != null) {
                float x = entry.d;
                float y = entry.a;
                float left = x - width;
                float right = x + width;
                float bottom;
                float top;
                if (this.inverted) {
                    // Inverted mode swaps the sides, so a positive value becomes the bottom and a
                    // negative one the top, with zero on the other side.
                    bottom = y >= 0.0f ? y : 0.0f;
                    top = y <= 0.0f ? y : 0.0f;
                } else {
                    top = y >= 0.0f ? y : 0.0f;
                    bottom = y <= 0.0f ? y : 0.0f;
                }
                // Only one edge is scaled by phaseY: the top when it is above zero, else the
                // bottom; for y = -4 without inversion, top is 0 and bottom becomes -4 * phaseY.
                if (top > 0.0f) {
                    top *= this.phaseY;
                } else {
                    bottom *= this.phaseY;
                }
                addBar(bottom, right, top, left);
            }
        }
        this.index = 0;
    }
}
