/*
 * Shows the device categories a third party supports and lets the user open a category or call the
 * party. onCreate sizes the loading, empty and failure images, sets up the list with an empty
 * adapter, and starts the category query with a callback that holds the activity-scoped
 * ThirdDeviceViewModel. onResume attaches CategoryObserver to that model's deviceListLiveData,
 * which ties the page to the model's state. Tapping a category opens ThirdDevicesDetailActivity.
 * The call button dials or displays the party's phone number, and the retry text reissues the
 * query.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.ThirdDeviceCategoryCallback;
import cafebabe.ThirdPartyManager;
import cafebabe.SharedHelpers;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.DialogHelper2;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.PromptDialogParams;
import cafebabe.OnItemClickListener;
import cafebabe.SecurityHelper;
import cafebabe.SafeActivityStarter;
import cafebabe.ListUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.ThirdDeviceCategories;
import cafebabe.ThirdPartyInfo;
import cafebabe.CategoryAppBarListener;
import cafebabe.CategoryObserver;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.thirdparty.manager.ThirdDeviceViewModel;
import com.huawei.smarthome.mine.thirdparty.ui.adapter.ThirdDevicesCategoryAdapter;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 三方设备分类列表页面
 */
public class ThirdDevicesCategoryActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {
    public static final String TAG = ThirdDevicesCategoryActivity.class.getSimpleName();

    public LinearLayout loadingContent;

    public HwProgressBar loadingImage;

    public HwAppBar titleBar;

    public LinearLayout emptyContent;

    public ImageView emptyImage;

    public LinearLayout retryContent;

    public ImageView failImage;

    public HwRecyclerView categoryList;

    public LinearLayoutManager layoutManager;

    public HwTextView retryClickText;

    public HwAdvancedCardView listContent;

    public ThirdDevicesCategoryAdapter adapter;

    /**
     * Third party identifier read from the launch intent. It keys the category query and the phone
     * number lookup, and it is forwarded to the detail page.
     */
    public String thirdPartyId;

    /**
     * Usable height in pixels, the display height minus the status bar height, used to place the
     * state images about 40% of the way down.
     */
    public int screenHeight;

