/*
 * Holds one keyword choice: a display name, its value and a selection flag. GenericKeyValuePair
 * keeps a list of these, so a change to any field here changes that pair's equality and hash too.
 * A KeyVal can be made by constructor, setters or builder.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

/**
 * keyPair in Pair Object
 */
public class KeyVal {
    public String name;

    public String value;

    /**
     * A boxed Boolean with three states: null means not set, and null, TRUE and FALSE are each
     * distinct in equals and hashCode.
     */
    public Boolean isSelected;

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the Boolean as stored, so unboxing a null result in a boolean context throws
     * NullPointerException.
     */
    public Boolean getIsSelected() {
        return this.isSelected;
    }

    public static KeyValBuilder builder() {
        return new KeyValBuilder();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public KeyVal() {
    }

    public KeyVal(String name, String value, Boolean isSelected) {
        this.name = name;
        this.value = value;
        this.isSelected = isSelected;
    }

    public static class KeyValBuilder {

        public String name;

        public String value;

        public Boolean isSelected;

        /**
         * Package-private; use KeyVal.builder() from other packages.
         */
        KeyValBuilder() {
        }

        public KeyValBuilder name(String name) {
            this.name = name;
            return this;
        }

        public KeyValBuilder value(String value) {
            this.value = value;
            return this;
        }

        public KeyValBuilder isSelected(Boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        /**
         * Unset fields, including isSelected, stay null rather than false.
         */
        public KeyVal build() {
            return new KeyVal(this.name, this.value, this.isSelected);
        }

        @Override
        public String toString() {
            return "KeyVal.KeyValBuilder(name=" + this.name +
                    ", value=" + this.value +
                    ", isSelected=" + this.isSelected +
                    ")";
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof KeyVal;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KeyVal)) {
            return false;
        }
        KeyVal keyVal = (KeyVal) object;
        if (!keyVal.canEqual(this)) {
            return false;
        }
        String name = getName();
        String otherName = keyVal.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String value = getValue();
        String otherValue = keyVal.getValue();
        if (value == null ? otherValue != null : !value.equals(otherValue)) {
            return false;
        }
        Boolean isSelected = getIsSelected();
        Boolean otherIsSelected = keyVal.getIsSelected();
        // Null-safe: a null flag equals only another null flag, never FALSE.
        if (isSelected == null ? otherIsSelected != null : !isSelected.equals(otherIsSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String value = getValue();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        Boolean isSelected = getIsSelected();
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 43. With name and
        // value null and isSelected TRUE the result is 102, then 6061, then 6061*59+1231 = 358830.
        result = result * 59 + (isSelected == null ? 43 : isSelected.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints isSelected as true, false or null.
        return "KeyVal(name=" + getName() +
                ", value=" + getValue() +
                ", isSelected=" + getIsSelected() +
                ")";
    }
}
