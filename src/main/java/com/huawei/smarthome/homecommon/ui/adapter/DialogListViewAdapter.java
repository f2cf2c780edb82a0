/*
 * Binds a list of strings to DialogListItemView rows for a list view, with an optional boolean
 * array marking which rows are available. Callers fill the public items list and itemAvailable
 * array directly. getView writes each row's text and, when availability covers that row, dims
 * unavailable rows to 40% alpha and shows their detail image. isEnabled reports those rows as
 * disabled so they cannot be clicked.
 */
package com.huawei.smarthome.homecommon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import cafebabe.AppLogger;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.homecommon.ui.view.DialogListItemView;

import java.util.ArrayList;
import java.util.List;

public class DialogListViewAdapter extends BaseAdapter {
    public static final String logTag = DialogListViewAdapter.class.getSimpleName();

    public List<String> items = new ArrayList<>();

    /**
     * Indexed like items; a null array, or a position past its end, counts as available in
     * isEnabled and gets no alpha, detail or divider styling in getView.
     */
    public boolean[] itemAvailable;

    public DialogListViewAdapter(@NonNull Context context) {
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int pos) {
        String item = "";
        // Negative or out-of-range positions yield an empty string rather than throwing.
        if (pos >= 0 && items != null && pos < items.size()) {
            item = items.get(pos);
        }
        return item;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row is built from the application context only when the list view supplies no
        // recycled view.
        if (view == null) {
            view = new DialogListItemView(AppContextHelper.getAppContext());
        }
        if (position < 0) {
            return view;
        }
        DialogListItemView dialogView = null;
        if (view instanceof DialogListItemView) {
            dialogView = (DialogListItemView) view;
        }
        if (items != null && items.size() > position) {
            String item = items.get(position);
            if (item == null) {
                return view;
            }
            if (dialogView == null) {
                return view;
            }
            dialogView.setItemName(item);
            // Styling runs only when itemAvailable has an entry for this row, so a recycled view
            // otherwise keeps whatever alpha, detail image and divider it last showed.
            if (itemAvailable != null && itemAvailable.length > position) {
                if (!itemAvailable[position]) {
                    dialogView.setTextAlpha(0.4f);
                    dialogView.setDetailImageVisibility(View.VISIBLE);
                    AppLogger.info(true, logTag, new Object[] {"unavailable position is ", position});
                } else {
                    dialogView.setTextAlpha(1f);
                    dialogView.setDetailImageVisibility(View.GONE);
                    AppLogger.info(true, logTag, new Object[] {"available position is ", position});
                }
                // The first row hides its divider and is marked tip-bottom; every later row shows
                // a divider.
                if (position > 0) {
                    dialogView.setDividerVisibility(View.VISIBLE);
                    dialogView.setTipBottom(false);
                } else {
                    dialogView.setDividerVisibility(View.GONE);
                    dialogView.setTipBottom(true);
                }
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        if (itemAvailable != null && itemAvailable.length > position) {
            // Example: with itemAvailable {true, false}, position 1 returns false, while position
            // 2 falls through to the base check.
            return itemAvailable[position] && super.isEnabled(position);
        } else {
            return super.isEnabled(position);
        }
    }
}
