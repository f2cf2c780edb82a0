/*
 * Builds the phone rank card, a titled list that shows the first three cards of a tab and can
 * expand to show the rest. init splits the tab's cards into visible head rows and extra cards,
 * marks row dividers, sets margins and installs RankAdapter. It also wires the expand button to
 * toggleExpand. toggleExpand appends or removes the extra rows and sends DividerPayload updates,
 * so only the boundary row's divider is redrawn. The tab's expanded flag is read in init and
 * flipped on each toggle, so the first state follows the tab.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBiggerBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankViewBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneRankView<C extends IDiscoveryCard, T extends ITab<C>> extends RankView<C, T> {

    /**
     * Built over cardInfoList in init. toggleExpand edits the adapter's data while the click
     * handlers index cardInfoList, so both must hold the same rows in the same order.
     */
    public RankAdapter<C> mRankAdapter;

    public RelativeLayout mExpandLayout;

    public HwImageView imageView;

    public PhoneRankView(Context context, T iTab) {
        super(context, iTab);
    }

    @Override
    public RankAdapter<C> getAdapter() {
        return mRankAdapter;
    }

    @Override
    public void init(Context context, T iTab) {
        if (iTab == null || context == null || iTab.getCardInfoList() == null) {
            return;
        }
        HiscenarioDiscoveryRankViewBinding headBinding = DataBindingUtil
            .inflate(LayoutInflater.from(context), R.layout.hiscenario_discovery_rank_view, this, true);
        if (headBinding == null) {
            return;
        }
        List<C> cardInfoList = new ArrayList<>();
        List<C> extraCardInfoList = new ArrayList<>();

        List<C> headCardList;

        // With more than three cards, indices 3 and up become extra cards. The loop collects them
        // from the end, and the reverse below restores tab order; for example, five cards give
        // extras at indices 3 and 4. The head is the first three cards when collapsed and the
        // whole list when already expanded. With three or fewer cards, every card is in the head
        // and there are no extras.
        if (iTab.getCardInfoList().size() > 3) {
            for (int i = iTab.getCardInfoList().size() - 1; i > 2; i--) {
                extraCardInfoList.add(iTab.getCardInfoList().get(i));
            }
            headCardList = !iTab.isExpend() ? iTab.getCardInfoList()
                .subList(0, 3)
                : iTab.getCardInfoList();
        } else {
            headCardList = iTab.getCardInfoList();
        }
        // Copying into a fresh ArrayList keeps later row removals away from the tab's list and its
        // subList view. The card objects are shared, though, so divider flags set below are stored
        // on the tab's own cards.
        cardInfoList.addAll(headCardList);
        Collections.reverse(extraCardInfoList);
        headBinding.setData(iTab);
        addDivider(cardInfoList);
        LinearLayout headLayout = headBinding.getRoot().findViewById(R.id.rankview_head);
        LinearLayout.LayoutParams title = FindBugs.cast(headLayout.getLayoutParams());
        // At a large font scale the header gets 12 dp above and 4 dp below.
        if (AppSignatureUtils.isLargeFontScale()) {
            title.setMargins(0, ScenarioUtils.dpToPx(12F), 0,
                ScenarioUtils.dpToPx(4F));
        }
        HwRecyclerView recyclerView = headBinding.getRoot().findViewById(R.id.recyclerView);
        HwTextView tabTitle = headBinding.getRoot().findViewById(R.id.tv_title);
        RelativeLayout layoutContent = headBinding.getRoot().findViewById(R.id.layout_content);
        if (recyclerView == null || tabTitle == null || layoutContent == null) {
            return;
        }
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(context);
        LinearLayout.LayoutParams tabTitleLayoutParams = FindBugs.cast(tabTitle.getLayoutParams());
        LinearLayout.LayoutParams layoutContentParams = FindBugs.cast(layoutContent.getLayoutParams());
        // The content is inset by the card side margin on both sides, and the title by that margin
        // plus 12 dp.
        int lrMargin = autoScreenColumn.getCardLRMargin();
        layoutContentParams.setMarginStart(lrMargin);
        layoutContentParams.setMarginEnd(lrMargin);
        tabTitleLayoutParams.setMarginStart(lrMargin + ScenarioUtils.dpToPx(12F));
        mRankAdapter = new RankAdapter<>(cardInfoList);
        recyclerView.setAdapter(mRankAdapter);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        mRankAdapter.addChildClickViewIds(R.id.btn);
        mRankAdapter.setOnItemChildClickListener((adapter, view, position) ->
            onItemChildClick(cardInfoList, adapter, view, position));
        mRankAdapter.setOnItemClickListener((adapter, view, position) ->
            onItemClick(cardInfoList, adapter, view, position));
        mExpandLayout = headBinding.getRoot().findViewById(R.id.btn_expand);
        // The expand button appears only when extra cards exist. Its icon is the shrink drawable
        // while the tab is expanded and the expand drawable otherwise.
        mExpandLayout.setVisibility(extraCardInfoList.isEmpty() ? GONE : VISIBLE);
        imageView = mExpandLayout.findViewById(R.id.iv_expand);
        imageView.setBackgroundResource(
            iTab.isExpend() ? R.drawable.hiscenario_ic_shrink : R.drawable.hiscenario_ic_expand);
        mExpandLayout.setOnClickListener(view -> toggleExpand(iTab, cardInfoList, extraCardInfoList, view));
    }

    private void toggleExpand(ITab iTab, List<C> cardInfoList,
        List<C> extraCardInfoList, View view) {
        // Collapsing is reachable only when extras exist, so at least four rows are shown. The
        // third row loses its divider through a payload refresh. Rows are then removed from the
        // end until three remain, and the removal is reported from position 3. For example, seven
        // rows give itemCount 7 and a removed range of four.
        if (iTab.isExpend()) {
            cardInfoList.get(2).setShowDivider(false);
            mRankAdapter.notifyItemChanged(2, new DividerPayload(false));
            int itemCount = cardInfoList.size();
            while (mRankAdapter.getData().size() > 3) {
                mRankAdapter.getData().remove(mRankAdapter.getData().size() - 1);
            }
            mRankAdapter.notifyItemRangeRemoved(3, itemCount - 3);
        } else {
            // Expanding gives the extra cards dividers on all but their last. The current last
            // shown row gets its divider back through a payload, and then the extras are appended
            // below it.
            addDivider(extraCardInfoList);
            ((IDiscoveryCard) SharedHelpers.getFromListReverse(cardInfoList, 1)).setShowDivider(true);
            mRankAdapter.notifyItemChanged(cardInfoList.size() - 1, new DividerPayload(true));
            mRankAdapter.addData(extraCardInfoList);
        }
        // The flag flips only after the branch above, which tests the old value. The icon view is
        // then looked up again from the clicked button.
        iTab.setExpend(!iTab.isExpend());
        imageView = view.findViewById(R.id.iv_expand);
        imageView.setBackgroundResource(
            iTab.isExpend() ? R.drawable.hiscenario_ic_shrink : R.drawable.hiscenario_ic_expand);
    }

    /**
     * Turns the divider on for every row except the last; for example, three rows give true, true,
     * false. An empty list is left untouched.
     */
    private void addDivider(List<C> cardInfoList) {
        for (int i = 0; i < cardInfoList.size(); i++) {
            cardInfoList.get(i).setShowDivider(i != cardInfoList.size() - 1);
        }
    }

    /**
     * Maps the adapter position to a card in cardInfoList and forwards it, reading the listener on
     * each tap; only the btn child view is registered for child clicks.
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
     * The layout is chosen once, at construction. convert casts the binding after asking
     * isLargeFontScale again, so both answers must agree for the cast to succeed.
     */
    public static class RankAdapter<C extends IDiscoveryCard> extends BaseQuickAdapter<C, BaseViewHolder> {

        public RankAdapter(List<C> data) {
            super(AppSignatureUtils.isLargeFontScale()
                ? R.layout.hiscenario_discovery_rank_item_bigger
                : R.layout.hiscenario_discovery_rank_item,
                data);
        }

        @Override
        public void convert(BaseViewHolder holder, C item) {
            boolean isBigFont = AppSignatureUtils.isLargeFontScale();
            ViewDataBinding binding =
                isBigFont ? DataBindingUtil.getBinding(holder.itemView) : DataBindingUtil.getBinding(holder.itemView);
            if (binding == null) {
                return;
            }
            HiscenarioDiscoveryRankItemBiggerBinding rankItemBigger;
            HiscenarioDiscoveryRankItemBinding rankItem;
            if (isBigFont) {
                rankItemBigger = (HiscenarioDiscoveryRankItemBiggerBinding) binding;
                rankItemBigger.setData(item);
                binding = rankItemBigger;
            } else {
                rankItem = (HiscenarioDiscoveryRankItemBinding) binding;
                rankItem.setData(item);
                binding = rankItem;
            }
            binding.executePendingBindings();
        }

        @Override
        public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, C item, @NonNull List<?> payloads) {
            super.convert(holder, item, payloads);
            if (SharedHelpers.getFromListOffset(payloads, -1) instanceof DividerPayload) {
                DividerPayload payload = (DividerPayload) SharedHelpers.getFromListOffset(payloads, -1);
                View itemDivider = holder.getView(R.id.item_divider);
                itemDivider.setVisibility(payload.showDivider ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Passed to notifyItemChanged to set a row's divider visibility without a full rebind.
     */
    public static class DividerPayload {
        public final boolean showDivider;

        public DividerPayload(boolean showDivider) {
            this.showDivider = showDivider;
        }
    }
}
