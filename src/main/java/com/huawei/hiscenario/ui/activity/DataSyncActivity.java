/*
 * Settings screen with one switch that turns scene data sync on or off. The switch starts from the
 * launching intent's boolean extra, and each later toggle is stored in syncEnabled and sent to the
 * server through saveSyncStatus. The response is handled by DataSyncResponseCallback. The title
 * bar's left button goes back and its right button is hidden.
 */
package com.huawei.hiscenario.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.DataSyncResponseCallback;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSyncActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(DataSyncActivity.class);

    /**
     * Mirrors the switch's last user-chosen state; saveSyncStatus reads it as the grant flag.
     */
    public boolean syncEnabled = false;

    public HwSwitch dataSyncSwitch;

    public TextView desc;

    public ImageButton back;

    public ImageButton confirm;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_data_sync);

        int defaultColor = ContextCompat.getColor(this, R.color.hiscenario_color_sub_background);
        SceneWindowStyleUtils.getInstance().applyColor(defaultColor, this);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);

        desc = findViewById(R.id.tv_sp_desc);
        // The description names the host app, so the text is picked by whether this runs inside
        // the smart home app.
        desc.setText(AppUtils.isSmartHomeApp() ?
            R.string.hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smarthome_and_other_app
            : R.string.hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smart_assistant_and_other_app);
        back = mTitleView.getLeftImageButton();
        mTitleView.setTitle(R.string.hiscenario_data_sync);

        back.setOnClickListener(this::onBackClicked);
        confirm = mTitleView.getRightImageButton();
        // No confirm action is needed because every toggle is saved at once.
        confirm.setVisibility(View.GONE);

        this.dataSyncSwitch = findViewById(R.id.data_sync_switch);
        boolean scenarioDataSyncFlag =
            new SafeIntent(getIntent()).getBooleanExtra("scenario_data_sync_flag", false);
        // The initial state is set before the listener is bound, so restoring it does not send a
        // save request on open.
        this.dataSyncSwitch.setChecked(scenarioDataSyncFlag);
        bindSwitchListener();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setChecked(isChecked);
        syncEnabled = isChecked;
        saveSyncStatus();
    }

    public final void bindSwitchListener() {
        dataSyncSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }

    /**
     * Builds the request from syncEnabled alone and enqueues it asynchronously; the call returns
     * before any reply.
     */
    public final void saveSyncStatus() {
        WhetherToDisplaySceneDataSyncTips sceneDataSyncTips =
            new WhetherToDisplaySceneDataSyncTips.WhetherToDisplaySceneDataSyncTipsBuilder()
                .grantFlag(syncEnabled)
                .build();
        NetworkServiceProvider.createNetworkService().saveSceneDataSyncStatus(sceneDataSyncTips)
            .enqueue(new DataSyncResponseCallback());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
