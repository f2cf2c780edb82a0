/*
 * Base for deep-link handlers that run inside DeepLinkActivity: scene-detail links go to that
 * activity's page jumper, with a bundle tagging where the jump came from.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.deeplink.DeepLinkActivity;
import com.huawei.hiscenario.deeplink.PageJumperHelper;

public abstract class DeepLinkActivityHandler extends DeepLinkHandler {
    public static PageJumperHelper getPageJumperHelper(@NonNull Activity activity) {
        // The activity passed in must be a DeepLinkActivity for this cast to work.
        return ((DeepLinkActivity) FindBugs.cast(activity)).mPageJumperHelper;
    }

    @Override
    public boolean handleSceneDetail(String sceneId, String tabName, @NonNull Activity activity) {
        Bundle sceneBundle = new Bundle();
        // The "from" extra carries getSource(), so the detail page can tell the entry point.
        sceneBundle.putString("from", getSource());
        getPageJumperHelper(activity).handleSceneDetailJump(sceneId, tabName, sceneBundle);
        return false;
    }
}
