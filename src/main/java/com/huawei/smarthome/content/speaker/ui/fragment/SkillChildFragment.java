/*
 * Shows a vertical, non-scrolling list of skill entries inside a parent fragment. Data can arrive
 * through updateFragmentData before or after the view exists: it is stored first and handed to the
 * adapter once one is built. The flags mIsPrepare, mIsVisible and mIsFirstLoad together gate
 * lazyLoad so loadData runs at most once per created view. Clicks on hot or recent skill entries
 * become a bundle used to open the skill page and to send a report.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.SkillRecyclerViewAdapter;
import com.huawei.smarthome.content.speaker.mvvm.event.OnItemClickListener;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.RecyclerViewDecoration;

import java.util.List;

/**
 * Child fragment listing skills
 *
 */
public class SkillChildFragment extends Fragment implements OnItemClickListener {
    /**
     * Lowest position onItemClick accepts.
     */
    public static final int MINI_SIZE = 0;
    public static final String TAG = SkillChildFragment.class.getSimpleName();
    /**
     * Starting value of the four click fields; each is overwritten for either recognized bean type
     * before use.
     */
    public static final String DEFAULT_VALUE = "";

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside attachment; initView and
     * onItemClick pass it on.
     */
    public Context mContext;
    public RecyclerView mChildRecyclerView;

    public SkillRecyclerViewAdapter mSkillRecyclerViewAdapter;
    public List<IDataBean> mSkillDataList;
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it marks that the list views exist.
     */
    public boolean mIsPrepare = false;
    public boolean mIsVisible = false;
    /**
     * Starts true and becomes false after loadData runs; onDestroyView resets it so a rebuilt view
     * loads again.
     */
    public boolean mIsFirstLoad = true;

    /**
     * Creates a new instance
     */
    public static SkillChildFragment getInstance() {
        // Returns a new fragment on every call, so each parent slot gets its own instance.
        return new SkillChildFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_skill_child, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A null view returns before the super call, leaving mIsPrepare false so lazyLoad never
        // fires.
        if (view == null) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // lazyLoad is not called here, so loading starts only on a later setUserVisibleHint(true).
        mIsPrepare = true;
        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting all three flags makes the next view creation and visible hint load data again.
        mIsFirstLoad = true;
        mIsPrepare = false;
        mIsVisible = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries to load; becoming hidden only clears the flag.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    private void initView(View view) {
        mChildRecyclerView = view.findViewById(R.id.layout_child_list);
        mSkillRecyclerViewAdapter = new SkillRecyclerViewAdapter(mContext);
        // Applies any list stored earlier by updateFragmentData; it may still be null here.
        mSkillRecyclerViewAdapter.updateData(mSkillDataList);
        // Vertical scrolling is switched off, so the RecyclerView never scrolls its rows on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChildRecyclerView.setLayoutManager(layoutManager);
        mChildRecyclerView.setNestedScrollingEnabled(true);
        mSkillRecyclerViewAdapter.setItemOnClickListener(this);

        // The decoration constructor can throw IllegalArgumentException; catching it still lets
        // the adapter be set below, just without a divider.
        try {
            mChildRecyclerView.addItemDecoration(new RecyclerViewDecoration(mContext,
                DividerItemDecoration.VERTICAL, false));
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "initView param err");
        }
        mChildRecyclerView.setAdapter(mSkillRecyclerViewAdapter);
    }

    private void lazyLoad() {
        // For example prepared true, visible true, first load true runs loadData once; a second
        // visible hint finds mIsFirstLoad false and does nothing.
        if (mIsPrepare && mIsVisible && mIsFirstLoad) {
            loadData();
            mIsFirstLoad = false;
        }
    }

    /**
     * update fragment data
     *
     * @param recommends recommend data
     */
    public void updateFragmentData(List<IDataBean> recommends) {
        // The reference is kept for initView and onItemClick; before the view is built only this
        // store happens.
        mSkillDataList = recommends;
        if (mSkillRecyclerViewAdapter != null) {
            mSkillRecyclerViewAdapter.updateData(recommends);
            mSkillRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        Log.info(TAG, "loadData start");
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.info(TAG, "onItemClick start");
        // The click is ignored when no view or no data list is present.
        if (view == null || mSkillDataList == null) {
            return;
        }
        // With three items, positions 0 to 2 pass and 3 or a negative value is dropped.
        if (position < MINI_SIZE || position >= mSkillDataList.size()) {
            return;
        }
        IDataBean iDataBean = mSkillDataList.get(position);
        Bundle bundle = new Bundle();
        String skillId = DEFAULT_VALUE;
        String skillName = DEFAULT_VALUE;
        String skillStatus = DEFAULT_VALUE;
        String skillClickType = DEFAULT_VALUE;
        // Hot and recent entries carry the same fields but get different click type labels for the
        // report; any other bean type is logged and produces no navigation.
        if (iDataBean instanceof HotBean.SkillsEntity) {
            HotBean.SkillsEntity skillsEntity = (HotBean.SkillsEntity) iDataBean;
            skillId = skillsEntity.getId();
            skillName = skillsEntity.getName();
            skillStatus = skillsEntity.getSkillStatus();
            skillClickType = "hotSkill";
        } else if (iDataBean instanceof RecentBean.SkillsEntity) {
            RecentBean.SkillsEntity skillsEntity = (RecentBean.SkillsEntity) iDataBean;
            skillName = skillsEntity.getName();
            skillId = skillsEntity.getId();
            skillStatus = skillsEntity.getSkillStatus();
            skillClickType = "latestSkill";
        } else {
            Log.warn(TAG, "onItemClick other=", position);
            return;
        }
        // The bundle gets the name as title plus id and status, and the same values are passed to
        // the jump before the report is sent.
        bundle.putString("title", skillName);
        bundle.putString("id", skillId);
        bundle.putString("skillStatus", skillStatus);
        Utils.jumpToRnPage(mContext, bundle, skillId, skillStatus, skillName);
        Utils.skillEntranceBiReport(skillId, skillName, skillClickType);
    }
}
