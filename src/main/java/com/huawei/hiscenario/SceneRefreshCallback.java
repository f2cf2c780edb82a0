/*
 * Pull-to-refresh callback for the single-device scene page: a refresh start asks the fragment for
 * device data again and ends the refresh animation after a fixed 500 ms.
 */
package com.huawei.hiscenario;

import android.os.Handler;

import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

public class SceneRefreshCallback implements HwSwipeRefreshLayout.Callback {
    public final SingleDeviceSceneFragment fragment;

    public SceneRefreshCallback(SingleDeviceSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onRefreshStart() {
        SingleDeviceSceneFragment.requestDeviceData(fragment);
        // new Handler() binds to the current thread's Looper, and the 500 ms delay does not wait
        // for the data request to finish.
        new Handler().postDelayed(this::finishRefresh, 500L);
    }

    private void finishRefresh() {
        SingleDeviceSceneFragment.getRefreshLayout(fragment).notifyRefreshStatusEnd();
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public boolean needToWait() {
        return true;
    }
}
