/*
 * Binds the quick navigation row: a horizontal RecyclerView of ContentSimpleInfosBean items taken
 * from a DataInfoBean. updateData copies the items into a list owned by the holder and shared with
 * QuickNavigationItemAdapter, and skips data it already holds. It builds a new adapter, re-reading
 * tab id and name, when the item count or the screen width changed, and otherwise only notifies
 * the existing one.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.databinding.ItemRecyclerviewBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.QuickNavigationItemAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ColumnBaseViewHolder;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷导航
 *
 */
public class QuickNavigationHolder extends ColumnBaseViewHolder<AudioAndChildBean.DataInfoBean,
        ItemRecyclerviewBinding> {
    public static final String TAG = QuickNavigationHolder.class.getSimpleName();

    public QuickNavigationItemAdapter mQuickNavigationItemAdapter;

    public List<ContentSimpleInfosBean> mSimpleInfosBeans;

    public RecyclerView mRecyclerView;

    /**
     * Screen width at the last accepted data, -1 until then.
     */
    public float mUpdateScreenWidth = -1;

    /**
     * True when the item count or the screen width differs from the last accepted data; it forces
     * a new adapter.
     */
    public boolean mIsSizeChange;

    public QuickNavigationHolder(Context context, View itemView) {
        super(context, itemView);
        mSimpleInfosBeans = new ArrayList<>();
        mRecyclerView = getBinding().recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void updateData(AudioAndChildBean.DataInfoBean mBeanData, int position) {
        // A null bean or content list leaves the current row unchanged.
        if (mBeanData == null || mBeanData.getContentSimpleInfos() == null) {
            Log.warn(TAG, "updateData data error");
            return;
        }
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        mIsSizeChange = mSimpleInfosBeans.size() != mBeanData.getContentSimpleInfos().size() || mUpdateScreenWidth !=
                screenWidth;
        // The update is skipped only when all incoming items are already held and the count and
        // width are the same.
        if (mSimpleInfosBeans.containsAll(mBeanData.getContentSimpleInfos()) && !mIsSizeChange) {
            Log.info(TAG, "the same data");
            return;
        }
        // The list is refilled before the RecyclerView check, so it holds the new items even when
        // no view refresh follows.
        mSimpleInfosBeans.clear();
        mSimpleInfosBeans.addAll(mBeanData.getContentSimpleInfos());
        mUpdateScreenWidth = screenWidth;
        if (mRecyclerView == null) {
            Log.warn(TAG, "updateData recyclerView is null");
            return;
        }
        // Example: going from four items to five, or a width change, builds a new adapter; four
        // items with one replaced keep the adapter and only notify it.
        if (mQuickNavigationItemAdapter == null || mIsSizeChange) {
            mQuickNavigationItemAdapter = new QuickNavigationItemAdapter(mContext, mSimpleInfosBeans, getTabId(),
                    getTabName());
            mRecyclerView.setAdapter(mQuickNavigationItemAdapter);
        } else {
            mQuickNavigationItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A null binding yields no RecyclerView.
        if (getBinding() == null) {
            return null;
        }
        return getBinding().recyclerView;
    }
}
