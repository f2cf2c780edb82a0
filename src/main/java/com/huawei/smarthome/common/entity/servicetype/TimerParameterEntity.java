package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.ListUtils;

/**
 * Timer参数
 *
 */
public class TimerParameterEntity {
    /**
     * 0:更新
     */
    public static final int ACTION_UPDATE = 0;

    /**
     * 1:创建
     */
    public static final int ACTION_CREATE = 1;

    /**
     * 置为使能状态
     */
    public static final int STATE_ENABLE = 1;

    /**
     *置为未使能状态
     */
    public static final int STATE_DISENABLE = 0;
    /**
     * 计时器星期最大值
     */
    public static final int WEEK_MAX = 0x7F; //默认一周7天，每天占1位，第8位不占用

    /**
     * 计时器星期最小值
     */
    public static final int WEEK_MIN = 0;
    /**
     * 参数
     */
    public String mParameter;

    /**
     * 服务ID
     */
    public String mServiceId;

    /**
     * 时间计时器的编号
     */
    public int mTimerId;

    /**
     * 计时器开始时间
     */
    public String mStartTime;

    /**
     * 计时器结束时间
     */
    public String mEndTime;

    /**
     * 计时器时间是否有效
     */
    public boolean mIsEnable;

    /**
     * 计算星期 ，使用二进制第一位表示星期天，第2位表示星期1，以此类推
     */
    public int mWeek;

    /**
     * 是否为新增
     */
    public boolean mIsNew;

    /**
     * timer的id
     */
    public int[] mTimerIds;

    /**
     * 获取参数
     *
     * @return 参数
     */
    public String getParameter() {
        return mParameter;
    }

    /**
     * 设置参数
     *
     * @param parameter 参数
     */
    public void setParameter(String parameter) {
        this.mParameter = parameter;
    }

    /**
     * 获取服务的ID
     *
     * @return 服务的ID
     */
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * 设置服务的ID
     *
     * @param serivceId 服务的ID
     */
    public void setSerivceId(String serivceId) {
        // This setter is named setSerivceId, not setServiceId, so bean tools that pair getters and
        // setters by name will not treat the service id as a settable property.
        this.mServiceId = serivceId;
    }

    /**
     * 获取timer的唯一标识Id
     *
     * @return timer的唯一标识Id
     */
    public int getTimerId() {
        return mTimerId;
    }

    /**
     * 设置 timer id
     *
     * @param timerId timer的id
     */
    public void setTimerId(int timerId) {
        this.mTimerId = timerId;
    }

    /**
     * 获取定时器开始时间
     *
     * @return 定时器开始时间
     */
    public String getStartTime() {
        return mStartTime;
    }

    /**
     * 设置定时器开始时间
     *
     * @param startTime 定时器开始时间
     */
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    /**
     * 获取 定时器结束时间
     *
     * @return 定时器结束时间
     */
    public String getEndTime() {
        return mEndTime;
    }

    /**
     * 设置定时器结束时间
     *
     * @param endTime 定时器结束时间
     */
    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    /**
     * 获取定时器是否有效
     *
     * @return isEnable 定时器是否有效
     */
    public boolean getIsEnable() {
        return mIsEnable;
    }

    /**
     * 设置定时器是否有效
     *
     * @param isEnable 定时器是否有效
     */
    public void setIsEnable(boolean isEnable) {
        this.mIsEnable = isEnable;
    }

    /**
     * 计时器星期 使用二进制第一位表示星期天，第2位表示星期1，以此类推，默认一周7天，每天占1位，第8位不占用
     *
     * @return week
     */
    public int getWeek() {
        return mWeek;
    }

    /**
     * 设置 timer 周期
     *
     * @param week week
     */
    public void setWeek(int week) {
        this.mWeek = week;
    }

    /**
     * 获取最新状态
     *
     * @return isNew 是否为新增
     */
    public boolean getIsNew() {
        return mIsNew;
    }

    /**
     * 是否为新增
     *
     * @param isNew 是否为新增
     */
    public void setIsNew(boolean isNew) {
        this.mIsNew = isNew;
    }

    /**
     * 获取timer的唯一标识Id
     *
     * @return timer的唯一标识Id
     */
    public int[] getTimerIds() {
        // A copy is returned so callers cannot change the stored array. A null field gives an
        // empty array, never null.
        return mTimerIds == null ? ListUtils.emptyIntArray() : mTimerIds.clone();
    }

    /**
     * 设置timer的唯一标识Id
     *
     * @param timerIds timer的唯一标识 id
     */
    public void setTimerIds(int[] timerIds) {
        // A null argument is ignored, so the earlier ids stay. The input is cloned so later
        // changes by the caller do not reach this object.
        if (timerIds != null) {
            this.mTimerIds = timerIds.clone();
        }
    }
}
