package com.huawei.smarthome.common.ui.entity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.collection.ArrayMap;

/**
 * One kind of detection text of a device page (offline, fault, warning...): its type, its icon,
 * an optional text colour and the text for each detail value.
 */
public class DeviceDetectionTextSwitcherEntity {
    private static final int NO_COLOR = -1;

    private final int mType;
    private final int mIconResId;
    private final int mTextColor;
    private final ArrayMap<Integer, String> mDetectionMap;

    public DeviceDetectionTextSwitcherEntity(int type, int iconResId, ArrayMap<Integer, String> detectionMap) {
        this(type, iconResId, NO_COLOR, detectionMap);
    }

    public DeviceDetectionTextSwitcherEntity(int type, int iconResId, int textColor,
        ArrayMap<Integer, String> detectionMap) {
        mType = type;
        mIconResId = iconResId;
        mTextColor = textColor;
        mDetectionMap = detectionMap;
    }

    public int getType() {
        return mType;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public ArrayMap<Integer, String> getDetectionMap() {
        return mDetectionMap;
    }

    /**
     * The text for a detail value, in the entity's colour when it has one; null when the value
     * has no text.
     *
     * @param value detail value
     * @return the text or null
     */
    public SpannableString getText(int value) {
        if (mDetectionMap == null) {
            return null;
        }
        String text = mDetectionMap.get(value);
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        if (mTextColor != NO_COLOR) {
            spannable.setSpan(new ForegroundColorSpan(mTextColor), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
