package cafebabe;

import android.graphics.Rect;
import android.view.View;

/**
 * One step of a user guide overlay: the view (or rect) it points at, its key and tag, the texts
 * and images it shows, and how the background view places and draws them. A negative
 * targetFrameResId means no frame image; a 0 resource id means none.
 */
public class GuideConfig {
    public String key;

    public String guideTag;

    public int guideViewType;

    public View targetView;

    public Rect targetRect;

    public int targetStyle;

    public int targetFrameResId = -1;

    public int targetFrameCorner;

    public boolean hideTargetRect;

    public boolean canTargetClicked;

    public int fixTargetLeft;

    public int fixTargetTop;

    public int fixTargetRight;

    public int fixTargetBottom;

    public int descriptionResId;

    public int descriptionMarginStart;

    public int buttonTextResId;

    public int nextViewOffsetX;

    public int nextViewOffsetY;

    public int arrowLocation;

    public int arrowMarginStart;

    public int arrowUpResId;

    public int arrowDownResId;

    public int handMarginStart;

    public int handOffsetTop;

    /**
     * Hand image drawn under the arrow (0 = none), placed handMarginStart from the start.
     */
    public int handResId;

    /**
     * Where the page wants the description; no guide view reads it yet.
     */
    public int descPosition;

    /**
     * Whether the step shows the close icon.
     */
    public boolean showClose = true;

    /**
     * Inner padding of the target frame image (see BackgroundView.framePadding*).
     */
    public int paddingLeft;

    public int paddingRight;

    public int paddingTop;

    public int paddingBottom;

    public int closeLocation;

    public int closeMarginTop;

    /**
     * A value the guide sets on one of its steps (BaseUserGuide.setGuideConfigField).
     */
    public int customValue;

    /**
     * Moves the hint view off the target: top is the vertical, left the horizontal offset.
     */
    public void setViewMargin(int top, int left) {
        this.nextViewOffsetY = top;
        this.nextViewOffsetX = left;
    }

    /**
     * Order as the home page passes its dimens: left, right, top, bottom.
     */
    public void setPadding(int left, int right, int top, int bottom) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
    }
}
