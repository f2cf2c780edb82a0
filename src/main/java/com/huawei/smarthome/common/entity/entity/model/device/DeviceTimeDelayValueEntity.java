/*
 * Represents one timed task for a device: id, enable flag, week repeat, start and end time
 * strings, a parameter, a sid and an int parameter value, bound by fastjson to its JSON keys.
 * equals and hashCode both use all eight of these fields, and clone makes a shallow copy. Sorting
 * orders tasks by their first available time, then their second. Each time is read from the first
 * six characters as an HHMMSS number, shifted by 80000 and wrapped at 240000, so valid times run
 * from 160000, scored 0, up to 155959, scored 235959. A time that cannot be parsed scores -1 and
 * sorts before every valid one, while a task with neither start nor end sorts last.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 延时任务参数类
 *
 */
public class DeviceTimeDelayValueEntity implements Serializable, Cloneable, Comparable<DeviceTimeDelayValueEntity> {
    /**
     * 日志Tag
     */
    public static final String TAG = DeviceTimeDelayValueEntity.class.getSimpleName();

    /**
     * 时分秒偏移值
     */
    public static final int ADJUSTMENT_VALUE = 80000;

    /**
     * 时分秒上限值，超出后回绕
     */
    public static final int LIMIT_VALUE = 240000;

    /**
     * 截取时分秒的结束索引
     */
    public static final int LAST_INDEX = 6;

    /**
     * 默认值，用作哈希乘数
     */
    public static final int DEFAULT_VALUE = 31;

    /**
     * 设备状态为true
     */
    public static final int DEVICE_STATE_TRUE = 1;

    /**
     * 设备状态为false
     */
    public static final int DEVICE_STATE_FASLE = 0;

    /**
     * 序列化版本号
     */
    public static final long serialVersionUID = 6621740996299376335L;

    /**
     * sid
     */
    @JSONField(name = "sid")
    public String mSid;

    /**
     * 定时任务动作状态
     */
    @JSONField(name = "enable")
    public Integer mEnable;

    /**
     * 定时任务id
     */
    @JSONField(name = "id")
    public Integer mId;

    /**
     * paraValue
     */
    @JSONField(name = "paraValue")
    public int mParaValue = -1;

    /**
     * paraValue
     *
     * @return paraValue
     */
    public int getParaValue() {
        // Returns -1 until a value is set, because the field starts at -1 rather than 0.
        return mParaValue;
    }

    /**
     * paraValue
     *
     * @param paraValue paraValue
     */
    public void setParaValue(Integer paraValue) {
        // paraValue must not be null: assigning it to the int field unboxes it, and a null throws
        // NullPointerException.
        mParaValue = paraValue;
    }

    /**
     * 周重复数
     */
    @JSONField(name = "week")
    public Integer mWeek;

    /**
     * start
     */
    @JSONField(name = "start")
    public String mStart;

    /**
     * end
     */
    @JSONField(name = "end")
    public String mEnd;

    /**
     * param
     */
    @JSONField(name = "para")
    public String mParam;

    /**
     * 获取sid
     *
     * @return sid
     */
    public String getSid() {
        return mSid;
    }

    /**
     * 获取enable属性
     *
     * @return enable属性
     */
    public Integer getEnable() {
        return mEnable;
    }

    /**
     * 获取周
     *
     * @return 周
     */
    public Integer getWeek() {
        return mWeek;
    }

    /**
     * 获取Id
     *
     * @return Id
     */
    public Integer getId() {
        return mId;
    }

    /**
     * 获取start
     *
     * @return start
     */
    public String getStart() {
        return mStart;
    }

    /**
     * 获取mEnd
     *
     * @return mEnd
     */
    public String getEnd() {
        return mEnd;
    }

    /**
     * 获取param
     *
     * @return param
     */
    public String getPara() {
        return mParam;
    }

    /**
     * 添加sid
     *
     * @param sid sid
     */
    public void setSid(String sid) {
        mSid = sid;
    }

    /**
     * 添加Enable
     *
     * @param enable enable
     */
    public void setEnable(Integer enable) {
        mEnable = enable;
    }

    /**
     * 添加周
     *
     * @param week 周
     */
    public void setWeek(Integer week) {
        mWeek = week;
    }

    /**
     * 添加Id
     *
     * @param id id
     */
    public void setId(Integer id) {
        mId = id;
    }

    /**
     * 添加start
     *
     * @param start start
     */
    public void setStart(String start) {
        mStart = start;
    }

    /**
     * 添加end
     *
     * @param end end
     */
    public void setEnd(String end) {
        mEnd = end;
    }

    /**
     * 添加param
     *
     * @param param param
     */
    public void setPara(String param) {
        mParam = param;
    }

