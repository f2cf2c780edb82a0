/*
 * Feeds a RecyclerView with a flat list built from DeviceUpgradeItem objects: a header row, then
 * one row per item, with a second header after the first item when that item is the app itself
 * (device type "APP") and devices follow. getItemCount, getItemViewType and getDeviceItem must
 * agree on that position mapping, because binding and button taps both resolve rows through
 * getDeviceItem. onBindViewHolder turns each item's online, version, progress, state and error
 * fields into the row's icon, texts, button and progress bar. A tap on a row's button goes to
 * onUpgradeButtonClick, which reaches the owning DeviceUpgradeActivity and its presenter through
 * the action listener. It then starts, resumes or cancels the app download, or runs a device
 * upgrade through network, gateway, battery, stereo and version checks.
 */
package com.huawei.smarthome.about.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LowBatteryDialogClickListener;
import cafebabe.ApkInstallCallback;
import cafebabe.ApkFileHelper;
import cafebabe.StringUtils2;
import cafebabe.DeviceUpgradeCallback;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.DeviceListUtil;
import cafebabe.DeviceImageLoader;
import cafebabe.LocaleTagUtil;
import cafebabe.UpgradeDescriptionArrowListener;
import cafebabe.ListUtils;
import cafebabe.UpgradeRowClickListener;
import cafebabe.NetworkUtils;
import cafebabe.NotAllowDialogListener;
import cafebabe.UpgradeDialogHolder;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUpgradeHelper2;
import cafebabe.ApkUpgradeUtils;
import cafebabe.DeviceUpgradePresenter;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.about.R;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.List;
import java.util.Map;

