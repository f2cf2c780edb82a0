/*
 * Column helper that measures against the full screen width, passing false to
 * DensityUtils.getActualScreenWidth with the inherited mContext.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;

/**
 * 自适应列，使用全屏宽度
 */
public final class AutoScreenColumnFull extends AutoScreenColumn {
    public static final String TAG = "AutoScreenColumnFull";

    public AutoScreenColumnFull(Context context) {
        super(context);
    }

    @Override
    public int getActualScreenWidth() {
        // Recomputed from the context on every call rather than cached.
        return DensityUtils.getActualScreenWidth(mContext, false);
    }
}
