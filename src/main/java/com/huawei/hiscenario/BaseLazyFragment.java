/*
 * A fragment base that puts off building its UI until the fragment is first shown after its view
 * exists, or until preloadUi is called. The root view is a bare FrameLayout, and mUiInited ensures
 * initUi runs only once per created view. onDestroyView clears both flags so that a new view
 * starts over.
 */
package com.huawei.hiscenario;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 需要延迟初始化UI的Fragment可以继承该 BaseLazyFragment
 */
public abstract class BaseLazyFragment extends Fragment {

    public static final Logger LOG = LoggerFactory.getLogger(BaseLazyFragment.class);

    public FrameLayout mRootView = null;

    public boolean mViewCreated = false;

    public boolean mUiInited = false;

    /**
     * 子类实现初始化UI的代码
     */
    public abstract void initUi();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new empty FrameLayout is created on each call; nothing is inflated here.
        mRootView = new FrameLayout(getContext());
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUiInited is reset here, so a recreated view gets its own initUi call.
        mViewCreated = false;
        mUiInited = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // initUi runs only when the fragment becomes visible, its view exists and no earlier call
        // has built the UI.
        if (!hidden && mViewCreated && !mUiInited) {
            initUi();
            mUiInited = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
    }

    /**
     * 启动预加载
     */
    public void preloadUi() {
        // Unlike onHiddenChanged, this does not wait for mViewCreated, so it can build the UI
        // before the fragment is shown.
        if (!mUiInited) {
            initUi();
            mUiInited = true;
        }
    }
}
