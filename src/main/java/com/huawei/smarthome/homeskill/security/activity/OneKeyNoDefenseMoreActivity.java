/*
 * Shows the no-defense list of labels in one vertical RecyclerView, reusing the layout and adapter
 * class of OneKeyDefenseMoreActivity. onCreate builds a seven-entry list whose last label appears
 * three times and binds it through a OneKeyDefenseMoreAdapter. It titles the app bar with the same
 * string as the defense variant and attaches a OneKeyNoDefenseMoreBarListener instead of a back
 * listener. adjustLayout runs after setup and on each configuration change.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.OneKeyNoDefenseMoreBarListener;

import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.OneKeyDefenseMoreAdapter;

import java.util.ArrayList;

public class OneKeyNoDefenseMoreActivity extends SecuritySkillBaseActivity {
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
        ArrayList<String> temp = new ArrayList<>(10);
        this.items = temp;
        temp.add("客厅");
        this.items.add("卧室");
        this.items.add("厨房");
        this.items.add("玄关");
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
        this.appBar.setAppBarListener(new OneKeyNoDefenseMoreBarListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
