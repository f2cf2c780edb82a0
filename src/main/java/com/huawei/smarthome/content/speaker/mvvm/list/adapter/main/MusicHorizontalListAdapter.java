/*
 * Binds a weakly held list of programs to horizontal list rows, each a
 * MusicHorizontalListItemViewHolder on the item_music_horizontal_list layout. The caller must keep
 * the list alive: once the WeakReference is cleared, the count becomes zero and binding stops.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicHorizontalListItemViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 音乐首页我的（专辑/电台/歌单/分类）数据适配器
 *
 */
public class MusicHorizontalListAdapter extends BaseAdapter<MusicHorizontalListItemViewHolder> {

    public static final String TAG = MusicHorizontalListAdapter.class.getSimpleName();

    public WeakReference<List<ProgramInfo>> mListRef = null;

    public MusicHorizontalListAdapter(Context context, List<ProgramInfo> musicHorizontalList) {
        super(context);
        mListRef = new WeakReference<>(musicHorizontalList);
    }

    @Override
    public int getItemCount() {
        List<ProgramInfo> list = mListRef.get();
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindItemViewHolder(MusicHorizontalListItemViewHolder holder, int position) {
        List<ProgramInfo> list = mListRef.get();
        // Skips binding when the list was collected or the position is at or past its size, e.g.
        // position 5 of a five-item list; the holder then keeps whatever it showed before.
        if (list == null || position >= getItemCount()) {
            Log.info(TAG, "onBindItemViewHolder is null");
            return;
        }

        // The holder receives the total count at bind time as well as its own position.
        holder.updateData(list.get(position), position, getItemCount());
    }

    @Override
    public MusicHorizontalListItemViewHolder onCreateItemViewHolder(View view, int viewType) {
        return new MusicHorizontalListItemViewHolder(mContext, view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_music_horizontal_list;
    }
}
