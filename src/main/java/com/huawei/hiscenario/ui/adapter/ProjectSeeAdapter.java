/*
 * Binds theme recommendation beans to list rows: thumbnail, title, tag, like and usage counts, and
 * a like icon, all read from the bean's theme card. A null bean returns before any view is
 * touched. Position decides styling: the first row's tag gets its own background shape, and the
 * last row, measured against getData(), hides its bottom view. Each bind sets every styled
 * property afresh and attaches new like and card click listeners.
 */
package com.huawei.hiscenario.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.discovery.ImageViewRids;
import com.huawei.hiscenario.ui.fragment.discovery.ProjectBean;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type Project see adapter.
 */
public class ProjectSeeAdapter extends BaseQuickAdapter<ProjectBean.ThemeRecommendListBean, BaseViewHolder> {

    public static final Logger LOG = LoggerFactory.getLogger(ProjectSeeAdapter.class);

    protected ProjectSeeAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable ProjectBean.ThemeRecommendListBean bean) {

        if (null == bean) {
            LOG.info("the bean == null,and return it ");
            return;
        }
        ImageViewRids imageView = holder.getView(R.id.iv);
        View view = holder.getView(R.id.view_bottom);
        imageView.setType(3);

        int adapterPosition = holder.getAdapterPosition();
        // Chosen on every bind so a recycled holder switches between the two shapes; adapter
        // position 0 gets the first shape and any other position the red one.
        Drawable drawable =
            holder.itemView.getResources().getDrawable(adapterPosition == 0 ?
                R.drawable.hiscenario_shape_see_project : R.drawable.hiscenario_shape_red_see_project);

        holder.getView(R.id.tv_see_way).setBackground(drawable);
        // Only the last item hides its bottom view; every other item shows it again, so a recycled
        // holder does not keep it hidden.
        if (getData().size() - 1 == adapterPosition) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        ImageLoader.load(bean.getThemeCard().getThumbnail(), imageView, R.drawable.hiscenario_background_placeholder);
        holder.setText(R.id.tv_tip, bean.getThemeCard().getTitle());
        holder.setText(R.id.tv_see_way, bean.getThemeCard().getTagName());
        // The counts are turned into strings first, because BaseViewHolder.setText given a plain
        // int treats it as a string resource id.
        holder.setText(R.id.tv_like_count, StringUtils2.newBuilder("").append(bean.getThemeCard().getLikes()).toString());
        holder.setText(R.id.tv_usages, StringUtils2.newBuilder("").append(bean.getThemeCard().getUsages()).toString());

        // Read straight from the theme card's field; the icon is reset on each bind, so a recycled
        // row shows this card's like state.
        boolean isLike = bean.getThemeCard().isLike;
        HwImageView iconImage = holder.getView(R.id.iv_like);
        iconImage.setImageResource(isLike ? R.drawable.hiscenario_ic_like_selected : R.drawable.hiscenario_ic_thumbs_up13x13);
        // The lambda captures this holder and icon, and the listener is replaced on every bind.
        iconImage.setOnClickListener(
            v -> onLikeClick(iconImage, holder, v));

        holder.itemView.setOnClickListener(v -> onCardItemClick(holder, v));
    }

    private void onLikeClick(HwImageView iconImage, BaseViewHolder holder, View v) {

    }

    private void onCardItemClick(BaseViewHolder holder, View v) {

    }

    /**
     * Set item click listener.
     *
     * @param listener listener.
     */
    public void setOnItemClickListener(ProjectSeeItemClickListener listener) {
    }

    /**
     * The interface Project see item click listener.
     */
    public interface ProjectSeeItemClickListener {

    }
}
