/*
 * Turns a grid of ability items into a drag source. A long press on a non-empty item starts a
 * drag, and a floating copy of the item follows the finger. On release, the copy either animates
 * back or drops the item into a target grid, updating grid 0's ability list. dispatchTouchEvent
 * moves the copy, while onTouchEvent tracks whether the finger is over the target grid and runs
 * the drop logic on release; with no drag active, onTouchEvent detects taps itself. Drag state
 * lives in fields shared by these methods and is cleared by removeCopyDragItem once a drop
 * animation ends or cannot be built. The listeners are cast to AbilityDragListener and
 * AbilityItemClickListener, whose grid manager supplies adapters and data.
 */
package com.huawei.smarthome.hag.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import cafebabe.AbilityAdapter;
import cafebabe.AbilityCache;
import cafebabe.AbilityDragListener;
import cafebabe.AbilityGridManager;
import cafebabe.AbilityItemClickListener;
import cafebabe.AbilityListManager;
import cafebabe.AbilityListUtils;
import cafebabe.DragAnimUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 可拖拽的能力GridView
 *
 */
public class HagDragGridView extends CustomGridView {
    public static final String LOG_TAG = HagDragGridView.class.getSimpleName();

    /**
     * Set through setOnDragListener. The drag code casts it to AbilityDragListener to reach the
     * grid manager, source grid view and grid index, so any other implementation fails at the
     * cast. With it null, a release runs no drop logic.
     */
    public DragListener dragListener;

    /**
     * 长按时的ViewItem
     */
    public View dragItem;

    /**
     * 新绘制出来要移动的item
     */
    public View copyDragItem;

    /**
     * 被拖动的viewItem所在位置
     */
    public int dragPosition;

    /**
     * 按下X
     */
    public float pressX;

    /**
     * 按下Y
     */
    public float pressY;

    /**
     * 是否正在被拖动
     */
    public boolean isDragging;

    /**
     * 拖拽是否已释放（手指抬起）
     */
    public boolean isDragReleased = false;

    /**
     * 表明拖动的GridView目前是不是在{@code onMeasure()}过程中
     */
    public boolean isOnMeasure = false;

    /**
     * 被拖动到的目标GridView
     */
    public HagDragGridView targetGridView;

    /**
     * 触摸时按下的X坐标
     */
    public float touchDownX;

    /**
     * 触摸时按下的Y坐标
     */
    public float touchDownY;

    /**
     * 按下时选中(点击)的item位置
     */
    public int downPosition = AdapterView.INVALID_POSITION;

    /**
     * 抬起时选中(点击)的item位置
     */
    public int upPosition = AdapterView.INVALID_POSITION;

    /**
     * Set through setOnHagItemClickListener. A tap casts it to AbilityItemClickListener, whose
     * owner and position pick the adapter that handles the click.
     */
    public ItemClickListener itemClickListener;

    /**
     * 拖动目标时，是否在目标区域内
     */
    public boolean isInTargetZone = false;

    /**
     * 拖动目标时，若在目标区域内，目标的position
     */
    public int selectedTargetPosition = AdapterView.INVALID_POSITION;

    /**
     * Item Empty List
     */
    public List<Boolean> emptyItemList;

