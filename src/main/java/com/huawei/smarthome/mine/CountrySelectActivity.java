/*
 * Shows a country list for the user to pick from, with a search view that can slide the list
 * container up and show a cover over it. onCreate loads the country names, finds the row matching
 * the "country_code" extra (falling back to the last row), and wires the list, the search view and
 * the cover. Tapping a row either returns the country code to the caller or opens the area dialog,
 * depending on the "launcher_flag" extra. collapsePanel and expandPanel are called by the search
 * view and animate the container between baseY and one row height above it. Cancel and back both
 * report RESULT_CANCELED and, in the GRS select flow, flag the cancel and post an event.
 */
package com.huawei.smarthome.mine;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import cafebabe.SharedHelpers;
import cafebabe.ViewMarginUtil;
import cafebabe.Logger2;
import cafebabe.GrsUrlManager;
import cafebabe.LogMasker;
import cafebabe.ListUtils;
import cafebabe.WindowUtils;
import cafebabe.LoginDialogManager;
import cafebabe.DeviceContainerLayoutListener;
import cafebabe.CountrySelectManager;
import cafebabe.NetworkStateHelper;
import cafebabe.CountrySelectLayoutListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.util.CustomAnimationUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.language.adapter.LanguageListAdapter;
import com.huawei.smarthome.view.HandSearchCountryView;

import java.util.ArrayList;
import java.util.List;
import cafebabe.ScreenUtils;

/**
 * 国家选择
 */
