package com.huawei.smarthome.local.faq;

import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;

/**
 * The FAQ page as its presenter sees it: the presenter hands it each reply or error.
 */
public interface FaqViewCallback {
    /**
     * 展示服务器返回的数据
     *
     * @param response 返回数据
     * @param flag     请求类型
     */
    void showData(FaqBaseResponse response, int flag);

    /**
     * 处理服务器返回的错误
     *
     * @param type      请求类型
     * @param errorCode 错误码
     */
    void showException(int type, int errorCode);
}
