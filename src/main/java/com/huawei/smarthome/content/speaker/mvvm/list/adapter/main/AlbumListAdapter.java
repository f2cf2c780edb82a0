/*
 * Feeds a list of ProgramInfo entries into a horizontal album row, one AlbumListViewHolder per
 * entry, all inflated from the same layout. Every holder is created with the same
 * MusicContentSimpleInfo, and binding passes the entry at the position together with that
 * position.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.AlbumListViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 专辑适配器
 *
 */
public class AlbumListAdapter extends BaseAdapter<AlbumListViewHolder> {
    public static final String TAG = AlbumListAdapter.class.getSimpleName();

    /**
     * Held by reference as given; a null list yields a count of zero.
     */
    public final List<ProgramInfo> mProgramInfoList;
    /**
     * Handed unchanged to each holder when it is created, not when it is bound.
     */
    public final MusicContentSimpleInfo mZoneContentInfo;

    public AlbumListAdapter(Context context, List<ProgramInfo> programInfoList, MusicContentSimpleInfo zoneContentInfo) {
        super(context);
        mProgramInfoList = programInfoList;
        mZoneContentInfo = zoneContentInfo;
    }

    @Override
    public int getItemCount() {
        return mProgramInfoList != null ? mProgramInfoList.size() : 0;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_album_list_horizontal;
    }

    @Override
    public void onBindItemViewHolder(AlbumListViewHolder holder, int position) {
        Log.info(TAG, "onBindViewHolder");
        // The index comes straight from the adapter position; no bounds or null check is made
        // here.
        holder.updateData(mProgramInfoList.get(position), position);
    }

    @Override
    public AlbumListViewHolder onCreateItemViewHolder(View convertView, int viewType) {
        return new AlbumListViewHolder(mContext, convertView, mZoneContentInfo);
    }
}
