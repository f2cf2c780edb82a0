/*
 * Forwards search-box text to the music selection dialog with a flag that tells a typed change
 * apart from a submit. Returning false from both methods lets the SearchView also run its own
 * default handling.
 */
package com.huawei.hiscenario;

import androidx.appcompat.widget.SearchView;

import com.huawei.wisescenario.musiclight.dialog.MusicSelDialog;

public class MusicSelQueryTextListener implements SearchView.OnQueryTextListener {
    public final MusicSelDialog dialog;

    public MusicSelQueryTextListener(MusicSelDialog musicSelDialog) {
        this.dialog = musicSelDialog;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        MusicSelDialog.onSearchTextChanged(this.dialog, query, false);
        // 8 is View.GONE; each typed change hides the no-results layout, while a submit leaves it
        // as it is.
        MusicSelDialog.getNoResultLayout(this.dialog).setVisibility(8);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        MusicSelDialog.onSearchTextChanged(this.dialog, query, true);
        return false;
    }
}
