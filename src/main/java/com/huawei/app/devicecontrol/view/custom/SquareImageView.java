package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *  Square Image View.
 */
public class SquareImageView extends ImageView {
    /**
     * constructor with input parameter.
     *
     * @param context context.
     */
    public SquareImageView(Context context) {
        this(context, null);
    }

    /**
     * constructor with input parameter.
     *
     * @param context context.
     * @param attrs attrs.
     */
    public SquareImageView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMeasureSpec;
        // For keeping a square image size
        final int sizeDefault = MeasureSpec.getSize(widthMeasureSpec);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeDefault, MeasureSpec.EXACTLY);

        // Both the width and the height are forced to the same size.
        super.onMeasure(mWidthMeasureSpec, mWidthMeasureSpec);
    }
}
