/*
 * Shows a brightness value as a seek bar plus a text field, and lets the user type an exact value
 * in a numeric dialog. bindValues fills the text, installs an IntervalProgressListener through the
 * base initSeekBar, and wires the manual-input row to showInputDialog. The listener snaps the bar
 * to interval stops, stores the value in mProgress offset by the range minimum, forwards it to the
 * base listener and mirrors it in the text field. The dialog needs setFragmentManager to have been
 * called first.
 */
package com.huawei.hiscenario.ui.view.lightbrightnessview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.BaseScaleView;
import com.huawei.hiscenario.BrightnessInputListener;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.NumericEditDlg;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrightnessView extends BaseScaleView {
    public static final Logger LOG = LoggerFactory.getLogger(BrightnessView.class.getSimpleName());

    /**
     * Needed by showInputDialog; while null, the dialog is not shown and a warning is logged.
     */
    public FragmentManager mFragmentManager;

    public TextView inputValueView;

    public BrightnessView(Context context) {
        this(context, null, 0, 0);
    }

    public BrightnessView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public BrightnessView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(mContext, attrs, defStyleAttr, 0);
    }

    public BrightnessView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(mContext, attrs, defStyleAttr, defStyleRes);
        // setTextValue and getTextFromEditText rely on this lookup finding the view.
        inputValueView = findViewById(R.id.brightness_input_value);
    }

    public static int progressOf(BrightnessView view) {
        return view.mProgress;
    }

    public static HwSeekBar seekBarOf(BrightnessView view) {
        return view.mSeekBar;
    }

    public class IntervalProgressListener extends BaseProgressListener {
        public IntervalProgressListener(int min, int max, int interval) {
            super(min, max, interval);
        }

        @Override
        public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
            // Seek bar positions run from 0 to rangeMax - rangeMin. With an interval above 1, a
            // position is snapped to the nearer stop, ties going up. Example: interval 5, range
            // 0..100, position 13 gives left 10 and right 15; 15 - 13 = 2 is not more than 3, so
            // the bar moves to 15.
            if (interval > 1) {
                int seekRange = rangeMax - rangeMin;
                int left = progress / interval * interval;
                int right = left + interval;
                // Caps the upper stop at the range end, and also when left + interval overflows
                // int. Example: range 1..99 (seekRange 98), interval 5, position 97 gives right
                // 100, capped to 98, and the bar moves to 98.
                if (right > seekRange || right < left) {
                    right = seekRange;
                }
                if (right - progress <= progress - left) {
                    left = right;
                }
                // When the bar is moved, this returns before updating mProgress or notifying, so
                // only snapped positions are stored and reported.
                if (left != progress) {
                    seekBar.setProgress(left);
                    setTextValue(progressOf(BrightnessView.this));
                    return;
                }
            }

            // Positions are zero-based, so the minimum is added back.
            mProgress = progress + rangeMin;
            seekBar.setTipText(formatValue(mProgress));
            if (BaseScaleView.listenerOf(BrightnessView.this) != null) {
                BaseScaleView.listenerOf(BrightnessView.this).onProgressChanged(seekBar, mProgress, fromUser);
            }
            setTextValue(progressOf(BrightnessView.this));
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    private String getTextFromEditText() {
        return inputValueView.getText().toString();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hiscenario_dialog_general_brightness;
    }

    @Override
    public void setRangeLabels(int minValue, int maxValue, int interval) {
        HwTextView startLabelTv = findViewById(R.id.tv_start);
        HwTextView endLabelTv = findViewById(R.id.tv_end);

        startLabelTv.setText(String.valueOf(minValue));
        endLabelTv.setText(String.valueOf(maxValue));
    }

    @Override
    public void bindValues(int minValue, int maxValue, int interval, int value) {
        setTextValue(value);
        // A new listener is made on each call, carrying this call's range and interval.
        BaseProgressListener listener = new IntervalProgressListener(minValue, maxValue, interval);
        initSeekBar(minValue, maxValue, interval, value, listener);

        RelativeLayout manualInputCl = findViewById(R.id.brightness_manual_input);
        // The dialog gets the bounds from this call rather than reading them from the seek bar.
        manualInputCl.setOnClickListener(view -> showInputDialog(minValue, maxValue, view));
    }

    public void setTextValue(int value) {
        inputValueView.setText(String.valueOf(value));
    }

    @Override
    public String formatValue(int value) {
        return String.valueOf(value);
    }

    private void showInputDialog(int min, int max, View v) {
        if (mFragmentManager == null) {
            LOG.warn("Oops! FragmentManager is NULL. Forget to set the fragmentManager? " +
                "Don't panic. Try to call LampPullBackgroundView.setFragmentManager() firstly. :)");
            return;
        }
        String rangeText = getResources().getString(R.string.hiscenario_input_between);
        // Locale.ROOT keeps the digits of the range text independent of the device locale.
        String valueRange = String.format(Locale.ROOT, rangeText, min, max);

        String curText = getTextFromEditText();
        String title = getContext().getString(R.string.hiscenario_brightness);
        EditDlg editDlg = NumericEditDlg
            .newInstance(new EditDlg.Params(title, curText, valueRange, "", 0));
        editDlg.showDialog(mFragmentManager);

        BrightnessInputListener brightnessInputListener = new BrightnessInputListener(this, min, max, valueRange);

        editDlg.setOnBtnClickListener(brightnessInputListener);
    }
}
