/*
 * Shows one discovery card's detail page in a WebView, with an optional like counter and a share
 * button in the title bar. onCreateImpl reads the card and show-info JSON from the launch extras.
 * It stops early when the card is missing or unparsable, or when its detail URL is not https;
 * otherwise it wires up the share fragment, the like views and the WebView. A like click goes to
 * CoolPlayLikeUtils with this activity as the callback, and onLikeToggled then flips isLike and
 * likeCount on the UI thread. closePage returns the final likeCount to the caller unless the page
 * was opened from a deep link, and onPause/onResume report stay events with the tab and card
 * identifiers.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.CoolPlayChromeClient;
import com.huawei.hiscenario.CoolPlayLikeUtils;
import com.huawei.hiscenario.CoolPlayWebViewClient;
import com.huawei.hiscenario.HiAnalyticsReporter;
import com.huawei.hiscenario.LikeCallback;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.WeChatShareInfo;
import com.huawei.hiscenario.ShareThumbLoader;
import com.huawei.hiscenario.WeChatShareHelper;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareFragment;
import com.huawei.hiscenario.ui.view.MyWebView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * WebView activity.
 */
public class CoolPlayActivity extends AutoResizeToolbarActivity implements LikeCallback, View.OnClickListener {
    /**
     * Log instance.
     */
    public static final Logger LOG = LoggerFactory.getLogger(CoolPlayActivity.class);

    /**
     * Url to be loaded.
     */
    public String mUrl;

    /**
     * Page view; stays null when onCreateImpl returns early, which onBackPressed checks before
     * using it.
     */
    public MyWebView webView;

    /**
     * Context.
     */
    public Context mContext;

    /**
     * Wall-clock milliseconds taken just before loadUrl; recordInterfaceTrigger subtracts it from
     * the current time to get the reported duration.
     */
    public long mStartTime;

    /**
     * Cleared by unblockImages the first time the page has content, so images are unblocked and
     * the like bar is shown at most once.
     */
    public boolean firstLoad = true;

    /**
     * Seeded from the show info "likes" value and changed by toggleLike, which never takes it
     * below zero; closePage returns it as "likeNumber".
     */
    public long likeCount;

    /**
     * The like views are looked up only when show info was supplied, so they stay null when
     * noShowInfo is true.
     */
    public LinearLayout likeLinear;

    public HwTextView likeText;

    public HwImageView likeImage;

    /**
     * Set to this activity in onCreateImpl and passed to CoolPlayLikeUtils.toggleLike, so that the
     * result comes back through onLikeToggled.
     */
    public LikeCallback shareCallback;

    /**
     * Current like state; a click requests the opposite value, and the state flips only when
     * onLikeToggled runs.
     */
    public boolean isLike;

    /**
     * Parsed from the "coolPlayShowInfo" extra; null if the extra is absent or fails to parse.
     */
    public JsonObject showInfo;

    public String tabId;

    public String tabName;

    public String coolPlayId;

    public String coolPlayName;

    /**
     * Set by recordInterfaceTrigger and read through isInterfaceTriggered.
     */
    public boolean interfaceTriggered;

    /**
     * True only when "coolPlayShowInfo" is missing or empty; a string that is present but
     * unparsable leaves this false and showInfo null.
     */
    public boolean noShowInfo;

    public ShareFragment shareFragment;

    /**
     * True when the "coolPlayLinkFrom" extra equals "linkFromDeeplink"; closePage then finishes
     * without a result, and reportStay sends an empty source page.
     */
    public boolean fromDeeplink;

    /**
     * Flips the like state and redraws. Liked uses the clicked icon at alpha 255 with accent text;
     * unliked uses the plain icon at alpha 153 (60%) with secondary text. Example: a count of 4
     * becomes 5 on like, and unliking at 0 keeps it at 0.
     */
    private void toggleLike() {
        if (!isLike) {
            isLike = true;
            likeImage.setBackground(getDrawable(R.drawable.hiscenario_ic_coolplay_like_click));
            // mutate() gives this view its own drawable state, so setAlpha does not change other
            // views that use the same resource.
            likeImage.getBackground().mutate().setAlpha(255);
            likeText.setTextColor(getResources().getColor(R.color.hiscenario_colorAccent));
            likeCount += 1;
        } else {
            isLike = false;
            likeImage.setBackground(getDrawable(R.drawable.hiscenario_ic_coolplay_like));
            likeImage.getBackground().mutate().setAlpha(153);
            likeText.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
            if (likeCount > 0) {
                likeCount -= 1;
            }
        }
        likeText.setText(ScenarioUtils.formatCount(likeCount));
    }

