/*
 * Holds the result of a delay action, adding the delay length under JSON key "time" to the type,
 * id, execute time and pass-through info it inherits. mTime starts at INVALID_TIME (-1), so a
 * result whose JSON lacks "time" keeps -1.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ActionDelayResultEntity Class
 */
public class ActionDelayResultEntity extends BaseActionResultEntity {
    /**
     * invalid delay time
     */
    public static final long INVALID_TIME = -1L;

    public static final long serialVersionUID = -5589038984639887096L;

    /**
     * Delay Time
     */
    @JSONField(name = "time")
    public long mTime = INVALID_TIME;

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

    @Override
    public String toString() {
        // Prints execute time and delay only, not the inherited type, id or trans info. A fresh
        // object gives "ActionDelayResultEntity{, executeTime='null', time='-1'}".
        final StringBuilder builder = new StringBuilder("ActionDelayResultEntity{");
        builder.append(", executeTime='");
        builder.append(getExecuteTime());
        builder.append('\'');
        builder.append(", time='");
        builder.append(mTime);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
