/*
 * Shared base for gateway device home screens: it builds a cached layout and title bar, times the
 * page visit for a statistics event, and fetches the device's event history from the cloud in
 * pages of ten. loadDeviceRecords starts at page 0 over the last three months. Each callback hands
 * the page to handleDeviceHistory, which turns displayable items into SevenDeviceRecord entries in
 * one shared list and then either requests the next page or posts the list to mHandler. mHandler
 * carries both finished results and failure retries, so it must be set before records are loaded;
 * onDestroy clears its pending messages.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cafebabe.BiReporter;
import cafebabe.DateFormatter;
import cafebabe.DeviceUtils3;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.SevenDeviceRecord;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class BaseGatewayDevicesActivity extends BaseDeviceActivity {
    // 页面曝光打点更新
    public boolean mNeedTimeReset = false;

    /**
     * 是否能够显示记录信息
     */
    public boolean mRecordEnable = true;

    public NestedScrollView mScrollView;

    public WeakHandler<? extends Activity> mHandler;

    /**
     * Maximum number of records collected per load, also used to presize the list. A value of 1
     * switches handleDeviceHistory to single-record text and adds a no-data placeholder when
     * nothing is found.
     */
    public int mRecordLimit;

    /**
     * Number of history pages handled so far. It is incremented once per handled page and never
     * reset in this class, so once it reaches 5 no further page is requested.
     */
    public int mPageLoadCount = 0;
    public static final String TAG = BaseGatewayDevicesActivity.class.getSimpleName();

    /**
     * Start of the current timing span in epoch milliseconds, set in onCreate and again on resume
     * after a reset.
     */
    public long mStartTime;

    public String mPageName;

    public View mView;

    /**
     * 主要用来创建通用的布局
     *
     * @return view
     */
    @Override
    public View createContentView() {
        // Inflated once and cached, so later calls return the same view instead of a fresh layout.
        if (mView == null) {
            mView = getLayoutInflater().inflate(R.layout.device_home_activity, null);
        }
        return mView;
    }

    /**
     * 释放资源
     */
    @Override
    public void releaseResources() {
    }

    public void reportStatistics() {
        // Without device info there is no product id, serial or model to report, so nothing is
        // sent.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        long mEndTime = System.currentTimeMillis();
        // Duration is the elapsed time in milliseconds; for example, start 1000 and end 6000 give
        // "5000".
        String duration = String.valueOf(mEndTime - mStartTime);
        // Both times are formatted by BiBaseActivity.formatTime as yyyyMMddHHmmss. The map is
        // serialized with fastjson and sent together with the device serial, model and product id.
        HashMap<String, String> mapTmp = SharedHelpers.newSizedMapPair(5, "start_time", BiBaseActivity.formatTime(mStartTime), "end_time", BiBaseActivity.formatTime(mEndTime));
        mapTmp.put("device_product_id", deviceEntity.getDeviceInfo().getProductId());
        mapTmp.put("duration", duration);
        mapTmp.put("page", mPageName);
        BiReporter.reportDeviceEvent("key_device_statistic",
            JSON.toJSONString(mapTmp),
            deviceEntity.getDeviceInfo().getSn(),
            deviceEntity.getDeviceInfo().getModel(),
            deviceEntity.getDeviceInfo().getProductId());
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Built lazily with the EMUI_TEEN style; later calls reuse the same title view.
        if (titleView == null) {
            final NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
            builder.style = NewCustomTitle.Style.EMUI_TEEN;
            titleView = builder.build();
        }
        return titleView;
    }

    /*
     * 获取设备记录信息
     */
    public void loadDeviceRecords(String deviceId) {
        // When records are disabled, no request is made and mHandler receives nothing.
        if (!mRecordEnable) {
            return;
        }
        // One list is threaded through every page request, so results accumulate until
        // mRecordLimit or another stop condition is reached.
        ArrayList<SevenDeviceRecord> allRecords = new ArrayList<>(mRecordLimit);
        loadDeviceHistory(deviceId, DeviceUtils3.getDateThreeMonthsAgo(), DeviceUtils3.getCurrentDateString(), 0, allRecords);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timing starts here for the "mainpage" visit reported in onDestroy.
        mStartTime = System.currentTimeMillis();
        mPageName = "mainpage";
        // The device name is set left-aligned at size 24 only when both the title view and the
        // device entity already exist at this point.
        if (titleView != null && deviceEntity != null) {
            titleView.setTitleNameAlignLeft(deviceEntity.getDeviceName());
            titleView.setTitleSize(24);
        }
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.ihorn_common_bg));
    }

    @Override
    public void onDestroy() {
        reportStatistics();
        if (mHandler != null) {
            // Removing every pending message drops delayed retries and queued results, so none is
            // handled after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedTimeReset) {
            mStartTime = System.currentTimeMillis();
            mNeedTimeReset = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the span that ends at this stop; onResume then opens a new span.
        if (mNeedTimeReset) {
            reportStatistics();
        }
    }

    public final void loadDeviceHistory(String deviceId, String startTime, String endTime, long pageNo,
                                   final ArrayList<SevenDeviceRecord> allRecord) {
        GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
        getDeviceHistoryDataEntity.setPageNo(pageNo);
        // Each page holds ten items, and handleDeviceHistory treats a full page of 10 as a sign
        // that more may follow.
        getDeviceHistoryDataEntity.setPageSize(10);
        // 根据产品id得到服务类型
        String productId = DeviceUtils3.getProductId(deviceId);
        String serviceType = DeviceUtils3.getDeviceTypeName(productId);
        getDeviceHistoryDataEntity.setStartTime(startTime);
        getDeviceHistoryDataEntity.setEndTime(endTime);
        // 113L products query the "lockEvent" service and other products use their type name. When
        // the type name is empty, the request goes out with no service id after a warning.
        if (DeviceUtils3.is113LProduct(productId)) {
            getDeviceHistoryDataEntity.setServiceId("lockEvent");
        } else if (!TextUtils.isEmpty(serviceType)) {
            getDeviceHistoryDataEntity.setServiceId(serviceType);
        } else {
            AppLogger.warn(true, TAG, new Object[] {"iHorn gateway other device record" });
        }
        DeviceManager.getInstance().getDeviceHistory(deviceId, getDeviceHistoryDataEntity, new BaseResultCallback<Object>() {
            @Override
            public void onResult(final int resultCode, final String resultDesc, @Nullable final Object object) {
                // The cast requires this activity to be a DeviceHomeActivity. If the device is no
                // longer in its cache, the result is dropped and mHandler gets nothing.
                AiLifeDeviceEntity entity = ((DeviceHomeActivity) BaseGatewayDevicesActivity.this).cachedDevices.get(deviceId);
                if (entity == null) {
                    return;
                }
                SecurityHelper.maskSensitive(deviceId);
                // A successful result carrying a DeviceHistoryEntity continues paging. A
                // successful result with any other object type ends without posting anything.
                if (resultCode == 0) {
                    if (object instanceof DeviceHistoryEntity) {
                        handleDeviceHistory(entity, (DeviceHistoryEntity) object, pageNo, allRecord);
                    }
                } else {
                    // On failure, a message with what 2 and the device id is posted after 10
                    // seconds. The partly filled list is not passed on.
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = deviceId;
                    mHandler.sendMessageDelayed(message, 10000L);
                }
            }
        });
    }

    /**
     * Converts one page into records appended to allRecord, then either fetches the next page or
     * delivers the list.
     */
    private void handleDeviceHistory(AiLifeDeviceEntity entity, DeviceHistoryEntity historyEntity, long pageNo,
                                     ArrayList<SevenDeviceRecord> allRecord) {
        if (entity.getDeviceInfo() == null) {
            return;
        }
        mPageLoadCount++;
        List<DeviceHistoryListEntity> historyList = historyEntity.getDeviceHistoryEntities();
        int size;
        if (historyList != null && !historyList.isEmpty()) {
            size = historyList.size();
            for (DeviceHistoryListEntity historyItem : historyList) {
                // Items with no display text for this product are skipped and do not count toward
                // mRecordLimit.
                if (TextUtils.isEmpty(DeviceUtils3.getHistoryShowString(this, entity.getDeviceInfo().getProductId(),
                        historyItem))) {
                    continue;
                }
                boolean isSingleRecord = mRecordLimit == 1;
                SevenDeviceRecord record;
                if (historyItem != null && entity.getDeviceInfo() != null) {
                    Date date = DateFormatter.parseDate(historyItem.getTimestamp());
                    if (allRecord != null) {
                        long time = date.getTime();
                        String productId = entity.getDeviceInfo().getProductId();
                        String dateText = DeviceUtils3.getRelativeDateText(this,
                                new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date));
                        String recordText;
                        // In single-record mode, the text starts with a relative date label built
                        // from a yyyy/MM/dd HH:mm string; otherwise it starts with
                        // formatDate(date, false). Four spaces separate the date from the event
                        // text.
                        if (isSingleRecord) {
                            // For 113L products, the event is described through
                            // getSwitchHistoryShow instead of the generic history string.
                            if (DeviceUtils3.is113LProduct(productId)) {
                                recordText = SharedHelpers.newBuilder(dateText, "    ")
                                        .append(DeviceUtils3.getSwitchHistoryShow(historyItem, false)).toString();
                            } else {
                                recordText = SharedHelpers.newBuilder(dateText, "    ")
                                        .append(DeviceUtils3.getHistoryShowString(this, productId, historyItem)).toString();
                            }
                        } else {
                            recordText = new StringBuilder(DeviceUtils3.formatDate(date, false)).append("    ")
                                    .append(DeviceUtils3.getHistoryShowString(this, productId, historyItem)).toString();
                        }
                        // Records from today or yesterday get a localized relative label, while
                        // older ones keep the plain formatDate(date, true) text.
                        Date now = new Date(System.currentTimeMillis());
                        String recordTime;
                        // 昨天和今天的记录使用本地化的日期
                        if (isDayOffset(now, date, -1) || isDayOffset(new Date(System.currentTimeMillis()), date, 0)) {
                            recordTime = DeviceUtils3.getRelativeDateText(this, DeviceUtils3.formatDate(date, true));
                        } else {
                            recordTime = DeviceUtils3.formatDate(date, true);
                        }
                        record = new SevenDeviceRecord().setDeviceId(entity.getDeviceId())
                                .setDeviceName(entity.getDeviceName()).setRecordText(recordText)
                                .setRecordTime(recordTime).setProductId(productId).setIsShowTitle(false)
                                .setTime(time);
                        // A date title is shown on the first record and whenever the day differs
                        // from the previous record's day. For example, records on days 5, 5 and 4
                        // show titles on the first and third only.
                        if (allRecord.size() - 1 >= 0) {
                            SevenDeviceRecord lastRecord = allRecord.get(allRecord.size() - 1);
                            // 与上一条记录不在同一天时显示日期标题
                            if (isDayOffset(new Date(lastRecord.getTime()), date, 0)) {
                                record.setIsShowTitle(false);
                            } else {
                                record.setIsShowTitle(true);
                            }
                        } else {
                            record.setIsShowTitle(true);
                        }
                    } else {
                        record = null;
                    }
                } else {
                    record = null;
                }
                allRecord.add(record);
                // Stops as soon as the limit is reached, even mid-page; the rest of that page is
                // discarded.
                if (allRecord.size() >= mRecordLimit) {
                    break;
                }
            }
        } else {
            size = 0;
        }
        // Requests the next page only when fewer than mRecordLimit records exist, the page was
        // full, and fewer than 5 pages have been handled. For example, with limit 20, a first page
        // of 10 displayable items gives size 10 and count 1, so page 1 is requested; a page of 7
        // items ends the search.
        if (allRecord.size() < mRecordLimit && size == 10L && mPageLoadCount < 5) {
            loadDeviceHistory(entity.getDeviceId(), DeviceUtils3.getDateThreeMonthsAgo(), DeviceUtils3.getCurrentDateString(),
                    pageNo + 1L, allRecord);
        } else {
            // In single-record mode, an empty result becomes one placeholder with the no-data
            // text, an empty time and timestamp 0, so the handler still receives one entry.
            if (mRecordLimit == 1 && allRecord.isEmpty()) {
                allRecord.add(new SevenDeviceRecord().setDeviceId(entity.getDeviceId())
                        .setDeviceName(entity.getDeviceName()).setRecordTime("")
                        .setProductId(entity.getDeviceInfo().getProductId())
                        .setIsShowTitle(false).setTime(0L)
                        .setRecordText(getString(R.string.no_data)));
            }
            // A message with what 1 delivers the accumulated list to mHandler.
            Message message = Message.obtain();
            message.what = 1;
            message.obj = allRecord;
            mHandler.sendMessage(message);
        }
    }

    // Whether date lies on the calendar day the given number of days after reference
    private static boolean isDayOffset(Date reference, Date date, int dayOffset) {
        // Calendar.add rolls across months and years. An offset of -1 from day 1 of a year
        // therefore lands on the last day of the previous year.
        Calendar referenceCalendar = Calendar.getInstance();
        referenceCalendar.setTime(reference);
        referenceCalendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both year and day-of-year must match; comparing day-of-year alone would equate the same
        // day in different years.
        return calendar.get(Calendar.YEAR) == referenceCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == referenceCalendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean isUiPlusStyle() {
        return true;
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onServiceUpdated() {
    }
}
