/*
 * Binds scene icon beans to round icons and reports taps through SceneNameClickListener. Each bind
 * loads the bean's icon, adjusted by UrlFileNameUtils for its dark logo. It shows a stroked ring
 * on the background image when the bean is checked, and attaches a click handler that passes that
 * bean to the current listener.
 */
package com.huawei.wisescenario.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.UrlFileNameUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.wisescenario.bean.SceneNameIconBean;

import java.util.List;

public class SceneNameIconAdapter extends BaseQuickAdapter<SceneNameIconBean, BaseViewHolder> {
    public SceneNameClickListener clickListener;

    public interface SceneNameClickListener {
        void onSceneNameSelected(SceneNameIconBean sceneNameIconBean);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, SceneNameIconBean sceneNameIconBean) {
        RoundCornerImageView roundCornerImageView = (RoundCornerImageView) baseViewHolder.getView(R.id.scene_name_icon);
        RoundCornerImageView roundCornerImageView2 = (RoundCornerImageView) baseViewHolder.getView(R.id.scene_name_icon_bg);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.ll_scene_name_icon);
        ImageLoader.loadImage(UrlFileNameUtils.applyDarkModeSuffix(sceneNameIconBean.getUrl(), sceneNameIconBean.getLogoDark()), roundCornerImageView, R.drawable.hiscenario_scene_create_name_default_icon);
        if (sceneNameIconBean.isCheck()) {
            // A new ring drawable is built on each checked bind: a rectangle (shape 0) with a 2 dp
            // stroke in #006CDE and a 28 dp corner radius, both converted to pixels by
            // ScenarioUtils.dpToPx.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setStroke(ScenarioUtils.dpToPx(2.0f), Color.parseColor("#006CDE"));
            gradientDrawable.setCornerRadius((float) ScenarioUtils.dpToPx(28.0f));
            roundCornerImageView2.setBackground(gradientDrawable);
            roundCornerImageView2.setVisibility(0);
        } else {
            // Unchecked rows set the ring GONE (8) and checked ones set it VISIBLE (0), so each
            // bind resets a recycled row's ring either way.
            roundCornerImageView2.setVisibility(8);
        }
        // The lambda captures this bind's bean, so a recycled row reports the bean it was last
        // bound with.
        relativeLayout.setOnClickListener(k -> onItemClicked(sceneNameIconBean, k));
    }

    public SceneNameIconAdapter(List<SceneNameIconBean> list) {
        super(R.layout.hiscenario_dialog_scene_name_icon, list);
    }

    private void onItemClicked(SceneNameIconBean sceneNameIconBean, View view) {
        // Taps before setClickListener is called, or after it is set to null, are ignored.
        SceneNameClickListener sceneNameClickListener = this.clickListener;
        if (sceneNameClickListener != null) {
            sceneNameClickListener.onSceneNameSelected(sceneNameIconBean);
        }
    }

    public void setClickListener(SceneNameClickListener sceneNameClickListener) {
        this.clickListener = sceneNameClickListener;
    }
}
