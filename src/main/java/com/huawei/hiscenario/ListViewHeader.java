/*
 * Header for a list whose visible height is set directly through its root view's layout height,
 * with inner content that can be collapsed to nothing or restored.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;

public class ListViewHeader extends LinearLayout {
    public View headView;
    public RelativeLayout headContent;

    public ListViewHeader(Context context) {
        super(context);
        headView = LayoutInflater.from(context).inflate(R.layout.hiscenario_ifttt_listview_head, null);
        // The parent converts these RelativeLayout params into LinearLayout params on addView,
        // which is the type setVisibleHeight looks for.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(headView, lp);
        headContent = (RelativeLayout)headView.findViewById(R.id.head_view_content);
        ProgressBar progressBar = (ProgressBar)headView.findViewById(R.id.refresh_animation);
    }

    /**
     * Reports the laid-out height, so right after setVisibleHeight it can still show the old value
     * until the next layout pass.
     */
    public int getVisibleHeight() {
        return headView.getHeight();
    }

    public void hideHeadContent() {
        ViewGroup.LayoutParams lp = headContent.getLayoutParams();
        lp.width = 0;
        lp.height = 0;
        headContent.setLayoutParams(lp);
    }

    public void showHeadContent() {
        ViewGroup.LayoutParams lp = headContent.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        headContent.setLayoutParams(lp);
    }

    /**
     * Negative heights are clamped to 0, so −15 collapses the header; if the params are not
     * LinearLayout params nothing changes.
     */
    public void setVisibleHeight(int param) {
        if (param < 0) {
            param = 0;
        }
        ViewGroup.LayoutParams lp = headView.getLayoutParams();
        LinearLayout.LayoutParams params = null;
        if (lp instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams)lp;
        }
        if (params == null) {
            return;
        }
        params.height = param;
        headView.setLayoutParams(params);
    }
}
