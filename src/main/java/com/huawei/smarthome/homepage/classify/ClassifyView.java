/*
 * Hosts a grid of cards in a RecyclerView and lets the user drag a card to swap it with another,
 * hold it over another to merge the two, open a secondary dialog for a grouped card, and open an
 * action popup with share, shortcut, transfer and delete entries. A drag begins in
 * startDragWithAnimation, which posts StartDragRunnable to float a copy of the card (dragView) in
 * the window. handleTouchEvent then moves that copy, calls moveIfNecessary to swap or merge, and
 * runs scrollRunnable to auto-scroll near the edges. On release the copy either flies into a merge
 * target (animateToMergeTarget) or back to its slot (doRecoverAnimation), and restoreToInitial
 * clears the drag. The drag shares state through public fields: region as a bitmask (1 main list,
 * 2 dialog list), selectedView and selectedPosition, inMergeState with mergeQueue, and
 * subDialogController, which owns the secondary dialog; DragStartAnimListener and
 * StartDragRunnable read and write these fields directly.
 */
package com.huawei.smarthome.homepage.classify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BitmapUtils2;
import cafebabe.BlurOutlineHelper;
import cafebabe.ClassifyViewContract;
import cafebabe.DelayedRecoverRunnable;
import cafebabe.DelayedRestoreRunnable;
import cafebabe.DepthAnimationDispatcher;
import cafebabe.DepthAnimationView;
import cafebabe.DepthTouchListener;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceActionPopWindow;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceCardList;
import cafebabe.CloudAccountManager;
import cafebabe.DeviceDeleteManager;
import cafebabe.DeviceGroup;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DevicesAdapter;
import cafebabe.DialogLayoutListener;
import cafebabe.CardDragCallback;
import cafebabe.DragGestureListener;
import cafebabe.DragMoveInfo;
import cafebabe.DragView;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.MainItemTouchListener;
import cafebabe.MainScrollListener;
import cafebabe.MergeAnimationHandler;
import cafebabe.MergeInfo;
import cafebabe.ScreenUtils;
import cafebabe.StringUtils2;
import cafebabe.SubCancelClickListener;
import cafebabe.SubDialog;
import cafebabe.SubDialogController;
import cafebabe.SubGestureListener;
import cafebabe.SubItemTouchListener;
import cafebabe.SubKeyListener;
import cafebabe.SubPagerAdapter;
import cafebabe.ThemeManager;
import cafebabe.ViewScrollHelper;
import cafebabe.ViewTransitionListener;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homepage.classify.adapter.BaseMainAdapter;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.homepagelist.DeviceListView;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 拖动，合并，分类视图
 *
 */
public class ClassifyView extends FrameLayout {
    /**
     * Log tag for this view, also used by DragStartAnimListener and StartDragRunnable so their
     * messages group with the drag flow.
     */
    public static final String TAG = ClassifyView.class.getSimpleName();
    /**
     * Dead zone for upward auto-scroll in scrollRunnable: a computed step between -4 and -1 px is
     * dropped, so a step of -3 does not scroll while -5 does; downward steps of zero or more are
     * not affected.
     */
    private static final int NO_SCROLL_SWAP_REDUCTION = 5;

    public Context context;
    public FrameLayout contentLayout;
    public ViewGroup subLayer;
    /**
     * Floating copy of the dragged card; StartDragRunnable adds it to the window through
     * tempWindowManager, and removeDragView takes it out again.
     */
    public DragView dragView;
    /**
     * Built in onAttachedToWindow, so a drag can only start once this view is attached.
     */
    public WindowManager.LayoutParams dragLayoutParams;
    public DeviceListView deviceWidget;

    /**
     * Receives the popup menu operations and group queries; setShortcutAndDeleteView also hands it
     * to subDialogController so both use one instance.
     */
    public ClassifyViewContract shortcutAndDeleteView;
    /**
     * Pointer whose coordinates drive the drag; handleTouchEvent resets it to INVALID_POINTER_ID
     * on up or cancel, and updateActivePointer hands it to another pointer when it lifts.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int secondaryPointerId = MotionEvent.INVALID_POINTER_ID;

    public GestureDetectorCompat mainGestureDetector;
    public GestureDetectorCompat subGestureDetector;
    /**
     * Assigned the main adapter in setAdapter(BaseMainAdapter); it rates each move, accepts swaps
     * and receives every merge start, cancel and animation callback for the main list.
     */
    public MergeAnimationHandler mergeHandler;
    public SubDialogController subDialogController;
    public PrimitiveSimpleAdapter simpleAdapter;
    public RecyclerView.OnItemTouchListener subItemTouchListener;
    public RecyclerView.OnItemTouchListener mainItemTouchListener;
    public SafeLayoutRecyclerView mainRecyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Fed with move events during a drag and passed to getMoveState; handleTouchEvent recycles and
     * nulls it on release.
     */
    public VelocityTracker velocityTracker;
    public int animDuration; // 恢复动画的时间
    public int spanCount; // 网格的行列数
    /**
     * Scale the drag copy returns to whenever a merge is cancelled; mergeScaleX and mergeScaleY
     * apply when a merge starts, and pivotStyle picks the pivot for that zoom through
     * setPivotForGravity.
     */
    public float restoreScaleX;
    public float restoreScaleY;
    public float mergeScaleX;
    public float mergeScaleY;
    public int pivotStyle;

    public AppBarLayout appBarLayout;
    /**
     * Passed to ViewScrollHelper.canHideAppBar when a downward auto-scroll step is about to run.
     */
    public int verticalOffset = 0;
    /**
     * While true, scrollRunnable does not scroll the list; a downward step clears it first when
     * the app bar can be hidden.
     */
    public boolean appBarLayoutVisible = false;

    /**
     * The card currently being dragged; moveIfNecessary moves it to the new holder after each
     * accepted swap, and restoreToInitial sets it to null and selectedPosition to -1.
     */
    public View selectedView;
    public int selectedPosition;
    /**
     * Where the finger sits inside the card; updateDragViewPosition subtracts it so the copy keeps
     * the same grip while it moves.
     */
    public float touchOffsetX = 0.0F;
    public float touchOffsetY = 0.0F;

    /**
     * Holding Long.MIN_VALUE means no auto-scroll step has run, which makes the elapsed time 0;
     * the first nonzero step stores the current time here.
     */
    public long lastScrollTime;
    /**
     * Touch-down point; drag deltas and the 1 px move threshold in handleTouchEvent are measured
     * from it.
     */
    public float touchDownX;
    public float touchDownY;

    /**
     * Set only after onMergeStart accepts a target, and cleared whenever the queued merges are
     * cancelled or the card is released.
     */
    public boolean inMergeState = false; // 是否已经进入合并状态
    /**
     * While set, moveIfNecessary neither enters nor leaves merge state.
     */
    public boolean inScrollMode; // 是否处于滚动模式
    /**
     * Set during the return and merge animations and cleared by restoreToInitial.
     */
    public boolean recovering = false;
    public float dragDeltaX; // x方向偏移量
    public float dragDeltaY; // y方向偏移量
    /**
     * Start plus drag delta gives the card's current point, used for the swap search in
     * moveIfNecessary and the edge checks in scrollRunnable.
     */
    public int startX; // 拖拽view的起始x
    public int startY; // 拖拽view的起始y
    public WindowManager tempWindowManager;
    /**
     * Filled from mergeQueue by isMergeTargetSelected when the card is released.
     */
    public int mergeTargetPosition; // 合并的目标位置
    /**
     * Each entry is a position whose onMergeStart was accepted; entries leave through
     * getMergeQueueValue and are paired with onMergeCancel, except the one taken on release for
     * the merge animation.
     */
    public Queue<Integer> mergeQueue = new LinkedList<>(); // 合并目标位置管理队列
    /**
     * Refreshed in onSizeChanged and doRecoverAnimation; the return and merge animations add item
     * offsets to it.
     */
    public int[] mainLocation = new int[2]; // mainRecyclerView相对整屏的位置
    public int pendingX;
    public int pendingY;
    /**
     * Becomes 2 after a release in the main list and 0 again in restoreToInitial; getState exposes
     * it.
     */
    public int state;
    /**
     * Tested as bits; 0 means no known region, and a release in that case sets pendingRecover.
     */
    public int region; // 所在区域，1为主区域，2为副区域
    /**
     * Card tapped to open the secondary dialog; mainViewClick reads it with pressedPosition, and
     * onConfigurationChanged redraws the dialog for pressedPosition.
     */
    public View pressedView = null;
    public int pressedPosition;

    /**
     * When false, handleTouchEvent stops sending onDragging to transition listeners; the other
     * callbacks still go out.
     */
    public boolean dragCallbacksEnabled = true;
    /**
     * True from StartDragRunnable's addView until removeDragView runs in restoreDragView or
     * onDetachedFromWindow.
     */
    public boolean dragViewAttached = false;
    /**
     * Set when a release arrives before the pick-up animation has fixed the region; that
     * animation's end or cancel then runs doRecoverAnimation instead of starting the drag.
     */
    public boolean pendingRecover = false;
    public long pendingTime = 0L;

    /**
     * Fetched from shortcutAndDeleteView for pressedPosition each time the secondary dialog opens.
     */
    public String groupId;
    /**
     * Created on the first showPopupWindow and dropped by dismissPopWindow or a configuration
     * change, so the next popup is built fresh.
     */
    public DeviceActionPopWindow deviceActionPopup;
    /**
     * Region the popup was opened for; onDialogButtonClick reads it later, after the drag state
     * may have changed.
     */
    public boolean inMainRegion = false;
    /**
     * selectedPosition at the moment the popup opened; reset to 0 when the popup is dismissed.
     */
    public int popupPosition = 0;

    /**
     * Kept so onConfigurationChanged can unregister the old listener before adding a new one.
     */
    private RecyclerView.OnScrollListener mainScrollListener;

    /**
     * 创建视图
     *
     * @param context Context
     */
    public ClassifyView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * 恢复拖动view
     *
     * @param classifyView ClassifyView
     */
    public static void resetDragView(ClassifyView classifyView) {
        // Static entry that clears the drag copy's scale and offset and detaches it; see
        // restoreDragView.
        classifyView.restoreDragView();
    }

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    public PrimitiveSimpleAdapter getAdapter() {
        return simpleAdapter;
    }

