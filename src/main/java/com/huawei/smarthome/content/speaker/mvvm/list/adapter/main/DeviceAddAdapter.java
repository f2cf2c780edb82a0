/*
 * Shows a list of DeviceAddBean entries as device-add items, all with one layout, binding each to
 * a DeviceAddItemHolder along with its position and the total count. The list is held only weakly,
 * so once it is collected the adapter reports no items.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.DeviceAddItemHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 设备添加adapter
 *
 */
public class DeviceAddAdapter extends BaseAdapter<DeviceAddItemHolder> {
    public static final String TAG = DeviceAddAdapter.class.getSimpleName();
    public WeakReference<List<DeviceAddBean>> mListRef;

    /**
     * 设备添加adapter
     *
     * @param context context
     * @param list 数据集合
     */
    public DeviceAddAdapter(Context context, List<DeviceAddBean> list) {
        super(context);
        mListRef = new WeakReference<>(list);
    }

    @Override
    public int getItemCount() {
        List<DeviceAddBean> list = mListRef.get();
        return list == null ? 0 : list.size();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.device_add_item_command;
    }

    @Override
    public void onBindItemViewHolder(DeviceAddItemHolder holder, int position) {
        Log.info(TAG, "onBindItemViewHolder");
        List<DeviceAddBean> list = mListRef.get();
        // Binds only with a non-null holder, a reachable list and a position from 0 to count minus
        // 1; for four entries, position 4 or -1 is skipped.
        if (holder != null && list != null && position < getItemCount() && position >= 0) {
            holder.updateData(list.get(position), position, getItemCount());
        }
    }

    @Override
    public DeviceAddItemHolder onCreateItemViewHolder(View convertView, int viewType) {
        // A new holder per created view; it holds no data until bound.
        return new DeviceAddItemHolder(mContext, convertView);
    }
}
