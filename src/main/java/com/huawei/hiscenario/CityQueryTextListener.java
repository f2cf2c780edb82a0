package com.huawei.hiscenario;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.huawei.wisescenario.dialog.CityDialog;

/**
 * Search box of the city dialog: text switches to the search results and queries the cities;
 * clearing it goes back to the hot cities.
 */
public class CityQueryTextListener implements SearchView.OnQueryTextListener {
    public final CityDialog dialog;

    public CityQueryTextListener(CityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        if (TextUtils.isEmpty(text)) {
            CityDialog.switchSearchMode(dialog, false);
            return false;
        }
        CityDialog.switchSearchMode(dialog, true);
        CityDialog.searchCities(dialog, text);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }
}