    /**
     * Each of the three constructors installs the long-press listener, because a drag can only
     * begin from a long press.
     */
    public HagDragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLongClickListener();
    }

    public HagDragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLongClickListener();
    }

    public HagDragGridView(Context context) {
        super(context);
        initLongClickListener();
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnHagItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<Boolean> getEmptyItemList() {
        return emptyItemList;
    }

    /**
     * Entry i flags whether adapter position i is an empty placeholder. isItemEmpty reads it, and
     * any position beyond its size counts as empty.
     */
    public void setEmptyItemList(List<Boolean> emptyItemList) {
        AppLogger.info(true, LOG_TAG, "setEmptyItemList = ", emptyItemList);
        this.emptyItemList = emptyItemList;
    }

    public int getDragPosition() {
        return dragPosition;
    }

    public View getDragItem() {
        return dragItem;
    }

    public View getCopyDragItem() {
        return copyDragItem;
    }

    public int getSelectedTargetPosition() {
        return selectedTargetPosition;
    }

    public HagDragGridView getTargetGridView() {
        return targetGridView;
    }

    /**
     * True only while the superclass measurement inside onMeasure is running.
     */
    public boolean getIsOnMeasure() {
        return isOnMeasure;
    }

    /**
     * Without a target grid, moves never enter a target zone, so every release flies the copy
     * back.
     */
    public void setTargetGridView(HagDragGridView targetGridView) {
        this.targetGridView = targetGridView;
    }

    /**
     * 初始化长按listener.
     */
    public final void initLongClickListener() {
        setOnItemLongClickListener(new LongClickListener());
    }

    /**
     * 判断item是不是空的.
     *
     * @param position 选中的item的位置.
     * @return 是否为空.
     */
    public final boolean isItemEmpty(int position) {
        // A null list means there are no placeholders, so every position counts as filled, while
        // an out-of-range position counts as empty. Example: with [false, true], position 0 gives
        // false and 1 gives true; 2 or -1 logs a warning and gives true.
        if (emptyItemList == null) {
            return false;
        }
        if (position < 0 || position >= emptyItemList.size()) {
            AppLogger.warn(true, LOG_TAG, "isItemEmpty position error = ", position);
            return true;
        }
        boolean isEmpty = emptyItemList.get(position);
        AppLogger.info(true, LOG_TAG, "isItemEmpty position = ", position, " result = ", isEmpty);
        return isEmpty;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag brackets only the superclass measurement, so getIsOnMeasure can tell a
        // measuring pass apart from layout or touch handling.
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        isOnMeasure = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        // The down point is recorded for every gesture, drag or not, because a drag starts later
        // by long press and the copy's translation is measured from this point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
            touchDownY = ev.getY();
            AppLogger.info(false, LOG_TAG, "dispatchTouchEvent action down");
        }

        // With no floating copy there is nothing to move, so the event goes straight to the normal
        // dispatch.
        if (copyDragItem == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (isDragging) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The copy is offset by the finger's distance from the down point. For
                    // example, down at (40, 60) followed by a move to (100, 90) translates it by
                    // (60, 30).
                    float translationDoubleX = ev.getX() - touchDownX;
                    float translationDoubleY = ev.getY() - touchDownY;
                    copyDragItem.setTranslationX(translationDoubleX);
                    copyDragItem.setTranslationY(translationDoubleY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    AppLogger.info(false, LOG_TAG, "dispatchTouchEvent action up or cancel");
                    break;
                default:
                    break;
            }
        } else {
            AppLogger.info(false, LOG_TAG, "dispatchTouchEvent mCopyDragItem is not drag");
        }
        // The event still reaches the normal dispatch after the copy moves, so onTouchEvent sees
        // the same moves and release.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Once released, the rest of the gesture is ignored until the next long press clears
        // isDragReleased, so the drop logic runs once per drag.
        if (isDragging) {
            if (isDragReleased) {
                AppLogger.info(false, LOG_TAG, "onTouchEvent drag event released, ignore touch event");
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        setActionMove(event);
                        // The zone and target slot are tracked only when both a target grid and a
                        // listener exist; otherwise isInTargetZone keeps the false value set at
                        // long press.
                        if (targetGridView != null && dragListener != null) {
                            isInTargetZone = DragAnimUtils.isTouchInView(event, targetGridView);
                            int selectedPosition = isInTargetZone ? getSelectedItemPosition(event) :
                                    AdapterView.INVALID_POSITION;
                            selectedTargetPosition = selectedPosition;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The flag is set before the drop logic so that a later up or cancel in
                        // the same gesture cannot run it again.
                        isDragReleased = true;
                        setActionCancel(event);
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With no drag active, this view detects taps itself, starting by remembering
                    // where the finger went down and which item was under it.
                    pressX = event.getX();
                    pressY = event.getY();
                    downPosition = pointToPosition((int) event.getX(), (int) event.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    upPosition = pointToPosition((int) event.getX(), (int) event.getY());
                    float absX = Math.abs(pressX - event.getX());
                    float absY = Math.abs(pressY - event.getY());
                    // A tap needs the finger to stay within 5 pixels on both axes and to lift over
                    // the same valid item it went down on. For example, down at (10, 10) on item 3
                    // and up at (14, 7) on item 3 is a tap, while up at (16, 10) is not.
                    float clickSlop = 5;
                    if (clickSlop >= absX && clickSlop >= absY
                            && upPosition != AdapterView.INVALID_POSITION
                            && upPosition == downPosition) {
                        AppLogger.info(true, LOG_TAG, "onHagItemClick mUpPosition = ", upPosition);
                        // Empty placeholders take no click. The listener's position picks which
                        // grid's adapter is asked, and the item is passed on only if it is an
                        // AbilityBean, otherwise null.
                        if (itemClickListener != null && !isItemEmpty(upPosition)) {
                            AbilityItemClickListener clickListener = (AbilityItemClickListener) itemClickListener;
                            AppLogger.info(true, "gi3", "onHagItemClick dragGridIndex = ",
                                    clickListener.position, " clickPosition = ", upPosition);
                            AbilityAdapter adapter = clickListener.owner.getGridAdapter(clickListener.position);
                            if (adapter == null) {
                                AppLogger.warn(true, "gi3", "dealHagItemClick adapter == null");
                            } else {
                                Object item = adapter.getItem(upPosition);
                                adapter.handleItemClick(item instanceof AbilityBean ? (AbilityBean) item : null);
                            }
                        }
                        // The positions are cleared only after a matched tap; otherwise they stay
                        // until the next down overwrites them.
                        downPosition = AdapterView.INVALID_POSITION;
                        upPosition = AdapterView.INVALID_POSITION;
                    }
                    break;
                default:
                    break;
            }
        }
        // The superclass still gets every event, so the list's own handling, including long-press
        // detection, keeps working.
        return super.onTouchEvent(event);
    }

    /**
     * 查找手指所在的目标GridView中item的位置.
     *
     * @param event MotionEvent.
     * @return item的位置，未找到时为{@link AdapterView#INVALID_POSITION}.
     */
    private int getSelectedItemPosition(MotionEvent event) {
        GridView targetView = targetGridView;
        if (targetView == null) {
            return AdapterView.INVALID_POSITION;
        }
        int childCount = targetView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = targetView.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            int[] location = new int[2];
            // Hit-testing compares each child's on-screen box with the event's raw screen
            // position.
            childAt.getLocationOnScreen(location);
            int offsetX = AbilityListUtils.screenOffsetX;
            // A non-zero AbilityListUtils.screenOffsetX shifts each child's left edge before the
            // test.
            if (offsetX != 0) {
                location[0] += offsetX;
            }
            int left = location[0];
            int top = location[1];
            int right = location[0] + childAt.getWidth();
            int bottom = location[1] + childAt.getHeight();
            // The bounds are exclusive: a child at screen (100, 200) sized 50 by 60 matches raw
            // (120, 230) but not (100, 230). The result is i, the index among the target's current
            // children.
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top
                    && event.getRawY() < bottom) {
                return i;
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    private void setActionMove(MotionEvent event) {
        if (dragListener == null) {
            return;
        }
        // Moving the finger outside the dragged card's own area dismisses the activity's window
        // dialog; staying inside leaves it alone.
        boolean isTouchInCard = DragAnimUtils.isTouchInView(event, dragItem);
        AbilityBaseActivity activity = ((AbilityDragListener) dragListener).gridManager.activity;
        if (activity != null && !isTouchInCard) {
            activity.dismissWindowDialog();
        }
    }

    private void setActionCancel(MotionEvent event) {
        if (dragListener == null) {
            return;
        }
        // The listener supplies the grid manager, the source grid view and its index, and the
        // fly-back and drop animations run on that source grid view.
        AbilityDragListener listener = (AbilityDragListener) dragListener;
        AppLogger.info(true, "gi3", "onDragEnd dragGridIndex = ", listener.dragGridIndex, " dragPosition = ",
                dragPosition, " isInTargetZone = ", isInTargetZone, " selectedTargetPosition = ",
                selectedTargetPosition);
        AbilityGridManager gridManager = listener.gridManager;
        HagDragGridView dragGridView = listener.dragGridView;
        int dragGridIndex = listener.dragGridIndex;
        int targetPosition;
        // Three cases decide whether the drop continues. Outside the target grid, the copy flies
        // back. Inside it but over no item, the drop goes on only if the cached all_service list
        // for the current key has entries. Over an item, that item's slot is used.
        if (!isInTargetZone) {
            AppLogger.warn(true, "gi3", "dealDragEnd !isInTargetZone");
            dragGridView.moveBackToPosition();
            targetPosition = AdapterView.INVALID_POSITION;
        } else if (selectedTargetPosition < 0) {
            AppLogger.warn(true, "gi3", "dealDragEnd selectedTargetPosition invalid");
            AbilityCache.getInstance();
            String currentKey = AbilityCache.currentKey;
            LinkedHashMap<String, List<AbilityBean>> abilityGroups;
            List<AbilityBean> allServices;
            if (AbilityCache.abilityMap.containsKey(currentKey)
                    && (abilityGroups = AbilityCache.abilityMap.get(currentKey)) != null
                    && abilityGroups.containsKey("all_service")) {
                allServices = abilityGroups.get("all_service");
            } else {
                allServices = new ArrayList<>();
            }
            // An absent or empty all_service list gives 0 - 1 = -1, which equals INVALID_POSITION,
            // so the copy moves back and the drop ends. This value only decides whether to go on;
            // later steps read selectedTargetPosition.
            targetPosition = allServices.size() - 1;
            if (targetPosition == AdapterView.INVALID_POSITION) {
                dragGridView.moveBackToPosition();
            }
        } else {
            targetPosition = selectedTargetPosition;
        }
        if (targetPosition == AdapterView.INVALID_POSITION) {
            return;
        }

        // Grid 0 supplies the "my abilities" data. A missing adapter counts as an empty list,
        // while an adapter whose list is null aborts the drop.
        AbilityAdapter myAdapter = gridManager.getGridAdapter(0);
        List<AbilityBean> myAllDatas;
        if (myAdapter == null) {
            myAllDatas = new ArrayList<>(10);
        } else {
            myAllDatas = myAdapter.abilities;
        }
        if (myAllDatas == null) {
            AppLogger.warn(true, "gi3", "dealDragEnd myAllDatas == null");
            dragGridView.moveBackToPosition();
            return;
        }
        // The dragged bean is read from the source grid at the position saved on long press; if
        // none is found, the copy flies back.
        AbilityBean dragAbilityBean = gridManager.getAbilityItem(dragGridIndex, dragPosition);
        if (dragAbilityBean == null) {
            AppLogger.warn(true, "gi3", "dealDragEnd dragAbilityBean == null");
            dragGridView.moveBackToPosition();
            return;
        }
        List<AbilityBean> myAbilities = AbilityListUtils.copyList(myAllDatas);
        int size = myAbilities.size();
        // A bean already in the list is reordered only when it is dragged within grid 0 to a
        // different slot; dragged from another grid, it shows the already-added hint and flies
        // back. A new bean is appended when the slot is past the end and inserted at the slot
        // otherwise. For example, with 4 items, a drop on slot 6 animates to slot 4 and passes
        // index -1.
        if (AbilityListUtils.containsAbility(myAbilities, dragAbilityBean)) {
            if (dragGridIndex != 0) {
                ToastUtil.showToast(R.string.ability_added_hint);
                dragGridView.moveBackToPosition();
            } else if (dragPosition == selectedTargetPosition) {
                dragGridView.moveBackToPosition();
            } else {
                sortMyAbilities(gridManager, dragGridView, myAbilities);
            }
        } else if (selectedTargetPosition >= size) {
            dragGridView.moveToTargetPosition(size);
            gridManager.addDragItemToMyAbility(myAbilities, dragAbilityBean, -1);
        } else {
            dragGridView.moveToTargetPosition(selectedTargetPosition);
            gridManager.addDragItemToMyAbility(myAbilities, dragAbilityBean, selectedTargetPosition);
        }
    }

    /**
     * 在我的能力中调整被拖拽item的顺序并提交排序结果.
     */
    private void sortMyAbilities(AbilityGridManager gridManager, HagDragGridView dragGridView,
            List<AbilityBean> myAbilities) {
        // Builds the new order from every bean except the dragged one and inserts the dragged bean
        // at the target. For [A, B, C, D, E] with B at 1: target 3 gives [A, C, D, B, E], target 0
        // gives [B, A, C, D, E], and target 5 or more gives [A, C, D, E, B].
        int count = myAbilities.size();
        AbilityBean movedBean = myAbilities.get(dragPosition);
        List<AbilityBean> sortedList = new ArrayList<>(10);
        if (selectedTargetPosition >= count) {
            for (int i = 0; i < count; i++) {
                if (i != dragPosition) {
                    sortedList.add(myAbilities.get(i));
                }
            }
            sortedList.add(movedBean);
            dragGridView.moveToTargetPosition(count - 1);
        } else if (selectedTargetPosition > dragPosition) {
            for (int i = 0; i < count; i++) {
                if (i != dragPosition) {
                    sortedList.add(myAbilities.get(i));
                    // Moving right, the bean goes after the item at the target index, so it lands
                    // on that index once the gap at dragPosition closes.
                    if (i == selectedTargetPosition) {
                        sortedList.add(movedBean);
                    }
                }
            }
            dragGridView.moveToTargetPosition(selectedTargetPosition);
        } else {
            for (int i = 0; i < count; i++) {
                // Moving left, the bean goes before the item at the target index.
                if (i == selectedTargetPosition) {
                    sortedList.add(movedBean);
                }
                if (i != dragPosition) {
                    sortedList.add(myAbilities.get(i));
                }
            }
            // A target of -1 never matches i, so in that case the bean is appended at the end.
            if (selectedTargetPosition == AdapterView.INVALID_POSITION) {
                sortedList.add(movedBean);
            }
            dragGridView.moveToTargetPosition(selectedTargetPosition);
        }

        // The animation has already started, so the grid moves even when the order below is not
        // submitted for lack of an activity, presenter or network.
        AbilityBaseActivity activity = gridManager.activity;
        if (activity == null) {
            return;
        }
        AbilityListManager listManager = activity.presenter;
        if (listManager == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(listManager.context)) {
            AppLogger.warn(true, "ii3", "sortMyAbilityAndUi() !NetworkUtil.isNetworkAvailable");
            ToastUtil.showToast(R.string.feedback_no_network_connection_prompt);
        } else if (sortedList.isEmpty()) {
            AppLogger.warn(true, "ii3", "sortMyAbilityAndUi sortDatas == null");
        } else {
            listManager.sortAbilities(sortedList);
        }
    }

    /**
     * 长按listener
     */
    public class LongClickListener implements AdapterView.OnItemLongClickListener {
        /**
         * A long press on an empty placeholder returns false and starts nothing. Otherwise the
         * drag flags are reset for the new gesture and the parent stops intercepting, so moves
         * stay here. The source position and view are saved, and the activity, when a listener and
         * activity exist, is told which grid the item came from. Finally a floating copy is
         * created and scaled to 110% over 133 ms. Returning false leaves the long press
         * unconsumed.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            AppLogger.info(true, LOG_TAG, "onItemLongClick position = ", position);
            if (isItemEmpty(position)) {
                return false;
            }

            isDragging = true;
            isDragReleased = false;
            isInTargetZone = false;
            selectedTargetPosition = AdapterView.INVALID_POSITION;

            ViewParent parentView = getParent();
            if (parentView instanceof ViewGroup) {
                ((ViewGroup) parentView).requestDisallowInterceptTouchEvent(true);
            }

            dragPosition = position;
            dragItem = view;
            if (dragListener != null) {
                AppLogger.info(true, LOG_TAG, "HwDragGridView onItemLongClick position = ", position);
                AbilityDragListener listener = (AbilityDragListener) dragListener;
                AppLogger.info(true, "gi3", "onItemLongClick dragGridIndex = ", listener.dragGridIndex,
                        " clickPosition = ", position);
                AbilityGridManager gridManager = listener.gridManager;
                int dragGridIndex = listener.dragGridIndex;
                if (gridManager.activity != null) {
                    // Index 0 maps to type 0, index 1 to type 1, and every other index, for
                    // example 4, to type 2.
                    int gridType = dragGridIndex == 0 ? 0 : dragGridIndex == 1 ? 1 : 2;
                    AbilityBean dragBean = gridManager.getAbilityItem(dragGridIndex, position);
                    gridManager.activity.dealAbilityLongClick(view, gridType, dragBean);
                }
            }
            // If no copy is created, copyDragItem stays null and dispatchTouchEvent moves nothing,
            // even though isDragging is already true.
            copyDragItem = DragAnimUtils.createCopyView(getContext(), view, true);
            if (copyDragItem != null) {
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1F);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1F);
                ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(copyDragItem, scaleX, scaleY);
                objectAnimator.setDuration(133L);
                objectAnimator.setInterpolator(DragAnimUtils.MOVE_INTERPOLATOR);
                objectAnimator.start();
            }
            return false;
        }
    }

    /**
     * 拖拽结束后，移回原来的位置
     */
    public void moveBackToPosition() {
        AppLogger.info(true, LOG_TAG, "dealDragEndMoveBack()");
        // getChildAt takes a child index, so the saved slot must be among the current children;
        // otherwise the copy is removed at once without animation.
        View positionView = getChildAt(dragPosition);
        if (positionView == null) {
            AppLogger.warn(true, LOG_TAG, "dealDragEndMoveBack position error!");
            removeCopyDragItem();
            return;
        }
        ObjectAnimator dragAnim = DragAnimUtils.createDragAnimator(this,
                DragAnimUtils.getMoveToValues(this, positionView));
        if (dragAnim == null) {
            AppLogger.warn(true, LOG_TAG, "dealDragEndMoveBack dragAnim == null");
            removeCopyDragItem();
            return;
        }
        // The drag state is cleared only when the fly-back animation ends.
        dragAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishDrag(HagDragGridView.this);
            }
        });
        dragAnim.start();
    }

    /**
     * 拖动item到另一个grid view的item位置
     *
     * @param lastTargetPosition 要拖到的目标位置
     */
    public void moveToTargetPosition(int lastTargetPosition) {
        AppLogger.info(true, LOG_TAG, "dealDragEndMoveTarget() lastTargetPosition = ", lastTargetPosition);
        // Without a target grid, or when the requested slot has no child view (-1, for example),
        // the copy is removed without animation and the target adapter is not refreshed.
        if (targetGridView == null) {
            AppLogger.warn(true, LOG_TAG, "dealDragEndMoveTarget mTargetGridView == null");
            removeCopyDragItem();
            return;
        }

        View targetPositionView = targetGridView.getChildAt(lastTargetPosition);
        if (targetPositionView == null) {
            AppLogger.warn(true, LOG_TAG, "dealDragEndMoveTarget position error!");
            removeCopyDragItem();
            return;
        }

        // 目标区域内的换位动画
        ObjectAnimator dragAnim = DragAnimUtils.createDragAnimator(this,
                DragAnimUtils.getMoveToValues(targetGridView, targetPositionView));
        if (dragAnim == null) {
            AppLogger.warn(true, LOG_TAG, "dealDragEndMoveTarget dragAnim == null");
            removeCopyDragItem();
            return;
        }
        dragAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishDrag(HagDragGridView.this);

                // 更新数据
                ListAdapter adapter = targetGridView.getAdapter();
                if (adapter instanceof AbilityAdapter) {
                    ((AbilityAdapter) adapter).notifyDataSetChanged();
                }
            }
        });
        dragAnim.start();
    }

    /**
     * 移除复制的新被拖拽的view并重置参数
     */
    public final void removeCopyDragItem() {
        // Every child's translation is cleared, whatever moved it during the drag.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt == null) {
                continue;
            }
            childAt.setTranslationX(0);
            childAt.setTranslationY(0);
        }

        AppLogger.info(true, LOG_TAG, "dealDragEndRemoveCopy()");
        // isDragging goes false and the parent may intercept again, which returns onTouchEvent to
        // tap detection; isDragReleased stays set until the next long press.
        isDragging = false;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(false);
        }

        // The source item is made visible again and forgotten before the copy is detached.
        if (dragItem != null) {
            dragItem.setVisibility(View.VISIBLE);
            dragItem = null;
        }

        DragAnimUtils.removeCopyView(copyDragItem);
        copyDragItem = null;
    }

    /**
     * 结束拖拽，移除copy item
     *
     * @param dragGridView 当前拖拽组
     */
    public static void finishDrag(HagDragGridView dragGridView) {
        // Called from both animation end listeners; it only delegates to removeCopyDragItem.
        dragGridView.removeCopyDragItem();
    }

    /**
     * item点击事件
     *
     */
    public interface ItemClickListener {}

    /**
     * 拖动事件
     *
     */
    public interface DragListener {}
}
