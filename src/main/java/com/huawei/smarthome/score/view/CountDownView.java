/*
 * A LinearLayout that inflates a group of four text fields for days, hours, minutes and seconds
 * and keeps references to them. Callers write the countdown values into the public fields
 * directly. Every constructor chains to the three-argument one, so the inflation happens exactly
 * once.
 */
package com.huawei.smarthome.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.operation.R;

/**
 * 倒计时View
 *
 */
public class CountDownView extends LinearLayout {
    public TextView dayText;
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    public CountDownView(@NonNull Context context) {
        this(context, null);
    }

    public CountDownView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this view as root, the layout's children are attached here and the returned view is
        // this one, so the lookups below search this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_score_count_down_group, this);
        dayText = view.findViewById(R.id.time_day);
        hourText = view.findViewById(R.id.time_hour);
        minuteText = view.findViewById(R.id.time_min);
        secondText = view.findViewById(R.id.time_second);
    }
}
