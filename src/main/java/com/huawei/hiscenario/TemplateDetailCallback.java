/*
 * Handles a template detail query for one discovery card. A successful JSON body without a
 * themeCard key increments the card's usages and goes to a Handler as message 3 with the adapter
 * and position; other outcomes are only logged.
 */
package com.huawei.hiscenario;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class TemplateDetailCallback implements ResultCallback<String> {
    public final DiscoveryCardInfo cardInfo;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final Handler handler;

    public TemplateDetailCallback(DiscoveryCardInfo cardInfo, BaseQuickAdapter adapter, int position, Handler handler) {
        super();
        this.cardInfo = cardInfo;
        this.adapter = adapter;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public void onFailure(Throwable throwable) {
        DiscoveryCardLoader.LOG.error("query detail from templateId failed.");
    }

    @Override
    public void onResponse(Response<String> response) {
        String body = response.getBody();
        if (!response.isOK()) {
            DiscoveryCardLoader.LOG.error("query detail from templateId failed.");
            return;
        }
        try {
            JsonObject jsonObject = GsonUtils.fromJson(body, JsonObject.class);
            // Bodies containing a themeCard key are rejected before any state changes, so the
            // usage count stays as it was.
            if (jsonObject.has("themeCard")) {
                DiscoveryCardLoader.LOG.error("theme card in theme card, not support!");
                return;
            }
            // Incremented here, before the handler sees the message.
            cardInfo.setUsages(cardInfo.getUsages() + 1);
            // Message.obtain takes a pooled instance; what 3, the adapter, the position and the
            // raw body under scenarioDetail travel together to the handler.
            Message message = Message.obtain();
            message.what = 3;
            message.obj = adapter;
            message.arg1 = position;
            Bundle bundle = new Bundle();
            bundle.putString("scenarioDetail", body);
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (ScenarioException exception) {
            DiscoveryCardLoader.LOG.error("response txt is not json.");
        }
    }
}
