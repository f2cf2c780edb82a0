/*
 * Binds a list of PermissionMessage items to rows of a given layout, filling a title TextView and
 * an effect TextView in each row. A ViewHolder kept in the row's tag avoids repeated findViewById
 * calls when a row view is recycled. Rows are display-only: none of them can be clicked or
 * selected.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.List;

/**
 * 权限信息消息适配器类
 *
 */
public class PermissionMessageAdapter extends ArrayAdapter<PermissionMessage> {
    /**
     * 权限列表项资源ID
     */
    public int mResourceId;

    /**
     * 构造函数
     *
     * @param context context
     * @param resourceId resourceId
     * @param permissionMessageList permissionMessageList
     */
    public PermissionMessageAdapter(@NonNull Context context, @LayoutRes int resourceId,
                                    @NonNull List<PermissionMessage> permissionMessageList) {
        super(context, resourceId, permissionMessageList);
        this.mResourceId = resourceId;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself as disabled, so the list shows permission text only and never
        // fires item clicks.
        return false;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        // A fresh row is inflated from mResourceId. The two TextViews are looked up once and
        // cached in the view's tag for later reuse.
        if (ObjectUtils.isEmpty(convertView)) {
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.mPermissionTitle = (TextView) view.findViewById(R.id.message_permission_title);
            viewHolder.mPermissionEffect = (TextView) view.findViewById(R.id.message_permission_effect);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            Object tag = convertView.getTag();
            // A recycled view whose tag is not a ViewHolder gets its holder rebuilt and re-tagged.
            // This keeps the casts and setText calls below from failing.
            if (tag instanceof ViewHolder) {
                viewHolder = (ViewHolder) tag;
            } else {
                viewHolder = new ViewHolder();
                viewHolder.mPermissionTitle = (TextView) view.findViewById(R.id.message_permission_title);
                viewHolder.mPermissionEffect = (TextView) view.findViewById(R.id.message_permission_effect);
                view.setTag(viewHolder);
            }
        }
        // An out-of-range position returns the row without binding any text. For example, position
        // 3 with getCount() of 3 gives an unfilled row rather than an exception from getItem.
        if (position < 0 || position >= getCount()) {
            return view;
        }
        PermissionMessage permissionMessage = getItem(position);
        if (ObjectUtils.isEmpty(permissionMessage)) {
            return view;
        }
        // Both layouts bound by this adapter must contain message_permission_title and
        // message_permission_effect. Otherwise the holder fields are null and these calls throw.
        viewHolder.mPermissionTitle.setText(permissionMessage.getPermissionName());
        viewHolder.mPermissionEffect.setText(permissionMessage.getPermissionEffect());
        return view;
    }

    public static class ViewHolder {
        public TextView mPermissionTitle;
        public TextView mPermissionEffect;
    }
}
