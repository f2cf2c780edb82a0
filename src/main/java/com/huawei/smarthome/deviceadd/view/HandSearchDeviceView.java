/*
 * Custom frame layout for a device-type search screen: it inflates an app bar and a search box,
 * runs each query through the injected HandDevicesManager, and shows matches in a result panel and
 * list handed in by the owner. The owner wires it up with setActivity, setHandDevicesManager,
 * setCallback and setSearchResultView. Until the result views are set there is no adapter, so
 * search and clear only log instead of updating a list. Expanding slides the search box up and
 * narrows it by 40 dp while hiding the title, and collapsing reverses that movement. The shared
 * mExpanded flag gates both, so each runs once per change of state.
 */
package com.huawei.smarthome.deviceadd.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EncyclopediaDevice;
import cafebabe.HandSearchLayoutListener;
import cafebabe.InputTouchListener;
import cafebabe.Logger;
import cafebabe.NetworkStateHelper;
import cafebabe.SearchItemClickListener;
import cafebabe.SearchTextWatcher;
import cafebabe.StatsPacket;
import cafebabe.ViewRectSimple;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.adapter.SearchDeviceItemAdapter;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.List;
import cafebabe.ScreenUtils;

/**
 * 手搜设备自定义view
 */
public class HandSearchDeviceView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = HandSearchDeviceView.class.getSimpleName();

    /**
     * 回调搜索布局状态
     */
    public interface SearchCallback {
        /**
         * 展开
         */
        void onSearchExpanded();

        /**
         * 合并
         */
        void onSearchCollapsed();

        /**
         * 状态改变
         *
         * @param isEmpty isEmpty
         */
        void onSearchEmptyChanged(boolean isEmpty);

        /**
         * 状态重置
         */
        void onCollapseRequested();
    }

    /**
     * True from expandSearch until the end of collapseSearch. It decides whether collapse animates
     * or forwards to the owner, whether the margin adds 40 dp, and whether empty-state callbacks
     * fire.
     */
    public boolean mExpanded = false;
    public RecyclerView resultRecyclerView;
    public Activity activity;
    public HwAppBar appBar;
    public EditText searchEditText;
    public SearchCallback callback;
    public LinearLayout searchResultLayout;
    public SearchDeviceItemAdapter searchAdapter;
    public InputMethodManager inputMethodManager;
    public HwSearchView searchView;
    public HandDevicesManager devicesManager;
    public ImageView closeButton;
    public ImageView searchIcon;
    /**
     * Resting left, top and right of the search view in pixels. They are only read in this class,
     * as the fixed ends of the expand and collapse animations, so they must hold real bounds
     * before either runs.
     */
    public int mInitialLeft;
    public int mInitialTop;
    public int mInitialRight;
    public boolean mAnimating;
    /**
     * Hides the soft keyboard on any touch of the result area and returns false, so the same touch
     * still scrolls or clicks the list.
     */
    public View.OnTouchListener touchListener = (view, event) -> {
        hideInput(this);
        return false;
    };

    public HandSearchDeviceView(@NonNull Context context) {
        this(context, null);
    }

    public HandSearchDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandSearchDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view lets every findViewById below resolve inside the inflated
        // layout; the close button starts hidden.
        LayoutInflater.from(getContext()).inflate(R.layout.hand_search_device, this);
        searchView = findViewById(R.id.search_view);
        searchEditText = findViewById(R.id.search_src_text);
        searchIcon = findViewById(R.id.hwsearchview_search_src_icon);
        closeButton = findViewById(R.id.search_close_btn);
        searchIcon.setOnClickListener(this);
        closeButton.setVisibility(GONE);
        closeButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Cached for closeInput and set to null again on detach.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchView = findViewById(R.id.search_view);
        searchEditText.setOnTouchListener(new InputTouchListener(this));
        appBar = findViewById(R.id.appbar);
        WindowUtils.applyPadding8(appBar);
        // 设置标题
        appBar.setTitle(R.string.homecommon_sdk_add_device_type_select);
        // The back arrow collapses the search; when not expanded, collapseSearch hands the request
        // to the owner.
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                collapseSearch();
            }
        });
    }

    /**
     * Static entry points let the helper listeners drive this view; each one forwards to the
     * matching instance method.
     */
    public static void hideInput(HandSearchDeviceView view) {
        view.closeInput();
    }

    public static void startSearch(HandSearchDeviceView view, String value) {
        view.searchDevices(value);
    }

    /**
     * Acts only when collapsed. It sets the flag first so a repeated call is a no-op, tells the
     * owner, fades the title out over 100 ms, then animates the search view for 150 ms.
     */
    public static void expandSearch(HandSearchDeviceView view) {
        if (!view.mExpanded) {
            view.mExpanded = true;
            if (view.callback != null) {
                view.callback.onSearchExpanded();
            }
            view.appBar.setTitleContainerVisibility(View.GONE, 100);
            // Right-to-left: the left edge stays put and the width shrinks by 40 dp, so the gap
            // opens on the right. collapseSearch passes the same pairs in swapped order.
            if (LanguageUtil.isRtl()) {
                StatsPacket bounds = new StatsPacket();
                bounds.value1 = view.mInitialLeft;
                bounds.value2 = view.mInitialLeft;

                bounds.value3 = view.mInitialTop;
                // The top rises by the vertical travel. For example, with mInitialTop 200 on a
                // phone, 56 dp is 168 px at density 3, so the top goes from 200 to 32.
                bounds.value4 = view.mInitialTop
                    - WindowUtils.dpToPxWithContext(view.activity, view.getVerticalMoveDistance());

                bounds.value5 = view.mInitialRight - view.mInitialLeft;
                bounds.value6 = view.mInitialRight - view.mInitialLeft
                    - WindowUtils.dpToPxWithContext(view.activity, 40);

                NetworkStateHelper.animateViewBoundsFastOut(view.searchView, bounds, 150);
            } else {
                // Left-to-right: the left edge moves right by 40 dp and the right edge stays
                // fixed, leaving 40 dp at the start. The top rises by the same distance as in the
                // RTL branch.
                ViewRectSimple bounds = new ViewRectSimple();
                bounds.startX = view.mInitialLeft;
                bounds.endX = view.mInitialLeft + WindowUtils.dpToPxWithContext(view.activity, 40);

                bounds.startY = view.mInitialTop;
                bounds.endY = view.mInitialTop
                    - WindowUtils.dpToPxWithContext(view.activity, view.getVerticalMoveDistance());

                bounds.right = view.mInitialRight;
                NetworkStateHelper.animateViewBoundsAccelerate(view.searchView, bounds, 150);
            }
        }
    }

    /**
     * Total horizontal margin in dp. pad_land, pad_port and big_phone screens use 24 per side and
     * others use 12, doubled for both sides, plus 40 while expanded. So a phone gives 24 collapsed
     * or 64 expanded, and a tablet gives 48 or 88.
     */
    private int getHorizontalAllMargin() {
        int margin;
        String screenType = WindowUtils.getScreenType(activity);
        if (TextUtils.equals(screenType, "pad_land")
            || TextUtils.equals(screenType, "pad_port")
            || TextUtils.equals(screenType, "big_phone")) {
            // 平板的左右margin
            margin = 24;
        } else {
            // 布局左右margin
            Logger.info(true, TAG, "use default margin");
            margin = 12;
        }
        margin *= 2;
        if (mExpanded) {
            return margin + 40;
        } else {
            return margin;
        }
    }

    /**
     * Upward travel of the search box in dp: 52 on landscape tablets and 56 on everything else.
     */
    private int getVerticalMoveDistance() {
        int dis;
        String screenType = WindowUtils.getScreenType(getContext());
        if (TextUtils.equals(screenType, "pad_land")) {
            dis = 52;
        } else {
            dis = 56;
        }
        return dis;
    }

    /**
     * Hides the keyboard only when the manager reports an active input. Any exception, including a
     * null manager after detach, is logged and ignored.
     */
    public final void closeInput() {
        try {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        } catch (Exception ex) {
            Logger.error(true, TAG, "closeInput exception");
        }
    }

    /**
     * 适配布局
     */
    public void updateLayout() {
        // 设置搜索框宽度
        ViewGroup.LayoutParams layoutParam = searchView.getLayoutParams();
        if (layoutParam != null) {
            // Width is screen width minus the margins. For example, a 1080 px screen at density 3
            // on a collapsed phone subtracts 24 dp (72 px), giving 1008 px. Needs activity to be
            // set for the dp conversion.
            layoutParam.width = ScreenUtils.getScreenWidth() - WindowUtils.dpToPxWithContext(activity, getHorizontalAllMargin());
            searchView.setLayoutParams(layoutParam);
        }

        ViewTreeObserver vto = searchView.getViewTreeObserver();
        if (vto != null) {
            // Layout-time work is handed to a helper listener that receives this view.
            vto.addOnGlobalLayoutListener(new HandSearchLayoutListener(this));
        }

        if (searchAdapter == null) {
            Logger.warn(true, TAG, "updateLayout mSearchDeviceItemAdapter is null");
            return;
        }
        // Once results are wired, the adapter refreshes its item layout and then rebinds every
        // row.
        searchAdapter.updateItemLayout();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // The search icon searches the trimmed text, so a box holding only spaces takes the empty
        // branch of searchDevices and hides the results. The close button clears everything.
        if (view == searchIcon) {
            Editable text = searchEditText.getText();
            if (text != null) {
                // 搜索
                searchDevices(text.toString().trim());
            }
        } else if (view == closeButton) {
            clearSearchResult();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        inputMethodManager = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the result panel is hidden, every touch is consumed here instead of passing to
        // views behind this one.
        if (searchResultLayout != null) {
            if (searchResultLayout.getVisibility() == GONE) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 初始化界面
     *
     * @param changedView   view
     * @param visibility    visibility
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Fires only when this view itself turns visible, not when an ancestor does. Reopening
        // always starts with an empty box and hidden results.
        if (changedView instanceof HandSearchDeviceView && visibility == View.VISIBLE) {
            clearSearchResult();
        }
    }

    /**
     * 合拢添加
     */
    public void collapseSearch() {
        // 恢复到原始位置
        if (!mExpanded) {
            if (callback != null) {
                callback.onCollapseRequested();
            }
            return;
        }
        // Order: keyboard and results are cleared first, then the title fades back in over 100 ms
        // while the box animates for 150 ms back to its resting bounds.
        closeInput();
        clearSearchResult();
        appBar.setTitleContainerVisibility(View.VISIBLE, 100);
        if (LanguageUtil.isRtl()) {
            StatsPacket bounds = new StatsPacket();
            bounds.value1 = mInitialLeft;
            bounds.value2 = mInitialLeft;

            bounds.value3 = mInitialTop - WindowUtils.dpToPxWithContext(activity, getVerticalMoveDistance());
            bounds.value4 = mInitialTop;

            bounds.value5 = mInitialRight - mInitialLeft - WindowUtils.dpToPxWithContext(activity, 40);
            bounds.value6 = mInitialRight - mInitialLeft;

            NetworkStateHelper.animateViewBoundsFastOut(searchView, bounds, 150);
        } else {
            ViewRectSimple bounds = new ViewRectSimple();
            bounds.startX = mInitialLeft + WindowUtils.dpToPxWithContext(activity, 40);
            bounds.endX = mInitialLeft;

            bounds.startY = mInitialTop - WindowUtils.dpToPxWithContext(activity, getVerticalMoveDistance());
            bounds.endY = mInitialTop;
            bounds.right = mInitialRight;
            NetworkStateHelper.animateViewBoundsAccelerate(searchView, bounds, 150);
        }
        // The owner hears onSearchCollapsed while mExpanded is still true; the flag is cleared
        // last.
        if (callback != null) {
            callback.onSearchCollapsed();
        }
        mExpanded = false;
    }

    /**
     * 清楚搜索结果
     */
    public final void clearSearchResult() {
        // Clearing the text also fires the text watcher added in the constructor.
        searchEditText.setText("");
        if (searchAdapter == null) {
            Logger.warn(true, TAG, "clearSearchResult mSearchDeviceItemAdapter is null");
            return;
        }
        // The adapter is rebound only when it has rows, so an already-empty list is not redrawn.
        if (searchAdapter.getItemCount() > 0) {
            searchAdapter.searchResultList = null;
            searchAdapter.notifyDataSetChanged();
        }
        if (searchResultLayout != null) {
            if (searchResultLayout.getVisibility() == View.VISIBLE) {
                searchResultLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 搜索更新数据
     *
     * @param value value
     */
    public final void searchDevices(String value) {
        // Non-empty query: it needs a devices manager and returns silently without one. It then
        // shows the panel, tells an expanded owner the query is non-empty, and swaps the adapter's
        // list before rebinding.
        if (!TextUtils.isEmpty(value)) {
            if (devicesManager == null) {
                return;
            }
            List<EncyclopediaDevice> deviceBeanList = devicesManager.searchDevices(value);
            if (searchResultLayout != null) {
                if (searchResultLayout.getVisibility() == GONE) {
                    searchResultLayout.setVisibility(View.VISIBLE);
                }
            }
            if (callback != null) {
                // Empty-state changes reach the owner only while expanded.
                if (mExpanded) {
                    callback.onSearchEmptyChanged(false);
                }
            }
            if (searchAdapter == null) {
                Logger.warn(true, TAG, "search mSearchDeviceItemAdapter is null");
                return;
            }
            searchAdapter.searchResultList = deviceBeanList;
            searchAdapter.notifyDataSetChanged();
        } else {
            // Empty query mirrors the branch above: it hides the panel, reports empty to an
            // expanded owner and drops the list.
            if (searchResultLayout != null) {
                if (searchResultLayout.getVisibility() != GONE) {
                    searchResultLayout.setVisibility(View.GONE);
                }
            }
            if (callback != null) {
                if (mExpanded) {
                    callback.onSearchEmptyChanged(true);
                }
            }
            if (searchAdapter == null) {
                Logger.warn(true, TAG, "search mSearchDeviceItemAdapter is null");
                return;
            }
            searchAdapter.searchResultList = null;
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * set activity
     *
     * @param activity activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * setHandDevicesManager
     *
     * @param devicesManager devicesManager
     */
    public void setHandDevicesManager(HandDevicesManager devicesManager) {
        this.devicesManager = devicesManager;
    }

    /**
     * setCallback
     *
     * @param callback callback
     */
    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * 搜索结果布局 和 rv
     *
     * @param resultLayout   resultLayout
     * @param resultRecycler resultRecycler
     */
    public void setSearchResultView(LinearLayout resultLayout, RecyclerView resultRecycler) {
        this.searchResultLayout = resultLayout;
        this.resultRecyclerView = resultRecycler;
        // Both views are required. If either is null they are still stored, but no adapter or
        // touch listeners are set, so later searches only log. Each call builds a fresh adapter
        // and click listener.
        if (searchResultLayout != null && resultRecyclerView != null) {
            this.resultRecyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false));
            searchAdapter = new SearchDeviceItemAdapter(getContext());
            this.resultRecyclerView.setAdapter(searchAdapter);
            if (searchAdapter == null) {
                Logger.warn(true, TAG, "initSearchItemClickListener mSearchDeviceItemAdapter is null");
            } else {
                searchAdapter.itemClickListener = new SearchItemClickListener(this);
            }
            // Touches on the panel or on the list hide the keyboard.
            searchResultLayout.setOnTouchListener(touchListener);
            resultRecyclerView.setOnTouchListener(touchListener);
        }
    }
}
