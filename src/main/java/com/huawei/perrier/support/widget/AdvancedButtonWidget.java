/*
 * Builds a card-style toggle button: the constructor inflates a fixed layout into this frame,
 * finds the card, logo, label, status and update-badge views, and applies the label text, open and
 * closed icons and badge flag read from XML attributes. The two icons are kept in fields so the
 * state setters can later swap the logo between them. Callers then drive the widget through
 * setters: setConnectState gates clicks on the inner card and dims the whole frame, while
 * setIsOpen, setOpenStatus and setSoundStatus show or hide the status line and change the label's
 * line limit. Click listeners go to the inner card.
 */
package com.huawei.perrier.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.ui.views.AutoTextView;
import com.huawei.uikit.phone.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * 点击开关按键控件
 *
 */
public class AdvancedButtonWidget extends FrameLayout {
    public HwAdvancedCardView cardView;
    public ImageView logoView;
    public AutoTextView labelView;
    public AutoTextView statusView;
    /**
     * Open-state icon from the fIcon attribute; setIsOpen(true) and setOpenStatus put it back on
     * the logo.
     */
    public Drawable iconDrawable;
    /**
     * Closed-state icon from fCloseIcon, used by setIsOpen(false); it is null when the attribute
     * is absent, which clears the logo.
     */
    public Drawable closeIconDrawable;
    public ImageView updateView;

    public AdvancedButtonWidget(Context context) {
        this(context, null);
    }

    public AdvancedButtonWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to the widget, so the
        // lookups below search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_advanced_button_layout, this);

        cardView = view.findViewById(R.id.cardView);
        labelView = view.findViewById(R.id.tvLabel);
        statusView = view.findViewById(R.id.tvStatus);
        logoView = view.findViewById(R.id.ivLogo);
        updateView = view.findViewById(R.id.ivUpdate);

        // getText and getDrawable return null for attributes that are not set, and the badge flag
        // falls back to false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdvancedButtonWidget);
        CharSequence labelText = a.getText(R.styleable.AdvancedButtonWidget_fiji_fText);
        iconDrawable = a.getDrawable(R.styleable.AdvancedButtonWidget_fiji_fIcon);
        closeIconDrawable = a.getDrawable(R.styleable.AdvancedButtonWidget_fiji_fCloseIcon);
        boolean isShowUpdate = a.getBoolean(R.styleable.AdvancedButtonWidget_fiji_isShowUpdate, false);

        labelView.setText(labelText);
        logoView.setImageDrawable(iconDrawable);
        cardView.setClickAnimationEnable(false);

        int visibility = (isShowUpdate) ? View.VISIBLE : View.GONE;
        updateView.setVisibility(visibility);

        // No values are read from the array after recycle.
        a.recycle();
    }

    /**
     * 获取控件高度
     */
    public int getWidgetHeigt() {
        // Returns 0 when there is no card, and also before the first layout pass, because
        // getHeight is 0 until then.
        if (cardView != null) {
            return cardView.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * 设置当下连接状态
     */
    public void setConnectState(boolean isConnect) {
        // A disconnected widget ignores taps on the card and is drawn at 0.38 alpha across the
        // whole frame, label and icons included; connecting restores full opacity.
        cardView.setClickable(isConnect);
        cardView.setEnabled(isConnect);
        float alpha = isConnect ? 1.0f : 0.38f;
        setAlpha(alpha);
    }

    /**
     * 设置icon图片资源
     */
    public void setFIcon(@DrawableRes int id) {
        logoView.setImageResource(id);
    }

    /**
     * 设置文本内容
     */
    public void setFText(String label) {
        labelView.setText(label);
        labelView.requestLayout();
    }

    /**
     * 设置开关状态
     */
    public void setIsOpen(boolean isOpen) {
        // Open state shows the enabled subtitle and the open icon and limits the label to one
        // line, passing 12 and 2 to its auto-size settings.
        if (isOpen) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.fiji_sub_title_enable);
            logoView.setImageDrawable(iconDrawable);
            labelView.setAutoSizeMinAndStep(12, 2);
            labelView.setMaxLines(1);
        } else {
            // Closed state allows the label two lines, hides the status line and shows the closed
            // icon; the auto-size values set by the open branch are left as they were.
            labelView.setMaxLines(2);
            statusView.setVisibility(View.GONE);
            logoView.setImageDrawable(closeIconDrawable);
        }
    }

    /**
     * 设置是否显示升级图标
     */
    public void setIsShowUpdate(boolean isShowUpdate) {
        int visibility = (isShowUpdate) ? View.VISIBLE : View.GONE;
        updateView.setVisibility(visibility);
    }

    /**
     * Listeners are attached to the inner card, so they follow the card's clickable flag as set by
     * setConnectState.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        cardView.setOnClickListener(l);
    }

    /**
     * Works like setIsOpen(true), but the status line shows the caller's text instead of the
     * enabled string.
     */
    public void setOpenStatus(String status) {
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(status);
        labelView.setAutoSizeMinAndStep(12, 2);
        labelView.setMaxLines(1);
        logoView.setImageDrawable(iconDrawable);
    }

    /**
     * 设置控件高度
     */
    public void setRlWidgetHeigt(int height) {
        // Does nothing when there is no card; otherwise it changes only the height in the card's
        // existing layout params and reapplies them so the next layout pass uses it.
        if (cardView != null) {
            LayoutParams layoutParams = (LayoutParams) cardView.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                layoutParams.height = height;
                cardView.setLayoutParams(layoutParams);
                invalidate();
            }
        }
    }

    /**
     * 设置铃声状态
     */
    public void setSoundStatus(boolean isOpen) {
        // The status text is the literal "on", and the logo and label auto-size are not touched;
        // off only hides the status line.
        if (isOpen) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("on");
            labelView.setMaxLines(1);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