    /**
     * Left empty so the layout params passed in are not altered.
     */
    @Override
    public void applyHorizontalEdgeMargins(RelativeLayout.LayoutParams layoutParams) {
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        mContext = this;
        shareCallback = this;
        setContentView(R.layout.hiscenario_activity_cool_play);
        SafeIntent intent = new SafeIntent(getIntent());
        String cardJsonStr = null;
        String coolJsonStr = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            cardJsonStr = bundle.getString("coolPlayCardInfo");
            coolJsonStr = bundle.getString("coolPlayShowInfo");
            tabId = bundle.getString("hiscenario_discovery_tab_id");
            tabName = bundle.getString("hiscenario_discovery_tab_name");
            // An empty string marks noShowInfo; a parse failure only logs.
            if (!TextUtils.isEmpty(coolJsonStr)) {
                try {
                    showInfo = GsonUtils.fromJson(coolJsonStr, JsonObject.class);
                } catch (ScenarioException e) {
                    LOG.error("parse coolJsonStr failed.");
                }
            } else {
                noShowInfo = true;
            }
            fromDeeplink = Objects.equals(bundle.getString("coolPlayLinkFrom", ""), "linkFromDeeplink");
        }

        // Without card JSON the activity keeps the bare layout: no title setup, WebView, share
        // fragment or click listener.
        if (TextUtils.isEmpty(cardJsonStr)) {
            return;
        }
        DiscoveryCardInfo discoveryCardInfo = null;
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        try {
            discoveryCardInfo = GsonUtils.fromJson(cardJsonStr, DiscoveryCardInfo.class);
        } catch (ScenarioException e) {
            LOG.error("parse cardJsonStr failed.");
        }
        mTitleView.setTitle(R.string.hiscenario_coolplay_detail_title);
        if (discoveryCardInfo == null) {
            return;
        }
        mUrl = discoveryCardInfo.getDetail();
        // The template id as a string is used as the share id and in every report.
        coolPlayId = String.valueOf(discoveryCardInfo.getTemplateId());
        coolPlayName = discoveryCardInfo.getTitle();
        // Only https detail URLs go on; anything else logs and leaves the WebView unloaded.
        if (!URLUtil.isHttpsUrl(mUrl)) {
            LOG.error("Invalid html scheme.");
            return;
        }

        // share infos
        WeChatShareHelper.instance.initWeChat(this);

        // 分享按钮
        String shareDesc = TextUtils.isEmpty(discoveryCardInfo.getSubTitle())
                ? getString(R.string.hiscenario_share_weixin_desc) : discoveryCardInfo.getSubTitle();
        // The share entry points to the same detail URL, and its thumbnail is filled in next by
        // ShareThumbLoader from the card background.
        WeChatShareInfo shareInfo = new WeChatShareInfo(mUrl, discoveryCardInfo.getTitle(), shareDesc, null, coolPlayId,
                "page_discover_coolplay_scenario", null);
        shareFragment = ShareFragment.newInstance(shareInfo);
        // Title bar clicks go to onClick, which dispatches on the cancel and confirm button ids.
        mTitleView.setOnClickListener(CoolPlayActivity.this);
        ShareThumbLoader.loadShareThumb(discoveryCardInfo.getBackground(), shareFragment);

