/*
 * Draws a row of scale labels spread evenly across the view's measured width, with the first label
 * flush left, the last flush right and the rest centred on their ticks. onMeasure caches each
 * label's pixel width, the text baseline and the width offered by the parent, and onDraw reads
 * only those cached fields. So a list passed to setText needs a measure pass before it is drawn.
 * setText only stores the list; it does not request a layout or a redraw.
 */
package com.huawei.hiscenario.ui.view.seekbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.List;

public class ScaleTextView extends HwTextView {
    public float baselineY;

    public List<String> texts;

    public float viewWidth;

    public float[] textWidths;

    public ScaleTextView(@NonNull Context context) {
        this(context, null, -1);
    }

    public ScaleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScaleTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint is set up in code rather than from attributes. Text is 14sp converted to
        // pixels for the current density, drawn filled and stroked with anti-aliasing, in the
        // regular font family named by a string resource.
        getPaint().setTextSize(DensityUtils.spToPx(context, 14.0F));
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setAntiAlias(true);
        getPaint().setTypeface(Typeface.create(getContext().getString(R.string.emui_text_font_family_regular), Typeface.NORMAL));
        // super.onDraw gives the paint the text colour before the labels are drawn.
        setTextColor(getResources().getColor(R.color.hiscenario_grey45));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ScenarioUtils.isEmpty(texts)) {
            return;
        }
        // Spacing between tick positions: n labels leave n-1 gaps. For example, a width of 300px
        // with 4 labels gives 100px. With a single label the float division gives infinity, but
        // only the index-0 branch runs, so the value is never used.
        float everyScale = viewWidth / (texts.size() - 1);
        for (int i = 0; i < texts.size(); i++) {
            if (i == 0) {
                canvas.drawText(texts.get(i), 0, baselineY, getPaint());
            } else if (i == texts.size() - 1) {
                // The last label is right-aligned so that it ends exactly at viewWidth.
                canvas.drawText(texts.get(i), viewWidth - textWidths[i],
                    baselineY, getPaint());
            } else {
                // Middle labels are shifted left by half their measured width to centre them on
                // the tick. For example, a 20px label at index 2 with 100px spacing starts at x =
                // 190.
                canvas.drawText(texts.get(i), everyScale * i - textWidths[i] / 2,
                    baselineY, getPaint());
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!ScenarioUtils.isEmpty(texts)) {
            // Widths are recomputed on every measure so they match the current list and paint.
            // When the list is empty, textWidths keeps its previous contents.
            textWidths = new float[texts.size()];
            for (int i = 0; i < texts.size(); i++) {
                float width = getPaint().measureText(texts.get(i));
                textWidths[i] = width;
            }
        }
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float top = fontMetrics.ascent;
        float bottom = fontMetrics.descent;
        float desiredMinHeight = ScenarioUtils.dpToPx(20.0F);
        // 计算文字baseline
        baselineY = (desiredMinHeight / 2f - bottom) + (bottom - top) / 2;
        // Takes the size straight from the spec, so the labels span whatever width the parent
        // offered.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void setText(List<String> texts) {
        this.texts = texts;
    }

}
