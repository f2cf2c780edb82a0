/*
 * Binds one music zone row of a home page list. The row is a horizontal RecyclerView that shows
 * either up to three zone items through ZoneColumnAdapter or, for the ViewType.KUGOU zone while
 * AarApp.isKuGouVip() is false, up to nine ProgramInfo entries through MusicHorizontalListAdapter.
 * updateData and the "update_kugou_vip_status" event both lead into updateColumn. There, dealData
 * first copies the new items into the list the adapter shares, and the row is redrawn only when
 * dealData reports a change. The last bean and position are kept so a VIP status event can rebind
 * the same row with a forced update. A click on the header's "more" link opens a page chosen by
 * the same zone and VIP test and sends a BI report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneRecyclerviewBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.MusicHorizontalListAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.ZoneColumnAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐Item数据
 *
 */
public class MusicZoneRecyclerViewItemHolder extends BaseBindingViewHolder<MusicHomePageInfo, ItemZoneRecyclerviewBinding> {
    public static final String TAG = MusicZoneRecyclerViewItemHolder.class.getSimpleName();

    /**
     * Initial capacity of the zone list, matching the three-item cut made by mZoneColumnSize.
     */
    public static final int INITIAL_ARRAY_SIZE = 3;

    /**
     * Initial capacity of the program list, matching the nine-entry cut made by
     * mUnBindKgColumnSize.
     */
    public static final int INITIAL_KG_ARRAY_SIZE = 9;

    /**
     * Upper bound on zone items shown; dealData keeps only the first three of the bean list.
     */
    public final int mZoneColumnSize = 3;

    /**
     * Upper bound on program entries shown for a user without VIP.
     */
    public final int mUnBindKgColumnSize = 9;

    /**
     * Zero; it serves as the start index of sublists, the empty-size test and the index of the
     * first content item.
     */
    public final int mDefaultSize = 0;

    /**
     * Position from the last updateColumn call, reused when the VIP event rebinds the row.
     */
    public int mPosition = 0;

    /**
     * Last bean that passed dealData; it stays null until the first accepted bind, so VIP events
     * before then do nothing.
     */
    public MusicHomePageInfo mBeanData;

    public RecyclerView mRecyclerView;

    /**
     * Owned by this holder and handed by reference to MusicHorizontalListAdapter; it is changed in
     * place with clear and addAll so the adapter sees new data without being rebuilt.
     */
    public List<ProgramInfo> mKuGouMusic;

    /**
     * Owned by this holder and shared by reference with ZoneColumnAdapter, refilled in place like
     * the program list.
     */
    public List<MusicContentSimpleInfo> mZoneContentInfos;

    public ZoneColumnAdapter mZoneColumnAdapter;

    public MusicHorizontalListAdapter mMusicHorizontalListAdapter;

    /**
     * First content item of the KUGOU zone; its column content supplies the programs, and it is
     * passed to the more page and the BI report.
     */
    public MusicContentSimpleInfo mKuGouusicInfo;

    /**
     * Screen width at the last accepted data, -1 until then; a width change alone counts as
     * changed data so the columns relayout.
     */
    public float mUpdateScreenWidth = -1;

    /**
     * Rebinding with needUpdate true skips the equality checks, so the row switches layout on a
     * VIP change even when its items are the same.
     */
    public EventBus.EventListener2 mEventCall = event -> {
        if (event == null || TextUtils.isEmpty(event.name)) {
            Log.warn(true, TAG, "eventBus catch null action");
            return;
        }

        if (TextUtils.equals(event.name, "update_kugou_vip_status")) {
            Log.info(true, TAG, new StringBuilder().append("update kugou vip status").append(AarApp.isKuGouVip()).toString());
            if (mBeanData != null) {
                updateColumn(mBeanData, mPosition, true);
            }
        }
    };

