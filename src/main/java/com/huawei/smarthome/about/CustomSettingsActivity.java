/*
 * Shows a three-row list of custom cloud settings and saves them as the custom environment. Row 0
 * summarises seven host selections, one per line; row 1 shows the version branch name; row 2 shows
 * the catalogue name. Each host index is read from a "preselected" key first and from its
 * committed key second. onCreate blanks every preselected key, so a fresh visit starts from the
 * committed values. Row taps open the cloud host screen or a choice dialog, and a picked branch or
 * catalogue is held in fields until saving. saveCloudSettings copies the resolved host indices
 * into the committed keys, stores the branch and catalogue, and then either finishes the screen or
 * clears local data and kills processes.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BranchSelectListener;
import cafebabe.ChoiceDialogParams;
import cafebabe.CustomSettingsBackListener;
import cafebabe.CustomSettingsItem;
import cafebabe.CustomSettingsItemCallback;
import cafebabe.CustomSettingsResultCallback;
import cafebabe.CustomSettingsSaveListener;
import cafebabe.DialogHelper2;
import cafebabe.HttpRequester;
import cafebabe.Logger2;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.adapter.CustomSettingsListAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 这里是设置自定义的路由界面
 */
public class CustomSettingsActivity extends EnvironmentSettingsBaseActivity {
    public static final String TAG = CustomSettingsActivity.class.getSimpleName();

    /**
     * Separator placed between host names, so the row 0 subtitle shows one host per line.
     */
    private static final String LINE_BREAK = "\r\n";

    /**
     * Storage key for the version branch index; it is read in onCreate, initData and the branch
     * dialog and written through saveBranchIndex.
     */
    private static final String KEY_BRANCH_INNER = "key_version_branch_index";

    private static final String KEY_BETA_CHOOSE_HOST = "is_beta_need_choose_host";

    private static final String KEY_DIRECTION_TIPS_CHECKED = "is_host_tips_checked";

    private static final String FALSE = "false";

    private static final String IS_CATALOGUE_INDEX = "is_catalogue_index";

    private static final String DIRECT_INDEX = "is_host_index";

    /**
     * Branch index used when nothing valid is stored; it is also what applyCloudSelection in the
     * environment screen always saves.
     */
    private static final int DEFAULT_VERSION_BRANCH_HOST_INDEX = 2;

    /**
     * Request code used to open CloudSettingsActivity; onActivityResult rebuilds the list only for
     * this code.
     */
    private static final int CLOUD_SETTING_REQUEST_CODE = 4999;

    private static final String IS_PRESELECTED_SMART_HOST_INDEX = "is_preselected_smart_host_index";

    /**
     * The committed smart host key is the same string as DIRECT_INDEX. Each IS_PRESELECTED_* key
     * below pairs with a KEY_IS_* key in the same way.
     */
    private static final String KEY_IS_SMART_HOST_INDEX = DIRECT_INDEX;

    private static final String IS_PRESELECTED_SPEAKER_HOST_INDEX = "is_preselected_speaker_host_index";

    private static final String KEY_IS_SPEAKER_HOST_INDEX = "key_is_speaker_host_check";

    private static final String IS_PRESELECTED_DORA_HOST_INDEX = "is_preselected_dora_host_index";

    private static final String KEY_IS_DORA_HOST_INDEX = "key_is_duola_host_check";

    private static final String IS_PRESELECTED_HICALL_HOST_INDEX = "is_preselected_hicall_host_index";

    private static final String KEY_IS_HICALL_HOST_INDEX = "key_is_hicall_host_check";

    private static final String IS_PRESELECTED_OPERATION_INDEX = "is_preselected_operation_host_index";

    private static final String KEY_IS_OPERATION_HOST_INDEX = "key_is_operation_host_check";

    private static final String IS_PRESELECTED_WHOLE_HOUSE_HOST_INDEX = "is_preselected_whole_house_host_index";

