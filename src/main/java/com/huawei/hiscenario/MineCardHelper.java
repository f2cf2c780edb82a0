/*
 * Removes one card by id from the list shown by MineCardProvider, also dropping the divider card
 * or clearing the whole list when the removal would leave nothing on one side of it.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.hiscenario.ui.fragment.mine.adapter.MineCardProvider;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MineCardHelper {
    public static final Logger LOG = LoggerFactory.getLogger(MineCardHelper.class);

    /**
     * Scans the view model's list once to find the card's index and what else remains; e.g. [type
     * 1 card, divider, target] gives removePos 2, divPos 1 and hasOneCardExceptSprite true, so
     * index 2 and then the divider at 1 are removed.
     */
    public static void removeCard(MineCardProvider mineCardProvider, String mineCardId, MineViewModel mineViewModel) {
        boolean hasOneCardExceptSprite = false;
        boolean hasSpriteCard = false;
        int pos = -1;
        int divPos = -1;
        int removePos = -1;
        for (MineUICard mineUICard : mineViewModel.getCardList()) {
            ++pos;
            // The target itself never sets a flag or divPos.
            if (mineCardId.equals(mineUICard.getMineCardId())) {
                removePos = pos;
                continue;
            }
            int cardType = mineUICard.getMineCardType().ordinal();
            switch (cardType) {
                case 4:
                    hasSpriteCard = true;
                    break;
                case 1:
                case 2:
                    hasOneCardExceptSprite = true;
                    break;
                case 5: // divider card.
                    divPos = pos;
                    break;
                default:
                    break;
            }
        }
        if (removePos < 0) {
            LOG.error("BUG: Can't find ScenarioBrief in mScenarioBriefList");
            return;
        }
        // Only when one of the two groups is absent can the divider become pointless; with both
        // present the card is simply removed below.
        if (!hasSpriteCard || !hasOneCardExceptSprite) {
            if (!hasSpriteCard && !hasOneCardExceptSprite) {
                mineViewModel.clearCards();
                mineCardProvider.notifyDataSetChanged();
                return;
            }
            if (divPos < 0) {
                LOG.error("BUG: Can't find divider in mScenarioBriefList");
            } else if (removePos >= divPos) {
                // The card is removed before the divider; since removePos is above divPos, the
                // divider's index stays valid for the second removal.
                mineCardProvider.remove(removePos);
                if (removePos - divPos == 1 && !hasSpriteCard) {
                    mineCardProvider.remove(divPos);
                }
                return;
            }
        }
        mineCardProvider.remove(removePos);
    }
}
