/*
 * Implements the search history listener interface, holding only the HandSearchAbilityView it was
 * given.
 */
package cafebabe;

import com.huawei.smarthome.hag.view.HandSearchAbilityView;
import com.huawei.smarthome.hag.view.SearchHistoryLayout;

/**
 * 搜索历史回调
 *
 */
public class SearchViewListener implements SearchHistoryLayout.HistoryListener {
    public final HandSearchAbilityView view;

    public SearchViewListener(HandSearchAbilityView p) {
        this.view = p;
    }
}
