/*
 * Creates, updates, enables and disables home-screen shortcuts that open ShortCutExecActivity for
 * a device, router child or scene. On API 26 and above, the entry points build an explicit intent
 * carrying exec_from, exec_id and exec_type extras and pick an icon: a bundled drawable for router
 * children, otherwise a downloaded device image drawn onto a background. That path ends in
 * requestPinShortcut, which updates a pinned shortcut with the same id or asks the launcher to pin
 * a new one. Below API 26 they send the legacy INSTALL_SHORTCUT broadcast with a bitmap icon kept
 * under one mebibyte. The remaining methods read the pinned list to re-enable shortcuts of given
 * devices and disable the rest; hasShortCut leaves its match kind in two static flags that
 * getRecoverList reads right after each call.
 */
package com.huawei.smarthome.homepage.shortcut;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.AppContextHelper;
import cafebabe.BitmapUtils;
import cafebabe.BroadcastUtil;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceInfoUtil;
import cafebabe.DeviceReporter;
import cafebabe.DialogHelper;
import cafebabe.DialogParams;
import cafebabe.ImageLoader;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.PreferenceUtil;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import cafebabe.DialogHelper2;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * 快捷方式创建类
 */
public class ShortCutCreateManager {
    /**
     * Action of the legacy broadcast that delShortCut sends, carrying the shortcut name and an
     * intent extra.
     */
    public static final String UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    public static final String TAG = "ShortCutCreateManager";

    // Launcher程序安装快捷方式的action
    public static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    // 快捷方式名称
    public static final String EXTRA_SHORTCUT_NAME = "android.intent.extra.shortcut.NAME";

    // 快捷方式对应的图标
    public static final String EXTRA_SHORTCUT_ICON = "android.intent.extra.shortcut.ICON";

    /**
     * Resource-based icon extra; only the legacy download-failure branch uses it, pointing at the
     * app logo drawable instead of a bitmap.
     */
    public static final String EXTRA_SHORTCUT_ICON_RESOURCE = "android.intent.extra.shortcut.ICON_RESOURCE";

    // 快捷方式的动作
    public static final String EXTRA_SHORTCUT_INTENT = "android.intent.extra.shortcut.INTENT";

    // 设置为false时,如果重复创建同一个快捷方式，不允许，不会在手机主屏幕创建快捷方式
    public static final String DUPLICATE = "duplicate";

    // 快捷方式执行页面的action
    public static final String ACTIVITY_ACTION = "samrthome.action.shortcut";

    // 快捷方式上设置执行页面ID
    public static final String EXEC_ID = "exec_id";

    // 快捷方式上的执行类型
    public static final String EXEC_TYPE = "exec_type";

    // 快捷方式上的插件执行类型(保留)
    public static final String PLUGIN_TYPE = "plugin_type";

    // 保存第一次添加快捷方式提示的标记
    public static final String FIRST_TIP = "sc_first_tip";

    /**
     * Label substituted in requestPinShortcut and updateShortCut when the device name is empty, so
     * every ShortcutInfo built there gets a non-empty short label.
     */
    public static final String TEMP_SHORT_CUT_NAME = "default";

    public static final int INIT_CAP = 10;

    /**
     * API level of Android 8.0; at or above it shortcuts are pinned through ShortcutManager, below
     * it the INSTALL_SHORTCUT broadcast is used.
     */
    public static final int O_VERSION_CODE = 26;

    // 快捷方式图标的执行页面
    public static final String EXEC_FROM = "exec_from";

    // 枚举器 设备类型
    public static final String ENUM_DEVICE_TYPE = "device_type";

    // 枚举器 子设备类型
    public static final String ENUM_ROUTER_CHILD_TYPE = "router_child_type";

    // 枚举器 情景执行类型，保留
    public static final String ENUM_SCENE_TYPE = "scene_type";

    /**
     * Byte limit of 1024 * 1024 = 1,048,576 for a bitmap put into the broadcast; getValidBitmap
     * keeps a bitmap only when getByteCount() is strictly below it, so a 512 x 512 ARGB_8888
     * bitmap (512 * 512 * 4 = 1,048,576 bytes) already fails and gets scaled.
     */
    public static final int MAX_DATA_PARCEL_SIZE = 1024 * 1024;

    /**
     * Model string compared with DeviceInfoUtil.getDeviceModel(); on a match, legacy icons are
     * rescaled to DEVICE_ICON_ON_VIVO_Y66 pixels square instead of passing through getValidBitmap.
     */
    public static final String VIVO_Y66 = "vivo Y66";

    /**
     * Target edge in pixels for that model: each axis gets scale 144 / edge, so a 96 x 96 source
     * gets 1.5 and a 288 x 288 source 0.5, both ending at 144 x 144.
     */
    public static final int DEVICE_ICON_ON_VIVO_Y66 = 144;

    /**
     * Value stored under EXEC_FROM by createShortcut and updateShortCut; the legacy addShortCut
     * intent does not carry it.
     */
    public static final String EXEC_FROM_SHORTCUT = "exec_from_shortcut";

    // 最近一次hasShortCut是否通过id匹配到快捷方式
    public static boolean sIsFromId;

    // 最近一次hasShortCut是否通过名称匹配到快捷方式
    public static boolean sIsFromLable;

    /**
     * 状态枚举器，设备、情景、子设备
     */
    public enum ShortcutType {
        /**
         * 设备
         */
        DEVICE_TYPE(ENUM_DEVICE_TYPE),
        /**
         * 子设备
         */
        ROUTER_CHILD_TYPE(ENUM_ROUTER_CHILD_TYPE),
        /**
         * 情景
         */
        SCENE_TYPE(ENUM_SCENE_TYPE);
        /**
         * The string each constant stands for: it is written as the exec_type extra of a shortcut
         * intent and compared back by setShortcutType and showToast.
         */
        public String mName;

