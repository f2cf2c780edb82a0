package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.dialog.time.TimePointView;

public class TimePointClickListener extends BaseClickListener {
    public final TimePointView timePointView;

    public TimePointClickListener(TimePointView timePointView) {
        this.timePointView = timePointView;
    }

    /**
     * Forwards the click to the time point view's "more" listener, if one is set.
     *
     * @param v clicked view
     */
    @Override
    public void onViewClick(View v) {
        // Does nothing when no more listener has been set.
        if(timePointView.moreClickListener != null){
            timePointView.moreClickListener.onMoreClick();
        }
    }
}
