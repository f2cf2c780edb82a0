/*
 * Refresh acts only when cardData is an EmptyListItem: it casts the data and calls invalidate to
 * request a redraw.
 */
package com.huawei.smarthome.homeskill.render.card;

import cafebabe.EmptyListItem;

/**
 * 无技能内容的用于提示的卡片界面
 */
public class NoSkillCardView extends BaseCardView {
    @Override
    public void refresh() {
        if(!(cardData instanceof EmptyListItem)) {
            return;
        }

        EmptyListItem emptyCard = (EmptyListItem) cardData;

        invalidate();
    }
}
