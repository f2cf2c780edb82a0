/*
 * Bridges log calls from React Native JavaScript, exported under the name "XLogBridge", to the
 * app's Log utility by mapping a numeric level to a matching Log method. open and close do
 * nothing, so log needs no setup before it is called.
 */
package com.huawei.smarthome.content.speaker.rnbridge.log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 日志
 */
public class XLogModule extends ReactContextBaseJavaModule {
    /**
     * 等级：冗长的
     */
    public static final int LEVEL_VERBOSE = 0;

    /**
     * 等级：调试
     */
    public static final int LEVEL_DEBUG = 1;

    /**
     * 等级：打印
     */
    public static final int LEVEL_INFO = 2;

    /**
     * 等级：警告
     */
    public static final int LEVEL_WARN = 3;

    /**
     * 等级：错误
     */
    public static final int LEVEL_ERROR = 4;

    /**
     * 等级：紧急的
     */
    public static final int LEVEL_FATAL = 5;

    /**
     * 等级：全部打印
     */
    public static final int LEVEL_ALL = 0;

    /**
     * 等级：不打印
     */
    public static final int LEVEL_NONE = 6;

    /**
     * 构造函数
     *
     * @param reactContext 上下文
     */
    public XLogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 获取模块名称
     *
     * @return 模块名称
     */
    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so renaming it breaks every caller on the
        // JS side.
        return "XLogBridge";
    }

    /**
     * XLog-Open。
     */
    @ReactMethod
    public static void open() {
        // 什么也不干
    }

    /**
     * XLog-Close。
     */
    @ReactMethod
    public static void close() {
        // 什么也不干
    }

    /**
     * XLog-log。
     *
     * @param level 等级
     * @param tag   tag
     * @param msg   具体信息
     */
    @ReactMethod
    public static void log(int level, String tag, String msg) {
        // Only DEBUG, WARN and ERROR get their own method; VERBOSE and ALL (both 0), INFO, FATAL
        // (5), NONE (6) and any unknown number all log at info, so sending LEVEL_NONE still
        // prints.
        switch (level) {
            case LEVEL_DEBUG:
                Log.debug(tag, msg);
                break;
            case LEVEL_WARN:
                Log.warn(tag, msg);
                break;
            case LEVEL_ERROR:
                Log.error(tag, msg);
                break;
            default:
                Log.info(tag, msg);
                break;
        }
    }
}
