/*
 * Binds one program card in a horizontal strip and, when tapped, opens a play-list detail screen
 * for it. The three-argument updateData sets the click listener, the item and its first/last flags
 * on the binding. The two-argument override has an empty body, so cards are filled only through
 * the three-argument form. On a tap, the section's data is read from the tag of the card's
 * grandparent LinearLayout. The first content entry of that section supplies the column name and
 * id, which are sent with the program serialized as JSON.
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
import com.huawei.smarthome.content.speaker.databinding.ItemMusicHorizontalListBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.List;

/**
 * 横滑列表
 */
public class MusicHorizontalListItemViewHolder extends BaseBindingViewHolder<ProgramInfo, ItemMusicHorizontalListBinding> {
    public static final String TAG = "MusicHorizontalListItemViewHolder";

    public MusicHorizontalListItemViewHolder(Context context, View itemView) {
        super(context, itemView);

        // Rounds the cover view's corners by the radius_8 dimension, converted to pixels.
        UiUtils.viewRoundContent(getBinding().itemMusicCover,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
    }

    /**
     * Needs the card to sit two levels inside a LinearLayout whose tag holds the section's
     * MusicHomePageInfo; any other layout logs a warning and opens nothing.
     */
    private void onItemClick(View view, ProgramInfo data, int position) {
        ViewParent itemParent = itemView.getParent();
        // A card with no parent (not currently attached) returns without logging.
        if (itemParent == null) {
            return;
        }
        ViewParent grandParent = itemParent.getParent();
        if (!(grandParent instanceof LinearLayout)) {
            Log.warn(TAG, "grandParent is error");
            return;
        }
        Object musicHomePageInfoBean = ((LinearLayout) grandParent).getTag();
        MusicContentSimpleInfo zoneSimpleInfo = null;
        if (musicHomePageInfoBean instanceof MusicHomePageInfo) {
            List<MusicContentSimpleInfo> contentSimpleInfos = ((MusicHomePageInfo) musicHomePageInfoBean).getContentSimpleInfos();
            // Only the first content entry gives the column name and id; an empty list leaves
            // zoneSimpleInfo null, so the tap is logged and dropped.
            if (contentSimpleInfos.size() > 0) {
                zoneSimpleInfo = contentSimpleInfos.get(0);
            }
        }
        if (zoneSimpleInfo != null) {
            Bundle bundle = new Bundle();
            // The program is serialized with fastjson, and the JsonTransform array names
            // dataSource as the entry that holds JSON text.
            bundle.putString("dataSource", JSON.toJSONString(data));
            bundle.putString("joinType", "1");
            bundle.putString("column", zoneSimpleInfo.getColumn());
            bundle.putString("columnId", zoneSimpleInfo.getColumnId());
            bundle.putString("leftTitle", ResUtil.getInstance().getString(R.string.kugou_column_title));
            bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
            ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);
        } else {
            Log.warn(TAG, "zone content info is null");
        }
    }

    @Override
    public void updateData(ProgramInfo musicItem, int position) {
    }

    /**
     * The listener captures musicItem and position at bind time, so each rebind replaces it.
     * Example: with itemCount 5, position 0 gives isFirst true, and position 4 gives isLast true.
     * With itemCount 1, both flags are true.
     */
    public void updateData(ProgramInfo musicItem, int position, int itemCount) {
        getBinding().setOnItemClickListener(v -> {
            onItemClick(v, musicItem, position);
        });
        getBinding().setMusicItem(musicItem);
        boolean isFirst = position == 0;
        getBinding().setIsFirst(isFirst);
        boolean isLast = position == itemCount - 1;
        getBinding().setIsLast(isLast);
        // Applies the bound values now rather than on the next frame, so a reused card does not
        // briefly show the previous program.
        getBinding().executePendingBindings();
    }
}
