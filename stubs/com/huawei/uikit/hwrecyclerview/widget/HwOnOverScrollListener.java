// Stand-in for the uikit HwOnOverScrollListener (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.widget;

/**
 * Told when a HwRecyclerView is pulled past its start (positive amount) or end (negative amount).
 */
public interface HwOnOverScrollListener {
    void onOverScrollStart();

    void onOverScrolled(float amount);

    void onOverScrollEnd();
}
