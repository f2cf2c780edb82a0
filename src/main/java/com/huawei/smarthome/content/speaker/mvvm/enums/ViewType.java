/*
 * Identifies list item kinds by an integer view-type value and, for most of them, a column string.
 * Either key is looked up by comparing each constant in declaration order. Constants built with
 * the one-argument constructor leave the column null, so getViewTypeByColumn(null) matches the
 * first of them, DEFAULT. Any unknown column or value also yields DEFAULT.
 */
package com.huawei.smarthome.content.speaker.mvvm.enums;

import java.util.Objects;

/**
 * 物理音箱屏幕列表item类型
 *
 */
public enum ViewType
{
    /**
     * 默认
     */
    DEFAULT(-1),

    /**
     * 轮播图
     */
    BANNER(1000),

    /**
     * 小轮播图
     */
    BANNER_SMALL(2022),

    /**
     * 酷狗绑定卡片
     */
    KUGOU_BIND_CARD(1010),

    /**
     * 快捷入口
     */
    QUICK_NAVIGATION(1020),

    /**
     * 华为推荐
     */
    HUAWEI_RECOMMENDED(1030, "recommendMusic"),

    /**
     * 酷狗hifi
     */
    KUGOU_HIFI(1040, "hiFiMusic"),

    /**
     * 华为榜单
     */
    HUAWEI_RANKING(1050, "rankMusic"),

    /**
     * 酷狗音乐
     */
    KUGOU(1060, "kuGouMusic"),

    /**
     * 最新单曲及专辑
     */
    LATEST_SONG_AND_ALBUM(1070, "newSongMusic"),

    /**
     * 超级音乐会员推荐
     */
    SUPER_MUSIC_VIP(1080, "superMusicVip"),

    /**
     * HiRes
     */
    HI_RES(1090, "hiResMusic"),

    /**
     * 华为场景
     */
    HUAWEI_SCENE(1100, "sceneMusic"),

    /**
     * 德飞莱
     */
    DEVIALET(1110, "devialetMusic"),

    /**
     * 华为歌单广场
     */
    HUAWEI_MUSIC_SQUARE(1120, "huaweiMusicSquare"),

    /**
     * 华为精选
     */
    HUAWEI_FEATURED(1130, "huaweiFeatured"),

    /**
     * 华为精选单曲
     */
    HUAWEI_FEATURED_SONG(1140, "huaweiFeaturedSong"),

    /**
     * 分类专区
     */
    CATEGORIZATION_ZONE(1150, "categoryMusic"),

    /**
     * 技能插件
     */
    PLAY_SKILL(2023, "PLAY_SKILL"),

    /**
     * 技能插件指令
     */
    SKILL_COMMAND(2024, "SKILL_COMMAND"),

    /**
     * 添加设备
     */
    ADD_DEVICE_BUTTON(2021, "ADD_DEVICE_BUTTON"),
    /**
     * The lone semicolon ends the constant list, so new constants can be added above it with a
     * trailing comma.
     */
    ;

    /**
     * Integer used as the list view-type. The values are not in declaration order; for example,
     * BANNER_SMALL is 2022 but sits between 1000 and 1010. Lookups therefore compare each constant
     * rather than indexing.
     */
    public int mValue;

    /**
     * Null for DEFAULT, BANNER, BANNER_SMALL, KUGOU_BIND_CARD and QUICK_NAVIGATION, which use the
     * one-argument constructor.
     */
    public String mColumn;

    ViewType(int value)
    {
        this.mValue = value;
    }

    ViewType(int value, String column)
    {
        this.mValue = value;
        this.mColumn = column;
    }

    /**
     * 根据column获取类型
     *
     * @param column 给定的column
     * @return 对应的ViewType，如果找不到则为DEFAULT
     */
    public static ViewType getViewTypeByColumn(String column)
    {
        for (ViewType viewType : ViewType.values())
        {
            if (Objects.equals(viewType.getColumn(), column))
            {
                return viewType;
            }
        }
        return DEFAULT;
    }

    /**
     * 通过类型获取，找不到则返回DEFAULT
     *
     * @param value 给定的类型
     * @return viewType
     */
    public static ViewType getViewTypeByValue(int value)
    {
        // Returns the first constant whose value matches; all values are distinct, so at most one
        // matches, for example 1090 gives HI_RES.
        for (ViewType viewType : ViewType.values())
        {
            if (viewType.getValue() == value)
            {
                return viewType;
            }
        }
        return DEFAULT;
    }

    /**
     * 获取对应的column名称
     *
     * @return 对应的column名称
     */
    public String getColumn()
    {
        return mColumn;
    }

    /**
     * 获取当前类型对应的值
     *
     * @return 对应的值
     */
    public int getValue()
    {
        return mValue;
    }
}
