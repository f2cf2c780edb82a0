// Stand-in for AndroidX ConstraintSet (not served as a jar): copies the constraints of a
// ConstraintLayout's children, changes them and writes them back.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    private final Map<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    /**
     * Only each child's layout params are copied in this stub, while the library's clone also
     * records properties such as visibility, alpha and transforms.
     */
    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            mConstraints.put(child.getId(),
                new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) child.getLayoutParams()));
        }
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(id);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(0, 0);
            mConstraints.put(id, lp);
        }
        return lp;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams lp = get(startID);
        // An endSide that does not pair with startSide leaves both fields UNSET in this stub,
        // while the library throws IllegalArgumentException. BASELINE is rejected here, though the
        // library accepts it.
        switch (startSide) {
            case LEFT:
                lp.leftToLeft = endSide == LEFT ? endID : UNSET;
                lp.leftToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case RIGHT:
                lp.rightToLeft = endSide == LEFT ? endID : UNSET;
                lp.rightToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case TOP:
                lp.topToTop = endSide == TOP ? endID : UNSET;
                lp.topToBottom = endSide == BOTTOM ? endID : UNSET;
                break;
            case BOTTOM:
                lp.bottomToTop = endSide == TOP ? endID : UNSET;
                lp.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                break;
            case START:
                lp.startToStart = endSide == START ? endID : UNSET;
                lp.startToEnd = endSide == END ? endID : UNSET;
                break;
            case END:
                lp.endToStart = endSide == START ? endID : UNSET;
                lp.endToEnd = endSide == END ? endID : UNSET;
                break;
            default:
                throw new IllegalArgumentException("side " + startSide + " can not be connected");
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        ConstraintLayout.LayoutParams lp = get(startID);
        switch (startSide) {
            case LEFT:
                lp.leftMargin = margin;
                break;
            case RIGHT:
                lp.rightMargin = margin;
                break;
            case TOP:
                lp.topMargin = margin;
                break;
            case BOTTOM:
                lp.bottomMargin = margin;
                break;
            case START:
                lp.setMarginStart(margin);
                break;
            default:
                lp.setMarginEnd(margin);
                break;
        }
    }

    /**
     * Only constraints and margins are written back in this stub, while the library also applies
     * sizes and visibility.
     */
    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams saved = mConstraints.get(child.getId());
            if (saved == null) {
                continue;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            lp.copyConstraints(saved);
            lp.setMargins(saved.leftMargin, saved.topMargin, saved.rightMargin, saved.bottomMargin);
            lp.setMarginStart(saved.getMarginStart());
            lp.setMarginEnd(saved.getMarginEnd());
            child.setLayoutParams(lp);
        }
        constraintLayout.requestLayout();
    }
}
