/*
 * Handles deep links from the faJump source. Both report methods send a click event through
 * ReportHelper with a tab-template JSON built from the page code. Card-detail links go to the
 * activity's PageJumperHelper.
 */
package com.huawei.hiscenario;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.deeplink.PageJumperHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FaDeepLinkHandler extends DeepLinkActivityHandler {
    private static final Logger LOG = LoggerFactory.getLogger(FaDeepLinkHandler.class);


    @Override
    public void reportTemplateDetail(String targetPageCode, String appId) {
        // The first builder argument is passed empty, so only the page code varies, and appId
        // passes straight through to the event.
        String json = ReportHelper.buildTabTemplateJson("", targetPageCode);
        ReportHelper.reportClickEvent("click_hongmeng_card_detail_scenario", "page_hongmeng_fa_scenario", "", json,
            "succ", "", appId);
    }

    @Override
    public void reportCardDetail(String targetPageCode, String appId) {
        String json = ReportHelper.buildTabTemplateJson("", targetPageCode);
        ReportHelper.reportClickEvent("click_hongmeng_template_detail_scenario", "page_hongmeng_fa_scenario", "",
            json, "succ", "", appId);
    }

    @Override
    public boolean handleCardDetail(long scenarioId, String switchTo, @NonNull Activity activity) {
        PageJumperHelper pageJumperHelper = getPageJumperHelper(activity);
        pageJumperHelper.handleCardDetailForFA(scenarioId, switchTo);
        // Returns false even after handing the jump to PageJumperHelper.
        return false;
    }

    @Override
    public String getSource() {
        return "faJump";
    }
}
