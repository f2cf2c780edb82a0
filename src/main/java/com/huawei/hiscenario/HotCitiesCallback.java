/*
 * Fills the base callback's hooks with the dialog's recommended cities and their adapter, under
 * list type 0.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.CityDialog;

import java.util.List;

/**
 * Hot cities shown before the user searches.
 */
public class HotCitiesCallback extends CityListCallback {
    public HotCitiesCallback(CityDialog dialog) {
        super(dialog);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<String> getCities() {
        return CityDialog.getRecommendCities(dialog);
    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public Object getAdapter() {
        return CityDialog.getRecommendAdapter(dialog);
    }
}