        ShortcutType(String name) {
            mName = name;
        }
    }

    /**
     * 添加设备启动快捷方式
     * 插件目前已存在{@link ShortCutCreateManager ＃addDeviceShortcutFromPlugin} 可以扩展使用
     *
     * @param context   上下文
     * @param title     设备的标题
     * @param productId 设备的productId
     * @param deviceId  设备的ID
     * @param type      类型,证明是设备 还是情景
     */
    public static void addDeviceShortcut(Context context, String title, String productId, String deviceId,
                                         String type) {
        // A null context returns before any logging or toast.
        if (context == null) {
            return;
        }
        Logger.info(true, TAG, "sc deviceId=", SecurityHelper.maskSensitive(deviceId));
        // Shown before the type and card are built, so the one-time tip appears even when a later
        // step returns without creating anything.
        showTipToast(context);
        // Unknown or null type strings fall back to SCENE_TYPE through setShortcutType.
        ShortcutType shortcutType = setShortcutType(type);
        HomeDeviceCard device = setDevice(title, productId, deviceId);
        // On API 26 and above the shortcut is pinned directly; older versions first ask in a
        // dialog, which only appears when context is a FragmentActivity, so from any other context
        // nothing is created.
        if (android.os.Build.VERSION.SDK_INT >= O_VERSION_CODE) {
            createShortcut(context, shortcutType, device);
        } else {
            shortConfirmDialog(context, shortcutType, device);
        }
    }

    /**
     * 添加设备快捷方式
     *
     * @param context 上下文
     * @param device  设备实体类
     * @param type    类型
     */
    public static void addDeviceShortcut(Context context, HomeDeviceCard device, ShortcutType type) {
        // Only the card is checked here; the context goes unchecked to showTipToast and the
        // creation path, which follow the same API split as the string overload.
        if (device == null) {
            Logger.warn(true, TAG, "addDeviceShortcut device is null");
            return;
        }
        Logger.warn(true, TAG, "sc deviceId=", SecurityHelper.maskSensitive(device.getDeviceId()));
        showTipToast(context);
        if (android.os.Build.VERSION.SDK_INT >= O_VERSION_CODE) {
            createShortcut(context, type, device);
        } else {
            shortConfirmDialog(context, type, device);
        }
    }

    /**
     * 插件添加设备快捷方式
     *
     * @param context   上下文
     * @param title     设备的标题
     * @param productId 设备的productId
     * @param deviceId  设备的ID
     * @param type      类型,证明是设备 还是情景
     */
    public static void addDeviceShortcutFromPlugin(Context context, String title, String productId,
                                                   String deviceId, String type) {
        if (context == null) {
            return;
        }
        showTipToast(context);
        ShortcutType shortcutType = setShortcutType(type);
        HomeDeviceCard device = setDevice(title, productId, deviceId);
        // Unlike addDeviceShortcut, below API 26 the plugin path sends the install broadcast
        // straight away, with no confirmation dialog.
        if (android.os.Build.VERSION.SDK_INT >= O_VERSION_CODE) {
            createShortcut(context, shortcutType, device);
        } else {
            addShortCut(context, shortcutType, device);
        }
    }

    /**
     * 弹出添加到桌面的确认对话框
     *
     * @param context 上下文
     * @param device  设备实体类
     * @param type 类型
     */
    public static void shortConfirmDialog(Context context, ShortcutType type, HomeDeviceCard device) {
        // A context that is not a FragmentActivity falls through without a dialog, because
        // DialogHelper2.showDialog takes a FragmentActivity; the shortcut is then never created.
        if (context instanceof FragmentActivity) {
            Logger.warn(true, TAG, "shortConfirmDialog context is activity");
            // The device name is both the dialog message and, via addShortCut, the shortcut label.
            String shortcutName = device.getDeviceName();
            DialogParams dialogParams = new DialogParams(
                    context.getResources().getString(R.string.smarthome_add_to_main_screen_title), shortcutName);
            dialogParams.okText = context.getResources().getString(R.string.smarthome_add_to_screen);
            dialogParams.okTextColor =
                    ContextCompat.getColor(context, R.color.and_short_cut_dialog_text_color);
            DialogParams.ButtonClickListener clickListener = new DialogParams.ButtonClickListener() {
                @Override
                public void onButtonClick(View button) {
                    // Only the confirm button leads to addShortCut; the cancel listener does
                    // nothing, so cancelling leaves no shortcut.
                    addShortCut(context, type, device);
                }
            };
            DialogParams.CancelListener cancelListener = new DialogParams.CancelListener() {
                @Override
                public void onCancelButtonClick(View button) {
                    // do nothing
                }
            };
            dialogParams.confirmListener = clickListener;
            dialogParams.cancelListener = cancelListener;
            DialogHelper2.showDialog((FragmentActivity) context, dialogParams);
        }
    }

