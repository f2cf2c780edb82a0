/*
 * Provides a reusable dialog shell made of a title, a content container that subclasses fill, and
 * an OK/cancel button row. It is styled from public fields that callers set before the view is
 * created. onCreate applies the dialog style and reads buttonNum from the arguments. onCreateView
 * inflates the layout, applies those fields, then calls initContentView, initListener and
 * onDialogReady in that order. The window layout is reapplied in onStart and on configuration
 * changes, and show and dismiss log state errors instead of throwing them.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.TitleGlobalLayoutListener;

import com.huawei.smarthome.common.ui.R;

/**
 * Dialog Fragment 基类
 *
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public static final String TAG = BaseDialogFragment.class.getSimpleName();

    /**
     * These flags and texts are read once in onCreateView, so changing them afterwards has no
     * effect; the exception is the title, which setTitleVisibility also updates on a live view.
     */
    public boolean titleVisible = true;

    public boolean cancelVisible = true;

    public boolean cancelOnTouchOutside = false;

    public boolean buttonsVisible = true;

    /**
     * -1 keeps the layout's own colour for the title, OK and cancel labels; any other value is
     * applied as an ARGB colour int.
     */
    public int titleColor = -1;

    public int okTextColor = -1;

    /**
     * An empty OK or cancel text keeps the label defined in the layout.
     */
    public String okText = "";

    public int cancelTextColor = -1;

    public String cancelText = "";

    public String titleText;

    /**
     * Read from the arguments bundle under the key buttonNum; it is zero when there are no
     * arguments or no such entry.
     */
    public int buttonNum;

    public FrameLayout mContentContainer;

    public View mRootView;

    public TextView titleView;

    public TextView cancelTextView;

    public View dividerView = null;

    public TextView okTextView;

    public LinearLayout mBaseLayout;

    public LinearLayout buttonLayout;

    public View mContentView;

    /**
     * 界面初始化
     *
     * @return View dialog 创建好的View
     */
    public abstract View initContentView();

    /**
     * 点击事件设置
     */
    public abstract void initListener();

    /**
     * Subclasses may return a different layout, but it must contain every id looked up in
     * onCreateView, because title_tv and the button views are used without null checks. With a
     * non-null container, the inflater attaches the layout and returns the container instead of
     * the layout root.
     */
    public View createDialogLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_dialog_layout, container);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.Custom_Dialog_Style, R.style.Custom_Dialog_Style);

        Bundle bundle = getArguments();
        if (bundle != null) {
            buttonNum = bundle.getInt("buttonNum");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Logger.warn(true, TAG, new Object[]{"onCreateView inflater is null"});
            return null;
        }
        // The dialog is always made non-cancelable here, so the back key does not dismiss it.
        setCancelable(false);
        View view = createDialogLayout(inflater, container);
        mRootView = view;

        // 取得按钮布局
        buttonLayout = view.findViewById(R.id.btn_layout);
        // 标题
        titleView = view.findViewById(R.id.title_tv);
        if (!titleVisible) {
            // 已设置不显示标题，但保留控件
            titleView.setVisibility(View.GONE);
        }
        // The text is set even when the title is hidden, so a later setTitleVisibility(true) shows
        // the configured text.
        titleView.setText(titleText);

        ViewTreeObserver.OnGlobalLayoutListener listener = new TitleGlobalLayoutListener(this);
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        cancelTextView = view.findViewById(R.id.cancel_text);
        okTextView = view.findViewById(R.id.ok_text);
        dividerView = view.findViewById(R.id.divider);
        mBaseLayout = view.findViewById(R.id.base_dialog_layout);
        if (!buttonsVisible) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            if (this.okTextColor != -1) {
                okTextView.setTextColor(this.okTextColor);
            }
            if (!TextUtils.isEmpty(okText)) {
                okTextView.setText(okText);
            }
            if (this.cancelTextColor != -1) {
                cancelTextView.setTextColor(this.cancelTextColor);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelTextView.setText(cancelText);
            }
            // The cancel label and the divider are hidden together, while the OK label stays
            // visible.
            if (!cancelVisible) {
                // 已设置不显示取消按钮，但保留控件
                cancelTextView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        }
        if (this.titleColor != -1) {
            titleView.setTextColor(this.titleColor);
        }
        // initContentView runs after the frame views are found but before initListener and
        // onDialogReady, so both of those can use mContentView and the button views. A null
        // content view leaves the container empty.
        mContentView = initContentView();
        mContentContainer = view.findViewById(R.id.base_dialog_container);
        if (mContentView != null) {
            mContentContainer.addView(mContentView);
        }
        initListener();
        onDialogReady();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, by which point the DialogFragment has created its dialog, so
        // getDialog normally returns one here.
        adjustWindow();
    }

    /**
     * 逻辑处理
     */
    public void onDialogReady() {
        // 默认不做处理，方便需要逻辑处理的子类进行覆写
    }

    public final void adjustWindow() {
        Dialog dialog = getDialog();
        // With no dialog there is nothing to size; the next onStart applies the layout.
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window != null) {
            DeviceLayoutUtils.setWindowLayout(window, getActivity(), 2);
        }
    }

    /**
     * 设置显示或隐藏标题
     *
     * @param visibility 显示或隐藏
     */
    public void setTitleVisibility(boolean visibility) {
        // Stores the flag for a later onCreateView and, when the title view already exists,
        // applies it at once.
        titleVisible = visibility;
        if (titleView != null) {
            titleView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // An IllegalStateException from the fragment manager is logged and dropped, so callers do
        // not crash.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[]{"dismiss IllegalState"});
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Both a null manager and an empty tag are rejected, and the isAdded check stops the same
        // instance from being shown twice.
        if (manager == null || TextUtils.isEmpty(tag)) {
            Logger.warn(true, TAG, new Object[]{"show manager is null or tag is empty"});
            return;
        }
        if (isAdded()) {
            Logger.warn(true, TAG, new Object[]{"Fragment already added"});
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, new Object[]{"show IllegalStateException"});
        }
    }

    /**
     * 设置内容区view的内边距
     *
     * @param left   内边距
     * @param top    内边距
     * @param right  内边距
     * @param bottom 内边距
     */
    public void setContainerPadding(int left, int top, int right, int bottom) {
        // Works only after onCreateView has created the container. A single negative value cancels
        // the whole call, so (16, -1, 16, 0) changes nothing. Because the padding is relative,
        // left is the start edge in right-to-left layouts.
        if (mContentContainer == null) {
            Logger.warn(true, TAG, new Object[]{"setContainerPadding mContentContainer is null"});
            return;
        }
        if (left >= 0 && top >= 0 && right >= 0 && bottom >= 0) {
            mContentContainer.setPaddingRelative(left, top, right, bottom);
        }
    }
}
