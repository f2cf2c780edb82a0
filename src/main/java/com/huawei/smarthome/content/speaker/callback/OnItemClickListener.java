package com.huawei.smarthome.content.speaker.callback;

import android.view.View;

/**
 * OnItemClickListener
 */
public interface OnItemClickListener<T> {
    /**
     * 点击事件点击回调
     *
     * @param view 当前点击项
     * @param data 当前点击数据
     * @param position 当前点击项的位置
     */
    void onItemClick(View view, T data, int position);
}
