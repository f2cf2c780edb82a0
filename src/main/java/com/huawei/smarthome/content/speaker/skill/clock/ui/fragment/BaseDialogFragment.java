/*
 * Provides the shared shell for the clock skill's dialogs. It inflates one common layout with a
 * title bar, OK and cancel buttons and a content frame, then asks the subclass for its content
 * view and wires the subclass's listeners. The title and visibility setters only store values that
 * onCreateView reads once, so they must be called before the view is built. After that,
 * setTitleDynamic is the only way to change the title text, and onStart sizes the window through
 * DensityUtils.
 */
package com.huawei.smarthome.content.speaker.skill.clock.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;

/**
 * 基础的弹出框
 *
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context mContext = null;

    public String mTitleText;

    public boolean mIsShowTitle = true;

    public boolean mIsShowCancelButton = true;

    public Button mCancelButton = null;

    public Button mOkButton = null;

    public View mContentView;

    public LinearLayout mTitleLayout;

    public TextView mTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same style resource is passed as both the dialog style and the theme.
        int style = R.style.Custom_Dialog_Style;
        setStyle(style, style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This is set before initContentView runs further down, so subclasses can use mContext to
        // inflate their content.
        mContext = getActivity();
        // Back presses and outside touches do not close the dialog, so only the subclass's button
        // handlers can dismiss it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.skill_base_dialog_layout, container);
        mTitleLayout = view.findViewById(R.id.title_layout);
        if (!mIsShowTitle) {
            mTitleLayout.setVisibility(View.GONE);
        }
        mTitleView = view.findViewById(R.id.title_tv);
        mTitleView.setText(mTitleText);
        mCancelButton = view.findViewById(R.id.cancel_layout);
        mOkButton = view.findViewById(R.id.ok_layout);
        if (!mIsShowCancelButton) {
            mCancelButton.setVisibility(View.GONE);
        }
        // The title and both buttons are looked up before the subclass hooks run, so
        // initContentView and initListener can use mOkButton and mCancelButton. A null content
        // view leaves the frame empty.
        mContentView = initContentView();
        FrameLayout container1 = view.findViewById(R.id.base_dialog_container);
        if (mContentView != null) {
            container1.addView(mContentView);
        }
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when no dialog exists for this fragment, and in that case the
        // window attributes are skipped.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // 设置灰度和大小
        DensityUtils.setDialogAttributes(dialog.getWindow(), getActivity());
    }

    public abstract void initListener();

    public abstract View initContentView();

    /**
     * Only stores the text; it is shown only if this is called before onCreateView.
     */
    public void setTitle(String titleText) {
        mTitleText = titleText;
    }

    public void setTitleVisibility(boolean visible) {
        mIsShowTitle = visible;
    }

    public void setCancleBtnVisibility(boolean visible) {
        mIsShowCancelButton = visible;
    }

    /**
     * Changes the visible title in place and does nothing before the view exists. mTitleText is
     * left unchanged, so a rebuilt view shows the text from setTitle again.
     */
    public void setTitleDynamic(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
}
