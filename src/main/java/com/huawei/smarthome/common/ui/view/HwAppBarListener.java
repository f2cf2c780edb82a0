package com.huawei.smarthome.common.ui.view;

import android.view.View;

/**
 * App bar listener by button: the left (navigation, first) button and the right (second) button
 * of HwAppBar. The bar passes no view, so the view argument is null.
 */
public abstract class HwAppBarListener extends HwAppBar.AppBarListener {
    @Override
    public void onCancelClick() {
        onNavigationClicked(null);
        onFirstButtonClick(null);
    }

    @Override
    public void onOkClick() {
        onSecondButtonClick(null);
    }

    public void onNavigationClicked(View view) {
    }

    public void onFirstButtonClick(View view) {
    }

    public void onSecondButtonClick(View view) {
    }

    public void onMenuClicked(View view, HwAppBarMenuButton menuButton) {
    }
}
