/*
 * Sizes a SurfaceView so that its measured box keeps the aspect ratio of videoWidth to
 * videoHeight. These fields start at 1440 by 1040 and are read on every measure pass. onMeasure
 * keeps any side the parent gives exactly, works out the other side from the ratio, and applies an
 * at-most limit only when the worked-out size would go past it.
 */
package com.huawei.perrier.ota.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class MediaPlaySurfaceView extends SurfaceView {

    public int videoWidth = 1440;

    public int videoHeight = 1040;

    public MediaPlaySurfaceView(Context context) {
        super(context);
    }

    public MediaPlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlaySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaPlaySurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Measures the view so that it keeps the video's aspect ratio within the given specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These defaults are kept only if a video dimension is zero or negative. In that case
        // getDefaultSize gives the spec size, or the video size when the spec is UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // Cross-multiplies to compare the two ratios without fractions. For a 1000 by 1000
                // spec, 1440000 is more than 1040000, so height becomes 1000*1040/1440, which
                // integer division cuts to 722.
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                int tempHeight = videoHeight * width / videoWidth;
                // An AT_MOST height takes the worked-out value only if it fits. Otherwise the
                // limit itself stays as the height.
                if (heightSpecMode != MeasureSpec.AT_MOST || tempHeight <= height) {
                    height = tempHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                int tempWidth = videoWidth * height / videoHeight;
                if (widthSpecMode != MeasureSpec.AT_MOST || tempWidth <= width) {
                    width = tempWidth;
                }
            } else {
                int tempWidth = videoWidth;
                int tempHeight = videoHeight;
                // The video is too tall for the limit. For example, an AT_MOST height of 520 keeps
                // 520 and scales width to 1440*520/1040 = 720.
                if (heightSpecMode == MeasureSpec.AT_MOST && tempHeight > height) {
                    tempWidth = tempWidth * height / tempHeight;
                } else {
                    height = tempHeight;
                }
                // If the width is still over its limit, the width takes the limit and the height
                // is worked out again from the video ratio.
                if (widthSpecMode == MeasureSpec.AT_MOST && tempWidth > width) {
                    height = videoHeight * width / videoWidth;
                } else {
                    width = tempWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }
}
