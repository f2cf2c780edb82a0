package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.entity.address.AddressInterface;
import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.widget.AddressSelector;

/**
 * Click on a row of the home address selector: tells the selector's item listener which address
 * was picked on the current tab, writes the name into that tab and moves on to the next level.
 */
public class AddressItemClickListener implements View.OnClickListener {
    public final AddressSelector.AddressAdapter adapter;
    public final int position;

    public AddressItemClickListener(AddressSelector.AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddressSelector selector = adapter.getSelector();
        if (selector.cities == null || position < 0 || position >= selector.cities.size()) {
            return;
        }
        AddressInterface city = selector.cities.get(position);
        int tabIndex = selector.currentTabIndex;
        if (selector.onItemClickListener != null) {
            selector.onItemClickListener.onItemClick(selector, city, tabIndex);
        }
        AddressSelector.Tab tab = selector.tabs.get(tabIndex);
        tab.setText(city.getCityName());
        tab.setTag(city);
        if (tabIndex + 1 < selector.tabs.size()) {
            selector.currentTabIndex = tabIndex + 1;
            selector.updateTabTexts(selector.currentTabIndex);
            AddressSelector.Tab next = selector.tabs.get(selector.currentTabIndex);
            next.setText(selector.context.getString(R.string.smarthome_activity_home_mange_please_choose));
            next.setSelected(true);
        }
    }
}
