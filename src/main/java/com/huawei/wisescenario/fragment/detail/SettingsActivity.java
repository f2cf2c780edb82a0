/*
 * Shows a scenario's settings screen and hands back whether the scenario should appear on the home
 * page. initView reads the flag, scene type and scenario id from the launching intent. The
 * home-page switch listener keeps addHomePageFlag in step with the switch and refuses the change
 * for types other than 0 and 1. onBackPressed returns the flag with result code 5000, and onResume
 * and onPause report page start and end times with a hashed scenario id.
 */
package com.huawei.wisescenario.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.fragment.detail.widgets.DoubleLineSwitchButtonListItem;
import com.huawei.wisescenario.fragment.detail.widgets.SingleLineSwitchButtonListItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SettingsActivity.class);

    /**
     * Home-page choice sent back to the caller; it is forced to false when the scene type is
     * unsupported.
     */
    public boolean addHomePageFlag = false;

    /**
     * Stays -1 when the intent carries no type, and -1 counts as unsupported.
     */
    public int sceneType = -1;

    public String mScenarioId;

    public SingleLineSwitchButtonListItem homepageSwitch;

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        LOG.debug("onCreate()");

        final int color = ContextCompat.getColor(this, R.color.hiscenario_color_sub_background);
        // Applies the sub-background colour to the window before the layout is set.
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(color, this);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.hiscenario_settings);

        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        mTitleView.setTitle(R.string.hiscenario_settings);

        mTitleView.getLeftImageButton().setOnClickListener(this::onBackClick);

        homepageSwitch = findViewById(R.id.homepage_display);
        homepageSwitch.switchButton.setOnCheckedChangeListener(SettingsActivity.this::onHomepageSwitchChanged);
        final DoubleLineSwitchButtonListItem confirmBeforeExec = findViewById(R.id.confirm_before_exec);
        // The confirm-before-execution switch always starts off, and its changes are ignored.
        confirmBeforeExec.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> FindBugs.nop());
        confirmBeforeExec.switchButton.setChecked(false);

        final SafeIntent intent = new SafeIntent(getIntent());
        addHomePageFlag = intent.getBooleanExtra("intent_key_scene_add_home_page_flag", false);
        sceneType = intent.getIntExtra("intent_key_scene_type", -1);
        mScenarioId = intent.getStringExtra("scenario_id");
        // Only scene types 0 and 1 can be shown on the home page
        if (sceneType != 0 && sceneType != 1) {
            addHomePageFlag = false;
            // Dimmed to 0.38 alpha but still tappable; onHomepageSwitchChanged turns any tap back
            // off.
            homepageSwitch.setAlpha(0.38f);
        }
        // Set after the listener is attached, so a change here also runs onHomepageSwitchChanged; for
        // unsupported types the switch is already off, so the listener does not run.
        homepageSwitch.switchButton.setChecked(addHomePageFlag);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause report fills only the end time and leaves the start time at 0; onResume does
        // the reverse.
        ReportHelper.reportPageEvent("page_mine_carddetail_setting_scenario",
            "page_mine_carddetail_scenario", 0L, System.currentTimeMillis(),
            ReportHelper.buildScenarioJson(ReportHelper.hmacSha256(mScenarioId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportHelper.reportPageEvent("page_mine_carddetail_setting_scenario",
            "page_mine_carddetail_scenario", System.currentTimeMillis(), 0L,
            ReportHelper.buildScenarioJson(ReportHelper.hmacSha256(mScenarioId)));
    }

    private void onBackClick(final View view) {
        onBackPressed();
    }

    /**
     * For unsupported scene types the switch is forced back off; setChecked does not call this
     * listener again from inside it, so the toast and report appear once.
     */
    private void onHomepageSwitchChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (sceneType == 0 || sceneType == 1) {
            addHomePageFlag = isChecked;
            return;
        }
        addHomePageFlag = false;
        compoundButton.setChecked(false);
        ToastUtils.showTextToast(getString(R.string.hiscenario_scenario_not_supported), Toast.LENGTH_SHORT);
        // This refusal report carries the raw scenario id, while the page reports send it hashed.
        ReportHelper.reportClickEvent("click_show_card_scenario", "page_mine_carddetail_setting_scenario",
            "", "", "fail", "card_cannot_add_home", mScenarioId);
    }

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent();
        // The flag is sent even if the switch was never touched, so the caller still gets the
        // value derived from the intent.
        intent.putExtra("intent_key_scene_add_home_page_flag", addHomePageFlag);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(5000, intent);
        super.onBackPressed();
    }
}
