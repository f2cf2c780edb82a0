/*
 * Declares two argument-less navigation callbacks for an implementer to supply.
 */
package com.huawei.hiscenario.smarthome;

public interface JumpToSmartHome {

    void jumpToHaiQueVisitPosition();

    void jumpToHaoEnVoiceMessage();
}
