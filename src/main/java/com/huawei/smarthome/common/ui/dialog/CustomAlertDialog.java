/*
 * Builds a bottom- or center-anchored alert dialog whose title, message, two buttons and optional
 * custom view are laid out from one fixed layout when the dialog is created. Setters and the
 * Builder store values in a shared CustomAlertController. setMessage, setTitle and
 * setMessageGravity also update views that already exist, while values read only in onCreate, such
 * as the custom view, must be set before the dialog is first shown. onCreate inflates the layout,
 * sizes and places the window, then fills each panel and hides any panel with nothing to show.
 * show and dismiss log window errors instead of throwing, and key events go to the message scroll
 * view before the default handling.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.MathHelper;

import com.huawei.smarthome.common.ui.R;
import com.huawei.smarthome.common.ui.view.BaseScrollView;

/**
 * 自定义警告对话框相关类
 */
public class CustomAlertDialog extends Dialog implements DialogInterface {
    public static final String TAG = CustomAlertDialog.class.getSimpleName();

    /**
     * Holds every value the dialog is built from. It is created in the constructor, so the null
     * checks in the setters only matter if a caller replaces or clears this public field.
     */
    public CustomAlertController alertController;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public CustomAlertDialog(Context context) {
        super(context, R.style.AlertDialogTheme);
        // Dialog's constructor has already created the window, so this is the same window onCreate
        // later configures through controller.window.
        Window window = getWindow();
        alertController = new CustomAlertController(context, this, window);
    }

