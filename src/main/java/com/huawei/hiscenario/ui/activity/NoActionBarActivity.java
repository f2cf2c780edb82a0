/*
 * Base activity that hides the support action bar during onCreateImpl when one exists; without
 * one, nothing is done.
 */
package com.huawei.hiscenario.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

public abstract class NoActionBarActivity extends BaseActivity {
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.hide();
        }
    }
}
