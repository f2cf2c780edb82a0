/*
 * Collects the title, the button texts and a click listener through chained setters. build then
 * turns them into a configured PermissionRationaleDialog. Subclasses decide which dialog class is
 * made by overriding getPermissionRationDialog, and they may preset texts in their constructors.
 * build copies the stored values into the dialog, docks its window full-width at the bottom of the
 * screen and calls create(). create() runs onCreate, so the values take effect before the dialog
 * is returned.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * 权限申请的提示说明对话框的构建类
 *
 */
public abstract class PermissionRationaleDialogBuilder {
    /**
     * 对话框的上边距尺寸
     */
    public static final int DIALOG_PADDING_TOP_SIZE = 0;

    /**
     * 对话框的边距尺寸
     */
    public static final int DIALOG_PADDING_DEFAULT_SIZE = 4;

    /**
     * 对话框的标题文本
     */
    public String mTitleStr;

    /**
     * 确定按钮上的文本
     */
    public String mConfirmBtnStr;

    /**
     * 取消按钮上的文本
     */
    public String mCancelBtnStr;

    /**
     * 按钮的点击事件
     */
    public PermissionRationaleDialog.OnClickListener mOnClickListener;

    /**
     * 构建对话框所用的Activity
     */
    public Activity mContext;

    /**
     * 构造函数
     *
     * @param activity activity
     */
    public PermissionRationaleDialogBuilder(@NonNull Activity activity) {
        this.mContext = activity;
    }

    /**
     * 构建权限申请的提示说明对话框
     *
     * @return 返回构建好的权限申请的提示说明对话框实例
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Dialog build() {
        // The subclass creates the dialog instance, already loaded with any fields of its own. The
        // common fields are then copied onto it.
        PermissionRationaleDialog permissionRationDialog = getPermissionRationDialog();
        // Only values accepted by ObjectUtils.isDenyEmpty are passed on. A title left unset here
        // keeps whatever the dialog's layout shows.
        if (ObjectUtils.isDenyEmpty(mTitleStr)) {
            permissionRationDialog.setTitleStr(mTitleStr);
        }

        if (ObjectUtils.isDenyEmpty(mConfirmBtnStr)) {
            permissionRationDialog.setConfirmBtnStr(mConfirmBtnStr);
        }

        if (ObjectUtils.isDenyEmpty(mCancelBtnStr)) {
            permissionRationDialog.setCancelBtnStr(mCancelBtnStr);
        }

        // When no listener was given, both buttons fall back to simply dismissing the dialog. The
        // dialog is not cancelable, so without a listener it could not be closed.
        if (ObjectUtils.isDenyEmpty(mOnClickListener)) {
            permissionRationDialog.setClickListener(mOnClickListener);
        } else {
            permissionRationDialog.setClickListener(getDefaultClickListener());
        }

        // 获取当前设备的显示尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = permissionRationDialog.getWindow();
        // The window is configured only when getWindow returns one. Otherwise the dialog is
        // created with its default window attributes.
        if (ObjectUtils.isDenyEmpty(window)) {
            // setPadding takes pixels, so the decor gets 4 px on the left, right and bottom and 0
            // px on top. The content then touches the top edge and sits just inside the other
            // three.
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框的边距
            window.getDecorView()
                    .setPadding(
                            DIALOG_PADDING_DEFAULT_SIZE,
                            DIALOG_PADDING_TOP_SIZE,
                            DIALOG_PADDING_DEFAULT_SIZE,
                            DIALOG_PADDING_DEFAULT_SIZE);
            // 设置对话框的宽度充满全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置对话框的高度自适应内容
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置对话框位于屏幕的底部
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // create() runs onCreate at this point, applying the texts and the listener copied above.
        // Calling the dialog's setters after build has returned no effect on its views.
        permissionRationDialog.create();
        return permissionRationDialog;
    }

    /**
     * 获取须构建的权限申请的提示说明对话框的实例子类函数
     *
     * @return 返回须构建的权限申请的提示说明对话框的实例子类对象
     */
    public abstract PermissionRationaleDialog getPermissionRationDialog();

    /**
     * 设置对话框的标题文本
     *
     * @param titleStr 对话框的标题文本
     * @return 返回当前Builder实例对象
     */
    public PermissionRationaleDialogBuilder setTitle(String titleStr) {
        // Setters return this so calls can be chained. A later call overwrites an earlier one,
        // including the texts preset by subclass constructors.
        this.mTitleStr = titleStr;
        return this;
    }

    /**
     * 设置确定按钮上的文本
     *
     * @param confirmBtnStr 确定按钮上的文本
     * @return 返回当前Builder实例对象
     */
    public PermissionRationaleDialogBuilder setConfirmButtonText(String confirmBtnStr) {
        this.mConfirmBtnStr = confirmBtnStr;
        return this;
    }

    /**
     * 设置取消按钮上的文本
     *
     * @param cancelBtnStr 取消按钮上的文本
     * @return 返回当前Builder实例对象
     */
    public PermissionRationaleDialogBuilder setCancelButtonText(String cancelBtnStr) {
        this.mCancelBtnStr = cancelBtnStr;
        return this;
    }

    /**
     * 设置按钮的点击事件
     *
     * @param onClickListener 按钮的点击事件
     * @return 返回当前Builder实例对象
     */
    public PermissionRationaleDialogBuilder setOnClickListener(PermissionRationaleDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    /**
     * 默认的按钮事件提供
     */
    private PermissionRationaleDialog.OnClickListener getDefaultClickListener() {
        // Each callback checks for null before dismissing, then closes the dialog without any
        // further action.
        return new PermissionRationaleDialog.OnClickListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClick(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    /**
     * 获取构建对话框所用的Activity
     *
     * @return 返回构建对话框所用的Activity
     */
    public Activity getContext() {
        return mContext;
    }
}
