/*
 * Hosts a single ScenarioFragment and, when asked, switches it to a given page. startFromParams is
 * the map-based entry point and passes "fromWhere" and "type" as extras. startWithPage sets
 * "forceSwitch" and "pageIndex". onCreateImpl reads those extras, then setupScenarioFragment
 * attaches the fragment (or reuses one already restored under its tag). When forceSwitch is set,
 * it posts the page jump.
 */
package com.huawei.hiscenario.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.activity.BaseActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiscenarioMainActivity extends BaseActivity {
    public static final Logger LOG = LoggerFactory.getLogger(HiscenarioMainActivity.class);

    /**
     * Target page for ScenarioFragment.jumpToScenePage. It defaults to 0 when the extra is absent.
     */
    public int pageIndex;
    /**
     * True only when the activity was started through startWithPage. In that case the page jump is
     * scheduled.
     */
    public boolean forceSwitch;
    public FragmentManager fragmentManager;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("HiscenarioMainActivity onCreate");
        setContentView(R.layout.hiscenario_activity_hiscenario_vassistant);
        SceneWindowStyleUtils
            .getInstance()
            .applyWindowColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        SafeIntent safeIntent = new SafeIntent(getIntent());
        forceSwitch = safeIntent.getBooleanExtra("forceSwitch", false);
        pageIndex = safeIntent.getIntExtra("pageIndex", 0);
        setupScenarioFragment();
    }

    public final void setupScenarioFragment() {
        fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by tag so that a recreated activity reuses the restored
        // fragment instead of adding a second one.
        Fragment mScenarioFragment = fragmentManager.findFragmentByTag("mScenarioFragment");
        if (mScenarioFragment == null) {
            mScenarioFragment = new ScenarioFragment();
            fragmentManager.beginTransaction().add(R.id.jump_to_hiscenario, mScenarioFragment, "mScenarioFragment")
                           .commit();
        }
        if (forceSwitch) {
            // commit() is asynchronous, so the fragment is not attached right away. The jump is
            // posted to run 200 ms later.
            new Handler().postDelayed(this::jumpToScenePage, 200);
        }
    }

    private void jumpToScenePage() {
        ScenarioFragment.jumpToScenePage(pageIndex);
    }

    /**
     * param must be a Map holding a "context", a "fromWhere" string and a "type" string. callback
     * is ignored, and FindBugs.UNUSED is returned to fit the Object-returning entry signature. The
     * "fromWhere" and "type" extras are not read anywhere in this class.
     */
    public static Object startFromParams(Object param, HiScenario.Callback callback) {
        FindBugs.unused(callback);
        Map<?, ?> map = (Map<?, ?>) FindBugs.cast(param);
        Context context = (Context) FindBugs.cast(map.get("context"));
        String fromWhere = (String) FindBugs.cast(map.get("fromWhere"));
        String type = (String) FindBugs.cast(map.get("type"));
        Intent intent = new Intent(context, HiscenarioMainActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("type", type);
        // The fixed launch flags are added only when AutoScreenColumn reports that the screen is
        // not normal. startWithPage adds the same flags unconditionally.
        if (!new AutoScreenColumn(context).isScreenNormal()) {
            intent.addFlags(335544320);
        }
        ActivityLauncher.safeStartActivity(context, intent);
        return FindBugs.UNUSED;
    }

    public static void startWithPage(@NonNull Context context, int pageIndex) {
        Intent intent = new Intent(context, HiscenarioMainActivity.class);
        intent.addFlags(335544320);
        intent.putExtra("forceSwitch", true);
        intent.putExtra("pageIndex", pageIndex);
        ActivityLauncher.safeStartActivity(context, intent);
    }


}
