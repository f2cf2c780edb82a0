/*
 * Shows the last row of a list in one of three looks picked by setFooterStyle: a spinner, the
 * "load more" text, or nothing. The constructor nests a progress bar and a text in an inner
 * horizontal row and then applies the default style, so the row starts in the load-more look.
 * Later calls only switch visibility and reset the text.
 */
package com.huawei.zhixuan.sapplibrary.widget.searchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.zhixuan.sapplibrary.R;

/**
 * Last row of a product list. Style 102 offers "load more", 104 shows the loading spinner and 103
 * (everything loaded) hides the row's content.
 */
public class FootView extends LinearLayout {
    public static final int STYLE_LOAD_MORE = 102;

    public static final int STYLE_END = 103;

    public static final int STYLE_LOADING = 104;

    public final Context context;

    /**
     * Holds the last style given to setFooterStyle. It starts at STYLE_LOAD_MORE, which the
     * constructor applies.
     */
    public int footerStyle = STYLE_LOAD_MORE;

    public LinearLayout loadMoreLayout;

    public ProgressBar loadingView;

    public TextView tipText;

    /**
     * The "load more" text; the same view as tipText.
     */
    public View loadMoreView;

    public FootView(Context context) {
        this(context, null);
    }

    public FootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER);
        loadMoreLayout = new LinearLayout(context);
        loadMoreLayout.setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(context);
        tipText = new TextView(context);
        loadMoreView = tipText;
        loadMoreLayout.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadMoreLayout.addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(loadMoreLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the starting style, so the spinner is hidden and the text shown before any
        // caller picks a style.
        setFooterStyle(footerStyle);
    }

    public void setFooterStyle(int style) {
        footerStyle = style;
        // For STYLE_END only the inner row is hidden. The FootView itself stays visible and keeps
        // its place in the list.
        if (style == STYLE_END) {
            loadMoreLayout.setVisibility(View.GONE);
            return;
        }
        loadMoreLayout.setVisibility(View.VISIBLE);
        // Any value other than STYLE_END and STYLE_LOADING, unknown ones included, gets the
        // load-more look: spinner gone, text shown. For example, 104 gives spinner visible and
        // text gone, while 102 or 7 gives the reverse.
        boolean isLoading = style == STYLE_LOADING;
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // loadMoreView and tipText are the same view, so this line is what hides the text while
        // loading.
        loadMoreView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // The text is set for every style except end, loading included, where it is hidden, so it
        // is already in place when the style goes back to load more.
        tipText.setText(context.getResources().getString(R.string.load_more));
    }
}
