/*
 * Supplies holiday-name rows for a list. getItemView reuses the given row or creates a
 * HolidayItemView. When the position falls inside the text list, it passes that entry's name to
 * the view. Rows whose entry is null or beyond the list end keep whatever name they already
 * showed.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 法定节假日列表数据类
 *
 */
public class HolidayListAdapter extends BaseListAdapter {
    /**
     * Context used only to build new rows in getItemView.
     */
    public Context mContext;

    /**
     * HolidayListAdapter
     *
     * @param context Context
     */
    public HolidayListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getItemView(int position, View convertView, List<String> textList) {
        // Only a null convertView gets a fresh HolidayItemView, so a recycled row of another type
        // reaches the instanceof check below and is returned untouched.
        if (convertView == null) {
            convertView = new HolidayItemView(mContext);
        }
        HolidayItemView holidayView;
        String itemName;
        if (textList != null && textList.size() > position && convertView instanceof HolidayItemView) {
            holidayView = (HolidayItemView) convertView;
            itemName = textList.get(position);
            if (itemName != null) {
                holidayView.setItemName(itemName);
            }
        }
        return convertView;
    }
}
