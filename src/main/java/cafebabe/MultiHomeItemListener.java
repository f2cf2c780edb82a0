/*
 * Handles a pick in the main page's home switcher. The popup closes first, then the picked home is
 * checked against the list and the current home. For a new home, the switcher's adapter marks the
 * row and ConnectionModeManager switches to that home, whose result is only logged.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

import java.util.List;

/**
 * A home picked in the main page's home switcher: the switcher closes and, when it is another
 * home, the app switches to it.
 */
public class MultiHomeItemListener implements HomeSwitcherPopup.HomeItemClickListener {
    public final HomePageFragment fragment;
    public final List<AiLifeHomeEntity> homes;

    public MultiHomeItemListener(HomePageFragment fragment, List<AiLifeHomeEntity> homes) {
        this.fragment = fragment;
        this.homes = homes;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (fragment.multiHomePopup != null) {
            fragment.multiHomePopup.dismiss();
        }
        // The position is checked against the list bounds, so an out-of-range or null row returns
        // after the popup has closed.
        if (homes == null || position < 0 || position >= homes.size() || homes.get(position) == null) {
            return;
        }
        String homeId = homes.get(position).getHomeId();
        // An empty id, or the home that is already current, needs no switch and leaves the marked
        // row as it was.
        if (TextUtils.isEmpty(homeId) || TextUtils.equals(homeId, DataBaseApi.getCurrentHomeId())) {
            return;
        }
        if (fragment.multiHomeAdapter != null) {
            fragment.multiHomeAdapter.setSelectedIndex(position);
        }
        ConnectionModeManager.getInstance().switchHome(homeId, (code, msg, data) ->
            AppLogger.info(true, HomePageFragment.TAG, "switch home result ", code));
    }
}
