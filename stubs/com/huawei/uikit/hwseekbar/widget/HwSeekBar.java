// Stand-in for the uikit HwSeekBar (not served as a jar): only what this app calls.
package com.huawei.uikit.hwseekbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that can show a tip text above its thumb and scale marks for its steps.
 */
public class HwSeekBar extends SeekBar {
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String mTipText;

    private boolean mIsShowTipText = true;

    private int mStepNum;

    private boolean mIsShowScaleLine;

    public HwSeekBar(Context context) {
        this(context, null);
    }

    public HwSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public HwSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTipPaint.setTextAlign(Paint.Align.CENTER);
        mTipPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Told when the progress of a HwSeekBar changes or a drag starts or ends.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HwSeekBar seekBar);

        void onStopTrackingTouch(HwSeekBar seekBar);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(HwSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(HwSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(HwSeekBar.this);
            }
        });
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    /**
     * Sets whether the tip text shows, into how many steps the bar is cut and whether the step
     * marks show.
     */
    public void setTip(boolean isShowTipText, int stepNum, boolean isShowScaleLine) {
        mIsShowTipText = isShowTipText;
        mStepNum = stepNum;
        mIsShowScaleLine = isShowScaleLine;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mIsShowScaleLine && mStepNum > 0) {
            float centerY = getHeight() / 2f;
            for (int i = 0; i <= mStepNum; i++) {
                float x = getPaddingLeft() + width * i / (float) mStepNum;
                canvas.drawCircle(x, centerY, 2 * getResources().getDisplayMetrics().density, mTipPaint);
            }
        }
        if (mIsShowTipText && mTipText != null && getThumb() != null) {
            Rect thumbBounds = getThumb().getBounds();
            canvas.drawText(mTipText, getPaddingLeft() + thumbBounds.exactCenterX(), thumbBounds.top, mTipPaint);
        }
    }
}
