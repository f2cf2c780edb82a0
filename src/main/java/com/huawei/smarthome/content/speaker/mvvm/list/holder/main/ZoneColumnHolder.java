/*
 * Binds one home-page zone card: updateData sizes the card, shows the first program's image as its
 * header, trims the programs to at most three and passes them to setAdapter. setAdapter sends
 * columns of type "song" to a vertical song list and every other type to a grid of tiles. Both
 * adapters are built around mProgramInfoList, so a later bind refills that list and notifies the
 * adapter instead of building a new one. Big-font mode changes the card height, the title text
 * size and the grid span.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneColumnBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.common.PlayListAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.ZoneColumnItemAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.common.PlayListViewHolder;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ZoneColumnHolder 主页专区栏目可滑动折叠专区数据ViewHolder
 **/
public class ZoneColumnHolder extends BaseBindingViewHolder<MusicContentSimpleInfo, ItemZoneColumnBinding> {
    public static final String TAG = "ZoneColumnHolder";
    /**
     * 极速播放专区条目数1大字体
     */
    public static final int ZONE_COLUMN_SIZE_BIG_FONT = 1;
    /**
     * 极速播放专区条目数
     */
    public static final int ZONE_COLUMN_SIZE = 3;
    /**
     * 首歌
     */
    public static final String SONG_STRING = "song";
    /**
     * Used as the zero index of the first program, as the empty-list size, as the reset bottom
     * margin and as the start value of the big-font height sum.
     */
    public static final int DEFAULT_SIZE = 0;
    /**
     * Capacity matches the three programs a card shows at most.
     */
    public static final int INITIAL_ARRAY_SIZE = 3;
    /**
     * 图片高度
     */
    public int mHeight;
    /**
     * 图片宽度
     */
    public int mWidth;
    /**
     * 缓存数据
     */
    public List<ProgramInfo> mProgramInfoList;
    /**
     * 极速播放主adapter
     */
    public ZoneColumnItemAdapter mZoneColumnItemAdapter;
    /**
     * 首歌主adapter
     */
    public SuperMusicVipPlayListAdapter mSuperMusicVipPlayListAdapter;

    /**
     * Passed to both adapters and used as the second entry of the song adapter's getBiFrom path.
     */
    public String mZoneName;

    /**
     * Width and height are computed once here and applied to the card layout on every bind.
     */
    public ZoneColumnHolder(Context context, View view, String zoneName) {
        super(context, view);
        mWidth = (int) AutoScreenColumn.getInstance().getZoneWidth();
        if (AarApp.isBigFont()) {
            // In big font, height is the font-scaled bottom margin plus the image height plus
            // three item widths; for example, margin 16, image 75, item width 100 and scale 1.5
            // give 24 + 75 + 300 = 399. The item width is cast to int before it is multiplied.
            double itemImgHeight = mContext.getResources().getDimension(R.dimen.item_height75);
            double marginBottom = mContext.getResources().getDimension(R.dimen.item_height16);
            // 标题区域高度随字体缩放
            mHeight = (int) (
                    AarApp.getFontScale() * marginBottom + itemImgHeight
                            + (int) AutoScreenColumn.getInstance().getZoneItemWidth() * ZONE_COLUMN_SIZE
            );
            // The title size is set in pixels from sp_12, so it follows that dimension and not the
            // system text size.
            getBinding().columnTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getInstance()
                    .getDimensionPixelSize(R.dimen.sp_12));
        } else {
            mHeight = (int) AutoScreenColumn.getInstance().getZoneColumnHeight();
        }

