package cafebabe;

import android.view.View;

import com.huawei.smarthome.house.adapter.HouseListAdapter;
import com.huawei.smarthome.house.fragment.HouseListFragment;

/**
 * Count of the homes the user shares: with none the shared list and the add-member button are
 * hidden and the empty view is shown, as the fragment does when it loads the lists.
 */
public class SharedItemCountListener implements HouseListAdapter.ItemCountListener {
    public final HouseListFragment fragment;

    public SharedItemCountListener(HouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemCountChanged(int count) {
        if (fragment.mShareHomeRv == null || fragment.mAddMemberBtn == null || fragment.mShareListEmptyView == null) {
            return;
        }
        boolean isEmpty = count <= 0;
        fragment.mShareHomeRv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        fragment.mAddMemberBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        fragment.mShareListEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
