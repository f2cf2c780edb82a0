package com.huawei.app.devicecontrol.activity.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base for bridge fragments; isTitleColorEnabled gates whether a fragment pushes its colour to the
 * host activity's title bar.
 */
public abstract class BaseBridgeFragment extends Fragment {
    /**
     * title color enabled flag.
     */
    public boolean isTitleColorEnabled;

    /**
     * refresh title color
     */
    public abstract void refreshTitleColor();
}
