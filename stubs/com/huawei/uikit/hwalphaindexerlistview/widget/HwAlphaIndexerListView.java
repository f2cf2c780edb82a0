// Stand-in for the uikit HwAlphaIndexerListView (not served as a jar): only what this app calls.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of letters beside a list; touching a letter tells the listener which one.
 */
public class HwAlphaIndexerListView extends View {
    private static final String[] FULL_INDEX = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final String[] SHORT_INDEX = {"#", "A", "C", "E", "G", "I", "K", "M", "O", "Q", "S", "U", "W", "Y"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String[] mIndexer = FULL_INDEX;

    private OnItemClickListener mListener;

    public HwAlphaIndexerListView(Context context) {
        this(context, null);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Told which letter was touched.
     */
    public interface OnItemClickListener {
        void onItemClick(String letter, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Builds the letters: every other letter in landscape, where the column is short; the whole
     * alphabet otherwise or when forced.
     */
    public void buildIndexer(boolean isLandscape, boolean isShowAll) {
        mIndexer = isLandscape && !isShowAll ? SHORT_INDEX : FULL_INDEX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) mIndexer.length;
        for (int i = 0; i < mIndexer.length; i++) {
            canvas.drawText(mIndexer[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = (int) (event.getY() / getHeight() * mIndexer.length);
            index = Math.max(0, Math.min(mIndexer.length - 1, index));
            if (mListener != null) {
                mListener.onItemClick(mIndexer[index], index);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
