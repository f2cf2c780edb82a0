// Stand-in for the uikit HwFloatingBubblesAnimatorParams (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.layoutmanager;

/**
 * How floating bubbles scale and push each other as they move.
 */
public class HwFloatingBubblesAnimatorParams {
    private float mMaxScale = 1.0f;

    private float mMaxCoverFactor = 0.2f;

    private float mSelectedScaleRelativeOther = 1.1f;

    private float mVisibleCriticalOffsetY = 0.5f;

    public float getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    /**
     * How much of a bubble another may cover before it is pushed away (0..1).
     */
    public float getMaxCoverFactor() {
        return mMaxCoverFactor;
    }

    public void setMaxCoverFactor(float maxCoverFactor) {
        mMaxCoverFactor = maxCoverFactor;
    }

    public float getSelectedScaleRelativeOther() {
        return mSelectedScaleRelativeOther;
    }

    public void setSelectedScaleRelativeOther(float scale) {
        mSelectedScaleRelativeOther = scale;
    }

    /**
     * How far from the center (as a share of half the height) bubbles start to shrink.
     */
    public float getVisibleCriticalOffsetY() {
        return mVisibleCriticalOffsetY;
    }

    public void setVisibleCriticalOffsetY(float offsetY) {
        mVisibleCriticalOffsetY = offsetY;
    }
}
