/*
 * Top-level container for a generic response: a version string and a list of GenericKeyValuePair
 * entries. Equality and hashing cascade down through each pair and its KeyVal keywords. Two
 * responses match only when every nested name, value, keyword and selection flag matches, in the
 * same order.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import java.util.List;

/**
 * Generic Object
 */
public class GenericResponse {
    public String version;

    public List<GenericKeyValuePair> values;

    public GenericResponse() {
    }

    /**
     * Keeps the given list reference as is, without copying it.
     */
    public GenericResponse(String version, List<GenericKeyValuePair> values) {
        this.version = version;
        this.values = values;
    }

    public String getVersion() {
        return this.version;
    }

    public List<GenericKeyValuePair> getValues() {
        return this.values;
    }

    public static GenericResponseBuilder builder() {
        return new GenericResponseBuilder();
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setValues(List<GenericKeyValuePair> values) {
        this.values = values;
    }

    public static class GenericResponseBuilder {
        public String version;

        public List<GenericKeyValuePair> values;

        /**
         * Package-private; callers outside this package start from GenericResponse.builder().
         */
        GenericResponseBuilder() {
        }

        public GenericResponseBuilder version(String version) {
            this.version = version;
            return this;
        }

        public GenericResponseBuilder values(List<GenericKeyValuePair> values) {
            this.values = values;
            return this;
        }

        /**
         * Each call yields a new response from the current values, and unset fields stay null.
         */
        public GenericResponse build() {
            return new GenericResponse(this.version, this.values);
        }

        @Override
        public String toString() {
            return "GenericResponse.GenericResponseBuilder(version=" + this.version +
                    ", values=" + this.values +
                    ")";
        }
    }

    /**
     * Called on the other object in equals; a subclass that overrides it can refuse to match a
     * plain GenericResponse.
     */
    public boolean canEqual(Object other) {
        return other instanceof GenericResponse;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GenericResponse)) {
            return false;
        }
        GenericResponse genericResponse = (GenericResponse) object;
        if (!genericResponse.canEqual(this)) {
            return false;
        }
        String version = getVersion();
        String otherVersion = genericResponse.getVersion();
        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
            return false;
        }
        List<GenericKeyValuePair> values = getValues();
        List<GenericKeyValuePair> otherValues = genericResponse.getValues();
        // An empty list and null are not equal here: null matches only null.
        if (values == null ? otherValues != null : !values.equals(otherValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String verion = getVersion();
        // Uses the same 59/43 scheme as the other beans. With both fields null the hash is
        // 102*59+43 = 6061; an empty values list adds 1 instead of 43, because an empty List
        // hashes to 1, giving 6019.
        result = result * 59 + (verion == null ? 43 : verion.hashCode());
        List<GenericKeyValuePair> values = getValues();
        result = result * 59 + (values == null ? 43 : values.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GenericResponse(version=" + getVersion() +
                ", values=" + getValues() +
                ")";
    }
}
