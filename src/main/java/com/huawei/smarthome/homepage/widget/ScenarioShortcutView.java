/*
 * Shows a grid of scenario shortcuts and lets the user reorder them by long-press drag. setData
 * decides visibility, arrow and drag mode, then hands the list to the adapter. The adapter shares
 * that list with the view, so reordering during a drag edits it directly. CardDragCallback turns
 * ItemTouchHelper events into adapter moves and drag-state flags, and dispatchTouchEvent uses
 * those flags to move a floating copy of the item through dragHelper. dispatchTouchEvent also
 * scrolls the app bar while the finger is near the screen edges. On drop, the floating copy
 * animates back to the slot recorded by recordDragOrigin, and the new order is reported with the
 * scenario id.
 */
package com.huawei.smarthome.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ArrowClickListener;
import cafebabe.AllSceneClickListener;
import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContext2;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ItemRefreshable;
import cafebabe.ItemTouchListener;
import cafebabe.AppLogger;
import cafebabe.ScenarioBackAnimationCallback;
import cafebabe.ScenarioDragHelper;
import cafebabe.ScenarioItemClickListener;
import cafebabe.ScenarioItemDecoration;
import cafebabe.ScenarioLongClickListener;
import cafebabe.ScenarioPostRunnable;
import cafebabe.ScenarioShortcutListener;
import cafebabe.ScreenUtils;
import cafebabe.HomeGridUtils;
import cafebabe.SecurityHelper;
import cafebabe.ThemeManager;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.homepagelist.TabListView;

import java.util.ArrayList;

public class ScenarioShortcutView extends RelativeLayout
{
    public static final String TAG = ScenarioShortcutView.class.getSimpleName();

    /**
     * Used as a divisor twice: item height is itemWidth / 3, and the all-scene button width is
     * screen width / 3.
     */
    private static final int ROW_NUM = 3;

    /**
     * Set to true in setData when every item fits in one row. Read by long-press drag, the attach
     * fade-in, the arrow state and the all-scene button visibility.
     */
    public boolean dragEnabled = false;

    /**
     * scenario data list
     */
    public ArrayList<ScenarioShortcut> shortcuts;
    public ImageView arrowView;
    public ScenarioShortcutAdapter adapter;
    public GridLayoutManager layoutManager;
    public SafeLayoutRecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout shortcutContainer;
    public Context context;
    public AppBarLayout appBarLayout;
    public ClassifyView classifyView;
    public TabListView tabListView;

    /**
     * Quadratic ease-out: at input 0.5 it gives (2 - 0.5) * 0.5 = 0.75, and at input 1 it gives 1,
     * so the app bar slows as it nears its target.
     */
    public final Interpolator decelerateInterpolator = input -> (2.0f - input) * input;
    public final ScenarioDragHelper dragHelper = new ScenarioDragHelper();
    /**
     * Set on the transition from idle to drag and cleared on drop; dispatchTouchEvent only moves
     * the floating copy while this is true.
     */
    public boolean dragging = false;
    /**
     * True while animateScroll is running. Clearing it makes the running animator cancel itself on
     * its next frame, and while it is true no new long-press drag can start.
     */
    public boolean animating = false;

    public ItemTouchHelper itemTouchHelper;

    public int itemWidth = 0;
    public int itemHeight;

    /**
     * First source position of the current gesture, kept across several onItemMove steps, and
     * latest target. onItemDrop reports both and then resets them to NO_POSITION.
     */
    public int fromPosition = RecyclerView.NO_POSITION;
    public int toPosition = RecyclerView.NO_POSITION;

    public ScenarioItemDecoration itemDecoration;

    /**
     * Height of the bottom tab bar in pixels. dispatchTouchEvent subtracts it from the screen
     * height to find where auto-scroll downward begins.
     */
    public int tabHeight;

    public BlurRelativeLayout allSceneButtonArea;

