/*
 * Request wrapper for the edge call, holding a Gson input object and an optional extension map;
 * its setters return this for chaining.
 */
package com.huawei.fgc.virtual.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Map;

public class EdgeRequest {
    @Keep
    public Map<?, ?> extension;

    @Keep
    public JsonObject inputParameter;

    public EdgeRequest setExtension(Map<?, ?> map) {
        this.extension = map;
        return this;
    }

    public EdgeRequest setInputParameter(JsonObject jsonObject) {
        this.inputParameter = jsonObject;
        return this;
    }

    /**
     * Gives the input parameter's hash code as a decimal string, or the extension map's if there
     * is no input, or Object's default text if neither is set.
     */
    @Override
    @NonNull
    public String toString() {
        JsonObject jsonObject = this.inputParameter;
        int hashCode;
        if (jsonObject != null) {
            hashCode = jsonObject.hashCode();
        } else {
            Map<?, ?> map = this.extension;
            if (map == null) {
                return super.toString();
            }
            hashCode = map.hashCode();
        }
        return String.valueOf(hashCode);
    }
}
