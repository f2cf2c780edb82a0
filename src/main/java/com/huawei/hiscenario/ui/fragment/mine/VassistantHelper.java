/*
 * Sends the recommended-cards request asynchronously through the network service created by
 * NetworkServiceProvider. The result is reported through a RecommendCardsCallback that wraps the
 * caller's callback. The Object overload ignores param and returns FindBugs.UNUSED so it matches
 * the map-style entry signature.
 */
package com.huawei.hiscenario.ui.fragment.mine;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.RecommendCardsCallback;
import com.huawei.hiscenario.common.util.FindBugs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VassistantHelper {
    public static final Logger LOG = LoggerFactory.getLogger(VassistantHelper.class);

    public static Object queryRecommendCards(Object param, HiScenario.Callback callback) {
        queryRecommendCards(callback);
        return FindBugs.UNUSED;
    }

    public static void queryRecommendCards(HiScenario.Callback callback) {
        NetworkServiceProvider.createNetworkService().queryRecommendCards()
            .enqueue(new RecommendCardsCallback(callback));
    }
}
