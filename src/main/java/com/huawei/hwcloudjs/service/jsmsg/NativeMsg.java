/*
 * Converts a message subclass into JSON for the JavaScript side. Metadata comes from the
 * class-level JSNativeMsg annotation, and the payload comes from fields marked JSField.
 * toJsonString writes the type first. It then reads each marked field by reflection through
 * setField, which stores the field's toString() value under the field name. A class without the
 * annotation reports an empty type and permission and is treated as not open.
 */
package com.huawei.hwcloudjs.service.jsmsg;

import com.huawei.hwcloudjs.annotation.JSField;
import com.huawei.hwcloudjs.annotation.JSNativeMsg;
import com.huawei.hwcloudjs.core.message.JsMessage;
import com.huawei.hwcloudjs.support.enables.INoProguard;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeMsg extends JsMessage implements INoProguard {
    /**
     * A field holding null is skipped, so it is absent from the JSON rather than written as null.
     * The previous accessible flag is restored afterwards.
     */
    private void setField(Field field, JSONObject jsonObject) throws IllegalAccessException {
        String name = field.getName();
        boolean isAccessible = field.isAccessible();
        field.setAccessible(true);
        Object fieldValue = field.get(this);
        if (fieldValue != null) {
            try {
                jsonObject.put(name, fieldValue.toString());
            } catch (JSONException ignored) {
            }
        }
        field.setAccessible(isAccessible);
    }

    public String getPermission() {
        JSNativeMsg annotation = getClass().getAnnotation(JSNativeMsg.class);
        return annotation != null ? annotation.permission() : "";
    }

    public String getType() {
        JSNativeMsg annotation = getClass().getAnnotation(JSNativeMsg.class);
        return annotation != null ? annotation.type() : "";
    }

    public boolean isOpen() {
        JSNativeMsg annotation = getClass().getAnnotation(JSNativeMsg.class);
        if (annotation != null) {
            return annotation.isOpen();
        }
        return false;
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
        } catch (JSONException ignored) {
            // If even the type cannot be stored, the caller gets an empty string instead of
            // partial JSON.
            return "";
        }
        // Serializes every declared field marked with @JSField.
        for (Field field : getClass().getDeclaredFields()) {
            // getDeclaredFields covers only the runtime class itself, so JSField fields inherited
            // from a superclass are left out, and a field that cannot be read is silently dropped.
            if (field.isAnnotationPresent(JSField.class)) {
                try {
                    setField(field, jsonObject);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return jsonObject.toString();
    }
}
