/*
 * Reads the home, room and mode from the intent, has RoomDataManager load the rooms (per gateway
 * when "gateway_id" is given), and gathers candidates from its roomsByName map: devices of the
 * other rooms when adding, of the named room when removing. CandidateAdapter shows them in a
 * multiple-choice ListView and disables those isMovable rejects. moveCheckedDevices sends the
 * ticked device ids in one DeviceOperations call whose reply goes to RemoveOrAddDeviceCallback,
 * and mIsMoving stops a second request.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.DeviceOperations;
import cafebabe.AppLogger;
import cafebabe.MoveBlockTouchListener;
import cafebabe.RemoveOrAddDeviceCallback;
import cafebabe.RoomDataManager;
import cafebabe.RoomUtil;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Moves devices into or out of a room of a home. With "device_ope_type" "add_device" the user
 * ticks devices of the other rooms and they move into "current_room_name"; with "remove_device"
 * the user ticks devices of that room and they move to the default room. Shared, personal and
 * group devices are listed but cannot be ticked. On completion the screen returns result 6.
 */
public class RemoveOrAddDeviceActivity extends BaseActivity {
    public static final String TAG = RemoveOrAddDeviceActivity.class.getSimpleName();

    public String homeId;

    private String mRoomName;

    /**
     * True only for "add_device"; any other or missing value means remove.
     */
    private boolean mIsAdd;

    /**
     * Candidates in list order; a checked position indexes this list.
     */
    private final List<CategoryManageActivity.RoomManageEntity> mDevices = new ArrayList<>();

    private ListView mDeviceList;

    /**
     * Once set, further taps of the button send nothing.
     */
    private boolean mIsMoving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeIntent intent = new SafeIntent(getIntent());
        homeId = intent.getStringExtra("home_id");
        mRoomName = intent.getStringExtra("current_room_name");
        String gatewayId = intent.getStringExtra("gateway_id");
        mIsAdd = TextUtils.equals(intent.getStringExtra("device_ope_type"), "add_device");
        // Both the home and the room name are needed; the screen closes otherwise.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(mRoomName)) {
            AppLogger.warn(true, TAG, "home id or room name is empty");
            finish();
            return;
        }
        RoomDataManager roomDataManager;
        String lastId = DataBaseApi.getInternalStorage("last_id");
        // Without a gateway the DEFAULT manager loads the whole home; with one, the getInstance
        // manager loads that gateway's rooms. Either way the result is read from roomsByName
        // below.
        if (TextUtils.isEmpty(gatewayId)) {
            roomDataManager = RoomDataManager.DEFAULT;
            roomDataManager.loadRoomsForHome(lastId, homeId);
        } else {
            roomDataManager = RoomDataManager.getInstance();
            roomDataManager.loadRoomsForGateway(lastId, homeId, gatewayId);
        }
        for (Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>> entry
            : roomDataManager.roomsByName.entrySet()) {
            boolean isCurrentRoom = TextUtils.equals(entry.getKey(), mRoomName);
            // Keeps the current room when removing and every other room when adding; e.g. adding
            // to "Kitchen", the "Bedroom" entry has isCurrentRoom false, and false != !true is
            // false, so its devices stay. Entries with a null list or empty name are skipped.
            if (entry.getValue() == null || TextUtils.isEmpty(entry.getKey()) || isCurrentRoom != !mIsAdd) {
                continue;
            }
            for (CategoryManageActivity.RoomManageEntity device : entry.getValue()) {
                // Null entries and entries flagged mIsTitle are left out.
                if (device != null && !device.mIsTitle) {
                    mDevices.add(device);
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDeviceList = new ListView(this);
        mDeviceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mDeviceList.setAdapter(new CandidateAdapter(this, mDevices));
        root.addView(mDeviceList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(view -> moveCheckedDevices());
        root.addView(okButton);
        setContentView(root);
    }

    private static boolean isMovable(CategoryManageActivity.RoomManageEntity device) {
        // Personal, shared and group devices are not movable.
        return !device.isPersonDevice() && !device.isShared() && !device.isDeviceGroup();
    }

    private void moveCheckedDevices() {
        if (mIsMoving) {
            return;
        }
        List<String> deviceIds = new ArrayList<>();
        SparseBooleanArray positions = mDeviceList.getCheckedItemPositions();
        // Unticked entries and positions past mDevices are skipped.
        for (int i = 0; positions != null && i < positions.size(); i++) {
            int position = positions.keyAt(i);
            if (positions.valueAt(i) && position < mDevices.size()) {
                deviceIds.add(mDevices.get(position).getDeviceId());
            }
        }
        // An empty choice sends nothing and leaves mIsMoving false.
        if (deviceIds.isEmpty()) {
            return;
        }
        mIsMoving = true;
        // Removing sends the devices to the default room name from RoomUtil.
        String targetRoom = mIsAdd ? mRoomName : RoomUtil.getDefaultRoomName();
        DeviceOperations.modifyDeviceLocationIfExistRoom(homeId, targetRoom, deviceIds,
            new RemoveOrAddDeviceCallback(this));
    }

    /**
     * Rows of the candidate devices; a device that cannot move is shown disabled and explains so
     * when touched.
     */
    public static class CandidateAdapter extends ArrayAdapter<CategoryManageActivity.RoomManageEntity> {
        public CandidateAdapter(Context context, List<CategoryManageActivity.RoomManageEntity> devices) {
            super(context, android.R.layout.simple_list_item_multiple_choice, devices);
        }

        @Override
        public boolean isEnabled(int position) {
            // A disabled row cannot be ticked by a click in the ListView.
            return isMovable(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            CategoryManageActivity.RoomManageEntity device = getItem(position);
            // The base adapter would show the item's toString(); the device name replaces it.
            if (view instanceof TextView) {
                ((TextView) view).setText(device.getDeviceName());
            }
            boolean isMovable = isMovable(device);
            // Blocked rows are dimmed to 40% opacity.
            view.setAlpha(isMovable ? 1.0f : 0.4f);
            // A new listener is set on every bind because views are reused between movable and
            // blocked devices; the second argument is true for blocked ones.
            view.setOnTouchListener(new MoveBlockTouchListener(this, !isMovable));
            return view;
        }
    }
}
