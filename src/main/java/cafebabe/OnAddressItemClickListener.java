package cafebabe;

import com.huawei.smarthome.common.entity.entity.address.AddressInterface;
import com.huawei.smarthome.homepage.widget.AddressSelector;

/**
 * Item listener of the home address selector: told which address was picked on which tab.
 */
public interface OnAddressItemClickListener {
    /**
     * Called when a row of the address list is clicked.
     *
     * @param selector the address selector
     * @param address the picked address
     * @param tabIndex index of the tab the address was picked on
     */
    void onItemClick(AddressSelector selector, AddressInterface address, int tabIndex);
}
