/*
 * Builds the tablet and wide-screen rank strip, a titled, horizontally scrolling list of discovery
 * cards. The strip is one row or a two-row grid, depending on how many cards the tab holds. init
 * is called from the RankView constructors. It inflates the header, sets up the RecyclerView,
 * snapping and margins from AutoScreenColumn, and installs RankAdapter. RankAdapter binds each
 * card through data binding and sizes it from the same AutoScreenColumn. Taps on a whole item and
 * on its child views both go to the listener held in RankView.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.rank;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankItemBigBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankItemBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankViewBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;
import com.huawei.hiscenario.ui.fragment.discovery.utils.GridEdgeDecoration;
import com.huawei.hiscenario.ui.fragment.discovery.utils.LinearEdgeDecoration;
import com.huawei.hiscenario.ui.hideous.HideousGridLayoutManager;
import com.huawei.hiscenario.ui.hideous.HideousLinearLayoutManager;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PadRankView<C extends IDiscoveryCard, T extends ITab<C>> extends RankView<C, T> {

    public static final Logger LOG = LoggerFactory.getLogger(PadRankView.class);

    /**
     * Assigned in init, which runs inside the superclass constructor. This field has no
     * initializer, so that value survives the rest of construction; adding an initializer would
     * overwrite it.
     */
    public T mTab;

    /**
     * Built in init and returned by getAdapter. It stays null when init returns early on invalid
     * input.
     */
    public RankAdapter<C> mRankAdapter;

    public PadRankView(Context context, T iTab) {
        super(context, iTab);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mRankAdapter;
    }

    public T getTab() {
        return mTab;
    }

    @Override
    public void init(Context context, T iTab) {
        // A missing context or tab, or a null card list, leaves the view empty, with no adapter
        // and mTab unset.
        if (iTab == null || context == null || iTab.getCardInfoList() == null) {
            LOG.error("Impossible. At least one of the input params is INVALID.");
            return;
        }
        mTab = iTab;
        HiscenarioDiscoveryPadRankViewBinding headBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.hiscenario_discovery_pad_rank_view, this, true);
        if (headBinding == null) {
            return;
        }
        headBinding.setData(iTab);

        HwRecyclerView recyclerView = headBinding.getRoot().findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            LOG.error("Impossible. RecyclerView is NULL.");
            return;
        }
        recyclerView.enablePhysicalFling(false);
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.END);
        gravitySnapHelper.attachToRecyclerView(recyclerView);
        gravitySnapHelper.setSnapLastItem(true);
        TextView tabTitle = headBinding.getRoot().findViewById(R.id.tab_title);
        LinearLayout.LayoutParams tabTitleLayoutParams = FindBugs.cast(tabTitle.getLayoutParams());

        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(context);
        int basicLRMargin = autoScreenColumn.getBasicLRMargin();
        // The title is indented by the column's basic side margin plus 12 dp. For example, a 24 px
        // margin and 12 dp at 36 px give a 60 px start margin.
        tabTitleLayoutParams.setMarginStart(basicLRMargin + ScenarioUtils.dpToPx(12F));

        List<C> cardInfoList = iTab.getCardInfoList();
        mRankAdapter = new RankAdapter<>(cardInfoList, autoScreenColumn);
        RecyclerView.ItemDecoration itemDecoration;
        // Fewer cards than the screen's double-column threshold get a single wrap_content row with
        // linear edge spacing. Otherwise the cards fill a two-row horizontal grid with grid edge
        // spacing. For example, with a threshold of 4, three cards form one row, and six cards
        // fill two rows of three columns.
        if (cardInfoList.size() < autoScreenColumn.getRankViewDoubleColumnThreshold()) {
            LinearLayout.LayoutParams layoutParams = FindBugs.cast(recyclerView.getLayoutParams());
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            HideousLinearLayoutManager layoutManager =
                    new HideousLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            itemDecoration = new LinearEdgeDecoration(autoScreenColumn.getBasicLRMargin(),
                    autoScreenColumn.getBasicLRMargin(), autoScreenColumn.getBasicGutter());
        } else {
            HideousGridLayoutManager layoutManager =
                    new HideousGridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            itemDecoration = new GridEdgeDecoration(autoScreenColumn.getBasicLRMargin(),
                    autoScreenColumn.getBasicLRMargin(), autoScreenColumn.getBasicGutter());
        }
        recyclerView.addItemDecoration(itemDecoration);
        // Taps on the btn and icon child views and taps on the card itself all reach the same
        // RankView listener. The lambdas capture the list the adapter was built from, so an
        // adapter position maps to the tab's card.
        mRankAdapter.addChildClickViewIds(R.id.btn, R.id.icon);
        mRankAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(cardInfoList, adapter, view, position));
        mRankAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(cardInfoList, adapter, view, position));
        recyclerView.setAdapter(mRankAdapter);
    }

    private void onClick(List<C> iCards, BaseQuickAdapter adapter, int position) {
        if (mOnItemClickListener != null) {
            C card = iCards.get(position);
            OnItemClickListener<C> mOnChildClickListener = mOnItemClickListener;
            mOnChildClickListener.onClick(adapter, card, position);
        }
    }

    /**
     * Looks the card up by adapter position and forwards it. The listener field is read on each
     * tap, so a listener set after construction still takes effect, and taps before then are
     * ignored.
     */
    private void onItemChildClick(List<C> iCards, BaseQuickAdapter adapter,
            View view, int position) {
        if (mOnItemClickListener != null) {
            C card = iCards.get(position);
            mOnItemClickListener.onClick(adapter, card, position);
        }
    }

    private void onItemClick(List<C> iCards, BaseQuickAdapter adapter,
            View view, int position) {
        if (mOnItemClickListener != null) {
            C card = iCards.get(position);
            mOnItemClickListener.onClick(adapter, card, position);
        }
    }

    /**
     * The large-font item layout is chosen once, at construction, when isLargeFontScale reports
     * true. Each card's size comes from the shared AutoScreenColumn.
     */
    public static class RankAdapter<C extends IDiscoveryCard> extends BaseQuickAdapter<C, BaseViewHolder> {
        public final AutoScreenColumn mAutoScreenColumn;

        public RankAdapter(@Nullable List<C> data, AutoScreenColumn aAutoScreenColumn) {
            super(AppSignatureUtils.isLargeFontScale()
                            ? R.layout.hiscenario_discovery_pad_rank_item_big
                            : R.layout.hiscenario_discovery_pad_rank_item,
                    data);
            mAutoScreenColumn = aAutoScreenColumn;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, C item) {
            ViewDataBinding binding;
            if (AppSignatureUtils.isLargeFontScale()) {
                HiscenarioDiscoveryPadRankItemBigBinding b = DataBindingUtil.getBinding(holder.itemView);
                binding = b;
                if (binding != null) {
                    b.setData(item);
                    binding.executePendingBindings();
                }
            } else {
                HiscenarioDiscoveryPadRankItemBinding b = DataBindingUtil.getBinding(holder.itemView);
                binding = b;
                if (binding != null) {
                    b.setData(item);
                    binding.executePendingBindings();
                }
            }

            // Every card gets a bottom gutter. A lone card spans the full width minus both side
            // margins; for example, 1200 px with 24 px margins gives 1152 px. With two or more
            // cards, each card uses the fixed pad rank width.
            RelativeLayout layout = holder.getView(R.id.card_container);
            RecyclerView.LayoutParams params = FindBugs.cast(layout.getLayoutParams());
            params.setMargins(0, 0, 0, mAutoScreenColumn.getBasicGutter());
            params.width = getData().size() == 1 ? mAutoScreenColumn.getFullWidth() -
                    mAutoScreenColumn.getBasicLRMargin() * 2 : mAutoScreenColumn.getPadRankViewWidth();
        }

        @Override
        public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
            // Creating the binding here is what lets DataBindingUtil.getBinding in convert find it
            // later.
            DataBindingUtil.bind(holder.itemView);
        }
    }
}
