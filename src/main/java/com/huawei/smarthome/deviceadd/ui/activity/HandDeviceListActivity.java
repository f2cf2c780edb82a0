package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceListListenerImpl;
import cafebabe.Logger2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动添加设备页面: the category list at the side, the devices of all categories in
 * HandItemFragment (scrolling the devices selects their category, tapping a category scrolls to
 * its devices), and the device search above them.
 */
public class HandDeviceListActivity extends BaseActivity implements HandSearchDeviceView.SearchCallback {
    public static final String TAG = HandDeviceListActivity.class.getSimpleName();

    public HandDevicesManager devicesManager;

    public CategoryAdapter categoryAdapter;

    public RecyclerView categoryListView;

    public HandItemFragment itemFragment;

    public HandSearchDeviceView searchView;

    public View contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_device_layout);
        devicesManager = HandDevicesManager.getInstance();

        categoryListView = findViewById(R.id.hand_device_category_list);
        categoryListView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter(this, devicesManager.mHotCategories);
        categoryListView.setAdapter(categoryAdapter);
        contentLayout = findViewById(R.id.hand_device_content);

        itemFragment = new HandItemFragment();
        itemFragment.devicesManager = devicesManager;
        itemFragment.devices = devicesManager.mHotCategories;
        itemFragment.items.addAll(buildItems());
        itemFragment.listener = new DeviceListListenerImpl(this);
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.hand_device_list_container, itemFragment).commitAllowingStateLoss();

        searchView = findViewById(R.id.hand_device_search_view);
        searchView.setActivity(this);
        searchView.setHandDevicesManager(devicesManager);
        searchView.setCallback(this);
        searchView.setSearchResultView(findViewById(R.id.ll_hand_device_searching_result),
            findViewById(R.id.hand_device_search_recycler));
        updateSearchLayout();
    }

    /**
     * MainCategory headers, each followed by the devices of all its subcategories, in the order
     * of the category list.
     */
    public final List<Object> buildItems() {
        List<Object> items = new ArrayList<>(10);
        for (HandDevicesManager.MainCategory category : devicesManager.mHotCategories) {
            List<List<MainHelpEntity>> subCategories = devicesManager.getCategoryDevices(category.type);
            if (subCategories == null) {
                continue;
            }
            items.add(category);
            for (List<MainHelpEntity> devices : subCategories) {
                if (devices != null) {
                    items.addAll(devices);
                }
            }
        }
        return items;
    }

    /**
     * A tapped category: the device list scrolls its header to the top; the lock keeps that
     * scroll from moving the selection again.
     */
    public final void onCategoryClicked(int position) {
        if (position < 0 || position >= devicesManager.mHotCategories.size()) {
            return;
        }
        categoryAdapter.setSelectedPosition(position);
        int type = devicesManager.mHotCategories.get(position).type;
        List<Object> items = itemFragment.items;
        for (int index = 0; index < items.size(); index++) {
            Object item = items.get(index);
            if (item instanceof HandDevicesManager.MainCategory
                && ((HandDevicesManager.MainCategory) item).type == type) {
                if (itemFragment.layoutManager != null) {
                    itemFragment.scrollLocked = true;
                    itemFragment.layoutManager.scrollToPositionWithOffset(index, 0);
                }
                return;
            }
        }
    }

    /**
     * The search box animates from its laid-out place, so its start bounds are taken after layout.
     */
    public final void updateSearchLayout() {
        searchView.updateLayout();
        searchView.searchView.post(() -> {
            searchView.mInitialLeft = searchView.searchView.getLeft();
            searchView.mInitialTop = searchView.searchView.getTop();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSearchLayout();
    }

    @Override
    public void onBackPressed() {
        if (searchView != null && searchView.mExpanded) {
            searchView.collapseSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSearchExpanded() {
        Logger2.info(true, TAG, new Object[]{"search expanded"});
    }

    @Override
    public void onSearchCollapsed() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchEmptyChanged(boolean isEmpty) {
        // Results cover the category and device lists while there is a search text.
        contentLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCollapseRequested() {
        // The app bar's back arrow with no open search leaves the page.
        finish();
    }

    /**
     * The category names of the side list; the selected one is shown in bold.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
        private static final float PADDING_DP = 12.0f;

        public final HandDeviceListActivity activity;

        public final List<HandDevicesManager.MainCategory> categories;

        public int selectedPosition = 0;

        public CategoryAdapter(HandDeviceListActivity activity, List<HandDevicesManager.MainCategory> categories) {
            this.activity = activity;
            this.categories = categories;
        }

        /**
         * Marks the category at position as the selected one.
         */
        public void setSelectedPosition(int position) {
            if (position == selectedPosition) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView nameView = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                context.getResources().getDisplayMetrics());
            nameView.setPadding(padding, padding, padding, padding);
            nameView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CategoryHolder(nameView);
        }

        @Override
        public void onBindViewHolder(CategoryHolder holder, int position) {
            HandDevicesManager.MainCategory category = categories.get(position);
            holder.nameView.setText(category == null ? "" : category.name);
            holder.nameView.setTypeface(position == selectedPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holder.nameView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(view -> activity.onCategoryClicked(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        /**
         * Row of one category name.
         */
        public static class CategoryHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public CategoryHolder(TextView nameView) {
                super(nameView);
                this.nameView = nameView;
            }
        }
    }
}
