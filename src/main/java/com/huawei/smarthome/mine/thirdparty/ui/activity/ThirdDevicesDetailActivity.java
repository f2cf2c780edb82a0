/*
 * Shows, as a grid, the devices a third party supports within one category, and lets the user call
 * the party. onCreate reads the third party id and category from the intent and shows the category
 * as the title. It also sizes the loading and failure images, builds a grid whose column count
 * depends on device type and posture, and starts the detail query with a callback holding the
 * activity-scoped ThirdDeviceViewModel. onResume observes serviceListLiveData and either swaps the
 * delivered list into the adapter or shows the retry view. Tapping any item or the click text
 * dials the party, and configuration changes recompute the columns.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cafebabe.DetailItemDecoration;
import cafebabe.ScrollRunnable;
import cafebabe.ThirdDeviceDetailCallback;
import cafebabe.DetailSpanSizeLookup;
import cafebabe.ThirdPartyManager;
import cafebabe.SharedHelpers;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.DialogHelper2;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.PromptDialogParams;
import cafebabe.OnItemClickListener;
import cafebabe.SafeActivityStarter;
import cafebabe.ListUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.ThirdDeviceDetails;
import cafebabe.ThirdPartyInfo;
import cafebabe.DetailAppBarListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.thirdparty.manager.ThirdDeviceViewModel;
import com.huawei.smarthome.mine.thirdparty.ui.adapter.ThirdDevicesDetailAdapter;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

/**
 * 三方设备分类下的详情列表页面
 */
