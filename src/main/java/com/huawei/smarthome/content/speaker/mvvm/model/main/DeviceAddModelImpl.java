/*
 * A model with no state for the speaker add page, whose cancelTasks and onCreateModel do nothing.
 */
package com.huawei.smarthome.content.speaker.mvvm.model.main;

import com.huawei.smarthome.content.speaker.mvvm.contract.main.DeviceAddContract;

/**
 * 音箱添加页面model类
 */
public class DeviceAddModelImpl implements DeviceAddContract.DeviceAddModel {
    @Override
    public void cancelTasks() {}

    @Override
    public void onCreateModel() {}
}
