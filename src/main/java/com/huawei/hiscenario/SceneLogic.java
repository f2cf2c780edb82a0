package com.huawei.hiscenario;

import android.os.Handler;

import androidx.fragment.app.Fragment;

/**
 * Presenter of the scene create page, holding the page's context weakly and its handler; release
 * drops the messages still queued on that handler when the page is destroyed.
 */
public class SceneLogic extends BaseHandlerPresenter {
    public SceneLogic(Fragment fragment, Handler handler) {
        super(fragment.getContext(), handler);
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
