/*
 * Lays out a fixed page of sections by position: an add-device button, a banner, a small command
 * banner, a play-skill block and a skill-command block. getItemViewType maps positions 0 to 4 to
 * those view types, getLayoutResId and onCreateItemViewHolder turn each type into a layout and a
 * holder, and onBindItemViewHolder picks the bean for each data-driven section from mDataList by a
 * fixed index shift. The banner holder is kept so setOnResume can forward the resume state to it.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.AddDeviceHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.CommandBannerHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ContentCommandHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicRecyclerViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.PlaySkillHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.SkillCommandHolder;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的（命令）
 *
 */
public class CommandRecyclerAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {
    public static final String TAG = CommandRecyclerAdapter.class.getSimpleName();

    public static final int PAGE_ONE = 0;

    public static final int PAGE_TWO = 1;

    public static final int PAGE_THREE = 2;

    public static final int PAGE_FOUR = 3;

    public static final int PAGE_FIVE = 4;

    /**
     * Data lists shorter than this show only the add-device row.
     */
    public static final int DATA_LIST_MAX_ITEM = 3;

    public List<IDataBean> mDataList;

    /**
     * Holder for the position-1 banner, replaced each time a new one is created.
     */
    public CommandBannerHolder mBannerHolder;

    public CommandRecyclerAdapter(Context context, List<IDataBean> dataList) {
        super(context);
        // A null list is replaced with an empty one, so the other methods read mDataList without a
        // null check.
        if (dataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList = dataList;
        }
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        // Example: two beans give 1 row; three beans give 5 rows, positions 0 to 4; five beans
        // give 7, and positions 5 and 6 take the DEFAULT type.
        if (mDataList.size() < DATA_LIST_MAX_ITEM) {
            return 1;
        } else {
            return mDataList.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == PAGE_ONE) {
            return ViewType.ADD_DEVICE_BUTTON.getValue();
        } else if (position == PAGE_TWO) {
            return ViewType.BANNER.getValue();
        } else if (position == PAGE_THREE) {
            return ViewType.BANNER_SMALL.getValue();
        } else if (position == PAGE_FOUR) {
            return ViewType.PLAY_SKILL.getValue();
        } else if (position == PAGE_FIVE) {
            return ViewType.SKILL_COMMAND.getValue();
        } else {
            Log.warn(TAG, "view type is null");
            // Positions past the fifth get the placeholder layout and a MusicRecyclerViewHolder.
            return ViewType.DEFAULT.getValue();
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        Log.info(TAG, "getLayoutResId");
        if (ViewType.ADD_DEVICE_BUTTON.getValue() == viewType) {
            return R.layout.add_device_button;
        } else if (ViewType.BANNER.getValue() == viewType) {
            return R.layout.item_banner_view;
        } else if (ViewType.BANNER_SMALL.getValue() == viewType) {
            return R.layout.all_look_command;
        } else if (ViewType.PLAY_SKILL.getValue() == viewType) {
            return R.layout.play_skill_command;
        } else if (ViewType.SKILL_COMMAND.getValue() == viewType) {
            return R.layout.skill_command;
        }
        return R.layout.item_placeholder;
    }

    /**
     * onResume
     *
     * @param isOnResume isOnResume
     */
    public void setOnResume(boolean isOnResume) {
        // Only the most recently created banner holder receives the state; with none created yet
        // the call does nothing.
        if (mBannerHolder != null) {
            mBannerHolder.setOnResume(isOnResume);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        Log.info(TAG, "onBindItemViewHolder");
        // Positions past PAGE_FIVE have no bean and are left unbound.
        if (position < 0 || position > PAGE_FIVE) {
            return;
        }
        // The add-device button and the play-skill block take no bean.
        if (holder == null || position == PAGE_ONE || position == PAGE_FOUR) {
            Log.info(TAG, "no need load data");
            return;
        }
        IDataBean dataBean;
        // Position 4 reads mDataList index 2, since the play-skill slot at position 3 consumes no
        // bean.
        if (position == PAGE_FIVE) {
            dataBean = mDataList.get(position - 2);
            holder.itemView.setTag(dataBean);
            holder.updateData(dataBean, position);
        } else {
            // Positions 1 and 2 read indexes 0 and 1; the bean is also set as the item view's tag.
            dataBean = mDataList.get(position - 1);
            holder.itemView.setTag(dataBean);
            holder.updateData(dataBean, position);
        }
    }

    @Override
    public BaseViewHolder<IDataBean> onCreateItemViewHolder(View convertView, int viewType) {
        Log.info(TAG, "onCreateItemViewHolder: " + mDataList.size());
        if (ViewType.ADD_DEVICE_BUTTON.getValue() == viewType) {
            return (BaseViewHolder) new AddDeviceHolder(mContext, convertView);
        } else if (ViewType.BANNER.getValue() == viewType) {
            // Each banner view gets its own holder; the newest is kept so setOnResume can reach it.
            mBannerHolder = new CommandBannerHolder(mContext, convertView);
            return (BaseViewHolder) mBannerHolder;
        } else if (ViewType.BANNER_SMALL.getValue() == viewType) {
            return (BaseViewHolder) new ContentCommandHolder(mContext, convertView);
        } else if (ViewType.PLAY_SKILL.getValue() == viewType) {
            return (BaseViewHolder) new PlaySkillHolder(mContext, convertView);
        } else if (ViewType.SKILL_COMMAND.getValue() == viewType) {
            return (BaseViewHolder) new SkillCommandHolder(mContext, convertView);
        }
        // Any other type, including DEFAULT, gets a MusicRecyclerViewHolder.
        return new MusicRecyclerViewHolder(mContext, convertView);
    }
}
