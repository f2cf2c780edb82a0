/*
 * Backs the search results list: one row per product, plus a footer row that is always last. Type
 * 0 is a grid poster, type 1 a list card and type 2 the footer. getItemViewType gives every
 * product row the adapter-wide viewType, and gives type 2 to the footer position and to all
 * positions when products is empty. onBindViewHolder hands product rows to the holder's
 * bindProduct with the photos map, which looks up tag images by product id, and sets up the footer
 * from footStyle. Callers fill products and photos directly, since both are public final
 * collections.
 */
package com.huawei.zhixuan.sapplibrary.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CardClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.DomainManager;
import cafebabe.Logger;
import cafebabe.PreferenceHelper;
import cafebabe.PriceFormatter;
import cafebabe.SearchResultClickListener;
import cafebabe.ViewMarginUtil;
import cafebabe.WindowUtils;

import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.searchlayout.FootView;
import com.huawei.zhixuan.vmalldata.network.response.BaseTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.ProductModelInfo;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 搜索结果列表。
 */
public class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * 结果列表数据。
     */
    public final List<ProductModelInfo> products = new ArrayList<>(10);

    /**
     * 商品 ID 和标记图片的映射关系。
     */
    public final Map<String, TagPhotoResponse.TagPhoto> photos = new HashMap<>(10);

    /**
     * Attached to the footer row only when non-null; a null value leaves any listener set earlier
     * in place.
     */
    public View.OnClickListener footClickListener;

    /**
     * Value 102 is handled inline as the "load more" state; any other value goes to
     * FootView.setFooterStyle. It is also applied when a footer holder is created.
     */
    public int footStyle = 102;

    /**
     * Assigned only when the constructor receives a context; it stays null otherwise.
     */
    public LayoutInflater inflater;

    /**
     * Shared by all product rows: 0 for grid posters, 1 for list cards. It stays 0 when the
     * constructor gets a null context.
     */
    public int viewType;

    /**
     * 图片Base URL。
     */
    public final String rootPath;

    /**
     * 货币符号。
     */
    public final String currencySymbol;

    public SearchCallback callback;

    /**
     * Optional; when set, grid pictures are resized to the width it reports for the picture frame.
     */
    public AutoScreenColumn screenColumn;

    /**
     * 构造搜索结果适配器。
     *
     * @param context 上下文，可为空
     * @param viewType 列表项类型
     */
    public SearchResultAdapter(Context context, int viewType) {
        super();
        // With a null context, only the two final fields are assigned, both to null, so holders
        // later get a null image base and currency.
        if (context == null) {
            rootPath = null;
            currencySymbol = null;
            return;
        }
        inflater = LayoutInflater.from(context);
        this.viewType = viewType;
        currencySymbol = context.getResources().getString(R.string.common_cny_signal);
        // Reads the saved "root_path" preference and falls back to the domain manager's image URL;
        // this value is put in front of every image path.
        rootPath = PreferenceHelper.getInstance(context).getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
    }

    @Override
    public int getItemCount() {
        // 列表底部增加了footView用来展示刷新结果
        return products.size() + 1;
    }

    /**
     * Example: with 10 products, positions 0–9 get viewType and position 10 gets 2 (the footer).
     */
    @Override
    public int getItemViewType(int position) {
        // With no products, the single row counted by getItemCount is the footer.
        if (products.isEmpty()) {
            // 空视图列表，此为搜索之后没有找到商品的情况。
            return 2;
        }
        if (position < 0 || position >= products.size()) {
            // 在追加搜索结果的情况下position会大于等于列表size，因此这里是会返回2的
            return 2;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Positions inside the product range are bound as products; the rest fall through to the
        // footer branch.
        if (position >= 0 && position < products.size() && baseViewHolder != null) {
            // 传递动态屏幕适配控件
            if (viewType == 0 && baseViewHolder instanceof GoodsViewHolder) {
                if (screenColumn != null) {
                    // The column width is measured on the picture's frame and then used to resize
                    // the picture.
                    int scrWidth = screenColumn
                        .getColumnWidth(((GoodsViewHolder) baseViewHolder).picFrame);
                    screenColumn.resizeImage(((GoodsViewHolder) baseViewHolder).picture, scrWidth);
                }
            }
            if (viewType == 1 && baseViewHolder instanceof CardViewHolder) {
                FrameLayout cardView = ((CardViewHolder) baseViewHolder).cardView;
                if (cardView != null) {
                    // In card mode, the inner card view gets its own CardClickListener on top of
                    // the item-level listener set below.
                    cardView.setOnClickListener(new CardClickListener(this, baseViewHolder));
                }
            }
            // 添加点击事件
            baseViewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, baseViewHolder));

            ProductModelInfo product = products.get(position);
            // The whole photos map is passed in, so each holder looks up its tag image by product
            // id.
            baseViewHolder.bindProduct(product, photos);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Style 102 is set up directly on the FootView: visible, tip text "load more", loading
            // view hidden, load-more views shown.
            if (footStyle == 102) {
                if (footViewHolder.footView.getVisibility() != View.VISIBLE) {
                    footViewHolder.footView.setVisibility(View.VISIBLE);
                }
                FootView footView = footViewHolder.footView;
                footView.footerStyle = 102;
                footView.tipText.setText(footView.context.getResources().getString(R.string.load_more));
                footView.loadingView.setVisibility(View.GONE);
                footView.loadMoreLayout.setVisibility(View.VISIBLE);
                footView.loadMoreView.setVisibility(View.VISIBLE);
            } else {
                // All other styles are handled by FootView itself.
                footViewHolder.footView.setFooterStyle(footStyle);
            }

            if (footClickListener != null) {
                footViewHolder.itemView.setOnClickListener(footClickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        if (viewType == 1) {
            // 创建卡片视图。
            View cardItemView = inflater.inflate(R.layout.search_list_item_new, parent, false);
            ViewMarginUtil.applyPaddingMargin(cardItemView, 2, 0,
                    WindowUtils.dipToPx(12.0f));
            baseViewHolder = new CardViewHolder(cardItemView, rootPath, currencySymbol, null);
        } else if (viewType == 0) {
            // 创建海报视图（网格视图）。
            View gridItemView = inflater.inflate(R.layout.search_grid_item_new, parent, false);
            // Grid items get 6dp of padding on the left and right.
            gridItemView.setPadding(WindowUtils.dipToPx(6.0f), 0, WindowUtils.dipToPx(6.0f), 0);
            baseViewHolder = new GoodsViewHolder(gridItemView, rootPath, currencySymbol, null);
        } else if (viewType == 2) {
            View footView = inflater.inflate(R.layout.layout_footview, parent, false);
            int dp = WindowUtils.dipToPx(48.0f);
            // The footer gets 48dp of negative padding on each side and 24dp at the bottom; its
            // top padding is kept.
            footView.setPadding(-dp, footView.getPaddingTop(),
                -dp,
                WindowUtils.dipToPx(24.0f));
            // The footer holder takes the current footStyle when it is created; onBindViewHolder
            // applies it again on each bind.
            baseViewHolder = new FootViewHolder(footView, footStyle, null);
        }

        return baseViewHolder;
    }

    /**
     * 搜索界面的静态ViewHolder。
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片Base URL。
         */
        public final String imageBase;

        /**
         * 货币符号。
         */
        public final String currency;

        /**
         * 初始化视图。
         *
         * @param itemView Required<View>.
         */
        public BaseViewHolder(View itemView, String rootPath, String currencySymbol, CardClickListener listener) {
            super(itemView);
            // Image paths are appended to this base to build full image URLs; it may be null or
            // empty.
            this.imageBase = rootPath;
            this.currency = currencySymbol;
        }

        /**
         * 绑定商品信息到视图。
         *
         * @param product 商品信息。
         */
        public abstract void bindProduct(ProductModelInfo product, Map<String, TagPhotoResponse.TagPhoto> photos);

        /**
         * Returns the currency symbol followed by one space; it is put in front of every price
         * shown.
         */
        public String getCurrencyPrefix() {
            return StringUtils2.concat(new StringBuilder(), currency, " ");
        }

    }

    /**
     * 列表视图卡片。
     */
    public static final class CardViewHolder extends BaseViewHolder {
        /**
         * 商品标题。
         */
        public TextView productName;

        /**
         * 商品描述信息。
         */
        public TextView detailText;

        /**
         * 商品价格。
         */
        public TextView priceText;

        /**
         * Shows the price to pay: the promotion price when it differs from the regular price,
         * otherwise the regular price.
         */
        public TextView leftPriceText;

        /**
         * 商品特征。
         */
        public ImageView statusIcon;

        /**
         * Shown only in price mode 2, with the "without price" string.
         */
        public TextView noPriceText;

        /**
         * 商品图片。
         */
        public ImageView picture;

        /**
         * In card mode, onBindViewHolder attaches a CardClickListener to this view.
         */
        public HwAdvancedCardView cardView;

        /**
         * 公共构造函数。
         *
         * @param itemView Required<View>.
         */
        public CardViewHolder(View itemView, String rootPath, String currencySymbol, CardClickListener listener) {
            super(itemView, rootPath, currencySymbol, null);
            productName = (TextView) itemView.findViewById(R.id.c_product_name);
            detailText = (TextView) itemView.findViewById(R.id.c_product_detail);
            priceText = (TextView) itemView.findViewById(R.id.c_price_tv);
            picture = (ImageView) itemView.findViewById(R.id.c_picture_view);
            leftPriceText = (TextView) itemView.findViewById(R.id.c_leftprice_tv);
            noPriceText = (TextView) itemView.findViewById(R.id.c_no_price_tv);
            statusIcon = (ImageView) itemView.findViewById(R.id.prdStatus_view);
            cardView = itemView.findViewById(R.id.hw_card_view);
        }

        /**
         * 将模型数据更新到视图。
         *
         * @param product 商品信息。
         */
        @Override
        public void bindProduct(ProductModelInfo product, Map<String, TagPhotoResponse.TagPhoto> photos) {
            // A null product leaves every view as it was on the recycled holder.
            if (product == null) {
                return;
            }
            productName.setText(product.getBriefName());
            detailText.setText(product.getPromotionInfo());
            int priceMode = product.getPriceMode();
            if (TextUtils.isEmpty(product.getPromotionInfo())) {
                detailText.setVisibility(View.GONE);
            } else {
                detailText.setVisibility(View.VISIBLE);
                detailText.setText(product.getPromotionInfo());
            }
            // Mode 1 shows prices. The formatted values are compared, not the raw strings. An
            // empty promotion price, or one that formats the same as the regular price, shows only
            // the regular price in leftPriceText. Otherwise leftPriceText shows the promotion
            // price and priceText shows the regular price struck through.
            if (priceMode == 1) {
                // 当促销价等于准价时（或无促销价时）只展示准价价格
                String promotionPrice = product.getPromoPrice();
                String price = product.getPrice();
                String strPromotionPrice = PriceFormatter.formatPrice(promotionPrice);
                String strPrice = PriceFormatter.formatPrice(price);
                if (TextUtils.isEmpty(promotionPrice) || TextUtils.equals(strPromotionPrice, strPrice)) {
                    leftPriceText.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);
                    noPriceText.setVisibility(View.GONE);

                    strPrice = getCurrencyPrefix() + strPrice;
                    leftPriceText.setText(strPrice);
                } else {
                    leftPriceText.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    noPriceText.setVisibility(View.GONE);

                    strPromotionPrice = getCurrencyPrefix() + strPromotionPrice;
                    leftPriceText.setText(strPromotionPrice);

                    strPrice = getCurrencyPrefix() + strPrice;
                    priceText.setText(strPrice);
                    // setFlags replaces all of the paint's flags, leaving only strike-through and
                    // anti-alias.
                    priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    priceText.getPaint().setAntiAlias(true);
                }
            } else if (priceMode == 2) {
                // 不展示价格
                noPriceText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                leftPriceText.setVisibility(View.GONE);

                noPriceText.setText(itemView.getResources().getString(R.string.without_price));
            } else {
                priceText.setVisibility(View.GONE);
                leftPriceText.setVisibility(View.GONE);
                noPriceText.setVisibility(View.GONE);
            }

            // When photos is null the status icon is not touched. A tag with both path and name is
            // loaded from base + path + name; otherwise the icon is hidden and cleared so a
            // recycled holder drops its old tag.
            if (photos != null) {
                BaseTagPhoto tag = photos.get(product.getProductId());
                if (tag != null && tag.getPath() != null && tag.getName() != null) {
                    statusIcon.setVisibility(View.VISIBLE);
                    DeviceImageLoader.loadImage(statusIcon, imageBase + tag.getPath() + tag.getName(),
                        DeviceImageLoader.defaultOptions);
                } else {
                    statusIcon.setVisibility(View.GONE);
                    ViewMarginUtil.clearImage(statusIcon);
                }
            }

            if (product.getPhotoPath() != null && product.getPhotoName() != null) {
                // 加载图片
                DeviceImageLoader.loadImage(picture, this.imageBase + product.getPhotoPath() + "428_428_"
                    + product.getPhotoName(), DeviceImageLoader.defaultOptions);
            }
        }
    }

    /**
     * 网格视图海报。
     */
    public static final class GoodsViewHolder extends BaseViewHolder {
        /**
         * onBindViewHolder measures this frame through screenColumn to size the picture.
         */
        public FrameLayout picFrame;

        /**
         * 商品原价。
         */
        public TextView priceText;

        public TextView leftPriceText;

        /**
         * 商品标记。
         */
        public ImageView statusIcon;

        public TextView noPriceText;

        /**
         * 商品图片。
         */
        public ImageView picture;

        /**
         * 商品标题。
         */
        public TextView productName;

        /**
         * 商品描述。
         */
        public TextView detailText;

        /**
         * 公共构造函数。
         *
         * @param itemView Required<View>.
         */
        public GoodsViewHolder(View itemView, String rootPath, String currencySymbol, CardClickListener listener) {
            super(itemView, rootPath, currencySymbol, null);
            picFrame = (FrameLayout) itemView.findViewById(R.id.search_fl_goods_pic);
            leftPriceText = (TextView) itemView.findViewById(R.id.g_leftprice_tv);
            priceText = (TextView) itemView.findViewById(R.id.g_price_tv);
            noPriceText = (TextView) itemView.findViewById(R.id.g_no_price_tv);
            picture = (ImageView) itemView.findViewById(R.id.g_picture_view);
            productName = (TextView) itemView.findViewById(R.id.g_product_name);
            detailText = (TextView) itemView.findViewById(R.id.g_product_detail);
            statusIcon = (ImageView) itemView.findViewById(R.id.g_prdStatus_view);
        }

        /**
         * 将模型数据更新到视图。
         *
         * @param product 商品信息。
         */
        @Override
        public void bindProduct(ProductModelInfo product, Map<String, TagPhotoResponse.TagPhoto> photos) {
            // Unlike the card holder, a null photos map also skips the binding entirely.
            if (product == null || photos == null) {
                return;
            }
            // 当促销价等于准价时（或无促销价时）只展示准价价格
            String promotionPrice = product.getPromoPrice();
            String price = product.getPrice();

            productName.setText(product.getBriefName());
            // All three price views are hidden first, so each branch below only shows what it
            // needs and no earlier state of a recycled holder stays visible.
            priceText.setVisibility(View.GONE);
            leftPriceText.setVisibility(View.GONE);
            noPriceText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(product.getPromotionInfo())) {
                detailText.setVisibility(View.GONE);
            } else {
                detailText.setVisibility(View.VISIBLE);
                detailText.setText(product.getPromotionInfo());
            }
            if (product.getPriceMode() == 1) {
                String strPromotionPrice = PriceFormatter.formatPrice(promotionPrice);
                String strPrice = PriceFormatter.formatPrice(price);
                // Same rule as the card holder: an empty or equal promotion price shows only the
                // regular price; a different one shows the promotion price, with the regular price
                // struck through.
                if (TextUtils.isEmpty(promotionPrice) || TextUtils.equals(strPromotionPrice, strPrice)) {
                    leftPriceText.setVisibility(View.VISIBLE);
                    strPrice = getCurrencyPrefix() + strPrice;
                    leftPriceText.setText(strPrice);
                } else {
                    // 显示原价及促销价
                    leftPriceText.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    strPromotionPrice = getCurrencyPrefix() + strPromotionPrice;
                    leftPriceText.setText(strPromotionPrice);
                    strPrice = getCurrencyPrefix() + strPrice;
                    priceText.setText(strPrice);
                    priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    priceText.getPaint().setAntiAlias(true);
                }
            } else if (product.getPriceMode() == 2) {
                // 不展示价格
                noPriceText.setVisibility(View.VISIBLE);
                noPriceText.setText(itemView.getResources().getString(R.string.without_price));
            } else {
                // An unknown price mode is only logged; the price views stay hidden from the reset
                // above.
                Logger.log(true, "SearchResultAdapter", new Object[]{"Unknown price mode"});
            }

            BaseTagPhoto tag = photos.get(product.getProductId());
            // Unlike the card holder, the icon's visibility is never changed here; it is only
            // loaded or cleared.
            if (tag != null && tag.getPath() != null && tag.getName() != null) {
                DeviceImageLoader.loadImage(statusIcon, this.imageBase + tag.getPath() + tag.getName(),
                    DeviceImageLoader.defaultOptions);
            } else {
                // 标签为空
                ViewMarginUtil.clearImage(statusIcon);
            }

            if (product.getPhotoPath() != null && product.getPhotoName() != null) {
                // 加载图片
                DeviceImageLoader.loadImage(picture, this.imageBase + product.getPhotoPath() + "428_428_"
                    + product.getPhotoName(), DeviceImageLoader.defaultOptions);
            }
        }
    }

    /**
     * foot view 对应的ViewHolder。
     */
    public static final class FootViewHolder extends BaseViewHolder {
        public final FootView footView;

        /**
         * 初始化视图。
         *
         * @param itemView Required<View>.
         */
        public FootViewHolder(View itemView, int footStyle, CardClickListener listener) {
            // A footer shows no product, so the image base and currency are empty strings.
            super(itemView, "", "", null);
            footView = (FootView) itemView.findViewById(R.id.footview);
            // Applies the style given at creation time; binding may change it later.
            footView.setFooterStyle(footStyle);
        }

        /**
         * 绑定商品信息到视图。
         *
         * @param product 商品信息。
         */
        @Override
        public void bindProduct(ProductModelInfo product, Map<String, TagPhotoResponse.TagPhoto> photos) {
            // 不处理，仅返回
        }
    }

    /**
     * Declares no methods; the callback field has this type.
     */
    public interface SearchCallback {
    }
}
