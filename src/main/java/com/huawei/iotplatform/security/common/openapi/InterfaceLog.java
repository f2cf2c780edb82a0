package com.huawei.iotplatform.security.common.openapi;

import androidx.annotation.NonNull;

/**
 * 定义一个接口，实现此类型的对象，用来接受本库输出的日志，由调用方自行决定如何处理这些日志
 */
public interface InterfaceLog {
    /**
     * 用户可使用此接口输出打印调试日志
     *
     * @param module 模块名
     * @param msg 需要输出的msg
     */
    void d(String module, @NonNull String msg);

    /**
     * 用户可使用此接口输出错误日志
     *
     * @param module 模块名
     * @param msg 需要输出的msg
     */
    void e(String module, @NonNull String msg);

    /**
     * 用户可使用此接口输出提示，说明日志
     *
     * @param module 模块名
     * @param msg 需要输出的msg
     */
    void i(String module, @NonNull String msg);

    /**
     * 用户可使用此接口输出告警日志
     *
     * @param module 模块名
     * @param msg 需要输出的msg
     */
    void w(String module, @NonNull String msg);
}
