/*
 * Continues a deploy after the cloud search for a scenario's detail. On an OK response, the
 * version from the cloud card, if present, is written into the local detail. A new detail made of
 * the local card and flow is then passed to deployScenario under the card id. On failure, the
 * click is reported with "fail" and a code, and the handler, if there is one, receives message
 * 202. A non-OK response also sets arg1 to the code and falls back to
 * ScenarioHelper.deployScenarioDetail with the local detail.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;

import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class SearchDetailCallback implements ResultCallback<ScenarioDetail> {
    public final ScenarioDetail detail;
    public final Handler handler;

    public SearchDetailCallback(ScenarioDetail detail, Handler handler) {
        this.detail = detail;
        this.handler = handler;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A null handler skips the message; the failure is still reported and logged.
        if (this.handler != null) {
            Message message1 = this.handler.obtainMessage();
            message1.what = 202;
            this.handler.sendMessage(message1);
        }
        // There is no response on this path, so -1 is reported as the code.
        ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(), "fail",
            String.valueOf(-1), detail.getScenarioCard().getScenarioCardId());
        ScenarioDeployUtils.LOG.error("searchDetail failed");
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        if (response.isOK()) {
            ScenarioDeployUtils.LOG.info("successfully search detail scenario");
            // Only the version is taken from the cloud card; every other local field is kept.
            ScenarioOptional.ofNullable(response.getBody())
                .map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getVersion)
                .ifPresent(v -> this.detail.getScenarioCard().setVersion(v));
            // The version was written into this.detail's card first, so the card handed to the
            // builder already carries the cloud version.
            ScenarioDetail detailCache = new ScenarioDetail.ScenarioDetailBuilder()
                .scenarioCard(this.detail.getScenarioCard())
                .flow(this.detail.getFlow()).build();
            ScenarioDeployUtils.LOG.info("start deployScenario");
            ScenarioDeployUtils.deployScenario(
                detailCache, this.detail.getScenarioCard().getScenarioCardId(), this.handler);
        } else {
            ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(),
                "fail", String.valueOf(response.getCode()),
                detail.getScenarioCard().getScenarioCardId());
            ScenarioDeployUtils.LOG.error("searchDetail failed{}{}", response.getCode(), response.getMessage());
            if (this.handler != null) {
                Message message2 = this.handler.obtainMessage();
                message2.what = 202;
                // arg1 gives the handler the failing HTTP code, whereas the onFailure message
                // leaves arg1 unset.
                message2.arg1 = response.getCode();
                this.handler.sendMessage(message2);
            }
            ScenarioDeployUtils.LOG.info("start syncScenarios");
            // After a non-OK search, the local detail is still handed to
            // ScenarioHelper.deployScenarioDetail, a step that onFailure does not take.
            ScenarioHelper.deployScenarioDetail(this.detail);
        }
    }
}
