/*
 * Handles Vassistant deep links without reporting. Card-detail links return true without any
 * action, and scene detail uses the path inherited from DeepLinkActivityHandler.
 */
package com.huawei.hiscenario;

import android.app.Activity;

import androidx.annotation.NonNull;

@SuppressWarnings("SameReturnValue")
public class VoiceAssistantAltHandler extends DeepLinkActivityHandler {

    @Override
    public void reportTemplateDetail(String targetPageCode, String appId) {
    }

    @Override
    public void reportCardDetail(String targetPageCode, String appId) {
    }

    @Override
    public boolean handleCardDetail(long scenarioId, String switchTo, @NonNull Activity activity) {
        return true;
    }

    @Override
    public String getSource() {
        return "Vassistant";
    }
}
