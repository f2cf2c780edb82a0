package com.huawei.smarthome.ble.jsentity;

/**
 * 回调给JS的数据实体类
 *
 * @param <T> 数据类型
 */
public interface BaseJsDataEntity<T> {
    /**
     * 获取提交到JS的url地址，内部会封装JS调用的Function及参数
     *
     * @return url约定的方法及字符串
     */
    String getJsFuncDataUrl();

    /**
     * 实现给WebView发相应指令，通过Html执行JS
     *
     * @param url url约定的方法及字符串
     */
    void loadJsFunc(String url);

    /**
     * 设置和JS交互的数据
     *
     * @param data 数据
     */
    void setNativeInfo(T data);

    /**
     * 设置回调给JS的Callback名称
     *
     * @param funcName 回调方法名
     */
    void setJsCallbackFuncName(String funcName);
}
