package com.huawei.smarthome.homeskill.security.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List of the security skill pages whose rows each show one text of the given list.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.TextHolder> {
    public final Context context;

    public final List<String> texts;

    public TextRowAdapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f,
            context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TextHolder(textView);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        holder.textView.setText(texts.get(position));
    }

    @Override
    public int getItemCount() {
        return texts == null ? 0 : texts.size();
    }

    /**
     * Holder of one text row.
     */
    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
