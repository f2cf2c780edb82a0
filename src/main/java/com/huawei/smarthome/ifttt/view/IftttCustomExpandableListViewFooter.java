/*
 * Footer row for the pull-to-load list: it wraps an inflated layout whose progress bar and hint
 * text show the loading state. The list view stretches the footer by raising the content layout's
 * bottom margin while the user drags up, then animates it back through setBottomMargin and uses
 * getBottomMargin to decide whether a release should load more. Both margin methods act only when
 * the content layout carries RelativeLayout parameters.
 */
package com.huawei.smarthome.ifttt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.R;

public class IftttCustomExpandableListViewFooter extends LinearLayout {
    /**
     * Shows the state message picked in setLoadState.
     */
    public TextView hintText;

    public ProgressBar progressBar;

    /**
     * Its bottom margin is the current pull distance.
     */
    public RelativeLayout contentLayout;

    /**
     * IftttCustomExpandableListViewFooter
     *
     * @param context context
     */
    public IftttCustomExpandableListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * IftttCustomExpandableListViewFooter
     *
     * @param context context
     * @param attrs   attrs
     */
    public IftttCustomExpandableListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * IftttCustomExpandableListViewFooter
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public IftttCustomExpandableListViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        // Every constructor runs this, so the three view fields are set as soon as construction
        // ends.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_ifttt_listview_footer, null);
        addView(view);
        progressBar = view.findViewById(R.id.list_view_footer);
        contentLayout = view.findViewById(R.id.list_view_footer_content);
        hintText = view.findViewById(R.id.list_view_footer_text);
    }

    /**
     * getBottomMargin
     *
     * @return int
     */
    public int getBottomMargin() {
        // Returns 0 when the content layout's params are not RelativeLayout params, which the
        // caller then reads as an unpulled footer.
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeLayoutParams = null;

        if (lp instanceof RelativeLayout.LayoutParams) {
            relativeLayoutParams = (RelativeLayout.LayoutParams) lp;
        }

        if (relativeLayoutParams == null) {
            return 0;
        }
        return relativeLayoutParams.bottomMargin;
    }

    /**
     * setBottomMargin
     *
     * @param bottomMargin bottom margin
     */
    public void setBottomMargin(int bottomMargin) {
        // Negative margins are ignored, so the margin stays at zero or above; the release
        // animation ends exactly at 0.
        if (bottomMargin < 0) {
            return;
        }

        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeLayoutParams = null;

        if (lp instanceof RelativeLayout.LayoutParams) {
            relativeLayoutParams = (RelativeLayout.LayoutParams) lp;
        }

        if (relativeLayoutParams == null) {
            return;
        }
        relativeLayoutParams.bottomMargin = bottomMargin;
        // Setting the params again makes the view re-run layout with the new margin.
        contentLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * setLoadState
     *
     * @param loadState loadState
     */
    public void setLoadState(int loadState) {
        // Both views are hidden first so each case turns on only what it needs. State 2 shows the
        // spinner with the loading text, 1 the ready text, 4 the failure text and 5 the
        // no-more-data text; any other value, such as 0 or 3, shows nothing.
        hintText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        switch (loadState) {
            case 2:
                progressBar.setVisibility(VISIBLE);
                hintText.setVisibility(VISIBLE);
                hintText.setText(R.string.pull_listview_footer_hint_loading);
                break;
            case 1:
                hintText.setVisibility(VISIBLE);
                hintText.setText(R.string.pull_listview_footer_hint_ready);
                break;
            case 4:
                hintText.setVisibility(VISIBLE);
                hintText.setText(R.string.pull_listview_footer_hint_failre);
                break;
            case 5:
                hintText.setVisibility(VISIBLE);
                hintText.setText(R.string.pull_listview_footer_hint_no_more_data);
                break;
            default:
                hintText.setVisibility(GONE);
                progressBar.setVisibility(GONE);
        }
    }
}
