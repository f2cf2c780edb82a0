/*
 * Lists the cloud environments from a string array and checks the stored selection. Tapping a
 * preset position applies a fixed set of seven host indices: right away when the screen was opened
 * from the launcher, otherwise after a restart confirmation dialog. The custom position opens
 * CustomSettingsActivity and forwards where this screen was opened from. Applying a preset stores
 * the environment index, the host indices, branch 2 and a catalogue, and then either finishes the
 * screen or clears local data and kills processes. From the launcher, the title view is shown, the
 * app bar is left as laid out, and back is ignored.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cafebabe.CloudIndexDialogListener;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EnvironmentBackListener;
import cafebabe.EnvironmentListAdapter;
import cafebabe.HttpRequester;
import cafebabe.Logger2;
import cafebabe.StringUtils2;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 这里是环境设置的界面
 */
public class EnvironmentSettingsActivity extends EnvironmentSettingsBaseActivity {
    public static final String TAG = EnvironmentSettingsActivity.class.getSimpleName();

    private static final String FALSE = "false";

    private static final String KEY_SELECT_ENVIRONMENT_INDEX = "key_select_environment_index";

    private static final String KEY_DIRECTION_TIPS_CHECKED = "is_host_tips_checked";

    private static final String KEY_IS_SMART_HOST_INDEX = "is_host_index";

    private static final String KEY_IS_SPEAKER_HOST_INDEX = "key_is_speaker_host_check";

    private static final String KEY_IS_DORA_HOST_INDEX = "key_is_duola_host_check";

    private static final String KEY_IS_HICALL_HOST_INDEX = "key_is_hicall_host_check";

    private static final String KEY_IS_OPERATION_HOST_INDEX = "key_is_operation_host_check";

    private static final String KEY_IS_WHOLE_HOUSE_HOST_INDEX = "key_is_whole_house_host_check";

    private static final String KEY_IS_ENCYCLOPEDIA_HOST_INDEX = "key_is_encyclopedia_host_check";

    private static final String KEY_BETA_CHOOSE_HOST = "is_beta_need_choose_host";

    /**
     * List position of the custom environment entry; CustomSettingsActivity also stores this value
     * when it saves.
     */
    static final int CUSTOM_ENVIRONMENT_INDEX = 3;

    static final String ENVIRONMENT_KEY = "environment_key";

    static final String ENVIRONMENT_FROM_LAUNCHER = "environment_from_launcher";

    /**
     * Used as the smart and dora host index for preset 1, and as the branch index saved for every
     * preset.
     */
    private static final int DEV_ALPHA_HOST_INDEX = 2;

    public int selectedIndex;

    public LinearLayout titleView;

    public List<String> cloudItems;

    public Context mContext;

    public Intent intent;

    public boolean fromLauncher = false;

    public HwAppBar appBar;

    public LinearLayout rootView;

    /**
     * Forwarded to CustomSettingsActivity so that screen can detect launcher mode.
     */
    public String environmentFrom = "default_from_environment";

    public BaseDialogFragment dialog = null;

    /**
     * 环境列表条目点击监听
     */
    public class EnvironmentItemClickListener implements AdapterView.OnItemClickListener {
        public ListView listView;

        public EnvironmentItemClickListener(ListView listView) {
            this.listView = listView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Preset rows apply a selection; a position past the list is ignored and returns
            // before the row is checked; the custom row opens the custom screen.
            if (position < cloudItems.size() && position != CUSTOM_ENVIRONMENT_INDEX) {
                showRestartNotificationDialog(position);
            } else if (position >= cloudItems.size()) {
                Logger2.info(true, TAG, new Object[]{"other position"});
                return;
            } else {
                Intent intent = StringUtils2.logNewIntent(true, TAG, new Object[]{"startCustomCloudSettingsActivity"});
                // Passing the origin lets the custom screen finish instead of killing processes
                // when saving.
                intent.putExtra(ENVIRONMENT_KEY, environmentFrom);
                intent.setClassName(getPackageName(), CustomSettingsActivity.class.getName());
                startActivity(intent);
            }
            listView.setItemChecked(position, true);
        }
    }

