/*
 * Implements ScenarioRepository by forwarding request methods to a network service from
 * NetworkServiceProvider and execution methods to the VirtualApp singleton. Several arguments are
 * accepted but not forwarded, as noted at each method.
 */
package com.huawei.hiscenario;

import cafebabe.NetworkServiceProvider;

import com.huawei.fgc.virtual.VirtualApp;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCreateResp;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioUpdateResp;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hms.framework.network.restclient.Submit;

import java.util.List;
import java.util.Map;

public final class ScenarioRepositoryImpl implements ScenarioRepository {
    @Override
    public Submit<ScenarioCreateResp> create(ScenarioDetail scenarioDetail, String cardId, String serviceCardId,
        String resource, String editType) {
        // A new service object is requested on each call; nothing here keeps one between calls.
        return NetworkServiceProvider.createNetworkService()
            .create(scenarioDetail, cardId, serviceCardId, resource, editType);
    }

    @Override
    public Submit<ScenarioCreateResp> create(ScenarioDetail scenarioCreateReqBean) {
        return NetworkServiceProvider.createNetworkService().create(scenarioCreateReqBean);
    }

    @Override
    public Submit<ScenarioUpdateResp> update(ScenarioDetail scenarioDetail, String scenarioId) {
        return NetworkServiceProvider.createNetworkService().update(scenarioDetail, scenarioId);
    }

    @Override
    public Submit<ScenarioDetail> searchDetail(String cardId) {
        return NetworkServiceProvider.createNetworkService().searchDetail(cardId);
    }

    @Override
    public Submit<String> queryAction(GetAbilityInfoReqBean reqBean) {
        // queryAction maps to the service's queryActionV3 call.
        return NetworkServiceProvider.createNetworkService().queryActionV3(reqBean);
    }

    @Override
    public Submit<String> queryAbilities(CatalogInfo reqBean) {
        return NetworkServiceProvider.createNetworkService().queryAbilities(reqBean);
    }

    @Override
    public Submit<List<ScenarioBrief>> inquiry() {
        return NetworkServiceProvider.createNetworkService().inquiry();
    }

    @Override
    public void deployScenarios(Map<String, String> cardIds, Map<String, String> serviceCardIds, String[] templateId,
        String[] titles, String[] cardInfoUpdateTimes) {
        // Only cardIds reaches VirtualApp; serviceCardIds, templateId, titles and
        // cardInfoUpdateTimes are not passed on.
        VirtualApp.getInstance().deployScenarios(cardIds);
    }

    @Override
    public void deployAndExecute(String cardId, String serviceCardId, ExecType reason) {
        // ExecType is reduced to its reason value, and an empty string is passed where
        // serviceCardId is not forwarded.
        VirtualApp.getInstance().deployAndExecuteScenario(cardId, reason.getReason(), "");
    }

    @Override
    public int executeScenario(String cardId, String serviceCardId, ExecType trigger, String serviceCardName) {
        // Returns VirtualApp's result unchanged; serviceCardId and serviceCardName are not passed.
        return VirtualApp.getInstance().executeScenario(cardId, trigger.getReason(), "");
    }

    @Override
    public void stopExecuting(String cardId, List<String> stopReason) {
        // The stop reasons are not forwarded; only the card id reaches VirtualApp.
        VirtualApp.getInstance().stopExecuting(cardId);
    }

    @Override
    public int getCardVersion() {
        // Always reports card version 0.
        return 0;
    }

    @Override
    public String tag() {
        return "ScenarioModel";
    }
}
