/*
 * Builds and runs a two-step user guide on top of BaseUserGuide. showGuides turns up to two target
 * views into GuideConfig entries appended to the inherited guideConfigs list. resume then starts
 * the sequence at index 0, unless the app was opened by a deep link, the stored state key already
 * reads "done", or a guide popup is showing. showNextGuide skips each step whose
 * isGuideViewVisible check is true before handing control to the base class. dismissGuide stores
 * "done" so that later resume calls return early.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;

public class MineGuide extends BaseUserGuide {

    @Override
    public void hideGuide(View... views) {

    }

    /**
     * 显示个人页面新手引导
     *
     * @param views 需要指导的view
     */
    @Override
    public void showGuides(View... views) {
        // Both slots must be present even if one is null, so position 0 is always the share step
        // and position 1 the encyclopedia step; a shorter array adds no steps.
        if (views == null || views.length < 2) {
            Logger2.info(true, "ph3", "-->MineGuide init Fail views is null or views len less 2");
            return;
        }
        Logger2.info(true, "ph3", "-->MineGuide start init");
        // 分享入口引导
        if (views[0] != null) {
            // First step: it points at the share entry, its button reads as a next step, and it
            // has horizontal padding only around the target.
            GuideConfig guideItem = new GuideConfig();
            guideItem.targetView = views[0];
            guideItem.descriptionResId = R.string.homecommon_sdk_guide_mine_share;
            guideItem.guideViewType = 2;
            guideItem.arrowLocation = 2;
            guideItem.nextViewOffsetX = AppContext2.getDimen(R.dimen.guide_mine_share_desc_offset_x);
            guideItem.nextViewOffsetY = AppContext2.getDimen(R.dimen.guide_mine_share_desc_offset_y);
            guideItem.buttonTextResId = R.string.add_device_next_step;
            guideItem.fixTargetLeft = AppContext2.getDimen(R.dimen.guide_mine_share_padding_horizontal);
            guideItem.fixTargetRight = AppContext2.getDimen(R.dimen.guide_mine_share_padding_horizontal);
            guideItem.fixTargetTop = 0;
            guideItem.fixTargetBottom = 0;
            guideItem.arrowDownResId = R.drawable.guide_down_vertical;
            guideItem.arrowMarginStart = AppContext2.getDimen(R.dimen.guide_mine_share_arrow_margin_left);
            // 配置tag
            guideItem.guideTag = "mine_share_guide_tag";
            guideConfigs.add(guideItem);
        }
        // 百科入口引导
        if (views[1] != null) {
            // Second step: a different arrow drawable and a "known" button, and the description
            // offset and padding come from other dimensions than the share step.
            GuideConfig guideItem = new GuideConfig();
            guideItem.targetView = views[1];
            guideItem.descriptionResId = R.string.encyclopedia_guide_description;
            guideItem.guideViewType = 2;
            guideItem.arrowDownResId = R.drawable.guide_down_right_arrow;
            guideItem.arrowLocation = 2;
            // The X offset is the negated guide_bottom dimension, not a share-specific value.
            guideItem.nextViewOffsetX = -AppContext2.getDimen(R.dimen.guide_bottom);
            guideItem.nextViewOffsetY = AppContext2.getDimen(R.dimen.guide_mine_share_desc_offset_y);
            guideItem.buttonTextResId = R.string.homecommon_sdk_mine_guide_btn_known;
            guideItem.fixTargetLeft = AppContext2.getDimen(R.dimen.guide_mine_share_padding_default);
            guideItem.fixTargetRight = AppContext2.getDimen(R.dimen.guide_mine_share_padding_default);
            // Top and bottom adjustments are negated dimensions, whereas the share step uses 0 for
            // both.
            guideItem.fixTargetTop = -AppContext2.getDimen(R.dimen.guide_mine_share_padding_top);
            guideItem.fixTargetBottom = -AppContext2.getDimen(R.dimen.guide_mine_share_padding_bottom);
            // 配置tag
            guideItem.guideTag = "encyclopedia_guide_tag";
            guideConfigs.add(guideItem);
        }
    }

    /**
     * dismissGuide
     */
    @Override
    public void dismissGuide() {
        super.dismissGuide();
        GuideStateHolder guideStateHolder = GuideStateHolder.Holder.INSTANCE;
        // resume compares against this exact key and the string "done", so changing either side
        // breaks the completion check.
        DataBaseApi.setInternalStorage("guide_mine_state_key", "done");
    }

    @Override
    public void showNextGuide() {
        Logger2.info(true, "ph3", "mGuideConfigList size:", guideConfigs.size());
        // 跳过满足条件的引导步骤
        if (currentIndex < guideConfigs.size() && isGuideViewVisible(guideConfigs.get(currentIndex))) {
            currentIndex++;
            showNextGuide();
        } else {
            super.showNextGuide();
        }
    }

    @Override
    public void resume() {
        if (ConnectionState.getInstance().isLaunchedByDeepLink()) {
            Logger2.info(true, "ph3", "onGlobalLayout : deepLink pull up app"
                    + " does not show user guide");
            return;
        }
        GuideStateHolder guideStateHolder = GuideStateHolder.Holder.INSTANCE;
        boolean isGuideCompleted = TextUtils.equals("done",
                DataBaseApi.getInternalStorage("guide_mine_state_key"));
        // -1 marks a finished guide; otherwise the sequence always restarts from step 0 rather
        // than from a saved step.
        int startGuideIndex = isGuideCompleted ? -1 : 0;
        Logger2.info(true, "ph3", "startGuideIndex :", startGuideIndex);
        if (startGuideIndex == -1) {
            Logger2.info(true, "ph3", "guide completed");
            return;
        }
        // Leaves currentIndex untouched while a popup is already on screen, so a repeated resume
        // does not restart the running sequence.
        if (guidePopup != null && guidePopup.isGuideShowing) {
            return;
        }
        this.currentIndex = startGuideIndex;
        super.resume();
    }
}
