package com.huawei.hiscenario;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;
import com.huawei.wisescenario.dialog.map.view.MapListView;

/**
 * Places found by a search of the navigation map dialog: they fill the dialog's place list. A text
 * search (fromQuery) lists them as found; a search around the pin puts the pin's place first and
 * selects it.
 */
public class PoiListener implements PoiSearch.OnPoiSearchListener {
    public final AutoNavigationMapDialog dialog;

    public final boolean fromQuery;

    public final MapListView.MapItem firstItem;

    public PoiListener(AutoNavigationMapDialog dialog, boolean fromQuery, MapListView.MapItem firstItem) {
        this.dialog = dialog;
        this.fromQuery = fromQuery;
        this.firstItem = firstItem;
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
            AutoNavigationMapDialog.LOG.error("poi search failed, code={}", code);
            return;
        }
        AutoNavigationMapDialog.getMapListView(dialog).setPoiResults(result.getPois(), fromQuery, firstItem);
    }
}
