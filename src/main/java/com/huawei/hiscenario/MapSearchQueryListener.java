/*
 * Forwards text from a map search view to the map dialog's point-of-interest search, through the
 * MapSearchDialogListener registered on the view. Submitting and typing issue the same request
 * with the same flag, so every text change starts a search. Both handlers return false, leaving
 * the search view's default handling in place.
 */
package com.huawei.hiscenario;

import androidx.appcompat.widget.SearchView;

import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;
import com.huawei.wisescenario.dialog.map.view.MapSearchView;

public class MapSearchQueryListener implements SearchView.OnQueryTextListener {
    public final MapSearchView mapSearchView;

    public MapSearchQueryListener(MapSearchView mapSearchView2) {
        this.mapSearchView = mapSearchView2;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        if (MapSearchView.getQueryTextListener(this.mapSearchView) != null) {
            MapSearchDialogListener mapSearchDialogListener = (MapSearchDialogListener) MapSearchView.getQueryTextListener(this.mapSearchView);
            AutoNavigationMapDialog.requestPoiSearch(mapSearchDialogListener.dialog, query, true, null);
        }
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String query) {
        // With no listener registered on the view, the text change is ignored.
        if (MapSearchView.getQueryTextListener(this.mapSearchView) != null) {
            MapSearchDialogListener mapSearchDialogListener = (MapSearchDialogListener) MapSearchView.getQueryTextListener(this.mapSearchView);
            AutoNavigationMapDialog.requestPoiSearch(mapSearchDialogListener.dialog, query, true, null);
            return false;
        }
        return false;
    }
}
