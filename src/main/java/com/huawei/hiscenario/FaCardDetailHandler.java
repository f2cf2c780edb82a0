/*
 * Deep-link handler for the faJump source. It opens a card detail straight from the template JSON
 * cached in the data store, then schedules a fresh query of that detail. handleCardDetail returns
 * false and opens nothing when no cached JSON exists. The two report methods send click events
 * under fixed event and page ids.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.deeplink.PageJumperHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 鸿蒙Fa打开卡片详情：优先使用本地缓存打开，再刷新详情。
 */
public final class FaCardDetailHandler extends LocalCacheDeepLinkHandler {
    public static final Logger LOG = LoggerFactory.getLogger(FaCardDetailHandler.class);

    @Override
    public void reportTemplateDetail(String scenarioTemplateId, String title) {
        ReportHelper.reportClickEvent("click_hongmeng_template_detail_scenario",
                "page_hongmeng_fa_scenario", "", ReportHelper.buildTabTemplateJson("",
                        scenarioTemplateId), "succ", "", title);
    }

    @Override
    public void reportCardDetail(String scenarioDetail, String title) {
        ReportHelper.reportClickEvent("click_hongmeng_card_detail_scenario",
                "page_hongmeng_fa_scenario", "", ReportHelper.buildTabTemplateJson("",
                        scenarioDetail), "succ", "", title);
    }

    @Override
    public boolean handleCardDetail(long scenarioDetail, String templateId, @NonNull Activity activity) {
        LOG.info("DEEP_LINK handleCardDetailForFA");
        final String detailCache = DataStore.getInstance().getString(PageJumperHelper.getTemplateCacheKey(scenarioDetail));
        if (TextUtils.isEmpty(detailCache)) {
            return false;
        }

        LOG.info("DEEP_LINK handleCardDetailForFA, use local cache");
        // The message carries what 0 and the cached JSON as obj, and the bundle's from value
        // matches what getSource returns.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = detailCache;
        Bundle bundle = new Bundle();
        bundle.putString("from", "faJump");
        message.setData(bundle);
        PageJumperHelper.CardJumpHandler.openSceneDetailWithResult(message, activity);
        // The refresh runs only once the wait task for templateId is ready, after the cached page
        // is already open. It reuses the same bundle, so the query is also tagged faJump.
        DeepLinkWaitTask.scheduleAfterReady(
            templateId,
            () -> {
                PageJumperHelper.queryTemplateDetail(null, scenarioDetail, bundle);
                LOG.info("DEEP_LINK do handleCardDetailForFA({})", scenarioDetail);
            }
        );
        return true;
    }

    @Override
    public String getSource() {
        return "faJump";
    }
}
