/*
 * A compound view that wraps a seek bar between an elapsed-time label and a total-time label, both
 * showing HH:MM:SS. setDuration must run first: it sets the range from 0 to the duration, resets
 * the bar and the labels, and attaches a RecordSeekBarListener. After that, the progress setters
 * move the bar in milliseconds.
 */
package com.huawei.wisescenario.dialog.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.RecordSeekBarListener;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.Locale;

@TargetApi(Build.VERSION_CODES.O)
public class RecordSeekBar extends RelativeLayout {
    public HwSeekBar seekBar;
    public HwTextView startTime;
    public HwTextView endTime;

    public RecordSeekBar(Context context) {
        this(context, null);
    }

    public RecordSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor forwards to this one, which inflates the layout straight into this
     * view and finds its three children.
     */
    public RecordSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_record_seekbar, this);
        seekBar = view.findViewById(R.id.seekbar);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
    }

    public static void onSeekBarChanged(RecordSeekBar bar) {
        // The elapsed-time label follows the bar, whether moved by the user or by playback.
        bar.startTime.setText(bar.formatTime(bar.seekBar.getProgress()));
    }

    /**
     * Worked example: 3725000 ms gives 3725 s, so h=1, m=2, s=5 and the result "01:02:05"; hours
     * are not capped and take three digits from 100 up.
     */
    public final String formatTime(int millis) {
        int ss = millis / 1000;
        int h = ss / 3600;
        int m = (ss % 3600) / 60;
        int s = ss % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s);
    }

    /**
     * set seekBar progress
     *
     * @param progress progress time(millisecond)
     */
    public void setPlaybackProgress(int progress) {
        // Moves only the bar; the elapsed label is not set here.
        seekBar.setProgress(progress);
    }

    /**
     * get seekBar progress
     *
     * @return int
     */
    public int getProgress() {
        return seekBar.getProgress();
    }

    /**
     * set the duration of this seekBar,this duration is the record duration
     *
     * @param duration duration time(millisecond)
     */
    public void setDuration(long duration) {
        // The duration must fit in an int number of milliseconds, since the bar's range is an int.
        int x = (int) duration;
        startTime.setText(R.string.hiscenario_record_reset);
        endTime.setText(formatTime(x));
        seekBar.setMin(0);
        seekBar.setMax(x);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new RecordSeekBarListener(this));
    }

    /**
     * accepts a change listener; the listener is not stored
     *
     * @param l listener
     */
    public void setOnChangeListener(ChangeListener l) {

    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        // Unlike setPlaybackProgress, this also writes the elapsed label directly.
        startTime.setText(formatTime(progress));
    }

    public interface ChangeListener {
    }
}
