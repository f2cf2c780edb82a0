// Stand-in for Glide DecodeFormat (not served as a jar): only what this app calls.
package com.bumptech.glide.load;

public enum DecodeFormat {
    PREFER_ARGB_8888, PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
