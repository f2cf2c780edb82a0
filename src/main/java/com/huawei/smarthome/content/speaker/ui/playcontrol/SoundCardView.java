/*
 * Compound card view that inflates its layout into itself and keeps references to an image, a name
 * label and a radio-style select icon. At construction it applies the XML attributes image, text
 * and selected. The public setters then change one part at a time, and each checks for a missing
 * child view. setTag and setSelectClickListener forward the tag and the listener to the image and
 * the select icon, so a click handler receiving either child can read the card's tag.
 */
package com.huawei.smarthome.content.speaker.ui.playcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.smarthome.content.speaker.R;

/**
 * 音效卡片组件
 */
public class SoundCardView extends LinearLayout {
    /**
     * Filled by loadLayout; all stay null if the layout is never inflated, which is why every
     * setter checks them.
     */
    public ImageView mImageCard;
    public TextView mNameTv;
    public ImageView mSelectIv;
    public View mBootView;

    public SoundCardView(@NonNull Context context) {
        this(context, null);
    }

    public SoundCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundCardView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        // With a null context no layout is inflated, and every setter becomes a no-op.
        if (context == null) {
            return;
        }
        loadLayout(context);
        // When created from code there are no attributes, so the select icon stays as the layout
        // defines it until setCardSelect is called.
        if (attrs == null) {
            return;
        }
        // The style comes from the caller's defStyleAttr; no default style resource is used.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ContentSpeakerSoundCardView, defStyleAttr, 0);
        Drawable image = a.getDrawable(R.styleable.ContentSpeakerSoundCardView_image);
        if (image != null) {
            mImageCard.setImageDrawable(image);
        }
        String cardName = a.getString(R.styleable.ContentSpeakerSoundCardView_text);
        if (!TextUtils.isEmpty(cardName)) {
            mNameTv.setText(cardName);
        }
        // Missing attribute means unselected, so the off icon is shown.
        boolean isSelect = a.getBoolean(R.styleable.ContentSpeakerSoundCardView_selected, false);
        setCardSelect(isSelect);
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
    }

    private void loadLayout(Context context) {
        // Inflating with this as root attaches the children to this view, and inflate then returns
        // the root, so mBootView is this card itself.
        mBootView = LayoutInflater.from(context).inflate(R.layout.content_speaker_sound_effect_card, this);
        mNameTv = mBootView.findViewById(R.id.tv_name);
        mSelectIv = mBootView.findViewById(R.id.iv_select);
        mImageCard = mBootView.findViewById(R.id.image_card);
    }

    /**
     * 修改背景图
     *
     * @param resId 图片资源
     */
    public void setCardBackground(int resId) {
        // Sets the view background, leaving the image drawn by setCardImage on top of it.
        if (mImageCard != null) {
            mImageCard.setBackgroundResource(resId);
        }
    }

    /**
     * 修改图片
     *
     * @param resId 图片资源id
     */
    public void setCardImage(@DrawableRes int resId) {
        if (mImageCard != null) {
            mImageCard.setImageResource(resId);
        }
    }

    /**
     * 修改名字
     *
     * @param resId int
     */
    public void setCardName(@StringRes int resId) {
        if (mNameTv != null) {
            mNameTv.setText(resId);
        }
    }

    /**
     * 修改是否选中
     *
     * @param isSelect boolean
     */
    public void setCardSelect(boolean isSelect) {
        if (mSelectIv != null) {
            // Only swaps the icon; no selected state is stored, so callers track selection
            // themselves.
            mSelectIv.setImageResource(isSelect ?
                    R.drawable.content_speaker_ic_radiobtn_on :
                    R.drawable.content_speaker_ic_radiobtn_off);
        }
    }

    /**
     * 修改名字
     *
     * @param name String
     */
    public void setCardName(String name) {
        // A null name is ignored, while an empty string clears the label.
        if (mNameTv != null && name != null) {
            mNameTv.setText(name);
        }
    }

    /**
     * 设置点击监听
     *
     * @param clickListener OnClickListener
     */
    public void setSelectClickListener(View.OnClickListener clickListener) {
        // A null listener is ignored, so existing listeners cannot be cleared through this method;
        // the name label never receives the listener.
        if (clickListener == null) {
            return;
        }
        if (mSelectIv != null) {
            mSelectIv.setOnClickListener(clickListener);
        }
        if (mImageCard != null) {
            mImageCard.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setTag(Object tag) {
        // Copied to the children because clicks arrive with the image or the select icon as the
        // view, not the card.
        super.setTag(tag);
        if (mSelectIv != null) {
            mSelectIv.setTag(tag);
        }
        if (mImageCard != null) {
            mImageCard.setTag(tag);
        }
    }
}
