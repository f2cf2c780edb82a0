/*
 * Binds one card of the home device list, where a card shows either a single device or a folder
 * holding several devices, both carried by a DeviceGroup. updateCard runs on every bind: it stores
 * the group in mGroupBean and then sets, in turn, the name colour, the description, the Bluetooth
 * and wearable battery views, the icons, the new and share flags, and the quick switch. Several of
 * these setters write the same views (description text and visibility, battery layouts, the first
 * icon's alpha, share flag, quick switch), so the call order in updateCard decides which state is
 * left on screen. The constructor wires two click paths that both read mGroupBean. A card tap goes
 * through onItemClick, which opens a single device's page or, under a screen reader, a folder. A
 * quick switch tap goes through onLightStatusClick, which falls back to a card tap when the switch
 * cannot act and otherwise starts an animation that is handed this holder and the group.
 */
package com.huawei.smarthome.homepage.homepagelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.ActivityCleaner;
import cafebabe.SafeActivityStarter;
import cafebabe.AiLifeDeviceStore;
import cafebabe.AirDetectorDataConverter;
import cafebabe.AnalyticsReporter;
import cafebabe.AnimationAndViewUtils;
import cafebabe.ApScanSupport;
import cafebabe.AppContext2;
import cafebabe.AppInstallChecker;
import cafebabe.BatteryIconUtils;
import cafebabe.BiReporter;
import cafebabe.BlurOutlineHelper;
import cafebabe.CloudAccountManager;
import cafebabe.CloudServiceControl;
import cafebabe.ConnectionState;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceCardList;
import cafebabe.DeviceController;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceGroup;
import cafebabe.DeviceHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceNameHelper;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceQueryCallback;
import cafebabe.DeviceReporter;
import cafebabe.DeviceTimerUtil;
import cafebabe.DevicesAnimatorListener;
import cafebabe.EventBus;
import cafebabe.FeedbackPlayer;
import cafebabe.HomeAppUtils;
import cafebabe.ImageLoader;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.MbbDeviceChecker;
import cafebabe.NetworkStateHelper;
import cafebabe.PluginServiceNotifier;
import cafebabe.ProductMatcher;
import cafebabe.ProfileDeviceManager;
import cafebabe.QuickMenuAnimListener;
import cafebabe.RoomUtil;
import cafebabe.SecurityGuardUtils;
import cafebabe.SecurityHelper;
import cafebabe.SwitchClickCallback;
import cafebabe.TextStyleHelper;
import cafebabe.TrustCircleCallback;
import cafebabe.TrustCircleHelper;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentExtendInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.activity.OfflineHelpActivity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WearInfoEntity;
import com.huawei.smarthome.common.db.manager.DataProcessManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.nfc.activity.NfcCardDetailActivity;
import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;
import com.huawei.smarthome.view.QuickMenuView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import cafebabe.AccountLoginHelper;

/**
 * View holder that is reused across binds. The constructor finds its child views once and each
 * updateCard call rewrites them. Its fields are public, and the holder itself is passed to
 * QuickMenuAnimListener, DevicesAnimatorListener, DeviceQueryCallback and TrustCircleCallback.
 */
public class DevicesViewHolder extends PrimitiveSimpleAdapter.ViewHolder {
    /**
     * Product ids whose card is still drawn as online while the device reports offline. Such a
     * card gets the primary name colour at full icon alpha in updateCard, and the secondary
     * description colour in setGroupDescText. Device type "099" gets the same treatment. The list
     * comes from Arrays.asList, so it is fixed-size and contains() scans all 15 entries.
     */
    public static final List<String> SPECIAL_ONLINE_IDS = Arrays.asList("131Y", "205O", "2173", "2265", "2BX8", "2BP9",
            "2BB1", "2DA4", "2CTL", "2CTK", "21RM", "21RL", "2CYN", "117S", "2AB2");
    /**
     * Quick switch view. The constructor attaches its listeners only when the layout has it, and
     * expandLightStatusTouchArea also returns early when it is null.
     */
    public QuickMenuView mLightStatusView = null;
    public final View mItemView;
    public ConstraintLayout mLLDeviceCard = null;
    public TextView mDescTextView;
    public ImageView mIcon1;
    public ImageView mIcon2;
    public ImageView mIcon3;
    public ImageView mIcon4;
    public TextView mNameTextView;
    public LinearLayout mHealthBatteryLayout = null;
    public LinearLayout mHeadsetPowerLayout = null;
    public ImageView mHealthBatteryIcon = null;
    public TextView mHealthBatteryNum = null;
    public ImageView mNewFlag = null;
    public ImageView mDeviceShareFlag = null;
    public ImageView mEmptyDevice = null;
    /**
     * Shows the device count of a folder. setGroupDescText makes it visible in place of
     * mDescTextView for groups and hides it for single devices.
     */
    public TextView mRoomNum;
    /**
     * Background shape drawn behind the icons of a multi-icon card. updateDeviceIcon hides it for
     * one icon and shows it for two to four.
     */
    public View mCardShapeView;
    /**
     * Card list handed in by the adapter. clearNewOnClickCard only checks that it is non-null; the
     * list it saves is fetched separately from CloudAccountManager.
     */
    public DeviceCardList mList;
    /**
     * Set from outside the constructor. onItemClick reads it only for folders with a screen reader
     * on, and a null value there just logs a warning.
     */
    public ClassifyView classifyView;
    /**
     * Optional recommend list. When it is set, clearNewOnClickCard refreshes the matching item
     * there after clearing a new flag.
     */
    public DeviceListView mRecommendView;
    /**
     * Product id of the group's first device, or "" when there is none. updateCard sets it before
     * setDeviceIcon, so loadIcon can choose local drawables for "infrared" and "24FH" regardless
     * of the URL it is given.
     */
    public String mProductId;
    /**
     * Group from the last updateCard call, or null before the first bind or after a null bind.
     * Both click handlers read it at click time rather than capturing it in their listeners.
     */
    public DeviceGroup mGroupBean;
    /**
     * Copy of mIcon1's layout params taken before resizeIcon first shrinks the icon.
     * updateDeviceIcon puts it back for single-icon cards, because a recycled holder may still
     * carry the shrunken params from an earlier folder bind.
     */
    public ConstraintLayout.LayoutParams mMIcon1LayoutParams;
    /**
     * Set true when setBluetoothBatteryView obtained a battery reading and false when the reading
     * was null. The end of updateCard re-shows mHealthBatteryLayout only when this is true. Paths
     * that return before a reading is fetched leave the value from the previous bind.
     */
    public boolean mHealthLayoutVis = false;
    public Context mContext;

