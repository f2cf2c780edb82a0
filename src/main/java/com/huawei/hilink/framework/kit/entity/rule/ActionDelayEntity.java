package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ActionDelayEntity Class
 */
public class ActionDelayEntity extends BaseActionEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable across builds; changing it makes earlier
     * serialized copies fail to deserialize.
     */
    public static final long serialVersionUID = 5362140012285310150L;

    /**
     * Delay Time
     */
    @JSONField(name = "time")
    public long mTime;

    /**
     * Get time value
     *
     * @return long time value
     */
    @JSONField(name = "time")
    public long getTime() {
        return mTime;
    }

    /**
     * Set Time value
     *
     * @param time time value
     */
    @JSONField(name = "time")
    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * Output starts with ", " after the brace and omits the inherited type, id and transInfo, so
     * only the delay time shows.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionDelayEntity{");
        builder.append(", time=");
        builder.append(mTime);
        builder.append('}');
        return builder.toString();
    }
}
