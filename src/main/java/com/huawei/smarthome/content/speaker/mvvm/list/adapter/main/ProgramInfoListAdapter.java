/*
 * Feeds a list of ProgramInfo entries into a horizontal row layout, with one
 * ScrollViewListItemViewHolder per item view. The zone content info, column title and view-times
 * flag given to the constructor are handed to every holder when it is created. Each bind then
 * passes only the ProgramInfo at that position and its index.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ScrollViewListItemViewHolder;

import java.util.List;

/**
 * 横向可滑动列表适配器
 *
 */
public class ProgramInfoListAdapter extends BaseAdapter<ScrollViewListItemViewHolder> {
    public static final String TAG = ProgramInfoListAdapter.class.getSimpleName();

    public final List<ProgramInfo> mProgramInfoList;

    public final MusicContentSimpleInfo mZoneContentInfo;

    /**
     * Not final, but it is only read in onCreateItemViewHolder, so a new value reaches only
     * holders created afterwards.
     */
    public String mColumnTitle;

    public boolean mIsShowViewTimes;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param playLists 播放列表
     * @param zoneContentInfo zoneContentInfo
     * @param columnTitle columnTitle
     * @param isShowViewTimes isShowViewTimes
     */
    public ProgramInfoListAdapter(Context context, List<ProgramInfo> playLists,
            MusicContentSimpleInfo zoneContentInfo, String columnTitle,
            boolean isShowViewTimes) {
        super(context);
        this.mProgramInfoList = playLists;
        this.mZoneContentInfo = zoneContentInfo;
        mColumnTitle = columnTitle;
        this.mIsShowViewTimes = isShowViewTimes;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the list shows no rows.
        return mProgramInfoList != null ? mProgramInfoList.size() : 0;
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_program_info_list_horizontal;
    }

    @Override
    public void onBindItemViewHolder(ScrollViewListItemViewHolder holder, int position) {
        holder.updateData(mProgramInfoList.get(position), position);
    }

    @Override
    public ScrollViewListItemViewHolder onCreateItemViewHolder(View itemView, int viewType) {
        return new ScrollViewListItemViewHolder(mContext, itemView, mZoneContentInfo, mColumnTitle, mIsShowViewTimes);
    }
}
