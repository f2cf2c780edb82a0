/*
 * Pushes a new brief list into the mine view: it sets the loading and refresh state, leaves edit
 * mode, queues shortcut icon downloads and hands deployment of the same list to
 * FGCUtils.runIfServiceConnected.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;

import java.util.List;

public class ApplyBriefsCommand extends EnabledScenarioCommand {
    public final List<ScenarioBrief> briefs;

    public ApplyBriefsCommand(boolean enabled, List<ScenarioBrief> cardBriefs) {
        super(enabled);
        this.briefs = cardBriefs;
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.setLoadingState(enabled, true);
        // The view model, the icon cache and the deployment step all receive this same list
        // reference.
        mineViewCallback.getMineViewModel().setCardBriefs(briefs);
        mineViewCallback.setRefreshing(true);
        mineViewCallback.setEditMode(false);

        ShortcutIconCache.INSTANCE.downloadIcons(briefs);

        FGCUtils.INSTANCE.runIfServiceConnected(this::deployBriefs);
    }

    private void deployBriefs() {
        ScenarioHelper.deployScenarioBriefs(briefs);
    }
}