    /**
     * The limit value picks the first adapter: ViewType.KUGOU without VIP gets the program
     * adapter, and any other value gets a zone adapter typed by getViewTypeByValue with an empty
     * zone name, which updateMusicZone fills in later.
     */
    public MusicZoneRecyclerViewItemHolder(Context context, View view, int limit) {
        super(context, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView = getBinding().recyclerView;
        mRecyclerView.setLayoutManager(layoutManager);
        if (limit == ViewType.KUGOU.getValue() && !AarApp.isKuGouVip()) {
            mKuGouMusic = new ArrayList<>(INITIAL_KG_ARRAY_SIZE);
            mMusicHorizontalListAdapter = new MusicHorizontalListAdapter(mContext, mKuGouMusic);
            mRecyclerView.setAdapter(mMusicHorizontalListAdapter);
        } else {
            mZoneContentInfos = new ArrayList<>(INITIAL_ARRAY_SIZE);
            mZoneColumnAdapter = new ZoneColumnAdapter(mContext, mZoneContentInfos, ViewType.getViewTypeByValue(limit), "");
            mRecyclerView.setAdapter(mZoneColumnAdapter);
        }
        getBinding().columnHeader.setOnMoreClickListener(view1 -> onMoreClick());
        // Registers the listener for the VIP status event so later status changes rebind this row.
        EventBus.register(mEventCall, 2, "update_kugou_vip_status");
    }

    /**
     * 更多点击跳转
     */
    private void onMoreClick() {
        if (getBinding() == null) {
            Log.warn(TAG, "getBinding() is null");
            return;
        }
        String tabId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        MusicZoneInfo zoneInfo = getBinding().getZoneInfo();
        String columnName = zoneInfo.getZoneName();
        // When the header exists, its title replaces the zone name in the page path and the
        // report.
        if (getBinding().columnHeader != null) {
            columnName = getBinding().columnHeader.getTitle();
        }
        // A KUGOU zone without VIP opens the program page with the stored first item; every other
        // zone opens the generic zone page with the zone serialized by fastjson.
        if (TextUtils.equals(zoneInfo.getZone(), ViewType.KUGOU.getColumn()) && !AarApp.isKuGouVip()) {
            ReactNativePageJumpUtil.jumpKuGouMusicPage(mKuGouusicInfo, new String[]{"\u97f3\u4e50", columnName,
                ResUtil.getInstance().getString(R.string.widget_column_header_more)});
        } else {
            ReactNativePageJumpUtil.jumpZonePage("MusicZonePage",
                    JSON.toJSONString(zoneInfo), zoneInfo.getZoneName(), "1",
                    new String[]{"\u97f3\u4e50", columnName,
                            ResUtil.getInstance().getString(R.string.widget_column_header_more)});
        }
        biReport(zoneInfo, tabId, "\u97f3\u4e50", columnName);
    }

    /**
     * The column id is the zone code, except for a KUGOU zone without VIP, which uses the first
     * item's own column; a JSONException is logged and nothing is reported.
     */
    private void biReport(MusicZoneInfo zoneInfo, String tabId, String tabName, String columnName) {
        JSONObject biData = new JSONObject();
        try {
            String column = zoneInfo.getZone();
            if (TextUtils.equals(zoneInfo.getZone(), ViewType.KUGOU.getColumn()) && !AarApp.isKuGouVip()) {
                column = mKuGouusicInfo.getColumn();
            }
            biData.put("key_content_table_id", tabId);
            biData.put("key_content_table_name", tabName);
            biData.put("key_content_column_id", column);
            biData.put("key_content_column_type", columnName);
            BiReportUtil.reportTypeInMore(biData);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    @Override
    public void updateData(MusicHomePageInfo musicBean, int position) {
        // Normal binds pass needUpdate false, so data equal to what is held is skipped.
        updateColumn(musicBean, position, false);
    }

    /**
     * dealData runs first and fills the shared lists; only when it returns false are mBeanData,
     * the binding and the adapter updated. Null, empty or unchanged data leaves the row as is.
     */
    private void updateColumn(MusicHomePageInfo musicBean, int position, boolean needUpdate) {
        mPosition = position;
        if (mRecyclerView == null || dealData(musicBean, needUpdate)) {
            return;
        }
        mBeanData = musicBean;
        MusicZoneInfo musicZoneInfo = musicBean.getZoneInfo();
        getBinding().setZoneInfo(musicZoneInfo);
        getBinding().executePendingBindings();
        // This repeats the test in dealData, so the adapter refreshed here is the one whose list
        // was just filled.
        if (TextUtils.equals(musicZoneInfo.getZone(), ViewType.KUGOU.getColumn()) && !AarApp.isKuGouVip()) {
            updateKugouMusic();
        } else if (mZoneContentInfos.size() > Math.max(mDefaultSize, mDefaultSize)) {
            updateMusicZone(musicZoneInfo);
        } else {
            Log.warn(TAG, new StringBuilder().append("not support type: ").append(musicZoneInfo.getZone()).toString());
        }
    }

    /**
     * 处理列表数据
     *
     * @param musicBean 列表数据
     * @return true:数据未变化 or 数据为空false:数据变化
     */
    private boolean dealData(MusicHomePageInfo musicBean, boolean needUpdate) {
        if (musicBean == null) {
            return true;
        }
        MusicZoneInfo musicZoneInfo = musicBean.getZoneInfo();
        List<MusicContentSimpleInfo> bean = musicBean.getContentSimpleInfos();
        if (musicZoneInfo == null || bean == null || bean.size() == mDefaultSize) {
            return true;
        }
        if (TextUtils.equals(musicZoneInfo.getZone(), ViewType.KUGOU.getColumn()) && !AarApp.isKuGouVip()) {
            return updateKuGouData(bean, needUpdate);
        } else {
            // Example: a bean list of five items becomes subList(0, 3), and a list of two becomes
            // subList(0, 2).
            return updateZoneData(bean.subList(Math.max(mDefaultSize, mDefaultSize),
                    Math.min(bean.size(), mZoneColumnSize)), needUpdate);
        }
    }

    private boolean updateZoneData(List<MusicContentSimpleInfo> list, boolean needUpdate) {
        // Created here when missing, because the constructor makes this list only for the zone
        // layout.
        if (mZoneContentInfos == null) {
            mZoneContentInfos = new ArrayList<>(INITIAL_ARRAY_SIZE);
        }
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // Data counts as unchanged only if every new item is already held, the count and the screen
        // width are the same; a width change forces a redraw so the columns can relayout.
        if (!needUpdate && mZoneContentInfos.size() == list.size() && mZoneContentInfos.containsAll(list)
                && mUpdateScreenWidth == screenWidth) {
            Log.info(TAG, "the same data");
            return true;
        }
        // Cleared and refilled in place because the zone adapter holds this same list object.
        mZoneContentInfos.clear();
        mZoneContentInfos.addAll(list);
        mUpdateScreenWidth = screenWidth;
        return false;
    }

    /**
     * Sets the header title, then reads the programs from the first content item only; a null
     * first item or empty content counts as no data.
     */
    private boolean updateKuGouData(List<MusicContentSimpleInfo> list, boolean needUpdate) {
        getBinding().columnHeader.setTitle(mContext.getResources().getString(R.string.kugou_music));
        mKuGouusicInfo = list.get(mDefaultSize);
        if (mKuGouusicInfo == null) {
            Log.warn(TAG, "mKuGouusicInfo is null");
            return true;
        }
        List<ProgramInfo> kuGouMusic = mKuGouusicInfo.getColumnContent();
        if (kuGouMusic == null || kuGouMusic.size() == Math.max(mDefaultSize, mDefaultSize)) {
            Log.warn(TAG, "kuGouMusic is null");
            return true;
        }
        // Example: twelve programs are cut to subList(0, 9), while nine or fewer are kept whole.
        if (kuGouMusic.size() > mUnBindKgColumnSize) {
            kuGouMusic = kuGouMusic.subList(Math.max(mDefaultSize, mDefaultSize),
                    mUnBindKgColumnSize);
        }
        if (mKuGouMusic == null) {
            mKuGouMusic = new ArrayList<>(INITIAL_KG_ARRAY_SIZE);
        }
        return updateKugouDataInfo(needUpdate, kuGouMusic);
    }

    /**
     * Uses the same change test as updateZoneData: unchanged only when not forced and the count,
     * the held items and the screen width all match.
     */
    private boolean updateKugouDataInfo(boolean needUpdate, List<ProgramInfo> kuGouMusic) {
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        if (!needUpdate && mKuGouMusic.size() == kuGouMusic.size() && mKuGouMusic.containsAll(kuGouMusic)
                && mUpdateScreenWidth == screenWidth) {
            Log.info(TAG, "the same data");
            return true;
        }
        mKuGouMusic.clear();
        mKuGouMusic.addAll(kuGouMusic);
        mUpdateScreenWidth = screenWidth;
        return false;
    }

    private void updateKugouMusic() {
        Log.info(TAG, "show KuGou music");
        if (mKuGouMusic == null || mKuGouMusic.size() == mDefaultSize) {
            Log.warn(TAG, "mKuGouMusic is error");
            return;
        }
        updateKugouMusicRecyclerView();
    }

    /**
     * The existing adapter is reattached when another adapter is on the RecyclerView, such as
     * after the row switched layout, and then notified of the refilled list.
     */
    private void updateKugouMusicRecyclerView() {
        String columnTitle = ResUtil.getInstance().getString(R.string.kugou_column_title);
        getBinding().columnHeader.setTitle(columnTitle);
        if (mMusicHorizontalListAdapter == null) {
            mMusicHorizontalListAdapter = new MusicHorizontalListAdapter(mContext, mKuGouMusic);
            mRecyclerView.setAdapter(mMusicHorizontalListAdapter);
        } else {
            if (mRecyclerView.getAdapter() != mMusicHorizontalListAdapter) {
                mRecyclerView.setAdapter(mMusicHorizontalListAdapter);
            }
            mMusicHorizontalListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the holder started in the program layout, the zone adapter is built here, typed by the
     * zone's column this time. Otherwise it is reattached if needed and its zone name refreshed
     * before notifying.
     */
    private void updateMusicZone(MusicZoneInfo musicZoneInfo) {
        Log.info(TAG, "show music zone");
        if (musicZoneInfo == null) {
            Log.warn(TAG, "update music zone info is null");
            return;
        }
        if (mZoneColumnAdapter == null) {
            mZoneColumnAdapter = new ZoneColumnAdapter(mContext, mZoneContentInfos,
                    ViewType.getViewTypeByColumn(musicZoneInfo.getZone()), musicZoneInfo.getZoneName());
            mRecyclerView.setAdapter(mZoneColumnAdapter);
        } else {
            if (mRecyclerView.getAdapter() != mZoneColumnAdapter) {
                mRecyclerView.setAdapter(mZoneColumnAdapter);
            }
            mZoneColumnAdapter.setZoneName(musicZoneInfo.getZoneName());
            mZoneColumnAdapter.notifyDataSetChanged();
        }
    }
}
