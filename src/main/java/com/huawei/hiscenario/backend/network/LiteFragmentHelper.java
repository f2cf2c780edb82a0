/*
 * Fetches a scenario's title from the backend with one synchronous request: the RestClient builds
 * a CommonService proxy, searchDetail(id) is executed, and the title is read from the detail's
 * scenario card. A null client, a non-OK response, a missing body, a missing card and an
 * IOException each log an error and return an empty string.
 */
package com.huawei.hiscenario.backend.network;

import com.huawei.hiscenario.backend.bean.ScenarioCard;
import com.huawei.hiscenario.backend.bean.ScenarioDetail;
import com.huawei.hiscenario.log.Logger;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;

import java.io.IOException;

/**
 * Getting scenario title
 */
public abstract class LiteFragmentHelper {
    /**
     * Getting scenario title
     *
     * @param client RestClient
     * @param id id
     * @return title
     */
    public static String getScenarioTitle(RestClient client, String id) {
        // Starts empty so that each early return and the IOException path yield "", and only a
        // found card replaces it.
        String title = "";
        try {
            if (client == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal client");
                return title;
            }
            Response<ScenarioDetail> response = client
                    .create(CommonService.class)
                    .searchDetail(id)
                    .execute();
            if (!response.isOK()) {
                Logger.getInstance().error("Hiscenario_Backend", "response not ok");
                return title;
            }
            ScenarioDetail detail = response.getBody();
            if (detail == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal detail");
                return title;
            }
            ScenarioCard card = detail.getScenarioCard();
            if (card == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal card");
                return title;
            }
            // This may still be null if the card has no title, because whatever getTitle returns
            // is passed through unchanged.
            title = card.getTitle();
        } catch (IOException exception) {
            Logger.getInstance().error("Hiscenario_Backend", "IOException");
        }

        return title;
    }
}
