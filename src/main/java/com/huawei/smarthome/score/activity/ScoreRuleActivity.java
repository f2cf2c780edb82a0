/*
 * Shows the score rules, filling the list from cached JSON and then fetching fresh rules through
 * ScoreDataLoader. Rules are parsed for the current language into ruleList, and each update posts
 * a ScoreRuleRefreshTask on ruleLayout to draw them. A failed request or missing network shows the
 * error layout only when ruleList is empty, so cached rules stay visible. Tapping the error layout
 * shows loading again and retries when the network is available.
 */
package com.huawei.smarthome.score.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.CollectionUtils;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.ScoreDataLoader;
import cafebabe.ScoreExchangeUtil;
import cafebabe.ScoreRuleItem;
import cafebabe.ScoreRuleRefreshTask;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.HwAppBarListener;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分规则界面
 */
public class ScoreRuleActivity extends ScoreBaseActivity implements BaseResultCallback {

    public static final String TAG = ScoreRuleActivity.class.getSimpleName();

    public LinearLayout ruleLayout;

    public LinearLayout networkErrorLayout;

    public ImageView wifiIcon;

    public LinearLayout loadingLayout;

    public List<ScoreRuleItem> ruleList = new ArrayList<>(10);

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rule);
        appBar = (HwAppBar) findViewById(R.id.appbar);
        appBar.setAppBarListener(new HwAppBarListener() {
            @Override
            public void onFirstButtonClick(View view) {
                onBackPressed();
            }
        });
        ruleLayout = (LinearLayout) findViewById(R.id.rule_layout);
        networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        wifiIcon = (ImageView) findViewById(R.id.icon_wifi);
        loadingLayout = (LinearLayout) findViewById(R.id.score_rule_loading);
        // Taps on the error layout go to onClick, which retries the request.
        networkErrorLayout.setOnClickListener(this);
        ScoreExchangeUtil.setDailySignImageSize(wifiIcon);
        updateRootAppbarMargin(appBar, 0, 0);

        // The same call runs again in onConfigurationChanged so the rule area layout follows the
        // new window.
        WindowUtils.onConfigurationChanged(findViewById(R.id
                .slide_rule),12, 2);
        // Loading stays visible until the refresh task or showError changes the views.
        showLoading();
        // 加载缓存数据
        String scoreRuleInfo = DataBaseApi.getInternalStorage("score_rule_key");
        if (!TextUtils.isEmpty(scoreRuleInfo)) {
            ruleList.addAll(CollectionUtils.parseRuleList(scoreRuleInfo,LanguageUtil.getCurrentLanguage()));
            LinearLayout view = ruleLayout;
            if (view != null) {
                // 在界面线程刷新规则列表
                view.post(new ScoreRuleRefreshTask(this));
            }
            // 加载最新数据
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showToast(R.string.update_network_error);
            } else {
                ScoreDataLoader.getInstance().getScoreRuleInfo(this);
            }
        } else {
            AppLogger.debug(true, TAG, new Object[]{"getScoreRuleInfo"});
            //加载数据
            if (!NetworkUtil.isNetworkAvailable(this)) {
                // No cache and no network means nothing to show, so the error layout appears at
                // once.
                showError();
            } else {
                ScoreDataLoader.getInstance().getScoreRuleInfo(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.network_error_layout) {
            // Offline retries only raise a toast, leaving the error layout in place.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showToast(R.string.update_network_error);
                return;
            }
            showLoading();
            ScoreDataLoader.getInstance().getScoreRuleInfo(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateAppBarLayout();
        WindowUtils.onConfigurationChanged(findViewById(R.id
                .slide_rule), 12, 2);
    }

    @Override
    public void onResult(int errorCode, String errorMsg, @Nullable Object data) {
        AppLogger.debug(true, TAG, new Object[]{"errorCode :", errorCode});
        if (errorCode == 0 && data != null) {
            // Clearing first makes fresh rules replace cached ones instead of being added after
            // them.
            ruleList.clear();
            ruleList.addAll(CollectionUtils.parseRuleList(data.toString(), LanguageUtil.getCurrentLanguage()));
            LinearLayout view = ruleLayout;
            if (view != null) {
                view.post(new ScoreRuleRefreshTask(this));
            }
        } else {
            // Posted to the UI thread because showError changes view visibility.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar colour is set again on every resume.
        appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.score_title_color));
    }

    /**
     * Hides the rules and loading views and shows the error layout, but only when ruleList is
     * empty.
     */
    public final void showError() {
        if (!ruleList.isEmpty()) {
            //如果缓存已经有内容了，那么肯定是网络请求失败，那么就不用提示了
            return;
        }
        LinearLayout view = ruleLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        LinearLayout view2 = loadingLayout;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        LinearLayout view3 = networkErrorLayout;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the rules and error views and shows only the loading layout; each view is null-checked
     * first.
     */
    public final void showLoading() {
        LinearLayout view = ruleLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        LinearLayout view2 = networkErrorLayout;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        LinearLayout view3 = loadingLayout;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
    }
}
