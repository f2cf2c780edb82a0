/*
 * Shows the ProgramInfo items of one zone column, choosing the row form from the column type
 * shared by the whole list rather than from each item. Null items become empty placeholders. When
 * the column type equals "song", every other item uses the hot song layout and a
 * ZoneHotSongItemHolder. Otherwise items use the program info layout and a
 * ZoneColumnProgramItemHolder that also receives the zone name.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.EmptyHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ZoneColumnProgramItemHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ZoneHotSongItemHolder;

import java.util.List;

/**
 * 专区item adapter
 *
 */
public class ZoneColumnItemAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {

    // 音乐类型
    public static final String SONE_STRING = "song";

    // 占位类型
    public static final int EMPTY = 500;

    // 单曲类型
    public static final int SONE = 100;

    // 歌单类型
    public static final int SONE_LIST = 101;

    public List<ProgramInfo> mProgramInfos;

    // 专区的类型
    public String mColumnType;

    public String mZoneName;

    public ZoneColumnItemAdapter(Context context, List<ProgramInfo> programInfos, String columnType, String zoneName) {
        super(context);
        this.mProgramInfos = programInfos;
        this.mColumnType = columnType;
        mZoneName = zoneName;
    }

    @Override
    public int getItemCount() {
        return mProgramInfos == null ? 0 : mProgramInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so a null item is EMPTY whatever the column type.
        if (mProgramInfos.get(position) == null) {
            return EMPTY;
        }
        // TextUtils.equals accepts null, so a null mColumnType falls through to SONE_LIST instead
        // of throwing.
        if (TextUtils.equals(mColumnType, SONE_STRING)) {
            return SONE;
        }
        return SONE_LIST;
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == EMPTY) {
            return R.layout.item_empty;
        }
        if (viewType == SONE) {
            return R.layout.item_hot_vip_play_list;
        }
        // SONE_LIST and any other value use the program info layout.
        return R.layout.item_zone_program_info_sub;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        holder.updateData(mProgramInfos.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View itemView, int viewType) {
        if (viewType == EMPTY) {
            return new EmptyHolder(mContext, itemView);
        }
        if (viewType == SONE) {
            return new ZoneHotSongItemHolder(mContext, itemView);
        }
        // The zone name is read once, when the holder is created, so a later change to mZoneName
        // does not reach existing holders.
        return new ZoneColumnProgramItemHolder(mContext, itemView, mZoneName);
    }
}
