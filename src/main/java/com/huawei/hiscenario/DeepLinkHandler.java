/*
 * Routes a deep-link Bundle to one of two abstract handlers, chosen by its subType, and reports
 * the event first. Subclasses supply the source name, the two report methods and the scene-detail
 * and card-detail handlers. handleScenarioLogic feeds cardType into subType and then calls
 * handleScenario, which does the dispatch.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.deeplink.DeepLinkActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DeepLinkHandler {
    public static final Logger LOG = LoggerFactory.getLogger(DeepLinkHandler.class);

    public abstract String getSource();

    public abstract void reportCardDetail(String targetPageCode, String appId);

    public abstract void reportTemplateDetail(String targetPageCode, String appId);

    public abstract boolean handleCardDetail(long scenarioId, String switchTo, @NonNull Activity activity);

    public abstract boolean handleSceneDetail(String scenarioId, String switchTo, @NonNull Activity activity);

    public boolean handleScenarioLogic(@NonNull Bundle parameters, @NonNull Activity activity) {
        LOG.info("DEEP_LINK handleScenarioLogic");
        // Copies cardType over any existing subType. A missing cardType becomes "" and so ends in
        // the invalid-subType branch.
        String cardType = parameters.getString("cardType", "");
        parameters.putString("subType", cardType);
        handleScenario(parameters, activity);
        // Returns true whatever handleScenario returned.
        return true;
    }

    public boolean handleScenario(@NonNull Bundle parameters, @NonNull Activity activity) {
        LOG.info("DEEP_LINK handleScenario");
        String subType = parameters.getString("subType", "");
        String switchTo = parameters.getString("switchTo", "");
        try {
            if ("sceneDetail".equals(subType)) {
                String scenarioId = parameters.getString("scenarioId", "");
                // Scene ids stay strings and are reported as appId with an empty page code. Card
                // ids below are parsed to long and reported as the page code instead.
                reportTemplateDetail("", scenarioId);
                return handleSceneDetail(scenarioId, switchTo, activity);
            } else if ("cardDetail".equals(subType)) {
                long scenarioId = DeepLinkActivity.parseLong(parameters, "scenarioId");
                reportCardDetail(String.valueOf(scenarioId), "");
                return handleCardDetail(scenarioId, switchTo, activity);
            } else {
                LOG.error("subType is inValid");
                return true;
            }
        } catch (IllegalArgumentException e) {
            LOG.error("Argument error");
            return true;
        }
    }
}