public class UpgradeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag used by the warnings in getAiSpeakerChangeLog; the other log calls in this class
     * pass their own tags.
     */
    private static final String TAG = "UpgradeRecyclerViewAdapter";

    // 应用自身条目的设备类型
    private static final String APK_KEY = "APP";

    // 应用自身条目的设备ID
    private static final String APP_DEVICE_ID = "app";

    /**
     * Device type compared in both the click handler and binding. A tap on such a row goes to
     * openRouterDeviceUpdate before any network check, and at 100% progress the row shows the
     * upgrading text with the bar hidden.
     */
    private static final String CONSTANT_001 = "001";

    /**
     * Second device type that, like CONSTANT_001, gets the version arrow, the row click listener
     * and the update_router_new_version text instead of a current-version line.
     */
    private static final String CONSTANT_061 = "061";

    /**
     * A progress value equal to this keeps an upgrading row out of the progress display in
     * onBindViewHolder, so the row falls through to the not-upgrading button logic.
     */
    private static final int INVALID_PROGRESS = -1;

    /**
     * Upper bound of a displayable progress. A progress equal to it selects the completed-step
     * texts, and the bar is filled to it when errorCode is 0.
     */
    private static final int MAX_PROGRESS = 100;

    // 检查版本超时消息
    private static final int MSG_CHECK_VERSION_TIMEOUT = 3;

    /**
     * Delay of the timeout message posted to the presenter's handler when a version check starts.
     * While that message is still queued, further checks are refused, which keeps a second check
     * from starting within the 15 seconds.
     */
    private static final long CHECK_VERSION_TIMEOUT_MS = 15000L;

    /**
     * Used for every string, color and resource lookup while binding; onBindViewHolder draws
     * nothing while it is null.
     */
    public Context context;

    /**
     * Created from context in the constructor. It stays null when the adapter was built with a
     * null context, and onCreateViewHolder then returns null.
     */
    public LayoutInflater inflater;

    /**
     * Backing rows, in which the first element decides whether the app header layout is used.
     * onUpgradeButtonClick may replace this reference with the presenter's list when it cancels an
     * app download.
     */
    public List<DeviceUpgradeItem> deviceItems;

    /**
     * Must be a DeviceUpgradeActivity.UpgradeActionHandler, because onUpgradeButtonClick casts it
     * to reach the activity. It is read when holders are created, so it has to be set before the
     * list first inflates rows.
     */
    public UpgradeActionListener actionListener;

    /**
     * Only checked for null here: when it is set, rows of the two router-type device types get an
     * UpgradeRowClickListener on the whole row.
     */
    public ItemClickListener itemClickListener;

    /**
     * When set, this must be a DeviceUpgradeCallback, since readyBindView casts it. Binding an
     * upgrading row then asks its activity to update warning visibility.
     */
    public ViewHolderListener viewHolderListener;

    /**
     * Maps a product id to an icon path that is appended to the cloud root to form a device icon
     * URL. When the map is null, device rows load an empty URL.
     */
    public Map<String, String> productNameMap;

    /**
     * 构造方法
     *
     * @param context 上下文，本类中需要把Context转化为LayoutInflater使用
     */
    public UpgradeRecyclerViewAdapter(Context context, List<DeviceUpgradeItem> deviceItems) {
        // The list is stored by reference, so later changes to that same list show after a notify
        // call.
        this.context = context;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }

        this.deviceItems = deviceItems;
    }

    /**
     * Maps an adapter position back to a list element by subtracting the header rows. With [APP,
     * d1, d2] the rows are header, app, header, d1, d2, so position 4 gives 4-1=3, then 3-1=2,
     * which is d2, and position 1 gives the app at index 0. A null list, position 0 and
     * out-of-range results all return null. With an empty list the position is left as it is, so
     * every index fails the size check.
     */
    public DeviceUpgradeItem getDeviceItem(int position) {
        int currentItemNum = position;
        if (deviceItems != null && deviceItems.size() > 0) {
            // 减去标题行；首项为应用时，除应用条目外再减去设备列表的标题行
            currentItemNum = position - 1;
            // The extra subtraction needs the app item plus at least one device, which matches the
            // second header that getItemCount adds only in that case.
            if (deviceItems.size() > 1 && TextUtils.equals(deviceItems.get(0).getDeviceType(),
                    UpgradeRecyclerViewAdapter.APK_KEY) && currentItemNum > 0) {
                currentItemNum = currentItemNum - 1;
            }
        }

        if (deviceItems != null && (deviceItems.size() <= currentItemNum || currentItemNum < 0)) {
            return null;
        }

        if (deviceItems == null) {
            return null;
        }

        return deviceItems.get(currentItemNum);
    }

    /**
     * Counts one header plus every item, and adds a second header when the app item leads and
     * devices follow. So [APP] gives 2, [APP, d1, d2] gives 5 and [d1, d2] gives 3. A null or
     * empty list gives 0, so no header shows without items.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (deviceItems != null && deviceItems.size() > 0) {
            itemCount = deviceItems.size() + 1;
            if (deviceItems.size() > 1 && TextUtils.equals(deviceItems.get(0).getDeviceType(),
                    UpgradeRecyclerViewAdapter.APK_KEY)) {
                itemCount = itemCount + 1;
            }
        }
        return itemCount;
    }

    /**
     * Assigns the ItemType with the same layout as getItemCount. With the app first, position 0 is
     * its header, 1 its row, 2 the device header and later positions are devices; without the app,
     * position 0 is the device header. A null or empty list defers to the superclass, but
     * getItemCount reports no rows in that case.
     */
    @Override
    public int getItemViewType(int position) {
        if (deviceItems != null && deviceItems.size() > 0) {
            if (TextUtils.equals(deviceItems.get(0).getDeviceType(), APK_KEY)) {
                // A lone app item has no device header, so every position past 0 is the app row.
                if (deviceItems.size() == 1) {
                    if (position == 0) {
                        return ItemType.APK_TITLE;
                    }
                    return ItemType.DEVIDE_ITEM_APK;
                }
                if (position == 0) {
                    return ItemType.APK_TITLE;
                }
                if (position == 1) {
                    return ItemType.DEVIDE_ITEM_APK;
                }
                if (position == 2) {
                    return ItemType.DEVIDE_TITLE;
                }
                return ItemType.ITEM_DEVICE;
            } else {
                if (position == 0) {
                    return ItemType.DEVIDE_TITLE;
                }
                return ItemType.ITEM_DEVICE;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Inflates the device layout for both app and device rows and the header layout for both
     * header types. The header type is recorded on the holder so binding can choose its title.
     * Unknown types, and a missing inflater, return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            return null;
        }

        if (viewType == ItemType.ITEM_DEVICE || viewType == ItemType.DEVIDE_ITEM_APK) {
            final View view = inflater.inflate(R.layout.item_upgrade_device, parent, false);
            DeviceViewHolder deviceHolder = new DeviceViewHolder(view);

            // The listener is attached once per holder and reads the holder's current adapter
            // position at click time, so a recycled holder acts on the row it now shows. It is
            // only attached when actionListener is already set at this point.
            if (actionListener != null && deviceHolder.tipsButton != null) {
                deviceHolder.tipsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // has no current position, and onUpgradeButtonClick ignores that value.
                        int posttion = deviceHolder.getAdapterPosition();
                        onUpgradeButtonClick(posttion);
                    }
                });
            }

            return deviceHolder;
        } else if (viewType == ItemType.APK_TITLE || viewType == ItemType.DEVIDE_TITLE) {
            View view = inflater.inflate(R.layout.item_upgrade_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(view);
            holder.viewType = viewType;
            return holder;
        } else {
            return null;
        }
    }

    /**
     * Resolves the tapped row and dispatches by device type. The app row cancels, resumes or
     * starts the APK download, the CONSTANT_001 type opens its own update flow, and other devices
     * go through network, gateway-conflict, low-battery, stereo and version checks before
     * startToDownloadVersion. The row's presenter entry is marked upgrading before any branch
     * runs, including branches that return without starting anything.
     */
    private void onUpgradeButtonClick(int position) {
        // The row is resolved with the adapter held by the activity, not necessarily this
        // instance, so both must describe the same list.
        DeviceUpgradeActivity activity =
                ((DeviceUpgradeActivity.UpgradeActionHandler) actionListener).activity;
        UpgradeRecyclerViewAdapter adapter = activity.adapter;
        if (adapter == null || position == -1) {
            return;
        }

        DeviceUpgradeItem item = adapter.getDeviceItem(position);
        // The upgrading flag is set on the presenter list at the index of the resolved item, so
        // title rows set no flag.
        int itemIndex = item == null ? -1 : adapter.deviceItems.indexOf(item);
        // The index found in deviceItems is used on the presenter's mOnlineAndNewDataList, so both
        // lists must hold the items in the same order.
        if (itemIndex >= 0 && activity.presenter.mOnlineAndNewDataList.size() > itemIndex) {
            DeviceUpgradeItem listItem = activity.presenter.mOnlineAndNewDataList.get(itemIndex);
            if (listItem != null) {
                listItem.setIsUpgrading(true);
            }
        }
        if (item == null) {
            return;
        }

        // 海外区域只处理应用自身的升级
        if (CustCommUtil.isGlobalRegion() && !TextUtils.equals(item.getDeviceType(), APK_KEY)) {
            return;
        }

        if (TextUtils.equals(item.getDeviceType(), APK_KEY)) {
            if (activity.isAppDownloading) {
                // 下载中再次点击则取消下载并复位应用条目
                if (!ApkUpgradeUtils.isApkDownloaded(activity)) {
                    ApkFileHelper fileHelper = ApkUpgradeUtils.getFileHelper();
                    // Removes the download task by its fixed file name and group, then registers a
                    // new install callback on the dialog holder for the next download.
                    fileHelper.removeTask("SmartHome.apk", fileHelper.taskGroup);
                    UpgradeDialogHolder.getInstance(activity).registerInstallCallback(new ApkInstallCallback(activity));
                    // mCurrentItem is reset to a fresh offer: not upgrading, new version
                    // available, progress 0 and state 0. It is written back to index 0, where the
                    // app item sits at the head of the list.
                    DeviceUpgradeItem appItem = activity.presenter.mCurrentItem;
                    if (appItem != null) {
                        appItem.setIsUpgrading(false);
                        appItem.setHasNewVersion(true);
                        appItem.setUpgradeProgress(0);
                        appItem.setState(0);
                        activity.presenter.mOnlineAndNewDataList.set(0, appItem);
                        UpgradeRecyclerViewAdapter activityAdapter = activity.adapter;
                        // Points the activity's adapter at the presenter list itself before a full
                        // refresh, so binding reads the restored item.
                        activityAdapter.deviceItems = activity.presenter.mOnlineAndNewDataList;
                        activityAdapter.notifyDataSetChanged();
                        // Clearing the flag makes the next tap take the start or resume branch
                        // instead of cancelling again.
                        activity.isAppDownloading = false;
                        activity.presenter.mCurrentItem = appItem;
                    }
                }
            } else if (!NetworkUtils.isNetworkAvailable(activity.context)) {
                ToastUtil.showToast(activity.context,
                        activity.getString(R.string.feedback_no_network_connection_prompt));
            } else if (activity.presenter.mUpgradingDeviceIds.contains(APP_DEVICE_ID)) {
                // When the app id is already among the upgrading ids, the existing task is
                // restarted from the stored download URL instead of a new download starting;
                // nothing happens if no upgrade info is held.
                ApkUpgradeInfo upgradeInfo = activity.apkUpgradeInfo;
                if (upgradeInfo != null) {
                    String downloadUrl = upgradeInfo.getDownurl_();
                    ApkUpgradeUtils.getFileHelper().startTask(downloadUrl);
                }
            } else {
                // First download: the stored upgrade info is handed to the helper.
                DeviceUpgradeHelper2.startDownloadApk(activity.apkUpgradeInfo);
            }
        } else if (TextUtils.equals(item.getDeviceType(), CONSTANT_001)) {
            // This type skips the network, gateway, battery and stereo checks below.
            DeviceUpgradeHelper2.openRouterDeviceUpdate(activity, item);
        } else if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            ToastUtil.showToast(activity.context,
                    activity.getString(R.string.feedback_no_network_connection_prompt));
        } else if (DeviceUpgradeHelper.hasSameGatewayUpgrading(item, activity.presenter.mOnlineAndNewDataList)) {
            // The gateway/child conflict check of the device info page's upgrade tap.
            UpgradeDialogHolder dialogManager = UpgradeDialogHolder.getInstance(activity);
            // The dialog is built only when the holder has a context and the message resolved. If
            // either is missing, a warning is logged and the tap ends without a dialog.
            String message = activity.getString(R.string.gateway_and_child_device_not_upgrade);
            if (dialogManager.context == null) {
                Logger2.warn(true, "t42", "showNotAllowUpgradeDialog mContext is null");
            } else if (message == null) {
                Logger2.warn(true, "t42", "showNotAllowUpgradeDialog msg is null.");
            } else {
                // Any dialog the holder is showing is dismissed first, and the new one is stored
                // in the holder's dialog field. It is built non-cancelable, ignores outside
                // touches and is closed through NotAllowDialogListener.
                dialogManager.dismissDialog();
                CustomDialog.Builder builder = new CustomDialog.Builder(dialogManager.context);
                builder.title = dialogManager.context.getString(R.string.update);
                builder.message = message;
                builder.cancelable = false;
                builder.setPositiveButton(R.string.add_device_dialog_btn_ok,
                        new NotAllowDialogListener(dialogManager));
                dialogManager.dialog = builder.create();
                dialogManager.dialog.setCanceledOnTouchOutside(false);
                dialogManager.dialog.show();
            }
        } else if (DeviceUpgradeHelper.isLowBattery(DeviceUpgradeHelper.getDeviceEntity(item.getDeviceId()))) {
            // The battery check looks up the device entity by id. The dialog offers only an
            // acknowledge button, handled by LowBatteryDialogClickListener, and cannot be
            // cancelled.
            HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(activity.context);
            builder.setMessage(R.string.low_battery_cannot_upgrade);
            builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
            builder.setPositiveButton(R.string.user_permission_know, new LowBatteryDialogClickListener(activity));
            HarmonyStyleDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // A device whose main stereo mode is empty skips the stereo check. One that reports a
            // mode but is not in the normal stereo state gets a toast and is not upgraded.
            AiLifeDeviceEntity entity = DeviceUpgradeHelper.getDeviceEntity(item.getDeviceId());
            // 立体声组合异常时不允许升级
            if (!TextUtils.isEmpty(DeviceUriCommUtils.getMainStereoMode(entity))
                    && !DeviceUriCommUtils.isNormalStereo(entity)) {
                ToastUtil.showToast(activity.context,
                        activity.getString(R.string.device_upgrade_speaker_stereo_exception_tips));
                return;
            }
            // Products in CONTROL_IN_UPGRADE_LIST are stored as the activity's pending item. If
            // their raw version is not valid, a version check runs first and this tap starts no
            // download.
            if (Constants.CONTROL_IN_UPGRADE_LIST.contains(item.getProductId())) {
                activity.pendingItem = item;
                if (!DeviceListUtil.isValidVersion(item.getRawVersionName())) {
                    // 版本号无效时先检查设备版本
                    DeviceUpgradePresenter presenter = activity.presenter;
                    DeviceUpgradeActivity presenterActivity = presenter.mActivity;
                    if (presenterActivity != null) {
                        // The check runs only with a network connection, when no earlier check's
                        // timeout message is still queued, and when the device is not already
                        // upgrading. Each failed condition shows a toast or writes a log line and
                        // returns.
                        if (!NetworkUtils.isNetworkAvailable(presenterActivity)) {
                            ToastUtil.showToast(presenter.mActivity,
                                    presenter.mActivity.getString(R.string.feedback_no_network_connection_prompt));
                            return;
                        }
                        if (presenter.mHandler.hasMessages(MSG_CHECK_VERSION_TIMEOUT)) {
                            Logger2.warn(true, "w42", "return already has MSG_WHAT_CHECK_VERSION_TIMEOUT");
                            return;
                        }
                        if (presenter.mUpgradingDeviceIds.contains(item.getDeviceId())) {
                            ToastUtil.showToast(presenter.mActivity,
                                    presenter.mActivity.getString(R.string.update_device_device_upgrading));
                            return;
                        }
                        DeviceUpgradeActivity checkingActivity = presenter.mActivity;
                        // The progress dialog is shown before the timeout message is queued and
                        // the check starts, so the queued message both bounds the wait and blocks
                        // repeat taps.
                        checkingActivity.showProgressDialog2(
                                checkingActivity.getString(R.string.settings_click_Check_Update_checking), true);
                        presenter.mHandler.sendEmptyMessageDelayed(MSG_CHECK_VERSION_TIMEOUT, CHECK_VERSION_TIMEOUT_MS);
                        DeviceUpgradeHelper2.startCheckOneVersion(presenter.mActivity, item);
                    }
                    // Returns whether or not the presenter had an activity, so an item with an
                    // invalid version never reaches the download below.
                    return;
                }
            }
            // The start time is stored on the presenter just before the download request.
            activity.presenter.mStartTime = System.currentTimeMillis();
            activity.startToDownloadVersion(item);
        }
    }

    /**
     * Device and app rows are filled from getDeviceItem in a fixed order: icon, name, arrows,
     * version text, then button and bar by upgrade state, then an errorCode override, then the
     * change log. Holders are recycled, so most branches set visibility, text and listeners
     * explicitly. Cases that set nothing, such as an unknown APK state, keep the values left by
     * the holder's earlier row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (context == null) {
            return;
        }

        if (holder instanceof DeviceViewHolder) {
            DeviceUpgradeItem deviceItem = getDeviceItem(position);
            if (deviceItem == null) {
                return;
            }

            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            if (deviceViewHolder == null) {
                return;
            }

            ImageView deviceIcon = deviceViewHolder.deviceIcon;
            RelativeLayout blankLayout = deviceViewHolder.blankLayout;
            String deviceId = deviceItem.getDeviceId();
            // Icon and blank area are shown on every row, but the icon is only loaded for non-app
            // rows, so the app row keeps the image it already has.
            deviceIcon.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.VISIBLE);
            AiLifeDeviceEntity deviceInfo;
            if (!TextUtils.equals(deviceId, APP_DEVICE_ID)) {
                // The device record is read from the local database for the current home and the
                // stored last_id value.
                String curHomeId = DataBaseApi.getCurrentHomeId();
                DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(
                        DataBaseApi.getInternalStorage("last_id"), curHomeId, deviceId);
                // 获取设备图标地址
                String tempUrl = "";
                if (deviceInfoTable != null && productNameMap != null
                        && !TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
                    if (TextUtils.equals(deviceId, APP_DEVICE_ID)) {
                        tempUrl = productNameMap.get(APP_DEVICE_ID);
                    } else {
                        deviceInfo = JsonUtils.parseObject(deviceInfoTable.getDeviceInfo(),
                                AiLifeDeviceEntity.class);
                        if (deviceInfo != null) {
                            DeviceInfoEntity info = deviceInfo.getDeviceInfo();
                            if (info != null && !TextUtils.isEmpty(info.getProductId())
                                    && productNameMap.containsKey(info.getProductId())) {
                                // The icon URL is the cloud root followed by the map entry for the
                                // device's product id, when the map has one.
                                StringBuilder baseUrl = new StringBuilder();
                                StringUtils2.appendCloudRoot(baseUrl);
                                baseUrl.append(productNameMap.get(info.getProductId()));
                                tempUrl = baseUrl.toString();
                            }
                            // For smart speakers, a non-empty main-stereo icon replaces the
                            // product icon.
                            if (ProductUtils.isSmartSpeaker(deviceInfoTable.getProductId())) {
                                String iconUrl = DeviceUriCommUtils.getMainStereoDeviceIcon(deviceInfo);
                                if (!TextUtils.isEmpty(iconUrl)) {
                                    tempUrl = iconUrl;
                                }
                            }
                        }
                    }
                }
                String imageUrl = tempUrl;
                // The URL is kept as the icon's tag, so a rebind with the same URL skips
                // reloading, while a recycled holder whose tag differs loads the new image.
                // tempUrl starts as an empty string, so imageUrl is never null here.
                if (!imageUrl.equals(deviceIcon.getTag())) {
                    deviceIcon.setTag(imageUrl);
                    DeviceImageLoader.loadSquareImage(
                            deviceIcon, imageUrl, DeviceImageLoader.defaultOptions);
                }
            }

            String deviceName = deviceItem.getDeviceName();
            String name;
            // An empty or null name shows the unknown-device string.
            if (TextUtils.isEmpty(deviceName)) {
                name = context.getString(R.string.IDS_common_unknown);
            } else {
                name = deviceName;
            }
            deviceViewHolder.nameView.setVisibility(View.VISIBLE);
            deviceViewHolder.nameView.setText(name);

            deviceViewHolder.topNotAppLayout.setVisibility(View.VISIBLE);
            deviceViewHolder.bottomNotAppLayout.setVisibility(View.VISIBLE);
            // Routers ("001" and "061") show the version arrow and a row click listener instead of
            // the unfold arrow. Other rows clear that listener and show the unfold arrow.
            if (TextUtils.equals(deviceItem.getDeviceType(), CONSTANT_001)
                || TextUtils.equals(deviceItem.getDeviceType(), CONSTANT_061)) {
                // 如果是路由器 展示描述
                deviceViewHolder.versionArrow.setVisibility(View.VISIBLE);
                deviceViewHolder.unfoldArrow.setVisibility(View.GONE);
                // The row listener is attached only when itemClickListener is set.
                if (itemClickListener != null) {
                    deviceViewHolder.itemView.setOnClickListener(
                            new UpgradeRowClickListener(this, deviceViewHolder));
                }
            } else {
                deviceViewHolder.versionArrow.setVisibility(View.GONE);
                deviceViewHolder.unfoldArrow.setVisibility(View.VISIBLE);
                deviceViewHolder.itemView.setOnClickListener(null);
            }
            TextView versionView = deviceViewHolder.versionView;
            versionView.setVisibility(View.VISIBLE);
            // Version text in order of priority: offline; then an offered new version, shown by
            // name or with a not-found text; then the router text for both router types; then the
            // current raw version or its not-found text.
            if (!deviceItem.isOnline()) {
                versionView.setText(context.getString(R.string.IDS_plugin_devicelist_remote_state_outline));
            } else {
                if (deviceItem.isHasNewVersion()) {
                    String newVersion = deviceItem.getVersionName();
                    if (!TextUtils.isEmpty(newVersion)) {
                        versionView.setText(context.getString(R.string.update_new_version_message, newVersion));
                    } else {
                        versionView.setText(R.string.update_new_version_message_not_found);
                    }
                } else {
                    String version = deviceItem.getRawVersionName() != null
                        ? deviceItem.getRawVersionName()
                        : "";
                    if (TextUtils.equals(deviceItem.getDeviceType(), CONSTANT_001)) {
                        versionView.setText(R.string.update_router_new_version);
                    } else if (TextUtils.equals(deviceItem.getDeviceType(), CONSTANT_061)) {
                        versionView.setText(R.string.update_router_new_version);
                    } else if (!TextUtils.isEmpty(version)) {
                        versionView.setText(
                            context.getString(R.string.update_current_version_message, version));
                    } else {
                        versionView.setText(R.string.update_current_version_message_not_found);
                    }
                }
            }
            HwButton tipsButton = deviceViewHolder.tipsButton;
            ProgressBar progressBar = deviceViewHolder.progressBar;
            // Button and bar are hidden when there is no new version or the row is offline.
            // Otherwise the button is re-enabled, which undoes a disabled state left by an earlier
            // row, and the branches below decide visibility.
            if (!deviceItem.isHasNewVersion() || !deviceItem.isOnline()) {
                tipsButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                tipsButton.setEnabled(true);
            }
            deviceItem.getUpgradeProgress();
            deviceItem.isUpgrading();
            deviceItem.getDeviceName();
            deviceItem.getState();
            // The progress display needs the upgrading flag and a progress that is not -1 and at
            // most 100; any other row takes the not-upgrading branch.
            if (deviceItem.isUpgrading()
                && deviceItem.getUpgradeProgress() != INVALID_PROGRESS
                && deviceItem.getUpgradeProgress() <= MAX_PROGRESS) {
                deviceViewHolder.tipsButton.setVisibility(View.VISIBLE);
                deviceViewHolder.tipsButton.setTextColor(ContextCompat.getColor(context,
                    R.color.hwbutton_selector_text_normal_emui));
                if (TextUtils.equals(deviceItem.getDeviceType(), APK_KEY)) {
                    // App rows choose the button text from the download state: 1000 the prepare
                    // text, 1001 and 1007 the percentage, 1002, 1003 and 1006 the continue text,
                    // and 1005 the install text. Any other state leaves the button text unchanged.
                    switch (deviceItem.getState()) {
                        case 1000:
                            deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                            deviceViewHolder.tipsButton.setText(R.string.IDS_device_control_replugin_download_prepare);
                            break;
                        case 1001:
                        case 1007: {
                            // The percentage text is the progress followed by " %", so 42 shows
                            // "42 %"; this case does not change the bar's visibility.
                            deviceViewHolder.tipsButton
                                .setText(new StringBuffer(8).append(deviceItem.getUpgradeProgress())
                                    .append(" %"));
                            deviceViewHolder.progressBar.setProgress(deviceItem.getUpgradeProgress());
                            break;
                        }
                        case 1002:
                        case 1003:
                        case 1006:
                            deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                            deviceViewHolder.progressBar.setProgress(deviceItem.getUpgradeProgress());
                            deviceViewHolder.tipsButton.setText(R.string.update_app_contionuation);
                            break;
                        case 1005:
                            deviceViewHolder.tipsButton.setText(R.string.update_app_install);
                            deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                            deviceViewHolder.progressBar.setProgress(deviceItem.getUpgradeProgress());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Device rows at 100 show the upgrading text without a bar for CONSTANT_001,
                    // and the reset text with a full bar for other types. Below 100 they show the
                    // percentage, as the app row does.
                    if (deviceItem.getUpgradeProgress() == MAX_PROGRESS
                        && TextUtils.equals(deviceItem.getDeviceType(), CONSTANT_001)) {
                        deviceViewHolder.tipsButton.setText(R.string.update_device_device_upgrading);
                        deviceViewHolder.progressBar.setVisibility(View.GONE);
                    } else if (deviceItem.getUpgradeProgress() == MAX_PROGRESS) {
                        deviceViewHolder.tipsButton.setText(R.string.update_device_upgrade_reset);
                        deviceViewHolder.progressBar.setProgress(deviceItem.getUpgradeProgress());
                        deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        deviceViewHolder.tipsButton.setText(new StringBuffer(8)
                            .append(deviceItem.getUpgradeProgress())
                            .append(" %"));
                        deviceViewHolder.progressBar.setProgress(deviceItem.getUpgradeProgress());
                        deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Not upgrading: an online row that offers a version, with errorCode 0 or -1, gets
                // an enabled update button and an empty bar; every other row hides both.
                if (deviceItem.isHasNewVersion() && deviceItem.isOnline()
                    && (deviceItem.getErrorCode() == 0
                        || deviceItem.getErrorCode() == -1)) {
                    deviceViewHolder.tipsButton.setVisibility(View.VISIBLE);
                    deviceViewHolder.tipsButton.setTextColor(
                        ContextCompat.getColor(context, R.color.hwbutton_selector_text_normal_emui));
                    deviceViewHolder.tipsButton.setText(context.getResources().getString(R.string.update));
                    deviceViewHolder.tipsButton.setEnabled(true);
                    deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                    deviceViewHolder.progressBar.setProgress(0);
                    deviceViewHolder.progressBar.setPadding(0, 0, 0, 0);
                } else {
                    deviceViewHolder.tipsButton.setVisibility(View.GONE);
                    deviceViewHolder.progressBar.setVisibility(View.GONE);
                }
            }
            // errorCode overrides everything set above. 0 shows a disabled success button with a
            // full bar. 1 shows the already-newest text, and other positive codes show the failed
            // text in a different color; both are disabled with an empty bar. Negative codes leave
            // the earlier state.
            if (deviceItem.getErrorCode() == 0) {
                deviceViewHolder.tipsButton.setVisibility(View.VISIBLE);
                deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                deviceViewHolder.progressBar.setProgress(MAX_PROGRESS);
                deviceViewHolder.tipsButton.setText(context.getString(R.string.update_upgrade_success));
                deviceViewHolder.tipsButton.setEnabled(false);
                deviceViewHolder.tipsButton.setTextColor(ContextCompat.getColor(context,
                    R.color.hwbutton_selector_text_normal_emui));
            } else if (deviceItem.getErrorCode() > 0) {
                deviceItem.getErrorCode();
                deviceViewHolder.tipsButton.setVisibility(View.VISIBLE);
                deviceViewHolder.progressBar.setVisibility(View.VISIBLE);
                deviceViewHolder.progressBar.setProgress(0);
                if (deviceItem.getErrorCode() == 1) {
                    deviceViewHolder.tipsButton.setText(context.getString(R.string.update_current_version_is_newest));
                } else {
                    deviceItem.getErrorCode();
                    deviceViewHolder.tipsButton.setTextColor(
                            ContextCompat.getColor(context, R.color.hilink_suit_distance_far));
                    deviceViewHolder.tipsButton.setText(context.getString(R.string.update_upgrade_failed, ""));
                }
                deviceViewHolder.tipsButton.setEnabled(false);
            }

            String changeLogText = deviceItem.getChangeLogText();
            // 获取系统语言 通过xml 资源处理 更新日志
            String languageTag = LocaleTagUtil.getDisplayLanguageTag();
            if (!TextUtils.isEmpty(languageTag) && !languageTag.equals("zh-CN")) {
                changeLogText = context.getString(
                        com.huawei.smarthome.devicecontrolh5.R.string.new_device_version_found_with_special_hint_message);
            }

            // Type 00A change logs are flattened by getAiSpeakerChangeLog, which after the
            // language swap above may receive the resource text. When parsing yields null or an
            // empty object, that text is returned as it is.
            if ("00A".equals(deviceItem.getDeviceType())) {
                deviceViewHolder.descriptionView.setText(getAiSpeakerChangeLog(changeLogText));
            } else {
                deviceViewHolder.descriptionView.setText(changeLogText);
            }
            // 展开时显示版本描述
            if (deviceItem.isShowDescription()) {
                deviceViewHolder.unfoldArrow.setImageResource(R.drawable.icon_arrow_scene_up);
                deviceViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
            } else {
                deviceViewHolder.descriptionLayout.setVisibility(View.GONE);
                deviceViewHolder.unfoldArrow.setImageResource(R.drawable.icon_arrow_down);
            }
            // A new arrow listener carrying this row's item is set on each bind, so a recycled
            // holder never toggles the item it showed before.
            deviceViewHolder.unfoldArrow.setOnClickListener(
                    new UpgradeDescriptionArrowListener(this, deviceViewHolder, deviceItem));

            // Warning visibility is refreshed through readyBindView only for upgrading rows and
            // only when viewHolderListener is set.
            if (viewHolderListener != null && deviceItem.isUpgrading()) {
                readyBindView(deviceViewHolder);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // The app header gets the app-version title. The device header counts devices without
            // a leading app item, so [APP, d1, d2] passes 2 to the plural string.
            if (header.viewType == ItemType.APK_TITLE) {
                header.titleView.setText(context.getString(R.string.app_version));
            } else {
                if (deviceItems != null && !deviceItems.isEmpty()) {
                    DeviceUpgradeItem deviceTitleItem = ListUtils.getFromListOffset(deviceItems, 0);
                    if (deviceTitleItem == null) {
                        return;
                    }
                    int deviceNum;
                    if (TextUtils.equals(deviceTitleItem.getDeviceType(), APK_KEY)) {
                        deviceNum = deviceItems.size() - 1;
                    } else {
                        deviceNum = deviceItems.size();
                    }
                    header.titleView
                        .setText(
                            context.getResources().getQuantityString(R.plurals.smart_device_new,
                                deviceNum, deviceNum));
                }
            }
        }
    }

    /**
     * 音箱的更新日志为JSON，拼接成"键.值 "的形式，跳过版本、日期和大小
     *
     * @param changeLogText 更新日志
     * @return 展示用的更新日志
     */
    private String getAiSpeakerChangeLog(String changeLogText) {
        // Empty input returns an empty string, and input that parses to null or an empty object is
        // returned unchanged. Otherwise each non-null key except version, date and size is written
        // as key, a dot, its value and a space, in the object's key iteration order. So
        // {"fix":"a","size":"3"} becomes "fix.a ".
        if (TextUtils.isEmpty(changeLogText)) {
            Logger2.warn(true, TAG, "getAiSpeakerChangeLog: changeLogText is null or empty");
            return "";
        }
        JSONObject jsonObject = JsonUtils.parseJsonObject(changeLogText);
        if (jsonObject == null || jsonObject.isEmpty()) {
            Logger2.warn(true, TAG, "getAiSpeakerChangeLog: jsonObject is null");
            return changeLogText;
        }
        StringBuilder builder = new StringBuilder(16);
        for (String key : jsonObject.keySet()) {
            if (key == null || TextUtils.equals(key, "version") || TextUtils.equals(key, "date")
                    || TextUtils.equals(key, "size")) {
                continue;
            }
            builder.append(key);
            builder.append(".");
            builder.append(jsonObject.get(key));
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * Calls updateWarningVisibility on the activity behind viewHolderListener, which must be a
     * DeviceUpgradeCallback; nothing happens while the adapter has no context.
     */
    private void readyBindView(DeviceViewHolder holder) {
        if (context != null) {
            ((DeviceUpgradeCallback) viewHolderListener).activity
                .updateWarningVisibility();
        }
    }

    /**
     * 通用升级的监听器
     */
    public interface UpgradeActionListener {
        void UpdateClicked(DeviceUpgradeItem item);

        void CancelClicked(DeviceUpgradeItem item);
    }

    /**
     * 所有条目的监听器
     */
    public interface ItemClickListener {
        void onItemClick(View view, DeviceUpgradeItem deviceItem);
    }

    /**
     * 放置各种viewholder的回调监听器
     */
    public interface ViewHolderListener {
    }

    /**
     * 条目类型的常量
     */
    private class ItemType {
        // 手机本身的标题
        private static final int APK_TITLE = 0;

        // APK条目
        private static final int DEVIDE_ITEM_APK = 1;

        // 设备列表的标题
        private static final int DEVIDE_TITLE = 2;

        // 设备条目
        private static final int ITEM_DEVICE = 3;
    }

    /**
     * 设备条目
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        // 版本描述的箭头
        public ImageView versionArrow;

        // 顶部布局
        public RelativeLayout topNotAppLayout;

        // 底部布局
        public RelativeLayout bottomNotAppLayout;

        // 设备图标
        public ImageView deviceIcon;

        // 空白布局
        public RelativeLayout blankLayout;

        // 设备名称
        public TextView nameView;

        // 版本号
        public TextView versionView;

        // 按钮
        public HwButton tipsButton;

        // 进度条
        public ProgressBar progressBar;

        // 展开箭头
        public ImageView unfoldArrow;

        // 描述父布局
        public LinearLayout descriptionLayout;

        // 描述内容
        public TextView descriptionView;

        /**
         * Looks up each row view once by id, so binding only touches these fields. Binding uses
         * them without null checks, so the inflated layout has to provide every id.
         */
        private DeviceViewHolder(View itemView) {
            super(itemView);
            versionArrow = itemView.findViewById(R.id.device_solid_version_arrow);
            topNotAppLayout = itemView.findViewById(R.id.rl_top_not_app);
            bottomNotAppLayout = itemView.findViewById(R.id.rl_bottum_not_app);
            deviceIcon = itemView.findViewById(R.id.item_device_update_icon);
            blankLayout = itemView.findViewById(R.id.rl_blank);
            nameView = itemView.findViewById(R.id.item_device_update_name);
            versionView = itemView.findViewById(R.id.item_device_update_version);
            tipsButton = itemView.findViewById(R.id.item_device_update_iv_tips);
            progressBar = itemView.findViewById(R.id.item_device_update_progress_bar);
            unfoldArrow = itemView.findViewById(R.id.unfold_version_arrow);
            descriptionLayout = itemView.findViewById(R.id.ll_version_des);
            descriptionView = itemView.findViewById(R.id.tv_version_des);
        }
    }

    /**
     * 标题条目
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        // header布局
        public View headerView;

        // header标题
        public TextView titleView;

        // viewtype
        public int viewType;

        /**
         * 标题条目
         *
         * @param headerView 标题条目视图
         */
        private HeaderViewHolder(View headerView) {
            // headerView is replaced by its text_header child, whose background is set using the
            // enclosing adapter's context, and the title view is found inside that child. The
            // holder is an inner class, so it can read that context.
            super(headerView);
            this.headerView = headerView.findViewById(R.id.text_header);
            this.headerView
                    .setBackgroundColor(
                            ContextCompat.getColor(context,
                                    R.color.common_emui_background_color));
            titleView = this.headerView.findViewById(R.id.hwsubheader_title_left);
        }
    }

}
