package com.huawei.hiscenario;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemBaseCapabilityActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What a system capability page shows and where the user is on it: the capability, its detail from
 * the cloud (dataInfo holds the pages by name, "mainPage" first), the page stack and the row last
 * clicked. The detail arrives on mHandler: message 0 when it is loaded, 1 when the query failed.
 */
public class CapabilityPageState {
    public static final Logger LOG = LoggerFactory.getLogger(CapabilityPageState.class);

    public final Handler mHandler;

    public final SystemBaseCapabilityActivity.PageStack pageStack = new SystemBaseCapabilityActivity.PageStack();

    public SystemCapabilityInfo capabilityInfo;

    public SystemCapabilityDetailInfo detailInfo;

    public JsonObject dataInfo = new JsonObject();

    public List<SystemCapabilityItemInfo> dataList;

    public String prodId;

    /**
     * Query type of the capability: 0 event, 1 condition, 2 action.
     */
    public int type;

    /**
     * Kind asked for by the caller: 1 condition, 2 event, 3 action.
     */
    public int abilityType;

    public int cloudEndDevice;

    public int groupPos;

    public int childPos = -1;

    public int selectChild = -1;

    public CapabilityPageState(SystemBaseCapabilityActivity activity) {
        mHandler = new SystemBaseCapabilityActivity.ActivityHandler(activity);
    }

    /**
     * Queries the capability's detail; the type string of the capability must be a decimal number.
     */
    public void loadCapabilityInfo(SystemCapabilityInfo info) {
        type = Integer.parseInt(info.getType());
        GetAbilityInfoReqBean request = new GetAbilityInfoReqBean.GetAbilityInfoReqBeanBuilder()
            .subType(4).type(type).prodId(info.getId()).build();
        ScenarioModelHolder.sInstance.queryAction(request).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                if (!response.isOK() || TextUtils.isEmpty(response.getBody())) {
                    LOG.error("query capability detail failed, code={}", response.getCode());
                    mHandler.sendEmptyMessage(1);
                    return;
                }
                try {
                    detailInfo = GsonUtils.fromJson(response.getBody(), SystemCapabilityDetailInfo.class);
                } catch (ScenarioException e) {
                    LOG.error("parse capability detail failed");
                }
                if (detailInfo == null || detailInfo.getDataInfo() == null) {
                    onPageLoadFailed();
                    return;
                }
                dataInfo = detailInfo.getDataInfo();
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Throwable throwable) {
                LOG.error("query capability detail failed");
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * A page that cannot be read is reported like a failed load.
     */
    public void onPageLoadFailed() {
        LOG.error("capability page load failed");
        mHandler.sendEmptyMessage(1);
    }
}
