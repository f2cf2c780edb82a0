/*
 * The concrete dialog for the shared base builder. Its Builder fills the body with an optional
 * icon and a main text whose size, color, alignment, width and top spacing come from builder
 * fields, set directly or through the fluent setters. createDialog picks the given theme, or a
 * default style when theme is not positive. createContentView inflates a fixed layout and shows or
 * hides its parts. createCommDialog runs the base build and returns the result typed as
 * CommCustomDialog.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.homecommon.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 通用对话框
 *
 */
public class CommCustomDialog extends BaseCustomDialog {
    /**
     * context
     */
    public CommCustomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * context themeResId
     */
    public CommCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 通用整页Builder
     */
    public static class Builder extends BaseCustomDialog.DialogBuilder {
        /**
         * dialog主题，未设置时使用CustomDialog
         */
        public int theme;

        /**
         * 内容视图
         */
        public View contentView;

        /**
         * 内容文字
         */
        public String content;

        /**
         * 内容文字对齐方式
         */
        public int gravity;

        /**
         * 内容图片
         */
        public int iconRes;

        /**
         * 内容文字颜色
         */
        public int contentColor;

        /**
         * 第二排文字颜色
         */
        public int text2Color;

        /**
         * 内容文字大小（sp），0时使用布局默认值
         */
        public float contentTextSize;

        /**
         * 文字宽度
         */
        public int contentWidth;

        /**
         * 文字信息区域上边距
         */
        public int topMargin;

        /**
         * Holds the same context passed to the base builder; the setters and createContentView in
         * this class read this copy.
         */
        public Context context;

        /**
         * 初始化Builder
         *
         * @param context 当前页面context
         */
        public Builder(@NonNull Context context) {
            // -1 marks theme, icon, colors and width as not set, and gravity defaults to start
            // alignment. topMargin and contentTextSize stay 0, which createContentView also treats
            // as not set.
            super(context);
            theme = -1;
            gravity = Gravity.START;
            iconRes = -1;
            contentColor = -1;
            text2Color = -1;
            contentWidth = -1;
            this.context = context;
        }

        /**
         * 设置确定文字
         *
         * @param okStringRes 确定文字
         * @param listener 确定按钮点击事件
         * @return 通用对话框Builder
         */
        public Builder setOkButton(int okStringRes, OnDialogClickListener listener) {
            // The string is resolved right away, so a bad resource id fails at this call rather
            // than at build. Setting a non-null listener is what makes the OK button visible.
            super.okText = context.getString(okStringRes);
            super.positiveListener = listener;
            return this;
        }

        /**
         * 设置取消文字
         *
         * @param cancelStringRes 取消文字
         * @param listener 取消按钮点击事件
         * @return 通用对话框Builder
         */
        public Builder setCancelButton(int cancelStringRes, OnDialogClickListener listener) {
            // As with the OK setter, a null listener leaves the cancel button hidden.
            cancelText = context.getString(cancelStringRes);
            super.negativeListener = listener;
            return this;
        }

        @Override
        public BaseCustomDialog createDialog() {
            // Any non-positive theme, including the -1 default, falls back to the CustomDialog
            // style.
            if (theme <= 0) {
                return new CommCustomDialog(context, R.style.CustomDialog);
            }
            return new CommCustomDialog(context, theme);
        }

        /**
         * 设置点击返回键或弹窗外部是否关闭弹窗
         *
         * @param isCancelable 是否可取消
         * @return 通用对话框Builder
         */
        public Builder setCancelable(boolean isCancelable) {
            // Stored on the base field, which build applies to both back-key cancel and
            // outside-touch dismissal.
            cancelable = isCancelable;
            return this;
        }

        /**
         * 设置内容文字大小
         *
         * @param textSize 文字大小（sp）
         * @return 通用对话框Builder
         */
        public Builder setContentTextSize(float textSize) {
            // Values of 0 or below keep the layout's text size.
            contentTextSize = textSize;
            return this;
        }

        /**
         * 设置内容文字
         *
         * @param contentResId 内容文字资源id
         * @return 通用对话框Builder
         */
        public Builder setContent(int contentResId) {
            content = context.getString(contentResId);
            return this;
        }

