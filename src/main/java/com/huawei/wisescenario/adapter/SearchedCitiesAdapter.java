/*
 * Lists city name strings, each bound into the tv_city text view of the search-result row layout.
 */
package com.huawei.wisescenario.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;

import java.util.List;

public class SearchedCitiesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchedCitiesAdapter(@Nullable List<String> list) {
        super(R.layout.hiscenario_layout_recyclerview_search_cities, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String city) {
        // The string is set as-is; null or empty city names are not replaced here.
        baseViewHolder.setText(R.id.tv_city, city);
    }
}
