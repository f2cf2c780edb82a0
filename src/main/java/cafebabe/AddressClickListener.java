package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.entity.address.AddressInterface;
import com.huawei.smarthome.homeservice.view.scene.SceneAddressSelector;

/**
 * Click on a row of the scene address selector: writes the picked name into the current tab,
 * keeps the address as the tab's tag and moves the selection on to the next tab.
 */
public class AddressClickListener implements View.OnClickListener {
    public final SceneAddressSelector.AddressAdapter adapter;
    public final int position;

    public AddressClickListener(SceneAddressSelector.AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SceneAddressSelector selector = adapter.getSelector();
        if (selector.addresses == null || position < 0 || position >= selector.addresses.size()) {
            return;
        }
        AddressInterface address = selector.addresses.get(position);
        int index = selector.selectedIndex;
        if (index < 0 || index >= selector.tabs.size()) {
            return;
        }
        SceneAddressSelector.Tab tab = selector.tabs.get(index);
        tab.setText(address.getCityName());
        tab.setTag(address);
        if (index + 1 < selector.tabs.size()) {
            selector.selectedIndex = index + 1;
            SceneAddressSelector.Tab next = selector.tabs.get(selector.selectedIndex);
            if (selector.selectedIndex < selector.titles.size()) {
                next.setText(selector.titles.get(selector.selectedIndex));
            }
            tab.setSelected(false);
            next.setSelected(true);
        }
    }
}
