/*
 * Fills a BaseAdapter list with permission notice rows, each showing an icon, a title and a
 * content text taken from resource ids on a PermissionNoticeItem. The constructor does not set
 * items, so the list stays empty until the public field is assigned. getView uses the view-holder
 * pattern: a new row is inflated once, its three views are kept in a holder stored as the view
 * tag, and recycled rows read the holder back from the tag.
 */
package com.huawei.smarthome.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.PermissionNoticeItem;

import com.huawei.app.about.R;

import java.util.List;

/**
 * 定制化新增权限授权类adapter
 */
public class PermissionNoticeAdapter extends BaseAdapter {
    public Context context;

    /**
     * Until assigned, getCount returns 0 and getView returns null.
     */
    public List<PermissionNoticeItem> items;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public PermissionNoticeAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int index) {
        // The id is simply the position, so it changes when rows move.
        return index;
    }

    @Override
    public View getView(int index, View reuseView, ViewGroup viewGroup) {
        // A null context or list gives a null row view.
        if (context == null || items == null) {
            return null;
        }
        PermissionNoticeViewHolder viewHolder = null;
        if (reuseView == null) {
            // It is inflated without a parent, so the root's layout_ attributes are not resolved
            // against the list.
            reuseView = LayoutInflater.from(context).inflate(R.layout.activity_permission_notice_item, null);
            viewHolder = new PermissionNoticeViewHolder();
            ImageView memberIcon = (ImageView) reuseView.findViewById(R.id.permission_global_icon);
            TextView memberName = (TextView) reuseView.findViewById(R.id.permission_global_title);
            TextView perSubTitle = (TextView) reuseView.findViewById(R.id.permission_global_content);
            viewHolder.iconView = memberIcon;
            viewHolder.titleView = memberName;
            viewHolder.contentView = perSubTitle;
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            reuseView.setTag(viewHolder);
        } else {
            Object object = reuseView.getTag();
            // A recycled view whose tag is not this holder type leaves viewHolder null and is
            // returned as it is below.
            if (object instanceof PermissionNoticeViewHolder) {
                viewHolder = (PermissionNoticeViewHolder) object;
            }
        }
        // In these cases the view is returned unbound and may still show an earlier row's content.
        if (viewHolder == null || index < 0 || index >= items.size()) {
            return reuseView;
        }
        PermissionNoticeItem item = items.get(index);
        if (item == null) {
            return reuseView;
        }
        // The item fields are resource ids, so the resource-id overloads of setImageResource and
        // setText are used.
        viewHolder.iconView.setImageResource(item.iconResId);
        viewHolder.titleView.setText(item.titleResId);
        viewHolder.contentView.setText(item.subTitleresId);
        return reuseView;
    }

    public static class PermissionNoticeViewHolder {
        public ImageView iconView;

        public TextView titleView;

        public TextView contentView;
    }
}
