/*
 * Builds control buttons for a curtain device page from a service type and a characteristic,
 * tagging each button with a numeric type. Motor-mode buttons get the curtain style given at
 * construction. Every other non-null input gets a generic bottom button.
 */
package com.huawei.app.devicecontrol.view.dynamicview.factory;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.BaseButtonFactory;
import cafebabe.AppLogger;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.CurtainControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;

/**
 * The Factory for creating curtain buttons.
 */
public class CurtainButtonFactory extends BaseButtonFactory {
    /**
     * Style handed to each CurtainControlButton this factory creates. It is set by the
     * constructor, but the field is public and can be reassigned between calls.
     */
    public CurtainStyle mStyle;

    public enum CurtainStyle {
        NORMAL, PUSH, ROLL;
    }

    public CurtainButtonFactory(CurtainStyle style) {
        mStyle = style;
    }

    @Override
    public BaseControlButton createButton(Context context, String serviceType,
        CharacteristicInfo characteristicInfo) {
        // A null argument yields null rather than a button, so callers must handle a null result.
        if (context == null || serviceType == null || characteristicInfo == null) {
            return null;
        }
        BaseControlButton baseControlButton = null;
        // The motor service's mode characteristic is the only case that gets the curtain-specific
        // button, tagged type 1. The style is applied before the image and text are set up.
        if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")
            && TextUtils.equals(serviceType, "motor")) {
            baseControlButton = new CurtainControlButton(context, serviceType, characteristicInfo);
            baseControlButton.setType(1);
            ((CurtainControlButton) baseControlButton).setCurtainStyle(mStyle);
            ((CurtainControlButton) baseControlButton).setButtonImgText(context);
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "level")
            && TextUtils.equals(serviceType, "openLevel")) {
            if (!TextUtils.equals(characteristicInfo.getCharacteristicName(), "level")
                && !TextUtils.equals(serviceType, "openLevel")) {
                AppLogger.warn(true, "CurtainButtonFactory", new Object[]{"unknown button type"});
                return null;
            }
            // The openLevel service's level characteristic gets a generic bottom button tagged
            // type 0.
            baseControlButton = new DeviceBottomControlButton(context, serviceType, characteristicInfo);
            baseControlButton.setType(0);
        } else {
            // Any other combination still gets a generic bottom button, tagged -1, so non-null
            // input never returns null here.
            baseControlButton = new DeviceBottomControlButton(context, serviceType, characteristicInfo);
            baseControlButton.setType(-1);
        }
        return baseControlButton;
    }
}