    public ThirdDeviceViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_third_category);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        Intent intent = getIntent();
        thirdPartyId = SharedHelpers.getSafeStringExtra(intent, "thirdPartyId");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels - ScreenUtils.getStatusBarResHeight((Context) this);
        // Scoped to this activity, the provider returns one ThirdDeviceViewModel instance, so the
        // query callback and the observer added in onResume work on the same model.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(ThirdDeviceViewModel.class);
        titleBar = findViewById(R.id.third_title);
        titleBar.setAppBarListener(new CategoryAppBarListener(this));
        DeviceLayoutUtils.applyPadding8(titleBar);
        loadingContent = findViewById(R.id.third_detail_loading_content);
        loadingImage = findViewById(R.id.third_detail_loading_image);
        ViewGroup.LayoutParams layoutParams = loadingImage.getLayoutParams();
        LinearLayout.LayoutParams lp = layoutParams instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) layoutParams : null;
        // The margin is only set when the image sits in a LinearLayout. It is 40% of screenHeight
        // minus a 92 dp offset, e.g. screenHeight 2000 with a helper result of 276 gives 800 - 276
        // = 524 px.
        if (lp != null) {
            lp.topMargin = (int) (screenHeight * 0.4f -
                    DeviceLayoutUtils.dpToPxWithContext(this, 92.0f));
        }
        loadingImage.setLayoutParams(lp);

        listContent = findViewById(R.id.third_list_content);
        categoryList = findViewById(R.id.third_device_category_list);
        layoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and receives this activity, which implements
        // OnItemClickListener.
        adapter = new ThirdDevicesCategoryAdapter(ListUtils.newEmptyList(), this);
        categoryList.setAdapter(adapter);
        // This call must come after listContent is looked up, because refreshLayoutMargins applies
        // the computed margin to that view.
        refreshLayoutMargins();

        emptyContent = findViewById(R.id.third_empty_content);
        emptyImage = findViewById(R.id.third_empty_image);
        findViewById(R.id.third_call).setOnClickListener(this);
        ViewGroup.LayoutParams emptyParam = emptyImage.getLayoutParams();
        LinearLayout.LayoutParams emptyLp = emptyParam instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) emptyParam : null;
        if (emptyLp != null) {
            // Uses the same 40% placement as the loading image, but with a 116 dp offset instead
            // of 92 dp.
            emptyLp.topMargin = (int) (screenHeight * 0.4f -
                    DeviceLayoutUtils.dpToPxWithContext(this, 116.0f));
        }
        emptyImage.setLayoutParams(emptyLp);

        retryContent = findViewById(R.id.third_retry_content);
        failImage = findViewById(R.id.third_fail_image);
        ViewGroup.LayoutParams failParam = failImage.getLayoutParams();
        LinearLayout.LayoutParams failLp = failParam instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) failParam : null;
        if (failLp != null) {
            // The failure image uses the same 92 dp offset as the loading image, so both states
            // line up.
            failLp.topMargin = (int) (screenHeight * 0.4f -
                    DeviceLayoutUtils.dpToPxWithContext(this, 92.0f));
        }
        failImage.setLayoutParams(failLp);
        retryClickText = findViewById(R.id.third_fail_retry_click_text);
        retryClickText.setOnClickListener(this);

        // The query is issued once per creation, before any observer exists. If the callback
        // publishes to deviceListLiveData first, the observer added in onResume still receives
        // that latest value once it becomes active.
        ThirdPartyDeviceManager.querySupportThirdDevicesCategory(null, thirdPartyId, new ThirdDeviceCategoryCallback(viewModel));
    }

    @Override
    public void onResume() {
        super.onResume();
        // LiveData observers are removed only when the activity is destroyed, so the observer is
        // added on the first resume only.
        if (!viewModel.deviceListLiveData.hasObservers()) {
            viewModel.deviceListLiveData.observe(this, new CategoryObserver(this));
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The item is cast without a type check. A null item is logged and ignored instead of
        // opening the detail page.
        ThirdDeviceCategories.Category category = (ThirdDeviceCategories.Category) item;
        if (category == null) {
            AppLogger.logError(true, TAG, "category is null !");
            return;
        }
        // Explicit intent to ThirdDevicesDetailActivity that carries the same thirdPartyId. The
        // detail page reads its extras through SafeIntent.
        Intent intent = new Intent();
        intent.setClassName(this, ThirdDevicesDetailActivity.class.getName());
        intent.putExtra("thirdPartyId", thirdPartyId);
        intent.putExtra("category", (String) null);
        startActivity(intent);
    }

    public final void refreshLayoutMargins() {
        //列表卡片边距
        int[] margins = DeviceLayoutUtils.computeMargins(this, 0, 0, 2);
        int listMargin = margins.length > 0 ? SecurityHelper.dpToPx(this, margins[0]) : 0;
        DeviceLayoutUtils.setAdaptiveMargins(listContent, listMargin, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the list card margin after every configuration change delivered to this
        // activity.
        refreshLayoutMargins();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            AppLogger.logError(true, TAG, "view is null!");
            return;
        }
        int id = v.getId();
        if (id == R.id.third_call) {
            // The number comes from the party's info table. If the info or its table is missing,
            // the number falls back to an empty string.
            ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
            String phoneNumber;
            if (thirdPartyInfo != null && thirdPartyInfo.infoTable != null) {
                phoneNumber = thirdPartyInfo.infoTable.getPhoneNumber();
            } else {
                phoneNumber = "";
            }
            PackageManager packageManager = getPackageManager();
            // When the device reports telephony, ACTION_DIAL opens the dialer pre-filled with a
            // tel: URI and does not place the call. Otherwise a prompt shows the number formatted
            // into the third_phone_number string.
            if (packageManager != null
                    && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                Intent intent = SharedHelpers.actionIntent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                SafeActivityStarter.INSTANCE.startActivitySafely(this, intent);
            } else {
                PromptDialogParams params = new PromptDialogParams(null,
                        AppContextHelper.getFormattedString(
                                R.string.third_phone_number, phoneNumber));
                params.okText = getString(R.string.hw_common_ui_custom_dialog_btn_i_know);
                params.cancelable = false;
                DialogHelper2.showDialog(this, params);
            }
        } else if (id == R.id.third_fail_retry_click_text) {
            // Shows the loading state and hides the failure view, then reissues the same query
            // with a fresh callback on the same view model.
            loadingContent.setVisibility(View.VISIBLE);
            retryContent.setVisibility(View.GONE);
            ThirdPartyDeviceManager.querySupportThirdDevicesCategory(null, thirdPartyId, new ThirdDeviceCategoryCallback(viewModel));
        } else {
            AppLogger.logInfo(true, TAG, "other id !");
        }
    }
}
