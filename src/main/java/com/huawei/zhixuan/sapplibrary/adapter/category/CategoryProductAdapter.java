/*
 * Shows category products in a RecyclerView as either a two-column grid or a single-column list,
 * always followed by one load-more footer row. The caller fills the public products list and picks
 * one item type for the whole adapter. getItemViewType maps each product position to that type and
 * every other position to the footer, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder sizes grid pictures, attaches click listeners and hands the product to the
 * holder's bind. The footer's look comes from footerState, which setFooterState changes and can
 * redraw, and product images load from a root path read once in the constructor.
 */
package com.huawei.zhixuan.sapplibrary.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DomainManager;
import cafebabe.PreferenceHelper;
import cafebabe.PriceFormatter;
import cafebabe.ViewMarginUtil;
import cafebabe.Logger2;
import cafebabe.DeviceImageLoader;
import cafebabe.LogMasker;
import cafebabe.CardClickListener;
import cafebabe.CategoryProductClickListener;
import cafebabe.WindowUtils;
import cafebabe.ProductListCallback;

import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.searchlayout.FootView;
import com.huawei.zhixuan.vmalldata.network.response.SearchProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的具体列表的数据适配器
 */
public class CategoryProductAdapter extends RecyclerView.Adapter {
    /**
     * Footer type, used for the row after the last product and for every position while the
     * product list is empty.
     */
    private static final int TYPE_FOOT_VIEW = 2;

    /**
     * 单列显示
     */
    private static final int TYPE_LIST_ITEM = 1;

    /**
     * 2列显示
     */
    private static final int TYPE_GRID_ITEM = 0;
    /**
     * Backing data, filled and changed by callers. Positions 0 to size-1 are products and position
     * size is the footer, so a change to this list shifts where the footer sits.
     */
    public final List<SearchProductInfo> products = new ArrayList<>(10);

    public final LayoutInflater inflater;
    /**
     * Style handed to FootView.setFooterStyle both when the footer holder is created and on each
     * footer bind; 102 is only the starting value.
     */
    public int footerState = 102;
    /**
     * Item type for every product row, either TYPE_GRID_ITEM or TYPE_LIST_ITEM; it applies to all
     * product rows at once rather than per product.
     */
    public int viewType;

    public ProductListCallback callback;
    public String rootPath;
    /**
     * Column helper used only for grid rows; when null, grid pictures keep their inflated size.
     * Binding may rewrite its columnCount to 2.
     */
    public AutoScreenColumn screenColumn;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param viewType 显示类型
     * @param callback 点击事件
     */
    public CategoryProductAdapter(@NonNull Context context, int viewType,
        ProductListCallback callback) {
        // Root prefix for product picture URLs, taken from the stored "root_path" preference with
        // the domain manager's image URL as the default. It is read once here and given to every
        // holder created later.
        this.rootPath = PreferenceHelper.getInstance(context)
            .getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
        this.inflater = LayoutInflater.from(context);
        this.viewType = viewType;
        this.callback = callback;
    }

    /**
     * Reads the holder's layout position when the tap happens rather than a position captured at
     * bind time, so it follows later inserts and moves. Positions at or past the product count,
     * such as the footer, are ignored, and so is a missing callback.
     */
    public static void openProductDetail(
        com.huawei.zhixuan.sapplibrary.adapter.category.CategoryProductAdapter adapter,
        BaseViewHolder viewHolder) {
        final int position = viewHolder.getLayoutPosition();
        if (adapter.callback != null && position < adapter.products.size()) {
            adapter.callback.openProductDetail(position);
        }
    }

