/*
 * Runs the security skill home screen: a paged camera preview, a defense record list and four
 * entries that open other screens. onCreate stops early when there is no plugin info provider;
 * otherwise it builds the views, registers a SecurityStatusPresenter callback, starts a background
 * SecurityHandler and requests the device list. Status replies from fetchDeviceStatus are turned
 * into handler messages, which either count the replies until every expected device has answered
 * and then build the video view, or re-prepare a single card. onPause stops the players, onResume
 * re-fetches a pending card or re-prepares up to four, and onDestroy stops the handler thread and
 * unregisters.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AiLifeServiceManager;
import cafebabe.AiStreamController;
import cafebabe.SecuritySkillAppBarListener;
import cafebabe.CollectionUtils2;
import cafebabe.DefenseRecordCallback;
import cafebabe.DeviceCallback3;
import cafebabe.SecurityCameraCard;
import cafebabe.DeviceListCallback2;
import cafebabe.DevicePlayerManager;
import cafebabe.DeviceResultCallback;
import cafebabe.DeviceStreamManager;
import cafebabe.PluginEventBus;
import cafebabe.HandleCreateViewTask;
import cafebabe.JsonCommandBuilder;
import cafebabe.Logger2;
import cafebabe.PlayerController;
import cafebabe.PluginInfoProviderImpl;
import cafebabe.PluginMediaCallback;
import cafebabe.PreparePlayerTask;
import cafebabe.SecurityPreviewOutlineProvider;
import cafebabe.SecurityStatusPresenter;
import cafebabe.SmoothLinearLayoutManager;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.homeskill.security.adapter.DefenseRecordAdapter;
import com.huawei.smarthome.homeskill.security.view.PageRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import cafebabe.BaseResultCallback;

public class SecuritySkillActivity extends SecuritySkillBaseActivity implements View.OnClickListener {
    public static final String TAG = SecuritySkillActivity.class.getSimpleName();

    /**
     * Its callback is registered on PluginEventBus in onCreate and unregistered in onDestroy;
     * refreshDeviceItem also asks it for a card's page position by device id.
     */
    public SecurityStatusPresenter deviceListener;

    /**
     * Bound to a background HandlerThread looper, so every message, including the status counting,
     * is handled off the UI thread; onDestroy quits that looper.
     */
    public SecurityHandler handler;

    /**
     * Set in onPause and read in onResume to decide whether cards need re-preparing when no card
     * is pending.
     */
    public boolean paused = false;

    public View previewFrame;

    public PageRecyclerView pageView = null;

    public List<String> pageTitles = null;

    public ArrayList<HiLinkDevice> devices = new ArrayList<>(10);

    /**
     * Camera cards in page order; onPause walks all of them, and onResume re-prepares at most the
     * first four.
     */
    public ArrayList<SecurityCameraCard> deviceItems = new ArrayList<>(10);

    /**
     * When its deviceItem is set, it marks one card whose status onResume fetches again before
     * clearing the mark.
     */
    public PageRecyclerView.PageAdapter pageAdapter = null;

    public RecyclerView recordView = null;

    /**
     * The number of status replies expected; updateDeviceStatusCount compares statusCount against
     * it.
     */
    public AtomicInteger deviceCount = new AtomicInteger(0);

    public AtomicInteger statusCount = new AtomicInteger(0);

    /**
     * Set on the handler thread when the last expected reply arrives and cleared once the view
     * task is posted, so message 2 builds the view at most once per completed count.
     */
    public boolean videoReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate by itself, so onCreate returns right after it when the
        // provider is missing.
        if (AiLifeServiceManager.pluginInfoProvider == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_security_skill);
        this.pageTitles = new ArrayList<>();
        // The record list receives three titles, "0", "1" and "2", built from the loop index.
        for (int index = 0; index < 3; index++) {
            this.pageTitles.add(String.valueOf(index));
        }
        this.appBar = findViewById(R.id.appbar);
        this.contentView = findViewById(R.id.root_content);
        this.appBar.setTitle(R.string.mine_security_skill_item);
        this.appBar.setRightIconImage(R.drawable.common_appbar_more);
        this.appBar.setAppBarListener(new SecuritySkillAppBarListener(this));
        this.previewFrame = findViewById(R.id.preview_frame);
        this.pageView = findViewById(R.id.cusom_swipe_view);
        this.pageView.setIndicator(findViewById(R.id.indicator));
        // One item per page and no margin between pages.
        this.pageView.setPageSize(1, 1);
        this.pageView.setPageMargin(0);
        // Together with setClipToOutline, the outline provider clips the preview to that outline;
        // the frame starts hidden.
        this.previewFrame.setOutlineProvider(new SecurityPreviewOutlineProvider(this));
        this.previewFrame.setClipToOutline(true);
        this.previewFrame.setVisibility(View.GONE);
        this.recordView = findViewById(R.id.defense_record);
        SmoothLinearLayoutManager itemManager = new SmoothLinearLayoutManager(this, this);
        itemManager.setSmoothScrollbarEnabled(true);
        itemManager.setOrientation(1);
        DefenseRecordAdapter recordAdapter = new DefenseRecordAdapter(this, this.pageTitles);
        recordAdapter.setListener(new DefenseRecordCallback(this));
        this.recordView.setLayoutManager(itemManager);
        this.recordView.setAdapter(recordAdapter);
        // With nested scrolling off, the record list moves with its parent; setHasFixedSize tells
        // RecyclerView that its size does not depend on the adapter contents.
        this.recordView.setNestedScrollingEnabled(false);
        this.recordView.setHasFixedSize(true);
        findViewById(R.id.defense_status).setOnClickListener(this);
        findViewById(R.id.go_defense).setOnClickListener(this);
        findViewById(R.id.go_nodefense).setOnClickListener(this);
        findViewById(R.id.wallpaper_more_text).setOnClickListener(this);
        adjustLayout();
        this.deviceListener = new SecurityStatusPresenter(this);
        // Both named events go to the same callback, which onDestroy unregisters.
        PluginEventBus.register(this.deviceListener.getCallback(), 2, "plugin_download_data_changed", "device_plugin_install_success_for_independent_feature");
        if (this.handler == null) {
            // Messages sent to this handler run on the thread started by startHandlerThread, not
            // on the UI thread.
            this.handler = new SecurityHandler(StringUtils2.startHandlerThread("SecuritySkillActivity").getLooper(), null);
        }
        this.handler = this.handler;
        SecurityStatusPresenter presenter = this.deviceListener;
        DeviceListCallback2 devicesCallback = new DeviceListCallback2(this);
        // The device request goes through DeviceCallback3, which receives both the presenter and a
        // DeviceListCallback2 built on this activity.
        AiLifeServiceManager.deviceManager.getDevices(1, new DeviceCallback3(presenter, devicesCallback));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // All queued messages are removed first, then the looper thread is stopped; later
            // sendHandlerMessage calls only log a failed send, because a quitting looper rejects
            // new messages.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.getLooper().quitSafely();
        }
        this.deviceItems.clear();
        SecurityStatusPresenter securityStatusPresenter = this.deviceListener;
        if (securityStatusPresenter != null) {
            PluginEventBus.unregister(securityStatusPresenter.getCallback());
        }
        Logger2.info(true, TAG, "onDestroy");
    }

    @Override
    public void onStop() {
        Logger2.info(true, TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        Logger2.info(true, TAG, "onPause");
        // Resetting statusCount makes the next round of status replies count up from zero.
        this.statusCount.set(0);
        this.paused = true;
        Logger2.info(true, TAG, "stopPlayer in");
        if (CollectionUtils2.isEmpty(this.deviceItems)) {
            Logger2.error(true, TAG, "there is no device");
        } else {
            Iterator<SecurityCameraCard> it = this.deviceItems.iterator();
            while (it.hasNext()) {
                SecurityCameraCard deviceItem = it.next();
                if (deviceItem == null) {
                    Logger2.error(true, TAG, "surfaceItemBean is null");
                } else {
                    DevicePlayerManager player = deviceItem.playerManager;
                    if (player == null) {
                        Logger2.error(true, TAG, "liveMediaPlayer is null");
                    } else if (player.playState.canMoveTo(5)) {
                        player.playState.state = 5;
                        PlayerController controller = player.controller;
                        HiLinkDevice device = player.device;
                        PluginMediaCallback mediaCallback = player.playCallback;
                        // The cast requires every card's controller to be an AiStreamController;
                        // any other type throws ClassCastException here.
                        AiStreamController streamController = (AiStreamController) controller;
                        Logger2.info(true, "ai4", "stopPlay in");
                        DeviceStreamManager streamManager = streamController.streamManager;
                        JSON json = JsonCommandBuilder.build("stopPlay", device);
                        // stopPlay is sent as a JSON command for this device to the plugin package
                        // found from its product id, and the card's play callback receives the
                        // reply.
                        streamManager.sendCommand(streamManager.getPluginPackage(device.getProductId()), null, json.toJSONString(), mediaCallback);
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger2.info(true, TAG, "onResume");
        PageRecyclerView.PageAdapter pageAdapter2 = this.pageAdapter;
        // With no pending card, players are re-prepared only after an earlier pause, and at most
        // four of them: with six cards, only indexes 0 to 3 are refreshed.
        if (pageAdapter2 == null || pageAdapter2.deviceItem == null) {
            if (this.paused) {
                Logger2.info(true, TAG, "refreshAllItem in");
                if (CollectionUtils2.isEmpty(this.deviceItems)) {
                    Logger2.error(true, TAG, "there is no device");
                } else {
                    for (int index = 0; index < Math.min(this.deviceItems.size(), 4); index++) {
                        refreshDeviceItem(this.deviceItems.get(index));
                    }
                }
            }
        } else {
            // Passing true makes the status reply post message 3, which re-prepares this card on
            // the handler thread; clearing the mark stops the next resume from fetching it again.
            fetchDeviceStatus(this.pageAdapter.deviceItem, true);
            this.pageAdapter.deviceItem = null;
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onClick(View view) {
        // Each of the four clickable views opens one screen through an explicit intent in this
        // app's package; any other id is ignored.
        int viewId = view.getId();
        if (viewId == R.id.defense_status) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), NoDefenseDeviceActivity.class.getName());
            startActivity(intent);
        } else if (viewId == R.id.go_defense) {
            Intent intent2 = new Intent();
            intent2.setClassName(getPackageName(), OneKeyDefenseDeviceActivity.class.getName());
            startActivity(intent2);
        } else if (viewId == R.id.go_nodefense) {
            Intent intent3 = new Intent();
            intent3.setClassName(getPackageName(), OneKeyNoDefenseDeviceActivity.class.getName());
            startActivity(intent3);
        } else if (viewId == R.id.wallpaper_more_text) {
            Intent intent4 = new Intent();
            // This target is named by a class-name string rather than a class literal.
            intent4.setClassName(getPackageName(), "com.huawei.smarthome.message.activity.MessageCenterListActivity");
            startActivity(intent4);
        }
    }

    public final void preparePlayer(int curIndex, SecurityCameraCard surfaceItemBean) {
        DevicePlayerManager liveMediaPlayer = surfaceItemBean.playerManager;
        // A missing player or a failed connect gives the card status 9001 and pushes a videoStatus
        // change to its page; startPlay runs only after connect returns true.
        if (liveMediaPlayer == null || !liveMediaPlayer.connect()) {
            Logger2.error(true, TAG, "prepare failure, please retry.");
            surfaceItemBean.status = 9001;
            refreshDeviceInnerItem(curIndex, "videoStatus", null);
            return;
        }
        liveMediaPlayer.startPlay();
    }

    public final void fetchDeviceStatus(final SecurityCameraCard deviceItem, boolean update) {
        // A new DeviceStreamManager is created on each call. The plugin package and binder action
        // both come from the product id through PluginInfoProviderImpl, so the provider must be of
        // that type.
        String productId = deviceItem.device.getProductId();
        DeviceStreamManager deviceStreamManager = new DeviceStreamManager();
        String targetPackage = ((PluginInfoProviderImpl) AiLifeServiceManager.pluginInfoProvider).getPluginName(productId);
        String binderAction = ((PluginInfoProviderImpl) AiLifeServiceManager.pluginInfoProvider).getSecurityBinderAction(productId);
        HiLinkDevice device = deviceItem.device;
        BaseResultCallback<Object> statusCallback = new BaseResultCallback<Object>() {
            @Override
            public void onResult(int errCode, String data, @Nullable Object result) {
                Logger2.info(true, SecuritySkillActivity.TAG, "getDeviceStatus errCode = ", Integer.valueOf(errCode));
                // The raw error code becomes the card status before any message is sent, so the
                // handler sees the new value.
                deviceItem.status = errCode;
                // With update set, only this card is refreshed, via message 3; without it, the
                // reply counts toward statusCount via message 1.
                if (update) {
                    SecuritySkillActivity activity = SecuritySkillActivity.this;
                    if (activity.handler == null) {
                        Logger2.error(true, SecuritySkillActivity.TAG, "mHandler is null");
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 3;
                        msg.obj = deviceItem;
                        boolean isSendSuccess = activity.handler.sendMessage(msg);
                        Logger2.info(true, SecuritySkillActivity.TAG, "messageType = ", Integer.valueOf(3), ", isSendSuccess = ", Boolean.valueOf(isSendSuccess));
                    }
                } else {
                    SecuritySkillActivity.this.sendHandlerMessage(1);
                }
            }
        };
        // If the binder action is already bound, the status is requested at once. Otherwise
        // bindService is called with the package, the action and 5, and DeviceResultCallback
        // receives the manager, device and callback for the step after binding.
        if (deviceStreamManager.isBound(binderAction)) {
            Logger2.info(true, "gi4", "getDeviceStatus has bind");
            deviceStreamManager.getDeviceStatus(device, statusCallback);
        } else {
            deviceStreamManager.bindService(targetPackage, binderAction, 5, new DeviceResultCallback(deviceStreamManager, device, statusCallback));
        }
    }

    public final void refreshDeviceItem(SecurityCameraCard surfaceItemBean) {
        // The position comes from the presenter by device id; the card is set to 9000, and its
        // page is updated before the player is prepared.
        int position = this.deviceListener.getDevicePosition(surfaceItemBean.device.getDeviceId());
        surfaceItemBean.status = 9000;
        refreshDeviceInnerItem(position, "videoStatus", null);
        // On the main thread, PreparePlayerTask hands preparation to BackgroundTaskExecutor. On
        // any other thread, such as the handler thread for message 3, it runs inline, so from here
        // connect never runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BackgroundTaskExecutor.execute(new PreparePlayerTask(this, position, surfaceItemBean));
        } else {
            preparePlayer(position, surfaceItemBean);
        }
    }

    public void refreshDeviceInnerItem(int curIndex, final String keyName, final Object obj) {
        Logger2.info(true, TAG, "refreshDeviceInnerItem in");
        // A negative index skips only the page update; refreshDeviceItem still goes on to prepare
        // the player.
        if (curIndex < 0) {
            return;
        }
        // This runs on the UI thread because notifyItemChanged changes the adapter. pageAdapter is
        // read only when the task runs and must be set by then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The map is a partial-change payload: refreshDeviceInnerItem(2, "videoStatus",
                // null) calls notifyItemChanged(2, {videoStatus=null}).
                Map<String, Object> map = new HashMap<>(10);
                map.put(keyName, obj);
                SecuritySkillActivity.this.pageAdapter.notifyItemChanged(curIndex, map);
            }
        });
    }

    /**
     * These static entry points take the activity as their argument, so helper objects outside the
     * class can reach these final methods and open the record player screen.
     */
    public static void preparePlayerOf(SecuritySkillActivity activity, int curIndex, SecurityCameraCard surfaceItemBean) {
        activity.preparePlayer(curIndex, surfaceItemBean);
    }

    public static void refreshDeviceItemOf(SecuritySkillActivity activity, SecurityCameraCard surfaceItemBean) {
        activity.refreshDeviceItem(surfaceItemBean);
    }

    public static void openDefenseRecordPlay(SecuritySkillActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), DefenseRecordPlayActivity.class.getName());
        activity.startActivity(intent);
    }

    public class SecurityHandler extends Handler {
        public SecurityHandler(Looper looper, SecuritySkillAppBarListener appBarBackListener3) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                Logger2.error(true, SecuritySkillActivity.TAG, "msg is null");
                return;
            }
            // 1 counts one more status reply, 2 builds the video view, 3 refreshes the
            // SecurityCameraCard carried in obj, and anything else is logged.
            int i = msg.what;
            if (i == 1) {
                SecuritySkillActivity.updateDeviceStatusCount(SecuritySkillActivity.this);
            } else if (i == 2) {
                SecuritySkillActivity.handleCreateView(SecuritySkillActivity.this);
            } else if (i != 3) {
                Logger2.error(true, SecuritySkillActivity.TAG, "handleMessage msg.what is ", Integer.valueOf(msg.what));
            } else {
                Object object = msg.obj;
                if (object instanceof SecurityCameraCard) {
                    SecuritySkillActivity.refreshDeviceItemOf(SecuritySkillActivity.this, (SecurityCameraCard) object);
                }
            }
        }
    }

    public static void updateDeviceStatusCount(SecuritySkillActivity activity) {
        Logger2.info(true, TAG, "updateCount in, mSetDeviceStatusCount = ", Integer.valueOf(activity.statusCount.get()), ", mDeviceCount = ", Integer.valueOf(activity.deviceCount.get()));
        // A reply is counted, and the view is triggered only on an exact match. With deviceCount
        // 3, the first two replies give 1 and 2; the third gives 3, sets videoReady and sends
        // message 2; a fourth gives 4 and sends nothing. With deviceCount 0 the count starts at 1
        // and never matches.
        if (activity.statusCount.incrementAndGet() == activity.deviceCount.get()) {
            Logger2.info(true, TAG, "all device prepare success, start create video view.");
            activity.videoReady = true;
            activity.sendHandlerMessage(2);
        }
    }

    public static void handleCreateView(SecuritySkillActivity activity) {
        Logger2.info(true, TAG, "handleCreateView in");
        // The flag stops the view being built twice: the first message 2 posts
        // HandleCreateViewTask and clears the flag, so later message 2s do nothing until the count
        // completes again.
        if (activity.videoReady) {
            activity.runOnUiThread(new HandleCreateViewTask(activity));
            activity.videoReady = false;
        }
    }

    public final void sendHandlerMessage(int msgType) {
        SecurityHandler securityHandler = this.handler;
        if (securityHandler == null) {
            Logger2.error(true, TAG, "mHandler is null");
            return;
        }
        Message msg = Message.obtain();
        msg.what = msgType;
        // sendMessage returns false when the handler's looper is quitting; the result is logged
        // but the send is not retried.
        boolean isSendSuccess = securityHandler.sendMessage(msg);
        Logger2.info(true, TAG, "messageType = ", Integer.valueOf(msgType), ", isSendSuccess = ", Boolean.valueOf(isSendSuccess));
    }
}
