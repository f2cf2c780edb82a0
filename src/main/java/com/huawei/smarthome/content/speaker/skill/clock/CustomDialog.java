/*
 * A Dialog that can close itself through a Timer, plus a Builder that collects settings and then
 * inflates one of four layouts chosen by Style. ITEMS, NORMAL and EDIT each have their own layout;
 * any other style, including MESSAGE and MULTI, gets the multi-select list. Button clicks go to
 * the OnClickListeners and to a SelectDialogCallback, which receives a String, an int or a
 * SparseBooleanArray depending on the style. There are two separate ways to auto-close: a
 * ButtonHandler message delayed by mDuration, and the Timer armed in show() from mCount. Builder
 * setters must be called before create(), because createDialog reads the fields only once.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的Dialog
 */
public class CustomDialog extends Dialog {
    public static final String TAG = CustomDialog.class.getSimpleName();

    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = -1;

    /**
     * whichButton
     */
    public static final int WHICH = -1;

    /**
     * Dialogs默认框偏移量
     */
    public static final int DP_VALUE = 16;

    /**
     * Zero is used both as a lower index bound and as the "must be positive" threshold for the
     * timeout and the duration.
     */
    public static final int DEFAULT_SIZE = 0;
    /**
     * dialog显示自动消失时间
     */
    public int mTimeout = -1;

    /**
     * 倒计时的定时器
     */
    public Timer mTimer;

    /**
     * 自定义构造方法
     *
     * @param context 上下文
     */
    public CustomDialog(Context context) {
        // The one-argument form always applies the CustomDialog theme style.
        this(context, R.style.CustomDialog);
    }

    /**
     * 自定义构造方法
     *
     * @param context 上下文
     * @param themeResId 主题
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * dismiss
     */
    @Override
    public void dismiss() {
        /* 先取消定时器，再关闭对话框 */
        try {
            if (mTimer != null) {
                // Cancelling first stops a task that has not run yet, so the timer cannot call
                // dismiss again after the dialog is gone.
                mTimer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, "dismiss failed");
        }
    }

    /**
     * setTimeout
     *
     * @param timeout 超时时间
     */
    public void setTimeout(int timeout) {
        // Milliseconds. It is read only inside show(), so it must be set before showing; zero or
        // negative means no auto-close.
        mTimeout = timeout;
    }

