/*
 * Pairs a search field with a cancel button for location search. Tapping the search field shows
 * the cancel button. Pressing cancel, or calling performCancel, notifies the CancelListener first,
 * then clears the query without submitting and drops focus. Query text events go to a
 * MapSearchQueryListener built around this view, and the registered QueryTextListener is exposed
 * through a static accessor.
 */
package com.huawei.wisescenario.dialog.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.MapSearchQueryListener;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * Search view with a cancel button for the map dialog.
 */
public class MapSearchView extends RelativeLayout {
    public HwSearchView searchView;
    
    public HwTextView cancelButton;
    
    public QueryTextListener queryTextListener;
    
    public CancelListener mOnCancelListener;
    
    public MapSearchView(Context context) {
        this(context, null, 0);
    }
    
    public MapSearchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public MapSearchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }
    
    public MapSearchView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(LayoutInflater.from(context).inflate(R.layout.hiscenario_layout_map_search_view, this));
    }
    
    public static QueryTextListener getQueryTextListener(MapSearchView view) {
        return view.queryTextListener;
    }
    
    private void onSearchClicked(View view) {
        // Sets VISIBLE (0); setCancelVisible can hide it again with GONE.
        cancelButton.setVisibility(0);
    }
    
    private void onCancelClicked(View view) {
        CancelListener cancelListener = mOnCancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // Runs after the callback, so the query text is still in the field when onCancel runs.
        // Passing false means clearing the field does not submit a search.
        setQuery("", false);
        clearFocus();
    }
    
    @Override
    public void clearFocus() {
        // Drops focus from the inner search field rather than from this layout, which the cancel
        // path relies on.
        searchView.clearFocus();
    }
    
    public final void init(View view) {
        searchView = view.findViewById(R.id.hw_search_view);
        cancelButton = view.findViewById(R.id.tv_cancel);
        searchView.setOnSearchClickListener(clickedView -> MapSearchView.this.onSearchClicked(clickedView));
        cancelButton.setOnClickListener(clickedView -> MapSearchView.this.onCancelClicked(clickedView));
        searchView.setOnQueryTextListener(new MapSearchQueryListener(this));
    }
    
    public void performCancel() {
        // Goes through the cancel button's click listener, so it runs the same steps as a tap.
        cancelButton.performClick();
    }
    
    @Override
    public void setFocusable(boolean focusable) {
        // Sets focusability on the inner search field, not on this container.
        searchView.setFocusable(focusable);
    }
    
    public void setOnCancelListener(CancelListener cancelListener) {
        mOnCancelListener = cancelListener;
    }
    
    public void setOnQueryTextListener(QueryTextListener queryTextListener2) {
        queryTextListener = queryTextListener2;
    }
    
    public void setQuery(CharSequence query, boolean submit) {
        searchView.setQuery(query, submit);
    }
    
    public void setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface CancelListener {
        void onCancel();
    }
    
    public interface QueryTextListener {
    }
}
