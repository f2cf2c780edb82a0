/*
 * Holds the state and views of a two-button alert and routes button clicks through a Handler.
 * AlertParams collects the title, message, icon, buttons and custom view, and apply copies them
 * into the controller, updating any views already bound. setButton stores one Message per button
 * that carries its listener. buttonListener, when set on the buttons, sends a copy of that message
 * and then posts a dismiss request. ButtonHandler delivers both on the thread of its looper.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.Logger;

import com.huawei.smarthome.common.ui.view.BaseScrollView;

import java.lang.ref.WeakReference;

/**
 * 自定义询问弹窗事件
 *
 */
public class CustomAlertController {
    private static final String TAG = "CustomAlertController";

    public final Context context;

    public LayoutInflater inflater;

    /**
     * The dialog is passed to listeners and carried in dismiss requests; ButtonHandler holds it
     * only through a weak reference.
     */
    public final DialogInterface dialog;

    public final Window window;

    public CharSequence title;

    public CharSequence message;

    public BaseScrollView scrollView;

    /**
     * When true, the four viewSpacing values below apply to customView; AlertParams.apply sets the
     * flag and all four values together.
     */
    public boolean viewSpacingSpecified = false;

    public int viewSpacingLeft;

    public int viewSpacingTop;

    public int viewSpacingRight;

    public int viewSpacingBottom;

    public TextView titleView;

    public TextView messageView;

    public View customView;

    public CharSequence negativeButtonText;

    public Message negativeButtonMessage;

    public Button negativeButton;

    public CharSequence positiveButtonText;

    public Message positiveButtonMessage;

    public Button positiveButton;

    public LinearLayout buttonPanel;

    public Handler handler;

    public ImageView iconView;

    public Drawable icon;

    public int iconId = 0;

    public int selectedIndex = -1;

    public DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * 点击后dialog是否消失
     */
    public boolean dismissOnClick = false;

    /**
     * The stored message is copied with Message.obtain because sendToTarget hands the message to
     * the queue, which recycles it after dispatch; sending the stored one would leave it unusable
     * for the next click. A click on a button with no stored message still posts the dismiss
     * request.
     */
    public View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Message msg = null;

            if (view == positiveButton && positiveButtonMessage != null) {
                msg = Message.obtain(positiveButtonMessage);
            } else if (view == negativeButton && negativeButtonMessage != null) {
                msg = Message.obtain(negativeButtonMessage);
            }

