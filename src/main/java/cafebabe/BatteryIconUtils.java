package cafebabe;

import android.graphics.Color;

import com.huawei.smarthome.common.ui.R;

/**
 * Battery icons by level, and the paddings and margins (in px) of the device and member list
 * rows that show them.
 */
public class BatteryIconUtils {
    private static final int[] LEVELS = {5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};

    private static final int[] ICONS = {R.drawable.ic_device_battery_5, R.drawable.ic_device_battery_10,
        R.drawable.ic_device_battery_20, R.drawable.ic_device_battery_30, R.drawable.ic_device_battery_40,
        R.drawable.ic_device_battery_50, R.drawable.ic_device_battery_60, R.drawable.ic_device_battery_70,
        R.drawable.ic_device_battery_80, R.drawable.ic_device_battery_90, R.drawable.ic_device_battery_100};

    private BatteryIconUtils() {
    }

    /**
     * The icon of the smallest step that holds the level: 0-5 shows 5, 6-10 shows 10, 11-20
     * shows 20, and so on up to 100.
     */
    public static int getIconResId(int level) {
        for (int i = 0; i < LEVELS.length; i++) {
            if (level <= LEVELS[i]) {
                return ICONS[i];
            }
        }
        return ICONS[ICONS.length - 1];
    }

    public static int getIconRes(int level) {
        return getIconResId(level);
    }

    /**
     * A tapped link shows no pressed block.
     */
    public static int getHighlightColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Side padding of a card row.
     */
    public static int getCardPadding() {
        return DeviceLayoutUtils.dipToPx(4.0f);
    }

    /**
     * Start padding of the content inside a row, before the icon.
     */
    public static int getHorizontalMargin() {
        return DeviceLayoutUtils.dipToPx(12.0f);
    }

    public static int getItemStartPadding() {
        return getHorizontalMargin();
    }

    public static int getBaseMargin() {
        return getHorizontalMargin();
    }

    public static int getDividerStart() {
        return getHorizontalMargin();
    }

    /**
     * Width of the device or member icon of a row.
     */
    public static int getIconWidth() {
        return DeviceLayoutUtils.dipToPx(40.0f);
    }

    /**
     * Gap between the icon and the texts of a row.
     */
    public static int getIconSpacing() {
        return DeviceLayoutUtils.dipToPx(16.0f);
    }

    public static int getIconMargin() {
        return getHorizontalMargin() + getIconSpacing();
    }

    /**
     * Icon and gap: a divider indented by start padding plus this lines up with the texts.
     */
    public static int getItemIconWidth() {
        return getIconWidth() + getIconSpacing();
    }

    public static int getExtraMargin() {
        return getItemIconWidth();
    }

    public static int getDividerOffset() {
        return getItemIconWidth();
    }
}
