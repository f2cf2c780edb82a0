/*
 * Shows a horizontally paged, looping banner of discovery cards with a row of indicator dots, and
 * advances it on a five-second timer. The adapter reports 50000 virtual positions and maps each
 * one to a real card by modulo, so init starts at 50 times the card count to leave room to scroll
 * either way. Both the scroll listener and the auto-play handler write currentIndex and call
 * refreshIndicator, which selects the dot at currentIndex modulo the dot count. Touch dispatch
 * sets mIsDragging, which the handler reads to skip an advance. Window visibility starts and stops
 * the timer.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardBannerBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Phone banner's view
 *
 */
public class PhoneBannerView<C extends IDiscoveryCard> extends BannerView<C> {

    /**
     * Shared by the auto-play handler, which logs its early returns here.
     */
    public static final Logger LOG = LoggerFactory.getLogger(PhoneBannerView.class);

    /**
     * Width part of the 21:9 aspect ratio that BannerAdapter uses to derive each image's height
     * from its width.
     */
    public static final int RATIO_WIDTH = 21;

    public static final int RATIO_HEIGHT = 9;

    /**
     * Share of the banner width that the first visible card's right edge is measured against in
     * onScrolled. Above 0.6 the first card is current, below 0.4 the next one is, and in between
     * the index is left as it is.
     */
    public static final double THRESHOLD = 0.6;

    /**
     * 去适配布局左右两边各预留32点的间距
     */
    public static final int LEFT_AND_RIGHT_MARGINS = 32;

    /**
     * banner容器
     */
    public HwRecyclerView mBanner;

    /**
     * 自定义的LinearLayoutManger,可控制banner滑动速度,原理是利用RecyclerView的LinearLayoutManager自带的SmoothScroller类(平滑滚动)
     */
    public ScrollSpeedLinearLayoutManger mLayoutManager;

    /**
     * Maps the 50000 virtual positions onto the real cards; it stays null when init gets no
     * banners.
     */
    public BannerAdapter<C> mBannerAdapter;

    /**
     * One Dot per real banner, in the same order. Only the entry at currentIndex modulo its size
     * is selected.
     */
    public List<Dot> mDotList;

    /**
     * Renders mDotList and is refreshed with notifyDataSetChanged whenever the selected dot moves.
     */
    public IndicatorAdapter mIndicatorAdapter;

    /**
     * 轮播到哪张图片哪个小点就选中。
     */
    public int currentIndex;

    /**
     * 是否正在拖动图片,当拖动停止时此变量还原成false
     */
    public boolean mIsDragging;

    /**
     * 是否正在自动滚动
     */
    public boolean mIsScrolling;

    /**
     * Supplies the layout width, side margins and screen mode used by both the adapter and
     * onScrollStateChanged.
     */
    public AutoScreenColumn mAutoScreenColumn;

    /**
     * 滚动图片的handler
     */
    public final AutoPlayHandler<C> mAutoPlayHandler;

    /**
     * 手指按下时的x、y坐标点
     */
    public int mStartX;
    /**
     * Read on ACTION_MOVE to measure how far the finger has travelled since ACTION_DOWN.
     */
    public int mStartY;

    /**
     * 构造函数
     *
     * @param context context
     */
    public PhoneBannerView(Context context, List<C> banners) {
        // Builds the base view with the banner list before the handler below exists.
        super(context, null, 0, banners);
        // The handler holds this view only through a WeakReference, so a delayed message does not
        // keep the view reachable.
        mAutoPlayHandler = new AutoPlayHandler<>(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // mIsDragging is set on DOWN and cleared on UP. ACTION_CANCEL is not handled here, and the
        // scroll listener also rewrites this flag.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsDragging = true;
                // 记录按下的x、y坐标
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // 取X方向和Y方向的滑动距离
                int disX = Math.abs(endX - mStartX);
                int disY = Math.abs(endY - mStartY);
                // X轴方向滑动距离大于Y轴方向时,禁止父容器拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(!(disY >= disX));
                break;
            case MotionEvent.ACTION_UP:
                mIsDragging = false;
                break;
            default:
                break;
        }
        // The base dispatch always runs, so these checks only observe the gesture and never
        // consume it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_discovery_banner_view;
    }

