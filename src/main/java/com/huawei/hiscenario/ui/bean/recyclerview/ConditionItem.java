/*
 * Holds one condition row for a list: an id, a support status, a display text, its bubble list and
 * a promotion string, exposed through EcaItem plus two extra getters. Instances come from the
 * five-argument constructor or from the nested builder, which only collects values and hands them
 * to that constructor. Equality, hashing and printing all read the five fields through their
 * getters.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import java.util.List;

public class ConditionItem implements EcaItem {
    public String cid;

    /**
     * ECAStatus does not override equals, so equals compares this field by identity. The enum's
     * identity-based hashCode means this object's hash can differ between runs.
     */
    public ECAStatus ecaStatus;

    public String nameDescription;

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up here and in equals and hashCode.
     */
    public List<BubbleBean> bubbleBeans;

    public String promotion;

    @Override
    public ECAStatus getEcaStatus() {
        return this.ecaStatus;
    }

    @Override
    public String getNameDescription() {
        return this.nameDescription;
    }

    @Override
    public List<BubbleBean> getBubbleBeans() {
        return this.bubbleBeans;
    }

    public String getPromotion() {
        return this.promotion;
    }

    public String getCid() {
        return this.cid;
    }

    public static ConditionItemBuilder builder() {
        return new ConditionItemBuilder();
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setEcaStatus(ECAStatus ecaStatus) {
        this.ecaStatus = ecaStatus;
    }

    public void setNameDescription(String nameDescription) {
        this.nameDescription = nameDescription;
    }

    public void setBubbleBeans(List<BubbleBean> bubbleBeans) {
        this.bubbleBeans = bubbleBeans;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public ConditionItem() {
    }

    public ConditionItem(String cid, ECAStatus ecaStatus, String nameDescription, List<BubbleBean> bubbleBeans, String promotion) {
        this.cid = cid;
        this.ecaStatus = ecaStatus;
        this.nameDescription = nameDescription;
        this.bubbleBeans = bubbleBeans;
        this.promotion = promotion;
    }

    /**
     * Mutable and reusable: each build() call creates a new ConditionItem from the builder's
     * current values, and unset fields stay null. Items built from one builder share the same
     * bubble list.
     */
    public static class ConditionItemBuilder {

        public String cid;

        public ECAStatus ecaStatus;

        public String nameDescription;

        public List<BubbleBean> bubbleBeans;

        public String promotion;

        public ConditionItemBuilder() {
        }

        public ConditionItemBuilder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public ConditionItemBuilder ecaStatus(ECAStatus ecaStatus) {
            this.ecaStatus = ecaStatus;
            return this;
        }

        public ConditionItemBuilder nameDescription(String nameDescription) {
            this.nameDescription = nameDescription;
            return this;
        }

        public ConditionItemBuilder bubbleBeans(List<BubbleBean> bubbleBeans) {
            this.bubbleBeans = bubbleBeans;
            return this;
        }

        public ConditionItemBuilder promotion(String promotion) {
            this.promotion = promotion;
            return this;
        }

        public ConditionItem build() {
            return new ConditionItem(this.cid, this.ecaStatus, this.nameDescription, this.bubbleBeans, this.promotion);
        }

        @Override
        public String toString() {
            return "ConditionItem.ConditionItemBuilder(cid=" + this.cid +
                    ", ecaStatus=" + this.ecaStatus +
                    ", nameDescription=" + this.nameDescription +
                    ", bubbleBeans=" + this.bubbleBeans +
                    ", promotion=" + this.promotion +
                    ")";
        }
    }

    /**
     * Called on the other object in equals, so a subclass that overrides it can refuse to match a
     * plain ConditionItem in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof ConditionItem;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ConditionItem)) {
            return false;
        }
        ConditionItem conditionItem = (ConditionItem) object;
        if (!conditionItem.canEqual(this)) {
            return false;
        }
        String cid = getCid();
        String otherCid = conditionItem.getCid();
        // Null-safe comparison: two nulls match, null against non-null fails, and otherwise
        // String.equals decides.
        if (cid == null ? otherCid != null : !cid.equals(otherCid)) {
            return false;
        }
        ECAStatus ecaStatus = getEcaStatus();
        ECAStatus otherEcaStatus = conditionItem.getEcaStatus();
        if (ecaStatus == null ? otherEcaStatus != null : !ecaStatus.equals(otherEcaStatus)) {
            return false;
        }
        String nameDescription = getNameDescription();
        String otherNameDescription = conditionItem.getNameDescription();
        if (nameDescription == null ? otherNameDescription != null : !nameDescription.equals(otherNameDescription)) {
            return false;
        }
        List<BubbleBean> bubbleBeans = getBubbleBeans();
        List<BubbleBean> otherBubbleBeans = conditionItem.getBubbleBeans();
        // List.equals matches elements in order with BubbleBean.equals, so the same bubbles in a
        // different order make the items unequal.
        if (bubbleBeans == null ? otherBubbleBeans != null : !bubbleBeans.equals(otherBubbleBeans)) {
            return false;
        }
        String promotion = getPromotion();
        String otherPromotion = conditionItem.getPromotion();
        if (promotion == null ? otherPromotion != null : !promotion.equals(otherPromotion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String cid = getCid();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With all five
        // fields null the result runs 102, 6061, 357642, 21100921, 1244954382.
        result = result * 59 + (cid == null ? 43 : cid.hashCode());
        ECAStatus ecaStatus = getEcaStatus();
        result = result * 59 + (ecaStatus == null ? 43 : ecaStatus.hashCode());
        String nameDescription = getNameDescription();
        result = result * 59 + (nameDescription == null ? 43 : nameDescription.hashCode());
        List<BubbleBean> bubbleBeans = getBubbleBeans();
        result = result * 59 + (bubbleBeans == null ? 43 : bubbleBeans.hashCode());
        String promotion = getPromotion();
        result = result * 59 + (promotion == null ? 43 : promotion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // ecaStatus prints through ECAStatus.toString, which shows only its description in a
        // ShowDataStatus{...} wrapper, not the constant name.
        return "ConditionItem(cid=" + getCid() +
                ", ecaStatus=" + getEcaStatus() +
                ", nameDescription=" + getNameDescription() +
                ", bubbleBeans=" + getBubbleBeans() +
                ", promotion=" + getPromotion() +
                ")";
    }
}
