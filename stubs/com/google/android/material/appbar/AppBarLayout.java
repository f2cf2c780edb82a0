// Stand-in for the material AppBarLayout (not served as a jar): a vertical LinearLayout at the top of
// a CoordinatorLayout whose scroll-flagged children scroll away with the content below it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private static final int PENDING_NONE = 0;
    private static final int PENDING_EXPANDED = 1;
    private static final int PENDING_COLLAPSED = 2;

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mPendingAction = PENDING_NONE;

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    void dispatchOffsetUpdates(int offset) {
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    /** The height the scroll-flagged children at the top can scroll away. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int flags = lp.mScrollFlags;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, isLaidOut());
    }

    /**
     * animate is never read here, so the offset jumps to its end at once when the bar is laid out.
     * The material class animates that change when animate is true.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        mPendingAction = expanded ? PENDING_EXPANDED : PENDING_COLLAPSED;
        if (getParent() instanceof CoordinatorLayout && isLaidOut()) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof Behavior) {
                ((Behavior) ((CoordinatorLayout.LayoutParams) lp).getBehavior()).applyPending(
                    (CoordinatorLayout) getParent(), this);
            }
        }
        requestLayout();
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        return new Behavior();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0x0;
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;

        int mScrollFlags = SCROLL_FLAG_SCROLL;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mScrollFlags = parseFlags(attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        private static int parseFlags(AttributeSet attrs) {
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if (!"layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    continue;
                }
                String value = attrs.getAttributeValue(i);
                if (value == null || !Character.isLetter(value.charAt(0))) {
                    return attrs.getAttributeIntValue(i, SCROLL_FLAG_SCROLL);
                }
                int flags = 0;
                for (String name : value.split("\\|")) {
                    switch (name.trim()) {
                        case "scroll":
                            flags |= SCROLL_FLAG_SCROLL;
                            break;
                        case "exitUntilCollapsed":
                            flags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
                            break;
                        case "enterAlways":
                            flags |= SCROLL_FLAG_ENTER_ALWAYS;
                            break;
                        case "enterAlwaysCollapsed":
                            flags |= SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED;
                            break;
                        case "snap":
                            flags |= SCROLL_FLAG_SNAP;
                            break;
                        default:
                            break;
                    }
                }
                return flags;
            }
            return SCROLL_FLAG_NO_SCROLL;
        }

        public void setScrollFlags(int flags) {
            mScrollFlags = flags;
        }
    }

    /** Scrolls the bar away when the content below scrolls up, and back when it reaches its top. */
    public static class Behavior extends HeaderBehavior<AppBarLayout> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
            boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
            applyPending(parent, abl);
            abl.dispatchOffsetUpdates(getTopAndBottomOffset());
            return handled;
        }

        void applyPending(CoordinatorLayout parent, AppBarLayout abl) {
            if (abl.mPendingAction == PENDING_NONE) {
                return;
            }
            int offset = abl.mPendingAction == PENDING_COLLAPSED ? -abl.getTotalScrollRange() : 0;
            abl.mPendingAction = PENDING_NONE;
            if (setTopAndBottomOffset(offset)) {
                abl.dispatchOffsetUpdates(offset);
                parent.dispatchDependentViewsChanged(abl);
            }
        }

        @Override
        int setHeaderTopBottomOffset(CoordinatorLayout parent, AppBarLayout header, int newOffset, int minOffset,
            int maxOffset) {
            int consumed = super.setHeaderTopBottomOffset(parent, header, newOffset, minOffset, maxOffset);
            if (consumed != 0) {
                header.dispatchOffsetUpdates(getTopAndBottomOffset());
            }
            return consumed;
        }

        @Override
        int getMaxDragOffset(AppBarLayout view) {
            return -view.getTotalScrollRange();
        }

        @Override
        int getScrollRangeForDragFling(AppBarLayout view) {
            return view.getTotalScrollRange();
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
            View target, int nestedScrollAxes, int type) {
            return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0 && child.getTotalScrollRange() > 0
                && parent.getHeight() - directTargetChild.getHeight() <= child.getHeight();
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
            int dy, int[] consumed, int type) {
            // Only upward scrolls are taken before the content gets them. ENTER_ALWAYS,
            // ENTER_ALWAYS_COLLAPSED and SNAP are parsed, but no step here acts on them. So the
            // bar comes back only through onNestedScroll, once the content reaches its top, and it
            // never snaps, unlike in the material class.
            if (dy > 0) {
                consumed[1] = scroll(coordinatorLayout, child, dy, -child.getTotalScrollRange(), 0);
            }
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (dyUnconsumed < 0) {
                scroll(coordinatorLayout, child, dyUnconsumed, -child.getTotalScrollRange(), 0);
            }
        }

        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
            float velocityX, float velocityY, boolean consumed) {
            if (!consumed) {
                return fling(coordinatorLayout, child, -child.getTotalScrollRange(), 0, -velocityY);
            }
            if (velocityY < 0 && target.canScrollVertically(-1)) {
                return false;
            }
            return velocityY < 0 && fling(coordinatorLayout, child, -child.getTotalScrollRange(), 0, -velocityY);
        }
    }

    /** Puts the scrolling content right below the AppBarLayout and keeps it there while the bar moves. */
    public static class ScrollingViewBehavior extends ViewOffsetBehavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        private static AppBarLayout findHeader(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AppBarLayout) {
                    return (AppBarLayout) parent.getChildAt(i);
                }
            }
            return null;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
            AppBarLayout header = findHeader(parent);
            // Only MATCH_PARENT children get the height that leaves room for the scrolled-away
            // bar. The material class does this for WRAP_CONTENT children too, measuring them with
            // AT_MOST. Here such a child falls back to the CoordinatorLayout's own measuring.
            if (header == null || child.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
                return false;
            }
            if (header.getMeasuredHeight() == 0) {
                parent.onMeasureChild(header, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
            }
            int available = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            int height = available - header.getMeasuredHeight() + header.getTotalScrollRange();
            int heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height),
                View.MeasureSpec.getMode(parentHeightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
            return true;
        }

        @Override
        protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            AppBarLayout header = findHeader(parent);
            if (header == null) {
                super.layoutChild(parent, child, layoutDirection);
                return;
            }
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = header.getBottom() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int wanted = dependency.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
            if (child.getTop() != wanted) {
                child.offsetTopAndBottom(wanted - child.getTop());
                return true;
            }
            return false;
        }
    }
}
