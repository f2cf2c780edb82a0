/*
 * Shows the environment monitoring banner: a themed title, a more button and a grid of per-room
 * cards. Each constructor runs initViews, bindListeners, updateStyle and loadInitialData in that
 * order. bindListeners needs the button found by initViews, and it registers with FullHouseManager
 * so that later data and config changes call back into this view. Incoming data is sorted by
 * sortIndex, and the result is posted to the adapter, capped at two rows of cards.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.environment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.BannerInfo;
import cafebabe.BannerView;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EnvironmentBannerData;
import cafebabe.EnvironmentBannerItem;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * banner详情展示view
 *
 */
public class EnvironmentBannerGroupView extends LinearLayout implements View.OnClickListener, BannerView {

    public static final String logTag = EnvironmentBannerGroupView.class.getName();
    public Context context;
    public ImageView moreButton;
    public RecyclerView listView;
    public TextView nameView;
    public String groupName;
    /**
     * After sortBannerItems this is the same list object as bannerData.items rather than a copy.
     */
    public List<EnvironmentBannerItem> groups = new ArrayList<>();
    public EnvironmentBannerData bannerData;
    public GridLayoutManager layoutManager;
    public EnvironmentBannerAdapter adapter;
    public ItemDecoration itemDecoration;
    /**
     * Number of grid columns, taken directly from the screen type value; the card limit is derived
     * from it as well.
     */
    public int spanCount;

    public EnvironmentBannerGroupView(Context context) {
        super(context);
        this.context = context;
        initViews();
        bindListeners();
        updateStyle();
        // On first load groups is filled from any banner data the manager already holds.
        loadInitialData();
    }

