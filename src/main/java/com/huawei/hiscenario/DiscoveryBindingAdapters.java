/*
 * Data-binding adapters that the discovery card layouts call to fill image views and counter text.
 * A value that is exactly "#RRGGBB" is drawn as a solid color. Any other value is loaded as an
 * image through ImageLoader with Picasso priorities. Card-based adapters choose which
 * IDiscoveryCard field to show and fall back or return early on null, then share loadImage for
 * placeholders and tags.
 */
package com.huawei.hiscenario;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.squareup.picasso.Picasso;

/**
 * 這些BindingAdapter設置在xml中
 */

public class DiscoveryBindingAdapters {

    /**
     * An ImageView whose tag equals this Character loads at LOW priority instead of NORMAL.
     * Character.equals only matches a Character, so a String tag "1" does not count.
     */
    public static final Character lowPriorityTag = '1';

    /**
     * 發現卡片背景綁定適配器
     */
    @BindingAdapter("loadImageWithType")
    public static void loadCardBackground(ImageView view, IDiscoveryCard card) {
        String type = card.getBackground();
        // A card with no background leaves the view as it is.
        if (type != null) {
            loadImage(view, type, card, "discovery");
        }
    }

    /**
     * 發現卡片背景綁定適配器
     */
    @BindingAdapter({"loadImageWithTypeTag_card", "loadImageWithTypeTag_tag"})
    public static void loadCardImageWithTag(ImageView view, IDiscoveryCard card, String tag) {
        String type = card.getBackground();
        if (type == null) {
            return;
        }
        // A null tag is replaced by "discovery" inside loadImage.
        loadImage(view, type, card, tag);
    }

    /**
     * 加載圖片綁定適配器
     */
    @BindingAdapter({"loadImageWithTag_src", "loadImageWithTag_tag"})
    public static void loadImageWithTag(ImageView imageView, String imgUrl, String tag) {
        if (imgUrl == null) {
            return;
        }
        // Only the 7-character form counts as a color. A 9-character "#AARRGGBB" value falls
        // through to the image loader.
        if (imgUrl.startsWith("#") && imgUrl.length() == 7) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(imgUrl));
            imageView.setImageDrawable(colorDrawable);
        } else {
            ImageLoader.loadWithTag(imgUrl, imageView, (tag == null ? "discovery" : tag),
                    (lowPriorityTag.equals(imageView.getTag()) ? Picasso.Priority.LOW : Picasso.Priority.NORMAL));
        }
    }

    /**
     * 發現卡片背景向下綁定適配器
     */
    @BindingAdapter("loadImageBackGroundDown")
    public static void loadBackgroundDown(ImageView view, IDiscoveryCard card) {
        // The down image falls back to the main background, and the view is left untouched only
        // when both are null.
        String backGroundDown = card.getBackgroundDown();
        if (backGroundDown == null) {
            backGroundDown = card.getBackground();
            if (backGroundDown == null) {
                return;
            }
        }

        loadImage(view, backGroundDown, card, "discovery");
    }

    /**
     * 發現卡片背景向上綁定適配器
     */
    @BindingAdapter("loadImageBackGroundUp")
    public static void loadBackgroundUp(ImageView view, IDiscoveryCard card) {
        String backGroundUp = card.getBackgroundUp();
        if (backGroundUp == null) {
            // A missing up image is replaced by a fully transparent drawable, so a recycled view
            // does not keep the previous card's picture.
            view.setImageDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            return;
        }
        loadImage(view, backGroundUp, card, "discovery");
    }

    /**
     * 加載URL圖片綁定適配器
     */
    @BindingAdapter("loadImageWithoutTag")
    public static void loadImageUrl(ImageView imageView, String imgUrl) {
        if (imgUrl == null) {
            return;
        }
        if (imgUrl.startsWith("#") && imgUrl.length() == 7) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(imgUrl));
            imageView.setImageDrawable(colorDrawable);
        } else {
            // Loads at HIGH priority, with no tag and no placeholder, unlike the tagged loaders.
            ImageLoader.loadImage(imgUrl, imageView, Picasso.Priority.HIGH);
        }
    }

    /**
     * 設置由計數器綁定的文本。
     *
     * @param textView 活動文本視圖。
     * @param content  由計數器從數據綁定的文本內容。
     */
    @BindingAdapter("setTextFromLong")
    public static void setLongText(TextView textView, long content) {
        String countNumber = ScenarioUtils.formatCount(content);
        textView.setText(countNumber);
    }

    /**
     * Shared by the card adapters. It draws a color, or loads a URL with a placeholder sized to
     * the card and a tag that defaults to "discovery".
     */
    public static void loadImage(ImageView view, String backGroundDown, IDiscoveryCard grid, String tag) {
        if (backGroundDown.startsWith("#") && backGroundDown.length() == 7) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(backGroundDown));
            view.setImageDrawable(colorDrawable);
        } else {
            int placeHolderId = R.drawable.hiscenario_ic_discovery_placeholder_full;
            // Cards with view id 3 get the half-size placeholder, and all others get the full one.
            if (grid.getViewId() == 3) {
                placeHolderId = R.drawable.hiscenario_ic_discovery_placeholder_half;
            }

            ImageLoader.loadWithPlaceholder(backGroundDown, view, placeHolderId, (tag == null ? "discovery" : tag),
                    (lowPriorityTag.equals(view.getTag()) ? Picasso.Priority.LOW : Picasso.Priority.NORMAL));
        }
    }
}
