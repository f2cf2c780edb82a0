/*
 * Places a bubble whose layout holds a CardView inside a frame, building on BubblePositioner's
 * anchor-based placement. The constructor measures the layout once and records cardOffsetX and
 * cardOffsetY, which are half the card-versus-bubble size difference. Each compute method first
 * fits the bubble against the anchor and the screen edges. It then grows the window box by twice
 * the offset on each side and, where that box runs off screen, trims it and shifts the frame with
 * negative margins. bubbleLocation holds x, y, width and height in slots 0 to 3.
 */
package com.huawei.hiscenario;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout;

public class BubblePopup extends BubblePositioner {

    static {
        // result is unused
        Math.cos(Math.toRadians(45.0));
    }

    public final CardView cardView;

    /**
     * Half the width difference between the card and the bubble, used as the card's left and right
     * margins; for example, a card of 260 px and a bubble of 200 px give 30. The value is negative
     * if the card is narrower.
     */
    public int cardOffsetX;

    public int cardOffsetY;

    public final View mContentView;

    /**
     * BubblePopup
     *
     * @param anchoredView anchored view
     * @param layout layout view
     */
    public BubblePopup(View anchoredView, View layout) {
        super(anchoredView, BubblePositioner.findBubbleLayout(layout));
        mContentView = layout;
        // The bubble's own shadow is turned off and the card is given a 30 dp elevation instead.
        bubbleLayout.setShadowEnabled(false);
        cardView = layout.findViewById(R.id.card_view);
        cardView.setCardElevation(ScenarioUtils.dpToPx(30.0F));
        // Measuring with UNSPECIFIED gives the natural content sizes, and the offsets below depend
        // on them. These sizes are not remeasured later, so both offsets stay fixed after
        // construction.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        cardOffsetX = (cardView.getMeasuredWidth() - width) / 2;
        cardOffsetY = (cardView.getMeasuredHeight() - height) / 2;
    }

