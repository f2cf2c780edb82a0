/*
 * Drives drag-to-reorder of device cards in a RecyclerView through ItemTouchHelper, and records
 * each new order with CategoryDeviceSortManager. When a drag starts, onSelectedChanged lifts the
 * held card, saves its offset from the list and schedules an auto-scroll task. Each onMove swaps
 * the card in both the adapter's visible and source lists, notifies the adapter and persists the
 * order. On the drop, onSelectedChanged animates the card from its last offset. handleTouchEvent
 * records where a press starts and clears dragging when the finger lifts, while the public flags
 * dragActive, dragging and scrolling are state that animateScroll and the helpers given this
 * instance can read.
 */
package com.huawei.smarthome.homepage.homepagelist.category;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceCardList;
import cafebabe.DeviceGroup;
import cafebabe.DeviceHelper;
import cafebabe.DragAutoScrollTask;
import cafebabe.DragDropAnimationListener;
import cafebabe.DragViewAnimator;
import cafebabe.ItemRefreshable;
import cafebabe.AppLogger;
import cafebabe.RoomUtil;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.homepage.classify.ClassifyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备卡片拖动排序帮助类
 *
 */
public class DeviceTouchSortHelper extends ItemTouchHelper.Callback {
    private static final int LONG_PRESS_ENABLE_TIME = 1; // 开始拖动后的延迟时间 单位ms
    private static final String TAG = "DeviceTouchSortHelper";

    /**
     * 交互动画时间速率
     */
    private static final int INTERACT_ANIMATION_DURATION_RATE = 4;

    /**
     * 交互动画插补器，实现先快后慢
     */
    public final Interpolator decelerateInterpolator = input -> (2f - input) * input;

    public DeviceCategoryList.CategoryRecyclerView sourceView;

    public DeviceCategoryList.DeviceCardAdapter adapter;

    /**
     * Set by each onMove to whether that move changed position, and checked when the drag ends to
     * decide on a full adapter refresh.
     */
    public boolean orderChanged = false;

    /**
     * classifyView
     */
    public ClassifyView classifyView;

    /**
     * DeviceCategoryList
     */
    public DeviceCategoryList categoryList;

    /**
     * 点中的view
     */
    public RecyclerView.ViewHolder selectedHolder;

    /**
     * Runs both the lift animation at drag start and the drop animation at drag end.
     */
    public final DragViewAnimator restoreAnimator = new DragViewAnimator();

    /**
     * The press start is recorded by handleTouchEvent in raw screen coordinates, with the time in
     * milliseconds narrowed from long to int.
     */
    public int touchStartTime;

    public int touchStartX;

    public int touchStartY;

    /**
     * True from drag start until the drop animation is started.
     */
    public boolean dragActive = false;
    /**
     * 拖动后的x偏移量
     */
    public int dragOffsetX;
    /**
     * 拖动后的Y偏移量
     */
    public int dragOffsetY;

    /**
     * 拖动滑动view的标志位
     */
    public boolean dragging;

    /**
     * 正在滚动的标志位
     */
    public boolean scrolling = false;

    /**
     * The last action state seen by onSelectedChanged. Starting at 0, which is
     * ItemTouchHelper.ACTION_STATE_IDLE, lets the first drag be seen as a change from idle to
     * drag.
     */
    public int previousActionState = 0;

    /**
     * 构造方法
     *
     * @param categoryList 小卡片类别display容器
     * @param sourceView   recyclerView卡片容器
     * @param adapter      adapter适配器
     * @param classifyView 大卡片类别display容器
     */
    public DeviceTouchSortHelper(DeviceCategoryList categoryList, DeviceCategoryList.CategoryRecyclerView sourceView,
            DeviceCategoryList.DeviceCardAdapter adapter, ClassifyView classifyView) {
        this.categoryList = categoryList;
        this.sourceView = sourceView;
        this.adapter = adapter;
        this.classifyView = classifyView;
    }

    /**
     * 计算选中view相对列表在屏幕上的X,Y方向偏移
     *
     * @param movedView       选中后的view
     * @param categoryMarker 列表区域view
     */
    public final void updateDragOffset(View movedView, RecyclerView categoryMarker) {
        if (movedView == null) {
            return;
        }

        int[] movedLocation = new int[2];
        movedView.getLocationOnScreen(movedLocation);
        int[] markerLocation = new int[2];
        if (categoryMarker != null) {
            categoryMarker.getLocationOnScreen(markerLocation);
        }
        // The offset is the moved view's screen position minus the list's. For example, a view at
        // (300, 900) in a list at (0, 200) gives (300, 700). With no list, the list location stays
        // (0, 0) and the offset is the view's absolute screen position.
        dragOffsetX = movedLocation[0] - markerLocation[0];
        dragOffsetY = movedLocation[1] - markerLocation[1];
    }

