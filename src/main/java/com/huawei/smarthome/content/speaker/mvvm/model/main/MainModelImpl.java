/*
 * Model for the main page whose only work is requestInitConfig: it clears the IoT config stored in
 * AarApp and then asks HomeModel for config data. Its lifecycle hooks only log.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMainContract;
import com.huawei.smarthome.content.speaker.mvvm.model.HomeModel;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 主页面具体页面逻辑类
 */
public class MainModelImpl implements IMainContract.IMainModel {
    public static final String TAG = "MainModelImpl";

    @Override
    public void cancelTasks() {
        Log.info(TAG, "cancelTasks");
    }

    @Override
    public void onCreateModel() {
        Log.info(TAG, "onCreateModel");
    }

    @Override
    public void requestInitConfig() {
        // 置空云端配置信息
        Log.info(TAG, "request init config");
        // Clearing first means that readers of the config see null, not the earlier value, from
        // this point on.
        AarApp.setIotConfig(null);

        // 向服务端请求配置数据
        HomeModel.getConfigData();
    }
}
