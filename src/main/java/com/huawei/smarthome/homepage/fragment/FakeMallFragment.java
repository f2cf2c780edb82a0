/*
 * Placeholder tab whose inflated layout is adapted through DeviceLayoutUtils and serves as a
 * container. Once initUi runs, the container receives the HomeFragment singleton.
 */
package com.huawei.smarthome.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;

import com.huawei.smarthome.R;
import com.huawei.smarthome.ui.base.fragment.NewLazyFragment;
import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;

public class FakeMallFragment extends NewLazyFragment {
    public static final String TAG = FakeMallFragment.class.getSimpleName();

    /**
     * Skips the add when this fragment is not attached, since getChildFragmentManager needs an
     * attached host. commitAllowingStateLoss lets the add go through after state has been saved.
     */
    @Override
    public void initUi() {
        if (!isAdded()) {
            Logger.info(true, TAG, "this is not added");
            return;
        }
        getChildFragmentManager().beginTransaction()
            .add(R.id.vmall_fragment_container, HomeFragment.getInstance()).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            Logger.info(true, TAG, "inflater is null");
            return null;
        }
        View view = inflater.inflate(R.layout.fake_mall_fragment, container, false);
        DeviceLayoutUtils.adaptViewLayout(view);
        return view;
    }

    /**
     * onDestroyView and onViewCreated only defer to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
