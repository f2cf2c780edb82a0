/*
 * Shows a single vertical list of labels. onCreate inflates activity_one_key_more and builds an
 * eleven-entry list in which the last label appears seven times. It binds that list through a
 * OneKeyDefenseMoreAdapter, titles the app bar and sets a OneKeyDefenseBackListener. adjustLayout
 * runs at the end of onCreate and again on every configuration change.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.OneKeyDefenseBackListener;

import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.OneKeyDefenseMoreAdapter;

import java.util.ArrayList;

public class OneKeyDefenseMoreActivity extends SecuritySkillBaseActivity {
    public RecyclerView deviceListView;

    public OneKeyDefenseMoreAdapter deviceAdapter = null;

    /**
     * The adapter receives this same list instance.
     */
    public ArrayList<String> items = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_more);
        // The capacity of 10 is only a starting size; adding the eleventh entry makes the
        // ArrayList grow.
        ArrayList<String> temp = new ArrayList<>(10);
        this.items = temp;
        temp.add("客厅");
        this.items.add("卧室");
        this.items.add("厨房");
        this.items.add("玄关");
        this.items.add("走廊");
        this.items.add("走廊");
        this.items.add("走廊");
        this.items.add("走廊");
        this.items.add("走廊");
        this.items.add("走廊");
        this.items.add("走廊");
        this.appBar = findViewById(R.id.appbar);
        this.contentView = findViewById(R.id.root_content);
        this.deviceListView = findViewById(R.id.device_list);
        LinearLayoutManager itemManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager's vertical orientation.
        itemManager.setOrientation(1);
        this.deviceListView.setLayoutManager(itemManager);
        this.deviceAdapter = new OneKeyDefenseMoreAdapter(this, this.items);
        this.deviceListView.setAdapter(this.deviceAdapter);
        this.appBar.setTitle(R.string.security_one_key_more);
        this.appBar.setAppBarListener(new OneKeyDefenseBackListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