    @Override
    public void onBackPressed() {
        // 从launcher进来不能back返回
        if (!fromLauncher) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_environment_settings);
        Intent intentTmp = getIntent();
        if (intentTmp != null) {
            intent = intentTmp;
            SafeIntent safeIntent = new SafeIntent(intent);
            String from = safeIntent.getStringExtra(ENVIRONMENT_KEY);
            if (StringUtils2.equalsNullSafe(from, EnvironmentSettingsActivity.ENVIRONMENT_FROM_LAUNCHER)) {
                fromLauncher = true;
                environmentFrom = EnvironmentSettingsActivity.ENVIRONMENT_FROM_LAUNCHER;
            }
        }

        if (mContext.getResources() != null) {
            cloudItems = Arrays.asList(mContext.getResources().getStringArray(R.array.cloud_settings_items_list));
        }
        int index = 0;
        String indexTmp = DataBaseApi.getInternalStorage(KEY_SELECT_ENVIRONMENT_INDEX);
        if (!TextUtils.isEmpty(indexTmp)) {
            try {
                index = Integer.parseInt(indexTmp);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"initData NumberFormatException"});
                index = 0;
            }
        }

        // A stored index at or beyond the list size is reset to 0. For example, 5 with four items
        // checks item 0.
        selectedIndex = index;
        if (index >= cloudItems.size()) {
            selectedIndex = 0;
        }
        appBar = findViewById(R.id.environment_settings_app_bar);
        appBar.setTitle(R.string.IDS_common_cloud_settings);
        // The app bar is made visible only outside launcher mode, and the title view only in
        // launcher mode.
        if (!fromLauncher) {
            appBar.setVisibility(View.VISIBLE);
        }
        appBar.setAppBarListener(new EnvironmentBackListener(this));

        titleView = findViewById(R.id.environment_title_view);
        if (fromLauncher) {
            titleView.setVisibility(View.VISIBLE);
        }
        rootView = findViewById(R.id.activity_environment_settings_root);
        updateRootViewPaddingInPadLand(rootView);
        ListView listView = findViewById(R.id.environment_list_view);
        EnvironmentListAdapter listAdapter = new EnvironmentListAdapter();
        if (cloudItems == null) {
            listAdapter.items = new ArrayList<>(100);
        } else {
            listAdapter.items = cloudItems;
        }
        listAdapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(listAdapter);
            // Checks the stored environment so the current choice is marked.
            listView.setItemChecked(selectedIndex, true);
            listView.setOnItemClickListener(new EnvironmentItemClickListener(listView));
        }
        updateRootViewMargin(rootView, 0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRootViewPaddingInPadLand(rootView);
    }

    /**
     * Maps a preset position to fixed host indices. Position 0 sets every host to 0, position 1
     * sets smart and dora to 2, and position 2 uses the mixed set below. Any other value keeps
     * every host at 0 but still stores that position. The branch is always saved as 2, and the
     * catalogue is 1 only for position 2.
     */
    public void applyCloudSelection(int which) {
        int hostValueSmart = 0;
        int hostValueSpeaker = 0;
        int hostValueDuola = 0;
        int hostValueHicall = 0;
        int hostValueOperation = 0;
        int hostValueWholeHouse = 0;
        int hostValueEncyclopedia = 0;
        Logger2.info(true, TAG, new Object[]{"handleSelectCloudIndex"});
        if (which == 0) {
            hostValueSmart = 0;
            hostValueSpeaker = 0;
            hostValueDuola = 0;
            hostValueHicall = 0;
            hostValueOperation = 0;
            hostValueWholeHouse = 0;
            hostValueEncyclopedia = 0;
        } else if (which == 1) {
            hostValueSmart = DEV_ALPHA_HOST_INDEX;
            hostValueSpeaker = 0;
            hostValueDuola = DEV_ALPHA_HOST_INDEX;
            hostValueHicall = 0;
            hostValueOperation = 0;
            hostValueWholeHouse = 0;
            hostValueEncyclopedia = 0;
        } else if (which == 2) {
            hostValueSmart = 3;
            hostValueSpeaker = 1;
            hostValueDuola = 1;
            hostValueHicall = 3;
            hostValueOperation = 1;
            hostValueWholeHouse = 0;
            hostValueEncyclopedia = 1;
        } else {
            Logger2.info(true, TAG, new Object[]{"handleSelectCloudIndex"});
        }
        // The environment index is stored first, then each host index as text, so
        // CustomSettingsActivity can read them back as committed values.
        DataBaseApi.setInternalStorage(KEY_SELECT_ENVIRONMENT_INDEX, String.valueOf(which));
        DataBaseApi.setInternalStorage(KEY_IS_SMART_HOST_INDEX, String.valueOf(hostValueSmart));
        DataBaseApi.setInternalStorage(KEY_IS_SPEAKER_HOST_INDEX, String.valueOf(hostValueSpeaker));
        DataBaseApi.setInternalStorage(KEY_IS_DORA_HOST_INDEX, String.valueOf(hostValueDuola));
        DataBaseApi.setInternalStorage(KEY_IS_HICALL_HOST_INDEX, String.valueOf(hostValueHicall));
        DataBaseApi.setInternalStorage(KEY_IS_OPERATION_HOST_INDEX, String.valueOf(hostValueOperation));
        DataBaseApi.setInternalStorage(KEY_IS_WHOLE_HOUSE_HOST_INDEX, String.valueOf(hostValueWholeHouse));
        DataBaseApi.setInternalStorage(KEY_IS_ENCYCLOPEDIA_HOST_INDEX, String.valueOf(hostValueEncyclopedia));
        // Only the smart host index is passed to IotHostManager, before the HTTP client builder is
        // re-initialised.
        IotHostManager.getInstance().setHostMessage(hostValueSmart);
        HttpRequester.initClientBuilder();
        DataBaseApi.setInternalStorage(KEY_BETA_CHOOSE_HOST, FALSE);
        DataBaseApi.setInternalStorage(KEY_DIRECTION_TIPS_CHECKED, "true");
        saveBranchIndex(DEV_ALPHA_HOST_INDEX);
        if (which == 2) {
            saveCatalogueIndex(1);
        } else {
            saveCatalogueIndex(0);
        }
        // In launcher mode the screen finishes and resets environment data, and the return skips
        // the process-killing path.
        if (fromLauncher) {
            Logger2.info(true, TAG, new Object[]{"mIsFromLauncher return"});
            // kill self
            this.finish();
            resetEnvironmentData();
            return;
        }
        clearLocalDataAndKillProcesses();
    }

    private void showRestartNotificationDialog(int which) {
        Logger2.info(true, TAG, new Object[]{"showRestartNotificationDialog"});
        // In launcher mode the selection is applied at once, with no confirmation dialog.
        if (fromLauncher) {
            applyCloudSelection(which);
            return;
        }
        PromptDialogParams dialogParams = new PromptDialogParams(null, getString(R.string.restart_dialog_msg));
        dialogParams.okText = getString(R.string.common_ui_sdk_dialog_ok_text);
        dialogParams.setLeftButtonText(getString(R.string.cancel_text));
        // The confirm button applies the selection; the cancel button has no action attached.
        dialogParams.cancelListener = null;
        dialogParams.confirmListener = new CloudIndexDialogListener(this, which);
        // The dialog is kept in a field as well as being shown.
        this.dialog = DialogHelper2.createDialog(dialogParams);
        DialogHelper2.showDialog(this, this.dialog);
    }
}
