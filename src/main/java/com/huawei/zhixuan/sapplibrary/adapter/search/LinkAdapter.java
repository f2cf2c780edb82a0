/*
 * Shows search suggestion words as rows that together look like one card. Each word is shown as
 * legacy-mode HTML on API 24 and newer, and as plain text on older versions. The row's background
 * and divider depend on its position, and each row gets a LinkClickListener built from this
 * adapter and the row index.
 */
package com.huawei.zhixuan.sapplibrary.adapter.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LinkClickListener;

import com.huawei.zhixuan.sapplibrary.R;

import java.util.List;

/**
 * 搜索框联想词列表适配器。
 */
public class LinkAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor; entries may hold HTML markup, which is parsed on
     * API 24 and newer.
     */
    public List<String> words;

    public Context mContext;

    public OnItemClickListener listener;

    public LinkAdapter(@NonNull Context context, List<String> words) {
        this.words = words;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int itemIndex) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null list or an out-of-range index leaves the holder's views as they were.
        if (words == null || itemIndex < 0 || itemIndex >= words.size()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.text.setText(Html.fromHtml(words.get(itemIndex), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.text.setText(words.get(itemIndex));
        }

        // Background shape depends on where the row sits: one combined card for a single row,
        // header, footer, or middle. The divider is hidden on the last row and reset to visible on
        // header and middle rows because holders are recycled.
        if (words.size() == 1) {
            holder.container.setBackgroundResource(R.drawable.shape_card_one_data_bg);
            holder.divider.setVisibility(View.GONE);
        } else if (itemIndex == 0) {
            holder.container.setBackgroundResource(R.drawable.shape_card_header);
            holder.divider.setVisibility(View.VISIBLE);
        } else if (itemIndex == words.size() - 1) {
            holder.container.setBackgroundResource(R.drawable.shape_card_footer);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.container.setBackgroundResource(R.drawable.shape_card_content);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Each bind creates a new listener that holds the index as it was at bind time.
        holder.container.setOnClickListener(new LinkClickListener(this, itemIndex));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.link_words_item, viewGroup, false);
        return new ViewHolder(view, null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public RelativeLayout container;

        public View divider;

        public ViewHolder(View itemView,
            LinkClickListener listener) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.link_search_itemtv);
            // The container gets both the position-based background and the click listener.
            container = (RelativeLayout) itemView.findViewById(R.id.link_item_view_rl);
            divider = itemView.findViewById(R.id.item_divider);
        }
    }

    /**
     * 对外暴露的接口，用于传递用户选择的内容。
     */
    public interface OnItemClickListener {
        /**
         * 用户选择的自动联想的内容。
         *
         * @param position 被点击的位置
         */
        void onItemClick(int position);
    }
}
