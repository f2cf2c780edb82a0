/*
 * Mirrors the defense device screen for the no-defense case. It uses the same layout and the same
 * adapter classes: a horizontal label strip over a vertical device list, both fed from one
 * five-label list. The differences are the label order, which starts from a different label, the
 * app bar title, and the bar listener, which is a OneKeyNoDefenseDeviceBarListener.
 * startMoreActivity opens OneKeyNoDefenseMoreActivity. adjustLayout runs at the end of onCreate
 * and on each configuration change.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.OneKeyNoDefenseDeviceBarListener;

import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.OneKeyDefenseDeviceAdapter;
import com.huawei.smarthome.homeskill.security.adapter.RoomListAdapter;

import java.util.ArrayList;

public class OneKeyNoDefenseDeviceActivity extends SecuritySkillBaseActivity {
    public RecyclerView roomListView;

    public RecyclerView deviceListView;

    public RoomListAdapter roomListAdapter = null;

    public OneKeyDefenseDeviceAdapter deviceAdapter = null;

    public ArrayList<String> rooms = null;

    /**
     * This follows the same static pattern as the defense screen, but the explicit intent targets
     * OneKeyNoDefenseMoreActivity.
     */
    public static void startMoreActivity(OneKeyNoDefenseDeviceActivity oneKeyNoDefenseDeviceActivity) {
        Intent intent = new Intent();
        intent.setClassName(oneKeyNoDefenseDeviceActivity.getPackageName(), OneKeyNoDefenseMoreActivity.class.getName());
        oneKeyNoDefenseDeviceActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_defense_device);
        ArrayList<String> temp = new ArrayList<>(10);
        this.rooms = temp;
        temp.add("卧室");
        this.rooms.add("厨房");
        this.rooms.add("玄关");
        this.rooms.add("走廊");
        this.rooms.add("客厅");
        this.appBar = findViewById(R.id.appbar);
        this.contentView = findViewById(R.id.root_content);
        this.roomListView = findViewById(R.id.room_list);
        this.deviceListView = findViewById(R.id.device_list);
        LinearLayoutManager roomManager = new LinearLayoutManager(this);
        // 0 gives a horizontal label strip; the device list uses 1, which is vertical.
        roomManager.setOrientation(0);
        this.roomListAdapter = new RoomListAdapter(this, this.rooms);
        // The first label of this list, index 0, is set as current before the adapter is attached.
        this.roomListAdapter.setCurrentItem(0);
        this.roomListAdapter.notifyDataSetChanged();
        this.roomListView.setLayoutManager(roomManager);
        this.roomListView.setAdapter(this.roomListAdapter);
        LinearLayoutManager itemManager = new LinearLayoutManager(this);
        itemManager.setOrientation(1);
        this.deviceListView.setLayoutManager(itemManager);
        // The device list reuses OneKeyDefenseDeviceAdapter and gets the same list instance as the
        // label strip.
        this.deviceAdapter = new OneKeyDefenseDeviceAdapter(this, this.rooms);
        this.deviceListView.setAdapter(this.deviceAdapter);
        this.appBar.setTitle(R.string.security_one_key_no_defense);
        this.appBar.setRightIconImage(R.drawable.common_appbar_more);
        this.appBar.setAppBarListener(new OneKeyNoDefenseDeviceBarListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
