/*
 * Works out grid parameters (margin, gutter, column count, maximum column count and total column
 * count) for a component type or a three-part string specification, then pushes them with the
 * screen size to a ColumnLayoutImpl that answers width queries. The type constructor,
 * setColumnType and updateConfigation(Context) read per-type resources. The string path parses the
 * part chosen by width breakpoints. updateConfigation with an explicit size reads the static
 * tables instead. Dialog types can be rewritten in place to one of four variants by screen
 * diagonal and aspect ratio. All paths share screenWidth, screenHeight and density, and the
 * delegating getters need a push to have happened first.
 */
package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwcolumnsystem.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * HwColumnSystem类提供栅格系统（Grid System）的配置
 */
public class HwColumnSystem {
    /**
     * 是否为调试状态
     */
    public static final boolean IS_DEBUG = false;

    /**
     * HwColumnSystem类的名称
     *
     */
    public static final String TAG = "HwColumnSystem";

    /**
     * 栅格的类型
     *
     * column_default_type使用默认栅格设置
     * column_content_type为内容区栅格设置
     * column_single_button_type为单按钮栅格设置
     * column_double_button_type为双按钮栅格设置
     * column_card_type为卡片栅格设置
     * column_bubble_type为气泡栅格设置
     * column_toast_type为Toast栅格设置
     * column_small_toolbar_type为小工具栏栅格设置
     * column_large_toolbar_type为大工具条栅格设置
     * column_small_bottom_tab_type为小底部导航栅格设置
     * column_large_bottom_tab_type为大底部导航栅格设置
     * column_menu_type为菜单栅格设置
     * column_custom_type为自定义栅格
     * column_dialog_type为对话框栅格，按屏幕尺寸和宽高比换成下面四种对话框类型之一
     * column_lower_small_dialog_type为小屏对话框栅格（宽高比超过分割线）
     * column_lower_large_dialog_type为小屏对话框栅格（宽高比不超过分割线）
     * column_upper_small_dialog_type为大屏对话框栅格（宽高比超过分割线）
     * column_upper_large_dialog_type为大屏对话框栅格（宽高比不超过分割线）
     * column_card_button_type为卡片按钮栅格设置
     * column_card_double_button_type为卡片双按钮栅格设置
     * column_bottomsheet_type为底部弹出的弹框的定义
     */
    public static final int DEFAULT_TYPE = -1;
    /**
     * Each type value doubles as the row index into COLUMN_COUNT_TABLE, MAX_COLUMN_COUNT_TABLE,
     * MARGIN_TABLE and GUTTER_TABLE, so a new type needs a row at the same position in all four;
     * otherwise applyTableValues falls back to row 0.
     */
    public static final int CONTENT_TYPE = 0;
    public static final int SINGLE_BUTTON_TYPE = 1;
    public static final int DOUBLE_BUTTON_TYPE = 2;
    public static final int CARD_TYPE = 3;
    public static final int BUBBLE_TYPE = 4;
    public static final int TOAST_TYPE = 5;
    public static final int SMALL_TOOLBAR_TYPE = 6;
    public static final int LARGE_TOOLBAR_TYPE = 7;
    public static final int SMALL_BOTTOMTAB_TYPE = 8;
    public static final int LARGE_BOTTOMTAB_TYPE = 9;
    public static final int MENU_TYPE = 10;
    public static final int CUSTOM_TYPE = 11;
    /**
     * DIALOG_TYPE is replaced by one of the values 13 to 16 whenever the total column count is 4,
     * 8 or 12. Those values have no named type constants here and are referred to through
     * THIRTEEN_CONFIG_INDEX, FOURTEEN_CONFIG_INDEX, FIFTEEN_CONFIG_INDEX and SIXTEEN_TYPE_INDEX.
     */
    public static final int DIALOG_TYPE = 12;
    public static final int CARD_SINGLE_BUTTON_TYPE = 17;
    public static final int CARD_DOUBLE_BUTTON_TYPE = 18;
    public static final int BOTTOM_SHEET_TYPE = 19;
    /**
     * 字符串配置的格式：c列数m边距g间隙
     *
     */
    public static final String SCREEN_CONFIG_PATTERN = "^c(\\d+)m(\\d+)g(\\d+)";
    /**
     * Same value as DEFAULT_TYPE, so an unset type falls into the default branch of
     * applyColumnTypeConfig and onto table row 0 in applyTableValues.
     */
    public static final int UNSET_COLUMN_TYPE = -1;
    /**
     * Width breakpoints in dp. Both are inclusive lower bounds, so exactly 520dp selects the
     * medium arrangement and exactly 840dp the large one.
     */
    public static final int SMALL_BREAKPOINT_DP = 520;
    public static final int LARGE_BREAKPOINT_DP = 840;
    /**
     * DEFAULT_GUTTER_TYPE and DEFAULT_TOTAL_COLUMNS serve in chooseColumnType as the case labels
     * for total column counts 12 and 8.
     */
    public static final int DEFAULT_GUTTER_TYPE = 12;
    public static final int DEFAULT_TOTAL_COLUMNS = 8;
    public static final int TABLET_CONFIG_INDEX = 3;
    public static final int SMALL_COLUMN_COUNT = 2;
    public static final int MEDIUM_COLUMN_COUNT = 4;
    /**
     * MIN, MEDIUM and LARGE_CONFIG_INDEX are 1-based. They act as the regex group numbers for
     * columns, margin and gutter, and, minus one, as indexes into the three parts of a string
     * configuration. LARGE_CONFIG_INDEX is also the required part count.
     */
    public static final int MIN_CONFIG_INDEX = 1;
    public static final int MEDIUM_CONFIG_INDEX = 2;
    public static final int LARGE_CONFIG_INDEX = 3;
    public static final float HALF_SCALE = 0.5f;
    /**
     * Tolerance for floatEquals. It lets a dp width within one millionth of a breakpoint count as
     * reaching it, and it makes a near-zero density be rejected.
     */
    public static final float FLOAT_EPSILON = 0.000001f;
    public static final int PHONE_TYPE_INDEX = 1;
    public static final int FOLDABLE_TYPE_INDEX = 2;
    public static final int WIDE_TYPE_INDEX = 3;
    public static final int TABLE_TYPE_INDEX = 3;
    /**
     * QUAD_CONFIG_INDEX, NINE_CONFIG_INDEX, SIXTEEN_CONFIG_INDEX and TABLE_TYPE_INDEX supply the
     * 4, 9, 16 and 3 in the aspect-ratio tests of chooseColumnType. QUAD_CONFIG_INDEX is also the
     * case label for a total of 4 columns.
     */
    public static final int QUAD_CONFIG_INDEX = 4;
    public static final int NINE_CONFIG_INDEX = 9;
    public static final int SIXTEEN_CONFIG_INDEX = 16;
    public static final int THIRTEEN_CONFIG_INDEX = 13;
    public static final int FOURTEEN_CONFIG_INDEX = 14;
    public static final int FIFTEEN_CONFIG_INDEX = 15;
    public static final int SIXTEEN_TYPE_INDEX = 16;
    /**
     * Screens whose diagonal, computed from pixel size and xdpi/ydpi, is below this many inches
     * use the dialog variants 13 and 14. All other screens use 15 and 16.
     */
    public static final double DIAGONAL_THRESHOLD_INCHES = 12.0d;
    /**
     * Sentinel column count stored in the tables for some types at the smallest arrangement. It is
     * passed to the column layout unchanged.
     */
    public static final int FULL_SCREEN_COLUMN = -2;

