/*
 * Feeds an AdapterView with one row per product category, showing the category name and an icon.
 * The icon is loaded from the category's icon value with a default image, except for the
 * routerGuide code, which uses a bundled drawable. Callers assign the public classifies list
 * directly, and a null list yields no rows.
 */
package com.huawei.smarthome.local.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DeviceImageLoader;
import cafebabe.Logger2;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqClassifyResponse;

import java.util.List;

/**
 * Faq classify adapter.
 */
public class FaqClassifyAdapter extends BaseAdapter {
    public static final String TAG = FaqClassifyAdapter.class.getSimpleName();

    public Context context;

    /**
     * Assigned directly by callers; null means zero rows, and getItem and getView check every
     * position against its bounds.
     */
    public List<FaqClassifyResponse.ResponseData.Classify> classifies;

    /**
     * constructor
     *
     * @param context context
     */
    public FaqClassifyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return classifies == null ? 0 : classifies.size();
    }

    @Override
    public Object getItem(int position) {
        if (classifies != null && position >= 0 && position < classifies.size()) {
            return classifies.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // 如果View为空
        if (convertView == null) {
            // Inflated without a parent. The holder caches both child views and the 12 sp text
            // size is set only here, so recycled rows keep that size without setting it again.
            convertView = inflater.inflate(R.layout.faq_adapter_main_classify, null);
            viewHolder = new ViewHolder();
            // 填充ViewHolder中的空间
            viewHolder.icon = convertView.findViewById(R.id.iv_faq_main_icon);
            viewHolder.name = convertView.findViewById(R.id.tv_faq_main_name);
            viewHolder.name.setTextSize(12);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view whose tag is not a ViewHolder gets an empty holder; its null name
            // makes the next check return the view unfilled.
            if (convertView.getTag() instanceof ViewHolder) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                Logger2.warn(true, TAG, new Object[]{"getTag exception"});
            }
        }
        if (classifies == null || position < 0 || classifies.size() <= position || viewHolder.name == null) {
            Logger2.warn(true, TAG, new Object[]{"collections is null"});
            return convertView;
        }
        // 获得要显示的数据对象
        FaqClassifyResponse.ResponseData.Classify oneData = classifies.get(position);
        // A null entry in the list also returns the row as it was inflated or recycled.
        if (oneData == null) {
            return convertView;
        }
        // 设置商品名
        viewHolder.name.setText(oneData.getProductCategoryName());
        //设备图标
        if (!"routerGuide".equals(oneData.getProductCategoryCode())) {
            ImageView imageView = viewHolder.icon;
            int deviceImageDefault = R.drawable.device_img_default;
            DeviceImageLoader.loadSquareImage(imageView, oneData.getIcon(), deviceImageDefault);
        } else {
            DeviceImageLoader.setImageResource(viewHolder.icon, R.drawable.faq_router_guidance);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
    }
}
