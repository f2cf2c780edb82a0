/*
 * Binds scenario briefs as cards in a staggered grid and sizes each card from the screen's column
 * metrics. convert branches on view type. Card types 0, 1 and 3 bind title, size and logo, and
 * types 0 and 3 also get a switch showing the brief's status. Type 4 becomes a full-span 48dp
 * divider row, and type -1 becomes a full-span row one pixel high. bindCardView is the shared
 * sizing step and picks full-width or modal card sizes from the fullWidth flag.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.hiscenario.ui.view.RecyclerSwitch;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.List;

public class SceneEnableCardAdapter extends CardAdapter {
    /**
     * Built from the context in the constructor. Every card bind reads it for span count, widths
     * and margins.
     */
    public final AutoScreenColumn mAutoScreenColumn;

    /**
     * When true, cards are sized against the full screen width through getCardSize. When false,
     * they use the usable modal width through getModalCardSize.
     */
    public boolean fullWidth;

    public SceneEnableCardAdapter(List<ScenarioBrief> list, Context context, CardRecyclerView cardRecyclerView, boolean fullWidth) {
        super(list, context, cardRecyclerView);
        this.mAutoScreenColumn = new AutoScreenColumn(context);
        this.fullWidth = fullWidth;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ScenarioBrief scenarioBrief) {
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType != -1) {
            if (itemViewType == 0 || itemViewType == 1 || itemViewType == 3) {
                HwImageView bindCardView = bindCardView(baseViewHolder, scenarioBrief);
                // The default scene icon resource is passed as the fallback image for the logo.
                ImageLoader.loadImage(scenarioBrief.getLogo(), bindCardView, R.drawable.hiscenario_scene_create_name_default_icon);
                if (baseViewHolder.getItemViewType() == 0 || baseViewHolder.getItemViewType() == 3) {
                    setSwitchChecked(baseViewHolder, scenarioBrief.isStatus());
                }
                if (baseViewHolder.getItemViewType() == 0) {
                    RecyclerSwitch recyclerSwitch = (RecyclerSwitch) baseViewHolder.getView(R.id.recycler_switch);
                    // The switch is disabled when the brief has alpha, so its status cannot be
                    // toggled from here.
                    recyclerSwitch.setEnabled(!scenarioBrief.isHasAlpha());
                }
                if (baseViewHolder.getItemViewType() == 3) {
                    RecyclerSwitch recyclerSwitch2 = (RecyclerSwitch) baseViewHolder.getView(R.id.recycler_switch);
                    recyclerSwitch2.setEnabled(!scenarioBrief.isHasAlpha());
                }
                ((HwImageView) baseViewHolder.getView(R.id.ib_menu)).setBackgroundResource(R.drawable.hiscenario_more_small_gray);
            } else if (itemViewType == 4) {
                applyContainerMargins(baseViewHolder);
                LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.divider);
                ((StaggeredGridLayoutManager.LayoutParams) FindBugs.cast(baseViewHolder.itemView.getLayoutParams())).setFullSpan(true);
                linearLayout.getLayoutParams().width = -1;
                linearLayout.getLayoutParams().height = ScenarioUtils.dpToPx(48.0f);
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(R.id.cardview);
            ((StaggeredGridLayoutManager.LayoutParams) FindBugs.cast(baseViewHolder.itemView.getLayoutParams())).setFullSpan(true);
            linearLayout2.getLayoutParams().width = -1;
            // A 1-pixel height with full span keeps this row nearly invisible while it still spans
            // the grid.
            linearLayout2.getLayoutParams().height = 1;
        }
        // Runs again for every view type except -1 and 4, so each one ends with the menu zone set to
        // INVISIBLE and the card sized. For types 0, 1 and 3 this is the second call.
        if (itemViewType != -1 && itemViewType != 4) {
            bindCardView(baseViewHolder, scenarioBrief);
        }
    }

    @Override
    public HwImageView bindCardView(@NonNull BaseViewHolder baseViewHolder, ScenarioBrief scenarioBrief) {
        ((FrameLayout) baseViewHolder.getView(R.id.menu_hot_zone)).setVisibility(4);
        applyContainerMargins(baseViewHolder);
        int spanCount4CardRecyclerView = this.mAutoScreenColumn.getSpanCount4CardRecyclerView();
        int fullWidth = this.fullWidth ? this.mAutoScreenColumn.getFullWidth() : this.mAutoScreenColumn.getUsableWidthForModal();
        int basicLRMargin = this.mAutoScreenColumn.getBasicLRMargin() * 2;
        // On pads, Mate X and pad landscape, the span count becomes how many 162dp cards fit in
        // the width less (side margins minus two item margins). For example, 1600px width, 96px
        // margins, 24px item margins and 162dp at 486px give (1600-48)/486 = 3.
        if (this.mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD || this.mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X || DensityUtils.isPadLandscapeMagic(getContext())) {
            spanCount4CardRecyclerView = (fullWidth - (basicLRMargin - (CardRecyclerView.getItemMargin(this.mAutoScreenColumn) * 2))) / DensityUtils.dipToPx(getContext(), 162.0f);
        }
        CardSize modalCardSize = getModalCardSize(scenarioBrief.getType(), spanCount4CardRecyclerView);
        if (this.fullWidth) {
            // Full-width mode replaces the modal size computed just above.
            modalCardSize = getCardSize(scenarioBrief.getType(), spanCount4CardRecyclerView);
        }
        HwImageView hwImageView = (HwImageView) baseViewHolder.findView(R.id.iv_logo);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.cardview);
        // The CardSize x and y values become the card's width and height.
        linearLayout.getLayoutParams().width = modalCardSize.x;
        linearLayout.getLayoutParams().height = modalCardSize.y;
        baseViewHolder.setText(R.id.tv_title, scenarioBrief.getTitle());
        return hwImageView;
    }
}
