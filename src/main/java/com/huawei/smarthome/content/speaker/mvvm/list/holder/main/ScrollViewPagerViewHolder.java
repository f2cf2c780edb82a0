/*
 * Shows a column header above a paged list of programs. Each page is a vertical RecyclerView of up
 * to PAGE_ITEM_SIZE items, with at most DEFAULT_ARRAY_SIZE pages. updateData takes the program
 * list of the first content item and compares it with the cached mRankingList; when it differs,
 * updatePagerItem rewrites the page lists in mDataListList in place, and the pager adapter and
 * every per-page list adapter in mAdapterList are then notified. The constructor builds the pager
 * adapter before initView attaches it. The header's more button opens a ranking or a content page
 * depending on mViewType and then sends a BI report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.LayoutScrollviewPagerBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.ProgramInfoListAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广播列表ViewHolder
 *
 */
public class ScrollViewPagerViewHolder extends BaseBindingViewHolder<MusicHomePageInfo, LayoutScrollviewPagerBinding> {
    /**
     * tag
     */
    public static final String TAG = ScrollViewPagerViewHolder.class.getSimpleName();

    /**
     * Used both as the initial capacity of the page containers and as the cap on page count in
     * updatePagerItem.
     */
    public static final int DEFAULT_ARRAY_SIZE = 2;

    /**
     * 排行榜相关数据
     */
    public List<ProgramInfo> mRankingList;

    /**
     * 榜单分页数据
     */
    public List<List<ProgramInfo>> mDataListList;

    /**
     * 分页item大小
     */
    public static final int PAGE_ITEM_SIZE = 3;

    /**
     * Only the content item at this index of getContentSimpleInfos supplies programs and the
     * more-click target.
     */
    public static final int DEFAULT_INDEX = 0;

    public MusicContentSimpleInfo mContentSimpleInfo;

    public ScrollViewPager mNewAlbumPager;

    public PagerAdapter mNewAlbumAdapter;

    /**
     * Keyed by page position; instantiateItem stores each page's list adapter here so updateData
     * can notify it after new data arrives.
     */
    public SparseArray<BaseAdapter<ScrollViewListItemViewHolder>> mAdapterList;

    public String mExampleCorpus;

    /**
     * 设置标题
     */
    public String columnTitle;

    /**
     * 区域，榜单和广播情况不同
     */
    public MusicZoneInfo mZoneInfo;

    /**
     * 榜单页面或者广播页面
     */
    public int mViewType;

    /**
     * 第一次刷新
     */
    public boolean mIsFirstUpdate = true;

    /**
     * 构造方法
     *
     * @param context context
     * @param itemView itemView
     * @param type 类型
     */
    public ScrollViewPagerViewHolder(Context context, View itemView, int type) {
        super(context, itemView);
        mNewAlbumPager = getBinding().layoutScrollviewPager;
        mViewType = type;
        mDataListList = new ArrayList<>(DEFAULT_ARRAY_SIZE);
        mAdapterList = new SparseArray<>(DEFAULT_ARRAY_SIZE);
        mRankingList = new ArrayList<>();
        // The listener reads mZoneInfo and mContentSimpleInfo when clicked, so a click before the
        // first updateData is dropped by the null check in onMoreClick.
        getBinding().layoutColumnHeader.setOnMoreClickListener(view -> onMoreClick());
        // In big-font mode the pager height is overridden, and each page's RecyclerView gets the
        // same height in instantiateItem.
        if (AarApp.isBigFont()) {
            ViewGroup.LayoutParams layoutParams = mNewAlbumPager.getLayoutParams();
            layoutParams.height = Utils.getBigSizeScrollViewItemHeight();
            mNewAlbumPager.setLayoutParams(layoutParams);
        }
        // initAdapter must run first: initView attaches mNewAlbumAdapter only when it is non-null,
        // and initAdapter leaves it null when mContext is null.
        initAdapter();
        initView();
    }

