/*
 * Groups the integer codes used for smart-home device property values into nested constant
 * classes, one for each kind of device: air purifier, binary switch, PM2.5 sensor, fan, bath
 * heater and steamer. Each value is a plain int, and the same number means different things in
 * different groups. For example, 1 means "exceeded" for the PM2.5 alarm but "better" for PM2.5
 * quality.
 */
package com.huawei.smarthome.common.entity.constants;

/**
 * 默认属性值
 */
public final class DeviceProperty {
    // 空气净化
    public static final class AirPurifying {
        // 空气净化机 滤网是否需要更换： 0：无， 1：有
        public static final int FILTER_REPLACE_ALARM_NO = 0;
        /**
         * Filter replacement alarm as a flag: 0 means no replacement is needed and 1 means one is
         * needed.
         */
        public static final int FILTER_REPLACE_ALARM_YES = 1;

        // 空气净化器 "MODE"属性有效值
        // 手动模式
        public static final int MODE_HAND = 1;
        // 智能模式
        public static final int MODE_AUTO = 2;
        // 睡眠模式
        public static final int MODE_SLEEP = 3;
    }

    /**
     * On/off codes for a simple switch: 0 is off and 1 is on, the same numbers the bath heater
     * uses for its switch.
     */
    public static final class BinarySwitch {
        public static final int SWITCH_STATUS_OFF = 0;
        public static final int SWITCH_STATUS_ON = 1;
    }

    /**
     * The exceed flag (0 or 1) and the quality level (1 to 4) are separate scales. On the level
     * scale a higher number means worse air, running from 1 for better to 4 for poor.
     */
    public static final class Pm2Dot5 {
        // PM2.5超标：正常
        public static final int PM_2DOT5_EXCEED_NORMAL = 0;
        // PM2.5超标：超标
        public static final int PM_2DOT5_EXCEED_WARN = 1;
        // PM2.5品质：极好
        public static final int PM_2DOT5_LEVEL_BETTER = 1;
        // PM2.5品质：良好
        public static final int PM_2DOT5_LEVEL_GOOD = 2;
        // PM2.5品质：一般
        public static final int PM_2DOT5_LEVEL_MEDIUM = 3;
        // PM2.5品质：较差
        public static final int PM_2DOT5_LEVEL_POOR = 4;
    }

    // 风扇
    public static final class Wind {
        // 风速档位：1.低风
        public static final int WIND_SPEED_LOW = 1;
        // 风速档位：2.中风
        public static final int WIND_SPEED_MEDIUM = 2;
        // 风速档位：3.高风
        public static final int WIND_SPEED_HIGH = 3;
        // 风速档位：4.自动
        public static final int WIND_SPEED_AUTO = 4;
        // 风速档位：5.静风
        public static final int WIND_SPEED_STATIC = 5;
        // 风向档位：1.定向
        public static final int WIND_DIRECTION_FIXED = 1;
        // 风向档位：2.左右
        public static final int WIND_DIRECTION_LEFT_RIGHT = 2;
        // 风向档位：3.上下
        public static final int WIND_DIRECTION_UP_DOWN = 3;
        // 风向档位：4.上下左右
        public static final int WIND_DIRECTION_UP_DOWN_LEFT_RIGHT = 4;
    }

    // 浴霸
    public static final class BathHeater {
        // 开关状态：1开 0关
        public static final int SWITCH_STATUS_ON = 1;
        /**
         * Off is 0 and on is 1, the same pattern used by the gear, light and swing states below.
         */
        public static final int SWITCH_STATUS_OFF = 0;
        // 档位状态
        public static final int GEAR_STATUS_ON = 1;
        public static final int GEAR_STATUS_OFF = 0;
        // 照明状态：1开 0关
        public static final int LIGHT_STATUS_ON = 1;
        public static final int LIGHT_STATUS_OFF = 0;
        // 扫风状态：1开 0关
        public static final int SWING_STATUS_ON = 1;
        public static final int SWING_STATUS_OFF = 0;
        // 风量：0弱 1强
        public static final int STRONG = 1;
        /**
         * Airflow strength: 0 is weak and 1 is strong.
         */
        public static final int WEAK = 0;
        // 模式状态
        public static final int OFF_MODE = 0;
        /**
         * Mode codes run from 0 (off) to 10 (fresh air) with no gaps.
         */
        public static final int DRY_MODE = 1;
        public static final int BLOW_MODE = 2;
        public static final int AIR_CHANGE_MODE = 3;
        public static final int WARM_MODE = 4;
        public static final int AUTO_AIR_CHANGE_MODE = 5;
        public static final int AUTO_BATH_MODE = 6;
        public static final int AUTO_TOILET_MODE = 7;
        public static final int AUTO_CLEAN_MODE = 8;
        public static final int CLEAN_MODE = 9;
        public static final int FRESH_AIR_MODE = 10;
        /**
         * AUTO has the value 2, the same number as BLOW_MODE, so comparing a raw mode value
         * against either one gives the same result.
         */
        public static final int AUTO = 2;
    }

    public static final class Steamer {
        /**
         * Only completion states are listed: 3 for preheat done, 5 for steaming done and 8 for
         * decontamination done.
         */
        public static final int STATUS_DECONTAMINATION_COMPLETED = 8;
        public static final int STATUS_STEAMING_COMPLETED = 5;
        public static final int STATUS_PREHEAT_COMPLETED = 3;

        /**
         * Command codes run from 0 to 4, with 0 for pause and 1 for start; 2 cancels, 3 starts
         * from a menu and 4 starts a reservation.
         */
        public static final int STEAMER_COMMAND_CANCEL = 2;
        public static final int STEAMER_COMMAND_RESERVATION_START = 4;
        public static final int STEAMER_COMMAND_START = 1;
        public static final int STEAMER_COMMAND_PAUSE = 0;
        public static final int STEAMER_COMMAND_MENU_START = 3;

        /**
         * Light control: 1 opens the light and 0 closes it.
         */
        public static final int STEAMER_LIGHT_OPEN = 1;
        public static final int STEAMER_LIGHT_CLOSE = 0;
    }
}
