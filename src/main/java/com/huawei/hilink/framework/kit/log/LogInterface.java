/*
 * Logging backend the kit's user supplies: one method per level, each taking a wrap flag and
 * format arguments.
 */
package com.huawei.hilink.framework.kit.log;

/**
 * 日志接口，由使用方实现后经 {@link Log#setLogImpl} 设置
 */
public interface LogInterface {
    void debug(boolean wrap, String format, Object... args);

    void info(boolean wrap, String format, Object... args);

    void warn(boolean wrap, String format, Object... args);

    void error(boolean wrap, String format, Object... args);
}
