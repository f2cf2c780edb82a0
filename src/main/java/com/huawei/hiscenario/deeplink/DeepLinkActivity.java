/*
 * Receives deep-link requests, turns them into a Bundle and routes them by its "type" key to a
 * handler. Most handlers hand off to PageJumperHelper or a scenario handler. Each handler's
 * boolean decides whether the activity finishes at once (true) or stays open and finishes itself
 * after 15 seconds (false). onCreateImpl registers the running activity in a static field so
 * openScenario can reach it, and onDestroy clears that field. Subclasses can override
 * getRequestParams to read the request from somewhere other than intent extras.
 */
package com.huawei.hiscenario.deeplink;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DeepLinkTokenRefresher;
import com.huawei.hiscenario.FaDeepLinkHandler;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.SmartHomeNfcDenyHandler;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.VoiceAssistantAltHandler;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.BaseActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkActivity extends BaseActivity {
    public static final Logger LOG = LoggerFactory.getLogger(DeepLinkActivity.class);
    /**
     * 15000 ms is the 15 s that a handler returning false keeps the activity alive.
     */
    public static final long DELAY_FINISH_MILLIS = 15000L;
    public PageJumperHelper mPageJumperHelper;

    /**
     * Set in onCreateImpl and cleared in onDestroy only by the same activity; openScenario reads
     * it.
     */
    public static DeepLinkActivity instance;

    public Dialog mWaitingDialog;

    public DeepLinkActivity(){
        LOG.info("DEEP_LINK DeepLinkActivity");
    }

    public static Object openScenario(Object params, HiScenario.Callback callback) {
        // params must be a Map holding fromWhere, subType and scenarioId; its values are passed on
        // as strings.
        Map map = FindBugs.cast(params);
        String fromWhere = FindBugs.cast(map.get("fromWhere"));
        String subType = FindBugs.cast(map.get("subType"));
        String scenarioId = FindBugs.cast(map.get("scenarioId"));
        Bundle bundle = SharedHelpers.createBundle("fromWhere", fromWhere, "subType", subType);
        bundle.putString("scenarioId", scenarioId);
        // Needs a live instance registered in onCreateImpl; onDestroy clears it, and without one
        // nothing is opened.
        DeepLinkActivity liveInstance = instance;
        if (liveInstance == null) {
            LOG.warn("DEEP_LINK openScenario without a live activity");
            return null;
        }
        return liveInstance.handleScenario(bundle);
    }

    public static void setInstance(DeepLinkActivity instanceObj) {
        instance = instanceObj;
    }

    public static DeepLinkActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // setInstance runs before the request is read, so openScenario can reach this activity
        // while the request is dispatched.
        DeepLinkTokenRefresher.refreshAccessToken();
        DensityUtils.initDisplayMode(this.getWindow());
        SceneWindowStyleUtils.initActivityColors(this);
        setInstance(this);
        setContentView(R.layout.hiscenario_deeplink_activity);
        // Goes through the overridable getRequestParams, so a subclass can supply the request from
        // another source.
        Bundle requestParams = getRequestParams();
        // With no request the activity finishes, and no PageJumperHelper is ever created.
        if (requestParams == null) {
            LOG.info("DEEP_LINK bundle == null");
            finish();
            return;
        }

        // Created before dispatch because most handlers call into it.
        mPageJumperHelper = new PageJumperHelper(this);
        dispatchRequest(requestParams);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition animation.
        this.overridePendingTransition(0, 0);
    }

    public Bundle getRequestParams() {
        final SafeIntent intent = new SafeIntent(this.getIntent());
        // getExtras can be null when the intent has no extras, which onCreateImpl treats as no
        // request.
        return intent.getExtras();
    }

    private void dispatchRequest(@NonNull Bundle bundle) {
        // A request without a type is treated as "general".
        final String type = bundle.getString("type", "general");
        // Defaults to finishing. scenarioCreate ignores handleCreate's result, and an unknown type
        // only shows an update tip, so both finish at once.
        boolean isFinish = true;
        switch (type) {
            case "scenarioMarket":
                isFinish = handleScenarioMarket(bundle);
                break;
            case "blinkRing":
                isFinish = handleBlinkRing(bundle);
                break;
            case "general":
                isFinish = handleGeneral(bundle);
                break;
            case "cardShare":
                isFinish = handleCardShare(bundle);
                break;
            case "disoverySecondPage":
                isFinish = handleDiscoverySecondPage(bundle);
                break;
            case "scenarioCreate":
                handleCreate(bundle);
                break;
            case "scenario":
                isFinish = handleScenario(bundle);
                break;
            default:
                ToastUtils.showToast(getString(R.string.hiscenario_tips_update, getString(R.string.hiscenario_share_text_title)));
        }

        // true finishes now; false keeps the activity alive for the opened page and finishes it
        // after DELAY_FINISH_MILLIS.
        if (isFinish) {
            finish();
        } else {
            delayFinish();
        }
    }

    private boolean handleScenarioMarket(@NonNull Bundle bundle) {
        LOG.info("handleScenarioMarket");
        // Without a url there is nothing to open, so the activity finishes; otherwise
        // PageJumperHelper's result decides.
        final String url = bundle.getString("extra_coolplay_url");
        if (url == null) {
            LOG.info("url is null");
            return true;
        }
        return mPageJumperHelper.handleCoolPlayJump(url, bundle);
    }

    private boolean handleCardShare(@NonNull Bundle bundle) {
        LOG.info("handleCardShare");
        final String shareCode = bundle.getString("shareCode", "");
        final String switchTo = bundle.getString("switchTo", "");

        // An empty or missing share code finishes at once; a valid one opens the share detail page
        // and keeps the activity alive.
        if (TextUtils.isEmpty(shareCode)) {
            LOG.error("Argument error");
            return true;
        }
        mPageJumperHelper.handleShareDetailJump(shareCode, switchTo);
        return false;
    }

    private boolean handleCreate(@NonNull Bundle bundle) {
        LOG.info("handleScenarioCreate deeplink");
        mPageJumperHelper.openSceneCreate(bundle);
        return true;
    }

    /**
     * Reads a required numeric string. For example, "42" gives 42, while a missing key or "abc"
     * throws IllegalArgumentException, which each caller catches so it can finish.
     */
    public static long parseLong(@NonNull Bundle bundle, String key) {
        final String value = bundle.getString(key);
        if (value == null) {
            LOG.error("No {}", key);
            throw new IllegalArgumentException("No value");
        }

        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            LOG.error("Invalid {}", key);
            throw new IllegalArgumentException("Invalid value", e);
        }
    }

    private boolean handleBlinkRing(@NonNull Bundle bundle) {
        LOG.info("handleBlinkRing");

        try {
            // templateId is always required; the theme-detail branch also requires tabId. Either
            // parse error lands in the catch below and finishes the activity.
            final long templateId = parseLong(bundle, "templateId");
            final String subType = bundle.getString("subType", "");
            long tabId;
            if ("themeDetail".equals(subType)) {
                tabId = parseLong(bundle, "tabId");
                biOperLogDeepLinkClick("click_deeplink_theme_detail_scenario", String.valueOf(tabId), String.valueOf(templateId));
                // Only this blink-ring theme path adds needAT before the jump; the general theme
                // path passes the bundle as it is.
                bundle.putString("needAT", "true");
                mPageJumperHelper.handleThemeDetailJump(templateId, tabId, bundle);

            } else {
                biOperLogDeepLinkClick("click_deeplink_blinkring_detail_scenario", "",
                        String.valueOf(templateId));
                mPageJumperHelper.handleBlinkRing(templateId);
            }
            return false;
        } catch (IllegalArgumentException e) {
            LOG.error("Argument error");
        }
        return true;
    }

    private boolean handleDiscoverySecondPage(@NonNull Bundle bundle) {
        LOG.info("handleDiscoverySecondPage");

        try {
            // A missing or non-numeric tabId finishes the activity; otherwise tab cards are
            // fetched and the activity stays alive.
            final long tabId = parseLong(bundle, "tabId");
            mPageJumperHelper.fetchTabCards(tabId);
            return false;
        } catch (IllegalArgumentException e) {
            LOG.error("Argument error");
        }
        return true;
    }

    private boolean handleGeneral(@NonNull Bundle bundle) {
        LOG.info("handleGeneral");
        final String subType = bundle.getString("subType", "");
        String deviceId;

        // sceneCreate is started with the application object and finishes at once, without going
        // through PageJumperHelper.
        if ("sceneCreate".equals(subType)) {
            HiScenario.INSTANCE.startSceneCreateActivity(HiScenario.INSTANCE.getApplication(), bundle);
            return true;
        } else if ("deviceDetail".equals(subType)) {
            deviceId = bundle.getString("deviceId", "");
            String detailType = bundle.getString("detailType", "");
            // deviceDetail needs both deviceId and detailType; if either is empty, the activity
            // finishes.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(detailType)) {
                LOG.error("Argument error");
                return true;
            }
            mPageJumperHelper.handleDevicesSceneJump(deviceId, detailType);
            return false;
        } else {
            try {
                // Every other subType needs a templateId. themeDetail also needs a tabId and opens
                // the theme page; anything else opens the template page.
                final long templateId = parseLong(bundle, "templateId");
                long tabId;
                if ("themeDetail".equals(subType)) {
                    tabId = parseLong(bundle, "tabId");
                    LOG.info("handleGeneral theme detail");
                    biOperLogDeepLinkClick("click_deeplink_theme_detail_scenario", String.valueOf(tabId), String.valueOf(templateId));
                    mPageJumperHelper.handleThemeDetailJump(templateId, tabId, bundle);
                } else {
                    LOG.info("handleGeneral template");
                    biOperLogDeepLinkClick("click_deeplink_template_detail_scenario", "", String.valueOf(templateId));
                    mPageJumperHelper.handleTemplateJump(templateId, bundle);
                }
            } catch (IllegalArgumentException e) {
                LOG.error("Argument error");
                return true;
            }
        }

        return false;
    }

    private boolean handleScenario(@NonNull Bundle bundle) {
        // The "from" value picks the handler. SmartHome-NFC and default requests return their
        // handler's result, while Vassistant requests always finish at once.
        if ("SmartHome-NFC".equals(bundle.get("from"))) {
            return new SmartHomeNfcDenyHandler().handleScenario(bundle, this);
        } else if("Vassistant".equals(bundle.get("from"))){
            new VoiceAssistantAltHandler().handleScenarioLogic(bundle, this);
            return true;
        }  else {
            return new FaDeepLinkHandler().handleScenario(bundle, this);
        }
    }


    private void delayFinish() {
        // Posts to the main looper, so the delayed finish runs on the UI thread 15 s after
        // dispatch.
        new Handler(Looper.getMainLooper()).postDelayed(this::finishActivity, DELAY_FINISH_MILLIS);
    }

    private void biOperLogDeepLinkClick(String actionId, String tabId, String cardId) {
        // For template and blink-ring clicks the tab id is empty, so only the card id is reported.
        final String substruct = ReportHelper.buildTabTemplateJson(tabId, cardId);

        ReportHelper.reportClickEvent(actionId, "page_deeplink_push_scenario", "",
                substruct,"succ", "", "");
    }

    private void finishActivity() {
        LOG.info("DEEP_LINK Activity delay finish");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.info("onDestroy");
        // Clears the static reference only when it still points here, so a newer activity's
        // registration is kept.
        if (instance == this) {
            setInstance(null);
        }

        if(mWaitingDialog != null) {
            // The dialog is dismissed only if shown, and the field is dropped either way so the
            // dialog is not kept after destroy.
            if (mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("onResume");
        // Suppresses the transition animation each time the activity resumes.
        this.overridePendingTransition(0, 0);
    }
}
