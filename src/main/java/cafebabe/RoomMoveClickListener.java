/*
 * Handles a click on a room row. It looks up the room at the row's stored position in the
 * activity's room list and shows a confirm/cancel dialog. Confirming hands that room's id to
 * CategoryTransferClickListener, and cancelling goes to MoveRoomCancelListener. If there is no
 * item listener, the position is out of range or the entry is null, the click does nothing.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.adapter.RoomManageAdapter;

/**
 * Click handler for a room row of the room page started to pick a destination
 * (CategoryManageActivity with a start source) that asks the user to confirm moving the devices
 * into that room.
 */
public class RoomMoveClickListener implements View.OnClickListener {
    public final RoomManageAdapter.CategoryViewHolder holder;
    /**
     * Row position captured when the listener was built; it is not re-read from the holder on
     * click.
     */
    public final int position;
    public final RoomManageAdapter adapter;

    public RoomMoveClickListener(RoomManageAdapter roomSelectedAdapter,
            RoomManageAdapter.CategoryViewHolder viewHolder, int i) {
        this.adapter = roomSelectedAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Without an item listener on the adapter, the click is ignored.
        RoomManageAdapter.OnItemClickListener2 listener = this.adapter.onItemClickListener;
        if (listener != null) {
            View itemView = this.holder.itemView;
            int index = this.position;
            // The adapter's listener must be a RoomItemClickListener; any other implementation
            // makes this cast throw ClassCastException.
            RoomItemClickListener itemClickListener = (RoomItemClickListener) listener;
            // The list is read from the activity's own adapter, and the size check skips positions
            // past its end, for example position 5 when only 3 rooms remain.
            if (itemClickListener.activity.roomManageAdapter.roomEntities.size() > index) {
                CategoryManageActivity.RoomManageEntity entity =
                        itemClickListener.activity.roomManageAdapter.roomEntities.get(index);
                if (entity != null) {
                    CategoryManageActivity activity = itemClickListener.activity;
                    String roomName = entity.getRoomName();
                    // This text is kept for ordinary rooms. For a room named "Default", the dialog
                    // instead shows the default room name, so the literal "Default" is never
                    // displayed.
                    String message = AppContextHelper.formatString(R.string.move_device_to, new Object[]{roomName});
                    // The default room is shown under the default room name
                    String dialogMessage = TextUtils.equals("Default", roomName)
                            || TextUtils.equals(RoomUtil.getDefaultRoomName(), roomName)
                            ? AppContextHelper.formatString(R.string.move_device_to,
                                    new Object[]{RoomUtil.getDefaultRoomName()})
                            : message;
                    // A null title gives a dialog that shows only the message.
                    DialogConfig dialogConfig = new DialogConfig(null, dialogMessage);
                    dialogConfig.positiveText = activity.getResources().getString(R.string.IDS_common_ok);
                    // Both buttons use the same blue color, resolved from the activity's
                    // resources.
                    dialogConfig.okTextColor =
                            ContextCompat.getColor(activity, R.color.smarthome_functional_blue);
                    dialogConfig.setNegativeText(activity.getResources().getString(R.string.IDS_common_cancel));
                    dialogConfig.cancelTextColor =
                            ContextCompat.getColor(activity, R.color.smarthome_functional_blue);
                    // The confirm listener moves the devices into the room by its id.
                    CategoryTransferClickListener confirmListener =
                            new CategoryTransferClickListener(activity, entity.getRoomId());
                    MoveRoomCancelListener cancelListener = new MoveRoomCancelListener(activity);
                    dialogConfig.confirmListener = confirmListener;
                    dialogConfig.cancelListener = cancelListener;
                    // The dialog is shown on the activity; the device move itself happens only in
                    // the confirm listener.
                    DialogHelper2.showDialog(activity, dialogConfig);
                }
            }
        }
    }
}
