/*
 * One class serves two callers, chosen by the constructor used. The adapter form (adapter set,
 * activity null) passes a row view click on to the adapter. The activity form (activity set,
 * adapter null) handles a room index. Each handler returns at once when its own field is null, so
 * a listener built for one role does nothing in the other.
 */
package cafebabe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryDetailActivity;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.adapter.RoomManageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Room rows of the room management list. The adapter form passes a row click on to the adapter
 * with the row position as the view tag; the page form opens the room, or, when the page was
 * started to pick a destination, asks to move the devices into the clicked room.
 */
public class RoomItemClickListener implements View.OnClickListener, RoomManageAdapter.OnItemClickListener2 {
    public final RoomManageAdapter adapter;
    public final RoomManageAdapter.CategoryViewHolder holder;
    public final int position;
    public final CategoryManageActivity activity;

    public RoomItemClickListener(RoomManageAdapter adapter, RoomManageAdapter.CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.activity = null;
    }

    public RoomItemClickListener(CategoryManageActivity activity) {
        this.adapter = null;
        this.holder = null;
        // The -1 is never read, because onClick returns early when adapter is null.
        this.position = -1;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (adapter == null || view == null) {
            return;
        }
        // The tag is written just before the dispatch and replaces any earlier tag on the view.
        view.setTag(position);
        adapter.onClick(view);
    }

    @Override
    public void onItemClick(View view, int index) {
        // Clicks flagged by NetworkStateHelper.isRepeatedClick are dropped before any lookup, so
        // one burst of taps opens one page or dialog.
        if (activity == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        List<CategoryManageActivity.RoomManageEntity> rooms = activity.roomManageAdapter.roomEntities;
        // A stale or out-of-range index is ignored instead of throwing; for example, index 5 on a
        // five-room list.
        if (rooms == null || index < 0 || index >= rooms.size() || rooms.get(index) == null) {
            return;
        }
        CategoryManageActivity.RoomManageEntity room = rooms.get(index);
        String roomName = room.getRoomName();
        // The raw "Default" and the localized name both become the localized default, so the
        // dialog text, the room_name extra and the roomDeviceMap key all use one name.
        if (TextUtils.equals("Default", roomName) || TextUtils.equals(RoomUtil.getDefaultRoomName(), roomName)) {
            roomName = RoomUtil.getDefaultRoomName();
        }
        if (!TextUtils.isEmpty(activity.startSource)) {
            PromptDialogParams params = new PromptDialogParams();
            params.setMessage(AppContextHelper.formatString(R.string.move_device_to, new Object[]{roomName}));
            // The move is bound to the room id, not the shown name, so it still targets this room
            // after the name is mapped to the default.
            params.confirmListener = new CategoryTransferClickListener(activity, room.getRoomId());
            DialogHelper2.showDialog(activity, params);
            return;
        }
        Intent intent = new Intent(activity, CategoryDetailActivity.class);
        intent.putExtra("home_id", activity.homeId);
        intent.putExtra("room_name", roomName);
        intent.putExtra("room_id", room.getRoomId());
        Map<String, List<CategoryManageActivity.RoomManageEntity>> roomDeviceMap = activity.roomManageAdapter.roomDeviceMap;
        // The devices are looked up by the mapped name. A missing map or key gives an empty list.
        List<CategoryManageActivity.RoomManageEntity> devices = roomDeviceMap == null ? null : roomDeviceMap.get(roomName);
        // The list is copied into a new ArrayList, which is Serializable whatever list type the
        // map holds, and which later changes to the map do not reach.
        intent.putExtra("room_devices", (Serializable) new ArrayList<>(devices == null ? new ArrayList<>() : devices));
        if (!TextUtils.isEmpty(activity.gatewayId)) {
            intent.putExtra("gateway_id", activity.gatewayId);
        }
        // CategoryDetailActivity answers with result code 3, which reloads the room list.
        activity.startActivityForResult(intent, 2);
    }
}
