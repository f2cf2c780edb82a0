package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.time.TimePointView;
import com.huawei.wisescenario.fragment.create.basecapability.SpecificTimeActivity;

/**
 * Enables the next button of the time page once one of its time choices (a specific time,
 * sunset or sunrise) is checked.
 */
public class TimePointCheckListener implements TimePointView.OnItemCheckChangeListener {
    public final SpecificTimeActivity activity;

    public TimePointCheckListener(SpecificTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpecificTimeCheckChange(boolean state) {
        enableNextIfChecked(state);
    }

    @Override
    public void onSunsetCheckChange(boolean state) {
        enableNextIfChecked(state);
    }

    @Override
    public void onSunriseCheckChange(boolean state) {
        enableNextIfChecked(state);
    }

    private void enableNextIfChecked(boolean state) {
        if (state) {
            SpecificTimeActivity.getNextButton(activity).setEnabled(true);
        }
    }
}
