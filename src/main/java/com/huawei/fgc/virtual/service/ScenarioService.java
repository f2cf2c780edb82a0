package com.huawei.fgc.virtual.service;

import com.huawei.fgc.virtual.bean.BatchStatus;
import com.huawei.fgc.virtual.bean.FlowExecute;
import com.huawei.fgc.virtual.bean.FlowStatus;
import com.huawei.fgc.virtual.bean.FlowStop;
import com.huawei.hms.framework.network.restclient.Submit;

/**
 * Flow calls of the lite engine; each answer body is the JSON string the flow beans parse. The
 * request paths are not in the tree (see NetworkManager: no client creates this service).
 */
public interface ScenarioService {
    Submit<String> execute(String scenarioId, String flowId, FlowExecute.Request request);

    Submit<String> stop(String scenarioId, String flowId, FlowStop.Request request);

    Submit<String> getStatus(String scenarioId, String flowId, FlowStatus.Request request);

    Submit<String> getBatchStatus(BatchStatus.Request request);
}
