/*
 * Shows the app's language choices in a single-choice list and applies the one the user taps.
 * onCreate loads the row names from a string array, checks the row passed in the language_index
 * extra and installs ItemClickListener. updateLayout sets the margins and is run again on
 * configuration changes. A click sets the static selectedLanguage, saves the row index, switches
 * the app language, reports it to the cloud, and updates the IoT SDK and scenario locale. It then
 * restarts MainActivity and finishes this screen.
 */
package com.huawei.smarthome.mine.language.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import cafebabe.AiLifeCoreServiceAdapter;
import cafebabe.ChangeLanguageAppBarListener;
import cafebabe.CloudServiceControl;
import cafebabe.CloudServiceTask;
import cafebabe.CoapIpHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.LanguageResultCallback;
import cafebabe.AppLogger;
import cafebabe.PreferenceUtil;
import cafebabe.RequestGuard;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;

import com.huawei.hiscenario.HiScenario;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.language.adapter.LanguageListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeLanguageActivity extends BaseActivity {
    public static final String TAG = ChangeLanguageActivity.class.getSimpleName();

    public List<String> languageItems;
    public int selectedIndex;
    public LinearLayout marginView;
    public LanguageListAdapter adapter;
    public HwAppBar appBar;
    public ListView listView;
    public Context context;
    public Bundle extras = null;
    /**
     * Static, so the latest choice outlives this activity instance; the click handler writes it
     * and then reads it back for the local-service check.
     */
    public static String selectedLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        setContentView(R.layout.activity_change_language);
        languageItems = Arrays.asList(context.getResources().getStringArray(R.array.language_items_new));
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }
        // Without extras, selectedIndex keeps 0, which checks the first row, the system-language
        // row.
        if (extras != null) {
            selectedIndex = extras.getInt("language_index", 0);
        }
        marginView = findViewById(R.id.margin_view);

        // 标题栏
        appBar = findViewById(R.id.change_language_app_bar);
        appBar.setTitle(R.string.language_title);
        // 标题栏监听
        appBar.setAppBarListener(new ChangeLanguageAppBarListener(this));
        listView = findViewById(R.id.language_list_view);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new LanguageListAdapter(LanguageListAdapter.AdapterType.ADAPTER_TYPE_LANGUAGE);
        if (languageItems == null) {
            adapter.items = new ArrayList<>(100);
        } else {
            adapter.items = languageItems;
        }
        adapter.notifyDataSetChanged();
        updateLayout();
        listView.setAdapter(adapter);
        // Runs after setAdapter so that the check applies to the rows now bound.
        listView.setItemChecked(selectedIndex, true);
        listView.setOnItemClickListener(new ItemClickListener(listView));
    }

    public final void updateLayout() {
        if (listView == null) {
            AppLogger.warn(true, TAG, "initRasterize mListView is null");
            return;
        }
        // Only the first computed margin is used, converted from dip to px; an empty array gives a
        // left margin of 0.
        int[] listItemMargin = DeviceLayoutUtils.computeMargins(context, 0, 0, 2);
        int leftMargin = listItemMargin.length > 0 ? SecurityHelper.dipToPx(this, listItemMargin[0]) : 0;

        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.setAdaptiveMargins(listView, leftMargin, 2);
        updateRootViewMargin(marginView, 0, 0);
        // Setting the list's current adapter again makes the ListView rebuild its rows, so they
        // pick up the new margins.
        if (adapter != null) {
            listView.setAdapter(listView.getAdapter());
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
        // Restores the checked row after the layout pass, using selectedIndex from onCreate; the
        // click handler never updates that value.
        listView.setItemChecked(selectedIndex, true);
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        public ListView listView;

        public ItemClickListener(ListView listView) {
            this.listView = listView;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            if (listView == null) {
                AppLogger.warn(true, TAG, "list is null.");
                return;
            }
            // When the system language is not supported, row 0 is refused: a toast is shown and
            // the check moves back to selectedIndex.
            if (!CustCommUtil.isSystemLanguageSupported && position == 0) {
                AppLogger.info(true, TAG, "can not change language to default.");
                ToastUtil.show(R.string.language_setting_unsupported_system_language_hint);
                listView.setItemChecked(position, false);
                listView.setItemChecked(selectedIndex, true);
                return;
            }
            boolean isSystemLanguage = false;
            // Row 0 follows the system language. Other rows index LanguageUtil.supportLanguages by
            // position, so the string array and that list must be in the same order. A row at or
            // past the list's size returns without changing anything.
            if (position == 0) {
                selectedLanguage = LanguageUtil.getSystemLanguage();
                isSystemLanguage = true;
            } else if (position < LanguageUtil.supportLanguages.size()) {
                selectedLanguage = LanguageUtil.supportLanguages.get(position);
            } else {
                return;
            }
            listView.setItemChecked(position, true);
            // Stored as a string under language_index.
            PreferenceUtil.putString("language_index", String.valueOf(position));
            // Captured before changeAppLanguage runs, so it holds the saved language from before
            // this click; the local-service check below compares against it.
            final String lastLanguage = LanguageUtil.savedLanguage;
            final String language = selectedLanguage;
            final boolean finalIsSystemLanguage = isSystemLanguage;
            // 设置APP当前语言，保存用户选择语言
            CustCommUtil.changeAppLanguage(language, finalIsSystemLanguage);
            DeviceEntityConverter.resetCache();
            // 设置当前语言不是APP自动设置语言
            PreferenceUtil.putBoolean("isLanguageChangedByAppAutomatically", false);

            //语言切换上报
            LoginEntity info = new LoginEntity();
            info.setLanguage(LanguageUtil.getCurrentLanguage());
            CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
            LanguageResultCallback callback = new LanguageResultCallback(ChangeLanguageActivity.this);
            String requestKey = SharedHelpers.concat("u04", "_063_updateLanguageStatus");
            // The update is sent as a background task only when RequestGuard.intercept returns
            // false for this request key; otherwise nothing is scheduled here.
            if (!RequestGuard.intercept(requestKey, callback, new Object[]{info})) {
                BackgroundTaskExecutor.execute(new CloudServiceTask(cloudServiceControl, info, callback, 3, requestKey));
            }

            // 将该服务的语言设置为当前环境的语言
            String serviceLanguage = LanguageUtil.getCurrentLanguage();
            CoapIpHelper.switchIp();
            AppLogger.info(true, "AiLifeCoreServiceAdapter", "updateServiceLanguage language is ", serviceLanguage);
            HwIotSdk.setLanguage(serviceLanguage);

            final String currentLanguage = LanguageUtil.getSystemLanguage();
            // 由系统语言切换为非系统语言时
            final boolean switchToSpecificLanguage = TextUtils.isEmpty(lastLanguage) ||
                    TextUtils.equals(lastLanguage, currentLanguage);
            final String specificLanguage = ChangeLanguageActivity.selectedLanguage;
            if (switchToSpecificLanguage &&
                !TextUtils.isEmpty(specificLanguage) &&
                !TextUtils.equals(specificLanguage, currentLanguage)) {
                AiLifeCoreServiceAdapter.instance.switchLocalService();
            }
            HiScenario.INSTANCE.setLocale(LanguageUtil.getLocale());
            // MainActivity is started with update_white_list set to 1 and FLAG_ACTIVITY_CLEAR_TOP,
            // which clears activities above it in the task; this activity then finishes.
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), MainActivity.class.getName());
            intent.putExtra("update_white_list", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