    /**
     * Rows are indexed by column type (0 to 19) and columns by arrangement: 0 below 520dp, 1 from
     * 520dp to below 840dp, and 2 from 840dp. These four tables are read only by applyTableValues
     * on the explicit-size path; the resource and string paths ignore them. Example: CARD_TYPE at
     * 600dp gives 6 columns.
     */
    public static final int[][] COLUMN_COUNT_TABLE = {
            // Content布局的栅格列数, min, medium, large
            {4, 6, 8},
            // Button布局的栅格列数, min, medium, large
            {2, 3, 4},
            // Double_button布局的栅格列数, min, medium, large
            {4, 6, 8},
            // Card布局的栅格列数, min, medium, large
            {4, 6, 8},
            // Bubble布局的栅格列数, min, medium, large
            {4, 6, 6},
            // Toast布局的栅格列数, min, medium, large
            {2, 2, 2},
            // Small_toolbar布局的栅格列数, min, medium, large
            {4, 6, 6},
            // Large_toolbar布局的栅格列数, min, medium, large
            {FULL_SCREEN_COLUMN, 8, 8},
            // Small_bottomtab布局的栅格列数, min, medium, large
            {4, 6, 10},
            // Large_bottomtab布局的栅格列数, min, medium, large
            {FULL_SCREEN_COLUMN, 8, 12},
            // Menu布局的栅格列数, min, medium, large
            {2, 2, 2},
            // Custom布局的栅格列数, min, medium, large
            {4, 6, 8},
            // Dialog布局的栅格列数, min, medium, large
            {4, 4, 5},
            // 小屏，对话框窗口宽高比超过分割线
            {3, 4, 5},
            // 小屏，对话框窗口宽高比不超过分割线
            {4, 5, 6},
            // 大屏，对话框窗口宽高比超过分割线
            {2, 3, 4},
            // 大屏，对话框窗口宽高比不超过分割线
            {3, 4, 5},
            // card_button布局的栅格列数, min, medium, large
            {2, 3, 4},
            // double_card_button布局的栅格列数, min, medium, large
            {4, 6, 8},
            // 底部弹框布局的栅格列数, min, medium, large
            {FULL_SCREEN_COLUMN, 6, 6}
    };

    /**
     * 各类型布局的栅格最大列数, min, medium, large
     */
    public static final int[][] MAX_COLUMN_COUNT_TABLE = {
            {4, 6, 8},
            {4, 6, 8},
            {4, 6, 8},
            {4, 6, 8},
            {4, 6, 6},
            {4, 6, 6},
            {4, 6, 6},
            {FULL_SCREEN_COLUMN, 8, 8},
            {4, 6, 10},
            {FULL_SCREEN_COLUMN, 8, 12},
            {4, 6, 8},
            {4, 6, 8},
            {4, 4, 5},
            {3, 4, 5},
            {4, 5, 6},
            {2, 3, 4},
            {3, 4, 5},
            {4, 6, 8},
            {4, 6, 8},
            {FULL_SCREEN_COLUMN, 6, 6}
    };

