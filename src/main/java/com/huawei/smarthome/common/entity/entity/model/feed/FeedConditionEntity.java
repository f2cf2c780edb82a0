/*
 * Describes one template condition of a card: the device attribute path to watch, the comparison
 * operator and target value, an optional hold duration and an optional start reference. Each field
 * is tied to a short JSON key by annotations on the field and on its getter and setter, so reading
 * and writing JSON use the same names. FeedInfo keeps a list of these and deep-copies each one
 * through clone, which also copies the nested StartInfoEntity so the copy and the original do not
 * share it.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 模板条件属性
 */
public class FeedConditionEntity implements Cloneable {
    /**
     * 条件对应的id
     */
    @JSONField(name = "id")
    public String mConditionId;

    /**
     * 设备属性接口，需要监听的被控设备的特征描述
     */
    @JSONField(name = "devType")
    public String mDeviceType;

    /**
     * 具体某项属性下，条件中的对象路径，若为SVG形态卡片集合，则模板条件需指明SVG形态卡片动画路径信息，由动画路径信息控制动画切换
     */
    @JSONField(name = "path")
    public String mPath;

    /**
     * 约束表达方式 可选值eq(相等), neq(不相等),gt(大于),egt(大于等于),lt(小于),elt(小于等于)
     * diff(偏移量,预留字符串),timeRange(时间段,0或1),inRange(1)
     */
    @JSONField(name = "operator")
    public String mOperator;

    /**
     * 目标值 字符串，在operator值为diff是，表示两次数据的偏移量
     */
    @JSONField(name = "value")
    public String mValue;

    /**
     * 持续时间 value中约束值在maxDuration时长内，自动触发一次，不填默认为0代表不生效
     */
    @JSONField(name = "duration")
    public int mDuration;

    /**
     * 标注属性值类型信息，android云端不关注该参数
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * 起始时间信息，当operator为timeRange时该字段标识timeRange的开始时间信息
     */
    @JSONField(name = "start")
    public StartInfoEntity mStart;

    /**
     * 标准卡片模板条件所属组件及产品级唯一表示，为了使本地区分标准卡片和定制/融合卡片
     * 条件接口中content的生成规则为：prodId$compId$attrName
     */
    @JSONField(name = "content")
    public String mContent;

    /**
     * Every accessor repeats the key of its field. When renaming a key, keep the name the same on
     * the field, the getter and the setter.
     */
    @JSONField(name = "id")
    public String getConditionId() {
        return mConditionId;
    }

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * mDuration is a primitive int, so JSON without a "duration" key leaves it at 0. The field
     * comment treats 0 as not in effect.
     */
    @JSONField(name = "duration")
    public int getDuration() {
        return mDuration;
    }

    @JSONField(name = "operator")
    public String getOperator() {
        return mOperator;
    }

    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    /**
     * Returns the stored StartInfoEntity itself, not a copy, so edits made through it change this
     * condition.
     */
    @JSONField(name = "start")
    public StartInfoEntity getStart() {
        return mStart;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "id")
    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        mContent = content;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @JSONField(name = "duration")
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @JSONField(name = "operator")
    public void setOperator(String operator) {
        mOperator = operator;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Stores the given object as is. Code that keeps its own reference still sees later changes
     * until clone is used to separate them.
     */
    @JSONField(name = "start")
    public void setStart(StartInfoEntity start) {
        mStart = start;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Output order differs from declaration order: type and content come before operator and
     * value, duration is unquoted, and mStart prints through its own toString or as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedConditionEntity{");
        sb.append("mConditionId='");
        sb.append(mConditionId);
        sb.append('\'');
        sb.append(", mDeviceType='");
        sb.append(mDeviceType);
        sb.append('\'');
        sb.append(", mPath='");
        sb.append(mPath);
        sb.append('\'');
        sb.append(", mType='");
        sb.append(mType);
        sb.append('\'');
        sb.append(", mContent='");
        sb.append(mContent);
        sb.append('\'');
        sb.append(", mOperator='");
        sb.append(mOperator);
        sb.append('\'');
        sb.append(", mValue='");
        sb.append(mValue);
        sb.append('\'');
        sb.append(", mDuration=");
        sb.append(mDuration);
        sb.append(", mStart=");
        sb.append(mStart);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a condition with copied strings and int and, when a start is present, a separate
     * StartInfoEntity.
     */
    @Override
    public FeedConditionEntity clone() throws CloneNotSupportedException {
        // After Object.clone the copy holds the same mStart reference as this, so testing the
        // copy's field is the same as testing mStart.
        Object object = super.clone();
        // Object.clone keeps the runtime class of this, so the copy branch is the one taken.
        if (object instanceof FeedConditionEntity) {
            FeedConditionEntity controlCardEntity = (FeedConditionEntity) object;
            if (controlCardEntity.mStart != null) {
                // Replaces the shared start with its own clone. After this, editing one
                // condition's start leaves the other's unchanged.
                controlCardEntity.mStart = mStart.clone();
            }
            return controlCardEntity;
        } else {
            return new FeedConditionEntity();
        }
    }
}
