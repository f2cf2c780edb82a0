/*
 * Maps integer binding-status codes to enum constants and back. getKugouBindStatusByValue compares
 * against every constant in turn, so 0 resolves to BIND, while any code not listed, for example 7,
 * falls through to UNKNOWN (-2). That means callers cannot tell an unlisted code from a real -2.
 */
package com.huawei.smarthome.content.speaker.mvvm.enums;

/**
 * 酷狗绑定的状态值
 *
 */
public enum KuGouBindStatus
{
    /**
     * 未知
     */
    UNKNOWN(-2),

    /**
     * 查询中
     */
    QUERYING(-1),

    /**
     * 已绑定
     */
    BIND(0),

    /**
     * 未绑定
     */
    UNBIND(20104),

    /**
     * 已失效
     */
    BIND_INVALID(20003);

    public int mStatus;

    KuGouBindStatus(int status)
    {
        this.mStatus = status;
    }

    /**
     * 根据给定的值获取对应的状态值
     *
     * @param value 给定值
     * @return 对应的状态
     */
    public static KuGouBindStatus getKugouBindStatusByValue(int value)
    {
        for (KuGouBindStatus status : KuGouBindStatus.values())
        {
            if (status.getValue() == value)
            {
                return status;
            }
        }
        return UNKNOWN;
    }

    /**
     * 获取状态对应的值
     *
     * @return 状态对应的值
     */
    public int getValue()
    {
        return mStatus;
    }
}
