package com.huawei.perrier.ota.fiji.touchsettings;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Base of the touch settings pages: while the page is shown, onTimerTick runs every
 * getTimerPeriod() seconds on the main thread.
 */
public abstract class TouchSettingsBaseFragment extends Fragment {
    private static final long MILLIS_PER_SECOND = 1000L;

    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            onTimerTick();
            mTimerHandler.postDelayed(this, getTimerPeriod() * MILLIS_PER_SECOND);
        }
    };

    /**
     * Seconds between two ticks.
     */
    public abstract int getTimerPeriod();

    public abstract void onTimerTick();

    @Override
    public void onResume() {
        super.onResume();
        mTimerHandler.removeCallbacks(mTimerTask);
        mTimerHandler.postDelayed(mTimerTask, getTimerPeriod() * MILLIS_PER_SECOND);
    }

    @Override
    public void onPause() {
        mTimerHandler.removeCallbacks(mTimerTask);
        super.onPause();
    }
}
