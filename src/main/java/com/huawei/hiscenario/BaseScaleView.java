package com.huawei.hiscenario;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.seekbarview.ScaleTextView;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.wisescenario.dialog.smarthome.bean.UIResultFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar over [min, max] in steps, with a tip text above the thumb and scale labels under it.
 * The bar runs from 0 to (max - min); mProgress holds the real value. Subclasses may give their
 * own layout (with an R.id.seekbar HwSeekBar); the base builds the bar and the labels itself.
 */
public abstract class BaseScaleView extends LinearLayout {
    /**
     * Told of each progress change, with the real value.
     */
    public interface OnSeekBarValueChangeListener {
        void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser);
    }

    public HwSeekBar mSeekBar;

    public int mProgress;

    public OnSeekBarValueChangeListener mValueChangeListener;

    public ValueFormatter mValueFormatter = new ValueFormatter(0, -1);

    public String mResultFormat;

    public String mTipLayoutWidthFormat;

    public BaseScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            LayoutInflater.from(context).inflate(layoutResId, this, true);
            mSeekBar = findViewById(R.id.seekbar);
        } else {
            mSeekBar = new HwSeekBar(context);
            mSeekBar.setId(R.id.seekbar);
            addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ScaleTextView scaleText = new ScaleTextView(context);
            scaleText.setId(R.id.tv_scale_text);
            addView(scaleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Moves the real value into mProgress, shows it as the tip and tells the listener.
     */
    public class BaseProgressListener implements HwSeekBar.OnSeekBarChangeListener {
        public final int rangeMin;

        public final int rangeMax;

        public final int interval;

        public BaseProgressListener(int min, int max, int interval) {
            this.rangeMin = min;
            this.rangeMax = max;
            this.interval = interval;
        }

        @Override
        public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
            mProgress = progress + rangeMin;
            seekBar.setTipText(formatValue(mProgress));
            if (mValueChangeListener != null) {
                mValueChangeListener.onProgressChanged(seekBar, mProgress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(HwSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(HwSeekBar seekBar) {
        }
    }

    public static OnSeekBarValueChangeListener listenerOf(BaseScaleView view) {
        return view.mValueChangeListener;
    }

    /**
     * The layout inflated into this view, or 0 for the built-in bar with scale labels.
     */
    public int getLayoutResId() {
        return 0;
    }

    public void setOnSeekBarValueChangeListener(OnSeekBarValueChangeListener listener) {
        mValueChangeListener = listener;
    }

    /**
     * Sets the result template (its placeholders take the formatted value) and the template that
     * gives the tip's widest text.
     */
    public void setFormats(String resultFormat, String tipLayoutWidthFormat) {
        mResultFormat = resultFormat;
        mTipLayoutWidthFormat = tipLayoutWidthFormat;
    }

    public void setUIValueFormatter(ValueFormatter valueFormatter) {
        mValueFormatter = valueFormatter;
    }

    public void setRangeAndProgress(int min, int max, int interval, int progress) {
        setRangeLabels(min, max, interval);
        bindValues(min, max, interval, progress);
    }

    public void setRangeLabels(int min, int max, int interval) {
        updateScale(min, max, interval);
    }

    /**
     * Labels every interval from start to end, e.g. 0, 25, 50, 75, 100.
     */
    public void updateScale(int startV, int endV, int intervalV) {
        List<String> scaleList = new ArrayList<>();
        for (int value = startV; value <= endV; value += intervalV) {
            scaleList.add(String.valueOf(value));
        }
        ((ScaleTextView) findViewById(R.id.tv_scale_text)).setText(scaleList);
    }

    public void bindValues(int min, int max, int interval, int value) {
        initSeekBar(min, max, interval, value, new BaseProgressListener(min, max, interval));
    }

    public void initSeekBar(int min, int max, int interval, int value, BaseProgressListener listener) {
        mProgress = value;
        mSeekBar.setOnSeekBarChangeListener(listener);
        mSeekBar.setMax(max - min);
        mSeekBar.setProgress(value - min);
        mSeekBar.setTipText(formatValue(value));
    }

    public String formatValue(int value) {
        String text = mValueFormatter.format(value);
        if (mResultFormat == null) {
            return text;
        }
        return UIResultFormatter.format(mResultFormat, key -> text);
    }

    public int getProgress() {
        return mProgress;
    }
}
