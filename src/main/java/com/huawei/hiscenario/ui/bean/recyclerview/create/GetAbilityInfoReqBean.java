/*
 * Holds the parameters of a device-ability request: two integer selectors, type and subType, and a
 * product ID. Instances come from the three-argument constructor, from the builder, or from the
 * empty constructor plus setters. equals, hashCode and toString all compare or print all three
 * fields.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

/**
 * 获取设备能力接口请求体
 */
public class GetAbilityInfoReqBean {
    /**
     * No range is checked for type or subType; any int is stored and compared as it is.
     */
    public int type;

    public int subType;

    public String prodId;

    /**
     * Takes its arguments in the order type, subType, prodId, the same order that build uses.
     */
    public GetAbilityInfoReqBean(int type, int subType, String prodId) {
        this.type = type;
        this.subType = subType;
        this.prodId = prodId;
    }

    public GetAbilityInfoReqBean() {
    }

    public static GetAbilityInfoReqBeanBuilder builder() {
        return new GetAbilityInfoReqBeanBuilder();
    }

    public boolean canEqual(final Object other) {
         return other instanceof GetAbilityInfoReqBean;
     }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAbilityInfoReqBean)) {
            return false;
        }
        final GetAbilityInfoReqBean other2 = (GetAbilityInfoReqBean) other;
        if (!other2.canEqual(this)) {
            return false;
        }
        // The int selectors are checked first with !=, then prodId with a null-safe test, so two
        // requests that both lack a prodId are equal when type and subType match.
        if (getType() != other2.getType()) {
            return false;
        }
        if (getSubType() != other2.getSubType()) {
            return false;
        }
        final Object this$prodId = getProdId();
        final Object other$prodId = other2.getProdId();
        if (this$prodId == null ? other$prodId != null : !this$prodId.equals(other$prodId)) {
            return false;
        }
        return true;
    }

    public String getProdId() {
        return this.prodId;
    }

    public int getSubType() {
        return this.subType;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + getType();
        result = result * 59 + getSubType();
        final Object $prodId = getProdId();
        // For type 1, subType 2 and no prodId: 1 * 59 + 1 = 60, then 60 * 59 + 2 = 3542, then 3542
        // * 59 + 43 = 209021.
        result = result * 59 + ($prodId == null ? 43 : $prodId.hashCode());
        return result;
    }

    public void setProdId(final String prodId) {
        this.prodId = prodId;
    }

    public void setSubType(final int subType) {
        this.subType = subType;
    }

    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GetAbilityInfoReqBean(type=" + getType() + ", subType=" + getSubType() + ", prodId=" + getProdId() + ")";
    }

    public static class GetAbilityInfoReqBeanBuilder {
        public int type;
        public int subType;

        public String prodId;

        /**
         * A new builder holds type 0, subType 0 and a null prodId, and build passes on these
         * defaults for any setter that was not called.
         */
        public GetAbilityInfoReqBeanBuilder() {
        }

        public GetAbilityInfoReqBean build() {
            return new GetAbilityInfoReqBean(this.type, this.subType, this.prodId);
        }

        public GetAbilityInfoReqBeanBuilder prodId(final String prodId) {
            this.prodId = prodId;
            return this;
        }

        public GetAbilityInfoReqBeanBuilder subType(final int subType) {
            this.subType = subType;
            return this;
        }

        @Override
        public String toString() {
            return "GetAbilityInfoReqBean.GetAbilityInfoReqBeanBuilder(type=" + this.type + ", subType=" + this.subType + ", prodId=" + this.prodId + ")";
        }

        public GetAbilityInfoReqBeanBuilder type(final int type) {
            this.type = type;
            return this;
        }
    }
}