    /**
     * 边距
     */
    public static final int[][] MARGIN_TABLE = {
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {12, 12, 12},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {16, 16, 16},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12}
    };

    /**
     * 间隙
     */
    public static final int[][] GUTTER_TABLE = {
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {12, 12, 12},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {24, 24, 24},
            {16, 16, 16},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12},
            {12, 12, 12}
    };

    // 屏幕宽度
    public int screenWidth;

    // 屏幕高度
    public int screenHeight;

    // 屏幕密度
    public float density;

    // 类型
    public int columnType = UNSET_COLUMN_TYPE;

    // 边距
    public int margin;

    // 间隙
    public int gutter;

    // 栅格总列数
    public int totalColumnCount = 4;

    // 栅格列数
    public int columnCount;

    // 栅格最大列数
    public int maxColumnCount;

    // 断点列表
    public List<Integer[]> breakpoints = new ArrayList<Integer[]>();

    // ColumnLayout
    public ColumnLayout columnLayout;

    // 上下文
    public Context context;

    // 配置String数组
    public String[] stringConfigParts;

    // 是否使用字符串配置
    public boolean hasStringConfig = false;

    // 是否为竖屏方向，用于刘海屏宽度调整
    public boolean isPortrait = false;

    //判断过程为包含刘海屏列数需要单独处理的字段，作为上一次的宽进行判断，如果为相同宽度则不需要根据刘海是否变化进行判断
    public int lastRotationWidth = 0;

    // 屏幕状态是否已变化
    public boolean configurationChanged = true;

    /**
     * 构造函数
     *
     */
    public HwColumnSystem(@NonNull Context context) {
        // Delegates with UNSET_COLUMN_TYPE, so the grid comes from the default resource set, which
        // is the content margin, gutter and counts.
        this(context, UNSET_COLUMN_TYPE);
    }

    /**
     * 构造函数
     *
     */
    public HwColumnSystem(@NonNull Context context, @NonNull String config) throws IllegalArgumentException {
        // The specification must have three '-'-separated parts for the small, medium and large
        // widths, each matching SCREEN_CONFIG_PATTERN, for example c4m16g12. A wrong part count
        // throws IllegalArgumentException. A part that does not match only has an effect later, in
        // applyStringConfig.
        this.context = context;
        try {
            // Empty middle parts still count: "a--b" splits into three elements. String.split
            // drops trailing empty strings, though, so "a-b-" yields two parts and is rejected.
            this.stringConfigParts = config.split("-");
        } catch (PatternSyntaxException e) {
            throw new IllegalArgumentException();
        }

        if (this.stringConfigParts.length != 3) {
            throw new IllegalArgumentException();
        }
        // Marks this instance for the string path, so updateConfigation re-applies the
        // specification instead of resource values. setColumnType clears the flag again.
        this.hasStringConfig = true;
        readDisplayMetrics();
        // On API levels above 28, the width is narrowed for display safe insets before it is
        // stored.
        applyStringConfig(screenWidth, android.os.Build.VERSION.SDK_INT > 28);
    }

    /**
     * 构造函数
     *
     */
    public HwColumnSystem(@NonNull Context context, int type) {
        // The type must be set before refreshFromDisplay, because that method reads it to pick the
        // resource set and may replace a dialog type with a resolved variant.
        this.columnType = type;
        this.context = context;
        refreshFromDisplay();
    }

    /**
     * 通过字符串配置完成布局参数
     *
     * @param width 宽度
     * @param adjust 是否按刘海屏安全区调整宽度
     */
    private void applyStringConfig(int width, boolean adjust) {
        // Only the string constructor fills stringConfigParts, so on other instances this method
        // does nothing.
        if (this.stringConfigParts == null) {
            return;
        }
        String arrangementTag;
        // totalColumnCount is written before the pattern is checked. An unmatched part therefore
        // still changes the total, while margin, gutter and counts keep their previous values and
        // nothing is pushed to the layout.
        this.totalColumnCount = 4;
        // The part is chosen from the unadjusted width. Example: width 1080px at density 3 gives
        // breakpoints of 1560px and 2520px, so part 0 is used with a total of 4 columns.
        if (width >= dpToPx(LARGE_BREAKPOINT_DP)) {
            arrangementTag = this.stringConfigParts[LARGE_CONFIG_INDEX - 1];
            this.totalColumnCount = 12;
        } else if (width >= dpToPx(SMALL_BREAKPOINT_DP)) {
            arrangementTag = this.stringConfigParts[MEDIUM_CONFIG_INDEX - 1];
            this.totalColumnCount = 8;
        } else {
            arrangementTag = this.stringConfigParts[MIN_CONFIG_INDEX - 1];
            this.totalColumnCount = 4;
        }
        // Inset adjustment runs after the breakpoint choice. It changes only the width that is
        // stored and pushed, not which part applies.
        if (adjust) {
            width = adjustWidthForInsets(width, this.density);
        }
        Pattern pattern = Pattern.compile(SCREEN_CONFIG_PATTERN);
        Matcher matcher = pattern.matcher(arrangementTag);
        // The pattern always has three groups, so the check rests on find(). The ^ anchors the
        // match at the start of the part, and any text after the gutter digits is accepted.
        if (!(matcher.find() && (matcher.groupCount() == LARGE_CONFIG_INDEX))) {
            return;
        }

        try {
            // Group 1 is the column count, group 2 the margin and group 3 the gutter. Margin and
            // gutter are dp, converted with the current density. Example: c4m16g12 at density 3
            // gives margin 48px, gutter 36px and 4 columns.
            this.margin = dpToPx(Integer.parseInt(matcher.group(MEDIUM_CONFIG_INDEX)));
            this.gutter = dpToPx(Integer.parseInt(matcher.group(LARGE_CONFIG_INDEX)));
            this.columnCount = Integer.parseInt(matcher.group(MIN_CONFIG_INDEX));
        } catch (NumberFormatException nfe) {
            // 数值超出范围时保留已解析的值
        }
        // On this path the maximum column count always equals the parsed count. If a digit run is
        // too large for int, the failing field and those parsed after it keep their earlier
        // values.
        this.maxColumnCount = this.columnCount;
        this.screenWidth = width;
        pushToColumnLayout();
    }

    /**
     * 调整刘海屏的屏幕宽度
     */
    private int adjustWidthForInsets(int width, float density) {
        // Bottom sheets keep the full width even when the display reports side insets.
        if (getColumnType() == BOTTOM_SHEET_TYPE) {
            return width;
        }

        // Only the left and right insets of this rectangle affect the width.
        Rect rect = HwDisplaySizeUtil.getDisplaySafeInsets();
        // The rotation query is cached in isPortrait and lastRotationWidth and repeated only when
        // configurationChanged is true or the width differs from the last one seen.
        // configurationChanged starts true and is cleared only through setConfigurationChanged, so
        // by default every call queries the window manager.
        if (configurationChanged || lastRotationWidth != width) {
            isPortrait = isPortraitRotation(context);
            lastRotationWidth = width;
        }
        // In portrait with a side inset, the width is rebuilt from the configuration's
        // screenWidthDp rather than from the width passed in. Example: 360dp at density 3 with
        // left inset 80 and right inset 0 gives 1080 - 80 = 1000px.
        if (isPortrait && (rect.left > 0 || rect.right > 0)) {
            int screenWidth = context.getResources().getConfiguration().screenWidthDp;
            return dpToPx(screenWidth, density) - rect.left - rect.right;
        } else {
            return width;
        }
    }

    /**
     * 应用气泡参数
     */
    private void applyBubbleConfig() {
        // Each per-type apply method reads four resources: margin and gutter as pixel offsets, and
        // column count and maximum column count as plain integers. None of these methods touches
        // the width or the total column count.
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_bubble_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_bubble_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_bubble_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_bubble_max_count);
    }

    /**
     * 应用卡片双按钮参数
     */
    private void applyCardDoubleButtonConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_card_double_button_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_card_double_button_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_card_double_button_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_card_double_button_max_count);
    }

    /**
     * 应用卡片单按钮参数
     */
    private void applyCardButtonConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_card_button_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_card_button_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_card_button_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_card_button_max_count);
    }

    /**
     * 应用卡片参数
     */
    private void applyCardConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_card_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_card_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_card_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_card_max_count);
    }

    /**
     * 应用内容参数
     */
    private void applyContentConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_content_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_content_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_content_count);
        this.maxColumnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_content_max_count);
    }

    /**
     * 按栅格类型获取建议宽度。
     * @param context 上下文。
     * @param type 栅格列的类型。
     * @return 返回以像素(px)为单位的建议宽度。
     */
    public static int getSuggestWidth(Context context, int type) {
        // Builds a throwaway instance for the type from the current display and returns its
        // layout's suggestion. Each call therefore re-reads metrics and resources.
        return new HwColumnSystem(context, type).getSuggestWidth();
    }

    /**
     * 应用默认参数
     */
    private void applyDefaultConfig() {
        // Reads the same four resources as applyContentConfig, so every type routed to the default
        // branch lays out like CONTENT_TYPE on the resource path.
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_content_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_content_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_content_count);
        this.maxColumnCount =
                context.getResources().getInteger(R.integer.hwcolumnsystem_cs_content_max_count);
    }

    /**
     * 从显示屏获取栅格参数
     */
    private void refreshFromDisplay() {
        // The order matters. Metrics are read first, then the width is inset-narrowed, then the
        // type's values are applied (dialog resolution reads screenWidth and screenHeight), and
        // the push comes last.
        readDisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT > 28) {
            this.screenWidth = adjustWidthForInsets(this.screenWidth, this.density);
        }
        applyTotalCountConfig();
        pushToColumnLayout();
    }

    /**
     * 应用双按钮参数
     */
    private void applyDoubleButtonConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_double_button_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_double_button_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_double_button_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_double_button_max_count);
    }

    /**
     * 应用大底部导航参数
     */
    private void applyLargeBottomTabConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_large_bottomtab_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_large_bottomtab_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_large_bottomtab_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_large_bottomtab_max_count);
    }

    /**
     * 应用大工具栏参数
     */
    private void applyLargeToolbarConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_large_toolbar_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_large_toolbar_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_large_toolbar_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_large_toolbar_max_count);
    }

    /**
     * 应用小屏对话框参数（宽高比不超过分割线）
     */
    private void applyLowerLargeDialogConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_lower_large_dialog_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_lower_large_dialog_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_lower_large_dialog_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_lower_large_dialog_max_count);
    }

    /**
     * 应用小屏对话框参数（宽高比超过分割线）
     */
    private void applyLowerSmallDialogConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_lower_small_dialog_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_lower_small_dialog_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_lower_small_dialog_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_lower_small_dialog_max_count);
    }

    /**
     * 应用菜单参数
     */
    private void applyMenuConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_menu_margin);
        this.gutter =
                context.getResources().getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_menu_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_menu_count);
        this.maxColumnCount =
                context.getResources().getInteger(R.integer.hwcolumnsystem_cs_menu_max_count);
    }

    /**
     * 应用总列数
     */
    private void applyTotalCountConfig() {
        // With no context nothing is read, and the previous values stay.
        if (null == context) {
            return;
        }
        // The total count here comes from resources, and dialog resolution switches on it. A total
        // other than 4, 8 or 12 leaves DIALOG_TYPE unresolved, and it then gets the default
        // values.
        this.totalColumnCount = context.getResources()
            .getInteger(R.integer.hwcolumnsystem_cs_total_count);

        // The range 12 to 16 covers DIALOG_TYPE and its resolved variants. A variant chosen
        // earlier is therefore re-evaluated on every refresh, for example after a rotation.
        if (columnType >= HwColumnSystem.DIALOG_TYPE && columnType <= HwColumnSystem.SIXTEEN_TYPE_INDEX) {
            applyDiagonalVariant();
        }
        applyColumnTypeConfig();
    }

    /**
     * 相应的类型应用相应的参数
     */
    private void applyColumnTypeConfig() {
        // CUSTOM_TYPE (11), an unresolved DIALOG_TYPE (12) and any value not listed all reach the
        // default branch.
        switch (columnType) {
            case HwColumnSystem.CONTENT_TYPE: // 0
                applyContentConfig();
                break;
            case HwColumnSystem.SINGLE_BUTTON_TYPE: // 1
                applyButtonConfig();
                break;
            case HwColumnSystem.DOUBLE_BUTTON_TYPE: // 2
                applyDoubleButtonConfig();
                break;
            case HwColumnSystem.CARD_TYPE: // 3
                applyCardConfig();
                break;
            case HwColumnSystem.BUBBLE_TYPE: // 4
                applyBubbleConfig();
                break;
            case HwColumnSystem.TOAST_TYPE: // 5
                applyToastConfig();
                break;
            case HwColumnSystem.SMALL_TOOLBAR_TYPE: // 6
                applySmallToolbarConfig();
                break;
            case HwColumnSystem.LARGE_TOOLBAR_TYPE: // 7
                applyLargeToolbarConfig();
                break;
            case HwColumnSystem.SMALL_BOTTOMTAB_TYPE: // 8
                applySmallBottomTabConfig();
                break;
            case HwColumnSystem.LARGE_BOTTOMTAB_TYPE: // 9
                applyLargeBottomTabConfig();
                break;
            case HwColumnSystem.MENU_TYPE: // 10
                applyMenuConfig();
                break;
            case HwColumnSystem.THIRTEEN_CONFIG_INDEX:
                applyLowerSmallDialogConfig();
                break;
            case HwColumnSystem.FOURTEEN_CONFIG_INDEX:
                applyLowerLargeDialogConfig();
                break;
            case HwColumnSystem.FIFTEEN_CONFIG_INDEX:
                applyUpperSmallDialogConfig();
                break;
            case HwColumnSystem.SIXTEEN_TYPE_INDEX:
                applyUpperLargeDialogConfig();
                break;
            case HwColumnSystem.CARD_SINGLE_BUTTON_TYPE:
                applyCardButtonConfig();
                break;
            case HwColumnSystem.CARD_DOUBLE_BUTTON_TYPE:
                applyCardDoubleButtonConfig();
                break;
            case HwColumnSystem.BOTTOM_SHEET_TYPE:
                applyBottomSheetConfig();
                break;
            case HwColumnSystem.DEFAULT_TYPE:
            default:
                applyDefaultConfig();
                break;
        }
    }

    /**
     * 应用单按钮参数
     */
    private void applyButtonConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_button_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_button_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_button_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_button_max_count);
    }

    /**
     * 应用小底部导航参数
     */
    private void applySmallBottomTabConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_small_bottomtab_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_small_bottomtab_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_small_bottomtab_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_small_bottomtab_max_count);
    }

    /**
     * 应用小工具栏参数
     */
    private void applySmallToolbarConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_small_toolbar_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(
                R.dimen.hwcolumnsystem_cs_small_toolbar_gutter);
        this.columnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_small_toolbar_count);
        this.maxColumnCount = context.getResources().getInteger(
                R.integer.hwcolumnsystem_cs_small_toolbar_max_count);
    }

    /**
     * 应用Toast框参数
     */
    private void applyToastConfig() {
        this.margin =
                context.getResources().getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_toast_margin);
        this.gutter =
                context.getResources().getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_toast_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_toast_count);
        this.maxColumnCount =
                context.getResources().getInteger(R.integer.hwcolumnsystem_cs_toast_max_count);
    }

    /**
     * 应用大屏对话框参数（宽高比不超过分割线）
     */
    private void applyUpperLargeDialogConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_upper_large_dialog_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_upper_large_dialog_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_upper_large_dialog_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_upper_large_dialog_max_count);
    }

    /**
     * 应用大屏对话框参数（宽高比超过分割线）
     */
    private void applyUpperSmallDialogConfig() {
        this.margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_upper_small_dialog_margin);
        this.gutter = context.getResources()
                .getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_upper_small_dialog_gutter);
        this.columnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_upper_small_dialog_count);
        this.maxColumnCount = context.getResources()
                .getInteger(R.integer.hwcolumnsystem_cs_upper_small_dialog_max_count);
    }

    /**
     * 推送栅格布局
     */
    private void pushToColumnLayout() {
        // The layout object is created once and reused. Later pushes overwrite its type, screen
        // info and configuration in place.
        if (null == columnLayout) {
            columnLayout = new ColumnLayoutImpl();
        }
        columnLayout.setColumnType(columnType);
        // screenWidth may already be inset-narrowed or caller-supplied at this point, and the
        // layout receives it as is.
        columnLayout.setScreenInfo(screenWidth, screenHeight, density);
        columnLayout.setColumnConfig(margin, gutter, columnCount, maxColumnCount, totalColumnCount);
    }

    /**
     * 读取显示屏度量
     */
    private void readDisplayMetrics() {
        // Overwrites screenWidth, screenHeight and density, which undoes any inset adjustment or
        // explicit size from an earlier call.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
    }

    /**
     * 按屏幕对角线尺寸选择对话框类型
     */
    private void applyDiagonalVariant() {
        // A diagonal of exactly 12 inches counts as large. chooseColumnType then picks the wide or
        // the tall variant and overwrites columnType.
        if (Double.compare(getScreenDiagonalInches(), DIAGONAL_THRESHOLD_INCHES) < 0) {
            chooseColumnType(HwColumnSystem.THIRTEEN_CONFIG_INDEX, HwColumnSystem.FOURTEEN_CONFIG_INDEX);
        } else {
            chooseColumnType(HwColumnSystem.FIFTEEN_CONFIG_INDEX, HwColumnSystem.SIXTEEN_TYPE_INDEX);
        }
    }

    /**
     * 添加断点
     *
     * @param dpWidth 大于该宽度
     * @param columns 栅格列数
     * @return 列宽度（像素px）
     */
    public int addBreakpoint(int dpWidth, int columns) {
        // Stored as {px width, columns}, with the dp width converted at the current density.
        Integer[] breakpoint = {dpToPx(dpWidth), columns};
        breakpoints.add(breakpoint);
        // The list is re-sorted with BreakpointComparator after each addition, and duplicate
        // breakpoints are kept.
        Collections.sort(breakpoints, new BreakpointComparator(this));
        // Every breakpoint whose px width is strictly less than screenWidth overwrites the result,
        // so the last match in sorted order wins. If none matches, the current columnCount stays.
        // Example: at 1080px and density 3, a 300dp breakpoint becomes 900px and applies, while a
        // 400dp one becomes 1200px and does not.
        int myColumns = columnCount;
        Iterator iterator = breakpoints.iterator();
        while (iterator.hasNext()) {
            Integer[] item = (Integer[]) iterator.next();
            if (screenWidth > item[0]) {
                myColumns = item[1];
            }
        }
        // The list is consulted only here. A later refresh, setColumnType or updateConfigation
        // reassigns columnCount from resources, tables or the string without reapplying
        // breakpoints.
        columnCount = myColumns;
        // Returns the width of the chosen columns rounded half up, or -1 when no layout has been
        // pushed yet.
        if (null != columnLayout) {
            columnLayout.setColumnCount(columnCount);
            columnLayout.recalculate();
            return (int) (getColumnWidth(myColumns) + 0.5f);
        }
        return -1;
    }

    /**
     * 获取栅格类型
     *
     * @return 返回栅格类型
     */
    public int getColumnType() {
        return this.columnType;
    }

    /**
     * 获取多列的总宽度
     *
     * @param columns 栅格列数
     * @return 列的总宽度（以像素px为单位）
     */
    public float getColumnWidth(int columns) {
        // Zero or negative counts give 0 without asking the layout, so FULL_SCREEN_COLUMN (-2)
        // also yields 0 here.
        if (columns <= 0) {
            return 0.0f;
        }
        return columnLayout.getColumnWidth(columns);
    }

    /**
     * 获取间隙
     *
     * @return 返回间隙（像素px）
     */
    public int getGutter() {
        return this.gutter;
    }

    /**
     * 获取边距
     *
     * @return 返回边距（像素px）
     */
    public int getMargin() {
        return this.margin;
    }

    /**
     * 获取最大列宽。
     * @return 返回最大列宽。
     */
    public int getMaxColumnWidth() {
        // This getter and the other delegating getters need columnLayout, which the first
        // completed push sets. A string configuration whose chosen part never matched leaves it
        // unset.
        return columnLayout.getMaxColumnWidth();
    }

    /**
     * 获取最小列宽。
     * @return 返回最小列宽。
     */
    public int getMinColumnWidth() {
        return columnLayout.getMinColumnWidth();
    }

    /**
     * 屏幕状态是否已变化
     *
     * @return 是否检测到屏幕状态变化
     */
    public boolean isConfigurationChanged() {
        return this.configurationChanged;
    }

    /**
     * 获取单列宽度
     *
     * @return 返回单列宽度（像素px）
     */
    public float getSingleColumnWidth() {
        // SINGLE_BUTTON_TYPE is used only for its value 1, as a column count, which gives the
        // width of one column.
        return getColumnWidth(SINGLE_BUTTON_TYPE);
    }

    /**
     * 获取总列数
     *
     * @return 返回总列数
     */
    public int getTotalColumnCount() {
        return totalColumnCount;
    }

    /**
     * 设置列类型
     *
     * @param type 列类型
     */
    public void setColumnType(int type) {
        // hasStringConfig is cleared before the refresh, so later updateConfigation calls use
        // resource values for this type instead of the string.
        this.columnType = type;
        this.hasStringConfig = false;
        if (null != this.context) {
            refreshFromDisplay();
        }
    }

    /**
     * 设置屏幕状态是否已变化
     *
     * 为true时，调整刘海屏宽度前会重新判断屏幕方向。
     * @param configurationChanged 值为true或false
     */
    public void setConfigurationChanged(boolean configurationChanged) {
        this.configurationChanged = configurationChanged;
    }

    /**
     * 设置栅格参数
     *
     * @param context 实例
     * @return 返回建议宽度
     */
    public int updateConfigation(@NonNull Context context) {
        // A null context leaves the state untouched, and the current suggestion is returned.
        if (null == context) {
            return getSuggestWidth();
        }
        this.context = context;
        // The string path re-reads display metrics and applies inset adjustment on API levels
        // above 28, like the string constructor. Otherwise the full resource refresh runs.
        if (this.hasStringConfig && null != this.stringConfigParts && this.stringConfigParts.length == LARGE_CONFIG_INDEX) {
            readDisplayMetrics();
            applyStringConfig(this.screenWidth, android.os.Build.VERSION.SDK_INT > 28);
        } else {
            refreshFromDisplay();
        }
        return getSuggestWidth();
    }

    /**
     * 更新配置
     *
     * @param context 实例
     * @param width 宽度
     * @param height 高度
     * @param density 密度
     * @return 返回建议宽度
     */
    public int updateConfigation(@NonNull Context context, int width, int height, float density) {
        // Rejects a null context, a non-positive width, and a negative or near-zero density,
        // returning the current suggestion unchanged. Height is not checked.
        if (null == context || width <= 0 || density < 0 || floatEquals(density, 0.0f)) {
            return getSuggestWidth();
        }
        this.context = context;
        // The given size replaces the display metrics, and nothing on this path re-reads the
        // display.
        this.screenWidth = width;
        this.screenHeight = height;
        this.density = density;
        if (this.hasStringConfig && null != this.stringConfigParts && this.stringConfigParts.length == LARGE_CONFIG_INDEX) {
            // Applies the string specification to the given width with no inset adjustment.
            applyStringConfig(width, false);
        } else {
            // The width is converted to dp for the breakpoint test, and values come from the
            // static tables instead of resources. Example: 1600px at density 2 is 800dp, which is
            // the medium arrangement with a total of 8 columns.
            applyWidthBreakpoint(width / density, density);
            pushToColumnLayout();
        }
        return getSuggestWidth();
    }

    /**
     * Reads the bottom-sheet resource set. This is the only type for which adjustWidthForInsets
     * skips narrowing.
     */
    private void applyBottomSheetConfig() {
        this.margin = context.getResources().getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_bottomsheet_margin);
        this.gutter = context.getResources().getDimensionPixelOffset(R.dimen.hwcolumnsystem_cs_bottomsheet_gutter);
        this.columnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_bottomsheet_count);
        this.maxColumnCount = context.getResources().getInteger(R.integer.hwcolumnsystem_cs_bottomsheet_max_count);
    }

    /**
     * 获取建议宽度
     *
     * @return 返回建议宽度
     */
    public int getSuggestWidth() {
        return columnLayout.getSuggestWidth();
    }

    /**
     * 判断两个浮点数是否相等
     *
     * @param value1 值1
     * @param value2 值2
     * @return 是否相等
     */
    private boolean floatEquals(float value1, float value2) {
        // An absolute difference below FLOAT_EPSILON (1e-6) counts as equal.
        return Math.abs(value1 - value2) < FLOAT_EPSILON;
    }

    /**
     * 判断是否竖屏
     *
     * @param activity 上下文
     */
    private boolean isPortraitRotation(Context activity) {
        // Defaults to ROTATION_0, so a missing context or window manager is treated as portrait.
        int rotation = Surface.ROTATION_0;
        if (activity != null) {
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                rotation = manager.getDefaultDisplay().getRotation();
            }
        }
        // Rotations 0 and 180 count as portrait. The rotation is relative to the display's natural
        // orientation, so on a device that is naturally landscape, ROTATION_0 also counts as
        // portrait here.
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    /**
     * 应用表值
     *
     * @param columnType   栅格类型
     * @param arrangement  排布
     * @param density 密度
     */
    private void applyTableValues(int columnType, int arrangement, float density) {

        // Any type outside a table's range, including -1, falls back to row 0, the content row.
        if (!isValidColumnType(columnType)) {
            columnType = 0;
        }

        int[] margins = MARGIN_TABLE[columnType];
        int[] gutters = GUTTER_TABLE[columnType];
        // Margins and gutters are dp converted with the density argument, not the field. Counts
        // are used as stored, including the FULL_SCREEN_COLUMN sentinel.
        this.margin = dpToPx(margins[arrangement], density);
        this.gutter = dpToPx(gutters[arrangement], density);
        int[] columns = COLUMN_COUNT_TABLE[columnType];
        // Example: LARGE_BOTTOMTAB_TYPE (9) at arrangement 2 gives 12 columns, a maximum of 12,
        // and a margin and gutter of 24dp each.
        this.columnCount = columns[arrangement];
        int[] maxColumns = MAX_COLUMN_COUNT_TABLE[columnType];
        this.maxColumnCount = maxColumns[arrangement];
    }

    /**
     * 判断栅格类型是否在相应范围内
     *
     * @param columnType 栅格类型
     * @return 是否在范围内
     */
    private boolean isValidColumnType(int columnType) {
        // The type is checked against each of the four tables separately, so it is valid only if
        // all of them have a row for it.
        if (columnType < 0) {
            return false;
        }

        if (columnType >= MARGIN_TABLE.length) {
            return false;
        }

        if (columnType >= GUTTER_TABLE.length) {
            return false;
        }

        if (columnType >= COLUMN_COUNT_TABLE.length) {
            return false;
        }

        if (columnType >= MAX_COLUMN_COUNT_TABLE.length) {
            return false;
        }

        return true;
    }

    /**
     * 应用宽度断点
     *
     * @param width   宽度
     * @param density 密度
     */
    private void applyWidthBreakpoint(float width, float density) {
        int arrangement;
        // A width within FLOAT_EPSILON of a breakpoint counts as reaching it.
        if (width > LARGE_BREAKPOINT_DP || floatEquals(width, LARGE_BREAKPOINT_DP)) {
            // Arrangement indexes are written as differences of the 1-based constants: 3 - 1 = 2
            // for large, 3 - 2 = 1 for medium, and 3 - 3 = 0 for small.
            arrangement = LARGE_CONFIG_INDEX - 1;
            this.totalColumnCount = 12;
        } else if (width > SMALL_BREAKPOINT_DP || floatEquals(width, SMALL_BREAKPOINT_DP)) {
            arrangement = LARGE_CONFIG_INDEX - MEDIUM_CONFIG_INDEX;
            this.totalColumnCount = 8;
        } else {
            arrangement = LARGE_CONFIG_INDEX - LARGE_CONFIG_INDEX;
            this.totalColumnCount = 4;
        }

        // Dialog resolution runs after totalColumnCount is set, because chooseColumnType switches
        // on it. It uses the screenWidth and screenHeight fields, not the dp width argument.
        if (columnType >= HwColumnSystem.DIALOG_TYPE && columnType <= HwColumnSystem.SIXTEEN_TYPE_INDEX) {
            applyDiagonalVariant();
        }
        // Passes the field, which may have just been rewritten to a dialog variant, not the type
        // as it was on entry.
        applyTableValues(this.columnType, arrangement, density);
    }

    /**
     * 按宽高比选择栅格类型
     *
     * @param type1 宽高比超过分割线时的类型
     * @param type2 宽高比不超过分割线时的类型
     */
    private void chooseColumnType(int type1, int type2) {
        // Compares width to height by cross-multiplying instead of dividing. With 4 total columns
        // the threshold is 9:16, with 8 it is 3:4, and with 12 it is 4:3. Strictly wider picks
        // type1, otherwise type2. Example: 1080x2340 with 4 columns gives 17280, which is not
        // above 21060, so type2 is chosen. Any other total leaves columnType unchanged.
        switch (this.totalColumnCount) {
            case QUAD_CONFIG_INDEX:
                this.columnType = (screenWidth * HwColumnSystem.SIXTEEN_CONFIG_INDEX > screenHeight * NINE_CONFIG_INDEX)
                        ? type1 : type2;
                break;
            case DEFAULT_TOTAL_COLUMNS:
                this.columnType = (screenWidth * QUAD_CONFIG_INDEX > screenHeight * TABLE_TYPE_INDEX)
                        ? type1 : type2;
                break;

            case DEFAULT_GUTTER_TYPE:
                this.columnType = (screenWidth * TABLE_TYPE_INDEX > screenHeight * QUAD_CONFIG_INDEX)
                        ? type1 : type2;
                break;
            default:
                break;
        }
    }

    /**
     * 获取屏幕对角线（英寸）
     */
    private double getScreenDiagonalInches() {
        // Physical size per axis is pixels divided by dots per inch, using the stored screenWidth
        // and screenHeight, which may be inset-narrowed or caller-supplied.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = 0.0f;
        float height = 0.0f;
        // If either dpi is zero, both sides stay 0. The diagonal is then 0 and the small-screen
        // dialog variants are chosen.
        if (metrics.xdpi != 0.0f && metrics.ydpi != 0.0f) {
            width = screenWidth / metrics.xdpi;
            height = screenHeight / metrics.ydpi;
        }
        return Math.sqrt(width * width + height * height);
    }

    /**
     * dp TO px
     *
     * @param value   值（dp）
     * @param density 密度
     * @return px 返回值，px
     */
    private int dpToPx(int value, float density) {
        // Adds 0.5 and then truncates, which rounds half up for non-negative results. Example: 3dp
        // at density 1.5 gives 4.5 + 0.5 = 5px.
        return (int) (value * density + .5f);
    }

    /**
     * dp TO px
     *
     * @param value 值（dp）
     * @return px 返回值，px
     */
    private int dpToPx(int value) {
        // Uses the density field, so it gives meaningful results only after readDisplayMetrics or
        // an explicit update has set it.
        return dpToPx(value, density);
    }

}
