/*
 * Hosts the discovery scene list. onCreateImpl sets the layout and window color, then adds a
 * DiscoverySceneFragment under the tag "mDiscoverySceneFragment" only when no fragment has that
 * tag, so a recreated activity keeps the restored fragment instead of stacking a second one.
 * launchFromBridge is a static entry point that unpacks a parameter map and starts this activity.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.activity.BaseActivity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Discovery main activity.
 */
public class DiscoveryMainActivity extends BaseActivity {

    /**
     * Log instance.
     */
    public static final Logger LOG = LoggerFactory.getLogger(DiscoveryMainActivity.class);

    public FragmentManager fragmentManager;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("DiscoveryMainActivity onCreate");
        setContentView(R.layout.hiscenario_activity_discovery_main);
        SceneWindowStyleUtils.getInstance().update(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background),
                DiscoveryMainActivity.this);
        fragmentManager = getSupportFragmentManager();
        // 判断mDiscoverySceneFragment fragment是否已存在
        if (fragmentManager.findFragmentByTag("mDiscoverySceneFragment") == null) {
            DiscoverySceneFragment mDiscoverySceneFragment = new DiscoverySceneFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.jump_to_discovery, mDiscoverySceneFragment, "mDiscoverySceneFragment").commit();
        }
    }

    /**
     * Static creation.
     *
     * @param param        param object
     * @param callback callback function
     * @return unused marker
     */
    public static Object launchFromBridge(Object param, HiScenario.Callback callback) {
        // The callback is ignored. param must be a Map whose "context", "fromWhere" and "type"
        // entries are cast and forwarded as extras.
        FindBugs.unused(callback);
        Map<String, Object> paramMap = FindBugs.cast(param);
        Context bridgeCxt = FindBugs.cast(paramMap.get("context"));
        String deeplinkFrom = FindBugs.cast(paramMap.get("fromWhere"));
        String type = FindBugs.cast(paramMap.get("type"));
        Intent intent = new Intent(bridgeCxt, DiscoveryMainActivity.class);
        intent.putExtra("fromWhere", deeplinkFrom);
        intent.putExtra("type", type);
        // launch in a new task when the screen is not in normal mode
        if (!new AutoScreenColumn(bridgeCxt).isScreenNormal()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        ActivityLauncher.safeStartActivity(bridgeCxt, intent);
        // The return value is only a marker and carries no result.
        return FindBugs.UNUSED;
    }
}