        @Override
        public View createContentView() {
            // Assigns this class's own contentView field; base build stores the returned view in
            // the base field, so after build both hold the same view.
            contentView = View.inflate(context, R.layout.common_custom_dialog_content, null);
            ImageView iconImage = contentView.findViewById(R.id.comm_custom_dialog_content_icon);
            TextView contentText = contentView.findViewById(R.id.comm_custom_dialog_content_text);
            final TextView contentText2 = contentView.findViewById(R.id.comm_custom_dialog_content_text2);
            if (!TextUtils.isEmpty(null)) {
                DeviceImageLoader.loadSquareImage(iconImage, null, DeviceImageLoader.defaultIconResId);
                iconImage.setVisibility(View.VISIBLE);
            } else if (iconRes > 0) {
                iconImage.setImageResource(iconRes);
                iconImage.setVisibility(View.VISIBLE);
            }

            // Empty content hides the main text. Gravity, color and size are applied only when
            // there is text to show.
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
                contentText.setGravity(gravity);
                if (contentColor != -1) {
                    contentText.setTextColor(contentColor);
                }
                if (contentTextSize > 0) {
                    contentText.setTextSize(contentTextSize);
                }
            } else {
                contentText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(null)) {
                contentText2.setText(null);
                contentText2.setVisibility(View.VISIBLE);
                if (text2Color != -1) {
                    contentText2.setTextColor(text2Color);
                }
            }

            // topMargin is passed to the dp-to-pixel conversion using the application context. The
            // null check covers params that could not be taken as LinearLayout params, in which
            // case nothing changes.
            if (topMargin > 0) {
                // 当topMargin设置时重新设置LinearLayout布局的layoutParams
                LinearLayout linearLayout = contentView.findViewById(R.id.linearlayout_textinfo);
                LinearLayout.LayoutParams lp = ObjectConvertUtil.convertToGenerics(linearLayout.getLayoutParams(),
                    LinearLayout.LayoutParams.class);
                if (lp != null) {
                    lp.topMargin = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), topMargin);
                    linearLayout.setLayoutParams(lp);
                }
            }

            LinearLayout firstRoot = contentView.findViewById(R.id.item_root_first);
            TextView firstName = contentView.findViewById(R.id.first_item_name);
            TextView firstSummary = contentView.findViewById(R.id.first_item_summery);
            LinearLayout secondRoot = contentView.findViewById(R.id.item_root_second);
            TextView secondName = contentView.findViewById(R.id.second_item_name);
            TextView secondSummary = contentView.findViewById(R.id.second_item_summery);
            TextView thirdName = contentView.findViewById(R.id.comm_custom_dialog_content_text_third);

            if (!TextUtils.isEmpty(null)) {
                firstRoot.setVisibility(View.VISIBLE);
                firstName.setText(null);
                firstSummary.setText(null);
            }

            if (!TextUtils.isEmpty(null)) {
                secondRoot.setVisibility(View.VISIBLE);
                secondName.setText(null);
                secondSummary.setText(null);
            }

            if (!TextUtils.isEmpty(null)) {
                thirdName.setVisibility(View.VISIBLE);
                thirdName.setText(null);
            }

            // contentWidth is a pixel width for the main text. Because -1 means "not set",
            // MATCH_PARENT (also -1) cannot be requested this way, while WRAP_CONTENT (-2) can.
            if (contentWidth != -1) {
                ViewGroup.LayoutParams layoutParams = contentText.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).width = contentWidth;
                    contentText.setLayoutParams(layoutParams);
                }
            }
            return contentView;
        }

        /**
         * 创建通用Dialog
         *
         * @return CommCustomDialog
         */
        public CommCustomDialog createCommDialog() {
            // Returns null only when createDialog is overridden to produce another type; this
            // class's createDialog makes a CommCustomDialog.
            BaseCustomDialog dialog = super.build();
            if (dialog instanceof CommCustomDialog) {
                return (CommCustomDialog) dialog;
            }
            return null;
        }
    }
}
