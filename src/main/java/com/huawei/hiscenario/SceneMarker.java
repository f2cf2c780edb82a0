/*
 * Empty interface; BaseHandlerPresenter implements it, so each of its subclasses does too.
 */
package com.huawei.hiscenario;

public interface SceneMarker {
}
