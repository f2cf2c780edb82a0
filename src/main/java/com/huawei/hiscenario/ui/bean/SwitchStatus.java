/*
 * Pairs two nullable Boolean flags and defines value equality and hashing over both, so Lombok's
 * @Data keeps these hand-written versions. Equals matches null only to null, asks the other
 * object's canEqual for symmetry with subclasses, and logs a warning each time a non-null flag
 * matches.
 */
package com.huawei.hiscenario.ui.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AllArgsConstructor
@Data
public class SwitchStatus {
    public static final Logger LOG = LoggerFactory.getLogger(SwitchStatus.class);

    public Boolean isChecked;
    public Boolean isByTouch;

    /**
     * A subclass overriding this can refuse equality with plain instances, since equals calls it
     * on the other object.
     */
    public boolean canEqual(Object o) {
        return o instanceof SwitchStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchStatus)) {
            return false;
        }
        SwitchStatus status = (SwitchStatus) o;
        if (!status.canEqual(this)) {
            return false;
        }
        Boolean thisChecked = getIsChecked();
        Boolean otherChecked = status.getIsChecked();
        // A null checked flag equals only another null one.
        if (thisChecked == null) {
            if (otherChecked != null) {
                return false;
            }
        } else {
            if (!thisChecked.equals(otherChecked)) {
                return false;
            }
            LOG.warn("no check status hit");
        }
        Boolean thisByTouch = getIsByTouch();
        Boolean otherByTouch = status.getIsByTouch();
        if (thisByTouch == null) {
            // With both touch flags null the result is settled here, skipping the warning below.
            return otherByTouch == null;
        }
        if (!thisByTouch.equals(otherByTouch)) {
            return false;
        }
        LOG.warn("no touch status hit");
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplier 59 and null value 43 make null hash apart from false; both flags null gives
        // (1*59+43)*59+43 = 6061.
        int result = 1;
        Boolean checked = getIsChecked();
        result = result * 59 + (checked == null ? 43 : checked.hashCode());
        Boolean byTouch = getIsByTouch();
        result = result * 59 + (byTouch == null ? 43 : byTouch.hashCode());
        return result;
    }
}
