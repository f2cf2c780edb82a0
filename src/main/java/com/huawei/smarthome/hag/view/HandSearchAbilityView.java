/*
 * Hosts a search field in the app bar that slides to an open position when a search starts and
 * back when it ends, and shows matching abilities in a result grid supplied from outside.
 * updateLayoutMetrics derives the pixel positions and widths used by both slides from the screen
 * width and screen type. expandSearch and exitSearch read those values and flip isSearchActive;
 * right-to-left layouts animate bounds and width, other layouts animate position.
 * setSearchResultView has to supply the result, empty-result and history views before
 * showResultsFor or clearSearchInput run, because both read resultAdapter. SearchCallback receives
 * events for opening, closing, dismissing and result visibility.
 */
package com.huawei.smarthome.hag.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AbilityAdapter;
import cafebabe.AbilityCache;
import cafebabe.AbilityListUtils;
import cafebabe.AbilityViewListener;
import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AbilitySearchTextWatcher;
import cafebabe.AppLogger;
import cafebabe.SearchAppBarListener;
import cafebabe.SearchEditorActionListener;
import cafebabe.SearchTouchListener;
import cafebabe.SearchViewListener;
import cafebabe.StatsPacket;
import cafebabe.ViewHelper;
import cafebabe.ViewRectSimple;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class HandSearchAbilityView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = HandSearchAbilityView.class.getSimpleName();
    public Activity activity;
    public EditText editText;
    public ImageView searchIcon;
    public HwSearchView searchView;
    public ImageView closeButton;
    /**
     * Vertical pixel position of the closed bar; the open bar sits getVerticalMoveDistance dp
     * above it.
     */
    public int anchorY;
    public InputMethodManager inputMethodManager;
    /**
     * Pixel x of the closed bar's start edge, including AppContextHelper's leftPadding.
     */
    public int upStartX;
    public int upStartWidth;
    /**
     * Side margin in pixels: 12 dp on normal and unknown screen types, 24 dp on pad_land, pad_port
     * and big_phone.
     */
    public int horizontalOffset;
    /**
     * Start x of the open bar: horizontalOffset plus the app-bar icon size.
     */
    public int endStartX;
    /**
     * Width of the open bar: screen width minus both side margins and one icon size.
     */
    public int upEndWidth;
    /**
     * Right edge passed to the opening position animation; exitSearch uses downEndPointX instead.
     */
    public int upEndPointX;
    public int downEndPointX;
    public int screenWidthDp;
    public int screenWidthPx;
    public LinearLayout searchResultLayout;
    public CustomGridView resultGridView;
    public AbilityAdapter resultAdapter;
    public SearchHistoryLayout historyLayout;
    public LinearLayout emptyResultLayout;
    public SearchCallback callback;
    public LinearLayout titleLayout;
    public boolean isAnimating;
    /**
     * True between expandSearch and exitSearch; each checks it so a repeated call does not animate
     * twice.
     */
    public boolean isSearchActive = false;
    public LinearLayout searchResultContainer;
    public HwAppBar appBar;

    public HandSearchAbilityView(@NonNull Context context) {
        this(context, null);
    }

    public HandSearchAbilityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandSearchAbilityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // activity stays null when the context is not an Activity; setActivity can fill it, and
        // the metric, colour and dimension code below reads it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.search_ability_layout, this);
        this.searchView = findViewById(R.id.search_view);
        this.editText = findViewById(R.id.search_src_text);
        this.searchIcon = findViewById(R.id.hwsearchview_search_src_icon);
        this.closeButton = findViewById(R.id.search_close_btn);
        this.searchIcon.setOnClickListener(this);
        this.closeButton.setVisibility(8);
        this.closeButton.setOnClickListener(this);
        this.editText.addTextChangedListener(new AbilitySearchTextWatcher(this));
        this.editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The position fields are computed only when the input method service is obtained here;
        // otherwise they stay 0 until updateLayoutMetrics is called.
        Object systemService = getContext().getApplicationContext().getSystemService("input_method");
        if (systemService instanceof InputMethodManager) {
            this.inputMethodManager = (InputMethodManager) systemService;
            updateLayoutMetrics();
        }
        this.editText.setOnTouchListener(new SearchTouchListener(this));
        this.appBar = findViewById(R.id.appbar);
        this.appBar.setAppBarListener(new SearchAppBarListener(this));
    }

    /**
     * The three fields are stored before the null check, so if any argument is null the others are
     * kept but nothing below runs, and resultAdapter and the history wiring stay unset.
     */
    public void setSearchResultView(LinearLayout resultLayout, CustomGridView resultGridView, LinearLayout historyContainer) {
        this.searchResultLayout = resultLayout;
        this.resultGridView = resultGridView;
        this.searchResultContainer = historyContainer;
        if (resultLayout == null || resultGridView == null || historyContainer == null) {
            AppLogger.error(true, TAG, "setSearchResultView invalid layout");
            return;
        }
        resultGridView.setFixHeight(true);
        this.resultGridView.setSameHeight(false);
        this.historyLayout = this.searchResultContainer.findViewById(R.id.layout_search);
        this.emptyResultLayout = this.searchResultLayout.findViewById(R.id.ll_empty_result);
        this.titleLayout = this.searchResultContainer.findViewById(R.id.remote_search_hint_title);
        HwTextView rootView = this.titleLayout.findViewById(R.id.hwsubheader_title_left);
        this.titleLayout.findViewById(R.id.hwsubheader_icon_left).setVisibility(8);
        rootView.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(0);
            marginLayoutParams.setMarginEnd(0);
            rootView.setLayoutParams(marginLayoutParams);
        }
        setTitleLayoutPadding(this.titleLayout);
        HwButton clearButton = this.titleLayout.findViewById(R.id.hwsubheader_action_right);
        clearButton.setPadding(clearButton.getPaddingLeft(), clearButton.getPaddingTop(), 0, clearButton.getPaddingBottom());
        // activity must be non-null here for the colour lookup and, below, the subtitle text size.
        clearButton.setTextColor(ContextCompat.getColor(this.activity, R.color.custom_dialog_ok_text));
        rootView.setText(getResources().getString(R.string.ability_search_text));
        rootView.setTextColor(AppContextHelper.getColor(R.color.emui_color_text_primary));
        rootView.setTextSize(0, (float) this.activity.getResources().getDimensionPixelSize(R.dimen.emui_text_size_subtitle2));
        clearButton.setText(getResources().getString(R.string.ability_search_clear));
        // Clearing empties the history list in memory, removes the chips, saves an empty list and
        // hides the title row.
        clearButton.setOnClickListener(view -> {
            SearchHistoryLayout history = this.historyLayout;
            history.historyItems.clear();
            history.removeAllViews();
            AbilityListUtils.saveAbilityHistory(new ArrayList<>(0));
            this.titleLayout.setVisibility(8);
        });
        // The title row is made VISIBLE (0) only when saved history exists; it is not hidden here
        // when history is empty.
        if (AbilityListUtils.loadAbilityHistory().size() > 0) {
            this.titleLayout.setVisibility(0);
        }
        DeviceLayoutUtils.setWidthWithGap(this.titleLayout, this.activity, 0, 0);
        DeviceLayoutUtils.setWidthWithGap(this.historyLayout, this.activity, 0, 0);
        // The grid starts with an empty list; showResultsFor later replaces it with matches.
        this.resultAdapter = new AbilityAdapter(getContext(), "searchResult", new ArrayList<>(), new AbilityViewListener(this));
        this.resultAdapter.showSearchWordBg = true;
        this.resultGridView.setNumColumns(AbilityListUtils.columnCount);
        this.resultGridView.setAdapter(this.resultAdapter);
        this.historyLayout.setListener(new SearchViewListener(this));
    }

    private void setTitleLayoutPadding(LinearLayout linearLayout) {
        // 8 dp of padding above and below, with no side padding, on the app-bar sub-background
        // colour.
        linearLayout.setPadding(0, DeviceLayoutUtils.dpToPxWithContext(this.activity, 8.0f), 0, DeviceLayoutUtils.dpToPxWithContext(this.activity, 8.0f));
        linearLayout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.emui_appbar_subbg));
    }

    public void setEditTextVisiable(boolean visible) {
        if (visible) {
            this.searchView.setVisibility(0);
        } else {
            this.searchView.setVisibility(8);
        }
    }

    /**
     * Setting isSearchActive before animating makes later calls do nothing until exitSearch clears
     * it. The title container is hidden, the bar animates for 150 ms, and onSearchExpanded is sent
     * last.
     */
    public static void expandSearch(HandSearchAbilityView view) {
        if (!view.isSearchActive) {
            view.isSearchActive = true;
            view.appBar.setTitleContainerVisibility(8, 100);
            if (LanguageUtil.isRtl()) {
                // Right-to-left layouts animate the width instead of the right edge
                StatsPacket statsPacket = new StatsPacket();
                statsPacket.value1 = view.upStartX;
                statsPacket.value2 = view.horizontalOffset;
                statsPacket.value3 = view.anchorY;
                // Open y is anchorY minus 56 dp, or minus 52 dp on pad_land screens.
                statsPacket.value4 = view.anchorY - DeviceLayoutUtils.dpToPxWithContext(view.activity, (float) view.getVerticalMoveDistance());
                statsPacket.value5 = view.upStartWidth;
                statsPacket.value6 = view.upEndWidth;
                ViewHelper.animateBounds(view.searchView, statsPacket, 150);
            } else {
                view.animateSearchViewOpen();
            }
            SearchCallback searchCallback = view.callback;
            if (searchCallback != null) {
                searchCallback.onSearchExpanded();
            }
        }
    }

    private int getVerticalMoveDistance() {
        // 52 dp on pad_land screens and 56 dp on every other screen type.
        return TextUtils.equals(DeviceLayoutUtils.getScreenType(getContext()), "pad_land") ? 52 : 56;
    }

    /**
     * Moves the bar from (upStartX, anchorY) to (endStartX, anchorY minus the move distance) over
     * 150 ms, with upEndPointX as rect.right.
     */
    public final void animateSearchViewOpen() {
        ViewRectSimple rect = new ViewRectSimple();
        rect.startX = this.upStartX;
        rect.endX = this.endStartX;
        rect.startY = this.anchorY;
        rect.endY = this.anchorY - DeviceLayoutUtils.dpToPxWithContext(this.activity, (float) getVerticalMoveDistance());
        rect.right = this.upEndPointX;
        ViewHelper.animatePosition(this.searchView, rect, 150);
    }

    /**
     * Puts the open search bar at its open place again after the layout metrics changed, in the
     * same way as the opening slide.
     */
    public void adjustSearchingLayout() {
        if (LanguageUtil.isRtl()) {
            StatsPacket statsPacket = new StatsPacket();
            statsPacket.value1 = this.upStartX;
            statsPacket.value2 = this.horizontalOffset;
            statsPacket.value3 = this.anchorY;
            statsPacket.value4 = this.anchorY - DeviceLayoutUtils.dpToPxWithContext(this.activity, (float) getVerticalMoveDistance());
            statsPacket.value5 = this.upStartWidth;
            statsPacket.value6 = this.upEndWidth;
            ViewHelper.animateBounds(this.searchView, statsPacket, 150);
        } else {
            animateSearchViewOpen();
        }
    }

    /**
     * When active: hides the keyboard, clears the input and results, shows the title again, zeroes
     * the bar's start and end margins, and plays the opening path in reverse with each start/end
     * pair swapped. isSearchActive turns false only after onSearchCollapsed, so the callback still
     * sees it as true. When not active, only onSearchInputDismissed is sent.
     */
    public void exitSearch() {
        if (this.isSearchActive) {
            try {
                // inputMethodManager is null only while the view is detached; onAttachedToWindow
                // obtains it again. An exception here is caught and only logged.
                if (this.inputMethodManager.isActive()) {
                    this.inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            } catch (Exception e) {
                AppLogger.error(true, TAG, "closeInput exception");
            }
            clearSearchInput();
            clearFocus();
            this.appBar.setTitleContainerVisibility(0, 100);
            if (LanguageUtil.isRtl()) {
                clearSearchViewMargins();
                StatsPacket statsPacket = new StatsPacket();
                statsPacket.value1 = this.horizontalOffset;
                statsPacket.value2 = this.upStartX;
                statsPacket.value3 = this.anchorY - DeviceLayoutUtils.dpToPxWithContext(this.activity, (float) getVerticalMoveDistance());
                statsPacket.value4 = this.anchorY;
                statsPacket.value5 = this.upEndWidth;
                statsPacket.value6 = this.upStartWidth;
                ViewHelper.animateBounds(this.searchView, statsPacket, 150);
            } else {
                clearSearchViewMargins();
                ViewRectSimple rect = new ViewRectSimple();
                rect.startX = this.endStartX;
                rect.endX = this.upStartX;
                rect.startY = this.anchorY - DeviceLayoutUtils.dpToPxWithContext(this.activity, (float) getVerticalMoveDistance());
                rect.endY = this.anchorY;
                // downEndPointX, the right edge of the closed bar, takes the place of upEndPointX
                // used while opening.
                rect.right = this.downEndPointX;
                ViewHelper.animatePosition(this.searchView, rect, 150);
            }
            SearchCallback searchCallback = this.callback;
            if (searchCallback != null) {
                searchCallback.onSearchCollapsed();
            }
            this.isSearchActive = false;
            return;
        }
        SearchCallback searchCallback = this.callback;
        if (searchCallback != null) {
            searchCallback.onSearchInputDismissed();
        }
    }

    /**
     * Order matters: screenWidthDp, screenWidthPx and horizontalOffset are set first because every
     * helper called after them reads those values. Needs activity to be non-null.
     * adjustSearchingLayout can then re-place an open bar.
     */
    public void updateLayoutMetrics() {
        this.screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(this.activity);
        this.screenWidthPx = DeviceLayoutUtils.dpToPx((float) this.screenWidthDp);
        this.horizontalOffset = getHorizontalOffset();
        getSearchViewUpStartX();
        getSearchViewEndStartX();
        getSearchViewUpRightPointX();
        getSearchViewDownRightPointX();
        getUpStartWidth();
        getUpEndWidth();
    }

    /**
     * Any screen type other than the four named gets 12 dp and a warning.
     */
    private int getHorizontalOffset() {
        String screenType = DeviceLayoutUtils.getScreenType(this.activity);
        int dimension = 12;
        if (TextUtils.equals(screenType, "pad_land") || TextUtils.equals(screenType, "pad_port") || TextUtils.equals(screenType, "big_phone")) {
            dimension = 24;
        } else if (!TextUtils.equals(screenType, "normal")) {
            AppLogger.warn(true, TAG, "use default margin");
        }
        return DeviceLayoutUtils.dpToPx((float) dimension);
    }

    /**
     * At 840 dp and wider the closed bar is centred as (screenWidthPx minus span) / 2, where span
     * is dpToPx of getSpanWidthPx with arguments 8 and 2; from 600 dp the arguments are 6 and 2.
     * Narrower screens start at horizontalOffset. For example, on a 360 dp phone where dpToPx
     * turns 12 dp into 36 px, upStartX is 36 plus leftPadding.
     */
    private void getSearchViewUpStartX() {
        int widthDp = this.screenWidthDp;
        if (widthDp >= 840) {
            this.upStartX = (this.screenWidthPx - DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 8, 2))) / 2;
        } else if (widthDp >= 600) {
            this.upStartX = (this.screenWidthPx - DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 6, 2))) / 2;
        } else {
            this.upStartX = this.horizontalOffset;
        }
        // The leftPadding shift from AppContextHelper is applied after centring, in every width
        // class.
        this.upStartX += AppContextHelper.getInstance().leftPadding;
    }

    /**
     * Every width class gives the same value: horizontalOffset plus the app-bar icon size,
     * converted to int.
     */
    private void getSearchViewEndStartX() {
        if (this.screenWidthDp >= 840) {
            this.endStartX = ObjectConvertUtil.doubleToInt(((float) this.horizontalOffset) + AppContextHelper.getDimension(R.dimen.hwappbarpattern_icon_size));
        } else if (this.screenWidthDp >= 600) {
            this.endStartX = ObjectConvertUtil.doubleToInt(((float) this.horizontalOffset) + AppContextHelper.getDimension(R.dimen.hwappbarpattern_icon_size));
        } else {
            this.endStartX = ObjectConvertUtil.doubleToInt(((float) this.horizontalOffset) + AppContextHelper.getDimension(R.dimen.hwappbarpattern_icon_size));
        }
    }

    /**
     * Only normal screens also subtract the icon end margin; every result then has rightPadding
     * subtracted.
     */
    private void getSearchViewUpRightPointX() {
        if (!TextUtils.equals("normal", DeviceLayoutUtils.getScreenType(this.activity))) {
            this.upEndPointX = ObjectConvertUtil.doubleToInt((float) (this.screenWidthPx - this.horizontalOffset));
        } else {
            this.upEndPointX = ObjectConvertUtil.doubleToInt(this.screenWidthPx - this.horizontalOffset - AppContextHelper.getDimension(R.dimen.hwappbarpattern_icon_margin_end));
        }
        this.upEndPointX -= AppContextHelper.getInstance().rightPadding;
    }

    /**
     * On wide screens the right edge is the screen width minus half the spare space, matching the
     * centred start from getSearchViewUpStartX. For example, 1080 px with a 900 px span gives 180
     * px spare and an edge at 990. Narrow screens stop horizontalOffset from the right edge.
     * rightPadding is subtracted in every case.
     */
    private void getSearchViewDownRightPointX() {
        int marginWidth;
        int widthDp = this.screenWidthDp;
        if (widthDp >= 840) {
            marginWidth = this.screenWidthPx - DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 8, 2));
            this.downEndPointX = this.screenWidthPx - (marginWidth / 2);
        } else if (widthDp >= 600) {
            marginWidth = this.screenWidthPx - DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 6, 2));
            this.downEndPointX = this.screenWidthPx - (marginWidth / 2);
        } else {
            this.downEndPointX = ObjectConvertUtil.doubleToInt((float) (this.screenWidthPx - this.horizontalOffset));
        }
        this.downEndPointX -= AppContextHelper.getInstance().rightPadding;
    }

    /**
     * On wide screens the closed width equals the centred span; below 600 dp it is the screen
     * width minus both margins, for example 1080 − 2×36 = 1008 px.
     */
    private void getUpStartWidth() {
        int widthDp = this.screenWidthDp;
        if (widthDp >= 840) {
            this.upStartWidth = DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 8, 2));
        } else if (widthDp >= 600) {
            this.upStartWidth = DeviceLayoutUtils.dpToPx(this.activity, DeviceLayoutUtils.getSpanWidthPx(this.activity, 6, 2));
        } else {
            this.upStartWidth = ObjectConvertUtil.doubleToInt((float) (this.screenWidthPx - this.horizontalOffset * 2));
        }
    }

    /**
     * Same rule in every width class; for example, 1080 − 72 − icon size.
     */
    private void getUpEndWidth() {
        this.upEndWidth = ObjectConvertUtil.doubleToInt(this.screenWidthPx - this.horizontalOffset * 2 - AppContextHelper.getDimension(R.dimen.hwappbarpattern_icon_size));
    }

    /**
     * Only layout params that support margins are changed; params of any other type are left
     * alone.
     */
    public final void clearSearchViewMargins() {
        ViewGroup.LayoutParams layoutParams = this.searchView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(0);
            marginLayoutParams.setMarginEnd(0);
            this.searchView.setLayoutParams(marginLayoutParams);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The search icon searches the trimmed text; a null Editable does nothing.
        if (view == this.searchIcon) {
            Editable text = this.editText.getText();
            if (text == null) {
                return;
            }
            showResultsFor(text.toString().trim());
        } else if (view == this.closeButton) {
            clearSearchInput();
        } else {
            AppLogger.warn(true, TAG, "unknown view");
        }
    }

    public static void searchFor(HandSearchAbilityView view, String keyword) {
        view.showResultsFor(keyword);
    }

    /**
     * A null or empty keyword does nothing. Needs setSearchResultView to have run, because
     * emptyResultLayout and resultAdapter are dereferenced. The result layout is shown if it is
     * GONE. The empty-result view is shown exactly when there are no matches. The callback gets
     * false only while search is active. The adapter's list is replaced, not merged.
     */
    public final void showResultsFor(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            List<AbilityBean> matches = AbilityCache.searchAbilities(keyword);
            LinearLayout linearLayout = this.searchResultLayout;
            if (linearLayout != null && linearLayout.getVisibility() == 8) {
                this.searchResultLayout.setVisibility(0);
            }
            if (matches.size() > 0) {
                this.emptyResultLayout.setVisibility(8);
            } else {
                this.emptyResultLayout.setVisibility(0);
            }
            SearchCallback searchCallback = this.callback;
            if (searchCallback != null && this.isSearchActive) {
                searchCallback.onSearchResultsVisibilityChanged(false);
            }
            AbilityAdapter adapter = this.resultAdapter;
            adapter.abilities = matches;
            adapter.notifyDataSetChanged();
            this.resultAdapter.searchWord = keyword;
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Gets the input method manager again after onDetachedFromWindow set it to null; an
        // existing one is kept.
        if (this.inputMethodManager == null) {
            Object systemService = getContext().getApplicationContext().getSystemService("input_method");
            if (systemService instanceof InputMethodManager) {
                this.inputMethodManager = (InputMethodManager) systemService;
            }
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.inputMethodManager = null;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        LinearLayout linearLayout = this.searchResultLayout;
        if (linearLayout == null || linearLayout.getVisibility() != 8) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    /**
     * Setting empty text also reaches the text watcher added in the constructor. The adapter's
     * list is cleared in place and redrawn only when it has entries, and a VISIBLE result layout
     * is set to GONE. Needs resultAdapter to be set.
     */
    public final void clearSearchInput() {
        this.editText.setText("");
        List<AbilityBean> abilities = this.resultAdapter.abilities;
        if ((abilities == null ? 0 : abilities.size()) > 0) {
            AbilityAdapter adapter = this.resultAdapter;
            adapter.abilities.clear();
            adapter.notifyDataSetChanged();
        }
        LinearLayout linearLayout = this.searchResultLayout;
        if (linearLayout != null && linearLayout.getVisibility() == 0) {
            this.searchResultLayout.setVisibility(8);
        }
    }

    @Override // android.view.View
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Runs only when this view itself becomes VISIBLE, so each showing starts with an empty
        // field and no results.
        if ((changedView instanceof HandSearchAbilityView) && visibility == 0) {
            clearSearchInput();
        }
    }

    public HwSearchView getSearchView() {
        return this.searchView;
    }

    public interface SearchCallback {
        void onSearchCollapsed();

        void onSearchExpanded();

        void onSearchInputDismissed();

        void onSearchResultsVisibilityChanged(boolean showBelowToolbar);
    }
}
