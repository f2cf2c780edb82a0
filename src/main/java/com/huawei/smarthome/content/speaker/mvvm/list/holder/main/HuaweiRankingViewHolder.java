/*
 * Shows the ranking zone card: a header with a "more" link and example speech text, above a
 * horizontal list of ranking items. The holder creates one list and hands it to the adapter in the
 * constructor. updateData clears and refills that same list from the first content entry of the
 * zone, then notifies the adapter. When the list already holds the same items in the same order,
 * it skips the refresh. Tapping "more" opens the React Native ranking page with the zone
 * serialized as JSON and sends a report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.LayoutHuaweiRankingListBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.HuaweiRankingAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为畅听榜
 */
public class HuaweiRankingViewHolder extends BaseBindingViewHolder<MusicHomePageInfo, LayoutHuaweiRankingListBinding> {
    public static final String TAG = "HuaweiRankingViewHolder";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Handed to the adapter in the constructor and later only cleared and refilled in place, never
     * reassigned, so the adapter keeps the same reference.
     */
    public List<ProgramInfo> mRankingList;

    public HuaweiRankingAdapter mHuaweiRankingAdapter;

    /**
     * Holds the example text last bound to the header. It is the zone's own text, or a formatted
     * default for non-placeholder zones that have none.
     */
    public String mExampleCorpus;

    public HuaweiRankingViewHolder(Context context, View view) {
        super(context, view);
        // Items scroll sideways in a single row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rankingList.setLayoutManager(linearLayoutManager);
        mRankingList = new ArrayList<>();
        mHuaweiRankingAdapter = new HuaweiRankingAdapter(mContext, mRankingList);
        getBinding().rankingList.setAdapter(mHuaweiRankingAdapter);
        getBinding().rankingListHeader.setOnMoreClickListener(view1 -> {
            onMoreClick();
        });
    }

    /**
     * Sends the four fields of the "more" click. If putting any field throws JSONException, the
     * error is logged and nothing is reported.
     */
    private void biReport(MusicZoneInfo zoneInfo, String tableId, String tableName) {
        JSONObject biData = new JSONObject();
        try {
            biData.put("key_content_table_id", tableId);
            biData.put("key_content_table_name", tableName);
            biData.put("key_content_column_id", zoneInfo.getZone());
            biData.put("key_content_column_type", zoneInfo.getZoneName());
            BiReportUtil.reportTypeInMore(biData);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    private void onMoreClick() {
        // Placeholder zones, and cards not yet bound to a zone, ignore the tap.
        if (getBinding() == null || getBinding().getZoneInfo() == null
            || getBinding().getZoneInfo().isPlaceholderData()) {
            Log.warn("onMoreClick getBinding or simpleInfo is null");
            return;
        }
        MusicZoneInfo zoneInfo = getBinding().getZoneInfo();
        // The music tab id is read only for the report below, not for the jump.
        String tableId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        // The last argument is the path of the click: the music label, the zone name and the
        // "more" header text.
        ReactNativePageJumpUtil.jumpHuaWeiRank(JSON.toJSONString(zoneInfo), zoneInfo.getZoneName(), "1",
            new String[] {
                "音乐", zoneInfo.getZoneName(), ResUtil.getInstance().getString(R.string.widget_column_header_more)
            });
        biReport(zoneInfo, tableId, "音乐");
    }

    @Override
    public void updateData(MusicHomePageInfo homePageInfo, int position) {
        Log.info(TAG, "updateData");
        // Returns before touching the binding, so the card keeps its previous header and list.
        if (homePageInfo == null || homePageInfo.getZoneInfo() == null || getBinding() == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        MusicZoneInfo zoneInfo = homePageInfo.getZoneInfo();
        mExampleCorpus = zoneInfo.getExampleCorpus();
        // The default text is built only for real zones. A placeholder zone with an empty corpus
        // binds that empty value. Locale.ENGLISH keeps the formatting independent of the device
        // locale.
        if (!zoneInfo.isPlaceholderData() && ObjectUtils.isEmpty(zoneInfo.getExampleCorpus())) {
            mExampleCorpus = String
                .format(Locale.ENGLISH, ResUtil.getInstance().getString(R.string.kugou_default_example_corpus),
                    ResUtil.getInstance().getAwakenTip());
        }
        // The header is bound before the content checks, so the header updates even when the list
        // data below is missing.
        getBinding().setExampleCorpus(mExampleCorpus);
        getBinding().setZoneInfo(zoneInfo);
        getBinding().executePendingBindings();
        List<MusicContentSimpleInfo> musicContentSimpleInfoList = homePageInfo.getContentSimpleInfos();
        // The size check runs first so that get(0) on an empty list is never reached.
        if (musicContentSimpleInfoList.size() == 0 || musicContentSimpleInfoList.get(DEFAULT_INDEX) == null) {
            Log.warn(TAG, "updateData zoneInfo or contentSimpleInfos is null");
            return;
        }
        List<ProgramInfo> newRecommendAlbumInfoList = musicContentSimpleInfoList.get(DEFAULT_INDEX).getColumnContent();
        if (newRecommendAlbumInfoList == null) {
            Log.warn(TAG, "zone content list is null");
            return;
        }
        // The refresh is skipped only when the same items come back in the same order.
        if (mRankingList.equals(newRecommendAlbumInfoList)) {
            Log.info(TAG, "data has not changed");
            return;
        }
        // Clearing and refilling the shared list, instead of replacing it, keeps the adapter's
        // reference valid.
        mRankingList.clear();
        mRankingList.addAll(newRecommendAlbumInfoList);
        if (mHuaweiRankingAdapter != null) {
            mHuaweiRankingAdapter.notifyDataSetChanged();
        }
    }
}
