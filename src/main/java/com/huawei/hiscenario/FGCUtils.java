/*
 * The engine is reached through a single enum instance, so every screen shares one pending queue
 * and one set of settings. bindService records the package name and binds. When the engine
 * connects, onConnected first re-sends the stored settings and then runs the tasks that
 * runIfServiceConnected held back, in the order they were queued. Each engine request goes through
 * call, which turns an FGCException into a logged error and that request's fallback value.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.huawei.fgc.virtual.FGCException;
import com.huawei.fgc.virtual.IIVirtualApp;
import com.huawei.fgc.virtual.VirtualApp;
import com.huawei.hiscenario.fgc.ExecType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The scene screens' access to the scene engine (VirtualApp). A call made while the engine
 * service is not connected is logged and dropped; queries then answer "not deployed" or -1.
 * Settings (app version, locale, cloud url) are kept and given to the engine again on each
 * connection.
 */
public enum FGCUtils {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger(FGCUtils.class);

    /**
     * Tasks waiting for the engine to connect, guarded by the list's own monitor; onConnected
     * drains and clears the list.
     */
    private final List<Runnable> mPendingTasks = new ArrayList<>();

    /**
     * Set by bindService and sent together with the app version in applySettings.
     */
    private String mPackageName;

    private String mAppVersion;

    private Locale mLocale;

    private String mSceneCloudUrl;

    private NetworkCallback mNetworkCallback;

    /**
     * Gives the engine the HTTP client of the app's network layer.
     */
    public interface NetworkCallback {
        Object getClient();
    }

    private interface EngineCall<T> {
        T call(IIVirtualApp app);
    }

    /**
     * Runs one engine request. An FGCException is logged with the request name and replaced by the
     * fallback, so callers never see it; other exceptions still reach the caller.
     */
    private <T> T call(String name, T fallback, EngineCall<T> engineCall) {
        try {
            return engineCall.call(VirtualApp.getInstance().getApp());
        } catch (FGCException e) {
            LOG.error("{} failed: {}", name, e.getMessage());
            return fallback;
        }
    }

    public void bindService(Context context) {
        mPackageName = context.getPackageName();
        // Binds with the application context, not the caller's, and names onConnected as the
        // callback for when the engine connects.
        VirtualApp.getInstance().bind(context.getApplicationContext(), this::onConnected);
    }

