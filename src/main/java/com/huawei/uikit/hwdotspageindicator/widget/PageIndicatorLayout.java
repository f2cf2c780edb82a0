/*
 * Holds the geometry and transient state of a row of indicator dots and turns it into per-dot
 * coordinates. The two init methods fill four dotCount-by-3 tables from a start offset.
 * swipeCoords and startCoords hold a focused center and two side centers per dot, while
 * targetCoords and endCoords hold two edges and a center. The getters mirror the dot index and
 * swap side columns when isRtl is set, and return 0 for a missing table or an out-of-range row.
 * For that reason dotCount and isRtl must be set before the tables are built and read.
 * Per-position scales live in a lazily created concurrent map.
 */
package com.huawei.uikit.hwdotspageindicator.widget;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.lang.reflect.Array;
import java.util.concurrent.ConcurrentHashMap;

public class PageIndicatorLayout {
    public static final int INVALID_POSITION = -1;

    public static final int STATE_START = 0;

    public static final int STATE_MIDDLE = 1;

    public static final int STATE_END = 2;

    public static final int ANIMATION_SLIDE = 1;

    public static final int ANIMATION_WORM = 2;

    public static final int ANIMATION_NONE = 0;

    public static final int MAX_DOT_TYPES = 3;

    public static final int MAX_LAYERS = 3;

    public static final float DEFAULT_ELASTIC_RATIO = 2.0f;

    public static final float DEFAULT_SCALE_FACTOR = 8.0f;

    /**
     * Starts at INVALID_POSITION (-1) until a position is set; copy() carries it over.
     */
    public int currentPosition = INVALID_POSITION;

    public boolean isAnimating;

    public boolean isRtl;

    public int dotCount;

    public int dotSize;

    public int dotGap;

    public int selectedDotSize;

    public int selectedDotGap;

    public float gapWidth;

    /**
     * setDotSizeAt writes into this array in place, and copy() hands the same array object to the
     * copy, so writes show in both.
     */
    public float[] dotSizes;

    public float dotInset;

    public int stepSpacing;

    public int dotSpacing;

    public float stripWidth;

    public float stripHeight;

    public float dotStride;

    public float verticalSpacing;

    /**
     * Built by initSwipeAndTargetCoords with one row per dot in layout order (mirrored in RTL).
     * Column 0 is the focused center and columns 1 and 2 are the side centers.
     */
    public float[][] swipeCoords;

    public float[][] startCoords;

    /**
     * Built by initStartAndEndCoords. Unlike startCoords, columns 0 and 1 here are edges and
     * column 2 is the center, the same layout as targetCoords.
     */
    public float[][] endCoords;

    public float[][] targetCoords;

    public RectF viewBounds = new RectF();

    public RectF contentBounds = new RectF();

    /**
     * Created on the first putDotScale and keyed by dot position; it stays null until then, which
     * isDotScaleMapEmpty treats as empty.
     */
    public ConcurrentHashMap<Integer, Float> dotScaleMap;

    public boolean isAnimating() {
        return isAnimating;
    }

    public RectF getContentBounds() {
        return contentBounds;
    }

    /**
     * Keeps the caller's RectF itself, so later changes to it show through here; setViewBounds
     * instead copies the four values.
     */
    public void setContentBounds(@NonNull RectF bounds) {
        this.contentBounds = bounds;
    }

    public void setContentBottom(float contentBottom) {
        contentBounds.bottom = contentBottom;
    }

    /**
     * In LTR each value lands on its own side. In RTL, setContentEnd writes left into
     * contentBounds.right and setContentStart writes right into contentBounds.left, so the
     * horizontal sides swap. isRtl must therefore be set before this call.
     */
    public void setContentRect(float left, float top, float right, float bottom) {
        setContentEnd(left);
        setContentTop(top);
        setContentStart(right);
        setContentBottom(bottom);
    }

    public void setSwipeCoords(float[][] swipeCoords) {
        this.swipeCoords = swipeCoords;
    }

    public float[][] getEndCoords() {
        return endCoords;
    }

