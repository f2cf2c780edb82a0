/*
 * Shows a paged list of HLC reports for the device id passed in the launch intent. loadReportPage
 * sends a request message, with a callback, to HlcReportManager's handler. The callback merges
 * each page into a sorted copy of reportList and posts numbered messages to ReportHandler, which
 * updates the loading, empty, error and footer views on the activity. Device events from EventBus
 * for the same device rebuild the list from the stored device data. Touch handling starts a
 * pull-up load. The handler must exist before the first load, and the bus listener is removed in
 * onDestroy.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.AppContextHelper;
import cafebabe.EventBus;
import cafebabe.HlcReportAppBarListener;
import cafebabe.HlcReportBackHandler;
import cafebabe.HlcReportComparator;
import cafebabe.HlcReportErrorClickListener;
import cafebabe.HlcReportFootClickListener;
import cafebabe.HlcReportItemTouchListener;
import cafebabe.HlcReportLoadingListener;
import cafebabe.HlcReportManager;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.view.LoadMoreFooterView;
import com.huawei.smarthome.common.view.LoadMoreRecyclerView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.HlcReportInfoBean;
import com.huawei.smarthome.homeservice.model.HlcReportInfoListBean;
import com.huawei.smarthome.mine.securityguard.adapter.HlcReportDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安防家庭网关HLC报告页面
 *
 */
public class SecurityHomeGatewayHlcReportActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = SecurityHomeGatewayHlcReportActivity.class.getSimpleName();
    public RelativeLayout rootLayout;
    /**
     * Set to true once the current gesture has started a pull-up load, so one gesture loads at
     * most once; ACTION_DOWN and ACTION_UP clear it.
     */
    public boolean canLoadMore = true;
    /**
     * Gates the what == 3 branch of ReportHandler: toasts and view updates from that message run
     * only while this is true.
     */
    public boolean isIdle = true;
    /**
     * Cleared when a page is empty, holds fewer than 8 reports, or the request returns result code
     * 200.
     */
    public boolean hasMore = true;
    /**
     * Working list that pages are merged into; the adapter sees a new list only when
     * updateReportView assigns it.
     */
    public List<HlcReportInfoBean> reportList = new ArrayList<>(16);
    public ReportHandler handler;
    /**
     * Lets updateReportView scroll to the top only on its first call with a list.
     */
    public boolean needScrollToTop = true;
    /**
     * True until the first page succeeds; while true, a failed or empty request shows the
     * full-page error or empty layout instead of only resetting the footer.
     */
    public boolean isInitialLoading;
    public float touchDownX;
    public float touchDownY;
    /**
     * Pixel size of the activity_pading dimension, used by handleTouchEvent as the vertical
     * distance a drag must exceed to start loading.
     */
    public int padding;
    /**
     * Static, so updateReportView runs under one lock shared by every instance of this activity.
     */
    public static final Object LOCK = new Object();
    /**
     * Matched against device event ids and sent with each page request; stays null when the intent
     * is missing.
     */
    public String deviceId;
    public HwAppBar appBar;
    public LinearLayout loadingLayout;
    public RelativeLayout msgClearLayout;
    public TextView noMsgTip;
    public RelativeLayout networkErrorLayout;
    public LoadMoreRecyclerView recyclerView;
    public HlcReportDetailAdapter reportAdapter;
    /**
     * Forwards each subscribed bus event to handleDeviceEvent; the same instance is passed to
     * unregister in onDestroy.
     */
    public EventBus.EventListener2 deviceEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 busEvent) {
            handleDeviceEvent(SecurityHomeGatewayHlcReportActivity.this, busEvent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_home_gateway_hlc_report);
        // Created before loadReportPage runs, because that method and its callback post to this
        // handler.
        if (handler == null) {
            handler = new ReportHandler(this);
        }
        padding = AppContextHelper.getAppContext().getResources()
                .getDimensionPixelSize(R.dimen.activity_pading);
        Intent intent = getIntent();
        // With no intent, deviceId stays null, so handleDeviceEvent ignores every device event.
        if (intent == null) {
            AppLogger.info(true, TAG, "intent is null, finish");
        } else {
            deviceId = SharedHelpers.getSafeStringExtra(intent, "homeCenterDeviceId");
        }
        isInitialLoading = true;
        initView();
        // An empty pageIndex requests the first page; loadReportPage shows the loading layout
        // because isInitialLoading was just set.
        loadReportPage("");
        subscribeEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the recycler view's footer reference once the activity is destroyed.
        if (recyclerView != null && recyclerView.footView != null) {
            recyclerView.footView = null;
        }
        // Stops bus events from calling handleDeviceEvent on a destroyed activity.
        unSubscribeEventBus();
    }

    private void initView() {
        rootLayout = findViewById(R.id.activity_security_home_gateway_hlc_report_root);
        appBar = findViewById(R.id.activity_security_home_gateway_hlc_report_app_bar);
        appBar.setTitle(R.string.security_home_gateway_hlc_report_title);
        appBar.setAppBarListener(new HlcReportBackHandler(this));
        loadingLayout = findViewById(R.id.activity_security_home_gateway_hlc_report_loading_layout);
        msgClearLayout = findViewById(R.id.activity_security_home_gateway_hlc_report_msg_clear_layout);
        networkErrorLayout = findViewById(R.id.activity_security_home_gateway_hlc_report_network_error_layout);
        noMsgTip = findViewById(R.id.activity_security_home_gateway_hlc_report_msg_none_tip);
        recyclerView = findViewById(R.id.activity_security_home_gateway_hlc_report_detail_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        reportAdapter = new HlcReportDetailAdapter(this, reportList);
        recyclerView.setCustomerAdapter(reportAdapter);
        updateRootViewMargin(rootLayout, 0, 0);
        appBar.setAppBarListener(new HlcReportAppBarListener(this));
        recyclerView.getFootView().setOnClickListener(new HlcReportFootClickListener(this));
        networkErrorLayout.setOnClickListener(new HlcReportErrorClickListener(this));
        recyclerView.setLoadingListener(new HlcReportLoadingListener(this));
        recyclerView.addOnItemTouchListener(new HlcReportItemTouchListener(this));
        updateViewMargin(R.id.activity_security_home_gateway_hlc_report_app_bar);
    }

    @Override
    public void onClick(View view) {
        // do nothing.
    }

    /**
     * Tracks a vertical drag on the list. A move counts only when the finger is below its down
     * point and has moved more vertically than horizontally; past padding pixels it asks the
     * recycler view for more data once per gesture.
     */
    public static void handleTouchEvent(SecurityHomeGatewayHlcReportActivity activity, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // On ACTION_DOWN and ACTION_UP the pull state is reset and the position stored; the
                // touch-down position is the reference point for the next ACTION_MOVE.
                activity.canLoadMore = false;
                activity.touchDownX = event.getX();
                activity.touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute distances from the down point; for example, a down at (100, 200) and a
                // move to (110, 260) give moveX 10 and moveY 60.
                float moveX = Math.abs(activity.touchDownX - event.getX());
                float moveY = Math.abs(activity.touchDownY - event.getY());
                if (event.getY() > activity.touchDownY && moveY > moveX) {
                    activity.recyclerView.setIsMoveUp(true);
                    // With padding 48, the 60-pixel move above passes the test and sets
                    // canLoadMore, so later moves in the same gesture do not request again.
                    if (moveY > activity.padding && !activity.canLoadMore) {
                        activity.canLoadMore = true;
                        activity.recyclerView.getMoreDataByPullUp();
                    }
                } else {
                    // Any other direction, including a mostly horizontal move, clears the move-up
                    // flag on the recycler view.
                    activity.recyclerView.setIsMoveUp(false);
                }
                break;
            default:
                AppLogger.info(true, TAG, "action does not match");
                break;
        }
    }

    private void subscribeEventBus() {
        AppLogger.debug(true, TAG, "subscribleEventBus");
        EventBus.register(deviceEventListener, 0, "device_Added", "device_Deleted",
                "device_Data_Changed", "devicechange", "device_Status");
    }

    private void unSubscribeEventBus() {
        AppLogger.debug(true, TAG, "unSubscribleEventBus");
        EventBus.unregister(deviceEventListener);
    }

    /**
     * Refreshes the list when a data, change or status event arrives for this gateway. The report
     * data is read from the stored device record, not from the event's entity.
     */
    public static void handleDeviceEvent(SecurityHomeGatewayHlcReportActivity activity, EventBus.Event2 busEvent) {
        if (TextUtils.isEmpty(busEvent.name) || busEvent.intent == null) {
            return;
        }
        AiLifeDeviceEntity entity = null;
        Serializable serializableExtra = SharedHelpers.getSafeSerializableExtra(busEvent.intent, "entity_key");
        if (serializableExtra instanceof AiLifeDeviceEntity) {
            entity = (AiLifeDeviceEntity) serializableExtra;
        }

        switch (busEvent.name) {
            case "device_Data_Changed":
            case "devicechange":
            case "device_Status":
                // All three checks must pass; a missing entity, a missing deviceId or an empty
                // entity id ends handling here.
                if (entity == null || activity.deviceId == null || TextUtils.isEmpty(entity.getDeviceId())) {
                    AppLogger.debug(true, TAG, "entity is NULL");
                    return;
                }
                // A substring test, so an event id contained anywhere in deviceId counts as a
                // match.
                if (!activity.deviceId.contains(entity.getDeviceId())) {
                    AppLogger.debug(true, TAG, "It's not homeCenter device.");
                    return;
                }
                AppLogger.debug(true, TAG, "refreshReportMsg");
                // The device is reloaded by this activity's own deviceId, and its JSON is parsed
                // again to get the current services.
                DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(activity.deviceId);
                if (deviceInfoTable == null) {
                    AppLogger.info(true, TAG, "refreshReportMsg deviceInfoTable is null");
                    return;
                }
                entity = JsonUtil3.fromJson(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                if (entity == null) {
                    AppLogger.info(true, TAG, "refreshReportMsg entity is null");
                    return;
                }
                List<ServiceEntity> services = entity.getServices();
                // Only the first non-null service with id stsSession is used; its data is parsed
                // as a report list, and the method returns after that.
                for (ServiceEntity serviceEntity : services) {
                    if (serviceEntity != null && TextUtils.equals(serviceEntity.getServiceId(), "stsSession")) {
                        HlcReportInfoListBean reportList = JsonUtil3.fromJson(serviceEntity.getData(), HlcReportInfoListBean.class);
                        // The begin time is now, so refreshReportList delays the view update by
                        // about one second.
                        activity.refreshReportList(reportList, System.currentTimeMillis());
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts over from the first page. A fresh empty list replaces reportList first, so the new
     * page is not merged into old entries. The adapter keeps showing the old list until the result
     * arrives.
     */
    public static void reloadReports(SecurityHomeGatewayHlcReportActivity activity) {
        activity.reportList = new ArrayList<>(10);
        activity.loadReportPage("");
    }

    /**
     * 刷新页面HLC报告列表
     *
     * @param object 接口返回值
     * @param beginTime 接口请求起始时间，用于超时逻辑判断
     */
    public void refreshReportList(Object object, long beginTime) {
        // Results that are not HlcReportInfoListBean, including null, are ignored, and no handler
        // message is sent.
        if (!(object instanceof HlcReportInfoListBean)) {
            AppLogger.debug(true, TAG, "refreshViewWithNewMsgDetailList");
            return;
        }
        HlcReportInfoListBean reportInfoList = (HlcReportInfoListBean) object;
        List<HlcReportInfoBean> unSortReportList = reportInfoList.getReports();
        // An empty page ends paging: message 2 marks the footer as done and shows the no-more
        // toast, after any pending what == 3 message is dropped.
        if (StringUtils2.isEmpty(unSortReportList)) {
            hasMore = false;
            Message message = Message.obtain();
            message.what = 2;
            handler.removeMessages(3);
            handler.sendMessage(message);
            return;
        } else {
            // The page size sent with each request is 8, so a page of, say, 5 reports means this
            // is the last page.
            if (unSortReportList.size() < 8) {
                hasMore = false;
            }
        }
        // New reports are appended into a copy of the current list, which then becomes reportList
        // for the next page; the adapter's list only changes when updateReportView swaps it in.
        // reloadReports swaps in a fresh list first so a reload does not append to stale entries.
        List<HlcReportInfoBean> tempMsgDetailList = new ArrayList<>(reportList);
        for (HlcReportInfoBean report : unSortReportList) {
            tempMsgDetailList.add(report);
        }
        // 将所有的消息排序
        Collections.sort(tempMsgDetailList, new HlcReportComparator(this));
        reportList = tempMsgDetailList;
        AppLogger.info(true, TAG, "getNextPageMessageDetailFromRemote success:tempMsgDetailList.size = ",
                tempMsgDetailList.size());

        // 判断请求历史通知消息接口是否超时1s
        long endTime = System.currentTimeMillis();
        // The view update is held until at least one second after the request began: for example,
        // 300 ms elapsed gives a 700 ms delay, while 1500 ms gives none.
        int time = (int) (endTime - beginTime);
        int delayMillis = 0;
        if (time < 1000) {
            delayMillis = 1000 - time;
        }

        Message message = Message.obtain();
        message.what = 0;
        message.obj = tempMsgDetailList;
        // A pending what == 3 message is removed before the list is posted, so an older toast or
        // state message does not run after this update.
        handler.removeMessages(3);
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Sends one page request for deviceId to HlcReportManager and handles the result in the
     * callback below. Result code 0 merges the page, 200 means no more data, and any other code
     * shows an error.
     */
    public final void loadReportPage(String pageIndex) {
        AppLogger.info(true, TAG, "getNextPageMessageDetailFromRemote pageIndex = ", pageIndex);
        final long beginTime = System.currentTimeMillis();
        // Only the first load shows the full-page loading layout and hides the empty and error
        // layouts.
        if (isInitialLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            msgClearLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);

            // 这里设置 isIdle = false 是为了渲染 loading 页面的时候，不展示失败逻辑的toast.
            isIdle = false;
            // Posted while isIdle is false, so the what == 3 branch skips it unless isIdle is set
            // back to true before it is handled.
            handler.removeMessages(3);
            handler.sendEmptyMessage(3);
        }

        HlcReportManager reportManager = HlcReportManager.getInstance();
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object object) {
                // On success, isInitialLoading is cleared only after refreshReportList, so an
                // empty first page still takes the empty-page path inside it.
                if (resultCode == 0) {
                    AppLogger.info(true, TAG, "getNextPageMessageDetailFromRemote success");

                    refreshReportList(object, beginTime);

                    // 如果第一次加载数据，加载loading关闭
                    if (isInitialLoading) {
                        isInitialLoading = false;
                    }
                } else if (resultCode == 200) {
                    AppLogger.info(true, TAG, "getNextPageMessageDetailFromRemote no more");
                    hasMore = false;
                    // 如果第一次加载数据就没有更多
                    if (isInitialLoading) {
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    AppLogger.info(true, TAG, "getNextPageMessageDetailFromRemote failed", resultCode);
                    if (isInitialLoading) {
                        // 如果第一次加载数据失败，展示error布局
                        handler.sendEmptyMessage(6);
                        AppLogger.info(true, TAG, " showErrorToast(): Error code is ", resultCode);
                        // The first load maps -3 and -2 to their own network messages; any other
                        // failure code uses a general network error text.
                        if (resultCode == -3) {
                            showErrorToast2(R.string.update_network_error);
                        } else if (resultCode == -2) {
                            showErrorToast2(R.string.ifttt_timeout_check_network);
                        } else {
                            showErrorToast2(R.string.IDS_plugin_smarthome_safe_Info_network_error);
                        }
                    } else {
                        AppLogger.info(true, TAG, " showErrorToast(): Error code is ", resultCode);
                        // 非首次加载失败时，重置底部加载视图
                        isIdle = true;
                        Message message = Message.obtain();
                        message.what = 5;
                        handler.sendMessage(message);
                    }
                }

                // 请求在1秒内返回时恢复空闲状态
                long endTime = System.currentTimeMillis();
                // A result within one second restores isIdle here; otherwise isIdle is restored
                // only by showErrorToast2 or a later page failure.
                if (endTime - beginTime < 1000) {
                    isIdle = true;
                }

                // Both success and no-more reset the footer to its finished state through message
                // 1.
                if (resultCode == 0 || resultCode == 200) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        // Without a manager handler, no request is sent, the callback never runs, and the loading
        // layout stays as set above.
        if (reportManager.handler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("pageIndex", pageIndex);
            bundle.putInt("pageSize", 8);
            bundle.putString("deviceId", deviceId);
            // Message 1001 carries the callback as obj and the paging arguments in its data
            // bundle.
            Message message = reportManager.handler.obtainMessage(1001);
            message.obj = callback;
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * Shows the list carried in message.obj, or the empty layout when that list is empty. Runs
     * under LOCK and always hides the loading layout first, even for messages without a list, such
     * as what == 3.
     */
    public final void updateReportView(Message message) {
        synchronized (LOCK) {
            loadingLayout.setVisibility(View.GONE);
            if (message == null || !(message.obj instanceof List)) {
                return;
            }
            List<HlcReportInfoBean> tempList =
                    JsonUtils.castList(message.obj, HlcReportInfoBean.class);
            // An empty or non-convertible list shows the no-report tip and is replaced by a new
            // empty list, so the adapter never receives null.
            if (tempList == null || tempList.size() < 1) {
                AppLogger.info(true, TAG, "updateDataAndRefreshView null");
                noMsgTip.setText(R.string.security_home_gateway_no_hlc_report);
                msgClearLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                tempList = new ArrayList<>(16);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                AppLogger.info(true, TAG, "updateDataAndRefreshView not null");
            }
            reportList = tempList;
            AppLogger.info(true, TAG, "updateDataAndRefreshView num:", reportList.size());
            // Replaces the adapter's list reference and refreshes all rows instead of inserting
            // only the new ones.
            reportAdapter.reports = reportList;
            reportAdapter.notifyDataSetChanged();
            if (needScrollToTop) {
                needScrollToTop = false;
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Shows the toast for string id through a what == 3 message. It sets isIdle first so the
     * handler does not skip the message, and it removes earlier what == 3 messages so only this
     * toast shows.
     */
    public final void showErrorToast2(int id) {
        isIdle = true;
        Message message = handler.obtainMessage(3);
        message.what = 3;
        message.arg1 = id;
        handler.removeMessages(3);
        handler.sendMessage(message);
    }

    /**
     * Maps message codes to view changes on the main thread: 0 list update, 1 footer finished, 2
     * footer finished plus no-more toast, 3 toast, 4 empty page, 5 footer failed, 6 network error
     * layout.
     */
    public static class ReportHandler extends WeakHandler<SecurityHomeGatewayHlcReportActivity> {
        public ReportHandler(SecurityHomeGatewayHlcReportActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(SecurityHomeGatewayHlcReportActivity activity, Message message) {
            // The owner comes from WeakHandler; when it is null, the message is dropped.
            if (activity == null || message == null) {
                return;
            }
            if (message.what == 0) {
                activity.updateReportView(message);
            } else if (message.what == 5) {
                // Every footer branch clears isLoading first, so the recycler view can start
                // another load.
                activity.recyclerView.isLoading = false;
                LoadMoreFooterView footerView = activity.recyclerView.footView;
                if (footerView != null) {
                    footerView.setFooterViewState(-1);
                }
            } else if (message.what == 1) {
                activity.recyclerView.isLoading = false;
                LoadMoreFooterView footerView = activity.recyclerView.footView;
                if (footerView != null) {
                    footerView.setFooterViewState(1);
                }
            } else if (message.what == 2) {
                activity.recyclerView.isLoading = false;
                LoadMoreFooterView footerView = activity.recyclerView.footView;
                if (footerView != null) {
                    footerView.setFooterViewState(1);
                }
                activity.showErrorToast2(R.string.message_center_load_no_more);
            } else if (message.what == 3) {
                // arg1 is 0 for messages sent by sendEmptyMessage, so those hide the loading
                // layout through updateReportView without showing a toast.
                if (activity.isIdle) {
                    activity.updateReportView(message);
                    // 判断rollbackResult是否空白，空白则不展示toast
                    final int rollbackResult = message.arg1;
                    if (rollbackResult != 0) {
                        ToastUtil.showToast(rollbackResult);
                    }
                }
            } else if (message.what == 4) {
                // Same empty state as in updateReportView, used when the first request returns
                // code 200 without a list.
                activity.loadingLayout.setVisibility(View.GONE);
                activity.noMsgTip.setText(R.string.security_home_gateway_no_hlc_report);
                activity.msgClearLayout.setVisibility(View.VISIBLE);
                activity.networkErrorLayout.setVisibility(View.GONE);
            } else if (message.what == 6) {
                activity.networkErrorLayout.setVisibility(View.VISIBLE);
            } else {
                // do nothing.
            }
        }
    }
}
