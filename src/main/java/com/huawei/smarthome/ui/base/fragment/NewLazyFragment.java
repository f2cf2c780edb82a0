package com.huawei.smarthome.ui.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.smarthome.content.speaker.utils.SpeakerNavigationUtils;

/**
 * Tab fragment that builds its content (initUi) once, the first time it is shown after its view
 * exists, and hears while its view exists when the navigation bar shows up or hides.
 */
public abstract class NewLazyFragment extends Fragment implements SpeakerNavigationUtils.NavigationShowUpListener {
    private boolean mIsViewCreated;
    private boolean mIsUiInited;
    private SpeakerNavigationUtils mNavigationUtils;

    /**
     * Builds the fragment's content.
     */
    public abstract void initUi();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        mNavigationUtils = SpeakerNavigationUtils.getInstance();
        mNavigationUtils.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initUiIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initUiIfShown();
    }

    @Override
    public void onDestroyView() {
        if (mNavigationUtils != null) {
            mNavigationUtils.removeListener(this);
            mNavigationUtils = null;
        }
        mIsViewCreated = false;
        mIsUiInited = false;
        super.onDestroyView();
    }

    private void initUiIfShown() {
        if (mIsViewCreated && !mIsUiInited && !isHidden()) {
            mIsUiInited = true;
            initUi();
        }
    }

    /**
     * The navigation bar has shown up; subclasses that lay out around it follow.
     */
    @Override
    public void onShowUp() {
    }

    /**
     * The navigation bar has hidden; subclasses that lay out around it follow.
     */
    @Override
    public void onHide() {
    }
}
