/*
 * Builds a horizontally scrolling row of cards for one tab. The constructor picks the standard or
 * large-font layout, binds the tab, and then init wires the RecyclerView with a snap helper, a
 * grid or linear layout manager, an adapter over the tab's card list, and the more button.
 * Dragging past the row's edge shows a progress bar, and when the drag ends it asks the load-more
 * listener for cards while hasMoreToBeLoad is true. dispatchTouchEvent stops the parent from
 * taking mostly horizontal swipes, and mScreenColumn must exist before any layout step reads its
 * margins and screen type.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardViewBigBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardViewBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.hiscenario.ui.bean.discovery.ViewType;
import com.huawei.hiscenario.ui.fragment.discovery.adapter.DiscoveryCardAdapter;
import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;
import com.huawei.hiscenario.ui.fragment.discovery.utils.LinearEdgeDecoration;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the tab type holding cards of type C, and the adapter is typed on C so it receives the
 * tab's card list directly.
 */
public class DiscoveryCardView<T extends ITab<C>, C extends IDiscoveryCard> extends LinearLayout {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoveryCardView.class);

    public AutoScreenColumn mScreenColumn;
    public T mTab;
    public DiscoveryCardAdapter<C> mDiscoveryCardAdapter;
    public OnLoadMoreListener mOnLoadMoreListener;
    public OnMoreBtnClickListener<T> mOnMoreBtnClickListener;
    public HwRecyclerView mRecyclerView;
    public LinearEdgeDecoration mLinearEdgeDecoration;
    public int mStartX;
    public int mStartY;
    /**
     * Starts true so the first overscroll can request a load; callers switch it off through
     * setHasMoreToBeLoad when nothing remains.
     */
    public boolean hasMoreToBeLoad = true;

    public DiscoveryCardView(Context context, T tab, int cardPosition) {
        this(context, null, tab, cardPosition);
    }

    public DiscoveryCardView(Context context, @Nullable AttributeSet attrs, T tab, int cardPosition) {
        this(context, attrs, 0, tab, cardPosition);
    }

    public DiscoveryCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, T tab, int cardPosition) {
        this(context, attrs, defStyleAttr, 0, tab, cardPosition);
    }

    /**
     * Shared by the overscroll callbacks: negative amounts set it, positive amounts clear it, and
     * zero leaves the previous value in place.
     */
    public boolean isLoadMore;

    public DiscoveryCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, T tab, int cardPosition) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs before inflation because the layout choice, init and setMarginsAndPadding all read
        // mScreenColumn.
        initAutoColumn(context);
        // The big layout is used only for large font on a normal screen; every other case takes
        // the standard layout below.
        if (AppSignatureUtils.isLargeFontScale() && mScreenColumn.isScreenNormal()) {
            HiscenarioDiscoveryCardViewBigBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.hiscenario_discovery_card_view_big, this, true);
            // On a null binding or tab the view stays empty with mTab and mRecyclerView null, so
            // resetItemDecoration and scrollTo do nothing.
            if (binding == null || tab == null) {
                return;
            }
            binding.setData(tab);
            mTab = tab;

            init(tab, binding.getRoot(), cardPosition);

        } else {
            HiscenarioDiscoveryCardViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.hiscenario_discovery_card_view, this, true);
            if (binding == null || tab == null) {
                return;
            }
            binding.setData(tab);
            mTab = tab;

            init(tab, binding.getRoot(), cardPosition);
            if (AppSignatureUtils.isLargeFontScale()
                && (mScreenColumn.isScreenMateX() || mScreenColumn.isScreenPad())) {
                RelativeLayout.LayoutParams moreLayoutParams = FindBugs.cast(((HwImageView) binding
                    .getRoot().findViewById(R.id.more_image_view)).getLayoutParams());
                // Mutates the existing params object in place, giving the more icon a 12 dp bottom
                // margin converted to pixels.
                moreLayoutParams.setMargins(0, 0, 0, ScenarioUtils.dpToPx(12.0F));
            }
        }
    }

    /**
     * Skips inflation and screen setup, so mScreenColumn, mRecyclerView and the adapter stay null.
     */
    public DiscoveryCardView(Context context) {
        super(context);
    }

    private void notifyMoreBtnClick(ITab tab, View v) {
        // Without a listener the click is dropped; the tab is passed through a raw cast to the
        // generic listener.
        if (mOnMoreBtnClickListener != null) {
            ((OnMoreBtnClickListener) mOnMoreBtnClickListener).onBtnClick(tab);
        }
    }

    private void init(T tab, View rootView, int cardPosition) {
        if (tab == null) {
            return;
        }
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        // Physical fling is turned off so the snap helper below controls where a swipe settles.
        mRecyclerView.enablePhysicalFling(false);
        setMarginsAndPadding(rootView);
        GravitySnapHelper helper = new GravitySnapHelper(Gravity.END);
        helper.attachToRecyclerView(mRecyclerView);
        // Snaps cards to the end edge, including the last card.
        helper.setSnapLastItem(true);

        // Built on both branches so resetItemDecoration can later remove and re-add it.
        mLinearEdgeDecoration = new LinearEdgeDecoration(mScreenColumn.getBasicLRMargin(), mScreenColumn.getBasicLRMargin(),
            mScreenColumn.getBasicGutter());
        // Holds the orientation passed to both layout managers, so either branch scrolls
        // horizontally.
        int startPosition = LinearLayoutManager.HORIZONTAL;
        // The card list must hold at least one card, because get(0) runs before any size check;
        // only the first card's view type decides the layout.
        DiscoveryCardInfo discoveryCardInfo = (DiscoveryCardInfo) FindBugs.cast(tab.getCardInfoList().get(0));
        ViewGroup.MarginLayoutParams layoutParams = FindBugs.cast(mRecyclerView.getLayoutParams());
        // A two-row grid is chosen only on normal or MateX screens with at least six cards whose
        // first card is HALF_BG_COLOR_VIEW; six such cards fill three columns of two rows.
        if (AppSignatureUtils.isNormalOrMateXScreen(mScreenColumn) && tab.getCardInfoList().size() >= 6
            && discoveryCardInfo.getViewType() == ViewType.HALF_BG_COLOR_VIEW) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, startPosition, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.addItemDecoration(new DiscoveryCardViewItemOffset());
            // Half the basic margin on each side, so a 24 px margin gives 12 px, with the item
            // offsets adding spacing inside.
            float startMargin = (float) mScreenColumn.getBasicLRMargin() / 2;
            layoutParams.setMarginStart((int) startMargin);
            layoutParams.setMarginEnd((int) startMargin);

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), startPosition, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.addItemDecoration(mLinearEdgeDecoration);
        }
        HwProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        // The list object is captured by the listener, so its size is read when the drag ends, not
        // when init runs.
        List data = tab.getCardInfoList();
        mRecyclerView.addOverScrollListener(new HwOnOverScrollListener() {
            @Override
            public void onOverScrollStart() {
            }

            @Override
            public void onOverScrolled(float v) {
                if (v < 0) {
                    isLoadMore = true;
                }
                if (v > 0) {
                    isLoadMore = false;
                }
                // The bar shows only while the latest overscroll set isLoadMore and more data is
                // expected.
                progressBar.setVisibility(isLoadMore && hasMoreToBeLoad ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onOverScrollEnd() {
                if (isLoadMore && hasMoreToBeLoad) {
                    if (mOnLoadMoreListener != null) {
                        // Passes the index of the last card currently held, so ten cards report 9.
                        mOnLoadMoreListener.onLoadMore(data.size() - 1);
                    }
                }
                // Hidden at the end of every overscroll, whether or not a load was requested.
                progressBar.setVisibility(View.GONE);
            }
        });
        mDiscoveryCardAdapter = new DiscoveryCardAdapter<>(data, cardPosition, mScreenColumn);
        mRecyclerView.setAdapter(mDiscoveryCardAdapter);
        rootView.findViewById(R.id.btn_more).setOnClickListener(v -> notifyMoreBtnClick(tab, v));
    }

    private void initAutoColumn(Context context) {
        mScreenColumn = new AutoScreenColumn(context);
    }

    private void setMarginsAndPadding(View view) {
        int basicLRMargin = mScreenColumn.getBasicLRMargin();

        TextView textView = view.findViewById(R.id.title);
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(textView.getLayoutParams());
        // The title's start margin equals the basic margin plus one gutter, so 24 px and 12 px
        // give 36 px.
        layoutParams.setMarginStart(basicLRMargin + mScreenColumn.getBasicGutter());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference that each later move compares against.
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();

                // Keep the parent from intercepting while the swipe is mostly horizontal
                if (Math.abs(endX - mStartX) > Math.abs(endY - mStartY)) {

                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {

                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger hands interception back to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event always continues to the children, so the RecyclerView still scrolls.
        return super.dispatchTouchEvent(ev);
    }

    public DiscoveryCardAdapter<C> getAdapter() {
        return mDiscoveryCardAdapter;
    }

    /**
     * cardInfoPosition is the index of the last card held when the drag ended.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int cardInfoPosition);
    }

    public T getTab() {
        return mTab;
    }

    /**
     * Removing before adding keeps the decoration from being attached twice; when none exists, a
     * new one is built from the current screen column values.
     */
    public void resetItemDecoration() {
        if (mRecyclerView != null) {
            if (mLinearEdgeDecoration != null) {
                mRecyclerView.removeItemDecoration(mLinearEdgeDecoration);
            } else {
                mLinearEdgeDecoration = new LinearEdgeDecoration(mScreenColumn.getBasicLRMargin(),
                    mScreenColumn.getBasicLRMargin(), mScreenColumn.getBasicGutter());
            }
            mRecyclerView.addItemDecoration(mLinearEdgeDecoration);
        }
    }

    public void scrollTo(int start) {
        if (mRecyclerView != null) {
            // start is an adapter position; nothing happens before a RecyclerView exists.
            mRecyclerView.smoothScrollToPosition(start);
        }
    }

    public void setHasMoreToBeLoad(boolean hasMoreToBeLoad) {
        this.hasMoreToBeLoad = hasMoreToBeLoad;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnMoreBtnClickListener<T> {
        void onBtnClick(T tab);
    }

    public void setOnMoreBtnClickListener(OnMoreBtnClickListener<T> onMoreBtnClickListener) {
        mOnMoreBtnClickListener = onMoreBtnClickListener;
    }

    /**
     * Gives every item the same offset of half of 12 dp on each side, so neighbouring cards sit 12
     * dp apart in both directions.
     */
    public class DiscoveryCardViewItemOffset extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int content = ScenarioUtils.dpToPx(12.0F) / 2;
            outRect.set(content, content, content, content);
        }
    }
}
