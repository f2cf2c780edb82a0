/*
 * Binds a weakly held list of programs to ranking rows, one HuaweiRankingItemViewHolder per item
 * on the item_huawei_ranking_list layout. Because the list is held through a WeakReference, the
 * caller must keep it alive; once it is collected, the count drops to zero and binds do nothing.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.HuaweiRankingItemViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 华为歌单适配器
 *
 */
public class HuaweiRankingAdapter extends BaseAdapter<HuaweiRankingItemViewHolder> {

    public static final String TAG = HuaweiRankingAdapter.class.getSimpleName();

    public WeakReference<List<ProgramInfo>> mListRef = null;

    public HuaweiRankingAdapter(Context context, List<ProgramInfo> huaweiRankingList) {
        super(context);
        mListRef = new WeakReference<>(huaweiRankingList);
    }

    @Override
    public int getItemCount() {
        List<ProgramInfo> list = mListRef.get();
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindItemViewHolder(HuaweiRankingItemViewHolder holder, int position) {
        List<ProgramInfo> list = mListRef.get();
        Log.info(TAG, "onBindItemViewHolder: ", list != null);
        // Besides a collected list, any position at or past the current size is ignored, e.g.
        // position 10 of a ten-item list, and the holder keeps its old content.
        if (list == null || position >= getItemCount()) {
            return;
        }

        // getItemCount is read again here, so the holder sees the list size at bind time along
        // with its own position.
        holder.updateData(list.get(position), position, getItemCount());
    }

    @Override
    public HuaweiRankingItemViewHolder onCreateItemViewHolder(View view, int viewType) {
        return new HuaweiRankingItemViewHolder(mContext, view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_huawei_ranking_list;
    }
}