    /**
     * 普通的快捷方式创建方法
     *
     * @param context 上下文
     * @param type 类型
     * @param device 设备实体类
     */
    public static void addShortCut(final Context context, final ShortcutType type, final HomeDeviceCard device) {
        // 创建快捷方式的Intent
        Intent shortcut = new Intent(INSTALL_SHORTCUT);
        // Name under which the launcher shows the shortcut; delShortCut later sends a name in the
        // same extra to remove it.
        shortcut.putExtra(EXTRA_SHORTCUT_NAME, device.getDeviceName());

        // 如果设置为false,如果重复创建同一个快捷方式，不允许，不会在手机主屏幕创建快捷方式
        shortcut.putExtra(DUPLICATE, false);
        // 快捷方式的动作
        ComponentName comp = new ComponentName(context.getPackageName(), ShortCutExecActivity.CLASS_NAME);
        // 创建启动Activity的Intent
        Intent shortcutIntent = new Intent(ACTIVITY_ACTION);
        // The explicit component makes the launched intent open ShortCutExecActivity in this
        // package, whatever else handles ACTIVITY_ACTION.
        shortcutIntent.setComponent(comp);
        // 设置快捷方式执行页面设备ID
        Bundle bundle = new Bundle();
        // Only exec_id and exec_type go into this legacy intent; unlike the intents createShortcut
        // builds, it has no exec_from extra.
        bundle.putString(EXEC_ID, device.getDeviceId());
        // 设置快捷方式执行设备类型
        bundle.putString(EXEC_TYPE, type.mName);
        shortcutIntent.putExtras(bundle);
        // The install broadcast is not sent here: each icon branch below attaches an icon and
        // sends it, and sends nothing if it produces no usable icon.
        shortcut.putExtra(EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // 设置快捷方式图标
        if (ShortcutType.ROUTER_CHILD_TYPE.equals(type)) {
            // Router children use a bundled drawable decoded at once; other types load the device
            // image asynchronously, and the broadcast is sent from the load callback.
            dealChildCutType(context, shortcut, device);
        } else {
            downloadIcon(context, type, shortcut, getDeviceIconUrl(device), device);
        }
    }

    /**
     * Legacy icon path for router child shortcuts: decodes the bundled drawable, sizes it for the
     * device model, attaches it, sends the install broadcast and reports the device. Any early
     * return means neither the broadcast nor the report happens.
     */
    public static void dealChildCutType(Context context, Intent shortcut, HomeDeviceCard device) {
        String matchModel = DeviceInfoUtil.getDeviceModel();
        Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ic_child_save_shortcut, new BitmapFactory.Options());
        if (tempBitmap == null) {
            return;
        }
        int width = tempBitmap.getWidth();
        int height = tempBitmap.getHeight();
        // A zero width or height skips the model branch, which avoids dividing by zero, and drops
        // to getValidBitmap.
        if (VIVO_Y66.equals(matchModel) && width != 0 && height != 0) {
            // Example: a 192 x 192 drawable gives 144 / 192 = 0.75 on both axes, so the matrix
            // shrinks it to 144 x 144.
            float scaleWidth = ObjectConvertUtil.intToFloat(DEVICE_ICON_ON_VIVO_Y66) / width;
            float scaleHeight = (float) DEVICE_ICON_ON_VIVO_Y66 / (float) height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // createBitmap with the scale matrix returns a bitmap of the scaled size, and
            // filter=true smooths the resampling; at 144 x 144 with 4 bytes per pixel it is 82,944
            // bytes, well below the parcel limit.
            Bitmap ivWry = Bitmap.createBitmap(tempBitmap, 0, 0, width, height, matrix, true);
            shortcut.putExtra(EXTRA_SHORTCUT_ICON, ivWry);

        } else {
            // Other models keep the bitmap if it is under MAX_DATA_PARCEL_SIZE; otherwise they get
            // a copy scaled to the platform app icon size, or null, which stops the broadcast.
            Bitmap validBitmap = getValidBitmap(context, tempBitmap);
            if (validBitmap != null) {
                shortcut.putExtra(EXTRA_SHORTCUT_ICON, validBitmap);
            } else {
                Logger.warn(true, TAG, "bitmap is invalid");
                return;
            }
        }
        // Sent only after an icon extra is set, so the launcher receives the name, launch intent
        // and icon in one broadcast.
        BroadcastUtil.sendSystemBroadcast(context, shortcut);
        DeviceReporter.reportShortcutDevice(device.getDeviceId());
    }

