/*
 * Click listener for one history string: when the layout has a listener, the string is added to
 * the history again and placed in the search box with the cursor at its end.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.hag.view.HandSearchAbilityView;
import com.huawei.smarthome.hag.view.SearchHistoryLayout;

/**
 * 历史搜索事件处理
 *
 */
public class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchHistoryLayout layout;
    public final String text;

    /**
     * 构造函数
     *
     * @param layout 历史搜索信息布局
     * @param history 历史搜索信息
     */
    public SearchHistoryClickListener(SearchHistoryLayout layout, String history) {
        this.layout = layout;
        text = history;
    }

    @Override
    public void onClick(View view) {
        SearchHistoryLayout.HistoryListener listener = layout.listener;
        if (listener != null) {
            String historyText = text;
            // The layout's listener is cast to SearchViewListener, so any other implementation
            // throws ClassCastException on click.
            SearchViewListener searchViewListener = (SearchViewListener) listener;
            // An empty or null history string is logged and changes nothing.
            if (TextUtils.isEmpty(historyText)) {
                Logger2.warn(true, HandSearchAbilityView.TAG, "mSearchHistoryLayout click str is empty");
                return;
            }
            searchViewListener.view.historyLayout.addHistory(historyText);
            searchViewListener.view.editText.setText(historyText);
            searchViewListener.view.editText.setSelection(historyText.length());
        }
    }
}
