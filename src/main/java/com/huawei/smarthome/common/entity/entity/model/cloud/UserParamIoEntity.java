/*
 * Holds five free-form reserve strings with plain getters and setters. No member carries a JSON
 * annotation, and no value is checked or transformed: each setter stores its argument as is, null
 * included, and touches only its own slot. toString prints all five slots in order for logging.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

/**
 * UserParamIoEntity
 *
 */
public class UserParamIoEntity {
    public String mReserve1;
    public String mReserve2;
    public String mReserve3;
    public String mReserve4;
    public String mReserve5;

    public String getReserve1() {
        return mReserve1;
    }

    public String getReserve2() {
        return mReserve2;
    }

    public String getReserve3() {
        return mReserve3;
    }

    public String getReserve4() {
        return mReserve4;
    }

    public String getReserve5() {
        return mReserve5;
    }

    /**
     * Writes only slot one; the other reserve fields keep their values.
     */
    public void setReserve1(String reserve1) {
        mReserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        mReserve2 = reserve2;
    }

    public void setReserve3(String reserve3) {
        mReserve3 = reserve3;
    }

    public void setReserve4(String reserve4) {
        mReserve4 = reserve4;
    }

    public void setReserve5(String reserve5) {
        mReserve5 = reserve5;
    }

    /**
     * 对象信息
     * @return String
     */
    @Override
    public String toString() {
        // Builds the text in field order with each value in single quotes, e.g. reserve1='null'
        // for an unset slot; the label printed is UserparaIEntity.
        StringBuffer sb = new StringBuffer();
        sb.append("UserparaIEntity{")
                .append("reserve1='")
                .append(mReserve1)
                .append('\'')
                .append(", reserve2='")
                .append(mReserve2)
                .append('\'')
                .append(", reserve3='")
                .append(mReserve3)
                .append('\'')
                .append(", reserve4='")
                .append(mReserve4)
                .append('\'')
                .append(", reserve5='")
                .append(mReserve5)
                .append('\'')
                .append('}');
        return sb.toString();
    }
}
