/*
 * Feeds the search history list with one plain TextView per keyword; the position is the row id,
 * so ids shift when the list changes.
 */
package cafebabe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.zhixuan.vmalldata.network.response.SearchHistoryResponse;

import java.util.List;

/**
 * Rows of the store search history: one keyword per row; the page's list listener starts the
 * search of the tapped row.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    public List<SearchHistoryResponse.SearchHistoryItem> historyList;

    public final Context context;

    public SearchHistoryAdapter(List<SearchHistoryResponse.SearchHistoryItem> historyList, Context context) {
        this.historyList = historyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList == null ? null : historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is dropped, and a new row is made with the
        // adapter's context.
        TextView keywordView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        SearchHistoryResponse.SearchHistoryItem item = historyList.get(position);
        // A null entry shows as a blank row rather than failing.
        keywordView.setText(item == null ? "" : item.getKeyword());
        return keywordView;
    }
}
