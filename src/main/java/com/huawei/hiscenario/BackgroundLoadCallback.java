package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import cafebabe.ImageLoadCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.ref.WeakReference;

/**
 * Told how the detail screen's background image loaded; on failure the screen gets the default
 * background, as for an unknown colour key.
 */
public class BackgroundLoadCallback implements ImageLoadCallback {
    public static final Logger LOG = LoggerFactory.getLogger(BackgroundLoadCallback.class);

    public final WeakReference<SceneDetailActivity> activityRef;

    public BackgroundLoadCallback(SceneDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess() {
        LOG.debug("background image loaded");
    }

    @Override
    public void onError(Exception error) {
        LOG.error("background image load failed");
        SceneDetailActivity activity = activityRef.get();
        if (activity != null && activity.backgroundImage != null) {
            activity.backgroundImage.setImageResource(R.drawable.hiscenario_bg_4fb4e3);
        }
    }
}
