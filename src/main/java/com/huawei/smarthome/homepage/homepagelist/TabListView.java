/*
 * Hosts the home page's device pages in a ViewPager: a device list wrapped in a bounce layout, a
 * category list and a full house view. init fixes the page order from the device-tab-only setting
 * and whether a current home exists, and setTabLayout adds sub tabs in the same order before
 * building the adapter from mPageViews. Because the adapter is built in setTabLayout, the
 * constructor's init must run first. Selecting a sub tab moves the pager and toggles the full
 * house blur flag. While attached, device data callbacks from DeviceDataManager2 are posted to the
 * UI thread and refresh the device list.
 */
package com.huawei.smarthome.homepage.homepagelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceCacheApiImpl;
import cafebabe.BannerUtil;
import cafebabe.BlurOutlineHelper;
import cafebabe.DeviceCardList;
import cafebabe.DeviceConnectListener;
import cafebabe.DeviceDataManager2;
import cafebabe.DevicesAdapter;
import cafebabe.FullHouseInitTask;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.HomeDeviceTabPageListener;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.classify.BottomBounceFrameLayout;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.homepagelist.category.DeviceCategoryList;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.FullHouseView;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.uikit.hwresources.utils.HwWidgetInstantiator;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a DeviceDataManager2 listener only between onAttachedToWindow and
 * onDetachedFromWindow, so device callbacks reach it only while it is on screen.
 */
public class TabListView extends ViewPager implements DeviceConnectListener {
    public static final String TAG = TabListView.class.getName();

    /**
     * Assigned in setRefreshLayout; its touch and layout changes ask the category list to update
     * its button visibility.
     */
    public HwSwipeRefreshLayout mRefreshLayout;

    public DeviceCategoryList mCategoryList;

    public FullHouseView mFullHouseView;

    /**
     * The device list page; the category list, the touch checks and every device callback all read
     * this same instance.
     */
    public DeviceListView mDeviceListView;

    /**
     * Stays null until setTabLayout builds it from the pages that init added.
     */
    public MyAdapter mAdapter;

    /**
     * Pages in display order, so an index here is also a sub tab position. In device-tab-only mode
     * mFullHouseView is never added, so indexOf returns -1 and no tab position can match it.
     */
    public List<View> mPageViews;

    public BlurRelativeLayout mBlurRelativeLayout;

    /**
     * Cleared in onSubTabSelected under the appearance and click conditions there.
     */
    public boolean mPagingEnabled = true;

    /**
     * The position of the last selected sub tab, which scrollToTopPosition uses to pick the page
     * to reset.
     */
    public int mCurrentPosition = 0;

    /**
     * Null until setTabLayout, and while it is null the tab listener and setSubTabSelected return
     * without doing anything.
     */
    public com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget mSubTabWidget;

    /**
     * 子Tab切换监听器
     */
    public final HwSubTabListener mSubTabListener = new HwSubTabListener() {
        @Override
        public void onSubTabSelected(HwSubTab tab, FragmentTransaction ft) {
            if (tab == null || mSubTabWidget == null) {
                return;
            }
            // Paging is turned off when the appearance value is 1, or when the selection came from
            // a click and the instantiator type for the widget's context is not 2.
            if (mSubTabWidget.getSubTabAppearance() == 1
                || (mSubTabWidget.isSubTabClicked()
                && HwWidgetInstantiator.getCurrnetType(mSubTabWidget.getContext())
                != 2)) {
                mPagingEnabled = false;
            }
            mCurrentPosition = tab.getPosition();
            // Moves the pager to the page at the tab's index, which relies on the tab order built
            // in setTabLayout matching mPageViews.
            setCurrentItem(tab.getPosition());
            AppLogger.info(true, TAG,
                "onTabSelected", tab.getText(), tab.getPosition());
            // Scrolling back to the top only happens when the devices view reports its app bar
            // layout visible; it stays false when the device list or its view is null.
            boolean isStateExpand = false;
            if (mDeviceListView != null && mDeviceListView.getDevicesView() != null) {
                isStateExpand = mDeviceListView.getDevicesView().getAppBarLayoutVisible();
            }
            if (isStateExpand) {
                scrollToTopPosition(mCurrentPosition);
            }
            // The full house page index follows the page order chosen in init.
            if (tab.getPosition() == mPageViews.indexOf(mFullHouseView)) {
                // Every time the full house tab is selected, the blur flag is raised and devices
                // and rooms are fetched again; onSubTabUnselected lowers the flag.
                FullHouseManager.getInstance().blurIsShowing = true;
                FullHouseManager.getInstance().getDevicesAndRooms();
            }
        }

        @Override
        public void onSubTabUnselected(HwSubTab tab, FragmentTransaction ft) {
            // Tabs without text are skipped here as well as null tabs, so the blur flag stays
            // raised for such a tab.
            if (tab == null || tab.getText() == null) {
                return;
            }
            AppLogger.info(true, TAG,
                "onTabUnselected", tab.getText(), tab.getPosition());
            if (tab.getPosition() == mPageViews.indexOf(mFullHouseView)) {
                FullHouseManager.getInstance().blurIsShowing = false;
            }
        }

        @Override
        public void onSubTabReselected(HwSubTab tab, FragmentTransaction ft) {
            // 不做处理
        }
    };

