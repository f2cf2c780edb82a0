package com.huawei.ailife.service.kit.callback;

/**
 * 日志接口，方法与 hilink kit 的 LogInterface 相同
 */
public interface LogInterface extends com.huawei.hilink.framework.kit.log.LogInterface {
}
