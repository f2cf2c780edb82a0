/*
 * Outer RecyclerView adapter with one row per room, each row holding a nested RecyclerView bound
 * to that room's RoomDeviceAdapter. mSubAdapters is rebuilt from mRooms and mRoomDevices (looked
 * up by room name), and the check states live in those sub-adapters, so a rebuild clears every
 * choice. A tap on a device row toggles its state, then refreshSelectState recounts across all
 * rooms through getSelectedDevices and updates mAppBar and mTransferLayout, which the caller
 * assigns.
 */
package com.huawei.smarthome.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity.RoomManageEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rooms of the home with their devices, for choosing the devices to transfer to another home. Each
 * room row holds the room name and a list of its devices (RoomDeviceAdapter) with one check state
 * per device; at most 100 devices can be chosen at once. The title shows the number chosen and
 * the transfer button is usable only when one is chosen.
 */
public class TransferDeviceAdapter extends RecyclerView.Adapter<TransferDeviceAdapter.RoomHolder> {
    public static final String TAG = TransferDeviceAdapter.class.getSimpleName();

    /**
     * Cap on devices chosen across all rooms, checked only when a device is being ticked.
     */
    private static final int MAX_SELECTED = 100;

    private static final float PADDING_DP = 12.0f;

    public Context mContext;

    /**
     * Never null after the constructor or setRooms; a null argument becomes an empty list.
     */
    public List<RoomManageEntity> mRooms;

    /**
     * Devices of each room, by room name
     */
    public Map<String, List<RoomManageEntity>> mRoomDevices;

    /**
     * One device list per room, in room order
     */
    public List<RoomDeviceAdapter> mSubAdapters = new ArrayList<>(10);

    /**
     * Both views are assigned from outside; while null, refreshSelectState leaves them alone.
     */
    public HwAppBar mAppBar;

    public LinearLayout mTransferLayout;

    public TransferDeviceAdapter(Context context, List<RoomManageEntity> rooms,
        Map<String, List<RoomManageEntity>> roomDevices) {
        mContext = context;
        mRooms = rooms == null ? new ArrayList<>() : rooms;
        mRoomDevices = roomDevices;
        buildSubAdapters();
    }

    /**
     * Shows a new room list (the page reloads its rooms when one is added or deleted).
     */
    public void setRooms(List<RoomManageEntity> rooms) {
        mRooms = rooms == null ? new ArrayList<>() : rooms;
        // Fresh sub-adapters start with all states false, so earlier choices are lost; no notify
        // call is made here, so rows redraw only when the caller notifies.
        buildSubAdapters();
    }

    private void buildSubAdapters() {
        // Built in mRooms order, so index i of both lists is the same room.
        mSubAdapters.clear();
        for (RoomManageEntity room : mRooms) {
            List<RoomManageEntity> devices = null;
            if (room != null && mRoomDevices != null) {
                // Devices are found by room name; a null room, a missing map or an unknown name
                // gives an empty list.
                devices = mRoomDevices.get(room.mRoomName);
            }
            mSubAdapters.add(new RoomDeviceAdapter(devices == null ? new ArrayList<>() : devices));
        }
    }

    /**
     * The chosen devices of all rooms.
     *
     * @return the devices
     */
    public List<RoomManageEntity> getSelectedDevices() {
        List<RoomManageEntity> selected = new ArrayList<>(10);
        for (RoomDeviceAdapter subAdapter : mSubAdapters) {
            // Each device is paired with the state at the same index; the loop stops at the
            // shorter list.
            for (int index = 0; index < subAdapter.mDevices.size() && index < subAdapter.mSelectStates.size();
                index++) {
                if (Boolean.TRUE.equals(subAdapter.mSelectStates.get(index))) {
                    selected.add(subAdapter.mDevices.get(index));
                }
            }
        }
        return selected;
    }

    /**
     * Shows the number of chosen devices in the title and enables the transfer button when there
     * is one.
     */
    public void refreshSelectState() {
        // The count walks every room's states, so it grows with the total number of devices.
        int count = getSelectedDevices().size();
        if (mAppBar != null) {
            if (count == 0) {
                mAppBar.setTitle(R.string.toolbar_not_select_device);
            } else {
                mAppBar.setTitle(String.valueOf(count));
            }
        }
        if (mTransferLayout != null) {
            // With nothing chosen the transfer button is dimmed to 38% and disabled.
            mTransferLayout.setAlpha(count == 0 ? 0.38f : 1.0f);
            mTransferLayout.setEnabled(count != 0);
        }
    }

