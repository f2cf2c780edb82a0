/*
 * The constructor builds the card in code, stacking the picture and the tag picture in a
 * FrameLayout above the name and the price, and registers openProduct as the card's click handler.
 * setData fills the views and keeps the product, which openProduct later turns into a store
 * product page address; a card tapped before any setData does nothing. Adapters recycle the card,
 * so setData sets the tag's visibility, the name and the price again on every call.
 */
package com.huawei.zhixuan.sapplibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.CategoryNavigator;
import cafebabe.DeviceImageLoader;
import cafebabe.DomainManager;
import cafebabe.PreferenceHelper;
import cafebabe.PriceFormatter;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;

import java.util.List;
import java.util.Locale;

/**
 * Card of one recommended product: its picture (with the product's tag picture over it, when the
 * store gave one for it), name and price. A tap opens the product page of the store.
 */
public class BaseRecommendGoodsView extends LinearLayout {
    public final ImageView pictureView;

    public final ImageView tagView;

    public final TextView nameView;

    public final TextView priceView;

    public ProductPosition product;

    public BaseRecommendGoodsView(Context context) {
        this(context, null);
    }

    public BaseRecommendGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout pictureLayout = new FrameLayout(context);
        pictureView = new ImageView(context);
        pictureView.setAdjustViewBounds(true);
        tagView = new ImageView(context);
        tagView.setAdjustViewBounds(true);
        pictureLayout.addView(pictureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tag is added after the picture, so the FrameLayout draws it over the picture at the
        // top-start corner.
        pictureLayout.addView(tagView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(pictureLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        // Names longer than two lines end in an ellipsis.
        nameView.setMaxLines(2);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceView = new TextView(context);
        addView(priceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this::openProduct);
    }

    /**
     * Shows a product; its tag picture is the one of tagPhotos owned by the product's id.
     */
    public void setData(ProductPosition productPosition, List<DiyTagPhoto> tagPhotos) {
        product = productPosition;
        // This is read on every call: the saved "root_path" preference, or the store's resource
        // image address when none is saved.
        String rootPath = PreferenceHelper.getInstance(getContext())
            .getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
        // With photoPath "a/b/" and photoName "p.png", the URL is rootPath followed by
        // "a/b/428_428_p.png". When either part is null, no picture is requested.
        if (productPosition.getPhotoPath() != null && productPosition.getPhotoName() != null) {
            // Same picture size as the category product grid.
            DeviceImageLoader.loadImage(pictureView,
                rootPath + productPosition.getPhotoPath() + "428_428_" + productPosition.getPhotoName(),
                DeviceImageLoader.DEFAULT_OPTIONS);
        }
        // The product id is turned into a string so it can match the tag's owner id. findTagPhoto
        // skips null entries and returns the first match, or null for a null list or when nothing
        // matches.
        DiyTagPhoto tagPhoto = findTagPhoto(tagPhotos, String.valueOf(productPosition.getProductId()));
        if (tagPhoto != null) {
            tagView.setVisibility(View.VISIBLE);
            DeviceImageLoader.loadImage(tagView, tagPhoto.getPic(rootPath), DeviceImageLoader.DEFAULT_OPTIONS);
        } else {
            // The tag is hidden rather than left as it was, so a recycled card does not keep the
            // tag of another product.
            tagView.setVisibility(View.GONE);
        }
        nameView.setText(productPosition.getName());
        // Price mode 2 hides the price, as in the category product grid.
        if (productPosition.getPriceMode() == 2) {
            priceView.setText(R.string.without_price);
        } else {
            priceView.setText(PriceFormatter.formatPrice(productPosition.getPrice()));
        }
    }

    private static DiyTagPhoto findTagPhoto(List<DiyTagPhoto> tagPhotos, String productId) {
        if (tagPhotos != null) {
            for (DiyTagPhoto tagPhoto : tagPhotos) {
                if (tagPhoto != null && productId.equals(tagPhoto.getOwnerId())) {
                    return tagPhoto;
                }
            }
        }
        return null;
    }

    private void openProduct(View view) {
        if (product == null) {
            return;
        }
        // With product id 123 and SKU code ab, this opens the store domain followed by
        // "/product/123.html#ab". Locale.ROOT keeps the formatting independent of the device
        // locale.
        CategoryNavigator.openUrl(getContext(), String.format(Locale.ROOT,
            DomainManager.getInstance().getVmallDomain() + "/product/%s.html#%s", product.getProductId(),
            product.getSkuCode()));
    }
}
