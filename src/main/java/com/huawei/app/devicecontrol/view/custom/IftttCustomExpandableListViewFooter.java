/*
 * Footer for a pull-to-load list: it inflates a footer layout into this LinearLayout, caches its
 * progress bar, content container and hint text, and lets callers switch what is shown with
 * setLoadState and move the content through its bottom margin. initView must run before any other
 * method, because each method works on the views and layout params it looks up.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * IftttCustomExpandableListViewFooter
 *
 */
public class IftttCustomExpandableListViewFooter extends LinearLayout {
    public ProgressBar loadingProgress;

    public RelativeLayout footerContent;

    public ViewGroup.LayoutParams contentLayoutParams;

    public TextView footerText;

    public IftttCustomExpandableListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IftttCustomExpandableListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with a null root means the layout's own root layout_ attributes are not applied,
     * and addView then gives it default LinearLayout params. contentLayoutParams is the same
     * object footerContent uses, so later margin changes edit it in place.
     */
    public final void initView(Context context) {
        // 加载底部布局
        View footer = LayoutInflater.from(context).inflate(R.layout.activity_ifttt_listview_footer, null);
        addView(footer);
        // 加载进度条
        loadingProgress = footer.findViewById(R.id.list_view_footer);
        footerContent = footer.findViewById(R.id.list_view_footer_content);
        // 提示语
        footerText = footer.findViewById(R.id.list_view_footer_text);
        contentLayoutParams = footerContent.getLayoutParams();
    }

    /**
     * 获得bottom margin
     *
     * @return bottom margin
     */
    public int getBottomMargin() {
        // A bottom margin exists only when the content sits in a RelativeLayout; any other params
        // type reports 0.
        if (contentLayoutParams instanceof RelativeLayout.LayoutParams) {
            return ((RelativeLayout.LayoutParams) contentLayoutParams).bottomMargin;
        }
        return 0;
    }

    /**
     * 设置 bottom margin
     *
     * @param bottomMargin bottom margin
     */
    public void setBottomMargin(int bottomMargin) {
        // Negative margins are ignored and the previous margin stays in place.
        if (bottomMargin < 0) {
            return;
        }
        if (contentLayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayoutParams;
            layoutParams.bottomMargin = bottomMargin;
            // Setting the edited params again makes the view request a new layout, so the new
            // margin takes effect.
            footerContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置加载状态
     *
     * @param state 加载状态
     */
    public void setLoadState(int state) {
        // Both views are hidden first, so each case only switches on what it needs: 1 shows the
        // ready hint, 2 the progress bar with the loading hint, 4 the failure hint and 5 the
        // no-more-data hint, while 0, 3 and any other value leave both hidden.
        footerText.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
        switch (state) {
            case 0:
                // 正常状态统一设置GONE
                footerText.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                break;
            case 1:
                // 准备状态提示
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.pull_listview_footer_hint_ready);
                break;
            case 2:
                // 加载中提示
                loadingProgress.setVisibility(VISIBLE);
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.pull_listview_footer_hint_loading);
                break;
            case 4:
                // 加载失败提示
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.pull_listview_footer_hint_failre);
                break;
            case 3:
                // 隐藏进度条和提示语
                loadingProgress.setVisibility(GONE);
                footerText.setVisibility(GONE);
                break;
            case 5:
                // 没有更多数据提示
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.seven_no_more_data);
                break;
            default:
                break;
        }
    }
}
