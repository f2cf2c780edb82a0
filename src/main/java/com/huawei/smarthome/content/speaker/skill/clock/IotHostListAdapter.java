/*
 * Supplies host-name rows for a list, creating an IotHostItemView only when no row is recycled and
 * a context is present. The view cast and the list lookup are checked separately. A null or short
 * list, a negative position, a null entry or a foreign view type leaves the row's name unchanged.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * IotHostListAdapter
 *
 */
public class IotHostListAdapter extends BaseListAdapter {
    public final Context mContext;

    /**
     * IotHostListAdapter
     *
     * @param context Context
     */
    public IotHostListAdapter(@NonNull Context context) {
        this.mContext = context;
    }

    @Override
    public View getItemView(int position, View convertView, List<String> textList) {
        // With a null context and no recycled row, convertView stays null and null is returned.
        if (convertView == null && mContext != null) {
            convertView = new IotHostItemView(mContext);
        }
        IotHostItemView hostView = null;
        String itemName = null;
        if (convertView instanceof IotHostItemView) {
            hostView = (IotHostItemView) convertView;
        }
        if (textList != null && textList.size() > position && position >= 0) {
            itemName = textList.get(position);
        }
        if (itemName != null && hostView != null) {
            hostView.setItemName(itemName);
        }
        return convertView;
    }
}
