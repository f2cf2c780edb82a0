/*
 * Carries three event counts as plain ints (manual, automatic and total) with value-based
 * equality, hashing and text form. The counts can be set through the three-argument constructor,
 * the builder or the setters. Nothing here derives the total from the other two or checks it
 * against them, so callers must keep eventCount consistent themselves.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

/**
 * 事件个数信息
 */
public class EventInfo {
    /**
     * 手动事件个数
     */
    public int manualEventCount;
    /**
     * 自动事件个数
     */
    public int autoEventCount;
    /**
     * 事件总数
     */
    public int eventCount;

    /**
     * The arguments are positional and all int, so swapping manualCount and autoCount compiles
     * without warning. The builder's build passes them in this order.
     */
    public EventInfo(final int manualCount, final int autoCount, final int eventCount) {
        manualEventCount = manualCount;
        autoEventCount = autoCount;
        this.eventCount = eventCount;
    }

    public EventInfo() {
    }

    public static EventInfoBuilder builder() {
        return new EventInfoBuilder();
    }

    public boolean canEqual(final Object other) {
         return other instanceof EventInfo;
     }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EventInfo)) {
            return false;
        }
        final EventInfo other2 = (EventInfo) other;
        if (!other2.canEqual(this)) {
            return false;
        }
        // All three counts must match. Two infos with the same total but a different split between
        // manual and auto are not equal.
        if (getManualEventCount() != other2.getManualEventCount()) {
            return false;
        }
        if (getAutoEventCount() != other2.getAutoEventCount()) {
            return false;
        }
        if (getEventCount() != other2.getEventCount()) {
            return false;
        }
        return true;
    }

    public int getAutoEventCount() {
        return this.autoEventCount;
    }

    public int getEventCount() {
        return this.eventCount;
    }

    public int getManualEventCount() {
        return this.manualEventCount;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds in the counts with multiplier 59. For manual 1, auto 2 and total 3 this gives ((1
        // * 59 + 1) * 59 + 2) * 59 + 3 = 208981; large counts can wrap around in int arithmetic.
        result = result * 59 + getManualEventCount();
        result = result * 59 + getAutoEventCount();
        result = result * 59 + getEventCount();
        return result;
    }

    public void setAutoEventCount(final int autoEventCount) {
        this.autoEventCount = autoEventCount;
    }

    public void setEventCount(final int eventCount) {
        this.eventCount = eventCount;
    }

    public void setManualEventCount(final int manualEventCount) {
        this.manualEventCount = manualEventCount;
    }

    @Override
    public String toString() {
        return "EventInfo(manualEventCount=" + getManualEventCount() + ", autoEventCount=" + getAutoEventCount() + ", eventCount=" + getEventCount() + ")";
    }

    public static class EventInfoBuilder {
        public int manualEventCount;
        public int autoEventCount;
        public int eventCount;

        /**
         * All counts start at 0, so any count not set before build comes out as 0.
         */
        public EventInfoBuilder() {
        }

        public EventInfoBuilder autoEventCount(final int autoEventCount) {
            this.autoEventCount = autoEventCount;
            return this;
        }

        /**
         * Each build returns a new EventInfo made from the current builder values.
         */
        public EventInfo build() {
            return new EventInfo(this.manualEventCount, this.autoEventCount, this.eventCount);
        }

        public EventInfoBuilder eventCount(final int eventCount) {
            this.eventCount = eventCount;
            return this;
        }

        public EventInfoBuilder manualEventCount(final int manualEventCount) {
            this.manualEventCount = manualEventCount;
            return this;
        }

        @Override
        public String toString() {
            return "EventInfo.EventInfoBuilder(manualEventCount=" + this.manualEventCount + ", autoEventCount=" + this.autoEventCount + ", eventCount="
                    + this.eventCount + ")";
        }
    }
}
