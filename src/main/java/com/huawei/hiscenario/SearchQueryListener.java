package com.huawei.hiscenario;

import androidx.appcompat.widget.SearchView;

import com.huawei.wisescenario.dialog.LocalAppDialog;

/**
 * Filters the app list of the local app dialog by the search text; no filtering happens before
 * the list is built.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LocalAppDialog dialog;

    public SearchQueryListener(LocalAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        LocalAppDialog.AppListAdapter adapter = LocalAppDialog.getAdapter(dialog);
        if (adapter == null || LocalAppDialog.isLoading(dialog)) {
            return false;
        }
        adapter.setSearchText(text);
        adapter.getFilter().filter(text);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }
}
