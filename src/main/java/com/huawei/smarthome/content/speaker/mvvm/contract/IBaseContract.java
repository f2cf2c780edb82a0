package com.huawei.smarthome.content.speaker.mvvm.contract;

/**
 * Base contract
 */

public interface IBaseContract {
}
