/*
 * Lays out a RecyclerView as a fixed row of mDisplayCount + 2 overlapping, bottom-aligned image
 * slots whose sizes and positions are precomputed, filling them with adapter positions that wrap
 * around. A signed horizontal distance, limited to one layout width either way, blends every slot
 * toward its neighbour's geometry on each layout pass. Drags move the distance directly, and
 * release snaps it to the next, previous or current item. A delayed handler message posted after a
 * settled layout starts an auto animator that moves one full step. At the end of each animation
 * the inner listener commits the target position, resets the distance and schedules the next step,
 * and it forwards all callbacks to an optional outer listener.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * hi res layout manager
 */
public class HiResLayoutManager extends RecyclerView.LayoutManager {
    public static final String TAG = "HiResLayoutManager";
    /**
     * 从第二个元素开始展示
     */
    public static final int START_DIFF_INDEX = 1;
    /**
     * The only message code the handler acts on; posting it with a delay schedules the next
     * automatic step.
     */
    public static final int MESSAGE_DELAY_START_ANIMATION = 0;
    /**
     * Base duration in milliseconds: the auto animator runs twice this, and the snap animator runs
     * it scaled by the fraction of the step still left.
     */
    public static final long DEFAULT_ANIMATE_DURATION = 300;
    /**
     * Idle time in milliseconds between a settled layout or finished animation and the next
     * automatic step.
     */
    public static final long DEFAULT_ANIMATE_DELAY = 2000;
    /**
     * One hidden slot at each end (alpha 0) lets images slide in and out. For example,
     * mDisplayCount 3 gives 5 slots, and indexes 0 and 4 are hidden at rest.
     */
    public static final int DEFAULT_ALL_DISPLAY_COUNT_DIFF = 2;
    public int mDisplayCount;
    /**
     * Geometry arrays are indexed by slot, not by adapter position, and have length mDisplayCount
     * + 2. initImageInfo fills them, reversed for RTL.
     */
    public Size[] mImageSizeArray;
    public int[] mImageLeftArray;
    public int[] mImageTopArray;
    /**
     * Signed offset of the current drag or animation, limited to [-mLayoutWidth, mLayoutWidth]. A
     * positive value morphs each slot toward slot index - 1, a negative value toward slot index +
     * 1, and zero lays out at rest.
     */
    public int mHorizontalScrollDistance = 0;
    /**
     * One full step of the carousel equals a distance of exactly this many pixels.
     */
    public int mLayoutWidth = 0;
    public int mLayoutHeight = 0;
    /**
     * Adapter position used as the anchor by getStartPosition; mTempPosition holds the target that
     * is copied here when an animation ends.
     */
    public int mCurrentPosition = 0;
    /**
     * True while a drag or animation update is in progress; while set, onLayoutCompleted does not
     * schedule an automatic step.
     */
    public boolean isScrolling;
    /**
     * Snap animator created on each release; it is set back to null when its animation ends.
     */
    public ValueAnimator mResetValueAnimator;
    public ValueAnimator mAutoValueAnimator;
    public int mTempPosition;
    public final InnerHandler mHandler;
    /**
     * Optional listener supplied by callers; each inner callback forwards to it when it is
     * non-null.
     */
    public HiResAnimatorListenerAdapter mOuterAnimatorListenerAdapter;
    /**
     * Attached to both animators, this listener turns animator progress into layout state before
     * forwarding each event.
     */
    public final HiResAnimatorListenerAdapter mInnerAnimatorListenerAdapter =
            new HiResAnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animator) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationStart(animator);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Resetting the distance and committing the target before requestLayout makes the next
            // pass lay out at rest around the new anchor.
            mHorizontalScrollDistance = 0;
            mCurrentPosition = mTempPosition;
            requestLayout();
            mResetValueAnimator = null;
            isScrolling = false;
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationEnd(animator);
            }
            // Schedules the next automatic step. Because isScrolling is now false, the requested
            // layout's onLayoutCompleted also replaces any pending message with a fresh delayed
            // one.
            mHandler.sendEmptyMessageDelayed(MESSAGE_DELAY_START_ANIMATION,
                    DEFAULT_ANIMATE_DELAY);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationCancel(animator);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationRepeat(animator);
            }
        }

        @Override
        public void onAnimationPause(Animator animation) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationPause(animation);
            }
        }

        @Override
        public void onAnimationResume(Animator animation) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationResume(animation);
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Copies the animator's int value into the distance, using 0 for a null animator or a
            // non-Integer value, then asks for a layout so onLayoutChildren redraws at that
            // offset.
            isScrolling = true;
            if (animation != null) {
                Object value = animation.getAnimatedValue();
                if (value instanceof Integer) {
                    mHorizontalScrollDistance = (int) value;
                } else {
                    mHorizontalScrollDistance = 0;
                }
            } else {
                mHorizontalScrollDistance = 0;
            }
            requestLayout();
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationUpdate(animation);
            }
        }

        // This no-argument variant only forwards to the outer listener; it does not commit a
        // position or reschedule, so callers must do that themselves.
        @Override
        public void onAnimationEnd() {
            super.onAnimationEnd();
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationEnd();
            }
        }

        // Called on every layout pass with the step fraction and the signed distance.
        @Override
        public void onAnimationUpdate(float ration, int offset) {
            if (mOuterAnimatorListenerAdapter != null) {
                mOuterAnimatorListenerAdapter.onAnimationUpdate(ration, offset);
            }
        }
    };

    /**
     * 构造方法
     */
    public HiResLayoutManager() {
        // Takes the slot count from the shared AutoScreenColumn configuration.
        this(AutoScreenColumn.getInstance().getHiResImageCount());
    }

    /**
     * 构造方法
     *
     * @param displayCount displayCount
     */
    public HiResLayoutManager(int displayCount) {
        super();
        mDisplayCount = displayCount;
        // Must run before any layout, because it allocates the slot arrays and builds the auto
        // animator.
        initParams();
        mHandler = new InnerHandler(this);
    }

    /**
     * 格式化位置信息
     *
     * @param position 位置
     * @return 格式化后的位置
     */
    public int formatPosition(int position) {
        // Wraps positions into the adapter range, for example count 5 and position 7 give 2; an
        // empty adapter or a negative position gives 0.
        int itemCount = getItemCount();
        if (itemCount == 0 || position < 0) {
            return 0;
        }

        return position % itemCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 获取当前位置
     *
     * @return current position
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 获取下一个Position
     *
     * @return next position
     */
    public int getNextPosition() {
        return getNextPosition(mCurrentPosition);
    }

    /**
     * 获取下一个position
     *
     * @param currentPosition 位置
     * @return next position
     */
    public int getNextPosition(int currentPosition) {
        // The last item wraps to 0, for example count 5 and position 4 give 0.
        return currentPosition == getItemCount() - 1 ? 0 : currentPosition + 1;
    }

    /**
     * 获取上一个position
     *
     * @return previous position
     */
    public int getPreviousPosition() {
        return getPreviousPosition(mCurrentPosition);
    }

    /**
     * 获取上一个position
     *
     * @param currentPosition 位置
     * @return previous position
     */
    public int getPreviousPosition(int currentPosition) {
        // Position 0 wraps to the last item, for example count 5 and position 0 give 4; with an
        // empty adapter this returns -1, so callers check for an empty adapter first.
        if (currentPosition == 0) {
            currentPosition = getItemCount();
        }
        return currentPosition - 1;
    }

    /**
     * 获取开始position
     *
     * @return start position
     */
    public int getStartPosition() {
        // Finds the adapter position shown in slot 0 by stepping back from the anchor. LTR steps
        // back mDisplayCount times and RTL steps back once. For example, LTR with mDisplayCount 3,
        // 10 items and anchor 0 steps 3 times to 7, so slots 0..4 show 7, 8, 9, 0, 1 and the
        // anchor sits in slot 3.
        int totalDiffCount;
        if (DensityUtils.isRtl()) {
            totalDiffCount = START_DIFF_INDEX;
        } else {
            totalDiffCount = mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF - 1 - START_DIFF_INDEX;
        }
        int tempPosition = mCurrentPosition;

        for (int index = 0; index < totalDiffCount; ++index) {
            tempPosition = getPreviousPosition(tempPosition);
        }

        return tempPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter leaves existing children untouched.
        if (getItemCount() == 0) {
            return;
        }

        layoutChildren(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // An automatic step is only scheduled after a layout at rest. Any pending message is
        // replaced, so the step fires 2000 ms after the last settled layout.
        if (isScrolling || getItemCount() == 0) {
            return;
        }

        if (mHandler.hasMessages(MESSAGE_DELAY_START_ANIMATION)) {
            mHandler.removeMessages(MESSAGE_DELAY_START_ANIMATION);
        }

        mHandler.sendEmptyMessageDelayed(MESSAGE_DELAY_START_ANIMATION, DEFAULT_ANIMATE_DELAY);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // The measured size is always the configured layout size, whatever the specs passed in.
        setMeasuredDimension(mLayoutWidth, mLayoutHeight);
    }

    @Override
    public void onScrollStateChanged(int state) {
        Log.info(TAG, SharedHelpers.concat("onScrollStateChanged: ", state));

        if (getItemCount() == 0) {
            return;
        }

        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // A finger down cancels the pending automatic step and pauses any running
                // animator, so the drag takes over the distance.
                boolean hasStartAnimationMsg = mHandler.hasMessages(MESSAGE_DELAY_START_ANIMATION);
                Log.info(TAG, "onScrollStateChanged: start touch, has start animation msg: "
                        + hasStartAnimationMsg);
                if (hasStartAnimationMsg) {
                    mHandler.removeMessages(MESSAGE_DELAY_START_ANIMATION);
                }
                if (mResetValueAnimator != null && mResetValueAnimator.isRunning()) {
                    mResetValueAnimator.pause();
                }
                if (mAutoValueAnimator != null && mAutoValueAnimator.isRunning()) {
                    mAutoValueAnimator.pause();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // If a fling has already pushed the distance to a full step, the neighbour is
                // committed at once instead of animating. The distance is left at 1, and the
                // no-argument end only notifies the outer listener; rescheduling comes from the
                // requested layout.
                if (mHorizontalScrollDistance == mLayoutWidth) {
                    Log.info(TAG, "onScrollStateChanged: is last, to next");
                    mCurrentPosition = mTempPosition = getNextPosition();
                    mHorizontalScrollDistance = 1;
                    isScrolling = false;
                    requestLayout();
                    mInnerAnimatorListenerAdapter.onAnimationEnd();
                } else if (mHorizontalScrollDistance == -mLayoutWidth) {
                    Log.info(TAG, "onScrollStateChanged: is first, to previous");
                    mCurrentPosition = mTempPosition = getPreviousPosition();
                    mHorizontalScrollDistance = 1;
                    isScrolling = false;
                    requestLayout();
                    mInnerAnimatorListenerAdapter.onAnimationEnd();
                } else {
                    Log.info(TAG, "onScrollStateChanged, is current");
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                Log.info(TAG, "onScrollStateChanged: end touch, start reset animation");
                // On release, snaps to the nearest resting state.
                smoothScrollByScrollDistance();
                break;
            default:
                Log.warn(TAG, SharedHelpers.concat("onScrollStateChanged: ", state));
                break;
        }
    }

    /**
     * 布局
     */
    public void reset() {
        // Re-reads the slot count and rebuilds the arrays, geometry and auto animator.
        mDisplayCount = AutoScreenColumn.getInstance().getHiResImageCount();
        initParams();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        // Returns dx unchanged even when the distance is limited, so RecyclerView treats the whole
        // delta as consumed. For example, width 600, distance 550 and dx 100 leave the distance at
        // 600.
        if (getItemCount() == 0) {
            return dx;
        }

        isScrolling = true;
        mHorizontalScrollDistance += dx;
        if (mHorizontalScrollDistance < -mLayoutWidth) {
            mHorizontalScrollDistance = -mLayoutWidth;
        }

        if (mHorizontalScrollDistance > mLayoutWidth) {
            mHorizontalScrollDistance = mLayoutWidth;
        }
        layoutChildren(recycler);

        return dx;
    }

    /**
     * 设置动画监听适配器
     *
     * @param adapter 适配器
     */
    public void setAnimatorListenerAdapter(HiResAnimatorListenerAdapter adapter) {
        mOuterAnimatorListenerAdapter = adapter;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /**
     * Sizes come from the configured SparseIntArray by slot index, are square, and are 0 for a
     * missing key. The top offset maxSize - size bottom-aligns every slot. Lefts: slot 0 hangs off
     * the left edge so only obscureWidth shows; slot 1 starts at 0; middle slots overlap the
     * previous slot by obscureWidth; the last slot sits obscureWidth past its predecessor. For
     * example, with obscure 20, slot 0 of width 80 has left -60, slot 1 of width 100 has left 0,
     * and slot 2 has left 80.
     */
    private void initImageInfo() {
        int maxImageSize = (int) AutoScreenColumn.getInstance().getHiResMaxImageSize();
        SparseIntArray hiResImageSizeArray = AutoScreenColumn.getInstance().getHiResImageSizeArray();
        int obscureWidth = (int) AutoScreenColumn.getInstance().getHiResImageObscureWidth();
        for (int index = 0; index < mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF; ++index) {
            mImageSizeArray[index] = new Size(hiResImageSizeArray.get(index),
                    hiResImageSizeArray.get(index));
            mImageTopArray[index] = maxImageSize - mImageSizeArray[index].getHeight();
            int rtlGapMargin = 0;
            int imageWidth = mImageSizeArray[index].getWidth();
            if (index < START_DIFF_INDEX) {
                rtlGapMargin = (imageWidth - obscureWidth);
                mImageLeftArray[index] = -rtlGapMargin;
            } else if (index == START_DIFF_INDEX) {
                mImageLeftArray[index] = 0;
            } else if (index == mImageSizeArray.length - 1) {
                rtlGapMargin = obscureWidth;
                mImageLeftArray[index] = mImageLeftArray[index - 1]
                        + mImageSizeArray[index - 1].getWidth() + rtlGapMargin;
            } else {
                rtlGapMargin = obscureWidth;
                mImageLeftArray[index] = mImageLeftArray[index - 1]
                        + mImageSizeArray[index - 1].getWidth() - rtlGapMargin;
            }
        }

        // For RTL, slot order is reversed and each left is reflected across the layout width using
        // W - left - width. For example, W 600, left 80 and width 100 give 420. This needs
        // mLayoutWidth to be set first.
        if (DensityUtils.isRtl()) {
            Size[] tempSize = Arrays.copyOf(mImageSizeArray, mImageSizeArray.length);
            int[] tempLeft = Arrays.copyOf(mImageLeftArray, mImageLeftArray.length);
            int[] tempTop = Arrays.copyOf(mImageTopArray, mImageTopArray.length);
            int length = tempSize.length;
            for (int index = 0; index < length; index++) {
                mImageSizeArray[index] = tempSize[length - index - 1];
                mImageLeftArray[index] = mLayoutWidth - tempLeft[length - index - 1]
                        - tempSize[length - index - 1].getWidth();
                mImageTopArray[index] = tempTop[length - index - 1];
            }
        }
    }

    /**
     * Order matters: initImageInfo reads mLayoutWidth for the RTL mirror, so the layout size is
     * read before it.
     */
    private void initParams() {
        mImageSizeArray = new Size[mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF];
        mImageLeftArray = new int[mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF];
        mImageTopArray = new int[mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF];

        mLayoutHeight = (int) AutoScreenColumn.getInstance().getHiResMaxImageSize();
        mLayoutWidth = (int) AutoScreenColumn.getInstance().getHiResAnimLayoutWidth();

        initImageInfo();

        if (DensityUtils.isRtl()) {
            // The auto step moves toward +width in RTL and -width in LTR over 600 ms, which sets
            // its target direction in startAutoScrollAnimation.
            mAutoValueAnimator = ValueAnimator.ofInt(0, mLayoutWidth);
        } else {
            mAutoValueAnimator = ValueAnimator.ofInt(0, -mLayoutWidth);
        }

        mAutoValueAnimator.setDuration(DEFAULT_ANIMATE_DURATION * DEFAULT_ALL_DISPLAY_COUNT_DIFF);
        mAutoValueAnimator.addUpdateListener(mInnerAnimatorListenerAdapter::onAnimationUpdate);
        mAutoValueAnimator.addListener(mInnerAnimatorListenerAdapter);
    }

    /**
     * Rest layout: both end slots are hidden. The layout params get the slot size so the child's
     * size matches the bounds given.
     */
    private void initLayoutChildren(View view, int index) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int left = mImageLeftArray[index];
        int top = mImageTopArray[index];
        Size size = mImageSizeArray[index];

        if ((index == 0) || (index == mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF - 1)) {
            view.setAlpha(0);
        } else {
            view.setAlpha(1.0f);
        }

        lp.width = size.getWidth();
        lp.height = size.getHeight();

        layoutDecoratedWithMargins(view, left, top, left + size.getWidth(),
                top + size.getHeight());
    }

    /**
     * Scraps all children and rebinds mDisplayCount + 2 views from the last slot down to slot 0.
     * The fraction |distance| / width (0 to 1) drives every slot's blend and is reported to the
     * listener first.
     */
    private void layoutChildren(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        final float offset = Math.abs(mHorizontalScrollDistance) * 1.0f / mLayoutWidth;
        mInnerAnimatorListenerAdapter.onAnimationUpdate(offset, mHorizontalScrollDistance);

        int startPosition = getStartPosition();
        for (int index = mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF - 1; index >= 0; --index) {
            int position = formatPosition(startPosition + index);
            View view = recycler.getViewForPosition(position);
            // LTR inserts each view at index 0, so child order runs slot 0 to the last slot and
            // higher slots draw on top. RTL appends, so the order is reversed and slot 0 draws on
            // top.
            if (DensityUtils.isRtl()) {
                addView(view);
            } else {
                addView(view, 0);
            }

            if (mHorizontalScrollDistance > 0) {
                scrollToLeft(view, index, offset);
            } else if (mHorizontalScrollDistance < 0) {
                scrollToRight(view, index, offset);
            } else {
                initLayoutChildren(view, index);
            }
        }


        // Views still in scrap were not rebound this pass, so they are removed and recycled.
        recycleChildren(recycler);
    }

    private void recycleChildren(RecyclerView.Recycler recycler) {
        final List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        for (int i = 0; i < scrapList.size(); i++) {
            final RecyclerView.ViewHolder holder = scrapList.get(i);
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    /**
     * Blends slot index toward slot index - 1. At offset 1 it takes exactly that slot's size, left
     * and top. Slot 0 shrinks to nothing while moving left by its width, the last slot fades in,
     * and slot 1 fades out. For example, offset 0.5, width 120 and previous width 100 give width
     * 110.
     */
    private void scrollToLeft(View view, int index, float offset) {
        Size currentSize = mImageSizeArray[index];
        int currentLeft = mImageLeftArray[index];
        int currentTop = mImageTopArray[index];
        int deltaWidth;
        int deltaHeight;
        int deltaLeft;
        int deltaTop;

        if (index == 0) {
            deltaWidth = currentSize.getWidth();
            deltaHeight = currentSize.getHeight();
            deltaLeft = currentSize.getWidth();
            deltaTop = currentSize.getHeight();
            view.setAlpha(0);
        } else if (index == mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF - 1) {
            // show last side and hide first side
            Size preSize = mImageSizeArray[index - 1];
            int preLeft = mImageLeftArray[index - 1];
            int preTop = mImageTopArray[index - 1];
            deltaWidth = currentSize.getWidth() - preSize.getWidth();
            deltaHeight = currentSize.getHeight() - preSize.getHeight();
            deltaLeft = currentLeft - preLeft;
            deltaTop = preTop - currentTop;
            view.setAlpha(offset);
        } else {
            Size preSize = mImageSizeArray[index - 1];
            int preLeft = mImageLeftArray[index - 1];
            int preTop = mImageTopArray[index - 1];
            deltaWidth = currentSize.getWidth() - preSize.getWidth();
            deltaHeight = currentSize.getHeight() - preSize.getHeight();
            deltaLeft = currentLeft - preLeft;
            deltaTop = preTop - currentTop;

            if (index == 1) {
                view.setAlpha(1.0f - offset);
            } else {
                view.setAlpha(1.0f);
            }
        }

        int width = currentSize.getWidth() - (int) (deltaWidth * offset);
        int height = currentSize.getHeight() - (int) (deltaHeight * offset);
        int left = currentLeft - (int) (deltaLeft * offset);
        int top = currentTop + (int) (deltaTop * offset);
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;

        layoutDecoratedWithMargins(view, left, top, left + width, top + height);
    }

    /**
     * Mirror of scrollToLeft: blends slot index toward slot index + 1. The last slot collapses and
     * stays hidden, slot 0 fades in, and slot mDisplayCount, the last visible one, fades out.
     */
    private void scrollToRight(View view, int index, float offset) {
        Size currentSize = mImageSizeArray[index];
        int currentLeft = mImageLeftArray[index];
        int currentTop = mImageTopArray[index];
        int deltaWidth;
        int deltaHeight;
        int deltaLeft;
        int deltaTop;

        if (index == mDisplayCount + DEFAULT_ALL_DISPLAY_COUNT_DIFF - 1) {
            deltaWidth = currentSize.getWidth();
            deltaHeight = currentSize.getHeight();
            deltaLeft = currentSize.getWidth();
            deltaTop = currentSize.getHeight();
            view.setAlpha(0);
        } else {
            Size nextSize = mImageSizeArray[index + 1];
            int nextLeft = mImageLeftArray[index + 1];
            int nextTop = mImageTopArray[index + 1];
            deltaWidth = nextSize.getWidth() - currentSize.getWidth();
            deltaHeight = nextSize.getHeight() - currentSize.getHeight();
            deltaLeft = nextLeft - currentLeft;
            deltaTop = currentTop - nextTop;

            if (index == 0) {
                view.setAlpha(offset);
            } else if (index == mDisplayCount + 1 - 1) {
                view.setAlpha(1.0f - offset);
            } else {
                view.setAlpha(1.0f);
            }
        }

        int width = currentSize.getWidth() + (int) (deltaWidth * offset);
        int height = currentSize.getHeight() + (int) (deltaHeight * offset);
        int left = currentLeft + (int) (deltaLeft * offset);
        int top = currentTop - (int) (deltaTop * offset);
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;

        layoutDecoratedWithMargins(view, left, top, left + width, top + height);
    }

    /**
     * At half a step or more, it animates to a full step and targets the next (positive) or
     * previous (negative) item; otherwise it returns to 0 on the current item. Duration is 300 ×
     * (1 - fraction), so width 600 and distance 450 give fraction 0.75 and 75 ms toward +600.
     */
    private void smoothScrollByScrollDistance() {
        final float value = Math.abs(mHorizontalScrollDistance) * 1.0f / mLayoutWidth;
        if (mHorizontalScrollDistance > 0 && value >= 0.5f) {
            Log.info(TAG, "smoothScrollByScrollDistance: scroll to next: " + value);
            mTempPosition = getNextPosition();
            mResetValueAnimator = ValueAnimator.ofInt(mHorizontalScrollDistance, mLayoutWidth);
        } else if (mHorizontalScrollDistance < 0 && value >= 0.5f) {
            Log.info(TAG, "smoothScrollByScrollDistance: scroll to previous: " + value);
            mTempPosition = getPreviousPosition();
            mResetValueAnimator = ValueAnimator.ofInt(mHorizontalScrollDistance, -mLayoutWidth);
        } else {
            Log.info(TAG, "smoothScrollByScrollDistance: scroll to current");
            mTempPosition = mCurrentPosition;
            mResetValueAnimator = ValueAnimator.ofInt(mHorizontalScrollDistance, 0);
        }

        mResetValueAnimator.setDuration((long) (DEFAULT_ANIMATE_DURATION * (1.0f - value)));
        mResetValueAnimator.addUpdateListener(mInnerAnimatorListenerAdapter::onAnimationUpdate);
        mResetValueAnimator.addListener(mInnerAnimatorListenerAdapter);
        mResetValueAnimator.start();
    }

    private void startAutoScrollAnimation() {
        // The target follows the auto animator's direction: a negative end (LTR) means previous, a
        // positive end (RTL) means next, as in the snap logic.
        if (DensityUtils.isRtl()) {
            mTempPosition = getNextPosition();
        } else {
            mTempPosition = getPreviousPosition();
        }
        mAutoValueAnimator.start();
    }

    /**
     * 自定义handler
     */
    public static class InnerHandler extends Handler {
        /**
         * Held weakly so delayed messages do not keep the manager alive; the main looper runs the
         * step on the UI thread.
         */
        public final WeakReference<HiResLayoutManager> mLayoutManagerRef;

        public InnerHandler(HiResLayoutManager speakerLayoutManager) {
            super(Looper.getMainLooper());
            mLayoutManagerRef = new WeakReference<>(speakerLayoutManager);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message arriving after the manager is collected is dropped.
            if (msg.what == MESSAGE_DELAY_START_ANIMATION
                    && mLayoutManagerRef.get() != null) {
                mLayoutManagerRef.get().startAutoScrollAnimation();
            }
        }
    }

    /**
     * 动画监听适配器
     */
    public static class HiResAnimatorListenerAdapter extends AnimatorListenerAdapter {
        /**
         * 动画更新
         *
         * @param animator animator
         */
        public void onAnimationUpdate(ValueAnimator animator) {
        }

        /**
         * 动画结束
         */
        public void onAnimationEnd() {
        }

        /**
         * 动画更新
         *
         * @param ration ration
         * @param offset offset
         */
        public void onAnimationUpdate(float ration, int offset) {

        }
    }

    /**
     * Mutable width and height pair; the slots use it for square image sizes.
     */
    public static class Size {
        public int width;

        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
