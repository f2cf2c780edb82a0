/*
 * Shows a bottom-sheet list of installed apps, drawn from a supplied list of supported apps, lets
 * the user pick one or several, and writes the choice back into the dialog parameters before
 * handing a GenericParams result to a BtDeviceListener. The constructor reads any earlier choice
 * from flowParams or params. onViewCreated loads and sorts the rows and applies that preselection.
 * onResume drops apps that can no longer launch, adds newly launchable ones and rebuilds the
 * adapter. The dialog and its AppListAdapter share the adapterData row list and the name-keyed
 * selectionMap, so filtering, select-all and clicks all act on the same AppInfo objects, and
 * confirmSelection turns them into comma-joined names and a short display text.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.SharedHelpers;
import cafebabe.StringSlicer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.CollectorsCompat;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SelectAllClickListener;
import com.huawei.hiscenario.AppListDataObserver;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.AppInfoLoader;
import com.huawei.hiscenario.SearchQueryListener;
import com.huawei.hiscenario.LocaleUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.uikit.hwalphaindexerlistview.utils.HwTextPinyinUtil;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwQuickIndexController;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwSortedTextListAdapter;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.create.SelectDownloadAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bottom-sheet dialog fragment whose rows, selection flags and search filter live in the fields
 * below and are rebuilt on every resume.
 */
