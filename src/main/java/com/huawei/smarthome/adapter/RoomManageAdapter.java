/*
 * Backs a RecyclerView that lists rooms in a mode chosen by displayType: "iconType" shows a strip
 * of device icons per room, "sortType" shows a drag handle, and any other value, including
 * "checkType", shows a checkbox. The adapter keeps its own copy of the room entities plus a
 * parallel list of checked flags, and finds each room's devices in roomDeviceMap by the room name
 * as displayed. onCreateViewHolder sets once per holder which widgets are visible and the padding
 * for the font scale, while onBindViewHolder fills in the name, the count, icons or dimming, and
 * the listeners on every bind. The font scale is read in the constructor into a static field that
 * holders also read, so an adapter must be constructed before any holder is built.
 */
package com.huawei.smarthome.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.ImageLoader;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.RoomCheckClickListener;
import cafebabe.RoomCheckTouchListener;
import cafebabe.RoomItemClickListener;
import cafebabe.RoomItemTouchListener;
import cafebabe.RoomUtil;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.PadLayoutUtil;

/**
 * 房间管理适配器
 */
public class RoomManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Tag passed to AppLogger for the warnings about unexpected holder and view types.
     */
    public static final String LOG_TAG = RoomManageAdapter.class.getSimpleName();

    public Context context;

    /**
     * Adapter-owned list indexed by adapter position; checkedStates must keep the same length,
     * because getCheckedEntities reads one flag for each entry.
     */
    public List<CategoryManageActivity.RoomManageEntity> roomEntities;

    public HwAppBar appBar;

    /**
     * Compared as an exact string against "iconType", "sortType" and "checkType" when rows are
     * created and bound.
     */
    public String displayType;

    /**
     * Stays null until a caller sets it, and onClick does nothing while it is null.
     */
    public OnItemClickListener2 onItemClickListener = null;

    /**
     * Keyed by room name as shown on screen, so the devices of the "Default" room must be stored
     * under RoomUtil.getDefaultRoomName(), the name the bind replaces it with.
     */
    public Map<String, List<CategoryManageActivity.RoomManageEntity>> roomDeviceMap;

    /**
     * Pixel width available to the room name in icon mode; each icon-mode bind rewrites it, so it
     * holds the value from the last row bound.
     */
    public int maxTextWidth;

    /**
     * Pixel width of the room name at the current trial text size, also overwritten on each
     * icon-mode bind.
     */
    public float measuredTextWidth;

    /**
     * Static, so every adapter and every CategoryViewHolder share the value read by the most
     * recently constructed adapter.
     */
    public static float fontScale;

    /**
     * One flag per room entity, true when that room's checkbox is checked.
     */
    public List<Boolean> checkedStates = new ArrayList<>(10);

    public ItemTouchHelper itemTouchHelper;

    /**
     * RoomManageAdapter 构造函数
     *
     * @param context  上下文
     * @param entities 数据
     */
    public RoomManageAdapter(Context context, List<CategoryManageActivity.RoomManageEntity> entities,
        Map<String, List<CategoryManageActivity.RoomManageEntity>> roomDeviceMap, String displayType) {
        this.context = context;
        // The entities are added to a new list, so later adds or removals on the caller's list do
        // not change this adapter.
        this.roomEntities = new ArrayList<>(10);
        this.roomEntities.addAll(entities);
        // Seeds one unchecked flag per entity so checkedStates.get(position) is valid for every
        // row; three rooms give [false, false, false].
        for (int i = 0; i < this.roomEntities.size(); i++) {
            checkedStates.add(false);
        }
        this.roomDeviceMap = roomDeviceMap;
        this.displayType = displayType;
        fontScale = LanguageUtil.getFontScale();
    }

    /**
     * 获取选中的房间列表
     *
     * @return 选中的房间列表
     */
    public List<CategoryManageActivity.RoomManageEntity> getCheckedEntities() {
        // Walks both lists by the same index; rooms [A, B, C] with flags [false, true, true] give
        // [B, C] in list order, and an empty adapter gives an empty list.
        ArrayList<CategoryManageActivity.RoomManageEntity> list = new ArrayList<>(10);
        for (int i = 0; i < roomEntities.size(); i++) {
            if (checkedStates.get(i)) {
                list.add(roomEntities.get(i));
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return roomEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position is reported as type 0, the same type as a title
        // row.
        if (roomEntities == null || position < 0 || roomEntities.size() <= position) {
            return 0;
        }
        // 0 title 1 item
        if (roomEntities.get(position).isTitle()) {
            return 0;
        }
        // Type 1 is the only type onCreateViewHolder inflates a row for.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder itemViewHolder = (CategoryViewHolder) holder;
            // Guards against a position that no longer matches the list before anything is read.
            if (null == roomEntities || roomEntities.size() <= position || position < 0) {
                return;
            }
            DeviceLayoutUtils.setAdaptiveMargins(itemViewHolder.itemView, 12, 2);
            // 处理房间名称
            String categoryName = roomEntities.get(position).getRoomName();
            if (!TextUtils.isEmpty(categoryName)) {
                // Both the literal "Default" and the default room name are shown as
                // RoomUtil.getDefaultRoomName(), and this rewritten name is also the key used for
                // roomDeviceMap below.
                if (TextUtils.equals("Default", categoryName) || TextUtils.equals(RoomUtil.getDefaultRoomName(), categoryName)) {
                    categoryName = RoomUtil.getDefaultRoomName();
                }
                itemViewHolder.categoryName.setText(categoryName);
                itemViewHolder.categoryName.setGravity(Gravity.START);
            }
            List<CategoryManageActivity.RoomManageEntity> roomDevices = null;
            boolean isDeviceGroup = false;
            // Alpha is reset first because the checkType loop may dim this holder, and a recycled
            // holder would otherwise keep 0.38.
            holder.itemView.setAlpha(1.0f);
            if (roomDeviceMap != null) {
                roomDevices = roomDeviceMap.get(categoryName);
                // 设备数量
                int deviceCount = 0;
                // deviceCount stays 0 when no list is stored under this name, and the plural
                // string is then chosen for zero.
                if (roomDevices != null) {
                    deviceCount = roomDevices.size();
                    if (TextUtils.equals(displayType, "checkType")) {
                        for (CategoryManageActivity.RoomManageEntity roomManageEntity : roomDevices) {
                            if (roomManageEntity == null) {
                                continue;
                            }
                            // The loop breaks at the first group device and dims the row to 0.38
                            // alpha. isDeviceGroup is then passed to the checkbox touch listener
                            // below. The alpha is set back to 1 earlier in the bind, so a recycled
                            // row does not stay dimmed.
                            isDeviceGroup = roomManageEntity.isDeviceGroup();
                            if (isDeviceGroup) {
                                holder.itemView.setAlpha(0.38f);
                                break;
                            }
                        }
                    }
                } else {
                    // With no device list, any icons left from an earlier bind of this recycled
                    // holder are cleared.
                    if (null != itemViewHolder.iconGallery) {
                        itemViewHolder.iconGallery.removeAllViews();
                    }
                }
                // The count is passed both as the plural quantity and as the format argument.
                String deviceCountStr = context.getResources().getQuantityString(
                    R.plurals.smarthome_room_device_size, deviceCount, deviceCount);
                itemViewHolder.deviceCount.setText(deviceCountStr);
                itemViewHolder.deviceCount.setGravity(Gravity.START);

                // 图标模式：根据屏幕宽度计算可展示的图标数量，名称过长时缩小字号
                if (roomDevices != null && TextUtils.equals(displayType, "iconType")) {
                    // Icon mode fits as many device icons beside the name as the width allows and
                    // shrinks the name when it does not fit.
                    TextView nameView = itemViewHolder.categoryName;
                    if (itemViewHolder.listContent != null && nameView != null) {
                        // Screen width in dp picks the content width: 840 dp or more uses the
                        // width of 8 columns, below 600 dp uses the screen width minus 24,
                        // otherwise 6 columns; the result is treated as dp by dpToPx below.
                        int screenWidthDp = PadLayoutUtil.pxToDp(context, DeviceLayoutUtils.getScreenWidth(context));
                        float contentWidth;
                        if (screenWidthDp >= 840) {
                            contentWidth = DeviceLayoutUtils.getColumnsWidth(context, 8, 2);
                        } else if (screenWidthDp < 600) {
                            screenWidthDp -= 24;
                            contentWidth = screenWidthDp;
                        } else {
                            contentWidth = DeviceLayoutUtils.getColumnsWidth(context, 6, 2);
                        }
                        // Example: on a 360 dp screen contentWidth is 336, so maxTextWidth is the
                        // pixel value of 312 dp.
                        maxTextWidth = DeviceLayoutUtils.dpToPx(contentWidth - 24.0f);
                        int widthDp = PadLayoutUtil.pxToDp(context, DeviceLayoutUtils.getScreenWidth(context));
                        int maxIconCount;
                        // Icons per row follow the same breakpoints: 8, 6 or 4.
                        if (widthDp >= 840) {
                            maxIconCount = 8;
                        } else if (widthDp >= 600) {
                            maxIconCount = 6;
                        } else {
                            maxIconCount = 4;
                        }
                        int reducedIconCount = maxIconCount - 1;
                        int narrowIconCount;
                        // Screens no wider than 470 dp fall back to one icon fewer; a 360 dp
                        // screen gets 3 instead of 4.
                        if (DeviceLayoutUtils.getScreenWidthDp(context) > 470) {
                            narrowIconCount = maxIconCount;
                        } else {
                            narrowIconCount = reducedIconCount;
                        }
                        // Each icon is 34 dp with 10 dp gaps between icons, so 4 icons need 3 * 10
                        // + 4 * 34 = 166 dp.
                        int fullIconsWidth = DeviceLayoutUtils.dpToPx((float) (reducedIconCount * 10 + maxIconCount * 34));
                        // Pixel width of the fallback icon count, built from narrowIconCount by
                        // SharedHelpers.addThenMultiplyAdd; it only bounds the text when the name
                        // does not fit beside the full row.
                        int narrowIconsWidth = DeviceLayoutUtils.dpToPx(
                            (float) SharedHelpers.addThenMultiplyAdd(narrowIconCount, -1, 10, narrowIconCount * 34));
                        int textWidthLimit = maxTextWidth;
                        int narrowTextLimit = textWidthLimit - narrowIconsWidth;
                        // Measuring uses the view's own paint set to 16 sp; the size chosen is
                        // applied afterwards with setTextSize, which the TextView reads as sp.
                        TextPaint paint = nameView.getPaint();
                        paint.setTextSize(DeviceLayoutUtils.spToPx(context, 16.0f));
                        measuredTextWidth = paint.measureText(categoryName);
                        // A name that fits beside the full icon row keeps 16 sp; in the 360 dp
                        // example that means at most 312 - 166 = 146 dp, measured in pixels.
                        if (measuredTextWidth <= textWidthLimit - fullIconsWidth) {
                            itemViewHolder.loadDeviceIcons(roomDevices, maxIconCount);
                            nameView.setTextSize(16.0f);
                        } else {
                            itemViewHolder.loadDeviceIcons(roomDevices, narrowIconCount);
                            // Below font scale 1.44 the name shrinks in 2 sp steps, 16 to 14 to 12
                            // to 10, until it fits beside the fallback icons, and stops at 10 sp
                            // even if still too wide; at larger scales it stays at 16 sp.
                            if (fontScale < 1.44f) {
                                int textSize = 16;
                                while (measuredTextWidth > narrowTextLimit && textSize > 10) {
                                    textSize -= 2;
                                    TextPaint shrinkPaint = nameView.getPaint();
                                    shrinkPaint.setTextSize(DeviceLayoutUtils.spToPx(context, (float) textSize));
                                    measuredTextWidth = shrinkPaint.measureText(categoryName);
                                }
                                nameView.setTextSize(textSize);
                            } else {
                                nameView.setTextSize(16.0f);
                            }
                        }
                    }
                }
            }

            // 处理多选catagory分类
            if (TextUtils.equals(displayType, "checkType") && checkedStates.size() > position) {
                // Only checkType binds the checkbox, and only when a flag exists for this
                // position; the listeners are built anew each bind so they carry this bind's
                // position and group flag.
                itemViewHolder.categoryCheckBox.setChecked(checkedStates.get(position));
                itemViewHolder.categoryCheckBox.setOnTouchListener(new RoomCheckTouchListener(this, isDeviceGroup));
                itemViewHolder.categoryCheckBox.setOnClickListener(new RoomCheckClickListener(this, position));
            }
            // 点击事件
            itemViewHolder.itemView.setOnClickListener(new RoomItemClickListener(this, itemViewHolder, position));
            // Both listeners are new on every bind and the click listener holds the position as of
            // this bind; the sort icon gets its touch listener in every mode although it is
            // visible only in sortType.
            itemViewHolder.sortIcon.setOnTouchListener(new RoomItemTouchListener(this, itemViewHolder));

            // 处理分割线
            if (itemViewHolder.divider != null) {
                // Every row except the last shows a divider; the last row hides it only in
                // iconType.
                if (position < getItemCount() - 1) {
                    itemViewHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.equals(displayType, "iconType")) {
                        itemViewHolder.divider.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Holders that are not CategoryViewHolder are left unbound and only logged.
            AppLogger.warn(true, LOG_TAG, new Object[] {
                "onBindViewHolder:Other RecyclerView.ViewHolder Types."});
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold an Integer position, since it is cast and unboxed into
        // onItemClick.
        if (onItemClickListener != null && view != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // A null parent returns null without inflating anything.
        if (parent == null) {
            return viewHolder;
        }
        switch (viewType) {
            // Only view type 1 builds a holder; type 0, used for titles, falls to the default
            // branch, logs, and returns null.
            case 1:
                View view = SharedHelpers.inflateView(parent, R.layout.twolines_right_element_list_with_baseline, parent, false);
                viewHolder = new CategoryViewHolder(view, displayType);
                // 处理不同展示类型是view展示
                if (TextUtils.equals(displayType, "iconType")) {
                    // 展示图标 IconGallery
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    // Icon mode shows only the gallery; sort mode only the drag handle; every
                    // other displayType only the checkbox.
                    tempViewHolder.iconGallery.setVisibility(View.VISIBLE);
                    tempViewHolder.sortIcon.setVisibility(View.GONE);
                    tempViewHolder.categoryCheckBox.setVisibility(View.GONE);
                } else if (TextUtils.equals(displayType, "sortType")) {
                    // sortIcon, 显示拖动
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    tempViewHolder.iconGallery.setVisibility(View.GONE);
                    tempViewHolder.sortIcon.setVisibility(View.VISIBLE);
                    tempViewHolder.categoryCheckBox.setVisibility(View.GONE);
                } else {
                    // checkbox 选中
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    tempViewHolder.iconGallery.setVisibility(View.GONE);
                    tempViewHolder.sortIcon.setVisibility(View.GONE);
                    tempViewHolder.categoryCheckBox.setVisibility(View.VISIBLE);
                }
                // Padding grows with font scale: above 1.99 it is 24 dp, above 1.74 it is 20 dp,
                // and in both cases the name may wrap to two lines; a scale of 1.8 gives 20 dp,
                // while 1.74 or less gives no padding and a single line.
                int padding = 0;
                if (fontScale > 1.99f) {
                    padding = DeviceLayoutUtils.dpToPx(24.0f);
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    tempViewHolder.categoryName.setSingleLine(false);
                    tempViewHolder.categoryName.setMaxLines(2);
                } else if (fontScale > 1.74f) {
                    padding = DeviceLayoutUtils.dpToPx(20.0f);
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    tempViewHolder.categoryName.setSingleLine(false);
                    tempViewHolder.categoryName.setMaxLines(2);
                } else {
                    CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                    tempViewHolder.categoryName.setSingleLine(true);
                }
                CategoryViewHolder tempViewHolder = (CategoryViewHolder) viewHolder;
                // The padding is applied to top and bottom only.
                tempViewHolder.categoryItem.setPadding(0, padding, 0, padding);
                break;
            default:
                AppLogger.warn(true, LOG_TAG, new Object[] {
                    "onCreateViewHolder:Other RecyclerView.ViewHolder Types."});
        }
        return viewHolder;
    }

    /**
     * CategoryViewHolder 房间列表视图
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;

        public Context context;

        public TextView deviceCount;

        public View divider;

        public LinearLayout iconGallery;

        public RelativeLayout categoryItem;

        public RelativeLayout listContent;

        public ImageView sortIcon;

        public CheckBox categoryCheckBox;

        public CategoryViewHolder(View itemView, String displayType) {
            super(itemView);
            // Kept for building icon views and layouts later in loadDeviceIcons.
            context = itemView.getContext();
            // view init
            listContent = itemView.findViewById(R.id.list_content);
            listContent.setPadding(0, 0, 0, 0);
            categoryItem = itemView.findViewById(R.id.category_item);
            // In sortType at font scales below 1.44 the row is fixed at 80 dp high; at larger
            // scales the layout's own height is kept.
            if (displayType != null && TextUtils.equals(displayType, "sortType")
                    && fontScale < 1.44f) {
                ViewGroup.LayoutParams layoutParams = categoryItem.getLayoutParams();
                layoutParams.height = DeviceLayoutUtils.dpToPx(80.0f);
                categoryItem.setLayoutParams(layoutParams);
            }
            divider = itemView.findViewById(R.id.list_divider);
            categoryName = itemView.findViewById(R.id.category_name);
            deviceCount = itemView.findViewById(R.id.device_count);
            sortIcon = itemView.findViewById(R.id.sort_icon);
            iconGallery = itemView.findViewById(R.id.icon_gallery);
            categoryCheckBox = itemView.findViewById(R.id.category_checkbox);
        }

        /**
         * 显示设备图标
         *
         * @param deviceEntities 设备信息表
         * @param iconCount      当前横向展示图标的最大数量
         */
        public void loadDeviceIcons(List<CategoryManageActivity.RoomManageEntity> deviceEntities, int iconCount) {
            // Clears earlier icons and adds one fresh LinearLayout, horizontal by default, to hold
            // this call's icons in a row.
            iconGallery.removeAllViews();
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            iconGallery.addView(layout);
            String iconUrl;
            // The root path and the product-id-to-icon map are read once per call and shared by
            // every icon.
            String rootUrl = IotHostManager.getInstance().getCloudUrlRootPath();
            Map<String, String> uriMap = HomeDataBaseApi.getDeviceIdIconMap();
            // At most iconCount entries are examined; a null entry or a missing product id uses up
            // a slot without adding an icon, so fewer icons can appear.
            for (int i = 0; i < deviceEntities.size() && i < iconCount; i++) {
                if (deviceEntities.get(i) != null && deviceEntities.get(i).getDeviceProdId() != null) {
                    // The URL is the root path plus the map's entry for the product id, then
                    // passed with the product and device ids to getMainStereoDeviceIcon, whose
                    // result is the URL loaded.
                    iconUrl = SharedHelpers.newBuilderFrom(rootUrl)
                        .append(uriMap.get(deviceEntities.get(i).getDeviceProdId()))
                        .toString();
                    iconUrl = DeviceUriCommUtils
                        .getMainStereoDeviceIcon(deviceEntities.get(i).getDeviceProdId(),
                            deviceEntities.get(i).getDeviceId(), iconUrl);
                    ImageView view = new ImageView(context);
                    LinearLayout.LayoutParams imgLayoutParams =
                        new LinearLayout.LayoutParams(DeviceLayoutUtils.dpToPx(34.0f),
                            DeviceLayoutUtils.dpToPx(34.0f));
                    // The margin depends on the index, not on icons already added, so if the first
                    // entry is skipped the first icon shown still gets a 10 dp start margin.
                    if (i > 0) {
                        imgLayoutParams.setMarginStart(DeviceLayoutUtils.dpToPx(10.0f));
                    }
                    // The view is added before its image is chosen, so both branches below fill
                    // the same slot.
                    layout.addView(view, imgLayoutParams);
                    // A "24FH" product shows a local drawable and skips the remote load, then
                    // continues with the following devices.
                    if (TextUtils.equals("24FH", deviceEntities.get(i).getDeviceProdId())) {
                        ImageViewUtils.setImageResource(view, R.drawable.ic_nfc_card);
                        continue;
                    }
                    // The load-fail drawable is passed for both drawable arguments.
                    ImageLoader.loadImage(view, iconUrl, R.drawable.smarthome_device_loadfail,
                        R.drawable.smarthome_device_loadfail);
                }
            }
        }
    }

    /**
     * 监听设备项Item的事件
     */
    public interface OnItemClickListener2 {
        /**
         * 选中后响应的事件
         *
         * @param view     View
         * @param position 具体分类项在RecyclerView中的位置
         */
        void onItemClick(View view, int position);
    }
}
