/*
 * Pairs a display text with its list of BubbleBean items, the same two values EcaItem exposes,
 * though this class does not implement it. It has no no-argument constructor and no builder, so
 * both values are set at creation and can be changed later only through the setters.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import java.util.List;

public class NameBean {
    public String nameDescription;

    public List<BubbleBean> bubbleBeans;

    public String getNameDescription() {
        return this.nameDescription;
    }

    public List<BubbleBean> getBubbleBeans() {
        return this.bubbleBeans;
    }

    public void setNameDescription(String nameDescription) {
        this.nameDescription = nameDescription;
    }

    public void setBubbleBeans(List<BubbleBean> bubbleBeans) {
        this.bubbleBeans = bubbleBeans;
    }

    /**
     * Stores the given list reference, not a copy. Null is accepted, and equals, hashCode and
     * toString all handle it.
     */
    public NameBean(String nameDescription, List<BubbleBean> bubbleBeans) {
        this.nameDescription = nameDescription;
        this.bubbleBeans = bubbleBeans;
    }

    public boolean canEqual(Object other) {
        return other instanceof NameBean;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NameBean)) {
            return false;
        }
        NameBean nameBean = (NameBean) object;
        if (!nameBean.canEqual(this)) {
            return false;
        }
        String nameDescription = getNameDescription();
        String otherNameDescription = nameBean.getNameDescription();
        if (nameDescription == null ? otherNameDescription != null : !nameDescription.equals(otherNameDescription)) {
            return false;
        }
        List<BubbleBean> bubbleBeans = getBubbleBeans();
        List<BubbleBean> otherBubbleBeans = nameBean.getBubbleBeans();
        // Order matters here: List.equals compares BubbleBean elements position by position with
        // BubbleBean.equals.
        if (bubbleBeans == null ? otherBubbleBeans != null : !bubbleBeans.equals(otherBubbleBeans)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String nameDescription = getNameDescription();
        result = result * 59 + (nameDescription == null ? 43 : nameDescription.hashCode());
        List<BubbleBean> bubbleBeans = getBubbleBeans();
        // With both fields null the hash is 102*59+43 = 6061; an empty list adds 1 instead of 43,
        // giving 6019.
        result = result * 59 + (bubbleBeans == null ? 43 : bubbleBeans.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NameBean(nameDescription=" + getNameDescription() +
                ", bubbleBeans=" + getBubbleBeans() +
                ")";
    }
}
