/*
 * Builds a fixed menu list and turns each entry into a row view. The constructor adds the entries
 * in display order, and feature switches, platform support and region decide which optional
 * entries appear. getView picks a divider or a normal layout and binds the icon, text, separator,
 * arrow and red dots only when it inflates a new view. Callers flag an item with setRedrawFlag so
 * the next getView either rebuilds the row (1) or returns a blank view once (-1). The red-dot
 * ImageViews are kept in fields during binding, so updateThirdDeviceRedDot can refresh the dot
 * later without a rebind.
 */
package com.huawei.smarthome.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.AppBuildHelper;
import cafebabe.DeviceAbilityJumper;
import cafebabe.DeviceInfoUtils;
import cafebabe.ThirdPartyManager;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Me 页面列表
 */
public class MineListAdapter extends BaseAdapter {
    public static final String TAG = MineListAdapter.class.getSimpleName();

    /**
     * Entries in display order; a list position indexes this list directly, and getCount, getItem
     * and the separator rule all rely on that.
     */
    public List<MenuItem> items;

    /**
     * new版本更新icon红点标识
     */
    public ImageView checkUpdateRedDot;

    /**
     * setting的红点标识
     */
    public ImageView settingsRedDot;

    /**
     * 我的 实验室入口
     */
    public MenuItem laboratoryItem;

    /**
     * 第三方设备管理的红点
     */
    public ImageView thirdDeviceRedDot;
    public LayoutInflater inflater;
    public Context context;

    public boolean isReady;

    /**
     * Whether the laboratory entry is shown; MineFragment keeps it in step with the home's hubs.
     */
    public boolean isLaboratoryVisible;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MineListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Ten is only the starting capacity; more entries than that just grow the list.
        items = new ArrayList<>(10);
        // The order of these add calls is the order of the rows on screen.
        items.add(new MenuItem(R.string.smarthome_share_management, R.drawable.ic_share_image, MineEnum.SHARE, null));
        items.add(new MenuItem(R.string.my_qrcode, R.drawable.ic_code_image, MineEnum.SCAN, null));
        if (DeviceAbilityJumper.isSupportHag()) {
            items.add(new MenuItem(R.string.my_vmall_of_mine, R.drawable.mine_appstore_list,
                MineEnum.MY_MALL, null));
        }
        if (CustCommUtil.isFeatureEnabled("social")) {
            items.add(new MenuItem(R.string.message_setting_title, R.drawable.wechat_push_icon,
                MineEnum.WE_CHAT_PUSH_MSG, null));
        }
        if (CustCommUtil.isFeatureEnabled("forum")) {
            items.add(new MenuItem(R.string.smarthome_mine_forum, R.drawable.ic_mine_forum, MineEnum.FORUM, null));
        }
        // 安全技能
        items.add(new MenuItem(R.string.mine_security_skill_item,
            R.drawable.ic_iot_laboratory, MineEnum.SECURITY_SKILL, null));

        // 初始化编译信息
        AppBuildHelper.initBuildInfo();
        isReady = true;

