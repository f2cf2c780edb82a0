/*
 * Holds one card button as plain mutable state: public fields that callers may use directly or
 * through the getters and setters, a debug string, and a copy through clone. Unlike the other feed
 * entities it carries no JSON name annotations. FeedFormatEntity.clone calls clone on each button
 * it copies, and because every field here is a String or an int, a field-by-field copy already
 * gives a fully separate button.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

/**
 * 卡片button属性
 */
public class FeedButtonEntity implements Cloneable {
    /**
     * 控制类型的表现：点击期望下发的命令
     * 非控制类型的表现：点击拉起APP的协议
     */
    public String mAction;
    /**
     * button展示信息
     */
    public String mDescription;
    /**
     * 0: 普通button，立即显示; 1: 数字状态button，当上报的数字值变化时才显示; 2: 下发show操作才显示
     */
    public String mDigital;
    /**
     * 数字状态button的单位信息，如果没有单位信息，不展示
     */
    public String mUnit;
    /**
     * 0:控制类型; 1:更多类型; 2:事件类型
     */
    public int mType;
    /**
     * 控制类型button，更新卡片下button用字段，其他类型忽略此字段
     */
    public String mParameter;
    /**
     * 控制button_parameter参数的有效期
     */
    public int mValidity;
    /**
     * button所绑定的条件id
     */
    public String mConditionId;
    /**
     * 关闭本卡片上报
     */
    public int mDismiss;

    public String getAction() {
        return mAction;
    }

    public String getConditionId() {
        return mConditionId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDigital() {
        return mDigital;
    }

    public int getDismiss() {
        return mDismiss;
    }

    public String getParameter() {
        return mParameter;
    }

    public int getType() {
        return mType;
    }

    public String getUnit() {
        return mUnit;
    }

    public int getValidity() {
        return mValidity;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDigital(String digital) {
        mDigital = digital;
    }

    public void setDismiss(int dismiss) {
        mDismiss = dismiss;
    }

    public void setParameter(String parameter) {
        mParameter = parameter;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setValidity(int validity) {
        mValidity = validity;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. A null string prints as null inside quotes, as in
        // mUnit='null', so a missing value and the text "null" look the same here.
        return "FeedButtonEntity{" + "mAction='" + mAction + '\'' + ", mDescription='" + mDescription + '\''
            + ", mDigital='" + mDigital + '\'' + ", mUnit='" + mUnit + '\'' + ", mType=" + mType + ", mParameter='"
            + mParameter + '\'' + ", mValidity=" + mValidity + ", mConditionId='" + mConditionId + '\''
            + ", mDismiss=" + mDismiss + '}';
    }

    /**
     * Returns a copy whose nine fields equal this button's. Callers must handle
     * CloneNotSupportedException even though this class implements Cloneable.
     */
    @Override
    public FeedButtonEntity clone() throws CloneNotSupportedException {
        // Object.clone copies every field. Strings cannot change and ints are copied by value, so
        // the copy shares nothing that can be altered under it, and no deeper copying is needed.
        Object object = super.clone();
        // Object.clone returns an object of the same runtime class as this, so the cast to
        // FeedButtonEntity succeeds on this path.
        if (object instanceof FeedButtonEntity) {
            return (FeedButtonEntity) object;
        }
        return new FeedButtonEntity();
    }
}
