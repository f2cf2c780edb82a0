/*
 * Shows a device's history records for the three months before a chosen end time, grouped by day
 * in an expandable list with paging. onCreateView reads the arguments, derives mStartTime from
 * mEndTime, registers for "rule_logs_changed" and requests page 0. loadDeviceHistory maps the
 * product id to a service id and character, may show the host activity's loading dialog, and sends
 * a cloud request with a DeviceHistoryCallback bound to this fragment. The static
 * handleHistoryResponse appends records to mDataList, and for alarm devices it keeps fetching
 * pages until 15 alarm records have arrived. updateGroupList rebuilds mGroupList, and
 * DeviceLogFragmentHandler messages refresh the views and close the dialog.
 */
package com.huawei.smarthome.ifttt.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.CloudServiceControl;
import cafebabe.DateFormatter;
import cafebabe.DateTimeUtil;
import cafebabe.DeviceHistoryCallback;
import cafebabe.EventBus;
import cafebabe.GroupClickListener;
import cafebabe.HistoryDayGroup;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.WeakHandler;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.ifttt.activity.IftttDeviceLogListActivity;
import com.huawei.smarthome.ifttt.entitys.DeviceLogDataEntity;
import com.huawei.smarthome.ifttt.view.IftttDeviceLogCustomExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 设备日志列表Fragment
 *
 */