    public EnvironmentBannerGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        bindListeners();
        updateStyle();
        loadInitialData();
    }

    public EnvironmentBannerGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindListeners();
        updateStyle();
        loadInitialData();
    }

    private void setArrowImage(int color) {
        if (moreButton == null) {
            return;
        }
        moreButton.setColorFilter(color);
    }

    /**
     * 更新banner数据
     *
     * @param bannerData banner数据
     */
    @Override
    public void onBannerDataChange(DeviceGroupBase bannerData) {
        // Only EnvironmentBannerData is accepted; other banner types sent by the manager are
        // ignored.
        if (bannerData instanceof EnvironmentBannerData) {
            this.bannerData = (EnvironmentBannerData) bannerData;
            sortBannerItems();
            updateBannerUi();
        }
    }

    @Override
    public String getBannerType() {
        return "environment";
    }

    @Override
    public void onStyleChanged() {
        updateStyle();
    }

    @Override
    public void invalidateContent() {
        // Asks each card on screen to redraw; cards that are off screen are redrawn when they are
        // bound.
        if (listView != null) {
            int count = listView.getChildCount();
            for (int i = 0; i < count; i++) {
                View viewTemp = listView.getChildAt(i);
                if (viewTemp != null) {
                    viewTemp.postInvalidate();
                }
            }
        }
    }

    /**
     * Reads any environment banner the manager already holds, so the view has content before the
     * first change callback.
     */
    public final void loadInitialData() {
        DeviceGroupBase bannerDataTemp = FullHouseManager.getInstance().getBanner("environment");
        if (bannerDataTemp instanceof EnvironmentBannerData) {
            AppLogger.logInfo(true, logTag, "initData success");
            bannerData = (EnvironmentBannerData) bannerDataTemp;
            sortBannerItems();
            updateBannerUi();
        }
    }

    public final void bindListeners() {
        // moreButton must be set by initViews before this runs; the constructors call the two in
        // that order.
        moreButton.setOnClickListener(this);
        FullHouseManager.getInstance().registerListener(this);
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.house_environment_banner_group_view, this);
        // The same screen type value sets both the column count and the spacing decoration.
        spanCount = HomeGridUtils.getDeviceScreenType(getContext());
        moreButton = findViewById(R.id.environment_banner_more);
        listView = findViewById(R.id.environment_list_view);
        nameView = findViewById(R.id.environment_banner_name);
        layoutManager = new GridLayoutManager(context, spanCount);
        listView.setLayoutManager(layoutManager);
        adapter = new EnvironmentBannerAdapter();
        listView.setAdapter(adapter);
        itemDecoration = new ItemDecoration(spanCount, DeviceLayoutUtils.dpToPx(12));
        listView.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so the grid moves with its parent instead of scrolling by
        // itself.
        listView.setNestedScrollingEnabled(false);
    }

    /**
     * Sorts the banner's items in place by ascending sortIndex. Because groups is the same list
     * object, bannerData.items is reordered too. A null bannerData or null items leaves groups and
     * groupName unchanged.
     */
    public final void sortBannerItems() {
        if (bannerData == null) {
            return;
        }
        List<EnvironmentBannerItem> bannerItems = bannerData.items;
        if (bannerItems == null) {
            return;
        }
        groups = bannerItems;
        if (groups != null) {
            Collections.sort(groups, new Comparator<EnvironmentBannerItem>() {
                @Override
                public int compare(EnvironmentBannerItem o1, EnvironmentBannerItem o2) {
                    // Null entries compare equal to everything, so they are not moved because of
                    // their own value.
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    return Integer.compare(o1.sortIndex, o2.sortIndex);
                }
            });
        }
        groupName = bannerData.title;
    }

    public final void updateStyle() {
        int textColor = ThemeManager.getInstance().getTextColor();
        if (nameView != null) {
            nameView.setTextColor(textColor);
        }
        setArrowImage(textColor);
    }

    /**
     * 更新ui
     */
    public final void updateBannerUi() {
        List<EnvironmentBannerItem> mItems = groups;
        if (mItems == null) {
            return;
        }
        AppLogger.logInfo(true, logTag, "updateBannerUi", groups.size());
        post(new Runnable() {
            @Override
            public void run() {
                // At most two rows are shown: with spanCount 2 the first 4 sorted items are given
                // to the adapter. subList is a view of groups, not a copy.
                int max = spanCount * 2;
                if (groups.size() > max) {
                    adapter.mItems = groups.subList(0, max);
                } else {
                    adapter.mItems = groups;
                }
                processTitleText();
                // The title and item list are set inside the posted task, so they change together
                // on the UI thread before the redraw.
                adapter.notifyDataSetChanged();
                invalidateContent();
            }
        });
    }

    private void processTitleText() {
        if (!TextUtils.isEmpty(groupName)) {
            nameView.setText(groupName);
            // The dimension resource is already in pixels, which is why the size unit is px rather
            // than sp.
            float plateNameSize = AppContextHelper.getDimensionById(R.dimen.cs_text_size_14sp);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, plateNameSize);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (listView == null) {
            return;
        }
        // A configuration change can change the screen type, so the layout manager, adapter and
        // spacing are all rebuilt with the new column count.
        spanCount = HomeGridUtils.getDeviceScreenType(getContext());
        layoutManager = new GridLayoutManager(context, spanCount);
        listView.setLayoutManager(layoutManager);
        adapter = new EnvironmentBannerAdapter();
        listView.setAdapter(adapter);
        // The old decoration is removed before the new one is added; otherwise the spacing of both
        // would apply.
        if (itemDecoration != null) {
            listView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new ItemDecoration(spanCount, DeviceLayoutUtils.dpToPx(12));
        listView.addItemDecoration(itemDecoration);
        // The new adapter has no items until updateBannerUi gives it the capped list again.
        updateBannerUi();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.environment_banner_more:
                AppLogger.logInfo(true, logTag, "jumpdetail page");
                // A rapid repeat tap, or a tap before any data has arrived, does not navigate.
                if (!ClickGuard.isFastClick() && bannerData != null) {
                    // bannerData is null until banner data arrives, so a tap before that does
                    // nothing.
                    ClickGuard.jumpWithDelay(bannerData.jumpRoute, 0L);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBannerConfigChange(BannerInfo bannerInfo) {
        AppLogger.logInfo(true, logTag, "environment updateBannerConfig");
        // After a config change, the items already held are sorted and shown again; the BannerInfo
        // argument is not read.
        sortBannerItems();
        updateBannerUi();
    }
}
