package cafebabe;

import android.view.View;
import android.widget.ExpandableListView;

import com.huawei.smarthome.ifttt.fragment.DeviceLogFragment;

/**
 * Keeps the day groups of the device log always expanded: a tap on a group header is consumed, so
 * it does not collapse the group.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final DeviceLogFragment fragment;

    public GroupClickListener(DeviceLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