public class DeviceLogFragment extends IftttBaseFragment
        implements IftttDeviceLogCustomExpandableListView.PullLoadListener {
    public static final String TAG = DeviceLogFragment.class.getSimpleName();

    // 加载handler更新常量
    private static final int UPDATE_GROUPDATA = 0;

    private static final int UPDATE_GROUPDATA_LIST = 2;

    private static final int MSG_DISMISS_LOADING_DIALOG = 3;

    // 数据同步锁
    public static final Object LOCK = new Object();

    private static final String CHOOSE_TIME = "CHOOSE_TIME";

    private static final String DEVICE_LOG_INFO = "DEVICE_LOG_INFO";

    /**
     * For alarm devices, further pages are requested while the running count of kept alarm records
     * stays below this value.
     */
    private static final int MAX_LOAD_COUNT = 15;

    /**
     * Each request asks for this many records per page.
     */
    private static final long PAGE_SIZE = 30;

    private static final String CHARACTER_ALARM = "alarm";

    private static final String CHARACTER_LOG = "event";

    private static final String CHARACTER_KEY = "key";

    private static final String SERVICE_ID_DOOR = "doorSensor";

    private static final String SERVICE_ID_MOTION = "motionSensor";

    private static final String SERVICE_ID_KEY = "keyEvent";

    /**
     * This is the host activity, not a dialog. It is set only when the host is an
     * IftttDeviceLogListActivity, and it is used to show and dismiss the loading dialog.
     */
    public IftttDeviceLogListActivity mLoadingDialog;

    public IftttDeviceLogListAdapter mDeviceLogAdapter;

    public IftttDeviceLogCustomExpandableListView mDevLogEListView;

    public LinearLayout mNoDateHint;

    /**
     * Zero-based page index. reloadFromFirstPage and onLoadMore write it under LOCK, and
     * handleHistoryResponse adds one to it to choose the next page.
     */
    public int mPageNum = 0;

    public String mProdId = "";

    // 查询开始时间
    public String mStartTime = "";

    /**
     * mEndTime must match the pattern yyyyMMdd'T'HHmmss'Z' that computeStartTime parses; an empty
     * start or end time stops loadDeviceHistory before any request is sent.
     */
    public String mEndTime = "";

    public String mDevId = "";

    // 为true时加载数据会显示加载对话框
    public boolean mViewReady;

    // 更新列表数据队列handler
    public DeviceLogFragmentHandler mHandler;

    // 用于刷新数据的缓存
    public List<DeviceHistoryListEntity> mDataList = new ArrayList<>(10);

    /**
     * Day groups rebuilt from mDataList by updateGroupList and handed to the adapter inside
     * refreshGroupViews under LOCK.
     */
    public List<HistoryDayGroup> mGroupList = new ArrayList<>(10);

    /**
     * updateGroupList reads the total record count from this entity; when it is null, lastItemId
     * is left unchanged.
     */
    public DeviceHistoryEntity mDataEntity;

    // 页面当前加载数量
    public int mLoadCount = 0;

    /**
     * Registered in onCreateView and unregistered in onDestroy, so it only reacts while the
     * fragment exists.
     */
    public EventBus.EventListener mUpdateListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                return;
            }
            String name = event.name;
            // Only this event name triggers a reload; every other event is ignored.
            if (TextUtils.equals(name, "rule_logs_changed")) {
                // Reloads from page 0 after clearing mDataList and the paging counters.
                reloadFromFirstPage();
            }
        }
    };

    public DeviceLogFragment() {
    }

    /**
     * 创建设备日志Fragment
     *
     * @param chooseTime 选择的结束时间
     * @param deviceEntity 设备信息
     * @return 设备日志Fragment
     */
    public static DeviceLogFragment newInstance(String chooseTime, AiLifeDeviceEntity deviceEntity) {
        // Stores the inputs as arguments so they survive fragment recreation; onCreateView reads
        // them back.
        Bundle bundle = new Bundle();
        DeviceLogFragment fragment = new DeviceLogFragment();
        bundle.putString(CHOOSE_TIME, chooseTime);
        bundle.putSerializable(DEVICE_LOG_INFO, deviceEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty time means "now". The start time is then recomputed three months back, and the list
     * reloads from page 0 with the new window.
     */
    public void setEndTime(String time) {
        if (TextUtils.isEmpty(time)) {
            mEndTime = DateFormatter.now();
        } else {
            mEndTime = time;
        }

        // 根据结束时间计算起始时间
        mStartTime = computeStartTime();

        reloadFromFirstPage();
    }

    /**
     * Clears the cached records, the alarm count and both page counters (the fragment's and the
     * list view's) before requesting page 0. Otherwise new results would be appended to old ones
     * and the alarm count would carry over. mDevLogEListView must already exist, so this only
     * works after onCreateView.
     */
    private void reloadFromFirstPage() {
        if (mDataList != null) {
            mDataList.clear();
        }
        mLoadCount = 0;
        synchronized (LOCK) {
            mPageNum = 0;
        }
        mDevLogEListView.setPageNumDevice(0);
        loadDeviceHistory(mProdId, mDevId, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // 设置布局
        if (inflater == null) {
            // Without an inflater no view is created, and none of the fields below are
            // initialised.
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_device_log_list, container, false);
        mDevLogEListView = view.findViewById(R.id.fragment_device_log_list_elv);
        mNoDateHint = view.findViewById(R.id.fragment_device_log_list_no_data_hint_ll);
        if (getActivity() instanceof IftttDeviceLogListActivity) {
            mLoadingDialog = (IftttDeviceLogListActivity) getActivity();
        }

        // 设置分隔线
        mDevLogEListView.setDivider(null);
        mDevLogEListView.setGroupIndicator(ContextCompat.getDrawable(getContext(),
                R.drawable.ifttt_expandablelistview_selector));

        mDeviceLogAdapter = new IftttDeviceLogListAdapter(getActivity());
        mDevLogEListView.setAdapter(mDeviceLogAdapter);
        // 默认显示无数据提示
        mNoDateHint.setVisibility(View.VISIBLE);

        // Both pull gestures start disabled, but the load-more listener is still registered.
        mDevLogEListView.setPullLoadEnable(false);
        mDevLogEListView.setPullRefreshEnable(false);
        mDevLogEListView.setLoadMoreListener(this);

        // 添加分组点击事件监听器
        mDevLogEListView.setOnGroupClickListener(new GroupClickListener(this));
        Logger.debug(true, TAG, " setIsAgree ");

        Bundle bundle = getArguments();
        if (bundle != null) {
            String lastTime = bundle.getString(CHOOSE_TIME);
            Serializable serializableHilinkDeviceEntity = bundle.getSerializable(DEVICE_LOG_INFO);
            if (serializableHilinkDeviceEntity == null) {
                Logger.debug(false, TAG, "parseData : serializableHilinkDeviceEntity = null ");
            } else {
                if (serializableHilinkDeviceEntity instanceof AiLifeDeviceEntity) {
                    AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) serializableHilinkDeviceEntity;
                    mDevId = deviceEntity.getDeviceId();
                    // Without device info there is no product id. The view is returned early with
                    // no handler, no event registration and no request, and the later onResume
                    // load also stops at the empty product id.
                    if (deviceEntity.getDeviceInfo() == null) {
                        mViewReady = true;
                        return view;
                    }
                    mProdId = deviceEntity.getDeviceInfo().getProductId();
                }

                // 获取结束时间，未指定时为当前时间
                if (!TextUtils.isEmpty(lastTime)) {
                    mEndTime = lastTime;
                } else {
                    mEndTime = DateFormatter.now();
                }

                // 根据结束时间计算起始时间
                mStartTime = computeStartTime();

                // The handler must exist before a request is sent, because responses and
                // onLoadMore post to it.
                if (mHandler == null) {
                    mHandler = new DeviceLogFragmentHandler(this);
                }

                // 历史日志变化的时候对设备日志查询接口重新发送请求。
                EventBus.register(mUpdateListener, 0, "rule_logs_changed");

                // 首次加载第0页数据
                loadDeviceHistory(mProdId, mDevId, 0);
            }
        }
        // mViewReady is still false during the load call above, so that first request shows no
        // dialog. It becomes true here, so the load started from onResume can show it.
        mViewReady = true;
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters so that log-change events no longer reach this fragment, and clears
        // mViewReady so that later loads do not show the dialog.
        EventBus.unregister(mUpdateListener);
        mViewReady = false;
        super.onDestroy();
    }

    @Override
    public void onLoadMore(int pageNum) {
        Logger.debug(true, TAG, "onLoadMore---- pageNo = ", pageNum);
        synchronized (LOCK) {
            mPageNum = pageNum;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadDeviceHistory(mProdId, mDevId, pageNum);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 2000 ms, then reloads page 0 and collapses the pull header if it is still
        // refreshing. Unlike reloadFromFirstPage, only mDataList is cleared here; mLoadCount and
        // mPageNum keep their values.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDataList != null) {
                    mDataList.clear();
                }
                loadDeviceHistory(mProdId, mDevId, 0);
                if (mDevLogEListView.refreshing) {
                    mDevLogEListView.refreshing = false;
                    mDevLogEListView.resetHeaderHeight();
                }
            }
        }, 2000L);
    }

    /**
     * Parses mEndTime as GMT and steps the calendar back three months, then formats the result.
     * Calendar.add clamps the day, so day 31 of a month whose third-earlier month has 30 days
     * becomes day 30. An unparsable end time yields "", which makes loadDeviceHistory return
     * without a request.
     */
    public final String computeStartTime() {
        String startTime = "";
        Date endDate = DateTimeUtil.parseGmtDate(mEndTime, "yyyyMMdd'T'HHmmss'Z'");
        if (endDate == null) {
            return startTime;
        }

        // 起始时间为结束时间前三个月
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.MONTH, -3);
        Date startDate = calendar.getTime();
        return DateFormatter.format(startDate);
    }

    /**
     * The WeakHandler passes the fragment as thiz; handleMessage returns when either it or the
     * message is null.
     */
    public static class DeviceLogFragmentHandler extends WeakHandler {
        public DeviceLogFragmentHandler(DeviceLogFragment deviceLogFragment) {
            super(deviceLogFragment);
        }

        @Override
        public void handleMessage(Object thiz, Message msg) {
            DeviceLogFragment deviceLogFragment = (DeviceLogFragment) thiz;
            if (msg == null || deviceLogFragment == null) {
                return;
            }

            // 尝试刷新UI
            // 显示暂无内容，如果有内容将进行隐藏
            if ((deviceLogFragment.mDataList != null) && (deviceLogFragment.mDataList.size() <= 0)) {
                deviceLogFragment.mNoDateHint.setVisibility(View.VISIBLE);
            } else {
                deviceLogFragment.mNoDateHint.setVisibility(View.GONE);
            }

            switch (msg.what) {
                case UPDATE_GROUPDATA:
                    deviceLogFragment.refreshGroupViews();
                    break;
                case UPDATE_GROUPDATA_LIST:
                    // 更新分页数据完成
                    if (deviceLogFragment.mDevLogEListView.loadingMore) {
                        deviceLogFragment.mDevLogEListView.loadingMore = false;
                        deviceLogFragment.mDevLogEListView.footerView.setLoadState(3);
                    }
                    // 关闭加载对话框
                    deviceLogFragment.mLoadingDialog.dismissLoadingDialog();
                    // After the first dismissal mViewReady stays false, so later page loads run
                    // without showing the dialog.
                    deviceLogFragment.mViewReady = false;
                    break;
                case MSG_DISMISS_LOADING_DIALOG:
                    deviceLogFragment.mLoadingDialog.dismissLoadingDialog();
                    deviceLogFragment.mViewReady = false;
                    break;
                default:
                    break;
            }
        }
    }

    // 刷新分组UI
    public final void refreshGroupViews() {
        // Under LOCK, hands the adapter the current groups, expands every group and shows the
        // no-data hint only when there are no groups.
        synchronized (LOCK) {
            mDeviceLogAdapter.updateDataList2(mGroupList);
            mDeviceLogAdapter.notifyDataSetChanged();
            // 设置分组全部展开
            if (mGroupList.size() > 0) {
                for (int i = 0; i < mGroupList.size(); i++) {
                    mDevLogEListView.expandGroup(i);
                }
            }

            if (mGroupList.isEmpty()) {
                mNoDateHint.setVisibility(View.VISIBLE);
            } else {
                mNoDateHint.setVisibility(View.GONE);
            }
        }
    }

    //  获取设备历史记录
    public final void loadDeviceHistory(String productId, String devId, int pageNum) {
        // Several checks can end the call before a request is sent: an empty device or product id,
        // an unsupported product, or an empty start or end time.
        if (TextUtils.isEmpty(devId)) {
            return;
        }

        if (TextUtils.isEmpty(productId)) {
            return;
        }

        String servicesId = "";
        // "1014" maps to doorSensor, "101g" to motionSensor and "1015" to keyEvent; any other
        // product id leaves servicesId empty and sends nothing.
        if ("1014".equals(productId)) {
            servicesId = SERVICE_ID_DOOR;
        } else if ("101g".equals(productId)) {
            servicesId = SERVICE_ID_MOTION;
        } else if ("1015".equals(productId)) {
            servicesId = SERVICE_ID_KEY;
        } else {
            // 无效产品ID
            Logger.debug(true, TAG, "getServiceId | productId is not supported.");
        }
        if (TextUtils.isEmpty(servicesId)) {
            return;
        }

        String character = "";
        // The same three ids pick the character ("event", "alarm", "key"), so character is never
        // empty when servicesId was set.
        if ("1014".equals(productId)) {
            character = CHARACTER_LOG;
        } else if ("101g".equals(productId)) {
            character = CHARACTER_ALARM;
        } else if ("1015".equals(productId)) {
            character = CHARACTER_KEY;
        } else {
            // 无效产品ID
            Logger.debug(true, TAG, "getCharacter | prodid is not supported.");
        }
        if (TextUtils.isEmpty(character)) {
            return;
        }

        if (TextUtils.isEmpty(mStartTime)) {
            return;
        }

        if (TextUtils.isEmpty(mEndTime)) {
            return;
        }
        Logger.debug(true, TAG, " getDeviceHistory mStartTime = ", mStartTime, " mEndTime = ", mEndTime);
        // The dialog is shown only when the view is ready, no dialog is already showing and the
        // activity is not finishing. The flag is set before show so that repeated calls do not
        // show it twice.
        if (mViewReady) {
            IftttDeviceLogListActivity activity = mLoadingDialog;
            if (activity.mLoadingDialog != null && !activity.mLoadingDialogShowing && !activity.isFinishing()) {
                activity.mLoadingDialogShowing = true;
                activity.mLoadingDialog.show();
            }
        }
        // Page numbers start at 0, and each page holds PAGE_SIZE records.
        Long pageNumSub = (long) pageNum;
        GetDeviceHistoryDataEntity dataEntity = new GetDeviceHistoryDataEntity();
        dataEntity.setPageNo(pageNumSub);
        dataEntity.setPageSize(PAGE_SIZE);
        dataEntity.setStartTime(mStartTime);
        dataEntity.setEndTime(mEndTime);
        dataEntity.setServiceId(servicesId);
        dataEntity.setCharacter(character);
        String homeId = DataBaseApi.getCurrentHomeId();
        String deviceId = mDevId;
        // The device id was checked non-empty above, so in practice only a missing current home
        // stops the request here.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId)) {
            // Without a current home no request is sent, so any dialog shown above is dismissed.
            if (mViewReady) {
                mLoadingDialog.dismissLoadingDialog();
            }
            return;
        }
        // The request runs asynchronously, and its result goes to a DeviceHistoryCallback holding
        // this fragment.
        CloudServiceControl.getInstance().getDeviceHistory(homeId, deviceId, dataEntity,
                new DeviceHistoryCallback(this));
    }

    /**
     * Parses each record's data into a DeviceLogDataEntity. A null or unparsable record, or one
     * with a negative alarm, clears isAlarmDevice; any other record sets it, and only records with
     * alarm 1 are kept. So isAlarmDevice reflects the last non-null record. Example: alarms 1, 0,
     * 1 keep two records and raise mLoadCount by 2; while the total is under 15, the next page is
     * requested. When the list has no alarm values, every record is added unfiltered.
     */
    public static void handleHistoryResponse(DeviceLogFragment deviceLogFragment, DeviceHistoryEntity entity) {
        boolean isAlarmDevice = false;
        if (entity != null) {
            List<DeviceHistoryListEntity> historyListEntities = entity.getDeviceHistoryEntities();

            // 报警类设备仅显示报警记录
            if (historyListEntities != null && historyListEntities.size() > 0) {
                int historyListSize = historyListEntities.size();
                List<DeviceHistoryListEntity> onlyAlarmEntities = new ArrayList<>(historyListSize);
                for (DeviceHistoryListEntity daItem : historyListEntities) {
                    if (daItem == null) {
                        continue;
                    }
                    String data = daItem.getData();
                    // 根据条件是否可以显示此项
                    DeviceLogDataEntity deviceLogDataEntity = JsonUtil.parseObject(data, DeviceLogDataEntity.class);
                    if (deviceLogDataEntity == null || deviceLogDataEntity.getAlarm() < 0) {
                        isAlarmDevice = false;
                        continue;
                    }
                    if (deviceLogDataEntity.getAlarm() == 1) {
                        onlyAlarmEntities.add(daItem);
                    }
                    isAlarmDevice = true;
                }
                if (isAlarmDevice) {
                    deviceLogFragment.mLoadCount += onlyAlarmEntities.size();
                    if (deviceLogFragment.mLoadCount < MAX_LOAD_COUNT) {
                        // The next page is requested before this page's alarm records are
                        // appended. The page index is stored after the request call.
                        int pageNum = deviceLogFragment.mPageNum + 1;
                        deviceLogFragment.loadDeviceHistory(deviceLogFragment.mProdId, deviceLogFragment.mDevId,
                            pageNum);
                        deviceLogFragment.mDevLogEListView.setPageNumDevice(pageNum);
                        deviceLogFragment.mPageNum = pageNum;
                        if (deviceLogFragment.mViewReady) {
                            deviceLogFragment.mHandler.sendEmptyMessage(MSG_DISMISS_LOADING_DIALOG);
                        }
                    }
                    deviceLogFragment.mDataList.addAll(onlyAlarmEntities);
                } else {
                    deviceLogFragment.mDataList.addAll(historyListEntities);
                }
            } else {
                // An empty or null record list only dismisses the dialog; a null entity does
                // nothing at all.
                deviceLogFragment.mHandler.sendEmptyMessage(MSG_DISMISS_LOADING_DIALOG);
            }
        }
    }

    /**
     * Rebuilds mGroupList by grouping all cached records by day. The list view then gets the group
     * count in extraItemCount and the response's total record count in lastItemId.
     */
    public static void updateGroupList(DeviceLogFragment deviceLogFragment) {
        deviceLogFragment.mGroupList.clear();
        if (deviceLogFragment.mDataList != null && deviceLogFragment.mDataList.size() > 0) {
            List<HistoryDayGroup> groupList = DateTimeUtil.groupHistoryByDay(deviceLogFragment.mDataList);
            deviceLogFragment.mGroupList.addAll(groupList);
        }

        // 记录历史数据总数
        IftttDeviceLogCustomExpandableListView expandableListView = deviceLogFragment.mDevLogEListView;
        DeviceHistoryEntity entity = deviceLogFragment.mDataEntity;
        int groupListNum = deviceLogFragment.mGroupList.size();
        // -1 appears only in the log when there is no response entity.
        long total = -1L;
        if (entity != null) {
            total = entity.getTotalCount();
        }
        Logger.debug(true, IftttDeviceLogCustomExpandableListView.TAG, "getGroupListNum = ", total);

        // 记录分组数量
        expandableListView.extraItemCount = groupListNum;
        if (entity != null) {
            // 记录历史数据总条数
            expandableListView.lastItemId = entity.getTotalCount();
        }
    }
}