    /**
     * 设置内容
     *
     * @param message 内容
     */
    public void setMessage(CharSequence message) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setMessage mAlert is null"});
            return;
        } else {
            // Stored so onCreate can apply it. messageView is only non-null once onCreate has
            // found it, so a later call also updates the visible text directly.
            alertController.message = message;
            TextView messageView = alertController.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    /**
     * 设置positive按钮
     *
     * @param textId   按钮文字
     * @param listener 监听器
     */
    public void setPositiveButton(CharSequence textId, final DialogInterface.OnClickListener listener) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setPositiveButton mAlert is null"});
            return;
        } else {
            // onCreate later shows the OK button only if controller.positiveButtonText is
            // non-empty, and wires its click to controller.buttonListener.
            alertController.setButton(DialogInterface.BUTTON_POSITIVE, textId, listener);
        }
    }

    @Override
    public void dismiss() {
        // Errors such as an invalid window token or a view no longer attached to the window
        // manager are logged and swallowed, so the caller never receives the exception.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        CustomAlertController controller = alertController;
        if (controller == null) {
            AppLogger.warn(true, TAG, new Object[]{"onCreate mAlert is null"});
            return;
        }
        Window window = controller.window;
        if (window == null) {
            AppLogger.warn(true, "CustomAlertController", new Object[]{"installContent mWindow is null"});
            return;
        }
        // Bottom is the default placement; the local is kept so the later isCenter choice can fall
        // back to it.
        int gravity = Gravity.BOTTOM;
        window.setGravity(Gravity.BOTTOM);
        View contentView = controller.inflater.inflate(R.layout.alert_dialog, null);
        // requestFeature must come before setContentView, or Android throws; the layout draws its
        // own title row instead of the window title.
        controller.window.requestFeature(Window.FEATURE_NO_TITLE);
        View customView = controller.customView;
        // With no custom view, or when containsTextEditor reports false for it,
        // FLAG_ALT_FOCUSABLE_IM marks the window as not needing the soft keyboard; a custom view
        // with a text editor keeps normal keyboard interaction.
        if (customView == null || !CustomAlertController.containsTextEditor(customView)) {
            controller.window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        controller.window.setContentView(contentView);
        controller.window.getWindowManager().getDefaultDisplay().getMetrics(controller.displayMetrics);
        double widthSquare = Math.pow(controller.displayMetrics.widthPixels, 2.0);
        double combined = MathHelper.powSum(controller.displayMetrics.heightPixels, 2.0, widthSquare);
        DisplayMetrics metrics = controller.displayMetrics;
        // metrics.density times 160 is the display's dots per inch; the quotient is compared with
        // 6.0 to choose the window width.
        double screenSize = combined / (metrics.density * 160.0F);
        int defaultWidth = metrics.widthPixels - DeviceLayoutUtils.dpToPxWithContext(controller.context, 0.0F);
        // 屏幕较大时宽度取屏幕宽度的一半
        int width = screenSize > 6.0 ? (int) (controller.displayMetrics.widthPixels * 0.5F) : defaultWidth;
        // For example, on a 1080-pixel-wide screen over the threshold this sets 540. The
        // attributes block further down replaces this width whenever the message view is found.
        controller.window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window setupWindow = controller.window;
        if (setupWindow == null) {
            AppLogger.warn(true, "CustomAlertController", new Object[]{"setupView mWindow is null"});
            return;
        }
        LinearLayout contentPanel = (LinearLayout) setupWindow.findViewById(R.id.contentPanel);
        controller.scrollView = (BaseScrollView) controller.window.findViewById(R.id.scrollView);
        // Keeps the scroll view from taking focus; it still gets key events through onKeyDown and
        // onKeyUp.
        controller.scrollView.setFocusable(false);
        controller.messageView = (TextView) controller.window.findViewById(R.id.message);
        if (controller.messageView == null) {
            AppLogger.warn(true, "CustomAlertController", new Object[]{"setupContent mMessageView is null"});
        } else {
            CharSequence message = controller.message;
            // Null and empty both count as no message: the message view is removed from the scroll
            // view and the whole content panel is hidden.
            if (message != null && !"".equals(message)) {
                controller.messageView.setVisibility(View.VISIBLE);
                controller.messageView.setGravity(controller.gravity);
                controller.messageView.setText(controller.message);
            } else {
                controller.messageView.setVisibility(View.GONE);
                controller.scrollView.removeView(controller.messageView);
                contentPanel.setVisibility(View.GONE);
            }
            // Runs only when the message view was found. Its width wins over setLayout above:
            // MATCH_PARENT for bottom placement, 448 dp when isCenter is set.
            WindowManager.LayoutParams attributes = controller.window.getAttributes();
            controller.window.setGravity(controller.isCenter ? Gravity.CENTER : gravity);
            if (attributes != null) {
                int centerWidth = DeviceLayoutUtils.dpToPxWithContext(controller.context, 448.0F);
                attributes.width = !controller.isCenter ? ViewGroup.LayoutParams.MATCH_PARENT : centerWidth;
                controller.window.setAttributes(attributes);
            }
        }
        LinearLayout topPanel = controller.topPanel = (LinearLayout) controller.window.findViewById(R.id.topPanel);
        // The title row shows when either the title or the positive button text is non-empty, so a
        // dialog with only an OK button keeps the row with empty title text.
        boolean showTitle = !(TextUtils.isEmpty(controller.title)
                && TextUtils.isEmpty(controller.positiveButtonText));
        controller.iconView = (ImageView) controller.window.findViewById(R.id.icon);
        if (showTitle) {
            controller.titleView = (TextView) controller.window.findViewById(R.id.alertTitle);
            controller.titleView.setText(controller.title);
            // Icon priority: a positive resource id wins, then a drawable. With neither and an id
            // of 0, the icon is hidden and its padding moved to the title; a negative id without a
            // drawable only logs.
            int iconId = controller.iconId;
            if (iconId > 0) {
                controller.iconView.setImageResource(iconId);
            } else {
                Drawable icon = controller.icon;
                if (icon != null) {
                    controller.iconView.setImageDrawable(icon);
                } else if (iconId == 0) {
                    controller.titleView.setPadding(controller.iconView.getPaddingLeft(),
                            controller.iconView.getPaddingTop(), controller.iconView.getPaddingRight(),
                            controller.iconView.getPaddingBottom());
                    controller.iconView.setVisibility(View.GONE);
                } else {
                    AppLogger.warn(true, "CustomAlertController", new Object[]{"mIconId illegal"});
                }
            }
        } else {
            controller.window.findViewById(R.id.title_template).setVisibility(View.GONE);
            controller.iconView.setVisibility(View.GONE);
            topPanel.setVisibility(View.GONE);
        }
        controller.positiveButton = (Button) controller.window.findViewById(R.id.button_ok);
        int textColor = controller.positiveTextColor;
        // -1 selects the default colour resource; any other value is passed to
        // ContextCompat.getColor as a colour resource id, not as a colour value.
        int colorId = textColor == -1 ? R.color.custom_dialog_ok_text : textColor;
        controller.positiveButton.setTextColor(ContextCompat.getColor(controller.context, colorId));
        // Hidden first so the button only appears, and only gets a click listener, when there is
        // positive text.
        controller.positiveButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(controller.positiveButtonText)) {
            controller.positiveButton.setVisibility(View.VISIBLE);
            controller.positiveButton.setText(controller.positiveButtonText);
            controller.positiveButton.setOnClickListener(controller.buttonListener);
        }
        controller.negativeButton = (Button) controller.window.findViewById(R.id.button_cancle);
        if (TextUtils.isEmpty(controller.negativeButtonText)) {
            controller.negativeButton.setVisibility(View.GONE);
        } else {
            controller.negativeButton.setVisibility(View.VISIBLE);
            controller.negativeButton.setText(controller.negativeButtonText);
            controller.negativeButton.setOnClickListener(controller.buttonListener);
            // The cancel button always uses the default OK text colour; positiveTextColor does not
            // apply to it.
            controller.negativeButton.setTextColor(
                    ContextCompat.getColor(controller.context, R.color.custom_dialog_ok_text));
        }
        // The spacer shows only when both buttons have text, and the bottom panel hides only when
        // neither has.
        View buttonSpace = controller.window.findViewById(R.id.button_space);
        if (!TextUtils.isEmpty(controller.negativeButtonText) && !TextUtils.isEmpty(controller.positiveButtonText)) {
            buttonSpace.setVisibility(View.VISIBLE);
        } else {
            buttonSpace.setVisibility(View.GONE);
        }
        View bottomPanel = controller.window.findViewById(R.id.bottomPanel);
        if (TextUtils.isEmpty(controller.negativeButtonText) && TextUtils.isEmpty(controller.positiveButtonText)) {
            bottomPanel.setVisibility(View.GONE);
        } else {
            bottomPanel.setVisibility(View.VISIBLE);
        }
        if (controller.customView != null) {
            FrameLayout customLayout = (FrameLayout) controller.window.findViewById(R.id.custom);
            // The custom view fills the frame; padding is added only when viewSpacingSpecified is
            // true, which setView resets.
            customLayout.addView(controller.customView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (controller.viewSpacingSpecified) {
                customLayout.setPadding(controller.viewSpacingLeft, controller.viewSpacingTop,
                        controller.viewSpacingRight, controller.viewSpacingBottom);
            }
        } else {
            controller.window.findViewById(R.id.customPanel).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (alertController != null) {
            ScrollView scrollView = alertController.scrollView;
            // The scroll view gets the first chance at each key, so keys it acts on are consumed
            // and never reach Dialog's default handling.
            boolean scrollHandled = (scrollView != null && scrollView.executeKeyEvent(event));
            if (scrollHandled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (alertController != null) {
            ScrollView scrollView = alertController.scrollView;
            boolean scrollHandled = scrollView != null && scrollView.executeKeyEvent(event);
            if (scrollHandled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle only sets the window's own title; the visible text is the layout's
        // alertTitle view, filled from controller.title.
        super.setTitle(title);
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setTitle mAlert is null"});
            return;
        } else {
            alertController.title = title;
            TextView titleView = alertController.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
            return;
        }
    }

    @Override
    public void show() {
        try {
            // Same as dismiss: window token and attachment errors are logged, not rethrown.
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, new Object[]{"IllegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, new Object[]{"BadTokenException"});
        }
    }

    /**
     * 设置gravity
     *
     * @param gravity gravity
     */
    public void setMessageGravity(int gravity) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setMessageGravity mAlert is null"});
            return;
        } else {
            // Stored for onCreate to apply to the message view, and applied at once if that view
            // already exists.
            alertController.gravity = gravity;
            TextView messageView = alertController.messageView;
            if (messageView != null) {
                messageView.setGravity(gravity);
            }
            return;
        }
    }

    /**
     * 设置点击按钮后dialog不消失
     *
     * @param clickButNotCloseEnable true时点击按钮不关闭dialog
     */
    public void setClickButNotCloseEnable(boolean clickButNotCloseEnable) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setClickButNotCloseEnable mAlert is null"});
            return;
        }
        // The button handler dismisses only when this is false (see CustomAlertController).
        alertController.dismissOnClick = clickButNotCloseEnable;
    }

    /**
     * 设置negative按钮
     *
     * @param textId   按钮文字
     * @param listener 监听器
     */
    public void setNegativeButton(CharSequence textId, DialogInterface.OnClickListener listener) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setNegativeButton mAlert is null"});
            return;
        } else {
            alertController.setButton(DialogInterface.BUTTON_NEGATIVE, textId, listener);
        }
    }

    /**
     * 设置view
     *
     * @param view 布局
     */
    public void setView(View view) {
        if (alertController == null) {
            AppLogger.warn(true, TAG, new Object[]{"setView mAlert is null"});
            return;
        }
        alertController.customView = view;
        // With spacing cleared, onCreate adds the view without padding; a null view hides the
        // custom panel.
        alertController.viewSpacingSpecified = false;
    }

    /**
     * Builder模式
     */
    public static class Builder {
        /**
         * Collects values before a dialog exists; create hands them to a new dialog.
         */
        public final CustomAlertController.AlertParams mAlertParams;

        /**
         * 构造器
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            mAlertParams = new CustomAlertController.AlertParams(context);
        }

        /**
         * build方法
         *
         * @return CustomAlertDialog
         */
        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(mAlertParams.getContext());
            // apply hands the collected params to the dialog's controller, which onCreate reads
            // when the dialog is first shown.
            mAlertParams.apply(dialog.alertController);
            dialog.setCancelable(mAlertParams.isCancelable());
            // A cancelable dialog also cancels on a touch outside; a non-cancelable one gets no
            // such call.
            if (mAlertParams.isCancelable()) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // The key listener is only installed when one was given.
            if (mAlertParams.getOnKeyListener() != null) {
                dialog.setOnKeyListener(mAlertParams.getOnKeyListener());
            }
            return dialog;
        }
    }
}
