/*
 * Lazily built tab that hosts either MainFragment or CommandFragment in its child container,
 * chosen by whether the device database holds a smart speaker whose role is "owner". On a 32-bit
 * ABI it first checks whether the native libraries are recorded as downloaded; if not, it shows a
 * loading, failed or no-network view. Tapping one of those views starts the download through
 * SoDownloadManager, and a successful result reruns initUi. Separately, the root view's bottom
 * padding is recomputed to clear the bottom tab and system navigation bar. That recalculation is
 * posted after configuration changes, show and hide, and on resume until the first measurement.
 * The fragment registers as a NavigationHelper listener between onViewCreated and onDestroyView.
 */
package com.huawei.smarthome.homepage.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cafebabe.AccountLoginHelper;
import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.CpuArchUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtil3;
import cafebabe.Logger;
import cafebabe.NavigationHelper;
import cafebabe.BaseResultCallback;
import cafebabe.RestfulService;
import cafebabe.ScreenUtils;
import cafebabe.SoDownloadManager;
import cafebabe.SoVersionCallback;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.callback.AuthRefresher;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.ui.fragment.CommandFragment;
import com.huawei.smarthome.content.speaker.ui.fragment.MainFragment;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.widget.AppNavigationView;
import com.huawei.smarthome.ui.base.fragment.NewLazyFragment;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;

