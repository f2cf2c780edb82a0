/*
 * A Dialog base whose show and dismiss log IllegalArgumentException and BadTokenException instead
 * of throwing, plus an abstract builder that assembles a title, a content area and OK/cancel
 * buttons inside one shared layout. Subclasses supply createDialog for the concrete dialog and
 * createContentView for the body. build first creates the dialog, then inflates the shared layout
 * and the body. It then applies the builder's public fields, caps the body height at four fifths
 * of the screen when contentHeight is positive, and can focus an edit text with the keyboard
 * shown. The fields are read only inside build, so they must be set before it runs.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.OkClickListener;

import com.huawei.smarthome.homecommon.R;

/**
 * 基础弹窗
 *
 */
public abstract class BaseCustomDialog extends Dialog {
    public static final String TAG = BaseCustomDialog.class.getSimpleName();

    public BaseCustomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Dismissing a dialog whose window is already detached, or whose token is no longer valid,
     * throws; here the exception is logged and the call returns normally.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
        } catch (WindowManager.BadTokenException exception) {
            AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
        }
    }

    @Override
    public void show() {
        try {
            // Same handling as dismiss: a show with an invalid window token is logged instead of
            // crashing the caller.
            super.show();
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
        } catch (WindowManager.BadTokenException exception) {
            AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
        }
    }

    public BaseCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 通用对话框builder
     */
    public static abstract class DialogBuilder {

        /**
         * 内容视图
         */
        public View contentView;

        /**
         * 内容视图高度
         */
        public int contentHeight;

        /**
         * Pixel bottom margin for the body, applied only when non-zero; left, top and right
         * margins keep their existing values.
         */
        public int contentBottomMargin;

        /**
         * 标题
         */
        public String title;

        /**
         * 标题字体颜色
         */
        public int titleColor;

        /**
         * 标题字体样式
         */
        public Typeface titleTypeface;

        /**
         * ok 按钮文字
         */
        public String okText;

        public String name;

        /**
         * 取消按钮文字
         */
        public String cancelText;

        /**
         * 确定文字按钮颜色
         */
        public int okTextColor;

        /**
         * 取消按钮文字颜色
         */
        public int cancelTextColor;

        /**
         * Vertical title padding in dp. The default -1 leaves the layout's title padding
         * untouched. Any other value also forces 24 dp horizontal padding, wrap-content height and
         * match-parent width on the title.
         */
        public float paddingDp;

        /**
         * 当前页面context
         */
        public Context context;

        /**
         * 确定/取消 点击事件
         */
        public OnDialogClickListener positiveListener;

        /**
         * Cancel button callback; when it is null the cancel button is hidden. It is always called
         * with an empty string as the input content.
         */
        public OnDialogClickListener negativeListener;

        /**
         * 点击对话框外部,对话框是否消失，默认true
         */
        public boolean cancelable;

        /**
         * When true, build looks for one of two known edit text ids in the assembled view and
         * focuses the first one it finds.
         */
        public boolean showEditText;

        /**
         * Set by build from createDialog and read by focusEditText and the cancel click lambda, so
         * it is null until build runs.
         */
        public BaseCustomDialog dialog;

        /**
         * Looked up from the shared layout during build, so it is null before that; the OK click
         * listener receives this builder.
         */
        public Button okButton;

        /**
         * -1 is the "not set" marker for colors and padding, and contentHeight counts only when
         * positive. A color of exactly -1, which is opaque white as an ARGB int, therefore cannot
         * be applied through these fields.
         */
        public DialogBuilder(@NonNull Context context) {
            paddingDp = -1.0f;
            contentHeight = -1;
            titleColor = -1;
            titleTypeface = null;
            okTextColor = -1;
            contentBottomMargin = 0;
            showEditText = false;
            cancelTextColor = -1;
            cancelable = true;
            this.context = context;
        }

        /**
         * 弹窗内容
         *
         * @return 内容视图
         */
        public abstract View createContentView();

        /**
         * 生成具体的dialog
         *
         * @return CustomDialog
         */
        public abstract BaseCustomDialog createDialog();

        /**
         * build dialog
         *
         * @return 构建dialog
         */
        public BaseCustomDialog build() {
            // The dialog field is assigned before createContentView runs, so subclass content code
            // can already read it.
            dialog = createDialog();
            View view = View.inflate(context, R.layout.base_custom_dialog, null);
            contentView = createContentView();

            TextView titleTextView = view.findViewById(R.id.base_custom_dialog_title);
            // Compares against the -1 marker with a small float tolerance. Example: paddingDp 8
            // gives 24 dp left and right and 8 dp top and bottom, each converted to pixels for the
            // context.
            if (!(Math.abs(paddingDp - (-1.0f)) < 1e-6f)) {
                ViewGroup.LayoutParams titleLayoutParams = titleTextView.getLayoutParams();
                titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                titleTextView.setLayoutParams(titleLayoutParams);
                final int pixelHorizontal = DeviceLayoutUtils.dpToPxWithContext(context, 24.0f);
                final int pixelVertical = DeviceLayoutUtils.dpToPxWithContext(context, paddingDp);
                titleTextView.setPadding(pixelHorizontal, pixelVertical, pixelHorizontal, pixelVertical);
            }
            FrameLayout containerView = view.findViewById(R.id.base_custom_dialog_container);
            Button cancelLayout = view.findViewById(R.id.base_custom_dialog_btn_cancel);

            okButton = view.findViewById(R.id.base_custom_dialog_btn_ok);
            View btnSlipView = view.findViewById(R.id.base_custom_dialog_btn_slip_view);
            boolean isOkButtonGone = false;
            // A null or empty title hides the title view entirely, so no blank header row remains.
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
                if (titleColor != -1) {
                    titleTextView.setTextColor(titleColor);
                }
                if (titleTypeface != null) {
                    titleTextView.setTypeface(titleTypeface);
                }
            } else {
                titleTextView.setVisibility(View.GONE);
            }
            if (contentView != null) {
                containerView.addView(contentView);
                View splitLine = contentView;
                // addView on the FrameLayout container has already supplied or converted
                // FrameLayout params, so the instanceof check below passes and only the bottom
                // margin changes.
                if (contentBottomMargin != 0) {
                    // 为内容视图设置底部边距
                    ViewGroup.LayoutParams layoutParams = splitLine.getLayoutParams();
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, contentBottomMargin);
                        splitLine.setLayoutParams(lp);
                    }
                }
            }

            // The OK button appears only when positiveListener is set. Its text and color keep the
            // layout defaults when okText is empty or okTextColor is -1.
            if (positiveListener != null) {
                okButton.setOnClickListener(new OkClickListener(this));
                if (!TextUtils.isEmpty(okText)) {
                    okButton.setText(okText);
                }
                if (okTextColor != -1) {
                    okButton.setTextColor(okTextColor);
                }
            } else {
                okButton.setVisibility(View.GONE);
                isOkButtonGone = true;
            }

            boolean isCancelButtonGone = false;
            if (negativeListener != null) {
                // The cancel click passes the built dialog and an empty string, since no input
                // text is read on cancel.
                cancelLayout.setOnClickListener(clickedView -> negativeListener.onDialogClick(dialog, clickedView, ""));
                if (!TextUtils.isEmpty(cancelText)) {
                    cancelLayout.setText(cancelText);
                }
                if (cancelTextColor != -1) {
                    cancelLayout.setTextColor(cancelTextColor);
                }
            } else {
                cancelLayout.setVisibility(View.GONE);
                isCancelButtonGone = true;
            }

            // 去掉取消键和确定键之间的竖线
            if (isOkButtonGone || isCancelButtonGone) {
                btnSlipView.setVisibility(View.GONE);
            }

            final View finalView = contentView;
            if (dialog != null) {
                dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setContentView(view);
                // This value is later overwritten by the cancelable setting applied after the
                // window setup.
                dialog.setCanceledOnTouchOutside(false);

                final Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    if (finalView != null && dialogWindow.getDecorView() != null) {
                        // 内容过高时限制其高度不超过屏幕高度的4/5
                        final WindowManager windowManager = dialogWindow.getWindowManager();
                        if (windowManager != null) {
                            Display display = windowManager.getDefaultDisplay();
                            if (display != null) {
                                Point screenSize = new Point();
                                display.getSize(screenSize);
                                // The cap runs only for a positive contentHeight. The decor view
                                // is measured without limits to get the height of what it already
                                // holds.
                                if (contentHeight > 0) {
                                    dialogWindow.getDecorView()
                                            .measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    final int measuredHeight = dialogWindow.getDecorView().getMeasuredHeight();
                                    // Example: a 2000 px screen gives a limit of 1600. A measured
                                    // decor height of 500 plus contentHeight 1300 is 1800, which
                                    // is over the limit, so the body height becomes 1100. If the
                                    // sum fits, the body keeps its layout height and contentHeight
                                    // is not applied.
                                    final int heightDiff = contentHeight + measuredHeight;
                                    final int centerScreenHeight = screenSize.y * 4 / 5;
                                    if (heightDiff > centerScreenHeight) {
                                        contentHeight = centerScreenHeight - measuredHeight;
                                        ViewGroup.LayoutParams layoutParams = finalView.getLayoutParams();
                                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                                            ((FrameLayout.LayoutParams) layoutParams).height = contentHeight;
                                            finalView.setLayoutParams(layoutParams);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    DeviceLayoutUtils.setWindowLayout(dialogWindow, context, 2);
                }
            }

            // Back-key cancel and outside-touch dismissal both follow cancelable, replacing the
            // false set earlier.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            if (showEditText) {
                // edit
                EditText editText = view.findViewById(R.id.table_edit_custom_dialog_content_edit);
                if (editText != null) {
                    focusEditText(editText);
                } else {
                    editText = view.findViewById(R.id.edit_custom_dialog_content_edit);
                    if (editText != null) {
                        focusEditText(editText);
                    }
                }
            }
            return dialog;
        }

        /**
         * Must run after build has set the dialog, because it reads the dialog's window. It asks
         * for the soft keyboard to be visible whenever the window gets focus.
         */
        public final void focusEditText(EditText editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * 按钮点击回调
     */
    public interface OnDialogClickListener {
        /**
         * onDialogClick
         *
         * @param dialog 弹窗
         * @param view 视图
         * @param editTextContent 输入内容
         */
        void onDialogClick(Dialog dialog, View view, String editTextContent);
    }
}
