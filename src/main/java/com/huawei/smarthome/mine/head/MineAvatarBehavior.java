/*
 * Lays out a profile header inside a CoordinatorLayout as the AppBarLayout scrolls, is pulled past
 * its laid-out height, or settles. It repositions and rescales the avatar, username, not-logged-in
 * text and score/lottery row, and on pad devices also fades and scales a separate top bar. Two
 * static flags, set together by setSupportCollapse, choose the mode for every instance. In
 * collapse mode the bar scrolls through its full range while items slide toward a compact toolbar
 * layout; otherwise it bounces back to offset 0, with the avatar shrinking slightly over the first
 * 50dp. onNestedPreScroll stretches or shrinks the bar's height before passing leftover distance
 * to the base behavior, every offset change reaches one shared listener, and each stop starts a
 * single settle animation held in mAnimator.
 */
package com.huawei.smarthome.mine.head;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ListOps;
import cafebabe.AppLogger;
import cafebabe.RtlLayoutHelper;
import cafebabe.SecurityHelper;
import cafebabe.StringUtils2;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.smarthome.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.reflect.Field;
import java.util.Objects;

@Keep
public class MineAvatarBehavior extends AppBarLayout.Behavior {
    public static final String TAG = MineAvatarBehavior.class.getSimpleName();
    public static final String TRANSPARENT = "#00000000";
    public static final long BOUNCE_DURATION = 300L;
    /**
     * Settle durations grow with distance: 4 ms per dp normally, 7 ms per dp when a fling is
     * running in the matching direction; for 100dp that is 400 ms or 700 ms.
     */
    public static final long FAST_MILLIS_PER_DP = 4L;
    public static final long SLOW_MILLIS_PER_DP = 7L;
    public static final int NAME_MOVE_DISTANCE = 40;
    public static final int DAMPING_SPEED = 2;
    public static final float HALF = 0.5f;
    /**
     * One third: collapse-mode settling collapses the bar when its visible height is at most the
     * larger of 56dp and a third of the rest height.
     */
    public static final float AUTO_COLLAPSE_APP_BAR_RATE = 0.33333334f;
    /**
     * These pixel values are converted from dp once, when the class loads.
     */
    public static final int BOUNCE_MAX_OFFSET = DeviceLayoutUtils.dpToPx(50.0f);
    public static final int MIN_APP_BAR_HEIGHT = DeviceLayoutUtils.dpToPx(56.0f);
    public static final int BOUNCE_RECOVER_OFFSET = DeviceLayoutUtils.dpToPx(6.0f);
    public static final float TOP_MOVE_START_RATIO = 0.66f;
    public static final int TOP_USER_NAME_MARGIN_LEFT = 30;
    public static final int TOP_USER_NAME_MARGIN_RIGHT = 80;
    public static final float TOP_CONTENT_ALPHA_START = 0.3f;
    public static final float TOP_IMAGE_MAX_SIZE = 1.0f;
    public static final float IMAGE_START_SIZE = 0.2f;
    /**
     * Half the screen height in px; the bar is never stretched past the larger of this and its
     * laid-out height.
     */
    public static final int MAX_APP_BAR_HEIGHT = Math.round(DeviceLayoutUtils.getScreenHeightPx() * HALF);

    /**
     * Shared by every instance: the first gates onNestedPreScroll, the second picks collapse or
     * bounce handling in the listener, locate and animateWhenStop.
     */
    public static boolean sIsActivated;
    public static boolean sIsSupportCollapse;

    public static final int COLLAPSE_AVATAR_CENTER_TOP = 28;
    public static final int COLLAPSE_AVATAR_CENTER_LEFT = 16;
    public static final int COLLAPSE_AVATAR_EDGE = 32;
    public static final int COLLAPSE_USERNAME_CENTER_TOP = 28;
    public static final int COLLAPSE_USERNAME_LEFT = 48;
    public static final int COLLAPSE_USERNAME_RIGHT = 40;
    public static final int TYPE_ALPHA = 0;
    public static final int TYPE_SIZE = 1;
    public static final int DOUBLE = 2;
    public static final float SPRING_AVATAR_MIN_RATE = 0.95f;
    public static final float AVATAR_SCALE_MAX = 1.1f;
    public static final float AVATAR_SCALE_ORIGINAL = 1.0f;

    public AppBarLayout mAppBarLayout;
    /**
     * The pad fields are looked up only on pad devices, in dealWithPadLayout, and read only by the
     * pad branch of the offset listener.
     */
    public LinearLayout mAppBarLayoutPad;
    public FrameLayout mPadTopLayout;
    public FrameLayout mPadTopBarContent;
    public ImageView mFixedHeadImage;
    public HwTextView mTopUserName;
    /**
     * Target edges for the pad top username: left is 30dp in px, right is set only under RTL as
     * the bar's right edge minus 80dp.
     */
    public int mTopHeadImageLeft;
    public int mTopHeadImageRight;
    /**
     * Set once the child views are found; the public fit and reset methods do nothing before then.
     */
    public boolean mIsInitialized;
    /**
     * The one settle animator, or null; mRecoverAnimatorListener clears it on end or cancel.
     */
    public ValueAnimator mAnimator;
    /**
     * Private scroller of the base HeaderBehavior, fetched by reflection on each touch release;
     * stays null if that lookup fails.
     */
    public OverScroller mAppBarScroller;
    public ImageView mHeadImage;
    public HwTextView mUsername;
    public HwTextView mUnLogin;
    public LinearLayout mScoreLotteryLine;
    /**
     * When true, the next initLayout that sees a size change re-reads the expanded horizontal edge
     * of the avatar or username; set by the constructor and fitConfigurationChange.
     */
    public boolean mIsShouldHeadImageChange;
    public boolean mIsShouldUsernameChange;
    /**
     * Rest height of the bar as laid out; stretching measures from here up to mAppBarMaxHeight,
     * while mAppBarMaxScroll is the collapse range from getTotalScrollRange.
     */
    public int mAppBarOriginalHeight;
    public int mAppBarMaxHeight;
    public int mAppBarOriginalWidth;
    public int mAppBarMaxScroll;

