/*
 * Starts the main page by asking the inherited model for its initial configuration; handler
 * messages are ignored.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;

import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMainContract;

/**
 * main fragment
 */
public class MainPresenterImpl extends IMainContract.AbsMainPresenter {
    public static final String TAG = "MainPresenterImpl";

    @Override
    public void dispatchMessage(Message msg) {
    }

    @Override
    public void requestData() {
        mModel.requestInitConfig();
    }
}
