/*
 * Builds the music tab's vertical page of cards from a mixed list of data beans, plus one trailing
 * end-margin row. getItemViewType maps each bean's class, or a home page entry's zone, to a
 * ViewType value. getLayoutResId and onCreateItemViewHolder then pick the layout and holder for
 * that value, and both must branch the same way, including the big-font and vip checks that swap
 * some cards for a scroll-view pager. Binding hands each bean to its holder, and column holders
 * also get the music tab id and name. The single banner holder is cached so its carousel can be
 * paused and resumed through setOnResume.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.KugouBindBean;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ColumnBaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.BannerHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.CategorizationZoneViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.EmptyHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.HiResViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.HuaweiRankingViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.KugouBindCardViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.LatestSongAndAlbumViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicRecyclerViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicRecyclerViewItemHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.MusicZoneRecyclerViewItemHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.QuickNavigationHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.ScrollViewPagerViewHolder;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐页面卡片类
 *
 */
public class MusicRecyclerAdapter extends BaseAdapter<BaseViewHolder<IDataBean>> {

    /**
     * item view显示区域
     */
    public static final int ZONE_DISPLAY = 0;

    /**
     * columnId:301003 音乐
     */
    private static final String COLUMN_MAIN_ID = "301003";

    /**
     * Tab name given, together with the tab id resource, to the banner holder and to every
     * ColumnBaseViewHolder.
     */
    private static final String TAB_MUSIC_NAME = "\u97f3\u4e50";

    public static final String TAG = MusicRecyclerAdapter.class.getSimpleName();

    /**
     * 终点线
     */
    public static final int END_VIEW = 104;

    /**
     * Created once by getBannerHolder and then reused; it stays null until the first banner row is
     * created.
     */
    public BannerHolder mMainBannerHolder;

    /**
     * 预留一个位置给 END_VIEW
     */
    public static final int OFFSET = 1;

    /**
     * The constructor replaces a null argument with an empty list; otherwise this is the caller's
     * list itself, so changes to it show up on the next count or bind.
     */
    public List<IDataBean> mDataList;

    /**
     * 构造方法
     *
     * @param context  context
     * @param dataList dataList 数据
     */
    public MusicRecyclerAdapter(Context context, List<IDataBean> dataList) {
        super(context);
        if (dataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList = dataList;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the end row: three beans give four rows, with END_VIEW
        // at position 3, and an empty list still yields that one row.
        return mDataList != null ? mDataList.size() + OFFSET : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList == null) {
            Log.warn(TAG, "mDataList is null");
            return ViewType.DEFAULT.getValue();
        }

        // The extra row just past the last bean.
        if (position == mDataList.size()) {
            return END_VIEW;
        }

        IDataBean viewData = mDataList.get(position);
        ViewType viewType = null;
        // These checks do not exclude each other: a later match overwrites an earlier one, so the
        // MusicHomePageInfo branch decides last.
        if (viewData instanceof BannerBean) {
            viewType = ViewType.BANNER;
        }
        if (viewData instanceof AudioAndChildBean.DataInfoBean) {
            viewType = ViewType.QUICK_NAVIGATION;
        }
        if (viewData instanceof KugouBindBean) {
            viewType = ViewType.KUGOU_BIND_CARD;
        }

        if (viewData instanceof MusicHomePageInfo) {
            MusicHomePageInfo info = (MusicHomePageInfo) viewData;
            // A home page entry is mapped by its zone only when its display value equals
            // ZONE_DISPLAY; any other display value, or missing zone info, falls through to
            // DEFAULT.
            if (info.getZoneInfo() != null && info.getZoneInfo().getDisplay() == ZONE_DISPLAY) {
                viewType = ViewType.getViewTypeByColumn(info.getZoneInfo().getZone());
            }
        }

        // Also reached when getViewTypeByColumn yields null for a zone it does not map.
        if (viewType == null) {
            Log.warn(TAG, "view type is null");
            viewType = ViewType.DEFAULT;
        }
        return viewType.getValue();
    }

    @Override
    public int getLayoutResId(int viewType) {
        Log.info(TAG, "getLayoutResId");
        if (ViewType.BANNER.getValue() == viewType) {
            return R.layout.item_banner_view;
        }

        if (ViewType.QUICK_NAVIGATION.getValue() == viewType) {
            return R.layout.item_recyclerview;
        }

        if (ViewType.KUGOU_BIND_CARD.getValue() == viewType) {
            return R.layout.layout_kugou_bind_card;
        }

        // These three share one column layout, though CATEGORIZATION_ZONE gets its own holder
        // class in onCreateItemViewHolder.
        if (ViewType.HUAWEI_RECOMMENDED.getValue() == viewType || ViewType.HUAWEI_SCENE.getValue() == viewType
            || ViewType.CATEGORIZATION_ZONE.getValue() == viewType) {
            return R.layout.item_column_recyclerview;
        }

        if (ViewType.KUGOU_HIFI.getValue() == viewType || ViewType.KUGOU.getValue() == viewType
            || ViewType.SUPER_MUSIC_VIP.getValue() == viewType) {
            // Must match the same check in onCreateItemViewHolder: with big font on and no Kugou
            // vip, the KUGOU card uses the pager layout and a ScrollViewPagerViewHolder; otherwise
            // all three use the zone layout.
            if(AarApp.isBigFont() && ViewType.KUGOU.getValue() == viewType && !AarApp.isKuGouVip()) {
                return R.layout.layout_scrollview_pager;
            }
            return R.layout.item_zone_recyclerview;
        }

        if (ViewType.HUAWEI_RANKING.getValue() == viewType) {
           // Big font switches the ranking card to the pager layout, which pairs with the
           // ScrollViewPagerViewHolder created below.
           return AarApp.isBigFont() ? R.layout.layout_scrollview_pager : R.layout.layout_huawei_ranking_list;
        }

        if (ViewType.LATEST_SONG_AND_ALBUM.getValue() == viewType) {
            return R.layout.layout_latest_song_and_album;
        }

        if (ViewType.HI_RES.getValue() == viewType) {
            return R.layout.widget_hi_res_card;
        }

        if (viewType == END_VIEW) {
            return R.layout.item_end_margin;
        }

        // Unmatched values, including DEFAULT, get the placeholder layout and, in
        // onCreateItemViewHolder, a MusicRecyclerViewHolder.
        return R.layout.item_placeholder;
    }

