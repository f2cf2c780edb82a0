/*
 * Builds the mixed list for an audio-and-children tab: a banner, a quick navigation row, and
 * content columns shown either as a grid or as a horizontal row, followed by one trailing
 * end-margin item. getItemViewType decides each row's type from the bean class and the column's
 * content type, getLayoutResId maps that type to a layout, and onCreateItemViewHolder maps it to a
 * holder class. Tab id and name reach every column holder at bind time, while the column id and
 * resume state reach only the banner holder, which the adapter keeps so later setOnResume calls
 * are forwarded.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ColumnBaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.AudioAndChildrenGridHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.AudioAndChildrenHorizontalHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.BannerHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.EmptyHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.QuickNavigationHolder;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.List;
import java.util.Objects;

/**
 * 有声和儿童
 *
 */
public class AudioAndChildAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {
    public static final String TAG = AudioAndChildAdapter.class.getSimpleName();

    /**
     * banner
     */
    public static final int BANNER = 100;

    /**
     * 频道
     */
    public static final int QUICK_NAVIGATION_BAR = 101;

    /**
     * 网格展示
     */
    public static final int AUDIO_AND_CHILDREN_GRID = 102;

    /**
     * 水平滚动
     */
    public static final int AUDIO_AND_CHILDREN_HORIZONTAL = 103;

    /**
     * 结束的
     */
    public static final int END_VIEW = 104;

    public static final int DEFAULT = 0;

    /**
     * Largest content count that still renders a non-first column as a grid on a tablet; above it
     * the column scrolls horizontally.
     */
    public static final int PAD_LINE_SIZE = 6;

    /**
     * Phone counterpart of PAD_LINE_SIZE: with four or more items a non-first column switches to
     * horizontal scrolling.
     */
    public static final int PHONE_LINE_SIZE = 3;

    /**
     * Extra row appended after the data for the end-margin item; getItemCount adds it and
     * getItemViewType reports it at position mData.size().
     */
    public static final int OFFSET = 1;


    /**
     * 12 快捷导航栏
     */
    public static final String QUICK_NAVIGATION_BAR_TYPE = "12";

    /**
     * 20 有声和儿童
     */
    public static final String AUDIO_AND_CHILDREN_TYPE = "20";

    /**
     * 空数据
     */
    public static final int EMPTY = 500;

    public List<IDataBean> mData;

    /**
     * The banner holder most recently created; setOnResume reaches only this one.
     */
    public BannerHolder mBannerHolder;

    /**
     * 是否处于onResume状态
     */
    public boolean mIsOnResume = false;

    /**
     * Content id of the first content-type-20 column that getItemViewType inspects; that column is
     * always given the grid type.
     */
    public String mFirstColumnId;

    /**
     * 栏目id
     */
    public String mColumnId;

    /**
     * tab ID
     */
    public String mTabId;

    /**
     * tab NAME
     */
    public String mTabName;

    public AudioAndChildAdapter(Context context, List<IDataBean> data, @Nullable String tabId, @Nullable String tabName) {
        super(context);
        mData = data;
        mTabId = tabId;
        mTabName = tabName;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // For five beans this reports six rows, the sixth being the end view.
        return mData.size() + OFFSET;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null) {
            return EMPTY;
        }

        // Checked before indexing, since position mData.size() is the extra end row and has no
        // bean.
        if (position == mData.size()) {
            return END_VIEW;
        }

        IDataBean iDataBean = mData.get(position);
        if (iDataBean == null) {
            return EMPTY;
        }
        if (iDataBean instanceof BannerBean) {
            return BANNER;
        }

