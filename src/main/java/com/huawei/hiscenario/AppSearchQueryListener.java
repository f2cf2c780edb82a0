package com.huawei.hiscenario;

import androidx.appcompat.widget.SearchView;

import com.huawei.wisescenario.dialog.application.AppDialog;

/**
 * Filters the app list of the app dialog by the search text.
 */
public class AppSearchQueryListener implements SearchView.OnQueryTextListener {
    public final AppDialog dialog;

    public AppSearchQueryListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        AppDialog.applyFilter(dialog, text);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }
}
