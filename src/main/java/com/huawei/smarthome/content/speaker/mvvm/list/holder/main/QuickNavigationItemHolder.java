/*
 * Binds one quick navigation entry: it shows a ContentSimpleInfosBean through data binding with an
 * oval-clipped image. On a click it opens the bean's action URL through ReactNativeParsesUrlUtil
 * and sends a BI report naming the entry and the tab.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.databinding.ItemQuickNavigationSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ColumnBaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷导航子项
 *
 */
public class QuickNavigationItemHolder extends ColumnBaseViewHolder<ContentSimpleInfosBean,
        ItemQuickNavigationSubBinding> implements View.OnClickListener {
    public static final String TAG = QuickNavigationItemHolder.class.getSimpleName();

    /**
     * BI key for the entry's content id.
     */
    public static final String KEY_CONTENT_QUICK_BAR_ID = "key_content_quick_bar_id";

    /**
     * BI key for the entry's content name.
     */
    public static final String KEY_CONTENT_QUICK_BAR_NAME = "key_content_quick_bar_name";

    public QuickNavigationItemHolder(Context context, View itemView) {
        super(context, itemView);
        // The image is clipped once at creation, since the holder's view is reused for later
        // items.
        UiUtils.viewOvalContent(getBinding().quickNavigationImg);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // An entry holds no nested list, so there is no RecyclerView to return.
        return null;
    }

    @Override
    public void updateData(ContentSimpleInfosBean bean, int position) {
        // A null bean keeps the previous binding.
        if (bean == null) {
            return;
        }
        getBinding().setSimpleInfos(bean);
        getBinding().executePendingBindings();
        // onClick reads the bean back from the binding, so a click always acts on the last bound
        // item.
        getBinding().setItemClick(this);
    }

    @Override
    public void onClick(View view) {
        ContentSimpleInfosBean bean = getBinding().getSimpleInfos();
        // Action info is required because the jump URL comes from it.
        if (bean == null || bean.getActionExInfo() == null) {
            Log.warn(TAG, "onClick bean is null");
            return;
        }
        // The path passed with the jump is the tab name, the quick navigation label and the
        // entry's name.
        String[] bi = new String[] {getTabName(),
                ResUtil.getInstance().getString(R.string.quick_navigation_bar), bean.getContentName()};
        ReactNativeParsesUrlUtil.urlJump(bean.getActionExInfo().getActionUrl(), bean.getContentName(),
                "9", bi);
        clickBiReport(bean);
    }

    /**
     * A JSONException while filling the data is logged and no report is sent.
     */
    private void clickBiReport(ContentSimpleInfosBean bean) {
        JSONObject biData = new JSONObject();
        try {
            biData.put(KEY_CONTENT_QUICK_BAR_ID, bean.getContentId());
            biData.put(KEY_CONTENT_QUICK_BAR_NAME, bean.getContentName());
            biData.put("key_content_table_id", getTabId());
            biData.put("key_content_table_name", getTabName());
            BiReportUtil.reportTypeQuickNavigationPress(biData);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }
}
