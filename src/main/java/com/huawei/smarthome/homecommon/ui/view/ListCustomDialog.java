/*
 * Builds a dialog that shows an optional message above a scrolling list of text rows, plus the
 * buttons of the base dialog. The Builder fills the base builder's button fields and supplies the
 * content view and the dialog instance. The content view is a vertical layout: the message
 * TextView comes first when there is text, then a ListView backed by a copy of items. create()
 * returns build()'s result typed as a ListCustomDialog, or null.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.homecommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带说明文字的列表弹框: a message above a list of text items, with the base dialog's buttons.
 */
public class ListCustomDialog extends BaseCustomDialog {
    public ListCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 列表弹框Builder
     */
    public static class Builder extends BaseCustomDialog.DialogBuilder {
        /**
         * Text shown above the list; none when empty.
         */
        public String message;

        /**
         * 列表数据
         */
        public List<String> items;

        /**
         * Kept here because the button setters, createContentView and createDialog all need a
         * Context for string lookups and for making views.
         */
        public Context context;

        public Builder(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        /**
         * The text id is resolved at once through getString, so an unknown id fails in this call,
         * not when the dialog is shown. The builder is returned for chaining.
         */
        public Builder setPositiveButton(int textId, OnDialogClickListener listener) {
            okText = context.getString(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnDialogClickListener listener) {
            cancelText = context.getString(textId);
            negativeListener = listener;
            return this;
        }

        @Override
        public View createContentView() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // TextUtils.isEmpty is true for both null and "", so either value leaves the list as
            // the first child.
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                layout.addView(messageView);
            }
            ListView listView = new ListView(context);
            // The copy keeps later edits to items away from the built list. A null list gives an
            // adapter with no rows.
            listView.setAdapter(new CustomListDialog.TextListAdapter(context,
                items == null ? new ArrayList<>() : new ArrayList<>(items)));
            layout.addView(listView);
            return layout;
        }

        @Override
        public BaseCustomDialog createDialog() {
            return new ListCustomDialog(context, R.style.CustomDialog);
        }

        /**
         * 创建列表Dialog
         *
         * @return ListCustomDialog
         */
        public ListCustomDialog create() {
            BaseCustomDialog dialog = build();
            // Null comes back when build() yields any other type or null.
            return dialog instanceof ListCustomDialog ? (ListCustomDialog) dialog : null;
        }
    }
}