    /**
     * Last offset handled by the listener; an equal offset is skipped, so code that must force a
     * pass first sets this to another value.
     */
    public int mScrollOffset;
    /**
     * Expanded positions in px relative to the bar: vertical ones come from dimension resources
     * and view heights, horizontal ones from measured view edges.
     */
    public int mExpandHeadImageCenterLeft;
    public int mExpandHeadImageCenterRight;
    public int mExpandHeadImageCenterTop;
    public int mExpandHeadImageEdge;
    public int mExpandUsernameCenterTop;
    public int mExpandUsernameTop;
    public int mExpandUsernameLeft;
    public int mExpandUsernameRight;
    public int mExpandScoreLotteryLineTop;
    public int mExpandUnLoginTop;

    /**
     * mIsFling marks that the gesture ended in a fling and mIsFlingDown its direction; both feed
     * the settle duration, and animateWhenStop clears mIsFling.
     */
    public boolean mIsFlingDown;
    public boolean mIsFling;

    /**
     * Interpolator loaded from a resource, shaping avatar growth while stretched and item motion
     * while collapsing.
     */
    public final Interpolator mDamping;

    public final AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener =
            (appBarLayout, offset) -> {
                if (offset == mScrollOffset) {
                    return;
                }

                mScrollOffset = offset;
                if (DeviceLayoutUtils.isPadDevice()) {
                    int padHeight = mAppBarLayoutPad.getHeight();
                    // 0 once the bar has scrolled 66% of the pad layout height and 1 at the full
                    // height; getRate has no lower bound, so earlier offsets give negative values.
                    float topMoveStart = getRate(-mScrollOffset, padHeight * TOP_MOVE_START_RATIO, padHeight);
                    mTopHeadImageLeft = DeviceLayoutUtils.dpToPx(TOP_USER_NAME_MARGIN_LEFT);
                    if (RtlLayoutHelper.getInstance().isRtlLayout()) {
                        mTopHeadImageRight = appBarLayout.getRight() - DeviceLayoutUtils.dpToPx(TOP_USER_NAME_MARGIN_RIGHT);
                    }
                    moveUserName(topMoveStart);
                    // Alpha follows the frame once it reaches 0.3; below that the top bar content
                    // is hidden, since 1.0 minus 1.0 is 0.
                    float frame = getFrame(topMoveStart, TOP_CONTENT_ALPHA_START, TOP_IMAGE_MAX_SIZE);
                    if (frame >= TOP_CONTENT_ALPHA_START) {
                        mPadTopBarContent.setAlpha(frame);
                    } else {
                        mPadTopBarContent.setAlpha(AVATAR_SCALE_ORIGINAL - TOP_IMAGE_MAX_SIZE);
                    }

                    // Scrolled fraction of the pad layout height, held between 0.2 and 1 before it
                    // scales the fixed avatar.
                    float padHeightRatio = getRate(-mScrollOffset, 0, mAppBarLayoutPad.getHeight());
                    if (padHeightRatio < IMAGE_START_SIZE) {
                        padHeightRatio = IMAGE_START_SIZE;
                    }
                    float rate = padHeightRatio > TOP_IMAGE_MAX_SIZE ? TOP_IMAGE_MAX_SIZE : padHeightRatio;
                    float topHeadImageScale = getFrame(rate, AVATAR_SCALE_ORIGINAL - TOP_IMAGE_MAX_SIZE, AVATAR_SCALE_ORIGINAL);
                    mFixedHeadImage.setScaleX(topHeadImageScale);
                    mFixedHeadImage.setScaleY(topHeadImageScale);
                }

                if (sIsSupportCollapse) {
                    // Rate is 1 when expanded (offset 0) and 0 when fully collapsed; with a 300px
                    // range, offset -150 gives 0.5. The absolute offset lets children cancel the
                    // bar's own upward shift.
                    scrollProcess(getRate(offset, -mAppBarMaxScroll, 0), Math.abs(offset));
                } else {
                    // Rate is 0 at offset 0 and 1 at -50dp, capped at 1 for deeper offsets.
                    bounceProcess(getRate(offset, 0, -BOUNCE_MAX_OFFSET));
                }
            };