    /**
     * Creates the banner holder on first use and sets its column id, tab id and tab name; later
     * calls return that same holder and ignore the view passed in.
     */
    private BaseViewHolder getBannerHolder(View view) {
        if (mMainBannerHolder == null) {
            mMainBannerHolder = new BannerHolder(mContext, view);
            mMainBannerHolder.setColumnId(COLUMN_MAIN_ID);
            mMainBannerHolder.setTabId(ResUtil.getInstance().getString(R.string.tab_content_music_id));
            mMainBannerHolder.setTabName(TAB_MUSIC_NAME);
        }
        return mMainBannerHolder;
    }

    /**
     * 设置轮播播放状态   播放 暂停
     */
    public void setOnResume(boolean flag) {
        // Before any banner row exists there is no holder, and the call does nothing.
        if (mMainBannerHolder != null) {
            mMainBannerHolder.setOnResume(flag);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder<IDataBean> holder, int position) {
        if (mContext == null) {
            Log.warn(TAG, "bind item view holder content is null");
            return;
        }

        if (holder == null) {
            Log.warn(TAG, "bind item view holder is null");
            return;
        }

        if (holder instanceof ColumnBaseViewHolder) {
            // 向 ColumnBaseViewHolder 及其子类传递 tabId 和 tabName
            ColumnBaseViewHolder columnBaseViewHolder = (ColumnBaseViewHolder) holder;
            columnBaseViewHolder.setTabId(ResUtil.getInstance().getString(R.string.tab_content_music_id));
            columnBaseViewHolder.setTabName(TAB_MUSIC_NAME);
        }

        // The end row has a position equal to the data size, so it fails this check, stays unbound
        // and logs this warning.
        if (mDataList != null && mDataList.size() > position && position >= 0) {
            IDataBean itemData = mDataList.get(position);
            // The bean is stored as the row view's tag, replacing the one from the row's earlier
            // use.
            holder.itemView.setTag(itemData);
            holder.updateData(itemData, position);
        } else {
            Log.warn(TAG, "onBindItemViewHolder param error");
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(View view, int viewType) {
        // Logged before the context check; this reads mDataList, which the constructor never
        // leaves null.
        Log.info(TAG, "onCreateItemViewHolder: " + mDataList.size());
        if (mContext == null) {
            Log.warn(TAG, "create item view holder content is null");
            return null;
        }

        if (ViewType.BANNER.getValue() == viewType) {
            // Each banner view type gets the one cached holder.
            return getBannerHolder(view);
        }

        if (ViewType.KUGOU_BIND_CARD.getValue() == viewType) {
            return new KugouBindCardViewHolder(mContext, view);
        }

        if (ViewType.QUICK_NAVIGATION.getValue() == viewType) {
            return new QuickNavigationHolder(mContext, view);
        }

        if (ViewType.HUAWEI_RECOMMENDED.getValue() == viewType || ViewType.HUAWEI_SCENE.getValue() == viewType) {
            return new MusicRecyclerViewItemHolder(mContext, view, viewType);
        }

        if (ViewType.KUGOU_HIFI.getValue() == viewType || ViewType.KUGOU.getValue() == viewType
            || ViewType.SUPER_MUSIC_VIP.getValue() == viewType) {
            if (AarApp.isBigFont() && ViewType.KUGOU.getValue() == viewType && !AarApp.isKuGouVip()) {
                return new ScrollViewPagerViewHolder(mContext, view, viewType);
            }
            return new MusicZoneRecyclerViewItemHolder(mContext, view, viewType);
        }

        if (ViewType.HUAWEI_RANKING.getValue() == viewType) {
            if (AarApp.isBigFont()) {
                return new ScrollViewPagerViewHolder(mContext, view, viewType);
            }
            return new HuaweiRankingViewHolder(mContext, view);
        }

        if (ViewType.LATEST_SONG_AND_ALBUM.getValue() == viewType) {
            return new LatestSongAndAlbumViewHolder(mContext, view);
        }

        if (ViewType.HI_RES.getValue() == viewType) {
            return new HiResViewHolder(mContext, view);
        }

        if (ViewType.CATEGORIZATION_ZONE.getValue() == viewType) {
            return new CategorizationZoneViewHolder(mContext, view, viewType);
        }

        if (viewType == END_VIEW) {
            return new EmptyHolder(mContext, view);
        }

        // Fallback for DEFAULT and any value not matched above.
        return new MusicRecyclerViewHolder(mContext, view);
    }
}
