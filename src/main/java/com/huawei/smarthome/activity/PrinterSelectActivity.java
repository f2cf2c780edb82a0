/*
 * Lists the printers handed over in the launching intent and opens the chosen printer's print
 * page. onCreate reads the printer list and a data string from the intent, sets up the app bar,
 * the shop link, the scrollbar and the adapter, and then turns each printer into a list row with
 * getNormalListItem. Printers that cannot be converted are skipped. The ones that are shown are
 * recorded in mShownPrinterList in the same order as mListItems, so deviceClickProcess can map a
 * clicked row position back to its printer.
 */
package com.huawei.smarthome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.LiveActivityStack;
import cafebabe.AiLifeRetryHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceListAdapter;
import cafebabe.GotoVmallClickListener;
import cafebabe.AppLogger;
import cafebabe.NormalListItem;
import cafebabe.PrinterItemClickListener;
import cafebabe.PrinterSelectAppBarListener;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.adapter.PrinterInfoEntity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Printer selection page
 *
 */
public class PrinterSelectActivity extends BaseActivity {
    public static final String TAG = PrinterSelectActivity.class.getSimpleName();

    public ListView mPrinterListView;
    public HwAppBar mAppBar;
    public List<PrinterInfoEntity> mPrinterInfoList;
    public DeviceListAdapter.PrinterClickListener mAdapterListener;
    public DeviceListAdapter mAdapter;
    public String mPrinterDataInfo;
    public List<NormalListItem> mListItems;
    public Context mContext;
    /**
     * Parallel to mListItems: index i here is the printer behind adapter row i.
     */
    private final List<PrinterInfoEntity> mShownPrinterList = new ArrayList<>();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are set in onCreate and reapplied on every configuration change, so the list
        // follows the new window size.
        WindowUtils.setAdaptiveMargins(mPrinterListView, 12, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_select);
        mContext = this;
        Intent intent = getIntent();
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializablePrinterInfoList = safeIntent.getSerializableExtra("printerInfoList");
        // Anything other than a List leaves mPrinterInfoList null, and then no rows are built.
        if (serializablePrinterInfoList instanceof List<?>) {
            mPrinterInfoList = (List<PrinterInfoEntity>) serializablePrinterInfoList;
        }
        // mPrinterDataInfo is not parsed here; it is only logged and later passed to the device
        // page opened on click.
        mPrinterDataInfo = safeIntent.getStringExtra("printerDataInfo");
        AppLogger.info(true, TAG, "mPrinterDataInfo = ", mPrinterDataInfo);
        mAppBar = findViewById(R.id.printer_select_title);
        mAppBar.setTitle(R.string.printer_select);
        mAppBar.setAppBarListener(new PrinterSelectAppBarListener(this));
        TextView gotoVmall = findViewById(R.id.gotoVmall);
        gotoVmall.setOnClickListener(new GotoVmallClickListener(this));
        mPrinterListView = findViewById(R.id.printer_list_view);
        HwScrollbarView scrollbarView = findViewById(R.id.scrollbar);
        HwScrollbarHelper.bindListView(mPrinterListView, scrollbarView);
        WindowUtils.setAdaptiveMargins(mPrinterListView, 12, 2);
        mListItems = new ArrayList<>();
        mAdapter = new DeviceListAdapter(this, mListItems);
        mAdapterListener = new PrinterItemClickListener(this);
        mAdapter.printerClickListener = mAdapterListener;
        mPrinterListView.setAdapter(mAdapter);
        if (mPrinterInfoList != null) {
            for (PrinterInfoEntity printerInfoEntity : mPrinterInfoList) {
                List<NormalListItem> printerResultListItems = mListItems;
                NormalListItem normalListItem = getNormalListItem(printerInfoEntity, printerResultListItems);
                // A null item means the printer or its home could not be resolved; skipping it
                // before both adds keeps the two lists aligned.
                if (normalListItem == null) {
                    continue;
                }
                mListItems.add(normalListItem);
                mShownPrinterList.add(printerInfoEntity);
                // The adapter is refreshed after each added row, so the list updates as items are
                // appended.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Functional Description: Assembling the List Page Printer Entity
     *
     */
    private static NormalListItem getNormalListItem(PrinterInfoEntity printerInfoEntity,
        List<NormalListItem> printerResultListItems) {
        if (printerInfoEntity == null || printerResultListItems == null) {
            AppLogger.error(true, TAG, "getNormalListItem printerInfoEntity or printerResultListItems is null");
            return null;
        }
        NormalListItem printerResultListItem = new NormalListItem();
        String printerStatus = printerInfoEntity.getStatus();
        // A missing status, or "offline" in any casing, selects view type 8; any other value, for
        // example "online", selects 7.
        if (TextUtils.isEmpty(printerStatus) || "offline".equalsIgnoreCase(printerStatus)) {
            printerResultListItem.viewType = 8;
        } else {
            printerResultListItem.viewType = 7;
        }
        printerResultListItem.title = printerInfoEntity.getDeviceName();
        String productId = printerInfoEntity.getProductId();
        // The sub product id, derived from the product and device ids, is used with the product id
        // to build the region-specific iconB.png URL.
        String childId = DeviceUriCommUtils.getSubProductId(productId, printerInfoEntity.getDeviceId());
        printerResultListItem.resourceIdLeft = DeviceImageLoader.getDeviceIconUrlByRegion(productId, childId,
            "iconB.png");

        HomeInfoTable homeInfoTable = HomeDataBaseApi
            .getHomeInfo(printerInfoEntity.getUserId(), printerInfoEntity.getHomeId());
        // A printer whose home is not in the database yields no row at all, even though its title
        // and icon were already filled.
        if (homeInfoTable == null) {
            AppLogger.error(true, TAG, "homeInfoTable == null");
            return null;
        }

        // Home and room names are copied only when non-null; otherwise the item keeps its default
        // values.
        if (homeInfoTable.getName() != null) {
            printerResultListItem.homeName = homeInfoTable.getName();
        }

        if (printerInfoEntity.getRoomName() != null) {
            printerResultListItem.roomName = printerInfoEntity.getRoomName();
        }

        printerResultListItem.status = printerInfoEntity.getStatus();
        return printerResultListItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(true, TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(true, TAG, "onDestroy");
    }

    /**
     * Functional Description: Handling Device Click Processing
     *
     */
    public static void deviceClickProcess(PrinterSelectActivity selectActivity, int position) {
        AppLogger.info(true, TAG, "deviceClickProcess position ", position, ", mNewAddDeviceInfos ",
            selectActivity.mPrinterInfoList.size());
        // Positions outside the shown rows are ignored; for example, with three printers received
        // and the second one skipped, positions 0 and 1 map to the first and third printers.
        if (position < 0 || position >= selectActivity.mShownPrinterList.size()) {
            return;
        }
        // Indexes the entries shown as adapter rows, so skipped entries do not shift positions.
        String deviceId = selectActivity.mShownPrinterList.get(position).getDeviceId();
        String openDeviceName = "printPage";
        // The device page is opened from whichever activity the live stack reports as current,
        // which need not be this one, with the print page name and the stored data string.
        Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
        AiLifeRetryHelper.openDevicePage(activity, deviceId, openDeviceName, selectActivity.mPrinterDataInfo);
    }
}
