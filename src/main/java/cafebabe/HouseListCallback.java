package cafebabe;

import com.huawei.smarthome.house.adapter.HouseListAdapter;
import com.huawei.smarthome.house.fragment.HouseListFragment;

/**
 * The house list adapters' item callback; it holds the fragment that an item click opens the home
 * manager screen from.
 */
public class HouseListCallback implements HouseListAdapter.ItemActionCallback {
    public final HouseListFragment fragment;

    public HouseListCallback(HouseListFragment fragment) {
        this.fragment = fragment;
    }
}
