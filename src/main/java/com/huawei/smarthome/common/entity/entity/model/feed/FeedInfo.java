/*
 * Top-level model for one card message: its id and version, status and condition logic, lifetime
 * settings (disappear mode, priority, duration), the display format, the condition list, and the
 * list of keys bound to conditions. Fields map to JSON keys through annotations on each field and
 * its accessors; mIsButtonGone is marked serialize=false, so it is left out when the object is
 * serialized. clone builds a deep copy by delegating down the tree: StartInfoEntity, each
 * FeedConditionEntity (which clones its own start), each FeedKeyEntity, and the FeedFormatEntity
 * (which clones its button lists). The copy can then be changed without affecting the instance it
 * came from.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片通用属性
 */
public class FeedInfo implements Cloneable {
    /**
     * SSH协商版本
     */
    @JSONField(name = "version")
    public String mVersion;

    /**
     * 卡片id
     */
    @JSONField(name = "id")
    public int mFeedId;

    /**
     * 卡片图标
     */
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * 卡片状态 位域假定都以0为最低位
     * 一般卡片：
     * 0：表示为期望形态
     * 1：位表示为故障形态
     * 事件卡片：
     * 0：表示无闪烁
     * 1：表示闪烁
     */
    @JSONField(name = "status")
    public String mStatus;

    /**
     * 卡片模板条件间复合关系
     * 可选值：AND(条件与），OR(条件或)，&|二进制逻辑表达式后续扩展
     */
    @JSONField(name = "logic")
    public String mLogic;

    /**
     * 条件约束起始信息
     */
    @JSONField(name = "start")
    public StartInfoEntity mStart;

    /**
     * 卡片消失方式
     * 0：本次卡片上报后会立即消失，端侧及应用侧都不会展示
     * 1：本次卡片上报后会立即消失，应用侧不会展示，端侧展示；
     * 2：本次卡片上报后在应用侧和端侧都不会立即消失，当备注信息中存在“FAULT_FEED”字样时会在故障彻底恢复后消失，
     * 当备注信息中不存在“FAULT_FEED”字样时会在设备被移除后删除
     */
    @JSONField(name = "disappear")
    public int mDisappear;

    /**
     * 卡片优先级
     * <p>
     * 0 1 2
     * <p>
     * unkonwn low high
     */
    @JSONField(name = "priority")
    public int mPriority;

    /**
     * 卡片有效期(收到该卡片后N秒，如果还未收到下一条卡片消息，将默认关闭该卡片)
     */
    @JSONField(name = "duration")
    public int mDuration;

    /**
     * 卡片的二元化标签属性，用于表征app卡片消息在设备端的显示规则
     */
    @JSONField(name = "format")
    public FeedFormatEntity mFormat;

    /**
     * 模板条件属性，包含所有条件描述
     */
    @JSONField(name = "conditions")
    public List<FeedConditionEntity> mConditions;

    /**
     * 卡片模板关键信息，用于和模板条件绑定（conditionId和button中的conditionId同时存在时必须一致）
     */
    @JSONField(name = "keys")
    public List<FeedKeyEntity> mFeedKeys;

    /**
     * 设备是否已经忽略本消息，若true表示忽略，否则不参与判断
     */
    @JSONField(name = "ignore")
    public boolean mIsIgnore;

    /**
     * ignore为true时标注具体某次故障的时间信息，若改天时间故障恢复再次故障时该字段须更新为新故障时间信息
     */
    @JSONField(name = "ignoreTime")
    public String mIgnoreTime;

    /**
     * Android获取健码的产品id
     */
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * HOS获取健码的产品id
     */
    @JSONField(name = "markProdId")
    public String mMarkProductId;

    /**
     * 卡片类型
     */
    @JSONField(name = "serviceType")
    public String mServiceType;

    /**
     * 控制类型button的展示(是否消失)
     */
    @JSONField(serialize = false)
    public boolean mIsButtonGone;

    /**
     * Returns the live list, not a copy. clone depends on this to add cloned conditions into the
     * list it has just set on the copy.
     */
    @JSONField(name = "conditions")
    public final List<FeedConditionEntity> getConditions() {
        return mConditions;
    }

    @JSONField(name = "disappear")
    public int getDisappear() {
        return mDisappear;
    }

    @JSONField(name = "duration")
    public int getDuration() {
        return mDuration;
    }

    /**
     * mFeedId is a primitive int, so a message without an "id" key yields 0. mDisappear, mPriority
     * and mDuration likewise default to 0.
     */
    @JSONField(name = "id")
    public int getFeedId() {
        return mFeedId;
    }

    /**
     * Returns the live key list, as getConditions does, and clone uses it the same way.
     */
    @JSONField(name = "keys")
    public final List<FeedKeyEntity> getFeedKeys() {
        return mFeedKeys;
    }

    @JSONField(name = "format")
    public FeedFormatEntity getFormat() {
        return mFormat;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "ignoreTime")
    public String getIgnoreTime() {
        return mIgnoreTime;
    }

    @JSONField(name = "logic")
    public String getLogic() {
        return mLogic;
    }

    @JSONField(name = "markProdId")
    public String getMarkProductId() {
        return mMarkProductId;
    }

