/*
 * A dialog whose body is a ListView of strings, built through the shared base builder. The
 * Builder's createContentView inflates the list layout and binds a TextListAdapter to the items
 * field, so items must be assigned before building. createListDialog returns the built dialog
 * typed as CustomListDialog, or null if it is of another type.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.homecommon.R;

import java.util.ArrayList;

/**
 * 包含列表内容的弹框
 *
 */
public class CustomListDialog extends BaseCustomDialog {
    public CustomListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Adapter over a list of strings that may be null. A null list counts as empty, and positions
     * outside the list yield a null item or a row without new text.
     */
    public static class TextListAdapter extends BaseAdapter {

        public Context context;

        public ArrayList<String> items;

        public TextListAdapter(@NonNull Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (items == null || position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the positions, so an id follows the row slot, not the string, when the
            // list changes order.
            return position;
        }

        /**
         * Reuses convertView through its ItemViewHolder tag. A recycled view without that tag, or
         * a null context, is returned as it is, with no text bound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (context == null) {
                return convertView;
            }

            ItemViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_list_item, parent, false);
                holder = new ItemViewHolder();
                if (convertView == null) {
                    return convertView;
                }
                holder.textView = convertView.findViewById(R.id.list_text);
                convertView.setTag(holder);
            } else {
                Object possibleHolder = convertView.getTag();
                if (!(possibleHolder instanceof ItemViewHolder)) {
                    return convertView;
                }
                holder = (ItemViewHolder) possibleHolder;
            }

            if (items != null && position >= 0 && position < items.size()) {
                holder.textView.setText(items.get(position));
            }
            return convertView;
        }
    }

    /**
     * Caches the row's text view, so recycled rows skip the lookup.
     */
    public static class ItemViewHolder {
        public TextView textView;
    }

    /**
     * 包含列表内容弹框Builder
     */
    public static class Builder extends BaseCustomDialog.DialogBuilder {
        /**
         * 列表数据
         */
        public ArrayList<String> items;

        /**
         * 列表适配器
         */
        public TextListAdapter adapter;

        /**
         * 列表视图
         */
        public ListView listView;

        public Context context;

        /**
         * 初始化Builder
         *
         * @param context 上下文
         */
        public Builder(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View createContentView() {
            View contentView = View.inflate(context, R.layout.custom_dialog_list, null);
            listView = contentView.findViewById(R.id.list);
            // The adapter keeps the same list object. Changes to that list show after
            // notifyDataSetChanged, but assigning a new list to items later does not reach it.
            adapter = new TextListAdapter(context, items);
            listView.setAdapter(adapter);
            return contentView;
        }

        @Override
        public BaseCustomDialog createDialog() {
            // Always uses the CustomDialog style; this builder has no theme field.
            return new CustomListDialog(context, R.style.CustomDialog);
        }

        /**
         * 创建列表Dialog
         *
         * @return CustomListDialog
         */
        public CustomListDialog createListDialog() {
            if (super.build() instanceof CustomListDialog) {
                return (CustomListDialog) super.build();
            }
            return null;
        }
    }

}
