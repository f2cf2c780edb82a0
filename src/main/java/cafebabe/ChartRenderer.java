/*
 * Base for chart renderers. It holds the chart data and three preset paints: fill, centered value
 * text and a 2-pixel stroke. Subclasses supply the steps for buffers, data, values, highlights and
 * extras.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartRenderer extends RendererBase {
    public ChartData chart;
    public Paint fillPaint;
    public Paint textPaint;
    public Paint strokePaint;

    public ChartRenderer(ChartData chartData, ImageMatrixHelper imageMatrixHelper) {
        super(imageMatrixHelper);
        chart = chartData;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        new Paint(Paint.DITHER_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(63, 63, 63));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ViewUtils.dpToPx(9f));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setColor(Color.rgb(255, 187, 115));
    }

    public boolean isWithinMaxVisible(ChartDataProvider dataProvider) {
        // Values are drawn only while the entry count is below the maximum visible count times the
        // matrix scale factor; for example, a maximum of 100 at scale 2 allows up to 199 entries.
        return dataProvider.getData().getEntryCount() < dataProvider.getMaxVisibleCount() * matrixHelper.scaleFactor;
    }

    // 应用文本样式
    public void applyTextStyle(IChartData data) {
        // Replaces the constructor's default 9 dp text size with the data set's own typeface and
        // size.
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextSize(data.getValueTextSize());
    }

    // 初始化缓冲区
    public abstract void initBuffers();

    // 绘制数据
    public abstract void drawData(Canvas canvas);

    // 绘制数值
    public abstract void drawValues(Canvas canvas);

    // 绘制高亮显示
    public abstract void drawHighlighted(Canvas canvas, Highlight[] highlights);

    // 绘制额外信息
    public abstract void drawExtras(Canvas canvas);
}
