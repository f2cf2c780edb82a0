package com.huawei.hiscenario;

import android.content.Intent;

/**
 * A page that opens the scene pick dialog and receives the picked scene.
 */
public interface SceneSelectHost {
    /**
     * The dialog's result, under the request code it was opened for.
     */
    void handleManualSelectResult(int requestCode, Intent data);
}
