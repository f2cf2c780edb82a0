/*
 * Binds one album row in a horizontal album list and opens that album's play-list detail screen on
 * tap. The constructor fixes the row's constraints once, chosen by the app's big-font setting.
 * updateData binds the ProgramInfo plus a click lambda that captures that item. A click builds a
 * Bundle for the React Native detail screen from the album and the column info given at
 * construction, starts that screen, then sends a BI report with the same breadcrumb.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemAlbumListHorizontalBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专辑列表项Holder
 */
public class AlbumListViewHolder extends BaseBindingViewHolder<ProgramInfo, ItemAlbumListHorizontalBinding> {
    public static final String TAG = AlbumListViewHolder.class.getSimpleName();

    /**
     * Column info shared by the row; it is set once in the constructor, and while it is null every
     * click is ignored.
     */
    public MusicContentSimpleInfo mZoneContentInfo;

    public AlbumListViewHolder(Context context, @NonNull View itemView, MusicContentSimpleInfo zoneContentInfo) {
        super(context, itemView);
        mZoneContentInfo = zoneContentInfo;
        getBinding().setIsBigFont(AarApp.isBigFont());
        if (AarApp.isBigFont()) {
            // Big-font rows get a minimum height of a third of the big song item height, using
            // integer division, so 301 gives 100.
            getBinding().itemLayout.setMinHeight(Utils.getBigSizeSongItemHeight() / 3);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().itemLayout);
            // Pinning the album name's top and bottom to the cover's top and bottom centres it
            // vertically against the cover in big-font mode.
            constraintSet.connect(getBinding().itemAlbumListHorizontalAlbumName.getId(), ConstraintSet.TOP,
                getBinding().itemAlbumListHorizontalCover.getId(), ConstraintSet.TOP);
            constraintSet.connect(getBinding().itemAlbumListHorizontalAlbumName.getId(), ConstraintSet.BOTTOM,
                getBinding().itemAlbumListHorizontalCover.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(getBinding().itemLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().itemLayout);
            // In normal mode the cover's bottom is tied to the parent's bottom instead.
            constraintSet.connect(getBinding().itemAlbumListHorizontalCover.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(getBinding().itemLayout);
        }
    }

    @Override
    public void updateData(ProgramInfo albumInfo, int position) {
        Log.info(TAG, "updateData: " + albumInfo.getAlbumName());
        ItemAlbumListHorizontalBinding binding = getBinding();
        binding.setAlbumInfo(albumInfo);
        // Each bind replaces the listener, so a recycled row always opens the item and position it
        // was last bound to.
        binding.setOnItemClickListener(view -> onItemClick(view, albumInfo, position));
        binding.executePendingBindings();
    }

    private void onItemClick(View view, ProgramInfo zoneData, int position) {
        if (mZoneContentInfo == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        if (zoneData == null) {
            Log.warn(TAG, "zone data is null");
            return;
        }

        // The three-part breadcrumb of tab, section title and column name goes into the bundle as
        // an array and into the BI report as one hyphen-joined string.
        String[] joinFrom = new String[]{"音乐", ResUtil.getInstance().getString(R.string.latest_song_and_album),
            mZoneContentInfo.getColumnName()};
        Bundle bundle = new Bundle();
        bundle.putString("dataSource", JSON.toJSONString(zoneData));
        bundle.putString("joinType", "1");
        bundle.putString("leftTitle", zoneData.getAlbumName());
        bundle.putString("column", mZoneContentInfo.getColumn());
        bundle.putString("columnId", mZoneContentInfo.getColumnId());
        bundle.putStringArray("joinFrom", joinFrom);
        // JsonTransform names dataSource as the key whose value holds the fastjson string of the
        // item.
        bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
        // Navigation starts before the report is built, so a report failure never blocks the
        // screen.
        ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);

        JSONObject biInfo = new JSONObject();
        try {
            biInfo.put("key_content_join_from", ListUtil.join(Arrays.asList(joinFrom), "-"));
            biInfo.put("key_content_table_id",
                ResUtil.getInstance().getString(R.string.tab_content_music_id));
            biInfo.put("key_content_table_name", "音乐");
            biInfo.put("key_content_column_id", mZoneContentInfo.getColumn());
            biInfo.put("key_content_column_type", mZoneContentInfo.getColumnName());
            biInfo.put("key_content_join_style", "1");
            biInfo.put("key_content_album_id", zoneData.getAlbumId());
            biInfo.put("key_content_album_name", zoneData.getAlbumName());
        } catch (JSONException exception) {
            // Keys put before the failure stay in the object, and that partial object is still
            // reported below.
            Log.error(TAG, "add bi info error");
        }
        BiReportUtil.reportTypeInAlbum(biInfo);
    }
}