        if (iDataBean instanceof AudioAndChildBean.DataInfoBean) {
            AudioAndChildBean.DataInfoBean dataInfoBean = (AudioAndChildBean.DataInfoBean) iDataBean;
            ColumnInfoBean columnInfoBean = dataInfoBean.getColumnInfo();
            if (columnInfoBean == null) {
                Log.warn(TAG, "columnInfoBean is null");
                return EMPTY;
            }
            if (Objects.equals(columnInfoBean.getContentType(), QUICK_NAVIGATION_BAR_TYPE)) {
                return QUICK_NAVIGATION_BAR;
            }

            if (Objects.equals(columnInfoBean.getContentType(), AUDIO_AND_CHILDREN_TYPE)) {
                List<ContentSimpleInfosBean> contentSimpleInfos = dataInfoBean.getContentSimpleInfos();
                // The first type-20 column asked about is remembered while the id is still empty,
                // so which column counts as first depends on the order in which positions are
                // queried.
                if (ObjectUtils.isEmpty(mFirstColumnId)) {
                    mFirstColumnId = columnInfoBean.getContentId();
                }

                if (Objects.equals(mFirstColumnId, columnInfoBean.getContentId())) {
                    return AUDIO_AND_CHILDREN_GRID;
                }

                if (contentSimpleInfos != null) {
                    // Example: on a phone a column with three items gives 3 <= 3 and stays a grid,
                    // while one with four becomes a horizontal row unless big font is on, which
                    // forces the grid.
                    int pageLineSize = AutoScreenColumn.getInstance().isPad() ? PAD_LINE_SIZE : PHONE_LINE_SIZE;
                    if (contentSimpleInfos.size() <= pageLineSize || AarApp.isBigFont()) {
                        return AUDIO_AND_CHILDREN_GRID;
                    }
                    return AUDIO_AND_CHILDREN_HORIZONTAL;
                }
                // A type-20 column with no content list still falls back to the grid type.
                return AUDIO_AND_CHILDREN_GRID;
            }
        }
        // Beans of other classes, or column types other than 12 and 20, end here.
        return EMPTY;
    }

    @Override
    public int getLayoutResId(int viewType) {
        switch (viewType) {
            case BANNER:
                return R.layout.item_banner_view;
            case QUICK_NAVIGATION_BAR:
                return R.layout.item_recyclerview;
            case AUDIO_AND_CHILDREN_GRID:
            case AUDIO_AND_CHILDREN_HORIZONTAL:
                return R.layout.item_audio_and_children;
            case END_VIEW:
                return R.layout.item_end_margin;
            default:
                // EMPTY and any unknown type use the empty layout.
                return R.layout.item_empty;
        }
    }

    /**
     * 设置栏目id
     *
     * @param columnId 栏目id
     */
    public void setColumnId(String columnId) {
        // Read only when a banner holder is created, so it applies to banner holders made after
        // this call.
        mColumnId = columnId;
    }

    /**
     * onResume
     *
     * @param isOnResume isOnResume
     */
    public void setOnResume(boolean isOnResume) {
        // Stored so a banner holder created later starts in the current state.
        mIsOnResume = isOnResume;
        if (mBannerHolder != null) {
            mBannerHolder.setOnResume(isOnResume);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        if (holder == null || position < 0) {
            Log.warn(TAG, "onBindItemViewHolder param error");
            return;
        }

        // Tab info is pushed before the data check, so column holders get it even when no bean is
        // bound.
        if (holder instanceof ColumnBaseViewHolder) {
            ColumnBaseViewHolder columnBaseViewHolder = (ColumnBaseViewHolder) holder;
            columnBaseViewHolder.setTabId(mTabId);
            columnBaseViewHolder.setTabName(mTabName);
        }

        // The end row at mData.size() fails this check and is left without data.
        if (mData == null || mData.size() <= position) {
            Log.warn(TAG, "onBindItemViewHolder mData is error");
            return;
        }
        holder.updateData(mData.get(position), position);
    }

    @Override
    public BaseViewHolder<IDataBean> onCreateItemViewHolder(View convertView, int viewType) {
        switch (viewType) {
            case BANNER:
                // Each banner view gets its own holder, which reads the column and tab ids as they
                // stand; the newest is kept so setOnResume can reach it.
                mBannerHolder = new BannerHolder(mContext, convertView);
                mBannerHolder.setOnResume(mIsOnResume);
                mBannerHolder.setColumnId(mColumnId);
                mBannerHolder.setTabId(mTabId);
                mBannerHolder.setTabName(mTabName);
                return (BaseViewHolder) mBannerHolder;
            case QUICK_NAVIGATION_BAR:
                return (BaseViewHolder) new QuickNavigationHolder(mContext, convertView);
            case AUDIO_AND_CHILDREN_HORIZONTAL:
                return (BaseViewHolder) new AudioAndChildrenHorizontalHolder(mContext, convertView);
            case AUDIO_AND_CHILDREN_GRID:
                return (BaseViewHolder) new AudioAndChildrenGridHolder(mContext, convertView);
            // END_VIEW and EMPTY both land here and get an EmptyHolder; only their layouts differ.
            default:
                return new EmptyHolder(mContext, convertView);
        }
    }
}
