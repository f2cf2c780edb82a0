/*
 * Binds each device recommendation bean to a list row: a picture loaded through ImageLoader with a
 * placeholder, the device name, and a plural text chosen by the device's scenario count. Connector
 * lines are set by adapter position before the bean is checked, so even a row with a null bean
 * gets the right lines.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.discovery.ProjectBean;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type Project detail adapter.
 */
public class ProjectDetailAdapter extends BaseQuickAdapter<ProjectBean.DeviceRecommendListBean, BaseViewHolder> {
    public static final Logger LOG = LoggerFactory.getLogger(ProjectDetailAdapter.class);
    /**
     * convert reads resources through this field, so it must be set before any row is bound.
     */
    public Context mContext;

    protected ProjectDetailAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,
                           @Nullable ProjectBean.DeviceRecommendListBean deviceRecommendListBean) {
        HwImageView imageView = holder.getView(R.id.iv);
        View leftView = holder.getView(R.id.view_line_left);
        View rightView = holder.getView(R.id.view_line_right);

        // Position 0 hides the left line and every other position hides the right one. The other
        // line is shown again, so a recycled holder keeps exactly one line visible.
        if (holder.getAdapterPosition() == 0) {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
        }
        // A null bean leaves the image, texts and click listener as the holder last had them.
        if (null == deviceRecommendListBean) {
            LOG.info("the bean is null");
            return;
        }
        ImageLoader.load(deviceRecommendListBean.getDevicePic(), imageView, R.drawable.hiscenario_background_placeholder);
        holder.setText(R.id.tv_title, deviceRecommendListBean.getDeviceName());
        // The plural form is picked by getDeviceScenarioNum; no format arguments are passed.
        holder.setText(R.id.tv_content_count, mContext.getResources().getQuantityString(R.plurals.
            hiscenario_unlock_more_game, deviceRecommendListBean.getDeviceScenarioNum()));

        // Set on every bind, replacing the listener that a recycled holder carried.
        holder.itemView.setOnClickListener(
            v -> onCardClick(holder, v));
    }

    private void onCardClick(BaseViewHolder holder, View v) {

    }

    /**
     * Set item click listener.
     *
     * @param listener listener.
     */
    public void setOnItemClickListener(ProjectDetailItemClickListener listener) {
    }

    /**
     * The interface Project detail item click listener.
     */
    public interface ProjectDetailItemClickListener {

    }
}
