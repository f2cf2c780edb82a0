/*
 * Draws a vertical column of index labels (a localized first entry, then A to Z) in equal rows and
 * turns touches on it into selections. onSizeChanged splits the height into rows and a top offset.
 * onDraw uses these to place each label, and onTouchEvent uses them to map a touch Y back to a
 * row. While a finger is down or moving, a row change updates mSelectedIndex, shows the label in
 * an optional hint TextView, notifies the listener and redraws. Lifting clears the selection and
 * hides the hint after a delay.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AppLogger;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class SideIndexBar extends View {
    public static final String TAG = SideIndexBar.class.getSimpleName();
    /**
     * Receives selection changes; while it is null, touches never change mSelectedIndex or the
     * hint.
     */
    public OnLetterChangedListener mListener;
    public List<String> mIndexList;
    public int mViewHeight;
    public int mViewWidth;
    public int mTextSize;
    public int mNormalColor;
    public int mSelectedColor;
    public Paint mNormalPaint;
    public Paint mSelectedPaint;
    public float mTopOffset;
    public float mItemHeight;
    public TextView mHintView;
    /**
     * Row drawn with mSelectedPaint; -1 means no row is selected, and it returns to -1 on each
     * release or cancel.
     */
    public int mSelectedIndex = -1;

    private final Handler mHintHandler = new Handler();

    /**
     * The first label is read from resources once, when the class is initialized, so the app
     * context must be set by then; the rest are fixed letters.
     */
    public static final String[] INDEX_LABELS = {
            AppContextHelper.getAppContext().getString(
                    R.string.siemens_air_detector_city_picker_popular),
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mIndexList = new ArrayList<>(INDEX_LABELS.length);
        mIndexList.addAll(Arrays.asList(INDEX_LABELS));
        mTextSize = context.getResources()
                .getDimensionPixelSize(R.dimen.siemens_air_detector_city_picker_index_bar_text_size);
        mNormalColor = ContextCompat
                .getColor(context, R.color.siemens_air_detector_city_picker_color_gray);
        mSelectedColor = ContextCompat.getColor(context,
                R.color.siemens_air_detector_city_picker_color_index_bar_selected_text);

        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextSize(mTextSize);
        mNormalPaint.setColor(mNormalColor);

        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextSize(mTextSize);
        mSelectedPaint.setColor(mSelectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        for (int i = 0; i < mIndexList.size(); i++) {
            String index = mIndexList.get(i);
            Paint.FontMetrics fm = mNormalPaint.getFontMetrics();
            float measureWidth = mNormalPaint.measureText(index);
            float x = (mViewWidth - measureWidth) / 2;
            // Row top plus half a row gives the row center, and adding half the font height minus
            // fm.bottom puts the baseline where the text box is centered on it.
            float y = mItemHeight * i + mItemHeight / 2 + (fm.bottom - fm.top) / 2 - fm.bottom
                    + mTopOffset;
            canvas.drawText(index, x, y, i == mSelectedIndex ? mSelectedPaint : mNormalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewWidth = getWidth();
        // Uses the larger of the new and old heights, so the rows do not shrink when the view gets
        // shorter.
        mViewHeight = Math.max(h, oldh);
        // An empty list skips the division and keeps the previous row height.
        if (mIndexList.size() != 0) {
            // Example: 540 px high with 27 labels gives 20 px rows and a top offset of (540 - 540)
            // / 2 = 0; any height left over after the rows is split evenly above and below.
            mItemHeight = ObjectConvertUtil.floatToInt(mViewHeight) / mIndexList.size();
        }
        mTopOffset = (mViewHeight - mItemHeight * mIndexList.size()) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }

        // Reports a click once, when the finger is lifted.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            super.performClick();
        } else if (action == MotionEvent.ACTION_DOWN) {
            // A new press cancels any hide still queued from the last release, so the hint stays
            // visible.
            mHintHandler.removeCallbacksAndMessages(null);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int count = mIndexList.size();
                // The touch Y, less the top offset, is divided by the row height.
                int index = ObjectConvertUtil.floatToInt((event.getY() - mTopOffset) / mItemHeight);
                // Example with 20 px rows and no offset: a touch at y = 105 gives 5.25, which
                // converts to 5, the label E, since row 0 is the localized entry. Touches past
                // either end clamp to the first or last row.
                if (index < 0) {
                    index = 0;
                } else if (index >= count) {
                    index = count - 1;
                } else {
                    AppLogger.log(false, TAG, "touchedIndex in range");
                }

                // With an empty list, both clamp branches still leave index outside 0..count-1, so
                // this check keeps the get calls below from running.
                boolean isValidIndex = index >= 0 && index < count;
                // Repeated events in the same row are ignored, so the listener fires once per row
                // change.
                if (mListener != null && isValidIndex && index != mSelectedIndex) {
                    mSelectedIndex = index;
                    if (mHintView != null) {
                        mHintView.setVisibility(View.VISIBLE);
                        mHintView.setText(mIndexList.get(index));
                    }
                    mListener.onLetterChanged(mIndexList.get(index), index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectedIndex = -1;
                if (mHintView != null) {
                    // Hides the hint 500 ms after release. A new touch within that time cancels
                    // the pending hide.
                    Handler handler = mHintHandler;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHintView.setVisibility(View.GONE);
                        }
                    }, 500);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }


    public interface OnLetterChangedListener {
        void onLetterChanged(String indexText, int position);
    }
}