    @Override
    public int getItemCount() {
        // The sizes differ if the caller changed mRooms in place; the sub-adapters are then
        // rebuilt, which clears all choices.
        if (mSubAdapters.size() != mRooms.size()) {
            buildSubAdapters();
        }
        return mRooms.size();
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = dpToPx(context, PADDING_DP);
        LinearLayout roomLayout = new LinearLayout(context);
        roomLayout.setOrientation(LinearLayout.VERTICAL);
        roomLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView nameView = new TextView(context);
        // Half padding below the name keeps it close to its devices.
        nameView.setPadding(padding, padding, padding, padding / 2);
        roomLayout.addView(nameView);
        RecyclerView deviceList = new RecyclerView(context);
        deviceList.setLayoutManager(new LinearLayoutManager(context));
        // Scrolling is left to the outer list; the device list has wrap-content height.
        deviceList.setNestedScrollingEnabled(false);
        roomLayout.addView(deviceList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RoomHolder(roomLayout, nameView, deviceList);
    }

    @Override
    public void onBindViewHolder(RoomHolder holder, int position) {
        RoomManageEntity room = mRooms.get(position);
        holder.nameView.setText(room == null ? "" : room.mRoomName);
        // Each room's row gets that room's sub-adapter, so a reused row shows the states of its
        // new room; without one the list has no adapter.
        holder.deviceList.setAdapter(position < mSubAdapters.size() ? mSubAdapters.get(position) : null);
    }

    private static int dpToPx(Context context, float dp) {
        // Multiplies dp by the display density and truncates; e.g. 12 dp at density 2.75 gives 33
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Row of one room.
     */
    public static class RoomHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public final RecyclerView deviceList;

        public RoomHolder(LinearLayout roomLayout, TextView nameView, RecyclerView deviceList) {
            super(roomLayout);
            this.nameView = nameView;
            this.deviceList = deviceList;
        }
    }

    /**
     * The devices of one room with their check states; tapping a device toggles it.
     */
    public class RoomDeviceAdapter extends RecyclerView.Adapter<RoomDeviceAdapter.DeviceHolder> {
        public List<RoomManageEntity> mDevices;

        /**
         * Whether each device, at the same index, is chosen
         */
        public List<Boolean> mSelectStates;

        public RoomDeviceAdapter(List<RoomManageEntity> devices) {
            mDevices = devices;
            // One false state per device, so every device starts unchosen; mDevices holds the
            // map's own list by reference.
            mSelectStates = new ArrayList<>(devices.size());
            for (int index = 0; index < devices.size(); index++) {
                mSelectStates.add(Boolean.FALSE);
            }
        }

        @Override
        public int getItemCount() {
            // The minimum keeps binding inside both lists if their lengths differ, e.g. when the
            // device list changes after construction.
            return Math.min(mDevices.size(), mSelectStates.size());
        }

        @Override
        public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = dpToPx(context, PADDING_DP);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView nameView = new TextView(context);
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            CheckBox checkBox = new CheckBox(context);
            // The check box takes no clicks, so a tap reaches the row's listener and the state is
            // kept only in mSelectStates.
            checkBox.setClickable(false);
            row.addView(checkBox);
            return new DeviceHolder(row, nameView, checkBox);
        }

        @Override
        public void onBindViewHolder(DeviceHolder holder, int position) {
            RoomManageEntity device = mDevices.get(position);
            holder.nameView.setText(device == null ? "" : device.mDeviceName);
            holder.checkBox.setChecked(Boolean.TRUE.equals(mSelectStates.get(position)));
            holder.itemView.setOnClickListener(view -> {
                // Read at tap time so it stays right after rows move; -1 or an index past the
                // states is ignored.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= mSelectStates.size()) {
                    return;
                }
                boolean isSelected = Boolean.TRUE.equals(mSelectStates.get(index));
                // Only ticking is limited: with 100 chosen across all rooms, ticking another shows
                // a toast, while unticking always goes through.
                if (!isSelected && getSelectedDevices().size() >= MAX_SELECTED) {
                    ToastUtil.showToastById(mContext, R.string.exceeded_max_transfer_devices);
                    return;
                }
                mSelectStates.set(index, !isSelected);
                // Redraws the row from mSelectStates, then updates the title and the transfer
                // button.
                notifyItemChanged(index);
                refreshSelectState();
            });
        }

        /**
         * Row of one device.
         */
        public class DeviceHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public final CheckBox checkBox;

            public DeviceHolder(LinearLayout row, TextView nameView, CheckBox checkBox) {
                super(row);
                this.nameView = nameView;
                this.checkBox = checkBox;
            }
        }
    }
}
