/*
 * Builds and maintains a scrolling view of device cards grouped by room or category.
 * reloadCategories orders the room names, then creates for each one a header with a title and an
 * expand arrow, plus a grid RecyclerView whose DeviceCardAdapter shows either the first row of
 * cards or all of them. Device-cache callbacks and event-bus messages, registered while attached,
 * trigger full rebuilds, and each nested CategoryRecyclerView updates single cards on its own.
 * Scroll, layout and touch events redraw blurred card backgrounds and swap between the in-list
 * manage button and a floating copy. Expand state per room lives in a static map, so it survives
 * rebuilds.
 */
package com.huawei.smarthome.homepage.homepagelist.category;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cafebabe.ActivityStackManager;
import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BlurOutlineHelper;
import cafebabe.CategoryItemDragListener;
import cafebabe.CategoryManageClickListener;
import cafebabe.CategorySortResultListener;
import cafebabe.CloudAccountManager;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceCardList;
import cafebabe.DeviceConnectListener;
import cafebabe.DeviceDataManager2;
import cafebabe.DeviceGroup;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.BaseResultCallback;
import cafebabe.RoomUtil;
import cafebabe.ScreenUtils;
import cafebabe.HomeGridUtils;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThemeManager;
import cafebabe.WindowUtils;

import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.WrapperGridLayoutManager;
import com.huawei.smarthome.homepage.classify.util.GridItemDecoration;
import com.huawei.smarthome.homepage.homepagelist.DeviceListView;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Vertical scroll container whose single child is a LinearLayout of room sections followed by the
 * manage button. It also serves as device-cache listener and as the click listener for every
 * room's expand arrow.
 */
public class DeviceCategoryList extends ScrollTopEnableScrollView implements DeviceConnectListener, View.OnClickListener {
    public static final String TAG = DeviceCategoryList.class.getSimpleName();

    /**
     * Room names in display order as of the last reloadCategories. They are the keys of the three
     * maps below, and invalidateBlurViews indexes this list by position.
     */
    public List<String> roomNames = new ArrayList<>(10);
    /**
     * Floating copy of the manage button, placed outside this view; it is shown instead of the
     * in-list button once the latter scrolls above it.
     */
    public BlurRelativeLayout shadowCategoryButton;
    /**
     * Grid columns for the current screen, recomputed on each reload and by setCardSpace. It caps
     * how many cards a shrunk room shows and divides the 420 grid spans.
     */
    public int columnCount;
    public DeviceListView homeDeviceView;
    public ClassifyView classifyView;
    public BlurRelativeLayout categoryButton;
    /**
     * Per-room views keyed by room name; these three maps are cleared and refilled together on
     * every reload.
     */
    public ConcurrentHashMap<String, CategoryRecyclerView> categoryRecycleViews = new ConcurrentHashMap<>(10);
    public ConcurrentHashMap<String, TextView> roomTitleViews = new ConcurrentHashMap<>(10);
    public ConcurrentHashMap<String, ImageView> roomArrowViews = new ConcurrentHashMap<>(10);
    /**
     * Page index set by the host. The code treats 1 as the category page, where the floating
     * button may show and cloud sort refreshes are applied.
     */
    public int currentPage;
    /**
     * Set when a cloud sort refresh arrives while another page is showing.
     */
    public boolean refreshPending = true;

    public DeviceCategoryList(@NonNull Context context) {
        super(context);
        registerListeners();
    }