public class FakeMainFragment extends NewLazyFragment implements AuthRefresher,
    NavigationHelper.HomeStateListener, View.OnClickListener {
    public static final String TAG = FakeMainFragment.class.getSimpleName();

    /**
     * Singletons fetched once in the constructor; initUi places exactly one of them in
     * content_fragment_container.
     */
    public volatile MainFragment mainFragment;
    public volatile CommandFragment commandFragment;
    public AppNavigationView navigationView;
    /**
     * Last known owner state. onResume compares a fresh database read against it to decide whether
     * initUi must swap the child fragment.
     */
    public boolean hasSpeakerOwner = false;
    public RelativeLayout loadingView;
    public RelativeLayout failView;
    public RelativeLayout noNetworkView;
    public HwButton checkNetworkButton;
    /**
     * Set in onCreateView from getActivity(). The download callback in onClick posts its UI work
     * through this field, so it must be set before a state view can be tapped.
     */
    public Activity activity;
    public View rootView;
    /**
     * Becomes true once adjustTabViewParams has found the bottom navigation view; after that,
     * onResume stops posting the padding recalculation.
     */
    public boolean navigationMeasured = false;

    public FakeMainFragment() {
        this.mainFragment = MainFragment.getInstance();
        this.commandFragment = CommandFragment.getInstance();
    }

    /**
     * Sets only the bottom padding of rootView. The tab height is read from the live view, so
     * callers post this method to run after layout. On a phone with a visible navigation bar, a 56
     * px tab and a 48 px bar give 104 px of padding.
     */
    public final void adjustTabViewParams(View rootView) {
        if (rootView == null) {
            return;
        }
        int bottomTabHeight = 0;
        if (this.navigationView != null) {
            navigationMeasured = true;
            bottomTabHeight = this.navigationView.getHeight();
        }
        int navHeight = ScreenUtils.getNavigationBarHeight();
        Logger.debug(false, TAG, "bottomTabHeight = ", Integer.valueOf(bottomTabHeight),
            ",navHeight = ", Integer.valueOf(navHeight));
        boolean isHideNaviBar = NavigationHelper.getInstance().isNavigationBarHidden();
        if (DeviceLayoutUtils.isPad()) {
            Logger.debug(false, TAG, "isPad");
            // Landscape pads replace the tab height with the navigation bar height alone, or with
            // 0 when the bar is hidden.
            if (DeviceLayoutUtils.isLandscape(AppContextHelper.getAppContext())) {
                Logger.debug(false, TAG, "isLandscapePad");
                bottomTabHeight = isHideNaviBar ? 0 : navHeight;
            } else if (DeviceLayoutUtils.isSpecialPad()) {
                if (DeviceLayoutUtils.isSpecialPadLayout(AppContextHelper.getAppContext())) {
                    bottomTabHeight = navHeight;
                } else if (!NavigationHelper.getInstance().isNavigationBarHiddenOnPad()) {
                    bottomTabHeight += navHeight;
                }
            } else {
                bottomTabHeight += isHideNaviBar ? 0 : navHeight;
            }
            rootView.setPadding(0, 0, 0, bottomTabHeight);
            return;
        }
        // With the bar hidden on a phone, its height is still added when GestureLineChecker
        // reports the gesture line open for that height.
        if (isHideNaviBar) {
            if (NavigationHelper.GestureLineChecker.INSTANCE.isGestureLineOpened(navHeight)) {
                Logger.debug(false, TAG, "xiaomi full screen and open gesture line");
                bottomTabHeight += navHeight;
            }
        } else {
            bottomTabHeight += navHeight;
        }
        rootView.setPadding(0, 0, 0, bottomTabHeight);
    }

    /**
     * Runs only while attached and in the China region. On a 32-bit ABI the libraries count as
     * downloaded only if the stored version matches and the load-finish flag is "true". If they
     * are not, it shows the no-network view when offline, or the loading view while downloadState
     * is 1 or 2, and returns. Any other download state lets it continue.
     */
    @Override
    public void initUi() {
        if (!isAdded()) {
            Logger.info(true, TAG, "This is not added");
            return;
        }
        if (!CustCommUtil.isChinaRegion()) {
            Logger.info(true, TAG, "Not in China region");
            return;
        }
        boolean isNeedCheckSoExist = true;
        if (TextUtils.equals(CpuArchUtils.getCpuAbi(), "32")) {
            SoDownloadManager manager = SoDownloadManager.getInstance();
            boolean equals = TextUtils.equals(DataBaseApi.getInternalStorage("armeabiVersion"),
                "20210601");
            boolean isFinish = TextUtils.equals(DataBaseApi.getInternalStorage("armeabi_load_finish"), "true");
            boolean isDownload = equals && isFinish;
            if (isDownload) {
                isNeedCheckSoExist = false;
            } else if (!NetworkUtil.isNetworkAvailable()) {
                showStateLayout(2);
            } else {
                int downloadState = manager.downloadState;
                if (downloadState != 1 && downloadState != 2) {
                    isNeedCheckSoExist = false;
                } else {
                    showStateLayout(0);
                }
            }
        } else {
            isNeedCheckSoExist = false;
        }
        // A still-true flag means a state view is showing and no child fragment may be attached
        // yet.
        if (isNeedCheckSoExist) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Flushes pending commits first so that isAdded below reflects earlier adds and removes,
        // which keeps repeated calls from adding a fragment twice.
        childFragmentManager.executePendingTransactions();
        boolean currentHasOwner = hasSmartSpeakerOwner();
        this.hasSpeakerOwner = currentHasOwner;
        // With an owner, CommandFragment is removed and MainFragment is added if missing; without
        // one, the reverse happens. commitAllowingStateLoss lets this run from onResume or from
        // the download callback even after state has been saved.
        if (currentHasOwner) {
            if (this.commandFragment.isAdded()) {
                childFragmentManager.beginTransaction().remove(this.commandFragment).commitAllowingStateLoss();
            }
            if (this.mainFragment.isAdded()) {
                return;
            }
            childFragmentManager.beginTransaction().add(R.id.content_fragment_container, this.mainFragment)
                .commitAllowingStateLoss();
            return;
        }
        if (this.mainFragment.isAdded()) {
            childFragmentManager.beginTransaction().remove(this.mainFragment).commitAllowingStateLoss();
        }
        if (this.commandFragment.isAdded()) {
            return;
        }
        childFragmentManager.beginTransaction().add(R.id.content_fragment_container, this.commandFragment)
            .commitAllowingStateLoss();
    }

    /**
     * A null or empty device list gives false, null rows are skipped, and the first smart speaker
     * whose role is "owner" gives true.
     */
    public final boolean hasSmartSpeakerOwner() {
        ArrayList<DeviceInfoTable> deviceInfos = DataBaseApiBase.getDeviceInfo();
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            for (DeviceInfoTable deviceInfoTable : deviceInfos) {
                if (deviceInfoTable == null) {
                    continue;
                }
                String role = deviceInfoTable.getRole();
                boolean isSpeaker = ProductUtils.isSmartSpeaker(deviceInfoTable);
                if (isSpeaker && TextUtils.equals(role, "owner")) {
                    return true;
                }
            }
        }
        return false;
    }

    // state: 0 loading, 1 failed, 2 no network
    public final void showStateLayout(int state) {
        RelativeLayout [] relativeLayouts = {loadingView, failView, noNetworkView};
        if (state < 0 && state >= relativeLayouts.length) {
            return;
        }
        // Shows only the view at index state and sets every other non-null view to GONE, so a
        // state outside 0 to 2 hides all three.
        for (int i = 0; i < relativeLayouts.length; i++) {
            if (relativeLayouts[i] != null) {
                if (i == state) {
                    relativeLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    relativeLayouts[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * check_network opens the system Settings screen. Tapping the failed or no-network view shows
     * the loading view and starts the library download. Its callback reruns initUi on success or
     * switches to the matching state view; any other result code leaves the loading view showing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.check_network) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.info(true, TAG, "not found activity");
            }
        } else if (v.getId() == R.id.fail_view || v.getId() == R.id.no_network_view) {
            showStateLayout(0);
            final SoDownloadManager manager = SoDownloadManager.getInstance();
            // Codes 0 success, -1 download failed, -3 no network. UI work uses runOnUiThread
            // because the result may arrive off the main thread.
            BaseResultCallback callback = (resultCode, message, object) -> {
                if (resultCode == 0) {
                    AarApp.initInMainThread(AppContextHelper.getAppContext());
                    AarApp.init(AppContextHelper.getAppContext());
                    activity.runOnUiThread(() -> initUi());
                } else if (resultCode == -1) {
                    activity.runOnUiThread(() -> showStateLayout(1));
                    Logger.debug(true, TAG, "so download failed ", message);
                } else if (resultCode == -3) {
                    activity.runOnUiThread(() -> showStateLayout(2));
                    Logger.debug(true, TAG, "no network ", message);
                }
            };
            if (callback != null) {
                // When offline, the callback is fed -3 directly, so the no-network view returns
                // without touching the manager.
                if (!NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(-3, "network error", null);
                } else if (manager.downloadState != 1) {
                    manager.downloadState = 1;
                    String soListJson = DataBaseApi.getInternalStorage("armeabiMap");
                    boolean isLoadedFromCache = false;
                    // A library list cached in internal storage is used only when its "version"
                    // field equals the expected version. Otherwise the list is requested from
                    // SoVersion.json at the service's base URL, and SoVersionCallback is given the
                    // manager and the same callback.
                    if (soListJson != null) {
                        // Clears the manager's map before parsing, so entries from an earlier list
                        // do not remain.
                        manager.soInfoMap.clear();
                        JSONObject jsonObject = JsonUtil3.parseObject(soListJson);
                        if (jsonObject != null && TextUtils.equals("20210601", jsonObject.getString("version"))) {
                            manager.parseSoList(soListJson);
                            manager.startDownload(callback);
                            isLoadedFromCache = true;
                        }
                    }
                    if (!isLoadedFromCache) {
                        RestfulService restfulService = RestfulService.getInstance();
                        SoVersionCallback versionCallback = new SoVersionCallback(manager, callback);
                        if (!TextUtils.isEmpty("20210601") && "20210601".matches("\\d{8}")) {
                            RestfulService.get(restfulService.getBaseUrl()
                                + "operation/lib/20210601/SoVersion.json", versionCallback);
                        } else {
                            Logger.info(true, "oz3", "getArmeabiList callback error");
                        }
                    }
                }
            }
        } else {
            Logger.debug(false, TAG, "other cases");
        }
    }

    /**
     * The padding is recomputed in a posted runnable, so it reads heights from the layout produced
     * for the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.rootView != null) {
            this.rootView.post(() -> adjustTabViewParams(rootView));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(false, TAG, "onCreate");
    }

    /**
     * Captures the activity and the initial owner state, then registers this fragment as
     * ModuleCallJs's auth refresher. It inflates the layout and routes the three state views to
     * onClick. The bottom navigation view is looked up in the host activity, not in this layout.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger.info(false, TAG, "onCreateView");
        if (inflater == null) {
            Logger.info(true, TAG, "inflater is null");
            return null;
        }

        initActivity();

        initIsOwner();

        ModuleCallJs.getInstance().setAuthRefresher(this);
        View fakeMainView = inflater.inflate(R.layout.fake_main_fragment, container, false);
        loadingView = fakeMainView.findViewById(R.id.loading_view);
        failView = fakeMainView.findViewById(R.id.fail_view);
        failView.setOnClickListener(this);
        noNetworkView = fakeMainView.findViewById(R.id.no_network_view);
        noNetworkView.setOnClickListener(this);
        if (noNetworkView != null) {
            checkNetworkButton = noNetworkView.findViewById(R.id.check_network);
            checkNetworkButton.setOnClickListener(this);
        }
        DeviceLayoutUtils.adaptViewLayout(fakeMainView);
        this.navigationView = (AppNavigationView) getActivity().findViewById(R.id.main_bottom_navigation);
        this.rootView = fakeMainView;
        return this.rootView;
    }

    private void initIsOwner() {
        this.hasSpeakerOwner = hasSmartSpeakerOwner();
    }

    private void initActivity() {
        this.activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onViewCreated, so NavigationHelper drops this fragment when its
        // view goes away.
        NavigationHelper.getInstance().listeners.remove(this);
        Logger.info(false, TAG, "onDestroyView");
    }

    /**
     * Like onShowUp, this reposts the padding calculation whenever the tab's visibility changes.
     */
    @Override
    public void onHide() {
        Logger.debug(false, TAG, "onHide");
        if (this.rootView != null) {
            this.rootView.post(() -> adjustTabViewParams(rootView));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean currentHasOwner = hasSmartSpeakerOwner();
        // Rebuilds only when the owner state differs from the last recorded one, then records the
        // new state.
        if (hasSpeakerOwner != currentHasOwner) {
            initUi();
            hasSpeakerOwner = currentHasOwner;
        }
        // Keeps reposting the padding after each resume until the navigation view has been
        // measured once.
        if (!navigationMeasured && this.rootView != null) {
            this.rootView.post(() -> adjustTabViewParams(rootView));
        }
    }

    @Override
    public void onShowUp() {
        Logger.debug(false, TAG, "onShowUp");
        if (this.rootView != null) {
            this.rootView.post(() -> adjustTabViewParams(rootView));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so each view lifecycle registers once.
        NavigationHelper.getInstance().listeners.add(this);
        Logger.info(false, TAG, "onViewCreated");
    }

    /**
     * AuthRefresher callback: starts a login from the current foreground activity, passing false
     * to AccountLoginHelper.login.
     */
    @Override
    public void refresh() {
        AccountLoginHelper.login(LiveActivityStack.getInstance().getCurrentActivity(), false);
    }
}
