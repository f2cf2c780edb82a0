// Stand-in for the uikit HwSubTabListener (not served as a jar): only what this app calls.
package com.huawei.uikit.hwsubtab.widget;

import androidx.fragment.app.FragmentTransaction;

/**
 * Told when a sub tab of a HwSubTabWidget is selected, left or selected again.
 */
public interface HwSubTabListener {
    void onSubTabSelected(HwSubTab subTab, FragmentTransaction ft);

    void onSubTabUnselected(HwSubTab subTab, FragmentTransaction ft);

    void onSubTabReselected(HwSubTab subTab, FragmentTransaction ft);
}
