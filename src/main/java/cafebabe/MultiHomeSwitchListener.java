/*
 * Handles a pick in the room page's home switcher. It closes the popup, stores the picked home's
 * id in the activity's homeId, marks its row, shows its name and refreshes the room list. No home
 * switch is called here, unlike in the main page's switcher.
 */
package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.List;

/**
 * A home picked in the room page's home switcher: the switcher closes, the page shows that home's
 * name and its rooms.
 */
public class MultiHomeSwitchListener implements HomeSwitcherPopup.HomeItemClickListener {
    public final CategoryManageActivity activity;
    public final List<AiLifeHomeEntity> homes;

    public MultiHomeSwitchListener(CategoryManageActivity activity, List<AiLifeHomeEntity> homes) {
        this.activity = activity;
        this.homes = homes;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.mMultiHomePopupWindow != null) {
            activity.mMultiHomePopupWindow.dismiss();
        }
        // An out-of-range position or a null entry returns after the popup closes, so the page
        // keeps its previous home.
        if (homes == null || position < 0 || position >= homes.size() || homes.get(position) == null) {
            return;
        }
        AiLifeHomeEntity home = homes.get(position);
        activity.homeId = home.getHomeId();
        if (activity.mMultiHomeSwitcherAdapter != null) {
            activity.mMultiHomeSwitcherAdapter.setSelectedIndex(position);
        }
        // A home without a name keeps the old label, but homeId and the room list still change to
        // the picked home.
        if (activity.mTransferDeviceHomeNameView != null && home.getName() != null) {
            activity.mTransferDeviceHomeNameView.setText(home.getName());
        }
        CategoryManageActivity.refreshRoomList(activity);
    }
}
