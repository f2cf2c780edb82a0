/*
 * Fills a RecyclerView of device cards from the items list and turns a tap on a card into opening
 * that device. Binding writes the card's name, status text and icon, and for Bluetooth accessories
 * and eyewear it adds one battery figure or three. Each bound card is stored as a view tag under
 * R.id.device_name, and the click listener reads that tag back after a short scale animation. The
 * click then downloads a missing device profile, opens a device page, starts a plugin, or passes
 * router and MBB cards to openMbbDevice. The width fields feed computeMaxTextWidth, and its result
 * maxTextWidth decides whether status text may wrap to more lines.
 */
package com.huawei.smarthome.commoversea.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.ActivityCleaner;
import cafebabe.ApScanSupport;
import cafebabe.AppContextHelper;
import cafebabe.BatteryIconUtils;
import cafebabe.BindIntentFactory;
import cafebabe.DeviceCardItem;
import cafebabe.DeviceConfigManager;
import cafebabe.DeviceHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUtils4;
import cafebabe.EventBus;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.MbbDeviceConfigHelper;
import cafebabe.MbbInfoCallback;
import cafebabe.PluginLauncher;
import cafebabe.RouterPluginManager;
import cafebabe.ScaleUpdateListener;
import cafebabe.SecurityHelper;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentExtendInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.commoversea.ui.SequenceSaveUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：main page list recycle view adapter
 *
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecycleViewAdapter";

    /**
     * Inital number of devices to be displayed on the list
     */
    private static final int DEFAULT_ITEM_COUNTS = 16;

    /**
     * Items collection
     */
    public List<DeviceCardItem> items = new ArrayList<>(DEFAULT_ITEM_COUNTS);

    /**
     * Used to inflate cards, resolve colors and drawables and start activities; while it is null,
     * onCreateViewHolder returns null and onBindViewHolder leaves the holder untouched.
     */
    public Context context = null;

    public SequenceSaveUtil sequenceSaveUtil = null;

    /**
     * Assigned only when a non-null context reaches the constructor, otherwise it stays null.
     */
    public AssetManager assetManager = null;

    /**
     * The value of width for which maxTextWidth was last computed during binding; a bind
     * recomputes only when width no longer matches it.
     */
    public int lastWidth = 0;

    /**
     * Total card width from which computeMaxTextWidth subtracts the name and battery margins and
     * the battery layout width, in the same units as those layout margins.
     */
    public int width = 0;

    /**
     * Widest a status line may be before it wraps; 0 means not yet computed, and
     * onCreateViewHolder fills it in that case.
     */
    public int maxTextWidth = 0;

    /**
     * Only asked to update the status bar when a card is tapped while the app runs on a pad in
     * landscape.
     */
    public StatusBarHelper networkStateHelper = null;

    /**
     * constructor of Recycler view adapter
     *
     * @param context context
     */
    public RecycleViewAdapter(Context context) {
        // The context may be null here; each later use checks it before touching resources.
        this.context = context;
        this.sequenceSaveUtil = new SequenceSaveUtil(context);
        if (this.context != null) {
            this.assetManager = this.context.getAssets();
        }

        this.networkStateHelper = new StatusBarHelper();
    }

    /**
     * 根据卡片信息查询设备数据库
     *
     * @param cardItem 卡片信息
     * @return 返回设备数据库
     */
    public final DeviceInfoTable getDeviceInfoTable(DeviceCardItem cardItem) {
        // Rows are looked up by the card's deviceId; for an offline outdoor CPE card the CPE
        // manager's own table replaces the database row, so the click path gets the CPE data.
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(cardItem.deviceId);
        if (isOutdoorCpeDevice(cardItem.deviceId) && "offline".equalsIgnoreCase(cardItem.status)) {
            deviceInfoTable = OutdoorCpeControlManager.getDeviceInfo();
        }
        return deviceInfoTable;
    }

    /**
     * True only when the CPE manager holds device info whose id is non-empty and equal to
     * deviceId; an empty CPE id gives false even for an empty deviceId, so two empty ids never
     * match.
     */
    public final boolean isOutdoorCpeDevice(String deviceId) {
        if (OutdoorCpeControlManager.getDeviceInfo() == null) {
            return false;
        }
        String cpeDeviceId = OutdoorCpeControlManager.getDeviceInfo().getDeviceId();
        if (TextUtils.isEmpty(cpeDeviceId)) {
            return false;
        }
        return TextUtils.equals(cpeDeviceId, deviceId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds one card in one of two ways: MBB and outdoor CPE cards get name, mapped status and
     * region icon, then return; all other cards get name, status, optional Bluetooth state and
     * battery, and an icon from the device database. The card is set as the item view tag under
     * R.id.device_name so the click listener can find it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder are filled; any other holder type is left as it
        // is.
        if (!(holder instanceof DeviceViewHolder)) {
            return;
        }
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        // An out-of-range position returns early rather than throwing from items.get.
        if (position < 0 || position >= this.items.size()) {
            return;
        }

        DeviceCardItem deviceCardItem = this.items.get(position);
        // A null card or missing context leaves the recycled views showing whatever they held
        // before.
        if (deviceCardItem == null || this.context == null) {
            return;
        }

        // The status width limit is recomputed only when width changed: if width becomes 1080
        // while lastWidth is 0, maxTextWidth is recomputed and lastWidth becomes 1080, and later
        // binds at 1080 skip the work.
        if (this.width != lastWidth) {
            maxTextWidth = computeMaxTextWidth(deviceViewHolder);
            lastWidth = width;
        }

        // Holders are recycled, so both battery layouts are hidden first and later branches show
        // them again only when battery data exists.
        deviceViewHolder.batteryLayout.setVisibility(View.GONE);
        if (deviceViewHolder.headsetPowerLayout != null) {
            deviceViewHolder.headsetPowerLayout.setVisibility(View.GONE);
        }

        String deviceId = deviceCardItem.deviceId;
        String productId = deviceCardItem.productId;
        // Outdoor CPE and home MBB cards take a separate path that returns early. Neither the accessory
        // battery logic nor the database icon lookup below runs for them.
        if (OutdoorCpeControlManager.isConnectThisDevice(deviceId) || ApScanSupport.isMbbDevice(deviceId)) {
            View itemView = deviceViewHolder.itemView;
            if (itemView != null) {
                // The tag key is the name view's id; the click listener reads the card back with
                // the same key.
                itemView.setTag(R.id.device_name, deviceCardItem);
            }
            TextView nameView = deviceViewHolder.nameView;
            if (nameView != null) {
                // Default colors for online cards; they are swapped for the tertiary color only
                // when an MBB card, or an MBB variant, reports offline.
                int primaryColorId = ContextCompat.getColor(context, R.color.home_color_text_primary);
                int secondColorId = ContextCompat.getColor(context, R.color.emui_color_secondary);
                // 非连接状态 置灰
                if (ApScanSupport.isMbbDevice(deviceId) || ApScanSupport.isMbbVariant(deviceId)) {
                    if ("offline".equalsIgnoreCase(deviceCardItem.status)) {
                        primaryColorId = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                        secondColorId = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                    }
                }
                nameView.setTextColor(primaryColorId);
                nameView.setText(deviceCardItem.name);
                TextView statusView = deviceViewHolder.statusView;
                if (statusView != null) {
                    statusView.setTextColor(secondColorId);
                    statusView.setVisibility(View.VISIBLE);
                    String status = deviceCardItem.status;
                    // An MBB product's localStatus replaces status only when it is non-empty. An
                    // empty localStatus falls back to the plain status before it is mapped to
                    // display text.
                    if (!TextUtils.isEmpty(deviceCardItem.localStatus) && SecurityHelper.isMbbProduct(productId)) {
                        status = deviceCardItem.localStatus;
                    }
                    // 映射到界面显示的状态
                    status = MbbDeviceConfigHelper.getInstance().deviceStatusToString(status, this.context);
                    statusView.setText(status);
                }
            }

            ImageView iconView = deviceViewHolder.iconView;
            if (iconView != null) {
                iconView.setAlpha(1.0f);
                // History MBB products use the default device icon. All other MBB and outdoor CPE
                // cards load "iconB.png" for their region, with a fallback drawable on failure.
                if (SecurityHelper.isMbbProduct(productId)) {
                    AppLogger.info(true, TAG, "process history mbb icon");
                    boolean isOk = DeviceImageLoader.setDefaultDeviceIcon(false, iconView);
                    if (isOk) {
                        AppLogger.info(true, TAG, "set old device success");
                    }
                } else {
                    // The fallback drawable is the history MBB icon unless the card type is "001",
                    // which uses the local-control load-fail image.
                    int errorIconResId = R.drawable.history_mbb_icon_b;

                    // exception
                    if (TextUtils.equals(deviceCardItem.type, "001")) {
                        errorIconResId = R.drawable.home_mbb_local_control_load_fail;
                    }
                    // The icon URL is built from the product id and the "iconB.png" name and then
                    // loaded square with the chosen fallback.
                    String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId, null, "iconB.png");
                    DeviceImageLoader.loadSquareImage(iconView, url, errorIconResId);
                }
            } else {
                AppLogger.warn(true, TAG, "setHomeMbbDeviceIcon input is null");
            }

            // Sizes the status line against maxTextWidth and hides the single battery layout
            // before the early return.
            adjustStatusLayout(deviceViewHolder);
            return;
        }

        // Unlike the MBB branch, these lines dereference the holder views without null checks, so
        // the card layout must contain every one of them.
        deviceViewHolder.itemView.setTag(R.id.device_name, deviceCardItem);
        deviceViewHolder.nameView.setText(deviceCardItem.name);
        deviceViewHolder.statusView.setText(deviceCardItem.status);
        deviceViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.home_color_text_primary));
        deviceViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.emui_color_secondary));
        deviceViewHolder.statusView.setVisibility(View.VISIBLE);
        // With an empty deviceId no Bluetooth or battery state is shown and the code goes straight
        // to the icon lookup.
        if (!TextUtils.isEmpty(deviceId) && this.context != null) {
            SecurityHelper.maskSensitive(deviceId);
            LinearLayout batteryLayout = deviceViewHolder.batteryLayout;

            // Per-product extended info decides the connection mode and whether a battery is
            // shown; without it the card only shows the plain status.
            ContentExtendInfo info = DeviceHelper.getContentExtendInfo(productId);
            if (info == null) {
                batteryLayout.setVisibility(View.GONE);
            } else {
                batteryLayout.setVisibility(View.GONE);
                boolean isConnected = false;

                // A connection value of 1 marks a Bluetooth device; any other value leaves
                // isConnected false, so the battery section below treats the device as not
                // connected.
                if (info.getConnection() == 1) {
                    isConnected = AccessoryBluetoothManager.isBluetoothConnected(deviceId);
                    AppLogger.info(true, TAG, "isConnected=", isConnected);

                    int colorId = AppContextHelper.getColorById(R.color.home_color_text_primary);
                    deviceViewHolder.nameView.setTextColor(colorId);

                    // The status text becomes a connected or not-connected string, replacing the
                    // status written above.
                    int appResId = R.string.ear_device_connected;
                    if (!isConnected) {
                        appResId = R.string.ear_device_not_connected;
                    }

                    colorId = AppContextHelper.getColorById(R.color.emui_color_secondary);
                    TextView statusView = deviceViewHolder.statusView;
                    statusView.setText(appResId);
                    statusView.setTextColor(colorId);

                    // A connected device hides its status so the battery readout can take that
                    // space.
                    if (isConnected) {
                        statusView.setVisibility(View.GONE);
                    } else {
                        statusView.setVisibility(View.VISIBLE);
                    }

                    if (isConnected) {
                        final TextView statusTextView = statusView;
                        if (statusTextView != null) {
                            // A connected status is sized by its measured width: 120.3 px rounds
                            // via round(120.8) to 121, and if maxTextWidth is 100 the width is
                            // capped to 100 with wrapping height, otherwise it wraps content at a
                            // fixed 18dp height.
                            ViewGroup.LayoutParams params = statusTextView.getLayoutParams();
                            if (params != null) {
                                int width = Math.round(statusTextView.getPaint().measureText(statusTextView.getText()
                                        .toString()) + 0.5f);
                                if (width > maxTextWidth) {
                                    params.width = maxTextWidth;
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                } else {
                                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    // 默认高度18dp
                                    params.height = DeviceLayoutUtils.dpToPx(18f);
                                }
                                statusTextView.setLayoutParams(params);
                            }
                        }
                    } else {
                        // A not-connected status goes through adjustStatusLayout, which never caps
                        // the width and also hides the single battery layout.
                        adjustStatusLayout(deviceViewHolder);
                    }
                }

                // 没有电量信息的设备不进行显示电量信息操作
                int battery = info.getBattery();
                // Any non-zero battery flag enters, including negative values.
                if (battery != 0) {
                    final LinearLayout powerLayout = deviceViewHolder.headsetPowerLayout;
                    final LinearLayout singleBatteryLayout = deviceViewHolder.batteryLayout;
                    final TextView statusView = deviceViewHolder.statusView;
                    // All three views are needed to switch between the three-battery row, the
                    // single battery and the status text.
                    if (singleBatteryLayout != null && powerLayout != null && statusView != null) {
                        /**
                         * 显示电量
                         */
                        if (!ProductUtils.isAccessory(productId) && !ProductUtils.isEyeWear(productId)) {
                            AppLogger.info(true, TAG, "not handset");
                            powerLayout.setVisibility(View.GONE);
                        } else {
                            // A disconnected accessory shows its status text and neither battery
                            // layout.
                            if (!isConnected) {
                                AppLogger.info(true, TAG, "not connect");
                                powerLayout.setVisibility(View.GONE);
                                singleBatteryLayout.setVisibility(View.GONE);
                                statusView.setVisibility(View.VISIBLE);
                            } else {
                                statusView.setVisibility(View.GONE);
                                BatteryPercent powerPercent = null;
                                // Accessories and eyewear read their battery from separate manager
                                // calls keyed by deviceId.
                                if (ProductUtils.isAccessory(productId)) {
                                    powerPercent = AccessoryBluetoothManager.getAccessoryBattery(deviceId);
                                } else {
                                    powerPercent = AccessoryBluetoothManager.getEyeWearBattery(deviceId);
                                }

                                // With no battery reading both layouts are hidden, and since the
                                // status was hidden just above, the card shows only its name.
                                if (powerPercent == null) {
                                    powerLayout.setVisibility(View.GONE);
                                    singleBatteryLayout.setVisibility(View.GONE);
                                } else if (AccessoryBluetoothManager.hasAudioQuickMenu(productId)
                                        && powerPercent.getArrayBattery() != null
                                        && powerPercent.getArrayBattery().length >= 3) {
                                    // The three-item row needs a product with an audio quick menu
                                    // and at least three battery values; indexes 0, 1 and 2 fill
                                    // the left, right and case items.
                                    AppLogger.info(true, TAG, "show three battery info");
                                    powerLayout.setVisibility(View.VISIBLE);
                                    singleBatteryLayout.setVisibility(View.GONE);
                                    View leftEarView = powerLayout.findViewById(R.id.headset_power_item_left);
                                    setHeadsetItemBattery(leftEarView, powerPercent, R.drawable.ic_device_battery_earphone_left,
                                        0);

                                    View rightEarView = powerLayout.findViewById(R.id.headset_power_item_right);
                                    setHeadsetItemBattery(rightEarView, powerPercent,
                                        R.drawable.ic_device_battery_earphone_right, 1);

                                    View powerBoxView = powerLayout.findViewById(R.id.headset_power_item_box);
                                    setHeadsetItemBattery(powerBoxView, powerPercent,
                                        R.drawable.ic_device_battery_earphone_case, 2);
                                } else if (powerPercent.getMinBattery() != -1) {
                                    // A minimum battery of -1 matches neither branch, so both
                                    // layouts stay hidden as they were set earlier.
                                    powerLayout.setVisibility(View.GONE);
                                    singleBatteryLayout.setVisibility(View.VISIBLE);

                                    final ImageView icon =
                                        (ImageView) singleBatteryLayout.findViewById(R.id.device_lightning_icon);
                                    final TextView num = (TextView) singleBatteryLayout.findViewById(R.id.device_lightning_num);
                                    if (icon != null && num != null) {
                                        // The lightning icon is mirrored when LanguageUtil.isMirroredLayout() is
                                        // true.
                                        if (LanguageUtil.isMirroredLayout()) {
                                            icon.setRotationY(180.0f);
                                        }
                                        int minBattery = powerPercent.getMinBattery();
                                        // The icon is chosen from the minimum battery level of the
                                        // device.
                                        icon.setImageResource(BatteryIconUtils.getIconResId(minBattery));

                                        // NumberFormat uses the default locale, so the level may
                                        // be shown with locale-specific digits; if no formatter is
                                        // returned the number text is left unchanged.
                                        NumberFormat numFormatter = NumberFormat.getInstance();
                                        if (numFormatter != null) {
                                            String numStr = numFormatter.format(minBattery);
                                            num.setText(numStr);
                                            num.setTextColor(AppContextHelper.getColorById(R.color.emui_color_secondary));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same lookup as getDeviceInfoTable: the database row, replaced by the CPE manager's table
        // for an offline outdoor CPE.
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        if (isOutdoorCpeDevice(deviceId) && "offline".equalsIgnoreCase(deviceCardItem.status)) {
            deviceInfoTable = OutdoorCpeControlManager.getDeviceInfo();
        }

        // With no database row the icon falls back to the default image at full opacity.
        if (deviceInfoTable == null) {
            deviceViewHolder.iconView.setAlpha(1.0f);
            deviceViewHolder.iconView.setImageDrawable(context.getDrawable(R.drawable.device_img_default));
            return;
        }

        // Offline cards draw their icon at half opacity, all other statuses at full.
        if ("offline".equalsIgnoreCase(deviceCardItem.status)) {
            deviceViewHolder.iconView.setAlpha(0.5f);
        } else {
            deviceViewHolder.iconView.setAlpha(1.0f);
        }

        ImageView imageView = deviceViewHolder.iconView;
        // The icon uses the product id stored in the database row, not the one on the card.
        String productId2 = deviceInfoTable.getProductId();
        if (this.context == null) {
            return;
        }
        // An empty product id gets the default image, since no icon URL can be built from it.
        if (TextUtils.isEmpty(productId2) && imageView != null) {
            imageView.setImageDrawable(context.getDrawable(R.drawable.device_img_default));
            return;
        }
        // A failed load falls back to the same default device image.
        String deviceIconUrlByRegion = DeviceImageLoader.getDeviceIconUrlByRegion(productId2, null, "iconB.png");

        DeviceImageLoader.loadSquareImage(imageView, deviceIconUrlByRegion, R.drawable.device_img_default);
    }

    /**
     * Inflates a card, attaches the tap handler and makes sure maxTextWidth has a first value;
     * with no context it returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.context == null) {
            return null;
        }
        // Inflating with a null parent means the root element's layout attributes from the XML are
        // not applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.device_card_item_view, null);
        final DeviceViewHolder deviceViewHolder = new DeviceViewHolder(view);
        // The listener is attached once per holder and finds the current card through the view
        // tag, so rebinding a recycled holder needs no new listener.
        deviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }

                // Taps for which ViewHelper.isWithinInterval(800L) returns true are dropped before
                // any animation starts.
                if (ViewHelper.isWithinInterval(800L)) {
                    return;
                }

                // All routing runs after the press animation ends; the scale is reset to 1 first
                // so the card looks normal when a new page opens.
                AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        final View clickedView = view;
                        if (clickedView == null) {
                            return;
                        }

                        // A view without a DeviceCardItem tag, for example one never bound, does
                        // nothing.
                        Object tag = clickedView.getTag(R.id.device_name);
                        if (tag instanceof DeviceCardItem) {
                            DeviceCardItem cardItem = (DeviceCardItem) tag;

                            String productId = cardItem.productId;

                            boolean showBluetoothToast = false;

                            // If the product's device table marks it as an accessory and Bluetooth
                            // is off, a toast asks the user to turn it on and the rest of the
                            // click is skipped.
                            if (!TextUtils.isEmpty(productId)) {
                                // 如果是手环类设备蓝牙需开启
                                MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
                                if (mainHelpEntity != null) {
                                    if (ProductUtils.isAccessory(mainHelpEntity.getDeviceId())) {
                                        if (!AccessoryBluetoothManager.isBluetoothEnabled()) {
                                            ToastUtil.showShortNotice(AppContextHelper.getAppContext(),
                                                R.string.smarthome_smarthome_open_bluetooth);
                                            showBluetoothToast = true;
                                        }
                                    }
                                }
                            }

                            if (!showBluetoothToast) {
                                // On a pad in landscape the status bar is updated before
                                // navigation.
                                if (DeviceLayoutUtils.isPadLandscape(AppContextHelper.getAppContext())) {
                                    networkStateHelper.updateStatusBar(AppContextHelper.getAppContext());
                                }

                                // Starts true and is cleared by each case that needs no profile;
                                // only when it stays true is the profile download started, and the
                                // device is not opened on that tap.
                                boolean isNeedDownloadProfile = true;
                                DeviceInfoTable deviceInfoTable = getDeviceInfoTable(cardItem);
                                // A missing row or empty device JSON clears the flag, so the click
                                // goes on to open the device without a profile check.
                                if (deviceInfoTable == null || TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
                                    AppLogger.warn(true, TAG, "table or deviceinfo = null");
                                    isNeedDownloadProfile = false;
                                } else {
                                    AiLifeDeviceEntity entityInfo =
                                        JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                                    if (entityInfo == null) {
                                        AppLogger.warn(true, TAG, "isNeedDownloadProfile entityInfo is null");
                                        isNeedDownloadProfile = false;
                                    } else {
                                        DeviceInfoEntity deviceInfoEntity = entityInfo.getDeviceInfo();
                                        // Without a protocol type there is nothing to match a
                                        // profile against, so no download is made.
                                        if (deviceInfoEntity == null || deviceInfoEntity.getProtType() == null) {
                                            isNeedDownloadProfile = false;
                                        } else {
                                            String productId2 = deviceInfoEntity.getProductId();
                                            // Devices whose service is supported and that are not
                                            // H5 or old products skip the profile check.
                                            if (DeviceUtils4.isServiceSupported(entityInfo)
                                                    && !ProdIdConstants.isH5AndOldDevice(productId2)) {
                                                isNeedDownloadProfile = false;
                                            } else {
                                                String deviceType = deviceInfoEntity.getDeviceType();
                                                // These device type codes and repeaters are excluded
                                                // from profile download.
                                                if (TextUtils.equals(deviceType, "00A")
                                                        || TextUtils.equals(deviceType, "025")
                                                        || TextUtils.equals(deviceType, "001")
                                                        || TextUtils.equals(deviceType, "061")
                                                        || DeviceUtils.isHuaweiRepeter(deviceType, deviceInfoEntity.getManu())) {
                                                    isNeedDownloadProfile = false;
                                                } else {
                                                    boolean isProfileExist = DeviceProfileManager.hasDeviceProfile(
                                                        productId2);
                                                    AppLogger.info(true, TAG, "isNeedDownloadProfile isProfileExist = ",
                                                        isProfileExist);
                                                    // With the profile already stored, the flag is
                                                    // cleared and the device opens normally.
                                                    if (isProfileExist) {
                                                        isNeedDownloadProfile = false;
                                                    } else {
                                                        // A missing profile shows a toast, requests the
                                                        // config for the product and posts a "profile_feild"
                                                        // event.
                                                        ToastUtil.showQuickToast(
                                                            R.string.devicescontrol_sdk_smarthome_devices_deviceprofile_not_exist);
                                                        DeviceConfigManager.downloadDeviceConfigByProduct(productId2);
                                                        EventBus.dispatch(new EventBus.Event2("profile_feild"));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Plugin devices are launched from their plugin record; all other
                                // devices open an activity page.
                                if (!isNeedDownloadProfile) {
                                    if (!GetDeviceInfoUtils.isPluginDevice(productId)) {
                                        ActivityCleaner.prepareCardClick(clickedView);
                                        ActivityCleaner.saveClickedView(clickedView);
                                        if (context != null) {
                                            AppLogger.info(true, TAG, "jumpToDevicePage productId = ", cardItem.productId,
                                                ", status = ", cardItem.status);
                                            boolean isRouterMbbDevice = ProductUtils
                                                .isRouterMbbDevice(cardItem.productId);
                                            // A router MBB card is sent to openMbbDevice when it
                                            // is the connected home MBB or the outdoor CPE; any
                                            // other router card falls through to the normal page.
                                            if (isRouterMbbDevice) {
                                                if (HomeMbbDeviceControlManager.isConnectThisDevice(cardItem.deviceId)) {
                                                    openMbbDevice(false, cardItem);
                                                    return;
                                                } else if (isOutdoorCpeDevice(cardItem.deviceId)) {
                                                    openMbbDevice(true, cardItem);
                                                    return;
                                                }
                                            }
                                            // The table is read again here, since the profile
                                            // check above may have found nothing usable.
                                            DeviceInfoTable tableInfo = getDeviceInfoTable(cardItem);
                                            if (tableInfo == null || TextUtils.isEmpty(tableInfo.getDeviceInfo())) {
                                                AppLogger.warn(true, TAG, "table or deviceinfo = null");
                                            } else {
                                                AiLifeDeviceEntity entity = JsonUtil3
                                                    .parseObject(tableInfo.getDeviceInfo(), AiLifeDeviceEntity.class);
                                                if (entity == null) {
                                                    AppLogger.warn(true, TAG, "entity = null");
                                                } else {
                                                    String deviceListClassName;
                                                    Intent intent = new Intent();
                                                    // Oversea speakers use SINGLE_TOP, so an existing
                                                    // speaker page on top of the stack is reused. Eyewear
                                                    // and earphone accessories open their own main pages;
                                                    // other devices name a page this app does not hold.
                                                    if (DeviceUtils.isOverseaSpeaker(tableInfo.getProductId())) {
                                                        AppLogger.info(true, TAG,
                                                            "buildIntentParameters FLAG_ACTIVITY_SINGLE_TOP");
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                                        /**
                                                         * to phoenix speaker page.
                                                         */
                                                        deviceListClassName =
                                                            "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity";
                                                    } else if (ProductUtils.isEyeWear(tableInfo.getProductId())) {
                                                        deviceListClassName = "com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity";
                                                    } else if (ProductUtils.isAccessory(tableInfo.getProductId())) {
                                                        deviceListClassName = "com.huawei.perrier.ota.fiji.activity.FijiMainActivity";
                                                    } else {
                                                        deviceListClassName = "com.huawei.perrier.ota.ui.activity.MainPageActivity";
                                                    }
                                                    // The target class is resolved within this app's own
                                                    // package.
                                                    intent.setClassName(context.getPackageName(),
                                                        deviceListClassName);
                                                    intent.putExtra("productId", tableInfo.getProductId());
                                                    intent.putExtra("mac", cardItem.deviceId);
                                                    intent.putExtra("deviceId", cardItem.deviceId);
                                                    // The name is set to the card's name before the
                                                    // entity is added, so both the object extra and its
                                                    // JSON copy under transfer_device_info_flag carry
                                                    // it.
                                                    entity.setDeviceName(cardItem.name);
                                                    intent.putExtra("otherDevice", entity);
                                                    intent.putExtra("transfer_device_info_flag",
                                                        JSON.toJSONString(entity));
                                                    intent.putExtra("isrouter", false);
                                                    intent.putExtra("deviceName", cardItem.name);
                                                    intent.putExtra("region", "oversea");

                                                    // A missing device info block stops the launch after
                                                    // the intent is built.
                                                    DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
                                                    if (deviceInfoEntity == null) {
                                                        AppLogger.warn(true, TAG, "jumpToDevicePage deviceInfoEntity is null");
                                                        return;
                                                    }

                                                    // registered is true only when serial number,
                                                    // firmware version and hardware version are all
                                                    // non-empty.
                                                    if (TextUtils.isEmpty(deviceInfoEntity.getSn())
                                                        || TextUtils.isEmpty(deviceInfoEntity.getFirmwareVersion())
                                                        || TextUtils.isEmpty(deviceInfoEntity.getHardwareVersion())) {
                                                        intent.putExtra("registered", false);
                                                    } else {
                                                        intent.putExtra("registered", true);
                                                    }

                                                    final Context temContext = context;
                                                    if (temContext != null) {
                                                        try {
                                                            // Clearing the selector makes the explicit class
                                                            // name the only target of the intent.
                                                            intent.setSelector(null);
                                                            temContext.startActivity(intent);
                                                        } catch (ActivityNotFoundException err) {
                                                            AppLogger.error(true, TAG, "jumpToActivityFromFullName error");
                                                        }
                                                    }
                                                    ActivityCleaner.clearActivities();
                                                }
                                            }
                                        }
                                    } else {
                                        // Looks up the installed plugin for the product and
                                        // creates a default local entry when none exists.
                                        PluginInfoTableManager pluginInfoTableManager = new PluginInfoTableManager();
                                        PluginInfoTable pluginInfoTable = pluginInfoTableManager.getInstalledInfo(productId);
                                        // When no installed plugin record exists, a default local
                                        // one is initialised and pluginInfoTable is queried again.
                                        if (pluginInfoTable == null) {
                                            // do not find it in table , init a local plugin info table
                                            LocalPluginUtil.initDefaultPluginInfo(productId);
                                            pluginInfoTable = pluginInfoTableManager.getInstalledInfo(productId);
                                            AppLogger.info(true, TAG, "initDefaultPluginInfo, productId=", productId);
                                        }
                                        AppLogger.info(true, TAG, "click device startPlugin productId =", productId);

                                        // start plugin
                                        final PluginInfoTable tempPluginInfoTable = pluginInfoTable;
                                        // If the table is still empty after the default was
                                        // created, the tap ends with a warning.
                                        if (tempPluginInfoTable == null) {
                                            AppLogger.warn(true, TAG, "startPlugin params is null");
                                            return;
                                        }

                                        // The device's own row must exist and parse with device
                                        // info, otherwise nothing is launched.
                                        DeviceInfoTable dbDevice = DeviceInfoManager.getDevice(cardItem.deviceId);
                                        if (dbDevice == null) {
                                            return;
                                        }
                                        AiLifeDeviceEntity headsetDevice =
                                            JsonUtil3.parseObject(dbDevice.getDeviceInfo(), AiLifeDeviceEntity.class);
                                        if (headsetDevice == null || headsetDevice.getDeviceInfo() == null) {
                                            return;
                                        }
                                        // The intent names the plugin and its launcher class, gets
                                        // the headset parameters, and is launched with the device
                                        // type, or an empty string when there is none.
                                        Intent intent = BindIntentFactory
                                            .createIntent(tempPluginInfoTable.getPluginName(),
                                                tempPluginInfoTable.getLauncherClassName());
                                        PluginLauncher.getInstance().buildHeadsetParameters(intent, headsetDevice);

                                        String deviceType = "";
                                        DeviceInfoEntity deviceInfoEntity = headsetDevice.getDeviceInfo();
                                        if (deviceInfoEntity != null) {
                                            deviceType = deviceInfoEntity.getDeviceType();
                                        }

                                        BindIntentFactory.launchWithDeviceType(context, intent, deviceType);
                                        ActivityCleaner.clearActivities();
                                    }
                                }
                            }
                        }
                    }
                };
                // The press effect animates 0 to 0.5 over 350 ms; ScaleUpdateListener receives the
                // view and two constants, and the end listener above does the routing.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.5f);
                animator.setDuration(350);
                animator.addUpdateListener(new ScaleUpdateListener(0.8000002f, 0.4000001f, view));
                animator.addListener(animatorListenerAdapter);
                animator.start();
            }
        });

        // Only the first holder with no value yet computes maxTextWidth here; later width changes
        // are picked up in onBindViewHolder.
        if (maxTextWidth == 0) {
            maxTextWidth = computeMaxTextWidth(deviceViewHolder);
        }
        return deviceViewHolder;
    }

    /**
     * Sizes the status line and hides the single battery layout; the width always wraps content.
     * If maxTextWidth is still 0, even empty text measures round(0 + 0.5) = 1, which is above 0,
     * so the height wraps instead of using 18dp.
     */
    public final void adjustStatusLayout(@NonNull DeviceViewHolder holder) {
        TextView statusview = holder.statusView;
        if (statusview == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = statusview.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int statusTextWidth =
                Math.round(statusview.getPaint().measureText(statusview.getText().toString()) + 0.5f);
        // 判断文字是否需要换行 超出预定宽度则换行
        if (statusTextWidth > maxTextWidth) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // 默认高度18dp
            layoutParams.height = DeviceLayoutUtils.dpToPx(18f);
        }
        statusview.setLayoutParams(layoutParams);
        LinearLayout statustail = holder.batteryLayout;
        if (statustail != null) {
            statustail.setVisibility(View.GONE);
        }
    }

    /**
     * 开启router设备
     *
     * @param isOutdoorCpe whether the card is the outdoor CPE
     * @param cardItem card info
     */
    public final void openMbbDevice(boolean isOutdoorCpe, DeviceCardItem cardItem) {
        // Opens a router-type card through the router plugin, choosing where its device table
        // comes from by card kind.
        String deviceId = cardItem.deviceId;
        String productId = cardItem.productId;
        // Cards with no device id cannot be resolved and are ignored with a log.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.info(true, TAG, "Home&&Mbb:local card not exist");
            return;
        }

        // 1.mbb设备列表 设置界面为CPE数据库
        // 2.hilink互联列表里路由数据库
        // 3.本地卡片为路由本地数据库
        DeviceInfoTable deviceInfoTable = null;
        // Outdoor CPE data comes from the CPE manager, ids containing "local-card-" come from the
        // database, and any other id from the home MBB manager.
        if (isOutdoorCpe) {
            // 户外
            deviceInfoTable = OutdoorCpeControlManager.getDeviceInfo();
        } else if (deviceId.contains("local-card-")) {
            AppLogger.info(true, TAG, "Home&&Mbb:local card");
            deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        } else {
            // 证明是HiLink 无需查库
            deviceInfoTable = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
        }
        if (deviceInfoTable == null) {
            AppLogger.warn(true, TAG, "deviceInfoTable is null");
            return;
        }

        // Without the router plugin installed, the user gets an initializing toast and nothing
        // opens.
        RouterPluginManager routerPluginManager = RouterPluginManager.getInstance();
        boolean isPluginInstalled = routerPluginManager.isPluginInstalled();
        if (!isPluginInstalled) {
            AppLogger.warn(true, TAG, "router plugin is not ready");
            ToastUtil.showQuickToast(R.string.IDS_device_initializing_application);
            return;
        }

        // An "un_configured" device fetches its info asynchronously with a callback that holds
        // this adapter; any other status opens the plugin right away.
        if ("un_configured".equals(deviceInfoTable.getStatus())) {
            if (isOutdoorCpe) {
                OutdoorCpeControlManager.getOutdoorCpeInfo(new MbbInfoCallback(this));
            } else {
                HomeMbbDeviceControlManager.setHomeMbbHiLinkEntityInfo(deviceId, new MbbInfoCallback(this));
            }
        } else {
            // 函数初始换插件列表
            AiLifeDeviceEntity entity =
                JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
            // The push entity is marked as coming from a main card before it is passed to
            // initPlugin.
            PushPluginEntity pushEntity = new PushPluginEntity();

            pushEntity.setIsFromMainCard(true);
            // The default plugin info for the product is set up before initPlugin runs.
            LocalPluginUtil.initDefaultPluginInfo(productId);
            AppLogger.info(true, TAG, "processPluginDevice is plugin device=", productId);
            // 关联插件
            PluginUtil.initPlugin(entity, pushEntity);
        }
    }

    /**
     * Fills one headset item (left, right or case) from slot index of the battery and charging
     * arrays; if either array is shorter than index + 1, or the view is null, nothing changes.
     */
    public final void setHeadsetItemBattery(View itemView, BatteryPercent powerPercent, int carouselImage, int index) {
        if (itemView == null || powerPercent == null || powerPercent.getArrayBattery() == null
                || powerPercent.getArrayBattery().length <= index || powerPercent.getChargingState() == null
                || powerPercent.getChargingState().length <= index) {
            return;
        }

        // 图标
        ImageView iconView = (ImageView) itemView.findViewById(R.id.item_icon);
        if (iconView != null) {
            iconView.setImageResource(carouselImage);
        }

        // 充电指示灯
        int chargingState = powerPercent.getChargingState()[index];
        ImageView chargingStateIcon = (ImageView) itemView.findViewById(R.id.charging_icon);
        if (chargingStateIcon != null) {
            chargingStateIcon.setImageResource(R.drawable.ic_charging);
            // A charging state of 1 shows the charging icon; any other value makes it INVISIBLE,
            // which keeps its space in the row.
            final boolean isChargingState = chargingState == 1;
            chargingStateIcon.setVisibility(isChargingState ? View.VISIBLE : View.INVISIBLE);
        }

        // 电量
        int colorId = ContextCompat.getColor(context, R.color.emui_color_secondary);
        TextView power = (TextView) itemView.findViewById(R.id.item_power);
        TextView powerUnit = (TextView) itemView.findViewById(R.id.item_unit);
        if (power != null && powerUnit != null) {
            power.setTextColor(colorId);
            powerUnit.setTextColor(colorId);
            final int battery = powerPercent.getArrayBattery()[index];
            AppLogger.info(false, TAG, "setHeadsetItemBatteryDisplay: battery is ", battery);
            // Only levels from 1 to 100 count as valid: 0 or 101 show "--" and hide the unit but
            // keep its space, while 57 shows as a locale-formatted 57 with the unit.
            final boolean isPowerValid = battery > 0 && battery <= 100;
            if (isPowerValid) {
                NumberFormat numFormatter = NumberFormat.getInstance();
                // String.valueOf is the fallback text if no NumberFormat is returned.
                String numStr = String.valueOf(battery);
                if (numFormatter != null) {
                    numStr = numFormatter.format(battery);
                }

                power.setText(numStr);
                powerUnit.setVisibility(View.VISIBLE);
            } else {
                power.setText("--");
                powerUnit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Available status width = width minus the name's start and end margins, minus the battery
     * layout's start margin and its width; for example 1000 - 48 - 16 - 8 - 120 = 808. It returns
     * 0 when a view or its layout params are missing.
     */
    public final int computeMaxTextWidth(DeviceViewHolder deviceViewHolder) {
        TextView statusview = deviceViewHolder.statusView;
        LinearLayout statustail = deviceViewHolder.batteryLayout;
        TextView nameTextView = deviceViewHolder.nameView;
        if (statusview == null || statustail == null || nameTextView == null) {
            return 0;
        }

        int tailLayoutStartMargin = 0;
        int tailLayoutEndMargin = 0;
        int leftMargin = 0;
        ViewGroup.LayoutParams tailLayout = statustail.getLayoutParams();
        ViewGroup.LayoutParams nameLayout = nameTextView.getLayoutParams();
        if (tailLayout == null || nameLayout == null) {
            return 0;
        }
        // When the params are not margin params and castTo returns null, the margins stay 0 and
        // only the battery layout width is subtracted.
        ViewGroup.MarginLayoutParams nameMarginParam = JsonUtils
            .castTo(nameLayout, ViewGroup.MarginLayoutParams.class);
        if (nameMarginParam != null) {
            leftMargin = nameMarginParam.getMarginStart();
            tailLayoutStartMargin = nameMarginParam.getMarginEnd();
        }
        ViewGroup.MarginLayoutParams tailLayoutParam = JsonUtils
            .castTo(tailLayout, ViewGroup.MarginLayoutParams.class);
        if (tailLayoutParam != null) {
            tailLayoutEndMargin = tailLayoutParam.getMarginStart();
        }

        // The battery width is the raw layout value, so WRAP_CONTENT (-2) or MATCH_PARENT (-1) add
        // 2 or 1 instead of subtracting a measured width.
        return width - leftMargin - tailLayoutStartMargin - tailLayoutEndMargin - tailLayout.width;
    }

    /**
     * device list view holder
     *
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when the holder is made; any of them is null if the card layout
         * has no matching id.
         */
        public TextView nameView = null;

        public TextView statusView = null;

        public ImageView iconView = null;

        public LinearLayout batteryLayout = null;

        public LinearLayout headsetPowerLayout = null;

        /**
         * DeviceViewHolder constructor
         *
         * @param itemView itemView
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            // R.id.device_name is also the tag key that binding and the click handler use for the
            // card.
            nameView = (TextView) itemView.findViewById(R.id.device_name);
            statusView = (TextView) itemView.findViewById(R.id.device_status);
            iconView = (ImageView) itemView.findViewById(R.id.device_icon);
            batteryLayout = (LinearLayout) itemView.findViewById(R.id.single_battery_layout);
            headsetPowerLayout = (LinearLayout) itemView.findViewById(R.id.headset_power_display_layout);
        }
    }
}
