/*
 * Footer for a list that shows a loading, failure or end-of-list message, with a progress bar only
 * while loading. Its content layout can be collapsed to zero size and restored, and its bottom
 * margin read or set.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hiscenario.core.R;

public class ListViewFooter extends LinearLayout {
    public ProgressBar progressBar;
    public TextView footerText;
    public RelativeLayout contentLayout;

    public ListViewFooter(Context context) {
        super(context);
        // The layout is inflated without a parent and then added, so the footer wraps a single
        // root child.
        View root = LayoutInflater.from(context).inflate(R.layout.hiscenario_ifttt_listview_footer, null);
        addView(root);
        progressBar = (ProgressBar)root.findViewById(R.id.list_view_footer);
        contentLayout = (RelativeLayout)root.findViewById(R.id.list_view_footer_content);
        footerText = (TextView)root.findViewById(R.id.list_view_footer_text);
    }

    /**
     * Returns 0 when the content's params are not RelativeLayout params, so callers always get a
     * number.
     */
    public int getBottomMargin() {
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        RelativeLayout.LayoutParams params = null;
        if (lp instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams)lp;
        }
        return params == null ? 0 : params.bottomMargin;
    }

    public void hide() {
        // Collapses the content to 0×0, so the footer takes no space while staying in the list;
        // show() restores it.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
        lp.height = 0;
        lp.width = 0;
        contentLayout.setLayoutParams(lp);
    }

    /**
     * Negative margins are ignored, and so is any content whose params are not RelativeLayout
     * params; the margin is left unchanged in both cases.
     */
    public void setBottomMargin(int param) {
        if (param < 0) {
            return;
        }

        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        RelativeLayout.LayoutParams params = null;
        if (lp instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams)lp;
        }
        if (params == null) {
            return;
        }

        params.bottomMargin = param;
        contentLayout.setLayoutParams(params);
    }

    /**
     * Both views are hidden first, so each state starts clean: setLoadState(2) then
     * setLoadState(5) leaves the progress bar hidden. State 2 shows the loading text with the bar,
     * 1 the loading text alone, 4 the failure text, 5 the no-more text, and any other value hides
     * both.
     */
    public void setLoadState(int state) {
        footerText.setVisibility(GONE);
        progressBar.setVisibility(GONE);

        switch (state) {
            case 2:
                footerText.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                footerText.setText(R.string.hiscenario_pull_listview_footer_hint_loading);
                break;
            case 1:
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.hiscenario_pull_listview_footer_hint_loading);
                break;
            case 4:
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.hiscenario_pull_listview_footer_hint_failre);
                break;
            case 5:
                footerText.setVisibility(VISIBLE);
                footerText.setText(R.string.hiscenario_no_more);
                break;
            default:
                footerText.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                break;
        }
    }

    /**
     * Restores full width and content height; it does nothing if the content's params are not
     * RelativeLayout params.
     */
    public void show() {
        if (contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            contentLayout.setLayoutParams(lp);
        }
    }
}
