package com.huawei.zhixuan.sapplibrary.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;

/**
 * Base of the store pages: onCreate sets the page's layout, then binds the views, sets the
 * listeners and loads the data; a configuration change tells the page to fit the new screen.
 */
public abstract class VmallBaseActivity extends BaseActivity {
    /**
     * Column count of the product grids for the current screen width; made before the views are
     * bound and updated on a screen change.
     */
    public AutoScreenColumn autoScreenColumn;

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * The screen size or orientation changed; nothing is redone unless the page overrides it.
     */
    public void onScreenChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoScreenColumn = new AutoScreenColumn(this);
        setContentView(getLayoutResId());
        initView();
        initListener();
        initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (autoScreenColumn != null) {
            autoScreenColumn.updateColumns();
        }
        onScreenChanged();
    }
}