    private static final String KEY_IS_WHOLE_HOUSE_HOST_INDEX = "key_is_whole_house_host_check";

    private static final String IS_PRESELECTED_ENCYCLOPEDIA_INDEX = "is_preselected_encyclopedia_host";

    private static final String KEY_IS_ENCYCLOPEDIA_HOST_INDEX = "key_is_encyclopedia_host_check";

    /**
     * Shared with EnvironmentSettingsActivity; saving here writes the custom environment position
     * to it.
     */
    private static final String KEY_SELECT_ENVIRONMENT_INDEX = "key_select_environment_index";

    public Context mContext;

    public HwAppBar appBar;

    public ArrayList<CustomSettingsItem> settingItems;

    public CustomSettingsListAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Set to true only after a branch is picked in the dialog during this visit; while true,
     * branchIndex overrides the stored branch in both the list and the dialog.
     */
    public boolean branchSelected = false;

    /**
     * Catalogue counterpart of branchSelected, paired with catalogueIndex.
     */
    public boolean catalogueSelected = false;

    /**
     * Starts as the stored branch (or 2) and is saved by saveCloudSettings whether or not the user
     * picked a new one.
     */
    public int branchIndex = DEFAULT_VERSION_BRANCH_HOST_INDEX;

    public int catalogueIndex = 0;

    public HwButton saveButton;

    public BaseDialogFragment dialog = null;

    /**
     * True when the launching intent carried ENVIRONMENT_FROM_LAUNCHER; on save the screen then
     * finishes and resets instead of killing processes.
     */
    public boolean fromLauncher = false;

    public Intent intent;

