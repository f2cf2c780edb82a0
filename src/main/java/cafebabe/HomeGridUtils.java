package cafebabe;

import android.content.Context;

/**
 * Column counts and card sizes of the home page's device and banner grids. Screen types follow
 * the window width in dp as DeviceLayoutUtils does: 0 below 600 (phone, 2 columns), 1 from 600 to
 * 839 (3 columns), 2 from 840 (4 columns). Every count divides the home grid's 420 spans.
 */
public class HomeGridUtils {
    public static final int SCREEN_TYPE_PHONE = 0;

    public static final int SCREEN_TYPE_MEDIUM = 1;

    public static final int SCREEN_TYPE_LARGE = 2;

    /**
     * Space between two cards in dp.
     */
    private static final int CARD_SPACING_DP = 12;

    private static final int PHONE_COLUMNS = 2;

    private static final HomeGridUtils INSTANCE = new HomeGridUtils();

    private static int sScreenWidth;

    private HomeGridUtils() {
    }

    public static HomeGridUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the screen width when it is not known yet.
     */
    public static void init() {
        if (sScreenWidth <= 0) {
            updateScreenInfo();
        }
    }

    /**
     * Reads the screen width again, after the window or configuration changed.
     */
    public static void updateScreenInfo() {
        sScreenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * The screen width in px read by the last init or update.
     */
    public static int getScreenWidth() {
        init();
        return sScreenWidth;
    }

    public static int getSpacing() {
        return CARD_SPACING_DP;
    }

    public static int getScreenType(Context context) {
        int widthDp = context == null ? 0 : WindowUtils.getScreenWidthDp(context);
        if (widthDp >= 840) {
            return SCREEN_TYPE_LARGE;
        }
        return widthDp >= 600 ? SCREEN_TYPE_MEDIUM : SCREEN_TYPE_PHONE;
    }

    public static int getScreenMode(Context context) {
        return getScreenType(context);
    }

    /**
     * Card columns of the given screen type: 2, 3 or 4.
     */
    public static int getColumnCount(int screenType) {
        if (screenType == SCREEN_TYPE_LARGE) {
            return 4;
        }
        return screenType == SCREEN_TYPE_MEDIUM ? 3 : PHONE_COLUMNS;
    }

    public static int getColumnCount(Context context) {
        return getColumnCount(getScreenType(context));
    }

    /**
     * A count of zero or less falls back to the phone's 2, so that 420 / count stays defined.
     */
    public static int adjustColumnCount(int columnCount) {
        return columnCount > 0 ? columnCount : PHONE_COLUMNS;
    }

    public static int getSpanCountByScreenType(int screenType) {
        return getColumnCount(screenType);
    }

    /**
     * Columns of the whole-house banners; 2 means the phone layout.
     */
    public static int getScreenColumns(Context context) {
        return getColumnCount(context);
    }

    public static int getDeviceScreenType(Context context) {
        return getColumnCount(context);
    }

    public static int getDeviceType(Context context) {
        return getColumnCount(context);
    }

    /**
     * Width of one card in dp: the screen less its side margins and the gaps, shared by the
     * columns.
     */
    public static float getItemWidth(Context context) {
        int columns = getColumnCount(context);
        int widthDp = WindowUtils.getScreenWidthDp(context) - 2 * DeviceLayoutUtils.getMarginSpace(context);
        return Math.max(widthDp - (columns - 1) * CARD_SPACING_DP, 0) / (float) columns;
    }

    /**
     * Height of one device card in dp: 76 on phones, 88 on wider screens.
     */
    public static int getCardHeightDp(Context context) {
        return getScreenType(context) == SCREEN_TYPE_PHONE ? 76 : 88;
    }

    public static int getItemHeight(Context context) {
        return getCardHeightDp(context);
    }
}