public class ThirdDevicesDetailActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    public static final String TAG = ThirdDevicesDetailActivity.class.getSimpleName();

    public int screenHeight;

    public LinearLayout loadingContent;

    public HwProgressBar loadingImage;

    public View bottomView;

    public LinearLayout retryContent;

    public ImageView failImage;

    public HwRecyclerView detailList;

    public HwAppBar titleBar;

    public ThirdDevicesDetailAdapter adapter;

    public String category;

    public String thirdPartyId;

    /**
     * Current device list. It starts empty, the same list object is handed to the adapter, and
     * both are replaced together when data arrives.
     */
    public List<ThirdDeviceDetails.Detail> devices = ListUtils.newEmptyList();

    public ThirdDeviceViewModel viewModel;

    public HwTextView retryClickText;

    public HwTextView clickText;

    /**
     * Column count from calculateSpanCount, kept in a field because each configuration change
     * recomputes it.
     */
    public int spanCount;

    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_third_detail);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        Intent intent = getIntent();
        // Both extras are read through SafeIntent. The category serves as the page title and as a
        // query parameter.
        SafeIntent safeIntent = new SafeIntent(intent);
        thirdPartyId = safeIntent.getStringExtra("thirdPartyId");
        category = safeIntent.getStringExtra("category");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels - ScreenUtils.getStatusBarResHeight((Context) this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(ThirdDeviceViewModel.class);
        loadingContent = findViewById(R.id.third_detail_loading_content);
        loadingImage = findViewById(R.id.third_detail_loading_image);
        ViewGroup.LayoutParams layoutParams = loadingImage.getLayoutParams();
        LinearLayout.LayoutParams lp = layoutParams instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) layoutParams : null;
        // The top margin is 40% of screenHeight minus a 36 dp offset, e.g. screenHeight 2000 with
        // a helper result of 108 gives 800 - 108 = 692 px. The failure image below uses the same
        // formula.
        if (lp != null) {
            lp.topMargin = (int) (screenHeight * 0.4f -
                    DeviceLayoutUtils.dpToPxWithContext(this, 36.0f));
        }
        loadingImage.setLayoutParams(lp);

        titleBar = findViewById(R.id.third_detail_title);
        titleBar.setAppBarListener(new DetailAppBarListener(this));
        titleBar.setTitle(category);
        DeviceLayoutUtils.applyPadding8(titleBar);

        bottomView = findViewById(R.id.third_detail_bottom_view);

        detailList = findViewById(R.id.third_detail_list);
        // The span count must be known before the GridLayoutManager is built. The span size lookup
        // and the item decoration both receive this activity.
        spanCount = calculateSpanCount();
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        detailList.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new DetailSpanSizeLookup(this));
        detailList.addItemDecoration(new DetailItemDecoration(this));
        adapter = new ThirdDevicesDetailAdapter();
        // The adapter shares the devices list, so the grid shows nothing until data arrives.
        adapter.items = devices;
        detailList.setAdapter(adapter);

        clickText = findViewById(R.id.third_detail_click_text);
        clickText.setOnClickListener(this);
        retryContent = findViewById(R.id.third_detail_retry_content);
        failImage = findViewById(R.id.third_detail_fail_image);
        ViewGroup.LayoutParams failParams = failImage.getLayoutParams();
        LinearLayout.LayoutParams failLp = failParams instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) failParams : null;
        if (failLp != null) {
            failLp.topMargin = (int) (screenHeight * 0.4f -
                    DeviceLayoutUtils.dpToPxWithContext(this, 36.0f));
        }
        failImage.setLayoutParams(failLp);

        retryClickText = findViewById(R.id.third_detail_fail_retry_click_text);
        retryClickText.setOnClickListener(this);

        // The query runs once per creation. Its callback gets the view model, whose
        // serviceListLiveData is observed from onResume.
        ThirdPartyDeviceManager.querySupportThirdDevicesDetail(thirdPartyId, category, new ThirdDeviceDetailCallback(viewModel));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing this owner's observers before observing again leaves one observer after every
        // resume. Each new observer is handed the latest list the LiveData holds, so the grid is
        // refilled on every resume.
        viewModel.serviceListLiveData.removeObservers(this);
        viewModel.serviceListLiveData.observe(this, new Observer<List<ThirdDeviceDetails.Detail>>() {
            @Override
            public void onChanged(List<ThirdDeviceDetails.Detail> itemList) {
                // Any delivery ends the loading state. A null or empty list is treated as a
                // failure and shows the retry view instead of an empty grid.
                loadingContent.setVisibility(View.GONE);
                if (itemList == null || itemList.isEmpty()) {
                    retryContent.setVisibility(View.VISIBLE);
                } else {
                    devices = itemList;
                    detailList.setVisibility(View.VISIBLE);
                    adapter.items = itemList;
                    // View.post queues the scroll runnable on the UI thread's message queue, so it
                    // runs after notifyDataSetChanged below has returned.
                    detailList.post(new ScrollRunnable(ThirdDevicesDetailActivity.this));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        ThirdDeviceDetails.Detail serviceTypeInfo = (ThirdDeviceDetails.Detail) item;
        // Every item tap leads to callPhoneNumber, whichever item it was.
        callPhoneNumber();
    }

    /**
     * Column rules: pad landscape 7, pad portrait 5, a foldable in full window 5, a folded
     * foldable 3, a phone 3. For example, an unfolded foldable that is not a pad gets 5.
     */
    public final int calculateSpanCount() {
        int defaultSpanCount = 3;
        // The pad check comes first, so a device that counts as both a pad and a foldable always
        // takes the pad values.
        if (DeviceLayoutUtils.isPadDevice()) {
            if (DeviceLayoutUtils.isPadLandscape(this)) { // pad横屏
                return 7;
            }
            return 5; // pad竖屏
        }

        // 折叠屏展开状态放大效果区分
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isPadFullWindow(this)) { // 折叠屏展开状态
                return 5;
            }
            return 3; // 折叠屏折叠状态用手机样式
        }
        return defaultSpanCount; // 手机
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the columns and installs a fresh span size lookup, then rebinds the whole
        // list so items are laid out for the new column count.
        spanCount = calculateSpanCount();
        gridLayoutManager.setSpanCount(spanCount);
        gridLayoutManager.setSpanSizeLookup(new DetailSpanSizeLookup(this));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.logError(true, TAG, "view is null!");
            return;
        }
        int id = view.getId();
        if (id == R.id.third_detail_click_text) {
            callPhoneNumber();
        } else if (id == R.id.third_detail_fail_retry_click_text) {
            // Shows the loading state and hides the failure view, then repeats the detail query
            // with a fresh callback on the same view model.
            loadingContent.setVisibility(View.VISIBLE);
            retryContent.setVisibility(View.GONE);
            ThirdPartyDeviceManager.querySupportThirdDevicesDetail(thirdPartyId, category, new ThirdDeviceDetailCallback(viewModel));
        } else {
            AppLogger.logInfo(true, TAG, "other id !");
        }
    }

    public final void callPhoneNumber() {
        // The number comes from the party's info table. A missing info object or table leaves an
        // empty string.
        ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
        String phoneNumber;
        if (thirdPartyInfo != null && thirdPartyInfo.infoTable != null) {
            phoneNumber = thirdPartyInfo.infoTable.getPhoneNumber();
        } else {
            phoneNumber = "";
        }
        PackageManager packageManager = getPackageManager();
        // With telephony, ACTION_DIAL opens the dialer pre-filled with the tel: URI without
        // placing the call. Without it, a prompt shows the number formatted into the
        // third_phone_number string, with cancelable set to false.
        if (packageManager != null
                && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent intent = SharedHelpers.actionIntent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            SafeActivityStarter.INSTANCE.startActivitySafely(this, intent);
        } else {
            PromptDialogParams params = new PromptDialogParams(null, AppContextHelper.getFormattedString(
                    R.string.third_phone_number, phoneNumber));
            params.okText = getString(R.string.hw_common_ui_custom_dialog_btn_i_know);
            params.cancelable = false;
            DialogHelper2.showDialog(this, params);
        }
    }
}
