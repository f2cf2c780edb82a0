package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;
import com.huawei.wisescenario.dialog.map.view.MapSearchView;

/**
 * The query listener of a map search view inside the navigation map dialog: the search view's
 * text is searched in that dialog.
 */
public class MapSearchDialogListener implements MapSearchView.QueryTextListener {
    public final AutoNavigationMapDialog dialog;

    public MapSearchDialogListener(AutoNavigationMapDialog dialog) {
        this.dialog = dialog;
    }
}
