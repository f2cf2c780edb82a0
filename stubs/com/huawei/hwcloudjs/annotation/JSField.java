// Stand-in for the hwcloudjs @JSField annotation (not served as a jar): only what this app calls.
package com.huawei.hwcloudjs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a message that goes into its JSON.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JSField {
}
