/*
 * Implements ScenarioRepository in two halves. Deploy, execute and stop calls go to the VirtualApp
 * singleton, each carrying the scenario id serialized to JSON as extension data, plus the trigger
 * source for executeScenario. Create, inquiry, query, search and update calls obtain a network
 * service from NetworkServiceProvider on every call and return the Submit it builds.
 */
package com.huawei.hiscenario;

import cafebabe.NetworkServiceProvider;

import com.huawei.fgc.virtual.VirtualApp;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCreateResp;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioUpdateResp;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.fgc.bean.ExecExtData;
import com.huawei.hiscenario.fgc.bean.StopExtData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hms.framework.network.restclient.Submit;

import java.util.List;
import java.util.Map;

public final class VirtualAppModel implements ScenarioRepository {
    @Override
    public void deployAndExecute(String scenarioId, String vaId, ExecType execType) {
        VirtualApp virtualApp = VirtualApp.getInstance();
        String json = GsonUtils.toJson(new ExecExtData.ExecExtDataBuilder().scenarioId(scenarioId).build());
        // The reason and the event both come from execType; the last argument is the JSON
        // extension data.
        virtualApp.getApp().deployAndExecuteVA(vaId, execType.getReason(), execType.getEvent(), json);
    }

    @Override
    public void deployScenarios(Map<String, String> map, Map<String, String> otherMap, String[] vaIds,
            String[] vaContents, String[] scenarioIds) {
        // One builder result is reused; serializing it inside the loop captures each id before the
        // next setScenarioId overwrites it.
        ExecExtData build = new ExecExtData.ExecExtDataBuilder().scenarioId("").build();
        // each scenario id is replaced in place by its serialized extension data
        for (int i = 0; i < scenarioIds.length; i++) {
            build.setScenarioId(scenarioIds[i]);
            scenarioIds[i] = GsonUtils.toJson(build);
        }
        // By this point the caller's scenarioIds array holds JSON strings instead of ids, so
        // callers must not reuse it as ids afterwards.
        VirtualApp.getInstance().deployVAs(vaIds, vaContents, scenarioIds);
    }

    @Override
    public int executeScenario(String scenarioId, String vaId, ExecType execType, String triggerSource) {
        String json = GsonUtils.toJson(new ExecExtData.ExecExtDataBuilder().scenarioId(scenarioId).triggerSource(triggerSource).build());
        // Returns the VirtualApp result unchanged; unlike deployAndExecute, the extension data
        // here also carries triggerSource.
        return VirtualApp.getInstance().executeVA(vaId, execType.getReason(), execType.getEvent(), json);
    }

    @Override
    public void stopExecuting(String scenarioId, List<String> list) {
        // The scenario id goes into StopExtData JSON, while list is passed through as given.
        VirtualApp.getInstance().stopExecuteVAs(list, GsonUtils.toJson(new StopExtData.StopExtDataBuilder().scenarioId(scenarioId).build()));
    }

    @Override
    public String tag() {
        return "VirtualAppModel";
    }

    @Override
    public Submit<ScenarioCreateResp> create(ScenarioDetail scenarioDetail) {
        // A network service is obtained on each call; nothing is cached in this class.
        return NetworkServiceProvider.createNetworkService().createV2(scenarioDetail);
    }

    @Override
    public Submit<ScenarioCreateResp> create(ScenarioDetail scenarioDetail, String first, String second, String third, String fourth) {
        // The four strings are passed to createV2 in the same order, unchanged.
        return NetworkServiceProvider.createNetworkService().createV2(scenarioDetail, first, second, third, fourth);
    }

    @Override
    public int getCardVersion() {
        // Fixed at 2 for this repository.
        return 2;
    }

    @Override
    public Submit<List<ScenarioBrief>> inquiry() {
        return NetworkServiceProvider.createNetworkService().inquiryV3();
    }

    @Override
    public Submit<String> queryAbilities(CatalogInfo catalogInfo) {
        return NetworkServiceProvider.createNetworkService().queryAbilitiesV3(catalogInfo);
    }

    @Override
    public Submit<String> queryAction(GetAbilityInfoReqBean getAbilityInfoReqBean) {
        return NetworkServiceProvider.createNetworkService().queryActionV3(getAbilityInfoReqBean);
    }

    @Override
    public Submit<ScenarioDetail> searchDetail(String scenarioId) {
        return NetworkServiceProvider.createNetworkService().searchDetailV2(scenarioId);
    }

    @Override
    public Submit<ScenarioUpdateResp> update(ScenarioDetail scenarioDetail, String extra) {
        return NetworkServiceProvider.createNetworkService().updateV2(scenarioDetail, extra);
    }
}
