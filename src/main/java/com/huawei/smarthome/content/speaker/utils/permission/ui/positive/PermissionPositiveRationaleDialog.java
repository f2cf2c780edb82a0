/*
 * Shows an explanation before a permission is requested: a description line with the permission
 * name and, in the normal style, a second line explaining why it is needed. The Builder presets
 * this dialog's button texts and copies the name, the explanation and two style flags into a new
 * instance. initData picks the display branch from the flags after the base class has applied the
 * title and the buttons. Both TextViews are found in initView, which onCreate calls before
 * initData.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui.positive;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionRationaleDialog;
import com.huawei.smarthome.content.speaker.utils.permission.ui.PermissionRationaleDialogBuilder;

/**
 * 动态权限申请前的提示说明对话框
 *
 */
public class PermissionPositiveRationaleDialog extends PermissionRationaleDialog {
    /**
     * 权限描述文字的TextView控件
     */
    public TextView mPermissionDescriptionTv;

    /**
     * 权限的说明
     */
    public TextView mPermissionExplainTv;

    /**
     * 权限的名称
     */
    public String mPermissionName;

    /**
     * 权限的作用说明
     */
    public String mPermissionExplain;

    /**
     * 是否使用自定义的提示文本样式
     */
    public boolean mIsCustomStyle;

    /**
     * 是否使用只显示说明文本的样式
     */
    public boolean mIsExplainStyle;

    /**
     * 构造函数
     *
     * @param context context
     */
    private PermissionPositiveRationaleDialog(Context context) {
        // The constructor is private, so only Builder creates these dialogs.
        super(context);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.permission_positive_dialog;
    }

    @Override
    public void initData() {
        // The base texts are applied first, then the permission name and explanation, for
        // whichever style is chosen below.
        super.initData();
        // 当前为自定义提示文本的样式
        if (mIsCustomStyle) {
            // 权限的说明控件不可见
            mPermissionExplainTv.setVisibility(View.GONE);
            mPermissionDescriptionTv.setText(mPermissionName);
        } else if (mIsExplainStyle) {
            // 当前为只显示说明文本的样式，权限的说明控件不可见
            mPermissionExplainTv.setVisibility(View.GONE);
            // This does exactly what the custom branch does: it hides the explanation view and
            // puts the name into the description line.
            mPermissionDescriptionTv.setText(mPermissionName);
        } else {
            // 当前为普通提示文本的样式
            mPermissionDescriptionTv.setText(mPermissionName);
            // Only this branch shows mPermissionExplain. With both flags false, both lines are
            // filled, and a null explanation leaves the second line blank.
            mPermissionExplainTv.setText(mPermissionExplain);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mPermissionDescriptionTv = findViewById(R.id.permission_positive_dlg_description);
        mPermissionExplainTv = findViewById(R.id.permission_positive_dlg_explain);
    }

    /**
     * 对话框的Builder类
     */
    public static class Builder extends PermissionRationaleDialogBuilder {
        /**
         * 权限的名称
         */
        public String mPermissionName;

        /**
         * 权限的作用说明
         */
        public String mPermissionExplain;

        /**
         * 是否使用自定义的提示文本样式
         */
        public boolean mIsCustomStyle;

        /**
         * 是否使用只显示说明文案的样式
         */
        public boolean mIsExplainStyle;

        /**
         * 构造函数
         *
         * @param context context
         */
        public Builder(@NonNull Activity context) {
            super(context);
            // These resource texts are defaults, and later setter calls on the builder replace
            // them.
            setCancelButtonText(context.getString(R.string.permission_positive_dlg_cancel_btn_text))
                .setConfirmButtonText(context.getString(R.string.permission_positive_dlg_confirm_btn_text));
        }

        /**
         * 设置权限的名称
         *
         * @param name 权限的名称
         * @return 返回当前Builder类的实例对象
         */
        public Builder setPermissionName(@NonNull String name) {
            mPermissionName = name;
            return this;
        }

        /**
         * 设置权限的说明文字
         *
         * @param explain 权限的说明文字
         * @return 返回当前Builder类的实例对象
         */
        public Builder setPermissionExplain(@NonNull String explain) {
            mPermissionExplain = explain;
            return this;
        }

        /**
         * 设置是否为自定义的提示文本样式
         *
         * @param isCustom 当前权限说明是否为自定义的提示文本样式
         * @return 返回当前Builder类的示例对象
         */
        public Builder isCustomed(boolean isCustom) {
            // Both flags default to false, which selects the normal two-line style.
            mIsCustomStyle = isCustom;
            return this;
        }

        /**
         * 设置是否使用了只显示说明样式来展示
         *
         * @param isExplain 当前权限是否使用了只显示说明样式来展示
         * @return 返回当前Builder类的实例对象
         */
        public Builder isExplained(boolean isExplain) {
            mIsExplainStyle = isExplain;
            return this;
        }

        /**
         * 返回当前权限说明类的实例
         *
         * @return 权限说明类的实例
         */
        @Override
        public PermissionRationaleDialog getPermissionRationDialog() {
            PermissionPositiveRationaleDialog dialog = new PermissionPositiveRationaleDialog(getContext());
            // The values are copied field by field before build applies the base texts and calls
            // create(). That lets initData read them during onCreate.
            dialog.mPermissionName = mPermissionName;
            dialog.mPermissionExplain = mPermissionExplain;
            dialog.mIsCustomStyle = mIsCustomStyle;
            dialog.mIsExplainStyle = mIsExplainStyle;
            return dialog;
        }
    }
}
