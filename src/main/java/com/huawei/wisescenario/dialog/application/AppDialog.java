/*
 * Shows a dialog where the user picks apps from a supplied candidate list, and returns the choice
 * to a parent listener. The constructor reads the previous selection from the flow params or the
 * params, and onViewCreated loads app info for every candidate, marks matching rows and calls
 * refreshListView. refreshListView builds the adapter and shows either the list or an empty view.
 * Row taps and the search box change selectedKeys and appList, with search going through AppFilter
 * over the sourceItems snapshot. On confirm, onClick writes the joined selection back into
 * dialogParams and sends GenericParams with a short summary to callback. onResume drops apps that
 * can no longer be launched and adds newly launchable candidates.
 */
package com.huawei.wisescenario.dialog.application;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.SelectAllClickListener;
import com.huawei.hiscenario.AppSearchQueryListener;
import com.huawei.hiscenario.AppInfoLoader;
import com.huawei.hiscenario.LocaleUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.create.SelectDownloadAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppDialog extends GenericUIBaseDialog implements Filterable {
    public static final Logger LOG = LoggerFactory.getLogger(AppDialog.class);

    /**
     * Holds the incoming parameters; on confirm its flow params or its params are replaced with
     * the updated JSON before the result is sent.
     */
    public DialogParams dialogParams;

    public AppSelectAdapter adapter;

    public HwTextView selectAllButton;

    /**
     * Reset to false by every refreshListView; read and written by other classes through the
     * static accessors at the end of this class.
     */
    public boolean allSelected;

    public HwTextView subTitleText;

    /**
     * Set in onAttach only when the parent fragment or activity implements BtDeviceListener; while
     * it is null, confirm returns without sending anything or dismissing.
     */
    public BtDeviceListener callback;

    public Context mContext;

    /**
     * Holds app names or package names of the chosen apps, depending on dialogType; lookups
     * therefore compare against both forms. It is a mutable ArrayList built in the constructor and
     * changed by updateSelectedKeys.
     */
    public List<String> selectedKeys;

    public HwRecyclerView recyclerView;

    public HwTextView findAppsText;

    public LinearLayout noAppLayout;

    public RelativeLayout selectAllColumn;

    public HwImageView noAppImage;

    public HwTextView noAppText;

    /**
     * Taken from dialogParams at construction; when non-null it wins over params both when reading
     * the old selection and when writing the new one.
     */
    public Object flowParams;

    public Object params;

    /**
     * Rows the adapter is built from; onResume, refreshListView and filtering all modify this list
     * in place.
     */
    public List<AppInfo> appList;

    /**
     * Full supplied list. It is read but never modified here, and confirm resolves selections
     * against it, not against the possibly filtered appList.
     */
    public List<AppInfo> candidateApps;

    /**
     * Scratch output of filterItems, which AppFilter copies into its FilterResults.
     */
    public List<AppInfo> filteredItems;

    /**
     * Unfiltered snapshot of appList taken in refreshListView, so an empty search query restores
     * every row.
     */
    public List<AppInfo> sourceItems;

    /**
     * "AppDialog" stores package names and never gets the "find more" row; "GameDialog" changes
     * the fallback summary text.
     */
    public String dialogType;

    public HwSearchView mSearchView;

    /**
     * Re-syncs the list after the dialog becomes visible again, for example on return from the
     * download activity. Needs appList, which onViewCreated creates.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appList.size() > 0) {
            // Walks backwards so remove(i) never shifts an entry that has not been visited yet.
            // Entries without a package name and non-app rows, such as the "find more" row, are
            // kept.
            for (int i = appList.size() - 1; i >= 0; i--) {
                AppInfo item = appList.get(i);
                if (item == null || item.getPackageName() == null || !item.isAppItem()) {
                    continue;
                }
                if (!AppSignatureUtils.isAppLaunchable(item.getPackageName())) {
                    appList.remove(i);
                }
            }
        }
        // Package names already shown, used to add each candidate at most once.
        List<String> appPkgNames = new ArrayList<>();
        for (AppInfo appInfo : appList) {
            appPkgNames.add(appInfo.getPackageName());
        }
        for (AppInfo item : candidateApps) {
            if (item == null || item.getPackageName() == null || appPkgNames.contains(item.getPackageName())) {
                continue;
            }
            if (AppSignatureUtils.isAppLaunchable(item.getPackageName())) {
                PackageManager pm = AppContext.getContext().getPackageManager();
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(item.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                    // Candidates whose icon loads as null are skipped and not shown.
                    if (packageInfo.applicationInfo.loadIcon(pm) == null) {
                        continue;
                    }
                    AppInfo addAppInfo = new AppInfo();
                    addAppInfo.setPackageName(packageInfo.packageName);
                    addAppInfo.setImage(packageInfo.applicationInfo.loadIcon(pm));
                    addAppInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                    // Type 0 renders as a multi-select row with a checkbox.
                    addAppInfo.setType(0);
                    // Preselection here matches only the app name, while onViewCreated matches
                    // either the name or the package.
                    if (selectedKeys.contains(addAppInfo.getAppName())) {
                        addAppInfo.setSelected(true);
                    }
                    // Inserted at index 0, so new apps appear at the top and a trailing "find
                    // more" row stays last.
                    appList.add(0, addAppInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    LOG.info("get package failed");
                }
            }
        }
        // refreshListView re-indexes the rows, removes the "find more" row once every candidate is
        // listed, and rebuilds the adapter.
        refreshListView();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Constructor.
     *
     * @param dialogParams dialogParams
     * @param candidateApps candidateApps
     * @param dialogType 'AppDialog'/'GameDialog'
     */
    public AppDialog(DialogParams dialogParams, List<AppInfo> candidateApps, String dialogType) {
        this.dialogParams = dialogParams;
        this.candidateApps = candidateApps;
        this.flowParams = dialogParams.getFlowParams();
        this.params = dialogParams.getParams();
        // A String value such as "Music,Maps" splits into ["Music", "Maps"]. A non-String value or
        // a missing path leaves the list empty. addAll copies into the mutable ArrayList, because
        // the fixed-size list from Arrays.asList could not be changed later.
        List<String> keys = new ArrayList<>();
        if (flowParams != null || params != null) {
            if (flowParams != null) {
                LOG.debug("lastSelectedApp from flowParams");
                JsonObject paramsObject = GsonUtils.toJsonTree(flowParams).getAsJsonObject();
                Object value = JsonPath.from("app").getValue(paramsObject);
                if (value instanceof String) {
                    // An empty string splits into a single empty key, which the preselection loop
                    // in onViewCreated skips.
                    List<String> valueList = Arrays.asList(((String) FindBugs.nonNullCast(value)).split(","));
                    keys.addAll(valueList);
                }
            } else {
                LOG.debug("lastSelectedApp from params");
                JsonObject paramsObject = GsonUtils.toJsonTree(params).getAsJsonObject();
                // Without flowParams, the key path comes from the bubble bean's params key.
                Object value = JsonPath.from(dialogParams.getBubbleBean().getParamsKey()).getValue(paramsObject);
                if (value instanceof String) {
                    List<String> valueList = Arrays.asList(((String) FindBugs.nonNullCast(value)).split(","));
                    keys.addAll(valueList);
                }
            }
        }
        this.selectedKeys = keys;
        this.dialogType = dialogType;
    }

    @Override
    public Filter getFilter() {
        return new AppFilter();
    }

    /**
     * Cancel only dismisses. Confirm sends a result and then dismisses. Any other view id returns
     * without dismissing.
     */
    @RequiresApi(api = 24)
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.hiscenario_ib_cancel) {
            if (view.getId() == R.id.hiscenario_ib_confirm) {
                if (callback == null) {
                    return;
                }
                List<String> commaKeys = new ArrayList<>();
                // Iterates candidateApps rather than appList, so selections hidden by the current
                // search are still sent; the result follows candidate order.
                for (AppInfo appInfo : candidateApps) {
                    if (selectedKeys.contains(appInfo.getAppName()) || selectedKeys.contains(appInfo.getPackageName())) {
                        commaKeys.add(appInfo.getPackageName());
                    }
                }
                // Reloads info for the chosen packages so that appNameKeys and packageKeys come
                // from the same list, in the same order.
                List<AppInfo> selectedApps = AppInfoLoader.loadAppInfos(commaKeys, AppContext.getContext());
                List<String> appNameKeys = selectedApps.stream().map(AppInfo::getAppName).collect(Collectors.toList());
                List<String> packageKeys = selectedApps.stream().map(AppInfo::getPackageName)
                        .collect(Collectors.toList());
                if (flowParams != null) {
                    JsonObject paramsObject = GsonUtils.toJsonTree(flowParams).getAsJsonObject();
                    // In the flow branch, app names go to "app" and package names to "clientName".
                    JsonPath appPath = JsonPath.from("app");
                    JsonPath clientNamePath = JsonPath.from("clientName");
                    // Both paths are always written, so no short-circuit here
                    boolean appModified = appPath.setValue(paramsObject, joinPackageNames(appNameKeys));
                    boolean clientNameModified = clientNamePath.setValue(paramsObject, joinPackageNames(packageKeys));
                    // The flow params are replaced only when at least one setValue call returns
                    // true.
                    if (appModified || clientNameModified) {
                        dialogParams.setFlowParams(paramsObject);
                    }
                    // showVal carries the readable summary built from app names, for example
                    // "Music, Maps".
                    GenericParams genericParams = StringUtils2.applyCommonParams(dialogParams,
                        new GenericParams.GenericParamsBuilder().position(dialogParams.getPosition())
                        .index(dialogParams.getIndex())
                        .actions(dialogParams.getActions()).flowParams(dialogParams.getFlowParams())
                        .params(dialogParams.getParams()).input(dialogParams.getInput()))
                        .showVal(buildSelectedSummary(appNameKeys))
                        .build();
                    callback.onBubbleResult(genericParams);
                } else {
                    boolean modify = false;
                    JsonObject paramsObject = GsonUtils.toJsonTree(params).getAsJsonObject();
                    // In the params branch there is one key path: "AppDialog" writes package names
                    // there, and other types write app names.
                    JsonPath appPath = JsonPath.from(dialogParams.getParamsKey());
                    if ("AppDialog".equals(dialogType) ? appPath.setValue(paramsObject, joinPackageNames(packageKeys))
                        : appPath.setValue(paramsObject, joinPackageNames(appNameKeys))) {
                        modify = true;
                    }
                    if (modify) {
                        dialogParams.setParams(paramsObject);
                    } else {
                        FindBugs.nop();
                    }
                    // Unlike the flow branch, this builder sets no flowParams.
                    GenericParams genericParams = StringUtils2.applyCommonParams(dialogParams,
                        new GenericParams.GenericParamsBuilder().position(dialogParams.getPosition())
                            .index(dialogParams.getIndex())
                            .actions(dialogParams.getActions()).params(dialogParams.getParams())
                            .input(dialogParams.getInput()))
                            .showVal(buildSelectedSummary(appNameKeys))
                            .build();
                    callback.onBubbleResult(genericParams);
                }
            } else {
                FindBugs.nop();
                return;
            }
        }
        dismiss();
    }

    /**
     * Binds views, loads app info for all candidate packages, numbers the rows, marks preselected
     * ones and builds the list.
     */
    @RequiresApi(api = 24)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Without a context, the method returns before appList and the view fields are assigned.
        if (mContext == null) {
            return;
        }
        setTitle(getString(R.string.hiscenario_please_choose_app));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        LinearLayout noAppLayout = view.findViewById(R.id.no_app_available_layout);
        this.noAppLayout = noAppLayout;
        recyclerView = view.findViewById(R.id.recyclerView);
        noAppImage = view.findViewById(R.id.no_app_available_pic);
        noAppText = view.findViewById(R.id.no_app_available);
        findAppsText = view.findViewById(R.id.find_supported_apps);
        selectAllColumn = view.findViewById(R.id.device_select_all_column);
        subTitleText = view.findViewById(R.id.create_scene_device_select_sub_title);
        selectAllButton = view.findViewById(R.id.hiscenario_all_select_btn);
        mSearchView = view.findViewById(R.id.search_view);
        List<AppInfo> localAppList = candidateApps;
        appList = new ArrayList<>();
        List<String> commaKeys = new ArrayList<>();
        for (AppInfo item : localAppList) {
            commaKeys.add(item.getPackageName());
        }
        // Replaces the empty list created above with the loader's result.
        appList = AppInfoLoader.loadAppInfos(commaKeys, mContext);
        // The index controls the divider: the row with index 0 hides it.
        for (int index = 0; index < this.appList.size(); index++) {
            this.appList.get(index).setIndex(index);
        }
        // Each key is compared with both name and package, so either stored form preselects the
        // row; empty keys are ignored.
        if (!ScenarioUtils.isEmpty(selectedKeys)) {
            for (int i = 0; i < selectedKeys.size(); i++) {
                String service = selectedKeys.get(i);
                for (int j = 0; j < appList.size(); j++) {
                    AppInfo item = appList.get(j);
                    if (item == null || TextUtils.isEmpty(service)) {
                        continue;
                    }
                    if (service.equals(item.getAppName()) || service.equals(item.getPackageName())) {
                        appList.get(j).setSelected(true);
                    }
                }
            }
        }
        // Both lists must exist before refreshListView, which clears and refills sourceItems.
        this.filteredItems = new ArrayList<>();
        this.sourceItems = new ArrayList<>();
        refreshListView();
        // Centres the empty-state block in the upper half. For example, with maxHeight 2000, 80dp
        // = 240px and a layout height of 0, the top margin is (1000 - 240 - 0) / 2 = 380.
        int maxHeight = getMaxHeight();
        int halfMaxHeight = maxHeight / 2;
        int topBottomPadding = ScenarioUtils.dpToPx(80.0F);
        int margin = halfMaxHeight - topBottomPadding - noAppLayout.getHeight();
        margin = margin / 2;
        LinearLayout.LayoutParams noAppLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noAppLayoutParams.setMargins(0, margin, 0, 0);
        noAppLayout.setLayoutParams(noAppLayoutParams);
    }

    /**
     * Proceeds only when the list is non-empty and is not just the "find more" row. Example: with
     * 3 candidates, 2 loaded apps and type "GameDialog", the "more" row is appended, giving 3
     * rows. If onResume later adds the third app at the top, 4 > 3 and the trailing "more" row is
     * removed.
     */
    public final void refreshListView() {
        // Type 1 is the trailing "find more apps" entry
        if (appList.size() != 0 && (appList.size() != 1
            || SharedHelpers.getFromEnd(appList, 1).getType() != 1)) {
            boolean hasMoreItem = SharedHelpers.getFromEnd(appList, 1).getType() == 1;
            if (!hasMoreItem && appList.size() < candidateApps.size() && !"AppDialog".equals(dialogType)) {
                AppInfo hiscenarioAppMoreSearchApp = AppInfo.builder()
                        .appName(getString(R.string.hiscenario_find_more_supported_apps))
                        .type(1)
                        .build();

                appList.add(hiscenarioAppMoreSearchApp);
            } else if (hasMoreItem && appList.size() > candidateApps.size()) {
                appList.remove(appList.size() - 1);
            } else {
                FindBugs.nop();
            }
            // Re-indexes after the add or remove so that only the first row hides its divider.
            int index = 0;
            for (AppInfo appInfo : appList) {
                appInfo.setIndex(index);
                index++;
            }
            // The snapshot includes the "more" row, and an empty search restores it.
            this.sourceItems.clear();
            this.sourceItems.addAll(this.appList);
            // A new adapter is built and the RecyclerView is set up again on every refresh.
            setupAdapter();

            LinearLayout.LayoutParams recyclerViewLP
                = (LinearLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());
            recyclerViewLP.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            recyclerViewLP.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(adapter);
            recyclerView.setBackgroundResource(R.drawable.hiscenario_recycler_view_bg_no_bottom);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setPadding(0, ScenarioUtils.dpToPx(4.0F), 0, 0);
            this.noAppImage.setVisibility(View.GONE);
            this.noAppText.setVisibility(View.GONE);
            this.findAppsText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            selectAllColumn.setVisibility(View.VISIBLE);
            mSearchView.setVisibility(View.VISIBLE);

            subTitleText.setText(R.string.hiscenario_device_filter_all);
            selectAllButton.setText(R.string.hiscenario_select_all);
            // Any earlier select-all state is discarded along with the old adapter.
            allSelected = false;
            selectAllButton.setOnClickListener(new SelectAllClickListener(this));
            mSearchView.setOnQueryTextListener(new AppSearchQueryListener(this));
        } else {
            // Reached when appList is empty or holds only the "find more" row.
            showEmptyView();
        }
    }

    /**
     * Swaps the list for an empty-state image and text; tapping the text opens the download
     * activity with all candidates.
     */
    public final void showEmptyView() {
        this.recyclerView.setVisibility(View.GONE);
        this.noAppImage.setBackground(mContext.getDrawable(R.drawable.hiscenario_empty_application));
        this.noAppText.setText(R.string.hiscenario_no_apps_available);
        this.findAppsText.setText(R.string.hiscenario_find_supported_apps);
        this.noAppImage.setVisibility(View.VISIBLE);
        this.noAppText.setVisibility(View.VISIBLE);
        findAppsText.setVisibility(View.VISIBLE);
        findAppsText.setOnClickListener(this::onFindAppsClick);
    }

    /**
     * Child clicks on an app row or on the "more" text are both routed to onItemChildClick.
     */
    public final void setupAdapter() {
        adapter = new AppSelectAdapter(appList);
        adapter.addChildClickViewIds(R.id.app_add);
        adapter.addChildClickViewIds(R.id.textview_more_app);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * position indexes appList, which holds the filtered rows while a search is active. App rows
     * flip their model flag, flip a bound HwCheckBox, and sync selectedKeys. Radio rows change
     * only in the model until they are rebound. A type 1 row opens the download activity.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppInfo appInfo = appList.get(position);
        if (appInfo != null && appInfo.isAppItem()) {
            appInfo.setSelected(!appInfo.isSelected());
            View radioBox = adapter.getViewByPosition(position, R.id.item_dialog_checkbox);
            if (radioBox instanceof HwCheckBox) {
                HwCheckBox checkBox = (HwCheckBox) radioBox;
                checkBox.setChecked(!checkBox.isChecked());
            }

            updateSelectedKeys(appInfo);
        } else if (appInfo != null && appInfo.getType() == 1) {
            jumpToSelectApp(mContext, candidateApps,
                getString(R.string.hiscenario_find_more_supported_apps));
        } else {
            FindBugs.nop();
        }
    }

    private void onFindAppsClick(View view) {
        jumpToSelectApp(mContext, candidateApps, getString(R.string.hiscenario_find_supported_apps));
    }

    /**
     * Candidates travel as JSON in "appInfoList" and the title in "titleType". The intent is built
     * with mContext but started with context. A SecurityException or ActivityNotFoundException is
     * only logged.
     */
    public final void jumpToSelectApp(Context context, List<AppInfo> candidateApps, String titleStr) {
        Intent intent = new Intent(mContext, SelectDownloadAppActivity.class);
        intent.putExtra("appInfoList", GsonUtils.toJson(candidateApps));
        intent.putExtra("titleType", titleStr);
        try {
            LOG.info("start jump to SelectDownloadAppActivity");
            ActivityLauncher.safeStartActivity(context, intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            LOG.info("jumpActivity not find");
        }
    }

    /**
     * Must run after the item's selected flag has changed. A newly selected app adds its package
     * name for "AppDialog" and its app name otherwise. A deselected app removes one occurrence of
     * both its name and its package, so either stored form is cleared.
     */
    public final void updateSelectedKeys(AppInfo appInfo) {
        if (appInfo.isSelected() && !selectedKeys.contains(appInfo.getAppName())) {
            if ("AppDialog".equals(dialogType)) {
                selectedKeys.add(appInfo.getPackageName());
            } else {
                selectedKeys.add(appInfo.getAppName());
            }
        } else if (!appInfo.isSelected()) {
            selectedKeys.remove(appInfo.getAppName());
            selectedKeys.remove(appInfo.getPackageName());
        } else {
            LOG.debug("already selected");
        }
    }

    /**
     * The parent fragment is preferred over the activity; if neither implements BtDeviceListener,
     * callback stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(getParentFragment());
        } else if (getActivity() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(getActivity());
        } else {
            FindBugs.nop();
        }
    }

    /**
     * Called with app names as well as package names. Null and empty entries are skipped and the
     * trailing comma is dropped: ["a", "", "b"] gives "a,b,", then "a,b". An empty result returns
     * "".
     */
    public final String joinPackageNames(List<String> appNames) {
        StringBuilder packageNameBuilder = new StringBuilder();
        for (String appName : appNames) {
            if (!TextUtils.isEmpty(appName)) {
                packageNameBuilder.append(appName).append(",");
            }
        }
        if (packageNameBuilder.length() == 0) {
            return packageNameBuilder.toString();
        }
        return cafebabe.StringUtils2.safeSubstring(
            packageNameBuilder.toString(), 0, packageNameBuilder.length() - 1);
    }

    /**
     * At most two names are shown, followed by a plural count when there are more than two. For
     * ["Music", "Maps", "Mail"] outside ZH, the builder holds "Music, Maps, ", which trims to
     * "Music, Maps", and since the size 3 > 2 the plural string formatted with 3 is added.
     */
    public final String buildSelectedSummary(List<String> appNames) {
        String appNamesString;
        StringBuilder appNamesBuilder = new StringBuilder();
        int index = 0;
        for (String appName : appNames) {
            if (!TextUtils.isEmpty(appName)) {
                // index also counts empty entries, so an empty entry uses up one of the two slots.
                if (index == 2) {
                    break;
                }
                // ZH uses the ideographic comma; every separator is followed by a space, which is
                // why two characters are trimmed below.
                boolean commas = "ZH".equals(LocaleUtils.getLanguage());
                appNamesBuilder.append(appName)
                        .append(commas ? "、" : ",")
                        .append(" ");
            }
            index++;
        }
        // When no non-empty name was taken, the generic "specific games" or "specific
        // applications" text is returned instead.
        if (appNamesBuilder.length() == 0) {
            return getString("GameDialog".equals(dialogType) ? R.string.hiscenario_specific_games :
                    R.string.hiscenario_specific_applications);
        }
        appNamesString = cafebabe.StringUtils2.safeSubstring(
            appNamesBuilder.toString(), 0, appNamesBuilder.length() - 2);
        if (appNames.size() > 2) {
            String moreFormat = AppContext.getContext().getResources()
                    .getQuantityString(R.plurals.hiscenario_apps_with_number, appNames.size());
            appNamesString = SharedHelpers.appendFormat(Locale.ROOT, moreFormat,
                new Object[]{appNames.size()}, StringUtils2.newBuilder(appNamesString, " "));
        }
        return appNamesString;
    }

    /**
     * Maps item types to layouts: 0 is a multi-select row with a checkbox, 2 is a single-select
     * row with a radio button, and 1 is the "find more" row.
     */
    public static class AppSelectAdapter extends BaseMultiItemQuickAdapter<AppInfo, BaseViewHolder> {
        public AppSelectAdapter(List<AppInfo> appInfoList) {
            super(appInfoList);
            addItemType(0, R.layout.item_dialog_app_add);
            addItemType(2, R.layout.item_dialog_app_add_single);
            addItemType(1, R.layout.item_dialog_app_more);
        }

        @Override
        public void convert(BaseViewHolder holder, AppInfo itemInfo) {
            switch (holder.getItemViewType()) {
                // multi-select app item
                case 0:
                    holder.setText(R.id.textview, itemInfo.getAppName());
                    holder.setImageDrawable(R.id.imageview, itemInfo.getImage());
                    HwCheckBox checkBox = holder.getView(R.id.item_dialog_checkbox);
                    checkBox.setChecked(itemInfo.isSelected());
                    // The first row has no divider above it.
                    holder.getView(R.id.app_add_divider).setVisibility(
                        itemInfo.getIndex() != 0 ? View.VISIBLE : View.GONE);
                    break;
                // single-select app item
                case 2:
                    holder.setText(R.id.textview, itemInfo.getAppName());
                    holder.setImageDrawable(R.id.imageview, itemInfo.getImage());
                    RadioButton radioButton = holder.getView(R.id.item_dialog_radiobox);
                    radioButton.setChecked(itemInfo.isSelected());
                    holder.getView(R.id.app_add_divider).setVisibility(
                        itemInfo.getIndex() != 0 ? View.VISIBLE : View.GONE);
                    break;
                // "find more apps" entry
                case 1:
                    holder.setText(R.id.textview_more_app, itemInfo.getAppName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * android.widget.Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. Both work on this dialog's shared lists.
     */
    public class AppFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterPattern = constraint.toString();
            filterItems(AppDialog.this, filterPattern);
            FilterResults filterResults = new FilterResults();
            // Copies the list so the published result is not changed when a later filter clears
            // filteredItems.
            filterResults.values = new ArrayList<>(getFilteredItems(AppDialog.this));
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            List<AppInfo> filteredList = (List<AppInfo>) FindBugs.cast(results.values);
            updateAppList(AppDialog.this, filteredList);
        }
    }

    /**
     * An empty pattern restores every source row, including the "more" row. Otherwise it keeps
     * only rows with item type 0 whose app name contains the pattern, ignoring case. For example,
     * "MA" becomes "ma" and matches "Maps" and "Gmail". Locale.ENGLISH keeps the lowercasing
     * independent of the device locale.
     */
    public static void filterItems(AppDialog appDialog, String filterPattern) {
        appDialog.filteredItems.clear();
        if (filterPattern.isEmpty()) {
            appDialog.filteredItems.addAll(appDialog.sourceItems);
        } else {
            String lowerPattern = filterPattern.toLowerCase(Locale.ENGLISH);
            for (AppInfo item : appDialog.sourceItems) {
                if (item != null && item.getItemType() == 0
                        && item.getAppName().toLowerCase(Locale.ENGLISH).contains(lowerPattern)) {
                    appDialog.filteredItems.add(item);
                }
            }
        }
    }

    /**
     * Replaces appList's contents in place. An empty result hides the list without notifying the
     * adapter.
     */
    public static void updateAppList(AppDialog appDialog, List<AppInfo> filteredList) {
        appDialog.appList.clear();
        appDialog.appList.addAll(filteredList);
        if (appDialog.appList.size() == 0) {
            appDialog.recyclerView.setVisibility(View.GONE);
        } else {
            appDialog.recyclerView.setVisibility(View.VISIBLE);
            appDialog.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Filtering runs asynchronously, so appList changes only once the results are published.
     */
    public static void applyFilter(AppDialog appDialog, String filterString) {
        appDialog.getFilter().filter(filterString);
    }

    /**
     * Only syncs selectedKeys from the item's current flag and does not flip the flag itself.
     */
    public static void toggleItemSelection(AppDialog appDialog, AppInfo appInfo) {
        appDialog.updateSelectedKeys(appInfo);
    }

    public static HwTextView getSelectAllButton(AppDialog appDialog) {
        return appDialog.selectAllButton;
    }

    public static boolean isAllSelected(AppDialog appDialog) {
        return appDialog.allSelected;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setAllSelected(AppDialog appDialog, boolean isAllSelected) {
        return appDialog.allSelected = isAllSelected;
    }

    public static List<AppInfo> getAppList(AppDialog appDialog) {
        return appDialog.appList;
    }

    public static AppSelectAdapter getAdapter(AppDialog appDialog) {
        return appDialog.adapter;
    }

    public static List<AppInfo> getFilteredItems(AppDialog appDialog) {
        return appDialog.filteredItems;
    }
}
