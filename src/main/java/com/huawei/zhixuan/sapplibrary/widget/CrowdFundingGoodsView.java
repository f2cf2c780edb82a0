package com.huawei.zhixuan.sapplibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceImageLoader;
import cafebabe.DomainManager;
import cafebabe.PreferenceHelper;
import cafebabe.PriceFormatter;

import com.alibaba.fastjson.JSONObject;
import com.huawei.zhixuan.vmalldata.network.response.OpenTestInfoVo;

/**
 * Card of one crowd-funding (open test) product: a top block holding the product picture, shown
 * either as a square picture or as a wide one, then the product name and price. The product is read
 * from the entry's sbom information with the store's usual product keys (name, photoPath,
 * photoName, price).
 */
public class CrowdFundingGoodsView extends LinearLayout {
    public final RelativeLayout topLayout;

    public final ImageView squareImageView;

    public final ImageView wideImageView;

    public final TextView nameView;

    public final TextView priceView;

    public CrowdFundingGoodsView(Context context) {
        this(context, null);
    }

    public CrowdFundingGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topLayout = new RelativeLayout(context);
        squareImageView = new ImageView(context);
        squareImageView.setAdjustViewBounds(true);
        wideImageView = new ImageView(context);
        wideImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams squareParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        squareParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topLayout.addView(squareImageView, squareParams);
        topLayout.addView(wideImageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        addView(topLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        nameView.setMaxLines(2);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceView = new TextView(context);
        addView(priceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The block around the picture, which the adapter sizes and gives its card background.
     */
    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    /**
     * Shows an entry; an entry without sbom information leaves the card empty.
     *
     * @param info      the crowd-funding entry
     * @param hidePrice true to leave the price row out
     */
    public void setData(OpenTestInfoVo info, boolean hidePrice) {
        JSONObject sbom = info == null ? null : info.getOpenTestSbomInfo();
        if (sbom == null) {
            nameView.setText("");
            priceView.setText("");
            priceView.setVisibility(View.GONE);
            squareImageView.setImageDrawable(null);
            wideImageView.setImageDrawable(null);
            return;
        }
        String rootPath = PreferenceHelper.getInstance(getContext())
            .getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
        String photoPath = sbom.getString("photoPath");
        String photoName = sbom.getString("photoName");
        if (photoPath != null && photoName != null) {
            DeviceImageLoader.loadImage(squareImageView, rootPath + photoPath + "428_428_" + photoName,
                DeviceImageLoader.DEFAULT_OPTIONS);
            DeviceImageLoader.loadImage(wideImageView, rootPath + photoPath + photoName,
                DeviceImageLoader.DEFAULT_OPTIONS);
        }
        nameView.setText(sbom.getString("name"));
        String price = sbom.getString("price");
        if (hidePrice || price == null) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(PriceFormatter.formatPrice(price));
        }
    }

    /**
     * Shows the square picture (small cards) or the wide picture (a card across the row).
     */
    public void setImageVisibility(boolean showSquare, boolean showWide) {
        squareImageView.setVisibility(showSquare ? View.VISIBLE : View.GONE);
        wideImageView.setVisibility(showWide ? View.VISIBLE : View.GONE);
    }
}
