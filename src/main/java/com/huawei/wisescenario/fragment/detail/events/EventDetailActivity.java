/*
 * Hosts the event detail fragment above a confirm button. The sub-event JSON from the starting
 * intent goes to the fragment. The dialog-params JSON is only held here; on confirm, it is
 * returned under result code 200 together with the fragment's current event as JSON.
 */
package com.huawei.wisescenario.fragment.detail.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * Page of a composite trigger event opened from a scene's event bubble: its sub events can be
 * turned on or off. Confirm answers result 200 with the edited event and the bubble's dialog
 * params unchanged (what ScenarioHelper.restoreFromIntent reads); back leaves the scene as it was.
 */
public class EventDetailActivity extends FragmentActivity {
    /**
     * The same key is used for the incoming extra and for the returned one.
     */
    public static final String KEY_DIALOG_PARAMS_JSON = "dialogParamsJsonString";

    private static final String FRAGMENT_TAG = "eventDetailShowFragment";

    public EventDetailShowFragment fragment;

    public String dialogParamsJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeIntent intent = new SafeIntent(getIntent());
        dialogParamsJson = intent.getStringExtra(KEY_DIALOG_PARAMS_JSON);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // A fragment can only be restored under the tag after recreation.
        EventDetailShowFragment restored = savedInstanceState == null ? null
            : (EventDetailShowFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // The container reuses the restored fragment's id, which is the id of the container it
        // lived in, so the fragment manager can put its view back. A fresh id would leave the
        // fragment with nowhere to attach.
        container.setId(restored != null ? restored.getId() : View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirmButton = new Button(this);
        confirmButton.setText(R.string.hiscenario_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (restored != null) {
            fragment = restored;
            // Skips adding a second fragment over the restored one.
            return;
        }
        fragment = EventDetailShowFragment.newInstance(intent.getStringExtra(EventDetailShowFragment.KEY_EVENT_JSON));
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, FRAGMENT_TAG).commit();
    }

    private void onConfirmClick(View view) {
        Intent result = new Intent();
        result.putExtra(EventDetailShowFragment.KEY_EVENT_JSON,
            GsonUtils.toJson(EventDetailShowFragment.getScenarioDetail(fragment)));
        // The dialog params go back exactly as they were received.
        result.putExtra(KEY_DIALOG_PARAMS_JSON, dialogParamsJson);
        // This is the only place a result is set, so leaving by back returns without one.
        setResult(200, result);
        finish();
    }
}
