/*
 * Shows the current app's automatic scenarios as a card grid and returns the one the user picks.
 * onCreateImpl copies SceneExecuteSelectActivity.scenarioBriefs into a local list, and
 * filterScenarios prunes and marks that list. The filtered list then backs a
 * SceneEnableCardAdapter whose clicks go to AutoSceneItemClickListener. finishWithResult returns
 * the card id, title and a flag with RESULT_OK, and the brief stored through setSelectedBrief is
 * exposed through SelectedBriefProvider.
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
import com.huawei.hiscenario.SelectedBriefProvider;
import com.huawei.hiscenario.AutoSceneItemClickListener;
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

public class AutoSceneSelectActivity extends AutoResizeToolbarActivity implements SelectedBriefProvider {
    public static final Logger LOG = LoggerFactory.getLogger(AutoSceneSelectActivity.class);

    public SceneEnableCardAdapter sceneAdapter;
    public ScenarioBrief selectedBrief;
    public CardRecyclerView recyclerView;
    public ImageButton back;
    /**
     * Set to this as the last step of onCreateImpl.
     */
    public AutoSceneSelectActivity instance;
    /**
     * Removing items affects only this list, but the brief objects are shared with the source
     * list, so setHasAlpha changes them there too.
     */
    public List<ScenarioBrief> scenarioBriefs = new ArrayList<>();

    /**
     * Drops type-1 items and items whose appId differs from AppUtils.appId. It then sets hasAlpha
     * on type-0 items and on type-3 items whose supportVersion is "1" or "2"; for example, a
     * type-3 item with version "3" stays unmarked. The flag is only ever set, never cleared.
     */
    public final void filterScenarios() {
        if (scenarioBriefs == null) {
            LOG.error("the mScenarioBriefs is null");
            return;
        }
        String appId = AppUtils.appId;
        ScenarioUtils.removeMatching(scenarioBriefs, item -> {
            return item.getItemType() == 1 || !Objects.equals(appId, item.getAppId());
        });
        ScenarioUtils.forEachElement(scenarioBriefs, brief -> {
            boolean hasAlpha = (brief.getItemType() == 0) || ((brief.getItemType() == 3)
                    && (Objects.equals(brief.getSupportVersion(), "2")
                    || Objects.equals(brief.getSupportVersion(), "1")));
            if (hasAlpha) {
                brief.setHasAlpha(true);
            }
        });
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_auto_scenario);
        recyclerView = findViewById(R.id.recyclerView);

        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        mTitleView.setTitle(R.string.hiscenario_enable_disable_automatic_execution);
        back = mTitleView.getLeftImageButton();
        SceneWindowStyleUtils.getInstance().applyWindowColor(ContextCompat.getColor(this,
                R.color.hiscenario_color_sub_background), this);
        initBackButton();
        // The copy is filtered before the adapter is built, so the grid only sees the remaining
        // items.
        scenarioBriefs.addAll(SceneExecuteSelectActivity.scenarioBriefs);
        recyclerView.setAutoScreenColumn(mAutoScreenColumn);
        recyclerView.setAnimation(false);
        filterScenarios();
        sceneAdapter = new SceneEnableCardAdapter(scenarioBriefs, this,
                recyclerView, true);
        recyclerView.setAdapter(sceneAdapter);
        // The column count comes from the auto-screen column helper for card ratio 0, in a
        // vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            mAutoScreenColumn.getColumnNum(CardRadio.getCardRadio(0)), StaggeredGridLayoutManager.VERTICAL));
        sceneAdapter.setOnItemClickListener(new AutoSceneItemClickListener(this));
        LinearLayout title = findViewById(R.id.subTitle);
        LinearLayout.LayoutParams titleLayoutParams = FindBugs.cast(title.getLayoutParams());
        titleLayoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(containerLayout.getLayoutParams());
        // On pad screens where isPadLandscapeMagic is false, the container gets a 120-pixel margin
        // on both sides; everywhere else the margin is 0.
        int halfMargin = (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) &&
                !DensityUtils.isPadLandscapeMagic(this) ?
                120 : 0;
        layoutParams.setMarginStart(halfMargin);
        layoutParams.setMarginEnd(halfMargin);
        instance = this;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns the same brief it stores, so callers can assign and use it in one expression.
     */
    public static ScenarioBrief setSelectedBrief(AutoSceneSelectActivity activity, ScenarioBrief brief) {
        activity.selectedBrief = brief;
        return brief;
    }

    public static List<ScenarioBrief> getScenarioBriefs(AutoSceneSelectActivity activity) {
        return activity.scenarioBriefs;
    }

    @Override
    public ScenarioBrief getSelectedBrief() {
        return selectedBrief;
    }

    public final void initBackButton() {
        back.setOnClickListener(this::onBackClick);
    }

    /**
     * Sends back the card id and title plus the caller's flag under "enableSceneItemChoosedFlag",
     * then closes.
     */
    public void finishWithResult(ScenarioBrief selectedBrief, boolean flag) {
        Intent intent = new Intent();
        intent.putExtra("scenarioId", selectedBrief.getScenarioCardId());
        intent.putExtra("scenarioTitle", selectedBrief.getTitle());
        intent.putExtra("enableSceneItemChoosedFlag", flag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
