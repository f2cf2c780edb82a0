/*
 * Horizontal tab bar that inflates a layout holding a scrolling container and its sliding tab
 * strip, then reads indicator, item, text and blur styling from attributes with resource
 * fallbacks. Each tab is a TextView child of the strip; a click goes through SubTabClickListener
 * to selectTab, which restyles the children, fires the tab listeners inside one fragment
 * transaction and commits it if anything was added. Selection state is shared across
 * selectedSubTab, selectedIndex, previousIndex and indexChanged. onApplyWindowInsets records safe
 * insets and navigation bar visibility in the insets helper and marks them pending, and the next
 * onLayout turns them into padding on the helper's target view. onMeasure widens a tab set
 * narrower than half the bar into equal slots, and the selected position is saved in a Bundle.
 */
package com.huawei.perrier.support.widget.tablayout;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cafebabe.BlurManager;
import cafebabe.WindowInsetsHelper;
import cafebabe.ScrollAnimatorListener;

import com.huawei.perrier.R;
import com.huawei.perrier.support.widget.tablayout.common.BlurEngineInner;

import java.lang.reflect.InvocationTargetException;

/**
 * TabLayout
 */
public class SubTabLayout extends LinearLayout {
    /**
     * Currently selected tab, compared by reference with strip children; null when nothing is
     * selected.
     */
    public SubTab selectedSubTab;

    public SubTabClickListener tabClickListener;

    /**
     * Gate checked by SubTabClickListener; written only through the setClickable override.
     */
    public boolean clickable = true;

    public Context context;

    public BlurManager blurEngine = BlurManager.getInstance();

    public boolean blurEnabled = false;

    public WindowInsetsHelper insetsHelper;

    /**
     * Index last recorded by a click, setSubTabSelected or a restore; starts at 0 even before any
     * tab exists.
     */
    public int selectedIndex;

    /**
     * Raised by onConfigurationChanged and consumed once by the next onLayout, which re-scrolls to
     * the selected tab.
     */
    public boolean configurationChanged = false;

    public ColorStateList itemTextColor;

    public int itemTextSize;

    public int itemMargin;

    public int itemBackground;

    public int itemMinWidth;

    public int blurColor = Color.BLACK;

    /**
     * Same value is used as the attribute default in the constructor.
     */
    public int blurType = 4;

    public SubTabLayoutViewContainer container;

    public SubTabLayoutViewContainer.SlidingTabStrip tabStrip;

    public ImageView functionIcon;

    /**
     * Set by setSubTabSelected when the position changes and cleared by the next tab click.
     */
    public boolean indexChanged = false;

    /**
     * Index held before the last position change made through setSubTabSelected; -1 until then.
     */
    public int previousIndex = -1;

    /**
     * The selected tab gets chineseTypeface and every other tab gets this one.
     */
    public Typeface sansTypeface;

    public Typeface chineseTypeface;

    /**
     * Horizontal padding given to each tab on creation and restored on every measure pass before
     * any centering padding is added.
     */
    public int itemPadding;

    /**
     * The transaction passed in is null when the context is not a FragmentActivity; anything added
     * to it is committed after the callbacks return.
     */
    public interface SubTabListener {
        void onTabSelected(SubTab tab, FragmentTransaction ft);

        void onTabReselected(SubTab tab, FragmentTransaction ft);

        void onTabUnselected(SubTab tab, FragmentTransaction ft);
    }

    public SubTabLayout(Context context) {
        this(context, null);
    }

