/*
 * Binds one ProgramInfo into a scene cell of a horizontal list with an oval cover, and on click
 * opens the "NewAlbum" React Native scene and sends a report. The constructor clips and sizes the
 * image. With big font it switches to a side-by-side constraint layout; otherwise it resizes the
 * root and itemLayout to the shared item width. updateData binds the item and installs a lambda
 * that passes that same item to onClick. onClick reads the section's MusicHomePageInfo from the
 * grandparent LinearLayout's tag, builds the bundle, starts the scene and then calls biReport.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemSceneSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：horizontal_scroll_view recyclerview 子控件 More 内容预览
 *
 */
public class SceneItemHolder extends BaseBindingViewHolder<ProgramInfo, ItemSceneSubBinding> {
    public static final String TAG = "SceneItemHolder";

    public SceneItemHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        // 专辑描述项容器的尺寸自适应
        UiUtils.viewOvalContent(getBinding().itemProgramImg);
        // The width is read once and reused for both the image and the item layout, so they always
        // match.
        int horizontalItemWidth = (int) AutoScreenColumn.getInstance().getHorizontalItemWidth();
        AutoScreenColumn.getInstance().resizeImageViewSizeWithScale(getBinding().itemProgramImg, horizontalItemWidth);
        // Unlike the normal branch, big font skips resizing the root and itemLayout and sets no
        // explicit width on the name.
        if (AarApp.isBigFont() && getBinding().itemLayout != null) {
            // 大字体时图片与名称改为左右布局
            int margin = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin12);
            ConstraintSet set = new ConstraintSet();
            set.clone(getBinding().itemLayout);
            set.connect(getBinding().itemProgramImg.getId(),
                    ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(getBinding().itemProgramImg.getId(),
                    ConstraintSet.END, getBinding().itemProgramName.getId(), ConstraintSet.START);
            set.connect(getBinding().itemProgramImg.getId(),
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
            set.connect(getBinding().itemProgramImg.getId(),
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.START, getBinding().itemProgramImg.getId(), ConstraintSet.END, margin);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(getBinding().itemLayout);
        } else {
            // In normal font the root and itemLayout are resized to the item width; both calls run
            // in this order on every new holder.
            AutoScreenColumn.getInstance().resetSceneItemLayoutSize(getBinding().getRoot());
            AutoScreenColumn.getInstance().resetItemLayoutSize(getBinding().itemLayout, horizontalItemWidth);
        }
    }

    /**
     * Builds an org.json payload: the table id comes from resources and the table name is a fixed
     * string. The column id is column and albumId joined by "-", for example "c1" and "42" give
     * "c1-42", and the column type is columnName and albumName joined the same way. Because the
     * report call sits inside the try, a JSONException only logs and nothing is reported.
     */
    private void biReport(String column, String columnName, String albumId, String albumName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key_content_table_id",
                    ResUtil.getInstance().getString(R.string.tab_content_music_id));
            jsonObject.put("key_content_table_name", "\u97f3\u4e50");
            jsonObject.put("key_content_column_id", new StringBuilder(column).append("-").append(albumId));
            jsonObject.put("key_content_column_type", new StringBuilder(columnName).append("-").append(albumName));
            BiReportUtil.reportTypeInMore(jsonObject);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * Returns the grandparent LinearLayout's MusicHomePageInfo tag, or null when the view is
     * detached or the tag has another type.
     */
    private MusicHomePageInfo getParentData() {
        ViewParent parent = itemView.getParent();
        if (parent == null) {
            return null;
        }

        ViewParent grandParent = parent.getParent();
        if (grandParent instanceof LinearLayout) {
            Object tag = ((LinearLayout) grandParent).getTag();
            if (tag instanceof MusicHomePageInfo) {
                return (MusicHomePageInfo) tag;
            }
        }
        return null;
    }

    /**
     * This is not a listener override: the lambda set in updateData calls it with the item
     * captured at bind time.
     */
    public void onClick(ProgramInfo data) {
        MusicHomePageInfo pageInfo = getParentData();
        if (pageInfo == null) {
            Log.warn(TAG, "pageInfo is null");
            return;
        }
        if (pageInfo.isPlaceholderData()) {
            return;
        }
        List<MusicContentSimpleInfo> zoneContentInfos = pageInfo.getContentSimpleInfos();
        MusicContentSimpleInfo info = null;
        // Only the first content info is used; an empty list makes the click stop at the "no
        // parentData" warning.
        if (zoneContentInfos.size() > 0) {
            info = zoneContentInfos.get(0);
        }
        // Section info is checked before the item, so when both are missing only the section
        // warning is logged.
        if (info == null) {
            Log.warn(TAG, "no parentData");
            return;
        }
        if (data == null) {
            Log.warn(TAG, "data is null");
            return;
        }
        // Uses fastjson's JSONObject, which differs from the org.json one in biReport; the four
        // column fields are sent as one JSON string under "info", and JsonTransform marks that
        // key.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("column", info.getColumn());
        jsonObject.put("columnId", info.getColumnId());
        jsonObject.put("columnName", info.getColumnName());
        jsonObject.put("columnType", info.getColumnType());
        Bundle bundle = new Bundle();
        bundle.putString("info", JSON.toJSONString(jsonObject));
        bundle.putString("albumId", data.getAlbumId());
        // The "column" key here carries the album name, the same value as navTitle, not the
        // section's column.
        bundle.putString("column", data.getAlbumName());
        bundle.putString("navTitle", data.getAlbumName());
        // The breadcrumb runs: fixed segment, section column name, album name.
        String[] joinFrom = new String[]{"\u97f3\u4e50", info.getColumnName(),
                data.getAlbumName()};
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        ReactNativeActivityUtil.startReactScene(mContext, "NewAlbum", bundle);
        // Reporting follows navigation and uses the section's column and the album's id and name.
        biReport(info.getColumn(), info.getColumnName(), data.getAlbumId(), data.getAlbumName());
    }

    @Override
    public void updateData(ProgramInfo data, int position) {

        getBinding().setPosition(position);
        getBinding().setProgramInfos(data);
        getBinding().executePendingBindings();
        // Each rebind replaces the listener with a lambda that captures the newly bound item, so a
        // recycled cell never opens the previous item.
        getBinding().setItemClick(view -> onClick(data));
    }
}
