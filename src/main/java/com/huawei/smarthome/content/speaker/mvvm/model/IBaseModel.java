package com.huawei.smarthome.content.speaker.mvvm.model;

/**
 * mvvm 基类 model
 */
public interface IBaseModel {
    /**
     * onCreateModel
     */
    void onCreateModel();

    /**
     * 取消请求
     */
    void cancelTasks();
}
