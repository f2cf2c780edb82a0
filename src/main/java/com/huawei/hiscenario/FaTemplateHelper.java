/*
 * Keeps cached FA template content fresh. refreshFaContentIfExpired checks a stored timestamp on a
 * background task and, when it is missing or more than five days old, starts fetchFaContent at
 * page 1. Each fetch enqueues a network query for one page, handled by a FaContentCallback. The
 * timestamp is written only when fetchFaContent is called with a page index above 4. getType and
 * getScenarioId read fields from template JSON, with -1 fallbacks.
 */
package com.huawei.hiscenario;

import android.os.AsyncTask;
import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.DataStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaTemplateHelper {
    public static final Logger LOG = LoggerFactory.getLogger(FaTemplateHelper.class);

    public static String getTemplateKey(long id) {
        return SharedHelpers.concatLong("TEMPLATE_", id);
    }

    public static void fetchFaContent(int pageIndex) {
        // A page index above 4 ends the sequence: no request is sent, and the current time is
        // stored as the cache timestamp.
        if (pageIndex > 4) {
            DataStore.getInstance().putString("faTempDetailCacheTs", String.valueOf(System.currentTimeMillis()));
            return;
        }
        // The request is asynchronous, so this method returns at once and the response goes to a
        // FaContentCallback holding the same page index.
        NetworkServiceProvider.createNetworkService().queryFaContent(String.valueOf(pageIndex))
            .enqueue(new FaContentCallback(pageIndex));
    }

    public static int getType(JsonObject jsonObject) {
        // Reads "type" as an int, with -1 as the orElse fallback.
        return ScenarioOptional.ofNullable(jsonObject)
            .map(jo -> jo.get("type"))
            .map(JsonElement::getAsInt)
            .orElse(-1);
    }

    public static long getScenarioId(JsonObject jsonObject) {
        return ScenarioOptional.ofNullable(jsonObject)
            .map(jo -> jo.get("scenarioId"))
            .map(JsonElement::getAsLong)
            .orElse(-1L);
    }

    public static void refreshFaContentIfExpired() {
        AsyncTask.execute(() -> {
            String lastCacheTsStr = DataStore.getInstance()
                .getString("faTempDetailCacheTs");
            // 432000000 ms is five days; an empty stored value also counts as expired.
            boolean isExpired = TextUtils.isEmpty(lastCacheTsStr)
                || System.currentTimeMillis() - Long.parseLong(lastCacheTsStr) > 432000000L;
            if (!isExpired) {
                return;
            }
            FaTemplateHelper.fetchFaContent(1);
        });
    }
}
