/*
 * Footer row for a paged list that shows a progress bar and a status text. initView, run by both
 * constructors, inflates the layout and reads the loading, completed and error strings once;
 * setFooterViewState then switches the children for a state code, and only the error and loading
 * states also make the footer itself visible.
 */
package com.huawei.smarthome.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.smarthome.operation.R;

/**
 * RecyclerView的FooterView自定义View
 */
public class LoadMoreFooterView extends LinearLayout {
    /**
     * Read from resources in initView; setFooterViewState shows one of them.
     */
    public String loadingText;
    public String completedText;
    public String errorText;
    public ProgressBar progressBar;
    public TextView textView;

    public LoadMoreFooterView(Context context) {
        super(context);
        initView();
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated with no parent and appended via addView, so this LinearLayout wraps the
        // layout's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_msg_detail_recycle_view_footer,
                null);
        addView(view);
        progressBar = (ProgressBar) view.findViewById(R.id.list_view_footer);
        textView = (TextView) view.findViewById(R.id.list_view_footer_text);

        Resources resources = getContext().getResources();
        // 读取页脚各状态的提示文本
        loadingText = resources.getString(com.huawei.smarthome.operation.R.string.IDS_common_loading_label);
        completedText = resources.getString(com.huawei.smarthome.operation.R.string
                .pull_listview_footer_hint_completed);
        errorText = resources.getString(com.huawei.smarthome.operation.R.string.score_payment_loading_error);
    }

    /**
     * 设置页脚状态
     *
     * @param state 状态：-1加载异常，0加载中，1加载完成，2隐藏
     */
    public void setFooterViewState(int state) {
        // Does nothing until initView has found both children.
        if (progressBar == null || textView == null) {
            return;
        }
        switch (state) {
            case -1:
                // 加载异常
                progressBar.setVisibility(View.GONE);
                // Only the error state leaves the text enabled.
                textView.setEnabled(true);
                textView.setVisibility(View.VISIBLE);
                textView.setText(errorText);
                setVisibility(View.VISIBLE);
                break;
            case 0:
                // 加载中
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(loadingText);
                textView.setEnabled(false);
                setVisibility(View.VISIBLE);
                break;
            case 1:
                // 当前没有更多数据，加载完成
                textView.setText(completedText);
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                textView.setEnabled(false);
                break;
            // Same as state 1 except the text itself is left unchanged.
            case 2:
                // 当前没有更多数据，隐藏view
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                textView.setEnabled(false);
                break;
            // Any other code leaves every view unchanged.
            default:
                break;
        }
    }
}