    /**
     * The exact class must match, so a subclass instance never equals this one; in each field,
     * null matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceTimeDelayValueEntity.class != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof DeviceTimeDelayValueEntity)) {
            return false;
        }
        DeviceTimeDelayValueEntity deviceTimeDelayValueEntity = (DeviceTimeDelayValueEntity) obj;
        if (mId != null ? !mId.equals(deviceTimeDelayValueEntity.mId) : deviceTimeDelayValueEntity.mId != null) {
            return false;
        }
        if (mEnable != null
            ? !mEnable.equals(deviceTimeDelayValueEntity.mEnable)
            : deviceTimeDelayValueEntity.mEnable != null) {
            return false;
        }
        if (mWeek != null ? !mWeek.equals(deviceTimeDelayValueEntity.mWeek) : deviceTimeDelayValueEntity.mWeek != null) {
            return false;
        }
        if (mStart != null
            ? !mStart.equals(deviceTimeDelayValueEntity.mStart)
            : deviceTimeDelayValueEntity.mStart != null) {
            return false;
        }
        if (mEnd != null ? !mEnd.equals(deviceTimeDelayValueEntity.mEnd) : deviceTimeDelayValueEntity.mEnd != null) {
            return false;
        }
        if (mParam != null
            ? !mParam.equals(deviceTimeDelayValueEntity.mParam)
            : deviceTimeDelayValueEntity.mParam != null) {
            return false;
        }
        // mParaValue is a primitive int, so it is compared with != rather than equals.
        if (mParaValue != deviceTimeDelayValueEntity.mParaValue) {
            return false;
        }
        // sid is checked last; two entities are equal only when all eight fields match.
        return mSid != null
            ? mSid.equals(deviceTimeDelayValueEntity.mSid)
            : deviceTimeDelayValueEntity.mSid == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals with multiplier 31 (DEFAULT_VALUE), so equal
        // entities share a hash; arithmetic wraps silently on overflow. For example, a fresh
        // entity with every field null hashes to 0 times 31 plus -1, which is -1, from the default
        // paraValue.
        int result = mId != null ? mId.hashCode() : 0;
        result = (DEFAULT_VALUE * result) + (mEnable != null ? mEnable.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + (mWeek != null ? mWeek.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + (mStart != null ? mStart.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + (mEnd != null ? mEnd.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + (mParam != null ? mParam.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + (mSid != null ? mSid.hashCode() : 0);
        result = (DEFAULT_VALUE * result) + mParaValue;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DeviceTimeDelayValueEntity{").append("id=").append(mId).append(", enable=").append(mEnable)
            .append(", week=").append(mWeek).append(", start='").append(mStart).append('\'').append(", end='")
            .append(mEnd).append('\'').append(", para='").append(mParam).append('\'').append(", sid='").append(mSid)
            .append('\'').append(", paraValue='").append(mParaValue).append('\'').append('}');
        return sb.toString();
    }

    @Override
    public DeviceTimeDelayValueEntity clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one; every field is a String, an Integer or an
        // int, so the copy shares no mutable state with the original.
        Object clone = super.clone();
        if (clone instanceof DeviceTimeDelayValueEntity) {
            return (DeviceTimeDelayValueEntity) clone;
        } else {
            return new DeviceTimeDelayValueEntity();
        }
    }

    /**
     * 截取获取start值
     *
     * @param entity 获取start值的延时任务Entity
     * @return String[]
     */
    private String[] getCompareStr(DeviceTimeDelayValueEntity entity) {
        // Packs the available times to the left: with both set it gives {start, end}; with only
        // end set it gives {end, null}, so end is then compared in the start slot; with neither
        // set, or a null entity, it gives {null, null}.
        String[] tempInt = new String[]{null, null};
        if (entity == null) {
            return tempInt;
        }
        int position = 0;
        if (entity.mStart != null) {
            // position++ moves end into slot 1 only when a start was stored first.
            tempInt[position++] = entity.mStart;
        }
        if (entity.mEnd != null) {
            tempInt[position] = entity.mEnd;
        }
        return tempInt;
    }

    /**
     * 比较大小，返回整数
     *
     * @param source 第一个时分秒字符串
     * @param target 第二个时分秒字符串
     * @return 比较结果
     */
    private int compare(String source, String target) {
        // Both scores stay far inside int range, so the subtraction cannot overflow; e.g. 090000
        // against 100000 gives 170000 minus 180000, which is -10000.
        return getIntegerTime(source) - getIntegerTime(target);
    }

    /**
     * 解析时分秒，格式要求HHMMSS
     *
     * @param value 时分秒字符串
     * @return 对应时间的整型值
     */
    private int getIntegerTime(String value) {
        // A missing time scores -1, below any valid time.
        if (value == null) {
            return -1;
        }
        try {
            // Only the first six characters count, so anything after HHMMSS is ignored; a shorter
            // string throws StringIndexOutOfBoundsException, which is caught below.
            String interval = value.substring(0, LAST_INDEX);
            int time = Integer.parseInt(interval);
            // Shifts and wraps: 160000 becomes 240000 and wraps to 0, 155959 becomes 235959, and
            // 083000 becomes 163000.
            int tempInt = time + ADJUSTMENT_VALUE;
            if (tempInt >= LIMIT_VALUE) {
                return tempInt - LIMIT_VALUE;
            }
            return tempInt;
        } catch (IndexOutOfBoundsException | NumberFormatException exception) {
            // Short input, and non-numeric text such as 12ab00, both score -1.
            return -1;
        }
    }

    /**
     * 比较大小，规则：从小到大
     *
     * @param delayValue DeviceTimeDelayValueEntity
     * @return 比较结果
     */
    @Override
    public int compareTo(@NonNull DeviceTimeDelayValueEntity delayValue) {
        String[] source = getCompareStr(this);
        // An entity with neither start nor end sorts after any entity that has one, and equal to
        // another such entity.
        if (source == null || source[0] == null) {
            // Only slot 0 of the other entity is checked; it is null exactly when that entity has
            // neither start nor end.
            return getCompareStr(delayValue)[0] == null ? 0 : 1;
        }
        source = source.clone();
        String[] target = getCompareStr(delayValue);
        // If the other entity has neither start nor end, this one sorts first.
        if (target == null || target[0] == null) {
            return -1;
        }
        // Compares the first available times, which is start, or end when start is missing; e.g.
        // 090000 against 100000 returns -10000, placing this entity first.
        int res = compare(source[0], target[0]);
        if (res != 0) {
            return res;
        }
        // A tie on the first time falls through to the second slot; a missing end scores -1 and so
        // sorts ahead of any valid end.
        return compare(source[1], target[1]);
    }
}
