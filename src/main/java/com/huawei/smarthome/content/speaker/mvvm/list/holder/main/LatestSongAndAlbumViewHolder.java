/*
 * Shows a home-page card with two tabs, new songs and new albums, each backed by a ViewPager whose
 * pages each hold a short vertical list. updateData passes a MusicHomePageInfo to handleListData,
 * which picks out the two columns by their column key. updatePagerItem then splits each column
 * into at most two pages of three items, kept in mNewSongListList and mNewAlbumListList. The two
 * PagerAdapters read those page lists and build one inner list adapter per page, caching it by
 * position in the SparseArrays so later updates can refresh it. initView sizes both pagers from
 * AutoScreenColumn and runs again whenever the screen width changes. The header's more button
 * opens a React Native screen and sends a report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.common.PlayListAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.AlbumListAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.divider.AlbumListDivider;
import com.huawei.smarthome.content.speaker.mvvm.list.divider.PlayListDivider;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;
import com.huawei.smarthome.content.speaker.view.widget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 最新歌曲和专辑
 *
 */
public class LatestSongAndAlbumViewHolder extends BaseViewHolder<MusicHomePageInfo> {
    // 最新专辑与最新歌曲Tab页可见的相关参数与布局常数
    public static final String TAG = "LatestSongAndAlbumViewHolder";

    /**
     * Serves three roles: the most pages each pager can get, the fewest column entries
     * handleListData accepts, and the initial capacity of the page lists and adapter caches.
     */
    public static final int DEFAULT_ARRAY_SIZE = 2;

    /**
     * Tab chosen on the first successful updateData; 1 equals NEW_ALBUM_POSITION, so the album tab
     * is shown first.
     */
    public static final int DEFAULT_SELECTED_PAGE = 1;

    /**
     * Items per page; with at most two pages, no more than six items of each column are shown.
     */
    public static final int PAGE_ITEM_SIZE = 3;

    /**
     * Tab indexes follow the order in which the constructor calls addTab: songs first, then
     * albums.
     */
    public static final int NEW_SONG_POSITION = 0;

    public static final int NEW_ALBUM_POSITION = 1;

    /**
     * Stays true until the first updateData that passes validation; it picks the default tab and
     * triggers the RTL jump to page 1.
     */
    public boolean mIsFirstUpdate = true;

    /**
     * Width seen at the last full update; the -1 start value differs from any real width, so the
     * first update reruns initView and refreshes both pagers.
     */
    public float mUpdateScreenWidth = -1.0F;

    public ColumnHeader mColumnHeader;

    public ScrollViewPager mNewSongPager;

    public ScrollViewPager mNewAlbumPager;

    /**
     * One inner list per song page, read by mNewSongAdapter and edited in place by
     * updatePagerItem.
     */
    public List<List<ProgramInfo>> mNewSongListList;

    public List<List<ProgramInfo>> mNewAlbumListList;

    /**
     * Inner adapter for each song page, keyed by pager position and overwritten each time
     * instantiateItem rebuilds that page.
     */
    public SparseArray<PlayListAdapter> mNewSongAdapterList;

    public SparseArray<BaseAdapter<AlbumListViewHolder>> mNewAlbumAdapterList;

    public MusicZoneInfo mZoneInfo;

    public MusicHomePageInfo mMusicHomePageInfo;

    /**
     * 最新专辑列表
     */
    public List<ProgramInfo> newAlbumList;

    /**
     * 最新歌曲列表
     */
    public List<ProgramInfo> newSongList;

    /**
     * 最新专辑contentSimpleInfo
     */
    public MusicContentSimpleInfo mNewAlbumContentSimpleInfo;

    /**
     * 最新歌曲contentSimpleInfo
     */
    public MusicContentSimpleInfo mNewSongContentSimpleInfo;

    /**
     * 最新歌曲adapter
     */
    public PagerAdapter mNewSongAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The count follows whatever updatePagerItem left in the page lists, so it is 0, 1 or
            // 2.
            return mNewSongListList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.info(TAG, "mNewSongAdapter => instantiateItem: " + position);

