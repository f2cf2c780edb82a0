/*
 * Each floor row is a vertical LinearLayout from onCreateViewHolder, in which FloorHolder puts a
 * title over a nested product RecyclerView. onBindViewHolder gives that nested list a grid layout
 * and a new ProductGridAdapter for the floor's products. The inner adapter reads diyTagPhotos from
 * this outer adapter when it binds a card, so all floors share one tag list. The cards reuse the
 * holder of HorizonScrollCardRegionAdapter.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.BaseRecommendGoodsView;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.FloorRegion;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;

import java.util.List;

/**
 * Product floors of the store home, one row per floor: the floor's name over a grid of its
 * product cards (four columns on wide screens, two otherwise). The home page replaces floorRegions
 * and diyTagPhotos and notifies.
 */
public class HomeFloorProductNewAdapter extends RecyclerView.Adapter<HomeFloorProductNewAdapter.FloorHolder> {
    public final Context context;

    public List<FloorRegion> floorRegions;

    public List<DiyTagPhoto> diyTagPhotos;

    public HomeFloorProductNewAdapter(Context context, List<FloorRegion> floorRegions, List<DiyTagPhoto> diyTagPhotos) {
        this.context = context;
        this.floorRegions = floorRegions;
        this.diyTagPhotos = diyTagPhotos;
    }

    @Override
    public int getItemCount() {
        // A null floor list shows no rows.
        return floorRegions != null ? floorRegions.size() : 0;
    }

    @NonNull
    @Override
    public FloorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout floorView = new LinearLayout(context);
        floorView.setOrientation(LinearLayout.VERTICAL);
        floorView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FloorHolder(floorView);
    }

    @Override
    public void onBindViewHolder(@NonNull FloorHolder holder, int position) {
        FloorRegion floor = floorRegions.get(position);
        holder.titleView.setText(floor.getDisplayName());
        // The column count comes from AutoScreenColumn.isWideScreen: 720 dp of available width is
        // at least 600, so it gives 4 columns, and 360 dp gives 2. A new layout manager and
        // adapter are set on each bind, so a recycled row never keeps the products or columns of
        // the floor it showed before.
        holder.productsView.setLayoutManager(new GridLayoutManager(context, AutoScreenColumn.isWideScreen(context) ? 4 : 2));
        holder.productsView.setAdapter(new ProductGridAdapter(floor.getProductList()));
    }

    /**
     * Holder of one floor: its name and its product grid.
     */
    public static class FloorHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public final RecyclerView productsView;

        public FloorHolder(@NonNull LinearLayout floorView) {
            super(floorView);
            titleView = new TextView(floorView.getContext());
            productsView = new RecyclerView(floorView.getContext());
            // Nested scrolling is off for the inner grid, which sits inside the scrolling list of
            // floors and takes the height of all its rows.
            productsView.setNestedScrollingEnabled(false);
            floorView.addView(titleView);
            floorView.addView(productsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Product cards of one floor.
     */
    public class ProductGridAdapter extends RecyclerView.Adapter<HorizonScrollCardRegionAdapter.CardHolder> {
        /**
         * This is the floor's own product list, as it was given; null gives no cards.
         */
        public final List<ProductPosition> products;

        public ProductGridAdapter(List<ProductPosition> products) {
            this.products = products;
        }

        @Override
        public int getItemCount() {
            return products != null ? products.size() : 0;
        }

        @NonNull
        @Override
        public HorizonScrollCardRegionAdapter.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseRecommendGoodsView card = new BaseRecommendGoodsView(context);
            // The card is full width so it fills its grid column, unlike the wrap-content cards of
            // the horizontal region.
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HorizonScrollCardRegionAdapter.CardHolder(card);
        }

        @Override
        public void onBindViewHolder(@NonNull HorizonScrollCardRegionAdapter.CardHolder holder, int position) {
            // diyTagPhotos is the outer adapter's field, read at bind time, so a list the home
            // page sets later reaches every card bound after that.
            holder.card.setData(products.get(position), diyTagPhotos);
        }
    }
}
