/*
 * Fills a placeholder row: it binds an ItemPlaceholderBinding layout and updateData ignores its
 * bean, so the row looks only as its layout defines.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.databinding.ItemPlaceholderBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;

/**
 * 空白页面
 */
public class MusicRecyclerViewHolder extends BaseBindingViewHolder<IDataBean, ItemPlaceholderBinding> {
    public static final String TAG = "MusicRecyclerViewHolder";

    public MusicRecyclerViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void updateData(IDataBean s, int position) {
    }
}