    @Override
    public void init(List<C> banners, Context context) {
        // With no banners nothing is bound and every field set below stays null; the auto-play
        // handler checks mBannerAdapter before use.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        mBanner = findViewById(R.id.banners);
        mAutoScreenColumn = new AutoScreenColumn(context);

        // The banner list is shared with the click handler below, which uses its size to map
        // positions back to real cards.
        mBannerAdapter = new BannerAdapter<>(banners, DensityUtils.getActualScreenWidthPixel(context), mAutoScreenColumn);

        // 设置点击图片事件
        mBannerAdapter.setOnItemClickListener((adapter, view, position) -> onBannerItemClick(banners, adapter, view, position));
        mBanner.setAdapter(mBannerAdapter);

        // Uses the custom manager so that every smoothScrollToPosition runs at its fixed per-pixel
        // speed.
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getContext(), RecyclerView.HORIZONTAL, false);
        mBanner.setLayoutManager(mLayoutManager);

        HwRecyclerView dotBanner = findViewById(R.id.dots);
        // Turns off fling and overscroll on the dot row.
        dotBanner.enablePhysicalFling(false);
        dotBanner.enableOverScroll(false);

        // 初始化图片小点
        mDotList = new ArrayList<>();

        // 每个banner对应一个小点
        for (int i = 0; i < banners.size(); i++) {
            Dot dot = new Dot(false);
            mDotList.add(dot);
        }

        // 当size大于1时图片小点数量除第一个外都为灰色
        mDotList.get(currentIndex).setSelected(true);
        mIndicatorAdapter = new IndicatorAdapter(mDotList);
        mIndicatorAdapter.setAnimationEnable(true);
        dotBanner.setAdapter(mIndicatorAdapter);
        // Snaps each fling or drag to exactly one card, which the threshold logic in onScrolled
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(mBanner);