    /**
     * Index 1 is the category list in both orders that init can build. For example, with a home
     * the pages are [full house, category, device], so 0 resets the full house view, 1 the
     * category list and 2 smooth-scrolls the device recycler.
     */
    private void scrollToTopPosition(int currentPosition) {
        if (currentPosition == 1) {
            recoverScrollPosition(mCategoryList);
        }
        int fullHousePosition = mPageViews.indexOf(mFullHouseView);
        if (currentPosition == fullHousePosition) {
            recoverScrollPosition(mFullHouseView);
        }
        // The device list is the page that is neither the category list nor the full house view.
        // A smooth scroll is skipped when the recycler view has no children yet.
        if (currentPosition != 1 && currentPosition != fullHousePosition) {
            ClassifyView classifyView = mDeviceListView.getDevicesView();
            if (classifyView != null) {
                SafeLayoutRecyclerView mRecyclerView = classifyView.getMainRecyclerView();
                if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * 恢复列表滚动到Top位置
     *
     * @param scrollTopEnableScrollView 当前要恢复滚动item的ScrollView
     */
    public final void recoverScrollPosition(final ScrollTopEnableScrollView scrollTopEnableScrollView) {
        if (scrollTopEnableScrollView == null) {
            return;
        }
        // A category list that skipped updates reloads before it is scrolled; the flag is cleared
        // first so the reload happens once per pending batch.
        if (scrollTopEnableScrollView instanceof DeviceCategoryList) {
            DeviceCategoryList categoryList = (DeviceCategoryList) scrollTopEnableScrollView;
            AppLogger.info(true, DeviceCategoryList.TAG, "handleDiscardUpdateEvents");
            // 分类列表有被丢弃的更新时，补做一次刷新
            if (categoryList.refreshPending) {
                AppLogger.info(true, DeviceCategoryList.TAG, "update category list");
                categoryList.refreshPending = false;
                categoryList.reloadCategories(true);
            }
        }
        // The reset runs 100 ms later and only when the view is not already at the origin.
        if (scrollTopEnableScrollView.getScrollX() != 0 || scrollTopEnableScrollView.getScrollY() != 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLogger.info(true, TAG,
                        "recoveryCategoryPosition");
                    scrollTopEnableScrollView.scrollTo(0, 0);
                }
            }, 100L);
        }
    }

    /**
     * TabViewPagerAdapter
     *
     */
    public static class MyAdapter extends PagerAdapter {
        /**
         * The constructor copies the given pages, so views added to mPageViews after the adapter
         * is built are never shown.
         */
        public List<View> mViews = new ArrayList<>();

        public MyAdapter(List<View> views) {
            this.mViews.addAll(views);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its view itself, so the placeholder returned for an out-of-range
            // position never matches a view.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (container != null && position < mViews.size()) {
                container.removeView(mViews.get(position));
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // An out-of-range position or a null container adds nothing and returns a fresh
            // placeholder object.
            if (container == null || mViews.size() <= position) {
                return new Object();
            }
            View view = mViews.get(position);
            // Each page fills the pager in both width and height.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }
    }

    /**
     * Both constructors call init, so the pages and the three views exist before any setter is
     * used.
     */
    public TabListView(Context context) {
        super(context);
        init();
    }

    public TabListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 选中指定的子Tab
     *
     * @param index subtab的index
     */
    private void setSubTabSelected(int index) {
        if (mSubTabWidget == null) {
            return;
        }
        mSubTabWidget.setSubTabSelected(index);
    }

