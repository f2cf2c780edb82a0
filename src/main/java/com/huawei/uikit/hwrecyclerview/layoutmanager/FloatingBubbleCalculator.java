/*
 * Places bubble centres at random without overlap and, during layout, scales, fades and pushes
 * apart the children of a RecyclerView layout manager. layoutBubbles calls generateBubbles, which
 * grows a set outward from a centred seed through findValidBubble, randomBubbleNear and
 * isPositionValid, then sorts it by y and shifts it upward. calculateOffsets starts each child's x
 * offset at zero and its y offset at a fixed value, then accumulateRepulsion clamps each child
 * inside the padded width and calls resolvePair to separate it from later children. computeScale,
 * built on blendValue, supplies the scale used by both the transform and the overlap tests, and
 * the offset arrays are shared and changed in place.
 */
package com.huawei.uikit.hwrecyclerview.layoutmanager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.huawei.uikit.animations.drawable.HwFloatingBubbleRadialDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Layout, scaling and overlap calculations for floating bubble lists.
 */
public class FloatingBubbleCalculator {
    public static final String TAG = "HwFloatingBubblesCalculationUtils";
    public static final float SCALE_STEP = 2.0f;
    public static final float HALF = 0.5f;
    public static final float SMALL_RATIO = 0.2f;
    /**
     * Number of random tries findValidBubble makes around one centre before giving up on that
     * centre.
     */
    public static final int MAX_ATTEMPTS = 20;
    public static final int INVALID_INDEX = -1;
    public static final int ONE = 1;
    public static final float MIN_SCALE = 0.7f;
    public static final float SCALE_THRESHOLD = 0.5f;
    public static final int TWO = 2;
    /**
     * Minimal vertical gap in pixels that layoutBubbles keeps between consecutive bubble centres.
     */
    public static final int MIN_SPACING = 50;
    /**
     * Child alpha is ALPHA_SLOPE * alphaScale + ALPHA_OFFSET, so an alphaScale of 1 gives 1.0 and
     * 0.5 gives about 0.357, with negative results clamped to 0.
     */
    public static final float ALPHA_SLOPE = 1.286f;
    public static final float ALPHA_OFFSET = -0.286f;

    public static List<ApiRequest> layoutBubbles(int count, int viewWidth,
                                                 int viewHeight, int diameter,
                                                 int spacing) {
        // Spacing is reduced so one bubble plus spacing fits the width: width 100, diameter 80 and
        // spacing 40 give spacing 20, while diameter 120 becomes 100 with spacing 0.
        if (spacing + diameter >= viewWidth) {
            if (diameter > viewWidth) {
                diameter = viewWidth;
                spacing = 0;
            } else {
                spacing = viewWidth - diameter;
            }
        }
        List<ApiRequest> bubbles = generateBubbles(count, viewWidth, viewHeight, diameter, spacing);
        // Baseline is the top edge of the first, lowest-y bubble, so after subtraction that edge
        // sits at y 0; an empty list keeps baseline 0.
        int baseline = bubbles.size() > 0 ? bubbles.get(0).getY() - bubbles.get(0).getRadius() : 0;
        int lastY = Integer.MIN_VALUE;
        // Shift all bubbles to the top and keep a minimal vertical distance between neighbours
        for (int i = 0; i < bubbles.size(); i++) {
            ApiRequest bubble = bubbles.get(i);
            int y = bubble.getY() - baseline;
            // Only the gap to the previous adjusted centre is checked, so shifted centres 30, 40
            // and 200 become 30, 80 and 200.
            if (lastY != Integer.MIN_VALUE && (y - lastY) < MIN_SPACING) {
                y = lastY + MIN_SPACING;
            }
            bubble.setY(y);
            lastY = y;
        }
        return bubbles;
    }

