/*
 * Hosts the scene list screen. It reads optional device info from the launching intent, sets up a
 * title bar with a cancel button and a more button, and places one SceneListFragment in the
 * flt_scene_create container, reusing a restored one when it exists. The more button opens a popup
 * with an execute log entry and a permission description entry; the button and the execute log
 * entry both check login and network state first. Activity results are forwarded to the fragment,
 * and the popup is rebuilt on each configuration change.
 */
package com.huawei.wisescenario.fragment.scenelist;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.CardPopupMenu;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.BaseActivity;
import com.huawei.hiscenario.ui.activity.PermissionDescriptionActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;
import com.huawei.wisescenario.fragment.scenelist.fragment.SceneListFragment;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This activity contains a FrameLayout container which is used
 * to host a SceneListFragment object.
 */
public class SceneListActivity extends BaseActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SceneListActivity.class);

    /**
     * Set in onCreateImpl, either to the restored fragment or to a new one; onActivityResult
     * forwards results to it.
     */
    public SceneListFragment sceneListFragment;

    /**
     * Only read from the intent when key_device_info holds a HiLinkDeviceInfo; otherwise it stays
     * false.
     */
    public boolean hornPlayAlarm = false;

    public CardPopupMenu popupWindow;

    public View moreButton;

    public HiLinkDeviceInfo deviceInfo;

    public ImageButton cancelButton;

    public HwTextView mTitleView;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("scene list onCreate");
        setContentView(R.layout.hiscenario_activity_scene_list);
        DensityUtils.initDisplayMode(getWindow());

        SafeIntent safeIntent = new SafeIntent(getIntent());
        Serializable intentSerializable = safeIntent.getSerializableExtra("key_device_info");
        // Any other type, or a missing extra, leaves deviceInfo null and hornPlayAlarm false, and
        // both values still go into the fragment arguments below.
        if (intentSerializable instanceof HiLinkDeviceInfo) {
            deviceInfo = (HiLinkDeviceInfo) intentSerializable;
            hornPlayAlarm = safeIntent.getBooleanExtra("is_horn_play_alarm", false);
        }

        // init title bar
        mTitleView = findViewById(R.id.hiscenario_tv_title);
        cancelButton = findViewById(R.id.hiscenario_ib_cancel);
        moreButton = findViewById(R.id.frameLayoutMore);
        String titleStr = getString(R.string.hiscenario_create_title_autoScene);
        mTitleView.setText(titleStr);
        initPopupWindow();
        SceneWindowStyleUtils.getInstance().applyColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);

        // init device list
        ScenarioHelper.refreshDeviceList();

        // Listeners are attached to cancelButton and moreButton, so the findViewById calls above
        // must run first.
        initClickListeners();

        // After recreation the fragment manager restores the fragment under its tag, and reusing
        // it avoids adding a second copy on top. The tag matches because the add below uses the
        // class name of a plain SceneListFragment.
        Fragment restoredFragment =
            getSupportFragmentManager().findFragmentByTag(SceneListFragment.class.getName());
        if (restoredFragment instanceof SceneListFragment) {
            sceneListFragment = (SceneListFragment) restoredFragment;
            return;
        }
        sceneListFragment = new SceneListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_device_info", deviceInfo);
        bundle.putBoolean("is_horn_play_alarm", hornPlayAlarm);
        sceneListFragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, so it is in place before onCreateImpl
        // returns.
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.flt_scene_create, sceneListFragment, sceneListFragment.getClass().getName())
            .commitNow();
    }

    public final void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popUpView = inflater.inflate(R.layout.hiscenario_pop_up_window, null);
        popupWindow = new CardPopupMenu(popUpView);
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        // The popup has two items in this order: execute log, then permission description.
        popupWindow.newBuilder()
            .addItem(R.string.hiscenario_create_title_executeLog, this::onExecuteLogClick)
            .addItem(R.string.hiscenario_create_permission_description, this::onPermissionDescriptionClick)
            .done();
    }

    /**
     * The checks run in order and each one stops the method, the first two with a toast: not
     * logged in, network not initialised, then a bubble dialog already showing.
     */
    public final void showMorePopupMenu(View view) {
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showTextToastNow(getString(R.string.hiscenario_login_then_retry), Toast.LENGTH_SHORT);
            return;
        }

        if (!HiScenario.INSTANCE.isNetworkInit()) {
            ToastUtils.showTextToastNow(getString(R.string.hiscenario_network_not_ready), Toast.LENGTH_SHORT);
            return;
        }

        if (BubbleDialogController.dialogShowing) {
            return;
        }
        popupWindow.updateLayout();
        // The offsets are given in dp and converted to pixels, so the popup is shifted 80 dp left
        // and 50 dp up from the anchor's default drop-down position.
        popupWindow.showAsDropDown(
                view, -ScenarioUtils.dpToPx(80.0F), ScenarioUtils.dpToPx(-50.0F));
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onPopupDismissed() {}

    /**
     * Repeats the login and network checks at click time; here the toasts use showTextToast rather
     * than showTextToastNow. The log screen starts with request code 5002, so its result comes
     * back through onActivityResult below.
     */
    private void onExecuteLogClick(View view, int resId) {
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showTextToast(getString(R.string.hiscenario_login_then_retry), Toast.LENGTH_SHORT);
            return;
        }

        if (!HiScenario.INSTANCE.isNetworkInit()) {
            ToastUtils.showTextToast(getString(R.string.hiscenario_network_not_ready), Toast.LENGTH_SHORT);
            return;
        }

        Intent intent = new Intent(this, ExecuteLogListActivity.class);
        ActivityLauncher.safeStartActivityForResult(this, intent, 5002);
    }

    private void onPermissionDescriptionClick(View view, int resId) {
        Intent intent = new Intent(this, PermissionDescriptionActivity.class);
        ActivityLauncher.safeStartActivity(this, intent);
    }

    public final void initClickListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        moreButton.setOnClickListener(this::showMorePopupMenu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests the activity started, such as 5002, arrive here, so they are passed
        // on to the fragment; nothing is forwarded if the fragment was never set.
        if (sceneListFragment == null) {
            return;
        }
        sceneListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is dismissed and rebuilt so its view is inflated under the new configuration;
        // it is only rebuilt when one already existed.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
            initPopupWindow();
        }
    }
}
