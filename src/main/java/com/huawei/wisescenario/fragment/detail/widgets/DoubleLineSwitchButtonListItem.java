/*
 * Switch list row with a second text line under the first, whose colour defaults to the secondary
 * text colour; it reuses the single-line row's constructor, switch and attribute rules. The
 * superclass constructor inflates the layout returned here by getLayoutResId, so the textView1
 * field initializer, which runs only after that constructor returns, can already find the view.
 * The constructor then styles it from the attributes described by doubleLineStyle. onMeasure pins
 * the row height to one of three sizes chosen by how many lines the second text takes.
 */
package com.huawei.wisescenario.fragment.detail.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class DoubleLineSwitchButtonListItem extends SingleLineSwitchButtonListItem {
    /**
     * Shared by every instance; the static block below fills it with this view's styleable indexes
     * and the secondary text colour as fallback.
     */
    public static final SingleLineSwitchButtonListItem.TextStyleAttrs doubleLineStyle =
        new SingleLineSwitchButtonListItem.TextStyleAttrs();
    public final HwTextView textView1 = findViewById(R.id.text_view_1);

    static {
        doubleLineStyle.styleableAttrs = R.styleable.DoubleLineSwitchButtonListItem;
        doubleLineStyle.text = R.styleable.DoubleLineSwitchButtonListItem_text1;
        doubleLineStyle.textSize = R.styleable.DoubleLineSwitchButtonListItem_textSize1;
        doubleLineStyle.textColor = R.styleable.DoubleLineSwitchButtonListItem_textColor1;
        doubleLineStyle.defaultColor = R.color.emui_color_text_secondary;
        doubleLineStyle.fontFamily = R.styleable.DoubleLineSwitchButtonListItem_fontFamily1;
    }

    public DoubleLineSwitchButtonListItem(Context context) {
        this(context, null);
    }

    public DoubleLineSwitchButtonListItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLineSwitchButtonListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DoubleLineSwitchButtonListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTextStyle(textView1, context, attrs, doubleLineStyle);
    }

    /**
     * Called from the superclass constructor before this class's fields are set, so it must return
     * a constant.
     */
    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.hiscenario_list_item_double_line_switch_button;
    }

    @Override
    public void onMeasure(int wMS, int hMS) {
        super.onMeasure(wMS, hMS);
        // 根据第二行文本的行数固定列表项高度
        Layout layout = textView1.getLayout();
        int lineCount = layout.getLineCount();
        float heightDp;
        // Example: a second text wrapping to three lines falls to the last branch and gives 96 dp;
        // empty text gives 48 dp.
        if (lineCount == 0) {
            heightDp = 48;
        } else if (lineCount == 1) {
            heightDp = 64;
        } else {
            heightDp = 96;
        }
        int height = ScenarioUtils.dpToPx(heightDp);
        // A second pass with an EXACTLY spec runs only when the fixed height differs from what the
        // first pass measured.
        if (height != getMeasuredHeight()) {
            super.onMeasure(wMS, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }
}
