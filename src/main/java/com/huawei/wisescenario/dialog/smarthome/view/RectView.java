/*
 * A plain View that paints its full bounds as one rounded rectangle. The color and radii come from
 * RectView styleable attributes, and the color can be changed later through setColor.
 */
package com.huawei.wisescenario.dialog.smarthome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

public class RectView extends View {
    public int mColor;

    public float leftCornerRadius = ScenarioUtils.dpToPx(2.0F);

    public float rightCornerRadius = ScenarioUtils.dpToPx(2.0F);

    public RectView(Context context) {
        this(context, null);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.RectView);
        try {
            mColor = a.getColor(R.styleable.RectView_rectViewColor, 0xFFFFFFFF);
            // The attribute values are read with getFloat and used as given. Only the defaults
            // pass through dpToPx, so 2dp applies when an attribute is absent.
            leftCornerRadius = a.getFloat(R.styleable.RectView_rectViewLeftCornerRadius, ScenarioUtils.dpToPx(2.0F));
            rightCornerRadius = a.getFloat(R.styleable.RectView_rectViewRightCornerRadius, ScenarioUtils.dpToPx(2.0F));
        } finally {
            a.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(mColor);

        // leftCornerRadius is passed as the horizontal corner radius and rightCornerRadius as the
        // vertical one, and the same pair shapes all four corners.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), leftCornerRadius, rightCornerRadius, paint);

        // The base dispatchDraw runs between save and restore, so any canvas state it changes is
        // undone afterwards.
        canvas.save();
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Only stores the color, which shows on the next draw.
     */
    public void setColor(@ColorInt int color) {
        mColor = color;
    }
}
