package com.huawei.hiscenario.ui.bean.params;

/**
 * 输入值是跳过还是自定义
 */
public enum Input {
    /**
     * Lower-case constant names are what name() and valueOf() use, so renaming changes their
     * strings.
     */
    skip, // 跳过
    custom, // 自定义
}
