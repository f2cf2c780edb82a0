/*
 * Models an expand/collapse row: a label plus a flag for whether the section is open. Items are
 * made through the public constructors, the setters, or the builder from builder(), and are
 * compared, hashed and printed by both fields.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

public class ExpandItem {
    public String expandDescription;

    public boolean isExpand;

    public String getExpandDescription() {
        return this.expandDescription;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public static ExpandItemBuilder builder() {
        return new ExpandItemBuilder();
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setExpandDescription(String expandDescription) {
        this.expandDescription = expandDescription;
    }

    public ExpandItem() {
    }

    public ExpandItem(String expandDescription, boolean isExpand) {
        this.expandDescription = expandDescription;
        this.isExpand = isExpand;
    }

    public static class ExpandItemBuilder {

        public String expandDescription;

        public boolean isExpand;

        /**
         * Package-private, so code outside this package must start from ExpandItem.builder().
         */
        ExpandItemBuilder() {
        }

        public ExpandItemBuilder expandDescription(String expandDescription) {
            this.expandDescription = expandDescription;
            return this;
        }

        public ExpandItemBuilder isExpand(boolean isExpand) {
            this.isExpand = isExpand;
            return this;
        }

        /**
         * Unset fields default to null and false, and each call makes a fresh item from the
         * current builder values.
         */
        public ExpandItem build() {
            return new ExpandItem(this.expandDescription, this.isExpand);
        }

        @Override
        public String toString() {
            return "ExpandItem.ExpandItemBuilder(expandDescription=" + this.expandDescription + ", isExpand=" + this.isExpand + ")";
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof ExpandItem;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ExpandItem)) {
            return false;
        }
        ExpandItem expandItem = (ExpandItem) object;
        // Asking the other object's canEqual keeps equals symmetric when a subclass narrows which
        // types it will match.
        if (!expandItem.canEqual(this)) {
            return false;
        }
        String expandDescription = getExpandDescription();
        String expandDescription2 = expandItem.getExpandDescription();
        if (expandDescription == null ? expandDescription2 != null : !expandDescription.equals(expandDescription2)) {
            return false;
        }
        boolean isExpand = isExpand();
        // The flag is compared as a primitive, so no null case arises here.
        return isExpand == expandItem.isExpand();
    }

    @Override
    public int hashCode() {
        int result = 1;
        String expandDescription = getExpandDescription();
        result = result * 59 + (expandDescription == null ? 43 : expandDescription.hashCode());
        // A boolean adds 79 for true and 97 for false. With a null label, an open item hashes to
        // 102*59+79 = 6097 and a closed one to 6115.
        result = result * 59 + (isExpand() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "ExpandItem(expandDescription=" + getExpandDescription() + ", isExpand=" + isExpand() + ")";
    }
}