    /**
     * Clearing mAnimator makes isAnimatorPlaying false, so the next stop may start a new settle
     * animation.
     */
    public final Animator.AnimatorListener mRecoverAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mAnimator = null;
        }
    };

    /**
     * Polls the base behavior's fling on each animation frame and settles once it ends.
     * computeScrollOffset advances the scroller and reports whether it still moves; a null
     * scroller counts as stopped, so settling starts at once. In bounce mode the fling is cut off
     * when the bar reaches its full scroll range, so the bounce starts there.
     */
    public final Runnable mAppBarFlingProbe = new Runnable() {
        @Override
        public void run() {
            if (ListOps.ofNullable(mAppBarScroller)
                .map(OverScroller::computeScrollOffset)
                .orElse(false)) {
                // Scroller hasn't stopped
                if (!sIsSupportCollapse && getTopAndBottomOffset() <= -mAppBarMaxScroll) {
                    ListOps.ofNullable(mAppBarScroller).ifPresent(OverScroller::abortAnimation);
                    AppLogger.info(true, TAG, "appBarFlingProbe: animateWhenStop");
                    animateWhenStop();
                } else {
                    mAppBarLayout.postOnAnimation(this);
                }
            } else {
                AppLogger.info(true, TAG, "appBarFlingProbe: animateWhenStop");
                animateWhenStop();
            }
        }
    };

    /**
     * Both change flags start true so the first initLayout that sees a size change records the
     * expanded horizontal positions.
     */
    public MineAvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDamping = AnimationUtils.loadInterpolator(
                AppContextHelper.getAppContext(), R.anim.damping_interpolator);
        mIsShouldHeadImageChange = true;
        mIsShouldUsernameChange = true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent,
                                 @NonNull AppBarLayout child, int layoutDirection) {
        Objects.requireNonNull(parent);
        Objects.requireNonNull(child);
        // The base layout runs first so sizes read in initLayout are current; locate then
        // re-applies the state for the stored offset, because a layout pass replaces positions set
        // through view offsets.
        boolean result = super.onLayoutChild(parent, child, layoutDirection);

        initLayout(child);
        locate();

        return result;
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull AppBarLayout child, @NonNull View target,
                                 float velocityX, float velocityY, boolean consumed) {
        // Marks the gesture as a fling before the base behavior handles it, so the touch-phase
        // onStopNestedScroll waits for the fling to end.
        mIsFling = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // Before activation nothing is consumed and neither the bar nor the base behavior moves.
        if (!sIsActivated) {
            AppLogger.warn(true, TAG, "onNestedPreScroll: not activated");
            return;
        }
        // Only the non-touch (fling) phase updates the direction; negative dy sets mIsFlingDown.
        if (mIsFling && type == ViewCompat.TYPE_NON_TOUCH) {
            mIsFlingDown = dy < 0;
        }

        int originalHeight = mAppBarLayout.getHeight();
        // Positive dy first removes any stretch: at height 340 and rest 300, dy 20 shrinks the bar
        // to 320 and consumes all 20.
        if (dy > 0) {
            int height = originalHeight - dy;
            if (height >= mAppBarOriginalHeight) {
                mAppBarLayout.setBottom(mAppBarLayout.getTop() + height);
                springBackAnimateProcess(getRate(height, mAppBarOriginalHeight, mAppBarMaxHeight));

                setConsumed(consumed, dy, false);
            } else if (originalHeight > mAppBarOriginalHeight) {
                mAppBarLayout.setBottom(mAppBarLayout.getTop() + mAppBarOriginalHeight);
                springBackAnimateProcess(getRate(mAppBarOriginalHeight, mAppBarOriginalHeight, mAppBarMaxHeight));

                int newDy = dy - (originalHeight - mAppBarOriginalHeight);
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, newDy, consumed, type);
                setConsumed(consumed, originalHeight - mAppBarOriginalHeight, true);
            } else {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        } else {
            // Fully expanded and pulled down: stretch with damping that weakens toward
            // mAppBarMaxHeight. With rest 300, max 1000, height 300 and dy -20, the factor is
            // 2/(1+20/700)-1 ≈ 0.944, damping ≈ -18.9, truncated to -18, so the height becomes 318
            // and consumed[1] is -18, leaving 2px unconsumed.
            if (getTopAndBottomOffset() == 0) {
                double damping = getDampValue(originalHeight - dy, dy);
                int height = Math.min(Math.max(mAppBarOriginalHeight, originalHeight - (int) damping),
                    mAppBarMaxHeight);
                mAppBarLayout.setBottom(mAppBarLayout.getTop() + height);
                springBackAnimateProcess(getRate(height, mAppBarOriginalHeight, mAppBarMaxHeight));

                setConsumed(consumed, originalHeight - height, false);
            } else if ((getTopAndBottomOffset() - dy) >= 0) {
                int offset = getTopAndBottomOffset();
                super.onNestedPreScroll(
                    coordinatorLayout, child, target, dx, offset, consumed, type);
                dy = dy - offset;
                int height = Math.min(Math.max(mAppBarOriginalHeight, originalHeight - dy),
                    mAppBarMaxHeight);
                mAppBarLayout.setBottom(mAppBarLayout.getTop() + height);
                springBackAnimateProcess(getRate(height, mAppBarOriginalHeight, mAppBarMaxHeight));

                setConsumed(consumed, originalHeight - height, true);
            } else {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new nested scroll stops any settle animation so the finger takes over; returning true
        // accepts scrolls on every axis without asking the base behavior.
        if (isAnimatorPlaying()) {
            cancelAnimator();
        }
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                   View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);

        // The touch phase of a fling ends before the fling does; settling then waits for the
        // non-touch stop or the fling probe.
        if (mIsFling && type == ViewCompat.TYPE_TOUCH) {
            return;
        }
        animateWhenStop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        if (event == null) {
            return false;
        }
        boolean result = super.onTouchEvent(parent, child, event);
        // On release the fling scroller is read to learn the direction (startY below finalY counts
        // as down), and any pending probe is replaced by one for the next frame.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            initAppBarScroller();
            mIsFling = true;
            mIsFlingDown = ListOps.ofNullable(mAppBarScroller)
                .map(scroller -> scroller.getStartY() < scroller.getFinalY())
                .orElse(false);
            mAppBarLayout.removeCallbacks(mAppBarFlingProbe);
            mAppBarLayout.postOnAnimation(mAppBarFlingProbe);
        } else if (isValidCancelMotion(event) && !mIsFling) {
            animateWhenStop();
        }
        return result;
    }

    public static boolean isActivated() {
        return sIsActivated;
    }

    public static void setActivated(boolean activated) {
        sIsActivated = activated;
    }

    /**
     * Only the first call while inactive takes effect: it activates the behavior and fixes the
     * collapse mode; later calls are ignored until setActivated(false).
     */
    public static void setSupportCollapse(boolean supportCollapse) {
        if (!sIsActivated) {
            // first time to be activated, receive if support collapse param
            AppLogger.info(true, TAG,
                "setSupportCollapse: ", sIsSupportCollapse);
            sIsActivated = true;
            sIsSupportCollapse = supportCollapse;
        }
    }

    /**
     * when configuration has changed, we must recalculate some parameters for case like adjusting
     */
    public void fitConfigurationChange() {
        // Flags the expanded horizontal positions for re-reading at the next layout whose size
        // differs, and resizes the username's max width for the current screen width.
        if (mIsInitialized) {
            mIsShouldHeadImageChange = true;
            mIsShouldUsernameChange = true;

            mUsername.setMaxWidth(computeUsernameWidth());
        }
    }

    /**
     * when username has changed
     */
    public void fitUsernameChange() {
        if (mIsInitialized) {
            // Centers the username on the avatar's center x using its current width: center 540
            // and width 200 give left 440 and right 640; locate then re-applies the state with
            // those bounds.
            float centerX = (mExpandHeadImageCenterLeft + mExpandHeadImageCenterRight) * HALF;
            float halfWidth = mUsername.getWidth() * HALF;
            mExpandUsernameLeft = Math.round(centerX - halfWidth);
            mExpandUsernameRight = Math.round(centerX + halfWidth);

            locate();
        }
    }

    public void reset() {
        if (mIsInitialized) {
            // Any value other than 0 keeps the listener from skipping the forced pass at offset 0
            // that returns the bar to fully expanded.
            mScrollOffset = 1;
            setTopAndBottomOffset(0);
            mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, 0);
        }
    }

    private boolean isValidCancelMotion(MotionEvent event) {
        return (event != null && event.getActionMasked() == MotionEvent.ACTION_CANCEL)
            && Float.compare(event.getX(), 0.0f) != 0
            && Float.compare(event.getY(), 0.0f) != 0;
    }

    /**
     * The first call keeps the bar, registers the offset listener and finds the child views. Each
     * later call refreshes only the scroll range unless the bar's size changed by more than 1px.
     */
    private void initLayout(AppBarLayout appBarLayout) {
        AppLogger.info(true, TAG, "initLayout");
        if (!mIsInitialized) {
            mAppBarLayout = appBarLayout;

            appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
            mHeadImage = appBarLayout.findViewById(R.id.person_image);
            mUsername = appBarLayout.findViewById(R.id.setting_family_user_name);
            mUnLogin = appBarLayout.findViewById(R.id.setting_family_user_name_not_login);
            mScoreLotteryLine = appBarLayout.findViewById(R.id.mine_score_lottery_layout);

            if (DeviceLayoutUtils.isPadDevice()) {
                dealWithPadLayout(appBarLayout);
            }

            // Avatar center y is its top margin plus half its height; with a 40px margin and 96px
            // height the center is 88 and the bottom 136, below which the username and score row
            // follow with their own margins.
            mExpandHeadImageEdge = mHeadImage.getWidth();
            final int headImageTop = AppContextHelper.getDimensionPixelSizeById(R.dimen.mine_avatar_margin_top);
            mExpandHeadImageCenterTop
                = headImageTop + Math.round(mHeadImage.getHeight() * HALF);
            final int headImageBottom
                = mExpandHeadImageCenterTop + Math.round(mHeadImage.getHeight() * HALF);
            mExpandUsernameTop
                = headImageBottom + AppContextHelper.getDimensionPixelSizeById(R.dimen.mine_username_margin_top);
            mExpandUsernameCenterTop
                = mExpandUsernameTop + Math.round(mUsername.getHeight() * HALF);
            mUsername.setMaxWidth(computeUsernameWidth());

            final int usernameBottom = mExpandUsernameTop + mUsername.getHeight();
            mExpandScoreLotteryLineTop = usernameBottom + AppContextHelper.getDimensionPixelSizeById(R.dimen.mine_score_lottery_margin_top);

            mIsInitialized = true;
        }

        // Refreshed on every layout, even when the size check below returns early.
        mAppBarMaxScroll = appBarLayout.getTotalScrollRange();

        if (!shouldUpdateLayoutArgument()) {
            AppLogger.warn(true, TAG, "initLayout: should not update layout argument");
            return;
        }

        mAppBarOriginalWidth = appBarLayout.getWidth();
        mAppBarOriginalHeight = appBarLayout.getHeight();
        // A bar already taller than half the screen gets no stretch room, and getDampValue then
        // returns 0.
        mAppBarMaxHeight = Math.max(mAppBarOriginalHeight, MAX_APP_BAR_HEIGHT);

        if (mIsShouldHeadImageChange) {
            // Both hold the avatar's center x, one derived from its left edge and one from its
            // right edge.
            mExpandHeadImageCenterLeft
                = mHeadImage.getLeft() + Math.round(mHeadImage.getWidth() * HALF);
            mExpandHeadImageCenterRight
                = mHeadImage.getRight() - Math.round(mHeadImage.getWidth() * HALF);
            mIsShouldHeadImageChange = false;
        }
        if (mIsShouldUsernameChange) {
            mExpandUsernameLeft = mUsername.getLeft();
            mExpandUsernameRight = mUsername.getRight();
            mIsShouldUsernameChange = false;
        }
        // The not-logged-in text keeps its measured top as its expanded top.
        mExpandUnLoginTop = mUnLogin.getTop();
    }

    /**
     * Looks the pad top bar views up from the root view rather than the bar, makes the top bar
     * visible, and clears its background under a magic-window layout.
     */
    private void dealWithPadLayout(AppBarLayout appBarLayout) {
        //获取mPadTopLayout
        mPadTopLayout = appBarLayout.getRootView().findViewById(R.id.pad_top_bar_layout);
        if (DeviceLayoutUtils.isPadMagicWindow(AppContextHelper.getAppContext())) {
            mPadTopLayout.setBackgroundColor(Color.parseColor(TRANSPARENT));
        }
        mAppBarLayoutPad = appBarLayout.getRootView().findViewById(R.id.appbar_pad);
        mPadTopBarContent = mPadTopLayout.findViewById(R.id.pad_top_bar_content);
        mPadTopLayout.setVisibility(View.VISIBLE);
        mFixedHeadImage = mPadTopLayout.findViewById(R.id.person_image_pad);
        mTopUserName = mPadTopLayout.findViewById(R.id.setting_family_user_name_pad_top);
    }

    /**
     * Screen width in dp minus 48dp and 40dp for the collapsed username margins and twice the
     * default margin, converted to px; a 360dp screen with a 16dp margin would give 240dp.
     */
    private int computeUsernameWidth() {
        return DeviceLayoutUtils.dpToPx(
            getScreenWidth() - COLLAPSE_USERNAME_LEFT - COLLAPSE_USERNAME_RIGHT
                - DeviceLayoutUtils.getDefaultMarginSize() * DOUBLE);
    }

    /**
     * Moves the pad top username so its left edge lands at mTopHeadImageLeft + rate × 40px: with
     * that left at 60px and the name at 80px, startXRate is 0.5 and rate 0.25 shifts by -10px to
     * 70px. startXRate is capped at 1, so a name more than 40px away is not fully pulled in. Under
     * RTL the right edge is matched to mTopHeadImageRight − rate × 40px.
     */
    private void moveUserName(float rate) {
        float startXRate = (mTopUserName.getLeft() - mTopHeadImageLeft) / (float) NAME_MOVE_DISTANCE;
        if (RtlLayoutHelper.getInstance().isRtlLayout()) {
            startXRate = (mTopHeadImageRight - mTopUserName.getRight()) / (float) NAME_MOVE_DISTANCE;
        }
        if (startXRate > TOP_IMAGE_MAX_SIZE) {
            startXRate = TOP_IMAGE_MAX_SIZE;
        }
        if (RtlLayoutHelper.getInstance().isRtlLayout()) {
            ViewCompat.offsetLeftAndRight(mTopUserName, (int) ((rate - startXRate) * (-NAME_MOVE_DISTANCE)));
        } else {
            ViewCompat.offsetLeftAndRight(mTopUserName, (int) ((rate - startXRate) * NAME_MOVE_DISTANCE));
        }
    }

    /**
     * Factor 2/(1+s) − 1, where s is the stretch fraction of currentHeight: 1 at rest height, 0 at
     * mAppBarMaxHeight, floored at 0, then multiplied by diff. With no stretch room it returns 0
     * before the division.
     */
    private double getDampValue(int currentHeight, int diff) {
        if (mAppBarMaxHeight == mAppBarOriginalHeight) {
            return 0.0;
        }
        return Math.max(DOUBLE / ((currentHeight -
                mAppBarOriginalHeight) * AVATAR_SCALE_ORIGINAL / (mAppBarMaxHeight -
                mAppBarOriginalHeight) + AVATAR_SCALE_ORIGINAL) - AVATAR_SCALE_ORIGINAL, 0f) * diff;
    }

    /**
     * Writes only the vertical entry; accumulate adds to what the base behavior already consumed
     * instead of overwriting it, and arrays shorter than two are left alone.
     */
    private void setConsumed(int[] consumed, int value, boolean accumulate) {
        if (consumed != null && consumed.length > 1) {
            if (accumulate) {
                consumed[1] += value;
            } else {
                consumed[1] = value;
            }
        }
    }

    /**
     * Animates the height back to the rest height at constant speed; frames equal to the current
     * height are skipped, and children are placed before setBottom changes the height.
     */
    private void springBackAnimateWhenStop() {
        mAnimator = ValueAnimator.ofInt(mAppBarLayout.getHeight(), mAppBarOriginalHeight);
        mAnimator.setDuration(computeDurationByDistance(
            mAppBarLayout.getHeight() - mAppBarOriginalHeight, false));
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation ->
            ListOps.ofNullable(animation)
                .map(ValueAnimator::getAnimatedValue)
                .flatMap(ListOps::ofType, Integer.class).ifPresent(height -> {
                if (height == mAppBarLayout.getHeight()) {
                    return;
                }

                springBackAnimateProcess(getRate(height, mAppBarOriginalHeight, mAppBarMaxHeight));

                mAppBarLayout.setBottom(mAppBarLayout.getTop() + height);
            }));
        mAnimator.addListener(mRecoverAnimatorListener);
        mAnimator.start();
    }

    /**
     * rate is the stretch fraction, 0 at rest height and 1 at max. The avatar scale runs from 1.0
     * toward 1.1 along the damping curve, and offsetTop, taken from the stretch room, pushes each
     * item down from its expanded top.
     */
    private void springBackAnimateProcess(float rate) {
        // animate head image
        float headImageRate = getFrame(
            mDamping.getInterpolation(rate), AVATAR_SCALE_ORIGINAL, AVATAR_SCALE_MAX);
        mHeadImage.setScaleX(headImageRate);
        mHeadImage.setScaleY(headImageRate);
        int offsetTop = Math.round(
            getFrame(rate, 0f, mAppBarMaxHeight - mAppBarOriginalHeight));
        float centerY = mExpandHeadImageCenterTop + offsetTop;
        // Each offset is target minus current position, so repeated calls land in the same place
        // instead of adding up.
        float delta = centerY - (mHeadImage.getTop() + mHeadImage.getHeight() * HALF);
        ViewCompat.offsetTopAndBottom(mHeadImage, Math.round(delta));

        // animate username
        if (mUsername.getVisibility() == View.VISIBLE) {
            delta = mExpandUsernameTop + offsetTop - mUsername.getTop();
            ViewCompat.offsetTopAndBottom(mUsername, (int) delta);
        }

        //animate unLogin
        if (mUnLogin.getVisibility() == View.VISIBLE) {
            delta = mExpandUnLoginTop + offsetTop - mUnLogin.getTop();
            ViewCompat.offsetTopAndBottom(mUnLogin, (int) delta);
        }

        // animate score/lottery bar
        delta = mExpandScoreLotteryLineTop + offsetTop - mScoreLotteryLine.getTop();
        ViewCompat.offsetTopAndBottom(mScoreLotteryLine, (int) delta);
    }

    /**
     * Returns the offset to 0 over 300ms with overshoot; values above 0 from the overshoot are
     * dropped so the bar never moves below its rest position, and each applied value is passed to
     * the listener directly.
     */
    private void bounceAnimateWhenStop() {
        mAnimator = ValueAnimator.ofInt(getTopAndBottomOffset(), 0);
        mAnimator.setDuration(BOUNCE_DURATION);
        mAnimator.setInterpolator(new OvershootInterpolator());
        mAnimator.addUpdateListener(animation ->
            ListOps.ofNullable(animation)
                .map(ValueAnimator::getAnimatedValue)
                .flatMap(ListOps::ofType, Integer.class).ifPresent(offset -> {
                if (offset == getTopAndBottomOffset()) {
                    return;
                }
                if (offset <= 0) {
                    setTopAndBottomOffset(offset);
                    mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, offset);
                }
            }));
        mAnimator.addListener(mRecoverAnimatorListener);
        mAnimator.start();
    }

    /**
     * Compares the current bar size with the stored one, allowing 1px of difference; before a size
     * is stored the difference is the full size.
     */
    private boolean shouldUpdateLayoutArgument() {
        int diffHeight = ListOps.ofNullable(mAppBarLayout)
            .map(View::getHeight).orElse(Integer.MAX_VALUE) - mAppBarOriginalHeight;
        int diffWidth = ListOps.ofNullable(mAppBarLayout)
            .map(View::getWidth).orElse(Integer.MAX_VALUE) - mAppBarOriginalWidth;
        return (Math.abs(diffHeight) > 1) || (Math.abs(diffWidth) > 1);
    }

    private int getScreenWidth() {
        return DeviceLayoutUtils.getScreenWidthDp(AppContextHelper.getAppContext());
    }

    /**
     * Animates to the fully collapsed offset over the remaining distance offset + range; slower
     * while a fling not marked downward is running.
     */
    private void collapseAnimateWhenStop() {
        mAnimator = ValueAnimator.ofInt(getTopAndBottomOffset(), -mAppBarMaxScroll);
        mAnimator.setDuration(computeDurationByDistance(
            getTopAndBottomOffset() + mAppBarMaxScroll, false));
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation ->
            ListOps.ofNullable(animation)
                .map(ValueAnimator::getAnimatedValue)
                .flatMap(ListOps::ofType, Integer.class).ifPresent(offset -> {
                if (offset == getTopAndBottomOffset()) {
                    return;
                }
                setTopAndBottomOffset(offset);
                mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, offset);
            }));
        mAnimator.addListener(mRecoverAnimatorListener);
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private boolean isAnimatorPlaying() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Animates back to offset 0 over distance -offset; slower while a fling marked downward is
     * running.
     */
    private void expandAnimateWhenStop() {
        mAnimator = ValueAnimator.ofInt(getTopAndBottomOffset(), 0);
        mAnimator.setDuration(computeDurationByDistance(
            -getTopAndBottomOffset(), true));
        mAnimator.setInterpolator(new FastOutLinearInInterpolator());
        mAnimator.addUpdateListener(animation ->
            ListOps.ofNullable(animation)
                .map(ValueAnimator::getAnimatedValue)
                .flatMap(ListOps::ofType, Integer.class).ifPresent(offset -> {
                if (offset == getTopAndBottomOffset()) {
                    return;
                }
                setTopAndBottomOffset(offset);
                mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, offset);
            }));
        mAnimator.addListener(mRecoverAnimatorListener);
        mAnimator.start();
    }

    /**
     * Picks one settle animation. At offset 0 it springs back only if stretched. In collapse mode
     * it collapses when the visible height (height + offset) is at most max(56dp, a third of the
     * rest height), else expands: with rest 600px and 56dp = 168px the threshold is 200px, so
     * offset -420 (180 visible) collapses. Bounce mode returns to 0.
     */
    private void animateWhenStop() {
        if (isAnimatorPlaying()) {
            return;
        }
        int height = mAppBarLayout.getHeight();
        if (getTopAndBottomOffset() == 0) {
            if (height > mAppBarOriginalHeight && height <= mAppBarMaxHeight) {
                springBackAnimateWhenStop();
            }
        } else if (sIsSupportCollapse) {
            int sum = getTopAndBottomOffset() + height;
            if (sum <= Math.max(MIN_APP_BAR_HEIGHT, mAppBarOriginalHeight * AUTO_COLLAPSE_APP_BAR_RATE)) {
                collapseAnimateWhenStop();
            } else {
                expandAnimateWhenStop();
            }
        } else {
            bounceAnimateWhenStop();
        }
        // Cleared even when no animation starts, ending the fling state for this gesture.
        mIsFling = false;
    }

    /**
     * Shrinks the avatar from 1.0 toward 0.95 as the bounce rate grows and puts each item back at
     * its expanded position, cancelling any stretch offset left by springBackAnimateProcess.
     */
    private void bounceProcess(float rate) {
        float imageRate = getFrame(rate, AVATAR_SCALE_ORIGINAL, SPRING_AVATAR_MIN_RATE);
        mHeadImage.setScaleX(imageRate);
        mHeadImage.setScaleY(imageRate);
        float delta = mExpandHeadImageCenterTop - Math.round(mHeadImage.getTop()
            + mHeadImage.getHeight() * HALF);
        ViewCompat.offsetTopAndBottom(mHeadImage, Math.round(delta));
        if (mUsername.getVisibility() == View.VISIBLE) {
            delta = mExpandUsernameTop - mUsername.getTop();
            ViewCompat.offsetTopAndBottom(mUsername, (int) delta);
        }
        if (mUnLogin.getVisibility() == View.VISIBLE) {
            delta = mExpandUnLoginTop - mUnLogin.getTop();
            ViewCompat.offsetTopAndBottom(mUnLogin, (int) delta);
        }
        delta = mExpandScoreLotteryLineTop - mScoreLotteryLine.getTop();
        ViewCompat.offsetTopAndBottom(mScoreLotteryLine, (int) delta);
    }

    /**
     * Adding the absolute offset cancels the bar's upward shift, so targets are measured from its
     * visible top, with 28dp as the collapsed end for the username center. Horizontally the
     * username moves between its expanded edge and 48dp plus the default margin from the leading
     * side, mirrored under RTL.
     */
    private void scrollProcess(float rate, int offset) {
        float interpolation = mDamping.getInterpolation(rate);
        scrollAvatarProcess(interpolation);

        if (mUsername.getVisibility() == View.VISIBLE) {
            float delta = offset + getFrame(interpolation, DeviceLayoutUtils.dpToPx(
                COLLAPSE_USERNAME_CENTER_TOP), mExpandUsernameCenterTop);
            delta -= mUsername.getTop() + HALF * mUsername.getHeight();
            ViewCompat.offsetTopAndBottom(mUsername, Math.round(delta));

            if (RtlLayoutHelper.getInstance().isRtlLayout()) {
                delta = getFrame(interpolation, DeviceLayoutUtils.dpToPx(
                    getScreenWidth() - (COLLAPSE_USERNAME_LEFT + DeviceLayoutUtils.getDefaultMarginSize())),
                    mExpandUsernameRight) - mUsername.getRight();
                ViewCompat.offsetLeftAndRight(mUsername, Math.round(delta));
            } else {
                delta = getFrame(interpolation, DeviceLayoutUtils.dpToPx(
                    (COLLAPSE_USERNAME_LEFT + DeviceLayoutUtils.getDefaultMarginSize())),
                    mExpandUsernameLeft) - mUsername.getLeft();
                ViewCompat.offsetLeftAndRight(mUsername, Math.round(delta));
            }
        }

        // The row fades along the same interpolation while its top stays at the expanded top plus
        // the offset, keeping it fixed against the visible top.
        mScoreLotteryLine.setAlpha(getFrame(interpolation, 0f, 1f));
        ViewCompat.offsetTopAndBottom(mScoreLotteryLine, offset + mExpandScoreLotteryLineTop
            - mScoreLotteryLine.getTop());
    }

    /**
     * Moves the avatar center between its expanded spot and one 16dp plus the default margin from
     * the leading edge and 28dp below the visible top. Scale is the target edge over the expanded
     * edge, running toward 32dp: 64px over 96px is about 0.67, and a zero expanded edge keeps 1.
     */
    private void scrollAvatarProcess(float rate) {
        float delta = Math.abs(getTopAndBottomOffset())
            + getFrame(rate, DeviceLayoutUtils.dpToPx(COLLAPSE_AVATAR_CENTER_TOP), mExpandHeadImageCenterTop);
        if (RtlLayoutHelper.getInstance().isRtlLayout()) {
            float deltaX = getFrame(rate, DeviceLayoutUtils.dpToPx(getScreenWidth()
                    - (COLLAPSE_AVATAR_CENTER_LEFT + DeviceLayoutUtils.getDefaultMarginSize())),
                mExpandHeadImageCenterRight) - (mHeadImage.getRight() - HALF * mHeadImage.getWidth());
            ViewCompat.offsetLeftAndRight(mHeadImage, Math.round(deltaX));
        } else {
            float deltaX = getFrame(rate, DeviceLayoutUtils.dpToPx(
                COLLAPSE_AVATAR_CENTER_LEFT + DeviceLayoutUtils.getDefaultMarginSize()), mExpandHeadImageCenterLeft)
                - (mHeadImage.getLeft() + HALF * mHeadImage.getWidth());
            ViewCompat.offsetLeftAndRight(mHeadImage, Math.round(deltaX));
        }
        delta -= (mHeadImage.getTop() + HALF * mHeadImage.getHeight());
        ViewCompat.offsetTopAndBottom(mHeadImage, Math.round(delta));

        float imageRate = getFrame(rate, DeviceLayoutUtils.dpToPx(COLLAPSE_AVATAR_EDGE), mExpandHeadImageEdge);
        imageRate = mExpandHeadImageEdge == 0 ? AVATAR_SCALE_ORIGINAL : imageRate / mExpandHeadImageEdge;
        mHeadImage.setScaleX(imageRate);
        mHeadImage.setScaleY(imageRate);
    }

    /**
     * Only in collapse mode: snaps to fully expanded if the last offset was 0, otherwise to fully
     * collapsed, so a partly scrolled bar ends up collapsed after a layout. mScrollOffset is first
     * set to another value so the listener runs.
     */
    private void locate() {
        if (!sIsSupportCollapse) {
            return;
        }
        AppLogger.info(true, TAG,
            "locate: offset: ", mScrollOffset);
        if (mScrollOffset == 0) {
            mScrollOffset = 1;
            setTopAndBottomOffset(0);
            mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, 0);
        } else {
            mScrollOffset = -mAppBarMaxScroll + 1;
            setTopAndBottomOffset(-mAppBarMaxScroll);
            mOnOffsetChangedListener.onOffsetChanged(mAppBarLayout, -mAppBarMaxScroll);
        }
    }

    /**
     * Fraction of the way from start to end, capped at 1 but not floored at 0; a zero span gives
     * 0. getRate(-150, -300, 0) is 0.5 and getRate(-400, -300, 0) is about -0.33.
     */
    private float getRate(float d, float start, float end) {
        float fraction = (end - start);
        float rate = Float.compare(fraction, 0) == 0 ? 0 : (d - start) / fraction;
        rate = rate >= AVATAR_SCALE_ORIGINAL ? AVATAR_SCALE_ORIGINAL : rate;
        return rate;
    }

    private float getFrame(float rate, float start, float end) {
        return StringUtils2.scaleOffset(end, start, rate, start);
    }

    /**
     * Reads the private scroller field of the base HeaderBehavior by reflection; any failure is
     * logged and leaves mAppBarScroller as it was, and a null scroller is then treated as stopped.
     */
    private void initAppBarScroller() {
        try {
            Class<?> bhClazz = Class.forName("com.google.android.material.appbar.HeaderBehavior");
            Field field = bhClazz.getDeclaredField("scroller");
            field.setAccessible(true);
            mAppBarScroller = (OverScroller) field.get(this);
        } catch (ClassNotFoundException e) {
            AppLogger.error(true, TAG,
                "initAppBarScroller: error");
        } catch (NoSuchFieldException e) {
            AppLogger.error(true, TAG,
                "initAppBarScroller: error");
        } catch (IllegalAccessException e) {
            AppLogger.error(true, TAG,
                "initAppBarScroller: error");
        } catch (ClassCastException e) {
            AppLogger.error(true, TAG,
                "initAppBarScroller: error");
        }
    }

    /**
     * Converts px to dp and returns 0 for zero or negative distance, so an animator already at its
     * target ends at once; 300px at density 3 is 100dp, giving 400ms, or 700ms with a matching
     * fling.
     */
    private long computeDurationByDistance(int distancePx, boolean shouldFling) {
        int distance = SecurityHelper.pxToDip(AppContextHelper.getAppContext(), distancePx);
        if (distance <= 0) {
            return 0;
        }
        return (mIsFling && (mIsFlingDown == shouldFling) ? SLOW_MILLIS_PER_DP : FAST_MILLIS_PER_DP)
            * distance;
    }
}
