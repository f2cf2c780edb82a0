/*
 * Sends like and unlike requests for a cool-play scene and reports like clicks. toggleLike
 * enqueues an asynchronous user operation whose result goes to a LikeResultCallback wrapping the
 * caller's callback. reportLikeEvent builds a JSON payload and reports a click event only for
 * likes.
 */
package com.huawei.hiscenario;

import cafebabe.NetworkServiceProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoolPlayLikeUtils {
    public static final Logger LOG = LoggerFactory.getLogger(CoolPlayLikeUtils.class);

    /**
     * Returns isLiked, which is the new local state; no request is sent when sceneId is -1, but
     * the toggle still applies.
     */
    public static boolean toggleLike(long sceneId, String sceneTemplateCode, long coolplayId, boolean isLiked, LikeCallback callback) {
        // isLiked is the target state, so false sends "unlike" and true sends "like".
        if (!isLiked) {
            if (sceneId != -1L) {
                NetworkServiceProvider.createNetworkService()
                    .userOperation(sceneId, coolplayId, "unlike")
                    .enqueue(new LikeResultCallback(callback, "unlike", sceneId, sceneTemplateCode));
            }
            return false;
        } else {
            if (sceneId != -1L) {
                NetworkServiceProvider.createNetworkService()
                    .userOperation(sceneId, coolplayId, "like")
                    .enqueue(new LikeResultCallback(callback, "like", sceneId, sceneTemplateCode));
            }
            return true;
        }
    }

    public static void reportLikeEvent(String id, String templateId, String oper, long scenarioId, String labelType) {
        // Any other operation, including "unlike" or null, reports nothing.
        if ("like".equals(oper)) {
            // The scenario id is turned into a string and put in the payload with the label type.
            String content = ReportHelper.buildCoolplayJson(String.valueOf(scenarioId), labelType);
            ReportHelper.reportClickEvent(
                "click_coolplay_like_scenario",
                "page_discover_coolplay_scenario",
                ReportHelper.getTraceId(),
                content,
                templateId,
                id,
                "");
        }
    }
}
