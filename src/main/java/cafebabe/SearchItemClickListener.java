package cafebabe;

import com.huawei.smarthome.deviceadd.adapter.SearchDeviceItemAdapter;
import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;

/**
 * A tapped search result of the add-device page: the keyboard closes and the device's setup
 * starts as for a tapped device of the list.
 */
public class SearchItemClickListener implements SearchDeviceItemAdapter.OnItemClickListener {
    public final HandSearchDeviceView searchView;

    public SearchItemClickListener(HandSearchDeviceView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(EncyclopediaDevice device) {
        HandSearchDeviceView.hideInput(searchView);
        HandItemFragment.startDeviceSetup(searchView.getContext(), device.mainHelpEntity);
    }
}
