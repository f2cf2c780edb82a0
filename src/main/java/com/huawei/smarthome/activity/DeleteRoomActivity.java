/*
 * Builds a multiple-choice ListView of the home's rooms above a confirm button; confirmDelete asks
 * for confirmation, deleteRooms sends one cloud delete per ticked room, and onRoomDeleted removes
 * from the local database each room whose delete returned 0. mPendingDeletes counts replies still
 * owed and blocks another batch meanwhile; when it reaches zero the list is rebuilt from local
 * data and the rooms are fetched from the cloud through RoomListCallback.
 */
package com.huawei.smarthome.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.RoomListCallback;
import cafebabe.RoomUtil;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes rooms of a home: the user ticks rooms of the home ("home_id") and confirms; each room
 * is deleted in the cloud and locally, and the room list is read back from the cloud.
 */
public class DeleteRoomActivity extends BaseActivity {
    public static final String TAG = DeleteRoomActivity.class.getSimpleName();

    private final List<RoomInfoTable> mRooms = new ArrayList<>();
    private String mHomeId;
    private String mGatewayId;
    private ListView mRoomList;
    /**
     * Cloud delete replies still outstanding; above 0 while a batch runs.
     */
    private int mPendingDeletes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeIntent intent = new SafeIntent(getIntent());
        // The screen closes at once when "home_id" is empty; "gateway_id" may be empty and is only
        // handed to RoomListCallback.
        mHomeId = intent.getStringExtra("home_id");
        mGatewayId = intent.getStringExtra("gateway_id");
        if (TextUtils.isEmpty(mHomeId)) {
            AppLogger.warn(true, TAG, "home id is empty");
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mRoomList = new ListView(this);
        mRoomList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(mRoomList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        Button deleteButton = new Button(this);
        deleteButton.setText(android.R.string.ok);
        deleteButton.setOnClickListener(view -> confirmDelete());
        root.addView(deleteButton);
        setContentView(root);
        showRooms();
    }

    private void showRooms() {
        // Rebuilt from local data on each call; setting a new adapter also drops the earlier
        // ticks.
        mRooms.clear();
        List<RoomInfoTable> rooms = RoomUtil.getUserRooms(mHomeId);
        if (rooms != null) {
            mRooms.addAll(rooms);
        }
        List<String> names = new ArrayList<>(mRooms.size());
        for (RoomInfoTable room : mRooms) {
            // Names sit at the same index as mRooms, so a checked position maps straight back to
            // its room.
            names.add(room.getRoomName());
        }
        mRoomList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    private List<RoomInfoTable> checkedRooms() {
        List<RoomInfoTable> checked = new ArrayList<>();
        // The array can hold unticked positions (value false) and positions past the list's end;
        // both are skipped.
        SparseBooleanArray positions = mRoomList.getCheckedItemPositions();
        for (int i = 0; positions != null && i < positions.size(); i++) {
            int position = positions.keyAt(i);
            if (positions.valueAt(i) && position < mRooms.size()) {
                checked.add(mRooms.get(position));
            }
        }
        return checked;
    }

    private void confirmDelete() {
        List<RoomInfoTable> rooms = checkedRooms();
        // Nothing happens with no room ticked or while replies of an earlier batch are pending.
        if (rooms.isEmpty() || mPendingDeletes > 0) {
            return;
        }
        // The rooms deleted are those ticked when the button was pressed, not when the dialog is
        // confirmed.
        new AlertDialog.Builder(this)
            .setMessage(R.string.delete_item_message)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> deleteRooms(rooms))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    private void deleteRooms(List<RoomInfoTable> rooms) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        // Without the proxy no request goes out and the counter is left at its value, so the user
        // can try again.
        if (proxy == null) {
            ToastUtil.showToast(this, R.string.feedback_no_network_connection_prompt);
            return;
        }
        // The counter is set before any request so an early reply cannot bring it to zero while
        // requests remain.
        mPendingDeletes = rooms.size();
        for (RoomInfoTable room : rooms) {
            // Each reply is moved to the UI thread, so the counter and the views only change
            // there.
            proxy.deleteRoom(mHomeId, String.valueOf(room.getRoomId()), (resultCode, responseData) ->
                runOnUiThread(() -> onRoomDeleted(room, resultCode)));
        }
    }

    private void onRoomDeleted(RoomInfoTable room, int resultCode) {
        AppLogger.info(true, TAG, "deleteRoom result ", resultCode);
        // Only result 0 removes the room locally; any other result still counts as a reply, so a
        // failed delete does not hold up the batch.
        if (resultCode == 0) {
            HomeDataBaseApi.deleteRoomInfo(room);
        }
        mPendingDeletes--;
        if (mPendingDeletes > 0) {
            return;
        }
        // Reached once, after the last reply: with three rooms the counter goes 3, 2, 1, 0 and
        // only the third reply refreshes.
        showRooms();
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy != null) {
            RoomListCallback callback = new RoomListCallback(this, mHomeId, mGatewayId);
            proxy.getRooms(mHomeId, (errorCode, errorMessage, data) -> callback.onResult(errorCode, errorMessage, data));
        }
    }
}
