/*
 * Binds one program tile inside a zone grid and opens that program's playlist detail page when it
 * is clicked. The constructor rounds and sizes the cover from the zone item width. In big font, it
 * rewires the ConstraintSet so the image and the name sit side by side, with a computed name
 * width. updateData stores the program in the binding and registers this holder as the click
 * handler. onClick combines that program with the column info found on an ancestor view's tag to
 * build the navigation bundle and the report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneProgramInfoSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

/**
 * ZoneColumnProgramItemHolder 主页专区可滑动折叠专区数据Item ViewHolder
 **/
public class ZoneColumnProgramItemHolder extends BaseBindingViewHolder<ProgramInfo, ItemZoneProgramInfoSubBinding>
        implements View.OnClickListener {
    /**
     * TAG
     */
    public static final String TAG = ZoneColumnProgramItemHolder.class.getSimpleName();

    /**
     * Used as the second entry of the joinFrom path built in onClick.
     */
    public String mZoneName;

    public ZoneColumnProgramItemHolder(Context context, View view, String zoneName) {
        super(context, view);
        mZoneName = zoneName;
        UiUtils.viewRoundContent(getBinding().itemProgramImg,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
        // The same cover width drives the image resize and, in big font, the name width.
        int itemCoverWidth = (int) AutoScreenColumn.getInstance().getZoneItemWidth();
        AutoScreenColumn.getInstance().resizeImageViewSizeWithScale(getBinding().itemProgramImg,
                itemCoverWidth);
        // The side-by-side layout is applied only when the binding has itemLayout; otherwise the
        // layout is reset from the cover width.
        if (AarApp.isBigFont() && getBinding().itemLayout != null) {
            // 大字号时采用两栏布局展示
            int itemMargin = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin6);
            // Cloning copies the current constraints, so only the connections set below change.
            ConstraintSet set = new ConstraintSet();
            set.clone(getBinding().itemLayout);
            // The image is pinned to the start, with margins at the top and bottom; the name
            // starts one margin after the image and spans the rest of the row.
            set.connect(getBinding().itemProgramImg.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(getBinding().itemProgramImg.getId(), ConstraintSet.END, getBinding().itemProgramName.getId(), ConstraintSet.START);
            set.connect(getBinding().itemProgramImg.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, itemMargin);
            set.connect(getBinding().itemProgramImg.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, itemMargin);
            set.connect(getBinding().itemProgramName.getId(), ConstraintSet.START, getBinding().itemProgramImg.getId(), ConstraintSet.END, itemMargin);
            set.connect(getBinding().itemProgramName.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(getBinding().itemProgramName.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(getBinding().itemProgramName.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(getBinding().itemLayout);
            getBinding().setIsBigFont(true);
            getBinding().itemProgramName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, ResUtil.getInstance().getDimensionPixelSize(R.dimen.sp_12));
            // Name width is the zone width minus the cover width, one item_margin6 and two
            // item_margin12; for example, 400 − 100 − 6 − 24 = 270.
            getBinding().itemProgramName.setWidth((int) (
                    AutoScreenColumn.getInstance().getZoneWidth() - itemCoverWidth - itemMargin
                            - 2 * ResUtil.getInstance().getDimension(R.dimen.item_margin12)));
        } else {
            AutoScreenColumn.getInstance().resetItemLayoutSize(getBinding().itemLayout, itemCoverWidth);
        }
    }

    /**
     * zone content info
     *
     * @return MusicContentSimpleInfo
     */
    private MusicContentSimpleInfo getParentData() {
        // This walks two levels up from the item, normally through the grid to its container, and
        // returns that container's tag only when it is a RelativeLayout holding a
        // MusicContentSimpleInfo; otherwise it returns null.
        MusicContentSimpleInfo zoneContentInfo = null;
        // A detached item has no parent, and this check keeps that case from throwing.
        ViewParent parentView = itemView.getParent() == null ? null : itemView.getParent().getParent();
        if (parentView instanceof RelativeLayout) {
            Object tag = ((RelativeLayout) parentView).getTag();
            if (tag instanceof MusicContentSimpleInfo) {
                zoneContentInfo = (MusicContentSimpleInfo) tag;
            }
        }
        return zoneContentInfo;
    }

    @Override
    public void onClick(View v) {
        ProgramInfo programInfos = getBinding().getProgramInfos();
        MusicContentSimpleInfo parentInfo = getParentData();
        // Without both the program and its column, nothing is opened or reported.
        if (parentInfo == null || programInfos == null) {
            Log.warn(TAG, "zone content info is null");
            return;
        }
        // The path is the music label, the zone name, the column name and the album name; it is
        // also passed to biReport.
        String[] str = {"音乐", mZoneName, parentInfo.getColumnName(),
                programInfos.getAlbumName()};
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", str);
        // 内部跳转为1
        bundle.putString("joinType", "1");
        // 数据
        bundle.putString("dataSource", JSON.toJSONString(programInfos));
        //分类 column
        bundle.putString("column", parentInfo.getColumn());
        // columnId
        bundle.putString("columnId", parentInfo.getColumnId());
        // 标题
        bundle.putString("leftTitle", programInfos.getAlbumName());
        String[] strJson = {"dataSource"};
        bundle.putStringArray("JsonTransform", strJson);
        // 打开歌单
        ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);
        // The report runs after navigation has been started, with the same program, column and
        // path.
        biReport(programInfos, parentInfo, str);
    }

    @Override
    public void updateData(ProgramInfo programInfo, int position) {
        // The click handler is set after the pending bindings have run, so onClick reads the
        // program stored here through getProgramInfos.
        getBinding().setPosition(position);
        getBinding().setProgramInfos(programInfo);
        getBinding().executePendingBindings();
        getBinding().setItemClick(this);
    }
}
