/*
 * Forwards navigation bar visibility changes to ScenarioFragment; showing and hiding both call
 * resetViewPagerBottom, so the fragment gets the same call either way.
 */
package com.huawei.hiscenario;

public class ViewPagerBottomListener implements NavigationBarObserver.VisibilityListener {
    public final ScenarioFragment fragment;

    public ViewPagerBottomListener(ScenarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowUp() {
        this.fragment.resetViewPagerBottom();
    }

    @Override
    public void onHide() {
        this.fragment.resetViewPagerBottom();
    }
}
