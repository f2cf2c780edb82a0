/*
 * Shows the scene list for a single device inside one hosted SingleDeviceSceneFragment. On
 * creation it reads a HiLinkDeviceInfo from the launching intent, sets the title text, window
 * color and cancel button, and asks ScenarioHelper to refresh the device list. It then reuses a
 * fragment found under its class-name tag or adds a new one, giving it the device either way.
 * Activity results are passed on to that fragment.
 */
package com.huawei.wisescenario.fragment.singleitem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.BaseActivity;
import com.huawei.hms.ui.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleDeviceSceneActivity extends BaseActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SingleDeviceSceneActivity.class);

    public HiLinkDeviceInfo deviceInfo;
    public HwTextView mTitleView;
    public ImageButton cancelButton;
    public SingleDeviceSceneFragment sceneFragment;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("scene list onCreate");
        setContentView(R.layout.hiscenario_activity_single_device_scene);
        DensityUtils.initDisplayMode(getWindow());
        Intent intent = getIntent();
        SafeIntent extra = new SafeIntent(intent);
        // If the extra is absent or of another type, deviceInfo stays null and the fragment
        // receives null.
        Serializable device = extra.getSerializableExtra("key_device_info");
        if (device instanceof HiLinkDeviceInfo) {
            deviceInfo = (HiLinkDeviceInfo) device;
        }
        mTitleView = findViewById(R.id.hiscenario_tv_title);
        cancelButton = findViewById(R.id.hiscenario_ib_cancel);
        String titleName = getString(R.string.hiscenario_author_scene_tabitem);
        mTitleView.setText(titleName);
        SceneWindowStyleUtils.getInstance().applyColor(
            ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        ScenarioHelper.refreshDeviceList();
        initListeners();

        // Looked up by the same tag used when adding, so a fragment restored by the
        // FragmentManager is reused rather than a second one added.
        sceneFragment = (SingleDeviceSceneFragment) getSupportFragmentManager()
            .findFragmentByTag(SingleDeviceSceneFragment.class.getName());
        if (sceneFragment == null) {
            sceneFragment = new SingleDeviceSceneFragment(deviceInfo);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // commitNow attaches the fragment before onCreateImpl returns.
            transaction.add(R.id.scene_and_recommend, sceneFragment, sceneFragment.getClass().getName()).commitNow();
        } else {
            // A restored fragment was built without the device, so it is handed over here.
            sceneFragment.deviceInfo = deviceInfo;
        }
    }

    /**
     * The cancel button behaves the same as the back key.
     */
    private void onCancelClicked(View view) {
        onBackPressed();
    }

    public final void initListeners() {
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped if no fragment has been set.
        if (sceneFragment == null) {
            return;
        }
        sceneFragment.onActivityResult(requestCode, resultCode, data);
    }
}