    public DeviceCategoryList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    public DeviceCategoryList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListeners();
    }

    /**
     * Hooks scroll and layout changes so blur backgrounds redraw and the floating button is
     * re-evaluated whenever content moves or is laid out again. Every constructor calls this.
     */
    public final void registerListeners() {
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Logger.debug(true, TAG, "setOnScrollChangeListener");
            invalidateBlurViews();
            updateCategoryButtonVisibility();
        });
        addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            Logger.debug(false, TAG, "onLayoutChange");
            updateCategoryButtonVisibility();
        });
    }

    /**
     * 刷新分类标题颜色及展开箭头状态
     */
    public void refreshRoomTextColors() {
        // Applies the theme's current text color to every room title, then redraws each arrow from
        // the state stored in its tag.
        int textColor = ThemeManager.getInstance().getTextColor();
        for (Map.Entry<String, TextView> entry : roomTitleViews.entrySet()) {
            if (entry == null) {
                continue;
            }
            TextView roomTitle = entry.getValue();
            if (roomTitle == null) {
                continue;
            }
            roomTitle.setTextColor(textColor);
        }
        for (Map.Entry<String, ImageView> entry : roomArrowViews.entrySet()) {
            if (entry == null) {
                continue;
            }
            ImageView image = entry.getValue();
            if (image == null) {
                continue;
            }
            // Tags have the form room:expand or room:shrink. With no String tag, status stays
            // empty and the arrow is drawn expanded.
            String status = "";
            Object imageStatus = image.getTag();
            if (imageStatus instanceof String) {
                String[] exps = ((String) imageStatus).split(":");
                if (exps.length < 2) {
                    return;
                }
                status = exps[1];
            }
            // The arrow is drawn expanded unless the tag's status is exactly shrink.
            AnimationAndViewUtils.updateExpandArrow(image, !TextUtils.equals(status, "shrink"));
        }
    }

    /**
     * Requests a redraw of every card container in every room so blurred backgrounds follow the
     * content. It does nothing on devices without outline support.
     */
    public void invalidateBlurViews() {
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return;
        }
        int categoryCount = categoryRecycleViews.size();
        // Walks rooms by their position in roomNames to look up each room's recycler view.
        for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex += 1) {
            CategoryRecyclerView categoryRecycle = categoryRecycleViews.get(roomNames.get(categoryIndex));
            if (categoryRecycle == null) {
                Logger.debug(true, TAG, " updateBlurView  categoryRecycle null");
            } else if (categoryRecycle.getAdapter() instanceof DeviceCardAdapter) {
                DeviceCardAdapter adapter = (DeviceCardAdapter) categoryRecycle.getAdapter();
                // holders contains every view holder this adapter has created, including those
                // currently off screen.
                for (CategoryDeviceViewHolder holder : adapter.holders) {
                    if (holder == null) {
                        continue;
                    }
                    ViewGroup layoutOfCard = holder.mLLDeviceCard;
                    if (layoutOfCard == null) {
                        continue;
                    }
                    layoutOfCard.postInvalidate();
                }
            }
        }
    }

    /**
     * Every touch refreshes blur and button state before normal dispatch. A null event is not
     * dispatched and is reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent touchEvent) {
        if (touchEvent == null) {
            return false;
        }
        invalidateBlurViews();
        updateCategoryButtonVisibility();
        return super.dispatchTouchEvent(touchEvent);
    }

    /**
     * Single-device updates are handled by each CategoryRecyclerView instead of here.
     */
    @Override
    public void onDeviceStatusChanged(String deviceId) {
    }

    @Override
    public void onDeviceChanged(String deviceId) {
    }

    /**
     * A device addition rebuilds all sections with init set. The rebuild is posted to the view's
     * queue so it runs on the UI thread.
     */
    @Override
    public void onDeviceAdded() {
        post(new Runnable() {
            @Override
            public void run() {
                DeviceCategoryList.this.reloadCategories(true);
            }
        });
    }

    @Override
    public void onDevicesRefreshed() {
    }

    /**
     * Removals trigger the same posted full rebuild as additions.
     */
    @Override
    public void onDevicesRemoved() {
        post(new Runnable() {
            @Override
            public void run() {
                DeviceCategoryList.this.reloadCategories(true);
            }
        });
    }

    /**
     * Registration with the device cache and the event bus is paired with onDetachedFromWindow, so
     * the list gets callbacks only while attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DeviceCacheApiImpl.INSTANCE.addListener(DeviceCategoryList.this);
        EventBus.register(categoryListener, 2, "category_change", "category_list_refresh",
                "category_list_refresh_local");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DeviceCacheApiImpl.INSTANCE.removeListener(DeviceCategoryList.this);
        EventBus.unregister(categoryListener);
    }

    /**
     * Handles three category events by name; any other name is logged as invalid.
     */
    public EventBus.EventListener2 categoryListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            if ("category_change".equals(event.name)) {
                // Reloads the current home's devices first, then rebuilds the sections on the UI
                // thread once the callback reports, whatever its result code.
                DeviceDataManager2.INSTANCE.loadHomeDevices(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
                    @Override
                    public void onResult(int resultCode, String resultDesc, @Nullable Object object) {
                        BackgroundTaskExecutor.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                reloadCategories(true);
                            }
                        });
                    }
                }, false);
            } else if ("category_list_refresh".equals(event.name)) {
                // Fetches the category sort order for the current home from the cloud.
                // refreshCallback is handed to the result listener together with the sort manager.
                CategoryDeviceSortManager sortManager = CategoryDeviceSortManager.INSTANCE;
                BaseResultCallback refreshCallback = new BaseResultCallback() {
                    @Override
                    public void onResult(int resultCode, String resultDesc, @Nullable Object object) {
                        BackgroundTaskExecutor.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A refresh that arrives while another page is shown is deferred:
                                // refreshPending is set and the hidden views are not rebuilt.
                                if (currentPage != 1) {
                                    Logger.debug(true, TAG, "The current page is not category");
                                    refreshPending = true;
                                    return;
                                }
                                reloadCategories(true);
                            }
                        });
                    }
                };
                CategorySortManager.instance.fetchSortFromCloud(DataBaseApi.getCurrentHomeId(),
                        new CategorySortResultListener(sortManager, refreshCallback));
            } else if ("category_list_refresh_local".equals(event.name)) {
                // A local refresh builds the sections only the first time, when device data is
                // ready but no room has been built yet. It passes false, so the sort sequence is
                // not initialized.
                if (DeviceCacheApiImpl.INSTANCE.deviceDataReady && roomNames.isEmpty()) {
                    reloadCategories(false);
                }
            } else {
                Logger.warn(true, TAG, "invalid event action");
            }
        }
    };

    /**
     * Rebuilds every room section from scratch. Rooms are ordered personal, default, other rooms,
     * shared, family group, and any saved sort order then moves the sorted rooms to the front.
     * With isInit true it also initializes the per-category device sort sequence.
     */
    public final void reloadCategories(boolean isInit) {
        columnCount = HomeGridUtils.getColumnCount(getContext());
        columnCount = HomeGridUtils.adjustColumnCount(columnCount);
        CloudAccountManager cloudAccount = CloudAccountManager.INSTANCE;
        // Copies the key set, so removing the devices-tab name does not alter the account's map.
        HashSet<String> rooms = new HashSet<>(cloudAccount.roomCardMap.keySet());
        //移除设备页签对应的名称
        rooms.remove(AppContextHelper.getStringById(R.string.subtab_devices));
        List<String> personRooms = new ArrayList<>(10);
        List<String> defaultRooms = new ArrayList<>(10);
        List<String> otherRooms = new ArrayList<>(10);
        List<String> shareRooms = new ArrayList<>(10);
        List<String> familyRooms = new ArrayList<>(10);
        // Each room lands in exactly one bucket, checked in this order. Other rooms keep the
        // HashSet's iteration order, which is unspecified.
        for (String roomName : rooms) {
            if(TextUtils.equals(roomName, AppContextHelper.getStringById(R.string.category_person))) {
                personRooms.add(roomName);
            }else if(TextUtils.equals(roomName, AppContextHelper.getStringById(R.string.category_share))){
                shareRooms.add(roomName);
            }else if(TextUtils.equals(roomName, AppContextHelper.getStringById(R.string.category_family_group))){
                familyRooms.add(roomName);
            }else if(TextUtils.equals(roomName, RoomUtil.getDefaultRoomName()) || TextUtils.equals(roomName, "Default")) {
                defaultRooms.add(roomName);
            } else{
                otherRooms.add(roomName);
            }
        }
        List<String> currentRoomList = new ArrayList<>(10);
        currentRoomList.addAll(personRooms);
        currentRoomList.addAll(defaultRooms);
        currentRoomList.addAll(otherRooms);
        currentRoomList.addAll(shareRooms);
        currentRoomList.addAll(familyRooms);
        CategorySortManager manager = CategorySortManager.instance;
        manager.loadSortMap(DataBaseApi.getCurrentHomeId());
        // When a saved sort list exists, rooms whose ids appear in it come first, in saved order.
        // Ids missing from the current id-to-name map are ignored, and unsorted rooms follow in
        // bucket order. Example: buckets give [Person, Default, Kitchen, Bedroom] and the saved
        // list holds the Bedroom id then the Kitchen id, so the result is [Bedroom, Kitchen,
        // Person, Default].
        if (!CollectionUtil.isEmpty(manager.currentSortList)) {
            HashMap<String, String> currentMap = new HashMap<>(cloudAccount.roomIdNameMap);
            ArrayList list = new ArrayList();
            for (CategorySortManager.CategorySort sort : manager.currentSortList) {
                if (currentMap.containsKey(sort.getRoomId())) {
                    String roomName = currentMap.get(sort.getRoomId());
                    list.add(roomName);
                    Logger.debug(true, "CategorySortManager", "name:", roomName);
                    currentRoomList.remove(roomName);
                }
            }
            list.addAll(currentRoomList);
            currentRoomList = list;
        }
        // With no rooms, all views and maps are cleared and categoryButton is set to null.
        // updateCategoryButtonVisibility then hides the floating button.
        if (currentRoomList.size() == 0) {
            roomNames.clear();
            removeAllViews();
            categoryRecycleViews.clear();
            roomTitleViews.clear();
            roomArrowViews.clear();
            categoryButton = null;
            return;
        }
        // Old sections are discarded before new ones are built. Expand state survives because it
        // lives in the static expandedStates map.
        roomNames.clear();
        roomNames.addAll(currentRoomList);
        int roomNumber = roomNames.size();
        removeAllViews();
        categoryRecycleViews.clear();
        roomTitleViews.clear();
        roomArrowViews.clear();
        // The outer column has 12dp side margins and holds all room sections plus the manage
        // button.
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = WindowUtils.dpToPx(12.f);
        linearParams.leftMargin = margin;
        linearParams.rightMargin = margin;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(linearParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < roomNumber; i++) {
            String roomName = currentRoomList.get(i);
            // A null name stops the loop, so the rooms after it get no section.
            if (roomName == null) {
                break;
            }
            Logger.debug(true, TAG, "init room name =", roomName);
            CategoryRecyclerView rv = new CategoryRecyclerView(getContext());
            // The grid has 420 spans, and setSpanSize gives each card 420 / columnCount of them.
            // 420 divides evenly by 2, 3, 4, 5, 6 and 7.
            WrapperGridLayoutManager gridLayoutManager = new WrapperGridLayoutManager(getContext(), 420);
            rv.setLayoutManager(gridLayoutManager);
            setSpanSize(rv);
            DeviceCardAdapter adapter = new DeviceCardAdapter(getContext(), roomName, columnCount);
            adapter.setDeviceListView(homeDeviceView);
            rv.setAdapter(adapter);
            // Turns off change animations so notifyItemChanged redraws a card in place without the
            // change cross-fade.
            if (rv.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            // The sort helper is stored on the recycler view so its dispatchTouchEvent can forward
            // touches to it. The same helper also drives the ItemTouchHelper.
            rv.touchSortHelper = new DeviceTouchSortHelper(this, rv, adapter, classifyView);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(rv.touchSortHelper);
            // 设置拖拽回调
            adapter.setItemDragListener(new CategoryItemDragListener(this, itemTouchHelper));
            // 绑定拖拽辅助类和RecyclerView
            itemTouchHelper.attachToRecyclerView(rv);
            setCardSpace(rv);
            // With nested scrolling off, vertical scrolling is left to this outer scroll view.
            rv.setNestedScrollingEnabled(false);
            // The arrow is needed only when the room holds more cards than one row. Example: 6
            // cards with 4 columns shows the arrow; 4 cards with 4 columns does not.
            final boolean shouldShowExpand = adapter.getDataSource().getCount() > adapter.getMaxVisibleCount();
            LinearLayout roomLayout = new LinearLayout(getContext());
            roomLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            roomLayout.setOrientation(LinearLayout.VERTICAL);
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.device_category_subheader, null);
            final TextView categoryTitle = headerView.findViewById(R.id.category_title);
            categoryTitle.setText(roomName);
            roomTitleViews.put(roomName, categoryTitle);
            categoryTitle.setTextColor(ThemeManager.getInstance().getTextColor());
            final ImageView categoryArrow = headerView.findViewById(R.id.category_arrow);
            categoryArrow.setContentDescription(AppContextHelper.getStringById(R.string.homecommon_sdk_add_device_expand));
            roomArrowViews.put(roomName, categoryArrow);
            // All arrows share this view's onClick, which reads the room name from the tag.
            categoryArrow.setOnClickListener(this);
            // The tag records room and state as name:expand or name:shrink. onClick and
            // refreshRoomTextColors parse it back by splitting on the colon.
            if (shouldShowExpand) {
                categoryArrow.setVisibility(VISIBLE);
                boolean isExpand = DeviceCardAdapter.isRoomExpanded(roomName);
                AnimationAndViewUtils.updateExpandArrow(categoryArrow, isExpand);
                if (isExpand) {
                    categoryArrow.setTag(roomName + ":expand");
                } else {
                    categoryArrow.setTag(roomName + ":shrink");
                }
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space in the header layout.
                categoryArrow.setVisibility(INVISIBLE);
            }
            int categoryMargin = WindowUtils.dpToPx(12.f);
            headerView.setPadding(categoryMargin, 0, categoryMargin, 0);
            roomLayout.addView(headerView);
            roomLayout.addView(rv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(roomLayout);
            categoryRecycleViews.put(roomName, rv);
        }
        // The in-list manage button is appended after the last room, so it scrolls with the
        // content.
        View buttonView = LayoutInflater.from(getContext()).inflate(R.layout.button_category, null);
        categoryButton = buttonView.findViewById(R.id.category_button_area);
        categoryButton.setOnClickListener(new CategoryManageClickListener(this));
        // 按钮宽度取可用宽度的三分之一，且不小于文字所需宽度
        ViewGroup.LayoutParams layoutParams = categoryButton.getLayoutParams();
        if (layoutParams != null) {
            // Example: with 1080px of usable width the button starts at 360px. If the label
            // measures 300px with 40px start and end margins, 380px is needed and replaces it.
            int buttonWidth = WindowUtils.getUsableWidth(getContext()) / 3;
            TextView textView = categoryButton.findViewById(R.id.category_button_text);
            if (textView.getParent() instanceof View) {
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                ViewGroup.LayoutParams textLayoutParams = textView.getLayoutParams();
                if (textLayoutParams instanceof RelativeLayout.LayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) textLayoutParams;
                    int realButtonWidth =
                            (int) (textWidth + lp.getMarginEnd() + lp.getMarginStart());
                    if (realButtonWidth > buttonWidth) {
                        buttonWidth = realButtonWidth;
                    }
                }
            }
            layoutParams.width = buttonWidth;
            categoryButton.setLayoutParams(layoutParams);
        }
        layout.addView(buttonView);
        addView(layout);
        // Brings title colors and arrow drawings in line with the tags just set.
        refreshRoomTextColors();
        // Only init rebuilds re-run the device sort sequence, passing the stored previous home id
        // alongside the current one. Configuration changes and local refreshes skip it.
        if (isInit) {
            String homeId = DataBaseApi.getCurrentHomeId();
            String lastHomeId = DataBaseApi.getInternalStorage("last_id");
            CategoryDeviceSortManager.INSTANCE.initCategoryDeviceSortSequence(lastHomeId, homeId, currentRoomList);
        }
    }

    /**
     * Stores the floating button, wires it to the same manage action as the in-list button and
     * positions it. A null argument only clears the field.
     */
    public void setShadowCategoryButton(BlurRelativeLayout categoryButton) {
        this.shadowCategoryButton = categoryButton;
        if (categoryButton == null) {
            return;
        }
        categoryButton.setOnClickListener(new CategoryManageClickListener(this));
        layoutCategoryButton(categoryButton, CustCommUtil.isClassifySingleScreen(), getContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        reloadCategories(false);
        for (Map.Entry<String, CategoryRecyclerView> entry : categoryRecycleViews.entrySet()) {
            CategoryRecyclerView recyclerView = entry.getValue();
            if (recyclerView == null) {
                continue;
            }
            setSpanSize(recyclerView);
        }
    }

    /**
     * Repeats the scroll listener's refresh for scroll changes reported through this callback.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Logger.debug(true, TAG, "onScrollChanged");
        invalidateBlurViews();
        updateCategoryButtonVisibility();
    }

    /**
     * 更新列表内分类按钮与悬浮分类按钮的显示状态
     */
    public void updateCategoryButtonVisibility() {
        // Without an in-list button, the floating one is hidden. Otherwise the floating button can
        // show only on page 1 while the main activity's tab 0 is current, and only when the
        // in-list button sits higher in the window than the floating one.
        if (categoryButton == null) {
            if (shadowCategoryButton != null) {
                shadowCategoryButton.setVisibility(INVISIBLE);
            }
            return;
        }
        if (shadowCategoryButton == null) {
            return;
        }
        int currentTabId = 0;
        Activity activity = AppContextHelper.currentActivity;
        if (activity instanceof MainActivity) {
            currentTabId = ((MainActivity) activity).currentTab.intValue();
        }
        if (currentPage == 1 && currentTabId == 0) {
            int[] categoryButtonLocation = new int[2];
            // Both buttons are measured in the window; the comparison uses the vertical coordinate
            // of each.
            categoryButton.getLocationInWindow(categoryButtonLocation);
            int[] shadowCategoryButtonLocation = new int[2];
            shadowCategoryButton.getLocationInWindow(shadowCategoryButtonLocation);
            // A smaller y means the in-list button has scrolled above the floating button's spot.
            // Example: list button at y=300 and floating button at y=1800 shows the floating one;
            // with the list button back at y=1900, the list button shows instead.
            if (categoryButtonLocation[1] < shadowCategoryButtonLocation[1]) {
                //显示悬浮分类按钮，隐藏列表内分类按钮
                categoryButton.setVisibility(INVISIBLE);
                Logger.debug(true, TAG, "category visible");
                shadowCategoryButton.setVisibility(VISIBLE);
                shadowCategoryButton.postInvalidate();
            } else {
                categoryButton.setVisibility(VISIBLE);
                categoryButton.postInvalidate();
                shadowCategoryButton.setVisibility(INVISIBLE);
            }
        } else {
            Logger.debug(true, TAG, "category invisible");
            shadowCategoryButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Toggles the room named in the arrow's tag. A shrink status expands to all cards; any other
     * status shrinks to maxVisibleCount. Views without a two-part String tag, and rooms with no
     * section, are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        String roomName = "";
        String status = "";
        Object tag = v.getTag();
        if (tag instanceof String) {
            String[] exps = ((String) tag).split(":");
            if (exps.length < 2) {
                return;
            }
            roomName = exps[0];
            status = exps[1];
        }
        if (TextUtils.isEmpty(roomName)) {
            return;
        }
        Logger.debug(true, TAG, "room name =", roomName, " status =", status);
        CategoryRecyclerView categoryRecyclerView = categoryRecycleViews.get(roomName);
        if (categoryRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = categoryRecyclerView.getAdapter();
        if (!(adapter instanceof DeviceCardAdapter)) {
            return;
        }
        if (TextUtils.equals(status, "shrink")) {
            if (v instanceof ImageView) {
                AnimationAndViewUtils.updateExpandArrow((ImageView) v, true);
            }
            // The tag is rewritten before the adapter changes, so later clicks and color refreshes
            // see the new state.
            v.setTag(roomName + ":expand");
            ((DeviceCardAdapter) adapter).expandAll();
        } else {
            if (v instanceof ImageView) {
                AnimationAndViewUtils.updateExpandArrow((ImageView) v, false);
            }
            v.setTag(roomName + ":shrink");
            ((DeviceCardAdapter) adapter).shrinkAll();
        }
    }

    /**
     * Grid for one room. It listens to the device cache on its own while attached and forwards
     * touches to its sort helper.
     */
    public static class CategoryRecyclerView extends RecyclerView implements DeviceConnectListener {

        public DeviceTouchSortHelper touchSortHelper;

        public CategoryRecyclerView(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onDeviceStatusChanged(String deviceId) {
            // Finds the card's index in the room's full data source on the calling thread. A
            // posted task then updates only the description text of the view holder at that index.
            Adapter adapter = getAdapter();
            int position = -1;
            if (adapter instanceof DeviceCardAdapter) {
                DeviceCardList dataSource = ((DeviceCardAdapter) adapter).getDataSource();
                if (dataSource != null) {
                    List<DeviceGroup> list = dataSource.groups;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            DeviceGroup group = list.get(i);
                            if (group != null) {
                                HomeDeviceCard deviceInfo = group.getDevice();
                                if (deviceInfo != null && TextUtils.equals(deviceId, deviceInfo.deviceId)) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (position < 0) {
                return;
            }
            int finalPosition = position;
            post(new Runnable() {
                @Override
                public void run() {
                    // The entity is fetched when the posted task runs, so it reflects the cache at
                    // that moment. Empty quick menu text leaves the description unchanged.
                    DeviceCardItemEntity entity = DeviceDataManager2.INSTANCE.getDeviceCardItem(deviceId);
                    if (entity == null) {
                        return;
                    }
                    // This returns null when that position is not laid out, for example a card
                    // hidden while the room is shrunk, and then nothing changes.
                    ViewHolder viewHolder = findViewHolderForAdapterPosition(finalPosition);
                    if (viewHolder instanceof CategoryDeviceViewHolder) {
                        View itemView = viewHolder.itemView;
                        if (itemView == null) {
                            return;
                        }
                        TextView textView = (TextView) itemView.findViewById(R.id.smarthome_devices_1_listitem_desc);
                        if (textView == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(entity.getQuickMenuText())) {
                            textView.setText(entity.getQuickMenuText());
                        }
                    }
                }
            });
        }

        @Override
        public void onDeviceChanged(String deviceId) {
            // Rebinds only the first card whose device id matches, passing the index as the change
            // payload.
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(true, TAG, "modify single item");
                    Adapter adapter = getAdapter();
                    if (!(adapter instanceof DeviceCardAdapter)) {
                        return;
                    }
                    DeviceCardList dataSource = ((DeviceCardAdapter) adapter).getDataSource();
                    if (dataSource == null) {
                        return;
                    }
                    List<DeviceGroup> list = dataSource.groups;
                    if (list == null) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        DeviceGroup group = list.get(i);
                        if (group != null) {
                            HomeDeviceCard device = group.getDevice();
                            if (device != null && TextUtils.equals(deviceId, device.deviceId)) {
                                adapter.notifyItemChanged(i, i);
                                return;
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onDeviceAdded() {
            onDevicesRefreshed();
        }

        @Override
        public void onDevicesRefreshed() {
            post(new Runnable() {
                @Override
                public void run() {
                    // 分类卡片在此不做刷新
                }
            });
        }

        @Override
        public void onDevicesRemoved() {
            onDevicesRefreshed();
        }

        /**
         * Cache registration is tied to attachment. Grids discarded by reloadCategories stop
         * receiving callbacks once they are detached.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            DeviceCacheApiImpl.INSTANCE.addListener(this);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            DeviceCacheApiImpl.INSTANCE.removeListener(this);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent touchEvent) {
            // Every touch reaches the sort helper before normal dispatch.
            if (touchSortHelper != null) {
                touchSortHelper.handleTouchEvent(touchEvent);
            }
            return super.dispatchTouchEvent(touchEvent);
        }
    }

    /**
     * Backs one room's grid. dataSource holds every card of the room, and visibleData holds the
     * cards actually shown: either all of them or the first maxVisibleCount.
     */
    public static class DeviceCardAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Static and keyed by room name, so expand state is shared by all adapters and kept across
         * rebuilds. Rooms that were never toggled count as shrunk.
         */
        public static Map<String, Boolean> expandedStates = new HashMap<>(10);
        public String roomName;
        public DeviceCardList visibleData = new DeviceCardList();
        public DeviceCardList dataSource;
        /**
         * Collects every holder this adapter creates so the outer list can invalidate their blur
         * backgrounds.
         */
        public ArrayList<CategoryDeviceViewHolder> holders = new ArrayList<>();
        public ItemDragListener dragCallback;
        public DeviceListView deviceListView;
        public int maxVisibleCount;

        /**
         * Until the device sort sequence map has entries, cards come from getCategoryCards. After
         * that they come from getRoomCards, sorted by the sort manager. The visible set then
         * follows the stored expand state.
         */
        public DeviceCardAdapter(Context context, String roomName, int maxVisibleCount) {
            this.context = context;
            this.roomName = roomName;
            this.maxVisibleCount = maxVisibleCount;
            boolean isReady = CategoryDeviceSortManager.INSTANCE.mCategorySeqMap.size() != 0;
            if (!isReady) {
                dataSource = CloudAccountManager.INSTANCE.getCategoryCards(roomName);
            } else {
                dataSource = CloudAccountManager.INSTANCE.getRoomCards(roomName);
                CategoryDeviceSortManager.INSTANCE.sortDevices(roomName, dataSource);
            }
            if (isRoomExpanded(this.roomName)) {
                expandAll();
            } else {
                if (dataSource != null) {
                    List<DeviceGroup> dataList = dataSource.groups;
                    if (dataList != null) {
                        setVisibleItems(dataList, maxVisibleCount);
                    }
                }
            }
        }

        /**
         * Empty names, unknown rooms and null map entries all read as not expanded.
         */
        public static boolean isRoomExpanded(String roomName) {
            if (TextUtils.isEmpty(roomName)) {
                return false;
            }
            Boolean isExpanded = false;
            if (expandedStates.containsKey(roomName)) {
                Boolean expState = expandedStates.get(roomName);
                if (expState != null) {
                    isExpanded = expState;
                }
            }
            return isExpanded;
        }

        /**
         * Rebuilds visibleData from the first displayNum entries, keeping each card at its source
         * index and skipping null entries. Example: 6 groups with displayNum 4 adds indices 0 to
         * 3.
         */
        public final void setVisibleItems(List<DeviceGroup> dataList, int displayNum) {
            visibleData = new DeviceCardList();
            for (int i = 0; i < dataList.size() && i < displayNum; i += 1) {
                DeviceGroup deviceData = dataList.get(i);
                if (deviceData == null) {
                    continue;
                }
                visibleData.addDevice(i, deviceData.getDevice());
            }
        }

        /**
         * Records the expanded state even when there is no data, so the room opens expanded on the
         * next rebuild.
         */
        public final void expandAll() {
            expandedStates.put(roomName, true);
            DeviceCardList copyList = dataSource;
            if (copyList == null) {
                return;
            }
            List<DeviceGroup> dataList = copyList.groups;
            if (dataList == null) {
                return;
            }
            setVisibleItems(dataList, dataList.size());
            notifyDataSetChanged();
        }

        /**
         * Records the shrunk state first. Unlike expandAll, it notifies the grid even when the
         * data is missing.
         */
        public final void shrinkAll() {
            expandedStates.put(roomName, false);
            DeviceCardList copyList = dataSource;
            if (copyList != null) {
                List<DeviceGroup> dataList = copyList.groups;
                if (dataList != null) {
                    setVisibleItems(dataList, maxVisibleCount);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Every card uses the same item layout with haptic feedback off. The holder is given
         * visibleData as its data list at creation.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.smarthome_devices_1_listitem_type1, parent, false);
            itemView.setHapticFeedbackEnabled(false);
            CategoryDeviceViewHolder holder = new CategoryDeviceViewHolder(visibleData, itemView, context, false);
            holder.mRecommendView = deviceListView;
            holders.add(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryDeviceViewHolder cardViewHolder = (CategoryDeviceViewHolder) holder;
            if (cardViewHolder == null) {
                return;
            }
            // Positions beyond the visible list are skipped, leaving the holder's previous content
            // in place.
            List<DeviceGroup> visibleList = visibleData.groups;
            if (visibleList == null || visibleList.size() <= position) {
                return;
            }
            cardViewHolder.updateCard(visibleList.get(position));
        }

        @Override
        public int getItemCount() {
            // The item count follows visibleData, so shrinking removes the extra cards from the
            // grid.
            if (visibleData == null) {
                return 0;
            }
            return visibleData.getCount();
        }

        public DeviceCardList getDataSource() {
            return this.dataSource;
        }

        public int getMaxVisibleCount() {
            return maxVisibleCount;
        }

        public void setItemDragListener(ItemDragListener dragCallback) {
            this.dragCallback = dragCallback;
        }

        public void setDeviceListView(DeviceListView deviceListView) {
            this.deviceListView = deviceListView;
        }
    }

    /**
     * Card holder of type 1; its only override changes how the description text is built.
     */
    public static class CategoryDeviceViewHolder extends DevicesViewHolder {
        public CategoryDeviceViewHolder(DeviceCardList dataSource, View itemView, Context context, boolean isDebug) {
            super(dataSource, itemView, context, isDebug, 1);
        }

        @Override
        public void setDescText(HomeDeviceCard deviceInfo, String descContent) {
            // In builds that are not the global version, with a simplified, traditional or Hong
            // Kong Chinese locale, the word Brightness in the description is replaced by the
            // localized string before the usual status handling.
            boolean needFallbackToCN = LanguageUtil.isSimplifiedChinese() || LanguageUtil.isTraditionalChinese()
                    || LanguageUtil.isHongKongChinese();
            boolean brightnessShowAsPercentage = !CustCommUtil.isGlobalVersion() && needFallbackToCN;
            // 将描述中的亮度字样替换为本地化文案
            if (!TextUtils.isEmpty(descContent) && descContent.contains("Brightness") && brightnessShowAsPercentage) {
                descContent = descContent.replace("Brightness",
                        AppContextHelper.getStringById(R.string.device_aar_brightness_text));
            }
            handleStatusInfo(deviceInfo, descContent);
        }
    }

    /**
     * Marker type for drag callbacks; it declares no methods.
     */
    public interface ItemDragListener {
    }

    /**
     * 设置分类中的卡片间距
     * @param rv rv列表控件
    */
    private void setCardSpace(CategoryRecyclerView rv) {
        // Refreshes screen info and columnCount, then adds a 12dp grid decoration for that many
        // columns. reloadCategories calls this once for each newly created grid.
        HomeGridUtils.updateScreenInfo();
        float standardValue = 12;
        int cardSpace = WindowUtils.dpToPx(standardValue);
        if (rv != null) {
            columnCount = HomeGridUtils.getColumnCount(getContext());
            columnCount = HomeGridUtils.adjustColumnCount(columnCount);
            int spanCount = columnCount;
            rv.addItemDecoration(new GridItemDecoration(spanCount, cardSpace));
        }
    }

    /**
     * 设置每个卡片所占的列数
     * @param rv rv列表控件
     */
    private void setSpanSize(CategoryRecyclerView rv) {
        // Each card spans 420 / columnCount of the manager's 420 spans. The lookup reads
        // columnCount each time it is asked, so a changed count applies on the next layout.
        // Example: 3 columns gives 140 spans per card.
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (!(layoutManager instanceof WrapperGridLayoutManager)) {
            return;
        }
        ((WrapperGridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 420 / columnCount;
            }
        });
    }

    /**
     * 设置分类按钮的底部边距和宽度
     *
     * @param shadowCategoryButton   分类按钮
     * @param isClassifySingleScreen 分类是否是单列
     * @param activity               上下文
     */
    public static void layoutCategoryButton(BlurRelativeLayout shadowCategoryButton, boolean isClassifySingleScreen, Context activity) {
        // The bottom margin starts at 24dp and adds the navigation bar height when the bar is
        // shown. It also adds the main tab bar height unless classify is single-screen or a pad is
        // in landscape. The width is a third of the usable width.
        if (activity == null) {
            return;
        }
        if (shadowCategoryButton == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = shadowCategoryButton.getLayoutParams();
        if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            Logger.warn(true, TAG, "CategoryShadowButton is not FrameLayout");
            return;
        }
        FrameLayout.LayoutParams categoryBtnLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        int marginPx = WindowUtils.dpToPx(24);
        if (ActivityStackManager.getInstance().isNavigationBarHidden()) {
            categoryBtnLayoutParams.bottomMargin = marginPx;
        } else {
            categoryBtnLayoutParams.bottomMargin = marginPx + ScreenUtils.getNavigationBarHeight();
        }
        // Example: at 3x density 24dp is 72px; with a visible 126px navigation bar on a phone, the
        // margin is 198px plus main_tab_height.
        if (!isClassifySingleScreen && !WindowUtils.isPadLandscape(activity)) {
            if (WindowUtils.isPadDevice()) {
                categoryBtnLayoutParams.bottomMargin += activity.getResources().getDimensionPixelSize(R.dimen.main_tab_height_pad_port);
            } else {
                categoryBtnLayoutParams.bottomMargin += activity.getResources().getDimensionPixelSize(R.dimen.main_tab_height);
            }
        }
        categoryBtnLayoutParams.width = WindowUtils.getUsableWidth(activity) / 3;
        // Global builds on a landscape pad shift the button right by half the landscape tab width.
        if (CustCommUtil.isGlobalVersion() && WindowUtils.isPadLandscape(activity)) {
            categoryBtnLayoutParams.leftMargin = activity.getResources()
                .getDimensionPixelSize(R.dimen.main_tab_width_pad_landscape) / 2;
        }
        shadowCategoryButton.setLayoutParams(categoryBtnLayoutParams);
    }

    /**
     * Only stores the page; button visibility updates on the next scroll, layout or touch.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public void setClassifyView(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    public void setHomeDeviceView(DeviceListView homeDeviceView) {
        this.homeDeviceView = homeDeviceView;
    }
}
