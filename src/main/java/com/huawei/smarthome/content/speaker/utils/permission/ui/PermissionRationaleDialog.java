/*
 * Base class for the bottom-sheet permission dialogs, with a title and a confirm and a cancel
 * button. Subclasses supply the layout through getContentViewResId and may extend initView and
 * initData. The title and button texts and the click listener are kept in fields and only applied
 * inside onCreate. All of them must therefore be set before the dialog is created, which
 * PermissionRationaleDialogBuilder.build does. Because the dialog cannot be cancelled, the
 * listener's two callbacks are the only way it closes.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * 权限申请的提示说明对话框
 *
 */
public abstract class PermissionRationaleDialog extends Dialog {
    /**
     * 确认按钮
     */
    public Button mConfirmBtn;

    /**
     * 取消按钮
     */
    public Button mCancelBtn;

    /**
     * 确认按钮上的文字
     */
    public String mConfirmBtnStr;

    /**
     * 取消按钮上的文字
     */
    public String mCancelBtnStr;

    /**
     * 对话框的标题
     */
    public String mTitleStr;

    /**
     * 按钮的事件处理
     */
    public OnClickListener mClickListener;

    /**
     * 标题控件
     */
    public TextView mTitleTv;

    /**
     * 构造函数
     *
     * @param context context
     */
    public PermissionRationaleDialog(@NonNull Context context) {
        // The permissionDialog style is fixed here for every subclass.
        super(context, R.style.permissionDialog);
    }

    /**
     * 对话框按钮等的点击事件处理
     */
    public interface OnClickListener {
        /**
         * 确认按钮的点击事件
         *
         * @param dialog dialog
         */
        void onConfirmClick(DialogInterface dialog);

        /**
         * 取消按钮的点击事件
         *
         * @param dialog dialog
         */
        void onCancelClick(DialogInterface dialog);
    }

    /**
     * 设置确认按钮上显示的文字
     *
     * @param confirmBtnStr 确认按钮上显示的文字
     */
    public void setConfirmBtnStr(String confirmBtnStr) {
        // Read only in initData during onCreate. A value set after the dialog has been created
        // does not change the button.
        this.mConfirmBtnStr = confirmBtnStr;
    }

    /**
     * 设置取消按钮上显示的文字
     *
     * @param cancelBtnStr 取消按钮上显示的文字
     */
    public void setCancelBtnStr(String cancelBtnStr) {
        this.mCancelBtnStr = cancelBtnStr;
    }

    /**
     * 设置对话框的标题文字
     *
     * @param titleStr 对话框的标题文字
     */
    public void setTitleStr(String titleStr) {
        this.mTitleStr = titleStr;
    }

    /**
     * 设置按钮的点击事件处理
     *
     * @param clickListener 按钮的点击事件处理
     */
    public void setClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so it is in place before the layout is
        // inflated.
        CommonLibUtil.applyLanguage(getContext(), LanguageUtil.getLanguageTagInUse());
        setContentView(getContentViewResId());

        // 设置对话框的锁定性和取消功能
        setCancelable(false);
        // With back-key and outside-touch cancelling both turned off, the dialog stays open until
        // a button callback dismisses it.
        setCanceledOnTouchOutside(false);
        // The order is required: initData and initEvent use the views that initView finds, and
        // subclass overrides follow the same order.
        initView();
        initData();
        initEvent();
    }

    /**
     * 设置对话框的内容布局资源id
     *
     * @return 返回对话框的内容布局资源id
     */
    public abstract int getContentViewResId();

    /**
     * 初始化控件View
     */
    public void initView() {
        mConfirmBtn = findViewById(R.id.permission_dlg_yes);
        mCancelBtn = findViewById(R.id.permission_dlg_no);
        mTitleTv = findViewById(R.id.permission_dlg_title);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Each text is set only when ObjectUtils.isDenyEmpty accepts it. Otherwise the layout's
        // own text stays on the view.
        if (ObjectUtils.isDenyEmpty(mTitleStr)) {
            mTitleTv.setText(mTitleStr);
        }

        if (ObjectUtils.isDenyEmpty(mConfirmBtnStr)) {
            mConfirmBtn.setText(mConfirmBtnStr);
        }

        if (ObjectUtils.isDenyEmpty(mCancelBtnStr)) {
            mCancelBtn.setText(mCancelBtnStr);
        }
    }

    /**
     * 相关事件的设置
     */
    private void initEvent() {
        // Without a listener the buttons get no click handler at all. build always supplies one,
        // either the caller's or the default that dismisses.
        if (ObjectUtils.isDenyEmpty(mClickListener)) {
            mConfirmBtn.setOnClickListener(view -> mClickListener.onConfirmClick(PermissionRationaleDialog.this));
            mCancelBtn.setOnClickListener(view -> mClickListener.onCancelClick(PermissionRationaleDialog.this));
        }
    }
}
