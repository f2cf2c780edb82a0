/*
 * Lets the user pick one entry from a string-array resource for each of seven service groups, and
 * shows the picks as a list of title and subtitle rows. onCreate loads each group's starting index
 * through getPreferredIndex, builds the rows with initData, and wires the app bar, the
 * RecyclerView adapter and the save button to listener objects that receive this activity.
 * handleCustomCloudSettingIndex turns a row position into a single-choice dialog. Each
 * handleSelect…Index method stores the chosen index, marks it as picked in this screen, rebuilds
 * the rows and pushes them to the adapter. saveLocalCacheData writes all seven indexes to internal
 * storage, and saveAndFinish also sets result code 4999 and closes the screen.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ChoiceDialogParams;
import cafebabe.CloudSettingsAppBarListener;
import cafebabe.CloudSettingsItemClickListener;
import cafebabe.CloudSettingsSaveClickListener;
import cafebabe.CustomSettingsItem;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.DoraCloudSelectListener;
import cafebabe.EncyclopediaCloudSelectListener;
import cafebabe.HiCallCloudSelectListener;
import cafebabe.Logger;
import cafebabe.OperationCloudSelectListener;
import cafebabe.SmartCloudSelectListener;
import cafebabe.SpeakerCloudSelectListener;
import cafebabe.WholeHouseCloudSelectListener;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.adapter.CustomSettingsListAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudSettingsActivity extends EnvironmentSettingsBaseActivity {
    /**
     * Tag passed to every Logger call in this class, including the static handlers.
     */
    public static final String logTag = CloudSettingsActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate and used for every resource lookup. It is null before
     * onCreate runs, so initData and handleCustomCloudSettingIndex must not be called earlier.
     */
    public Context context;
    public HwAppBar appBar;
    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public HwButton saveButton;

    /**
     * One row per non-empty title in cloud_setting_items_titles. initData clears and refills the
     * list in place, so it stays the same object that onCreate hands to the adapter.
     */
    public ArrayList<CustomSettingsItem> settingItems;
    public CustomSettingsListAdapter listAdapter;
    // true: index is read from storage; false: index was picked in this screen
    public boolean smartIndexUnselected = true;
    public boolean speakerIndexUnselected = true;
    public boolean doraIndexUnselected = true;
    public boolean hiCallIndexUnselected = true;
    public boolean operationIndexUnselected = true;
    public boolean wholeHouseIndexUnselected = true;
    public boolean encyclopediaIndexUnselected = true;

    /**
     * Current index for each group. Title position 0 is smart, 1 speaker, 2 dora, 3 hiCall, 4
     * operation, 5 whole house and 6 encyclopedia. onCreate loads these values, the handleSelect
     * methods overwrite them, and saveLocalCacheData writes them back.
     */
    public int selectedSmartIndex = 0;
    public int selectedSpeakerIndex = 0;
    public int selectedDoraIndex = 0;
    public int selectedHiCallIndex = 0;
    public int selectedOperationIndex = 0;
    public int selectedWholeHouseIndex = 0;
    public int selectedEncyclopediaIndex = 0;

    /**
     * 缓存本地数据
     *
     */
    public final void saveLocalCacheData() {
        // Each index is stored as its decimal string, for example 2 becomes "2". The keys must
        // match the first key passed to getPreferredIndex in onCreate, initData and
        // handleCustomCloudSettingIndex. That includes the encyclopedia key, which has no "_index"
        // suffix.
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectSmartCloudIndex = ", Integer.valueOf(this.selectedSmartIndex)});
        DataBaseApi.setInternalStorage("is_preselected_smart_host_index", String.valueOf(this.selectedSmartIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectSpeakerCloudIndex = ", Integer.valueOf(this.selectedSpeakerIndex)});
        DataBaseApi.setInternalStorage("is_preselected_speaker_host_index", String.valueOf(this.selectedSpeakerIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectDoraCloudIndex = ", Integer.valueOf(this.selectedDoraIndex)});
        DataBaseApi.setInternalStorage("is_preselected_dora_host_index", String.valueOf(this.selectedDoraIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectHiCallCloudIndex = ", Integer.valueOf(this.selectedHiCallIndex)});
        DataBaseApi.setInternalStorage("is_preselected_hicall_host_index", String.valueOf(this.selectedHiCallIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectOperationCloudIndex = ", Integer.valueOf(this.selectedOperationIndex)});
        DataBaseApi.setInternalStorage("is_preselected_operation_host_index", String.valueOf(this.selectedOperationIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectWholeHouseCloudIndex = ", Integer.valueOf(this.selectedWholeHouseIndex)});
        DataBaseApi.setInternalStorage("is_preselected_whole_house_host_index", String.valueOf(this.selectedWholeHouseIndex));
        Logger.log(true, logTag, new Object[]{"saveLocalCacheData", " mSelectEncyclopediaCloudIndex = ", Integer.valueOf(this.selectedEncyclopediaIndex)});
        DataBaseApi.setInternalStorage("is_preselected_encyclopedia_host", String.valueOf(this.selectedEncyclopediaIndex));
    }

    /**
     * 初始化数据
     *
     */
    public final void initData() {
        String subTitle;
        List items;
        int index;
        // Clearing instead of allocating a new list keeps the reference the adapter already holds.
        // Repeated calls therefore rebuild the rows without growing the list.
        if (this.settingItems == null) {
            this.settingItems = new ArrayList<>(10);
        } else {
            this.settingItems.clear();
        }
        // titleIndex picks the group by the title's position in the resource, not by its position
        // in settingItems. If title 2 were empty, no dora row would be added, so row 2 of the list
        // would be the hiCall row while the hiCall group logic still ran for titleIndex 3.
        List titles = Arrays.asList(this.context.getResources().getStringArray(R.array.cloud_setting_items_titles));
        for (int titleIndex = 0; titleIndex < titles.size(); titleIndex++) {
            String title = (String) titles.get(titleIndex);
            if (!TextUtils.isEmpty(title)) {
                CustomSettingsItem item = new CustomSettingsItem();
                item.title = title;
                // The seven branches follow one pattern. Use the index picked in this screen if
                // there is one, else ask getPreferredIndex with the group's two keys. Then map the
                // index to that group's sub-item string.
                if (titleIndex == 0) {
                    // When a choice has been made in this screen, the in-memory index wins, so the
                    // row reflects the dialog choice right away.
                    if (!this.smartIndexUnselected) {
                        index = this.selectedSmartIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_smart_host_index", "is_host_index", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_smart_sub_items));
                    // Entry 0 is the fallback, so each sub-item array needs at least one entry or
                    // get(0) throws. For example, with three entries an index of 4 or of -1 fails
                    // the range check and the row shows entry 0, while an index of 2 shows entry
                    // 2.
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 1) {
                    if (!this.speakerIndexUnselected) {
                        index = this.selectedSpeakerIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_speaker_host_index", "key_is_speaker_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_speaker_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 2) {
                    if (!this.doraIndexUnselected) {
                        index = this.selectedDoraIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_dora_host_index", "key_is_duola_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_dora_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 3) {
                    if (!this.hiCallIndexUnselected) {
                        index = this.selectedHiCallIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_hicall_host_index", "key_is_hicall_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_hicall_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 4) {
                    if (!this.operationIndexUnselected) {
                        index = this.selectedOperationIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_operation_host_index", "key_is_operation_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_operation_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 5) {
                    if (!this.wholeHouseIndexUnselected) {
                        index = this.selectedWholeHouseIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_whole_house_host_index", "key_is_whole_house_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_whole_house_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else if (titleIndex == 6) {
                    if (!this.encyclopediaIndexUnselected) {
                        index = this.selectedEncyclopediaIndex;
                    } else {
                        index = getPreferredIndex("is_preselected_encyclopedia_host", "key_is_encyclopedia_host_check", 0);
                    }
                    items = Arrays.asList(this.context.getResources().getStringArray(R.array.host_encyclopedia_sub_items));
                    subTitle = (String) items.get(0);
                    if (index < items.size() && index >= 0) {
                        subTitle = (String) items.get(index);
                    }
                } else {
                    // Titles beyond position 6 have no sub-item array, so they are logged and get
                    // an empty subtitle but still appear as rows.
                    Logger.log(false, logTag, new Object[]{"subTitle null"});
                    subTitle = "";
                }
                // The subtitle is attached only after the branch has chosen it, and the row is
                // appended in title order.
                item.subTitle = subTitle;
                this.settingItems.add(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initData, which reads all its string arrays through this field.
        this.context = this;
        setContentView(R.layout.activity_cloud_settings);
        // These flags mean "not picked in this screen", so initData and the dialogs take their
        // indexes from getPreferredIndex until a handleSelect method clears a flag.
        this.smartIndexUnselected = true;
        this.speakerIndexUnselected = true;
        this.doraIndexUnselected = true;
        this.hiCallIndexUnselected = true;
        this.wholeHouseIndexUnselected = true;
        this.encyclopediaIndexUnselected = true;
        // Loading every selected field here means saveLocalCacheData writes back the loaded value
        // for groups the user never touched. Without this, those groups would be written as the
        // field default of 0.
        this.selectedSmartIndex = getPreferredIndex("is_preselected_smart_host_index", "is_host_index", 0);
        this.selectedSpeakerIndex = getPreferredIndex("is_preselected_speaker_host_index", "key_is_speaker_host_check", 0);
        this.selectedDoraIndex = getPreferredIndex("is_preselected_dora_host_index", "key_is_duola_host_check", 0);
        this.selectedHiCallIndex = getPreferredIndex("is_preselected_hicall_host_index", "key_is_hicall_host_check", 0);
        this.selectedOperationIndex = getPreferredIndex("is_preselected_operation_host_index", "key_is_operation_host_check", 0);
        this.selectedWholeHouseIndex = getPreferredIndex("is_preselected_whole_house_host_index", "key_is_whole_house_host_check", 0);
        this.selectedEncyclopediaIndex = getPreferredIndex("is_preselected_encyclopedia_host", "key_is_encyclopedia_host_check", 0);
        // Rows are built before the adapter is created, so the list is populated when it is first
        // bound.
        initData();
        this.rootLayout = (RelativeLayout) findViewById(R.id.custom_cloud_settings_root);
        this.appBar = (HwAppBar) findViewById(R.id.custom_cloud_settings_app_bar);
        this.appBar.setTitle(R.string.cloud_setting_title);
        this.appBar.setAppBarListener(new CloudSettingsAppBarListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.custom_cloud_recycler);
        // The adapter receives the same list object that initData later clears and refills.
        // updateData is how changed rows are pushed to it.
        this.listAdapter = new CustomSettingsListAdapter(this, this.settingItems);
        this.listAdapter.updateData(this.settingItems);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.listAdapter);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The click listener is attached to the adapter after setAdapter. It receives this
        // activity so it can reach the activity's state and static handlers.
        this.listAdapter.onItemClickListener = new CloudSettingsItemClickListener(this);
        this.saveButton = (HwButton) findViewById(R.id.custom_cloud_settings_save_btn);
        // Sizes the save button according to the screen, then hands clicks to a listener that
        // holds this activity.
        DeviceLayoutUtils.setWidthByScreen(this.saveButton, this);
        this.saveButton.setOnClickListener(new CloudSettingsSaveClickListener(this));
        // Applies tablet-landscape padding and zero margins to the root. onConfigurationChanged
        // repeats only the padding step.
        updateRootViewPaddingInPadLand(this.rootLayout);
        updateRootViewMargin(this.rootLayout, 0, 0);
    }

    /**
     * Static entry point that takes the activity explicitly and writes all seven indexes without
     * closing the screen.
     */
    public static void saveCacheData(CloudSettingsActivity cloudSettingsActivity) {
        cloudSettingsActivity.saveLocalCacheData();
    }

    /**
     * Saves first, then sets result code 4999 before finish, so the caller that started this
     * screen for a result receives that code. Calling setResult after finish would be too late to
     * be delivered.
     */
    public static void saveAndFinish(CloudSettingsActivity cloudSettingsActivity) {
        cloudSettingsActivity.saveLocalCacheData();
        cloudSettingsActivity.setResult(4999);
        cloudSettingsActivity.finish();
    }

    /**
     * Opens the single-choice dialog for the group at the given row position, using the same 0–6
     * mapping as initData. Any other position only logs.
     */
    public static void handleCustomCloudSettingIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        String tag = logTag;
        Object[] logArgs = new Object[3];
        logArgs[0] = "handleCustomCloudSettingIndex";
        logArgs[1] = " position = ";
        logArgs[2] = Integer.valueOf(index);
        Logger.log(true, tag, logArgs);
        if (index == 0) {
            Logger.log(true, logTag, new Object[]{"handleSelectSmartCloud", " position = ", Integer.valueOf(index)});
            // The stored value is the starting point, but an index picked in this screen overrides
            // it, so reopening the dialog shows the current choice checked.
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_smart_host_index", "is_host_index", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.smartIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedSmartIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_smart_sub_items);
            // The sub-item array serves as both the displayed labels and the values. The last
            // argument is the entry shown as checked.
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            // The selection listener receives this activity. The dialog is shown through
            // DialogHelper2 with the extra flag set to true.
            params.choiceButtonClickListener = new SmartCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 1) {
            Logger.log(true, logTag, new Object[]{"showSelectSpeakerCloud"});
            int selectIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_speaker_host_index", "key_is_speaker_host_check", 0);
            if (!cloudSettingsActivity.speakerIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedSpeakerIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_speaker_sub_items);
            // Only the speaker branch bounds the checked index against the array length. With
            // three entries, an index of 3 or more is reset to 0, while a negative index passes
            // unchanged.
            if (choiceItems.length <= selectIndex) {
                selectIndex = 0;
            }
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new SpeakerCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 2) {
            Logger.log(true, logTag, new Object[]{"showSelectDoraCloud"});
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_dora_host_index", "key_is_duola_host_check", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.doraIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedDoraIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_dora_sub_items);
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new DoraCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 3) {
            Logger.log(true, logTag, new Object[]{"showSelectHiCallCloud"});
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_hicall_host_index", "key_is_hicall_host_check", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.hiCallIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedHiCallIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_hicall_sub_items);
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new HiCallCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 4) {
            Logger.log(true, logTag, new Object[]{"showSelectHiCallCloud"});
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_operation_host_index", "key_is_operation_host_check", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.operationIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedOperationIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_operation_sub_items);
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new OperationCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 5) {
            Logger.log(true, logTag, new Object[]{"showSelectWholeHouseCloud"});
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_whole_house_host_index", "key_is_whole_house_host_check", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.wholeHouseIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedWholeHouseIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_whole_house_sub_items);
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new WholeHouseCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else if (index == 6) {
            Logger.log(true, logTag, new Object[]{"showSelectEncyclopediaCloud"});
            int defIndex = cloudSettingsActivity.getPreferredIndex("is_preselected_encyclopedia_host", "key_is_encyclopedia_host_check", 0);
            int selectIndex = defIndex;
            if (!cloudSettingsActivity.encyclopediaIndexUnselected) {
                selectIndex = cloudSettingsActivity.selectedEncyclopediaIndex;
            }
            String[] choiceItems = cloudSettingsActivity.context.getResources().getStringArray(R.array.host_encyclopedia_sub_items);
            ChoiceDialogParams params = new ChoiceDialogParams(cloudSettingsActivity.getString(R.string.select_cloud_dialog_title), choiceItems, choiceItems, selectIndex);
            params.choiceButtonClickListener = new EncyclopediaCloudSelectListener(cloudSettingsActivity);
            DialogHelper2.showChoiceDialog(cloudSettingsActivity, params, true);
        } else {
            // Positions outside 0–6 open no dialog and change no state.
            Logger.log(true, logTag, new Object[]{"handleCustomCloudSettingIndex"});
        }
    }

    /**
     * Each handleSelect method follows the same order. The index is written to internal storage at
     * once, before any save button press. The field is set and the flag cleared before initData,
     * because initData reads both to choose the subtitle. updateData then refreshes the visible
     * rows. For example, picking 1 here stores "1" under the encyclopedia key and row 6 shows
     * entry 1.
     */
    public static void handleSelectEncyclopediaIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectEncyclopediaIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_encyclopedia_host", String.valueOf(index));
        cloudSettingsActivity.selectedEncyclopediaIndex = index;
        cloudSettingsActivity.encyclopediaIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow as the encyclopedia handler, for the dora group at title position 2.
     */
    public static void handleSelectDoraIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectDoraIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_dora_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedDoraIndex = index;
        cloudSettingsActivity.doraIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow, for the hiCall group at title position 3.
     */
    public static void handleSelectHiCallIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectHiCallIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_hicall_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedHiCallIndex = index;
        cloudSettingsActivity.hiCallIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow, for the operation group at title position 4.
     */
    public static void handleSelectOperationIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectOperationIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_operation_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedOperationIndex = index;
        cloudSettingsActivity.operationIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow, for the whole-house group at title position 5.
     */
    public static void handleSelectWholeHouseIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectWholeHouseIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_whole_house_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedWholeHouseIndex = index;
        cloudSettingsActivity.wholeHouseIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow, for the smart group at title position 0, using the same storage key that
     * saveLocalCacheData writes.
     */
    public static void handleSelectSmartCloudIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectSmartCloudIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_smart_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedSmartIndex = index;
        cloudSettingsActivity.smartIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Same flow, for the speaker group at title position 1. The index is stored without the bounds
     * check that the speaker dialog applies.
     */
    public static void handleSelectSpeakerIndex(CloudSettingsActivity cloudSettingsActivity, int index) {
        Logger.log(true, logTag, new Object[]{"handleSelectSpeakerIndex", " position = ", Integer.valueOf(index)});
        DataBaseApi.setInternalStorage("is_preselected_speaker_host_index", String.valueOf(index));
        cloudSettingsActivity.selectedSpeakerIndex = index;
        cloudSettingsActivity.speakerIndexUnselected = false;
        cloudSettingsActivity.initData();
        cloudSettingsActivity.listAdapter.updateData(cloudSettingsActivity.settingItems);
    }

    /**
     * Orientation or size changes recompute the tablet-landscape padding on the root layout. The
     * margins set in onCreate are left as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRootViewPaddingInPadLand(this.rootLayout);
    }
}
