package cafebabe;

import android.os.CountDownTimer;

import com.huawei.app.devicecontrol.view.LineChartView;

/**
 * Redraws the line chart on every tick of its start animation and once more at its end.
 */
public class LineChartAnimationTimer extends CountDownTimer {
    public final LineChartView chartView;

    public LineChartAnimationTimer(LineChartView chartView, long durationMillis, long tickMillis) {
        super(durationMillis, tickMillis);
        this.chartView = chartView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        chartView.invalidate();
    }

    @Override
    public void onFinish() {
        chartView.invalidate();
    }
}
