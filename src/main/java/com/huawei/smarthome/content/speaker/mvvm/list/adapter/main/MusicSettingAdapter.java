/*
 * Binds a list of IDataBean settings entries to rows that all use one layout, each wrapped in a
 * MusicSettingViewHolder. The item count and the bind-time bounds check both read
 * mSettingDataList. A null list therefore shows zero rows, and a bind outside the list is logged
 * and skipped.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicSettingViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 音乐设置适配器
 *
 */
public class MusicSettingAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {
    public static final String TAG = MusicSettingAdapter.class.getSimpleName();

    /**
     * 列表为空时大小数值
     */
    public static final int MINI_SIZE = 0;

    // 设置数据列表
    public List<IDataBean> mSettingDataList;

    public MusicSettingAdapter(Context context, List<IDataBean> settingDataList) {
        super(context);
        this.mSettingDataList = settingDataList;
    }

    /**
     * True when there is no list or the position falls outside 0 to size-1, for example position 3
     * in a three-entry list. onBindItemViewHolder uses it to avoid an out-of-range get.
     */
    private boolean isEmptyList(int position) {
        return (mSettingDataList == null || position < 0 || position >= mSettingDataList.size());
    }

    @Override
    public int getItemCount() {
        return mSettingDataList != null ? mSettingDataList.size() : MINI_SIZE;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ic_music_set_list_item;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        Log.info(TAG, "onBindItemViewHolder");
        if (holder == null || isEmptyList(position)) {
            Log.warn(TAG, "onBindItemViewHolder param error");
            return;
        }

        holder.updateData(mSettingDataList.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View itemView, int viewType) {
        Log.info(TAG, "onCreateItemViewHolder ");
        // Every view type gets the same holder, which matches the single layout returned by
        // getLayoutResId.
        return new MusicSettingViewHolder(mContext, itemView);
    }
}
