package com.huawei.hiscenario;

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

/**
 * Scenario data access. The CRUD and query calls return network requests that are not yet run. The
 * deploy and execute calls act on the scenario runtime right away.
 */
public interface ScenarioRepository {
    /**
     * 创建场景
     *
     * @param scenarioDetail 场景详情
     * @param cardId cardId
     * @param serviceCardId serviceCardId
     * @param resource 场景来源
     * @param editType 编辑类型
     * @return 网络请求
     */
    Submit<ScenarioCreateResp> create(ScenarioDetail scenarioDetail, String cardId, String serviceCardId,
        String resource, String editType);

    /**
     * 创建场景
     *
     * @param scenarioCreateReqBean 场景详情
     * @return 网络请求
     */
    Submit<ScenarioCreateResp> create(ScenarioDetail scenarioCreateReqBean);

    /**
     * 更新场景
     *
     * @param scenarioDetail 场景详情
     * @param scenarioId 场景id
     * @return 网络请求
     */
    Submit<ScenarioUpdateResp> update(ScenarioDetail scenarioDetail, String scenarioId);

    /**
     * 查询场景详情
     *
     * @param cardId cardId
     * @return 网络请求
     */
    Submit<ScenarioDetail> searchDetail(String cardId);

    /**
     * 获取action列表
     *
     * @param reqBean 请求bean
     * @return 网络请求
     */
    Submit<String> queryAction(GetAbilityInfoReqBean reqBean);

    /**
     * 查询能力
     *
     * @param reqBean 请求bean
     * @return 网络请求
     */
    Submit<String> queryAbilities(CatalogInfo reqBean);

    /**
     * 查询列表
     *
     * @return 网络请求
     */
    Submit<List<ScenarioBrief>> inquiry();

    /**
     * 部署服务卡
     *
     * @param cardIds cardId
     * @param serviceCardIds serviceCardId
     * @param templateId 模版Id
     * @param titles 卡片标题
     * @param cardInfoUpdateTimes 卡片更新时间
     */
    void deployScenarios(Map<String, String> cardIds, Map<String, String> serviceCardIds, String[] templateId,
        String[] titles, String[] cardInfoUpdateTimes);

    /**
     * 部署并执行场景
     *
     * @param cardId cardId
     * @param serviceCardId serviceCardId
     * @param reason reason
     */
    void deployAndExecute(String cardId, String serviceCardId, ExecType reason);

    /**
     * execute scenario
     *
     * @param cardId cardId
     * @param serviceCardId serviceCardId
     * @param trigger trigger
     * @param serviceCardName serviceCardName
     * @return 执行结果
     */
    int executeScenario(String cardId, String serviceCardId, ExecType trigger, String serviceCardName);

    /**
     * stopExecuting scenario
     *
     * @param cardId cardId
     * @param stopReason stopReason
     */
    void stopExecuting(String cardId, List<String> stopReason);

    /**
     * getCardVersion
     *
     * @return 卡片版本号
     */
    int getCardVersion();

    /**
     * A short name for the repository implementation.
     */
    String tag();
}