            View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_latest_pager_card, container, false);
            FrameLayout mCardView = (CardView) viewRoot.findViewById(R.id.layout_latest_pager_card_card);
            // Width and side margins depend on whether this is the last page; see
            // setPageLayoutParam.
            setPageLayoutParam(mCardView.getLayoutParams(), position, getCount());
            RecyclerView mRecyclerView = viewRoot.findViewById(R.id.layout_latest_pager_card_list);
            // A new inner adapter is built on every instantiation and replaces the cached one
            // under the same key.
            LatestPlayListAdapter playListAdapter = new LatestPlayListAdapter(mContext, mNewSongListList.get(position), mNewSongContentSimpleInfo);
            mNewSongAdapterList.put(position, playListAdapter);
            // With large fonts the list gets the same enlarged height that the constructor gives
            // the pager.
            if (AarApp.isBigFont()) {
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                layoutParams.height = Utils.getBigSizeSongItemHeight();
                mRecyclerView.setLayoutParams(layoutParams);
            }
            mRecyclerView.addItemDecoration(new PlayListDivider(mContext));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(playListAdapter);
            container.addView(viewRoot);
            return viewRoot;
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

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and reinstantiate every page, so
            // each refresh rebuilds the cards and their inner adapters instead of keeping old
            // views.
            return POSITION_NONE;
        }
    };

    /**
     * 最新专辑adapter
     */
    public PagerAdapter mNewAlbumAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Mirrors the song adapter's count and reads the album page lists.
            return mNewAlbumListList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.info(TAG, "mNewAlbumAdapter => instantiateItem: " + position);

            View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_latest_pager_card, container, false);
            FrameLayout mCardView = (CardView) viewRoot.findViewById(R.id.layout_latest_pager_card_card);
            setPageLayoutParam(mCardView.getLayoutParams(), position, getCount());
            RecyclerView mRecyclerView = viewRoot.findViewById(R.id.layout_latest_pager_card_list);
            if (AarApp.isBigFont()) {
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                layoutParams.height = Utils.getBigSizeSongItemHeight();
                mRecyclerView.setLayoutParams(layoutParams);
            }
            // Built fresh for each instantiation and cached by position so updateData can notify
            // it later.
            AlbumListAdapter albumListAdapter = new AlbumListAdapter(mContext, mNewAlbumListList.get(position), mNewAlbumContentSimpleInfo);
            mNewAlbumAdapterList.put(position, albumListAdapter);

            mRecyclerView.addItemDecoration(new AlbumListDivider(mContext));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(albumListAdapter);
            container.addView(viewRoot);
            return viewRoot;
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

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces every album page to be rebuilt on each notifyDataSetChanged, as in the song
            // adapter.
            return POSITION_NONE;
        }
    };

    /**
     * 最新歌曲与最新专辑holder
     *
     * @param context 上下文
     * @param itemRoot item对象
     */
    public LatestSongAndAlbumViewHolder(Context context, View itemRoot) {
        // The lists and SparseArrays must exist before initView attaches the adapters, because
        // ViewPager.setAdapter reads getCount, which dereferences the page lists.
        super(context, itemRoot);
        mColumnHeader = itemView.findViewById(R.id.layout_latest_song_and_album_column_header);
        mColumnHeader.addTab(context.getString(R.string.latest_song_and_album_new_song));
        mColumnHeader.addTab(context.getString(R.string.latest_song_and_album_new_album));
        mColumnHeader.setOnMoreClickListener(this::onMoreClick);
        mColumnHeader.setOnTabClickListener(this::onTabClick);

        mNewSongPager = itemView.findViewById(R.id.layout_latest_song_and_album_new_song_pager);
        mNewAlbumPager = itemView.findViewById(R.id.layout_latest_song_and_album_new_album_pager);
        if (AarApp.isBigFont()) {
            ViewGroup.LayoutParams layoutParams = mNewSongPager.getLayoutParams();
            layoutParams.height = Utils.getBigSizeSongItemHeight();
            mNewSongPager.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = mNewAlbumPager.getLayoutParams();
            layoutParams1.height = Utils.getBigSizeSongItemHeight();
            mNewAlbumPager.setLayoutParams(layoutParams1);
        }

        mNewSongListList = new ArrayList<>(DEFAULT_ARRAY_SIZE);
        mNewAlbumListList = new ArrayList<>(DEFAULT_ARRAY_SIZE);

        mNewSongAdapterList = new SparseArray<>(DEFAULT_ARRAY_SIZE);
        mNewAlbumAdapterList = new SparseArray<>(DEFAULT_ARRAY_SIZE);

        initView();
    }

    /**
     * Computes a negative page margin so that neighbouring page-width cards share the screen.
     * Example: page count 2, page margin 16, page width 300 and layout margin 24 give 16 + 300 × 1
     * + 24 × 2 = 364, so setPageMargin(-364) overlaps adjacent pages by 364 pixels.
     */
    private void initView() {
        int count = AutoScreenColumn.getInstance().getPageCount();
        // 计算滑动位移（页与页之间的缝隙）
        int pageMarginValue = (int) AutoScreenColumn.getInstance().getPageMargin();

        // 计算页与页之间的偏移量
        int passEdgeValue = (int) (AutoScreenColumn.getInstance().getPageWidth() * (count - 1));

        // 页缝 + 偏移量 + 两侧布局边距，取负值作为ViewPager的页间距
        pageMarginValue = (int) (pageMarginValue + passEdgeValue + AutoScreenColumn.getInstance().getLayoutMargin() * 2);

        // setCanScroll receives false when AutoScreenColumn reports more than one page per screen,
        // and true otherwise.
        if (count > 1) {
            mNewSongPager.setCanScroll(false);
            mNewAlbumPager.setCanScroll(false);
        } else {
            mNewSongPager.setCanScroll(true);
            mNewAlbumPager.setCanScroll(true);
        }

        if (mNewSongAdapter != null) {
            mNewSongPager.setAdapter(mNewSongAdapter);
            mNewSongPager.setPageMargin(-pageMarginValue);
            // A limit of 1 keeps the neighbour of the current page instantiated, which covers both
            // pages of a two-page list.
            mNewSongPager.setOffscreenPageLimit(1);
        }
        if (mNewAlbumAdapter != null) {
            mNewAlbumPager.setAdapter(mNewAlbumAdapter);
            mNewAlbumPager.setPageMargin(-pageMarginValue);
            mNewAlbumPager.setOffscreenPageLimit(1);
        }
    }

    private void onTabClick(View view, int position) {
        changeTab(position);
        Log.info(TAG, "onTabClick => position: " + position);
    }

    private void changeTab(int position) {
        // Position 0 shows only the song pager, 1 only the album pager; any other value hides
        // both.
        mNewSongPager.setVisibility(position == NEW_SONG_POSITION ? View.VISIBLE : View.GONE);
        mNewAlbumPager.setVisibility(position == NEW_ALBUM_POSITION ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the full latest-music screen for the current zone and reports the click; it does
     * nothing when the home data, its zone or its content list is missing or empty.
     */
    private void onMoreClick(View view) {
        Log.info(TAG, "onMoreClick");
        if (mColumnHeader == null) {
            Log.warn(TAG, "onMoreClick data is null");
            return;
        }
        if (mMusicHomePageInfo == null) {
            Log.warn(TAG, "mMusicHomePageInfo is null");
            return;
        }
        MusicZoneInfo zoneInfo = mMusicHomePageInfo.getZoneInfo();
        List<MusicContentSimpleInfo> contentSimpleInfos = mMusicHomePageInfo.getContentSimpleInfos();

        if (zoneInfo == null || contentSimpleInfos == null || contentSimpleInfos.size() == 0) {
            Log.info(TAG, "jumpLatestMusicScreen zoneInfo or contentSimpleInfos is null");
            return;
        }
        // Titles keep the order of the content entries, one per entry, including entries of
        // unknown columns.
        List<String> columnTitleList = new ArrayList<>(contentSimpleInfos.size());
        for (MusicContentSimpleInfo info : contentSimpleInfos) {
            columnTitleList.add(info.getColumnName());
        }
        String[] columnTitles = columnTitleList.toArray(new String[]{});

        String musicTableId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        String musicTableName = "音乐";
        String zoneInfoStr = JSON.toJSONString(zoneInfo);
        // react跳转
        int indexInMain = mColumnHeader.getPosition();
        // The second array holds the music label, the header title and the localized more label,
        // in that order.
        ReactNativePageJumpUtil.jumpLatestMusicScreen(zoneInfoStr, zoneInfo.getZoneName(), columnTitles,
                new String[]{musicTableName, mColumnHeader.getTitle(), ResUtil.getInstance().getString(R.string.widget_column_header_more)}, indexInMain);
        // 埋点 卡片中 点击顶部更多
        biReport(mColumnHeader.getTitle(), musicTableId, musicTableName);
    }

    /**
     * Returns true when the update must stop: null data, a missing zone, or fewer than
     * DEFAULT_ARRAY_SIZE content entries. Example: a single entry returns true before any list
     * field is touched. On false, the two column lists hold whatever matching entries were found.
     */
    private boolean handleListData(MusicHomePageInfo data) {
        if (data == null) {
            Log.warn(TAG, "data or zone content is null");
            return true;
        }
        // Stored before validation, so onMoreClick sees this data even when the update is rejected
        // below.
        mMusicHomePageInfo = data;
        mZoneInfo = mMusicHomePageInfo.getZoneInfo();
        List<MusicContentSimpleInfo> contentSimpleInfos = mMusicHomePageInfo.getContentSimpleInfos();

        if (mZoneInfo == null || contentSimpleInfos == null || contentSimpleInfos.size() < DEFAULT_ARRAY_SIZE) {
            Log.warn(TAG, "updateData zoneInfo or contentSimpleInfos is error");
            return true;
        }

        // Null entries are skipped and unknown column keys are only logged. A later entry with the
        // same key overwrites an earlier one, and a key absent from this data leaves the list from
        // a previous update in place.
        for (MusicContentSimpleInfo mContentSimpleInfo : contentSimpleInfos) {
            if (mContentSimpleInfo == null) {
                continue;
            }
            if (Objects.equals(mContentSimpleInfo.getColumn(), "huaweiNewAlbum")) {
                this.newAlbumList = mContentSimpleInfo.getColumnContent();
                mNewAlbumContentSimpleInfo = mContentSimpleInfo;
            } else if (Objects.equals(mContentSimpleInfo.getColumn(), "huaweiNewSong")) {
                this.newSongList = mContentSimpleInfo.getColumnContent();
                mNewSongContentSimpleInfo = mContentSimpleInfo;
            } else {
                Log.warn(TAG, "updateData unKnow contentSimpleInfos" + mContentSimpleInfo.getColumn());
            }
        }
        return false;
    }

    @Override
    public void updateData(MusicHomePageInfo data, int zoneId) {
        if (handleListData(data)) {
            return;
        }
        // Both columns are needed; on the first update a missing column leaves its list null and
        // stops here.
        if (this.newSongList == null || this.newAlbumList == null) {
            Log.warn(TAG, "newSongList or newAlbumList is null");
            return;
        }

        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        if (mUpdateScreenWidth != screenWidth) {
            // Width changed since the last update (always on the first), so the page margin and
            // scroll mode are recomputed.
            initView();
        }

        boolean isAllSame = updatePagerItem(mNewSongListList, this.newSongList);
        // After this line isAllSame is true only when the song pages are unchanged and the width
        // matches the last one; either a data change or a width change leads to the refresh below.
        isAllSame = !isAllSame && mUpdateScreenWidth == screenWidth;
        if (!isAllSame) {
            Log.info(TAG, "notify song data changed");
            mNewSongAdapter.notifyDataSetChanged();
            if (mIsFirstUpdate && DensityUtils.isRtl()) {
                // On the first update in a right-to-left layout the pager starts on index 1;
                // ViewPager clamps that to the last page when only one exists.
                mNewSongPager.setCurrentItem(1);
            }
            // Cached adapters are looked up by key, using keys 0 up to the cache size minus one.
            for (int i = 0; i < mNewSongAdapterList.size(); i++) {
                mNewSongAdapterList.get(i).notifyAllDataSetChanged();
                Log.info(TAG, "update new song adapter: " + i);
            }
        }

        isAllSame = updatePagerItem(mNewAlbumListList, this.newAlbumList);
        // Same rule as for songs, still comparing against the width from the previous update.
        isAllSame = !isAllSame && mUpdateScreenWidth == screenWidth;

        mUpdateScreenWidth = screenWidth;
        if (!isAllSame) {
            Log.info(TAG, "notify album data changed");
            mNewAlbumAdapter.notifyDataSetChanged();
            if (mIsFirstUpdate && DensityUtils.isRtl()) {
                mNewAlbumPager.setCurrentItem(1);
            }
            for (int i = 0; i < mNewAlbumAdapterList.size(); i++) {
                mNewAlbumAdapterList.get(i).notifyDataSetChanged();
                Log.info(TAG, "update new album adapter: " + i);
            }
        }

        // new song为 0 new album为 1，首次更新选中默认页，之后保持当前页
        int position = mIsFirstUpdate ? DEFAULT_SELECTED_PAGE : mColumnHeader.getPosition();
        // The header position and the visible pager are set together so the tab and the shown list
        // agree.
        mColumnHeader.setPosition(position);
        mColumnHeader.setSubTitle(mZoneInfo.getExampleCorpus());
        // Cleared only here, after a full update, so a rejected update keeps the first-time
        // defaults for the next call.
        mIsFirstUpdate = false;

        changeTab(position);
    }

    /**
     * Splits listInfo into at most DEFAULT_ARRAY_SIZE pages of PAGE_ITEM_SIZE items, reusing
     * existing page lists, and returns whether any page was added, replaced or removed. Example: 7
     * items give ceil(7 / 3) = 3, capped to 2 pages of items 0–2 and 3–5; 4 items give pages 0–2
     * and 3; 0 items give no pages.
     */
    private boolean updatePagerItem(List<List<ProgramInfo>> listList, List<ProgramInfo> listInfo) {
        // 最多分为DEFAULT_ARRAY_SIZE页，每页PAGE_ITEM_SIZE条
        int mCount = Math.min((int) Math.ceil(listInfo.size() * 1.0F / PAGE_ITEM_SIZE), DEFAULT_ARRAY_SIZE);
        boolean isChanged = false;
        for (int i = 0; i < mCount; i++) {
            List<ProgramInfo> subList = listInfo.subList(i * PAGE_ITEM_SIZE, Math.min((i + 1) * PAGE_ITEM_SIZE, listInfo.size()));
            // Indexes past the current page count get a new list appended.
            if (listList.isEmpty() || i >= listList.size()) {
                // list中需要加i 对于旧数据需要进行增加或者替换
                List<ProgramInfo> pageList = new ArrayList<>(PAGE_ITEM_SIZE);
                pageList.addAll(subList);
                listList.add(pageList);
                Log.info(TAG, "add new list: " + i);
            } else {
                List<ProgramInfo> getList = listList.get(i);
                // List.equals needs equal sizes and pairwise equal elements, so an unchanged page
                // is left untouched and does not count as a change.
                if (getList.equals(subList)) {
                    Log.info(TAG, "list is same: " + i);
                    continue;
                }
                Log.info(TAG, "update list: " + i);
                // Replaces the contents in place, so the same list object stays at index i.
                getList.clear();
                getList.addAll(subList);
            }
            isChanged = true;
        }
        // Drops trailing pages that the new data no longer fills; an empty column removes every
        // page and the pager count drops to 0.
        while (listList.size() > mCount) {
            listList.remove(listList.size() - 1);
            Log.info(TAG, "remove list: " + listList.size());
            isChanged = true;
        }
        return isChanged;
    }

    /**
     * Gives each card the page width from AutoScreenColumn and a layout margin on both sides, plus
     * an extra item margin on one side. In left-to-right layouts, every page but the last has the
     * extra margin on the right and the last page has it on the left. The right-to-left branch
     * swaps these two patterns. Parameters of any other type are left unchanged.
     */
    private void setPageLayoutParam(ViewGroup.LayoutParams layoutParams, int position, int count) {
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            Log.warn(TAG, "layout params is not LinearLayout.LayoutParams");
            return;
        }
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) layoutParams;
        int layoutMargin = (int) AutoScreenColumn.getInstance().getLayoutMargin();
        int itemMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin8);
        // Must match the page width used in initView's margin computation, or the overlap would
        // not line up with the cards.
        layoutParam.width = (int) AutoScreenColumn.getInstance().getPageWidth();
        if (DensityUtils.isRtl()) {
            if (position == count - 1) {
                // 最左侧
                layoutParam.leftMargin = layoutMargin;
                layoutParam.rightMargin = layoutMargin + itemMargin;
                // Both the absolute left/right margins and the relative start/end margins are
                // written in every branch.
                layoutParam.setMarginStart(layoutMargin);
                layoutParam.setMarginEnd(layoutMargin + itemMargin);
            } else {
                // 其他
                layoutParam.leftMargin = layoutMargin + itemMargin;
                layoutParam.rightMargin = layoutMargin;
                layoutParam.setMarginStart(layoutMargin + itemMargin);
                layoutParam.setMarginEnd(layoutMargin);
            }
        } else {
            if (position == count - 1) {
                // 最右侧
                layoutParam.leftMargin = layoutMargin + itemMargin;
                layoutParam.rightMargin = layoutMargin;
                layoutParam.setMarginStart(layoutMargin + itemMargin);
                layoutParam.setMarginEnd(layoutMargin);
            } else {
                // 其他
                layoutParam.leftMargin = layoutMargin;
                layoutParam.rightMargin = layoutMargin + itemMargin;
                layoutParam.setMarginStart(layoutMargin);
                layoutParam.setMarginEnd(layoutMargin + itemMargin);
            }
        }
    }

    /**
     * Builds the report payload with the table id and name, this class's TAG as column id and the
     * header title as column type; a JSONException is only logged and nothing is sent.
     */
    private void biReport(String result, String tableId, String tableName) {
        JSONObject json = new JSONObject();
        try {
            json.put("key_content_table_id", tableId);
            json.put("key_content_table_name", tableName);
            json.put("key_content_column_id", TAG);
            json.put("key_content_column_type", result);
            BiReportUtil.reportTypeInMore(json);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * Inner adapter for one song page: a cover-style play list with quality badges turned off,
     * reporting under a fixed music, latest-song-and-album, new-song path. Its constructor is
     * private, so only this holder creates it.
     */
    public static class LatestPlayListAdapter extends PlayListAdapter {
        public MusicContentSimpleInfo mZoneContentInfo;

        private LatestPlayListAdapter(Context context, List<ProgramInfo> list, MusicContentSimpleInfo zoneContentInfo) {
            super(context, list, PlayListType.COVER);
            mZoneContentInfo = zoneContentInfo;
            setShowQuality(false);
        }

        @Override
        public String[] getBiFrom() {
            String newSongAndAlbum = ResUtil.getInstance().getString(R.string.latest_song_and_album);
            String newSong = ResUtil.getInstance().getString(R.string.latest_song_and_album_new_song);
            return new String[]{"音乐", newSongAndAlbum, newSong};
        }

        @Override
        public String getJoinType() {
            // Fixed join type returned for every item shown through this adapter.
            return "00";
        }

        @Override
        public MusicContentSimpleInfo getZoneContentInfo() {
            return mZoneContentInfo;
        }
    }
}
