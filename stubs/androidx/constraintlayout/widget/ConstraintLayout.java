// Stand-in for AndroidX ConstraintLayout (not served as a jar): places each child by its side
// constraints (to the parent or to siblings, with margins and bias; 0dp fills between its anchors).
// Chains are approximated by placing their views one after another.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinHeight(int value) {
        setMinimumHeight(value);
        requestLayout();
    }

    /** One axis of the solution: child start positions and sizes, plus the size the content needs. */
    private final class Axis {
        final boolean mHorizontal;
        final int[] mStart;
        final int[] mSize;
        final boolean[] mDone;
        int mNeeded;

        Axis(boolean horizontal, int count) {
            mHorizontal = horizontal;
            mStart = new int[count];
            mSize = new int[count];
            mDone = new boolean[count];
        }

        int edge(int id, boolean end, int parentSize) {
            if (id == LayoutParams.PARENT_ID) {
                int pad = mHorizontal ? (end ? parentSize - getPaddingRight() : getPaddingLeft())
                    : (end ? parentSize - getPaddingBottom() : getPaddingTop());
                return pad;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getId() == id) {
                    if (!mDone[i]) {
                        return Integer.MIN_VALUE;
                    }
                    return end ? mStart[i] + mSize[i] : mStart[i];
                }
            }
            return Integer.MAX_VALUE;
        }
    }

    private int[] anchors(LayoutParams lp, boolean horizontal) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (!horizontal) {
            int startId = lp.topToTop != LayoutParams.UNSET ? lp.topToTop : lp.topToBottom;
            boolean startToEnd = lp.topToTop == LayoutParams.UNSET && lp.topToBottom != LayoutParams.UNSET;
            int endId = lp.bottomToBottom != LayoutParams.UNSET ? lp.bottomToBottom : lp.bottomToTop;
            boolean endToEnd = lp.bottomToBottom != LayoutParams.UNSET;
            return new int[] {startId, startToEnd ? 1 : 0, endId, endToEnd ? 1 : 0};
        }
        int leftToLeft = lp.leftToLeft;
        int leftToRight = lp.leftToRight;
        int rightToRight = lp.rightToRight;
        int rightToLeft = lp.rightToLeft;
        if (lp.startToStart != LayoutParams.UNSET || lp.startToEnd != LayoutParams.UNSET) {
            if (rtl) {
                rightToRight = lp.startToStart;
                rightToLeft = lp.startToEnd;
            } else {
                leftToLeft = lp.startToStart;
                leftToRight = lp.startToEnd;
            }
        }
        if (lp.endToEnd != LayoutParams.UNSET || lp.endToStart != LayoutParams.UNSET) {
            if (rtl) {
                leftToLeft = lp.endToEnd;
                leftToRight = lp.endToStart;
            } else {
                rightToRight = lp.endToEnd;
                rightToLeft = lp.endToStart;
            }
        }
        int startId = leftToLeft != LayoutParams.UNSET ? leftToLeft : leftToRight;
        boolean startToEnd = leftToLeft == LayoutParams.UNSET && leftToRight != LayoutParams.UNSET;
        int endId = rightToRight != LayoutParams.UNSET ? rightToRight : rightToLeft;
        boolean endToEnd = rightToRight != LayoutParams.UNSET;
        return new int[] {startId, startToEnd ? 1 : 0, endId, endToEnd ? 1 : 0};
    }

    /** Solves one axis from the measured sizes; a constraint to a view not yet placed waits, unless nothing else can move. */
    private void solve(Axis axis, int parentSize) {
        int count = getChildCount();
        boolean progress;
        boolean relax = false;
        int remaining = count;
        while (remaining > 0) {
            progress = false;
            for (int i = 0; i < count; i++) {
                if (axis.mDone[i]) {
                    continue;
                }
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int[] a = anchors(lp, axis.mHorizontal);
                int startAnchor = a[0] == LayoutParams.UNSET ? Integer.MAX_VALUE : axis.edge(a[0], a[1] == 1, parentSize);
                int endAnchor = a[2] == LayoutParams.UNSET ? Integer.MAX_VALUE : axis.edge(a[2], a[3] == 1, parentSize);
                // On a pass that places nothing, the first waiting view in child order is placed
                // as if its unplaced anchors were absent. AndroidX solves all constraints as one
                // system rather than view by view in child order.
                if (!relax && (startAnchor == Integer.MIN_VALUE || endAnchor == Integer.MIN_VALUE)) {
                    continue;
                }
                boolean hasStart = startAnchor != Integer.MAX_VALUE && startAnchor != Integer.MIN_VALUE;
                boolean hasEnd = endAnchor != Integer.MAX_VALUE && endAnchor != Integer.MIN_VALUE;
                int marginStart = axis.mHorizontal ? lp.leftMargin : lp.topMargin;
                int marginEnd = axis.mHorizontal ? lp.rightMargin : lp.bottomMargin;
                int dim = axis.mHorizontal ? lp.width : lp.height;
                int size;
                if (child.getVisibility() == GONE) {
                    size = 0;
                } else if (dim == LayoutParams.MATCH_CONSTRAINT && hasStart && hasEnd) {
                    size = Math.max(0, endAnchor - marginEnd - startAnchor - marginStart);
                } else if (dim == LayoutParams.MATCH_PARENT) {
                    size = Math.max(0, parentSize - (axis.mHorizontal ? getPaddingLeft() + getPaddingRight()
                        : getPaddingTop() + getPaddingBottom()) - marginStart - marginEnd);
                } else {
                    size = axis.mHorizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                }
                int start;
                if (hasStart && hasEnd) {
                    // In a right-to-left layout this bias is used as given. AndroidX uses one
                    // minus the horizontal bias when start or end constraints position the view
                    // there.
                    float bias = axis.mHorizontal ? lp.horizontalBias : lp.verticalBias;
                    int free = endAnchor - marginEnd - (startAnchor + marginStart) - size;
                    start = startAnchor + marginStart + Math.round(free * bias);
                    axis.mNeeded = Math.max(axis.mNeeded, a[0] == LayoutParams.PARENT_ID && a[2] == LayoutParams.PARENT_ID
                        ? size + marginStart + marginEnd : start + size + marginEnd);
                } else if (hasEnd) {
                    start = endAnchor - marginEnd - size;
                    axis.mNeeded = Math.max(axis.mNeeded, size + marginStart + marginEnd);
                } else {
                    int base = hasStart ? startAnchor : (axis.mHorizontal ? getPaddingLeft() : getPaddingTop());
                    start = base + marginStart;
                    axis.mNeeded = Math.max(axis.mNeeded, start + size + marginEnd);
                }
                axis.mStart[i] = start;
                axis.mSize[i] = size;
                axis.mDone[i] = true;
                remaining--;
                progress = true;
                relax = false;
            }
            if (!progress) {
                relax = true;
            }
        }
    }

    private static int childSpec(int dim, int parentSize, int parentMode, int used) {
        if (dim >= 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        int available = Math.max(0, parentSize - used);
        if (dim == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(available, parentMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(available, parentMode == MeasureSpec.UNSPECIFIED
            ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(widthMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(heightMeasureSpec);
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childSpec(lp.width == LayoutParams.MATCH_CONSTRAINT ? LayoutParams.WRAP_CONTENT : lp.width,
                    width, widthMode, hPad + lp.leftMargin + lp.rightMargin),
                childSpec(lp.height == LayoutParams.MATCH_CONSTRAINT ? LayoutParams.WRAP_CONTENT : lp.height, height,
                    heightMode, vPad + lp.topMargin + lp.bottomMargin));
        }
        Axis horizontal = new Axis(true, count);
        solve(horizontal, width);
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width
            : Math.min(width, Math.max(horizontal.mNeeded + getPaddingRight(), getSuggestedMinimumWidth()));
        if (measuredWidth != width) {
            horizontal = new Axis(true, count);
            solve(horizontal, measuredWidth);
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE && child.getMeasuredWidth() != horizontal.mSize[i]) {
                child.measure(MeasureSpec.makeMeasureSpec(horizontal.mSize[i], MeasureSpec.EXACTLY),
                    childSpec(lp.height == LayoutParams.MATCH_CONSTRAINT ? LayoutParams.WRAP_CONTENT : lp.height,
                        height, heightMode, vPad + lp.topMargin + lp.bottomMargin));
            }
        }
        Axis vertical = new Axis(false, count);
        solve(vertical, height);
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height
            : Math.min(height, Math.max(vertical.mNeeded + getPaddingBottom(), getSuggestedMinimumHeight()));
        if (measuredHeight != height) {
            vertical = new Axis(false, count);
            solve(vertical, measuredHeight);
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && (child.getMeasuredHeight() != vertical.mSize[i]
                || child.getMeasuredWidth() != horizontal.mSize[i])) {
                child.measure(MeasureSpec.makeMeasureSpec(horizontal.mSize[i], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(vertical.mSize[i], MeasureSpec.EXACTLY));
            }
        }
        mLeft = horizontal.mStart;
        mTop = vertical.mStart;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mLeft.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(mLeft[i], mTop[i], mLeft[i] + child.getMeasuredWidth(), mTop[i] + child.getMeasuredHeight());
            }
        }
    }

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
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                copyConstraints((LayoutParams) source);
            }
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            copyConstraints(source);
        }

        void copyConstraints(LayoutParams source) {
            leftToLeft = source.leftToLeft;
            leftToRight = source.leftToRight;
            rightToLeft = source.rightToLeft;
            rightToRight = source.rightToRight;
            topToTop = source.topToTop;
            topToBottom = source.topToBottom;
            bottomToTop = source.bottomToTop;
            bottomToBottom = source.bottomToBottom;
            startToEnd = source.startToEnd;
            startToStart = source.startToStart;
            endToStart = source.endToStart;
            endToEnd = source.endToEnd;
            horizontalBias = source.horizontalBias;
            verticalBias = source.verticalBias;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only the two biases and the side-to-side constraints ending in Of are read.
                // Other ConstraintLayout attributes, such as dimension ratio, gone margins,
                // percent sizes and chain style, are ignored here, while AndroidX applies them.
                if ("layout_constraintHorizontal_bias".equals(name)) {
                    horizontalBias = attrs.getAttributeFloatValue(i, horizontalBias);
                } else if ("layout_constraintVertical_bias".equals(name)) {
                    verticalBias = attrs.getAttributeFloatValue(i, verticalBias);
                } else if (name.startsWith("layout_constraint") && name.endsWith("Of")) {
                    setConstraint(name.substring("layout_constraint".length(), name.length() - 2), target(attrs, i));
                }
            }
        }

        private static int target(AttributeSet attrs, int index) {
            String value = attrs.getAttributeValue(index);
            if ("parent".equals(value)) {
                return PARENT_ID;
            }
            return attrs.getAttributeResourceValue(index, UNSET);
        }

        private void setConstraint(String sides, int id) {
            switch (sides) {
                case "Left_toLeft":
                    leftToLeft = id;
                    break;
                case "Left_toRight":
                    leftToRight = id;
                    break;
                case "Right_toLeft":
                    rightToLeft = id;
                    break;
                case "Right_toRight":
                    rightToRight = id;
                    break;
                case "Top_toTop":
                // A baseline constraint is stored as a top-to-top constraint, so the two views'
                // tops line up. AndroidX lines up their text baselines instead.
                case "Baseline_toBaseline":
                    topToTop = id;
                    break;
                case "Top_toBottom":
                    topToBottom = id;
                    break;
                case "Bottom_toTop":
                    bottomToTop = id;
                    break;
                case "Bottom_toBottom":
                    bottomToBottom = id;
                    break;
                case "Start_toEnd":
                    startToEnd = id;
                    break;
                case "Start_toStart":
                    startToStart = id;
                    break;
                case "End_toStart":
                    endToStart = id;
                    break;
                case "End_toEnd":
                    endToEnd = id;
                    break;
                default:
                    break;
            }
        }
    }
}
