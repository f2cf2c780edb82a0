/*
 * Holds the views of one task-list row and sets their text, styles and visibility. The constructor
 * picks which views to look up from the view type. Types 4 and 5 get the full task row with
 * button, progress and score views. Types 1, 2, 3 and 8 get only title, layout and image. Any
 * other type logs an error and finds nothing. The setters check their view for null first, so they
 * can be called for any type and do nothing for views that type lacks.
 */
package com.huawei.smarthome.score.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;

import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 任务holder
 */
public class TaskItemViewHolder extends RecyclerView.ViewHolder {
    // 标题
    public HwTextView titleView;

    // 奖励积分或豆, 状态描述
    public HwTextView scoreView;

    // 按钮
    public HwButton actionButton;

    // 次数进度
    public ProgressBar progressBar;
    // 进度次数
    public TextView leftNumView;

    // 积分, 次数描述背景
    public View bottomLayout;

    // 领取，豆扣减，营销信息跳动动画控件
    public View animView;

    // 豆余额
    public HwTextView creditView;

    /**
     * Looked up for every known type. It is used for the background and, on type 5, for the extra
     * bottom margin.
     */
    public View itemLayout;

    // 分割线
    public View dividerView;

    // 领取模块的图标
    public ImageView imageView;

    /**
     * 积分中心任务holder
     *
     * @param itemView 任务view
     * @param viewType 子view样式
     */
    public TaskItemViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        // Types 4 and 5 share the same full set of task-row ids.
        boolean isTaskViewType = viewType == 4 || viewType == 5;
        if (isTaskViewType) {
            itemLayout = itemView.findViewById(R.id.score_task_item_layout);
            bottomLayout = itemView.findViewById(R.id.score_task_item_bottom);
            titleView = itemView.findViewById(R.id.score_task_name);
            scoreView = itemView.findViewById(R.id.score_task_score);
            actionButton = itemView.findViewById(R.id.score_task_button);
            animView = itemView.findViewById(R.id.score_task_anim);
            creditView = itemView.findViewById(R.id.score_task_credit);
            dividerView = itemView.findViewById(R.id.score_task_bottom_divider);
            progressBar = itemView.findViewById(R.id.tasks_progress_bar);
            leftNumView = itemView.findViewById(R.id.task_num_left);
        } else {
            boolean isFreeTaskViewType = viewType == 1
                || viewType == 2
                || viewType == 3
                || viewType == 8;
            if (isFreeTaskViewType) {
                titleView = itemView.findViewById(R.id.score_task_title);
                itemLayout = itemView.findViewById(R.id.score_task_item_layout);
                imageView = itemView.findViewById(R.id.task_img);
            } else {
                // With an unknown type every view field stays null.
                Logger.error(true, "TaskItemViewHolder", "unknown item view type");
            }
        }
        // Type 5 gets a 12 dp bottom margin, applied only when the row's params are
        // RecyclerView.LayoutParams, so the cast holds.
        boolean isSplitView = viewType == 5;
        if (isSplitView && itemLayout.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            layoutParams.bottomMargin = DeviceLayoutUtils.dipToPx(12.0F);
            itemLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置底部控件显示
     *
     * @param viewState 状态
     */
    public void setBottomVisibility(int viewState) {
        if (bottomLayout != null) {
            bottomLayout.setVisibility(viewState);
        }
    }

    /**
     * 设置Item背景
     *
     * @param background 资源id
     */
    public void setItemBackground(int background) {
        if (itemLayout != null) {
            itemLayout.setBackgroundResource(background);
        }
    }

    /**
     * 设置标题，并按文字宽度设置控件宽度
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // A title view missing for this type, or a null title, leaves the view unchanged.
        if (titleView == null || title == null) {
            return;
        }
        titleView.setText(title);
        // Width is the measured text width plus left and right padding, cut to an int. For
        // example, 120.6 px of text with 16 px padding on each side gives 152.
        float width =
            titleView.getPaint().measureText(title) + titleView.getPaddingLeft() + titleView.getPaddingRight();

        titleView.setWidth((int) width);
    }

    /**
     * 设置按钮
     *
     * @param text 描述
     * @param textColorRes 文字资源id
     * @param drawableBgRes 背景资源
     * @param drawableFgRes （android >= 6.0） 样式
     */
    public void setButton(final String text, final int textColorRes, final int drawableBgRes, final int drawableFgRes) {
        if (actionButton == null || itemView == null) {
            return;
        }
        actionButton.setText(text);
        Context context = itemView.getContext();
        // The text is set even when the context is missing; only colour, background and foreground
        // need it.
        if (context == null) {
            return;
        }
        actionButton.setTextColor(ContextCompat.getColor(context, textColorRes));
        actionButton.setBackground(ContextCompat.getDrawable(context, drawableBgRes));

        // 前景仅在Android 6.0及以上设置
        int version = Build.VERSION.SDK_INT;
        // Passing -1 as drawableFgRes skips the foreground entirely, whatever the Android version.
        if (drawableFgRes != -1 && Build.VERSION_CODES.M <= version) {
            actionButton.setForeground(ContextCompat.getDrawable(context, drawableFgRes));
        }
    }

    /**
     * 设置按钮点击状态
     *
     * @param clickable 是否可以点击
     */
    public void setButtonClickable(boolean clickable) {
        if (actionButton != null) {
            actionButton.setClickable(clickable);
        }
    }
}
