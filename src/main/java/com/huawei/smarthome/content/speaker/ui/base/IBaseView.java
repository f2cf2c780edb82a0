package com.huawei.smarthome.content.speaker.ui.base;

/**
 * 展示类接口
 */
public interface IBaseView {
    /**
     * 展示Toast
     *
     * @param content 展示内容
     */
    void showToast(String content);

    /**
     * 展示Toast
     *
     * @param content 展示内容
     * @param duration 展示时长（长或短）
     */
    void showToast(String content, int duration);

    /**
     * 展示Loading视图
     *
     * @param text 文字提示
     */
    void showLoading(String text);

    /**
     * 隐藏Loading视图
     */
    void hideLoading();
}
