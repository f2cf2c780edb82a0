/*
 * On click, starts loading the next page of search results if the last response shows more items
 * remain.
 */
package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.search.SearchResultAdapter;
import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

public class SearchResultItemListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchResultItemListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.searchResponse != null) {
            int pageNum = this.activity.searchResponse.getPageNum();
            // Example: pageSize 20 and pageNum 2 cover 40 items, so a totalCount of 45 loads more,
            // while 40 does nothing. A null response also does nothing.
            if (this.activity.searchResponse.getPageSize() * pageNum < this.activity.searchResponse.getTotalCount()) {
                SearchResultAdapter searchResultAdapter = this.activity.resultAdapter;
                // Sets footer style 101 and refreshes the last row, the footer, before the search
                // starts.
                searchResultAdapter.footStyle = 101;
                searchResultAdapter.notifyItemChanged(searchResultAdapter.getItemCount() - 1);
                this.activity.doSearch(this.activity.isDefaultSort, this.activity.getQueryText());
            }
        }
    }
}
