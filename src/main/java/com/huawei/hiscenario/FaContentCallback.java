package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Receives one page of FA scenes (a JSON array), caches each scene under its template key, so a
 * FA card opens from the cache, and then asks for the next page. A failed page ends the run
 * without the cache timestamp, so the next start tries again.
 */
public final class FaContentCallback implements ResultCallback<String> {
    public final int pageIndex;

    public FaContentCallback(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK() || response.getBody() == null) {
            FaTemplateHelper.LOG.error("query fa content of page {} failed", pageIndex);
            return;
        }
        JsonArray scenes;
        try {
            scenes = GsonUtils.fromJson(response.getBody(), JsonArray.class);
        } catch (ScenarioException e) {
            FaTemplateHelper.LOG.error("fa content is not a json array");
            return;
        }
        for (JsonElement element : scenes) {
            if (element.isJsonObject()) {
                long scenarioId = FaTemplateHelper.getScenarioId((JsonObject) element);
                if (scenarioId != -1L) {
                    DataStore.getInstance().putString(FaTemplateHelper.getTemplateKey(scenarioId), element.toString());
                }
            }
        }
        FaTemplateHelper.fetchFaContent(pageIndex + 1);
    }

    @Override
    public void onFailure(Throwable throwable) {
        FaTemplateHelper.LOG.error("query fa content of page {} failed", pageIndex);
    }
}
