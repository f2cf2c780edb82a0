/*
 * Hosts a device's H5 control page in a WebView as a single-instance activity on top of the shared
 * H5 device activity. init registers for four event-bus names (disconnect, kill, device deletion
 * and cloud data), and onDestroy unregisters them. When the instance is reused, onNewIntent reads
 * the transferred device entity. If the device or the extra parameters changed, it rebuilds the
 * device controller, the H5 URL and the web bridge, and shows a loading state that onResume
 * resolves. Each exit either just finishes or jumps to the main activity, chosen by
 * isExitByBackPressed. In pad landscape, touches outside the window act as a back press.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;

import cafebabe.ActivityStackManager;
import cafebabe.AnalyticsManager;
import cafebabe.AnimationCallback;
import cafebabe.BaseAction;
import cafebabe.AppContextHelper;
import cafebabe.CacheManager;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceWebBridge;
import cafebabe.EventBus;
import cafebabe.JsonUtil3;
import cafebabe.LoadServicesTask;
import cafebabe.Logger;
import cafebabe.NpsCheckManager;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.SnEncoder;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.io.Serializable;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 单实例的H5设备页
 */
public class DeviceH5SingleInstanceActivity extends DeviceH5CommonActivity implements EventBus.EventListener {
    public static final String TAG = DeviceH5SingleInstanceActivity.class.getSimpleName();

    /**
     * Set in onNewIntent when a new H5 URL is built. hideProgressBar clears the WebView history
     * once, at 80% progress, so going back cannot return to the previous device's page.
     */
    public boolean needClearHistory;

    /**
     * 退出时是否只结束当前页面，而不回到主页
     */
    public boolean isExitByBackPressed = false;

    /**
     * Holds the encoded serial number from updateDeviceId, not the entity's device id. onStart
     * records it for statistics.
     */
    public String mDeviceId;

    /**
     * Filled from the launcher data in onNewIntent. A non-empty value forces a page rebuild even
     * when the device id is unchanged.
     */
    public String mExtendParams = null;

    /**
     * A deleted device goes back to the main activity instead of only finishing this page.
     */
    @Override
    public void onDeviceDeleted() {
        returnToMainActivity();
    }

    /**
     * 更新mDeviceId
     */
    public final void updateDeviceId() {
        HiLinkDeviceEntity deviceInfoEntity = deviceEntity;
        if (deviceInfoEntity != null && deviceInfoEntity.getDeviceInfo() != null) {
            // When the entity or its device info is null, mDeviceId keeps its previous value.
            mDeviceId = SnEncoder.encode(deviceEntity.getDeviceInfo().getSn());
        }
    }

    public final void returnToMainActivity() {
        // With the helper cleared, a later onBackPressed in this instance takes the plain
        // super.onBackPressed path instead of the exit animation.
        mAnimationHelper = null;
        ActivityStackManager.getInstance().jumpActivity(DeviceH5SingleInstanceActivity.this,
            "com.huawei.smarthome.activity.MainActivity", null);
        // Jumps by class name, then moves the main activity to the top of the managed stack. There
        // is no enter animation, and this page leaves with anim_activity_out.
        ActivityStackManager.getInstance().moveActivityToTop("com.huawei.smarthome.activity.MainActivity");
        overridePendingTransition(0, R.anim.anim_activity_out);
    }

    /**
     * The four names registered here are exactly the cases handled in onEvent.
     */
    @Override
    public void init() {
        // 注册事件监听器
        EventBus.register(this, 2, "msg_hms_disconnect", "ACTION_KILL_SINGLE_INSTANCE",
            "device_Deleted", "got_device_data_from_cloud");
        // updateDeviceId runs after the base initialisation, so it reads deviceEntity as that step
        // left it.
        super.init();
        updateDeviceId();
        if (mAnimationHelper != null) {
            // The flag is read when the exit animation ends, not when the action is created. A
            // back-press exit only finishes, and any other exit returns to the main page.
            mAnimationHelper.mOnExitAction = new BaseAction() {
                @Override
                public void execute() {
                    // Animation结束的回调
                    if (isExitByBackPressed) {
                        // 主动退出时只结束当前页面
                        finishForSingleInstance();
                    } else {
                        returnToMainActivity();
                    }
                }
            };
        }
    }