    private void onConnected() {
        // Settings are sent first, so queued tasks already run with the app version, locale and
        // cloud url in place.
        applySettings();
        List<Runnable> tasks;
        synchronized (mPendingTasks) {
            // The queue is copied and cleared under the lock and run outside it. A task that
            // queues another task therefore does not change the list being iterated, and other
            // threads are not blocked while tasks run.
            tasks = new ArrayList<>(mPendingTasks);
            mPendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    private void applySettings() {
        // While disconnected the setters only store their values; onConnected sends them later.
        if (!isServiceConnected()) {
            return;
        }
        // A setting that was never set, or was set to null, is not sent at all; each of the three
        // is sent through its own call, so one failure does not stop the others.
        if (mAppVersion != null) {
            call("setAppVersion", null, app -> {
                app.setAppVersion(mPackageName, mAppVersion);
                return null;
            });
        }
        if (mLocale != null) {
            call("setAppLocale", null, app -> {
                app.setAppLocale(mLocale.getLanguage(), mLocale.getCountry());
                return null;
            });
        }
        if (mSceneCloudUrl != null) {
            call("setActionConnectDomain", null, app -> {
                app.setActionConnectDomain(mSceneCloudUrl);
                return null;
            });
        }
    }

    /**
     * Passes scene push messages to the engine, once it is connected.
     */
    public void registerPushListener() {
        // Each push message is forwarded at once if the engine is connected, or queued until it
        // connects; a failed forward is only logged.
        PushDispatcher.Holder.INSTANCE.addPushListener(message -> runIfServiceConnected(
            () -> call("notifyPushMessage", null, app -> {
                app.notifyPushMessage(message);
                return null;
            })));
    }

    public boolean isServiceConnected() {
        return VirtualApp.getInstance().getApp().isServiceConnected();
    }

    /**
     * Runs the task now when the engine is connected, else once it connects.
     */
    public void runIfServiceConnected(Runnable task) {
        boolean connected;
        synchronized (mPendingTasks) {
            // The check and the enqueue use the same lock that onConnected drains under, so a task
            // cannot be added while the queue is being copied.
            connected = isServiceConnected();
            if (!connected) {
                mPendingTasks.add(task);
            }
        }
        if (connected) {
            // The task runs on the caller's thread, outside the lock.
            task.run();
        }
    }

    /**
     * Version of the engine service, -1 while it is not connected.
     */
    public int getServiceVersion() {
        // A disconnected engine gives -1 without an engine request; a request that throws
        // FGCException also gives -1.
        return isServiceConnected() ? call("getServiceVersion", -1, IIVirtualApp::getServiceVersion) : -1;
    }

    public String getServiceVersionName() {
        return isServiceConnected() ? call("getServiceVersionName", "", IIVirtualApp::getServiceVersionName) : "";
    }

    /**
     * The value is kept for every later connection and is also sent now if the engine is already
     * connected.
     */
    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
        applySettings();
    }

    public void setLocale(Locale locale) {
        mLocale = locale;
        applySettings();
    }

    public void setSceneCloudUrl(String sceneCloudUrl) {
        mSceneCloudUrl = sceneCloudUrl;
        applySettings();
    }

    public void setNetworkCallback(NetworkCallback networkCallback) {
        mNetworkCallback = networkCallback;
    }

    public void deployScenarios(Map<String, String> scenarioVersions) {
        call("deployScenarios", null, app -> {
            app.deployScenarios(scenarioVersions);
            return null;
        });
    }

    /**
     * Deploys the cards and their virtual apps; the arrays line up by position.
     */
    public void deployScenarios(Map<String, String> scenarioVersions, Map<String, String> vaIdAndVersions,
        String[] vaIds, String[] vaVersions, String[] cardIds) {
        call("deployVAs", null, app -> {
            // Deployment is done by VirtualAppModel rather than through the app argument; wrapping
            // it in call still turns an FGCException into a log line.
            new VirtualAppModel().deployScenarios(scenarioVersions, vaIdAndVersions, vaIds, vaVersions, cardIds);
            return null;
        });
    }

    public void preDeployScenario(String scenarioCardId, List<String> vaIds) {
        call("preDeploy", null, app -> {
            // A null or empty list pre-deploys the card itself; otherwise only the listed virtual
            // apps are pre-deployed.
            if (vaIds == null || vaIds.isEmpty()) {
                app.preDeployScenario(scenarioCardId);
            } else {
                app.preDeployVAs(vaIds);
            }
            return null;
        });
    }

    public boolean isScenarioDeployed(String scenarioCardId) {
        return call("isDeployed", false, app -> app.isDeployed(scenarioCardId));
    }

    /**
     * Whether the virtual app of a card is deployed.
     */
    public boolean isScenarioDeployed(String scenarioCardId, String vaId) {
        return call("isDeployedVA", false, app -> app.isDeployedVA(vaId));
    }

    public void deployAndExecuteScenario(String scenarioCardId) {
        call("deployAndExecute", null, app -> {
            new ScenarioRepositoryImpl().deployAndExecute(scenarioCardId, "", ExecType.MANUAL);
            return null;
        });
    }

    public void deployAndExecuteScenario(String scenarioCardId, Map<String, String> vaIdAndVersions, String vaId,
        ExecType execType) {
        call("deployAndExecuteVA", null, app -> {
            new VirtualAppModel().deployAndExecute(scenarioCardId, vaId, execType);
            return null;
        });
    }

    /**
     * Runs a card by hand; the engine's result code, or -1 when it could not be asked.
     */
    public int executeScenario(String scenarioCardId) {
        return call("execute", -1,
            app -> new ScenarioRepositoryImpl().executeScenario(scenarioCardId, "", ExecType.MANUAL, ""));
    }

    public int executeScenario(String scenarioCardId, String vaId, ExecType execType, String triggerSource) {
        return call("executeVA", -1,
            app -> new VirtualAppModel().executeScenario(scenarioCardId, vaId, execType, triggerSource));
    }

    public void executeAction(String content) {
        call("executeAction", null, app -> {
            app.executeAction(content);
            return null;
        });
    }

    public void stopExecuting(String scenarioCardId) {
        call("stopExecuting", null, app -> {
            app.stopExecuting(scenarioCardId);
            return null;
        });
    }

    public void stopExecuting(String scenarioCardId, List<String> vaIds) {
        call("stopExecuteVAs", null, app -> {
            new VirtualAppModel().stopExecuting(scenarioCardId, vaIds);
            return null;
        });
    }

    /**
     * Running state of each card, by card id; empty when the engine could not be asked.
     */
    public Map<String, Boolean> queryBatchStatus(String[] scenarioCardIds) {
        // A new empty map is built on every call and returned when the request fails, so the
        // result is never null.
        return call("queryBatchStatus", new java.util.HashMap<>(), app -> app.queryBatchStatus(scenarioCardIds));
    }

    /**
     * Deletes a card and its virtual apps.
     */
    public void deleteScenario(String scenarioCardId, List<String> vaIds) {
        call("deleteScenario", null, app -> {
            app.deleteScenario(scenarioCardId);
            // The card is deleted first, and its virtual apps only when a non-empty list is given.
            // If deleting the card throws, the virtual apps are left in place.
            if (vaIds != null && !vaIds.isEmpty()) {
                app.deleteVAs(vaIds);
            }
            return null;
        });
    }

    public void deleteScenarios() {
        call("deleteScenarios", null, app -> app.deleteScenarios());
    }
}
