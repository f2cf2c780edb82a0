/*
 * Adapter for a ListView of supported speaker languages, with a check icon marking the row at
 * selectedPosition. Callers fill items and selectedPosition directly. getView either inflates a
 * row with a LanguageViewHolder in its tag or reuses a recycled row, then sets the check state.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.SpeakerLanguageInfo;

import com.huawei.smarthome.devicecontrolh5.R;

import java.util.List;

/**
 * 支持的语言列表适配器
 *
 */
public class SelectLanguageAdapter extends BaseAdapter {
    public static final String logTag = SelectLanguageAdapter.class.getSimpleName();

    public LayoutInflater inflater;

    public List<SpeakerLanguageInfo> items;

    /**
     * -1 matches no row, so no check icon is selected.
     */
    public int selectedPosition = -1;

    public String selectedLanguage;

    public SelectLanguageAdapter(Context context) {
        // With a null context the inflater stays null, and inflating a new row then throws.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public SpeakerLanguageInfo getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LanguageViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_select_language_item, parent, false);
            holder = new LanguageViewHolder();
            holder.title = view.findViewById(R.id.tv_language_title);
            holder.checkIcon = view.findViewById(R.id.img_selected_language);
            view.setTag(holder);
        }
        // A view whose tag is not a LanguageViewHolder is returned as it is, without binding.
        Object tag = view.getTag();
        if (tag instanceof LanguageViewHolder) {
            holder = (LanguageViewHolder) tag;
        } else {
            return view;
        }
        SpeakerLanguageInfo languageInfo = getItem(position);
        if (languageInfo != null) {
            // When an item exists, its title text is set to null, so the row shows no title.
            holder.title.setText(null);
        }
        // At most one row is selected, and the explicit false clears the checked state that a
        // recycled row may carry.
        if (selectedPosition == position) {
            holder.checkIcon.setSelected(true);
        } else {
            holder.checkIcon.setSelected(false);
        }
        return view;
    }

    public static class LanguageViewHolder {
        public TextView title;

        public ImageView checkIcon;
    }
}
