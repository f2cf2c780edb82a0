/*
 * Shows recommended skills as a vertical list and opens a skill's page when its row is tapped.
 * updateData copies incoming skills into mSkillsEntity only when they differ, shortens them with
 * Utils.extractLengthForList into mRecommendDataList, and hands that same list to the adapter.
 * onItemClick checks for a network connection and a valid position before building a Bundle with
 * the skill's id, name and status and passing it to Utils.jumpToRnPage.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.SkillRecyclerViewAdapter;
import com.huawei.smarthome.content.speaker.mvvm.event.OnItemClickListener;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * SkillCommandHolder
 *
 */
public class SkillCommandHolder extends BaseViewHolder<RecommendBean> implements OnItemClickListener {
    /**
     * TAG
     */
    public static final String TAG = SkillCommandHolder.class.getSimpleName();

    /**
     * Initial capacity of the two lists when created by field initializers or null guards.
     */
    public static final int DEFAULT_SIZE = 1;

    /**
     * Limit passed to Utils.extractLengthForList and used as the capacity of the list the adapter
     * receives.
     */
    public static final int SKILL_LIST_ITEM_NUM = 5;

    /**
     * 数据适配器
     */
    public SkillRecyclerViewAdapter mSkillRecyclerViewAdapter;

    /**
     * 数据
     */
    public List<RecommendBean.SkillsEntity> mSkillsEntity = new ArrayList<>(DEFAULT_SIZE);

    /**
     * 数据显示列表
     */
    public List<IDataBean> mRecommendDataList = new ArrayList<>(DEFAULT_SIZE);

    /**
     * RecyclerView
     */
    public RecyclerView mRecyclerView;

    /**
     * SkillCommandHolder the construction
     *
     * @param context  context
     * @param itemView itemView
     */
    public SkillCommandHolder(Context context, View itemView) {
        super(context, itemView);
        mRecyclerView = itemView.findViewById(R.id.command_item_list);
        mSkillRecyclerViewAdapter = new SkillRecyclerViewAdapter(mContext);
        // Replaces the list made by the field initializer; the adapter is handed this ArrayList
        // instance, so the cast holds.
        mRecommendDataList = new ArrayList<>(SKILL_LIST_ITEM_NUM);
        mSkillRecyclerViewAdapter.updateData((ArrayList<IDataBean>) mRecommendDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Taps on rows come back to onItemClick below.
        mSkillRecyclerViewAdapter.setItemOnClickListener(this);
        try {
            // If the decoration rejects its arguments with IllegalArgumentException, the error is
            // logged and the list is still set up, just without it.
            mRecyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 1, true));
        } catch (IllegalArgumentException exception) {
            Log.error(TAG, "SkillCommandHolder param err");
        }
        mRecyclerView.setAdapter(mSkillRecyclerViewAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view == null) {
            return;
        }
        int connectedType = NetworkUtil.getConnectedType();
        // A connected type of -1 is treated as no network: a toast is shown and the tap is
        // ignored.
        if (connectedType == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        int id = view.getId();
        Bundle bundle = new Bundle();
        // Only taps on the skill row view are handled; any other view id is logged.
        if (id == R.id.ll_item_skill) {
            // The position is checked against the displayed list, which may be shorter than
            // mSkillsEntity.
            if (mRecommendDataList == null || position < 0 || position >= mRecommendDataList.size()) {
                return;
            }
            if (!(mRecommendDataList.get(position) instanceof RecommendBean.SkillsEntity)) {
                return;
            }
            RecommendBean.SkillsEntity skillsEntity = (RecommendBean.SkillsEntity) mRecommendDataList.get(position);
            String id1 = skillsEntity.getId();
            String title = skillsEntity.getName();
            String skillStatus = skillsEntity.getSkillStatus();
            // isFromCommand is always true here, marking the jump as coming from this list; id,
            // name and status are also passed to jumpToRnPage directly.
            bundle.putString("title", title);
            bundle.putString("id", id1);
            bundle.putString("skillStatus", skillStatus);
            bundle.putBoolean("isFromCommand", true);
            Utils.jumpToRnPage(mContext, bundle, id1, skillStatus, title);
        } else {
            Log.warn(TAG, "onItemClick other", position);
        }
    }

    @Override
    public void updateData(RecommendBean bean, int position) {
        Log.info(TAG, "updateData");
        if (bean == null || bean.getSkills() == null) {
            return;
        }
        // Guards against the field having been set to null, so clear and addAll below always have
        // a list.
        if (mSkillsEntity == null) {
            mSkillsEntity = new ArrayList<>(SKILL_LIST_ITEM_NUM);
        }
        // Data is refreshed only when the incoming skills differ from the ones already held,
        // in content or in order.
        if (!mSkillsEntity.equals(bean.getSkills())) {
            List<RecommendBean.SkillsEntity> skills = bean.getSkills();
            mSkillsEntity.clear();
            mSkillsEntity.addAll(skills);
            Log.info(TAG, "updateData=", mSkillsEntity.size());
            if (mRecommendDataList == null) {
                mRecommendDataList = new ArrayList<>(DEFAULT_SIZE);
            }
            // The full skill list is passed with SKILL_LIST_ITEM_NUM, and the result replaces the
            // contents of the displayed list in place.
            List<RecommendBean.SkillsEntity> newSkillList = Utils.extractLengthForList(mSkillsEntity,
                SKILL_LIST_ITEM_NUM);
            mRecommendDataList.clear();
            mRecommendDataList.addAll(newSkillList);
            // The adapter is given the same list instance again and then told to redraw all rows.
            mSkillRecyclerViewAdapter.updateData((ArrayList<IDataBean>) mRecommendDataList);
            mSkillRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
}
