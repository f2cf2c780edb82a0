/*
 * Gives a view an oval outline that is a circle as wide as the view is tall, centred horizontally:
 * width 200 and height 100 give bounds from 50 to 150 by 0 to 100.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OvalViewOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        int left = (int) ((view.getWidth() - view.getHeight()) / 2.0);
        int right = left + view.getHeight();
        int bottom = view.getHeight();
        outline.setOval(left, 0, right, bottom);
    }
}
