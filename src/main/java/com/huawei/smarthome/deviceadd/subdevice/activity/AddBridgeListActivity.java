/*
 * Lists bridge devices passed by the launching Intent under "brigeDeviceList", converted to
 * MainHelpEntity objects and shown through BridgeListAdapter. The adapter holds the same list
 * object as the activity, so it sees the loaded entries without a copy. Back and item clicks are
 * handled by listeners built with this activity.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.BridgeListBackClickListener;
import cafebabe.BridgeListItemClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.JsonUtils;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddBridgeListActivity extends BaseActivity {
    public List<MainHelpEntity> bridgeEntities;
    public RelativeLayout backLayout;
    public ListView listView;
    public BridgeListAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_bridge_list);
        this.adapter = new BridgeListAdapter(this);
        this.backLayout = (RelativeLayout) findViewById(R.id.addbridge_list_back);
        this.listView = (ListView) findViewById(R.id.addbridge_list_lv);
        // Starts as an empty list, so the adapter always has a non-null list even when the Intent
        // is missing or the conversion returns null.
        this.bridgeEntities = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            List list = JsonUtils.convertToList(new SafeIntent(intent).getSerializableExtra("brigeDeviceList"), MainHelpEntity.class);
            if (list != null) {
                this.bridgeEntities.addAll(list);
            }
        }
        BridgeListAdapter bridgeListAdapter = this.adapter;
        // Shares the reference, so later changes to bridgeEntities appear after
        // notifyDataSetChanged.
        bridgeListAdapter.entities = this.bridgeEntities;
        this.listView.setAdapter(bridgeListAdapter);
        this.backLayout.setOnClickListener(new BridgeListBackClickListener(this));
        this.listView.setOnItemClickListener(new BridgeListItemClickListener(this));
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Adapter for the bridge list. Each row's child views are cached in a ViewHolder stored as the
     * view tag.
     */
    public static class BridgeListAdapter extends BaseAdapter {
        public Context context;
        public List<MainHelpEntity> entities;

        public long getItemId(int position) {
            return (long) position;
        }

        public static class ViewHolder {
            public ImageView icon;
            public TextView content;

            public ViewHolder() {
            }
        }

        public BridgeListAdapter(Context context2) {
            this.context = context2;
        }

        /**
         * Reports 0 whenever StringUtils2.isEmptyList considers the list empty, so a null list
         * never reaches size().
         */
        public int getCount() {
            if (StringUtils2.isEmptyList(this.entities)) {
                return 0;
            }
            return this.entities.size();
        }

        public Object getItem(int position) {
            // Out-of-range positions, including any position when the list is empty, give null
            // instead of throwing.
            if (position < 0 || position >= getCount()) {
                return null;
            }
            return this.entities.get(position);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // A fresh row gets its holder as its tag, so recycled rows skip the findViewById
                // lookups.
                view = LayoutInflater.from(this.context).inflate(R.layout.activity_add_bridge_list_item, (ViewGroup) null);
                viewHolder = new ViewHolder();
                view.setTag(viewHolder);
                viewHolder.icon = (ImageView) view.findViewById(R.id.add_bridge_list_item_left);
                viewHolder.content = (TextView) view.findViewById(R.id.add_bridge_list_item_content);
            } else {
                Object tag = view.getTag();
                // A recycled view whose tag is not a ViewHolder gets a null holder and is returned
                // without new data.
                viewHolder = tag instanceof ViewHolder ? (ViewHolder) tag : null;
            }
            if (!(this.entities == null || viewHolder == null)) {
                int size = this.entities.size();
                // An index outside the list leaves the row as it was.
                if (i >= 0 && i < size) {
                    MainHelpEntity mainHelpEntity = this.entities.get(i);
                    viewHolder.content.setText(GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity));
                    // The icon URL is the cloud root path and the entity's icon value joined as
                    // they are, with no separator added.
                    DeviceImageLoader.loadSquareImage(viewHolder.icon, IotHostManager.getInstance().getCloudUrlRootPath() + mainHelpEntity.getIcon(), DeviceImageLoader.defaultIconResId);
                }
            }
            return view;
        }
    }
}
