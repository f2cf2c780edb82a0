/*
 * Footer for a list that shows a loading, completed, no-data or error state. initView inflates the
 * footer layout into this layout and reads the three prompt strings once. setFooterViewState then
 * sets the progress bar, the text, its enabled flag and sometimes the footer's own visibility from
 * a state code.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.smarthome.common.ui.base.R;

/**
 * 列表底部加载更多视图
 *
 */
public class LoadingMoreFooterView extends LinearLayout {
    public TextView footerTextView;

    public ProgressBar progressBar;

    public String loadingText;

    public String completedText;

    public String errorText;

    public LoadingMoreFooterView(Context context) {
        super(context);
        // 初始化
        initView();
    }

    public LoadingMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化
        initView();
    }

    /**
     * Declared final and called from both constructors; it must run before setFooterViewState,
     * which returns early while the views are still null.
     */
    public final void initView() {
        // Inflated without a parent, so layout attributes on its root are dropped and addView
        // applies this LinearLayout's default parameters.
        View listViewFooter = LayoutInflater.from(getContext()).inflate(R.layout.activity_listview_footer, null);  //将xml布局转换为view对象
        addView(listViewFooter);

        progressBar = listViewFooter.findViewById(R.id.list_view_footer);  //底部Footer的ProgressBar
        footerTextView = listViewFooter.findViewById(R.id.list_view_footer_text);  //底部Footer的TextView

        loadingText = getContext().getResources().getString(R.string.IDS_common_loading_label);  //加载中提示语
        completedText = getContext().getResources().getString(R.string.pull_listview_footer_hint_completed);  //加载完提示语
        errorText = getContext().getResources().getString(R.string.score_payment_loading_error);  //加载失败提示语
    }

    /**
     * 底部栏视图状态
     *
     * @param state 状态
     */
    public void setFooterViewState(int state) {
        if (progressBar == null || footerTextView == null) {
            return;
        }
        // Only 0 and -1 make the footer itself visible; 1 and 2 hide its children but leave the
        // footer's own visibility as it was, and any other code changes nothing.
        switch (state) {
            case 0: // 加载中
                progressBar.setVisibility(View.VISIBLE);
                footerTextView.setVisibility(View.VISIBLE);
                footerTextView.setText(loadingText);
                footerTextView.setEnabled(false);
                setVisibility(View.VISIBLE);
                break;
            case 2: // 无数据
                progressBar.setVisibility(View.GONE);
                footerTextView.setVisibility(View.GONE);
                footerTextView.setEnabled(false);
                break;
            case 1: // 加载完成
                // The completed text is set but not shown, since the text view is hidden two lines
                // below.
                footerTextView.setText(completedText);
                progressBar.setVisibility(View.GONE);
                footerTextView.setVisibility(View.GONE);
                footerTextView.setEnabled(false);
                break;
            case -1: // 加载失败
                progressBar.setVisibility(View.GONE);
                footerTextView.setText(errorText);
                footerTextView.setVisibility(View.VISIBLE);
                // The error state is the only one that enables the text view.
                footerTextView.setEnabled(true);
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
