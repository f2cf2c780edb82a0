package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hiscenario.multiscreen.AutoScreenColumn;

/**
 * Recycler view of the scene cards. Each card keeps a margin of half the gap between cards on
 * every side, so the list's own side padding is the screen margin less that card margin.
 * While a card is dragged, the first move past the touch slop is reported to the card move
 * listener (the card's popup menu then closes).
 */
public class CardRecyclerView extends RecyclerView {
    private Runnable mCardMoveListener;

    private AutoScreenColumn mAutoScreenColumn;

    private int mRecommendedBannersIndex = -1;

    private boolean mIsCardDragging;

    private boolean mIsMoveReported;

    private float mDownX;

    private float mDownY;

    public CardRecyclerView(Context context) {
        super(context);
    }

    public CardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Margin of each card on every side, in px.
     */
    public static int getItemMargin(AutoScreenColumn autoScreenColumn) {
        return autoScreenColumn.getCardMargin4CardRecyclerView();
    }

    public static int calcSide(AutoScreenColumn autoScreenColumn) {
        return getItemMargin(autoScreenColumn);
    }

    public static int getEdgeMargin(AutoScreenColumn autoScreenColumn) {
        return getItemMargin(autoScreenColumn);
    }

    public static int getEdgeOffset(AutoScreenColumn autoScreenColumn) {
        return getItemMargin(autoScreenColumn);
    }

    public void setCardMoveListener(Runnable cardMoveListener) {
        mCardMoveListener = cardMoveListener;
    }

    public void setAutoScreenColumn(AutoScreenColumn autoScreenColumn) {
        mAutoScreenColumn = autoScreenColumn;
    }

    /**
     * Position of the recommendation banner in the list, -1 when there is none.
     */
    public void setRecommendedBannersIndex(int recommendedBannersIndex) {
        mRecommendedBannersIndex = recommendedBannersIndex;
    }

    /**
     * A card drag starts; change animations stay off until {@link #setAnimation(boolean)}.
     */
    public void startCardDrag() {
        mIsCardDragging = true;
        mIsMoveReported = false;
        setAnimation(false);
    }

    public void endCardDrag() {
        mIsCardDragging = false;
    }

    /**
     * Turns the change animations of the cards on or off.
     */
    public void setAnimation(boolean isEnabled) {
        if (getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(isEnabled);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mIsCardDragging && !mIsMoveReported) {
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > touchSlop && mCardMoveListener != null) {
                mIsMoveReported = true;
                mCardMoveListener.run();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
