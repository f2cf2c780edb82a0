/*
 * Builds a clickable, focusable horizontal row in code, holding an icon followed by a label with
 * both centred. Callers style it through the setters, which forward to the inner ImageView and
 * TextView. They can also reach those two children directly through the getters or the public
 * fields.
 */
package com.huawei.smarthome.common.ui.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.common.ui.R;

/**
 * 自定义图文按钮
 *
 */
public class TextImageButton extends LinearLayout {
    public ImageView imageView;
    public TextView mTextView;

    /**
     * Only a Context constructor exists, so the view is meant to be created in code; inflating it
     * from XML would need a constructor that takes an AttributeSet. The image is added before the
     * text, which puts the icon first in the row.
     */
    public TextImageButton(@NonNull Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setPadding(0, 0, 0, 0);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        // The default label is half-transparent white at 14sp with no padding; setTextColor,
        // setTextSize and setTextPadding below replace these values.
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.white_50alpha));
        mTextView.setPadding(0, 0, 0, 0);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setClickable(true);
        setFocusable(true);
        setOrientation(LinearLayout.HORIZONTAL);
        addView(imageView);
        addView(mTextView);
        setGravity(Gravity.CENTER);
    }

    /**
     * 获取ImageView控件
     *
     * @return ImageView控件
     */
    public ImageView getImageView() {
        return imageView;
    }

    /**
     * 获取TextView控件
     *
     * @return TextView控件
     */
    public TextView getTextView() {
        return mTextView;
    }

    /**
     * 设置控件的背景
     *
     * @param background 控件的背景
     */
    public void setBackgroundDrawableType(Drawable background) {
        // A null drawable is ignored and the current background stays, whereas passing null to
        // setBackground directly would clear it.
        if (background != null) {
            setBackground(background);
        }
    }

    /**
     * 设置控件的背景
     *
     * @param resourceId 资源id
     */
    public void setBackgroundResourceId(int resourceId) {
        setBackgroundResource(resourceId);
    }

    /**
     * 设置图标
     *
     * @param resourceId 资源id
     */
    public void setIcon(int resourceId) {
        imageView.setImageResource(resourceId);
    }

    /**
     * 设置图标
     *
     * @param icon 控件图标
     */
    public void setIcon(Drawable icon) {
        // A null drawable is ignored and the previous icon remains shown.
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }

    /**
     * 设置文字
     *
     * @param resId 资源id
     */
    public void setText(int resId) {
        // Returns quietly when no resources can be reached; an unknown id still throws
        // Resources.NotFoundException from getString.
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }
        mTextView.setText(getContext().getResources().getString(resId));
    }

    /**
     * 设置文字
     *
     * @param text 文字内容
     */
    public void setText(String text) {
        // Null leaves the old label in place; to clear the label, pass an empty string.
        if (text != null) {
            mTextView.setText(text);
        }
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /**
     * 设置文字边距
     *
     * @param left   左边距
     * @param top    上边距
     * @param right  右边距
     * @param bottom 下边距
     */
    public void setTextPadding(int left, int top, int right, int bottom) {
        mTextView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置文字大小
     *
     * @param size 文字大小
     */
    public void setTextSize(float size) {
        // The one-argument TextView setter reads the value as sp, the same unit as the 14sp
        // default set in the constructor.
        mTextView.setTextSize(size);
    }

    /**
     * 设置文字是否显示
     *
     * @param visibility 显示类别
     */
    public void setTextVisibility(int visibility) {
        mTextView.setVisibility(visibility);
    }
}
