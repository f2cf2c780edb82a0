/*
 * Builds a title bar by inflating a layout into this RelativeLayout and keeping references to its
 * back icon, back area, title text and function button. It then applies styled attributes for the
 * title text, size and colour, and for the function button's visibility and image. Click listeners
 * are attached later through the setters; the back listener goes on the surrounding back area, not
 * on the icon.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.homecommon.R;

/**
 * 公共头部组件
 *
 */
public class NewTitleView extends RelativeLayout {
    /**
     * 18sp converted to pixels with the current display metrics; field initialization runs before
     * the constructor body, which uses this as the fallback title size.
     */
    public final int defaultTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        getResources().getDisplayMetrics());
    public ImageView backButton;

    public RelativeLayout backLayout;

    public TextView titleView;

    public ImageView funcButton;

    /**
     * 公共头部组件
     *
     * @param context context
     */
    public NewTitleView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 公共头部组件
     *
     * @param context context
     * @param attrs attrs
     */
    public NewTitleView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 公共头部组件
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr style id
     */
    public NewTitleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflat = LayoutInflater.from(context);
        View view = inflat.inflate(R.layout.view_new_title, this);
        backButton = (ImageView) view.findViewById(R.id.common_ui_new_title_back);
        // Default icons are set before the attributes are read, so funcDrawable can override the
        // function icon.
        backButton.setImageResource(R.drawable.common_appbar_back);
        backLayout = view.findViewById(R.id.common_ui_new_title_back_lt);
        titleView = view.findViewById(R.id.common_ui_new_title_name);
        funcButton = view.findViewById(R.id.common_ui_new_title_func);
        funcButton.setImageResource(R.drawable.common_appbar_more);
        if (context == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewTitleView, defStyleAttr, 0);
        if (typedArray != null) {
            try {
                String titleName = typedArray.getString(R.styleable.NewTitleView_titleName);
                int tittleColor = typedArray.getColor(R.styleable.NewTitleView_titleColor,
                    ContextCompat.getColor(getContext(), R.color.emui_color_text_primary));
                // getDimension already returns pixels, hence COMPLEX_UNIT_PX below; it avoids
                // scaling sp a second time.
                float titleSize = typedArray.getDimension(R.styleable.NewTitleView_titleSize, defaultTitleSize);
                titleView.setText(titleName);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                titleView.setTextColor(tittleColor);
                // Value 0 shows the function button; any other value, including the default 1 when
                // unset, hides it with GONE.
                int funVisible = typedArray.getInt(R.styleable.NewTitleView_funcVisible, 1);
                funcButton.setVisibility(funVisible == 0 ? View.VISIBLE : View.GONE);
                // -1 marks the attribute as absent, which keeps the default function icon.
                int funDrawable = typedArray.getResourceId(R.styleable.NewTitleView_funcDrawable, -1);
                if (funDrawable != -1) {
                    funcButton.setImageResource(funDrawable);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * 设置返回点击监听器
     *
     * @param clickListener clickListener
     */
    public void setBackClickListener(View.OnClickListener clickListener) {
        // A null listener is ignored, so this cannot clear a listener that is already set.
        if ( null != backLayout && null != clickListener) {
            backLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置功能点击监听
     *
     * @param clickListener clickListener
     */
    public void setFuncClickListener(View.OnClickListener clickListener) {
        if ( null != funcButton && null != clickListener) {
            funcButton.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置标题名称
     *
     * @param titleName titleName
     */
    public void setTitleName(String titleName) {
        if (titleView == null) {
            return;
        }
        // Null or empty titles are both shown as empty text.
        if (TextUtils.isEmpty(titleName)) {
            titleName = "";
        }
        titleView.setText(titleName);
    }

    /**
     * 设置字体
     *
     * @param tf Typeface
     */
    public void setTitleTypeface(Typeface tf) {
        titleView.setTypeface(tf);
    }
}