    /**
     * Breadth-first growth: the queue head is the current centre, each accepted candidate goes
     * into both lists, and a centre leaves the queue once findValidBubble fails for it; when the
     * queue is empty a bubble below the most recently added one is tried instead.
     */
    public static List<ApiRequest> generateBubbles(int count, int viewWidth,
                                                   int viewHeight, int diameter,
                                                   int spacing) {
        List<ApiRequest> bubbles = new ArrayList<>();
        LinkedList<ApiRequest> queue = new LinkedList<>();

        // The seed sits at the view centre, and every later bubble copies its radius of half the
        // diameter.
        ApiRequest seed = new ApiRequest((int) (viewWidth / 2.0f), (int) (viewHeight / 2.0f),
                (int) (diameter / 2.0f));
        bubbles.add(seed);
        queue.add(seed);

        while (bubbles.size() <= count) {
            if (!queue.isEmpty()) {
                ApiRequest center = queue.peek();
                // A distance of diameter + spacing puts candidates roughly on a circle around the
                // centre, far enough apart for two bubbles plus spacing.
                ApiRequest candidate = findValidBubble(bubbles, center, spacing,
                        viewWidth, diameter + spacing);
                if (candidate == null) {
                    queue.poll();
                } else {
                    bubbles.add(candidate);
                    queue.add(candidate);
                }
            } else {
                ApiRequest fallback = createBubbleBelow(viewWidth, viewHeight,
                        diameter, bubbles, spacing);
                // A fallback that fails validation is dropped, and the next pass draws a new
                // random x.
                if (isPositionValid(fallback, bubbles, viewWidth, spacing)) {
                    bubbles.add(fallback);
                    queue.add(fallback);
                }
            }
        }
        // Sorting top to bottom lets layoutBubbles treat index 0 as the topmost bubble.
        Collections.sort(bubbles, (o1, o2) -> o1.getY() - o2.getY());
        return bubbles;
    }

