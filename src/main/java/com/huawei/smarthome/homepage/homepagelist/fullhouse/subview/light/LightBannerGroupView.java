/*
 * Shows the "lightshade" banner: a title, a more button and a grid of room cards fed by
 * LightBannerAdapter. On construction it inflates its layout, registers with FullHouseManager as a
 * BannerCallback, reads the current data source and applies theme colours. After that the manager
 * pushes new data through showDeviceGroup. Every data change goes through updateBannerUi, which
 * posts to the view's queue, copies banner, name and items from the ItemSorter, and limits the
 * grid to two rows. A configuration change rebuilds the layout manager, adapter and decoration for
 * the new column count and runs the update again.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light;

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
import cafebabe.BannerCallback;
import cafebabe.BannerInfo;
import cafebabe.BannerItem;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.DeviceLayoutUtils;
import cafebabe.FullHouseManager;
import cafebabe.ItemSorter;
import cafebabe.AppLogger;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;

import java.util.List;

/**
 * 灯具banner显示
 */
public class LightBannerGroupView extends LinearLayout implements View.OnClickListener, BannerCallback {
    public static final String TAG = LightBannerGroupView.class.getName();

    /**
     * Column count from HomeGridUtils. It sets the grid span, the decoration and the two-row limit
     * in updateBannerUi.
     */
    public int spanCount;

    public Context context;
    public String bannerName;
    public BannerInfo bannerData;
    public ImageView moreButton;
    public RecyclerView listView;
    public GridLayoutManager layoutManager;
    public LightBannerAdapter adapter;
    public List<BannerItem> items;
    public ItemDecoration itemDecoration;
    public TextView titleView;

    /**
     * The last ItemSorter received. updateBannerUi reads it inside its posted runnable, so the
     * source held when the runnable runs is the one shown.
     */
    public ItemSorter bannerSource;

    public LightBannerGroupView(Context context) {
        super(context);

        this.context = context;
        // The order matters. initViews must come first, because registerListeners uses moreButton
        // and the update started by initBannerSource needs the adapter and titleView.
        initViews();
        registerListeners();
        initBannerSource();
        applyTextColors();
    }

