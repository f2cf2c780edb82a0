// Stand-in for the hwcloudjs @JSNativeMsg annotation (not served as a jar): only what this app calls.
package com.huawei.hwcloudjs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message class sent from native code to the page: its type, the permission it needs,
 * and whether it may be sent to any page.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JSNativeMsg {
    String type();

    String permission() default "";

    boolean isOpen() default false;
}
