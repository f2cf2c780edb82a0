package cafebabe;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A gateway's report of its groups' members: the pending devices of that gateway whose serial
 * number is now in this page's group have joined it (success), and the operation's wait is worked
 * out again (it ends at once when nothing is pending).
 */
public class GroupInfoObserver implements Observer<DeviceGroupViewModel.GroupInfo> {
    private static final String TAG = "DeviceGroupInitActivity";

    private final DeviceGroupInitActivity activity;

    public GroupInfoObserver(DeviceGroupInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeviceGroupViewModel.GroupInfo groupInfo) {
        if (groupInfo == null || activity.mOperation == null) {
            return;
        }
        Map<String, List<String>> groups = groupInfo.getGroupInfo();
        List<String> members = groups == null ? null : groups.get(activity.mGroupId);
        if (members == null) {
            AppLogger.logInfo(true, TAG, new Object[]{"group info without this group"});
            return;
        }
        List<ItemDataInfo> items = activity.mOperation.getItems();
        if (items != null) {
            Iterator<ItemDataInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                ItemDataInfo item = iterator.next();
                if (item != null && TextUtils.equals(item.getGatewayId(), groupInfo.getGatewayId())
                    && members.contains(item.getSn())) {
                    activity.mOperation.removeItem(true, iterator, item);
                }
            }
        }
        activity.mDevInitAdapter.notifyDataSetChanged();
        activity.mOperation.scheduleTimeout();
    }
}
