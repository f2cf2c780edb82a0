/*
 * Holds the views of the footer row of the score payment list: a loading layout, a progress bar
 * and a status text. The adapter drives them through the three setters. Each setter does nothing
 * if its view was not found in the item layout.
 */
package com.huawei.smarthome.score.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

/**
 * 积分明细列表尾部状态布局
 *
 */
public class ScorePaymentFooterViewHolder extends RecyclerView.ViewHolder {
    public View loadingLayout;

    public HwProgressBar loadProgress;

    public TextView loadingText;

    public ScorePaymentFooterViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null when the id is missing from itemView, and the setters' null
        // checks cover that case.
        loadingLayout = itemView.findViewById(R.id.loading_layout);
        loadProgress = itemView.findViewById(R.id.load_progress);
        loadingText = itemView.findViewById(R.id.loading_tv);
    }

    /**
     * 设置底部文本
     *
     * @param text 对应文本
     */
    public void setLoadingText(String text) {
        if (loadingText != null) {
            loadingText.setText(text);
        }
    }

    /**
     * 设置加载进度条显隐
     *
     * @param visibility 对应显隐
     */
    public void setProgressVisibility(int visibility) {
        // Takes the View constants VISIBLE, INVISIBLE or GONE.
        if (loadProgress != null) {
            loadProgress.setVisibility(visibility);
        }
    }

    /**
     * 设置底部加载布局显隐
     *
     * @param visibility 对应显隐
     */
    public void setLoadingLayoutVisibility(int visibility) {
        // Hiding this layout also hides whatever is inside it, independent of the progress bar's
        // own visibility.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(visibility);
        }
    }
}