    /**
     * Stores the footer style. With notify set, it redraws only the last position, which is the
     * footer because getItemCount adds one row after the products. With notify false, the new
     * style shows on the footer's next bind.
     */
    public void setFooterState(int state, boolean notify) {
        this.footerState = state;
        if (notify) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Example: 5 products give 6 rows, the sixth being the footer; an empty list still gives 1
     * row.
     */
    @Override
    public int getItemCount() {
        // 必须有一个footview
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (products.isEmpty()) {
            return TYPE_FOOT_VIEW;
        }
        if (position >= 0 && position < products.size()) {
            return viewType;
        }
        return TYPE_FOOT_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The footer position, and any position outside the products, only refreshes the footer
        // style and skips product binding and click listeners.
        if ((position < 0) || position >= products.size()) {
            if (viewHolder instanceof FootViewHolder) {
                FootViewHolder view = (FootViewHolder) viewHolder;
                view.footView.setFooterStyle(this.footerState);
            }
            return;
        }

        if (viewHolder == null) {
            return;
        }
        if ((viewType == TYPE_GRID_ITEM) && (viewHolder instanceof GridItemViewHolder)) {
            GridItemViewHolder itemViewHolder = (GridItemViewHolder) viewHolder;
            if (screenColumn != null) {
                ViewGroup pictureContainer = itemViewHolder.pictureContainer;
                int itemWidth;
                if (pictureContainer == null) {
                    itemWidth = 0;
                } else {
                    int marginPx = ViewMarginUtil.calcMarginPx(pictureContainer, screenColumn.context, 2, true);
                    int margin = screenColumn.margin;
                    int screenCount = screenColumn.columnCount == 0 ? 2 : screenColumn.columnCount;
                    // 使用修正后的列数计算已占用宽度
                    int usedWidth = (marginPx + margin) * 2 + (screenCount - 1) * (margin * 2);
                    // A zero column count is replaced by 2 before dividing, so the division never
                    // runs by zero; usedWidth above was already computed with the same 2 columns.
                    if (screenColumn.columnCount == 0) {
                        // The write stays in the shared screenColumn, so later binds see 2 columns
                        // without needing this fallback again.
                        screenColumn.columnCount = 2;
                    }
                    // Example: marginPx 16, margin 8 and 2 columns give usedWidth (16+8)*2 + 1*16
                    // = 64, so a 1080 px available width yields (1080-64)/2 = 508 px. That value
                    // is applied below as both width and height, which keeps the picture square.
                    itemWidth = (WindowUtils.getAvailableWidth(screenColumn.context) - usedWidth)
                        / screenColumn.columnCount;
                    ViewGroup.LayoutParams params = pictureContainer.getLayoutParams();
                    params.width = itemWidth;
                    params.height = itemWidth;
                    pictureContainer.setLayoutParams(params);
                }
                // With no picture container, itemWidth stays 0, and that 0 is what resizeImage
                // receives.
                screenColumn.resizeImage(itemViewHolder.pictureView, itemWidth);
            }
        }
        if ((viewType == TYPE_LIST_ITEM) && (viewHolder instanceof ListItemViewHolder)) {
            ListItemViewHolder itemViewHolder = (ListItemViewHolder) viewHolder;
            final FrameLayout cardView = itemViewHolder.cardView;
            if (cardView != null) {
                // Only list rows get this card listener, built from this adapter and holder,
                // separate from the whole-row listener set below.
                cardView.setOnClickListener(new CardClickListener(this, viewHolder));
            }
        }

        // Listeners are set on every bind, replacing any left from the holder's earlier use.
        viewHolder.itemView.setOnClickListener(new CategoryProductClickListener(this, viewHolder));
        // The range check above ensures position is a valid product index here.
        viewHolder.bind(products.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item type has its own layout; a type other than these three returns null.
        if (viewType == TYPE_LIST_ITEM) {
            View view = inflater.inflate(R.layout.category_list_item_new, parent, false);
            return new ListItemViewHolder(view, rootPath, null);
        }
        if (viewType == TYPE_GRID_ITEM) {
            View view = inflater.inflate(R.layout.category_grid_item_new, parent,
                false);
            // Adds 6 dp of horizontal padding on each side of every grid cell.
            view.setPadding(WindowUtils.dpToPx(6.0F), 0,
                WindowUtils.dpToPx(6.0F), 0);
            return new GridItemViewHolder(view, rootPath, null);
        }
        if (viewType == TYPE_FOOT_VIEW) {
            View view = inflater.inflate(R.layout.layout_loadfootview, parent,
                false);
            // Negative 48 dp padding on both sides widens the footer's content area beyond the
            // item's left and right edges, while the inflated top and bottom padding are kept.
            int padding = -WindowUtils.dpToPx(48.0F);
            view.setPadding(padding, view.getPaddingTop(), padding, view
                .getPaddingBottom());
            // The footer starts with the current footerState; onBindViewHolder applies it again so
            // later changes still show.
            return new FootViewHolder(view, footerState, null);
        }
        return null;
    }

    /**
     * Common holder base. It keeps the image root path for bind, which each subclass implements to
     * fill its views from one product.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public final String rootPath;

        public BaseViewHolder(View itemView, String rootPath, CardClickListener listener) {
            super(itemView);
            this.rootPath = rootPath;
        }

        /**
         * 绑定数据
         *
         * @param productInfo 数据模型
         */
        public abstract void bind(SearchProductInfo productInfo);
    }

    /**
     * Footer holder; it has no product, so bind does nothing and its look changes only through
     * setFooterStyle.
     */
    public static final class FootViewHolder extends BaseViewHolder {
        public final FootView footView;

        public FootViewHolder(View itemView, int footState, CardClickListener listener) {
            // The root path is empty because the footer builds no image URLs.
            super(itemView, "", null);
            this.footView = itemView.findViewById(R.id.load_footerview);
            this.footView.setFooterStyle(footState);
        }

        @Override
        public void bind(SearchProductInfo productInfo) {
        }
    }

    /**
     * 2列
     */
    public static class GridItemViewHolder extends BaseViewHolder {
        public ImageView pictureView;
        public TextView productName;
        public TextView productDetail;
        public TextView moneyTag;
        public TextView priceTv;
        public TextView noPriceTv;
        public FrameLayout pictureContainer;

        public GridItemViewHolder(View itemView, String rootPath, CardClickListener listener) {
            super(itemView, rootPath, null);
            pictureContainer = itemView.findViewById(R.id.category_fl_picture);
            pictureView = itemView.findViewById(R.id.picture_view);
            productName = itemView.findViewById(R.id.product_name);
            productDetail = itemView.findViewById(R.id.product_detail);
            moneyTag = itemView.findViewById(R.id.money_tag);
            priceTv = itemView.findViewById(R.id.price_tv);
            noPriceTv = itemView.findViewById(R.id.no_price_tv);
        }

        @Override
        public void bind(SearchProductInfo productInfo) {
            if (productInfo == null) {
                return;
            }
            String price = "";
            if (!TextUtils.isEmpty(productInfo.getPromPrice())) {
                price = PriceFormatter.formatPrice(productInfo.getPromPrice());
            } else {
                if (!PriceFormatter.isEmptyPrice(productInfo.getPrice())) {
                    price = PriceFormatter.formatPrice(productInfo.getPrice());
                }
            }

            productName.setText(productInfo.getName());
            if (TextUtils.isEmpty(productInfo.getPromotionWord())) {
                productDetail.setVisibility(View.GONE);
            } else {
                productDetail.setVisibility(View.VISIBLE);
                productDetail.setText(productInfo.getPromotionWord());
            }

            // Mode 0 shows the no-price text; any mode other than 0, 1 and 2 leaves the price
            // views as a recycled holder last set them.
            if (productInfo.getPriceMode() != 0) {
                // Mode 1 shows the formatted price with the money tag; mode 2 swaps both for the
                // no-price text, as mode 0 does.
                if (productInfo.getPriceMode() == 1) {
                    priceTv.setText(price);
                    moneyTag.setVisibility(View.VISIBLE);
                    priceTv.setVisibility(View.VISIBLE);
                    noPriceTv.setVisibility(View.GONE);
                    // 隐藏
                } else if (productInfo.getPriceMode() == 2) {
                    moneyTag.setVisibility(View.GONE);
                    priceTv.setVisibility(View.GONE);
                    noPriceTv.setVisibility(View.VISIBLE);
                    noPriceTv.setText(itemView.getResources().getString(R.string.without_price));
                }
            } else {
                moneyTag.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
                noPriceTv.setVisibility(View.VISIBLE);
                noPriceTv.setText(itemView.getResources().getString(R.string.without_price));
            }
            LogMasker.mask(productInfo.getPicUrl());
            String photoPath = productInfo.getPhotoPath();
            String photoName = productInfo.getPhotoName();
            // The image loads only when path, name and root are all non-null; otherwise the
            // picture view keeps whatever a recycled holder last loaded. The URL is root + path +
            // "428_428_" + name, so path "a/" and name "b.png" give root + "a/428_428_b.png".
            if (photoPath != null && photoName != null && rootPath != null) {
                String picHight = "428_428_";
                final String url = rootPath + photoPath + picHight + photoName;
                DeviceImageLoader.loadImage(pictureView, url, DeviceImageLoader.DEFAULT_OPTIONS);
            }
        }
    }

    /**
     * Single-column row holder. Besides name, promotion word, price and picture, it shows a
     * good-rate percentage or a no-review text, and the adapter gives its card view its own click
     * listener.
     */
    public static class ListItemViewHolder extends BaseViewHolder {
        public ImageView pictureView;
        public TextView productName;
        public TextView productDetail;
        public TextView leftPriceTv;
        public TextView noPriceTv;

        // 评价百分比
        public TextView goodRateTv;
        public TextView goodRateTagTv;
        public TextView moneyTag;

        // 暂无评价
        public TextView noGoodTv;

        public HwAdvancedCardView cardView;

        public ListItemViewHolder(View itemView, String rootPath, CardClickListener listener) {
            super(itemView, rootPath, null);
            productName = itemView.findViewById(R.id.c_product_name);
            productDetail = itemView.findViewById(R.id.c_product_detail);
            pictureView = itemView.findViewById(R.id.c_picture_view);
            leftPriceTv = itemView.findViewById(R.id.c_leftprice_tv);
            noPriceTv = itemView.findViewById(R.id.c_no_price_tv);

            goodRateTv = itemView.findViewById(R.id.tv_good_rate);
            goodRateTagTv = itemView.findViewById(R.id.tv_good_rate_tag);
            moneyTag = itemView.findViewById(R.id.money_tag);

            noGoodTv = itemView.findViewById(R.id.c_no_good_tv);
            cardView = itemView.findViewById(R.id.category_hw_card_view);
        }

        @Override
        public void bind(SearchProductInfo productInfo) {
            if (productInfo == null) {
                return;
            }
            String price = "";
            if (!TextUtils.isEmpty(productInfo.getPromPrice())) {
                price = PriceFormatter.formatPrice(productInfo.getPromPrice());
            } else {
                if (!PriceFormatter.isEmptyPrice(productInfo.getPrice())) {
                    price = PriceFormatter.formatPrice(productInfo.getPrice());
                }
            }

            productName.setText(productInfo.getName());
            productDetail.setText(productInfo.getPromotionWord());
            // Both price views are hidden first, so a price mode other than 0, 1 or 2 ends with
            // neither shown and only a log entry, while the money tag keeps its earlier state.
            leftPriceTv.setVisibility(View.GONE);
            noPriceTv.setVisibility(View.GONE);

            if (TextUtils.isEmpty(productInfo.getPromotionWord())) {
                productDetail.setVisibility(View.GONE);
            } else {
                productDetail.setVisibility(View.VISIBLE);
                productDetail.setText(productInfo.getPromotionWord());
            }
            if (productInfo.getPriceMode() != 0) {
                if (productInfo.getPriceMode() == 1) {
                    leftPriceTv.setText(price); // 有市场价
                    moneyTag.setVisibility(View.VISIBLE);
                    leftPriceTv.setVisibility(View.VISIBLE);
                    noPriceTv.setVisibility(View.GONE);
                    // 隐藏
                } else if (productInfo.getPriceMode() == 2) {
                    moneyTag.setVisibility(View.GONE);
                    leftPriceTv.setVisibility(View.GONE);
                    noPriceTv.setVisibility(View.VISIBLE);
                    noPriceTv.setText(itemView.getResources().getString(R.string.without_price));
                } else {
                    Logger2.log(true, "CategoryProductAdapter", new Object[]{"Unknown price mode"});
                }
            } else {
                // NONE 表示无价格，不显示价格
                moneyTag.setVisibility(View.GONE);
                leftPriceTv.setVisibility(View.GONE);
                noPriceTv.setVisibility(View.VISIBLE);
                noPriceTv.setText(itemView.getResources().getString(R.string.without_price));
            }

            int rateCount = productInfo.getRateCount();
            String goodRate = productInfo.getGoodRate();
            // No ratings, or ratings without a good-rate value, show the no-remark text. Otherwise
            // the value gets a percent sign, so "98" shows as "98%" next to its tag.
            if (rateCount == 0) {
                // 暂无评价
                noGoodTv.setText(itemView.getResources().getString(R.string.without_remark));
                noGoodTv.setVisibility(View.VISIBLE);
                goodRateTv.setVisibility(View.GONE);
                goodRateTagTv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(goodRate)) {
                    String rateText = goodRate + "%";
                    goodRateTv.setText(rateText);
                    goodRateTv.setVisibility(View.VISIBLE);
                    goodRateTagTv.setVisibility(View.VISIBLE);
                    noGoodTv.setVisibility(View.GONE);
                } else {
                    noGoodTv.setText(itemView.getResources().getString(R.string.without_remark));
                    noGoodTv.setVisibility(View.VISIBLE);
                    goodRateTv.setVisibility(View.GONE);
                    goodRateTagTv.setVisibility(View.GONE);
                }
            }

            LogMasker.mask(productInfo.getPicUrl());
            String photoPath = productInfo.getPhotoPath();
            String photoName = productInfo.getPhotoName();
            // Uses the same URL rule as the grid holder: all three parts must be non-null, and
            // "428_428_" sits between path and name.
            if (photoPath != null && photoName != null && rootPath != null) {
                String picHight = "428_428_";
                String url = rootPath + photoPath + picHight + photoName;
                DeviceImageLoader.loadImage(pictureView, url, DeviceImageLoader.DEFAULT_OPTIONS);
            }
        }
    }
}