    /**
     * Sees every touch of the card list before it is dispatched: a press records where and when
     * it started, and lifting the finger ends the drag of the card.
     *
     * @param event the touch
     */
    public void handleTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                touchStartTime = (int) event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Cards can be dragged in all four directions. The swipe flags are 0, so no swipe gesture
        // is started.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
            | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder == null || target == null || adapter == null) {
            return false;
        }

        // 给补间设备集合一个缓存
        DeviceCardList displayCacheData = adapter.visibleData;
        // 给原设备集合一个缓存
        DeviceCardList sourceCacheData = adapter.dataSource;
        // Every swap is made in both the visible and the source list, so both must be present.
        if (displayCacheData == null || displayCacheData.deviceGroups == null
            || sourceCacheData == null || sourceCacheData.deviceGroups == null) {
            return false;
        }

        // 获取当前拖动的view的position和即将要移动到的target的position
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Moves the card one step at a time so the cards between shift by one. For example, moving
        // from 1 to 4 swaps (1,2), (2,3) and (3,4), leaving the card at 4 and the former items 2
        // to 4 at 1 to 3. Both lists are swapped at the same indexes, so each must reach the
        // adapter positions or Collections.swap throws IndexOutOfBoundsException.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                // 顺向交换
                Collections.swap(displayCacheData.deviceGroups, i, i + 1);
                // 类别数据，原设备数据也跟着变化
                Collections.swap(sourceCacheData.deviceGroups, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                // 逆向交换
                Collections.swap(displayCacheData.deviceGroups, i, i - 1);
                // 类别数据，原设备数据也跟着变化
                Collections.swap(sourceCacheData.deviceGroups, i, i - 1);
            }
        }
        // 记录顺序改变
        orderChanged = fromPosition != toPosition;
        // The adapter is told after the data has changed, so the RecyclerView moves the card into
        // its new slot. The drag offset is then measured from the target's view.
        adapter.notifyItemMoved(fromPosition, toPosition);
        // 更新拖动view偏移量
        updateDragOffset(target.itemView, recyclerView);

        List<DeviceGroup> displayDataList = displayCacheData.deviceGroups;
        if (displayDataList == null) {
            return true;
        }
        // 按房间记录交换后的设备顺序并持久化
        CategoryDeviceSortManager sortManager = CategoryDeviceSortManager.INSTANCE;
        // Rebuilds the order of the whole visible list. Each valid group gets its list index as
        // seq, and groups without a first device or device info are skipped but still use up an
        // index.
        List<CategoryDeviceSortManager.CategoryDeviceCardSeq> cardSeqList = new ArrayList<>(10);
        // The key is reassigned for every valid group, so the list is stored under the key of the
        // last valid group. If no group is valid, the key stays "" and an empty list is stored.
        String roomKey = "";
        for (int i = 0; i < displayDataList.size(); i++) {
            DeviceGroup deviceGroup = displayDataList.get(i);
            if (deviceGroup == null || deviceGroup.getFirstDevice() == null
                || deviceGroup.getFirstDevice().getDeviceInfo() == null) {
                continue;
            }
            Long roomId = deviceGroup.getFirstDevice().getDeviceInfo().getRoomId();
            // A missing room id counts as 0, which sends the card to the default room key unless
            // it is personal or shared.
            if (roomId == null) {
                roomId = 0L;
            }
            // Key rules in order: personal devices use "person_device_room_id", and a non-zero
            // room whose name is neither the default room name nor "Default" uses its id as text.
            // Anything else uses "default_device_room_id". A shared card then overrides this with
            // "family_group_room_id" for share type "SNSGroup", or "share_device_room_id"
            // otherwise.
            if (DeviceHelper.isPersonalDevice(deviceGroup.getFirstDevice().devId)) {
                roomKey = "person_device_room_id";
            } else if (roomId.intValue() != 0
                && !TextUtils.equals(RoomUtil.getDefaultRoomName(), deviceGroup.getFirstDevice().getRoomName())
                && !TextUtils.equals("Default", deviceGroup.getFirstDevice().getRoomName())) {
                roomKey = String.valueOf(roomId);
            } else {
                roomKey = "default_device_room_id";
            }
            HomeDeviceCard firstDevice = deviceGroup.getFirstDevice();
            if (firstDevice != null) {
                boolean isShared = firstDevice.isShared();
                boolean isFamilyGroup = TextUtils.equals("SNSGroup", firstDevice.getShareType());
                if (isShared) {
                    roomKey = isFamilyGroup ? "family_group_room_id" : "share_device_room_id";
                }
            }
            CategoryDeviceSortManager.CategoryDeviceCardSeq cardSeq =
                new CategoryDeviceSortManager.CategoryDeviceCardSeq();
            cardSeq.setDeviceId(deviceGroup.getFirstDevice().devId);
            cardSeq.setSeq(i);
            cardSeq.setDeviceName(deviceGroup.getName());
            cardSeqList.add(cardSeq);
        }
        List<CategoryDeviceSortManager.CategoryDeviceCardSeq> savedList = sortManager.mCategorySeqMap.get(roomKey);
        // An existing list is refilled in place, so any holder of that list sees the new order;
        // otherwise the new list is added under the key.
        if (savedList == null) {
            sortManager.mCategorySeqMap.putIfAbsent(roomKey, cardSeqList);
        } else {
            savedList.clear();
            savedList.addAll(cardSeqList);
        }
        // On every single move step, the whole map with all rooms is serialized and handed to
        // persistSortSeq, which replaces the stored value for the current home and uploads it.
        sortManager.persistSortSeq(JsonUtil.toJsonString(sortManager.mCategorySeqMap));

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        AppLogger.info(true, TAG, "onSelectedChanged actionState = ", actionState,
            " mPreviousActionState = ", previousActionState);
        // Drag end: the card's last offset plus the list's screen location gives the position for
        // the drop animation. Its left edge is passed through DragViewAnimator.calculateLeft with
        // the same 85 given to the lift animation.
        if (previousActionState == ItemTouchHelper.ACTION_STATE_DRAG
            && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            AppLogger.info(true, TAG, "onSelectedChanged dragEnd");
            View temp = sourceView;
            if (selectedHolder != null) {
                int[] sourceLocation = new int[2];
                if (temp != null) {
                    temp.getLocationOnScreen(sourceLocation);
                }
                int left = dragOffsetX + sourceLocation[0];
                int leftCorner = DragViewAnimator.calculateLeft(sourceView, left, 85);
                int top = dragOffsetY + sourceLocation[1];
                restoreAnimator.startDropAnimation(leftCorner, top, new DragDropAnimationListener(this));
                // Clearing scrolling makes a running animateScroll cancel itself on its next
                // frame.
                scrolling = false;
                dragActive = false;
            }
        }

        // Drag start: the device vibrates, the drag flags are set, the held card is kept and its
        // offset from the list is measured, and the lift animation starts. The auto-scroll task is
        // posted to the main looper after LONG_PRESS_ENABLE_TIME.
        if (previousActionState == ItemTouchHelper.ACTION_STATE_IDLE
            && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            AnimationAndViewUtils.doVibrate();
            AppLogger.info(true, TAG, "onSelectedChanged dragStart");
            dragActive = true;

            dragging = true;
            selectedHolder = viewHolder;
            updateDragOffset(selectedHolder.itemView, sourceView);
            // 开始拖动动画
            restoreAnimator.startLiftAnimation(selectedHolder.itemView, sourceView, 85, null);
            new Handler(Looper.getMainLooper()).postDelayed(new DragAutoScrollTask(this), LONG_PRESS_ENABLE_TIME);
        }
        // Stored before the checks below, so the next call compares against this state.
        previousActionState = actionState;

        if (viewHolder instanceof ItemRefreshable && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ((ItemRefreshable) viewHolder).holdTimer();
            viewHolder.getAdapterPosition();
        } else if (viewHolder != null) {
            viewHolder.getAdapterPosition();
        }

        // 顺序改变刷新
        if (adapter != null && viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE
            && orderChanged) {
            adapter.notifyDataSetChanged();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getMovementFlags gives no swipe directions, so ItemTouchHelper has no swipe to report
        // here; the method only logs.
        AppLogger.info(false, TAG, true, "on swiped");
    }

    /**
     * Left empty, so ItemTouchHelper applies no dX and dY translation to the held card's view.
     */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    /**
     * 执行滚动动画
     *
     * @param startY    滑动开始位置
     * @param targetY   滑动结束位置
     */
    public final void animateScroll(final int startY, final int targetY) {
        // Nothing is done when start and target match. Otherwise scrolling is set, and it stays
        // true until the drop in onSelectedChanged clears it.
        if (startY == targetY) {
            return;
        }
        scrolling = true;

        // 计算滚动时长
        long changeTime = (long) SecurityHelper.dpToPx(sourceView.getContext(), Math.abs(targetY - startY));
        ValueAnimator scrollAnimator = ValueAnimator.ofInt(startY, targetY).setDuration(changeTime
            * INTERACT_ANIMATION_DURATION_RATE);
        // The interpolator maps progress t to (2 - t) * t, so 0.5 becomes 0.75: three quarters of
        // the distance is covered in the first half of the time.
        scrollAnimator.setInterpolator(decelerateInterpolator);
        ValueAnimator.AnimatorUpdateListener positionsListener = animation -> {
            Object y = animation.getAnimatedValue();
            int scrollY = 0;
            if (y instanceof Integer) {
                scrollY = (int) y;
            }
            // Each frame scrolls categoryList to the animated value while scrolling is true. Once
            // scrolling is false, the animation cancels itself instead, so a drop stops the
            // scroll.
            if (scrolling) {
                if (categoryList != null) {
                    categoryList.scrollTo(0, Math.round(scrollY));
                }
            } else {
                animation.cancel();
            }
        };
        scrollAnimator.addUpdateListener(positionsListener);
        scrollAnimator.start();
    }
}
