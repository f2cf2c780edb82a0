/*
 * An abstract BaseAdapter over a list of strings that also holds one checked position. getView
 * hands each row to the subclass's getItemView along with the whole list. setData keeps the
 * caller's list object itself, or a new empty list for null, and then refreshes the attached view.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象适配器
 */
public abstract class BaseListAdapter extends BaseAdapter {
    public static final int DEFAULT_SIZE = 0;

    /* 数据列表 */
    public List<String> mDataList = new ArrayList<>(Constants.DEFAULT_CAPACITY);

    /* 选中的位置信息 */
    public int mCheckedPosition;

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    @Override
    public int getCount() {
        // Null is covered in case a subclass sets the public field to null.
        return mDataList != null ? mDataList.size() : DEFAULT_SIZE;
    }

    @Override
    public String getItem(int position) {
        // Positions outside 0..size-1 give null instead of throwing; for example, -1 or size on a
        // three-item list both return null.
        return mDataList != null && position < mDataList.size()
                && position >= DEFAULT_SIZE ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they are stable only while the list order does
        // not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, mDataList);
    }

    /**
     * 绘制控件
     *
     * @param position 当前位置
     * @param convertView convertView
     * @param menuList 数据列表
     * @return 绘图控件
     */
    public abstract View getItemView(int position, View convertView,
                                     List<String> menuList);

    /**
     * This only stores the value and does not call notifyDataSetChanged, so rows already drawn
     * keep their current look.
     */
    public void setCheckedPosition(int checked) {
        mCheckedPosition = checked;
    }

    public void setData(List<String> dataList) {
        if (dataList == null) {
            mDataList = new ArrayList<>(Constants.DEFAULT_CAPACITY);
        } else {
            mDataList = dataList;
        }
        // Tells the attached ListView to re-read the count and redraw its rows against the new
        // list.
        notifyDataSetChanged();
    }
}
