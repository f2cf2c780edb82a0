/*
 * Converts integer play-state codes to PlayStatus constants and exposes each constant's code.
 * PlayListAdapter uses getPlayStatusByValue to turn play-state numbers from player events into
 * statuses.
 */
package com.huawei.smarthome.content.speaker.mvvm.enums;

/**
 * 歌曲的状态
 *
 */
public enum PlayStatus
{
    /**
     * 空闲状态，未播放
     */
    IDLE(-1),

    /**
     * 暂停状态
     */
    PAUSE(0),

    /**
     * 播放状态
     */
    PLAYING(1),

    /**
     * 停止状态
     */
    STOP(2),

    /**
     * 播放失败
     */
    FAIL(3),

    /**
     * 加载中
     */
    LOADING(-10),

    /**
     * 同步成功
     */
    SYNC_SUCCESS(200);

    public int mValue;

    PlayStatus(int value)
    {
        this.mValue = value;
    }

    /**
     * 根据给定的值获取对应的播放状态
     *
     * @param value 给定值
     * @return 对应的状态
     */
    public static PlayStatus getPlayStatusByValue(int value) {
        for (PlayStatus playStatus : PlayStatus.values()) {
            if (playStatus.getValue() == value)
            {
                return playStatus;
            }
        }
        // Unmatched codes fall back to IDLE, so an unlisted state such as 5 is shown as not
        // playing rather than failing.
        return IDLE;
    }

    /**
     * 获取状态对应的值
     *
     * @return 状态对应的值
     */
    public int getValue()
    {
        return mValue;
    }
}
