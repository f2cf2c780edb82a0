/*
 * Stands in for the virtual-app interface when no service is connected: every operation throws
 * FGCException with the message "default not connected", and only isServiceConnected answers
 * normally, returning false. The class holds no state, so one instance behaves the same from any
 * thread and at any time. Callers that probe isServiceConnected first can branch away before
 * reaching a throwing method. Callers that skip the probe get an unchecked failure instead of a
 * made-up result.
 */
package com.huawei.fgc.virtual;

import android.content.Intent;

import java.util.List;
import java.util.Map;

/**
 * Each method below ignores its arguments, so null, empty or duplicate input changes nothing: the
 * call fails the same way.
 */
public class DisconnectedVirtualApp implements IIVirtualApp {
    @Override
    public int getCAAbility() {
        // Throwing here, rather than returning 0 as the lite variant does, keeps a caller from
        // reading a capability level that no service reported.
        throw new FGCException("default not connected");
    }

    @Override
    public void executeAction(String content) {
        throw new FGCException("default not connected");
    }

    @Override
    public void preDeployScenario(String scenarioId) {
        throw new FGCException("default not connected");
    }

    @Override
    public void deployScenarios(Map<String, String> map) {
        throw new FGCException("default not connected");
    }

    @Override
    public void deployAndExecuteScenario(String scenarioId, int mode, String manualEvent) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean deleteScenario(String scenarioId) {
        // Boolean queries such as this one throw instead of returning false, so a caller cannot
        // mistake the lack of a connection for "nothing to delete" or "not deployed".
        throw new FGCException("default not connected");
    }

    @Override
    public boolean deleteScenarios() {
        throw new FGCException("default not connected");
    }

    @Override
    public String[] queryAllScenarios() {
        // Array-returning queries throw instead of handing back an empty array, so the exception,
        // not an empty result, signals that no service answered.
        throw new FGCException("default not connected");
    }

    @Override
    public String[] queryAllScenarios(boolean queryTarget) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isDeployed(String scenarioId) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isDeploying(String scenarioId) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isExecuting(String scenarioId) {
        throw new FGCException("default not connected");
    }

    @Override
    public int executeScenario(String scenarioId, int mode, String manualEvent) {
        // No request is sent and no state broadcast is made. The exception reaches the caller
        // synchronously, unlike the lite variant, which returns a code and reports the outcome
        // later.
        throw new FGCException("default not connected");
    }

    @Override
    public void stopExecuting(String scenarioId) {
        throw new FGCException("default not connected");
    }

    @Override
    public java.lang.Object callFunction(String methodName, String methodContent) {
        // Both callFunction overloads fail here, so no Object, not even null, is returned.
        throw new FGCException("default not connected");
    }

    @Override
    public java.lang.Object callFunction(Intent intent) {
        throw new FGCException("default not connected");
    }

    @Override
    public String getDeviceId() {
        throw new FGCException("default not connected");
    }

    @Override
    public Map<String, Boolean> queryBatchStatus(String[] scenarioIds) {
        // The ids array is not read, so a null array still produces the same exception rather than
        // a NullPointerException.
        throw new FGCException("default not connected");
    }

    @Override
    public void setActionConnectDomain(String domain) {
        throw new FGCException("default not connected");
    }

    @Override
    public void setAppVersion(String versionCode, String versionName) {
        throw new FGCException("default not connected");
    }

    @Override
    public void setAppLocale(String language, String country) {
        throw new FGCException("default not connected");
    }

    @Override
    public String queryAllVAsFromCloud(String startIndex, int maxRecords) {
        throw new FGCException("default not connected");
    }

    @Override
    public String queryAllScenariosFromCloud(String startIndex, int maxRecords) {
        throw new FGCException("default not connected");
    }

    @Override
    public int getServiceVersion() {
        throw new FGCException("default not connected");
    }

    @Override
    public String getServiceVersionName() {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isSupportVirtualApp() {
        throw new FGCException("default not connected");
    }

    @Override
    public void deployVAs(String[] vaIds, String[] vaURIs, String[] vaVersions) {
        throw new FGCException("default not connected");
    }

    @Override
    public void deployAndExecuteVA(String vaId, int timeout, String inputParameter, String extension) {
        // VA execution fails before anything is queued, so no ExecuteCallback-style failure report
        // follows.
        throw new FGCException("default not connected");
    }

    @Override
    public int executeVA(String vaId, int timeout, String inputParameter, String extension) {
        throw new FGCException("default not connected");
    }

    @Override
    public void stopExecuteVAs(List<String> vaIds, String extension) {
        throw new FGCException("default not connected");
    }

    @Override
    public String[] queryAllVAs(int status) {
        throw new FGCException("default not connected");
    }

    @Override
    public void preDeployVAs(List<String> vaIds) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isDeployingVA(String vaId) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isDeployedVA(String vaId) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean isExecutingVA(String vaId, String extension) {
        throw new FGCException("default not connected");
    }

    @Override
    public Map<String, Boolean> queryBatchStatusVA(String[] vaIds) {
        throw new FGCException("default not connected");
    }

    @Override
    public void notifyPushMessage(String message) {
        throw new FGCException("default not connected");
    }

    @Override
    public boolean deleteVAs(List<String> vaIds) {
        throw new FGCException("default not connected");
    }

    /**
     * The one method that does not throw; returning false here is the signal that every other call
     * on this object will fail.
     */
    @Override
    public boolean isServiceConnected() {
        return false;
    }
}
