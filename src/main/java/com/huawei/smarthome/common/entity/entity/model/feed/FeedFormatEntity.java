/*
 * Describes what a card shows: its title, type, icon and background, a bound condition id, a text
 * content, and three button lists for main, more and digital buttons. Fields map to JSON keys
 * through annotations on each field and on its accessors. clone returns a copy in which each
 * non-null list is a new ArrayList filled with cloned FeedButtonEntity objects. FeedInfo.clone
 * relies on this to produce a format that can be edited without touching the original.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片模板内容，内部含有卡片button信息，确定卡片展现的内容
 */
public class FeedFormatEntity implements Cloneable {
    /**
     * 卡片描述符
     */
    @JSONField(name = "title")
    public String mTitle;

    /**
     * 卡片类型
     * <p>
     * circle: 住宅普通卡片；ellipse：住宅定制卡片；ellipsebt：纯文本映射卡片
     * <p>
     * 住宅SVG卡片（横向、纵向）类似control的卡片，只是内容为svgURL unit：自定义单元格卡片；otn_hw：华为OTN
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * 卡片图标地址
     */
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * 卡片模板条件中的背景图地址信息
     */
    @JSONField(name = "background")
    public String mBackground;

    /**
     * 卡片模板的button集合
     */
    @JSONField(name = "buttons")
    public List<FeedButtonEntity> mButtons;

    /**
     * 更多按钮列表
     */
    @JSONField(name = "more")
    public List<FeedButtonEntity> mMoreButtons;

    /**
     * 填写id的条件会被视作数字类型button进行展示，值为条件的value中该字段标注的值
     */
    @JSONField(name = "digitals")
    public List<FeedButtonEntity> mDigitals;

    /**
     * 卡片模板关联conditionId信息（当卡片绑定条件模板时必须填写否则忽略）
     */
    @JSONField(name = "conditionId")
    public String mConditionId;

    /**
     * 绑定的文本信息 该标签在serviceType为7时需要填写具体的文本信息，其他类型忽略
     */
    @JSONField(name = "content")
    public String mContent;

    @JSONField(name = "background")
    public String getBackground() {
        return mBackground;
    }

    /**
     * Returns the stored list itself. clone uses this on the copy to add elements into the list it
     * has just set.
     */
    @JSONField(name = "buttons")
    public List<FeedButtonEntity> getButtons() {
        return mButtons;
    }

    @JSONField(name = "conditionId")
    public String getConditionId() {
        return mConditionId;
    }

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "digitals")
    public List<FeedButtonEntity> getDigitals() {
        return mDigitals;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "more")
    public List<FeedButtonEntity> getMoreButtons() {
        return mMoreButtons;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "background")
    public void setBackground(String background) {
        mBackground = background;
    }

    @JSONField(name = "buttons")
    public void setButtons(List<FeedButtonEntity> buttons) {
        mButtons = buttons;
    }

    @JSONField(name = "conditionId")
    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        mContent = content;
    }

    @JSONField(name = "digitals")
    public void setDigitals(List<FeedButtonEntity> digitals) {
        mDigitals = digitals;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }

    @JSONField(name = "more")
    public void setMoreButtons(List<FeedButtonEntity> moreButtons) {
        mMoreButtons = moreButtons;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    /**
     * mBackground prints last although it is declared fourth. The button lists print through
     * List.toString, which calls FeedButtonEntity.toString on each element.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FeedFormatEntity{");
        sb.append("mTitle='").append(mTitle).append('\'');
        sb.append(", mType='").append(mType).append('\'');
        sb.append(", mIcon='").append(mIcon).append('\'');
        sb.append(", mButtons=").append(mButtons);
        sb.append(", mMoreButtons=").append(mMoreButtons);
        sb.append(", mConditionId='").append(mConditionId).append('\'');
        sb.append(", mContent='").append(mContent).append('\'');
        sb.append(", mDigitals=").append(mDigitals);
        sb.append(", mBackground='").append(mBackground).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Deep-copies the three button lists. The string fields are shared, which is harmless because
     * strings cannot change.
     */
    @Override
    public FeedFormatEntity clone() throws CloneNotSupportedException {
        Object object = super.clone();
        // Object.clone keeps the runtime class of this, so this early return is not taken for a
        // normal instance.
        if (!(object instanceof FeedFormatEntity)) {
            return new FeedFormatEntity();
        }
        // At this point contentEntity shares all three list references with this. Each non-null
        // list is replaced below, and a null list stays null in the copy.
        FeedFormatEntity contentEntity = (FeedFormatEntity) object;
        if (mButtons != null) {
            // The new list is set before the loop so that getButtons on the copy returns it.
            // Adding first would append the clones into this instance's own list.
            contentEntity.setButtons(new ArrayList<>());
            for (FeedButtonEntity button : mButtons) {
                // Null entries are dropped rather than copied. For example, mButtons [a, null, b]
                // gives the copy [a', b'], one element shorter than the original.
                if (button == null) {
                    continue;
                }
                contentEntity.getButtons().add(button.clone());
            }
        }
        if (mMoreButtons != null) {
            // The same steps as for mButtons: set a fresh list first, then fill it with clones,
            // skipping null entries.
            contentEntity.setMoreButtons(new ArrayList<>());
            for (FeedButtonEntity button : mMoreButtons) {
                if (button == null) {
                    continue;
                }
                contentEntity.getMoreButtons().add(button.clone());
            }
        }
        if (mDigitals != null) {
            // The digital buttons are cloned in order, so when this loop completes the copy's list
            // has the same size and order as mDigitals.
            contentEntity.setDigitals(new ArrayList<>());
            for (FeedButtonEntity button : mDigitals) {
                contentEntity.getDigitals().add(button.clone());
            }
        }
        // The returned copy now shares no list or button object with this instance.
        return contentEntity;
    }
}
