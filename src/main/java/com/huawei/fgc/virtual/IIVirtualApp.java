package com.huawei.fgc.virtual;

import android.content.Intent;

import cafebabe.StringMaskHelper;

import java.util.List;
import java.util.Map;

/**
 * The scene engine as the app sees it: deploy, run, stop and query scenarios and virtual apps
 * (VAs). Implemented over the bound engine service, over the cloud, and by a stand-in that
 * answers while no service is connected.
 */
public interface IIVirtualApp {
    int getCAAbility();

    void executeAction(String content);

    void preDeployScenario(String scenarioId);

    void deployScenarios(Map<String, String> scenarios);

    void deployAndExecuteScenario(String scenarioId, int versionType, String version);

    int executeScenario(String scenarioId, int versionType, String version);

    void stopExecuting(String scenarioId);

    boolean isExecuting(String scenarioId);

    boolean isDeployed(String scenarioId);

    boolean isDeploying(String scenarioId);

    String[] queryAllScenarios();

    String[] queryAllScenarios(boolean isAnonymous);

    String queryAllScenariosFromCloud(String from, int scope);

    Map<String, Boolean> queryBatchStatus(String[] scenarioIds);

    boolean deleteScenario(String scenarioId);

    boolean deleteScenarios();

    void setAppVersion(String pkg, String version);

    void setAppLocale(String language, String country);

    void setActionConnectDomain(String domain);

    int getServiceVersion();

    String getServiceVersionName();

    /**
     * Only the service-backed implementations can be connected.
     */
    default boolean isServiceConnected() {
        return false;
    }

    boolean isSupportVirtualApp();

    void notifyPushMessage(String pushMessage);

    Object callFunction(Intent intent);

    Object callFunction(String functionName, String params);

    String getDeviceId();

    void deployVAs(String[] vaIds, String[] versions, String[] virtualScenarios);

    boolean isDeployingVA(String vaId);

    boolean isDeployedVA(String vaId);

    void deployAndExecuteVA(String vaId, int versionType, String version, String payload);

    int executeVA(String vaId, int versionType, String version, String payload);

    boolean deleteVAs(List<String> vaIds);

    void preDeployVAs(List<String> vaIds);

    Map<String, Boolean> queryBatchStatusVA(String[] vaIds);

    String queryAllVAsFromCloud(String from, int scope);

    String[] queryAllVAs(int scope);

    void stopExecuteVAs(List<String> vaIds, String payload);

    boolean isExecutingVA(String vaId, String payload);

    /**
     * An id shortened for the log.
     */
    default String mask(String str) {
        return StringMaskHelper.$default$mask(this, str);
    }
}
