/*
 * Shows the current app's manual scenarios as a card grid and returns the chosen one's id and
 * title. onCreateImpl copies SceneExecuteSelectActivity.scenarioBriefs, filters the copy, and
 * hands it to a SceneEnableCardAdapter whose clicks go to ManualSceneItemClickListener. That
 * listener reaches back through the static getScenarioBriefs and finishWithBrief, and
 * finishWithBrief ends in setResultAndFinish with RESULT_OK.
 */
package com.huawei.wisescenario.fragment.create.basecapability.controlscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ManualSceneItemClickListener;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.CardRadio;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.adapter.SceneEnableCardAdapter;
import com.huawei.hiscenario.ui.view.CardRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManualSceneSelectActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(ManualSceneSelectActivity.class);
    public CardRecyclerView recyclerView;
    public SceneEnableCardAdapter sceneAdapter;
    public ImageButton back;
    /**
     * The list is separate from the source, but setHasAlpha in filterScenarios changes brief
     * objects that both lists share.
     */
    public List<ScenarioBrief> scenarioBriefs = new ArrayList<>();

    /**
     * Drops type-3 items and items whose appId differs from AppUtils.appId, then sets hasAlpha
     * only on type-0 items. For example, a type-1 item from this app stays in the list without
     * alpha.
     */
    public final void filterScenarios() {
        if (scenarioBriefs == null) {
            LOG.error("the mScenarioBriefs is null");
            return;
        }
        String appId = AppUtils.appId;
        ScenarioUtils.removeMatching(scenarioBriefs, item -> {
            return item.getItemType() == 3 || !Objects.equals(appId, item.getAppId());
        });
        ScenarioUtils.forEachElement(scenarioBriefs, brief -> {
            if (brief.getItemType() == 0) {
                brief.setHasAlpha(true);
            }
        });
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_scenario);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAutoScreenColumn(mAutoScreenColumn);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        mTitleView.setTitle(R.string.hiscenario_create_select_scene_title);
        // Copied before filterScenarios runs, and filtered before the adapter is built.
        scenarioBriefs.addAll(SceneExecuteSelectActivity.scenarioBriefs);
        back = mTitleView.getLeftImageButton();
        SceneWindowStyleUtils.getInstance().applyWindowColor(ContextCompat.getColor(this,
                R.color.hiscenario_color_sub_background), this);
        initBackButton();
        recyclerView.setAutoScreenColumn(mAutoScreenColumn);
        recyclerView.setAnimation(false);
        filterScenarios();
        sceneAdapter = new SceneEnableCardAdapter(scenarioBriefs, this,
                recyclerView, true);
        recyclerView.setAdapter(sceneAdapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            mAutoScreenColumn.getColumnNum(CardRadio.getCardRadio(0)), StaggeredGridLayoutManager.VERTICAL));
        sceneAdapter.setOnItemClickListener(new ManualSceneItemClickListener(this));
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(containerLayout.getLayoutParams());
        // On pad screens where isPadLandscapeMagic is false, the container gets a 120-pixel margin
        // on both sides; otherwise it gets 0.
        int halfMargin = (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) &&
                !DensityUtils.isPadLandscapeMagic(this) ?
                120 : 0;
        layoutParams.setMarginStart(halfMargin);
        layoutParams.setMarginEnd(halfMargin);
    }

    private void onBackClick(View v) {
        // Goes through onBackPressed, so any back handling in the base activity still runs.
        onBackPressed();
    }

    public static List<ScenarioBrief> getScenarioBriefs(ManualSceneSelectActivity activity) {
        return activity.scenarioBriefs;
    }

    /**
     * Static entry point that delegates to setResultAndFinish on the given activity.
     */
    public static void finishWithBrief(ManualSceneSelectActivity activity, ScenarioBrief brief) {
        activity.setResultAndFinish(brief);
    }

    public final void initBackButton() {
        back.setOnClickListener(this::onBackClick);
    }

    /**
     * Puts only the card id and title into the result, unlike the automatic picker, which also
     * adds a flag.
     */
    public final void setResultAndFinish(ScenarioBrief selectedBrief) {
        Intent intent = new Intent();
        intent.putExtra("scenarioId", selectedBrief.getScenarioCardId());
        intent.putExtra("scenarioTitle", selectedBrief.getTitle());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
