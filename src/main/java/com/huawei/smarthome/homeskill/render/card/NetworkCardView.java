/*
 * Card refresh that does nothing unless cardData is a BaseExtension, in which case it casts the
 * data.
 */
package com.huawei.smarthome.homeskill.render.card;

import cafebabe.BaseExtension;

/**
 * 网络卡片
 */
public class NetworkCardView extends BaseCardView {
    @Override
    public void refresh() {
        if(!(cardData instanceof BaseExtension)) {
            return;
        }

        BaseExtension cardInfo = (BaseExtension) cardData;
    }
}
