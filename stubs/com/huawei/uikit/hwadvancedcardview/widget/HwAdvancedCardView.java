// Stand-in for the uikit card HwAdvancedCardView (not served as a jar): only what this app calls.
package com.huawei.uikit.hwadvancedcardview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwAdvancedCardView extends android.widget.FrameLayout {
    private static final float PRESSED_SCALE = 0.95f;

    private static final long CLICK_ANIMATION_MS = 100L;

    public HwAdvancedCardView(Context context) {
        super(context);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean mIsShadowEnabled = true;

    private int mShadowSize;

    private float mCardElevation;

    private boolean mIsClickAnimationEnabled = true;

    /**
     * Shows or hides the card's shadow, keeping the elevation that was set.
     */
    public void setShadowEnabled(boolean isEnabled) {
        mIsShadowEnabled = isEnabled;
        updateElevation();
    }

    /**
     * Sets the shadow size in dp, used while no card elevation is set.
     */
    public void setShadowSize(int size) {
        mShadowSize = size;
        updateElevation();
    }

    public void setCardElevation(float elevation) {
        mCardElevation = elevation;
        updateElevation();
    }

    public void setClickAnimationEnable(boolean isEnabled) {
        mIsClickAnimationEnabled = isEnabled;
    }

    private void updateElevation() {
        float elevation = mCardElevation > 0 ? mCardElevation
                : mShadowSize * getResources().getDisplayMetrics().density;
        setElevation(mIsShadowEnabled ? elevation : 0f);
    }

    @Override
    public void setPressed(boolean isPressed) {
        super.setPressed(isPressed);
        if (mIsClickAnimationEnabled && isClickable()) {
            // pressed cards shrink a little
            float scale = isPressed ? PRESSED_SCALE : 1f;
            animate().scaleX(scale).scaleY(scale).setDuration(CLICK_ANIMATION_MS).start();
        }
    }
}
