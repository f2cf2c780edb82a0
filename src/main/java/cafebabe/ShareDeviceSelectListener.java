package cafebabe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

import java.util.ArrayList;

/**
 * Long press on a shared-device row: opens the device removal page (ChoiceSharedMemberActivity in
 * "devices" mode) with the page's devices, as a long press on the family list opens member removal.
 * The ids are the ones the row's own delete uses: a home shared with the user (FamilyMember entry)
 * is left through the member's user, member and home ids, any other entry through the page's user id.
 */
public class ShareDeviceSelectListener implements AdapterView.OnItemLongClickListener {
    public final FamilyAndShareDeviceActivity activity;

    public ShareDeviceSelectListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.memberEntity == null || activity.deviceAdapter == null
            || StringUtils2.isListEmpty(activity.deviceAdapter.deviceList)) {
            return false;
        }
        boolean isFromMyReceived = !activity.isNotFamilyMember();
        Intent intent = new Intent(activity, ChoiceSharedMemberActivity.class);
        intent.putExtra("from", "devices");
        intent.putExtra("userId", isFromMyReceived ? activity.memberEntity.getUserId() : activity.userId);
        intent.putExtra("memberId", activity.memberEntity.getMemberId());
        intent.putExtra("homeId", activity.memberEntity.getHomeId());
        intent.putExtra("is_from_my_received", isFromMyReceived);
        intent.putExtra("deletedevices", new ArrayList<AiLifeDeviceEntity>(activity.deviceAdapter.deviceList));
        Intent pageIntent = activity.getIntent();
        if (pageIntent != null) {
            intent.putExtra("share_type", pageIntent.getStringExtra("share_type"));
            intent.putExtra("key_group_entrance", pageIntent.getStringExtra("key_group_entrance"));
        }
        // The removal page answers RESULT_OK after a removal; the page reloads its list on that
        // answer to request 30004.
        activity.startActivityForResult(intent, 30004);
        return true;
    }
}
