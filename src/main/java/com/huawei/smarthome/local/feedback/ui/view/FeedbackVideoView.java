package com.huawei.smarthome.local.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Video view whose size is taken from the parent, not from the video.
 */
public class FeedbackVideoView extends VideoView {
    public FeedbackVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Takes the full size offered by the parent instead of the video's aspect ratio.
     */
    @Override
    public void onMeasure(int i, int i2) {
        // Uses the spec sizes whatever the mode, so the video may be stretched to the given box.
        setMeasuredDimension(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2));
    }

    public FeedbackVideoView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