    /**
     * compute horizontal position
     */
    @Override
    public void computeHorizontalPosition() {
        int anchorWidth = mAnchorView.getWidth();
        int screenWidth = SceneWindowStyleUtils.getScreenWidth(mAnchorView.getContext());
        int bubbleWidth = bubbleLayout.getMeasuredWidth();
        int hopeHorizontalMargin = ScenarioUtils.dpToPx(6.0F);
        // The starting left edge comes from SharedHelpers.divideOffset, fed with the anchor width,
        // the bubble width, 2 and the anchor's x.
        bubbleLeft = SharedHelpers.divideOffset(anchorWidth, bubbleWidth, 2, anchorLocation[0]);
        // Keeps the bubble at least 6 dp from each screen edge. For example, with a screen of
        // 1080, a margin of 18, a bubble of 400 and a start of 900, the right edge 1300 exceeds
        // 1062, so right becomes 1062 and left becomes 662.
        if (bubbleLeft < hopeHorizontalMargin) {
            bubbleLeft = hopeHorizontalMargin;
            bubbleRight = hopeHorizontalMargin + bubbleWidth;
        } else {
            bubbleRight = bubbleLeft + bubbleWidth;
            if (bubbleRight > screenWidth - hopeHorizontalMargin) {
                bubbleRight = screenWidth - hopeHorizontalMargin;
                bubbleLeft = bubbleRight - bubbleWidth;
            }
        }

        bubbleLocation[0] = bubbleLeft;
        bubbleLocation[2] = RelativeLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) FindBugs.cast(cardView.getLayoutParams());
        cardLayoutParams.leftMargin = cardLayoutParams.rightMargin = cardOffsetX;

        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) FindBugs.cast(
                ((FrameLayout) mContentView.findViewById(R.id.frame_layout)).getLayoutParams());
        screenWidth = SceneWindowStyleUtils.getScreenWidth(mAnchorView.getContext());
        int bubbleWidthHalf = bubbleLayout.getMeasuredWidth();
        // The window grows by two card offsets on each side. With left 100, width 400 and
        // cardOffsetX 30: the offset is 60, w is 520, newLeft is 40 and newRight is 560, which
        // fits a 1080 screen unchanged.
        int bubbleOffsetWidth = cardOffsetX * 2;
        int w = bubbleWidthHalf + bubbleOffsetWidth * 2;
        int newLeft = bubbleLocation[0] - bubbleOffsetWidth;
        int newRight = newLeft + w;
        int acceptPadding = 0;
        // acceptPadding is 10 dp on curved screens and 5 dp in the pad landscape case; it is
        // applied only when both sides overflow.
        if (DensityUtils.isCurveScreen()) {
            acceptPadding = ScenarioUtils.dpToPx(10.0F);
        } else if (DensityUtils.isPadLandscapeMagic(mContentView.getContext())) {
            acceptPadding = ScenarioUtils.dpToPx(5.0F);
        } else {
            FindBugs.nop();
        }
        // When both sides overflow, the frame gets negative side margins that include
        // acceptPadding, and the window spans the whole screen from 0 to screenWidth.
        boolean checkContentShow = newLeft < 0 && newRight > screenWidth;
        if (checkContentShow) {
            frameLayoutParams.leftMargin = newLeft - acceptPadding;
            frameLayoutParams.rightMargin = screenWidth - newRight + acceptPadding;
            newLeft = 0;
            newRight = newRight + (screenWidth - newRight);
            w = newRight;
        } else if (newLeft < 0) {
            frameLayoutParams.leftMargin = newLeft;
            newLeft = 0;
            w = newRight;
        } else if (newRight > screenWidth) {
            // Right overflow only: rightMargin becomes the negative overflow and w shrinks by the
            // same amount, while the left edge stays.
            frameLayoutParams.rightMargin = screenWidth - newRight;
            w = w + (screenWidth - newRight);
        } else {
            FindBugs.nop();
        }
        bubbleLocation[0] = newLeft;
        bubbleLocation[2] = w;
    }

    @Override
    public void computeVerticalPosition() {
        int anchorHeight = mAnchorView.getHeight();
        int screenTop = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        int screenBottom = screenTop + SceneWindowStyleUtils.getDisplayHeight(mAnchorView.getContext());
        int offset = getVerticalGap();
        int bubbleHeight = bubbleLayout.getMeasuredHeight() + offset;
        // The bubble goes above the anchor only when placing it below, including the vertical gap,
        // would pass the display bottom measured from under the status bar. The arrow then points
        // down toward the anchor.
        placedAbove = anchorLocation[1] + anchorHeight + bubbleHeight > screenBottom;
        if (placedAbove) {
            bubbleLocation[1] = anchorLocation[1] - bubbleHeight;
            bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.BOTTOM);
        } else {
            bubbleLocation[1] = anchorLocation[1] + anchorHeight + offset;
            bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.TOP);
        }
        bubbleLocation[3] = RelativeLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) FindBugs.cast(cardView.getLayoutParams());
        cardLayoutParams.topMargin = cardLayoutParams.bottomMargin = cardOffsetY;
        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) FindBugs.cast(
                ((FrameLayout) mContentView.findViewById(R.id.frame_layout)).getLayoutParams());
        screenTop = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        screenBottom = screenTop + SceneWindowStyleUtils.getDisplayHeight(mAnchorView.getContext());
        int bubbleOffsetHeight = cardOffsetY * 2;
        // The height grows by two card offsets at the top and at the bottom, mirroring the
        // horizontal pass.
        int h = bubbleLayout.getMeasuredHeight() + bubbleOffsetHeight * 2;
        int newTop = bubbleLocation[1] - bubbleOffsetHeight;
        int newBottom = newTop + h;
        screenTop = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        // The box is clamped to start below the status bar. For example, with screenTop 80, bubble
        // y 100 and cardOffsetY 20: newTop is 60, topMargin becomes -20, h drops by 20 and newTop
        // becomes 80.
        if (newTop < screenTop) {
            frameLayoutParams.topMargin = newTop - screenTop;
            h = h + (newTop - screenTop);
            newTop = screenTop;
        }
        // newBottom was taken before the top clamp, so this check uses the unclamped span.
        if (newBottom > screenBottom) {
            frameLayoutParams.bottomMargin = screenBottom - newBottom;
            h = h + (screenBottom - newBottom);
        }
        bubbleLocation[1] = newTop;
        bubbleLocation[3] = h;
    }
}
