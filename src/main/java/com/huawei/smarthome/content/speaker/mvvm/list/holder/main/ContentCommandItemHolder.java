/*
 * Binds a single command card and handles taps on it. The three-argument updateData sets the tap
 * listener, the item, its banner adapter data and first/last position flags. The two-argument form
 * binds only the item. A tap checks the network, opens WebViewActivity with the item's direct URL
 * and sends a BI report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.databinding.ItemCommandSmallBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.ui.activity.WebViewActivity;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门指令数据类
 *
 */
public class ContentCommandItemHolder extends
    BaseBindingViewHolder<BannerBean.ContentSimpleInfosBean, ItemCommandSmallBinding> {
    public static final String TAG = ContentCommandItemHolder.class.getSimpleName();

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView 布局
     */
    public ContentCommandItemHolder(Context context, View itemView) {
        super(context, itemView);
        // Rounds the corners of the cover image by the radius_8 dimension once, when the holder is
        // created.
        UiUtils.viewRoundContent(getBinding().itemHuaweiCommandLiteCover,
            ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
    }

    /**
     * 点击事件
     *
     * @param v view
     * @param item 数据
     * @param pos 位置
     */
    private void onItemClick(View v, BannerBean.ContentSimpleInfosBean item, int pos) {
        // Items without banner adapter data ignore the tap, since both the URL and the report
        // fields come from it.
        if (item == null || item.getBannerAdapter() == null) {
            return;
        }
        // 无网给予提示
        if (NetworkUtil.getConnectedType() == -1) {
            // A connection type of -1 counts as offline: a toast is shown and no page is opened or
            // reported.
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        // 跳转
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // getBannerAdapter is null-checked at the top of this method, as in biReport.
        intent.putExtra("DirUrl", item.getBannerAdapter().getDirectUrl());
        // The report comes after the launch, so only taps that open a page are reported.
        mContext.startActivity(intent);
        biReport(item, pos);
    }

    @Override
    public void updateData(BannerBean.ContentSimpleInfosBean bean, int position) {
        // This form sets no tap listener and no first/last flags; those keep whatever values the
        // binding already had.
        if (bean == null) {
            return;
        }
        getBinding().setRankingItem(bean);
        getBinding().executePendingBindings();
    }

    public void updateData(final BannerBean.ContentSimpleInfosBean bean, final int position, final int size) {
        if (bean == null) {
            return;
        }
        // The lambda captures this bean and position, so a tap reports the position the card was
        // bound with.
        getBinding().setOnItemClickListener(view -> onItemClick(view, bean, position));
        getBinding().setRankingItem(bean);
        getBinding().setRankingItem1(bean.getBannerAdapter());
        // Example: with size 5, position 0 is first and position 4 is last; with size 1, the
        // single card is both.
        boolean isFirst = position == 0;
        getBinding().setIsFirst(isFirst);
        // Despite its name, this holds the last-item flag that goes to setIsLast.
        boolean isTop = position == (size - 1);
        getBinding().setIsLast(isTop);
        getBinding().executePendingBindings();
    }

    /**
     * Banner按钮点击上报
     * @param item 图片数据
     * @param pos 位置
     */
    private void biReport(BannerBean.ContentSimpleInfosBean item, int pos) {
        // Repeats the click-path checks so that the report never reads a null banner adapter.
        if (item == null || item.getBannerAdapter() == null) {
            Log.warn(TAG, "biReport item is null");
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("key_banner_from", "301001");
            jsonObj.put("key_banner_id", item.getBannerAdapter().getId());
            jsonObj.put("key_banner_title", item.getBannerAdapter().getName());
            jsonObj.put("key_banner_bi_type", "0");
            jsonObj.put("key_banner_position", pos);
        } catch (JSONException e) {
            Log.error(TAG, "biReport json fail");
            return;
        }
        BiReportUtil.reportTypeBannerPress(jsonObj);
    }
}
