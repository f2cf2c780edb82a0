/*
 * Binds one ProgramInfo into an album row of a horizontal list on a second-level page, opens the
 * playlist detail page on click and reports an album event. The section's MusicContentSimpleInfo
 * and the column title are given to the constructor and kept in public fields for the holder's
 * lifetime. updateData binds only the item and a click lambda. onItemClick combines the item with
 * those fields to build both the navigation bundle and the report payload.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemProgramInfoListHorizontalBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级页面-布局样式-cards_left_title horizontal list
 * album list item 子控件实现
 *
 */
public class ScrollViewListItemViewHolder
        extends BaseBindingViewHolder<ProgramInfo, ItemProgramInfoListHorizontalBinding> {
    public static final String TAG = "ScrollViewListItemViewHolder";
    /**
     * Fixed per holder; while it is null, every click is ignored with a warning.
     */
    public MusicContentSimpleInfo mZoneContentInfo;
    public String mColumnTitle;

    public ScrollViewListItemViewHolder(Context context, @NonNull View itemView,
                                        MusicContentSimpleInfo zoneContentInfo, String columnTitle, boolean isShowViewTimes) {
        super(context, itemView);
        mZoneContentInfo = zoneContentInfo;
        mColumnTitle = columnTitle;
        // 专辑描述项容器的尺寸自适应
        UiUtils.viewRoundContent(getBinding().itemAlbumCover,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
        // 动态适配布局
        getBinding().setIsShowViewTimes(isShowViewTimes);
        getBinding().setIsBigFont(AarApp.isBigFont());
    }

    private void onItemClick(ProgramInfo zoneData) {
        if (mZoneContentInfo == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        if (zoneData == null) {
            Log.warn(TAG, "zone data is null");
            return;
        }
        // Unlike the other holders, the breadcrumb ends with the section's column name, after the
        // title passed in, and does not include the album name.
        String[] joinFrom =
                new String[] {"\u97f3\u4e50", mColumnTitle,
                    mZoneContentInfo.getColumnName()};
        Bundle bundle = new Bundle();
        bundle.putString("dataSource", JSON.toJSONString(zoneData));
        bundle.putString("joinType", "1");
        bundle.putString("leftTitle", zoneData.getAlbumName());
        bundle.putString("column", mZoneContentInfo.getColumn());
        bundle.putString("columnId", mZoneContentInfo.getColumnId());
        bundle.putStringArray("joinFrom", joinFrom);
        // JsonTransform marks "dataSource" as the key whose value is serialized JSON text.
        bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
        ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);

        JSONObject jsonObject = new JSONObject();
        try {
            // 需要加joinfrom
            jsonObject.put("key_content_join_from", ListUtil.join(Arrays.asList(joinFrom), "-"));
            jsonObject.put("key_content_table_id",
                    ResUtil.getInstance().getString(R.string.tab_content_music_id));
            jsonObject.put("key_content_table_name", "\u97f3\u4e50");
            jsonObject.put("key_content_column_id", mZoneContentInfo.getColumn());
            jsonObject.put("key_content_column_type", mZoneContentInfo.getColumnName());
            jsonObject.put("key_content_join_style", "1");
            jsonObject.put("key_content_album_id", zoneData.getAlbumId());
            jsonObject.put("key_content_album_name", zoneData.getAlbumName());
        } catch (JSONException e) {
            Log.error(TAG, "add bi info error");
        }
        // The report is sent outside the try, so if a put fails, the payload filled up to that
        // point is still reported.
        BiReportUtil.reportTypeInAlbum(jsonObject);
    }

    @Override
    public void updateData(ProgramInfo data, int position) {
        ItemProgramInfoListHorizontalBinding databinding = getBinding();
        databinding.setAlbumInfo(data);
        // The lambda captures this bind's item and replaces any listener from an earlier bind
        // before the pending bindings are flushed.
        databinding.setOnItemClickListener(view -> onItemClick(data));
        databinding.executePendingBindings();
    }
}
