/*
 * Positions a bubble popup next to an anchor view and returns its window coordinates. The
 * constructor records the anchor's window position, sizes the bubble's hint text and measures the
 * bubble. apply then sets the horizontal edges, points the arrow at an offset chosen by gravity,
 * and picks above or below the anchor, returning a copy of bubbleLocation. The anchor position and
 * the measured bubble size are taken only once, so the bubble must already hold its text when the
 * positioner is built.
 */
package com.huawei.hiscenario;

import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class BubblePositioner implements PopupListener {
    public final View mAnchorView;

    public final AutoScreenColumn mAutoScreenColumn;

    public final HwBubbleLayout bubbleLayout;

    // anchor view location [startX, startY]
    public final int[] anchorLocation = new int[2];

    // bubble location [x, y, width, height]
    public final int[] bubbleLocation = new int[4];
    /**
     * Set by computeVerticalPosition; true when the bubble would pass the bottom limit below the
     * anchor and so goes above it.
     */
    public boolean placedAbove;

    // horizontal offset of bubble arrow center
    public int horizontalOffset;

    // left edge of bubble
    public int bubbleLeft;

    // right edge of bubble
    public int bubbleRight;

    /**
     * Any value other than LEFT, START, RIGHT or END falls to the CENTER branch in apply.
     */
    public int gravity = Gravity.CENTER;

    /**
     * Positioner Constructor.
     *
     * @param anchor anchor
     * @param layout  layout bubble layout
     */
    public BubblePositioner(View anchor, HwBubbleLayout layout) {
        mAnchorView = anchor;
        bubbleLayout = layout;
        mAnchorView.getLocationInWindow(anchorLocation);
        mAutoScreenColumn = new AutoScreenColumn(mAnchorView.getContext());
        // The hint width is written before the bubble is measured, so the measured width and
        // height that apply reads reflect the wrapped text.
        updateHintWidth();
        // A spec of 0 is UNSPECIFIED with size 0, so the bubble measures to its content with no
        // parent limit.
        bubbleLayout.measure(0, 0);
    }

    /**
     * Vertical gap between bubble and anchor view.
     * @return  Vertical gap between bubble and anchor view
     */
    public int getVerticalGap() {
        // The same gap is used whether the bubble goes above or below the anchor.
        return ScenarioUtils.dpToPx(8.0F);
    }


    public static HwBubbleLayout findBubbleLayout(View contentView) {
        return contentView.findViewById(R.id.bubble_layout);
    }

    public void updateHintWidth() {
        final HwTextView hintView = (HwTextView) bubbleLayout.findViewById(R.id.hint);
        ViewGroup.LayoutParams params = hintView.getLayoutParams();
        // The width is written into the hint's existing layout params object; no new params are
        // set on the view.
        params.width = measureGuidanceTextWidth(hintView);
    }

    /**
     * Guidance bubble text width.
     *
     * @param text text
     * @return int width
     */
    public int measureGuidanceTextWidth(final HwTextView text) {
        // Measures a separately inflated copy carrying the same text, so the live hint view is not
        // disturbed.
        HwTextView testText = FindBugs.cast(LayoutInflater.from(text.getContext()).inflate(R.layout.hiscenario_guidance_bubble_text, null));
        testText.setText(text.getText().toString());
        int padding = ScenarioUtils.dpToPx(16 + 16);
        // Caps lines at the column's guidance bubble width minus 16 dp of padding on each side, so
        // longer text wraps there.
        testText.setMaxWidth(mAutoScreenColumn.getMaxGuidanceBubbleWidth() - padding);
        final int widthAuxMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unconstrained specs let the view build a layout that wraps only at the max width set
        // above.
        testText.measure(widthAuxMeasureSpec, widthAuxMeasureSpec);
        final Layout layout = testText.getLayout();
        int maxtTextLength = 0;
        // Returns the widest line rounded up to whole pixels, e.g. lines of 120.3 and 98.0 give
        // 121; text with no width gives 0.
        for (int lineIndex = 0; lineIndex < layout.getLineCount(); lineIndex++) {
            float lineWidth = layout.getLineWidth(lineIndex);
            int lineWidth2 = (int) lineWidth;
            if (lineWidth2 != lineWidth) {
                lineWidth2 += 1;
            }
            if (maxtTextLength < lineWidth2) {
                maxtTextLength = lineWidth2;
            }
        }
        return maxtTextLength;
    }

    /**
     * Count bubble text width.
     *
     * @param text text
     * @return int width
     */
    public int measureCountTextWidth(final HwTextView text) {
        // Same measurement as measureGuidanceTextWidth, but with the count-bubble layout, its own
        // column limit and 24 dp of padding on each side.
        HwTextView testText = FindBugs.cast(LayoutInflater.from(text.getContext()).inflate(R.layout.hiscenario_countrange_bubble_text, null));
        testText.setText(text.getText().toString());
        int padding = ScenarioUtils.dpToPx(24 + 24);
        testText.setMaxWidth(mAutoScreenColumn.getMaxCountBubbleWidth() - padding);
        final int widthAuxMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        testText.measure(widthAuxMeasureSpec, widthAuxMeasureSpec);
        final Layout layout = testText.getLayout();
        int maxtTextLength = 0;
        for (int lineIndex = 0; lineIndex < layout.getLineCount(); lineIndex++) {
            float lineWidth = layout.getLineWidth(lineIndex);
            int lineWidth2 = (int) lineWidth;
            if (lineWidth2 != lineWidth) {
                lineWidth2 += 1;
            }
            if (maxtTextLength < lineWidth2) {
                maxtTextLength = lineWidth2;
            }
        }
        return maxtTextLength;
    }

    /**
     * Compute horizontal position.
     */
    public void computeHorizontalPosition() {
        final int anchorWidth = mAnchorView.getWidth();
        final int screenWidth = SceneWindowStyleUtils.getScreenWidth(mAnchorView.getContext());
        final int bubbleWidth = bubbleLayout.getMeasuredWidth();
        final int sidePadding = ScenarioUtils.dpToPx(6);

        // align bubble center with anchor center
        bubbleLeft = SharedHelpers.divideOffset(anchorWidth, bubbleWidth, 2, anchorLocation[0]);
        if (bubbleLeft < sidePadding) {
            bubbleLeft = sidePadding;
            bubbleRight = bubbleLeft + bubbleWidth;
        } else {
            bubbleRight = bubbleLeft + bubbleWidth;
            // Example with sidePadding 18 px, a 1080 px screen and a 400 px bubble: a left of 800
            // gives a right of 1200, past 1062, so right becomes 1062 and left becomes 662.
            if (bubbleRight > screenWidth - sidePadding) {
                bubbleRight = screenWidth - sidePadding;
                bubbleLeft = bubbleRight - bubbleWidth;
            }
        }
        bubbleLocation[0] = bubbleLeft;
        // The width slot holds the WRAP_CONTENT constant, not a pixel width.
        bubbleLocation[2] = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int[] apply() {
        // Horizontal edges must be computed first because the CENTER case reads bubbleLeft and
        // bubbleRight.
        computeHorizontalPosition();
        // adjust offset according to gravity
        int adjGravityOffset;
        switch (gravity) {
            // LEFT and RIGHT are physical sides, so each is measured from the far edge in the
            // opposite layout direction; START and END never check the direction.
            case Gravity.LEFT:
                if (LocaleUtils.isRtl()) {
                    int bubbleWidth = bubbleLayout.getMeasuredWidth();
                    adjGravityOffset = bubbleWidth - horizontalOffset;
                } else {
                    adjGravityOffset = horizontalOffset;
                }
                break;
            case Gravity.START:
                adjGravityOffset = horizontalOffset;
                break;
            case Gravity.RIGHT:
                if (LocaleUtils.isRtl()) {
                    adjGravityOffset = horizontalOffset;
                } else {
                    int bubbleWidth = bubbleLayout.getMeasuredWidth();
                    adjGravityOffset = bubbleWidth - horizontalOffset;
                }
                break;
            case Gravity.END:
                int bubbleWidth = bubbleLayout.getMeasuredWidth();
                adjGravityOffset = bubbleWidth - horizontalOffset;
                break;
            // CENTER aims the arrow at the anchor's middle, measured from the bubble's left edge,
            // or from its right edge in RTL; e.g. anchor x 500, width 100 and bubbleLeft 400 give
            // 150.
            case Gravity.CENTER:
            default:
                if (LocaleUtils.isRtl()) {
                    int anchorWidth = mAnchorView.getWidth();
                    adjGravityOffset = bubbleRight - (anchorLocation[0] + anchorWidth / 2);
                } else {
                    int anchorWidth = mAnchorView.getWidth();
                    adjGravityOffset = anchorLocation[0] + anchorWidth / 2 - bubbleLeft;
                }
                break;
        }
        final double shrinkSqrt = 2 - Math.sqrt(2);
        // Subtracts 11 dp plus 2·(2−√2) times the bubble radius from the target offset, e.g. a
        // radius of 24 px adds 28 px, before the result is set as the arrow position.
        int extraOffset = (int) (2.0d * shrinkSqrt * bubbleLayout.getBubbleRadius());
        int finalOffset = adjGravityOffset - (ScenarioUtils.dpToPx(5.5f + 5.5f) + extraOffset);
        bubbleLayout.setArrowPositionCenter(false);
        bubbleLayout.setArrowPosition(finalOffset);
        // Vertical placement runs last and also sets the arrow direction.
        computeVerticalPosition();
        // A copy is returned, so changes the caller makes don't reach this positioner's array.
        return bubbleLocation.clone();
    }

    /**
     * Places the bubble below the anchor, or above it when there is not enough room below.
     */
    public void computeVerticalPosition() {
        final int anchorHeight = mAnchorView.getHeight();
        // The bottom limit is the status bar height plus the display height.
        final int screenBottom = SceneWindowStyleUtils.getInstance().getStatusBarHeight()
            + SceneWindowStyleUtils.getDisplayHeight(mAnchorView.getContext());
        final int vertGap = getVerticalGap();
        final int layoutHeight = bubbleLayout.getMeasuredHeight() + vertGap;
        // The bubble goes above only when it and the gap would pass screenBottom below the anchor;
        // e.g. anchor top 1800, height 100, bubble 200 and gap 24 end at 2124, which fits under
        // 2340, so the bubble is placed at y 1924.
        placedAbove = anchorHeight + anchorLocation[1] + layoutHeight > screenBottom;
        if (placedAbove) {
            // Above the anchor, the bubble's top sits its measured height plus the gap over the
            // anchor's top, and its arrow is on the bottom edge.
            bubbleLocation[1] = anchorLocation[1] - layoutHeight;
            bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.BOTTOM);
        } else {
            bubbleLocation[1] = vertGap + anchorLocation[1] + anchorHeight;
            bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.TOP);
        }
        bubbleLocation[3] = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
