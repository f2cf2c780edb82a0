/*
 * Closes the music selection dialog as soon as the list reports an overscroll by a positive
 * amount. Start and end events are ignored.
 */
package com.huawei.hiscenario;

import com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.huawei.wisescenario.musiclight.dialog.MusicSelDialog;

public class MusicSelOverScrollDismisserAlt implements HwOnOverScrollListener {
    public final MusicSelDialog dialog;

    public MusicSelOverScrollDismisserAlt(MusicSelDialog musicSelDialog) {
        this.dialog = musicSelDialog;
    }

    @Override
    public void onOverScrollEnd() {
    }

    @Override
    public void onOverScrollStart() {
    }

    @Override
    public void onOverScrolled(float amount) {
        // A zero or negative amount leaves the dialog open.
        if (amount > 0.0f) {
            this.dialog.dismiss();
        }
    }
}
