/*
 * Shows the same audio and children column as a single horizontal row of items under a header that
 * opens the full list. The constructor sets a horizontal LinearLayoutManager once, so unlike the
 * grid holder no layout is rebuilt on a width change. updateData does its own unchanged check,
 * refills the cached items, and stores the width and column info. It then binds the header and
 * creates or refreshes the adapter. The header click opens the AudioAlbumList React Native scene
 * and then reports to BI.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAndChildrenHorizontalHolder
            extends ColumnBaseViewHolder<AudioAndChildBean.DataInfoBean, ItemAudioAndChildrenBinding>
            implements View.OnClickListener, ColumnInfoCallback<ColumnInfoBean> {
    public static final String TAG = AudioAndChildrenHorizontalHolder.class.getSimpleName();

    /**
     * Replaced on every changed update, even by null; while null, the header click and report do
     * nothing.
     */
    public ColumnInfoBean mColumnInfo;

    // 水平方向adapter
    public AudioAndChildItemAdapter mHorizontalItemAdapter;

    /**
     * The adapter reads this list directly, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<ContentSimpleInfosBean> mInfosBeans = new ArrayList<>();

    /**
     * Starts at -1 so the first update with a real screen width never counts as unchanged.
     */
    public float mUpdateScreenWidth = -1;

    public AudioAndChildrenHorizontalHolder(Context context, View itemView) {
        super(context, itemView);
        // Set once here; a later width change only defeats the unchanged check and does not change
        // the layout.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().recyclerView.setLayoutManager(manager);
    }

    private void clickBiReport() {
        if (mColumnInfo == null) {
            Log.warn(TAG, "clickBiReport columnInfo is null");
            return;
        }

        // 更多
        JSONObject biInfo = new JSONObject();
        try {
            // reportTypeInMore sits inside the try, so a JSON failure logs and sends nothing.
            biInfo.put("key_content_table_id", getTableId());
            biInfo.put("key_content_table_name", getTableName());
            biInfo.put("key_content_column_id", mColumnInfo.getContentId());
            biInfo.put("key_content_column_type", mColumnInfo.getContentName());
            BiReportUtil.reportTypeInMore(biInfo);
        } catch (JSONException exception) {
            Log.error(TAG, "get biData json fail");
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding() == null ? null : getBinding().recyclerView;
    }

    @Override
    public String getTableId() {
        return getTabId();
    }

    @Override
    public String getTableName() {
        return getTabName();
    }

    @Override
    public void onClick(View view) {
        if (mColumnInfo == null) {
            Log.warn(TAG, "onClick columnInfo is null");
            return;
        }
        // Placeholder columns ignore clicks.
        if (mColumnInfo.isPlaceholderData()) {
            return;
        }
        // Breadcrumb of tab name, column name and the localized more label, with the source fixed
        // to LATEST_SONG_AND_ALBUM as in the grid holder.
        String[] joinFrom = new String[]{getTableName(), mColumnInfo.getContentName(),
            ResUtil.getInstance().getString(R.string.widget_column_header_more)};
        Bundle bundle = new Bundle();
        bundle.putString("dataSource", JSON.toJSONString(mColumnInfo));
        bundle.putString("tabId", getTableId());
        bundle.putString("tabName", getTableName());
        bundle.putString("source", ViewType.LATEST_SONG_AND_ALBUM.name());
        bundle.putStringArray("from", new String[]{mColumnInfo.getContentName()});
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putStringArray("JsonTransform", new String[]{"dataSource"});
        bundle.putBoolean("origin", true);
        // Navigation comes first and the BI report follows.
        ReactNativeActivityUtil.startReactScene(mContext, "AudioAlbumList", bundle);
        clickBiReport();
    }

    @Override
    public ColumnInfoBean getColumnInfo() {
        return mColumnInfo;
    }

    @Override
    public void updateData(AudioAndChildBean.DataInfoBean dataInfoBean, int position) {
        // Null data leaves the previous items and column info in place.
        if (dataInfoBean == null) {
            return;
        }
        // Here the width is used only to decide whether the data counts as changed.
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // The same items, at the same count and width, are taken as unchanged, and the update is
        // skipped.
        if (mInfosBeans.size() == dataInfoBean.getContentSimpleInfos().size()
            && mInfosBeans.containsAll(dataInfoBean.getContentSimpleInfos())
            && mUpdateScreenWidth == screenWidth) {
            Log.info(TAG, "the same data");
            return;
        }
        // Example: cached [A, B] at width 1080 and new [B, A] at 1080 is skipped as unchanged; new
        // [A, C] is copied in and the row rebinds.
        mInfosBeans.clear();
        mInfosBeans.addAll(dataInfoBean.getContentSimpleInfos());
        mUpdateScreenWidth = screenWidth;
        mColumnInfo = dataInfoBean.getColumnInfo();
        // The cache and width are already updated when this returns, so the next call with the
        // same items and width is skipped.
        if (mColumnInfo == null) {
            Log.warn(TAG, "updateData columnInfo is null");
            return;
        }
        getBinding().columnHeader.setOnClickListener(this);
        getBinding().setColumnInfo(mColumnInfo);
        getBinding().executePendingBindings();
        // Built once with true for the horizontal layout and this holder as its
        // ColumnInfoCallback; later updates refill the shared list and notify.
        if (mHorizontalItemAdapter == null) {
            // 水平方向adapter
            mHorizontalItemAdapter = new AudioAndChildItemAdapter(mContext, mInfosBeans, true, this);
            getBinding().recyclerView.setAdapter(mHorizontalItemAdapter);
        } else {
            mHorizontalItemAdapter.notifyDataSetChanged();
        }
    }
}
