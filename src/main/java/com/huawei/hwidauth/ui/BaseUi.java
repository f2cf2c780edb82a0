/*
 * Empty abstract base for UI view types. It declares no members.
 */
package com.huawei.hwidauth.ui;

public abstract class BaseUi {
}
