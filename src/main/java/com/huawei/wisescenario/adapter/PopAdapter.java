/*
 * Shows a list of strings as pop-up menu rows and reports taps to an
 * ActionAdapter.ItemClickListener. Each PopViewHolder registers itself as the click handler of its
 * row layout when created. Its onClick reads the adapter's current listener, so a listener set
 * after rows exist still receives later taps.
 */
package com.huawei.wisescenario.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHolder> {
    public ActionAdapter.ItemClickListener itemClickListener;
    /**
     * Held by reference and read on every count and bind; it must be non-null because getItemCount
     * calls size() on it.
     */
    public List<String> list;

    public class PopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HwTextView textView;
        public LinearLayout itemLayout;

        public PopViewHolder(@NonNull View view) {
            super(view);
            this.textView = (HwTextView) view.findViewById(R.id.pop_item_text);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.pop_item);
            this.itemLayout = linearLayout;
            linearLayout.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (PopAdapter.this.itemClickListener != null) {
                // getAdapterPosition() gives the row's current position, which is
                // RecyclerView.NO_POSITION (-1) while a data change is still pending layout, so
                // the listener may receive -1.
                PopAdapter.this.itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public PopAdapter(List<String> items) {
        this.list = items;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    @NonNull
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hiscenario_detail_item_pop_menu, (ViewGroup) null));
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder popViewHolder, int position) {
        String text = this.list.get(position);
        HwTextView hwTextView = popViewHolder.textView;
        // Null or empty strings are shown as empty text, so a recycled row does not keep an
        // earlier label.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        hwTextView.setText(text);
    }

    public void setOnItemClickListener(ActionAdapter.ItemClickListener itemClickListener2) {
        this.itemClickListener = itemClickListener2;
    }
}
