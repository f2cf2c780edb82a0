/*
 * Holds shared constants. These are integer result codes for running a card, string keys for
 * values passed to the UI, the reasons an execution was triggered, one log tag, and action strings
 * for callbacks and invocation. Result codes use zero for success. Small negative values cover the
 * states deploying, executing, not initialised, cancelled and not deployed, plus general or
 * partial failure. Positive hundreds separate errors from the FGC layer (200), the executor (100)
 * and the card itself (300). LOG_TAG is the tag that the thread pool, thread factory and
 * uncaught-exception handler pass to FgcLog.
 */
package com.huawei.fgc.content;

/**
 * 常量类
 */
public interface Common {

    /**
     * 执行结果：成功
     */
    int EXECUTE_RET_SUCCESS = 0;

    /**
     * 执行结果--错误结果(一般)
     */
    int EXECUTE_RET_COMMON_ERROR = -1;
    /**
     * 执行结果--错误结果（部分执行失败）
     */

    int EXECUTE_RET_FAIL_PARTIAL = -11;
    /**
     * 执行结果--正在部署中
     */
    int EXECUTE_RET_DEPLOYING = -2;
    /**
     * 执行结果--正在执行中
     */
    int EXECUTE_RET_EXECUTING = -3;
    /**
     * 执行结果--没有初始化
     */
    int EXECUTE_RET_NOT_INIT = -4;
    /**
     * 执行结果--取消状态
     */
    int EXECUTE_RET_CANCEL = -5;
    /**
     * 执行结果--卡片没有部署
     */
    int EXECUTE_RET_NOT_DEPLOY = -6;

    /**
     * 执行结果--错误：Fgc 内部错误
     */
    int EXECUTE_RET_FGC_ERROR = 200;

    /**
     * 执行结果--错误：执行器返回错误
     */
    int EXECUTE_RET_SCENARIO_ERROR = 100;
    /**
     * 执行结果--错误: 卡片内部返回错误
     */
    int EXECUTE_RET_WORK_FLOW_ERROR = 300;

    /**
     * 卡片执行过程中的状态
     * 当前只用执行开始这一个状态值
     */
    int EXECUTE_STATE_START = 1;

    /**
     * 执行卡片的log id
     **/
    String KEY_LOG_ID = "logId";

    /**
     * 卡片信息--卡片的流程id
     */
    String KEY_SCENARIO_ID = "scenarioCardId";

    /**
     * 信息--传递给UI 的卡片的名称
     */
    String KEY_SCENARIO_NAME = "scenarioCardName";

    /**
     * 卡片信息--传递给UI 的卡片的最新执行时间戳
     */
    String KEY_LOG_TS = "logTs";

    /**
     * 流程信息--回传给UI 的流程id
     */
    String KEY_FLOW_ID = "workflowId";

    /**
     * 执行信息--执行结果
     */
    String KEY_EXECUTE_RET = "executeResult";

    /**
     * 执行信息--执行过程
     */
    String KEY_EXECUTE_PROGRESS = "executeProgress";

    /**
     * 自动事件的标识
     */
    String KEY_AUTO_EVENT = "autoEvent";

    /**
     * 向UI 传递手动事件的事件标识
     */
    String EVENT_MANUAL_EVENT = "event_manualEvent";


    /**
     * 向UI 传递nfc 事件的标识
     */
    String EVENT_NFC_TOUCH_EVENT = "event_nfcTouchEvent";
    /**
     * Key under which a trace identifier is stored, alongside the log id and scenario keys above.
     */
    String KEY_TRACE_ID = "traceId";

    /**
     * 执行原因：手动
     */
    int VALUE_REASON_MANUAL = 0;

    /**
     * 执行原因：语音
     */
    int VALUE_REASON_VOICE = 1;

    /**
     * Reason value for an NFC trigger. The reasons defined here are 0, 1 and 3, so code that
     * checks a reason should compare against these constants rather than assume a contiguous
     * range.
     */
    int VALUE_REASON_NFC = 3;

    /**
     * 日志统一的标签
     */
    String LOG_TAG = "FGC_Library";


    /**
     * UI 的回调
     */
    String FGC_ACTION_UI_CALLBACK = "com.huawei.fgc.action.ui_callback";

    /**
     * 手动状态
     */
    String FGC_ACTION_MANUAL_STATE = "com.huawei.fgc.action.manual_state";

    /**
     * 云端状态
     */
    String FGC_ACTION_CLOUD_STATE = "com.huawei.fgc.action.cloud_state";

    /**
     * 执行状态
     */
    String FGC_ACTION_EXECUTE_STATE = "com.huawei.fgc.action.execute_state";

    /**
     * 外部调用接口
     */
    String FGC_ACTION_INVOKE = "com.huawei.fgc.action.invoke";

}
