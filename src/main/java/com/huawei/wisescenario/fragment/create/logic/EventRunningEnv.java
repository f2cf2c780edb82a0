package com.huawei.wisescenario.fragment.create.logic;

/**
 * 执行环境枚举
 */
public enum EventRunningEnv {

    // 此事件 仅在云端上执行
    CLOUD,

    // 此事件 仅在本地上执行
    LOCAL,

    // 此事件 在混合执行环境执行 一部分在本地 一部分在云端
    MIXED
}
