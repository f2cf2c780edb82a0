/*
 * Screen that lets the user choose between controlling manual scenes and automatic scenes, then
 * passes the chosen sub-screen's result back to its caller. onCreateImpl inflates the layout,
 * finds the two entry rows and sets up the title bar. onStart reads three scenario-card counts
 * from the launching intent, dims and flags any entry with nothing to control, and binds the click
 * handlers. An enabled entry starts a selection activity with request code 1003 or 1004, while a
 * disabled one only shows a toast. On an OK result the returned data is tagged with SCENE_TYPE,
 * set as result 2001, and the activity finishes.
 */
package com.huawei.wisescenario.fragment.create.basecapability.controlscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.SceneSelectHost;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SceneExecuteSelectActivity extends AutoResizeToolbarActivity implements SceneSelectHost {
    public static List<ScenarioBrief> scenarioBriefs = new ArrayList<>();
    public static final Logger LOG = LoggerFactory.getLogger(SceneExecuteSelectActivity.class);
    public HwTextView titleText;
    public RelativeLayout manualSceneItem;
    public RelativeLayout autoSceneItem;
    /**
     * Set by updateItemStates and read by the click handlers; until onStart runs both stay false,
     * so both entries launch.
     */
    public boolean noManualScene;
    public boolean noAutoScene;

    private void startManualSceneSelect(View view) {
        if (noManualScene) {
            ToastUtils.showTextToastNow(AppContext.getContext().getString(R.string.hiscenario_no_scene_to_support_control), 0);
        } else {
            // Request code 1003 is the one onActivityResult and handleManualSelectResult match in
            // order to forward this selection.
            ActivityLauncher.safeStartActivityForResult(this,
                    new Intent(this, ManualSceneSelectActivity.class), 1003);
        }
    }

    private void startAutoSceneSelect(View view) {
        Intent intent = new Intent(this, AutoSceneSelectActivity.class);
        if (noAutoScene) {
            ToastUtils.showTextToastNow(AppContext.getContext().getString(R.string.hiscenario_no_scene_to_support_control), 0);
        } else {
            ActivityLauncher.safeStartActivityForResult(this, intent, 1004);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void bindClickListeners() {
        // Runs on every onStart; setOnClickListener replaces any earlier listener, so repeated
        // starts do not stack handlers.
        manualSceneItem.setOnClickListener(view -> startManualSceneSelect(view));
        autoSceneItem.setOnClickListener(view -> startAutoSceneSelect(view));
    }

    // Dims an entry and marks it unavailable when no scenario cards can be controlled by it.
    public void updateItemStates() {
        SafeIntent intent = new SafeIntent(getIntent());
        // The list must have at least three entries, or the get calls below throw.
        ArrayList<Integer> scenarioCardNumberArray = intent.getIntegerArrayListExtra("scenarioCardNumberArray");
        if (scenarioCardNumberArray == null) {
            return;
        }
        int autoTriggerCount = scenarioCardNumberArray.get(0);
        int autoManualNumber = scenarioCardNumberArray.get(1);
        int manualCount = scenarioCardNumberArray.get(2);
        if (autoTriggerCount + autoManualNumber + manualCount == 0) {
            LOG.warn("scenarioCards number is 0.");
        }

        // The manual entry sums the first and third values and the auto entry the second and
        // third; e.g. counts [0, 2, 0] dim only the manual entry, while [0, 0, 1] leave both
        // enabled.
        if (autoTriggerCount + manualCount == 0) {
            // Dimmed rows stay clickable; the flag makes a click show a toast instead of
            // launching.
            manualSceneItem.setAlpha(0.38f);
            noManualScene = true;
        } else {
            manualSceneItem.setAlpha(1.0f);
            noManualScene = false;
        }

        if (autoManualNumber + manualCount == 0) {
            autoSceneItem.setAlpha(0.38f);
            noAutoScene = true;
        } else {
            autoSceneItem.setAlpha(1.0f);
            noAutoScene = false;
        }
    }

    @Override
    public void handleManualSelectResult(int requestCode, Intent data) {
        if (requestCode == 1003) {
            Intent intent = new SafeIntent(data);
            // SCENE_TYPE tells the caller which sub-screen the selection came from.
            intent.putExtra("SCENE_TYPE", 1003);
            setResult(2001, intent);
            finish();
        }
    }

    public final void initView() {
        titleText = mTitleView.getTitleTextView();
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        titleText.setText(getString(R.string.hiscenario_control_scenes));
        mTitleView.getLeftImageButton().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOG.debug("SceneExecuteSelectActivity onActivityResult resultCode = {}", resultCode);
        Intent safeIntent = new SafeIntent(data);
        // -1 is Activity.RESULT_OK; any other result returns early and leaves this screen open so
        // the user can pick again.
        if (resultCode != -1) {
            return;
        }

        switch (requestCode) {
            case 1003:
                handleManualSelectResult(1003, safeIntent);
                break;
            case 1004:
                safeIntent.putExtra("SCENE_TYPE", requestCode);
                setResult(2001, safeIntent);
                break;
        }
        // Reached for every OK result, including request codes that neither case matches; those
        // finish without setting a result.
        finish();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_fragment_execute_control_scene);
        SceneWindowStyleUtils.getInstance().applyColor(ContextCompat.getColor(this,
                R.color.hiscenario_color_sub_background), this);
        // Both rows must be assigned here, before onStart, because updateItemStates and
        // bindClickListeners dereference them.
        manualSceneItem = findViewById(R.id.create_add_action_item_execute_manual_scene);
        autoSceneItem = findViewById(R.id.create_add_action_item_execute_auto_scene);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateItemStates();
        bindClickListeners();
    }
}
