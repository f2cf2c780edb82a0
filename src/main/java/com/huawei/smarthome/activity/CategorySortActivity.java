/*
 * Loads the rooms of a home into the rooms list, shows them in a RecyclerView above a confirm
 * button, and lets ItemTouchHelper reorder them by vertical drag. RoomMoveCallback swaps entries
 * of rooms in place and tells RoomAdapter the row moved, so the list the adapter shows and the
 * list saveOrder hands to CategorySortManager are one object in one order. Nothing is saved unless
 * the confirm button is tapped.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.RoomDataManager;
import cafebabe.StringUtils2;

import com.huawei.smarthome.activity.CategoryManageActivity.RoomManageEntity;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Puts the rooms of a home ("home_id") in the order the user drags them to; confirming saves the
 * order (locally and to the cloud) and returns result code 2, on which the room page reloads.
 */
public class CategorySortActivity extends BaseActivity {
    public static final String TAG = CategorySortActivity.class.getSimpleName();

    /**
     * Result code the calling page reads to reload its rooms.
     */
    private static final int RESULT_SORTED = 2;

    /**
     * Padding on every side of a room row, in dp.
     */
    private static final float PADDING_DP = 16.0f;

    public String homeId;

    /**
     * The working order: filled once in onCreate and reordered in place by drags; the capacity of
     * 10 only sizes the backing array.
     */
    public List<RoomManageEntity> rooms = new ArrayList<>(10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // homeId stays null when there is no intent; it is still passed to the loader and to the
        // save call.
        homeId = intent == null ? null : StringUtils2.getSafeStringExtra(intent, "home_id");
        // Rooms are looked up by the stored "last_id" value and the home; a null result leaves the
        // list empty, so the page shows no rows and confirming saves an empty order.
        List<RoomManageEntity> loadedRooms = RoomDataManager.INSTANCE
            .getRooms(DataBaseApi.getInternalStorage("last_id"), homeId);
        if (loadedRooms != null) {
            rooms.addAll(loadedRooms);
        }
        Logger2.info(true, TAG, new Object[] {"rooms to sort ", rooms.size()});

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView roomList = new RecyclerView(this);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        RoomAdapter adapter = new RoomAdapter();
        roomList.setAdapter(adapter);
        new ItemTouchHelper(new RoomMoveCallback(adapter)).attachToRecyclerView(roomList);
        // Height 0 with weight 1 lets the list take all the space the button leaves.
        root.addView(roomList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        Button confirmButton = new Button(this);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(view -> saveOrder());
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void saveOrder() {
        // Saves the current in-place order, then sets the result before finish so the caller
        // receives it.
        CategorySortManager.instance.saveSortSequence(homeId, rooms);
        setResult(RESULT_SORTED);
        finish();
    }

    private static int dpToPx(Context context, float dp) {
        // Multiplies dp by the display density and truncates; e.g. 16 dp at density 3 gives 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * One row per room, showing its name.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomHolder> {
        @Override
        public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView nameView = new TextView(parent.getContext());
            int padding = dpToPx(parent.getContext(), PADDING_DP);
            nameView.setPadding(padding, padding, padding, padding);
            nameView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RoomHolder(nameView);
        }

        @Override
        public void onBindViewHolder(RoomHolder holder, int position) {
            RoomManageEntity room = rooms.get(position);
            // A null entry shows as an empty row instead of failing.
            holder.nameView.setText(room == null ? "" : room.getRoomName());
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }

    /**
     * Row of one room.
     */
    public static class RoomHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public RoomHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }

    /**
     * Rooms are dragged up and down; a drag over another row swaps the two.
     */
    public class RoomMoveCallback extends ItemTouchHelper.Callback {
        private final RoomAdapter adapter;

        public RoomMoveCallback(RoomAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag up and down only; the swipe flags are 0.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Positions can be NO_POSITION (-1) during layout changes; such a move is refused so
            // the swap never goes out of range.
            if (from < 0 || to < 0 || from >= rooms.size() || to >= rooms.size()) {
                return false;
            }
            // When the target is the neighbouring row, a swap equals a move; e.g. dragging row 0
            // down over row 1 and then row 2 swaps (0,1) then (1,2), leaving the dragged room at
            // index 2 and the other two shifted up.
            Collections.swap(rooms, from, to);
            // Telling the adapter after the swap keeps the shown rows in step with rooms.
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Swiping is off (no swipe flags).
        }
    }
}