    public LightBannerGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
        registerListeners();
        initBannerSource();
        applyTextColors();
    }

    public LightBannerGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
        registerListeners();
        initBannerSource();
        applyTextColors();
    }

    /**
     * Does nothing. The banner info shown here is read from the ItemSorter's banner field in
     * updateBannerUi.
     */
    @Override
    public void showBannerInfo(BannerInfo data) {

    }

    @Override
    public String getBannerType() {
        // The same key that initBannerSource passes to getBanner.
        return "lightshade";
    }

    @Override
    public void showDeviceGroup(DeviceGroupBase dataSource) {
        // Groups of any other type are ignored, and the current data stays.
        if (dataSource instanceof ItemSorter) {
            AppLogger.i(true, TAG, new Object[] {"onBannerDataChange"});
            bannerSource = (ItemSorter) dataSource;
            updateBannerUi();
        }
    }

    /**
     * Invalidates only the cards attached as children; cards that are not on screen get drawn
     * again when they are bound.
     */
    @Override
    public void redrawBannerContent() {
        if (listView != null) {
            int childCount = listView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = listView.getChildAt(i);
                if (childView != null) {
                    childView.postInvalidate();
                }
            }
        }
    }

    @Override
    public void applyBannerStyle() {
        applyTextColors();
    }

    /**
     * 获取Banner数据源
     */
    public final void initBannerSource() {
        // If the manager has nothing yet, or something other than an ItemSorter, bannerSource
        // stays null until showDeviceGroup supplies one.
        DeviceGroupBase dataSource = FullHouseManager.getInstance().getBanner("lightshade");
        if (dataSource instanceof ItemSorter) {
            bannerSource = (ItemSorter) dataSource;
            updateBannerUi();
        }
    }

    /**
     * 注册监听器
     */
    public final void registerListeners() {
        moreButton.setOnClickListener(this);
        FullHouseManager.getInstance().register(this);
    }

    /**
     * 初始化页面
     */
    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.house_light_banner_view, this);

        spanCount = HomeGridUtils.getColumnCount(getContext());
        moreButton = findViewById(R.id.light_banner_more);
        listView = findViewById(R.id.light_list_view);
        titleView = findViewById(R.id.light_banner_name);

        layoutManager = new GridLayoutManager(context, spanCount);
        listView.setLayoutManager(layoutManager);
        adapter = new LightBannerAdapter();
        listView.setAdapter(adapter);
        // 12 dp converted to pixels as the spacing between grid cells.
        itemDecoration = new ItemDecoration(spanCount, DeviceLayoutUtils.dpToPx(12.0F));
        listView.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so the grid does not take part in scrolling with an
        // enclosing scroll container.
        listView.setNestedScrollingEnabled(false);
    }

    /**
     * 更新banner显示
     */
    public final void updateBannerUi() {
        // post defers the work to the view's message queue. The fields are read when the runnable
        // runs, and the adapter and title are only changed there.
        post(new Runnable() {
            @Override
            public void run() {
                // With no source, the previously copied banner, name and items stay in use.
                if (bannerSource != null) {
                    bannerData = bannerSource.banner;
                    bannerName = bannerSource.name;
                    items = bannerSource.items;
                }

                if (adapter != null) {
                    // The banner is handed over even when there are no items to show.
                    adapter.banner = bannerData;
                }
                if (items == null || adapter == null) {
                    return;
                }

                // 最多显示两行
                int maxCount = 2 * spanCount;
                // Example: spanCount 4 gives maxCount 8, so from 11 items only the first 8 are
                // shown, as a subList view of the source list.
                if (items.size() > maxCount) {
                    adapter.items = items.subList(0, maxCount);
                } else {
                    adapter.items = items;
                }

                // An empty name leaves the previous title and size unchanged.
                if (!TextUtils.isEmpty(bannerName)) {
                    titleView.setText(bannerName);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AppContextHelper.getDimensionById(R.dimen.cs_text_size_14sp));
                }
                // Binds every card again, then invalidates the visible children.
                adapter.notifyDataSetChanged();
                redrawBannerContent();
            }
        });
    }

    /**
     * 应用主题色
     */
    public final void applyTextColors() {
        if (titleView != null) {
            titleView.setTextColor(ThemeManager.getInstance().getThemeColor());
        }
        if (moreButton != null) {
            moreButton.setColorFilter(ThemeManager.getInstance().getThemeColor());
        }
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView == null) {
            return;
        }
        // Only the more button acts here. It opens the banner when both action fields are set and
        // ClickGuard is not blocking, with a delay of 0.
        if (clickedView.getId() == R.id.light_banner_more) {
            if (bannerData != null && bannerData.actionName != null
                && bannerData.actionParam != null && !ClickGuard.isBlocked()) {
                ClickGuard.openBanner(bannerData, 0L);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listView == null) {
            return;
        }
        // 配置变化时按新的列数重新设置列表
        int columnCount = HomeGridUtils.getColumnCount(getContext());
        spanCount = columnCount;
        GridLayoutManager manager = new GridLayoutManager(context, columnCount);
        this.layoutManager = manager;
        listView.setLayoutManager(manager);
        // The new adapter starts without items; updateBannerUi at the end fills them in for the
        // new span.
        LightBannerAdapter bannerAdapter = new LightBannerAdapter();
        this.adapter = bannerAdapter;
        listView.setAdapter(bannerAdapter);
        if (itemDecoration != null) {
            // The old decoration is removed so spacing for the previous column count is not
            // applied alongside the new one.
            listView.removeItemDecoration(itemDecoration);
        }
        ItemDecoration decoration =
            new ItemDecoration(spanCount, DeviceLayoutUtils.dpToPx(12.0F));
        this.itemDecoration = decoration;
        listView.addItemDecoration(decoration);
        updateBannerUi();
    }
}