    public SubTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwSubTabBarStyle);
    }

    /**
     * Styling is read once here, so tabs created later pick up these field values; the strip must
     * be fetched from the container before any indicator setter runs.
     */
    public SubTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        insetsHelper = new WindowInsetsHelper(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its new children.
        View inflatedView = inflater.inflate(R.layout.base_widget_subtablayout, this, true);

        container
            = (SubTabLayoutViewContainer) inflatedView.findViewById(R.id.hwSubTabViewContainer);
        functionIcon = (ImageView) inflatedView.findViewById(R.id.hwsubtab_function_icon);
        tabStrip = container.getTabStrip();
        setOrientation(HORIZONTAL);
        chineseTypeface = Typeface.create("HwChinese-medium" , Typeface.NORMAL);
        sansTypeface = Typeface.create("sans-serif" , Typeface.NORMAL);

        int marginStart = getResources().getDimensionPixelSize(R.dimen.base_subtablayout_margin);

        tabStrip.setSelectedIndicatorMargin(marginStart);

        // Values come from the theme style named by defStyleAttr, falling back to the given
        // default style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubTabLayout, defStyleAttr,
            R.style.Widget_Emui_SubTabLayoutBar);

        int indicatorHeight
            = getResources().getDimensionPixelOffset(R.dimen.base_subtablayout_indicator_height);
        tabStrip.setSelectedIndicatorHeight(a.getDimensionPixelOffset(
            R.styleable.SubTabLayout_hwSubTabIndicatorHeight, indicatorHeight));

        int indicatorPadding = a.getDimensionPixelOffset(
            R.styleable.SubTabLayout_hwSubTabIndicatorPadding, 0);
        tabStrip.setSelectedIndicatorPadding(indicatorPadding);

        int indicatorColorDefault = ContextCompat.getColor(context, R.color.base_subtablayout_emui_accent);

        int indicatorColor = a.getColor(
            R.styleable.SubTabLayout_hwSubTabIndicatorColor, indicatorColorDefault);
        tabStrip.setSelectedIndicatorColor(indicatorColor);

        int itemPaddingDefault = getResources().getDimensionPixelOffset(R.dimen.base_subtablayout_padding);
        itemPadding = a.getDimensionPixelOffset(R.styleable.SubTabLayout_hwSubTabItemPadding, itemPaddingDefault);

        int itemMarginDefault = getResources().getDimensionPixelOffset(R.dimen.base_subtablayout_item_margin);
        itemMargin = a.getDimensionPixelOffset(R.styleable.SubTabLayout_hwSubTabItemMargin, itemMarginDefault);
        container.setSubTabItemMargin(itemMargin);

        itemBackground = a.getResourceId(
            R.styleable.SubTabLayout_hwSubTabItemBg, R.drawable.base_subtablayout_item_bg);

        // A default of 0 means tabs get no minimum width unless the attribute sets one.
        int minWidthDefault = 0;
        itemMinWidth = a.getDimensionPixelOffset(
            R.styleable.SubTabLayout_hwSubTabItemMinWidth, minWidthDefault);

        int itemTextSizeDefault
            = getResources().getDimensionPixelSize(R.dimen.base_subtablayout_text_size);
        itemTextSize = a.getDimensionPixelSize(
            R.styleable.SubTabLayout_hwSubTabItemTextSize, itemTextSizeDefault);

        // Stays null when the attribute is absent, and SubTabView passes it to setTextColor
        // unchanged.
        itemTextColor = a.getColorStateList(R.styleable.SubTabLayout_hwSubTabItemTextColor);

        blurType = a.getInteger(R.styleable.SubTabLayout_hwSubTabBlurType, 4);

        blurColor = a.getColor(R.styleable.SubTabLayout_hwSubTabBlurColor, Color.BLACK);
        // Recycled only after the last attribute read; reading from it afterwards is not allowed.
        a.recycle();
    }

    /**
     * getChildAt returns null for an index with no child, giving null here; every non-null child
     * is cast to SubTabView.
     */
    public SubTab getSubTabAt(int sub) {
        View child = tabStrip.getChildAt(sub);
        return child != null ? ((SubTabView) child).tab : null;
    }

    /**
     * 获取选中Tab
     *
     * @return SubTab
     */
    public SubTab getSelectedSubTab() {
        return selectedSubTab;
    }

    /**
     * 获取选中Tab位置
     *
     * @return int
     */
    public int getSelectedSubTabPostion() {
        // Linear search by reference through the strip; returns -1 when selectedSubTab is
        // null-matched by no child or is no longer in the strip.
        final int count = getSubTabCount();

        for (int i = 0; i < count; i++) {
            SubTab tab = getSubTabAt(i);
            if(selectedSubTab == tab) {
                return i;
            }
        }

        return -1;
    }

    public void setBlurEnable(boolean blurEnable) {
        blurEnabled = blurEnable;
    }

    public SubTabLayoutViewContainer.SlidingTabStrip getSubTabContentView() {
        return tabStrip;
    }

    public int getSubTabCount() {
        return tabStrip.getChildCount();
    }

    /**
     * Selects by position without calling any listener. Example: selectedIndex 0, position 2 gives
     * previousIndex 0, indexChanged true and selectedIndex 2. An index with no child leaves
     * selectedSubTab null and every tab deselected, yet still stores the index.
     */
    public void setSubTabSelected(int position) {
        SubTab tab = getSubTabAt(position);
        SubTab currentTab = selectedSubTab;
        // With no earlier valid selection the container jumps straight to the new tab rather than
        // animating.
        if ((currentTab == null || currentTab.position == -1) && tab != null && tab.position != -1) {
            container.setScrollPosition(tab.position, 0.f);
        }

        selectedSubTab = tab;
        setSubTabSelectedInner(position);

        if (selectedIndex != position) {
            previousIndex = selectedIndex;
            indexChanged = true;
        }

        selectedIndex = position;
    }

    /**
     * A transaction is opened only for a FragmentActivity context and is shared by all callbacks
     * of this call. A null tab deselects every view and fires only onTabUnselected for the old
     * tab.
     */
    public void selectTab(final SubTab tab) {
        final FragmentTransaction trans;
        if (context instanceof FragmentActivity) {
            trans = ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction().disallowAddToBackStack();
        } else {
            trans = null;
        }

        SubTab currentTab = selectedSubTab;
        if ((currentTab == null || currentTab.position == -1) && tab != null && tab.position != -1) {
            container.setScrollPosition(tab.position, 0.f);
        }
        // Same reference means a reselect: only onTabReselected fires and views keep their state.
        if (currentTab == tab) {
            if (currentTab != null) {
                currentTab.listener.onTabReselected(currentTab, trans);
            }

        } else {
            // Views are restyled first; -1 matches no child index, so a null tab clears all of
            // them.
            setSubTabSelectedInner(tab != null ? tab.position : -1);
            if (currentTab != null) {
                currentTab.listener.onTabUnselected(currentTab, trans);
            }
            // Assigned between the two callbacks, so onTabUnselected still sees the old tab in
            // selectedSubTab and onTabSelected sees the new one.
            selectedSubTab = tab;
            if (tab != null) {
                tab.listener.onTabSelected(tab, trans);
            }
        }

        // Committing only a non-empty transaction means a listener that adds nothing causes no
        // fragment work.
        if (trans != null && !trans.isEmpty()) {
            trans.commit();
        }
    }

    /**
     * Every strip child is cast to TextView; the selected state drives the state-based text colour
     * and background, and the typeface marks the selected tab.
     */
    private void setSubTabSelectedInner(int position) {
        final int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final TextView tabView = (TextView) tabStrip.getChildAt(i);
            final boolean isSelected = i == position;
            tabView.setTypeface(i == position ? chineseTypeface : sansTypeface);
            tabView.setSelected(isSelected);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // On API levels below P nothing is recorded and the insets pass straight to super.
        WindowInsetsHelper helper = insetsHelper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Rect safeInsets = new Rect();
            // When the helper's reflective method is present its Rect result is used; exceptions
            // from the call keep the empty Rect.
            if (WindowInsetsHelper.safeInsetsMethod != null) {
                if (windowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        Object result = WindowInsetsHelper.safeInsetsMethod.invoke(null, windowInsets);
                        if (result != null || result instanceof Rect) {
                            safeInsets = (Rect) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // keep the empty insets
                    }
                }
            } else if (windowInsets != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                // Only left and right cutout insets are kept; top and bottom stay 0.
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    safeInsets.set(displayCutout.getSafeInsetLeft(), 0, displayCutout.getSafeInsetRight(), 0);
                }
            }
            if (safeInsets == null) {
                safeInsets = new Rect();
            }
            View targetView = helper.targetView;
            // The navigation bar counts as visible when the global setting is 0 or unset; with no
            // target view it is false.
            boolean navigationBarVisible = targetView != null
                && Settings.Global.getInt(targetView.getContext().getContentResolver(), "navigationbar_is_min", 0) == 0;
            // Only a change of insets or bar visibility marks work pending and requests a layout,
            // so repeated identical insets cost nothing.
            if (!helper.safeInsets.equals(safeInsets) || helper.navigationBarVisible != navigationBarVisible) {
                helper.safeInsets.set(safeInsets);
                // bit 2 marks a pending inset update
                helper.flags |= 2;
                helper.navigationBarVisible = navigationBarVisible;
                if (helper.targetView != null) {
                    helper.targetView.requestLayout();
                }
            }
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationChanged = true;
    }

    @Override
    public void onAttachedToWindow() {
        // The padding present at attach time becomes the baseline that inset padding is added to.
        super.onAttachedToWindow();
        insetsHelper.updateOriginalPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a configuration change the scroll offset is reset to the selected tab once layout
        // has new sizes.
        if (configurationChanged) {
            SubTab currentTab = selectedSubTab;
            if (currentTab != null && currentTab.position != -1) {
                container.setScrollPosition(currentTab.position, 0.f);
            }
            configurationChanged = false;
        }
        WindowInsetsHelper helper = insetsHelper;
        // Bit 2 is set by onApplyWindowInsets; without it there is no inset work and layout ends
        // here.
        if ((helper.flags & 2) == 0) {
            return;
        }
        View targetView = helper.targetView;
        Rect originalPadding = helper.originalPadding;
        Rect padding = new Rect();
        // Padding starts from the baseline, and each side is replaced only when its inset applies.
        if (targetView != null && originalPadding != null) {
            padding.set(originalPadding);
            Rect safeInsets = helper.safeInsets;
            boolean hasSideInsets = safeInsets != null && (safeInsets.left > 0 || safeInsets.right > 0);
            boolean nothingToApply = !helper.applyBottomInset && !helper.applyTopInset && !hasSideInsets;
            // Mode 2 turns inset padding off; the block is also skipped when no top, bottom or
            // side inset applies.
            if (helper.insetMode != 2 && !nothingToApply) {
                Rect viewRect = new Rect();
                Rect rootRect = new Rect();
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                // Both rectangles are in window coordinates so the view's edges can be compared
                // with the root's.
                viewRect.set(location[0], location[1], location[0] + targetView.getWidth(),
                    location[1] + targetView.getHeight());
                View rootView = targetView.getRootView();
                if (rootView != null) {
                    rootView.getLocationInWindow(location);
                    rootRect.set(location[0], location[1], location[0] + rootView.getWidth(),
                        location[1] + rootView.getHeight());

                    // side insets: mode 1 always applies them, otherwise only where the view overlaps them
                    int left = helper.safeInsets.left;
                    int right = helper.safeInsets.right;
                    // Example for the overlap branch: left inset 80, view left at 0, baseline left
                    // 16 gives padding.left 96. Right: root right 2340, inset 80, view right 2340
                    // exceeds 2260, so the right inset is added too.
                    if (helper.insetMode == 1) {
                        if (left > 0) {
                            padding.left = originalPadding.left + left;
                        }
                        if (right > 0) {
                            padding.right = originalPadding.right + right;
                        }
                    } else {
                        if (left > 0 && viewRect.left < left) {
                            padding.left = originalPadding.left + left;
                        }
                        if (right > 0 && rootRect.right - right < viewRect.right) {
                            padding.right = originalPadding.right + right;
                        }
                    }

                    Context viewContext = targetView.getContext();
                    int rotation = 0;
                    if (viewContext != null) {
                        WindowManager windowManager =
                            (WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE);
                        if (windowManager != null) {
                            rotation = windowManager.getDefaultDisplay().getRotation();
                        }
                    }
                    // Rotation values 0 and 2 are the 0 and 180 degree rotations, treated as
                    // portrait.
                    boolean isPortrait = rotation == 0 || rotation == 2;

                    if (helper.applyTopInset) {
                        int top = helper.safeInsets.top;
                        // Example: top inset 100, view top 0. With padding 120, 0 + 120 >= 100, so
                        // the current 120 stays; with padding 20 the top becomes 100, the inset
                        // alone rather than baseline plus inset.
                        if (isPortrait && top > 0 && viewRect.top < top) {
                            if (viewRect.top + targetView.getPaddingTop() >= top) {
                                top = targetView.getPaddingTop();
                            }
                            padding.top = top;
                        } else if (helper.keepTopPadding) {
                            padding.top = targetView.getPaddingTop();
                        }
                    }

                    if (helper.applyBottomInset && isPortrait) {
                        Context bottomContext = targetView.getContext();
                        int bottomOverlap = 0;
                        if (bottomContext != null) {
                            int navigationBarHeight;
                            try {
                                // Without the reflective method, or if it throws, the bar height
                                // is 0 and no bottom padding is added.
                                if (WindowInsetsHelper.navigationBarHeightMethod != null) {
                                    navigationBarHeight = (Integer) WindowInsetsHelper.navigationBarHeightMethod
                                        .invoke(null, bottomContext);
                                } else {
                                    navigationBarHeight = 0;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                navigationBarHeight = 0;
                            }
                            if (navigationBarHeight > 0) {
                                int[] screenLocation = new int[2];
                                targetView.getLocationOnScreen(screenLocation);
                                WindowManager screenWindowManager =
                                    (WindowManager) bottomContext.getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics metrics = new DisplayMetrics();
                                screenWindowManager.getDefaultDisplay().getRealMetrics(metrics);
                                // Example: screen y 2000, height 200, bar 120, real height 2244
                                // gives an overlap of 76, so bottom padding becomes baseline + 76.
                                bottomOverlap = screenLocation[1] + targetView.getMeasuredHeight()
                                    + navigationBarHeight - metrics.heightPixels;
                            }
                        }
                        if (bottomOverlap > 0) {
                            padding.bottom = originalPadding.bottom + bottomOverlap;
                        }
                    }
                }
            }
        }
        // Bit 1 is set only while the helper's own padding is written and cleared right after; the
        // runnable is removed before posting so at most one is queued, and clearing bit 2 makes
        // later layouts skip this work until new insets arrive.
        if (targetView != null && helper.insetMode != 2 && (helper.flags & 2) != 0) {
            // bit 1 marks padding that the helper applies itself
            helper.flags |= 1;
            targetView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            helper.flags &= ~1;
            helper.targetView.removeCallbacks(helper.layoutRunnable);
            helper.targetView.post(helper.layoutRunnable);
            helper.flags &= ~2;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every tab is reset to WRAP_CONTENT and the item padding first, so widths and centering
        // padding from an earlier pass do not affect the natural measurement.
        final int childCount = tabStrip.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = tabStrip.getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            child.setPadding(itemPadding, 0 , itemPadding, 0);
        }
        // Combined horizontal padding, subtracted when deriving the strip's width spec.
        final int pl = getPaddingLeft() + getPaddingRight();
        final int widthSpec = getChildMeasureSpec(widthMeasureSpec, pl, LayoutParams.WRAP_CONTENT);
        tabStrip.measure(widthSpec, heightMeasureSpec);
        container.measure(widthSpec, heightMeasureSpec);
        final int realWidth = tabStrip.getMeasuredWidth();
        // The first measure gives the bar's own width, which sets the half-width target below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int needWidth = getMeasuredWidth() / 2;
        // Example: bar 1080 wide gives needWidth 540; three tabs with itemMargin 8 give margin 16
        // and itemWidth (540 - 2*16)/3 = 169. The childCount check keeps the division away from
        // zero.
        if (realWidth < needWidth && childCount > 0) {
            final int position = childCount - 1;
            final int margin = itemMargin * 2;
            final int itemWidth = (needWidth - position * margin) / childCount;
            // check each subtab
            for (int i = 0; i < childCount; ++i) {
                View child = tabStrip.getChildAt(i);
                // If any tab is wider than its share the natural widths from the first measure are
                // kept.
                if (child == null) {
                    return;
                }
                if (child.getMeasuredWidth() > itemWidth) {
                    return;
                }
            }

            // set new width then center content
            for (int i = 0; i < childCount; ++i) {
                View child = tabStrip.getChildAt(i);

                // center content
                int childWidth = child.getMeasuredWidth();
                if (childWidth < itemWidth) {
                    // A 100 px tab in a 169 px slot gets (169 - 100)/2 = 34 px on each side,
                    // replacing the item padding.
                    final int padding = (itemWidth - childWidth) / 2;
                    child.setPadding(padding, 0 , padding, 0);
                }

                // set parent width
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (i == position) {
                    // The last tab takes the remainder: 540 - (16 + 169)*2 = 170, so 169 + 169 +
                    // 170 plus two 16 px gaps fills exactly 540.
                    params.width = needWidth - (margin + itemWidth) * position;
                } else {
                    params.width = itemWidth;
                }
            }
            // Measured again so the new widths and padding take effect.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The branch must match onRestoreInstanceState, which casts the state to a Bundle in the
        // same case.
        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return super.onSaveInstanceState();
        } else {
            // -1 is saved when no tab is selected, and restore then skips selection.
            int selectedPosition = getSelectedSubTabPostion();
            Bundle savedBundle = new Bundle();
            savedBundle.putParcelable("super_data", super.onSaveInstanceState());
            savedBundle.putInt("position", selectedPosition);
            return savedBundle;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            Parcelable superData = bundle.getParcelable("super_data");
            // getInt yields 0 when the key is missing.
            int position = bundle.getInt("position");
            super.onRestoreInstanceState(superData);
            // The position is checked against the tabs present at restore time, so a restore
            // before tabs are added selects nothing.
            if (position >= 0 && position < getSubTabCount()){
                SubTab tab = getSubTabAt(position);
                // Goes through selectTab, so listeners fire as for a user selection (reselect if
                // that tab is already selected).
                selectTab(tab);
                final SubTabView tabView = (SubTabView) tabStrip.getChildAt(position);
                tabView.setSelected(true);
                selectedIndex = position;
            }
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only stores the flag read by SubTabClickListener; the View's own clickable state is not
        // changed.
        this.clickable = clickable;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A NoSuchMethodError from the conversion is caught so a runtime without that method does
        // not fail here.
        if (visibility == VISIBLE) {
            try {
                BlurEngineInner.BlurType.fromTypeValue(blurType);
            } catch (NoSuchMethodError e) {
                // fromTypeValue may be missing at runtime
            }
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The helper baseline is kept in step with caller padding so inset padding from onLayout
        // is computed on top of it.
        super.setPadding(left, top, right, bottom);
        insetsHelper.updateOriginalPadding(left, top, right, bottom);
    }

    public void setBlurColor(int color) {
        blurColor = color;
    }

    public void setBlurType(int type) {
        blurType = type;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public class SubTabClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // When disabled, clicks change neither view state nor selection and fire no listener.
            if (clickable) {
                final int count = tabStrip.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View child = tabStrip.getChildAt(i);
                    // Only the clicked child ends up selected; the loop runs over all children to
                    // clear the others.
                    child.setSelected(child == view);
                    if (child == view) {
                        int lastIndex = selectedIndex;
                        boolean isIndexChanged = indexChanged;
                        indexChanged = false;
                        selectedIndex = i;
                        if (i != -1) {
                            // animate only once every tab has been laid out
                            boolean laidOut = false;
                            // A null window token means the container is not attached; the scroll
                            // then jumps instead of animating.
                            if (container.getWindowToken() != null) {
                                laidOut = true;
                                int stripCount = container.tabStrip.getChildCount();
                                for (int index = 0; index < stripCount; index++) {
                                    // Any child still at width 0 has not been laid out, so scroll
                                    // targets would be wrong and the jump path is used.
                                    if (container.tabStrip.getChildAt(index).getWidth() <= 0) {
                                        laidOut = false;
                                        break;
                                    }
                                }
                            }
                            if (laidOut) {
                                int scrollX = container.getScrollX();
                                int targetScrollX = container.calculateScrollXForTab(i, 0.0F);
                                if (scrollX != targetScrollX) {
                                    // One animator is created on first use and reused;
                                    // setIntValues restarts it from the current scroll offset.
                                    if (container.scrollAnimator == null) {
                                        container.scrollAnimator = new ValueAnimator();
                                        container.scrollAnimator.setInterpolator(
                                            SubTabLayoutViewContainer.SCROLL_INTERPOLATOR);
                                        container.scrollAnimator.setDuration(200L);
                                        container.scrollAnimator.addUpdateListener(
                                            new ScrollAnimatorListener(container));
                                    }
                                    container.scrollAnimator.setIntValues(scrollX, targetScrollX);
                                    container.scrollAnimator.start();
                                }
                                // The indicator animates over the same 200 ms even when the scroll
                                // offset already matches.
                                container.tabStrip.animateIndicatorToPosition(i, 200);
                            } else {
                                container.setScrollPosition(i, 0.0F);
                            }
                        }
                    }
                }

                // Only SubTabView children carry a SubTab, so other views get the visual update
                // but no selection callbacks.
                if (view instanceof SubTabView) {
                    final SubTabView subtabView = (SubTabView) view;
                    final SubTab tab = subtabView.tab;
                    selectTab(tab);
                }
            }
        }
    }

    @SuppressLint("AppCompatCustomView")
    public class SubTabView extends TextView {
        public SubTab tab;

        public SubTabView(Context context, SubTab tab) {
            super(context, null, 0);
            this.tab = tab;
            // align center
            setGravity(Gravity.CENTER);
            setMaxLines(1);

            // set padding
            setPadding(itemPadding, 0, itemPadding, 0);

            // set textsize
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

            // set textcolor
            setTextColor(itemTextColor);

            // set background
            setBackgroundResource(itemBackground);
            setBackgroundColor(Color.TRANSPARENT);
            setMinWidth(itemMinWidth);

            // set content
            CharSequence text = tab.text;
            if (!TextUtils.isEmpty(text)) {
                setText(text);
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
                setText(null);
            }

            // set id
            if (tab.viewId != -1) {
                setId(tab.viewId);
            }
        }
    }

    /**
     * SubTab定义
     */
    public class SubTab {
        public CharSequence text;

        public SubTabListener listener;

        public Object tag;

        public int viewId = android.view.View.NO_ID;

        public int position = -1;

        public SubTab(CharSequence newText) {
            text = newText;
            listener = null;
            tag = null;
        }
    }

    /**
     * Parcelable holding a position: reads the base state and then one int, and writes them in
     * that same order.
     */
    public static class SavedState extends BaseSavedState {

        public int savedPosition;

        public SavedState(Parcel source) {
            super(source);
            savedPosition = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedPosition);
        }

        /**
         * Creator required by Parcelable to rebuild instances from a Parcel.
         */
        public static final Creator<SavedState> CREATOR
            = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
