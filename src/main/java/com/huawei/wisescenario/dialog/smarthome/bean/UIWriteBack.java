/*
 * Carries one item's saved data to the dialog window's save callbacks: value, display text, source
 * item, id and inner value. Lombok generates a getter and a setter for each field.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Specifically used to save data.
 */
@Getter
@Setter
public final class UIWriteBack {
    public Object value;

    public String showValue;

    public UIListMetaInfo dlgItem;

    public String id;

    public Object innerValue;
}
