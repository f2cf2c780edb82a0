/*
 * Wraps the lamp drawing view with a percentage label and keeps the two in step. Dragging the lamp
 * reports values through the child's listener into updateProgress, which stores in-range values in
 * mProgress and rewrites the label; setProgress goes the other way, moving the drawn level and the
 * label together. Tapping the label opens a numeric dialog prefilled with the label's number and
 * bounded by mMin..mMax, whose buttons are handled by LampInputListener. Range changes go through
 * setMin and setMax so the child clamps with the same limits.
 */
package com.huawei.hiscenario.ui.view.lightbrightnessview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.LampInputListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.NumericEditDlg;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Background of lamp, can set max value or min value. It will be 100 and 1 default.
 * User action, drag up or drag down.
 */
public class LampPullBackgroundView extends RelativeLayout {
    public static final Logger LOG = LoggerFactory.getLogger(LampPullBackgroundView.class);

    // Child view drawing the lamp
    public final BaseLampPullBackgroundView mLampPullBackgroundView;

    public final TextView brightnessText;

    public FragmentManager mFragmentManager;
    /**
     * Defaults give a range of 1..100 starting at full brightness; the constructor pushes them
     * into the child.
     */
    public int mProgress = 100;
    public int mMin = 1;
    public int mMax = 100;

    public LampPullBackgroundView(Context context) {
        this(context, null);
    }

    public LampPullBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LampPullBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LampPullBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View v = LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_lamp_pull_background, this);
        mLampPullBackgroundView = v.findViewById(R.id.lamp);
        brightnessText = v.findViewById(R.id.dialog_brightness_text_tv);

        this.mLampPullBackgroundView.setOnProgressValueChangeListener(progress -> updateProgress(context, progress));
        // Runs before setMin and setMax, so the child clamps 100 against its own defaults of
        // 0..255; the drawn offset is recomputed from the current max when the child is next
        // measured.
        setProgress(mProgress);
        this.mLampPullBackgroundView.setMin(mMin);
        this.mLampPullBackgroundView.setMax(mMax);
        brightnessText.setOnClickListener(view -> showInputDialog(view));
    }

    public static int minOf(LampPullBackgroundView view) {
        return view.mMin;
    }

    public static int maxOf(LampPullBackgroundView view) {
        return view.mMax;
    }

    private void showInputDialog(View v) {
        if (mFragmentManager == null) {
            LOG.warn("Oops! FragmentManager is NULL. Forget to set the fragmentManager? " +
                "Don't panic. Try to call LampPullBackgroundView.setFragmentManager() firstly. :)");
            return;
        }
        String rangeText = getResources().getString(R.string.hiscenario_input_between);
        String valueRange = String.format(Locale.ROOT, rangeText, mMin, mMax);

        String curText = getTextFromEditText();
        String title = getContext().getString(R.string.hiscenario_brightness);
        EditDlg editDlg = NumericEditDlg
            .newInstance(new EditDlg.Params(title, curText, valueRange, "", 0));
        editDlg.showDialog(mFragmentManager);
        editDlg.setOnBtnClickListener(new LampInputListener(this, valueRange));
    }

    private String getTextFromEditText() {
        // Returns the number before the percentage string, e.g. a label of 80 followed by that
        // string gives 80; text without it gives an empty string, which becomes the dialog's
        // starting text.
        String brightnessValue = "";
        if (brightnessText.getText() != null) {
            String brightnessContent = brightnessText.getText().toString();
            String percentSymbol = getContext().getString(R.string.percentage);
            if (brightnessContent.contains(percentSymbol)) {
                String[] brightnessSplit = brightnessContent.split(percentSymbol);
                if (brightnessSplit.length > 0) {
                    brightnessValue = brightnessSplit[0];
                }
            }
        }
        return brightnessValue;
    }

    private void updateProgress(Context context, int progress) {
        // Values outside mMin..mMax are dropped, leaving mProgress and the label unchanged.
        if (progress < mMin || progress > mMax) {
            return;
        }
        mProgress = progress;
        // The label is parsed as HTML, matching setBrightnessText.
        brightnessText.setText(Html.fromHtml(progress + context.getString(R.string.percentage)));
    }

    public int getProgress() {
        return mProgress;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Both copies of the limit are set; the child keeps its previous max when max is not positive.
     */
    public void setMax(int max) {
        this.mMax = max;
        mLampPullBackgroundView.setMax(max);
    }

    public void setMin(int min) {
        this.mMin = min;
        mLampPullBackgroundView.setMin(min);
    }

    public void setProgress(int progress) {
        // The child clamps the level it draws to its own min and max and redraws; mProgress and
        // the label take progress as given.
        mLampPullBackgroundView.setCurrentProgress(progress);
        this.mProgress = progress;
        setBrightnessText(StringUtils2.buildString(new StringBuilder(), mProgress, ""));
    }

    /**
     * getTextFromEditText depends on the percentage string being appended here.
     */
    private void setBrightnessText(String brightnessValue) {
        brightnessText.setText(Html.fromHtml(StringUtils2.newBuilder(brightnessValue)
            .append(getContext().getString(R.string.percentage)).toString()));
    }
}
