/*
 * Shows one column of audio and children content as a vertical grid under a header that opens the
 * full list. The constructor runs initView, which sets margins, a grid layout manager and item
 * spacing. The span count comes from AutoScreenColumn and is one in big-font mode. updateData
 * passes through isNeedUpdate, which refills the cached item list, re-runs initView on a
 * screen-width change and stores the column info. Only when that returns true does updateData bind
 * the header and create or refresh the adapter. The header click opens the AudioAlbumList React
 * Native scene and then sends a BI report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.callback.ColumnInfoCallback;
import com.huawei.smarthome.content.speaker.databinding.ItemAudioAndChildrenBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.AudioAndChildItemAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ColumnBaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.GridSpacingItemDecoration;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAndChildrenGridHolder extends ColumnBaseViewHolder<AudioAndChildBean.DataInfoBean,
            ItemAudioAndChildrenBinding> implements View.OnClickListener, ColumnInfoCallback<ColumnInfoBean> {
    public static final String TAG = AudioAndChildrenGridHolder.class.getSimpleName();

    /**
     * Used as the top and bottom padding of the list, while the sides take the layout margin.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first real update and reading mSimpleInfosBeans directly, so later updates
     * only refill that list and notify.
     */
    public AudioAndChildItemAdapter mItemAdapter;

    public ColumnInfoBean mColumnInfoBean;

    public List<ContentSimpleInfosBean> mSimpleInfosBeans = new ArrayList<>();

    /**
     * Starts at -1 so the first width check differs from a real screen width, which makes the
     * first update re-run initView.
     */
    public float mUpdateScreenWidth = -1;

    /**
     * Kept so initView can remove the previous spacing before adding a new one; otherwise each
     * width change would stack another decoration.
     */
    public GridSpacingItemDecoration mItemDecoration;

    public AudioAndChildrenGridHolder(Context context, View itemView) {
        super(context, itemView);
        initView();
    }

    private void clickBiReport() {
        // The report needs the column's id and name, so it is skipped when no column info is
        // stored.
        if (mColumnInfoBean == null) {
            Log.warn(TAG, "clickBiReport columnInfo is null");
            return;
        }

        JSONObject biInfo = new JSONObject();
        try {
            biInfo.put("key_content_table_id", getTableId());
            biInfo.put("key_content_table_name", getTableName());
            biInfo.put("key_content_column_id", mColumnInfoBean.getContentId());
            biInfo.put("key_content_column_type", mColumnInfoBean.getContentName());
            // The report call sits inside the try, so a JSON failure logs and sends nothing.
            BiReportUtil.reportTypeInMore(biInfo);
        } catch (JSONException exception) {
            Log.error(TAG, "get biData json fail");
        }
    }

    private void initView() {
        // initView runs from the constructor and again on every width change; with no binding or
        // list it leaves the layout untouched.
        if (getBinding() == null || getBinding().recyclerView == null) {
            Log.info(TAG, "initView getBinding or recyclerView is null");
            return;
        }
        // 设置列表左右边距
        getBinding().recyclerView.setPadding((int) AutoScreenColumn.getInstance().getLayoutMargin(), DEFAULT_VALUE,
            (int) AutoScreenColumn.getInstance().getLayoutMargin(), DEFAULT_VALUE);
        // 配置rv的LayoutManager
        final boolean isBigFont = AarApp.isBigFont();
        // 大字体1列
        final int spanCount = isBigFont ? 1 : AutoScreenColumn.getInstance().getHorizontalItemCount();
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, spanCount,
            GridLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        if (mItemDecoration != null) {
            getBinding().recyclerView.removeItemDecoration(mItemDecoration);
        }
        // The second spacing value drops to item_margin0 in big-font mode, where the grid has a
        // single column.
        mItemDecoration = new GridSpacingItemDecoration(spanCount,
            ResUtil.getInstance().getDimensionPixelOffset(R.dimen.item_margin8),
            ResUtil.getInstance().getDimensionPixelOffset(isBigFont ? R.dimen.item_margin0
                : R.dimen.item_margin16),
            false);
        getBinding().recyclerView.addItemDecoration(mItemDecoration);
    }

    /**
     * Updates the cached items, width and column info as a side effect. It returns false for
     * unchanged data or a column without an item list, or when the column info is null, even
     * after the cache has changed.
     */
    private boolean isNeedUpdate(AudioAndChildBean.DataInfoBean dataInfoBean) {
        if (dataInfoBean == null || dataInfoBean.getContentSimpleInfos() == null || mContext == null) {
            return false;
        }
        // Order is ignored by the check below, so a reordered list counts as unchanged; widths are
        // compared exactly as floats against the value stored by the last refill.
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // The data counts as unchanged only when every new item is already cached and the count
        // is the same.
        if (mSimpleInfosBeans.size() == dataInfoBean.getContentSimpleInfos().size()
            && mSimpleInfosBeans.containsAll(dataInfoBean.getContentSimpleInfos())
            && mUpdateScreenWidth == screenWidth) {
            Log.info(TAG, "the same data");
            return false;
        }
        // The same list instance the adapter holds is cleared and refilled, so its reference stays
        // valid. For example, four cached items at width 1080 and the same four at 1080 return
        // false above; at width 2200 the list is refilled, initView runs, and true comes back if
        // column info exists.
        mSimpleInfosBeans.clear();
        mSimpleInfosBeans.addAll(dataInfoBean.getContentSimpleInfos());

        // 不同宽度视为不一致新数据
        if (mUpdateScreenWidth != screenWidth) {
            initView();
        }

        mUpdateScreenWidth = screenWidth;
        // The column info is replaced on every refill, even by null.
        mColumnInfoBean = dataInfoBean.getColumnInfo();
        if (mColumnInfoBean == null) {
            Log.warn(TAG, "updateData columnInfo is null");
            return false;
        }
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null when there is no binding, so callers get null rather than an exception.
        return getBinding() == null ? null : getBinding().recyclerView;
    }

    @Override
    public String getTableId() {
        // Table id and name are the tab's values, shared by the click bundle and the BI report.
        return getTabId();
    }

    @Override
    public String getTableName() {
        return getTabName();
    }

    @Override
    public void onClick(View view) {
        if (mColumnInfoBean == null) {
            Log.warn(TAG, "onClick columnInfo is null");
            return;
        }
        // Placeholder columns ignore clicks, so neither the scene nor the report fires.
        if (mColumnInfoBean.isPlaceholderData()) {
            return;
        }
        // Breadcrumb of tab name, column name and the localized more label.
        String[] joinFrom = new String[]{getTableName(), mColumnInfoBean.getContentName(),
            ResUtil.getInstance().getString(R.string.widget_column_header_more)};
        Bundle bundle = new Bundle();
        bundle.putString("dataSource", JSON.toJSONString(mColumnInfoBean));
        bundle.putString("tabId", getTableId());
        bundle.putString("tabName", getTableName());
        // The source is always the LATEST_SONG_AND_ALBUM enum name, whatever column is shown.
        bundle.putString("source", ViewType.LATEST_SONG_AND_ALBUM.name());
        bundle.putStringArray("from", new String[]{mColumnInfoBean.getContentName()});
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
        bundle.putBoolean("origin", true);
        // Navigation comes first; the report follows and cannot stop it.
        ReactNativeActivityUtil.startReactScene(mContext, "AudioAlbumList", bundle);
        clickBiReport();
    }

    @Override
    public ColumnInfoBean getColumnInfo() {
        return mColumnInfoBean;
    }

    @Override
    public void updateData(AudioAndChildBean.DataInfoBean dataInfoBean, int position) {
        if (!isNeedUpdate(dataInfoBean)) {
            return;
        }
        // The header listener and column binding are reset on every real update, so they follow
        // the latest column info.
        getBinding().columnHeader.setOnClickListener(this);
        getBinding().setColumnInfo(mColumnInfoBean);
        getBinding().executePendingBindings();
        // Built once with the cached list, the false flag (the horizontal holder passes true) and
        // this holder as its ColumnInfoCallback. After that, the refilled list only needs a
        // notify.
        if (mItemAdapter == null) {
            // 竖方向adapter
            mItemAdapter = new AudioAndChildItemAdapter(mContext, mSimpleInfosBeans, false, this);
            getBinding().recyclerView.setAdapter(mItemAdapter);
        } else {
            mItemAdapter.notifyDataSetChanged();
        }
    }
}
