/*
 * Shows a horizontal, start-snapping row of command cards. The constructor builds a single
 * CommandBannerSmallAdapter over mContentSimpleInfoListBeans. After that, updateData changes only
 * that list in place and notifies the adapter. It does no work when the incoming list has the same
 * size as the cached one and is fully contained in it.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.CommandBannerSmallAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门命令
 *
 */
public class ContentCommandHolder extends BaseViewHolder<BannerBean> {
    public static final String TAG = ContentCommandHolder.class.getSimpleName();

    /**
     * Used only as the initial capacity of the cached list.
     */
    public static final int DEFAULT_SIZE = 1;

    /**
     * The adapter holds this exact list, so it must be changed in place. Giving this field a new
     * list would leave the adapter showing the old items.
     */
    public List<BannerBean.ContentSimpleInfosBean> mContentSimpleInfoListBeans = new ArrayList<>(DEFAULT_SIZE);

    public RecyclerView mRecyclerView;

    public CommandBannerSmallAdapter mBannerSmallAdapter;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView 布局
     */
    public ContentCommandHolder(Context context, View itemView) {
        super(context, itemView);
        mRecyclerView = itemView.findViewById(R.id.layout_all_look_command);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        // After a fling, the snap helper aligns the nearest card with the start edge.
        snapHelper.attachToRecyclerView(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mBannerSmallAdapter = new CommandBannerSmallAdapter(mContext, mContentSimpleInfoListBeans);
        mRecyclerView.setAdapter(mBannerSmallAdapter);
    }

    @Override
    public void updateData(BannerBean bean, int position) {
        Log.info(TAG, "updateData");
        if (bean == null || bean.getContentSimpleInfos() == null) {
            // Null input leaves the cards already shown in place.
            return;
        }
        // There is no emptiness test. An empty incoming list against an empty cache returns, while
        // an empty list against a filled cache clears the cards.
        if (mContentSimpleInfoListBeans.size() == bean.getContentSimpleInfos().size()
            && mContentSimpleInfoListBeans.containsAll(bean.getContentSimpleInfos())) {
            return;
        }
        mContentSimpleInfoListBeans.clear();
        mContentSimpleInfoListBeans.addAll(bean.getContentSimpleInfos());
        // A full data-set refresh redraws every card after the list contents are swapped.
        mBannerSmallAdapter.notifyDataSetChanged();
    }
}
