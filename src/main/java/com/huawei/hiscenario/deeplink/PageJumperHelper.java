/*
 * Turns deep-link requests into screen launches or toasts. Each public handle* or fetch method
 * enqueues a network query, often deferred through DeepLinkWaitTask until the app is ready or the
 * user is logged in. The query's ResultCallback posts a Message whose what code selects a branch
 * in one of two handlers owned by this helper. CardJumpHandler serves the callbacks defined here,
 * and ThemeDetailHandler receives DiscoveryFragment card loads. Both finish the host activity
 * after each message when it is a DeepLinkActivity. The scene and template cache callbacks also
 * store successful bodies in DataStore under keys built by getCardCacheKey and
 * getTemplateCacheKey.
 */
package com.huawei.hiscenario.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.DeepLinkWaitTask;
import com.huawei.hiscenario.EmptyHolder2;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.VoiceControlUtils;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.upload.ShareScenarioDetail;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.fragment.discovery.CoolPlayActivity;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.secondpage.DiscoverySecondPageActivity;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;
import com.huawei.wisescenario.fragment.devices.DevicesSceneDetailActivity;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageJumperHelper {

    public static final Logger LOG = LoggerFactory.getLogger(PageJumperHelper.class);

    /**
     * Target of every callback enqueued by the instance methods, except theme loads; its activity
     * is also the launch context for openSceneCreate.
     */
    public final CardJumpHandler mHandler;

    /**
     * Passed only to DiscoveryFragment card loads in doHandleThemeDetail, so its message codes
     * differ from those of mHandler.
     */
    public final ThemeDetailHandler themeDetailHandler;

    /**
     * Keeps the deep-link card so the handler can merge it with the server's reply; onFailure is
     * inherited from TemplateCallback and posts code 2.
     */
    public static class CardInfoTemplateCallback extends TemplateCallback {
        public DiscoveryCardInfo cardInfo;

        public CardInfoTemplateCallback(Handler mHandler, DiscoveryCardInfo cardInfo) {
            super(mHandler);
            this.cardInfo = cardInfo;
        }

        @Override
        public void onResponse(Response<String> response) {
            // On success, code 1210 routes to handleCardInfoMessage; the card travels as JSON
            // under "cardInfo" because Bundle holds strings, not the object. On failure, code 2210
            // carries the card itself, so CoolPlay still opens with the original card.
            Message msg = Message.obtain();
            if (response.isOK()) {
                msg.what = 1210;
                msg.obj = response.getBody();

                Bundle bundle = new Bundle();
                bundle.putString("cardInfo", GsonUtils.toJson(cardInfo));
                msg.setData(bundle);
            } else {
                LOG.error("query detail from templateId {}-{}", response.getCode(),
                    response.getMessage());
                msg.what = 2210;
                msg.obj = cardInfo;
            }
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Delivers a tab's card list as code 9; a null body is turned into failure code 2 so that case
     * 9 can use msg.obj without a null check.
     */
    public static class CardsCallback implements ResultCallback<CardsInfo> {
        public final Handler mHandler;
        public CardsCallback(Handler handler, EmptyHolder2 unused) {
            mHandler = handler;
        }

        @Override
        public void onResponse(Response<CardsInfo> response) {
            if (response.isOK()) {
                CardsInfo cardsInfo = response.getBody();
                if (cardsInfo == null) {
                    sendFailureMessage();
                } else {
                    Message msg = Message.obtain();
                    msg.obj = cardsInfo;
                    msg.what = 9;
                    mHandler.sendMessage(msg);
                }
            } else {
                LOG.error("getCards failed");
                sendFailureMessage();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            LOG.error("GetCards failed.");
            sendFailureMessage();
        }

        /**
         * Code 2 makes CardJumpHandler show a network toast, which depends on current
         * connectivity.
         */
        public final void sendFailureMessage() {
            Message msg = Message.obtain();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * mType is copied into the message bundle so DevicesSceneDetailActivity receives the type that
     * was queried. A non-OK response and a thrown failure both post 2213, which shares the toast
     * branch of code 2.
     */
    public static class DeviceSceneCallback implements ResultCallback<ScenarioDetail> {
        public final Handler mHandler;
        public final String mType;

        public DeviceSceneCallback(Handler handler, String type) {
            mHandler = handler;
            mType = type;
        }

        @Override
        public void onResponse(Response<ScenarioDetail> response) {
            Message msg = Message.obtain();
            if (response.isOK()) {
                msg.what = 2212;
                msg.obj = response.getBody();
                Bundle bundle = new Bundle();
                bundle.putString("devicesSceneDetailType", mType);
                msg.setData(bundle);
            } else {
                msg.what = 2213;
            }
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFailure(Throwable e) {
            Message msg = Message.obtain();
            msg.what = 2213;
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Base for scene-detail callbacks: holds the target handler and an optional bundle that is
     * forwarded as the message data.
     */
    public abstract static class ScenarioDetailCallback implements ResultCallback<ScenarioDetail> {
        public final Handler mHandler;
        public Bundle mBundle;

        public ScenarioDetailCallback(Handler handler, Bundle bundle) {
            mHandler = handler;
            mBundle = bundle;
        }
    }

    /**
     * On success, posts code 6 with the detail converted to a JSON string, because openSceneDetail
     * acts only on a String obj. It also caches that JSON per scenario id.
     */
    public static class SceneCacheCallback extends ScenarioDetailCallback {
        public final String mScenarioId;

        public SceneCacheCallback(Handler handler, String scenarioId, Bundle bundle) {
            super(handler, bundle);
            mScenarioId = scenarioId;
        }

        @Override
        public void onFailure(Throwable e) {
            // A null handler is allowed, so querySceneDetail can be called only to fill the cache;
            // nothing is posted then.
            if (mHandler != null) {
                LOG.error("query scene detail failed.");
                Message msg = Message.obtain();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onResponse(Response<ScenarioDetail> response) {
            if (mHandler != null) {
                Message msg = Message.obtain();
                if (response.isOK()) {
                    msg.what = 6;
                    msg.obj = GsonUtils.toJson(response.getBody());
                    if (mBundle != null) {
                        msg.setData(mBundle);
                    }
                } else {
                    LOG.error("query scene detail failed {}-{}", response.getCode(),
                        response.getMessage());
                    msg.what = 2;
                }
                mHandler.sendMessage(msg);
            }
            // Runs outside the handler check, so the cache is written even when no handler exists.
            // For example, scenario "abc" is stored under "abc_card".
            if (response.isOK()) {
                String s = GsonUtils.toJson(response.getBody());
                DataStore.getInstance()
                    .putString(PageJumperHelper.getCardCacheKey(mScenarioId), s);
            }
        }
    }

    /**
     * Null-safe variant of TemplateCallback. Success posts code 0, routed to
     * openSceneDetailWithResult. The raw body is cached under the template key, e.g. id 42 under
     * "TEMPLATE_42".
     */
    public static class TemplateCacheCallback extends TemplateCallback {
        public final long templateId;

        public TemplateCacheCallback(Handler handler, long templateId, Bundle bundle) {
            super(handler, bundle);
            this.templateId = templateId;
        }

        @Override
        public void onFailure(Throwable e) {
            if (mHandler != null) {
                LOG.error("query detail from templateId failed.");
                Message msg = Message.obtain();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onResponse(Response<String> response) {
            if (mHandler != null) {
                Message msg = Message.obtain();
                if (response.isOK()) {
                    LOG.info("Query template response ok");
                    msg.what = 0;
                    msg.obj = response.getBody();
                    if (mBundle != null) {
                        msg.setData(mBundle);
                    }
                } else {
                    LOG.error("query detail from templateId {}-{}", response.getCode(),
                        response.getMessage());
                    msg.what = 2;
                }
                mHandler.sendMessage(msg);
            }
            if (response.isOK()) {
                DataStore.getInstance()
                    .putString(PageJumperHelper.getTemplateCacheKey(templateId),
                        response.getBody());
            }
        }
    }

    /**
     * Success posts code 0 with the raw body string and the optional bundle, whose "from" value
     * sets the launch source. Any failure posts 2. Unlike the cache variant, mHandler must be
     * non-null.
     */
    public static class TemplateCallback implements ResultCallback<String> {
        public final Handler mHandler;
        public Bundle mBundle;

        public TemplateCallback(Handler handler) {
            mHandler = handler;
        }

        public TemplateCallback(Handler handler, Bundle bundle) {
            mHandler = handler;
            mBundle = bundle;
        }

        @Override
        public void onResponse(Response<String> response) {
            Message msg = Message.obtain();
            if (response.isOK()) {
                LOG.info("Query template response ok");
                msg.what = 0;
                msg.obj = response.getBody();
                if (mBundle != null) {
                    msg.setData(mBundle);
                }
            } else {
                LOG.error("query detail from templateId {}-{}", response.getCode(),
                    response.getMessage());
                msg.what = 2;
            }
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFailure(Throwable e) {
            LOG.error("query detail from templateId failed.");
            Message msg = Message.obtain();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Share lookups post 2214 with the body on success; a non-OK response or a failure posts 2215,
     * which picks a login or network toast.
     */
    public static class ShareDetailCallback implements ResultCallback<String> {
        public final Handler mHandler;

        public ShareDetailCallback(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void onResponse(Response<String> response) {
            Message msg = Message.obtain();
            if (response.isOK()) {
                msg.what = 2214;
                msg.obj = response.getBody();
            } else {
                msg.what = 2215;
            }
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFailure(Throwable e) {
            Message msg = Message.obtain();
            msg.what = 2215;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Each subclass implements handleJumpMessage. The finally block closes a DeepLinkActivity host
     * after any message, even when handling throws, so one deep-link result ends that activity.
     */
    public abstract static class MyHandler extends SafeHandlerEx {
        public final Activity activity;

        public MyHandler(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            try {
                handleJumpMessage(msg);
            } finally {
                if (activity instanceof DeepLinkActivity) {
                    LOG.info("DEEP_LINK finish activity");
                    activity.finish();
                }
            }
        }

        public abstract void handleJumpMessage(@NonNull Message msg);
    }

    public static class CardJumpHandler extends MyHandler {

        public CardJumpHandler(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void handleJumpMessage(@NonNull Message msg) {
            // Each code comes from a callback in this class: 0 template, 1210/2210 card with tab,
            // 2212/2213 device scene, 2214/2215 share, 9 tab cards, 6 cached scene, 2 generic
            // failure.
            switch (msg.what) {
                case 0:
                    openSceneDetailWithResult(msg, activity);
                    break;
                case 2210:
                    openCoolPlay((DiscoveryCardInfo)FindBugs.cast(msg.obj));
                    break;
                case 1210:
                    handleCardInfoMessage(msg, activity);
                    break;
                case 2212:
                    ScenarioDetail scenarioDetail = (ScenarioDetail)FindBugs.cast(msg.obj);
                    // Stays empty when the message has no data; otherwise it takes the type set by
                    // DeviceSceneCallback.
                    String type = "";
                    if (msg.getData() != null) {
                        type = msg.getData().getString("devicesSceneDetailType");
                    }
                    String detail = GsonUtils.toJson(scenarioDetail);
                    Intent scenarioDetailIntent = new Intent(AppContext.getContext(),
                        DevicesSceneDetailActivity.class);
                    scenarioDetailIntent.putExtra("sceneJsonString", detail);
                    scenarioDetailIntent.putExtra("devicesSceneDetailType", type);
                    ActivityLauncher.safeStartActivity(activity, scenarioDetailIntent);
                    break;
                case 2214:
                    // A non-String obj launches nothing. An empty or unparsable body still opens
                    // the page, with cardDetail "" and shareType 0.
                    if (msg.obj instanceof String) {
                        String detailTemp = (String) msg.obj;
                        String cardDetail = "";
                        int shareType = 0;
                        if (!TextUtils.isEmpty(detailTemp)) {
                            try {
                                ShareScenarioDetail cardInfo = GsonUtils.fromJson(detailTemp,
                                        ShareScenarioDetail.class);
                                shareType = cardInfo.getShareType();
                                cardDetail = GsonUtils.toJson(cardInfo.getCardDetail());
                            } catch (ScenarioException e) {
                                LOG.error("Failed to init data");
                            }
                        }
                        Intent intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                        intent.putExtra("sceneJsonString", cardDetail);
                        intent.putExtra("shareType", shareType);
                        intent.putExtra("from", "fromCardShareDeepLink");
                        ActivityLauncher.safeStartActivity(activity, intent);
                    }
                    break;
                case 2215:
                    // Share failures are told apart by login state: a logged-out user gets the
                    // login prompt, and a logged-in user gets the network toast.
                    if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                        ToastUtils.showResToast(R.string.hiscenario_not_login_toast);
                    } else {
                        ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    }
                    break;
                case 2213:
                case 2:
                    // Connectivity picks the text: connected gives "network not ready", and
                    // disconnected gives "no network".
                    int fallbackResId = NetworkUtils.isNetworkConnected(AppContext.getContext())
                            ? R.string.hiscenario_network_not_ready : R.string.hiscenario_network_no;
                    ToastUtils.showResToast(fallbackResId);
                    break;
                case 9:
                    // Only the first card decides the view type and tab id, and the position is
                    // always "0". An empty list launches nothing, and the host is still finished.
                    CardsInfo cardsInfo = (CardsInfo) FindBugs.cast(msg.obj);
                    if (!cardsInfo.getCardInfoList().isEmpty()) {
                        DiscoveryCardInfo discoveryCardInfo = cardsInfo.getCardInfoList().get(0);
                        Intent intent = new Intent(AppContext.getContext(), DiscoverySecondPageActivity.class);
                        SafeIntent safeIntent = new SafeIntent(intent);
                        safeIntent.putExtra("linkFromDeeplink", true);
                        safeIntent.putExtra("hiscenario_discovery_tab_view_type", discoveryCardInfo.getViewType());
                        safeIntent.putExtra("hiscenario_discovery_tab_name", cardsInfo.getTabName());
                        safeIntent.putExtra("hiscenario_discovery_tab_view_position", "0");
                        safeIntent.putExtra("hiscenario_discovery_tab_id", discoveryCardInfo.getTabId());
                        ActivityLauncher.safeStartActivity(activity, safeIntent);
                    }
                    break;
                case 6:
                    openSceneDetail(msg, activity);
                    break;
                default:
                    LOG.error("Impossible, Cannot handle the message.");
            }
        }

        /**
         * Acts only when obj is a String. "from" defaults to "" when the bundle is missing or
         * lacks the key.
         */
        public static void openSceneDetail(@NonNull Message msg, Activity activity) {
            if (msg.obj instanceof String) {
                String detail = (String) msg.obj;
                Intent intent = new Intent(AppContext.getContext(), SceneDetailActivity.class);
                intent.putExtra("sceneJsonString", detail);
                Bundle bundle = msg.getData();
                String from = bundle != null ? bundle.getString("from", "") : "";
                intent.putExtra("from", from);
                ActivityLauncher.safeStartActivity(activity, intent);
            }
        }

        /**
         * "from" falls back to "fromDeepLinkTemplateDetail" when the data or key is absent or
         * empty. A SingleDeviceSceneActivity host starts the page for result 1101 itself.
         * Otherwise the discovery fragment, when one exists, receives result 1101. Failing both,
         * it is a plain start with no result.
         */
        public static void openSceneDetailWithResult(Message msg, Activity activity) {
            String from;
            Intent intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
            if (msg.obj instanceof String) {
                intent.putExtra("sceneJsonString", (String) msg.obj);
                intent.putExtra("sceneAuthorType", "authorItem");
                if (msg.getData() == null) {
                    from = "";
                } else {
                    from = msg.getData().getString("from");
                }
                if (TextUtils.isEmpty(from)) {
                    from = "fromDeepLinkTemplateDetail";
                }
                intent.putExtra("from", from);
                DiscoveryFragment discoveryFragment = ScenarioFragment.getDiscoveryFragment();
                if (activity instanceof SingleDeviceSceneActivity) {
                    LOG.debug("activity is SingleDeviceSceneActivity");
                    ActivityLauncher.safeStartActivityForResult(activity, intent, 1101);
                } else if (discoveryFragment != null) {
                    LOG.debug("discoveryFragment not null");
                    ActivityLauncher.safeStartActivityForResult(discoveryFragment, intent, 1101);
                } else {
                    LOG.debug("discoveryFragment is null");
                    ActivityLauncher.safeStartActivity(activity, intent);
                }
            }
        }

        /**
         * 解析卡片信息与酷玩详情，打开酷玩页面
         *
         * @param msg 消息
         * @param activity activity
         */
        public void handleCardInfoMessage(Message msg, Activity activity) {
            // The card JSON put there by CardInfoTemplateCallback; if it is empty, nothing is
            // opened.
            String cardOriginStr = msg.getData().getString("cardInfo");
            if (TextUtils.isEmpty(cardOriginStr)) {
                return;
            }

            DiscoveryCardInfo discoveryCardInfo;
            try {
                discoveryCardInfo = GsonUtils.fromJson(cardOriginStr, DiscoveryCardInfo.class);
            } catch (ScenarioException ex) {
                // A parse failure leaves the card null, so the empty-body path below opens
                // CoolPlay with a null card, and the full path stops.
                discoveryCardInfo = null;
                LOG.error("parse cardOriginStr failed");
            }

            String coolPlayJson = (String) FindBugs.cast(msg.obj);
            // An empty reply falls back to the card alone, as the failure code 2210 does.
            if (TextUtils.isEmpty(coolPlayJson)) {
                openCoolPlay(discoveryCardInfo);
                return;
            }
            DiscoveryCardInfo bgCardInfo = null;
            try {
                bgCardInfo = GsonUtils.fromJson(coolPlayJson, DiscoveryCardInfo.class);
            } catch (ScenarioException e) {
                LOG.error("parse coolPlayJson failed");
            }
            // The merge needs both objects; if either failed to parse, nothing is launched.
            if (bgCardInfo == null || discoveryCardInfo == null) {
                return;
            }
            // The deep-link template id always overrides the reply's, while the reply's detail is
            // kept unless empty. For example, a reply with no detail takes the detail string from
            // the link.
            bgCardInfo.setTemplateId(discoveryCardInfo.getTemplateId());
            if (TextUtils.isEmpty(bgCardInfo.getDetail())) {
                bgCardInfo.setDetail(discoveryCardInfo.getDetail());
            }
            Intent intent = new Intent(AppContext.getContext(), CoolPlayActivity.class);
            intent.putExtra("coolPlayCardInfo", GsonUtils.toJson(bgCardInfo));
            // The raw reply is passed alongside the merged card so CoolPlayActivity receives both
            // forms.
            intent.putExtra("coolPlayShowInfo", coolPlayJson);
            intent.putExtra("coolPlayLinkFrom", "linkFromDeeplink"); //CoolPlay入站来源
            ActivityLauncher.safeStartActivity(activity, intent);
        }

        /**
         * Serializes whatever card it gets, including null, and tags the launch as coming from a
         * deep link; used by code 2210, by handleCardInfoMessage and by the simple path of
         * handleCoolPlayJump.
         */
        public void openCoolPlay(DiscoveryCardInfo cardInfo) {
            String cardOriginStr = GsonUtils.toJson(cardInfo);

            Intent intent = new Intent(AppContext.getContext(), CoolPlayActivity.class);
            intent.putExtra("coolPlayCardInfo", cardOriginStr);
            intent.putExtra("coolPlayLinkFrom", "linkFromDeeplink");
            ActivityLauncher.safeStartActivity(activity, intent);
        }
    }

    public static class ThemeDetailHandler extends MyHandler {

        public ThemeDetailHandler(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void handleJumpMessage(@NonNull Message msg) {
            int noticeResId;
            // Codes here are separate from CardJumpHandler's: 6 shows a toast here but opens a
            // scene there. Code 5 opens scene detail, 7 opens theme detail, 4 and 6 give network
            // toasts, 12 gives the new-version toast, and 10 does nothing but still finishes the
            // host.
            switch (msg.what) {
                case 5: {
                    Intent intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                    intent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                    String from = "";
                    // "from" defaults to "" only when the message has no data; if the data lacks
                    // the key, Bundle.getString returns null.
                    if (msg.getData() != null) {
                        from = msg.getData().getString("from");
                    }
                    intent.putExtra("from", from);
                    ActivityLauncher.safeStartActivity(activity, intent);
                    break;
                }
                case 7: {
                    Intent intent = new Intent(AppContext.getContext(), ThemeDetailActivity.class);
                    intent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                    String from = "";
                    if (msg.getData() != null) {
                        from = msg.getData().getString("from");
                    }
                    intent.putExtra("from", from);
                    ActivityLauncher.safeStartActivity(activity, intent);
                    break;
                }
                case 6:
                    noticeResId = NetworkUtils.isNetworkConnected(AppContext.getContext())
                            ? R.string.hiscenario_network_not_ready : R.string.hiscenario_network_no;
                    ToastUtils.showResToast(noticeResId);
                    break;
                case 4:
                    noticeResId = NetworkUtils.isNetworkConnected(AppContext.getContext())
                            ? R.string.hiscenario_network_not_ready : R.string.hiscenario_network_no;
                    ToastUtils.showResToast(noticeResId);
                    break;
                case 12:
                    ToastUtils.showResToast(R.string.hiscenario_sdk_new_version_app_force_content);
                    break;
                case 10:
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Both handlers share one activity, so whichever replies first finishes a DeepLinkActivity
     * host.
     */
    public PageJumperHelper(FragmentActivity activity) {
        mHandler = new CardJumpHandler(activity);
        themeDetailHandler = new ThemeDetailHandler(activity);
    }

    /**
     * For example, "abc" becomes "abc_card"; SceneCacheCallback writes under this key.
     */
    public static String getCardCacheKey(String scenarioId) {
        return scenarioId + "_card";
    }

    /**
     * For example, 42 becomes "TEMPLATE_42"; TemplateCacheCallback writes under this key.
     */
    public static String getTemplateCacheKey(long templateId) {
        return "TEMPLATE_" + templateId;
    }

    /**
     * 查询场景详情并缓存
     *
     * @param handler   handler
     * @param scenarioId sceneId
     * @param bundle    bundle
     */
    public static void querySceneDetail(Handler handler, String scenarioId, Bundle bundle) {
        // Static and handler-agnostic: the reply goes to the given handler as code 6 or 2, and a
        // successful detail is cached either way.
        ScenarioModelHolder.sInstance
            .searchDetail(scenarioId)
            .enqueue(new SceneCacheCallback(handler, scenarioId, bundle));
    }

    /**
     * 查询模板详情
     *
     * @param handler    Handler
     * @param templateId long
     * @param bundle     Bundle
     */
    public static void queryTemplateDetail(Handler handler, long templateId, Bundle bundle) {
        // Same shape as querySceneDetail: the reply is code 0 or 2, and a successful body is
        // cached under the template key.
        NetworkServiceProvider.createNetworkService()
            .resource(templateId)
            .enqueue(new TemplateCacheCallback(handler, templateId, bundle));
    }

    public void fetchTabCards(long tabId) {
        // Uses the fixed arguments 0L, 0 and 20 with the tab id; the result reaches
        // CardJumpHandler as code 9, or 2 on failure.
        NetworkServiceProvider.createNetworkService()
            .queryTabCards(0L, tabId, 0, 20)
            .enqueue(new CardsCallback(mHandler, null));
    }

    public void fetchTemplate(long templateId) {
        // Sends no bundle, so openSceneDetailWithResult sees no "from" and uses
        // "fromDeepLinkTemplateDetail".
        NetworkServiceProvider.createNetworkService()
            .resource(templateId)
            .enqueue(new TemplateCallback(mHandler));
    }

    public void handleDevicesSceneJump(String deviceId, String deviceType) {
        LOG.info("DEEP_LINK handleDevicesSceneJump");
        // Runs at once rather than through DeepLinkWaitTask; the result is 2212 or 2213.
        NetworkServiceProvider.createNetworkService()
                .querySceneDetailByDevIdAndType(deviceId, deviceType)
                .enqueue(new DeviceSceneCallback(mHandler, deviceType));
    }

    /**
     * 处理酷玩入口
     *
     * @param detail 卡片详情
     * @param bundle 携带templateId与tabId的参数
     * @return 已调度带tab的详情查询时为false，其余为true
     */
    public boolean handleCoolPlayJump(String detail, @NonNull Bundle bundle) {
        // Returns true when handling finished at once, whether CoolPlay opened or the ids failed
        // to parse. Returns false when the tabbed lookup was scheduled. The click report is sent
        // before any checks.
        LOG.info("DEEP_LINK handleCoolPlayJump");
        DiscoveryCardInfo discoveryCardInfo = DiscoveryCardInfo.builder().detail(detail).build();
        String templateID = bundle.getString("templateId", "");
        String tabID = bundle.getString("tabId", "");
        ReportHelper.reportClickEvent("click_deeplink_coolplay_detail_scenario",
                "page_deeplink_push_scenario", "", ReportHelper.buildTabTemplateJson(tabID, templateID), "succ", "", "");
        // Both ids are needed for the detailed path. For example, templateId "12" with tabId ""
        // opens CoolPlay at once with the detail only.
        if (TextUtils.isEmpty(templateID) || TextUtils.isEmpty(tabID)) {
            LOG.info("handleCoolPlayJump, simple");
            mHandler.openCoolPlay(discoveryCardInfo);
        } else {
            try {
                // A non-numeric id, e.g. "12a", ends handling with true and opens nothing.
                discoveryCardInfo.setTemplateId(Long.parseLong(templateID));
                discoveryCardInfo.setTabId(Long.parseLong(tabID));
            } catch (NumberFormatException e) {
                LOG.error("templateId error or tabId error");
                return true;
            }
            LOG.info("handleCoolPlayJump, detailed");
            // Deferred until ready with an empty switch target; the reply comes back as 1210 or
            // 2210.
            DeepLinkWaitTask.scheduleAfterReady("", () -> handleTabResourceJump(discoveryCardInfo));
            return false;
        }
        return true;
    }

    private void handleBlinkRingDetail(long templateId) {
        // Tags the template lookup with "from" = "blinkRing", which openSceneDetailWithResult
        // forwards to the detail page.
        Bundle bundle = SharedHelpers.stringBundle("from", "blinkRing");
        NetworkServiceProvider.createNetworkService()
                .resource(templateId)
                .enqueue(new TemplateCallback(mHandler, bundle));
        LOG.info("DEEP_LINK do handleBlinkRing({})", templateId);
    }

    public void handleBlinkRing(long templateId) {
        LOG.info("DEEP_LINK handleBlinkRing");
        // Waits for readiness with no switch target before querying.
        DeepLinkWaitTask.scheduleAfterReady("", () -> handleBlinkRingDetail(templateId));
    }

    private void doHandleTemplate(boolean needAt, long templateId, Bundle bundle) {
        // The flag picks resource or resourceWithoutAT; both post code 0 or 2 with the same
        // bundle.
        if (needAt) {
            LOG.info("DEEP_LINK handleTemplate, need AT is true");
            NetworkServiceProvider.createNetworkService()
                .resource(templateId)
                .enqueue(new TemplateCallback(mHandler, bundle));
        } else {
            LOG.info("DEEP_LINK handleTemplate, need AT is false");
            NetworkServiceProvider.createNetworkService()
                .resourceWithoutAT(templateId)
                .enqueue(new TemplateCallback(mHandler, bundle));
        }
        LOG.info("DEEP_LINK do handleTemplate({})", templateId);
    }

    public void handleTemplateJump(long templateId, Bundle bundle) {
        LOG.info("DEEP_LINK handleTemplate");
        // Defaults to true when absent; only the exact text "true" counts, so "TRUE" or "1" gives
        // false. The flag also tells scheduleWithLogin whether login is needed.
        boolean needAT = TextUtils.equals(bundle.getString("needAT", "true"), "true");
        DeepLinkWaitTask.scheduleWithLogin(bundle.getString("switchTo", ""), needAT,
                () -> doHandleTemplate(needAT, templateId, bundle));
    }

    private void handleShareDetail(String shareId) {
        LOG.info("DEEP_LINK handleThemeDetail, need AT is true");
        // The result reaches CardJumpHandler as 2214 or 2215.
        NetworkServiceProvider.createNetworkService()
                .getShareDetailInfo(shareId)
                .enqueue(new ShareDetailCallback(mHandler));
    }

    public void handleShareDetailJump(String shareId, String switchTo) {
        // Login is always requested for share details, unlike templates and themes, where it
        // follows needAT.
        DeepLinkWaitTask.scheduleWithLogin(switchTo, true, () -> handleShareDetail(shareId));
    }

    private void doHandleThemeDetail(boolean needAt, long themeId, long tabId, Bundle bundle) {
        // With the flag set, cards load by theme and tab; without it, by theme only, and tabId is
        // only logged. Replies go to themeDetailHandler.
        if (needAt) {
            LOG.info("DEEP_LINK handleThemeDetail, need AT is true");
            DiscoveryFragment.loadCardsInRange(themeId, tabId, bundle, themeDetailHandler);
        } else {
            LOG.info("DEEP_LINK handleThemeDetail, need AT is false");
            DiscoveryFragment.loadCardsFrom(themeId, bundle, themeDetailHandler);
        }
        LOG.info("NO AT DEEP_LINK do handleThemeDetail({}, {})", themeId, tabId);
    }

    public void handleThemeDetailJump(long themeId, long tabId, Bundle bundle) {
        LOG.info("DEEP_LINK handleThemeDetail");
        boolean needAT = TextUtils.equals(bundle.getString("needAT", "true"), "true");
        // Parsed the same way as in handleTemplateJump: absent means true, and only the exact
        // "true" counts.
        DeepLinkWaitTask.scheduleWithLogin(bundle.getString("switchTo", ""), needAT,
                () -> doHandleThemeDetail(needAT, themeId, tabId, bundle));
    }

    private void handleSceneDetail(String scenarioId, Bundle bundle) {
        // Goes through the caching query, so the detail is also stored under getCardCacheKey;
        // success opens SceneDetailActivity through code 6.
        querySceneDetail(mHandler, scenarioId, bundle);
        LOG.info("DEEP_LINK do handleSceneDetail");
    }

    public void handleSceneDetailJump(String scenarioId, String switchTo, Bundle bundle) {
        LOG.info("DEEP_LINK handleSceneDetail");
        DeepLinkWaitTask.scheduleAfterReady(switchTo, () -> handleSceneDetail(scenarioId, bundle));
    }

    private void handleFaCardDetail(long templateId) {
        // Tags the lookup with "from" = "faJump"; using queryTemplateDetail also caches the
        // template body.
        Bundle bundle = SharedHelpers.stringBundle("from", "faJump");
        queryTemplateDetail(mHandler, templateId, bundle);
        LOG.info("DEEP_LINK do handleCardDetailForFA({})", templateId);
    }

    public void handleCardDetailForFA(long templateId, String switchTo) {
        LOG.info("DEEP_LINK handleCardDetailForFA");
        DeepLinkWaitTask.scheduleAfterReady(switchTo, () -> handleFaCardDetail(templateId));
    }

    private void handleTabResourceJump(DiscoveryCardInfo discoveryCardInfo) {
        // Queries by the card's template and tab ids, both set in handleCoolPlayJump; the callback
        // answers 1210 or 2210.
        NetworkServiceProvider.createNetworkService()
            .resourceWithTab(discoveryCardInfo.getTemplateId(), discoveryCardInfo.getTabId())
            .enqueue(new CardInfoTemplateCallback(mHandler, discoveryCardInfo));
        LOG.info("DEEP_LINK do handleDevicesSceneJump");
    }

    public void openSceneCreate(Bundle bundle) {
        Intent intent = new Intent(AppContext.getContext(), SceneCreateActivity.class);
        // All bundle extras are copied first, then "from" is overwritten below, so a caller's own
        // "from" is replaced.
        intent.putExtras(bundle);

        // 用于埋点, 用于记录场景的创建来源
        String fromWhere = "deeplink";
        // "fromWhere" replaces the "deeplink" source when the key is present at all.
        if (bundle.containsKey("fromWhere")) {
            fromWhere = bundle.getString("fromWhere");
        }
        intent.putExtra("from", fromWhere);

        // For a "hivoice" flag, a voice trigger event is preselected only when the platform
        // supports it. "jump2Mine" is set for "hivoice" in every case.
        if (bundle.getString("flag", "").equals("hivoice")) {
            if (AppSignatureUtils.isVoiceTriggerSupported()) {
                intent.putExtra("isPreSelected", true);
                intent.putExtra("preSelectType", AddModuleType.ADD_EVENT.getType());
                intent.putExtra("preSelectResult", GsonUtils.toJson(VoiceControlUtils.createVoiceTriggerEvent(null, mHandler.activity)));
                intent.putExtra("manualClick", true);
            }
            intent.putExtra("jump2Mine", true);
        }

        ActivityLauncher.safeStartActivity(mHandler.activity, intent);
    }
}
