/*
 * Builds the encyclopedia home page in code: a search bar sits above a frame that stacks the
 * product list, a translucent cover and a search result list. Products are read from
 * HandDevicesManager on a pool thread, filtered to those flagged "1" and deduplicated, then
 * swapped into the shared products list on the UI thread. The search callbacks keep
 * isSearchExpanded and the visibility of the cover and the results in step. Back press and
 * dismissCategoryAndSwitch both close the search first, and the latter then reloads the products
 * for a category index.
 */
package com.huawei.smarthome.encyclopedia.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceCoverClickListener;
import cafebabe.EncyclopediaDevice;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.ui.view.SearchCommonView;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaDevicesRecyclerAdapter;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaSearchItemAdapter;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 百科首页：按品类列出支持百科的产品，可搜索；点击产品打开产品百科页 (ProductH5Activity)
 */
public class EncyclopediaMainActivity extends BaseActivity implements SearchCommonView.SearchCallback,
    EncyclopediaDevicesRecyclerAdapter.OnDeviceItemClickListener,
    EncyclopediaSearchItemAdapter.OnSearchItemClickListener {
    private static final String TAG = "EncyclopediaMainActivity";

    /**
     * 30% black over the product list while the search box is open
     */
    private static final int COVER_COLOR = Color.argb(77, 0, 0, 0);

    public SearchCommonView mSearchView;

    /**
     * Covers the product list while the search is open; a tap on it closes the search.
     */
    public View mDeviceCoverLayout;

    /**
     * The category picker shown on this page, if any; closed when a category is chosen.
     */
    public Dialog categoryDialog;

    public RecyclerView productListView;
    public RecyclerView searchResultView;
    public EncyclopediaDevicesRecyclerAdapter productAdapter;
    public EncyclopediaSearchItemAdapter searchAdapter;
    /**
     * Handed to the product adapter at creation; loadProducts only clears and refills it on the UI
     * thread and then notifies the adapter.
     */
    public final List<MainHelpEntity> products = new ArrayList<>();
    /**
     * Set by onSearchExpanded and cleared by onSearchClosed; onBackPressed and onQueryCleared read
     * it to decide whether the search is still open.
     */
    public boolean isSearchExpanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mSearchView = new SearchCommonView(this);
        mSearchView.setActivity(this);
        mSearchView.setCallback(this);
        root.addView(mSearchView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        productListView = new RecyclerView(this);
        productListView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new EncyclopediaDevicesRecyclerAdapter(products);
        productAdapter.listener = this;
        productListView.setAdapter(productAdapter);
        content.addView(productListView, matchParent());

        // The cover is added after the product list so it draws above it, and the results are
        // added last so they draw above the cover; changing the add order changes which view is on
        // top.
        mDeviceCoverLayout = new View(this);
        mDeviceCoverLayout.setBackgroundColor(COVER_COLOR);
        mDeviceCoverLayout.setVisibility(View.GONE);
        mDeviceCoverLayout.setOnClickListener(new DeviceCoverClickListener(this));
        content.addView(mDeviceCoverLayout, matchParent());

        searchResultView = new RecyclerView(this);
        searchResultView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new EncyclopediaSearchItemAdapter(this);
        searchAdapter.listener = this;
        searchResultView.setAdapter(searchAdapter);
        searchResultView.setVisibility(View.GONE);
        content.addView(searchResultView, matchParent());

        // A height of 0 with weight 1 makes the content frame take all the height left below the
        // search bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(root);
        // Any index outside the category range, as -1 here, loads every product.
        loadProducts(-1);
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Loads the products of a category off the main thread (the product list is read from the
     * database); -1 is every product.
     *
     * @param position index in the product manager's category list
     */
    public void loadProducts(int position) {
        // The database read runs on a pool thread; only the finished result list crosses back to
        // the UI thread.
        ThreadPoolUtil.execute(() -> {
            HandDevicesManager manager = HandDevicesManager.getInstance();
            List<MainHelpEntity> result = new ArrayList<>();
            // An index outside the hot category list falls through to all devices; for example,
            // with 3 hot categories both 3 and -1 take the else branch.
            if (position >= 0 && position < manager.mHotCategories.size()) {
                List<List<MainHelpEntity>> subcategories =
                    manager.getCategoryDevices(manager.mHotCategories.get(position).type);
                if (subcategories != null) {
                    for (List<MainHelpEntity> subcategory : subcategories) {
                        addSupported(result, subcategory);
                    }
                }
            } else {
                addSupported(result, manager.getAllDevices());
            }
            // The list is swapped and the adapter notified on the UI thread, so the adapter never
            // sees the list change off that thread.
            runOnUiThread(() -> {
                products.clear();
                products.addAll(result);
                productAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Keeps the products that have an encyclopedia page (the same rule as the search results).
     */
    private static void addSupported(List<MainHelpEntity> result, List<MainHelpEntity> entities) {
        if (entities == null) {
            return;
        }
        for (MainHelpEntity entity : entities) {
            // Null entries are skipped, and contains (by equals) keeps a product that appears in
            // several subcategories only once, in the order it is first seen.
            if (entity != null && TextUtils.equals(entity.getSupportEncyclopedia(), "1") && !result.contains(entity)) {
                result.add(entity);
            }
        }
    }

    /**
     * 关闭品类选择框并切换到所选品类
     *
     * @param context the encyclopedia page
     * @param position index of the chosen category
     */
    public static void dismissCategoryAndSwitch(Context context, int position) {
        // Only the encyclopedia page has a picker and search to close, so any other context is
        // logged and ignored.
        if (!(context instanceof EncyclopediaMainActivity)) {
            AppLogger.warn(true, TAG, "dismissCategoryAndSwitch context is not the encyclopedia page");
            return;
        }
        EncyclopediaMainActivity activity = (EncyclopediaMainActivity) context;
        if (activity.categoryDialog != null && activity.categoryDialog.isShowing()) {
            activity.categoryDialog.dismiss();
        }
        // Any open search is closed before the reload so the new category list is not left under
        // the cover.
        activity.mSearchView.collapseSearch();
        activity.loadProducts(position);
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first; the page is left only when it is closed.
        if (isSearchExpanded) {
            // Consumes the back press so the page stays open.
            mSearchView.collapseSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSearchClosed() {
        isSearchExpanded = false;
        searchResultView.setVisibility(View.GONE);
        mDeviceCoverLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearchExpanded() {
        isSearchExpanded = true;
        // The cover is enabled again each time it is shown, because a disabled view does not
        // deliver the tap that closes the search.
        mDeviceCoverLayout.setEnabled(true);
        mDeviceCoverLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExitRequested() {
        // Leaving is requested by the search view, so the whole page is finished.
        finish();
    }

    @Override
    public void onQueryCleared() {
        // An empty list rather than null clears the old results.
        searchAdapter.setData(new ArrayList<>());
        searchResultView.setVisibility(View.GONE);
        // The cover comes back only while the search is open; after the search closes it stays
        // hidden.
        if (isSearchExpanded) {
            mDeviceCoverLayout.setEnabled(true);
            mDeviceCoverLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusStateChanged(boolean status) {
    }

    @Override
    public void onQuerySubmit(String queryText) {
        // The search runs on the UI thread; a null result is shown as no results, and the cover is
        // hidden so the results are not dimmed.
        List<EncyclopediaDevice> result = HandDevicesManager.getInstance().searchDevices(queryText);
        searchAdapter.setData(result == null ? new ArrayList<>() : result);
        mDeviceCoverLayout.setVisibility(View.GONE);
        searchResultView.setVisibility(View.VISIBLE);
    }
}
