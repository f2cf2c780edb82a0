/*
 * Holds share content: title, description, URL, local image path, a short-view flag and a
 * thumbnail Bitmap. Callers fill it through setters. toString builds a readable summary in which
 * the URL is passed through SecurityHelper.maskSensitive first.
 */
package com.huawei.smarthome.homeservice.model;

import android.graphics.Bitmap;

import cafebabe.SecurityHelper;

import java.io.Serializable;

public class ShareBean implements Serializable {
    /**
     * Used as the prefix of toString output.
     */
    public static final String STRING_BUILDER_PARAMETER = "ShareBean";
    public static final long serialVersionUID = 571356847801048599L;
    public String mDescription;
    public String mImagePath;
    public boolean mIsShortView;
    public Bitmap mThumb;
    public String mTitle;
    public String mUrl;

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public Bitmap getThumb() {
        return this.mThumb;
    }

    public void setThumb(Bitmap thumb) {
        this.mThumb = thumb;
    }

    public String getImagePath() {
        return this.mImagePath;
    }

    public void setImagePath(String imagePath) {
        this.mImagePath = imagePath;
    }

    public boolean getIsShortView() {
        return this.mIsShortView;
    }

    public void setIsShortView(boolean isShortView) {
        this.mIsShortView = isShortView;
    }

    /**
     * Title and description are appended unchanged, and the URL goes through maskSensitive. The
     * thumbnail prints through Bitmap's own toString rather than its pixels. Image path and
     * short-view flag are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_PARAMETER);
        sb.append("{title='");
        sb.append(this.mTitle);
        sb.append("', description='");
        sb.append(this.mDescription);
        sb.append("', url='");
        sb.append(SecurityHelper.maskSensitive(this.mUrl));
        sb.append("', thumb='");
        sb.append(this.mThumb);
        sb.append("'}");
        return sb.toString();
    }
}
