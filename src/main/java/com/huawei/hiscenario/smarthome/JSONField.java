/*
 * Names the JSON key for a field or accessor; runtime retention lets it be read reflectively.
 */
package com.huawei.hiscenario.smarthome;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JSONField {
    String name();
}
