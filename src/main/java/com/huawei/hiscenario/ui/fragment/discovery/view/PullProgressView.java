/*
 * Inflates the pull progress bar layout into itself and adds no behaviour. Each shorter
 * constructor delegates down to the four-argument one, passing null attributes and zero style
 * values.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;

public class PullProgressView extends RelativeLayout {

    public PullProgressView(Context context) {
        this(context, null);
    }

    public PullProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PullProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Passing this as the root attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.hiscenario_pull_progress_bar, this);
    }


}
