/*
 * Hosts an app bar with a search field and animates the field between a collapsed spot and an
 * expanded position, reporting user actions through SearchCallback. The constructor inflates the
 * layout, wires the icon, close-button, text and touch listeners, and computes pixel coordinates
 * once through initDimensions. startExpandAnimation and handleBackAction then read those
 * coordinates, so the collapse runs roughly in reverse of the expand. The expanded flag is shared
 * state: handleQuery and handleBackAction branch on it, and only handleBackAction clears it. The
 * host supplies setCallback and setActivity; callbacks are skipped while callback is null, and the
 * dimension helpers take activity as their argument.
 */
package com.huawei.smarthome.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.SearchTextWatcher;
import cafebabe.Logger;
import cafebabe.AppBarListenerImpl;
import cafebabe.SearchTouchListener;
import cafebabe.ViewRectSimple;
import cafebabe.StatsPacket;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.base.R;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

/**
 * searchView
 *
 */
public class SearchCommonView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = SearchCommonView.class.getSimpleName();

    public boolean pendingSearch;

    /**
     * True while the search field is expanded; decides whether back collapses the field or goes to
     * the host as onExitRequested, and whether query handling also reports focus changes.
     */
    public boolean expanded = false;

    public HwAppBar appBar;

    public HwSearchView searchView;

    public EditText searchEditText;

    public InputMethodManager inputMethodManager;

    public SearchCallback callback;

    public Activity activity;

    public ImageView searchIcon;

    public ImageView closeButton;

    /**
     * Width in dp; the 600 and 840 dp thresholds below pick which layout rule each coordinate
     * follows.
     */
    public int screenWidthDp;

    public int screenWidth;

    /**
     * Side inset in px: 24 dp on pad and big-phone screen types, 12 dp otherwise.
     */
    public int horizontalOffset;

    public int defaultLeftMargin;

    public int containerWidth;

    /**
     * This and the coordinates and widths below are in px, written by initDimensions and read by
     * the expand and collapse animations.
     */
    public int upStartX;

    public int endStartX;

    public int upRightX;

    public int downRightX;

    public int upStartWidth;

    public int upEndWidth;

    /**
     * 搜索回调接口
     */
    public interface SearchCallback {
        /**
         * 搜索框收起后触发
         */
        void onSearchClosed();

        void onSearchExpanded();

        /**
         * 搜索框未展开时处理返回操作触发
         */
        void onExitRequested();

        /**
         * 搜索内容清空时触发
         */
        void onQueryCleared();

        /**
         * 搜索框聚焦时候的情况，
         * true:文本框聚焦 false:文本框失焦
         */
        void onFocusStateChanged(boolean status);

        /**
         * 点击搜索框的搜索按钮回调
         *
         * @param queryText 输入框中的搜索内容
         */
        void onQuerySubmit(String queryText);
    }

    public SearchCommonView(@NonNull Context context) {
        this(context, null);
    }

    public SearchCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchCommonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Context mContext = getContext();
        if (mContext == null) {
            Logger.warn(true, TAG, "init context is null");
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.search_common_view, this);
            // config 查找view
            searchView = findViewById(R.id.search_common_view_search_view);
            searchEditText = findViewById(R.id.search_src_text);
            searchIcon = findViewById(R.id.hwsearchview_search_src_icon);
            closeButton = findViewById(R.id.search_close_btn);
            // 设置图标点击事件
            searchIcon.setOnClickListener(this);
            // 加载创建时，不显示清除按钮
            closeButton.setVisibility(View.GONE);
            // 设置图标点击事件
            closeButton.setOnClickListener(this);
            // 初始化input
            if (searchEditText != null) {
                // 设置内容改变监听
                searchEditText.addTextChangedListener(new SearchTextWatcher(this));
            }
            // 初始化输入法对象
            initInputMethodManager();
            // activity is still null here, because setActivity can only be called after
            // construction, so the dimension helpers receive null on this call.
            initDimensions();
        }
        // Looked up again outside the null-context branch so searchView is assigned on both paths.
        searchView = findViewById(R.id.search_common_view_search_view);

        if (searchEditText != null) {
            // Attached outside the context check, but searchEditText is only set when the layout
            // was inflated above.
            searchEditText.setOnTouchListener(new SearchTouchListener(this));
        }

        appBar = findViewById(R.id.search_common_view_appbar);
        DeviceLayoutUtils.setupAppBar(appBar);

        appBar.setAppBarListener(new AppBarListenerImpl(this));
    }

    /**
     * 根据屏幕类型计算搜索框动画所需的坐标和宽度
     */
    public final void initDimensions() {
        screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(activity);
        screenWidth = DeviceLayoutUtils.dpToPx(screenWidthDp);
        // screenWidth and horizontalOffset must be set before the helpers below, which all read
        // them and write their own field instead of returning a value.
        horizontalOffset = this.getHorizontalOffset();

        defaultLeftMargin = getDefaultLeftMargin();
        //初始开始位置坐标，也是最终结束位置坐标
        getSearchViewUpStartX();
        //结束位置坐标，也是初始位置坐标
        getSearchViewEndStartX();
        getSearchViewUpRightPointX();
        getSearchViewDownRightPointX();
        getUpStartWidth();

        getUpEndWidth();
    }

    private int getDefaultLeftMargin() {
        // Pad and big-phone types get 24 dp, normal and unknown types 12 dp, returned in px; e.g.
        // pad_port gives dpToPx(24).
        int defaultMar = 12;
        String screenType = DeviceLayoutUtils.getScreenType(activity);
        if (TextUtils.equals(screenType, "pad_land")
            || TextUtils.equals(screenType, "pad_port")
            || TextUtils.equals(screenType, "big_phone")) {
            defaultMar = 24;
        } else if (TextUtils.equals(screenType, "normal")) {
            defaultMar = 12;
        } else {
            Logger.info(true, TAG, "use default margin");
        }
        return DeviceLayoutUtils.dpToPx(defaultMar);
    }

    private int getHorizontalOffset() {
        // Same mapping as getDefaultLeftMargin, so the two values are always equal.
        int defaultMar = 12;
        String screenType = DeviceLayoutUtils.getScreenType(activity);
        if (TextUtils.equals(screenType, "pad_land")
            || TextUtils.equals(screenType, "pad_port")
            || TextUtils.equals(screenType, "big_phone")) {
            defaultMar = 24;
        } else if (TextUtils.equals(screenType, "normal")) {
            defaultMar = 12;
        } else {
            Logger.info(true, TAG, "use default margin");
        }
        return DeviceLayoutUtils.dpToPx(defaultMar);
    }

    /**
     * 获取关闭结束时，向上展开的布局的起始偏移量的X坐标
     */
    private void getSearchViewUpStartX() {
        // Wide screens centre the converted span: with screenWidth 1200 and a 960 px span, (1200 -
        // 960) / 2 = 120. Narrow screens start at horizontalOffset. The left padding is then added
        // in every case.
        if (screenWidthDp >= 840) {
            upStartX = (screenWidth - DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 8, 2))) / 2;
        } else if (screenWidthDp >= 600) {
            upStartX = (screenWidth - DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 6, 2))) / 2;
        } else {
            upStartX = horizontalOffset;
        }
        upStartX += AppContextHelper.getInstance().leftPadding;
    }

    /**
     * 获取关闭展开的起始偏移量的X坐标
     */
    private void getSearchViewEndStartX() {
        // All three branches give the same result, icon size plus horizontalOffset rounded; e.g.
        // 24.0 + 36 = 60.
        if (screenWidthDp >= 840) {
            endStartX = Math.round(AppContextHelper.getDimensionById(R.dimen.hwappbarpattern_icon_size)
                + horizontalOffset);
        } else if (screenWidthDp >= 600) {
            endStartX = Math.round(AppContextHelper.getDimensionById(R.dimen.hwappbarpattern_icon_size)
                + horizontalOffset);
        } else {
            endStartX = Math.round(horizontalOffset
                + AppContextHelper.getDimensionById(R.dimen.hwappbarpattern_icon_size));
        }
    }

    /**
     * 获取展开时，向上展开布局时的最终偏移量X坐标
     */
    private void getSearchViewUpRightPointX() {
        final String screenType = DeviceLayoutUtils.getScreenType(activity);
        // Any type other than normal uses screenWidth - horizontalOffset; normal also subtracts
        // the icon end margin. The right padding is removed in both cases.
        if (!TextUtils.equals("normal", screenType)) {
            upRightX = Math.round(screenWidth - horizontalOffset);
        } else {
            /*
             * 手机屏幕时，额外减去搜索图标的右侧边距
             */
            upRightX = Math.round(screenWidth - horizontalOffset - AppContextHelper.getDimensionById(
                R.dimen.hwappbarpattern_icon_margin_end));
        }
        upRightX -= AppContextHelper.getInstance().rightPadding;
    }

    /**
     * 获取展开时，向下展开布局时的最终偏移量X坐标
     */
    private void getSearchViewDownRightPointX() {
        // Wide screens place the point at the right edge of the centred span: 1200 - (1200 - 960)
        // / 2 = 1080, before the right padding is subtracted.
        if (screenWidthDp >= 840) {
            int margins = (screenWidth - DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 8, 2))) / 2;
            downRightX = screenWidth - margins;
        } else if (screenWidthDp >= 600) {
            int margins = (screenWidth - DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 6, 2))) / 2;
            downRightX = screenWidth - margins;
        } else {
            downRightX = Math.round(screenWidth - horizontalOffset);
        }
        downRightX -= AppContextHelper.getInstance().rightPadding;
    }

    /**
     * 获取关闭结束时的初始状态由小变大的布局的总长度
     */
    private void getUpStartWidth() {
        // Wide screens use the span width itself; narrow screens use the width inside both insets,
        // e.g. 1080 - 2 * 36 = 1008.
        if (screenWidthDp >= 840) {
            upStartWidth = DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 8, 2));
        } else if (screenWidthDp >= 600) {
            upStartWidth = DeviceLayoutUtils.dpToPx(activity,
                DeviceLayoutUtils.getSpanWidthPx(activity, 6, 2));
        } else {
            upStartWidth = Math.round(screenWidth - horizontalOffset * 2);
        }
    }

    /**
     * 获取展开时，向上展开布局时的初始状态由小变大的布局的总长度
     */
    private void getUpEndWidth() {
        // Applied at every screen width, not split by the 600 and 840 dp thresholds: 1080 - 2 * 36
        // - 24 = 984.
        upEndWidth = Math.round(screenWidth - horizontalOffset * 2
            - AppContextHelper.getDimensionById(R.dimen.hwappbarpattern_icon_size));
    }

    /**
     * 初始化输入法管理服务
     */
    private void initInputMethodManager() {
        // The field is set only when the system returns an InputMethodManager; otherwise it keeps
        // its previous value.
        Context mContext = getContext();
        if (mContext == null) {
            Logger.warn(true, TAG, "initInputMethodManager context is null");
        } else {
            Object objService = mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!(objService instanceof InputMethodManager)) {
                Logger.warn(true, TAG, "initInputMethodManager object instanceof InputMethodManager false");
            } else {
                inputMethodManager = (InputMethodManager) objService;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed first, so whitespace-only input is handled as an empty query.
        if (view == searchIcon) { // 如果是点击搜索图标
            if (searchEditText != null) {
                Editable editable = searchEditText.getText();
                if (editable != null) {
                    handleQuery(editable.toString().trim());
                }
            }
        } else if (view == closeButton) { // 如果是点击关闭按钮图标
            clearQuery();
        }
    }

    /**
     * 封装处理输入查询的函数
     *
     * @param queryText 查询框输入的内容
     */
    public final void handleQuery(@NonNull String queryText) {
        // Non-empty text is submitted and, while expanded, followed by a focus-lost report. Empty
        // text never reaches onQuerySubmit: while expanded the host first hears focus gained, then
        // onQueryCleared. With a null callback nothing happens.
        if (!TextUtils.isEmpty(queryText)) { // 如果搜索框不为空
            if (callback != null) {
                callback.onQuerySubmit(queryText);
                // 搜索框展开时提交搜索后失焦
                if (expanded) {
                    callback.onFocusStateChanged(false);
                }
            }
        } else { // 如果搜索为空
            if (callback != null && expanded) {
                callback.onFocusStateChanged(true);
            }
            if (callback != null) {
                callback.onQueryCleared();
            }
        }
    }

    /**
     * 对指定搜索框处理输入查询
     *
     * @param view 搜索框
     * @param queryText 查询框输入的内容
     */
    public static void dispatchQuery(SearchCommonView view, String queryText) {
        // view must be non-null; the text is passed unchanged, so unlike onClick it is not trimmed
        // here.
        view.handleQuery(queryText);
    }

    public final void clearQuery() {
        if (searchEditText != null) {
            // Setting the text fires the text watcher added in the constructor before
            // onQueryCleared is sent.
            searchEditText.setText("");
        }

        if (callback != null) {
            callback.onQueryCleared();
        }
    }

    /**
     * Each animation in this class passes its own literal 150, so changing this return value does
     * not change them.
     */
    public int getAnimationDurationTime() {
        // 返回设定的动画时长
        return 150;
    }

    /**
     * Closes an open search as back does; a closed search stays as it is.
     */
    public void collapseSearch() {
        if (expanded) {
            handleBackAction();
        }
    }

    public void handleBackAction() {
        // Expanded: hide the keyboard, clear the text, restore the title area, zero margins,
        // animate back, send onSearchClosed, drop focus, and only then clear expanded, so it is
        // still true while onQueryCleared and onSearchClosed run. Collapsed: back goes to the
        // host.
        if (expanded) {
            // 收起键盘
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // Skipped when no manager is held, as after onDetachedFromWindow.
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            // 清空搜索内容
            clearQuery();
            // 设置原样
            appBar.setTitleContainerVisibility(0, 100);
            // Right-to-left layouts animate through a StatsPacket and animateViewBoundsFastOut;
            // left-to-right uses a ViewRectSimple with animateViewBoundsAccelerate.
            if (LanguageUtil.isRtl()) {
                resetSearchViewMargins();
                StatsPacket statsPacket = new StatsPacket();
                statsPacket.value1 = horizontalOffset;
                statsPacket.value2 = upStartX;
                statsPacket.value3 = containerWidth - DeviceLayoutUtils.
                    dpToPxWithContext(activity, getVerticalMoveDistance(activity));
                statsPacket.value4 = containerWidth;
                statsPacket.value5 = upEndWidth;
                statsPacket.value6 = upStartWidth;
                ViewHelper.animateViewBoundsFastOut(searchView, statsPacket, 150);
            } else {
                resetSearchViewMargins();
                ViewRectSimple rect = new ViewRectSimple();
                // Reverses startExpandAnimation: x runs from endStartX back toward upStartX and y
                // from the raised position back to containerWidth.
                rect.startX = endStartX;
                rect.startY = containerWidth - DeviceLayoutUtils.
                    dpToPxWithContext(activity, getVerticalMoveDistance(activity));
                rect.endY = containerWidth;

                // On pads the field returns to defaultLeftMargin with its right edge the same
                // distance from the real screen edge, instead of upStartX and downRightX.
                if (DeviceLayoutUtils.isPadDevice()) {
                    rect.endX = defaultLeftMargin;
                    rect.right = DeviceLayoutUtils.getRealScreenWidth(getContext()) - defaultLeftMargin;
                } else {
                    rect.endX = upStartX;
                    rect.right = downRightX;
                }
                // 收起动画
                ViewHelper.animateViewBoundsAccelerate(searchView, rect, 150);
            }
            if (callback != null) {
                callback.onSearchClosed();
            }

            if (searchEditText != null) {
                searchEditText.clearFocus();
            }
            // 标记搜索框为关闭状态
            expanded = false;
        } else {
            if (callback != null) {
                callback.onExitRequested();
            }
        }
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * 搜索框接入提供Activity
     *
     * @param context
     *            Activity
     */
    public void setActivity(Activity context) {
        this.activity = context;
    }

    /**
     * 设置Appbar标题区显示的标题
     * @param titleId 标题的资源id
     * */
    public void setAppBarTitle(int titleId) {
        if (appBar != null) {
            appBar.setTitle(titleId);
        }
    }

    /**
     * 设置搜索框显示为灰色的提示文本
     * @param queryHintId 提示文本的资源id
     * */
    public void setQueryHint(int queryHintId) {
        if (searchView == null) {
            Logger.warn(true, TAG, "setQueryHint view null");
            return;
        }
        searchView.setQueryHint(AppContextHelper.getStringById(queryHintId));
    }

    /**
     * changedView may be this view or an ancestor; only a SearchCommonView turning VISIBLE clears
     * the query, so an ancestor becoming visible does not.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // 判断改变的view是否为搜索框 , 如果为搜索框 , 则清空文本
        if (changedView instanceof SearchCommonView && visibility == View.VISIBLE) {
            clearQuery();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the manager dropped in onDetachedFromWindow.
        if (inputMethodManager == null) {
            initInputMethodManager();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach and fetched again on the next attach.
        inputMethodManager = null;
    }

    public final void resetSearchViewMargins() {
        // searchView must be non-null; margins are zeroed and reapplied only when the params are
        // MarginLayoutParams.
        ViewGroup.LayoutParams layoutParams = searchView.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(0);
            marginLayoutParams.setMarginEnd(0);
            searchView.setLayoutParams(marginLayoutParams);
        }
    }

    public final void startExpandAnimation() {
        // Expand: x goes from upStartX to endStartX, y rises from containerWidth by the converted
        // move distance, e.g. 56 dp on a phone, and the right edge ends at upRightX.
        ViewRectSimple rect = new ViewRectSimple();
        rect.startX = upStartX;
        rect.endX = endStartX;
        rect.startY = containerWidth;
        rect.endY = containerWidth - DeviceLayoutUtils.
            dpToPxWithContext(activity, getVerticalMoveDistance(activity));
        rect.right = upRightX;
        // 展开动画
        ViewHelper.animateViewBoundsAccelerate(searchView, rect, 150);
    }

    /**
     * Returns dp, which callers convert: 52 for pad_land, 56 for any other type, 0 for a null
     * context.
     */
    public int getVerticalMoveDistance(Context mContext) {
        if (mContext == null) {
            Logger.warn(true, TAG, "getVerticalMoveDistance param null");
            return 0;
        }
        String screenType = DeviceLayoutUtils.getScreenType(mContext);
        int moveDistance = 56;
        if (TextUtils.equals(screenType, "pad_land")) {
            moveDistance = 52;
        }
        return moveDistance;
    }
}
