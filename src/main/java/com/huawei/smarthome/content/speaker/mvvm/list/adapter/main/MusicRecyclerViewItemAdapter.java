/*
 * Adapter for the items inside one card, generic over the item bean type. The card's view type,
 * fixed at construction, picks the layout and holder for every row: scene items, categorization
 * zone items, or recommended program items for anything else. The list is used as given and may be
 * null, in which case the card shows no rows.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.CategorizationZoneItemHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.RecommendedItemHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.SceneItemHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 音乐卡片view
 *
 */
public class MusicRecyclerViewItemAdapter<T extends IDataBean> extends BaseAdapter<BaseViewHolder<IDataBean>> {

    public static final String TAG = MusicRecyclerViewItemAdapter.class.getSimpleName();

    /**
     * The parent card's ViewType value; the viewType parameters passed per row are not read.
     */
    public int mViewType;

    public List<T> mInfoList;

    /**
     * 构造方法
     *
     * @param context  context
     * @param infoList infoList
     * @param viewType viewType
     */
    public MusicRecyclerViewItemAdapter(Context context, List<T> infoList, int viewType) {
        super(context);
        mInfoList = infoList;
        mViewType = viewType;
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Chosen by mViewType, so every row of one card shares a layout, which must match the
        // holder chosen in onCreateItemViewHolder.
        if (ViewType.HUAWEI_SCENE.getValue() == mViewType) {
            return R.layout.item_scene_sub;
        }
        if (ViewType.CATEGORIZATION_ZONE.getValue() == mViewType) {
            return R.layout.item_categorization_zone;
        }
        return R.layout.item_program_info_sub;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        // Guards against a null list and against positions outside 0 to size minus one; the holder
        // keeps its previous content.
        if (mInfoList == null || position >= mInfoList.size() || position < 0) {
            Log.warn(TAG, "onBindItemViewHolder position error");
            return;
        }

        // Categorization zone holders also receive the total item count; other holders get only
        // the item and its position.
        if (holder instanceof CategorizationZoneItemHolder) {
            ((CategorizationZoneItemHolder) holder).updateData(mInfoList.get(position), position, getItemCount());
        } else {
            holder.updateData(mInfoList.get(position), position);
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View view, int viewType) {
        if (ViewType.HUAWEI_SCENE.getValue() == mViewType) {
            return new SceneItemHolder(mContext, view);
        }

        if (ViewType.CATEGORIZATION_ZONE.getValue() == mViewType) {
            return new CategorizationZoneItemHolder<>(mContext, view);
        }
        return new RecommendedItemHolder(mContext, view);
    }
}
