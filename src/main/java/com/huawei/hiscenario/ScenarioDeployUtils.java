/*
 * Static helpers that send a scenario's details to the cloud and keep local state in step with it.
 * The deploy path runs from searchAndDeploy through SearchDetailCallback to deployScenario.
 * deployScenario either calls updateScenario directly or, when the detail has a play-music action,
 * first asks the music light service for a rhythm configuration. enableScenario enters the same
 * path through ScenarioUpdateCallback. The other helpers copy card fields from a detail into a
 * brief, check deployment state, send a new scenario order and test an int array for zeros.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.text.TextUtils;

import cafebabe.MusicLightServiceProvider;
import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioCardSetting;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioOrderReq;
import com.huawei.hiscenario.callbacks.EnableScenarioCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scenario deploy helpers
 *
 */
public class ScenarioDeployUtils {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioDeployUtils.class);

    /**
     * copy values
     *
     * @param brief brief
     * @param detail detail
     */
    public static void copyDetailToBrief(ScenarioBrief brief, ScenarioDetail detail) {
        // Only display fields, the card version and VA data are copied. The brief keeps its own
        // settings object and takes just the quick menu from the detail.
        ScenarioCard scenarioCard = detail.getScenarioCard();
        brief.setTitle(scenarioCard.getTitle());
        brief.setType(scenarioCard.getType());
        brief.setLogo(scenarioCard.getLogo());
        brief.setLogoDark(scenarioCard.getLogoDark());
        brief.setDynamicFacetedIcon(scenarioCard.getDynamicFacetedIcon());
        brief.setDynamicFacetedIconDark(scenarioCard.getDynamicFacetedIconDark());
        brief.setGifIcon(scenarioCard.getGifIcon());
        brief.setGifDarkIcon(scenarioCard.getGifDarkIcon());
        brief.setCardVersion(detail.getCardVersion());
        brief.setManualVa(detail.getManualVa());
        brief.setVas(detail.getVas());
        ScenarioCardSetting settings = brief.getSettings();
        ScenarioCardSetting settings2 = detail.getScenarioCard().getSettings();
        // If either side has no settings, the brief's quick menu stays as it was.
        if (settings2 != null && settings != null) {
            settings.setQuickMenu(settings2.getQuickMenu());
        }
    }

    /**
     * is deployed
     *
     * @param code ScenarioCode
     * @param scenarioCardId scenarioCardId
     * @param scenarioId scenarioId
     * @return is deployed
     */
    public static boolean isDeployed(int code, String scenarioCardId, String scenarioId) {
        // A success code checks deployment by card id alone; any other code also passes the
        // scenario id to the check.
        return ScenarioModelHolder.isSuccessCode(code)
            ? FGCUtils.INSTANCE.isScenarioDeployed(scenarioCardId)
            : FGCUtils.INSTANCE.isScenarioDeployed(scenarioCardId, scenarioId);
    }

    /**
     * refresh ScenarioBrief from ScenarioDetail
     *
     * @param detail detail
     */
    public static void refreshBrief(ScenarioDetail detail) {
        // Finds the cached brief by the detail's card id and updates it in place through
        // copyDetailToBrief.
        ScenarioBriefCache.INSTANCE.modifyBrief(
            detail.getScenarioCard().getScenarioCardId(), brief -> ScenarioDeployUtils.copyDetailToBrief(brief, detail));
    }

    /**
     * deploy scenario
     *
     * @param detail detail
     * @param scenarioId scenarioId
     * @param handler handler
     */
    public static void deployScenario(ScenarioDetail detail, String scenarioId, Handler handler) {
        ScenarioAction playMusicAction = MusicLightModeUtils.findPlayMusicAction(detail);
        // Without a play-music action, the scenario goes straight to the cloud update.
        if (playMusicAction == null) {
            updateScenario(detail, scenarioId, handler);
        } else {
            playMusicAction = MusicLightModeUtils.findPlayMusicAction(detail);
            JsonObject lightParams = MusicLightModeUtils.buildScenarioLightParams(playMusicAction, scenarioId);
            // If no light parameters can be built from the action, the update goes ahead without a
            // rhythm configuration.
            if (lightParams == null) {
                updateScenario(detail, scenarioId, handler);
                return;
            }
            // deployScenario returns before the rhythm request answers. RhythmConfCallback
            // receives the action, the detail, the scenario id and the handler.
            MusicLightServiceProvider.createMusicLightService().generateRhythmConf(lightParams)
                .enqueue(new RhythmConfCallback(playMusicAction, detail, scenarioId, handler));
        }
    }

    public static void updateScenario(ScenarioDetail detail, String scenarioId, Handler handler) {
        LOG.debug("start to update scenario");
        ScenarioRepository sInstance = ScenarioModelHolder.sInstance;
        // The card version is read before the request is sent, so UpdateScenarioCallback gets the
        // version as it stood at send time.
        int version = sInstance.getCardVersion();
        sInstance.update(detail, scenarioId).enqueue(new UpdateScenarioCallback(scenarioId, version, handler, detail));
    }

    /**
     * searchAndDeploy
     *
     * @param detail detail
     * @param handler handler
     */
    public static void searchAndDeploy(ScenarioDetail detail, Handler handler) {
        String scenarioCardId = detail.getScenarioCard().getScenarioCardId();
        List<String> vaIds = detail.getVaIds();
        // Pre-deployment is recorded with FGCUtils before the id check, so it runs even when the
        // card id is empty.
        FGCUtils.INSTANCE.preDeployScenario(scenarioCardId, vaIds);
        LOG.info("start updateScenario");
        // An empty or null card id stops here, with no cloud search and no message to the handler.
        if (TextUtils.isEmpty(scenarioCardId)) {
            return;
        }
        // SearchDetailCallback takes over. It copies the cloud version into this detail and calls
        // deployScenario, or on failure reports the click and messages the handler.
        ScenarioModelHolder.sInstance.searchDetail(scenarioCardId)
            .enqueue(new SearchDetailCallback(detail, handler));
    }

    /**
     * Enable or disable scenario
     *
     * @param id scenario id
     * @param enabled  enabled
     * @param callback callback
     */
    public static void enableScenario(String id, boolean enabled, EnableScenarioCallback callback) {
        // The cloud detail is fetched first. ScenarioUpdateCallback then sets the enabled flag on
        // it, starts the deploy and informs the callback.
        ScenarioModelHolder.sInstance.searchDetail(id)
            .enqueue(new ScenarioUpdateCallback(enabled, id, callback));
    }

    /**
     * update the order of scenarios
     *
     * @param list list
     * @param refresh refresh
     */
    public static void updateOrders2(List<ScenarioBrief> list, boolean refresh) {
        ScenarioOrderReq scenarioOrderReq = new ScenarioOrderReq();
        // The order of the list decides the order of the joined card ids sent as the request name.
        scenarioOrderReq.setName(ScenarioUtils.joinScenarioCardIds(list));
        scenarioOrderReq.setTag("全部");
        // ReorderCallback receives the same list and refresh flag, so any AiLife home refresh
        // after the answer uses these briefs.
        NetworkServiceProvider.createNetworkService().updateOrders(scenarioOrderReq)
            .enqueue(new ReorderCallback(refresh, list));
    }

    /**
     * check whether all values are zero
     *
     * @param paramsInt paramsInt
     * @return boolean
     */
    public static boolean allZero(int[] paramsInt) {
        // An empty array has no non-zero entry and returns true, while a null array throws. For
        // example, {0, 0, 3} returns false at the third entry.
        for (int i : paramsInt) {
            if (i != 0) {
                return false;
            }
        }
        return true;
    }
}