        SceneWindowStyleUtils.getInstance().update(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background),
                CoolPlayActivity.this);

        // The share icon and the like views exist only when show info was supplied.
        if (!noShowInfo) {
            // 右上角显示分享菜单
            mTitleView.setRightDrawable(R.drawable.hiscenario_layer_drawable_share);
            likeLinear = findViewById(R.id.like_linear);
            likeText = findViewById(R.id.like_text);
            likeImage = findViewById(R.id.like_image);
            // Both keys are required; otherwise likeCount stays 0 and the views keep their layout
            // defaults. The two branches match the two looks set in toggleLike.
            if (showInfo != null && showInfo.has("likes") && showInfo.has("likeEnable")) {
                likeCount = showInfo.get("likes").getAsLong();
                likeText.setText(ScenarioUtils.formatCount(likeCount));
                isLike = showInfo.get("likeEnable").getAsBoolean();
                if (Boolean.FALSE.equals(isLike)) {
                    likeImage.setBackground(getDrawable(R.drawable.hiscenario_ic_coolplay_like));
                    likeImage.getBackground().mutate().setAlpha(153);
                    likeText.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
                } else {
                    likeImage.setBackground(getDrawable(R.drawable.hiscenario_ic_coolplay_like_click));
                    likeImage.getBackground().mutate().setAlpha(255);
                    likeText.setTextColor(getResources().getColor(R.color.hiscenario_colorAccent));
                }
            }
            // An effectively final copy, so the click lambda can capture the parsed card.
            DiscoveryCardInfo finalDiscoveryCardInfo = discoveryCardInfo;
            likeLinear.setOnClickListener(view -> onLikeClick(finalDiscoveryCardInfo, view));
        }

        webView = findViewById(R.id.safeWebView);
        webView.setHorizontalScrollBarEnabled(false); //禁止水平滚动条
        webView.setVerticalScrollBarEnabled(true); //垂直滚动条
        WebSettings settings = webView.getSettings();
        // Caching, database and DOM storage are on, and cache mode -1 is WebSettings.LOAD_DEFAULT;
        // file and content access and password saving are off.
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(-1);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        WebView.setWebContentsDebuggingEnabled(false);
        // The allowed URL list comes from resources and is handed to MyWebView.
        String[] whitelistArray = getResources().getStringArray(R.array.coolplay_whitelist_urls);
        webView.setWhitelist(whitelistArray);
        webView.setWebChromeClient(new CoolPlayChromeClient(this));
        // Recorded immediately before the load, so durations measured from it include the page
        // fetch.
        mStartTime = System.currentTimeMillis();
        webView.loadUrl(mUrl);
        LOG.debug("[COOL_PLAY] loaded, time={}", mStartTime);
        webView.setWebViewClient(new CoolPlayWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // The callback given to setDf runs unblockImages with these same settings.
        webView.setDf(() -> unblockImages(settings));
    }

    /**
     * check if config open or not, some devices hasn't the config item
     *
     * @param context activity which need to check
     * @return the flag open or not
     */
    public final boolean isMultiProcessOpened(Context context) {
        // A null context counts as off. Below API 23 the setting is not read, and a missing
        // "webview_multiprocess" entry defaults to 0, which also counts as off.
        if (context == null) {
            return false;
        }
        boolean multiProcessOpened = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            multiProcessOpened = Settings.Global.getInt(
                    context.getContentResolver(), "webview_multiprocess", 0) != 0;
        }
        LOG.info("isMultipleProcessOpened is {}", multiProcessOpened);
        return multiProcessOpened;
    }

    public final void closePage() {
        // A deep-link launch just finishes. Otherwise the result carries the like count under code
        // 5137, and super.onBackPressed is called directly so the WebView history handling in this
        // class's onBackPressed is skipped.
        if (fromDeeplink) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("likeNumber", likeCount);
            setResult(5137, intent);
            super.onBackPressed();
        }
    }

    private void onLikeClick(DiscoveryCardInfo discoveryCardInfo, View view) {
        // Requests the opposite of the current state; the UI changes only when onLikeToggled is
        // called back.
        CoolPlayLikeUtils.toggleLike(discoveryCardInfo.getTemplateId(), discoveryCardInfo.getTitle(),
                discoveryCardInfo.getTabId(), !isLike, shareCallback);
    }

    @Override
    public void onLikeToggled() {
        // runOnUiThread keeps the view updates in toggleLike on the main thread, whichever thread
        // calls this.
        runOnUiThread(this::toggleLike);
    }

    @Override
    public void onBackPressed() {
        // 增加顶级webview回退功能
        if (webView != null && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else {
            closePage();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the page. Confirm reports the share click and then shows the share
        // fragment, reusing the instance with show() once it is added so it is never added twice;
        // commitNow applies the change at once.
        if (id == R.id.hiscenario_ib_cancel) {
            closePage();
        } else if (id == R.id.hiscenario_ib_confirm) {
            ReportHelper.reportClickEvent("click_coolplay_share_scenario", "page_discover_coolplay_scenario", "",
                    ReportHelper.buildCoolplayJson(coolPlayId, coolPlayName), "succ", "", "");
            if (shareFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(shareFragment).commitNow();
            } else {
                getSupportFragmentManager().beginTransaction().add(shareFragment, ShareFragment.class.getName()).commitNow();
            }
        } else {
            FindBugs.nop();
        }
    }

    /**
     * return interface trigger flag
     *
     * @return interface trigger flag
     */
    public static boolean isInterfaceTriggered(CoolPlayActivity activity) {
        // Reads the flag that recordInterfaceTrigger sets; false until that has run on this
        // activity.
        return activity.interfaceTriggered;
    }

    /**
     * call the method, can report interface trigger
     */
    public static void reportInterface(CoolPlayActivity activity) {
        activity.recordInterfaceTrigger();
    }

    /**
     * return context
     *
     * @return context
     */
    public static Context contextOf(CoolPlayActivity activity) {
        return activity.mContext;
    }

    /**
     * check device return whether support for multi process or not
     *
     * @param context activity which need to check
     * @return is support for multi process
     */
    public static boolean checkMultiProcess(CoolPlayActivity activity, Context context) {
        // The context checked can differ from the activity passed in.
        return activity.isMultiProcessOpened(context);
    }

    private void unblockImages(WebSettings settings) {
        // Only the first call that finds content height above 0 enables network images and shows
        // the like bar; later calls only log.
        LOG.debug("[COOL_PLAY] loaded, time={}", System.currentTimeMillis());
        // only once, after the page has content
        if (webView.getContentHeight() > 0 && firstLoad) {
            settings.setBlockNetworkImage(false);
            if (!noShowInfo) {
                likeLinear.setVisibility(View.VISIBLE);
            }
            firstLoad = false;
        }
    }

    /*record interface trigger*/
    public final void recordInterfaceTrigger() {
        // Example: a start of 1000 ms and an end of 3500 ms report a duration of 2500 ms along
        // with the URL.
        long endTime = System.currentTimeMillis();
        LinkedHashMap<String, String> reportParams =
                ReportHelper.buildGetLogParams(mUrl, mStartTime, endTime - mStartTime);
        HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_interface_trigger", reportParams);
        interfaceTriggered = true;
    }

    @Override
    public void onDestroy() {
        ScenarioUtils.releaseWebView(webView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports only an end time and resume only a start time, with the other value 0.
        reportStay(0, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        reportStay(System.currentTimeMillis(), 0);
        // A share sheet still visible on return is dismissed.
        if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isHidden()) {
            shareFragment.dismiss();
        }
    }

    public final void reportStay(long startTime, long endTime) {
        // Only non-empty fields go into extInfo; a JSONException is logged and the event is still
        // sent with whatever fields were added, and a deep-link launch reports an empty source
        // page.
        String templateId = coolPlayId;
        String title = coolPlayName;
        JSONObject extInfo = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tabId)) {
                extInfo.put("tab_id", tabId);
            }
            if (!TextUtils.isEmpty(tabName)) {
                extInfo.put("tab_name", tabName);
            }
            if (!TextUtils.isEmpty(templateId)) {
                extInfo.put("coolplay_id", templateId);
            }
            if (!TextUtils.isEmpty(title)) {
                extInfo.put("coolplay_name", title);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        ReportHelper.reportPageEvent("page_discover_coolplay_scenario", fromDeeplink ? "" : "page_discover_scenario",
                startTime, endTime, extInfo.toString());
    }
}
