/*
 * Shows the apps from the JSON extra "appInfoList" that can't yet be launched on the device, each
 * with an install button that opens the app in the market. onCreateImpl parses the list, fills
 * displayAppList through refreshAppList and binds it to an AppDownloadAdapter. onResume runs
 * refreshAppList again, so an app installed while the user was away drops out and one removed
 * since then comes back. The title comes from the "titleType" extra, with one known string
 * replaced by the supported-apps title.
 */
package com.huawei.wisescenario.fragment.create;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.AppMarketLauncher;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.M)
public class SelectDownloadAppActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SelectDownloadAppActivity.class);
    public String mTitle;
    public List<AppInfo> sourceAppList;
    public List<AppInfo> displayAppList;
    public HwRecyclerView recyclerView;
    public AppDownloadAdapter mAdapter;

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_app_select);
        SafeIntent intent = new SafeIntent(getIntent());
        SceneWindowStyleUtils.getInstance().applyStatusBarColor(ContextCompat.getColor(this,
            R.color.hiscenario_color_sub_background), this);
        String jsonStr = intent.getStringExtra("appInfoList");
        // A missing extra or a parse failure leaves an empty source list, so the screen opens
        // empty rather than failing.
        sourceAppList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                sourceAppList = GsonUtils.fromJson(jsonStr, new AppInfoListTypeToken().getType());
            } catch (ScenarioException e) {
                LOG.warn("jsonStr fromJson fail");
            }
        }
        displayAppList = new ArrayList<>();
        // This first refresh runs before mAdapter exists, so it only fills the list and sets the
        // indexes; the adapter is built from the filled list.
        refreshAppList();
        mAdapter = new AppDownloadAdapter(displayAppList);
        mAdapter.addChildClickViewIds(R.id.item_download_button);
        // Only taps on the download button are passed to onDownloadClick, because it is the only
        // child view ID that was registered.
        mAdapter.setOnItemChildClickListener((adapter, view, pos) -> onDownloadClick(adapter, view, pos));
        mTitle = intent.getStringExtra("titleType");
        mTitleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background));
        // When the caller passes the find-supported-apps string as the title, the supported-apps
        // string is shown instead; any other value is shown as it is.
        if (getString(R.string.hiscenario_find_supported_apps).equals(mTitle)) {
            mTitleView.getTitleTextView().setText(getString(R.string.hiscenario_supported_apps));
        } else {
            mTitleView.getTitleTextView().setText(mTitle);
        }
        mTitleView.getLeftImageButton().setOnClickListener(view -> onBackClick(view));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAppList();
    }

    /**
     * Brings displayAppList into line with what can be launched now. Apps that can't be launched
     * and aren't listed yet are inserted at the front, and apps that can now be launched are
     * removed. The source list is never changed.
     */
    public final void refreshAppList() {
        if (sourceAppList != null) {
            for (AppInfo appInfo : sourceAppList) {
                if (appInfo != null && appInfo.getPackageName() != null) {
                    if (!AppSignatureUtils.isAppLaunchable(appInfo.getPackageName())
                        && !displayAppList.contains(appInfo)) {
                        // Because each new app is inserted at index 0, the first pass shows the
                        // source in reverse order; for example, source A, B, C with none
                        // launchable gives C, B, A.
                        displayAppList.add(0, appInfo);
                    } else if (AppSignatureUtils.isAppLaunchable(appInfo.getPackageName())
                        && displayAppList.contains(appInfo)) {
                        displayAppList.remove(appInfo);
                    } else {
                        FindBugs.nop();
                    }
                }
            }
        }
        // Indexes are renumbered from 0 after every change; convert hides the divider for index 0
        // only, so only the top row lacks one.
        int index = 0;
        if (displayAppList != null) {
            for (AppInfo appInfo : displayAppList) {
                appInfo.setIndex(index);
                index++;
            }
        }
        // Notifying only once the views and adapter exist keeps the first call from onCreateImpl
        // harmless.
        if (recyclerView != null && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onDownloadClick(BaseQuickAdapter adapter, View view, int pos) {
        long viewId = view.getId();
        if (viewId == R.id.item_download_button) {
            // pos is read against displayAppList, the same list that was handed to the adapter, so
            // both must stay in the same order.
            AppInfo appInfo = displayAppList.get(pos);
            if (appInfo != null) {
                AppMarketLauncher.openInMarket(this, appInfo.getPackageName());
            }
        }
    }

    public static class AppDownloadAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
        public AppDownloadAdapter(List<AppInfo> data) {
            super(R.layout.item_dialog_app_download, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, AppInfo appInfo) {
            baseViewHolder.setText(R.id.textview, appInfo.getAppName());
            HwButton downloadButton = baseViewHolder.getView(R.id.item_download_button);
            downloadButton.setText(R.string.hiscenario_install);
            if (appInfo.getIndex() == 0) {
                baseViewHolder.getView(R.id.app_add_divider).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.app_add_divider).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A subclass keeps the generic type List<AppInfo> at runtime, so Gson can build AppInfo
     * elements rather than plain maps.
     */
    public static class AppInfoListTypeToken extends TypeToken<List<AppInfo>> {}
}