    /**
     * Resolves every child view once and styles the name and description. For viewType 3 with
     * outline support it sets alpha 0.75 and, in dark mode, the folder card colour. isShowFaultTag
     * is not read here.
     */
    public DevicesViewHolder(DeviceCardList list, View itemView, Context context, boolean isShowFaultTag,
            int viewType) {
        super(itemView);
        AppLogger.info(true, "DevicesViewHolder", "DevicesViewHolder new");
        mList = list;
        mItemView = itemView;
        mContext = context;
        mLLDeviceCard = itemView.findViewById(R.id.smarthome_devices_1_listitem_top);
        mIcon1 = itemView.findViewById(R.id.smarthome_devices_listitem_icon1);
        mIcon2 = itemView.findViewById(R.id.smarthome_devices_listitem_icon2);
        mIcon3 = itemView.findViewById(R.id.smarthome_devices_listitem_icon3);
        mIcon4 = itemView.findViewById(R.id.smarthome_devices_listitem_icon4);
        // 添加显示名称及描述的TextView引用
        mNameTextView = itemView.findViewById(R.id.smarthome_devices_1_listitem_name);
        // Font scale above 1.99, that is 2.0 and up, lets the name wrap onto two lines instead of
        // one.
        if (LanguageUtil.getFontScale() > 1.99F) {
            mNameTextView.setMaxLines(2);
        }
        TextStyleHelper.applyHeadingStyle(mNameTextView);
        mDescTextView = itemView.findViewById(R.id.smarthome_devices_1_listitem_desc);
        TextStyleHelper.applyBodyStyle(mDescTextView);
        mRoomNum = itemView.findViewById(R.id.smarthome_devices_room_count_des);
        mCardShapeView = itemView.findViewById(R.id.view_shape_card_devices);
        // Picks the card background according to BlurOutlineHelper.isOutlineSupported().
        // updateCard also resets the card background when outlines are not supported.
        if (!BlurOutlineHelper.isOutlineSupported()) {
            mCardShapeView.setBackgroundResource(R.drawable.shape_card_devices_low);
        } else {
            mCardShapeView.setBackgroundResource(R.drawable.shape_card_devices);
        }
        mLightStatusView = itemView.findViewById(R.id.smarthome_devices_1_listitem_ligth_status);
        mHealthBatteryLayout = itemView.findViewById(R.id.health_battery_layout);
        mHeadsetPowerLayout = itemView.findViewById(R.id.headset_power_display_layout);
        mHealthBatteryIcon = itemView.findViewById(R.id.health_battery_icon);
        // In right-to-left layouts the battery icon is mirrored by a 180 degree rotation around
        // the Y axis.
        if (LanguageUtil.isRtl()) {
            mHealthBatteryIcon.setRotationY(180.0F);
        }
        mHealthBatteryNum = itemView.findViewById(R.id.health_battery_num);
        mNewFlag = itemView.findViewById(R.id.smarthome_devices_1_listitem_device_new_flag);
        // The group share flag is hidden once here and never touched again; only mDeviceShareFlag
        // takes part in binding.
        ImageView groupShareFlag = itemView.findViewById(R.id.smarthome_devices_1_listitem_group_share_flag);
        groupShareFlag.setVisibility(View.GONE);
        mDeviceShareFlag = itemView.findViewById(R.id.smarthome_devices_1_listitem_device_share_flag);
        // Outside the simplified, Taiwan and Hong Kong Chinese locales, the share flag is widened
        // to 24dp and switched to its English drawable.
        if (!LanguageUtil.isChineseLocale() && !LanguageUtil.isChineseTwLocale()
                && !LanguageUtil.isChineseHkLocale()) {
            ViewGroup.LayoutParams layoutParams1 = mDeviceShareFlag.getLayoutParams();
            layoutParams1.width = WindowUtils.dpToPxWithContext(mContext, 24.0F);
            mDeviceShareFlag.setLayoutParams(layoutParams1);
            mDeviceShareFlag.setImageResource(R.drawable.share_flag_en);
        }
        mEmptyDevice = itemView.findViewById(R.id.smarthome_devices_1_listitem_device_empty);
        if (viewType == 3 && BlurOutlineHelper.isOutlineSupported()) {
            mLLDeviceCard.setAlpha(0.75F);
            // Recolouring is done only when the card background is a GradientDrawable, since only
            // that type offers setColor.
            if (DarkModeUtils2.isDarkMode2() && mLLDeviceCard.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mLLDeviceCard.getBackground()).setColor(
                    ContextCompat.getColor(mContext, R.color.dark_mode_folder_card_background));
            }
        }
        AppLogger.info(true, "DevicesViewHolder", "mIcon1 =", mIcon1);
        if (mLightStatusView != null) {
            mLightStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the switch reports getIsSpritePay(), the tap is dropped completely. It
                    // is not forwarded to the card click either.
                    if (mLightStatusView.getIsSpritePay()) {
                        return;
                    }
                    AppLogger.info(true, "DevicesViewHolder", "mLightStatusView onclick start ");
                    // 消息入口2：点击快捷开关
                    onLightStatusClick();
                }
            });
        }
        // The card click clears the clicked-card flag and the minus-screen, card and shortcut
        // entry flags on the shared ConnectionState before onItemClick runs. This means a tap in
        // the list is not treated as having come from one of those entries.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.info(true, "DevicesViewHolder", "mItemView onclick start ");
                ConnectionState.getInstance().setCardClicked(false);
                ConnectionState.getInstance().fromMinusScreen = false;
                ConnectionState.getInstance().isFromCard = false;
                ConnectionState.getInstance().fromShortcut = false;
                // 消息入口1：点击item
                onItemClick(view);
            }
        });
        // Without a quick switch there is no touch area to extend, so the layout listener below is
        // not registered.
        if (mLightStatusView == null) {
            return;
        }
        // 保证被遮挡的快捷开关点击热区仍然可以点击
        ViewTreeObserver viewTreeObserver = mLightStatusView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // The listener removes itself on the first global layout, so the touch area is
            // extended exactly once, after the switch has a measured hit rectangle.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mLightStatusView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    expandLightStatusTouchArea();
                }
            });
        }
    }

    /**
     * 快捷开关按钮超出卡片到热区自适应
     */
    public void expandLightStatusTouchArea() {
        // Builds a TouchDelegate on the card for the quick switch, growing its hit rectangle by
        // the card's bottom and right padding. Example: a hit rectangle of (200,10,248,58) with
        // 12px padding on both sides becomes (200,10,260,70). Nothing is installed when the switch
        // is not VISIBLE at the time of the call, and the constructor calls this only from its
        // one-shot layout listener.
        if (mLightStatusView == null || itemView == null || mLLDeviceCard == null) {
            return;
        }
        if (mLightStatusView.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            mLightStatusView.getHitRect(rect);
            rect.bottom = rect.bottom + mLLDeviceCard.getPaddingBottom();
            rect.right = rect.right + mLLDeviceCard.getPaddingRight();
            TouchDelegate lightStatusTouch = new TouchDelegate(rect, mLightStatusView);
            mLLDeviceCard.setTouchDelegate(lightStatusTouch);
        }
    }

    /**
     * Fills the whole card from groupBean. The item is set to alpha 0.1 at the start and back to
     * 1.0 near the end, so a null group leaves the card at 0.1 and clears mGroupBean.
     */
    public void updateCard(DeviceGroup groupBean) {
        mGroupBean = groupBean;
        itemView.setAlpha(0.1F);
        if (groupBean == null) {
            AppLogger.info(true, "DevicesViewHolder", "updateCard return");
            return;
        }
        if (!BlurOutlineHelper.isOutlineSupported()) {
            mLLDeviceCard.setBackgroundResource(R.drawable.shape_card_background);
        }
        boolean isGroup = groupBean.isGroup();
        if (isGroup) {
            // Folder names go through DeviceCardList.formatGroupName; single devices show the
            // group's display name.
            String groupName = DeviceCardList.formatGroupName(groupBean.getGroupName());
            mNameTextView.setText(groupName);
        } else {
            mNameTextView.setText(groupBean.getDisplayName());
        }
        // 设置文字颜色
        boolean isGroupDevice = groupBean.isGroup();
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        boolean isFault = deviceNodeTable.isFault();
        boolean isOnline = deviceNodeTable.isOnline();
        AppLogger.info(true, "DevicesViewHolder", "setNameColor isFault = ", isFault, " isOnline = ", isOnline);
        int colorId;
        float alpha;
        // Picks the name colour and the first icon's alpha. Folders are always primary at 1.0. An
        // offline device stays primary when isOnline(groupBean) says so, when its type is "099",
        // or when its product is in SPECIAL_ONLINE_IDS. An online device that is not faulty, or
        // faulty with product "103O", is primary only if isOnline(groupBean) agrees. Every other
        // case gets tertiary at 0.5. Example: an online AP card whose description is "offline"
        // ends up tertiary at 0.5.
        if (isGroupDevice) {
            colorId = R.color.home_color_text_primary;
            alpha = 1.0F;
        } else if (!isOnline) {
            if (isOnline(groupBean) || TextUtils.equals(deviceNodeTable.getDeviceType(), "099")
                    || SPECIAL_ONLINE_IDS.contains(deviceNodeTable.getProductId())) {
                colorId = R.color.home_color_text_primary;
                alpha = 1.0F;
            } else {
                colorId = R.color.emui_color_tertiary;
                alpha = 0.5F;
            }
        } else if (!isFault || TextUtils.equals("103O", deviceNodeTable.getProductId())) {
            if (isOnline(groupBean)) {
                colorId = R.color.home_color_text_primary;
                alpha = 1.0F;
            } else {
                colorId = R.color.emui_color_tertiary;
                alpha = 0.5F;
            }
            AppLogger.info(true, "DevicesViewHolder", "setNameColor else branch");
        } else {
            colorId = R.color.emui_color_tertiary;
            alpha = 0.5F;
        }
        // 菲尼克斯海外版图标灰度要特殊处理
        if (CustCommUtil.isOverseaVersion()
                && ProdIdConstants.PHOENIX_OVERSEA_PRODUCT_LIST.contains(deviceNodeTable.getProductId())) {
            colorId = R.color.home_color_text_primary;
            alpha = 1.0F;
        }
        mNameTextView.setTextColor(ContextCompat.getColor(AppContext2.getAppContext(), colorId));
        // Only the first icon is dimmed; icons 2 to 4 of a folder keep their alpha.
        mIcon1.setAlpha(alpha);
        // 设置desc
        setGroupDescText(groupBean);
        // 蓝牙耳机、眼镜类设备的电量显示
        if (mHealthBatteryLayout != null) {
            setBluetoothBatteryView(groupBean);
        }
        if (groupBean.getFirstDevice() == null) {
            mProductId = "";
        } else {
            mProductId = groupBean.getFirstDevice().getProductId();
        }
        // 设置设备的图标
        setDeviceIcon(groupBean);
        setNewFlag(groupBean);
        // 分享标识位置
        setShareFlag(groupBean);
        // 对穿戴类设备的电量/电量描述信息进行显示
        setWearBatteryPower(groupBean);
        // 快捷开关的初始化以及点击事件
        setQuickSwitchStatus(groupBean);
        AppLogger.info(false, "DevicesViewHolder", "setAlpha: deviceNodeTable.mName = ",
            groupBean.getFirstDevice().getName());
        mItemView.setAlpha(1.0F);
        // Folders hide the battery layout with INVISIBLE, so its space is kept. A single headset
        // or eyewear without three-battery support gets the layout shown again when it is
        // connected and the last Bluetooth pass found a reading (mHealthLayoutVis).
        if (groupBean.isGroup()) {
            mHealthBatteryLayout.setVisibility(View.INVISIBLE);
        } else {
            HomeDeviceCard node = groupBean.getFirstDevice();
            boolean isHandsetDevice = DeviceNameHelper.isHandsetOrEyeWear(node.getProductId())
                && !AccessoryBluetoothManager.isSupportThreeBattery(node.getProductId());
            if (AccessoryBluetoothManager.isBluetoothConnected(node.getDeviceId()) && isHandsetDevice
                    && mHealthLayoutVis) {
                mHealthBatteryLayout.setVisibility(View.VISIBLE);
            }
        }
        // The group id is stored as the item view's tag.
        mItemView.setTag(groupBean.getGroupId());
    }

    /**
     * When the shared AppContext2 still reports the app as in background while a card is tapped,
     * it marks isStateRecovered and asks SmartHomeApp to restore the app state, with no activity
     * passed. Both click handlers call this first.
     */
    private static void recoverAppStateIfWrong() {
        if (AppContext2.getInstance().isBackground) {
            AppLogger.warn(true, "nt5", "current app state background is wrong!!!");
            App instance = App.getInstance();
            if (instance instanceof SmartHomeApp) {
                AppLogger.info(true, "nt5", "do recovery app state!!!");
                AppContext2 appContext = AppContext2.InstanceHolder.INSTANCE;
                if (!appContext.isStateRecovered) {
                    appContext.isStateRecovered = true;
                }
                ((SmartHomeApp) instance).recoverAppState((Activity) null);
            }
        }
    }

    /**
     * 快捷控制
     */
    private void onLightStatusClick() {
        recoverAppStateIfWrong();
        // A network state of -10 shows the no-network toast and stops here, before any animation
        // or analytics report.
        if (DeviceManager.checkNetworkState() == -10) {
            ToastUtil.showToast(AppContext2.getAppContext(), R.string.feedback_no_network_connection_prompt);
            return;
        }
        DeviceGroup groupBean = mGroupBean;
        // Only single-device cards act on the switch. For folders, or before any bind, the method
        // only sends the analytics event.
        if (groupBean != null && groupBean.devices.size() == 1) {
            HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
            boolean isInfraredDevice = TextUtils.equals(deviceNodeTable.getDeviceId(), "infrared");
            boolean deviceNotOnline = (deviceNodeTable.isFault() && !TextUtils.equals("103O",
                deviceNodeTable.getProductId())) || (!deviceNodeTable.isOnline());
            boolean supportSpeaker = DeviceUtils.isHwSmartSpeaker(deviceNodeTable.getProductId())
                || ProductUtils.isCarrierSpeaker(deviceNodeTable.getProductId());
            // cantNotUseDirectly is true for an online device that either supports the quick menu
            // in the card cache or is a smart or carrier speaker. Example: an online speaker with
            // no quick menu support is true here and gets the animation. Faulty devices other than
            // "103O" and offline devices are caught by deviceNotOnline.
            boolean cantNotUseDirectly =
                (getCardItem(deviceNodeTable).isSupportQuickMenu() ||
                    supportSpeaker) && deviceNodeTable.isOnline();
            boolean notQuickSwitch = deviceNotOnline || !cantNotUseDirectly;
            // 红外设备或不满足快捷开关条件时，按卡片点击处理
            if (isInfraredDevice || notQuickSwitch) {
                // performClick runs the card's click listener. The tap therefore clears the
                // ConnectionState entry flags and goes through onItemClick, including its
                // repeat-click guard.
                mItemView.performClick();
                AppLogger.info(true, "DevicesViewHolder", " not support lightStatus click");
                return;
            }
            FeedbackPlayer.getInstance().playFeedback(true, 1);
            // Plays haptic feedback, then the switch animation. The animation listener receives
            // this holder and the group captured at tap time.
            QuickMenuAnimListener animListener = new QuickMenuAnimListener(this, groupBean);
            AnimationAndViewUtils.playClickQuickMenuAnimation(mItemView, mLightStatusView, animListener);
        }
        AnalyticsReporter.report("gpy2l9ymu1r6z8cadyd2");
    }

    /**
     * The cached card item of the device, which holds its quick menu state; an empty item (no quick
     * menu) when the cache has none.
     */
    private static DeviceCardItemEntity getCardItem(HomeDeviceCard device) {
        DeviceCardItemEntity item = DeviceCacheApiImpl.instance.getDeviceCardItem(device.getDeviceId());
        return item == null ? new DeviceCardItemEntity() : item;
    }

    /**
     * 设备分享标识位置
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setShareFlag(DeviceGroup groupBean) {
        // The share flag is shown only for a single device that is shared and whose share type is
        // not "SNSGroup". A missing first device counts as not shared.
        boolean isGroupDevice = groupBean.isGroup();
        boolean isShareDevice;
        String groupType = "";
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        if (deviceNodeTable != null) {
            isShareDevice = deviceNodeTable.isShared();
            groupType = deviceNodeTable.getShareType();
        } else {
            isShareDevice = false;
        }
        if (isGroupDevice) {
            mDeviceShareFlag.setVisibility(View.GONE);
        } else if (isShareDevice && !TextUtils.equals("SNSGroup", groupType)) {
            mDeviceShareFlag.setVisibility(View.VISIBLE);
        } else {
            mDeviceShareFlag.setVisibility(View.GONE);
        }
    }

    /**
     * 快捷开关
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setQuickSwitchStatus(DeviceGroup groupBean) {
        // Branches are tried in order. Folders hide the switch. A quick-menu device that is faulty
        // (other than "103O") or offline shows the switch disabled. Otherwise it is enabled with
        // the off or on image, following isQuickMenuOn. Speakers without quick menu support show a
        // Bluetooth switch instead. Example: online, not faulty, supported and off gives an
        // enabled switch with smarthome_device_switch_off. Each getCardItem call looks the device
        // up in the card cache again.
        boolean isGroupDevice = groupBean.isGroup();
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        boolean isQuickSwitch = getCardItem(deviceNodeTable).isQuickMenuOn();
        boolean isSupportQuickSwitch = getCardItem(deviceNodeTable).isSupportQuickMenu();
        if (isGroupDevice) {
            mLightStatusView.setVisibility(View.GONE);
        } else if (isSupportQuickSwitch && deviceNodeTable.isFault() && !TextUtils.equals("103O",
            deviceNodeTable.getProductId())) {
            // 告警状态不显示快捷开关
            refreshLightStatusState(false);
        } else if (isSupportQuickSwitch && !deviceNodeTable.isOnline()) {
            // 离线设备
            refreshLightStatusState(false);
        } else if (isSupportQuickSwitch && !isQuickSwitch) {
            refreshLightStatusState(true);
            mLightStatusView.setImageResource(R.drawable.smarthome_device_switch_off, false);
        } else if (isSupportQuickSwitch && isQuickSwitch) {
            refreshLightStatusState(true);
            mLightStatusView.setImageResource(R.drawable.smarthome_device_switch_on, false);
        } else if (ProductUtils.isSmartSpeaker(deviceNodeTable.getDeviceEntity())) {
            mLightStatusView.setVisibility(View.VISIBLE);
            if (!deviceNodeTable.isOnline()) {
                mLightStatusView.setEnabled(false);
                mLightStatusView.setAlpha(0.4F);
                mLightStatusView.setImageResource(R.drawable.ic_bluetooth_switch_off, true);
            } else {
                mLightStatusView.setEnabled(true);
                mLightStatusView.setAlpha(1.0F);
                if (DeviceTimerUtil.hasSpeakerBluetooth(deviceNodeTable.getDeviceEntity())) {
                    mLightStatusView.setImageResource(R.drawable.ic_bluetooth_switch_on, true);
                } else {
                    mLightStatusView.setImageResource(R.drawable.ic_bluetooth_switch_off, true);
                }
            }
        } else {
            mLightStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * 蓝牙耳机、眼镜类设备的连接状态及电量
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setBluetoothBatteryView(DeviceGroup groupBean) {
        // Drives the connection text and battery display for headsets and eyewear. Non-headset
        // products, folders, products without ContentExtendInfo, and a connection setting other
        // than 1 hide both battery layouts and return.
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        if (deviceNodeTable == null) {
            return;
        }
        if (!DeviceNameHelper.isHandsetOrEyeWear(deviceNodeTable.getProductId())) {
            AppLogger.info(true, "DevicesViewHolder", "not handset or eye wear");
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.GONE);
            return;
        }
        mDescTextView.getText();
        // While the product's plugin is downloading and a description is already on screen, the
        // method returns and leaves the description and both layouts as they are. That description
        // comes from setGroupDescText, which runs just before in updateCard.
        if (!TextUtils.isEmpty(mDescTextView.getText())
                && MbbDeviceChecker.isDownloading(deviceNodeTable.getProductId())) {
            AppLogger.info(true, "DevicesViewHolder", "handset or eye wear plugin downloading");
            return;
        }
        ContentExtendInfo extendInfo = DeviceHelper.getContentExtendInfo(deviceNodeTable.getProductId());
        if (groupBean.isGroup() || extendInfo == null) {
            AppLogger.info(true, "DevicesViewHolder", "not find config");
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.GONE);
            return;
        }
        if (extendInfo.getConnection() != 1) {
            AppLogger.info(true, "DevicesViewHolder", "not show status");
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.GONE);
            return;
        }
        // Hides the share flag and the quick switch for these cards. In updateCard, setShareFlag
        // and setQuickSwitchStatus run after this and set their visibility again.
        mDeviceShareFlag.setVisibility(View.GONE);
        mLightStatusView.setVisibility(View.GONE);
        if (mDescTextView != null) {
            ViewGroup.LayoutParams layoutParams = mDescTextView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDescTextView.setLayoutParams(layoutParams);
        }
        mDescTextView.setVisibility(View.VISIBLE);
        // A disconnected device shows "not connected" with full-alpha name and icon and no battery
        // views. mHealthLayoutVis is not changed on this path.
        if (!AccessoryBluetoothManager.isBluetoothConnected(deviceNodeTable.getDeviceId())) {
            AppLogger.info(true, "DevicesViewHolder", "setBluetoothDisConnect");
            mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
            mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
            mDescTextView.setText(R.string.smarthome_smarthome_devices_device_not_connected);
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.GONE);
            mIcon1.setAlpha(1.0F);
            return;
        }
        BatteryPercent batteryPercent;
        // Accessory products read their battery through getAccessoryBattery; other products use
        // getBatteryPercent.
        if (ProductUtils.isAccessory(deviceNodeTable.getProductId())) {
            batteryPercent = AccessoryBluetoothManager.getAccessoryBattery(deviceNodeTable.getDeviceId());
        } else {
            batteryPercent = AccessoryBluetoothManager.getBatteryPercent(deviceNodeTable.getDeviceId());
        }
        String productId = deviceNodeTable.getProductId();
        mIcon1.setAlpha(1.0F);
        mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
        mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
        mDescTextView.setText(R.string.smarthome_smarthome_devices_device_connected);
        if (batteryPercent == null) {
            mHealthLayoutVis = false;
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.GONE);
            return;
        }
        mHealthLayoutVis = true;
        boolean isSupportThreeBattery = AccessoryBluetoothManager.isSupportThreeBattery(productId);
        AppLogger.info(true, "DevicesViewHolder", "isSupportThreeBattery : ", isSupportThreeBattery, " prodid ",
            productId);
        int[] arrayBattery = batteryPercent.getArrayBattery();
        // The split view needs product support and at least three values. Index 0 fills the left
        // earbud slot, 1 the right and 2 the case. The plain description is then hidden.
        if (arrayBattery != null && arrayBattery.length >= 3 && isSupportThreeBattery) {
            AppLogger.info(true, "DevicesViewHolder", "show three battery info");
            mHealthBatteryLayout.setVisibility(View.GONE);
            mHeadsetPowerLayout.setVisibility(View.VISIBLE);
            mDescTextView.setVisibility(View.GONE);
            LinearLayout headsetPowerLayout = mHeadsetPowerLayout;
            if (headsetPowerLayout != null) {
                setHeadsetItemDisplay(headsetPowerLayout.findViewById(R.id.headset_power_item_left), batteryPercent,
                    R.drawable.ic_device_battery_earphone_left, 0);
                setHeadsetItemDisplay(headsetPowerLayout.findViewById(R.id.headset_power_item_right), batteryPercent,
                    R.drawable.ic_device_battery_earphone_right, 1);
                setHeadsetItemDisplay(headsetPowerLayout.findViewById(R.id.headset_power_item_box), batteryPercent,
                    R.drawable.ic_device_battery_earphone_case, 2);
            }
        } else {
            // A minimum of -1 means no usable value. The "connected" text then stays and the
            // layouts keep whatever visibility they had. Example: a minimum of 35 hides the text
            // and shows the battery icon for 35 with "35" formatted in the current locale.
            int minBattery = batteryPercent.getMinBattery();
            if (minBattery != -1) {
                mDescTextView.setVisibility(View.GONE);
                mHeadsetPowerLayout.setVisibility(View.GONE);
                mHealthBatteryLayout.setVisibility(View.VISIBLE);
                mHealthBatteryIcon.setImageResource(BatteryIconUtils.getIconRes(minBattery));
                NumberFormat format = NumberFormat.getInstance();
                if (format != null) {
                    String batteryFormat = format.format(minBattery);
                    mHealthBatteryNum.setText(batteryFormat);
                    mHealthBatteryNum.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                }
            }
        }
    }

    /**
     * 穿戴类设备的电量/状态描述信息
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setWearBatteryPower(DeviceGroup groupBean) {
        // The do/while(false) is a breakable block: each break skips the rest and leaves the views
        // as the earlier setters in updateCard left them. A non-wearable device also hides the
        // battery layout.
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        do {
            if (deviceNodeTable == null) {
                break;
            }
            if (!DeviceNameHelper.isWearable(deviceNodeTable.getDeviceType())) {
                AppLogger.info(true, "DevicesViewHolder", "setHealthWearView is not wearable device");
                mHealthBatteryLayout.setVisibility(View.GONE);
                break;
            }
            if (groupBean.isGroup()) {
                AppLogger.info(true, "DevicesViewHolder", "setHealthWearView is group");
                break;
            }
            String prodId = deviceNodeTable.getProductId();
            if (TextUtils.isEmpty(prodId)) {
                AppLogger.error(true, "DevicesViewHolder", "setHealthWearView prod id is null");
                break;
            }
            MainHelpEntity mainHelpEntity = DeviceController.getSingleDevice(prodId);
            String deviceName = deviceNodeTable.getName();
            String deviceNameEn = deviceName;
            // The wear info map is keyed by English device name. When the stored name matches the
            // localized spreading name, that many leading characters are dropped and the English
            // spreading name is prefixed. Example: spreading "ABC", English "XYZ" and name
            // "ABC-12" give the key "XYZ-12".
            if (mainHelpEntity != null &&
                DeviceEntityConverter.matchSpreadingName(prodId, mainHelpEntity.getDeviceNameSpreading(),
                    deviceName)) {
                String deviceTypeLong =
                    deviceName.substring(mainHelpEntity.getDeviceNameSpreading().length());
                deviceNameEn = mainHelpEntity.getDeviceNameSpreadingEn() + deviceTypeLong;
            }
            AppLogger.info(true, "DevicesViewHolder", "setHealthDeviceInfo deviceNameEn = ",
                SecurityHelper.maskSensitive(deviceNameEn));
            Map<String, WearInfoEntity> wearInfoEntityMap =
                DataProcessManager.getInstance().getWearInfoEntityMap();
            WearInfoEntity wearInfoEntity = wearInfoEntityMap.get(deviceNameEn);
            // Used only as an int holder. A value of 0 means no entry was found, and no state
            // branch below handles it.
            AtomicInteger connectState = new AtomicInteger(0);
            if (wearInfoEntity != null && wearInfoEntityMap.containsKey(deviceNameEn)) {
                connectState.set(wearInfoEntity.getDeviceConnectState());
                AppLogger.info(true, "DevicesViewHolder", "setHealthDeviceInfo connectState =", connectState,
                    " deviceName = ", SecurityHelper.maskSensitive(deviceName));
            }
            DeviceProfileConfig deviceCapability = DeviceProfileManager
                .getDeviceProfile(prodId);
            // Connection state is shown when the product has no profile or its profile has a
            // battery quick menu. Any other profile only logs.
            if (deviceCapability == null || DeviceTimerUtil
                .hasBatteryQuickMenu(deviceCapability)) {
                int state = connectState.get();
                if (wearInfoEntity == null) {
                    break;
                }
                // Once an entry exists, the description is made visible and the icon goes to full
                // alpha before the state is checked. State 0 or any unknown value leaves the
                // existing text.
                mDescTextView.setVisibility(View.VISIBLE);
                mIcon1.setAlpha(1.0F);
                // State 3 shows "not connected", 1 "associating", 4 "bind failure". Each of these
                // hides the battery layout.
                if (state == 3) {
                    mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
                    mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                    mDescTextView.setText(R.string.smarthome_smarthome_devices_device_not_connected);
                    mHealthBatteryLayout.setVisibility(View.GONE);
                    mIcon1.setAlpha(1.0F);
                } else if (state == 1) {
                    mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
                    mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                    mDescTextView.setText(R.string.add_device_associating_note);
                    mHealthBatteryLayout.setVisibility(View.GONE);
                } else if (state == 4) {
                    mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
                    mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                    mDescTextView.setText(R.string.homecommon_sdk_add_device_bind_failure);
                    mHealthBatteryLayout.setVisibility(View.GONE);
                } else if (state == 2) {
                    mNameTextView.setTextColor(AppContext2.getColorById(R.color.home_color_text_primary));
                    mDescTextView.setVisibility(View.GONE);
                    int batteryText = wearInfoEntity.getBatteryValue();
                    if (batteryText == -1) {
                        break;
                    }
                    mHealthBatteryIcon.setImageResource(BatteryIconUtils.getIconRes(batteryText));
                    mHealthBatteryLayout.setVisibility(View.VISIBLE);
                    mHealthBatteryNum.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                    NumberFormat format = NumberFormat.getInstance();
                    if (format == null) {
                        break;
                    }
                    String batteryFormat = format.format(batteryText);
                    mHealthBatteryNum.setText(batteryFormat);
                }
            } else {
                AppLogger.info(true, "DevicesViewHolder", "don't need show wear device info");
            }
        } while (false);
    }

    /**
     * 卡片的描述信息
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setGroupDescText(DeviceGroup groupBean) {
        // Sets the description text and its colour. Bluetooth, wearable and the listed overseas
        // Bluetooth single devices get no text here, because the battery setters fill it later.
        // Folders get a device count. Faulty single devices get the fault string. Everything else
        // gets the group description, which may be rewritten for a few products or mapped for AP
        // cards, and is then passed through setDescText so the room name is added.
        boolean isGroupDesc = groupBean.isGroup();
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        String description = "";
        AppLogger.info(true, "DevicesViewHolder",
            "setDescText name = ", SecurityHelper.maskSensitive(groupBean.getDisplayName()), " productId = ",
            deviceNodeTable.getProductId(), " groupId = ", SecurityHelper.maskSensitive(groupBean.getGroupId()));
        boolean isFault = deviceNodeTable.isFault();
        boolean isOnline = deviceNodeTable.isOnline();
        AppLogger.info(true, "DevicesViewHolder", "setDescText isFault = ", isFault, " isOnline = ",
            isOnline);
        boolean isBtDesc = !isGroupDesc && (DeviceNameHelper.isBluetoothDevice(deviceNodeTable.getDeviceType(),
            deviceNodeTable.getProductId()) || DeviceNameHelper.isWearable(deviceNodeTable.getDeviceType())
            || (CustCommUtil.isOverseaVersion() && ProdIdConstants
            .PHOENIX_OVERSEA_BT_LIST.contains(deviceNodeTable.getProductId())));
        if (isBtDesc) {
            // 蓝牙、穿戴类设备的描述由电量逻辑单独处理
            mDescTextView.setVisibility(View.GONE);
        } else {
            // Width is reset to MATCH_PARENT because setBluetoothBatteryView sets WRAP_CONTENT,
            // and the holder may be reused for a different device.
            if (mDescTextView != null) {
                ViewGroup.LayoutParams layoutParams = mDescTextView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mDescTextView.setLayoutParams(layoutParams);
            }
            mDescTextView.setVisibility(View.VISIBLE);
            mRoomNum.setVisibility(View.GONE);
            if (isFault && !isGroupDesc) {
                setDescText(deviceNodeTable,
                    mContext.getResources().getString(R.string.smarthome_smarthome_devices_device_fault));
            } else {
                description = groupBean.getDescription(mContext);
                AppLogger.info(true, "DevicesViewHolder", "setDescText description = ", description);
                // For "113E", the seven_light_on phrase is removed from the description;
                // setDeviceIcon uses the same phrase to switch to the lit icon.
                if ("113E".equals(deviceNodeTable.getProductId()) && !TextUtils.isEmpty(description)) {
                    String sevenEmit = mContext.getString(R.string.seven_light_on);
                    if (description.contains(sevenEmit)) {
                        description = description.replace(sevenEmit, "");
                    }
                }
                // "24FH" cards take their text from the "business" service data of the cached
                // card. The "name" value is used first. When it is empty, "type" maps "1" to
                // detail, "2" to one-key open, "4" to one-key print and "5" to scene, any other
                // type maps to an empty string, and a missing type maps to nfc_tag_noplay.
                // Example: empty name with type "4" gives the one-key print string.
                if ("24FH".equals(deviceNodeTable.getProductId())) {
                    DeviceCardItemEntity smartCard =
                        DeviceCacheApiImpl.instance.getDeviceCardItem(groupBean.getFirstDevice().nodeId);
                    HashMap<String, String> serviceMap = (HashMap<String, String>)
                        DeviceHelper.getServiceDataMap(smartCard.getDeviceEntity(), "business");
                    description = serviceMap.get("name");
                    if (description == null || description.isEmpty()) {
                        String type = serviceMap.get("type");
                        if (type == null || type.isEmpty()) {
                            description = AppContext2.getStringById(R.string.nfc_tag_noplay);
                        } else {
                            String typeDest;
                            switch (type) {
                                case "2":
                                    typeDest = AppContext2.getStringById(R.string.smartplay_onekeyopen);
                                    break;
                                case "4":
                                    typeDest = AppContext2.getStringById(R.string.smartplay_onekeyprint);
                                    break;
                                case "1":
                                    typeDest = AppContext2.getStringById(R.string.smartplay_onekeydetail);
                                    break;
                                case "5":
                                    typeDest = AppContext2.getStringById(R.string.smartplay_scene);
                                    break;
                                default:
                                    typeDest = "";
                                    break;
                            }
                            description = typeDest;
                        }
                    }
                }
                // This is the same AP test used by isOnline and setDeviceIcon: AP support while
                // the local manager is enabled, or an AP-only device.
                boolean isQuickChance =
                    (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() &&
                        ApScanSupport.isSupportAp(groupBean.getGroupId())) ||
                        ApScanSupport.isApOnlyDevice(groupBean.getGroupId());
                if (isGroupDesc) {
                    // 将描述的textView设为不可见，展示设备数量信息。
                    mDescTextView.setVisibility(View.GONE);
                    mRoomNum.setVisibility(View.VISIBLE);
                    NumberFormat format = NumberFormat.getInstance();
                    // The count is the full size of the device list, formatted for the locale.
                    // Example: a folder of 3 shows "3".
                    mRoomNum.setText(format.format(groupBean.devices.size()));
                } else if (isQuickChance) {
                    String productId = deviceNodeTable.getProductId();
                    String deviceDefaultStatus = description;
                    // Raw status keys become localized strings. Example: "un_bind" becomes the
                    // online string for a history router and "not bound" otherwise. Keys not
                    // listed here are shown unchanged.
                    switch (description) {
                        case "online":
                        case "online_oversea":
                            deviceDefaultStatus = mContext.getResources().getString(R.string.home_mbb_online_status);
                            break;
                        case "offline":
                            deviceDefaultStatus = mContext.getResources().getString(R.string.home_mbb_offline_status);
                            break;
                        case "un_configured":
                            deviceDefaultStatus =
                                mContext.getResources().getString(R.string.home_mbb_not_configured_status);
                            break;
                        case "un_bind":
                            if (SecurityHelper.isHistoryRouter(productId)) {
                                deviceDefaultStatus = mContext.getResources().getString(R.string.home_mbb_online_status);
                            } else {
                                deviceDefaultStatus =
                                    mContext.getResources().getString(R.string.home_mbb_not_bound_status);
                            }
                            break;
                        default:
                            break;
                    }
                    setDescText(deviceNodeTable, deviceDefaultStatus);
                    AppLogger.info(true, "DevicesViewHolder", "Home&&Mbb setDescText");
                } else {
                    setDescText(deviceNodeTable, description);
                }
            }
        }
        // M+H本地需特殊处理描述颜色
        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() &&
            TextUtils.equals(groupBean.getGroupId(), "local_router")) {
            if (mDescTextView != null) {
                mDescTextView.setTextColor(AppContext2.getColorById(R.color.emui_color_secondary));
                AppLogger.info(true, "DevicesViewHolder", "Home&&Mbb set text color");
            }
        } else {
            String productId = groupBean.getFirstDevice().getProductId();
            boolean isHeartDev = "113B".equals(productId) || "113C".equals(productId);
            boolean isTemDev = "113D".equals(productId) || "113E".equals(productId);
            // For "113B", "113C", "113D" and "113E", a description containing the low battery,
            // tamper or call string is drawn in the fault colour. Each check calls getDescription
            // again.
            if ((isHeartDev || isTemDev) && (groupBean
                    .getDescription(mContext).contains(mContext.getString(R.string.IDS_plugin_battery_power_low))
                || groupBean
                .getDescription(mContext).contains(mContext.getString(R.string.seven_door_tamper))
                || groupBean
                .getDescription(mContext).contains(mContext.getString(R.string.seven_device_call)))) {
                mDescTextView.setTextColor(ContextCompat.getColor(AppContext2.getAppContext(),
                    R.color.device_card_desc_color_fault));
            } else {
                int colorId;
                if (groupBean.isGroup()) {
                    colorId = R.color.emui_color_secondary;
                } else {
                    // Colour for single devices: offline but of type "099" or in
                    // SPECIAL_ONLINE_IDS is secondary; faulty other than "103O" is tertiary;
                    // online and accepted by isOnline is secondary; anything else is tertiary.
                    HomeDeviceCard lastDeviceNodeTable = groupBean.getFirstDevice();
                    boolean isLastOnline = lastDeviceNodeTable.isOnline();
                    if (!isLastOnline && (TextUtils.equals(lastDeviceNodeTable.getDeviceType(), "099") ||
                        SPECIAL_ONLINE_IDS.contains(lastDeviceNodeTable.getProductId()))) {
                        colorId = R.color.emui_color_secondary;
                    } else if (lastDeviceNodeTable.isFault() && !TextUtils.equals("103O",
                        lastDeviceNodeTable.getProductId())) {
                        colorId = R.color.emui_color_tertiary;
                    } else if (lastDeviceNodeTable.isOnline() && isOnline(groupBean)) {
                        colorId = R.color.emui_color_secondary;
                    } else {
                        colorId = R.color.emui_color_tertiary;
                    }
                }
                mDescTextView.setTextColor(
                    ContextCompat.getColor(AppContext2.getAppContext(), colorId));
            }
        }
    }

    /**
     * 设备默认在线状态
     *
     * @param groupBean groupBean
     * @return 设备是否按在线处理
     */
    public final boolean isOnline(DeviceGroup groupBean) {
        // Starts from the first device's own online flag. Only AP cards can override it: a
        // description equal to the localized online status string gives true, and the raw key
        // "offline" gives false. Example: an AP card flagged online with description "offline"
        // returns false. An empty description always returns the flag.
        boolean isOnline = groupBean.getFirstDevice().isOnline();
        String description = groupBean.getDescription(mContext);
        AppLogger.info(true, "DevicesViewHolder", "isOnline description = ", description);
        if (TextUtils.isEmpty(description)) {
            AppLogger.warn(true, "DevicesViewHolder", "isOnline description is empty isOnline = ",
                isOnline);
            return isOnline;
        }
        if ((HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() &&
            ApScanSupport.isSupportAp(groupBean.getGroupId())) ||
            ApScanSupport.isApOnlyDevice(groupBean.getGroupId())) {
            if (TextUtils.equals(mContext.getResources().getString(R.string.home_mbb_online_status),
                description)) {
                isOnline = true;
            } else if (TextUtils.equals("offline", description)) {
                isOnline = false;
            }
        }
        AppLogger.info(true, "DevicesViewHolder", "isOnline isOnlineTemp = ", isOnline);
        return isOnline;
    }

    /**
     * 处理设备icon
     *
     * @param groupBean 设备卡片分组对象
     */
    private void setDeviceIcon(DeviceGroup groupBean) {
        // Collects one URI per device for the first four list positions. These are then replaced
        // or routed by card kind (AP, overseas interconnect, "113E", "24FH", "108M", speakers)
        // before updateDeviceIcon or updateSingleDeviceIcon loads them. An empty device list
        // changes no icon.
        List<String> iconList = new ArrayList<>(10);
        if (groupBean.devices.size() >= 1) {
            HomeDeviceCard deviceNodeTable = ListUtils.getFromListOffset(groupBean.devices, 0);
            iconList.add(DeviceUriCommUtils.getOnlineDeviceUri(deviceNodeTable.getProductId(), deviceNodeTable.nodeId));
        }
        if (groupBean.devices.size() >= 2) {
            HomeDeviceCard deviceNodeTable = ListUtils.getFromListOffset(groupBean.devices, 1);
            iconList.add(DeviceUriCommUtils.getOnlineDeviceUri(deviceNodeTable.getProductId(), deviceNodeTable.nodeId));
        }
        if (groupBean.devices.size() >= 3) {
            HomeDeviceCard deviceNodeTable = ListUtils.getFromListOffset(groupBean.devices, 2);
            iconList.add(DeviceUriCommUtils.getOnlineDeviceUri(deviceNodeTable.getProductId(), deviceNodeTable.nodeId));
        }
        if (groupBean.devices.size() >= 4) {
            HomeDeviceCard deviceNodeTable = ListUtils.getFromListOffset(groupBean.devices, 3);
            iconList.add(DeviceUriCommUtils.getOnlineDeviceUri(deviceNodeTable.getProductId(), deviceNodeTable.nodeId));
        }
        if (iconList.size() == 0) {
            return;
        } else if (iconList.size() == 1) {
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.GONE);
            mIcon3.setVisibility(View.GONE);
            // icon4 is hidden here for a single device, like icons 2 and 3.
            mIcon4.setVisibility(View.GONE);
        }
        boolean isAp = (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() &&
            ApScanSupport.isSupportAp(groupBean.getGroupId())) ||
            ApScanSupport.isApOnlyDevice(groupBean.getGroupId());
        // AP cards return here in every case. A history router gets the default icon. Other AP
        // cards load a single icon with the local control fail drawable, and AP folders with
        // several icons are left untouched.
        if (isAp) {
            AppLogger.info(true, "DevicesViewHolder", "Home&&Mbb setDeviceIcon ",
                SecurityHelper.maskSensitive(groupBean.getGroupId()));
            boolean isUrlProcess = processHistoryRouterIcon(groupBean);
            if (isUrlProcess) {
                AppLogger.info(true, "DevicesViewHolder",
                    "Home&&Mbb processHistoryRouterIcon");
            } else {
                AppLogger.info(true, "DevicesViewHolder",
                    "Home&&Mbb updateHomeMbbLocalDeviceIcon");
                updateSingleDeviceIcon(iconList, R.drawable.home_mbb_local_control_load_fail);
            }
            return;
        }
        if (CustCommUtil.isOverseaVersion()) {
            HomeDeviceCard firstDevice = groupBean.getFirstDevice();
            if (firstDevice == null) {
                return;
            }
            String productId = firstDevice.getProductId();
            // 可换装设备使用默认图标
            if (!groupBean.isGroup() && ProductUtils.isInterconnectDevice(productId)
                    && CustCommUtil.isOverseaVersion()) {
                AppLogger.info(true, "DevicesViewHolder", "updateInterconnectDeviceIcon");
                updateSingleDeviceIcon(iconList, R.drawable.device_img_default);
                return;
            }
        }
        if ("113E".equals(groupBean.getFirstDevice().getProductId()) && groupBean.getDescription(mContext) != null
                && groupBean.getDescription(mContext).contains(
                mContext.getResources().getString(R.string.seven_light_on))) {
            // When the "113E" description contains the light-on phrase, the first icon is replaced
            // by the cloud "113E_G" image.
            iconList.set(0, IotHostManager.getInstance().getCloudUrlRootPath() + "113E/113E_G.png");
        }
        if ("24FH".equals(groupBean.getFirstDevice().getProductId())) {
            AppLogger.info(true, "DevicesViewHolder", "NFCLocalDeviceIcon");
            // loadIcon draws the NFC drawable for every slot because mProductId is "24FH", so one
            // entry per device is enough here.
            updateDeviceIcon(Collections.nCopies(groupBean.devices.size(), "24FH"));
        } else {
            List<HomeDeviceCard> devices = groupBean.devices;
            if (devices != null) {
                int index = 0;
                // index counts only non-null devices. It stops after four, matching the icon slots
                // collected above.
                for (HomeDeviceCard deviceNodeTable : devices) {
                    if (deviceNodeTable == null) {
                        continue;
                    }
                    if (index >= 4) {
                        break;
                    }
                    String productId = deviceNodeTable.getProductId();
                    if ("108M".equals(productId) || ProductUtils.isSmartSpeaker(productId)) {
                        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(
                            deviceNodeTable.getDeviceId());
                        if (deviceInfoTable != null) {
                            AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.toEntity(deviceInfoTable);
                            if (deviceEntity != null) {
                                if ("108M".equals(deviceInfoTable.getProductId())) {
                                    String baseUrl = IotHostManager.getInstance().getCloudUrlRootPath();
                                    AiLifeDeviceEntity convertedEntity =
                                        AirDetectorDataConverter.convertEntity(deviceEntity);
                                    char deviceType = 'F';
                                    if (convertedEntity != null && convertedEntity.getDeviceInfo() != null) {
                                        if (ProductMatcher.isSubProduct(convertedEntity, "108Q")) {
                                            deviceType = 'I';
                                        } else if (ProductMatcher.isSubProduct(convertedEntity, "108R")) {
                                            deviceType = 'J';
                                        }
                                    }
                                    String iconUri = "108M/108M_" + deviceType + ".png";
                                    if (baseUrl != null && iconUri != null) {
                                        iconList.set(index, baseUrl + iconUri);
                                    }
                                }
                                // Smart speakers use the main stereo icon when DeviceUriCommUtils
                                // returns a non-empty URI; otherwise the online URI from above
                                // stays.
                                if (ProductUtils.isSmartSpeaker(deviceInfoTable.getProductId())) {
                                    String iconUri = DeviceUriCommUtils.getMainStereoDeviceIcon(deviceEntity);
                                    if (!TextUtils.isEmpty(iconUri)) {
                                        iconList.set(index, iconUri);
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
            }
            updateDeviceIcon(iconList);
        }
    }

    /**
     * 单设备卡片使用指定的加载失败图标
     *
     * @param iconList iconList
     * @param failResId 加载失败时显示的图标
     */
    public final void updateSingleDeviceIcon(List<String> iconList, int failResId) {
        // Acts only when there is exactly one icon, loading it square with the given fail
        // drawable. Any other count leaves the icons as they were.
        if (iconList.size() != 1) {
            return;
        }
        mIcon1.setVisibility(View.VISIBLE);
        String url = iconList.get(0);
        DeviceImageLoader.loadSquareImage(mIcon1, url, failResId);
    }

    private boolean processHistoryRouterIcon(DeviceGroup groupBean) {
        HomeDeviceCard deviceNodeTable = groupBean.getFirstDevice();
        // History router products show the default device icon, and true tells setDeviceIcon that
        // no URL load is needed.
        if (deviceNodeTable != null && SecurityHelper.isHistoryRouter(deviceNodeTable.getProductId())) {
            DeviceImageLoader.setDefaultDeviceIcon(false, mIcon1);
            return true;
        }
        return false;
    }

    /**
     * Posts a "show_policy_deivce_dialog" event carrying the device id under
     * "key_policy_hilinkdeviceentity_id". onItemSwitchClick sends it in place of switching when
     * the policy check alerts.
     */
    public final void sendShowPolicyDialogEvent(String deviceId) {
        AppLogger.info(true, "DevicesViewHolder", "sendShowPolicyDialogEvent policy value is alert");
        Bundle data = new Bundle();
        data.putString("key_policy_hilinkdeviceentity_id", deviceId);
        EventBus.dispatch(new EventBus.Event2("show_policy_deivce_dialog", data));
    }

    /**
     * Swaps the card for the empty placeholder and back. INVISIBLE keeps each view's space, so the
     * item size does not change. A bound group only adds its masked name to the log.
     */
    public void hideOrShowItem(boolean isHide) {
        if (isHide) {
            mEmptyDevice.setVisibility(View.VISIBLE);
            mLLDeviceCard.setVisibility(View.INVISIBLE);
        } else {
            mEmptyDevice.setVisibility(View.INVISIBLE);
            mLLDeviceCard.setVisibility(View.VISIBLE);
        }
        AppLogger.info(true, "DevicesViewHolder", "hideOrShowItem is hide =", isHide);
        if (mGroupBean == null) {
            return;
        }
        AppLogger.info(true,
            "DevicesViewHolder",
            "hideOrShowItem isHide =",
            isHide,
            " name =",
            SecurityHelper.maskSensitive(mGroupBean.getDisplayName()));
    }

    public final void setHeadsetItemDisplay(LinearLayout batterySliceLayout, BatteryPercent batteryPercent,
        int iconId, int arrayId) {
        // Returns without changes unless both the battery array and the charging array have an
        // entry at arrayId. Example: a two-value array with arrayId 2 leaves that slot as it was.
        if (batterySliceLayout == null || batteryPercent == null ||
            batteryPercent.getArrayBattery() == null || batteryPercent.getArrayBattery().length <= arrayId ||
            batteryPercent.getChargingState() == null || batteryPercent.getChargingState().length <= arrayId) {
            return;
        }
        ImageView itemIcon = batterySliceLayout.findViewById(R.id.item_icon);
        if (itemIcon != null) {
            itemIcon.setImageResource(iconId);
        }
        ImageView chargeIcon = batterySliceLayout.findViewById(R.id.charging_icon);
        if (chargeIcon != null) {
            chargeIcon.setImageResource(R.drawable.ic_charging);
            int chargeStatus = batteryPercent.getChargingState()[arrayId];
            // Only a charging state of 1 shows the charging icon; every other value hides it.
            boolean isCharging = chargeStatus == 1;
            chargeIcon.setVisibility(isCharging ? View.VISIBLE : View.GONE);
        }
        int colorId = R.color.emui_color_secondary;
        int color = ContextCompat.getColor(mContext, colorId);
        TextView itemPower = batterySliceLayout.findViewById(R.id.item_power);
        TextView itemUnit = batterySliceLayout.findViewById(R.id.item_unit);
        if (itemPower != null && itemUnit != null) {
            itemPower.setTextColor(color);
            itemUnit.setTextColor(color);
            int battery = batteryPercent.getArrayBattery()[arrayId];
            AppLogger.info(false, "DevicesViewHolder", "setHeadsetItemBatteryDisplay: battery is ", battery);
            // Values from 1 to 100 are shown locale-formatted with the unit. Zero, negatives and
            // values above 100 show "--", and the unit is made INVISIBLE so the slot width is
            // kept. Example: 0 shows "--".
            boolean isPowerValid = battery > 0 && battery <= 100;
            if (isPowerValid) {
                NumberFormat format = NumberFormat.getInstance();
                String formatText = String.valueOf(battery);
                if (format != null) {
                    formatText = format.format(battery);
                }
                itemPower.setText(formatText);
                itemUnit.setVisibility(View.VISIBLE);
            } else {
                itemPower.setText("--");
                itemUnit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置设备状态描述语
     *
     * @param deviceNodeTable deviceNodeTable
     * @param description     描述语
     */
    public void setDescText(HomeDeviceCard deviceNodeTable, String description) {
        if (deviceNodeTable == null) {
            AppLogger.error(true, "DevicesViewHolder", "deviceNodeTable is null");
            return;
        }
        String roomName = deviceNodeTable.getRoomName();
        // The stored room name "Default" is replaced by the localized default room name before
        // display.
        if (TextUtils.equals(roomName, "Default")) {
            roomName = RoomUtil.getDefaultRoomName();
        }
        AppLogger.info(true, "DevicesViewHolder", "getTextAndRoomInfo text = ", description, " roomName = ",
            roomName);
        boolean rightLanguage = LanguageUtil.isChineseLocale() || LanguageUtil.isChineseTwLocale()
            || LanguageUtil.isChineseHkLocale();
        // "Brightness" inside the description is replaced by the localized string only in Chinese
        // locales of a non-China build.
        boolean isChangeText = !CustCommUtil.isChinaVersion() && rightLanguage;
        if (!TextUtils.isEmpty(description) && description.contains("Brightness") && isChangeText) {
            description = description.replace("Brightness", AppContext2.getStringById(
                R.string.device_aar_brightness_text));
        }
        // Cameras that pass isSupportDindingCamera, and headsets or eyewear, show the bare
        // description without any room name.
        if (DeviceUtils.isSupportDindingCamera(deviceNodeTable.getProductId())
            || DeviceNameHelper.isHandsetOrEyeWear(deviceNodeTable.getProductId())) {
            mDescTextView.setText(description);
            return;
        }
        // When a room is known it is appended after a bar. Example: "On" and "Kitchen" give "On |
        // Kitchen", and an empty description shows just "Kitchen".
        if (!TextUtils.isEmpty(roomName)) {
            if (!TextUtils.isEmpty(description)) {
                mDescTextView.setText(description + " | " + roomName);
            } else {
                mDescTextView.setText(roomName);
            }
            return;
        }
        // With no room, a China build without switch info falls back to the default room name.
        // Every other case goes to handleStatusInfo.
        if (!DeviceHelper.hasSwitchInfoById(deviceNodeTable.nodeId) && CustCommUtil.isChinaVersion()) {
            String defaultRoomName = RoomUtil.getDefaultRoomName();
            if (TextUtils.isEmpty(description)) {
                mDescTextView.setText(defaultRoomName);
            } else {
                mDescTextView.setText(description + " | " + defaultRoomName);
            }
            return;
        }
        handleStatusInfo(deviceNodeTable, description);
    }

    /**
     * 刷新快捷开关
     *
     * @param isEnable isEnable
     */
    public final void refreshLightStatusState(boolean isEnable) {
        // Always makes the switch visible. Disabling dims it to 0.4 and forces the off image.
        // Enabling only restores alpha, so the caller must set the on or off image afterwards.
        AppLogger.info(true, "DevicesViewHolder", "refreshLightStatusState isEnable = ", isEnable);
        mLightStatusView.setVisibility(View.VISIBLE);
        mLightStatusView.setEnabled(isEnable);
        if (isEnable) {
            mLightStatusView.setAlpha(1.0F);
        } else {
            mLightStatusView.setAlpha(0.4F);
            mLightStatusView.setImageResource(R.drawable.smarthome_device_switch_off, false);
        }
    }

    /**
     * Records mIcon1's original params on the first call, before any change. imageNum 1 then
     * shrinks the view to 33.6dp square with a 16dp bottom margin. Any other imageNum only
     * records. The copy matters because the params object of the view itself is changed in place.
     */
    public final void resizeIcon(ImageView imageView, int imageNum) {
        ConstraintLayout.LayoutParams halfDeviceLayoutParams = ObjectConvertUtil.convertToGenerics(
            imageView.getLayoutParams(), ConstraintLayout.LayoutParams.class);
        if (halfDeviceLayoutParams == null) {
            return;
        }
        // 记录第一个图标原始的布局参数，单设备时恢复使用
        if (mMIcon1LayoutParams == null) {
            mMIcon1LayoutParams = new ConstraintLayout.LayoutParams(halfDeviceLayoutParams);
        }
        if (imageNum == 1) {
            halfDeviceLayoutParams.setMargins(0, 0, 0, HomeAppUtils.dpToPx(imageView.getContext(), 16));
            halfDeviceLayoutParams.width = WindowUtils.dpToPx(33.6F);
            halfDeviceLayoutParams.height = WindowUtils.dpToPx(33.6F);
            imageView.setLayoutParams(halfDeviceLayoutParams);
        }
    }

    public void handleStatusInfo(HomeDeviceCard deviceNodeTable, String description) {
        if (deviceNodeTable == null) {
            AppLogger.warn(true, "DevicesViewHolder", "handleStatusInfo deviceNodeTable is null");
            return;
        }
        boolean isHealthDevice = ProfileDeviceManager.getInstance().isSupportedDeviceType(
            deviceNodeTable.getDeviceType());
        // For profile-supported device types, the description "0" becomes "not connected" and "1"
        // becomes "connected". Any other text, and every other device type, is shown as given.
        if (isHealthDevice) {
            if (TextUtils.equals(description, "0")) {
                mDescTextView.setText(R.string.smarthome_smarthome_devices_device_not_connected);
            } else if (TextUtils.equals(description, "1")) {
                mDescTextView.setText(R.string.smarthome_smarthome_devices_device_connected);
            } else {
                mDescTextView.setText(description);
            }
        } else {
            mDescTextView.setText(description);
        }
    }

    public void setNewFlag(DeviceGroup groupBean) {
        if (groupBean == null) {
            AppLogger.error(true, "DevicesViewHolder", "setNewFlag groupBean is null");
            return;
        }
        // Folders place the red dot with a 0dp bottom margin and single devices with 6dp. Without
        // a new device the cached bitmap is cleared and the dot hidden.
        mNewFlag.setVisibility(View.GONE);
        if (groupBean.hasNewDevice()) {
            AppLogger.info(true, "DevicesViewHolder", "setNewFlag device is new , name = ",
                SecurityHelper.maskSensitive(groupBean.getDisplayName()));
            mNewFlag.setImageResource(R.drawable.shape_main_tab_red_dot);
            mNewFlag.setVisibility(View.VISIBLE);
            if (groupBean.isGroup()) {
                WindowUtils.setBottomMargin(mNewFlag, 0.0F, true);
            } else {
                WindowUtils.setBottomMargin(mNewFlag, 6.0F, true);
            }
        } else {
            AnimationAndViewUtils.clearImageBitmap(mNewFlag);
            mNewFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a quick switch action for the group's first device. Nothing happens when the device or
     * its entity is missing, or when isSpecialDeviceEvent consumes the click. The new flag is
     * cleared before the policy check. A policy alert posts the dialog event instead of switching.
     * Otherwise the device is switched, through the trust circle callback when one is needed, and
     * a quick switch report is sent in both cases.
     */
    public static void onItemSwitchClick(DevicesViewHolder devicesViewHolder, DeviceGroup groupBean) {
        HomeDeviceCard deviceNode = groupBean.getFirstDevice();
        if (deviceNode == null) {
            AppLogger.info(true, "DevicesViewHolder", "onItemSwitchClick single node is null");
            return;
        }
        AiLifeDeviceEntity lifeDeviceEntity = deviceNode.getDeviceEntity();
        if (lifeDeviceEntity == null) {
            AppLogger.info(true, "DevicesViewHolder", "onItemSwitchClick entity is null");
            return;
        }
        // 过滤一些特殊设备的点击事件
        boolean isSpecialEvent = devicesViewHolder.isSpecialDeviceEvent(lifeDeviceEntity);
        if (isSpecialEvent) {
            return;
        }
        devicesViewHolder.clearNewOnClickCard(deviceNode);
        boolean isPolicyAlert = SecurityHelper.isPolicyAlert(lifeDeviceEntity);
        if (isPolicyAlert) {
            devicesViewHolder.sendShowPolicyDialogEvent(lifeDeviceEntity.getDeviceId());
        } else {
            AiLifeDeviceStore aiLifeDeviceStore = AiLifeDeviceStore.instance;
            QuickMenuView switchOnOff = devicesViewHolder.mLightStatusView;
            if (switchOnOff == null) {
                AppLogger.warn(true, "yt3", "entity or view is null");
                return;
            }
            AppLogger.warn(true, "yt3", " MSG_ON_ITEM_SWITCH_CLICK");
            // 当快捷开关正在删除状态时，快捷开关点击无效
            String deviceId = lifeDeviceEntity.getDeviceId();
            // A device whose plugin is being deleted ignores the switch, and no report is sent.
            if (PluginServiceNotifier.getInstance().isDeletingDevice(deviceId)) {
                AppLogger.warn(true, "yt3", " plugin device is deleting");
                return;
            }
            if (SecurityGuardUtils.needOpenTrustCircle(lifeDeviceEntity)) {
                TrustCircleHelper.openTrustCircle(
                    AppContext2.currentActivity,
                    new SwitchClickCallback(aiLifeDeviceStore, lifeDeviceEntity, switchOnOff));
            } else {
                AppLogger.info(true, "yt3", " onItemSwitchClick no need open");
                aiLifeDeviceStore.openDevice(lifeDeviceEntity, switchOnOff);
            }
            BiReporter.reportQuickSwitch(lifeDeviceEntity);
        }
    }

    /**
     * Returns true when the click must be consumed. The checks run in order: opening the trust
     * circle, no services, an abnormal "108T" door, then a child lock that is on, which shows a
     * toast. Only a false result lets the switch act.
     */
    private boolean isSpecialDeviceEvent(AiLifeDeviceEntity entity) {
        AppLogger.info(true, "DevicesViewHolder", "isSpecialDeviceEvent begin");
        if (SecurityGuardUtils.needOpenTrustCircle(entity)) {
            TrustCircleHelper.openTrustCircle(AppContext2.currentActivity, new TrustCircleCallback(this));
            AppLogger.info(true, "DevicesViewHolder", "finish to open trust circle");
            return true;
        }
        List<ServiceEntity> services = entity.getServices();
        if (services == null || services.size() <= 0) {
            AppLogger.info(true, "DevicesViewHolder", "isSpecialDeviceEvent the services is null");
            return true;
        }

        if (isAbnormal(services, entity)) {
            return true;
        }

        String productId = "";
        if (entity.getDeviceInfo() != null) {
            productId = entity.getDeviceInfo().getProductId();
        }
        Pair<Boolean, Integer> isSupportChildLockResult = checkIsSupportChildLock(services, productId);
        boolean isSupportChildLock = isSupportChildLockResult.first;
        int childLockStatus = isSupportChildLockResult.second;
        AppLogger.error(true, "DevicesViewHolder", "onItemSwitchClick : isSupportChildLock = ", isSupportChildLock,
            ",childLockStatus = ", childLockStatus);
        if (isSupportChildLock && childLockStatus == 1) {
            ToastUtil.showToast(mContext,
                mContext.getResources().getString(R.string.device_card_support_child_lock_on));
            return true;
        }
        return false;
    }

    /**
     * Scans services until the first null or empty data entry, then stops. A service whose text
     * contains "childLock" is parsed, except for "108T" and "170W". The first one that parses
     * decides the result. Example: data {"childLock":1} gives (true, 1). getIntValue returns 0 for
     * a missing key.
     */
    private Pair<Boolean, Integer> checkIsSupportChildLock(List<ServiceEntity> services, String productId) {
        boolean isSupportChildLock = false;
        int childLockStatus = 0;
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())) {
                // 遇到无效的服务数据时停止查找
                AppLogger.error(true, "DevicesViewHolder", "childLockClick the service is null or data is null");
                break;
            }
            if (serviceEntity.getData().contains("\"childLock\"") && !"108T".equals(productId) && !"170W".equals(
                productId)) {
                final JSONObject state = JsonUtil3.parseObject(serviceEntity.getData());
                if (state != null) {
                    isSupportChildLock = true;
                    childLockStatus = state.getIntValue("childLock");
                    break;
                }
            }
        }
        return new Pair<>(isSupportChildLock, childLockStatus);
    }

    /**
     * Only "108T" with a "faultDetection" service whose data contains "code" is checked. Code 1
     * shows the warehouse-door toast and returns true. The scan stops at the first invalid service
     * or at unparsable data.
     */
    private boolean isAbnormal(List<ServiceEntity> services, AiLifeDeviceEntity entity) {
        boolean isAbormal = false;
        String productId = "";
        DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
        if (deviceInfoEntity != null) {
            productId = entity.getDeviceInfo().getProductId();
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())) {
                // 遇到无效的服务数据时停止查找
                AppLogger.error(true, "DevicesViewHolder", "faultDetectionClick service is null or data is null");
                break;
            }
            if ("108T".equals(productId) && "faultDetection".equals(serviceEntity.getServiceId()) &&
                serviceEntity.getData().contains("code")) {
                final JSONObject faultDetection = JsonUtil3.parseObject(serviceEntity.getData());
                if (faultDetection == null) {
                    break;
                }
                if (faultDetection.getIntValue("code") == 1) {
                    isAbormal = true;
                    ToastUtil.showToast(mContext,
                        mContext.getString(R.string.aircleaner_the_warehouse_door_is_not_closed));
                    break;
                }
            }
        }
        return isAbormal;
    }

    private void onItemClick(View view) {
        // Clicks that NetworkStateHelper sees as repeated are only logged.
        if (NetworkStateHelper.isRepeatedClick()) {
            AppLogger.info(true, "DevicesViewHolder", "cardItemClick click too fast");
        } else {
            recoverAppStateIfWrong();
            DeviceGroup groupBean = mGroupBean;
            if (groupBean == null || groupBean.devices == null) {
                AppLogger.info(true, "DevicesViewHolder", "cardItemClick Invalid parameter.");
            } else {
                // Single device: feedback, tap animation, ConnectionState reset and new-flag
                // clearing come first, then one target is chosen. A local or profile headset with
                // Bluetooth off shows a toast. Infrared opens the remote-control app. "24FH" opens
                // an NFC page. Any other device asks the cloud for the device through
                // DeviceQueryCallback.
                if (groupBean.devices.size() == 1) {
                    FeedbackPlayer.getInstance().playFeedback(false, -1);
                    // 加上点击缩放动画。
                    DevicesAnimatorListener listener = new DevicesAnimatorListener(this);
                    AnimationAndViewUtils.playSingleTapUpAnimation(mItemView, listener);
                    ConnectionState.getInstance().reset();
                    HomeDeviceCard deviceNode = groupBean.getFirstDevice();
                    AppLogger.warn("DevicesViewHolder", "Device Detail the start time");
                    clearNewOnClickCard(deviceNode);

                    // A node counts as local when its id contains "local-card-" or ":", or when
                    // its product maps to a profile device type. An empty id never counts.
                    boolean isDevBand = TextUtils.isEmpty(deviceNode.nodeId) ? false :
                        (deviceNode.nodeId.contains("local-card-") || deviceNode.nodeId.contains(":") ||
                            ProductUtils.isProfileDevice(ProductUtils.getLocalDeviceType(deviceNode.getProductId())));
                    if (isDevBand && DeviceNameHelper.isHandsetOrEyeWear(deviceNode.getProductId()) &&
                        !AccessoryBluetoothManager.isBluetoothEnabled()) {
                        // 打开蓝牙提示用户
                        ToastUtil.showToast(mContext, R.string.smarthome_smarthome_open_bluetooth);
                    } else if (TextUtils.equals(deviceNode.getDeviceId(), "infrared")) {
                        // 红外随心控点击事件
                        final PackageManager packageManager = AppContext2.getAppContext().getPackageManager();
                        if (packageManager != null) {
                            // The launch intent is used when the remote-control package has one.
                            // If the package is installed without a launch intent, the offline
                            // help page opens. If it is not installed, a toast is shown.
                            Intent intent = packageManager.getLaunchIntentForPackage(
                                "com.huawei.android.remotecontroller");
                            if (intent != null) {
                                AppLogger.info(true, "DevicesViewHolder", "BI goInfraredPage");
                                DeviceReporter.initReport(AppContext2.getAppContext());
                                ActivityCleaner.recordClickedView(mItemView);
                                ActivityCleaner.clickedView = mItemView;
                                // NEW_TASK is needed because the intent is started from the
                                // application context. The three extras carry the current
                                // ConnectionState entry flags.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("fromSystemUi", ConnectionState.getInstance().isFromSystemUi);
                                intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
                                intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
                                ActivityCleaner.startActivityWithCleanup(AppContext2.getAppContext(), intent);
                            } else if (AppInstallChecker.getInstance().isInstalled("com.huawei.android.remotecontroller")) {
                                Intent offlineIntent = new Intent();
                                offlineIntent.setClassName(AppContext2.getAppPackageName(),
                                    OfflineHelpActivity.class.getName());
                                offlineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppContext2.getAppContext().startActivity(offlineIntent);
                            } else {
                                ToastUtil.showToastById(R.string.homecommon_sdk_offline_help_toast);
                            }
                        }
                    } else if (TextUtils.equals(deviceNode.getProductId(), "24FH")) {
                        String curDevId = deviceNode.nodeId;
                        Intent intent = new Intent();
                        DeviceCardItemEntity item1 = DeviceCacheApiImpl.instance.getDeviceCardItem(curDevId);
                        if (item1 == null || null == item1.getDeviceEntity()) {
                            ToastUtil.showToastById(R.string.nfc_card_error1);
                        } else {
                            HashMap<String, String> serviceMap = (HashMap<String, String>)
                                DeviceHelper.getServiceDataMap(item1.getDeviceEntity(), "business");
                            // A "type" other than "0" opens the card detail page and anything else
                            // opens smart play; both receive the cached cloud entity. A missing
                            // cache entry or entity shows nfc_card_error1.
                            boolean isSupport = serviceMap.containsKey("type") && !serviceMap.get("type").equals("0");
                            if (isSupport) {
                                intent.setClass(AppContext2.getAppContext(), NfcCardDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("cloudEntity", item1.getDeviceEntity());
                                SafeActivityStarter.instance.startActivityDirect(AppContext2.getAppContext(), intent);
                            } else {
                                intent.setClass(AppContext2.getAppContext(), NfcSmartPlayActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("cloudEntity", item1.getDeviceEntity());
                                SafeActivityStarter.instance.startActivityDirect(AppContext2.getAppContext(), intent);
                            }
                        }
                    } else {
                        AppLogger.info(true, "DevicesViewHolder", "msgOnItemClick");
                        // When the account is not logged in, status 106 is passed to
                        // CloudAccountManager before the device lookup starts.
                        if (!AccountLoginHelper.isHmsLoggedIn()) {
                            CloudAccountManager.handleAccountStatus(106);
                        }
                        DeviceQueryCallback listener1 = new DeviceQueryCallback(this);
                        CloudServiceControl.getInstance().getDeviceById(deviceNode.getDeviceId(),
                            listener1);
                    }
                    // A second event is sent when the first device's node id equals the last
                    // recorded event id.
                    AnalyticsReporter.report("gpy2l9ymu1r6z8cadyd2");
                    String deviceId = groupBean.getFirstDevice() != null ? groupBean.getFirstDevice().nodeId : "";
                    if (TextUtils.equals(deviceId, AnalyticsReporter.getLastEventId())) {
                        AnalyticsReporter.report("gpy2l9ymu1r6z8cadydd");
                    }
                }

                // Folders open from here only under a screen reader. The folder view records the
                // clicked view and its adapter position, then plays the tap animation with its own
                // finish listener. Without a screen reader this method does nothing for folders.
                if (groupBean.devices.size() > 1) {
                    // 无障碍模式下由此处打开文件夹
                    if (classifyView == null) {
                        AppLogger.warn(true, "DevicesViewHolder", "cardItemClick clickFolder ,classifyView is null");
                    } else {
                        boolean isScreenReaderEnabled = AnimationAndViewUtils.isAccessibilityEnabled(mContext);
                        AppLogger.info(true,
                                "DevicesViewHolder",
                                "cardItemClick clickFolder ,isScreenReaderEnabled = ",
                                isScreenReaderEnabled);
                        if (isScreenReaderEnabled) {
                            ClassifyView devicesView = classifyView;
                            View clickedView = mItemView;
                            if (clickedView == null) {
                                AppLogger.error(true, ClassifyView.TAG, "clickFolder,view is null");
                            } else {
                                AppLogger.info(true, ClassifyView.TAG, "clickFolder, under talkback mode");
                                devicesView.selectedView = clickedView;
                                devicesView.selectedPosition =
                                    devicesView.mainRecyclerView.getChildAdapterPosition(clickedView);
                                AnimationAndViewUtils.playSingleTapUpAnimation(clickedView,
                                    devicesView.finishAnimListener);
                            }
                        }
                    }
                }
            }
        }
        Long.toString(System.currentTimeMillis());
    }

    /**
     * Clears the new flag in memory, on the badge, in the recommend list and in the persisted
     * devices tab list. This happens when the node is marked new or the card cache
     * marks it new. The saved copy is found by device id across every group and is saved only when
     * found.
     */
    public final void clearNewOnClickCard(HomeDeviceCard deviceNode) {
        if (deviceNode.isNewDevice || CloudAccountManager.INSTANCE.isNewDevice(
            deviceNode.getDeviceEntity())) {
            AppLogger.info(true, "DevicesViewHolder", "clearNewOnClickCard enter");
            deviceNode.isNewDevice = false;
            ImageView newFlag = this.mNewFlag;
            if (newFlag != null) {
                AnimationAndViewUtils.clearImageBitmap(newFlag);
                this.mNewFlag.setVisibility(View.GONE);
            }
            DeviceListView recommendView = this.mRecommendView;
            if (recommendView != null) {
                String nodeId = deviceNode.nodeId;
                DeviceCardList recommendList = recommendView.adapter.mCardList;
                // A recommend item found inside a folder refreshes both the folder view and the
                // adapter row; an item outside a folder refreshes only the row. An empty list is
                // skipped.
                if (recommendList != null && recommendList.getGroupCount() != 0) {
                    DeviceCardList.ItemPosition itemPosition = recommendList.findItemPosition(nodeId);
                    if (itemPosition == null) {
                        AppLogger.warn(true, DeviceListView.TAG, "updateDeviceItem position is null");
                    } else if (itemPosition.isInFolder) {
                        recommendView.devicesView.refreshItemAt(itemPosition);
                        recommendView.adapter.refreshItem(itemPosition.position);
                    } else {
                        recommendView.adapter.refreshItem(itemPosition.position);
                    }
                }
            }
            if (mList == null) {
                AppLogger.warn(true, "DevicesViewHolder", "clearNewOnClickCard mList is null");
                return;
            }
            DeviceCardList list = CloudAccountManager.INSTANCE.getRoomCards(
                AppContext2.getStringById(R.string.subtab_devices));
            // Devices are keyed by device id across all groups. A repeated id keeps the last
            // device seen, and only that copy is cleared before save().
            Map<String, HomeDeviceCard> deviceMap = new HashMap<>(16);
            for (int index = 0; index < list.groups.size(); index++) {
                DeviceGroup group = list.groups.get(index);
                if (group != null) {
                    List<HomeDeviceCard> devices = group.devices;
                    if (devices != null) {
                        for (HomeDeviceCard device : devices) {
                            if (device != null) {
                                deviceMap.put(device.getDeviceId(), device);
                            }
                        }
                    }
                }
            }
            HomeDeviceCard clickedDeviceNode = deviceMap.get(deviceNode.getDeviceId());
            if (clickedDeviceNode == null) {
                AppLogger.warn(true, "a84", "clearNewFlagAndSave clickedDeviceNode is null");
            } else {
                clickedDeviceNode.isNewDevice = false;
                list.save();
            }
        } else {
            AppLogger.info(true, "DevicesViewHolder", "clearNewOnClickCard not match condition");
        }
    }

    /**
     * Single icon: hides icons 2 and 3 and the shape, and restores mIcon1's original params to
     * undo an earlier shrink. For two to four icons, icons 2 to 4 are first made INVISIBLE and
     * then only the needed ones shown, with 2dp margins and a shrunken mIcon1. Example: three
     * icons leave mIcon4 INVISIBLE. Any other count logs and changes nothing more.
     */
    public final void updateDeviceIcon(List<String> iconList) {
        if (iconList.size() == 1) {
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.GONE);
            mIcon3.setVisibility(View.GONE);
            loadIcon(iconList.get(0), mIcon1);
            mCardShapeView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams icon1LayoutParams = this.mMIcon1LayoutParams;
            if (icon1LayoutParams != null) {
                mIcon1.setLayoutParams(icon1LayoutParams);
            }
            return;
        }
        mIcon2.setVisibility(View.INVISIBLE);
        mIcon3.setVisibility(View.INVISIBLE);
        mIcon4.setVisibility(View.INVISIBLE);
        if (iconList.size() == 2) {
            setIconsMargin(2);
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.VISIBLE);
            loadIcon(iconList.get(0), mIcon1);
            loadIcon(iconList.get(1), mIcon2);
            resizeIcon(mIcon1, 1);
            mCardShapeView.setVisibility(View.VISIBLE);
        } else if (iconList.size() == 3) {
            setIconsMargin(2);
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.VISIBLE);
            mIcon3.setVisibility(View.VISIBLE);
            loadIcon(iconList.get(0), mIcon1);
            loadIcon(iconList.get(1), mIcon2);
            loadIcon(iconList.get(2), mIcon3);
            resizeIcon(mIcon1, 1);
            mCardShapeView.setVisibility(View.VISIBLE);
        } else if (iconList.size() == 4) {
            setIconsMargin(2);
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.VISIBLE);
            mIcon3.setVisibility(View.VISIBLE);
            mIcon4.setVisibility(View.VISIBLE);
            loadIcon(iconList.get(0), mIcon1);
            loadIcon(iconList.get(1), mIcon2);
            loadIcon(iconList.get(2), mIcon3);
            loadIcon(iconList.get(3), mIcon4);
            resizeIcon(mIcon1, 1);
            mCardShapeView.setVisibility(View.VISIBLE);
        } else {
            AppLogger.info(true, "DevicesViewHolder", "updateDeviceIcon list not enable");
        }
    }

    public final void loadIcon(String iconUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The remote-controller icon key, or an "infrared" or "24FH" product in mProductId, draws
        // a local drawable after cancelling the loader's request for the view. Every other URL
        // goes to ImageLoader with the loading drawable as both placeholder and error image.
        if ("com.huawei.android.remotecontroller.icon".equals(iconUrl)) {
            ImageLoader.cancelRequest(imageView);
            imageView.setImageResource(R.drawable.icon_infrared);
        } else if (TextUtils.equals(mProductId, "infrared")) {
            ImageLoader.cancelRequest(imageView);
            imageView.setImageResource(R.drawable.icon_infrared);
        } else if (TextUtils.equals(mProductId, "24FH")) {
            ImageLoader.cancelRequest(imageView);
            imageView.setImageResource(R.drawable.ic_nfc_card);
        } else {
            ImageLoader.loadImage(imageView, iconUrl, R.drawable.device_card_loading, R.drawable.device_card_loading);
        }
    }

    /**
     * Applies the same left margin to icons 2 to 4; mIcon1 keeps its own margins.
     */
    public final void setIconsMargin(int marginDp) {
        setIconMargin(mIcon2, marginDp);
        setIconMargin(mIcon3, marginDp);
        setIconMargin(mIcon4, marginDp);
    }

    /**
     * Sets only the left margin, converted from dp with the view's context, and zeros the other
     * three. Views whose params are not ConstraintLayout params are left unchanged.
     */
    public final void setIconMargin(ImageView imageView, int marginDp) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params == null) {
            return;
        }
        params.setMargins(HomeAppUtils.dpToPx(imageView.getContext(), marginDp), 0, 0, 0);
        imageView.setLayoutParams(params);
    }
}