        // 实验室按钮
        laboratoryItem = new MenuItem(R.string.mine_laboratory_item,
            R.drawable.ic_iot_laboratory, MineEnum.LABORATORY, null);
        // The same MenuItem instance is referenced both here and in items, so the field and the
        // list entry stay one object.
        items.add(laboratoryItem);
        if (CustCommUtil.isFeatureEnabled("thirdDevice")) {
            items.add(new MenuItem(R.string.connected_third, R.drawable.ic_mine_third_device,
                MineEnum.THIRD_DEVICE_MGR, null));
        }
        // This DIVIDER entry carries the settings title and icon, but getView inflates the
        // splitter layout for it and never reads them, and isEnabled reports it as not clickable.
        items.add(new MenuItem(R.string.smarthome_mine_setting, R.drawable.mine_settings_drawable,
            MineEnum.DIVIDER, null));
        items.add(new MenuItem(R.string.smarthome_mine_setting, R.drawable.ic_mine_settings, MineEnum.SETTINGS, null));
        // Region only changes the FAQ title text; the type and icon are the same in both branches.
        if (CustCommUtil.isGlobalRegion()) {
            items.add(new MenuItem(R.string.smarthome_mine_faq, R.drawable.ic_mine_faq, MineEnum.FAQ, null));
        } else {
            items.add(new MenuItem(R.string.faq_sdk_help_feedback, R.drawable.ic_mine_faq, MineEnum.FAQ, null));
        }
    }

    /**
     * 获取指定位置的MenuItem
     *
     * @param position 指定位置
     * @return MenuItem
     */
    public MenuItem getMenuItem(int position) {
        // getItem gives null for a position outside the list, so this also gives null there
        // instead of throwing.
        Object item = getItem(position);
        return item instanceof MenuItem ? (MenuItem) item : null;
    }

    /**
     * 是否所有Item不可用
     *
     * @return 是否所有Item不可用
     */
    public boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each row, which is what keeps the
        // divider row from being clickable.
        return false;
    }

    /**
     * 判断指定item是否可用
     *
     * @param position 获取指定位置
     * @return 可用
     */
    public boolean isEnabled(int position) {
        MenuItem item = getMenuItem(position);
        // Only DIVIDER rows are disabled; an out-of-range position (null item) counts as enabled.
        return item == null || item.type != MineEnum.DIVIDER;
    }

    /**
     * 获取列表条目
     *
     * @return 列表条目
     */
    public int getCount() {
        return items.size();
    }

    /**
     * 获取指定位置的Item
     *
     * @param position 指定位置
     * @return Object
     */
    public Object getItem(int position) {
        // Bounds are checked here, so a negative or too large position yields null rather than an
        // IndexOutOfBoundsException.
        return (position < 0 || position >= items.size()) ? null : items.get(position);
    }

    /**
     * 获取指定位置Item id
     *
     * @param id 指定id
     * @return Item id
     */
    public long getItemId(int id) {
        // The id is just the position, so ids do not follow an entry if the list order changes.
        return id;
    }

    /**
     * 获取指定位置视图
     *
     * @param position    指定位置
     * @param convertView 视图
     * @param parent      父视图
     * @return 指定位置视图
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem menuItem = getMenuItem(position);
        if (menuItem == null) {
            // Out-of-range positions produce no view at all.
            return null;
        }
        // 0 不需要重新绘制，1 重新绘制，-1 不需要重画同时返回View
        int state = menuItem.state;
        // A -1 flag is used up here: the state drops to 0 and a blank View without a tag is
        // returned. On the next call that blank view's tag does not match the item, so the row is
        // inflated and bound again, e.g. -1 gives an empty row once, then a full row.
        if (state == -1) {
            menuItem.state = 0;
            return new View(context);
        }
        View convertViewTmp = convertView;
        int titleId = menuItem.titleResId;
        int iconId = menuItem.iconResId;
        MineEnum type = menuItem.type;
        // Content is bound only when a view is inflated. A convertView already built for this
        // item with state 0 is returned as it is, so a row must be flagged 1 through setRedrawFlag
        // to show new text, icon or red dot.
        if (convertViewTmp == null || convertViewTmp.getTag() != menuItem || state == 1) {
            // The divider is inflated against the parent so it gets the parent's layout params; it
            // gets no text, icon or red dot.
            if (type == MineEnum.DIVIDER) {
                // 如果当前布局是分隔布局则加载分隔视图
                convertViewTmp = inflater.inflate(R.layout.hwsubheader_spliter, parent, false);
            } else {
                // 否则加载普通条目布局
                convertViewTmp = inflater.inflate(R.layout.drawer_item, null);
                ImageView icon = (ImageView) convertViewTmp.findViewById(R.id.icon);
                if (icon != null) {
                    icon.setImageResource(iconId);
                }
                // In right-to-left layouts the forum and FAQ icons are mirrored by a 180-degree
                // turn about the Y axis; other icons stay as drawn.
                if (WindowUtils.isRtlLayout() && (type == MineEnum.FORUM || type == MineEnum.FAQ)) {
                    icon.setRotationY(180.0f);
                }
                // The title view in drawer_item is cast to HwTextView before it is used as a plain
                // TextView.
                TextView title = (HwTextView) convertViewTmp.findViewById(R.id.title);
                if (title != null) {
                    title.setText(context.getResources().getText(titleId));
                }
                View splitLine = convertViewTmp.findViewById(R.id.mine_divider);
                // The separator rule needs a known type and a position inside the list.
                if (type != null && splitLine != null && position >= 0 && position < getCount()) {
                    // The separator is hidden under the third-party device row and under the last
                    // row; with 12 entries, position 11 hides it and position 10 shows it unless
                    // it is that device row.
                    if (type == MineEnum.THIRD_DEVICE_MGR || position == getCount() - 1) {
                        splitLine.setVisibility(View.GONE);
                    } else {
                        splitLine.setVisibility(View.VISIBLE);
                    }
                }
                // 如果是版本更新的话，设置红点
                if (type == MineEnum.CHECK_UPDATE) {
                    // The field is overwritten with the dot from the view being bound. The dot
                    // shows if the app, the service or the plugin has a newer version, and
                    // visibility is only changed when it differs from the wanted state.
                    checkUpdateRedDot = (ImageView) convertViewTmp.findViewById(R.id.mine_red_pot);
                    boolean hasAppNewVersion = DeviceInfoUtils.hasAppNewVersion(context);
                    boolean isHiLinkSvc = DeviceInfoUtils.isHiLinkSvcHasNewVersion();
                    boolean isPluginSvc = DeviceInfoUtils.isPluginHasNewVersion();
                    if (hasAppNewVersion || isHiLinkSvc || isPluginSvc) {
                        if (checkUpdateRedDot != null && checkUpdateRedDot.getVisibility() != View.VISIBLE) {
                            checkUpdateRedDot.setVisibility(View.VISIBLE);
                        }
                    } else if (checkUpdateRedDot != null && checkUpdateRedDot.getVisibility() == View.VISIBLE) {
                        checkUpdateRedDot.setVisibility(View.GONE);
                    }
                }
                if (type == MineEnum.SETTINGS) {
                    // Settings uses the same three checks as the update row plus the device check,
                    // so any one of the four being true shows its red dot.
                    settingsRedDot = (ImageView) convertViewTmp.findViewById(R.id.mine_red_pot);
                    // 查询设备，APP是否有新版本
                    boolean isDeviceHasNewVersion = DeviceInfoUtils.isDeviceHasNewVersion();
                    boolean hasAppNewVersion = DeviceInfoUtils.hasAppNewVersion(context);
                    boolean isHiLinkSvc = DeviceInfoUtils.isHiLinkSvcHasNewVersion();
                    boolean isPluginSvc = DeviceInfoUtils.isPluginHasNewVersion();
                    boolean hasNewVersion = isDeviceHasNewVersion
                        || hasAppNewVersion
                        || isHiLinkSvc
                        || isPluginSvc;
                    if (hasNewVersion) {
                        if (settingsRedDot != null && settingsRedDot.getVisibility() != View.VISIBLE) {
                            settingsRedDot.setVisibility(View.VISIBLE);
                        }
                    } else if (settingsRedDot != null && settingsRedDot.getVisibility() == View.VISIBLE) {
                        settingsRedDot.setVisibility(View.GONE);
                    }
                }
                if (type == MineEnum.THIRD_DEVICE_MGR) {
                    // The dot is stored before the update call, because updateThirdDeviceRedDot
                    // works only through this field.
                    thirdDeviceRedDot = (ImageView) convertViewTmp.findViewById(R.id.mine_red_pot);
                    updateThirdDeviceRedDot();
                }
                ImageView rightArrowIcon = (ImageView) convertViewTmp.findViewById(R.id.icon1);
                if (rightArrowIcon != null) {
                    rightArrowIcon.setImageResource(R.drawable.hwlist_pattern_arrow_right_mirror);
                }
                // Window-specific padding is applied last, after all child views are bound.
                WindowUtils.applyPaddingOnLayout(convertViewTmp);
            }
            // Resetting to 0 and tagging the view with its item lets a later call with this
            // convertView and state 0 return it unchanged, skipping inflation and binding.
            menuItem.state = 0;
            convertViewTmp.setTag(menuItem);
        }

        return convertViewTmp;
    }

    /**
     * 更新第三方设备红点
     */
    public void updateThirdDeviceRedDot() {
        // Until the third-party device row has been bound at least once there is no dot to update,
        // so this returns without doing anything.
        if (thirdDeviceRedDot == null) {
            return;
        }
        boolean redDot = ThirdPartyManager.isThirdShowRedDot();
        // Only the dot of the most recently bound third-party device row is changed.
        thirdDeviceRedDot.setVisibility(redDot ? View.VISIBLE : View.GONE);
    }

    /**
     * 枚举类，类型
     */
    public enum MineEnum {
        FORUM,
        SHARE,
        SCAN,
        SCENE_RECORD,
        DIVIDER,
        SETTINGS,
        FAQ,
        CHECK_UPDATE,
        THIRD_DEVICE_MGR,
        ABOUT,
        MSG_CENTER,
        WE_CHAT_PUSH_MSG,
        MY_MALL,
        CERTIFICATION,
        SECURITY_SKILL,
        LABORATORY // 实验室选项
    }

    /**
     * Holds the title and icon resources, the row type and the redraw state that getView reads and
     * resets.
     */
    public static class MenuItem {
        public int titleResId;
        public int iconResId;
        public MineEnum type;
        public int state = 0; // 0 不需要重新绘制，1 重新绘制，-1 不需要重画同时返回View

        /**
         * The marker argument is ignored; the constructor only stores the title, icon and type.
         */
        public MenuItem(int titleId, int iconId, MineEnum type, MineListAdapter.ConstructorMarker marker) {
            titleResId = titleId;
            iconResId = iconId;
            this.type = type;
        }
    }

    /**
     * Compares enum constants by identity; a null item throws a NullPointerException.
     */
    public static boolean matchesType(MineEnum targetType, MenuItem item) {
        return item.type == targetType;
    }

    /**
     * true sets 1, so the next getView rebinds the row; false sets -1, so the next getView returns
     * a blank view once and then the row is rebuilt.
     */
    public static void setRedrawFlag(boolean redraw, MenuItem item) {
        item.state = redraw ? 1 : -1;
    }

    /**
     * Private with a private constructor, so code outside MineListAdapter cannot create one;
     * MenuItem callers pass null for it.
     */
    private static class ConstructorMarker {
        private ConstructorMarker() {
            // 空实现
        }
    }
}
