package com.huawei.hiscenario.ui.bean.mine;

/**
 * Implemented by cards shown on the mine page; toggles carry both the on/off state and whether the
 * user set it by hand.
 */
@SuppressWarnings("all")
public interface IMineCard {
    /**
     * 获取标题
     *
     * @return 标题信息
     */
    String getMineCardTitle();

    /**
     * 获取logo
     *
     * @return logo路径
     */
    String getMineCardLogo();

    /**
     * 获取logo的Dark
     *
     * @return logo路径
     */
    String getMineCardLogoDark();

    /**
     * 设置logo
     *
     * @param logo logo路径
     */
    void setMineCardLogo(String logo);

    /**
     * 设置标题
     *
     * @param title 标题信息
     */
    void setMineCardTitle(String title);

    /**
     * 获取开关状态
     *
     * @return 开关状态
     */
    Toggle getMineCardToggle();

    /**
     * 设置开关状态
     *
     * @param toggle 开关状态
     */
    void setMineCardToggle(Toggle toggle);

    /**
     * 获取卡片logo的动效icon
     *
     * @return 动效icon
     */
    String getDynamicFacetedIcon();

    /**
     * 获取卡片logo的动效icon的Dark
     *
     * @return 动效icon
     */
    String getDynamicFacetedIconDark();

    /**
     * 取版本
     *
     * @return 版本
     */
    String getVersion();

    /**
     * 开关状态
     */
    enum Toggle {
        /**
         * 开
         */
        TOGGLE_ON,

        /**
         * 关
         */
        TOGGLE_OFF,

        /**
         * 手动开
         */
        TOGGLE_ON_BY_HAND,

        /**
         * 手动关
         */
        TOGGLE_OFF_BY_HAND;

        /**
         * It is switched by hand.
         *
         * @return true or false
         */
        public boolean isByHand() {
            // True for the two hand-set states, so the result is independent of isOn.
            return this == TOGGLE_ON_BY_HAND || this == TOGGLE_OFF_BY_HAND;
        }

        /**
         * It is on.
         *
         * @return true or false
         */
        public boolean isOn() {
            // TOGGLE_ON_BY_HAND counts as on, so callers checking on or off need not care how the
            // state was set.
            return this == TOGGLE_ON || this == TOGGLE_ON_BY_HAND;
        }
    }
}
