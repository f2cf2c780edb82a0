/*
 * Shows a category screen, with a list of categories beside a vertical pager of their contents.
 * initData requests the category data when the network is available and enqueues a callback built
 * from this activity; results come back through onResponseSucceed or onResponseError. A successful
 * response is cached in preferences under "category_cache" and shown. A failure, a parse error or
 * being offline falls back to that cache, or shows a notice when the cache is empty. The list and
 * the pager stay in step: tapping a list item moves the pager, and each page change moves the
 * list's highlight.
 */
package com.huawei.zhixuan.sapplibrary.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cafebabe.CategoryNavigator;
import cafebabe.PreferenceHelper;
import cafebabe.VmallRequestHelper;
import cafebabe.ViewMarginUtil;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.CategoryListAdapter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.CategoryInfoCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.adapter.category.CategoryPagerAdapter;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.NoticeView;
import com.huawei.zhixuan.sapplibrary.widget.VerticalViewPager;
import com.huawei.zhixuan.vmalldata.network.api.CategoryInfoApi;
import com.huawei.zhixuan.vmalldata.network.api.WebApis;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.CategoryInfoResponse;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.util.List;

public class CategoryActivity extends VmallBaseActivity implements CommonCallback, ViewPager.OnPageChangeListener,
    AdapterView.OnItemClickListener, NoticeView.NoticeClickListener {
    public static final String TAG = CategoryActivity.class.getSimpleName();
    public View rootView;
    public LinearLayout categoryLayout;
    public HwSearchView searchBar;
    public ListView categoryListView;
    /**
     * The list and pager adapters stay null until showCategoryInfo runs, which is why
     * onScreenChanged and onPageSelected check for null.
     */
    public CategoryListAdapter categoryListAdapter;
    public VerticalViewPager contentViewPager;
    public CategoryPagerAdapter pagerAdapter;
    public NoticeView noticeView;
    public RelativeLayout progressBar;

    /**
     * 请求类别信息，失败展示缓存
     */
    @Override
    public void initData() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The progress bar stays visible until showCategoryInfo runs or an empty cache leads
            // to a notice.
            progressBar.setVisibility(View.VISIBLE);
            VmallRequestHelper requestHelper = VmallRequestHelper.getInstance();
            String param = requestHelper.getBaseParams(null);
            String extraParam = requestHelper.getCookieParam(null);
            CategoryInfoApi categoryInfoApi = WebApis.getCategoryInfoApi();
            if (categoryInfoApi != null) {
                Request<String> request = categoryInfoApi.requestCategoryInfo(this, param, extraParam);
                if (request != null) {
                    request.enqueue(new CategoryInfoCallback(requestHelper, this));
                }
            }
        } else {
            // When offline, no request is made; cached data is shown if there is any.
            loadCacheOrNotice(NoticeView.NoticeType.NO_NETWORK);
        }
    }

    @Override
    public void initListener() {
        noticeView.setOnClickNoticeListener(this);
        findViewById(R.id.search_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this is the task's root activity it finishes directly; otherwise normal
                // back handling applies.
                if (isTaskRoot()) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
        searchBar.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Search opens only when the bar gains focus and the activity's own focus check
                // passes.
                if (hasFocus && isCurrentActivityHasFocus()) {
                    CategoryNavigator.openSearch(searchBar, CategoryActivity.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        rootView = findViewById(R.id.category_root_view);
        categoryLayout = findViewById(R.id.layout_category);
        // Sets 24dp margins on the left and right and none on the top and bottom.
        int leftAndRight = DeviceLayoutUtils.dp2px(24.0F);
        int topAndBottom = 0;
        ViewMarginUtil.setViewMargins(categoryLayout, leftAndRight, topAndBottom, leftAndRight, topAndBottom);
        searchBar = findViewById(R.id.category_search_bar);
        // This passes 0, Android's TYPE_NULL input type, so the bar is not set up for ordinary
        // text entry.
        searchBar.setInputType(topAndBottom);
        categoryListView = findViewById(R.id.lv_category);
        contentViewPager = findViewById(R.id.category_vp_content);
        noticeView = findViewById(R.id.notice_view);
        progressBar = findViewById(R.id.progress_bar);
        updateRootViewMargin(rootView, 0, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    public void onScreenChanged() {
        if (searchBar != null) {
            searchBar.clearFocus();
        }
        // Before any data has been shown there are no pages to rebuild.
        if (pagerAdapter == null) {
            return;
        }

        List<CategoryInfoResponse.CategoryInfo> categoryInfoList = pagerAdapter.categoryInfoList;
        if (categoryInfoList != null) {
            // Resets the selection to the first category and rebuilds the pager, so the column
            // count follows the new layout type.
            onPageSelected(0);
            setupViewPager(categoryInfoList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap moves the pager and also updates the list's highlight directly.
        contentViewPager.setCurrentItem(position);
        categoryListAdapter.selectedPosition = position;
        categoryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        if (categoryListAdapter != null) {
            categoryListAdapter.selectedPosition = position;
            categoryListAdapter.notifyDataSetChanged();
        }

        // The list scrolls only when the position is at or beyond an edge of the visible range.
        // For example, if items 2 to 8 are visible, position 5 leaves the list alone, while
        // position 8 or 2 is scrolled to the top.
        if (categoryListView.getLastVisiblePosition() <= position
            || categoryListView.getFirstVisiblePosition() >= position) {
            categoryListView.setSelection(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        // A server error is handled like being offline: show the cache, or else the busy notice.
        loadCacheOrNotice(NoticeView.NoticeType.SERVICE_BUSY);
    }

    @Override
    public void onResponseSucceed(Object object) {
        // The callback is expected to deliver the raw response body as a String.
        String json = (String) object;
        if (json == null) {
            return;
        }

        try {
            // The response is a bare JSON array, so it is wrapped as the categoryInfoList field
            // before it is parsed into CategoryInfoResponse.
            CategoryInfoResponse categoryInfoResponse = JsonUtil.fromJson(
                "{categoryInfoList:" + json + "}", CategoryInfoResponse.class);
            // The re-serialized object is cached so loadCacheOrNotice can parse it straight into
            // CategoryInfoResponse.
            PreferenceHelper.getInstance(this).putString("category_cache", new Gson().toJson(categoryInfoResponse));
            showCategoryInfo(categoryInfoResponse);
        } catch (JsonParseException e) {
            Logger.error(false, TAG, "Error: onResponseSucceed()");
            loadCacheOrNotice(NoticeView.NoticeType.SERVICE_BUSY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 清除还原键盘焦点
        searchBar.clearFocus();
    }

    @Override
    public void onNoticeClick(NoticeView.NoticeType type) {
        int ordinal = type.ordinal();
        // Only the first two declared notice types trigger a retry; the others leave the notice on
        // screen.
        if (ordinal == 0 || ordinal == 1) {
            noticeView.setVisibility(View.GONE);
            initData();
        }
    }

    public final void loadCacheOrNotice(NoticeView.NoticeType type) {
        PreferenceHelper spHelper = PreferenceHelper.getInstance(this);
        String cache = spHelper.getString("category_cache", "");
        // A missing or empty cache hides the progress bar and shows the given notice in place of
        // categories.
        if (TextUtils.isEmpty(cache)) {
            progressBar.setVisibility(View.GONE);
            noticeView.showNotice(type);
            return;
        }

        CategoryInfoResponse categoryInfoResponse = JsonUtil.fromJson(cache, CategoryInfoResponse.class);
        showCategoryInfo(categoryInfoResponse);
    }

    public final void showCategoryInfo(CategoryInfoResponse categoryInfoResponse) {
        if (categoryInfoResponse == null) {
            return;
        }

        List<CategoryInfoResponse.CategoryInfo> categoryInfoList = categoryInfoResponse.getCategoryInfoList();
        // A new list adapter is created for each response, and it starts with the first item
        // selected.
        categoryListAdapter = new CategoryListAdapter(this, categoryInfoList);
        categoryListView.setAdapter(categoryListAdapter);
        categoryListView.setOnItemClickListener(this);
        categoryListView.setSelection(0);
        setupViewPager(categoryInfoList);
        contentViewPager.setOnPageChangeListener(this);
        noticeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.VISIBLE);
    }

    public final void setupViewPager(List<CategoryInfoResponse.CategoryInfo> categoryInfoList) {
        // A new pager adapter is built on each call, which lets onScreenChanged recreate its pages
        // with a new column count.
        pagerAdapter = new CategoryPagerAdapter(this);
        pagerAdapter.categoryInfoList = categoryInfoList;

        // There are 3 columns by default, 7 on a landscape tablet layout and 4 on a portrait
        // tablet layout.
        int columnNum = 3;
        String layoutType = DeviceLayoutUtils.getLayoutType(this);
        if (TextUtils.equals(layoutType, "pad_land")) {
            columnNum = 7;
        } else if (TextUtils.equals(layoutType, "pad_port")) {
            columnNum = 4;
        }
        // The shared autoScreenColumn, when there is one, takes the new column count before it is
        // handed to the adapter.
        AutoScreenColumn screenColumn = autoScreenColumn;
        if (screenColumn != null) {
            screenColumn.columnNum = columnNum;
        }
        pagerAdapter.autoScreenColumn = screenColumn;
        contentViewPager.setAdapter(pagerAdapter);

        // 等分分类条目的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, columnNum);
        contentViewPager.setLayoutParams(params);
    }
}
