/*
 * Shows a horizontally scrolling, endless-looking banner of discovery cards for pad-type screens
 * and plays it automatically. The adapter reports a fixed count of 50000 and wraps every position
 * onto the real list with modulo. The view starts fifty passes in and keeps currentIndex as the
 * middle visible position. A scroll listener updates currentIndex and the dragging flag as the
 * user scrolls. A handler, started and stopped as window visibility changes, moves the banner two
 * items forward every five seconds and reschedules itself.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("ViewConstructor")
public class PadBannerView<C extends IDiscoveryCard> extends BannerView<C> {
    public static final Logger LOG = LoggerFactory.getLogger(PadBannerView.class);

    /**
     * Banner的数据源大小，不大于此值则隐藏Banner
     */
    public static final int THRESHOLD_SIZE_OF_LIST = 3;

    /**
     * Created after the super constructor has run init, so it is not yet available inside init.
     */
    public final AutoPlayHandler<C> mHandler = new AutoPlayHandler<>(this);

    public List<C> mList;

    public PadBannerAdapter<C> mPadBannerAdapter;

    public HwRecyclerView mBanner;

    /**
     * Virtual adapter position the banner is centred on; the scroll listener and the handler both
     * write it.
     */
    public int currentIndex;

    /**
     * Keeps startScroll from queuing a second, parallel chain of auto-play messages.
     */
    public boolean mIsScrolling;

    /**
     * True for any non-idle scroll state, which includes the smooth scrolls that auto-play itself
     * starts.
     */
    public boolean mIsDragging;

    public AutoScreenColumn mAutoScreenColumn;

    /**
     * Turns the virtual position into a list index: with 4 cards, a click at position 203 reports
     * 3.
     */
    private void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(adapter, view, position % mList.size());
        }
    }

    public PadBannerView(Context context, List<C> lis) {
        super(context, lis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_discovery_pad_banner_view;
    }

    @Override
    public void init(List<C> list, Context context) {
        mAutoScreenColumn = new AutoScreenColumn(context);
        mBanner = getRootView().findViewById(R.id.recyclerView);
        mBanner.enableOverScroll(false);
        mBanner.enablePhysicalFling(false);
        mList = list;
        // With a null list no adapter is attached, and the auto-play handler checks
        // mPadBannerAdapter before use.
        if (mList == null) {
            return;
        }
        // isPadLager needs pad landscape and a scaled density strictly between 2.8 and 3.4; it
        // picks six rather than four columns and the snap helper.
        double size = getResources().getDisplayMetrics().scaledDensity;
        boolean isPadLager = DensityUtils.isPadLandscape(context) && size > 2.8 && size < 3.4;
        mPadBannerAdapter = new PadBannerAdapter<>(mList, mAutoScreenColumn, isPadLager);
        mPadBannerAdapter.setOnItemClickListener((adapter, view1, position)
                -> dispatchItemClick(adapter, view1, position));
        mBanner.setAdapter(mPadBannerAdapter);
        // Centre snapping is used for the narrower pad layout; every other case snaps items to the
        // end edge, including the last item.
        if (mAutoScreenColumn.isScreenPad() && !isPadLager) {
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(mBanner);
        } else {
            GravitySnapHelper helper = new GravitySnapHelper(Gravity.END);
            helper.attachToRecyclerView(mBanner);
            helper.setSnapLastItem(true);
        }
        // Jumps to just before the start position and then smooth-scrolls to it. With 4 cards it
        // jumps to 195, and currentIndex becomes 200, which is card 0.
        mBanner.scrollToPosition(mList.size() * INITIAL_TURNS - 5);
        currentIndex = mList.size() * INITIAL_TURNS;
        mBanner.addItemDecoration(new BannerItemDecoration(mAutoScreenColumn.getBasicGutter()));
        mBanner.smoothScrollToPosition(currentIndex);

        mBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) FindBugs.cast(recyclerView.getLayoutManager());
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // The middle of the visible range: with first 200 and last 203 the index becomes
                // 201.
                currentIndex = firstVisibleItemPosition
                        + (lastVisibleItemPosition - firstVisibleItemPosition) / 2;
                mIsDragging = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        // Three or fewer cards hide the whole banner, though the adapter and listener stay in
        // place.
        if (mList.size() <= THRESHOLD_SIZE_OF_LIST) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler's host-alive flag follows the view being attached to a window.
        mHandler.setHostAlive(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.setHostAlive(false);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Auto-play runs only while the window is visible; any other visibility cancels pending
        // steps.
        if (visibility == VISIBLE) {
            LOG.debug("WindowVisibilityChanged, current is visible.");
            startScroll();
        } else {
            LOG.debug("WindowVisibilityChanged, current is invisible.");
            stopScroll();
        }
    }

    @Override
    public void startScroll() {
        // A step is queued only when none is running; the flag is set true in either case.
        if (!mIsScrolling) {
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, AUTO_PLAY_DURATION);
        } else {
            LOG.warn("Banner is already scrolling.");
        }
        mIsScrolling = true;
    }

    @Override
    public void stopScroll() {
        // Dropping all pending messages ends the self-rescheduling chain.
        mHandler.removeCallbacksAndMessages(null);
        mIsScrolling = false;
    }

    /**
     * Adapter over a fixed virtual range; each position is reduced modulo the real list size
     * before data access, view type lookup or binding.
     */
    public static class PadBannerAdapter<C extends IDiscoveryCard> extends BaseQuickAdapter<C, BaseViewHolder> {
        public final AutoScreenColumn mAutoScreenColumn;

        public boolean mIsPadLager;

        public PadBannerAdapter(@Nullable List<C> data, AutoScreenColumn autoScreenColumn, boolean isPadLager) {
            super(R.layout.hiscenario_discovery_card_banner_pad, data);
            mAutoScreenColumn = autoScreenColumn;
            mIsPadLager = isPadLager;
        }

        @Override
        public int getDefItemCount() {
            // The count does not depend on data size, which gives room for the INITIAL_TURNS start
            // offset and the steps that follow it.
            return ROLL_NUM_THRESHOLD;
        }

        @Override
        public C getItem(int position) {
            return getData().get(position % getData().size());
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position % getData().size());
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position % getData().size());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, C item) {
            CardView container = helper.getView(R.id.card_container);
            HwImageView background = helper.getView(R.id.background);
            int width;
            // On pads the width is built from the column count, the basic interval and the gutter
            // through a shared helper.
            if (mAutoScreenColumn.isScreenPad()) {
                int maxColumn = mIsPadLager ? 6 : 4;
                int maxWidth = maxColumn * mAutoScreenColumn.getBasicInterval();
                width = SharedHelpers.mulAddOffset(maxColumn, -1,
                    mAutoScreenColumn.getBasicGutter(), maxWidth);
            } else {
                // Otherwise two cards share the width left after both side margins and two
                // gutters: full 1000, margin 24 and gutter 12 give 928, so each card is 464.
                int minWidth = mAutoScreenColumn.getFullWidth() - mAutoScreenColumn.getBasicLRMargin() * 2
                        - mAutoScreenColumn.getBasicGutter() * 2;
                width = minWidth / 2;
            }
            container.getLayoutParams().width = width;
            // A 21:9 card, using integer arithmetic: width 464 gives a height of 198.
            int height = width * 9 / 21;
            container.getLayoutParams().height = height;
            background.getLayoutParams().width = width;
            background.getLayoutParams().height = height;
            // The placeholder drawable shows until the card background image has loaded.
            ImageLoader.loadImage(item.getBackground(), background, R.drawable.hiscenario_ic_discovery_placeholder_full);
        }
    }

    /**
     * Description: class for roll View
     */
    public static class AutoPlayHandler<C extends IDiscoveryCard> extends HostAliveFragment {
        /**
         * Holds the banner only weakly, so a banner that has been collected ends the loop at its
         * next message.
         */
        public final WeakReference<PadBannerView<C>> mWeakReference;

        public AutoPlayHandler(PadBannerView<C> view) {
            mWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            PadBannerView<C> bannerView = mWeakReference.get();
            if (bannerView == null) {
                LOG.warn("Current view has been destroyed.");
                return;
            }
            // When the banner is not visible the chain stops and the flag is cleared, so a later
            // startScroll can queue a new step.
            if (bannerView.getVisibility() != View.VISIBLE) {
                LOG.warn("Current view is invisible. no need to scroll the banner.");
                bannerView.mIsScrolling = false;
                return;
            }
            // No adapter (null list) or at most one card means there is nothing to rotate.
            if (bannerView.mPadBannerAdapter == null || bannerView.mPadBannerAdapter.getData().size() <= 1) {
                bannerView.mIsScrolling = false;
                return;
            }
            // While a scroll is in progress the position is left alone, but the next step is still
            // scheduled.
            if (!bannerView.mIsDragging) {
                // Moves two items per step and wraps at the virtual count: with 4 cards, 200
                // becomes 202.
                bannerView.currentIndex++;
                bannerView.currentIndex++;
                bannerView.currentIndex = bannerView.currentIndex % ROLL_NUM_THRESHOLD;
                // Only a wrap from 49998 or 49999 gives a value below 2; the banner then jumps
                // back without animation to the start position.
                if (bannerView.currentIndex < 2) {
                    // The 50th cycle, the first item.
                    bannerView.currentIndex = bannerView.mList.size() * INITIAL_TURNS;
                    bannerView.mBanner.scrollToPosition(bannerView.currentIndex);
                } else {
                    bannerView.mBanner.smoothScrollToPosition(bannerView.currentIndex);
                }
            }
            // Reschedules itself; only stopScroll or one of the early returns above ends the
            // cycle.
            bannerView.mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, AUTO_PLAY_DURATION);
        }
    }
}
