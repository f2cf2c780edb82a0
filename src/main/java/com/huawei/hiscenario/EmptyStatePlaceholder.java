/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.huawei.hiscenario;

public class EmptyStatePlaceholder {}
