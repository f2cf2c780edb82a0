/*
 * Works out a card's pixel width from the shared AutoScreenColumn metrics and the subclass's
 * getItemViewType, and can set a view's height from that width by an aspect ratio. getCardWidth
 * picks one of three screen modes: normal, Mate X, or any other screen. Inside each mode, the view
 * type and a pad-landscape density test choose the formula. Subclasses call setCardHeightByRatio
 * or getCardWidth while binding, so every size follows the same column rules.
 */
package com.huawei.hiscenario;

import android.view.View;
import android.view.ViewGroup;

import cafebabe.CardItemProvider;

import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;

import org.slf4j.LoggerFactory;

public abstract class BaseDiscoveryCardProvider<C> extends CardItemProvider<C> {
    /**
     * Screen metrics passed in by the subclass constructor; getCardWidth reads every width,
     * margin, gutter and interval from it.
     */
    public AutoScreenColumn mAutoScreenColumn;

    static {
        LoggerFactory.getLogger(BaseDiscoveryCardProvider.class);
    }

    public BaseDiscoveryCardProvider(int column, AutoScreenColumn autoScreenColumn) {
        this.mAutoScreenColumn = autoScreenColumn;
    }

    /**
     * Integer math keeps the width exact and truncates the height. For example, width 600 at 9:16
     * gives 600*9/16 = 337. The view must already have layout params, because they are changed in
     * place.
     */
    public void setCardHeightByRatio(View view, int heightRatio, int widthRatio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = getCardWidth();
        layoutParams.width = width;
        layoutParams.height = width * heightRatio / widthRatio;
    }

    public int getCardWidth() {
        int cardWidth;
        int columnNum = mAutoScreenColumn.getColumnNum(getItemViewType());
        float fd = context.getResources().getDisplayMetrics().scaledDensity;
        // True only on a landscape pad whose scaledDensity is strictly between 2.8 and 3.4. Those
        // cards use the wider six-interval or quarter-width formulas.
        boolean isPadFd = DensityUtils.isPadLandscape(context) && fd > 2.8 && fd < 3.4;
        if (mAutoScreenColumn.isScreenNormal()) {
            if (columnNum == 1) {
                // A single column takes the full width minus both side margins and one gutter.
                cardWidth = mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2
                    - mAutoScreenColumn.getCardGutter();
            } else {
                // Splits the width left after margins and one gutter per column. For example,
                // width 1080, margin 24, gutter 12 and 2 columns give (1080-48-24)/2 = 504.
                cardWidth = (mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2
                    - mAutoScreenColumn.getCardGutter() * columnNum) / columnNum;
            }
        } else if (mAutoScreenColumn.isScreenMateX()) {
            int itemViewType = getItemViewType();
            // View types 1, 4 and 5 get the half-width card. Every other type gets a quarter of
            // the full width.
            if (itemViewType == 1 || itemViewType == 4 || itemViewType == 5) {
                cardWidth = (mAutoScreenColumn.getFullWidth() - mAutoScreenColumn.getBasicLRMargin() * 2
                    - mAutoScreenColumn.getBasicGutter() * 2) / 2;
            } else {
                cardWidth = (mAutoScreenColumn.getFullWidth() - mAutoScreenColumn.getBasicLRMargin() * 2
                    - mAutoScreenColumn.getBasicGutter() * 4) / 4;
            }
        } else {
            int itemViewType1 = getItemViewType();
            if (itemViewType1 == 1 || itemViewType1 == 4 || itemViewType1 == 5) {
                int interval = mAutoScreenColumn.getBasicInterval();
                if (isPadFd) {
                    // Wide cards span 6 intervals and 5 gutters on a density-matched pad,
                    // otherwise 4 intervals and 3 gutters.
                    cardWidth = interval * 6 + mAutoScreenColumn.getBasicGutter() * 5;
                } else {
                    cardWidth = interval * 4 + mAutoScreenColumn.getBasicGutter() * 3;
                }
            } else {
                if (isPadFd) {
                    cardWidth = (mAutoScreenColumn.getFullWidth() - mAutoScreenColumn.getBasicLRMargin() * 2
                        - mAutoScreenColumn.getBasicGutter() * 4) / 4;
                } else {
                    int interval1 = mAutoScreenColumn.getBasicInterval();
                    // A narrow card on any other screen spans two intervals and the one gutter
                    // between them.
                    cardWidth = interval1 * 2 + mAutoScreenColumn.getBasicGutter();
                }
            }
        }
        return cardWidth;
    }

}
