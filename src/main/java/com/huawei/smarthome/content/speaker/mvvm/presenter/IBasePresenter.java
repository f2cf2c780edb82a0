package com.huawei.smarthome.content.speaker.mvvm.presenter;

/**
 * Presenter 基础接口
 * Presenter base interface
 */
public interface IBasePresenter {
}
