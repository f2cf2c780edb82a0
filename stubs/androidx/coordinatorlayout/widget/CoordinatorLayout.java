// Stand-in for AndroidX CoordinatorLayout (not served as a jar): a frame-like layout whose children
// may carry a Behavior that lays them out, follows the views they depend on, takes nested scrolls
// and touch events; only what this app calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Constructor;

public class CoordinatorLayout extends ViewGroup {
    private static final int TYPE_TOUCH = 0;

    private View mBehaviorTouchView;
    private final ViewTreeObserver.OnPreDrawListener mOnPreDrawListener = () -> {
        onChildViewsChanged();
        return true;
    };

    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Reads an app attribute by name (any namespace), resolving a string resource reference. */
    static String appAttribute(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String fullName = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<Behavior> clazz = (Class<Behavior>) Class.forName(fullName, false, context.getClassLoader());
            Constructor<Behavior> constructor = clazz.getConstructor(Context.class, AttributeSet.class);
            constructor.setAccessible(true);
            return constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }

    /**
     * Only the AttachedBehavior interface is checked in this stub, while the library also falls
     * back to a DefaultBehavior annotation on the child's class.
     */
    LayoutParams getResolvedLayoutParams(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (!lp.mBehaviorResolved) {
            lp.mBehaviorResolved = true;
            if (lp.mBehavior == null && child instanceof AttachedBehavior) {
                lp.setBehavior(((AttachedBehavior) child).getBehavior());
            }
        }
        return lp;
    }

