/*
 * Carries one named entry of a generic response: a name, a value and a list of KeyVal keywords.
 * Instances are made through the constructors, the setters or the builder. Equality, hashing and
 * printing follow the three fields and reach into each KeyVal in turn, and GenericResponse holds
 * these entries in its values list.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import java.util.List;

/**
 * Generic Key-Pair Value Base bean
 */
public class GenericKeyValuePair {
    public String name;

    public String value;

    /**
     * Stored as the caller's list, not a copy, so later edits to that list change this object's
     * equality and hash.
     */
    public List<KeyVal> keywords;

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public List<KeyVal> getKeywords() {
        return this.keywords;
    }

    public static GenericKeyValuePairBuilder builder() {
        return new GenericKeyValuePairBuilder();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKeywords(List<KeyVal> keywords) {
        this.keywords = keywords;
    }

    public GenericKeyValuePair() {
    }

    public GenericKeyValuePair(String name, String value, List<KeyVal> keywords) {
        this.name = name;
        this.value = value;
        this.keywords = keywords;
    }

    public static class GenericKeyValuePairBuilder {

        public String name;

        public String value;

        public List<KeyVal> keywords;

        /**
         * Package-private; other packages get a builder only through
         * GenericKeyValuePair.builder().
         */
        GenericKeyValuePairBuilder() {
        }

        public GenericKeyValuePairBuilder name(String name) {
            this.name = name;
            return this;
        }

        public GenericKeyValuePairBuilder value(String value) {
            this.value = value;
            return this;
        }

        public GenericKeyValuePairBuilder keywords(List<KeyVal> keywords) {
            this.keywords = keywords;
            return this;
        }

        /**
         * Passes the builder's list reference through unchanged, so several pairs built from one
         * builder share it.
         */
        public GenericKeyValuePair build() {
            return new GenericKeyValuePair(this.name, this.value, this.keywords);
        }

        @Override
        public String toString() {
            return "GenericKeyValuePair.GenericKeyValuePairBuilder(name=" + this.name +
                    ", value=" + this.value +
                    ", keywords=" + this.keywords +
                    ")";
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof GenericKeyValuePair;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GenericKeyValuePair)) {
            return false;
        }
        GenericKeyValuePair genericKeyValuePair = (GenericKeyValuePair) object;
        if (!genericKeyValuePair.canEqual(this)) {
            return false;
        }
        String name = getName();
        String otherName = genericKeyValuePair.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String value = getValue();
        String otherValue = genericKeyValuePair.getValue();
        if (value == null ? otherValue != null : !value.equals(otherValue)) {
            return false;
        }
        List<KeyVal> keywords = getKeywords();
        List<KeyVal> otherKeywords = genericKeyValuePair.getKeywords();
        // List.equals compares KeyVal items one by one in order, and KeyVal.equals also checks
        // isSelected, so two pairs that differ only in which keyword is selected are unequal.
        if (keywords == null ? otherKeywords != null : !keywords.equals(otherKeywords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String name = getName();
        // Starts from 1, then for each field multiplies by 59 and adds its hash, or 43 for null;
        // with all three fields null the result goes 102, then 6061, then 357642.
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String value = getValue();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        List<KeyVal> genericKeyValuePair = getKeywords();
        result = result * 59 + (genericKeyValuePair == null ? 43 : genericKeyValuePair.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // keywords print through List.toString, which calls KeyVal.toString for each entry.
        return "GenericKeyValuePair(name=" + getName() +
                ", value=" + getValue() +
                ", keywords=" + getKeywords() +
                ")";
    }
}
