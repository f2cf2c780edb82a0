/*
 * Card base whose setData stores the item in cardData and immediately calls refresh. Subclasses
 * therefore render from cardData inside refresh, once per setData call.
 */
package com.huawei.smarthome.homeskill.render.card;

import cafebabe.BaseListItem;

import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * 卡片布局基类
 */
public abstract class BaseCardView extends HwAdvancedCardView {
    /**
     * 卡片数据
     */
    public BaseListItem cardData;

    public void setData(BaseListItem data) {
        this.cardData = data;
        refresh();
    }

    /**
     * 刷新界面
     */
    public abstract void refresh();

    protected BaseCardView() {
        super(null);
    }
}
