/*
 * Lists MusicContentSimpleInfo zone columns. A null entry gets the empty layout and an
 * EmptyHolder, and any other entry gets the zone column layout and a ZoneColumnHolder. The zone
 * name is passed to each ZoneColumnHolder when it is created. Every bind hands the holder the
 * entry at its position, null included.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.EmptyHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ZoneColumnHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 专区栏目类adapter
 *
 */
public class ZoneColumnAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {
    public static final String TAG = ZoneColumnAdapter.class.getSimpleName();

    /**
     * 专区数据
     */
    public static final int ZONE_DATA = 100;

    /**
     * 占位类型
     */
    public static final int EMPTY = 500;

    public List<MusicContentSimpleInfo> mZoneContentInfos;

    /**
     * Stored here and only logged in the constructor within this adapter.
     */
    public ViewType mViewType;

    public String mZoneName;

    public ZoneColumnAdapter(Context context, List<MusicContentSimpleInfo> zoneContentInfos,
                             ViewType type, String zoneName) {
        super(context);
        this.mZoneContentInfos = zoneContentInfos;
        this.mViewType = type;
        mZoneName = zoneName;
        // A null type is logged as an empty string instead of calling name() on it.
        Log.info(TAG, "view type: ", type != null ? type.name() : "");
    }

    @Override
    public int getItemCount() {
        return mZoneContentInfos == null ? 0 : mZoneContentInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries act as placeholders, and any non-null entry is ZONE_DATA.
        if (mZoneContentInfos.get(position) == null) {
            return EMPTY;
        }
        return ZONE_DATA;
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == EMPTY) {
            return R.layout.item_empty;
        }
        return R.layout.item_zone_column;
    }

    /**
     * Affects only holders created after the call, since the name is passed into each
     * ZoneColumnHolder at creation.
     */
    public void setZoneName(String zoneName) {
        mZoneName = zoneName;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        // For an EMPTY row this passes null to the EmptyHolder.
        holder.updateData(mZoneContentInfos.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View itemView, int viewType) {
        if (viewType == EMPTY) {
            return new EmptyHolder(mContext, itemView);
        } else {
            return new ZoneColumnHolder(mContext, itemView, mZoneName);
        }
    }
}