    /**
     * showDialog
     */
    @Override
    public void show() {
        try {
            // super.show runs first, so if it throws, no timer is scheduled for a dialog that
            // never appeared.
            super.show();
            if (mTimeout > DEFAULT_SIZE) {
                // A new Timer is made on each show; for example, a timeout of 3000 calls dismiss
                // about three seconds after the dialog appears.
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (mTimer != null) {
                            dismiss();
                        }
                    }
                }, mTimeout);
            }
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, "show failed");
        }
    }

    /**
     * 描述：Dialog样式的枚举
     */
    public enum Style {
        /**
         * Only ITEMS, NORMAL and EDIT have their own branch in createDialog; MESSAGE and MULTI
         * both build the multi-select layout.
         */
        NORMAL, MESSAGE, MULTI, EDIT, ITEMS
    }

    /**
     * 描述：Internal Button Handler
     */
    public static final class ButtonHandler extends Handler {
        /**
         * The value 1 cannot clash with DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or
         * BUTTON_NEUTRAL (-1, -2, -3), which share the same switch.
         */
        public static final int MSG_DISMISS_DIALOG = 1;

        /**
         * A weak reference, so a delayed message still in the queue does not keep a closed dialog
         * in memory.
         */
        public WeakReference<DialogInterface> mDialog;

        public ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            /* 消息线程执行的回调函数 */
            DialogInterface dialog = mDialog.get();
            // If the dialog has already been collected, the message is dropped.
            if (dialog == null || msg == null) {
                return;
            }

            /* 按消息类型分发 */
            switch (msg.what) {
                // For the three button codes, the message carries the listener in obj, and it is
                // called with the dialog and the button code.
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    if (msg.obj instanceof DialogInterface.OnClickListener) {
                        OnClickListener clickListener = (OnClickListener)msg.obj;
                        clickListener.onClick(dialog, msg.what);
                    }
                    break;
                // This is the auto-close message queued by createDialog; dismiss runs only if the
                // dialog is still showing.
                case MSG_DISMISS_DIALOG: {
                    if (dialog instanceof CustomDialog && ((CustomDialog)
                            dialog).isShowing()) {
                        ((CustomDialog)dialog).dismiss();
                    }
                    // Removes any other queued dismiss messages on this handler so the same dialog
                    // is not closed again.
                    if (hasMessages(MSG_DISMISS_DIALOG)) {
                        removeMessages(MSG_DISMISS_DIALOG);
                    }
                    break;
                }
                default:
            }
        }
    }

    /**
     * 描述：提供内部类作为构造方法传递的参数
     */
    public static class Builder {
        public Context mContext;
        public Style mStyle;

        /**
         * The dialog built most recently; the button lambdas read this field when clicked and pass
         * it to the listeners.
         */
        public CustomDialog mCustomDialog;
        public Window mWindow;

        public String mTitle;
        public String mMessage;
        public String mNegativeButtonText;
        public String mPositiveButtonText;
        public OnClickListener mPositiveButtonClickListener;
        public OnClickListener mNegativeButtonClickListener;
        public OnCancelListener mOnCancelListener;
        public boolean mIsCancelable;
        public long mDuration;
        public List<String> mList;
        /**
         * Receives the result: trimmed text for EDIT, the clicked position for ITEMS, and the
         * checked-position array for the multi-select list.
         */
        public TimeClockActivity.SelectDialogCallback mCallback;
        public EditText mEditText;
        public OnEditTextChangeListener mOnEditTextChangeListener;
        /**
         * Replaced by a new ButtonHandler on each createDialog, bound to the looper of the thread
         * that calls create.
         */
        public Handler mHandler = null;
        /**
         * Starting text of the EDIT box; it is selected in full so that typing replaces it.
         */
        public String mLabelString = "";
        /**
         * Holds the initial checked rows going in; in the multi-select dialog each row click
         * replaces it with the ListView's own array.
         */
        public SparseBooleanArray mCheckedItemPositions;
        /**
         * Copied into the dialog's timeout only when positive; -1 leaves auto-close by Timer off.
         */
        public int mCount = -1;
        /**
         * Index of the row checked at start; setCurrentItem limits it to the bounds of mList.
         */
        public int mCurrentItem = DEFAULT_SIZE;

        /**
         * 构造方法：传递Context
         *
         * @param context 上下文
         */
        public Builder(@NonNull Context context) {
            // Defaults are NORMAL style and cancelable, so a builder with only text set gives a
            // two-button dialog.
            mContext = context;
            mStyle = Style.NORMAL;
            mIsCancelable = true;
        }

        /**
         * 创建Dialog
         *
         * @return CustomDialog对象
         */
        private CustomDialog createDialog() {
            // Reset first so that a null context returns null instead of the previously built
            // dialog.
            mCustomDialog = null;
            if (mContext == null) {
                Log.warn(TAG, "create dialog error, context is null.");
                return mCustomDialog;
            }
            mCustomDialog = new CustomDialog(mContext);
            // The handler refers to the new dialog weakly, and it is the handler that later
            // delivers the mDuration auto-close.
            mHandler = new ButtonHandler(mCustomDialog);
            Object systemService = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // If no LayoutInflater is available, an empty dialog is returned without content,
            // cancel settings, timers or window settings.
            if (!(systemService instanceof LayoutInflater)) {
                return mCustomDialog;
            }
            LayoutInflater inflater = (LayoutInflater) systemService;
            View dialogView = null;
            if (mStyle == Style.ITEMS) {
                dialogView = inflater.inflate(mContext.getResources().getLayout(
                        R.layout.custom_clock_dialog_item), null);
                createItemDialogView(dialogView);
            } else if (mStyle == Style.NORMAL) {
                dialogView = inflater.inflate(mContext.getResources().getLayout(
                        R.layout.speaker_custom_dialog_normal), null);
                createNormalDialogView(dialogView);
            } else if (mStyle == Style.EDIT) {
                    dialogView = inflater.inflate(mContext.getResources().getLayout(
                            R.layout.custom_dialog_edit), null);
                    createEditDialogView(dialogView);
            } else {
                // This fallback layout is also used for MESSAGE, not only MULTI.
                dialogView = inflater.inflate(mContext.getResources().getLayout(
                        R.layout.custom_dialog_multi_item), null);
                createMultiSelectDialog(dialogView);
            }

            // Full-width, wrap-height params for the content view.
            mCustomDialog.addContentView(dialogView, new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mCustomDialog.setContentView(dialogView);

            /* 设置是否允许按返回键直接Dismiss */
            mCustomDialog.setCancelable(mIsCancelable);
            // The cancel listener fires on back-key or outside cancellation only while
            // mIsCancelable is true.
            mCustomDialog.setOnCancelListener(mOnCancelListener);

            /* 消失时间大于0可以自行消失 */
            if (mDuration > DEFAULT_SIZE) {
                // For example, mDuration 2000 delivers MSG_DISMISS_DIALOG about two seconds after
                // create, whether or not show has been called; this is separate from the mCount
                // timer.
                Message message = mHandler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG);
                mHandler.sendMessageDelayed(message, mDuration);
            }
            // Window settings come after the content is set, and depend on mStyle.
            setWindowParams();
            // For example, mCount 5000 makes show() schedule a Timer that closes the dialog five
            // seconds later.
            if (mCount > DEFAULT_SIZE) {
                mCustomDialog.setTimeout(mCount);
            }
            return mCustomDialog;
        }

        private void createEditDialogView(View dialogView) {
            // The EDIT layout must contain edit_tips_text; otherwise the calls below throw a
            // NullPointerException.
            mEditText = dialogView.findViewById(R.id.edit_tips_text);
            /* 禁用EditText的文本选择菜单 */
            mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false from onCreateActionMode stops the selection toolbar from
                    // starting, so copy and paste menus never show.
                    return false;
                }
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
                @Override
                public void onDestroyActionMode(ActionMode mode) { }
            });
            mEditText.setText(mLabelString);
            // Selecting everything and taking focus, together with SOFT_INPUT_STATE_VISIBLE set in
            // setWindowParams, opens the keyboard ready to overwrite the label.
            mEditText.selectAll();
            mEditText.requestFocus();
            /* 注册EditText的监听器 */
            setEditTextChangeEvent();

            /* 标题 */
            TextView titleView = dialogView.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(mTitle)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(mTitle);
            }

            /* CANCEL */
            View cancelButton = dialogView.findViewById(R.id.negative_btn);
            // The cancel button only calls the listener with WHICH (-1); it does not close the
            // dialog itself, so the listener must dismiss it.
            cancelButton.setOnClickListener(view -> {
                if (mNegativeButtonClickListener != null) {
                    mNegativeButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });

            /* OK */
            View okButton = dialogView.findViewById(R.id.positive_btn);
            // The callback gets the trimmed text before the positive listener runs, so the text is
            // read even if that listener then dismisses; for example, "  Work " arrives as "Work".
            okButton.setOnClickListener(view -> {
                if (mCallback != null) {
                    if (mEditText != null && mEditText.getText() != null) {
                        mCallback.confirm(mEditText.getText().toString().trim());
                    }
                }
                if (mPositiveButtonClickListener != null) {
                    mPositiveButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });
        }
        /**
         * Builds a single-choice list with no OK button: tapping a row reports its index straight
         * to the callback.
         */
        private void createItemDialogView(View dialogView) {
            TextView tv_select_item_title = dialogView.findViewById(R.id.dialog_title);
            ListView listView = dialogView.findViewById(R.id.dialog_list_view);
            if (TextUtils.isEmpty(mTitle)) {
                tv_select_item_title.setVisibility(View.GONE);
            } else {
                tv_select_item_title.setVisibility(View.VISIBLE);
                tv_select_item_title.setText(mTitle);
            }
            // setData turns a null mList into an empty list, so the dialog still opens with no
            // rows.
            BaseListAdapter dialogListAdapter = new IotHostListAdapter(mContext);
            dialogListAdapter.setData(mList);
            listView.setAdapter(dialogListAdapter);
            // Marks the starting row in the ListView and also in the adapter's own checked
            // position.
            listView.setItemChecked(mCurrentItem, true);
            dialogListAdapter.setCheckedPosition(mCurrentItem);
            // A tap only reports the position; it neither closes the dialog nor updates the
            // adapter's checked position.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (mCallback != null) {
                    mCallback.confirm(position);
                }
            });
            Button cancelButton = dialogView.findViewById(R.id.negative_btn);
            cancelButton.setOnClickListener(view -> {
                if (mNegativeButtonClickListener != null) {
                    mNegativeButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });
        }
        /**
         * Builds a multi-select list. The starting checks come from mCheckedItemPositions, each
         * tap refreshes that field from the ListView, and OK reports both the adapter's checked
         * position and the array.
         */
        private void createMultiSelectDialog(View dialogView) {
            TextView tv_select_item_title = dialogView.findViewById(R.id.dialog_title);
            ListView listView = dialogView.findViewById(R.id.dialog_list_view);
            if (TextUtils.isEmpty(mTitle)) {
                tv_select_item_title.setVisibility(View.GONE);
            } else {
                tv_select_item_title.setVisibility(View.VISIBLE);
                tv_select_item_title.setText(mTitle);
            }
            HolidayListAdapter dialogListAdapter = new HolidayListAdapter(mContext);
            dialogListAdapter.setData(mList);
            listView.setAdapter(dialogListAdapter);
            if (mCheckedItemPositions != null) {
                // Only entries whose value is true are applied, keyed by row position; for
                // example, {1: true, 3: false} checks only row 1.
                for (int index = DEFAULT_SIZE; index < mCheckedItemPositions.size(); index++) {
                    if (mCheckedItemPositions.valueAt(index)) {
                        listView.setItemChecked(mCheckedItemPositions.keyAt(index), true);
                    }
                }
            }
            dialogListAdapter.setCheckedPosition(mCurrentItem);
            // Until the first tap, mCheckedItemPositions is still the array that was passed in,
            // which may be null.
            listView.setOnItemClickListener((parent, view, position, id) ->
                    mCheckedItemPositions = listView.getCheckedItemPositions());
            Button cancelButton = dialogView.findViewById(R.id.negative_btn);
            cancelButton.setOnClickListener(view -> {
                if (mNegativeButtonClickListener != null) {
                    mNegativeButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });
            Button okButton = dialogView.findViewById(R.id.positive_btn);
            okButton.setOnClickListener(view -> {
                if (mPositiveButtonClickListener != null) {
                    // The value passed as which is the adapter's checked position, which is
                    // mCurrentItem set above, not any of the tapped rows.
                    mPositiveButtonClickListener.onClick(mCustomDialog, dialogListAdapter.getCheckedPosition());
                }
                if (mCallback != null) {
                    mCallback.confirm(mCheckedItemPositions);
                }
            });
        }

        /**
         * Builds the two-button message dialog. The divider below the title is hidden when there
         * is a title, and shown when there is a message but no title.
         */
        private void createNormalDialogView(View dialogView) {
            TextView titleView = dialogView.findViewById(R.id.dialog_title);
            View titleLine = dialogView.findViewById(R.id.divider_title);
            if (TextUtils.isEmpty(mTitle)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(mTitle);
                titleLine.setVisibility(View.GONE);
            }
            TextView messageView = dialogView.findViewById(R.id.dialog_message);
            if (TextUtils.isEmpty(mMessage)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(mMessage);
                if (TextUtils.isEmpty(mTitle)) {
                    // Title empty and message present turns the divider on; when both are empty,
                    // the divider keeps its layout default.
                    titleLine.setVisibility(View.VISIBLE);
                }
            }
            TextView btnNegative = dialogView.findViewById(R.id.negative_btn);
            btnNegative.setOnClickListener(view -> {
                if (mNegativeButtonClickListener != null) {
                    mNegativeButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });
            // Button labels come only from the CharSequence setters; the resource-id setters leave
            // them untouched.
            btnNegative.setText(mNegativeButtonText);
            TextView btnPositive = dialogView.findViewById(R.id.positive_btn);
            btnPositive.setText(mPositiveButtonText);
            btnPositive.setOnClickListener(view -> {
                if (mPositiveButtonClickListener != null) {
                    mPositiveButtonClickListener.onClick(mCustomDialog, WHICH);
                }
            });
        }

       /**
         * 设置EditText的事件程序
         * (供内部的EditText变动事件调用)
         */
        private void setEditTextChangeEvent() {
            /** 编辑框的变更监听器 */
            mEditText.addTextChangedListener(new TextWatcher() {
                // Each callback reads mOnEditTextChangeListener when the event happens, so a
                // listener set after create still receives the changes.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,int after) {
                    if (mOnEditTextChangeListener != null) {
                        mOnEditTextChangeListener.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mOnEditTextChangeListener != null) {
                        mOnEditTextChangeListener.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnEditTextChangeListener != null) {
                        mOnEditTextChangeListener.afterTextChanged(s);
                    }
                }
            });
        }

        /**
         * Stretches the window to full width and offsets it by DP_VALUE dp, converted to pixels by
         * DensityUtils. EDIT dialogs also get hardware acceleration and a visible keyboard; all
         * other styles sit at the bottom, so the offset lifts them off the bottom edge.
         */
        private void setWindowParams() {
            mWindow = mCustomDialog.getWindow();
            if (mWindow != null) {
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.y = DensityUtils.dipToPx(mContext, DP_VALUE);
                    mWindow.setAttributes(lp);
                }
                if (mStyle == Style.EDIT) {
                    mWindow.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                } else {
                    mWindow.setGravity(Gravity.BOTTOM);
                }
            }
        }

        /**
         * 使用Builder创建对话框
         *
         * @return CustomDialog对象
         */
        public CustomDialog create() {
            // Each call builds a fresh dialog and handler from the current field values.
            return createDialog();
        }

        /**
         * 设置回调方法
         *
         * @param callback SelectDialogCallback对象
         * @return 当前Builder对象
         */
        public Builder setCallback(TimeClockActivity.SelectDialogCallback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * 设置是否通过Cancel键取消Dialog
         *
         * @param isCancelabl 是否Cancel
         * @return 当前Builder对象
         */
        public Builder setCancelable(boolean isCancelabl) {
            mIsCancelable = isCancelabl;
            return this;
        }

        /**
         * 设置Cancel事件
         *
         * @param onCancelListener OnCancelListener对象
         * @return 当前Builder对象
         */
        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * 设置Dialog显示的时间长度
         *
         * @param duration Dialog显示的时间长度
         * @return 当前Builder对象
         */
        public Builder setDuration(int duration) {
            // The int milliseconds are widened into the long mDuration; zero or less means no
            // message-based auto-close.
            mDuration = duration;
            return this;
        }

        /**
         * 输入框标签
         *
         * @param labelString 输入框标签
         * @return 当前Builder对象
         */
        public Builder setEditTextLabel(String labelString) {
            mLabelString = labelString;
            return this;
        }

        /**
         * 设置列表数据
         *
         * @param resId 列表数据id
         * @return 当前Builder对象
         */
        public Builder setItems(int resId) {
            // The resource array becomes a fixed-size list; if context or resources are missing,
            // mList keeps its previous value.
            if (mContext != null &&
                    mContext.getResources() != null) {
                mList = Arrays.asList(mContext.
                        getResources().getStringArray(resId));
            }
            return this;
        }

        /**
         * 设置列表数据
         *
         * @param itemArray 列表数据
         * @return 当前Builder对象
         */
        public Builder setItems(String[] itemArray) {
            // A null or empty array keeps whatever list was set before and only logs a warning.
            if (itemArray != null && itemArray.length != DEFAULT_SIZE) {
                mList = Arrays.asList(itemArray);
            } else {
                Log.warn(TAG, "setItems items is empty");
            }
            return this;
        }

        /**
         * 设置当前选择数据
         *
         * @param currentItem 当前被选中数据
         * @return 当前Builder对象
         */
        public Builder setCurrentItem(int currentItem) {
            // Out-of-range values fall back to 0; for example, with five items both 5 and -1
            // become 0. If setItems has not been called yet, the result is always 0.
            if (currentItem < DEFAULT_SIZE || mList == null ||
                    currentItem >= mList.size()) {
                mCurrentItem = DEFAULT_SIZE;
            } else {
                mCurrentItem = currentItem;
            }
            return this;
        }

        /**
         * setStyle
         *
         * @param style Dialog样式
         * @return 当前Builder对象
         */
        public Builder setStyle(Style style) {
            mStyle = style;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title Dialog标题
         * @return 当前Builder对象
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * 设置内容
         *
         * @param message Dialog内容
         * @return 当前Builder对象
         */
        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * 设置标题
         *
         * @param messageId Dialog标题ID
         * @return 当前Builder对象
         */
        public Builder setTitle(int messageId) {
            if (mContext != null) {
                mTitle = mContext.getString(messageId);
            }
            return this;
        }

        /**
         * 设置内容
         *
         * @param messageId Dialog内容ID
         * @return 当前Builder对象
         */
        public Builder setMessage(int messageId) {
            if (mContext != null) {
                mMessage = mContext.getString(messageId);
            }
            return this;
        }

        /**
         * 设置SparseBooleanArray UI选中状态值ID
         *
         * @param checkedItemPositions SparseBooleanArray
         * @return 当前Builder对象
         */
        public Builder setSparseBooleanArray(SparseBooleanArray checkedItemPositions) {
            mCheckedItemPositions = checkedItemPositions;
            return this;
        }

        /**
         * 设置确定按钮文本
         *
         * @param text 按钮文本
         * @param positiveButtonClickListener OnClickListener对象
         * @return 当前Builder对象
         */
        public Builder setPositiveButton(CharSequence text, OnClickListener positiveButtonClickListener) {
            // A null label keeps the text set earlier, but the listener is always replaced, even
            // by null.
            if (text != null) {
                mPositiveButtonText = text.toString();
            }
            mPositiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置确定按钮监听
         *
         * @param positiveButtonResId 按钮文本ID（未使用）
         * @param positiveButtonClickListener OnClickListener对象
         * @return 当前Builder对象
         */
        public Builder setPositiveButton(int positiveButtonResId, OnClickListener positiveButtonClickListener) {
            // The resource id is ignored; only the listener is stored, so the button text stays as
            // set before.
            mPositiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置negativeButton文本
         *
         * @param text 按钮文本
         * @param negativeButtonClickListener OnClickListener对象
         * @return 当前Builder对象
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener negativeButtonClickListener) {
            if (text != null) {
                mNegativeButtonText = text.toString();
            }
            mNegativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * 设置negativeButton监听
         *
         * @param negativeButtonResId 按钮文本ID（未使用）
         * @param negativeButtonClickListener OnClickListener对象
         * @return 当前Builder对象
         */
        public Builder setNegativeButton(int negativeButtonResId, OnClickListener negativeButtonClickListener) {
            // As with setPositiveButton(int, ...), the id is ignored and only the listener is
            // stored.
            mNegativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * setOnEditTextChangeListener
         */
        public Builder setOnEditTextChangeListener(OnEditTextChangeListener listener) {
            mOnEditTextChangeListener = listener;
            return this;
        }
    }
}
