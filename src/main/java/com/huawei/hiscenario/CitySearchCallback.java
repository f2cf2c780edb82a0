/*
 * Supplies the shared CityListCallback logic with the dialog's search result list and searched
 * adapter. Both are read from the dialog on each call, so the same list code serves search mode.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.CityDialog;

import java.util.List;

/**
 * Cities matching the search text.
 */
public class CitySearchCallback extends CityListCallback {
    public CitySearchCallback(CityDialog dialog) {
        super(dialog);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<String> getCities() {
        return CityDialog.getSearchList(dialog);
    }

    @Override
    public int getListType() {
        // Type 1 tells the shared list code that this is the search list.
        return 1;
    }

    @Override
    public Object getAdapter() {
        return CityDialog.getSearchedAdapter(dialog);
    }
}
