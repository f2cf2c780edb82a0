package com.huawei.smarthome.content.speaker.mvvm.event;

import android.view.View;

/**
 * Item点击事件的回调
 *
 */
public interface OnItemClickListener
{
    /**
     * 点击事件
     *
     * @param item  点击Item
     * @param position 点击的位置
     */
    void onItemClick(View item, int position);
}
