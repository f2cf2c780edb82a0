package com.huawei.smarthome.content.speaker.callback;

import android.view.View;

/**
 * Recycler View Item Click Listener
 */
public interface RecyclerViewItemClickListener {
    /**
     * recycler 点击事件
     *
     * @param view 当前点击项
     * @param position 当前点击项的位置
     */
    void onItemClick(View view, int position);
}
