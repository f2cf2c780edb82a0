/*
 * Selectable card for a sound option: it inflates its layout into itself and exposes setters for
 * the name, the background, the selection marker and the click listener. Callers toggle selection
 * with setCardSelect, which swaps the radio icon.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.view.MinTextSizeTextView;
import com.huawei.smarthome.devicecontrol.R;

/**
 * SoundCardView
 *
 */
public class SoundCardView extends RelativeLayout {
    public View rootView;

    public MinTextSizeTextView nameText;

    public ImageView selectIcon;

    public RelativeLayout cardContainer;

    /**
     * SoundCardView 构造函数
     *
     * @param context 上下文
     */
    public SoundCardView(Context context) {
        this(context, null);
    }

    public SoundCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * SoundCardView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public SoundCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout, and inflate then returns this view.
        // rootView and this are therefore the same view, so clicks anywhere on the card reach the
        // listener.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_sound_effect_card, this);
        nameText = rootView.findViewById(R.id.tv_name);
        selectIcon = rootView.findViewById(R.id.iv_select);
        cardContainer = rootView.findViewById(R.id.rl_image_card);
    }

    /**
     * 设置按钮点击事件
     *
     * @param listener 按钮点击事件
     */
    public void setSelectClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this method cannot clear an existing listener.
        if (listener == null) {
            return;
        }
        rootView.setOnClickListener(listener);
    }

    /**
     * 设置卡片背景
     *
     * @param resId 卡片背景
     */
    public void setCardBackground(int resId) {
        // The background goes on the inner image container, not on the whole card.
        cardContainer.setBackgroundResource(resId);
    }

    /**
     * 设置卡片名称
     *
     * @param name 卡片名称
     */
    public void setCardName(String name) {
        nameText.setText(name);
    }

    /**
     * 设置卡片是否选中
     *
     * @param isSelected true选中 false未选中
     */
    public void setCardSelect(boolean isSelected) {
        if (isSelected) {
            selectIcon.setImageResource(R.drawable.speaker_ic_radiobtn_on);
        } else {
            selectIcon.setImageResource(R.drawable.speaker_ic_radiobtn_off);
        }
    }
}
