/*
 * The constructor calls initView and then initData, so subclasses implement both; these run before
 * any subclass field initializers.
 */
package com.huawei.smarthome.homeskill.render.holder;

import android.content.Context;

/**
 * 卡片持有者基类
 */
public abstract class CardHolder {
    public CardHolder(Context context) {
        this.initView(context);
        this.initData();
    };

    /**
     * Description: 初始化界面
     *
     * @param context Context
     */
    public abstract void initView(Context context);

    /**
     * Description: 初始化数据
     */
    public abstract void initData();
}