    /**
     * 跳转榜单和广播类型上报bi
     *
     * @param info 区域信息
     * @param tableId id
     * @param tableName id名
     */
    private void biReport(MusicZoneInfo info, String tableId, String tableName) {
        // Sends the table id and name plus the zone's id and name; if any put throws
        // JSONException, it is logged and no report is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("key_content_table_id", tableId);
            object.put("key_content_table_name", tableName);
            object.put("key_content_column_id", info.getZone());
            object.put("key_content_column_type", info.getZoneName());
            BiReportUtil.reportTypeInMore(object);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        if (mContext == null) {
            Log.warn(TAG, "initAdapter mContext is null");
            return;
        }
        mNewAlbumAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows mDataListList, which updatePagerItem never lets grow past
                // DEFAULT_ARRAY_SIZE.
                return mDataListList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
                return view == obj;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create
                // all pages, so each page gets a fresh list adapter built from its current page
                // list.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Log.info(TAG, "mNewAlbumAdapter => instantiateItem: " + position);
                View views = LayoutInflater.from(mContext).inflate(R.layout.layout_scrollview_pager_item,
                    container, false);
                RecyclerView recyclerView = views.findViewById(R.id.layout_pager_item_list);
                if (AarApp.isBigFont()) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = Utils.getBigSizeScrollViewItemHeight();
                    recyclerView.setLayoutParams(layoutParams);
                }
                // Rank numbers are shown only when this holder was created for the HUAWEI_RANKING
                // view type.
                boolean isShowNumber = mViewType == ViewType.HUAWEI_RANKING.getValue();
                // The adapter is given the page list held in mDataListList at this position, the
                // list that updatePagerItem later clears and refills.
                ProgramInfoListAdapter adapter = new ProgramInfoListAdapter(mContext, mDataListList.get(position),
                    mContentSimpleInfo, columnTitle, isShowNumber);
                // Re-creating a page replaces the adapter stored under the same position key.
                mAdapterList.put(position, adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
                // The page must be added to the container and returned as the key object, because
                // isViewFromObject matches pages by identity with it.
                container.addView(views);
                return views;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                if (container == null) {
                    return;
                }
                if (object instanceof View) {
                    container.removeView((View) object);
                }
            }
        };
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The negative page margin pulls each following page left by (pageCount - 1) page widths
        // plus the page and layout margins. With pageCount 2 that is one page width plus both
        // margins; with pageCount 1 only the two margins remain.
        int pageCount = AutoScreenColumn.getInstance().getPageCount();
        int pageMargin = (int) AutoScreenColumn.getInstance().getPageMargin();
        int pagerItemWidth = (int) (AutoScreenColumn.getInstance().getPageWidth() * (pageCount - 1));
        int absPageMargin = (int) (pageMargin + pagerItemWidth + AutoScreenColumn.getInstance().getLayoutMargin());
        // When more than one page is laid out per screen, swiping is turned off.
        if (pageCount > 1) {
            mNewAlbumPager.setCanScroll(false);
        } else {
            mNewAlbumPager.setCanScroll(true);
        }
        if (mNewAlbumAdapter != null) {
            mNewAlbumPager.setAdapter(mNewAlbumAdapter);
            mNewAlbumPager.setPageMargin(-absPageMargin);
            // One offscreen page is kept, so with at most two pages both stay instantiated.
            mNewAlbumPager.setOffscreenPageLimit(1);
        }
    }

    /**
     * 榜单跳转链接
     */
    private void onMoreClick() {
        // Placeholder zone data has no real target, so the click is ignored.
        if (getBinding() == null || mZoneInfo == null || mZoneInfo.isPlaceholderData()) {
            Log.warn("onMoreClick getBinding or simpleInfo is null");
            return;
        }
        String tableId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        // Ranking holders open the rank page with the serialized zone info; other holders open a
        // page for the current content item, titled with columnTitle.
        if (mViewType == ViewType.HUAWEI_RANKING.getValue()) {
            ReactNativePageJumpUtil.jumpHuaWeiRank(JSON.toJSONString(mZoneInfo), mZoneInfo.getZoneName(), "1",
                new String[]{"\u97f3\u4e50", mZoneInfo.getZoneName(),
                    ResUtil.getInstance().getString(R.string.widget_column_header_more)});
        } else {
            ReactNativePageJumpUtil.jumpKuGouMusicPage(mContentSimpleInfo,
                new String[]{"\u97f3\u4e50", columnTitle,
                    ResUtil.getInstance().getString(R.string.widget_column_header_more)});
        }
        // The BI report is sent after the jump in either branch, always with the zone info and the
        // music tab id.
        biReport(mZoneInfo, tableId, "\u97f3\u4e50");
    }

    /**
     * Splits the list into pages of PAGE_ITEM_SIZE items and writes them into oldDataList in
     * place, keeping at most DEFAULT_ARRAY_SIZE pages. For example, 7 items give ceil(7/3) = 3
     * pages, capped to 2, so only items 0 to 5 are shown. Returns true if any page was added,
     * replaced or removed.
     */
    private boolean updatePagerItem(List<List<ProgramInfo>> oldDataList, List<ProgramInfo> list) {
        boolean isUpdate = false;
        // The float division makes the ceiling work. An empty list gives 0 pages, so the loop is
        // skipped and the while loop below removes all existing pages.
        int addCount = (int) Math.ceil(list.size() * 1.0f / PAGE_ITEM_SIZE);
        int nowCount = Math.min(addCount, DEFAULT_ARRAY_SIZE);
        for (int index = 0; index < nowCount; index++) {
            // subList is only a view over list; its items are copied with addAll into page lists
            // that this method owns.
            List<ProgramInfo> subList = list.subList(index * PAGE_ITEM_SIZE,
                Math.min((index + 1) * PAGE_ITEM_SIZE, list.size()));
            // A page position beyond the existing pages is appended as a new list, sized for one
            // page.
            if (oldDataList.isEmpty() || index >= oldDataList.size()) {
                List<ProgramInfo> newSubList = new ArrayList<>(PAGE_ITEM_SIZE);
                newSubList.addAll(subList);
                oldDataList.add(newSubList);
                Log.info(TAG, "add new list: " + index);
                isUpdate = true;
                continue;
            }
            // An existing page list is reused and refilled in place instead of being replaced.
            List<ProgramInfo> programInfo = oldDataList.get(index);
            boolean isSize = programInfo.size() == subList.size();
            boolean isSame = programInfo.equals(subList);
            // Both size and order of the items are checked, so a page whose items are reordered
            // is rewritten.
            if (!isSize || !isSame) {
                Log.info(TAG, "update list: " + index);
                programInfo.clear();
                programInfo.addAll(subList);
                isUpdate = true;
            } else {
                Log.info(TAG, "list is same: " + index);
            }
        }
        // Pages past the new count are dropped from the end and cleared. For example, going from 6
        // items to 2 leaves one page.
        while (oldDataList.size() > nowCount) {
            oldDataList.remove(oldDataList.size() - 1).clear();
            isUpdate = true;
        }
        return isUpdate;
    }

    @Override
    public void updateData(MusicHomePageInfo musicHomePageInfo, int position) {
        Log.info(TAG, "updateData");
        // Without zone info nothing is changed, not even the header.
        if (musicHomePageInfo == null || musicHomePageInfo.getZoneInfo() == null || getBinding() == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        mZoneInfo = musicHomePageInfo.getZoneInfo();
        // Ranking holders show the zone name as the title; all other types use a fixed title
        // string.
        columnTitle = mViewType == ViewType.HUAWEI_RANKING.getValue() ? mZoneInfo.getZoneName()
            : ResUtil.getInstance().getString(R.string.kugou_column_title);
        mExampleCorpus = mZoneInfo.getExampleCorpus();
        // A non-placeholder ranking zone with no example corpus gets a default text filled with
        // the awaken tip; Locale.ENGLISH keeps the formatting independent of the device locale.
        if (mViewType == ViewType.HUAWEI_RANKING.getValue() && !mZoneInfo.isPlaceholderData()
            && ObjectUtils.isEmpty(mZoneInfo.getExampleCorpus())) {
            mExampleCorpus = String.format(Locale.ENGLISH,
                ResUtil.getInstance().getString(R.string.kugou_default_example_corpus),
                ResUtil.getInstance().getAwakenTip());
        }
        getBinding().setExampleCorpus(mExampleCorpus);
        getBinding().setTitle(columnTitle);
        // Applies the title and example corpus to the views now rather than on the next frame.
        getBinding().executePendingBindings();
        List<MusicContentSimpleInfo> contentSimpleInfos = musicHomePageInfo.getContentSimpleInfos();
        // The header is already updated at this point, so an empty content list still refreshes
        // the title but leaves the pages as they were.
        if (contentSimpleInfos.size() == 0 || contentSimpleInfos.get(DEFAULT_INDEX) == null) {
            Log.warn(TAG, "updateData zoneInfo or contentSimpleInfos is null");
            return;
        }
        mContentSimpleInfo = contentSimpleInfos.get(DEFAULT_INDEX);
        List<ProgramInfo> programList = mContentSimpleInfo.getColumnContent();
        if (programList == null) {
            Log.warn(TAG, "zone content list is null");
            return;
        }
        // Pages are rebuilt only when the content differs by size, members or order. An identical
        // list skips all notifications.
        if (programList.size() != mRankingList.size() || !mRankingList.equals(programList)) {
            // mRankingList keeps its own copy of the shown programs, so the next comparison is
            // against what is displayed.
            mRankingList.clear();
            mRankingList.addAll(programList);
            updatePagerItem(mDataListList, mRankingList);
            // Because of POSITION_NONE, this re-creates the pages and their list adapters.
            mNewAlbumAdapter.notifyDataSetChanged();
            // In right-to-left layouts, only the first change of data selects page 1 instead of
            // page 0; later updates leave the current page alone.
            if (mIsFirstUpdate && DensityUtils.isRtl()) {
                mNewAlbumPager.setCurrentItem(1);
            }
            // SparseArray.get takes a key, not an index; the keys are page positions 0 to n-1 put
            // by instantiateItem, so the loop index doubles as the key.
            for (int adapterIndex = 0; adapterIndex < mAdapterList.size(); adapterIndex++) {
                mAdapterList.get(adapterIndex).notifyDataSetChanged();
                Log.info(TAG, "update new album adapter: " + adapterIndex);
            }
            mIsFirstUpdate = false;
        } else {
            Log.info(TAG, "data has not changed");
        }
    }
}
