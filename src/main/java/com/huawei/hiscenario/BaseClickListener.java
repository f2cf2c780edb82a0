package com.huawei.hiscenario;

import android.view.View;

/**
 * Click listener of the scenario screens: a click is handed to onViewClick, which a subclass
 * overrides, unless it overrides onClick itself.
 */
public class BaseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Handles a click; nothing happens unless a subclass overrides it.
     *
     * @param v clicked view
     */
    public void onViewClick(View v) {
    }
}