    /**
     * Offset of the dragged item, or of the latest move target, from the recycler's top-left
     * corner. It is kept relative so the drop target stays correct even if the app bar scrolled
     * during the drag.
     */
    public int recyclerOffsetX;
    public int recyclerOffsetY;
    public RecyclerView.ViewHolder draggedHolder;
    /**
     * Distance from the dragged item's top-left corner to the finger, taken on the first move
     * event. It lets the floating copy keep the point where it was grabbed.
     */
    public int touchOffsetX;
    public int touchOffsetY;
    /**
     * Set when a drag starts, cleared on the first ACTION_MOVE after that, once the offsets are
     * measured.
     */
    public boolean pendingDragStart;

    /**
     * Builds the grid in a fixed order: views, layout manager, adapter and listener, then the
     * touch helper attached to the recycler, then the decoration, which the later update calls
     * fill in.
     */
    public ScenarioShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_scenes, this);
        shortcutContainer = findViewById(R.id.shortcut_view);
        titleView = findViewById(R.id.rcv_scenes_title);
        arrowView = findViewById(R.id.arrow);
        recyclerView = findViewById(R.id.rcv_scenes);
        layoutManager = new ScenarioGridLayoutManager(getContext(), getSpanCount());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ScenarioShortcutAdapter(this.context);
        adapter.shortcutListener = new ScenarioShortcutListener(this);
        recyclerView.setAdapter(adapter);
        CardDragCallback callback = new CardDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(recyclerView);
        itemDecoration = new ScenarioItemDecoration();

        recyclerView.addItemDecoration(itemDecoration);
        // The tab bar height is read here for the orientation at creation time, and is read again
        // in onConfigurationChanged.
        tabHeight =
            DeviceLayoutUtils.isLandscape(this.context)
                ? AppContext2.getDimensionPixelSize(R.dimen.main_tab_height_land)
                : AppContext2.getDimensionPixelSize(R.dimen.main_tab_height);
        // Must be looked up before updateAllSceneButtonWidth and setData use it.
        allSceneButtonArea = findViewById(R.id.all_scene_button_area);
        layoutManager.setSpanCount(getSpanCount());
        updateItemWidth();
        updateItemDecoration();
        updateAllSceneButtonWidth();
        // Stays hidden until setData supplies at least one shortcut.
        setVisibility(View.GONE);
        arrowView.setOnClickListener(new ArrowClickListener(this));
        allSceneButtonArea.setOnClickListener(new AllSceneClickListener(this));
    }

    /**
     * Single source of the column count; the layout manager, item width, decoration, arrow rule
     * and fade-in rule all call it so they agree.
     */
    private int getSpanCount() {
        int screenType = HomeGridUtils.getScreenType(context);
        return HomeGridUtils.getSpanCountByScreenType(screenType);
    }

    /**
     * 根据屏幕宽度更新item 宽度
     */
    public final void updateItemWidth() {
        // A null metrics object gives width 0, so availableWidth is negative and so is itemWidth.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics != null ? displayMetrics.widthPixels : 0;

        // 获取列数
        int spanCount = getSpanCount();
        // 减去左右margin宽度
        float availableWidth = screenWidth - DeviceLayoutUtils.dpToPx(
                (float) ((spanCount + 1) * 12));

        // 根据列数，计算每个item的宽度
        if (spanCount != 0) {
            itemWidth = (int) (availableWidth / spanCount);
        } else {
            itemWidth = 0;
        }
    }

    /**
     * Posts a redraw for every holder the adapter has ever created, not only attached ones, plus
     * the blurred all-scene button area.
     */
    public void invalidateViews() {
        if (adapter != null) {
            for (ShortcutViewHolder holder : adapter.viewHolders) {
                if (holder != null && holder.itemLayout != null) {
                    holder.itemLayout.postInvalidate();
                }
            }
        }

        if (allSceneButtonArea != null) {
            allSceneButtonArea.postInvalidate();
        }
    }

    public final void updateItemDecoration() {
        // The same 12dp gap used in updateItemWidth, so the decoration spacing matches the width
        // that was subtracted there.
        int spaceWidth = DeviceLayoutUtils.dpToPx(12.0F);
        itemDecoration.horizontalSpacing = spaceWidth;
        itemDecoration.verticalSpacing = spaceWidth;
        itemDecoration.spanCount = getSpanCount();
        itemDecoration.topOffset = 0;
    }

    /**
     * Only ACTION_MOVE during a drag and ACTION_CANCEL get extra handling. The event always
     * reaches super, so ItemTouchHelper and the children still receive the full stream.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        if (this.dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
            View appBarLayoutView = appBarLayout;
            if (appBarLayoutView != null) {
                // The first move after drag start is the first point where both the finger
                // position and the laid-out item are known. For example, a finger at rawX 500 on
                // an item whose left edge is at 420 gives touchOffsetX 80.
                if (this.pendingDragStart && draggedHolder != null) {
                    pendingDragStart = false;
                    View draggedView = draggedHolder.itemView;
                    this.itemHeight = draggedHolder.itemView.getHeight();
                    touchOffsetX = Math.round(event.getRawX() - (draggedView == null ? 0 : getRawX(draggedView)));
                    touchOffsetY = Math.round(event.getRawY() - (draggedView == null ? 0 : getRawY(draggedView)));
                }
                // Screen y where the tab bar begins; an item dragged below this line triggers a
                // downward scroll.
                int topY = DeviceLayoutUtils.getScreenHeight(context) - tabHeight;
                View customTabsTypeView = shortcutContainer;

                // 手指滑动到列表边界时开始动画
                final float endBoundaryY = event.getRawY() + itemHeight - touchOffsetY;

                if (endBoundaryY - topY > 0.0F) {
                    // If the shortcut container already ends above the tab bar, nothing is hidden,
                    // so any running scroll is stopped instead of started.
                    int customTabsTypeViewBottom = customTabsTypeView == null ? 0 : getRawY(customTabsTypeView) + customTabsTypeView.getHeight();

                    if (customTabsTypeViewBottom < topY) {
                        this.animating = false;
                    } else if (!this.animating) {
                        int appBarLayoutViewTop = appBarLayoutView == null 
                            ? 0
                            : getRawY(appBarLayoutView);
                        animateScroll(appBarLayoutViewTop, topY - appBarLayout.getHeight());
                    }
                } else if (event.getRawY() - touchOffsetY - ScreenUtils.getStatusBarHeight() < 0.0F) {
                    // 滑到顶部时
                    int customTabsTypeViewTop = customTabsTypeView == null ? 0 : getRawY(customTabsTypeView);
                    // The container top is already below the status bar, so there is nothing to
                    // reveal upward; stop scrolling.
                    if (customTabsTypeViewTop > ScreenUtils.getStatusBarHeight()) {
                        this.animating = false;
                    } else if (!this.animating) {
                        int appBarLayoutViewTop = appBarLayoutView == null ? 0 : getRawY(appBarLayoutView);
                        animateScroll(appBarLayoutViewTop, 0);
                    }
                } else {
                    // The finger is back in the middle zone; clearing the flag makes a running
                    // scroll cancel itself on its next frame.
                    this.animating = false;
                }
                // Places the floating copy so its top-left is the finger position minus the grab
                // offset, e.g. rawX 500 - 80 = 420.
                this.dragHelper.updatePosition(Math.round(event.getRawX() - touchOffsetX), Math.round(event.getRawY() - touchOffsetY));
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture drops the floating copy at once without the drop animation.
            dragHelper.reset();
        }

        return super.dispatchTouchEvent(event);
    }

    // 刷新Tab页面数据
    public final void refreshChildren() {
        // Each collaborator is given through a setter and may be missing; a missing one is simply
        // skipped.
        if (classifyView != null) {
            classifyView.refreshDeviceWidget();
        }
        if (tabListView != null) {
            if (tabListView.mCategoryList != null) {
                tabListView.mCategoryList.invalidateBlurViews();
                tabListView.mCategoryList.updateCategoryButtonVisibility();
            }
        }
    }

    /**
     * Returns the same list passed to setData. The adapter holds that same reference, so a drag
     * reorder changes this list in place.
     */
    public ArrayList<ScenarioShortcut> getData() {
        return this.shortcuts;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.info(true,
                TAG, new Object[] {" onConfigurationChanged"});
        // Column count, item width, spacing, button width and tab height all depend on screen size
        // or orientation, so they are recomputed first. Rebinding at the end then uses the new
        // values.
        this.layoutManager.setSpanCount(getSpanCount());
        updateItemWidth();
        updateItemDecoration();
        updateAllSceneButtonWidth();
        tabHeight =
            DeviceLayoutUtils.isLandscape(this.context)
                ? AppContext2.getDimensionPixelSize(R.dimen.main_tab_height_land)
                : AppContext2.getDimensionPixelSize(R.dimen.main_tab_height);
        // 更新数据以重新加载数据
        setData(shortcuts);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setClassifyView(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    /**
     * A null or empty list hides the whole view and leaves the adapter untouched.
     */
    public void setData(ArrayList<ScenarioShortcut> shortcuts) {
        this.shortcuts = shortcuts;
        if (shortcuts == null || shortcuts.isEmpty()) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(View.VISIBLE);
            // With no arrow view the layout branch is skipped, but the adapter is still given the
            // data.
            if (arrowView != null) {
                // Example: with 4 columns, 3 items fit in one row, so the arrow becomes invisible
                // (its space kept) and drag is turned on. With 6 items the arrow shows, and the
                // all-scene button follows dragEnabled.
                if (shortcuts.size() <= getSpanCount()) {
                    arrowView.setVisibility(View.INVISIBLE);
                    surpressAllSceneButtonArea();
                    dragEnabled = true;

                    // A single row only needs its own height.
                    recyclerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                } else {
                    AnimationAndViewUtils.updateExpandArrow(arrowView, dragEnabled);
                    arrowView.setVisibility(View.VISIBLE);
                    allSceneButtonArea.setVisibility(dragEnabled ? View.VISIBLE : View.GONE);
                }
            }
            if (this.adapter != null) {
                this.adapter.setData(shortcuts);
            }
            // The redraw and tab refresh come after rebinding so they see the new items.
            invalidateViews();
            refreshChildren();
        }
    }

    private void surpressAllSceneButtonArea() {
        allSceneButtonArea.setVisibility(View.GONE);
    }

    public void setHomeWidget(TabListView tabListView) {
        this.tabListView = tabListView;
    }

    /**
     * Reapplies theme colour to the title and arrow state; the arrow icon depends on dragEnabled.
     */
    public void setStyle() {
        int textColor = ThemeManager.getInstance().getTextColor();
        titleView.setTextColor(textColor);
        AnimationAndViewUtils.updateExpandArrow(arrowView,dragEnabled);
    }

    /**
     * Screen coordinates from getLocationOnScreen, so they can be compared with MotionEvent raw
     * coordinates; a null view counts as 0.
     */
    private int getRawX(View view) {
        if (view == null) {
            return 0;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location[0];
    }

    private int getRawY(View view) {
        if (view == null) {
            return 0;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location[1];
    }

    /**
     * Turning off vertical scrolling makes the grid lay out every row at full height inside the
     * outer scrolling page, together with disabled nested scrolling.
     */
    public static class ScenarioGridLayoutManager extends GridLayoutManager {
        public ScenarioGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An index error during layout is logged and that layout pass is skipped, so a
            // mismatch between adapter and layout state is not thrown to the caller.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException exception) {
                // 记录失败日志
                AppLogger.error(true,
                        TAG,
                        new Object[] {"onLayoutChildren IndexOutOfBoundsException"});
            }
        }
    }

    /**
     * Adapts ItemTouchHelper callbacks: moves go to the ItemTouchListener, while drag start and
     * drop update the view's drag fields and the floating copy.
     */
    public class CardDragCallback extends ItemTouchHelper.Callback {
        public final ItemTouchListener listener;

        /**
         * State from the previous onSelectedChanged call; comparing it with the new state detects
         * the drag-start and drop transitions.
         */
        public int lastActionState = 0;

        public CardDragCallback(ItemTouchListener itemTouchListener) {
            this.listener = itemTouchListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions. The swipe flags are 0, so no swipe direction
            // is enabled even though isItemViewSwipeEnabled returns true.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder == null || recyclerView == null) {
                return;
            }

            // The holder's adapter position is passed, but onItemDrop works from fromPosition and
            // toPosition rather than this argument.
            super.clearView(recyclerView, viewHolder);

            if (listener != null) {
                listener.onItemDrop(viewHolder.getAdapterPosition());
            }

            if (viewHolder instanceof ShortcutViewHolder) {
                ShortcutViewHolder holder = (ShortcutViewHolder)viewHolder;
            }
        }

        // 支持移动
        @Override
        public boolean isLongPressDragEnabled() {
            // Checked by ItemTouchHelper on each long press, so drag can start only in single-row
            // mode and not while the app bar is scrolling.
            return dragEnabled && !animating;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if (listener != null && viewHolder != null) {
                listener.onItemSwiped(viewHolder.getAdapterPosition());
            }
        }

        /**
         * The adapter performs the reorder. Recording the target's place moves the drop-animation
         * destination to the slot the dragged item now holds, and returning true accepts the move.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (listener != null && viewHolder != null && target != null) {
                listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }
            if (target != null) {
                recordDragOrigin(target.itemView);
            }

            return true;
        }

        /**
         * ItemTouchHelper 拖动状态回调
         * @param viewHolder 被选中的holder
         * @param actionState 状态 ACTION_STATE_IDLE = 0 无任何事件
         * ACTION_STATE_SWIPE = 1 滑动事件 ACTION_STATE_DRAG = 2 拖拽事件
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Drop: the recorded offset is added to the recycler's current screen position, so the
            // copy flies back to the slot even if the page scrolled during the drag.
            if (this.lastActionState == ItemTouchHelper.ACTION_STATE_DRAG
                && actionState == ItemTouchHelper.ACTION_STATE_IDLE
                && draggedHolder != null) {
                int targetX = recyclerOffsetX + getRawX(recyclerView);
                int targetY = recyclerOffsetY + getRawY(recyclerView);
                dragHelper.animateBack(targetX, targetY, new ScenarioBackAnimationCallback(ScenarioShortcutView.this));
                animating = false;
                dragging = false;
                invalidateViews();
            }
            // 拖动开始, 执行震动
            if (this.lastActionState == ItemTouchHelper.ACTION_STATE_IDLE
                    && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                AnimationAndViewUtils.doVibrate();
                fromPosition = RecyclerView.NO_POSITION;
                if (viewHolder != null) {
                    dragging = true;
                    pendingDragStart = true;
                    draggedHolder = viewHolder;
                    recordDragOrigin(viewHolder.itemView);

                    Rect clipRect = new Rect();
                    // Starts the floating copy from the dragged item view with an empty clip
                    // rectangle.
                    dragHelper.startDrag(draggedHolder.itemView, null, ItemTouchHelper.ACTION_STATE_IDLE, clipRect);

                    Handler mDelayHandler = new Handler(Looper.getMainLooper());
                    // Runs the follow-up runnable on the main thread after 1ms, so it runs after
                    // this callback has returned.
                    mDelayHandler.postDelayed(new ScenarioPostRunnable(ScenarioShortcutView.this), 1);
                }
            }
            // Saved before notifying the listener, so the next call compares against this state.
            this.lastActionState = actionState;

            int position;
            // A selected refreshable holder gets onSelectionCleared. On idle ItemTouchHelper may
            // pass a null holder, so the position becomes NO_POSITION.
            if (viewHolder instanceof ItemRefreshable && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                ((ItemRefreshable)viewHolder).onSelectionCleared();
                position = viewHolder.getAdapterPosition();
            } else {
                position = viewHolder == null ? RecyclerView.NO_POSITION : viewHolder.getAdapterPosition();
            }
            if (listener != null) {
                listener.onItemStateChanged(position, actionState);
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Left empty on purpose so ItemTouchHelper's default translation of the item view does not
         * run; the visible movement comes from dragHelper's floating copy.
         */
        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        }
    }

    /**
     * Holds no methods; the adapter casts it to ScenarioShortcutListener to reach the owning view.
     */
    public interface ShortcutListener {
    }

    public static class ShortcutViewHolder extends RecyclerView.ViewHolder implements ItemRefreshable {
        public RelativeLayout rootLayout;
        public RelativeLayout itemLayout;
        public RelativeLayout sceneContainer;
        public TextView nameView;
        public TextView statusView;
        public SpriteAnimationView icon;
        public ImageView backgroundFrame;

        /**
         * rootLayout and sceneContainer look up the same id, so they refer to the same view.
         */
        public ShortcutViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_home_scenes);
            icon = itemView.findViewById(R.id.iv_scenes_icon);
            nameView = itemView.findViewById(R.id.tv_scenes_name);
            statusView = itemView.findViewById(R.id.tv_scenes_status);
            // In large-font mode the status text is fixed at 9sp.
            if (DeviceLayoutUtils.isLargeFontMode()) {
                statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
            }
            itemLayout = itemView.findViewById(R.id.rl_home_scenes_item);
            sceneContainer = itemView.findViewById(R.id.rl_home_scenes);
            backgroundFrame = itemView.findViewById(R.id.iv_background_frame);
        }

        /**
         * Shows either the item content or the background frame, never both. If either view is
         * missing, nothing changes.
         */
        public static void setItemVisibility(ShortcutViewHolder holder, boolean isVisible) {
            if (holder.itemLayout == null || holder.backgroundFrame == null) {
                return;
            }
            if (isVisible) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.backgroundFrame.setVisibility(View.GONE);
            } else {
                holder.itemLayout.setVisibility(View.GONE);
                holder.backgroundFrame.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSelectionCleared() {
        }
    }

    public class ScenarioShortcutAdapter extends RecyclerView.Adapter implements ItemTouchListener {
        public ShortcutListener shortcutListener;
        /**
         * Replaced by setData with the caller's list, so later moves edit the caller's list too.
         */
        public ArrayList<ScenarioShortcut> items = new ArrayList<>(10);
        /**
         * Describes only the latest onItemMove step: a later step with equal positions sets it
         * back to false.
         */
        public boolean orderChanged = false;
        public LayoutInflater inflater;
        /**
         * Every created holder is added and none are removed here; invalidateViews walks this
         * list.
         */
        public ArrayList<ShortcutViewHolder> viewHolders = new ArrayList<>();

        public ScenarioShortcutAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setData(ArrayList<ScenarioShortcut> listData) {
            this.items = listData;

            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 on large screens picks the large item layout in onCreateViewHolder; otherwise
            // type 2 picks the regular one.
            return DeviceLayoutUtils.isLargeScreen(context) ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder is logged and binding stops.
            ShortcutViewHolder shortcutViewHolder = (ShortcutViewHolder)holder;
            if (shortcutViewHolder == null) {
                // 记录失败日志
                AppLogger.error(true,
                        TAG,
                        new Object[] {"onBindViewHolder holder is null"});
                return;
            }

            // An out-of-range position or a null entry leaves the holder with whatever it showed
            // before.
            if (this.items == null || position < 0 || position >= this.items.size()) {
                return;
            }
            ScenarioShortcut shortcut = this.items.get(position);
            if (shortcut == null) {
                return;
            }

            ViewGroup.LayoutParams layoutParams =  shortcutViewHolder.sceneContainer.getLayoutParams();
            RelativeLayout.LayoutParams params = null;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                params = (RelativeLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                params.setMargins(0, 0, 0, 0);
                // For the regular layout, or when the display scale value exceeds 470, the item
                // fills the width and its height is a third of itemWidth, e.g. 225 / 3 = 75px.
                if (getItemViewType(position) == 2
                    || DeviceLayoutUtils.getDisplayScaleValue(context) > 470) {
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = itemWidth / ROW_NUM;
                }
                shortcutViewHolder.itemLayout.setLayoutParams(params);
            }
            shortcutViewHolder.statusView.setVisibility(View.GONE);
            shortcutViewHolder.nameView.setMaxLines(2);
            shortcutViewHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
            shortcutViewHolder.nameView.setText(shortcut.getTitle());
            shortcutViewHolder.icon.setNetworkIcon(true);
            shortcutViewHolder.icon.setSpritePlaceHolderSrc(
                R.drawable.icon_scenario_shortcut_default);
            // Dark mode uses the dark icon URL; otherwise the linear icon URL is used. The
            // placeholder shows until the icon loads.
            String iconUrl = DarkModeUtils2.isDarkMode2()
                ? shortcut.getDarkIcon()
                : shortcut.getLinearIcon();

            shortcutViewHolder.icon.setIconByUrl(iconUrl);

            // Listeners are rebuilt on every bind so they capture the shortcut at this position.
            shortcutViewHolder.rootLayout.setOnClickListener(
                    new ScenarioItemClickListener(this, shortcut, shortcutViewHolder));

            shortcutViewHolder.rootLayout.setOnLongClickListener(new ScenarioLongClickListener(this));

            if (this.shortcutListener != null && ((ScenarioShortcutListener) shortcutListener).view.dragEnabled) {
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(shortcutViewHolder);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = viewType == 1 ? R.layout.home_scenes_item_large : R.layout.home_scenes_item;

            ShortcutViewHolder viewHolder = new ShortcutViewHolder(inflater.inflate(layoutId, parent, false));
            viewHolders.add(viewHolder);

            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Only rows after the first fade in, over 150ms, and only when dragEnabled is true.
            ShortcutViewHolder viewHolder = (ShortcutViewHolder)holder;
            super.onViewAttachedToWindow(viewHolder);

            // fade in items beyond the first row
            if (dragEnabled && viewHolder != null && viewHolder.getAdapterPosition() >= getSpanCount()) {
                View itemView = viewHolder.itemView;
                ArrayList<Animator> animators = new ArrayList<>(1);
                animators.add(ObjectAnimator.ofFloat(itemView, "alpha", 0.0F, 1.0F));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(150L);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.start();
            }
        }

        @Override
        public void onItemSwiped(int position) {
        }

        @Override
        public void onItemDrop(int position) {
            if (this.items != null) {
                if (toPosition < 0 || toPosition > this.items.size()) {
                    return;
                }
                // After the moves, toPosition holds the dragged shortcut, so its id is reported
                // with the start and end positions. Both are reset only when that entry is
                // non-null.
                ScenarioShortcut shortcut = items.get(toPosition);
                if (shortcut != null) {
                    HiScenario.INSTANCE.onHomeScenarioOrderChange(
                        shortcut.getScenarioId(), fromPosition, toPosition);
                    fromPosition = RecyclerView.NO_POSITION;
                    toPosition = RecyclerView.NO_POSITION;
                }
            }
        }

        @Override
        public void onItemStateChanged(int position, int actionState) {
            // A full rebind runs only after a drag that ended on a changed order, so every holder
            // picks up its new position.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && this.orderChanged) {
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemMove(int initPos, int targetPos) {
            if (this.items == null) {
                return;
            }
            // Out-of-range indices are ignored, so a move never throws on the shared list.
            if (initPos < 0 || initPos >= this.items.size() || targetPos < 0 || targetPos >= this.items.size()) {
                return;
            }
            // Only the first step of a gesture sets the origin, so a drag that moves through
            // several slots still reports where it began.
            if (fromPosition == RecyclerView.NO_POSITION) {
                fromPosition = initPos;
            }
            toPosition = targetPos;

            if (targetPos >= (getItemCount() - 1)) {
                targetPos = getItemCount() - 1;
            }

            // Remove then insert moves one item. For example, [A,B,C,D] moving 0 to 2 becomes
            // [B,C,A,D]; notifyItemMoved animates just that change.
            ScenarioShortcut shortcut = this.items.remove(initPos);
            this.items.add(targetPos, shortcut);

            notifyItemMoved(initPos, targetPos);
            if (initPos != targetPos) {
                this.orderChanged = true;
            } else {
                this.orderChanged = false;
            }
        }
    }

    /**
     * Equal start and end leave animating unchanged and start nothing. Otherwise the duration is
     * 4ms for each pixel of distance: a 100 distance that converts to 300px runs for 1200ms.
     */
    public final void animateScroll(int initPos, int targetPos) {
        if (initPos == targetPos) {
            return;
        }
        animating = true;
        // 通过DP来计算滑动px
        long name = SecurityHelper.dpToPx(context, Math.abs(targetPos - initPos)) * 4L;
        ValueAnimator animator = ValueAnimator.ofInt(initPos, targetPos).setDuration(name);
        animator.setInterpolator(decelerateInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Clearing animating, or losing the app bar, stops the animator from inside its
                // own update.
                if (!animating || appBarLayout == null) {
                    if (animation != null) {
                        animation.cancel();
                    }
                    return;
                }
                int offset = 0;
                // The animated value is an Integer. If parsing fails the offset stays 0 and the
                // failure is logged.
                if (animation != null && animation.getAnimatedValue() != null) {
                    try {
                        offset = Integer.parseInt(animation.getAnimatedValue().toString());
                    } catch (NumberFormatException exception) {
                        AppLogger.error(true,
                                TAG,
                                new Object[] {"animation.getAnimatedValue() parse error"});
                    }
                }
                LinearLayout linearLayout = appBarLayout;
                if (linearLayout != null) {
                    ViewGroup.LayoutParams headParam = linearLayout.getLayoutParams();
                    // The offset is applied only when the app bar sits in a CoordinatorLayout with
                    // an AppBarLayout.Behavior; otherwise the frame has no effect.
                    if (headParam instanceof CoordinatorLayout.LayoutParams) {
                        final CoordinatorLayout.Behavior alBehavior =
                                ((CoordinatorLayout.LayoutParams) headParam).getBehavior();
                        if (alBehavior instanceof AppBarLayout.Behavior) {
                            ((AppBarLayout.Behavior) alBehavior).setTopAndBottomOffset(offset);
                        }
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Only works when the button sits in a LinearLayout; any other parent leaves the width
     * unchanged. A 1080px-wide screen gives a width of 360.
     */
    public final void updateAllSceneButtonWidth() {
        ViewGroup.LayoutParams layoutParams = allSceneButtonArea.getLayoutParams();
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        int count = DeviceLayoutUtils.getScreenWidth(getContext()) / ROW_NUM;
        params.width = count;
        allSceneButtonArea.setLayoutParams(params);
    }

    /**
     * Stored relative to the recycler rather than as absolute screen coordinates, so
     * onSelectedChanged can add the recycler's position at drop time. A null view keeps the
     * previous offset.
     */
    public final void recordDragOrigin(View view) {
        if (view != null) {
            recyclerOffsetX = getRawX(view) - getRawX(recyclerView);
            recyclerOffsetY = getRawY(view) - getRawY(recyclerView);
        }
    }
}
