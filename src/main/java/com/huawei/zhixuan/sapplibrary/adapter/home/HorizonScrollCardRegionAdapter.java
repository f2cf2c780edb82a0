/*
 * onCreateViewHolder makes one BaseRecommendGoodsView per holder, and onBindViewHolder passes it
 * the product at that position together with the shared tag picture list. CardHolder only keeps
 * the card, and the product grids of HomeFloorProductNewAdapter use the same holder.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.zhixuan.sapplibrary.widget.BaseRecommendGoodsView;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the best-recommend region of the store home: one product card per product,
 * with the products' tag pictures. The home page replaces productList and diyTagPhotos and
 * notifies.
 */
public class HorizonScrollCardRegionAdapter extends RecyclerView.Adapter<HorizonScrollCardRegionAdapter.CardHolder> {
    public final Context context;

    public final String title;

    /**
     * The list starts empty, so no cards show until the home page sets products; a null list also
     * counts as empty.
     */
    public List<ProductPosition> productList = new ArrayList<>();

    public List<DiyTagPhoto> diyTagPhotos;

    public HorizonScrollCardRegionAdapter(Context context, String title, List<DiyTagPhoto> diyTagPhotos) {
        this.context = context;
        this.title = title;
        this.diyTagPhotos = diyTagPhotos;
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecommendGoodsView card = new BaseRecommendGoodsView(context);
        // The width wraps the card's content, as this list runs across; the floor grids give the
        // card the full column width instead.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        // Both fields are read at bind time, so a replaced list only shows once the cards are
        // bound again.
        holder.card.setData(productList.get(position), diyTagPhotos);
    }

    /**
     * Holder of one product card.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final BaseRecommendGoodsView card;

        public CardHolder(@NonNull BaseRecommendGoodsView card) {
            super(card);
            this.card = card;
        }
    }
}
