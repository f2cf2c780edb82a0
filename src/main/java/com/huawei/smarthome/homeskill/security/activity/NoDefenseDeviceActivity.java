/*
 * Screen with a horizontal room list above a vertical device list. Room names are fixed in
 * onCreate, both adapters receive the same roomNames list, and the first room is preselected
 * before the room adapter is attached. The base activity's layout adjustment runs once after setup
 * and again on each configuration change.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.NoDefenseAppBarListener;

import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.DeviceListAdapter;
import com.huawei.smarthome.homeskill.security.adapter.RoomListAdapter;

import java.util.ArrayList;

/**
 * 未布防设备
 */

public class NoDefenseDeviceActivity extends SecuritySkillBaseActivity {
    /**
     * 房间列表
     */
    public ArrayList<String> roomNames;

    /**
     * 房间列表界面
     */
    public RecyclerView roomListView;

    /**
     * 房间列表适配器
     */
    public RoomListAdapter roomListAdapter;

    /**
     * 未布防列表界面
     */
    public RecyclerView deviceListView;

    /**
     * 未布防列表适配器
     */
    public DeviceListAdapter deviceListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_defense_device);

        // 10 is only the starting capacity; the list grows to hold all 19 names added below,
        // duplicates included.
        roomNames = new ArrayList<>(10);
        roomNames.add("全部");
        roomNames.add("客厅");
        roomNames.add("卧室");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");
        roomNames.add("厨房");

        // 初始化界面
        appBar = findViewById(R.id.appbar);
        // appBar and contentView are fields of the base activity, filled here before the app bar
        // is configured below.
        contentView = findViewById(R.id.root_content);
        roomListView = findViewById(R.id.room_list);
        deviceListView = findViewById(R.id.device_list);

        // 房间列表横向排列
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        roomListAdapter = new RoomListAdapter(this, this.roomNames);
        // Index 0 is "全部", the first name added; notifyDataSetChanged runs before the adapter is
        // attached to any view.
        roomListAdapter.selectedPosition = 0;
        roomListAdapter.notifyDataSetChanged();
        roomListView.setLayoutManager(mLayoutManager);
        roomListView.setAdapter(roomListAdapter);
        LinearLayoutManager deviceListLayoutManager = new LinearLayoutManager(this);
        deviceListLayoutManager.setOrientation(RecyclerView.VERTICAL);
        deviceListView.setLayoutManager(deviceListLayoutManager);
        // The device adapter is given roomNames too, the same list the room adapter holds.
        deviceListAdapter = new DeviceListAdapter(this, this.roomNames);
        deviceListView.setAdapter(deviceListAdapter);
        appBar.setTitle(R.string.security_skill_no_defense);
        appBar.setAppBarListener(new NoDefenseAppBarListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs the base activity's layout adjustment so it follows rotation or other
        // configuration changes.
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
