/*
 * Shows a horizontal strip of labels above a vertical device list, and both lists are fed from one
 * five-label list built in onCreate. onCreate inflates the layout and fills that list. It then
 * wires a RoomListAdapter and a OneKeyDefenseDeviceAdapter to their RecyclerViews and sets the app
 * bar title, a right-side more icon and a OneKeyDefenseDeviceBarListener. The static
 * startMoreActivity opens OneKeyDefenseMoreActivity. adjustLayout runs once at the end of onCreate
 * and again on each configuration change.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.OneKeyDefenseDeviceBarListener;

import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.OneKeyDefenseDeviceAdapter;
import com.huawei.smarthome.homeskill.security.adapter.RoomListAdapter;

import java.util.ArrayList;

public class OneKeyDefenseDeviceActivity extends SecuritySkillBaseActivity {
    public RecyclerView roomListView;

    public RecyclerView deviceListView;

    public RoomListAdapter roomListAdapter = null;

    public OneKeyDefenseDeviceAdapter deviceAdapter = null;

    /**
     * onCreate passes this same list instance to both adapters.
     */
    public ArrayList<String> rooms = null;

    /**
     * This is static and takes the activity as its argument, so an object outside the activity
     * that holds a reference to it can start the next screen. The explicit intent names the target
     * class within this app's package.
     */
    public static void startMoreActivity(OneKeyDefenseDeviceActivity oneKeyDefenseDeviceActivity) {
        Intent intent = new Intent();
        intent.setClassName(oneKeyDefenseDeviceActivity.getPackageName(), OneKeyDefenseMoreActivity.class.getName());
        oneKeyDefenseDeviceActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_defense_device);
        ArrayList<String> temp = new ArrayList<>(10);
        this.rooms = temp;
        temp.add("客厅");
        this.rooms.add("卧室");
        this.rooms.add("厨房");
        this.rooms.add("玄关");
        this.rooms.add("走廊");
        this.appBar = findViewById(R.id.appbar);
        this.contentView = findViewById(R.id.root_content);
        this.roomListView = findViewById(R.id.room_list);
        this.deviceListView = findViewById(R.id.device_list);
        LinearLayoutManager roomManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager's horizontal orientation, so the labels scroll sideways; the
        // device list below uses 1, which is vertical.
        roomManager.setOrientation(0);
        this.roomListAdapter = new RoomListAdapter(this, this.rooms);
        // Index 0 is made the current item before the adapter is attached to its view, so the
        // first label is the starting selection.
        this.roomListAdapter.setCurrentItem(0);
        this.roomListAdapter.notifyDataSetChanged();
        this.roomListView.setLayoutManager(roomManager);
        this.roomListView.setAdapter(this.roomListAdapter);
        LinearLayoutManager itemManager = new LinearLayoutManager(this);
        itemManager.setOrientation(1);
        this.deviceListView.setLayoutManager(itemManager);
        this.deviceAdapter = new OneKeyDefenseDeviceAdapter(this, this.rooms);
        this.deviceListView.setAdapter(this.deviceAdapter);
        this.appBar.setTitle(R.string.security_one_key_defense);
        this.appBar.setRightIconImage(R.drawable.common_appbar_more);
        this.appBar.setAppBarListener(new OneKeyDefenseDeviceBarListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
