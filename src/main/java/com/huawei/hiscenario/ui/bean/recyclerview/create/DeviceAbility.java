/*
 * Holds the list of product IDs that a device-ability lookup returns and gives that list value
 * semantics. The constructor, the setter and the builder all keep the list by reference, so
 * equals, hashCode and toString reflect its contents at the time of the call. The builder collects
 * the list, and build passes it to the one-argument constructor.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import java.util.List;

/**
 * 设备能力接口返回prodId
 */
public class DeviceAbility {
    /**
     * 设备能力的prodId
     */
    public List<String> haveAbilityProdIds;

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to the
     * list show through here; null is allowed.
     */
    public DeviceAbility(List<String> value) {
        haveAbilityProdIds = value;
    }

    public DeviceAbility() {
    }

    public static DeviceAbilityBuilder builder() {
        return new DeviceAbilityBuilder();
    }

    public boolean canEqual(final Object other) {
         return other instanceof DeviceAbility;
     }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeviceAbility)) {
            return false;
        }
        final DeviceAbility other2 = (DeviceAbility) other;
        // Calling the other object's canEqual lets a subclass that narrows canEqual refuse
        // equality in both directions.
        if (!other2.canEqual(this)) {
            return false;
        }
        final Object this$haveAbilityProdIds = getHaveAbilityProdIds();
        final Object other$haveAbilityProdIds = other2.getHaveAbilityProdIds();
        if (this$haveAbilityProdIds == null ? other$haveAbilityProdIds != null : !this$haveAbilityProdIds.equals(other$haveAbilityProdIds)) {
            return false;
        }
        return true;
    }

    public List<String> getHaveAbilityProdIds() {
        return this.haveAbilityProdIds;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final Object $haveAbilityProdIds = getHaveAbilityProdIds();
        // A null list adds 43, so a DeviceAbility with no list hashes to 1 * 59 + 43 = 102.
        // Otherwise the list's own hash is used, which keeps the hash consistent with equals.
        result = result * 59 + ($haveAbilityProdIds == null ? 43 : $haveAbilityProdIds.hashCode());
        return result;
    }

    public void setHaveAbilityProdIds(final List<String> haveAbilityProdIds) {
        this.haveAbilityProdIds = haveAbilityProdIds;
    }

    @Override
    public String toString() {
        return "DeviceAbility(haveAbilityProdIds=" + getHaveAbilityProdIds() + ")";
    }

    public static class DeviceAbilityBuilder {
        public List<String> haveAbilityProdIds;

        public DeviceAbilityBuilder() {
        }

        public DeviceAbility build() {
            return new DeviceAbility(this.haveAbilityProdIds);
        }

        public DeviceAbilityBuilder haveAbilityProdIds(final List<String> haveAbilityProdIds) {
            this.haveAbilityProdIds = haveAbilityProdIds;
            return this;
        }

        @Override
        public String toString() {
            return "DeviceAbility.DeviceAbilityBuilder(haveAbilityProdIds=" + this.haveAbilityProdIds + ")";
        }
    }
}
