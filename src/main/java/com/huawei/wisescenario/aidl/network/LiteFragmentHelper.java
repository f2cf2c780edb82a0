/*
 * Fetches a scenario's detail from the backend by id and returns the title of its scenario card.
 * Any step that fails returns "" and logs the reason.
 */
package com.huawei.wisescenario.aidl.network;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.log.Logger;
import com.huawei.hms.framework.network.restclient.Response;

import java.io.IOException;

public abstract class LiteFragmentHelper {
    /**
     * get scenario title from scenario id
     *
     * @param scenarioId scenario id
     * @return scenario title
     */
    public static String getScenarioTitle(String scenarioId) {
        String title = "";
        try {
            // execute() runs the request on the current thread; SmartHomeStrategy calls this from
            // a pool thread, not the main thread.
            Response<ScenarioDetail> response = NetworkServiceProvider.createNetworkService()
                    .searchDetailV2(scenarioId).execute();
            if (!response.isOK()) {
                Logger.getInstance().error("Hiscenario_Backend", "response not ok");
                return title;
            }
            ScenarioDetail body = response.getBody();
            if (body == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal detail");
                return title;
            }
            ScenarioCard card = body.getScenarioCard();
            if (card == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal card");
                return title;
            }
            // The card's title is returned as it is, so it can still be null or empty even when
            // the request succeeds.
            title = card.getTitle();
            return title;
        } catch (IOException e) {
            Logger.getInstance().error("Hiscenario_Backend", "IOException");
        }
        return title;
    }
}