    public RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_custom_settings);
        branchSelected = false;
        catalogueSelected = false;
        Intent intentTmp = getIntent();
        if (intentTmp != null) {
            intent = intentTmp;
            SafeIntent safeIntent = new SafeIntent(intent);
            String from = safeIntent.getStringExtra(EnvironmentSettingsActivity.ENVIRONMENT_KEY);
            if (StringUtils2.equalsNullSafe(from, EnvironmentSettingsActivity.ENVIRONMENT_FROM_LAUNCHER)) {
                fromLauncher = true;
            }
        }
        // An empty or non-numeric stored branch leaves the default. For example, a stored "abc" is
        // logged and the index stays 2.
        int indexInitial = DEFAULT_VERSION_BRANCH_HOST_INDEX;
        String index = DataBaseApi.getInternalStorage(KEY_BRANCH_INNER);
        if (!TextUtils.isEmpty(index)) {
            try {
                indexInitial = Integer.parseInt(index);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"host index NumberFormatException "});
            }
        }
        branchIndex = indexInitial;
        String indexCatalogue = DataBaseApi.getInternalStorage(IS_CATALOGUE_INDEX);
        int catalogueIndexInitial = 0;
        if (!TextUtils.isEmpty(indexCatalogue)) {
            try {
                catalogueIndexInitial = Integer.parseInt(indexCatalogue);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"initLocalData NumberFormatException KEY_IS_CATALOGUE_INDEX"});
            }
        }
        catalogueIndex = catalogueIndexInitial;
        // Blanking the preselected keys makes getSavedValue fall back to the committed keys. This
        // has to happen before initData, or the subtitles could show hosts left over from an
        // unsaved visit.
        DataBaseApi.setInternalStorage(IS_PRESELECTED_SMART_HOST_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_SPEAKER_HOST_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_DORA_HOST_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_HICALL_HOST_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_OPERATION_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_WHOLE_HOUSE_HOST_INDEX, "");
        DataBaseApi.setInternalStorage(IS_PRESELECTED_ENCYCLOPEDIA_INDEX, "");
        // settingItems must exist before the adapter is built from it below.
        initData();

        rootLayout = findViewById(R.id.custom_environment_cloud_settings_root);
        this.appBar = findViewById(R.id.custom_environment_settings_app_bar);
        this.appBar.setTitle(R.string.hw_common_ui_custom_dialog_title);
        this.appBar.setAppBarListener(new CustomSettingsBackListener(this));

        recyclerView = findViewById(R.id.custom_environment_recycler);
        adapter = new CustomSettingsListAdapter(this, settingItems);
        adapter.updateData(settingItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row taps are routed through this callback, which receives the activity.
        adapter.onItemClickListener = new CustomSettingsItemCallback(this);
        saveButton = findViewById(R.id.custom_environment_settings_save_btn);
        WindowUtils.setWidthByScreen(saveButton, this);
        saveButton.setOnClickListener(new CustomSettingsSaveListener(this));
        // Padding and margin are applied after the views are found; onConfigurationChanged repeats
        // the padding step.
        updateRootViewPaddingInPadLand(rootLayout);
        updateRootViewMargin(rootLayout, 0, 0);
    }

    /**
     * Resolves a host index as text. A non-empty preselected value wins, then a non-empty
     * committed value, then the default. For example, with preselected "" and committed "2", it
     * returns "2". A non-numeric stored string is returned unchanged.
     */
    public String getSavedValue(String preselectedKey, String hostKey, int defaultValue) {
        String key = preselectedKey;
        String indexSmart = DataBaseApi.getInternalStorage(key);
        if (!TextUtils.isEmpty(indexSmart)) {
            return indexSmart;
        }
        indexSmart = DataBaseApi.getInternalStorage(hostKey);
        if (!TextUtils.isEmpty(indexSmart)) {
            return indexSmart;
        }
        return String.valueOf(defaultValue);
    }

    /**
     * The same host index as a number; a stored value that is not a number gives the default.
     */
    public int getSaveIntValue(String preselectedKey, String hostKey, int defaultValue) {
        try {
            // For example, a resolved "x" makes parseInt throw, and the default is returned
            // instead.
            return Integer.parseInt(getSavedValue(preselectedKey, hostKey, defaultValue));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Rebuilds settingItems in place, so the same list instance the adapter was built with is
     * refilled. Titles come from a string array. An empty title is skipped, but the array position
     * still decides which subtitle a row gets. Positions past 2 get an empty subtitle.
     */
    public void initData() {
        if (settingItems == null) {
            settingItems = new ArrayList<>(10);
        } else {
            settingItems.clear();
        }
        List<String> titles = Arrays.asList(mContext.getResources().getStringArray(R.array.cloud_environment_items_titles));
        for (int index = 0; index < titles.size(); index++) {
            String title = titles.get(index);
            if (!TextUtils.isEmpty(title)) {
                CustomSettingsItem item = new CustomSettingsItem();
                item.title = title;
                String subTitle = "";
                if (index == 0) {
                    // Each host array is expected to have at least one entry, because entry 0 is
                    // the fallback whenever the resolved index is out of range.
                    List<String> items = Arrays.asList(mContext.getResources().getStringArray(R.array.host_smart_sub_items));
                    int indexSmart = getSaveIntValue(IS_PRESELECTED_SMART_HOST_INDEX, KEY_IS_SMART_HOST_INDEX, 0);
                    String smartHost = items.get(0);
                    // Only indices from 0 to size-1 are used. For example, index 5 in a four-name
                    // array shows name 0.
                    if (indexSmart < items.size() && indexSmart >= 0) {
                        smartHost = items.get(indexSmart);
                    }
                    if (smartHost == null) {
                        smartHost = "";
                    }

                    List<String> speakerHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_speaker_sub_items));
                    int speakerHostIndex = getSaveIntValue(IS_PRESELECTED_SPEAKER_HOST_INDEX, KEY_IS_SPEAKER_HOST_INDEX, 0);
                    String speakerHost = speakerHostItems.get(0);
                    if (speakerHostIndex < speakerHostItems.size() && speakerHostIndex >= 0) {
                        speakerHost = speakerHostItems.get(speakerHostIndex);
                    }
                    // The subtitle grows step by step: each host name is joined after a line break
                    // to the text built so far. A null result becomes "", so the next step still
                    // has a string to join to.
                    String speakerHostHead = StringUtils2.concatThree(smartHost, LINE_BREAK, speakerHost);
                    if (speakerHostHead == null) {
                        speakerHostHead = "";
                    }
                    List<String> doraHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_dora_sub_items));
                    int doraHostIndex = getSaveIntValue(IS_PRESELECTED_DORA_HOST_INDEX, KEY_IS_DORA_HOST_INDEX, 0);
                    String doraHost = doraHostItems.get(0);
                    if (doraHostIndex < doraHostItems.size() && doraHostIndex >= 0) {
                        doraHost = doraHostItems.get(doraHostIndex);
                    }
                    String doraHostHead = StringUtils2.concatThree(speakerHostHead, LINE_BREAK, doraHost);
                    if (doraHostHead == null) {
                        doraHostHead = "";
                    }
                    List<String> hicallHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_hicall_sub_items));
                    int hicallHostIndex = getSaveIntValue(IS_PRESELECTED_HICALL_HOST_INDEX, KEY_IS_HICALL_HOST_INDEX, 0);
                    String hicallHost = hicallHostItems.get(0);
                    if (hicallHostIndex < hicallHostItems.size() && hicallHostIndex >= 0) {
                        hicallHost = hicallHostItems.get(hicallHostIndex);
                    }
                    String hicallHostHead = StringUtils2.concatThree(doraHostHead, LINE_BREAK, hicallHost);
                    if (hicallHostHead == null) {
                        hicallHostHead = "";
                    }
                    List<String> operationHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_operation_sub_items));
                    int operationHostIndex = getSaveIntValue(IS_PRESELECTED_OPERATION_INDEX, KEY_IS_OPERATION_HOST_INDEX, 0);
                    String operationHost = operationHostItems.get(0);
                    if (operationHostIndex < operationHostItems.size() && operationHostIndex >= 0) {
                        operationHost = operationHostItems.get(operationHostIndex);
                    }
                    String operationHostHead = StringUtils2.concatThree(hicallHostHead, LINE_BREAK, operationHost);
                    if (operationHostHead == null) {
                        operationHostHead = "";
                    }
                    List<String> wholeHouseHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_whole_house_sub_items));
                    int wholeHouseHostIndex = getSaveIntValue(IS_PRESELECTED_WHOLE_HOUSE_HOST_INDEX, KEY_IS_WHOLE_HOUSE_HOST_INDEX, 0);
                    String wholeHouseHost = wholeHouseHostItems.get(0);
                    if (wholeHouseHostIndex < wholeHouseHostItems.size() && wholeHouseHostIndex >= 0) {
                        wholeHouseHost = wholeHouseHostItems.get(wholeHouseHostIndex);
                    }
                    String wholeHouseHostHead = StringUtils2.concatThree(operationHostHead, LINE_BREAK, wholeHouseHost);
                    // The whole-house step sets subTitle only when the join is non-null; otherwise
                    // subTitle keeps its initial "".
                    if (wholeHouseHostHead != null) {
                        subTitle = wholeHouseHostHead;
                    }
                    List<String> encyclopediaHostItems = Arrays.asList(mContext.getResources().getStringArray(R.array.host_encyclopedia_sub_items));
                    int encyclopediaHostIndex = getSaveIntValue(IS_PRESELECTED_ENCYCLOPEDIA_INDEX, KEY_IS_ENCYCLOPEDIA_HOST_INDEX, 0);
                    String encyclopediaHost = encyclopediaHostItems.get(0);
                    if (encyclopediaHostIndex < encyclopediaHostItems.size() && encyclopediaHostIndex >= 0) {
                        encyclopediaHost = encyclopediaHostItems.get(encyclopediaHostIndex);
                    }
                    // The encyclopedia host is joined last, so the finished subtitle has seven
                    // lines in the order smart, speaker, dora, hicall, operation, whole house,
                    // encyclopedia.
                    subTitle = StringUtils2.concatThree(subTitle, LINE_BREAK, encyclopediaHost);
                } else if (index == 1) {
                    // A branch picked during this visit wins. Otherwise the stored value is used,
                    // and an empty or non-numeric value leaves 2.
                    int indexBranch = DEFAULT_VERSION_BRANCH_HOST_INDEX;
                    if (branchSelected) {
                        indexBranch = branchIndex;
                    } else {
                        String indexTmp = DataBaseApi.getInternalStorage(KEY_BRANCH_INNER);
                        if (!TextUtils.isEmpty(indexTmp)) {
                            try {
                                indexBranch = Integer.parseInt(indexTmp);
                            } catch (NumberFormatException e) {
                                Logger2.error(false, TAG, new Object[]{"host index NumberFormatException "});
                            }
                        }
                    }
                    // Branch names come from IotHostManager, and name 0 is shown when the index is
                    // out of range.
                    List<String> versionBranchNamesList = Arrays.asList(IotHostManager.getInstance().getVersionBranchNames());
                    subTitle = versionBranchNamesList.get(0);
                    if (indexBranch < versionBranchNamesList.size() && indexBranch >= 0) {
                        subTitle = versionBranchNamesList.get(indexBranch);
                    }
                } else if (index == 2) {
                    String[] catalogues = mContext.getResources().getStringArray(R.array.cloud_catalogue_items_list);
                    int indexCatalogue = 0;
                    // Same precedence as the branch row: a catalogue picked during this visit
                    // first, then storage, then 0.
                    if (catalogueSelected) {
                        indexCatalogue = catalogueIndex;
                    } else {
                        String indexTmp = DataBaseApi.getInternalStorage(IS_CATALOGUE_INDEX);
                        if (!TextUtils.isEmpty(indexTmp)) {
                            try {
                                indexCatalogue = Integer.parseInt(indexTmp);
                            } catch (NumberFormatException e) {
                                Logger2.error(false, TAG, new Object[]{"getCatalogueSubTitle NumberFormatException "});
                            }
                        }
                    }
                    List<String> catalogueNames = Arrays.asList(catalogues);
                    subTitle = catalogueNames.get(0);
                    if (indexCatalogue < catalogueNames.size() && indexCatalogue >= 0) {
                        subTitle = catalogueNames.get(indexCatalogue);
                    }
                } else {
                    // Any title position beyond 2 gets an empty subtitle.
                    Logger2.info(false, TAG, new Object[]{"subTitle null"});
                }
                item.subTitle = subTitle;
                settingItems.add(item);
            }
        }
    }

    /**
     * 保存云端设置
     */
    public void saveCloudSettings() {
        // Records the custom environment position so that EnvironmentSettingsActivity checks that
        // entry next time.
        DataBaseApi.setInternalStorage(KEY_SELECT_ENVIRONMENT_INDEX, String.valueOf(EnvironmentSettingsActivity.CUSTOM_ENVIRONMENT_INDEX));
        Logger2.info(true, TAG, new Object[]{"saveSelectCloudData"});
        // Each host is resolved preselected-first, so unsaved picks from the cloud host screen are
        // kept and untouched hosts keep their committed value.
        String indexSmart = getSavedValue(IS_PRESELECTED_SMART_HOST_INDEX, KEY_IS_SMART_HOST_INDEX, 0);
        String hostValueSpeaker = getSavedValue(IS_PRESELECTED_SPEAKER_HOST_INDEX, KEY_IS_SPEAKER_HOST_INDEX, 0);
        String hostValueDuola = getSavedValue(IS_PRESELECTED_DORA_HOST_INDEX, KEY_IS_DORA_HOST_INDEX, 0);
        String hostValueHicall = getSavedValue(IS_PRESELECTED_HICALL_HOST_INDEX, KEY_IS_HICALL_HOST_INDEX, 0);
        String hostValueOperation = getSavedValue(IS_PRESELECTED_OPERATION_INDEX, KEY_IS_OPERATION_HOST_INDEX, 0);
        String hostValueWholeHouse = getSavedValue(IS_PRESELECTED_WHOLE_HOUSE_HOST_INDEX, KEY_IS_WHOLE_HOUSE_HOST_INDEX, 0);
        String hostValueEncyclopedia = getSavedValue(IS_PRESELECTED_ENCYCLOPEDIA_INDEX, KEY_IS_ENCYCLOPEDIA_HOST_INDEX, 0);

        // Commits the resolved values. Because the preselected keys are blanked again on the next
        // onCreate, these committed keys are what later visits start from.
        DataBaseApi.setInternalStorage(KEY_IS_SMART_HOST_INDEX, indexSmart);
        DataBaseApi.setInternalStorage(KEY_IS_SPEAKER_HOST_INDEX, hostValueSpeaker);
        DataBaseApi.setInternalStorage(KEY_IS_DORA_HOST_INDEX, hostValueDuola);
        DataBaseApi.setInternalStorage(KEY_IS_HICALL_HOST_INDEX, hostValueHicall);
        DataBaseApi.setInternalStorage(KEY_IS_OPERATION_HOST_INDEX, hostValueOperation);
        DataBaseApi.setInternalStorage(KEY_IS_WHOLE_HOUSE_HOST_INDEX, hostValueWholeHouse);
        DataBaseApi.setInternalStorage(KEY_IS_ENCYCLOPEDIA_HOST_INDEX, hostValueEncyclopedia);

        DataBaseApi.setInternalStorage(KEY_BETA_CHOOSE_HOST, FALSE);
        DataBaseApi.setInternalStorage(KEY_DIRECTION_TIPS_CHECKED, "true");
        // An empty or non-numeric smart index becomes 0 before it is passed to IotHostManager.
        int hostIndexSmart = 0;
        String indexSmartString = indexSmart;
        if (!TextUtils.isEmpty(indexSmartString)) {
            try {
                hostIndexSmart = Integer.parseInt(indexSmartString);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"getSaveIntValue NumberFormatException "});
            }
        }
        // The host manager receives the smart index before the HTTP client builder is
        // re-initialised.
        IotHostManager.getInstance().setHostMessage(hostIndexSmart);
        HttpRequester.initClientBuilder();
        // Saves the field values, which are either this visit's picks or the values loaded in
        // onCreate.
        saveBranchIndex(branchIndex);
        saveCatalogueIndex(catalogueIndex);
        // When opened from the launcher, the screen finishes, resets environment data and returns,
        // so the process-killing path below does not run.
        if (fromLauncher) {
            Logger2.info(true, TAG, new Object[]{"mIsFromLauncher return"});
            // kill self
            this.finish();
            resetEnvironmentData();
            return;
        }
        clearLocalDataAndKillProcesses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(true, TAG, new Object[]{"onActivityResult() requestCode = ", requestCode, ", resultCode = ", resultCode});
        // Coming back from CloudSettingsActivity rebuilds row 0 from the preselected keys whatever
        // the result code, so host picks appear before saving.
        if (requestCode == CLOUD_SETTING_REQUEST_CODE) {
            Logger2.info(true, TAG, new Object[]{"onActivityResult() requestCode = ", requestCode, ", resultCode = ", resultCode});
            initData();
            adapter.updateData(settingItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding is re-applied because the layout depends on the new configuration.
        updateRootViewPaddingInPadLand(rootLayout);
    }

    /**
     * 处理云环境类型索引
     *
     * @param index 云环境类型索引
     */
    public void handleCustomCloudSettingIndex(int index) {
        // Row 0 opens the host list screen for a result; rows 1 and 2 open single-choice dialogs.
        if (index == 0) {
            Intent broadcastGuide = new Intent();
            broadcastGuide.setClassName(getPackageName(), CloudSettingsActivity.class.getName());
            startActivityForResult(broadcastGuide, CLOUD_SETTING_REQUEST_CODE);
        } else if (index == 1) { // 版本分支
            // The dialog starts on the branch picked this visit if there is one, otherwise on the
            // stored branch or 2.
            int indexBranchVersion = DEFAULT_VERSION_BRANCH_HOST_INDEX;
            String indexBranchVersionString = DataBaseApi.getInternalStorage(KEY_BRANCH_INNER);
            if (!TextUtils.isEmpty(indexBranchVersionString)) {
                try {
                    indexBranchVersion = Integer.parseInt(indexBranchVersionString);
                } catch (NumberFormatException e) {
                    Logger2.error(false, TAG, new Object[]{"showSelectCatalogueDialog NumberFormatException "});
                }
            }
            int index2 = indexBranchVersion;
            if (branchSelected) {
                index2 = branchIndex;
            }
            ChoiceDialogParams params = new ChoiceDialogParams(getString(R.string.select_branch_dialog_title),
                    IotHostManager.getInstance().getVersionBranchNames(),
                    IotHostManager.getInstance().getVersionBranchNames(), index2);
            params.choiceButtonClickListener = new BranchSelectListener(this);
            DialogHelper2.showChoiceDialog(this, params, true);
        } else if (index == 2) { // 套餐 目录
            Logger2.info(true, TAG, new Object[]{"showSelectCatalogueDialog"});
            // The catalogue dialog starts on the catalogue picked this visit if there is one,
            // otherwise on the stored catalogue or 0.
            int indexCatalogue = 0;
            String indexCatalogueString = DataBaseApi.getInternalStorage(IS_CATALOGUE_INDEX);
            if (!TextUtils.isEmpty(indexCatalogueString)) {
                try {
                    indexCatalogue = Integer.parseInt(indexCatalogueString);
                } catch (NumberFormatException e) {
                    Logger2.error(false, TAG, new Object[]{"showSelectCatalogueDialog NumberFormatException KEY_IS_CATALOGUE_INDEX"});
                }
            }
            int index2 = indexCatalogue;
            if (catalogueSelected) {
                index2 = catalogueIndex;
            }
            String[] items = mContext.getResources().getStringArray(R.array.cloud_catalogue_items_list);
            ChoiceDialogParams params = new ChoiceDialogParams(getString(R.string.select_catalogue_dialog_title), items, items, index2);
            params.choiceButtonClickListener = new CustomSettingsResultCallback(this);
            DialogHelper2.showChoiceDialog(this, params, true);
        } else {
            Logger2.info(true, TAG, new Object[]{"handleCustomCloudSettingIndex"});
        }
    }

    /**
     * 处理选择分支索引
     *
     * @param position Indexes distributed
     */
    public void handleSelectBranchIndex(int position) {
        Logger2.info(true, TAG, new Object[]{"handleSelectBranchIndex", "Branch position = ", position});
        // The position is not range-checked here; if it is out of range, initData shows branch
        // name 0. Nothing is stored until saveCloudSettings.
        branchIndex = position;
        branchSelected = true;
        initData();
        adapter.updateData(settingItems);
    }

    /**
     * 处理选择目录索引
     *
     * @param position Indexes distributed
     */
    public void handleSelectCatalogueIndex(int position) {
        Logger2.info(true, TAG, new Object[]{"handleSelectCatalogueIndex", " position = ", position});
        // Held only in memory and flagged as selected, so initData and the dialog prefer it over
        // storage until saving.
        catalogueIndex = position;
        catalogueSelected = true;
        initData();
        adapter.updateData(settingItems);
    }
}