    @Override
    public void onBackPressed() {
        // Every back path first dismisses the NPS survey.
        NpsCheckManager.getInstance().dismissWithCallback();
        // When the H5 page has taken over back handling, "goBack" is sent to JS with an empty
        // payload and native handling stops.
        if (isBackPressedOverridden) {
            // 由H5自己处理返回事件
            mWebViewManager.callbackJsResult("goBack", "");
            return;
        }
        // 如果当前h5页面处于显示状态，先让内嵌h5返回上一级
        if (webView.getVisibility() == View.VISIBLE) {
            // Webview是否有返回上一级链接，无则直接关闭activity
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // An entry from the minus screen, while the library is not quitting, finishes
                // directly without the exit animation.
                boolean isJumpFromMinusClick = TextUtils.equals(jumpFromFlag, "jumpFromMinus")
                    && !AppContextHelper.getInstance().isQuitLibrary;
                if (isJumpFromMinusClick) {
                    isExitByBackPressed = true;
                    super.onBackPressed();
                } else {
                    // Without an animation helper, for example after returnToMainActivity cleared
                    // it, a plain back is used.
                    if (mAnimationHelper == null) {
                        super.onBackPressed();
                        return;
                    }
                    // 做退出动画
                    mAnimationHelper.finishWithAnimation();
                }
            }
        } else {
            // A hidden WebView, for example while loading or offline, means there is no page
            // history to walk, so the activity finishes.
            isExitByBackPressed = true;
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed after the base teardown so it is not left attached to a
        // destroyed window.
        super.onDestroy();
        // 解注册事件监听器
        EventBus.unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 事件处理
     *
     * @param event 事件类型
     */
    @Override
    public void onEvent(EventBus.Event event) {
        if (event == null) {
            return;
        }
        String action = event.name;
        if (action != null) {
            switch (action) {
                case "device_Deleted":
                    // Deletion events without an intent, or whose payload is not an
                    // AiLifeDeviceEntity, are ignored.
                    if (event.intent == null) {
                        return;
                    }
                    Serializable serializable = SharedHelpers.getSafeSerializableExtra(event.intent, "entity_key");
                    if (serializable == null || !(serializable instanceof AiLifeDeviceEntity)) {
                        return;
                    }
                    HiLinkDeviceEntity deletedDevice = (AiLifeDeviceEntity) serializable;

                    // Only the device shown here is acted on. If the library is quitting, this
                    // also jumps to the main activity before finishing.
                    if (TextUtils.equals(getCurrentDeviceId(), deletedDevice.getDeviceId())) {
                        if (AppContextHelper.getInstance().isQuitLibrary) {
                            returnToMainActivity();
                        }
                        isExitByBackPressed = true;
                        finish();
                    }
                    break;
                case "ACTION_KILL_SINGLE_INSTANCE": // activity单例的，杀掉
                case "msg_hms_disconnect": // 收到断连事件，退出activity
                    // Both events mark the exit as a plain finish, not a return to the main
                    // activity.
                    isExitByBackPressed = true;
                    finish();
                    break;
                case "got_device_data_from_cloud":
                    // 收到云端下发的数据
                    if (deviceEntity != null && mWebViewManager != null) {
                        // 当云端返回的数据中设备信息发生了变化，刷新出新的设备信息
                        AiLifeDeviceEntity newEntity = DeviceEntityConverter.convert(
                            DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId()));
                        if (newEntity == null) {
                            Logger.error(true, TAG, "deviceEntity == null");
                            return;
                        }
                        deviceEntity = newEntity;
                        List<ServiceEntity> services = newEntity.getServices();
                        // By this point deviceEntity has already been replaced, so an empty
                        // service list still updates the entity.
                        if (services == null || services.isEmpty()) {
                            Logger.error(true, TAG, "serviceEntities needn't to deal with");
                            return;
                        }
                        // Each service is serialized with fastjson and published separately. A
                        // device with three services gives three publishDeviceEvent calls.
                        for (ServiceEntity serviceEntity : services) {
                            String serviceEntityJson = JSON.toJSONString(serviceEntity);
                            // 将新的数据透传给H5
                            mWebViewManager.publishDeviceEvent(serviceEntityJson);
                        }
                    } else {
                        Logger.error(true, TAG, "mDeviceInfo | mWebViewManager == null");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The instance is pushed into the stack manager only when it is not the current activity
        // and its class is not already tracked. This keeps stack-based jumps able to find a reused
        // single instance.
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity != null) {
            String activityName = activity.getClass().getSimpleName();
            String localActivityName = this.getClass().getSimpleName();
            Logger.error(true, TAG, activityName, localActivityName);
            boolean isSameActivity = TextUtils.equals(activityName, localActivityName);
            if (!isSameActivity && !ActivityStackManager.getInstance().hasActivity(this.getClass().getName())) {
                ActivityStackManager.getInstance().pushActivity(this);
            }
        } else if (!ActivityStackManager.getInstance().hasActivity(this.getClass().getName())) {
            ActivityStackManager.getInstance().pushActivity(this);
        }
        if (intent == null) {
            return;
        }
        setActivityAnimationHelper(intent);

        if (mAnimationHelper != null) {
            // The reused instance's exit action is replaced with an AnimationCallback bound to
            // this activity.
            mAnimationHelper.mOnExitAction = new AnimationCallback(this);
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // The new device arrives as JSON under "transfer_device_info_flag". A missing bundle, key
        // or parse result returns before super.onNewIntent is called.
        String lastDeviceInfo = bundle.getString("transfer_device_info_flag");
        if (lastDeviceInfo == null) {
            return;
        }
        AiLifeDeviceEntity mNewDeviceInfo = JsonUtil3.fromJson(lastDeviceInfo, AiLifeDeviceEntity.class);
        if (mNewDeviceInfo == null) {
            Logger.error(true, TAG, "deviceEntity == null");
            return;
        }

        // 这里保留原始的ID用作对比, 实际jump的deviceId的值，在下方赋值动作中
        String oldDeviceId = deviceEntity != null ? deviceEntity.getDeviceId() : "";
        deviceEntity = mNewDeviceInfo;
        // The jump-from value may be JSON for LauncherDataEntity. When it does not parse, the raw
        // string itself becomes the flag.
        launcherData = JsonUtil.parseObject(mNewDeviceInfo.getJumpFrom(), LauncherDataEntity.class);
        if (launcherData != null) {
            jumpFromFlag = launcherData.getFlagJumpFrom();
        } else {
            jumpFromFlag = mNewDeviceInfo.getJumpFrom();
        }
        String newDeviceId = mNewDeviceInfo.getDeviceId();
        Logger.error(true, TAG, "oldDeviceId == ", SecurityHelper.maskSensitive(oldDeviceId), "newDeviceId == ",
            SecurityHelper.maskSensitive(newDeviceId));
        if (titleView != null) {
            titleView.setTitleName(deviceEntity.getDeviceName());
            setupNpsSurvey();
        }
        if (launcherData != null) {
            mExtendParams = launcherData.getExtendParam();
        }

        // 如果deviceId变了，或者有额外参数时，更新设备信息和h5页面
        if (!TextUtils.equals(oldDeviceId, newDeviceId) || !TextUtils.isEmpty(mExtendParams)) {
            updateDeviceId();
            if (currentPropertyMap != null) {
                currentPropertyMap.clear();
            }

            if (originalPropertyMap != null) {
                originalPropertyMap.clear();
            }

            // Property maps and the cache are emptied before a fresh DeviceStateHelper is
            // attached, so values from the previous device do not mix in. Services then load on a
            // background executor.
            CacheManager.clearCache();
            DeviceStateHelper controller = new DeviceStateHelper(this, deviceEntity);
            deviceController = controller;
            controller.registerDeviceListener();
            AiLifeDeviceEntity currentEntity = deviceEntity;
            if (currentEntity != null) {
                BackgroundTaskExecutor.execute(new LoadServicesTask(controller, currentEntity));
            }

            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                // The URL is rebuilt only when isSameProductIdReversed returns false or extend
                // params are present. Otherwise the bridge below reuses the existing h5Url.
                if (!SharedHelpers.isSameProductIdReversed(deviceEntity, mProductId) || !TextUtils.isEmpty(mExtendParams)) {
                    loadDeviceProfile();
                    h5Url = new StringBuilder(IotHostManager.getInstance().getCloudUrlH5()).append(buildH5Url())
                        .toString();
                    needClearHistory = true;
                }
            }

            // The page stays hidden under the loading label until loading progresses. A new bridge
            // is created on every rebuild path.
            mWebViewManager = new DeviceWebBridge(this, webView, h5Url, messageHandler);
            webView.setVisibility(View.INVISIBLE);
            setDeviceNameVisibility(View.VISIBLE);
            setTitleStatus(getString(R.string.IDS_common_loading_label));
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
        // In pad landscape the theme is applied again for the reused instance.
        if (themeHelper != null && DeviceLayoutUtils.isPadLandscape(this)) {
            themeHelper.apply((Context) this);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(DeviceH5SingleInstanceActivity.this)) {
            // The reload only runs when the no-network view is attached, that is, when recovering
            // from an offline state. Otherwise onResume does nothing more here.
            if (noNetworkView == null || noNetworkView.getParent() == null) {
                Logger.error(true, TAG, "reloadUrl mNoNetworkView null");
                return;
            }
            if (contentLayout == null || progressBar == null) {
                Logger.error(true, TAG, "reloadUrl loadingView null");
                return;
            }
            Logger.info(true, TAG, "reloadUrl:", SecurityHelper.maskSensitive(h5Url));
            contentLayout.removeView(noNetworkView);
            // The file, content and geolocation restrictions are reapplied before the URL is
            // loaded again.
            WebSettings webSetting = webView.getSettings();
            // 禁用文件访问、内容访问和定位
            webSetting.setAllowFileAccess(false);
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setAllowContentAccess(false);
            webSetting.setGeolocationEnabled(false);
            webView.loadUrl(h5Url);
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
        } else {
            // Offline, the current page is reloaded and a message with what = -1 is posted to
            // messageHandler, while the device name stays visible.
            webView.reload();
            Message message = Message.obtain();
            message.what = -1;
            messageHandler.sendMessage(message);
            setDeviceNameVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page key is set after the visit is recorded, and onStop reports the accumulated
        // data.
        DeviceStatistic.record(mDeviceId, mProductId);
        DeviceStatistic.statisticMap.put("page", "mainpage");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The collected statistic data is reported under "key_device_statistic" each time the page
        // stops.
        AnalyticsManager.getInstance(this)
                .report(0, "key_device_statistic", DeviceStatistic.getData());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            boolean isOutTouch = true;
            if (event != null && getWindow() != null) {
                View decor = getWindow().getDecorView();
                if (decor != null) {
                    // The coordinates are relative to the decor view. With slop 16 and width 1000,
                    // x = 1020 is outside but x = 1010 is inside. A null event or window counts as
                    // outside.
                    int x = ObjectConvertUtil.floatToInt(event.getX());
                    int y = (int) event.getY();
                    int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
                    // 在容差区域的上方和左侧触摸，认为是在Activity以外的区域
                    isOutTouch = (x < -slop || y < -slop
                            // 在容差区域的下方和右侧触摸，也认为是在Activity以外的区域
                            || x > (decor.getWidth() + slop) || y > (decor.getHeight() + slop));
                }
            }
            // 点击窗口外部时按返回处理
            if (isOutTouch) {
                onBackPressed();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setFinishOnTouchOutside(boolean finish) {
        // In pad landscape, finishing on an outside touch is always disabled, so onTouchEvent's
        // back handling applies instead.
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            super.setFinishOnTouchOutside(false);
        } else {
            super.setFinishOnTouchOutside(finish);
        }
    }

    @Override
    public void hideProgressBar(int newProgress) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The flag is reset before the null check, so history is cleared at most once per rebuilt
        // URL, for example on the first callback at 80 or above.
        if (newProgress >= 80 && needClearHistory) {
            needClearHistory = false;
            if (webView == null) {
                return;
            }
            webView.clearHistory();
        }
    }

    @Override
    public void initTitleListeners() {
        super.initTitleListeners();
        // The title back button goes through onBackPressed, so it follows the same H5,
        // WebView-history and animation rules.
        View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
        titleView.setBackClickListener(backClickListener);
    }
}
