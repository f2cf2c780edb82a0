/*
 * Shows crowdfunding goods (OpenTestInfoVo items) as cards in a RecyclerView, up to three cards
 * per row. setGoodsList stores the list, derives cardCount from its size and requests a full
 * rebind. getItemCount then returns 0 for no goods, 1 on a wide screen and cardCount otherwise.
 * onBindViewHolder checks AutoScreenColumn.isWideScreen again. On a wide screen one row fills the
 * left, centre and right cards, each top area sized by fitCardHeight. Otherwise the centre card is
 * hidden and the goods are spread over one or two rows, sized by fitCardLayout. setCardMargins
 * resets the cards' start margins on every bind.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.ViewMarginUtil;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.CrowdFundingGoodsView;
import com.huawei.zhixuan.vmalldata.network.response.OpenTestInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹页面卡片式adapter
 *
 */
public class CrowdFundingCardRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CrowdFundingCardRegionAdapter";

    /**
     * Used to inflate rows, to measure the available width and to choose the wide or narrow layout
     * on every count and every bind.
     */
    public final Context context;

    // 集合大小为： 1或2或3，不超过3个
    public List<OpenTestInfoVo> goodsList;

    // 列表数量：默认是0张，最大1列时，最大为1张卡片；最大两列时是2张卡片
    public int cardCount;

    /**
     * Starts with an empty list, so getItemCount returns 0 and no row is drawn until setGoodsList
     * is called.
     */
    public CrowdFundingCardRegionAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<OpenTestInfoVo>(10);
    }

    @Override
    public int getItemCount() {
        if (goodsList == null || goodsList.isEmpty()) {
            return 0;
        }

        // In the AutoScreenColumn.isWideScreen layout every goods item sits in one row, so the count is 1
        // whatever cardCount holds.
        if (AutoScreenColumn.isWideScreen(context)) {
            return 1;
        }

        // cardCount comes from setGoodsList: 1 for one or two goods, 2 for three goods. For
        // example, three goods give two rows.
        return cardCount;
    }

    /**
     * Fills one row. On a wide screen all goods go into the single row, from left to right. On a
     * narrow screen one row holds either one banner card or two square cards. With three goods,
     * row 0 holds goods 0 as a banner and row 1 holds goods 1 and 2 as squares.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CrowdFundingViewHolder)) {
            return;
        }

        CrowdFundingViewHolder viewHolder = (CrowdFundingViewHolder) holder;

        // getItemCount returned 1 for this case, so the wide branch never reads position.
        if (AutoScreenColumn.isWideScreen(context)) {
            // 最大放置3个卡片
            setCardMargins(viewHolder);

            List<OpenTestInfoVo> listGoods = goodsList;
            if (listGoods == null || listGoods.size() <= 0) {
                return;
            }

            // One goods: only the left card is filled. Centre and right are set GONE, which
            // removes them from layout instead of only hiding them.
            if (listGoods.size() == 1) {
                viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                if (viewHolder.leftGoodsView.getTopLayout() != null) {
                    viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    // fitCardHeight changes only the height, and only when
                    // DeviceLayoutUtils.isPadLandscape is true. In every other case the existing
                    // params are set back unchanged.
                    viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.leftGoodsView.getTopLayout()));
                }
                viewHolder.leftGoodsView.setImageVisibility(true, false);
                viewHolder.centreGoodsView.setVisibility(View.GONE);
                viewHolder.rightGoodsView.setVisibility(View.GONE);
            } else if (listGoods.size() == 2) {
                viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                if (viewHolder.leftGoodsView.getTopLayout() != null) {
                    viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.leftGoodsView.getTopLayout()));
                }
                viewHolder.leftGoodsView.setImageVisibility(true, false);
                viewHolder.centreGoodsView.setData(listGoods.get(1), false);

                if (viewHolder.centreGoodsView.getTopLayout() != null) {
                    viewHolder.centreGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    viewHolder.centreGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.centreGoodsView.getTopLayout()));
                }
                viewHolder.centreGoodsView.setImageVisibility(true, false);
                viewHolder.centreGoodsView.setVisibility(View.VISIBLE);
                viewHolder.rightGoodsView.setVisibility(View.GONE);
            } else if (listGoods.size() == 3) {
                // Three goods: goods 0, 1 and 2 fill the left, right and centre cards. Both the
                // centre and right cards are made visible because a recycled holder may still
                // carry GONE from a smaller list.
                viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                if (viewHolder.leftGoodsView.getTopLayout() != null) {
                    viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.leftGoodsView.getTopLayout()));
                }
                viewHolder.leftGoodsView.setImageVisibility(true, false);
                viewHolder.rightGoodsView.setData(listGoods.get(2), false);
                if (viewHolder.rightGoodsView.getTopLayout() != null) {
                    viewHolder.rightGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    viewHolder.rightGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.rightGoodsView.getTopLayout()));
                }
                viewHolder.rightGoodsView.setImageVisibility(true, false);
                viewHolder.centreGoodsView.setData(listGoods.get(1), false);
                viewHolder.centreGoodsView.setImageVisibility(true, false);
                if (viewHolder.centreGoodsView.getTopLayout() != null) {
                    viewHolder.centreGoodsView.getTopLayout().setBackgroundResource(
                            R.drawable.shape_goods_card_background);
                    viewHolder.centreGoodsView.getTopLayout().setLayoutParams(
                            fitCardHeight(viewHolder.centreGoodsView.getTopLayout()));
                }
                viewHolder.rightGoodsView.setVisibility(View.VISIBLE);
                viewHolder.centreGoodsView.setVisibility(View.VISIBLE);
            } else {
                // More than three goods: nothing is bound, and the cards keep whatever a previous
                // bind left in them.
                AppLogger.log(true, TAG, "illegal listGoods.size()");
            }
        } else {
            // Narrow layout: the centre card is never shown, and card sizes come from
            // fitCardLayout based on the available width.
            setCardMargins(viewHolder);

            List<OpenTestInfoVo> listGoods = goodsList;
            if (listGoods == null || listGoods.isEmpty()) {
                return;
            }

            // Everything below needs the left card to have LinearLayout params. With any other
            // params type, or no left card, nothing is bound.
            if (viewHolder.leftGoodsView != null && viewHolder.leftGoodsView.getLayoutParams() instanceof
                    LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.leftGoodsView
                        .getLayoutParams();
                // Weight 1 lets the left card take its share of the row's leftover width beside
                // the right card.
                params.weight = 1;
                viewHolder.leftGoodsView.setLayoutParams(params);
                // Defaults for a narrow row are centre gone and right visible. The one-card cases
                // below set the right card to GONE again.
                viewHolder.centreGoodsView.setVisibility(View.GONE);
                viewHolder.rightGoodsView.setVisibility(View.VISIBLE);
                // 只有一行卡片时
                if (getItemCount() == 1) {
                    // One goods becomes a banner card. With isPortrait true, width is the
                    // available width minus 2 x 12dp and height is width / 2.3333333. For example,
                    // 1080px at 3px per dp gives width 1080 - 72 = 1008 and height 432, plus a
                    // 12dp bottom margin.
                    if (listGoods.size() == 1) {
                        viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                        if (viewHolder.leftGoodsView.getTopLayout() != null) {
                            viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.leftGoodsView.getTopLayout(), true));
                        }
                        viewHolder.leftGoodsView.setImageVisibility(false, true);
                        viewHolder.rightGoodsView.setVisibility(View.GONE);
                    } else if (listGoods.size() == 2) {
                        // Two goods become two square cards side by side. Each side is (available
                        // width - 2 x 12dp - 12dp) / 2; for example, (1080 - 72 - 36) / 2 = 486px
                        // at 3px per dp.
                        viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                        if (viewHolder.leftGoodsView.getTopLayout() != null) {
                            viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.leftGoodsView.getTopLayout(), false));
                        }
                        viewHolder.leftGoodsView.setImageVisibility(true, false);
                        viewHolder.rightGoodsView.setData(listGoods.get(1), false);
                        if (viewHolder.rightGoodsView.getTopLayout() != null) {
                            viewHolder.rightGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.rightGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.rightGoodsView.getTopLayout(), false));
                        }
                        viewHolder.rightGoodsView.setImageVisibility(true, false);
                    } else {
                        // Reached when cardCount is still 1 from an earlier one- or two-goods list
                        // and setGoodsList then received more than three goods. Nothing is bound
                        // in that case.
                        AppLogger.log(true, TAG, "illegal listGoods.size()");
                    }
                } else {
                    // Two rows (three goods): row 0 shows goods 0 as a banner, sized like the
                    // one-goods case, and hides the right card.
                    if (position == 0) {
                        viewHolder.leftGoodsView.setData(listGoods.get(0), false);
                        if (viewHolder.leftGoodsView.getTopLayout() != null) {
                            viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.leftGoodsView.getTopLayout(), true));
                        }
                        viewHolder.leftGoodsView.setImageVisibility(false, true);
                        viewHolder.leftGoodsView.setVisibility(View.VISIBLE);
                        viewHolder.rightGoodsView.setVisibility(View.GONE);
                    } else if (position == 1) {
                        // Row 1 shows goods 1 on the left and goods 2 on the right, both as
                        // squares. The right card stays VISIBLE from the default set above.
                        viewHolder.leftGoodsView.setData(listGoods.get(1), false);
                        if (viewHolder.leftGoodsView.getTopLayout() != null) {
                            viewHolder.leftGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.leftGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.leftGoodsView.getTopLayout(), false));
                        }
                        viewHolder.leftGoodsView.setImageVisibility(true, false);
                        // Guards the read of index 2. The right card's background and size are
                        // applied even when it gets no new data.
                        if (listGoods.size() > 2) {
                            viewHolder.rightGoodsView.setData(listGoods.get(2), false);
                        }
                        if (viewHolder.rightGoodsView.getTopLayout() != null) {
                            viewHolder.rightGoodsView.getTopLayout().setBackgroundResource(
                                    R.drawable.shape_goods_card_background);
                            viewHolder.rightGoodsView.getTopLayout().setLayoutParams(
                                    fitCardLayout(viewHolder.rightGoodsView.getTopLayout(), false));
                        }
                        viewHolder.rightGoodsView.setImageVisibility(true, false);
                    } else {
                        AppLogger.log(true, TAG, "No need to deal with");
                    }
                }
            }
        }
    }

    /**
     * Takes the width left after two default side margins, two 12dp amounts and 96dp, and divides
     * it by three. When isPadLandscape is true, it sets height to that width / 1.5; the width
     * itself is never applied. The view's own params object is changed and returned. For example,
     * with 2400px available, 72px margins and 3px per dp: (2400 - 144 - 72 - 288) / 3 = 632,
     * giving a height of 421 after truncation.
     */
    public final ViewGroup.LayoutParams fitCardHeight(RelativeLayout topLayout) {
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        int width = (DeviceLayoutUtils.getAvailableWidth(context) -
                ViewMarginUtil.getDefaultMarginPx(context) * 2 -
                DeviceLayoutUtils.dpToPx(12.0F) * 2 -
                DeviceLayoutUtils.dpToPx(96.0F)) / 3;
        if (DeviceLayoutUtils.isPadLandscape(context)) {
            params.height = (int) (width / 1.5F);
        }

        return params;
    }

    public final ViewGroup.LayoutParams fitCardLayout(RelativeLayout topLayout, boolean isPortrait) {
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        // Only RelativeLayout.LayoutParams take the bottomMargin set below, so any other params
        // come back unchanged.
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return params;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        // isPortrait true gives a full-width banner with height width / 2.3333333 (about 7:3).
        // isPortrait false gives a square.
        if (isPortrait) {
            int width = (DeviceLayoutUtils.getAvailableWidth(context) -
                    DeviceLayoutUtils.dpToPx(12.0F) * 2);

            layoutParams.width = width;
            layoutParams.height = (int) (width / 2.3333333F);
            layoutParams.bottomMargin = DeviceLayoutUtils.dpToPx(12.0F);
        } else {
            // The width left after three 12dp amounts (two sides and one between) is halved
            // between the two cards.
            int width = (DeviceLayoutUtils.getAvailableWidth(context) -
                    DeviceLayoutUtils.dpToPx(12.0F) * 2 -
                    DeviceLayoutUtils.dpToPx(12.0F)) / 2;

            layoutParams.width = width;
            layoutParams.height = width;
        }

        return layoutParams;
    }

    /**
     * There is a single view type: every row inflates the same three-card layout, and it is not
     * attached because RecyclerView adds it itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_crowd_funding_card, parent, false);
        return new CrowdFundingViewHolder(view);
    }

    /**
     * Runs on every bind. The left card gets no start margin and the centre and right cards get
     * 12dp, so a recycled holder always ends up with the same margins.
     */
    public final void setCardMargins(CrowdFundingViewHolder crowdFundingViewHolder) {
        // 设置外边距
        ViewMarginUtil.setMarginStartDp(context, crowdFundingViewHolder.leftGoodsView, 0);
        ViewMarginUtil.setMarginStartDp(context, crowdFundingViewHolder.centreGoodsView, 12);
        ViewMarginUtil.setMarginStartDp(context, crowdFundingViewHolder.rightGoodsView, 12);
    }

    /**
     * 设置列表数据
     *
     * @param listGoods 众筹商品信息
     */
    public void setGoodsList(List<OpenTestInfoVo> listGoods) {
        // The caller's list is kept as is, not copied. Sizes map to row counts: none gives 0, one
        // or two give 1, three give 2. A larger list leaves cardCount at its previous value and
        // only logs.
        this.goodsList = listGoods;
        // 进行数据变更时，对列数量进行分别处理
        // 列表为空：列表不展示
        if (this.goodsList == null || this.goodsList.size() == 0) {
            cardCount = 0;
        } else if (this.goodsList.size() == 1 || this.goodsList.size() == 2) {
            cardCount = 1;
        } else if (this.goodsList.size() == 3) {
            cardCount = 2;
        } else {
            AppLogger.log(true, TAG, "No need to calculate");
        }

        // Rebinds every row, since the new list can change both the row count and the card
        // arrangement.
        notifyDataSetChanged();
    }

    /**
     * 众筹商品卡片viewholder类
     *
     */
    public static class CrowdFundingViewHolder extends RecyclerView.ViewHolder {
        public CrowdFundingGoodsView leftGoodsView;

        public CrowdFundingGoodsView centreGoodsView;

        public CrowdFundingGoodsView rightGoodsView;

        public CrowdFundingViewHolder(@NonNull View itemView) {
            super(itemView);
            // All three cards are looked up once per holder from item_crowd_funding_card.
            // findViewById returns null for an id that layout lacks.
            leftGoodsView = itemView.findViewById(R.id.left_crowd_funding_goods);
            centreGoodsView = itemView.findViewById(R.id.centre_crowd_funding_goods);
            rightGoodsView = itemView.findViewById(R.id.right_crowd_funding_goods);
        }
    }
}
