/*
 * Draws one square frame of a horizontal sprite strip at a time, scaled into the padded content
 * area, and steps through the frames with a linear ValueAnimator from the first frame to the last
 * or back. setSprite, also reached through Builder.applyTo, installs a strip and derives the frame
 * count from its width over its height; play starts the animator, while stopAnimation, setSprite
 * and setIconByUrl cancel it and reset to the first frame. Without a sprite, onDraw falls back to
 * ordinary ImageView drawing, which is how the placeholder and URL images appear.
 */
package com.huawei.smarthome.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cafebabe.DeviceImageLoader;

/**
 * ImageView that plays a sprite sheet: a horizontal strip of square frames, one frame at a time.
 * A network icon (setIconByUrl) is shown as a still image.
 */
public class SpriteAnimationView extends ImageView {
    private Bitmap mSprite;

    private int mFrameCount;

    private int mFrameIndex;

    private long mDuration;

    private boolean mIsLoop;

    private ValueAnimator mAnimator;

    private OnAnimationListener mListener;

    private boolean mIsNetworkIcon;

    private int mPlaceHolderRes;

    private final Rect mSrcRect = new Rect();

    private final Rect mDstRect = new Rect();

    public SpriteAnimationView(Context context) {
        this(context, null);
    }

    public SpriteAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpriteAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called when a non-looping animation has played its last frame.
     */
    public interface OnAnimationListener {
        void onAnimationEnd();
    }

    /**
     * Sprite settings: the drawable name of the strip, the time of one pass, and whether it loops.
     */
    public static class Builder {
        public final Context context;

        public String spriteName;

        public int duration;

        public boolean isLoop;

        public Builder(Context context) {
            this.context = context;
        }

        public void applyTo(SpriteAnimationView view) {
            if (view == null) {
                return;
            }
            Bitmap sprite = null;
            // A null name or a name with no matching drawable leaves resId at 0, so setSprite gets
            // null and the view falls back to its normal image.
            int resId = spriteName == null ? 0
                : context.getResources().getIdentifier(spriteName, "drawable", context.getPackageName());
            if (resId != 0) {
                sprite = BitmapFactory.decodeResource(context.getResources(), resId);
            }
            view.setSprite(sprite, duration, isLoop);
        }
    }

    public void setSprite(Bitmap sprite, long duration, boolean isLoop) {
        stopAnimation();
        mSprite = sprite;
        mDuration = duration;
        mIsLoop = isLoop;
        // The frame count is width over height, so frames are square: e.g. a 480 by 60 strip gives
        // 8 frames. A strip narrower than it is tall still counts as 1 frame, and a null or
        // zero-height bitmap gives 0, which turns sprite drawing off.
        mFrameCount = (sprite == null || sprite.getHeight() <= 0) ? 0 : Math.max(1, sprite.getWidth() / sprite.getHeight());
        mFrameIndex = 0;
        invalidate();
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        mListener = listener;
    }

    public void setNetworkIcon(boolean isNetworkIcon) {
        mIsNetworkIcon = isNetworkIcon;
    }

    public void setSpritePlaceHolderSrc(int resId) {
        mPlaceHolderRes = resId;
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    public void setIconByUrl(String url) {
        stopAnimation();
        // Clearing the sprite makes onDraw fall back to ImageView drawing, so the loaded image
        // shows instead of an old frame.
        mSprite = null;
        mFrameCount = 0;
        if (mIsNetworkIcon) {
            DeviceImageLoader.loadImageByUrl(this, url, mPlaceHolderRes, mPlaceHolderRes);
        } else {
            DeviceImageLoader.loadImage(this, url);
        }
    }

    /**
     * Plays the frames once, or endlessly when the sprite loops.
     *
     * @param isReverse true plays the frames from the last to the first
     */
    public void play(boolean isReverse) {
        stopAnimation();
        // With zero or one frame there is nothing to animate, so the listener hears the end at
        // once, even when the sprite loops.
        if (mFrameCount <= 1) {
            notifyEnd();
            return;
        }
        mAnimator = isReverse ? ValueAnimator.ofInt(mFrameCount - 1, 0) : ValueAnimator.ofInt(0, mFrameCount - 1);
        // Without a positive duration each frame gets 50 ms, e.g. 8 frames play in 400 ms.
        mAnimator.setDuration(mDuration > 0 ? mDuration : mFrameCount * 50L);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(mIsLoop ? ValueAnimator.INFINITE : 0);
        mAnimator.addUpdateListener(animation -> {
            mFrameIndex = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancel is followed by an end callback, so this flag keeps a cancelled run (from
            // stopAnimation, a new play or a detach) from reporting an end; a looping run never
            // ends on its own and so never reports one.
            private boolean mIsCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mIsCanceled) {
                    notifyEnd();
                }
            }
        });
        mAnimator.start();
    }

    public void playAnimation(boolean isReverse) {
        play(isReverse);
    }

    /**
     * Stops playing and shows the first frame.
     */
    public void stopAnimation() {
        // Cancelling sets the running animator's cancel flag, so a stop never reaches
        // onAnimationEnd.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFrameIndex = 0;
        invalidate();
    }

    private void notifyEnd() {
        if (mListener != null) {
            mListener.onAnimationEnd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unlike stopAnimation, this keeps the frame index, so the view still shows the frame it
        // stopped on.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSprite == null || mFrameCount == 0) {
            super.onDraw(canvas);
            return;
        }
        int frameWidth = mSprite.getWidth() / mFrameCount;
        // The source is column mFrameIndex of the strip; e.g. frame 3 with 60 px frames spans x
        // 180 to 240. Integer division drops any leftover pixels at the right end of the strip.
        mSrcRect.set(mFrameIndex * frameWidth, 0, (mFrameIndex + 1) * frameWidth, mSprite.getHeight());
        mDstRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
            getHeight() - getPaddingBottom());
        canvas.drawBitmap(mSprite, mSrcRect, mDstRect, null);
    }
}
