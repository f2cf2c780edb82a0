/*
 * Binds DiscoveryCardInfo items to theme card views through data binding and sets each card's
 * background image height. onItemViewHolderCreated creates the binding once per holder, and
 * convert then fetches it with getBinding and rebinds it for the item. A tap on the background
 * hands the item, its position, the handler and this adapter to
 * DiscoveryCardLoader.loadCardTemplate.
 */
package com.huawei.hiscenario.ui.fragment.discovery.theme.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.DiscoveryCardLoader;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioThemeCardViewBinding;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;

import java.util.List;

public class ThemeCardAdapter extends BaseQuickAdapter<DiscoveryCardInfo, BaseViewHolder> {

    /**
     * Passed through to DiscoveryCardLoader on each card tap.
     */
    public Handler handler;

    /**
     * Width in px used to compute the image height, and it is only as current as the value given
     * at construction.
     */
    public int screenWidth;

    public ThemeCardAdapter(List<DiscoveryCardInfo> data, int screenWidth, Handler handler) {
        super(R.layout.hiscenario_theme_card_view, data);
        this.screenWidth = screenWidth;
        this.handler = handler;

    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryCardInfo item) {
        HiscenarioThemeCardViewBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // getBinding returns null if the holder has no binding, and then only the sizing and click
        // handling run.
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
        View itemView = helper.itemView;
        // 卡片背景图
        RoundCornerImageView centerIcon = itemView.findViewById(R.id.card_background);

        // Each card takes half of the width left after 60 dp of margins, and the height is 16:9 of
        // that. With a 1080 px width and 60 dp equal to 180 px, the width is (1080-180)/2 = 450
        // and the height is 450*9/16 = 253 after integer division.
        int mMagicItemOuterWidth = (screenWidth - ScenarioUtils.dpToPx(60)) / 2;
        ViewGroup.LayoutParams params = centerIcon.getLayoutParams();
        params.height = mMagicItemOuterWidth * 9 / 16;

        // The position is captured when the row is bound and passed to the loader on a tap.
        int position = helper.getAdapterPosition();
        centerIcon.setOnClickListener(v ->
                onCardClick(item, position, v));
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @SuppressWarnings("unused")
    private void onCardClick(DiscoveryCardInfo item, int pos, View v) {
        DiscoveryCardLoader.loadCardTemplate(item, handler, pos, this);
    }

}