    /**
     * 获取主RecyclerView
     *
     * @return 主RecyclerView
     */
    public SafeLayoutRecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    /**
     * 刷新DeviceWidget组件
     */
    public void refreshDeviceWidget() {
        // The redraw only runs when BlurOutlineHelper reports outline support and a device widget
        // was set; otherwise nothing happens.
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return;
        }
        if (deviceWidget != null) {
            deviceWidget.invalidateDeviceViews();
        }
    }

    /**
     * 刷新子菜单某个item的UI
     */
    public void refreshSubDialogItem() {
        // Works only while the secondary dialog is showing: it rebinds the visible page, then
        // either closes the dialog or refreshes it for the current group, depending on how many
        // cards the group still holds.
        SubDialogController controller = subDialogController;
        Dialog dialog = controller.subDialog;
        if (dialog != null && dialog.isShowing()) {
            SubPagerAdapter pagerAdapter = controller.subPagerAdapter;
            if (pagerAdapter == null) {
                AppLogger.warn(true, "uq3", "updateItemInSubDialog mSubPagerAdapter is null");
            } else {
                RecyclerView pageRecyclerView = pagerAdapter.getPageRecyclerView(controller.currentPage);
                if (pageRecyclerView != null && pageRecyclerView.getAdapter() != null) {
                    pageRecyclerView.getAdapter().notifyDataSetChanged();
                    ClassifyViewContract shortcutView = controller.shortcutAndDeleteView;
                    if (shortcutView != null) {
                        List<DeviceGroup> cardNodes = shortcutView.getGroups(controller.groupPosition);
                        // 只剩一个卡片时关闭二级弹框
                        if (cardNodes != null && cardNodes.size() == 1) {
                            controller.subDialog.cancel();
                        } else {
                            controller.updateSubDialog(controller.groupPosition);
                        }
                    }
                } else {
                    AppLogger.warn(true, "uq3", "updateItemInSubDialog recycleView or adapter is null");
                }
            }
        }
    }

    /**
     * 覆盖父类Size修改方法
     *
     * @param w    view width
     * @param h    view height
     * @param oldw old width
     * @param oldh old height
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The list's screen position can shift with the size, and the return and merge animations
        // use mainLocation as their origin, so it is read again here.
        subDialogController.getRecyclerViewLocation(mainRecyclerView, mainLocation);
        AppLogger.warn(true, TAG,
            "  mainLocX =", mainLocation[0], "  mainLocY =", mainLocation[1]);
    }

    /**
     * 设置内边距
     *
     * @param start  start
     * @param top    top
     * @param end    end
     * @param bottom bottom
     */
    @TargetApi(17)
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
    }

    /**
     * 配置改变处理
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open secondary dialog is resized, its pages rebuilt and refilled for pressedPosition,
        // since its layout depends on the new screen size.
        if (subDialogController != null && subDialogController.subDialog != null) {
            subDialogController.updateDialogSize();
            subDialogController.updatePager();
            subDialogController.updateSubDialog(pressedPosition);
            AppLogger.info(true, TAG, "updateSingleItemSubDialog position = ", pressedPosition);
            subDialogController.updateSingleItem(pressedPosition);
        }
        // The previous MainScrollListener is replaced, so only one stays registered.
        mainRecyclerView.removeOnScrollListener(mainScrollListener);
        mainScrollListener = new MainScrollListener(this);
        mainRecyclerView.addOnScrollListener(mainScrollListener);
        // The minimum height depends on screen height and width class, so it is recomputed for the
        // new configuration.
        updateMinimumHeight(mainRecyclerView);
        // The popup was placed for the old layout, so it is closed and dropped; the next long
        // press builds a new one.
        if (deviceActionPopup != null && deviceActionPopup.isShowing()) {
            deviceActionPopup.dismiss();
            deviceActionPopup = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A showing secondary dialog and a floating drag copy would outlive this view, so both are
        // removed when it leaves the window.
        if (subDialogController.subDialog != null && subDialogController.subDialog.isShowing()) {
            subDialogController.dismissSubDialog(true);
        }
        if (dragViewAttached) {
            removeDragView();
            dragViewAttached = false;
        }
    }

    /**
     * 添加进到view树
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pivot (0,0) makes the copy grow from its top-left corner; StartDragRunnable and
        // updateDragViewPosition shift it left and up by 4% so the 1.08 zoom stays centred.
        dragLayoutParams = AnimationAndViewUtils.createFloatingLayoutParams(this);
        dragView.setPivotX(0);
        dragView.setPivotY(0);
    }

    /**
     * 设置适配器
     *
     * @param baseSimpleAdapter 适配器
     */
    public void setAdapter(PrimitiveSimpleAdapter baseSimpleAdapter) {
        // A null adapter is logged and ignored. Otherwise the adapter is shared with
        // subDialogController, its main adapter goes to the list, and a fresh RecycledViewPool is
        // set each time.
        if (baseSimpleAdapter == null) {
            AppLogger.error(true, TAG, "setAdapter baseSimpleAdapter is null");
            return;
        }
        simpleAdapter = baseSimpleAdapter;
        subDialogController.adapter = baseSimpleAdapter;
        setAdapter(baseSimpleAdapter.mainAdapter);
        setShareViewPool(new RecyclerView.RecycledViewPool());
    }

    /**
     * 设置CardAdapter
     *
     * @param mAdapter BaseMainAdapter
     */
    public void setAdapter(BaseMainAdapter mAdapter) {
        mainRecyclerView.setAdapter(mAdapter);
        // Removing before adding keeps the touch listener registered once even when this is called
        // repeatedly.
        mainRecyclerView.removeOnItemTouchListener(mainItemTouchListener);
        mainRecyclerView.addOnItemTouchListener(mainItemTouchListener);
        // The main adapter also serves as the merge handler, so swaps and merges follow whichever
        // adapter was set last.
        this.mergeHandler = mAdapter;
    }

    /**
     * 获取AppBar布局
     *
     * @return AppBarLayout
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 设置AppBar布局
     *
     * @param appbarlayout AppBarLayout
     */
    public void setAppBarLayout(AppBarLayout appbarlayout) {
        this.appBarLayout = appbarlayout;
    }

    /**
     * 设置Depth动效View
     *
     * @param animationViews animationViews
     * @param mainLayer      mainLayer
     */
    public void setDepthAnimationView(List<View> animationViews, ViewGroup mainLayer) {
        subDialogController.animationViews = animationViews;
        subDialogController.mainLayer = mainLayer;
        // The fields are stored even when null, but the depth touch listener is attached only when
        // both the layer and the view list are given.
        if (mainLayer != null && animationViews != null) {
            mainLayer.setOnTouchListener(new DepthTouchListener(subDialogController));
        } else {
            AppLogger.warn(true, "uq3", "setDepthAnimationView mMainLayer or mAnimationViews is null");
        }
    }

    /**
     * 设置AppBar
     *
     * @param appBarLayout AppBarLayout
     */
    public void setAppBarLayoutVisible(boolean appBarLayout) {
        appBarLayoutVisible = appBarLayout;
    }

    /**
     * 获取SubItemTouchListener
     *
     * @return SubItemTouchListener
     */
    public RecyclerView.OnItemTouchListener getSubItemTouchListener() {
        return subItemTouchListener;
    }

    /**
     * 获取DragView
     *
     * @return DragView
     */
    public DragView getDragView() {
        return dragView;
    }

    /**
     * 获取Selected
     *
     * @return Selected
     */
    public View getSelectedView() {
        return selectedView;
    }

    /**
     * 设置Selected
     *
     * @param view Selected
     */
    public void setSelectedView(View view) {
        selectedView = view;
    }

    /**
     * 获取SelectedPosition
     *
     * @return SelectedPosition
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置SelectedPosition
     *
     * @param position SelectedPosition
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * 获取动画状态
     *
     * @return 动画状态
     */
    public int getState() {
        return state;
    }

    /**
     * 获取VerticalOffset
     *
     * @return VerticalOffset
     */
    public int getVerticalOffset() {
        return verticalOffset;
    }

    /**
     * 获取appbar是否可见
     *
     * @return appbar是否可见
     */
    public boolean getAppBarLayoutVisible() {
        return appBarLayoutVisible;
    }

    /**
     * 设置设备动画布局的可见性
     *
     * @param isVisibility 可见性
     */
    public void setDevicesAnimVisiable(int isVisibility) {
        // Only VISIBLE counts as visible for the flag; INVISIBLE and GONE both set it false.
        subDialogController.devicesAnimVisible = isVisibility == View.VISIBLE;
        subDialogController.devicesAnimLayout.setVisibility(isVisibility);
    }

    /**
     * 设置VerticalOffset
     *
     * @param offset offset
     */
    public void setVerticalOffset(int offset) {
        verticalOffset = offset;
    }

    /**
     * 设置设备控件
     *
     * @param deviceListView deviceListView
     */
    public void setDeviceWidget(DeviceListView deviceListView) {
        this.deviceWidget = deviceListView;
    }

    /**
     * 设置共享ViewPool
     *
     * @param recycledViewPool RecycledViewPool
     */
    public void setShareViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        // Sets the pool on the main list only.
        this.getMainRecyclerView().setRecycledViewPool(recycledViewPool);
    }

    /**
     * 状态变化回调，默认空实现
     *
     * @param region region
     */
    public void onStateChanged(int region) {
    }

    /**
     * 获取二级弹框内容，默认无
     *
     * @return 二级弹框内容
     */
    public View getSubContent() {
        // With this null default, mainViewClick finds no ViewGroup and skips building the dialog
        // content; subclasses return the dialog layout here.
        return null;
    }

    /**
     * 设置ShortcutAndDeleteView
     */
    public void setShortcutAndDeleteView(ClassifyViewContract shortcutAndDeleteView) {
        this.shortcutAndDeleteView = shortcutAndDeleteView;
        subDialogController.shortcutAndDeleteView = shortcutAndDeleteView;
    }

    /**
     * 给主动画弹框提供的显示弹框接口
     */
    public static boolean openSubDialog(ClassifyView classifyView) {
        // Toggles the secondary dialog for pressedPosition; finishAnimListener calls it when its
        // animation ends. Always returns true.
        return classifyView.mainViewClick();
    }

    /**
     * 初始化视图
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr 默认式样Attr
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Step order matters: the style is read first because createRecyclerView needs spanCount,
        // the typed array is recycled only after its last read, and subDialogController is created
        // last because it receives this fully built view.
        this.context = context;
        contentLayout = new FrameLayout(context);
        subLayer = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ClassifyView, defStyleAttr, R.style.DefaultStyle);
        // When the style gives no value the grid has 3 columns, animations last 200 ms, all scales
        // are 1 and the pivot style is 0.
        spanCount = typedArray.getInt(13, 3);
        animDuration = typedArray.getInt(0, 200);
        restoreScaleX = typedArray.getFloat(4, 1);
        restoreScaleY = typedArray.getFloat(5, 1);
        mergeScaleX = typedArray.getFloat(1, 1);
        mergeScaleY = typedArray.getFloat(2, 1);
        pivotStyle = typedArray.getInt(3, 0);
        int mainPadding = typedArray.getDimensionPixelSize(8, 0);
        int mainPaddingLeft = typedArray.getDimensionPixelSize(10, 0);
        int mainPaddingTop = typedArray.getDimensionPixelSize(12, 0);
        int mainPaddingRight = typedArray.getDimensionPixelSize(11, 0);
        int mainPaddingBottom = typedArray.getDimensionPixelSize(9, 0);
        mainRecyclerView = createRecyclerView(context, attrs);
        // One uniform padding wins over the per-side values; a uniform 8 px with a left padding of
        // 16 px gives 8 px on all four sides. Per-side values apply only when the uniform one is
        // 0, and all zero leaves the padding untouched.
        if (mainPadding != 0) {
            mainRecyclerView.setPadding(
                    mainPadding, mainPadding, mainPadding, mainPadding);
        } else if (mainPaddingTop != 0 || mainPaddingBottom != 0
                || mainPaddingLeft != 0 || mainPaddingRight != 0) {
            mainRecyclerView.setPadding(
                    mainPaddingLeft, mainPaddingTop, mainPaddingRight, mainPaddingBottom);
        } else {
            AppLogger.error(true, TAG,
                    "mainPadding is not setting");
        }
        // Read before recycle, since a recycled TypedArray must not be read again.
        boolean clip = typedArray.getBoolean(7, true);
        typedArray.recycle();
        mainRecyclerView.setClipToPadding(clip);
        contentLayout.addView(mainRecyclerView);
        mainScrollListener = new MainScrollListener(this);
        mainRecyclerView.addOnScrollListener(mainScrollListener);
        // Window manager that adds and removes the floating drag copy.
        tempWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // addViewInLayout attaches the content without asking for a new layout pass, so it can run
        // during construction.
        addViewInLayout(contentLayout, 0, contentLayout.getLayoutParams());
        dragView = new DragView(context);
        setUpTouchListener(context);
        subDialogController = new SubDialogController(this.context, this, attrs);
    }

    /**
     * 创建视图
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public ClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * 创建视图
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    public ClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes  defStyleRes
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClassifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * 创建SafeLayoutRecyclerView
     */
    @NonNull
    public SafeLayoutRecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        // The attribute set is not used; the list is a grid with spanCount columns built by
        // AnimationAndViewUtils. Subclasses may override it.
        return AnimationAndViewUtils.createRecyclerView(
                context, spanCount);
    }

    /**
     * 查找触点下的子view
     *
     * @param recyclerView recyclerView
     * @param event        触摸事件
     * @return 触点下的子view
     */
    public final View findChildUnder(SafeLayoutRecyclerView recyclerView, MotionEvent event) {
        // The event's coordinates must be relative to the given list, since findChildViewUnder
        // works in that list's space.
        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }

    /**
     * Shows the long-press action menu for the selected card: the menu is built once, its entries
     * are switched on or off from the card's drag mode and its transfer and delete support, its
     * width is clamped per screen class, and it is placed above or below the card. A drag mode of
     * 0 without delete support shows nothing.
     */
    public final void showPopupWindow(MotionEvent ev, boolean isMainRegion) {
        inMainRegion = isMainRegion;
        popupPosition = selectedPosition;
        if (deviceActionPopup == null) {
            // Clicks go to the static onDialogButtonClick with this view, which reads the
            // inMainRegion and popupPosition saved above.
            deviceActionPopup = new DeviceActionPopWindow(context,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDialogButtonClick(ClassifyView.this, view);
                        }
                    });
            // The menu is dismissed when its content loses focus; the menu reference itself stays
            // until dismissPopWindow.
            deviceActionPopup.getContentView().setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        AppLogger.info(true, TAG, "showPopupWindow"
                                + " deviceActionWindow dismiss");
                        deviceActionPopup.dismiss();
                    }
                }
            });
        }
        // In the main list the card is popupPosition with sub index -1; in the dialog the card
        // comes from subSelectedPosition and the sub index from getRegionPosition.
        int operationPosition = getOperationPosition(isMainRegion);
        int newRegionPosition = getRegionPosition(isMainRegion);
        // -1 stays for adapters other than DevicesAdapter and falls to the branch that shows every
        // entry.
        int dragMode = -1;
        if (simpleAdapter instanceof DevicesAdapter) {
            DeviceCardList nodes = ((DevicesAdapter) simpleAdapter).groupList;
            dragMode = DeviceDeleteManager.getDragMode(nodes, operationPosition, newRegionPosition);
        }
        // Mode 0 hides both share and shortcut, so without delete support the menu would be empty;
        // the method returns before showing anything.
        if (dragMode == 0) {
            if (!canDeleteAt(isMainRegion)) {
                AppLogger.info(true, TAG, "setWindowLocation not support delete");
                return;
            }
        }
        if (deviceActionPopup.shortcutLayout != null && deviceActionPopup.shareLayout != null
                && deviceActionPopup.divider != null) {
            // Mode 1 shows share only, mode 2 shortcut only, mode 0 neither, and any other value
            // both plus the divider.
            if (dragMode == 1) {
                deviceActionPopup.shortcutLayout.setVisibility(View.GONE);
                deviceActionPopup.shareLayout.setVisibility(View.VISIBLE);
                deviceActionPopup.divider.setVisibility(View.GONE);
            } else if (dragMode == 2) {
                deviceActionPopup.shareLayout.setVisibility(View.GONE);
                deviceActionPopup.shortcutLayout.setVisibility(View.VISIBLE);
                deviceActionPopup.divider.setVisibility(View.GONE);
                deviceActionPopup.hideDividersForDevice();
            } else if (dragMode == 0) {
                deviceActionPopup.shareLayout.setVisibility(View.GONE);
                deviceActionPopup.shortcutLayout.setVisibility(View.GONE);
                deviceActionPopup.divider.setVisibility(View.GONE);
            } else {
                // 默认，显示所有
                deviceActionPopup.shareLayout.setVisibility(View.VISIBLE);
                deviceActionPopup.shortcutLayout.setVisibility(View.VISIBLE);
                deviceActionPopup.divider.setVisibility(View.VISIBLE);
                deviceActionPopup.hideDividersForDevice();
                AppLogger.warn(true, DeviceActionPopWindow.TAG, "show share and short menu");
            }
        }
        if (simpleAdapter instanceof DevicesAdapter) {
            // 是否显示转移
            boolean isDeviceSupportTransfer = false;
            int dragModePosition = isMainRegion ?
                    popupPosition : subDialogController.subSelectedPosition;
            int dragModeNewRegionPosition = getRegionPosition(isMainRegion);
            if (simpleAdapter instanceof DevicesAdapter) {
                DeviceCardList deviceCardList = ((DevicesAdapter) simpleAdapter).groupList;
                if (deviceCardList != null) {
                    // For a main-list card of group type 2 the transfer entry shows when any one
                    // device in the group passes canTransferDevice; null entries and devices
                    // without info are skipped, and an out-of-range position leaves it hidden.
                    if (deviceCardList.getGroupType(dragModePosition) == 2
                            && dragModeNewRegionPosition == -1) {
                        // 折叠卡片下长按处理
                        List<DeviceGroup> cardNodeList = deviceCardList.cardNodeList;
                        if (cardNodeList != null
                                && dragModePosition >= 0
                                && dragModePosition <= cardNodeList.size() - 1) {
                            DeviceGroup cardNode = cardNodeList.get(dragModePosition);
                            if (cardNode != null) {
                                List<HomeDeviceCard> singleCardNodes = cardNode.devices;
                                if (singleCardNodes != null && !singleCardNodes.isEmpty()) {
                                    for (HomeDeviceCard node : singleCardNodes) {
                                        if (node != null
                                                && (node.deviceInfo != null && DeviceCapabilityChecker.canTransferDevice(node.deviceInfo.getDeviceId()))) {
                                            isDeviceSupportTransfer = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Otherwise the single device at the two positions decides; a missing
                        // device hides the entry.
                        HomeDeviceCard node = deviceCardList.getDevice(
                                dragModePosition, dragModeNewRegionPosition);
                        // 非折叠卡片下长按处理
                        if (node != null) {
                            isDeviceSupportTransfer =
                                    (node.deviceInfo != null && DeviceCapabilityChecker.canTransferDevice(node.deviceInfo.getDeviceId()));
                        } else {
                            isDeviceSupportTransfer = false;
                        }
                    }
                }
            }
            if (deviceActionPopup.transferLayout != null) {
                deviceActionPopup.transferLayout.setVisibility(
                        isDeviceSupportTransfer ? View.VISIBLE : View.GONE);
            }
            DeviceCardList deviceCardList =
                    ((DevicesAdapter) simpleAdapter).groupList;
            // Delete visibility and its title come from positionDeleteView, computed for the same
            // positions as above.
            boolean isSupportDelete = canDeleteAt(isMainRegion);
            positionDeleteView(deviceCardList, isSupportDelete, isMainRegion);
            View view = deviceActionPopup.getContentView();
            if (view != null) {
                // Measuring with unspecified specs gives the menu's natural width, which the width
                // rules below compare with the card.
                view.measure(0, 0);
                View v;
                if (isMainRegion) {
                    v = findChildUnder(mainRecyclerView, ev);
                } else {
                    v = findChildUnder(subDialogController.subRecyclerView, ev);
                }
                if (v != null) {
                    DeviceActionPopWindow popup = deviceActionPopup;
                    int itemWidth = v.getMeasuredWidth();
                    int contentWidth = view.getMeasuredWidth();
                    // The popup is as wide as the card unless its content is wider; then it takes
                    // the content width up to a cap (600 dp on a landscape pad, 450 dp on a
                    // portrait or small pad, screen width minus 32 dp otherwise) and is squeezed
                    // to the cap beyond it. On a 360 dp phone the cap is 328 dp, and 200 px
                    // content on a 300 px card gives 300 px.
                    int screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(popup.context);
                    popup.popupWidth = itemWidth;
                    String deviceType = DeviceLayoutUtils.getDeviceType(popup.context);
                    // 根据设备形态限制弹框最大宽度
                    switch (deviceType) {
                        case "pad_land": {
                            int maxWidth = DeviceLayoutUtils.dipToPx(600.0F);
                            if (contentWidth > popup.popupWidth && contentWidth <= maxWidth) {
                                popup.popupWidth = contentWidth;
                            } else if (contentWidth > maxWidth) {
                                popup.popupWidth = maxWidth;
                                popup.adjustForLimitedWidth();
                            } else {
                                popup.popupWidth = itemWidth;
                            }
                            break;
                        }
                        case "pad_port":
                        case "pad_small": {
                            int maxWidth = DeviceLayoutUtils.dipToPx(450.0F);
                            if (contentWidth > popup.popupWidth && contentWidth <= maxWidth) {
                                popup.popupWidth = contentWidth;
                            } else if (contentWidth > maxWidth) {
                                popup.popupWidth = maxWidth;
                                popup.adjustForLimitedWidth();
                            } else {
                                popup.popupWidth = itemWidth;
                            }
                            break;
                        }
                        default: {
                            int maxWidth = DeviceLayoutUtils.dipToPx((float) (screenWidthDp - 32));
                            if (contentWidth > popup.popupWidth && contentWidth <= maxWidth) {
                                popup.popupWidth = contentWidth;
                            } else if (contentWidth > maxWidth) {
                                popup.popupWidth = maxWidth;
                                popup.adjustForLimitedWidth();
                            } else {
                                popup.popupWidth = itemWidth;
                            }
                            break;
                        }
                    }
                    // For a wide language at the default font scale the width rule is overridden:
                    // the layout is squeezed and the popup takes the card width.
                    float fontScale = LanguageUtil.getFontScale();
                    // The 1e-06 tolerance treats any font scale within float rounding of 1.0 as
                    // the default.
                    if (LanguageUtil.isWideLanguage() && Math.abs(fontScale - 1.0F) < 1e-06F) {
                        popup.adjustForLimitedWidth();
                        popup.popupWidth = itemWidth;
                    }
                    popup.setWidth(popup.popupWidth);
                    // Each row stretches to the popup width, so the rows line up whichever width
                    // was chosen.
                    ViewGroup.LayoutParams shortcutParams = popup.shortcutLayout.getLayoutParams();
                    shortcutParams.width = -1;
                    popup.shortcutLayout.setLayoutParams(shortcutParams);
                    ViewGroup.LayoutParams shareParams = popup.shareLayout.getLayoutParams();
                    shareParams.width = -1;
                    popup.shareLayout.setLayoutParams(shareParams);
                    ViewGroup.LayoutParams transferParams = popup.transferLayout.getLayoutParams();
                    transferParams.width = -1;
                    popup.transferLayout.setLayoutParams(transferParams);
                    ViewGroup.LayoutParams deleteParams = popup.deleteLayout.getLayoutParams();
                    deleteParams.width = -1;
                    popup.deleteLayout.setLayoutParams(deleteParams);
                    // setWindowLocation reads the width chosen above back from popupWidth.
                    setWindowLocation(view, v);
                }
            }
        }
    }

    /**
     * 设置删除项的显示和文本
     * @param deviceCardList 设备卡片列表
     * @param isSupportDelete 是否可以删除
     * @param isMainRegion 是否在一级菜单项
     */
    private void positionDeleteView(
            DeviceCardList deviceCardList, boolean isSupportDelete, boolean isMainRegion) {
        // The delete title is set even when the entry is hidden, so it always matches the current
        // card.
        int tempPopupPos = isMainRegion
                ? popupPosition : subDialogController.subSelectedPosition;
        int tempPos = getRegionPosition(isMainRegion);
        if (deviceActionPopup.deleteLayout != null && deviceActionPopup.deleteText != null) {
            if (isSupportDelete) {
                deviceActionPopup.deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deviceActionPopup.deleteLayout.setVisibility(View.GONE);
            }
            deviceActionPopup.deleteText.setText(
                    DeviceDeleteManager.getDeleteDialogTitleRes(deviceCardList, tempPopupPos, tempPos));
        }
    }

    /**
     * 处理设备操作菜单的点击
     * @param classifyView classifyView
     * @param view 被点击的菜单项
     */
    public static void onDialogButtonClick(ClassifyView classifyView, View view) {
        // Acts on the card saved when the popup opened (inMainRegion and popupPosition), not on
        // the current drag. A click without a view or shortcutAndDeleteView is dropped; otherwise
        // the popup is dismissed afterwards, except when delete is pressed with an adapter other
        // than DevicesAdapter.
        if ((view == null) || (classifyView.shortcutAndDeleteView == null)) {
            return;
        }

        int verifyPosition = classifyView.getOperationPosition(classifyView.inMainRegion);
        int newGroupPos = classifyView.getRegionPosition(classifyView.inMainRegion);
        switch (view.getId()) {
            // Share calls collapseGroup for a main-list card and moveGroup with both positions for
            // a dialog item.
            case R.id.share_device_item:
                AppLogger.info(true, TAG, "dealWindowClick click share_device_item");
                if (classifyView.inMainRegion) {
                    classifyView.shortcutAndDeleteView.collapseGroup(verifyPosition);
                } else {
                    classifyView.shortcutAndDeleteView.moveGroup(verifyPosition, newGroupPos);
                }
                break;
            // Shortcut calls removeGroup for a main-list card and swapItems with both positions
            // for a dialog item.
            case R.id.shortcut_device_item:
                AppLogger.info(true, TAG, "dealWindowClick click shortcut_device_item");
                if (classifyView.inMainRegion) {
                    classifyView.shortcutAndDeleteView.removeGroup(verifyPosition);
                } else {
                    classifyView.shortcutAndDeleteView.swapItems(verifyPosition, newGroupPos);
                }
                break;
            case R.id.delete_device_item:
                if (!(classifyView.simpleAdapter instanceof DevicesAdapter)) {
                    return;
                }
                AppLogger.info(true, TAG, "dealWindowClick click delete_device_item");
                if (classifyView.inMainRegion) {
                    DeviceDeleteManager deleteManager = DeviceDeleteManager.getInstance();
                    Context context = classifyView.context;
                    DeviceCardList cardList = ((DevicesAdapter) classifyView.simpleAdapter).groupList;
                    AppLogger.info(true, "fq3", "deleteMainPositionDevice");
                    // A main-list delete passes -1 as the sub index, the same value
                    // getRegionPosition gives for the main list.
                    deleteManager.deleteSubPositionDevice(context, cardList, verifyPosition, -1);
                } else {
                    DeviceDeleteManager.getInstance().deleteSubPositionDevice(
                            classifyView.context,
                            ((DevicesAdapter) classifyView.simpleAdapter).groupList,
                            verifyPosition,
                            newGroupPos);
                }
                break;
            case R.id.transfer_device_item:
                // Unlike delete, a non-device adapter here still falls through to the popup
                // dismiss.
                if (!(classifyView.simpleAdapter instanceof DevicesAdapter)) {
                    break;
                }
                AppLogger.info(true, TAG, "dealWindowClick click transfer_device_item");
                if (classifyView.inMainRegion) {
                    transferMainPositionDevice(classifyView, verifyPosition);
                } else {
                    DeviceDeleteManager.getInstance().transferSubPositionDevice(classifyView.context,
                            ((DevicesAdapter) classifyView.simpleAdapter).groupList, verifyPosition, newGroupPos);
                }
                break;
            default:
                AppLogger.info(true, TAG, "dealWindowClick click other");
                break;
        }
        classifyView.dismissPopWindow();
    }

    /**
     * Transfers a main-list card: group type 1 goes straight to the manager with sub index -1, any
     * other type collects the ids of the group's transferable devices and starts category
     * management for the group. Unless context or card list is missing, the manager keeps the card
     * list afterwards.
     */
    private static void transferMainPositionDevice(ClassifyView classifyView, int mainPosition) {
        DeviceDeleteManager manager = DeviceDeleteManager.getInstance();
        Context context = classifyView.context;
        DeviceCardList cardList = ((DevicesAdapter) classifyView.simpleAdapter).groupList;
        if (context == null || cardList == null) {
            AppLogger.warn(true, "fq3", "transferMainPositionDevice context is null");
            return;
        }
        int groupType = cardList.getGroupType(mainPosition);
        AppLogger.info(true, "fq3", "transferMainPositionDevice groupType = ", groupType,
                " mainPosition = ", mainPosition);
        if (groupType == 1) {
            manager.transferSubPositionDevice(context, cardList, mainPosition, -1);
        } else {
            List<DeviceGroup> cardNodeList = cardList.cardNodeList;
            if (cardNodeList == null) {
                AppLogger.warn(true, "fq3", "transferFolderDevice cardNodeList is null");
            } else if (mainPosition >= 0 && mainPosition < cardNodeList.size()) {
                DeviceGroup cardNode = cardNodeList.get(mainPosition);
                if (cardNode == null) {
                    AppLogger.warn(true, "fq3", "transferFolderDevice cardNode is null");
                } else {
                    List<HomeDeviceCard> singleCardNodes = cardNode.devices;
                    if (singleCardNodes == null) {
                        AppLogger.warn(true, "fq3", "transferFolderDevice singleCardNodes is null");
                    } else {
                        // The list comes from a helper that also logs the device count; null
                        // devices and devices that cannot transfer are left out, and an empty list
                        // still starts category management.
                        ArrayList list = StringUtils2.logAndCreateList(true, "fq3",
                                new Object[] {"transferFolderDevice singleCardNodes.size() = ", singleCardNodes.size()});
                        for (HomeDeviceCard node : singleCardNodes) {
                            if (node == null) {
                                AppLogger.warn(true, "fq3", "transferFolderDevice singleCardNode is null");
                                continue;
                            }
                            if (!(node.deviceInfo != null && DeviceCapabilityChecker.canTransferDevice(node.deviceInfo.getDeviceId()))) {
                                AppLogger.warn(true, "fq3", "transferFolderDevice not supported transferred");
                                continue;
                            }
                            list.add(node.deviceInfo.getDeviceId());
                        }
                        String currentHomeId = DataBaseApi.getCurrentHomeId();
                        String cardId = cardNode.getCardId();
                        // The stored card order of the current home.
                        Map<String, DeviceCardSeq> seqMap = CloudAccountManager.INSTANCE.getCleaner().deviceSeqLocalMap;
                        // The folder's transferable device ids go to the category manager with the
                        // folder as their group and its stored order entry.
                        manager.startCategoryManage(context, currentHomeId, cardId,
                                seqMap != null ? seqMap.get(cardId) : null, list);
                    }
                }
            } else {
                AppLogger.warn(true, "fq3", "transferFolderDevice mainPosition is invalid");
            }
        }
        // Set on every path past the null check, including an invalid position.
        manager.cardNodeList = cardList;
    }

    /**
     * 设置操作窗口的位置
     *
     * @param popupView popupView
     * @param view 触点view
     */
    private void setWindowLocation(View popupView, View view) {
        // Anchors the menu to the touched card: in the right half of the screen its right edge
        // lines up with the card's, otherwise its left edge does. A card at x 700, 300 wide, with
        // a 400 px popup on a 1080 px screen gives x 600.
        int[] location = new int[2];
        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(anchorLocation);
        int screenWidth = CommonLibUtil.getScreenWidth(view.getContext());
        // 需要再调一次获取popupView的宽高，不然popupView的宽高为0
        popupView.measure(0, 0);
        int popupWidth = deviceActionPopup.popupWidth;
        int popupHeight = popupView.getMeasuredHeight();
        int anchorHeight = view.getHeight();
        // The menu sits above the card unless its top would fall within 56 dp of the screen top;
        // then it goes below with an upward background. A card top of 150 with a 200 px menu gives
        // -50, so y becomes 150 plus the card height.
        if (anchorLocation[0] > screenWidth / 2) {
            int anchorWidth = view.getWidth();
            // 位于右侧
            location[0] = anchorLocation[0] + anchorWidth - popupWidth;
            location[1] = anchorLocation[1] - popupHeight;
            if (location[1] < DeviceLayoutUtils.dipToPx(56.0F)) {
                location[1] = anchorLocation[1] + anchorHeight;
                // 更换popup的背景
                popupView.setBackgroundResource(R.drawable.device_action_menu_up_right);
            } else {
                popupView.setBackgroundResource(R.drawable.device_action_menu_right_bg);
            }
        } else {
            // 位于左侧
            location[0] = anchorLocation[0];
            location[1] = anchorLocation[1] - popupHeight;
            if (location[1] < DeviceLayoutUtils.dipToPx(56.0F)) {
                location[1] = anchorLocation[1] + anchorHeight;
                // 更换popup的背景
                popupView.setBackgroundResource(R.drawable.device_action_menu_up_left);
            } else {
                popupView.setBackgroundResource(R.drawable.device_action_menu_left_bg);
            }
        }
        // Non-focusable with a transparent window background, so only the menu's own drawable
        // shows.
        deviceActionPopup.setFocusable(false);
        deviceActionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // x goes through the same convertX the drag copy uses; y is used as is.
        int x = (int) subDialogController.convertX(JsonUtils.toFloat(location[0]));
        int y = location[1];
        AppLogger.warn(true, TAG, "setAddViewLocation location：x = ", x, ",y = ", y);
        // update repeats the position after showing; a BadTokenException, raised when the window
        // token is invalid, is logged and the menu stays hidden.
        try {
            deviceActionPopup.showAtLocation(
                    mainRecyclerView, Gravity.NO_GRAVITY, x, y);
            deviceActionPopup.update(x, y, -1, -1, true);
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG,
                    "Unable to add window -- token null is not valid");
        }
    }

    /**
     * 取消Device Action菜单
     */
    public void dismissPopWindow() {
        // Only a showing menu is dropped and its position reset; a menu that already hid itself on
        // focus loss keeps its reference.
        AppLogger.info(true, TAG, "dismissPopWindow mDeviceActionWindow dismiss");
        if (deviceActionPopup != null && deviceActionPopup.isShowing()) {
            deviceActionPopup.dismiss();
            popupPosition = 0;
            deviceActionPopup = null;
        }
    }

    /**
     * 设置触摸监听事件
     *
     * @param context Context
     */
    private void setUpTouchListener(Context context) {
        // 主区域内的事件总入
        mainGestureDetector =
                new GestureDetectorCompat(context, new DragGestureListener(this, context));
        // Reaches by reflection through GestureDetectorCompat to the platform GestureDetector
        // inside its nested implementation, and raises mTouchSlopSquare to 35 squared when it is
        // 24 squared or more, so the finger must move further before the main detector sees a
        // scroll. 32 squared (1024) becomes 1225; 20 squared (400) stays.
        try {
            Field field = GestureDetectorCompat.class.getDeclaredField("mImpl");
            field.setAccessible(true);
            Object mAccurateGestureDetector = field.get(mainGestureDetector);
            // Access is switched off again after each read or write.
            field.setAccessible(false);
            Class[] classS = GestureDetectorCompat.class.getDeclaredClasses();
            for (Class classT : classS) {
                if (classT != null) {
                    String name = classT.getCanonicalName();
                    // Only the nested class whose name contains that implementation marker is
                    // used; if none matches, the slop stays as it was.
                    if (name != null && name.contains("GestureDetectorCompatImplJellybeanMr2")) {
                        Field mDetector = classT.getDeclaredField("mDetector");
                        mDetector.setAccessible(true);
                        mAccurateGestureDetector = mDetector.get(mAccurateGestureDetector);
                        mDetector.setAccessible(false);
                        Field touchSlopSquare = GestureDetector.class.getDeclaredField("mTouchSlopSquare");
                        touchSlopSquare.setAccessible(true);

                        Object rawValue = touchSlopSquare.get(mAccurateGestureDetector);
                        AppLogger.warn(false, TAG, " rawValue =", rawValue);
                        if (rawValue instanceof Integer) {
                            if ((Integer) rawValue >= 24 * 24) { // 提升SDK拖动最小距离参数
                                touchSlopSquare.set(mAccurateGestureDetector, 35 * 35);
                            }
                        }
                        touchSlopSquare.setAccessible(false);
                        break;
                    }
                }
            }
        } catch (NoSuchFieldException noSuchFieldException) {
            AppLogger.error(true, TAG, "no such field error");
        } catch (IllegalAccessException illegalAccessException) {
            AppLogger.error(true, TAG, "illegal access error");
        }
        // Main-list touches go through mainItemTouchListener, which setAdapter(BaseMainAdapter)
        // registers; the dialog list uses subGestureDetector and subItemTouchListener.
        mainItemTouchListener = new MainItemTouchListener(this);
        // 副区域内的事件总入
        subGestureDetector = new GestureDetectorCompat(context, new SubGestureListener(this));
        subItemTouchListener = new SubItemTouchListener(this);
    }

    /**
     * Card index the popup acts on: popupPosition in the main list, subSelectedPosition in the
     * dialog.
     */
    public final int getOperationPosition(boolean isMainRegion) {
        return isMainRegion ? popupPosition : subDialogController.subSelectedPosition;
    }

    /**
     * -1 in the main list; in the dialog the item index across pages, so page 2 with 9 items per
     * page and popupPosition 4 gives 22.
     */
    public final int getRegionPosition(boolean isMainRegion) {
        return isMainRegion ? -1 :
                subDialogController.currentPage * subDialogController.pageSize + popupPosition;
    }

    /**
     * False for any adapter other than DevicesAdapter; otherwise DeviceDeleteManager decides from
     * the card list and both positions.
     */
    public final boolean canDeleteAt(boolean isMainRegion) {
        int operationPosition = getOperationPosition(isMainRegion);
        int newGroupPos = getRegionPosition(isMainRegion);

        if (!(simpleAdapter instanceof DevicesAdapter)) {
            return false;
        }
        return DeviceDeleteManager.isDeleteSupported(
                ((DevicesAdapter) simpleAdapter).groupList, operationPosition, newGroupPos);
    }

    /**
     * 打开二级弹框，已打开时关闭
     *
     */
    private boolean mainViewClick() {
        // Toggles the secondary dialog: an existing dialog is dismissed, otherwise a new one is
        // built for pressedPosition, wired to its controller, shown and filled. Returns true
        // either way.
        AppLogger.warn(true, TAG, "onAnimationEnd");
        // pressedView is used before the null check below, so it must be set; its press scale is
        // cleared first.
        pressedView.setScaleX(1f);
        pressedView.setScaleY(1f);
        SubDialogController controller = subDialogController;
        if (controller.subDialog != null) {
            controller.dismissSubDialog(true);
        } else {
            // 计算弹框动画的起点和终点
            View clickedView = pressedView;
            Context viewContext = context;
            if (viewContext != null && clickedView != null) {
                int width = clickedView.getWidth();
                int height = clickedView.getHeight();
                int[] location = new int[2];
                clickedView.getLocationOnScreen(location);
                Point animStart = controller.startPoint;
                // The open animation runs from the card centre to the screen centre; a 200x200
                // card at (100,400) on a 1080x2340 screen gives start (200,500) and end
                // (540,1170).
                animStart.x = width / 2 + location[0];
                animStart.y = height / 2 + location[1];
                WindowManager windowManager =
                        (WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE);
                Point screenSize = new Point();
                windowManager.getDefaultDisplay().getRealSize(screenSize);
                Point animEnd = controller.endPoint;
                animEnd.x = screenSize.x / 2;
                animEnd.y = screenSize.y / 2;
            } else {
                AppLogger.warn(true, "uq3", "calcStartPointEndPoint pressedView or context is null");
            }
            // A new dialog starts out of edit mode on page 0 with scroll state 0.
            int position = pressedPosition;
            controller.isEditing = false;
            controller.currentPage = 0;
            controller.scrollState = 0;
            ViewTransitionListener subListener = controller.subTransitionListener;
            // The controller's own transition listener is added only once, so repeated openings do
            // not repeat its callbacks.
            if (!controller.transitionListeners.contains(subListener)) {
                controller.transitionListeners.add(subListener);
            }
            // The newer theme is used when the app asks for it or the device maker matches one
            // specific name.
            SubDialog dialog = new SubDialog(controller.context,
                    !AppContextHelper.isNewThemeRequired() && !TextUtils.equals(Build.MANUFACTURER, "OnePlus")
                            ? R.style.ClassifyViewTheme : R.style.ClassifyViewThemeNew);
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setSoftInputMode(48);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.height = -1;
            attributes.width = -1;
            attributes.gravity = 17;
            attributes.type = 1000;
            // The dialog can be closed by back or by touching outside, and the key listener routes
            // keys to the controller.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(new SubKeyListener(controller));
            controller.subDialog = dialog;
            View subContent = controller.classifyView.getSubContent();
            // Without a ViewGroup from getSubContent no content is set up or shown, yet groupId is
            // still fetched and the dialog updated below.
            if (!(subContent instanceof ViewGroup)) {
                AppLogger.warn(true, "uq3", "initSubDialog subContent not instanceof ViewGroup");
            } else {
                ViewGroup group = (ViewGroup) subContent;
                controller.devicesAnimLayout = (LinearLayout) group.findViewById(R.id.smarthome_devices_1_anim);
                controller.pageIndicator = (HwDotsPageIndicator) group.findViewById(R.id.dot_layout);
                controller.groupNameEdit =
                        (SubContentTitleEditText) group.findViewById(R.id.smarthome_devices_1_groupname_new);
                controller.cancelButton = (ImageButton) group.findViewById(R.id.ic_main_cancel_new);
                ((LinearLayout) group.findViewById(R.id.sub_wrap_container))
                        .setPaddingRelative(DeviceLayoutUtils.dipToPx(0.0F), 0, DeviceLayoutUtils.dipToPx(0.0F), 0);
                // dialogLayout is static on SubDialogController, so it refers to the latest
                // dialog's layout.
                SubDialogController.dialogLayout =
                        (RelativeLayout) group.findViewById(R.id.smarthome_devices_1_dialog);
                FrameLayout dialogBackground = (FrameLayout) group.findViewById(R.id.sub_dialog_bg);
                if (BlurOutlineHelper.isOutlineSupported()) {
                    dialogBackground.setVisibility(View.VISIBLE);
                }
                controller.cancelButton.setVisibility(View.GONE);
                controller.cancelButton.setOnClickListener(new SubCancelClickListener(controller));
                controller.groupNameEdit.setFocusableInTouchMode(true);
                // One callback handles both focus and text changes of the name field, bound to the
                // pressed card's position.
                SubDialogController.GroupNameCallback nameCallback = controller.new GroupNameCallback(position);
                controller.groupNameEdit.setOnFocusChangeCallback(nameCallback);
                controller.groupNameEdit.setOnTextChangeCallback(nameCallback);
                WindowManager subWindowManager =
                        (WindowManager) controller.context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                subWindowManager.getDefaultDisplay().getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                // The content is as wide as the display.
                group.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, -2));
                controller.subDialog.setContentView(group);
                Window window = controller.subDialog.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(1280);
                decorView.setZ(0.0F);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                window.setLayout(-1, -1);
                controller.viewPager = (SubContainerViewPager) group.findViewById(R.id.sub_container);
                // Size and pages are set before the page-change listener is attached.
                controller.updateDialogSize();
                controller.updatePager();
                HwViewPager viewPager = controller.viewPager;
                if (viewPager != null) {
                    viewPager.addOnPageChangeListener(controller.pageChangeListener);
                }
                // The same callback object handles both the enter and the exit animation.
                SubDialogController.DialogAnimationCallback animationCallback =
                        controller.new DialogAnimationCallback(group);
                SubDialog callbackDialog = controller.subDialog;
                callbackDialog.enterAnimationCallback = animationCallback;
                callbackDialog.exitAnimationCallback = animationCallback;
                controller.setTitleEditable(false);
                AppLogger.info(true, "uq3", "initSubDialog add entry exit animation");
                SubDialog animDialog = controller.subDialog;
                // The dialog takes the depth layer, its views and the start and end points, so its
                // own animation runs from the card to the screen centre.
                animDialog.animationViews = controller.animationViews;
                animDialog.mainLayer = controller.mainLayer;
                Point startPoint = controller.startPoint;
                Point endPoint = controller.endPoint;
                AppLogger.info(true, SubDialog.TAG, "createAnimateRect");
                animDialog.startPoint = startPoint;
                animDialog.endPoint = endPoint;
                animDialog.animLayout = (LinearLayout) group.findViewById(R.id.smarthome_devices_1_anim);
                // DialogLayoutListener is registered on the animated layout's tree observer, so it
                // runs after layout passes.
                animDialog.animLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new DialogLayoutListener(animDialog));
                animDialog.animationDispatcher = DepthAnimationDispatcher.getInstance();
                ViewGroup mainLayer = animDialog.mainLayer;
                if (mainLayer instanceof DepthAnimationView) {
                    animDialog.depthView = (DepthAnimationView) mainLayer;
                }
                DepthAnimationDispatcher dispatcher = animDialog.animationDispatcher;
                DepthAnimationView depthView = animDialog.depthView;
                // The shared dispatcher's targets are replaced with this dialog and its depth
                // view; depthView is set only when mainLayer is a DepthAnimationView.
                dispatcher.targets.clear();
                dispatcher.targets.add(animDialog);
                dispatcher.targets.add(depthView);
                // The cancel listener is bound to the pressed card's position.
                controller.subDialog.setOnCancelListener(controller.new DialogCancelListener(position));
                SubDialogController.DismissCallback dismissCallback = controller.new DismissCallback(null);
                SubDialog shownDialog = controller.subDialog;
                shownDialog.dismissCallback = dismissCallback;
                shownDialog.show();
                // Without outline support the theme's dialog background is used; with it, a valid
                // cached blur bitmap becomes the background at alpha 0.05, and an invalid one
                // leaves the background unchanged.
                if (!BlurOutlineHelper.isOutlineSupported()) {
                    SubDialogController.dialogLayout.setBackground(
                            ThemeManager.getInstance().getDialogBackground(controller.context));
                } else {
                    Bitmap blurBitmap = BitmapUtils2.cachedBitmap;
                    if (BitmapUtils2.isValid(blurBitmap)) {
                        Resources resources = AppContextHelper.getAppContext().getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, blurBitmap);
                        SubDialogController.dialogLayout.setBackground(drawable);
                        SubDialogController.dialogLayout.setAlpha(0.05F);
                    }
                }
            }
            AppLogger.warn(true, TAG, "mMainGestureDetector---setUpTouchListener, onSingleTapUp...2");
            // Needs shortcutAndDeleteView to be set; the group id and dialog contents follow
            // pressedPosition.
            groupId = shortcutAndDeleteView.getGroupId(pressedPosition);
            subDialogController.updateSubDialog(pressedPosition);
        }
        return true;
    }

    /**
     * 拖动过程监听，移动dragView
     *
     * @param event 触摸事件
     */
    public static void handleTouchEvent(ClassifyView classifyView, MotionEvent event) {
        // Drives a drag from the raw touch stream: up and cancel end it, move updates it, and
        // pointer-up switches the tracked pointer. Every event reaches the main gesture detector
        // once a card is selected.
        if (event == null) {
            AppLogger.error(true, TAG, "onTouchEvent event is null");
            return;
        }
        int action = event.getAction();
        // Any ACTION_UP closes the secondary dialog, even when no card is selected.
        if (action == MotionEvent.ACTION_UP) {
            classifyView.subDialogController.dismissSubDialog(true);
        }

        if (classifyView.selectedView == null) {
            AppLogger.error(true, TAG, "onTouchEvent mSelected is null");
            return;
        }

        classifyView.dragView.setAlpha(1F); // 防止布局改变，透明度变化
        classifyView.mainGestureDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float x = 0f;
                float y = 0f;
                // If the pointer lookup throws, x and y stay 0 and are still passed to
                // onDragRelease.
                try {
                    x = event.getX(classifyView.activePointerId);
                    y = event.getY(classifyView.activePointerId);
                } catch (IllegalArgumentException illegalArgumentException) {
                    AppLogger.error(false, TAG, "illegal argument");
                }
                classifyView.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (classifyView.velocityTracker != null) {
                    classifyView.velocityTracker.recycle();
                    classifyView.velocityTracker = null;
                }
                AppLogger.warn(true, TAG, "sub action up or cancel");
                // An unknown region means the pick-up animation has not fixed the region yet;
                // pendingRecover makes that animation return the card when it finishes.
                if (classifyView.region == 0) {
                    AppLogger.warn(true, TAG, "sub action up or cancel UNKNOWN_REGION");
                    classifyView.pendingRecover = true;
                }
                if ((classifyView.region & 1) != 0) {
                    if (classifyView.inMergeState) {
                        classifyView.inMergeState = false;
                        AppLogger.warn(true, TAG, "inMergeState9 = ", classifyView.inMergeState);
                        // Takes the queued target; when the queue is empty or the card would merge
                        // into itself, the method returns without animation, state change or
                        // release callback.
                        if (classifyView.isMergeTargetSelected()) {
                            return;
                        }
                        boolean hasMergeToSubSuccess = false;
                        // If either card can merge into the secondary dialog, the copy flies back
                        // and the merge is cancelled instead of animating into the target.
                        if (classifyView.subDialogController != null && classifyView.mergeHandler != null
                                && (classifyView.subDialogController.canMergeToSub(classifyView.mergeTargetPosition)
                                || classifyView.subDialogController.canMergeToSub(classifyView.selectedPosition))) {
                            classifyView.doRecoverAnimation();
                            classifyView.mergeHandler.onMergeCancel(classifyView.mainRecyclerView,
                                    classifyView.selectedPosition, classifyView.mergeTargetPosition);
                            hasMergeToSubSuccess = true;
                        }
                        if (hasMergeToSubSuccess) {
                            return;
                        }
                        MergeInfo mergeInfo = classifyView.mergeHandler.getMergeInfo(classifyView.mainRecyclerView,
                                classifyView.selectedPosition, classifyView.mergeTargetPosition);
                        RecyclerView.ViewHolder target = classifyView.mainRecyclerView
                                .findViewHolderForAdapterPosition(classifyView.mergeTargetPosition);
                        // The merge animation also needs the target on screen, merge info from the
                        // handler, and a target other than the dragged card itself.
                        if (target == null || mergeInfo == null || target.itemView == classifyView.selectedView) {
                            AppLogger.error(true, TAG, "subPointUp target is null return or mergeInfo == null ");
                            return;
                        }
                        classifyView.animateToMergeTarget(mergeInfo, target);
                    } else {
                        classifyView.doRecoverAnimation();
                    }
                    // state and onDragRelease follow both the merge animation and the plain
                    // return, but none of the early returns above.
                    classifyView.state = 2;

                    List<ViewTransitionListener> viewTransitionListenerList =
                            classifyView.subDialogController.transitionListeners;
                    for (ViewTransitionListener listener : viewTransitionListenerList) {
                        if (listener != null) {
                            listener.onDragRelease(classifyView, x, y, 1);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = 0f;
                float y = 0f;
                try {
                    x = event.getX(classifyView.activePointerId);
                    y = event.getY(classifyView.activePointerId);
                } catch (IllegalArgumentException illegalArgumentException) {
                    AppLogger.error(false, TAG, "illegal argument");
                }
                // A move under 1 px from the touch-down point is ignored, and nothing moves while
                // the region is unknown; the merge-cancel check below still runs.
                double moveDistance = Math.hypot(x - classifyView.touchDownX, y - classifyView.touchDownY);
                if (moveDistance < 1.0) {
                    AppLogger.info(false, TAG, "ClassifyView dragUpdateNew move too low ,return");
                } else if (classifyView.region != 0) {
                    if (classifyView.velocityTracker != null) {
                        classifyView.velocityTracker.addMovement(event);
                    }
                    classifyView.dragDeltaX = x - classifyView.touchDownX;
                    classifyView.dragDeltaY = y - classifyView.touchDownY;

                    int newHeight = classifyView.selectedView.getHeight();
                    int newWidth = classifyView.selectedView.getWidth();
                    // Dragging beyond a quarter of the card's width or height closes the action
                    // popup; for a 200x160 card that is more than 50 px sideways or 40 px
                    // vertically.
                    if (Math.abs(classifyView.dragDeltaX) > JsonUtils.toFloat(newWidth / 4)
                            || Math.abs(classifyView.dragDeltaY) > newHeight / 4) {
                        classifyView.dismissPopWindow();
                    }
                    // Order: place the copy, swap or merge under it, then run one auto-scroll step
                    // at once; removing the posted runnable first keeps a single scroll loop.
                    classifyView.updateDragViewPosition(event, true);
                    classifyView.moveIfNecessary(classifyView.selectedView);
                    classifyView.removeCallbacks(classifyView.scrollRunnable);
                    classifyView.scrollRunnable.run();

                    List<ViewTransitionListener> viewTransitionListenerList =
                            classifyView.subDialogController.transitionListeners;
                    if (classifyView.dragCallbacksEnabled) {
                        for (ViewTransitionListener listener : viewTransitionListenerList) {
                            if (listener != null) {
                                listener.onDragging(classifyView, x, y, 1);
                            }
                        }
                    }
                }
                float eventY = event.getY();
                // An event y below -20, above this view's top, cancels every queued merge and
                // shrinks the copy back, even on a move too small to drag.
                boolean isMergeValid = eventY < -20.0f;

                AppLogger.warn(true, TAG, "is merge valid =", isMergeValid);

                if (isMergeValid && (!classifyView.mergeQueue.isEmpty()) && classifyView.inMergeState) {
                    while (!classifyView.mergeQueue.isEmpty()) {
                        int mMergeTarget = classifyView.getMergeQueueValue();
                        if (mMergeTarget != -1) {
                            classifyView.mergeHandler.onMergeCancel(classifyView.mainRecyclerView,
                                    classifyView.selectedPosition, mMergeTarget);
                        }
                    }
                    classifyView.inMergeState = false;
                    // 还原dragView的缩放
                    classifyView.dragView.animate().scaleX(classifyView.restoreScaleX)
                            .scaleY(classifyView.restoreScaleY).start();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, the drag may switch to another pointer.
                classifyView.updateActivePointer(event);
                break;
            }
            default: {
            }
        }
    }

    /**
     * 更新ActivePointer
     *
     * @param event event
     */
    public final void updateActivePointer(MotionEvent event) {
        // If the lifting finger is the tracked one, tracking moves to index 1 when index 0 lifts
        // and to index 0 otherwise; other lifts change nothing.
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * 通知DragMove
     */
    public final void notifyDragMove() {
        // Notifies every non-null transition listener with the touch-down point, not the current
        // one.
        for (ViewTransitionListener viewTransitionListener : subDialogController.transitionListeners) {
            if (viewTransitionListener != null) {
                viewTransitionListener.onDragMove(this, selectedView, touchDownX, touchDownY, 1);
            }
        }
    }

    /**
     * 更新DragView位置
     *
     * @param event 触摸事件
     */
    public final void updateDragViewPosition(MotionEvent event, boolean isMainRegion) {
        // Places the copy under the finger: x is the converted left minus the grip offset, 4% of
        // the card width and the app's horizontal offset; y is rawY minus the grip and 4% of the
        // height. The 4% keeps the 1.08 pick-up zoom centred, 8 px for a 200 px card.
        RelativeLayout dragViewRtl = dragView;
        final float motionLeft = subDialogController.convertX(getMotionLeft(event, isMainRegion));
        dragViewRtl.setX(motionLeft - touchOffsetX
            - (selectedView.getWidth() * 0.04F) - AppContextHelper.getInstance().offsetX);
        dragView.setY(event.getRawY() - touchOffsetY - (selectedView.getHeight() * 0.04F));
    }

    /**
     * 获取拖拽组件距离左边框的距离
     *
     * @param event        event
     * @param isMainRegion isMainRegion
     * @return 拖拽组件距离左边框的距离
     */
    private float getMotionLeft(MotionEvent event, boolean isMainRegion) {
        // On a pad whose list starts more than 200 px from the screen's left edge, the left is the
        // event x plus the list's screen x; otherwise, and on every phone, it is the raw screen x.
        float motionLeft;
        if (DeviceLayoutUtils.isPad()) {
            int[] location = new int[2];
            if (isMainRegion) {
                // 首页区域
                mainRecyclerView.getLocationOnScreen(location);
            } else {
                // 二级菜单区域
                location = subDialogController.getSubRecyclerViewLocation();
            }
            if (location[0] > 200) {
                motionLeft = event.getX() + location[0];
            } else {
                motionLeft = event.getRawX();
            }
        } else {
            motionLeft = event.getRawX();
        }
        return motionLeft;
    }

    /**
     * Auto-scrolls the list under the drag near an edge: computes a step from the drag position,
     * scrolls, lets moveIfNecessary react, then reposts itself for the next frame until a step
     * yields no scroll, which clears inScrollMode.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (selectedView != null) {
                boolean doScroll = false;

                SafeLayoutRecyclerView targetRv = null;
                // With both region bits set the dialog list wins, since it is checked second.
                if ((region & 1) != 0) {
                    targetRv = mainRecyclerView;
                }
                // point in sub zone
                if ((region & 2) != 0) {
                    targetRv = subDialogController.subRecyclerView;
                }

                if (targetRv != null) {
                    long now = System.currentTimeMillis();
                    long deltaT = lastScrollTime == Long.MIN_VALUE ? 0 : now - lastScrollTime;
                    int[] rvLocation = new int[2];
                    int scrollY = 0;
                    RecyclerView.LayoutManager mLayoutManager = targetRv.getLayoutManager();
                    targetRv.getLocationOnScreen(rvLocation);
                    // Upward the step is drag y minus a third of the card, kept when dragging up
                    // and negative; downward it is drag y minus the card height, kept only when
                    // positive and the card's lower third passes the list bottom. A 300 px card
                    // starting at y 100 with delta -50 gives 50 - 100 = -50, an upward scroll.
                    if (mLayoutManager.canScrollVertically()) {
                        int dragY = (int) (startY + dragDeltaY);
                        scrollY = dragY - selectedView.getHeight() / 3;
                        // 向上拖出顶部时保持scrollY
                        if (!(dragDeltaY < 0 && scrollY < 0)) {
                            if (dragDeltaY > 0) {
                                scrollY = dragY - selectedView.getHeight();
                                // A list 2000 px tall at screen y 200 with a 300 px card at drag y
                                // 1800: 100 + 1800 > 1800, so the step 1500 is passed on.
                                boolean isOverBottom = selectedView.getHeight() / 3 + dragY
                                        > targetRv.getHeight() - rvLocation[1];
                                if (scrollY > 0 && isOverBottom) {
                                    int[] lastItemLocation = new int[2];
                                    int itemCount = targetRv.getChildCount();
                                    if (itemCount > 0) {
                                        View lastChild = targetRv.getChildAt(itemCount - 1);
                                        lastChild.getLocationOnScreen(lastItemLocation);
                                    }
                                } else {
                                    scrollY = 0;
                                }
                            } else {
                                AppLogger.error(true, TAG, "scrolly not setting");
                                scrollY = 0;
                            }
                        }
                    }
                    int hoveringViewHeight = selectedView.getHeight();
                    if (scrollY != 0) {
                        // The raw step is eased by AnimationAndViewUtils from the card height and
                        // the time since the first scroll.
                        scrollY = AnimationAndViewUtils.interpolateOutOfBoundsScroll(
                                hoveringViewHeight, scrollY, deltaT);
                    }
                    if (scrollY != 0) {
                        if (lastScrollTime == Long.MIN_VALUE) {
                            lastScrollTime = now;
                        }
                        // Small upward steps are dropped; a downward step may first hide the app
                        // bar, and nothing scrolls while the app bar still counts as visible.
                        if (scrollY <= -NO_SCROLL_SWAP_REDUCTION || scrollY >= 0) {
                            if (scrollY >= 0 && appBarLayoutVisible
                                    && ViewScrollHelper.canHideAppBar(appBarLayout, scrollY, verticalOffset)) {
                                appBarLayoutVisible = false;
                            }
                            if (!appBarLayoutVisible) {
                                targetRv.scrollBy(0, scrollY);
                                doScroll = true;
                            }
                        }
                    }
                }
                if (doScroll) {
                    inScrollMode = true;
                    if (selectedView != null) {
                        moveIfNecessary(selectedView);
                    }
                    // Reposts for the next animation frame; removing first avoids two queued
                    // copies.
                    removeCallbacks(scrollRunnable);
                    ViewCompat.postOnAnimation(ClassifyView.this, this);
                    return;
                }
            }
            // Reached whenever this step did not scroll, including when no card is selected.
            inScrollMode = false;
        }
    };

    /**
     * 拖动时按需交换或合并
     *
     * @param draggingView 选中View
     */
    public final void moveIfNecessary(View draggingView) {
        // Swaps or merges the dragged card with the card it overlaps most, in whichever region
        // bits are set. Truncated positions feed the overlap choice and rounded ones the candidate
        // search.
        int startX = ObjectConvertUtil.doubleToInt(this.startX + dragDeltaX);
        int startY = (int) (this.startY + dragDeltaY);
        AppLogger.info(true, TAG, "moveIfNecessary x = ", startX, " y =", startY);
        int roundStartX = Math.round(this.startX + dragDeltaX);
        int RoundStartY = Math.round(this.startY + dragDeltaY);

        if ((region & 2) != 0) {
            AppLogger.warn(true, TAG, "moveIfNecessary IN_SUB_REGION");
            View swap = null;

            List<View> swapTargets = AnimationAndViewUtils.findSwapTargets(
                roundStartX, RoundStartY, draggingView,
                subDialogController.subRecyclerView, subDialogController.subMergeHandler);
            // With no candidate or no overlapping view in the dialog, the method returns and the
            // main-list part is skipped too.
            if (swapTargets.size() == 0) {
                swap = null;
                AppLogger.error(true, TAG, "moveIfNecessary swapTargets.size() == 0");
            } else {
                swap = AnimationAndViewUtils.findMaxOverlapView(draggingView, swapTargets, startX, startY);
                if (swap == null) {
                    AppLogger.error(true, TAG, "moveIfNecessary target == null");
                }
            }
            if (swap == null) {
                AppLogger.error(true, TAG, "The target view is null");
                return;
            }
            int targetPosition = subDialogController.subRecyclerView.getChildAdapterPosition(swap);
            DragMoveInfo info = new DragMoveInfo();
            info.selectedView = selectedView;
            info.targetView = swap;
            info.selectedPosition = selectedPosition;
            info.targetPosition = targetPosition;

            // 进入移动状态
            int state = subDialogController.subMergeHandler.getMoveState(info, startX, startY, velocityTracker);

            // In the dialog only move state 1 is handled: if the handler accepts the move, the
            // selection follows to the target position and its view.
            if (state == 1
                && subDialogController.subMergeHandler.onMove(selectedPosition, targetPosition)) {
                selectedPosition = targetPosition;
                RecyclerView.ViewHolder viewHolder =
                    subDialogController.subRecyclerView.findViewHolderForAdapterPosition(targetPosition);
                if (viewHolder != null) {
                    selectedView = viewHolder.itemView;
                }
                subDialogController.subMergeHandler.setItemDragging(targetPosition, true);
                subDialogController.subMergeHandler.onItemMoved(selectedPosition, targetPosition);
            }
        }

        if ((region & 1) != 0) {
            View target = null;

            List<View> swapTargets = AnimationAndViewUtils.findSwapTargets(
                roundStartX, RoundStartY, draggingView,
                mainRecyclerView, mergeHandler);
            AppLogger.warn(true, TAG, "swaptarget.size() =", swapTargets.size());
            if (swapTargets.size() == 0) {
                // No candidate or no winner ends the method without touching merges.
                return;
            }
            // 找到中点距离target view中点最近的view作为target
            target = AnimationAndViewUtils.findMaxOverlapView(draggingView, swapTargets, startX, startY);

            if (target == null) {
                return;
            }

            int targetPosition = mainRecyclerView.getChildAdapterPosition(target);
            // If the queue's head is the current target the queue stays; otherwise every queued
            // merge is cancelled and inMergeState cleared.
            int temp = mergeQueue.peek() instanceof Integer ? mergeQueue.peek() : -1;
            while (!mergeQueue.isEmpty() && temp != -1) {
                if (temp == targetPosition) {
                    break;
                }
                int mMergerTarget = getMergeQueueValue();
                if (mMergerTarget != -1) {
                    mergeHandler.onMergeCancel(mainRecyclerView, selectedPosition, mMergerTarget);
                    inMergeState = false;
                    AppLogger.warn(true, TAG, "inMergeState1 = ", inMergeState);
                }
            }

            DragMoveInfo info = new DragMoveInfo();
            info.selectedView = selectedView;
            info.targetView = target;
            info.selectedPosition = selectedPosition;
            info.targetPosition = targetPosition;
            int state = mergeHandler.getMoveState(info, startX, startY, velocityTracker);

            // 进入合并状态
            boolean isEnterShowState = state == 2;
            AppLogger.warn(true, TAG, "state = ",
                state, " mInScrollMode =", inScrollMode, " mInMergeState =", inMergeState);
            // Merge state changes only while not auto-scrolling and when the handler's verdict
            // (state 2) differs from the current merge state; hovering over its own position never
            // starts a merge.
            if (!inScrollMode && inMergeState ^ isEnterShowState) {
                AppLogger.info(true, TAG, "mInScrollMode");
                if (selectedPosition == targetPosition) {
                    return;
                }
                if (isEnterShowState) {
                    AppLogger.warn(true, TAG, "onMergeStart");
                    // The merge starts only if the handler accepts; the target is then queued and
                    // the copy zooms to the merge scale around the configured pivot.
                    if (mergeHandler.onMergeStart(mainRecyclerView, selectedPosition, targetPosition)) {
                        AppLogger.warn(true, TAG, "onMergeStart true");
                        inMergeState = true;
                        mergeQueue.offer(targetPosition);
                        setPivotForGravity(dragView, pivotStyle);
                        // 放大
                        dragView.animate().scaleX(mergeScaleX).scaleY(
                                mergeScaleY).setListener(null).start();
                    }
                } else if (!mergeQueue.isEmpty() && inMergeState) {
                    while (!mergeQueue.isEmpty()) {
                        int mergeTarget = getMergeQueueValue();
                        if (mergeTarget != -1) {
                            mergeHandler.onMergeCancel(mainRecyclerView, selectedPosition, mergeTarget);
                        }
                    }
                    inMergeState = false;
                    AppLogger.warn(true, TAG, "inMergeState3 = ", inMergeState);
                    dragView.animate().scaleX(restoreScaleX).scaleY(
                            restoreScaleY).start();
                }
            }

            // A plain move (state 1) first cancels any merge, then asks the handler to move; a
            // refusal ends the method.
            if (state == 1) {
                AppLogger.warn(true, TAG, "MOVE_STATE_MOVE");
                if (inMergeState && !mergeQueue.isEmpty()) {
                    while (!mergeQueue.isEmpty()) {
                        int mMergerTarget = getMergeQueueValue();
                        if (mMergerTarget != -1) {
                            mergeHandler.onMergeCancel(mainRecyclerView, selectedPosition, mMergerTarget);
                        }
                    }
                    inMergeState = false;
                    AppLogger.warn(true, TAG, "inMergeState4 = ", inMergeState);
                    dragView.animate().scaleX(restoreScaleX).scaleY(restoreScaleY).start();
                }
                AppLogger.warn(true, TAG, "mSelectedPosition =", selectedPosition,
                    "  targetPosition =", targetPosition);
                this.gridLayoutManager = ObjectConvertUtil.convertToGenerics(mainRecyclerView.getLayoutManager(),
                        GridLayoutManager.class);
                if (!mergeHandler.onMove(selectedPosition, targetPosition)) {
                    return;
                }
                // The selection follows the target only when the list uses a GridLayoutManager.
                if (this.gridLayoutManager != null) {
                    View topView = this.gridLayoutManager.getChildAt(0);
                    int firstPosition = this.gridLayoutManager.findFirstVisibleItemPosition();
                    // When the first visible item takes part in the swap, scrolling to it with its
                    // current top offset keeps the list from jumping.
                    if (topView != null && (targetPosition == firstPosition
                                || selectedPosition == firstPosition)) {
                        int top = topView.getTop();
                        this.gridLayoutManager.scrollToPositionWithOffset(firstPosition, top);
                    }
                    AppLogger.warn(true, TAG, "move");
                    selectedPosition = targetPosition;
                    RecyclerView.ViewHolder viewHolder =
                            mainRecyclerView.findViewHolderForAdapterPosition(targetPosition);
                    if (viewHolder != null) {
                        selectedView = viewHolder.itemView;
                    }

                    mergeHandler.setItemDragging(targetPosition, true);
                    mergeHandler.onItemMoved(selectedPosition, targetPosition);
                }
            }
        }
    }

    /**
     * poll returns null on an empty queue, which maps to -1; callers treat -1 as no target.
     */
    private int getMergeQueueValue() {
        Object value = mergeQueue.poll();
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return -1;
    }

    /**
     * Used on release: an empty queue returns true, which makes the caller stop; otherwise one
     * entry becomes mergeTargetPosition and the result says whether the card would merge into
     * itself.
     */
    public final boolean isMergeTargetSelected() {
        if (mergeQueue.isEmpty()) {
            return true;
        }
        int targetPosition = getMergeQueueValue();
        if (targetPosition != -1) {
            mergeTargetPosition = targetPosition;
        }
        return selectedPosition == mergeTargetPosition;
    }

    /**
     * Flies the copy into the merge target: it moves to the target's offset within the main list
     * on screen, scales to the merge info's scale and fades out over animDuration, while a target
     * of view type 1 fades to 0.1. Pivot (0,0) makes x and y land at the scaled copy's top-left.
     */
    public final void animateToMergeTarget(MergeInfo mergeInfo, RecyclerView.ViewHolder target) {
        float scale = mergeInfo.scaleX;
        float scaleHeight = mergeInfo.scaleY;
        int targetType = target.getItemViewType();
        float viewFinalX = mainLocation[0] + mergeInfo.offsetX;
        float viewFinalY = mainLocation[1] + mergeInfo.offsetY;
        setPivotForGravity(dragView, 0);
        ViewPropertyAnimator animator = dragView.animate().x(viewFinalX).y(
                viewFinalY).scaleX(scale).scaleY(scaleHeight).alpha(0);
        animator.setListener(moveAnimListener);
        animator.setDuration(animDuration).start();
        if (targetType == 1) {
            target.itemView.animate().alpha(0.1F).setDuration(animDuration)
                    .start();
        }
    }

    /**
     * 合并动画监听器
     */
    private static final class TransitionAnimatorListenerAdapter extends AnimatorListenerAdapter {
        private ClassifyView classifyView;
        private boolean isCancelled;
        TransitionAnimatorListenerAdapter(ClassifyView classifyView) {
            super();
            this.classifyView = classifyView;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            isCancelled = true;
            if (classifyView.selectedPosition != classifyView.mergeTargetPosition) {
                classifyView.mergeHandler.onMergeAnimationEnd(classifyView.mainRecyclerView,
                        classifyView.selectedPosition, classifyView.mergeTargetPosition);
            }
            classifyView.restoreToInitial();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (isCancelled) {
                isCancelled = false;
                return;
            }
            if (classifyView.selectedPosition != classifyView.mergeTargetPosition) {
                classifyView.mergeHandler.onMergeAnimationEnd(classifyView.mainRecyclerView,
                        classifyView.selectedPosition, classifyView.mergeTargetPosition);
            }
            classifyView.restoreToInitial();
        }

        @Override
        public void onAnimationStart(Animator animator) {
            isCancelled = false;
            classifyView.mergeHandler.onMergeAnimationStart(classifyView.mainRecyclerView,
                    classifyView.selectedPosition, classifyView.mergeTargetPosition, classifyView.animDuration);
            classifyView.recovering = true;
        }
    }

    /**
     * One listener instance serves every merge animation.
     */
    public AnimatorListenerAdapter moveAnimListener = new TransitionAnimatorListenerAdapter(this);

    /**
     * 设置pivot
     *
     * @param view        拖动中view
     * @param pivotGravity 重心位置
     */
    public final void setPivotForGravity(@NonNull View view, int pivotGravity) {
        // 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, 4 centre; any other value keeps
        // the current pivot.
        switch (pivotGravity) {
            case 4: {
                view.setPivotX(view.getWidth() / 2f);
                view.setPivotY(view.getHeight() / 2f);
                break;
            }
            case 2:
                view.setPivotX(0);
                view.setPivotY(view.getHeight());
                break;
            case 0:
                view.setPivotX(0);
                view.setPivotY(0);
                break;
            case 1:
                view.setPivotX(view.getWidth());
                view.setPivotY(0);
                break;
            case 3:
                view.setPivotX(view.getWidth());
                view.setPivotY(view.getHeight());
                break;
            default:
        }
    }

    /**
     * 开启拖拽前的动画
     *
     * @param rv       RecyclerView
     * @param x        x
     * @param y        y
     * @param point    input pointLoc and output pointRv
     * @param callback OnOperationCallback
     */
    public final void startDragWithAnimation(SafeLayoutRecyclerView rv, float x, float y,
            @NonNull int[] point, CardDragCallback callback) {
        // Clears any earlier pendingRecover and captures the region now; posting to the card runs
        // the pick-up on a later pass of the UI thread. StartDragRunnable reads point as the
        // list's screen origin.
        pendingRecover = false;
        int executeMode = region;
        selectedView.post(new StartDragRunnable(this, x, point, y, callback, executeMode, rv));
    }

    /**
     * 拖拽开始动画取消时的处理
     *
     * @param classifyView classifyView
     * @param executeMode  拖拽区域
     */
    public static void onRecoverCancelled(ClassifyView classifyView, int executeMode) {
        // Cancel path of the pick-up: the captured region is applied, and a release that came in
        // meanwhile starts the return animation; otherwise nothing else happens.
        AppLogger.warn(true, TAG, "onAnimationCancel, mPendingRecover = ", classifyView.pendingRecover);
        classifyView.region = executeMode;
        if (classifyView.pendingRecover) {
            classifyView.pendingRecover = false;
            classifyView.doRecoverAnimation();
        }
    }

    /**
     * 拖拽完成，恢复样式
     */
    public void restoreToInitial() {
        // Ends a drag: selection and state reset at once, shortcut and delete re-enabled and the
        // widget refreshed 150 ms later. The dialog branch runs first and zeroes region, so the
        // main-list branch runs only when bit 2 was clear; it closes the secondary dialog and
        // reports the drag cancel.
        AppLogger.warn(true, TAG, "restoreToInitial...");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.warn(true, TAG, "restoreToInitial edit end");
                setShortcutAndDeleteEnabled(true);
                refreshDeviceWidget();
            }
        }, 150);
        state = 0;
        selectedPosition = -1;
        if ((region & 2) != 0) {
            postDelayed(new DelayedRestoreRunnable(this), 150);
            region = 0;

            // A card hidden in the dialog is shown again.
            if (selectedView != null) {
                selectedView.setVisibility(View.VISIBLE);
            }
        }
        selectedView = null;

        if ((region & 1) != 0) {
            postDelayed(new DelayedRestoreRunnable(this), 150);
            subDialogController.dismissSubDialog(true);
            AnimationAndViewUtils.notifyDragCancel(mergeHandler, mainRecyclerView);
            region = 0;
        }
        recovering = false;
    }

    /**
     * 删除拖动view
     */
    public void removeDragView() {
        // removeViewImmediate throws IllegalArgumentException when the view is not in the window;
        // that case is logged and ignored.
        try {
            if ((tempWindowManager != null) && (dragView != null)) {
                tempWindowManager.removeViewImmediate(dragView);
            } else {
                AppLogger.warn(true, TAG, "tempWindowManager =", tempWindowManager,
                        ",dragView = ", dragView);
            }

        } catch (IllegalArgumentException illegalException) {
            AppLogger.error(true, TAG, "removeDragView catch Exception");
        }
    }

    /**
     * 恢复拖动view的缩放和位移
     */
    public final void restoreDragView() {
        // Clears scale and translation before detaching, so the next drag starts from an unscaled
        // copy.
        AppLogger.warn(true, TAG, "restore drag view:", dragView.getLeft(), ",", dragView.getTop(), ",",
                dragView.getTranslationX(), ",", dragView.getTranslationY());
        dragView.setScaleX(1.0F);
        dragView.setScaleY(1.0F);
        dragView.setTranslationX(0.0F);
        dragView.setTranslationY(0.0F);
        if (dragViewAttached) {
            removeDragView();
            dragViewAttached = false;
        }
    }

    /**
     * When its animation ends the secondary dialog is toggled through openSubDialog.
     */
    public AnimatorListenerAdapter finishAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            ClassifyView.openSubDialog(ClassifyView.this);
        }
    };

    /**
     * view还原动画执行函数
     */
    public final void doRecoverAnimation() {
        // Flies the copy back to its card's slot on screen; if that holder is off screen, the copy
        // drops below the view instead. With both region bits the main-list target wins.
        // mainLocation (0,300) with the item at left 40, top 500 gives (40,800); with no holder,
        // view height 2000 and card 300 give y 2600.
        AppLogger.warn(true, TAG, "doRecoverAnimation---");
        Animator alphaValueAnimator = null;
        if ((region & 2) != 0) {
            RecyclerView.ViewHolder targetHolder = subDialogController
                    .subRecyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (targetHolder == null) {
                if (selectedView != null) {
                    int viewHeight = getHeight();
                    int finalY = viewHeight + selectedView.getHeight()
                            + subDialogController.getSubRecyclerViewLocation()[1];
                    alphaValueAnimator = AnimationAndViewUtils.createReturnAnimator(dragView, finalY);
                } else {
                    AppLogger.error(true, TAG, "The selected subview is null");
                }
            } else {
                int locationX = subDialogController.getSubRecyclerViewLocation()[0];
                int localRvX = locationX + subLayer.getLeft();
                int finalX = targetHolder.itemView.getLeft() + localRvX;
                int locationY = subDialogController.getSubRecyclerViewLocation()[1];
                int localRvY = locationY + subLayer.getTop();
                int finalY = targetHolder.itemView.getTop() + localRvY;
                alphaValueAnimator = AnimationAndViewUtils
                    .createPositionAnimator(dragView, finalX, finalY);
            }
        }
        if ((region & 1) != 0) {
            RecyclerView.ViewHolder targetHolder2 = mainRecyclerView.findViewHolderForAdapterPosition(selectedPosition);
            subDialogController.getRecyclerViewLocation(mainRecyclerView, mainLocation);
            if (targetHolder2 == null) {
                if (selectedView != null) {
                    int viewHeight = getHeight();
                    int finalY = viewHeight + selectedView.getHeight()
                            + mainLocation[1];
                    alphaValueAnimator = AnimationAndViewUtils.createReturnAnimator(dragView, finalY);
                } else {
                    AppLogger.error(true, TAG, "The selected mainview is null");
                }
            } else {
                int finalX = targetHolder2.itemView.getLeft() + mainLocation[0];
                int finalY = targetHolder2.itemView.getTop() + mainLocation[1];
                alphaValueAnimator = AnimationAndViewUtils.createPositionAnimator(dragView, finalX, finalY);
            }
        }
        // DelayedRecoverRunnable is posted even when no animator exists.
        recovering = true; // 动画内恢复为false
        postDelayed(new DelayedRecoverRunnable(this), animDuration);
        // Without an animator shortcut and delete are re-enabled at once and no recover-end
        // callbacks run.
        if (alphaValueAnimator == null) {
            setShortcutAndDeleteEnabled(true);
            return;
        }
        alphaValueAnimator.setDuration(animDuration);
        alphaValueAnimator.setInterpolator(AnimationAndViewUtils.ACCELERATE_QUINT);
        alphaValueAnimator.addListener(recoverAnimListener);
        alphaValueAnimator.start();
    }

    /**
     * 设置分享删除是否允许编辑
     */
    public void setShortcutAndDeleteEnabled(boolean isEnable) {
        // Ignored when no shortcutAndDeleteView is set.
        if (shortcutAndDeleteView != null) {
            shortcutAndDeleteView.setSelectAll(isEnable);
        }
    }

    /**
     * Reports onRecoverEnd with the current region to every non-null transition listener; cancel
     * only logs.
     */
    public AnimatorListenerAdapter recoverAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animation) {
            AppLogger.warn(true, TAG, "mRecoverAnimatorListener == onAnimationCancel");
        }

        // Overrides the two-argument form, which the platform calls from API 26.
        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            AppLogger.warn(true, TAG, "mRecoverAnimatorListener == onAnimationEnd");
            for (ViewTransitionListener viewTransitionListener : subDialogController.transitionListeners) {
                if (viewTransitionListener != null) {
                    viewTransitionListener.onRecoverEnd(ClassifyView.this, region);
                }
            }
        }
    };

    /**
     * 更新主RecyclerView的最小高度
     *
     * @param recyclerView recyclerView
     */
    public void updateMinimumHeight(SafeLayoutRecyclerView recyclerView) {
        // Minimum height is display height minus reserved dp, status bar and navigation bar.
        // Reserved is 54 dp on pads, 62 on foldables, 56 for widths 361 to 839 dp, 0 with outline
        // support, else 60, checked in that order. If 56 dp is 168 px: 2340 - (168 + 100 + 130) =
        // 1942 px.
        if (recyclerView != null) {
            WindowManager manager = AppContextHelper.getWindowManager();
            // A missing window manager or display leaves the height unchanged.
            if (manager == null) {
                return;
            }
            Display defaultDisplay = manager.getDefaultDisplay();
            if (defaultDisplay == null) {
                return;
            }
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            int navigationBarHeight = ScreenUtils.getNavigationBarHeight();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(getContext());
            float reservedHeightDp;
            if (DeviceLayoutUtils.isPad()) {
                reservedHeightDp = 54.0F;
            } else if (DeviceLayoutUtils.isFoldScreenDevice()) {
                reservedHeightDp = 62.0F;
            } else if (screenWidthDp > 360 && screenWidthDp < 840) {
                reservedHeightDp = 56.0F;
            } else if (BlurOutlineHelper.isOutlineSupported()) {
                reservedHeightDp = 0.0F;
            } else {
                reservedHeightDp = 60.0F;
            }
            recyclerView.setMinimumHeight(heightPixels
                    - (DeviceLayoutUtils.dipToPx(reservedHeightDp) + statusBarHeight + navigationBarHeight));
        }
    }

    /**
     * 更新设备弹框中的item
     *
     * @param changePosition changePosition change cardid
     */
    public void refreshItemAt(DeviceCardList.ItemPosition changePosition) {
        // Null is ignored, and only a dialog showing the changed group is updated.
        if (changePosition == null) {
            return;
        }
        AppLogger.info(true, TAG,
                "updateSingleItemSubDialog position = ", changePosition.itemPosition);
        SubDialogController controller = subDialogController;
        if (controller.groupPosition == changePosition.groupPosition) {
            controller.updateSingleItem(changePosition.itemPosition);
        }
    }

    /**
     * Sets the number of grid columns of the main list; refreshView lays the cards out again.
     */
    public void setColumnCount(int columnCount) {
        // spanCount is stored even when the list does not use a GridLayoutManager.
        spanCount = columnCount;
        if (mainRecyclerView != null && mainRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) mainRecyclerView.getLayoutManager()).setSpanCount(columnCount);
        }
    }

    /**
     * Binds every card of the main list again.
     */
    public void refreshView() {
        // Nothing happens without a list or an adapter.
        if (mainRecyclerView != null && mainRecyclerView.getAdapter() != null) {
            mainRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Fades the main list in over the view's animation time.
     */
    public void playEnterAnimation() {
        if (mainRecyclerView == null) {
            return;
        }
        // Starts from fully transparent, so calling it on a shown list makes it vanish and fade
        // back.
        mainRecyclerView.setAlpha(0.0F);
        mainRecyclerView.animate().alpha(1.0F).setDuration(animDuration).start();
    }
}