    private Behavior behaviorOf(View child) {
        return getResolvedLayoutParams(child).mBehavior;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pre-draw listener is added on every attach in this stub, while the library adds it
        // only while some child has dependencies or anchors.
        getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured in index order with no anchors, keylines or window insets. The
        // library takes all of these into account and orders children by their dependencies.
        int width = 0;
        int height = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = getResolvedLayoutParams(child);
            Behavior behavior = lp.mBehavior;
            if (behavior == null || !behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, childState),
            resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
        int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutDirection = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Behavior behavior = behaviorOf(child);
            if (behavior == null || !behavior.onLayoutChild(this, child, layoutDirection)) {
                onLayoutChild(child, layoutDirection);
            }
        }
        onChildViewsChanged();
    }

    public void onLayoutChild(View child, int layoutDirection) {
        // The child is placed by gravity alone inside padding and margins in this stub, while the
        // library's version also honours layout_anchor and keylines.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect parent = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
            getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    /** Tells each behavior about the views it depends on, after anything may have moved. */
    void onChildViewsChanged() {
        // Every dependent behavior is told on each pre-draw, layout and nested scroll, even if
        // nothing moved. The library compares each child's last rectangle, skips unchanged ones
        // and walks children in dependency order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior == null) {
                continue;
            }
            for (int j = 0; j < getChildCount(); j++) {
                View dependency = getChildAt(j);
                if (dependency != child && behavior.layoutDependsOn(this, child, dependency)) {
                    behavior.onDependentViewChanged(this, child, dependency);
                }
            }
        }
    }

    public void dispatchDependentViewsChanged(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (child != view && behavior != null && behavior.layoutDependsOn(this, child, view)) {
                behavior.onDependentViewChanged(this, child, view);
            }
        }
    }

    // ---- nested scrolling (platform parent calls) ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only the platform's touch nested-scroll calls are overridden here, so every behavior
        // sees TYPE_TOUCH. The library also relays non-touch scrolling through
        // NestedScrollingParent2 and NestedScrollingParent3.
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = getResolvedLayoutParams(view);
            lp.mNestedScrollAccepted = view.getVisibility() != GONE && lp.mBehavior != null
                && lp.mBehavior.onStartNestedScroll(this, view, child, target, axes, TYPE_TOUCH);
            handled |= lp.mNestedScrollAccepted;
        }
        return handled;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.mNestedScrollAccepted) {
                lp.mBehavior.onNestedScrollAccepted(this, view, child, target, axes, TYPE_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int xConsumed = 0;
        int yConsumed = 0;
        int[] temp = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (!lp.mNestedScrollAccepted || view.getVisibility() == GONE) {
                continue;
            }
            temp[0] = 0;
            temp[1] = 0;
            lp.mBehavior.onNestedPreScroll(this, view, target, dx, dy, temp, TYPE_TOUCH);
            xConsumed = dx > 0 ? Math.max(xConsumed, temp[0]) : Math.min(xConsumed, temp[0]);
            yConsumed = dy > 0 ? Math.max(yConsumed, temp[1]) : Math.min(yConsumed, temp[1]);
        }
        consumed[0] = xConsumed;
        consumed[1] = yConsumed;
        onChildViewsChanged();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.mNestedScrollAccepted && view.getVisibility() != GONE) {
                lp.mBehavior.onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                    TYPE_TOUCH);
            }
        }
        onChildViewsChanged();
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.mNestedScrollAccepted && view.getVisibility() != GONE) {
                handled |= lp.mBehavior.onNestedPreFling(this, view, target, velocityX, velocityY);
            }
        }
        return handled;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.mNestedScrollAccepted && view.getVisibility() != GONE) {
                handled |= lp.mBehavior.onNestedFling(this, view, target, velocityX, velocityY, consumed);
            }
        }
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.mNestedScrollAccepted) {
                lp.mBehavior.onStopNestedScroll(this, view, target, TYPE_TOUCH);
                lp.mNestedScrollAccepted = false;
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mBehaviorTouchView = null;
        }
        // Behaviors are asked from the highest child index down in this stub. The library orders
        // children by Z before index, and once one behavior intercepts it sends ACTION_CANCEL to
        // the behaviors it passes over.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior != null && behavior.onInterceptTouchEvent(this, child, ev)) {
                mBehaviorTouchView = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (mBehaviorTouchView != null) {
            handled = behaviorOf(mBehaviorTouchView).onTouchEvent(this, mBehaviorTouchView, ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = getChildCount() - 1; i >= 0 && !handled; i--) {
                View child = getChildAt(i);
                Behavior behavior = behaviorOf(child);
                if (behavior != null && isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY())
                    && behavior.onTouchEvent(this, child, ev)) {
                    mBehaviorTouchView = child;
                    handled = true;
                }
            }
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mBehaviorTouchView = null;
        }
        return handled || super.onTouchEvent(ev);
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        return x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        Behavior mBehavior;
        boolean mBehaviorResolved;
        boolean mNestedScrollAccepted;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only layout_gravity and layout_behavior are read in this stub, while the library
            // also reads layout_anchor, layout_anchorGravity, layout_keyline, layout_insetEdge and
            // layout_dodgeInsetEdges.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
            mBehavior = parseBehavior(context, attrs, appAttribute(context, attrs, "layout_behavior"));
            mBehaviorResolved = mBehavior != null;
            if (mBehavior != null) {
                mBehavior.onAttachedToLayoutParams(this);
            }
        }

        public LayoutParams(LayoutParams p) {
            super(p);
            gravity = p.gravity;
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior != behavior) {
                if (mBehavior != null) {
                    mBehavior.onDetachedFromLayoutParams();
                }
                mBehavior = behavior;
                mBehaviorResolved = true;
                if (behavior != null) {
                    behavior.onAttachedToLayoutParams(this);
                }
            }
        }
    }

    /** How a child of a CoordinatorLayout is laid out and reacts; every hook does nothing by default. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        @Deprecated
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
            View target, int axes) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
            View target, int axes, int type) {
            return type == TYPE_TOUCH && onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }

        public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
            View target, int axes, int type) {
        }

        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
            int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
            int[] consumed, int type) {
        }

        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
            float velocityY, boolean consumed) {
            return false;
        }

        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
            float velocityY) {
            return false;
        }
    }
}
