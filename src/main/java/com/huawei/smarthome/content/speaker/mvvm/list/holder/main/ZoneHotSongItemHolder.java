/*
 * Binds one VIP hot song row by handing the song, its position and the VIP_HOT_SONG list type to
 * the data binding, and it registers itself as the row's click listener. It keeps no state of its
 * own between binds.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemHotVipPlayListBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;

/**
 * ZoneHotSongItemHolder 主页专区Vip热歌ViewHolder
 **/
public class ZoneHotSongItemHolder extends BaseBindingViewHolder<ProgramInfo, ItemHotVipPlayListBinding>
    implements View.OnClickListener {
    /**
     * TAG
     */
    public static final String TAG = ZoneHotSongItemHolder.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param view view
     * @param context context
     */
    public ZoneHotSongItemHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void updateData(ProgramInfo beanData, int position) {
        getBinding().setPosition(position);
        // The view type lets the shared layout choose its VIP hot song appearance for this row.
        getBinding().setViewType(PlayListType.VIP_HOT_SONG);
        getBinding().setSongInfo(beanData);
        // The pending bindings are flushed immediately, so the row shows this song before it is
        // drawn.
        getBinding().executePendingBindings();
        getBinding().setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
