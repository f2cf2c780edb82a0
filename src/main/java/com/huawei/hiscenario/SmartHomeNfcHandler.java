/*
 * Handles SmartHome-NFC deep links without reporting. Scene detail goes through the local-cache
 * path of LocalCacheDeepLinkHandler, and card-detail links are only logged as unsupported.
 */
package com.huawei.hiscenario;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SmartHomeNfcHandler extends LocalCacheDeepLinkHandler {
    public static final Logger LOG = LoggerFactory.getLogger(SmartHomeNfcHandler.class);

    @Override
    public void reportTemplateDetail(String targetPageCode, String appId) {
    }

    @Override
    public void reportCardDetail(String targetPageCode, String appId) {
    }

    @Override
    public boolean handleCardDetail(long scenarioId, String switchTo, @NonNull Activity activity) {
        LOG.error("DEEP_LINK handleCardDetailForNFC not supported");
        // Returns true after only logging, so the card id is dropped.
        return true;
    }

    @Override
    public String getSource() {
        return "SmartHome-NFC";
    }
}
