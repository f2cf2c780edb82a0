/*
 * Turns a list of item names into LanguageItemView rows for a ListView and shapes each row as part
 * of a rounded card. The first row gets top corners, and the last row gets bottom corners and no
 * divider. A lone row gets both sets of corners. In the language type, row 0 is dimmed when the
 * system language is not supported.
 */
package com.huawei.smarthome.mine.language.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.view.LanguageItemView;

import java.util.ArrayList;
import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
    public List<String> items = new ArrayList<>(100);
    public AdapterType adapterType;
    public float disableAlpha = 0.38f;

    public enum AdapterType {
        ADAPTER_TYPE_LANGUAGE,
        ADAPTER_TYPE_COUNTRY
    }

    public LanguageListAdapter(AdapterType adapterType) {
        this.adapterType = adapterType;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        if (items != null && i < items.size()) {
            return items.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // A recycled view that is not a LanguageItemView is returned untouched and is not bound.
        if (view == null) {
            view = new LanguageItemView(AppContextHelper.getAppContext());
        } else if (!(view instanceof LanguageItemView)) {
            return view;
        }
        LanguageItemView languageItemView = (LanguageItemView) view;
        // For an index outside items, the view keeps its previous text and style, and only its
        // alpha is updated below.
        if (items != null && items.size() > i) {
            languageItemView.setItemName(items.get(i));
            languageItemView.applyPlainStyle();
            if (i == items.size() - 1) {
                languageItemView.setDividerVisible(false);
                languageItemView.setCardViewBottomCornerStyle();
            } else {
                languageItemView.setDividerVisible(true);
            }
            if (items.size() == 1) {
                languageItemView.setCardViewTopAndBottomCornerStyle();
            } else if (i == 0) {
                languageItemView.setCardViewTopCornerStyle();
            } else if (i == items.size() - 1) {
                languageItemView.setCardViewBottomCornerStyle();
            } else {
                languageItemView.applyPlainStyle();
            }
        }
        // Alpha is reset to 1.0 in every other case because a recycled row may still carry the
        // dimmed value.
        if (adapterType == AdapterType.ADAPTER_TYPE_LANGUAGE && !CustCommUtil.isSystemLanguageSupported && i == 0) {
            languageItemView.setAlpha(disableAlpha);
        } else {
            languageItemView.setAlpha(1.0f);
        }
        return view;
    }
}
