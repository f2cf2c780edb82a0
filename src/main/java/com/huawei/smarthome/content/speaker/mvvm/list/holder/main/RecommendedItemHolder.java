/*
 * Binds one ProgramInfo into a cell of a horizontal list and, on click, opens a React Native
 * playlist detail page for it. The constructor sizes and rounds the cover image once per holder.
 * With big font on, it also rewires the constraint layout so the image and the name sit side by
 * side. updateData pushes the item into the data binding and registers the holder itself as the
 * click listener. On click, the section-level MusicHomePageInfo is not passed in but read back
 * from the tag of the item view's grandparent LinearLayout, so a click only does something while
 * the cell is attached inside such a tagged container.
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
import com.huawei.smarthome.content.speaker.databinding.ItemProgramInfoSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.List;

/**
 * 功能描述：horizontal_scroll_view recyclerview 子控件 More 内容预览
 *
 */
public class RecommendedItemHolder extends BaseBindingViewHolder<ProgramInfo, ItemProgramInfoSubBinding>
        implements View.OnClickListener {
    public static final String TAG = RecommendedItemHolder.class.getSimpleName();

    public RecommendedItemHolder(Context mContext, View itemView) {
        super(mContext, itemView);

        // 专辑描述项容器的尺寸自适应
        UiUtils.viewRoundContent(getBinding().itemProgramImg,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
        // The cover is scaled from the shared horizontal item width, so every cell built this way
        // gets the same image size.
        AutoScreenColumn.getInstance().resizeImageViewSizeWithScale(getBinding().itemProgramImg,
                (int) AutoScreenColumn.getInstance().getHorizontalItemWidth());
        // The relayout runs only when big font is on and the binding exposes itemLayout; otherwise
        // the constraints from the layout file stay untouched.
        if (AarApp.isBigFont() && getBinding().itemLayout != null) {
            // 大字体时图片与名称改为左右布局
            int margin = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin12);
            // Cloning copies the current constraints so that only the connections set below
            // change: the image is pinned to the parent start and the name's start, with a margin
            // above and below.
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
            // The name starts one margin after the image, stretches to the parent end and fills
            // the full height, with a top margin of 0.
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.START, getBinding().itemProgramImg.getId(), ConstraintSet.END, margin);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(getBinding().itemProgramName.getId(),
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(getBinding().itemLayout);
            // With the name beside the image, its width is the screen width minus one item width
            // minus three item_margin12 gaps; for example 1080 - 300 - 3 * 36 = 672 px.
            getBinding().itemProgramName.setWidth((int) (AutoScreenColumn.getInstance().getScreenWidth() -
                    AutoScreenColumn.getInstance().getHorizontalItemWidth() -
                    ResUtil.getInstance().getDimension(R.dimen.item_margin12) * 3));
        }
    }

    /**
     * Walks two levels up from itemView and returns the grandparent's tag only if the grandparent
     * is a LinearLayout and the tag is a MusicHomePageInfo; returns null when the view is detached
     * or either check fails.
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

    @Override
    public void onClick(View view) {
        MusicHomePageInfo pageInfo = getParentData();
        if (pageInfo == null) {
            Log.warn(TAG, "pageInfo is null");
            return;
        }
        // Clicks on placeholder sections are dropped silently, with no log.
        if (pageInfo.isPlaceholderData()) {
            return;
        }
        List<MusicContentSimpleInfo> zoneContentInfos = pageInfo.getContentSimpleInfos();
        // Only the first content info of the section is used; an empty list leaves it null, and
        // the click ends in the warning branch.
        MusicContentSimpleInfo simpleInfo = null;
        if (zoneContentInfos.size() > 0) {
            simpleInfo = zoneContentInfos.get(0);
        }
        // The item comes back from the binding, where updateData stored it, rather than from a
        // field of the holder.
        ProgramInfo zoneData = getBinding().getProgramInfos();
        if (simpleInfo != null && zoneData != null) {
            // joinFrom holds three parts: a fixed first segment, the section's column name and the
            // album name; the same array goes to the page and to biReport.
            String[] joinFrom = {"\u97f3\u4e50",
                    simpleInfo.getColumnName(), zoneData.getAlbumName()};
            Bundle bundle = new Bundle();
            bundle.putStringArray("joinFrom", joinFrom);
            bundle.putString("joinType", "1");
            bundle.putString("dataSource", JSON.toJSONString(zoneData));
            bundle.putString("leftTitle", zoneData.getAlbumName());
            bundle.putString("column", simpleInfo.getColumn());
            bundle.putString("columnId", simpleInfo.getColumnId());
            // JsonTransform names "dataSource" as the bundle key whose value is
            // fastjson-serialized text rather than a plain string.
            bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
            ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);
            // Reporting happens only after the page has been started, and only on this branch
            // where both objects are present.
            biReport(zoneData, simpleInfo, joinFrom);
        } else {
            Log.warn(TAG, "zone content info is null");
        }
    }

    @Override
    public void updateData(ProgramInfo data, int position) {
        if (getBinding() == null || data == null) {
            Log.warn(TAG, "getBinding or data is null");
            return;
        }
        // The setters are flushed at once by executePendingBindings, so a recycled cell shows the
        // new item right away instead of on the next frame.
        getBinding().setIsShowtimes(true);
        getBinding().setPosition(position);
        getBinding().setProgramInfos(data);
        getBinding().executePendingBindings();
        getBinding().setItemClick(this);
    }
}
