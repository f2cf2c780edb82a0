/*
 * Handles SmartHome-NFC deep links without reporting. It uses the scene-detail path inherited from
 * DeepLinkActivityHandler and refuses card-detail links.
 */
package com.huawei.hiscenario;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SmartHomeNfcDenyHandler extends DeepLinkActivityHandler {
    public static final Logger LOG = LoggerFactory.getLogger(SmartHomeNfcDenyHandler.class);

    @Override
    public void reportTemplateDetail(String targetPageCode, String appId) {
    }

    @Override
    public void reportCardDetail(String targetPageCode, String appId) {
    }

    @Override
    public boolean handleCardDetail(long scenarioId, String switchTo, @NonNull Activity activity) {
        LOG.error("DEEP_LINK handleCardDetailForNFC not supported");
        // Returns false here, while SmartHomeNfcHandler returns true for the same case. Both share
        // the source name, so logs cannot tell them apart.
        return false;
    }

    @Override
    public String getSource() {
        return "SmartHome-NFC";
    }
}
