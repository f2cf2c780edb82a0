/*
 * Shows the manual device-add list as a vertical grid that mixes category headers (MainCategory)
 * with device entries (MainHelpEntity), where headers fill a whole row and devices take one column
 * each. The items list is the same instance the adapter reads as dataList, so whatever fills items
 * is what the grid shows. A ScrollListener follows the scroll: it records the direction,
 * highlights the matching hot category in the host HandDeviceListActivity, and nudges the list so
 * a group boundary lines up after a scroll. Tapping a device stores the first visible position for
 * a later restore, then calls startDeviceSetup, which picks one of several setup flows.
 * onConfigurationChanged needs onViewCreated to have run first, because it uses the adapter and
 * layoutManager created there.
 */
package com.huawei.smarthome.deviceadd.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityLauncher;
import cafebabe.DecisionBroadcastSender;
import cafebabe.DeviceListListenerImpl;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.SpecialDeviceLauncher;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.adapter.HandDeviceItemAdapter;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceListActivity;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动添加设备主页面第一级列表
 */
public class HandItemFragment extends Fragment {
    public static final String TAG = HandItemFragment.class.getSimpleName();

    /**
     * Share of the RecyclerView height used as the snap threshold, e.g. a 900px tall list gives
     * delta = (int)(900 * 0.66667) = 600px.
     */
    private static final float SCROLL_PERCENT_RATIO = 0.66667F;

    /**
     * SCROLL_ERROR is what getGroupIdAt returns when no group is found; the other three values are
     * the directions that onScrolled stores in scrollDirection.
     */
    private static final int SCROLL_ERROR = -1;

    private static final int SCROLL_NONE = 0;

    private static final int SCROLL_UP = 1;

    private static final int SCROLL_DOWN = 2;

    public List<HandDevicesManager.MainCategory> devices;

    public RecyclerView recyclerView;

    public DeviceListListener listener;

    public HandDeviceItemAdapter adapter;

    /**
     * Holds MainCategory headers, each followed by the entries of its group; getGroupIdAt and the
     * span lookup rely on that order.
     */
    public List<Object> items = new ArrayList<>(10);

    public GridLayoutManager layoutManager;

    public HandDevicesManager devicesManager;

    /**
     * Set by a device tap; the next onScrolled clears it and scrolls so that restoreScrollPosition
     * sits at the top of the list.
     */
    public boolean restoreScroll = false;

    public int restoreScrollPosition = 0;

    /**
     * While true, onScrolled stops before category selection and snapping, and it clears only on a
     * callback with dy == 0.
     */
    public boolean scrollLocked = false;

    /**
     * Keeps its own scroll state and direction; skipProcessing marks a scroll this listener
     * started itself, so that scroll ending does not start another snap.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        public int scrollState;

        public int scrollDirection;

        public boolean skipProcessing;

        private ScrollListener() {
            scrollDirection = SCROLL_NONE;
            skipProcessing = false;
            scrollState = RecyclerView.SCROLL_STATE_IDLE;
        }

        /**
         * Walks back from pos to the nearest MainCategory header and returns its type. With items
         * [CatA(type 5), dev, dev, CatB(type 7), dev], pos 2 gives 5 and pos 4 gives 7. A negative
         * pos skips the loop and gives SCROLL_ERROR, as does any pos at or past the end.
         */
        public final int getGroupIdAt(int pos) {
            if (pos >= items.size()) {
                return SCROLL_ERROR;
            }
            for (int i = pos; i >= 0; --i) {
                Object item = items.get(i);
                if (item instanceof HandDevicesManager.MainCategory) {
                    return ((HandDevicesManager.MainCategory)item).type;
                }
            }
            return SCROLL_ERROR;
        }