        mZoneName = zoneName;
        UiUtils.viewRoundContent(getBinding().zoneColumnLayout,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_16));
        // The same list instance is handed to whichever adapter is created, so clearing and
        // refilling it changes what that adapter shows.
        mProgramInfoList = new ArrayList<>(INITIAL_ARRAY_SIZE);
    }

    /**
     * 设置极速播放专区和首歌播放Adapter
     *
     * @param simpleInfo 本页的数据
     * @param dataList   当前屏三个数据
     */
    private void setAdapter(MusicContentSimpleInfo simpleInfo, List<ProgramInfo> dataList) {
        // TextUtils.equals accepts null, so a column with no type takes the zone grid path.
        if (TextUtils.equals(simpleInfo.getColumnType(), SONG_STRING)) {
            setSuperMusicAdapter(simpleInfo, dataList);
        } else {
            setZoneAdapter(simpleInfo, dataList);
        }
    }

    /**
     * 设置首页歌播放列表adapter
     *
     * @param simpleInfo 当前页的数据
     * @param dataList   当前三条数据
     */
    private void setSuperMusicAdapter(MusicContentSimpleInfo simpleInfo, List<ProgramInfo> dataList) {
        // If the RecyclerView is not inside a RelativeLayout, the method returns without touching
        // the adapter, and the card keeps its previous list.
        ViewGroup.LayoutParams layoutParams = getBinding().recyclerView.getLayoutParams();
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            Log.warn(TAG, "layout params is not RelativeLayout.LayoutParams");
            return;
        }
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        if (AarApp.isBigFont()) {
            float size = DEFAULT_SIZE;
            // Big-font list height is three item widths plus item_height53, so the three rows grow
            // with the item size.
            size += AutoScreenColumn.getInstance().getZoneItemWidth() * ZONE_COLUMN_SIZE;
            relativeLayoutParams.height = (int) (
                    size + mContext.getResources().getDimension(R.dimen.item_height53)
            );
        } else {
            relativeLayoutParams.height = (int) AutoScreenColumn.getInstance().getHotSongItemLayoutSize();
        }
        relativeLayoutParams.bottomMargin = DEFAULT_SIZE;
        getBinding().recyclerView.setLayoutParams(relativeLayoutParams);
        // The layout manager and adapter are created on the first bind and whenever another
        // adapter is attached. Other binds reuse them and only swap the data.
        if (mSuperMusicVipPlayListAdapter == null
                || getBinding().recyclerView.getAdapter() != mSuperMusicVipPlayListAdapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            getBinding().recyclerView.setLayoutManager(layoutManager);
            // The list is refilled before the adapter is constructed, because the adapter is given
            // this list.
            mProgramInfoList.clear();
            mProgramInfoList.addAll(dataList);
            mSuperMusicVipPlayListAdapter = new SuperMusicVipPlayListAdapter(mContext, mProgramInfoList, simpleInfo,
                    mZoneName);
            getBinding().recyclerView.setAdapter(mSuperMusicVipPlayListAdapter);
        } else {
            // The column info is replaced even when the programs are unchanged, so
            // getZoneContentInfo always returns the info from the latest bind.
            mSuperMusicVipPlayListAdapter.mZoneContentInfo = simpleInfo;
            // The refresh is skipped when the cached list already equals the new items. This
            // relies on ProgramInfo equality.
            if (!mProgramInfoList.equals(dataList)) {
                mProgramInfoList.clear();
                mProgramInfoList.addAll(dataList);
                mSuperMusicVipPlayListAdapter.notifyAllDataSetChanged();
            }
        }
    }

    /**
     * 设置极速播放专区adapter
     *
     * @param simpleInfo 当前页的数据
     * @param dataList   当前三条数据
     */
    private void setZoneAdapter(MusicContentSimpleInfo simpleInfo, List<ProgramInfo> dataList) {
        // This uses the same reuse rule as the song path, so switching a recycled card between
        // song and non-song columns builds a new layout manager and adapter.
        if (mZoneColumnItemAdapter == null || getBinding().recyclerView.getAdapter() != mZoneColumnItemAdapter) {
            // The span is one column in big font and three otherwise; it is read only when the
            // adapter is created.
            LinearLayoutManager layoutManager = new GridLayoutManager(mContext,
                    AarApp.isBigFont() ? ZONE_COLUMN_SIZE_BIG_FONT : ZONE_COLUMN_SIZE, RecyclerView.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            getBinding().recyclerView.setLayoutManager(layoutManager);
            mProgramInfoList.clear();
            mProgramInfoList.addAll(dataList);
            // Only the column type is given to the grid adapter, not the whole column info.
            mZoneColumnItemAdapter = new ZoneColumnItemAdapter(mContext, mProgramInfoList, simpleInfo.getColumnType(),
                    mZoneName);
            getBinding().recyclerView.setAdapter(mZoneColumnItemAdapter);
        } else {
            if (!mProgramInfoList.equals(dataList)) {
                mProgramInfoList.clear();
                mProgramInfoList.addAll(dataList);
                mZoneColumnItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateData(MusicContentSimpleInfo data, int position) {
        // A null item leaves the view showing whatever it was last bound to.
        if (data == null) {
            return;
        }
        // The column data is also stored as the view's tag so that code holding only the view can
        // recover it.
        super.itemView.setTag(data);
        getBinding().setContentInfo(data);
        getBinding().setPosition(position);
        getBinding().setZoneImageWidth(mWidth);
        getBinding().setZoneImageHeight(mHeight);
        // The size is reapplied on each bind because recycled views may carry layout params from
        // elsewhere.
        ViewGroup.LayoutParams layoutParams = getBinding().zoneColumnLayout.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        getBinding().zoneColumnLayout.setLayoutParams(layoutParams);
        List<ProgramInfo> dataList = data.getColumnContent();
        // A null or empty column still gets its size and binding applied, and the previous
        // programs and header image are cleared.
        if (dataList == null || dataList.size() == DEFAULT_SIZE) {
            mProgramInfoList.clear();
            if (getBinding().recyclerView.getAdapter() != null) {
                getBinding().recyclerView.getAdapter().notifyDataSetChanged();
            }
            getBinding().setImageUrl(null);
            getBinding().executePendingBindings();
            getBinding().zoneColumnLayout.setBackground(null);
            return;
        }
        // For example, five programs become indices 0 to 2; subList is a view backed by the
        // column's own list.
        if (dataList.size() > ZONE_COLUMN_SIZE) {
            dataList = dataList.subList(DEFAULT_SIZE, ZONE_COLUMN_SIZE);
        }
        // The header image comes from the first program of the trimmed list.
        ProgramInfo programInfo = dataList.get(DEFAULT_SIZE);
        getBinding().setImageUrl(programInfo.getUrl());
        getBinding().executePendingBindings();
        setAdapter(data, dataList);
    }

    /**
     * 首歌专区更多列表Adapter
     */
    public static class SuperMusicVipPlayListAdapter extends PlayListAdapter {
        /**
         * 首页内容info
         */
        public MusicContentSimpleInfo mZoneContentInfo;

        public String mZoneName;

        /**
         * This constructor is private, so only the enclosing holder creates it; it hides the
         * quality and VIP marks and uses a white animation and a white play icon.
         */
        private SuperMusicVipPlayListAdapter(Context context, List<ProgramInfo> songInfos,
            MusicContentSimpleInfo zoneContentInfo, String zoneName) {
            super(context, songInfos, PlayListType.VIP_HOT_SONG);
            setShowQuality(false);
            setShowVip(false);
            setAnimationColorType(PlayListViewHolder.ColorType.WHITE);
            setPlayStatusDrawableResId(R.drawable.play_song_icon_white);
            mZoneContentInfo = zoneContentInfo;
            mZoneName = zoneName;
        }

        @Override
        public String getJoinType() {
            // A constant join type is returned for every song in this list.
            return "00";
        }

        @Override
        public String[] getBiFrom() {
            // The path is the music label followed by the zone name given at construction.
            return new String[]{"音乐", mZoneName};
        }

        @Override
        public MusicContentSimpleInfo getZoneContentInfo() {
            // This returns the info set at construction, or the one replaced by
            // setSuperMusicAdapter on a later bind.
            return mZoneContentInfo;
        }
    }
}
