/*
 * Holds the HandSearchCountryView that country clicks from SearchCountryItemAdapter belong to; the
 * code here only stores it.
 */
package cafebabe;

import com.huawei.smarthome.mine.language.adapter.SearchCountryItemAdapter;
import com.huawei.smarthome.view.HandSearchCountryView;

/**
 * 国家搜索结果监听
 */
public class CountrySearchListener implements SearchCountryItemAdapter.CountryClickListener {
    public final HandSearchCountryView view;

    public CountrySearchListener(HandSearchCountryView view) {
        this.view = view;
    }
}
