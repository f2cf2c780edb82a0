/*
 * Shows the skill page banner. BannerBean entries get the banner layout and a BannerHolder, while
 * anything else, including positions outside the list, gets the empty layout and an EmptyHolder.
 * The adapter keeps the latest BannerHolder and the resume flag. This lets setOnResume push the
 * flag to an existing banner, and a banner created later starts with the current value. Binding
 * tags the item view with its bean before the holder updates.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.BannerHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.EmptyHolder;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.List;

/**
 * 技能页Banner列表适配器
 *
 */
public class SkillBannerRecyclerAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {
    public static final String TAG = SkillBannerRecyclerAdapter.class.getSimpleName();

    /**
     * 列表为空时大小数值
     */
    public static final int MINI_SIZE = 0;

    /**
     * banner类型
     */
    public static final int BANNER = 100;

    /**
     * 占位类型
     */
    public static final int EMPTY = 500;

    // 数据列表
    public List<IDataBean> mSkillDataList;

    // 是否是恢复页面
    public boolean mIsOnResume = false;

    // banner控件
    public BannerHolder mBannerHolder;

    public SkillBannerRecyclerAdapter(Context context, List<IDataBean> skillDataList) {
        super(context);
        this.mSkillDataList = skillDataList;
    }

    /**
     * Leaves mSkillDataList null, so the adapter reports zero items.
     */
    public SkillBannerRecyclerAdapter(Context context) {
        super(context);
    }

    private boolean isEmptyList(int position) {
        return (mSkillDataList == null || position < 0 || position >= mSkillDataList.size());
    }

    @Override
    public int getItemCount() {
        return mSkillDataList != null ? mSkillDataList.size() : MINI_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position maps to EMPTY instead of reaching get.
        if (isEmptyList(position)) {
            return EMPTY;
        }

        IDataBean bean = mSkillDataList.get(position);
        if (bean instanceof BannerBean) {
            return BANNER;
        }
        // A null entry also fails the instanceof test and becomes EMPTY.
        return EMPTY;
    }

    @Override
    public int getLayoutResId(int viewType) {
        int result;
        if (viewType == BANNER) {
            result = R.layout.item_banner_view;
        } else {
            // Any type other than BANNER, including EMPTY, uses the empty layout.
            result = R.layout.item_empty;
        }
        return result;
    }

    /**
     * 设置是否是onResume启动
     *
     * @param onResume 是否是恢复标志
     */
    public void setOnResume(boolean onResume) {
        // Stored even when no banner exists yet, so onCreateItemViewHolder can apply it to the
        // next banner it builds.
        mIsOnResume = onResume;
        if (mBannerHolder != null) {
            mBannerHolder.setOnResume(mIsOnResume);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        Log.info(TAG, "onBindItemViewHolder");

        if (isEmptyList(position)) {
            return;
        }

        IDataBean bean = mSkillDataList.get(position);
        // The bean is set as the view tag before updateData, so the tag matches the data the
        // holder shows.
        holder.itemView.setTag(bean);
        holder.updateData(bean, position);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View itemView, int viewType) {
        Log.info(TAG, "onCreateItemViewHolder ");
        BaseViewHolder holder;

        if (viewType == BANNER) {
            // Each banner view gets its own holder; the newest is kept so setOnResume can reach it.
            mBannerHolder = new BannerHolder(mContext, itemView);
            mBannerHolder.setOnResume(mIsOnResume);
            mBannerHolder.setColumnId("301006");
            mBannerHolder.setTabId(ResUtil.getInstance().getString(R.string.tab_content_skill_id));
            mBannerHolder.setTabName("技能");
            holder = mBannerHolder;
        } else {
            // Unknown view types also get an EmptyHolder, matching the empty layout chosen in
            // getLayoutResId.
            holder = new EmptyHolder(mContext, itemView);
        }

        return holder;
    }
}
