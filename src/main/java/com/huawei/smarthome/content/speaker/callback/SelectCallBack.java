package com.huawei.smarthome.content.speaker.callback;

/**
 * 选择回调
 */
public interface SelectCallBack {
    /**
     * 确定选择回调
     */
    void onConfirmClick();

    /**
     * 取消选择回调
     */
    void onCancelClick();
}
