package com.huawei.smarthome.common.ui.base;

import android.os.Bundle;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * Base activity for screens with a title bar: the layout named by getActivityLayout is set as
 * content in onCreate, so a subclass finds its views right after super.onCreate.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    /**
     * Layout of the screen
     *
     * @return layout resource id
     */
    public abstract int getActivityLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayout());
    }
}