    public boolean isDotScaleMapEmpty() {
        ConcurrentHashMap<Integer, Float> map = dotScaleMap;
        return map == null || map.size() == 0;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isRtl() {
        return isRtl;
    }

    public void setRtl(boolean isRtl) {
        this.isRtl = isRtl;
    }

    public int getSelectedDotGap() {
        return selectedDotGap;
    }

    public void setSelectedDotGap(int selectedDotGap) {
        this.selectedDotGap = selectedDotGap;
    }

    public int getSelectedDotSize() {
        return selectedDotSize;
    }

    public void setSelectedDotSize(int selectedDotSize) {
        this.selectedDotSize = selectedDotSize;
    }

    public int getDotGap() {
        return dotGap;
    }

    public void setDotGap(int dotGap) {
        this.dotGap = dotGap;
    }

    public ConcurrentHashMap<Integer, Float> getDotScaleMap() {
        return dotScaleMap;
    }

    public void setDotCount(int dotCount) {
        // Zero or negative counts are ignored, so dotCount keeps its previous value, which is 0
        // until a positive count is set.
        if (dotCount > 0) {
            this.dotCount = dotCount;
        }
    }

    public int getDotSize() {
        return dotSize;
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public float[][] getTargetCoords() {
        return targetCoords;
    }

    public float[][] getSwipeCoords() {
        return swipeCoords;
    }

    public float getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
    }

    public int getDotCount() {
        return dotCount;
    }

    public float getContentBottom() {
        return contentBounds.bottom;
    }

    public int getStepSpacing() {
        return stepSpacing;
    }

    public void setStepSpacing(int stepSpacing) {
        this.stepSpacing = stepSpacing;
    }

    public void setAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    public float getStripWidth() {
        return stripWidth;
    }

    public void setStripWidth(float stripWidth) {
        this.stripWidth = stripWidth;
    }

    public int getDotSpacing() {
        return dotSpacing;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public float getStripHeight() {
        return stripHeight;
    }

    public RectF getViewBounds() {
        return viewBounds;
    }

    public void setViewBoundsRect(float left, float top, float right, float bottom) {
        // Recreates the rect if it was nulled, so the four writes below never hit null.
        if (viewBounds == null) {
            viewBounds = new RectF();
        }
        viewBounds.left = left;
        viewBounds.top = top;
        viewBounds.right = right;
        viewBounds.bottom = bottom;
    }

    public void setStripHeight(float stripHeight) {
        this.stripHeight = stripHeight;
    }

    public float getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public float getDotInset() {
        return dotInset;
    }

    public void setDotInset(float dotInset) {
        this.dotInset = dotInset;
    }

    public float[][] getStartCoords() {
        return startCoords;
    }

    public void setStartCoords(float[][] startCoords) {
        this.startCoords = startCoords;
    }

    public float getDotStride() {
        return dotStride;
    }

    public void setDotStride(float dotStride) {
        this.dotStride = dotStride;
    }

    public float[] getDotSizes() {
        return dotSizes;
    }

    public void setDotSizes(@NonNull float[] dotSizes) {
        this.dotSizes = dotSizes;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getContentStart() {
        // The start side is contentBounds.right in LTR and contentBounds.left in RTL.
        // getContentEnd, setContentStart and setContentEnd use the same mapping.
        return isRtl ? contentBounds.left : contentBounds.right;
    }

    public void setContentStart(float start) {
        if (isRtl) {
            contentBounds.left = start;
        } else {
            contentBounds.right = start;
        }
    }

    public float getContentTop() {
        return contentBounds.top;
    }

    public void setContentTop(float top) {
        contentBounds.top = top;
    }

    public float getContentEnd() {
        return isRtl ? contentBounds.right : contentBounds.left;
    }

    public void setContentEnd(float end) {
        if (isRtl) {
            contentBounds.right = end;
        } else {
            contentBounds.left = end;
        }
    }

    public void setEndCoords(float[][] endCoord) {
        this.endCoords = endCoord;
    }

    public PageIndicatorLayout copy() {
        // Sizes, spacings, position, direction and the coordinate tables are copied by reference,
        // so the copy shares those arrays. The two rects are copied value by value. The copy
        // starts with no scale map, isAnimating false and selectedDotSize and selectedDotGap at 0.
        PageIndicatorLayout layout = new PageIndicatorLayout();
        layout.setDotSize(getDotSize());
        layout.setDotGap(getDotGap());
        layout.setDotSizes(getDotSizes());
        layout.setDotInset(getDotInset());
        layout.setDotStride(getDotStride());
        layout.setGapWidth(getGapWidth());
        layout.setCurrentPosition(getCurrentPosition());
        layout.setRtl(isRtl());
        layout.setDotCount(getDotCount());
        layout.setStripWidth(getStripWidth());
        layout.setVerticalSpacing(getVerticalSpacing());
        layout.setStepSpacing(getStepSpacing());
        layout.setDotSpacing(getDotSpacing());
        layout.setSwipeCoords(getSwipeCoords());
        layout.setStartCoords(getStartCoords());
        layout.setTargetCoords(getTargetCoords());
        layout.setEndCoords(getEndCoords());
        layout.setStripHeight(getStripHeight());
        if (getViewBounds() != null && layout.getViewBounds() != null) {
            layout.getViewBounds().left = getViewBounds().left;
            layout.getViewBounds().top = getViewBounds().top;
            layout.getViewBounds().right = getViewBounds().right;
            layout.getViewBounds().bottom = getViewBounds().bottom;
        }
        if (getContentBounds() != null && layout.getContentBounds() != null) {
            layout.getContentBounds().left = getContentBounds().left;
            layout.getContentBounds().top = getContentBounds().top;
            layout.getContentBounds().right = getContentBounds().right;
            layout.getContentBounds().bottom = getContentBounds().bottom;
        }
        return layout;
    }

    public void setViewBounds(@NonNull RectF viewBounds) {
        if (this.viewBounds == null) {
            this.viewBounds = new RectF();
        }
        // Copies the values, so later changes to the caller's RectF do not affect this layout.
        this.viewBounds.left = viewBounds.left;
        this.viewBounds.top = viewBounds.top;
        this.viewBounds.right = viewBounds.right;
        this.viewBounds.bottom = viewBounds.bottom;
    }

    public void setTargetCoords(float[][] targetCoords) {
        this.targetCoords = targetCoords;
    }

    // Mirrors the dot index in right-to-left layouts.
    private int toLayoutIndex(int index) {
        // With dotCount 5 in RTL, index 1 maps to row 3 and index 4 to row 0.
        return isRtl ? dotCount - 1 - index : index;
    }

    private boolean isOutOfRange(float[][] coords, int index) {
        // A null table or a row outside [0, length) makes every getter below return 0.0f instead
        // of throwing.
        return coords == null || index < 0 || index >= coords.length;
    }

    public float[] buildCenters(boolean useSwipe, int focusIndex) {
        // Yields the same values as getCenters; both fill a new array of dotCount entries from the
        // chosen table.
        float[] centers = new float[dotCount];
        for (int i = 0; i < dotCount; i++) {
            centers[i] = useSwipe ? getSwipeCenter(i, focusIndex) : getStartCenter(i, focusIndex);
        }
        return centers;
    }

    public float[] getCenters(boolean useSwipe, int focusIndex) {
        return useSwipe ? getSwipeCenters(focusIndex) : getStartCenters(focusIndex);
    }

    public float[] getSwipeCenters(int focusIndex) {
        float[] centers = new float[dotCount];
        for (int i = 0; i < dotCount; i++) {
            centers[i] = getSwipeCenter(i, focusIndex);
        }
        return centers;
    }

    public float[] getStartCenters(int focusIndex) {
        float[] centers = new float[dotCount];
        for (int i = 0; i < dotCount; i++) {
            centers[i] = getStartCenter(i, focusIndex);
        }
        return centers;
    }

    // Column 0 is used for the focused dot, columns 1 and 2 for dots before and after it.
    public float getSwipeCenter(int index, int focusIndex) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(swipeCoords, layoutIndex)) {
            return 0.0f;
        }
        // The focus comparison uses the logical index, while the row uses the layout index, and
        // the side columns swap in RTL. For example, with focus 2, index 3 reads column 2 in LTR,
        // but in RTL it reads column 1 of row dotCount-4.
        if (index > focusIndex) {
            return swipeCoords[layoutIndex][isRtl ? 1 : 2];
        }
        if (index < focusIndex) {
            return swipeCoords[layoutIndex][isRtl ? 2 : 1];
        }
        return swipeCoords[layoutIndex][0];
    }

    public float getStartCenter(int index, int focusIndex) {
        // Applies the same column choice as getSwipeCenter, but over startCoords.
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(startCoords, layoutIndex)) {
            return 0.0f;
        }
        if (index > focusIndex) {
            return startCoords[layoutIndex][isRtl ? 1 : 2];
        }
        if (index < focusIndex) {
            return startCoords[layoutIndex][isRtl ? 2 : 1];
        }
        return startCoords[layoutIndex][0];
    }

