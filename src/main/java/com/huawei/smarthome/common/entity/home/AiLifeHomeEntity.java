/*
 * Extends the home info entity with a user id, an account name and a device count, and defines how
 * homes are ordered. compareTo sorts by a display name, which is the inherited name or, when that
 * is empty, the account name. It compares names with a Locale.CHINA Collator, breaks ties by home
 * id, and puts named homes before unnamed ones. equals is defined as compareTo returning 0.
 * hashCode hashes the same two values through collation keys, so equals and hashCode agree.
 */
package com.huawei.smarthome.common.entity.home;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * 智慧生活拡屖实体
 *
 */
public class AiLifeHomeEntity extends HomeInfoEntity implements Serializable, Comparable<AiLifeHomeEntity> {
    /**
     * The id is fixed, so Java serialization uses this value instead of computing one from the
     * class shape.
     */
    public static final long serialVersionUID = -8758922713788061346L;

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "hwAccountName")
    public String mHwAccountName;

    @JSONField(name = "devicenum")
    public int mDeviceNum;

    @JSONField(name = "devicenum")
    public int getDeviceNum() {
        return mDeviceNum;
    }

    @JSONField(name = "hwAccountName")
    public String getHwAccountName() {
        return mHwAccountName;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "devicenum")
    public void setDeviceNum(int deviceNum) {
        this.mDeviceNum = deviceNum;
    }

    @JSONField(name = "hwAccountName")
    public void setHwAccountName(String hwAccountName) {
        this.mHwAccountName = hwAccountName;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public String toString() {
        // The user id is passed through FuzzyData.fuzzy instead of being printed raw. The names
        // and the home id are not included in the output.
        return "HomeInfoEntity{" + "userId='" + FuzzyData.fuzzy(mUserId) + '\'' + ", devicenum='" + mDeviceNum + '\'' + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Subclasses match as well. Equality follows compareTo, so two homes with the same
        // collated name and home id are equal even when their user ids or device counts differ.
        if (obj instanceof AiLifeHomeEntity) {
            return compareTo((AiLifeHomeEntity) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash covers only what compareTo looks at: the home id and the name used for
        // ordering, both hashed by their collation keys, so equal entities hash the same.
        String name = TextUtils.isEmpty(getName()) ? mHwAccountName : getName();
        int result = collationHash(super.getHomeId());
        result = 31 * result + collationHash(name);
        return result;
    }

    private static int collationHash(String string) {
        // A Collator for Locale.CHINA is fetched on every call. A null string is hashed as the
        // empty string, which matches compare, since it also treats null as empty.
        return Collator.getInstance(Locale.CHINA).getCollationKey(string == null ? "" : string).hashCode();
    }

    /**
     * 重载鵔比较算灊
     *
     * @param another 目栁比较对象
     * @return 0 两者相等 -1 现对象更大直以上 1 待比较衺对
     */
    @Override
    public int compareTo(AiLifeHomeEntity another) {
        // A null argument sorts after this entity, because -1 places this entity first.
        if (another == null) {
            return -1;
        }

        // For example, a home with an empty name and the account name A is ordered as A. If both
        // the name and the account name are empty, the name is empty and only the home id decides
        // the order.
        String thisName = TextUtils.isEmpty(getName()) ? mHwAccountName : getName();
        String anotherName = TextUtils.isEmpty(another.getName()) ? another.mHwAccountName : another.getName();

        if (TextUtils.isEmpty(anotherName)) {
            if (TextUtils.isEmpty(thisName)) {
                /*
                 * 如果華方的名字都为空比较家塦 ID 是否相等，若相等返囦 0，不相等则比较两者大寿
                 */
                return compare(super.getHomeId(), another.getHomeId());
            } else {
                /*
                 * 如果另杤一方名字为空，春比较名字 ID 大寿，对方锎智锎现方更大
                 */
                return -1;
            }
        } else if (TextUtils.isEmpty(thisName)) {
            // The mirror of the branch above: a home without a name goes after a named one.
            return 1;
        } else {
            // When the collated names are equal, the home id decides, so two different homes with
            // the same name are not treated as equal.
            if (compare(thisName, anotherName) == 0) {
                return compare(super.getHomeId(), another.getHomeId());
            } else {
                /*
                 * 如果名字都不为空，直接比较名字缻大寿
                 */
                return compare(thisName, anotherName);
            }
        }
    }

    /**
     * 比较两个栈符串的大寿
     *
     * @param string1 第一个栈符串
     * @param string2 第二个栈符串
     * @return 大寿
     */
    public static int compare(String string1, String string2) {
        String target1 = string1 == null ? "" : string1;
        String target2 = string2 == null ? "" : string2;
        // Null is treated as the empty string on both sides, and the strings are compared by
        // Locale.CHINA collation rules rather than by char codes. Callers such as compareTo return
        // this value directly, so only its sign should be relied on.
        return Collator.getInstance(Locale.CHINA).compare(target1, target2);
    }
}