    @JSONField(name = "priority")
    public int getPriority() {
        return mPriority;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取卡片类型
     *
     * @return String 卡片类型
     */
    @JSONField(name = "serviceType")
    public String getServiceType() {
        return mServiceType;
    }

    /**
     * 获取条件约束起始信息
     *
     * @return StartInfoEntity 起始信息
     */
    @JSONField(name = "start")
    public StartInfoEntity getStart() {
        return mStart;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "ignore")
    public boolean isIgnore() {
        return mIsIgnore;
    }

    /**
     * The serialize=false setting on both the field and this getter keeps the flag out of JSON
     * output. clone still carries it over, because Object.clone copies every primitive field.
     */
    @JSONField(serialize = false)
    public boolean isButtonGone() {
        return mIsButtonGone;
    }

    @JSONField(name = "conditions")
    public final void setConditions(List<FeedConditionEntity> conditions) {
        mConditions = conditions;
    }

    @JSONField(name = "disappear")
    public void setDisappear(int disappear) {
        mDisappear = disappear;
    }

    @JSONField(name = "duration")
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @JSONField(name = "id")
    public void setFeedId(int feedId) {
        mFeedId = feedId;
    }

    @JSONField(name = "keys")
    public final void setFeedKeys(List<FeedKeyEntity> feedKeys) {
        mFeedKeys = feedKeys;
    }

    @JSONField(name = "format")
    public final void setFormat(FeedFormatEntity format) {
        mFormat = format;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }

    @JSONField(serialize = false)
    public void setIsButtonGone(boolean buttonGone) {
        mIsButtonGone = buttonGone;
    }

    /**
     * The setter is named setIsIgnore while the getter is isIgnore; the annotation ties both to
     * the same "ignore" key.
     */
    @JSONField(name = "ignore")
    public void setIsIgnore(boolean ignore) {
        mIsIgnore = ignore;
    }

    @JSONField(name = "ignoreTime")
    public void setIgnoreTime(String ignoreTime) {
        mIgnoreTime = ignoreTime;
    }

    @JSONField(name = "logic")
    public void setLogic(String logic) {
        mLogic = logic;
    }

    @JSONField(name = "markProdId")
    public void setMarkProductId(String markProductId) {
        mMarkProductId = markProductId;
    }

    @JSONField(name = "priority")
    public void setPriority(int priority) {
        mPriority = priority;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    /**
     * 设置卡片类型
     *
     * @param serviceType String 卡片类型
     */
    @JSONField(name = "serviceType")
    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    /**
     * 设置条件约束起始信息
     *
     * @param start StartInfoEntity 起始信息
     */
    @JSONField(name = "start")
    public final void setStart(StartInfoEntity start) {
        mStart = start;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        mStatus = status;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * Prints every field except mServiceType and mIsButtonGone. Nested objects and lists print
     * through their own toString, so the output includes the whole format and every condition and
     * key.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedInfo{");
        sb.append("mVersion='");
        sb.append(mVersion);
        sb.append('\'');
        sb.append(", mFeedId=");
        sb.append(mFeedId);
        sb.append(", mIcon='");
        sb.append(mIcon);
        sb.append('\'');
        sb.append(", mStatus='");
        sb.append(mStatus);
        sb.append('\'');
        sb.append(", mLogic='");
        sb.append(mLogic);
        sb.append('\'');
        sb.append(", mStart=");
        sb.append(mStart);
        sb.append(", mDisappear=");
        sb.append(mDisappear);
        sb.append(", mPriority=");
        sb.append(mPriority);
        sb.append(", mDuration=");
        sb.append(mDuration);
        sb.append(", mConditions=");
        sb.append(mConditions);
        sb.append(", mFeedKeys=");
        sb.append(mFeedKeys);
        sb.append(", mFormat=");
        sb.append(mFormat);
        sb.append(", mIsIgnore=");
        sb.append(mIsIgnore);
        sb.append(", mIgnoreTime='");
        sb.append(mIgnoreTime);
        sb.append('\'');
        sb.append(", mProductId='");
        sb.append(mProductId);
        sb.append('\'');
        sb.append(", mMarkProductId='");
        sb.append(mMarkProductId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a copy in which the start, the conditions, the keys and the format are separate
     * objects from this instance's.
     */
    @Override
    public FeedInfo clone() throws CloneNotSupportedException {
        FeedInfo feedInfo = new FeedInfo();
        // Object.clone copies every field, including mIsButtonGone, mServiceType and the strings.
        // It shares the references to mStart, mConditions, mFeedKeys and mFormat until the steps
        // below replace them.
        Object object = super.clone();
        if (object instanceof FeedInfo) {
            FeedInfo controlCardEntity = (FeedInfo) object;
            // A null start, list or format stays null in the copy. Only the non-null parts are
            // replaced with copies.
            if (mStart != null) {
                controlCardEntity.setStart(mStart.clone());
            }
            if (mConditions != null) {
                // The fresh list is set before the loop so that getConditions on the copy returns
                // it. Adding first would append the clones into this instance's own conditions
                // list.
                controlCardEntity.setConditions(new ArrayList<>());
                for (FeedConditionEntity condition : mConditions) {
                    // Elements are cloned in order, so the copy keeps the original size and order.
                    // For example, [c1, c2] becomes [c1', c2'], each with its own start copy.
                    controlCardEntity.getConditions().add(condition.clone());
                }
            }
            if (mFeedKeys != null) {
                controlCardEntity.setFeedKeys(new ArrayList<>());
                for (FeedKeyEntity feedKey : mFeedKeys) {
                    // FeedKeyEntity holds only strings, so its field copy is enough to separate
                    // the two key lists.
                    controlCardEntity.getFeedKeys().add(feedKey.clone());
                }
            }
            if (mFormat != null) {
                // Delegates to FeedFormatEntity.clone, which rebuilds the main, more and digital
                // button lists of the format.
                controlCardEntity.setFormat(mFormat.clone());
            }
            return controlCardEntity;
        } else {
            return feedInfo;
        }
    }
}
