package com.huawei.smarthome.content.speaker.mvvm.enums;

/**
 * 歌曲列表类型，用于业务区分不同的类型
 *
 */
public enum PlayListType
{
    /**
     * 通用列表
     */
    NORMAL(10),

    /**
     * 封面列表
     */
    COVER(20),

    /**
     * 高解析度列表
     */
    HI_RES(30),

    /**
     * 华为Vip热歌榜单
     */
    VIP_HOT_SONG(40);

    public int mValue;

    PlayListType(int value)
    {
        this.mValue = value;
    }

    /**
     * 获取类型值
     *
     * @return 值
     */
    public int getValue()
    {
        return mValue;
    }

    /**
     * 比较是否相等
     *
     * @param playListType 比较的元素
     * @return 是否相等
     */
    public boolean isEquals(PlayListType playListType)
    {
        // Compares by numeric value, and a null argument gives false rather than throwing.
        return playListType != null && (getValue() == playListType.getValue());
    }
}
