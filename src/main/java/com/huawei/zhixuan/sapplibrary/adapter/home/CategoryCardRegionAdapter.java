/*
 * Lays out a flat product list as rows of product cards, four per row on wide screens and two
 * otherwise. The caller fills products and tagPhotos and sets rowCount, which alone decides how
 * many rows exist. Each bind maps row r to products starting at r*4 or r*2 and fills the card
 * slots from left to right, hiding slots that have no data. Every row uses one layout and one
 * holder type, so onCreateViewHolder ignores viewType.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ViewMarginUtil;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.BaseRecommendGoodsView;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;

import java.util.ArrayList;
import java.util.List;

public class CategoryCardRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<ProductPosition> products;
    /**
     * Tag images passed unchanged to every card's setData.
     */
    public List<DiyTagPhoto> tagPhotos;
    /**
     * Number of rows shown; it starts at 0 and nothing here derives it from products, so no row
     * appears until the caller sets it.
     */
    public int rowCount;

    public CategoryCardRegionAdapter(@NonNull Context context) {
        this.context = context;
        products = new ArrayList<>(10);
        tagPhotos = new ArrayList<>(10);
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds only when the row index is below the product count; other rows keep whatever their
        // recycled holder last showed.
        if ((holder instanceof CardRowViewHolder) && products != null && position >= 0
            && position < products.size()) {
            CardRowViewHolder cardRowHolder = (CardRowViewHolder) holder;
            List<ProductPosition> cardRowList = products;
            // Start margins of 12 dp on the three later slots are reapplied on every bind, setting
            // the gap between cards.
            ViewMarginUtil.setMarginStartDp(context,
                ((CardRowViewHolder) holder).leftCentreGoods, 12);
            ViewMarginUtil.setMarginStartDp(context,
                ((CardRowViewHolder) holder).rightCentreGoods, 12);
            ViewMarginUtil.setMarginStartDp(context,
                ((CardRowViewHolder) holder).rightGoods, 12);
            if (AutoScreenColumn.isWideScreen(context)) {
                ProductPosition left = null;
                // Wide screens take four products per row. Example: with 10 products, row 2 starts
                // at index 8 and residueIndex is 2, so the first two slots show products 8 and 9.
                // The two right slots turn INVISIBLE, which keeps their space in the row.
                int preFetchIndex = position * 4;
                if (preFetchIndex < cardRowList.size()) {
                    left = cardRowList.get(preFetchIndex);
                }
                if (left != null) {
                    cardRowHolder.leftGoods.setVisibility(View.VISIBLE);
                    cardRowHolder.leftGoods.setData(left, tagPhotos);
                } else {
                    cardRowHolder.leftGoods.setVisibility(View.INVISIBLE);
                }
                int residueIndex = cardRowList.size() - preFetchIndex;
                // A residueIndex above n means a product exists at preFetchIndex + n, which keeps
                // each get below within the list.
                if (residueIndex > 1) {
                    ProductPosition leftCentreData = cardRowList.get(preFetchIndex + 1);
                    if (leftCentreData != null) {
                        cardRowHolder.leftCentreGoods.setVisibility(View.VISIBLE);
                        cardRowHolder.leftCentreGoods.setData(leftCentreData, tagPhotos);
                    } else {
                        cardRowHolder.leftCentreGoods.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cardRowHolder.leftCentreGoods.setVisibility(View.INVISIBLE);
                }
                if (residueIndex > 2) {
                    ProductPosition rightCentreGoods = cardRowList.get(preFetchIndex + 2);
                    if (rightCentreGoods != null) {
                        cardRowHolder.rightCentreGoods.setData(rightCentreGoods, tagPhotos);
                        cardRowHolder.rightCentreGoods.setVisibility(View.VISIBLE);
                    } else {
                        cardRowHolder.rightCentreGoods.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cardRowHolder.rightCentreGoods.setVisibility(View.INVISIBLE);
                }
                if (residueIndex > 3) {
                    ProductPosition rightGoodsData = cardRowList.get(preFetchIndex + 3);
                    if (rightGoodsData != null) {
                        cardRowHolder.rightGoods.setVisibility(View.VISIBLE);
                        cardRowHolder.rightGoods.setData(rightGoodsData, tagPhotos);
                    } else {
                        cardRowHolder.rightGoods.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cardRowHolder.rightGoods.setVisibility(View.INVISIBLE);
                }
            } else {
                ProductPosition left = null;
                // Narrow screens take two products per row, using the left and right slots; both
                // centre slots are GONE, so they take no space. Example: with 5 products, row 2
                // starts at index 4 and residueIndex is 1, so only the left slot shows and the
                // right slot is INVISIBLE.
                int preFetchIndex = position * 2;
                if (preFetchIndex < cardRowList.size()) {
                    left = cardRowList.get(preFetchIndex);
                }
                if (left != null) {
                    cardRowHolder.leftGoods.setVisibility(View.VISIBLE);
                    cardRowHolder.leftGoods.setData(left, tagPhotos);
                } else {
                    cardRowHolder.leftGoods.setVisibility(View.INVISIBLE);
                }
                cardRowHolder.leftCentreGoods.setVisibility(View.GONE);
                cardRowHolder.rightCentreGoods.setVisibility(View.GONE);
                int residueIndex = cardRowList.size() - preFetchIndex;
                if (residueIndex > 1) {
                    ProductPosition rightGoodsData = cardRowList.get(preFetchIndex + 1);
                    // A null right entry hides the right slot.
                    if (rightGoodsData != null) {
                        cardRowHolder.rightGoods.setVisibility(View.VISIBLE);
                        cardRowHolder.rightGoods.setData(rightGoodsData, tagPhotos);
                    } else {
                        cardRowHolder.rightGoods.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cardRowHolder.rightGoods.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        // One layout holds all four slots; on narrow screens the bind step hides the centre two.
        View view = LayoutInflater.from(context)
            .inflate(R.layout.item_category_card_goods_list, parent, false);
        return new CardRowViewHolder(view);
    }

    /**
     * Holds the four card slots from left to right; screen width at bind time decides which ones
     * are used.
     */
    public static class CardRowViewHolder extends RecyclerView.ViewHolder {
        public BaseRecommendGoodsView leftGoods;
        public BaseRecommendGoodsView leftCentreGoods;
        public BaseRecommendGoodsView rightCentreGoods;
        public BaseRecommendGoodsView rightGoods;

        public CardRowViewHolder(@NonNull View itemView) {
            super(itemView);
            leftGoods = itemView.findViewById(R.id.left_recommend_goods);
            leftCentreGoods = itemView.findViewById(R.id.left_recommend_goods_centre);
            rightCentreGoods = itemView.findViewById(R.id.right_recommend_goods_centre);
            rightGoods = itemView.findViewById(R.id.right_recommend_goods);
        }
    }
}
