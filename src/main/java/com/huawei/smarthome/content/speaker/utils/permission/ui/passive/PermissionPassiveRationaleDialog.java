/*
 * Shows, after a permission has been refused, a dialog listing each permission's name and effect
 * in a ListView backed by PermissionMessageAdapter. The Builder presets this dialog's own button
 * texts and hands the message list to a new instance. initView finds the list, and initData
 * attaches the adapter once onCreate has called them in that order.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui.passive;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionMessage;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionMessageAdapter;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionRationaleDialog;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionRationaleDialogBuilder;

import java.util.List;

/**
 * 权限申请的拒绝后提示消息对话框
 *
 */
public class PermissionPassiveRationaleDialog extends PermissionRationaleDialog {
    /**
     * 消息列表控件
     */
    public ListView mMessageListView;

    /**
     * 消息的列表项数据
     */
    public List<PermissionMessage> mPermissionMessages;

    /**
     * 构造函数
     *
     * @param context context
     */
    private PermissionPassiveRationaleDialog(@NonNull Context context) {
        // The constructor is private, so instances come only from
        // Builder.getPermissionRationDialog.
        super(context);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.permission_passive_dialog;
    }

    @Override
    public void initData() {
        super.initData();
        // 当权限提示消息非空时，设置其消息
        if (ObjectUtils.isDenyEmpty(mPermissionMessages)) {
            // When ObjectUtils.isDenyEmpty rejects the list, no adapter is set and the ListView
            // stays empty. The buttons still work as usual.
            PermissionMessageAdapter adapter = new PermissionMessageAdapter(getContext(), R.layout.permission_message_item,
                mPermissionMessages);
            mMessageListView.setAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // This runs after super.initView, and initData relies on it, since onCreate calls initView
        // first.
        mMessageListView = findViewById(R.id.permission_passive_dlg_list);
    }

    /**
     * 权限申请的提示消息对话框的构建类
     */
    public static class Builder extends PermissionRationaleDialogBuilder {
        /**
         * 权限的提示消息列表项数据
         */
        public List<PermissionMessage> mMessages;

        /**
         * 构造函数
         *
         * @param context context
         */
        public Builder(@NonNull Activity context) {
            super(context);
            // These resource texts are defaults, and setCancelButtonText or setConfirmButtonText
            // called later on the builder replaces them.
            setCancelButtonText(context.getString(R.string.permission_passive_dlg_cancel_btn_text))
                .setConfirmButtonText(context.getString(R.string.permission_passive_dlg_confirm_btn_text));
        }

        /**
         * 设置权限提示消息列表的数据
         *
         * @param messages 权限提示消息列表的数据
         * @return 返回当前Builder类的实例对象
         */
        public Builder setPermissionMessages(@NonNull List<PermissionMessage> messages) {
            this.mMessages = messages;
            return this;
        }

        /**
         * 返回当前权限说明类的实例
         *
         * @return 权限说明类的实例
         */
        @Override
        public PermissionRationaleDialog getPermissionRationDialog() {
            PermissionPassiveRationaleDialog dialog = new PermissionPassiveRationaleDialog(getContext());
            // The dialog shares the builder's list reference rather than a copy. Changes to that
            // list before the dialog is created show up in the adapter.
            dialog.mPermissionMessages = mMessages;
            return dialog;
        }
    }
}
