/*
 * Maps each card kind to an int code from -1 to 6, and back again. The static block fills TYPE_MAP
 * once when the class loads, so the getValue(int) overload is a single map lookup, while
 * getValue() with no argument returns a constant's own code.
 */
package com.huawei.hiscenario.ui.bean.mine;

import java.util.HashMap;
import java.util.Map;

public enum CardType {
    /**
     * 占位类型
     */
    DUMMY(-1),

    /**
     * 自动和手动混合卡片
     */
    MIXED(0),

    /**
     * 手动卡片
     */
    MANUAL(1),

    /**
     * 视图看板卡片
     */
    VIEW_BOARD(2),

    /**
     * 自动卡片
     */
    AUTO(3),

    /**
     * 分割线
     */
    DIVIDER(4),

    /**
     * 联想提示框卡片
     */
    RECOMMEND_SCENE_TIPS(5),

    /**
     * 场景同步提示卡片
     */
    SCENE_DATA_SYNC_TIPS(6);

    /**
     * CardType值缓存
     */
    public static final Map<Integer, CardType> TYPE_MAP = new HashMap<>();

    static {
        // Every code is distinct, so no put replaces another and the map ends with eight entries.
        for (CardType type : CardType.values()) {
            TYPE_MAP.put(type.getValue(), type);
        }
    }

    public final int value;

    CardType(int value) {
        this.value = value;
    }

    /**
     * 获取CardType对应的值
     *
     * @return 类型值
     */
    public int getValue() {
        return value;
    }

    /**
     * 根据值获取对应CardType类型
     *
     * @param value 缓存值
     * @return 对应的CardType，不存在时为null
     */
    public static CardType getValue(int value) {
        // For example, 3 gives AUTO, while 7 has no constant and gives null.
        return TYPE_MAP.get(value);
    }

}
