/*
 * Binds recommended cities into fixed-width grid cells and marks the selected one. The constructor
 * picks the big or the regular cell layout from the screen column. setWidth must run with the
 * container width before items bind, because convert copies the stored width into each cell frame.
 * Each cell then gets a selected or unselected background from the item's flag.
 */
package com.huawei.hiscenario.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

public class RecommendCitiesAdapter extends BaseQuickAdapter<RecommendCitiesAdapter.RecommendCity, BaseViewHolder> {
    /**
     * Cell width in pixels. It stays zero until setWidth runs, so cells bound before that get
     * zero-width frames.
     */
    public int width;

    public AutoScreenColumn screenColumn;

    public RecommendCitiesAdapter(List<RecommendCity> list, AutoScreenColumn autoScreenColumn) {
        super(AppSignatureUtils.isNormalOrMateXScreen(autoScreenColumn)
                        ? R.layout.hiscenario_layout_recyclerview_cities_big
                        : R.layout.hiscenario_layout_recyclerview_cities,
                list);
        screenColumn = autoScreenColumn;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, RecommendCity recommendCity) {
        baseViewHolder.setText(R.id.tv_city, recommendCity.cityName);
        baseViewHolder.getView(R.id.layout_frame).getLayoutParams().width = this.width;
        HwImageView hwImageView = (HwImageView) baseViewHolder.getView(R.id.im_current_loc_bg);
        if (recommendCity.isSelected) {
            hwImageView.setBackgroundResource(R.drawable.hiscenario_background_rectangle_selected);
        } else {
            hwImageView.setBackgroundResource(R.drawable.hiscenario_background_rectangle_unselected);
        }
    }

    public void setWidth(int totalWidth) {
        // Takes away a 24dp gutter and both card side margins, then splits the rest by 4 columns,
        // or by 3 on normal or Mate X screens. For example, 1080px total, dpToPx(24) at 72px and
        // 48px margins gives (1080-72-96)/4 = 228, or 304 with 3 columns.
        this.width = (totalWidth - ScenarioUtils.dpToPx(24.0f) - (this.screenColumn.getCardLRMargin() * 2)) / 4;
        if (AppSignatureUtils.isNormalOrMateXScreen(this.screenColumn)) {
            this.width = (totalWidth - ScenarioUtils.dpToPx(24.0f) - (this.screenColumn.getCardLRMargin() * 2)) / 3;
        }
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecommendCity {
        public String cityName;
        public boolean isSelected;
    }
}
