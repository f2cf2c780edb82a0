/*
 * Shows one song entry of the ranking list and opens its playlist detail page when tapped.
 * updateData(ProgramInfo, int, int) binds the item, sets first and last flags for the row's ends
 * and installs a click listener that captures the item and its position. On click, the zone data
 * is read from the tag of the view two levels above this item. It then builds a Bundle from the
 * first content entry of that zone, starts the React Native playlist detail page and reports the
 * click.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemHuaweiRankingListBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.List;

/**
 * 华为畅听榜里的歌曲item
 */
public class HuaweiRankingItemViewHolder extends BaseBindingViewHolder<ProgramInfo, ItemHuaweiRankingListBinding> {
    public static final String TAG = "HuaweiRankingItemViewHolder";

    /**
     * Rounds the cover image corners once per holder, using the radius_8 dimension converted to
     * pixels.
     */
    public HuaweiRankingItemViewHolder(Context context, View view) {
        super(context, view);
        int radius = ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8);
        UiUtils.viewRoundContent(getBinding().itemHuaweiRankingLiteCover, radius);
    }

    /**
     * Returns the MusicHomePageInfo stored as the tag on the item's grandparent view, or null when
     * that view is not a LinearLayout or its tag is another type.
     */
    private MusicHomePageInfo getParentData() {
        ViewParent recyclerView = itemView.getParent().getParent();
        if (recyclerView instanceof LinearLayout) {
            Object object = ((LinearLayout) recyclerView).getTag();
            if (object instanceof MusicHomePageInfo) {
                return (MusicHomePageInfo) ((LinearLayout) recyclerView).getTag();
            }
        }
        return null;
    }

    private void onItemClick(View view, ProgramInfo albumInfo, int index) {
        String tableName;
        MusicHomePageInfo pageInfo = getParentData();
        // Placeholder zones are not clickable, so the tap is dropped without opening any page.
        if (pageInfo == null || pageInfo.getZoneInfo() == null || pageInfo.getZoneInfo().isPlaceholderData()) {
            Log.warn(TAG, "pageInfo is null");
            return;
        }
        MusicContentSimpleInfo zoneContentInfo = null;
        List<MusicContentSimpleInfo> musicContentSimpleInfoList = pageInfo.getContentSimpleInfos();
        // Only the first content entry is used; with an empty list zoneContentInfo stays null and
        // the click is dropped below.
        if (musicContentSimpleInfoList.size() > 0) {
            zoneContentInfo = musicContentSimpleInfoList.get(0);
        }
        if (zoneContentInfo == null || albumInfo == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        tableName = zoneContentInfo.getColumnName();
        // The same three-part path (music label, column name, album name) goes into the Bundle as
        // joinFrom and is also passed to the report.
        String[] biContent = {"音乐", tableName, albumInfo.getAlbumName()};
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", biContent);
        bundle.putString("joinType", "1");
        bundle.putString("dataSource", JSON.toJSONString(albumInfo));
        bundle.putString("leftTitle", albumInfo.getAlbumName());
        bundle.putString("column", zoneContentInfo.getColumn());
        bundle.putString("columnId", zoneContentInfo.getColumnId());
        // Names the dataSource entry, which holds the whole album as JSON text produced by
        // fastjson.
        bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
        ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);
        biReport(albumInfo, zoneContentInfo, biContent);
    }

    /**
     * The listener captures this call's item and position, so each rebind replaces it. First and
     * last are derived from position and count: with count 5, position 0 sets isFirst and position
     * 4 sets isLast, and with count 1 both are true.
     */
    public void updateData(ProgramInfo programInfo, int position, int count) {
        getBinding().setOnItemClickListener((view) -> {
            onItemClick(view, programInfo, position);
        });
        getBinding().setRankingItem(programInfo);
        boolean isFirst = position == 0;
        getBinding().setIsFirst(isFirst);
        boolean isLast = position == count - 1;
        getBinding().setIsLast(isLast);
        getBinding().executePendingBindings();
    }

    /**
     * Only rebinds the item; the click listener and first and last flags keep whatever the
     * three-argument overload last set.
     */
    @Override
    public void updateData(ProgramInfo programInfo, int position) {
        getBinding().setRankingItem(programInfo);
        getBinding().executePendingBindings();
    }
}
