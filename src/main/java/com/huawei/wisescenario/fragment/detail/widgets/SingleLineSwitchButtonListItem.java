/*
 * Horizontal list row holding a label and a switch, inflated from an overridable layout and styled
 * from XML attributes. The constructor sets orientation and padding, inflates getLayoutResId into
 * itself and looks up both children by id. When attributes are given, it applies text, size,
 * colour and font to the label. TextStyleAttrs names which styleable indexes to read and which
 * colour to fall back on. The static applyTextStyle applies the same reading rules to any text
 * view, so subclasses can style extra lines with their own attribute sets.
 */
package com.huawei.wisescenario.fragment.detail.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class SingleLineSwitchButtonListItem extends LinearLayout {
    /**
     * The int fields other than defaultColor are indexes into styleableAttrs, not attribute ids;
     * defaultColor is a colour resource used when the colour attribute is absent.
     */
    public static class TextStyleAttrs {
        @ColorRes
        public int defaultColor;

        @StyleableRes
        public int fontFamily;

        @StyleableRes
        public int text;

        @StyleableRes
        public int textColor;

        @StyleableRes
        public int textSize;

        @StyleableRes
        public int[] styleableAttrs;
    }

    public static final TextStyleAttrs singleLineStyle = new TextStyleAttrs();

    public final HwTextView mTextView;

    public final HwSwitch switchButton;

    public SingleLineSwitchButtonListItem(Context context) {
        this(context, null);
    }

    public SingleLineSwitchButtonListItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineSwitchButtonListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SingleLineSwitchButtonListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setPaddingRelative(ScenarioUtils.dpToPx(12), 0, ScenarioUtils.dpToPx(6), 0);
        // Inflates with this view as root, so the layout's children become direct children of the
        // row; subclasses pick the layout by overriding getLayoutResId.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        mTextView = findViewById(R.id.text_view);
        switchButton = findViewById(R.id.switch_button);
        // With no attributes nothing is styled, and the label keeps whatever the inflated layout
        // gives it.
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SingleLineSwitchButtonListItem);
            String text = styledAttributes.getString(R.styleable.SingleLineSwitchButtonListItem_android_text);
            if (text != null) {
                mTextView.setText(text);
            }
            // -1 marks a missing size; only positive sizes are applied, and in raw pixels because
            // getDimensionPixelSize has already converted them.
            int textSize = styledAttributes.getDimensionPixelSize(R.styleable.SingleLineSwitchButtonListItem_android_textSize, -1);
            if (textSize > 0) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Colour is always set: without the attribute the primary text colour resource is
            // used.
            mTextView.setTextColor(styledAttributes.getColor(R.styleable.SingleLineSwitchButtonListItem_android_textColor,
                ContextCompat.getColor(context, R.color.emui_color_text_primary)));
            String fontFamily = styledAttributes.getString(R.styleable.SingleLineSwitchButtonListItem_android_fontFamily);
            if (!TextUtils.isEmpty(fontFamily)) {
                mTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            }
            styledAttributes.recycle();
        }
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.hiscenario_list_item_single_line_switch_button;
    }

    /**
     * Same rules as the constructor: text only if present, size only if positive, colour always
     * with style.defaultColor as fallback, and font only if non-empty, after which the TypedArray
     * is recycled. Does nothing when attrs is null.
     */
    public static void applyTextStyle(HwTextView textView, Context context, AttributeSet attrs, TextStyleAttrs style) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, style.styleableAttrs);
            String text = attributes.getString(style.text);
            if (text != null) {
                textView.setText(text);
            }
            int textSize = attributes.getDimensionPixelSize(style.textSize, -1);
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            textView.setTextColor(attributes.getColor(style.textColor, ContextCompat.getColor(context, style.defaultColor)));
            String fontFamily = attributes.getString(style.fontFamily);
            if (!TextUtils.isEmpty(fontFamily)) {
                textView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            }
            attributes.recycle();
        }
    }

    static {
        singleLineStyle.styleableAttrs = R.styleable.SingleLineSwitchButtonListItem;
        singleLineStyle.text = R.styleable.SingleLineSwitchButtonListItem_android_text;
        singleLineStyle.textSize = R.styleable.SingleLineSwitchButtonListItem_android_textSize;
        singleLineStyle.textColor = R.styleable.SingleLineSwitchButtonListItem_android_textColor;
        singleLineStyle.defaultColor = R.color.emui_color_text_primary;
        singleLineStyle.fontFamily = R.styleable.SingleLineSwitchButtonListItem_android_fontFamily;
    }
}
