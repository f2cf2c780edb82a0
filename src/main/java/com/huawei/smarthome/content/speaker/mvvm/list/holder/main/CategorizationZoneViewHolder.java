/*
 * Binds one home-page zone, made of zone info plus a list of content items, into a horizontal list
 * under a header. The constructor sets up the list through initView. Then updateData fills the
 * header bindings and, when the screen width differs from the last bound width, runs initView
 * again. It builds a new item adapter only when the cached items or the width have changed.
 * Between calls the holder keeps mSimpleInfos and mUpdateScreenWidth. The width starts at -1, so
 * the first successful bind always rebuilds.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemColumnRecyclerviewBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.MusicRecyclerViewItemAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示专区类
 *
 */
public class CategorizationZoneViewHolder extends BaseBindingViewHolder<MusicHomePageInfo, ItemColumnRecyclerviewBinding> {
    public static final String TAG = CategorizationZoneViewHolder.class.getSimpleName();

    /**
     * Holds 0 and serves in updateData as the empty-list size test, not as an index.
     */
    public final int mDefaultIndex = 0;

    /**
     * Cache of the last bound items, null until the first bind that gets past the checks. The same
     * list object goes to the adapter, so clearing it also changes what the adapter holds.
     */
    public List<MusicContentSimpleInfo> mSimpleInfos;

    // 当前界面的宽度
    public float mUpdateScreenWidth = -1;

    // 上游传递的类型，用于获取样式
    public int mViewType;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView 布局
     * @param viewType 类型
     */
    public CategorizationZoneViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView);
        this.mViewType = viewType;
        initView(viewType);
    }

    private void initView(int viewType) {
        // With no binding or recycler view, the layout manager is left unset and the method only
        // logs.
        if (getBinding() == null || getBinding().recyclerView == null) {
            Log.warn(TAG, "initView getBinding or recyclerView is null");
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal orientation makes the zone's items scroll sideways inside the vertical
        // page.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().columnHeader.setShowMore(false);
    }

    @Override
    public void updateData(MusicHomePageInfo bean, int position) {
        if (bean == null || bean.getZoneInfo() == null || bean.getContentSimpleInfos() == null) {
            Log.warn(TAG, "updateData bean is error");
            return;
        }
        MusicZoneInfo zoneInfo = bean.getZoneInfo();
        List<MusicContentSimpleInfo> mContentSimpleInfoListBeans = bean.getContentSimpleInfos();
        // An empty item list returns before any binding is touched, so the zone keeps showing
        // whatever it showed before.
        if (mContentSimpleInfoListBeans.size() == mDefaultIndex) {
            Log.warn(TAG, "updateData contentSimpleInfos is null");
            return;
        }
        getBinding().setExampleCorpus(zoneInfo.getExampleCorpus());
        getBinding().setZoneInfo(zoneInfo);
        getBinding().executePendingBindings();
        float currentWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // 如果界面宽度有发生变化，则刷新整个界面
        if (mUpdateScreenWidth != currentWidth) {
            // This replaces the layout manager with a fresh one. For example, on the first bind
            // mUpdateScreenWidth is -1 and the current width is 1080, so this runs, the adapter is
            // rebuilt and 1080 is stored.
            initView(mViewType);
        }
        if (mSimpleInfos == null) {
            mSimpleInfos = new ArrayList<>();
        }
        // The early return needs an unchanged width and count and every incoming item already
        // held; containsAll ignores order, so a reordered list with the same elements does not
        // rebind.
        if (mSimpleInfos.size() == mContentSimpleInfoListBeans.size()
            && mSimpleInfos.containsAll(mContentSimpleInfoListBeans) && mUpdateScreenWidth == currentWidth) {
            return;
        }
        mSimpleInfos.clear();
        mSimpleInfos.addAll(mContentSimpleInfoListBeans);
        // The width is stored only after a rebuild, so a later call with the same width and the
        // same items hits the early return.
        mUpdateScreenWidth = currentWidth;
        // Each rebuild creates a new adapter over the shared mSimpleInfos list, passing mViewType
        // on so the adapter can pick item styles.
        getBinding().recyclerView.setAdapter(new MusicRecyclerViewItemAdapter<>(mContext, mSimpleInfos, mViewType));
    }
}