public class CountrySelectActivity extends BaseActivity
        implements HandSearchCountryView.SearchCallback {
    public static final String TAG = CountrySelectActivity.class.getSimpleName();

    // 所选择国家的index
    public int selectedIndex = 0;

    /**
     * Shared instance from getInstance(); handed to the search view in onCreate.
     */
    public CountrySelectManager countryManager;
    // Language列表适配器
    public LanguageListAdapter adapter;

    // 国家列表
    public List<String> countryList = new ArrayList<>(10);

    public Context context;
    public ListView countryListView;
    public HandSearchCountryView searchView;
    public RelativeLayout deviceContainer;
    public LinearLayout deviceCover;
    public LinearLayout emptyLayout;
    public ImageView emptyImage;
    /**
     * Resting top of the list container in pixels; this class only reads it, in the two panel
     * animations.
     */
    public int baseY;
    /**
     * Height reference in pixels that container heights are measured from; also only read here.
     */
    public int fullHeight;
    public LinearLayout rootLayout;

    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * True while the panel is collapsed; onConfigurationChanged uses it to pick the smaller height
     * reserve.
     */
    public boolean hidden = false;
    public Bundle intentExtras = null;
    public String countryCode;
    public String launcherFlag;

    public CountrySelectActivity() {
        // Field initializers run before this body, so countryList starts as an empty list and is
        // replaced in onCreate.
        CustCommUtil.init();
        countryCode = "CN";
        launcherFlag = "";
        hidden = false;
        // Resets the empty-result layout padding to zero after layout passes; registered on
        // rootLayout in onCreate and removed in onDestroy.
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect rect = new Rect();
                    rootLayout.getWindowVisibleDisplayFrame(rect);
                    emptyLayout.setPadding(0, 0, 0, 0);
                });
            }
        };
    }

    @Override
    public void setDeviceContainerVisible(boolean isVisible) {
        if (isVisible) {
            deviceContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the container also stops taking space in the layout.
            deviceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void collapsePanel() {
        hidden = true;
        // 列表容器上移一个条目高度，同时显示遮罩
        int startY = baseY;
        // Example: baseY 300 px, row height 56 dp at density 3 (168 px) gives endY 132, so the
        // container moves up one row and grows by 168 px.
        int endY = startY - WindowUtils.dipToPx(this, (float) getItemHeight());

        int startHeight = fullHeight - startY;
        // Clamped because a negative height cannot be animated onto the view; the same clamp is
        // applied to endHeight.
        if (startHeight <= 0) {
            startHeight = 0;
        }
        int endHeight = fullHeight - endY;
        if (endHeight <= 0) {
            endHeight = 0;
        }
        // The wrapper exposes "y" and "height" as properties, so a single animator moves and
        // resizes the container together over 150 ms.
        if (deviceContainer != null) {
            CustomAnimationUtils.ViewWrapper viewWrapper = new CustomAnimationUtils.ViewWrapper(deviceContainer);
            PropertyValuesHolder heightHolder;
            heightHolder = PropertyValuesHolder.ofInt("height", startHeight, endHeight);
            ObjectAnimator yAnimator = ObjectAnimator.ofPropertyValuesHolder(viewWrapper,
                    PropertyValuesHolder.ofInt("y", startY, endY), heightHolder);
            yAnimator.setDuration(150);
            yAnimator.setInterpolator(new FastOutSlowInInterpolator());
            yAnimator.start();
        }
        NetworkStateHelper.showWithFade(deviceCover, 150);
        // Enabled so a tap on the cover closes the search; the cover's click handler turns it off
        // again.
        deviceCover.setEnabled(true);
    }

    @Override
    public void onCancelSelect() {
        setResult(RESULT_CANCELED);
        // Only in the GRS select flow is the cancel recorded on GrsUrlManager and announced
        // through the event bus.
        if (GrsUrlManager.isFromGrsSelect) {
            GrsUrlManager.isGrsSelectCanceled = true;
            SharedHelpers.postEvent("grs_select_account_is_not_the_desired");
        }
        finish();
    }

    /**
     * 条目高度（dp），平板横屏时较小
     */
    public final int getItemHeight() {
        // Height in dp for one list row; both panel animations shift the container by exactly this
        // amount.
        String layout = WindowUtils.getLayoutType(this);
        int height = 56;
        if (TextUtils.equals(layout, "pad_land")) {
            height = 52;
        }
        return height;
    }

    public class CountryItemClickListener implements AdapterView.OnItemClickListener {
        public ListView listView;
        public Activity activity;

        public CountryItemClickListener(ListView listView, Activity activity) {
            this.listView = listView;
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            listView.setItemChecked(i, true);
            // Position i maps to a display name in countryList, which is then turned into a
            // country code.
            String item = ListUtils.getItem(CountrySelectActivity.this.countryList, i);
            item = CustCommUtil.getCountryCode(activity, item);
            // Launched with launcher_flag "LAUNCHER", the activity returns the code with result
            // 1000 and closes; otherwise it stays open behind the area dialog.
            if (TextUtils.equals(CountrySelectActivity.this.launcherFlag, "LAUNCHER")) {
                Intent intent = SharedHelpers.createIntent("country_code", item);
                activity.setResult(1000, intent);
                activity.finish();
            } else {
                LoginDialogManager.getInstance().showAreaDialog(activity, item);
            }
        }
    }

    public final void updateLayoutMargins() {
        // rootLayout is first assigned here, so this method must run before onCreate registers
        // keyboardListener on it and before onDestroy removes it.
        rootLayout = findViewById(R.id.activity_change_language_root);
        int statusBarHeight = 0;
        int[] paddings = WindowUtils.computeMargins(context, 0, 0, 2);
        if (paddings.length > 0) {
            statusBarHeight = LogMasker.convertMargin(this, paddings[0]);
        }
        // The device container and the search result view get the same top margin, computed from
        // the first value of computeMargins.
        WindowUtils.setAdaptiveMargins(findViewById(R.id.device_container), statusBarHeight, 2);
        WindowUtils.setAdaptiveMargins(findViewById(R.id.ll_search_result), statusBarHeight, 2);
        updateRootViewMargin(rootLayout, 0, 0);
        if (countryListView != null && adapter != null) {
            // Setting the list's current adapter again makes the list rebuild its rows under the
            // new margins.
            countryListView.setAdapter(countryListView.getAdapter());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        updateLayoutMargins();
        ViewGroup.LayoutParams layoutParams = deviceContainer.getLayoutParams();
        if (layoutParams != null) {
            // Height kept free below the top bar: two rows when expanded, one row when collapsed,
            // using 52 dp rows on a landscape pad and 56 dp rows otherwise.
            int deviceContainerFullHeightSurplus = WindowUtils.isPadLandscape()
                    ? (hidden ? 52 : 104)
                    : (hidden ? 56 : 112);
            deviceContainerFullHeightSurplus = WindowUtils.dipToPx(this, (float) deviceContainerFullHeightSurplus);
            // Example: 2400 px display, 200 px top bar, phone, expanded, density 3: 112 dp is 336
            // px, so the height is 2400 - 536 = 1864 px.
            layoutParams.height = ScreenUtils.getDisplayHeight()
                    - (ScreenUtils.getTopBarHeight() + deviceContainerFullHeightSurplus);
            deviceContainer.setLayoutParams(layoutParams);
        }

        ViewTreeObserver vto = deviceContainer.getViewTreeObserver();
        if (vto != null) {
            // A fresh CountrySelectLayoutListener is added on each configuration change so it can
            // react to the next layout with the new size.
            vto.addOnGlobalLayoutListener(new CountrySelectLayoutListener(this));
        }
        // Restores the checked row after the rebuild, and pending login dialogs are dismissed.
        countryListView.setItemChecked(selectedIndex, true);
        LoginDialogManager.getInstance().dismissPendingDialogs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 设置状态栏颜色
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        setContentView(R.layout.activity_country_select);
        countryManager = CountrySelectManager.getInstance();
        // 获取国家列表
        this.countryList = CustCommUtil.getCountryList(context);

        Intent intent = getIntent();
        if (intent != null) {
            intentExtras = intent.getExtras();
        }
        if (intentExtras != null) {
            // Missing extras keep the constructor defaults, "CN" and "".
            countryCode = intentExtras.getString("country_code", countryCode);
            launcherFlag = intentExtras.getString("launcher_flag", launcherFlag);
            boolean isExist = false;
            // The list holds display names, so the code is first mapped to its name and rows are
            // compared to that name.
            String country = CustCommUtil.countryNameMap.get(countryCode);
            for (String item : countryList) {
                if (TextUtils.isEmpty(item) || TextUtils.isEmpty(countryCode) || !TextUtils.equals(item, country)) {
                    continue;
                }
                selectedIndex = countryList.indexOf(item);
                isExist = true;
                break;
            }
            if (!isExist) {
                Logger2.warn(true, TAG, "country ", countryCode, " not found");
                // An unknown code selects the last row; with an empty list this gives -1.
                selectedIndex = countryList.size() - 1; // Change to the last element index;
            }
        }

        countryListView = findViewById(R.id.country_list_view);
        adapter = new LanguageListAdapter(LanguageListAdapter.AdapterType.ADAPTER_TYPE_COUNTRY);
        // A null list becomes an empty adapter list, so the ListView still gets a valid adapter.
        if (this.countryList == null) {
            adapter.items = new ArrayList<>(100);
        } else {
            adapter.items = this.countryList;
        }
        adapter.notifyDataSetChanged();
        countryListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Called here, before deviceContainer and rootLayout are used below, because it is what
        // assigns rootLayout.
        updateLayoutMargins();

        countryListView.setItemChecked(selectedIndex, true);
        countryListView.setOnItemClickListener(new CountryItemClickListener(countryListView, this));
        countryListView.setSelection(selectedIndex);

        deviceContainer = findViewById(R.id.device_container);
        ViewTreeObserver vto = deviceContainer.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new DeviceContainerLayoutListener(this));
        }
        searchView = findViewById(R.id.hand_searchView);
        emptyLayout = findViewById(R.id.ll_search_empty);
        emptyImage = findViewById(R.id.ll_search_empty_iv);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        searchView.setHandCountryManager(countryManager);
        searchView.setActivity(this);
        searchView.setCallback(this);
        // 空结果图片放在可用高度的 40% 处
        int screenHeight = WindowUtils.getScreenHeight(this)
                - ScreenUtils.getStatusBarHeight((Context) this);
        // Example: a 2300 px usable height gives 2300 / 10 * 4 = 920 (integer division first); a
        // 300 px image then gets a 770 px top margin, centring it at 40%.
        int emptyHeight = screenHeight / 10 * 4 - WindowUtils.measureSize(emptyImage, true) / 2;
        ViewMarginUtil.setMargins(emptyImage, 0, emptyHeight, 0, 0);
        // The search view gets the same code and launcher flag, so picks made from search results
        // behave like list taps.
        searchView.setSearchResultView(findViewById(R.id.ll_search_result), findViewById(R.id.recyclerView),
                emptyLayout, countryCode, launcherFlag);
        deviceCover = findViewById(R.id.device_cover);
        // A tap on the cover closes the search; the cover stays off until the search opens again.
        deviceCover.setOnClickListener(coverView -> {
            deviceCover.setEnabled(false);
            searchView.collapseSearch();
        });
    }

    @Override
    public void onDestroy() {
        LoginDialogManager dialogManager = LoginDialogManager.getInstance();
        // The area dialog lives on the singleton manager, so it is dismissed and cleared here to
        // stop the manager holding a dialog of a destroyed activity.
        Dialog dialog = dialogManager.areaDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialogManager.areaDialog.dismiss();
            }
            dialogManager.areaDialog = null;
        }
        // Must pair with the registration in onCreate, or the listener keeps running against this
        // activity's views.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same cancel reporting as onCancelSelect, but finishing is left to the default back
        // handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            if (GrsUrlManager.isFromGrsSelect) {
                GrsUrlManager.isGrsSelectCanceled = true;
                SharedHelpers.postEvent("grs_select_account_is_not_the_desired");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only resets when bottom padding is left over, so an unchanged layout is not touched.
        if (emptyLayout.getPaddingBottom() != 0) {
            emptyLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void expandPanel() {
        // Made visible before animating, since setDeviceContainerVisible may have set it to GONE.
        deviceContainer.setVisibility(View.VISIBLE);
        hidden = false;
        // 列表容器回到原位置，同时隐藏遮罩
        int startY = baseY - WindowUtils.dipToPx(this, (float) getItemHeight());
        int endY = baseY;
        int startHeight = fullHeight - startY;
        if (startHeight <= 0) {
            startHeight = 0;
        }
        int endHeight = fullHeight - endY;
        if (endHeight <= 0) {
            endHeight = 0;
        }
        if (deviceContainer != null) {
            CustomAnimationUtils.ViewWrapper viewWrapper = new CustomAnimationUtils.ViewWrapper(deviceContainer);
            PropertyValuesHolder heightHolder;
            heightHolder = PropertyValuesHolder.ofInt("height", startHeight, endHeight);
            ObjectAnimator yAnimator = ObjectAnimator.ofPropertyValuesHolder(viewWrapper,
                    PropertyValuesHolder.ofInt("y", startY, endY), heightHolder);
            yAnimator.setDuration(150);
            yAnimator.setInterpolator(new FastOutSlowInInterpolator());
            yAnimator.start();
        }
        // Disabled before the fade starts, so taps during the 150 ms fade do not close the search
        // again.
        deviceCover.setEnabled(false);
        NetworkStateHelper.hideWithFade(deviceCover, 150);
    }

    @Override
    public String getSupportRegion() {
        // Region keys are separated by "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }
}