            if (msg != null) {
                msg.sendToTarget();
            }
            handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dismissOnClick ? 1 : 0,
                    -1, dialog).sendToTarget();
        }
    };

    public int gravity = Gravity.CENTER;

    public boolean hasMessageLayout = false;

    /**
     * A centred dialog of fixed width instead of one at the bottom spanning the screen
     */
    public boolean isCenter = false;

    public LinearLayout topPanel;

    /**
     * Colour resource of the positive button, -1 for the default one
     */
    public int positiveTextColor = -1;

    /**
     * The handler is created here, so the controller must be built on a thread with a Looper;
     * otherwise the no-argument Handler constructor throws. All button messages then run on that
     * thread.
     */
    public CustomAlertController(@NonNull Context context, DialogInterface dialog, Window window) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new ButtonHandler(dialog);
    }

    /**
     * Searches depth-first, last child first, and returns true at the first ViewGroup whose
     * onCheckIsTextEditor is true; any view that is not a ViewGroup ends its branch with false.
     */
    public static boolean containsTextEditor(View v) {
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        if (v.onCheckIsTextEditor()) {
            return true;
        }

        ViewGroup parent = (ViewGroup) v;
        int childNum = parent.getChildCount();
        while (childNum > 0) {
            if (containsTextEditor(parent.getChildAt(childNum - 1))) {
                return true;
            }
            childNum--;
        }
        return false;
    }

    /**
     * Lets the static nested classes log under the same tag as the controller.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * 设置按钮名称及事件
     *
     * @param whichButton 第几个按钮
     * @param text        按钮名称
     * @param listener    事件响应
     */
    @SuppressWarnings("PMD.NonThreadSafeSingleton")
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // obtainMessage stores the button id as what and the listener as obj, with this handler as
        // target. A null listener still yields a message, which ButtonHandler ignores because obj
        // is then not an OnClickListener. Calling again for the same button replaces its text and
        // message. Any other id, BUTTON_NEUTRAL included, is only logged.
        Message msg = handler.obtainMessage(whichButton, listener);
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveButtonText = text;
                this.positiveButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeButtonText = text;
                this.negativeButtonMessage = msg;
                break;
            default:
                Logger.warn(false, TAG, new Object[]{"Button does not exist"});
        }
    }

    /**
     * Holds the values on the builder side until apply transfers them; any title, icon, message,
     * button text or view left null keeps the controller's current value.
     */
    public static class AlertParams {
        public static final int RESOURCE_ID_ILLEGAL_VALUE = -1;

        public final Context mContext;

        public CharSequence mTitle;

        public CharSequence mShowMessage;

        public CharSequence mPositiveButtonText;

        public DialogInterface.OnClickListener mPositiveButtonListener;

        public CharSequence mNegativeButtonText;

        public DialogInterface.OnClickListener mNegativeButtonListener;

        public Drawable mIcon;

        /**
         * -1 means no icon id was given; apply handles the icon id only when it is zero or more.
         */
        public int mIconId = RESOURCE_ID_ILLEGAL_VALUE;

        public View mView;

        public int mViewSpacingLeft;

        public int mViewSpacingTop;

        public int mViewSpacingRight;

        public int mViewSpacingBottom;

        public boolean mIsViewSpacingSpecified = false;

        public boolean mIsCancelable;

        public DialogInterface.OnKeyListener mOnKeyListener;

        /**
         * Cancelable starts as true; every other field starts empty or at its default.
         */
        public AlertParams(@NonNull Context context) {
            mContext = context;
            mIsCancelable = true;
        }

        /**
         * Apply the arguments in this {@code AlertParams} object into the specified {@code
         * CustomAlertController}.
         *
         * @param dialog dialog 自定义询问弹窗事件
         */
        public void apply(CustomAlertController dialog) {
            if (dialog == null) {
                Logger.warn(true, CustomAlertController.getLogTag(), new Object[]{"apply dialog is null"});
                return;
            }
            if (this.mTitle != null) {
                dialog.title = this.mTitle;
                // 标题栏控件为空时不赋值
                if (dialog.titleView != null) {
                    dialog.titleView.setText(mTitle);
                }
            }
            if (this.mIcon != null) {
                dialog.icon = this.mIcon;
                // 图标控件为空时不赋值
                if (dialog.iconView != null) {
                    dialog.iconView.setImageDrawable(mIcon);
                }
            }
            // Zero hides the icon view and a positive id loads that resource. For example,
            // setIconId(0) gives iconId 0 and an iconView set to GONE, while the default -1 skips
            // this block.
            if (this.mIconId >= 0) {
                dialog.iconId = this.mIconId;
                // 图标控件为空时不赋值
                if (dialog.iconView == null) {
                    Logger.warn(true, TAG, new Object[]{"setIcon mIconView is null"});
                } else if (this.mIconId > 0) {
                    // 资源id正常时，赋值
                    dialog.iconView.setImageResource(mIconId);
                } else if (this.mIconId == 0) {
                    // 资源id为0时，无图表显示，可以隐藏控件
                    dialog.iconView.setVisibility(View.GONE);
                } else {
                    Logger.warn(true, TAG, new Object[]{"resId illegal"});
                }
            }
            if (this.mShowMessage != null) {
                dialog.message = mShowMessage;
                if (dialog.messageView != null) {
                    dialog.messageView.setText(mShowMessage);
                }
            }

            // A button is registered only when its text is set, so a listener given without text
            // is dropped.
            if (this.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (this.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            if (this.mView != null) {
                // The spacing values are copied only when flagged; otherwise viewSpacingSpecified
                // is cleared while the controller's old numbers stay in place.
                if (this.mIsViewSpacingSpecified) {
                    int viewSpacingLeft = this.mViewSpacingLeft;
                    int viewSpacingTop = this.mViewSpacingTop;
                    int viewSpacingRight = this.mViewSpacingRight;
                    int viewSpacingBottom = this.mViewSpacingBottom;

                    dialog.customView = mView;
                    dialog.viewSpacingSpecified = true;

                    dialog.viewSpacingLeft = viewSpacingLeft;
                    dialog.viewSpacingTop = viewSpacingTop;
                    dialog.viewSpacingRight = viewSpacingRight;
                    dialog.viewSpacingBottom = viewSpacingBottom;
                } else {
                    dialog.customView = mView;
                    dialog.viewSpacingSpecified = false;
                }
            }
        }

        public Context getContext() {
            return mContext;
        }

        public CharSequence getTitle() {
            return mTitle;
        }

        public View getView() {
            return mView;
        }

        public Drawable getIcon() {
            return mIcon;
        }

        public int getIconId() {
            return mIconId;
        }

        public CharSequence getShowMessage() {
            return mShowMessage;
        }

        public boolean isCancelable() {
            return mIsCancelable;
        }

        public DialogInterface.OnKeyListener getOnKeyListener() {
            return mOnKeyListener;
        }

        public void setTitle(CharSequence title) {
            mTitle = title;
        }

        public void setIcon(Drawable icon) {
            mIcon = icon;
        }

        public void setIconId(int id) {
            mIconId = id;
        }

        public void setMessage(CharSequence message) {
            mShowMessage = message;
        }

        public void setCancelable(boolean cancelable) {
            mIsCancelable = cancelable;
        }

        public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
        }

        public void setView(View view) {
            mView = view;
        }

    }

    /**
     * Dispatches button-click and dismiss messages on the looper it was created on. The dialog is
     * held weakly so the handler itself does not keep it reachable. Once the dialog has been
     * collected, listeners receive null as their DialogInterface.
     */
    public static final class ButtonHandler extends Handler {
        /**
         * The value 1 matches none of the DialogInterface.BUTTON_* constants, which are all
         * negative, so it cannot clash with button messages.
         */
        public static final int MSG_DISMISS_DIALOG = 1;

        public WeakReference<DialogInterface> mDialog;

        /**
         * The constructor is private, so only CustomAlertController creates instances.
         */
        private ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            String tag = CustomAlertController.getLogTag();
            if (msg == null) {
                Logger.warn(true, tag, new Object[]{"handleMessage msg is null"});
                return;
            }
            final int msgWhat = msg.what;
            switch (msgWhat) {
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    // A message whose obj is not a listener, such as one built for a null
                    // listener, is ignored.
                    if (msg.obj instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                    }
                    break;

                case MSG_DISMISS_DIALOG:
                    try {
                        // Dismisses only when arg1 is 0 and obj is a DialogInterface. The two
                        // window exceptions are logged here rather than propagated out of the
                        // looper.
                        if (msg.arg1 == 0 && msg.obj instanceof DialogInterface) {
                            ((DialogInterface) msg.obj).dismiss();
                        }
                    } catch (IllegalArgumentException exception) {
                        Logger.error(false, tag, new Object[]{"got IllegalArgumentException"});
                    } catch (WindowManager.BadTokenException exception) {
                        Logger.error(false, tag, new Object[]{"got BadTokenException"});
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