public class LocalAppDialog extends RecyclerViewBottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(LocalAppDialog.class);

    /**
     * Row types. The adapter also uses these values as view types, so they must stay within 0 to 2
     * to match getViewTypeCount; the title type marks the single find-more row and is never a
     * select mode.
     */
    private static final int SELECT_TYPE_MULTI = 0;

    private static final int SELECT_TYPE_TITLE = 1;

    private static final int SELECT_TYPE_SINGLE = 2;

    /**
     * Maps the designateInfo selectMode text to a row type; "default" resolves to multi, and text
     * not in this map leaves the constructor's multi default in place.
     */
    public static final Map<String, Integer> SELECT_MODES = new ArrayMap<>();
    static {
        SELECT_MODES.put("multi", SELECT_TYPE_MULTI);
        SELECT_MODES.put("single", SELECT_TYPE_SINGLE);
        SELECT_MODES.put("default", SELECT_TYPE_MULTI);
    }

    /**
     * Cleared at the end of setupAdapter; the static accessors below let code holding a dialog
     * reference read and set it.
     */
    public boolean loading;

    public Context mContext;

    public RelativeLayout descriptionLayout;
    /**
     * Supported apps as passed in and never pruned, so onResume compares against it to find newly
     * launchable apps, and setupAdapter shows the find-more row when fewer rows than these exist.
     */
    public List<AppInfo> sourceApps;
    /**
     * Launchable apps that are shown, sorted by rebuildAppMap; their AppInfo objects carry the
     * selected flags.
     */
    public List<AppInfo> appList;
    /**
     * One single-entry map per row holding the app name under "packageName"; the adapter's
     * displayedItems is this same list object, so filtering replaces its contents in place.
     */
    public List<Map<String, String>> adapterData;
    /**
     * Display name to AppInfo for every row, including the find-more row; rebuildAppMap replaces
     * the instance, so the adapter must be handed the new map afterwards.
     */
    public Map<String, AppInfo> selectionMap;
    /**
     * Earlier or confirmed choice: package names when sourceType is "AppDialog", otherwise app
     * names; the matching code accepts either.
     */
    public List<String> selectedApps;
    public HwTextView selectAllView;
    public ListView appListView;
    public HwSearchView searchView;
    public HwAlphaIndexerListView indexerView;
    public DialogParams dialogParams;
    public AppListAdapter adapter;
    /**
     * Receives the result; stays null when neither the parent fragment nor the activity implements
     * BtDeviceListener, and then confirming only refreshes selectedApps.
     */
    public BtDeviceListener callback;
    public String sourceType;
    /**
     * Row type given to every app row, which decides both its layout and what a tap does.
     */
    public int selectMode;

    /**
     * Kept so onDestroyView can remove exactly the listener that was added to the activity's decor
     * view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Only records inputs and parses the earlier choice; no views or app data are loaded here.
     */
    public LocalAppDialog(Context context, DialogParams dialogParams, List<AppInfo> sourceApps,
        String sourceType, Map<String, String> designateInfo) {
        this.mContext = context;
        this.dialogParams = dialogParams;
        this.sourceApps = sourceApps;
        this.selectedApps = new ArrayList<>();
        JsonObject flowParams = this.dialogParams.getFlowParams();
        JsonObject params = this.dialogParams.getParams();

        // flowParams takes precedence: when present, its "app" field is read and params is
        // ignored. The stored value is one comma-separated string, so "Maps,Mail" becomes two
        // entries, and any non-string value leaves the list empty.
        if (flowParams != null || params != null) {
            List<String> array;
            JsonObject jsonObject;
            Object json;
            if (flowParams != null) {
                // 已选的应用名称列表字段为app
                jsonObject = GsonUtils.toJsonTree(flowParams).getAsJsonObject();
                json = JsonPath.from("app").getValue(jsonObject);
                if (json instanceof String) {
                    array = Arrays.asList(((String)FindBugs.nonNullCast(json)).split(","));
                    selectedApps.addAll(array);
                }
            } else {
                jsonObject = GsonUtils.toJsonTree(params).getAsJsonObject();
                // The read path comes from the bubble bean's params key, while confirmSelection
                // writes through dialogParams.getParamsKey().
                json = JsonPath.from(this.dialogParams.getBubbleBean().getParamsKey()).getValue(jsonObject);
                if (json instanceof String) {
                    array = Arrays.asList(((String)FindBugs.nonNullCast(json)).split(","));
                    selectedApps.addAll(array);
                }
            }
        }

        // 默认选中方式为多选
        this.sourceType = sourceType;
        selectMode = SELECT_TYPE_MULTI;
        // Only the "selectMode" entry is consulted; a null map, empty text or a mode absent from
        // SELECT_MODES keeps multi.
        if (designateInfo != null) {
            String mode = designateInfo.get("selectMode");
            if (!TextUtils.isEmpty(mode)) {
                Integer opt = SELECT_MODES.get(mode);
                if (opt != null) {
                    selectMode = opt;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_dialog_app_select;
    }

    @Override
    public int getHeightMode() {
        return 1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof BtDeviceListener) {
            callback = (BtDeviceListener)FindBugs.nonNullCast(parent);
        }
        // Checked after the parent fragment, so when both implement the listener the activity is
        // the one used.
        if (getActivity() instanceof BtDeviceListener) {
            callback = (BtDeviceListener)FindBugs.nonNullCast(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取对话框的Window对象,设置窗口软键盘的弹出模式为键盘覆盖模式
        requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titleView.setTitle(getString(R.string.hiscenario_add_more_apps));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        searchView = view.findViewById(R.id.search_view);
        descriptionLayout = view.findViewById(R.id.rl_des);
        // The description bar holding the select-all control is shown only in multi mode, since
        // single mode confirms on the first tap.
        descriptionLayout.setVisibility(selectMode == SELECT_TYPE_MULTI ? View.VISIBLE : View.GONE);
        selectAllView = view.findViewById(R.id.tv_select_all);
        appListView = view.findViewById(R.id.lv_app_list);
        indexerView = view.findViewById(R.id.hw_alpha_indexer);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        // 全选
        selectAllView.setOnClickListener(new SelectAllClickListener(this));
        List<AppInfo> tempList = sourceApps;
        appList = new ArrayList<>();
        adapterData = new ArrayList<>();
        selectionMap = new LinkedHashMap<>();
        // Only package names are taken from the source list; the shown rows are whatever
        // AppInfoLoader returns for those packages, with its names and icons.
        List<String> pkgList = new ArrayList<>();
        for (AppInfo item : tempList) {
            pkgList.add(item.getPackageName());
        }
        appList = AppInfoLoader.loadAppInfos(pkgList, mContext);
        // Each row's type decides both its view layout and how handleItemClick treats a tap on it.
        for (AppInfo item : appList) {
            // 选中类型：0-多选，2-单选，1-添加更多应用
            item.setType(selectMode);
        }

        // Order matters: the map and rows must exist before applyPreselection walks appList. The
        // adapter itself is built later in onResume, which the fragment lifecycle runs after this
        // method.
        rebuildAppMap();

        // 预选项应用标识selected为选中状态
        applyPreselection();
        // Needed because the window is set to SOFT_INPUT_ADJUST_NOTHING, so the sheet must be
        // expanded by hand when the keyboard opens.
        registerLayoutListener();
    }

    /**
     * The type comes from the tapped item. In multi mode selection is toggled in place. In single
     * mode every row, shown or hidden, is cleared, the tapped one is set, and the choice is confirmed at
     * once, which dismisses the dialog when a callback is attached. Any other type, that is the
     * "find more" row, opens SelectDownloadAppActivity with the full source list as JSON and does
     * not refresh the list.
     */
    private void handleItemClick(int type, AppInfo appInfo, List<Map<String, String>> list) {
        switch (type) {
            case SELECT_TYPE_MULTI:
                appInfo.setSelected(!appInfo.isSelected());
                break;
            case SELECT_TYPE_SINGLE:
                for (AppInfo item : selectionMap.values()) {
                    item.setSelected(false);
                }
                appInfo.setSelected(true);
                confirmSelection();
                break;
            default://添加更多应用
                final List<AppInfo> appInfoList = this.sourceApps;
                String titleType = this.getString(R.string.hiscenario_find_more_supported_apps);
                Intent intent = new Intent(this.mContext, SelectDownloadAppActivity.class);
                intent.putExtra("appInfoList", GsonUtils.toJson(appInfoList));
                intent.putExtra("titleType", titleType);
                ActivityLauncher.safeStartActivity(getContext(), intent);
                return;
        }
        // Reached after both selection cases; in single mode confirmSelection may already have
        // dismissed the dialog before this refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated and on every return to the dialog, for example after the
        // find-more activity closes.
        super.onResume();
        List<String> nameList = new ArrayList<>();

        // 移除已无法启动的应用
        if (CollectionUtil.isNotEmpty(appList)) {
            // Walks backwards so removing index i does not shift entries still to be visited. Only
            // app items with a package are tested; the find-more row is never in appList.
            for (int i = appList.size() - 1; i >= 0; i--) {
                AppInfo appInfo = appList.get(i);
                if (appInfo.getPackageName() != null && appInfo.isAppItem()
                    && !AppSignatureUtils.isAppLaunchable(appInfo.getPackageName())) {
                    appList.remove(i);
                }
            }
        }
        if (appList != null) {
            for (AppInfo item : appList) {
                nameList.add(item.getPackageName());
            }
        }

        // 添加新装应用
        for (AppInfo item : sourceApps) {
            // Source apps not yet shown are added if they launch now, for example one installed
            // since the list was built.
            if (item != null && item.getPackageName() != null && !nameList.contains(item.getPackageName())) {
                if (AppSignatureUtils.isAppLaunchable(item.getPackageName())) {
                    PackageManager packageManager = AppContext.getContext().getPackageManager();
                    try {
                        PackageInfo packageInfo
                            = packageManager.getPackageInfo(item.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                        // The icon is loaded once for this check and again for the row; an app
                        // without an icon is skipped, and a package the PackageManager cannot find
                        // is only logged.
                        if (packageInfo.applicationInfo.loadIcon(packageManager) != null) {
                            final AppInfo appInfo = new AppInfo();
                            appInfo.setPackageName(packageInfo.packageName);
                            appInfo.setImage(packageInfo.applicationInfo.loadIcon(packageManager));
                            appInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                            appInfo.setType(selectMode);
                            // Preselection here compares app names only, unlike applyPreselection,
                            // which also accepts package names.
                            if (selectedApps.contains(appInfo.getAppName())) {
                                appInfo.setSelected(true);
                            }
                            // Inserted at the front, but rebuildAppMap sorts the list right after,
                            // so the final position follows the sort.
                            appList.add(0, appInfo);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        LOG.info("get package failed");
                    }
                }
            }
        }
        // Map and rows are rebuilt first, then a new adapter is bound to them, so a find-more row
        // added by setupAdapter lands after the sorted rows. Each resume creates a fresh adapter
        // and a fresh observer registration.
        rebuildAppMap();
        setupAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * 确认新条目选择，设置内容值
     */
    public final void confirmSelection() {
        // selectedApps is rebuilt from selectionMap on every call, so it reflects the current
        // flags even when the method returns early below.
        selectedApps.clear();

        for (Map.Entry<String, AppInfo> it : selectionMap.entrySet()) {
            final AppInfo item = it.getValue();
            // Only app items count, so the find-more row is ignored even if select-all flagged it.
            if (item.isAppItem() && item.isSelected()) {
                if ("AppDialog".equals(sourceType)) {
                    selectedApps.add(item.getPackageName());
                } else {
                    selectedApps.add(item.getAppName());
                }
            }
        }
        if (this.callback == null) {
            return;
        }
        // When input is present its first element replaces params as the base; with neither params
        // nor input nothing is written, no result is sent and the dialog stays open.
        JsonObject flowParams = this.dialogParams.getFlowParams();
        JsonObject params = null;
        if (this.dialogParams.getParams() != null) {
            params = this.dialogParams.getParams();
        }
        if (this.dialogParams.getInput() != null) {
            params = this.dialogParams.getInput().get(0);
        }
        if (params == null) {
            return;
        }

        // 在所有应用里筛选出已选的应用
        List<String> selectedPkg = new ArrayList<>();
        // selectedApps may hold names or packages, so both are tested; only apps in appList can be
        // picked up here.
        for (AppInfo app : appList) {
            if (selectedApps.contains(app.getAppName()) || selectedApps.contains(app.getPackageName())) {
                selectedPkg.add(app.getPackageName());
            }
        }
        // Reloading yields display names and package names for the chosen packages; empty values
        // are filtered out of each list separately, so the two lists can differ in length.
        List<AppInfo> allLaunchApps = AppInfoLoader.loadAppInfos(selectedPkg, AppContext.getContext());
        List<String> userFriendlyName = new Pipeline<>(allLaunchApps)
            .map(AppInfo::getAppName)
            .filter(name -> !TextUtils.isEmpty(name))
            .collect(CollectorsCompat.toList());
        List<String> packageName = new Pipeline<>(allLaunchApps)
            .map(AppInfo::getPackageName)
            .filter(name -> !TextUtils.isEmpty(name))
            .collect(CollectorsCompat.toList());

        // With flowParams, the joined names go to "app" and the packages to "clientName", and the
        // copy replaces flowParams if either write succeeds. Otherwise only the params key is
        // written, and params stays unchanged when that write fails.
        if (flowParams != null) {
            JsonObject flow = GsonUtils.toJsonTree(flowParams).getAsJsonObject();
            JsonPath appPath = JsonPath.from("app");
            JsonPath clientPath = JsonPath.from("clientName");
            boolean result = appPath.setValue(flow, this.joinNames(userFriendlyName));
            boolean sRes = clientPath.setValue(flow, this.joinNames(packageName));
            if (result || sRes) {
                this.dialogParams.setFlowParams(flow);
            }
        } else {
            JsonObject param = GsonUtils.toJsonTree(params).getAsJsonObject();
            JsonPath path = JsonPath.from(this.dialogParams.getParamsKey());
            boolean result;
            // For "AppDialog" the packages are written, and the names only if that write returns
            // false; other sources always store names.
            if ("AppDialog".equals(sourceType)) {
                // 包名写入失败时改写应用名称
                result = path.setValue(param, this.joinNames(packageName))
                    || path.setValue(param, this.joinNames(userFriendlyName));
            } else {
                result = path.setValue(param, this.joinNames(userFriendlyName));
            }
            if (result) {
                this.dialogParams.setParams(param);
            } else {
                FindBugs.nop();
            }
        }
        // The builder copies dialogParams fields as they stand now, so the writes above must
        // happen before it.
        GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder()
            .position(this.dialogParams.getPosition())
            .index(this.dialogParams.getIndex())
            .actions(this.dialogParams.getActions())
            .flowParams(this.dialogParams.getFlowParams())
            .params(this.dialogParams.getParams())
            .input(this.dialogParams.getInput());
        GenericParams.GenericParamsBuilder paramsBuilder = StringUtils2.withDialogParams(dialogParams, builder);
        // showVal is the short text from getDisplayText, for example "Maps,Mail", or a generic
        // label when nothing is selected.
        GenericParams request = paramsBuilder
            .showVal(getDisplayText(userFriendlyName))
            .build();
        // The callback receives the request before the dialog is dismissed.
        this.callback.onBubbleResult(request);
        this.dismiss();
    }

    /**
     * Marks every app whose name or package equals the given text; an empty entry, as produced by
     * splitting "a,,b", matches nothing.
     */
    private void selectMatchingApp(String selected) {
        ScenarioUtils.forEachElement(appList, item -> {
            if (!TextUtils.isEmpty(selected)) {
                if (selected.equals(item.getAppName()) || selected.equals(item.getPackageName())) {
                    item.setSelected(true);
                }
            }
        });
    }

    /**
     * Static accessors expose the dialog's fields to code that holds a dialog reference.
     */
    public static AppListAdapter getAdapter(LocalAppDialog dialog) {
        return dialog.adapter;
    }

    /**
     * Returns the value it stored, so a caller can set and test in one expression.
     */
    public static boolean setLoading(LocalAppDialog dialog, boolean loading) {
        dialog.loading = loading;
        return loading;
    }

    public static boolean isLoading(LocalAppDialog dialog) {
        return dialog.loading;
    }

    public static HwTextView getSelectAllView(LocalAppDialog dialog) {
        return dialog.selectAllView;
    }

    public static Map getSelectionMap(LocalAppDialog dialog) {
        return dialog.selectionMap;
    }

    /**
     * Builds a new adapter over adapterData and selectionMap. Call it only after rebuildAppMap has
     * filled both and after onViewCreated has found appListView and indexerView.
     */
    public final void setupAdapter() {
        adapter = new AppListAdapter(
            this.getContext(), this.getLayoutId(), R.id.textview, adapterData, "packageName", false, selectionMap);

        // 已安装应用次数少于支持应用数量，添加个额外的条目
        if (adapterData.size() < sourceApps.size() && !"AppDialog".equals(sourceType)) {
            AppInfo moreApp = AppInfo.builder()
                .appName(this.getString(R.string.hiscenario_find_more_supported_apps))
                .type(SELECT_TYPE_TITLE)
                .build();
            selectionMap.put(moreApp.getAppName(), moreApp);
            Map<String, String> adapterMoreApp = new HashMap<>();
            adapterMoreApp.put("packageName", moreApp.getAppName());
            adapterData.add(adapterMoreApp);
        }
        // Re-sends the data so the adapter's full snapshot, copied in its constructor before the
        // find-more row was added, now includes that row.
        adapter.updateData(adapterData, selectionMap);

        if (null != adapter) {
            adapter.registerDataSetObserver(new AppListDataObserver(this));
        }
        appListView.setAdapter(adapter);
        // Taps reach handleItemClick with the row's type and AppInfo.
        this.adapter.setOnItemClickListener(this::handleItemClick);
        // The indexer layout depends on orientation, which is read each time the adapter is built,
        // so every resume re-evaluates it.
        int orientation = getResources().getConfiguration().orientation;

        // 右侧索引条初始化
        indexerView.buildIndexer(orientation == Configuration.ORIENTATION_LANDSCAPE, false);
        new HwQuickIndexController(appListView, indexerView).setOnListen();
        loading = false;
    }

    /**
     * Marks apps named in the earlier choice; does nothing when none was parsed.
     */
    public final void applyPreselection() {
        if (ScenarioUtils.isEmpty(selectedApps)) {
            return;
        }
        ScenarioUtils.forEachElement(selectedApps, this::selectMatchingApp);
    }

    /**构造&刷新名称与数据项的对应关系列表*/
    public final void rebuildAppMap() {
        // adapterData is cleared in place because the adapter shares it, while selectionMap gets a
        // new instance.
        adapterData.clear();
        selectionMap = new LinkedHashMap<>();
        // Sorted by pinyin key; outside Chinese every key is empty, all rows compare equal, and
        // the stable sort keeps the loaded order.
        Collections.sort(appList, (left, right) -> compareAppNames(left, right));
        for (AppInfo item : appList) {
            // Keys are display names, so two apps with the same name leave one map entry and two
            // rows that both resolve to it.
            selectionMap.put(item.getAppName(), item);
            Map<String, String> adapterText = new HashMap<>();
            adapterText.put("packageName", item.getAppName());
            adapterData.add(adapterText);
        }
    }

    private int compareAppNames(AppInfo left, AppInfo right) {
        String leftName = left.getAppName();
        String rightName = right.getAppName();
        // Empty and null names also map to an empty key and so sort as equal to each other.
        return toPinyinUpper(leftName).compareTo(toPinyinUpper(rightName));
    }

    /**
     * Runs on every global layout of the activity window and only ever expands the sheet; it never
     * collapses it.
     */
    private void expandOnKeyboardShow(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = decorView.getRootView().getHeight();
        // Height hidden below the visible frame; more than 200 px is taken as an open keyboard.
        // Example: root height 2400 with visible bottom 1500 gives 900, so the sheet expands
        // unless it is already expanded or there is no behavior.
        int heightDifference = screenHeight - rect.bottom;

        // 说明有软键盘弹出
        boolean keyboardShow = heightDifference > 200;
        if (keyboardShow && behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Cancel dismisses and clears BubbleTextView.clickFlag; confirm defers to
        // confirmSelection, which dismisses only when a callback and params exist.
        if (viewId == R.id.hiscenario_ib_cancel) {
            dismiss();
            BubbleTextView.clickFlag = false;
        } else if (viewId == R.id.hiscenario_ib_confirm) {
            confirmSelection();
        } else {
            FindBugs.nop();
        }
    }

    /**
     * 拼接生成待返回的应用名称列表
     */
    public final String joinNames(List<String> names) {
        // Joins non-empty names with commas and drops the trailing comma. Example: ["Maps", "",
        // "Mail"] builds "Maps,Mail," and returns "Maps,Mail"; an empty or all-empty list returns
        // an empty string.
        StringBuilder concatenated = new StringBuilder();
        for (String name: names) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            concatenated.append(name);
            concatenated.append(",");
        }
        if (concatenated.length() == 0) {
            return concatenated.toString();
        }
        return StringSlicer.slice(concatenated.toString(), 0, concatenated.length() - 1);
    }

    /**
     * Lists at most the first two names, separated by "、" when the language is ZH and ","
     * otherwise, then removes the trailing separator.
     */
    private String getDisplayText(List<String> userFriendlyName) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (String name : userFriendlyName) {
            if (count == 2) {
                break;
            }
            boolean language = "ZH".equals(LocaleUtils.getLanguage());
            stringBuilder.append(name).append(language ? "、" : ",");
            count++;
        }
        String data;
        // No names at all yields the generic specific-applications string.
        if (stringBuilder.length() == 0) {
            data = getString(R.string.hiscenario_specific_applications);
        } else {
            data = StringSlicer.slice(stringBuilder.toString(), 0, stringBuilder.length() - 1);
            // With more than two names, the plural string for the total count is formatted with
            // that count and appended through a builder seeded from the two names and " ".
            // Example: three names give "A,B" followed by the three-apps text.
            if (userFriendlyName.size() > 2) {
                String temp =
                    AppContext.getContext().getResources().getQuantityString(R.plurals.hiscenario_apps_with_number,
                        userFriendlyName.size());
                StringBuilder prefix = StringUtils2.joinToBuilder(data, " ");
                data = SharedHelpers.appendFormatted(Locale.ROOT, temp, new Object[]{userFriendlyName.size()}, prefix);
            }
        }
        return data;
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise; onViewCreated calls it
     * once per created view.
     */
    public final void registerLayoutListener() {
        View decorView = requireActivity().getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // The listener is added to the activity's decor view and fires on every global layout
        // until onDestroyView removes it.
        layoutListener = () -> expandOnKeyboardShow(decorView);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view goes away; clearing the field keeps a second call
        // from removing again, and the step is skipped when the fragment is already detached.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns an uppercase pinyin key only for non-empty text when the language is ZH; every other
     * case returns an empty key.
     */
    public final String toPinyinUpper(String data) {
        if (!TextUtils.isEmpty(data) && "ZH".equals(LocaleUtils.getLanguage())) {
            return HwTextPinyinUtil.getInstance().getPinyin(data).toUpperCase(Locale.ROOT);
        }
        return "";
    }

    /**
     * List adapter with three row layouts chosen by each AppInfo's type, rows resolved to apps by
     * display name through appMap, and a text filter that always works from a snapshot of all
     * rows.
     */
    public static class AppListAdapter extends HwSortedTextListAdapter implements Filterable {
        /**
         * Current query, used only for highlighting; setting it neither filters nor refreshes the
         * list.
         */
        public String searchText = "";

        /**
         * Snapshot copy of all rows, taken at construction and in updateData; the filter always
         * searches this.
         */
        public List<Map<String, String>> allItems;

        /**
         * Rows currently shown; this is the list object passed in, not a copy, so filtering
         * rewrites the caller's list.
         */
        public List<Map<String, String>> displayedItems;

        /**
         * Copy of the rows from the last published filter result.
         */
        public List<Map<String, String>> filterResults;

        public Map<String, AppInfo> appMap;

        public ItemClickListener itemClickListener;

        public AppListAdapter(@NonNull Context context, int resourceId, int textViewResourceId,
            List<Map<String, String>> data, String keyField, boolean selectSupported,
            Map<String, AppInfo> appMapData) {
            super(context, resourceId, textViewResourceId, data, keyField, selectSupported);
            allItems = new ArrayList<>();
            filterResults = new ArrayList<>();
            appMap = appMapData;
            displayedItems = data;
            // allItems is copied while displayedItems aliases the given list.
            allItems.addAll(data);
        }

        public static Map getAppMap(AppListAdapter adapter) {
            return adapter.appMap;
        }

        public static List getDisplayedItems(AppListAdapter adapter) {
            return adapter.displayedItems;
        }

        public static String getSearchText(AppListAdapter adapter) {
            return adapter.searchText;
        }

        public static ItemClickListener getItemClickListener(AppListAdapter adapter) {
            return adapter.itemClickListener;
        }

        public static List getFilterResults(AppListAdapter adapter) {
            return adapter.filterResults;
        }

        public static List getAllItems(AppListAdapter adapter) {
            return adapter.allItems;
        }

        public void setSearchText(String searchText) {
            this.searchText = searchText;
        }

        /**
         * Acts only on the rows currently shown, so after a search only matching apps change; an
         * empty view does nothing.
         */
        public void selectAll(boolean selected) {
            if (CollectionUtil.isNotEmpty(displayedItems)) {
                ScenarioUtils.forEachElement(displayedItems, item -> setItemSelected(selected, item));
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces both references and re-snapshots allItems from the new rows.
         */
        public void updateData(List<Map<String, String>> listData, Map<String, AppInfo> appMapData) {
            appMap = appMapData;
            displayedItems = listData;
            allItems.clear();
            allItems.addAll(displayedItems);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            return new AppFilter();
        }

        @Override
        public int getCount() {
            return displayedItems.size();
        }

        /**
         * Row type comes from the AppInfo behind the row.
         */
        @Override
        public int getItemViewType(int position) {
            return getAppAt(position).getItemType();
        }

        /**
         * Three layouts, matching row types 0, 1 and 2.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case SELECT_TYPE_MULTI:
                    return buildMultiSelectView(position, convertView, parent);
                case SELECT_TYPE_TITLE:
                    return buildTitleView(position, convertView, parent);
                case SELECT_TYPE_SINGLE:
                    return buildSingleSelectView(position, convertView, parent);
                default:
                    return (View)FindBugs.nullRef();
            }
        }

        /**多选项*/
        private View buildMultiSelectView(int position, View view, ViewGroup parent) {
            LocalAddHolder holder;
            View convertView = view;
            // Reuses a recycled view and its holder when one is given; the tag set on creation is
            // how the holder is found again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_app_add_local, parent, false);
                holder = new LocalAddHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LocalAddHolder)FindBugs.cast(convertView.getTag());
            }

            AppInfo app = getAppAt(position);
            // Checkbox, icon and text are reset on every bind because a recycled view keeps the
            // previous row's state.
            holder.checkBox.setChecked(app.isSelected());
            holder.imageView.setImageDrawable(app.getImage());
            // Highlighting is used only while a query is present and on API 24 or higher, because
            // Html.FROM_HTML_MODE_LEGACY requires N. The highlighted span runs from the first
            // occurrence of the query's first character to the next occurrence of its last
            // character at or after that point, compared case-insensitively. For example, "Maps"
            // searched with "ap" highlights "ap".
            if (getSearchText(AppListAdapter.this).trim().isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                holder.titleView.setText(app.getAppName());
            } else {
                String appName = app.getAppName();
                String searchString = getSearchText(AppListAdapter.this);
                StringBuilder highlighted = new StringBuilder();
                int indexStart = appName.toLowerCase(Locale.ENGLISH)
                    .indexOf(searchString.toLowerCase(Locale.ENGLISH).charAt(0));
                int indexEnd = appName.toLowerCase(Locale.ENGLISH)
                    .indexOf(searchString.toLowerCase(Locale.ENGLISH).charAt(searchString.length() - 1), indexStart);
                if (appName.length() > 0) {
                    highlighted.append(StringSlicer.slice(appName, 0, indexStart));
                    highlighted.append("<font color = '").append("#007DFF").append("'>");
                    highlighted.append(StringSlicer.slice(appName, indexStart, indexEnd + 1));
                    highlighted.append("</font>");
                    highlighted.append(StringSlicer.sliceFrom(appName, indexEnd + 1));
                }
                Spanned result = Html.fromHtml(highlighted.toString(), Html.FROM_HTML_MODE_LEGACY);
                holder.titleView.setText(result);
            }
            // The first row hides its divider; on a recycled view visibility must be set
            // explicitly either way.
            if (position == 0) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // The click listener is re-bound on each bind so it captures this position's AppInfo
            // rather than the one a recycled view last showed.
            holder.bindClick(convertView, getAppAt(position), position);
            return convertView;
        }

        /**添加应用*/
        private View buildTitleView(int position, View view, ViewGroup parent) {
            MoreHolder holder;
            View convertView = view;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_app_more, parent, false);
                holder = new MoreHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MoreHolder)FindBugs.cast(convertView.getTag());
            }

            // The find-more row shows only its title, with no icon, checkbox or divider.
            AppInfo app = getAppAt(position);
            holder.titleView.setText(app.getAppName());
            holder.bindClick(convertView, getAppAt(position), position);
            return convertView;
        }

        /**单选项*/
        private View buildSingleSelectView(int position, View view, ViewGroup parent) {
            SingleAddHolder holder;
            View convertView = view;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_app_add_single, parent, false);
                holder = new SingleAddHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SingleAddHolder)FindBugs.cast(convertView.getTag());
            }

            AppInfo app = getAppAt(position);
            holder.radioButton.setChecked(app.isSelected());
            holder.imageView.setImageDrawable(app.getImage());
            // Same highlight rule as the multi-select row, with a radio button in place of the
            // checkbox.
            if (getSearchText(AppListAdapter.this).trim().isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                holder.titleView.setText(app.getAppName());
            } else {
                String appName = app.getAppName();
                String searchString = getSearchText(AppListAdapter.this);
                StringBuilder highlighted = new StringBuilder();
                int indexStart = appName.toLowerCase(Locale.ENGLISH)
                    .indexOf(searchString.toLowerCase(Locale.ENGLISH).charAt(0));
                int indexEnd = appName.toLowerCase(Locale.ENGLISH)
                    .indexOf(searchString.toLowerCase(Locale.ENGLISH).charAt(searchString.length() - 1), indexStart);
                if (appName.length() > 0) {
                    highlighted.append(StringSlicer.slice(appName, 0, indexStart));
                    highlighted.append("<font color = '").append("#007DFF").append("'>");
                    highlighted.append(StringSlicer.slice(appName, indexStart, indexEnd + 1));
                    highlighted.append("</font>");
                    highlighted.append(StringSlicer.sliceFrom(appName, indexEnd + 1));
                }
                Spanned result = Html.fromHtml(highlighted.toString(), Html.FROM_HTML_MODE_LEGACY);
                holder.titleView.setText(result);
            }

            // 首项不显示分割线
            if (position == 0) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            holder.bindClick(convertView, getAppAt(position), position);
            return convertView;
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Looks the row up by its display name; rows whose name is missing from appMap are
         * skipped.
         */
        private void setItemSelected(boolean selected, Map item) {
            String key = ScenarioUtils.getOrDefaultCompat(item, "packageName", "");
            if (appMap.containsKey(key)) {
                appMap.get(key).setSelected(selected);
            }
        }

        /**获取当前item信息*/
        public final AppInfo getAppAt(int position) {
            // Out-of-range positions return a fresh empty AppInfo instead of throwing; in range,
            // the row's display name is the map key.
            AppInfo item = new AppInfo();
            if ((position >= 0) && (position < displayedItems.size())) {
                Map data = displayedItems.get(position);
                String key = ScenarioUtils.getOrDefaultCompat(data, "packageName", "");
                item = appMap.get(key);
            }
            return item;
        }

        /**item点击事件回调接口*/
        public interface ItemClickListener {
            /**item点击事件*/
            void onItemClick(int type, AppInfo appInfo, List<Map<String, String>> list);
        }

        /**
         * As with any android.widget.Filter, performFiltering runs on a worker thread and
         * publishResults on the main thread.
         */
        public class AppFilter extends Filter {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores every row from the snapshot.
                List<Map<String, String>> matches = new ArrayList<>();
                String word = constraint.toString();
                if (word.isEmpty()) {
                    matches.addAll(allItems);
                } else {
                    // Filters the full snapshot, so both narrowing and widening a query show every
                    // row that matches it.
                    for (Map<String, String> value : allItems) {
                        String displayText = ScenarioUtils.getOrDefaultCompat(value, "packageName", "");
                        // Only app items may match, so the find-more row disappears during a
                        // search; matching is a case-insensitive substring test on the display
                        // name, so "ma" matches both "Maps" and "Gmail".
                        AppInfo copy = copyAppByName(displayText);
                        if (copy != null && copy.isAppItem()
                            && displayText.toLowerCase(Locale.ENGLISH).contains(word.toLowerCase(Locale.ENGLISH))) {
                            matches.add(value);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // displayedItems is the dialog's adapterData list, so clearing and refilling it
                // changes the dialog's rows too.
                displayedItems.clear();
                List<Map<String, String>> cast = (List<Map<String, String>>) FindBugs.cast(results.values);
                filterResults.clear();
                filterResults.addAll(cast);
                displayedItems.addAll(cast);
                notifyDataSetChanged();
            }

            /**
             * Builds a separate AppInfo holding only the name and type, which is enough for the
             * isAppItem test; the caller checks the result for null before using it.
             */
            public final AppInfo copyAppByName(String displayName) {
                if (appMap.containsKey(displayName)) {
                    return AppInfo.builder()
                        .appName(appMap.get(displayName).getAppName())
                        .type(appMap.get(displayName).getType())
                        .build();
                }
                return (AppInfo)FindBugs.nullRef();
            }
        }

        /**
         * Common base for the three holders; it only wires row clicks to the adapter's listener.
         */
        public abstract class BaseViewHolder2 {
            public BaseViewHolder2(@NonNull View view) {
            }

            /**
             * With no listener set, clicks are ignored; otherwise the listener receives the app's
             * type, the app and the rows shown at that moment.
             */
            private void dispatchClick(AppInfo appInfo, View view) {
                if (getItemClickListener(AppListAdapter.this) != null) {
                    getItemClickListener(AppListAdapter.this).onItemClick(appInfo.getType(), appInfo, getDisplayedItems(AppListAdapter.this));
                }
            }

            public void bindClick(View view, AppInfo appInfo, int position) {
                view.setOnClickListener(clickView -> dispatchClick(appInfo, clickView));
            }
        }

        /**多选项*/
        public class LocalAddHolder extends BaseViewHolder2 {
            public HwCheckBox checkBox;

            public HwTextView titleView;

            public HwImageView imageView;

            public View dividerView;

            /**
             * Finds the views once per inflated row, so later binds reuse them instead of
             * searching the view tree again.
             */
            public LocalAddHolder(@NonNull View convertView) {
                super(convertView);
                dividerView = convertView.findViewById(R.id.app_add_divider);
                imageView = convertView.findViewById(R.id.imageview);
                titleView = convertView.findViewById(R.id.textview);
                checkBox = convertView.findViewById(R.id.item_dialog_checkbox);
            }
        }

        /**单选项*/
        public class SingleAddHolder extends BaseViewHolder2 {
            public HwImageView imageView;

            public HwTextView titleView;

            public RadioButton radioButton;

            public View dividerView;

            public SingleAddHolder(@NonNull View convertView) {
                super(convertView);
                dividerView = convertView.findViewById(R.id.app_add_divider);
                imageView = convertView.findViewById(R.id.imageview);
                titleView = convertView.findViewById(R.id.textview);
                radioButton = convertView.findViewById(R.id.item_dialog_radiobox);
            }
        }

        /**添加应用*/
        public class MoreHolder extends BaseViewHolder2 {
            public HwTextView titleView;

            public MoreHolder(@NonNull View convertView) {
                super(convertView);
                titleView = convertView.findViewById(R.id.textview_more_app);
            }
        }
    }
}
