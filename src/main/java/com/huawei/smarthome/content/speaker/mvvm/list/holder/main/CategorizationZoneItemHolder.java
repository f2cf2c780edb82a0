/*
 * Binds one tile of a categorization zone in the music tab and opens the matching sub-zone column
 * when it is tapped. The tile finds its zone by walking two levels up the view tree to a
 * LinearLayout whose tag holds the zone's page info. The click therefore only works once the tile
 * is attached inside such a layout. A click builds a zone and sub-zone JSON, navigates with it,
 * and then sends an analytics report that joins zone and sub-zone ids and names with hyphens.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemCategorizationZoneBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类专区
 */
public class CategorizationZoneItemHolder<T extends IDataBean>
    extends BaseBindingViewHolder<MusicContentSimpleInfo, ItemCategorizationZoneBinding> {
    public static final String TAG = "CategorizationZoneItemHolder";

    public CategorizationZoneItemHolder(Context context, View itemView) {
        super(context, itemView);
        UiUtils.viewRoundContent(getBinding().itemCategorizationZoneCover,
            ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_16));
    }

    /**
     * Ids and names are joined as zone-subZone; for example, zone "12" with sub-zone "7" gives
     * "12-7". The table name is a fixed string literal, and a JSONException is only logged, so no
     * report is sent.
     */
    private void biReport(String zoneId, String zoneName, String subZoneId, String subZoneName) {
        JSONObject biData = new JSONObject();
        try {
            biData.put("key_content_table_id", ResUtil.getInstance().getString(R.string.tab_content_music_id));
            biData.put("key_content_table_name", "\u97f3\u4e50");
            biData.put("key_content_column_id", new StringBuilder(zoneId).append("-").append(subZoneId));
            biData.put("key_content_column_type", new StringBuilder(zoneName).append("-").append(subZoneName));
            BiReportUtil.reportTypeInMore(biData);
        } catch (JSONException exception) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * Returns null when the tile is detached, when the grandparent is not a LinearLayout, or when
     * its tag is not a MusicHomePageInfo.
     */
    private MusicHomePageInfo getParentData() {
        ViewParent parentView = itemView.getParent();
        if (parentView == null) {
            return null;
        }
        ViewParent parentParent = parentView.getParent();
        if (parentParent instanceof LinearLayout) {
            Object zoneInfo = ((LinearLayout) parentParent).getTag();
            if (zoneInfo instanceof MusicHomePageInfo) {
                return (MusicHomePageInfo) zoneInfo;
            }
        }
        return null;
    }

    /**
     * onClick
     *
     * @param contentSimpleInfo 数据
     */
    public void onClick(MusicContentSimpleInfo contentSimpleInfo) {
        if (contentSimpleInfo == null) {
            Log.warn(TAG, "contentSimpleInfo is null");
            return;
        }
        MusicHomePageInfo musicZoneInfo = getParentData();
        if (musicZoneInfo == null || musicZoneInfo.getZoneInfo() == null) {
            Log.warn(TAG, "no parentData");
            return;
        }
        MusicZoneInfo zoneInfo = musicZoneInfo.getZoneInfo();
        // The sub-zone id and name come from the tapped item, while the zone id comes from the
        // parent zone info.
        com.alibaba.fastjson.JSONObject musicZoneInfoJson = new com.alibaba.fastjson.JSONObject();
        musicZoneInfoJson.put("zoneId", zoneInfo.getZoneId());
        musicZoneInfoJson.put("subZoneId", contentSimpleInfo.getColumnId());
        musicZoneInfoJson.put("zoneName", contentSimpleInfo.getColumnName());
        com.alibaba.fastjson.JSONObject simpleInfoJson = new com.alibaba.fastjson.JSONObject();
        simpleInfoJson.put("zoneInfo", musicZoneInfoJson);
        // The navigation path is the fixed label, the zone name and the sub-zone name. Navigation
        // runs before the report.
        ReactNativeParsesUrlUtil.gotoMusicColumn(simpleInfoJson, "1", new String[] {
            "\u97f3\u4e50", musicZoneInfo.getZoneInfo().getZoneName(),
            contentSimpleInfo.getColumnName()
        });
        biReport(zoneInfo.getZoneId(), zoneInfo.getZoneName(), contentSimpleInfo.getColumnId(),
            contentSimpleInfo.getColumnName());
    }

    @Override
    public void updateData(MusicContentSimpleInfo viewData, int viewPosition) {
        // Only the first flag is set here; the three-argument overload also sets the last flag
        // from maxPosition.
        boolean isFirst = viewPosition == 0;
        getBinding().setIsFirst(isFirst);
        getBinding().setCarouselImgUrl(viewData.getClickImg());
        getBinding().executePendingBindings();
        // The listener captures this bind's item, so a recycled holder opens the item from its
        // latest bind.
        getBinding().setOnItemClickListener((v) -> onClick(viewData));
    }

    /**
     * Accepts any data bean and ignores anything that is not a MusicContentSimpleInfo. isLast
     * holds when viewPosition equals maxPosition - 1, so with maxPosition 4 only position 3 is
     * last. With maxPosition 0, no position counts as last.
     */
    public void updateData(T data, int viewPosition, int maxPosition) {
        if (!(data instanceof MusicContentSimpleInfo)) {
            Log.warn(TAG, "updateData data is error");
            return;
        }
        MusicContentSimpleInfo viewData = (MusicContentSimpleInfo) data;
        boolean isFirst = viewPosition == 0;
        getBinding().setIsFirst(isFirst);
        boolean isLast = viewPosition == maxPosition - 1;
        getBinding().setIsLast(isLast);
        getBinding().setCarouselImgUrl(viewData.getClickImg());
        getBinding().executePendingBindings();
        getBinding().setOnItemClickListener((v) -> onClick(viewData));
    }

}
