/*
 * Class with no fields or methods; it carries no state or behavior.
 */
package com.huawei.hiscenario;

public class EmptyPlaceholder {
}