    /**
     * 选中指定TabListView的子Tab
     *
     * @param tabListView TabListView
     * @param index subtab的index
     */
    public static void selectSubTab(TabListView tabListView, int index) {
        // Delegates to the private setter, which ignores the call until setTabLayout has set the
        // widget.
        tabListView.setSubTabSelected(index);
    }

    /**
     * The order is [full house, category, device] with a home, [device, category, full house]
     * without one, and just [device] in device-tab-only mode. All three views are still created in
     * that last mode.
     */
    public final void init() {
        AppLogger.info(true, TAG, "init");
        mPageViews = new ArrayList<>();
        mFullHouseView = new FullHouseView(getContext());
        mCategoryList = new DeviceCategoryList(getContext());
        mDeviceListView = new DeviceListView(getContext());

        if (CustCommUtil.isDeviceTabOnly()) {
            addDeviceLayout();
        } else {
            if (BannerUtil.hasCurrentHomeId()) {
                addFullHouseView();
            } else {
                addDeviceLayout();
            }
            // Links the category list to the devices classify view before the device page is added
            // in the home case.
            mCategoryList.setClassifyView(mDeviceListView.getDevicesView());
            mPageViews.add(mCategoryList);

            //有家就先展示全屋设备，没有就先展示所有设备
            if (BannerUtil.hasCurrentHomeId()) {
                addDeviceLayout();
            } else {
                addFullHouseView();
            }
        }
        // HomeDeviceTabPageListener is handed this pager and receives its page changes.
        addOnPageChangeListener(new HomeDeviceTabPageListener(this));
    }

    /**
     * 添加设备视图
     */
    public final void addDeviceLayout() {
        // Wraps mDeviceListView, which getCurrentDeviceList returns, so it must already be
        // created; the bounce layout is tied to its classify view.
        BottomBounceFrameLayout deviceLayout = new BottomBounceFrameLayout(getContext());
        deviceLayout.setClassifyView(getCurrentDeviceList().getDevicesView());
        deviceLayout.addView(mDeviceListView);
        mPageViews.add(deviceLayout);
    }

