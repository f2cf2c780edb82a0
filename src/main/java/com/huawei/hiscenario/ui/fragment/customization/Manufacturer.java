/*
 * Vendor constants; matchManufacturer compares a constant's lowercased name with
 * DeviceInfo2.getManufacturer() lowercased, so ONEPLUS matches "OnePlus" exactly but not spaced
 * variants.
 */
package com.huawei.hiscenario.ui.fragment.customization;

import com.huawei.hiscenario.DeviceInfo2;

import java.util.Locale;
import java.util.Objects;

public enum Manufacturer {
    UNKNOWN,
    HUAWEI,
    HONOR,
    XIAOMI,
    OPPO,
    VIVO,
    SONY,
    ONEPLUS,
    SAMSUNG;

    public boolean matchManufacturer() {
        String manufacturer1 = this.name().toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps case folding the same whatever the device's default locale is.
        String manufacturer2 = DeviceInfo2.getManufacturer().toLowerCase(Locale.ROOT);
        return Objects.equals(manufacturer1, manufacturer2);
    }
}
