package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 弹窗抽象工厂
 */
public abstract class PopupFactory {
    /**
     * Chosen once at class load from the platform check, so every caller shares one factory. A
     * platform change is not picked up until the process restarts.
     */
    public static final PopupFactory IMPL = DeviceInfo2.isHarmonyOs()
        ? new HarmonyPopupFactory()
        : new NonHarmonyPopupFactory();

    /**
     * 创建菜单弹窗
     *
     * @param anchor 锚点
     * @param parent 父视图
     * @return 弹窗
     */
    public abstract PopupListener createMenuPopup(View anchor, View parent);

    /**
     * 创建删除弹窗
     *
     * @param anchor 锚点
     * @param parent 父视图
     * @return 弹窗
     */
    public abstract PopupListener createDeletePopup(View anchor, View parent);

    /**
     * 创建首次引导弹窗
     *
     * @param anchor 锚点
     * @param parent 父视图
     * @return 弹窗
     */
    public abstract PopupListener createFirstGuidancePopup(View anchor, View parent);

    /**
     * 创建手动执行弹窗
     *
     * @param anchor 锚点
     * @param parent 父视图
     * @return 弹窗
     */
    public abstract PopupListener createManualPopup(View anchor, View parent);

    /**
     * 获取菜单弹窗布局
     *
     * @return int 布局
     */
    @LayoutRes
    public abstract int getPopupWindowLayout();

    /**
     * 获取计数范围弹窗布局
     *
     * @return int 布局
     */
    @LayoutRes
    public abstract int getCountRangeLayout();

    /**
     * 获取删除弹窗布局
     *
     * @return int 布局
     */
    @LayoutRes
    public abstract int getDeleteWindowLayout();

    /**
     * 获取首次引导弹窗布局
     *
     * @return int 布局
     */
    @LayoutRes
    public abstract int getFirstGuidanceLayout();

    /**
     * 获取手动执行弹窗布局
     *
     * @return int 布局
     */
    @LayoutRes
    public abstract int getManualPopLayout();
}
