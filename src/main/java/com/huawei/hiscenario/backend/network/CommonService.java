package com.huawei.hiscenario.backend.network;

import com.huawei.hiscenario.backend.bean.ScenarioDetail;
import com.huawei.hiscenario.backend.bean.ScenarioLogReq;
import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.PUT;
import com.huawei.hms.framework.network.restclient.annotate.Path;

/**
 * Cloud calls of the scenario backend service.
 */
public interface CommonService {
    /**
     * Query the detail of one scenario (same path as NetworkService.searchDetail)
     *
     * @param scenarioId scenario card id
     * @return {@link Submit} for network operation
     */
    @GET("/*query_my_scenario_detail_data*/scenario-manager/v1/scenarios/{scenarioId}")
    Submit<ScenarioDetail> searchDetail(@Path("scenarioId") String scenarioId);

    /**
     * Adds the run records of one scenario to its log (the same endpoint as the app's network
     * service).
     */
    @PUT("/scenario-manager/v1/scenarios/{scenarioId}/logs")
    Submit<String> updateLogDate(@Path("scenarioId") String scenarioId, @Body ScenarioLogReq data);

    /**
     * Uploads the run records kept while offline, in one batch. The batch endpoint is not in the
     * tree, so the method carries no HTTP path: the call ends in onFailure and the records stay
     * queued.
     */
    Submit<String> uploadBatchOfflineLog(@Body ScenarioLogReq data);
}