        /**
         * Acts only when a direction is known and the visible rows span two groups. Scrolling
         * down, it pulls the next group's header to the top if that header is within delta of the
         * top. Scrolling up, it aligns the last row of the top group with the list bottom if the
         * gap is within delta. It uses the offset d from the first visible position as the child
         * index.
         */
        public final void snapToGroupHeader() {
            int dy = 0;
            if (scrollDirection != SCROLL_NONE) {
                int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
                int topItemGroupId = getGroupIdAt(firstVisibleItemIndex);
                int bottomItemGroupId = getGroupIdAt(lastVisibleItemIndex);
                if (topItemGroupId != bottomItemGroupId) {
                    // 查找可见范围内第一个属于其他分组的分类标签
                    int lastViewedIndex = firstVisibleItemIndex + 1;
                    while (true) {
                        // No header of another group in view, so the index falls back to the first
                        // visible one; d then becomes 0 and no scroll is made.
                        if (lastViewedIndex > lastVisibleItemIndex || lastViewedIndex >= items.size()) {
                            lastViewedIndex = firstVisibleItemIndex;
                            break;
                        }
                        Object lastViewedItem = items.get(lastViewedIndex);
                        if (lastViewedItem instanceof HandDevicesManager.MainCategory
                            && topItemGroupId != ((HandDevicesManager.MainCategory)lastViewedItem).type) {
                            break;
                        }
                        lastViewedIndex++;
                    }
                    // Offset of the found header from the first visible row, e.g. first visible 8
                    // and header at 11 give d = 3.
                    int d = lastViewedIndex - firstVisibleItemIndex;
                    if (lastViewedIndex != firstVisibleItemIndex) {
                        int delta = (int) (HandItemFragment.this.recyclerView.getHeight()
                                * SCROLL_PERCENT_RATIO);
                        if (scrollDirection == SCROLL_DOWN) {
                            View lastView = HandItemFragment.this.recyclerView.getChildAt(d);
                            if (lastView != null) {
                                int top = lastView.getTop();
                                // A header lower than delta stays where it is (dy 0). With delta
                                // 600, a top of 250 scrolls by 250, but a top of 700 does not
                                // scroll.
                                if (top > delta) {
                                    top = 0;
                                }
                                dy = top;
                            } else {
                                dy = 0;
                            }
                        } else if (scrollDirection == SCROLL_UP) {
                            // Child d - 1 is the row just above the other group's header, which is
                            // the last row of the top group.
                            View lastView2 = HandItemFragment.this.recyclerView.getChildAt(d - 1);
                            if (lastView2 != null) {
                                int distToBottom =
                                    HandItemFragment.this.recyclerView.getBottom() - lastView2.getBottom();
                                if (distToBottom <= delta) {
                                    dy = -distToBottom;
                                }
                            } else {
                                dy = 0;
                            }
                        }
                    }
                } else {
                    dy = 0;
                }
            }
            // skipProcessing is set so that the idle state reached at the end of this smooth
            // scroll does not call snapToGroupHeader again.
            if (dy != 0) {
                HandItemFragment.this.recyclerView.smoothScrollBy(0, dy);
                this.skipProcessing = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
            super.onScrollStateChanged(HandItemFragment.this.recyclerView, newScrollState);
            // State 2 is RecyclerView's settling state. A change away from settling only records
            // the new state and clears the flag. Any other change snaps once the list goes idle,
            // unless the scroll was the listener's own.
            if (this.scrollState == 2) {
                this.scrollState = newScrollState;
                this.skipProcessing = false;
            } else {
                this.scrollState = newScrollState;
                if (newScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (this.skipProcessing) {
                        this.skipProcessing = false;
                    } else {
                        snapToGroupHeader();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//吸顶分类标签和item联动
            super.onScrolled(HandItemFragment.this.recyclerView, dx, dy);
            if (dy == 0) {
                this.scrollDirection = SCROLL_NONE;
            } else if (dy > 0) {
                this.scrollDirection = SCROLL_DOWN;
            } else {
                this.scrollDirection = SCROLL_UP;
            }
            int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
            // Guards against RecyclerView's no-position result (-1) and against positions beyond
            // the current items.
            if (firstItemIndex < 0 || firstItemIndex >= items.size()) {
                return;
            }
            // pos is the remembered position's offset among the visible children, e.g. remembered
            // 12 with first visible 10 gives child 2. If its top is 180, scrolling by 180 brings
            // it to the top of the list.
            if (restoreScroll) {//控制滑动条位置
                restoreScroll = false;
                int pos = restoreScrollPosition - firstItemIndex;
                if (pos >= 0 && pos < HandItemFragment.this.recyclerView.getChildCount()) {
                    int top = HandItemFragment.this.recyclerView.getChildAt(pos).getTop();
                    HandItemFragment.this.recyclerView.scrollBy(0, top);
                }
            }

            if (scrollLocked) {
                if (dy == 0) {
                    scrollLocked = false;
                }
                return;
            }

            // The listener is cast to DeviceListListenerImpl to reach the host activity. Only the
            // first hot category whose type matches the top row's group is selected. The category
            // list is moved 40px when the last or first entry is selected, so that end entry can
            // be seen.
            if (listener != null) {
                int currentGroupId = getGroupIdAt(firstItemIndex);
                HandDeviceListActivity activity = ((DeviceListListenerImpl) listener).activity;
                List<HandDevicesManager.MainCategory> categories = activity.devicesManager.mHotCategories;
                int size = categories.size();
                // 选中当前分组对应的分类标签
                for (int index = 0; index < size; index++) {
                    HandDevicesManager.MainCategory category = categories.get(index);
                    if (category == null || category.type != currentGroupId) {
                        continue;
                    }
                    activity.categoryAdapter.setSelectedPosition(index);
                    if (index == size - 1) {
                        activity.categoryListView.scrollBy(0, 40);
                    }
                    if (index == 0) {
                        activity.categoryListView.scrollBy(0, -40);
                    }
                    break;
                }
            }

            // Also snaps while the list is settling, unless the motion came from this listener's
            // own smoothScrollBy.
            if (scrollState == 2 && !skipProcessing) {
                snapToGroupHeader();
            }
        }
    }

    /**
     * Returns 6 columns for "pad_land", 4 for "pad_port" or "pad_small", and 3 for any other
     * screen type, including an empty or null one.
     */
    public final int getSpanCount() {
        String screenType = WindowUtils.getScreenType(getContext());
        if (!TextUtils.isEmpty(screenType)) {
            if ("pad_land".equals(screenType)) {
                return 6;
            }
            if ("pad_port".equals(screenType) || "pad_small".equals(screenType)) {
                return 4;
            }
            Logger2.info(true, TAG, new Object[]{"normal column, default device count"});
            return 3;
        }
        return 3;
    }

    /**
     * Devices (MainHelpEntity) take one column; headers and out-of-range positions take the whole
     * row. For example, with 4 columns a header spans 4 and each device spans 1. It needs
     * recyclerView and layoutManager to be set, since it calls setLayoutManager.
     */
    public final void updateSpanCount() {
        int spanCount = getSpanCount();
        layoutManager.setSpanCount(spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i < 0 || i >= items.size()) {
                    return spanCount;
                }
                return items.get(i) instanceof MainHelpEntity ? 1 : spanCount;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    public interface DeviceListListener {

    }

    /**
     * True only for the three listed device type ids; a null entity gives false.
     */
    public static boolean isHandDevice(MainHelpEntity entity) {
        if (entity == null) {
            return false;
        }
        String typeId = entity.getDeviceTypeId();
        return TextUtils.equals(typeId, "001")
            || TextUtils.equals(typeId, "009")
            || TextUtils.equals(typeId, "050");
    }

    /**
     * Checks the cases in order: special devices first, then type "061", which goes to the
     * "qrcode_connect" route with the product id. Next are hand devices or repeaters, which go to
     * "router_connect_wifi". Only the remaining devices need a network connection (type -1 shows a
     * toast), then a login when the build needs one, and then canAddDevice before the guide
     * activity opens. A failed login or canAddDevice check shows the not-logged-in toast.
     */
    public static void startDeviceSetup(Context context, MainHelpEntity helpEntity) {
        if (context == null || helpEntity == null) {
            Logger2.error(true, TAG, new Object[]{"input null"});
            return;
        }
        String deviceTypeId = helpEntity.getDeviceTypeId();
        if (SpecialDeviceLauncher.isSpecialDevice(helpEntity)) {
            SpecialDeviceLauncher.startSpecialDevice(helpEntity);
        } else if (TextUtils.equals(deviceTypeId, "061")) {
            Bundle args = StringUtils2.stringBundle("from_hand_activity", "true");
            args.putString("prodId", helpEntity.getDeviceId());
            Intent intent = ActivityLauncher.createRouterIntent("qrcode_connect");
            intent.putExtras(args);
            ActivityLauncher.startNewTask(context, intent);
        } else if (isHandDevice(helpEntity) || DeviceUtils.isHuaweiRepeter(deviceTypeId,
            helpEntity.getManufacturerId())) {
            Bundle args2 = StringUtils2.stringBundle("from_hand_activity", "true");
            args2.putString("prodId", helpEntity.getDeviceId());
            Intent intent2 = ActivityLauncher.createRouterIntent("router_connect_wifi");
            intent2.putExtras(args2);
            ActivityLauncher.startNewTask(context, intent2);
        } else if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.showText(context, context.getString(R.string.vmall_net_not_connect));
        } else if (!CustCommUtil.needsLogin() || AccountLoginManager.isHmsLoggedIn()) {
            if (DecisionBroadcastSender.canAddDevice(helpEntity.getDeviceId())) {
                StartDeviceSettingGuideActivityIntent intent3 =
                    new StartDeviceSettingGuideActivityIntent(context);
                intent3.setFlags(536870912);
                intent3.putDeviceExtras(helpEntity);
                context.startActivity(intent3);
            } else {
                ToastUtil.showTextRes(context, R.string.smarthome_not_logged_in);
            }
        } else {
            ToastUtil.showTextRes(context, R.string.smarthome_not_logged_in);
        }
    }

    /**
     * Unlike startDeviceSetup, it skips the special, router and login checks; it only needs a
     * network connection and then opens the guide with a different flag value.
     */
    public static void startDeviceGuideFromOutside(Context context, MainHelpEntity helpEntity) {
        if (context == null || helpEntity == null) {
            Logger2.warn(true, TAG, new Object[]{"params is null"});
        } else if (NetworkUtil.getConnectedType() == -1) {
            Logger2.warn(true, TAG, new Object[]{"no connection"});
            ToastUtil.showText(context, context.getString(R.string.vmall_net_not_connect));
        } else {
            Logger2.info(true, TAG, new Object[]{"startDeviceGuideActivityFromOutside"});
            StartDeviceSettingGuideActivityIntent intent =
                new StartDeviceSettingGuideActivityIntent(context);
            intent.setFlags(268435456);
            intent.putDeviceExtras(helpEntity);
            context.startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.adapter.refreshLayout();
        updateSpanCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_hand_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == null) {
            return;
        }

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Orientation 1 is vertical; the span count set here is reset straight away by
        // updateSpanCount, which also installs the span lookup.
        this.layoutManager = new GridLayoutManager(getContext(), getSpanCount(), 1, false);
        updateSpanCount();

        this.adapter = new HandDeviceItemAdapter(getContext());
        // Hands over the same list instance, so later changes to items reach the adapter once it
        // is notified.
        this.adapter.dataList = this.items;
        this.adapter.notifyDataSetChanged();
        this.adapter.refreshLayout();

        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(new ScrollListener());

        // Remembers the first visible position before setup starts, so the next onScrolled can put
        // that row back at the top. A negative position keeps the previous value.
        this.adapter.itemSelectedListener = new HandDeviceItemAdapter.ItemSelectedListener() {//设备点击
            @Override
            public void onSelected(MainHelpEntity device) {
                restoreScroll = true;
                int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
                if (firstItemIndex >= 0) {
                    restoreScrollPosition = firstItemIndex;
                }
                startDeviceSetup(getContext(), device);
            }
        };
    }
}