    /**
     * Returns the first of up to MAX_ATTEMPTS random candidates that stays within the width and
     * overlaps nothing in existing, or null when all fail.
     */
    public static ApiRequest findValidBubble(List<ApiRequest> existing,
                                             ApiRequest center,
                                             int padding, int width,
                                             int distance) {
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            ApiRequest candidate = randomBubbleNear(center, distance);
            if (isPositionValid(candidate, existing, width, padding)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * With existing bubbles, the new one goes one diameter plus padding below the last list entry
     * at a random x that keeps it inside the width; width 300 and diameter 80 give x in 40 to 259.
     */
    public static ApiRequest createBubbleBelow(int viewWidth, int viewHeight,
                                               int avgDiameter,
                                               List<ApiRequest> all,
                                               int padding) {
        int radius = (int) (avgDiameter / 2.0f);
        Random random = new Random();
        int size = all.size();
        if (size == 0) {
            // This branch needs viewHeight > avgDiameter for nextInt. Otherwise it throws
            // IllegalArgumentException.
            int x = random.nextInt(Math.max(1, viewWidth - avgDiameter)) + radius;
            int y = random.nextInt(viewHeight - avgDiameter) + radius;
            return new ApiRequest(x, y, radius);
        }
        int y = all.get(size - 1).getY() + avgDiameter + padding;
        int x = random.nextInt(Math.max(1, viewWidth - avgDiameter)) + radius;
        return new ApiRequest(x, y, radius);
    }

    /**
     * nextInt needs distance above 0. The absolute x offset is drawn from 0 to distance - 1, and
     * the y offset is chosen so the offset length is about distance, truncated toward zero;
     * distance 100 with x offset 60 gives y offset 80, each with its own random sign.
     */
    public static ApiRequest randomBubbleNear(ApiRequest base, int distance) {
        int offsetX = new Random().nextInt(distance);
        // The sign is positive only when the random draw is above 0.5.
        offsetX *= Double.compare(Math.random(), HALF) == ONE ? 1 : -1;
        int x = base.getX() + offsetX;

        int sign = Double.compare(Math.random(), HALF) == ONE ? 1 : -1;
        int offsetY = (int) Math.sqrt(distance * distance - offsetX * offsetX) * sign;
        int y = base.getY() + offsetY;
        return new ApiRequest(x, y, base.getRadius());
    }

    /**
     * Centres overlap when closer than 80% of the radii plus padding, and longs keep the squares
     * from overflowing; radii 40 and 40 with padding 20 give threshold 80, so centres 79 apart
     * overlap and 80 apart do not.
     */
    public static boolean isOverlapping(ApiRequest a, ApiRequest b, int padding) {
        long dx = Math.abs(a.getX() - b.getX());
        long dy = Math.abs(a.getY() - b.getY());
        long threshold = (long) ((a.getRadius() + b.getRadius() + padding) * 0.8f);
        return dx * dx + dy * dy < threshold * threshold;
    }

    public static boolean isPositionValid(ApiRequest candidate,
                                          List<ApiRequest> neighbors,
                                          int width, int padding) {
        int x = candidate.getX();
        int y = candidate.getY();
        int r = candidate.getRadius();
        // A candidate is rejected if its circle crosses the left or right edge or rises above y 0;
        // nothing limits it at the bottom.
        if (x < r || x > width - r || y < r) {
            return false;
        }
        for (ApiRequest nb : neighbors) {
            if (isOverlapping(nb, candidate, padding)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scales a child by how far its visual centre lies from centerY, measured as a fraction of
     * centerY, and gives scale 0 to children whose centre is not strictly between 0 and the host
     * height.
     */
    public static void applyBubbleTransform(@NonNull RecyclerView.LayoutManager host,
                                            @NonNull View child, float centerY,
                                            @NonNull HwFloatingBubblesAnimatorParams params) {
        float translation = child.getTranslationY();
        float childCenter = translation + (child.getHeight() * HALF) + child.getTop();
        boolean inView = Float.compare(childCenter, host.getHeight()) < 0
                && Float.compare(childCenter, 0) > 0;
        if (inView) {
            // With centerY 500 and a child centre at 750, ratio is 0.5.
            float ratio = Math.abs(childCenter - centerY) / centerY;
            float res = computeScale(params, child, ratio);
            child.setScaleY(res);
            child.setScaleX(res);
        } else {
            child.setScaleY(0);
            child.setScaleX(0);
        }
        applyChildAlpha(child, host.getWidth());
    }

    /**
     * The background receives the current x scale, so this must run after the scale is set; every
     * direct child of a ViewGroup gets the same alpha, which is 1.0 when the background is not
     * radial.
     */
    public static void applyChildAlpha(@NonNull View child, int viewWidth) {
        float alphaScale = 1.0f;
        Drawable bg = child.getBackground();
        if (bg instanceof HwFloatingBubbleRadialDrawable) {
            HwFloatingBubbleRadialDrawable drawable = (HwFloatingBubbleRadialDrawable) bg;
            alphaScale = drawable.getBgAlphaScale();
            drawable.setParams(viewWidth, child.getLeft(), child.getTop(),
                    child.getScaleX());
        }

        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                View sub = group.getChildAt(i);
                if (sub != null) {
                    float a = ALPHA_SLOPE * alphaScale + ALPHA_OFFSET;
                    if (a < 0) {
                        a = 0f;
                    }
                    sub.setAlpha(a);
                }
            }
        }
    }

    /**
     * In computeScale, a is the maximum scale, b the distance ratio and s the visibility offset
     * times the random factor; both zero tests come before b / s, so a zero divisor never reaches
     * the division.
     */
    public static float blendValue(float a, float b, float s) {
        if (Float.compare(b, 0) == 0) {
            return a;
        }
        if (Float.compare(s, 0) == 0) {
            return a;
        }
        // A ratio above the visibility offset yields the fixed scale 0.3. A ratio or visibility
        // offset of 0 returns the maximum scale unchanged.
        return Float.compare(b / s, 1) == ONE ? 0.3f : SharedHelpers.scaleOffset(0.3f, a, b / s, a);
    }

    /**
     * Returns 1 below t 0.5 and MIN_SCALE above 1, and between them follows a line from 1.0 down
     * to 0.7, so t 0.75 gives 0.85.
     */
    public static float scaleCurve(float t) {
        if (Float.compare(t, 0.5f) == -1) {
            return 1.0f;
        }
        if (Float.compare(t, 1) == ONE) {
            return MIN_SCALE;
        }
        return t * -0.6f + 1.3f;
    }

    /**
     * Returns the offsets of all children: row 0 holds x offsets, row 1 holds y offsets.
     */
    public static int[][] calculateOffsets(boolean centerLocked, int fixedOffset,
                                           @NonNull RecyclerView.LayoutManager host,
                                           @NonNull HwFloatingBubblesAnimatorParams params) {
        int count = host.getChildCount();
        double[] xOff = new double[count];
        double[] yOff = new double[count];
        for (int i = 0; i < count; i++) {
            xOff[i] = 0;
            // Every child starts from the same vertical offset, and the doubles are truncated
            // toward zero when copied into the int result.
            yOff[i] = fixedOffset;
        }
        accumulateRepulsion(centerLocked, host, params, xOff, yOff);
        int[][] result = new int[TWO][count];
        for (int i = 0; i < count; i++) {
            result[0][i] = (int) xOff[i];
            result[1][i] = (int) yOff[i];
        }
        return result;
    }

    /**
     * Children are handled in order, and each one's offsets may already have been moved by earlier
     * pairs. A zero height returns early and leaves the arrays as given.
     */
    public static void accumulateRepulsion(boolean centerLocked,
                                           RecyclerView.LayoutManager manager,
                                           HwFloatingBubblesAnimatorParams params,
                                           double[] xOff, double[] yOff) {
        int count = manager.getChildCount();
        int height = manager.getHeight();
        if (height == 0) {
            return;
        }
        float centerY = height / 2.0f;
        for (int i = 0; i < count; i++) {
            View child = manager.getChildAt(i);
            if (child == null) {
                continue;
            }
            float childHeight = child.getHeight() / 2.0f;
            // When centerLocked is true, translationY is left out, so only layout position and
            // accumulated offset decide the distance from mid-height.
            double childTop = child.getTop() + childHeight + (centerLocked ? 0 : child.getTranslationY()) + yOff[i];
            double denominator = centerY;
            double dist = Math.abs(childTop - centerY);
            float scaled = computeScale(params, child, (float) (dist / denominator));
            clampHorizontal(i, child, scaled, manager, xOff);
            resolvePair(manager, params, xOff, yOff, i);
        }
    }

    /**
     * Pushes the child at the given index and every later child apart when they overlap too much.
     */
    public static void resolvePair(RecyclerView.LayoutManager manager,
                                   HwFloatingBubblesAnimatorParams params,
                                   double[] xOff, double[] yOff,
                                   int index) {
        int count = manager.getChildCount();
        View base = manager.getChildAt(index);
        float halfWidth = base.getHeight() / 2.0f;
        float centerY = manager.getHeight() / 2.0f;
        float baseX = base.getLeft() + halfWidth + base.getTranslationX();
        float baseY = base.getTranslationY() + base.getTop() + halfWidth;
        for (int j = index + 1; j < count; j++) {
            View other = manager.getChildAt(j);
            if (other == null) {
                continue;
            }
            // The base scale is recomputed for each j because earlier pairs in this loop may
            // already have moved yOff[index].
            double dist = Math.abs((baseY + yOff[index]) - centerY);
            float relativeScale = computeScale(params, base, (float) (dist / centerY));
            float otherRadius = other.getHeight() / 2.0f;
            double otherTop = other.getTranslationY() + other.getTop() + otherRadius + yOff[j];
            double otherLeft = other.getTranslationX() + other.getLeft() + otherRadius + xOff[j];
            float otherScale = computeScale(params, other,
                    (float) (Math.abs(otherTop - centerY) / centerY));

            double dx = baseX + xOff[index] - otherLeft;
            double dy = (baseY + yOff[index]) - otherTop;
            double distSq = dx * dx + dy * dy;
            double baseScaledRadius = relativeScale * halfWidth;
            double otherScaledRadius = otherScale * otherRadius;
            double radiusDelta = baseScaledRadius + otherScaledRadius;
            float factor = coverFactor(params, base, other);
            // Scaled circles may overlap by the fraction factor of their radius sum; with scaled
            // radii 40 and 60 and factor 0.2, centres closer than 80 are pushed apart.
            double maxDiff = Math.pow((1.0f - factor) * radiusDelta, 2);
            if (Double.compare(distSq, maxDiff) == -1) {
                double d = Math.sqrt(distSq);
                if (Double.compare(d, 0) == 0) {
                    return;
                }
                if (Double.compare(radiusDelta, 0) == 0) {
                    return;
                }
                // Each bubble moves in proportion to the other's radius along the unit vector
                // dx/d, dy/d: with sum 100, factor 0.2, d 50 and radii 40 (base) and 60, the base
                // moves 18 and the other 12, closing the 30-pixel excess.
                double move1 = ((radiusDelta - d) * otherScaledRadius
                        - otherScaledRadius * factor * radiusDelta) / radiusDelta;
                double moveX1 = dx * move1 / d;
                double moveY1 = dy * move1 / d;
                double safeX1 = clampToBounds(manager, baseX + xOff[index], baseScaledRadius, moveX1);
                // Any horizontal correction from clampToBounds is added to the vertical move in
                // the direction it already points, so a bubble held at a side edge moves further
                // up or down instead.
                double safeY1 = Double.compare(moveY1, 0) == 1
                        ? Math.abs(safeX1) + moveY1
                        : moveY1 - Math.abs(safeX1);

                double move2 = -(((radiusDelta - d) * baseScaledRadius
                        - baseScaledRadius * factor * radiusDelta) / radiusDelta);
                double moveX2 = dx * move2 / d;
                double moveY2 = dy * move2 / d;
                double safeX2 = clampToBounds(manager, otherLeft, otherScaledRadius, moveX2);
                double safeY2 = Double.compare(moveY2, 0) == 1
                        ? Math.abs(safeX2) + moveY2
                        : moveY2 - Math.abs(safeX2);

                // When exactly one bubble is selected, its own vertical move is cancelled and the
                // same correction goes to both bubbles, so the pair shifts together while the
                // selected one keeps its y.
                double minY = selectedOffset(base, other, safeY1, safeY2);
                // Adding safeX1 to the raw move keeps the moved circle inside the padded width.
                xOff[index] = xOff[index] + moveX1 + safeX1;
                yOff[index] = yOff[index] + safeY1 + minY;
                xOff[j] = xOff[j] + moveX2 + safeX2;
                yOff[j] = yOff[j] + safeY2 + minY;
            }
        }
    }

    /**
     * Sums the negated vertical moves of the selected views, giving 0 when neither view is
     * selected.
     */
    public static double selectedOffset(View base, View other,
                                        double safeY1, double safeY2) {
        double res = 0;
        if (base.isSelected()) {
            res = res + -safeY1;
        }
        if (other.isSelected()) {
            res = res + -safeY2;
        }
        return res;
    }

    /**
     * A selected view sets the allowed overlap to 0, so the pair is separated until the scaled
     * circles just touch.
     */
    public static float coverFactor(HwFloatingBubblesAnimatorParams params, View base,
                                    View other) {
        float cover = params.getMaxCoverFactor();
        if (base.isSelected() || other.isSelected()) {
            cover = 0;
        }
        return cover;
    }

    /**
     * Returns the extra shift that keeps the moved circle inside the padded width: positive pushes
     * right, negative pushes left, and 0 means no change. Padding 10, pos 30, halfWidth 25 and
     * shift -10 give a left edge of -5 and a return of 15.
     */
    public static double clampToBounds(RecyclerView.LayoutManager host, double pos,
                                       double halfWidth, double shift) {
        double left = host.getPaddingLeft();
        double right = pos - halfWidth;
        if (isGreater(left, right + shift)) {
            return host.getPaddingLeft() - right - shift;
        }
        right = pos + halfWidth;
        if (isGreater(right + shift, host.getWidth() - host.getPaddingRight())) {
            return host.getWidth() - host.getPaddingRight() - right - shift;
        }
        return 0;
    }

    /**
     * The left edge is checked first and wins; width 100, left 0, scale 0.8 and padding 20 give
     * span 40, a left bound of 10 and an extra x offset of +10.
     */
    public static void clampHorizontal(int index, View child, float scaled,
                                       RecyclerView.LayoutManager manager,
                                       double[] xOff) {
        int radius = child.getWidth() >> 1;
        int left = radius + child.getLeft();
        int span = (int) (radius * scaled);
        double safeLeft = manager.getPaddingLeft();
        double leftBound = left - span;
        if (isGreater(safeLeft, leftBound)) {
            xOff[index] = xOff[index] + manager.getPaddingLeft() - leftBound;
            return;
        }
        double right = left + span;
        if (isGreater(right, manager.getWidth() - manager.getPaddingRight())) {
            xOff[index] = xOff[index] + manager.getWidth() - manager.getPaddingRight() - right;
        }
    }

    /**
     * True only when value is strictly greater; Double.compare ranks NaN above every other value.
     */
    public static boolean isGreater(double value, double cmp) {
        return Double.compare(value, cmp) == ONE;
    }

    /**
     * A HwFloatingBubbleLayout multiplies the visibility offset by its own random factor, so
     * bubbles at the same distance can differ in scale, while other views use factor 1; selected
     * views are then multiplied by the configured selected scale.
     */
    public static float computeScale(HwFloatingBubblesAnimatorParams params, View view, float ratio) {
        float random = 1.0f;
        if (view instanceof HwFloatingBubbleLayout) {
            HwFloatingBubbleLayout layout = (HwFloatingBubbleLayout) view;
            random = layout.getRandomFactor();
        }
        float res = blendValue(params.getMaxScale(), ratio, params.getVisibleCriticalOffsetY() * random);
        if (view.isSelected()) {
            res *= params.getSelectedScaleRelativeOther();
        }
        return res;
    }
}
