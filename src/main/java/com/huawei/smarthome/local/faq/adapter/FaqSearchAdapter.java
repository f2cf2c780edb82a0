/*
 * Shows FAQ search hits as title rows with a divider between them. Callers set hitsList directly.
 * getView reuses row views through a cached holder, fills each title from the hit's highlight data
 * and hides the divider under the last row.
 */
package com.huawei.smarthome.local.faq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqSearchResponse;

import java.util.List;

/**
 * Adapter for FAQ search results
 */
public class FaqSearchAdapter extends BaseAdapter {
    public static final String TAG = FaqSearchAdapter.class.getSimpleName();

    public Context context;

    /**
     * Hits shown in list order; null counts as an empty list.
     */
    public List<FaqSearchResponse.ResponseData.Data.Hits.SubHits> hitsList;

    /**
     * constructor
     *
     * @param context context
     */
    public FaqSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (hitsList == null) {
            return 0;
        } else {
            return hitsList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end of the list or when no list has been set.
        if (hitsList != null && position < hitsList.size()) {
            return hitsList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = inflater.inflate(R.layout.faq_sdk_search_item_layout, null);
            holder.titleView = convertView.findViewById(R.id.tv_search_title);
            holder.dividerView = convertView.findViewById(R.id.service_network_split_line);
            convertView.setTag(holder);
        } else if (convertView.getTag() instanceof SearchViewHolder) {
            holder = (SearchViewHolder) convertView.getTag();
        } else {
            // A recycled view without a SearchViewHolder tag gets an empty holder, so its title
            // and divider stay as they were and only errors are logged.
            holder = new SearchViewHolder();
            AppLogger.error(true, TAG, new Object[] {"getTag exception"});
        }

        if (hitsList != null && hitsList.size() > position) {
            FaqSearchResponse.ResponseData.Data.Hits.SubHits subHits = hitsList.get(position);
            if (holder.titleView != null) {
                // Clears the title first, so a recycled row never keeps the previous hit's text
                // when this hit has no usable title.
                holder.titleView.setText("");
            }
            if (subHits != null && subHits.getHighLight() != null) {
                // Prefers the highlighted title. When that is empty, it falls back to the entry at
                // index 1 of the titles list, which needs at least two entries; a list with one
                // title leaves the row blank and logs an error.
                if (holder.titleView != null && !TextUtils.isEmpty(subHits.getHighLight().getHighLightTitle())) {
                    holder.titleView.setText(subHits.getHighLight().getHighLightTitle());
                } else if (subHits.getHighLight().getTitles() != null && subHits.getHighLight().getTitles().size() > 1
                    && holder.titleView != null) {
                    AppLogger.warn(true, TAG, new Object[] {"has not highlight title"});
                    holder.titleView.setText((CharSequence) subHits.getHighLight().getTitles().get(1));
                } else {
                    AppLogger.error(true, TAG, new Object[] {"getView exception"});
                }
            }
            if (holder.dividerView != null) {
                // The last row hides its divider with INVISIBLE, which keeps its space, so every
                // row keeps the same height; with 5 hits, only position 4 hides it.
                holder.dividerView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * view holder
     */
    public static class SearchViewHolder {
        public TextView titleView;

        public View dividerView;
    }
}