    /**
     * 添加全屋视图
     */
    public final void addFullHouseView() {
        mPageViews.add(mFullHouseView);
        FullHouseManager fullHouseManager = FullHouseManager.getInstance();
        // FullHouseManager is a singleton, so the init task is scheduled through ThreadPoolUtil
        // with a 1000 ms delay only the first time any instance adds the view. The flag is set
        // straight away, so later calls skip it.
        if (!fullHouseManager.isInitialized) {
            ThreadPoolUtil.execute(new FullHouseInitTask(fullHouseManager), 1000L);
        }
        fullHouseManager.isInitialized = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DeviceDataManager2.INSTANCE.addListener(this);
        AppLogger.info(true, TAG, "attach");
        // Refreshes at once when data was already ready, since change callbacks that came before
        // registration never reached this view.
        if (DeviceDataManager2.INSTANCE.isDataReady) {
            AppLogger.info(true, TAG, "refresh tab and list");
            refreshDeviceList();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before detaching, so posted refreshes stop being queued once the view leaves
        // the window.
        DeviceDataManager2.INSTANCE.removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Whether to return true to intercept events
     *
     * @param ev MotionEvent
     * @return Whether return true to intercept events
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the devices view has a selected view, this returns false without calling super, so
        // the pager neither intercepts nor swipes. Swiping works only while no view is selected.
        return isSelectedViewMissing() && super.onInterceptTouchEvent(ev);
    }

    /**
     * Whether the touch screen event has been handled
     *
     * @param ev MotionEvent
     * @return Whether the touch screen event has been handled
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSelectedViewMissing() && super.onTouchEvent(ev);
    }

    public final boolean isSelectedViewMissing() {
        // True if any link in the chain is null, which also leaves paging enabled before the
        // device views exist.
        return mDeviceListView == null
            || mDeviceListView.getDevicesView() == null
            || mDeviceListView.getDevicesView().getSelectedView() == null;
    }

    /**
     * 设置刷新Layout
     *
     * @param refreshLayout 刷新Layout
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setRefreshLayout(HwSwipeRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // Returns false so the refresh layout still handles the touch itself; this only updates
        // the category button visibility on the way through.
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mCategoryList != null) {
                    AppLogger.info(true, TAG,
                        "setOnTouchListener");
                    mCategoryList.updateCategoryButtonVisibility();
                }
                return false;
            }
        });
        mRefreshLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                if (mCategoryList != null) {
                    mCategoryList.updateCategoryButtonVisibility();
                }
            }
        });
    }

    /**
     * 设置子Tab
     *
     * @param subTabWidget 子Tab
     */
    public void setTabLayout(com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget subTabWidget) {
        // The sub tab texts at positions 0 and 2 swap on the same home check that swaps the pages
        // in init, because a tab's position is used as the pager index.
        if (subTabWidget == null) {
            return;
        }
        mSubTabWidget = subTabWidget;
        // 添加子Tab
        if (CustCommUtil.isDeviceTabOnly()) {
            addSubTab(R.string.subtab_devices, 0, true);
        } else {
            //有家就先展示全屋设备，没有家就先展示所有设备
            if (BannerUtil.hasCurrentHomeId()) {
                addSubTab(R.string.subtab_my, 0, true);
            } else {
                addSubTab(R.string.subtab_devices, 0, true);
            }
            addSubTab(R.string.subtab_space, 1, false);
            if (BannerUtil.hasCurrentHomeId()) {
                addSubTab(R.string.subtab_devices, 2, false);
            } else {
                addSubTab(R.string.subtab_my, 2, false);
            }
            setSubTabSelected(0);
        }
        // The category list gets the device view and the shadow button only when the device list
        // already has an adapter.
        if (mDeviceListView.getAdapter() != null) {
            mCategoryList.setHomeDeviceView(mDeviceListView);
            mCategoryList.setShadowCategoryButton(mBlurRelativeLayout);
        }
        // A limit of 3 covers all the pages init can add, so switching tabs keeps every page
        // attached.
        setOffscreenPageLimit(3);
        // Built from the pages that init added; mPageViews already holds them at this point.
        mAdapter = new MyAdapter(mPageViews);
        setAdapter(mAdapter);
        //有家且标记了首次跳转全屋时，默认切换到全屋页
        if (BannerUtil.hasCurrentHomeId() && TextUtils.equals
            (DataBaseApi
                .getInternalStorage("jumpHomeFullHouseFlag"),
                "firstToFullHouse")) {
            DataBaseApi.setInternalStorage("jumpHomeFullHouseFlag",
                "");
            post(new Runnable() {
                @Override
                public void run() {
                    setCurrentItem(mPageViews.indexOf(mFullHouseView), false);
                }
            });
        }
    }

    public final void addSubTab(int resId, int postion, boolean isSelected) {
        if (mSubTabWidget == null) {
            return;
        }
        // Every tab shares mSubTabListener, so selection handling is the same for all positions.
        HwSubTab subTab = mSubTabWidget.newSubTab();
        subTab.setText(resId);
        subTab.setSubTabListener(mSubTabListener);
        mSubTabWidget.addSubTab(subTab, postion, isSelected);
    }

    @Override
    public void onDeviceAdded() {
        // Posting queues each device callback on the view's UI thread, after any work already
        // waiting there.
        post(new Runnable() {
            @Override
            public void run() {
                AppLogger.info(true, TAG, "onDeviceAdded");
                refreshDeviceList();
            }
        });
    }

    @Override
    public void onDevicesRefreshed() {
        post(new Runnable() {
            @Override
            public void run() {
                AppLogger.info(true, TAG, "refreshAll");
                refreshDeviceList();
            }
        });
    }

    @Override
    public void onDevicesRemoved() {
        post(new Runnable() {
            @Override
            public void run() {
                // Removal also refreshes the sub dialog items of the devices view after the list
                // refresh.
                AppLogger.info(true, TAG, "onDeviceDelete");
                refreshDeviceList();
                if (mDeviceListView != null && mDeviceListView.getDevicesView() != null) {
                    mDeviceListView.getDevicesView().refreshSubDialogItem();
                }
            }
        });
    }

    @Override
    public void onDeviceChanged(final String deviceId) {
        post(new Runnable() {
            @Override
            public void run() {
                // A null or empty device id is ignored.
                if (mDeviceListView != null && !TextUtils.isEmpty(deviceId)) {
                    mDeviceListView.updateDeviceItem(deviceId);
                }
            }
        });
    }

    @Override
    public void onDeviceStatusChanged(final String deviceId) {
        post(new Runnable() {
            @Override
            public void run() {
                // Group members refresh their whole item, and a missing cache entry or recycler
                // refreshes the adapter item. Otherwise only the description text of a card now on
                // screen changes. A card with no holder (scrolled away) or empty quick menu text
                // is left as it is.
                if (mDeviceListView == null || TextUtils.isEmpty(deviceId)) {
                    return;
                }
                DeviceListView deviceListView = mDeviceListView;
                DevicesAdapter adapter = deviceListView.adapter;
                if (adapter == null || deviceListView.devicesView == null) {
                    AppLogger.warn(true, DeviceListView.TAG, "mAdapter or mDevicesView is null");
                    return;
                }
                // An empty card list means there is no position to look up.
                DeviceCardList cardList = adapter.mCardList;
                if (cardList == null || cardList.getCount() == 0) {
                    return;
                }
                DeviceCardList.ItemPosition itemPosition = cardList.getItemPosition(deviceId);
                if (itemPosition == null) {
                    AppLogger.warn(true, DeviceListView.TAG, "updateDeviceItem position is null");
                    return;
                }
                if (itemPosition.isInGroup) {
                    deviceListView.devicesView.refreshItemAt(itemPosition);
                    return;
                }
                DeviceCardItemEntity entity = DeviceCacheApiImpl.INSTANCE.getDeviceCardItem(deviceId);
                if (entity == null || deviceListView.devicesView.getMainRecyclerView() == null) {
                    // Without the cached card or recycler view, the item is refreshed through the
                    // adapter at its flat position instead.
                    adapter.refreshItem(itemPosition.position);
                    return;
                }
                // 只更新已显示卡片的描述文字
                RecyclerView.ViewHolder holder = deviceListView.devicesView.getMainRecyclerView()
                    .findViewHolderForAdapterPosition(itemPosition.position);
                if (holder instanceof DevicesViewHolder) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        TextView descView = itemView.findViewById(R.id.smarthome_devices_1_listitem_desc);
                        if (descView != null && !TextUtils.isEmpty(entity.getQuickMenuText())) {
                            descView.setText(entity.getQuickMenuText());
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing until the device list has an adapter; setAdapterTab performs the actual
     * refresh.
     */
    public final void refreshDeviceList() {
        if (mDeviceListView == null || mDeviceListView.getAdapter() == null) {
            return;
        }
        AppLogger.info(true, TAG, "refreshDeviceList");
        mDeviceListView.getAdapter().setAdapterTab();
    }

    /**
     * Get the list of current devices
     *
     * @return the list of current devices *
     */
    public DeviceListView getCurrentDeviceList() {
        return mDeviceListView;
    }

    /**
     * 当刷新分类视图时如果当前页是分类视图
     *
     * @param tapListView TapListView
     */
    public static void refreshCategoryIfSelected(TabListView tapListView) {
        // Nothing happens before setTabLayout; position 1 is the category page in the orders init
        // builds.
        HwSubTabWidget subTabWidget = tapListView.mSubTabWidget;
        if (subTabWidget != null) {
            int currentPosition = subTabWidget.getSelectedSubTabPostion();
            DeviceCategoryList categoryList = tapListView.mCategoryList;
            if (categoryList != null
                && currentPosition == 1) {
                categoryList.updateCategoryButtonVisibility();
            }
        }
    }

    /**
     * 按当前选中的Tab刷新模糊视图
     *
     * @param tailListView TabListView
     */
    public static void refreshBlurByPosition(TabListView tailListView) {
        if (BlurOutlineHelper.isOutlineSupported()) {
            // The selected position picks what to refresh: 0 the device views, 1 the category blur
            // views, and any other position the full house banners. Only the full house view is
            // null-checked.
            int currentPosition = tailListView.mSubTabWidget.getSelectedSubTabPostion();
            AppLogger.info(true, TAG,
                " refreshBlurView currentPosition = ", currentPosition);
            if (currentPosition == 0) {
                tailListView.mDeviceListView.invalidateDeviceViews();
            } else if (currentPosition == 1) {
                tailListView.mCategoryList.invalidateBlurViews();
            } else {
                if (tailListView.mFullHouseView != null) {
                    tailListView.mFullHouseView.refreshBanners();
                }
            }
        }
    }

    /**
     * 刷新所有页面的模糊视图
     *
     * @param tailListView TabListView
     */
    public static void refreshBlurViews(TabListView tailListView) {
        // Refreshes all pages whatever tab is selected, and only where outline blur is supported.
        if (BlurOutlineHelper.isOutlineSupported()) {
            tailListView.mDeviceListView.invalidateDeviceViews();
            tailListView.mCategoryList.invalidateBlurViews();
            if (tailListView.mFullHouseView != null) {
                tailListView.mFullHouseView.refreshBanners();
            }
        }
    }
}
