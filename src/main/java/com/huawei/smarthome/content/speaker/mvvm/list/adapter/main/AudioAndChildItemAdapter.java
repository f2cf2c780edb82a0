/*
 * Adapts a column's content list into sub-items that all share one layout and one
 * AudioAndChildrenItemHolder type. Each holder is created with the scroll flag, the list size and
 * the column callback given to the constructor, and binding hands it the bean at its position.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.callback.ColumnInfoCallback;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ItemBaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.AudioAndChildrenItemHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 有声和儿童
 *
 */
public class AudioAndChildItemAdapter extends BaseAdapter<ItemBaseViewHolder> {
    public static final String TAG = AudioAndChildItemAdapter.class.getSimpleName();
    public static final int DEFAULT = 0;
    public List<ContentSimpleInfosBean> mContentSimpleInfos;
    /**
     * Shared by every holder created here.
     */
    public ColumnInfoCallback mColumnInfoCallback;
    /**
     * Passed to every holder at creation; it is not read anywhere else in this class.
     */
    public boolean mIsCanScroll = false;

    public AudioAndChildItemAdapter(Context context, List<ContentSimpleInfosBean> contentSimpleInfos,
            boolean isCanScroll, ColumnInfoCallback columnInfoCallback) {
        super(context);
        mContentSimpleInfos = contentSimpleInfos;
        mColumnInfoCallback = columnInfoCallback;
        mIsCanScroll = isCanScroll;
    }

    @Override
    public int getItemCount() {
        return mContentSimpleInfos == null ? 0 : mContentSimpleInfos.size();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_audio_and_children_sub;
    }


    @Override
    public void onBindItemViewHolder(ItemBaseViewHolder holder, int position) {
        if (holder == null || position < 0) {
            Log.warn(TAG, "onBindItemViewHolder param error");
            return;
        }

        // Guards against a null list and positions at or past its end; nothing is bound then.
        if (mContentSimpleInfos == null || mContentSimpleInfos.size() <= position) {
            Log.warn(TAG, "onBindItemViewHolder mData is error");
            return;
        }
        holder.updateData(mContentSimpleInfos.get(position), position);
    }

    @Override
    public ItemBaseViewHolder onCreateItemViewHolder(View convertView, int viewType) {
        // The size is taken when the holder is made, so a reused holder keeps the count from that
        // moment; a null list gives 0.
        int dataSize = mContentSimpleInfos == null ? 0 : mContentSimpleInfos.size();
        return new AudioAndChildrenItemHolder(mContext, convertView, mIsCanScroll, dataSize, mColumnInfoCallback);
    }
}
