/*
 * Builds a small palette from one hue: a pale background, an album-name text color and a
 * semi-transparent artist-name text color, computed once in the constructor and read through
 * getters. The hue comes from a supplied HSV array or from the RGB channels of the input color.
 * The Context constructor instead loads four resource colors and leaves the hue at 0.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.tools;

import android.content.Context;
import android.graphics.Color;

import com.huawei.smarthome.content.speaker.R;

/**
 * 颜色转换类
 */
public class HiResColor {

    public static final int INDEX_H_VALUE_IN_HSV = 0;

    public static final float DEFAULT_BG_S_VALUE = 0.1f;

    public static final float DEFAULT_BG_V_VALUE = 1.0f;

    public static final int DEFAULT_HSV_ARRAY_SIZE = 3;

    public static final float DEFAULT_TEXT_S_VALUE = 0.6f;

    public static final float DEFAULT_TEXT_V_VALUE = 0.6f;

    public static final int DEFAULT_ARTIST_NAME_ALPHA = 153;

    public final int mColor;

    public float mHsvValueH;

    public int mBackgroundColor;

    public int mAlbumNameTextColor;

    public int mArtistNameTextColor;

    /**
     * 构造
     *
     * @param color 输入颜色值
     * @param hsv   hsv空间的值
     */
    public HiResColor(int color, float[] hsv) {
        mColor = color;
        if (hsv != null) {
            // Only the hue is taken from the array. With a null array the hue stays 0 and the
            // palette is built from hue 0.
            mHsvValueH = hsv[INDEX_H_VALUE_IN_HSV];
        }
        calculateColor();
    }

    /**
     * 构造
     *
     * @param color 输入颜色值
     */
    public HiResColor(int color) {
        mColor = color;
        init();
    }

    public HiResColor(Context context) {
        // No hue is derived here, so mHsvValueH stays 0 and calculateColor is not run; all four
        // colors come from resources.
        mColor = context.getResources().getColor(R.color.hi_res_default);
        mBackgroundColor = context.getResources().getColor(R.color.hi_res_default_background);
        mAlbumNameTextColor = context.getResources().getColor(R.color.hi_res_default_album_name_text);
        mArtistNameTextColor = context.getResources().getColor(R.color.hi_res_default_artist_name_text);
    }

    private void calculateColor() {
        // Saturation and value are fixed, so only the hue varies. For hue 200 the background is
        // HSV(200, 0.1, 1.0) and both text colors are HSV(200, 0.6, 0.6), the artist one with
        // alpha 153 of 255, which is 60 percent opacity.
        mBackgroundColor = Color.HSVToColor(new float[]{mHsvValueH, DEFAULT_BG_S_VALUE, DEFAULT_BG_V_VALUE});
        float[] secondColor = new float[]{mHsvValueH, DEFAULT_TEXT_S_VALUE, DEFAULT_TEXT_V_VALUE};
        mAlbumNameTextColor = Color.HSVToColor(secondColor);
        mArtistNameTextColor = Color.HSVToColor(DEFAULT_ARTIST_NAME_ALPHA, secondColor);
    }

    private void init() {
        mHsvValueH = toHsv()[INDEX_H_VALUE_IN_HSV];
        calculateColor();
    }

    public int getAlbumNameTextColor() {
        return mAlbumNameTextColor;
    }

    public int getArtistNameTextColor() {
        return mArtistNameTextColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getColor() {
        return mColor;
    }

    private float[] toHsv() {
        float[] hsv = new float[DEFAULT_HSV_ARRAY_SIZE];
        // The alpha of mColor is dropped; the HSV result comes from red, green and blue only.
        Color.RGBToHSV(Color.red(mColor), Color.green(mColor), Color.blue(mColor), hsv);
        return hsv;
    }

    @Override
    public String toString() {
        return "HiResColorObject{" + "mColor=" + mColor + ", mBgColor=" + mBackgroundColor + ", mSongNameTextColor="
            + mAlbumNameTextColor + ", mArtistNameTextColor=" + mArtistNameTextColor + ", mHsvValueH=" + mHsvValueH + '}';
    }
}
