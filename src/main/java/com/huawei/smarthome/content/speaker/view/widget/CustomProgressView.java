/*
 * Image view that plays a frame animation as a progress indicator, picking a left-to-right or
 * bottom-to-top drawable from the animationType XML attribute. The attribute constructor reads the
 * type, sets the drawable, keeps it when it is an AnimationDrawable and starts it; startAnimation
 * and stopAnimation act only when that drawable exists and is in the opposite running state.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

public class CustomProgressView extends AppCompatImageView {
    public static final String TAG = CustomProgressView.class.getSimpleName();

    public enum AnimType {
        LEFT_RIGHT,
        BOTTOM_TOP;

        /**
         * valueOf matches the exact constant name and throws IllegalArgumentException for any
         * other string.
         */
        public static AnimType getAnimType(String type) {
            return AnimType.valueOf(type);
        }
    }

    public AnimationDrawable mAnimationDrawable;

    /**
     * Read only by initAnimation, which runs from the attribute constructor.
     */
    public String animationType = "LEFT_RIGHT";

    /**
     * Sets no drawable, so mAnimationDrawable stays null and start/stop do nothing.
     */
    public CustomProgressView(Context context) {
        super(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_progress_view);
        animationType = typedArray.getString(R.styleable.custom_progress_view_animationType);
        // An absent attribute yields null, which falls back to LEFT_RIGHT.
        if (animationType == null) {
            animationType = AnimType.LEFT_RIGHT.toString();
        }
        typedArray.recycle();
        initAnimation();
    }

    private void initAnimation() {
        Log.info(TAG, "animationType = ", animationType);
        switch (AnimType.getAnimType(animationType)) {
            case BOTTOM_TOP:
                this.setImageResource(R.drawable.common_dialog_process_ud);
                break;
            case LEFT_RIGHT:
            default:
                this.setImageResource(R.drawable.common_dialog_process_lr);
                break;
        }

        Drawable drawable = this.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            mAnimationDrawable = (AnimationDrawable) drawable;
        }
        startAnimation();
    }

    /**
     * Only stores the value; the drawable chosen at construction is left as it is.
     */
    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE stops the animation here; INVISIBLE does not, and showing the view again does
        // not restart it, so callers use startAnimation.
        if (visibility == GONE) {
            stopAnimation();
        }
    }

    public void startAnimation() {
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    public void stopAnimation() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }
}
