/*
 * Binds a list of strings to IotHostItemView rows, one per entry, for a list view. Callers set
 * items, and optionally showLastItemRemark, directly on the public fields. getView writes each
 * string as the row name, except that when the flag is set the last row is written through
 * setLastItemText together with a remark string loaded from resources.
 */
package com.huawei.smarthome.homecommon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.IotHostItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * IoT Host设备列表适配器
 */
public class IotHostListAdapter extends BaseAdapter {
    public static final String logTag = IotHostListAdapter.class.getSimpleName();

    @JSONField(name = "checkedPosition")
    public int checkedPosition;

    public List<String> items = new ArrayList<>();

    /**
     * When true, the final row gets the generic country remark alongside its text.
     */
    public boolean showLastItemRemark = false;

    /**
     * Kept so getView can load the remark string, while the rows themselves are built from the
     * application context.
     */
    public Context context;

    public IotHostListAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int pos) {
        String item = "";
        // Negative or out-of-range positions yield an empty string rather than throwing.
        if (pos >= 0 && items != null && pos < items.size()) {
            item = items.get(pos);
        }
        return item;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = new IotHostItemView(AppContextHelper.getAppContext());
        }
        if (position < 0) {
            return view;
        }
        IotHostItemView dialogView = null;
        if (view instanceof IotHostItemView) {
            dialogView = (IotHostItemView) view;
        }
        if (items != null && items.size() > position) {
            String item = items.get(position);
            if (item == null) {
                return view;
            }
            if (dialogView == null) {
                return view;
            }
            // Example: with three items and the flag set, only position 2 gets the remark; with a
            // single item, position 0 does.
            if (showLastItemRemark && position == items.size() - 1) {
                dialogView.setLastItemText(item, context.getString(R.string.generic_country_remark));
            } else {
                dialogView.setItemName(item);
            }
        }
        return view;
    }
}
