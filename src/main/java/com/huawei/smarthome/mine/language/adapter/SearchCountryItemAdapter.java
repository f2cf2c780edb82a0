/*
 * Binds country search results to LanguageItemView rows in a RecyclerView. It colors the part of
 * each name that matches the search keyword and checks the row at selectedPosition. updateData
 * swaps the list, keyword and selection and rebinds every row. onBindViewHolder shapes card
 * corners and dividers, then attaches a CountryItemClickListener carrying the row's position and
 * text. Horizontal padding computed in the constructor is applied only on the wider screen types.
 */
package com.huawei.smarthome.mine.language.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.CountryItemClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.R;
import com.huawei.smarthome.view.LanguageItemView;

import java.util.List;
import java.util.Locale;

public class SearchCountryItemAdapter extends RecyclerView.Adapter {
    public List<String> countries;
    public CountryClickListener clickListener;
    /**
     * -1 matches no position, so no row is checked until updateData passes a selection.
     */
    public int selectedPosition = -1;
    public Context context;
    public String keyword;
    public int itemPadding;
    public String columnsType;

    public void updateData(List<String> countries, String keyword, int selectPos) {
        this.countries = countries;
        this.keyword = keyword;
        this.selectedPosition = selectPos;
        notifyDataSetChanged();
    }

    public SearchCountryItemAdapter(Context context) {
        this.context = context;
        columnsType = DeviceLayoutUtils.getScreenType(context);
        // Example: on pad_land the default is 24 dp, so the padding is 24 - 12 = 12 dp converted
        // to px. On other screen types it is 12 - 12 = 0 dp.
        int itemPaddingDpDefault = 12;
        if (TextUtils.equals(columnsType, "pad_land") || TextUtils.equals(columnsType, "pad_port") ||
            TextUtils.equals(columnsType, "big_phone")) {
            itemPaddingDpDefault = 24;
        } else {
            AppLogger.info(true, "SearchCountryItemAdapter", "use default itemPadding");
        }
        int detailTextPadding = itemPaddingDpDefault - 12;
        itemPadding = DeviceLayoutUtils.dpToPxWithContext(context, (float) detailTextPadding);
        AppLogger.info(true, "SearchCountryItemAdapter", "search result mItemPadding = ", itemPadding,
            ", mColumnsType = ", columnsType);
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder == null) {
            return;
        }
        String content = "";
        if (countries != null && position >= 0 && position < getItemCount()) {
            content = countries.get(position);
        }
        // An empty or out-of-range entry returns early, and the holder keeps showing whatever it
        // was last bound to.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        itemViewHolder.languageItemView.applyPlainStyle();
        boolean isLastItem = (countries != null) && (position == countries.size() - 1);
        if (isLastItem) {
            itemViewHolder.languageItemView.setDividerVisible(false);
            itemViewHolder.languageItemView.setCardViewBottomCornerStyle();
        } else {
            itemViewHolder.languageItemView.setDividerVisible(true);
        }
        setDivideLineMode(itemViewHolder, position);

        SpannableString spanStr = getSpannable(context, content, keyword);
        itemViewHolder.languageItemView.setItemNameSpannable(spanStr);
        // Both branches set the check state because holders are reused across positions.
        if (selectedPosition == position) {
            itemViewHolder.languageItemView.setChecked(true);
        } else {
            itemViewHolder.languageItemView.setChecked(false);
        }
        // Padding is set only here, so on normal and pad_small the item view keeps whatever
        // padding it already had.
        if (!(TextUtils.equals(columnsType, "normal") || TextUtils.equals(columnsType, "pad_small"))) {
            itemViewHolder.itemView.setPadding(itemPadding, 0, itemPadding, 0);
        }

        // add click listener
        itemViewHolder.languageItemView.setOnClickListener(new CountryItemClickListener(this, position, content));
    }

    private void setDivideLineMode(ItemViewHolder itemViewHolder, int position) {
        if (countries == null) {
            AppLogger.warn(true, "SearchCountryItemAdapter", "setDivideLineMode mSearchCountry is null");
            return;
        }
        if (countries.size() == 1) {
            itemViewHolder.languageItemView.setCardViewTopAndBottomCornerStyle();
        } else if (position == 0) {
            itemViewHolder.languageItemView.setCardViewTopCornerStyle();
        } else if (position == countries.size() - 1) {
            itemViewHolder.languageItemView.setCardViewBottomCornerStyle();
        } else {
            itemViewHolder.languageItemView.applyPlainStyle();
        }
    }

    private static SpannableString getSpannable(Context context, String content, String keyword) {
        SpannableString spanStr = new SpannableString(content);
        // Both sides are lowercased with Locale.ENGLISH, so the match ignores case the same way
        // under any device locale. Only the first match is colored.
        int index = content.toLowerCase(Locale.ENGLISH).indexOf(keyword.toLowerCase(Locale.ENGLISH));
        int length = keyword.length();

        int end = index + length;
        // Example: content China and keyword hi give index 1 and end 3, so characters 1 and 2 are
        // colored. An empty keyword gives index 0 and end 0, so nothing is colored, and no match
        // gives -1.
        if (index == -1 || end <= 0) {
            return spanStr;
        }
        SharedHelpers.setColorSpan(ContextCompat.getColor(context, R.color.emui_functional_blue), spanStr, index, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built with the application context rather than the parent view's context.
        LanguageItemView v = new LanguageItemView(AppContextHelper.getAppContext());
        return new ItemViewHolder(v);
    }

    public interface CountryClickListener {
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LanguageItemView languageItemView;

        public ItemViewHolder(LanguageItemView itemView) {
            super(itemView);
            languageItemView = itemView;
        }
    }
}
