package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Card row with an icon, name, optional description and a red dot, all inflated from one layout.
 */
public class SpeakerCardView extends RelativeLayout {
    public View rootView;
    public TextView nameView;
    public TextView descriptionView;
    public ImageView iconView;
    public ImageView redDotView;

    /**
     * Construction method with parameters
     *
     * @param context context
     */
    public SpeakerCardView(Context context) {
        this(context, null);
    }

    /**
     * Construction method with parameters
     *
     * @param context context
     * @param attrs attrs
     */
    public SpeakerCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construction method with parameters
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public SpeakerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent attaches the layout, so rootView is this card itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_speaker_card, this);
        nameView = rootView.findViewById(R.id.tv_card_name);
        descriptionView = rootView.findViewById(R.id.tv_card_description);
        iconView = rootView.findViewById(R.id.iv_card_icon);
        redDotView = rootView.findViewById(R.id.iv_card_red_dot);
    }

    /**
     * Get image drawable.
     *
     * @return image drawable.
     */
    public Drawable getImageDrawable() {
        return iconView.getDrawable();
    }

    /**
     * Set click listener.
     *
     * @param listener click listener.
     */
    public void setClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so any earlier listener stays in place and cannot be cleared
        // here.
        if (listener != null) {
            rootView.setOnClickListener(listener);
        }
    }

    /**
     * Set description.
     *
     * @param description description string.
     */
    public void setDescription(String description) {
        // An empty or null description hides the line instead of showing blank text.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(GONE);
        }
    }

    /**
     * Set description color.
     *
     * @param description description string.
     * @param color color.
     */
    public void setDescriptionColor(String description, int color) {
        // The colour is applied only when text is shown; an empty description hides the line and
        // leaves the colour unchanged.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(description);
            descriptionView.setTextColor(color);
        } else {
            descriptionView.setVisibility(GONE);
        }
    }

    /**
     * Set icon.
     *
     * @param iconId icon id.
     */
    public void setIcon(@DrawableRes int iconId) {
        iconView.setImageResource(iconId);
    }

    /**
     * Set icon visibility.
     *
     * @param visibly visibility value.
     */
    public void setIconVisibily(int visibly) {
        iconView.setVisibility(visibly);
    }

    /**
     * Set name.
     *
     * @param name name string object.
     */
    public void setName(String name) {
        // An empty or null name keeps the previous text.
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    /**
     * Set red dot visibly.
     *
     * @param visibly visibility value.
     */
    public void setRedDotVisibly(int visibly) {
        redDotView.setVisibility(visibly);
    }
}