    public float getStartFocusedCenter(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(startCoords, layoutIndex)) {
            return 0.0f;
        }
        return startCoords[layoutIndex][0];
    }

    public float getStartLeadingCenter(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(startCoords, layoutIndex)) {
            return 0.0f;
        }
        // Picks the side column without regard to any focus index: column 1 in LTR and column 2 in
        // RTL; getStartTrailingCenter takes the other one.
        return startCoords[layoutIndex][isRtl ? 2 : 1];
    }

    public float getStartTrailingCenter(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(startCoords, layoutIndex)) {
            return 0.0f;
        }
        return startCoords[layoutIndex][isRtl ? 1 : 2];
    }

    public float getEndCoordsLeading(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(endCoords, layoutIndex)) {
            return 0.0f;
        }
        // In endCoords and targetCoords, column 0 is the leading edge in LTR and column 1 in RTL,
        // and column 2 is the center in both directions.
        return endCoords[layoutIndex][isRtl ? 1 : 0];
    }

    public float getEndCoordsTrailing(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(endCoords, layoutIndex)) {
            return 0.0f;
        }
        return endCoords[layoutIndex][isRtl ? 0 : 1];
    }

    public float getEndCoordsCenter(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(endCoords, layoutIndex)) {
            return 0.0f;
        }
        return endCoords[layoutIndex][2];
    }

    public float getTargetCoordsLeading(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(targetCoords, layoutIndex)) {
            return 0.0f;
        }
        return targetCoords[layoutIndex][isRtl ? 1 : 0];
    }

    public float getTargetCoordsTrailing(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(targetCoords, layoutIndex)) {
            return 0.0f;
        }
        return targetCoords[layoutIndex][isRtl ? 0 : 1];
    }

    public float getTargetCoordsCenter(int index) {
        int layoutIndex = toLayoutIndex(index);
        if (isOutOfRange(targetCoords, layoutIndex)) {
            return 0.0f;
        }
        return targetCoords[layoutIndex][2];
    }

    public float getLeadingEdge(boolean useTarget, int index) {
        // useTarget selects targetCoords; otherwise endCoords is read. getTrailingEdge and
        // getEdgeCenter follow the same choice.
        return useTarget ? getTargetCoordsLeading(index) : getEndCoordsLeading(index);
    }

    public float getTrailingEdge(boolean useTarget, int index) {
        return useTarget ? getTargetCoordsTrailing(index) : getEndCoordsTrailing(index);
    }

    public float getEdgeCenter(boolean useTarget, int index) {
        return useTarget ? getTargetCoordsCenter(index) : getEndCoordsCenter(index);
    }

    // True when every non-focused dot is within one pixel of its expected center.
    public boolean isCentersSettled(boolean useSwipe, int focusIndex, float[] centers) {
        // If either table is null or centers does not hold exactly dotCount entries, no dot is
        // checked and the result is true.
        if (swipeCoords != null && startCoords != null && centers != null && centers.length == dotCount) {
            for (int i = 0; i < dotCount; i++) {
                // The focused dot is skipped. With an expected center of 24, an actual 24.8 passes
                // but 25.5 fails.
                if (focusIndex != i && Math.abs(
                        (useSwipe ? getSwipeCenter(i, focusIndex) : getStartCenter(i, focusIndex)) - centers[i])
                        > 1.0f) {
                    return false;
                }
            }
        }
        return true;
    }

    // Both edges must lie within an eighth of the dot's extent from the expected edges.
    public boolean isNearEdges(boolean useTarget, int index, float leading, float trailing) {
        float leadingEdge = getLeadingEdge(useTarget, index);
        float trailingEdge = getTrailingEdge(useTarget, index);
        float leadingDelta = Math.abs(leadingEdge - leading);
        float trailingDelta = Math.abs(trailingEdge - trailing);
        // With leading 10 and trailing 26 the extent is 16, so each edge must be off by less than
        // 2.
        float threshold = Math.abs(trailingEdge - leadingEdge) / 8.0f;
        // The comparison is strict, so when both expected edges are equal (for example 0 and 0
        // from an out-of-range row), the threshold is 0 and the result is always false.
        return Float.compare(leadingDelta, threshold) < 0 && Float.compare(trailingDelta, threshold) < 0;
    }

    public void putDotScale(int position, float scale) {
        if (dotScaleMap == null) {
            dotScaleMap = new ConcurrentHashMap<>();
        }
        dotScaleMap.put(position, scale);
    }

    public void removeDotScale(int position) {
        ConcurrentHashMap<Integer, Float> map = dotScaleMap;
        if (map != null) {
            // Boxing to Integer makes this call Map.remove(Object), which removes the entry keyed
            // by position.
            map.remove(Integer.valueOf(position));
        }
    }

    public void clearDotScales() {
        ConcurrentHashMap<Integer, Float> map = dotScaleMap;
        if (map != null) {
            map.clear();
        }
    }

    public void setDotSizeAt(int index, float size) {
        float[] sizes = dotSizes;
        // A null array or an out-of-range index is ignored; the write goes into the array shared
        // with any copy.
        if (sizes != null && index >= 0 && index < sizes.length) {
            sizes[index] = size;
        }
    }

    public float getCenterOffset(boolean isHorizontal) {
        // Horizontal with stripWidth 20 and dotStride 4 gives 6; vertical with stripHeight 12 and
        // verticalSpacing 4 gives 4.
        return isHorizontal ? stripWidth / 2.0f - dotStride : (stripHeight - verticalSpacing) / 2.0f;
    }

    public void initSwipeAndTargetCoords(float start) {
        // dotCount must be at least 1, because row 0 is written below and with dotCount 0 it would
        // throw. stripWidth, dotStride and dotSpacing should be set first.
        swipeCoords = (float[][]) Array.newInstance(float.class, dotCount, 3);
        targetCoords = (float[][]) Array.newInstance(float.class, dotCount, 3);
        targetCoords[0][0] = start;
        targetCoords[0][1] = start + stripWidth;
        targetCoords[0][2] = (targetCoords[0][0] + targetCoords[0][1]) / 2.0f;
        swipeCoords[0][1] = start + dotStride;
        swipeCoords[0][0] = stripWidth / 2.0f + start;
        swipeCoords[0][2] = swipeCoords[0][0];
        float doubleStride = dotStride * 2.0f;
        // Rows step by dotSpacing plus two strides. With start 0, stripWidth 20, dotStride 4,
        // dotSpacing 6 and three dots, targetCoords rows are [0,20,10], [14,34,24] and [28,48,38].
        // swipeCoords rows are [10,4,10], [24,18,30] and [38,38,44].
        for (int i = 1; i < dotCount; i++) {
            int prev = i - 1;
            float spacing = dotSpacing;
            targetCoords[i][0] = targetCoords[prev][0] + spacing + doubleStride;
            targetCoords[i][1] = targetCoords[prev][1] + spacing + doubleStride;
            targetCoords[i][2] = targetCoords[prev][2] + spacing + doubleStride;
            swipeCoords[i][1] = swipeCoords[prev][1] + spacing + doubleStride;
            float offset = dotSpacing * i + start;
            swipeCoords[i][0] = stripWidth / 2.0f + (i * doubleStride + offset);
            swipeCoords[i][2] = prev * doubleStride + (offset + stripWidth + dotStride);
            // The last dot has no dot after it, so its column 1 takes the focused center: 32
            // becomes 38 in the example above.
            if (i == dotCount - 1) {
                swipeCoords[i][1] = swipeCoords[i][0];
            }
        }
    }

    public void initStartAndEndCoords(float start) {
        // Mirrors initSwipeAndTargetCoords, using stripHeight, verticalSpacing and stepSpacing. It
        // needs dotCount of at least 1 for the same reason.
        startCoords = (float[][]) Array.newInstance(float.class, dotCount, 3);
        endCoords = (float[][]) Array.newInstance(float.class, dotCount, 3);
        endCoords[0][0] = start;
        endCoords[0][1] = start + stripHeight;
        float halfHeight = stripHeight / 2.0f;
        endCoords[0][2] = endCoords[0][0] + halfHeight;
        startCoords[0][1] = verticalSpacing / 2.0f + start;
        startCoords[0][0] = halfHeight + start;
        startCoords[0][2] = startCoords[0][0];
        // Rows step by stepSpacing plus verticalSpacing. With start 0, stripHeight 12,
        // verticalSpacing 4, stepSpacing 2 and two dots, endCoords rows are [0,12,6] and
        // [6,18,12]. startCoords rows are [6,2,6] and [12,12,16], where the last row's column 1 is
        // reset from 8 to 12.
        for (int i = 1; i < dotCount; i++) {
            int prev = i - 1;
            float spacing = stepSpacing;
            endCoords[i][0] = endCoords[prev][0] + spacing + verticalSpacing;
            endCoords[i][1] = endCoords[prev][1] + spacing + verticalSpacing;
            endCoords[i][2] = endCoords[prev][2] + spacing + verticalSpacing;
            startCoords[i][1] = startCoords[prev][1] + spacing + verticalSpacing;
            float offset = stepSpacing * i + start;
            startCoords[i][0] = stripHeight / 2.0f + (i * verticalSpacing + offset);
            startCoords[i][2] = prev * verticalSpacing + (verticalSpacing / 2.0f + (offset + stripHeight));
            if (i == dotCount - 1) {
                startCoords[i][1] = startCoords[i][0];
            }
        }
    }
}
