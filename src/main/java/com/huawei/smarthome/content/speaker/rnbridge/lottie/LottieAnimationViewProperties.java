/*
 * Holds the Lottie props that React Native has set for one view, written by the manager's prop
 * setters and read back in full each time the manager commits an update. Fields start at Java
 * defaults (null, 0, false) until a setter runs. The name-updated flag records a pending name
 * change so the manager loads a named animation only once per change.
 */
package com.huawei.smarthome.content.speaker.rnbridge.lottie;

import android.widget.ImageView;

/**
 * lottie属性配置
 */
public class LottieAnimationViewProperties {
    /**
     * Animation name from the sourceName prop, loaded by the manager only while mIsNameUpdated is
     * true.
     */
    public String mAnimationName;

    /**
     * Raw animation JSON from the sourceJson prop; the manager re-applies it on each commit while
     * it is non-empty.
     */
    public String mAnimationContent;

    public float mProgress;

    /**
     * Set when a new name arrives and cleared by the manager after the name is loaded.
     */
    public boolean mIsNameUpdated;

    public boolean mIsEnableMergePaths;

    /**
     * Null until the imageAssetsFolder prop arrives; the manager skips it while it is null.
     */
    public String mImageAssetsFolder;

    public boolean mIsLoop;

    public float mSpeed;

    /**
     * Null means no resizeMode was given, and the manager then leaves the view's own scale type
     * unchanged.
     */
    public ImageView.ScaleType mScaleType;

    public boolean isEnableMergePaths() {
        return mIsEnableMergePaths;
    }

    public void setEnableMergePaths(boolean mIsEnableMergePaths) {
        this.mIsEnableMergePaths = mIsEnableMergePaths;
    }

    public String getAnimationName() {
        return mAnimationName;
    }

    public void setAnimationName(String mAnimationName) {
        this.mAnimationName = mAnimationName;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float mProgress) {
        this.mProgress = mProgress;
    }

    public boolean isNameUpdated() {
        return mIsNameUpdated;
    }

    public void setNameUpdated(boolean mIsNameUpdated) {
        this.mIsNameUpdated = mIsNameUpdated;
    }

    public String getAnimationContent() {
        return mAnimationContent;
    }

    public void setAnimationContent(String mAnimationContent) {
        this.mAnimationContent = mAnimationContent;
    }

    public String getImageAssetsFolder() {
        return mImageAssetsFolder;
    }

    public void setImageAssetsFolder(String mImageAssetsFolder) {
        this.mImageAssetsFolder = mImageAssetsFolder;
    }

    public boolean isLoop() {
        return mIsLoop;
    }

    public void setLoop(boolean mIsLoop) {
        this.mIsLoop = mIsLoop;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType mScaleType) {
        this.mScaleType = mScaleType;
    }
}
