/*
 * Shows a caller-supplied view inside a dialog with its own title bar, and the dialog cannot be
 * cancelled. The caller sets mCustomView, mTitle and mTitleBarVisible before showing it, and
 * onCreateView reads them once to fill the title bar and put the custom view into the container.
 * The close button gets an AddressSelectorClickListener bound to this fragment, and the back key
 * dismisses through onKey. dismiss detaches the custom view from the container. onStart passes the
 * dialog window to ScoreExchangeUtil to set its layout.
 */
package com.huawei.smarthome.score.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cafebabe.AddressSelectorClickListener;
import cafebabe.DialogCallback;
import cafebabe.ScoreExchangeUtil;

import com.huawei.smarthome.operation.R;

/**
 * 地址选择对话框弹框
 *
 */
public class AddressSelectorDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Set by the caller before show. onCreateView copies it into mAttachedView, so a view assigned
     * after the dialog view exists is not shown.
     */
    public View mCustomView;

    public FrameLayout mContainer;

    public DialogCallback callback;

    public View mAttachedView;

    public View mRootView;

    public String mTitle;

    public RelativeLayout mTitleLayout;

    public TextView mTitleText;

    public ImageView mCloseButton;

    /**
     * Read only in onCreateView, where false hides the whole title layout rather than just the
     * text.
     */
    public boolean mTitleBarVisible = true;

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the container leaves the custom view without a parent. A later onCreateView can
        // then add the same view again, because addView throws while a view still has a parent.
        mContainer.removeAllViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window has no system title, since the layout draws its own title bar, and the
        // custom style is used as the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Custom_Dialog_Style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // Because the dialog cannot be cancelled, the back key is handled only by onKey below.
        setCancelable(false);
        mRootView = inflater.inflate(R.layout.address_selector_dialog_layout, container);
        // 标题布局
        mTitleLayout = mRootView.findViewById(R.id.title_layout);

        // 如果不显示标题栏，则隐藏标题布局
        if (!mTitleBarVisible) {
            mTitleLayout.setVisibility(View.GONE);
        }
        // 标题显示文字
        mTitleText = mRootView.findViewById(R.id.title_tv);
        mTitleText.setText(mTitle);
        // 标题关闭按钮
        mCloseButton = mRootView.findViewById(R.id.lottery_dialog_close);

        mAttachedView = mCustomView;
        // 将自定义的视图添加到对话框中
        mContainer = mRootView.findViewById(R.id.base_dialog_container);
        if (mAttachedView != null) {
            mContainer.addView(mAttachedView);
        }
        // 关闭按钮点击事件
        mCloseButton.setOnClickListener(new AddressSelectorClickListener(this));

        // 设置Key监听器
        getDialog().setOnKeyListener(this);

        return mRootView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A back key consumes the event and dismisses the dialog. Every other key returns false,
        // so the dialog processes it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is only reachable once the dialog has been created, so its layout is
                // applied here on every start rather than in onCreate.
                ScoreExchangeUtil.setDialogWindowLayout(window, dialog.getContext());
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
