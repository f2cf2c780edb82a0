/*
 * Holds a recommend-tips flag object and, when executed, passes it unchanged to the view
 * callback's showRecommendTips.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class RecommendTipsCommand extends Command {
    /**
     * The field is public and non-final, so a reassignment before execute changes what is shown.
     */
    public WhetherToDisplayRecommendTips recommendTips;

    public RecommendTipsCommand(WhetherToDisplayRecommendTips tips) {
        this.recommendTips = tips;
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.showRecommendTips(recommendTips);
    }
}
