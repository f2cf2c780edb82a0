/*
 * Shows a list of banner content entries as small command items, each bound to a
 * ContentCommandItemHolder with its position and the total count. The list is held only through a
 * weak reference, so the adapter does not keep it alive.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ContentCommandItemHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 命令集合adapter
 *
 */
public class CommandBannerSmallAdapter extends BaseAdapter<ContentCommandItemHolder> {
    public static final String TAG = CommandBannerSmallAdapter.class.getSimpleName();
    /**
     * Once the list is collected, get() returns null, the count drops to 0 and binds are skipped.
     */
    public WeakReference<List<BannerBean.ContentSimpleInfosBean>> mListRef;

    /**
     * 构造器
     *
     * @param context context
     * @param list 集合
     */
    public CommandBannerSmallAdapter(Context context, List<BannerBean.ContentSimpleInfosBean> list) {
        super(context);
        mListRef = new WeakReference<>(list);
    }

    @Override
    public int getItemCount() {
        final List<BannerBean.ContentSimpleInfosBean> list = mListRef.get();
        return list == null ? 0 : list.size();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_command_small;
    }

    @Override
    public void onBindItemViewHolder(ContentCommandItemHolder holder, int position) {
        final List<BannerBean.ContentSimpleInfosBean> list = mListRef.get();
        // Logs whether the list is still reachable.
        Log.info(TAG, "onBindItemViewHolder: ", list != null);
        // The position is compared with the current count; with three entries only positions 0 to
        // 2 are bound, each told the total of 3.
        if (list != null && position < getItemCount()) {
            holder.updateData(list.get(position), position, getItemCount());
        }
    }

    /**
     * 创建holder
     *
     * @param convertView convertView
     * @param viewType viewType
     * @return holder
     */
    @Override
    public ContentCommandItemHolder onCreateItemViewHolder(View convertView, int viewType) {
        return new ContentCommandItemHolder(mContext, convertView);
    }
}
