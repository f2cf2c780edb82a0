package com.huawei.smarthome.login.deeplink.definition;

import androidx.annotation.Keep;

import cafebabe.Assertion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数组规则，一条url可以定义多个规则
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AssertionArray {
    /**
     * Assertion数组
     *
     * @return Assertion[]
     */
    @Keep
    Assertion[] value();
}
