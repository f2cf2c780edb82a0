package cafebabe;

import android.view.View;

import com.huawei.smarthome.house.adapter.HouseListAdapter;
import com.huawei.smarthome.house.fragment.HouseListFragment;

/**
 * Count of the homes shared to the user: with none the received list is hidden and the home
 * management view is shown instead, as the fragment does when it loads the lists.
 */
public class ReceivedItemCountListener implements HouseListAdapter.ItemCountListener {
    public final HouseListFragment fragment;

    public ReceivedItemCountListener(HouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemCountChanged(int count) {
        if (fragment.mReceivedHomeRv == null || fragment.mHomeManageView == null) {
            return;
        }
        boolean isEmpty = count <= 0;
        fragment.mReceivedHomeRv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        fragment.mHomeManageView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
