package com.huawei.hiscenario;

import android.content.Intent;

import com.huawei.hiscenario.ui.bean.Constants;

/**
 * Fills the result a detail page hands back after the user liked or unliked a card.
 */
public final class ShareResultBuilder {
    private ShareResultBuilder() {
    }

    /**
     * @param likeOpt 1 when the card was liked on the page, -1 when the like was taken back, 0 for no change
     */
    public static void putLikeResult(Intent intent, String cardId, String likeTotal, int likeStatus, long likeOpt) {
        intent.putExtra(Constants.CallBack.SCENARIO_CARD_ID, cardId);
        intent.putExtra(Constants.CallBack.UPDATE_LIKE_COUNT, likeTotal);
        intent.putExtra("likeStatus", likeStatus);
        intent.putExtra(Constants.CallBack.DISCOVERY_LIKE_BACK, likeOpt);
    }
}