        // 滚动时修改指示器状态
        mBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    View firstView = mLayoutManager.findViewByPosition(firstItemPosition);
                    float width = getWidth();
                    // 宽度为0或第一个可见View不存在时不处理
                    if (0 == width || null == firstView) {
                        return;
                    }
                    RoundCornerImageView backgroundFore = firstView.findViewById(R.id.backgroundFore);
                    // 第一个可见View右边界占banner宽度的比例
                    float ratio = (float) firstView.getRight() / width;
                    if (ratio > THRESHOLD) {
                        // 也就是说两张图片分界不明朗
                        if (currentIndex != firstItemPosition) {
                            currentIndex = firstItemPosition;
                            refreshIndicator();
                        } else {
                            // The index already matches, so only the foreground image offsets are
                            // adjusted.
                            setViewStandby(firstItemPosition, lastItemPosition, dx, width, backgroundFore);
                        }
                    } else if (ratio < 1 - THRESHOLD) {
                        // 也就是说两张图片分界比较明朗，界面上明显分成两张。
                        if (currentIndex != firstItemPosition + 1) {
                            currentIndex = firstItemPosition + 1;
                            refreshIndicator();
                        } else {
                            setViewSeparation(firstItemPosition, ratio, dx, width, backgroundFore);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Both positions are NO_POSITION, which is -1, when nothing is laid out.
                // refreshIndicator then rejects the negative remainder.
                int firstVisibleItemIndex = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();
                if (mAutoScreenColumn.isScreenNormal()) {
                    // On a normal screen the index is updated only once a single card fills the
                    // view, meaning first equals last.
                    if (currentIndex != firstVisibleItemIndex && firstVisibleItemIndex == lastVisibleItemIndex) {
                        currentIndex = firstVisibleItemIndex;
                        refreshIndicator();
                    }
                } else {
                    // On other screen modes the card after the first visible one is taken as
                    // current.
                    currentIndex = firstVisibleItemIndex + 1;
                    refreshIndicator();
                }

                // 滚动停止时,还原成未被拖动状态
                mIsDragging = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        // 将滚动条滚到以50倍为基准的位置,以便循环滚动
        mBanner.scrollToPosition(banners.size() * 50);
        // Example: with 3 banners the list jumps to position 150. It then smooth-scrolls to 150,
        // and the post-increment leaves currentIndex at 151 until the scroll listener reassigns
        // it.
        currentIndex = 50 * banners.size();
        mBanner.smoothScrollToPosition(currentIndex++);
    }

    /**
     * Runs only while two cards are visible. When moving forward (dx >= 0) it pushes the next
     * card's foreground image one full banner width to the right and resets the current card's
     * image to no offset.
     */
    private void setViewStandby(int firstPosition, int lastPosition, int dx, float width, ImageView backgroundFore) {
        if (firstPosition != lastPosition) {
            View nextView = mLayoutManager.findViewByPosition(firstPosition + 1);
            RoundCornerImageView nextBackgroundFore = nextView.findViewById(R.id.backgroundFore);
            if (dx >= 0) {
                nextBackgroundFore.setTranslationX(width);
            }
            backgroundFore.setTranslationX(0);
        }
    }

    /**
     * Offsets the next card's foreground by ratio times width. For example, width 1000 and ratio
     * 0.3 give 300 px. When scrolling backward (dx < 0) it also clears the current card's offset.
     */
    private void setViewSeparation(int position, float ratio, int dx, float width, ImageView backgroundFore) {
        View nextView = mLayoutManager.findViewByPosition(position + 1);
        RoundCornerImageView nextBackgroundFore = nextView.findViewById(R.id.backgroundFore);
        nextBackgroundFore.setTranslationX(width - (1 - ratio) * width);
        if (dx < 0) {
            backgroundFore.setTranslationX(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is told whether its host view is attached, and this state is reset on
        // detach.
        mAutoPlayHandler.setHostAlive(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAutoPlayHandler.setHostAlive(false);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            LOG.debug("WindowVisibilityChanged, current is visible.");
            // Becoming visible restarts auto-play. Any other visibility cancels every pending
            // message.
            startScroll();
        } else {
            LOG.debug("WindowVisibilityChanged, current is invisible.");
            stopScroll();
        }
    }

    private <T> boolean inRange(List<T> list, int index) {
        // Returns false for a null list, an empty list, a negative index, or an index at or past
        // the size.
        return list != null && !list.isEmpty() && index >= 0 && index < list.size();
    }

    /**
     * start scroll.
     */
    @Override
    public void startScroll() {
        if (!mIsScrolling) {
            // Posts the first tick five seconds later. Each handled tick reposts the next one, so
            // a second post here would double the rate.
            mAutoPlayHandler.sendEmptyMessageDelayed(1, 5000);
        } else {
            LOG.warn("Banner is already scrolling.");
        }
        // The flag is set even when nothing was posted, so repeated calls stay no-ops until
        // stopScroll or the handler clears it.
        mIsScrolling = true;
    }

    /**
     * stop scroll.
     */
    @Override
    public void stopScroll() {
        // Passing null removes every pending message and callback, which ends the self-reposting
        // loop.
        mAutoPlayHandler.removeCallbacksAndMessages(null);
        mIsScrolling = false;
    }

    /**
     * 刷新index，用来识别当前是哪个dot需要设置为被选中状态
     */
    private void refreshIndicator() {
        // With one dot or fewer nothing changes. A negative currentIndex, such as -1 from
        // NO_POSITION, leaves a negative remainder, which inRange rejects.
        if (mDotList.size() > 1 && inRange(mDotList, currentIndex % mDotList.size())) {
            // 取余数得到当前需要选中的dot下标位置
            ScenarioUtils.forEachElement(mDotList, item -> item.setSelected(false));
            mDotList.get(currentIndex % mDotList.size()).setSelected(true);
            mIndicatorAdapter.notifyDataSetChanged();
        }
    }

    private void onBannerItemClick(List<C> totalBanners, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            // Translates the virtual position into the real card index. Example: position 152 with
            // 3 banners reports 2.
            mOnItemClickListener.onClick(adapter, view, position % totalBanners.size());
        }
    }

    /**
     * Shows each Dot as an image whose background drawable depends on isSelected.
     */
    public static class IndicatorAdapter extends BaseQuickAdapter<Dot, BaseViewHolder> {
        public IndicatorAdapter(List<Dot> data) {
            super(R.layout.hiscenario_indicator_dot, data);
        }

        @Override
        public void convert(BaseViewHolder holder, Dot item) {
            ImageView imgBtn = holder.getView(R.id.dot);
            int imgResId = item.isSelected ? R.drawable.hiscenario_banner_indicator_selected
                    : R.drawable.hiscenario_banner_indicator_unselected;
            imgBtn.setBackgroundResource(imgResId);
        }
    }

    /**
     * Runs one auto-play step each time it handles a message, then schedules the next one five
     * seconds later.
     */
    public static class AutoPlayHandler<T extends IDiscoveryCard> extends HostAliveFragment {
        public final WeakReference<PhoneBannerView<T>> mWeakReference;

        public AutoPlayHandler(PhoneBannerView<T> bannerView) {
            mWeakReference = new WeakReference<>(bannerView);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            PhoneBannerView<T> bannerView = mWeakReference.get();
            if (bannerView == null) {
                LOG.warn("Current view has been destroyed.");
                return;
            }
            // Returning without reposting stops the loop. Clearing mIsScrolling lets a later
            // startScroll post a new first tick.
            if (bannerView.getVisibility() != View.VISIBLE) {
                LOG.warn("Current view is invisible. no need to scroll the banner.");
                bannerView.mIsScrolling = false;
                return;
            }
            // There is nothing to rotate when the adapter was never built or there is at most one
            // card.
            if (bannerView.mBannerAdapter == null || bannerView.mBannerAdapter.getData().size() <= 1) {
                bannerView.mIsScrolling = false;
                return;
            }
            // 在拖动时,不可设置,不然添加会立马滚下一个
            if (!bannerView.mIsDragging) {
                // The index wraps at 50000, which matches the adapter's virtual count. On wrapping
                // to 0 the list jumps without animation back to 50 times the dot count.
                bannerView.currentIndex++;
                bannerView.currentIndex = bannerView.currentIndex % 50000;
                if (bannerView.currentIndex == 0) {
                    // 滚动到50000时,重置到基准位置
                    bannerView.currentIndex = 50 * bannerView.mDotList.size();
                    bannerView.mBanner.scrollToPosition(bannerView.currentIndex);
                } else {
                    bannerView.mBanner.smoothScrollToPosition(bannerView.currentIndex);
                }
                bannerView.refreshIndicator();
                bannerView.mIsScrolling = true;
            }
            // The tick is reposted even while dragging, so auto-play resumes by itself once the
            // drag ends.
            bannerView.mAutoPlayHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * Binds real cards into 50000 virtual rows and sizes both image layers from the screen width.
     */
    public static class BannerAdapter<C extends IDiscoveryCard> extends BaseQuickAdapter<C, BaseViewHolder> {
        public final AutoScreenColumn mAutoScreenColumn;

        public BannerAdapter(List<C> data, int width, AutoScreenColumn autoScreenColumn) {
            super(R.layout.hiscenario_discovery_card_banner, data);
            this.mAutoScreenColumn = autoScreenColumn;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, C card) {
            if (card == null) {
                return;
            }
            HwImageView background = baseViewHolder.getView(R.id.background);
            // 设置比例
            ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
            FrameLayout.LayoutParams params = FindBugs.cast(layoutParams);
            params.setMarginStart(mAutoScreenColumn.getBasicLRMargin());
            params.setMarginEnd(mAutoScreenColumn.getBasicLRMargin());
            // Example: a width of 1080 px and a margin of 48 px give 984 px. 984 * 9 / 21 rounds
            // down to a height of 421 px.
            int backgroundWidth = mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2;
            params.height = backgroundWidth * RATIO_HEIGHT / RATIO_WIDTH;

            // 设置比例
            HwImageView backgroundFore = baseViewHolder.getView(R.id.backgroundFore);
            layoutParams = backgroundFore.getLayoutParams();
            // The foreground layer receives the same margins and height as the background, so the
            // two layers stay aligned when one is offset.
            params = FindBugs.cast(layoutParams);
            params.setMarginStart(mAutoScreenColumn.getBasicLRMargin());
            params.setMarginEnd(mAutoScreenColumn.getBasicLRMargin());
            params.height = (mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2) * RATIO_HEIGHT / RATIO_WIDTH;
            // The binding was attached in onItemViewHolderCreated. If it is missing, the card data
            // is not set.
            HiscenarioDiscoveryCardBannerBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            if (binding != null) {
                binding.setData(card);
                binding.executePendingBindings();
            }
        }

        @Override
        public int getDefItemCount() {
            // A fixed virtual size that gives the looping room to scroll. The handler wraps
            // currentIndex below this value.
            return 50000;
        }

        @Override
        public C getItem(int position) {
            // Every lookup is taken modulo the real size. An empty data list would make this a
            // division by zero.
            return getData().get(position % getData().size());
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position % getData().size());
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            // The superclass receives the real index, so its own lookups fall inside the data
            // list.
            int newPosition = position % getData().size();
            super.onBindViewHolder(viewHolder, newPosition);
        }

        @Override
        public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
            // Creates the data binding once per holder so that convert can later retrieve it with
            // getBinding.
            DataBindingUtil.bind(viewHolder.itemView);
        }
    }

    /**
     * Selection state for one indicator dot. refreshIndicator clears all of them before it sets
     * one.
     */
    public static class Dot {
        public boolean isSelected;

        public Dot(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