    /**
     * Returns the bitmap itself when it is under MAX_DATA_PARCEL_SIZE, otherwise a square copy at
     * android.R.dimen.app_icon_size if that copy fits. It returns null for a null bitmap, a null
     * context, a missing dimension or a copy that is still too large, and callers treat null as
     * "send nothing".
     */
    public static Bitmap getValidBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Logger.warn(true, TAG, "bitmap is null");
            return null;
        }
        if (bitmap.getByteCount() < MAX_DATA_PARCEL_SIZE) {
            return bitmap;
        } else {
            Logger.warn(true, TAG, "bitmap is too big : ", bitmap.getByteCount());
            if (context == null) {
                Logger.warn(true, TAG, "context is null");
                return null;
            }

            int appIconSize;
            try {
                // getDimension returns pixels as a float, and floatToInt turns it into the edge
                // length; the copy is square, so a non-square source is stretched to equal sides.
                appIconSize = ObjectConvertUtil.floatToInt(context.getResources().getDimension(android.R.dimen
                        .app_icon_size));
            } catch (Resources.NotFoundException e) {
                Logger.error(true, TAG, "scaledBitmap app_icon_size not found");
                return null;
            }

            // Example: a 600 x 600 ARGB_8888 source is 1,440,000 bytes and too big; if the
            // dimension resolves to 144 pixels, the copy is 144 * 144 * 4 = 82,944 bytes and is
            // returned.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, appIconSize, appIconSize, true);
            if (scaledBitmap == null) {
                Logger.warn(true, TAG, "scaledBitmap is null");
                return null;
            } else if (scaledBitmap.getByteCount() < MAX_DATA_PARCEL_SIZE) {
                return scaledBitmap;
            } else {
                Logger.warn(true, TAG, "scaledBitmap size : ", scaledBitmap.getByteCount());
                return null;
            }
        }
    }

    /**
     * 删除快捷方式
     *
     * @param context         上下文
     * @param shortcutName 设备功能执行类型
     */
    public static void delShortCut(final Context context, final String shortcutName) {
        if (context == null) {
            Logger.warn(true, TAG, "delShortCut context is null");
            return;
        }
        // Legacy removal by label: the broadcast carries the shortcut name and this package's
        // launch intent, not the ShortCutExecActivity intent that addShortCut installed.
        Intent shortcut = new Intent(UNINSTALL_SHORTCUT);
        String title = shortcutName;
        shortcut.putExtra(EXTRA_SHORTCUT_NAME, title);

        // getLaunchIntentForPackage gives the app's main launcher intent, or null when there is
        // none, in which case the extra is sent as null.
        Intent shortcutIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        shortcut.putExtra(EXTRA_SHORTCUT_INTENT, shortcutIntent);
        BroadcastUtil.sendSystemBroadcast(context, shortcut);
    }

    /**
     * 不可用 快捷键
     *
     * @param context 上下文
     * @param deviceId 设备唯一id
     * @param deviceName 设备名称
     */
    public static void disableShortCut(Context context, String deviceId, String deviceName) {
        // 25 is Build.VERSION_CODES.N_MR1, the first level with ShortcutManager; from there the
        // shortcut is disabled by id and stays pinned, while older versions send the uninstall
        // broadcast by name.
        if (Build.VERSION.SDK_INT >= 25) {
            removeShortCut(context, deviceId);
        } else {
            delShortCut(context, deviceName);
        }
    }

    /**
     * Shared end of both API 26+ icon paths. It looks up a pinned shortcut whose id is the device
     * id: if isShortcutExist reports one, its label and intent are refreshed; otherwise noExit
     * asks the launcher to pin a new one.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void requestPinShortcut(Context context, IconCompat icon, Intent shortcut, ShortcutType type,
                                           HomeDeviceCard device) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            Logger.warn(true, TAG, "shortcutManager is null");
            return;
        }

        String deviceId = device.getDeviceId();
        // The device id becomes the ShortcutInfo id, so an empty one stops here without any toast.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.warn(true, TAG, "requestPinShortcut device Id is empty");
            return;
        }
        String shortcutName = device.getDeviceName();
        if (TextUtils.isEmpty(shortcutName)) {
            Logger.warn(true, TAG, "requestPinShortcut shortcutName=null");
            shortcutName = TEMP_SHORT_CUT_NAME;
        }
        // When AppContextHelper.isEmuiDevice() holds, an existing enabled shortcut counts as
        // absent, so a new pin is requested; a disabled one takes this branch, showing the
        // "already exists" toast and being updated.
        if (isShortcutExist(manager, deviceId)) {
            showToast(context, type);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, deviceId)
                    .setShortLabel(shortcutName)
                    .setIntent(shortcut)
                    .build();
            try {
                List<ShortcutInfo> shortcuts = new ArrayList<>();
                shortcuts.add(shortcutInfo);
                // updateShortcuts changes only existing shortcuts with the same id; this branch
                // sets no icon, so the pinned shortcut keeps its current one.
                manager.updateShortcuts(shortcuts);
            } catch (IllegalStateException | IllegalArgumentException e) {
                Logger.error(true, TAG, "error occurs when update shortcut");
            }
        } else {
            noExit(context, icon, shortcut, shortcutName, deviceId);
        }
    }

    /**
     * Picks between two "already exists" messages: one for router child shortcuts, the other for
     * devices and scenes.
     */
    public static void showToast(Context context, ShortcutType type) {
        if (ENUM_ROUTER_CHILD_TYPE.equals(type.mName)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.home_shortcut_exit));
        } else {
            ToastUtil.showToast(context, context.getResources().getString(R.string.smarthome_home_shortcut_exit));
        }
    }

    /**
     * Requests a new pinned shortcut with id deviceId. The PendingIntent wraps the same activity
     * intent as a broadcast and serves only as the result callback that the pin request takes.
     * Because request code 0 and the action and component are the same for every device,
     * FLAG_UPDATE_CURRENT replaces the extras of the earlier PendingIntent rather than creating
     * another.
     */
    public static void noExit(Context context, IconCompat icon, Intent shortcut, String shortcutName,
                               String deviceId) {
        // 如果快捷方式不存在，先创建快捷方式
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
            context, 0, shortcut, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent == null) {
            return;
        }
        ShortcutInfoCompat shortcutInfoCompat = new ShortcutInfoCompat.Builder(context, deviceId)
                .setIcon(icon)
                .setShortLabel(shortcutName)
                .setIntent(shortcut)
                .build();
        // Stays false if the sender is missing or the request throws, so those failures, like a
        // launcher refusal, show the access tip toast.
        boolean intentRequest = false;
        if (pendingIntent.getIntentSender() != null) {
            try {
                intentRequest = ShortcutManagerCompat.requestPinShortcut(
                            context, shortcutInfoCompat, pendingIntent.getIntentSender());
            } catch (IllegalStateException exception) {
                Logger.error(true, TAG, "IllegalStateException happens");
            }
        } else {
            Logger.error(true, TAG, "NullPointerException happened to IntentSender");
        }
        if (!intentRequest) {
            ToastUtil.showToastById(R.string.short_cut_access_tip);
        }
        // The device is reported whether or not the pin request succeeded.
        DeviceReporter.reportShortcutDevice(deviceId);
    }

    /**
     * Builds the shortcut's launch intent and picks the icon source before pinning. When pinning
     * is unsupported the case is only logged and the flow continues;
     * ShortcutManagerCompat.requestPinShortcut then returns false, and noExit shows its toast.
     */
    @RequiresApi(api = O_VERSION_CODE)
    public static void createShortcut(final Context context, final ShortcutType type, final HomeDeviceCard device) {
        if (type == null || device == null) {
            Logger.warn(true, TAG, "addShortCutO type or device is null");
            return;
        }

        // 判断开发者是否请求创建的快捷方式支持固定功能
        boolean isRequestPinSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        if (!isRequestPinSupported) {
            Logger.warn(true, TAG, "addShortCutO request not supported");
        }
        Logger.info(true, TAG, "addShortCutO request supported");

        // 创建快捷方式 --> 传递（或者说广播）快捷方式的信息展示给用户
        Intent shortcutInfoIntent = new Intent(context, ShortCutExecActivity.class);
        shortcutInfoIntent.setAction(ACTIVITY_ACTION);
        // NEW_TASK lets the launcher start the activity outside an existing task, and CLEAR_TOP
        // removes activities above an existing ShortCutExecActivity instance so that instance
        // receives the intent.
        shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 设置快捷方式执行页面ID
        Bundle bundle = SharedHelpers.newBundle(EXEC_FROM, EXEC_FROM_SHORTCUT);
        bundle.putString(EXEC_ID, device.getDeviceId());
        // 设置快捷方式执行设备类型
        bundle.putString(EXEC_TYPE, type.mName);
        shortcutInfoIntent.putExtras(bundle);
        // Router children use a bundled drawable decoded at once; if decoding fails,
        // createShortCutBitmap returns null and the call ends with no pin request.
        if (ShortcutType.ROUTER_CHILD_TYPE.equals(type)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_child_save_shortcut, options);
            Bitmap shortCutBitmap = createShortCutBitmap(context,bitmap);
            if (shortCutBitmap == null) {
                return;
            }
            IconCompat icon = IconCompat.createWithBitmap(shortCutBitmap);
            requestPinShortcut(context, icon, shortcutInfoIntent, type, device);
        } else {
            // Other types load the device image asynchronously, so pinning happens later, inside
            // the loader callback.
            downloadImage(context, type, shortcutInfoIntent, getDeviceIconUrl(device), device);
        }

    }

    /**
     * Loads the icon and then pins. On success the loaded bitmap is drawn onto the background, and
     * a null composite stops the pin; on failure a resource icon is used, so a failed download
     * still pins.
     */
    @RequiresApi(api = O_VERSION_CODE)
    public static void downloadImage(Context context, ShortcutType type,
                                      Intent shortcutInfoIntent, String iconUrl, HomeDeviceCard device) {
        ImageLoader.loadImage(iconUrl, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(String url, Bitmap bitmap) {
                Bitmap shortCutBitmap = createShortCutBitmap(context, bitmap);
                if (shortCutBitmap == null) {
                    return;
                }
                IconCompat icon = IconCompat.createWithBitmap(shortCutBitmap);
                requestPinShortcut(context, icon, shortcutInfoIntent, type, device);
            }

            @Override
            public void onFailure(String url) {
                IconCompat iconRes;
                // A URL containing "24FH" gets the ic_nfc_card drawable; every other failure,
                // including a null URL, gets DeviceImageLoader.DEFAULT_ICON_RES_ID.
                if (url != null && url.contains("24FH")) {
                    iconRes = IconCompat.createWithResource(context, R.drawable.ic_nfc_card);
                } else {
                    iconRes = IconCompat.createWithResource(context, DeviceImageLoader.DEFAULT_ICON_RES_ID);
                }
                requestPinShortcut(context, iconRes, shortcutInfoIntent, type, device);
            }
        });
    }

    /**
     * Scans the pinned shortcuts for the given id; a throwing or null list counts as not found. On
     * the first id match it returns true, except when AppContextHelper.isEmuiDevice() holds, where
     * it is true only for a disabled shortcut.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static boolean isShortcutExist(ShortcutManager shortcutManager, String shortcutId) {
        List<ShortcutInfo> shortcuts = null;
        try {
            shortcuts = shortcutManager.getPinnedShortcuts();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, "error occurs.");
        }
        if (shortcuts == null) {
            return false;
        }
        int count = shortcuts.size();
        for (ShortcutInfo shortcutInfo : shortcuts) {
            if (shortcutInfo == null) {
                Logger.warn(true, TAG, "shortcutInfo is null");
                continue;
            }
            Logger.info(true, TAG, "count =", count, "shortcut deviceId=",
                    SecurityHelper.maskSensitive(shortcutInfo.getId()));
            if (TextUtils.equals(shortcutId, shortcutInfo.getId())) {
                if (AppContextHelper.isEmuiDevice()) {
                    return !shortcutInfo.isEnabled();
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 禁用对应快捷方式
     *
     * @param context    上下文
     * @param id 快捷键关联id
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void removeShortCut(final Context context, final String id) {
        // Disables, greying out but not removing, the first pinned shortcut whose id equals id,
        // using a comparison that accepts null. Other ids are untouched, and no match does
        // nothing.
        if (context == null) {
            Logger.warn(true, TAG, "removeShortCut context is null");
            return;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            Logger.warn(true, TAG, "shortcutManager is null");
            return;
        }

        List<ShortcutInfo> lists = null;
        try {
            lists = shortcutManager.getPinnedShortcuts();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, "error occurs");
            return;
        }
        for (ShortcutInfo shortcutInfo : lists) {
            if (shortcutInfo == null) {
                continue;
            }
            if (!StringUtils2.equalsNullSafe(id, shortcutInfo.getId())) {
                continue;
            }
            try {
                shortcutManager.disableShortcuts(Arrays.asList(shortcutInfo.getId().toString()));
                shortcutInfo.getShortLabel();
            } catch (IllegalStateException | IllegalArgumentException e) {
                Logger.error(true, TAG, "error occurs when disable shortcut");
            }
            // The loop stops after the first match whether or not disabling threw.
            break;
        }
    }

    /**
     * 删除其他快捷方式，只留下参数内的快捷方式
     *
     * @param context    上下文
     * @param exceptId 设备列表
     */
    public static void disableShortcutExceptId(Context context, List<AiLifeDeviceEntity> exceptId) {
        // Re-enables shortcuts of the listed devices and disables every other pinned shortcut. Two
        // kinds are left exactly as they are: group-device shortcuts collected in recoverIdList,
        // and plugin shortcuts.
        if (context == null) {
            Logger.warn(true, TAG, "disableShortcutExceptId context is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                Logger.warn(true, TAG, "shortcutManager is null");
                return;
            }

            List<String> shortcutList = getIdList(context);
            List<String> recoverList = ListUtils.newStringList();
            if (shortcutList == null) {
                Logger.warn(true, TAG, "disableShortcutExceptId shortcutList == null");
                return;
            }
            List<String> recoverIdList = new ArrayList<>();
            // A non-empty list fills recoverList and recoverIdList; a null or empty list first
            // disables every pinned shortcut and leaves recoverList empty.
            if (exceptId != null && exceptId.size() > 0) {
                recoverList = getRecoverList(context, exceptId, recoverIdList);
            } else {
                disableAllShortcuts(context);
            }

            // Enabling comes first, so shortcuts of listed devices that were greyed earlier are
            // restored before the remaining ones are disabled.
            manager.enableShortcuts(recoverList);

            // Example: with pinned ids [A, B, C, P], A in recoverList, B a group device in
            // recoverIdList and P a plugin shortcut, disableList ends as [C].
            List<String> disableList = ListUtils.newStringList();
            disableList.addAll(shortcutList);
            disableList.removeAll(recoverList);
            disableList.removeAll(recoverIdList);
            disableList.removeAll(getPluginIdList(context));
            try {
                manager.disableShortcuts(disableList);
            } catch (IllegalStateException | IllegalArgumentException e) {
                Logger.error(true, TAG, "error occurs when disable shortcut");
            }
        }
    }

    /**
     * 将所有设备置灰
     *
     * @param context    上下文
     */
    public static void disableAllShortcuts(Context context) {
        // Collects the id of every non-null pinned shortcut and disables them all in one call;
        // does nothing below API 26.
        if (context == null) {
            Logger.warn(true, TAG, "disableAllShortcuts context is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                Logger.warn(true, TAG, "shortcutManager is null");
                return;
            }

            List<ShortcutInfo> lists = null;
            try {
                lists = shortcutManager.getPinnedShortcuts();
            } catch (IllegalStateException e) {
                Logger.error(true, TAG, "error occurs");
                return;
            }
            if (lists == null) {
                Logger.warn(true, TAG, "disable AllShortcuts the list is null");
                return;
            }
            ArrayList<String> disableList = ListUtils.newStringList();
            for (ShortcutInfo shortcutInfo : lists) {
                if (shortcutInfo == null) {
                    continue;
                }
                disableList.add(shortcutInfo.getId());
            }
            try {
                shortcutManager.disableShortcuts(disableList);
            } catch (IllegalStateException | IllegalArgumentException e) {
                Logger.error(true, TAG, "error occurs when disable shortcut");
            }
        }
    }

    /**
     * For each listed device, works out which pinned shortcut ids to re-enable. A matched group
     * device with a non-empty group product id goes to recoverIdList instead, and its child check
     * is skipped. Otherwise the device id or the name is added, depending on which flag
     * hasShortCut set.
     */
    public static List<String> getRecoverList(Context context, List<AiLifeDeviceEntity> exceptId,
                                               List<String> recoverIdList) {
        List<String> recoverList = ListUtils.newStringList();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return recoverList;
        }
        for (AiLifeDeviceEntity item : exceptId) {
            if (item == null) {
                continue;
            }
            String deviceId = item.getDeviceId();
            String deviceName = item.getDeviceName();
            // hasShortCut resets and sets sIsFromId and sIsFromLable, so they are read here,
            // before the child check below calls hasShortCut again and overwrites them.
            if (hasShortCut(context, deviceId, deviceName)) {
                if (!TextUtils.isEmpty(GetDeviceInfoUtils.getDeviceGroupProductId(item.getProdId()))
                    && DeviceGroupChecker.isGroupDevice(item)) {
                    recoverIdList.add(deviceId);
                    continue;
                } else {
                    if (sIsFromId) {
                        recoverList.add(deviceId);
                    }
                    if (sIsFromLable) {
                        recoverList.add(deviceName);
                    }
                }
            }
            // Devices without an id skip the router child check; the match above still ran for
            // them.
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }
            String id = SharedHelpers.concatPair(deviceId, ENUM_ROUTER_CHILD_TYPE);
            String childName = item.getDeviceName();
            if (hasShortCut(context, id, childName)) {
                // The child entry is the device id with the type string appended: for device
                // "dev1" it is "dev1router_child_type".
                recoverList.add(deviceId + ENUM_ROUTER_CHILD_TYPE);
            }
        }
        return recoverList;
    }

    /**
     * 获取快捷键Id list
     *
     * @param context    上下文
     * @return list
     */
    public static List<String> getIdList(Context context) {
        // Ids of every non-null pinned shortcut; the list stays empty below API 25, without a
        // manager, or when reading the pinned list throws.
        List<String> idList = ListUtils.newStringList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                Logger.warn(true, TAG, "shortcutManager is null");
                return idList;
            }

            List<ShortcutInfo> lists = null;
            try {
                lists = manager.getPinnedShortcuts();
            } catch (IllegalStateException e) {
                Logger.error(true, TAG, "error occurs");
                return idList;
            }
            for (ShortcutInfo shortcutInfo : lists) {
                if (shortcutInfo == null) {
                    continue;
                }
                idList.add(shortcutInfo.getId());
            }
        }
        return idList;
    }

    /**
     * 获取插件类型的快捷方式id
     *
     * @param context    上下文
     * @return 插件id列表
     */
    public static List<String> getPluginIdList(Context context) {
        // Collects ids of pinned shortcuts whose intent extras hold exec_type equal to
        // "plugin_type", skipping shortcuts without an intent or extras. disableShortcutExceptId
        // subtracts these ids, so plugin shortcuts keep their current state.
        List<String> pluginList = ListUtils.newPluginList();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || context == null) {
            return pluginList;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            Logger.warn(true, TAG, "shortcutManager is null");
            return pluginList;
        }

        List<ShortcutInfo> lists = null;
        try {
            lists = manager.getPinnedShortcuts();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, "error occurs");
            return pluginList;
        }
        for (ShortcutInfo shortcutInfo : lists) {
            if (shortcutInfo == null) {
                continue;
            }
            String pluginId = shortcutInfo.getId();
            Intent intent = shortcutInfo.getIntent();
            if (intent == null || intent.getExtras() == null) {
                continue;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                continue;
            }
            String exceType = bundle.getString(EXEC_TYPE);
            if (TextUtils.equals(exceType, PLUGIN_TYPE)) {
                pluginList.add(pluginId);
            }
        }
        return pluginList;
    }

    /**
     * 是否存在对应快捷键
     *
     * @param context    上下文
     * @param id 对应id
     * @param name 对应名称
     * @return 是否存在快捷键
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static boolean hasShortCut(Context context, String id, String name) {
        // Both flags are reset first, so a false result leaves both false. On a true result
        // exactly one is set: the first matching pinned shortcut decides, and for it an id match
        // is checked before a name match.
        sIsFromId = false;
        sIsFromLable = false;

        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            Logger.warn(true, TAG, "shortcutManager is null");
            return false;
        }

        List<ShortcutInfo> lists = null;
        try {
            lists = manager.getPinnedShortcuts();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, "error occurs");
            return false;
        }
        for (ShortcutInfo shortcutInfo : lists) {
            if (shortcutInfo == null) {
                continue;
            }
            shortcutInfo.getShortLabel();
        }
        for (ShortcutInfo shortcutInfo : lists) {
            if (shortcutInfo == null) {
                continue;
            }
            if (TextUtils.equals(id, shortcutInfo.getId())) {
                sIsFromId = true;
                return true;
            }
            // The name is compared with each shortcut's id, so this finds shortcuts whose id
            // equals the device name.
            if (TextUtils.equals(name, shortcutInfo.getId())) {
                sIsFromLable = true;
                return true;
            }
        }

        return false;
    }

    /**
     * The FIRST_TIP preference is written right after the first toast, so later calls show nothing
     * until that preference is cleared.
     */
    public static void showTipToast(Context context) {
        if (!PreferenceUtil.getBoolean(context, FIRST_TIP, false)) {
            ToastUtil.showToastById(R.string.short_cut_access_tip);
            PreferenceUtil.putBoolean(context, FIRST_TIP, true);
        }
    }

    /**
     * Maps "device_type" and "router_child_type" to their constants; anything else, including null
     * and "scene_type", becomes SCENE_TYPE.
     */
    public static ShortcutType setShortcutType(String type) {
        if (ShortcutType.DEVICE_TYPE.mName.equals(type)) {
            return ShortcutType.DEVICE_TYPE;
        } else if (ShortcutType.ROUTER_CHILD_TYPE.mName.equals(type)) {
            return ShortcutType.ROUTER_CHILD_TYPE;
        } else {
            return ShortcutType.SCENE_TYPE;
        }
    }

    /**
     * Only these three values are filled in; all other fields of the entity keep their defaults.
     */
    public static HomeDeviceCard setDevice(String title, String productId, String deviceId) {
        // The shortcut's card carries the id, name and product of the device the shortcut opens;
        // a router child's shortcut is made for the child itself, so its id and name are these too.
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setProductId(productId);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(title);
        entity.setDeviceInfo(deviceInfo);
        return new HomeDeviceCard(entity, 0);
    }

    /**
     * Legacy icon path for devices and scenes. It loads the image, rescales it for the matching
     * model or checks it against the size limit, draws it onto the background, attaches it and
     * sends the install broadcast. On load failure it sends the app logo resource instead, so a
     * failed download still installs a shortcut. A null bitmap or null composite sends nothing.
     */
    public static void downloadIcon(final Context context, final ShortcutType type,
                                     final Intent shortcut, String iconUrl, HomeDeviceCard device) {
        ImageLoader.loadImage(iconUrl, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(String url, Bitmap bitmap) {
                Logger.warn(true, TAG, "The Image is load success for url");
                String model = DeviceInfoUtil.getDeviceModel();
                if (bitmap == null) {
                    Logger.warn(true, "Bitmap is empty");
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Same model-specific scaling as in dealChildCutType, with the background drawn
                // after scaling.
                if (VIVO_Y66.equals(model) && width != 0 && height != 0) {
                    float scaleWidth = ObjectConvertUtil.intToFloat(DEVICE_ICON_ON_VIVO_Y66) / width;
                    float scaleHeight = (float) DEVICE_ICON_ON_VIVO_Y66 / (float) height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap ivWry = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    Bitmap shortCutBitmap = createShortCutBitmap(context,ivWry);
                    if (shortCutBitmap == null) {
                        return;
                    }
                    shortcut.putExtra(EXTRA_SHORTCUT_ICON, shortCutBitmap);
                } else {
                    Bitmap validBitmap = getValidBitmap(context, bitmap);
                    if (validBitmap != null) {
                        Bitmap shortCutBitmap = createShortCutBitmap(context,validBitmap);
                        if (shortCutBitmap == null) {
                            return;
                        }
                        shortcut.putExtra(EXTRA_SHORTCUT_ICON, shortCutBitmap);
                    } else {
                        Logger.warn(true, TAG, "bitmap is invalid");
                        return;
                    }
                }
                // Reached only after an icon extra is attached, and is followed by the device
                // report, as in dealChildCutType.
                BroadcastUtil.sendSystemBroadcast(context, shortcut);
                DeviceReporter.reportShortcutDevice(device.getDeviceId());
            }

            @Override
            public void onFailure(String url) {
                Logger.warn(true, TAG, "The Image is load failed ,use the default url");
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
                        context, R.drawable.app_logo);
                shortcut.putExtra(EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                BroadcastUtil.sendSystemBroadcast(context, shortcut);
                DeviceReporter.reportShortcutDevice(device.getDeviceId());
            }
        });
    }

    /**
     * Resolves the icon URL in two steps: the online device URI is looked up first and then passed
     * to the stereo icon lookup. A null card yields "", which the image loader then receives.
     */
    public static String getDeviceIconUrl(HomeDeviceCard device) {
        if (device == null) {
            return "";
        }
        String onlineDeviceUri = DeviceUriCommUtils.getOnlineDeviceUri(
                device.getProductId(), device.getDeviceId());
        return DeviceUriCommUtils.getMainStereoDeviceIcon(device.getProductId(), device.getDeviceId(), onlineDeviceUri);
    }

    /**
     * 生成带背景的快捷方式
     *
     * @param context    上下文
     * @param bitmap 当前新生成的bitmap
     * @return bitmap
     */
    public static Bitmap createShortCutBitmap(Context context,Bitmap bitmap){
        // Returns the input unchanged when it or the context is null, or when
        // AppContextHelper.isVivoDevice() holds. Otherwise it draws the bitmap centred on the
        // short_cut_background drawable through BitmapUtils.drawCenteredBitmap. Callers stop their
        // pin or broadcast on a null result.
        if ((bitmap != null) && (context != null)) {
            if (AppContextHelper.isVivoDevice()) {
                Logger.info(true, TAG, "createShortCutBitmap vivo not add background");
                return bitmap;
            }
            Resources resources = context.getResources();
            Bitmap background = BitmapFactory.decodeResource(resources,R.drawable.short_cut_background);
            return BitmapUtils.drawCenteredBitmap(background,bitmap);
        }
        return bitmap;
    }

    /**
     * Rebuilds the label and launch intent of the shortcut whose id is deviceId, with the same
     * extras createShortcut sets. updateShortcuts touches only existing shortcuts, so an unknown
     * id changes nothing, and the icon stays as it was.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void updateShortCut(Context context, String deviceId, String shortcutName, String execType) {
        if (context == null) {
            Logger.warn(true, TAG, "updateShortCut context is null");
            return;
        }
        Intent deviceIntent = new Intent(context, ShortCutExecActivity.class);
        deviceIntent.setAction(ACTIVITY_ACTION);
        deviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deviceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 设置快捷方式执行设备ID
        Bundle bundle = SharedHelpers.newBuilderFourStrings(EXEC_FROM, EXEC_FROM_SHORTCUT, EXEC_ID, deviceId);
        // 设置快捷方式执行设备类型
        bundle.putString(EXEC_TYPE, execType);
        deviceIntent.putExtras(bundle);
        if (TextUtils.isEmpty(shortcutName)) {
            Logger.warn(true, TAG, "updateShortCut shortcutName=null");
            shortcutName = TEMP_SHORT_CUT_NAME;
        }
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, deviceId)
                .setShortLabel(shortcutName)
                .setIntent(deviceIntent)
                .build();

        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            Logger.warn(true, TAG, "shortcutManager is null");
            return;
        }
        try {
            List<ShortcutInfo> lists = new ArrayList<>();
            lists.add(shortcutInfo);
            manager.updateShortcuts(lists);
        } catch (IllegalStateException | IllegalArgumentException e) {
            Logger.error(true, TAG, "error occurs when update shortcut");
        }
    }

    /**
     * 批量更新设备
     * @param context 上下文
     * @param enableList 是否可以启动
     * @param updateList 需要修改的设备列表
     */
    public static void updateShortCuts(Context context, boolean enableList, List<String> updateList) {
        // Enables or disables, in one call, the pinned shortcuts in updateList whose state differs
        // from enableList; a null context, an empty list or an API below 26 returns early.
        if (context == null || CollectionUtil.isEmpty(updateList)) {
            Logger.warn(true, TAG, "updateShortCuts context is null or device Ids is empty");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            Logger.warn( true,TAG, "shortcutManager is null");
            return;
        }
        List<ShortcutInfo> shortcutInfos = null;
        try {
            shortcutInfos = shortcutManager.getPinnedShortcuts();
        } catch (IllegalStateException e) {
            Logger.error(true, TAG, "error occurs");
            return;
        }
        if (shortcutInfos == null) {
            Logger.warn(true, TAG, "update shortcuts the list is null");
            return;
        }
        ArrayList<String> shortcutIds = ListUtils.newStringList();
        for (ShortcutInfo shortcutInfo : shortcutInfos) {
            if (shortcutInfo == null) {
                continue;
            }
            // 只处理需要修改的设备
            if (shortcutInfo.isEnabled() ^ enableList && updateList.contains(shortcutInfo.getId())) {
                shortcutIds.add(shortcutInfo.getId());
            }
        }
        try {
            // When no shortcut needs changing, an empty id list is still passed to the manager.
            if (enableList) {
                shortcutManager.enableShortcuts(shortcutIds);
            } else {
                shortcutManager.disableShortcuts(shortcutIds);
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            Logger.error(true, TAG, "error occurs when update shortcut");
        }
    }

}
