package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;

/**
 * Callbacks a scenario screen receives: a new brief, exit, re-entry, and a request to jump to the
 * mine module.
 */
public interface ScenarioCallback {
    /**
     * 添加场景简报的回调
     *
     * @param brief 场景简报
     */
    void addBriefCallBack(ScenarioBrief brief);

    /**
     * 退出的回调
     */
    void onExit();

    /**
     * 重新进入的回调
     */
    void onReenter();

    /**
     * 跳转到我的模块的回调
     */
    void jumpToMineCallBack();
}
