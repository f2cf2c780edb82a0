/*
 * Shows a paged, day-grouped history of events for a gateway device or one of its sub-devices,
 * with popups for choosing the record type and the device. onCreate builds the type list and a
 * device list whose first entry is the current device, asks the bridge for sub-devices when the
 * intent names no device, and starts the first cloud history request through loadHistoryData.
 * Results come back as numbered messages on RecordMessageHandler, which refreshes the list and
 * then either requests the next page or stops the loading indicators. The paging state (mPageNo,
 * mLoadedCount, mIsLastPage, mIsLoadMore) and the parallel mGroupList and mChildList lists are
 * shared by the request, handler and adapter code. Changing either selection resets that state
 * before reloading, and sortAndGroupHistory with addRecord turns mHistoryList into the group and
 * child lists.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceTypeClickListener;
import cafebabe.DeviceStatistic;
import cafebabe.RecordExpandListener;
import cafebabe.WeakHandler;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.CloudServiceControl;
import cafebabe.DateFormatter;
import cafebabe.DeviceUtils3;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeCloudManager;
import cafebabe.StatusBarHelper;
import cafebabe.RightClickListener;
import cafebabe.SevenDeviceRecordBackListener;
import cafebabe.RecordSubDeviceListCallback;
import cafebabe.GatewayRecordPageCallback;

import com.huawei.app.devicecontrol.adapter.securitygateway.SevenDeviceRecordAdapter;
import com.huawei.app.devicecontrol.view.custom.IftttCustomExpandableListView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SevenDeviceRecordActivity extends BiBaseActivity
{
    public static final String TAG = SevenDeviceRecordActivity.class.getSimpleName();

    public PopupWindow mTypePopupWindow;

    public PopupWindow mDevicePopupWindow;

    public CustomDialog mLoadingDialog;

    public CustomDialog.Builder mLoadingDialogBuilder;

    /**
     * Set once the last page is reached. The handler then turns off the list's more-data state and
     * stops paging, and a selection change clears the flag again.
     */
    public boolean mIsLastPage;

    /**
     * Chooses between load-more mode and refresh mode. stopLoading resets the footer or the header
     * to match, and refreshListView uses it to pick the transcript mode. It is reset to false on
     * each selection change.
     */
    public boolean mIsLoadMore;

    /**
     * When empty, loadHistoryData queries from three months before today up to today. Otherwise
     * both bounds are derived from this one date through DeviceUtils3.toUtcTime.
     */
    public String mSelectedDate;

    public RecordMessageHandler mHandler;

    /**
     * Widest measured device name in pixels. It is never reduced, and the device popup is this
     * width plus 32dp.
     */
    public int mMaxDeviceNameWidth;

    public TextView mMeasureTextView;

    public StatusBarHelper mStatusBarHelper;

    public IftttCalendarView mCalendarView;

    public boolean mIsCalendarShowing;

    public TextView mTypeView;

    public TextView mDeviceView;

    public IftttCustomExpandableListView mListView;

    public LinearLayout mEmptyLayout;

    public TextView mEmptyTextView;

    public SevenDeviceRecordAdapter mAdapter;

    public CustomDialog mDialog;

    public CustomDialog.Builder mDialogBuilder;

    public List<String> mTypeList;

    public List<String> mDeviceNameList;

    public ArrayList<String> mGroupList;

    /**
     * Parallel to mGroupList: entry i holds the records shown under group title i, so both lists
     * are always cleared and appended together.
     */
    public ArrayList<ArrayList<SevenDeviceRecordAdapter.RecordItem>> mChildList;

    public String mDeviceName;

    public String mTypeName;

    public String mDeviceId;

    /**
     * Position in mTypeList: 0 is alarm, 1 is normal (the start value) and 2 is linkage. The value
     * 2 hides record details and lowers the consecutive-page limit.
     */
    public int mTypeIndex;

    /**
     * Index into mDeviceItems, or -1 when the device came from the intent, in which case requests
     * and product lookup use mDeviceId directly. It stays at its default of 0, the current device,
     * when the sub-device list is used.
     */
    public int mDeviceIndex;

    /**
     * Entry 0 is the current device, and sub-devices returned by the bridge are appended after it.
     */
    public ArrayList<DeviceItem> mDeviceItems;

    /**
     * Page to request next. A value of 0 makes loadHistoryData clear the grouped lists first.
     */
    public long mPageNo = 0L;

    /**
     * Compared against the consecutive-page limit in the handler, and reset to 0 whenever a run of
     * pages ends.
     */
    public long mLoadedCount = 0L;

    /**
     * Index into DeviceUtils3.ALERT_TYPES, used only for product 113E. An out-of-range value sends
     * an empty service id.
     */
    public int mServiceIdIndex = 0;

    /**
     * Raw records gathered across loaded pages. sortAndGroupHistory sorts them in place and
     * regroups them, and a selection change clears them.
     */
    public ArrayList<DeviceHistoryListEntity> mHistoryList = new ArrayList<>(36);

    /**
     * Reset to 0 before the first load and on every selection change.
     */
    public int mRequestCount = 0;

    /**
     * One selectable device. Entries with an empty deviceName are kept here but left out of the
     * popup list.
     */
    public static class DeviceItem
    {
        public String deviceName;
        public String productId;
        public String deviceId;

        public DeviceItem() {
        }

        /**
         * The callback argument is ignored: all fields start null and the caller fills them in.
         */
        public DeviceItem(RecordSubDeviceListCallback callback) {
        }
    }

    /**
     * Casts its object argument to the activity and ignores a null activity or message. Code 1
     * delivers the sub-device list, codes 2 and 4 refresh the list and end loading, code 3
     * refreshes and may fetch the next page, and code 5 repeats the request for the current page.
     */
    public static class RecordMessageHandler extends WeakHandler {
        public RecordMessageHandler(SevenDeviceRecordActivity sevenDeviceRecordActivity) {
            super(sevenDeviceRecordActivity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            SevenDeviceRecordActivity sevenDeviceRecordActivity2 = (SevenDeviceRecordActivity) object;
            if (sevenDeviceRecordActivity2 == null || message == null) {
                String unused = SevenDeviceRecordActivity.TAG;
            } else {
                String unused2 = SevenDeviceRecordActivity.TAG;
                switch (message.what) {
                    case 1:
                        Object payload = message.obj;
                        if (payload == null) {
                            // A null payload reaches handleSubDevices as null, which hides the
                            // device selector.
                            SevenDeviceRecordActivity.handleSubDevices(sevenDeviceRecordActivity2, null);
                            return;
                        } else {
                            // castList turns the payload into a list of AiLifeDeviceEntity before
                            // the device list is extended.
                            SevenDeviceRecordActivity.handleSubDevices(sevenDeviceRecordActivity2, DeviceStatistic.castList(payload, AiLifeDeviceEntity.class));
                            return;
                        }
                    case 2:
                        // Ends the current run of pages: on the last page the footer stops
                        // offering more data, the counter restarts, and the indicators are cleared
                        // before the redraw.
                        if (sevenDeviceRecordActivity2.mIsLastPage) {
                            sevenDeviceRecordActivity2.mListView.setIsMoreData(false);
                        }
                        sevenDeviceRecordActivity2.mLoadedCount = 0L;
                        sevenDeviceRecordActivity2.stopLoading();
                        BaseActivity.showOrHideLoadingDialog(sevenDeviceRecordActivity2.mLoadingDialog, false);
                        sevenDeviceRecordActivity2.refreshListView();
                        return;
                    case 3:
                        sevenDeviceRecordActivity2.refreshListView();
                        if (sevenDeviceRecordActivity2.mIsLastPage) {
                            sevenDeviceRecordActivity2.mListView.setIsMoreData(false);
                        }
                        // Linkage records use a smaller limit of pages loaded in a row
                        int maxCount = sevenDeviceRecordActivity2.mTypeIndex != 2 ? 8 : 5;
                        // Example: for normal records with mLoadedCount 3 and more pages left,
                        // mPageNo goes up by one and a request is sent without the dialog. At 8,
                        // or at 5 for linkage, the run stops and the indicators are cleared.
                        if (sevenDeviceRecordActivity2.mIsLastPage || sevenDeviceRecordActivity2.mLoadedCount >= maxCount) {
                            sevenDeviceRecordActivity2.mLoadedCount = 0L;
                            sevenDeviceRecordActivity2.stopLoading();
                            BaseActivity.showOrHideLoadingDialog(sevenDeviceRecordActivity2.mLoadingDialog, false);
                            return;
                        }
                        sevenDeviceRecordActivity2.mPageNo += 1L;
                        // Passing false keeps the loading dialog hidden for follow-up pages.
                        sevenDeviceRecordActivity2.loadHistoryData(false);
                        return;
                    case 4:
                        sevenDeviceRecordActivity2.refreshListView();
                        sevenDeviceRecordActivity2.stopLoading();
                        BaseActivity.showOrHideLoadingDialog(sevenDeviceRecordActivity2.mLoadingDialog, false);
                        return;
                    case 5:
                        // Repeats the request with mPageNo unchanged and no dialog.
                        sevenDeviceRecordActivity2.loadHistoryData(false);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Only DISPLAY_NORMAL is referenced here, as the default in createIntent.
     */
    public enum RecordType {
        HIDDEN_ALARM,
        HIDDEN_NORMAL,
        HIDDEN_LINKAGE,
        DISPLAY_ALARM,
        DISPLAY_NORMAL,
        DISPLAY_LINKAGE
    }

    /**
     * Static pass-through that lets helper classes holding the activity post handler messages.
     */
    public static void callSendMessage(SevenDeviceRecordActivity activity, int what, Object obj) {
        activity.sendMessage(what, obj);
    }

    /**
     * Builds a request for one 12-record page for the selected device and sends it through the
     * cloud manager. The reply goes to a GatewayRecordPageCallback built with this activity. The
     * list's more-data state is switched back on before each request.
     */
    public final void loadHistoryData(boolean isShowLoading) {
        this.mListView.setIsMoreData(true);
        if (isShowLoading && this.mLoadingDialogBuilder != null) {
            BaseActivity.showOrHideLoadingDialog(this.mLoadingDialog, true);
        }
        // Page 0 starts a fresh list, so old groups are dropped; later pages add to the existing
        // ones.
        if (this.mPageNo == 0L) {
            this.mGroupList.clear();
            this.mChildList.clear();
        }
        String startTime;
        String endTime;
        if (!TextUtils.isEmpty(this.mSelectedDate)) {
            startTime = DeviceUtils3.toUtcTime(this.mSelectedDate, true);
            endTime = DeviceUtils3.toUtcTime(this.mSelectedDate, false);
        } else {
            // Without a selected date, query the last three months
            String currentDateString = DeviceUtils3.getCurrentDateString();
            Date parseDate = DateFormatter.parseDate(currentDateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate);
            // Field 2 is Calendar.MONTH, so the start falls three calendar months before the
            // current date, rolling back into the previous year when needed. The end is the
            // current date string unchanged.
            calendar.add(2, -3);
            endTime = currentDateString;
            startTime = DateFormatter.formatDate(calendar.getTime());
        }
        GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
        getDeviceHistoryDataEntity.setPageNo(this.mPageNo);
        // Twelve records per page.
        getDeviceHistoryDataEntity.setPageSize(12L);
        String productId = getProductId();
        String deviceTypeName = DeviceUtils3.getDeviceTypeName(productId);
        getDeviceHistoryDataEntity.setStartTime(startTime);
        getDeviceHistoryDataEntity.setEndTime(endTime);
        // The service id is chosen by product. 113L products use lockEvent, and product 113E uses
        // the ALERT_TYPES entry at mServiceIdIndex. Other products use their type name, and when
        // that is empty no service id is set and only a log line is written.
        if (DeviceUtils3.is113LProduct(productId)) {
            getDeviceHistoryDataEntity.setServiceId("lockEvent");
        } else if (TextUtils.equals(productId, "113E")) {
            String serviceId = "";
            if (this.mServiceIdIndex >= 0 && this.mServiceIdIndex < DeviceUtils3.ALERT_TYPES.length) {
                serviceId = DeviceUtils3.ALERT_TYPES[this.mServiceIdIndex];
            }
            getDeviceHistoryDataEntity.setServiceId(serviceId);
        } else if (!TextUtils.isEmpty(deviceTypeName)) {
            getDeviceHistoryDataEntity.setServiceId(deviceTypeName);
        } else {
            AppLogger.logInfo(true, TAG, "iHorn gateway other device record");
        }
        HomeCloudManager historyManager = CloudServiceControl.getInstance();
        String homeId = DeviceManager.getInstance().getHomeId();
        // An mDeviceIndex of -1 sends the intent's device id; otherwise the id of the selected
        // entry is sent.
        historyManager.getDeviceHistory(homeId, this.mDeviceIndex == -1 ? this.mDeviceId : this.mDeviceItems.get(this.mDeviceIndex).deviceId, getDeviceHistoryDataEntity, new GatewayRecordPageCallback(this, false));
    }

    /**
     * Builds either the type popup or the device popup as a wrap-content ListView over mTypeList
     * or mDeviceNameList. Picking a different entry resets all paging state and reloads with the
     * loading dialog. The device popup reads mMaxDeviceNameWidth here, so that width must be
     * measured first.
     */
    public final PopupWindow createPopupWindow(final boolean isTypePopup) {
        ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        listView.setAdapter(new ArrayAdapter(this, R.layout.popup_list_item_text, isTypePopup ? this.mTypeList : this.mDeviceNameList));
        listView.setDivider(ContextCompat.getDrawable(this, R.color.black_10alpha));
        listView.setDividerHeight(DeviceLayoutUtils.dpToPxWithContext(this, 0.5f));
        listView.setVerticalScrollBarEnabled(false);
        listView.setBackgroundResource(R.drawable.background_corner_6);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int selectionChanged;
                if (isTypePopup) {
                    if (SevenDeviceRecordActivity.this.mTypeIndex == position) {
                        selectionChanged = 0;
                    } else {
                        SevenDeviceRecordActivity.this.mTypeIndex = position;
                        selectionChanged = 1;
                    }
                } else if (SevenDeviceRecordActivity.this.mDeviceIndex == SevenDeviceRecordActivity.this.deviceItemIndex(position)) {
                    selectionChanged = 0;
                } else {
                    // Device popup positions go through deviceItemIndex because unnamed devices
                    // are missing from the popup list.
                    SevenDeviceRecordActivity.this.mDeviceIndex = SevenDeviceRecordActivity.this.deviceItemIndex(position);
                    selectionChanged = 1;
                }
                // The popup closes on every click, even when the same entry is picked again; that
                // case does not reload.
                SevenDeviceRecordActivity.this.dismissPopupWindow(isTypePopup ? SevenDeviceRecordActivity.this.mTypePopupWindow : SevenDeviceRecordActivity.this.mDevicePopupWindow);
                if (selectionChanged != 0) {
                    // Restarts at page 0 in refresh mode, empties the gathered history and clears
                    // the last-page flag, so the new selection loads from scratch.
                    SevenDeviceRecordActivity.this.mPageNo = 0L;
                    SevenDeviceRecordActivity.this.mIsLoadMore = false;
                    if (SevenDeviceRecordActivity.this.mTypeList != null && SevenDeviceRecordActivity.this.mTypeIndex >= 0 && SevenDeviceRecordActivity.this.mTypeIndex < SevenDeviceRecordActivity.this.mTypeList.size()) {
                        SevenDeviceRecordActivity.this.mTypeView.setText(SevenDeviceRecordActivity.this.mTypeList.get(SevenDeviceRecordActivity.this.mTypeIndex));
                    }
                    if (SevenDeviceRecordActivity.this.mDeviceNameList != null && SevenDeviceRecordActivity.this.mDeviceIndex >= 0 && SevenDeviceRecordActivity.this.mDeviceIndex < SevenDeviceRecordActivity.this.mDeviceItems.size()) {
                        SevenDeviceRecordActivity.this.mDeviceView.setText(SevenDeviceRecordActivity.this.mDeviceItems.get(SevenDeviceRecordActivity.this.mDeviceIndex).deviceName);
                    }
                    SevenDeviceRecordActivity.this.mServiceIdIndex = 0;
                    SevenDeviceRecordActivity.this.mRequestCount = 0;
                    SevenDeviceRecordActivity.this.mHistoryList.clear();
                    SevenDeviceRecordActivity.this.mIsLastPage = false;
                    SevenDeviceRecordActivity.this.loadHistoryData(true);
                }
            }
        });
        // Losing focus closes the popup; gaining focus does nothing.
        listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                SevenDeviceRecordActivity.callDismissPopupWindow(SevenDeviceRecordActivity.this, isTypePopup ? SevenDeviceRecordActivity.this.mTypePopupWindow : SevenDeviceRecordActivity.this.mDevicePopupWindow);
            }
        });
        // The type popup is a fixed 136dp wide, the device popup is the widest name plus 32dp, and
        // the height wraps the content.
        PopupWindow popupWindow = new PopupWindow(listView, isTypePopup ? DeviceLayoutUtils.dpToPxWithContext(this, 136.0f) : this.mMaxDeviceNameWidth + DeviceLayoutUtils.dpToPxWithContext(this, 32.0f), -2);
        // Focusable and outside-touchable, so a tap outside the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_corner_6));
        popupWindow.setElevation(DeviceLayoutUtils.dpToPxWithContext(this, 13.0f));
        return popupWindow;
    }

    /**
     * Returns the product id of the device being queried. When mDeviceIndex is -1 it is looked up
     * from mDeviceId; otherwise the stored productId is used, which stays null if the entity had
     * no device info.
     */
    public final String getProductId() {
        int deviceIndex = this.mDeviceIndex;
        if (deviceIndex == -1) {
            return DeviceUtils3.getProductId(this.mDeviceId);
        }
        return this.mDeviceItems.get(deviceIndex).productId;
    }

    /**
     * Sets up the lists, loading dialog and views, then picks one of two modes from the intent's
     * device name. Without a name, the current device and its bridge sub-devices become
     * selectable; with a name, only that device is shown and mDeviceIndex is -1. The first history
     * page is requested before the title and buttons are wired up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        StatusBarHelper statusBarHelper = new StatusBarHelper();
        this.mStatusBarHelper = statusBarHelper;
        statusBarHelper.setImmersive(this, true);
        setContentView(R.layout.device_record);
        super.onCreate(bundle);
        this.mHandler = new RecordMessageHandler(this);
        this.mGroupList = new ArrayList<>();
        this.mChildList = new ArrayList<>();
        this.mDeviceItems = new ArrayList<>(1);
        // The current device becomes entry 0; when no current device is available, that entry
        // keeps null fields.
        HiLinkDeviceEntity currentDevice = DeviceUtils3.getCurrentDevice();
        DeviceItem deviceItem = new DeviceItem(null);
        if (currentDevice != null) {
            deviceItem.deviceName = currentDevice.getDeviceName();
            deviceItem.deviceId = currentDevice.getDeviceId();
            if (currentDevice.getDeviceInfo() != null) {
                deviceItem.productId = currentDevice.getDeviceInfo().getProductId();
            }
        }
        this.mDeviceItems.add(deviceItem);
        this.mTypeList = new ArrayList<>(3);
        this.mTypeList.add(getString(R.string.alarm_record));
        this.mTypeList.add(getString(R.string.normal_record));
        this.mTypeList.add(getString(R.string.linkage_record));
        this.mIsLoadMore = false;
        this.mIsLastPage = false;
        this.mListView = (IftttCustomExpandableListView) findViewById(R.id.list);
        this.mAdapter = new SevenDeviceRecordAdapter(this);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setGroupIndicator(ContextCompat.getDrawable(this, R.drawable.ifttt_expandablelistview_selector));
        expandAllGroups();
        this.mListView.setPullLoadEnable(false);
        this.mListView.setPullRefreshEnable(false);
        this.mListView.setLoadMoreListener(new RecordExpandListener(this));
        this.mDeviceView = (TextView) findViewById(R.id.device);
        this.mTypeView = (TextView) findViewById(R.id.type);
        // The loading dialog cannot be cancelled and times out after 3000 ms. It is built once and
        // reused by every load.
        if (this.mLoadingDialogBuilder == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.cancelable = false;
            builder.style = CustomDialog.Style.CIRCLE;
            builder.timeout = 3000;
            builder.setMessage(R.string.IDS_device_control_device_is_controling_1);
            this.mLoadingDialogBuilder = builder;
        }
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = this.mLoadingDialogBuilder.create();
        }
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            this.mDeviceName = safeIntent.getStringExtra("record_device_name");
            this.mDeviceId = safeIntent.getStringExtra("sub_bridge_device_id");
        }
        // Starts on the normal record type at index 1.
        this.mTypeIndex = 1;
        if (1 < this.mTypeList.size()) {
            this.mTypeName = this.mTypeList.get(1);
        }
        ((LinearLayout) findViewById(R.id.spinner_area)).setVisibility(8);
        // Both the spinner area and this divider are hidden (8 is View.GONE).
        findViewById(R.id.divide_line).setVisibility(8);
        // With no name in the intent, the current device's id is used and its sub-devices are
        // requested. initDeviceNameList builds the popup from the current device alone, and
        // handleSubDevices, reached through handler message 1, rebuilds it when the list grows.
        if (TextUtils.isEmpty(this.mDeviceName)) {
            this.mDeviceName = this.mDeviceItems.get(0).deviceName;
            this.mDeviceId = this.mDeviceItems.get(0).deviceId;
            initDeviceNameList();
            SecurityHelper.maskSensitive(this.mDeviceId);
            BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false, this.mDeviceId, new RecordSubDeviceListCallback(this), 1);
        } else {
            // A name from the intent is stored for that id, and the device selector is hidden.
            DeviceUtils3.updateDeviceName(this.mDeviceId, this.mDeviceName);
            this.mDeviceView.setVisibility(8);
            this.mDeviceIndex = -1;
        }
        if (this.mTypeView.getVisibility() != 8) {
            this.mTypeView.setText(this.mTypeName);
            this.mTypePopupWindow = createPopupWindow(true);
            this.mTypeView.setOnClickListener(new DeviceTypeClickListener(this));
        }
        // Reset before the first request, so the 113E lookup starts at ALERT_TYPES index 0.
        this.mServiceIdIndex = 0;
        this.mRequestCount = 0;
        loadHistoryData(true);
        if (this.mDeviceView.getVisibility() != 8) {
            this.mDeviceView.setText(this.mDeviceName);
        }
        ((TextView) findViewById(R.id.title)).setText(R.string.device_record);
        ((ImageView) findViewById(R.id.right)).setOnClickListener(new RightClickListener(this));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new SevenDeviceRecordBackListener(this));
    }

    @Override
    public void onPause() {
        // Dismisses both popups. Either may be null, and dismissPopupWindow does nothing in that
        // case.
        super.onPause();
        dismissPopupWindow(this.mTypePopupWindow);
        dismissPopupWindow(this.mDevicePopupWindow);
    }

    /**
     * Sorts mHistoryList newest first, then rebuilds the group and child lists from scratch
     * through addRecord.
     */
    public final void sortAndGroupHistory() {
        if (this.mHistoryList == null) {
            return;
        }
        // Newest records first
        Collections.sort(this.mHistoryList, new Comparator<DeviceHistoryListEntity>() {
            @Override
            public int compare(DeviceHistoryListEntity entity, DeviceHistoryListEntity entity1) {
                // Timestamps are compared as strings in reverse order. If either entry or
                // timestamp is null the pair counts as equal, and because Collections.sort is
                // stable those entries keep their relative order.
                return entity != null && entity1 != null && entity.getTimestamp() != null
                        && entity1.getTimestamp() != null ? entity1.getTimestamp().compareTo(entity.getTimestamp()) : 0;
            }
        });
        this.mGroupList.clear();
        this.mChildList.clear();
        String lastTimestamp = "";
        for (DeviceHistoryListEntity deviceHistoryListEntity : this.mHistoryList) {
            // Only the first of several adjacent entries with the same timestamp is used, and
            // sorting makes equal timestamps adjacent. lastTimestamp moves even when an entry
            // yields no text, so a later duplicate is skipped as well.
            if (deviceHistoryListEntity != null && !TextUtils.equals(deviceHistoryListEntity.getTimestamp(), lastTimestamp)) {
                lastTimestamp = deviceHistoryListEntity.getTimestamp();
                String historyShowString = DeviceUtils3.getHistoryShowString(this, getProductId(), deviceHistoryListEntity);
                if (!TextUtils.isEmpty(historyShowString)) {
                    addRecord(deviceHistoryListEntity, historyShowString);
                }
            }
        }
    }

    /**
     * Acts only while the list is visible (0 is View.VISIBLE), expanding every group index in
     * mGroupList.
     */
    public final void expandAllGroups() {
        if (this.mListView.getVisibility() != 0) {
            return;
        }
        int size = this.mGroupList.size();
        for (int i = 0; i < size; i++) {
            this.mListView.expandGroup(i);
        }
        // Groups stay expanded and cannot be collapsed
        this.mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView view, View view1, int groupPosition, long id) {
                // Returning true consumes the click, so the default expand and collapse toggle
                // never runs.
                return true;
            }
        });
        this.mListView.setOnChildClickListener(null);
    }

    /**
     * Shows the empty view when there are no groups. Otherwise it copies the group and child lists
     * into the adapter, redraws, and expands every group again.
     */
    public final void refreshListView() {
        ArrayList<String> groupList = this.mGroupList;
        if (groupList == null || groupList.isEmpty()) {
            this.mListView.setVisibility(8);
            showEmptyView(0, getString(R.string.no_data));
        } else {
            this.mListView.setVisibility(0);
            showEmptyView(8, null);
            boolean isLinkage = this.mTypeIndex == 2;
            SevenDeviceRecordAdapter adapter = this.mAdapter;
            ArrayList<String> groups = this.mGroupList;
            ArrayList<ArrayList<SevenDeviceRecordAdapter.RecordItem>> children = this.mChildList;
            // Linkage records (type index 2) are shown without detail.
            adapter.showDetail = !isLinkage;
            if (groups != null) {
                adapter.groupTitles.clear();
                adapter.groupTitles.addAll(groups);
            }
            if (children != null) {
                adapter.childRecords.clear();
                adapter.childRecords.addAll(children);
            }
            adapter.notifyDataSetChanged();
            this.mListView.setGroupListNumber(this.mGroupList.size());
            // In load-more mode, when the last visible position differs from the child count minus
            // one, transcript mode 2 (always scroll) with stack-from-bottom keeps the appended
            // rows in view. Outside load-more mode the list returns to mode 0 (disabled) and
            // normal top stacking.
            if (this.mIsLoadMore && this.mListView.getTranscriptMode() != 2 && this.mListView.getLastVisiblePosition() != this.mListView.getChildCount() - 1) {
                this.mListView.setTranscriptMode(2);
                this.mListView.setStackFromBottom(true);
            }
            if (!this.mIsLoadMore && this.mListView.getTranscriptMode() != 0) {
                this.mListView.setTranscriptMode(0);
                this.mListView.setStackFromBottom(false);
            }
            expandAllGroups();
        }
    }

    /**
     * Ends whichever indicator mIsLoadMore selects. In load-more mode the footer gets a final
     * state that depends on mIsLastPage; otherwise the pull-refresh header is collapsed. Each
     * branch does nothing if its indicator is not active.
     */
    public final void stopLoading() {
        if (this.mIsLoadMore) {
            IftttCustomExpandableListView listView = this.mListView;
            if (listView.loadingMore) {
                listView.loadingMore = false;
                listView.footer.setLoadState(this.mIsLastPage ? 5 : 3);
            }
        } else {
            IftttCustomExpandableListView listView = this.mListView;
            if (listView.refreshing) {
                listView.refreshing = false;
                listView.resetHeaderHeight();
            }
        }
    }

    @Override
    public void setTranslucentWindows() {
        DeviceUtils3.setStatusBarColor(this, ContextCompat.getColor(this, R.color.seven_record_tab_background), true);
    }

    /**
     * Rebuilds mDeviceNameList from mDeviceItems and measures each name with a TextView inflated
     * once from the popup item layout. It then recreates the device popup and its click handler.
     * If that layout's root is not a TextView, it returns early and neither the list nor the popup
     * is built.
     */
    public final void initDeviceNameList() {
        if (this.mMeasureTextView == null) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.popup_list_item_text, null);
            if (!(itemView instanceof TextView)) {
                return;
            }
            this.mMeasureTextView = (TextView) itemView;
        }
        this.mDeviceNameList = new ArrayList<>(this.mDeviceItems.size());
        for (DeviceItem deviceItem : this.mDeviceItems) {
            // Devices with empty names are left out. Positions in mDeviceNameList can then differ
            // from positions in mDeviceItems, so the popup position is mapped back to
            // mDeviceItems.
            if (!TextUtils.isEmpty(deviceItem.deviceName)) {
                this.mDeviceNameList.add(deviceItem.deviceName);
                // Each rebuild keeps the widest width seen so far, because the value is only
                // raised here.
                this.mMaxDeviceNameWidth = Math.max(this.mMaxDeviceNameWidth, DeviceUtils3.measureTextWidth(this.mMeasureTextView, deviceItem.deviceName));
            }
        }
        this.mDevicePopupWindow = createPopupWindow(false);
        this.mDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SevenDeviceRecordActivity activity = SevenDeviceRecordActivity.this;
                // Drops the popup 13dp below the device label.
                activity.mDevicePopupWindow.showAsDropDown(view, 0, DeviceLayoutUtils.dpToPxWithContext(activity, 13.0f));
            }
        });
    }

    /**
     * Maps a popup position to its mDeviceItems index by counting only named items. Example: items
     * A, unnamed, B give the popup A, B; position 1 counts A as 0, skips the unnamed item and
     * returns 2 for B. When nothing matches, the position is returned unchanged.
     */
    private int deviceItemIndex(int position) {
        int count = -1;
        for (int k = 0; k < this.mDeviceItems.size(); k++) {
            if (!TextUtils.isEmpty(this.mDeviceItems.get(k).deviceName) && ++count == position) {
                return k;
            }
        }
        return position;
    }

    /**
     * Static pass-through that lets helper classes read the current product id.
     */
    public static String callGetProductId(SevenDeviceRecordActivity activity) {
        return activity.getProductId();
    }

    public static void callDismissPopupWindow(SevenDeviceRecordActivity activity, PopupWindow popupWindow) {
        activity.dismissPopupWindow(popupWindow);
    }

    /**
     * Takes a pooled Message and queues it on mHandler, so handleMessage does the work later
     * rather than inside the caller.
     */
    public final void sendMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        this.mHandler.sendMessage(message);
    }

    /**
     * Registers each returned sub-device with DeviceUtils3.putDevice, appends it after the current
     * device and rebuilds the device popup. A null or empty list hides the device selector
     * instead, and productId stays null for an entity without device info.
     */
    public static void handleSubDevices(SevenDeviceRecordActivity activity, List list) {
        if (list != null && !list.isEmpty()) {
            for (AiLifeDeviceEntity aiLifeDeviceEntity : (List<AiLifeDeviceEntity>) list) {
                DeviceUtils3.putDevice(aiLifeDeviceEntity);
                DeviceItem deviceItem = new DeviceItem(null);
                deviceItem.deviceName = aiLifeDeviceEntity.getDeviceName();
                deviceItem.deviceId = aiLifeDeviceEntity.getDeviceId();
                if (aiLifeDeviceEntity.getDeviceInfo() != null) {
                    deviceItem.productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
                }
                activity.mDeviceItems.add(deviceItem);
            }
            activity.initDeviceNameList();
            return;
        }
        activity.mDeviceView.setVisibility(8);
    }

    /**
     * Adds one record line, made of the formatUtcDate(false) text, two spaces and showString,
     * under the group titled with formatUtcDate(true) of the same timestamp.
     */
    public final void addRecord(DeviceHistoryListEntity deviceHistoryListEntity, String showString) {
        StringBuilder sb = new StringBuilder(DeviceUtils3.formatUtcDate(deviceHistoryListEntity.getTimestamp(), false));
        sb.append("  ");
        sb.append(showString);
        // A title not seen before opens a new group with this record as its only child.
        if (!this.mGroupList.contains(DeviceUtils3.formatUtcDate(deviceHistoryListEntity.getTimestamp(), true))) {
            this.mGroupList.add(DeviceUtils3.formatUtcDate(deviceHistoryListEntity.getTimestamp(), true));
            ArrayList<SevenDeviceRecordAdapter.RecordItem> children = new ArrayList<>(1);
            SevenDeviceRecordAdapter.RecordItem recordItem = new SevenDeviceRecordAdapter.RecordItem();
            recordItem.text = sb.toString();
            recordItem.detail = null;
            children.add(recordItem);
            this.mChildList.add(children);
            return;
        }
        // An existing title is taken to be the last group, which holds when records arrive newest
        // first from sortAndGroupHistory. The bounds check skips the record if the two lists are
        // out of step.
        int size = this.mGroupList.size() - 1;
        if (size >= 0 && size < this.mChildList.size()) {
            SevenDeviceRecordAdapter.RecordItem recordItem = new SevenDeviceRecordAdapter.RecordItem();
            recordItem.text = sb.toString();
            recordItem.detail = null;
            this.mChildList.get(size).add(recordItem);
        }
    }

    /**
     * Accepts null or a window that is not showing, and does nothing in either case.
     */
    public final void dismissPopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Looks up the empty layout and its text on first use, then sets the text and visibility.
     * refreshListView passes 0 with the no-data text, or 8 with null.
     */
    public final void showEmptyView(int visibility, String text) {
        if (this.mEmptyLayout == null) {
            this.mEmptyLayout = (LinearLayout) findViewById(R.id.empty);
            this.mEmptyTextView = (TextView) findViewById(R.id.empty_text);
        }
        this.mEmptyTextView.setText(text);
        this.mEmptyLayout.setVisibility(visibility);
    }

    /**
     * Returns null for a null context, and leaves out an empty id or name. A missing name later
     * makes onCreate list the gateway and its sub-devices instead of one named device. A null
     * record type becomes DISPLAY_NORMAL, and the intent targets this class explicitly within the
     * caller's package.
     */
    public static Intent createIntent(Context context, String deviceId, String deviceName, RecordType recordType) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(deviceId)) {
            intent.putExtra("sub_bridge_device_id", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            intent.putExtra("record_device_name", deviceName);
        }
        if (recordType == null) {
            recordType = RecordType.DISPLAY_NORMAL;
        }
        intent.putExtra("record_type", recordType);
        intent.setClassName(context.getPackageName(), SevenDeviceRecordActivity.class.getName());
        return intent;
    }

    @Override
    public String getPageName() {
        return "device_record";
    }

    /**
     * Plain holder for an operator, a value, a duration and device info; its setters do no checks.
     */
    public static class AutoSceneTriggerReason {
        public DeviceInfoEntity mDeviceInfo;
        public int mDuration;
        public String mOperator;
        public String mValue;

        public void setOperator(String operator) {
            this.mOperator = operator;
        }

        public String getOperator() {
            return this.mOperator;
        }

        public void setValue(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return this.mValue;
        }

        public void setDuration(int duration) {
            this.mDuration = duration;
        }

        public int getDuration() {
            return this.mDuration;
        }

        public void setDeviceInfo(DeviceInfoEntity deviceInfoEntity) {
            this.mDeviceInfo = deviceInfoEntity;
        }

        public DeviceInfoEntity getDeviceInfo() {
            return this.mDeviceInfo;
        }
    }
}
