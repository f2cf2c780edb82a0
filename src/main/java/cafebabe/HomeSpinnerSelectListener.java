package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * A home picked in the NFC selection dialog's spinner: the dialog's home becomes that home and its
 * room tags are drawn again from the home's rooms; a room of the previous home is no longer
 * selected.
 */
public class HomeSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private final HomeAndRoomSelectDialogActivity activity;

    public HomeSpinnerSelectListener(HomeAndRoomSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= activity.homeNames.size()) {
            return;
        }
        String homeId = HomeRoomCache.homeNameMap.get(activity.homeNames.get(position));
        activity.homeId = homeId;
        Map<String, Long> rooms = homeId == null ? null : HomeAndRoomSelectDialogActivity.homeRoomMap.get(homeId);
        activity.roomIdMap = rooms;
        activity.roomNames = rooms == null ? new ArrayList<>(10) : new ArrayList<>(rooms.keySet());
        activity.selectedIndex = -1;
        activity.renderRoomNames(activity.roomNames);
        activity.updateRoomRows(HomeAndRoomSelectDialogActivity.isShowingMore(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        AppLogger.info(true, HomeAndRoomSelectDialogActivity.TAG, "no home selected");
    }
}
