/*
 * Common base for the scenario activities. It ends any activity created outside a supported region
 * before subclass setup runs. It hides the keyboard when a touch lands outside a focused
 * HwEditText. On finish it removes the activity from the tracked activity stack. When the base
 * context is attached, it applies a host-supplied context or locale.
 */
package com.huawei.hiscenario.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.uikit.hwedittext.widget.HwEditText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 所有子类，专注处理自己的业务即可.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final Logger LOG = LoggerFactory.getLogger(BaseActivity.class);

    @CallSuper
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!HiScenario.INSTANCE.isSupportedRegion()) {
            finish();
            return;
        }
        onCreateImpl(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handleResult = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && view instanceof HwEditText) {
                // Example: an edit text at (100, 200) sized 300 × 50 has bounds 100..400 by
                // 200..250. A touch at (50, 220), or exactly at x = 100, counts as outside because
                // the checks are strict.
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                if (!(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom)) {
                    handleResult = true;
                }
            }
            if (handleResult) {
                ScenarioUtils.hideKeyboard(view, this);
            }
        }
        // The event always reaches super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // This also runs when onCreate finishes an activity in an unsupported region.
        HiScenario.INSTANCE.getActivityLifeCycleCallbacks().activityStack.removeLastOccurrence(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A host ContextHelper takes priority: its returned context replaces newBase and that
        // context's configuration is re-applied. Only when there is no helper is the HiScenario
        // locale set on newBase's configuration. With neither, newBase is used unchanged.
        if (HiScenario.INSTANCE.getContextHelper() != null) {
            Context configurationContext = HiScenario.INSTANCE.getContextHelper()
                .attachBaseContext(newBase);
            Resources resources = configurationContext.getResources();
            Configuration configuration = resources.getConfiguration();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            newBase = configurationContext;
        } else if (HiScenario.INSTANCE.getLocale() != null) {
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(HiScenario.INSTANCE.getLocale());
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.attachBaseContext(newBase);
    }
}
