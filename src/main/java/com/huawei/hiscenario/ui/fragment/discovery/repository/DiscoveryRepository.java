/*
 * Runs the discovery screen's network requests and delivers their results either as LiveData
 * values or as Handler messages. A layout query builds a DiscoveryInfo from device and account
 * data, chooses the null-user or the regular endpoint, and updates the fragment's loading status
 * on the UI thread. A LayoutInfo, or null when the network is not initialised or the response is
 * not OK, is posted to a MutableLiveData. Tab-card and detail queries reply through CardsCallback
 * and DetailCallback. These send messages whose what code depends on the response and whose arg
 * fields carry the positions of the request.
 */
package com.huawei.hiscenario.ui.fragment.discovery.repository;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.DeviceInfo2;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.HiAnalyticsReporter;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.LayoutCallback;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ValueConsumer;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.network.bean.discovery.DiscoveryInfo;
import com.huawei.hiscenario.network.bean.discovery.QueryBundle;
import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.hms.framework.network.restclient.Submit;

import java.util.LinkedHashMap;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoveryRepository {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoveryRepository.class);

    public enum DetailType {
        THEME,
        COOL_PLAY,
        DETAIL
    }

    /**
     * Sends a tab-card page to the handler as a Message. The what code is 2 for an OK body with at
     * least one card, 3 for a null body or an empty card list, and 1 for a non-OK response or a
     * failure. arg1 always carries the tab position given at construction.
     */
    public static class CardsCallback implements ResultCallback<CardsInfo> {
        public final Handler mHandler;
        public final int mPosition;

        public CardsCallback(Handler handler, int position) {
            mHandler = handler;
            mPosition = position;
        }

        @Override
        public void onResponse(Response<CardsInfo> response) {
            if (response.isOK()) {
                CardsInfo body = response.getBody();
                Message msg = Message.obtain();
                msg.what = body != null && !body.getCardInfoList().isEmpty()
                    ? 2 : 3;
                // obj is set to the body even when what is 3, so a receiver may get null here.
                msg.obj = body;
                msg.arg1 = mPosition;
                mHandler.sendMessage(msg);
            } else {
                LOG.error("getCards failed, {}{}", response.getCode(), response.getMessage());
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = mPosition;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onFailure(Throwable tr) {
            LOG.error("GetCards failed.");
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = mPosition;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Records where a detail request came from and what it fetches. Tab and card positions come
     * back in message args, while templateId and tabId choose the resource. The Lombok all-args
     * constructor takes the fields in declaration order.
     */
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PositionBundle {
        public int tabPosition;
        public int cardPosition;
        public long templateId;
        public long tabId;

        public static int getTabPosition(PositionBundle positionBundle) {
            return positionBundle.tabPosition;
        }
    }

    /**
     * Forwards a template-detail response to the handler and picks the message what code from the
     * shape of the JSON. createTime is recorded at construction, so each reported duration runs
     * from construction to callback.
     */
    public static class DetailCallback implements ResultCallback<String> {
        public final Handler mHandler;
        public final PositionBundle positionBundle;
        public final long createTime;
        public final Bundle mBundle;

        public DetailCallback(Handler handler, Bundle bundle, PositionBundle positionBundle) {
            mHandler = handler;
            this.positionBundle = positionBundle;
            createTime = System.currentTimeMillis();
            mBundle = bundle;
        }

        @Override
        public void onResponse(Response<String> response) {
            Message msg = Message.obtain();
            // The time is measured before the body is parsed, so parse time is not part of the
            // reported cost.
            long costTime = System.currentTimeMillis() - createTime;
            boolean needSendMsg = true;
            if (response.isOK()) {
                reportLinkMonitor(createTime, response.getCode(), "T", costTime);
                String data = response.getBody();
                // An OK response with an empty body sends what 12, with no args, obj or data.
                if (TextUtils.isEmpty(data)) {
                    msg.what = 12;
                } else {
                    msg.arg1 = PositionBundle.getTabPosition(positionBundle);
                    msg.arg2 = positionBundle.cardPosition;
                    msg.obj = data;
                    msg.setData(mBundle);
                    try {
                        // Keys are checked in priority order. A themeCard key gives 7 even if
                        // templateType is also coolPlay. A coolPlay templateType gives 10, and any
                        // other parsable body gives 5. A body that fails to parse falls to the
                        // catch and gives 12.
                        JsonObject obj = GsonUtils.fromJson(data, JsonObject.class);
                        if (obj.has("themeCard")) {
                            msg.what = 7;
                        } else if (obj.has("templateType") && "coolPlay".equals(obj.get("templateType").getAsString())) {
                            // cool-play details are not dispatched for tab position -10
                            if (PositionBundle.getTabPosition(positionBundle) == -10) {
                                needSendMsg = false;
                            } else {
                                msg.what = 10;
                            }
                        } else {
                            msg.what = 5;
                        }
                    } catch (ScenarioException e) {
                        LOG.error("invalid body type. Cannot parse to json.");
                        msg.what = 12;
                    }
                }
            } else {
                // A non-OK response reports status F with the HTTP code and sends what 6. Its arg
                // fields are left at their defaults.
                reportLinkMonitor(createTime, response.getCode(), "F", costTime);
                LOG.error("query detail from templateId, code={}, message={}",
                    response.getCode(), response.getMessage());
                msg.what = 6;
            }
            if (needSendMsg) {
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onFailure(Throwable tr) {
            LOG.error("query detail from templateId failed.");
            long costTime = System.currentTimeMillis() - createTime;
            // A transport failure has no response code, so -1 is reported in place of one. It then
            // sends the same what 6 as a non-OK response.
            reportLinkMonitor(createTime, -1, "F", costTime);
            mHandler.sendEmptyMessage(6);
        }
    }

    /**
     * Runs the consumer on the UI thread against the StatusHelper of the current
     * DiscoveryFragment. The lookup happens when the posted task runs, not when this is called. If
     * no fragment instance or helper exists at that moment, the action is silently dropped.
     */
    public static void runOnFragment(ValueConsumer<DiscoveryFragment.StatusHelper> valueConsumer) {
        HiScenario.INSTANCE.runOnUiThread(() -> {
            DiscoveryFragment.StatusHelper helper = ScenarioOptional.ofNullable(DiscoveryFragment.mInstance)
                .map(DiscoveryFragment::getStatusHelper)
                .value;
            if (helper != null) {
                valueConsumer.accept(helper);
            }
        });
    }

    /**
     * Returns a new LiveData right away. The layout is posted later by the asynchronous query, or
     * null is posted at once when the network is not initialised.
     */
    public static MutableLiveData<LayoutInfo> createLayoutLiveData(Context context) {
        MutableLiveData<LayoutInfo> mutableLiveData = new MutableLiveData<>();

        queryLayout2(context, mutableLiveData, false);

        return mutableLiveData;
    }

    public static void queryLayout2(Context context, MutableLiveData<LayoutInfo> mutableLiveData, boolean isRefresh) {
        // This check comes first, so an uninitialised network posts null without touching the
        // loading UI or sending any request.
        if (!HiScenario.INSTANCE.isNetworkInit()) {
            LOG.error("Network is not init");
            mutableLiveData.postValue(null);
            return;
        }
        // Only the first load shows the initial loading state. A refresh leaves the UI as it is
        // until notifyLoadResult runs.
        if (!isRefresh) {
            runOnFragment(helper -> helper.showInitLoad(true, false));
        }
        // The UID comes from shared data and is an empty string when the key is absent.
        String uid = ScenarioUtils.getOrDefaultCompat(HiScenario.INSTANCE.getSharedData(), "UID", "");
        String osInfo = DeviceInfo2.getOsDisplayVersion();
        // The package name and version name are joined with a pipe, for example pkg|2.1.
        String appInfo = AppContext.getContext().getPackageName() + "|" + AppUtils.getVersionName(AppContext.getContext());
        String deviceInfo = DeviceInfo2.getModel();
        // A service version of -1 is sent as an empty string; any other value is sent as its
        // decimal text, so 12 becomes "12".
        String hilinkVersion = FGCUtils.INSTANCE.getServiceVersion() != -1 ?
            new StringBuilder().append(FGCUtils.INSTANCE.getServiceVersion()).toString() : "";
        String manufacturer = DeviceInfo2.getManufacturer();

        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(context);

        DiscoveryInfo info = DiscoveryInfo.builder()
                .userInfo(uid)
                .osInfo(osInfo)
                .appInfo(appInfo)
                .deviceInfo(deviceInfo)
                .hiLinkVersion(hilinkVersion)
                .manufacturer(manufacturer)
                .screenType(DiscoveryInfo.getScreenType(autoScreenColumn))
                .build();

        Submit<LayoutInfo> submit;
        ResultCallback<LayoutInfo> resultCallback;

        // An empty UID selects the null-user endpoint.
        if (TextUtils.isEmpty(info.getUserInfo())) {
            submit = NetworkServiceProvider.createNetworkService().queryLayoutNullUserInfo(info);
            resultCallback = new LayoutCallback(isRefresh, mutableLiveData);
        } else {
            submit = NetworkServiceProvider.createNetworkService().queryLayout(info);
            resultCallback = new LayoutCallback(isRefresh, mutableLiveData);
        }
        submit.enqueue(resultCallback);
    }

    /**
     * Updates the loading UI before posting. A non-OK response posts null, so observers receive
     * one value for each response, and that value may be null.
     */
    public static void handleLayoutResponse(Response<LayoutInfo> response, boolean isRefresh,
        MutableLiveData<LayoutInfo> mutableLiveData) {
        LayoutInfo body;
        if (response.isOK()) {
            notifyLoadResult(isRefresh, true);
            body = response.getBody();
        } else {
            notifyLoadResult(isRefresh, false);
            LOG.error("query layout failed, code={}, message={}", response.getCode(), response.getMessage());
            body = null;
        }
        mutableLiveData.postValue(body);
    }

    /**
     * A refresh reports its result through showNormal. A first load ends the loading state with
     * showInitLoad(false, result).
     */
    public static void notifyLoadResult(boolean isRefresh, boolean result) {
        runOnFragment(isRefresh ? (statusHelper -> statusHelper.showNormal(result)) :
            (statusHelper -> statusHelper.showInitLoad(false, result)));
    }

    /**
     * Sends one all-link-monitor analytics event built from the start time, the status code, the T
     * or F flag the callbacks pass, and the elapsed milliseconds.
     */
    public static void reportLinkMonitor(long templateCreateTime, int status, String errorInfo, long costWithOutNet) {
        LinkedHashMap<String, String> param = ReportHelper.buildSpanParams(templateCreateTime, status, errorInfo, costWithOutNet);
        HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_all_link_monitor", param);
    }

    /**
     * Fetches a template detail by templateId alone. The tabId of the bundle is not sent.
     */
    public static void queryResourceByTemplate(PositionBundle positionBundle, Bundle bundle, final Handler handler) {
        NetworkServiceProvider.createNetworkService().resourceWithoutAT(positionBundle.templateId)
            .enqueue(new DetailCallback(handler, bundle, positionBundle));
    }

    /**
     * Sends both templateId and tabId. It shares DetailCallback with queryResourceByTemplate, so
     * both produce the same set of messages.
     */
    public static void queryResourceByTab(PositionBundle positionBundle, Bundle bundle, final Handler handler) {
        NetworkServiceProvider.createNetworkService().resourceWithTab(positionBundle.templateId, positionBundle.tabId)
            .enqueue(new DetailCallback(handler, bundle, positionBundle));
    }

    /**
     * Chooses the logged-in or the null-user card endpoint, and both get the layout id, the id of
     * the tab at position, and the cursor and size. position must be a valid index into the tab
     * list, or List.get throws before any request is made.
     */
    public static void queryTabCards2(LayoutInfo layout, int position, QueryBundle queryBundle, Handler handler) {
        Submit<CardsInfo> submit;
        CardsCallback callback;
        if (HiScenario.INSTANCE.isAccountLoggedIn()) {
            submit = NetworkServiceProvider.createNetworkService().queryTabCards(layout.getLayoutId(),
                    layout.getTabInfoList().get(position).getTabId(), queryBundle.getCursor(), queryBundle.getSize());
            callback = new CardsCallback(handler, position);
        } else {
            submit = NetworkServiceProvider.createNetworkService().queryTabCardsNullUser(layout.getLayoutId(),
                layout.getTabInfoList().get(position).getTabId(), queryBundle.getCursor(), queryBundle.getSize());
            callback = new CardsCallback(handler, position);
        }
        submit.enqueue(callback);
    }
}
