package com.huawei.hiscenario;

import android.app.Activity;
import android.view.View;

/**
 * The "back to the voice assistant" bar of the scene page when it runs inside the assistant:
 * closing the page's activity returns to the assistant that opened it.
 */
public class BackToVAssistantListener implements View.OnClickListener {
    public final ScenarioFragment fragment;

    public BackToVAssistantListener(ScenarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
